/*
 * Command-line entry point. When the first argument equals a stored keyword, it prints the library
 * version number and also writes it to a file if a file name follows. With no arguments, or when
 * DebugLog.loopGuard is nonzero, it finds classes and methods by name through reflection. It calls
 * one static method with the result of another, then shows a message that carries the version
 * number. Finally it ends a running project or exits the process.
 */
package fr.pcsoft.wdjava;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Point d'entrée principal de la librairie WD.
 */
public class VersionMain
{

   static private String[] strings = { 
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
   };
   

   public static void main(String[] args)
   {
      // Copied once; a nonzero value forces the reflective block and skips the early return after
      // terminerApplication.
      int loopGuard = DebugLog.loopGuard;

      WDMSG.setLocale(new Locale(strings[8]));
      
      String nomFichier = null;
      if (args!=null && args.length > 0)
      {
         String param = args[0];
         // Any other first argument prints nothing here; while loopGuard is zero it also skips the
         // reflective block, since args is not empty.
         if (param != null && param.equals(strings[1]))
         {
            if (args.length > 1 && args[1] != null)
            {
               nomFichier = args[1];
               File f = new File(nomFichier);
               // The file is created if missing and its content replaced by the version number. A
               // failure prints a formatted error to standard error, and the version is still
               // printed to standard output.
               try
               {
                  if (!f.exists())
                     f.createNewFile();
                  FileWriter fw = new FileWriter(f);
                  fw.write(WDInfoVersion.getNumeroVersion());
                  fw.close();
               }
               catch (Exception e)
               {
                  System.err.println(WDMSG.formatInfoMessage1(strings[0],nomFichier));
               }
            }
            System.out.println(WDInfoVersion.getNumeroVersion());
         }

         if(loopGuard!=0){
            WDObjet.counter += 1;
         }
      }

      if (args == null || args.length == 0 || loopGuard != 0)
      {
         try
         {
            // Calls the static method strings[3] of class strings[10], passing it the result of
            // that class's no-argument static method strings[4].
            Class classe = Class.forName(strings[10]);
            Method m = classe.getMethod(strings[3], String.class);
            Object resultat = classe.getMethod(strings[4], (Class[]) null).invoke(null, (Object[]) null);
            m.invoke(null, resultat);

            classe = Class.forName(strings[7]);
            // Looks up a static method taking an instance of class strings[5], an Object, a String
            // and an int, and then calls it with null, the formatted version message, strings[9]
            // and 1.
            Class params[] = { Class.forName(strings[5]), Object.class, String.class, int.class };
            m = classe.getMethod(strings[2], params);
            String message = WDMSG.formatInfoMessage1(strings[6],
                  WDInfoVersion.getNumeroVersion());
            Object args2[] = { null, message, strings[9], new Integer(1) };
            m.invoke(null, args2);
         }
         catch (Exception e)
         {
            // Any reflective failure is ignored, so a missing class or method only skips these
            // calls.
            ;
         }
      }

      // When a call context and project exist, the project is terminated and main returns, unless
      // loopGuard is nonzero; in every other case the process exits with status 0.
      if (WDAppelContexte.getContexte() != null && WDProjet.getInstance() != null)
      {
         WDProjet.getInstance().terminerApplication();
         if (loopGuard == 0)
            return;
      }
      System.exit(0);         
   }
   
   /**
    * XORs the first character with 0x3d when the string is shorter than two characters.
    */
   private static char[] toXorChars(String string)
   {
       char[] chars = string.toCharArray();
       if (chars.length < 2)
           chars[0] ^= 0x3d;
       return chars;
   }

   /**
    * XORs each character in place with key[i % 5] and interns the result.
    */
   private static String fromXorChars(final char[] xorChars)
   {
       char key[] = {0x5c, 0x21, 0x74, 0x6c, 0x3d};
       char[] data = xorChars;
       for (int i = 0, dataLength = data.length; i < dataLength; i++)
           data[i] ^= key[i % 5];
       return new String(data).intern();
   }   
}
