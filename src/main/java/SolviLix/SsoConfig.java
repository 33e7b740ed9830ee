package SolviLix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Sso 서버와 연동 시 필요한 서버 정보를 관리한다.<br>
 * Default 설정과 sso.conf 설정을 통해서 환경 설정 값을 읽어들인다.<br>
 * <br>
 * 1. SSO JAVA API version 얻기.<br>
 * getVersion()<br>
 * <br>
 * 2. PortNumber 설정 및 얻기.<br>
 * nPort -> SSL Server Port Number<br>
 * setPortNumber(int), setPortNumber(String), getPortNumber()<br>
 * <br>
 * 3. Host name 설정 및 얻기.<br>
 * sHost -> SSL Server Host Name<br>
 * setHostName(String), getHostName()<br>
 * <br>
 * 4. SSL AppendMode 설정 및 얻기.<br>
 * bAppendMode -> SSL Normal/Fail-over Append Mode<br>
 * setAppendMode(boolean), setAppendMode(String), getAppendMode()<br>
 * <br>
 * 5. Debug Level 설정 및 얻기.<br>
 * nDebugLevel -> API Debug Level (default 4)<br>
 * setDebugLevel(int), setDebugLevel(String), getDebugLevel()<br>
 * <br>
 * 6. API Key 설정 및 얻기.<br>
 * sApiKey -> Sso API Key : 조립 Sso 서버와 연동 시, 통신 보안을 위한 API Key<br>
 * setApiKey(String), getApiKey()<br>
 * <br>
 * 7. Server ID 설정 및 얻기.<br>
 * sServerID -> Asp Server ID : 조립 Sso 서버와 연동 시, ASP구분을 위한 Server ID<br>
 * setServerID(String), getServerID()<br>
 * <br>
 * 8. Token Version 설정 및 얻기.<br>
 * sTokenVersion -> Token Version<br>
 * setTokenVersion(String), getTokenVersion()<br>
 * <br>
 * 9. fail-over mode 동작 여부.<br>
 * bFailOver -> SSL Normal/Fail-over Mode<br>
 * setFailOver(String), getFailOver()<br>
 * <br>
 * 10. fail-over mode Port Number 설정 및 얻기.<br>
 * sFailOverPortNumber -> SSL Fail-over Server Port Number<br>
 * setFailOverPortNumber(String), getFailOverPortNumber()<br>
 * <br>
 * 11. fail-over mode Host name 설정 및 얻기.<br>
 * sFailOverHostName -> SSL Fail-over Host name<br>
 * setFailOverHostName(String), getFailOverHostName()<br>
 * <br>
 * 12. fail-over mode 최대 fail -over 횟수 설정 및 얻기.<br>
 * nMaxFailOver -> SSL Fail-over Max Fail-over Number<br>
 * setMaxFailOver(String), getMaxFailOver()<br>
 */

public class SsoConfig {

  /**
   * SSO JAVA API VERSION.
   */
  public static final String version = "4.3.05";

