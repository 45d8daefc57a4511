/*
 * Supplies the Japanese texts for a message bundle that ResourceBundle.getBundle can select by the
 * _ja suffix when the requested locale is Japanese. Each public String constant is a lookup key
 * whose value is spelled the same as its name. getContents hands the static CONTENTS table of key
 * and text pairs to ListResourceBundle, which builds its lookup from it. The texts cover the log
 * header, login and configuration window labels, the command-line help, comment blocks for a
 * properties file, and numbered agent messages whose {0} and {1} placeholders follow
 * java.text.MessageFormat syntax.
 */
package com.syrerio.nv390.flcp.common;

import java.util.ListResourceBundle;

/**
 * Contains all parameterized strings used in the IBM Tivoli Netview for z/OS 
 * Multi-Platform System Management NetView application
 *
 * This file is language dependent 
 */
public class FLCPMessageResources_ja extends ListResourceBundle
{

  /**
   * A constant of its own that never appears in CONTENTS, so getString cannot return it; it only
   * exists as a field of the class.
   */
  public static final String COPYRIGHT = "****************************************************************************** Example Confidential - OCO Source Materials 5697-ENV (C) Copyright Example Corp. 2009, 2010 \u3053\u306e\u30d7\u30ed\u30b0\u30e9\u30e0\u306e\u30bd\u30fc\u30b9\u30fb\u30b3\u30fc\u30c9\u306f\u3001\u55b6\u696d\u6a5f\u5bc6\u4fdd\u8b77\u306e\u305f\u3081\u3001\u30a2\u30e1\u30ea\u30ab \u5408\u8846\u56fd\u306e\u8457\u4f5c\u6a29\u4e8b\u52d9\u6240\u306b\u5c4a\u3051\u51fa\u6e08\u306e\u3082\u306e\u306b\u304b\u304b\u308f\u308a\u306a\u304f\u3001\u516c\u8868\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002 ******************************************************************************"; //$NON-NLS-1$

  /**
   * Spelled out by hand as the fully qualified class name, so moving or renaming the class leaves
   * this string stale unless it is edited too.
   */
  public static final String CLASS_NAME = "com.syrerio.nv390.flcp.common.FLCPMessageResources_ja"; //$NON-NLS-1$

