package com.syrerio.nv390.util;

import java.util.Locale;

/**
 * An object that can write itself out as text for a locale (used in traces and displays).
 */
public interface Stringable {
    /** The locale used when none is given. */
    Locale DFLT_LOC = Locale.getDefault();

    String toOutputString(Locale locale);
}
