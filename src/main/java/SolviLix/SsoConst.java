/*
 * Holds a shared table of static constants: negative integer error codes grouped by operation,
 * debug levels, length limits, algorithm and encoding selectors, and the short tag names and
 * command names used by the rest of the program. Error groups are built by subtracting offsets
 * from private base values, so each operation owns a numeric block and each failure takes one slot
 * inside it. returnToString turns any int into a display message, first through coarse numeric
 * ranges and then through an exact switch over the constants declared here. Two predicates report
 * whether a tag name is reserved for tokens or for user data, and getVersion returns the version
 * string.
 */
package SolviLix;

/**
 * Every member is static except getVersion, and the class declares no constructor, so the implicit
 * public no-argument one is what a caller uses to get an instance for getVersion.
 */
public class SsoConst {
	/**
	 * Constants of SsoAPI string length or count. <br>
	 * version : SsoAPI version string<br>
	 */
	public static final String version = "4.3.05";

	/**
	 * Debugging level constants<br>
	 * DEBUG_TRACE : debugging trace level<br>
	 * DEBUG_INFO : debugging info level<br>
	 * DEBUG_ERROR : debugging error level<br>
	 * DEBUG_CRITICAL : debugging critical level<br>
	 * DEBUG_FATAL : debugging fatal level<br>
	 */
	// Debugging trace/info/error level
	public static final int DEBUG_TRACE = 9;
	/**
	 * The numbers fall as severity rises, from TRACE at 9 down to FATAL at 1. Values 3, 5, 7 and 8
	 * carry no name here, so anything compared against these levels can see numbers between the
	 * named steps.
	 */
	public static final int DEBUG_INFO = 6;
	public static final int DEBUG_ERROR = 4;
	public static final int DEBUG_CRITICAL = 2;
	public static final int DEBUG_FATAL = 1;

	/**
	 * Error codes of the SsoAPI<br>
	 * E_SUCCESS: success<br>
	 * E_TRACE: trace<br>
	 * E_INFO: info<br>
	 * Every other group starts at its base value and counts down from there.<br>
	 */
	//basic
	public static final int E_SUCCESS = 0;
	/**
	 * These are the only positive codes in the table, and they equal DEBUG_TRACE (9) and
	 * DEBUG_INFO (6). In returnToString, 6 and 9 fail every range test and reach the switch, where
	 * they map to "Trace" and "Info".
	 */
	public static final int E_TRACE = 9;
	public static final int E_INFO = 6;
	/**
	 * E_API and E_SOCKET share the value -100 but do not collide, because the socket codes fill
	 * -100 down to -115 while the API codes start 20 lower, at E_API - 20 = -120.
	 */
	private static final int E_API = -100;
	private static final int E_SOCKET = -100;

	/**
	 * The first socket code equals the base itself (-100), and each later one is one lower, ending
	 * with E_SOCK_EXCEPTION at -115. A new socket code would take -116 and still stay above the
	 * -120 where the API codes begin.
	 */
	public static final int E_SOCK_HOSTNAME_NULL = E_SOCKET;
	public static final int E_SOCK_SENDSTRING_NULL = E_SOCKET - 1;
	public static final int E_SOCK_PORTNUM_OUTOFBOUND = E_SOCKET - 2;
	public static final int E_SOCK_INIT_FAILED = E_SOCKET - 3;
	public static final int E_SOCK_OPTION_FAILED = E_SOCKET - 4;
	public static final int E_SOCK_CONNECTION_FAILED = E_SOCKET - 5;
	public static final int E_SOCK_HANDSHAKE_FAILED = E_SOCKET - 6;
	public static final int E_SOCK_STANDBY_FAILED = E_SOCKET - 7;
	public static final int E_SOCK_WRITE_FAILED = E_SOCKET - 8;
	public static final int E_SOCK_RESPONSE_INVALID = E_SOCKET - 9;
	public static final int E_SOCK_READ_FAILED = E_SOCKET - 10;
	public static final int E_SOCK_READ_TIMEOUT = E_SOCKET - 11;
	public static final int E_SOCK_CLOSE_FAILED = E_SOCKET - 12;
	public static final int E_SOCK_UNKNOWN_HOST = E_SOCKET - 13;
	public static final int E_SOCK_IOEXCEPTION = E_SOCKET - 14;
	public static final int E_SOCK_EXCEPTION = E_SOCKET - 15;

	/**
	 * E_API_C_ONLY and E_API_OUTOFMEMORY both evaluate to -120, and E_API_QUERY_ADD_FAILED is
	 * -121. None of the three has a case in returnToString, so each gets the default message.
	 */
	private static final int E_API_C_ONLY = E_API - 20;
	public static final int E_API_OUTOFMEMORY = E_API - 20;
	public static final int E_API_QUERY_ADD_FAILED = E_API - 21;

	/**
	 * The basic groups sit at multiples of 10 below -200: E_INIT -200, E_RELEASE -210, E_LOG -220,
	 * E_PUTVALUE -230, E_GETVALUE -250, E_RESETALLVALUES -260 and E_GETLASTERROR -270. E_PUTVALUE
	 * gets 20 slots because its last member reaches -241, past the -240 boundary.
	 */
	private static final int E_BASIC = -200;
	private static final int E_INIT = E_BASIC;
	private static final int E_RELEASE = E_BASIC - 10;

	// governance log
	public static final int E_LOG = E_BASIC - 20;

	/**
	 * Log codes run from -220 to -229. E_LOG_CONTEXT_NULL, E_LOG_MALLOC_FAILED and
	 * E_LOG_QUERY_ADD_FAILED have no case in returnToString, so they produce the default message;
	 * the other seven have their own text.
	 */
	public static final int E_LOG_CONTEXT_NULL = E_LOG;
	public static final int E_LOG_LOGID_NULL = E_LOG - 1;
	public static final int E_LOG_LOGID_INVALID = E_LOG - 2;
	public static final int E_LOG_LOGMSG_NULL = E_LOG - 3;
	public static final int E_LOG_LOGMSG_INVALID = E_LOG - 4;
	public static final int E_LOG_RESULT_NOT_FOUND = E_LOG - 5;
	public static final int E_LOG_RESULT_INVALID = E_LOG - 6;
	public static final int E_LOG_REQUEST_FAILED = E_LOG - 7;
	public static final int E_LOG_MALLOC_FAILED = E_LOG - 8;
	public static final int E_LOG_QUERY_ADD_FAILED = E_LOG - 9;

	// token
	public static final int E_PUTVALUE = E_BASIC - 30;

	/**
	 * The putvalue codes take twelve slots, -230 through -241. E_PUTVALUE_QUERY_ADD_FAILED = -230
	 * - 11 = -241 crosses -240, which is why the next group, E_GETVALUE, starts at -250 and not
	 * -240. The reserved-tag-name failure sits at -234.
	 */
	public static final int E_PUTVALUE_CONTEXT_NULL = E_PUTVALUE;
	public static final int E_PUTVALUE_TAGNAME_NULL = E_PUTVALUE - 1;
	public static final int E_PUTVALUE_TAGNAME_EMPTY = E_PUTVALUE - 2;
	public static final int E_PUTVALUE_TAGNAME_TOO_LONG = E_PUTVALUE - 3;
	public static final int E_PUTVALUE_TAGNAME_RESERVED = E_PUTVALUE - 4;
	public static final int E_PUTVALUE_TAGVALUE_NULL = E_PUTVALUE - 5;
	public static final int E_PUTVALUE_TAGVALUE_EMPTY = E_PUTVALUE - 6;
	public static final int E_PUTVALUE_TAGVALUE_TOO_LONG = E_PUTVALUE - 7;
	public static final int E_PUTVALUE_INSERT_FAILED = E_PUTVALUE - 8;
	public static final int E_PUTVALUE_BUFFER_OVERFLOW = E_PUTVALUE - 9;
	public static final int E_PUTVALUE_MALLOC_FAILED = E_PUTVALUE - 10;
	public static final int E_PUTVALUE_QUERY_ADD_FAILED = E_PUTVALUE - 11;

	public static final int E_GETVALUE = E_BASIC - 50;

	/**
	 * Getvalue codes run from -250 to -257. The first five, plus E_GETVALUE_TARGET_NULL (-254),
	 * have cases; TAGVALUE_INVALID (-255), MALLOC_FAILED (-256) and TOKEN_NOT_VERIFY (-257) fall
	 * through to the default message.
	 */
	public static final int E_GETVALUE_TAGNAME_NULL = E_GETVALUE;
	public static final int E_GETVALUE_TAGNAME_EMPTY = E_GETVALUE - 1;
	public static final int E_GETVALUE_TAGNAME_NOT_FOUND = E_GETVALUE - 2;
	public static final int E_GETVALUE_INDEX_OUTOFBOUND = E_GETVALUE - 3;
	public static final int E_GETVALUE_TARGET_NULL = E_GETVALUE - 4;
	public static final int E_GETVALUE_TAGVALUE_INVALID = E_GETVALUE - 5;
	public static final int E_GETVALUE_MALLOC_FAILED = E_GETVALUE - 6;
	public static final int E_GETVALUE_TOKEN_NOT_VERIFY = E_GETVALUE - 7;

	/**
	 * Each of these one-member groups has a single code equal to its base: -260 for
	 * E_RESETAV_CONTEXT_NULL and -270 for E_GETLASTERROR_CONTEXT_NULL. Neither has a case in
	 * returnToString.
	 */
	public static final int E_RESETALLVALUES = E_BASIC - 60;

	public static final int E_RESETAV_CONTEXT_NULL = E_RESETALLVALUES;

	public static final int E_GETLASTERROR = E_BASIC - 70;

	public static final int E_GETLASTERROR_CONTEXT_NULL = E_GETLASTERROR;

	// Audit log
	public static final int E_AUDIT_LOG = -280;

	/**
	 * The audit-log base is written as the literal -280, the same value E_BASIC - 80 would give.
	 * Unlike the blocks above, its members start at base minus 1, so the named failures span -281
	 * to -288 and none shares the base value. No audit-log code has a case in returnToString.
	 */
	public static final int E_AUDIT_LOG_TOKEN_INVALID = E_AUDIT_LOG - 1;
	public static final int E_AUDIT_LOG_IPADDR_INVALID = E_AUDIT_LOG - 2;
	public static final int E_AUDIT_LOG_IPADDR_TOO_LONG = E_AUDIT_LOG - 3;
	public static final int E_AUDIT_LOG_LOGID_INVALID = E_AUDIT_LOG - 4;
	public static final int E_AUDIT_LOG_LOGMSG_INVALID = E_AUDIT_LOG - 5;
	public static final int E_AUDIT_LOG_RESULT_NOT_FOUND = E_AUDIT_LOG - 6;
	public static final int E_AUDIT_LOG_RESULT_INVALID = E_AUDIT_LOG - 7;
	public static final int E_AUDIT_LOG_REQUEST_FAILED = E_AUDIT_LOG - 8;

	// crypt
	private static final int E_CRYPT = -300;
	/**
	 * The crypt blocks step down by 10 from -300: ENC -300, DEC -310, HASH -320, RAND -330, RANDEX
	 * -340 and MAC -350. Each block stays within its ten slots; the largest, ENC and DEC, use
	 * eight.
	 */
	public static final int E_ENC = E_CRYPT;

	/**
	 * Encryption codes run from -300 to -307. The first six have messages; E_ENC_MALLOC_FAILED
	 * (-306) and E_ENC_QUERY_ADD_FAILED (-307) get the default text.
	 */
	public static final int E_ENC_DATA_NULL = E_ENC;
	public static final int E_ENC_PASSWORD_NULL = E_ENC - 1;
	public static final int E_ENC_RESULT_NOT_FOUND = E_ENC - 2;
	public static final int E_ENC_RESULT_INVALID = E_ENC - 3;
	public static final int E_ENC_RESULTMSG_NOT_FOUND = E_ENC - 4;
	public static final int E_ENC_REQUEST_FAILED = E_ENC - 5;
	public static final int E_ENC_MALLOC_FAILED = E_ENC - 6;
	public static final int E_ENC_QUERY_ADD_FAILED = E_ENC - 7;

	public static final int E_DEC = E_CRYPT - 10;

	/**
	 * Decryption mirrors encryption slot for slot, ten lower: for example, E_DEC_RESULT_INVALID is
	 * -313 where E_ENC_RESULT_INVALID is -303. This covers -310 to -317, and the last two again
	 * have no case.
	 */
	public static final int E_DEC_DATA_NULL = E_DEC;
	public static final int E_DEC_PASSWORD_NULL = E_DEC - 1;
	public static final int E_DEC_RESULT_NOT_FOUND = E_DEC - 2;
	public static final int E_DEC_RESULT_INVALID = E_DEC - 3;
	public static final int E_DEC_RESULTMSG_NOT_FOUND = E_DEC - 4;
	public static final int E_DEC_REQUEST_FAILED = E_DEC - 5;
	public static final int E_DEC_MALLOC_FAILED = E_DEC - 6;
	public static final int E_DEC_QUERY_ADD_FAILED = E_DEC - 7;

	public static final int E_HASH = E_CRYPT - 20;

	/**
	 * Hashing takes no password, so every later slot moves up by one compared with ENC and DEC.
	 * E_HASH_RESULT_NOT_FOUND is -320 - 1 = -321, whereas the encryption equivalent is -302. The
	 * block covers -320 to -326.
	 */
	public static final int E_HASH_DATA_NULL = E_HASH;
	public static final int E_HASH_RESULT_NOT_FOUND = E_HASH - 1;
	public static final int E_HASH_RESULT_INVALID = E_HASH - 2;
	public static final int E_HASH_RESULTMSG_NOT_FOUND = E_HASH - 3;
	public static final int E_HASH_REQUEST_FAILED = E_HASH - 4;
	public static final int E_HASH_MALLOC_FAILED = E_HASH - 5;
	public static final int E_HASH_QUERY_ADD_FAILED = E_HASH - 6;

	public static final int E_RAND = E_CRYPT - 30;

