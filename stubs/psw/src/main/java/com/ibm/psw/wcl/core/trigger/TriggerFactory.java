package com.ibm.psw.wcl.core.trigger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for a console component library that can't be had: makes the URLs that fire a
 * trigger: the page's own URL with the trigger parameters.
 */
public class TriggerFactory {
    private final String baseURL_;

    public TriggerFactory(String baseURL) {
        baseURL_ = baseURL;
    }

    public String getBaseURL() {
        return baseURL_;
    }

    public String createTriggerURL(Properties parms) {
        StringBuilder sb = new StringBuilder(baseURL_);
        char sep = '?';
        for (Map.Entry<Object, Object> e : parms.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8))
              .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            sep = '&';
        }
        return sb.toString();
    }
}
