/*
 * Pins down the name-value codec against exact strings. A query is made of NAME-value pairs, each
 * closed by '*'. These tests fix how SsoParser escapes, finds by repeat index, updates and deletes
 * pairs, and how SSO.putValue fills an SSO's own query.
 */
package SolviLix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** The name-value codec: SsoParser and SSO.putValue. */
class SsoParserTest {

	@Test
	void valuesHoldingEscapedCharactersSurviveARoundTrip() {
		SsoParser parser = new SsoParser();
		parser.add("A-B", "50%*off-now");
		parser.add("N", "x");
		String query = parser.getQuery();
		// The escaping turns '-' into %2D, '%' into %25 and '*' into %2A, so the bare separators
		// appear only between a name and its value and after each pair.
		assertEquals("A%2DB-50%25%2Aoff%2Dnow*N-x*", query);
		SsoParser read = new SsoParser(query);
		assertEquals("50%*off-now", read.search("A-B"));
		assertEquals("x", read.find("N"));
		assertEquals(0, read.getIndex("A-B", "50%*off-now"));
	}

	@Test
	void repeatedNamesAreSearchedUpdatedAndDeletedByIndex() {
		SsoParser parser = new SsoParser("A-1*B-x*A-2*");
		// The index counts only pairs of that name, so index 2 of A runs past the last A pair.
		assertEquals("2", parser.search("A", 1));
		assertNull(parser.search("A", 2));
		assertEquals(1, parser.getIndex("A", "2"));
		assertEquals(-1, parser.getIndex("A", "3"));
		assertEquals("x", parser.search2("B", 1));
		assertEquals(2, parser.update("A", "z"));
		assertEquals("A-z*B-x*A-z*", parser.getQuery());
		assertEquals(0, parser.delete("A"));
		assertEquals("B-x*", parser.getQuery());
		assertEquals(-1, parser.delete("A"));
	}

	@Test
	void setQueryRefusesAMalformedQuery() {
		SsoParser parser = new SsoParser("A-1*");
		// A query whose last pair is unclosed empties the parser instead of keeping the old query.
		parser.setQuery("A-1*B");
		assertEquals("", parser.getQuery());
		parser.setQuery("no pairs");
		assertEquals("", parser.getQuery());
		assertNull(parser.search("A"));
	}

	@Test
	void hashtablesLeaveUidOutAndComeBackAsQueries() {
		Hashtable table = SsoParser.getHashtable("UID-kim*DEPT-r%2Dd*");
		assertEquals(1, table.size());
		assertEquals("r-d", table.get("DEPT"));
		Hashtable<String, String> in = new Hashtable<String, String>();
		in.put("K*1", "v-1");
		assertEquals("K%2A1-v%2D1*", SsoParser.putHashtable(in));
	}

	@Test
	void putValueAddsInAppendModeReplacesOtherwiseAndRefusesReservedTags() {
		SSO sso = new SSO("key");
		sso.setAppendMode(true);
		// Tags are stored upper-cased, so 'dept' and 'DEPT' are one tag, and append mode adds a
		// pair on each call.
		assertEquals(0, sso.putValue("dept", "a"));
		assertEquals(0, sso.putValue("DEPT", "b"));
		assertEquals("DEPT-a*DEPT-b*", sso.getAllValues());
		assertEquals("b", sso.getValue("dept", 1));

		sso.resetAllValues();
		sso.setAppendMode(false);
		sso.putValue("DEPT", "a");
		sso.putValue("DEPT", "b");
		assertEquals("DEPT-b*", sso.getAllValues());

		// Both UID and V are refused with -234.
		assertEquals(-234, sso.putValue("UID", "kim"));
		assertEquals(-234, sso.putValue("v", "1"));
		assertEquals(-234, sso.getLastError());
	}
}
