/*
 * Routes a click on one of a ButtonDialog's buttons to a static method that is looked up by
 * reflection, passing that button's return value. The handler brackets the call between beginEvent
 * and endEvent on the current WDAppelContexte. The class and method names come from strings that
 * decodeXor rebuilds once, when the class is loaded.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener implements ActionListener {
	/**
	 * Element 0 names the target class and element 1 names its static method. That method must
	 * take a single WDObjet parameter.
	 */
	private static final String[] reflectionNames = {
	ButtonClickListener.decodeXor(toXorChars("")),
	ButtonClickListener.decodeXor(toXorChars("")) };
	final Champ button;
	/**
	 * One-based position of the button: index 1 reads tabValeursRetour[0].
	 */
	final int index;
	final ButtonDialog outer;


	ButtonClickListener(ButtonDialog outer, Champ button, int index) {
		super();
		this.outer = outer;
		this.button = button;
		this.index = index;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		WDAppelContexte.getContexte().beginEvent(18, this.button);
		try {
			// The method is invoked with a null receiver, so it must be static. Any failure in the
			// lookup or the call is passed to WDErreurManager and the return value is dropped.
			Class.forName(reflectionNames[0]).getMethod(reflectionNames[1], WDObjet.class)
					.invoke(null, new WDEntier4(this.outer.tabValeursRetour[this.index - 1]));
		}
		catch(Exception e) {
			WDErreurManager.handleException(e);
			return;
		}
		finally {
			// Runs on success and on failure, including after the return in the catch block, so
			// every beginEvent gets its matching endEvent.
			WDAppelContexte.getContexte().endEvent();
		}
	}

	/**
	 * A one-character text has that character XORed with a fixed key first. Longer text is
	 * returned unchanged.
	 */
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length < 2) {
			chars[0] = (((char)(chars[0] ^ 84)));
		}

		return chars;
	}

	// Decodes an obfuscated string constant in place.
	private static String decodeXor(char[] chars) {
		int length = chars.length;
		// Each character is XORed with one of five keys chosen by i % 5. For example, i = 7 gives
		// 7 % 5 = 2, so key 15 is used. The result is interned.
		for(int i = 0; i < length; ++i) {
			switch(i % 5) {
			case 0: {
				chars[i] = (((char)(chars[i] ^ 85)));
				break;
			}
			case 1: {
				chars[i] = (((char)(chars[i] ^ 14)));
				break;
			}
			case 2: {
				chars[i] = (((char)(chars[i] ^ 15)));
				break;
			}
			case 3: {
				chars[i] = (((char)(chars[i] ^ 17)));
				break;
			}
			default: {
				chars[i] = (((char)(chars[i] ^ 84)));
				break;
			}
			}
		}

		return new String(chars).intern();
	}
}
