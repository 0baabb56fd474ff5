/*
 * Loads oos-security.properties from the classpath once, when the class is initialised, and
 * answers lookups from it, including the private key used for signing.
 */
package com.wellebex.security.util;

import java.util.Properties;

/**
 * 配置文件工具类
 * 
 */
public class PropertyUtil { 

	private static Properties prop = new Properties();
	private static final String SECURITY_PROP_PATH = "oos-security.properties"; // 默认从classpath下面加载

	static {
		try {
			// 默认从classpath下面加载
			prop.load(PropertyUtil.class.getClassLoader().getResourceAsStream(SECURITY_PROP_PATH));
		} catch (Exception e) {
			// A missing or unreadable file makes class initialisation fail, so every later use of
			// this class fails too.
			throw new RuntimeException("加载" + SECURITY_PROP_PATH + "出现异常", e);
		}
	}
	
	private static final String PRIVATE_KEY = "PRIVATE_KEY"; 

	/**
	 * 获取配置信息，例如服务密钥
	 * 
	 * @param key
	 * @return 配置值
	 */
	public static String getProperty(String key) {
		// Returns null for an absent key, and assembleMsg rejects a null private key.
		return prop.getProperty(key);
	}

	/**
	 * 获取私钥信息
	 * 
	 * @return 私钥
	 */
	public static String getPrivateKeyInfo() {
		return getProperty(PRIVATE_KEY);
	}
	
}
