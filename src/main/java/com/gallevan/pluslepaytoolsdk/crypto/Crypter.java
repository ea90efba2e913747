package com.gallevan.pluslepaytoolsdk.crypto;

/**
 * 加解密接口。
 */
public interface Crypter {

    /**
     * 对字节数组进行加密。
     * 
     * @param input 待加密的输入参数。
     * @return 加密后的字节数组。
     */
    public byte[] encryptBytes(byte[] input);
    
    /**
     * 对字节数组进行解密。
     * 
     * @param input 待解密的输入参数。
     * @return 解密后的字节数组。
     */
    public byte[] decryptBytes(byte[] input);
    
    /**
     * 对输入字符串进行加密。
     * 
     * @param input 待加密的输入字符串。
     * @return 加密后的字符串。
     */
    public String encryptToBase64(String input);
    
    /**
     * 对输入字符串进行解密。
     * 
     * @param input 待解密的输入字符串。
     * @return 解密后的字符串。
     */
    public String decryptFromBase64(String input);
    
    /**
     * 对输入字符串进行加密。
     * 
     * @param input 待加密的输入字符串。
     * @param charset 字符集。
     * @return 加密后的字符串。
     */
    public String encryptToBase64WithCharset(String input, String charset);
    
    /**
     * 对输入字符串进行解密。
     * 
     * @param input 待解密的输入字符串。
     * @param charset 字符集。
     * @return 解密后的字符串。
     */
    public String decryptFromBase64WithCharset(String input, String charset);
    
}
