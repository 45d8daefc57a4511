package com.syrerio.nv390.webacc.servlets;

import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.console.CctPortfolioModel;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.nls.FLB_servletBun;
import com.syrerio.nv390.psextend.EBackButton;
import com.syrerio.nv390.psextend.ECloseTaskButton;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.NetviewBufferedReader;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.util.PortfolioUtil;
import com.syrerio.nv390.util.ReqAttribUtil;
import com.syrerio.nv390.webacc.portfoliomisc.ErrorPage;
import com.syrerio.nv390.webacc.portfoliomisc.IPortfoliomiscConstants;
import com.syrerio.nv390.webacc.portfoliomisc.ProgressPage;
import com.syrerio.nv390.webacc.security.Cdmf_;
import com.syrerio.nv390.webacc.security.ZNVSecurity;
import com.syrerio.nv390.webacc.security.ZNVSecurityInfo;
import com.syrerio.nv390.webacc.security.ZNVSecurityInfoForOneNV;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p><code>FLB_NvServ</code> is the NetView access servlet, one per NetView domain. It is the only
 * class that talks to the NetView host, over a socket to its HOST and PORT, and it registers itself
 * in the ServletContext under "FLB_NvServ:" + ZNV_DOMAIN, where ZNVSecurity finds it.</p>
 *
 * <p>The wire protocol, one request per connection:</p>
 * <ul>
 * <li>request: the host code page name (writeUTF: Cp037, or Cp939 for Japanese), the request ID
 * (a double), the length of the data (an int) and the data: the lines "verb", "operator",
 * "password" and "command", joined by '\n' and encoded in the host code page, then encrypted with
 * OUTKEY.</li>
 * <li>reply: the request ID, a boolean (false when the host could not decrypt the request with its
 * key: ENCRYPTERR), the length and the data: the reply lines joined by '\n', encoded in the host
 * code page and encrypted with INKEY.</li>
 * <li>the verbs: IPCHECK (the browser address check), LOGON (operator and password, the browser's
 * address as command), TASK (is the operator a known operator task), CMD (a command run by the
 * operator), QCMD (the same, left out of the host's log) and XML (a command run by the host's own
 * task, its reply lines as &lt;result&gt; elements of an XML document).</li>
 * <li>the keys: "disabled" sends the data as it is, "default" takes IUserConstants' default keys;
 * any other key encrypts the data by Cdmf_ (AES/GCM with a random IV in front of it), so that a
 * key that does not match is found out.</li>
 * </ul>
 *
 * <p>Each host member returns the reply lines, or appends the failure to its error StringBuffer
 * (with FLB_servletBun's texts) and returns null: a non-empty error StringBuffer means failure.</p>
 */
public class FLB_NvServ extends HttpServlet
    implements IUserConstants, ISessionConstants, RASITraceEvent {

    public static final String CLASSNAME = FLB_NvServ.class.getName();
    public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWServlets");

    private static final String BUNDLE = FLB_servletBun.class.getName();
    private static final String KEY_DISABLED = "disabled";
    private static final String KEY_DEFAULT = "default";

    // Request verbs of the wire protocol
    private static final String VERB_IPCHECK = "IPCHECK";
    private static final String VERB_LOGON = "LOGON";
    private static final String VERB_TASK = "TASK";
    private static final String VERB_CMD = "CMD";
    private static final String VERB_QUIET_CMD = "QCMD";
    private static final String VERB_XML = "XML";

    // Guards the request ID counter, shared by every domain's servlet
    private static final NvservSyncObject SYNC_OBJ = new NvservSyncObject();
    private static double lastRequestID_ = 0;

    private String znvDomain_ = null;
    private String host_ = null;
    private int port_ = 0;
    private int rcvTimeout_ = RCV_TIMEOUT_DEFAULT_VALUE;
    private String inKey_ = null;
    private String outKey_ = null;
    private String codePage_ = null;
    // The first error of the initialization parameters; every host request fails with it.
    private String initError_ = null;

    /**
     * Reads and checks the initialization parameters and registers this servlet in the
     * ServletContext. Only a missing ZNV_DOMAIN stops it; the other errors are logged and make
     * each host request fail, so that ZNVSecurity can still find the servlet and tell the user.
     */
    @Override
    public void init() throws ServletException {
        znvDomain_ = getInitParameter(text("ZNV_DOMAIN"));
        if (null == znvDomain_ || znvDomain_.trim().length() == 0) {
            throw new ServletException(text("INITEXCEPTION", text("DOMAINMISSING")));
        }
        znvDomain_ = znvDomain_.trim().toUpperCase();

        host_ = getInitParameter(text("HOST"));
        if (null == host_ || host_.trim().length() == 0) {
            initFailure(text("HOSTMISSING"));
        } else {
            host_ = host_.trim();
        }
        port_ = intParameter("PORT", "PORTMISSING", "PORTNFE", 0);
        rcvTimeout_ = intParameter("RCVTIMEOUT", "TIMEOUTMISSING", "TIMEOUTNFE",
                                   RCV_TIMEOUT_DEFAULT_VALUE);
        inKey_ = keyParameter("INKEY", "INKEYMISSING", DEFAULT_IN_KEY);
        outKey_ = keyParameter("OUTKEY", "OUTKEYMISSING", DEFAULT_OUT_KEY);

        codePage_ = Locale.getDefault().getCountry().equals(text("JP")) ? text("JPcp")
                                                                         : text("Engcp");

        getServletContext().setAttribute(KEY_SERVLET_CONTEXT + znvDomain_, this);
        log(CLASSNAME + ": domain " + znvDomain_ + ", host " + host_ + ":" + port_);
    }

    @Override
    public void destroy() {
        if (null != znvDomain_) {
            getServletContext().removeAttribute(KEY_SERVLET_CONTEXT + znvDomain_);
        }
        super.destroy();
    }

    /**
     * Every request first passes the security gate; the console is served behind it. The first
     * request of a signed-on operator starts the session's console (see startConsole). Then the
     * request fires the trigger it names (a link, button or form of the console), toggles the help
     * frame (?toggleHelp=true) or the field descriptions (?toggleFDA=true), or opens a URL: a
     * portfolio task's URL launches that task; another path below this servlet is shown as a page
     * of the task on the canvas (see showPage). The task on the canvas is shown again when it
     * changed, the pages listed in SESSVAR_PAGES_TO_CLEAN leave the session, and the console is
     * written.
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        if (!ZNVSecurity.isSecureToZNV(req, res, "ZNV_PASSTHRU", znvDomain_, this)) {
            return;
        }
        HttpSession session = req.getSession();
        synchronized (session) {
            ZNVSecurityInfoForOneNV credentials = (ZNVSecurityInfoForOneNV) ((ZNVSecurityInfo)
                session.getAttribute(ZNVSecurityInfo.ZNV_INFO_KEY)).get(znvDomain_);
            UserContext uc = ReqAttribUtil.getUserContext(req);
            if (null == uc || !credentials.getUsername().equals(uc.getUsername())) {
                startConsole(req, res, credentials);
            }
            TriggerContext tc = new TriggerContext(req, res);
            CctConsole console = (CctConsole) session.getAttribute(SESSVAR_CONSOLE);
            WorkAreaPage workArea = (WorkAreaPage) session.getAttribute(SESSVAR_WORKAREA_PAGE);
            WclFacade facade = (WclFacade) session.getAttribute(SESSVAR_WCL_FACADE);
            String url = (null == req.getPathInfo() ? "/" : req.getPathInfo())
                + (null == req.getQueryString() ? ""
                   : "?" + decode(req.getQueryString()));
            if (!facade.handleTrigger(req, res, console)) {
                if (isSet(url, "toggleHelp")) {
                    workArea.toggleHelp();
                } else if (isSet(url, "toggleFDA")) {
                    workArea.getInnerPage().toggleFDA(new RenderingContext(req, res));
                } else {
                    openURL(tc, url);
                }
            }
            showCanvasTask(tc);
            Vector pagesToClean = (Vector) session.getAttribute(SESSVAR_PAGES_TO_CLEAN);
            for (Object name : pagesToClean) {
                session.removeAttribute((String) name);
            }
            pagesToClean.clear();
            boolean taskOpen = null != canvas(session).getContext();
            workArea.setVisible(taskOpen);
            console.getComponents().get(0).setVisible(taskOpen); // the Back and Close buttons
            try {
                facade.render(req, res, console);
            } catch (RendererException exc) {
                throw new ServletException(exc);
            }
        }
    }

    /**
     * Starts the operator's console in the session, leaving out what an earlier console left
     * there: the calling servlet, the UserContext, the FDA flag, the list of pages to clean, the
     * WclFacade, the mediator (with the TaskClosedEventHandler), the console and portfolio made
     * from the host's portfolio (PortfolioUtil.createConsoleConfig), with the Back and Close
     * buttons and the work area; then launches the welcome task.
     */
    private void startConsole(HttpServletRequest req, HttpServletResponse res,
                              ZNVSecurityInfoForOneNV credentials) {
        HttpSession session = req.getSession();
        for (Object name : Collections.list(session.getAttributeNames())) {
            if (((String) name).startsWith("SESSVAR_")) {
                session.removeAttribute((String) name);
            }
        }
        session.setAttribute(KEY_SERVLET_CONTEXT, this);
        ReqAttribUtil.setUserContext(req, new UserContext(req, credentials.getUsername(),
                                                          credentials.getPassword(), znvDomain_));
        session.setAttribute(SESSVAR_FDA_HIDDEN_FLAG, Boolean.FALSE);
        session.setAttribute(SESSVAR_PAGES_TO_CLEAN, new Vector());
        session.setAttribute(SESSVAR_WCL_FACADE, new WclFacade());
        WccMediator mediator = new WccMediator();
        mediator.addEventHandler(new TaskClosedEventHandler(session));
        session.setAttribute(SESSVAR_MEDIATOR, mediator);

        ICctConfig config = PortfolioUtil.createConsoleConfig(req);
        CctConsole console = new CctConsole(config, mediator, req.getLocale());
        session.setAttribute(SESSVAR_CONSOLE, console);
        CctPortfolioModel model = new CctPortfolioModel(config, req.getLocale());
        session.setAttribute(SESSVAR_PORTFOLIO, new WccPortfolio(model));
        WForm taskButtons = new WForm();
        taskButtons.add(new EBackButton(req));
        taskButtons.add(new ECloseTaskButton(req));
        console.add(taskButtons);
        WorkAreaPage workArea = new WorkAreaPage(new RenderingContext(req, res));
        session.setAttribute(SESSVAR_WORKAREA_PAGE, workArea);
        console.add(workArea);

        launchWelcomeTask(session);
        showCanvasTask(new TriggerContext(req, res));
    }

    private static WccMediator mediator(HttpSession session) {
        return (WccMediator) session.getAttribute(SESSVAR_MEDIATOR);
    }

    private static WccCanvas canvas(HttpSession session) {
        return mediator(session).getCanvas();
    }

    private static IWccContext[] taskContexts(HttpSession session) {
        WccPortfolio portfolio = (WccPortfolio) session.getAttribute(SESSVAR_PORTFOLIO);
        return ((CctPortfolioModel) portfolio.getModel()).getAllTaskContexts();
    }

    private static void launchWelcomeTask(HttpSession session) {
        for (IWccContext task : taskContexts(session)) {
            if (((CctTaskContext) task).getTaskInfo().isWelcomeTask()) {
                mediator(session).launchTask(task);
            }
        }
    }

    /** @return whether the URL's query sets the flag, e.g. "?toggleHelp=true" */
    private static boolean isSet(String url, String flag) {
        return ("&" + url.replace('?', '&') + "&").contains("&" + flag + "=true&");
    }

    /**
     * Opens a URL below this servlet ("/" the console itself): a portfolio task's URL launches
     * the task; another is shown as a page of the task on the canvas (the welcome task when none
     * is open).
     */
    private void openURL(TriggerContext tc, String url) {
        HttpServletRequest req = (HttpServletRequest) tc.getRequest();
        HttpSession session = req.getSession();
        String taskURL = req.getContextPath() + req.getServletPath() + url;
        for (IWccContext task : taskContexts(session)) {
            if (taskURL.equals(task.get(IWccContext.CANVAS_TASK_URL))) {
                mediator(session).launchTask(task);
                return;
            }
        }
        if (!url.equals("/")) {
            if (null == canvas(session).getContext()) {
                launchWelcomeTask(session);
                showCanvasTask(tc);
            }
            showPage(tc, url);
        }
    }

    /**
     * Shows the task on the canvas again when it changed (it was launched, closed, or went back):
     * the last page of its navigation history, or, when it has none yet, the page of its URL.
     */
    private void showCanvasTask(TriggerContext tc) {
        HttpServletRequest req = (HttpServletRequest) tc.getRequest();
        HttpSession session = req.getSession();
        WccCanvas canvas = canvas(session);
        String taskURL = canvas.getTaskURL();
        if (canvas.isDirty() && null != taskURL) {
            TaskNavigationObject tno =
                (TaskNavigationObject) session.getAttribute(SESSVAR_TASK_NAV_OBJ + taskURL);
            if (null == tno) {
                showPage(tc, taskURL.substring((req.getContextPath() + req.getServletPath()).length()));
            } else {
                WorkAreaPage workArea = (WorkAreaPage) session.getAttribute(SESSVAR_WORKAREA_PAGE);
                EPage page = (EPage) session.getAttribute(
                    TaskNavManager.createPageSessVar(taskURL, tno.getLastPage()));
                if (null != page && page != workArea.getInnerPage()) {
                    workArea.setInnerPage(tc, page);
                }
            }
        }
        canvas.setDirty(false);
    }

    /**
     * Shows a page in the task on the canvas: "/hmID" the handler's page (errorpg with the
     * message of its "message" parameter), "/?command" the command's reply from the host, after
     * the progress page.
     */
    private void showPage(TriggerContext tc, String url) {
        HttpServletRequest req = (HttpServletRequest) tc.getRequest();
        int q = url.indexOf('?');
        String hmID = (q < 0 ? url : url.substring(0, q)).substring(1);
        String query = q < 0 ? null : url.substring(q + 1);
        if (hmID.length() == 0 && null != query) {
            EPage reply = new HostCommandPage(req, query);
            req.getSession().setAttribute(TaskNavManager.createPageSessVar(
                canvas(req.getSession()).getTaskURL(), reply.getHMID()), reply);
            ProgressPage progress = (ProgressPage) TaskNavManager.getPage(tc, "progress", null);
            progress.setNextPage(reply);
            TaskNavManager.displayPage(tc, progress);
            return;
        }
        EPage page = TaskNavManager.getPage(tc, hmID, null);
        for (String parm : (null == query ? "" : query).split("&")) {
            if (page instanceof ErrorPage && parm.startsWith("message=")) {
                page.removeAllMessages();
                ((ErrorPage) page).setMessage(tc, parm.substring(8), page.getUC().getUsername());
            }
        }
        TaskNavManager.displayPage(tc, page);
    }

    /**
     * The page of a host command ("?command" URLs): its ID is "?" and the command; refreshed, it
     * sends the command to the host as the operator and shows the reply lines. Its help is the
     * console's overview.
     */
    private static class HostCommandPage extends EPage {
        private final String command_;
        private final WContentMarkup reply_ = new WContentMarkup();

        HostCommandPage(HttpServletRequest req, String command) {
            super(req, command, null, IPortfoliomiscConstants.PHELP_WELCOME);
            command_ = command;
            setHMID("?" + command);
            add(reply_);
        }

        public void setParms(Object[] parms) {
        }

        public void refresh(TriggerContext tc) {
            StringBuffer err = new StringBuffer();
            StringBuilder html = new StringBuilder("<pre class=\"reply\">");
            NetviewBufferedReader reply = getCallingServlet().nvReq(err, getUC().getUsername(),
                                                                   getUC().getPassword(), command_);
            try {
                for (String line; null != reply && null != (line = reply.readLine()); ) {
                    html.append(PageBldUtil.getHtmlSafeString(line)).append('\n');
                }
            } catch (IOException exc) {
                err.append(exc.getMessage());
            }
            reply_.setMarkup(html.append(PageBldUtil.getHtmlSafeString(err.toString()))
                                 .append("</pre>").toString(), RendererInfo.HTML_ALL);
        }
    }

    /**
     * @return the FLB_NvServ that the request's session holds, or null (messages appended)
     */
    public static FLB_NvServ getNvServFromHttpSess(StringBuffer messages, HttpServletRequest req) {
        HttpSession session = req.getSession(false);
        FLB_NvServ serv = null;
        if (null != session) {
            serv = (FLB_NvServ) session.getAttribute(KEY_SERVLET_CONTEXT);
        }
        if (null == serv) {
            messages.append(text("error5"));
        }
        return serv;
    }

    /**
     * @return false when the keys are "disabled", so the data goes to the host as it is
     */
    public boolean isSocketToZNVencrypted() {
        return !KEY_DISABLED.equals(inKey_) && !KEY_DISABLED.equals(outKey_);
    }

    /** Sends the browser address check (CNMENSEC NULL IPCHECK address). */
    public NetviewBufferedReader secCheckBrowserIpAddr(StringBuffer errMsg, String cmd) {
        return lineReader(exchange(errMsg, VERB_IPCHECK, "", "", cmd));
    }

    /** Checks the operator's password; the first reply line starts with 0000 on success. */
    public NetviewBufferedReader secCheckUseridPassword(StringBuffer errMsg, String username,
                                                        String password, String browserAddr) {
        return lineReader(exchange(errMsg, VERB_LOGON, username, password, browserAddr));
    }

    /** Asks whether the user is a NetView operator task; 0000 when it is. */
    public NetviewBufferedReader validateUserAsZNVtask(StringBuffer errMsg, String username) {
        return lineReader(exchange(errMsg, VERB_TASK, username, "", ""));
    }

    /** Runs a command as the operator. */
    public NetviewBufferedReader nvReq(StringBuffer errMsg, String username, String password,
                                       String cmd) {
        return lineReader(exchange(errMsg, VERB_CMD, username, password, cmd));
    }

    /** Runs a command as the operator, leaving it out of the host's log. */
    public NetviewBufferedReader nvReqQ(StringBuffer errMsg, String username, String password,
                                        String cmd) {
        return lineReader(exchange(errMsg, VERB_QUIET_CMD, username, password, cmd));
    }

    /**
     * Runs "cmd subcmd optParms" by the host's own task and returns its reply as XML, one
     * &lt;result&gt; element a line. On failure the document is empty and errMsg holds the
     * failure, which the caller then takes as the result.
     */
    public StringReader nvReqSR(StringBuffer errMsg, String cmd, String subcmd, String optParms) {
        StringBuilder command = new StringBuilder(null == cmd ? "" : cmd.trim());
        for (String part : new String[] {subcmd, optParms}) {
            if (null != part && part.trim().length() > 0) {
                command.append(' ').append(part.trim());
            }
        }
        String reply = exchange(errMsg, VERB_XML, "", "", command.toString());
        return new StringReader(null == reply ? "<results/>" : reply);
    }

    private static NetviewBufferedReader lineReader(String reply) {
        return (null == reply) ? null : new NetviewBufferedReader(new StringReader(reply));
    }

    /**
     * Sends one request to the host and returns its reply text, or null with errMsg set.
     */
    private String exchange(StringBuffer errMsg, String verb, String operator, String password,
                            String cmd) {
        if (null != initError_) {
            return fail(errMsg, initError_);
        }
        double requestID;
        synchronized (SYNC_OBJ) {
            requestID = ++lastRequestID_;
        }
        FLB_httpSession conn = new FLB_httpSession();
        conn.requestID = requestID;
        try {
            try {
                conn.socket = new Socket();
                conn.socket.connect(new InetSocketAddress(host_, port_), rcvTimeout_ * 1000);
            } catch (IOException | IllegalArgumentException exc) {
                return fail(errMsg, text("CONNECTERR", host_ + ":" + port_));
            }
            try {
                conn.socket.setSoTimeout(rcvTimeout_ * 1000);
                conn.inFromNetView = new DataInputStream(
                    new BufferedInputStream(conn.socket.getInputStream()));
                conn.outToNetView = new DataOutputStream(
                    new BufferedOutputStream(conn.socket.getOutputStream()));
            } catch (IOException exc) {
                return fail(errMsg, text("STREAMSEXCEPTION", exc.toString()));
            }

            byte[] data;
            try {
                String request = verb + "\n" + nonNull(operator) + "\n" + nonNull(password) + "\n"
                                 + nonNull(cmd);
                data = crypt(Cipher.ENCRYPT_MODE, outKey_,
                             new FLB_IntegerArray(request, codePage_).getBytes());
            } catch (UnsupportedEncodingException exc) {
                return fail(errMsg, text("ENCODERR"));
            } catch (GeneralSecurityException exc) {
                return fail(errMsg, text("ENCRYPTERR"));
            }
            try {
                conn.outToNetView.writeUTF(codePage_);
                conn.outToNetView.writeDouble(conn.requestID);
                conn.outToNetView.writeInt(data.length);
                conn.outToNetView.write(data);
                conn.outToNetView.flush();
            } catch (IOException exc) {
                return fail(errMsg, text("SENDEXCEPTION", exc.toString()));
            }

            try {
                double replyID = conn.inFromNetView.readDouble();
                boolean keyMatched = conn.inFromNetView.readBoolean();
                byte[] reply = new byte[conn.inFromNetView.readInt()];
                conn.inFromNetView.readFully(reply);
                if (!keyMatched) {
                    return fail(errMsg, text("ENCRYPTERR"));
                }
                if (replyID != conn.requestID) {
                    return fail(errMsg, text("RCVEXCEPTION", "request " + conn.requestID
                                                             + ", reply " + replyID));
                }
                return new String(crypt(Cipher.DECRYPT_MODE, inKey_, reply), codePage_);
            } catch (EOFException exc) {
                return fail(errMsg, text("EOFEXCEPTION"));
            } catch (IOException | NegativeArraySizeException exc) {
                return fail(errMsg, text("RCVEXCEPTION", exc.toString()));
            } catch (GeneralSecurityException exc) {
                return fail(errMsg, text("ENCRYPTERR"));
            }
        } finally {
            try {
                conn.socket.close();
            } catch (IOException exc) {
                // nothing left to do with this connection
            }
        }
    }

    /**
     * Encrypts or decrypts with the key (Cdmf_), unless it is "disabled".
     */
    private static byte[] crypt(int mode, String key, byte[] data)
        throws GeneralSecurityException {
        if (KEY_DISABLED.equals(key)) {
            return data;
        }
        Cdmf_ cdmf = new Cdmf_(key);
        return (mode == Cipher.ENCRYPT_MODE) ? cdmf.encrypt(data) : cdmf.decrypt(data);
    }

    private String fail(StringBuffer errMsg, String text) {
        errMsg.append(text);
        if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "exchange", ":  domain " + znvDomain_ + ": " + text);
        }
        return null;
    }

    private int intParameter(String name, String missingKey, String badKey, int dflt) {
        String value = getInitParameter(text(name));
        if (null == value || value.trim().length() == 0) {
            initFailure(text(missingKey));
            return dflt;
        }
        try {
            int number = Integer.parseInt(value.trim());
            if (number >= 0) {
                return number;
            }
        } catch (NumberFormatException exc) {
            // reported below
        }
        initFailure(text(badKey));
        return dflt;
    }

    private String keyParameter(String name, String missingKey, String defaultKey) {
        String value = getInitParameter(text(name));
        if (null == value || value.length() == 0) {
            initFailure(text(missingKey));
            return KEY_DISABLED;
        }
        return KEY_DEFAULT.equals(value) ? defaultKey : value;
    }

    private void initFailure(String text) {
        log(CLASSNAME + ": " + text);
        if (null == initError_) {
            initError_ = text("INITEXCEPTION", text);
        }
    }

    private static String nonNull(String s) {
        return (null == s) ? "" : s;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException exc) {
            return s;
        }
    }

    private static String text(String key, Object... args) {
        String pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
        return (args.length == 0) ? pattern : MessageFormat.format(pattern, args);
    }
}
