/*
 * Forwards the file chooser's property changes to the preview panel, reacting only to the one
 * watched property.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class SelectedFileListener implements PropertyChangeListener
{
	final  PreviewPanel  previewPanel ;
	
	SelectedFileListener(PreviewPanel panel)
	{
		previewPanel = panel ;
	}	
	
	static private final String watchedProperty = decode(prepare(""));

	
	public void propertyChange(PropertyChangeEvent e)
	{
		// This compares by identity, so it matches only when the event carries the same String
		// instance; decode supports this by interning its result.
		if (e.getPropertyName() == watchedProperty)
		{			
			// The cast expects the watched property's value to be a File. A null value is passed
			// on and clears the preview.
			previewPanel.updatePreview( (File)e.getNewValue() );
		}
	}

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2){
			chars[0] ^= 0x22;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 44;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 124;
					break;
				default:
					key = 34;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
