/*
 * Converts Base64 text into RSA key objects. Each method decodes the string to raw bytes, wraps
 * them in the matching encoded-key spec (PKCS#8 for private keys, X.509 for public keys) and has
 * an RSA KeyFactory build the key.
 */
package com.wellebex.security.signature;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/***
 * RSA密钥解析(Base64字符串转密钥对象)
 *
 */
public class KeyGeneratorSpec {
	private static final String KEY_ALGORITHM = "RSA";

	/***
	 * 解析私钥
	 *
	 * @param privateKeyStr Base64编码的PKCS#8私钥
	 * @return 私钥
	 * @throws Exception
	 */
	public PrivateKey getPrivateKey(String privateKeyStr) throws Exception {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKeyStr));
		// A new KeyFactory is fetched on every call, so no factory instance is shared between
		// callers; bytes that are not a valid key fail here.
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(keySpec);
	}

	/***
	 * 解析公钥
	 *
	 * @param publicKeyStr Base64编码的X.509公钥
	 * @return 公钥
	 * @throws Exception
	 */
	public PublicKey getPublicKey(String publicKeyStr) throws Exception {
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decodeBase64(publicKeyStr));
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec);
	}
}
