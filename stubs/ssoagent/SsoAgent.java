/*
 * Stand-in for the SSO security agent, the sign-in server that SolviLix.SSO talks to. This is not
 * the real agent and not part of the library's jar: it lets the library's code run where no agent
 * is installed. It speaks the wire protocol that SSO._ssoExecute speaks and computes every answer
 * from the request, its data file (AgentData) and what earlier requests stored in memory.
 *
 * Wire protocol, one request per connection, on 127.0.0.1:
 *   agent:  "Safe SSO stand-in\r\n"
 *   client: "<request length in bytes>\r\n<request>"       a SsoParser query: CMD-...*TAG-value*
 *   agent:  "<answer length in characters>\r\n<answer>"   RESULT-<code>*..., in EUC-KR; then it closes.
 * RESULT 0 is success; refusals use the codes below (-1000 and lower, none of them in
 * SSO.isEmergency's list).
 *
 * Start: java ssoagent.SsoAgent [port, default 7000] [data file, default stubs/agent-data.txt]
 * It prints one line when it is ready and one line a request (its CMD and RESULT).
 */
package ssoagent;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import SolviLix.SsoParser;

public final class SsoAgent implements Closeable {

	static final int BAD_REQUEST = -1101;      // unknown CMD, or a tag it needs is missing or malformed
	static final int BAD_API_KEY = -1102;      // APIKEY is not a key of the data file
	static final int NO_SUCH_USER = -1103;     // no user of that ID (or DN), or the user is disabled
	static final int BAD_PASSWORD = -1104;     // PWD does not match
	static final int BAD_TOKEN = -1105;        // not a token this agent issued, or a changed one
	static final int SESSION_ENDED = -1106;    // the token's session has ended
	static final int WRONG_CLIENT_IP = -1107;  // the token was issued to another CIP
	static final int USER_EXISTS = -1108;      // USER_ADD: a user of that ID exists
	static final int BAD_CIPHERTEXT = -1109;   // CS_DEC: not a ciphertext of CS_ENC, or the wrong password
	static final int NO_ACCOUNT = -1111;       // the user has no account at that service
	static final int ACCOUNT_EXISTS = -1112;   // ADD_ACC_PROFILE: the user has one already
	static final int BAD_DSD = -1113;          // a DSD role the user lacks, or a DSD key the session did not set
	static final int NO_SUCH_SERVICE = -1114;  // no service of that DN (SBASE, SRDN) or ID (SSID)
	static final int NO_PERMISSION = 3;        // AUTH_*PERMISSION: no grant (the client returns null)
	static final int NO_USER_DATA = -2829;     // the session holds no user data (SSO.updateUserDataTag relies on this code)

	private static final Charset ANSWER_CHARSET = Charset.forName("EUC-KR");
	private static final Provider BOUNCY_CASTLE = new BouncyCastleProvider();

	private final AgentData data;
	private final ServerSocket server;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, IssuedToken> tokens = new HashMap<String, IssuedToken>();

	/** A login session: every token issued for it verifies while it lives. */
	static final class Session {
		final String id;
		final String uid;
		final long loginSeconds = System.currentTimeMillis() / 1000;
		boolean alive = true;
		String userData;
		/** The roles SET_DSD_ROLE_LIST activated last, and the role set of each DSD key it gave. */
		List<String> activeRoles = new ArrayList<String>();
		final Map<String, List<String>> dsdKeys = new HashMap<String, List<String>>();

		Session(String id, String uid) {
			this.id = id;
			this.uid = uid;
		}
	}

	/** What the agent recorded when it issued a token: its session, its data and the CIP it was issued to. */
	static final class IssuedToken {
		final Session session;
		final String data;
		final String cip;

		IssuedToken(Session session, String data, String cip) {
			this.session = session;
			this.data = data;
			this.cip = cip;
		}
	}

