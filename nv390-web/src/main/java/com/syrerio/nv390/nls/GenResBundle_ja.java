package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * The resource bundle that contains the general NLS information for the
 * NetView for z/OS Web applications.
 */
public class GenResBundle_ja extends ListResourceBundle {

	/**
	 * Copyright.
	 */
	public static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials\n" + 
		"5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
		"The source code for this program is not published or otherwise\n" +
		"divested of its trade secrets, irrespective of what has been\n" +
		"deposited with the U.S. Copyright Office.";

	/** Classname. */
	public static final String CLASSNAME = GenResBundle_ja.class.getName();

	/** Sign on title. */
	public static final String SIGN_ON_TITLE = "SIGN_ON_TITLE";

	/** Sign on host title. */
	public static final String SIGN_ON_MAINFRAME_TITLE = "SIGN_ON_MAINFRAME_TITLE";

	/** Sign on lead in sentence. */
	public static final String SIGN_ON_LEAD_IN_SENTENCE = "SIGN_ON_LEAD_IN_SENTENCE";

	/** Sign on domain. */
	public static final String SIGN_ON_DOMAIN = "SIGN_ON_DOMAIN";

	/** Sign on user name. */
	public static final String SIGN_ON_USER_NAME = "SIGN_ON_USER_NAME";

	/** Sign on password. */
	public static final String SIGN_ON_PASSWORD = "SIGN_ON_PASSWORD";

	/** Sign off message. */
	public static final String SIGN_OFF_MESSAGE = "SIGN_OFF_MESSAGE";
	
	/** Sign off message for no operator. */
	public static final String SIGN_OFF_MESSAGE_NO_OPER = "SIGN_OFF_MESSAGE_NO_OPER";
	
	/** Log off message. */
	public static final String LOG_OFF_MESSAGE = "LOG_OFF_MESSAGE";
	
	/** Log off message without an operator. */
	public static final String LOG_OFF_MESSAGE_NO_OPER = "LOG_OFF_MESSAGE_NO_OPER";
	
	/** Alternate text for the required field image. */
	public static final String REQUIRED_FIELD_ALT = "REQUIRED_FIELD_ALT";

	/** Error message image. */
	public static final String ERR_MSG_IMAGE_ALT = "ERR_MSG_IMAGE_ALT";
	
	/** Informational message image. */
	public static final String INF_MSG_IMAGE_ALT = "INF_MSG_IMAGE_ALT";
	
	/** Welcome to NetView text. */
	public static final String WELCOME_TO_NETVIEW = "WELCOME_TO_NETVIEW";
	
	/** Sign-on instructions. */
	public static final String SIGN_ON_SENTENCE = "SIGN_ON_SENTENCE";

	/** Sign back on instructions. */
	public static final String SIGN_BACK_ON_SENTENCE = "SIGN_BACK_ON_SENTENCE";

	/** WebSphere authentication failure message. */
	public static final String WEBSPERE_AUTH_FAILED_MSG = "WEBSPERE_AUTH_FAILED_MSG";
	
	/** Console portfolio title. */
	public static final String CPO_TITLE = "CPO_TITLE";

	/** Console portfolio title. */
	public static final String CPO_FRAME1_TITLE = "CPO_FRAME1_TITLE"; 

	/** Console portfolio title. */
	public static final String CPO_FRAME2_TITLE = "CPO_FRAME2_TITLE"; 

	/** Basic portfolio title. */
	public static final String BPO_TITLE = "BPO_TITLE";

	/** Basic portfolio title. */
	public static final String BPO_FRAME1_NAME = "BPO_FRAME1_NAME";

	/** Basic portfolio title. */
	public static final String BPO_FRAME2_NAME = "BPO_FRAME2_NAME";

	/** Header frame set title. */
	public static final String HAF_TITLE = "HAF_TITLE";
	
	/** Header frame set title. */
	public static final String HAF_FRAME1_NAME = "HAF_FRAME1_NAME";

	/** Toolbar title. */
	public static final String TB_TITLE = "TB_TITLE";

	/** Toolbar title. */
	public static final String TB_HOMEPAGE = "TB_HOMEPAGE";

	/** Toolbar title. */
	public static final String TB_ABOUT = "TB_ABOUT";

	/** Toolbar title. */
	public static final String TB_WELCOME = "TB_WELCOME";

	/** Toolbar title. */
	public static final String TB_ERROR = "TB_ERROR";

