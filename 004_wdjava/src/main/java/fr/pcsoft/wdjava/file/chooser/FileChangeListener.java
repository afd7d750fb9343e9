/*
 * Forwards file selection changes from a file chooser to the preview accessory. On each property
 * change whose name matches a fixed decoded name, the new value is cast to File and passed to
 * updatePreview.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class FileChangeListener implements PropertyChangeListener {
    
    final PreviewAccessory accessory;
    
    private final static String propertyName = decode(toChars(""));

    FileChangeListener(PreviewAccessory a) {
        accessory = a;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The comparison is by reference; decode interns propertyName, so this matches an event
        // whose name is that same interned string.
        if (e.getPropertyName() == propertyName) {
            File selectedFile = (File) e.getNewValue();
            accessory.updatePreview(selectedFile);
        }
    }

    private static char[] toChars(String s)
    {
    	char[] c=s.toCharArray();
        if (c.length<2)
            c[0]^=47;
        return c;
    }

    // XOR-decodes an obfuscated string
    private static String decode(char[] c)
    {
    	// Each character is XORed with one of five keys cycled by position, e.g. index 6 gives 6 %
    	// 5 = 1 and key 32.
    	for (int i = 0, len=c.length; i < len; i++)
        {
            int k;
            switch(i%((int)5))
            {
	            case 0:
                    k = 115;
                    break;
                case 1:
                    k = 32;
                    break;
                case 2:
                    k = 39;
                    break;
                case 3:
                    k = 105;
                    break;
                default:
                    k = 47;
                    break;
                
            }
            c[i] ^= k;
        }
        
        return (new String(c)).intern();
    }
}
