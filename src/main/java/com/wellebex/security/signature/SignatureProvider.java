/*
 * Signs and verifies byte arrays with SHA1withRSA, taking each key as a string that
 * KeyGeneratorSpec turns into a key object. Bytes signed by sign pass verify with the matching
 * public key.
 */
package com.wellebex.security.signature;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/***
 * 基于SHA1withRSA的签名算法
 *
 */
public class SignatureProvider {
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/***
	 * 签名
	 *
	 * @param data
	 * @param privateKeyStr
	 * @return
	 * @throws Exception
	 */
	public static final byte[] sign(byte[] data, String privateKeyStr) throws Exception {
		PrivateKey priKey = new KeyGeneratorSpec().getPrivateKey(privateKeyStr);
		// 指定加签算法
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(priKey);
		signature.update(data);
		return signature.sign();
	}

	/***
	 * 验签
	 *
	 * @param data
	 * @param signatureBytes
	 * @param publicKeyStr
	 * @return
	 * @throws Exception
	 */
	public static final boolean verify(byte[] data, byte[] signatureBytes, String publicKeyStr) throws Exception {
		PublicKey pubKey = new KeyGeneratorSpec().getPublicKey(publicKeyStr);
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initVerify(pubKey);
		signature.update(data);
		// A signature that does not match returns false, but a malformed one may throw
		// SignatureException instead.
		return signature.verify(signatureBytes);
	}
}
