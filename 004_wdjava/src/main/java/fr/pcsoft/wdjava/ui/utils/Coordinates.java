/*
 * Holds an integer X/Y pair that can be set directly, through setPosition, or read from a byte
 * array holding two little-endian ints, X first and then Y. The text used for the error log and
 * for toString comes from a static table built once at class load, with each constant run through
 * decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.LittleEndianInputStream;
import fr.pcsoft.wdjava.core.support.StreamUtils;

import java.io.Closeable;
import java.io.IOException;

public class Coordinates
{
	/**
	 * Public and mutable, so code can write the fields directly as well as through setPosition;
	 * both start at 0.
	 */
	public int mX = 0;
	public int mY = 0;
	
	public Coordinates() {
	}
	
	public Coordinates(int x, int y) {
		mX= x;
		mY= y;
	}
	
	/**
	 * Java evaluates arguments left to right, so the first int read becomes X and the second
	 * becomes Y. setPosition runs only after both reads succeed, so a failed read leaves both
	 * values at 0.
	 */
	public Coordinates(byte[] array) {
		LittleEndianInputStream dis = null;
		try {
			dis = new LittleEndianInputStream(array);
			setPosition(dis.readInt(), dis.readInt());
		} catch (IOException e) {
			// A read failure is logged rather than thrown, so the object is still built with its
			// default values.
			DebugAssert.logError(strings[0], e);
		} finally {
			// Runs whether or not reading failed, so the stream is released on both paths.
			StreamUtils.close((Closeable) dis);
		}
	}

	public int getX() {
		return mX;
	}
	
	public int getY() {
		return mY;
	}

	/**
	 * Final because the byte-array constructor calls it, and a subclass override would otherwise
	 * run before the subclass has been set up.
	 */
	public final void setPosition(int x, int y) {
		mX= x;
		mY= y;
	}
	
	@Override
	public String toString() {
		// Puts the table's second entry between the two values, so X=3 and Y=7 give "3", that
		// separator, then "7".
		return mX+strings[1]+mY;
	}
	
	/**
	 * The order of the entries matters: index 0 is the log text in the byte-array constructor and
	 * index 1 is the separator in toString.
	 */
	private static final String[] strings= new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	// Decodes the obfuscated string constants above.
	private static char[] decodeChars( final String string ) {
		final char[] chars = string.toCharArray();                        
		if( ( chars.length < 2 ) )                                  
			chars[ 0 ] = (char) (chars[ 0 ] ^ 's');               
                                                                      
		return chars;                                                 
	}                                                                 
	                                                                  
	/**
	 * XORs each character in place with a key that repeats every five positions, chosen by i % 5.
	 * It then interns the result, so equal decoded constants share one String instance.
	 */
	private static String decodeString( final char[] chars ) {                
		char result;                                                      
		for( int i = 0, n = chars.length; i < n; i++ ) {                  
			switch( i % 5 ) {                                             
			case 0:                                                       
				result = '1';                                             
				break;                                                    
			case 1:                                                       
				result = 14;                                              
				break;                                                    
			case 2:                                                       
				result = 'o';                                             
				break;                                                    
			case 3:                                                       
				result = '+';                                             
				break;                                                    
			default:                                                      
				result = 's';                                             
				break;                                                    
			}                                                             
			chars[ i ] = (char) (chars[ i ] ^ result);                    
		}                                                                 
		return (new String( chars )).intern();                            
	}                                                                     
							
}
