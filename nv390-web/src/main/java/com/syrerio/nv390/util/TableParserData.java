package com.syrerio.nv390.util;

import java.util.Vector;

/**
 * What TableParser got out of a host reply: the table rows (a String[] each, in the order of the
 * column tags), the other data (a String each, in the order of the other tags; empty when the
 * reply holds none of them) and the messages (the failure, or a reply that is not XML).
 */
public class TableParserData {
    private final Vector tableRows_ = new Vector();
    private final Vector otherData_ = new Vector();
    private final Vector messages_ = new Vector();

    public Vector getTableRows() {
        return tableRows_;
    }

    public Vector getOtherData() {
        return otherData_;
    }

    public Vector getMessages() {
        return messages_;
    }
}
