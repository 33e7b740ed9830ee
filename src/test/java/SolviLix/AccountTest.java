/*
 * Checks the per-service account records of a logged-in user. Each test logs in through
 * AgentSupport, reads a record with getAccountProfile and splits it by key with SsoParser. Add,
 * modify and delete calls answer 0 on success and a code at or below -1000 when the agent refuses,
 * so the reads that follow show whether a refused call left the stored values alone.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The user's accounts at services. */
class AccountTest extends AgentSupport {

	@Test
	void accountsAreReadAddedChangedAndDeleted() {
		String token = login("kim", "kim1234");
		// The mail record comes from the agent's data file, so its ID and password are fixed
		// values.
		SsoParser mail = new SsoParser(sso().getAccountProfile(token, "mail"));
		assertEquals("mail", mail.search("SID"));
		assertEquals("kim.minsu", mail.search("ID"));
		assertEquals("mail-pw1", mail.search("PWD"));
		assertNull(mail.search("RESULT"));

		assertNull(sso().getAccountProfile(token, "erp", IP));
		assertEquals(0, sso().addAccountProfile(token, "erp", "kim01", "erp-pw"));
		// A second add for a service that already has a record is refused.
		assertTrue(sso().addAccountProfile(token, "erp", "kim02", "x") <= -1000);
		assertEquals(0, sso().modifyAccountpwd(token, "erp", "erp-pw", "erp-pw2"));
		assertEquals(0, sso().modifyAccountID(token, "erp", "kim.erp", "erp-pw2"));
		// This call takes the user ID in place of a token and asks for no old password.
		assertEquals(0, sso().modifyAccountpwdInit("kim", "erp", "erp-pw3", IP));
		SsoParser erp = new SsoParser(sso().getAccountProfile(token, "erp"));
		assertEquals("kim.erp", erp.search("ID"));
		assertEquals("erp-pw3", erp.search("PWD"));
		assertEquals(0, sso().deleteAccountProfile(token, "erp", "erp-pw3"));
		assertNull(sso().getAccountProfile(token, "erp"));
	}

	@Test
	void anAccountPasswordThatDoesNotMatchIsRefused() {
		String token = login("kim", "kim1234");
		assertTrue(sso().modifyAccountpwd(token, "mail", "wrong", "new") <= -1000);
		assertTrue(sso().modifyAccountID(token, "mail", "other", "wrong") <= -1000);
		assertTrue(sso().deleteAccountProfile(token, "mail", "wrong", IP) <= -1000);
		// Passing null as the client IP still gets a refusal code for an unknown service, not an
		// argument error.
		assertTrue(sso().modifyAccountpwdInit("kim", "nowhere", "x", null) <= -1000);
		assertEquals("mail-pw1", new SsoParser(sso().getAccountProfile(token, "mail")).search("PWD"));
	}
}