	/**
	 * Random codes run from -330 to -337. E_RAND_RESULTMSG_INVALID_VALUE (-334) is the one extra
	 * slot that the other crypt groups lack; CONTEXT_NULL, MALLOC_FAILED and QUERY_ADD_FAILED have
	 * no case.
	 */
	public static final int E_RAND_CONTEXT_NULL = E_RAND;
	public static final int E_RAND_RESULT_NOT_FOUND = E_RAND - 1;
	public static final int E_RAND_RESULT_INVALID = E_RAND - 2;
	public static final int E_RAND_RESULTMSG_NOT_FOUND = E_RAND - 3;
	public static final int E_RAND_RESULTMSG_INVALID_VALUE = E_RAND - 4;
	public static final int E_RAND_REQUEST_FAILED = E_RAND - 5;
	public static final int E_RAND_MALLOC_FAILED = E_RAND - 6;
	public static final int E_RAND_QUERY_ADD_FAILED = E_RAND - 7;

	public static final int E_RANDEX = E_CRYPT - 40;

	/**
	 * RANDEX opens with a size-bound failure at the base (-340) instead of a null check, and then
	 * repeats the RESULT/RESULTMSG/REQUEST pattern down to -346.
	 */
	public static final int E_RANDEX_SIZE_OUTOFBOUND = E_RANDEX;
	public static final int E_RANDEX_RESULT_NOT_FOUND = E_RANDEX - 1;
	public static final int E_RANDEX_RESULT_INVALID = E_RANDEX - 2;
	public static final int E_RANDEX_RESULTMSG_NOT_FOUND = E_RANDEX - 3;
	public static final int E_RANDEX_REQUEST_FAILED = E_RANDEX - 4;
	public static final int E_RANDEX_MALLOC_FAILED = E_RANDEX - 5;
	public static final int E_RANDEX_QUERY_ADD_FAILED = E_RANDEX - 6;

	public static final int E_MAC = E_CRYPT - 50;

	/**
	 * MAC has a single code equal to its base, -350, which returnToString maps to "It is not
	 * implemented".
	 */
	public static final int E_MAC_NOT_IMPLEMENTED = E_MAC;

	// token
	private static final int E_TOKEN = -400;

	/**
	 * Token blocks are 20 apart: MAKESIMPLETOKEN -400, MAKETOKEN -420, VERIFYTOKEN -440 and
	 * GETTOKEN -460. The wider spacing is needed because these groups run past ten members;
	 * MSTOKEN reaches -413 and VTOKEN reaches -453.
	 */
	public static final int E_MAKESIMPLETOKEN = E_TOKEN;

	/**
	 * Simple-token codes run from -400 to -413. Of these, the context-null (-400), malloc (-412)
	 * and query-add (-413) slots have no case in returnToString; the other eleven do.
	 */
	public static final int E_MSTOKEN_CONTEXT_NULL = E_MAKESIMPLETOKEN;
	public static final int E_MSTOKEN_USERID_NULL = E_MAKESIMPLETOKEN - 1;
	public static final int E_MSTOKEN_TARGET_NULL = E_MAKESIMPLETOKEN - 2;
	public static final int E_MSTOKEN_VER_INVALID = E_MAKESIMPLETOKEN - 3;
	public static final int E_MSTOKEN_TARGET_TOO_LONG = E_MAKESIMPLETOKEN - 4;
	public static final int E_MSTOKEN_IPADDR_TOO_LONG = E_MAKESIMPLETOKEN - 5;
	public static final int E_MSTOKEN_TOKEN_ALREADY_EXIST = E_MAKESIMPLETOKEN - 6;
	public static final int E_MSTOKEN_NO_APIKEY = E_MAKESIMPLETOKEN - 7;
	public static final int E_MSTOKEN_RESULT_NOT_FOUND = E_MAKESIMPLETOKEN - 8;
	public static final int E_MSTOKEN_RESULT_INVALID = E_MAKESIMPLETOKEN - 9;
	public static final int E_MSTOKEN_RESULT_TOKEN_NOT_FOUND = E_MAKESIMPLETOKEN - 10;
	public static final int E_MSTOKEN_REQUEST_FAILED = E_MAKESIMPLETOKEN - 11;
	public static final int E_MSTOKEN_MALLOC_FAILED = E_MAKESIMPLETOKEN - 12;
	public static final int E_MSTOKEN_QUERY_ADD_FAILED = E_MAKESIMPLETOKEN - 13;

	public static final int E_MAKETOKEN = E_TOKEN - 20;

	/**
	 * The make-token codes repeat the simple-token layout but swap the user ID for a session token
	 * and drop the API-key slot, so each later slot sits one position higher:
	 * E_MTOKEN_RESULT_NOT_FOUND is -427, while E_MSTOKEN_RESULT_NOT_FOUND is -408.
	 */
	public static final int E_MTOKEN_CONTEXT_NULL = E_MAKETOKEN;
	public static final int E_MTOKEN_SESSIONTOKEN_NULL = E_MAKETOKEN - 1;
	public static final int E_MTOKEN_TARGET_NULL = E_MAKETOKEN - 2;
	public static final int E_MTOKEN_VER_INVALID = E_MAKETOKEN - 3;
	public static final int E_MTOKEN_TARGET_TOO_LONG = E_MAKETOKEN - 4;
	public static final int E_MTOKEN_IPADDR_TOO_LONG = E_MAKETOKEN - 5;
	public static final int E_MTOKEN_TOKEN_ALREADY_EXIST = E_MAKETOKEN - 6;
	public static final int E_MTOKEN_RESULT_NOT_FOUND = E_MAKETOKEN - 7;
	public static final int E_MTOKEN_RESULT_INVALID = E_MAKETOKEN - 8;
	public static final int E_MTOKEN_RESULT_TOKEN_NOT_FOUND = E_MAKETOKEN - 9;
	public static final int E_MTOKEN_REQUEST_FAILED = E_MAKETOKEN - 10;
	public static final int E_MTOKEN_MALLOC_FAILED = E_MAKETOKEN - 11;
	public static final int E_MTOKEN_QUERY_ADD_FAILED = E_MAKETOKEN - 12;

	public static final int E_VERIFYTOKEN = E_TOKEN - 40;

	/**
	 * Verify-token codes run from -440 to -453. The three security-ID codes come after
	 * QUERY_ADD_FAILED at -451, -452 and -453, so the slot order does not follow the kind of
	 * check. All three have messages in returnToString.
	 */
	public static final int E_VTOKEN_CONTEXT_NULL = E_VERIFYTOKEN;
	public static final int E_VTOKEN_TOKEN_NULL = E_VERIFYTOKEN - 1;
	public static final int E_VTOKEN_TOKEN_EMPTY = E_VERIFYTOKEN - 2;
	public static final int E_VTOKEN_TOKEN_TOO_LONG = E_VERIFYTOKEN - 3;
	public static final int E_VTOKEN_RESULT_NOT_FOUND = E_VERIFYTOKEN - 4;
	public static final int E_VTOKEN_RESULT_INVALID = E_VERIFYTOKEN - 5;
	public static final int E_VTOKEN_RESULT_USERDATA_NULL = E_VERIFYTOKEN - 6;
	public static final int E_VTOKEN_RESULT_CLT_NULL = E_VERIFYTOKEN - 7;
	public static final int E_VTOKEN_REQUEST_FAILED = E_VERIFYTOKEN - 8;
	public static final int E_VTOKEN_MALLOC_FAILED = E_VERIFYTOKEN - 9;
	public static final int E_VTOKEN_QUERY_ADD_FAILED = E_VERIFYTOKEN - 10;
	public static final int E_VTOKEN_SEC_ID_NULL = E_VERIFYTOKEN - 11;
	public static final int E_VTOKEN_TOKEN_SEC_ID_NULL = E_VERIFYTOKEN - 12;
	public static final int E_VTOKEN_SEC_ID_INVALID = E_VERIFYTOKEN - 13;

	public static final int E_GETTOKEN = E_TOKEN - 60;

	/**
	 * Two codes, -460 and -461, and neither has a case, so returnToString gives the default
	 * message for both.
	 */
	public static final int E_GETTOKEN_CONTEXT_NULL = E_GETTOKEN;
	public static final int E_GETTOKEN_TOKEN_NOT_CREATED = E_GETTOKEN - 1;

	// US
	private static final int E_US = -500;

	/**
	 * REGUS starts at the base -500 and runs to -511, and UNREGUS sits 20 lower at -520 to -528.
	 * E_REGUS_SEC_ID_NULL (-511) is added after QUERY_ADD_FAILED and has no message case.
	 */
	public static final int E_REGUS = E_US;

	public static final int E_REGUS_CONTEXT_NULL = E_REGUS;
	public static final int E_REGUS_USERID_NULL = E_REGUS - 1;
	public static final int E_REGUS_USERID_TOO_LONG = E_REGUS - 2;
	public static final int E_REGUS_IPADDR_TOO_LONG = E_REGUS - 3;
	public static final int E_REGUS_NO_APIKEY = E_REGUS - 4;
	public static final int E_REGUS_RESULT_NOT_FOUND = E_REGUS - 5;
	public static final int E_REGUS_RESULT_INVALID = E_REGUS - 6;
	public static final int E_REGUS_RESULT_TOKEN_NOT_FOUND = E_REGUS - 7;
	public static final int E_REGUS_REQUEST_FAILED = E_REGUS - 8;
	public static final int E_REGUS_MALLOC_FAILED = E_REGUS - 9;
	public static final int E_REGUS_QUERY_ADD_FAILED = E_REGUS - 10;
	public static final int E_REGUS_SEC_ID_NULL = E_REGUS - 11;

	public static final int E_UNREGUS = E_US - 20;

	/**
	 * Unregister uses a token instead of a user ID, so it has no API-key or token-not-found slot;
	 * its RESULT_NOT_FOUND lands at -524, compared with -505 in REGUS.
	 */
	public static final int E_UNREGUS_CONTEXT_NULL = E_UNREGUS;
	public static final int E_UNREGUS_TOKEN_NULL = E_UNREGUS - 1;
	public static final int E_UNREGUS_TOKEN_TOO_LONG = E_UNREGUS - 2;
	public static final int E_UNREGUS_IPADDR_TOO_LONG = E_UNREGUS - 3;
	public static final int E_UNREGUS_RESULT_NOT_FOUND = E_UNREGUS - 4;
	public static final int E_UNREGUS_RESULT_INVALID = E_UNREGUS - 5;
	public static final int E_UNREGUS_REQUEST_FAILED = E_UNREGUS - 6;
	public static final int E_UNREGUS_MALLOC_FAILED = E_UNREGUS - 7;
	public static final int E_UNREGUS_QUERY_ADD_FAILED = E_UNREGUS - 8;

	// UM
	private static final int E_UM = -600;

	/**
	 * The user-management bases are chained: each one is defined from the previous one, not from
	 * E_UM. That gives USERADD -600, USERVIEW -620, USERMODIFY -640, USERMODIFYPWD -660,
	 * USERDISABLE -680 and USERSEARCH -690. Changing one base shifts every later group with it.
	 */
	public static final int E_USERADD = E_UM;

	public static final int E_USERADD_CONTEXT_NULL = E_USERADD;
	public static final int E_USERADD_USERID_NULL = E_USERADD - 1;
	public static final int E_USERADD_NAME_NULL = E_USERADD - 2;
	public static final int E_USERADD_OUS_NULL = E_USERADD - 3;
	public static final int E_USERADD_USERID_TOO_LONG = E_USERADD - 4;
	public static final int E_USERADD_NO_APIKEY = E_USERADD - 5;
	public static final int E_USERADD_RESULT_NOT_FOUND = E_USERADD - 6;
	public static final int E_USERADD_RESULT_INVALID = E_USERADD - 7;
	public static final int E_USERADD_REQUEST_FAILED = E_USERADD - 8;
	public static final int E_USERADD_MALLOC_FAILED = E_USERADD - 9;
	public static final int E_USERADD_QUERY_ADD_FAILED = E_USERADD - 10;

	/**
	 * USERVIEW = -600 - 20 = -620, and its members run to -629. The constant name
	 * E_USERVIEW_TOKEN_INVLAID is spelled as shown, and returnToString refers to it under that
	 * same spelling.
	 */
	public static final int E_USERVIEW = E_USERADD - 20;

	public static final int E_USERVIEW_CONTEXT_NULL = E_USERVIEW;
	public static final int E_USERVIEW_TOKEN_NULL = E_USERVIEW - 1;
	public static final int E_USERVIEW_TOKEN_INVLAID = E_USERVIEW - 2;
	public static final int E_USERVIEW_TOKEN_TOO_LONG = E_USERVIEW - 3;
	public static final int E_USERVIEW_IPADDR_TOO_LONG = E_USERVIEW - 4;
	public static final int E_USERVIEW_RESULT_NOT_FOUND = E_USERVIEW - 5;
	public static final int E_USERVIEW_RESULT_INVALID = E_USERVIEW - 6;
	public static final int E_USERVIEW_REQUEST_FAILED = E_USERVIEW - 7;
	public static final int E_USERVIEW_MALLOC_FAILED = E_USERVIEW - 8;
	public static final int E_USERVIEW_QUERY_ADD_FAILED = E_USERVIEW - 9;

	/**
	 * USERMODIFY = -620 - 20 = -640, with members from -640 to -648. It has no IP-address slot, so
	 * its RESULT_NOT_FOUND is at offset 4 (-644).
	 */
	public static final int E_USERMODIFY = E_USERVIEW - 20;

	public static final int E_USERMODIFY_CONTEXT_NULL = E_USERMODIFY;
	public static final int E_USERMODIFY_TOKEN_NULL = E_USERMODIFY - 1;
	public static final int E_USERMODIFY_TOKEN_INVALID = E_USERMODIFY - 2;
	public static final int E_USERMODIFY_TOKEN_TOO_LONG = E_USERMODIFY - 3;
	public static final int E_USERMODIFY_RESULT_NOT_FOUND = E_USERMODIFY - 4;
	public static final int E_USERMODIFY_RESULT_INVALID = E_USERMODIFY - 5;
	public static final int E_USERMODIFY_REQUEST_FAILED = E_USERMODIFY - 6;
	public static final int E_USERMODIFY_MALLOC_FAILED = E_USERMODIFY - 7;
	public static final int E_USERMODIFY_QUERY_ADD_FAILED = E_USERMODIFY - 8;

