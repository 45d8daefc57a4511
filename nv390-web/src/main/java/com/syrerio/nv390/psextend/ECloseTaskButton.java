/*
 * Builds the close-task button. Its text, FDA title and FDA text come from PortfoliomiscBundle for
 * the request's locale, and a CloseTaskListener handles its command.
 */
package com.syrerio.nv390.psextend;

import com.ibm.psw.wcl.core.form.WButton;
import com.syrerio.nv390.nls.PortfoliomiscBundle;
import com.syrerio.nv390.util.CloseTaskListener;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class ECloseTaskButton extends WButton
{
  static final String COPYRIGHT =
  "Acme Confidential - OCO Source Materials\n"+
  "5697-ENV (C) Copyright Acme Co. 2002, 2005\n"+
  "The source code for this program is not published or otherwise\n"+
  "divested of its trade secrets, irrespective of what has been\n"+
  "deposited with the U.S. Copyright Office.";

  public static final String CLASSNAME = ECloseTaskButton.class.getName();

  private String label_ = null;
  private String fdaLabel_ = null;

  public ECloseTaskButton (HttpServletRequest request)
  {
    Locale locale = request.getLocale();
    label_ = PortfoliomiscBundle.getNLS(locale,
		    "CLOSE_TASK_BUTTON");
    fdaLabel_ = PortfoliomiscBundle.getNLS(locale,
                    "CLOSE_TASK_BUTTON_FDA");
    // Each instance is named with the fully qualified class name, so every close-task button
    // carries the same name.
    setName(CLASSNAME);
    setText(label_);
    // The title repeats the visible label; only the FDA text uses the CLOSE_TASK_BUTTON_FDA key.
    setFDATitle(label_);
    setFDAText(fdaLabel_);
    addCommandListener(new CloseTaskListener());
  } // end ECloseTaskButton()

} // end class ECloseTaskButton
