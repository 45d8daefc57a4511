package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (stubs/installer) for the installer's view given to a custom code action: installer
 * variables, read back through $NAME$ substitution.
 */
public class InstallerProxy {

	private final Map<String, Object> variables = new HashMap<String, Object>();

	/** Sets an installer variable. */
	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	/** @return text with each $NAME$ of a set variable replaced by its value; others are kept */
	public String substitute(String text) {
		Matcher m = Pattern.compile("\\$([A-Za-z0-9_]+)\\$").matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			Object value = variables.get(m.group(1));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value.toString()));
		}
		m.appendTail(out);
		return out.toString();
	}
}
