package com.ibm.psw.wcl.components.message;

import com.ibm.psw.wcl.core.CommandInfo;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a console component library that can't be had: one message of a message box. Its
 * type is 1 error, 2 warning, 3 information; a response type other than 0 makes it a response
 * message, which is shown apart from the others.
 */
public class MessageInfo {
    private static final AtomicLong COUNTER = new AtomicLong();
    private final String uniqueID_ = "m" + COUNTER.incrementAndGet();
    private final String msgText_;
    private final String msgID_;
    private final int msgType_;
    private final int responseType_;
    private final String idLinkScript_;
    private final boolean showIDLink_;

    public MessageInfo(Locale locale, String msgText, String msgDetail, String msgID, int msgType,
                       int responseType, String idLinkScript, CommandInfo[] commands, boolean showIDLink) {
        msgText_ = msgText;
        msgID_ = msgID;
        msgType_ = msgType;
        responseType_ = responseType;
        idLinkScript_ = idLinkScript;
        showIDLink_ = showIDLink;
    }

    public String getMsgText() { return msgText_; }
    public String getMsgID() { return msgID_; }
    public int getMsgType() { return msgType_; }
    public boolean isResponse() { return responseType_ != 0; }
    public String getIDLinkScript() { return idLinkScript_; }
    public String getUniqueID() { return uniqueID_; }
    public boolean isIDLinkShown() { return showIDLink_; }

    /** The names of the message's command buttons: none (see CommandInfo). */
    public String[] getButtonNames() {
        return null;
    }
}
