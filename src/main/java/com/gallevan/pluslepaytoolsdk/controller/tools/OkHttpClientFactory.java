package com.gallevan.pluslepaytoolsdk.controller.tools;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

/**
 * OkHttp客户端工厂
 */
public class OkHttpClientFactory {

	/**
	 * 创建HTTPS客户端，证书和主机名交给本包的PlatformTrustManager和StandardHostnameVerifier校验
	 *
	 * @return HTTPS客户端
	 */
	public static OkHttpClient createHttpsClient() {
		PlatformTrustManager trustManager = new PlatformTrustManager();
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] { trustManager }, null);
			return new OkHttpClient.Builder()
					.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
					.hostnameVerifier(new StandardHostnameVerifier())
					.build();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 创建普通客户端
	 *
	 * @return 默认的OkHttp客户端
	 */
	public static OkHttpClient createHttpClient() {
		return new OkHttpClient();
	}

}
