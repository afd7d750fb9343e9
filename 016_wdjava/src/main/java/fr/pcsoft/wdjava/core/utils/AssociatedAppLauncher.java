/*
 * Opens a path or URI in whichever Android activity handles ACTION_VIEW for it, starting that
 * activity from the current one. Any failure is raised as a WDFonctionException.
 */
package fr.pcsoft.wdjava.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import fr.pcsoft.wdjava.exception.WDFonctionException;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * LanceAppliAssociee : ouvre le fichier (ou l'adresse) dans l'application que l'appareil lui associe.
 */
public class AssociatedAppLauncher
{
	public static void launch(String pFichier) throws WDFonctionException {
		Activity activite = ActivityProvider.getCurrentActivity();
		if (activite == null) {
			throw new WDFonctionException(pFichier);
		}
		Uri adresse = Uri.parse(pFichier);
		// A string with no scheme, such as /sdcard/a.pdf, is taken as a local file path and
		// becomes a file: URI.
		if (adresse.getScheme() == null) {
			adresse = Uri.fromFile(new File(pFichier));
		}
		Intent intention = new Intent(Intent.ACTION_VIEW);
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pFichier));
		// The MIME type comes from the extension. When it is unknown, only the data is set, so
		// Android matches on the URI alone.
		if (type != null) {
			intention.setDataAndType(adresse, type);
		} else {
			intention.setData(adresse);
		}
		try {
			activite.startActivity(intention);
		} catch (ActivityNotFoundException e) {
			throw new WDFonctionException(e.getMessage() != null ? e.getMessage() : pFichier);
		}
	}
}
