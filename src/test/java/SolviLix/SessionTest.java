/*
 * Opens sessions for a user ID with regUserSession and ends them with unregUserSession.
 * regUserSession needs no password and leaves the new token on the calling SSO object for
 * getToken. An optional identifier binds the session, so verifyToken then needs that identifier as
 * well as the same client IP.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Registering and ending sessions, and sessions bound to an identifier. */
class SessionTest extends AgentSupport {

	@Test
	void regUserSessionOpensASessionThatUnregUserSessionEnds() {
		SSO app = sso();
		assertEquals(0, app.regUserSession("lee", IP, false));
		String token = app.getToken();
		assertEquals(0, sso().verifyToken(token, IP));
		assertEquals(0, app.unregUserSession(token, IP));
		int ended = sso().verifyToken(token, IP);
		assertTrue(ended <= -1000, "" + ended);
		// Ending a session that has already ended gives the same code that verifyToken gives for
		// it.
		assertEquals(ended, app.unregUserSession(token));
		assertTrue(sso().regUserSession("nobody", IP, false) <= -1000);
		assertTrue(new SSO(agent.getPort(), "NOT-A-KEY").regUserSession("lee", IP, false) <= -1000);
	}

	@Test
	void overwriteTrueEndsTheUsersOtherSessionsAndFalseKeepsThem() {
		SSO first = sso();
		// overwrite true ends nothing here; the third registration with true ends both earlier
		// sessions.
		first.regUserSession("lee", IP, true);
		SSO second = sso();
		assertEquals(0, second.regUserSession("lee", IP, false));
		assertEquals(0, sso().verifyToken(first.getToken(), IP));
		SSO third = sso();
		assertEquals(0, third.regUserSession("lee", IP, true));
		assertTrue(sso().verifyToken(first.getToken(), IP) <= -1000);
		assertTrue(sso().verifyToken(second.getToken(), IP) <= -1000);
		assertEquals(0, sso().verifyToken(third.getToken(), IP));
	}

	@Test
	void aSessionBoundToAnIdentifierVerifiesOnlyWithThatIdentifier() {
		SSO app = sso();
		assertEquals(0, app.regUserSession("kim", IP, false, "PC-0042"));
		String token = app.getToken();
		// The identifier is stored among the token's values under SEC_ID.
		assertEquals("PC-0042", app.getValue("SEC_ID"));
		assertEquals(0, sso().verifyToken(token, IP, "PC-0042"));
		assertEquals(-453, sso().verifyToken(token, IP, "PC-0043"));
		// A different identifier gives -453, and a different client IP gives -1107.
		assertEquals(-1107, sso().verifyToken(token, "10.9.9.9", "PC-0042"));

		// Spaces around the identifier are trimmed at login, so PC-7 verifies.
		SsoAuthInfo info = sso().authID("kim", "kim1234", false, IP, " PC-7 ");
		assertEquals(0, sso().verifyToken(info.getToken(), IP, "PC-7"));

		String plain = sso().makeSimpleToken("kim", IP);
		// A token made without an identifier gives -452 when one is asked for; an empty identifier
		// at registration gives -511.
		assertEquals(-452, sso().verifyToken(plain, IP, "PC-0042"));
		assertEquals(-511, sso().regUserSession("kim", IP, false, ""));
	}
}
