import SolviLix.SSO;
import SolviLix.SsoAuthInfo;

/**
 * Example: a web application's use of the SSO API against a running agent (the stand-in of
 * stubs/, started by the README's command). Argument: the agent's port (default 7000).
 */
public class SsoExample {
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
		String clientIP = "192.168.0.10";

		// The login page logs the user in.
		SSO login = new SSO(port, "DEMO-APIKEY");
		SsoAuthInfo auth = login.authID("kim", "kim1234", true, clientIP);
		if (auth == null) {
			System.out.println("authID failed: " + login.getLastError() + " " + login.getLastErrorMsg());
			return;
		}
		String token = auth.getToken();
		System.out.println("authID: " + auth.getUserName() + " logged in, token " + token);

		// Another application verifies the token it was handed.
		SSO app = new SSO(port, "DEMO-APIKEY");
		System.out.println("verifyToken: " + app.verifyToken(token, clientIP)
				+ ", user ID " + app.getValueUserID() + ", login time (CLT) " + app.getValueCLT());

		System.out.println("hash(\"hello\"): " + app.hash("hello"));
		String cipherText = app.enc("account 110-234-567890", "app-secret");
		System.out.println("enc: " + cipherText + ", dec: " + app.dec(cipherText, "app-secret"));
		System.out.println("auditLog: " + app.auditLog(token, clientIP, "EXAMPLE", "viewed the account page"));

		// Logout ends the session: its token no longer verifies.
		System.out.println("unregUserSession: " + app.unregUserSession(token, clientIP));
		int result = new SSO(port, "DEMO-APIKEY").verifyToken(token, clientIP);
		System.out.println("verifyToken after logout: " + result + " (refused)");
	}
}
