package SolviLix;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.Cookie;

public class SSO {
	private SsoConfig config;
	
	private String[] getSingleLogout(String allValue){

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
		String[] logoutArr = getSingleLogout(allValue);
		List logoutList = new ArrayList();
		
		int seg = -1;
		
		for(int i=0;i<logoutArr.length;i++)
		{
			SsoLogout ssoLogout = new SsoLogout();
		
			seg = logoutArr[i].indexOf("-");
			_ssoDump(9, 9, "getSingleLogoutList().domainURL : "+logoutArr[i].substring(0, seg));
			_ssoDump(9, 9, "getSingleLogoutList().domainJSessionID : "+logoutArr[i].substring(seg+1));

			ssoLogout.setDomainName(logoutArr[i].substring(0, seg));
			ssoLogout.setDomainSessionId(logoutArr[i].substring(seg+1));
			
			logoutList.add(ssoLogout);
		}
		
		return logoutList;
	}
	
	public String logoutRequestSOAP(String domainURL, String domainSessionId, String soapLogoutMsg){
		
		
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
			
			if (domainSessionId.startsWith("ASPSESSIONID")){
				conn.setRequestProperty("Cookie", domainSessionId);
			} else {
				conn.setRequestProperty("Cookie", "JSESSIONID="+domainSessionId);
			}
		
			outStream = conn.getOutputStream();
			outStream.write(soapLogoutMsg.getBytes("UTF-8"));
			outStream.flush();
			outStream.close();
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
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	public Cookie makeTokenCookie(String token, int holdTime, String serverName){
		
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