  /**
   * Debugging 여부 결정 값.
   */
  private static boolean debugMode = true;
  // ////////////////////////////////////////////////////////////////////
  // 환경 설정정보를 위한 File 이름, 환경설정 참조 위치, 기본 환경설정 값.
  // ////////////////////////////////////////////////////////////////////
  /**
   * 환경 설정값을 가진 파일이름.
   */
  private static final String configFileName = "sso.conf";
  /**
   * 환경 설정값을 가진 파일의 위치.
   */
  private static final String configDir = "XecureConf";
  /**
   * 기본 환경 설정 값 : 포트 번호 (7000).
   */
  private static final int defaultPortNumber = 7000;
  /**
   * 기본 환경 설정 값 : Host 명 (127.0.0.1).
   */
  private static final String defaultHostName = "127.0.0.1";
  /**
   * 기본 환경 정보 설정 값 : append 모드 (true).
   */
  private static final boolean defaultAppendMode = true;
  /**
   * 기본 환경 설정 값 : debug 레벨 (4).
   */
  private static final int defaultDebugLevel = 4;
  /**
   * 기본 환경 설정 값 : API 키 값 (여러개의 서버에서 api 키값을 사용할 경우) (빈 문자열).
   */
  private static final String defaultApiKey = "";
  /**
   * 기본 환경 설정 값 : 서버 ID 값 (빈 문자열).
   */
  private static final String defaultServerID = "";
  /**
   * 기본 환경 설정 값 : 토큰 버전 (23).
   */
  private static final String defaultTokenVersion = "23";
  /**
   * 기본 환경 설정 값 : fail-over 모드 (false).
   */
  private static final boolean failOver = false;
  /**
   * 기본 환경 설정 값 : fail-over 모드 포트 번호 (7000).
   */
  private static final int failOverPortNumber = 7000;
  /**
   * 기본 환경 설정 값 : fail-over 모드 Host 명.
   */
  private static final String failOverHostName = "";
  /**
   * 기본 환경 설정 값 : fail-over 모드 최대 시도 접속 횟수 (1).
   */
  private static final int maxFailOver = 1;
  // ////////////////////////////////////////////////////////////////////
  // 실제적으로 사용되어질 환경 정보의 값.
  // 생성자를 통하여 초기화 되어진다.
  // ////////////////////////////////////////////////////////////////////
  /**
   * 실제 환경 설정 값 : 포트 번호.
   */
  private static int nPort;
  /**
   * 실제 환경 설정 값 : Host 명.
   */
  private static String sHost;
  /**
   * 실제 환경 설정 값 : append 모드.
   */
  private static boolean bAppendMode;
  /**
   * 실제 환경 설정 값 : debug 레벨.
   */
  private static int nDebugLevel;
  /**
   * 실제 환경 설정 값 : API 키 값 (여러개의 서버에서 api 키값을 사용할 경우).
   */
  private static String sApiKey;
  /**
   * 실제 환경 설정 값 : 서버 ID 값.
   */
  private static String sServerID;
  /**
   * 실제 환경 설정 값 : 토큰 버전 (23).
   */
  private static String sTokenVersion;
  /**
   * 실제 환경 설정 값 : fail-over 모드.
   */
  private static boolean bFailOver;
  /**
   * 실제 환경 설정 값 : fail-over 모드 포트 번호.
   */
  private static String sFailOverPortNumber;
  /**
   * 실제 환경 설정 값 : fail-over 모드 Host 명.
   */
  private static String sFailOverHostName;
  /**
   * 실제 환경 설정 값 : fail-over 모드 최대 시도 접속 횟수.
   */
  private static int nMaxFailOver;
  /**
   * 설정환경값 읽음 체크값 ( true-읽음, false-아직 읽지 않음).
   */
  private static boolean configFileRead = false;
  /**
   * 긴급 에러 코드 값.
   */
  private static String sEmergencyErrorCode = "";

  /**
   * Empty Constructor.<br>
   * <br>
   * 환경설정 적용. [user.home]/XecureConf/sso.conf read.<br>
   * Default 설정.<br>
   */
  public SsoConfig() {
    // 환경설정파일 읽음 유무.
    if (!configFileRead) {
      // 환경변수값을 기본 설정값으로 설정.
      nPort = defaultPortNumber;
      // All settings are static and shared by every instance. Defaults are applied here only
      // before the first complete file read, so later no-argument instances keep values loaded or
      // set through an earlier one.
      sHost = defaultHostName;
      bAppendMode = defaultAppendMode;
      nDebugLevel = defaultDebugLevel;
      // Empty string here, whereas the path and four-argument constructors set the key to null.
      // Callers of getApiKey must handle both.
      sApiKey = defaultApiKey;
      sServerID = defaultServerID;
      sTokenVersion = defaultTokenVersion;
      bFailOver = failOver;
      sFailOverPortNumber = Integer.toString(failOverPortNumber);
      sFailOverHostName = failOverHostName;
      nMaxFailOver = maxFailOver;
    }
    // 환경설정 파일에 의해 변경된 환경변수값 읽음.
    try {
      // Nothing in this class changes debugMode, so the file is always attempted. A missing file
      // leaves the defaults in place and the read flag false, so a later instance tries again.
      if (debugMode) {
        init(getConfigPath() + configFileName);
      }
    }
    catch (final Exception e) {
      // 설정 값 오류는 알림 (설정 파일이 없으면 기본 설정 사용).
      if (e instanceof IllegalArgumentException) {
        // NumberFormatException extends IllegalArgumentException, so a non-numeric port, debug
        // level or max fail-over is reported too. A missing or unreadable file is silent. Values
        // from lines read before the failing line stay applied.
        System.err.println("SSO: Configuration Error (" + e.getMessage() + ")");
      }
    }
  }

