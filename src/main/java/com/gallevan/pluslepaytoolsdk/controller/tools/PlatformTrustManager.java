/*
 * Wraps the JVM's default X509 trust manager and forwards every client-chain check, server-chain
 * check and accepted-issuer query to it, so certificates are judged against the platform's default
 * trust store. The delegate is looked up once per instance, when the instance is constructed.
 */
package com.gallevan.pluslepaytoolsdk.controller.tools;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager {
	
	// 证书校验交给系统默认的信任管理器
	private final X509TrustManager platformTrustManager = loadPlatformTrustManager();
	
	@Override
	public void checkClientTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException {
		platformTrustManager.checkClientTrusted(chain, authType);
	}
	
	@Override
	public void checkServerTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException {
		platformTrustManager.checkServerTrusted(chain, authType);
	}
	
	@Override
	public java.security.cert.X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}
	
	private static X509TrustManager loadPlatformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory fall back to the running JVM's default
			// trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager offered is used; if none is offered, or the lookup
			// throws, construction fails with IllegalStateException.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}
	
}
