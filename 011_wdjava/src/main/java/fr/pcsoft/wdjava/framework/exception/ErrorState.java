/*
 * Holds three process-wide error messages in static fields. Setting the primary message also
 * raises the global WDObjet.ErreurDetectee flag, while the secondary and tertiary setters do not.
 * clearAll empties all three but leaves that flag as it is.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;

public class ErrorState {

	private static String primaryMessage = "";
	private static String secondaryMessage = "";
	private static String tertiaryMessage = "";

	public ErrorState() {
		super();
	}
	
	public static void setPrimaryMessage(String pMessage) {
		WDObjet.ErreurDetectee.setValeur(true);
		primaryMessage = pMessage;
	}
	public static String getPrimaryMessage() {
		return primaryMessage ;
	}
	
	public static void setSecondaryMessage(String sMessage) {
		secondaryMessage = sMessage;
	}
	public static String getSecondaryMessage() {
		return secondaryMessage;
	}

	public static void setTertiaryMessage(String tMessage) {
		tertiaryMessage = tMessage;
	}
	public static String getTertiaryMessage() {
		return tertiaryMessage;
	}

	public static void clearAll() {
		primaryMessage =  "";
		secondaryMessage = "";
		tertiaryMessage = "";
	}
}
