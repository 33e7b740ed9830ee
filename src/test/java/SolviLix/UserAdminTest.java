/*
 * Runs user administration through the agent. newUser adds a user with a known password and logs
 * in to get a token. Each test then changes that user through token-bound calls and checks the
 * outcome with new logins and lookups. Refusals are asserted as codes of -1000 and lower.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** User administration. */
class UserAdminTest extends AgentSupport {

	/**
	 * Returns the login result, not the added user, and its token is what the tests pass to the
	 * view, modify and disable calls.
	 */
	private static SsoAuthInfo newUser(String uid, String pwd) {
		SsoAuthInfo user = new SsoAuthInfo();
		user.setUserId(uid);
		user.setUserName("User " + uid);
		user.setOus("qa");
		user.setPwd(pwd);
		user.setEmailAddress(uid + "@example.com");
		assertEquals(0, sso().userAdd(user));
		return sso().authID(uid, pwd, false, IP);
	}

	@Test
	void anAddedUserLogsInAndIsViewedAndModified() {
		// userSearch refuses the ID before the user is added and finds it afterwards, and a second
		// add of the same ID is refused.
		assertTrue(sso().userSearch("choi") <= -1000);
		String token = newUser("choi", "choi-pw").getToken();
		assertEquals(0, sso().userSearch("choi"));
		assertTrue(sso().userAdd("choi", "Other", "qa") <= -1000);

		SsoAuthInfo view = sso().userView(token, IP);
		assertEquals("choi", view.getUserId());
		assertEquals("User choi", view.getUserName());
		assertEquals("qa", view.getOus());
		assertEquals("choi@example.com", view.getEmailAddress());
		// The view carries a hash of the password, matching what hash gives for the plain
		// password.
		assertEquals(sso().hash("choi-pw"), view.getPwd());
		assertEquals(token, view.getToken());
		assertTrue(view.getLastLogonTime() > 0);

		view.setUserName("Choi Yuna");
		view.setProfile("manager");
		// After userModify the new name and profile are read back, while the e-mail stays
		// unchanged.
		assertEquals(0, sso().userModify(view, IP));
		SsoAuthInfo changed = sso().userView(token);
		assertEquals("Choi Yuna", changed.getUserName());
		assertEquals("manager", changed.getProfile());
		assertEquals("choi@example.com", changed.getEmailAddress());
		assertNull(sso().userView(token + "x"));
	}

	@Test
	void userModifyPwdNeedsTheCurrentPassword() {
		String token = newUser("jung", "old-pw").getToken();
		assertTrue(sso().userModifyPwd(token, "not-it", "new-pw") <= -1000);
		assertEquals(0, sso().userModifyPwd(token, "old-pw", "new-pw", IP));
		assertNull(sso().authID("jung", "old-pw", false, IP));
		assertNotNull(sso().authID("jung", "new-pw", false, IP));
	}

	@Test
	void aPasswordThatMustChangeWarnsAtEachLoginUntilTheUserChangesIt() {
		newUser("kang", "first-pw");
		assertEquals(0, sso().userPasswordInit("kang", "temp-pw", 1, IP));
		SSO sso = sso();
		SsoAuthInfo warned = sso.authID("kang", "temp-pw", false, IP);
		assertNotNull(warned.getToken());
		// A password set with the must-change flag 1 still logs in, but getLastError reports 1
		// until the user sets a password of their own.
		assertEquals(1, sso.getLastError());
		assertEquals(0, sso().userModifyPwd(warned.getToken(), "temp-pw", "own-pw"));
		SSO after = sso();
		assertNotNull(after.authID("kang", "own-pw", false, IP));
		assertEquals(0, after.getLastError());
	}

	@Test
	void aDisabledUserIsTreatedAsAbsent() {
		String token = newUser("yoon", "yoon-pw").getToken();
		assertTrue(sso().userDisable(token, "wrong", 3) <= -1000);
		assertEquals(0, sso().userDisable(token, "yoon-pw", 3, IP));
		// Disabling needs the current password. Afterwards the token, login, search and session
		// registration are all refused.
		assertTrue(sso().verifyToken(token, IP) <= -1000);
		assertNull(sso().authID("yoon", "yoon-pw", false, IP));
		assertTrue(sso().userSearch("yoon") <= -1000);
		assertTrue(sso().regUserSession("yoon", IP, false) <= -1000);
	}
}