	/**
	 * USERMODIFYPWD = -640 - 20 = -660, with twelve members from -660 to -671. These include
	 * separate null checks for the current and new passwords at -664 and -665.
	 */
	public static final int E_USERMODIFYPWD = E_USERMODIFY - 20;

	public static final int E_USERMPWD_CONTEXT_NULL = E_USERMODIFYPWD;
	public static final int E_USERMPWD_TOKEN_NULL = E_USERMODIFYPWD - 1;
	public static final int E_USERMPWD_TOKEN_INVALID = E_USERMODIFYPWD - 2;
	public static final int E_USERMPWD_TOKEN_TOO_LONG = E_USERMODIFYPWD - 3;
	public static final int E_USERMPWD_CURRENT_PWD_NULL = E_USERMODIFYPWD - 4;
	public static final int E_USERMPWD_NEW_PWD_NULL = E_USERMODIFYPWD - 5;
	public static final int E_USERMPWD_IPADDR_TOO_LONG = E_USERMODIFYPWD - 6;
	public static final int E_USERMPWD_RESULT_NOT_FOUND = E_USERMODIFYPWD - 7;
	public static final int E_USERMPWD_RESULT_INVALID = E_USERMODIFYPWD - 8;
	public static final int E_USERMPWD_REQUEST_FAILED = E_USERMODIFYPWD - 9;
	public static final int E_USERMPWD_MALLOC_FAILED = E_USERMODIFYPWD - 10;
	public static final int E_USERMPWD_QUERY_ADD_FAILED = E_USERMODIFYPWD - 11;

	/**
	 * USERDISABLE = -660 - 20 = -680, with members from -680 to -689. That fills the block,
	 * because the next base is only 10 below.
	 */
	public static final int E_USERDISABLE = E_USERMODIFYPWD - 20;

	public static final int E_USERDISABLE_CONTEXT_NULL = E_USERDISABLE;
	public static final int E_USERDISABLE_TOKEN_NULL = E_USERDISABLE - 1;
	public static final int E_USERDISABLE_PASSWORD_NULL = E_USERDISABLE - 2;
	public static final int E_USERDISABLE_TOKEN_TOO_LONG = E_USERDISABLE - 3;
	public static final int E_USERDISABLE_IPADDR_TOO_LONG = E_USERDISABLE - 4;
	public static final int E_USERDISABLE_RESULT_NOT_FOUND = E_USERDISABLE - 5;
	public static final int E_USERDISABLE_RESULT_INVALID = E_USERDISABLE - 6;
	public static final int E_USERDISABLE_REQUEST_FAILED = E_USERDISABLE - 7;
	public static final int E_USERDISABLE_MALLOC_FAILED = E_USERDISABLE - 8;
	public static final int E_USERDISABLE_QUERY_ADD_FAILED = E_USERDISABLE - 9;

	/**
	 * USERSEARCH = -680 - 10 = -690, and its members end at -697. This keeps them above -700,
	 * where E_AUTHID begins.
	 */
	public static final int E_USERSEARCH = E_USERDISABLE - 10;

	public static final int E_USERSEARCH_CONTEXT_NULL = E_USERSEARCH;
	public static final int E_USERSEARCH_USERID_NULL = E_USERSEARCH - 1;
	public static final int E_USERSEARCH_USERID_TOO_LONG = E_USERSEARCH - 2;
	public static final int E_USERSEARCH_RESULT_NOT_FOUND = E_USERSEARCH - 3;
	public static final int E_USERSEARCH_RESULT_INVALID = E_USERSEARCH - 4;
	public static final int E_USERSEARCH_REQUEST_FAILED = E_USERSEARCH - 5;
	public static final int E_USERSEARCH_MALLOC_FAILED = E_USERSEARCH - 6;
	public static final int E_USERSEARCH_QUERY_ADD_FAILED = E_USERSEARCH - 7;

	/**
	 * E_USERPWDINIT is the literal -860, with members from -860 to -865. Numerically it sits
	 * inside the admin range, just below E_ADMINUSERMODIFYPWD (-850). Because it is above -1000,
	 * returnToString's range tests pass over it and the switch matches each of its six codes.
	 */
	public static final int E_USERPWDINIT = -860;

	public static final int E_USERPWDINIT_UID_NULL = E_USERPWDINIT;
	public static final int E_USERPWDINIT_NEWPW_NULL = E_USERPWDINIT - 1; 
	public static final int E_USERPWDINIT_IPADDR_TOO_LONG = E_USERPWDINIT - 2;
	public static final int E_USERPWDINIT_TOKEN_NULL = E_USERPWDINIT - 3;
	public static final int E_USERPWDINIT_RESULT_INVALID = E_USERPWDINIT - 4;
	public static final int E_USERPWDINIT_REQUEST_FAILED = E_USERPWDINIT - 5;

	// AuthID
	private static final int E_AUTH = -700;

	/**
	 * The authentication bases are chained from E_AUTH: AUTHID -700, AUTHDN -720, GETPERMISSION
	 * -740, SERVICELIST -760, GETSCHEMA -780 and GROUPLIST -790. Each step is 20, except
	 * GROUPLIST, which is only 10 below GETSCHEMA.
	 */
	public static final int E_AUTHID = E_AUTH;

	public static final int E_AUTHID_CONTEXT_NULL = E_AUTHID;
	public static final int E_AUTHID_USERID_NULL = E_AUTHID - 1;
	public static final int E_AUTHID_USERID_INVALID = E_AUTHID - 2;
	public static final int E_AUTHID_USERID_TOO_LONG = E_AUTHID - 3;
	public static final int E_AUTHID_IPADDR_NULL = E_AUTHID - 4;
	public static final int E_AUTHID_IPADDR_INVALID = E_AUTHID - 5;
	public static final int E_AUTHID_IPADDR_TOO_LONG = E_AUTHID - 6;
	public static final int E_AUTHID_NO_APIKEY = E_AUTHID - 7;
	public static final int E_AUTHID_RESULT_NOT_FOUND = E_AUTHID - 8;
	public static final int E_AUTHID_RESULT_INVALID = E_AUTHID - 9;
	public static final int E_AUTHID_REQUEST_FAILED = E_AUTHID - 10;
	public static final int E_AUTHID_MALLOC_FAILED = E_AUTHID - 11;
	public static final int E_AUTHID_QUERY_ADD_FAILED = E_AUTHID - 12;
	/**
	 * These four are added after QUERY_ADD_FAILED at -713 through -716. Only
	 * E_AUTHID_USERPWD_TOO_LONG (-715) has a message case; the user-ID-hash and security-ID codes
	 * get the default text.
	 */
	public static final int E_AUTHID_USERIDHASH_NULL = E_AUTHID - 13;
	public static final int E_AUTHID_USERIDHASH_INVALID = E_AUTHID - 14;
	public static final int E_AUTHID_USERPWD_TOO_LONG = E_AUTHID - 15;
	public static final int E_AUTHID_SEC_ID_NULL = E_AUTHID - 16;

	public static final int E_AUTHDN = E_AUTHID - 20;

	/**
	 * AUTHDN covers -720 to -731. It mirrors AUTHID but takes a DN in place of a user ID, with no
	 * too-long check on the DN.
	 */
	public static final int E_AUTHDN_CONTEXT_NULL = E_AUTHDN;
	public static final int E_AUTHDN_DN_NULL = E_AUTHDN - 1;
	public static final int E_AUTHDN_DN_INVALID = E_AUTHDN - 2;
	public static final int E_AUTHDN_IPADDR_NULL = E_AUTHDN - 3;
	public static final int E_AUTHDN_IPADDR_INVALID = E_AUTHDN - 4;
	public static final int E_AUTHDN_IPADDR_TOO_LONG = E_AUTHDN - 5;
	public static final int E_AUTHDN_NO_APIKEY = E_AUTHDN - 6;
	public static final int E_AUTHDN_RESULT_NOT_FOUND = E_AUTHDN - 7;
	public static final int E_AUTHDN_RESULT_INVALID = E_AUTHDN - 8;
	public static final int E_AUTHDN_REQUEST_FAILED = E_AUTHDN - 9;
	public static final int E_AUTHDN_MALLOC_FAILED = E_AUTHDN - 10;
	public static final int E_AUTHDN_QUERY_ADD_FAILED = E_AUTHDN - 11;

	public static final int E_GETPERMISSION = E_AUTHDN - 20;

	/**
	 * Get-permission codes run from -740 to -755. The two role-request codes (-753, -754) and
	 * E_GETPERM_TOKEN_NULL (-755) come after the org-ID checks and have no case in returnToString.
	 */
	public static final int E_GETPERM_SRDN_NULL = E_GETPERMISSION;
	public static final int E_GETPERM_SRDN_INVALID = E_GETPERMISSION - 1;
	public static final int E_GETPERM_TOKEN_INVALID = E_GETPERMISSION - 2;
	public static final int E_GETPERM_TOKEN_TOO_LONG = E_GETPERMISSION - 3;
	public static final int E_GETPERM_IPADDR_INVALID = E_GETPERMISSION - 4;
	public static final int E_GETPERM_IPADDR_TOO_LONG = E_GETPERMISSION - 5;
	public static final int E_GETPERM_RESULT_NOT_FOUND = E_GETPERMISSION - 6;
	public static final int E_GETPERM_RESULT_INVALID = E_GETPERMISSION - 7;
	public static final int E_GETPERM_REQUEST_FAILED = E_GETPERMISSION - 8;
	public static final int E_GETPERM_MALLOC_FAILED = E_GETPERMISSION - 9;
	public static final int E_GETPERM_QUERY_ADD_FAILED = E_GETPERMISSION - 10;
	public static final int E_GETPERM_ORGID_NULL = E_GETPERMISSION - 11;
	public static final int E_GETPERM_ORGID_INVALID = E_GETPERMISSION - 12;
	public static final int E_GETPERM_WTTH_ROLE_REQUEST_FAILED = E_GETPERMISSION - 13; // Result failed
	public static final int E_GETPERM_WITH_ROLE_RESULT_NOT_FOUND = E_GETPERMISSION - 14; // No Result

	public static final int E_GETPERM_TOKEN_NULL = E_GETPERMISSION - 15;

	public static final int E_SERVICELIST = E_GETPERMISSION - 20;

	/**
	 * Service-list codes run from -760 to -773. The scope has three separate failures (null -762,
	 * empty -763, invalid -764), and each one has its own message.
	 */
	public static final int E_SRVLIST_SBASE_NULL = E_SERVICELIST;
	public static final int E_SRVLIST_SBASE_INVALID = E_SERVICELIST - 1;
	public static final int E_SRVLIST_SCOPE_NULL = E_SERVICELIST - 2;
	public static final int E_SRVLIST_SCOPE_EMPTY = E_SERVICELIST - 3;
	public static final int E_SRVLIST_SCOPE_INVALID = E_SERVICELIST - 4;
	public static final int E_SRVLIST_TOKEN_INVALID = E_SERVICELIST - 5;
	public static final int E_SRVLIST_TOKEN_TOO_LONG = E_SERVICELIST - 6;
	public static final int E_SRVLIST_IPADDR_INVALID = E_SERVICELIST - 7;
	public static final int E_SRVLIST_IPADDR_TOO_LONG = E_SERVICELIST - 8;
	public static final int E_SRVLIST_RESULT_NOT_FOUND = E_SERVICELIST - 9;
	public static final int E_SRVLIST_RESULT_INVALID = E_SERVICELIST - 10;
	public static final int E_SRVLIST_REQUEST_FAILED = E_SERVICELIST - 11;
	public static final int E_SRVLIST_MALLOC_FAILED = E_SERVICELIST - 12;
	public static final int E_SRVLIST_QUERY_ADD_FAILED = E_SERVICELIST - 13;

	public static final int E_GETSCHEMA = E_SERVICELIST - 20;

	/**
	 * Get-schema codes run from -780 to -788, which is why GROUPLIST can start at -790 without
	 * overlapping. In returnToString, E_GETSCHEMA_RESULTMSG_NOT_FOUND maps to a message that names
	 * the VALUE tag.
	 */
	public static final int E_GETSCHEMA_TOKEN_NULL = E_GETSCHEMA;
	public static final int E_GETSCHEMA_TOKEN_EMPTY = E_GETSCHEMA - 1;
	public static final int E_GETSCHEMA_ATTR_NULL = E_GETSCHEMA - 2;
	public static final int E_GETSCHEMA_ATTR_EMPTY = E_GETSCHEMA - 3;
	public static final int E_GETSCHEMA_IPADDR_TOO_LONG = E_GETSCHEMA - 4;
	public static final int E_GETSCHEMA_REQUEST_FAILED = E_GETSCHEMA - 5;
	public static final int E_GETSCHEMA_RESULT_NOT_FOUND = E_GETSCHEMA - 6;
	public static final int E_GETSCHEMA_RESULTMSG_NOT_FOUND = E_GETSCHEMA - 7;
	public static final int E_GETSCHEMA_RESULT_INVALID = E_GETSCHEMA - 8;

	public static final int E_GROUPLIST = E_GETSCHEMA - 10;

	/**
	 * Group-list codes run from -790 to -798. The block starts with an invalid-token check instead
	 * of a null check, and it has no context-null slot.
	 */
	public static final int E_GRPLIST_TOKEN_INVALID = E_GROUPLIST;
	public static final  int E_GRPLIST_TOKEN_TOO_LONG = E_GROUPLIST - 1;
	public static final  int E_GRPLIST_IPADDR_INVALID = E_GROUPLIST - 2;
	public static final  int E_GRPLIST_IPADDR_TOO_LONG = E_GROUPLIST - 3;
	public static final  int E_GRPLIST_RESULT_NOT_FOUND = E_GROUPLIST - 4;
	public static final  int E_GRPLIST_RESULT_INVALID = E_GROUPLIST - 5;
	public static final  int E_GRPLIST_REQUEST_FAILED = E_GROUPLIST - 6;
	public static final  int E_GRPLIST_MALLOC_FAILED = E_GROUPLIST - 7;
	public static final  int E_GRPLIST_QUERY_ADD_FAILED = E_GROUPLIST - 8;

