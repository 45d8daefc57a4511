/*
 * Supplies the Japanese text for the same message IDs as the English bundle, and
 * ResourceBundle.getBundle picks it when the requested locale is Japanese. Keys and their constant
 * values match the English class one for one. Each text again opens with its ID, and the wording
 * after it is Japanese. Placeholder numbers keep their meaning even where Japanese word order
 * moves them, so one set of arguments fits both bundles.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

/**
 * As with the English bundle, the public class and its implicit public no-argument constructor let
 * getBundle create it by name; the _ja suffix binds it to Japanese locales.
 */
public class MsgResBundle_ja extends ListResourceBundle {
	/**
	 * Must match the fully qualified class name; it differs from the English constant only in the
	 * locale suffix.
	 */
	public static final String CLASS_NAME = "com.syrerio.nv390.nls.MsgResBundle_ja";

	public static final String COPYRIGHT =
		"Licensed Materials - Property of Example Ltd. / Sample Software Co. (C) Copyright Example Ltd. 2005, 2010. All Rights Reserved US Government Users Restricted Rights - Use, duplication, or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

	/**
	 * These IDs must stay identical to the English bundle's keys. A key present in only one bundle
	 * is found only for that locale. Otherwise lookup falls through to any parent bundle and then
	 * to MissingResourceException.
	 */
	public static final String CNM1200E = "CNM1200E"; // CNM1200E
	public static final String CNM1201E = "CNM1201E"; // CNM1201E
	public static final String CNM1204E = "CNM1204E"; // CNM1204E
	public static final String CNM1209E = "CNM1209E"; // CNM1209E
	public static final String CNM1210E = "CNM1210E"; // CNM1210E
	public static final String CNM1211E = "CNM1211E"; // CNM1211E
	public static final String CNM1212E = "CNM1212E"; // CNM1212E
	public static final String CNM1213E = "CNM1213E"; // CNM1213E
	public static final String CNM1214E = "CNM1214E"; // CNM1214E
	public static final String CNM1215E = "CNM1215E"; // CNM1215E
	public static final String CNM1216E = "CNM1216E"; // CNM1216E
	public static final String CNM1217E = "CNM1217E"; // CNM1217E
	public static final String CNM1218E = "CNM1218E"; // CNM1218E
	public static final String CNM1219E = "CNM1219E"; // CNM1219E
	public static final String CNM1220E = "CNM1220E"; // CNM1220E
	public static final String CNM1225E = "CNM1225E"; // CNM1225E
	public static final String CNM1229E = "CNM1229E"; // CNM1229E
	public static final String CNM1232E = "CNM1232E"; // CNM1232E
	public static final String CNM1234E = "CNM1234E"; // CNM1234E
	public static final String CNM1240E = "CNM1240E"; // CNM1240E
	public static final String CNM1249E = "CNM1249E"; // CNM1249E
	public static final String CNM1250E = "CNM1250E"; // CNM1250E
	public static final String CNM1251E = "CNM1251E"; // CNM1251E
	public static final String CNM1256E = "CNM1256E"; // CNM1256E
	public static final String CNM1257E = "CNM1257E"; // CNM1257E
	public static final String CNM1260E = "CNM1260E"; // CNM1260E
	public static final String CNM1261E = "CNM1261E"; // CNM1261E
	public static final String CNM1262E = "CNM1262E"; // CNM1262E
	public static final String CNM1263E = "CNM1263E"; // CNM1263E
	public static final String CNM1264E = "CNM1264E"; // CNM1264E
	public static final String CNM1265E = "CNM1265E"; // CNM1265E
	public static final String CNM1266E = "CNM1266E"; // CNM1266E
	public static final String CNM1267I = "CNM1267I"; // CNM1267I
	public static final String CNM1271E = "CNM1271E"; // CNM1271E
	public static final String CNM1272E = "CNM1272E"; // CNM1272E
	public static final String CNM1280E = "CNM1280E"; // CNM1280E

