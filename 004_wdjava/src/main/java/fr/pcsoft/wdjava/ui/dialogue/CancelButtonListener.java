/*
 * Handles a click on a ButtonDialog's cancel button. It invokes a reflectively resolved static
 * method with the return value stored at the dialog's nBoutonAnnulation slot. The call runs inside
 * a beginEvent/endEvent pair on the current call context. Failures are logged through DebugAssert
 * rather than the error manager.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
	/**
	 * Element 1 is the class name, element 0 is the method name, and element 2 is the log message
	 * used on failure.
	 */
	private static final String[] reflectionNames = {
	CancelButtonListener.decodeXor(toXorChars("")),
	CancelButtonListener.decodeXor(toXorChars("")),
	CancelButtonListener.decodeXor(toXorChars(""))};
	final Champ button;
	final ButtonDialog outer;


	CancelButtonListener(ButtonDialog outer, Champ button) {
		super();
		this.outer = outer;
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		WDAppelContexte.getContexte().beginEvent(18, this.button);
		try {
			// nBoutonAnnulation is used directly as an array index, with no minus one, unlike the
			// one-based index in ButtonClickListener.
			Class.forName(reflectionNames[1]).getMethod(reflectionNames[0], WDObjet.class)
					.invoke(null, new WDEntier4(this.outer.tabValeursRetour[this.outer.nBoutonAnnulation]));
		}
		catch(Exception e) {
			DebugAssert.logError(reflectionNames[2], e);
			return;
		}
		finally {
			// The finally block closes the event even when the catch block returns early.
			WDAppelContexte.getContexte().endEvent();
		}
	}

	/**
	 * Only a one-character text is altered before decoding, by XORing it with a fixed key.
	 */
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length < 2) {
			chars[0] = (((char)(chars[0] ^ 0x47)));
		}

		return chars;
	}

	// Decodes an obfuscated string constant in place.
	private static String decodeXor(char[] chars) {
		int length = chars.length;
		// The XOR key cycles through five values by position, i % 5. Position 5 reuses the key of
		// position 0.
		for(int i = 0; i < length; ++i) {
			switch(i % 5) {
			case 0: {
				chars[i] = (((char)(chars[i] ^ 105)));
				break;
			}
			case 1: {
				chars[i] = (((char)(chars[i] ^ 64)));
				break;
			}
			case 2: {
				chars[i] = (((char)(chars[i] ^ 35)));
				break;
			}
			case 3: {
				chars[i] = (((char)(chars[i] ^ 8)));
				break;
			}
			default: {
				chars[i] = (((char)(chars[i] ^ 71)));
				break;
			}
			}
		}

		return new String(chars).intern();
	}
}
