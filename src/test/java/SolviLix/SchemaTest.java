package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Job 21: the user's schema values. */
class SchemaTest extends AgentSupport {

	@Test
	void schemaValuesComeFromTheTokensUser() {
		String kim = sso().authID("kim", "kim1234", false, IP).getToken();
		assertEquals("ORG-0100", sso().getSchemaOrgID(kim));
		assertEquals("A2", sso().getSchemaData(kim, "usGrade", IP));
		String lee = sso().authID("lee", "lee1234", false, IP).getToken();
		assertEquals("", sso().getSchemaOrgID(lee, IP));
		SSO sso = sso();
		assertNull(sso.getSchemaData(kim + "x", "usGrade"));
		assertTrue(sso.getLastError() <= -1000);
	}
}
