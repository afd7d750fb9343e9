package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe regroupant le code commun aux classe dérivées de l'objet
 * opérande.
 */
public abstract class WDOperand extends WDObjet {
   // privees
   private static String chaineChiffree[] = {
       decodeString(xorChars("")),
       decodeString(xorChars("")),
       decodeString(xorChars("")),
   };

   private static char[] xorChars(String val) {
      char chiffrees[] = val.toCharArray();

      if (chiffrees.length < 2 && chiffrees.length > 0) {
         // les chaines d'un seul caractere recoivent un chiffrage supplementaire
         chiffrees[0] ^= 0x5A;
      }

      return chiffrees;
   }

   private static String decodeString(char[] buffer) {
      int i = 0;
      char car;
      int taille;

      for (taille = buffer.length; i < taille; i++) {
         switch (i % 5) {
            default:
            case 0:
               car = 0x13;
               break;
            case 1:
               car = 0x2A;
               break;
            case 2:
               car = 0x4E;
               break;
            case 3:
               car = 0x65;
               break;
            case 4:
               car = 0x5A;
               break;
         }

         buffer[i] ^= car;
      }

      return new String(buffer).intern();
   }

   public static int niveauDebug, controlFlag, drapeau;

   // constructeurs
   public WDOperand ()
   {
   }

   /**
    * Construit une instance de l'opérande avec une valeur.
    * 
    * @param var
    *          dont la valeur sera initialisée l'operande.
    */
   public WDOperand (WDObjet var)
   {
      setValeur (var);
   }

   @Override
   public WDObjet getValeur ()
   {
      return this;
   }
   
   //'========================================================================================
   //' DECRIT   : Compare si une variable commence par une certaine valeur.
   //'
   //' PARAM    : var (E): Valeur à comparer avec début de chaîne.
   //'
   //' RETOUR   : Vrai si chaîne commence par valeur ; sinon, Faux.
   //'
   //' REMARQUES: Les majuscules et les minuscules sont prises en compte.
   //'========================================================================================
   @Override
   public boolean opCommencePar(WDObjet var)
   {
	   if (var == null)
           return false;
	   return getString().startsWith(var.getString());
   }

   //'========================================================================================
   //' DECRIT   : Comparaison souple de chaînes.
   //'
   //' PARAM    : var (E): Valeur à comparer avec la chaîne.
   //'
   //' RETOUR   : Vrai si les valeurs sont identiques ; sinon, Faux.
   //'========================================================================================
   @Override
   public boolean opEgalSouple(WDObjet var)
   {
	   if (var == null)
           return false;
	   return WDAPIChaine.chaineCompare(this.getString(), var.getString(), 21).getInt() == 0;  
   }

   
   //'========================================================================================
   //' DECRIT   : Comparaison très souple de chaînes.
   //'
   //' PARAM    : var (E): Valeur à comparer avec la chaîne.
   //'
   //' RETOUR   : Vrai si les valeurs sont identiques ; sinon, Faux.
   //'========================================================================================
   @Override
   public boolean opEgalTresSouple(WDObjet var)
   {
	   if (var == null)
           return false;
	   return WDAPIChaine.chaineCompare(this.getString(), var.getString(), 23).getInt() == 0;  
   }

   // 1 caractere
   @Override
   public WDChaine extraireChaine (int indice)
   {
      String str = getString ();
      String res;
      if (indice >= 1 && indice <= str.length ())
      {
         res = str.substring (indice - 1, indice);
         return new WDChaine (res);
      }
      else
      {
         res = "";
         return new WDChaine (res);
      }
   }

   // non supporte avec un masque
   @Override
   public WDChaine extraireChaine (int indice, String masque)
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[1]));
      return null;
   }

   // ie [e] sauf si e n'existe pas, =>""
   @Override
   public WDChaine extraireFinChaine (int indice)
   {
      String str = getString ();
      String res;
      if (indice >= 1 && indice <= str.length ())
      {
         res = str.substring (indice - 1, str.length ());
         return new WDChaine (res);
      }
      else
      {
         res = "";
         return new WDChaine (res);
      }
   }

   // non supporte avec un masque
   @Override
   public WDChaine extraireFinChaine (int indice, String masque)
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[0]));
      return null;
   }

   // e caracteres a gauche, si e>nb et la chaine
   @Override
   public WDChaine extraireDebutChaine (int longueur)
   {
      String res;
      String src = getString ();
      if (longueur < 1)
      {
         res = "";
         return new WDChaine (res);
      }
      else
      {
         if (longueur >= src.length ())
         {
            res = src;
            return new WDChaine (res);
         }
         res = src.substring (0, longueur);
         return new WDChaine (res);
      }
   }

   // non supporte avec un masque
   @Override
   public WDChaine extraireDebutChaine (int longueur, String masque)
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[0]));
      return null;
   }

   // 2 arguments, sinon ""
   @Override
   public WDChaine extraireSousChaine (int debut, int fin)
   {
      String res;
      String src = getString ();
      if (debut < 1 || debut > src.length () || fin < debut || fin < 1)
      {
         res = "";
         return new WDChaine (res);
      }

      debut--;

      // NB:/ indice [2000,3000] alors que la chaine possede
      // 2323 car => tout etc mais pas d'erreur
      if (fin > src.length ())
      {
         fin = src.length ();
      }

      res = src.substring (debut, fin);

      return new WDChaine (res);
   }

   // non supporte avec un masque
   @Override
   public WDChaine extraireSousChaine (int debut, int fin, String masque)
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[0]));
      return null;
   }

   // 2 arguments => debut, long sinon ""
   @Override
   public WDChaine extrairePartieChaine (int debut, int longueur)
   {
      int fin = debut + longueur - 1;
      return extraireSousChaine (debut, fin);

   }

   // non supporte avec un masque
   @Override
   public WDChaine extrairePartieChaine (int debut, int longueur, String masque)
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[0]));
      return null;
   }

   @Override
   public String getMessageMauvaisePropriete (String propriete)
   {
      return WDMSG.formatSecondary (chaineChiffree[2]);
   }
}
