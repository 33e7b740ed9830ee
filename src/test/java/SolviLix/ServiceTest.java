/*
 * Lists services from the agent's service tree as a single string of ID-x*NAME-y* pairs closed by
 * NUM-n*, where n counts the pairs. ONE gives the direct children of a base DN, SUB gives every
 * service below it in tree order, and the mode is matched without regard to case. With a token,
 * only services granted to the user are listed, and role grants join them when the role flag is
 * true.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Service lists, trees and groups from the data file's service tree. */
class ServiceTest extends AgentSupport {
	static final String ROOT = "o=example";


	@Test
	void servicesAreListedUnderABaseAndAsATree() {
		String kim = login("kim", "kim1234");
		assertEquals("ID-portal*NAME-Portal*ID-hr*NAME-HR*ID-erp*NAME-ERP*NUM-3*", sso().getServiceList(ROOT, "one"));
		assertEquals("ID-mail*NAME-Mail*ID-board*NAME-Board*NUM-2*", sso().getServiceTree(kim, "portal", IP));
		// A service with no children gives NUM-0* with no pairs, not null.
		assertEquals("NUM-0*", sso().getServiceTree(kim, "mail"));
		assertEquals("G100,G200", sso().getGroupIDList(kim));
		assertNull(sso().getServiceList("o=nowhere", "ONE"));
	}

	@Test
	void subListsEveryServiceUnderTheBase() {
		assertEquals("ID-portal*NAME-Portal*ID-mail*NAME-Mail*ID-board*NAME-Board*ID-hr*NAME-HR*ID-erp*NAME-ERP*NUM-5*",
				sso().getServiceList(ROOT, "SUB"));
		assertEquals("ID-mail*NAME-Mail*ID-board*NAME-Board*NUM-2*", sso().getServiceList("ou=portal,o=example", "SUB"));
	}

	@Test
	void aTokenListsOnlyTheGrantedServicesAndRoleGrantsCountWhenAsked() {
		String kim = login("kim", "kim1234");
		// Without roles kim is granted portal and mail; with roles, board and hr are added, giving
		// NUM-4*.
		assertEquals("ID-portal*NAME-Portal*ID-mail*NAME-Mail*NUM-2*", sso().getServiceList(ROOT, "SUB", kim, null, IP));
		String withRoles = "ID-portal*NAME-Portal*ID-mail*NAME-Mail*ID-board*NAME-Board*ID-hr*NAME-HR*NUM-4*";
		assertEquals(withRoles, sso().getServiceList(ROOT, "SUB", kim, null, IP, true));
		assertEquals(withRoles, sso().getResourceList(ROOT, "SUB", kim + "@DSD1", null, IP, true));
		// The last argument of getServiceListOption acts as role search: 1 is on, 0 is off.
		assertEquals(withRoles, sso().getServiceListOption(ROOT, "SUB", kim, null, IP, 1));
		assertEquals("ID-mail*NAME-Mail*ID-board*NAME-Board*ID-hr*NAME-HR*NUM-3*",
				sso().getServiceList(ROOT, "SUB", kim, "W", IP, true));
		assertEquals("ID-portal*NAME-Portal*ID-mail*NAME-Mail*NUM-2*", sso().getServiceListOption(ROOT, "SUB", kim, null, IP, 0));
	}

	@Test
	void orderByIdSortsTheEntriesAndKeepsNumLast() {
		SSO sso = sso();
		assertEquals("ID-erp*NAME-ERP*ID-hr*NAME-HR*ID-portal*NAME-Portal*NUM-3*",
				sso.getServiceList_OrderByID(ROOT, "ONE", null, null, null));
		// Entries are sorted by ID, giving erp, hr, portal, and NUM stays last; a list holding
		// only NUM-0* comes back unchanged.
		assertEquals("NUM-0*", sso.SortList("NUM-0*"));
	}
}
