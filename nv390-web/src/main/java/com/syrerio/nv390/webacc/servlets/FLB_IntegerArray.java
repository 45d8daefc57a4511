package com.syrerio.nv390.webacc.servlets;

import java.io.UnsupportedEncodingException;

/**
 * <p><code>FLB_IntegerArray</code> is a String object that can be used to
 * initialize an integer array.
 * </p>
 *
 *
 * <p><code>FLB_IntegerArray</code> supports the following methods: 
 * <ul>
 * <li><code>public FLB_IntegerArray(String)</code></li>
 * <li><code>public int[] getArray()</code></li>
 * </ul>
 * </p>
**/

public class FLB_IntegerArray {

    /**
     * An array of integers that represent the bytes of the string that was 
     * used to initialize this object.
    **/   
    private int[] integerData;
    /**
     * An array of bytes
    **/   
    private byte [] workBuf;
    
    /**
     * This constructor takes a string and converts it to an integer array.
     * @param String that contains the characters to be added to the integer
     * 		array.
    **/
    public FLB_IntegerArray(String data, String encoding) 
    	throws UnsupportedEncodingException
    {
        // The bytes depend on the named charset, and an unknown charset name throws
        // UnsupportedEncodingException before any array is built.
        this.workBuf = data.getBytes(encoding);
        this.initArray();
    }
    public FLB_IntegerArray(String data)
    {
        // This uses the JVM default charset, so the same string can give different integers on
        // differently configured servers.
        this.workBuf = data.getBytes();
        this.initArray();
    }	
    public FLB_IntegerArray(byte[] data) 
    {
        // The caller's array is kept as it is, without a copy; getBytes later replaces it rather
        // than writing into it.
        this.workBuf = data;
        this.initArray();
    }	
    
    private void initArray()
    {
    	this.integerData = new int[workBuf.length];
    	
        for(int i=0;i<workBuf.length;i++) {
            // Java bytes are signed, so adding 256 to negatives maps -128..-1 onto 128..255. For
            // example, byte 0xE9 reads as -23 and becomes 233, so every element ends up in 0..255.
            this.integerData[i] = (int)workBuf[i];
            if (integerData[i] < 0) {
                this.integerData[i] += 256;
            }
        }   
    }
    
    /**
     * This method returns the integer array that was constructed using the 
     * given string.
     * @return An array of integers.
    **/
    public int[] getArray() 
    {
    	// Returns the internal array itself, so changes made by a caller show up in a later
    	// getBytes.
    	return(this.integerData);
    }

    /**
     * @param Integer array
    **/    
    public void setArray(int[] x)
    {
      	// Copies element by element, so later changes to x do not reach this object. A null x
      	// throws NullPointerException.
      	this.integerData = new int[x.length];
    	    	
        for(int i=0;i<x.length;i++)
        this.integerData[i] = x[i];
    }
    
    /**
     * This method returns the byte array corresponding to the integer array
     * The byte array removes 256 from any byte element with value > 127
     * @return byte[] 
     */    
    public byte []getBytes()
    {
        this.workBuf = new byte[this.integerData.length];
        
        for(int i=0;i<this.integerData.length;i++) {
        	// The cast keeps only the low 8 bits, so 233 becomes -23 and 256 becomes 0. Values
        	// outside 0..255 wrap rather than fail.
        	this.workBuf[i] = (byte) this.integerData[i];
        }
        
        return this.workBuf;    	
    }
}
