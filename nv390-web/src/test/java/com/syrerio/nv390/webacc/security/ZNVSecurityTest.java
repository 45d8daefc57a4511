/*
 * Tests the logon servlet and the gate in front of the domain pages by driving them over HTTP.
 * Each HttpClient from NetViewWebApp.browser() acts as one browser: its cookie handler keeps the
 * session, so a client that has signed on passes the gate and a fresh one does not. JUnit starts
 * the static app extension once for the class, so every test shares its data files. A test that
 * edits addresses.txt or operators.txt therefore either restores the file or adds only an operator
 * that no other test uses.
 */
package com.syrerio.nv390.webacc.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.nv390.util.UserSettings;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The logon, the security gate and sign-off, in Jetty with the host stand-in. */
class ZNVSecurityTest {

    @RegisterExtension
    static final NetViewWebApp app = new NetViewWebApp();

    /**
     * A page counts as the logon page only when it comes with status 200 and has a password input.
     * An error page such as a 403 never counts.
     */
    private static boolean isLogonPage(HttpResponse<String> page) {
        return page.statusCode() == 200 && page.body().contains("name=\"password\"");
    }

    @Test
    void domainUrlWithoutSessionShowsLogonPage() throws Exception {
        // A fresh client has no session cookie, so the gate has to answer with the logon form
        // instead of the domain.
        HttpResponse<String> page = app.get(NetViewWebApp.browser(), "/cnm01");
        assertTrue(isLogonPage(page), page.body());
        assertTrue(page.body().contains("CNM01"));
        // The lower-case domain path is carried in the form as the page to continue to once the
        // password is accepted. The page itself shows the upper-case domain name.
        assertTrue(page.body().contains("name=\"continuationServletPath\" value=\"/nv/cnm01\""));
        assertTrue(page.body().contains("action=\"/nv/ZNVSecurity"));
    }

