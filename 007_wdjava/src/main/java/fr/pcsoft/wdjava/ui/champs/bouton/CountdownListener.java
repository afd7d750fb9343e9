/*
 * Timer listener that shows a countdown in the button label and, when it runs out, triggers the
 * button's code. Each tick either writes the remaining count between the two delimiters or, once
 * the count reaches zero, stops the delay and queues a CountdownTick on the event thread. It stops
 * early if the window is missing or closed.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CountdownListener implements ActionListener
{
	final int delay;

	int remaining;

	final WDBouton button;

	private final String label;

	private static final String[] delimiters = new String[]
	{	decodeString(decodeChars("")),decodeString(decodeChars(""))};

	CountdownListener( WDBouton bouton , int initialDelay )
	{
		button = bouton;
		delay = initialDelay;
		// Count of ticks, at least 1; e.g. a delay of 500 gives 5 and a delay of 50 gives 1.
		remaining = Math.max(1,delay / 100);
		// The label is captured once, so each tick rebuilds the text from the original rather than
		// appending to the last one.
		label = button.getLibelle().getString();
	}

	public void actionPerformed( ActionEvent e )
	{
		if( (button.fenetre == null) || (!button.fenetre.estOuverte()) )
		{
			button.arreterDelai();
			return;
		}

		// The decrement runs after each tick, so with a count of 5, ticks show 5 down to 1 and the
		// sixth tick fires.
		if( remaining <= 0 )
		{
			button.arreterDelai();

			SwingUtilities.invokeLater(new CountdownTick(this));
		}
		else
		{
			button.setLibelle(label + delimiters[0] + remaining + delimiters[1]);
		}
		remaining--;
	}
private static char[] decodeChars(String s){char[] chars = s.toCharArray();if ( chars.length < 2)chars[0] ^= 0x57;return chars;}
private static String decodeString(char[] chars){int len = chars.length;for(int i=0;len>i;i++)chars[i] ^= i%5==0?0x13:i%5==1?0x22:i%5==2?0x64:i%5==3?0x48:0x57;return new String(chars).intern();}
}
