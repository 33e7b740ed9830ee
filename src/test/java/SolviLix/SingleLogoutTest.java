/*
 * Checks single logout registration. verifyToken, authID, regUserSession, getPermission and
 * getResourcePermission accept mode SLO with an application domain and its session ID, given as
 * strings or read from an HttpServletRequest. Each answers a new token carrying the domain list,
 * through getToken or the SsoAuthInfo. The next registration has to start from that token to keep
 * the earlier domains. The helper domains verifies a token and reads its list with
 * getSingleLogoutList. A wrong mode, or a missing request, domain or session ID, gives a code of
 * its own.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** Single logout registration through the SLO forms. */
class SingleLogoutTest extends AgentSupport {
	/**
	 * These application URLs act as logout domains, each paired with a session ID in the token.
	 */
	static final String SHOP = "http://my-shop.example.com:8080/shop";
	static final String BOARD = "http://board.example.com:8080/board";

	/** A servlet request test double: scheme, server name, port, context path and session ID. */
	static HttpServletRequest request(String scheme, String host, int port, String contextPath, String sessionId) {
		ClassLoader loader = SingleLogoutTest.class.getClassLoader();
		HttpSession session = (HttpSession) Proxy.newProxyInstance(loader, new Class<?>[] {HttpSession.class},
				(proxy, method, args) -> method.getName().equals("getId") ? sessionId : null);
		Object[] answers = {scheme, host, port, contextPath, session};
		List<String> names = List.of("getScheme", "getServerName", "getServerPort", "getContextPath", "getSession");
		return (HttpServletRequest) Proxy.newProxyInstance(loader, new Class<?>[] {HttpServletRequest.class},
				(proxy, method, args) -> answers[names.indexOf(method.getName())]);
	}

	/** The logout domains the token carries, read as an application reads them. */
	static Map<String, String> domains(String token) {
		SSO sso = sso();
		// Verifying first loads the token's values into the object, so getAllValues can pass them
		// to getSingleLogoutList.
		assertEquals(0, sso.verifyToken(token, IP));
		Map<String, String> domains = new LinkedHashMap<String, String>();
		// LinkedHashMap keeps list order; a domain listed twice would keep only its later session
		// ID.
		for (Object entry : sso.getSingleLogoutList(sso.getAllValues())) {
			SsoLogout logout = (SsoLogout) entry;
			domains.put(logout.getDomainName(), logout.getDomainSessionId());
		}
		return domains;
	}

	@Test
	void aTokenVerifiedInSloModeByTwoApplicationsCarriesBothDomainsOnce() {
		String login = sso().authID("kim", "kim1234", false, IP, "PC-1").getToken();
		SSO shop = sso();
		// Mode SLO with SHOP registers that domain, and the new token is read from
		// shop.getToken().
		assertEquals(0, shop.verifyToken(login, IP, "SLO", SHOP, "JS-SHOP"));
		SSO board = sso();
		assertEquals(0, board.verifyToken(shop.getToken(), IP, "SLO", BOARD, "JS-BOARD"));
		String token = board.getToken();
		SSO again = sso();
		assertEquals(0, again.verifyToken(token, IP, "SLO", SHOP, "JS-SHOP-2"));
		// Registering SHOP again leaves the token unchanged and keeps the first session ID,
		// JS-SHOP, as the map check below shows.
		assertEquals(token, again.getToken());
		// A different client IP is refused with -1107, so no domain is added.
		assertEquals(-1107, sso().verifyToken(token, "10.9.9.9", "SLO", SHOP, "JS-SHOP-3"));

		// Map.equals ignores order, so this checks only that each domain appears once with its
		// first session ID.
		assertEquals(Map.of(SHOP, "JS-SHOP", BOARD, "JS-BOARD"), domains(token));
		// The extended token still verifies with PC-1, the identifier it was logged in with.
		assertEquals(0, sso().verifyToken(token, IP, "PC-1"));
		SSO app = sso();
		app.verifyToken(token, IP);
		assertEquals("kim", app.getValueUserID());
	}

	@Test
	void eachSloEntryPointRegistersItsDomain() {
		SSO reg = sso();
		assertEquals(0, reg.regUserSession("lee", IP, false, "SLO", request("https", "mall.example.com", 8443, "/mall", "JS-REG")));
		assertEquals(Map.of("https://mall.example.com:8443/mall", "JS-REG"), domains(reg.getToken()));

		SsoAuthInfo auth = sso().authID("kim", "kim1234", false, IP, "SLO", SHOP, "JS-AUTH");
		assertEquals(Map.of(SHOP, "JS-AUTH"), domains(auth.getToken()));

		SSO permission = sso();
		// In SLO mode getPermission answers the permission and leaves the extended token on its
		// object for getToken.
		assertEquals("RW", permission.getPermission(PermissionTest.MAIL, auth.getToken(), IP, "SLO", BOARD, "JS-PERM"));
		assertEquals(Map.of(SHOP, "JS-AUTH", BOARD, "JS-PERM"), domains(permission.getToken()));

		SSO resource = sso();
		String mailApp = "http://mail.example.com:80/mail";
		assertEquals("RW", resource.getResourcePermission(PermissionTest.MAIL, permission.getToken(), IP, false, "SLO", mailApp, "JS-RES"));
		assertEquals(Map.of(SHOP, "JS-AUTH", BOARD, "JS-PERM", mailApp, "JS-RES"), domains(resource.getToken()));
	}

	@Test
	void aWrongModeOrAMissingRequestDomainOrSessionIdGivesItsCode() {
		String token = login("kim", "kim1234");
		SSO sso = sso();
		assertEquals(-20821, sso.verifyToken(token, IP, "SSO", SHOP, "JS"));
		// Each entry point has its own block of codes: verifyToken -2082x, authID -2081x,
		// getPermission -2083x, getResourcePermission -2084x and regUserSession -2085x.
		assertEquals(-20822, sso.verifyToken(token, IP, "SLO", (HttpServletRequest) null));
		assertEquals(-20823, sso.verifyToken(token, IP, "SLO", "", "JS"));
		assertEquals(-20824, sso.verifyToken(token, IP, "SLO", SHOP, null));
		assertNull(sso.authID("kim", "kim1234", false, IP, "slo", (HttpServletRequest) null));
		assertEquals(-20812, sso.getLastError());
		assertNull(sso.authID("kim", "kim1234", false, IP, "SLO", SHOP, ""));
		assertEquals(-20814, sso.getLastError());
		assertNull(sso.getPermission(PermissionTest.MAIL, token, IP, "NONE", SHOP, "JS"));
		assertEquals(-20831, sso.getLastError());
		assertNull(sso.getResourcePermission(PermissionTest.MAIL, token, IP, false, "SLO", null, "JS"));
		assertEquals(-20843, sso.getLastError());
		assertEquals(-20852, sso.regUserSession("lee", IP, false, "SLO", (HttpServletRequest) null));
	}
}
