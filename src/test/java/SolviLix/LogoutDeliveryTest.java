/*
 * Covers the SSO calls that reach web applications directly instead of the agent, so no agent is
 * started. logoutRedirectHtml builds an HTML form whose hidden fields carry the token and URLs,
 * HTML-escaped, and makeTokenCookie builds the SISESSION cookie. logoutRequestSOAP and
 * serverStatusCheck send POST requests. A JDK HttpServer records the method, path, Cookie header
 * and body of each request so the test can check them.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** Logout delivery to the web applications. */
class LogoutDeliveryTest {

	@Test
	void logoutRedirectHtmlPutsTheEscapedValuesIntoTheForm() {
		SSO sso = new SSO("key");
		// The method argument POST is written in lowercase into the form.
		String html = sso.logoutRedirectHtml("T*1", "http://a/?x=1&y='2'", "POST", "http://sso/logout", "Y");
		assertTrue(html.contains("<form name='logoutForm' action='http://sso/logout' method='post'>"));
		assertTrue(html.contains("name='SISESSION' value='T*1'"));
		// & becomes &amp; and ' becomes &#39;, so the quoted attribute value cannot be closed
		// early by the URL.
		assertTrue(html.contains("name='BEGIN_URL' value='http://a/?x=1&amp;y=&#39;2&#39;'"));
		assertTrue(html.contains("name='COOKIE_DELETE' value='Y'"));
		// The five-argument overload writes no FAIL_DOMAIN field; the six-argument one adds it
		// with < and > escaped.
		assertFalse(html.contains("FAIL_DOMAIN"));

		html = sso.logoutRedirectHtml("T", "b", "GET", "u", "N", "<http://down/>");
		assertTrue(html.contains("name='FAIL_DOMAIN' value='&lt;http://down/&gt;'"));
	}

	@Test
	void makeTokenCookieHoldsTheTokenForTheDomainAndRefusesEmptyValues() {
		SSO sso = new SSO("key");
		Cookie cookie = sso.makeTokenCookie("V-3*SS-1*", 2, ".example.com");
		assertEquals("SISESSION", cookie.getName());
		assertEquals("V-3*SS-1*", cookie.getValue());
		// The second argument counts hours: 2 hours become a max age of 2 * 3600 = 7200 seconds.
		assertEquals(7200, cookie.getMaxAge());
		assertEquals(".example.com", cookie.getDomain());
		assertEquals("/", cookie.getPath());

		assertNull(sso.makeTokenCookie("", 2, ".example.com"));
		// An empty token gives -20803 and a null domain gives -20804, and both answer null in
		// place of a cookie.
		assertEquals(-20803, sso.getLastError());
		assertNull(sso.makeTokenCookie("T", 2, null));
		assertEquals(-20804, sso.getLastError());
	}

	@Test
	void logoutRequestSoapPostsTheMessageWithTheSessionCookie() throws IOException {
		List<String> received = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler adds one line per request in arrival order, so received.get(i) matches the
		// i-th call.
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ exchange.getRequestHeaders().getFirst("Cookie") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Paths ending in gone answer 404 and all others 200, with no body (-1).
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("gone") ? 404 : 200, -1);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			SSO sso = new SSO("key");
			assertEquals("200", sso.logoutRequestSOAP(base + "/shop/logout", "A1B2", "<soap>로그아웃</soap>"));
			// A bare session value is sent as JSESSIONID=value; a value already holding a name and
			// = is sent as given.
			assertEquals("POST /shop/logout JSESSIONID=A1B2 <soap>로그아웃</soap>", received.get(0));
			assertEquals("404", sso.logoutRequestSOAP(base + "/gone", "ASPSESSIONIDQQ=XYZ", "<soap/>"));
			assertEquals("POST /gone ASPSESSIONIDQQ=XYZ <soap/>", received.get(1));
			// serverStatusCheck answers the HTTP status as an int, and it also sends a POST.
			assertEquals(200, sso.serverStatusCheck(base + "/board"));
			assertTrue(received.get(2).startsWith("POST /board "));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void anUnreachableApplicationGivesNullOrMinusOne() throws IOException {
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		SSO sso = new SSO("key");
		// A refused connection gives null with -20802; text that is not a URL gives -20801.
		assertNull(sso.logoutRequestSOAP("http://127.0.0.1:" + closed + "/logout", "A1", "<soap/>"));
		assertEquals(-20802, sso.getLastError());
		assertNull(sso.logoutRequestSOAP("no url", "A1", "<soap/>"));
		assertEquals(-20801, sso.getLastError());
		assertEquals(-1, sso.serverStatusCheck("http://127.0.0.1:" + closed + "/"));
		// serverStatusCheck answers -1 when nothing listens, but -20804 for an empty URL.
		assertEquals(-20804, sso.serverStatusCheck(""));
	}
}
