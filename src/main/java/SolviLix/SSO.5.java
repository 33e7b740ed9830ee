package SolviLix;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
* SolviLix SSO 관련 API 제공
*/
public class SSO
{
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
		SsoParser nvds = new SsoParser( serviceList );
		String sNum = nvds.search( "NUM" );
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
		_ssoDump( 9, 9, "getGroupIDList() start" );
		resetLastError();
		
		if( token.equals("") )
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
	
	public String getToken()
	{ return token; }
	
	public String getValueUserID()
	{
		String userid;
		
		userid = getValue(userData, "UID", 0);
		
		return userid;
	}
	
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
		StringBuffer returnStringBuffer = new StringBuffer(100);
		String returnString = "";
		SsoParser nvds = new SsoParser();

		String name = null;
		String value = null;
		Enumeration enum1 = returnHashTable.keys();
		Enumeration enum2 = returnHashTable.elements();

		while(enum1.hasMoreElements() && enum2.hasMoreElements())
		{
			String nameTmp = ((Object)enum1.nextElement()).toString();
			String valueTmp = ((Object)enum2.nextElement()).toString();
			if (nameTmp.startsWith("SLO_DOMAIN"))
				name = nameTmp.toString().trim();
			else {
				name = nameTmp.toUpperCase().trim();
			}
			value = valueTmp;
			nvds.resetQuery();
			nvds.add( name, value );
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
		SsoParser nvds;
		
		if( srcData == null )
			srcData = new String("");
		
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
		_ssoDump( 9, 9, "resetAllValues() start" );
		
		userData = null;
		token = null;
		CLT = null;
		
		resetLastError();
	}
	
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
	
	public int getLastError()
	{
		int nReturnCode = lastError;
		lastError = 0;
		return nReturnCode;
	}
	
	public String getLastErrorMsg()
	{
		String sReturnString = lastErrorMsg;
		lastErrorMsg = null;
		return sReturnString;
	}
	
	private void setLastError(int errorCode, String errorMsg)
	{
		lastError = errorCode;
		lastErrorMsg = errorMsg;
	}
	
	private void resetLastError()
	{
		lastError = 0;
		lastErrorMsg = null;
	}
	
	private String _ssoExecute(String sendMsg)
	{ return _ssoExecute( config.getHostName(), config.getPortNumber(), sendMsg ); }
	
	private SsoConfig config; /* 환경 변수 */
	
	/** Application 에러 코드 */
	private int lastError;
	
	/** Application 에러 메시지 */
	private String lastErrorMsg;
	
	private String token;
	private String userData;
	private String CLT;
}
