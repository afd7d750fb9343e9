/*
 * Drives an auto-selecting countdown on a WDOptionDialog. Each action event, from a timer that the
 * dialog stops through stopTimer, relabels the selected button with the remaining count. When the
 * count runs out, the dialog's value is set to selectedLabel. If the dialog already has a value,
 * for example because the user answered, the countdown stops without changing it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownListener implements ActionListener {
	private static final String[] textParts = { CountdownListener.decodeXor(toXorChars("")), CountdownListener.decodeXor(toXorChars(""))};
	/**
	 * Counts events rather than time. It starts at delayMs / 100 and is decremented once per
	 * labelled event.
	 */
	int remainingSeconds;
	final int delay;
	final WDOptionDialog outer;

	CountdownListener(WDOptionDialog dialog, int delayMs) {
		super();
		this.outer = dialog;
		this.delay = delayMs;
		// Clamps the count to at least 1. For example, 2500 ms gives 25, while 50 ms gives 0,
		// which becomes 1.
		int minimum = 1;
		int ticks = delayMs / 100;
		if(ticks <= minimum) {
			ticks = minimum;
		}

		this.remainingSeconds = ticks;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// With a start of 3, events show 3, 2 and 1, and the fourth event selects the default.
		if(this.remainingSeconds <= 0) {
			this.outer.stopTimer();
			this.outer.setValue(this.outer.selectedLabel);
		}
		else {
			// UNINITIALIZED_VALUE means no choice has been made yet. Any other value means the
			// dialog was answered first.
			if(this.outer.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
				this.outer.stopTimer();
				return;
			}

			// The label is only updated when the buttons array is non-empty and its selectedIndex
			// entry is a JButton. The count still decreases otherwise.
			if(this.outer.buttons != null && this.outer.buttons.length > 0 && this.outer.buttons[this.outer.selectedIndex] instanceof JButton) {
				JButton defaultButton = (JButton)this.outer.buttons[this.outer.selectedIndex];
				StringBuilder label = new StringBuilder();
				label.append(this.outer.selectedLabel);
				label.append(textParts[1]);
				label.append(this.remainingSeconds);
				label.append(textParts[0]);
				defaultButton.setText(label.toString());
			}

			--this.remainingSeconds;
		}
	}

	/**
	 * A one-character text is XORed with a fixed key, and other lengths pass through unchanged.
	 */
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length < 2) {
			chars[0] = (((char)(chars[0] ^ 86)));
		}

		return chars;
	}

	// Decodes an obfuscated string constant in place.
	private static String decodeXor(char[] input) {
		int length = input.length;
		// Each character is XORed with the key for position i % 5.
		for(int i = 0; i < length; ++i) {
			switch(i % 5) {
			case 0: {
				input[i] = (((char)(input[i] ^ 96)));
				break;
			}
			case 1: {
				input[i] = (((char)(input[i] ^ 31)));
				break;
			}
			case 2: {
				input[i] = (((char)(input[i] ^ 108)));
				break;
			}
			case 3: {
				input[i] = (((char)(input[i] ^ 111)));
				break;
			}
			default: {
				input[i] = (((char)(input[i] ^ 86)));
				break;
			}
			}
		}

		return new String(input).intern();
	}
}