	/**
	 * Pairs each ID with its Japanese text. Placeholders are matched by index, not by where they
	 * appear: CNM1272E uses {1} before {0}. With arguments "5" and "Port", the English reads
	 * "CNM1272E A numeric value less than 5 is specified for the Port field.", while this one
	 * reads "CNM1272E Port フィールドに 5 より 小さい数値が指定されています。". Each placeholder must keep the index the
	 * English text gives it.
	 */
	private static final Object[][] CONTENTS = {
		{CNM1200E, "CNM1200E 機密漏れが発生しました。別のユーザーの信任状を使用しています。"},
		{CNM1201E, "CNM1201E ブラウザーの IP アドレスは NetView for z/OS {0} への接続を 許可されていません。"},
		{CNM1204E, "CNM1204E ユーザー名またはパスワードが無効です。"},
		{CNM1209E, "CNM1209E NetView for z/OS ドメイン {0} の NetView for z/OS アクセス・サーブレット (FLB_NvServ) を 取得できませんでした。"},
		{CNM1210E, "CNM1210E NetView for z/OS {0} にアクセスするための信任状が存在しません。"},
		{CNM1211E, "CNM1211E 立ち上げるアプレットを識別するパラメーター {0} の 値 {1} を認識できません。"},
		{CNM1212E, "CNM1212E 立ち上げるアプレットを識別するパラメーター {0} がありません。"},
		{CNM1213E, "CNM1213E セキュリティー検査を行う NetView for z/OS ドメインを識別する パラメーター {0} がありません。"},
		{CNM1214E, "CNM1214E {0} がポート {1} での 接続を拒否しました。"},
		{CNM1215E, "CNM1215E {0} の IP アドレスを解決できません。"},
		{CNM1216E, "CNM1216E {0} への経路を見つけることができません。"},
		{CNM1217E, "CNM1217E {0} に接続しようとしましたが、割り込みが発生しました。"},
		{CNM1218E, "CNM1218E {0} に接続しようとして、失敗しました。 例外は {1} です。"},
		{CNM1219E, "CNM1219E ユーザーは、現在は、NetView for z/OS ドメイン {0} への アクセスを許可されていません。 受け取った NetView for z/OS のメッセージは {1} です。"},
		{CNM1220E, "CNM1220E NetView for z/OS リリース・レベル {0} は、 NetView Web アプリケーションのアクセス・サーブレット・レベル {1} と 互換性がありません。"},
		{CNM1225E, "CNM1225E {0} フィールド内の値は、 {1} から {2} の範囲内である必要があります。"},
		{CNM1229E, "CNM1229E 必須フィールド {0} に値を指定してください。"},
		{CNM1232E, "CNM1232E {0} フィールドの値に非数値文字が含まれています。"},
		{CNM1234E, "CNM1234E NetView for z/OS から認識できないデータを受信しました。"},
		{CNM1240E, "CNM1240E JRas トレース・レベルを変更しようとしてエラーが発生しました。"},
		{CNM1249E, "CNM1249E ユーザー名 {0} は、 有効な NetView for z/OS オペレーター ID ではありません。NetView for z/OS プログラムに直接サインオンしてください。"},
		{CNM1250E, "CNM1250E NetView Web アプリケーションと NetView for z/OS プログラムとの間のソケット接続が 暗号化されていません。NetView for z/OS プログラムに直接サインオンしてください。"},
		{CNM1251E, "CNM1251E {0} は、Web ブラウザーから NetView for z/OS プログラムへの アクセスを許可されていません。"},
		{CNM1256E, "CNM1256E 機能 {0} はサポートされていません。"},
		{CNM1257E, "CNM1257E ユーザー {0} は、要求された機能へのアクセスを許可されていません。"},
		{CNM1260E, "CNM1260E 暗号鍵のミスマッチがあります。 NetView Web アプリケーションのサーブレットの暗号鍵が、 ホストの暗号鍵に一致することを確認してください。"},
		{CNM1261E, "CNM1261E 暗号化が無効です。 3270 コンソール・サーブレットの暗号鍵が、 ログオンしたオペレーター ID の暗号鍵に一致することを確認してください。"},
		{CNM1262E, "CNM1262E NetView for z/OS プログラムとの通信用のソケットをセットアップできません。"},
		{CNM1263E, "CNM1263E データの送受信用のソケットをセットアップできません。"},
		{CNM1264E, "CNM1264E NetView for z/OS プログラムからデータを受け取ることができません。"},
		{CNM1265E, "CNM1265E データを NetView for z/OS プログラムに送信できません。"},
		{CNM1266E, "CNM1266E 要求されたドメイン {0} が、3270 コンソール・サーブレットによって アクセスされたドメインに一致しません。"},
		{CNM1267I, "CNM1267I NetView Web アプリケーションで 3270 コンソール・セッションが引き継がれたか、ログオフになりました。"},
		{CNM1271E, "CNM1271E NetView for z/OS から受け取った CNMSTWBM メンバーの処理中にエラーが発生しました。"},
		{CNM1272E, "CNM1272E {1} フィールドに {0} より 小さい数値が指定されています。"},
		{CNM1280E, "CNM1280E NetView for z/OS ドメイン {0} について NetView for z/OS 3270 ホスト・アクセス・サーブレットを取得できませんでした。"}
	};

	/**
	 ** Get the List of name-value pairs
	 **
	 ** <br>Input  : None
	 **
	 ** <br>Output : The message key and text pairs of this bundle
	 **
	 ** <br>NOTE   : See super for exceptions the method may throw.
	 **/
	@Override
	public Object[][] getContents() {
		// Returns the shared static array, not a copy; ListResourceBundle reads it when it first
		// resolves a key and answers later lookups from its own table.
		return CONTENTS;
	}
}
