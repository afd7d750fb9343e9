/*
 * Runs a button's action, but first lets the focused text field refuse the click through its
 * InputVerifier, then calls the button's code with event number 18. If the button then still owns
 * focus and focusHandled is not set, focus moves to the field the parent window names as the
 * previous one. That field is looked up by name in the button's parent container. The listener
 * keeps no state beyond the button it was built for.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamps;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

class PrecedentFocusListener implements ActionListener 
{ 
	final WDBouton bouton;
	private static final String ASSERT_MESSAGE = decrypt(xorChars(""));

	PrecedentFocusListener(WDBouton bouton)
    {
    	super();
        this.bouton = bouton;
    }
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		// The assertion only reports a missing component; the null check below still returns
		// early, so such a button does nothing.
		DebugAssert.assertNotNull(bouton.buttonComponent, ASSERT_MESSAGE);
		
		if (bouton.buttonComponent == null)
		{
			return;
		}

		// The verifier matters only when the click would take focus from another field: if the
		// button already owns focus or cannot request it, no field is losing focus and the check
		// is skipped.
		if (!bouton.buttonComponent.isFocusOwner() && bouton.buttonComponent.isRequestFocusEnabled())
        {
			Component comp = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

			if(comp != null && comp instanceof JTextComponent )
			{
				JComponent jcomp = (JComponent) comp;

				InputVerifier verifier = jcomp.getInputVerifier();
				if(verifier != null)
				{
					// A failed verification returns before the button's code runs, so the click is
					// dropped and focus stays with the text field.
					if(verifier.verify(jcomp) == false)
					{
						return;
					}
				}
			}
        }
		
	    bouton.appelPCode(18);
	    
	    // Read after the button's code, which may have moved focus or set focusHandled; the jump
	    // to the previous field happens only when it did neither.
	    if (bouton.buttonComponent != null && bouton.buttonComponent.isFocusOwner() && !bouton.focusHandled)
		{
			String strPrecedent = ((FenetreChamps) bouton.getFenetreMere()).getChampPrecedent();

			// A null or empty name means there is no previous field, so focus stays on the button.
			if (strPrecedent != null && !strPrecedent.equals(""))
			{
				WDObjet precedent = bouton.parentContainer.getFils(strPrecedent);

				// getFils may return an object that is not a field, so only a result reporting
				// isChamp is given focus.
				if (precedent != null && precedent.isChamp())
				{
					((Champ) precedent).prendreFocus();
				}
			}
		}
	}

	private static char[] xorChars(String string)
	{
		char[] chars = string.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x3a;
		}
		return chars;
	}

	// Decodes an obfuscated string literal
	private static String decrypt(char[] chars)
	{
		// Each char is XORed with one of five keys chosen by its position modulo 5, and the
		// resulting text is interned.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 97;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 58;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
