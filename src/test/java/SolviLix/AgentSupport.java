package SolviLix;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import ssoagent.SsoAgent;

/** Starts the stand-in SSO agent (stubs/) in-process on a free port, with its data file, for a test class. */
abstract class AgentSupport {
	static final String API_KEY = "DEMO-APIKEY";
	static final String IP = "10.1.2.3";
	static SsoAgent agent;

	@BeforeAll
	static void startAgent() throws IOException {
		// Port 0 lets the agent take any free port; sso() reads it back through getPort.
		agent = SsoAgent.start(0, Path.of("stubs/agent-data.txt"));
	}

	@AfterAll
	static void stopAgent() throws IOException {
		agent.close();
	}

	/** A new SSO object of the application, talking to the stand-in. */
	static SSO sso() {
		// A new object each time, so one call's last error and values are not seen by the next.
		return new SSO(agent.getPort(), API_KEY);
	}

	/** Logs the user in (authID) and returns the token. */
	static String login(String uid, String pwd) {
		return sso().authID(uid, pwd, false, IP).getToken();
	}

	/**
	 * Binds a free port and closes it again, so a connection to the returned port is expected to
	 * be refused.
	 */
	static int closedPort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
