package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Classe utilitaire permettant de manipuler des dates et des durées.<br>
 * <br>
 */
public class DateTimeUtils {

   /**
    * constante indiquant le nombre de millisecondes dans une seconde.
    */
   public static final int MILLIS_PER_SECOND = 1000;
   /**
    * constante indiquant le nombre de millisecondes dans une minute.
    */
   public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
   /**
    * constante indiquant le nombre de millisecondes dans une heure.
    */
   public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
   /**
    * constante indiquant le nombre de millisecondes dans une journée.
    */
   public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

   /**
    * Nombre de jours de chaque mois, utilisé pour le calcul de différence entre deux dates.
    */
   private static final int DAYS_PER_MONTH[] = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

   /**
    * constante indiquant la valeur du lundi.
    */
   public static final byte MONDAY = 1;
   /**
    * constante indiquant la valeur du mardi.
    */
   public static final byte TUESDAY = MONDAY + 1;
   /**
    * constante indiquant la valeur du mercredi.
    */
   public static final byte WEDNESDAY = TUESDAY + 1;
   /**
    * constante indiquant la valeur du jeudi.
    */
   public static final byte THURSDAY = WEDNESDAY + 1;
   /**
    * constante indiquant la valeur du vendredi.
    */
   public static final byte FRIDAY = THURSDAY + 1;
   /**
    * constante indiquant la valeur du samedi.
    */
   public static final byte SATURDAY = FRIDAY + 1;
   /**
    * constante indiquant la valeur du dimanche.
    */
   public static final byte SUNDAY = SATURDAY + 1;