  // Keys 
  public static final String logHdr = "logHdr"; //$NON-NLS-1$
  /**
   * Each key constant is a compile-time constant, so the Java compiler copies its value into every
   * class that uses it; changing a value here means recompiling those callers, or their lookups
   * will use the old key.
   */
  public static final String issuecmd = "issuecmd"; //$NON-NLS-1$
  /**
   * Maps to "{0} " in CONTENTS, so formatting it returns the single argument followed by a space.
   */
  public static final String message = "message"; //$NON-NLS-1$
  /**
   * The entries for this key through defaultsButton are written in CONTENTS as string literals,
   * not through these constants, so each literal must stay spelled exactly like the constant's
   * value; ListResourceBundle matches keys by string equality.
   */
  public static final String loginTitle = "loginTitle"; //$NON-NLS-1$
  public static final String hostTitle = "hostTitle"; //$NON-NLS-1$
  public static final String userTitle = "userTitle"; //$NON-NLS-1$
  public static final String pwTitle = "pwTitle"; //$NON-NLS-1$
  public static final String OK = "OK"; //$NON-NLS-1$
  public static final String cancel = "cancel"; //$NON-NLS-1$
  /**
   * The secure and unsecure texts are the two labels for the connection mode that PROP004
   * describes as TRUE for TLS/SSL and FALSE for a plain socket.
   */
  public static final String secure = "secure"; //$NON-NLS-1$
  public static final String unsecure = "unsecure"; //$NON-NLS-1$
  public static final String windowTitle = "windowTitle"; //$NON-NLS-1$
  public static final String cmdPortLabel = "cmdPortLabel"; //$NON-NLS-1$
  public static final String cmdTimeoutLabel = "cmdTimeoutLabel"; //$NON-NLS-1$
  public static final String secureHostLabel = "secureHostLabel"; //$NON-NLS-1$
  /**
   * The private-file and password labels belong together: PROP005 marks both settings as used only
   * when the secure host connection is TRUE.
   */
  public static final String serverPrivLabel = "serverPrivLabel"; //$NON-NLS-1$
  public static final String serverKeyPW = "serverKeyPW"; //$NON-NLS-1$
  /**
   * The NCIM and alert database labels come in matched pairs (host, user ID, password, port), and
   * PROP008 to PROP016 describe the same settings.
   */
  public static final String dbConnLabel = "dbConnLabel"; //$NON-NLS-1$
  public static final String alertConnLabel = "alertConnLabel"; //$NON-NLS-1$
  public static final String dbUserNameLabel = "dbUserNameLabel"; //$NON-NLS-1$
  public static final String alertUserNameLabel = "alertUserNameLabel"; //$NON-NLS-1$
  public static final String dbPasswordLabel = "dbPasswordLabel"; //$NON-NLS-1$
  public static final String alertPasswordLabel = "alertPasswordLabel"; //$NON-NLS-1$
  public static final String dbPortLabel = "dbPortLabel"; //$NON-NLS-1$
  public static final String alertPortLabel = "alertPortLabel"; //$NON-NLS-1$
  /**
   * Only the NCIM database gets a type label; the alert database has no type key here.
   */
  public static final String dbTypeLabel = "dbTypeLabel"; //$NON-NLS-1$
  public static final String saveButton = "saveButton"; //$NON-NLS-1$
  public static final String reloadButton = "reloadButton"; //$NON-NLS-1$
  public static final String defaultsButton = "defaultsButton"; //$NON-NLS-1$
  /**
   * Required and Optional are each entered in CONTENTS through the constant rather than a literal,
   * unlike the label keys above.
   */
  public static final String Required = "Required"; //$NON-NLS-1$
  public static final String Optional = "Optional"; //$NON-NLS-1$
  /**
   * The four database-type keys map mostly to themselves; only mysql maps to the differently cased
   * text MySQL.
   */
  public static final String DB2 = "DB2"; //$NON-NLS-1$
  public static final String Oracle = "Oracle"; //$NON-NLS-1$
  public static final String mysql = "mysql"; //$NON-NLS-1$
  public static final String IDS = "IDS"; //$NON-NLS-1$
  /**
   * The help text is one string built by concatenation; embedded newlines split it into lines, and
   * the lines after an option flag start with two tabs so the wrapped description lines up under
   * the first tab stop.
   */
  public static final String STARTHELP = "STARTHELP"; //$NON-NLS-1$
  
  /**
   * Each PROPnnn text starts every line with "# ", and each embedded newline is followed by
   * another "# ", so if written into a java.util.Properties file every line stays a comment line.
   */
  public static final String PROP001 = "PROP001"; //$NON-NLS-1$
  public static final String PROP002 = "PROP002"; //$NON-NLS-1$
  /**
   * PROP002 and PROP003 describe the command port and the native command timeout in seconds; the
   * ten-second default is stated only in this text and is not applied anywhere in this class.
   */
  public static final String PROP003 = "PROP003"; //$NON-NLS-1$
  /**
   * PROP004 to PROP007 describe the secure-connection settings in order, and PROP006 and PROP007
   * name the JKS keystore file and the password that opens it.
   */
  public static final String PROP004 = "PROP004"; //$NON-NLS-1$
  public static final String PROP005 = "PROP005"; //$NON-NLS-1$
  public static final String PROP006 = "PROP006"; //$NON-NLS-1$
  public static final String PROP007 = "PROP007"; //$NON-NLS-1$
  public static final String PROP008 = "PROP008"; //$NON-NLS-1$
  public static final String PROP009 = "PROP009"; //$NON-NLS-1$
  public static final String PROP010 = "PROP010"; //$NON-NLS-1$
  public static final String PROP011 = "PROP011"; //$NON-NLS-1$
  public static final String PROP012 = "PROP012"; //$NON-NLS-1$
  public static final String PROP013 = "PROP013"; //$NON-NLS-1$
  /**
   * The text lists indexes 0 to 3 in the same order as the four database-type keys declared above,
   * so adding or reordering a type means changing both places together.
   */
  public static final String PROP014 = "PROP014"; //$NON-NLS-1$
  public static final String PROP015 = "PROP015"; //$NON-NLS-1$
  public static final String PROP016 = "PROP016"; //$NON-NLS-1$
  
