package SolviLix;
import java.util.Hashtable;

/*
 * SSO client API: reading and changing user data tags, service trees, account profiles and passwords,
 * schema data, and multi-logout values.
 */
public class SSO {

	private int lastError = 0; 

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
		_ssoDump(9, 9, "deleteUserDataTag() start");
		resetLastError();

		if(name == null || name.equals("")){
			_ssoDump(2, -953, "deleteUserDataTag()");
			return -953;
		}

		SsoParser nvds = new SsoParser();

		String query = null;
		query = getUserData(token, clientIp);
		if(query == null){
			return lastError;
		}

		nvds.setQuery(query);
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
		_ssoDump(9, 9, "getUserDataTag() start");
		resetLastError();

		String returnString = null;

		if(name == null || name.equals("")){
			_ssoDump(2, -951, "getUserDataTag()");
			return null;
		}

		SsoParser nvds = new SsoParser();

		String query = null;
		query = getUserData(token, clientIp);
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
			return -931;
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
		String userData = null;
		userData = getUserData(token, clientIp);
		if(userData == null){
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

		int retValue = createUserData(token, parser.getQuery());
		// convert error code
		if(retValue < 0){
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
		_ssoDump(9, 9, "multiLogout() start");
		String newTokenVal = null;
		String allValues = this.getAllValues() == null?"":this.getAllValues();
		Hashtable allValueTable = null;

		_ssoDump(9, 9, "multiLogout().allValues before : " + allValues);
		// value 존재 유무 확인
		if (allValues.indexOf(domainURL)  > -1){
			_ssoDump(9, 9, "multiLogout().domain is already have.");
		}
		else {

			if(!"".equals(allValues))
			{
				// 기존값 저장 후 리셋
				allValueTable = this.getValueUsingHashTable();
				this.resetAllValues();
			}
			// 값 name셋
			if(allValueTable != null)
				this.putValueUsingHashTable(allValueTable);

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
		_ssoDump(9, 9, "multiLogoutPermission() start");
		String newTokenVal = null;

		this.resetAllValues();

		// 값 name셋
		if(allValueTable != null)
		{
			this.putValueUsingHashTable(allValueTable);
		}

		// value 존재 유무 확인
		if (this.getAllValues().indexOf(domainURL)  > -1){
			_ssoDump(9, 9, "multiLogoutPermission().domain is already have.");
		}else {
			this.putValue("SLO_DOMAIN_" + domainURL, jSessionID);

			// token재발행
			newTokenVal = this.makeToken(3, token, "GID_DEMO1");

			_ssoDump(9, 9, "multiLogoutPermission().getAllValue : " + this.getAllValues());
		}

		return newTokenVal;
	}

}
