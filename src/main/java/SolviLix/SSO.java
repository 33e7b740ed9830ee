package SolviLix;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.net.Socket;

public class SSO {
    // Session (Token) variables
    private SsoConfig config;
    private int lastError = 0;
    private String lastErrorMsg = null;
    private String token;
    private String userData;
    private String CLT;
    private String apiKey;
    private String sessionUserData;

    // Socket connection to the security agent.
    private Socket ssoSock = null;
    private BufferedReader ssoIn = null;
    private OutputStream ssoOut = null;

    // Version
    public static final String version = "4.3.05";

    // Constructor
    public SSO() {
        config = new SsoConfig();

        CLT = null;

        apiKey = config.getApiKey();

        sessionUserData = null;

        // Display
        _ssoDump(6, 6, new StringBuffer("SSO Java API ").append(getVersion()).toString());
    }

    public SSO(String apiKey) {
        config = new SsoConfig();

        CLT = null;

        this.apiKey = apiKey;

        sessionUserData = null;

        // Display
        _ssoDump(6, 6, new StringBuffer("SSO Java API ").append(getVersion()).toString());
    }

    public SSO(int portNumber, String apiKey) {
        this(apiKey);
        if (portNumber > 0 && portNumber < 65536)
            config.setPortNumber(portNumber);
    }

    public SSO(String apiKey, int portNumber) {
        this(apiKey);
        if (portNumber > 0 && portNumber < 65536)
            config.setPortNumber(portNumber);
    }

