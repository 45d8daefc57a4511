/*
 * Tests the console pages that come after logon by reading their HTML the way a browser would,
 * using regular expressions. link finds an anchor by its exact text, and forms lists the post
 * forms in page order. afterProgress submits the progress page's second form, as its script does,
 * and button posts the first form with a handler class name. reply pulls the host's reply text out
 * of a page. Each test signs on its own client. Some tests depend on earlier steps in the same
 * session, such as the task history or the field-description toggle, so their order of calls
 * matters.
 */
package com.syrerio.nv390.webacc.servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.nv390.webacc.security.NetViewWebApp;

import java.net.http.HttpClient;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The console after logon, served by FLB_NvServ in Jetty with the host stand-in. */
class ConsoleTest {

    @RegisterExtension
    static final NetViewWebApp app = new NetViewWebApp();

    /**
     * Fails the test unless the logon redirects. It returns the client that now holds the
     * signed-on session.
     */
    private static HttpClient signedOn(String user, String password) throws Exception {
        HttpClient browser = NetViewWebApp.browser();
        assertEquals(302, app.signOn(browser, user, password).statusCode());
        return browser;
    }

    /**
     * app.get takes paths without the context. Links taken from pages start with the context path,
     * so that prefix is cut first, and paths written in the tests pass through unchanged.
     */
    private static String get(HttpClient browser, String path) throws Exception {
        return app.get(browser, path.startsWith(NetViewWebApp.CONTEXT)
                                ? path.substring(NetViewWebApp.CONTEXT.length()) : path).body();
    }

    /** The URL of the page's link with that text. */
    private static String link(String page, String text) {
        // The whole anchor text must equal text, and Pattern.quote makes a text such as "?" match
        // literally. Only the first match is used. The href is stored HTML-escaped, so &amp; is
        // turned back into & before the URL is used.
        Matcher m = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(m.find(), text + " in " + page);
        return m.group(1).replace("&amp;", "&");
    }

    /** The page's forms: their actions and names, as a browser numbers them. */
    private static List<String[]> forms(String page) {
        // This finds only forms whose attributes come in the order method, name, action. Each
        // entry holds the action with the context cut off, then the form name. Its index in the
        // list equals document.forms in the page.
        Matcher m = Pattern.compile("<form method=\"post\" name=\"([^\"]*)\" action=\"([^\"]*)\"").matcher(page);
        List<String[]> forms = new ArrayList<>();
        while (m.find()) {
            forms.add(new String[] {m.group(2).substring(NetViewWebApp.CONTEXT.length()), m.group(1)});
        }
        return forms;
    }

    /** Opens a URL that shows the progress page, and submits its form as its script does. */
    private static String afterProgress(HttpClient browser, String path) throws Exception {
        String progress = get(browser, path);
        // Index 1 is the second form, the one the progress script submits as document.forms[1],
        // which progressPageComesFirst checks. The post carries the form name as wf.
        String[] form = forms(progress).get(1);
        return app.post(browser, form[0], "wf=" + form[1]).body();
    }

    private static String button(HttpClient browser, String page, String button) throws Exception {
        String[] form = forms(page).get(0);
        // Uses the page's first form and names the handler class in wh. For example, "EBackButton"
        // posts wh=com.syrerio.nv390.psextend.EBackButton.
        return app.post(browser, form[0], "wf=" + form[1] + "&wh=com.syrerio.nv390.psextend." + button).body();
    }

    private static String reply(String page) {
        Matcher m = Pattern.compile("<pre class=\"reply\">([^<]*)</pre>").matcher(page);
        // Only the first reply block is read, and &#32; is turned back into a space. A page with
        // no reply gives "", so a later startsWith check fails instead of throwing.
        return m.find() ? m.group(1).replace("&#32;", " ") : "";
    }

    @Test
    void consoleShowsBannerPortfolioAndWorkAreaOrTheErrorTask() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        String console = get(browser, "/cnm01");
        assertTrue(console.contains("src=\"/nv/banner.jsp\""), console);
        assertTrue(console.contains("<li>My Work<ul><li><a href=\"/nv/cnm01/?LIST%20STATUS=OPS\">Operators"
                                    + " signed on</a></li><li><a href=\"/nv/cnm01/?TIME\">Host time</a>"), console);
        assertTrue(console.contains(">Operator OPER2</a>"), "reserved task for the reserve list's OPER1");
        assertTrue(console.contains("id=\"app_frame\"") && console.contains("Build Level:"), console);
        assertTrue(get(browser, "/banner.jsp").contains("<span id=\"operator\">OPER1</span>"));

