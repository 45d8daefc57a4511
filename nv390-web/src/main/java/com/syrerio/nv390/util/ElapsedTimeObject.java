package com.syrerio.nv390.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * An object that represents a time elasped in days,hours,minutes,seconds 
 * and fractions of a second.
 */
public class ElapsedTimeObject implements IUserConstants,Comparable
{

    static final String COPYRIGHT =
            "Examplesoft Confidential - OCO Source Materials\n" +
            "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";

    /** format of the elapsed time string in a SimpleDateFormat format */
    private static final String FORMAT = "D HH:mm:ss.SS";

    /** the elapsed time in the FORMAT format */
    private String timeString_ = "";

    /** the elapsed time as a milliseconds */
    private long timeLong_ = 0L;

    /**
     * Construct the ElapsedTimeObject with a String representing the time elapsed.
     * The String must be in the format of
     * <pre>
     *   DAYS    # of days
     *   HOURS   # of hours
     *   MINUTES # of minutes
     *   SECONDS # of seconds
     *   MS      # of milliseconds
     * </pre>
     *
     * If an <b>ElapsedTimeObject</b> is constructed with <b>null</b>, an empty
     * string or "-", no time is parsed and the elapsed time stays 0.
     *
     * @param timeString the timeString to construct this time object with, to be parsed from <b>FORMAT</b>
     * @exception ParseException if the timeString format is not a SimpleDateFormat of type <b>FORMAT</b>
     */
    public ElapsedTimeObject(String timeString)throws ParseException
    {
        // For null, "" and "-", parsing is skipped and the time stays 0 ms. Only "-" is kept as
        // the string; null leaves toString returning "".
        if ( timeString != null &&
             !timeString.equals("") &&
             !timeString.equals("-")
           )
        {
            // "D" is day-in-year and "SS" reads its digits as a plain count of milliseconds, so
            // ".5" is 5 ms and ".50" is 50 ms.
            SimpleDateFormat formatter = new SimpleDateFormat(FORMAT);
            try {
                GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
                calendar.setTime(formatter.parse(timeString));
                timeString_ = timeString;
                // These are the parsed Date's epoch milliseconds, computed in the default time
                // zone. compareTo depends only on how these values order.
                timeLong_ = calendar.getTime().getTime();
                }
            catch (ParseException ex) {
                // Rethrown unchanged, so no object is built from unparseable text.
                throw ex;
            }
        }
        else if ( "-".equals(timeString)) {
            // "-" keeps 0 ms. It therefore orders with empty times, but it is not equal to them,
            // because equals compares strings.
            timeString_ = timeString;
        }
    }
    /**
     * Compare this ElapsedTimeObject to another ElapsedTimeObject by comparing the toString().
     *
     * @param obj the object to compare.
     *
     * @return true if equal, false if not
     */
    public boolean equals(Object obj)
    {
       boolean equals = true;
        try
        {
            ElapsedTimeObject eto = (ElapsedTimeObject)obj;
            // Equality is by the original text while ordering is by milliseconds. "1 00:00:01.50"
            // and "1 00:00:01.050" both parse to 50 ms, so they compare as 0 but are not equal.
            equals = this.toString().equals(eto.toString());
        }
        catch (Exception e) { equals = false; }
        return equals;
    }


    /**
     * Compares this object with the specified object for order.
     * <p>
     * Returns a negative integer, zero, or a positive integer as
     * this object is less than, equal to, or greater than the
     * specified object, comparing the elapsed milliseconds.
     * </p>
     *
     * @param   o the Object to be compared.
     * @return  a negative integer, zero, or a positive integer as
     *          this object is less than, equal to, or greater than the
     *          specified object.
     *
     * @exception ClassCastException if the specified object's type prevents it
     * from being compared to this Object.
     */
    public int compareTo(Object o) throws ClassCastException
    {
        ElapsedTimeObject other = (ElapsedTimeObject)o;
        // A non-ElapsedTimeObject argument throws ClassCastException, and null throws
        // NullPointerException.
        return this.toLong().compareTo(other.toLong());
    }

    /**
     * Returns a Long representation of this ElapsedTimeObject.
     *
     * @return the the milliseconds representation of this object as a
     * Long object
     */
    public Long toLong()
    {
        return new Long(timeLong_);
    }

    /**
     * Returns a String representation of this ElapsedTimeObject.
     *
     * @return the time string this object was constructed with
     */
    public String toString()
    {
        return timeString_;
     }
}
