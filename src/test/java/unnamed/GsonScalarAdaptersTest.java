/*
 * Runs BooleanTypeAdapter and CharacterTypeAdapter through Gson's fromJson and toJson on small
 * JSON texts, covering literals, quoted strings, null and one refused input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import org.junit.Test;

/** The shrunk Gson scalar adapters: what they accept, what they refuse, and the JSON they write. */
public class GsonScalarAdaptersTest {

    @Test
    public void booleanReadsLiteralsAndStringsAndWritesBack() throws Exception {
        TypeAdapter adapter = new BooleanTypeAdapter();
        assertEquals(Boolean.TRUE, adapter.fromJson("true"));
        // A quoted string is also accepted, and the case of the text does not matter, so "TRUE"
        // reads as true, while other text such as "yes" reads as false rather than failing.
        assertEquals(Boolean.TRUE, adapter.fromJson("\"TRUE\""));
        assertEquals(Boolean.FALSE, adapter.fromJson("\"yes\""));
        assertNull(adapter.fromJson("null"));
        assertEquals("false", adapter.toJson(Boolean.FALSE));
        // JSON null reads as a Java null, and a null Boolean writes the literal null.
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void characterRoundTripsOneCharacterAndRefusesLongerStrings() throws Exception {
        TypeAdapter adapter = new CharacterTypeAdapter();
        assertEquals('x', adapter.fromJson("\"x\""));
        assertEquals("\"x\"", adapter.toJson('x'));
        assertNull(adapter.fromJson("null"));
        try {
            // A two-character string throws JsonSyntaxException, whose message quotes the text and
            // then the JSON path, starting at $.
            adapter.fromJson("\"xy\"");
            fail("a two-character string must not read as a character");
        } catch (JsonSyntaxException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Expecting character, got: xy; at $"));
        }
    }
}
