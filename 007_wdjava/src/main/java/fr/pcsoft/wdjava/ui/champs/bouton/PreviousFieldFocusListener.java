/*
 * Listener that runs the button's code 18 and can then send focus back to the window's previous
 * field. With no Swing button it only writes a log line. When the button lacks focus but can take
 * it, a focused text field whose input verifier rejects its content cancels the action before the
 * code runs. After the code, if the button holds focus and garderFocus is false, focus moves to
 * the child named by the parent window's previous-field name.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

class PreviousFieldFocusListener implements ActionListener
{
	final WDBouton button;

	private static final String logMessage = decodeString(decodeChars(""));

	PreviousFieldFocusListener( WDBouton bouton )
	{
		button = bouton;
	}

	public void actionPerformed( ActionEvent e )
	{
		if( button.boutonSwing == null )
		{
			String message = logMessage;
			DebugLog.logLine(message);
			return;
		}

		// Checked before the code call, so rejected input blocks the whole action rather than only
		// the focus change.
		if( !button.boutonSwing.isFocusOwner() && button.boutonSwing.isRequestFocusEnabled() )
		{
			Component focusOwn = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			if( focusOwn != null && focusOwn instanceof JTextComponent )
			{
				InputVerifier v = ((JComponent)focusOwn).getInputVerifier();
				if( v != null )
				{
					if( !v.verify(((JComponent)focusOwn)) )
					{
						return;
					}
				}
			}
		}

		button.appelPCode(18);

		// boutonSwing is checked again because it may have become null during the code call.
		if( (button.boutonSwing != null) && button.boutonSwing.isFocusOwner() && ((!button.garderFocus)) )
		{
			String nomChamp = ((FenetreBase)button.getFenetreMere()).getChampPrecedent();
			// A null or empty name skips the focus move, as does a child that is not a field.
			if( (nomChamp != null) && (!nomChamp.equals("")) )
			{
				WDObjet objChamp = button.fenetre.getFils(nomChamp);
				if( (objChamp != null) && (objChamp.isChamp()) )
				{
					((ChampBase)objChamp).prendreFocus();
				}
			}
		}
	}
private static char[] decodeChars(String s){char[] chars = s.toCharArray();if ( chars.length < 2)chars[0] ^= 0x10;return chars;}
private static String decodeString(char[] chars){int len = chars.length;for(int i=0;len>i;i++)chars[i] ^= i%5==0?0xf:i%5==1?0xa:i%5==2?0x17:i%5==3?0x13:0x10;return new String(chars).intern();}
}
