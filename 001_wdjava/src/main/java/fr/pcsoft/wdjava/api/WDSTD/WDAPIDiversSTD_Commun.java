/*
 * Shared runtime functions: parity tests, clipboard text, format check and copy, random numbers,
 * URL encoding and decoding, CRC-16 and CRC-32, and text measurement in a control's font. Every
 * function except the parity tests, initHasard and the overloads wraps its work between
 * GestionContexte.debutExecFoncWL, with a key from contextNames, and finExecFoncWL in a finally
 * block. WDAPIDiversSTD extends this class but keeps its own key array and helpers, because these
 * are private.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.GenerateurHasard;
import fr.pcsoft.wdjava.convert.PressePapierUtils;
import fr.pcsoft.wdjava.convert.CalculCrc;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.ihm.outils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

public class WDAPIDiversSTD_Commun
{

   /**
    * Context keys addressed by fixed index. Both hasard forms share index 2, so they report under
    * the same context name.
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
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )) };
   }

   /**
    * Parity uses the argument's integer value. Java's % keeps the sign, so -3 % 2 is -1, which is
    * non-zero and counts as odd.
    */
   public static WDBooleen estImpair(WDObjet p_wdobjetwdobjetbidon)
   {
      int i = p_wdobjetwdobjetbidon.getInt();
      return new WDBooleen(i % 2 != 0);
   }

   /**
    * -4 % 2 is 0, so negative even numbers and 0 count as even.
    */
   public static WDBooleen estPair(WDObjet p_wdobjetwdobjetbidon)
   {
      int i = p_wdobjetwdobjetbidon.getInt();
      return new WDBooleen(i % 2 == 0);
   }

   public static WDChaine pressePapier()
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[7]); // contexte début
      try
      {
         // Charger le texte du presse-papier
         return new WDChaine(PressePapierUtils.getTexte());
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * True only when the given format code equals the one PressePapierUtils currently reports.
    */
   public static WDBooleen pressePapierFormat(int p_iFormatImage)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[6]); // contexte début
      try
      {
         // Vérifier si le PP contient un objet de ce type !
         return new WDBooleen(p_iFormatImage == PressePapierUtils.getFormat());
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * The boolean from PressePapierUtils.copier is returned as the result.
    */
   public static WDBooleen versPressePapier(WDObjet p_wdobjetPointeur)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[3]); // contexte début
      try
      {
         return new WDBooleen(PressePapierUtils.copier(p_wdobjetPointeur));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Delegates with -1 as the seed argument and opens no execution context.
    */
   public static void initHasard()
   {
      initHasard(-1);
   }

   public static void initHasard(int p_iI)
   {
      GenerateurHasard.initialiser(p_iI);
   }

   public static WDReel hasard()
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[2]); // contexte début
      try
      {
         return new WDReel(GenerateurHasard.tirerReel());
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Both bounds go unchanged to GenerateurHasard.tirerEntier, and the one-argument form fixes the
    * lower bound at 1, so hasard(6) draws with bounds 1 and 6.
    */
   public static WDEntier hasard(int p_iDebut, int p_iFin)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[2]); // contexte début
      try
      {
         return new WDEntier(GenerateurHasard.tirerEntier(p_iDebut, p_iFin));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDEntier hasard(int p_iDebut)
   {
      return hasard(1, p_iDebut);
   }

   /**
    * Encoding and decoding are both delegated to FileSystemUtils, each under its own context key.
    */
   public static WDChaine urlEncode(String p_strChaine)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[0]); // contexte début
      try
      {
         return new WDChaine(FileSystemUtils.encodeUrl(p_strChaine));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDChaine urlDecode(String p_strChaine)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[1]); // contexte début
      try
      {
         return new WDChaine(FileSystemUtils.decodeUrl(p_strChaine));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * The CRC is computed over the value's binary form from getDonneeBinaire rather than its
    * displayed text.
    */
   public static WDEntier sCalculeCrc16(WDObjet p_wdobjetaCalculer)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[5]); // contexte début
      try
      {
         return new WDEntier(CalculCrc.crc16(p_wdobjetaCalculer.getDonneeBinaire()));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDEntier sCalculeCrc32(WDObjet p_wdobjetaCalculer)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[8]); // contexte début
      try
      {
         return new WDEntier(CalculCrc.crc32(p_wdobjetaCalculer.getDonneeBinaire()));
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Measures text width in pixels with the main component of the resolved control, so that
    * component's font decides the result.
    */
   public static WDEntier texteLargeur(WDObjet champ, String chaine, int style)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[4]); // contexte début
      try
      {
         Component controle = WDObjetFinder.getInstance().trouverChamp(champ).getCompPrincipal();

         // Only bit 0 of style is tested: a style of 1 or 3 sets the flag and 2 does not.
         boolean shiftIsPlus0 = (style & 1) == 1;

         Rectangle2D rect =
            ConvertisseurPixels.getTexteBounds(controle, chaine, shiftIsPlus0);

         // The cast truncates the fractional width, so 42.7 becomes 42.
         return new WDEntier((int) rect.getWidth());

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }

   }

   public static WDEntier texteLargeur(WDObjet champ, String chaine)
   {
      return texteLargeur(champ, chaine, 0);
   }

   /**
    * Measures text height like texteLargeur; bit 0 of style gives bAvecCR, and the height is
    * truncated to an int.
    */
   public static WDEntier texteHauteur(WDObjet champ, String chaine, int style)
   {
      int iBoucleMacabre = WDAPIFichier.controleFlux;
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames[9]); // contexte début
      WDEntier wdEntier;

      try
      {
         Component controle = WDObjetFinder.getInstance().trouverChamp(champ).getCompPrincipal();

         boolean bAvecCR = (style & 1) == 1;

         Rectangle2D rect =
            ConvertisseurPixels.getTexteBounds(controle, chaine, bAvecCR);

         wdEntier = new WDEntier((int) rect.getHeight());
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }

      if (WDObjet.controleFluxObjet != 0)
      {
         iBoucleMacabre++;
         WDAPIFichier.controleFlux = iBoucleMacabre;
      }
      return wdEntier;
   }

   public static WDEntier texteHauteur(WDObjet champ, String chaine)
   {
      return texteHauteur(champ, chaine, 0);
   }

   /**
    * Turns the literal into a char array, XORing the first char of input shorter than two
    * characters with a fixed value.
    */
   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 73;
      return chars;
   }

   /**
    * Décode une chaîne chiffrée par XOR avec une clé cyclique.
    */
   private static String xorToString(char[] chars)
   {
      // Each char is XORed in place with a key that repeats every five positions, and the result
      // is interned.
      char key;
      for (int i = 0, size = chars.length; i < size; i++)
      {
         switch (i % 5)
         {
            case 0:
               key = 100;
               break;
            case 1:
               key = 18;
               break;
            case 2:
               key = 100;
               break;
            case 3:
               key = 'w';
               break;
            default:
               key = 'I';
               break;
         }
         chars[i] ^= key;
      }
      return new String(chars).intern();
   }
}
