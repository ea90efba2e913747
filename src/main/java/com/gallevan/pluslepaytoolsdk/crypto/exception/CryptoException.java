package com.gallevan.pluslepaytoolsdk.crypto.exception;

/**
 * 加密异常。
 */
public class CryptoException extends Exception {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 31666720329002579L;

    /**
     * 构造器。
     */
    public CryptoException() {
        super();
    }

    /**
     * 构造器。
     * 
     * @param message 异常信息。
     * @param cause 异常原因。
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

}
