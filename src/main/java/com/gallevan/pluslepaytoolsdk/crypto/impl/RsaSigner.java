/*
 * Signs and verifies with RSA: signing uses the key store's default private key, verifying uses
 * the certificate provider's public key, and the algorithm is SHA1WithRSA unless another is set.
 * The string methods do not sign the text directly. hexEncode first hashes the text's bytes with
 * SHA-1 and writes the 20-byte digest as 40 lowercase hex characters; the bytes of that hex string
 * in the same charset are what signBytes and verifyBytes process. Signing failures are thrown as
 * CryptoException through sneakyThrow, while every verification failure is reported as false.
 */
package com.gallevan.pluslepaytoolsdk.crypto.impl;

import java.nio.charset.Charset;

import org.bouncycastle.util.encoders.Base64;

/**
 * 基于RSA实现的非对称签名器。
 */
public class RsaSigner implements com.gallevan.pluslepaytoolsdk.crypto.Signer {

    /**
     * 使用SHA-1计算字符串摘要。
     */
    private static final String HASH_ALGORITHM = "SHA-1";

    /**
     * 使用RSA算法进行签名。
     */
    public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    /**
     * 签名使用的算法。
     */
    private String algorithm;
    
    /**
     * 公钥提供者。
     */
    private com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider publicKeyProvider;
    
    /**
     * 私钥提供者。
     */
    private com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider privateKeyProvider;
    
    /**
     * 获取签名算法。
     * 
     * @return 待签名使用的算法。
     */
    public String getSignatureAlgorithm() {
        // An unset algorithm reads as SHA1WithRSA, so Signature.getInstance always gets a name.
        return (null == algorithm) ? SIGNATURE_ALGORITHM : algorithm;
    }

    /**
     * 设置签名算法。
     * 
     * @param algorithm 签名使用的算法。
     */
    public void setSignatureAlgorithm(String algorithm) {
        this.algorithm = (null == algorithm) ? SIGNATURE_ALGORITHM : algorithm;
    }

    /**
     * 获取证书提供者实例。
     * 
     * @return 返回证书提供者实例。
     */
    public com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider getPublicKeyProvider() {
        return publicKeyProvider;
    }

    /**
     * 设置证书提供者实例。
     * 
     * @param publicKeyProvider 证书提供者实例。
     */
    public void setPublicKeyProvider(com.gallevan.pluslepaytoolsdk.crypto.CertificateProvider publicKeyProvider) {
        this.publicKeyProvider = publicKeyProvider;
    }

