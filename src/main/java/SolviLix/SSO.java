/*
 * Client for a security agent reached over TCP: most public methods check their arguments, encode
 * a command as name/value tags with SsoParser, send it through _ssoExecute and turn the reply's
 * RESULT tag into a return code, a string or null. Per-instance state links the calls: token,
 * userData (the tag string carried inside tokens), CLT and sessionUserData are filled by the
 * verify, permission and user-data calls, then read back by getValue, getToken, makeToken and the
 * multi-logout helpers. Failures go through _ssoDump, which prints by debug level and records
 * negative codes at error levels for getLastError, a read-and-clear accessor that resetLastError
 * empties at the start of most calls. Servlet-facing overloads take a domain URL and session id
 * from an HttpServletRequest, verify or authenticate, then add an SLO_DOMAIN_ tag and re-issue the
 * token. Helpers at the end build logout HTML forms and token cookies and send plain HTTP POST
 * requests.
 */
package SolviLix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
* SolviLix SSO 관련 API 제공
*/
public class SSO {
    // Session (Token) variables
    private SsoConfig config;
    /**
     * Last recorded error code and message: _ssoDump sets them for negative codes at error levels,
     * setLastError for positive warnings, and resetLastError clears them, as does reading them
     * through getLastError and getLastErrorMsg.
     */
    private int lastError = 0;
    private String lastErrorMsg = null;
    /**
     * Current token text with any '@' part removed. It is written by verifyToken, makeToken,
     * makeSimpleToken, regUserSession, setDSDRoleList and the SLO flows, and getValue reads
     * reserved tags from it.
     */
    private String token;
    /**
     * Tag string sent as TOKENDATA when a token is made and filled from TOKENDATA on a successful
     * verify. Permission and service-list calls overwrite it with a record holding only the
     * reply's UID.
     */
    private String userData;
    /**
     * CLT value from the last successful verify; getValueCLT hands it out once and then clears it.
     */
    private String CLT;
    /**
     * makeSimpleToken, regUserSession, userAdd, authID, authID2 and authDN require it to be
     * non-empty and return an error without contacting the agent when it is not.
     */
    private String apiKey;
    /**
     * Cache of the last user-data text stored or fetched. getUserData answers from it while it is
     * non-null, createUserData refills it and deleteUserData clears it.
     */
    private String sessionUserData;

    // Socket connection to the security agent.
    private Socket ssoSock = null;
    /**
     * Reader, writer and socket of the request in progress. Every _ssoExecute call reassigns and
     * closes them, so one SSO instance should not serve two requests at the same time.
     */
    private BufferedReader ssoIn = null;
    private OutputStream ssoOut = null;

    // Version
    public static final String version = "4.3.05";

    // Constructor
    public SSO() {
        // Host, port and API key all come from SsoConfig; an empty configured key is accepted here
        // and rejected later by the methods that need it.
        config = new SsoConfig();

        CLT = null;

        apiKey = config.getApiKey();

        sessionUserData = null;

        // Display
        _ssoDump(6, 6, "SSO Java API " + getVersion());
    }

    /**
     * Same setup as the default constructor, but the given API key replaces the configured one.
     */
    public SSO(String apiKey) {
        config = new SsoConfig();

        CLT = null;

        this.apiKey = apiKey;

        sessionUserData = null;

        // Display
        _ssoDump(6, 6, "SSO Java API " + getVersion());
    }

    /**
     * The port overrides the configured one only when it is within 1..65535; any other value keeps
     * the configured port. _ssoExecute itself accepts only 1..65534.
     */
    public SSO(int portNumber, String apiKey) {
        this(apiKey);
        if (portNumber > 0 && portNumber < 65536)
            config.setPortNumber(portNumber);
    }

    /**
     * Same as the (int, String) constructor with the arguments in the other order.
     */
    public SSO(String apiKey, int portNumber) {
        this(apiKey);
        if (portNumber > 0 && portNumber < 65536)
            config.setPortNumber(portNumber);
    }

    /*
        SSO Log Function
     */
    public int log(String logID, String logMsg) {
        // Sends a LOG command. ID and message are required, trimmed, and must be non-empty after
        // trimming; the result is 0, a negative code from the checks or the transport, or the
        // agent's own RESULT.
        _ssoDump(9, 9, "log() start");
        _ssoDump(6, 6, "log(), " + logID + "-" + logMsg);

        // Reset error information
        resetLastError();

        // Step 1: Check input data.
        if (logID == null) {
            _ssoDump(4, -221, "log()");
            return -221;
        }

        if (logMsg == null) {
            _ssoDump(4, -223, "log()");
            return -223;
        }

        // Trimming happens before the empty checks, so an ID made only of blanks returns -222
        // instead of being sent.
        logID = logID.trim();
        logMsg = logMsg.trim();
        if (logID.equals("")) {
            _ssoDump(4, -222, "log()");
            return -222;
        }

        if (logMsg.equals("")) {
            _ssoDump(4, -224, "log()");
            return -224;
        }

        // Length control
        if (stringLength(logID) > 16)
            logID = logID.substring(0, 16);

        // Both limits compare the default-charset byte length from stringLength and cut by
        // characters: a 20-character ASCII ID keeps its first 16 characters, and a longer ASCII
        // message keeps its first 80.
        if (stringLength(logMsg) > 80)
            logMsg = logMsg.substring(0, 80);

        // Step 3 : Make a request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "LOG");
        parser.add("LOGID", logID);
        parser.add("LOGMSG", logMsg);

        // Step 4 : Send on security agent and Get answer.
        String receive = null;
        // Up to five attempts. Each _ssoExecute opens a new connection, so a connect or read
        // failure is simply tried again, and the loop stops at the first non-null reply.
        for (int i = 0; i < 5; i++) {
            receive = _ssoExecute(parser.getQuery());
            if (receive != null) break;
        }

        if (receive == null) {
            _ssoDump(2, -227, "log()");
            return -227;
        }

        // Step 5 : Check result
        String returnCode = getValue(receive, "RESULT");
        // No RESULT gives -225 and RESULT "0" gives 0. Any other RESULT is returned as the agent's
        // own number, or as -226 when it is not numeric.
        if (returnCode == null) {
            _ssoDump(2, -225, "log()");
            return -225;
        } else if (returnCode.equals("0")) {
            return 0;
        } else {
            int errorCode;

            try {
                errorCode = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                errorCode = -226;
            }

            _ssoDump(4, errorCode, "log(), returnCode=" + returnCode);
            return errorCode;
        }
    }

    /*
        SSO Encryption Function
     */
    public String enc(String data, String pwd) {
        // Defaults: algorithm code 111, sent as SEED, and encoding code 101, sent as base64.
        return encEx(data, pwd, 111, 101);
    }

    public String enc(String data, String pwd, int encodeType) {
        return encEx(data, pwd, 111, encodeType);
    }

    /**
     * Keeps the base64 default and lets the caller choose the algorithm code.
     */
    public String encEx(String data, String pwd, int algorithmType) {
        return encEx(data, pwd, algorithmType, 101);
    }

