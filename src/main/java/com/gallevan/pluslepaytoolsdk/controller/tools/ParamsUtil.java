package com.gallevan.pluslepaytoolsdk.controller.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数工具类
 */
public class ParamsUtil {

	/**
	 * 把参数拼成key=value&amp;key=value形式的字符串，值为null的参数不拼入
	 *
	 * @param params
	 *            请求参数
	 * @param encode
	 *            是否对值进行URL编码（UTF-8）
	 * @return 拼好的字符串
	 */
	public static String buildQueryString(HashMap<String, String> params, boolean encode) {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (null == entry.getValue()) {
				continue;
			}
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(entry.getKey()).append('=').append(encode ? urlEncode(entry.getValue()) : entry.getValue());
		}
		return builder.toString();
	}

	private static String urlEncode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
			throw new IllegalStateException(e);
		}
	}

}
