/*
 * Lists a user's roles and activates a DSD role set with setDSDRoleList, which returns a new token
 * made of the user's token, @ and a key. A permission check with role search and such a token
 * counts only the roles in its set. Asking for a role the user lacks is refused and activates
 * nothing.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The user's roles and the DSD role sets activated in a session. */
class RoleTest extends AgentSupport {

	@Test
	void rolesAreListedAndADsdRoleSetIsActivated() {
		String kim = login("kim", "kim1234");
		assertArrayEquals(new String[] {"dev", "admin"}, sso().getUserRoleList(kim, IP));
		// Before any activation the DSD list is empty; after it, the roles are joined with @.
		assertEquals("", sso().getDSDRoleList(kim, IP));
		SSO sso = sso();
		String dsdToken = sso.setDSDRoleList(new String[] {"dev", "admin"}, kim, IP);
		assertTrue(dsdToken.startsWith(kim + "@"), dsdToken);
		// getToken on the calling object still gives the plain token, not the DSD token.
		assertEquals(kim, sso.getToken());
		assertEquals("dev@admin", sso().getDSDRoleList(kim, IP));
	}

	@Test
	void aDsdKeyLimitsTheRolesThatCount() {
		String kim = login("kim", "kim1234");
		String devOnly = sso().setDSDRoleList(new String[] {"dev"}, kim, IP);
		assertEquals("RW", sso().getPermission("ou=board,ou=portal,o=example", devOnly, IP, true));
		SSO sso = sso();
		assertNull(sso.getPermission(PermissionTest.HR, devOnly, IP, true));
		assertEquals(3, sso.getLastError());
		assertEquals("RWX", sso().getPermission(PermissionTest.HR, kim, IP, true));
		// An unknown DSD key makes the check fail rather than fall back to all the user's roles.
		assertNull(sso().getPermission(PermissionTest.HR, kim + "@DSDunknown", IP, true));
	}

	@Test
	void aDsdRoleTheUserLacksIsRefused() {
		String kim = login("kim", "kim1234");
		SSO sso = sso();
		assertNull(sso.setDSDRoleList(new String[] {"dev", "sales"}, kim, IP));
		assertTrue(sso.getLastError() <= -1000);
		assertEquals("", sso().getDSDRoleList(kim, IP));
	}
}