  /**
   * Full Constructor.<br>
   * <br>
   * 환경설정 적용. [configFilePath]/sso.conf read.<br>
   * 
   * @param configFilePath - 환경설정 파일(sso.conf)이 위치한 디렉토리 경로
   */
  public SsoConfig(final String configFilePath) {
    // 환경변수값을 기본 설정값으로 설정.
    nPort = defaultPortNumber;
    // Unlike the no-argument constructor, defaults are applied unconditionally and the read flag
    // is cleared below. This file is therefore parsed even if another instance already loaded one,
    // and keys absent from it do not keep earlier values.
    sHost = defaultHostName;
    bAppendMode = defaultAppendMode;
    nDebugLevel = defaultDebugLevel;
    sApiKey = null;
    sServerID = defaultServerID;
    sTokenVersion = defaultTokenVersion;
    bFailOver = failOver;
    sFailOverPortNumber = Integer.toString(failOverPortNumber);
    sFailOverHostName = failOverHostName;
    nMaxFailOver = maxFailOver;
    // 주어진 경로의 설정 파일은 이전에 읽은 파일과 관계없이 읽음.
    configFileRead = false;
    if (debugMode) {
      System.err.println("SSO: Explained Mode");
    }
    // 환경설정 파일에 의해 변경된 환경변수값 읽음.
    try {
      if (debugMode) {
        init(configFilePath + File.separator + configFileName);
      }
    }
    catch (final Exception x) {
      if (debugMode) {
        // Any exception, including a malformed value, only prints this notice. Settings from lines
        // read before the failure stay applied on top of the defaults.
        System.err.println("SSO: Default Configuration Used");
      }
    }
  }

  /**
   * Full Constructor.<br>
   * <br>
   * 환경설정을 고정함.<br>
   * 환경설정 파일은 읽지 않음.<br>
   * API KEY는 null로 초기화함.<br>
   * 
   * @param i_nPort 접속할 Server의 Port 번호
   * @param i_sHost 접속할 Server의 IP 주소 혹은 호스트 명
   * @param i_bAppendMode Append Mode 설정 값
   * @param i_nDebugLevel Debug Level.
   */
  public SsoConfig(final int i_nPort, final String i_sHost, final boolean i_bAppendMode,
      final int i_nDebugLevel) {
    // These writes go to the shared static fields, so they change the settings seen by every
    // existing instance. Fail-over, server ID, token version and the read flag keep whatever an
    // earlier constructor or file left.
    nPort = i_nPort;
    sHost = i_sHost;
    bAppendMode = i_bAppendMode;
    nDebugLevel = i_nDebugLevel;
    sApiKey = null;
  }

