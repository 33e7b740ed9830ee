package SolviLix;
import java.util.Hashtable;
import javax.servlet.http.HttpServletRequest;

public class SSO {
    private String token;
    private String userData;
    private String apiKey;

    public SsoAuthInfo authID(String userID, boolean bOverwrite, String clientIP) {
    	return authID(userID, null, bOverwrite, clientIP);
    }

    public SsoAuthInfo authID(String userID, 
    		                  String pwd,
    		                  boolean bOverwrite, 
    		                  String clientIP) {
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
            errorCode = Integer.parseInt(returnCode);
        } 
        catch (NumberFormatException e) {
            errorCode = -709;
        }
        if (errorCode < 0) {
            _ssoDump(4, errorCode, new StringBuffer("authID(), returnCode=").append(returnCode).toString());
            return null;
        }
        if (errorCode == 1 || errorCode == 2) {
            setLastError(errorCode, null);
            _ssoDump(6, 6, "authID(), Policy server warning");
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

    public SsoAuthInfo authID2(String userID, 
    		                   String userIDHash, 
    		                   boolean bOverwrite, 
    		                   String clientIP) {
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
            _ssoDump(4, errorCode, new StringBuffer("authID2(), returnCode=").append(returnCode).toString());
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
    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( req == null ) {
    			_ssoDump(4, -20812, "authID()");
                return null;
    		}
    		else {
    			String domainURL = new StringBuffer(String.valueOf(req.getScheme())).append("://")
			    	.append(req.getServerName()).append(":").append(req.getServerPort())
			    	.append(req.getContextPath()).toString();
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
    	_ssoDump(9, 9, "authID() start");

    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( (domainURL != null) && (!"".equals(domainURL))) {
    			if ( (jSessionID != null) && (!"".equals(jSessionID))) {    			
    				SsoAuthInfo ssoAuthInfo = authID(userID, pwd, bOverwrite, clientIP);
    				if ( ssoAuthInfo != null ) {
    					if (mode != null && "SLO".equalsIgnoreCase(mode)) {
    						String tokenValue = null;
    						tokenValue = multiLogout(ssoAuthInfo.getToken(), domainURL, jSessionID);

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
       		if (tokenValue != null) {
       			ssoAuthInfo.setToken(tokenValue);
       		}
       	}
        return ssoAuthInfo;
    }

    public SsoAuthInfo authDN(String dn, boolean bOverwrite, String clientIP) {
    	return authDN(dn, null, bOverwrite, clientIP);
    }

    public SsoAuthInfo authDN(String dn, 
    		                  String pwd,
    		                  boolean bOverwrite, 
    		                  String clientIP) {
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
            _ssoDump(4, errorCode, new StringBuffer("authDN(), returnCode=").append(returnCode).toString());
            return null;
        }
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
    	return getPermission(srdn, null, null);
    }

    public String getPermission(String srdn, String token, String clientIP) {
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
            _ssoDump(4, errorCode, new StringBuffer("getPermission(), returnCode=").append(returnCode).toString());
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
            _ssoDump(4, errorCode, new StringBuffer("getPermission(), returnCode=").append(returnCode).toString());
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
    	if ( (mode != null) && ("SLO".equals(mode))) {
    		if ( req == null ) {
    			_ssoDump(4, -20832, "getPermission()");
				return null; 
    		} else {
				String domainURL = new StringBuffer(String
						.valueOf(req.getScheme())).append("://").append(
						req.getServerName()).append(":").append(
						req.getServerPort()).append(req.getContextPath())
						.toString();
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
    	_ssoDump(9, 9, "getPermission() start");
    	if ( (mode != null) && ("SLO".equalsIgnoreCase(mode)) ) {
    		if ( (domainURL != null) && (!"".equals(domainURL))) {
    			if ( (jSessionID != null) && (!"".equals(jSessionID))) {
    				int verifyResult = verifyToken(token);
    				if ( verifyResult == 0 ) {
		    			String allValues = (getAllValues() != null) ? getAllValues() : "";
		    			Hashtable allValueTable = null;
		    			_ssoDump(9, 9, new StringBuffer("getPermission().allValues : ").append(allValues).toString());
		    			if ( !"".equals(allValues) ) {
		    				allValueTable = getValueUsingHashTable();
		    			}

		    			String pResult = getPermission(srdn, token, clientIP);
		    			if (pResult != null)  {		
		    				if ( "SLO".equalsIgnoreCase(mode) ) {
		    					String tokenValue = null;
		                        	tokenValue = multiLogoutPermission(token, domainURL, jSessionID, allValueTable);
		                        	if (tokenValue != null) {
		                             	this.token = tokenValue;
		                        	} else {
		    							this.token = token;
		    						}
		                        	_ssoDump(9, 9, new StringBuffer("getPermission().token : ").append(this.token).toString());					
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

}
