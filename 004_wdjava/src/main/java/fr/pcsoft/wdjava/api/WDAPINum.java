package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.util.MathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.context.ContexteManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;
import fr.pcsoft.wdjava.core.parcours.ParcoursUtils;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Classe des fonctions de gestion des nombres
 */
public class WDAPINum {
   private static final String[] _str = {decode(toChars("")),
         decode(toChars(""))};

   /**
    * Cette fonction retourne la plus petite valeur d'une série ou liste de nombres.
    */
   public static WDObjet min(WDObjet[] list) {
      if (list.length == 1) {
         ParcoursProvider pp = list[0].checkType(ParcoursProvider.class);
         if (pp != null)
            return ParcoursUtils.aggregate(pp, 3);
      }
      return MathUtils.min(list);
   }

   /**
    * Cette fonction retourne la plus grande valeur d'une série ou liste de nombres.
    */
   public static WDObjet max(WDObjet[] list) {
      if (list.length == 1) {
         ParcoursProvider pp = list[0].checkType(ParcoursProvider.class);
         if (pp != null)
            return ParcoursUtils.aggregate(pp, 4);
      }
      return MathUtils.max(list);
   }

   /**
    * Teste si l'objet passé en paramètre est numérique.
    * 
    * @param objet
    *           [in] L'objet à tester
    * @return
    *         <br><span class="rpc__label">Type de la valeur de retour</span><br>
    *         Booléen
    */
   public static WDBooleen estNumerique(WDObjet objet) {
      boolean b = objet != null;
      if (b) {
         objet = objet.getValeur();
         if (objet.isChaine())
            b = CalendarFactory.isNumber(objet.getString());
         else
            b = objet.isNumerique();
      }
      return new WDBooleen(b);
   }

   /**
    * Retourne une chaîne à partir du nombre spécifié.
    * 
    * @param numerique
    *           [in] Expression numérique à convertir
    * @param masque
    *           [in] Décrit le format à appliquer pour la conversion du nombre en chaîne de caractères
    * @return
    *         <br><span class="rpc__label">Type de la valeur de retour</span><br>
    *         Chaîne
    */
   public static WDChaine numeriqueVersChaine(WDObjet numerique, String masque) {
      WDContexte contextCheck = ContexteManager.getContexte(_str[1]);
      try {
         numerique = numerique.getValeur();
         if (numerique.isNumerique())
            // Prise en compte du masque pour le formatage du nombre
            return new WDChaine(MathUtils.format(numerique.getDouble(), masque));
         return new WDChaine(numerique);
      } catch (NumberFormatException e) {
         WDErreurManager.raise(MessageBuilder.getMessage(_str[0], masque, MessageBuilder.getLibelle(_str[1])));
         // On retourne tout de même un truc
         return new WDChaine("");
      } finally {
         contextCheck.release();
      }
   }

   /**
    * Retourne une chaîne à partir du nombre spécifié.
    * Cette méthode est une redirection pour la méthode numeriqueVersChaine avec un paramètre. (un masque vide)
    * 
    * @see #numeriqueVersChaine(WDObjet, String)
    */
   public static WDChaine numeriqueVersChaine(WDObjet numerique) {
      return numeriqueVersChaine(numerique, ""); //$NON-NLS-1$
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x78;
      }
      return chars;
   }

   // Décodage des chaînes masquées par un XOR cyclique sur 5 clés
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 65;
               break;
            case 1:
               key = 44;
               break;
            case 2:
               key = 43;
               break;
            case 3:
               key = 106;
               break;
            default:
               key = 120;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

}
