/*
 * Stand-in for the SSO security agent: the data it answers from, read from its data file
 * (stubs/agent-data.txt explains the format at its top). Not the real agent, and not part of the
 * library's jar. What requests change lives in memory only; the file is never written.
 */
package ssoagent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AgentData {

	/** A user of the directory: UID, password and the attributes the agent answers. */
	static final class User {
		final String uid;
		String pwd;
		final Map<String, String> attrs = new LinkedHashMap<String, String>();
		long pwdSetMillis = System.currentTimeMillis();
		Long lastLoginSeconds;
		boolean disabled;
		boolean mustChangePwd;
		final List<String> roles = new ArrayList<String>();
		String groups = "";
		/** The user's accounts at services, by service ID. */
		final Map<String, Account> accounts = new LinkedHashMap<String, Account>();

		User(String uid) {
			this.uid = uid;
		}

		String attr(String name) {
			return attrs.get(name);
		}
	}

	/** A user's account (ID and password) at one service. */
	static final class Account {
		String id;
		String pwd;

		Account(String id, String pwd) {
			this.id = id;
			this.pwd = pwd;
		}
	}

	/** A service (resource) of the tree: PARENT names its parent's ID, empty at the root. */
	static final class Service {
		final String id;
		final String dn;
		final String name;
		final String parent;
		final String profile;

		Service(Map<String, String> fields) {
			id = required(fields, "ID");
			dn = required(fields, "DN");
			name = required(fields, "NAME");
			parent = fields.getOrDefault("PARENT", "");
			profile = fields.get("PROFILE");
		}
	}

	/** A permission on a service DN, granted to "user:<uid>", "role:<role>", "ous:<org unit>" or "all". */
	static final class Grant {
		final String dn;
		final String to;
		final String permission;

		Grant(Map<String, String> fields) {
			dn = required(fields, "DN");
			to = required(fields, "TO");
			permission = required(fields, "PERMISSION");
		}
	}

	final Set<String> apiKeys = new HashSet<String>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final List<Service> services = new ArrayList<Service>();
	final List<Grant> grants = new ArrayList<Grant>();

	static AgentData load(Path file) throws IOException {
		AgentData data = new AgentData();
		int lineNumber = 0;
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			lineNumber++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] kindAndRest = line.split("\\s+", 2);
			Map<String, String> fields = fields(kindAndRest.length > 1 ? kindAndRest[1] : "");
			try {
				data.add(kindAndRest[0], fields);
			} catch (RuntimeException e) {
				throw new IOException(file + ":" + lineNumber + ": " + e.getMessage());
			}
		}
		return data;
	}

	/** ATTR=value pairs separated by '|'; a value runs to the next '|' and may hold '='. */
	private static Map<String, String> fields(String text) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String part : text.split("\\|")) {
			int eq = part.indexOf('=');
			if (eq > 0)
				fields.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
		}
		return fields;
	}

	private void add(String kind, Map<String, String> fields) {
		switch (kind) {
		case "apikey":
			apiKeys.add(required(fields, "KEY"));
			break;
		case "user":
			User user = new User(required(fields, "UID"));
			user.pwd = required(fields, "PWD");
			for (String role : fields.getOrDefault("ROLES", "").trim().split("\\s+"))
				if (!role.isEmpty())
					user.roles.add(role);
			user.groups = fields.getOrDefault("GROUPS", "");
			fields.keySet().removeAll(List.of("UID", "PWD", "ROLES", "GROUPS"));
			user.attrs.putAll(fields);
			users.put(user.uid, user);
			break;
		case "account":
			User owner = users.get(required(fields, "UID"));
			if (owner == null)
				throw new IllegalArgumentException("account of an unknown user");
			owner.accounts.put(required(fields, "SID"), new Account(required(fields, "ID"), required(fields, "PWD")));
			break;
		case "service":
			services.add(new Service(fields));
			break;
		case "grant":
			grants.add(new Grant(fields));
			break;
		default:
			throw new IllegalArgumentException("unknown record '" + kind + "'");
		}
	}

	private static String required(Map<String, String> fields, String name) {
		String value = fields.get(name);
		if (value == null || value.isEmpty())
			throw new IllegalArgumentException(name + " is missing");
		return value;
	}

	/** The user of that ID, or null when there is none or the user is disabled. */
	User activeUser(String uid) {
		User user = uid == null ? null : users.get(uid);
		return user == null || user.disabled ? null : user;
	}
}