	/** Toolbar title. */
	public static final String TB_USERPREF = "TB_USERPREF";

	/** Toolbar title. */
	public static final String TB_LOGOFF = "TB_LOGOFF";

	/** Toolbar title. */
	public static final String TB_SIGNOFF = "TB_SIGNOFF";

	/** Toolbar title. */
	public static final String TB_OPERATOR = "TB_OPERATOR";

	/** Toolbar title. */
	public static final String TB_DOMAIN = "TB_DOMAIN";

	/** Banner banner image. */
	public static final String BANNER_ALT1 = "BANNER_ALT1";
	
	/** Banner banner image. */
	public static final String BANNER_ALT2 = "BANNER_ALT2";

	/** Banner title. */
	public static final String BANNER_TITLE = "BANNER_TITLE";

	/** Welcome banner image. */
	public static final String WELCOME_ALT = "WELCOME_ALT";
	
	/** Welcome title. */
	public static final String WELCOME_TITLE = "WELCOME_TITLE";

	/** Welcome text. */
	public static final String WELCOME_TEXT = "WELCOME_TEXT";

	/** Work Area Frame Set title. */
	public static final String WAF_TITLE = "WAF_TITLE";

	/** Work Area Frame Set title. */	
	public static final String WAF_FRAME1_TITLE = "WAF_FRAME1_TITLE";

	/** Work Area Frame Set title. */	
	public static final String WAF_FRAME2_TITLE = "WAF_FRAME2_TITLE";

	/** Work Area Title Frame title. */
	public static final String WAT_TITLE = "WAT_TITLE";

	/** Work Area Title Frame help image. */
	public static final String WAT_HELP_IMAGE = "WAT_HELP_IMAGE";
	
	/** Page help image */
	public static final String GEN_HELP_IMAGE = "GEN_HELP_IMAGE";

	/** Work Area Frame title. */
	public static final String GEN_WORK_AREA_TITLE = "GEN_WORK_AREA_TITLE";

	/** Header for the Portfolio Frame pagelets. */
	public static final String PORTFOLIO_HEADER = "PORTFOLIO_HEADER";
	
	/** Portfolio List title. */
	public static final String PFS_TITLE = "PFS_TITLE";

	/** Portfolio List title. */	
	public static final String PFS_FRAME1_NAME = "PFS_FRAME1_NAME";

	/** Portfolio List title. */	
	public static final String PFS_FRAME2_NAME = "PFS_FRAME2_NAME";

	/** Progress Bar message. */	
	public static final String PROGRESS_BAR = "PROGRESS_BAR";
	
