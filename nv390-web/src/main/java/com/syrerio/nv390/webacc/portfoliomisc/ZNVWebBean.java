package com.syrerio.nv390.webacc.portfoliomisc;

import com.syrerio.nv390.nls.GenResBundle;

import java.util.Locale;

/**
 * ZNVWebBean. The Web Bean for the ZNV framesets.
 */

public class ZNVWebBean 
{
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n5697-ENV (C) Copyright IBM Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

    /**
     * The class name
     */
    public static String CLASSNAME         = ZNVWebBean.class.getName();
    
    /**
     * The attribute name of this bean
     */
    public static String ATTRIBUTE_NAME     = "ZNVWebBean";
    
    /**
     * Stays the relative page "workarea_body_welcome.jsp" until setCrossLaunchInURL is called.
     */
    private String crosslaunchinURL   = "workarea_body_welcome.jsp";
    /**
     * The user and domain fields stay null until their setters are called. After any setter call
     * they are never null, because null is turned into "".
     */
    private String znvUserName        = null;
    private String znvDomainName      = null;
    /**
     * Kept in step with znvDomainName; setznvDomainName is the only place that writes either
     * field.
     */
    private String znvDomainNameLower = null;
    
    // CPO
    /**
     * Get the Frameset title 
     * @param mylocale used for National Language Support
     * @return the localized Frameset title 
     */
    public String getFramesetTitle(Locale mylocale) {
    	
    	// Each getter looks up its key again on every call for the given locale. The bean caches
    	// nothing, so each key has to exist in the GenResBundle resources.
    	return (GenResBundle.getNLS(mylocale,"CPO_TITLE") );
    }
    
    /**
     * Get Frame1 title 
     * @param mylocale used for National Language Support
     * @return the localized Frame1 title 
     */
    public String getFrame1Title(Locale mylocale){
    	return (GenResBundle.getNLS(mylocale,"CPO_FRAME1_TITLE"));
    }
    
    /**
     * Get Frame2 title 
     * @param mylocale used for National Language Support
     * @return the localized Frame2 title 
     */
    public String getFrame2Title(Locale mylocale){
    	return (GenResBundle.getNLS(mylocale,"CPO_FRAME2_TITLE"));
    }
    
