/*
 * Counts down on a button, one step per action event, showing the remaining count after the
 * button's original label. When the count reaches zero, it stops the countdown and schedules
 * ActionFireTask on the event thread. If the window is missing or closed, it stops the countdown
 * at once.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CountdownClickListener implements ActionListener {

	int remainingTicks;

	private final String baseLabel;

	final int nDelai;
	final WDBouton bouton;

	private static final String[] decorations = { decodeString(xorChars("")), decodeString(xorChars("")) };

	CountdownClickListener( WDBouton p_bouton, int p_nDelai ){
		bouton = p_bouton;
		nDelai = p_nDelai;
		// One tick per 100 units of delay, with at least one: a delay of 350 gives 3 ticks, and a
		// delay of 50 gives 1.
		remainingTicks = Math.max( 1, p_nDelai / 100 );
		// The label is captured once here, so each update rebuilds the text from it instead of
		// appending to the current text.
		baseLabel = p_bouton.getLibelle().getString();
	}

	public void actionPerformed( ActionEvent event ){
		if( bouton.fenetre == null || !bouton.fenetre.estOuverte() ){
			bouton.stopCountdown();
		} else{
			// With 3 ticks, the first three events show 3, 2 and 1, and the fourth event, at 0,
			// stops the countdown and fires the action.
			if( remainingTicks <= 0 ){
				bouton.stopCountdown();
				SwingUtilities.invokeLater( new ActionFireTask( this ) );
			} else{
				bouton.setLibelle( baseLabel + decorations[0] + remainingTicks + decorations[1] );
			}
			remainingTicks--;
		}
	}

	private static char[] xorChars( String str ){
		char[] cls = str.toCharArray();
		if( cls.length < 2 ){
			cls[0] ^= 67;
		}
		return cls;
	}

	// Decodes an obfuscated string constant with a 5-byte rolling XOR key
	private static String decodeString( char[] cls ){
		for( int i = 0; i < cls.length; i++ ){
			cls[i] ^= ( i % 5 == 0 ? 93 : ( i % 5 == 1 ? 102 : ( i % 5 == 2 ? 65 : ( i % 5 == 3 ? 103 : 67 ) ) ) );
		}
		return new String( cls ).intern();
	}

}
