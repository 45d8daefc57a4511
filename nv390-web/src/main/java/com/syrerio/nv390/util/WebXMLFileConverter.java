/*
 * Copies the file named by the first argument into web_ja_decimal.xml in the working directory,
 * replacing each escape made of a backslash, 'u' and four characters with an XML hexadecimal
 * character reference. main sets the two static File fields before calling createWebXMLFile, which
 * reads both, and with no argument nothing is written.
 */
package com.syrerio.nv390.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class WebXMLFileConverter {
	public static File fileToCreate_ = null;
	public static File webxml_ = null;

	public static void main ( String [] args ) {
		if ( args.length > 0 ) {
			webxml_ = new File ( args[0] );
		}
		else {
			System.out.println ( "did not give a file" );
			return;
		}
		
		fileToCreate_ = new File ( "web_ja_decimal.xml" ) ;
		createWebXMLFile ();
	}

	//  Copies the input file, turning each "\\uXXXX" escape into "&#xXXXX;".
	private static void createWebXMLFile () {
		try ( FileInputStream fis = new FileInputStream ( webxml_ ) ;
				FileOutputStream fos = new FileOutputStream ( fileToCreate_ ) ) {
			// Reading and writing both use the platform default charset.
			InputStreamReader isr = new InputStreamReader ( fis ) ;
			BufferedReader br = new BufferedReader( isr ) ;
	
			OutputStreamWriter  writer = new OutputStreamWriter ( fos ) ;	
	
			String line = null ;
			StringBuffer lineBuf = new StringBuffer () ;
			char ch = (char)0 ;
			char term = '\n' ;
	
			line = br.readLine () ;
			while ( line != null  ) {
				int lineLen = line.length () ;
				for (int i = 0 ; i<lineLen ; ) {
					ch = line.charAt ( i) ;
					if ( ch == '\\') {
						// The escape spans positions i through i+5, so the test passes only when
						// all six characters are in the line; for a six-character line holding
						// backslash, 'u', 3042, i is 0, 5 < 6 holds, and &#x3042; is written. The
						// four characters after 'u' are copied as they stand.
						if ( i + 5 < lineLen && line.charAt ( i + 1 ) == 'u')  {
							lineBuf.append ( "&" ) ;
							lineBuf.append ( "#" ) ;
							lineBuf.append ( "x" ) ;
							lineBuf.append ( line.charAt ( i + 2 ) ) ;
							lineBuf.append ( line.charAt ( i + 3 ) ) ;
							lineBuf.append ( line.charAt ( i + 4 ) ) ;
							lineBuf.append ( line.charAt ( i + 5 ) ) ;
							lineBuf.append ( ";" ) ;
							i += 6 ; //  skip past the whole escape
						}
						else {
							// A backslash without a 'u' and four more characters after it is
							// copied alone, and scanning resumes at the next character.
							lineBuf.append ( ch  )  ;
							i++ ;
						}
					}									
					else {
						lineBuf.append ( ch  )  ;
						i++ ;
					}
				} //  end i
				
				// readLine drops line terminators, so every line is written back ending in '\n'
				// alone.
				lineBuf.append ( term  )  ;
				writer.write ( lineBuf.toString() ) ;
				line = br.readLine () ;
				// A fresh buffer keeps the next line's text from being appended after this one.
				lineBuf = new StringBuffer () ;
	
			}  //  end line not null

			isr.close () ;
			// Closing the writer flushes its buffered text into fos before the try block closes
			// the streams.
			writer.close () ;
		}
		catch ( UnsupportedEncodingException ex ) {
			System.err.println ( "unsupported encoding: " + ex.getMessage () ) ;
		}
		catch ( FileNotFoundException fe ) {
			System.err.println ( "file not found: " + fe.getMessage () ) ;
		}
		catch ( IOException ie) {
			System.err.println ( "read/write error: " + ie.getMessage () ) ;
		}
	}

}
