package SolviLix;

/**
 * SSO API 1.DomainName 2.DomainSessionId.
 */

public class SsoLogout {
  /**
   * Both values are plain holders for the logout call. They stay null until set and are not
   * validated.
   */
  private String domainName;
  private String domainSessionId;

  /**
   * domainName 얻기.
   * 
   * @return domainName
   */
  public String getDomainName() {
    return domainName;
  }

  /**
   * 전용보안의 logout api사용시 domainName 설정.<br>
   * 
   * @param domainName 설정할 domainName
   */
  public void setDomainName(final String domainName) {
    this.domainName = domainName;
    return;
  }

  /**
   * domainSessionId 얻기.
   * 
   * @return domainSessionId
   */
  public String getDomainSessionId() {
    return domainSessionId;
  }

  /**
   * 전용보안의 logout api사용시 domainSessionId 설정.<br>
   * 
   * @param domainSessionId 설정할 domainSessionId
   */
  public void setDomainSessionId(final String domainSessionId) {
    this.domainSessionId = domainSessionId;
    return;
  }
}
