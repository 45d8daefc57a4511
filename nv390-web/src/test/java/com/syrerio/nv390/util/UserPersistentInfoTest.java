/*
 * Tests how preferences and settings are saved and read, in two ways. run() starts a class's main
 * in a separate JVM whose working directory is a temporary folder; the test then checks the XML
 * files it writes and the lines it prints. The in-process test gives UserPersistentInfo a proxy
 * ServletContext that returns that folder for every call. It then sets preferences and reads them
 * through UserPreferencesUtil and FieldFormatter. request() builds a proxy request and session
 * backed by one map, so session attributes the code writes can be read back.
 */
package com.syrerio.nv390.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The preference and settings files, and the preferences as the pages use them. */
class UserPersistentInfoTest {

    /** Runs a main of the web application's classes in dir, as the README does. */
    static String run(Path dir, String mainClass, String... args) throws Exception {
        // The child JVM gets only these four locations: the application's classes, the trace
        // logger, the WCC context and the servlet API.
        String cp = String.join(File.pathSeparator, where(UserSettings.class), where(RASTraceLogger.class),
                                where(IWccContext.class), where(HttpServletRequest.class));
        // Four fixed slots (java, -cp, classpath, main class) come first, then the arguments from
        // index 4, so two arguments give an array of length 6.
        String[] cmd = new String[4 + args.length];
        // Uses the same Java installation that runs the test.
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        cmd[1] = "-cp";
        cmd[2] = cp;
        cmd[3] = mainClass;
        System.arraycopy(args, 0, cmd, 4, args.length);
        // With dir as the working directory, files the main writes under relative names land in
        // the temporary folder; stderr is merged into the output so a failure message shows both.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        // Reading the whole output before waitFor keeps the child from blocking on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit code fails the test, with the child's output as the message.
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    private static String where(Class<?> c) throws Exception {
        // Going through toURI turns escaped characters in the location, such as %20, back into a
        // usable path.
        return Path.of(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
    }

    @Test
    void mainsWriteTheirFilesAndReadThemBack(@TempDir Path dir) throws Exception {
        run(dir, "com.syrerio.nv390.util.UserPreferences");
        // The value sits in a CDATA section, so its angle brackets are written unescaped.
        assertTrue(Files.readString(dir.resolve("DEFAULTNV_preferences.xml")).contains("<![CDATA[<456>]]>"));

        String out = run(dir, "com.syrerio.nv390.util.UserSettings");
        Path settings = dir.resolve("NETOP1_NTVE9_settings.xml");
        assertTrue(Files.readString(settings).contains("<![CDATA[<123>]]>"));
        // A second run reads the file back before it sets the values again
        out = run(dir, "com.syrerio.nv390.util.UserSettings");
        assertTrue(out.contains("-Get 'xyz' simpleText:  '<123>'"), out);
        assertTrue(out.contains("-Get 'myintvalue' int:  '999'"), out);

        // With the "remove" argument the main removes xyz, after which a get returns the empty
        // string and the file no longer holds the value.
        out = run(dir, "com.syrerio.nv390.util.UserSettings", "remove");
        assertTrue(out.contains("-Remove 'xyz' simpleText\n-Get 'xyz' simpleText:  ''"), out);
        assertFalse(Files.readString(settings).contains("<123>"));
    }

    @Test
    void operatorValuesFallBackToTheDefaultsAndFormatTimestamps(@TempDir Path dir) {
        // the web application's start: its temporary directory holds the files
        UserPersistentInfo.oneTimeInitialization((ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ServletContext.class}, (p, m, a) -> dir.toFile()));
        // oper5 sets no DateFormat of its own, so getDateFormat falls back to this default of 13.
        UserPreferences.setIntDefault("DateFormat", 13);
        UserPreferences own = UserPreferences.getUserPreferences("oper5");
        own.setInt("TimeFormat", 1);
        own.setText("TimeZone", "UTC");
        own.setInt("DateTimeOrder", 1);
        // The upper-case id is expected to reach the preferences stored under the lower-case one.
        assertEquals(13, UserPreferencesUtil.getDateFormat("OPER5"));
        // no value of its own nor a default: the caller's default
        assertEquals(15, UserPreferencesUtil.getMaxTableRows("OPER5"));

        HttpServletRequest req = request("oper5");
        // 2024-03-05 14:07:09 UTC, time first (DateTimeOrder 1), yyyy-MM-dd and HH:mm
        assertEquals("14:07 2024-03-05", FieldFormatter.preferredTimestamp(req, new Date(1709647629000L)));
        // FieldFormatter stores the pattern it used in the session, time part first because of
        // DateTimeOrder 1.
        assertEquals("HH:mm yyyy-MM-dd", req.getSession(false).getAttribute("SESSVAR_LAST_TIMESTAMP_FORMAT"));
    }

    /** A request whose session holds the operator's UserContext. */
    static HttpServletRequest request(String operator) {
        // getAttribute and setAttribute both go to this map, so values the code stores are visible
        // to later reads.
        Map<String, Object> attrs = new HashMap<>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(UserPersistentInfoTest.class.getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getAttribute": return attrs.get(a[0]);
                    case "setAttribute": return attrs.put((String) a[0], a[1]);
                    case "getId": return "session1";
                    case "getCreationTime": return 0L;
                    // A method returning a primitive that is not listed here would throw, because
                    // a proxy cannot return null for a primitive.
                    default: return null;
                }
            });
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(UserPersistentInfoTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                    // The same session is returned for any argument, so getSession(false) finds it
                    // too.
                    case "getSession": return session;
                    case "getLocale": return Locale.US;
                    default: return null;
                }
            });
        // Stored straight into the map rather than through setAttribute; UserContext receives req
        // before req is returned.
        attrs.put("SESSVAR_USERCONTEXT", new UserContext(req, operator, "", "CNM01"));
        return req;
    }
}