	// admin UM
	private static final int E_ADMIN = -800;

	/**
	 * Each of the six admin groups holds a single code equal to its base, stepping by 10 from -800
	 * to -850. Each has its own switch case, and all six return the same text.
	 */
	public static final int E_ADMINUSERADD = E_ADMIN;
	public static final int E_ADMUADD_NOT_IMPLEMENTED = E_ADMINUSERADD;

	public static final int E_ADMINUSERSEARCH = E_ADMIN - 10;
	public static final int E_ADMUSEARCH_NOT_IMPLEMENTED = E_ADMINUSERSEARCH;

	public static final int E_ADMINUSERDELETE = E_ADMIN - 20;
	public static final int E_ADMUDELETE_NOT_IMPLEMENTED = E_ADMINUSERDELETE;

	public static final int E_ADMINUSERSTATUS = E_ADMIN - 30;
	public static final int E_ADMUSTATUS_NOT_IMPLEMENTED = E_ADMINUSERSTATUS;

	public static final int E_ADMINUSERMODIFY = E_ADMIN - 40;
	public static final int E_ADMUMODIFY_NOT_IMPLEMENTED = E_ADMINUSERMODIFY;

	public static final int E_ADMINUSERMODIFYPWD = E_ADMIN - 50;
	public static final int E_ADMUMODIFYPWD_NOT_IMPLEMENTED = E_ADMINUSERMODIFYPWD;

	// User Data
	private static final int E_USERDATA = -900;

	/**
	 * The user-data bases step from -900: CUSERDATA -900, DUSERDATA -910, GUSERDATA -920,
	 * UUSERDATA -930, then USERDATATAG -950. The last step is 20 because UUSERDATA's members reach
	 * -941.
	 */
	public static final int E_CUSERDATA = E_USERDATA;

	/**
	 * Create-user-data codes run from -900 to -907. E_CUSERDATA_USERDATA_EMPTY (-903) has no case
	 * in returnToString; the other seven do.
	 */
	public static final int E_CUSERDATA_TOKEN_NULL = E_CUSERDATA;
	public static final  int E_CUSERDATA_TOKEN_EMPTY = E_CUSERDATA - 1;
	public static final  int E_CUSERDATA_USERDATA_NULL = E_CUSERDATA - 2;
	public static final  int E_CUSERDATA_USERDATA_EMPTY = E_CUSERDATA - 3;
	public static final  int E_CUSERDATA_IPADDR_TOO_LONG = E_CUSERDATA - 4;
	public static final  int E_CUSERDATA_REQUEST_FAILED = E_CUSERDATA - 5;
	public static final  int E_CUSERDATA_RESULT_NOT_FOUND = E_CUSERDATA - 6;
	public static final  int E_CUSERDATA_RESULT_INVALID = E_CUSERDATA - 7;

	public static final int E_DUSERDATA = E_CUSERDATA - 10;

	/**
	 * The delete codes take -910 and -911, then -913 through -916, so each name's offset has to be
	 * read from its own line and not inferred from its position.
	 */
	public static final int E_DUSERDATA_TOKEN_NULL = E_DUSERDATA;
	public static final  int E_DUSERDATA_TOKEN_EMPTY = E_DUSERDATA - 1;
	public static final  int E_DUSERDATA_IPADDR_TOO_LONG = E_DUSERDATA - 3;
	public static final  int E_DUSERDATA_REQUEST_FAILED = E_DUSERDATA - 4;
	public static final  int E_DUSERDATA_RESULT_NOT_FOUND = E_DUSERDATA - 5;
	public static final  int E_DUSERDATA_RESULT_INVALID = E_DUSERDATA - 6;

	public static final int E_GUSERDATA = E_DUSERDATA - 10;

	/**
	 * Get-user-data codes run from -920 to -926. This is the only user-data group with a RESULTMSG
	 * slot (-925) alongside RESULT.
	 */
	public static final int E_GUSERDATA_TOKEN_NULL = E_GUSERDATA;
	public static final  int E_GUSERDATA_TOKEN_EMPTY = E_GUSERDATA - 1;
	public static final  int E_GUSERDATA_IPADDR_TOO_LONG = E_GUSERDATA - 2;
	public static final  int E_GUSERDATA_REQUEST_FAILED = E_GUSERDATA - 3;
	public static final  int E_GUSERDATA_RESULT_NOT_FOUND = E_GUSERDATA - 4;
	public static final  int E_GUSERDATA_RESULTMSG_NOT_FOUND = E_GUSERDATA - 5;
	public static final  int E_GUSERDATA_RESULT_INVALID = E_GUSERDATA - 6;

	public static final int E_UUSERDATA = E_GUSERDATA - 10;

	/**
	 * Update-user-data codes run from -930 to -941. They have separate GET_ and ADD_ sets for the
	 * request, result and result-invalid failures, and ALREADY_EXIST comes last at -941.
	 */
	public static final int E_UUSERDATA_TOKEN_NULL = E_UUSERDATA;
	public static final  int E_UUSERDATA_TOKEN_EMPTY = E_UUSERDATA - 1;
	public static final  int E_UUSERDATA_USERDATA_NULL = E_UUSERDATA - 2;
	public static final  int E_UUSERDATA_IPADDR_TOO_LONG = E_UUSERDATA - 3;
	public static final  int E_UUSERDATA_GET_REQUEST_FAILED = E_UUSERDATA - 4;
	public static final  int E_UUSERDATA_GET_RESULT_NOT_FOUND = E_UUSERDATA - 5;
	public static final  int E_UUSERDATA_GET_RESULTMSG_NOT_FOUND = E_UUSERDATA - 6;
	public static final  int E_UUSERDATA_GET_RESULT_INVALID = E_UUSERDATA - 7;
	public static final  int E_UUSERDATA_ADD_REQUEST_FAILED = E_UUSERDATA - 8;
	public static final  int E_UUSERDATA_ADD_RESULT_NOT_FOUND = E_UUSERDATA - 9;
	public static final  int E_UUSERDATA_ADD_RESULT_INVALID = E_UUSERDATA - 10;
	public static final  int E_UUSERDATA_USERDATA_ALREADY_EXIST = E_UUSERDATA - 11;

	public static final int E_USERDATATAG = E_UUSERDATA - 20;

	/**
	 * Tag-level user-data codes run from -950 to -953, with a pair for reading and a pair for
	 * deleting.
	 */
	public static final int E_USERDATATAG_GET_NO_TAG = E_USERDATATAG;
	public static final  int E_USERDATATAG_GET_INVALID_TAGNAME = E_USERDATATAG - 1;
	public static final  int E_USERDATATAG_DEL_NO_TAG = E_USERDATATAG - 2;
	public static final  int E_USERDATATAG_DEL_INVALID_TAGNAME = E_USERDATATAG - 3;

	/**
	 * The role codes start at base minus 1, so the DSD list takes -20701 to -20709. The next two
	 * groups have bases at -20710 and -20720, and their members likewise start one below the base.
	 * None of the role codes has a case, so returnToString returns the default message; for
	 * example, -20705 is below -10000, skips the range tests and reaches default.
	 */
	private static final int E_ROLE =  -20700;
	public static final int E_GETDSD_LIST_TOKEN_INVALID = (E_ROLE - 1);
	public static final int E_GETDSD_LIST_TOKEN_NULL = (E_ROLE - 2);
	public static final int E_GETDSD_LIST_TOKEN_TOO_LONG = (E_ROLE - 3);
	public static final int E_GETDSD_LIST_IPADDR_INVALID = (E_ROLE - 4);
	public static final int E_GETDSD_LIST_IPADDR_TOO_LONG = (E_ROLE - 5);
	public static final int E_GETDSD_LIST_REQUEST_FAILED = (E_ROLE - 6);
	public static final int E_GETDSD_LIST_RESULT_INVALID = (E_ROLE - 7);
	public static final int E_GETDSD_LIST_QUERY_ADD_FAILED = (E_ROLE - 8);
	public static final int E_GETDSD_LIST_RESULT_NOT_FOUND = (E_ROLE - 9);

	/**
	 * The user-role-list members run from -20711 to -20719. The base -20710 is a public constant
	 * but not a failure code of its own.
	 */
	public static final int E_GETUUSERROLELIST = (E_ROLE - 10);
	public static final int E_GETUSER_ROLE_LIST_TOKEN_INVALID = (E_GETUUSERROLELIST - 1);
	public static final int E_GETUSER_ROLE_LIST_TOKEN_NULL = (E_GETUUSERROLELIST - 2);
	public static final int E_GETUSER_ROLE_LIST_TOKEN_TOO_LONG = (E_GETUUSERROLELIST - 3);
	public static final int E_GETUSER_ROLE_LIST_IPADDR_INVALID = (E_GETUUSERROLELIST - 4);
	public static final int E_GETUSER_ROLE_LIST_IPADDR_TOO_LONG = (E_GETUUSERROLELIST - 5);
	public static final int E_GETUSER_ROLE_LIST_REQUEST_FAILED = (E_GETUUSERROLELIST - 6);
	public static final int E_GETUSER_ROLE_LIST_RESULT_INVALID = (E_GETUUSERROLELIST - 7);
	public static final int E_GETUSER_ROLE_LIST_QUERY_ADD_FAILED = (E_GETUUSERROLELIST - 8);
	public static final int E_GETUSER_ROLE_LIST_RESULT_NOT_FOUND = (E_GETUUSERROLELIST - 9);

	/**
	 * The set-DSD members run from -20721 to -20730. The extra item-null code makes the last one
	 * equal -20730, which lands on a multiple of ten.
	 */
	public static final int E_SETDSDROLELIST = (E_ROLE - 20);
	public static final int E_SETDSD_LIST_TOKEN_INVALID = (E_SETDSDROLELIST - 1);
	public static final int E_SETDSD_LIST_TOKEN_NULL = (E_SETDSDROLELIST - 2);
	public static final int E_SETDSD_LIST_TOKEN_TOO_LONG = (E_SETDSDROLELIST - 3);
	public static final int E_SETDSD_LIST_IPADDR_INVALID = (E_SETDSDROLELIST - 4);
	public static final int E_SETDSD_LIST_IPADDR_TOO_LONG = (E_SETDSDROLELIST - 5);
	public static final int E_SETDSD_LIST_REQUEST_FAILED = (E_SETDSDROLELIST - 6);
	public static final int E_SETDSD_LIST_RESULT_INVALID = (E_SETDSDROLELIST - 7);
	public static final int E_SETDSD_LIST_QUERY_ADD_FAILED = (E_SETDSDROLELIST - 8);
	public static final int E_SETDSD_LIST_RESULT_NOT_FOUND = (E_SETDSDROLELIST - 9);
	public static final int E_SETDSD_LIST_ITEM_NULL = (E_SETDSDROLELIST - 10);

	/**
	 * The four common codes at -20801 to -20804 come before sub-blocks spaced 10 apart: AUTHID
	 * -20810, VERIFYTOKEN -20820, GETPERMISSION -20830, GETRPERMISSION -20840, REGUS -20850 and
	 * GETRESOURCE_PROFILE -20860.
	 */
	private static final int E_SLO = -20800;
	public static final int E_SLO_COMMON_MALFORMED_URL_EXCEPTION = (E_SLO - 1);
	public static final int E_SLO_COMMON_IOEXCEPTION = (E_SLO - 2);
	public static final int E_SLO_TOKEN_NULL = (E_SLO - 3);
    public static final int E_SLO_SERVER_NAME_NULL = (E_SLO - 4);
	/**
	 * In the SLO sub-blocks the base itself is not a failure; members start at base minus 1. For
	 * example, E_SLO_AUTHID_MODENAME_WRONG is -20811.
	 */
	public static final int E_SLO_AUTHID = (E_SLO - 10);
	public static final int E_SLO_AUTHID_MODENAME_WRONG = (E_SLO_AUTHID - 1);
	public static final int E_SLO_AUTHID_REQUEST_NULL = (E_SLO_AUTHID - 2);
	public static final int E_SLO_AUTHID_DOMAINURL_NULL = (E_SLO_AUTHID - 3);
	public static final int E_SLO_AUTHID_JSESSIONID_NULL = (E_SLO_AUTHID - 4);

	/**
	 * The verify-token sub-block adds a verify-error slot at -20825 after the four shared null and
	 * mode checks.
	 */
	public static final int E_SLO_VERIFYTOKEN = (E_SLO -20);
	public static final int E_SLO_VERIFYTOKEN_MODENAME_WRONG = (E_SLO_VERIFYTOKEN - 1);
	public static final int E_SLO_VERIFYTOKEN_REQUEST_NULL = (E_SLO_VERIFYTOKEN - 2);
	public static final int E_SLO_VERIFYTOKEN_DOMAINURL_NULL = (E_SLO_VERIFYTOKEN - 3);
	public static final int E_SLO_VERIFYTOKEN_JSESSIONID_NULL = (E_SLO_VERIFYTOKEN - 4);
	public static final int E_SLO_VERIFYTOKEN_VERIFY_ERROR = (E_SLO_VERIFYTOKEN - 5);

	/**
	 * The permission sub-block adds verify-error (-20835) and permission-null (-20836) after the
	 * shared checks. Every code in it has a message case.
	 */
	public static final int E_SLO_GETPERMISSION = (E_SLO -30);
	public static final int E_SLO_GETPERM_MODENAME_WRONG = (E_SLO_GETPERMISSION - 1);
	public static final int E_SLO_GETPERM_REQUEST_NULL = (E_SLO_GETPERMISSION - 2);
	public static final int E_SLO_GETPERM_DOMAINURL_NULL = (E_SLO_GETPERMISSION - 3);
	public static final int E_SLO_GETPERM_JSESSIONID_NULL = (E_SLO_GETPERMISSION - 4);
	public static final int E_SLO_GETPERM_VERIFY_ERROR = (E_SLO_GETPERMISSION - 5);
	public static final int E_SLO_GETPERM_PERMISSION_NULL = (E_SLO_GETPERMISSION - 6);

