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
	
			OutputStreamWriter  opw = new OutputStreamWriter ( fos ) ;	
	
			String line = null ;
			StringBuffer sbl = new StringBuffer () ;
			char wr = (char)0 ;
			char term = '\n' ;
	
			line = br.readLine () ;
			while ( line != null  ) {
				int lenln = line.length () ;
				for (int ix3 = 0 ; ix3<lenln ; ) {
					wr = line.charAt ( ix3) ;
					if ( wr == '\\') {
						if ( ix3 + 5 < lenln && line.charAt ( ix3 + 1 ) == 'u')  {
							sbl.append ( "&" ) ;
							sbl.append ( "#" ) ;
							sbl.append ( "x" ) ;
							sbl.append ( line.charAt ( ix3 + 2 ) ) ;
							sbl.append ( line.charAt ( ix3 + 3 ) ) ;
							sbl.append ( line.charAt ( ix3 + 4 ) ) ;
							sbl.append ( line.charAt ( ix3 + 5 ) ) ;
							sbl.append ( ";" ) ;
							ix3 += 6 ; //  skip past the whole escape
						}
						else {
							sbl.append ( wr  )  ;
							ix3++ ;
						}
					}									
					else {
						sbl.append ( wr  )  ;
						ix3++ ;
					}
				} //  end ix3
				
				// readLine drops line terminators, so every line is written back ending in '\n'
				// alone.
				sbl.append ( term  )  ;
				opw.write ( sbl.toString() ) ;
				line = br.readLine () ;
				sbl = new StringBuffer () ;
	
			}  //  end line not null

			isr.close () ;
			opw.close () ;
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
