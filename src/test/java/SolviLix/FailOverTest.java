package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With fail-over on, a call reaches the first live agent of the list when the main one is down. */
class FailOverTest extends AgentSupport {

	@Test
	void aCallReachesTheFirstLiveAgentOfTheFailOverList(@TempDir Path dir) throws IOException {
		// The main agent port refuses connections.
		int down = closedPort();
		Files.writeString(dir.resolve("sso.conf"), String.join("\n",
				"portnumber " + down,
				"failover true",
				"failoverhostname 127.0.0.1;127.0.0.1",
				"failoverportnumber " + closedPort() + ";" + agent.getPort(),
				"maxfailover 2",
				""));
		new SsoConfig(dir.toString());
		SSO sso = new SSO(API_KEY);
		// A right digest shows the call got through.
		assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", sso.hash("abc"));
		assertEquals(0, sso.log("FAILOVER", "reached the second agent of the list"));
	}
}