	/**
	 * GETRPERMISSION follows the same six-slot layout as GETPERMISSION, ten lower, from -20841 to
	 * -20846.
	 */
	public static final int E_SLO_GETRPERMISSION = (E_SLO - 40);
	public static final int E_SLO_GETRPERM_MODENAME_WRONG = (E_SLO_GETRPERMISSION - 1);
	public static final int E_SLO_GETRPERM_REQUEST_NULL = (E_SLO_GETRPERMISSION - 2);
	public static final int E_SLO_GETRPERM_DOMAINURL_NULL = (E_SLO_GETRPERMISSION - 3);
	public static final int E_SLO_GETRPERM_JSESSIONID_NULL = (E_SLO_GETRPERMISSION - 4);
	public static final int E_SLO_GETRPERM_VERIFY_ERROR = (E_SLO_GETRPERMISSION - 5);
	public static final int E_SLO_GETRPERM_PERMISSION_NULL = (E_SLO_GETRPERMISSION - 6);

	/**
	 * The REGUS sub-block holds only the four shared checks, -20851 to -20854, and none of them
	 * has a case in returnToString.
	 */
	public static final int E_SLO_REGUS = (E_SLO - 50);
	public static final int E_SLO_REGUS_MODENAME_WRONG = (E_SLO_REGUS - 1);
	public static final int E_SLO_REGUS_REQUEST_NULL = (E_SLO_REGUS - 2);
	public static final int E_SLO_REGUS_DOMAINURL_NULL = (E_SLO_REGUS - 3);
	public static final int E_SLO_REGUS_JSESSIONID_NULL = (E_SLO_REGUS - 4);

	/**
	 * Unlike the other SLO sub-blocks, the first member here equals the base (-20860), and the
	 * block runs to -20869. None of these codes has a message case, so they all get the default
	 * text.
	 */
	public static final int E_GETRESOURCE_PROFILE = (E_SLO - 60);
	public static final int E_GETRPROFILE_SRDN_NULL = (E_GETRESOURCE_PROFILE);
	public static final int E_GETRPROFILE_SRDN_INVALID = (E_GETRESOURCE_PROFILE - 1);
	public static final int E_GETRPROFILE_TOKEN_INVALID = (E_GETRESOURCE_PROFILE - 2);
	public static final int E_GETRPROFILE_TOKEN_TOO_LONG = (E_GETRESOURCE_PROFILE - 3);
	public static final int E_GETRPROFILE_TOKEN_NULL= (E_GETRESOURCE_PROFILE - 4);
	public static final int E_GETRPROFILE_IPADDR_INVALID = (E_GETRESOURCE_PROFILE - 5);
	public static final int E_GETRPROFILE_IPADDR_TOO_LONG = (E_GETRESOURCE_PROFILE - 6);
	public static final int E_GETRPROFILE_RESULT_NOT_FOUND  = (E_GETRESOURCE_PROFILE - 7);
	public static final int E_GETRPROFILE_RESULT_INVALID = (E_GETRESOURCE_PROFILE - 8);
	public static final int E_GETRPROFILE_REQUEST_FAILED = (E_GETRESOURCE_PROFILE - 9);

	/**
	 * All of returnToString's range tests require a value greater than -10000, so this whole
	 * family, starting exactly at -10000, skips those tests and reaches the switch.
	 */
	private static final int E_AUTHINFO = -10000;
	// -10000
	public static final int E_GETSRVTREE = (E_AUTHINFO - 0);
	/**
	 * Service-tree codes run from -10000 to -10007, and every one of the eight has a message case.
	 * E_GETSRVTREE_TOKEN_NULL is exactly -10000, which only works because the range tests are
	 * strict.
	 */
	public static final int E_GETSRVTREE_TOKEN_NULL = (E_GETSRVTREE);
	public static final int E_GETSRVTREE_TOKEN_EMPTY = (E_GETSRVTREE - 1);
	public static final int E_GETSRVTREE_SSID_NULL = (E_GETSRVTREE - 2);
	public static final int E_GETSRVTREE_IPADDR_TOO_LONG = (E_GETSRVTREE - 3);
	public static final int E_GETSRVTREE_REQUEST_FAILED  = (E_GETSRVTREE - 4);
	public static final int E_GETSRVTREE_RESULT_NOT_FOUND = (E_GETSRVTREE - 5);
	public static final int E_GETSRVTREE_RESULTMSG_NOT_FOUND = (E_GETSRVTREE - 6);
	public static final int E_GETSRVTREE_RESULT_INVALID = (E_GETSRVTREE - 7);
	
	// -10010
	public static final int E_GETAPROFILE = (E_AUTHINFO - 10);
	/**
	 * Account-profile codes run from -10010 to -10018, all with message cases. The session ID has
	 * separate null (-10012) and empty (-10013) failures.
	 */
	public static final int E_GETAPROFILE_TOKEN_NULL = (E_GETAPROFILE);
	public static final int E_GETAPROFILE_TOKEN_EMPTY = (E_GETAPROFILE - 1);
	public static final int E_GETAPROFILE_SID_NULL = (E_GETAPROFILE - 2);
	public static final int E_GETAPROFILE_SID_EMPTY = (E_GETAPROFILE - 3);
	public static final int E_GETAPROFILE_IPADDR_TOO_LONG = (E_GETAPROFILE - 4);
	public static final int E_GETAPROFILE_REQUEST_FAILED  = (E_GETAPROFILE - 5);
	public static final int E_GETAPROFILE_RESULT_NOT_FOUND = (E_GETAPROFILE - 6);
	public static final int E_GETAPROFILE_RESULTMSG_NOT_FOUND = (E_GETAPROFILE - 7);
	public static final int E_GETAPROFILE_RESULT_INVALID = (E_GETAPROFILE - 8);
	
	// -10020
	public static final int E_MODACCOUNTPWD = (E_AUTHINFO - 20);
	/**
	 * Codes from -10020 to -10032. CONTEXT_NULL, UID_NULL and UID_EMPTY are added at -10030 to
	 * -10032 after RESULT_INVALID. All but UID_EMPTY have a message case.
	 */
	public static final int E_MODACCOUNTPWD_TOKEN_NULL = (E_MODACCOUNTPWD);
	public static final int E_MODACCOUNTPWD_TOKEN_EMPTY = (E_MODACCOUNTPWD - 1);
	public static final int E_MODACCOUNTPWD_SID_NULL = (E_MODACCOUNTPWD - 2);
	public static final int E_MODACCOUNTPWD_SID_EMPTY = (E_MODACCOUNTPWD - 3);
	public static final int E_MODACCOUNTPWD_PWD_NULL = (E_MODACCOUNTPWD - 4);
	public static final int E_MODACCOUNTPWD_NPWD_NULL = (E_MODACCOUNTPWD - 5);
	public static final int E_MODACCOUNTPWD_IPADDR_TOO_LONG = (E_MODACCOUNTPWD - 6);
	public static final int E_MODACCOUNTPWD_REQUEST_FAILED  = (E_MODACCOUNTPWD - 7);
	public static final int E_MODACCOUNTPWD_RESULT_NOT_FOUND = (E_MODACCOUNTPWD - 8);
	public static final int E_MODACCOUNTPWD_RESULT_INVALID = (E_MODACCOUNTPWD - 9);
	public static final int E_MODACCOUNTPWD_CONTEXT_NULL = (E_MODACCOUNTPWD - 10);
	public static final int E_MODACCOUNTPWD_UID_NULL = (E_MODACCOUNTPWD - 11);
	public static final int E_MODACCOUNTPWD_UID_EMPTY = (E_MODACCOUNTPWD - 12);
	
	// -10040
	public static final int E_MODACCOUNTID = (E_AUTHINFO - 40);
	/**
	 * Codes from -10040 to -10051. Here the user-ID checks come before the password check, and
	 * CONTEXT_NULL is last. Each of the twelve has a message case.
	 */
	public static final int E_MODACCOUNTID_TOKEN_NULL = (E_MODACCOUNTID);
	public static final int E_MODACCOUNTID_TOKEN_EMPTY = (E_MODACCOUNTID - 1);
	public static final int E_MODACCOUNTID_SID_NULL = (E_MODACCOUNTID - 2);
	public static final int E_MODACCOUNTID_SID_EMPTY = (E_MODACCOUNTID - 3);
	public static final int E_MODACCOUNTID_UID_NULL = (E_MODACCOUNTID - 4);
	public static final int E_MODACCOUNTID_UID_EMPTY = (E_MODACCOUNTID - 5);
	public static final int E_MODACCOUNTID_PWD_NULL = (E_MODACCOUNTID - 6);
	public static final int E_MODACCOUNTID_IPADDR_TOO_LONG = (E_MODACCOUNTID - 7);
	public static final int E_MODACCOUNTID_REQUEST_FAILED  = (E_MODACCOUNTID - 8);
	public static final int E_MODACCOUNTID_RESULT_NOT_FOUND = (E_MODACCOUNTID - 9);
	public static final int E_MODACCOUNTID_RESULT_INVALID = (E_MODACCOUNTID - 10);
	public static final int E_MODACCOUNTID_CONTEXT_NULL = (E_MODACCOUNTID - 11);
	
	// -10060
	public static final int E_ADDACCOUNTPROFILE = (E_AUTHINFO - 60);
	/**
	 * Codes from -10060 to -10071, with the same twelve-slot layout as the account-ID group. Each
	 * code has a message case.
	 */
	public static final int E_ADDACCOUNTPROFILE_TOKEN_NULL = (E_ADDACCOUNTPROFILE);
	public static final int E_ADDACCOUNTPROFILE_TOKEN_EMPTY = (E_ADDACCOUNTPROFILE - 1);
	public static final int E_ADDACCOUNTPROFILE_SID_NULL = (E_ADDACCOUNTPROFILE - 2);
	public static final int E_ADDACCOUNTPROFILE_SID_EMPTY = (E_ADDACCOUNTPROFILE - 3);
	public static final int E_ADDACCOUNTPROFILE_UID_NULL = (E_ADDACCOUNTPROFILE - 4);
	public static final int E_ADDACCOUNTPROFILE_UID_EMPTY = (E_ADDACCOUNTPROFILE - 5);
	public static final int E_ADDACCOUNTPROFILE_PWD_NULL = (E_ADDACCOUNTPROFILE - 6);
	public static final int E_ADDACCOUNTPROFILE_IPADDR_TOO_LONG = (E_ADDACCOUNTPROFILE - 7);
	public static final int E_ADDACCOUNTPROFILE_REQUEST_FAILED  = (E_ADDACCOUNTPROFILE - 8);
	public static final int E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND = (E_ADDACCOUNTPROFILE - 9);
	public static final int E_ADDACCOUNTPROFILE_RESULT_INVALID = (E_ADDACCOUNTPROFILE - 10);
	public static final int E_ADDACCOUNTPROFILE_CONTEXT_NULL = (E_ADDACCOUNTPROFILE - 11);
	
	// -10080
	public static final int E_DELACCOUNTPROFILE = (E_AUTHINFO - 80);
	/**
	 * Codes from -10080 to -10089. This group has no user-ID slots. None of these codes has a
	 * message case, so returnToString returns the default text for all of them.
	 */
	public static final int E_DELACCOUNTPROFILE_TOKEN_NULL = (E_DELACCOUNTPROFILE);
	public static final int E_DELACCOUNTPROFILE_TOKEN_EMPTY = (E_DELACCOUNTPROFILE - 1);
	public static final int E_DELACCOUNTPROFILE_SID_NULL = (E_DELACCOUNTPROFILE - 2);
	public static final int E_DELACCOUNTPROFILE_SID_EMPTY = (E_DELACCOUNTPROFILE - 3);
	public static final int E_DELACCOUNTPROFILE_PWD_NULL = (E_DELACCOUNTPROFILE - 4);
	public static final int E_DELACCOUNTPROFILE_IPADDR_TOO_LONG = (E_DELACCOUNTPROFILE - 5);
	public static final int E_DELACCOUNTPROFILE_REQUEST_FAILED  = (E_DELACCOUNTPROFILE - 6);
	public static final int E_DELACCOUNTPROFILE_RESULT_NOT_FOUND = (E_DELACCOUNTPROFILE - 7);
	public static final int E_DELACCOUNTPROFILE_RESULT_INVALID = (E_DELACCOUNTPROFILE - 8);
	public static final int E_DELACCOUNTPROFILE_CONTEXT_NULL = (E_DELACCOUNTPROFILE - 9);

	/**
	 * Function parameters' length or count constants. <br>
	 * MAX_TARGETID : Maximum target ID length<br>
	 * MAX_USERID : Maximum user ID length<br>
	 * MAX_PWD : Maximum password length<br>
	 * MAX_IP : Maximum IP address length<br>
	 * MAX_TOKEN : Maximum token length<br>
	 * MAX_LOGID : Maximum log ID length<br>
	 * MAX_LOGMSG : Maximum log message length<br>
	 * MAX_USERDATA : Maximum user data length<br>
	 * MAX_TAGNAME : Maximum tag name length<br>
	 * MAX_TAGVALUE : Maximum tag value length<br>
	 */
	public static final int MAX_TARGETID = 30;
	/**
	 * These are length and count ceilings measured against the input. MAX_TOKEN (4096) is the
	 * largest, and MAX_USERDATA (2048) is half of it.
	 */
	public static final int MAX_USERID = 64;
	public static final int MAX_PWD = 128;
	public static final int MAX_IP = 15;
	public static final int MAX_TOKEN = 4096;
	public static final int MAX_LOGID = 16;
	public static final int MAX_LOGMSG = 80;

	/**
	 * The tag name and tag value limits are both 256, and a full user-data string is capped at
	 * 2048.
	 */
	public static final int MAX_USERDATA = 2048;
	public static final int MAX_TAGNAME = 256;
	public static final int MAX_TAGVALUE = 256;