	/** Refuses a request with a RESULT code. */
	static final class Refused extends RuntimeException {
		final int code;

		Refused(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	private SsoAgent(AgentData data, ServerSocket server) {
		this.data = data;
		this.server = server;
	}

	/** Starts the agent on 127.0.0.1 (port 0: a free one) and serves requests until closed. */
	public static SsoAgent start(int port, Path dataFile) throws IOException {
		AgentData data = AgentData.load(dataFile);
		SsoAgent agent = new SsoAgent(data, new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		Thread acceptor = new Thread(agent::serve, "sso-stand-in");
		acceptor.start();
		System.out.println("SSO stand-in agent ready on 127.0.0.1:" + agent.getPort() + ", data file " + dataFile);
		return agent;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
		start(port, Path.of(args.length > 1 ? args[1] : "stubs/agent-data.txt"));
	}

	public int getPort() {
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void serve() {
		while (!server.isClosed()) {
			try {
				Socket client = server.accept();
				new Thread(() -> talk(client)).start();
			} catch (IOException e) {
				if (!server.isClosed())
					System.out.println("accept failed: " + e.getMessage());
			}
		}
	}

	private void talk(Socket client) {
		try (Socket socket = client) {
			OutputStream out = socket.getOutputStream();
			out.write("Safe SSO stand-in\r\n".getBytes(ANSWER_CHARSET));
			out.flush();
			InputStream in = socket.getInputStream();
			String length = readLine(in);
			if (length == null)
				return;
			byte[] request = in.readNBytes(Integer.parseInt(length.trim()));
			String answer = answer(new String(request, Charset.defaultCharset()));
			out.write((answer.length() + "\r\n" + answer).getBytes(ANSWER_CHARSET));
			out.flush();
		} catch (IOException | NumberFormatException e) {
			System.out.println("connection dropped: " + e);
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != '\n')
			if (b != '\r')
				line.write(b);
		return b < 0 && line.size() == 0 ? null : line.toString(StandardCharsets.US_ASCII);
	}

	/** Serves one request: the answer starts with RESULT. */
	synchronized String answer(String request) {
		SsoParser req = new SsoParser(request);
		String cmd = req.search("CMD");
		SsoParser ans = new SsoParser();
		int result;
		try {
			result = execute(cmd == null ? "" : cmd, req, ans);
		} catch (Refused r) {
			result = r.code;
		} catch (GeneralSecurityException e) {
			System.out.println(cmd + ": " + e);
			result = BAD_REQUEST;
		}
		System.out.println(cmd + " -> RESULT " + result);
		SsoParser answer = new SsoParser();
		answer.add("RESULT", Integer.toString(result));
		return result < 0 ? answer.getQuery() : answer.getQuery() + ans.getQuery();
	}

	private int execute(String cmd, SsoParser req, SsoParser ans) throws GeneralSecurityException {
		AgentData.User user;
		IssuedToken issued;
		AgentData.Account account;
		switch (cmd) {
		case "LOG":
			System.out.println("LOG [" + need(req, "LOGID") + "] " + need(req, "LOGMSG"));
			return 0;
		case "CS_ENC":
			return encrypt(req, ans);
		case "CS_DEC":
			return decrypt(req, ans);
		case "CS_HASH":
			ans.add("RESULTMSG", encode(digest(need(req, "ALG"), need(req, "DATA")), req.search("RTYPE")));
			return 0;
		case "CS_RAND":
			return random(req, ans);
		case "TOK_CREATE":
			return createToken(req, ans);
		case "TOK_VERIFY":
			return verifyToken(req, ans);
		case "REG_US":
			ans.add("TOK", login(req, user(req.search("UID")), null));
			return 0;
		case "UNREG_US":
			token(req).session.alive = false;
			return 0;
		case "AUTH_ID":
			return authenticate(req, ans, user(req.search("UID")), req.search("PWD"));
		case "AUTH_ID2":
			user = user(req.search("UID"));
			if (!need(req, "PWD").equals(encode(digest("SHA1", user.uid), "ENCODE_BASE64")))
				throw new Refused(BAD_PASSWORD);
			return authenticate(req, ans, user, null);
		case "AUTH_DN":
			user = userByDn(need(req, "CERTDN"));
			ans.add("UID", user.uid);
			return authenticate(req, ans, user, req.search("PWD"));
		case "USER_ADD":
			return addUser(req);
		case "USER_SCH":
			user(need(req, "UID"));
			return 0;
		case "USER_VIEW":
			issued = token(req);
			user = user(issued.session.uid);
			ans.add("UID", user.uid);
			attributes(user, ans);
			ans.add("TOK", need(req, "TOK"));
			if (user.lastLoginSeconds != null)
				ans.add("LLT", Long.toString(user.lastLoginSeconds));
			return 0;
		case "USER_MDF":
			user = user(token(req).session.uid);
			for (String name : new String[] {"NAME", "RRN", "EMAIL", "PRIVATEDN", "PUBLICDN", "PROFILE"})
				if (req.search(name) != null)
					user.attrs.put(name, req.search(name));
			return 0;
		case "USER_MDFPWD":
			user = user(token(req).session.uid);
			checkPassword(user.pwd, need(req, "PWD"));
			setPassword(user, need(req, "NPWD"), false);
			return 0;
		case "USER_PWD_INIT":
			setPassword(user(need(req, "UID")), need(req, "NPWD"), "1".equals(req.search("PWDMCF")));
			return 0;
		case "USER_DISABLE":
			user = user(token(req).session.uid);
			checkPassword(user.pwd, need(req, "PWD"));
			user.disabled = true;
			endSessions(user.uid);
			System.out.println("USER_DISABLE uid=" + user.uid + " reason " + req.search("REASON"));
			return 0;
		case "ADD_USER_DATA":
			token(req).session.userData = need(req, "USER_DATA");
			return 0;
		case "GET_USER_DATA":
			ans.add("USER_DATA", userData(token(req).session));
			return 0;
		case "DELETE_USER_DATA":
			Session session = token(req).session;
			userData(session);
			session.userData = null;
			return 0;
		case "ACCOUNT_PROFILE":
			account = account(req, false);
			ans.add("SID", need(req, "SID"));
			ans.add("ID", account.id);
			ans.add("PWD", account.pwd);
			return 0;
		case "ADD_ACC_PROFILE":
			user = user(token(req).session.uid);
			if (user.accounts.containsKey(need(req, "SID")))
				throw new Refused(ACCOUNT_EXISTS);
			user.accounts.put(need(req, "SID"), new AgentData.Account(need(req, "ID"), need(req, "PWD")));
			return 0;
		case "MDF_ACC_PWD":
			account(req, true).pwd = need(req, "NPWD");
			return 0;
		case "MDF_ACC_PWD_INIT":
			account = user(need(req, "UID")).accounts.get(need(req, "SID"));
			if (account == null)
				throw new Refused(NO_ACCOUNT);
			account.pwd = need(req, "NPWD");
			return 0;
		case "MDF_ACC_ID":
			account(req, true).id = need(req, "ID");
			return 0;
		case "DEL_ACC_PROFILE":
			account(req, true);
			user(token(req).session.uid).accounts.remove(need(req, "SID"));
			return 0;
		case "GET_SCHEMA":
			String value = user(token(req).session.uid).attr(need(req, "ATTR"));
			if (value != null)
				ans.add("VALUE", value);
			return 0;
		case "AUTH_PERMISSION":
			String uid = req.search("TOK") == null ? null : token(req).session.uid;
			return permission(ans, uid, grants(need(req, "SRDN"), uid, null));
		case "AUTH_PERMISSION_WITH_ROLE":
			issued = token(req);
			int result = permission(ans, issued.session.uid, grants(need(req, "SRDN"), issued.session.uid, roles(req, issued.session)));
			AgentData.Service resource = serviceOrNull(req.search("SRDN"));
			if ("TRUE".equals(req.search("PROFILE_SEARCH")) && resource != null && resource.profile != null)
				ans.add("PROFILE", resource.profile);
			return result;
		case "AUTH_RESOURCE_PROFILE":
			token(req);
			resource = service(need(req, "SRDN"));
			if (resource.profile != null)
				ans.add("PROFILE", resource.profile);
			return 0;
		case "AUTH_DYNAMIC_PERMISSION":
			uid = req.search("TOK") == null ? null : token(req).session.uid;
			List<AgentData.Grant> found = new ArrayList<AgentData.Grant>();
			for (AgentData.Grant grant : data.grants)
				if (grant.dn.equals(need(req, "SRDN")) && grant.to.equals("ous:" + need(req, "OUS")))
					found.add(grant);
			return permission(ans, uid, found);
		case "GET_USER_ROLE_LIST":
			ans.add("USERROLELIST", String.join(" ", userRoles(token(req).session.uid)));
			return 0;
		case "SET_DSD_ROLE_LIST":
			return setDsdRoles(req, ans);
		case "AUTH_DSD_ROLE_LIST":
			ans.add("DSDROLELIST", String.join("@", token(req).session.activeRoles));
			return 0;
		case "AUTH_SERVICE_LIST":
			return serviceList(req, ans, false);
		case "AUTH_SERVICE_LIST_WITH_ROLE":
			return serviceList(req, ans, "TRUE".equals(req.search("ROLESEARCH")));
		case "AUTH_SERVICE_LIST_OPTION":
			return serviceList(req, ans, !"0".equals(req.search("OPTION")));
		case "SERVICE_TREE":
			token(req);
			AgentData.Service parent = null;
			for (AgentData.Service service : data.services)
				if (service.id.equals(need(req, "SSID")))
					parent = service;
			if (parent == null)
				throw new Refused(NO_SUCH_SERVICE);
			addServices(ans, under(parent, false));
			return 0;
		case "AUTH_GROUP_LIST":
			user = user(token(req).session.uid);
			ans.add("RESULTMSG", user.groups);
			return 0;
		case "AUDIT_LOG":
			issued = token(req);
			System.out.println("AUDIT_LOG uid=" + issued.session.uid + " cip=" + need(req, "CIP")
					+ " [" + need(req, "LOGID") + "] " + need(req, "LOGMSG"));
			return 0;
		default:
			throw new Refused(BAD_REQUEST);
		}
	}

	static String need(SsoParser req, String tag) {
		String value = req.search(tag);
		if (value == null)
			throw new Refused(BAD_REQUEST);
		return value;
	}

	// ---- tokens and sessions: TOK_CREATE, TOK_VERIFY, REG_US, UNREG_US, AUTH_ID, AUTH_ID2, AUTH_DN ----

	/** The token that TOK names, if this agent issued it, its session lives and CIP (when sent) is the one it was issued to. */
	IssuedToken token(SsoParser req) {
		return token(need(req, "TOK"), req.search("CIP"));
	}

	private IssuedToken token(String token, String cip) {
		IssuedToken issued = tokens.get(token);
		if (issued == null)
			throw new Refused(BAD_TOKEN);
		if (!issued.session.alive)
			throw new Refused(SESSION_ENDED);
		if (issued.cip != null && cip != null && !cip.isEmpty() && !cip.equals(issued.cip))
			throw new Refused(WRONG_CLIENT_IP);
		return issued;
	}

	/** Issues a token: V, T, SS and C name it, S makes it unique; the agent keeps its data. */
	private String issue(Session session, SsoParser req, String data, String cip) {
		SsoParser token = new SsoParser();
		token.add("V", req.search("VER") != null ? req.search("VER") : "23");
		token.add("T", req.search("TO") != null ? req.search("TO") : "");
		token.add("SS", session.id);
		token.add("C", Long.toString(System.currentTimeMillis() / 1000));
		token.add("S", randomHex(8));
		tokens.put(token.getQuery(), new IssuedToken(session, data, cip == null || cip.isEmpty() ? null : cip));
		return token.getQuery();
	}

	private String randomHex(int bytes) {
		byte[] value = new byte[bytes];
		random.nextBytes(value);
		return HexFormat.of().formatHex(value);
	}

	/** UID-<uid> followed by the TOKENDATA sent, any UID in it dropped. */
	private static String tokenData(String uid, String tokenData) {
		SsoParser rest = new SsoParser(tokenData);
		rest.delete("UID");
		SsoParser data = new SsoParser();
		data.add("UID", uid);
		return data.getQuery() + rest.getQuery();
	}

	private int createToken(SsoParser req, SsoParser ans) {
		String sessionToken = req.search("SESSIONTOKEN");
		String cip = req.search("CIP");
		Session session;
		if (sessionToken != null) {
			IssuedToken from = token(sessionToken, cip);
			session = from.session;
			if (cip == null)
				cip = from.cip; // a token made from a session token keeps its CIP
		} else {
			apiKey(req);
			String uid = new SsoParser(req.search("TOKENDATA")).search("UID");
			if (uid == null || uid.isEmpty())
				throw new Refused(BAD_REQUEST);
			session = new Session(randomHex(8), uid);
		}
		ans.add("TOK", issue(session, req, tokenData(session.uid, req.search("TOKENDATA")), cip));
		return 0;
	}

	private int verifyToken(SsoParser req, SsoParser ans) {
		IssuedToken issued = token(req);
		ans.add("TOKENDATA", issued.data);
		ans.add("CLT", Long.toString(issued.session.loginSeconds));
		if ("TRUE".equals(req.search("TOKREGEN"))) {
			ans.add("TOK", issue(issued.session, req, issued.data, issued.cip));
			AgentData.User user = data.activeUser(issued.session.uid);
			if (user != null)
				attributes(user, ans);
		}
		return 0;
	}

	private void apiKey(SsoParser req) {
		if (!data.apiKeys.contains(req.search("APIKEY")))
			throw new Refused(BAD_API_KEY);
	}

	private AgentData.User user(String uid) {
		AgentData.User user = data.activeUser(uid);
		if (user == null)
			throw new Refused(NO_SUCH_USER);
		return user;
	}

	private AgentData.User userByDn(String dn) {
		for (AgentData.User user : data.users.values())
			if (dn.equals(user.attr("PUBLICDN")))
				return user(user.uid);
		throw new Refused(NO_SUCH_USER);
	}

	/** Opens a session of the user and returns its token; OVERWRITE TRUE ends the user's other sessions. */
	private String login(SsoParser req, AgentData.User user, String pwd) {
		apiKey(req);
		if (pwd != null)
			checkPassword(user.pwd, pwd);
		Session session = new Session(randomHex(8), user.uid);
		if ("TRUE".equals(req.search("OVERWRITE")))
			endSessions(user.uid);
		user.lastLoginSeconds = session.loginSeconds;
		return issue(session, req, tokenData(user.uid, null), req.search("CIP"));
	}

	private void endSessions(String uid) {
		for (IssuedToken issued : tokens.values())
			if (issued.session.uid.equals(uid))
				issued.session.alive = false;
	}

	private int authenticate(SsoParser req, SsoParser ans, AgentData.User user, String pwd) {
		Long previousLogin = user.lastLoginSeconds;
		ans.add("TOK", login(req, user, pwd));
		attributes(user, ans);
		if (previousLogin != null)
			ans.add("LLT", Long.toString(previousLogin));
		return user.mustChangePwd ? 1 : 0;
	}

	/** The user's attributes as AUTH_ID answers them; PWD is a hash of the password, never the password. */
	private void attributes(AgentData.User user, SsoParser ans) {
		for (String name : new String[] {"NAME", "RRN", "OUS", "EMAIL", "PROFILE", "PUBLICDN", "PRIVATEDN", "PATHID"})
			if (user.attr(name) != null)
				ans.add(name, user.attr(name));
		if (user.pwd != null)
			ans.add("PWD", encode(digest("SHA1", user.pwd), "ENCODE_BASE64"));
		ans.add("DIFFDAY", Long.toString((System.currentTimeMillis() - user.pwdSetMillis) / 86400000L));
	}

	// ---- users, session user data, service accounts ----

	private static void checkPassword(String current, String given) {
		if (current == null || !current.equals(given))
			throw new Refused(BAD_PASSWORD);
	}

	private static void setPassword(AgentData.User user, String pwd, boolean mustChange) {
		user.pwd = pwd;
		user.pwdSetMillis = System.currentTimeMillis();
		user.mustChangePwd = mustChange;
	}

	private int addUser(SsoParser req) {
		apiKey(req);
		String uid = need(req, "UID");
		if (data.users.containsKey(uid))
			throw new Refused(USER_EXISTS);
		AgentData.User user = new AgentData.User(uid);
		user.pwd = req.search("PWD");
		for (String name : new String[] {"NAME", "OUS", "RRN", "PRIVATEDN", "PUBLICDN", "EMAIL", "PROFILE"})
			if (req.search(name) != null)
				user.attrs.put(name, req.search(name));
		data.users.put(uid, user);
		return 0;
	}

	private static String userData(Session session) {
		if (session.userData == null)
			throw new Refused(NO_USER_DATA);
		return session.userData;
	}

	/** The token user's account at service SID; with checkPwd, PWD must be the account's password. */
	private AgentData.Account account(SsoParser req, boolean checkPwd) {
		AgentData.Account account = user(token(req).session.uid).accounts.get(need(req, "SID"));
		if (account == null)
			throw new Refused(NO_ACCOUNT);
		if (checkPwd)
			checkPassword(account.pwd, need(req, "PWD"));
		return account;
	}

	// ---- permissions, roles and DSD, services ----

	private List<String> userRoles(String uid) {
		AgentData.User user = data.activeUser(uid);
		return user == null ? new ArrayList<String>() : user.roles;
	}

	/** With ROLESEARCH TRUE, the roles that count: those of the DSD key when one is sent, else all the user's roles. */
	private List<String> roles(SsoParser req, Session session) {
		if (!"TRUE".equals(req.search("ROLESEARCH")))
			return null;
		String dsd = req.search("DSD");
		if (dsd == null)
			return userRoles(session.uid);
		List<String> roles = session.dsdKeys.get(dsd);
		if (roles == null)
			throw new Refused(BAD_DSD);
		return roles;
	}

	/** The grants on dn that count, first those to the user, then to one of the roles (when given), then to everyone. */
	private List<AgentData.Grant> grants(String dn, String uid, List<String> roles) {
		List<String> targets = new ArrayList<String>();
		targets.add("user:" + uid);
		if (roles != null)
			for (String role : roles)
				targets.add("role:" + role);
		targets.add("all");
		List<AgentData.Grant> found = new ArrayList<AgentData.Grant>();
		for (String target : targets)
			for (AgentData.Grant grant : data.grants)
				if (grant.dn.equals(dn) && grant.to.equals(target))
					found.add(grant);
		return found;
	}

	private static int permission(SsoParser ans, String uid, List<AgentData.Grant> grants) {
		ans.add("UID", uid == null ? "" : uid);
		if (grants.isEmpty())
			return NO_PERMISSION;
		ans.add("PERMISSION", grants.get(0).permission);
		return 0;
	}

	private int setDsdRoles(SsoParser req, SsoParser ans) {
		Session session = token(req).session;
		List<String> roles = new ArrayList<String>();
		for (String role : need(req, "DSD").split("@")) {
			if (!userRoles(session.uid).contains(role))
				throw new Refused(BAD_DSD);
			roles.add(role);
		}
		String key = "DSD" + randomHex(4);
		session.dsdKeys.put(key, roles);
		session.activeRoles = roles;
		ans.add("TOK", need(req, "TOK"));
		ans.add("DSD", key);
		return 0;
	}

	private AgentData.Service serviceOrNull(String dn) {
		for (AgentData.Service service : data.services)
			if (service.dn.equals(dn))
				return service;
		return null;
	}

	private AgentData.Service service(String dn) {
		AgentData.Service service = serviceOrNull(dn);
		if (service == null)
			throw new Refused(NO_SUCH_SERVICE);
		return service;
	}

	/** The services right under base (ONE) or anywhere under it (SUB), in data-file order. */
	private List<AgentData.Service> under(AgentData.Service base, boolean sub) {
		List<AgentData.Service> found = new ArrayList<AgentData.Service>();
		for (AgentData.Service service : data.services) {
			AgentData.Service parent = service;
			do {
				parent = parentOf(parent);
			} while (sub && parent != null && parent != base);
			if (parent == base)
				found.add(service);
		}
		return found;
	}

	private AgentData.Service parentOf(AgentData.Service service) {
		for (AgentData.Service candidate : data.services)
			if (candidate.id.equals(service.parent))
				return candidate;
		return null;
	}

	/** ID-<id>*NAME-<name>* for each service, then NUM-<count>*, as SSO.SortList reads them. */
	private static void addServices(SsoParser list, List<AgentData.Service> services) {
		for (AgentData.Service service : services) {
			list.add("ID", service.id);
			list.add("NAME", service.name);
		}
		list.add("NUM", Integer.toString(services.size()));
	}

	/** With TOK only the services the user holds a grant on; with PERMISSION only grants holding that permission. */
	private int serviceList(SsoParser req, SsoParser ans, boolean roleSearch) {
		AgentData.Service base = service(need(req, "SBASE"));
		boolean sub = "SUB".equals(need(req, "SCOPE"));
		String uid = req.search("TOK") == null ? null : token(req).session.uid;
		String wanted = req.search("PERMISSION");
		List<AgentData.Service> services = new ArrayList<AgentData.Service>();
		for (AgentData.Service service : under(base, sub)) {
			boolean granted = uid == null && wanted == null;
			for (AgentData.Grant grant : grants(service.dn, uid, roleSearch && uid != null ? userRoles(uid) : null))
				granted |= wanted == null || grant.permission.contains(wanted);
			if (granted)
				services.add(service);
		}
		SsoParser list = new SsoParser();
		addServices(list, services);
		ans.add("UID", uid == null ? "" : uid);
		ans.add("SERVICELIST", list.getQuery());
		return 0;
	}

	// ---- crypto: CS_ENC, CS_DEC, CS_HASH, CS_RAND ----

	/** The ciphertext is ALG:ENCODING:payload, the payload the IV and the cipher's output, so CS_DEC needs only PWD. */
	private int encrypt(SsoParser req, SsoParser ans) throws GeneralSecurityException {
		String alg = need(req, "ALG");
		byte[] iv = new byte[ivLength(alg)];
		random.nextBytes(iv);
		byte[] body = cipher(alg, need(req, "PWD"), Cipher.ENCRYPT_MODE, iv)
				.doFinal(need(req, "DATA").getBytes(StandardCharsets.UTF_8));
		byte[] payload = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, payload, 0, iv.length);
		System.arraycopy(body, 0, payload, iv.length, body.length);
		String rtype = req.search("RTYPE");
		ans.add("RESULTMSG", alg + ":" + ("ENCODE_HEXA".equals(rtype) ? "HEX" : "B64") + ":" + encode(payload, rtype));
		return 0;
	}

	private int decrypt(SsoParser req, SsoParser ans) {
		String[] parts = need(req, "DATA").split(":", 3);
		if (parts.length != 3 || !(parts[1].equals("HEX") || parts[1].equals("B64")))
			throw new Refused(BAD_CIPHERTEXT);
		try {
			byte[] payload = parts[1].equals("HEX") ? HexFormat.of().parseHex(parts[2]) : Base64.getDecoder().decode(parts[2]);
			int ivLength = ivLength(parts[0]);
			if (payload.length < ivLength)
				throw new Refused(BAD_CIPHERTEXT);
			byte[] iv = Arrays.copyOf(payload, ivLength);
			byte[] plain = cipher(parts[0], need(req, "PWD"), Cipher.DECRYPT_MODE, iv)
					.doFinal(payload, ivLength, payload.length - ivLength);
			ans.add("RESULTMSG", StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain)).toString());
			return 0;
		} catch (IllegalArgumentException | GeneralSecurityException | CharacterCodingException e) {
			// a malformed payload, a padding the key does not produce, or bytes that are no text
			throw new Refused(BAD_CIPHERTEXT);
		}
	}

