package fr.pcsoft.wdjava.framework.debug;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog {

	private final static String[]	encodedStrings	= {
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars(""))};

	public static final String				logTag							= decodeChars(toXorChars(""));
	
	private static final boolean			debugEnabled					= isDebugFilePresent();
	private static SimpleDateFormat			timestampFormat					= null;

	public final static boolean isDebugEnabled() {
		return debugEnabled;
	}
	
	/**
	 * permet de logger un log de débugging 
	 * @param inhibit 
	 *             true : si on doit inhiber le log
	 *             false : dans ce cas le log se produit s'il existe le fichier de debug
	 *
	 * @param logMessage
	 *             Le message à logger
	 */	
	public final static void log(boolean inhibit , String logMessage)
		{
		if ((isDebugEnabled()) && (!inhibit))
			System.out.println(encodedStrings[2]+timestamp()+encodedStrings[1]+logMessage);
		}


	/**
	 * permet de logger un log de débugging 
	 *
	 * @param logMessage
	 *             Le message à logger
	 */	
	public final static void logMessage(String logMessage)
		{
		log(false,logMessage);
		}


	public final static void logException(String message , Exception e)
		{
		printException(message, e);
		}

	// affiche l'exception dans le flux si le debug est actif
	public final static void printException(String message , Exception e)
		{
		if (isDebugEnabled())
			{
			System.out.println(encodedStrings[3]+timestamp()+encodedStrings[1]+message);
			if (e != null)
				{
				System.out.println(encodedStrings[5]+e.getClass());
				System.out.println(encodedStrings[4]+e.getMessage());
				if (e.getStackTrace() != null)
					System.out.println(encodedStrings[6]+e.getStackTrace()[0]);
				}
			}
		}


	public final static void printStackTrace(String message , StackTraceElement[] stackTrace)
		{
		if (isDebugEnabled())
			{
			System.err.println(encodedStrings[3]+timestamp()+encodedStrings[1]+message);
			if (stackTrace != null)
				for (int i=0,nb=stackTrace.length;i<nb;i++)
					System.err.println(stackTrace[i]);
			}
		}
	


	private final static String timestamp()
		{
		if (timestampFormat == null) timestampFormat = new SimpleDateFormat(encodedStrings[0]);
		return timestampFormat.format(new Date(System.currentTimeMillis()));
		}

	// cette fonction ne sera appelée qu'une seule fois
	private final static boolean isDebugFilePresent()
		{
		return new File(encodedStrings[7]).exists();
		}
	
	private static String decodeChars(char[] chars)
		{
		char c;
		for (int i=0,nb=chars.length;i<nb;i++)
			{
			switch(i%5)
				{
				case 0 : c = ':';break;
				case 1 : c = '}';break;
				case 2 : c = 0x1;break;
				case 3 : c = 'B';break;
				default : c = 'S';
				}
			chars[i] = (char) (chars[i]^c);
			}
		return new String(chars).intern();
		}


	private static char[] toXorChars(String string)
		{
		char[] chars = string.toCharArray();

		if (chars.length == 1)
			chars[0] = (char) (chars[0]^'S');
		return chars;
		}
	
}
