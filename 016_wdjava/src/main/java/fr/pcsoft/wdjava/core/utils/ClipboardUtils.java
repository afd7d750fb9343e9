package fr.pcsoft.wdjava.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * Le presse-papier de l'appareil (PressePapier, PressePapierFormat, VersPressePapier).
 */
public class ClipboardUtils
{
	/** Formats de PressePapierFormat. */
	public static final int FORMAT_AUCUN = 0;
	/**
	 * Value of PressePapierFormat when the clipboard holds plain text or HTML.
	 */
	public static final int FORMAT_TEXTE = 1;

	private static ClipboardManager getClipboard() {
		Activity activite = ActivityProvider.getCurrentActivity();
		// Null without a current activity. Callers then give "", FORMAT_AUCUN or false.
		return activite != null ? (ClipboardManager) activite.getSystemService(Context.CLIPBOARD_SERVICE) : null;
	}

	/** Le texte du presse-papier ("" s'il n'en a pas). */
	public static String getText() {
		ClipboardManager presse = getClipboard();
		ClipData contenu = presse != null ? presse.getPrimaryClip() : null;
		if (contenu == null || contenu.getItemCount() == 0) {
			return "";
		}
		// Only the first item is read. An item without text gives "".
		CharSequence texte = contenu.getItemAt(0).getText();
		return texte != null ? texte.toString() : "";
	}

	/** Le format du contenu du presse-papier. */
	public static int getFormat() {
		ClipboardManager presse = getClipboard();
		ClipDescription description = presse != null ? presse.getPrimaryClipDescription() : null;
		// HTML counts as text too.
		if (description != null && (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
			return FORMAT_TEXTE;
		}
		return FORMAT_AUCUN;
	}

	/** Met le texte de la valeur dans le presse-papier. */
	public static boolean setContent(WDObjet pValeur) {
		ClipboardManager presse = getClipboard();
		if (presse == null) {
			// No current activity: nothing is copied.
			return false;
		}
		// pValeur must not be null. The clip label is empty.
		presse.setPrimaryClip(ClipData.newPlainText("", pValeur.getString()));
		return true;
	}
}
