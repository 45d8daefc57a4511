/*
 * Supplies the English texts of the portfolio pages as key/text pairs for the ListResourceBundle
 * lookup. A static getNLS reads one of them for a locale by this class's name.
 */
package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * Resource bundle entries of the portfolio pages: the page buttons, the error page and the names
 * of the date and time formats offered in the preferences.
 */
public class PortfoliomiscBundle extends ListResourceBundle
{
    /**
     * The bundle base name that getNLS passes to ResourceBundleHelper.
     */
    public static final String CLASSNAME = com.syrerio.nv390.nls.PortfoliomiscBundle.class.getName();

    /**
     * Each row is {key, text}. Each button has a companion _FDA key holding its longer
     * description. The format names are numbered by a two-digit suffix: 00 to 18 for dates and 00
     * to 07 for times, with the last ones naming the host's own formats.
     */
    static final Object contents[][] =
    {
        { "BACK_BUTTON", "Back" },
        { "BACK_BUTTON_FDA", "Return to the previous page of this task." },
        { "CLOSE_TASK_BUTTON", "Close Task" },
        { "CLOSE_TASK_BUTTON_FDA", "Close this task without saving changes." },
        { "OK_BUTTON", "OK" },
        { "OK_BUTTON_FDA", "Apply the changes on this page." },
        { "RESTORE_DEFAULTS_BUTTON", "Restore Defaults" },
        { "RESTORE_DEFAULTS_BUTTON_FDA", "Put the default values back into the fields of this page." },
        { "ERROR_PAGE_TITLE", "Error" },
        { "ERROR_PAGE_DESC", "The requested task could not be shown." },
        { "DATE_FORMAT00", "MM/DD/YYYY" },
        { "DATE_FORMAT01", "DD/MM/YYYY" },
        { "DATE_FORMAT02", "MM-DD-YYYY" },
        { "DATE_FORMAT03", "DD-MM-YYYY" },
        { "DATE_FORMAT04", "MM.DD.YYYY" },
        { "DATE_FORMAT05", "DD.MM.YYYY" },
        { "DATE_FORMAT06", "MM/DD/YY" },
        { "DATE_FORMAT07", "DD/MM/YY" },
        { "DATE_FORMAT08", "MM-DD-YY" },
        { "DATE_FORMAT09", "DD-MM-YY" },
        { "DATE_FORMAT10", "MM.DD.YY" },
        { "DATE_FORMAT11", "DD.MM.YY" },
        { "DATE_FORMAT12", "YYYY/MM/DD" },
        { "DATE_FORMAT13", "YYYY-MM-DD" },
        { "DATE_FORMAT14", "YYYY.MM.DD" },
        { "DATE_FORMAT15", "YY/MM/DD" },
        { "DATE_FORMAT16", "YY-MM-DD" },
        { "DATE_FORMAT17", "YY.MM.DD" },
        { "DATE_FORMAT18", "Host date format" },
        { "TIME_FORMAT00", "HH:MM:SS (24 hour)" },
        { "TIME_FORMAT01", "HH:MM (24 hour)" },
        { "TIME_FORMAT02", "H:MM:SS AM/PM" },
        { "TIME_FORMAT03", "H:MM AM/PM" },
        { "TIME_FORMAT04", "HH.MM.SS (24 hour)" },
        { "TIME_FORMAT05", "HH.MM (24 hour)" },
        { "TIME_FORMAT06", "Host short time format" },
        { "TIME_FORMAT07", "Host long time format" }
    };

    public Object[][] getContents()
    {
      // Returns the static table itself, not a copy; ListResourceBundle builds its key lookup from
      // it.
      return contents;
    }

    public static String getNLS( final Locale loc, final String key ) {
      // Looks the key up in this bundle for loc through ResourceBundleHelper.format, passing null
      // as the arguments.
      return ResourceBundleHelper.format( loc, CLASSNAME, key, null );
    }
}
