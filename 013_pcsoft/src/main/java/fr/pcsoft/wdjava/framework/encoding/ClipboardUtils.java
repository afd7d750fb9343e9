/*
 * Reads and writes the device clipboard as plain text, through the system ClipboardManager that
 * each method looks up from the current activity context. getText gives an empty string when there
 * is nothing to read, getFormat reports 1 for plain or HTML text and 0 otherwise, and copy
 * replaces the clip with the value's string.
 */
package fr.pcsoft.wdjava.framework.encoding;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Le presse-papier de l'appareil (PressePapier, PressePapierFormat, VersPressePapier) : du texte.
 */
public class ClipboardUtils
{
	/** Le format de PressePapierFormat d'un contenu texte (0 : aucun). */
	public static final int FORMAT_TEXTE = 1;

	private static ClipboardManager getClipboard()
	{
		// Looked up on each call, so it follows the current context.
		return (ClipboardManager) ActiviteContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static String getText()
	{
		ClipData contenu = getClipboard().getPrimaryClip();
		// No clip, no item, or a first item without text (a URI, for one) all give "".
		CharSequence texte = (contenu != null && contenu.getItemCount() > 0) ? contenu.getItemAt(0).getText() : null;
		return texte != null ? texte.toString() : "";
	}

	public static int getFormat()
	{
		ClipDescription description = getClipboard().getPrimaryClipDescription();
		// HTML content counts as text as well.
		return (description != null && (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) ? FORMAT_TEXTE : 0;
	}

	public static boolean copy(WDObjet valeur)
	{
		// The clip label is empty; true is returned once setPrimaryClip returns.
		getClipboard().setPrimaryClip(ClipData.newPlainText("", valeur.getString()));
		return true;
	}
}
