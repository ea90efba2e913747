/*
 * Encrypts with the public key of a CertificateProvider and decrypts with the default private key
 * of a KeyStoreProvider, both supplied through setters. The Cipher comes from a new BouncyCastle
 * provider instance and uses RSA/ECB/PKCS1Padding unless another transformation is set. The byte
 * methods all go through doCipher, which cuts the input into block-sized chunks and joins the
 * outputs; the string methods wrap them with Base64 and charset conversion. Checked failures are
 * printed, wrapped in CryptoException and rethrown through sneakyThrow, so they reach callers even
 * though no method declares them.
 */
package com.gallevan.pluslepaytoolsdk.crypto.impl;

import com.gallevan.pluslepaytoolsdk.crypto.Crypter;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.bouncycastle.util.encoders.Base64;

/**
 * 基于RSA的加密、解密。
 */
public class RsaCrypter implements Crypter {

    /**
     * 默认的算法。
     */
    public static final String DEFAULT_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * 加密或解密使用的算法。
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
     * 获取加密、解密算法。
     * 
     * @return 待加密或解密使用的算法。
     */
    public String getAlgorithm() {
        // Null is never returned: an unset transformation reads as the default.
        return (null == algorithm) ? DEFAULT_ALGORITHM : algorithm;
    }

    /**
     * 设置加密、解密算法。
     * 
     * @param algorithm 加密或解密使用的算法。
     */
    public void setAlgorithm(String algorithm) {
        this.algorithm = (null == algorithm) ? DEFAULT_ALGORITHM : algorithm;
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
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#encryptBytes(byte[])
     */
    @Override
    public byte[] encryptBytes(byte[] input) {
        try {
            // The public key is taken from the certificate provider on every call, so the provider
            // must be set and its certificate loaded first. A null provider throws
            // NullPointerException here.
            return doCipher(input, Cipher.ENCRYPT_MODE, getPublicKeyProvider().getPublicKey());
        } catch (NoSuchAlgorithmException nae) {
            nae.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nae.getMessage(), nae));
        } catch (NoSuchPaddingException nspe) {
            nspe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nspe.getMessage(), nspe));
        } catch (InvalidKeyException ike) {
            ike.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ike.getMessage(), ike));
        } catch (IllegalBlockSizeException ibse) {
            ibse.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ibse.getMessage(), ibse));
        } catch (BadPaddingException bpe) {
            bpe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(bpe.getMessage(), bpe));
        } catch (ShortBufferException sbe) {
            sbe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(sbe.getMessage(), sbe));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#decryptBytes(byte[])
     */
    @Override
    public byte[] decryptBytes(byte[] input) {
        try {
            // Decryption always uses getPrivateKey, the provider's default key, and never selects
            // a key by alias.
            return doCipher(input, Cipher.DECRYPT_MODE, getPrivateKeyProvider().getPrivateKey());
        } catch (NoSuchAlgorithmException nae) {
            nae.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nae.getMessage(), nae));
        } catch (NoSuchPaddingException nspe) {
            nspe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(nspe.getMessage(), nspe));
        } catch (InvalidKeyException ike) {
            ike.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ike.getMessage(), ike));
        } catch (IllegalBlockSizeException ibse) {
            ibse.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ibse.getMessage(), ibse));
        } catch (BadPaddingException bpe) {
            bpe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(bpe.getMessage(), bpe));
        } catch (ShortBufferException sbe) {
            sbe.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(sbe.getMessage(), sbe));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#encryptToBase64(java.lang.String)
     */
    @Override
    public String encryptToBase64(String input) {
        // Both getBytes and new String use the platform default charset. Text encrypted here and
        // decrypted under a different default charset may not come back unchanged, while the
        // WithCharset variants fix the charset explicitly.
        return new String(Base64.encode(encryptBytes(input.getBytes())));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#decryptFromBase64(java.lang.String)
     */
    @Override
    public String decryptFromBase64(String input) {
        // Inverse of encryptToBase64: the Base64 text is decoded first, and the decrypted bytes
        // are then read in the default charset.
        return new String(decryptBytes(Base64.decode(input.getBytes())));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#encryptToBase64WithCharset(java.lang.String, java.lang.String)
     */
    @Override
    public String encryptToBase64WithCharset(String input, String charset) {
        try {
            return new String(Base64.encode(encryptBytes(input.getBytes(charset))));
        } catch (java.io.UnsupportedEncodingException ex) {
            ex.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ex.getMessage(), ex));
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.Crypter#decryptFromBase64WithCharset(java.lang.String, java.lang.String)
     */
    @Override
    public String decryptFromBase64WithCharset(String input, String charset) {
        try {
            // The charset applies only to the decrypted bytes; the Base64 text itself is turned
            // into bytes with getBytes(), as in decryptFromBase64.
            return new String(decryptBytes(Base64.decode(input.getBytes())), charset);
        } catch (java.io.UnsupportedEncodingException ex) {
            ex.printStackTrace();
            throw sneakyThrow(new com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException(ex.getMessage(), ex));
        }
    }

    /**
     * 执行加密或解密操作
     * 
     * @param input 待加密或解密数据.
     * @param mode 加密或解密
     * @param key 公钥或私钥
     * @return 返回加密或解密后的数据.
     * @throws NoSuchAlgorithmException 没有该算法
     * @throws NoSuchPaddingException 异常填充模式
     * @throws InvalidKeyException 无效密钥
     * @throws IllegalBlockSizeException 无效数据块
     * @throws BadPaddingException 异常填充方式
     * @throws ShortBufferException 缓冲区
     */
    protected byte[] doCipher(byte[] input, int mode, java.security.Key key) 
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
                   IllegalBlockSizeException, BadPaddingException, ShortBufferException {

        // A new BouncyCastleProvider is created on each call and passed directly, so the
        // transformation is resolved from that provider without registering it in Security.
        Cipher cipher = Cipher.getInstance(getAlgorithm(), new org.bouncycastle.jce.provider.BouncyCastleProvider());
        cipher.init(mode, key);
        
        // The input is cut into chunks of at most blockSize bytes, and each chunk gets its own
        // doFinal call, because a single RSA operation covers only one block.
        int blockSize = cipher.getBlockSize();
        int outputSize = cipher.getOutputSize(input.length);
        // Ceiling division. Example: with blockSize 117 and a 300-byte input, 300 / 117 = 2 with
        // remainder 66, so baseBlocks becomes 3.
        int baseBlocks = input.length / blockSize;
        if (input.length % blockSize != 0) {
            baseBlocks += 1;
        }
        // The buffer reserves outputSize bytes for every chunk as an upper bound. The real total
        // is tracked in length and trimmed at the end.
        byte[] buffer = new byte[outputSize * baseBlocks];

        int offset = 0;
        int length = 0;
        // offset counts chunks, not bytes. In the example above, chunks start at bytes 0, 117 and
        // 234 and are 117, 117 and 66 bytes long. The last chunk, even one exactly blockSize long,
        // takes the else branch. Each doFinal writes at position length and returns the number of
        // bytes written, which moves that position forward. An empty input skips the loop and
        // yields an empty array.
        while (input.length - offset * blockSize > 0) {
            if (input.length - offset * blockSize > blockSize) {
                length += cipher.doFinal(input, offset * blockSize, blockSize, buffer, length);
            } else {
                length += cipher.doFinal(input, offset * blockSize, input.length - offset * blockSize, buffer, length);
            }
            offset += 1;
        }

        // Trims the buffer to the bytes actually produced.
        return java.util.Arrays.copyOf(buffer, length);
    }

    /**
     * 在不声明受检异常的情况下抛出异常。
     * 
     * @param thrown 要抛出的异常。
     * @return 不会正常返回。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the checked exception is thrown as it is,
        // while the compiler infers T as RuntimeException at call sites. The return type exists
        // only so callers can write throw sneakyThrow(...) and the compiler sees the method end
        // there.
        throw (T) thrown;
    }

}