        // portfolio.xml is moved aside, and moved back in finally so the other tests keep their
        // portfolio. OPER2 signs on while it is missing and should get the error task with
        // CNM1271E instead of the work list.
        Path portfolio = app.data.resolve("portfolio.xml");
        Path saved = app.data.resolve("portfolio.saved");
        Files.move(portfolio, saved);
        String failed;
        try {
            failed = get(signedOn("OPER2", "PASS2"), "/cnm01");
        } finally {
            Files.move(saved, portfolio);
        }
        assertTrue(failed.contains("href=\"/nv/cnm01/errorpg?message=CNM1271E\">Error</a>"), failed);
        assertTrue(failed.contains("An error occurred processing the CNMSTWBM member"), failed);
    }

    @Test
    void welcomeTaskShowsTheWelcomePage() throws Exception {
        HttpClient browser = signedOn("OPER2", "PASS2");
        // After a TIME task the page is not the welcome page. The Welcome link taken from the
        // console still leads back to it.
        assertFalse(afterProgress(browser, "/cnm01/?TIME").contains("Build Level:"));
        String welcome = get(browser, link(get(browser, "/cnm01"), "Welcome"));
        assertTrue(welcome.contains("<div class=\"taskbar\"><b>Welcome</b>"), welcome);
        assertTrue(welcome.contains("Program Number 5697-NV6") && welcome.contains("Build Level:"));
    }

    @Test
    void errorPageShowsTheMessageOfTheUrlOrOfAnUnknownTask() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        String refused = get(browser, "/cnm01/errorpg?message=CNM1257E");
        assertTrue(refused.contains("User OPER1 is not authorized to access the requested function."), refused);
        // An unknown task name brings up the error page with its own message. The test also checks
        // that it does not show the CNM1257E requested just before in the same session.
        String unknown = get(browser, "/cnm01/nosuchtask");
        assertTrue(unknown.contains("The function Welcome is not supported."), unknown);
        assertFalse(unknown.contains("CNM1257E"));
    }

    @Test
    void hostCommandTaskShowsTheHostsReply() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        // The reserved task link is opened through the progress page. The reply must be exactly
        // the host's single line, followed by a newline.
        String page = afterProgress(browser, link(get(browser, "/cnm01"), "Operator OPER2"));
        assertEquals("DSI008I OPER2 WEB ACCESS Y SNMP READ\n", reply(page));
        assertTrue(page.contains("<div class=\"taskbar\"><b>Operator OPER2</b>"), page);
    }

    @Test
    void progressPageComesFirstAndSubmitsToThePageItWraps() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        String progress = get(browser, "/cnm01/?TIME");
        assertTrue(progress.contains("Processing...") && progress.contains("waitReload()"), progress);
        assertTrue(progress.contains("{document.forms[1].submit();}"));
        // There are two forms: form 0 belongs to the page itself, and form 1 is the one the script
        // submits.
        assertEquals(2, forms(progress).size());
        assertTrue(reply(afterProgress(browser, "/cnm01/?TIME")).startsWith("DSI005I HOST TIME "));
    }

    @Test
    void breadcrumbBackCloseAndMessageIdLinks() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        afterProgress(browser, "/cnm01/?TIME");
        // The second task page's breadcrumb links back to the first page under the title TIME. The
        // first page shows its own title as plain text, not as a link.
        String second = afterProgress(browser, "/cnm01/?LIST%20OPER1");
        assertTrue(reply(second).startsWith("DSI008I OPER1"), second);
        // the breadcrumb: the task's first page as a link, then this page's title
        String first = get(browser, link(second, "TIME"));
        assertTrue(reply(first).startsWith("DSI005I HOST TIME"), first);
        assertFalse(first.contains(">TIME</a>"));

        second = afterProgress(browser, "/cnm01/?LIST%20OPER1");
        // Both buttons post the same form of the second page. Back returns to the TIME page, and
        // Close then ends the task and shows Welcome. A new TIME task afterwards must still work.
        assertTrue(reply(button(browser, second, "EBackButton")).startsWith("DSI005I HOST TIME"));
        String closed = button(browser, second, "ECloseTaskButton");
        assertTrue(closed.contains("<div class=\"taskbar\"><b>Welcome</b>"), closed);
        assertTrue(afterProgress(browser, "/cnm01/?TIME").contains("<pre class=\"reply\">"));

        String error = get(browser, "/cnm01/errorpg?message=CNM1257E");
        String help = get(browser, link(error, "CNM1257E"));
        // The message id on the error page links to a help page. Its frame points at the absolute
        // help URL on the local server.
        assertTrue(help.contains("src=\"" + app.url("127.0.0.1", "/help/en/jsp/CNM1257E.jsp\"")), help);
    }

    @Test
    void helpFrameAndFieldDescriptionsToggle() throws Exception {
        HttpClient browser = signedOn("OPER1", "PASS1");
        String error = get(browser, "/cnm01/errorpg?message=CNM1256E");
        assertTrue(error.contains("<td class=\"fda\" valign=\"top\" width=\"25%\">The requested task"), error);
        // The field-description setting stays in the session: the first toggle hides the fda cell
        // and the second shows it again, so these two calls must stay in this order.
        assertFalse(get(browser, "/cnm01/errorpg?toggleFDA=true").contains("class=\"fda\""));
        assertTrue(get(browser, "/cnm01/errorpg?toggleFDA=true").contains("class=\"fda\""));

        // The current task is the error page from just above, so the "?" link shows the error help
        // in the uaHelpView frame. Following "?" again hides the frame.
        String shown = get(browser, link(get(browser, "/cnm01"), "?"));
        Matcher frame = Pattern.compile("<iframe name=\"uaHelpView\"[^>]* src=\"[^\"]*(/help/[^\"]*)\"").matcher(shown);
        assertTrue(frame.find(), shown);
        assertEquals("/help/en/jsp/cnm_win_help_error.jsp", frame.group(1));
        assertTrue(get(browser, frame.group(1)).contains("<h1>Error</h1>"));
        assertFalse(get(browser, link(shown, "?")).contains("uaHelpView"));
    }
}