   /**
    * constante indiquant la valeur de janvier.
    */
   public static final int JANUARY = 0 + 1;
   /**
    * constante indiquant la valeur de février.
    */
   public static final int FEBRUARY = JANUARY + 1;
   /**
    * constante indiquant la valeur de mars.
    */
   public static final int MARCH = FEBRUARY + 1;
   /**
    * constante indiquant la valeur d'avril.
    */
   public static final int APRIL = MARCH + 1;
   /**
    * constante indiquant la valeur de mai.
    */
   public static final int MAY = APRIL + 1;
   /**
    * constante indiquant la valeur de juin.
    */
   public static final int JUNE = MAY + 1;
   /**
    * constante indiquant la valeur de juillet.
    */
   public static final int JULY = JUNE + 1;
   /**
    * constante indiquant la valeur d'août.
    */
   public static final int AUGUST = JULY + 1;
   /**
    * constante indiquant la valeur de septembre.
    */
   public static final int SEPTEMBER = AUGUST + 1;
   /**
    * constante indiquant la valeur d'octobre.
    */
   public static final int OCTOBER = SEPTEMBER + 1;
   /**
    * constante indiquant la valeur de novembre.
    */
   public static final int NOVEMBER = OCTOBER + 1;
   /**
    * constante indiquant la valeur de décembre.
    */
   public static final int DECEMBER = NOVEMBER + 1;
   /**
    * Table d'association de la représentation en mois avec sa valeur.
    */
   protected static final Map<String, Integer> MONTH_INDEX_BY_NAME = new HashMap<String, Integer>(20);
   static {
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JANUARY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JANUARY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), FEBRUARY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), FEBRUARY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), MARCH);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), MARCH);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), APRIL);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), APRIL);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), MAY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), MAY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JUNE);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JUNE);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JULY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), JULY);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), AUGUST);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), AUGUST);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), SEPTEMBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), SEPTEMBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), OCTOBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), OCTOBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), NOVEMBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), NOVEMBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), DECEMBER);
      MONTH_INDEX_BY_NAME.put(decryptString(prepareChars("")), DECEMBER);
   }

   /**
    * Table d'association de la représentation en jours avec sa valeur.
    */
   protected static final Map<String, Integer> DAY_INDEX_BY_NAME = new HashMap<String, Integer>(60);
   static {
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) MONDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) MONDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) TUESDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) TUESDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) WEDNESDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) WEDNESDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) THURSDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) THURSDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) FRIDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) FRIDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) SATURDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) SATURDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) SUNDAY);
      DAY_INDEX_BY_NAME.put(decryptString(prepareChars("")), (int) SUNDAY);
   }

   /**
    * constante indiquant le nombre de jours dans une semaine.
    */
   public static final int DAYS_IN_WEEK = 7;

   public static String textValue = null;
   public static String secondaryTextValue = null;

   /**
    * Permet de tester si une date est remplie de manière complète.<br>
    * C'est à dire si sa représentation fait 8 caractères et que la date est valide.
    * 
    * @param pDate la date à tester.
    * @return true si la date est complète ou false dans le cas contraire.
    */
   public static final boolean isFullDate(WDDate pDate) {
      if (pDate.getString().length() != 8) {
         return false;
      } else {
         return pDate.isValid();
      }
   }

   /**
    * Permet d'effectuer la différence entre deux dates.
    * 
    * @param pDateLeft la première date à comparer.
    * @param pDateRight la seconde date à comparer.
    * @return le nombre de jours d'écart entre ces deux dates.
    */
   public static final int dateDifferenceInt(WDDate pDateLeft, WDDate pDateRight) {
      return pDateRight.getInt() - pDateLeft.getInt();
   }

   /**
    * Permet de créer une durée contenant l'écart séparant les deux dates-heures données.
    * 
    * @param pValeurLeft la première date-heure à comparer
    * @param pValeurRight la deuxième date-heure à comparer.
    * @return la différence entre les deux dates-heures : le signe, les jours sur 7 chiffres puis les heures,
    *         minutes, secondes et centièmes sur 2 chiffres. si pValeurLeft est > à pValeurRight alors la durée
    *         sera négative.
    */
   public static String formatDurationBetween(WDDateHeure pValeurLeft, WDDateHeure pValeurRight) {
      long lDifference = pValeurRight.getTimeInMillis() - pValeurLeft.getTimeInMillis();
      WDDuree result = new WDDuree(lDifference);
      StringBuffer sb = new StringBuffer(16);

      int factor = 1;
      if (result.isNegative()) {
         factor = -1;
         sb.append('-');
      } else {
         sb.append('+');
      }
      sb.append(NumberUtils.formatWithLeadingZeros(result.getDays() * factor, 7));
      sb.append(NumberUtils.formatWithLeadingZeros(result.getHours() * factor, 2));
      sb.append(NumberUtils.formatWithLeadingZeros(result.getMinutes() * factor, 2));
      sb.append(NumberUtils.formatWithLeadingZeros(result.getSeconds() * factor, 2));
      sb.append(NumberUtils.formatWithLeadingZeros(result.getHundredths() * factor, 2));
      return sb.toString();
   }

   /**
    * Permet d'effectuer la différence entre deux heures.
    * 
    * @param pHeureLeft la première heure à comparer.
    * @param pHeureRight la deuxième heure à comparer.
    * @return l'écart entre ces deux heures.
    */
   public static int timeDifference(WDHeure pHeureLeft, WDHeure pHeureRight) {
      return pHeureRight.getValeur().getInt() - pHeureLeft.getValeur().getInt();
   }

   /**
    * Permet de mettre une heure au format donné.
    * 
    * @param pHeure l'heure à mettre au format.
    * @param pMasque le masque permettant de formater l'heure.
    * @return la chaine résultante de la conversion ou la chaine vide si le masque est vide.
    */
   public static final String formatTime(WDHeure pHeure, String pMasque) {
      int nbCar = pHeure.getMillisecondsText().length();
      nbCar = Math.min(nbCar, 2);
      if ((pMasque == null) || (pMasque.equals(""))) {
         return "";
      }
      if (pMasque.equals(ENCODED_STRINGS[249])) {
         pMasque = WDProjet.getInstance().getFormatMasqueHeure();
      }

      int heure = pHeure.getHourValue();

      // gestion de l'affichage sur 12 heures
      String lSuffixe = ENCODED_STRINGS[260];

      if (pMasque.toUpperCase().indexOf(ENCODED_STRINGS[258]) >= 0) {
         if (heure >= 12) {
            lSuffixe = (ENCODED_STRINGS[259]);
            if (heure > 12) {
               heure -= 12;
            }
         } else {
            if (heure == 0) {
               heure = 12;
            }
         }
         pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[258], lSuffixe, 16);
      }
      pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[4], NumberUtils.formatWithLeadingZeros(heure, 2), 16);
      pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[257], NumberUtils.formatWithLeadingZeros(heure, 1) + "", 16);
      pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[3], pHeure.getMinutesText(), 16);
      pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[2], pHeure.getSecondsText(), 16);
      pMasque = StringUtils.replace(pMasque, ENCODED_STRINGS[261], pHeure.getMillisecondsText().substring(0, nbCar), 16);
      return pMasque;
   }

   /**
    * Permet de mettre une date-heure au format donné.
    * 
    * @param pDateHeure la date-heure à mettre au format.
    * @param pMasque le masque permettant de formater la date-heure.
    * @return la chaine résultante de la conversion.
    */
   public static final String formatDateTime(WDDateHeure pDateHeure, String pMasque) {
      boolean lAutoMask = pMasque.equals(ENCODED_STRINGS[249]);
      String lJourCar = !lAutoMask ? StringUtils.replaceAll(pMasque, "", CoreConstants.MASK_PLACEHOLDER) : pMasque;
      String lJourCarConverti = formatDate(pDateHeure.getPartieDate(), lJourCar);
      lJourCarConverti = !lAutoMask ? StringUtils.replaceAll(lJourCarConverti, CoreConstants.MASK_PLACEHOLDER, "") : lJourCarConverti;
      return formatTime(pDateHeure.getPartieHeure(), lJourCarConverti);
   }

   /**
    * Permet de mettre une date au format donné par le masque indiqué.
    * 
    * @param pDate la date à mettre au format.
    * @param pMasque le masque de description du format.
    * @return la description textuelle de la date.
    */
   public static final String formatDate(WDDate pDate, String pMasque) {
      pDate.validate(true);
      // Nous gérerons le formatage en remplaçant un à un chaque motif trouvé dans le masque.
      StringBuffer lFormatedDate = new StringBuffer("");
      if (pMasque.equals(ENCODED_STRINGS[249])) {
         pMasque = WDProjet.getInstance().getFormatMasqueDate();
      }
      // La recherche des motifs est effectuée sur le masque mis en majuscules.
      String lUpperMask = pMasque.toUpperCase();

      char lPatternToSearch[] = new char['\004'];
      int lMaskLength = pMasque.length();
      int lIndex = -1;

      for (int i = 0; i < lMaskLength;) {
         char c = lUpperMask.charAt(i);
         switch (c) {
            case 'A':
            case 'Y':
               Arrays.fill(lPatternToSearch, c);
               lIndex = lUpperMask.indexOf(new String(lPatternToSearch, 0, 4), i);
               if (lIndex == i) {
                  // Alors c'est bien "AAAA" ou "YYYY" pour l'année
                  lFormatedDate.append(pDate.getYearText());
                  i += 4;
               } else {
                  lIndex = lUpperMask.indexOf(new String(lPatternToSearch, 0, 2), i);
                  if (lIndex == i) {
                     // Alors c'est bien "AA" ou "YY" pour l'année
                     lFormatedDate.append(pDate.getYearText().substring(2, 4));
                     i += 2;
                  } else {
                     // On prend alors le caractère tel qu'il est et on incrémente l'index de 1
                     lFormatedDate.append(pMasque.charAt(i));
                     i++;
                  }
               }
               break;
            case 'D':
            case 'J':
               Arrays.fill(lPatternToSearch, c);
               lIndex = lUpperMask.indexOf(new String(lPatternToSearch, 0, 4), i);
               if (lIndex == i) {
                  // Alors c'est bien "jjjj"/"dddd" pour le jour
                  lFormatedDate.append(pDate.getDayName());
                  i += 4;
               } else {
                  lIndex = lUpperMask.indexOf(new String(lPatternToSearch, 0, 3), i);
                  if (lIndex == i) {
                     // Alors c'est bien "jjj"/"ddd" pour le jour
                     lFormatedDate.append(pDate.getDayShortName());
                     i += 3;
                  } else {
                     lIndex = lUpperMask.indexOf(new String(lPatternToSearch, 0, 2), i);
                     if (lIndex == i) {
                        // Alors c'est bien "jj"/"dd" pour le jour
                        lFormatedDate.append(pDate.getDayText());
                        i += 2;
                     } else {
                        lIndex = pMasque.indexOf(new String(lPatternToSearch, 0, 1), i);
                        if (lIndex == i) {
                           // Alors c'est bien "j"/"d" pour le jour
                           lFormatedDate.append(pDate.getDay());
                           i += 1;
                        } else {
                           // On prend alors le caractère tel qu'il est et on incrémente l'index de 1
                           lFormatedDate.append(pMasque.charAt(i));
                           i++;
                        }
                     }
                  }
               }
               break;
            case 'L':
               if (pMasque.charAt(i) != 'L') {
                  lFormatedDate.append(pMasque.charAt(i));
               } else {
                  // On ajoute la lettre correspondante au jour de la semaine
                  lFormatedDate.append(getDayInitial(pDate.getDayOfWeek()).toUpperCase());
               }
               i += 1;
               break;
            case 'M':
               lIndex = lUpperMask.indexOf(ENCODED_STRINGS[248], i);
               if (lIndex == i) {
                  // libellé complet du mois
                  lFormatedDate.append(pDate.getMonthName());
                  i += 4;
               } else {
                  lIndex = lUpperMask.indexOf(ENCODED_STRINGS[247], i);
                  if (lIndex == i) {
                     // libellé abrégé du mois
                     lFormatedDate.append(pDate.getMonthShortName());
                     i += 3;
                  } else {
                     lIndex = lUpperMask.indexOf(ENCODED_STRINGS[3], i);
                     if (lIndex == i) {
                        // mois sur 2 chiffres
                        lFormatedDate.append(pDate.getMonthText());
                        i += 2;
                     } else {
                        lIndex = pMasque.indexOf("", i);
                        if (lIndex == i) {
                           // mois sous forme numérique
                           lFormatedDate.append(pDate.getMonth());
                           i += 1;
                        } else {
                           // On prend alors le caractère tel qu'il est et on incrémente l'index de 1
                           lFormatedDate.append(pMasque.charAt(i));
                           i++;
                        }
                     }
                  }
               }
               break;
            default:
               // On prend alors le caractère tel qu'il est et on incrémente l'index de 1
               lFormatedDate.append(pMasque.charAt(i));
               i++;
         }
      }

      return lFormatedDate.toString();
   }

   /**
    * Permet de formater une durée en un temps spécifié par un masque.
    * 
    * @param pDuree la durée à convertir.
    * @param pMasque le masque spécifiant le format de sortie.
    * 
    * @return la durée formatée en une chaine de caractères.
    */
   public static final String formatDuration(WDDuree pDuree, String pMasque) {
      StringBuffer sb = new StringBuffer("");
      int lFactor = pDuree.isNegative() ? -1 : 1;
      StringCharacterIterator ci = new StringCharacterIterator(pMasque);
      char c = ci.first();
      for (int index = ci.getIndex(); index < ci.getEndIndex(); index = ci.getIndex()) {
         switch (c) {
            case '\u0048':
               // Partie heures
               if (pMasque.indexOf(ENCODED_STRINGS[4], index) == index) {
                  sb.append(NumberUtils.formatWithLeadingZeros(pDuree.getHours() * lFactor, 2));
                  c = ci.setIndex(index + 2);
               } else {
                  sb.append(c);
                  c = ci.next();
               }
               break;
            case '\u004d':
               // Partie minutes
               if (pMasque.indexOf(ENCODED_STRINGS[3], index) == index) {
                  sb.append(NumberUtils.formatWithLeadingZeros(pDuree.getMinutes() * lFactor, 2));
                  c = ci.setIndex(index + 2);
               } else {
                  sb.append(c);
                  c = ci.next();
               }
               break;
            case '\u004c':
               // Partie fractions de seconde
               if (pMasque.indexOf(ENCODED_STRINGS[1], index) == index) {
                  sb.append(NumberUtils.formatWithLeadingZeros(pDuree.getMilliseconds() * lFactor, 3));
                  c = ci.setIndex(index + 3);
               } else if (pMasque.indexOf(ENCODED_STRINGS[0], index) == index) {
                  sb.append(NumberUtils.formatWithLeadingZeros(pDuree.getHundredths() * lFactor, 2));
                  c = ci.setIndex(index + 2);
               } else {
                  sb.append(String.valueOf(pDuree.getTenths() * lFactor));
                  c = ci.next();
               }
               break;
            case '\u0053':
               // Partie secondes
               if (pMasque.indexOf(ENCODED_STRINGS[2], index) == index) {
                  sb.append(NumberUtils.formatWithLeadingZeros(pDuree.getSeconds() * lFactor, 2));
                  c = ci.setIndex(index + 2);
               } else {
                  sb.append(c);
                  c = ci.next();
               }
               break;
            case '\u002b':
               if (lFactor < 0) {
                  sb.append('\u002d');
               }
               c = ci.next();
               break;
            case '\u004a':
               // Partie Jours
               sb.append(pDuree.getDays() * lFactor);
               c = ci.next();
               break;
            default:
               sb.append(c);
               c = ci.next();
         }
      }

      return sb.toString();
   }

   /**
    * Permet d'obtenir le texte représentant la date du jour à partir de la machine cliente.
    * 
    * @return la chaine de caractère donnant la date du jour.
    */
   public static final String getCurrentDateText() {
      return NumberUtils.formatDate(new Date());
   }

   /**
    * Permet d'obtenir le texte représentant la date-heure courante du jour à partir de la machine cliente.
    * 
    * @return la chaine de caractère donnant la date-heure du jour.
    */
   public static final String getCurrentDateTimeText() {
      return NumberUtils.formatDateTime(new Date());
   }

   /**
    * Permet d'obtenir la date courante de manière compacte.
    * 
    * @return les 8 premiers caractères de la date-heure courante.
    */
   public static final String getCurrentDateCompact() {
      return (NumberUtils.formatTimestamp(new Date())).substring(0, 8);
   }

   /**
    * Permet de savoir si une chaine est un masque de date ou non.
    * 
    * @param pMask la chaine de caractère à tester
    * @return true s'il doit être considéré comme un masque de date (même incomplet) false dans le cas
    *         contraire.
    */
   public static final boolean isDateMask(String pMask) {
      if (pMask.lastIndexOf(ENCODED_STRINGS[7]) == -1 && !pMask.matches(ENCODED_STRINGS[10]) && pMask.lastIndexOf(ENCODED_STRINGS[9]) == -1 && !pMask.matches(ENCODED_STRINGS[5]))
         return false;
      if (pMask.indexOf(ENCODED_STRINGS[3]) == -1)
         return false;
      if ((pMask.indexOf(ENCODED_STRINGS[6]) == -1) && (pMask.indexOf(ENCODED_STRINGS[8]) == -1))
         return false;
      return true;
   }

   /**
    * Permet d'extraire, d'une date donnée au format CHAINE, la zone particulière de la date repérée dans le
    * masque.
    * 
    * @param pDate la chaine de caractère à traiter
    * @param pMask la chaine de caractère du masque format date
    * @param pZone la zone particulière que l'on souhaite extraire
    */
   public static final String extractMatchingPart(String pDate, String pMask, String pZone) {
      String result = "";
      int lIndice = pMask.lastIndexOf(pZone);

      if (lIndice != -1) {
         if (lIndice < pDate.length()) {
            if (lIndice + pZone.length() < pDate.length())
               result = pDate.substring(lIndice, lIndice + pZone.length());
            else
               result = pDate.substring(lIndice, pDate.length());
         }

         if ((pZone.compareTo(ENCODED_STRINGS[265]) == 0) || (pZone.compareTo(ENCODED_STRINGS[263]) == 0)) {
            if (NumberUtils.toInt(result) <= 50)
               result = ENCODED_STRINGS[262] + result;
            else
               result = ENCODED_STRINGS[264] + result;
         }

      }
      return result;
   }

   /**
    * Permet de donner la valeur numérique de l'année courante.
    * 
    * @return la valeur numérique de l'année.
    */
   public static final int getCurrentDay() {
      return new WDDate().getYear();
   }

   /**
    * Permet de donner la valeur numérique du mois de l'année.
    * 
    * @return la valeur numérique du mois.
    */
   public static final int getCurrentMonth() {
      return new WDDate().getMonth();
   }

   /**
    * Permet d'obtenir une date définie sur le premier jour du mois de la date passée en paramètre.
    * <p>
    * Si la date passée en paramètre est une variable interne alors le même objet sera utilisé pour le retour.
    * Dans le cas contraire, une copie sera modifiée et retournée.
    * 
    * @param pIn la date pour laquelle on souhaite le premier jour du mois.
    * @return la date initialisée avec le premier jour du même mois.
    */
   public static final WDDate firstDayOfMonth(WDDate pIn) {
      WDDate result = pIn.isVariableInterne() ? pIn : (WDDate) pIn.getClone();
      result.setJour(1);
      return result;
   }

   /**
    * Permet d'obtenir une date définie sur le dernier jour du mois de la date passée en paramètre (jour fixé
    * à 31).
    * <p>
    * Si la date passée en paramètre est une variable interne alors le même objet sera utilisé pour le retour.
    * Dans le cas contraire, une copie sera modifiée et retournée.
    * 
    * @param pIn la date pour laquelle on souhaite le dernier jour du mois.
    * @return la date initialisée avec le dernier jour du même mois.
    */
   public static final WDDate lastDayOfMonth(WDDate pIn) {
      WDDate result = pIn.isVariableInterne() ? pIn : (WDDate) pIn.getClone();
      result.setJour(31);
      return result;
   }

   /**
    * Permet d'obtenir une date initialisée avec le dernier jour du mois donné (jour fixé à 31).
    * 
    * @param pYear l'année de la date
    * @param pMonth le mois concerné.
    * @return une date initialisée avec le dernier jour du mois de l'année.
    */
   public static final WDDate createMonthEnd(int pYear, int pMonth) {
      if ((pMonth < 1) || (pMonth > 12)) {
         WDErreurManager.raiseError(MessageFormatter.getMessage(ENCODED_STRINGS[246]));
      }
      WDDate result = (WDDate) Allocator.allocate(24);
      result.setAnnee(pYear);
      result.setMois(pMonth);
      result.setJour(31);
      return result;
   }

   /**
    * Permet d'obtenir une date initialisée avec le premier jour du mois donné.
    * 
    * @param pYear l'année de la date
    * @param pMonth le mois concerné.
    * @return une date initialisée avec le premier jour du mois de l'année.
    */
   public static final WDDate createMonthStart(int pYear, int pMonth) {
      if ((pMonth < 1) || (pMonth > 12)) {
         WDErreurManager.raiseError(MessageFormatter.getMessage(ENCODED_STRINGS[246]));
      }
      WDDate result = (WDDate) Allocator.allocate(24);
      result.setAnnee(pYear);
      result.setMois(pMonth);
      result.setJour(1);
      return result;
   }

   /**
    * Permet d'obtenir une date initialisée avec le premier jour de l'année donnée.
    * 
    * @param pYear l'année concernée.
    * @return une date initialisée avec le premier jour de l'année.
    */
   public static final WDDate createYearStart(int pYear) {
      WDDate result = (WDDate) Allocator.allocate(24);
      result.setAnnee(pYear);
      result.setMois(1);
      result.setJour(1);
      return result;
   }

   /**
    * Permet d'obtenir une date définie sur le premier jour de l'année de la date passée en paramètre.
    * <p>
    * Si la date passée en paramètre est une variable interne alors le même objet sera utilisé pour le retour.
    * Dans le cas contraire, une copie sera modifiée et retournée.
    * 
    * @param pIn la date pour laquelle on souhaite le premier jour de l'année.
    * @return la date initialisée avec le premier jour de l'année.
    */
   public static final WDDate firstDayOfYear(WDDate pIn) {
      WDDate result = pIn.isVariableInterne() ? pIn : (WDDate) pIn.getClone();
      result.setJour(1);
      result.setMois(1);
      return result;
   }

   /**
    * Permet d'obtenir une date définie sur le premier jour de la semaine de la date passée en paramètre.
    * <p>
    * Si la date passée en paramètre est une variable interne alors le même objet sera utilisé pour le retour.
    * Dans le cas contraire, une copie sera modifiée et retournée.
    * 
    * @param pIn la date pour laquelle on souhaite le premier jour de la semaine.
    * @return la date initialisée avec le premier jour de la semaine.
    */
   public static final WDDate startOfWeek(WDDate pIn) {
      WDDate result = pIn.isVariableInterne() ? pIn : (WDDate) pIn.getClone();
      int nJour = result.getDayOfWeek();
      result.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(nJour - 1));
      return result;
   }

   /**
    * Permet d'obtenir une date définie sur le dernier jour de la semaine de la date passée en paramètre.
    * <p>
    * Si la date passée en paramètre est une variable interne alors le même objet sera utilisé pour le retour.
    * Dans le cas contraire, une copie sera modifiée et retournée.
    * 
    * @param pIn la date pour laquelle on souhaite le dernier jour de la semaine.
    * @return la date initialisée avec le dernier jour de la semaine.
    */
   public static final WDDate endOfWeek(WDDate pIn) {
      WDDate result = pIn.isVariableInterne() ? pIn : (WDDate) pIn.getClone();
      int nJour = result.getDayOfWeek();
      result.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(DAYS_IN_WEEK - nJour));
      return result;
   }

   /**
    * Permet d'obtenir la date de début de la semaine donnée pour une année donnée.
    * 
    * @param pWeekNumber le numéro de semaine souhaitée.
    * @param pYear l'année souhaitée
    * @param pFirstWeekMatters indique si la semaine du 1er janvier est comptée lorsqu'elle commence un mardi,
    *           un mercredi ou un jeudi.
    * @return une date.
    */
   public static final WDDate weekStartDate(int pWeekNumber, int pYear, boolean pFirstWeekMatters) {
      WDDate result = null;

      // jour de la semaine du 1er janvier
      Calendar date = Calendar.getInstance();
      date.set(Calendar.YEAR, pYear);
      date.set(Calendar.DAY_OF_YEAR, 1);
      int nJourSem = date.get(Calendar.DAY_OF_WEEK);

      int lDecalageJour = 0;

      switch (nJourSem) {
         case Calendar.MONDAY:
            // Le lundi, on a rien à ajouter car le lundi est la bonne référence
            break;
         case Calendar.SUNDAY:
            lDecalageJour = 1;
            break;
         case Calendar.TUESDAY:
            lDecalageJour = pFirstWeekMatters ? -1 : 6;
            break;
         case Calendar.WEDNESDAY:
            lDecalageJour = pFirstWeekMatters ? -2 : 5;
            break;
         case Calendar.THURSDAY:
            lDecalageJour = pFirstWeekMatters ? -3 : 4;
            break;
         case Calendar.FRIDAY:
            lDecalageJour = 3;
            break;
         case Calendar.SATURDAY:
            lDecalageJour = 2;
            break;
         default:
      }

      int jourEnMoins = lDecalageJour + (7 * (pWeekNumber - 1));
      date.add(Calendar.DAY_OF_YEAR, jourEnMoins);

      // on formate la nouvelle date
      result = (WDDate) Allocator.allocateWithValue(24, NumberUtils.formatDate(date.getTime()));
      return result;
   }

   /**
    * Permet de calculer la date de Pâques pour une année donnée au delà de 1583.
    * 
    * @param pAnnee l'année concernée par la date au delà de 1583.
    * @return la chaine de caractère donnant la date de Pâques ou la chaine vide si l'année est hors limites.
    */
   public static String getEasterDateText(int pAnnee) {
      short[] date = computeEaster(pAnnee);
      if (date == null) {
         return "";
      }

      StringBuffer sb = new StringBuffer(8);
      sb.append(date[0]); // ans
      sb.append(NumberUtils.formatWithLeadingZeros((int) date[1], 2)); // mois
      sb.append(NumberUtils.formatWithLeadingZeros((int) date[2], 2)); // jour
      return sb.toString();
   }

   /**
    * Calcule la date de Pâques pour une année donnée.
    * <p>
    * Les années hors de l'intervalle ]1583, 9999] sont rejetées.
    * 
    * @param pAnnee l'année concernée par la date au delà de 1583.
    * @return un tableau {année, mois, jour} ou null si l'année est hors limites.
    */
   private static short[] computeEaster(int pAnnee) {
      if (pAnnee <= 1583 || pAnnee > 9999) {
         return null;
      }
      int nombreDor = pAnnee % 19 + 1;
      int siecle = pAnnee / 100 + 1;
      int correctionSolaire = 3 * siecle / 4 - 12;
      int correctionLunaire = (8 * siecle + 5) / 25 - 5;
      int dimanche = 5 * pAnnee / 4 - correctionSolaire - 10;
      int epacte = (11 * nombreDor + 20 + correctionLunaire - correctionSolaire) % 30;
      if (epacte == 25 && nombreDor > 11 || epacte == 24) {
         epacte++;
      }
      int pleineLune = 44 - epacte;
      if (pleineLune < 21) {
         pleineLune += 30;
      }
      int jour = pleineLune + 7 - (dimanche + pleineLune) % 7;
      int mois = 3;
      if (jour > 31) {
         mois = 4;
         jour -= 31;
      }
      return new short[] {
            (short) pAnnee, (short) mois, (short) jour
      };
   }

   /**
    * Permet d'obtenir la différence entre les deux dates date1 et date2. (Date2 - Date1)
    * <p>
    * Les dates doivent être complètes au risque de voir un retour de chaine vide.
    * 
    * @param pDate1 la date1 représentant la première date.
    * @param pDate2 la date2 représentant la deuxième date.
    * @return la différence entre date2 et date1 (années, mois, jours) ou la chaine vide en cas d'erreur.
    */
   public static final String formatDateDifference(WDDate pDate1, WDDate pDate2) {
      if (!pDate1.isValid() || !pDate2.isValid())
         return "";

      if (pDate2.opInf(pDate1)) {
         return "";
      }

      int nValeurAnneeResultat = pDate2.getYear() - pDate1.getYear();
      int nValeurMoisResultat = 0;
      int nValeurJourResultat = 0;

      if (pDate2.getMonth() >= pDate1.getMonth()) {
         nValeurMoisResultat = pDate2.getMonth() - pDate1.getMonth();
      } else {
         nValeurAnneeResultat--;
         nValeurMoisResultat = DECEMBER - pDate1.getMonth() + pDate2.getMonth();
      }

      if (pDate2.getDay() >= pDate1.getDay()) {
         nValeurJourResultat = pDate2.getDay() - pDate1.getDay();
      } else {
         int nValeurMoisPrecedent = pDate2.getMonth() - 1;
         if (nValeurMoisPrecedent == 0) {
            nValeurMoisPrecedent = DECEMBER;
         }
         // copie locale : la table partagée ne doit pas garder février à 29 jours
         int[] lJoursParMois = DAYS_PER_MONTH.clone();
         if (pDate2.isLeapYear()) {
            lJoursParMois[FEBRUARY - 1] = 29;
         }
         nValeurJourResultat = lJoursParMois[nValeurMoisPrecedent - 1] - pDate1.getDay() + pDate2.getDay();

         if (nValeurMoisResultat != 0) {
            nValeurMoisResultat--;
         } else {
            nValeurAnneeResultat--;
            nValeurMoisResultat = DECEMBER - 1;
         }
      }

      if (nValeurAnneeResultat > 9999 || nValeurMoisResultat >= DECEMBER || nValeurJourResultat >= 31) {
         return "";
      }

      StringBuffer sb = new StringBuffer(8);
      sb.append(NumberUtils.formatWithLeadingZeros(nValeurAnneeResultat, 4));
      sb.append(NumberUtils.formatWithLeadingZeros(nValeurMoisResultat, 2));
      sb.append(NumberUtils.formatWithLeadingZeros(nValeurJourResultat, 2));

      return sb.toString();
   }

   /**
    * Permet d'obtenir le libellé du mois fourni en paramètre, depuis les libellés du projet s'ils sont
    * définis ou depuis les ressources sinon.
    * 
    * @param pMois la valeur du mois souhaité.
    * @return le libellé du mois ou la chaine vide si le mois est invalide.
    */
   public static final String getMonthName(int pMois) {
      String sMois = WDProjet.getInstance().getMoisAnnee();
      String[] s = sMois != null ? StringUtils.split(sMois) : null;
      switch (pMois) {
         case JANUARY:
            return s != null && s.length >= JANUARY ? s[JANUARY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[14]);
         case FEBRUARY:
            return s != null && s.length >= FEBRUARY ? s[FEBRUARY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[13]);
         case MARCH:
            return s != null && s.length >= MARCH ? s[MARCH - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[21]);
         case APRIL:
            return s != null && s.length >= APRIL ? s[APRIL - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[16]);
         case MAY:
            return s != null && s.length >= MAY ? s[MAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[18]);
         case JUNE:
            return s != null && s.length >= JUNE ? s[JUNE - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[15]);
         case JULY:
            return s != null && s.length >= JULY ? s[JULY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[22]);
         case AUGUST:
            return s != null && s.length >= AUGUST ? s[AUGUST - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[11]);
         case SEPTEMBER:
            return s != null && s.length >= SEPTEMBER ? s[SEPTEMBER - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[20]);
         case OCTOBER:
            return s != null && s.length >= OCTOBER ? s[OCTOBER - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[17]);
         case NOVEMBER:
            return s != null && s.length >= NOVEMBER ? s[NOVEMBER - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[19]);
         case DECEMBER:
            return s != null && s.length >= DECEMBER ? s[DECEMBER - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[12]);
         default:
            return "";
      }
   }

   /**
    * Permet d'obtenir le libellé abrégé du mois fourni en paramètre.
    * 
    * @param pMois la valeur du mois souhaité.
    * @return la chaine de caractère abrégée du mois.
    */
   public static final String getMonthShortName(int pMois) {
      String nomMois = getMonthName(pMois);
      if (WDProjet.getInstance().getLangueCourante() == 5 && (pMois == JUNE || pMois == JULY)) {
         nomMois = nomMois.length() > 4 ? (nomMois.substring(0, 4) + "") : nomMois;
      } else {
         nomMois = nomMois.length() > 3 ? (nomMois.substring(0, 3) + "") : nomMois;
      }
      return nomMois;
   }

   /**
    * Permet d'obtenir le libellé du jour de la semaine fourni en paramètre, depuis les libellés du projet
    * s'ils sont définis ou depuis les ressources sinon.
    * 
    * @param pJour la valeur du jour de la semaine souhaité.
    * @return le libellé du jour ou la chaine vide si le jour est invalide.
    */
   public static final String getDayName(int pJour) {
      String sJours = WDProjet.getInstance().getJourSemaine();
      String[] s = sJours != null ? StringUtils.split(sJours) : null;

      switch (pJour) {
         case MONDAY:
            return s != null && s.length >= MONDAY ? s[MONDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[254]);
         case TUESDAY:
            return s != null && s.length >= TUESDAY ? s[TUESDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[256]);
         case WEDNESDAY:
            return s != null && s.length >= WEDNESDAY ? s[WEDNESDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[251]);
         case THURSDAY:
            return s != null && s.length >= THURSDAY ? s[THURSDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[250]);
         case FRIDAY:
            return s != null && s.length >= FRIDAY ? s[FRIDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[252]);
         case SATURDAY:
            return s != null && s.length >= SATURDAY ? s[SATURDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[255]);
         case SUNDAY:
            return s != null && s.length >= SUNDAY ? s[SUNDAY - 1] : MessageFormatter.getLabel(ENCODED_STRINGS[253]);
         default:
            return "";
      }
   }

   /**
    * Permet d'obtenir le libellé abrégé du jour de la semaine fourni en paramètre.
    * 
    * @param pJour la valeur du jour de la semaine souhaité.
    * @return la chaine de caractère abrégée du jour de la semaine.
    */
   public static final String getDayShortName(int pJour) {
      String nomJours = getDayName(pJour);
      nomJours = nomJours.length() > 3 ? (nomJours.substring(0, 3) + "") : nomJours;
      return nomJours;
   }

   /**
    * Permet d'obtenir l'initiale du jour de la semaine fourni en paramètre.
    * 
    * @param pJour la valeur du jour de la semaine souhaité.
    * @return la première lettre du libellé du jour de la semaine.
    */
   public static final String getDayInitial(int pJour) {
      String nomJours = getDayName(pJour);
      nomJours = nomJours.length() > 1 ? (nomJours.substring(0, 1)) : nomJours;
      return nomJours;
   }

   /**
    * Convertit la valeur WINDEV d'un jour de la semaine en valeur java.util.Calendar.
    * Le mapping est donc le suivant :
    * WD => Java
    * MONDAY (1) => Calendar.MONDAY (2)
    * TUESDAY (2) => Calendar.TUESDAY (3)
    * WEDNESDAY (3) => Calendar.WEDNESDAY (4)
    * THURSDAY (4) => Calendar.THURSDAY (5)
    * FRIDAY (5) => Calendar.FRIDAY (6)
    * SATURDAY (6) => Calendar.SATURDAY (7)
    * toute autre valeur => Calendar.SUNDAY (1)
    * 
    * @return la valeur du jour pour java.util.Calendar.
    */
   public static final int toCalendarDayOfWeek(int pValeurJourWD) {
      switch (pValeurJourWD) {
         case MONDAY:
            return Calendar.MONDAY;
         case TUESDAY:
            return Calendar.TUESDAY;
         case WEDNESDAY:
            return Calendar.WEDNESDAY;
         case THURSDAY:
            return Calendar.THURSDAY;
         case FRIDAY:
            return Calendar.FRIDAY;
         case SATURDAY:
            return Calendar.SATURDAY;
         default:
            return Calendar.SUNDAY;
      }
   }

   /**
    * Convertit une valeur java.util.Calendar de jour de la semaine en valeur WINDEV (lundi = 1).
    * Le mapping est donc le suivant :
    * Java => WD
    * 2 (lundi) => MONDAY (1)
    * 3 (mardi) => TUESDAY (2)
    * 4 (mercredi) => WEDNESDAY (3)
    * 5 (jeudi) => THURSDAY (4)
    * 6 (vendredi) => FRIDAY (5)
    * 7 (samedi) => SATURDAY (6)
    * toute autre valeur => SUNDAY (7)
    * 
    * @return la valeur WINDEV du jour du calendrier.
    */
   public static final byte toIsoWeekday(int pJourConvention) {
      switch (pJourConvention) {
         case TUESDAY:
            return MONDAY;
         case WEDNESDAY:
            return TUESDAY;
         case THURSDAY:
            return WEDNESDAY;
         case FRIDAY:
            return THURSDAY;
         case SATURDAY:
            return FRIDAY;
         case SUNDAY:
            return SATURDAY;
         default:
            return SUNDAY;
      }
   }

   /**
    * Permet d'obtenir la valeur précédant la valeur fournie en paramètre.
    * 
    * @param pMoisJour le mois ou le jour considéré.
    * @return la valeur décrémentée de 1.
    */
   public static final int previousValue(int pMoisJour) {
      return pMoisJour - 1;
   }

   /**
    * Permet d'obtenir la valeur suivant la valeur fournie en paramètre.
    * 
    * @param pMoisJour le mois ou le jour considéré.
    * @return la valeur incrémentée de 1.
    */
   public static final int nextValue(int pMoisJour) {
      return pMoisJour + 1;
   }

   // --------------------------------------------------------------------
   // Management of timezones
   // --------------------------------------------------------------------

   /**
    * Permet d'ajouter l'offset local par rapport au GMT du temps passé en paramètre.
    * 
    * @param pGmtTime le temps en GMT
    * @return le temps localisé
    */
   public static final long addLocalOffset(long pGmtTime) {
      Calendar targetCal = Calendar.getInstance();
      targetCal.setTimeInMillis(pGmtTime);
      return pGmtTime + (targetCal.get(Calendar.DST_OFFSET) + targetCal.get(Calendar.ZONE_OFFSET));
   }

   /**
    * Permet de convertir un temps exprimé dans le fuseau horaire donné en un temps exprimé dans le fuseau
    * horaire local.
    * 
    * @param pInitialTime le temps à convertir.
    * @param pFuseauOriginel le fuseau horaire d'origine.
    * @return le temps converti dans le fuseau horaire local.
    */
   public static final long shiftToTimeZone(long pInitialTime, TimeZone pFuseauOriginel) {
      Calendar localCal = Calendar.getInstance();
      Calendar destCal = Calendar.getInstance(pFuseauOriginel);
      destCal.setTimeInMillis(pInitialTime);

      int dstTime = destCal.get(Calendar.DST_OFFSET) + destCal.get(Calendar.ZONE_OFFSET);

      int localTime = localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET);

      return pInitialTime + (localTime - dstTime);
   }

   /**
    * Permet de soustraire l'offset local par rapport au GMT.
    * 
    * @param pLocalTime le temps en local.
    * @return le temps en GMT.
    */
   public static final long subtractLocalOffset(long pLocalTime) {
      Calendar targetCal = Calendar.getInstance();
      targetCal.setTimeInMillis(pLocalTime);
      return pLocalTime - (targetCal.get(Calendar.DST_OFFSET) + targetCal.get(Calendar.ZONE_OFFSET));
   }

   /**
    * Permet de convertir un temps exprimé dans le fuseau horaire local en un temps exprimé dans le fuseau
    * horaire donné.
    * 
    * @param pInitialTime le temps à convertir.
    * @param pFuseauOriginel le fuseau horaire de destination.
    * @return le temps converti dans le nouveau fuseau horaire.
    */
   public static final long shiftFromTimeZone(long pInitialTime, TimeZone pFuseauOriginel) {
      Calendar localCal = Calendar.getInstance();
      Calendar destCal = Calendar.getInstance(pFuseauOriginel);
      destCal.setTimeInMillis(pInitialTime);

      int dstTime = destCal.get(Calendar.DST_OFFSET) + destCal.get(Calendar.ZONE_OFFSET);

      int localTime = localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET);

      return pInitialTime - (localTime - dstTime);
   }

   /**
    * Permet d'obtenir l'indice correspondant au libellé de mois fourni en paramètre.
    * 
    * @param pName le nom du mois.
    * @return l'index du mois ou -1 en cas d'erreur.
    */
   public static final int getMonthIndex(String pName) {
      Integer value = MONTH_INDEX_BY_NAME.get(pName.toUpperCase());
      return value != null ? value : -1;
   }

   /**
    * Permet d'obtenir l'indice correspondant au libellé de jour fourni en paramètre.
    * 
    * @param pType le nom du jour.
    * @return l'index du jour ou -1 en cas d'erreur.
    */
   public static final int getDayIndex(String pType) {
      Integer value = DAY_INDEX_BY_NAME.get(pType.toUpperCase());
      return value != null ? value : -1;
   }

   /**
    * Table d'association entre des noms de fuseaux horaires et un identifiant compris par TimeZone.
    */
   private static HashMap<String, String> TIME_ZONE_ALIASES = null;
   private static HashMap<String, String> getTimeZoneAliases() {
      if (TIME_ZONE_ALIASES == null) {
         TIME_ZONE_ALIASES = new HashMap<String, String>(175);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[47], ENCODED_STRINGS[82]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[36], ENCODED_STRINGS[82]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[61], ENCODED_STRINGS[68]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[215], ENCODED_STRINGS[209]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[195], ENCODED_STRINGS[209]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[30], ENCODED_STRINGS[209]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[150], ENCODED_STRINGS[77]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[28], ENCODED_STRINGS[89]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[83], ENCODED_STRINGS[89]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[79], ENCODED_STRINGS[221]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[95], ENCODED_STRINGS[221]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[93], ENCODED_STRINGS[221]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[192], ENCODED_STRINGS[221]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[23], ENCODED_STRINGS[133]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[169], ENCODED_STRINGS[133]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[162], ENCODED_STRINGS[130]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[66], ENCODED_STRINGS[130]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[158], ENCODED_STRINGS[196]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[40], ENCODED_STRINGS[84]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[149], ENCODED_STRINGS[84]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[26], ENCODED_STRINGS[130]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[208], ENCODED_STRINGS[130]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[180], ENCODED_STRINGS[165]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[128], ENCODED_STRINGS[165]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[151], ENCODED_STRINGS[220]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[233], ENCODED_STRINGS[220]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[188], ENCODED_STRINGS[204]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[182], ENCODED_STRINGS[204]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[53], ENCODED_STRINGS[166]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[163], ENCODED_STRINGS[113]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[139], ENCODED_STRINGS[177]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[38], ENCODED_STRINGS[177]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[187], ENCODED_STRINGS[127]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[59], ENCODED_STRINGS[127]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[197], ENCODED_STRINGS[127]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[86], ENCODED_STRINGS[140]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[207], ENCODED_STRINGS[140]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[143], ENCODED_STRINGS[100]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[185], ENCODED_STRINGS[100]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[101], ENCODED_STRINGS[119]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[131], ENCODED_STRINGS[119]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[145], ENCODED_STRINGS[70]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[181], ENCODED_STRINGS[70]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[71], ENCODED_STRINGS[212]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[105], ENCODED_STRINGS[212]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[24], ENCODED_STRINGS[48]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[239], ENCODED_STRINGS[98]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[219], ENCODED_STRINGS[98]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[146], ENCODED_STRINGS[179]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[25], ENCODED_STRINGS[179]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[64], ENCODED_STRINGS[179]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[42], ENCODED_STRINGS[179]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[88], ENCODED_STRINGS[148]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[157], ENCODED_STRINGS[148]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[74], ENCODED_STRINGS[57]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[46], ENCODED_STRINGS[57]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[175], ENCODED_STRINGS[91]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[103], ENCODED_STRINGS[154]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[135], ENCODED_STRINGS[154]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[167], ENCODED_STRINGS[91]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[161], ENCODED_STRINGS[91]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[92], ENCODED_STRINGS[33]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[227], ENCODED_STRINGS[33]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[155], ENCODED_STRINGS[173]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[242], ENCODED_STRINGS[173]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[81], ENCODED_STRINGS[102]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[170], ENCODED_STRINGS[102]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[110], ENCODED_STRINGS[153]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[39], ENCODED_STRINGS[153]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[189], ENCODED_STRINGS[73]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[176], ENCODED_STRINGS[73]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[232], ENCODED_STRINGS[49]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[99], ENCODED_STRINGS[174]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[199], ENCODED_STRINGS[174]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[116], ENCODED_STRINGS[120]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[159], ENCODED_STRINGS[174]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[222], ENCODED_STRINGS[174]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[210], ENCODED_STRINGS[50]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[87], ENCODED_STRINGS[112]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[194], ENCODED_STRINGS[112]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[228], ENCODED_STRINGS[134]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[243], ENCODED_STRINGS[134]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[183], ENCODED_STRINGS[44]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[37], ENCODED_STRINGS[44]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[55], ENCODED_STRINGS[160]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[41], ENCODED_STRINGS[160]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[152], ENCODED_STRINGS[32]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[104], ENCODED_STRINGS[32]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[230], ENCODED_STRINGS[225]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[218], ENCODED_STRINGS[225]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[121], ENCODED_STRINGS[224]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[58], ENCODED_STRINGS[224]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[164], ENCODED_STRINGS[109]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[193], ENCODED_STRINGS[109]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[114], ENCODED_STRINGS[72]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[142], ENCODED_STRINGS[72]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[97], ENCODED_STRINGS[31]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[62], ENCODED_STRINGS[31]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[201], ENCODED_STRINGS[67]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[107], ENCODED_STRINGS[67]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[206], ENCODED_STRINGS[31]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[126], ENCODED_STRINGS[96]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[122], ENCODED_STRINGS[96]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[168], ENCODED_STRINGS[78]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[35], ENCODED_STRINGS[78]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[200], ENCODED_STRINGS[186]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[94], ENCODED_STRINGS[186]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[85], ENCODED_STRINGS[240]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[190], ENCODED_STRINGS[240]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[124], ENCODED_STRINGS[129]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[111], ENCODED_STRINGS[129]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[237], ENCODED_STRINGS[138]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[203], ENCODED_STRINGS[138]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[106], ENCODED_STRINGS[123]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[198], ENCODED_STRINGS[123]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[43], ENCODED_STRINGS[141]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[45], ENCODED_STRINGS[156]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[80], ENCODED_STRINGS[156]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[229], ENCODED_STRINGS[115]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[90], ENCODED_STRINGS[115]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[238], ENCODED_STRINGS[223]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[241], ENCODED_STRINGS[223]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[76], ENCODED_STRINGS[205]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[226], ENCODED_STRINGS[205]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[65], ENCODED_STRINGS[235]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[118], ENCODED_STRINGS[235]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[75], ENCODED_STRINGS[184]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[63], ENCODED_STRINGS[184]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[236], ENCODED_STRINGS[147]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[136], ENCODED_STRINGS[147]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[52], ENCODED_STRINGS[125]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[172], ENCODED_STRINGS[125]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[56], ENCODED_STRINGS[144]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[34], ENCODED_STRINGS[144]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[231], ENCODED_STRINGS[51]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[27], ENCODED_STRINGS[51]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[217], ENCODED_STRINGS[29]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[178], ENCODED_STRINGS[213]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[191], ENCODED_STRINGS[213]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[214], ENCODED_STRINGS[171]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[54], ENCODED_STRINGS[171]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[132], ENCODED_STRINGS[117]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[69], ENCODED_STRINGS[108]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[202], ENCODED_STRINGS[108]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[234], ENCODED_STRINGS[137]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[216], ENCODED_STRINGS[137]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[242], ENCODED_STRINGS[155]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[60], ENCODED_STRINGS[155]);
         TIME_ZONE_ALIASES.put(ENCODED_STRINGS[211], ENCODED_STRINGS[155]);
      }
      return TIME_ZONE_ALIASES;
   }

   public static final TimeZone resolveTimeZone(String pZone) {
      if (pZone == null)
         return null;

      String zone = pZone.trim();
      int lIndexOfFunnyOnChar = zone.toUpperCase().indexOf(ENCODED_STRINGS[244]);
      if (lIndexOfFunnyOnChar != -1) {
         StringBuffer sb = new StringBuffer();
         sb.append(zone.substring(0, lIndexOfFunnyOnChar));
         sb.append(ENCODED_STRINGS[245]);
         sb.append(zone.substring(lIndexOfFunnyOnChar + ENCODED_STRINGS[244].length(), zone.length()));
         zone = sb.toString();
      }

      HashMap<String, String> map = getTimeZoneAliases();
      String resolvedZone = map.get(zone);
      return TimeZone.getTimeZone(resolvedZone != null ? resolvedZone : zone);
   }

   private static final char[] prepareChars(String pTexte)
   {
      char[] chaine = pTexte.toCharArray();
      if (chaine.length < 2) chaine[0] ^= 0x33;
      return chaine;

   }

   private static final String decryptString(char[] pChaine)
   {

      for (int i = 0, length = pChaine.length; i < length; i++) {
         switch (i % 5) {
            case 0:
               pChaine[i] ^= 0x29;
               break;
            case 1:
               pChaine[i] ^= 0x25;
               break;
            case 2:
               pChaine[i] ^= 0x45;
               break;
            case 3:
               pChaine[i] ^= 0x05;
               break;
            default:
               pChaine[i] ^= 0x33;
         }
      }
      return new String(pChaine).intern();
   }

   private static final String[] ENCODED_STRINGS = {
      // 0
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 5
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 10
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 15
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 20
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 25
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 30
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 35
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 40
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 45
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 50
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 55
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 60
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 65
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 70
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 75
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 80
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 85
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 90
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 95
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 100
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 105
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 110
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 115
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 120
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 125
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 130
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 135
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 140
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 145
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 150
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 155
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 160
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 165
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 170
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 175
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 180
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 185
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 190
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 195
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 200
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 205
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 210
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 215
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 220
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 225
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 230
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 235
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 240
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 245
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         
         // 250
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 255
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 260
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),
         decryptString(prepareChars("")),

         // 265
         decryptString(prepareChars(""))
   };


}
