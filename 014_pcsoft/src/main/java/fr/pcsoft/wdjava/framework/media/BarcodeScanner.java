/*
 * Starts a barcode scan through an external camera intent and maps between integer barcode codes
 * and the text constants held in static fields. scanBarcode picks an action string from the code
 * with actionFor, runs an ExternalCameraIntentTask on the current activity, and returns its
 * WDCodeBarres result, or an empty one when there is none. typeFor, formatFor and codeFor convert
 * codes to strings and back; on unknown input they log a message and fall back to a default. All
 * string constants are built when the class loads, by the two private helpers at the end.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;

public class BarcodeScanner{
   // Chaînes associées aux codes de type
   private static final String typeForCode2 = decodeXor(toXorChars(""));
   private static final String typeForCode3 = decodeXor(toXorChars(""));
   private static final String typeForCode4 = decodeXor(toXorChars(""));
   private static final String typeForCode5 = decodeXor(toXorChars(""));
   private static final String typeForCode6 = decodeXor(toXorChars(""));
   private static final String defaultType = decodeXor(toXorChars(""));

   // Chaînes de format associées aux codes de code barre
   private static final String formatForCode1 = decodeXor(toXorChars(""));
   private static final String defaultFormat = decodeXor(toXorChars(""));
   private static final String formatForCode5 = decodeXor(toXorChars(""));
   private static final String formatForCode21 = decodeXor(toXorChars(""));
   private static final String formatForCode10 = decodeXor(toXorChars(""));
   private static final String formatForCode3 = decodeXor(toXorChars(""));
   private static final String formatForCode4 = decodeXor(toXorChars(""));
   private static final String formatForCode6 = decodeXor(toXorChars(""));
   private static final String formatForCode2 = decodeXor(toXorChars(""));

   public static final String URL_LIB_ZXING = decodeXor(toXorChars(""));

   public static final String ACTION_DECODE = decodeXor(toXorChars(""));

   public static final String ACTION_ENCODE = decodeXor(toXorChars(""));

   public static final String EXTRA_RESULTAT_SCAN = decodeXor(toXorChars(""));

   public static final String EXTRA_FORMAT_LU = decodeXor(toXorChars(""));

   public static final String EXTRA_FORMAT_AUTORISE = decodeXor(toXorChars(""));

   /**
    * Message texts by index: 0 is logged for an unknown type code, 1 for an unknown format code or
    * format text, and 2 formats the MediaException raised when the scan fails.
    */
   private static String[] messages = new String[]{
           decodeXor(toXorChars("")),
           decodeXor(toXorChars("")),
           decodeXor(toXorChars(""))
   };

   /**
    * Lance un scan de code barre et retourne le résultat.
    * @param typeCodeBarre le type de code barre à scanner
    * @return les données obtenues par le scanner
    * @throws MediaException Si le scan échoue
    */
   public static WDCodeBarres scanBarcode(final int typeCodeBarre) throws MediaException {
      // An unsupported code yields an empty action string rather than an error, and the task is
      // still started with it.
      String codeActionZXing = actionFor(typeCodeBarre);

      Activity activityParent = ActiviteContext.getActivity();

	   BlockingOperation cameraTask = new ExternalCameraIntentTask(codeActionZXing,activityParent);
		// Any exception from executeWithWait is rethrown as a MediaException, with the original
		// message as detail; the result is read only after the call returns.
		try {
			cameraTask.executeWithWait(0, "", 0);
      } catch(Exception e) {
			throw new MediaException(WDMSG.getFormattedMessage(messages[2]), e.getMessage());
		}

		WDCodeBarres result = (WDCodeBarres) cameraTask.getResult();
		// A null result is replaced by a fresh WDCodeBarres, so callers never receive null.
		return result != null ? result : new WDCodeBarres();
   }

   /**
    * Returns the format string for codes 1 to 6, 10, 21 and 23, the same mapping as formatFor. Any
    * other code gives an empty string instead of a log entry and a default.
    */
   private static final String actionFor(int nCodeBarre) {
      return nCodeBarre==23?
              defaultFormat :
              nCodeBarre==5?
                      formatForCode5 :
              nCodeBarre==21?
                      formatForCode21 :
              nCodeBarre==6?
                      formatForCode6 :
              nCodeBarre==10?
                      formatForCode10 :
              nCodeBarre==4?
                      formatForCode4 :
              nCodeBarre==3?
                      formatForCode3 :
              nCodeBarre==1?
                      formatForCode1 :
              nCodeBarre==2?
                      formatForCode2 :
		  "";
   }

   /**
    * Codes 1 to 6 map to their type strings, and code 1 shares defaultType. Any other code falls
    * out of the switch, logs messages[0] and returns defaultType.
    */
   private static final String typeFor(final int typeCodeBarre) {
      switch(typeCodeBarre) {
         case 1: return defaultType;
         case 2: return typeForCode2;
         case 3: return typeForCode3;
         case 4: return typeForCode4;
         case 5: return typeForCode5;
         case 6: return typeForCode6;
         default: DebugLog.logMessage(messages[0]);
      }
      return defaultType;
   }/////  typeFor

   /**
    * Reverse of codeFor. An unknown code logs messages[1] and returns defaultFormat, which is also
    * the string for code 23.
    */
   private static final String formatFor(final int typeCodeBarre) {
      switch(typeCodeBarre) {
         case 1: return formatForCode1;
         case 2: return formatForCode2;
         case 3: return formatForCode3;
         case 4: return formatForCode4;
         case 5: return formatForCode5;
         case 6: return formatForCode6;
         case 10: return formatForCode10;
         case 21: return formatForCode21;
         case 23: return defaultFormat;
         default: DebugLog.logMessage(messages[1]);
      }
      return defaultFormat;
   }/////formatFor

	/**
	 * Compares the text with each format constant in the order below and returns the code of the
	 * first match. Unmatched text logs messages[1] and yields 23. If two constants held equal
	 * text, the earlier test would win.
	 */
	private static final int codeFor(String format) {
		if (format.equals(defaultFormat))
			return 23;
		if (format.equals(formatForCode4))
			return 4;
	    if(format.equals(formatForCode3))
		    return 3;
	    if(format.equals(formatForCode6))
		    return 6;
	    if(format.equals(formatForCode10))
		    return 10;
	    if(format.equals(formatForCode5))
		    return 5;
	    if(format.equals(formatForCode1))
		    return 1;
	    if(format.equals(formatForCode2))
		    return 2;
	    if(format.equals(formatForCode21))
		    return 21;

		DebugLog.logMessage(messages[1]);
		return 23;
	}

    /**
     * Package-level access to codeFor for other classes in this package.
     */
    static int codeOf(String format) {
        return codeFor(format);
    }

   // XOR strings deciphering

    private static char[] toXorChars(String src) {
	    char[] res = src.toCharArray();
	    // Only a one-character input is changed here: its single character is XORed with a fixed
	    // value. Longer or empty input is returned unchanged.
	    if(res.length>0 && res.length<2) res[0] = (char) ((int) res[0] ^ 104);
	    return res;
    }

	/**
	 * XORs each character in place with one of five key values, chosen by its index modulo 5, then
	 * interns the result so equal texts share one String instance.
	 */
	private static String decodeXor(char[] src) {
		for(int i = 0, len = src.length; i<len; i++) {
			switch (i%5) {
				case 0:
					src[i] ^= 'E';
					break;
				case 1:
					src[i] ^= 0x1d;
					break;
				case 2:
					src[i] ^= 'R';
					break;
				case 3:
					src[i] ^= '-';
					break;
				default:
					src[i] ^= 'h';
					break;
			}
		}
		return new String(src).intern();
	}
}
