/*
 * Extends the file-based loader so that a path ending in .pem is read as text. The lines between
 * the first and the last are joined, Base64-decoded into binary certificate bytes and parsed by
 * the factory of the configured type. Any other path is passed unchanged to
 * FileCertificate.loadCertificate, and the result is kept the same way.
 */
package com.gallevan.pluslepaytoolsdk.crypto.impl;

import com.gallevan.pluslepaytoolsdk.resource.ResourceLoader;
import com.gallevan.pluslepaytoolsdk.resource.StreamUtil;

/**
 * 基于PEM格式的证书提供者。优先从类路径下加载文件，如果找不到，再从文件路径直接读取文件。
 */
public class PemCertificate extends FileCertificate {

    /**
     * PEM文件后缀。
     */
    public static final String PEM_SUFFIX = ".pem";

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.impl.FileCertificate#loadCertificate()
     */
    @Override
    public void loadCertificate() {
        if (null != getCertificate()) {
            return;
        }
        // The suffix test is case-sensitive, so "cert.PEM" goes to the parent loader. A null path
        // throws NullPointerException here.
        if (!getCertPath().endsWith(PEM_SUFFIX)) {
            super.loadCertificate();
            return;
        }
        // 如果是PEM格式的证书，就需要进行处理
        java.io.InputStream inputStream = null;
        java.io.BufferedReader bufferReader = null;
        java.security.cert.CertificateFactory certFactory = null;
        java.io.ByteArrayInputStream bais = null;
        try {
            certFactory =  java.security.cert.CertificateFactory.getInstance(getCertType());
            java.lang.ClassLoader classLoader = PemCertificate.class.getClassLoader();
            inputStream = classLoader.getResourceAsStream(getCertPath());
            if (null == inputStream) {
                inputStream = ResourceLoader.openFileStream(getCertPath());
            }
            // No charset is given, so lines are decoded with the platform default charset.
            bufferReader = new java.io.BufferedReader(new java.io.InputStreamReader(inputStream));
            java.util.List<String> list = new java.util.ArrayList<String>(); 
            String line = null;
            while ((line = bufferReader.readLine()) != null) {
                list.add(line);
            }
            // 去掉首尾的BEGIN/END行
            list.remove(0);
            // Together with remove(0) above, only the very first and very last lines are dropped,
            // so the file must hold exactly one certificate with no extra lines before or after
            // it. A file with no lines makes remove(0) throw IndexOutOfBoundsException, which is
            // not caught here.
            list.remove(list.size() - 1);

            java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
            for (String templine : list) {
                stringBuilder.append(templine);
            }
            // Example: a three-line file holding the BEGIN marker, one Base64 body line and the
            // END marker leaves just the body, and the decoded bytes of that body are what
            // generateCertificate parses.
            byte[] buffer = org.bouncycastle.util.encoders.Base64.decode(stringBuilder.toString().getBytes());
            bais = new java.io.ByteArrayInputStream(buffer);
            setCertificate(certFactory.generateCertificate(bais));
        } catch (java.io.IOException ioe) {
            setCertificate(null);
            ioe.printStackTrace();
        } catch (java.security.cert.CertificateException cex) {
            setCertificate(null);
            cex.printStackTrace();
        } finally {
            StreamUtil.close(bais);
            StreamUtil.close(inputStream);
            StreamUtil.close(bufferReader);
        }
    }

}
