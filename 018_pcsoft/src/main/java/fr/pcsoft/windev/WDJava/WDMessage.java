/*
 * Looks up user-facing text by key in the messages bundle, which is loaded once when the class is
 * initialised.
 */
package fr.pcsoft.windev.WDJava;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMessage {
	//SOMMAIRE : Constantes
	//----------------------
	private static final String BUNDLE_NAME = "fr.pcsoft.windev.WDJava.messages";

	//SOMMAIRE : Variables 
	//--------------------
	private static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	//SOMMAIRE : Constructeur
	//-----------------------
	private WDMessage() {
	}
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A key missing from the bundle does not throw: key "X" comes back as "!X!", so the
			// gap shows up in the interface.
			return '!' + key + '!';
		}
	}
}