    // ---------------------------------------------------------------
    // BPO
    // ---------------------------------------------------------------
    /**
     * Get BPO Title
     * @param mylocale used for National Language Support
     * @return the localized BPO title 
     */
    public String getBpoTitle (Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"BPO_TITLE"));
    }
    
    /**
     * Get the  Frame 1 Name 
     * @param mylocale used for National Language Support
     * @return the localized Frame 1 Name 
     */
    public String getBpoFrame1Name(Locale mylocale) {
        return (GenResBundle.getNLS(mylocale,"BPO_FRAME1_NAME"));
    }
    
    /**
     * Get the Frame 2 Name
     * @param mylocale used for National Language Support
     * @return the localized Frame 2 Name
     */
    public String getBpoFrame2Name(Locale mylocale) {
        return (GenResBundle.getNLS(mylocale,"BPO_FRAME2_NAME"));
    }
    
    // ---------------------------------------------------------------
    // HAF
    // ---------------------------------------------------------------
    /**
     * Get HAF Title
     * @param mylocale used for National Language Support
     * @return the localized HAF title 
     */
    public String getHafTitle (Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"HAF_TITLE"));
    }
    
    /**
     * Get the  Frame 1 Name 
     * @param mylocale used for National Language Support
     * @return the localized Frame 1 Name 
     */
    public String getHafFrame1Name(Locale mylocale) {
        return (GenResBundle.getNLS(mylocale,"HAF_FRAME1_NAME"));
    }
    
    // ---------------------------------------------------------------
    // Toolbar
    // ---------------------------------------------------------------

    /**
     * Get Toolbar Title
     * @param mylocale used for National Language Support
     * @return the localized toolbar title 
     */
    public String getToolbarTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_TITLE"));
    }
    /**
     * Get Toolbar Home Page
     * @param mylocale used for National Language Support
     * @return the localized text for Home Page 
     */
    public String getToolbarHomePage(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_HOMEPAGE"));
    }
    /**
     * Get Toolbar LogOff
     * @param mylocale used for National Language Support
     * @return the localized text for LogOff
     */
    public String getToolbarLogOff(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_LOGOFF"));
    }
    /**
     * Get Toolbar SignOff
     * @param mylocale used for National Language Support
     * @return the localized text for SignOff 
     */
    public String getToolbarSignOff(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_SIGNOFF"));
    }
    /**
     * Get Toolbar Operator
     * @param mylocale used for National Language Support
     * @return the localized text for Operator
     */
    public String getToolbarOperator(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_OPERATOR"));
    }
    /**
     * Get Toolbar Domain 
     * @param mylocale used for National Language Support
     * @return the localized text for Domain 
     */
    public String getToolbarDomain(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"TB_DOMAIN"));
    }
    // ---------------------------------------------------------------
    // Banner
    // ---------------------------------------------------------------

    /**
     * Get Banner Image1 Alternate Text
     * @param mylocale used for National Language Support
     * @return the localized text for alternate text for image 1 
     */
    public String getBannerImageAlt1(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"BANNER_ALT1"));
    }
    /**
     * Get Banner Image2 Alternate Text
     * @param mylocale used for National Language Support
     * @return the localized text for alternate text for image 2 
     */
    public String getBannerImageAlt2(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"BANNER_ALT2"));
    }
    /**
     * Get Banner Title
     * @param mylocale used for National Language Support
     * @return the localized Banner Title  
     */
    public String getBannerTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"BANNER_TITLE"));
    }
    /**
     * Get Welcome image alternative text
     * @param mylocale used for National Language Support
     * @return the localized alternate text for the Welcome image  
     */
    public String getWelcomeImageAlt(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WELCOME_ALT"));
    }
    /**
     * Get Welcome Title
     * @param mylocale used for National Language Support
     * @return the localized Welcome title  
     */
    public String getWelcomeTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WELCOME_TITLE"));
    }
    /**
     * Get Welcome Text
     * @param mylocale used for National Language Support
     * @return the localized Welcome text  
     */
    public String getWelcomeText(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WELCOME_TEXT"));
    }
    // ---------------------------------------------------------------
    // WAF
    // ---------------------------------------------------------------
    /**
     * Get WAF Frame 1 name
     * @param mylocale used for National Language Support
     * @return the localized WAF Frame 1 name.
     */
    public String getWafFrame1Name (Locale mylocale){
        // The WAF frame names are read from *_TITLE keys, while the BPO, HAF and PFS frame names
        // use *_NAME keys. Keep the key text exactly as it is in the bundle.
        return (GenResBundle.getNLS(mylocale,"WAF_FRAME1_TITLE"));
    }
    /**
 * Get WAF Frame 2 name
 * @param mylocale used for National Language Support
 * @return the localized WAF Frame 2 name.
 */
    public String getWafFrame2Name(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WAF_FRAME2_TITLE"));
    }
    /**
     * Get WafTitle
     * @param mylocale used for National Language Support
     * @return the localized WafTitle
     */
    public String getWafTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WAF_TITLE"));
    }
    // ---------------------------------------------------------------
    // WAT
    // ---------------------------------------------------------------
    /**
 * Get Title of WAT pages
 * @param mylocale used for National Language Support
 * @return the localized title
 */
    public String getWatTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"WAT_TITLE"));
    }
    /**
 * Get WAT help image alternative text
 * @param mylocale used for National Language Support
 * @return the localized WAT help image alternative text
 */
    public String getWatImageAlt(Locale mylocale){
        // The alternate text for the WAT help image comes from the key WAT_HELP_IMAGE, which has
        // no _ALT suffix.
        return (GenResBundle.getNLS(mylocale,"WAT_HELP_IMAGE"));
    }

    // ---------------------------------------------------------------
    // PORTFOLIO SELECTION
    // ---------------------------------------------------------------
    /**
 * Get Portfolio header
 * @param mylocale used for National Language Support
 * @return the localized Portfolio header
 */
    public String getportfolioHeader(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"PORTFOLIO_HEADER"));
    }
    
    // ---------------------------------------------------------------
    //  Portfolio Selection in Workarea (PFS)
    // ---------------------------------------------------------------
    /**
 * Get PFS Title
 * @param mylocale used for National Language Support
 * @return the localized PFS title
 */
    public String getPfsTitle(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"PFS_TITLE"));
    }
    /**
 * Get PFS Frame1 name
 * @param mylocale used for National Language Support
 * @return the localized Frame1 name
 */
    public String getPfsFrame1Name(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"PFS_FRAME1_NAME"));
    }
    /**
     * Get PFS Frame2 name
     * @param mylocale used for National Language Support
     * @return the localized Frame2 name
     */
    public String getPfsFrame2Name(Locale mylocale){
        return (GenResBundle.getNLS(mylocale,"PFS_FRAME2_NAME"));
    }
    
 // =============================================================
 //  UI control objects
 // =============================================================
    /**
     * Get the CrossLaunchInURL
     * @return the crosslaunchinURL.
     */
    public String getCrossLaunchInURL() {
        return crosslaunchinURL;
    }
    
    /**
     * Get the znvUserName
     * @return the znvUserName.
     */
    public String getznvUserName() {
        return znvUserName;
    }
    
    /**
     * Get the znvDomainName
     * @return the znvDomainName.
     */
    public String getznvDomainName() {
        return znvDomainName;
    }
    
    /**
     * Get the znvDomainName in lower case
     * @return the znvDomainName in lower case
     */
    public String getznvDomainNameLower() {
        return znvDomainNameLower;
    }
    
    /**
     * Set the znvUserName
     * @param username the user name, null is stored as an empty string
     */
    public void setznvUserName(String username) {
    	// Null becomes "" so callers building pages from getznvUserName never need a null check
    	// once a value has been set.
    	if(null == username)
    		znvUserName = "";
    	else
    		znvUserName = username;
    }
    
    /**
     * Set the znvDomainName
     * @param domainname the domain name, null is stored as an empty string
     */
    public void setznvDomainName(String domainname) {
    	if(null == domainname) {
    		// Both fields are cleared together, so the lower-case copy never keeps an old domain.
    		znvDomainName = "";
    		znvDomainNameLower = "";
    	}
    	else {
    		znvDomainName = domainname;
    		// toLowerCase() with no argument follows the JVM default locale. For example, "CNM01"
    		// becomes "cnm01", but under a Turkish default locale "I" maps to a dotless i.
    		znvDomainNameLower = domainname.toLowerCase();
    	}
    }
    
    /**
     * Set the CrossLaunchInURL
     * @param crosslaunchfromurl the cross launch URL, null is stored as an empty string
     */
    public void setCrossLaunchInURL(String crosslaunchfromurl) {
    	// Passing null stores "", not the default "workarea_body_welcome.jsp", so the original
    	// default cannot be restored through this setter.
    	if (null == crosslaunchfromurl)
    		crosslaunchinURL = "";
    	else
    		crosslaunchinURL = crosslaunchfromurl;
    }    
}
