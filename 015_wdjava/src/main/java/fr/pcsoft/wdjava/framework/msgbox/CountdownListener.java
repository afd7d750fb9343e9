/*
 * Drives the auto-close countdown of an OptionDialogPane. A Swing Timer calls it on every tick,
 * and each call writes the remaining count into the default button's caption. When the count runs
 * out, it stops the timer and sets the pane's value to the default button's label, which answers
 * the pane as if that button were chosen. If the user has already answered, it only stops the
 * timer.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownListener implements ActionListener
{
	final OptionDialogPane owner;
	final int delay;
	int remainingTicks;

	CountdownListener( OptionDialogPane optiondialogpane , int delai )
	{
		super();
		owner = optiondialogpane;
		delay = delai;
		// The tick count is the delay divided by 100, with a minimum of 1: a delay of 2500 gives
		// 25 ticks, and a delay of 50 still gives 1.
		remainingTicks = Math.max(1,delay / 100);
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		// Tested before the answer check, so an exhausted count always ends with the default label
		// set as the value.
		if (remainingTicks <= 0)
		{
			owner.stopTimer();
			owner.setValue(owner.selectedLabel);
			return;
		}
		// UNINITIALIZED_VALUE means nothing has been chosen yet; any other value means the user
		// answered, so the countdown stops.
		if (owner.getValue() != JOptionPane.UNINITIALIZED_VALUE)
		{
			owner.stopTimer();
			return;
		}
		// The caption is label + strings[1] + count + strings[0]; it is written only when a button
		// array exists and holds a JButton at selectedIndex.
		if (owner.buttons != null && owner.buttons.length > 0 && (owner.buttons[owner.selectedIndex] instanceof JButton))
		{
			((JButton)owner.buttons[owner.selectedIndex]).setText("" + owner.selectedLabel + strings[1] + remainingTicks + strings[0]);
		}
		// Decremented after display, so a count of 3 shows 3, 2 and 1, and the fourth call finds 0
		// and sets the value.
		remainingTicks--;
	}

	/**
	 * Two suffix pieces for the caption, built once at class load.
	 */
	private final static String[] strings = decodes();
	private static String[] decodes() {
		String[] ast = new String[2];

		ast[0] = decode(decodeChars(""));
		ast[1] = decode(decodeChars(""));
		
		return ast;
	}

	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x7a);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 104;
		tabXORKey[ 1 ] = 2;
		tabXORKey[ 2 ] = 79;
		tabXORKey[ 3 ] = 35;
		tabXORKey[ 4 ] = 122;
		int nIndexPos = 0;
		tabBuffer = tabInput;
		for( int nLen = tabBuffer.length; nIndexPos < nLen; nIndexPos++)
		{
			int nKeyIndex = nIndexPos % 5;
			char cCharEncoder = tabBuffer[ nIndexPos ];
			cCharEncoder = (char)(cCharEncoder ^ tabXORKey[nKeyIndex]);
			tabBuffer[ nIndexPos ] = cCharEncoder;
		}
		return new String(tabBuffer).intern();
	}

}
