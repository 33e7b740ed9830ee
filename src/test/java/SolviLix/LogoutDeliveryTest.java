package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

/** Job 14: logout delivery to the web applications. */
class LogoutDeliveryTest {

	@Test
	void logoutRedirectHtmlPutsTheEscapedValuesIntoTheForm() {
		SSO sso = new SSO("key");
		String html = sso.logoutRedirectHtml("T*1", "http://a/?x=1&y='2'", "POST", "http://sso/logout", "Y");
		assertTrue(html.contains("<form name='logoutForm' action='http://sso/logout' method='post'>"));
		assertTrue(html.contains("name='SISESSION' value='T*1'"));
		assertTrue(html.contains("name='BEGIN_URL' value='http://a/?x=1&amp;y=&#39;2&#39;'"));
		assertTrue(html.contains("name='COOKIE_DELETE' value='Y'"));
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
		assertEquals(7200, cookie.getMaxAge());
		assertEquals(".example.com", cookie.getDomain());
		assertEquals("/", cookie.getPath());

		assertNull(sso.makeTokenCookie("", 2, ".example.com"));
		assertEquals(-20803, sso.getLastError());
		assertNull(sso.makeTokenCookie("T", 2, null));
		assertEquals(-20804, sso.getLastError());
	}
}
