package fr.pcsoft.wdjava.core.debug;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe <code>DebugLog</code><br>
 * <br>
 * Cette classe permet de logger sous forme de trace (dans la console) un message. Ces logs ne sont
 * affichés que si un fichier d'activation donné existe
 */
public class DebugLog
{
	public static final String TAG = decode(toKeyChars(""));

	private static final String[] strings = {
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
	};

	/**
	 * Champ <code>enabled</code> :<br>
	 * <br>
	 * Flag qui indique si le logger est actif ou pas
	 */
	private final static boolean enabled = debugFileExists();
	
	private static SimpleDateFormat dateFormat = null;

	/**
	 * Méthode <code>isEnabled</code> :<br>
	 * <br>
	 * Permet d'indiquer si le logger est actif
	 * 
	 * @return boolean : flag indiquant l'activité du logger
	 */
	public final static boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Méthode <code>logMessage</code> :<br>
	 * <br>
	 * Permet de logger un message dans la console (si le logger est actif
	 * 
	 * @param _bDisabled
	 *            boolean : Indique s'il faut désactiver le logger
	 * @param _strMessage
	 *            String : Message à logger
	 */
	public final static void logMessage(boolean _bDisabled, String _strMessage)
	{
		if (enabled && !_bDisabled)
		{
			System.out.println(strings[1] + timestamp() + strings[2] + _strMessage);
		}
	}

	/**
	 * Méthode <code>log</code> :<br>
	 * <br>
	 * Permet de logger un message dans la console (si le logger est actif
	 * 
	 * @param _strMessage
	 *            String : Message à logger
	 */
	public final static void log(String _strMessage)
	{
		logMessage(false, _strMessage);
	}

	/**
	 * Méthode <code>logError</code> :<br>
	 * <br>
	 * Permet de logger une erreur dans la console (si le logger est actif
	 * 
	 * @param _strMessage
	 *            String : Message à logger
	 * @param _exception
	 *            Exception : Exception à logger (peut être à null)
	 */
	public final static void logError(String _strMessage, Exception _exception)
	{
		logException(_strMessage, _exception);
	}

	/** Une erreur sans exception (006's DisplayUnits). */
	public final static void logError(String _strMessage)
	{
		logError(_strMessage, null);
	}

	/**
	 * Méthode <code>logException</code> :<br>
	 * <br>
	 * Permet de logger une exception dans la console (si le logger est actif
	 * 
	 * @param _strMessage
	 *            String : Message à logger
	 * @param _exception
	 *            Exception : Exception à logger (peut être à null)
	 */
	public final static void logException(String _strMessage, Exception _exception)
	{
		if (enabled)
		{
			System.out.println(strings[3] + timestamp() + strings[2] + _strMessage);
			if (_exception != null)
			{
				System.out.println(strings[6] + _exception.getClass());
				System.out.println(strings[7] + _exception.getMessage());
				if (_exception.getStackTrace() != null)
				{
					System.out.println(strings[5] + _exception.getStackTrace()[0]);
				}
			}
		}
	}

	/**
	 * Méthode <code>logStackTrace</code> :<br>
	 * <br>
	 * Permet de logger une stack de log dans la console (si le logger est actif
	 * 
	 * @param _strMessage
	 *            String : Message à logger
	 * @param _stack
	 *            StackTraceElement[] : Stack à logger (peut être à null)
	 */
	public final static void logStackTrace(String _strMessage, StackTraceElement[] _stack)
	{
		if (enabled)
		{
			System.err.println(strings[3] + timestamp() + strings[2] + _strMessage);
			if (_stack != null)
			{
				int length = _stack.length;
				for (int i = 0; i < length; i++)
				{
					System.err.println(_stack[i]);
				}
			}
		}
	}

	/**
	 * Méthode <code>timestamp</code> :<br>
	 * <br>
	 * Fournit le timestamp à logger
	 * 
	 * @return String : le timestamp
	 */
	private final static String timestamp()
	{
		if (dateFormat == null)
		{
			dateFormat = new SimpleDateFormat(strings[4]);
		}
		
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Méthode <code>debugFileExists</code> :<br>
	 * <br>
	 * Indique si le fichier d'activation existe
	 * 
	 * @return boolean : true / false indiquant si le fichier d'activation existe
	 */
	private final static boolean debugFileExists()
	{
		return new File(strings[0]).exists();
	}

    private static char[] toKeyChars(final String keyChars) {
    	final char[] charArray = keyChars.toCharArray();
    	if (charArray.length < 2 && charArray.length > 0) {
    			charArray[0] = (char) (charArray[0]^77);
    	}
    	return charArray;   
    }

    private static String decode(final char[] chars) {
        final char[] realStringChars = chars;
        final int realStringCharsLength = realStringChars.length;       
        for (int i = 0, ie = realStringCharsLength; i < ie; i++) {
             char cs = realStringChars[i];
             char ks = ' ';
             switch (i % 5) {
             case 0:
               ks = 69;
            break;
			case 1:
			   ks = 105;
			break;
			case 2:
			   ks = 117;
			break;
			case 3:
			   ks = 73;
			break;
			case 4:
			   ks = 77;
			break;           
			}
             realStringChars[i] = (char) (cs ^ ks);
        }         
        return new String(realStringChars).intern();
 	}

	public final static void logErreur(String _strMessage, Exception _exception)
	{
		logError(_strMessage, _exception);
	}

	public final static void trace(String _strMessage)
	{
		log(_strMessage);
	}

	public final static void assertTrue(boolean _bCondition, String _strMessage)
	{
		if (!_bCondition)
			log(_strMessage);
	}
}
