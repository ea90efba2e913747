package com.gallevan.pluslepaytoolsdk.crypto;

/**
 * 证书提供者。
 */
public interface CertificateProvider {

    /**
     * 获取证书对象。
     * 
     * @return 返回证书对象。
     */
    public java.security.cert.Certificate getCertificate();

    /**
     * 获取公钥对象。
     * 
     * @return 返回公钥对象。
     */
    public java.security.PublicKey getPublicKey();

}