    /*
        SSO Log Function
     */
    public int log(String logID, String logMsg) {
        _ssoDump(9, 9, "log() start");
        _ssoDump(6, 6, new StringBuffer("log(), ").append(logID).append("-").append(logMsg).toString());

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

        if (stringLength(logMsg) > 80)
            logMsg = logMsg.substring(0, 80);

        // Step 3 : Make a request query.
        SsoParser parser = new SsoParser();

        parser.add("CMD", "LOG");
        parser.add("LOGID", logID);
        parser.add("LOGMSG", logMsg);

        // Step 4 : Send on security agent and Get answer.
        String receive = null;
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

            _ssoDump(4, errorCode, new StringBuffer("log(), returnCode=").append(returnCode).toString());
            return errorCode;
        }
    }

    /*
        SSO Encryption Function
     */
    public String enc(String data, String pwd) {
        return encEx(data, pwd, 111, 101);
    }

    public String enc(String data, String pwd, int encodeType) {
        return encEx(data, pwd, 111, encodeType);
    }

    public String encEx(String data, String pwd, int algorithmType) {
        return encEx(data, pwd, algorithmType, 101);
    }

    public String encEx(String data, String pwd, int algorithmType, int encodeType) {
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

        String returnCode = parser.search("RESULT");
        if (returnCode == null) {
            _ssoDump(2, -302, "encEx()");
            return null;
        }

        if (returnCode.equals("0")) {
            String resultMessage = parser.search("RESULTMSG");
            if (resultMessage == null) {
                _ssoDump(2, -304, "encEx()");
            }
            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -303;
            }

            _ssoDump(4, error, new StringBuffer("encEx(), returnCode=").append(returnCode).toString());
            return null;
        }
    }

    /*
        SSO Decryption Function
     */
    public String dec(String data, String pwd) {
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

            _ssoDump(4, error, new StringBuffer("dec(), returnCode=").append(returnCode).toString());
            return null;
        }
    }

    /*
        SSO Hash Function
     */
    public String hash(String data) {
        return hashEx(data, 121, 101);
    }

    public String hash(String data, int encodeType) {
        return hashEx(data, 121, encodeType);
    }

    public String hashEx(String data, int algorithmType) {
        return hashEx(data, algorithmType, 101);
    }

    public String hashEx(String data, int algorithmType, int encodeType) {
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

            _ssoDump(4, error, new StringBuffer("hashEx(), returnCode=").append(returnCode).toString());
            return null;
        }
    }

    /*
        SSO 난수 생성 Function.
     */
    public int rand() {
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
                resultMessage = Integer.parseInt(resultString);
            } catch (NumberFormatException e) {
                resultMessage = -334;
                _ssoDump(2, resultMessage, new StringBuffer("rand(), RESULTMSG=").append(resultMessage).toString());
            }

            return resultMessage;
        } else {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -332;
            }

            _ssoDump(4, error, new StringBuffer("rand(), returnCode=").append(returnCode).toString());
            return error;
        }
    }

    /*
        SSO Random Generator Function
     */
    public String randEx(int size, int encodeType) {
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

            _ssoDump(4, error, new StringBuffer("randEx(), returnCode=").append(returnCode).toString());
            return null;
        }
    }

    /*
        SSO Simple Token Create Function
     */
    public String makeSimpleToken(String userID) {
        return makeSimpleToken(userID, null);
    }

    public String makeSimpleToken(String userID, String clientIP) {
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
        _ssoDump(9, 9, "makeSimpleToken() start");

        resetLastError();

        if (token != null) {
            int error = -406;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        // Token을 생성하기 위해서는 API Key가 필수이다!!
        if (apiKey == null || apiKey.equals("")) {
            int error = -407;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        // UserID check
        if (userID == null) {
            int error = -401;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        // ServerID check
        if (targetServerID == null) {
            int error = -402;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        // Version check
        if (version != 1 &&
                version != 2 &&
                version != 3 &&
                version != 21 &&
                version != 22 &&
                version != 23){
            int error = -403;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        if (stringLength(targetServerID) > 30) {
            int error = -404;
            _ssoDump(4, error, "makeSimpleToken()");
            return null;
        }

        if (clientIP != null) {
            if(clientIP.length() > 15) {
                int error = -405;
                _ssoDump(4, error, "makeSimpleToken()");
                return null;
            }
        }

        // 사용자 데이터에 아이디를 설정
        userData = putValue(userData, "UID", userID);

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
            int error = -411;
            _ssoDump(2, error, "makeSimpleToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            int error = -408;
            _ssoDump(2, error, "makeSimpleToken()");
            return null;
        }

        if(!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -409;
                _ssoDump(2, error, new StringBuffer("makeSimpleToken(), returnCode=").append(returnCode).toString());
                return null;
            }

            _ssoDump(4, error, new StringBuffer("makeSimpleToken(), returnCode=").append(returnCode).toString());
            return null;
        }

        String sToken = getValue(receive, "TOK");
        if (sToken != null) {
            token = sToken;
        } else {
            int error = -410;
            _ssoDump(2, error, "makeSimpleToken()");
            return null;
        }

        return token;
    }

    /*
        SSO Token Create Function.
     */
    public String makeToken() {
        return makeToken(getToken(), null);
    }

    public String makeToken(String sessionToken) {
        return makeToken(sessionToken, null);
    }

    public String makeToken(String sessionToken, String clientIP) {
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
        _ssoDump(9, 9, "makeToken() start");

        resetLastError();
        token = null;

        // sessionToken check
        if (sessionToken == null) {
            int error = -421;
            _ssoDump(4, error, "makeToken()");
            return null;
        }

        // ServerID check
        if (targetServerID == null) {
            int error = -422;
            _ssoDump(4, error, "makeToken()");
            return null;
        }

        // Version check
        if (version != 1 &&
                version != 2 &&
                version != 3 &&
                version != 21 &&
                version != 22 &&
                version != 23) {
            int error = -423;
            _ssoDump(4, error, "makeToken()");
            return null;
        }

        if (stringLength(targetServerID) > 30) {
            int error = -424;
            _ssoDump(4, error, "makeToken()");
            return null;
        }

        if (clientIP != null) {
            if (clientIP.length() > 15) {
                int error = -425;
                _ssoDump(4, error, "makeToken()");
                return null;
            }
        }

        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_CREATE");
        parser.add("VER", Integer.toString(version));
        parser.add("TO", targetServerID);
        parser.add("SESSIONTOKEN", sessionToken);

        if (userData != null) {
            parser.add("TOKENDATA", userData);
        }

        if (clientIP != null) {
            parser.add("CIP", clientIP);
        }

        // Query
        String receive = _ssoExecute(parser.getQuery());
        if (receive == null) {
            int error = -430;
            _ssoDump(2, error, "makeToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            int error = -427;
            _ssoDump(2, error, "makeToken()");
            return null;
        }

        if (!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -428;
                _ssoDump(2, error, new StringBuffer("makeToken(), returnCode=").append(returnCode).toString());
                return null;
            }

            _ssoDump(4, error, new StringBuffer("makeToken(), returnCode=").append(returnCode).toString());
            return null;
        }

        String sTokValue = getValue(receive, "TOK");
        token = sTokValue;

        if (token != null) {
            return token;
        } else {
            int error = -429;
            _ssoDump(2, error, "makeToken()");
            return null;
        }
    }

    /*
        SSO Verify Token Function.
     */
    public int verifyToken(String token) {
        return verifyToken(token, null);
    }

    public int verifyToken(String token, String clientIP) {
        _ssoDump(9, 9, "verifyToken() start");

        resetLastError();

        if (token != null) {
            String tokenList[] = token.split("@");
            this.token = tokenList[0];
        }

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

        if (stringLength(this.token) > 4096) {
            int error = -443;
            _ssoDump(4, error, "verifyToken()");
            return error;
        }

        SsoParser parser = new SsoParser();

        parser.add("CMD", "TOK_VERIFY");
        parser.add("TOK", this.token);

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

            _ssoDump(4, error, new StringBuffer("verifyToken(), returnCode=").append(returnCode).toString());
            return error;
        }

        // 사용자 데이터 얻어옴
        userData = getValue(receive, "TOKENDATA");

        // CLT 얻어옴
        CLT = getValue(receive, "CLT");

        // TOK (Optional) 얻어옴
        if (getValue(receive, "TOK") != null)
            this.token = getValue(receive, "TOK");

        if (userData == null) {
            int error = -446;
            _ssoDump(6, error, "verifyToken()");
        } else if (CLT == null) {
            int error = -447;
            _ssoDump(6, error, "verifyToken()");
        }

        return 0;
    }

    public SsoAuthInfo verifyToken(String token, String clientIP, boolean bRegenerateToken) {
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
            int error = -441;
            _ssoDump(4, error, "verifyToken()");
            return null;
        }

        if (this.token.equals("")) {
            int error = -442;
            _ssoDump(4, error, "verifyToken()");
            return null;
        }

        if (stringLength(this.token) > 4096) {
            int error = -443;
            _ssoDump(4, error, "verifyToken()");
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
            int error = -448;
            _ssoDump(2, error, "verifyToken()");
            return null;
        }

        String returnCode = getValue(receive, "RESULT");
        if (returnCode == null) {
            int error = -444;
            _ssoDump(2, error, "verifyToken()");
            return null;
        }

        if (!returnCode.equals("0")) {
            int error;

            try {
                error = Integer.parseInt(returnCode);
            } catch (NumberFormatException e) {
                error = -445;
            }

            _ssoDump(4, error, new StringBuffer("verifyToken(), returnCode=").append(returnCode).toString());
            return null;
        }

        // 사용자 데이터 얻어옴
        userData = getValue(receive, "TOKENDATA");

        // CLT 얻어옴
        CLT = getValue(receive, "CLT");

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

            try {
                String diffDayString = getValue(receive, "DIFFDAY");
                int diffDay = Integer.parseInt(diffDayString);
                authInfo.setDiffDay(diffDay);
            } catch (NumberFormatException e) {
                authInfo.setDiffDay(-1);
            }

            try {
                String LLTString = getValue(receive, "LLT");
                long LLT = Long.parseLong(LLTString) * 1000L;
                authInfo.setLastLogonTime(LLT);
            } catch (NumberFormatException e) {
                authInfo.setLastLogonTime(-1L);
            }
        }

        if (userData == null) {
            int error = -446;
            _ssoDump(6, error, "verifyToken()");
        } else if (CLT == null) {
            int error = -447;
            _ssoDump(6, error, "verifyToken()");
        }

        return authInfo;
    }
}
