/*
 * Opens an InputStream for a path by trying, in order, a class-relative resource, a class-loader
 * resource, a system resource and finally a file on disk. Failures print a stack trace and yield
 * null instead of throwing, and the caller owns and must close any stream it gets back.
 */
package com.gallevan.pluslepaytoolsdk.resource;

import java.io.FileInputStream;
import java.io.InputStream;

public class ResourceLoader {

	/**
	 * 从path中打开输入流
	 * 
	 * @param path
	 *            文件路径
	 * @return 输入流
	 */
	public static InputStream openStream(String path) {
		InputStream inputStream = null;
		try {
			inputStream = openStreamFrom(path, ResourceLoader.class.getClassLoader(), ResourceLoader.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * 从path文件路径中打开文件输入流
	 * 
	 * @param path
	 *            文件路径
	 * @return 文件输入流
	 */
	public static InputStream openFileStream(final String path) {
		System.out.println("get input stream by file path:[" + path + "]");
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * 获取打开输入流，依次尝试类、类加载器、系统类加载器和文件路径
	 * 
	 * @param path
	 *            文件路径
	 * @param classLoader
	 *            类加载器
	 * @param clazz
	 *            类
	 * @return 返回输入流
	 */
	public static InputStream openStreamFrom(final String path, final ClassLoader classLoader,
			final Class<?> clazz) {
		System.out.println("get input stream by file path:[" + path + "]");
		InputStream inputStream = null;
		if (clazz != null) {
			// Class.getResourceAsStream resolves a path without a leading "/" relative to the
			// class's package, while the loaders below read it from the classpath root.
			inputStream = clazz.getResourceAsStream(path);
		}
		if (null == inputStream && classLoader != null) {
			inputStream = classLoader.getResourceAsStream(path);
		}
		if (null == inputStream) {
			inputStream = ClassLoader.getSystemResourceAsStream(path);
		}
		if (null == inputStream) {
			// If the file cannot be opened either, openFileStream logs the failure and this method
			// returns null.
			inputStream = openFileStream(path);
		}
		return inputStream;
	}

}
