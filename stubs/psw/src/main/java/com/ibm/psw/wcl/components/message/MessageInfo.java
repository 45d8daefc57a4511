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
    private final Locale locale_;
    private final String msgText_;
    private final String msgDetail_;
    private final String msgID_;
    private final int msgType_;
    private final int responseType_;
    private final String idLinkScript_;
    private final CommandInfo[] commands_;
    private final boolean showIDLink_;

    public MessageInfo(Locale locale, String msgText, String msgDetail, String msgID, int msgType,
                       int responseType, String idLinkScript, CommandInfo[] commands, boolean showIDLink) {
        locale_ = locale;
        msgText_ = msgText;
        msgDetail_ = msgDetail;
        msgID_ = msgID;
        msgType_ = msgType;
        responseType_ = responseType;
        idLinkScript_ = idLinkScript;
        commands_ = commands;
        showIDLink_ = showIDLink;
    }

    public Locale getLocale() { return locale_; }
    public String getMsgText() { return msgText_; }
    public String getMsgDetail() { return msgDetail_; }
    public String getMsgID() { return msgID_; }
    public int getMsgType() { return msgType_; }
    public boolean isResponse() { return responseType_ != 0; }
    public String getIDLinkScript() { return idLinkScript_; }
    public String getUniqueID() { return uniqueID_; }
    public boolean isIDLinkShown() { return showIDLink_; }
    public CommandInfo[] getCommands() { return commands_; }

    /** The names of the message's command buttons, or null when it has none. */
    public String[] getButtonNames() {
        if (commands_ == null || commands_.length == 0) {
            return null;
        }
        String[] names = new String[commands_.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = uniqueID_ + "_" + commands_[i].getName();
        }
        return names;
    }
}
