/*
 * Supplies Japanese-locale text for the servlet message bundle as a fixed table of key/value
 * pairs, which java.util.ListResourceBundle serves through getString and getObject. The one static
 * array is the only state: getContents hands it to the superclass, which builds its lookup table
 * from it on the first lookup and answers every later lookup from that table. The upper-case names
 * such as INKEY, PORT and HOST map to themselves, so in this locale a lookup returns the key text
 * unchanged. The JPcp and Engcp values are charset names in Java's Cp form; converting with them
 * needs a runtime that supports those charsets, or the conversion throws
 * UnsupportedEncodingException. The remaining keys hold localized messages and screen labels. A
 * key missing here is looked up in the bundle's parent chain, and if no bundle has it, getString
 * throws MissingResourceException.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _ja suffix to the base bundle name and
 * creates it through its public no-argument constructor, which is implicit here. Renaming the
 * class, moving it to another package or adding a constructor that takes arguments would stop the
 * Japanese lookup from finding it, and callers would silently get the parent bundle's text
 * instead.
 */
public class FLB_servletBun_ja extends ListResourceBundle {

  /**
   * Fixed notice text carried in the class. Because it is a public static final String built only
   * from literals, it is a compile-time constant that the compiler copies into every class that
   * reads it, so a change here also needs those classes rebuilt.
   */
  public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n"
      + "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n"
      + "The source code for this program is not published or otherwise\n"
      + "divested of its trade secrets, irrespective of what has been\n"
      + "deposited with the U.S. Copyright Office.";
  public static final String CLASSNAME = FLB_servletBun.class.getName();
  /**
   * Each row is a {key, value} pair; ListResourceBundle needs String keys and non-null values, and
   * a null in either makes the first lookup throw NullPointerException. A repeated key keeps only
   * its later row in the lookup table; the two color1label rows hold identical text, so lookups
   * see no difference. Values with {0} or {1} are java.text.MessageFormat patterns: servletmissing
   * and secflunked take two arguments, the other patterned entries take one, and an argument not
   * supplied leaves its marker in the output. Trailing spaces, as in keyyeslabel and keynolabel,
   * are returned unchanged.
   */
  static final Object[][] contents =
      { { "JP", "JP" }, { "JPcp", "Cp939" }, { "Engcp", "Cp037" },
          { "INKEY", "INKEY" }, { "OUTKEY", "OUTKEY" }, { "HOST", "HOST" },
          { "PORT", "PORT" }, { "ZNV_DOMAIN", "ZNV_DOMAIN" },
          { "DEBUG", "DEBUG" }, { "PROFILE", "PROFILE" },
          { "HCLOG", "HCLOG" }, { "INTCMD", "INTCMD" },
          { "RCVTIMEOUT", "RCVTIMEOUT" },
          { "CONNECTERR", "{0} \u306B\u63a5\u7d9a\u3067\u304D\u307E\u305B\u3093\u3002" },
          { "ENCRYPTERR", "\u6697\u53F7\u9375\u304C\u4E00\u81F4\u3057\u3066\u3044\u307E\u305B\u3093\u3002" },
          { "ENCODERR", "\u30A8\u30F3\u30B3\u30FC\u30C9\u4F8B\u5916" },
          { "INITEXCEPTION",
              "\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002  "
                  + "\u4F8B\u5916: {0}" },
          { "SENDEXCEPTION",
              "\u9001\u4FE1\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002  "
                  + "\u4F8B\u5916: {0}" },
          { "RCVEXCEPTION",
              "\u5FDC\u7B54\u3092\u53D7\u4FE1\u3057\u3088\u3046\u3068\u3057\u3066"
                  + "\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002  "
                  + "\u4F8B\u5916: {0}" },
          { "REPORTEXCEPTION",
              "HTTP \u5FDC\u7B54\u30B3\u30FC\u30C9 500 \u3067\u5FDC\u7B54\u3092\u623B\u305B"
                  + "\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
          { "EOFEXCEPTION",
              "\u30C7\u30FC\u30BF\u30FB\u30B9\u30C8\u30EA\u30FC\u30E0\u53D6\u5F97\u884C\u3067"
                  + " EOF \u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" },
          { "DSGETLINEEXCEPTION",
              "\u30C7\u30FC\u30BF\u30FB\u30B9\u30C8\u30EA\u30FC\u30E0\u53D6\u5F97\u884C\u3067"
                  + "\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002 "
                  + "\u4F8B\u5916: {0}" },
          { "DSSTRINGEXCEPTION",
              "\u30C7\u30FC\u30BF\u30FB\u30B9\u30C8\u30EA\u30FC\u30E0\u53D6\u5F97\u884C\u3067"
                  + "\u30B9\u30C8\u30EA\u30F3\u30B0\u3092\u4F5C\u6210\u4E2D"
                  + "\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002 "
                  + "\u4F8B\u5916: {0}" },
          { "SRGETLINEEXCEPTION",
              "\u30B9\u30C8\u30EA\u30F3\u30B0\u30FB"
                  + "\u30EA\u30FC\u30C0\u30FC\u53D6\u5F97\u884C\u3067"
                  + "\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002 "
                  + "\u4F8B\u5916: {0}" },
          { "SOCKETEXCEPTION",
              "\u30BD\u30B1\u30C3\u30C8\u306E\u53D6\u5F97\u4E2D\u306B\u4F8B\u5916\u304C"
                  + "\u767A\u751F\u3057\u307E\u3057\u305F\u3002 \u4F8B\u5916: {0}" },
          { "STREAMSEXCEPTION",
              "\u5165\u51FA\u529B\u30B9\u30C8\u30EA\u30FC\u30E0\u306E\u53D6\u5F97\u4E2D"
                  + "\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
                  + " \u4F8B\u5916: {0}" },
          { "PRIRCVEXCEPTION",
              "\u5FDC\u7B54\u3092\u53D7\u4FE1\u3057\u3088\u3046\u3068\u3057\u3066"
                  + "\u30D7\u30E9\u30A4\u30D9\u30FC\u30C8\u8981\u6C42\u3067"
                  + "\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002  "
                  + "\u4F8B\u5916: {0}" },
          { "DOMAINMISSING",
              "\u5FC5\u8981\u306A ZNV_DOMAIN \u521D\u671F\u5316"
                  + "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "HOSTMISSING",
              "\u5FC5\u8981\u306A HOST \u521D\u671F\u5316\u30D1"
                  + "\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "TIMEOUTMISSING",
              "\u5FC5\u8981\u306A RCVTIMEOUT \u521D\u671F\u5316"
                  + "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "TIMEOUTNFE",
              "\u5FC5\u8981\u306A RCVTIMEOUT \u521D\u671F\u5316"
                  + "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u306B\u975E"
                  + "\u6570\u5024\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057"
                  + "\u305F\u3002" },
          { "PORTMISSING",
              "\u5FC5\u8981\u306A PORT \u521D\u671F\u5316\u30D1"
                  + "\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "PORTNFE", "\u5FC5\u8981\u306A PORT \u521D\u671F\u5316\u30D1"
              + "\u30E9\u30E1\u30FC\u30BF\u30FC\u306B\u975E\u6570\u5024"
              + "\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" },
          { "INKEYMISSING",
              "\u5FC5\u8981\u306A INKEY \u521D\u671F\u5316\u30D1"
                  + "\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "OUTKEYMISSING",
              "\u5FC5\u8981\u306A OUTKEY \u521D\u671F\u5316\u30D1"
                  + "\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A"
                  + "\u307E\u305B\u3093\u3002" },
          { "error5",
              "\u30BB\u30C3\u30B7\u30E7\u30F3\u304C\u30BF\u30A4\u30E0\u30A2\u30A6"
                  + "\u30C8\u306B\u306A\u308A\u307E\u3057\u305F\u3002" },
          { "logwelcome", "NetView \u69CB\u6210" },
          { "loghead", "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC" },
          { "logsubhead",
              "\u30C7\u30D5\u30A9\u30EB\u30C8\u3092\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9"
                  + "\u3059\u308B\u65B0\u3057\u3044\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC"
                  + "\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
          { "profilelabel",
              "\u30E6\u30FC\u30B6\u30FC\u30FB\u30D7\u30ED\u30D5"
                  + "\u30A1\u30A4\u30EB\u30FB\u30E1\u30F3\u30D0\u30FC" },
          { "hcloglabel", "\u30CF\u30FC\u30C9\u30B3\u30D4\u30FC\u30FB\u30ED\u30B0" },
          { "intcmdlabel", "\u521D\u671F\u30B3\u30DE\u30F3\u30C9" },
          { "newpwlabel", "\u65B0\u898F\u30D1\u30B9\u30EF\u30FC\u30C9" },
          { "pwconfirmlabel",
              "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D" },
          { "cfgwelcome", "\u69CB\u6210" },
          { "cfghead", "\u8868\u793A\u8A2D\u5B9A" },
          { "cfgsubhead",
              "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30C7\u30A3\u30B9\u30D7"
                  + "\u30EC\u30A4\u306E\u30C7\u30D5\u30A9\u30EB\u30C8\u5024"
                  + "\u3092\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9" },
          { "cfgsubhead1",
              "\u30D5\u30A9\u30F3\u30C8\u306E\u30C7\u30D5\u30A9\u30EB\u30C8"
                  + "\u5024\u3092\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9" },
          { "cfgsubhead2",
              "\u30AD\u30FC\u30D1\u30C3\u30C9\u306E\u975E\u8868\u793A\u3092"
                  + "\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9" },
          { "keypadlabelshow",
              "\u30AD\u30FC\u30D1\u30C3\u30C9\u306E\u8868\u793A" },
          { "keypadlabelhide",
              "\u30AD\u30FC\u30D1\u30C3\u30C9\u306E\u975E\u8868\u793A" },
          { "setColorsLabel",
              "\u30AB\u30E9\u30FC\u306E\u8A2D\u5B9A" },
          { "colorsLabel",
              "\u30AB\u30E9\u30FC" },
          { "color1label",
              "\u30AB\u30E9\u30FC 1" },
          { "color1label",
               "\u30AB\u30E9\u30FC 1" },
          { "color2label",
              "\u30AB\u30E9\u30FC 2" },
          { "color3label",
              "\u30AB\u30E9\u30FC 3" },
          { "color4label",
              "\u30AB\u30E9\u30FC 4" },
          { "color5label",
              "\u30AB\u30E9\u30FC 5" },
          { "color6label",
              "\u30AB\u30E9\u30FC 6" },
          { "color7label",
              "\u30AB\u30E9\u30FC 7" },
          { "color8label",
              "\u30AB\u30E9\u30FC 8" },
          { "color9label",
              "\u80CC\u666F\u8272" },
          { "color10label",
              "\u30EA\u30F3\u30AF\u306E\u30AB\u30E9\u30FC" },
          { "color11label",
              "\u4E00\u5EA6\u898B\u305F\u30EA\u30F3\u30AF" },
          { "color12label",
              "\u5165\u529B\u30D5\u30A3\u30FC\u30EB\u30C9\u306E\u80CC\u666F\u8272" },
          { "fontfamilylabel",
              "\u30D5\u30A9\u30F3\u30C8\u30FB\u30D5\u30A1\u30DF\u30EA\u30FC" },
          { "fontsizelabel",
              "\u30D5\u30A9\u30F3\u30C8\u30FB\u30B5\u30A4\u30BA" },
          { "fontstylelabel",
              "\u30D5\u30A9\u30F3\u30C8\u30FB\u30B9\u30BF\u30A4\u30EB" },
          { "fontsamplelabel",
              "\u30D5\u30A9\u30F3\u30C8\u30FB\u30B5\u30F3\u30D7\u30EB" },
          { "keyyeslabel", "\u306F\u3044 " },
          { "keynolabel", "\u3044\u3044\u3048  " },
          { "conshead", "3270 \u30B3\u30F3\u30BD\u30FC\u30EB" },
          { "conssubhead",
              "NetView \u30B3\u30DE\u30F3\u30C9\u306E\u5165\u529B" },
          { "cursorlabel", "\u30AB\u30FC\u30BD\u30EB" },
          { "rfrshlabel", "\u6700\u65B0\u8868\u793A" },
          { "hostnamelabel", "\u30db\u30b9\u30c8\u540d" },
          { "domainmissing",
              "3270 \u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3" + " {0} "
                  + "\u306B\u5FC5\u8981\u306A ZNV_DOMAIN " + "\u30D1\u30E9"
                  + "\u30E1\u30FC\u30BF\u30FC\u304C\u3042\u308A\u307E\u305B\u3093\u3002" },
          { "servletmissing",
              "\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8" + " {0} "
                  + "\u306F\u30C9\u30E1\u30A4\u30F3" + " {1} "
                  + "\u306E\u30A2\u30AF\u30BB\u30B9\u30fb\u30B5\u30FC\u30D6"
                  + "\u30EC\u30C3\u30C8\u3092\u691C\u51FA\u3067\u304D\u307E"
                  + "\u305B\u3093\u3067\u3057\u305F\u3002" },
          { "inkeyblank",
              "{0} 3270 \u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u306E INKEY "
                  + "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC"
                  + "\u304C\u30D6\u30E9\u30F3\u30AF\u3067\u3059\u3002  "
                  + "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024\u300Cdefault"
                  + "\u300D\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
          { "outkeyblank",
              "{0} 3270 \u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u306E OUTKEY "
                  + "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC"
                  + "\u304C\u30D6\u30E9\u30F3\u30AF\u3067\u3059\u3002  "
                  + "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024\u300Cdefault"
                  + "\u300D\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
          { "portmissing", "{0} 3270 " + "\u30B5\u30FC\u30D6"
              + "\u30EC\u30c3\u30C8\u306E PORT "
              + "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC"
              + "\u304C\u3042\u308A\u307E\u305B\u3093\u3002  "
              + "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024 9999 "
              + "\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
          { "portinvalid",
              "{0} 3270 \u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u306E PORT "
                  + "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u3092\u69CB\u6587"
                  + "\u89E3\u6790\u4E2D\u306B\u4F8B\u5916\u304C"
                  + "\u767A\u751F\u3057\u307E\u3057\u305F\u3002  "
                  + "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024 9999 "
                  + "\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
          { "secflunked",
              "\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8" + " {0} "
                  + "\u306F\u30C9\u30E1\u30A4\u30F3" + " {1} "
                  + "\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u3092\u8A66"
                  + "\u307F\u307E\u3057\u305F\u304C\u3001\u30BB\u30AD"
                  + "\u30E5\u30EA\u30c6\u30A3\u30FC\u691C\u67FB\u306B"
                  + "\u5931\u6557\u3057\u307E\u3057\u305F\u3002" }, };

  /**
   * ListResourceBundle calls this once per bundle instance, when it first needs its lookup table,
   * and not on every getString. Rows changed in the array after that first lookup therefore do not
   * reach a bundle that has already loaded. Rows are read in order, so for a repeated key the
   * later row replaces the earlier one.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // class builds its table from the same rows.
    return contents;
  }

}
