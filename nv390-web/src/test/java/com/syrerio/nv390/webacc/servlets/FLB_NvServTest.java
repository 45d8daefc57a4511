/*
 * Tests the host side of FLB_NvServ in two ways. One goes through the probe servlet in Jetty, and
 * the other builds servlets directly, whose init parameters all point at the app's host port
 * except those a test overrides. The ServletConfig and ServletContext given to init are dynamic
 * proxies over a parameter map, so no container is needed. failure calls validateUserAsZNVtask,
 * expects no result and returns the error text it wrote.
 */
package com.syrerio.nv390.webacc.servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.nv390.webacc.security.NetViewWebApp;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.http.HttpClient;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** FLB_NvServ's host side in Jetty, and its failures against the host stand-in. */
class FLB_NvServTest {

    @RegisterExtension
    static final NetViewWebApp app = new NetViewWebApp();

    @Test
    void resultsVectorHoldsTheResultTextsOfTheHostReply() throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        app.signOn(browser, "OPER1", "PASS1");
        // %3D is the URL-encoded "=", so the subcommand reaches the servlet as STATUS=OPS. The
        // results must include lines from the host's reply.
        String results = app.get(browser, "/probe?cmd=LIST&subcmd=STATUS%3DOPS").body();
        assertTrue(results.contains("DSI006I OPER1 SIGNED ON FROM"), results);
        assertTrue(results.contains("OPERATORS SIGNED ON"), results);
    }

    /** An FLB_NvServ started with these init parameters over the stand-in. */
    private static FLB_NvServ servlet(String... nameValues) throws ServletException {
        Map<String, String> params = new HashMap<>(Map.of("ZNV_DOMAIN", "cnm01", "HOST", "localhost",
            "PORT", String.valueOf(app.host.getPort()), "RCVTIMEOUT", "10", "INKEY", "default",
            "OUTKEY", "default"));
        // nameValues are name/value pairs taken two at a time. A pair replaces the default, and a
        // null value removes the parameter altogether, for example servlet("OUTKEY", null).
        for (int i = 0; i < nameValues.length; i += 2) {
            params.remove(nameValues[i]);
            if (null != nameValues[i + 1]) {
                params.put(nameValues[i], nameValues[i + 1]);
            }
        }
        // Every call on the context answers null.
        ServletContext context = (ServletContext) Proxy.newProxyInstance(
            FLB_NvServTest.class.getClassLoader(), new Class<?>[] {ServletContext.class},
            (proxy, method, args) -> null);
        // getInitParameter reads the map and getServletContext returns the proxy above. Every
        // other method, such as getServletName, answers "FLB_NvServ".
        ServletConfig config = (ServletConfig) Proxy.newProxyInstance(
            FLB_NvServTest.class.getClassLoader(), new Class<?>[] {ServletConfig.class},
            (proxy, method, args) -> method.getName().equals("getInitParameter")
                ? params.get(args[0])
                : method.getName().equals("getServletContext") ? context : "FLB_NvServ");
        FLB_NvServ serv = new FLB_NvServ();
        serv.init(config);
        return serv;
    }

    private static String failure(FLB_NvServ serv) {
        StringBuffer err = new StringBuffer();
        // A failed validation has to return null and leave its reason in err. The reason is
        // returned so the caller can compare it.
        assertNull(serv.validateUserAsZNVtask(err, "OPER1"));
        return err.toString();
    }

    @Test
    void keyMismatchHostDownAndBadParametersFail() throws Exception {
        // Both keys are set to "secret" while the host keeps "default", so the servlet reports the
        // mismatch.
        assertEquals("Encryption key mismatch",
                     failure(servlet("INKEY", "secret", "OUTKEY", "secret")));
        int closedPort;
        // Binding port 0 gets a free port, and the socket is closed right away, so nothing is
        // listening there when the servlet tries to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        assertEquals("Unable to connect to localhost:" + closedPort,
                     failure(servlet("PORT", String.valueOf(closedPort))));
        assertTrue(failure(servlet("PORT", "x99")).contains("non-numeric value was specified for"
                                                            + " the required PORT"));
        assertTrue(failure(servlet("OUTKEY", null)).contains("OUTKEY initialization parameter"));
        // Without ZNV_DOMAIN the servlet fails during init itself, not in a later call.
        assertThrows(ServletException.class, () -> servlet("ZNV_DOMAIN", null));
    }

    @Test
    void japaneseHostCodePageCarriesJapaneseText() throws Exception {
        Locale before = Locale.getDefault();
        FLB_NvServ serv;
        try {
            // Only servlet creation runs under Locale.JAPAN, and finally restores the JVM-wide
            // default for the other tests. The request below runs after that restore, so the
            // servlet must keep whatever it chose at init.
            Locale.setDefault(Locale.JAPAN);
            serv = servlet();
        } finally {
            Locale.setDefault(before);
        }
        StringBuffer err = new StringBuffer();
        // The non-ASCII text must survive the trip to the host and back in the first line of the
        // reply. err is added to the assertion message to show why it failed.
        String reply = serv.nvReq(err, "OPER1", "PASS1", "\u8868\u793a").readLine();
        assertTrue(reply.contains("\u8868\u793a"), reply + err);
    }
}
