/*
 * Logs in through the agent in three ways and checks the SsoAuthInfo it returns. authID takes a
 * user ID and password, authID2 a user ID and an SSO hash, and authDN a certificate DN. A null
 * result marks a refused login, and each returned token verifies with a separate SSO object.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Logging in by user ID, by the user ID's hash and by certificate DN. */
class LoginTest extends AgentSupport {

	@Test
	void authIdLogsInWithThePasswordAndAnswersTheUsersAttributes() {
		SSO sso = sso();
		SsoAuthInfo first = sso.authID("lee", "lee1234", false, IP);
		assertNotNull(first.getToken());
		assertEquals("lee", first.getUserId());
		assertEquals("Lee Jiwon", first.getUserName());
		assertEquals("sales", first.getOus());
		assertEquals("850505-2345678", first.getRrn());
		assertEquals("lee@example.com", first.getEmailAddress());
		assertEquals("cn=lee,ou=sales,o=example", first.getPublicDn());
		assertEquals("/example/sales/lee", first.getPathId());
		// The returned password is the hash of the given one, as hash() computes it.
		assertEquals(sso.hash("lee1234"), first.getPwd());
		assertEquals(0, first.getDiffDay());
		// -1 marks a first login; the second login below reports a positive previous logon time.
		assertEquals(-1, first.getLastLogonTime());
		assertEquals(0, sso().verifyToken(first.getToken(), IP));

		// This overload takes no password and still logs in a known user.
		SsoAuthInfo second = sso.authID("lee", false, IP);
		assertTrue(second.getLastLogonTime() > 0);
		assertNotEquals(first.getToken(), second.getToken());
	}

	@Test
	void authIdRefusesAWrongPasswordAnUnknownUserAndAWrongKey() {
		assertNull(sso().authID("kim", "wrong", false, IP));
		assertNull(sso().authID("nobody", "x", false, IP));
		SSO noKey = new SSO(agent.getPort(), "NOT-A-KEY");
		assertNull(noKey.authID("kim", "kim1234", false, IP));
		// An unknown API key is refused by the agent with a last error at or below -1000.
		assertTrue(noKey.getLastError() <= -1000);
	}

	@Test
	void authId2AndAuthDnLogIn() {
		SSO sso = sso();
		// authID2 accepts the hash of the user ID itself; the hash of another ID is refused.
		SsoAuthInfo byHash = sso.authID2("kim", sso.hash("kim"), false, IP);
		assertEquals("dev", byHash.getOus());
		assertNull(sso.authID2("kim", sso.hash("lee"), false, IP));

		SsoAuthInfo byDn = sso.authDN("cn=kim,ou=dev,o=example", "kim1234", false, IP);
		assertEquals("kim", byDn.getUserId());
		assertEquals(0, sso().verifyToken(byDn.getToken(), IP));
		assertNotNull(sso.authDN("cn=kim,ou=dev,o=example", false, IP));
		assertNull(sso.authDN("cn=nobody,o=example", false, IP));
	}
}
