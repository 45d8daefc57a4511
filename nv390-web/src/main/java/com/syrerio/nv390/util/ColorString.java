package com.syrerio.nv390.util;

/**
 * ColorString (Java Wrapper) class for a String value.  This is done so we can place 
 * the String data in a ColorTableModel object.
 */
public class ColorString extends AColorObject {

    public final static String COPYRIGHT =
        "Examplesoft Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    /**
     * Null is allowed and behaves like "" in equals, because toString maps null to "".
     */
    private String value_ = null;

    /**
     * Constructor of this ColorString object
     * set the String data with passed in data
     * @param value the initial String data value
     */
    public ColorString(String value) {
      value_ = value;
    }

    /**
     * Constructor of the ColorString object
     * @param value the initial String data value
     * @param fgColor the foreground color of the String data field in the GUI
     */
    public ColorString(String value, String fgColor) {
      value_ = value;
      setFgColor(fgColor);
    }

    /**
     * Constructor of the ColorString object
     * @param value the initial String data value
     * @param fgColor the foreground color of the String data field in the GUI
     * @param bgColor the background color of the String data field in the GUI
     */
    public ColorString(String value, String fgColor, String bgColor) {
      value_ = value;
      setFgColor(fgColor);
      setBgColor(bgColor);
    }

    /**
     * Return the String data of this ColorString object
     * @return <code>value_</code> the String data value
     */
    public String getValue() {
    	return value_;
    }

    /**
     * Set the String data of this ColorString object
     * 
     * @param value the String data to set this object to
     */
    public void setValue(String value) {
    	value_ = value;
    }

    /**
     * Compare this ColorString with another object
     * return true if the data values of these objects match
     * 
     * @return <code>boolean</code> value equals is true if this ColorData objects String data
     * matches the compare object String data
     */
    public boolean equals(Object o) {
      // Compares the toString results. So two null values are equal, and a null value equals "". A
      // non-ColorString or null argument gives false. Colors are ignored.
      boolean equals = true;
      try {
          ColorString cdo = (ColorString) o;
          equals = this.toString().equals(cdo.toString());
      } catch (Exception e) {
        equals = false;
      }
      return equals;
    }

    /**
     * Compares this color object to another by comparing the String data
     * 
     * @return Zero if this object is the same String data otherwise less than  or greater than zero 
     */
    public int compareTo(Object o) throws ClassCastException {
      // A non-ColorString argument throws ClassCastException, as declared.
      ColorString cdo = (ColorString) o;
      int rc = 0;
      // The null checks test the argument object, not its value. A null value sorts before any
      // non-null argument, even one holding "". A non-null value against an argument whose value
      // is null throws NullPointerException.
      if ( (this.getValue() == null) && (cdo == null) ) {
        rc = 0;
      }
      else if ( (this.getValue() == null) && (cdo != null) ) {
        rc = -1;
      }
      else if ( (this.getValue() != null) && (cdo == null) ) {
        rc = 1;
      }
      else {
        // String.compareTo is case-sensitive code-unit order, so "B" sorts before "a".
        rc = this.getValue().compareTo(cdo.getValue());
      }
      
      return rc;
    }

    /**
     * This will be used by the ColorTable to get the data for the Color item
     * Since the color data of this ColorString object is a String data, this method
     * will return this ColorString's String value.
     * 
     * @return <code>value</code> String value of the String data value in this object
     */
    public String toString() {
        // Never returns null. A null value shows as "".
        String retStr = new String("");
        if( getValue() != null ) {
            retStr = getValue().toString();
        }
        return retStr;
    }
}
