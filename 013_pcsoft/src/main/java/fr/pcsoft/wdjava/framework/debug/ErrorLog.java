/*
 * Writes timestamped debug lines to standard output or standard error, but only when a marker file
 * existed at class load. Each line joins a fixed prefix from the strings table, a timestamp and
 * the caller's text. The timestamp comes from one shared SimpleDateFormat that is created on first
 * use. The table and LOG_TAG are built during class initialisation by two helpers that XOR each
 * character with a mask picked by its position.
 */
package fr.pcsoft.wdjava.framework.debug;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorLog 
{
	public static final String LOG_TAG = decodeString( decodeChars("") );
	
	private static final String[] strings = {
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") ),
	decodeString( decodeChars("") )
	};
	
	/**
	 * Static initialisers run in textual order, so strings is already filled when checkDebugFile
	 * reads strings[7]; this field must stay below the array.
	 */
	private static final boolean				debugEnabled	= checkDebugFile();
	private static SimpleDateFormat	dateFormat	= null;	
	public ErrorLog() 
	{
		super();
	}
	
	public final static boolean isEnabled()
	{
		return debugEnabled;
	}
	
	public final static void log( boolean componentNameIsSet, String string)
	{
		// Prints only when componentNameIsSet is false, so log(true, ...) is silent even with
		// debugging on.
		if(debugEnabled && !componentNameIsSet)  	
			System.out.println( strings[6] + timestamp() + strings[0] + string);	
	}
	public final static void logMessage( String string)
	{
		log(false,string);
	}

	public final static void logException(String iMessage, Exception ex)
	{
		printException(iMessage,ex);	
	}
	
	public final static void printException(String iMessage, Exception ex)
	{
		if( debugEnabled)
		{
			// Only the exception's top stack frame is printed, to standard output; logStackTrace
			// prints every frame to standard error.
			System.out.println( strings[1] + timestamp() + strings[0] + iMessage);
			if( ex != null)
			{
				System.out.println( strings[5] + ex.getClass());
				System.out.println( strings[4] + ex.getMessage());
				if( ex.getStackTrace() != null)
					System.out.println( strings[3]+ ex.getStackTrace()[0]);
			}
		}
	}

	public final static void logStackTrace(String iMessage, StackTraceElement[] stackTrace)
	{
		if( debugEnabled)
		{
			System.err.println( strings[1] + timestamp() + strings[0] + iMessage);
			if( stackTrace != null)
			{
				int len=stackTrace.length;
				for( int i=0;i<len;i++)
					System.err.println(stackTrace[i]);
			}
		}
	}
	
	private static final String timestamp()
	{
		if(dateFormat == null)
			dateFormat = new SimpleDateFormat( strings[2]); 		
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}
	
	// Debug output is enabled only when the marker file exists
	private static final boolean checkDebugFile()
	{
		return new File( strings[7]).exists(); 
	}
	
	/**
	 * A one-character input has that character XORed with 0x5f here, before decodeString applies
	 * its own mask.
	 */
	private static char[] decodeChars(String encoded) {
 		char[] decoded = encoded.toCharArray();
 		if(decoded.length < 2)
 			decoded[0]^=0x5f;
 		return decoded; 
 	}
 	
 	private static String decodeString(char[] decoded) {
 
 		// Works in place on the given array; the mask cycles over five values by i%5, e.g. index 7
 		// gives 7%5=2 and mask 0x29.
 		for(int i=0,len = decoded.length;i<len;i++) {
 			int mask;
 			switch(i%5) {
	 			case 0: {
	 				mask = 0x60;
	 				break;
	 			}
	 			case 1: {
	 				mask = 0x46;
	 				break;
	 			}
	 			case 2: {
	 				mask = 0x29;
	 				break;
	 			}
	 			case 3: {
	 				mask = 0x72;
	 				break;
	 			}
	 			default: {
	 				mask = 0x5f;
	 				break;
	 			}
 			}
 			decoded[i]=(char)(decoded[i]^mask);
 				
 			
 		};
 		// Interning makes equal results share one String instance.
 		return new String(decoded).intern(); 	
 	}
}