  /**
   * Most message texts begin with their own key, so the formatted message carries its identifier;
   * FLCP071E and FLCP074E are entered without it.
   */
  public static final String FLCP003E = "FLCP003E"; //$NON-NLS-1$
  public static final String FLCP004E = "FLCP004E"; //$NON-NLS-1$
  /**
   * FLCP005E and FLCP006E put a newline before {0}, so the error detail passed as the argument
   * prints on a line of its own.
   */
  public static final String FLCP005E = "FLCP005E"; //$NON-NLS-1$
  public static final String FLCP006E = "FLCP006E"; //$NON-NLS-1$
  public static final String FLCP007E = "FLCP007E"; //$NON-NLS-1$
  public static final String FLCP008E = "FLCP008E"; //$NON-NLS-1$
  public static final String FLCP009E = "FLCP009E"; //$NON-NLS-1$
  public static final String FLCP010E = "FLCP010E"; //$NON-NLS-1$
  public static final String FLCP011E = "FLCP011E"; //$NON-NLS-1$
  public static final String FLCP012E = "FLCP012E"; //$NON-NLS-1$
  /**
   * With MessageFormat the arguments fill {0} and {1} in order; for example, arguments 2 and 5
   * produce "試行回数 2 / 5".
   */
  public static final String FLCP013E = "FLCP013E"; //$NON-NLS-1$
  /**
   * FLCP030I only adds its identifier in front of the first argument, so any text can be logged
   * under this one message number.
   */
  public static final String FLCP030I = "FLCP030I"; //$NON-NLS-1$
  public static final String FLCP031I = "FLCP031I"; //$NON-NLS-1$
  /**
   * The placeholders appear in the text in the order {1} then {0} because of Japanese word order;
   * MessageFormat picks arguments by index, so with arguments ("c1", "hostA") hostA still fills
   * {1} and is printed first.
   */
  public static final String FLCP032I = "FLCP032I"; //$NON-NLS-1$
  public static final String FLCP033I = "FLCP033I"; //$NON-NLS-1$
  public static final String FLCP035E = "FLCP035E"; //$NON-NLS-1$
  /**
   * FLCP036E and several later messages wrap {0} in escaped double quotes, so the field name,
   * command or host name shows up inside quotation marks.
   */
  public static final String FLCP036E = "FLCP036E"; //$NON-NLS-1$
  public static final String FLCP037E = "FLCP037E"; //$NON-NLS-1$
  public static final String FLCP038E = "FLCP038E"; //$NON-NLS-1$
  public static final String FLCP039E = "FLCP039E"; //$NON-NLS-1$
  public static final String FLCP040E = "FLCP040E"; //$NON-NLS-1$
  public static final String FLCP041E = "FLCP041E"; //$NON-NLS-1$
  public static final String FLCP042E = "FLCP042E"; //$NON-NLS-1$
  /**
   * FLCP043E takes the host as {0} and the port as {1}, the same host-then-port order that callers
   * must pass.
   */
  public static final String FLCP043E = "FLCP043E"; //$NON-NLS-1$
  public static final String FLCP047E = "FLCP047E"; //$NON-NLS-1$
  public static final String FLCP048I = "FLCP048I"; //$NON-NLS-1$
  public static final String FLCP061E = "FLCP061E"; //$NON-NLS-1$
  /**
   * FLCP065E and FLCP066E have no placeholders; MessageFormat ignores arguments that no
   * placeholder refers to, so they always format to the same text.
   */
  public static final String FLCP065E = "FLCP065E"; //$NON-NLS-1$
  public static final String FLCP066E = "FLCP066E"; //$NON-NLS-1$
  public static final String FLCP071E = "FLCP071E"; //$NON-NLS-1$
  public static final String FLCP074E = "FLCP074E"; //$NON-NLS-1$
  public static final String FLCP076E = "FLCP076E"; //$NON-NLS-1$
  public static final String FLCP077E = "FLCP077E"; //$NON-NLS-1$
  public static final String FLCP079E = "FLCP079E"; //$NON-NLS-1$
  public static final String FLCP080E = "FLCP080E"; //$NON-NLS-1$
  public static final String FLCP081E = "FLCP081E"; //$NON-NLS-1$
  /**
   * The only message split over two lines: the embedded newline divides what went wrong from the
   * check the user should make on the JKS file.
   */
  public static final String FLCP082E = "FLCP082E"; //$NON-NLS-1$

