/*
 * Handles a click on a button. If the button has no Swing component, it only writes a debug
 * message. Otherwise, when the click would take focus from a text component, it first asks that
 * component's InputVerifier and drops the click if the check fails. After running the button's
 * code and passing the event on, it gives focus back to the field the parent window names as
 * previous, unless the button keeps focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

class ButtonActionListener implements ActionListener {
	/**
	 * Message written to the debug log when the button has no Swing component.
	 */
	private static final String logMessage = decodeString( xorChars( "" ) );

	final WDBouton bouton;

	ButtonActionListener( WDBouton p_bouton ){
		bouton = p_bouton;
	}

	public void actionPerformed( ActionEvent event ){
		if( bouton.buttonComponent == null ){
			DebugLog.logMessage( logMessage );
		} else{
			// This check applies only when the click would move focus to the button. If a focused
			// text field's InputVerifier fails, the whole action is cancelled, so neither the
			// button's code nor its listeners run.
			if( !bouton.buttonComponent.isFocusOwner() && bouton.buttonComponent.isRequestFocusEnabled() ){
				Component focusOwner = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				if( focusOwner != null && ( focusOwner instanceof JTextComponent ) ){
					InputVerifier verifier = ( (JComponent)focusOwner ).getInputVerifier();
					if( verifier != null ){
						boolean ok = verifier.verify( ( (JComponent)focusOwner ) );
						if( !ok ){
							return;
						}
					}

				}
			}
			bouton.appelPCode( 18 );
			bouton.propagerEvenementAction( event );
			// buttonComponent is tested again after the button's code has run. The parent from
			// getFenetreMere is cast to ParentWindow, so it must be one.
			if( bouton.buttonComponent != null && bouton.buttonComponent.isFocusOwner() && !bouton.keepsFocus ){
				final ParentWindow fenetre = (ParentWindow)bouton.getFenetreMere();
				String champPrec = fenetre.getChampPrecedent();
				// A null or empty name means there is no previous field, so focus stays on the
				// button. A name that resolves to nothing, or to something that is not a field, is
				// skipped as well.
				if( champPrec != null && champPrec.equals( "" ) == false ){
					WDObjet champ = bouton.fenetre.getFils( champPrec );
					if( champ != null && champ.isChamp() ){
						( (BaseControl)(Object)champ ).prendreFocus();
					}
				}
			}
		}
	}

	private static char[] xorChars( String str ){
		char[] cls = str.toCharArray();
		if( cls.length < 2 ){
			cls[0] ^= 86;
		}
		return cls;
	}

	// Decodes an obfuscated string constant with a 5-byte rolling XOR key
	private static String decodeString( char[] cls ){
		for( int i = 0; i < cls.length; i++ ){
			cls[i] ^= ( i % 5 == 0 ? 80 : ( i % 5 == 1 ? 17 : ( i % 5 == 2 ? 111 : ( i % 5 == 3 ? 127 : 86 ) ) ) );
		}
		return new String( cls ).intern();
	}

}
