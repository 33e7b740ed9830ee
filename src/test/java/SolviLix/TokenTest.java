/*
 * Checks the token life cycle against the agent. One SSO issues a token carrying its put values,
 * and other SSO objects from sso() verify it and read those values back. Verification is bound to
 * the client IP, and regeneration returns a new token of the same session along with the user's
 * attributes.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** Issuing tokens, verifying them and reading their values. */
class TokenTest extends AgentSupport {

	@Test
	void makeSimpleTokenAndMakeTokenIssueTokensOfOneSessionCarryingThePutValues() {
		SSO app = sso();
		assertEquals(0, app.putValue("DEPT", "r-d*1"));
		// The issuing SSO keeps the token's values afterwards: V defaults to 23, and SS names the
		// session that later tokens share.
		String token = app.makeSimpleToken("kim", IP);
		assertNotNull(token);
		assertFalse(token.contains("@"));
		assertEquals("23", app.getValue("V"));
		String session = app.getValue("SS");
		assertNotNull(app.getValue("C"));

		// makeToken builds on the existing token, so V and T change while SS keeps the session.
		String second = app.makeToken(3, token, "PORTAL", IP);
		assertNotEquals(token, second);
		assertEquals("3", app.getValue("V"));
		assertEquals("PORTAL", app.getValue("T"));
		assertEquals(session, app.getValue("SS"));
		assertNotNull(app.makeToken());

		SSO other = sso();
		assertEquals(0, other.verifyToken(second, IP));
		assertEquals("kim", other.getValueUserID());
		assertEquals("r-d*1", other.getValue("DEPT"));
	}

	@Test
	void makeSimpleTokenIsRefusedWhileTheObjectHoldsAToken() {
		SSO app = sso();
		assertNotNull(app.makeSimpleToken(23, "kim", "SRV"));
		// While the object holds a token, another makeSimpleToken returns null with -406, and an
		// unknown key also yields null.
		assertNull(app.makeSimpleToken("23", "lee", "SRV", null));
		assertEquals(-406, app.getLastError());
		assertNull(new SSO(agent.getPort(), "NOT-A-KEY").makeSimpleToken("kim"));
	}

	@Test
	void verifyTokenGivesTheUserDataAndTheLoginTime() {
		SSO login = sso();
		login.putValue("ROLE", "a");
		login.putValue("ROLE", "b");
		String token = login.makeSimpleToken("kim", IP);

		SSO app = sso();
		// Text after '@' is not part of the token, so getToken returns the token without that
		// suffix.
		assertEquals(0, app.verifyToken(token + "@dsd", IP));
		assertEquals(token, app.getToken());
		assertEquals("kim", app.getValueUserID());
		long clt = Long.parseLong(app.getValueCLT());
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - clt) < 60);
		assertNull(app.getValueCLT());
		assertEquals("UID-kim*ROLE-a*ROLE-b*", app.getAllValues());
		assertEquals("b", app.getValue("ROLE", 1));
		assertEquals(1, app.getIndex("ROLE", "b"));
		assertEquals(0, app.getIndex(token, "V", "23"));

		// The hashtable leaves UID out, and the key 'dept' written back is read as DEPT.
		Hashtable values = app.getValueUsingHashTable();
		assertFalse(values.containsKey("UID"));
		values.put("dept", "sales");
		app.putValueUsingHashTable(values);
		assertEquals("sales", app.getValue("DEPT"));
		app.resetAllValues();
		assertNull(app.getAllValues());
		assertNull(app.getToken());
	}

	@Test
	void aChangedTokenOrOneFromAnotherClientIpIsRefused() {
		String token = sso().makeSimpleToken("kim", IP);
		SSO app = sso();
		// Refusals are codes of -1000 and lower. A changed V, another client IP and a token the
		// agent never issued all fail, while the unchanged token still verifies.
		assertTrue(app.verifyToken(token.replace("V-23", "V-22"), IP) <= -1000);
		assertTrue(app.verifyToken(token, "10.9.9.9") <= -1000);
		assertTrue(app.verifyToken("V-23*T-*SS-1*C-1*S-1*") <= -1000);
		assertEquals(0, app.verifyToken(token, IP));
	}

	@Test
	void verifyWithRegenerationIssuesANewTokenAndTheUsersAttributes() {
		SsoAuthInfo login = sso().authID("kim", "kim1234", false, IP);
		SSO app = sso();
		// With regeneration the result carries a new token, which the SSO also adopts, plus the
		// user's name and org unit.
		SsoAuthInfo info = app.verifyToken(login.getToken(), IP, true);
		assertNotNull(info.getToken());
		assertNotEquals(login.getToken(), info.getToken());
		assertEquals(info.getToken(), app.getToken());
		assertEquals("kim", info.getUserId());
		assertEquals("김민수", info.getUserName());
		assertEquals("dev", info.getOus());
		assertEquals(0, sso().verifyToken(info.getToken(), IP));

		// Without regeneration the call returns null even on success, and getLastError 0 with the
		// user ID shows that it verified.
		SsoAuthInfo plain = app.verifyToken(login.getToken(), IP, false);
		assertNull(plain);
		assertEquals(0, app.getLastError());
		assertEquals("kim", app.getValueUserID());
	}
}
