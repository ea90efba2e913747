package com.gallevan.pluslepaytoolsdk.controller.tools;

import com.gallevan.pluslepaytoolsdk.crypto.impl.FileCertificate;
import com.gallevan.pluslepaytoolsdk.crypto.impl.RsaCrypter;

public class LePayEnCodeUtil {

	/**
	 * Loads the certificate at path on every call and returns the Base64 RSA ciphertext of the
	 * UTF-8 bytes of data. If loading or encrypting fails, the failure is printed and null is
	 * returned.
	 */
	public static String encrypt(String data, String path) {
		String encryptedBase64 = null;
		try {
			FileCertificate publicKeyProvider = new FileCertificate();
			publicKeyProvider.setCertPath(path);
			publicKeyProvider.loadCertificate();
			RsaCrypter rsaCrypter = new RsaCrypter();
			rsaCrypter.setPublicKeyProvider(publicKeyProvider);
			encryptedBase64 = rsaCrypter.encryptToBase64WithCharset(data, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedBase64;
	}
}
