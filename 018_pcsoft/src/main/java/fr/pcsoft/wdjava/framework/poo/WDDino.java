/*
 * Serves as the base for a family of classes that expose named properties rather than fields and
 * report type code 111. Assignment only accepts null, which the superclass turns into clearing
 * every non-static field; any other value is reported as an error. Member access matches the name,
 * ignoring case, against the list each subclass supplies and wraps the match in a DinoProperty. A
 * static lookup maps a type name to a class that is loaded on first request and then cached.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Base de la hiérarchie des classes DINO.<br>
 */
public abstract class WDDino extends WDClasse {
   /**
    * Stays null until getClasseDinoFromName first loads the class successfully; later calls reuse
    * it.
    */
   static Class classeGeoPosition = null;
   public static final String DINO_GEO_POSITION = decodeString(encodeChars(""));
   private static String[] stringTable = { decodeString(encodeChars("")),
         decodeString(encodeChars(""))
   };

   public abstract String getNomType();

   public int getTypeVar() {
      return 111;
   }

   public void setValeur(final WDObjet p_valeur) {
      if (p_valeur.isNull()) {
         super.setValeur(p_valeur);
      } else {
         // Even a value of the same class ends here, with an error naming both the source and
         // target types.
         WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(stringTable[1], p_valeur.getNomType(), getNomType()));
      }
   }

   public WDObjet getClone() {
      return super.getClone();
   }

   public WDObjet wdInvoquerMembre(final String p_nomMembre) {
      String[] proprieteDino = getTabProprieteDINO();
      for (int i = 0, nbPrioriete = proprieteDino.length; i < nbPrioriete; i++) {
         if (proprieteDino[i].equalsIgnoreCase(p_nomMembre)) {
            // The wrapper gets the table's spelling, so a request for "abc" matching entry "ABC"
            // builds a property named "ABC".
            return new DinoProperty(this, proprieteDino[i]);
         }
      }
      // Si la propriété n'est pas trouvée
      ErrorReporter.report(getMessageMauvaisePropriete(p_nomMembre));
      // Callers receive null after the error report, so they must check the result.
      return null;
   }

   public abstract String[] getTabProprieteDINO();

   public static final Class getClasseDinoFromName(final String p_nomClasse) {
      Class classeDino = null;
      if (p_nomClasse.equalsIgnoreCase(DINO_GEO_POSITION)) {
         // Any other name leaves classeDino null, and that null is returned.
         classeDino = classeGeoPosition != null ? classeGeoPosition : (classeGeoPosition = loadDinoClass(stringTable[0]));
      }
      return classeDino;
   }

   private static char[] encodeChars(String pw_String) {
      char[] pw_chars = pw_String.toCharArray();
      if (pw_chars.length < 2) {
         pw_chars[0] ^= 'e';
      }
      return pw_chars;
   }

   private static String decodeString(char[] pw_chars) {
      int pw_len = pw_chars.length;
      for (int pw_ind = 0; pw_len > pw_ind; pw_ind++) {
         int pw_key;
         switch (pw_ind % 5) {
            case 0:
               pw_key = 'V';
               break;
            case 1:
               pw_key = '\003';
               break;
            case 2:
               pw_key = '$';
               break;
            case 3:
               pw_key = '~';
               break;
            default:
               pw_key = 'e';
               break;
         }
         pw_chars[pw_ind] ^= pw_key;
      }
      return new String(pw_chars).intern();
   }

   static Class loadDinoClass(String className) {
      try {
         // A missing class becomes a NoClassDefFoundError carrying the original cause, so the
         // cache field stays null.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(e));
      }
   }
}
