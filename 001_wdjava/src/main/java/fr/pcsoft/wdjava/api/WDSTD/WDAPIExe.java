/*
 * Runtime functions that report information about the executable and launch external applications.
 * exeInfo compares the requested name, ignoring case, with keys from contextNames and returns the
 * matching project value, runtime version or system property, or an empty string when nothing
 * matches. lanceAppli and ddeLance both call LanceurApplication.lancer; a WDErreurException
 * becomes a non-fatal error report with a result of 0 or false. Their overloads default to show 1,
 * no wait and empty parameters.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.convert.LanceurApplication;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.info.WDInfoVersion;

public class WDAPIExe
{
   /**
    * Context and lookup keys addressed by fixed index; exeInfo uses several of them as accepted
    * request names.
    */
   private static String[]   contextNames;

   static
   {
      contextNames = new String[] { xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )) };
   }

   public static WDChaine exeInfo(String nom)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[6]); // contexte début
      try
      {
         // The tests run in order and the first case-insensitive match wins; the system-property
         // branch reads the property named by entry 5.
         if (nom.equalsIgnoreCase(contextNames[1]))
            return new WDChaine(WDProjet.getInstance().getJar());
         if (nom.equalsIgnoreCase(contextNames[2]))
            return new WDChaine(WDProjet.getInstance().getVersionApplication());
         if (nom.equalsIgnoreCase(contextNames[4]))
            return new WDChaine(WDInfoVersion.getNumeroVersion());
         if (nom.equalsIgnoreCase(contextNames[3]))
            return new WDChaine(System.getProperty(contextNames[5]));
         return new WDChaine("");
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Lancer une application.
    * @return le résultat du lancement, 0 en cas d'erreur
    */
   public static WDEntier lanceAppli(String p_strApplication, int p_iShow, int p_iWait, String p_strParam)
   {
      // p_iWait and p_strParam go unchanged to the launcher, whose result is returned as a
      // WDEntier.
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[0]); // contexte début
      try
      {
         // Lancer l'application
         return new WDEntier(LanceurApplication.lancer(p_strApplication, p_iWait, p_strParam));
      }
      catch (WDErreurException e)
      {
         // The error is reported as non-fatal with its message and detail, so execution continues
         // and the caller gets 0.
         ErrorRaiser.reportNonFatalError(contexte, e.getMessage(), e.getDetail());
         return new WDEntier(0);
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDEntier lanceAppli(String p_strApplication, int p_iShow, int p_iWait)
   {
      return lanceAppli(p_strApplication, p_iShow, p_iWait, "");
   }

   public static WDEntier lanceAppli(String p_strApplication, int p_iShow)
   {
      return lanceAppli(p_strApplication, p_iShow, 0, "");
   }

   public static WDEntier lanceAppli(String p_strApplication)
   {
      return lanceAppli(p_strApplication, 1, 0, "");
   }

   /**
    * Lancer une application.
    * @return faux en cas d'erreur
    */
   public static WDBooleen ddeLance(String p_strApplication, int p_iShow, boolean p_bWait, String p_strParams)
   {
      // The boolean wait flag becomes 1 or 0 for the same launcher as lanceAppli, and its result
      // is wrapped as a WDBooleen.
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[7]); // contexte début
      try
      {
         // Lancer l'application
         return new WDBooleen(LanceurApplication.lancer(p_strApplication, p_bWait ? 1 : 0, p_strParams));
      }
      catch (WDErreurException e)
      {
         // On failure the error is reported without stopping execution and false is returned.
         ErrorRaiser.reportNonFatalError(contexte, e.getMessage(), e.getDetail());
         return new WDBooleen(false);
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDBooleen ddeLance(String p_strApplication, int p_iShow, boolean p_bWait)
   {
      return ddeLance(p_strApplication, p_iShow, p_bWait, "");
   }

   public static WDBooleen ddeLance(String p_strApplication, int p_iShow)
   {
      return ddeLance(p_strApplication, p_iShow, false, "");
   }

   public static WDBooleen ddeLance(String p_strApplication)
   {
      return ddeLance(p_strApplication, 1, false, "");
   }

   /**
    * Turns the literal into a char array, XORing the first char of input shorter than two
    * characters with a fixed value.
    */
   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 120;
      return chars;
   }

   /**
    * Décode une chaîne chiffrée par XOR avec une clé cyclique.
    */
   private static String xorToString(char[] chars)
   {
      char key;
      // Each char is XORed in place with a key that repeats every five positions, and the
      // resulting string is interned.
      for (int i = 0, size = chars.length; i < size; i++)
      {
         switch (i % 5)
         {
            case 0:
               key = 'a';
               break;
            case 1:
               key = 'V';
               break;
            case 2:
               key = '\023';
               break;
            case 3:
               key = 'X';
               break;
            default:
               key = 'x';
               break;
         }
         chars[i] ^= key;
      }
      return new String(chars).intern();
   }
}