	/**
	 * The array of default NLS strings for this locale.
	 */
	static final Object[][] contents = {
			{ SIGN_ON_TITLE, 
			  "Tivoli NetView for z/OS" },
			{ SIGN_ON_MAINFRAME_TITLE, 
			  "サインオン" },
			{ SIGN_ON_LEAD_IN_SENTENCE,  
			  "{0} Tivoli NetView for z/OS へのサインオン"},
			{ SIGN_ON_DOMAIN, 
			  "ドメイン" },
			{ SIGN_ON_USER_NAME, 
			  "ユーザー名" },
			{ SIGN_ON_PASSWORD, 
			  "パスワード" },
			{ SIGN_OFF_MESSAGE, 
			  "{0} が {1} Tivoli NetView for z/OS からサインオフしました" },			  
	        { SIGN_OFF_MESSAGE_NO_OPER, 
	          "{0} が {1} Tivoli NetView for z/OS からサインオフしました" },					  
	        { LOG_OFF_MESSAGE, 
	          "{0} が {1} Tivoli NetView for z/OS からログオフしました" },
	        { LOG_OFF_MESSAGE_NO_OPER, 
	          "{0} が {1} Tivoli NetView for z/OS からログオフしました" },
	        { REQUIRED_FIELD_ALT, 
	          "必須フィールド" },		  
			{ ERR_MSG_IMAGE_ALT, 
	          "エラー・メッセージ・イメージ" },
			{ INF_MSG_IMAGE_ALT, 
			  "通知メッセージ・イメージ" },			  
	        { WELCOME_TO_NETVIEW,
			  "IBM Tivoli NetView for z/OS へようこそ" }, 
			{ SIGN_ON_SENTENCE, 
			  "ユーザー名とパスワードを入力してください。" }, 
			{ SIGN_BACK_ON_SENTENCE, 
			  "ユーザー名とパスワードを入力してください。" }, 
			{ WEBSPERE_AUTH_FAILED_MSG, 
			  "認証は失敗しました。入力されたユーザー名またはパスワードに誤りがあるか、またはミススペルがある可能性があります。ユーザー名が存在しないか、アカウントが無効または失効している可能性があります。パスワードが失効している可能性があります。"}, 
			{ CPO_TITLE, "NetView for z/OS" },
			{ CPO_FRAME1_TITLE, "見出し領域フレーム" },
			{ CPO_FRAME2_TITLE, "本体領域フレーム" },
			{ BPO_TITLE, "本体ポートフォリオ・フレーム・セット" },
			{ BPO_FRAME1_NAME, "ポートフォリオ・フレーム" },
			{ BPO_FRAME2_NAME, "本体フレーム" },
			{ HAF_TITLE, "見出し領域フレーム・セット" },
			{ HAF_FRAME1_NAME, "バナー・フレーム" },
			{ TB_TITLE, "ツールバー・フレーム" },
			{ TB_HOMEPAGE, "ウェルカム・ページの表示" },
			{ TB_ABOUT, "バージョン情報" },
			{ TB_WELCOME, "ようこそ" },
			{ TB_ERROR, "エラー" },
			{ TB_USERPREF, "ユーザー・プリファレンスの設定" },
			{ TB_LOGOFF, "ログオフ" },
			{ TB_SIGNOFF, "サインオフ" },
			{ TB_OPERATOR, "オペレーター:" },			
			{ TB_DOMAIN, "ドメイン:" },
			{ BANNER_ALT1, "IBM Tivoli NetView for z/OS" },	
			{ BANNER_ALT2, "IBM" },	
			{ BANNER_TITLE, "バナー" },
			{ WELCOME_ALT,				
				"ウェルカム・モザイク・イメージ、Tivoli ロゴ、NetView for z/OS および IBM ロゴ" }, 
			{ WELCOME_TITLE, "ウェルカム・スプラッシュ・パネル" },	
			{ WELCOME_TEXT, "NetView へようこそ" },	
			{ WAF_TITLE, "作業域フレーム・セット" },	
			{ WAF_FRAME1_TITLE, "作業域タイトル・フレーム" },
	        { WAF_FRAME2_TITLE, "作業域フレーム" },
			{ WAT_TITLE, "作業域タイトル" },	
			{ WAT_HELP_IMAGE, "コンテキスト・ヘルプ・イメージ" },	
			{ GEN_HELP_IMAGE, "コンテキスト・ヘルプ" },	
			{ GEN_WORK_AREA_TITLE, "作業域タイトル・フレーム" },	
			{ PORTFOLIO_HEADER, "個人用作業域" },	
			{ PFS_TITLE, "ポートフォリオ・フレーム・セット" },
			{ PFS_FRAME1_NAME, "ポートフォリオ・タイトル・フレーム" },
			{ PFS_FRAME2_NAME, "ポートフォリオ選択フレーム" },
			{ PROGRESS_BAR, "処理中..." } };

