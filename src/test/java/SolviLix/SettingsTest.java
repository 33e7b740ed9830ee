package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sso.conf file and the SSO constructors (each test class runs in a JVM of its own). */
class SettingsTest {

	@Test
	void ssoConfSetsEveryValueAndNewSsoTakesItsApiKey(@TempDir Path dir) throws IOException {
		int closedPort;
		// A closed port, so regUserSession fails at the connection instead of the key check.
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		Files.writeString(dir.resolve("sso.conf"), String.join("\n",
				"# SSO agent settings",
				"#portnumber 1",
				"portnumber " + closedPort,
				"hostname localhost",
				"appendmode false",
				"debuglevel 2",
				"apikey CONF-KEY",
				"serverid SRV01",
				"tokenversion 3",
				"failover true",
				"failoverhostname h1;h2",
				"failoverportnumber 7001;7002",
				"maxfailover 2",
				""));
		SsoConfig config = new SsoConfig(dir.toString());
		assertEquals(closedPort, config.getPortNumber());
		assertEquals("localhost", config.getHostName());
		assertFalse(config.getAppendMode());
		assertEquals(2, config.getDebugLevel());
		assertEquals("CONF-KEY", config.getApiKey());
		assertEquals("SRV01", config.getServerID());
		// tokenversion is answered as a string.
		assertEquals("3", config.getTokenVersion());
		assertTrue(config.getFailOver());
		assertEquals("h1;h2", config.getFailOverHostName());
		// Fail-over hosts and ports stay ';'-separated strings.
		assertEquals("7001;7002", config.getFailOverPortNumber());
		assertEquals(2, config.getMaxFailOver());

		// new SSO() keeps what the file set: with its API key, regUserSession goes on to the
		// (closed) agent port instead of stopping at the missing key (-504).
		SSO sso = new SSO();
		assertFalse(sso.getAppendMode());
		assertEquals("4.3.05", sso.getVersion());
		// With fail-over off the call goes to the closed port only and answers -508.
		config.setFailOver("false");
		assertEquals(-508, sso.regUserSession("kim", "10.0.0.1", false));
		assertEquals(-504, new SSO("").regUserSession("kim", "10.0.0.1", false));

		// The port constructor writes its port into the loaded config; setHostName on an SSO does
		// the same for the host.
		new SSO(7123, "k");
		assertEquals(7123, config.getPortNumber());
		sso.setHostName("127.0.0.1");
		assertEquals("127.0.0.1", config.getHostName());

		// another folder's sso.conf is read in full, and what it leaves out takes the defaults
		Path other = Files.createDirectory(dir.resolve("other"));
		Files.writeString(other.resolve("sso.conf"), "portnumber 7444\n");
		// Defaults: tokenversion "23", fail-over off, no fail-over hosts, port list "7000",
		// maxfailover 1.
		config = new SsoConfig(other.toString());
		assertEquals(7444, config.getPortNumber());
		assertEquals("23", config.getTokenVersion());
		assertFalse(config.getFailOver());
		assertEquals("", config.getFailOverHostName());
		assertEquals("7000", config.getFailOverPortNumber());
		assertEquals(1, config.getMaxFailOver());
	}
}
