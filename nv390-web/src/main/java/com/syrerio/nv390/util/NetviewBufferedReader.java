package com.syrerio.nv390.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Caps line length and treats a lone CR or a lone LF as a line end.
 */
public class NetviewBufferedReader extends BufferedReader {

    private static int DEFAULT_MAX_LEN = 2048;
    /**
     * Once set, every later readLine returns null without reading.
     */
    private boolean fEOF = false;

    public NetviewBufferedReader(Reader r) {
        super(r);
    }

    /**
     * Read a line of text. A line is considered to be terminated by either a
     * line feed ('\n') or a carriage return ('\r').
     * 
     * @return String containing the contents of the line, not including any
     *         line-termination characters, or null if the end of the stream has
     *         been reached
     * 
     * @exception IOException
     *                If an I/O error occurs, or if the number of characters
     *                read exceeds DEFAULT_MAX_LEN
     */
    public String readLine() throws IOException {

        return readLine(DEFAULT_MAX_LEN);

    } // end method readLine

    /**
     * Read a line of text. A line is considered to be terminated by either a
     * line feed ('\n') or a carriage return ('\r').
     * 
     * @return String containing the contents of the line, not including any
     *         line-termination characters, or null if the end of the stream has
     *         been reached
     * 
     * @exception IOException
     *                If an I/O error occurs, or if the number of characters
     *                read exceeds maxBytes
     */
    public String readLine(int maxBytes) throws IOException {

        String line = new String();
        int data = 0, noBytes = 0;
        boolean lineCompleted = true;

        if (!fEOF) {

            do {
                data = read();
                switch (data) {

                case (-1):
                    fEOF = true;
                    lineCompleted = false;
                    // A final line with no terminator is still returned. Null is returned only
                    // when nothing was read.
                    if (line.length() == 0) {
                        line = null;
                    }
                    break;

                // In a CRLF pair the CR ends the line, so the next call reads the LF first and
                // returns an empty string.
                case ('\n'):
                case ('\r'):
                    lineCompleted = false;
                    break;

                default:
                    // Only data characters are counted. The check runs after each character, so
                    // exactly maxBytes is allowed and maxBytes+1 throws; with the default, 2049
                    // characters throws. The characters read before the throw are consumed.
                    line = line + (char) data;
                    noBytes++;
                    break;

                } // end switch on data

                // throw an IOException if we've read more than
                // our byte threshold
                if (noBytes > maxBytes) {
                    throw new IOException("Read operation exceeds buffer");
                }

            } while (lineCompleted == true);

        } else {
            line = null;
        }

        return line;

    } // end method readLine

} // end class NetviewBufferedReader
