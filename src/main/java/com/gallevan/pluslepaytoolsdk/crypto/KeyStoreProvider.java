package com.gallevan.pluslepaytoolsdk.crypto;

/**
 * 密钥库提供者。
 */
public interface KeyStoreProvider {

    /**
     * 获取密钥库。
     * 
     * @return 返回密钥库对象。
     */
    public java.security.KeyStore getKeyStore();
    
    /**
     * 获取默认的私钥对象。
     * 
     * @return 返回私钥对象。
     */
    public java.security.PrivateKey getPrivateKey();
    
    /**
     * 根据密钥别名获取私钥。
     * 
     * @param alias 密钥别名。
     * @return 返回私钥对象。
     */
    public java.security.PrivateKey getPrivateKeyByAlias(String alias);
    
}
