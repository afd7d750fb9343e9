/*
 * Console logger that writes only when a marker file exists. The static block checks for the file
 * once, so creating or deleting it later changes nothing for the loaded class. Messages and
 * exceptions go to standard output and stack traces to standard error. Each line starts with a
 * prefix, a timestamp and a separator taken from the string table.
 */
package fr.pcsoft.wdjava;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog
{

   /**
    * Static initializers run in textual order, so this table is filled before the static block
    * reads strings[0].
    */
   static private String[] strings = {
   
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")) };
   

   public static final String tag = fromXorChars(toXorChars(""));

   private static final boolean enabled;

   private static SimpleDateFormat dateFormat = null;
   
   /**
    * When nonzero, logStackTrace stops after printing the first frame.
    */
   public static int loopGuard = 0;

   public static final boolean isEnabled()
   {
      return enabled;
   }

   public static final void logMessage(boolean displayInfo, String logMessage)
   {
      // Prints only when displayInfo is false; true suppresses the message.
      if (enabled)
         if (!displayInfo)
            System.out.println(strings[7] + timestamp() + strings[6] + logMessage);
   }

   public static final void logMessage(String logMessage)
   {
      logMessage(false, logMessage);
   }

   public static final void logError(String errorMessage, Exception e)
   {
      logException(errorMessage, e);
   }

   /**
    * With a non-null exception it also prints the exception's class, its message and its top stack
    * frame.
    */
   public static final void logException(String errorMessage, Exception e)
   {
      if (enabled)
      {
         System.out.println(strings[2] + timestamp() + strings[6] + errorMessage);
         if (e != null)
         {
            System.out.println(strings[3] + e.getClass());
            System.out.println(strings[5] + e.getMessage());
            if (e.getStackTrace() != null)
               System.out.println(strings[4] + e.getStackTrace()[0]);
         }
      }
   }

   /**
    * Writes to standard error, not standard output, and prints every frame unless loopGuard is
    * nonzero.
    */
   public static final void logStackTrace(String errorMessage, StackTraceElement[] stackTrace)
   {
      if (enabled)
      {
         System.err.println(strings[2] + timestamp() + strings[6] + errorMessage);
         if (stackTrace != null)
            for (StackTraceElement element : stackTrace) {
               System.err.println(element);
               if (loopGuard!=0) {
                  break;
               }
            }
      }
   }

   /**
    * The format is created on first use with the table's date pattern and reused afterwards.
    */
   private static final String timestamp()
   {
      if (dateFormat == null)
         dateFormat = new SimpleDateFormat(strings[1]);
      return dateFormat.format(new Date(System.currentTimeMillis()));
   }

   private static final boolean isLogFileAvailable()
   {
      return (new File(strings[0])).exists();
   }

   static
   {
      enabled = isLogFileAvailable();
   }
   
   /**
    * XORs the first character with 0x2 only for a one-character string.
    */
   private static char[] toXorChars(String string)
   {
       char[] chars = string.toCharArray();
       if (chars.length < 2 && chars.length > 0)
           chars[0] ^= 0x2;
       return chars;
   }

   /**
    * XORs each character in place with key[i % 5] and interns the result.
    */
   private static String fromXorChars(final char[] xorChars)
   {
       char key[] = {0x74, 0x5e, 0x6f, 0x7e, 0x2};
       char[] data = xorChars;
       for (int i = 0, dataLength = data.length; i < dataLength; i++)
           data[i] ^= key[i % 5];
       return new String(data).intern();
   }   

}
