/*
 * Reads schema values of the token's user, with or without the client IP. A user without an org ID
 * gets an empty string, and a bad token gives null with a last error at or below -1000.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The user's schema values. */
class SchemaTest extends AgentSupport {

	@Test
	void schemaValuesComeFromTheTokensUser() {
		String kim = login("kim", "kim1234");
		assertEquals("ORG-0100", sso().getSchemaOrgID(kim));
		assertEquals("A2", sso().getSchemaData(kim, "usGrade", IP));
		String lee = login("lee", "lee1234");
		assertEquals("", sso().getSchemaOrgID(lee, IP));
		SSO sso = sso();
		assertNull(sso.getSchemaData(kim + "x", "usGrade"));
		assertTrue(sso.getLastError() <= -1000);
	}
}
