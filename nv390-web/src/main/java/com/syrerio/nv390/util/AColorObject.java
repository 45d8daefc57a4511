package com.syrerio.nv390.util;

/**
 * AColorObject represents an abstract color  object for the 
 * String,Integer, and Date classes so these data type classes can
 * be used in a ColorTableModel
 * <p>
 * This is a abstract class, derived classes will contain the comparison
 * logic and prevent the need for individual IComparator implementors
 * for each data type.
 */
public abstract class AColorObject implements IUserConstants, Comparable {

    public static final String COPYRIGHT =
      "Examplesoft Confidential - OCO Source Materials\n" +
      "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
      "The source code for this program is not published or otherwise\n" +
      "divested of its trade secrets, irrespective of what has been\n" +
      "deposited with the U.S. Copyright Office.";

    /**
     * Defaults are black text (#000000) on a white background (#FFFFFF). Subclass constructors
     * that take colors overwrite them through the setters.
     */
    private String fgColor_ = "#000000";
    private String bgColor_ = "#FFFFFF";

    /**
     * Return the foreground color for this Color data object
     * 
     * @return <code>fgColor_</code> the foreground html color code in <code>String</code> format
     */
    public String getFgColor() {
    	return fgColor_;
    }

    /**
     * set the foreground color for this color data object
     * @param fgColor_ the foreground color to be set in <code>String<code> format
     */
    public void setFgColor(String fgColor_) {
    	// The value is stored exactly as given, with no check of its format. Null or a non-color
    	// string reaches callers of getFgColor unchanged.
    	this.fgColor_ = fgColor_;
    }

    /**
     * Return the background color for this Color data object
     * @return <code>bgColor_</code> the background html color code in String format
     */
    public String getBgColor() {
    	return bgColor_;
    }

    /**
     * set the background color for this color data object
     * @param bgColor_ the background color
     */
    public void setBgColor(String bgColor_) {
    	// Stored as given, the same as the foreground color. Color fields never take part in
    	// equals or compareTo in the subclasses, so two cells that differ only in color compare as
    	// equal.
    	this.bgColor_ = bgColor_;
    }   

    /**
     * Compare this color object to another 
     * 
     * @param o the object to be compared
     * @return true if the data in the compare object is equals, false otherwise
     */
	public abstract boolean equals(Object o);

	/**
	 * Compares this colored object with the object specified
	 * @param o the object to be compared
	 * @return <code>int</code> value reflecting the result of the comparison
	 * This routine returns:
	 * <br>   greater than zero if the data in this color data object is greater than those in the second object
	 * <br>   less than zero if the data in this color data object is less than those in the second object
	 * <br>   zero if the data in this color data object is the same as those in the second object
	 * @throws ClassCastException
	 */
	public abstract int compareTo(Object o) throws ClassCastException;  

    /**
     * return the String representation of this object
     * @return <code>String</code> s the String representation of this object
     */
	public abstract String toString();

}