    /**
     * 获取密钥库提供者实例。
     * 
     * @return 返回密钥库提供者实例。
     */
    public com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider getPrivateKeyProvider() {
        return privateKeyProvider;
    }
    /**
     * 设置密钥库提供者实例。
     * 
     * @param privateKeyProvider 密钥库提供者实例。
     */
    public void setPrivateKeyProvider(com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider privateKeyProvider) {
        this.privateKeyProvider = privateKeyProvider;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#signBytes(byte[])
     */
    @Override
    public byte[] signBytes(byte[] input) {
        try {
            java.security.Signature signature = java.security.Signature.getInstance(getSignatureAlgorithm());
            // Uses getPrivateKey, the provider's default key, and never a key chosen by alias. The
            // provider's store must be loaded before this call.
            signature.initSign(getPrivateKeyProvider().getPrivateKey());
            signature.update(input);
            return signature.sign();
        } catch (java.security.NoSuchAlgorithmException nae) {
            nae.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nae.getMessage(), nae));
        } catch (java.security.InvalidKeyException ike) {
            ike.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ike.getMessage(), ike));
        } catch (java.security.SignatureException sinex) {
            sinex.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(sinex.getMessage(), sinex));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#verifyBytes(byte[], byte[])
     */
    @Override
    public boolean verifyBytes(byte[] input, byte[] sign) {
        try {
            java.security.Signature signature = java.security.Signature.getInstance(getSignatureAlgorithm());
            signature.initVerify(getPublicKeyProvider().getPublicKey());
            signature.update(input);
            // An invalid signature returns false here, and each checked failure below also ends in
            // false, so callers cannot tell a bad signature apart from a missing algorithm or key.
            return signature.verify(sign);
        } catch (java.security.NoSuchAlgorithmException nae) {
            nae.printStackTrace();
        } catch (java.security.InvalidKeyException ike) {
            ike.printStackTrace();
        } catch (java.security.SignatureException sinex) {
            sinex.printStackTrace();
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#signToBase64(java.lang.String)
     */
    @Override
    public String signToBase64(String input) {
        byte[] hexDigest;
        try {
            // The default charset's name is passed, so this gives the same bytes as
            // signToBase64WithCharset with that charset. The same text signed under different
            // default charsets can therefore produce different signatures.
            hexDigest = hexEncode(input, Charset.defaultCharset().name());
        } catch (com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException cce) {
            // CryptoException is checked and this method does not declare it, so it is rethrown
            // unchecked.
            throw sneakyThrow(cce);
        }
        return new String(Base64.encode(signBytes(hexDigest)));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#verifyBase64(java.lang.String, java.lang.String)
     */
    @Override
    public boolean verifyBase64(String input, String sign) {
        try {
            byte[] hexDigest = hexEncode(input, Charset.defaultCharset().name());
            // An unsupported charset or an unavailable SHA-1 digest becomes false rather than an
            // exception.
            return verifyBytes(hexDigest, Base64.decode(sign.getBytes()));
        } catch (com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException cce) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#signToBase64WithCharset(java.lang.String, java.lang.String)
     */
    @Override
    public String signToBase64WithCharset(String input, String charset) {
        byte[] hexDigest;
        try {
            // Unlike the verify variant, a charset or digest failure here is propagated as a
            // CryptoException thrown through sneakyThrow.
            hexDigest = hexEncode(input, charset);
        } catch (com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException cce) {
            throw sneakyThrow(cce);
        }
        return new String(Base64.encode(signBytes(hexDigest)));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Signer#verifyBase64WithCharset(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean verifyBase64WithCharset(String input, String sign, String charset) {
        try {
            byte[] hexDigest = hexEncode(input, charset);
            // The hex digest text must match the one produced at signing time, so signer and
            // verifier have to use the same charset.
            return verifyBytes(hexDigest, Base64.decode(sign.getBytes()));
        } catch (com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException cce) {
            return false;
        }
    }

    /**
     * SHA1算法摘要码。
     * 
     * @param input 待摘要的字节数组。
     * @return 返回摘要字节数组。
     * @throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException 摘要算法不可用
     */
    protected byte[] sha1Digest(byte[] input) throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException {
        try {
            java.security.MessageDigest messageDigest = java.security.MessageDigest.getInstance(HASH_ALGORITHM);
            messageDigest.reset();
            messageDigest.update(input);
            // Produces a 20-byte SHA-1 digest.
            return messageDigest.digest();
        } catch (java.security.NoSuchAlgorithmException nae) {
            nae.printStackTrace();
            throw new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nae.getMessage(), nae);
        }
    }

    /**
     * SHA1算法摘要码。
     * 
     * @param input 待摘要的字节数组。
     * @param charset 指定使用的字符集。
     * @return 返回摘要字节数组。
     * @throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException 摘要失败
     */
    protected byte[] digestWithCharset(String input, String charset) throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException {
        try {
            return sha1Digest(input.getBytes(charset));
        } catch (java.io.UnsupportedEncodingException ex) {
            ex.printStackTrace();
            throw new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ex.getMessage(), ex);
        }
    }

    /**
     * 摘要码转十六进制编码的字节数组。
     * 
     * @param input 输入字符串。
     * @param charset 指定与返回字节数组使用的字符集。
     * @return 返回十六进制编码的字节数组。
     * @throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException 摘要或编码失败
     */
    protected byte[] hexEncode(String input, String charset) throws com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException {
        byte[] digest = digestWithCharset(input, charset);
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Integer.toHexString drops leading zeros, so single-digit values are padded. Byte
            // 0x0A gives "a" and is written "0a"; byte -1 is masked to 255 and gives "ff". Every
            // byte therefore adds exactly two characters, 40 in all for a SHA-1 digest.
            if (Integer.toHexString(0XFF & digest[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & digest[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & digest[i]));
            }
        }
        try {
            // The hex text is encoded with the same charset that was used to read the input.
            return sb.toString().getBytes(charset);
        } catch (java.io.UnsupportedEncodingException ex) {
            ex.printStackTrace();
            throw new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ex.getMessage(), ex);
        }
    }

    /**
     * 在不声明受检异常的情况下抛出异常。
     * 
     * @param thrown 要抛出的异常。
     * @return 不会正常返回。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked-throw technique as in RsaCrypter: a checked CryptoException passes
        // through methods that do not declare it.
        throw (T) thrown;
    }
    
}
