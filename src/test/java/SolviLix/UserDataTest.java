/*
 * Covers user data that the agent keeps for each login session. The data is a query-shaped string
 * that can be created, read whole or by tag, updated and deleted. Each step takes its SSO from
 * sso() so that reads reach the agent's current state.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** Session user data, checked through fresh SSO objects (each caches the data it saw). */
class UserDataTest extends AgentSupport {

	@Test
	void userDataIsCreatedReadUpdatedAndDeleted() {
		String token = login("lee", "lee1234");
		Hashtable<String, String> data = new Hashtable<String, String>();
		data.put("CART", "a-1*b-2");
		// The value holds '-' and '*', and getUserDataTag still returns it intact.
		assertEquals(0, sso().createUserData(token, data, IP));
		assertEquals("a-1*b-2", sso().getUserDataHashtable(token).get("CART"));
		assertEquals("a-1*b-2", sso().getUserDataTag(token, "CART"));

		assertEquals(0, sso().updateUserData(token, "CART-x*LANG-ko*"));
		assertEquals("CART-x*LANG-ko*", sso().getUserData(token));
		assertEquals(0, sso().updateUserDataTag(token, "LANG", "en", true));
		assertEquals("en", sso().getUserDataTag(token, "LANG", IP));
		assertNull(sso().getUserDataTag(token, "NONE"));

		assertEquals(0, sso().deleteUserData(token));
		SSO fresh = sso();
		assertNull(fresh.getUserData(token));
		// After deletion the read gives null, along with -2829, the agent's code for a session
		// without user data.
		assertEquals(-2829, fresh.getLastError());
		assertNull(sso().getUserData(token + "x"));
	}

	@Test
	void addUserDataTagCreatesTheDataOfASessionWithoutAnyAndKeepsExistingTags() {
		String token = login("lee", "lee1234");
		assertEquals(0, sso().addUserDataTag(token, "STEP", "1"));
		assertEquals("STEP-1*", sso().getUserData(token));
		// Adding a tag that already exists is refused with -941, and the stored value stays as it
		// was.
		assertEquals(-941, sso().addUserDataTag(token, "STEP", "2", IP));
		assertEquals("1", sso().getUserDataTag(token, "STEP"));
		assertEquals(0, sso().addUserDataTag(token, "MODE", "full"));
		assertEquals("STEP-1*MODE-full*", sso().getUserData(token));

		// the agent refuses the write-back once the session has ended
		SSO cached = sso();
		// This read fills the object's cache before the session ends below.
		cached.getUserData(token);
		assertEquals(0, sso().unregUserSession(token, IP));
		assertTrue(cached.addUserDataTag(token, "LATE", "1") <= -1000);
	}

	@Test
	void deletingTheLastTagDeletesTheData() {
		String token = login("lee", "lee1234");
		sso().createUserData(token, "A-1*B-2*");
		assertEquals(0, sso().deleteUserDataTag(token, "A"));
		assertEquals("B-2*", sso().getUserData(token));
		// Deleting an absent tag gives -952, and removing the last tag leaves the session with no
		// data at all.
		assertEquals(-952, sso().deleteUserDataTag(token, "A"));
		assertEquals(0, sso().deleteUserDataTag(token, "B", IP));
		SSO fresh = sso();
		assertNull(fresh.getUserData(token));
		assertEquals(-2829, fresh.getLastError());
	}
}