    public String encEx(String data, String pwd, int algorithmType, int encodeType) {
        // Asks the agent to encrypt data with pwd and returns the RESULTMSG text. It returns null
        // when an argument is null, when the agent cannot be reached, or when RESULT is missing or
        // non-zero.
        _ssoDump(9, 9, "enc() or encEx() start");

        // Reset last error information.
        resetLastError();

        // Step 1 : Check input data.
        if (data == null) {
            _ssoDump(4, -300, "encEx()");
            return null;
        }

        if (pwd == null) {
            _ssoDump(4, -301, "encEx()");
            return null;
        }

        // Step 2 : Make a request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "CS_ENC");
        parser.add("DATA", data);
        parser.add("PWD", pwd);

        // Codes 111, 112 and 113 select SEED, TDES and RC4; any other code falls back to SEED
        // without an error.
        switch(algorithmType) {
            case 111:
                parser.add("ALG", "SEED");
                break;
            case 112:
                parser.add("ALG", "TDES");
                break;
            case 113:
                parser.add("ALG", "RC4");
                break;
            default:
                parser.add("ALG", "SEED");
        }

        // Encoding 101 is base64 and 102 is hexadecimal; any other value sends ENCODE_DEFAULT.
        switch (encodeType) {
            case 101:
                parser.add("RTYPE", "ENCODE_BASE64");
                break;
            case 102:
                parser.add("RTYPE", "ENCODE_HEXA");
                break;
            default:
                parser.add("RTYPE", "ENCODE_DEFAULT");
        }

        // Step 3 : Send on security agent and Get answer.
        String ssoResponse = _ssoExecute(parser.getQuery());
        if (ssoResponse == null) {
            _ssoDump(2, -305, "encEx()");
            return null;
        }

        // Step 4 : Check Return code.
        parser.setQuery(ssoResponse);

        // The same parser is reloaded with the reply text, so search now reads the response tags.
        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, -302, "encEx()");
            return null;
        }

        if (returnCode.equals("0")) {
            String resultMessage = parser.search("RESULTMSG");
            // With RESULT 0 but no RESULTMSG, -304 is logged and null is returned, which the
            // caller sees the same way as any other failure.
            if (resultMessage == null) {
                _ssoDump(2, -304, "encEx()");
            }
            return resultMessage;
        } else {
            // A non-zero RESULT is only logged, as the parsed number or as -303, and null is
            // returned; the code is visible afterwards only through the last-error fields, when
            // _ssoDump records it.
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -303;
            }

            _ssoDump(4, error, "encEx(), returnCode=" + returnCode);
            return null;
        }
    }

    /*
        SSO Decryption Function
     */
    public String dec(String data, String pwd) {
        // CS_DEC mirror of encEx. No algorithm or encoding tag is sent, and the result is the
        // RESULTMSG text or null, with its own codes -310..-315.
        _ssoDump(9, 9, "dec() start");

        // Reset last error information.
        resetLastError();

        // Step 1 : Check input data.
        if (data == null) {
            _ssoDump(4, -310, "dec()");
            return null;
        }

        if (pwd == null) {
            _ssoDump(4, -311, "dec()");
            return null;
        }

        // Step 2 : Make request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "CS_DEC");
        parser.add("PWD", pwd);
        parser.add("DATA", data);

        // Step 3 : Send to security agent and get answer.
        String ssoResponse = _ssoExecute(parser.getQuery());
        if (ssoResponse == null) {
            _ssoDump(2, -315, "dec()");
            return null;
        }

        // Step 4 : Check Return code.
        parser.setQuery(ssoResponse);

        String returnCode = parser.search("RESULT");
        if(returnCode == null) {
            _ssoDump(2, -312, "dec()");
            return null;
        }

        if (returnCode.equals("0")) {
            String resultMessage = parser.search("RESULTMSG");
            if (resultMessage == null) {
                _ssoDump(2, -314, "dec()");
            }
            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -313;
            }

            _ssoDump(4, error, "dec(), returnCode=" + returnCode);
            return null;
        }
    }

    /*
        SSO Hash Function
     */
    public String hash(String data) {
        // Defaults: algorithm 121, sent as SHA1, and base64 output.
        return hashEx(data, 121, 101);
    }

    public String hash(String data, int encodeType) {
        return hashEx(data, 121, encodeType);
    }

    public String hashEx(String data, int algorithmType) {
        return hashEx(data, algorithmType, 101);
    }

    public String hashEx(String data, int algorithmType, int encodeType) {
        // Hashes data through the agent. No password is involved, so the only check before sending
        // is that data is not null.
        _ssoDump(9, 9, "hashEx() or hash() start");

        // Reset last error information.
        resetLastError();

        // Step 1 : Check input data.
        if (data == null) {
            _ssoDump(4, -320, "hashEx()");
            return null;
        }

        // Step 2 : Make request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "CS_HASH");
        parser.add("DATA", data);

        // Codes 121, 122 and 123 select SHA1, MD2 and MD5; unknown codes fall back to SHA1.
        switch (algorithmType) {
            case 121:
                parser.add("ALG", "SHA1");
                break;
            case 122:
                parser.add("ALG", "MD2");
                break;
            case 123:
                parser.add("ALG", "MD5");
                break;
            default:
                parser.add("ALG", "SHA1");
        }

        switch(encodeType) {
            case 101:
                parser.add("RTYPE", "ENCODE_BASE64");
                break;
            case 102:
                parser.add("RTYPE", "ENCODE_HEXA");
                break;
            default:
                parser.add("RTYPE", "ENCODE_DEFAULT");
        }

        // Step 3 : Send to security agent, and get answer.
        String ssoResponse = _ssoExecute(parser.getQuery());
        if(ssoResponse == null) {
            _ssoDump(2, -324, "hashEx()");
            return null;
        }

        // Step 4 : Check Return code.
        parser.setQuery(ssoResponse);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, -321, "hashEx()");
            return null;
        }

        // RESULTMSG holds the encoded digest. If it is missing while RESULT is 0, -323 is logged
        // and null is returned.
        if(returnCode.equals("0")) {
            String resultMessage = parser.search("RESULTMSG");
            if(resultMessage == null) {
                _ssoDump(2, -323, "hashEx()");
            }
            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -322;
            }

            _ssoDump(4, error, "hashEx(), returnCode=" + returnCode);
            return null;
        }
    }

    /*
        SSO 난수 생성 Function.
     */
    public int rand() {
        // Requests one random integer. Random numbers and error codes share the int return, so a
        // negative value may be either a random number or one of -331..-335 or an agent code.
        _ssoDump(9, 9, "rand() start");

        // Reset last error information.
        resetLastError();

        // Step 2 : Make request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "CS_RAND");
        parser.add("TYPE", "INTEGER");

        // Step 3 : Send to security agent, and get answer.
        String ssoResponse = _ssoExecute(parser.getQuery());
        if(ssoResponse == null) {
            int error = -335;
            _ssoDump(2, error, "rand()");
            return error;
        }

        // Step 4 : Check Return code.
        parser.setQuery(ssoResponse);

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            int error = -331;
            _ssoDump(2, error, "rand()");
            return error;
        }

        if (returnCode.equals("0")) {
            String resultString = parser.search("RESULTMSG");
            if (resultString == null) {
                int error = -333;
                _ssoDump(2, error, "rand()");
                return error;
            }

            int resultMessage;
            try {
                // A RESULTMSG that is not an integer is replaced by -334 and logged.
                resultMessage = Integer.parseInt(resultString);
            } catch (NumberFormatException e) {
                resultMessage = -334;
                _ssoDump(2, resultMessage, "rand(), RESULTMSG=" + resultMessage);
            }

            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -332;
            }

            _ssoDump(4, error, "rand(), returnCode=" + returnCode);
            return error;
        }
    }

    /*
        SSO Random Generator Function
     */
    public String randEx(int size, int encodeType) {
        // Requests size random bytes encoded as base64 (101), hex (102) or the agent default, and
        // returns the encoded text. Zero and negative sizes return null without a request.
        _ssoDump(9, 9, "randEx() start");

        // Reset last error information.
        resetLastError();

        // Step 1 : Check input data.
        if (size <= 0) {
            _ssoDump(4, -340, "randEx()");
            return null;
        }

        // Step 2 : Make request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "CS_RAND");
        parser.add("TYPE", "BYTEARRAY");
        // The size goes out as decimal text, so 16 is sent as "16".
        parser.add("SIZE", Integer.toString(size));

        switch (encodeType) {
            case 101:
                parser.add("RTYPE", "ENCODE_BASE64");
                break;
            case 102:
                parser.add("RTYPE", "ENCODE_HEXA");
                break;
            default:
                parser.add("RTYPE", "ENCODE_DEFAULT");
        }

        // Step 3 : Send to security agent, and get answer.
        String ssoResponse = _ssoExecute(parser.getQuery());
        if (ssoResponse == null) {
            _ssoDump(2, -344, "randEx()");
            return null;
        }

        // Step 4 : Check Return code.
        parser.setQuery(ssoResponse);

        String returnCode = parser.search("RESULT");
        if(returnCode == null) {
            _ssoDump(2, -341, "randEx()");
            return null;
        }

        if (returnCode.equals("0")) {
            String resultMessage = parser.search("RESULTMSG");
            if(resultMessage == null) {
                _ssoDump(2, -343, "randEx()");
            }

            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -342;
            }

            _ssoDump(4, error, "randEx(), returnCode=" + returnCode);
            return null;
        }
    }

    /*
        SSO Simple Token Create Function
     */
    public String makeSimpleToken(String userID) {
        // Uses the configured token version and server ID, with no client IP.
        return makeSimpleToken(userID, null);
    }

    public String makeSimpleToken(String userID, String clientIP) {
        // The configured version is text and goes through the String overload, so a non-numeric
        // version makes Integer.parseInt throw NumberFormatException from this call.
        if (config != null) {
            String version = config.getTokenVersion();
            String targetServerID = config.getServerID();
            return makeSimpleToken(version, userID, targetServerID, clientIP);
        } else {
            return null;
        }
    }

    public String makeSimpleToken(int version, String userID, String targetServerID) {
        return makeSimpleToken(version, userID, targetServerID, null);
    }

    public String makeSimpleToken(String version, String userID, String targetServerID, String clientIP) {
        return makeSimpleToken(Integer.parseInt(version), userID, targetServerID, clientIP);
    }

    public String makeSimpleToken(int version, String userID, String targetServerID, String clientIP) {
        // Creates a token for a user ID, authorised by the API key. The checks run in a fixed
        // order (existing token, key, user, server, version, lengths) and the first failure
        // decides the code; on success the token is stored in this.token and returned.
        _ssoDump(9, 9, "makeSimpleToken() start");

        resetLastError();

        // Refuses while this instance already holds a token, so a second call needs resetAllValues
        // or a new SSO first.
        if (token != null) {
            _ssoDump(4, -406, "makeSimpleToken()");
            return null;
        }

        // Token을 생성하기 위해서는 API Key가 필수이다!!
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump(4, -407, "makeSimpleToken()");
            return null;
        }

        // UserID check
        if (userID == null) {
            _ssoDump(4, -401, "makeSimpleToken()");
            return null;
        }

        // ServerID check
        if (targetServerID == null) {
            _ssoDump(4, -402, "makeSimpleToken()");
            return null;
        }

        // Version check
        if (version != 1 &&
                version != 2 &&
                version != 3 &&
                version != 21 &&
                version != 22 &&
                version != 23){
            _ssoDump(4, -403, "makeSimpleToken()");
            return null;
        }

        // Only versions 1, 2, 3, 21, 22 and 23 get this far; the server ID is limited to 30 bytes
        // as counted by stringLength.
        if (stringLength(targetServerID) > 30) {
            _ssoDump(4, -404, "makeSimpleToken()");
            return null;
        }

        // A client IP longer than 15 characters is rejected; 15 is the length of the longest
        // dotted IPv4 text, 255.255.255.255.
        if (clientIP != null) {
            if(clientIP.length() > 15) {
                _ssoDump(4, -405, "makeSimpleToken()");
                return null;
            }
        }

        // 사용자 데이터에 아이디를 설정
        userData = putValue(userData, "UID", userID);

        // UID has just been merged into userData by the private putValue, which replaces an
        // existing UID in place even in append mode, so TOKENDATA carries the user ID together
        // with any tags set earlier.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_CREATE");
        parser.add("VER", Integer.toString(version));
        parser.add("TO", targetServerID);
        parser.add("APIKEY", apiKey);
        parser.add("TOKENDATA", userData);

        if (clientIP != null) {
            parser.add("CIP", clientIP);
        }

        // Query
        String receive = _ssoExecute(parser.getQuery());
        if(receive == null) {
            _ssoDump(2, -411, "makeSimpleToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -408, "makeSimpleToken()");
            return null;
        }

        // Both branches return null for a non-zero RESULT. The only difference is that a
        // non-numeric RESULT is logged as -409 at level 2, and a numeric one is logged as itself
        // at level 4.
        if(!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -409;
                _ssoDump(2, error, "makeSimpleToken(), returnCode=" + returnCode);
                return null;
            }

            _ssoDump(4, error, "makeSimpleToken(), returnCode=" + returnCode);
            return null;
        }

        // Only a reply that carries TOK updates this.token; without it -410 is logged and the
        // field stays as it was.
        String sToken = getValue(receive, "TOK");
        if (sToken != null) {
            token = sToken;
        } else {
            _ssoDump(2, -410, "makeSimpleToken()");
            return null;
        }

        return token;
    }

    /*
        SSO Token Create Function.
     */
    public String makeToken() {
        // Re-issues a token from the one this instance currently holds, using the configured
        // version and server ID.
        return makeToken(getToken(), null);
    }

    public String makeToken(String sessionToken) {
        return makeToken(sessionToken, null);
    }

    public String makeToken(String sessionToken, String clientIP) {
        // The configured version is text and is parsed by the String overload below.
        if(config != null) {
            String version = config.getTokenVersion();
            String targetServerID = config.getServerID();
            return makeToken(version, sessionToken, targetServerID, clientIP);
        } else {
            return null;
        }
    }

    public String makeToken(int version, String sessionToken, String targetServerID) {
        return makeToken(version, sessionToken, targetServerID, null);
    }

    public String makeToken(String version, String sessionToken, String targetServerID, String clientIP) {
        return makeToken(Integer.parseInt(version), sessionToken, targetServerID, clientIP);
    }

    public String makeToken(int version, String sessionToken, String targetServerID, String clientIP) {
        // Builds a new token from an existing session token plus the current userData. The stored
        // token is cleared first, so on every failure path this.token is null afterwards.
        _ssoDump(9, 9, "makeToken() start");

        resetLastError();
        // Clearing here means a failed call leaves no old token for getToken, or for getValue on
        // reserved tags, to return.
        token = null;

        // sessionToken check
        if (sessionToken == null) {
            _ssoDump(4, -421, "makeToken()");
            return null;
        }

        // ServerID check
        if (targetServerID == null) {
            _ssoDump(4, -422, "makeToken()");
            return null;
        }

        // Version check
        if (version != 1 &&
                version != 2 &&
                version != 3 &&
                version != 21 &&
                version != 22 &&
                version != 23) {
            _ssoDump(4, -423, "makeToken()");
            return null;
        }

        if (stringLength(targetServerID) > 30) {
            _ssoDump(4, -424, "makeToken()");
            return null;
        }

        if (clientIP != null) {
            if (clientIP.length() > 15) {
                _ssoDump(4, -425, "makeToken()");
                return null;
            }
        }

        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_CREATE");
        parser.add("VER", Integer.toString(version));
        parser.add("TO", targetServerID);
        parser.add("SESSIONTOKEN", sessionToken);

        // TOKENDATA is optional here. Whatever tags putValue, verifyToken or the hashtable helpers
        // left in userData are carried into the new token.
        if (userData != null) {
            parser.add("TOKENDATA", userData);
        }

        if (clientIP != null) {
            parser.add("CIP", clientIP);
        }

        // Query
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -430, "makeToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -427, "makeToken()");
            return null;
        }

        if (!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -428;
                _ssoDump(2, error, "makeToken(), returnCode=" + returnCode);
                return null;
            }

            _ssoDump(4, error, "makeToken(), returnCode=" + returnCode);
            return null;
        }

        // The reply's TOK is assigned directly, so a missing TOK leaves this.token null as well as
        // making the method return null.
        token = getValue(receive, "TOK");

        if (token != null) {
            return token;
        } else {
            _ssoDump(2, -429, "makeToken()");
            return null;
        }
    }

    /*
        SSO Verify Token Function.
     */
    public int verifyToken(String token) {
        // Verifies without a client IP.
        return verifyToken(token, null);
    }

    public int verifyToken(String token, String clientIP) {
        // Verifies a token with the agent and loads its data into this instance. On 0, userData
        // holds TOKENDATA and CLT holds CLT, and this.token may be replaced by a TOK the agent
        // sends back.
        _ssoDump(9, 9, "verifyToken() start");

        resetLastError();

        // Only the text before the first '@' is verified, so "abc@R1" checks "abc". A null
        // argument verifies the token this instance already holds.
        if (token != null) {
            String tokenList[] = token.split("@");
            this.token = tokenList[0];
        }

        // userData is cleared before any check, so a failed verify never leaves the previous
        // token's tags readable.
        userData = null;

        // token check
        if (this.token == null) {
            int error = -441;
            _ssoDump(4, error, "verifyToken()");
            return error;
        }

        if (this.token.equals("")) {
            int error = -442;
            _ssoDump(4, error, "verifyToken()");
            return error;
        }

        // Tokens over 4096 bytes are rejected before sending (-443).
        if (stringLength(this.token) > 4096) {
            int error = -443;
            _ssoDump(4, error, "verifyToken()");
            return error;
        }

        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_VERIFY");
        parser.add("TOK", this.token);

        // A client IP over 15 characters is left out of the request instead of being rejected,
        // unlike the token-making methods.
        if (clientIP != null) {
            if (clientIP.length() <= 15) {
                parser.add("CIP", clientIP);
            }
        }

        // Query
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            int error = -448;
            _ssoDump(2, error, "verifyToken()");
            return error;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            int error = -444;
            _ssoDump(2, error, "verifyToken()");
            return error;
        }

        if (!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -445;
            }

            _ssoDump(4, error, "verifyToken(), returnCode=" + returnCode);
            return error;
        }

        // 사용자 데이터 얻어옴
        userData = getValue(receive, "TOKENDATA");

        // CLT 얻어옴
        CLT = getValue(receive, "CLT");

        // TOK (Optional) 얻어옴
        if (getValue(receive, "TOK") != null)
            this.token = getValue(receive, "TOK");

        // A missing TOKENDATA or CLT is logged at level 6, but the verify still counts as
        // successful and returns 0.
        if (userData == null) {
            _ssoDump(6, -446, "verifyToken()");
        } else if (CLT == null) {
            _ssoDump(6, -447, "verifyToken()");
        }

        return 0;
    }

    public SsoAuthInfo verifyToken(String token, String clientIP, boolean bRegenerateToken) {
        // Variant that can ask the agent to re-issue the token through TOKREGEN. An SsoAuthInfo is
        // built only when bRegenerateToken is true, so a successful verify without regeneration
        // also returns null.
        _ssoDump(9, 9, "verifyToken() start");

        resetLastError();

        SsoAuthInfo authInfo = null;

        if (token != null) {
            String tokenList[] = token.split("@");
            this.token = tokenList[0];
        }

        userData = null;

        // token check
        if (this.token == null) {
            _ssoDump(4, -441, "verifyToken()");
            return null;
        }

        if (this.token.equals("")) {
            _ssoDump(4, -442, "verifyToken()");
            return null;
        }

        if (stringLength(this.token) > 4096) {
            _ssoDump(4, -443, "verifyToken()");
            return null;
        }

        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_VERIFY");
        parser.add("TOK", this.token);

        if (bRegenerateToken)
            parser.add("TOKREGEN", "TRUE");
        else
            parser.add("TOKREGEN", "FALSE");

        if (clientIP != null) {
            if (clientIP.length() <= 15) {
                parser.add("CIP", clientIP);
            }
        }

        // Query
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -448, "verifyToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -444, "verifyToken()");
            return null;
        }

        if (!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -445;
            }

            _ssoDump(4, error, "verifyToken(), returnCode=" + returnCode);
            return null;
        }

        // 사용자 데이터 얻어옴
        userData = getValue(receive, "TOKENDATA");

        // CLT 얻어옴
        CLT = getValue(receive, "CLT");

        // With regeneration, the new TOK replaces this.token (null if absent) and user attributes
        // are copied from the reply. The user ID comes from the UID just loaded into userData.
        if (bRegenerateToken) {
            authInfo = new SsoAuthInfo();
            this.token = getValue(receive, "TOK");

            authInfo.setToken(getValue(receive, "TOK"));
            authInfo.setUserId(getValueUserID());
            authInfo.setUserName(getValue(receive, "NAME"));
            authInfo.setPwd(getValue(receive, "PWD"));
            authInfo.setRrn(getValue(receive, "RRN"));
            authInfo.setOus(getValue(receive, "OUS"));
            authInfo.setEmailAddress(getValue(receive, "EMAIL"));
            authInfo.setProfile(getValue(receive, "PROFILE"));
            authInfo.setPublicDn(getValue(receive, "PUBLICDN"));
            authInfo.setPrivateDn(getValue(receive, "PRIVATEDN"));
            authInfo.setPathId(getValue(receive, "PATHID"));

            // A missing or non-numeric DIFFDAY gives -1, because Integer.parseInt throws
            // NumberFormatException for null as well as for bad text.
            try {
                String diffDayString = getValue(receive, "DIFFDAY");
                int diffDay = Integer.parseInt(diffDayString);
                authInfo.setDiffDay(diffDay);
            } catch (NumberFormatException e) {
                authInfo.setDiffDay(-1);
            }

            // LLT arrives in seconds and is stored in milliseconds, so 60 becomes 60000; a missing
            // or bad value gives -1.
            try {
                String LLTString = getValue(receive, "LLT");
                long LLT = Long.parseLong(LLTString) * 1000L;
                authInfo.setLastLogonTime(LLT);
            } catch (NumberFormatException e) {
                authInfo.setLastLogonTime(-1L);
            }
        }

        if (userData == null) {
            _ssoDump(6, -446, "verifyToken()");
        } else if (CLT == null) {
            _ssoDump(6, -447, "verifyToken()");
        }

        return authInfo;
    }

	/*
	 * SSO TOKEN 유효성 검증 (HttpServletRequest을 조건으로 확인)
	 * 
	 * @param token SSO token string
	 * @param clientIP 서비스를 요청하는 대상 IP
	 * @param modeName SLO 전용
	 * @param request HttpServletRequest
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int verifyToken(String token, String clientIP, String modeName, HttpServletRequest request)
	{
		// Only the SLO mode is accepted. The domain URL is built from scheme, "://", server name,
		// ":", port and context path, and the session id comes from the request.
		if( (modeName != null) && ("SLO".equalsIgnoreCase(modeName)) ) {
			if(request == null) {
				_ssoDump(4, -20822, "verifyToken()");
				return -20822;
			}
			
			String domainURL = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
			// getSession() creates an HTTP session when none exists, so a session id is always
			// available here.
			String jSessionID = request.getSession().getId();
			   
			return verifyToken(token, clientIP, modeName, domainURL, jSessionID);			
		}
		else {
			_ssoDump(4, -20821, "verifyToken()");
			return -20821;
		}
	}
	
	/*
	 * SSO TOKEN 유효성 검증
	 * 
	 * @param token SSO token string
	 * @param clientIP 서비스를 요청하는 대상 IP
	 * @param modeName SLO 전용
	 * @param domainURL Domain 정보
	 * @param jSessionID SessionID 정보
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int verifyToken(String token, String clientIP, String modeName, String domainURL, String jSessionID)
	{
		// Checks the mode, domain URL and session id, verifies the token, then records the domain
		// for single logout. The token re-issued there, when one is made, replaces this.token.
		_ssoDump(9, 9, "verifyToken() start");

		// Argument to check
		if( (modeName == null) || (!"SLO".equalsIgnoreCase(modeName)) ) {
			_ssoDump(4, -20821, "verifyToken()");
			return -20821;

		}
		if(domainURL == null || "".equals(domainURL)) {
			_ssoDump(4, -20823, "verifyToken()");
			return -20823;
		}
		
		if(jSessionID == null || "".equals(jSessionID)) {
			_ssoDump(4, -20824, "verifyToken()");
			return -20824;
		}		

		// The plain verify strips any '@' part and loads userData, which multiLogout then carries
		// into the re-issued token.
		int returnCode = verifyToken(token, clientIP);
		if(returnCode == 0) {
			if( "SLO".equalsIgnoreCase(modeName) ) {
				// multiLogout returns null when the domain is already registered or re-issuing
				// fails; this.token then keeps the value set by the verify.
				String tokenValue = multiLogout(token, domainURL, jSessionID);
					
				if(tokenValue != null) {
					this.token = tokenValue;
				} 
			}
			return returnCode;
		}
		else {
			// When the verify fails, -20825 is logged but the code from the verify itself is
			// returned.
			_ssoDump(2, -20825, "verifyToken()");
			return returnCode;
		}
	}

	/*
	 * SSO TOKEN 유효성 검증
	 * 
	 * @param token SSO token string
	 * @param clientIP 서비스를 요청하는 대상 IP
	 * @param secId 식별 정보
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int verifyToken(String token, String clientIP, String secId)
	{
		// Verifies the token, then requires its SEC_ID tag to equal the trimmed secId: a missing
		// tag returns -452 and a different value -453.
		if (secId == null || "".equals(secId))
		{
			_ssoDump(4, -451, "verifyToken()");
			return -451;
		}
		
		int returnCode = verifyToken(token, clientIP);
		if(returnCode == 0) {
			
			// getValue reads SEC_ID from userData unless SsoConst marks it as a token tag; the
			// verify has just filled userData from TOKENDATA.
			String tokSecId = getValue("SEC_ID");

			if(tokSecId != null && !"".equals(tokSecId) ) {
				// Only secId is trimmed here. putValue trimmed the stored value when it was
				// written, so a stored A1 matches " A1 ".
				if( tokSecId.equals(secId.trim()) ) {
					return 0;
				} 
				else {
					_ssoDump(4, -453, "verifyToken()");
					return -453;					
				}
			}
			_ssoDump(4, -452, "verifyToken()");
			return -452;					
		}
		else {
			_ssoDump(4, returnCode, "verifyToken(), returnCode=" + returnCode);
			return returnCode;
		}
	}

	/*
	 * SSO 사용자 등록
	 * 
	 * @param userID user ID
	 * @param clientIP client IP
	 * @param overwriteOption 사용자 세션 덮어쓰기 여부
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int regUserSession(String userID, String clientIP, boolean overwriteOption)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Registers a session for a user ID with the API key and stores the returned TOK in
		// this.token. Any RESULT of 0 or above counts as success and is returned unchanged.
		_ssoDump(9, 9, "regUserSession() start");

		resetLastError();

		// The branch for a usable key is empty; only a missing or empty key changes the flow.
		if (this.apiKey != null && !this.apiKey.equals(""))
		{
		}
		else
		{
			_ssoDump(4, -504, "regUserSession()");
			return -504;
		}

		if (userID == null)
		{
			_ssoDump(4, -501, "regUserSession()");
			return -501;
		}
		
		// User IDs over 64 bytes are rejected before the agent is contacted.
		if (stringLength(userID) > 64)
		{
			_ssoDump(4, -502, "regUserSession()");
			return -502;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "REG_US");
		parser.add("UID", userID);
		parser.add("APIKEY",this.apiKey);

		if( (clientIP != null) && (clientIP.length() <= 15) ) { 
			parser.add("CIP", clientIP);
		}

		// OVERWRITE is always sent, as TRUE or FALSE.
		if(overwriteOption) {
			parser.add("OVERWRITE", "TRUE");
		}
		else {
			parser.add("OVERWRITE", "FALSE");			
		}

		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -508, "regUserSession()");
			return -508;
		}

		// Get Result
		parser.resetQuery();
		// resetQuery followed by setQuery swaps the request tags for the reply's tags before the
		// search.
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -505, "regUserSession()");
			return -505;
		}

		// Convert Result to Integer
		try
		{
			// Unlike most methods in this class, the RESULT here must parse; a non-numeric value
			// ends the call with -506 instead of being used as a fallback code.
			returnCode = Integer.parseInt(returnMessage);
		}
		catch (NumberFormatException e)
		{
			_ssoDump(4, -506, "regUserSession(), returnCode=" + returnMessage);
			return -506;
		}

		// Get Tok
		if (returnCode >= 0)
		{
			// A result of 0 or more still needs a TOK; without one -507 is returned even though
			// the agent accepted the registration.
			returnMessage = parser.search("TOK");
			if (returnMessage == null)
			{
				_ssoDump(2, -507, "regUserSession()");
				return -507;
			}
			this.token = returnMessage;
		}

		// set return code
		return returnCode;
	}

	/*
	 * SSO 사용자 등록 (HttpServletRequest을 조건으로 확인)
	 * 
	 * @param userID user ID
	 * @param clientIP client IP
	 * @param overwriteOption 사용자 세션 덮어쓰기 여부
	 * @param modeName SLO 전용
	 * @param request HttpServletRequest
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int regUserSession(String userID, String clientIP, boolean overwriteOption, String modeName, HttpServletRequest request)
	{
		// Only the SLO mode is accepted. The domain URL and session id come from the request in
		// the same way as in the SLO verifyToken.
		if( (modeName != null) && ("SLO".equalsIgnoreCase(modeName)) ) {
			if(request == null) {
				_ssoDump(4, -20852, "regUserSession()");
				return -20852; 
			}
			String domainURL = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
			String jSessionID = request.getSession().getId();
			
			return regUserSession(userID, clientIP, overwriteOption, modeName, domainURL, jSessionID);
		} else {
			_ssoDump(4, -20851, "regUserSession()");
			return -20851;
		}
	}
	
	/*
	 * SSO 사용자 등록
	 * 
	 * @param userID user ID
	 * @param clientIP client IP
	 * @param overwriteOption 사용자 세션 덮어쓰기 여부
	 * @param modeName SLO 전용
	 * @param domainURL Domain 정보
	 * @param jSessionID SessionID 정보
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int regUserSession(String userID, String clientIP, boolean overwriteOption, String modeName, String domainURL, String jSessionID)
	{
		// SLO registration: after a successful plain registration, the domain and session id are
		// added and a token is re-issued. multiLogout's return value is ignored, but makeToken
		// inside it has already updated this.token.
		_ssoDump(9, 9, "regUserSession() start");
		
		if( (modeName == null) || (!"SLO".equalsIgnoreCase(modeName)) ) {
			_ssoDump(4, -20851, "regUserSession()");
			return -20851; 
		}
		if(domainURL == null || "".equals(domainURL)) {
			_ssoDump(4, -20853, "regUserSession()");
			return -20853;
		}
		
		if(jSessionID == null || "".equals(jSessionID)) {
			_ssoDump(4, -20854, "regUserSession()");
			return -20854;
		}		
		
		int returnCode = regUserSession(userID, clientIP, overwriteOption);
		if(returnCode >= 0) {
			if( "SLO".equalsIgnoreCase(modeName) )
				multiLogout(getToken(), domainURL, jSessionID);
		}
		
		return returnCode;
	}

	/*
	 * SSO 사용자 등록 (식별정보를 token custom info에 저장)
	 * 
	 * @param userID user ID
	 * @param clientIP client IP
	 * @param overwriteOption 사용자 세션 덮어쓰기 여부
	 * @param secId 식별 정보 (token custom info에 저장)
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int regUserSession(String userID, String clientIP, boolean overwriteOption, String secId)
	{
		int returnCode;

		// Registers, stores SEC_ID in userData and re-issues a version-3 token for the server ID
		// "GID_DEMO1". When that succeeds, the return is forced to 0 and this.token holds the new
		// token.
		_ssoDump(9, 9, "regUserSession() strat");

		if(secId == null || "".equals(secId))
		{
			_ssoDump(4, -511, "regUserSession()");
			return -511;
		}
		
		returnCode = regUserSession(userID, clientIP, overwriteOption);
		if( returnCode >= 0) {
			putValue("SEC_ID", secId.trim());
			// makeToken clears this.token before it starts, so if re-issuing fails the
			// registration code is returned while no token is held.
			String tokenStr = makeToken(3, getToken(), "GID_DEMO1");
			if(tokenStr != null)
			{
				returnCode = 0;
				this.token = tokenStr;
			}
		}
		return returnCode;
	}
	/*
	 * SSO 사용자 삭제
	 * 
	 * @param token SSO token string
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int unregUserSession(String token)
	{
		// Unregisters without a client IP.
		return unregUserSession(token, null);
	}

	/*
	 * SSO 사용자 삭제
	 * 
	 * @param token SSO token string
	 * @param clientIP client IP
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int unregUserSession(String token, String clientIP)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Sends UNREG_US for the token as given, with any '@' part included. Limits are 4096 bytes
		// for the token and 15 characters for the IP; the result is 0, the agent's code, or -525
		// for a non-numeric RESULT.
		_ssoDump(9, 9, "unregUserSession() start");

		resetLastError();

		if (token == null)
		{
			_ssoDump(4, -521, "unregUserSession()");
			return -521;
		}
		
		if (stringLength(token) > 4096)
		{
			_ssoDump(4, -522, "unregUserSession()");
			return -522;
		}

		if ( (clientIP != null) && (clientIP.length() > 15) )
		{
			_ssoDump(4, -523, "unregUserSession()");
			return -523;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "UNREG_US");
		parser.add("TOK", token);
		if (clientIP != null)
			parser.add("CIP", clientIP);

		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -526, "unregUserSession()");
			return -526;
		}

		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -524, "unregUserSession()");
			return -524;
		}

		// Convert Result to Integer
		if (returnMessage.equals("0"))
		{
			return 0;
		}
		try
		{
			returnCode = Integer.parseInt(returnMessage);
		}
		catch (NumberFormatException e)
		{
			returnCode = -525;
		}
		_ssoDump(4, returnCode, "unregUserSession(), returnCode=" + returnMessage);

		// set return code
		return returnCode;
	}
	
	
	/*
	 * 사용자 등록
	 * 
	 * @param userinfo User information
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userAdd(SsoAuthInfo userinfo)
	{
		// Checks the three required fields itself, so the same codes -601..-603 come back as from
		// the string overload, then passes every optional field on; optional fields that are null
		// are not sent.
		if(userinfo.getUserId() == null)
		{
			_ssoDump(4, -601, "userAdd(1)");
			return -601;
		}			
		if(userinfo.getUserName() == null)
		{
			_ssoDump(4, -602, "userAdd(1)");
			return -602;
		}			
		if(userinfo.getOus() == null)
		{
			_ssoDump(4, -603, "userAdd(1)");
			return -603;
		}			

		return userAdd(userinfo.getUserId(), userinfo.getUserName(), userinfo.getOus(), userinfo.getPwd(),
				userinfo.getRrn(), userinfo.getPrivateDn(), userinfo.getPublicDn(), userinfo.getEmailAddress(), userinfo.getProfile());
	}

	/*
	 * 사용자 등록
	 * 
	 * @param userID 사용자 ID
	 * @param name 사용자 이름
	 * @param ous 사용자 소속 부서
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userAdd(String userID, String name, String ous)
	{
		// Adds a user with only the required fields; every optional attribute is null and is
		// therefore not sent.
		return userAdd(userID, name, ous, null, null, null, null, null, null);
	}

	
	/*
	 * 사용자 등록
	 * 
	 * @param userID 사용자 ID
	 * @param name 사용자 이름
	 * @param ous 사용자 units
	 * @param pwd 사용자 password
	 * @param rrn 사용자 주민번호
	 * @param privateDn 사용자 private DN
	 * @param publicDn 사용자 public DN
	 * @param email 사용자 메일주소
	 * @param profile 사용자 PROFILE
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	private int userAdd(String userID, String name, String ous, String pwd, String rrn, String privateDn, String publicDn, String email, String profile)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Creates a user. API key, ID, name and units are required, the ID is limited to 64 bytes,
		// and each optional attribute is added to the request only when it is non-null.
		_ssoDump(9, 9, "userAdd() start");

		resetLastError();

		if (this.apiKey != null && !this.apiKey.equals(""))
		{
		}
		else
		{
			_ssoDump(4, -605, "userAdd(3)");
			return -605;
		}

		if (userID == null)
		{
			_ssoDump(4, -601, "userAdd(3)");
			return -601;
		}
		if (name == null)
		{
			_ssoDump(4, -602, "userAdd(3)");
			return -602;
		}
		if (ous == null)
		{
			_ssoDump(4, -603, "userAdd(3)");
			return -603;
		}
		
		if(stringLength(userID) > 64)
		{
			_ssoDump(4, -604, "userAdd(3)");
			return -604;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "USER_ADD");
		parser.add("APIKEY",this.apiKey);
		parser.add("UID", userID);
		parser.add("NAME", name);
		parser.add("OUS", ous);

		if(pwd != null) 
			parser.add("PWD", pwd);		
		if(rrn != null) 
			parser.add("RRN", rrn);		
		if(privateDn != null) 
			parser.add("PRIVATEDN", privateDn);	
		if(publicDn != null) 
			parser.add("PUBLICDN", publicDn);	
		if(email != null) 
			parser.add("EMAIL", email);
		if(profile != null) 
			parser.add("PROFILE", profile);
		

		// request to server
		query = parser.getQuery();
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -608, "userAdd(3)");
			return -608;
		}

		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -606, "userAdd(3)");
			return -606;
		}

		// Convert Result to Integer
		if (returnMessage.equals("0"))
		{
			return 0;
		}
		else
		{
			try
			{
				// A non-zero RESULT is returned as its number, or as -607 when it is not numeric.
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -607;
			}
			_ssoDump(4, returnCode, "userAdd(3), returnCode=" + returnMessage);
		}
		// set return code
		return returnCode;
	}
	

	/*
	 * 사용자 정보 확인 (token 정보에서)
	 * 
	 * @param token SSO token string
	 * @return 사용자 정보
	 */
	public SsoAuthInfo userView(String token)
	{
		// Looks up user attributes without a client IP.
		return userView(token, null);
	}

	
	/*
	 * 사용자 정보 확인 (token 정보에서)
	 * 
	 * @param token SSO token string
	 * @param clientIP client IP
	 * @return 사용자 정보
	 */
	public SsoAuthInfo userView(String token, String clientIP)
	{
		// Fetches a token's user attributes into a new SsoAuthInfo and returns null on any error.
		// Attributes missing from the reply stay null; only the logon time has a fallback value.
		_ssoDump(9, 9, "userView() start");

		resetLastError();

		if (token == null)
		{
			_ssoDump(4, -621, "userView()");
			return null;
		}

		if (token.equals(""))
		{
			_ssoDump(4, -622, "userView()");
			return null;
		}

		if(stringLength(token) > 4096)
		{
			_ssoDump(4, -623, "userView()");
			return null;
		}

		// The IP limit uses stringLength, so it counts bytes; for dotted IPv4 text that is the
		// same as counting characters.
		if(clientIP != null && stringLength(clientIP) > 15)
		{
			_ssoDump(4, -624, "userView()");
			return null;
		}
		
		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "USER_VIEW");
		parser.add("TOK", token);
		if (clientIP != null)
			parser.add("CIP", clientIP);

		// request to server
		String query = parser.getQuery();
		String receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -627, "userView()");
			return null;
		}

		// Get Result
		String returnMessage = this.getValue(receive, "RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -625, "userView()");
			return null;
		}

		// Convert Result to Integer
		if (!returnMessage.equals("0"))
		{
			int returnCode;
			try
			{
				// A non-zero RESULT only decides the logged code (the number, or -626 when it is
				// not numeric); the method still returns null.
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -626;
			}
			_ssoDump(4, returnCode, "userView(), returnCode=" + returnMessage);

			return null;
		}

		// Convert Attributes
		SsoAuthInfo userinfo = new SsoAuthInfo();

		String strVal = getValue(receive, "UID");
		userinfo.setUserId(strVal);

		strVal = getValue(receive, "NAME");
		userinfo.setUserName(strVal);
		
		strVal = getValue(receive, "RRN");
		userinfo.setRrn(strVal);		

		strVal = getValue(receive, "EMAIL");
		userinfo.setEmailAddress(strVal);		

		strVal = getValue(receive, "PROFILE");
		userinfo.setProfile(strVal);
		
		strVal = getValue(receive, "PRIVATEDN");
		userinfo.setPrivateDn(strVal);	

		strVal = getValue(receive, "PUBLICDN");
		userinfo.setPublicDn(strVal);	

		strVal = getValue(receive, "PWD");
		userinfo.setPwd(strVal);	
		
		strVal = getValue(receive, "PATHID");
		userinfo.setPathId(strVal);
		
		strVal = getValue(receive, "OUS");
		userinfo.setOus(strVal);
		
		// The reply's TOK is copied into the result but, unlike verifyToken, not into this.token.
		strVal = getValue(receive, "TOK");
		userinfo.setToken(strVal);

		long lastLogonTime;
		try
		{
			strVal = getValue(receive, "LLT");
			// LLT seconds become milliseconds, so 5 becomes 5000; a missing or non-numeric LLT
			// gives -1.
			lastLogonTime = Long.parseLong(strVal);
			// convert the second value to milliseconds
			lastLogonTime = lastLogonTime * 1000;

			userinfo.setLastLogonTime(lastLogonTime);
		}
		catch (NumberFormatException e)
		{
			userinfo.setLastLogonTime(-1L);
		}

		return userinfo;
	}
	
	/*
	 * 사용자 정보 수정
	 * 
	 * @param userinfo 사용자 정보
	 * @param clientIP 클라이언트 IP 정보 
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userModify(SsoAuthInfo userinfo, String clientIP)
	{
		// Only the token, name, RRN, DNs, e-mail and profile of userinfo are passed on; its
		// password, units and path ID are not sent by this method.
		if (userinfo.getToken() == null)
		{
			_ssoDump(4, -631, "userModify(1)");
			return -631;
		}

		if (clientIP != null && clientIP.length() > 15)
		{
			_ssoDump(4, -632, "userModify(1)");
			return -632;
		}
		
		return userModify(userinfo.getToken(), userinfo.getUserName(), userinfo.getRrn(), userinfo.getPrivateDn(),
				userinfo.getPublicDn(), userinfo.getEmailAddress(), userinfo.getProfile(), clientIP);
	}


	/*
	 * 사용자 정보 수정
	 * 
	 * @param token SSO token string
	 * @param name 사용자 이름
	 * @param rrn 사용자 주민번호
	 * @param privateDn 사용자 private DN
	 * @param publicDn 사용자 public DN
	 * @param emailAddress 사용자 메일주소
	 * @param profile 사용자 PROFILE
	 * @param clientIP client IP
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	private int userModify(String token, String name, String rrn, String privateDn, String publicDn, String emailAddress, String profile, String clientIP)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Updates the user that the token identifies. Each attribute is added to the request only
		// when it is non-null, so a null field is simply not sent.
		_ssoDump(9, 9, "userModify() start");

		resetLastError();
		if (token == null)
		{
			_ssoDump(4, -631, "userModify(2)");
			return -631;
		}
		
		if(stringLength(token) > 4096)
		{
			_ssoDump(4, -633, "userModify(2)");
			return -633;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "USER_MDF");
		parser.add("TOK", token);

		if(profile != null) 
			parser.add("PROFILE", profile);
		
		if (clientIP != null)
			parser.add("CIP", clientIP); 

		if(name != null) 
			parser.add("NAME", name);
		
		
		if(rrn != null) 
			parser.add("RRN", rrn);
		
		if(emailAddress != null) 
			parser.add("EMAIL", emailAddress);
		
		if(privateDn != null) 
			parser.add("PRIVATEDN", privateDn);
		
		if(publicDn != null) 
			parser.add("PUBLICDN", publicDn);
		

		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -636, "userModify(2)");
			return -636;
		}

		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -634, "userModify(2)");
			return -634;
		}

		// Convert Result to Integer
		if (returnMessage.equals("0"))
		{
			return 0;
		}
		else
		{
			try
			{
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -635;
			}
			_ssoDump(4, returnCode, "userModify(2), returnCode=" + returnMessage);
		}

		// set return code
		return returnCode;
	}

	/*
	 * 패스워드 수정
	 * 
	 * @param token SSO token string
	 * @param currentpwd 현재 패스워드
	 * @param newpwd 새로운 패스워드
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userModifyPwd(String token, String currentpwd, String newpwd)
	{
		return userModifyPwd(token, currentpwd, newpwd, null);
	}

	/*
	 * 패스워드 수정
	 * 
	 * @param token SSO token string
	 * @param currentpwd 현재 패스워드
	 * @param newpwd 새로운 패스워드
	 * @param clientIP 클라이언트 IP
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userModifyPwd(String token, String currentpwd, String newpwd, String clientIP)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Changes the password of the token's user. The token, current password and new password
		// are required, and an empty token is rejected separately with -642.
		_ssoDump(9, 9, "userModifyPwd() start");

		resetLastError();
		if (token == null)
		{
			_ssoDump(4, -641, "userModify()");
			return -641;
		}
		
		if(token.equals(""))
		{
			_ssoDump(4, -642, "userModifyPwd(), token");
			return -642;
		}

		if(stringLength(token) > 4096)
		{
			_ssoDump(4, -643, "userModifyPwd(), token");
			return -643;
		}

		if(currentpwd == null)
		{
			_ssoDump(4, -644, "userModify()");
			return -644;
		}

		if(newpwd == null)
		{
			_ssoDump(4, -645, "userModify()");
			return -645;
		}
		
		if (clientIP != null && stringLength(clientIP) > 15)
		{
			_ssoDump(4, -646, "userModify()");
			return -646;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "USER_MDFPWD");
		parser.add("TOK", token);
		parser.add("PWD", currentpwd);
		parser.add("NPWD", newpwd);
		if (clientIP != null)
			parser.add("CIP", clientIP);

		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -649, "userModifyPwd()");
			return -649;
		}

		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -647, "userModifyPwd()");
			return -647;
		}

		// Convert Result to Integer
		if (returnMessage.equals("0"))
		{
			return 0;
		}
		else
		{
			try
			{
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -648;
			}
			_ssoDump(4, returnCode, "userModifyPwd(), returnCode=" + returnMessage);
		}

		// set return code
		return returnCode;
	}
	
	/*
	 * 패스워드 초기화 
	 * 
	 * @param userID user ID
	 * @param userpwd 새로 설정되는 패스워드
	 * @param npwdMustChangeFlag 로그인 시 패스워드 변경 여부
	 * @param clientIP 클라이언트 IP
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userPasswordInit(String userID, String userpwd, int npwdMustChangeFlag, String clientIP)
	{
		// set default variable
		int returnCode;
		String query;
		String receive;

		// Resets a user's password by user ID. PWDMCF is sent as "1" only when npwdMustChangeFlag
		// is exactly 1; every other value becomes "0".
		_ssoDump(9, 9, "userPasswordInit() start");

		resetLastError();
		if (userID == null)
		{
			_ssoDump(4, -690, "userPasswordInit()");
			return -690;
		}
		
		if (userpwd == null)
		{
			_ssoDump(4, -691, "userPasswordInit()");
			return -691;
		}
		
		if (clientIP != null && stringLength(clientIP) > 15)
		{
			_ssoDump(4, -692, "userPasswordInit()");
			return -692;
		}

		// Parsing Protocol
		SsoParser parser = new SsoParser();

		// Make BODY
		parser.add("CMD", "USER_PWD_INIT");
		parser.add("UID", userID);
		parser.add("NPWD", userpwd);

		String szpwdMustChangeFlag;
		if(npwdMustChangeFlag == 1)
			szpwdMustChangeFlag = "1";
		else
			szpwdMustChangeFlag = "0";
		
		parser.add("PWDMCF", szpwdMustChangeFlag);      
		
		if (clientIP != null)
			parser.add("CIP", clientIP);

		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if (receive == null)
		{
			_ssoDump(2, -695, "userPasswordInit()");
			return -695;
		}

		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -694, "userPasswordInit()");
			return -694;
		}

		// Convert Result to Integer
		if (returnMessage.equals("0"))
		{
			return 0;
		}
		else
		{
			try
			{
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				// A non-numeric RESULT maps to -694, the same code used above for a missing
				// RESULT.
				returnCode = -694;
			}
			_ssoDump(4, returnCode, "userPasswordInit(), returnCode=" + returnMessage);
		}

		// set return code
		return returnCode;
	}
	
	
	/*
	 * 사용자 ID 강제 disable 처리  
	 * 
	 * @param token SSO token string
	 * @param pwd 사용자 패스워드
	 * @param reasonCode 논리적으로 삭제하는 사유
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userDisable(String token, String pwd, int reasonCode)
	{
		// Disables the account without a client IP.
		return userDisable(token, pwd, reasonCode, null);
		
	}

	/*
	 * 사용자 ID 강제 disable 처리  
	 * 
	 * @param token SSO token string
	 * @param pwd 사용자 패스워드
	 * @param reasonCode 논리적으로 삭제하는 사유
	 * @param clientIP 클라이언트 IP
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userDisable(String token, String pwd, int reasonCode, String clientIP)
	{
		// set default variable
		int returnCode;
		String query;		
		String receive;
		
		// Disables the token's user, given the user's password and a reason code that is sent as
		// decimal text (3 becomes "3").
		_ssoDump(9, 9, "userDisable() start");

		resetLastError();
		if(token == null)
		{
			_ssoDump(4, -661, "userDisable()");
			return -661;
		}
		
		if(pwd == null)
		{
			_ssoDump(4, -662, "userDisable()");
			return -662;
		}
		
		if(stringLength(token) > 4096)
		{
			_ssoDump(4, -663, "userDisable()");
			return -663;
		}

		if (clientIP != null && stringLength(clientIP) > 15)
		{
			_ssoDump(4, -664, "userModify()");
			return -664;
		}
		
		// Parsing protocol
		SsoParser parser = new SsoParser();
		
		// Make BODY
		parser.add("CMD", "USER_DISABLE");
		parser.add("TOK", token);
		parser.add("PWD", pwd);
		parser.add("REASON", Integer.toString(reasonCode));
		if (clientIP != null)
			parser.add("CIP", clientIP);
		
		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if(receive == null)
		{
			_ssoDump(2, -667, "userDisable()");
			return -667;
		}
		
		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -665, "userDisable()");
			return -665;	
		}
		
		// Convert Result to Integer
		if ( returnMessage.equals("0"))
		{
			return 0;
		}
		else 
		{
			try
			{
				returnCode = Integer.parseInt(returnMessage);
			} 
			catch(NumberFormatException e)
			{
			 	returnCode = -666;
			}
			_ssoDump(4, returnCode, "userDisable(), returnCode=" + returnMessage);
		}
		
		// set return code
		return returnCode;
	}
	
	/*
	 * 사용자 ID 검색  
	 * 
	 * @param userID 사용자 ID
	 * @return SSO 서버로부터 리턴되는 값.
	 */
	public int userSearch(String userID)
	{
		// set default variable
		int returnCode;
		String query;		
		String receive;
		
		// Looks up a user ID of up to 64 bytes. The result is 0 for RESULT 0, otherwise the
		// agent's code, or -674 for a non-numeric RESULT; no user data is returned.
		_ssoDump(9, 9, "userSearch() start");

		resetLastError();
		if(userID == null)
		{
			_ssoDump(4, -671, "userSearch()");
			return -671;
		}
	
		if(stringLength(userID) > 64)
		{
			_ssoDump(4, -672, "userSearch(), token");
			return -672;
		}

		// Parsing protocol
		SsoParser parser = new SsoParser();
		
		// Make BODY
		parser.add("CMD", "USER_SCH");
		parser.add("UID", userID);		
		
		query = parser.getQuery();
		// request to server
		receive = _ssoExecute(query);
		if(receive == null)
		{
			_ssoDump(2, -675, "userSearch()");
			return -675;
		}
		
		// Get Result
		parser.resetQuery();
		parser.setQuery(receive);
		String returnMessage = parser.search("RESULT");
		if (returnMessage == null)
		{
			_ssoDump(2, -673, "userSearch()");
			return -673;	
		}
		
		// Convert Result to Integer
		if(returnMessage.equals("0"))
		{
			return 0;
		}
		else 
		{
			try
			{
				returnCode = Integer.parseInt(returnMessage);
			} 
			catch(NumberFormatException e)
			{
			 	returnCode = -674;
			}
			_ssoDump(4, returnCode, "userSearch(), returnCode=" + returnMessage);
		}
		
		// set return code
		return returnCode;
	}

    public SsoAuthInfo authID(String userID, boolean bOverwrite, String clientIP) {
    	// Authenticates without a password; the PWD tag is then left out of the request.
    	return authID(userID, null, bOverwrite, clientIP);
    }

    public SsoAuthInfo authID(String userID, 
    		                  String pwd,
    		                  boolean bOverwrite, 
    		                  String clientIP) {
        // Authenticates by user ID, with an optional password, and client IP using the API key,
        // and returns an SsoAuthInfo built from the reply or null. Here the client IP is
        // mandatory, unlike in the token methods.
        _ssoDump(9, 9, "authID() start");
        resetLastError();
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump(4, -707, "authID()");
            return null;
        }
        if (userID == null) {
            _ssoDump(4, -701, "authID()");
            return null;
        }
        if (userID.equals("")) {
            _ssoDump(4, -702, "authID()");
            return null;
        }
        if (stringLength(userID) > 64) {
            _ssoDump(4, -703, "authID()");
            return null;
        }        
        // stringLength returns -1 for null, so a null password passes this 128-byte limit and is
        // then not sent.
        if (stringLength(pwd) > 128) {
            _ssoDump(4, -715, "authID()");
            return null;
        }        
        if (clientIP == null) {
            _ssoDump(4, -704, "authID()");
            return null;
        }
        if (clientIP.equals("")) {
            _ssoDump(4, -705, "authID()");
            return null;
        }
        if (clientIP != null && clientIP.length() > 15) {
            _ssoDump(4, -706, "authID()");
            return null;
        }
        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_ID");
        parser.add("UID", userID);
        parser.add("APIKEY", apiKey);
        parser.add("CIP", clientIP);
        if (bOverwrite) {
            parser.add("OVERWRITE", "TRUE");
        } 
        else {
            parser.add("OVERWRITE", "FALSE");
        }
        if (pwd != null) {
            parser.add("PWD", pwd);
        }        
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -710, "authID()");
            return null;
        }
        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -708, "authID()");
            return null;
        }
        int errorCode = 0;
        try {
            // RESULT is parsed as a number: a negative value means failure, 1 and 2 are kept as
            // warnings in the last-error fields while the user is still returned, and any other
            // non-negative value is success.
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -709;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, "authID(), returnCode=" + returnCode);
            return null;
        }
        if (errorCode == 1 || errorCode == 2) {
            // This stores a positive code, which getLastError then returns even though the call
            // succeeded.
            setLastError(errorCode, null);
            _ssoDump(6, 6, "authID(), Policy server warning");
        }
        SsoAuthInfo authInfo = new SsoAuthInfo();
        authInfo.setToken(getValue(receive, "TOK"));
        // The user ID in the result is the caller's input, not a value taken from the reply.
        authInfo.setUserId(userID);
        authInfo.setUserName(getValue(receive, "NAME"));
        authInfo.setPwd(getValue(receive, "PWD"));
        authInfo.setRrn(getValue(receive, "RRN"));
        authInfo.setOus(getValue(receive, "OUS"));
        authInfo.setEmailAddress(getValue(receive, "EMAIL"));        
        authInfo.setProfile(getValue(receive, "PROFILE"));
        authInfo.setPublicDn(getValue(receive, "PUBLICDN"));
        authInfo.setPrivateDn(getValue(receive, "PRIVATEDN"));
        authInfo.setPathId(getValue(receive, "PATHID"));
        try {
            String diffDayString = getValue(receive, "DIFFDAY");
            int diffDay = Integer.parseInt(diffDayString);
            authInfo.setDiffDay(diffDay);
        } 
        catch (NumberFormatException e) {
            authInfo.setDiffDay(-1);
        }
        try {
            // LLT seconds are multiplied by 1000 to give milliseconds; a missing or non-numeric
            // value gives -1.
            String LLTString = getValue(receive, "LLT");
            long LLT = Long.parseLong(LLTString);
            LLT = LLT * 1000;
            authInfo.setLastLogonTime(LLT);
        } 
        catch (NumberFormatException e) {
            authInfo.setLastLogonTime(-1);
        }
        return authInfo;
    }    

    public SsoAuthInfo authID2(String userID, 
    		                   String userIDHash, 
    		                   boolean bOverwrite, 
    		                   String clientIP) {
        // Same flow as authID, but with the AUTH_ID2 command and a required hash of the user ID
        // sent in the PWD tag; a null hash gives -713 and an empty one -714.
        _ssoDump(9, 9, "authID2() start");
        resetLastError();
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump(4, -707, "authID2()");
            return null;
        }
        if (userID == null) {
            _ssoDump(4, -701, "authID2()");
            return null;
        }
        if (userID.equals("")) {
            _ssoDump(4, -702, "authID2()");
            return null;
        }
        if (stringLength(userID) > 64) {
            _ssoDump(4, -703, "authID2()");
            return null;
        }        
        if (userIDHash == null) {
            _ssoDump(4, -713, "authID2()");
            return null;
        }        
        if (userIDHash.equals("")) {
            _ssoDump(4, -714, "authID2()");
            return null;
        }        
        if (clientIP == null) {
            _ssoDump(4, -704, "authID2()");
            return null;
        }
        if (clientIP.equals("")) {
            _ssoDump(4, -705, "authID2()");
            return null;
        }
        if (clientIP != null && clientIP.length() > 15) {
            _ssoDump(4, -706, "authID2()");
            return null;
        }
        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_ID2");
        parser.add("UID", userID);
        parser.add("APIKEY", apiKey);
        parser.add("CIP", clientIP);
        if (bOverwrite) {
            parser.add("OVERWRITE", "TRUE");
        } 
        else {
            parser.add("OVERWRITE", "FALSE");
        }
        if (userIDHash != null) {
            parser.add("PWD", userIDHash);
        }        
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -710, "authID2()");
            return null;
        }
        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -708, "authID2()");
            return null;
        }
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -709;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, "authID2(), returnCode=" + returnCode);
            return null;
        }
        if (errorCode == 1 || errorCode == 2) {
            setLastError(errorCode, null);
            _ssoDump(6, 6, "authID2(), Policy server warning");
        }
        SsoAuthInfo authInfo = new SsoAuthInfo();
        authInfo.setToken(getValue(receive, "TOK"));
        authInfo.setUserId(userID);
        authInfo.setUserName(getValue(receive, "NAME"));
        authInfo.setPwd(getValue(receive, "PWD"));
        authInfo.setRrn(getValue(receive, "RRN"));
        authInfo.setOus(getValue(receive, "OUS"));
        authInfo.setEmailAddress(getValue(receive, "EMAIL"));        
        authInfo.setProfile(getValue(receive, "PROFILE"));
        authInfo.setPublicDn(getValue(receive, "PUBLICDN"));
        authInfo.setPrivateDn(getValue(receive, "PRIVATEDN"));
        authInfo.setPathId(getValue(receive, "PATHID"));
        try {
            String diffDayString = getValue(receive, "DIFFDAY");
            int diffDay = Integer.parseInt(diffDayString);
            authInfo.setDiffDay(diffDay);
        } 
        catch (NumberFormatException e) {
            authInfo.setDiffDay(-1);
        }
        try {
            String LLTString = getValue(receive, "LLT");
            long LLT = Long.parseLong(LLTString);
            LLT = LLT * 1000;
            authInfo.setLastLogonTime(LLT);
        } 
        catch (NumberFormatException e) {
            authInfo.setLastLogonTime(-1);
        }
        return authInfo;
    }        

    public SsoAuthInfo authID(String userID, 
    		                  String pwd, 
    		                  boolean bOverwrite, 
    		                  String clientIP, 
    		                  String mode, 
    		                  HttpServletRequest req) {
    	// Only the SLO mode is accepted. The domain URL and session id come from the request, and
    	// a missing request gives -20812.
    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( req == null ) {
    			_ssoDump(4, -20812, "authID()");
                return null;
    		}
    		else {
    			String domainURL = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + req.getContextPath();
				String jSessionID = req.getSession().getId();
				return authID(userID, pwd, bOverwrite, clientIP, mode, domainURL, jSessionID);
    		}
    	}
    	else {
    		_ssoDump(4, -20811, "authID()");
            return null;
    	}
    }
   
    public SsoAuthInfo authID(String userID,
    		                  String pwd, 
    		                  boolean bOverwrite, 
    		                  String clientIP, 
    		                  String mode,
    		                  String domainURL, 
    		                  String jSessionID) {
    	// Nested checks for SLO mode, domain URL and session id, then authentication. A token
    	// re-issued by multiLogout replaces the one in the returned SsoAuthInfo.
    	_ssoDump(9, 9, "authID() start");

    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( (domainURL != null) && (!"".equals(domainURL))) {
    			if ( (jSessionID != null) && (!"".equals(jSessionID))) {    			
    				SsoAuthInfo ssoAuthInfo = authID(userID, pwd, bOverwrite, clientIP);
    				if ( ssoAuthInfo != null ) {
    					if (mode != null && "SLO".equalsIgnoreCase(mode)) {
    						String tokenValue = multiLogout(ssoAuthInfo.getToken(), domainURL, jSessionID);

    						if (tokenValue != null) {
    							ssoAuthInfo.setToken(tokenValue);
    						}
    					}
    				}
    				return ssoAuthInfo;    
    			} else {
    				_ssoDump(4, -20814, "authID()");
		            return null;
    			}
    		} else {
    			_ssoDump(4, -20813, "authID()");
	            return null;
    		}
    	} else {
    		_ssoDump(4, -20811, "authID()");
            return null;
    	}
    }
   
    public SsoAuthInfo authID(String userID,
    		                  String pwd,
    		                  boolean bOverwrite,
    		                  String clientIP, 
    		                  String secId) {
    	// Authenticates, stores SEC_ID and re-issues a version-3 token for "GID_DEMO1", which then
    	// replaces the token in the result. authID does not load userData, so SEC_ID is added to
    	// whatever tags this instance already held.
    	_ssoDump(9, 9, "authID() start");
        if (secId == null || "".equals(secId)) {
            _ssoDump(4, -716, "authID()");
            return null;
        }          

        SsoAuthInfo ssoAuthInfo = authID(userID, pwd, bOverwrite, clientIP);
        String tokenValue = null;

        if ( ssoAuthInfo != null ) {
       		putValue("SEC_ID", secId.trim());
       		tokenValue = makeToken(3, ssoAuthInfo.getToken(), "GID_DEMO1");
       		// Without a successful re-issue, the result keeps the token from authentication, while
       		// this.token has been cleared by makeToken.
       		if (tokenValue != null) {
       			ssoAuthInfo.setToken(tokenValue);
       		}
       	}
        return ssoAuthInfo;
    }

    public SsoAuthInfo authDN(String dn, boolean bOverwrite, String clientIP) {
    	// Authenticates by DN without a password.
    	return authDN(dn, null, bOverwrite, clientIP);
    }

    public SsoAuthInfo authDN(String dn, 
    		                  String pwd,
    		                  boolean bOverwrite, 
    		                  String clientIP) {
        // Certificate-DN form of authID: it sends CERTDN, and because the caller gives no user ID,
        // the ID is taken from the reply's UID.
        _ssoDump(9, 9, "authDN() start");
        resetLastError();
        if (apiKey == null || apiKey.equals("")) {
            _ssoDump(4, -726, "authDN()");
            return null;
        }
        if (dn == null) {
            _ssoDump(4, -721, "authDN()");
            return null;
        }
        if (dn.equals("")) {
            _ssoDump(4, -722, "authDN()");
            return null;
        }
        if (clientIP == null) {
            _ssoDump(4, -723, "authDN()");
            return null;
        }
        if (clientIP.equals("")) {
            _ssoDump(4, -724, "authDN()");
            return null;
        }
        if (clientIP != null && stringLength(clientIP) > 15) {
            _ssoDump(4, -725, "authDN()");
            return null;
        }
        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_DN");
        parser.add("CERTDN", dn);
        parser.add("APIKEY", apiKey);
        parser.add("CIP", clientIP);
        if (bOverwrite) {
            parser.add("OVERWRITE", "TRUE");
        } 
        else {
            parser.add("OVERWRITE", "FALSE");
        }
        if (pwd != null) {
            parser.add("PWD", pwd);
        }        
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -729, "authDN()");
            return null;
        }
        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -727, "authDN()");
            return null;
        }
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -728;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, "authDN(), returnCode=" + returnCode);
            return null;
        }
        // Codes 1 and 2 are kept as warnings, and the user is still returned, as in authID.
        if (errorCode == 1 || errorCode == 2) {
            setLastError(errorCode, null);
            _ssoDump(6, 6, "authDN(), Policy server warning");
        }
        SsoAuthInfo authInfo = new SsoAuthInfo();
        authInfo.setToken(getValue(receive, "TOK"));
        authInfo.setUserId(getValue(receive, "UID"));
        authInfo.setUserName(getValue(receive, "NAME"));
        authInfo.setPwd(getValue(receive, "PWD"));
        authInfo.setRrn(getValue(receive, "RRN"));
        authInfo.setOus(getValue(receive, "OUS"));
        authInfo.setEmailAddress(getValue(receive, "EMAIL"));        
        authInfo.setProfile(getValue(receive, "PROFILE"));
        authInfo.setPublicDn(getValue(receive, "PUBLICDN"));
        authInfo.setPrivateDn(getValue(receive, "PRIVATEDN"));
        authInfo.setPathId(getValue(receive, "PATHID"));
        try {
            String diffDayString = getValue(receive, "DIFFDAY");
            int diffDay = Integer.parseInt(diffDayString);
            authInfo.setDiffDay(diffDay);
        } 
        catch (NumberFormatException e) {
            authInfo.setDiffDay(-1);
        }
        try {
            String LLTString = getValue(receive, "LLT");
            long LLT = Long.parseLong(LLTString);
            LLT = LLT * 1000;
            authInfo.setLastLogonTime(LLT);
        } 
        catch (NumberFormatException e) {
            authInfo.setLastLogonTime(-1);
        }
        return authInfo;
    }
    
    public String getPermission(String srdn) {
    	// Sends srdn with neither a token nor a client IP.
    	return getPermission(srdn, null, null);
    }

    public String getPermission(String srdn, String token, String clientIP) {
        // Asks the agent for the permission string on resource srdn. Token and IP are optional but
        // checked when given; the result is the PERMISSION text or null, and RESULT 3 is kept as
        // last error 3.
        _ssoDump(9, 9, "getPermission() start");
        resetLastError();

        if (srdn == null) {
            _ssoDump(4, -740, "getPermission()");
            return null;
        }
        if (srdn.equals("")) {
            _ssoDump(4, -741, "getPermission()");
            return null;
        }
        if (token != null) {
            if (token.equals("")) {
                _ssoDump(4, -742, "getPermission()");
                return null;
            }
            if (stringLength(token) > 4096) {
                _ssoDump(4, -743, "getPermission()");
                return null;
            }
        }
        if (clientIP != null) {
            if (clientIP.equals("")) {
                _ssoDump(4, -744, "getPermission()");
                return null;
            }
            if (stringLength(clientIP) > 15) {
                _ssoDump(4, -745, "getPermission()");
                return null;
            }
        }
        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_PERMISSION");
        parser.add("SRDN", srdn);
        if (token != null) {
            parser.add("TOK", token);
        }
        if (clientIP != null) {
            parser.add("CIP", clientIP);
        }
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -748, "getPermission()");
            return null;
        }
        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -746, "getPermission()");
            return null;
        }
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -747;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, "getPermission(), returnCode=" + returnCode);
            return null;
        }
        // Both branches replace userData with a record holding only the reply's UID, so tags
        // loaded by an earlier verify are gone.
        if (errorCode == 3) {
            parser.resetQuery();
            parser.add("UID", getValue(receive, "UID"));
            userData = parser.getQuery();
            setLastError(3, "No permission");
            _ssoDump(6, 6, "getPermission(), No permission");
            return null;
        }
        else {
            parser.resetQuery();
            parser.add("UID", getValue(receive, "UID"));
            userData = parser.getQuery();
            String permission = getValue(receive, "PERMISSION");
            // An empty PERMISSION is returned as it is here; the role-aware overloads turn an
            // empty value into null.
            if (permission != null) {
                return permission;
            }
        }
        return null;
    }
    
    
    public String getPermission(String srdn, 
    		                    String token, 
    		                    String clientIP, 
    		                    boolean bRoleSearch) 
    {
    	// Role-aware permission check. A token is required, its '@' part, if any, is sent as DSD,
    	// and ROLESEARCH is always sent.
    	_ssoDump(9, 9, "getPermission() start");
        resetLastError();

        if (srdn == null) {
            _ssoDump(4, -740, "getPermission()");
            return null;
        }
        if (srdn.equals("")) {
            _ssoDump(4, -741, "getPermission()");
            return null;
        }
        if (token != null) {
            if (token.equals("")) {
                _ssoDump(4, -742, "getPermission()");
                return null;
            } 
            else if (stringLength(token) > 4096) {
                _ssoDump(4, -743, "getPermission()");
                return null;
            }
        }
        else {
            _ssoDump(4, -755, "getPermission()");
            return null;
        }

        if (clientIP != null) {
            if (clientIP.equals("")) {
                _ssoDump(4, -744, "getPermission()");
                return null;
            } 
            else if (stringLength(clientIP) > 15) {
                _ssoDump(4, -745, "getPermission()");
                return null;
            }
        }
        
        SsoParser parser = new SsoParser();
        parser.add("CMD", "AUTH_PERMISSION_WITH_ROLE");
        parser.add("SRDN", srdn);

        // the token may carry a domain part after '@'
        String[] tmpToken = token.split("@");

        // "abc@R1" sends TOK abc and DSD R1. "abc" or "abc@" sends only TOK, because split drops
        // trailing empty strings. With two or more '@' separators no TOK is sent and -742 is only
        // logged.
        if(tmpToken.length == 2) {
            parser.add("TOK", tmpToken[0]);
            parser.add("DSD", tmpToken[1]);
        } 
        else if(tmpToken.length == 1) {
            parser.add("TOK", tmpToken[0]);
        } 
        else {
            _ssoDump(4, -742, "getPermission()");
        }

        if (clientIP != null) {
            parser.add("CIP", clientIP);
        }

        if(bRoleSearch) {
            parser.add("ROLESEARCH", "TRUE");
        }
        else {
            parser.add("ROLESEARCH", "FALSE");
        }

        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            _ssoDump(2, -748, "getPermission()");
            return null;
        }
        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            _ssoDump(2, -746, "getPermission()");
            return null;
        }
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -747;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, "getPermission(), returnCode=" + returnCode);
            return null;
        }
        if (errorCode == 3) {
            parser.resetQuery();
            parser.add("UID", getValue(receive, "UID"));
            userData = parser.getQuery();
            setLastError(3, "No permission");
            _ssoDump(6, 6, "getPermission(), No permission");
            return null;
        }
        else {
            parser.resetQuery();
            parser.add("UID", getValue(receive, "UID"));
            userData = parser.getQuery();
            String permission = getValue(receive, "PERMISSION");
            if (permission != null && permission.length() > 0) {
                return permission;
            }
        }
        
        return null;
    }
    

    public String getPermission(String srdn, 
    		                    String token, 
    		                    String clientIP,
    		                    String mode,
    		                    HttpServletRequest req) {
    	// Only the SLO mode is accepted. The domain URL and session id come from the request, and
    	// a missing request gives -20832.
    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode))) {
    		if ( req == null ) {
    			_ssoDump(4, -20832, "getPermission()");
				return null; 
    		} else {
				String domainURL = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + req.getContextPath();
				String jSessionID = req.getSession().getId();
				return getPermission(srdn, token, clientIP, mode, domainURL,
						jSessionID);
    		}
    	}
    	else {
    		_ssoDump(4, -20831, "getPermission()");
			return null;
    	}
    }
    
    public String getPermission(String srdn,
    		                    String token, 
    		                    String clientIP,
    		                    String mode,
    		                    String domainURL, 
    		                    String jSessionID) {
    	// SLO permission flow: verify the token, keep userData as a Hashtable, ask for the
    	// permission, then rebuild userData from that copy with the domain added and re-issue the
    	// token. The copy is needed because getPermission overwrites userData with only the UID.
    	_ssoDump(9, 9, "getPermission() start");
    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( (domainURL != null) && (!"".equals(domainURL))) {
    			if ( (jSessionID != null) && (!"".equals(jSessionID))) {
    				int verifyResult = verifyToken(token, clientIP);
    				if ( verifyResult == 0 ) {
		    			// getAllValues returns userData as verifyToken has just loaded it.
		    			String allValues = (getAllValues() != null) ? getAllValues() : "";
		    			Hashtable allValueTable = null;
		    			_ssoDump(9, 9, "getPermission().allValues : " + allValues);
		    			if ( !"".equals(allValues) ) {
		    				allValueTable = getValueUsingHashTable();
		    			}

		    			// getPermission receives the raw token, '@' part included, and replaces
		    			// userData itself.
		    			String pResult = getPermission(srdn, token, clientIP);
		    			if (pResult != null)  {		
		    				if ( "SLO".equalsIgnoreCase(mode) ) {
		    					// If the domain was already registered or re-issuing fails,
		    					// this.token is set back to the raw token argument.
		    					String tokenValue = multiLogoutPermission(token, domainURL, jSessionID, allValueTable);
		                        	if (tokenValue != null) {
		                             	this.token = tokenValue;
		                        	} else {
		    							this.token = token;
		    						}
		                        	_ssoDump(9, 9, "getPermission().token : " + this.token);					
		    				}	
		    				return pResult;
		    			} else {
		    				_ssoDump(4, -20836, "getPermission()");
		    				return null;
		    			}
    				} else {
    					_ssoDump(4, -20835, "getPermission()");
    					return null;
    				}
    			} else {
    				_ssoDump(4, -20834, "getPermission()");
    				return null;
    			}
    		} else {
    			_ssoDump(4, -20833, "getPermission()");
	            return null;
    		}
    	} else {
    		_ssoDump(4, -20831, "getPermission()");
            return null;
    	}
    }


  public String getResourcePermission(String srdn, String token,
                                      String clientIP, boolean bRoleSearch)
  {
    String	permission = null;
    String	returnCode, query, receive;
    String	tmpToken[];
    int		errorCode=0;

    // Role-aware permission lookup that returns the PERMISSION text or null. It sends the same
    // request as getPermission(srdn, token, clientIP, bRoleSearch) and logs under its own name.
    _ssoDump(9, 9, "getResourcePermission() start");


    resetLastError();


    if (srdn == null){
      _ssoDump(4, -740, "getResourcePermission()");
      return	null;
    }
    if (srdn.equals("")){
      _ssoDump(4, -741, "getResourcePermission()");
      return	null;
    }
    if (token == null) {
      _ssoDump(4, -755, "getResourcePermission()");
      return	null;
    }
    if (token.equals("")){
      _ssoDump(4, -742, "getResourcePermission()");
      return	null;
    }
    if (stringLength(token) > 4096){
      _ssoDump(4, -743, "getResourcePermission()");
      return	null;
    }

    if (clientIP != null) {
      if (clientIP.equals("")){
        _ssoDump(4, -744, "getResourcePermission()");
        return	null;
      }
      if (stringLength(clientIP) > 15){
        _ssoDump(4, -745, "getResourcePermission()");
        return	null;
      }
    }


    SsoParser parser = new SsoParser();
    parser.add("CMD", "AUTH_PERMISSION_WITH_ROLE");
    parser.add("SRDN", srdn);

    // a token may carry its DSD role list after '@'
    tmpToken = token.split("@");

    // The token is split on '@' as in the role-aware getPermission: a single suffix becomes DSD,
    // and more than one '@' leaves TOK out.
    if (tmpToken.length == 2) {
      parser.add("TOK", tmpToken[0]);
      parser.add("DSD", tmpToken[1]);
    } else if(tmpToken.length == 1) {
      parser.add("TOK", tmpToken[0]);
    } else {
      _ssoDump(4, -742, "getResourcePermission()");
    }

    if(clientIP != null)
      parser.add("CIP", clientIP);

    if (bRoleSearch == true)
      parser.add("ROLESEARCH", "TRUE");
    else
      parser.add("ROLESEARCH", "FALSE");

    query = parser.getQuery();


    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -748, "getResourcePermission()");
      return (permission);
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -746, "getResourcePermission()");
      return (permission);
    }

    try {
      errorCode	= Integer.parseInt(returnCode);
    } catch(NumberFormatException e)	{ errorCode	= -747; }

    if (errorCode < 0) {
      _ssoDump(4, errorCode, "getResourcePermission(), returnCode="+ returnCode);
      return (permission);
    }


    if (errorCode == 3) {
      parser.resetQuery();

      parser.add("UID", getValue(receive, "UID"));
      userData = parser.getQuery();

      setLastError(3, "No permission");
      _ssoDump(6, 6, "getResourcePermission(), No permission");

      return (permission);
    }

    parser.resetQuery();

    parser.add("UID", getValue(receive, "UID"));
    userData = parser.getQuery();

    permission = getValue(receive, "PERMISSION");
    if (permission != null && permission.length() > 0)
      return (permission);

    return  (null);
  }

  public String[] getResourcePermission(String srdn, String token,
                                        String clientIP, boolean bRoleSearch, boolean bProfileSearch)
  {
    String	returnCode, query, receive;
    String	tmpToken[];
    String retArray[] = new String[2];
    String permission = null;
    String profile = null;
    int		errorCode=0;



    // Adds PROFILE_SEARCH and returns a two-element array [permission, profile]. Every failure
    // returns the array with both slots set to empty strings, never null.
    _ssoDump(9, 9, "getResourcePermission() start");

    resetLastError();

    retArray[0] = "";
    retArray[1] = "";

    if (srdn == null){
      _ssoDump(4, -740, "getResourcePermission()");
      return	retArray;
    }
    if (srdn.equals("")){
      _ssoDump(4, -741, "getResourcePermission()");
      return	retArray;
    }
    if (token == null) {
      _ssoDump(4, -755, "getResourcePermission()");
      return	retArray;
    }
    if (token.equals("")){
      _ssoDump(4, -742, "getResourcePermission()");
      return	retArray;
    }

    if (stringLength(token) > 4096){
      _ssoDump(4, -743, "getResourcePermission()");
      return	retArray;
    }
    if (clientIP != null) {
      if (clientIP.equals("")){
        _ssoDump(4, -744, "getResourcePermission()");
        return	retArray;
      }
      if (stringLength(clientIP) > 15){
        _ssoDump(4, -745, "getResourcePermission()");
        return	retArray;
      }
    }

    SsoParser parser = new SsoParser();
    parser.add("CMD", "AUTH_PERMISSION_WITH_ROLE");
    parser.add("SRDN", srdn);

    // a token may carry its DSD role list after '@'
    tmpToken = token.split("@");

    if (tmpToken.length == 2) {
      parser.add("TOK", tmpToken[0]);
      parser.add("DSD", tmpToken[1]);
    } else if(tmpToken.length == 1) {
      parser.add("TOK", tmpToken[0]);
    } else {
      _ssoDump(4, -742, "getResourcePermission()");
    }

    if(clientIP != null)
      parser.add("CIP", clientIP);

    if (bRoleSearch == true)
      parser.add("ROLESEARCH", "TRUE");
    else
      parser.add("ROLESEARCH", "FALSE");

    if (bProfileSearch == true)
      parser.add("PROFILE_SEARCH", "TRUE");
    else
      parser.add("PROFILE_SEARCH", "FALSE");

    query = parser.getQuery();

    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -748, "getResourcePermission()");
      return (retArray);
    }

    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -746, "getResourcePermission()");
      return (retArray);
    }

    try {
      errorCode	= Integer.parseInt(returnCode);
    } catch(NumberFormatException e)	{ errorCode	= -747; }

    if (errorCode < 0) {
      _ssoDump(4, errorCode, "getResourcePermission(), returnCode="+ returnCode);
      return (retArray);
    }

    if (errorCode == 3) {

      parser.resetQuery();
      parser.add("UID", getValue(receive, "UID"));
      userData = parser.getQuery();

      setLastError(3, "No permission");
      _ssoDump(6, 6, "getResourcePermission(), No permission");

      return (retArray);
    }

    parser.resetQuery();
    parser.add("UID", getValue(receive, "UID"));
    userData = parser.getQuery();

    permission = getValue(receive, "PERMISSION");
    profile = getValue(receive, "PROFILE");


    // An absent or empty tag leaves its slot as an empty string, so callers test for length 0
    // rather than for null.
    if (permission != null && permission.length() > 0) {
      _ssoDump(9, 9, "getResourcePermission(), permission=" + permission);
      retArray[0] = permission;
    }
    else
      retArray[0] = "";

    if (profile != null && profile.length() > 0) {
      _ssoDump(9, 9, "getResourcePermission(), profile=" + profile);
      retArray[1] = profile;
    }
    else
      retArray[1] = "";

    return retArray;
  }

  public String getResourcePermission(String srdn, String token, String clientIP,
                                      boolean bRoleSearch, String modeName, HttpServletRequest request) {
    // Only the SLO mode is accepted. The domain URL and session id are taken from the request
    // before the full SLO overload is called.
    String domainURL = null;
    String jSessionID = null;

    if (modeName != null && "SLO".equalsIgnoreCase(modeName)) {

      if (request == null) {
        _ssoDump(4, -20842,
                "getResourcePermission()");
        return null;
      }


      domainURL = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
      jSessionID = request.getSession().getId();

    } else {
      _ssoDump(4, -20841,
              "getResourcePermission()");
      return null;
    }

    return getResourcePermission(srdn, token, clientIP, bRoleSearch, modeName,
            domainURL, jSessionID);
  }

  public String getResourcePermission(String srdn, String token, String clientIP,
                                      boolean bRoleSearch, String modeName, String domainURL, String jSessionID) {
    String allValues = null;
    String logoutToken = null;

    // Same SLO flow as the getPermission variant: the userData copy taken after verifyToken is
    // restored by multiLogoutPermission. When the lookup returns null, -20846 is logged and the
    // method falls through to return null.
    _ssoDump(9, 9,
            "getResourcePermission() start");
    if (modeName != null && "SLO".equalsIgnoreCase(modeName)) {
      if (domainURL == null || "".equals(domainURL)) {
        _ssoDump(4, -20843,
                "getResourcePermission()");
        return null;
      }
      if (jSessionID == null || "".equals(jSessionID)) {
        _ssoDump(4, -20844,
                "getResourcePermission()");
        return null;
      }

      if (verifyToken(token, clientIP) == 0) {
        if (getAllValues() != null)
          allValues = getAllValues();
        else
          allValues = "";
        Hashtable allValueTable = null;
        _ssoDump(9, 9,
                "getResourcePermission().allValues : " + allValues);

        if (!"".equals(allValues)) {
          allValueTable = getValueUsingHashTable();
        }

        String pResult = getResourcePermission(srdn, token, clientIP, bRoleSearch);

        if (pResult != null) {
          if ("SLO".equalsIgnoreCase(modeName)) {

            logoutToken = multiLogoutPermission(token, domainURL,jSessionID,allValueTable);

            if (logoutToken != null)
              this.token = logoutToken;
            else
              this.token = token;

            _ssoDump(9, 9,
                    "getResourcePermission().token set");
          }
          return pResult;
        }else{
          _ssoDump(4, -20846,
                  "getResourcePermission()");
        }
      } else {
        _ssoDump(4, -20845,
                "getResourcePermission()");
        return null;
      }
    } else {
      _ssoDump(4, -20841,
              "getResourcePermission()");
    }
    return null;
  }

  public String setDSDRoleList(String[] DSDRoleList, String token, String clientIP) {
    String returnCode, query, receive;
    String sToken, sDSD;
    String DSDToken = null;
    String dsdRole = "";
    int errorCode = 0;

    // Sends a role list for the token and returns "token@roles" as the agent echoes them, also
    // storing the bare token. The first role must be non-empty, and the client IP is required.
    _ssoDump(9, 9,
            "setDSDRoleList() start");

    resetLastError();

    if (DSDRoleList[0] == null || "".equals(DSDRoleList[0])) {
      _ssoDump(4, -20730,"setDSDRoleList()");
      return null;
    }

    if (token == null) {
      _ssoDump(4, -20722,"setDSDRoleList()");
      return null;
    }

    if (clientIP == null || clientIP.equals("")) {
      _ssoDump(4, -20724,"setDSDRoleList()");
      return null;
    }

    if (token != null) {
      if (token.equals("")) {
        _ssoDump(4, -20721,"setDSDRoleList()");
        return null;
      }
      if (stringLength(token) > 4096) {
        _ssoDump(4, -20723,"setDSDRoleList()");
        return null;
      }
    }

    if (clientIP != null) {
      if (clientIP.equals("")) {
        _ssoDump(4, -20724,"setDSDRoleList()");
        return null;
      }

      if (stringLength(clientIP) > 15) {
        _ssoDump(4, -20725,"setDSDRoleList()");
        return null;
      }
    }

    SsoParser parser = new SsoParser();
    parser.add("CMD", "SET_DSD_ROLE_LIST");

    // roles are joined with '@'
    for (int i = 0; i < DSDRoleList.length; i++) {
      // Joins the roles with '@' and no trailing separator, so {"R1","R2"} becomes R1@R2.
      dsdRole += DSDRoleList[i];
      if ((i+1) == DSDRoleList.length) {
        break;
      }
      dsdRole += "@";
    }

    if(dsdRole != null || !"".equals(dsdRole))

      parser.add("DSD", dsdRole);

    if(token != null)
      parser.add("TOK", token);

    if(clientIP != null)
      parser.add("CIP", clientIP);

    query = parser.getQuery();



    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -20726, "setDSDRoleList()");
      return null;
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -20729, "setDSDRoleList()");
      return null;
    }

    if(!returnCode.equals("0")) {
      try {
        errorCode	= Integer.parseInt(returnCode);
      } catch(NumberFormatException e)	{ errorCode	= -20727; }

      _ssoDump(4, errorCode, "setDSDRoleList(), returnCode="+ returnCode);
      return null;
    }


    sToken = getValue( receive, "TOK");
    sDSD = getValue( receive, "DSD");

    DSDToken = sToken + "@" + sDSD;

    // Both TOK and DSD must be in the reply; when either is missing, null is returned and
    // this.token is left unchanged.
    if (sToken == null || sDSD == null) {
      _ssoDump(2, -410, "makeSimpleToken()");
      return null;
    } else {
      this.token = sToken;
    }
    return DSDToken;
  }

  public String[] getUserRoleList(String token, String clientIP) {

    String		returnCode, query, receive;
    String 	userRoleList;
    String  	roleList[];
    int errorCode = 0;

    // Fetches the user's roles and splits them on single spaces ("A B" gives {A, B}). It returns
    // null when the tag is missing or any check fails.
    _ssoDump(9, 9,
            "getUserRoleList() start");

    resetLastError();

    if (token == null) {
      _ssoDump(4, -20712,"getUserRoleList()");
      return null;
    }


    if (clientIP == null || clientIP.equals("")) {
      _ssoDump(4, -20714,"getUserRoleList()");
      return null;
    }


    if (token != null) {
      if (token.equals("")) {
        _ssoDump(4, -20711,"getUserRoleList()");
        return null;
      }
      if (stringLength(token) > 4096) {
        _ssoDump(4, -20713,"getUserRoleList()");
        return null;
      }
    }

    if (clientIP != null) {
      if (clientIP.equals("")) {
        _ssoDump(4, -20714,"getUserRoleList()");
        return null;
      }

      if (stringLength(clientIP) > 15) {
        _ssoDump(4, -20715,"getUserRoleList()");
        return null;
      }
    }


    SsoParser parser = new SsoParser();
    parser.add("CMD", "GET_USER_ROLE_LIST");
    if(token != null)
      parser.add("TOK", token);

    if(clientIP != null)
      parser.add("CIP", clientIP);

    query = parser.getQuery();


    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -20716, "getUserRoleList()");
      return null;
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -20719, "getUserRoleList()");
      return null;
    }

    if(!returnCode.equals("0")) {
      try {
        errorCode	= Integer.parseInt(returnCode);
      } catch(NumberFormatException e)	{ errorCode	= -20717; }

      _ssoDump(4, errorCode, "getUserRoleList(), returnCode="+ returnCode);
      return null;
    }


    parser.resetQuery();
    userRoleList = getValue(receive, "USERROLELIST");

    roleList = (userRoleList != null) ? userRoleList.split(" ") : null;

    if(roleList != null) {
      return roleList;
    } else {
      return null;
    }

  }

  public String getDSDRoleList(String token, String clientIP) {

    String		returnCode, query, receive;
    String 	dsdRoleList;
    int errorCode = 0;

    // Returns the DSDROLELIST text unsplit, or null when a check fails, the request fails, or the
    // tag is missing.
    _ssoDump(9, 9,
            "getDSDRoleList() start");

    resetLastError();

    if (token == null) {
      _ssoDump(4, -20702,"getDSDRoleList()");
      return null;
    }


    if (clientIP == null || clientIP.equals("")) {
      _ssoDump(4, -20704,"getDSDRoleList()");
      return null;
    }


    if (token != null) {
      if (token.equals("")) {
        _ssoDump(4, -20701,"getDSDRoleList()");
        return null;
      }
      if (stringLength(token) > 4096) {
        _ssoDump(4, -20703,"getDSDRoleList()");
        return null;
      }
    }

    if (clientIP != null) {
      if (clientIP.equals("")) {
        _ssoDump(4, -20704,"getDSDRoleList()");
        return null;
      }

      if (stringLength(clientIP) > 15) {
        _ssoDump(4, -20705,"getDSDRoleList()");
        return null;
      }
    }


    SsoParser parser = new SsoParser();
    parser.add("CMD", "AUTH_DSD_ROLE_LIST");
    if(token != null)
      parser.add("TOK", token);

    if(clientIP != null)
      parser.add("CIP", clientIP);

    query = parser.getQuery();


    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -20706, "getDSDRoleList()");
      return null;
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -20709, "getDSDRoleList()");
      return null;
    }

    if(!returnCode.equals("0")) {
      try {
        errorCode	= Integer.parseInt(returnCode);
      } catch(NumberFormatException e)	{ errorCode	= -20707; }

      _ssoDump(4, errorCode, "getDSDRoleList(), returnCode="+ returnCode);
      return null;
    }


    parser.resetQuery();
    dsdRoleList = getValue(receive, "DSDROLELIST");

    if(dsdRoleList != null) {
      return dsdRoleList;
    }
    else {
      return null;
    }
  }

  public String getDynamicPermission(String srdn, String token, String clientIP, String orgID) {
    String	returnCode, query, receive;
    String permission = null;
    int errorCode = 0;

    // Permission lookup scoped to an organisation ID sent as OUS. orgID must be non-null and
    // non-empty, token and IP are optional, and RESULT 3 behaves as in getPermission.
    _ssoDump(9, 9, "getDynamicPermission() start");

    resetLastError();

    if (srdn == null){
      _ssoDump(4, -740, "getDynamicPermission()");
      return	null;
    }

    if (srdn.equals("")){
      _ssoDump(4, -741, "getDynamicPermission()");
      return	null;
    }

    if (token != null) {
      if (token.equals("")){
        _ssoDump(4, -742, "getDynamicPermission()");
        return	null;
      }

      if (stringLength(token) > 4096){
        _ssoDump(4, -743, "getDynamicPermission()");
        return	null;
      }
    }


    if (clientIP != null) {
      if (clientIP.equals("")){
        _ssoDump(4, -744, "getDynamicPermission()");
        return	null;
      }

      if (stringLength(clientIP) > 15){
        _ssoDump(4, -745, "getDynamicPermission()");
        return	null;
      }
    }


    if (orgID == null) {
      _ssoDump(4, -751, "getDynamicPermission()");
      return null;
    }

    if (orgID != null) {
      if ("".equals(orgID)) {
        _ssoDump(4, -752, "getDynamicPermission()");
        return null;
      }
    }


    SsoParser parser = new SsoParser();
    parser.add("CMD", "AUTH_DYNAMIC_PERMISSION");

    parser.add("SRDN", srdn);

    if(token != null)
      parser.add("TOK", token);

    if(clientIP != null)
      parser.add("CIP", clientIP);

    parser.add("OUS", orgID);

    query = parser.getQuery();

    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -748, "getDynamicPermission()");
      return (permission);
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -746, "getDynamicPermission()");
      return (permission);
    }

    try {
      errorCode	= Integer.parseInt(returnCode);
    } catch(NumberFormatException e)	{ errorCode	= -747; }

    if (errorCode < 0) {
      _ssoDump(4, errorCode, "getDynamicPermission(), returnCode="+ returnCode);
      return (permission);
    }

    if (errorCode == 3) {
      parser.resetQuery();
      parser.add("UID", getValue(receive, "UID"));
      userData = parser.getQuery();

      setLastError(3, "No permission");
      _ssoDump(6, 6, "getDynamicPermission(), No permission");

      return (permission);
    }


    parser.resetQuery();

    parser.add("UID", getValue(receive, "UID"));
    userData = parser.getQuery();

    permission = getValue(receive, "PERMISSION");

    if (permission != null)
      return permission;

    return  (null);
  }


  public String getServiceList(String sBase, String scope) {
    // Lists services without a token, permission filter or client IP.
    return getServiceList(sBase, scope, null, null, null);
  }


  public String getServiceList(String sBase, String scope, String token, String permission, String clientIP) {
    String	returnCode, query, receive;
    String scopeUpperCase;
    String serviceList = null;
    int	errorCode=0;

    // Lists services under sBase. scope is trimmed and upper-cased, so " sub " is sent as SUB, and
    // only ONE or SUB is accepted; token, permission and IP are optional.
    _ssoDump(9, 9, "getServiceList() start");

    resetLastError();

    if (sBase == null){
      _ssoDump(4, -760, "getServiceList()");
      return	null;
    }
    if (sBase.equals("")){
      _ssoDump(4, -761, "getServiceList()");
      return	null;
    }

    if (scope == null){
      _ssoDump(4, -762, "getServiceList()");
      return	null;
    }

    scopeUpperCase = scope.trim();
    scopeUpperCase = scopeUpperCase.toUpperCase();

    if (scopeUpperCase.equals("")){
      _ssoDump(4, -763, "getServiceList()");
      return	null;
    }

    if (!(scopeUpperCase.equals("ONE") || scopeUpperCase.equals("SUB"))) {
      _ssoDump(4, -764, "getServiceList(), scope="+scope);
      return	null;
    }

    if (token != null) {
      if (token.equals("")){
        _ssoDump(4, -765, "getServiceList()");
        return	null;
      }

      if (stringLength(token) > 4096){
        _ssoDump(4, -766, "getServiceList()");
        return	null;
      }
    }



    if (clientIP != null) {
      if (clientIP.equals("")){
        _ssoDump(4, -767, "getServiceList()");
        return	null;
      }

      if (stringLength(clientIP) > 15){
        _ssoDump(4, -768, "getServiceList()");
        return	null;
      }
    }


    SsoParser parser = new SsoParser();

    parser.add("CMD", "AUTH_SERVICE_LIST");
    parser.add("SBASE", sBase);
    parser.add("SCOPE", scopeUpperCase);

    if(token != null)
      parser.add("TOK", token);

    if(permission != null)
      parser.add("PERMISSION", permission);

    if(clientIP != null)
      parser.add("CIP", clientIP);

    query = parser.getQuery();



    receive	= _ssoExecute(query);
    if (receive == null){
      _ssoDump(2, -771, "getServiceList()");
      return (serviceList);
    }


    returnCode = getValue(receive, "RESULT");
    if (returnCode == null){
      _ssoDump(2, -769, "getServiceList()");
      return (serviceList);
    }

    if(!returnCode.equals("0")) {
      try {
        errorCode	= Integer.parseInt(returnCode);
      } catch(NumberFormatException e)	{ errorCode	= -770; }

      _ssoDump(4, errorCode, "getServiceList(), returnCode="+ returnCode);
      return (serviceList);
    }



    // A successful list also replaces userData with a record holding only the reply's UID.
    parser.resetQuery();

    parser.add("UID", getValue(receive, "UID"));
    userData = parser.getQuery();


    serviceList = getValue(receive, "SERVICELIST");

    if (serviceList != null)
      return (serviceList);

    return (null);
  }

	/** 서비스 리스트를 리턴한다. (역할 검색 여부 지정)
	 * @param sBase 검색 기준
	 * @param scope 검색 범위(ONE, SUB)
	 * @param token 사용자 토큰 ('@' 앞부분만 사용)
	 * @param permission 권한
	 * @param clientIP 클라이언트 IP
	 * @param bRole 역할 검색 여부
	 * @return 서비스 리스트
	 */
	public String getServiceList(String sBase, String scope, String token, String permission, String clientIP,
			boolean bRole)
	{
		// Role-aware listing with the same checks as the plain form; only the part of the token
		// before '@' is sent.
		_ssoDump( 9, 9, "getServiceList() start" );
		resetLastError();

		if( sBase == null )
		{
			_ssoDump( 4, -760, "getServiceList()" );
			return null;
		}
		if( sBase.equals("") )
		{
			_ssoDump( 4, -761, "getServiceList()" );
			return null;
		}
		if( scope == null )
		{
			_ssoDump( 4, -762, "getServiceList()" );
			return null;
		}
		String scopeUpperCase = scope.trim();
		scopeUpperCase = scopeUpperCase.toUpperCase();
		if( scopeUpperCase.equals("") )
		{
			_ssoDump( 4, -763, "getServiceList()" );
			return null;
		}
		if( !scopeUpperCase.equals("ONE") && !scopeUpperCase.equals("SUB") )
		{
			_ssoDump( 4, -764, "getServiceList(), scope="+ scope );
			return null;
		}

		if( token != null )
		{
			if( token.equals("") )
			{
				_ssoDump( 4, -765, "getServiceList()" );
				return null;
			}
			if( stringLength(token) > 4096 )
			{
				_ssoDump( 4, -766, "getServiceList()" );
				return null;
			}
		}

		if( clientIP != null )
		{
			if( clientIP.equals("") )
			{
				_ssoDump( 4, -767, "getServiceList()" );
				return null;
			}
			if( stringLength(clientIP) > 15 )
			{
				_ssoDump( 4, -768, "getServiceList()" );
				return null;
			}
		}

		SsoParser node = new SsoParser();
		node.add( "CMD", "AUTH_SERVICE_LIST_WITH_ROLE" );
		node.add( "SBASE", sBase );
		node.add( "SCOPE", scopeUpperCase );
		if( bRole )
			node.add( "ROLESEARCH", "TRUE" );
		else
			node.add( "ROLESEARCH", "FALSE" );

		if( token != null )
		{
			String[] tokenList = token.split("@");
			node.add( "TOK", tokenList[0] );
		}
		if( permission != null )
			node.add( "PERMISSION", permission );
		if( clientIP != null )
			node.add( "CIP", clientIP );

		String recvMessage = _ssoExecute( node.getQuery() );

		if( recvMessage == null )
		{
			_ssoDump( 2, -771, "getServiceList()" );
			return null;
		}

		String returnCode = getValue( recvMessage, "RESULT" );
		if( returnCode == null )
		{
			_ssoDump( 2, -769, "getServiceList()" );
			return null;
		}

		if( returnCode.equals("0") == false )
		{
			int erno;

			try {
				erno = Integer.parseInt(returnCode);
			} catch (NumberFormatException nfe) {
				erno = -770;
			}
			_ssoDump( 4, erno, "getServiceList(), returnCode="+ returnCode );
			return null;
		}

		node.resetQuery();
		node.add( "UID", getValue( recvMessage, "UID" ) );
		userData = node.getQuery();

		String serviceList = getValue( recvMessage, "SERVICELIST" );

		if( serviceList != null )
			return serviceList;

		return null;
	}

	/** 리소스 리스트를 리턴한다. (역할 검색 여부 지정)
	 * @param sBase 검색 기준
	 * @param scope 검색 범위(ONE, SUB)
	 * @param token 사용자 토큰 ('@' 앞부분만 사용)
	 * @param permission 권한
	 * @param clientIP 클라이언트 IP
	 * @param bRoleSearch 역할 검색 여부
	 * @return 리소스 리스트
	 */
	public String getResourceList(String sBase, String scope, String token, String permission, String clientIP,
			boolean bRoleSearch)
	{
		// Sends the same AUTH_SERVICE_LIST_WITH_ROLE request as the role-aware getServiceList and
		// logs under that method's name, so its result is that service list.
		_ssoDump( 9, 9, "getServiceList() start" );
		resetLastError();

		if( sBase == null )
		{
			_ssoDump( 4, -760, "getServiceList()" );
			return null;
		}
		if( sBase.equals("") )
		{
			_ssoDump( 4, -761, "getServiceList()" );
			return null;
		}
		if( scope == null )
		{
			_ssoDump( 4, -762, "getServiceList()" );
			return null;
		}
		String scopeUpperCase = scope.trim();
		scopeUpperCase = scopeUpperCase.toUpperCase();
		if( scopeUpperCase.equals("") )
		{
			_ssoDump( 4, -763, "getServiceList()" );
			return null;
		}
		if( !scopeUpperCase.equals("ONE") && !scopeUpperCase.equals("SUB") )
		{
			_ssoDump( 4, -764, "getServiceList(), scope="+ scope );
			return null;
		}

		if( token != null )
		{
			if( token.equals("") )
			{
				_ssoDump( 4, -765, "getServiceList()" );
				return null;
			}
			if( stringLength(token) > 4096 )
			{
				_ssoDump( 4, -766, "getServiceList()" );
				return null;
			}
		}

		if( clientIP != null )
		{
			if( clientIP.equals("") )
			{
				_ssoDump( 4, -767, "getServiceList()" );
				return null;
			}
			if( stringLength(clientIP) > 15 )
			{
				_ssoDump( 4, -768, "getServiceList()" );
				return null;
			}
		}

		SsoParser node = new SsoParser();
		node.add( "CMD", "AUTH_SERVICE_LIST_WITH_ROLE" );
		node.add( "SBASE", sBase );
		node.add( "SCOPE", scopeUpperCase );
		if( bRoleSearch )
			node.add( "ROLESEARCH", "TRUE" );
		else
			node.add( "ROLESEARCH", "FALSE" );

		if( token != null )
		{
			String[] tokenList = token.split("@");
			node.add( "TOK", tokenList[0] );
		}
		if( permission != null )
			node.add( "PERMISSION", permission );
		if( clientIP != null )
			node.add( "CIP", clientIP );

		String recvMessage = _ssoExecute( node.getQuery() );

		if( recvMessage == null )
		{
			_ssoDump( 2, -771, "getServiceList()" );
			return null;
		}

		String returnCode = getValue( recvMessage, "RESULT" );
		if( returnCode == null )
		{
			_ssoDump( 2, -769, "getServiceList()" );
			return null;
		}

		if( returnCode.equals("0") == false )
		{
			int erno;

			try {
				erno = Integer.parseInt(returnCode);
			} catch (NumberFormatException nfe) {
				erno = -770;
			}
			_ssoDump( 4, erno, "getServiceList(), returnCode="+ returnCode );
			return null;
		}

		node.resetQuery();
		node.add( "UID", getValue( recvMessage, "UID" ) );
		userData = node.getQuery();

		String serviceList = getValue( recvMessage, "SERVICELIST" );

		if( serviceList != null )
			return serviceList;

		return null;
	}

	/** 옵션을 지정하여 서비스 리스트를 리턴한다.
	 * @param sBase 검색 기준
	 * @param scope 검색 범위(ONE, SUB)
	 * @param token 사용자 토큰
	 * @param permission 권한
	 * @param clientIP 클라이언트 IP
	 * @param nOption 검색 옵션
	 * @return 서비스 리스트
	 */
	public String getServiceListOption(String sBase, String scope, String token, String permission, String clientIP,
			int nOption)
	{
		// Sends OPTION as the decimal text of nOption (7 becomes "7"). The token is sent whole,
		// '@' part included.
		_ssoDump( 9, 9, "getServiceList() start" );
		resetLastError();

		if( sBase == null )
		{
			_ssoDump( 4, -760, "getServiceList()" );
			return null;
		}
		if( sBase.equals("") )
		{
			_ssoDump( 4, -761, "getServiceList()" );
			return null;
		}
		if( scope == null )
		{
			_ssoDump( 4, -762, "getServiceList()" );
			return null;
		}
		String scopeUpperCase = scope.trim();
		scopeUpperCase = scopeUpperCase.toUpperCase();
		if( scopeUpperCase.equals("") )
		{
			_ssoDump( 4, -763, "getServiceList()" );
			return null;
		}
		if( !scopeUpperCase.equals("ONE") && !scopeUpperCase.equals("SUB") )
		{
			_ssoDump( 4, -764, "getServiceList(), scope="+ scope );
			return null;
		}

		if( token != null )
		{
			if( token.equals("") )
			{
				_ssoDump( 4, -765, "getServiceList()" );
				return null;
			}
			if( stringLength(token) > 4096 )
			{
				_ssoDump( 4, -766, "getServiceList()" );
				return null;
			}
		}

		if( clientIP != null )
		{
			if( clientIP.equals("") )
			{
				_ssoDump( 4, -767, "getServiceList()" );
				return null;
			}
			if( stringLength(clientIP) > 15 )
			{
				_ssoDump( 4, -768, "getServiceList()" );
				return null;
			}
		}

		SsoParser node = new SsoParser();
		node.add( "CMD", "AUTH_SERVICE_LIST_OPTION" );
		node.add( "SBASE", sBase );
		node.add( "SCOPE", scopeUpperCase );

		String sOption = "0";
		try {
			// Integer.toString with radix 10 does not throw for any int, so the "0" fallback is
			// not reached.
			sOption = Integer.toString(nOption, 10);
		} catch (Exception ex) {
			sOption = "0";
		}
		node.add( "OPTION", sOption );

		if( token != null )
			node.add( "TOK", token );
		if( permission != null )
			node.add( "PERMISSION", permission );
		if( clientIP != null )
			node.add( "CIP", clientIP );

		String recvMessage = _ssoExecute( node.getQuery() );

		if( recvMessage == null )
		{
			_ssoDump( 2, -771, "getServiceList()" );
			return null;
		}

		String returnCode = getValue( recvMessage, "RESULT" );
		if( returnCode == null )
		{
			_ssoDump( 2, -769, "getServiceList()" );
			return null;
		}

		if( returnCode.equals("0") == false )
		{
			int erno;

			try {
				erno = Integer.parseInt(returnCode);
			} catch (NumberFormatException nfe) {
				erno = -770;
			}
			_ssoDump( 4, erno, "getServiceList(), returnCode="+ returnCode );
			return null;
		}

		node.resetQuery();
		node.add( "UID", getValue( recvMessage, "UID" ) );
		userData = node.getQuery();

		String serviceList = getValue( recvMessage, "SERVICELIST" );

		if( serviceList != null )
			return serviceList;

		return null;
	}

	/** 서비스 리스트를 ID 순으로 정렬하여 리턴한다.
	 */
	public String getServiceList_OrderByID(String sBase, String scope, String token, String permission, String clientIP)
	{
		// Sorts the plain service list; a null list from the lookup is returned as null.
		String ServiceList = getServiceList( sBase, scope, token, permission, clientIP );

		if( ServiceList != null )
			return SortList( ServiceList );

		return null;
	}

	/** 서비스 리스트의 각 ID 항목을 정렬한다.
	 * @param serviceList 서비스 리스트 문자열
	 * @return 정렬된 서비스 리스트
	 */
	public String SortList(String serviceList)
	{
		// Reorders the entries of a service list. The text before "NUM-" is cut into pieces that
		// each start at an "ID-" marker, the pieces are sorted as strings, and the tail from
		// "NUM-" is appended unchanged; entries "ID-b…" then "ID-a…" come out as "ID-a…ID-b…".
		SsoParser nvds = new SsoParser( serviceList );
		String sNum = nvds.search( "NUM" );
		// NUM must be present and numeric, because Integer.parseInt throws otherwise; a count of 0
		// returns the input as it is.
		int num = Integer.parseInt( sNum );

		if( num == 0 )
			return serviceList;

		String[] tempArray = new String[num];
		int startidx;

		// "NUM-" 이후 부분은 정렬하지 않고 끝에 그대로 붙인다
		startidx = serviceList.indexOf( "NUM-" );
		String tmp = serviceList.substring( startidx, serviceList.length() );

		startidx = 0;
		int i;
		// Each piece runs to the next "ID-" found from 3 characters past its own start, and the
		// last piece runs to "NUM-". The first piece starts at index 0, so the list must begin
		// with its first entry.
		for( i = 0; i < num; i++ )
		{
			int endidx;
			if( i == num - 1 )
				endidx = serviceList.indexOf( "NUM-" );
			else
				endidx = serviceList.indexOf( "ID-", startidx + 3 );

			tempArray[i] = serviceList.substring( startidx, endidx );
			startidx = endidx;
		}

		// Plain String order, so "ID-10…" sorts before "ID-9…" and upper case before lower case.
		Arrays.sort( tempArray );

		StringBuffer result = new StringBuffer();
		for( i = 0; i < num; i++ )
			result.append( tempArray[i] );
		result.append( tmp );

		return result.toString();
	}

	/** 회원의 모든 서비스 그룹 ID 리스트를 리턴한다.
	 * @param token 사용자 토큰
	 * @return 회원의 모든 서비스 그룹 ID 리스트
	 */
	public String getGroupIDList(String token)
	{ return getGroupIDList( token, null ); }

	/** 회원의 모든 서비스 그룹 ID 리스트를 리턴한다.
	 * @param token 사용자 토큰
	 * @param clientIP 클라이언트 IP
	 * @return 회원의 모든 서비스 그룹 ID 리스트
	 */
	public String getGroupIDList(String token, String clientIP)
	{
		// Returns the RESULTMSG of AUTH_GROUP_LIST for a token. Null and empty tokens share -790,
		// and tokens over 4096 bytes give -791.
		_ssoDump( 9, 9, "getGroupIDList() start" );
		resetLastError();
		
		if( token == null || token.equals("") )
		{
			_ssoDump( 4, -790, "getGroupIDList()" );
			return null;
		}
		if( stringLength(token) > 4096 )
		{
			_ssoDump( 4, -791, "getGroupIDList()" );
			return null;
		}

		if( clientIP != null )
		{
			if( clientIP.equals("") )
			{
				_ssoDump( 4, -792, "getGroupIDList()" );
				return null;
			}
			if( stringLength(clientIP) > 15 )
			{
				_ssoDump(4,-793,"getGroupIDList()");
				return null;
			}
		}		
		
		SsoParser node = new SsoParser();
		node.add( "CMD", "AUTH_GROUP_LIST" );
		node.add( "TOK", token );
		
		if( clientIP != null )
			node.add( "CIP", clientIP );
		
		String recvMessage = _ssoExecute( node.getQuery() );

		if( recvMessage == null )
		{
			_ssoDump( 2, -796, "getGroupIDList()" );
			return null;
		}

		String returnCode = getValue( recvMessage, "RESULT" );
		if( returnCode == null )
		{
			_ssoDump( 2, -794, "getGroupIDList()" );
			return null;
		}
		
		if( returnCode.equals("0") == false )
		{
			int erno;
			
			try {
				erno = Integer.parseInt(returnCode);
			} catch (NumberFormatException nfe) {
				erno = -795;
			}
			_ssoDump(4, erno, "getGroupIDList(), returnCode="+ returnCode );	
			return null;
		}

		String groupIDList = getValue( recvMessage, "RESULTMSG" );

		if( groupIDList != null )
			return groupIDList;
		
		return null;
	}
	
	/**
	 * Returns the token without any '@' part, or null after a failed makeToken or after
	 * resetAllValues.
	 */
	public String getToken()
	{ return token; }
	
	public String getValueUserID()
	{
		String userid;
		
		// Reads UID at index 0 from userData, so it reflects the last verify, permission or
		// service call that set userData.
		userid = getValue(userData, "UID", 0);
		
		return userid;
	}
	
	/**
	 * Hands out CLT once: the field is cleared, so a second call returns null until the next
	 * verify.
	 */
	public String getValueCLT()
	{
		String clt;

		clt = CLT;
		
		CLT = null;
		
		return clt;
	}

	/** 검색 값의 결과 순서를 리턴한다.
	 * @param tag 검색 태그 이름
	 * @param value 검색 문자열
	 * @return 검색된 Index 위치
	 */
	public int getIndex(String source, String tag, String value)
	{
		SsoParser nvds;
		
		// Parses any tag string given by the caller; the meaning of the index is defined by
		// SsoParser.getIndex.
		nvds = new SsoParser( source );
		
		return nvds.getIndex( tag, value );
	}

	/** 검색 값의 결과 순서를 리턴한다.
	 * @param tag 검색 태그 이름
	 * @param value 검색 문자열
	 * @return 검색된 Index 위치
	 */
	public int getIndex(String tag, String value)
	{
		SsoParser nvds;
		
		// Same lookup against the current userData.
		nvds = new SsoParser( userData );
		
		return nvds.getIndex( tag, value );
	}
	
	/** Session, Auth 자체 데이터를 문자열로 리턴한다.
	 * @return 전체 문자열 데이터를 문자열로 리턴
	 */
	public String getAllValues()
	{ return userData; }
	
	/** 사용자 저장 데이터에서 특정 name에 대한 첫번째 값을 리턴한다.
	 * @param tagName Tag 이름
	 * @return Tag Name=Value의 값
	 */
	public String getValue(String tagName)
	{ return getValue( tagName, 0 ); }
	
	/** 사용자 저장 데이터에서 특정 name에 대하여 여러 값이 존재할 경우 index 위치에 해당하는 값을 리턴한다.
	 * @param tagName Tag 이름
	 * @param index 태그의 Index 번호
	 * @return Tag Name=Value의 값
	 */
	public String getValue(String tagName, int index)
	{
		// Tags that SsoConst reserves for tokens are looked up in the token string itself; all
		// others are looked up in userData.
		if( SsoConst.isTokenReservedTag(tagName) )
			return getValue( token, tagName, index );
		else
			return getValue( userData, tagName, index );
	}
	
	/** 사용자 저장 데이터에서 특정 문자열의 Tag Name에 대한 첫번째 값을 리턴한다.
	 * @param srcString Tag Name및 Tag Value가 들어있는 문자열
	 * @param tagName Tag Name
	 * @return Tag Name=Value의 값
	 */
	private String getValue(String srcString, String tagName)
	{ return getValue( srcString, tagName, 0 ); }
	
	/** 사용자 저장 데이터에서 특정 문자열의 Tag Name에 대하여 여러 값이 존재할 경우 index 위치에 해당하는 값을 리턴한다.
	 * @param srcString Tag Name및 Tag Value가 들어있는 문자열
	 * @param tagName Tag Name
	 * @param index Tag Name의 Index 위치
	 * @return Tag Name=Value의 값
	 */
	private String getValue(String srcString, String tagName, int index)
	{
		
		// The name is trimmed and upper-cased, so "uid " finds UID. The index must be 0..100, and
		// a missing tag is logged at level 6 as -252 and returns null.
		String	tagValue;
		SsoParser	nvds;
		
		if( tagName == null )
      {
			_ssoDump( 4, -250, "getValue()" );
			return null;
      }
		
		if( srcString == null )
      {
			_ssoDump( 4, -254, "getValue()" );
			return null;
      }
		
		tagName = tagName.trim();
		if( tagName.equals("") )
		{
			_ssoDump( 4, -251, "getValue(), tagName error" );
			return null;
		}
		
		tagName = tagName.toUpperCase();
		
		if( index < 0 || index > 100 )
		{
			_ssoDump( 4, -253, "getValue(), index="+ index );
			return null;
		}
		
		nvds = new SsoParser( srcString );
		
		tagValue = nvds.search( tagName, index );
		if(tagValue == null)
      {
			_ssoDump( 6, -252, "getValue(), tagName="+ tagName );
			return null;
      }
		
		return tagValue;
	}
	
	/** 사용자 저장 데이터에서 hashtable 형태로 리턴한다.
	*/
	public Hashtable
	getValueUsingHashTable()
	{
		// Rebuilds userData as a Hashtable. Records are split on '*', the first two '-'-separated
		// pieces of each record are the name and value and both are decoded; UID is skipped,
		// records without a value are dropped, and a null userData yields an empty table.
		Hashtable returnHashTable = new Hashtable();

		if( userData == null )
			return returnHashTable;

		StringTokenizer token = null;

		token = new StringTokenizer( userData, "*" );
		while(token.hasMoreTokens())
		{
			String data = token.nextToken();
			StringTokenizer internal = new StringTokenizer(data,"-");
			String name = null;
			String value = null;
			if(internal.hasMoreTokens()) name = internal.nextToken();
			if(internal.hasMoreTokens()) value = internal.nextToken();
			if(name!= null && value != null && !name.equals("UID")){
				returnHashTable.put(SsoParser.decode(name),SsoParser.decode(value));
			}
		}
		return returnHashTable;
	}
	
	/** hashtable 형태로 입력된 데이터를 저장한다.
	*/
	public void
	putValueUsingHashTable( Hashtable returnHashTable )
	{
		// Replaces userData with the table's entries. Names are upper-cased unless they start with
		// SLO_DOMAIN, which keep their case; an empty table leaves userData as an empty string,
		// not null.
		StringBuffer returnStringBuffer = new StringBuffer(100);
		String returnString = "";
		SsoParser nvds = new SsoParser();

		String name = null;
		String value = null;
		Enumeration enum1 = returnHashTable.keys();
		Enumeration enum2 = returnHashTable.elements();

		while(enum1.hasMoreElements() && enum2.hasMoreElements())
		{
			String nameTmp = enum1.nextElement().toString();
			String valueTmp = enum2.nextElement().toString();
			if (nameTmp.startsWith("SLO_DOMAIN"))
				name = nameTmp.trim();
			else {
				name = nameTmp.toUpperCase().trim();
			}
			value = valueTmp;
			nvds.resetQuery();
			nvds.add( name, value );
			// Each pass resets the parser and appends its one-entry query, so the result is one
			// query per entry joined together.
			returnStringBuffer = returnStringBuffer.append(nvds.getQuery());
		}
		returnString = returnStringBuffer.toString();
		userData = returnString;
		return ;
	}
	
	/** 사용자 저장 데이터에 Tag Name및 Tag Value 설정
	 * @param tagName Tag Name
	 * @param tagValue Tag Value
	 * @return 성공시 0, 실패시 음수 에러 코드
	 */
	public int
	putValue( String tagName, String tagValue )
	{
		// Public tag writer: it normalises the name, rejects names that SsoConst reserves for
		// tokens or user data (-234), and stores the merged string in userData. Any failure in the
		// private putValue gives -238 and leaves userData unchanged.
		String retValue;
		
		if( tagName != null )
		{
			tagName = tagName.trim();
			if (!tagName.startsWith("SLO_DOMAIN"))
				tagName = tagName.toUpperCase();
		}
		
		if (SsoConst.isTokenReservedTag(tagName) || SsoConst.isUserdataReservedTag(tagName))
		{
			_ssoDump(4,-234,"putValue(), tagName="+tagName);
			return -234;
		}
		retValue = putValue( userData, tagName, tagValue );
		
		if( retValue != null )
			userData = retValue;
		else
		{
			_ssoDump( 4, -238, "putValue()" );
			return -238;
		}
		
		return 0;
	}
	
	/** 사용자 저장 데이터에 Tag Name및 Tag Value 설정
	 * @param srcData 전체 데이터 문자열
	 * @param tagName Tag Name
	 * @param tagValue Tag Value
	 * @return 전체 데이터 문자열
	 */
	private String
	putValue( String srcData, String tagName, String tagValue )
	{
		// Returns the new tag string, or null on bad input. Limits are 256 bytes for the name and
		// the trimmed value, and 2048 bytes for existing data plus name plus value, so 2000 + 10 +
		// 40 = 2050 is refused.
		SsoParser nvds;
		
		if( srcData == null )
			srcData = "";
		
		if( tagName == null )
		{
			_ssoDump( 4, -231, "putValue()" );
			return null;
		}
		tagName = tagName.trim();
		if (!tagName.startsWith("SLO_DOMAIN"))
			tagName = tagName.toUpperCase();
		
		if (tagName.equals(""))
		{
			_ssoDump( 4, -232, "putValue()" );
			return null;
		}
		
		if (stringLength(tagName) > 256)
		{
			_ssoDump( 4, -233, "putValue()" );
			return null;
		}
		
		if( tagValue == null )
		{
			_ssoDump( 4, -235, "putValue(), tagValue" );
			return null;
		}
		tagValue = tagValue.trim();
		
		if( tagValue.equals("") )
		{
			_ssoDump( 4, -236, "putValue(), tagValue" );
			return null;
		}
		
		if (stringLength(tagValue) > 256)
		{
			_ssoDump( 4, -237, "putValue(), tagValue" );
			return null;
		}
		
		if( stringLength(srcData) + stringLength( tagName ) + stringLength( tagValue ) > 2048 )
		{
			_ssoDump( 4, -239, "putValue()" );
			return null;
		}
		
		nvds = new SsoParser( srcData );
		
		config.getAppendMode();
		// In append mode every tag except UID is added again even if it already exists, so one
		// name can hold several values that are read by index. Otherwise, and always for UID, an
		// existing value is updated in place.
		if( config.getAppendMode() == true && !tagName.equals("UID") )
		{
			nvds.add( tagName, tagValue );
			srcData = nvds.getQuery();
		}
		else
		{
			if( nvds.search( tagName ) != null )
				nvds.update( tagName, tagValue );
			else
				nvds.add( tagName, tagValue );
			
			srcData = nvds.getQuery();
		}
		
		return srcData;
	}
	
	/** 사용자 저장 데이터 초기화
	 */
	public void
	resetAllValues()
	{
		// Clears userData, token, CLT and the last error; the API key, the configuration and
		// sessionUserData are kept.
		_ssoDump( 9, 9, "resetAllValues() start" );
		
		userData = null;
		token = null;
		CLT = null;
		
		resetLastError();
	}
	
	/**
	 * Returns the same literal as the version constant.
	 */
	public String getVersion()
	{ return "4.3.05"; }
	
	public void printVersion()
	{
		System.out.println("");
		System.out.println("-------------------------------------");
		System.out.println(" SSO         Class Version : "+ "4.3.05");
		System.out.println(" SsoAuthInfo Class Version : 4.3.05");
		System.out.println(" SsoConst    Class Version : 4.3.05");
		System.out.println(" SsoParser   Class Version : 4.3.05");
		System.out.println(" SsoConfig   Class Version : 4.3.05");
		System.out.println("-------------------------------------");
		System.out.println("");
	}
	
	/**
	 * Read-and-clear: a second call returns 0 unless another error was recorded in between.
	 */
	public int getLastError()
	{
		int nReturnCode = lastError;
		lastError = 0;
		return nReturnCode;
	}
	
	public String getLastErrorMsg()
	{
		// Read-and-clear for the message, independent of getLastError.
		String sReturnString = lastErrorMsg;
		lastErrorMsg = null;
		return sReturnString;
	}
	
	private void setLastError(int errorCode, String errorMsg)
	{
		// Used for positive warning codes (1, 2, 3), because _ssoDump only records negative codes.
		lastError = errorCode;
		lastErrorMsg = errorMsg;
	}
	
	private void resetLastError()
	{
		// Called at the start of most public operations, so the error fields always describe the
		// latest call.
		lastError = 0;
		lastErrorMsg = null;
	}
	
	private String _ssoExecute(String sendMsg)
	{ return _ssoExecute( config.getHostName(), config.getPortNumber(), sendMsg ); }
    
	/**
	 * One request and response: check host, port and message, prepare the fail-over targets,
	 * connect (falling back to fail-over hosts), read a greeting line, send a length-prefixed
	 * message, read the announced length and then that many characters. It returns the trimmed
	 * reply or null, and the connection is closed every time.
	 */
	private String _ssoExecute(String hostName, int portNumber, String sendString) {
	    if( hostName == null ) { // null할경우 
	        _ssoDump( 4, -100, "_ssoExecute()" );
	        return null;
	    }
	    
	    if( sendString == null ) { // null할경우 
	        _ssoDump( 4, -101, "_ssoExecute()" );
	        return null;
	    }
		
		// Valid ports are 1..65534.
		if( portNumber <= 0 || portNumber >= 65535 ) { // Port가 범위를 벗어나면 
			_ssoDump( 4, -102, "_ssoExecute(), portNumber=" + portNumber );
			return null;
		}
		
        StringTokenizer hostNameTokenizer = null;
        String failOverHostName = null;
        String []failOverHostNames = null;
		
        StringTokenizer portNumberTokenizer = null;
        int failOverPortNumber = 0;
        int []failOverPortNumbers = null;
        
        // FailOver
        if( config.getFailOver() ) { 
            // Fail-over lists are separated by semicolons. With a maximum of 3, hosts "a;b" and
            // ports "7001" give hosts a, b, "" and ports 7001, 7000, 7000; empty host slots are
            // rejected later by _ssoExecuteFailOver.
            hostNameTokenizer = new StringTokenizer(config.getFailOverHostName(), ";");
            failOverHostNames = new String[config.getMaxFailOver()];
            portNumberTokenizer = new StringTokenizer( config.getFailOverPortNumber(), ";");    
            failOverPortNumbers = new int[config.getMaxFailOver()];
            
            for(int i=0; i<config.getMaxFailOver(); i++) {
                
                if( hostNameTokenizer.hasMoreElements() ) {
                    failOverHostName = hostNameTokenizer.nextToken();
                    failOverHostNames[i] =failOverHostName; 
                }else{
                    failOverHostNames[i] ="";
                }
               
                if( portNumberTokenizer.hasMoreElements() ) {
                    // A non-numeric port entry makes Integer.parseInt throw before the try block,
                    // out of _ssoExecute.
                    failOverPortNumber = Integer.parseInt(portNumberTokenizer.nextToken());
                    failOverPortNumbers[i] = failOverPortNumber;
                }else{
                    failOverPortNumbers[i] = 7000;
                }
            }
        }    
    	// 예외처리
		try {
		    ssoSock = new Socket(hostName, portNumber);   //Socket 할당     
            if( ssoSock != null ) {
                // Linger 0 makes close() reset the connection at once and discard unsent data. The
                // 60000 ms read timeout surfaces below as an InterruptedIOException (-111).
                ssoSock.setSoLinger( true, 0 );
                ssoSock.setSoTimeout(60000);    //SoTimeout        
            }
		    // Replies are decoded as EUC-KR characters.
		    ssoIn = new BufferedReader(new InputStreamReader(ssoSock.getInputStream(),"euc-kr"));
		    ssoOut = ssoSock.getOutputStream();
		}
		catch( UnknownHostException e ) {
			_ssoDump(1, -113, "_ssoExecute(), UnknownHostException="
																    +hostName+":"+portNumber);
			if(config.getFailOver() &&
					failOverHostNames != null &&
					failOverPortNumbers != null ) { // FailOver
			    
			    // Fail-over hosts are tried in order, and the first one that connects replaces the
			    // socket fields; if the last one also fails, null is returned.
			    for( int i=0; i<failOverHostNames.length; i++) {	
    			    if( _ssoExecuteFailOver(failOverHostNames[i], failOverPortNumbers[i]) ) {
    				    break;
    			    }
    			    // Fail over가 모두 실패한 경우 
    				else {
    					if(i==failOverHostNames.length-1) {	
    					//Fail over 실패 
    					_ssoDump(1, -113, "_ssoExecute(), failover all fail");
    					return null;
    				    }	
    				}
			    }
			}
		}
		catch( IOException e ) {
			_ssoDump(1, -114, "_ssoExecute(), IOException"+e.getMessage() );
			if(config.getFailOver() &&
					failOverHostNames != null &&
					failOverPortNumbers != null ) { // FailOver
			    int i = 0;
			    for( i=0; i<failOverHostNames.length; i++) {	
    			    if( _ssoExecuteFailOver(failOverHostNames[i], failOverPortNumbers[i]) ) {
    				    break;
    			    }
    			    // Fail over가 모두 실패한 경우 
    				else {
    					if(i==failOverHostNames.length-1) {	
    					//Fail over 실패 
    					_ssoDump(1, -113, "_ssoExecute(), failover all fail");
    					return null;
    				    }	
    				}
			    }
			   
			}
			 
		}
	
		//Socket 체크 
		if(ssoSock == null || ssoIn == null || ssoOut == null) {
			// When the socket, reader or writer is missing, the call ends here: those that exist
			// are closed (each on its own if closing fails) and null is returned.
			_ssoDump( 2, -103, "_ssoExecute()" );
			try {
				if( ssoIn != null )  ssoIn.close();
				if( ssoOut != null ) ssoOut.close();
				if( ssoSock != null ) ssoSock.close();
			}
			catch( IOException e ) {
				try { if( ssoIn != null ) ssoIn.close(); }
				catch( IOException e1 ) {}
				try { if( ssoOut != null ) ssoOut.close(); }
				catch( IOException e1 ) {}
				try { if( ssoSock != null ) ssoSock.close(); }
				catch( IOException e1 ) {}
			}
			return null;
		}
	
		int left_read_len = 0;
		int read_length = 0;
		String receive = null;
		char[] buf;
	
		try {      
			// The agent first sends a greeting line that must start with "Safe" or "Wise". If the
			// connection closes before any line arrives, readLine returns null and the startsWith
			// call falls into the generic handler (-115).
			receive = readLine( ssoIn );
		    if( !receive.startsWith("Safe") && !receive.startsWith("Wise") ) { // 응답은 Safe 또는 Wise로 시작해야 함
			    _ssoDump(2, -106, "_ssoExecute(), receive="+receive );
			    try {
			    	if( ssoSock != null ) ssoSock.close();
			    	if( ssoIn != null ) ssoIn.close();
			    	if( ssoOut != null ) ssoOut.close();
				}
				catch( IOException e ) {}
			    return null;
		    }
            
			_ssoDump( 9, 9, "_ssoExecute(), SEND="+sendString );
			// Frame: decimal byte length, CR, LF, then the body, so a 20-byte body goes out as 20,
			// CR, LF and the 20 bytes. The length and the bytes written both use the default
			// charset.
			sendString = Integer.toString( stringLength(sendString) ) + "\r\n" + sendString;
	        //socket out 
	        ssoOut.write(sendString.getBytes());
	        ssoOut.flush();
			
	        // 응답 길이 수신
	        receive = readLine( ssoIn );
	        _ssoDump( 9, 9, "_ssoExecute(), RECV EXP LENGTH="+receive );
	        
	        // The reply begins with its length on a line of its own; a non-numeric or negative
	        // length ends in the NumberFormatException handler (-109).
	        left_read_len = Integer.parseInt(receive);
	        if( left_read_len < 0 ) {
	        	throw new NumberFormatException( receive );
	        }
			read_length = 0;
			
			// The buffer holds at most 8192 chars. The loop reads until the announced count has
			// arrived or the stream ends early, and in the latter case the partial text is
			// returned.
			buf = new char[Math.min(left_read_len, 8192)];
			StringBuffer received = new StringBuffer();
	      	
	        while (left_read_len > 0) {
				read_length = ssoIn.read(buf, 0, Math.min(left_read_len, buf.length));
				_ssoDump( 9, 9,  "_ssoExecute(), RECV LENGTH="+read_length );
				if (read_length == -1) break;
				
				received.append(buf, 0, read_length);
				left_read_len -= read_length;
			} 
			
			receive = received.toString().trim();
			_ssoDump( 9, 9, "_ssoExecute(), RECV="+receive );
	    }
	    catch ( NumberFormatException e ) {
			_ssoDump( 1, -109, "_ssoExecute, receive="+receive );
			receive = null;
	    }
	    catch (InterruptedIOException e) {
	    	_ssoDump( 1, -111, "_ssoExecute(), socket read time-out");
	    	receive = null;
	    }
	    catch( IOException e ) {
	    	_ssoDump( 1, -114, "_ssoExecute(), IOException, 2 : "+e.getMessage() );
			e.printStackTrace();
			receive = null;
	    }
		catch( Exception e ) {
			_ssoDump( 1, -115, "_ssoExecute(), Exception, 2"+e.getMessage() );
			e.printStackTrace();
			receive = null;
		}
		finally {
			// All three are closed whatever happened, so every request uses a new connection.
			try {
				if( ssoOut != null ) ssoOut.close();
				if( ssoIn != null ) ssoIn.close();
				if( ssoSock != null ) ssoSock.close();
			}
			catch( Exception e ) {}
		}
	
		return receive;
	}
    
    private boolean _ssoExecuteFailOver(String failOverHostName, int  failOverPortNumber ) { 
        // Opens a connection to one fail-over target and stores it in the socket fields. It
        // returns false for an empty host, a port outside 1..65534 or a failed connect, after
        // closing any streams left in the fields.
        _ssoDump( 6, 6, "_ssoExcuteFailOver(), start");
        if( "".equals(failOverHostName)|| 
                failOverPortNumber <= 0 ||
                failOverPortNumber >= 65535 ){   // 예외처리        
            _ssoDump( 6, 6, "_ssoExcuteFailOver(), failOverHostName null or failOverPortNumber Wrong");
            try {
                if( ssoIn != null )  ssoIn.close();
            }
            catch( IOException e ) {
                
            }
            try {
                if( ssoOut != null ) ssoOut.close();
            }
            catch( IOException e ) {
                
            }
            try {
                if( ssoSock != null ) ssoSock.close();
            }
            catch( IOException e ) {
                
            }
            return false;
        }
        _ssoDump( 6, 6, "_ssoExcuteFailOver(), failOver address : "+failOverHostName+":"+failOverPortNumber );
        
        try {
            ssoSock = new Socket( failOverHostName, failOverPortNumber );      
            if( ssoSock != null ) {
                ssoSock.setSoLinger( true, 0 );
                ssoSock.setSoTimeout(60000);    //SoTimeout        
            }
        
            ssoIn = new BufferedReader(new InputStreamReader(ssoSock.getInputStream(),"euc-kr"));
            ssoOut = ssoSock.getOutputStream();
        }
        catch( UnknownHostException e ) {
            _ssoDump(1, -113, "_ssoExecuteFailOver(), FailOver UnknownHostException="
                                                                    +failOverHostName+":"+failOverPortNumber);
            try {
                if( ssoIn != null )  ssoIn.close();
            }
            catch( IOException e1 ) {
                
            }
            try {
                if( ssoOut != null ) ssoOut.close();
            }
            catch( IOException e1 ) {
                
            }
            try {
                if( ssoSock != null ) ssoSock.close();
            }
            catch( IOException e1 ) {
                
            }
            return false;
        }
        catch( IOException e ) {
            _ssoDump(1, -114, "_ssoExecuteFailOver(), FailOver IOException : "+e.getMessage() );
            try {
                if( ssoIn != null )  ssoIn.close();
            }
            catch( IOException e1 ) {
                
            }
            try {
                if( ssoOut != null ) ssoOut.close();
            }
            catch( IOException e1 ) {
                
            }
            try {
                if( ssoSock != null ) ssoSock.close();
            }
            catch( IOException e1 ) {
                
            }
            return false;
        }
        return true;
    }
    
    private void _ssoDump(int debugLevel, int errorCode) {
        // A negative code at a level no higher than SsoConst.DEBUG_ERROR becomes the last error,
        // and the line is printed when the level is within the configured debug level. This class
        // uses levels 1, 2 and 4 for failures, 6 for notices and 9 for tracing.
        String errorMsg = SsoConst.returnToString(errorCode);
        
        if( errorCode < 0 && debugLevel <= SsoConst.DEBUG_ERROR ) {
            this.lastError = errorCode;
            this.lastErrorMsg = errorMsg;
        }
        
        if( debugLevel <= this.config.getDebugLevel() )
            System.out.println(dateString()+debugLevel+","+errorCode+","+errorMsg);
    }
    
    private void _ssoDump(int debugLevel, int errorCode, String errorMsg) {
        // Same as the two-argument form, except that the stored and printed message is the code's
        // text, then ", ", then errorMsg.
        String message = SsoConst.returnToString(errorCode)+", "+errorMsg;
        
        if( errorCode < 0 && debugLevel <= SsoConst.DEBUG_ERROR ) {
            this.lastError = errorCode;
            this.lastErrorMsg = message;
        }
        
        if( debugLevel <= this.config.getDebugLevel() )
            System.out.println(dateString()+debugLevel+","+errorCode+","+message);
    }
    
    private String dateString() {
        // A new SimpleDateFormat per call, so no formatter instance is shared between threads; the
        // prefix has the form [yyyy/MM/dd-HH:mm:ss] followed by a space.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("[yyyy/MM/dd-HH:mm:ss] ");

        return formatter.format(date);    
    }
    
	private int stringLength(String str) {
	    // Byte length in the platform default charset, not a character count; null gives -1, which
	    // passes every "greater than" limit check.
	    if(str == null) return -1;

		byte[] b = str.getBytes();

		return b.length;
    }
    
	private String readLine( BufferedReader in ) throws IOException {
		// Reads one line character by character: it stops at LF, drops CR, returns null only when
		// the stream ended before any character, and trims the result, so "  42" CR LF gives "42".
		int i = 0;
		String receive = null;
		StringBuffer buf = new StringBuffer();
       

		while( (i = in.read()) >= 0 ) {
			if( i == '\n' ) break;

			if( i != '\r' && i != '\n') {
				buf.append((char)i);						
			}
		}

		if( i == -1 && buf.length() == 0 ) return receive;
		receive = buf.toString().trim();

		return receive;
	}
    
    /*****************************************************************************
	 * SSO API 
	 *****************************************************************************/

	/**--------------------------------------------------------------------------
	 * 기본 변수       
	 --------------------------------------------------------------------------*/

	/**--------------------------------------------------------------------------
	 * 사용자-정보
	 --------------------------------------------------------------------------*/
	/**
	 * 새로운 사용자 정보를 생성한다. <br>
	 * 
	 * @param  token   	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */             
	public int createUserData               (String token, Hashtable userData)
						{ return createUserData(token ,SsoParser.putHashtable(userData), null); }

	/**
	 * 새로운 사용자 정보를 생성한다. <br>
	 * 
	 * @param  token   	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */             
	public int createUserData               (String token, Hashtable userData, String clientIp)
						{ return createUserData(token, SsoParser.putHashtable(userData), clientIp); }

	/**
	 * 새로운 사용자 정보를 생성한다. <br>
	 * 
	 * @param  token   	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */
	public int createUserData               (String token, String userData)
	         				                { return  createUserData(token, userData, null); }

	/**
	 * 새로운 사용자 정보를 생성한다. <br>
	 * 
	 * @param  token   	 SSO 토큰 
	 * @param  userData  사용자 정보
	 * @param  clientIp  클라이언트 IP
	 * @return 0 or 에러 메시지 번호
	 */             
	public int createUserData               (String token, String userData, String clientIp)
	{
		// Stores a complete user-data string for a token with ADD_USER_DATA. On success the same
		// text becomes sessionUserData, so the next getUserData answers from the cache; the
		// Hashtable overloads convert with SsoParser.putHashtable first.
		_ssoDump( 9, 9, "createUserData() start" );
		resetLastError();
		if( token == null ) {
			_ssoDump( 4, -900, "createUserData()" );
			return -900;
		}
		
		if (token.equals("")) {
			_ssoDump(4, -901, "createUserData()");
			return -901;
		}

		if( userData == null ) {
			_ssoDump( 4, -902, "createUserData()" );
			return -902;
		}
		
		if (userData.equals("")) {
			_ssoDump(4, -903, "createUserData()");
			return -903;
		}
 
		if( clientIp != null && clientIp.length() > 15 ) {
			_ssoDump( 4, -904, "createUserData()" );
			return -904;
		}
	
		SsoParser parser = new SsoParser();
		// Kept aside so the cache receives exactly the text the caller gave.
		String tmpUserData = userData;
		
		/** 패킷생성 */
		parser.add( "CMD", "ADD_USER_DATA" );
		parser.add( "TOK", token  );
		parser.add( "USER_DATA", userData );
		if( clientIp != null ) parser.add( "CIP", clientIp );

		String ssoResponse = _ssoExecute( parser.getQuery() );	
		if( ssoResponse == null ) {
			_ssoDump( 2, -905, "createUserData()" );
			return -905;
		}

		parser.setQuery( ssoResponse );
		
		String returnCode = parser.search( "RESULT" );
		if( returnCode == null ) {
			_ssoDump( 2, -906, "createUserData()" );
			return -906;
		}
		if( returnCode.equals("0") ) {
			sessionUserData = tmpUserData;
			return 0;
		}
		else {
		    int error = 0;
		    try {
		        error = Integer.parseInt(returnCode);
		    }
		    catch( NumberFormatException e ) {
		        error = -907;
		    }
		    _ssoDump( 4, error, "createUserData(), returnCode="+returnCode );
	 		return error;
		}
	}
 
	/**
	 * 사용자 정보를 삭제한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */
	public int deleteUserData               (String token)
	         										{ return deleteUserData( token, null ); }

	/**
	 * 사용자 정보를 삭제한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @param  clientIp 클라이언트 IP
	 * @return 0 or 에러 메시지 번호
	 */
	public int deleteUserData               (String token, String clientIp) {
    	// Deletes all user data for a token, and success also empties the cache. A non-zero RESULT
    	// is returned without being logged.
    	_ssoDump( 9, 9, "deleteUserData() start" );
		resetLastError();
		
		if( token == null ) {
			_ssoDump(4, -910, "deleteUserData()");
			return -910;
		}
		
		if (token.equals("")) {
			_ssoDump(4, -911, "deleteUserData()");
			return -911;
		}
	
		if( clientIp != null && clientIp.length() > 15 ) {
			_ssoDump( 4, -913, "deleteUserData()" );
			return -913;
		}


		SsoParser parser = new SsoParser();
		
		/** 패킷생성 */
		parser.add( "CMD", "DELETE_USER_DATA" );
		parser.add( "TOK", token );
		if( clientIp != null ) parser.add( "CIP", clientIp );
		String ssoResponse = _ssoExecute( parser.getQuery() );	
		
		if( ssoResponse == null ) {
			_ssoDump( 2, -914, "deleteUserData()" );
			return -914;
		}

		parser.setQuery( ssoResponse );
		
		String returnCode = parser.search( "RESULT" );
		if( returnCode == null ) {
			_ssoDump( 2, -915, "deleteUserData()" );
			return -915;
		}
		if( returnCode.equals("0") ){
			// 세션 유저 데이타 삭제
			sessionUserData = null;
			return 0;
		}
		else {
		    int error = 0;
		    try {
		        error = Integer.parseInt(returnCode);
		    }
		    catch( NumberFormatException e ) {
		        error = -916;
		    }
		    return error;
		}
	}
 
	/**
	 * 사용자 정보를 얻는다. <br>
	 * 
	 * @param  	token 	SSO 토큰 
	 * @return 	사용자 데이터
	 */
	public Hashtable getUserDataHashtable(String token)
															{ return getUserDataHashtable( token, null ); }

	/**
	 * 사용자 정보를 얻는다. <br>
	 * 
	 * @param  	token			SSO 토큰 
	 * @param  	clientIp		클라이언트 IP
	 * @return 	사용자 데이터
	 */
	public Hashtable getUserDataHashtable(String token, String clientIp)
													{ _ssoDump( 9, 9, "getUserDataHashTable() start" );
													    // Converts the getUserData text with
													    // SsoParser.getHashtable, including when that text
													    // is null.
													    resetLastError();
														return SsoParser.getHashtable(getUserData(token ,clientIp)); }
    
	/**
	 * 사용자 정보를 얻는다. <br>
	 * 
	 * @param  	token 	SSO 토큰 
	 * @return 	사용자 데이터
	 */
	public String getUserData(String token)
															{ return getUserData( token, null ); }

	/**
	 * 사용자 정보를 얻는다. <br>
	 * 
	 * @param  	token 	SSO 토큰 
	 * @param  	clientIp 		클라이언트 IP
	 * @return 	사용자 데이터
	 */
	public String getUserData(String token, String clientIp) {
    	// Returns sessionUserData whenever it is set, without contacting the agent and whatever
    	// token is passed. Only an empty cache sends GET_USER_DATA, and a returned USER_DATA fills
    	// the cache.
    	_ssoDump( 9, 9, "getUserData() start" );
    	resetLastError();
		if( token == null ) {
			_ssoDump( 4, -920, "getUserData()" );
			return null;
		}
		
		if (token.equals("")) {
			_ssoDump(4, -921, "getUserData()");
			return null;
		}
		
		if( clientIp != null && clientIp.length() > 15 ) {
			_ssoDump( 4, -922, "getUserData()" );
			return null;
		}
		
		String  resultMessage = null;
		
		// 세션 유저 데이타가 NULL값이 아닐경우 이전 데이타를 반환
		if( sessionUserData == null ) {
			SsoParser parser  = new SsoParser();
			
			parser.add( "CMD", "GET_USER_DATA" );
			parser.add( "TOK", token           );
			if( clientIp != null ) parser.add( "CIP", clientIp );
			String ssoResponse = _ssoExecute( parser.getQuery() );		
			
			if( ssoResponse == null ) {
				_ssoDump( 2, -923, "getUserData()" );
				return null;
			}
			
			parser.setQuery( ssoResponse );
			
			String returnCode = parser.search( "RESULT" );
			if( returnCode == null ) {
				_ssoDump( 2, -924, "getUserData()" );
				return null;
			}
			if( returnCode.equals("0") ) {
				
				resultMessage = parser.search( "USER_DATA" );
				// RESULT 0 without USER_DATA logs -925, returns null and leaves the cache empty.
				if( resultMessage == null ) {
					_ssoDump( 2, -925, "getUserData()" );
				}
				else {
					/** 세션 데이타에 사용자 데이타 저장 */						
					sessionUserData = resultMessage;
				}
			}
			else {
			    int error = 0;
			    try {
			    	error = Integer.parseInt( returnCode );
			    }
			    catch( NumberFormatException e ) {
			        error = -926;
			    }
			    _ssoDump( 4, error, "getUserData(), returnCode="+returnCode );
				return null;
			}
			
			return resultMessage;
		}
		else return sessionUserData;
	}

	/**
	 * 기존 사용자 정보를 변경한다.,전체를 변경한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */
	public int updateUserData   			(String token, Hashtable userData)
	        									{ return updateUserData( token, SsoParser.putHashtable(userData), null ); }
	public int updateUserData   			(String token, Hashtable userData, String clientIp)
        											{ return updateUserData( token, SsoParser.putHashtable(userData), clientIp ); }

	/**
	 * 기존 사용자 정보를 변경한다.,전체를 변경한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */
	public int updateUserData   			(String token, String userData)
	        									{ return updateUserData( token, userData, null ); }
	/**
	 * 기존 사용자 정보를 변경한다.,전체를 변경한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @param  clientIp	클라이언트 IP
	 * @return 0 or 에러 메시지 번호
	 */
	public int updateUserData   			(String token, String userData, String clientIp)
	{
    	// Replacing the whole user data is done by the same request as creating it.
    	_ssoDump( 9, 9, "updateUserDataTag() start" );
    	resetLastError();
		return createUserData( token, userData, clientIp );
	}

	/**
	 * 사용자 정보에 사용자 정보 태그를 추가한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */    
	public int addUserDataTag   			(String token, String tagName, String tagValue)
                      							{ return addUserDataTag( token, tagName, tagValue, null ); }

	/**
	 * 사용자 정보에 사용자 정보 태그를 추가한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @param  clientIp 클라이언트 IP
	 * @return 0 or 에러 메시지 번호
	 */    
	public int addUserDataTag   			(String token, String tagName, String tagValue, String clientIp)
	{ 
    	// Adds a tag only when it is absent: with overwrite false, an existing tag is an error
    	// (-941).
    	_ssoDump( 9, 9, "addUserDataTag() start" );
    	resetLastError();
		return updateUserDataTag( token, tagName, tagValue, false, clientIp ); 
	}

	/**
	 * 사용자 정보에 사용자 정보 태그를 삭제한다. <br>
	 * 
	 * @param  token 	SSO 토큰 
	 * @return 0 or 에러 메시지 번호
	 */    
	public int deleteUserDataTag            (String token, String tagName)
						{ return deleteUserDataTag(token, tagName, null); }

	/**--------------------------------------------------------------------------
	 * 파라메터 변경
	 --------------------------------------------------------------------------*/ 
	public void setPortNumber				(int portNumber)
						{ 
    	               		// Host and port can be changed at run time only while the
    	               		// configuration's debug mode is on; otherwise the call does nothing.
    	               		if(config.getDebugMode()) this.config.setPortNumber( portNumber ); }
	public void setHostName					(String hostName)
						{ 
    	                		if(config.getDebugMode()) this.config.setHostName( hostName ); }
	public void setAppendMode				(boolean bAppendMode)
	                     {
						   // Append mode decides whether the private putValue adds a repeated tag
						   // or updates the existing one.
						   this.config.setAppendMode(bAppendMode);						   
		                }
	public boolean getAppendMode			()
						{ return this.config.getAppendMode(); }

	/*
 * SSO client API: reading and changing user data tags, service trees, account profiles and passwords,
 * schema data, and multi-logout values.
	 */

	/**
	 * 세션에 있는 전체 데이터에서 name에 해당하는 하나의 태그를 삭제한다.
	 *
	 * @param token 	로그온시 발행한 token을 세션정보를 구성한다.
	 * @param clientIp 	사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 * @param name	 	데이터 태그 이름
	 *
	 * @return 성공 - 0,  실패 - 0이외의 음수 (error 코드)
	 */
	public int deleteUserDataTag(String token, String name, String clientIp)
	{
		// Removes one tag: it fetches the data (from the cache first), deletes the tag, then
		// rewrites the rest with createUserData, or deletes all user data when nothing is left.
		_ssoDump(9, 9, "deleteUserDataTag() start");
		resetLastError();

		if(name == null || name.equals("")){
			_ssoDump(2, -953, "deleteUserDataTag()");
			return -953;
		}

		SsoParser nvds = new SsoParser();

		String query = getUserData(token, clientIp);
		if(query == null){
			// Returns lastError as it stands, without the clearing that getLastError does.
			return lastError;
		}

		nvds.setQuery(query);
		// A negative result from SsoParser.delete is reported as -952.
		if( nvds.delete(name) < 0){
			_ssoDump(2, -952, "deleteUserDataTag()");
			return -952;
		}
		if((nvds.getQuery() != null) && !nvds.getQuery().equals("")){
			return createUserData(token, nvds.getQuery(), clientIp);
		}

		return deleteUserData(token, clientIp);
	}

	/**
	* 세션의 특정 태그값을 반환한다.
	*
	* @param token 	로그온시 발행한 token을 세션정보를 구성한다.
	* @param name	데이터 태그 이름
	*
	* @return 성공 - 해당 태그의 값	실패 - null
	**/
	public String getUserDataTag(String token, String name)
	{
		return getUserDataTag(token, name, null);
	}

	/**
	 * 세션의 특정 태그값을 반환한다.
	 * @param token 	로그온시 발행한 token을 세션정보를 구성한다.
	 * @param name	 	데이터 태그 이름
	 * @param clientIp 	사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 해당 태그의 값	실패 - null
	 **/
	public String getUserDataTag(String token, String name, String clientIp)
	{
		// Reads one tag from the user data, using the cache when set; a missing tag is logged as
		// -950 and null is returned.
		_ssoDump(9, 9, "getUserDataTag() start");
		resetLastError();

		String returnString = null;

		if(name == null || name.equals("")){
			_ssoDump(2, -951, "getUserDataTag()");
			return null;
		}

		SsoParser nvds = new SsoParser();

		String query = getUserData(token, clientIp);
		if(query == null){
			return null;
		}

		nvds.setQuery(query);
		returnString = nvds.search(name);

		if(returnString == null){
			_ssoDump(2, -950, "getUserDataTag()");
		}

		return returnString;
	}

	/**
	 * 한개의 데이터 태그 속성값에 데이터를 등록하거나 변경한다.
	 *
	 * @param token 		로그온시 발행한 token을 세션정보를 구성한다.
	 * @param name 			데이터 태그 이름
	 * @param value 		데이터 값
	 * @param overWriteYn 	기존에 name의 값이 있는 경우 변경여부
	 *
	 * @return 성공 - 0,  실패 - 음의 정수 (error 코드)
	 **/
	public int updateUserDataTag(String token, String name, String value, boolean overWriteYn)
	{
		return updateUserDataTag(token, name, value, overWriteYn, null);
	}

	/**
	 * 한개의 데이터 태그 속성값에 데이터를 등록하거나 변경한다.
	 *
	 * @param token 		로그온시 발행한 token을 세션정보를 구성한다.
	 * @param name 			데이터 태그 이름
	 * @param value 		데이터 값
	 * @param overWriteYn 	기존에 name의 값이 있는 경우 변경여부
	 * @param clientIp 		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 0,  실패 - 음의 정수 (error 코드)
	 **/
	public int updateUserDataTag(String token, String name, String value, boolean overWriteYn, String clientIp)
	{
		// Sets one tag: it fetches the current data, adds or overwrites the tag, then stores the
		// whole string again with createUserData. Failures in fetching and storing are translated
		// into this method's own codes.
		_ssoDump(9, 9, "updateUserDataTag() start");
		resetLastError();
		// Input parameter check  *************************************************************
		if(token == null) {
			_ssoDump(4, -930, "updateUserDataTag()");
			return -930;
		}
		if(token.equals("")) {
			_ssoDump(4, -931, "updateUserDataTag()");
			return -931;
		}
		if(name == null) {
			_ssoDump(4, -932, "updateUserDataTag()");
			return -932;
		}
		if(name.equals("")) {
			_ssoDump(4, -932, "updateUserDataTag()");
			return -932;
		}
		if(value == null) {
			_ssoDump(4, -932, "updateUserDataTag()");
			return -932;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -933, "updateUserDataTag()");
			return -933;
		}

		// 기존 유저데이터 가져와서 파싱.
		String userData = getUserData(token, clientIp);
		// The local userData shadows the field; the instance's token tag string is not touched
		// here.
		if(userData == null){
			// getLastError also clears the recorded error. Codes -923..-926 from getUserData
			// become -934..-937; other codes pass through unchanged.
			int error = getLastError();
			// convert error code
			switch(error)
			{
			case -926 : error = -937;break;
			case -925 : error = -936;break;
			case -924 : error = -935;break;
			case -923 : error = -934;break;
			}
			// -2829는 오류로 처리하지 않고 계속 진행한다.
			if (error != -2829)
			{
				_ssoDump(2, error, "updateUserDataTag()");
				return error;
			}
		}
		// For -2829 the method carries on with the fetched value still null, so the tag is added
		// as the only entry.
		SsoParser parser = new SsoParser(userData);
		if(parser.search(name) != null){
			if(overWriteYn){
				parser.update(name, value);
			} else {
				_ssoDump(2, -941, "updateUserDataTag()");
				return -941;
			}
		}else {
			parser.add(name, value);
		}

		int retValue = createUserData(token, parser.getQuery(), clientIp);
		// convert error code
		if(retValue < 0){
			// Store failures -905..-907 are mapped to -938..-940.
			int error = getLastError();
			switch(error)
			{
			case -907 : error = -940;break;
			case -906 : error = -939;break;
			case -905 : error = -938;break;
			}
			_ssoDump(2, error, "updateUserDataTag()");
			return error;
		}

		return retValue;
	}

	/**
	 * 서비스 자식 서비스에 대한 정보를 반환한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 *
	 * @return 성공 - string,  실패 - null
	 */
	public String getServiceTree(String token, String serviceId)
	{
		// Fetches the service tree without a client IP.
		return getServiceTree(token, serviceId, null);
	}

	/**
	 * 서비스 자식 서비스에 대한 정보를 반환한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - string,  실패 - null
	 */
	public String getServiceTree(String token, String serviceId, String clientIp)
	{
		// Returns the child-service data for serviceId. On RESULT 0, the RESULT tag is deleted
		// from the reply and the remaining tags are returned as one query string.
		_ssoDump(9, 9, "getServiceTree() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10000, "getServiceTree()");
			return null;
		}
		if(token.equals("")) {
			_ssoDump(4, -10001, "getServiceTree()");
			return null;
		}
		if(serviceId == null) {
			_ssoDump(4, -10002, "getServiceTree()");
			return null;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10003, "getServiceTree()");
			return null;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "SERVICE_TREE");
		parser.add("TOK", token);
		parser.add("SSID", serviceId);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10004, "getServiceTree()");
			return null;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10005, "getServiceTree()");
			return null;
		} 
		if (returnCode.equals("0")) {
			parser.delete("RESULT");
			String resultMessage = parser.getQuery();
			if (resultMessage == null) {
				_ssoDump(2, -10006, "getServiceTree()");
			}
			return resultMessage;
		} else {
			// -10007 is kept only when RESULT is not numeric.
			int error = -10007;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "getServiceTree(), returnCode=" + returnCode);
			return null;
		}
	}

	/**
	 * 서비스 계정 정보를 가져온다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 *
	 * @return 성공 - string,  실패 - null
	 */
	public String getAccountProfile(String token, String serviceId)
	{
		// Fetches the account profile without a client IP.
		return getAccountProfile(token,serviceId,null);
	}

	/**
	 * 서비스 계정 정보를 가져온다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - string,  실패 - null
	 */
	public String getAccountProfile(String token, String serviceId, String clientIp)
	{
		// Returns the account data for a service ID (sent as SID) in the same way as
		// getServiceTree, with the RESULT tag removed from the reply.
		_ssoDump(9, 9, "getAccountProfile() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10010, "getAccountProfile()");
			return null;
		}
		if(token.equals("")) {
			_ssoDump(4, -10011, "getAccountProfile()");
			return null;
		}
		if(serviceId == null) {
			_ssoDump(4, -10012, "getAccountProfile()");
			return null;
		}
		if(serviceId.equals("")) {
			_ssoDump(4, -10013, "getAccountProfile()");
			return null;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10014, "getAccountProfile()");
			return null;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "ACCOUNT_PROFILE");
		parser.add("TOK", token);
		parser.add("SID", serviceId);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10015, "getAccountProfile()");
			return null;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10016, "getAccountProfile()");
			return null;
		}
		if (returnCode.equals("0")) {
			parser.delete("RESULT");
			String resultMessage = parser.getQuery();
			if (resultMessage == null) {
				_ssoDump(2, -10017, "getAccountProfile()");
			}
			return resultMessage;
		} else {
			int error = -10018;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "getAccountProfile(), returnCode=" + returnCode);
			return null;
		}
	}

	/**
	 * 서비스 계정 비밀번호를 변경한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param pwd			업체 패스워드
	 * @param newpwd		Application에서 변경할 비밀번호
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int modifyAccountpwd(String token, String serviceId, String pwd, String newpwd)
	{
		// Changes the account password without a client IP.
		return modifyAccountpwd(token, serviceId, pwd, newpwd,null);
	}

	/**
	 * 서비스 계정 비밀번호를 변경한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param pwd			업체 패스워드
	 * @param newpwd		Application에서 변경할 비밀번호
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int modifyAccountpwd(String token, String serviceId, String pwd, String newpwd, String clientIp)
	{
		// Changes a service account password. Empty passwords are allowed; only null is rejected.
		_ssoDump(9, 9, "modifyAccountpwd() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10020, "modifyAccountpwd()");
			return -10020;
		}
		if(token.equals("")) {
			_ssoDump(4, -10021, "modifyAccountpwd()");
			return -10021;
		}
		if(serviceId == null) {
			_ssoDump(4, -10022, "modifyAccountpwd()");
			return -10022;
		}
		if(serviceId.equals("")) {
			_ssoDump(4, -10023, "modifyAccountpwd()");
			return -10023;
		}
		if(pwd == null) {
			_ssoDump(4, -10024, "modifyAccountpwd()");
			return -10024;
		}
		if(newpwd == null) {
			_ssoDump(4, -10025, "modifyAccountpwd()");
			return -10025;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10026, "modifyAccountpwd()");
			return -10026;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "MDF_ACC_PWD");
		parser.add("TOK", token);
		parser.add("SID", serviceId);
		parser.add("PWD", pwd);
		parser.add("NPWD", newpwd);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10027, "modifyAccountpwd()");
			return -10027;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10028, "modifyAccountpwd()");
			return -10028;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int error = -10029;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "modifyAccountpwd(), returnCode=" + returnCode);
			return error;
		}
	}

	/**
	 * 해당 서비스에 대해 비밀번호변경 처리가 초기상태임을 기록 함.
	 *  
	 * @param userID		통합아이디
	 * @param serviceID		서비스 아이디를 전달한다. 
	 * @param newpwd		Application에서 변경할 비밀번호
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 * 
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int modifyAccountpwdInit( String userID , String serviceID, String newpwd ,String clientIp){

		// Records an initial password for a user's service account, addressed by user ID instead
		// of token. It reuses -10022..-10029 from modifyAccountpwd for the shared checks.
		_ssoDump(9, 9, "modifyAccountpwd() start");
		resetLastError(); 
		// lastError 초기화

		if(userID == null) {
			_ssoDump(4, -10031, "modifyAccountpwdInit()");
			return -10031;
		}
		if(userID.equals("")) {
			_ssoDump(4, -10032, "modifyAccountpwdInit()");
			return -10032;
		}
		if(serviceID == null) {
			_ssoDump(4, -10022, "modifyAccountpwdInit()");
			return -10022;
		}
		if(serviceID.equals("")) {
			_ssoDump(4, -10023, "modifyAccountpwdInit()");
			return -10023;
		}
		if(newpwd == null) {
			_ssoDump(4, -10025, "modifyAccountpwdInit()");
			return -10025;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10026, "modifyAccountpwdInit()");
			return -10026;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "MDF_ACC_PWD_INIT");
		parser.add("UID", userID);
		parser.add("SID", serviceID);
		parser.add("NPWD", newpwd);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10027, "modifyAccountpwdInit()");
			return -10027;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10028, "modifyAccountpwdInit()");
			return -10028;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int error = -10029;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "modifyAccountpwdInit(), returnCode=" + returnCode);
			return error;
		}
	}

	/**
	 * 서비스 아이디를 변경한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param userID		Application에서 변경할 ID
	 * @param pwd			업체 패스워드
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int modifyAccountID(String token, String serviceId, String userID, String pwd)
	{
		// Changes the account ID without a client IP.
		return modifyAccountID(token,serviceId,userID,pwd,null);
	}

	/**
	 * 서비스 아이디를 변경한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param userID		Application에서 변경할 ID
	 * @param pwd			업체 패스워드
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int modifyAccountID(String token, String serviceId, String userID, String pwd, String clientIp)
	{
		// Sends MDF_ACC_ID with the new account ID in the ID tag. The user ID must be non-empty;
		// the password must only be non-null.
		_ssoDump(9, 9, "modifyAccountID() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10040, "modifyAccountID()");
			return -10040;
		}
		if(token.equals("")) {
			_ssoDump(4, -10041, "modifyAccountID()");
			return -10041;
		}
		if(serviceId == null) {
			_ssoDump(4, -10042, "modifyAccountID()");
			return -10042;
		}
		if(serviceId.equals("")) {
			_ssoDump(4, -10043, "modifyAccountID()");
			return -10043;
		}
		if(userID == null) {
			_ssoDump(4, -10044, "modifyAccountID()");
			return -10044;
		}
		if(userID.equals("")) {
			_ssoDump(4, -10045, "modifyAccountID()");
			return -10045;
		}
		if(pwd == null) {
			_ssoDump(4, -10046, "modifyAccountID()");
			return -10046;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10047, "modifyAccountID()");
			return -10047;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "MDF_ACC_ID");
		parser.add("TOK", token);
		parser.add("SID", serviceId);
		parser.add("ID", userID);
		parser.add("PWD", pwd);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10048, "modifyAccountID()");
			return -10048;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10049, "modifyAccountID()");
			return -10049;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int error = -10050;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "modifyAccountID(), returnCode=" + returnCode);
			return error;
		}
	}

	/**
	 * 서비스 계정 정보를 추가한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param userID	    ID
	 * @param pwd		    패스워드
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int addAccountProfile(String token, String serviceId, String userID, String pwd)
	{
		// Adds an account profile without a client IP.
		return addAccountProfile(token, serviceId, userID, pwd,null);
	}

	/**
	 * 서비스 계정 정보를 추가한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param userID	    ID
	 * @param pwd		    업체 패스워드
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int addAccountProfile(String token, String serviceId, String userID, String pwd, String clientIp)
	{
		// Adds a service account with an ID and password for the token's user; the result is 0,
		// the agent's code, or -10070 for a non-numeric RESULT.
		_ssoDump(9, 9, "addAccountProfile() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10060, "addAccountProfile()");
			return -10060;
		}
		if(token.equals("")) {
			_ssoDump(4, -10061, "addAccountProfile()");
			return -10061;
		}
		if(serviceId == null) {
			_ssoDump(4, -10062, "addAccountProfile()");
			return -10062;
		}
		if(serviceId.equals("")) {
			_ssoDump(4, -10063, "addAccountProfile()");
			return -10063;
		}
		if(userID == null) {
			_ssoDump(4, -10064, "addAccountProfile()");
			return -10064;
		}
		if(userID.equals("")) {
			_ssoDump(4, -10065, "addAccountProfile()");
			return -10065;
		}
		if(pwd == null) {
			_ssoDump(4, -10066, "addAccountProfile()");
			return -10066;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10067, "addAccountProfile()");
			return -10067;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "ADD_ACC_PROFILE");
		parser.add("TOK", token);
		parser.add("SID", serviceId);
		parser.add("ID", userID);
		parser.add("PWD", pwd);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10068, "addAccountProfile()");
			return -10068;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10069, "addAccountProfile()");
			return -10069;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int error = -10070;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "addAccountProfile(), returnCode=" + returnCode);
			return error;
		}
	}

	/**
	 * 서비스 계정 정보를 삭제한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param pwd		    비밀번호
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int deleteAccountProfile(String token, String serviceId, String pwd)
	{
		// Deletes an account profile without a client IP.
		return deleteAccountProfile(token, serviceId, pwd,null);
	}

	/**
	 * 서비스 계정 정보를 삭제한다.
	 *
	 * @param token			로그온시 발행한 token을 세션정보를 구성한다.
	 * @param serviceId		서비스 아이디를 전달한다. 
	 * @param pwd		    비밀번호
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 *
	 * @return 성공 - 0,  실패 - 0 이외의 값
	 */
	public int deleteAccountProfile(String token, String serviceId, String pwd, String clientIp)
	{
		// Removes the service account for serviceId after checking the token, service ID and
		// password; the result is 0, the agent's code, or -10088 for a non-numeric RESULT.
		_ssoDump(9, 9, "deleteAccountProfile() start");
		resetLastError(); 
		// lastError 초기화

		if(token == null) {
			_ssoDump(4, -10080, "deleteAccountProfile()");
			return -10080;
		}
		if(token.equals("")) {
			_ssoDump(4, -10081, "deleteAccountProfile()");
			return -10081;
		}
		if(serviceId == null) {
			_ssoDump(4, -10082, "deleteAccountProfile()");
			return -10082;
		}
		if(serviceId.equals("")) {
			_ssoDump(4, -10083, "deleteAccountProfile()");
			return -10083;
		}
		if(pwd == null) {
			_ssoDump(4, -10084, "deleteAccountProfile()");
			return -10084;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -10085, "deleteAccountProfile()");
			return -10085;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "DEL_ACC_PROFILE");
		parser.add("TOK", token);
		parser.add("SID", serviceId);
		parser.add("PWD", pwd);
		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -10086, "deleteAccountProfile()");
			return -10086;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -10087, "deleteAccountProfile()");
			return -10087;
		}
		if (returnCode.equals("0")) {
			return 0;
		} else {
			int error = -10088;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "deleteAccountProfile(), returnCode=" + returnCode);
			return error;
		}
	}

	/**
	 * 기업일 경우에 기업의 토큰을 가져와 기업의 식별값을 가져오는 function
	 *
	 * @param token	기업의 토큰
	 * @return ID값 or null
	 */
	public String getSchemaOrgID(String token){
		// The organisation ID is read from the schema attribute usOrgId.
		return this.getSchemaData(token, "usOrgId");
	}

	/**
	 * 기업일 경우에 기업의 토큰을 가져와 기업의 식별값을 가져오는 function
	 *
	 * @param token	기업의 토큰
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 * @return ID값 or null
	 */
	public String getSchemaOrgID(String token, String clientIp){
		return this.getSchemaData(token, "usOrgId", clientIp);
	}

	/**
	 * 토큰에 해당하는 스키마 속성값을 가져오는 function
	 *
	 * @param token	로그온시 발행한 token
	 * @param attrName	조회할 속성 이름
	 * @return 속성값 (값이 없으면 빈 문자열) or null
	 */
	public String getSchemaData(String token, String attrName){
		return this.getSchemaData(token, attrName, null);
	}

	/**
	 * 토큰에 해당하는 스키마 속성값을 가져오는 function
	 *
	 * @param token	로그온시 발행한 token
	 * @param attrName	조회할 속성 이름
	 * @param clientIp		사용자의 IP Address를 전달한다. (이전 버전과의 호환을 위해 필요하다면 null을 전달하면 된다.)
	 * @return 속성값 (값이 없으면 빈 문자열) or null
	 */
	public String getSchemaData(String token, String attrName, String clientIp){
		// Reads one schema attribute for a token. On success a missing VALUE returns an empty
		// string, so null always means failure.
		_ssoDump(9, 9, "GetSchemaData() start");
		resetLastError();
		if(token == null) {
			_ssoDump(4, -780, "GetSchemaData()");
			return null;
		}
		if(token.equals("")) {
			_ssoDump(4, -781, "GetSchemaData()");
			return null;
		}
		if(attrName == null) {
			_ssoDump(4, -782, "GetSchemaData()");
			return null;
		}
		if(attrName.equals("")) {
			_ssoDump(4, -783, "GetSchemaData()");
			return null;
		}
		if(clientIp != null && clientIp.length() > 15) {
			_ssoDump(4, -784, "GetSchemaData()");
			return null;
		}

		SsoParser parser = new SsoParser();
		parser.add("CMD", "GET_SCHEMA");
		parser.add("TOK", token);
		parser.add("ATTR", attrName);

		if(clientIp != null)
			parser.add("CIP", clientIp);
		String ssoResponse = _ssoExecute(parser.getQuery());

		if (ssoResponse == null) {
			_ssoDump(2, -785, "GetSchemaData()");
			return null;
		} 
		parser.setQuery(ssoResponse);

		String returnCode = parser.search("RESULT");
		if (returnCode == null) {
			_ssoDump(2, -786, "GetSchemaData()");
			return null;
		}
		if (returnCode.equals("0")) {
			String resultMessage = parser.search("VALUE");
			if (resultMessage == null) {
				resultMessage = "";
			}
			return resultMessage;
		} else {
			int error = -788;
			try {
				error = Integer.parseInt(returnCode);
			} catch (NumberFormatException e) {
			}
			_ssoDump(4, error, "GetSchemaData(), returnCode=" + returnCode);
			return null;
		}
	}

	/**
	 * Multi Logout을 위한 Logout Domain정보를 추가한다.
	 *
	 * @param token			SSO 발급 Token
	 * @param domainURL		로그아웃을 공유할 URL
	 * @param jSessionID	로그아웃시 처리용 전달 세션 아이디
	 *
	 * @return 성공 - 토큰값,  실패 - null
	 */
	private String multiLogout(String token, String domainURL, String jSessionID)
	{
		// Adds this domain and session id to the token data and re-issues the token. If the
		// encoded domainURL already occurs in userData, nothing changes and null is returned.
		_ssoDump(9, 9, "multiLogout() start");
		String newTokenVal = null;
		String allValues = this.getAllValues() == null?"":this.getAllValues();
		Hashtable allValueTable = null;

		_ssoDump(9, 9, "multiLogout().allValues before : " + allValues);
		// value 존재 유무 확인
		if (allValues.indexOf(SsoParser.encode(domainURL))  > -1){
			_ssoDump(9, 9, "multiLogout().domain is already have.");
		}
		else {

			// The tags pass through a Hashtable and resetAllValues, which also clears this.token
			// and CLT. UID is not carried over, because getValueUsingHashTable skips it.
			if(!"".equals(allValues))
			{
				// 기존값 저장 후 리셋
				allValueTable = this.getValueUsingHashTable();
				this.resetAllValues();
			}
			// 값 name셋
			if(allValueTable != null)
				this.putValueUsingHashTable(allValueTable);

			// The tag name keeps the case of SLO_DOMAIN_ plus the URL, and the session id is its
			// value; the private putValue limits both to 256 bytes.
			this.putValue("SLO_DOMAIN_" + domainURL, jSessionID);

			// token재발행
			newTokenVal = this.makeToken(3, token, "GID_DEMO1");

			_ssoDump(9, 9, "multiLogout().allValues after : " + allValues);
		}

		return newTokenVal;
	}

	/**
	 * Multi Logout을 위한 Logout Domain정보를 추가한다.
	 * Multi Logout허용시 사용되는 추가적 로그아웃 대상을 추가하기 위한 함수.
	 * 이미 등록된 url은 추가 하지 않는다.
	 *
	 * @param token			SSO 발급 Token
	 * @param domainURL		로그아웃을 공유할 URL
	 * @param jSessionID	로그아웃시 처리용 전달 세션 아이디
	 * @param allValueTable	세션저장 value table
	 *
	 * @return 성공 - 토큰값,  실패 - null
	 */
	private String multiLogoutPermission(String token, String domainURL, String jSessionID, Hashtable allValueTable)
	{
		// Variant for the permission flows: userData is rebuilt from the copy the caller took
		// right after verifying, because the permission call in between overwrote it.
		_ssoDump(9, 9, "multiLogoutPermission() start");
		String newTokenVal = null;

		this.resetAllValues();

		// 값 name셋
		if(allValueTable != null)
		{
			this.putValueUsingHashTable(allValueTable);
		}

		// value 존재 유무 확인
		if (this.getAllValues() != null && this.getAllValues().indexOf(SsoParser.encode(domainURL))  > -1){
			_ssoDump(9, 9, "multiLogoutPermission().domain is already have.");
		}else {
			this.putValue("SLO_DOMAIN_" + domainURL, jSessionID);

			// token재발행
			newTokenVal = this.makeToken(3, token, "GID_DEMO1");

			_ssoDump(9, 9, "multiLogoutPermission().getAllValue : " + this.getAllValues());
		}

		return newTokenVal;
	}

	
	private String[] getSingleLogout(String allValue){

		// Collects SLO_DOMAIN records from a tag string split on '*' and returns, still encoded,
		// what follows the SLO_DOMAIN_ prefix; a record SLO_DOMAIN_x-y gives "x-y".
		_ssoDump(9, 9, "getSingleLogout() start");
		StringTokenizer tokenizer = new StringTokenizer(allValue, "*");
		String tmpStr = "";
		String[] tmpStrArr = new String[tokenizer.countTokens()];
		String[] ssoList = null;
		int count = 0;
		while (tokenizer.hasMoreElements()) {
		    String keyValue = tokenizer.nextToken();
		    if (keyValue.startsWith("SLO_DOMAIN")) {
		      tmpStr += keyValue + ",";
		    }
		}
		
		tokenizer = new StringTokenizer(tmpStr, ",");
		while (tokenizer.hasMoreElements()) {
		    tmpStr = tokenizer.nextToken();
		    if (tmpStr.indexOf("SLO_DOMAIN_") > -1) {
		      tmpStrArr[count] = tmpStr.substring("SLO_DOMAIN_".length());
		      count++;
		    }
		}
		
		ssoList = new String[count];
		for(int i=0;i < tmpStrArr.length;i++)
		{
			if(tmpStrArr[i] != null){
				ssoList[i] = tmpStrArr[i];
				_ssoDump(9, 9, "getSingleLogout().ssoList["+i+"] : "+ssoList[i]);
			}
		}
		return ssoList;
	}
	
	public List getSingleLogoutList(String allValue){
		// Splits each entry at its first '-' into an encoded domain and an encoded session id, and
		// decodes both into an SsoLogout.
		String[] logoutArr = getSingleLogout(allValue);
		List logoutList = new ArrayList();
		
		int seg = -1;
		
		for(int i=0;i<logoutArr.length;i++)
		{
			SsoLogout ssoLogout = new SsoLogout();
		
			seg = logoutArr[i].indexOf("-");
			_ssoDump(9, 9, "getSingleLogoutList().domainURL : "+logoutArr[i].substring(0, seg));
			_ssoDump(9, 9, "getSingleLogoutList().domainJSessionID : "+logoutArr[i].substring(seg+1));

			ssoLogout.setDomainName(SsoParser.decode(logoutArr[i].substring(0, seg)));
			ssoLogout.setDomainSessionId(SsoParser.decode(logoutArr[i].substring(seg+1)));
			
			logoutList.add(ssoLogout);
		}
		
		return logoutList;
	}
	
	public String logoutRequestSOAP(String domainURL, String domainSessionId, String soapLogoutMsg){
		
		
		// POSTs a SOAP logout message to domainURL with the session id as a cookie, and returns
		// the HTTP status code as text (for example "200"), or null when the URL is malformed or
		// I/O fails.
		_ssoDump(9, 9, "logoutRequestSOAP() start");
		_ssoDump(9, 9, "logoutRequestSOAP() domainURL : "+domainURL);
		_ssoDump(9, 9, "logoutRequestSOAP() domainSessionId : "+domainSessionId);
		_ssoDump(9, 9, "logoutRequestSOAP() soapLogoutMsg : "+soapLogoutMsg);
		
		URL remoteURL = null;
		HttpURLConnection conn = null;
		OutputStream outStream = null;
		String soapResult = "";
		
		try {
			remoteURL = new URL(domainURL);
			conn = (HttpURLConnection)remoteURL.openConnection();
			
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			conn.setRequestProperty("Accept", "text/xml; charset=UTF-8");
			conn.setRequestProperty("Pragma", "no-cache");
			conn.setRequestProperty("Cache-Control", "no-cache, no-store");
			conn.setRequestProperty("SOAPAction", domainURL);
			
			// Ids starting with ASPSESSIONID are sent as the whole cookie; any other id is sent as
			// the JSESSIONID value.
			if (domainSessionId.startsWith("ASPSESSIONID")){
				conn.setRequestProperty("Cookie", domainSessionId);
			} else {
				conn.setRequestProperty("Cookie", "JSESSIONID="+domainSessionId);
			}
		
			outStream = conn.getOutputStream();
			outStream.write(soapLogoutMsg.getBytes("UTF-8"));
			outStream.flush();
			outStream.close();
			// getResponseCode sends the request and waits for the status line; the body is not
			// read.
			soapResult = Integer.toString(conn.getResponseCode());
			_ssoDump(9, 9, "logoutRequestSOAP() soapResult : "+soapResult);
			
		} catch (MalformedURLException e) {
            _ssoDump(4, -20801, "logoutRequestSOAP()");
			e.printStackTrace();
			return null;
		} catch (IOException e) {
            _ssoDump(4, -20802, "logoutRequestSOAP()");
			e.printStackTrace();
			return null;
		}
		
		return soapResult;
	}
	
	public String logoutRedirectHtml(String token, String beginURL, String beginType, String logoutURL, String cookieDelete){

		// Returns an HTML page whose form posts the token and logout options to logoutURL as soon
		// as it loads. Every value is attribute-escaped, and a null value is written as the text
		// null.
		_ssoDump(9, 9, "logoutRedirectHtml() start");
		_ssoDump(9, 9, "logoutRedirectHtml() token : "+token);
		_ssoDump(9, 9, "logoutRedirectHtml() beginURL : "+beginURL);
		_ssoDump(9, 9, "logoutRedirectHtml() beginType : "+beginType);
		_ssoDump(9, 9, "logoutRedirectHtml() logoutURL : "+logoutURL);
		_ssoDump(9, 9, "logoutRedirectHtml() cookieDelete : "+cookieDelete);
		
		String htmlData = "";
		
		htmlData += "<html>";
		htmlData += "<head>";
		htmlData += "<meta http=equiv='Content-Type; content='text/html;charset=UTF-8'/>";
		htmlData += "<title>SolviLix</title>";
		htmlData += "</head>";
		htmlData += "<body onLoad='javascript:document.logoutForm.submit();'>";
		htmlData += "<form name='logoutForm' action='"+ escapeHtmlAttribute(logoutURL) +"' method='post'>";
		htmlData += "<input type='hidden' name='SISESSION' value='"+ escapeHtmlAttribute(token) +"' />";
		htmlData += "<input type='hidden' name='BEGIN_URL' value='"+ escapeHtmlAttribute(beginURL) +"' />";
		htmlData += "<input type='hidden' name='BEGIN_TYPE' value='"+ escapeHtmlAttribute(beginType) +"' />";
		htmlData += "<input type='hidden' name='COOKIE_DELETE' value='"+ escapeHtmlAttribute(cookieDelete) +"' />";
		htmlData += "</form>";
		htmlData += "</body>";
		htmlData += "</html>";
		
		_ssoDump(9, 9, "logoutRedirectHtml() htmlData : "+htmlData);
		
		return htmlData;
	}
	
	public String logoutRedirectHtml(String token, String beginURL, String beginType, String logoutURL, String cookieDelete, String failDomainURL){

		// Same page with an extra FAIL_DOMAIN field.
		_ssoDump(9, 9, "logoutRedirectHtml() start");
		_ssoDump(9, 9, "logoutRedirectHtml() token : "+token);
		_ssoDump(9, 9, "logoutRedirectHtml() beginURL : "+beginURL);
		_ssoDump(9, 9, "logoutRedirectHtml() beginType : "+beginType);
		_ssoDump(9, 9, "logoutRedirectHtml() logoutURL : "+logoutURL);
		_ssoDump(9, 9, "logoutRedirectHtml() cookieDelete : "+cookieDelete);
		_ssoDump(9, 9, "logoutRedirectHtml() failDomainURL : "+failDomainURL);
		
		String htmlData = "";
		
		htmlData += "<html>";
		htmlData += "<head>";
		htmlData += "<meta http=equiv='Content-Type; content='text/html;charset=UTF-8'/>";
		htmlData += "<title>SolviLix</title>";
		htmlData += "</head>";
		htmlData += "<body onLoad='javascript:document.logoutForm.submit();'>";
		htmlData += "<form name='logoutForm' action='"+ escapeHtmlAttribute(logoutURL) +"' method='post'>";
		htmlData += "<input type='hidden' name='SISESSION' value='"+ escapeHtmlAttribute(token) +"' />";
		htmlData += "<input type='hidden' name='BEGIN_URL' value='"+ escapeHtmlAttribute(beginURL) +"' />";
		htmlData += "<input type='hidden' name='BEGIN_TYPE' value='"+ escapeHtmlAttribute(beginType) +"' />";
		htmlData += "<input type='hidden' name='COOKIE_DELETE' value='"+ escapeHtmlAttribute(cookieDelete) +"' />";
		htmlData += "<input type='hidden' name='FAIL_DOMAIN' value='"+ escapeHtmlAttribute(failDomainURL) +"' />";
		htmlData += "</form>";
		htmlData += "</body>";
		htmlData += "</html>";
		
		_ssoDump(9, 9, "logoutRedirectHtml() htmlData : "+htmlData);
		
		return htmlData;
	}
	
	// Escapes a value for use inside a quoted HTML attribute; null stays null.
	private static String escapeHtmlAttribute(String value){
		if(value == null){
			return null;
		}
		// '&' is replaced first, so the ampersands added by the later entity replacements are not
		// escaped a second time.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	public Cookie makeTokenCookie(String token, int holdTime, String serverName){
		
		// Builds the SISESSION cookie for serverName. holdTime is in hours, so 2 gives a max age
		// of 7200 seconds; under the servlet Cookie API a negative max age means a browser-session
		// cookie and 0 deletes the cookie.
		_ssoDump(9, 9, "makeTokenCookie() start");
		
		if(null == token || "".equals(token)){
            _ssoDump(4, -20803, "makeTokenCookie()");
			return null;
		} 
		
		if(null == serverName || "".equals(serverName)){
            _ssoDump(4, -20804, "makeTokenCookie()");
			return null;
		}
		
		_ssoDump(9, 9, "makeTokenCookie() token : "+token);
		_ssoDump(9, 9, "makeTokenCookie() holdTime : "+holdTime);
		_ssoDump(9, 9, "makeTokenCookie() serverName : "+serverName);
		
		Cookie solviLixCookie = new Cookie("SISESSION", token); 
		solviLixCookie.setMaxAge(holdTime*60*60);
		solviLixCookie.setDomain(serverName); // Cookie Server Name
		solviLixCookie.setPath("/"); // Cookie is sent for every path in the same domain.

		return solviLixCookie;
	}
	
	public int serverStatusCheck(String domainURL){
		
		// Sends an empty POST to domainURL and returns the HTTP status, or -1 when the URL is
		// malformed or the connection fails; the status is also printed to standard output.
		_ssoDump(9, 9, "serverStatusCheck() start");
		
		if(null == domainURL || "".equals(domainURL)){
            _ssoDump(4, -20804, "serverStatusCheck()");
			return -20804;
		}
		
		int cResult = -1;
		
		URL remoteURL = null;
		HttpURLConnection conn = null;
		OutputStream outStream = null;
		
		try {
			remoteURL = new URL(domainURL);
			conn = (HttpURLConnection)remoteURL.openConnection();
			
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			conn.setRequestProperty("Accept", "text/xml; charset=UTF-8");
			conn.setRequestProperty("Pragma", "no-cache");
			conn.setRequestProperty("Cache-Control", "no-cache, no-store");
			conn.setRequestProperty("SOAPAction", domainURL);
			
			outStream = conn.getOutputStream();
			outStream.flush();
			outStream.close();
			cResult = conn.getResponseCode();
			System.out.println(cResult);
			_ssoDump(9, 9, "serverStatusCheck() Server Status Result : "+cResult);
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return cResult;
	}
	
    /**
	 * After user authentication and login, report the activity of the user if necessary. 
	 * (Insert audit record through SSO system in authenticated session)
	 * @param token
	 * @param clientIP
	 * @param logID	16 length
	 * @param logMsg	80 length
	 * @return 0 - Successful
	 */
	public int auditLog(String token, String clientIP, String logID, String logMsg) {
		// Like log, but tied to a token and a client IP, both required. ID and message are cut to
		// 16 and 80 characters when their byte length exceeds those limits, and the request is
		// tried up to five times.
		_ssoDump(9, 9, "auditLog() start");
		_ssoDump(6, 6, "auditLog(), " + logID+"-"+logMsg);
		resetLastError();
		// check paramaters
		if (null == token || "".equals(token)) {
			_ssoDump(4, -281, "auditLog()");
			return -281;		
		}
		
		if(clientIP == null){
			_ssoDump(4, -282, "auditLog()");
			return -282;
		}
		if(clientIP != null){
			if("".equals(clientIP.trim())){
				_ssoDump(4, -282, "auditLog()");
				return -282;
			}
			if(stringLength(clientIP) > 15){
				_ssoDump(4, -283, "auditLog()");
				return -283;
			}
		}
		if(null == logID || "".equals(logID.trim())){
			_ssoDump(4, -284, "auditLog()");
			return -284;
		} 
		if(null == logMsg || "".equals(logMsg.trim())){
			_ssoDump(4, -285, "auditLog()");
			return -285;
		} 
		
		if(stringLength(logID) > 16){
			logID = logID.substring(0, 16);
		}
		
		if(stringLength(logMsg) > 80){
			logMsg = logMsg.substring(0, 80);
		}

		//*****
		// compose request query
		//*****
		SsoParser parser = new SsoParser();
		parser.add("CMD", "AUDIT_LOG");
		parser.add("TOK", token);
		parser.add("CIP", clientIP);
		parser.add("LOGID", logID);
		parser.add("LOGMSG", logMsg);
		
		String receive = null;
		for(int i = 0; i < 5; i++) {
			receive = _ssoExecute(parser.getQuery());
			if(receive != null)
				break;
		}
		
		if(receive == null) {
			_ssoDump(2, -288, "auditLog()");
			return -288;
		}

		String returnCode = getValue(receive, "RESULT");
		
		if(returnCode == null) {
			_ssoDump(2, -286, "auditLog()");
			return -286;
		}
		
		if(returnCode.equals("0"))
			return 0;

		int errorCode;
		try{
			errorCode = Integer.parseInt(returnCode);
		}catch(NumberFormatException e){
			errorCode = -287;
		}
		
		_ssoDump(4, errorCode,  "auditLog(), returnCode=" + returnCode);
		return errorCode;
	}
    public boolean isEmergency(int errorCode) {
		// Tells whether an error code is in the built-in list or in the configuration's
		// semicolon-separated list, such as "-9001;-9002". The configured list is parsed on every
		// call, and a non-numeric entry throws NumberFormatException out of this method.
		_ssoDump(9, 9, "isEmergency() start");
		int[] emergencyErrorCode = 
		{
			-101, -102, -103, -104, -105, -106, -107, -108, -109, -110, 
			-111, -112, -113, -114, -115, -222, -223, -224, -225, -226, 
			-227, -302, -303, -304, -305, -312, -313, -314, -315, -321, 
			-322, -323, -324, -331, -332, -333, -334, -335, -341, -342,
			-408, -409, -411, -427, -428, -430, -444, -445, -448, -505,
			-506, -508, -524, -525, -526, -606, -607, -608, -615, -616,
			-617, -634, -635, -636, -647, -648, -649, -665, -666, -667,
			-673, -674, -675, -708, -709, -710, -727, -728, -729, -747,
			-748, -753, -754, -769, -770, -771, -905, -907, -914, -915,
			-916, -923, -924, -926, -934, -937, -938, -10004, -10005, -10006, 
			-10007, -10015, -10018, -10027, -10029, -10048, -10050, -10068, -10070, -10086, 
			-10088, -20706, -20707, -20716, -20717, -20726, -20727, -1001, -1002, -1004, 
			-1032, -1033, -1040, -1041, -1050, -1051, -1057, -1150, -1153, -1155, 
			-1157, -1158, -1159, -1160, -1171, -1172, -1175, -1176, -1177, -1178, 
			-1250, -1251, -1252, -2001, -2004, -2006, -2315, -2900, -2903, -2908, 
			-2910, -2913, -2915, -2916, -2917, -2975, -2976, -2977, -2978, -2979, 
			-2980, -2981, -2982, -2983, -2984, -2985, -2987, -2989, -2990, -2991, 
			-2992, -2993, -2994, -2995, -2996, -2998, -2999, -3012, -3021, -3022, 
			-3023, -3030, -3047, -3102
		};
		int[] configEmergencyErrorCode = null;
		boolean checkResult = false;
		for(int i=0;i<emergencyErrorCode.length;i++){
			if(emergencyErrorCode[i] == errorCode){
				checkResult = true;
				break;
			}
		}
		
		if(checkResult == false){
			if(config.getEmergencyErrorCode() != null && !"".equals(config.getEmergencyErrorCode())){
				StringTokenizer emergencyErrorCodeTokenizer = new StringTokenizer(config.getEmergencyErrorCode(), ";");
				configEmergencyErrorCode = new int[emergencyErrorCodeTokenizer.countTokens()];
				int cnt = 0;
				while(emergencyErrorCodeTokenizer.hasMoreElements()) {
					configEmergencyErrorCode[cnt] = Integer.parseInt(emergencyErrorCodeTokenizer.nextToken());
					cnt++;
				}
				if(configEmergencyErrorCode.length > 0){
					for(int i=0;i<configEmergencyErrorCode.length;i++){
						if(configEmergencyErrorCode[i] == errorCode){
							checkResult = true;
							break;
						}
					}
				}
			}
		}
    	return checkResult;
    }

	public String getResourceProfile(String srdn, String token, String clientIP) {
		String returnResourceProfile = null;
		// Returns the PROFILE of resource srdn for a token, with any '@' part sent as DSD; null
		// covers every failure and an empty profile. Unlike the permission lookups, RESULT 3 gets
		// no special handling and userData is not touched.
		_ssoDump(9, 9, "getResourceProfile() start");
		resetLastError();
		if(srdn == null) {
			_ssoDump(4, -20860, "getResourceProfile()");
			return returnResourceProfile;
		}
		if(srdn.equals("")) {
			_ssoDump(4, -20861, "getResourceProfile()");
			return returnResourceProfile;
		}
		if(token != null) {
			if(token.equals("")) {
				_ssoDump(4, -20862, "getResourceProfile()");
				return returnResourceProfile;
			}
			if(stringLength(token)>4096) {
				_ssoDump(4, -20863, "getResourceProfile()");
				return returnResourceProfile;
			}
		}else{
			_ssoDump(4, -20864, "getResourceProfile()");
			return returnResourceProfile;
		}
		if(clientIP != null) {
			if(clientIP.equals("")) {
				_ssoDump(4, -20865, "getResourceProfile()");
				return returnResourceProfile;
			}
			if(stringLength(clientIP)>15) {
				_ssoDump(4, -20866, "getResourceProfile()");
				return returnResourceProfile;
			}
		}

		//*****
		// compose
		//*****
		SsoParser parser = new SsoParser();
		parser.add("CMD", "AUTH_RESOURCE_PROFILE");
		parser.add("SRDN", srdn);
		String[] tmpToken = token.split("@");
		if(tmpToken.length == 2){
			parser.add("TOK", tmpToken[0]);
			parser.add("DSD", tmpToken[1]);
		}else if(tmpToken.length == 1){
			parser.add("TOK", tmpToken[0]);
		}else{
			_ssoDump(4, -20862, "getResourceProfile()");
		}
		if(clientIP != null)
			parser.add("CIP", clientIP);
		
		String receive = _ssoExecute(parser.getQuery());
		
		if(receive == null) {
			_ssoDump(2, -20869, "getResourceProfile()");
			return returnResourceProfile;
		}

		String returnCode = getValue(receive, "RESULT");
		
		if(returnCode == null) {
			_ssoDump(2, -20867, "getResourceProfile()");
			return returnResourceProfile;
		}
		
		int errorCode;
		try{
			errorCode = Integer.parseInt(returnCode);
		}catch(NumberFormatException e){
			errorCode = -20868;
		}
		
		if(errorCode < 0) {	
			_ssoDump(4, errorCode,  "getResourceProfile(), returnCode=" + returnCode);
			return returnResourceProfile;
		}

		String profile = getValue(receive, "PROFILE");
		
		if(profile == null || profile.length() <= 0) {
			return returnResourceProfile;
		}
		returnResourceProfile = profile;
		return returnResourceProfile;
	}
}