	/**
	 * Get the array of default NLS strings for this locale.
	 *
	 * @return The array of default NLS strings for this locale.
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle calls this once to build its lookup table, not on every lookup. Every
		// key must be a String and every value non-null, or loading the bundle throws. If a key
		// appears twice, the later row wins. The same static array is handed out on each call, so
		// callers must treat it as read-only.
		return contents;
	}

	/**
	 * Returns the NLSed version of the specified string.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key
	 * 		The key used to find the NLS value in the resource bundle.
	 *
	 * @return The NLSed version of the specified string.
	 */
	public static String getNLS(Locale locale, String key)
	{
		// The bundle name passed on is this class's full name with the "_ja" suffix included, not
		// a base name without a locale. A null argument list, rather than an empty array, means no
		// values are given. Keys whose text holds placeholders, such as SIGN_ON_LEAD_IN_SENTENCE
		// with {0} or SIGN_OFF_MESSAGE with {0} and {1}, need one of the overloads below.
		return ResourceBundleHelper.format(locale, CLASSNAME, key, null);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale
	 * 		The user's locale.
	 * @param key
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0 
	 * 		The name to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0)
	{
		// The position in the array decides the placeholder: str0 fills {0}.
		// SIGN_ON_LEAD_IN_SENTENCE is the only entry in contents with exactly one placeholder, so
		// it is the key this form fits.
		Object[] objs = new Object[]{str0};
		// Only the array is built here; the lookup and substitution happen in the helper, like
		// every other overload.
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale
	 * 		The user's locale.
	 * @param key
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0 
	 * 		The first name to place into the message.
	 * @param str1
	 * 		The second name to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1)
	{
		// The order is fixed: str0 goes to {0} and str1 to {1}. For example, getNLS(locale,
		// LOG_OFF_MESSAGE, "A", "B") puts "A" before the particle が and "B" just ahead of "Tivoli
		// NetView for z/OS". The four sign-off and log-off keys, the _NO_OPER ones included, all
		// carry both placeholders.
		Object[] objs = new Object[]{str0, str1};
		// This passes the same bundle name as the other overloads, so both values are applied to a
		// key from this class.
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale
	 * 		The user's locale.
	 * @param key
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0 
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2)
	{
		// No text in contents uses a placeholder above {1}. With any key defined here, str2 has
		// nothing to fill.
		Object[] objs = new Object[]{str0, str1, str2};
		// The array length equals the number of string parameters. Here it is three, covering {0}
		// to {2}.
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3)
	{
		// There are four values, {0} through {3}, in parameter order. Passing them in a different
		// order swaps where they appear in the text.
		Object[] objs = new Object[]{str0, str1, str2, str3};
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 * @param str4
	 * 		The fifth highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3, String str4)
	{
		// There are five values, {0} through {4}. Each overload only adds one more slot to the
		// same pattern.
		Object[] objs = new Object[]{str0, str1, str2, str3, str4};
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 * @param str4
	 * 		The fifth highlighted string to place into the message.
	 * @param str5
	 * 		The sixth highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3, String str4, String str5)
	{
		// There are six values, {0} through {5}, in parameter order.
		Object[] objs = new Object[]{str0, str1, str2, str3, str4, str5};
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}

	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 * @param str4
	 * 		The fifth highlighted string to place into the message.
	 * @param str5
	 * 		The sixth highlighted string to place into the message.
	 * @param str6
	 * 		The seventh highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3, String str4, String str5, String str6)
	{
		// There are seven values, {0} through {6}, in parameter order.
		Object[] objs = new Object[]{str0, str1, str2, str3, str4, str5, str6};
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}
	
	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 * @param str4
	 * 		The fifth highlighted string to place into the message.
	 * @param str5
	 * 		The sixth highlighted string to place into the message.
	 * @param str6
	 * 		The seventh highlighted string to place into the message.
	 * @param str7
	 * 		The eigth highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3, String str4, String str5, String str6, String str7)
	{
		// There are eight values, {0} through {7}. str7 fills {7}.
		Object[] objs = new Object[]{str0, str1, str2, str3, str4, str5, str6, str7};
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}
	
	/**
	 * Returns the NLSed version of the specified string, formatted with the
	 * given parameter substitutions.
	 *
	 * @param locale 
	 * 		The user's locale.
	 * @param key 
	 * 		The key used to find the NLS value in the resource bundle.
	 * @param str0
	 * 		The first highlighted string to place into the message.
	 * @param str1
	 * 		The second highlighted string to place into the message.
	 * @param str2
	 * 		The third highlighted string to place into the message.
	 * @param str3
	 * 		The fourth highlighted string to place into the message.
	 * @param str4
	 * 		The fifth highlighted string to place into the message.
	 * @param str5
	 * 		The sixth highlighted string to place into the message.
	 * @param str6
	 * 		The seventh highlighted string to place into the message.
	 * @param str7
	 * 		The eigth highlighted string to place into the message.
	 * @param str8
	 * 		The ninth highlighted string to place into the message.
	 *
	 * @return The NLSed version of the specified string, formatted with the
	 * 		given parameter substitutions.
	 */
	public static String getNLS(Locale locale, String key, String str0, String str1, String str2, String str3, String str4, String str5, String str6, String str7, String str8)
	{
		// This is the widest overload, with nine values, {0} through {8}. A text that needs {9} or
		// more cannot be filled through any getNLS form in this class.
		Object[] objs = new Object[]{str0, str1, str2, str3, str4, str5, str6, str7, str8};
		// The helper is called with the same bundle name and key as in the other forms. Only the
		// length of the argument array differs.
		return ResourceBundleHelper.format(locale, CLASSNAME, key, objs);
	}
}
