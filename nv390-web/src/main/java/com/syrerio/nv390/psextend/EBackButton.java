/*
 * Builds the back button for a page. Its text, FDA title and FDA text are read from
 * PortfoliomiscBundle for the request's locale, and a BackButtonListener handles its command.
 */
package com.syrerio.nv390.psextend;

import com.ibm.psw.wcl.core.form.WButton;
import com.syrerio.nv390.nls.PortfoliomiscBundle;
import com.syrerio.nv390.util.BackButtonListener;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class EBackButton extends WButton
    implements ISessionConstants
{
  static final String COPYRIGHT =
  "Acme Confidential - OCO Source Materials\n"+
  "5697-ENV (C) Copyright Acme Co. 2002, 2005\n"+
  "The source code for this program is not published or otherwise\n"+
  "divested of its trade secrets, irrespective of what has been\n"+
  "deposited with the U.S. Copyright Office.";

  public static final String CLASSNAME = EBackButton.class.getName();

  private String label_ = null;
  private String fdaLabel_ = null;

  public EBackButton (HttpServletRequest request)
  {
    // The servlet request gives the client's preferred locale, taken from Accept-Language or else
    // the server default.
    Locale locale = request.getLocale();
    label_ = PortfoliomiscBundle.getNLS(locale,
                                        "BACK_BUTTON");
    fdaLabel_ = PortfoliomiscBundle.getNLS(locale,
                                           "BACK_BUTTON_FDA");
    setName(CLASSNAME);
    setText(label_);
    // The FDA title reuses the visible label; only the FDA text comes from the separate
    // BACK_BUTTON_FDA key.
    setFDATitle(label_);
    setFDAText(fdaLabel_);
    addCommandListener(new BackButtonListener());
  } // end EBackButton()

} // end class EBackButton
