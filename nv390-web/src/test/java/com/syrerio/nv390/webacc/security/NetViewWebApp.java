package com.syrerio.nv390.webacc.security;

import com.syrerio.stubs.nvhost.NetViewHost;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Test fixture: the NetView host stand-in on a free port over a copy of its data, and the web
 * application (src/main/webapp, its web.xml) in Jetty, with FLB_NvServ's PORT pointed at the host,
 * plus HostProbeServlet at /probe, a servlet that makes the public calls other servlets make.
 * A test class registers it as an extension: started before its tests, stopped after them.
 */
public class NetViewWebApp implements BeforeAllCallback, AfterAllCallback {

    public static final String CONTEXT = "/nv";
    public Path data;
    public NetViewHost host;
    private Server server;

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        data = Files.createTempDirectory("nvhost");
        for (File f : new File("../stubs/netview-host/data").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        host = new NetViewHost(data.toFile(), 0);
        Path override = data.resolve("override-web.xml");
        Files.writeString(override, "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
            + "<servlet><servlet-name>" + NetViewWebApp.nvServName() + "</servlet-name><init-param>"
            + "<param-name>PORT</param-name><param-value>" + host.getPort() + "</param-value>"
            + "</init-param></servlet></web-app>");

        server = new Server(0);
        Configuration.ClassList.setServerDefault(server).addBefore(
            "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
            "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext webapp = new WebAppContext("src/main/webapp", CONTEXT);
        webapp.setOverrideDescriptor(override.toString());
        webapp.setParentLoaderPriority(true);
        webapp.setTempDirectory(data.resolve("work").toFile());
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                            ".*/apache-jsp-[^/]*\\.jar$");
        webapp.addServlet(HostProbeServlet.class, "/probe");
        server.setHandler(webapp);
        server.start();
    }

    /** The servlet name web.xml gives FLB_NvServ. */
    static String nvServName() {
        return "CNM01";
    }

    public String url(String host, String path) {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return "http://" + host + ":" + port + CONTEXT + path;
    }

    /** A browser: its own cookies, redirects not followed. */
    public static HttpClient browser() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager())
                         .followRedirects(HttpClient.Redirect.NEVER).build();
    }

    public HttpResponse<String> get(HttpClient browser, String path) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url("127.0.0.1", path))).build(),
                            HttpResponse.BodyHandlers.ofString());
    }

    /** Posts a form (name=value&..., encoded) to a path below the context. */
    public HttpResponse<String> post(HttpClient browser, String path, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url("127.0.0.1", path)))
                                       .header("Content-Type", "application/x-www-form-urlencoded")
                                       .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                            HttpResponse.BodyHandlers.ofString());
    }

    /** Posts the logon form as logon.jsp sends it. */
    public HttpResponse<String> logon(HttpClient browser, String user, String password)
        throws Exception {
        return logon(browser, "/ZNVSecurity", user, password);
    }

    private HttpResponse<String> logon(HttpClient browser, String action, String user,
                                       String password) throws Exception {
        String form = "username=" + enc(user) + "&password=" + enc(password)
            + "&origServletID=ZNV_PASSTHRU&origServletMiscData=&continuationServletPath="
            + enc(CONTEXT + "/cnm01") + "&queryString=&znvDomain=CNM01&suppressUA=";
        return post(browser, action, form);
    }

    /** Shows the domain's logon page (which starts the session), then logs on to its action. */
    public HttpResponse<String> signOn(HttpClient browser, String user, String password)
        throws Exception {
        String page = get(browser, "/cnm01").body();
        int at = page.indexOf("action=\"" + CONTEXT) + 8 + CONTEXT.length();
        return logon(browser, page.substring(at, page.indexOf('"', at)), user, password);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    @Override
    public void afterAll(ExtensionContext context) throws Exception {
        server.stop();
        try {
            host.close();
        } catch (IOException exc) {
            // already closed
        }
        try (java.util.stream.Stream<Path> files = Files.walk(data)) {
            files.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
