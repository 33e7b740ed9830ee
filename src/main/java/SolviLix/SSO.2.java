package SolviLix;
import javax.servlet.http.HttpServletRequest;

public class SSO
{
	private	String apiKey;                // API 利用 KEY
	private String token;                 // 생성된 TOKEN 정보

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
		if( (modeName != null) && ("SLO".equalsIgnoreCase(modeName)) ) {
			if(request == null) {
				_ssoDump(4, -20822, "verifyToken()");
				return -20822;
			}
			
			String domainURL = new StringBuffer().append(request.getScheme()).append("://").append(request.getServerName()).append(":").append(request.getServerPort()).append(request.getContextPath()).toString();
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

		int returnCode = verifyToken(token);
		if(returnCode == 0) {
			if( "SLO".equalsIgnoreCase(modeName) ) {
				String tokenValue = multiLogout(token, domainURL, jSessionID);
					
				if(tokenValue != null) {
					this.token = tokenValue;
				} 
			}
			return returnCode;
		}
		else {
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
		if (secId == null || "".equals(secId))
		{
			_ssoDump(4, -451, "verifyToken()");
			return -451;
		}
		
		int returnCode = verifyToken(token);
		if(returnCode == 0) {
			
			String tokSecId = getValue("SEC_ID");

			if(tokSecId != null && !"".equals(tokSecId) ) {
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
			_ssoDump(4, returnCode, new StringBuffer().append("verifyToken(), returnCode=").append(returnCode).toString());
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

		_ssoDump(9, 9, "regUserSession() start");

		resetLastError();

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
			returnCode = Integer.parseInt(returnMessage);
		}
		catch (NumberFormatException e)
		{
			_ssoDump(4, -506, new StringBuffer().append("regUserSession(), returnCode=").append(returnMessage).toString());
			return -506;
		}

		// Get Tok
		if (returnCode >= 0)
		{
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
		if( (modeName != null) && ("SLO".equalsIgnoreCase(modeName)) ) {
			if(request == null) {
				_ssoDump(4, -20852, "regUserSession()");
				return -20852; 
			}
			String domainURL = new StringBuffer().append(request.getScheme()).append("://").append(request.getServerName()).append(":").append(request.getServerPort()).append(request.getContextPath()).toString();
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

		_ssoDump(9, 9, "regUserSession() strat");

		if(secId == null || "".equals(secId))
		{
			_ssoDump(4, -511, "regUserSession()");
			return -511;
		}
		
		returnCode = regUserSession(userID, clientIP, overwriteOption);
		if( returnCode >= 0) {
			putValue("SEC_ID", secId.trim());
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
		_ssoDump(4, returnCode, new StringBuffer().append("unregUserSession(), returnCode=").append(returnMessage).toString());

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
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -607;
			}
			_ssoDump(4, returnCode, new StringBuffer().append("userAdd(3), returnCode=").append(returnMessage).toString());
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
				returnCode = Integer.parseInt(returnMessage);
			}
			catch (NumberFormatException e)
			{
				returnCode = -626;
			}
			_ssoDump(4, returnCode, new StringBuffer().append("userView(), returnCode=").append(returnMessage).toString());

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
		
		strVal = getValue(receive, "TOK");
		userinfo.setToken(strVal);

		long lastLogonTime;
		try
		{
			strVal = getValue(receive, "LLT");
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
			_ssoDump(4, returnCode, new StringBuffer().append("userModify(2), returnCode=").append(returnMessage).toString());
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
			_ssoDump(4, returnCode, new StringBuffer().append("userModifyPwd(), returnCode=").append(returnMessage).toString());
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
				returnCode = -694;
			}
			_ssoDump(4, returnCode, new StringBuffer().append("userPasswordInit(), returnCode=").append(returnMessage).toString());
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
			_ssoDump(4, returnCode, new StringBuffer().append("userDisable(), returnCode=").append(returnMessage).toString());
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
			_ssoDump(4, returnCode, new StringBuffer().append("userSearch(), returnCode=").append(returnMessage).toString());
		}
		
		// set return code
		return returnCode;
	}
}
