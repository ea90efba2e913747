/*
 * Loads one certificate from a classpath resource or, when no resource matches, through
 * ResourceLoader.openFileStream, and keeps it on the instance. Callers set the path, and
 * optionally the type (X.509 when unset), call loadCertificate, then read getCertificate or
 * getPublicKey. Passing a ready certificate to setCertificate turns loading into a no-op.
 */
package com.gallevan.pluslepaytoolsdk.crypto.impl;

import com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider;
import com.gallevan.pluslepaytoolsdk.resource.ResourceLoader;
import com.gallevan.pluslepaytoolsdk.resource.StreamUtil;

/**
 * 基于文件的证书提供者。优先从类路径下加载文件，如果找不到，再从文件路径直接读取文件。
 */
public class FileCertificate implements CertificateProvider {

    /**
     * 默认的证书类型。
     */
    public static final String DEFAULT_CERT_TYPE = "X.509";

    /**
     * 证书存储类型。
     */
    private String certType;
    
    /**
     * 证书文件路径。
     */
    private String certPath;

    /**
     * 证书对象。
     */
    private java.security.cert.Certificate certificate;

    /**
     * 获取证书路径。
     * 
     * @return 证书路径。
     */
    public String getCertPath() {
        return certPath;
    }

    /**
     * 设置证书路径。
     * 
     * @param certPath 证书路径。
     */
    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }
    /**
     * 获取证书类型。
     * 
     * @return 返回证书类型。
     */
    public String getCertType() {
        // Null is never returned, so the factory lookup in loadCertificate always gets a type
        // name.
        return (null == certType) ? DEFAULT_CERT_TYPE : certType;
    }

    /**
     * 设置证书类型。
     * 
     * @param certType 证书类型。
     */
    public void setCertType(String certType) {
        this.certType = (null == certType) ? DEFAULT_CERT_TYPE : certType;
    }
    /**
     * 设置证书对象。
     * 
     * @param certificate 证书对象。
     */
    public void setCertificate(java.security.cert.Certificate certificate) {
        this.certificate = certificate;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider#getCertificate()
     */
    @Override
    public java.security.cert.Certificate getCertificate() {
        return this.certificate;
    }

    /**
     * 加载证书对象。
     */
    public void loadCertificate() {
        // Loading runs at most once: a certificate that is already present, whether loaded or set
        // directly, is kept and the file is not read again.
        if (null != getCertificate()) {
            return;
        }

        java.io.InputStream inputStream = null;
        java.security.cert.CertificateFactory certFactory = null;
        try {
            java.lang.ClassLoader classLoader = FileCertificate.class.getClassLoader();
            certFactory =  java.security.cert.CertificateFactory.getInstance(getCertType());
            // The path is tried first as a classpath resource name, and only a null result falls
            // back to opening it as a file.
            inputStream = classLoader.getResourceAsStream(getCertPath());
            if (null == inputStream) {
                inputStream = ResourceLoader.openFileStream(getCertPath());
            }
            setCertificate(certFactory.generateCertificate(inputStream));
        } catch (java.security.cert.CertificateException cex) {
            // A parse failure is printed, not thrown, and leaves the certificate null, so callers
            // have to check getCertificate afterwards.
            this.certificate = null;
            cex.printStackTrace();
        } finally {
            StreamUtil.close(inputStream);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider#getPublicKey()
     */
    @Override
    public java.security.PublicKey getPublicKey() {
        // Needs a loaded certificate: if loadCertificate failed or was never called,
        // getCertificate is null and this throws NullPointerException.
        return getCertificate().getPublicKey();
    }
    
}
