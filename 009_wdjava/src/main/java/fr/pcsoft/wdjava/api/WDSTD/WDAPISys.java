/*
 * Reports system details: sysVersionWindows turns the value of a system property into a display
 * name by comparing it with entries of a fixed string table, and sysXRes and sysYRes give the
 * screen width and height from the default AWT Toolkit.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import java.awt.Dimension;
import java.awt.Toolkit;

public class WDAPISys
{	private static String[] strings={decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),
		decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),
		decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),
		decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),
		decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),
		decodeChars(xorChars(""))};
	
	public static WDChaine sysVersionWindows()
	{
		String nom = "";
		String wdVersion;
		wdVersion = System.getProperty(strings[18]);
		// A name is built only when the property is set and, lowercased, starts with strings[17];
		// otherwise nom keeps its initial value.
		if (wdVersion != null && wdVersion.toLowerCase().startsWith(strings[17])){
			if (wdVersion.equalsIgnoreCase(strings[6])){
				nom=strings[1];
			}
			else if (wdVersion.equalsIgnoreCase(strings[3])){
				nom=strings[0];
			}		
			else if (wdVersion.equalsIgnoreCase(strings[15])){
				// This case appends the integer read from a second property, strings[11], to the
				// prefix in strings[5].
				WDEntier Buf =new WDEntier(System.getProperty(strings[11]));
				nom=new StringBuffer().append(strings[5]).append(Buf.getInt()).toString();
			}				
			else if (wdVersion.equalsIgnoreCase(strings[14])){
				nom=strings[9];
			}			
			else if (wdVersion.equalsIgnoreCase(strings[2])){
				nom=strings[8];
			}			
			else if (wdVersion.equalsIgnoreCase(strings[4])){
				nom=strings[10];
			}
			else if (wdVersion.equalsIgnoreCase(strings[13])){
				nom=strings[12];
			}			
			else if (wdVersion.equalsIgnoreCase(strings[16])||wdVersion.startsWith(strings[7])){
				nom=strings[19];		
			}			
			else{
				// Any other value that passed the prefix test is returned as is, followed by a
				// space and the second property's value.
				nom=new StringBuffer().append(wdVersion).append(" ").append(System.getProperty(strings[11])).toString();
			}		 
		}

		
		return new WDChaine(nom);
	}
	public static WDChaine syswindowsVersion(){
		return sysVersionWindows();
	}

	public static WDEntier sysXRes(){

		Toolkit tk = Toolkit.getDefaultToolkit();  
		Dimension dim = tk.getScreenSize();
		// The double width is handed to WDEntier; in a headless environment getScreenSize throws
		// HeadlessException.
		return new WDEntier(dim.getWidth()); 
	}
	public static WDEntier sysYRes(){
		Toolkit tk = Toolkit.getDefaultToolkit();  
		Dimension dim = tk.getScreenSize();
		return new WDEntier(dim.getHeight()); 
	}
	
	// Decodes the obfuscated string constants
	private static char[] xorChars(String s)
	{
		char[] cs=s.toCharArray();
		if(cs.length<2)
		cs[0]^=76;
		return cs;
	}	
	private static String decodeChars(char[] cs)
	{
		for (int i=0;i<cs.length;i++)
		cs[i]^=new int[]{80,75,4,34,76}[i%5];
		return new String(cs).intern();
	}
	
}
