package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.util.MathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.NumericValue;

import java.math.BigDecimal;

/**
 * Classe des fonctions mathématiques
 */
public class WDAPIMath {
   private static final String[] _str = {decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars(""))};

   /**
    * Calcule l'arccosinus (cos-1) d'un nombre.
    * <ul>
    * <li>L'angle résultat est exprimé en degrés.
    * <li>Le résultat est compris entre 0 et 180 inclus.
    * </ul>
    * 
    * @param number
    *           [in] Nombre compris entre -1 et 1.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel arcCosinus(double number) {
      double degree = StrictMath.toDegrees(StrictMath.acos(number));
      return new WDReel(degree);
   }

   /**
    * Calcule l'arcsinus (sin-1) d'un nombre.
    * <ul>
    * <li>L'angle résultat est exprimé en degrés.
    * <li>Le résultat est compris entre -90 et 90 inclus.
    * </ul>
    * 
    * @param number
    *           [in] Nombre compris entre -1 et 1.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel arcSinus(double number) {
      double degree = StrictMath.toDegrees(StrictMath.asin(number));
      return new WDReel(degree);
   }

   /**
    * Calcule l'arctangente (arctan) d'un nombre.
    * <ul>
    * <li>L'angle résultat est exprimé en degrés.
    * <li>Le résultat est compris entre -90 et 90 inclus.
    * </ul>
    * 
    * @param number
    *           [in] Nombre
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel arcTang(double number) {
      double degree = StrictMath.toDegrees(StrictMath.atan(number));
      return new WDReel(degree);
   }

   /**
    * Calcule le cosinus d'un angle.
    * <ul>
    * <li>L'angle doit être exprimé en degrés.
    * </ul>
    * 
    * @param angle
    *           [in] Angle en degrés
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel cosinus(double angle) {
      double cosinus = StrictMath.cos(StrictMath.toRadians(angle));
      return new WDReel(cosinus);
   }

   /**
    * Calcule le sinus d'un angle.
    * <ul>
    * <li>L'angle doit être exprimé en degrés.
    * </ul>
    * 
    * @param angle
    *           [in] Angle en degrés
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel sinus(double angle) {
      double sinus = StrictMath.sin(StrictMath.toRadians(angle));
      return new WDReel(sinus);
   }

   /**
    * Calcule la tangente d'un angle.
    * <ul>
    * <li>L'angle doit être exprimé en degrés.
    * </ul>
    * 
    * @param angle
    *           [in] Angle en degrés
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel tang(double angle) {
      double tangente = StrictMath.tan(StrictMath.toRadians(angle));
      return new WDReel(tangente);
   }

   /**
    * Calcule la cotangente d'un angle.
    * <ul>
    * <li>L'angle doit être exprimé en degrés.
    * </ul>
    * 
    * @param angle
    *           [in] Angle en degrés
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel coTang(double angle) {
      WDReel reel = null;
      WDContexte contexte = GestionnaireContexte.getContexte(_str[9]);
      try {
         long nbAngleDroit = (long) (angle / 90);
         if (angle - 90 * nbAngleDroit == 0) {
            if (nbAngleDroit % 2 != 0)
               // Angle multiple impair de PI/2
               reel = new WDReel(0);
            else {
               WDErreurManager.raise(MessageBuilder.getMessage(_str[8]));
            }
         }
         if (reel == null) {
            double cotangente = 1 / StrictMath.tan(angle * Math.PI / 180);
            reel = new WDReel(cotangente);
         }

      } finally {
         contexte.release();
      }
      return reel;
   }

   /**
    * Effectue un ET bit à bit entre deux nombres entiers.
    * 
    * @param operande1
    *           [in] Nombre entier positif ou négatif.
    * @param operande2
    *           [in] Nombre entier positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDEntier4 etBinaire(int operande1, int operande2) {
      return new WDEntier4(operande1 & operande2);
   }

   /**
    * Effectue un OU bit à bit entre deux nombres entiers.
    * 
    * @param operande1
    *           [in] Nombre entier positif ou négatif.
    * @param operande2
    *           [in] Nombre entier positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDEntier4 ouBinaire(int operande1, int operande2) {
      return new WDEntier4(operande1 | operande2);
   }

   /**
    * Effectue un OU exclusif bit à bit entre deux nombres entiers.
    * 
    * @param operande1
    *           [in] Nombre entier positif ou négatif.
    * @param operande2
    *           [in] Nombre entier positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDEntier4 ouExclusifBinaire(int operande1, int operande2) {
      return new WDEntier4(operande1 ^ operande2);
   }

   /**
    * Effectue le complément à un entier positif ou négatif.
    * 
    * @param entier
    *           [in] Valeur positive ou négative.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDEntier4 nonBinaire(int entier) {
      return new WDEntier4(~entier);
   }

   /**
    * Cette fonction calcule la valeur de e (2.71828182...) élevé à la puissance <paramref>valeur</paramref>.
    * 
    * @param valeur
    *           [in] Nombre réel positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel exp(double valeur) {
      return new WDReel(StrictMath.exp(valeur));
   }

   /**
    * Cette fonction calcule le logarithme naturel (logarithme en base e) du nombre <paramref>valeur</paramref>.
    * 
    * @param valeur
    *           [in] Nombre réel strictement supérieur à 0.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel ln(double valeur) {
      return new WDReel(StrictMath.log(valeur));
   }

   /**
    * Cette fonction calcule le logarithme décimal (logarithme en base 10) du nombre <paramref>valeur</paramref>.
    * 
    * @param valeur
    *           [in] Nombre réel strictement supérieur à 0.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel log(double valeur) {
      return new WDReel(StrictMath.log(valeur) / StrictMath.log(10));
   }

   /**
    * Cette fonction élève à la puissance <paramref>exposant</paramref> un nombre <paramref>base</paramref>.
    * 
    * @param base
    *           [in] Nombre
    * @param exposant
    *           [in] Puissance souhaitée
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel puissance(double base, double exposant) {
      return new WDReel(Math.pow(base, exposant));
   }

   /**
    * Cette fonction calcule la racine carrée d'un nombre quelconque.
    * 
    * @param nombre
    *           [in] Nombre réel positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel racine(double nombre) {
      return new WDReel(Math.sqrt(nombre));
   }

   /**
    * Cette fonction calcule la racine d'un nombre quelconque.
    * <ul>
    * <li>Pour de meilleures performances lorsque la racine à calculer est une racine carrée, utilisez plutôt la fonction
    * <li><code>{@link #racine(double)}</code>
    * </ul>
    * 
    * @param nombre
    *           [in] Nombre réel positif ou négatif.
    * @param racine
    *           [in] Racine souhaitée
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel racine(double nombre, double racine) {
      WDContexte contexte = GestionnaireContexte.getContexte(_str[11]);
      try {

         int signe = 1;
         if (racine == 0) {
            WDErreurManager.raise(MessageBuilder.getMessage(_str[10]));
         }

         if (nombre < 0.0d && ((racine / 2.0d) == (short) racine / 2)) {
            // On ne peut pas calculer une racine paire d'un nombre négatif
            WDErreurManager.raise(MessageBuilder.getMessage(_str[12]));
         } else if (nombre < 0.0d) {
            nombre = -nombre;
            signe = -1;
         }

         return new WDReel(signe * Math.pow(nombre, 1 / racine));
      } finally {
         contexte.release();
      }
   }

   /**
    * Retourne la valeur absolue d'un nombre.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre positif
    */
   public static WDObjet abs(WDObjet nombre) {
      NumericValue valeurNum = nombre.checkType(NumericValue.class);
      if (valeurNum == null) {
         WDErreurManager.raise(MessageBuilder.getMessage(_str[1], "", MessageBuilder.getLibelle(_str[5])));
         return null;
      }

      if (valeurNum instanceof WDNumerique)
         return ((WDNumerique) valeurNum).create(valeurNum.getBigDecimal().abs());

      if (valeurNum.isNull())
         return new WDReel(StrictMath.abs(nombre.getDouble()));

      // Pour les entiers
      return new WDEntier4(StrictMath.abs(nombre.getInt()));
   }

   /**
    * Retourne la partie entière d'un nombre.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDObjet partieEntiere(WDObjet nombre) {
      nombre = nombre.getValeur();

      if (!nombre.isNumerique()) {
         WDErreurManager.raise(MessageBuilder.getMessage(_str[1], "", MessageBuilder.getLibelle(_str[4])));
         return new WDEntier4(0);
      }

      long valeur = BigDecimal.valueOf(nombre.getDouble()).setScale(0, BigDecimal.ROUND_FLOOR).longValue();
      if (valeur < Integer.MIN_VALUE || valeur > Integer.MAX_VALUE)
         return new WDEntier8(valeur);

      return new WDEntier4(valeur);
   }

   /**
    * Retourne la partie décimale d'un nombre réel.
    * 
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel compris entre 0 et 1
    */
   public static WDObjet partieDecimale(WDObjet nombre) {
      NumericValue valeurNum = nombre.checkType(NumericValue.class);
      if (valeurNum == null) {
         WDErreurManager.raise(MessageBuilder.getMessage(_str[1], "", MessageBuilder.getLibelle(_str[0])));
         return null;
      }

      if (valeurNum instanceof WDNumerique)
         return ((WDNumerique) valeurNum).create(BigDecimal.valueOf(StrictMath.abs(nombre.getDouble() - nombre.getInt())));

      if (valeurNum.isNull())
         return new WDReel(StrictMath.abs(nombre.getDouble() - nombre.getInt()));

      return new WDEntier4(0);
   }

   /**
    * Cette fonction arrondit un nombre au nombre (entier) le plus proche (par défaut) ou le
    * plus proche au chiffre après la virgule spécifié en paramètre.
    * 
    * @param nombre
    *           [in] Nombre de grandeur quelconque positif ou négatif
    * @param nbCHiffreApresVirgule
    *           [in] Nombre de chiffres après la virgule (par défaut 0)
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDObjet arrondi(WDObjet nombre, int nbCHiffreApresVirgule) {
      WDContexte contexte = GestionnaireContexte.getContexte(_str[7]);
      try {
         return MathUtils.round(nombre, nbCHiffreApresVirgule, BigDecimal.ROUND_HALF_UP);
      } finally {
         contexte.release();
      }
   }

   /**
    * Cette fonction arrondit un nombre au nombre entier le plus proche par défaut ou le plus
    * proche au chiffre après la virgule spécifié en paramètre.
    * 
    * @param nombre
    *           [in] Nombre de grandeur quelconque positif ou négatif
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDObjet arrondi(WDObjet nombre) {
      return arrondi(nombre, 0);
   }

   /**
    * Cette fonction arrondit un nombre réel positif ou négatif au supérieur le plus proche si
    * ce nombre a un chiffre après la virgule différent de 0, sinon le nombre ne change pas.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif.
    * @param nbCHiffreApresVirgule
    *           [in] Nombre de chiffres après la virgule (par défaut 0)
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel.
    */
   public static WDObjet arrondiSuperieur(WDObjet nombre, int nbCHiffreApresVirgule) {
      WDContexte contexte = GestionnaireContexte.getContexte(_str[2]);
      try {
         return MathUtils.round(nombre, nbCHiffreApresVirgule, BigDecimal.ROUND_CEILING);
      } finally {
         contexte.release();
      }
   }

   /**
    * Cette fonction arrondit un nombre réel positif ou négatif au nombre entier supérieur le plus proche si
    * ce nombre a un chiffre après la virgule différent de 0, sinon le nombre ne change pas.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel.
    */
   public static WDObjet arrondiSuperieur(WDObjet nombre) {
      return arrondiSuperieur(nombre, 0);
   }

   /**
    * Cette fonction arrondit un nombre réel positif ou négatif au nombre entier inférieur le plus proche si
    * le nombre a un chiffre après la virgule différent de 0, sinon le nombre ne change pas.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel.
    */
   public static WDObjet arrondiInferieur(WDObjet nombre, int nbCHiffreApresVirgule) {
      WDContexte contexte = GestionnaireContexte.getContexte(_str[3]);
      try {
         return MathUtils.round(nombre, nbCHiffreApresVirgule, BigDecimal.ROUND_FLOOR);
      } finally {
         contexte.release();
      }
   }

   /**
    * Cette fonction arrondit un nombre réel positif ou négatif au nombre entier inférieur le plus proche si
    * le nombre a un chiffre après la virgule différent de 0, sinon le nombre ne change pas.
    * 
    * @param nombre
    *           [in] Nombre positif ou négatif.
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel.
    */
   public static WDObjet arrondiInferieur(WDObjet nombre) {
      return arrondiInferieur(nombre, 0);
   }

   /**
    * Retourne le poids fort de l'entier spécifié.
    * 
    * @param entier
    *           [in] Type d'entier à calculer (arrondi au type 4 si type 8)
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier de type 4
    */
   public static WDEntier4 poidsFort(int entier) {
      return new WDEntier4(entier >> 16);
   }

   /**
    * Retourne le poids faible de l'entier spécifié.
    * 
    * @param entier
    *           [in] Type d'entier à calculer (arrondi au type 4 si type 8)
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier de type 4
    */
   public static WDEntier4 poidsFaible(int entier) {
      return new WDEntier4((entier << 16) >> 16);
   }

   /**
    * Construit un nombre entier de type 4 en fonction du poids fort et du poids faible spécifiés.
    * 
    * @param poidsFort
    *           [in] Poids fort (entier)
    * @param poidsFaible
    *           [in] Poids faible (entier)
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre entier de type 4
    */
   public static WDEntier4 construitEntier(int poidsFort, int poidsFaible) {
      return new WDEntier4(((0xFFFF & poidsFort) << 16) | (0xFFFF & poidsFaible));
   }

   /**
    * Retourne la factorielle d'un nombre entier positif.
    * 
    * @param nombre
    *           [in] Entier positif
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Réel si le nombre est supérieur à 20 sinon entier 4 ou 8 selon la valeur.
    */
   public static WDObjet factorielle(int nombre) {
      WDContexte contexte = GestionnaireContexte.getContexte(_str[6]);
      try {
         if (nombre > 20) {
            // On dépasse la capacité des entiers 8 (pas mieux !)
            return new WDReel(Double.POSITIVE_INFINITY);
         }
         long f = MathUtils.factorial(nombre);
         if (f < Integer.MIN_VALUE || f > Integer.MAX_VALUE) {
            return new WDEntier8(f);
         }
         return new WDEntier4(f);

      } finally {
         contexte.release();
      }
   }

   /**
    * Calcule l'arctangente2 (arctangente) d'un nombre.
    * <ul>
    * <li>L'angle résultat est exprimé en degrés.
    * <li>Le résultat est compris entre -180 et 180 exclus.
    * <li>La position sur le cercle des angles changent en fonction de la localisation du point par rapport à l'abscisse
    * et à l'ordonnée.<br>
    * </ul>
    * 
    * @param x
    *           [in] Abscisse
    * @param y
    *           [in] Ordonnée
    * @return
    *         <br>
    *         <span class="rpc__label">Type de la valeur de retour</span><br>
    *         Nombre réel
    */
   public static WDReel arcTang2(double x, double y) {
      return new WDReel(StrictMath.toDegrees(StrictMath.atan2(x,y)));
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] ^= 0x1b;
      }
      return chars;
   }

   // Décodage des chaînes masquées par un XOR cyclique sur 5 clés
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 36;
               break;
            case 1:
               key = 100;
               break;
            case 2:
               key = 49;
               break;
            case 3:
               key = 23;
               break;
            default:
               key = 27;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

}
