package com.syrerio.nv390.flcp.cmdrecv;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper, run as a program in the agent's working directory: starts the agent's main with -C
 * in this process and works its properties window as a user would. It prints the fields as
 * "label: value", then per argument fills a field ("label=value", then a key release as typing
 * gives; the field is printed again) or presses a button ("[text]"). A message dialog that opens
 * is printed as "dialog: text" and closed. When the agent's main has returned, the program ends.
 */
class PropertiesWindowDriver {

	public static void main(String[] args) throws Exception {
		Thread agent = new Thread(() -> FLCP_Agent.main(new String[] { "-C" }));
		agent.start();
		JFrame window = null;
		while (window == null) {
			Thread.sleep(100);
			dialog();
			for (Frame f : Frame.getFrames()) {
				window = f.isShowing() && f instanceof JFrame ? (JFrame) f : window;
			}
		}
		Container content = window.getContentPane();
		for (int i = 0; i < 28; i += 2) {
			print(content, i);
		}
		for (String arg : args) {
			if (arg.startsWith("[")) {
				for (Component c : content.getComponents()) {
					if (c instanceof AbstractButton && arg.equals("[" + ((AbstractButton) c).getText() + "]")) {
						SwingUtilities.invokeLater(((AbstractButton) c)::doClick);
					}
				}
				for (int wait = 0; wait < 30 && window.isShowing() && !dialog(); wait++) {
					Thread.sleep(100);
				}
				continue;
			}
			String label = arg.substring(0, arg.indexOf('=')) + ":";
			String value = arg.substring(arg.indexOf('=') + 1);
			for (int i = 0; i < 28; i += 2) {
				Component field = content.getComponent(i + 1);
				if (((JLabel) content.getComponent(i)).getText().equals(label)) {
					SwingUtilities.invokeAndWait(() -> {
						if (field instanceof JComboBox) {
							((JComboBox<?>) field).setSelectedItem(value);
						} else {
							((JTextField) field).setText(value);
						}
						field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
								KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
					});
					print(content, i);
				}
			}
		}
		agent.join();
		System.exit(0);
	}

	private static void print(Container content, int i) {
		Component field = content.getComponent(i + 1);
		String value = field instanceof JComboBox ? "" + ((JComboBox<?>) field).getSelectedItem()
				: field instanceof JPasswordField ? new String(((JPasswordField) field).getPassword())
						: ((JTextField) field).getText();
		System.out.println(((JLabel) content.getComponent(i)).getText() + " " + value);
	}

	/** Prints and closes a message dialog that is open; @return whether there was one */
	private static boolean dialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				System.out.println("dialog: " + pane.getMessage());
				w.dispose();
				return true;
			}
		}
		return false;
	}
}
