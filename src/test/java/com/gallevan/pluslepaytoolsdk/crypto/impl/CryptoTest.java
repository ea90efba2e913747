package com.gallevan.pluslepaytoolsdk.crypto.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.gallevan.pluslepaytoolsdk.controller.tools.LePayEnCodeUtil;

public class CryptoTest {

    /** Longer than one 2048-bit RSA block. */
    private static final String LONG_TEXT = new String(new char[120]).replace("\0", "hello 中文");

    private static FileKeyStoreProvider keyStore() {
        FileKeyStoreProvider provider = new FileKeyStoreProvider();
        provider.setKeyStorePath("test.jks");
        provider.setPassword("c3RvcmVwYXNz");
        provider.loadKeyStore();
        return provider;
    }

    private static FileCertificate certificate(FileCertificate certificate, String path) {
        certificate.setCertPath(path);
        certificate.loadCertificate();
        return certificate;
    }

    private static RsaCrypter crypter(FileCertificate certificate) {
        RsaCrypter crypter = new RsaCrypter();
        crypter.setPublicKeyProvider(certificate);
        crypter.setPrivateKeyProvider(keyStore());
        return crypter;
    }

    @Test
    public void encodeUtilEncryptsForTheCertificatesKey() {
        String encrypted = LePayEnCodeUtil.encrypt("6222 0200 1234 5678", "test.cer");
        assertEquals("6222 0200 1234 5678", crypter(null).decryptFromBase64WithCharset(encrypted, "utf-8"));
        assertNull(LePayEnCodeUtil.encrypt("6222", "missing.cer"));
    }

    @Test
    public void decryptGivesBackExactlyWhatWasEncrypted() throws Exception {
        RsaCrypter pem = crypter(certificate(new PemCertificate(), "test.pem"));
        assertEquals(LONG_TEXT, pem.decryptFromBase64(pem.encryptToBase64(LONG_TEXT)));

        RsaCrypter der = crypter(certificate(new FileCertificate(), "test.cer"));
        String encrypted = der.encryptToBase64WithCharset(LONG_TEXT, "GBK");
        assertEquals(LONG_TEXT, der.decryptFromBase64WithCharset(encrypted, "GBK"));
        byte[] bytes = LONG_TEXT.getBytes("UTF-8");
        assertArrayEquals(bytes, der.decryptBytes(der.encryptBytes(bytes)));
    }

    @Test
    public void signatureVerifiesOnlyForItsText() {
        RsaSigner signer = new RsaSigner();
        signer.setPublicKeyProvider(certificate(new PemCertificate(), "test.pem"));
        signer.setPrivateKeyProvider(keyStore());
        String sign = signer.signToBase64WithCharset("amount=100", "utf-8");
        assertTrue(signer.verifyBase64WithCharset("amount=100", sign, "utf-8"));
        assertFalse(signer.verifyBase64WithCharset("amount=101", sign, "utf-8"));
        assertTrue(signer.verifyBase64("amount=100", signer.signToBase64("amount=100")));
    }

    @Test
    public void loadsCertificatesAndPrivateKeys() {
        FileKeyStoreProvider keyStore = keyStore();
        java.security.PublicKey expected = certificate(new FileCertificate(), "test.cer").getPublicKey();
        assertEquals(expected, certificate(new FileCertificate(), "src/test/resources/test.cer").getPublicKey());
        assertEquals(expected, certificate(new PemCertificate(), "src/test/resources/test.pem").getPublicKey());

        assertNotNull(keyStore.getPrivateKey());
        assertEquals(keyStore.getPrivateKey(), keyStore.getPrivateKeyByAlias("main"));
        assertNotNull(keyStore.getPrivateKeyByAlias("second"));
        assertNotEquals(keyStore.getPrivateKey(), keyStore.getPrivateKeyByAlias("second"));
        assertNull(keyStore.getPrivateKeyByAlias("none"));
    }
}
