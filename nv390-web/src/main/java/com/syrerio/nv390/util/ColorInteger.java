package com.syrerio.nv390.util;

/**
 * ColorInteger (Java Wrapper) class for a Integer value.  This is done so we can place 
 * the Integer data in a ColorTableModel object.
 */
public class ColorInteger extends AColorObject {

    public final static String COPYRIGHT =
        "Examplesoft Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    /**
     * Null is allowed. toString then returns "" and equals returns false, even against another
     * ColorInteger with a null value.
     */
    private Integer value_ = null;

    /**
     * Constructor of this ColorInteger object
     * set the Integer data with passed in data
     * @param value the initial Integer data value
     */
    public ColorInteger(Integer value) {
      value_ = value;
    }

    /**
     * Constructor of the Integer object
     * @param <code>value</code> the initial Integer data value
     * @param <code>fgcolor</code> the foreground color of the Integer data field in the GUI
     */
    public ColorInteger(Integer value, String fgColor) {
      value_ = value;
      setFgColor(fgColor);
    }

    /**
     * Constructor of the Integer object
     * @param <code>value</code> the initial Integer data value
     * @param <code>fgcolor</code> the foreground color of the Integer data field in the GUI
     * @param <code>bgcolor</code> the background color of the Integer data field in the GUI
     */
    public ColorInteger(Integer value, String fgColor, String bgColor) {
      value_ = value;
      setFgColor(fgColor);
      setBgColor(bgColor);
    }

    /**
     * Return the Integer data of this ColorInteger object
     * @return the <code>value_</code> Integer data value
     */
    public Integer getValue() {
    	return value_;
    }

    /**
     * Set the Integer data of this ColorInteger object
     * @param value the Integer data to set this object to
     */
    public void setValue(Integer value) {
    	value_ = value;
    }

    /**
     * Compare this ColorInteger with another object
     * return true if the data values of these objects match
     * @return <code>boolean</code> value equals is true if this ColorData objects Integer data
     * matches the compare object Integer data
     */
    public boolean equals(Object o) {
      // Any exception means not equal. That covers a non-ColorInteger argument, a null argument
      // and a null value on either side. Colors are ignored.
      boolean equals = true;
      try {
          ColorInteger cdo = (ColorInteger) o;
          equals = this.getValue().equals(cdo.getValue());
      } catch (Exception e) {
        equals = false;
      }
      return equals;
    }

    /**
     * Compares this color object to another by comparing the Integer data
     * 
     * @return Zero if this object is the same value than the specified Integer data object
     * @return Less than zero if this object is less than the specified Integer data object
     * @return Greater than zero if this object is greater than the specified Integer data object
     */
    public int compareTo(Object o) throws ClassCastException {
      // A non-ColorInteger argument throws ClassCastException, as declared.
      ColorInteger cdo = (ColorInteger) o;
      int rc = 0;
      // The null checks test the argument object, not its value. A null value here sorts before
      // any non-null argument, while a non-null value against an argument whose value is null
      // throws NullPointerException from Integer.compareTo.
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
        // Numeric order, so 9 sorts before 10, unlike the string order of "9" and "10".
        rc = this.getValue().compareTo(cdo.getValue());
      }
      
      return rc;
    }

    /**
     * This will be used by the ColorTable to get the data for the Color item
     * Since the color data of this ColorInteger object is a Integer data, this method
     * will return this ColorIntegers Integer value converted to String 
     * 
     * @return <code>value</code> String value of the Integer data value in this object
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
