/*
 * Strips whitespace outside JSON string literals in one pass, tracking whether the cursor is
 * inside quotes so spaces within values survive.
 */
package com.wellebex.security.util;

/**
 * JSON工具类
 * 
 */
public class JsonUtil {

	/**
	 * 压缩JSON，去掉字符串以外的空白字符(空格、制表符、回车、换行)
	 * 
	 * @param json
	 * @return 压缩后的JSON
	 */
	public static String compress(String json) {
		StringBuilder sb = new StringBuilder(json.length());
		boolean inString = false;
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (inString) {
				sb.append(c);
				// The character after a backslash is copied unchecked, so an escaped quote does
				// not end the string.
				if (c == '\\' && i + 1 < json.length()) {
					sb.append(json.charAt(++i));
				} else if (c == '"') {
					inString = false;
				}
			} else if (c == '"') {
				sb.append(c);
				inString = true;
			} else if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
