/*
 * Listens for property changes and, when the property name is the stored one, passes the new value
 * as a File to the owning FilePreview so it can refresh.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class FileChangeListener implements PropertyChangeListener {      
	private final FilePreview owner;
	private static String propertyName=decodeChars(xorChars(""));

	FileChangeListener(FilePreview owner)	{
		this.owner = owner;
}

  public void propertyChange(PropertyChangeEvent e) {
      String prop = e.getPropertyName();

      // Both strings are interned, so a reference comparison is used
      if (propertyName== prop) {
    	  // A new value that is not a File makes the cast throw ClassCastException; a null value
    	  // is passed on as null.
    	  owner.updatePreview((File)e.getNewValue());          
      }

  }
  // Decodes the obfuscated string constants
  private static char[] xorChars(String s)
	{
		char[] cs=s.toCharArray();
		if(cs.length<2)
		cs[0]^=55;
		return cs;
	}	
	private static String decodeChars(char[] cs)
	{
		for (int i=0;i<cs.length;i++)
		cs[i]^=new int[]{52,73,73,30,55}[i%5];
		return new String(cs).intern();
	}
	

}
