package SolviLix;

import java.util.Date;

/**
 * Valid한 유저 정보 조회를 위한 정보를 저장한다.<br>
 * SSO JAVA API 버전 값을 가져오기 위한 method 또한 제공한다.<br>
 */

public class SsoAuthInfo {
  /**
   * java api version.
   */
  public static final String version = "4.3.05";

  /**
   * Fields hold whatever the setters receive. Nothing is validated, and null is accepted for every
   * string.
   */
  private String token;
  private String userId;
  private String userName;
  private String pwd;
  private String rrn;
  private String ous;
  private String emailAddress;
  private String profile;
  private long lastLogonTime;

  /**
   * 개인인증서 Subject.
   */
  private String privateDn;
  /**
   * 공개인증서 Subject.
   */
  private String publicDn;
  private String pathId;

  /**
   * for change passwd.
   */
  private int diffDay;

  /**
   * Constructor.<br>
   */
  public SsoAuthInfo() {
    // Every field starts from the reset values. A new instance reports null strings and -1 for
    // both numeric fields until the setters run.
    resetAuthInfo();
  }

  /**
   * Valid한 유저 정보 전체 초기화.<br>
   */
  public void resetAuthInfo() {
    // This is the single place that defines the unset state. Calling it before reusing an instance
    // clears the previous user's password and registration number references.
    token = null;
    userId = null;
    userName = null;
    pwd = null;
    rrn = null;
    ous = null;
    emailAddress = null;
    profile = null;
    // -1 marks "not set". Zero would be a real instant (the epoch), so callers should test for -1
    // before converting.
    lastLogonTime = -1;
    privateDn = null;
    publicDn = null;
    pathId = null;
    // -1 likewise marks an unset day count, distinct from a real value of zero.
    diffDay = -1;
  }

  /**
   * 토큰 아이디 값 설정.<br>
   * 
   * @param token 토큰 아이디 값
   */
  public void setToken(final String token) {
    this.token = token;
    return;
  }

  /**
   * 유저 아디 값 설정.<br>
   * 
   * @param input 유저 아이디 값.
   */
  public void setUserId(final String input) {
    userId = input;
    return;
  }

  /**
   * 유저 이름 값 설정.<br>
   * 
   * @param input 유저 이름 값
   */
  public void setUserName(final String input) {
    userName = input;
    return;
  }

  /**
   * 패스워드 값 설정.<br>
   * 
   * @param input 패스워드 값
   */
  public void setPwd(final String input) {
    pwd = input;
    return;
  }

  /**
   * 주민등록번호 값 설정.<br>
   * 
   * @param input 주민등록번호 값
   */
  public void setRrn(final String input) {
    rrn = input;
    return;
  }

  /**
   * 조직 정보값 설정.<br>
   * 
   * @param input 조직 정보값
   */
  public void setOus(final String input) {
    ous = input;
    return;
  }

  /**
   * 이메일 주소 값 설정.<br>
   * 
   * @param input 이메일 주소 값
   */
  public void setEmailAddress(final String input) {
    emailAddress = input;
    return;
  }

  /**
   * 유저 프로파일값 설정.<br>
   * 
   * @param input 유저 프로파일 값
   */
  public void setProfile(final String input) {
    profile = input;
    return;
  }

  /**
   * 마지막 사용시간 값 설정.<br>
   * 
   * @param input 마지막 사용시간 값
   */
  public void setLastLogonTime(final long input) {
    lastLogonTime = input;
    return;
  }

  /**
   * 개인인증서 값 설정.<br>
   * 
   * @param input 개인인증서 값
   */
  public void setPrivateDn(final String input) {
    privateDn = input;
    return;
  }

  /**
   * 공개인증서 값 설정.<br>
   * 
   * @param input 공개인증서 값
   */
  public void setPublicDn(final String input) {
    publicDn = input;
    return;
  }

  /**
   * pathid 값 설정.<br>
   * 조직 정보값(ous)도 같은 값으로 설정된다.<br>
   * 
   * @param input pathid 값
   */
  public void setPathId(final String input) {
    pathId = input;
    return;
  }

  /**
   * diffDay 설정 (for change passwd).<br>
   * 
   * @param input diffDay 값
   */
  public void setDiffDay(final int input) {
    diffDay = input;
    return;
  }

  /**
   * 토큰아이디 얻기.<br>
   * 
   * @return 토큰 아이디 값
   */
  public String getToken() {
    return token;
  }

  /**
   * 유저아이디 얻기.<br>
   * 
   * @return 유저 아이디.
   */
  public String getUserId() {
    return userId;
  }

  /**
   * 유저 이름 얻기.<br>
   * 
   * @return 유저 이름 값
   */
  public String getUserName() {
    return userName;
  }

  /**
   * 패스워드 값 얻기.<br>
   * 
   * @return 패스워드 값
   */
  public String getPwd() {
    return pwd;
  }

  /**
   * 주민등록번호 값 얻기.<br>
   * 
   * @return 주민등록번호 값
   */
  public String getRrn() {
    return rrn;
  }

  /**
   * 조직 정보값 얻기.<br>
   * 
   * @return 조직 정보값
   */
  public String getOus() {
    return ous;
  }

  /**
   * 이메일 주소 값 얻기.<br>
   * 
   * @return 이메일 주소값
   */
  public String getEmailAddress() {
    return emailAddress;
  }

  /**
   * 유저 프로파일값 얻기.<br>
   * 
   * @return 유저 프로파일 값
   */
  public String getProfile() {
    return profile;
  }

  /**
   * 마지막 사용 시간 값 얻기.<br>
   * long타입 형태 : 1970년 1월 1일 00:00 부터 millisecond단위로 카운트하여 셈.<br>
   * 
   * @return 마지막 사용 시간 값
   */
  public long getLastLogonTime() {
    return lastLogonTime;
  }

  /**
   * 마지막 사용 시간 값 얻기.<br>
   * Date 타입형태 : Date.getDay() - 요일, Date.getMonth() - 월(0-11), Date.getDate() - 일(1-31)<br>
   * deprecated 되는 method를 쓰지 않기 위해서는 Calendar에 set해서 써야 한다.<br>
   * Calendar class를 이용하면, default 는 현재 시간 정보를 가지고 있다.<br>
   * 
   * @return 마지막 사용 시간 값
   */
  public Date getLastLogonTimeByDate() {
    // There is no check for the -1 sentinel. An unset time becomes a Date one millisecond before
    // 1970-01-01 00:00 UTC.
    return new Date(lastLogonTime);
  }

  /**
   * 개인인증서 값 얻기.<br>
   * 
   * @return 개인인증서 값
   */
  public String getPrivateDn() {
    return privateDn;
  }

  /**
   * 공개인증서 값 얻기.<br>
   * 
   * @return 공개인증서 값
   */
  public String getPublicDn() {
    return publicDn;
  }

  /**
   * pathid 값 얻기.<br>
   * 
   * @return pathid 값
   */
  public String getPathId() {
    return pathId;
  }

  /**
   * diffDay (for change passwd)값 얻기.<br>
   * 
   * @return diffDay 값
   */
  public int getDiffDay() {
    return diffDay;
  }

  /**
   * SSO JAVA API VERSION 정보 얻기.<br>
   * 
   * @return java api version
   */
  public String getVersion() {
    // Returns the static constant, so the value is the same for every instance.
    return version;
  }
}