	// Socket timeout
	public static final int SOCK_TIMEOUT = 60000;

	/**
	 * Encoding type constants<br>
	 * ENCODE_TYPE : Tag name for encoding type<br>
	 * ENC_BASE64 : BASE64 encoding<br>
	 * ENC_HEXA : Hexa decimal encoding<br>
	 * ENC_MAX : Maximum of ENCODE_TYPE<br>
	 */
	// Encoding type
	public static final int ENCODE_TYPE = 100;
	/**
	 * ENCODE_TYPE (100) identifies the encoding family; its members follow directly as 101 and
	 * 102.
	 */
	public static final int ENC_BASE64 = 101;
	public static final int ENC_HEXA = 102;

	/**
	 * The default encoding is BASE64 (101). ENC_MAX is 102 + 1 = 103, one above the last member,
	 * so the members are the values from 101 up to but not including 103.
	 */
	public static final int ENC_DEFAULT = ENC_BASE64;
	public static final int ENC_MAX = (ENC_HEXA + 1);

	// Encryption algorithm type
	public static final int ALGORITHM_ENC_TYPE = 110;
	/**
	 * The algorithm family is identified by 110, with SEED 111, 3DES 112 and RC4_128 113.
	 * ALGO_DEFAULT picks SEED, and ALGO_ENC_MAX = 114 is again one past the last member.
	 */
	public static final int ALGO_SEED = 111;
	public static final int ALGO_3DES = 112;
	public static final int ALGO_RC4_128 = 113;

	public static final int ALGO_DEFAULT = ALGO_SEED;
	public static final int ALGO_ENC_MAX = (ALGO_RC4_128 + 1);

	// Hash Algorithm type
	public static final int ALGORITHM_HASH_TYPE = 120;
	/**
	 * The hash family uses the next decade: 120 identifies it and 121 to 123 are its members.
	 * ALGO_HASH_MAX is 124. No default hash constant is declared.
	 */
	public static final int ALGO_SHA1 = 121;
	public static final int ALGO_MD2 = 122;
	public static final int ALGO_MD5 = 123;

	public static final int ALGO_HASH_MAX = (ALGO_MD5 + 1);

	// Random type
	public static final int RAND_TYPE = 130;
	/**
	 * The random family is identified by 130, with members 131 and 132 and RAND_MAX 133. Because
	 * the families are ten apart, a value alone shows which family it belongs to.
	 */
	public static final int RAND_INTEGER = 131;
	public static final int RAND_BYTEARRAY = 132;

	public static final int RAND_MAX = (RAND_BYTEARRAY + 1);

	// Commands' parameter constants - [*], [-]
	public static final String STERM = "*";
	/**
	 * The header above names only the asterisk and the dash, but the percent sign in SREPL belongs
	 * to the same group of parameter markers.
	 */
	public static final String SOPER = "-";
	public static final String SREPL = "%";

	// Tag names - A ~ Z
	public static final String TAGAID = "A";
	/**
	 * Apart from CIP and UID, these eleven short names are exactly the literals that
	 * isTokenReservedTag rejects. CIP, UID and SS are the three that isUserdataReservedTag
	 * rejects, so SS is reserved in both.
	 */
	public static final String TAGCIP = "CIP";
	public static final String TAGCTIME = "C";
	public static final String TAGED = "E";
	public static final String TAGFROM = "F";
	public static final String TAGKEY = "K";
	public static final String TAGMAC = "M";
	public static final String TAGPERIOD = "P";
	public static final String TAGSGN = "S";
	public static final String TAGSS = "SS";
	public static final String TAGTO = "T";
	public static final String TAGUID = "UID";
	public static final String TAGVER = "V";

	// Tag names - others
	public static final String TAGALG = "ALG";
	/**
	 * Several constant names differ from their values, so search by value when tracing a tag:
	 * TAGSENDTO is "TO" while TAGTO is "T", TAGDN is "CERTDN", TAGTOKEN is "TOK", TAGVERSION is
	 * "VER" while TAGVER is "V", and TAGUSERDATA is "USER_DATA".
	 */
	public static final String TAGAPIKEY = "APIKEY";
	public static final String TAGATTR = "ATTR";
	public static final String TAGCLT = "CLT";
	public static final String TAGCMD = "CMD";
	public static final String TAGDATA = "DATA";
	public static final String TAGDIFFDAY = "DIFFDAY";
	public static final String TAGDN = "CERTDN";
	public static final String TAGEMAIL = "EMAIL";
	public static final String TAGGIDLIST = "GIDLIST";
	public static final String TAGID = "ID";
	public static final String TAGLLT = "LLT";
	public static final String TAGLOGID = "LOGID";
	public static final String TAGLOGMSG = "LOGMSG";
	public static final String TAGNAME = "NAME";
	public static final String TAGNPWD = "NPWD";
	public static final String TAGOUS = "OUS";
	public static final String TAGOVERWRITE = "OVERWRITE";
	public static final String TAGPATHID = "PATHID";
	public static final String TAGPERM = "PERMISSION";
	public static final String TAGPRIDN = "PRIVATEDN";
	public static final String TAGPROFILE = "PROFILE";
	public static final String TAGPUBDN = "PUBLICDN";
	public static final String TAGPWD = "PWD";
	public static final String TAGREASON = "REASON";
	public static final String TAGRESULT = "RESULT";
	public static final String TAGRESULTMSG = "RESULTMSG";
	public static final String TAGRRN = "RRN";
	public static final String TAGRTYPE = "RTYPE";
	public static final String TAGSBASE = "SBASE";
	public static final String TAGSCOPE = "SCOPE";
	public static final String TAGSENDTO = "TO";
	public static final String TAGSERVICELIST = "SERVICELIST";
	public static final String TAGSESSIONTOKEN = "SESSIONTOKEN";
	public static final String TAGSID = "SID";
	public static final String TAGSIZE = "SIZE";
	public static final String TAGSRDN = "SRDN";
	public static final String TAGSSID = "SSID";
	public static final String TAGTOKEN = "TOK";
	public static final String TAGTOKENDATA = "TOKENDATA";
	public static final String TAGTYPE = "TYPE";
	public static final String TAGUSERDATA = "USER_DATA";
	public static final String TAGVALUE = "VALUE";
	public static final String TAGVERSION = "VER";
	public static final String TAGDSDROLELIST  = "DSDROLELIST";
	public static final String TAGUSERROLELIST  = "USERROLELIST";
	public static final String TAGSETDSDROLELIST  = "SETDSDROLELIST";
	public static final String TAGDSD  = "DSD";

	/**
	 * TOKREGEN has no TAG prefix but sits with the tag names, and its value matches its name.
	 */
	public static final String TOKREGEN = "TOKREGEN";
	public static final String TAGROLESEARCH = "ROLESEARCH";
	public static final String TAGPROFILESEARCH = "PROFILE_SEARCH";
	public static final String TAGOPTION = "OPTION";
	public static final String TAGRUID = "RUID";
	public static final String TAGPWDMCF = "PWDMCF";

	// Commands
	// Common
	public static final String MAKETOKEN = "TOK_CREATE";
	/**
	 * The command values do not match the constant names. MAKETOKEN is "TOK_CREATE" and
	 * VERIFYTOKEN is "TOK_VERIFY", while the related error groups are named after the constants
	 * (E_MAKETOKEN, E_VERIFYTOKEN).
	 */
	public static final String VERIFYTOKEN = "TOK_VERIFY";
	public static final String LOG = "LOG";
	public static final String AUDITLOG = "AUDIT_LOG";

	// crypt
	public static final String ENC = "CS_ENC";
	/**
	 * Each crypt command has an error block above: ENC -300, DEC -310, HASH -320, RAND -330 and
	 * MAC -350. No command here corresponds to the RANDEX block.
	 */
	public static final String DEC = "CS_DEC";
	public static final String HASH = "CS_HASH";
	public static final String RAND = "CS_RAND";
	public static final String MAC = "CS_MAC";

	// US
	public static final String REGUS = "REG_US";
	public static final String UNREGUS = "UNREG_US";
	public static final String GETUS = "GET_US";

	// UM
	public static final String USERADD = "USER_ADD";
	/**
	 * The user-management commands use abbreviated values such as "USER_MDF" and "USER_SCH", while
	 * their error bases use the full words USERMODIFY and USERSEARCH.
	 */
	public static final String USERVIEW = "USER_VIEW";
	public static final String USERMODIFY = "USER_MDF";
	public static final String USERMODIFYPWD = "USER_MDFPWD";
	public static final String USERDISABLE = "USER_DISABLE";
	public static final String USERSEARCH = "USER_SCH";

	// authentication
	public static final String AUTHID = "AUTH_ID";
	/**
	 * Several commands here, such as the WITH_ROLE, OPTION and DYNAMIC variants, share their error
	 * group with the base command. For example, the with-role permission failures appear inside
	 * E_GETPERMISSION at -753 and -754.
	 */
	public static final String AUTHID2 = "AUTH_ID2";
	public static final String AUTHDN = "AUTH_DN";
	public static final String AUTHPERMISSION = "AUTH_PERMISSION";
	public static final String AUTHPERMISSIONWITHROLE = "AUTH_PERMISSION_WITH_ROLE";
	public static final String AUTHRESOURCEPROFILE = "AUTH_RESOURCE_PROFILE";
	public static final String AUTHDYNAMICPERMISSION = "AUTH_DYNAMIC_PERMISSION";
	public static final String AUTHSERVICELIST = "AUTH_SERVICE_LIST";
	public static final String AUTHSERVICELISTWITHROLE = "AUTH_SERVICE_LIST_WITH_ROLE";
	public static final String AUTHSERVICELISTOPTION = "AUTH_SERVICE_LIST_OPTION";
	public static final String AUTHGROUPLIST = "AUTH_GROUP_LIST";
	public static final String AUTHDSDROLELIST = "AUTH_DSD_ROLE_LIST";
	public static final String GETUSERROLELIST = "GET_USER_ROLE_LIST";
	public static final String SETDSDROLELIST = "SET_DSD_ROLE_LIST";

	// user data
	public static final String USERDATAADD = "ADD_USER_DATA";
	/**
	 * These three command values put the verb first ("ADD_", "DELETE_", "GET_"), while the
	 * matching error bases use one letter: C, D and G.
	 */
	public static final String USERDATADELETE = "DELETE_USER_DATA";
	public static final String USERDATAGET = "GET_USER_DATA";

	// service tree
	public static final String GETSRVTREE = "SERVICE_TREE";

	// account profile
	public static final String GETAPROFILE = "ACCOUNT_PROFILE";

	// account modify
	public static final String MODACCOUNTID = "MDF_ACC_ID";
	/**
	 * The password-init command shares the account-modify prefix, but the separate USERPWDINIT
	 * command is the one with its own error block at -860.
	 */
	public static final String MODACCOUNTPWD = "MDF_ACC_PWD";
	public static final String MODACCOUNTPWD_INIT = "MDF_ACC_PWD_INIT";

	// add account profile
	public static final String ADDACCOUNTPROFILE = "ADD_ACC_PROFILE";

	// delete account profile
	public static final String DELACCOUNTPROFILE = "DEL_ACC_PROFILE";

	// get schema
	public static final String GETSCHEMA = "GET_SCHEMA";

	// user pwd init
	public static final String USERPWDINIT = "USER_PWD_INIT";

