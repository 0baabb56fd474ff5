/*
 * Signs outgoing messages and verifies incoming ones in the form header|Base64 signature|body,
 * with SignatureProvider doing the RSA work. The single enum constant holds no state. The
 * two-argument assembleMsg only reads the private key from PropertyUtil and passes it on.
 */
package com.wellebex.security.signature;

import com.wellebex.security.util.JsonUtil;
import com.wellebex.security.util.PropertyUtil;

import org.apache.commons.codec.binary.Base64;

/**
 * 
 * 报文消息处理(签名/验签)
 * 
 */
public enum MessageProcessor {
	INSTANCE;

	private static final String CHARSET = "UTF-8";

	/**
	 * 组装报文，进行签名
	 * <p>
	 * 操作密钥存放在配置文件中
	 * 
	 * @param header
	 * @param body
	 * @return 报头|签名|报文
	 */
	public String assembleMsg(String header, String body) throws Exception {
		String priKey = PropertyUtil.getPrivateKeyInfo();
		return assembleMsg(header, body, priKey);
	}

	/**
	 * 组装报文，进行签名
	 * <p>
	 * 操作密钥动态传入
	 * 
	 * @param header
	 * @param body
	 * @param privateKey
	 * @return 报头|签名|报文
	 */
	public String assembleMsg(String header, String body, String privateKey) throws Exception {
		// Whitespace-only values count as blank and are rejected before any signing.
		if (header == null || header.trim().isEmpty() || body == null || body.trim().isEmpty()) {
			throw new IllegalArgumentException("报文信息不能为空");
		}
		if (privateKey == null || privateKey.trim().isEmpty()) {
			throw new IllegalArgumentException("密钥不能为空");
		}

		// The body is reassigned, so the bytes that are signed and the body sent after the second
		// bar are the same compressed text, which verifyMsg relies on.
		body = JsonUtil.compress(body);

		byte[] content = body.getBytes(CHARSET);
		byte[] signature = SignatureProvider.sign(content, privateKey);

		return header + "|" + Base64.encodeBase64String(signature) + "|" + body;
	}

	/**
	 * 验证报文
	 *
	 * @param message
	 * @param publicKey
	 * @return 验签是否通过
	 */
	public boolean verifyMsg(String message, String publicKey) throws Exception {
		// 获取签名
		int firstIdx = message.indexOf("|") + 1;
		// The header runs up to the first bar, so it must not contain one, while the body keeps
		// any bars it holds. For "H|SIG|{}", firstIdx 2 and secondIdx 5 give "SIG" and body "{}".
		// Input without two bars makes substring throw.
		int secondIdx = message.indexOf("|", firstIdx);
		String signature = message.substring(firstIdx, secondIdx);
		// 获取原文
		String originalMsg = message.substring(secondIdx + 1);

		return SignatureProvider.verify(originalMsg.getBytes(CHARSET), Base64.decodeBase64(signature), publicKey);
	}

}
