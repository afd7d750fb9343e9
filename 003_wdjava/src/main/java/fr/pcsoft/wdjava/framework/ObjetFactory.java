/*
 * Builds an empty value object from a numeric type code. creerObjet maps each supported code to
 * its class and reports an error through WDAPIJava for any other code, using a message that
 * xorChars then decodeXor prepare once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Usine à fabriquer des objets WDObjet.
 */
public class ObjetFactory {

   private static String message = decodeXor(xorChars(""));

   public static WDObjet creerObjet(int type) {
      WDObjet objet = null;

      switch (type) {
         case 8:
            objet = new WDEntier();
            break;
         case 10:
            objet = new WDMonetaire();
            break;
         case 12:
            objet = new WDReel();
            break;
         case 19:
            objet = new WDChaine();
            break;
         case 1:
            objet = new WDBooleen();
            break;
         case 24:
            objet = new WDDate();
            break;
         case 25:
            objet = new WDHeure();
            break;
         case 26:
            objet = new WDDateHeure();
            break;
         // For an unknown code, objet stays null after the report, so the caller receives null.
         default:
            WDAPIJava.signalerErreur(WDMSG
                  .formatSecondary(message));
            break;
      }
      return objet;
   }

   /**
    * Turns the text into a char array and, only when it holds exactly one character, XORs that
    * character with a constant.
    */
   private static char[] xorChars(String mess) {
      char[] tab = mess.toCharArray();
      if (tab.length < 2 && tab.length > 0)
         tab[0] ^= 126;
      return tab;
   }

   /**
    * Each character at position i is XORed with xorValue[i % 5], so the key repeats every five
    * characters, and the result is interned.
    */
   private static String decodeXor(char[] tab) {

      final int tailleFragment = 5;
      final int[] xorValue = new int[tailleFragment];
      xorValue[0] = 92;
      xorValue[1] = 54;
      xorValue[2] = 123;
      xorValue[3] = 105;
      xorValue[4] = 126;
      for (int i = 0, e = tab.length; i < e; i++)
         tab[i] ^= xorValue[i % tailleFragment];
      return new String(tab).intern();
   }

}
