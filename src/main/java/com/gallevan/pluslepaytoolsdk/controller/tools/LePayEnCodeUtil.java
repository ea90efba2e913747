package com.gallevan.pluslepaytoolsdk.controller.tools;

import com.gallevan.pluslepaytoolsdk.crypto.impl.FileCertificate;
import com.gallevan.pluslepaytoolsdk.crypto.impl.RsaCrypter;
import com.gallevan.pluslepaytoolsdk.crypto.impl.RsaSigner;
import com.gallevan.pluslepaytoolsdk.crypto.exception.CryptoException;

public class LePayEnCodeUtil {

	/**
	 * Loads the certificate at path on every call and returns the Base64 RSA ciphertext of the
	 * UTF-8 bytes of data. If a CryptoException occurs it is printed and null is returned.
	 */
	public static String encrypt(String data, String path) {
		String encrypedBase64 = null;
		try {
			FileCertificate publicKeyProvider = new FileCertificate();
			publicKeyProvider.setCertPath(path);
			publicKeyProvider.loadCertificate();
			RsaCrypter rsaCrypter = new RsaCrypter();
			rsaCrypter.setPublicKeyProvider(publicKeyProvider);
			RsaSigner sign = new RsaSigner();
			sign.setPublicKeyProvider(publicKeyProvider);
			encrypedBase64 = rsaCrypter.encryptToBase64WithCharset(data, "utf-8");
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		return encrypedBase64;
	}
}