  /**
   * 환경설정 파일을 읽음.<br>
   * 이미 한 번 읽은 경우 다시 적용하지 않음.<br>
   * <br>
   * 파일 정보 설명 (sso.conf):<br>
   * portnumber ServerPortNumber&nbsp;&nbsp;&nbsp;&nbsp;// 포트 번호<br>
   * hostname Server_IP_Address&nbsp;&nbsp;&nbsp;&nbsp;// IP 주소<br>
   * appendmode true&nbsp;&nbsp;&nbsp;&nbsp;// Append Mode<br>
   * debuglevel 4&nbsp;&nbsp;&nbsp;&nbsp;// Debug Level<br>
   * apikey ApiKey&nbsp;&nbsp;&nbsp;&nbsp;// Asp 통신 Key<br>
   * 
   * @param confFileName - 설정 읽어들일 파일 이름.
   * @throws FileNotFoundException 설정 파일을 찾지 못했을 때.
   * @throws IOException 설정 파일을 읽을 수 없을 때.
   */
  public void init(final String confFileName) throws FileNotFoundException, IOException {
    String line = null;
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(confFileName)));
      // When a file has already been read, this one is still opened but not parsed. A missing file
      // therefore still throws FileNotFoundException.
      if (!configFileRead) {
        if (in != null) {
          while (true) {
            line = in.readLine();
            if (line == null) {
              break;
            }
            // Only the first two whitespace-separated tokens of a line matter. Extra tokens are
            // ignored, so a value cannot contain spaces.
            final StringTokenizer st = new StringTokenizer(line, " \t\n\r");
            if (!st.hasMoreTokens()) {
              continue;
            }
            // token별로 세팅함
            final String token = st.nextToken().toLowerCase(Locale.KOREA);
            // Keys are lowercased, so their case does not matter; values keep their case. '#'
            // marks a comment only at the start of the first token.
            if (token.length() > 0 && token.charAt(0) == '#') {
              continue;
            }
            // A key without a value is skipped rather than reported. Unknown keys are ignored, and
            // when a key repeats the last line wins.
            if (!st.hasMoreTokens()) {
              continue;
            }
            if (token.equals("portnumber")) {
              this.setPortNumber(st.nextToken());
            }
            else if (token.equals("hostname")) {
              this.setHostName(st.nextToken());
            }
            else if (token.equals("appendmode")) {
              this.setAppendMode(st.nextToken());
            }
            else if (token.equals("debuglevel")) {
              this.setDebugLevel(st.nextToken());
            }
            else if (token.equals("apikey")) {
              this.setApiKey(st.nextToken());
            }
            else if (token.equals("serverid")) {
              this.setServerID(st.nextToken());
            }
            else if (token.equals("tokenversion")) {
              this.setTokenVersion(st.nextToken());
            }
            else if (token.equals("failover")) {
              this.setFailOver(st.nextToken());
            }
            else if (token.equals("failoverhostname")) {
              this.setFailOverHostName(st.nextToken());
            }
            else if (token.equals("failoverportnumber")) {
              this.setFailOverPortNumber(st.nextToken());
            }
            else if (token.equals("maxfailover")) {
              this.setMaxFailOver(st.nextToken());
            }
            else if (token.equals("emergencyerrorcode")) {
              this.setEmergencyErrorCode(st.nextToken());
            }
          }
          // This flag is set only after the whole file parsed. An exception from a setter leaves
          // it false, so a later call parses again.
          configFileRead = true;
          // The finally block closes the reader again. Closing a BufferedReader twice has no
          // further effect.
          in.close();
        }
      }
    }
    finally {
      if (in != null) {
        in.close();
      }
    }
  }

  /**
   * 환경 설정값을 얻기.<br>
   * Port Number를 얻기.<br>
   * 
   * @return 포트 번호
   */
  public int getPortNumber() {
    return nPort;
  }

  /**
   * 호스트명을 가져옴.<br>
   * 
   * @return HostName - 접속을 시초할 호스트의 주소
   */
  public String getHostName() {
    return sHost;
  }

  /**
   * Append Mode를 가져오기.<br>
   * 
   * @return Append Mode 값
   */
  public boolean getAppendMode() {
    return bAppendMode;
  }

  /**
   * debug level값을 가져오기.<br>
   * 
   * @return debug 레벨 값
   */
  public int getDebugLevel() {
    return nDebugLevel;
  }

  /**
   * debug mode값을 가져오기.<br>
   * 
   * @return debug 모드 여부
   */
  public boolean getDebugMode() {
    return debugMode;
  }

  /**
   * API Key값을 가져옴.<br>
   * 여러 개 서버와 SSO를 연동하기 위해서 사용.<br>
   * null인 경우 초기화되지 않음.<br>
   * 
   * @return 연동 API 키 값
   */
  public String getApiKey() {
    return sApiKey;
  }

  /**
   * SERVER ID값을 가져옴.<br>
   * 여러 개 서버와 SSO를 연동하기 위해서 사용.<br>
   * null인 경우 초기화되지 않음.<br>
   * 
   * @return 서버 ID
   */
  public String getServerID() {
    return sServerID;
  }

  /**
   * Token Version값을 가져옴.<br>
   * default 값은 23.<br>
   * null인 경우 초기화되지 않음.<br>
   * 
   * @return 토큰 버전
   */
  public String getTokenVersion() {
    return sTokenVersion;
  }

  /**
   * Fail Over Mode 동작 여부를 가져오기.<br>
   * 
   * @return Fail Over Mode 동작 여부 (true : Fail Over Mode, false : Normal Mode)
   */
  public boolean getFailOver() {
    return bFailOver;
  }

  /**
   * Fail Over Mode 동작시 사용되어지는 FailOver 포트 번호 가져오기.<br>
   * 
   * @return FailOverPortNumber - 접속할 Port 번호
   */
  public String getFailOverPortNumber() {
    return sFailOverPortNumber;
  }

  /**
   * Fail Over Mode 동작시 사용되어지는 FailOver 호스트명 가져오기.<br>
   * 
   * @return FailOverHostName - 접속을 시초할 호스트의 주소
   */
  public String getFailOverHostName() {
    return sFailOverHostName;
  }

  /**
   * Fail Over Mode시 최대 Fail Over Count를 가져옴.<br>
   * 
   * @return MaxFailOver(int) : Fail Over Count 수
   */
  public int getMaxFailOver() {
    return nMaxFailOver;
  }

  /**
   * get emergency error code.<br>
   * 
   * @return emergency error code
   */
  public String getEmergencyErrorCode() {
    return sEmergencyErrorCode;
  }

  /**
   * 포트번호를 설정.<br>
   * 
   * @param PortNumber - 설정 값
   */
  public void setPortNumber(final int PortNumber) {
    nPort = PortNumber;
    return;
  }

  /**
   * 포트번호를 설정.<br>
   * 
   * @param PortNumber - String으로 입력되어지는 Port Number
   */
  public void setPortNumber(final String PortNumber) {
    if (PortNumber == null) {
      throw new IllegalArgumentException();
    }
    // parseInt throws NumberFormatException for non-numeric text. There is no range check, so 0 or
    // a negative number is stored as given.
    nPort = Integer.parseInt(PortNumber);
    return;
  }

  /**
   * 호스트명을 설정함.<br>
   * 
   * @param HostName - 설정할 값
   */
  public void setHostName(final String HostName) {
    if (HostName == null) {
      throw new IllegalArgumentException();
    }
    sHost = HostName;
    return;
  }

  /**
   * Append Mode를 설정함.<br>
   * 
   * @param AppendMode - 설정할 값
   */
  public void setAppendMode(final boolean AppendMode) {
    bAppendMode = AppendMode;
    return;
  }

  /**
   * Append Mode를 설정함.<br>
   * "true"(대소문자 무시)인 경우에만 true로 설정됨.<br>
   * 
   * @param AppendMode - String으로 입력되어지는 Append Mode값
   */
  public void setAppendMode(final String AppendMode) {
    if (AppendMode == null) {
      throw new IllegalArgumentException();
    }
    // Any value other than "true" (in any case), including a misspelling, turns the mode off.
    if (AppendMode.toLowerCase(Locale.KOREA).equals("true")) {
      bAppendMode = true;
    }
    else {
      bAppendMode = false;
    }
    return;
  }

  /**
   * Debug Level을 설정.<br>
   * 
   * @param DebugLevel - 설정할 값
   */
  public void setDebugLevel(final int DebugLevel) {
    nDebugLevel = DebugLevel;
    return;
  }

  /**
   * Debug Level을 설정.<br>
   * 
   * @param DebugLevel - 설정할 값
   */
  public void setDebugLevel(final String DebugLevel) {
    if (DebugLevel == null) {
      throw new IllegalArgumentException();
    }
    // Same parsing rules as the port: non-numeric text throws, and there is no range check.
    nDebugLevel = Integer.parseInt(DebugLevel);
    return;
  }

  /**
   * API Key값을 설정(여러개의 서버에서 API Key값을 사용할 경우).<br>
   * 
   * @param ApiKey - 설정할 값
   */
  public void setApiKey(final String ApiKey) {
    if (ApiKey == null) {
      throw new IllegalArgumentException();
    }
    sApiKey = ApiKey;
    return;
  }

  /**
   * SERVER ID값을 설정.<br>
   * 
   * @param ServerID - 설정할 값.
   */
  public void setServerID(final String ServerID) {
    if (ServerID == null) {
      throw new IllegalArgumentException();
    }
    sServerID = ServerID;
    return;
  }

  /**
   * Token Version을 설정.<br>
   * 
   * @param TokenVersion - 설정할 값.
   */
  public void setTokenVersion(final String TokenVersion) {
    if (TokenVersion == null) {
      throw new IllegalArgumentException();
    }
    sTokenVersion = TokenVersion;
    return;
  }

  /**
   * Fail Over Mode 동작여부 설정하기.<br>
   * 
   * @param FailOver - 설정할 값
   */
  public void setFailOver(final String FailOver) {
    if (FailOver == null) {
      throw new IllegalArgumentException();
    }
    // As with append mode, anything other than "true" in any case means normal mode.
    if (FailOver.toLowerCase(Locale.KOREA).equals("true")) {
      bFailOver = true;
    }
    else {
      bFailOver = false;
    }
    return;
  }

  /**
   * FailOver Port 번호 설정하기.<br>
   * 
   * @param FailOverPortNumber - 설정할 값
   */
  public void setFailOverPortNumber(final String FailOverPortNumber) {
    if (FailOverPortNumber == null) {
      throw new IllegalArgumentException();
    }
    // Stored as text without parsing, unlike the main port, so a non-numeric value is not rejected
    // here.
    sFailOverPortNumber = FailOverPortNumber;
    return;
  }

  /**
   * FailOver Mode 동작시 사용되어지는 FailOver 호스트명 설정하기.<br>
   * 
   * @param FailOverHostName - 설정할 값
   */
  public void setFailOverHostName(final String FailOverHostName) {
    if (FailOverHostName == null) {
      throw new IllegalArgumentException();
    }
    sFailOverHostName = FailOverHostName;
    return;
  }

  /**
   * 최대 Fail Over Count 설정하기.<br>
   * 
   * @param MaxFailOver - 설정할 값
   */
  public void setMaxFailOver(final String MaxFailOver) {
    if (MaxFailOver == null) {
      throw new IllegalArgumentException();
    }
    // Parsed with parseInt; zero or negative counts are accepted as given.
    nMaxFailOver = Integer.parseInt(MaxFailOver);
    return;
  }

  /**
   * 긴급 에러 코드값을 설정함.<br>
   * 
   * @param EmergencyErrorCode - 설정할 값
   */
  public void setEmergencyErrorCode(final String EmergencyErrorCode) {
    if (EmergencyErrorCode == null) {
      throw new IllegalArgumentException();
    }
    sEmergencyErrorCode = EmergencyErrorCode;
    return;
  }

  /**
   * SSO JAVA API VERSION 정보 얻기.<br>
   * 
   * @return java api version
   */
  public String getVersion() {
    return version;
  }

  /**
   * getConfigPath - 환경설정 디렉토리 경로 구하기.
   * 
   * @return [user.home]/XecureConf/
   */
  private String getConfigPath() {
    final String userHome = System.getProperty("user.home");
    // Ends with a separator so the caller appends the file name directly. A home of /home/app
    // gives /home/app/XecureConf/ where the separator is '/'.
    return userHome + File.separator + configDir + File.separator;
  }
}