    @Test
    void rightPasswordRedirectsToTheDomainAndPassesTheGate() throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        HttpResponse<String> logon = app.signOn(browser, "OPER1", "PASS1");
        assertEquals(302, logon.statusCode());
        assertTrue(logon.headers().firstValue("Location").get().endsWith("/nv/cnm01"));
        // The same client sends the session cookie it got from the logon. Anything other than the
        // logon page, 403 or 404 means the gate let it through.
        HttpResponse<String> next = app.get(browser, "/cnm01");
        assertFalse(isLogonPage(next));
        assertTrue(next.statusCode() != 403 && next.statusCode() != 404, next.body());
    }

    @Test
    void wrongPasswordEmptyOrLongUserGiveCNM1204E() throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        HttpResponse<String> wrong = app.signOn(browser, "OPER1", "WRONG");
        assertTrue(isLogonPage(wrong) && wrong.body().contains("CNM1204E"), wrong.body());
        HttpResponse<String> empty = app.logon(browser, "", "PASS1");
        assertTrue(isLogonPage(empty) && empty.body().contains("CNM1204E"));
        // "OPERATOR1" has nine characters, against five for the user ids that are accepted.
        HttpResponse<String> tooLong = app.logon(browser, "OPERATOR1", "PASS1");
        assertTrue(isLogonPage(tooLong) && tooLong.body().contains("CNM1204E"));
    }

    @Test
    void gateRefusesAddressWebAccessAndChangedAddress() throws Exception {
        // IPCHECK: the host does not allow this address
        Files.writeString(app.data.resolve("addresses.txt"), "192.0.2.1\n");
        // The address list is restored in finally, loopback IPv4 and IPv6 together, so a failed
        // request cannot leave the other tests in the class locked out.
        HttpResponse<String> refused;
        try {
            refused = app.get(NetViewWebApp.browser(), "/cnm01");
        } finally {
            Files.writeString(app.data.resolve("addresses.txt"), "127.0.0.1\n::1\n");
        }
        assertEquals(403, refused.statusCode());
        assertTrue(refused.body().contains("CNM1201E"), refused.body());

        // Not signed on, and a frame that is not answered with the logon page
        HttpResponse<String> frame = app.get(NetViewWebApp.browser(), "/cnm01?FKXWTITL");
        assertEquals(403, frame.statusCode());
        assertTrue(frame.body().contains("CNM1210E"), frame.body());

        // WEBAUTH=Y and an operator without web access
        HttpClient noWeb = NetViewWebApp.browser();
        assertEquals(302, app.signOn(noWeb, "OPER3", "PASS3").statusCode());
        HttpResponse<String> denied = app.get(noWeb, "/cnm01");
        assertEquals(403, denied.statusCode());
        assertTrue(denied.body().contains("CNM1251E"), denied.body());

        // The session's browser address changes: the same session from another local address
        HttpClient browser = NetViewWebApp.browser();
        // This request only gets the client a session cookie, which the cookie handler then gives
        // back for the context root.
        app.get(browser, "/cnm01");
        String cookie = browser.cookieHandler().get().get(URI.create(app.url("127.0.0.1", "/")),
            java.util.Map.of()).get("Cookie").get(0);
        String moved;
        // The client gives no way to choose its local address, so the request is written by hand
        // from a socket bound to 127.0.0.2. The server then sees the same session coming from a
        // different address. HTTP/1.0 makes the server close the connection, so readAllBytes
        // returns once the reply is complete.
        try (Socket socket = new Socket()) {
            socket.bind(new InetSocketAddress("127.0.0.2", 0));
            URI uri = URI.create(app.url("127.0.0.1", "/cnm01"));
            socket.connect(new InetSocketAddress("127.0.0.1", uri.getPort()));
            socket.getOutputStream().write(("GET " + uri.getPath() + " HTTP/1.0\r\nCookie: " + cookie
                + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            moved = new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(moved.startsWith("HTTP/1.1 403") && moved.contains("CNM1200E"), moved);
    }

    @Test
    void badLogonsAreCountedAndPastTheLimitRedirected() throws Exception {
        // A new operator is appended, leaving the existing ones in place, so its bad-logon counter
        // starts at zero and no other test's operator is affected.
        Files.writeString(app.data.resolve("operators.txt"), "OPER9 PASS9 Y READ\n",
                          java.nio.file.StandardOpenOption.APPEND);
        HttpClient browser = NetViewWebApp.browser();
        // The logon page is fetched first so the client holds a session before the bare logon
        // posts.
        app.get(browser, "/cnm01");
        for (int i = 1; i <= 4; i++) {
            assertTrue(app.logon(browser, "OPER9", "WRONG").body().contains("CNM1204E"));
        }
        // Each wrong password raises the counter kept for that operator in that domain. After four
        // it reads 4, and the fifth attempt is redirected outside /nv/ instead of showing
        // CNM1204E.
        assertEquals(4, UserSettings.getUserSettings("OPER9", "CNM01").getInt("BadLogonAttempts"));
        HttpResponse<String> fifth = app.logon(browser, "OPER9", "WRONG");
        assertEquals(302, fifth.statusCode());
        assertFalse(fifth.headers().firstValue("Location").get().contains("/nv/"));
        // Past the limit even the right password does not get through the gate
        assertEquals(302, app.logon(browser, "OPER9", "PASS9").statusCode());
        HttpResponse<String> next = app.get(browser, "/cnm01");
        assertEquals("", next.body());
    }

    @Test
    void signOffDropsTheCredentials() throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        assertEquals(302, app.signOn(browser, "OPER1", "PASS1").statusCode());
        // Signing off through the logon servlet shows the logon page at once. The domain URL then
        // asks for a logon again, so the session no longer passes.
        HttpResponse<String> signoff = app.get(browser, "/ZNVSecurity?seccmd=signoff&domain=CNM01");
        assertTrue(isLogonPage(signoff), signoff.body());
        assertTrue(isLogonPage(app.get(browser, "/cnm01")));
    }

    @Test
    void appletLaunchNamesWhatIsMissing() throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        // Each request adds one more parameter: no appletid gives 404 with CNM1212E, an appletid
        // alone gives CNM1213E, and a domain as well gives CNM1211E.
        HttpResponse<String> noApplet = app.get(browser, "/appletlaunch");
        assertEquals(404, noApplet.statusCode());
        assertTrue(noApplet.body().contains("CNM1212E"));
        assertTrue(app.get(browser, "/appletlaunch?appletid=X").body().contains("CNM1213E"));
        assertTrue(app.get(browser, "/appletlaunch?appletid=X&znvdomain=cnm01").body()
                      .contains("CNM1211E"));
    }

    @Test
    void snmpRequestsAllowedByTheOperatorsRights() throws Exception {
        // Each operator has a separate client, so each has its own session. The probe answers
        // "true" or "false" for a kind of SNMP request: OPER1 may SET, while OPER2 may GET but not
        // SET.
        HttpClient readWrite = NetViewWebApp.browser();
        app.signOn(readWrite, "OPER1", "PASS1");
        assertEquals("true", app.get(readWrite, "/probe?snmp=SET").body());
        HttpClient read = NetViewWebApp.browser();
        app.signOn(read, "OPER2", "PASS2");
        assertEquals("true", app.get(read, "/probe?snmp=GET").body());
        assertEquals("false", app.get(read, "/probe?snmp=SET").body());
    }
}
