/*
 * Opens a password-protected key store from a classpath resource or, failing that, through
 * ResourceLoader, and hands out private keys from it. The configured password is held in Base64
 * form, and decodePassword turns it into text with the encoding field (utf-8 unless changed) each
 * time it is needed. The same decoded password unlocks both the store and every key entry. Either
 * loadKeyStore must run or setKeyStore must be called before getPrivateKey or
 * getPrivateKeyByAlias, because both read the keyStore field directly. Failures are printed and
 * become a null store or a null key instead of an exception.
 */
package com.gallevan.pluslepaytoolsdk.crypto.impl;

import com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider;
import com.gallevan.pluslepaytoolsdk.resource.ResourceLoader;
import com.gallevan.pluslepaytoolsdk.resource.StreamUtil;

import org.bouncycastle.util.encoders.Base64;

/**
 * 基于文件的密钥库提供者。优先从类路径下加载文件，如果找不到，再从文件路径直接读取文件。
 */
public class FileKeyStoreProvider implements KeyStoreProvider {

    /**
     * 默认的密钥库类型。
     */
    public static final String DEFAULT_STORE_TYPE = "JKS";

    /**
     * 密钥库类型。
     */
    private String storeType;
    
    /**
     * 密钥库文件路径。
     */
    private String keyStorePath;
    
    /**
     * 密钥库口令。
     */
    private String password;
    
    /**
     * 编码。
     */
    private String encoding = "utf-8";
    
    /**
     * 密钥库文件对象。
     */
    private java.security.KeyStore keyStore;

    /**
     * 获取密钥库路径。
     * 
     * @return 返回密钥库路径。
     */
    public String getKeyStorePath() {
        return keyStorePath;
    }

    /**
     * 设置密钥库路径。
     * 
     * @param keyStorePath 密钥库路径。
     */
    public void setKeyStorePath(String keyStorePath) {
        this.keyStorePath = keyStorePath;
    }


    /**
     * 获取密钥库类型。
     * 
     * @return 返回密钥库类型。
     */
    public String getStoreType() {
        // An unset type reads as JKS, so KeyStore.getInstance always gets a type name.
        return (null == storeType) ? DEFAULT_STORE_TYPE : storeType;
    }

    /**
     * 设置密钥库类型。
     * 
     * @param storeType 密钥库类型。
     */
    public void setStoreType(String storeType) {
        this.storeType = (null == storeType) ? DEFAULT_STORE_TYPE : storeType;
    }
    
    /**
     * 获取密钥口令。
     * 
     * @return 返回密钥口令。
     */
    public String getPassword() {
        return password;
    }
    
    /**
     * 设置密钥口令。
     * 
     * @param password 密钥口令。
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * 获取密钥库对象。
     * 
     * @return 返回密钥库对象。
     */
    @Override
    public java.security.KeyStore getKeyStore() {
        return keyStore;
    }
    /**
     * 设置密钥库对象。
     * 
     * @param keyStore 密钥库对象。
     */
    public void setKeyStore(java.security.KeyStore keyStore) {
        this.keyStore = keyStore;
    }
    
