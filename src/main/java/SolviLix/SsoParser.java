package SolviLix;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Name-Value로 encoding된 문자열(name1-value1*name2-value2*...)에 대한 parsing과 생성 법을
 * 제공한다.<br>
 * encoding/decoding rule은 아래와 같다.<br>
 * 1. %는 %25로 표현한다.<br>
 * 2. *는 %2A로 표현한다.<br>
 * 3. -는 %2D로 표현한다.<br>
 * <br>
 * 1. Constructor.<br>
 * SsoParser() - 빈 queryString으로 생성<br>
 * SsoParser(String) - 필요에 따라 원하는 queryString 사용<br>
 * <br>
 * 2. 값 추가 (Name-Value Pair).<br>
 * void add(String 이름, String 값)<br>
 * <br>
 * 3. 값 갱신 (Name-Value Pair).<br>
 * int update(String 이름, String 값) - return: 변경된 값의 수<br>
 * <br>
 * 4. 값 삭제 (Name-Value Pair).<br>
 * int delete(String 이름) - return : 0(삭제한 값 존재), -1(삭제한 값 없음)<br>
 * <br>
 * 5. 값 검색 (Name-Value Pair).<br>
 * String search(String 이름) - 첫번째 이름에 대해서 검색해서 찾음<br>
 * String search(String 이름, int indexOfSameNames) - 같은 이름을 가진 값들에 대해서 indexOfSameNames번째 값을 찾음<br>
 * <br>
 * 6. 이름과 값으로 index 얻기.<br>
 * int getIndex(String 이름, String Value)<br>
 * search와 반대로 값이 같은 이름들 중 몇번째에 있는지 index를 return해준다.<br>
 * <br>
 * 7. Query Parser.<br>
 * setQuery(String) - 새로운 쿼리문으로 갱신해 줌<br>
 * String getQuery() - 현재의 쿼리문을 얻음<br>
 */

public class SsoParser {

  /**
   * java api VERSION.
   */
  public static final String version = "4.3.05";
  /**
   * After construction this is never null: setQuery and resetQuery turn null or malformed input
   * into "".
   */
  private String query;

  /**
   * Empty constructor with resetQuery.
   */
  public SsoParser() {
    resetQuery();
  }

  /**
   * Constructor with setQuery.
   * 
   * @param query 쿼리
   */
  public SsoParser(final String query) {
    setQuery(query);
  }

  /**
   * add - 쿼리에 Name-Value Pair를 넣어줌.
   * 
   * @param tag 이름
   * @param value 값
   */
  public void add(String tag, String value) {
    tag = encode(tag);
    value = encode(value);
    // Each pair ends with '*', which setQuery requires. A null tag or value is appended as the
    // text "null" because encode returns null for it.
    query = query + tag + "-" + value + "*";
  }

  /**
   * update - Query에 있는 같은 이름의 값을 모두 변경해줌.
   * 
   * @param tag 이름
   * @param updateValue 변경할 값
   * @return 변경된 값의 수
   */
  public int update(String tag, String updateValue) {
    int updateCount = 0;
    String resultQuery = "";
    String token = "";
    String name = "";
    // StringTokenizer drops empty segments, so stray "**" disappear when the query is rebuilt.
    final StringTokenizer st = new StringTokenizer(query, "*");
    StringTokenizer internal;
    tag = encode(tag);
    updateValue = encode(updateValue);
    while (st.hasMoreTokens()) {
      token = st.nextToken();
      internal = new StringTokenizer(token, "-");
      if (internal.hasMoreTokens()) {
        name = internal.nextToken();
      }
      else {
        name = null;
      }
      // Names are compared in encoded form, matching how add stores them. Non-matching entries are
      // copied back unchanged.
      if (name != null && name.equals(tag)) {
        // update
        resultQuery = resultQuery + name + "-" + updateValue + "*";
        ++updateCount;
      }
      else {
        resultQuery = resultQuery + token + "*";
      }
    }
    this.query = resultQuery;
    return updateCount;
  }

  /**
   * delete - Query에 있는 값을 지워줌.
   * 
   * @param tag 이름
   * @return 0(delete성공), -1(delete대상 없음)
   */
  public int delete(String tag) {
    String resultQuery = "";
    String token = "";
    String name = "";
    final StringTokenizer st = new StringTokenizer(query, "*");
    StringTokenizer internal;
    int retValue = -1;
    tag = encode(tag);
    while (st.hasMoreTokens()) {
      token = st.nextToken();
      internal = new StringTokenizer(token, "-");
      if (internal.hasMoreTokens()) {
        name = internal.nextToken();
      }
      else {
        name = null;
      }
      // Every entry with this name is removed, not only the first.
      if (name != null && name.equals(tag)) {
        // delete
        retValue = 0;
      }
      else {
        resultQuery = resultQuery + token + "*";
      }
    }
    this.query = resultQuery;
    return retValue;
  }

