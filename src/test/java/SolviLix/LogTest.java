/*
 * Checks that log and auditLog reach the in-process agent by capturing System.out around a call,
 * since the agent prints each record there. The last test points an SSO at a port nothing listens
 * on and checks the request-failed code of each call.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The agent log and the audit log; and what the calls answer when no agent runs. */
class LogTest extends AgentSupport {

	/** Runs the call and returns what the agent printed meanwhile. */
	private static String printed(Runnable call) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The agent runs in this JVM, so swapping System.out catches what it prints.
		System.setOut(new PrintStream(buffer, true));
		try {
			call.run();
		} finally {
			// Restoring System.out in finally keeps a failing call from leaving later output going
			// into the buffer.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void logReachesTheAgentWhichPrintsTheRecord() {
		SSO sso = sso();
		int[] result = new int[1];
		// The one-element array lets the lambda hand back the int result. The ID is passed with
		// spaces around it, and the printed record shows it trimmed.
		String printed = printed(() -> result[0] = sso.log(" LOGIN-01 ", "user kim signed in"));
		assertEquals(0, result[0]);
		assertTrue(printed.contains("LOG [LOGIN-01] user kim signed in"), printed);
	}

	@Test
	void auditLogIsPrintedWithTheTokensUser() {
		String token = login("kim", "kim1234");
		SSO sso = sso();
		int[] result = new int[1];
		String printed = printed(() -> result[0] = sso.auditLog(token, IP, "PAY", "paid 10,000 won"));
		assertEquals(0, result[0]);
		assertTrue(printed.contains("AUDIT_LOG uid=kim cip=" + IP + " [PAY] paid 10,000 won"), printed);
		// A token with one character appended is refused by the agent.
		assertTrue(sso.auditLog(token + "x", IP, "PAY", "paid") <= -1000);
	}

	@Test
	void callsGiveTheirRequestFailedCodesWhenTheAgentIsDown() throws IOException {
		SSO sso = new SSO(closedPort(), API_KEY);
		// -227 for log and -305 for enc mark a request that could not reach the agent; isEmergency
		// counts -305 as an emergency.
		assertEquals(-227, sso.log("ID", "message"));
		assertNull(sso.enc("data", "pw"));
		assertEquals(-305, sso.getLastError());
		assertTrue(sso.isEmergency(-305));
	}
}
