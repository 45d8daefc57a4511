package com.syrerio.nv390.util;

import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctPortfolioModel;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseTextEntryStyleInfo;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.TaskNavigationObject;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Static page-building helpers for URL building, input screening, HTML and URL escaping, back
 * navigation within a task, and task launching.
 */
public class PageBldUtil
  	implements IUserConstants, ISessionConstants {
	static final String COPYRIGHT =
		"ExampleCo Confidential - OCO Source Materials\n" +
		"5697-ENV (C) Copyright ExampleCo 2002, 2005\n" +
		"The source code for this program is not published or otherwise\n" +
		"divested of its trade secrets, irrespective of what has been\n" +
		"deposited with the U.S. Copyright Office.";
	static String CLASSNAME = PageBldUtil.class.getName();

	/**
	 * Private so the class is only used through its static methods.
	 */
	private PageBldUtil(){}

	/**
	 * Retrieves URL for servlet domain.
	 * @param request HTTP request.
	 * @return Servlet domain URL.
	 */
	public static String getDomainURL(HttpServletRequest request) {
		String domainURL = "";

		// Example: context path "/nv" and servlet path "/web" give "/nv/web/". The trailing slash
		// lets callers append a page name directly.
		domainURL = request.getContextPath() + request.getServletPath() + "/";

		return domainURL;
	}

	/**
	 * Retrieves URL for servlet domain.
	 * @param context Command event context.
	 * @return Servlet domain URL.
	 */
	public static String getDomainURL(AContext context) {
		String domainURL = "";
		// The context must wrap an HTTP request, or this cast throws ClassCastException.
		HttpServletRequest request = (HttpServletRequest)context.getRequest();
		domainURL = getDomainURL(request);

		return domainURL;
	}

	/**
	 * Renders the supplied HTML content as valid HTML content in a WContentMarkup
	 * object.
	 * @param htmlContent Valid HTML markup content (as a String).
	 * @return WContentMarkup object containing the supplied HTML content.
	 */
	public static WContentMarkup showHTML(String htmlContent) {
		WContentMarkup contentMarkup = new WContentMarkup();
		contentMarkup.setMarkup(htmlContent, RendererInfo.HTML_ALL);
		return(contentMarkup);
	}

	/**
	 * Displays a single '<br>' WContentMarkup object to simulate an HTML
	 * blank line.
	 * @return The single blank line WContentMarkup object.
	 */
	public static WContentMarkup showBlankLine() {
		return(showHTML("<br>"));
	}

	/**
	 * Substrings treated as malicious when found in user input or in a
	 * request URI or query string.
	 */
	private static String badContentArray[] = {
		"..",
		"@@",
		"/*",
		"*/",
		"--",
		"\"",
		"'",
		":",
		";",
		"<",
		">",
		"[",
		"]"
	};

	/**
	 * Returns po/neg test to inspect byte contents of supplied string
	 * for strings that can cause security threats.
	 * @param bytecontent String (of bytes) to examine.
	 * @return True/False Positive/Negative test for malicious string content.
	 */
	public static boolean hasMaliciousContent(String bytecontent) {
		// Null input counts as clean. A single match of any listed substring is enough to return
		// true.
		if (bytecontent != null) {
			for (int i=0; i<badContentArray.length; i++) {
				if (bytecontent.indexOf(badContentArray[i]) >= 0) {
					return(true);
				}
			}
		}

		return(false);
	}

	private static String URI_DELIMS = "/?&=#";

	/**
	 * Inspects the request URI and query string for over-long tokens
	 * and for strings that can cause security threats.
	 * @param requestObj HTTP request to examine.
	 * @return True/False Positive/Negative test for malicious request content.
	 */
	public static boolean hasMaliciousContent(HttpServletRequest requestObj) {
		// The query string may be null and is then skipped. The URI is used without a null check.
		String encodedRequestStr = requestObj.getRequestURI();
		String encodedQueryStr   = requestObj.getQueryString();

		// Any single segment, name or value longer than 4096 chars rejects the request. For
		// example, query "x=abc&y=1" splits into "x", "abc", "y" and "1".
		StringTokenizer st = new StringTokenizer(encodedRequestStr, URI_DELIMS);
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			if (token.length() > 4096) {
				return(true);
			}
		}
		// Matching runs on the undecoded text, so a character sent percent-encoded, such as "%3C",
		// does not match its literal entry "<".
		for (int i=0; i<badContentArray.length; i++) {
			if (encodedRequestStr.indexOf(badContentArray[i]) >= 0) {
				return(true);
			}
		}

		if (encodedQueryStr != null) {
			st = new StringTokenizer(encodedQueryStr, URI_DELIMS);
			while (st.hasMoreTokens())
			{
				String token = st.nextToken();
				if (token.length() > 4096) {
					return(true);
				}
			}
			for (int i=0; i<badContentArray.length; i++) {
				if (encodedQueryStr.indexOf(badContentArray[i]) >= 0) {
					return(true);
				}
			}
		}

		return(false);
	}

	public static String getHtmlSafeString(String entityString)
	{
		String returnString = "";
		// This step must run first. charsToEntity would re-escape the ';' that translateUnicodes
		// adds, turning "&#233;" into "&#233&#59;". A null argument throws here.
		returnString = charsToEntity(entityString);
		returnString = translateUnicodes(returnString);

		return returnString;
	}

	/**
	 * Converts special chars to HTML numeric entities and drops
	 * backspace, LF and CR.
	 * @param entityString
	 * @return String
	 */
	public static String charsToEntity(String entityString)
	{
		// A null argument throws NullPointerException, unlike the other translators, which return
		// "". '&', '#', tab and letters pass through unchanged. Example: "a b'" becomes
		// "a&#32;b&#39;".
		char inChars[] = null;
		inChars = entityString.toCharArray();
		StringBuffer tokBuff = null;

		tokBuff = new StringBuffer();

		for ( int j = 0; j < inChars.length; j++)
		{
			if (inChars[j] == '\'')
			{
				tokBuff.append("&#39;");
			}
			else if (inChars[j] == '"')
			{
				tokBuff.append("&#34;");
			}
			else
			if ( inChars[j] == ' ' )
			{
				tokBuff.append("&#32;");
			}
			else
			if ( inChars[j] == ';' )
			{
				tokBuff.append("&#59;");
			}
			else
			if ( inChars[j] == ':' )
			{
				tokBuff.append("&#58;");
			}
			else
			if ( inChars[j] == '@' )
			{
				tokBuff.append("&#64;");
			}
			else
			if ( inChars[j] == '<' )
			{
				tokBuff.append("&#60;");
			}
			else
			if ( inChars[j] == '>' )
			{
				tokBuff.append("&#62;");
			}
			else
			if ( inChars[j] == '{' )
			{
				tokBuff.append("&#123;");
			}
			else
			if ( inChars[j] == '}' )
			{
				tokBuff.append("&#125;");
			}
			else
			if ( inChars[j] == '[' )
			{
				tokBuff.append("&#91;");
			}
			else
			if ( inChars[j] == ']' )
			{
				tokBuff.append("&#93;");
			}
			else
			if ( inChars[j] == '^' )
			{
				tokBuff.append("&#94;");
			}
			else
			if ( inChars[j] == '~' )
			{
				tokBuff.append("&#126;");
			}
			else
			if ( inChars[j] == '!' )
			{
				tokBuff.append("&#33;");
			}
			else
			if ( inChars[j] == '`' )
			{
				tokBuff.append("&#96;");
			}

			else
			if ( inChars[j] == '\\' )
			{
				tokBuff.append("&#92;");
			}
			else
			if ( inChars[j] == '(' )
			{
				tokBuff.append("&#40;");
			}
			else
			if ( inChars[j] == ')' )
			{
				tokBuff.append("&#41;");
			}
			else
			if ( inChars[j] == '|' )
			{
				tokBuff.append("&#166;");
			}
			else
			if ( inChars[j] == '-' )
			{
				tokBuff.append("&#45;");
			}
			else
			if ( inChars[j] == '+' )
			{
				tokBuff.append("&#43;");
			}
			else
			if ( inChars[j] == ',' )
			{
				tokBuff.append("&#44;");
			}
			else
			if ( inChars[j] == '$' )
			{
				tokBuff.append("&#36;");
			}
			else
			if (inChars[j] == 8) // remove backspace
			{
				// Appending nothing drops the character. The same applies to LF and CR below.
				tokBuff.append("");
			}
			else
			if (inChars[j] == 10) // remove lf
			{
				tokBuff.append("");
			}
			else
			if (inChars[j] == 13) // remove cr
			{
				tokBuff.append("");
			}
			else
			{
				tokBuff.append(inChars[j]);
			}
		}

		return(tokBuff.toString());
	}

	/**
	 * Converts special ascii chars to percent-encoded equivalents and drops
	 * backspace, LF and CR.
	 * <p>
	 * @param raw String in raw mode.
	 * @return Encoded version of supplied text.
	 */
	public static String charsToUnicode(String raw)
	{
		// Null gives "". '%' itself is not encoded, so text that is already encoded, such as
		// "%20", passes through as is. Example: "a b" becomes "a%20b".
		StringBuffer returnString = new StringBuffer();
		if ( raw != null )
		{
			char[] inChars = raw.toCharArray();
			for ( int j = 0; j < inChars.length; j++)
			{
				if (inChars[j] == '\'')
					returnString.append("%27");
				else if (inChars[j] == '"')
					returnString.append("%22");
				else if ( inChars[j] == ' ' )
					returnString.append("%20");
				else if ( inChars[j] == ';' )
					returnString.append("%3B");
				else if ( inChars[j] == ':' )
					returnString.append("%3A");
				else if ( inChars[j] == '@' )
					returnString.append("%40");
				else if ( inChars[j] == '<' )
					returnString.append("%3C");
				else if ( inChars[j] == '>' )
					returnString.append("%3E");
				else if ( inChars[j] == '{' )
					returnString.append("%7B");
				else if ( inChars[j] == '}' )
					returnString.append("%7D");
				else if ( inChars[j] == '[' )
					returnString.append("%5B");
				else if ( inChars[j] == ']' )
					returnString.append("%5D");
				else if ( inChars[j] == '^' )
					returnString.append("%5E");
				else if ( inChars[j] == '~' )
					returnString.append("%7E");
				else if ( inChars[j] == '!' )
					returnString.append("%21");
				else if ( inChars[j] == '`' )
					returnString.append("%60");
				else if ( inChars[j] == '\\' )
					returnString.append("%5C");
				else if ( inChars[j] == '(' )
					returnString.append("%28");
				else if ( inChars[j] == ')' )
					returnString.append("%29");
				else if ( inChars[j] == '|' )
					returnString.append("%7C");
				else if ( inChars[j] == '-' )
					returnString.append("%2D");
				else if ( inChars[j] == '+' )
					returnString.append("%2B");
				else if ( inChars[j] == ',' )
					returnString.append("%2C");
				else if ( inChars[j] == '$' )
					returnString.append("%24");
				else if ( inChars[j] == 8 ) // remove backspace
					returnString.append("");
				else if ( inChars[j] == 10 ) // remove lf
					returnString.append("");
				else if ( inChars[j] == 13 ) // remove cr
					returnString.append("");
				else
					returnString.append(inChars[j]);
			}
		}
		return returnString.toString();
	}

	/**
	 * Converts single quote char(s) to HTML encoded equivalent.
	 * @param raw String of text in raw mode.
	 * @return Text with HTML encoded single quote(s).
	 */
	public static String translateSingleQuotes(String raw)
	{
		// Null gives "". Example: "it's" becomes "it&#39;s".
		StringBuffer returnString = new StringBuffer();
		if ( raw != null )
		{
			char[] inChars = raw.toCharArray();

			for ( int j = 0; j < inChars.length; j++)
			{
				if (inChars[j] == '\'')
				{
					returnString.append("&#39;");
				}
				else
				{
					returnString.append(inChars[j]);
				}
			}
		}
		return returnString.toString();
	}

	/**
	 * Converts double quote char(s) to HTML encoded equivalent.
	 * @param raw String of text in raw mode.
	 * @return Text with HTML encoded double quote(s).
	 */
	public static String translateDoubleQuotes(String raw)
	{
		// Null gives "". Example: a"b becomes a&#34;b.
		StringBuffer returnString = new StringBuffer();
		if ( raw != null )
		{
			char[] inChars = raw.toCharArray();

			for ( int j = 0; j < inChars.length; j++)
			{
				if (inChars[j] == '"')
				{
					returnString.append("&#34;");
				}
				else
				{
					returnString.append(inChars[j]);
				}
			}
		}
		return returnString.toString();
	}

	/**
	 * Removes CR & LF char(s).
	 * @param raw String of text in raw mode.
	 * @return Text stripped of CR/LF.
	 */
	public static String removeCRLF(String raw)
	{
		// Null gives "". Backspace is kept here, unlike in charsToEntity and charsToUnicode.
		StringBuffer returnString = new StringBuffer();
		if ( raw != null )
		{
			char[] inChars = raw.toCharArray();
			for ( int j = 0; j < inChars.length; j++)
			{
				if ( inChars[j] == 10 ) // remove lf
					;
				else if ( inChars[j] == 13 ) // remove cr
					;
				else
					returnString.append(inChars[j]);
			}
		}
		return returnString.toString();
	}

	/**
	 * Converts extended ascii (ISO 8859-1) chars to HTML numeric entities.
	 * <p>
	 * @param inString Raw input string.
	 * @return Output string with extended chars converted to entities.
	 */
	public static String translateUnicodes(String inString)
	{
		StringBuffer returnString = new StringBuffer();
	
		if (inString != null)
		{
		char[] inChars = inString.toCharArray();
		for ( int j = 0; j < inChars.length; j++)
		{
			// Example: char 233 becomes "&#233;". Chars below 160 or above 255 are copied
			// unchanged.
			if (inChars[j] >= 160 && inChars[j] <= 255)
			{
				String digits = Integer.toString(inChars[j]);
				digits = "&#" + digits + ";";
				returnString.append(digits);
			}
			else
			{
				returnString.append(inChars[j]);
			}
		}
		}
		return returnString.toString();
	}

	/**
	 * Converts newline char to HTML line-break.
	 * <p>
	 * @param inString Raw input string.
	 * @return Output string with "\n" converted to "<br>".
	 */
	public static String translateNewLine(String inString)
	{
		StringBuffer returnString = new StringBuffer();
	
		if (inString != null)
		{
			char[] inChars = inString.toCharArray();
			for ( int j = 0; j < inChars.length; j++)
			{
				// Only LF is converted. The CR of a CRLF pair stays in the output, just before
				// "<br>".
				if (inChars[j] == '\n')
				{
					returnString.append("<br>");
				}
				else
				{
					returnString.append(inChars[j]);
				}
			}
		}
		return returnString.toString();
	}

	/**
	* File name characters that cause a path spec to be rejected.
	*/
	private static String badNameArray[] = {
		"*",
		"?",
		"\"",
		"<",
		">",
		"|",
		"	", // tab
		"\r", // carriage return
		"\n" // line feed
	};
	/**
	* Checks the path spec of a file resource for invalid file name characters.
	* @param path File path spec to be checked.
	* @return The path if no "bad" characters are found, else an empty string.
	*/
	public static String cleanFilePath(String path)
	{
		// Filter file path for "bad" characters.
		for (int i=0; i<badNameArray.length; i++) {
			// One listed character rejects the whole path. The result is "" rather than null, and
			// a null path throws.
			if (path.indexOf(badNameArray[i]) >= 0) {
				return(new String());
			}
		}

		return(path);
	}

	/**
	* Creates and sets the read-only style info object for text entries.
	* @return AStyleInfo Changed disabled style.
	*/
	public static AStyleInfo getReadOnlyStyle()
	{
		BaseTextEntryStyleInfo roStyleInfo = new BaseTextEntryStyleInfo();
		// Gray background to denote read-only entries.
		roStyleInfo.setStyleValue("te1", "background-color", "#F0F0F0");
		// No border.
		roStyleInfo.setStyleValue("te1", "border-style", "none");

		return(roStyleInfo);
	}

	/**
	* Returns the name of the previous page to be displayed.
	* @param event Command event that is requesting page name.
	* @param requestedPageName Request parameters to append to the page name.
	* Can be null or an empty string, in which case only the "update"
	* parameter is appended.
	* @return The page name to be displayed next, with an "update=YES"
	* request parameter. Always returns a value.
	*/
	public static String reback(CommandEvent event, String requestedPageName)
	{
		Object uinfo = null;
		HttpServletRequest request = (HttpServletRequest)event.getTriggerContext().getRequest();
		// getSession(false) returns null when no session exists, and the next line then throws. A
		// session holding the mediator must already exist.
		HttpSession session = request.getSession(false);
		WccMediator med = (WccMediator)session.getAttribute("SESSVAR_MEDIATOR");
		String curTaskURL = med.getCanvas().getTaskURL();

		// Add an "update" request parameter.
		if (requestedPageName == null || requestedPageName == "")
		{
			requestedPageName = "?update" + "=" + "YES";
		}
		else
		{
			// Example: "id=5" becomes "?id=5&update=YES". Null gives just "?update=YES".
			if (!requestedPageName.trim().startsWith("?"))
				requestedPageName = "?" + requestedPageName;
			requestedPageName += "&" + "update" + "=" + "YES";
		}

		// Keyed by the current task URL, the same key taskLauncher uses when it stores the object.
		TaskNavigationObject tno = (TaskNavigationObject)session.getAttribute("SESSVAR_TASK_NAV_OBJ"+curTaskURL);

		Vector history = tno.getHistory();
		// The history must not be empty, or lastElement throws NoSuchElementException. size is the
		// index of the current page.
		String currentPageName = (String)history.lastElement();
		int size = history.size() - 1;

		String nextPageName;


		// With one page, the current page is reloaded and the history is left unchanged.
		if ( size == 0 )
		{
			// Only one page in the history: stay on the current page.
			nextPageName = currentPageName;
			nextPageName += requestedPageName;
		}
		else
		{
			// Remove current page from the history container.
			String prevName = (String)history.elementAt(size - 1);
			tno.removeCurrentPage();
			// Drop the session data kept for this page.
			session.removeAttribute("SESSVAR_INNER_PAGE"+":"+curTaskURL+":"+currentPageName);
	
			nextPageName = prevName;
			nextPageName += requestedPageName;
		}

		return nextPageName;
	}

	/**
	* Launches the help task with the supplied help input.
	* @param context Trigger context object.
	* @param helpString Input passed to the help task.
	*/
	public static void launchHelp(TriggerContext context, String helpString)
	{
		taskLauncher(context, "nvhelp", helpString);
	}

	/**
	* Launches the command line task without a command.
	* @param context Trigger context object.
	* @see #launchCommand(TriggerContext, String)
	*/
	public static void launchCommand(TriggerContext context)
	{
		launchCommand(context, null);
	}

	/**
	* Launches the command line task with the supplied command.
	* @param context Trigger context object.
	* @param commandString Command to pass to the command line task.
	*/
	public static void launchCommand(TriggerContext context, String commandString)
	{
		taskLauncher(context, "cmdline", commandString);
	}

	/**
	* Launches the command line portion of the console with the command String
	* "ping hostname"
	* @param context Trigger context object.
	* @param hostName host name for the ping command
	* @see #launchCommand(TriggerContext, String)
	*/
	public static void launchCommandPing(TriggerContext context, String hostName)
	{
		// hostName is appended as is, so null gives "ping null".
		launchCommand(context, "ping " + hostName);
	}

	/**
	* Launches the command line portion of the console with the command String
	* "tracerte hostname"
	* @param context Trigger context object.
	* @param hostName host name for the tracerte command
	* @see #launchCommand(TriggerContext, String)
	*/
	public static void launchCommandTracerte(TriggerContext context, String hostName)
	{
		launchCommand(context, "tracerte " + hostName);
	}

	// for the specified task page, look for the task, and, if found and the user
	// is authorized, start the task based on the page name

	private static void taskLauncher(TriggerContext context, String launchPage, String launchInput)
	{
		boolean found = false;
		Object uinfo = null;
	
		CctTaskContext ctask = null;
		ICctTaskInfo info = null;


		HttpSession session = (HttpSession)context.getSession();
		UserContext userContext = (UserContext)session.getAttribute("SESSVAR_USERCONTEXT");
		WccMediator mediator = (WccMediator)session.getAttribute("SESSVAR_MEDIATOR");
	
		// Get the portfolio model.
		WccPortfolio portfolio = (WccPortfolio)session.getAttribute("SESSVAR_PORTFOLIO");
		// Get all available IWccContext objects from the portfolio model.
		CctPortfolioModel portfolioModel = (CctPortfolioModel)portfolio.getModel();
		IWccContext[] contexts = portfolioModel.getAllTaskContexts();

		// Stops at the first task whose URL ends with launchPage, so ctask and info keep that
		// match. With no match, found stays false and they are not used.
		for (int inx = 0; (inx < contexts.length) && (found == false); inx++)
		{
			ctask = (CctTaskContext)contexts[inx];
			info = ctask.getTaskInfo();
			if (info.getTaskURL().endsWith(launchPage))
				found = true;
		}

		// Checked even when no task matched. Both conditions are required to launch.
		boolean authz = userContext.getHandlers().isAuthorized(launchPage);



		if ((found == true) && (authz == true))
		{
			// Create the navigation object for tracking progress within this task
			String taskURL = info.getTaskURL();
			TaskNavigationObject navigationObject = (TaskNavigationObject)session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL);
			// An existing navigation object is reused so its history survives. A new one starts
			// with launchPage as its only page.
			if (navigationObject == null)
			{	navigationObject = new TaskNavigationObject(taskURL);
				navigationObject.addPage(launchPage);
				session.setAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL,navigationObject);
			}


			if (launchPage.equals("cmdline"))
			{
				// Stored for the launched task to read. A null command removes the attribute, as
				// HttpSession.setAttribute does for null values.
				session.setAttribute("SESSVAR_LAUNCH_CMD",launchInput);
				session.setAttribute("SESSVAR_LAUNCH_NETVASIS", Boolean.TRUE);
			}
			else
	if (launchPage.equals("nvhelp"))
			{
				// Help is closed before the common launch below, while the command line task is
				// not.
				session.setAttribute("SESSVAR_LAUNCH_HELP",launchInput);
				mediator.closeTask(ctask);
			}

			mediator.launchTask(ctask);
		}
	}
}
