/*
 * Tests MessageProcessor signing round trips: assembleMsg builds a pipe-separated message with the
 * header first and the compressed body last. verifyMsg must accept that message with the matching
 * public key and reject it once the body changes.
 */
package com.wellebex.security.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

import com.wellebex.security.util.PropertyUtil;

public class MessageProcessorTest {
	private static final MessageProcessor PROCESSOR = MessageProcessor.INSTANCE;
	private static final String BODY = "{ \"name\" : \"a b\\\" c\" ,\r\n\t\"n\": 1 }";
	/**
	 * COMPRESSED is BODY without the whitespace outside strings; the spaces and escaped quote
	 * inside "a b\" c" are kept.
	 */
	private static final String COMPRESSED = "{\"name\":\"a b\\\" c\",\"n\":1}";

	@Test
	public void signsWithGivenKey() throws Exception {
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String publicKey = Base64.encodeBase64String(pair.getPublic().getEncoded());
		String message = PROCESSOR.assembleMsg("H01", BODY, Base64.encodeBase64String(pair.getPrivate().getEncoded()));
		String[] parts = message.split("\\|");
		assertEquals(3, parts.length);
		assertEquals("H01", parts[0]);
		assertEquals(COMPRESSED, parts[2]);
		assertTrue(PROCESSOR.verifyMsg(message, publicKey));
		// Replacing 1} with 2} changes n from 1 to 2, so the signature no longer matches the body.
		assertFalse(PROCESSOR.verifyMsg(message.replace("1}", "2}"), publicKey));
	}

	@Test
	public void signsWithConfiguredKey() throws Exception {
		// This overload takes no key, yet its output must verify against the configured
		// PUBLIC_KEY.
		String message = PROCESSOR.assembleMsg("H01", BODY);
		String publicKey = PropertyUtil.getProperty("PUBLIC_KEY");
		assertTrue(PROCESSOR.verifyMsg(message, publicKey));
		assertFalse(PROCESSOR.verifyMsg(message.replace("1}", "2}"), publicKey));
	}

	@Test
	public void rejectsEmptyInput() throws Exception {
		// Each row blanks one argument, header, body or key, and a single space must count as
		// blank too.
		String[][] cases = { { " ", BODY, "k" }, { "H01", "", "k" }, { "H01", BODY, " " } };
		for (String[] c : cases) {
			try {
				PROCESSOR.assembleMsg(c[0], c[1], c[2]);
				fail("应抛出IllegalArgumentException");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
