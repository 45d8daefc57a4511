package com.syrerio.nv390.flcp.cmdrecv;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field of the properties window that takes digits only, at most maxDigits of them.
 */
public class FLCP_NumberField extends JTextField {

	private static final long serialVersionUID = 1L;

	public FLCP_NumberField(int columns, final int maxDigits) {
		super(columns);
		setDocument(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				// Typed or pasted text that is not all digits, or would make the number too long,
				// is dropped whole.
				if (str != null && str.matches("[0-9]*") && getLength() + str.length() <= maxDigits) {
					super.insertString(offs, str, a);
				}
			}
		});
	}
}
