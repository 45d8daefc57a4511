package com.syrerio.nv390.flcp.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * BufferedReader with a length-limited line read
 */
public class FLCP_BufferedReader extends BufferedReader {

	/**
	 * Constructor
	 * @param in
	 * 		The Reader from which to read the String from
	 */
	public FLCP_BufferedReader(Reader in){
		super(in);
	}
	
	/**
	 * Modified Read Line which throws an exception if unterminated bufSize is reached
	 * @param bufSize
	 *		The number of characters to read before throwing an exception
	 * @return
	 *		The <code>String</code> read, that does not include the newline character,
	 *		or null at the end of the stream
	 * @exception IOException
	 *		Throws an IOException if bufSize is exceeded without reaching a newline
	 *		character
	 */
	public String readLine(int bufSize) throws IOException{
		
		// This reads one character at a time and stops at CR or LF. With CRLF endings, the LF is
		// left in the stream, so the next call returns an empty string.
		boolean again = true;
		// This starts as the empty string, so a terminator read before any text returns "" rather
		// than null.
		String retString = new String();
		int charRead = 0;
		int charCount = 0;

		do{
			charRead = read();
			switch(charRead){
			case -1:
				again = false;
				// End of stream returns null only when no characters were gathered, so a final
				// line with no terminator is still returned.
				if (charCount == 0) {
					retString = null;
				}
				break;
			case '\r':
			case '\n':
				again = false;
				break;
			default:
				retString += (char)charRead;
				charCount++;
				break;
			}
			// This is checked after each character is stored. A line of exactly bufSize characters
			// passes, and the exception fires on character bufSize+1. With bufSize 5, "abcdef"
			// throws on 'f'.
			if(charCount > bufSize){
				throw new IOException("Read exceeds buffer");
			}
		}while(again);

		return retString;
	}
}