  /**
   * ListResourceBundle calls this method to fill its lookup table; a null key or value makes it
   * throw NullPointerException, and with a duplicate key only one of the texts would stay
   * reachable.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. It is declared below this method, but as
    // a static field it is set up when the class loads, before any instance can call this method.
    return CONTENTS;
  }

  //{0} Argument {1} variable data
  private static final Object CONTENTS[][] = 
  {
      { logHdr, "MultiSystem Manager エージェント・メッセージ・ログを開始します。" }, //$NON-NLS-1$ //$NON-NLS-2$
      { issuecmd, "コマンドの発行:" }, //$NON-NLS-1$
      { message, "{0} " }, //$NON-NLS-1$   

      { "loginTitle", "Tivoli Management Environment" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "hostTitle", "ホスト・マシン:" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "userTitle", "ログイン名:" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "pwTitle", "パスワード:" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "OK", "了解" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "cancel", "取り消し" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "secure", "セキュア" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "unsecure", "非セキュア" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "windowTitle", "MultiSystem Manager 構成" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "cmdPortLabel", "コマンド・サーバー・ポート" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "cmdTimeoutLabel", "コマンド時間" },                 //$NON-NLS-1$ //$NON-NLS-2$
      { "secureHostLabel", "セキュア・ホスト接続" },         //$NON-NLS-1$ //$NON-NLS-2$
      { "serverPrivLabel", "セキュア・ホスト・サーバー私用ファイル" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "serverKeyPW", "セキュア・ホスト・サーバー私用ファイル・パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "dbConnLabel", "NCIM データベース・ホスト" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "alertConnLabel", "アラート・データベース・ホスト" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "dbUserNameLabel", "NCIM データベース・ユーザー ID" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "alertUserNameLabel", "アラート・データベース・ユーザー ID" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "dbPasswordLabel", "NCIM データベース・パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "alertPasswordLabel", "アラート・データベース・パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "dbPortLabel", "NCIM データベース・ポート" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "alertPortLabel", "アラート・データベース・ポート" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "dbTypeLabel", "NCIM データベース・タイプ" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "saveButton", "了解" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "reloadButton", "ファイルから再ロード" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "defaultsButton", "デフォルトのロード" }, //$NON-NLS-1$ //$NON-NLS-2$
      {Required, "必須"}, //$NON-NLS-1$
      {Optional, "オプション"}, //$NON-NLS-1$
      {DB2, "DB2"}, //$NON-NLS-1$
      {Oracle, "Oracle"}, //$NON-NLS-1$
      {mysql, "MySQL"}, //$NON-NLS-1$
      {IDS, "IDS"}, //$NON-NLS-1$
      
      { STARTHELP,
       "\n" //$NON-NLS-1$
       +"FLCP_startAgent コマンドは、NetView for z/OS プログラムから送信される \n"  //$NON-NLS-1$
       +"コマンドを listen するエージェントを起動し、トポロジー・データを IBM Tivoli \n"    //$NON-NLS-1$
       +"Network Manager から NetView for z/OS プログラムに転送できるようにします。 \n"     //$NON-NLS-1$
       +" \n"                                                              //$NON-NLS-1$
       +"FLCP_startAgent には以下のオプションがあります。 \n"        //$NON-NLS-1$
       +" \n"                                                              //$NON-NLS-1$
       + "-C -Configure \tエージェントが起動したときに構成ウィンドウを開きます。 \n"                   //$NON-NLS-1$
       + "\t\t構成ウィンドウを使用してNetwork Connectivity and Inventory Model \n"                   //$NON-NLS-1$
       + "\t\t(NCIM) およびアラート・データベースに接続するために使用される \n"          //$NON-NLS-1$
       + "\t\tユーザーIDおよびパスワードなどエージェントのオプションを設定 \n"        //$NON-NLS-1$
       + "\t\tします。 \n"   //$NON-NLS-1$
       + " \n" //$NON-NLS-1$
       + "-H -Help \tこのヘルプを表示します。" //$NON-NLS-1$

  },

  { PROP001,
         "# このプロパティー・ファイルは、エージェントが起動するときに '-configure' \n" //$NON-NLS-1$
         +"# パラメーターを使用することによって、FLCP エージェントから編集できます。 \n" //$NON-NLS-1$
         +"# この方法でこのファイルを編集するようお勧めします。" //$NON-NLS-1$
  },
  
  { PROP002,
         "# エージェントがコマンドを listen するときのポートです。" //$NON-NLS-1$
  },
  
  { PROP003,
         "# ネイティブ・コマンドの完了がタイムアウトになるまでの時間の長さを秒単位で \n" //$NON-NLS-1$
         +"# 指定します。この値が指定されない場合、デフォルト値 10 秒が使用されます。" //$NON-NLS-1$
  },
  
  { PROP004,
         "# 接続がセキュア (TLS/SSL 接続) であるか、または非セキュア (ソケット) で \n" //$NON-NLS-1$
         +"# あるかを指定できます。TRUE ではセキュアが、FALSE では非セキュアが \n"  //$NON-NLS-1$
         +"# 使用されます。" //$NON-NLS-1$
  },
  
  { PROP005,
         "# (SECURE_HOST_CONNECTION が TRUE である場合のみ)" //$NON-NLS-1$
  },
  
  { PROP006,
         "# サーバー秘密鍵が入っている (ikeyman によって生成された) JKS \n" //$NON-NLS-1$
         +"# ファイルの名前を指定します。" //$NON-NLS-1$
  },
  
  { PROP007,
         "# SECURE_HOST_SERVER_PRIV プロパティーに指定されている JKS ファイルに \n" //$NON-NLS-1$
         +"# アクセスするためのパスワードです。" //$NON-NLS-1$
  },
  
  { PROP008,
         "# Network Connectivity and Inventory Model (NCIM) データベースのデータベース接続 URL です。" //$NON-NLS-1$
  },
  
  { PROP009,
         "# アラート・データベースのホスト名です。" //$NON-NLS-1$
  },
  
  { PROP010,
         "# データベース接続ユーザー名です。" //$NON-NLS-1$
  },
  
  { PROP011,
         "# データベース接続パスワードです。 \n" //$NON-NLS-1$
         +"# このパスワードをプロパティー・ウィンドウに指定する必要があります。" //$NON-NLS-1$
  },
  
  { PROP012,
         "# アラート・データベース接続ユーザー名です。" //$NON-NLS-1$
  },
  
  { PROP013,
         "# アラート・データベース接続パスワードです。 \n" //$NON-NLS-1$
         +"# このパスワードをプロパティー・ウィンドウに指定する必要があります。" //$NON-NLS-1$
  },
  
  { PROP014,
         "# Network Connectivity and Inventory Model (NCIM) データベースのタイプです。 \n" //$NON-NLS-1$
         +"# 0 = DB2 \n" //$NON-NLS-1$
         +"# 1 = Oracle \n"  //$NON-NLS-1$
         +"# 2 = MySQL \n"  //$NON-NLS-1$
         +"# 3 = IDS" //$NON-NLS-1$
  },
  
  { PROP015,
         "# Network Connectivity and Inventory Model (NCIM) データベース接続ポート番号です。" //$NON-NLS-1$
  },
  
  { PROP016,
         "# アラート・データベース接続ポート番号です。" //$NON-NLS-1$
  },
      
  { FLCP003E, "FLCP003E エージェントが不明なコマンドを受け取りました。" }, //$NON-NLS-1$
  { FLCP004E, "FLCP004E エージェントは、データベース・ドライバー {0} をロードできません。" }, //$NON-NLS-1$
  { FLCP005E,
      "FLCP005E トポロジー・データベースに接続しているときに、エージェントがエラーを検出しました。エラー: \n {0} " }, //$NON-NLS-1$
  { FLCP006E,
      "FLCP006E アラート・データベースに接続しているときに、エージェントがエラーを検出しました。エラー: \n {0} " }, //$NON-NLS-1$
  { FLCP007E, "FLCP007E エージェントはアラート・データベースにログインできません。 ユーザー ID とパスワードを確認してください。" }, //$NON-NLS-1$
  { FLCP008E, "FLCP008E エージェントはアラート・データベースに接続できません。 サーバー名とポートを確認してください。" }, //$NON-NLS-1$
  { FLCP009E, "FLCP009E エージェントはトポロジー・データベースにログインできません。 ユーザー ID とパスワードを確認してください。" }, //$NON-NLS-1$
  { FLCP010E, "FLCP010E エージェントはトポロジー・データベースに接続できません。 サーバー名とポートを確認してください。" }, //$NON-NLS-1$
  { FLCP011E, "FLCP011E 構成変更を有効にするためには、システムを再始動する必要があります。" }, //$NON-NLS-1$
  { FLCP012E, "FLCP012E このコンソールには、エージェント構成パネルを表示できません。" }, //$NON-NLS-1$
  { FLCP013E, "FLCP013E データベースへの接続を試行中です。 試行回数 {0} / {1} " }, //$NON-NLS-1$

  { FLCP030I, "FLCP030I {0} " }, //$NON-NLS-1$
  { FLCP031I,
      "FLCP031I エージェントは、ポート {0} で接続を listen しています。" }, //$NON-NLS-1$
  { FLCP032I,
      "FLCP032I エージェントは、ホスト {1} からの 接続 {0} を受け入れました。" }, //$NON-NLS-1$
  { FLCP033I, "FLCP033I MultiSystem Manager エージェントを停止しています。" }, //$NON-NLS-1$

  { FLCP035E, "FLCP035E Java 環境を確立できません。" }, //$NON-NLS-1$
  { FLCP036E,
      "FLCP036E 次のフィールドに正しくない値があります: \"{0}\" " }, //$NON-NLS-1$
  { FLCP037E, "FLCP037E エージェントは {0} ファイルにアクセスできません。" }, //$NON-NLS-1$
  { FLCP038E,
      "FLCP038E エージェントが \"{0}\" コマンドを実行したときに、エラーが発生しました。" }, //$NON-NLS-1$
  { FLCP039E,
      "FLCP039E エージェントは \"{0}\" 環境変数を解決できません。" }, //$NON-NLS-1$
  { FLCP040E,
      "FLCP040E エージェントはホスト名 \"{0}\" を解決できません。" }, //$NON-NLS-1$
  { FLCP041E,
      "FLCP041E \"{0}\" コマンドがタイムアウトになりました。" }, //$NON-NLS-1$
  { FLCP042E, "FLCP042E 予期しない内部エラーが発生しました。" }, //$NON-NLS-1$
  { FLCP043E,
      "FLCP043E クライアントは、ホスト {0} のエージェントに接続できません。 エージェントがアクティブで、ポート {1} で listen していることを確認してください。" }, //$NON-NLS-1$
  { FLCP047E, "FLCP047E GETTOPO 要求のパラメーターが正しくありません。" }, //$NON-NLS-1$
  { FLCP048I,
      "FLCP048I 要求されたエンティティー {0} は、データベースに見つかりませんでした。" }, //$NON-NLS-1$

  { FLCP061E,
      "FLCP061E エージェントは、共通ログ・ディレクトリー {0} を作成できません。" }, //$NON-NLS-1$
  { FLCP065E, "FLCP065E コマンド・パラメーターが無効です。" }, //$NON-NLS-1$
  { FLCP066E, "FLCP066E コマンドから不明エラーが返されました。" }, //$NON-NLS-1$

  { FLCP071E,
      "値をロードしているときにエラーが発生しました。 FLCP_Agent.properties ファイルが見つかりません。" }, //$NON-NLS-1$
  { FLCP074E, "プロパティー・ファイルを保管しているときに、エラーが発生しました。" }, //$NON-NLS-1$
  { FLCP076E,
      "FLCP076E SSL コンテキストを作成しているときに、エラーが発生しました。" }, //$NON-NLS-1$
  { FLCP077E,
      "FLCP077E ソケットを作成しているときに、エラーが発生しました。" }, //$NON-NLS-1$
  { FLCP079E, "FLCP079E 保管のためにデータベース・パスワードを暗号化しようと試みているときに、不明なエラーが発生しました。" }, //$NON-NLS-1$
  { FLCP080E, "FLCP080E パスワード暗号化解除に失敗しました。 もう一度パスワードをプロパティー・ウィンドウに指定してください。" }, //$NON-NLS-1$
  { FLCP081E,
      "FLCP081E 暗号化または暗号化解除のための鍵を初期化できませんでした。" }, //$NON-NLS-1$
  { FLCP082E,
      "FLCP082E セキュア接続のための Java 鍵ストア (JKS) ファイルをロードしているときに、エラーが発生しました。 \n" //$NON-NLS-1$
      +"プロパティー・ファイルに定義されている JKS ファイルが正しいディレクトリーにあり、有効であることを確認してください。" }, //$NON-NLS-1$
  };
}
