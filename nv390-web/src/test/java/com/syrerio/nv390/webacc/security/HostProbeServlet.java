/*
 * Lets HTTP tests drive ZNVSecurity and IPHostUtil inside the running web application and read the
 * result as plain text in the response body.
 */
package com.syrerio.nv390.webacc.security;

import com.syrerio.nv390.webacc.portfoliomisc.IPHostUtil;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Makes the public calls that other servlets make: ?snmp=GET|SET asks
 * ZNVSecurity.isAuthorizedSnmpCli for the session's operator, ?cmd=..&subcmd=.. runs
 * IPHostUtil.getResultsVector through the domain's FLB_NvServ; the answer is the response body.
 */
public class HostProbeServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String snmp = req.getParameter("snmp");
        if (null != snmp) {
            // Any value other than exactly "SET", such as "set" or "X", selects the GET check.
            String check = snmp.equals("SET") ? ZNVSecurity.ZNV_CHECK_SNMP_SET
                                              : ZNVSecurity.ZNV_CHECK_SNMP_GET;
            // The domain is passed in lower case here, while the context attribute key below uses
            // CNM01.
            boolean allowed = ZNVSecurity.isAuthorizedSnmpCli(req, res, "SNMP_CLI", "cnm01", this,
                                                              check);
            // The body is the text "true" or "false".
            res.getWriter().print(allowed);
        } else {
            // If the attribute is absent the cast yields null, and that null is passed on.
            FLB_NvServ serv = (FLB_NvServ) getServletContext().getAttribute("FLB_NvServ:CNM01");
            // A missing cmd or subcmd parameter arrives as null; each result element is printed on
            // its own line through its toString.
            for (Object line : IPHostUtil.getResultsVector(serv, req.getParameter("cmd"),
                                                           req.getParameter("subcmd"), "")) {
                res.getWriter().println(line);
            }
        }
    }
}
