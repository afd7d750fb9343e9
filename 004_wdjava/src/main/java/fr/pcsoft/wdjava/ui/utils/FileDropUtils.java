/*
 * Helps with file drag and drop through AWT data transfer. hasFileListFlavor checks whether the
 * standard Java file-list flavor is among those offered, and getFilePaths reads that flavor and
 * turns each dropped File into its path string. getFilePaths requests the flavor itself and
 * returns null on any failure, so checking with hasFileListFlavor first avoids a logged error for
 * unsupported drops.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

public class FileDropUtils
{
	/**
	 * Decoded once at class load and passed as the log text whenever getFilePaths fails.
	 */
	private static final String errorTag = decodeString(decodeChars(""));

	/**
	 * Returns false for a null or empty array, and true as soon as one entry equals the file-list
	 * flavor.
	 */
	public static boolean hasFileListFlavor(DataFlavor[] flavors) {
		if (flavors==null) {
			return false;
		}
		for (int i=0; i<flavors.length; i++) {
			if (DataFlavor.javaFileListFlavor.equals(flavors[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null when t is null or when anything fails, such as an unsupported flavor or an
	 * element that is not a File. An empty list gives an empty array, and each entry is
	 * File.getPath, so paths are not made absolute.
	 */
	public static String[] getFilePaths(Transferable t) {
		String[] chars = null ;
		if (t!=null) {
			try {
				List list = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
				chars = new String[list.size()] ;
				for(int i=0; i<list.size();i++) {
					chars[i] = ((File)list.get(i)).getPath();
				}
			} catch (Exception e) {
				DebugAssert.logError(errorTag,e) ;
				// Reset so that a partly filled array is never returned after an error.
				chars = null;
			}
		}
		return chars;
	}
	
	// Decodes the obfuscated string constant above.
	private static char[] decodeChars( final String string ) {
		final char[] chars = string.toCharArray();													  
		if( ( chars.length < 2 ) )                                  
			chars[ 0 ] = (char) (chars[ 0 ] ^ 'h');                
																  
		return chars;                                                 
	}                                                                 
																	  
	/**
	 * Uses the same cyclic five-position XOR scheme as the other helper, with its own key values.
	 */
	private static String decodeString( final char[] chars ) {                
		char result;                                                      
		for( int i = 0, n = chars.length; i < n; i++ ) {                  
			switch( i % 5 ) {                                             
				case 0:                                                       
					result = 18;                                              
					break;                                                    
				case 1:                                                       
					result = '\25';                                             
					break;                                                    
				case 2:                                                       
					result = '\177';                                             
					break;                                                    
				case 3:                                                       
					result = 's';                                             
					break;                                                    
				default:                                                      
					result = 'h';                                             
					break;                                                    
			}                                                             
			chars[ i ] = (char) (chars[ i ] ^ result);                    
		}                                                                 
		return (new String( chars )).intern();                            
	}        
}
