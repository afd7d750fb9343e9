/*
 * Forwards property changes to a FilePreviewPanel, previewing the event's new value as a File when
 * the property name matches one fixed name built at class load.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class FileChangeListener implements PropertyChangeListener {
	private final FilePreviewPanel owner;

	FileChangeListener(FilePreviewPanel o) {
        owner = o;
    }

	public void propertyChange(PropertyChangeEvent e) {
        // Reference comparison: it relies on the name being interned by decodeChars, so only a
        // property name that is the same interned string matches.
        if (e.getPropertyName() == propertyName) {
            // The new value must be a File or null, or the cast throws ClassCastException.
            owner.showPreview((File) e.getNewValue());
        }
    }
	
	private static String propertyName = decodeChars(toKeyedChars(new String(new char[]{})));

	private static char[] toKeyedChars(String s){
		char[] r = s.toCharArray();
		int t = r.length; 
		if (t < 2 && t > 0) {
	        r[0] ^= 0x51;
		}
        return r;
	}

	/**
	 * XORs each char in place with one of five keys picked by index mod 5 (index 6 takes the
	 * second key), then interns the result.
	 */
	private static String decodeChars(char[] t) {
		for (int i = 0, n = t.length; n > i; i++) {
			switch (i % 5) {
				case 0 : t[i] ^= 0x2f; break;
				case 1 : t[i] ^= 0x69; break;
				case 2 : t[i] ^= 0x41; break;
				case 3 : t[i] ^= 0x13; break;
				default: t[i] ^= 0x51;
			}
		}
        String ret = new String(t);
        return ret.intern();
	}

}
