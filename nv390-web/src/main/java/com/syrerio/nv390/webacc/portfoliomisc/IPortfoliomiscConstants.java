/*
 * Shared constants: host command strings, tag names for table, row and column data, query-string
 * parameter names and help identifiers. ErrorPage and ProgressPage implement this interface, so
 * they read these values without qualifying them. Every field is implicitly public, static and
 * final because it is declared in an interface. The tag arrays are positional: the trailing index
 * comments and the OTHERTAG_INDEX constants name each slot, so reordering an array changes what
 * every index refers to.
 */
package com.syrerio.nv390.webacc.portfoliomisc;

public interface IPortfoliomiscConstants {
    
	final String PORTFOLIO_CMD     	 	= "FKXEGTPF";  
	final String PORTFOLIO_TBLTAG 	 	= "portentries";
	final String PORTFOLIO_ROWTAG 	 	= "entry";			
	/**
	 * Five column tags at indexes 0 to 4, so index 2 yields hdrtxt.
	 */
	final String PORTFOLIO_COLTAGS [] 	= {
												"cmdurl",	// 0
												"cmdtxt",	// 1
												"hdrtxt",	// 2
												"reserve",	// 3
												"init",		// 4
											};
	/**
	 * Seven tags addressed by OTHERTAG_INDEX0 through OTHERTAG_INDEX6 below; for example,
	 * OTHERTAG_INDEX6 selects reservelist. Adding a tag here needs a matching index constant.
	 */
	final String PORTFOLIO_OTHERTAGS [] = {
											"ceiserver",	// 0
											"override",		// 1
											"lpurl",		// 2
											"gmtoffset",     // 3
											"tamsendpoint", // 4
											"mfnragentname", // 5
											"reservelist"	 // 6
										 } ;
	// Indexes into PORTFOLIO_OTHERTAGS
	final int OTHERTAG_INDEX0 		= 0;
	final int OTHERTAG_INDEX1 		= 1;
	final int OTHERTAG_INDEX2 		= 2;
	final int OTHERTAG_INDEX3 		= 3;
	final int OTHERTAG_INDEX4 		= 4;
	final int OTHERTAG_INDEX5 		= 5;
	final int OTHERTAG_INDEX6 		= 6;
	 					 
    final String PQS_UPDATE_PARM   	 = "update";
    final String PQS_COMMAND_PARM	 = "command";
    
    final String PQS_NETVASIS_PARM   = "netvasis"; 
    final String PQS_NEWWINDOW_PARM	 = "newwindow";
    final int    NVCL_MIN_COLS       = 65;
	final int    NVCL_MIN_ROWS       = 24;
    
    final String PRIORITYLO_PARM = "PRIORITYLO";
    final String PRIORITYHI_PARM = "PRIORITYHI";
    
    final String PQS_MSGCMD_PARM = "msgcmd";
    
    final String HELP_CMD		   = "EZLEWBHP";
    final String HELP_WINDOW_SUFFIX= "NetViewHelp";
    
	final String AUTH_NORMAL 	 = "normal";
	final String AUTH_OVERRIDE 	 = "override";
	
	/*
	 *    BLog Display information
	 */
	//	Blog Message display data
	final String BLOG_TBLTAG = "blog";
	/**
	 * Same value as PORTFOLIO_ROWTAG; only the table tags, blog versus portentries, differ between
	 * the two layouts.
	 */
	final String BLOG_ROWTAG = "entry";
	/**
	 * Nine column tags in fixed order, indexes 0 to 8, with message last.
	 */
	final String BLOG_COLTAGS [] = {
				"fgcolor",       	      	// 0 
				"bgcolor",				  	// 1 
				"seqno",			      	// 2 
				"task",				      	// 3 
				"domain",				  	// 4 
				"logtype",				  	// 5 
				"timestamp",			  	// 6 
				"mtype",				  	// 7 
				"message"				  	// 8
									};
	final String BLOG_OTHERTAGS[] = {
		  "cmdtemplate",					// 0 
		  "echocmd"							// 1 
				 					};

	//	Blog Log Types
	public final String[] BLOGS = {
									"NETLOGA",			 			
    								"NETLOGI", 		
									"NETLOGP",			
									"NETLOGS",								 	
									"NETLOGC"								 			 	
								   };
	public final String BLOG_CMD 			= "CNME1099 * WEB=YES";  
	public final String BLOG_CMD_TOP		= "TOP";
	public final String BLOG_CMD_BOTTOM		= "BOTTOM";
	public final String BLOG_CMD_FORWARD	= "FORWARD";
	public final String BLOG_CMD_BACK		= "BACK";
    public final String PQS_BLOG_NETLOG 	= "netlog";
    public final String PQS_BLOG_NETVDOM 	= "netlu";
    public final String PQS_BLOG_NETID 		= "nnet";
    public final String PQS_BLOG_RMTID 		= "netopid";
    public final String PQS_BLOG_BTIME 		= "ftime";
    public final String PQS_BLOG_BDATE 		= "fdate";
    public final String PQS_BLOG_ETIME 		= "ttime";
    public final String PQS_BLOG_EDATE 		= "tdate";
    public final String PQS_BLOG_OPID 		= "operid";
    public final String PQS_BLOG_DOMID 		= "dom";
    public final String PQS_BLOG_MSGID 		= "mssgid";
    public final String PQS_BLOG_MSGTXT 	= "text";
    
    /**
     * ErrorPage passes this value as the help identifier to its EPage constructor.
     */
    public final String PHELP_ERROR			= "cnm_win_help_error";
    public final String PHELP_WELCOME		= "cnm_ovw_netview";
	public final String GEN_STACK_CMD       = "FKXEGTST";
}
