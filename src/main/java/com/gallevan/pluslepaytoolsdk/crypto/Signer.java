package com.gallevan.pluslepaytoolsdk.crypto;

/**
 * 签名器接口。
 */
public interface Signer {

    /**
     * 对输入字节数组进行签名。
     * 
     * @param input 要签名输入数字。
     * @return 返回签名后的字节数组。
     */
    public byte[] signBytes(byte[] input);
    
    /**
     * 对输入字节数组进行签名验证。
     * 
     * @param input 要验证的字节数组。
     * @param sign 指定的签名字节数组。
     * @return 返回签名验证的结果，如果为true表示验证通过，否则表示验证失败。
     */
    public boolean verifyBytes(byte[] input, byte[] sign);
    
    /**
     * 对输入字符串进行签名。
     * 
     * @param input 要签名的输入字符串。
     * @return 返回签名后的Base64字符串。
     */
    public String signToBase64(String input);
    
    /**
     * 对输入字符串进行签名验证。
     * 
     * @param input 要验证的字符串。
     * @param sign 指定的签名Base64字符串。
     * @return 返回签名验证的结果，如果为true表示验证通过，否则表示验证失败。
     */
    public boolean verifyBase64(String input, String sign);
    
    /**
     * 对输入字符串进行签名。
     * 
     * @param input 要签名的输入字符串。
     * @param charset 字符集。
     * @return 返回签名后的Base64字符串。
     */
    public String signToBase64WithCharset(String input, String charset);
    
    /**
     * 对输入字符串进行签名验证。
     * 
     * @param input 要验证的字符串。
     * @param sign 指定的签名Base64字符串。
     * @param charset 字符集。
     * @return 返回签名验证的结果，如果为true表示验证通过，否则表示验证失败。
     */
    public boolean verifyBase64WithCharset(String input, String sign, String charset);
    
}