  /**
   * find - Query에 있는 값을 찾아줌.
   * 
   * @param tag 이름
   * @return null(값 이름 없음)
   */
  public String find(final String tag) {
    return search(tag, 0);
  }

  /**
   * find - Query에 있는 값을 찾아줌.
   * 
   * @param tag 이름
   * @param index 찾을값의 인덱스
   * @return null(값 이름 없음)
   */
  public String find(final String tag, final int index) {
    return search(tag, index);
  }

  /**
   * search - Query에 있는 값을 찾아줌.
   * 
   * @param tag 이름
   * @return null(값 이름 없음)
   */
  public String search(final String tag) {
    return search(tag, 0);
  }

  /**
   * search2 - Query에 있는 값을 decode 없이 찾아줌.
   * 조건에 맞지 않는 항목마다 count가 증가함.
   * 
   * @param tag 이름
   * @param index 찾을 값의 인덱스
   * @return ""(값 이름 없음)
   */
  public String search2(final String tag, final int index) {
    final StringTokenizer st = new StringTokenizer(query, "*");
    int count = 0;
    String result = "";
    String value = "";
    int internalIdx = -1;
    while (st.hasMoreElements()) {
      value = st.nextToken();
      // Neither the tag nor the value is encoded or decoded here. count rises for every skipped
      // entry, so index is a position in the whole query. With "a-1*b-2*a-3*", search2("a", 2)
      // returns "3" and search2("a", 1) returns "".
      if (value.startsWith(tag + "-") && count == index) {
        // Takes everything after the first '-' of the entry.
        internalIdx = value.indexOf("-") + 1;
        if (internalIdx >= value.length()) {
          result = "";
        }
        else {
          result = value.substring(internalIdx);
        }
        break;
      }
      else {
        count++;
      }
    }
    return result;
  }

  /**
   * search - Query에 있는 값을 찾아줌.
   * 
   * @param tag 이름
   * @param index 찾을값의 인덱스
   * @return null(값 이름 없음)
   */
  public String search(final String tag, final int index) {
    String name = "";
    String value = "";
    String token = "";
    if (query == null) {
      return null;
    }
    final StringTokenizer st = new StringTokenizer(query, "*");
    StringTokenizer internal;
    int count = 0;
    final String sTag = encode(tag);
    while (st.hasMoreTokens()) {
      token = st.nextToken();
      internal = new StringTokenizer(token, "-");
      if (internal.hasMoreTokens()) {
        name = internal.nextToken();
      }
      else {
        name = null;
      }
      if (internal.hasMoreTokens()) {
        value = internal.nextToken();
      }
      else {
        value = null;
      }
      // index counts only entries with this name: with "a-1*b-2*a-3*", search("a", 1) returns "3".
      // An entry with a name but no value gives "", keeping it distinct from null for a missing
      // name.
      if (name != null && name.equals(sTag)) {
        if (count == index) {
          if (value == null) {
            return "";
          }
          else {
            return decode(value);
          }
        }
        else {
          count++;
        }
      }
    }
    return null;
  }

  /**
   * getIndex - Query의 name-value Pair에 있는 index구함.
   * 
   * @param sTag 이름
   * @param sValue 값
   * @return -1(값이 없음, 전체 cnt를 return하지 않는다), cnt(index값)
   */
  public int getIndex(final String sTag, final String sValue) {
    String name = "";
    String value = "";
    String token = "";
    final StringTokenizer st = new StringTokenizer(query, "*");
    StringTokenizer internal;
    int count = 0;
    final String encSTag = encode(sTag);
    while (st.hasMoreTokens()) {
      token = st.nextToken();
      internal = new StringTokenizer(token, "-");
      if (internal.hasMoreTokens()) {
        name = internal.nextToken();
      }
      else {
        name = null;
      }
      if (internal.hasMoreTokens()) {
        value = internal.nextToken();
      }
      else {
        value = null;
      }
      if (name != null && name.equals(encSTag)) {
        // The position is counted among entries with the same name. With "a-1*b-2*a-3*",
        // getIndex("a", "3") returns 1.
        if (value != null && value.equals(encode(sValue))) {
          return count;
        }
        else {
          count++;
        }
      }
    }
    return -1;
  }

  /**
   * getQuery - 현재 저장되어지는 query의 값을 구함.
   * 
   * @return 현재 설정되어 있는 query 스트링 값
   */
  public String getQuery() {
    return this.query;
  }

  /**
   * setQuery - Query String 값을 세팅함. format(name-value*name-value*...)
   * 형식이 맞지 않으면 query를 초기화함.
   * 
   * @param query 쿼리 스트링
   */
  public void setQuery(final String query) {
    // name-value*x
    int index = 0;
    int next_index = -1;
    if (query == null) {
      resetQuery();
      return;
    }
    // Each pass needs a '-' and a later '*', so the text must end with '*'. "a-1*" is kept, while
    // "a-1*b" and "a-1" reset the query to "". An empty string passes unchanged.
    for (index = 0; index < query.length(); index = next_index + 1) {
      next_index = query.indexOf("-", index);
      if (next_index < 0) {
        resetQuery();
        return;
      }
      index = next_index + 1;
      next_index = query.indexOf("*", index);
      if (next_index < 0) {
        resetQuery();
        return;
      }
    }
    this.query = query;
    return;
  }

