/*
 * Covers checks made inside the SSO object before any agent is asked, so no agent is started here.
 * A failed check either returns a negative code or returns null and leaves that code for
 * getLastError. getLastError and getLastErrorMsg clear what they return, and
 * SsoConst.returnToString maps a code to its message text. isEmergency is tested against a list
 * read from sso.conf.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Last error, its message, the emergency list and the argument checks. */
class ErrorsTest {

	@Test
	void anArgumentCheckSetsTheLastErrorWhichIsReadOnce() {
		SSO sso = new SSO("key");
		assertEquals(-442, sso.verifyToken(""));
		assertEquals(-442, sso.getLastError());
		// A second read gives 0 because reading the last error clears it.
		assertEquals(0, sso.getLastError());
		assertEquals("Token is empty string, verifyToken()", sso.getLastErrorMsg());
		// The stored message is the table text for -442 followed by the method name, and it is
		// cleared by the read as well.
		assertNull(sso.getLastErrorMsg());
		assertEquals("Token is empty string", SsoConst.returnToString(-442));
		assertEquals("SSO Engine Error", SsoConst.returnToString(-1101));
		assertEquals("DB Server Error", SsoConst.returnToString(-4001));
		assertEquals("Mode name is wrong", SsoConst.returnToString(-20821));
	}

	@Test
	void eachCallChecksItsArgumentsBeforeAskingTheAgent() {
		SSO noKey = new SSO("");
		// log answers -221 for a null ID and -224 for a message of only spaces, so blank text
		// counts as missing.
		assertEquals(-221, noKey.log(null, "m"));
		assertEquals(-224, noKey.log("id", "  "));
		assertNull(noKey.enc(null, "p"));
		assertEquals(-300, noKey.getLastError());
		assertNull(noKey.randEx(0, 101));
		assertEquals(-340, noKey.getLastError());
		assertNull(noKey.makeSimpleToken("kim"));
		assertEquals(-407, noKey.getLastError());
		assertEquals(-504, noKey.regUserSession("kim", "1.2.3.4", false));
		assertNull(noKey.authID("kim", "pw", false, "1.2.3.4"));
		assertEquals(-707, noKey.getLastError());
		assertEquals(-451, noKey.verifyToken("t", "1.2.3.4", ""));
		assertEquals(-281, noKey.auditLog("", "1.2.3.4", "id", "msg"));
		assertNull(noKey.getServiceList("o=x", "ALL"));
		assertEquals(-764, noKey.getLastError());
	}

	@Test
	void isEmergencyUsesItsOwnListAndEmergencyErrorCode(@TempDir Path dir) throws IOException {
		// Building SsoConfig on this folder reads the file, which puts -5555 and -6666 on the
		// emergency list that the SSO object made next uses.
		Files.writeString(dir.resolve("sso.conf"), "emergencyerrorcode -5555;-6666\n");
		new SsoConfig(dir.toString());
		SSO sso = new SSO("key");
		// -103 counts as an emergency without being listed, while the argument-check code -442
		// does not.
		assertTrue(sso.isEmergency(-103));
		assertFalse(sso.isEmergency(-442));
		assertTrue(sso.isEmergency(-6666));
	}
}
