package com.syrerio.nv390.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Represents an IP address as it is returned by the host.
 */
public class IPAddressObject implements Comparable
                              , IUserConstants
{

    static final String COPYRIGHT =
            "Examplesoft Confidential - OCO Source Materials\n" +
            "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";

    static final String CLASSNAME = IPAddressObject.class.getName();

    private boolean fv4_  = false;
    private boolean fv6_  = false;

    /**
     * The host text is returned by toString. The InetAddress is built lazily on the first compare.
     */
    private String originalAddr_ = null;

    /** java object typical representation of an IP address */
    InetAddress addr_ ;

    /**
     * Constructor takes a String representation of what the host returns
     * as an IP address.
     *
     * @param ipAddr
     */
    public IPAddressObject(String ipAddr)
    {
        originalAddr_ = ipAddr;
    }

    /**
     * Is this IP address an IP V4 address
     * @return true if V4, false otherwise
     */
    public boolean isIPV4() { return fv4_; }

    /**
     * Is this IP address an IP V6 address
     * @return true if V6, false otherwise
     * will always return false because we dont know how to determine
     * if its V4 or V6 without internally constructing
     * a InetAddress object
     */
    public boolean isIPV6() { return fv6_; }

    /**
     * Compare this IPAddressObject to another IPAddressObject
     *
     * @param obj the object to compare.
     *
     * @return true if equal, false if not
     */
    public boolean equals(Object obj)
    {
    	// Equality goes through compareTo. A null or non-IPAddressObject argument
    	// returns false.
    	if ( obj instanceof IPAddressObject && compareTo(obj) == 0 )
    		return true;
		return false;
    }

    public int hashCode()
    {
        createInetAddress();
        return addr_ != null ? Arrays.hashCode(addr_.getAddress()) : originalAddr_.hashCode();
    }

    /**
     * Compare this object with another for order.
     *
     * @param o the object to compare
     *
     * @return a negative or positive sign integer depending on the order
     * of <b>this</b> relative to <b>o</b>, or 0 if the two objects are equivalent.
     */
    public int compareTo(Object o)
    {
        // Both sides are resolved before comparing bytes. InetAddress.getByName can perform a DNS
        // lookup when the text is a host name rather than a literal address.
        createInetAddress();
        ((IPAddressObject)o).createInetAddress();
        if ( addr_ == null || ((IPAddressObject)o).addr_ == null ) {
            if ( addr_ != null ) return 1;
            if ( ((IPAddressObject)o).addr_ != null ) return -1;
            return originalAddr_.compareTo(((IPAddressObject)o).originalAddr_);
        }
        byte[] thisByte =
               addr_.getAddress();
        byte[]  otherByte =
               ((IPAddressObject)o).addr_.getAddress();
        // Longer addresses sort after shorter ones, so every 16-byte IPv6 address follows every
        // 4-byte IPv4 address.
        if ( thisByte.length > otherByte.length ) return  1;
        if ( thisByte.length < otherByte.length ) return -1;
        int compareRC = 0;
        for ( int i = 0; i < otherByte.length; i++) {
            // The 0xFF mask gives unsigned byte values, so 192.x sorts after 10.x. Unmasked, byte
            // 192 would read as -64.
            compareRC = new Integer(0xFF & thisByte[i])
                            .compareTo(new Integer( 0xff & otherByte[i]));
            if ( compareRC != 0 ) break;
        }
        return compareRC;
    }

    private void createInetAddress() {
        // Resolution is attempted only while addr_ is null. After a failure it stays null, the
        // stack trace is printed and a later compare tries again.
        if ( addr_ == null) {
           try {
             addr_ = InetAddress.getByName(originalAddr_);
           } catch (UnknownHostException ex) {
               ex.printStackTrace();
           }
        }
    }

    /**
     * return the original ipaddress received from the host
     *
     * @return <code>originalAddr_</code> the string representing an IP address
     */
    public String toString()
    {
        return originalAddr_;
    }
}
