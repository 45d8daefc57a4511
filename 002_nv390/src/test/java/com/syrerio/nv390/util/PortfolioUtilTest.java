package com.syrerio.nv390.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;
import com.syrerio.nv390.webacc.servlets.UserContext;
import com.syrerio.stubs.nvhost.NetViewHost;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** The portfolio from the host's FKXEGTPF reply (TableParser through FLB_NvServ). */
class PortfolioUtilTest {

    @Test
    void operatorsPortfolioOrTheErrorTask() throws Exception {
        try (NetViewHost host = new NetViewHost(new File("../stubs/netview-host/data"), 0)) {
            FLB_NvServ serv = new FLB_NvServ();
            Map<String, String> init = Map.of("ZNV_DOMAIN", "CNM01", "HOST", "127.0.0.1", "PORT",
                String.valueOf(host.getPort()), "RCVTIMEOUT", "10", "INKEY", "default", "OUTKEY", "default");
            ServletContext context = proxy(ServletContext.class, new HashMap<>());
            serv.init(proxy(ServletConfig.class, (p, m, a) -> m.getName().equals("getServletContext") ? context
                : m.getName().equals("getInitParameter") ? init.get(a[0]) : "CNM01"));

            assertEquals(List.of("PORTFOLIO_HEADER My Work", "/nv/cnm01/?LIST STATUS=OPS Operators signed on",
                                 "/nv/cnm01/?TIME Host time", "/nv/cnm01/?LIST OPER2 Operator OPER2",
                                 "/nv/cnm01/welcome Welcome", "http://www.ibm.com www.ibm.com"),
                         tasks(PortfolioUtil.createConsoleConfig(request(serv, "OPER1", "PASS1"))));
            // the reserved entry only for the reserve list's operators
            assertEquals(5, tasks(PortfolioUtil.createConsoleConfig(request(serv, "OPER2", "PASS2"))).size());
            // the host refuses: the error task
            assertEquals("/nv/cnm01/errorpg?message=CNM1271E Error",
                         tasks(PortfolioUtil.createConsoleConfig(request(serv, "OPER1", "WRONG"))).get(0));
        }
    }

    private static List<String> tasks(ICctConfig config) {
        List<String> tasks = new ArrayList<>();
        for (ICctTaskInfo t : config.getTasks()) {
            tasks.add((t.getTaskURL() == null ? t.getID() : t.getTaskURL()) + " " + t.getText(Locale.US));
        }
        return tasks;
    }

    /** A request to the domain's servlet whose session holds it and the operator's UserContext. */
    private static HttpServletRequest request(FLB_NvServ serv, String user, String password) {
        Map<String, Object> attrs = new HashMap<>();
        HttpSession session = proxy(HttpSession.class, attrs);
        HttpServletRequest req = proxy(HttpServletRequest.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getSession": return session;
                case "getLocale": return Locale.US;
                case "getContextPath": return "/nv";
                case "getServletPath": return "/cnm01";
                default: return null;
            }
        });
        attrs.put("FLB_NvServ:", serv);
        attrs.put("SESSVAR_USERCONTEXT", new UserContext(req, user, password, "CNM01"));
        return req;
    }

    /** A session or servlet context over the attributes. */
    private static <T> T proxy(Class<T> type, Map<String, Object> attrs) {
        return proxy(type, (p, m, a) -> {
            switch (m.getName()) {
                case "getAttribute": return attrs.get(a[0]);
                case "setAttribute": return attrs.put((String) a[0], a[1]);
                case "getCreationTime": return 0L;
                default: return null;
            }
        });
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(PortfolioUtilTest.class.getClassLoader(), new Class<?>[] {type}, h));
    }
}