  /**
   * Query reset, product init.
   * 
   * @return 0(성공)
   */
  public int resetQuery() {
    query = "";
    return 0;
  }

  /**
   * Encode - %, *, -에 대한 encode를 수행함.
   * 
   * @param sFrom 스트링 값
   * @return encode된 스트링, null(입력이 null인 경우)
   */
  protected static String encode(String sFrom) {
    String sSource = sFrom;
    if (sFrom == null) {
      return null;
    }
    // '%' is escaped first. Escaping it later would escape again the '%' introduced by %2A and
    // %2D.
    sSource = replaceString(sSource, "%", "%25");
    sSource = replaceString(sSource, "*", "%2A");
    sSource = replaceString(sSource, "-", "%2D");
    return sSource;
  }

  /**
   * Decode - %, *, -에 대한 decode를 수행함.
   * 
   * @param sFrom 스트링
   * @return decode된 스트링, null(입력이 null인 경우)
   */
  protected static String decode(String sFrom) {
    String sSource = sFrom;
    if (sFrom == null) {
      return null;
    }
    // "%25" is decoded last so the '%' it produces is not read as the start of another escape:
    // "%252A" becomes "%2A", not "*".
    sSource = replaceString(sSource, "%2A", "*");
    sSource = replaceString(sSource, "%2D", "-");
    sSource = replaceString(sSource, "%25", "%");
    return sSource;
  }

  /**
   * replaceString - %, *, -에 대한 지정 스트링을 지정 값으로 대치.
   * 
   * @param sSource : 대치하고자하는 소스
   * @param sFrom : 소스의 대치시키고자 하는 스트링
   * @param sTo : 대치하고자 하는 스트링
   * @return 대치된 스트링, null(sSource 또는 sFrom이 null이거나 sFrom이 빈 문자열인 경우)
   */
  protected static String replaceString(final String sSource, final String sFrom, final String sTo) {
    // An empty sFrom is rejected because indexOf("") matches at every position, and the loop below
    // would never advance.
    if (sSource == null || sFrom == null || sFrom.equals("")) {
      return null;
    }
    int from = 0;
    int to = -1;
    final StringBuffer sbResult = new StringBuffer();
    while (true) {
      to = sSource.indexOf(sFrom, from);
      if (to < 0) {
        break;
      }
      sbResult.append(sSource.substring(from, to));
      // A null sTo deletes each occurrence. Matches are found left to right and do not overlap.
      if (sTo != null) {
        sbResult.append(sTo);
      }
      from = to + sFrom.length();
    }
    sbResult.append(sSource.substring(from));
    return sbResult.toString();
  }

  /**
   * getHashtable - name-value Pair를 Hashtable로 변환 UID는 제거해야 함.
   * 
   * @param nvds String
   * @return Hashtable
   */
  public static Hashtable getHashtable(final String nvds) {
    final Hashtable<String, String> table = new Hashtable<String, String>();
    if (nvds == null) {
      return table;
    }
    final StringTokenizer st = new StringTokenizer(nvds, "*");
    String name;
    String value;
    String token;
    StringTokenizer internal;
    while (st.hasMoreTokens()) {
      token = st.nextToken();
      internal = new StringTokenizer(token, "-");
      if (internal.hasMoreTokens()) {
        name = internal.nextToken();
      }
      else {
        name = null;
      }
      if (internal.hasMoreTokens()) {
        value = internal.nextToken();
      }
      else {
        value = null;
      }
      if (name != null && value != null) {
        // The "UID" check runs on the raw name before decoding. Entries without a value are
        // skipped, and a repeated name keeps its last value.
        if (!name.equals("UID")) {
          table.put(decode(name), decode(value));
        }
      }
    }
    return table;
  }

  /**
   * putHashtable - Hashtable을 Name-Value Pair로 변환.
   * 
   * @param table : Hashtable
   * @return data
   */
  public static String putHashtable(final Hashtable table) {
    final SsoParser parser = new SsoParser();
    final Enumeration enum1 = table.keys();
    final Enumeration enum2 = table.elements();
    Object obj1;
    Object obj2;
    String name;
    String value;
    // Keys and elements are paired by their position in the two enumerations. Keys are trimmed
    // before encoding but values are not, and a null table throws NullPointerException.
    while (enum1.hasMoreElements() && enum2.hasMoreElements()) {
      obj1 = enum1.nextElement();
      obj2 = enum2.nextElement();
      name = obj1.toString().trim();
      value = obj2.toString();
      parser.add(name, value);
    }
    return parser.getQuery();
  }

  /**
   * getVersion - Java API의 현재 버전 표시.
   * 
   * @return 버전
   */
  public String getVersion() {
    return version;
  }
}
