/*
 * Checks that the host name matches the server certificate by handing the check, unchanged, to
 * OkHttp's hostname verifier.
 */
package com.gallevan.pluslepaytoolsdk.controller.tools;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

final class StandardHostnameVerifier implements HostnameVerifier {
	
	// 按证书校验主机名
	@Override
	public boolean verify(String hostname, SSLSession session) {
		return OkHostnameVerifier.INSTANCE.verify(hostname, session);
	}
	
}
