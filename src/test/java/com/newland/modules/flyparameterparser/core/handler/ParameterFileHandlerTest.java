/*
 * Builds zip archives in a temporary folder and reads them through ParameterFileHandler in the
 * typed JSON, plain JSON and XML layouts. Each test checks the header version, then reads values
 * through the IParameterFileBody getters or as a map from getBody(HashMap.class). File-type values
 * are opened as streams over the zip entry that the value names.
 */
package com.newland.modules.flyparameterparser.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Parameter zips in the three core file formats, read through ParameterFileHandler.
 */
public class ParameterFileHandlerTest {
    /**
     * TemporaryFolder creates a fresh directory before each test and deletes it afterwards, zips
     * included.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a zip of name/content pairs. */
    private File zip(String... entries) throws Exception {
        // The nanoTime suffix gives each call its own name, because newFile throws if the file
        // already exists.
        File file = tmp.newFile("p" + System.nanoTime() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String read(java.io.InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void jsonV1TypedValues() throws Exception {
        // Typed layout: each parameter carries a type and a value array, and the string version
        // "3" still reads back as the number 3.
        String cfg = "{\"header\":{\"version\":\"3\",\"index\":1,\"tableSchema\":\"t\"},\"body\":{\"paramValues\":{"
                + "\"timeout\":{\"type\":\"NUMBER\",\"value\":[{\"value\":\"60\"}]},"
                + "\"rate\":{\"type\":\"NUMBER\",\"value\":[{\"value\":\"1.5\"}]},"
                + "\"tip\":{\"type\":\"BOOLEAN\",\"value\":[{\"value\":\"TRUE\"}]},"
                + "\"name\":{\"type\":\"STRING\",\"value\":[{\"value\":\"null\"}]},"
                + "\"emv\":{\"type\":\"FILE\",\"value\":[{\"value\":\"emv.xml\"}]},"
                + "\"Merchants\":{\"type\":\"REFERENCE\",\"value\":[{\"value\":{\"paramValues\":{"
                + "\"mid\":{\"type\":\"STRING\",\"value\":[{\"value\":\"M1\"}]}}}}]}}}}";
        ParameterFileHandler handler = new ParameterFileHandler(zip("param.CFG", cfg, "emv.xml", "<emv/>"));
        assertEquals(Long.valueOf(3), handler.getHeader().getVersion());
        IParameterFileBody body = handler.getBody();
        assertEquals(Long.valueOf(60), body.getLong("timeout"));
        assertEquals(1.5, body.getDouble("rate"), 0);
        assertTrue(body.getBoolean("tip"));
        // A STRING whose text is null reads back as an empty string.
        assertEquals("", body.getString("name"));
        assertEquals("M1", body.getReferenceMap("Merchants").get("mid"));
        // every read of a file value starts from the beginning
        assertEquals("<emv/>", read(body.getFileInputStream("emv")));
        assertEquals("<emv/>", read(body.getFileInputStream("emv")));
        // Read as a map, the typed NUMBER 60 comes back as a Long.
        assertEquals(60L, handler.getBody(java.util.HashMap.class).get("timeout"));
    }

    @Test
    public void jsonV2NestedMapsAndFiles() throws Exception {
        String cfg = "{\"header\":{\"version\":7},\"body\":{\"TMK\":\"11AA\",\"host\":{\"port\":5000},"
                + "\"list\":[{\"a\":\"1\"},2],\"capk\":\"capk.bin\"}}";
        // The empty "dir/" entry is a directory; the config is named x.CFG here, and param.CFG and
        // p.CFG in the other tests.
        IParameterFileHandler handler = new ParameterFileHandler(zip("dir/", "", "x.CFG", cfg, "capk.bin", "K"));
        assertEquals(Long.valueOf(7), handler.getHeader().getVersion());
        Map<String, Object> map = handler.getBody(java.util.HashMap.class);
        assertEquals("11AA", map.get("TMK"));
        // Plain-layout numbers keep their JSON type: the port compares equal to Integer 5000, not
        // to a Long.
        assertEquals(5000, ((Map<?, ?>) map.get("host")).get("port"));
        List<?> list = (List<?>) map.get("list");
        assertEquals("1", ((Map<?, ?>) list.get(0)).get("a"));
        // A non-object array element is turned into its string form, so 2 becomes "2".
        assertEquals("2", list.get(1));
        // The file value capk.bin is looked up by the key capk and opened from the zip entry of
        // that name.
        assertEquals("K", read(handler.getBody().getFileInputStream("capk")));
    }

    @Test
    public void jsonV2ArrayStringStartingWithBrace() throws Exception {
        // A string element that begins with a brace must stay a string and must not be parsed as
        // an object.
        String cfg = "{\"header\":{\"version\":1},\"body\":{\"list\":[\"{x}\",{\"a\":\"1\"}]}}";
        Map<String, Object> map = new ParameterFileHandler(zip("p.CFG", cfg)).getBody(java.util.HashMap.class);
        assertEquals("{x}", ((List<?>) map.get("list")).get(0));
    }

    @Test
    public void xmlRepeatedRowsAndText() throws Exception {
        // XML layout: a self-closed empty element, and two Merchant elements that become a list of
        // row maps.
        String cfg = "<root><header><version>2</version></header><body><TID>T1</TID><empty/>"
                + "<Merchant><MID>A</MID></Merchant><Merchant><MID>B</MID></Merchant></body></root>";
        ParameterFileHandler handler = new ParameterFileHandler(zip("p.CFG", cfg));
        assertEquals(Long.valueOf(2), handler.getHeader().getVersion());
        IParameterFileBody body = handler.getBody();
        assertEquals("T1", body.getString("TID"));
        assertEquals("", body.getString("empty"));
        List<Map<String, Object>> rows = body.getReferenceMapList("Merchant");
        assertEquals("B", rows.get(1).get("MID"));
    }

    @Test
    public void xmlCdataValueAndTextThenRowOfSameTag() throws Exception {
        // CDATA text is taken literally, ampersand included; Host appears first as plain text and
        // then as a row.
        String cfg = "<root><header><version>2</version></header><body><TMK><![CDATA[11&AA]]></TMK>"
                + "<Host>h</Host><Host><IP>10.0.0.1</IP></Host></body></root>";
        IParameterFileBody body = new ParameterFileHandler(zip("p.CFG", cfg)).getBody();
        assertEquals("11&AA", body.getString("TMK"));
        // The text-only Host is not a row, so the first row is the one that holds IP.
        assertEquals("10.0.0.1", body.getReferenceMapList("Host").get(0).get("IP"));
    }

    @Test
    public void defaultOverloadsGiveDefaultForAbsentKey() throws Exception {
        String cfg = "{\"header\":{\"version\":1},\"body\":{\"TID\":\"T1\"}}";
        IParameterFileBody body = new ParameterFileHandler(zip("p.CFG", cfg)).getBody();
        assertEquals("T1", body.getString("TID", "x"));
        assertEquals("x", body.getString("MID", "x"));
        // An absent key gives the supplied default, here the int 30 returned as Long 30.
        assertEquals(Long.valueOf(30), body.getLong("timeout", 30));
        assertTrue(body.getBoolean("tip", true));
        assertEquals(List.of("a"), body.getStringList("hosts", List.of("a")));
    }

    @Test(expected = RuntimeException.class)
    public void rejectsNonZipName() throws Exception {
        // The file is named p.ZIP and is empty; any RuntimeException subclass satisfies the
        // expected attribute.
        new ParameterFileHandler(tmp.newFile("p.ZIP"));
    }
}
