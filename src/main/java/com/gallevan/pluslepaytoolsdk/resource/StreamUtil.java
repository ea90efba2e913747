package com.gallevan.pluslepaytoolsdk.resource;

/**
 * 流工具类。
 */
public class StreamUtil {

	/**
	 * 安静地关闭流，忽略null和关闭时的异常。
	 * 
	 * @param closeable
	 *            要关闭的流
	 */
	public static void close(java.io.Closeable closeable) {
		if (null == closeable) {
			return;
		}
		try {
			closeable.close();
		} catch (java.io.IOException ioe) {
			// 关闭失败不影响调用方
		}
	}

}
