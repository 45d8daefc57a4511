package com.syrerio.nv390.webacc.portfoliomisc;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.util.XMLDomUtil;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Runs a host command through FLB_NvServ and pulls the text of its <result> elements out of the
 * XML reply.
 */
public class IPHostUtil implements RASITraceEvent {
	
	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";
	public static String CLASSNAME =  com.syrerio.nv390.webacc.portfoliomisc.IPHostUtil.class.getName();  
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWPortfoliomisc");

	/**
	 * Element name searched for in the host reply by getResultsVector.
	 */
	private static String RESULT_TAG = "result";		// Tag used for parsing output
	
	private IPHostUtil(){};


    /**
     * Uses the specified host command and parms to get back information
     * in XML format and strips it down just to the data needed to display 
     * output lines. Formats the data and returns it.
     * 
     * @param serv   The servlet (to invoke get a connection to the server)
     * @param cmdParm  The host command to invoke on the server
     * @param subcmd   The subcommand to supply to the command
     * @param optParms The command options to supply to the command
     * 
     * @return The results of running the command
     */
    public static String getResultsModel(FLB_NvServ serv,String cmdParm,                                  
										 String subcmd,
										 String optParms) 
	{
						
 		// Each entry is followed by "\n", so ["a", "b"] gives "a\nb\n". An empty vector, for
 		// example after a parse failure, gives "".
 		Vector msgs = getResultsVector(serv,cmdParm,subcmd,optParms);
		
		String retmsg = "";
			
		for (int j=0; j<msgs.size(); j++) 
		retmsg += msgs.elementAt(j) + "\n";
		
		return retmsg;			
									
	}
	


    private static final String RASgetResultsVector = "getResultsVector()";
    /**
     * Uses the specified host command and parms to get back information
     * in XML format and strips it down just to the data needed to display 
     * output lines. Returns the text of each result element.
     * 
     * @param serv   The servlet (to invoke get a connection to the server)
     * @param cmdParm  The host command to invoke on the server
     * @param subcmd   The subcommand to supply to the command
     * @param optParms The command options to supply to the command
     * 
     * @return The results of running the command
     */
    public static Vector getResultsVector(FLB_NvServ serv,String cmdParm,                                  
										 String subcmd,
										 String optParms) 
	{
		// the data to return
	 	Vector msgs = new Vector();
				// sb goes to nvReqSR along with the command. Its contents are the fallback result
				// when the reply has no <result> elements.
				StringBuffer sb = new StringBuffer("");
				StringReader sr = new StringReader("");
	
		try {
		 	// Get the data from the host with the proper options and
		 	// stream it into a StringReader
	 		sr = serv.nvReqSR(sb,cmdParm,subcmd,optParms);

			// Now put it into a dom consumable by the xml parser
			InputSource is = new InputSource(sr);

			// A new factory is made on every call, so the feature settings below only affect this
			// parse.
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs named in the host output
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// If the parser does not support one of the features above,
			// ParserConfigurationException is thrown before any parsing. In that case an empty
			// vector is returned.
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(is);

			Element rootElement = document.getDocumentElement();


			// Get all the <result> data
			NodeList rlist = rootElement.getElementsByTagName(RESULT_TAG);
			// getElementsByTagName matches <result> at any depth below the root, in document
			// order. Each entry is the element's trimmed direct text.
			if (rlist.getLength() > 0) {
				// For each data element in the table, add to the return list
				for (int m = 0; m < rlist.getLength(); m++) {
					Element resultElement = (Element) rlist.item(m);
					
					msgs.addElement(XMLDomUtil.getTextFromNode(resultElement));
				}
			}else{
				// With no <result> elements, the whole contents of sb become the only entry.
				msgs.addElement(sb.toString());
				if (trcLogger.isLoggable(16L)){
					trcLogger.trace(16L, CLASSNAME,RASgetResultsVector,
	                    ": Error in host output:  No <result> tags");
				}    
			}
			
        } 
		catch (SAXParseException spe) 
		{
		// SAXParseException must be caught before SAXException because it is a subclass. On any
		// parse or I/O failure, msgs is returned empty.
		trcLogger.trace(16L, CLASSNAME,RASgetResultsVector,
               ": The parse exception happened at Line: " + spe.getLineNumber() + " ,Column: " + spe.getColumnNumber());
           trcLogger.exception(8L, CLASSNAME, RASgetResultsVector, spe);
           trcLogger.stackTrace(8L, CLASSNAME, RASgetResultsVector);
		}
		catch (SAXException e) {
           trcLogger.exception(8L, CLASSNAME, RASgetResultsVector, e);
           trcLogger.stackTrace(8L, CLASSNAME, RASgetResultsVector);
		} catch (ParserConfigurationException pce) {
           trcLogger.exception(8L, CLASSNAME, RASgetResultsVector, pce);
           trcLogger.stackTrace(8L, CLASSNAME, RASgetResultsVector);
		} catch (IOException ie) {
           trcLogger.exception(8L, CLASSNAME, RASgetResultsVector, ie);
           trcLogger.stackTrace(8L, CLASSNAME, RASgetResultsVector);
		}

		return msgs;
	}
}