	/**
	 * This method check an error code and returns error message.
	 * @param returnValue    an error code
	 * @return the String
	 */
	public static String returnToString(int returnValue) {
		// Every path below assigns a value, including the switch default, so the method never
		// returns the initial null.
		String returnString = null;

		// The tests must stay in this order because each one is broader than the one before it.
		// -4500 stops here; -3500 fails this test and stops at the LDAP test; -2500 reaches
		// "Policy"; -1500 reaches "SSO Engine". If the -2000 test came first, -4500 would be
		// labeled "Policy".
		if (returnValue > -10000 && returnValue <= -4000) {
			returnString = "DB Server Error";
		}
		else if (returnValue > -10000 && returnValue <= -3000) {
			returnString = "LDAP Server Error";
		}
		else if (returnValue > -10000 && returnValue <= -2000) {
			returnString = "Policy Server Error";
		}
		else if ((returnValue > -10000 && returnValue <= -1000) || returnValue > 20000) {
			returnString = "SSO Engine Error";
		}
		else {
			// Many messages repeat across groups; for example, "Request failed" is used by more
			// than a dozen codes. The text alone therefore does not identify the operation, and a
			// caller that needs to know the operation must keep the code. No MALLOC_FAILED or
			// QUERY_ADD_FAILED code has a case, and among the CONTEXT_NULL codes only those for
			// MODACCOUNTPWD, MODACCOUNTID and ADDACCOUNTPROFILE do.
			switch (returnValue) {
			case E_SUCCESS:		 ///< Success status. Query successfully processed
				returnString = "Success";
				break;
			case E_TRACE:		 ///< Trace status. Trace message
				returnString = "Trace";
				break;
			case E_INFO:		 ///< Info status. Regular information
				returnString = "Info";
				break;

			// socket
			case E_SOCK_HOSTNAME_NULL:
				// Socket codes without a case fall to the default message. These are option
				// (-104), connection (-105), standby (-107), write (-108) and read failure (-110).
				returnString = "Host name is null";
				break;
			case E_SOCK_SENDSTRING_NULL:
				returnString = "Send string is null";
				break;
			case E_SOCK_PORTNUM_OUTOFBOUND:
				returnString = "Port number is out of bound";
				break;
			case E_SOCK_INIT_FAILED:
				returnString = "Socket init failed";
				break;
			case E_SOCK_HANDSHAKE_FAILED:
				returnString = "Engine handshake failed";
				break;

			case E_SOCK_RESPONSE_INVALID:
				returnString = "Invalid socket response";
				break;

			case E_SOCK_READ_TIMEOUT:
				returnString = "Socket read time out";
				break;

			case E_SOCK_CLOSE_FAILED:
				returnString = "Socket close failed";
				break;
			case E_SOCK_UNKNOWN_HOST:
				returnString = "Socket UnknownHostException";
				break;
			case E_SOCK_IOEXCEPTION:
				returnString = "Socket IOException";
				break;
			case E_SOCK_EXCEPTION:
				returnString = "Socket Exception";
				break;

			// log
			case E_LOG_LOGID_NULL:
				// Each log case maps to a generic message; the RESULT-related and request texts
				// are shared word for word with many other groups.
				returnString = "Log ID is null";
				break;
			case E_LOG_LOGID_INVALID:
				returnString = "Invalid log ID";
				break;
			case E_LOG_LOGMSG_NULL:
				returnString = "Log Message is null";
				break;
			case E_LOG_LOGMSG_INVALID:
				returnString = "Invalid log message";
				break;
			case E_LOG_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_LOG_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_LOG_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// Token setValue table
			case E_PUTVALUE_TAGNAME_NULL:
				// The tag-name messages are identical for putvalue and getvalue (-231 versus
				// -250), so only the code tells whether a write or a read failed.
				returnString = "Tag name is null";
				break;
			case E_PUTVALUE_TAGNAME_EMPTY:
				returnString = "Tag name is empty string";
				break;
			case E_PUTVALUE_TAGNAME_TOO_LONG:
				returnString = "Tag name is too long";
				break;
			case E_PUTVALUE_TAGNAME_RESERVED:
				returnString = "Reserved tag name";
				break;
			case E_PUTVALUE_TAGVALUE_NULL:
				returnString = "Tag value is null";
				break;
			case E_PUTVALUE_TAGVALUE_EMPTY:
				returnString = "Tag value is empty string";
				break;
			case E_PUTVALUE_TAGVALUE_TOO_LONG:
				returnString = "Tag value is too long";
				break;
			case E_PUTVALUE_INSERT_FAILED:
				returnString = "Insertion failed";
				break;
			case E_PUTVALUE_BUFFER_OVERFLOW:
				returnString = "Buffer overflow";
				break;

			// Token getValue table
			case E_GETVALUE_TAGNAME_NULL:
				returnString = "Tag name is null";
				break;
			case E_GETVALUE_TAGNAME_EMPTY:
				returnString = "Tag name is empty string";
				break;
			case E_GETVALUE_TAGNAME_NOT_FOUND:
				returnString = "Tag name is not found";
				break;

			case E_GETVALUE_INDEX_OUTOFBOUND:
				returnString = "Index is out of bound";
				break;

			case E_GETVALUE_TARGET_NULL:
				returnString = "Target string is null";
				break;

			// Crypt
			case E_ENC_DATA_NULL:
				// The crypt cases list ENC, DEC, HASH, RAND and RANDEX in block order. Within each
				// block, only the data, password, size and RESULT/RESULTMSG/request failures have
				// text.
				returnString = "Data is null";
				break;
			case E_ENC_PASSWORD_NULL:
				returnString = "Password is null";
				break;
			case E_ENC_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_ENC_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_ENC_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_ENC_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_DEC_DATA_NULL:
				returnString = "Data is null";
				break;
			case E_DEC_PASSWORD_NULL:
				returnString = "Password is null";
				break;
			case E_DEC_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_DEC_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_DEC_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG is not found";
				break;
			case E_DEC_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_HASH_DATA_NULL:
				returnString = "Data is null";
				break;
			case E_HASH_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_HASH_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_HASH_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_HASH_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_RAND_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_RAND_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_RAND_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_RAND_RESULTMSG_INVALID_VALUE:
				returnString = "Invalid RESULTMSG value";
				break;
			case E_RAND_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_RANDEX_SIZE_OUTOFBOUND:
				returnString = "Size is out of bound";
				break;
			case E_RANDEX_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_RANDEX_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_RANDEX_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_RANDEX_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_MAC_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;

			// Token
			case E_MSTOKEN_USERID_NULL:
				// Within the simple-token cases, NO_APIKEY and IPADDR_TOO_LONG are listed after
				// REQUEST_FAILED, even though their values (-407, -405) come earlier. The order of
				// cases does not affect which one matches.
				returnString = "User ID is null";
				break;
			case E_MSTOKEN_TARGET_NULL:
				returnString = "Target ID is null";
				break;
			case E_MSTOKEN_VER_INVALID:
				returnString = "Invalid version value";
				break;
			case E_MSTOKEN_TARGET_TOO_LONG:
				returnString = "Target ID is too long";
				break;
			case E_MSTOKEN_TOKEN_ALREADY_EXIST:
				returnString = "Token already exist";
				break;
			case E_MSTOKEN_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_MSTOKEN_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_MSTOKEN_RESULT_TOKEN_NOT_FOUND:
				returnString = "Return token is not found";
				break;
			case E_MSTOKEN_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_MSTOKEN_NO_APIKEY:
				returnString = "No API key exist";
				break;
			case E_MSTOKEN_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;

			case E_MTOKEN_SESSIONTOKEN_NULL:
				returnString = "Session Token is null";
				break;
			case E_MTOKEN_TARGET_NULL:
				returnString = "Target ID is null";
				break;
			case E_MTOKEN_VER_INVALID:
				returnString = "Invalid version value";
				break;
			case E_MTOKEN_TARGET_TOO_LONG:
				returnString = "Taget ID is too long";
				break;
			case E_MTOKEN_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_MTOKEN_TOKEN_ALREADY_EXIST:
				returnString = "Token already exist";
				break;
			case E_MTOKEN_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_MTOKEN_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_MTOKEN_RESULT_TOKEN_NOT_FOUND:
				returnString = "Return token is not found";
				break;
			case E_MTOKEN_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// The verify-token cases include all three security-ID codes (-451 to -453), which
			// were added after the query-add slot.
			case E_VTOKEN_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_VTOKEN_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_VTOKEN_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_VTOKEN_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_VTOKEN_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_VTOKEN_RESULT_USERDATA_NULL:
				returnString = "TOKENDATA value insertion failed";
				break;
			case E_VTOKEN_RESULT_CLT_NULL:
				returnString = "CLT value insertion failed";
				break;
			case E_VTOKEN_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_VTOKEN_SEC_ID_NULL:
				returnString = "Security ID is null";
				break;
			case E_VTOKEN_TOKEN_SEC_ID_NULL:
				returnString = "Token getValue Security ID is null";
				break;
			case E_VTOKEN_SEC_ID_INVALID:
				returnString = "Token getValue SecId and App SecId is invalid";
				break;

			// US
			case E_REGUS_USERID_NULL:
				// The register cases cover -501 to -508. The context-null (-500), malloc,
				// query-add and security-ID slots go to the default message.
				returnString = "User ID is null";
				break;
			case E_REGUS_USERID_TOO_LONG:
				returnString = "User ID is too long";
				break;
			case E_REGUS_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_REGUS_NO_APIKEY:
				returnString = "No API key exist";
				break;
			case E_REGUS_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_REGUS_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_REGUS_RESULT_TOKEN_NOT_FOUND:
				returnString = "Return token is not found";
				break;
			case E_REGUS_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_UNREGUS_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_UNREGUS_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_UNREGUS_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_UNREGUS_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_UNREGUS_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_UNREGUS_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// UM
			case E_USERADD_USERID_NULL:
				// The user-management cases cover the ID, name, token, password, IP and result
				// failures of each of the six groups. Each group's context-null, malloc and
				// query-add codes reach default.
				returnString = "User ID is null";
				break;
			case E_USERADD_NAME_NULL:
				returnString = "Name is null";
				break;
			case E_USERADD_OUS_NULL:
				returnString = "Ous is null";
				break;
			case E_USERADD_USERID_TOO_LONG:
				returnString = "User ID is too long";
				break;
			case E_USERADD_NO_APIKEY:
				returnString = "Invalid API key";
				break;
			case E_USERADD_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERADD_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERADD_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_USERVIEW_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_USERVIEW_TOKEN_INVLAID:
				returnString = "Invalid token value";
				break;
			case E_USERVIEW_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_USERVIEW_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_USERVIEW_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERVIEW_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERVIEW_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_USERMODIFY_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_USERMODIFY_TOKEN_INVALID:
				returnString = "Invalid token value";
				break;
			case E_USERMODIFY_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_USERMODIFY_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERMODIFY_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERMODIFY_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_USERMPWD_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_USERMPWD_TOKEN_INVALID:
				returnString = "Invalid token value";
				break;
			case E_USERMPWD_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_USERMPWD_CURRENT_PWD_NULL:
				returnString = "Current Password is null";
				break;
			case E_USERMPWD_NEW_PWD_NULL:
				returnString = "New Password is null";
				break;
			case E_USERMPWD_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_USERMPWD_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERMPWD_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERMPWD_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_USERDISABLE_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_USERDISABLE_PASSWORD_NULL:
				returnString = "Password is null";
				break;
			case E_USERDISABLE_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_USERDISABLE_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_USERDISABLE_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERDISABLE_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERDISABLE_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			case E_USERSEARCH_USERID_NULL:
				returnString = "User ID is null";
				break;
			case E_USERSEARCH_USERID_TOO_LONG:
				returnString = "User ID is too long";
				break;
			case E_USERSEARCH_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_USERSEARCH_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERSEARCH_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// These codes lie between -860 and -865, above -1000, so the range tests let them
			// through and each one matches a case here.
			case E_USERPWDINIT_UID_NULL:
				returnString = "UID is null";
				break;
			case E_USERPWDINIT_NEWPW_NULL:
				returnString = "NewPWD is null";
				break;
			case E_USERPWDINIT_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_USERPWDINIT_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_USERPWDINIT_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_USERPWDINIT_REQUEST_FAILED:
				returnString = "Request is failed";
				break;

			// AuthID
			case E_AUTHID_USERID_NULL:
				// The AuthID cases include the password-length code (-715), which was added after
				// query-add, but not the user-ID-hash or security-ID codes.
				returnString = "User ID is null";
				break;
			case E_AUTHID_USERID_INVALID:
				returnString = "Invalid User ID value";
				break;
			case E_AUTHID_USERID_TOO_LONG:
				returnString = "User ID is too long";
				break;
			case E_AUTHID_IPADDR_NULL:
				returnString = "IP address is null";
				break;
			case E_AUTHID_IPADDR_INVALID:
				returnString = "Invalid IP address value";
				break;
			case E_AUTHID_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_AUTHID_NO_APIKEY:
				returnString = "No API key exist";
				break;
			case E_AUTHID_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_AUTHID_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_AUTHID_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_AUTHID_USERPWD_TOO_LONG:
				returnString = "User Password is too long";
				break;

			case E_AUTHDN_DN_NULL:
				returnString = "DN is null";
				break;
			case E_AUTHDN_DN_INVALID:
				returnString = "Invalid DN value";
				break;
			case E_AUTHDN_IPADDR_NULL:
				returnString = "IP address is null";
				break;
			case E_AUTHDN_IPADDR_INVALID:
				returnString = "Invalid IP address value";
				break;
			case E_AUTHDN_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_AUTHDN_NO_APIKEY:
				returnString = "No API key exist";
				break;
			case E_AUTHDN_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_AUTHDN_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_AUTHDN_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// The permission cases end with the two org-ID codes (-751, -752). The role-request
			// codes and E_GETPERM_TOKEN_NULL are left to default.
			case E_GETPERM_SRDN_NULL:
				returnString = "SRDN is null";
				break;
			case E_GETPERM_SRDN_INVALID:
				returnString = "Invalid SRDN value";
				break;
			case E_GETPERM_TOKEN_INVALID:
				returnString = "Invalid token value";
				break;
			case E_GETPERM_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_GETPERM_IPADDR_INVALID:
				returnString = "Invalid IP address value";
				break;
			case E_GETPERM_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_GETPERM_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GETPERM_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_GETPERM_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_GETPERM_ORGID_NULL:
				returnString = "Organization ID is null";
				break;
			case E_GETPERM_ORGID_INVALID:
				returnString = "Invalid Organization ID value";
				break;

			// Every service-list code from -760 to -771 has a case here; malloc (-772) and
			// query-add (-773) reach default.
			case E_SRVLIST_SBASE_NULL:
				returnString = "SBase is null";
				break;
			case E_SRVLIST_SBASE_INVALID:
				returnString = "Invalid SBase value";
				break;
			case E_SRVLIST_SCOPE_NULL:
				returnString = "Scope is null";
				break;
			case E_SRVLIST_SCOPE_EMPTY:
				returnString = "Scope is empty string";
				break;
			case E_SRVLIST_SCOPE_INVALID:
				returnString = "Invalid scope";
				break;
			case E_SRVLIST_TOKEN_INVALID:
				returnString = "Invalid token value";
				break;
			case E_SRVLIST_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_SRVLIST_IPADDR_INVALID:
				returnString = "Invalid IP address value";
				break;
			case E_SRVLIST_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_SRVLIST_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_SRVLIST_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_SRVLIST_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// The schema request-failure text starts with a lowercase letter, unlike the other
			// groups, so a caller comparing message text has to match it exactly as written.
			case E_GETSCHEMA_TOKEN_NULL:
				returnString = "Token is null";
				break;
			case E_GETSCHEMA_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_GETSCHEMA_ATTR_NULL:
				returnString = "Attribute name is null";
				break;
			case E_GETSCHEMA_ATTR_EMPTY:
				returnString = "Attribute name is empty string";
				break;
			case E_GETSCHEMA_REQUEST_FAILED:
				returnString = "request failed";
				break;
			case E_GETSCHEMA_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GETSCHEMA_RESULTMSG_NOT_FOUND:
				returnString = "VALUE tag is not found";
				break;
			case E_GETSCHEMA_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_GETSCHEMA_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;

			// Group-list cases cover -790 to -796, and the malloc and query-add slots fall to
			// default.
			case E_GRPLIST_TOKEN_INVALID:
				returnString = "Invalid token value";
				break;
			case E_GRPLIST_TOKEN_TOO_LONG:
				returnString = "Token is too long";
				break;
			case E_GRPLIST_IPADDR_INVALID:
				returnString = "Invalid IP address value";
				break;
			case E_GRPLIST_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_GRPLIST_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GRPLIST_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_GRPLIST_REQUEST_FAILED:
				returnString = "Request failed";
				break;

			// admin UM
			case E_ADMUADD_NOT_IMPLEMENTED:
				// All six admin codes return the same text but need separate cases because each
				// has its own value from -800 to -850.
				returnString = "It is not implemented";
				break;
			case E_ADMUSEARCH_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;
			case E_ADMUDELETE_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;
			case E_ADMUSTATUS_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;
			case E_ADMUMODIFY_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;
			case E_ADMUMODIFYPWD_NOT_IMPLEMENTED:
				returnString = "It is not implemented";
				break;

			case E_SLO_TOKEN_NULL:
				// The SLO codes are below -10000, so they reach the switch. Every common, AUTHID,
				// VERIFYTOKEN, GETPERMISSION and GETRPERMISSION code has a case, but no REGUS or
				// resource-profile code does.
				returnString = "Token is null";
				break;
			case E_SLO_SERVER_NAME_NULL:
				returnString = "ServerName is null";
				break;
			case E_SLO_COMMON_IOEXCEPTION:
				returnString = "Input/Output Exception";
				break;
			case E_SLO_COMMON_MALFORMED_URL_EXCEPTION:
				returnString = "Malformed URL Exception";
				break;
			case E_SLO_AUTHID_MODENAME_WRONG:
				returnString = "Mode name is wrong";
				break;
			case E_SLO_AUTHID_REQUEST_NULL:
				returnString = "Request is null";
				break;
			case E_SLO_AUTHID_DOMAINURL_NULL:
				returnString = "Domain URL is null";
				break;
			case E_SLO_AUTHID_JSESSIONID_NULL:
				returnString = "jSession ID is null";
				break;
			case E_SLO_VERIFYTOKEN_MODENAME_WRONG:
				returnString = "Mode name is wrong";
				break;
			case E_SLO_VERIFYTOKEN_REQUEST_NULL:
				returnString = "Request is null";
				break;
			case E_SLO_VERIFYTOKEN_DOMAINURL_NULL:
				returnString = "Domain URL is null";
				break;
			case E_SLO_VERIFYTOKEN_JSESSIONID_NULL:
				returnString = "jSessionID is null";
				break;
			case E_SLO_VERIFYTOKEN_VERIFY_ERROR:
				returnString = "Token Verify is error";
				break;
			case E_SLO_GETPERM_MODENAME_WRONG:
				returnString = "Mode name is wrong";
				break;
			case E_SLO_GETPERM_REQUEST_NULL:
				returnString = "Request is null";
				break;
			case E_SLO_GETPERM_DOMAINURL_NULL:
				returnString = "Domain URL is null";
				break;
			case E_SLO_GETPERM_JSESSIONID_NULL:
				returnString = "jSessionID is null";
				break;
			case E_SLO_GETPERM_VERIFY_ERROR:
				returnString = "Token Verify is Error";
				break;
			case E_SLO_GETPERM_PERMISSION_NULL:
				returnString = "Permission is null";
				break;
			case E_SLO_GETRPERM_MODENAME_WRONG:
				returnString = "Mode name is wrong";
				break;
			case E_SLO_GETRPERM_REQUEST_NULL:
				returnString = "Request is null";
				break;
			case E_SLO_GETRPERM_DOMAINURL_NULL:
				returnString = "Domain URL is null";
				break;
			case E_SLO_GETRPERM_JSESSIONID_NULL:
				returnString = "jSessionID is null";
				break;
			case E_SLO_GETRPERM_VERIFY_ERROR:
				returnString = "Token Verify is Error";
				break;
			case E_SLO_GETRPERM_PERMISSION_NULL:
				returnString = "Permission is null";
				break;

			case E_CUSERDATA_TOKEN_NULL:
				// For create-user-data, every code except the empty-user-data one (-903) has a
				// case.
				returnString = "Token is null";
				break;
			case E_CUSERDATA_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_CUSERDATA_USERDATA_NULL:
				returnString = "User data is null";
				break;
			case E_CUSERDATA_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_CUSERDATA_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_CUSERDATA_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_CUSERDATA_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;

			case E_DUSERDATA_TOKEN_NULL:
				// Every delete-user-data code has a case, so each of its six values maps to its
				// own message.
				returnString = "Token is null";
				break;
			case E_DUSERDATA_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_DUSERDATA_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_DUSERDATA_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_DUSERDATA_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_DUSERDATA_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;
			case E_GUSERDATA_TOKEN_NULL:
				// Each of the seven get-user-data codes has a case, including RESULTMSG at -925.
				returnString = "Token is null";
				break;
			case E_GUSERDATA_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_GUSERDATA_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_GUSERDATA_REQUEST_FAILED:
				returnString = "Request failed";
				break;
			case E_GUSERDATA_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GUSERDATA_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_GUSERDATA_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;

			case E_UUSERDATA_TOKEN_NULL:
				// The update messages name getUserData() and createUserData() so that the GET_ and
				// ADD_ codes can be told apart from the text as well.
				returnString = "Token is null";
				break;
			case E_UUSERDATA_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_UUSERDATA_USERDATA_NULL:
				returnString = "User data is null";
				break;
			case E_UUSERDATA_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_UUSERDATA_USERDATA_ALREADY_EXIST:
				returnString = "User data is already exist in Policy Server";
				break;
			case E_UUSERDATA_GET_REQUEST_FAILED:
				returnString = "Request in getUserData() is failed";
				break;
			case E_UUSERDATA_GET_RESULT_NOT_FOUND:
				returnString = "RESULT tag in getUserData() is not found";
				break;
			case E_UUSERDATA_GET_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag in getUserData() is not found";
				break;
			case E_UUSERDATA_GET_RESULT_INVALID:
				returnString = "Invalid RESULT value in getUserData()";
				break;
			case E_UUSERDATA_ADD_REQUEST_FAILED:
				returnString = "Request in createUserData() is failed";
				break;
			case E_UUSERDATA_ADD_RESULT_NOT_FOUND:
				returnString = "RESULT tag in createUserData() is not found";
				break;
			case E_UUSERDATA_ADD_RESULT_INVALID:
				returnString = "Invalid RESULT value in createUserData()";
				break;

			case E_USERDATATAG_GET_NO_TAG:
				// The get and delete tag codes share message text pairwise, so -950 and -952
				// produce the same string.
				returnString = "Tag value is not exist";
				break;
			case E_USERDATATAG_GET_INVALID_TAGNAME:
				returnString = "Tag name is null or empty string";
				break;
			case E_USERDATATAG_DEL_NO_TAG:
				returnString = "Tag value is not exist";
				break;
			case E_USERDATATAG_DEL_INVALID_TAGNAME:
				returnString = "Tag name is null or empty string";
				break;

				//get service tree
			case E_GETSRVTREE_TOKEN_NULL:
				// The service-tree cases start with -10000, which only reaches the switch because
				// every range test excludes it.
				returnString = "Token is null";
				break;
			case E_GETSRVTREE_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_GETSRVTREE_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_GETSRVTREE_REQUEST_FAILED:
				returnString = "Request is failed";
				break;
			case E_GETSRVTREE_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GETSRVTREE_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_GETSRVTREE_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;				
			case E_GETSRVTREE_SSID_NULL:
				returnString = "SSID is null";
				break;
				//get account profile
			case E_GETAPROFILE_TOKEN_NULL:
				// The account-profile cases list the session-ID failures last, after the RESULT
				// codes, even though their values are -10012 and -10013.
				returnString = "Token is null";
				break;
			case E_GETAPROFILE_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_GETAPROFILE_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_GETAPROFILE_REQUEST_FAILED:
				returnString = "Request is failed";
				break;
			case E_GETAPROFILE_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_GETAPROFILE_RESULTMSG_NOT_FOUND:
				returnString = "RESULTMSG tag is not found";
				break;
			case E_GETAPROFILE_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;			
			case E_GETAPROFILE_SID_NULL:
				returnString = "SID is null";
				break;
			case E_GETAPROFILE_SID_EMPTY:
				returnString = "SID is empty";
				break;
				//MODACCOUNTPWD
			case E_MODACCOUNTPWD_TOKEN_NULL:
				// The MODACCOUNTPWD cases cover twelve of the thirteen codes;
				// E_MODACCOUNTPWD_UID_EMPTY (-10032) reaches default.
				returnString = "Token is null";
				break;
			case E_MODACCOUNTPWD_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_MODACCOUNTPWD_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_MODACCOUNTPWD_REQUEST_FAILED:
				returnString = "Request is failed";
				break;
			case E_MODACCOUNTPWD_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_MODACCOUNTPWD_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;			
			case E_MODACCOUNTPWD_SID_NULL:
				returnString = "SID is null";
				break;
			case E_MODACCOUNTPWD_SID_EMPTY:
				returnString = "SID is empty";
				break;
			case E_MODACCOUNTPWD_UID_NULL:
				returnString = "UID is null";
				break;
			case E_MODACCOUNTPWD_PWD_NULL:
				returnString = "PWD is null";
				break;
			case E_MODACCOUNTPWD_NPWD_NULL:
				returnString = "NPWD is null";
				break;
			case E_MODACCOUNTPWD_CONTEXT_NULL:
				returnString = "Context is null";
				break;

				//MODACCOUNTID
			case E_MODACCOUNTID_TOKEN_NULL:
				// All twelve MODACCOUNTID codes, -10040 to -10051, have a case, including
				// CONTEXT_NULL at -10051.
				returnString = "Token is null";
				break;
			case E_MODACCOUNTID_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_MODACCOUNTID_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_MODACCOUNTID_REQUEST_FAILED:
				returnString = "Request is failed";
				break;
			case E_MODACCOUNTID_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_MODACCOUNTID_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;			
			case E_MODACCOUNTID_SID_NULL:
				returnString = "SID is null";
				break;
			case E_MODACCOUNTID_SID_EMPTY:
				returnString = "SID is empty";
				break;
			case E_MODACCOUNTID_UID_NULL:
				returnString = "SID is null";
				break;
			case E_MODACCOUNTID_UID_EMPTY:
				returnString = "SID is empty";
				break;
			case E_MODACCOUNTID_PWD_NULL:
				returnString = "PWD is null";
				break;
			case E_MODACCOUNTID_CONTEXT_NULL:
				returnString = "Context is null";
				break;

				//ADDACCOUNTPPROFILE
			case E_ADDACCOUNTPROFILE_TOKEN_NULL:
				// All twelve ADDACCOUNTPROFILE codes, -10060 to -10071, have a case. The
				// DELACCOUNTPROFILE codes that follow in the constant table have none.
				returnString = "Token is null";
				break;
			case E_ADDACCOUNTPROFILE_TOKEN_EMPTY:
				returnString = "Token is empty string";
				break;
			case E_ADDACCOUNTPROFILE_IPADDR_TOO_LONG:
				returnString = "IP address is too long";
				break;
			case E_ADDACCOUNTPROFILE_REQUEST_FAILED:
				returnString = "Request is failed";
				break;
			case E_ADDACCOUNTPROFILE_RESULT_NOT_FOUND:
				returnString = "RESULT tag is not found";
				break;
			case E_ADDACCOUNTPROFILE_RESULT_INVALID:
				returnString = "Invalid RESULT value";
				break;			
			case E_ADDACCOUNTPROFILE_SID_NULL:
				returnString = "SID is null";
				break;
			case E_ADDACCOUNTPROFILE_SID_EMPTY:
				returnString = "SID is empty";
				break;
			case E_ADDACCOUNTPROFILE_UID_NULL:
				returnString = "SID is null";
				break;
			case E_ADDACCOUNTPROFILE_UID_EMPTY:
				returnString = "SID is empty";
				break;
			case E_ADDACCOUNTPROFILE_PWD_NULL:
				returnString = "PWD is null";
				break;
			case E_ADDACCOUNTPROFILE_CONTEXT_NULL:
				returnString = "Context is null";
				break;
			default:
				// This branch receives every number that reached the switch without a match. That
				// includes the role, resource-profile, SLO REGUS, audit-log and
				// delete-account-profile codes, and any positive value up to 20000 other than 6
				// and 9.
				returnString = "SSO Internal Error or Unknown Error";

			}
		}
		// At this point returnString holds either a range label, a case message or the default
		// text.
		return returnString;
	}

