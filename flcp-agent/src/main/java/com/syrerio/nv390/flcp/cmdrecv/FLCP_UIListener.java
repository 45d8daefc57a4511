/*
 * Supplies four Swing actions for the properties UI: each getter returns a fresh AbstractAction
 * whose actionPerformed calls reload, save, load-defaults or cancel on the FLCP_PropertiesUI given
 * to the constructor.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FLCP_UIListener {

    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials" + "\n" + "5697-ENV \u00a9 Copyright Example Corp. 2009"
    + "\n" + "The source code for this program is not published or otherwise" + "\n" + "divested of its trade secrets, irrespective of what has been"
    + "\n" + "deposited with the U.S. Copyright Office.";

    // Class variables
    private FLCP_PropertiesUI propUI = null;

    /**
     * The UI passed in is the only target of every action; a null here would only surface as an
     * exception when an action fires.
     */
    FLCP_UIListener(FLCP_PropertiesUI p) {
        propUI = p;
    }

    /**
     * Each call builds a new action object; the event is ignored, so an action does the same thing
     * whatever triggered it.
     */
    public ReloadAdapter getReloadAdapter() {
        return (new ReloadAdapter());
    }

    public SavePropertiesAdapter getSavePropertiesAdapter() {
        return (new SavePropertiesAdapter());
    }

    public LoadDefaultsAdapter getLoadDefaultsAdapater() {
        return (new LoadDefaultsAdapter());
    }

    public CancelAdapter getCancelAdapter() {
        return (new CancelAdapter());
    }

    /**
     * Inner classes reach propUI through their enclosing listener, so every action built by one
     * listener drives the same UI.
     */
    private class ReloadAdapter extends AbstractAction {

        public void actionPerformed(ActionEvent evt) {
            propUI.reloadFromFile();
        }
    }

    private class SavePropertiesAdapter extends AbstractAction {
        public void actionPerformed(ActionEvent evt) {
            propUI.saveProperties();
        }
    }

    private class LoadDefaultsAdapter extends AbstractAction {
        public void actionPerformed(ActionEvent evt) {
            propUI.loadDefaults();
        }
    }

    private class CancelAdapter extends AbstractAction {
        public void actionPerformed(ActionEvent evt) {
            propUI.cancel();
        }
    }

}
