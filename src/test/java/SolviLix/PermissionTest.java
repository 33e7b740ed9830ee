/*
 * Reads permissions and resource profiles for resources named by DN, as granted in the agent's
 * data file, using a token from login. A permission comes back as a string of letters. When the
 * user has no grant it comes back as null with last error 3, and a bad token gives null with a
 * code at or below -1000. Grants made to a role count only when the role-search flag is true.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Permissions and resource profiles, from the data file's grants. */
class PermissionTest extends AgentSupport {
	/**
	 * These resource DNs are also used by RoleTest and SingleLogoutTest; MAIL sits under PORTAL.
	 */
	static final String PORTAL = "ou=portal,o=example";
	static final String MAIL = "ou=mail,ou=portal,o=example";
	static final String HR = "ou=hr,o=example";
	static final String ERP = "ou=erp,o=example";


	@Test
	void permissionsComeFromTheGrantsOnTheResource() {
		String kim = login("kim", "kim1234");
		SSO sso = sso();
		assertEquals("RW", sso.getPermission(MAIL, kim, IP));
		// After a permission check the SSO object holds the token's user, readable with
		// getValueUserID.
		assertEquals("kim", sso.getValueUserID());
		assertEquals("R", sso.getPermission(PORTAL));
		assertEquals("RW", sso.getResourcePermission(MAIL, kim, IP, false));
		assertEquals("RW", sso.getDynamicPermission(ERP, kim, IP, "dev"));
		assertEquals("confidential", sso.getResourceProfile(HR, kim, IP));
		// A resource without a profile gives null.
		assertNull(sso.getResourceProfile(ERP, kim, IP));
	}

	@Test
	void noGrantGivesNullAndLastError3() {
		String kim = login("kim", "kim1234");
		SSO sso = sso();
		assertNull(sso.getPermission(ERP, kim, IP));
		// The positive 3 tells "no grant" apart from a refused token, which gives a code at or
		// below -1000.
		assertEquals(3, sso.getLastError());
		assertNull(sso.getDynamicPermission(ERP, kim, IP, "sales"));
		assertEquals(3, sso.getLastError());
		assertNull(sso.getPermission(MAIL, kim + "x", IP));
		assertTrue(sso.getLastError() <= -1000);
	}

	@Test
	void aGrantToARoleCountsOnlyWithRoleSearch() {
		String kim = login("kim", "kim1234");
		assertNull(sso().getPermission(HR, kim, IP));
		// With role search off, whether by default or given as false, the role grant on HR is
		// hidden; with true it shows RWX.
		assertNull(sso().getPermission(HR, kim, IP, false));
		assertEquals("RWX", sso().getPermission(HR, kim, IP, true));
		assertEquals("RWX", sso().getResourcePermission(HR, kim, IP, true));
	}

	@Test
	void getResourcePermissionPairsThePermissionWithTheProfile() {
		String kim = login("kim", "kim1234");
		assertArrayEquals(new String[] {"RW", "quota=10GB"}, sso().getResourcePermission(MAIL, kim, IP, false, true));
		assertArrayEquals(new String[] {"RW", ""}, sso().getResourcePermission(MAIL, kim, IP, false, false));
		SSO sso = sso();
		// With no grant, the two-element form answers empty strings instead of null and still sets
		// last error 3. Its last flag chooses whether the profile slot is filled.
		assertArrayEquals(new String[] {"", ""}, sso.getResourcePermission(HR, kim, IP, false, true));
		assertEquals(3, sso.getLastError());
	}
}
