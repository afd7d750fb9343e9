/*
 * Sends a newly chosen file to the owning PreviewPanel for preview when a property change event
 * carries the one property name this class watches.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class FileChosenListener
				implements PropertyChangeListener
{
	private final PreviewPanel				owner;
	private static	String					watchedProperty	= wdAsJavaString(toXorChars(""));


	FileChosenListener(PreviewPanel po)
	{
		owner = po;
	}

	public void propertyChange(final PropertyChangeEvent evt)
	{
		// Compares the names by reference, not with equals; this works for a name passed as a
		// literal or as an interned string, because watchedProperty is interned.
		if(evt.getPropertyName() == watchedProperty)
		{
			// la nouvelle valeur est le fichier à prévisualiser
			owner.updatePreview((File)evt.getNewValue());
		}
	}

	private static char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x53);
		}
		return chars;
	}

	/**
	 * Same in-place XOR as in the other listeners, with the repeating keys 16, 100, 1, 31, 83.
	 */
	private static String wdAsJavaString(char[] src) {
		int len = src.length;
		char[] dst = src;
		int i;
		for (i = 0; len > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 16;
				break;
			case 1:
				key = 100;
				break;
			case 2:
				key = 1;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 83;
				break;
			}
			char c = dst[i];
			dst[i] = (char) (c ^ key);
		}
		String decodee = new String(dst).intern();
		return decodee;
	}
}
