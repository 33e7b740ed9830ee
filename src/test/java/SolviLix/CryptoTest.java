/*
 * Exercises the agent's encryption, hashing and random-value calls, each through a fresh SSO
 * object from AgentSupport. dec gets only the cipher text and the password, yet it round-trips
 * every algorithm and encoding tried here. The tests check the alphabet of the payload after the
 * last colon. A wrong password or malformed text makes dec give null or other text, never the
 * plain text.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Encryption, hashing and random values through the agent. */
class CryptoTest extends AgentSupport {

	@Test
	void encDecryptsBackWithThePassword() {
		SSO sso = sso();
		String cipherText = sso.enc("계좌 123-45*6%", "secret");
		assertNotNull(cipherText);
		// The digits of the plain text must not show through in the cipher text.
		assertFalse(cipherText.contains("123"));
		assertEquals("계좌 123-45*6%", sso.dec(cipherText, "secret"));
	}

	@Test
	void everyAlgorithmAndEncodingRoundTrips() {
		SSO sso = sso();
		for (int algorithm : new int[] {111, 112, 113}) {
			for (int encoding : new int[] {101, 102, 0}) {
				String cipherText = sso.encEx("data " + algorithm, "pw", algorithm, encoding);
				// After the last colon, encoding 102 gives lowercase hex, and 101 and 0 give
				// Base64 with optional padding.
				String payload = cipherText.substring(cipherText.lastIndexOf(':') + 1);
				if (encoding == 102)
					assertTrue(payload.matches("[0-9a-f]+"), cipherText);
				else
					assertTrue(payload.matches("[A-Za-z0-9+/]+=*"), cipherText);
				assertEquals("data " + algorithm, sso.dec(cipherText, "pw"), cipherText);
			}
		}
		// The same text and password under algorithms 111 and 112 give different cipher texts.
		assertNotEquals(sso.encEx("same", "pw", 111), sso.encEx("same", "pw", 112));
	}

	@Test
	void decWithAnotherPasswordNeverGivesTheText() {
		SSO sso = sso();
		for (int algorithm : new int[] {111, 112, 113}) {
			String cipherText = sso.encEx("the plain text", "right", algorithm);
			assertNotEquals("the plain text", sso.dec(cipherText, "wrong"));
		}
		// Under algorithm 112 a wrong password fails outright: dec answers null and leaves a last
		// error at or below -1000.
		assertNull(sso.dec(sso.encEx("the plain text", "right", 112), "wrong"));
		assertTrue(sso.getLastError() <= -1000);
		assertNull(sso.dec("not a cipher text", "right"));
	}

	@Test
	void hashGivesTheStandardDigests() {
		SSO sso = sso();
		assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", sso.hash("abc"));
		// hashEx with encoding 102 answers lowercase hex, while plain hash answers Base64.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", sso.hashEx("abc", 123, 102));
		assertEquals("da853b0d3f88d99b30283a69e6ded6bb", sso.hashEx("abc", 122, 102));
	}

	@Test
	void randomValuesAreFreshEachCall() {
		SSO sso = sso();
		int first = sso.rand();
		assertTrue(first >= 0);
		assertNotEquals(first, sso.rand());
		String bytes = sso.randEx(16, 102);
		assertTrue(bytes.matches("[0-9a-f]{32}"), bytes);
		assertNotEquals(bytes, sso.randEx(16, 102));
		// 16 random bytes make 24 characters in encoding 101, since Base64 needs 4 * ceil(16 / 3)
		// = 24, and 32 hex digits in encoding 102.
		assertEquals(24, sso.randEx(16, 101).length());
	}
}
