/*
 * Runs the converter's main in a child JVM through UserPersistentInfoTest.run, in a temporary
 * folder. It checks both the converted file and the message printed when no file is named.
 */
package com.syrerio.nv390.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The web.xml converter, run as the README runs it. */
class WebXMLFileConverterTest {

    @Test
    void escapesBecomeEntitiesAndNoFileGivesItsMessage(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("web_ja.xml"), "<display-name>\\u30cd\\u30c3\\u30c8 \\n</display-name>\r\n<x/>");
        UserPersistentInfoTest.run(dir, "com.syrerio.nv390.util.WebXMLFileConverter", "web_ja.xml");
        assertEquals("<display-name>&#x30cd;&#x30c3;&#x30c8; \\n</display-name>\n<x/>\n",
                     Files.readString(dir.resolve("web_ja_decimal.xml")));

        Files.delete(dir.resolve("web_ja_decimal.xml"));
        // With no argument the main prints its message and still exits with 0, as run requires,
        // and writes no file.
        String out = UserPersistentInfoTest.run(dir, "com.syrerio.nv390.util.WebXMLFileConverter");
        assertTrue(out.startsWith("did not give a file"), out);
        assertFalse(Files.exists(dir.resolve("web_ja_decimal.xml")));
    }
}