	/**
	 * Additional method
	 * This method check the tag name is reserved or not.
	 * @param sTagName    a tag name
	 * @return the Boolean
	 */
	public static boolean isTokenReservedTag(String sTagName) {

		// The test compares the string exactly and is case-sensitive against eleven literals that
		// equal TAGVER, TAGFROM, TAGTO, TAGSS, TAGAID, TAGED, TAGKEY, TAGSGN, TAGCTIME, TAGPERIOD
		// and TAGMAC. So "v", " V" and "CIP" return false. A null argument throws
		// NullPointerException, because equals is called on it.
		if( sTagName.equals("V") || sTagName.equals("F") || sTagName.equals("T") ||
				sTagName.equals("SS") || sTagName.equals("A") || sTagName.equals("E") ||
				sTagName.equals("K") || sTagName.equals("S") || sTagName.equals("C") ||
				sTagName.equals("P") || sTagName.equals("M"))   {
			return true;
		} else {
			return false;
		}//else

	}//isTokenReservedTag

	/**
	 * Additional method
	 * This method check the tag name is reserved or not.
	 * @param sTagName    a tag name
	 * @return the Boolean
	 */
	public static boolean isUserdataReservedTag(String sTagName) {
		// The test matches exactly and case-sensitively on the values of TAGCIP, TAGUID and TAGSS.
		// A null argument throws NullPointerException, and "SS" is reserved here as well as for
		// tokens.
		if( sTagName.equals("CIP") || sTagName.equals("UID") || sTagName.equals("SS")){
			return true;
		} else {
			return false;
		}//else
	}//isUserdataReservedTag

	/**
	 * This method return SDK version.
	 * @return the String
	 */
	public String getVersion() {
		// The method returns the static version field, so its result is always the same as
		// SsoConst.version; it just requires an instance to call it.
		return (version);
	}//get Version
}//class SsoConst
