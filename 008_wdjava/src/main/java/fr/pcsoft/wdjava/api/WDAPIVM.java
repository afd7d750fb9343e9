/*
 * Reads the program's command-line parameters as a whole, by position or by name. Each reader
 * enters the context named contextName and leaves it in a finally block, so an exception cannot
 * leave the context entered. It also answers fixed environment queries and reads or sets the
 * default language of multilingual texts through WDProjet.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class WDAPIVM extends WDAPIVM_Commun {
   /**
    * Worked out once, when the class loads, by toScrambleChars followed by unscramble.
    */
   private static final String contextName = unscramble(toScrambleChars(""));
   public static WDChaine ligneCommande() {
      WDContexte c = GestionnaireContexte.getContexte(contextName);
      WDChaine amam;
      try {
         amam = new WDChaine(WDProjet.getInstance().getParametresLigneCommande());
      } finally {
         // Runs even when WDProjet throws, so every context entered is also left.
         c.exit();
      }
      return amam;
   }

   /**
    * Accepts either a number or a name, and reads prmAmam's current value to decide which.
    */
   public static WDChaine ligneCommande(WDObjet prmAmam) {
      WDContexte c = GestionnaireContexte.getContexte(contextName);
      WDChaine amam;
      try {
         WDObjet vObj = prmAmam.getValeur();
         // A number picks the parameter by position. Anything else is used as a name with an empty
         // default. The nested call enters and leaves its own context while this one is still
         // open.
         if (vObj.isNumerique())
            amam = new WDChaine(WDProjet.getInstance().getParametreLigneCommande(vObj.getInt()));
         else
            amam = ligneCommande(vObj.getString(), "");
      } finally {
         c.exit();
      }
      return amam;
   }

   /**
    * prmDefaut is passed with the name to getParametreLigneCommande.
    */
   public static WDChaine ligneCommande(String prmNom, String prmDefaut) {
      WDContexte c = GestionnaireContexte.getContexte(contextName);
      WDChaine amam;
      try {
         amam = new WDChaine(WDProjet.getInstance().getParametreLigneCommande(prmNom, prmDefaut));
      } finally {
         c.exit();
      }
      return amam;
   }

   /** EnModeTest : le programme ne tourne jamais sous l'éditeur ici. */
   public static WDBooleen enModeTest() {
     return new WDBooleen(false);
   }

   /** EnModeJava : le programme est une archive Java. */
   public static WDBooleen enModeJava() {
     return new WDBooleen(true);
   }

   /** Nation : la langue en cours des textes multilingues. */
   public static fr.pcsoft.wdjava.core.types.WDEntier nation() {
     return new fr.pcsoft.wdjava.core.types.WDEntier(WDProjet.getInstance().getLangueDefaut());
   }

   /** Nation : la langue des textes multilingues devient celle donnée. */
   public static void nation(int langue) {
     WDProjet.getInstance().setLangueDefaut(langue);
   }

   /** FinProgramme avec ses paramètres : termine l'application. */
   public static void finProgramme(WDObjet[] parametres) {
     finProgramme();
   }

   /**
    * Returns a fixed false, whatever the device.
    */
   public static WDBooleen enModeEmulateurAndroid() {
     return new WDBooleen(false);
   }

   /**
    * Returns a fixed false as well.
    */
   public static WDBooleen enModeVGA() {
     return new WDBooleen(false);
   }
   // first step of decoding an obfuscated string constant
   private static char[] toScrambleChars(String value){
 // Changes only a one-character input. That character is XORed with 0x2d here and with 0x78 at
 // index 0 in unscramble, so the net key is 0x2d^0x78 = 0x55. Longer or empty inputs pass through
 // unchanged.
 char[] c = value.toCharArray(); if (c.length < 2 && c.length > 0)
 c[0] ^= 0x2d; return c; }
 
 // xors each char with a 5-byte repeating key
 private static String unscramble(char[] encrypted) {
   int len = encrypted.length;
   for(int i=0;i<len;i++) {
     char c = encrypted[i];
     // For example, index 7 gives 7%5 = 2, so that character is XORed with 0x64. Running the same
     // loop twice restores the input.
     switch(i%5) {
       case 0:
         c = (char)(c^0x78);
         break;
       case 1:
         c = (char)(c^0x3D);
         break;
       case 2:
         c = (char)(c^0x64);
         break;
       case 3:
         c = (char)(c^0x20);
         break;
       default:
         c = (char)(c^0x2D);
     }
     encrypted[i] = c;
   }
   // Interning makes equal results share one String instance.
   return new String(encrypted).intern();
}

}