    /**
     * 获取编码。
     * 
     * @return 返回编码。
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * 设置编码。
     * 
     * @param encoding 编码。
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * 加载密钥库。
     */
    public void loadKeyStore() {
        // A store that is already present, loaded earlier or set through setKeyStore, is reused
        // and the file is not opened again.
        if (null != getKeyStore()) {
            return;
        }

        java.io.InputStream inputStream = null;
        try {
            // The field is assigned before loading, so each catch below resets it to null. A
            // failed load therefore leaves getKeyStore returning null rather than a half-loaded
            // store.
            this.keyStore = java.security.KeyStore.getInstance(getStoreType());
            java.lang.ClassLoader classLoader = FileKeyStoreProvider.class.getClassLoader();
            inputStream = classLoader.getResourceAsStream(getKeyStorePath());
            if (null == inputStream) {
                inputStream = ResourceLoader.openFileStream(getKeyStorePath());
            }
            // The decoded password used here for the store is also used in loadPrivateKey for each
            // key entry, so the store password and the key password have to be the same.
            keyStore.load(inputStream, decodePassword(password).toCharArray());
        } catch (java.security.KeyStoreException kse) {
            this.keyStore = null;
            kse.printStackTrace();
        } catch (java.security.NoSuchAlgorithmException nse) {
            this.keyStore = null;
            nse.printStackTrace();
        } catch (java.security.cert.CertificateException cex) {
            this.keyStore = null;
            cex.printStackTrace();
        } catch (java.io.IOException ioe) {
            this.keyStore = null;
            ioe.printStackTrace();
        } finally {
            StreamUtil.close(inputStream);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider#getPrivateKey()
     */
    @Override
    public java.security.PrivateKey getPrivateKey() {
        String alias = null;
        java.security.PrivateKey privateKey = null;
        try {
            java.util.Enumeration<String> enumeration = keyStore.aliases();
            // Only the first alias the store's enumeration yields is tried. An empty store gives
            // null, and if that entry holds no key, null is returned without trying later aliases.
            // A store that was never loaded makes the aliases() call above throw
            // NullPointerException.
            if (enumeration.hasMoreElements()) {
                alias = enumeration.nextElement();
            }
            if (null != alias) {
                privateKey = loadPrivateKey(alias);
            }
        } catch (java.security.KeyStoreException kex) {
            kex.printStackTrace();
        }
        return privateKey;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.gallevan.pluslepaytoolsdk.crypto.KeyStoreProvider#getPrivateKeyByAlias(java.lang.String)
     */
    @Override
    public java.security.PrivateKey getPrivateKeyByAlias(String alias) {
        // A null alias returns null at once instead of reaching equals below.
        if (null == alias) {
            return null;
        }
        java.security.PrivateKey privateKey = null;
        try {
            java.util.Enumeration<String> enumeration = keyStore.aliases();
            // The scan stops as soon as a key is found. If the matching alias holds no key,
            // loadPrivateKey returns null and the loop runs on to the end, so the result is null.
            while (null == privateKey && enumeration.hasMoreElements()) {
                if (alias.equals(enumeration.nextElement())) {
                    privateKey = loadPrivateKey(alias);
                }
            }
        } catch (java.security.KeyStoreException kex) {
            kex.printStackTrace();
        }
        return privateKey;
    }

    /**
     * 加载私钥。
     * 
     * @param alias 私钥别名。
     * @return 返回私钥对象。
     */
    private java.security.PrivateKey loadPrivateKey(String alias) {
        java.security.PrivateKey privateKey = null;
        try {
            // KeyStore.getKey returns null for an unknown alias or a non-key entry, and that null
            // passes through the cast unchanged. Each checked failure is printed and also yields
            // null.
            privateKey = (java.security.PrivateKey) keyStore.getKey(alias, decodePassword(password).toCharArray());
        } catch (java.security.UnrecoverableKeyException uke) {
            uke.printStackTrace();
        } catch (java.security.KeyStoreException kse) {
            kse.printStackTrace();
        } catch (java.security.NoSuchAlgorithmException nse) {
            nse.printStackTrace();
        } catch (java.io.UnsupportedEncodingException ue) {
            ue.printStackTrace();
        }
        return privateKey;
    }

    /**
     * 解码口令（Base64）。
     * 
     * @param passwd 密码字符串。
     * @return 口令。
     * @throws java.io.UnsupportedEncodingException 不支持的编码
     */
    protected String decodePassword(String passwd) throws java.io.UnsupportedEncodingException {
        // Example: a stored password "c2VjcmV0" Base64-decodes to the bytes of "secret", which are
        // then read as text in the configured encoding.
        return new String(Base64.decode(passwd), encoding);
    }
    
}
