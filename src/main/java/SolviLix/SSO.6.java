package SolviLix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class SSO {

    private SsoConfig config = null;                      //Sso Agent에 필요한 설정
    private int   lastError = 0;						  //최근 오류
    private String lastErrorMsg = null;
	
	/** 클라이언트 정보 */
    private Socket 	 ssoSock = null;                      //Socket
    private BufferedReader ssoIn 	= null; 	          //Socket Input
    private OutputStream ssoOut 	= null;               //Socket Output
    
	private String _ssoExecute(String hostName, int portNumber, String sendString) {
	    if( hostName == null ) { // null할경우 
	        _ssoDump( 4, -100, "_ssoExecute()" );
	        return null;
	    }
	    
	    if( sendString == null ) { // null할경우 
	        _ssoDump( 4, -101, "_ssoExecute()" );
	        return null;
	    }
		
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
                ssoSock.setSoLinger( true, 0 );
                ssoSock.setSoTimeout(60000);    //SoTimeout        
            }
		    ssoIn = new BufferedReader(new InputStreamReader(ssoSock.getInputStream(),"euc-kr"));
		    ssoOut = ssoSock.getOutputStream();
		}
		catch( UnknownHostException e ) {
			_ssoDump(1, -113, "_ssoExecute(), UnknownHostException="
																    +hostName+":"+portNumber);
			if(config.getFailOver() &&
					failOverHostNames != null &&
					failOverPortNumbers != null ) { // FailOver
			    
			    for( int i=0; i<failOverHostNames.length; i++) {	
    			    if( _ssoExcuteFailOver(failOverHostNames[i], failOverPortNumbers[i]) ) {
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
    			    if( _ssoExcuteFailOver(failOverHostNames[i], failOverPortNumbers[i]) ) {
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
		int next_buf_off = 0;
		String command = null;
		String receive = null;
		char[] buf;
	
		try {      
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
			sendString = Integer.toString( stringLength(sendString) ) + "\r\n" + sendString;
	        //socket out 
	        ssoOut.write(sendString.getBytes());
	        ssoOut.flush();
			
	        // 응답 길이 수신
	        receive = readLine( ssoIn );
	        _ssoDump( 9, 9, "_ssoExecute(), RECV EXP LENGTH="+receive );
	        
	        left_read_len = Integer.parseInt(receive);
	        if( left_read_len < 0 ) {
	        	throw new NumberFormatException( receive );
	        }
			read_length = 0;
			
			next_buf_off = 0;
			buf = new char[Math.min(left_read_len, 8192)];
			StringBuffer received = new StringBuffer();
	      	
	        while (left_read_len > 0) {
				read_length = ssoIn.read(buf, 0, Math.min(left_read_len, buf.length));
				_ssoDump( 9, 9,  "_ssoExecute(), RECV LENGTH="+read_length );
				if (read_length == -1) break;
				
				received.append(buf, 0, read_length);
				left_read_len -= read_length;
				next_buf_off += read_length;
			} 
			
			command = received.toString();
			receive = command.trim();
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
			try {
				if( ssoOut != null ) ssoOut.close();
				if( ssoIn != null ) ssoIn.close();
				if( ssoSock != null ) ssoSock.close();
			}
			catch( Exception e ) {}
		}
	
		return receive;
	}
    
    private boolean _ssoExcuteFailOver(String failOverHostName, int  failOverPortNumber ) { 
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
        String errorMsg = SsoConst.returnToString(errorCode);
        
        if( errorCode < 0 && debugLevel <= 4 ) {
            this.lastError = errorCode;
            this.lastErrorMsg = errorMsg;
        }
        
        if( debugLevel <= this.config.getDebugLevel() )
            System.out.println(dateString()+debugLevel+","+errorCode+","+errorMsg);
    }
    
    private void _ssoDump(int debugLevel, int errorCode, String errorMsg) {
        String message = SsoConst.returnToString(errorCode)+", "+errorMsg;
        
        if( errorCode < 0 && debugLevel <= 4 ) {
            this.lastError = errorCode;
            this.lastErrorMsg = message;
        }
        
        if( debugLevel <= this.config.getDebugLevel() )
            System.out.println(dateString()+debugLevel+","+errorCode+","+message);
    }
    
    private String dateString() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("[yyyy/MM/dd-HH:mm:ss] ");

        return formatter.format(date);    
    }
    
	private int stringLength(String str) {
	    if(str == null) return -1;

		byte[] b = str.getBytes();

		return b.length;
    }
    
	private String readLine( BufferedReader in ) throws IOException {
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
	private String sessionUserData=null;   /** 세션 유저 데이터 */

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
    	               		if(config.getDebugMode()) this.config.setPortNumber( portNumber ); }
	public void setHostName					(String hostName)
						{ 
    	                		if(config.getDebugMode()) this.config.setHostName( hostName ); }
	public void setAppendMode				(boolean bAppendMode)
	                     {
						   this.config.setAppendMode(bAppendMode);						   
		                }
	public boolean getAppendMode			()
						{ return this.config.getAppendMode(); }
}