	private static int ivLength(String alg) {
		switch (alg) {
		case "SEED":
			return 16;
		case "TDES":
			return 8;
		case "RC4":
			return 0;
		default:
			throw new Refused(BAD_REQUEST);
		}
	}

	/** SEED (Bouncy Castle) and TDES in CBC mode, RC4 (ARCFOUR); the key is derived from the password with SHA-256. */
	private static Cipher cipher(String alg, String pwd, int mode, byte[] iv) throws GeneralSecurityException {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8));
		Cipher cipher;
		switch (alg) {
		case "SEED":
			cipher = Cipher.getInstance("SEED/CBC/PKCS5Padding", BOUNCY_CASTLE);
			cipher.init(mode, new SecretKeySpec(key, 0, 16, "SEED"), new IvParameterSpec(iv));
			return cipher;
		case "TDES":
			cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(key, 0, 24, "DESede"), new IvParameterSpec(iv));
			return cipher;
		case "RC4":
			cipher = Cipher.getInstance("ARCFOUR");
			cipher.init(mode, new SecretKeySpec(key, 0, 16, "ARCFOUR"));
			return cipher;
		default:
			throw new Refused(BAD_REQUEST);
		}
	}

	static byte[] digest(String alg, String data) {
		String name;
		switch (alg) {
		case "SHA1":
			name = "SHA-1";
			break;
		case "MD2":
		case "MD5":
			name = alg;
			break;
		default:
			throw new Refused(BAD_REQUEST);
		}
		try {
			return MessageDigest.getInstance(name).digest(data.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** ENCODE_HEXA: lower-case hex; ENCODE_BASE64 and ENCODE_DEFAULT: base64. */
	static String encode(byte[] bytes, String rtype) {
		return "ENCODE_HEXA".equals(rtype) ? HexFormat.of().formatHex(bytes) : Base64.getEncoder().encodeToString(bytes);
	}

	private int random(SsoParser req, SsoParser ans) {
		switch (need(req, "TYPE")) {
		case "INTEGER":
			ans.add("RESULTMSG", Integer.toString(random.nextInt(Integer.MAX_VALUE)));
			return 0;
		case "BYTEARRAY":
			int size;
			try {
				size = Integer.parseInt(need(req, "SIZE"));
			} catch (NumberFormatException e) {
				throw new Refused(BAD_REQUEST);
			}
			if (size <= 0)
				throw new Refused(BAD_REQUEST);
			byte[] bytes = new byte[size];
			random.nextBytes(bytes);
			ans.add("RESULTMSG", encode(bytes, req.search("RTYPE")));
			return 0;
		default:
			throw new Refused(BAD_REQUEST);
		}
	}
}
