package SolviLix;
import java.util.Hashtable;
import javax.servlet.http.HttpServletRequest;

public class SSO
{
  private String token = null;
  private String userData = null;

  public String getResourcePermission(String srdn, String token,
                                      String clientIP, boolean bRoleSearch)
  {
    String	permission = null;
    String	returnCode, query, receive;
    String	tmpToken[];
    int		errorCode=0;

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
    String domainURL = null;
    String jSessionID = null;

    if (modeName != null && "SLO".equalsIgnoreCase(modeName)) {

      if (request == null) {
        _ssoDump(4, -20842,
                "getResourcePermission()");
        return null;
      }


      domainURL = new StringBuffer().append(request.getScheme())
              .append("://").append(request.getServerName()).append(":")
              .append(request.getServerPort()).append(request.getContextPath()).toString();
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

      if (verifyToken(token) == 0) {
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

    roleList = userRoleList.split(" ");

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
    return getServiceList(sBase, scope, null, null, null);
  }


  public String getServiceList(String sBase, String scope, String token, String permission, String clientIP) {
    String	returnCode, query, receive;
    String scopeUpperCase;
    String serviceList = null;
    int	errorCode=0;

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



    parser.resetQuery();

    parser.add("UID", getValue(receive, "UID"));
    userData = parser.getQuery();


    serviceList = getValue(receive, "SERVICELIST");

    if (serviceList != null)
      return (serviceList);

    return (null);
  }

}
