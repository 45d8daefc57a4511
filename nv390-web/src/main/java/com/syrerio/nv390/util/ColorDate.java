package com.syrerio.nv390.util;

import java.util.Date;

/**
 * ColorDate (Java Wrapper) class for Date.  This is done so we can place 
 * the Date data in a ColorTableModel object.
 */
public class ColorDate extends AColorObject {

    public final static String COPYRIGHT =
        "Examplesoft Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    /**
     * Null is allowed. toString then returns "" and equals returns false, even against another
     * ColorDate with a null value.
     */
    private Date value_ = null;

    /**
     * Constructor of the ColorDate object, set the Date data with
     * the data that is passed on the constructor
     * 
     * @param value the initial <code>Date</code> data value
     */
    public ColorDate(Date value) {
    	value_ = value;
    }

    /** 
     * Constructor to set the <code>DateData</code> and the foreground color
     * 
     * @param value the initial Date data value
     * @param fgColor the color to be used to display the date field
     */
    public ColorDate(Date value, String fgColor) {
      value_ = value;
      setFgColor(fgColor);
    }


    /**
     * Constructor to set the <code>DateData</code> and the foreground/background color
     * 
     * @param value the initial Date data value
     * @param fgColor the color to be used to display the date field text
     * @param bgColor the color to be used to display the Date field background
     */
    public ColorDate(Date value, String fgColor, String bgColor) {
      value_ = value;
      setFgColor(fgColor);
      setBgColor(bgColor);
    }

    /**
     * Return Date data 
     * @return <code>value_</code> the <code>Date</code> data for this ColorData object
     */
    public Date getValue() {
    	return value_;
    }

    /**
     * Set Date data 
     * @param value the <code>Date</code> data value for this ColorData object
     */
    public void setValue(Date value) {
    	value_ = value;
    }

    /**
     * Used to compare the objects, return true if the compare object date data matches this
     * ColorDate object data 
     * @param <code>o</code> the object to be compared against
     * @return <code>boolean</code> true if the objects date data matches this ColorDate date data
     */
    public boolean equals(Object o) {
      // Any exception means not equal. That covers a non-ColorDate argument, a null argument and a
      // null value on either side. Colors are ignored.
      boolean equals = true;
      try {
          ColorDate cd = (ColorDate) o;
          equals = this.getValue().equals(cd.getValue());
      } catch (Exception e) {
        equals = false;
      }
      return equals;
    }


    /**
     * Used to compare the date data with another ColorDate object
     * return 0 if the compare object data matches this ColorDate 
     * object data
     * @param <code>o</code> the object to be compared against
     * @return <code>int</code> the relative value of the compared dates
     * <br>   greater than zero if this object is greater than the specified date object
     * <br>   less than zero if this object is less than the specified date object
     * <br>   zero if this object is the same than the specified date object
     */
    public int compareTo(Object o) throws ClassCastException {
      // A non-ColorDate argument throws ClassCastException, as declared.
      ColorDate cd = (ColorDate) o;
      int rc = 0;
      // A null argument counts as a null value. A null value sorts before any non-null value,
      // and two null values compare as equal.
      Date otherValue = (cd == null) ? null : cd.getValue();
      if ( (this.getValue() == null) && (otherValue == null) ) {
        rc = 0;
      }
      else if ( (this.getValue() == null) && (otherValue != null) ) {
        rc = -1;
      }
      else if ( (this.getValue() != null) && (otherValue == null) ) {
        rc = 1;
      }
      else {
        // Chronological order, so an earlier date gives a negative result.
        rc = this.getValue().compareTo(cd.getValue());
      }
      
      return rc;
    }

    /**
     * return the String representation of the value_
     * @return the String format of the <code>value_</code>
     */
    public String toString() {
        // Never returns null. The text comes from Date.toString in the default time zone.
        String retStr = new String("");
        if( getValue() != null ) {
            retStr = getValue().toString();
        }
        return retStr;
    }
}
