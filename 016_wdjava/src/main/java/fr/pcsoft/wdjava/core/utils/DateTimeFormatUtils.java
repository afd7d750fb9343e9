package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.CoreUtils;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Regroupe les utilitaires de manipulation du format des dates et des heures.
 *
 */
public class DateTimeFormatUtils {
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int TEN = 10;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_31_DAYS = 31 * MILLIS_PER_DAY;
    public static final long EPOCH_OFFSET_MILLIS = 977616000000L;

    /**
     * Collection des jours par mois (si l'année n'est pas bissextile).
     */
    private final static int DAYS_PER_MONTH[] = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /*
     * Numérotation des jours de la semaine.
     */
    public final static byte DAY_OF_WEEK_1 = 1;

    public final static byte DAY_OF_WEEK_2 = 2;

    public final static byte DAY_OF_WEEK_3 = 3;

    public final static byte DAY_OF_WEEK_4 = 4;

    public final static byte DAY_OF_WEEK_5 = 5;

    public final static byte DAY_OF_WEEK_6 = 6;

    public final static byte DAY_OF_WEEK_7 = 7;

    /*
     * Numérotation des mois de l'année.
     */
    public final static int MONTH_1 = 1;

    public final static int MONTH_2 = 2;

    public final static int MONTH_3 = 3;

    public final static int MONTH_4 = 4;

    public final static int MONTH_5 = 5;

    public final static int MONTH_6 = 6;

    public final static int MONTH_7 = 7;

    public final static int MONTH_8 = 8;

    public final static int MONTH_9 = 9;

    public final static int MONTH_10 = 10;

    public final static int MONTH_11 = 11;

    public final static int MONTH_12 = 12;

    /** Collection des numéros de mois indexées par leur nom complet ou abbrégé. */
    protected final static Map<String, Integer> MONTH_NUMBERS_BY_NAME = new HashMap<String, Integer>(20);

    /** Collection des numéros de jour indexés par leur nom complet ou abbrégé. */
    protected final static Map<String, Integer> DAY_NUMBERS_BY_NAME = new HashMap<String, Integer>(60);

    static {
        // Indexation des mois de l'année
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 1);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 1);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 2);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 2);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 3);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 3);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 4);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 4);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 5);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 5);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 6);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 6);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 7);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 7);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 8);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 8);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 9);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 9);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 10);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 10);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 11);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 11);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 12);
        MONTH_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 12);

        // Indexation des jours de la semaine
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 1);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 1);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 2);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 2);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 3);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 3);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 4);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 4);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 5);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 5);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 6);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 6);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 7);
        DAY_NUMBERS_BY_NAME.put(decodeString(toXorChars("")), 7);
    }

    /**
     * Nombre de jours contenus dans une semaine.
     */
    public final static int DAYS_PER_WEEK = 7;

    public static String cachedDateMask = null;

    public static String cachedTimeMask = null;

    /**
     * Vérifie si la date fourni est une date valide ou non.
     *
     * @param poDate
     *            instance de la date
     * @return <code>true</code> si la date fourni est valide
     */
    public static final boolean isValidDateString(WDDate poDate) {
        if (poDate.getString().length() != 8) {
            return false;
        }

        return poDate.isValid();
    }

    /**
     * Vérifie si l'année fourni est une année bissextile ou non.<br>
     *
     * @param pnYear
     *            année à vérifier.
     * @return <code>true</code> si l'année est bissextile,<br>
     *         <code>false</code> sinon.
     */
    public static boolean isLeapYear2(final int pnYear) {
        return CoreUtils.getCalendar().isLeapYear(pnYear);
    }

    /**
     * Retourne le nombre de jours compris entre deux dates (différence de dates).
     *
     * @param poStartDate
     *            instance de la date de début
     * @param poEndDate
     *            instance de la date de fin
     * @return Nombre de jours entre deux dates
     */
    public final static int getDaysBetween(final WDDate poStartDate, final WDDate poEndDate) {
        return (poEndDate.getInt() - poStartDate.getInt());
    }

    /**
     * Formate une différence entre deux instances de date heure.
     *
     * @param poStartDateTime
     *            {@link WDDateHeure} de départ
     * @param poEndDateTime
     *            {@link WDDateHeure} de fin
     * @return une chaine de caractère contenant le résultat formaté de la différence
     *         sous la forme : +jjjjjjjhhmmsscc avec :<br>
     *         <ul>
     *         <li>jjjjjjj : le nombre de jours de différence</li>
     *         <li>hh : le nombre d'heures</li>
     *         <li>mm : le nombre de minutes</li>
     *         <li>ss : le nombre de secondes</li>
     *         <li>cc : le nombre de centièmes</li>
     *         </ul>
     */
    public static String formatDateTimeDifference(final WDDateHeure poStartDateTime, final WDDateHeure poEndDateTime) {
        final long lTimeInMillis = poEndDateTime.getMillis() - poStartDateTime.getMillis();
        final WDDuree lTimeDiff = new WDDuree(lTimeInMillis);

        final StringBuffer lDiffBuffer = new StringBuffer(16);
        int lSign = 1;
        if (lTimeDiff.isNegative()) {
            lSign = -1;
            lDiffBuffer.append('-');
        } else {
            lDiffBuffer.append('+');
        }

        lDiffBuffer.append(CoreUtils.zeroPad(lTimeDiff.getDays() * lSign, 7));
        lDiffBuffer.append(CoreUtils.zeroPad(lTimeDiff.getHours() * lSign, 2));
        lDiffBuffer.append(CoreUtils.zeroPad(lTimeDiff.getMinutes() * lSign, 2));
        lDiffBuffer.append(CoreUtils.zeroPad(lTimeDiff.getSeconds() * lSign, 2));
        lDiffBuffer.append(CoreUtils.zeroPad(lTimeDiff.getHundredths() * lSign, 2));

        return lDiffBuffer.toString();
    }

    /**
     * Retourne la différence entre les deux heures fourni en paramètres.
     *
     * @param poStartTime
     *            instance de l'heure de début
     * @param poEndTime
     *            instance de l'heure de fin
     * @return la différence entre les valeurs des deux heures
     */
    public static int getTimeDifference(final WDHeure poStartTime, final WDHeure poEndTime) {
        return (poEndTime.getValeur().getInt() - poStartTime.getValeur().getInt());
    }

    /**
     * Formate une heure selon le format passé en paramètre.
     *
     * @param poTime
     *            instance de l'heure
     * @param pcFmt
     *            format à appliquer sur l'heure
     * @param pbFullForm
     *            true= format complet, false=forme courte
     * @return la chaîne formatée
     */

    public final static String formatTime(final WDHeure poTime, final String pcFmt, final boolean pbFullForm) {
        String lcFinalTime = "";
        if (pcFmt == null || pcFmt.equals("")) {
            return lcFinalTime;
        }

        // récupère le format par défaut
        String lcFmt = pcFmt.equals(ENCODED_STRINGS[247]) ? WDProjet.getInstance().getFormatMasqueHeure() : pcFmt;

        int lnHour = poTime.getHour();

        String lcSuffixe = ENCODED_STRINGS[255];
        if (lcFmt.toUpperCase().indexOf(ENCODED_STRINGS[254]) >= 0)
        {
            if (lnHour >= 12) {
                lcSuffixe = ENCODED_STRINGS[253];
                if (lnHour > 12) // au-delà de 12, on retranche 12 (ex: 15 - 12 = 3)
                {
                    lnHour -= 12;
                }
            } else {
                if (lnHour == 0) // 0 heure devient 12
                {
                    lnHour = 12;
                }
            }
            lcFmt = StringUtils.replace(lcFmt, ENCODED_STRINGS[254], lcSuffixe, 0x10);
        }

        //les heures...
        lcFinalTime = StringUtils.replace(lcFmt, ENCODED_STRINGS[235], CoreUtils.zeroPad(lnHour, 2), 0x10);
        lcFinalTime = StringUtils.replace(lcFinalTime, ENCODED_STRINGS[252], CoreUtils.zeroPad(lnHour, 1) + "", 0x10);
        //les minutes...
        lcFinalTime = StringUtils.replace(lcFinalTime, ENCODED_STRINGS[222], poTime.getMinutesString(), 0x10);
        //les secondes...
        lcFinalTime = StringUtils.replace(lcFinalTime, ENCODED_STRINGS[232], poTime.getSecondsString(), 0x10);

        //les millisecondes complètes ou leurs 2 premiers chiffres...
        if (pbFullForm) {
            lcFinalTime = StringUtils.replace(lcFinalTime, ENCODED_STRINGS[234], poTime.getMillisecondsString(), 0x10);
        } else {
            final int lnLength = Math.min(poTime.getMillisecondsString().length(), 2);
            final String lcCentieme = poTime.getMillisecondsString().substring(0, lnLength);
            lcFinalTime = StringUtils.replace(lcFinalTime, ENCODED_STRINGS[256], lcCentieme, 0x10);
        }

        return lcFinalTime;
    }

    /**
     * Formate une date heure selon le format passé en paramètre.<br>
     *
     * @param poDateTime
     *            instance de la date heure
     * @param pcFmt
     *            format à appliquer sur la date et heure
     * @return la chaîne formatée
     */
    public final static String formatDateTime(final WDDateHeure poDateTime, final String pcFmt) {
        if (pcFmt.equals(ENCODED_STRINGS[247])) {
            return (formatDate(poDateTime.getPartieDate(), ENCODED_STRINGS[247]) + " " + formatTime(poDateTime.getPartieHeure(), ENCODED_STRINGS[247],
                    false));
        }
        if (pcFmt.equals(ENCODED_STRINGS[281])) {
            String lcFormatedDateTime = formatDate(poDateTime.getPartieDate(), ENCODED_STRINGS[279]) + "" + formatTime(poDateTime.getPartieHeure(), ENCODED_STRINGS[280], true);
            final int offset = TimeZone.getDefault().getOffset(poDateTime.getTimeInMillis());
            if (offset == 0) {
                return lcFormatedDateTime + "";
            } else {

                String timezone = String.format(Locale.getDefault(), ENCODED_STRINGS[278], Math.abs(offset / DateTimeFormatUtils.MILLIS_PER_HOUR), Math.abs((offset / DateTimeFormatUtils.MILLIS_PER_MINUTE) % 60));
                if (offset < 0) {
                    timezone = "" + timezone;
                } else {
                    timezone = "" + timezone;
                }
                lcFormatedDateTime += timezone;

            }

            return lcFormatedDateTime;

        } else {
            String lcFinal = StringUtils.replaceAll(pcFmt, "", CoreConstants.PLACEHOLDER);
            lcFinal = formatDate(poDateTime.getPartieDate(), lcFinal);
            lcFinal = StringUtils.replaceAll(lcFinal, CoreConstants.PLACEHOLDER, "");

            return (formatTime(poDateTime.getPartieHeure(), lcFinal, false));
        }
    }

    /**
     * Formate une date selon le format passé en paramètre.
     *
     * @param poDate
     *            instance de la date
     * @param pcFmt
     *            format à appliquer sur la date
     * @return la chaîne formatée
     */
    public final static String formatDate(final WDDate poDate, final String pcFmt) {
        poDate.normalize(true);

        final StringBuffer lFormattedDate = new StringBuffer("");
        String lcFinalStr = (pcFmt.equals(ENCODED_STRINGS[247]) ? WDProjet.getInstance().getFormatMasqueDate() : pcFmt);
        final String lcFormatUC = lcFinalStr.toUpperCase();

        final int lnSize = lcFinalStr.length();
        int i = 0;

        final char repeatedChars[] = new char[4];
        char cActualLetter;
        while (i < lnSize) {
            cActualLetter = lcFormatUC.charAt(i);
            switch (cActualLetter) {
                case 'D':
                case 'J': {
                    Arrays.fill(repeatedChars, cActualLetter);
                    if (lcFormatUC.indexOf(new String(repeatedChars, 0, 4), i) == i) {
                        String lcDayName = poDate.getDayName();
                        final String lcFormat = lcFinalStr.substring(i, i + 4);
                        if (lcFormat.equals(ENCODED_STRINGS[240]) || lcFormat.equals(ENCODED_STRINGS[251]))
                        {
                            lcDayName = StringUtils.capitalize(lcDayName);
                        } else if (lcFormat.equals(ENCODED_STRINGS[245]) || lcFormat.equals(ENCODED_STRINGS[241]))
                        {
                            lcDayName = lcDayName.toUpperCase();
                        }
                        lFormattedDate.append(lcDayName);
                        i += 4;
                    } else {
                        if (lcFormatUC.indexOf(new String(repeatedChars, 0, 3), i) == i) {
                            String lcShortDayName = poDate.getShortDayName();
                            final String lcFormat = lcFinalStr.substring(i, i + 3);
                            if (lcFormat.equals(ENCODED_STRINGS[243]) || lcFormat.equals(ENCODED_STRINGS[237]))
                            {
                                lcShortDayName = StringUtils.capitalize(lcShortDayName);
                            } else if (lcFormat.equals(ENCODED_STRINGS[238]) || lcFormat.equals(ENCODED_STRINGS[249]))
                            {
                                lcShortDayName = lcShortDayName.toUpperCase();
                            }
                            lFormattedDate.append(lcShortDayName);
                            i += 3;
                        } else {
                            if (lcFormatUC.indexOf(new String(repeatedChars, 0, 2), i) == i) {
                                lFormattedDate.append(poDate.getPaddedDay());
                                i += 2;
                            } else {
                                if (lcFinalStr.indexOf(new String(repeatedChars, 0, 1), i) == i) {
                                    lFormattedDate.append(poDate.getDay());
                                    i += 1;
                                } else {
                                    lFormattedDate.append(lcFinalStr.charAt(i));
                                    i++;
                                }
                            }
                        }
                    }
                    break;
                }

                case 'L': {
                    if (lcFinalStr.charAt(i) == cActualLetter) {
                        lFormattedDate.append(DateTimeFormatUtils.getDayInitial(poDate.getDayOfWeek()).toUpperCase());
                    } else {
                        lFormattedDate.append(lcFinalStr.charAt(i));
                    }
                    i++;
                    break;
                }

                case 'M': {
                    if (lcFinalStr.indexOf(ENCODED_STRINGS[242], i) == i)
                    {
                        lFormattedDate.append(StringUtils.capitalize(poDate.getMonthName()));
                        i += 4;
                    } else {
                        if (lcFinalStr.indexOf(ENCODED_STRINGS[250], i) == i)
                        {
                            lFormattedDate.append(poDate.getMonthName().toUpperCase());
                            i += 4;
                        } else {
                            if (lcFormatUC.indexOf(ENCODED_STRINGS[246], i) == i)
                            {
                                lFormattedDate.append(poDate.getMonthName());
                                i += 4;
                            } else {
                                if (lcFinalStr.indexOf(ENCODED_STRINGS[244], i) == i)
                                {
                                    lFormattedDate.append(StringUtils.capitalize(poDate.getShortMonthName()));
                                    i += 3;
                                } else {
                                    if (lcFinalStr.indexOf(ENCODED_STRINGS[239], i) == i)
                                    {
                                        lFormattedDate.append(poDate.getShortMonthName().toUpperCase());
                                        i += 3;
                                    } else {
                                        if (lcFormatUC.indexOf(ENCODED_STRINGS[248], i) == i)
                                        {
                                            lFormattedDate.append(poDate.getShortMonthName());
                                            i += 3;
                                        } else {
                                            if (lcFormatUC.indexOf(ENCODED_STRINGS[222], i) == i)
                                            {
                                                lFormattedDate.append(poDate.getPaddedMonth());
                                                i += 2;
                                            } else {
                                                if (lcFinalStr.indexOf("", i) == i)
                                                {
                                                    lFormattedDate.append(poDate.getMonth());
                                                    i++;
                                                } else {
                                                    lFormattedDate.append(lcFinalStr.charAt(i));
                                                    i++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

                case 'A':
                case 'Y': {
                    Arrays.fill(repeatedChars, cActualLetter);
                    if (lcFormatUC.indexOf(new String(repeatedChars, 0, 4), i) == i) // année sur 4 chiffres
                    {
                        lFormattedDate.append(poDate.getYearString());
                        i += 4;
                    } else {
                        if (lcFormatUC.indexOf(new String(repeatedChars, 0, 2), i) == i) // année sur 2 chiffres
                        {
                            lFormattedDate.append(poDate.getYearString().substring(2, 4));
                            i += 2;
                        } else
                        {
                            lFormattedDate.append(lcFinalStr.charAt(i));
                            i++;
                        }
                    }
                    break;
                }
                // Tout autre caractère est inséré tel quel dans le buffer
                default: {
                    lFormattedDate.append(lcFinalStr.charAt(i));
                    i++;
                }
            }
        }

        lcFinalStr = lFormattedDate.toString();

        return lcFinalStr;
    }

    /**
     * Formate une durée selon le format passé en paramètre.<br>
     *
     * @param poDuration
     *            instance de la durée
     * @param pcFmt
     *            format avec les Masques
     * @return la chaîne résultante du formatage
     */
    public final static String formatDuration(final WDDuree poDuration, final String pcFmt) {
        // le buffer de sortie
        final StringBuffer lFormattedDuration = new StringBuffer("");

        int lnJournee = 0;

        int lnSign = 1;

        if (poDuration.isNegative()) {
            lnSign = -1;
        }

        // nombre maximal de valeurs affichées (+n) et compteur des valeurs rencontrées
        int lnNumPossMasques = 0;
        int lnCount = 0;
        boolean lbHourFound = false;
        boolean lbRemove = false;

        final StringCharacterIterator lStrIterator = new StringCharacterIterator(pcFmt);
        char lCurrentChar = lStrIterator.first();
        int lnCurrentStringIndex = lStrIterator.getIndex();
        while (lnCurrentStringIndex < lStrIterator.getEndIndex()) {
            switch (lCurrentChar) {
                // recherche de la cle +n
                case '+': {
                    /* Si le nombre est negatif, on l'affiche */
                    if (lnSign < 0) {
                        lFormattedDuration.append('-');
                    }
                    // Cherche la présence d'un nombre après un '+'
                    lnCurrentStringIndex++;
                    int lnDigitCount = 0;
                    while ((lnCurrentStringIndex + lnDigitCount) < pcFmt.length() && Character.isDigit(pcFmt.charAt(lnCurrentStringIndex + lnDigitCount))) {
                        lnDigitCount++;
                        lStrIterator.next();
                    }
                    if (lnDigitCount > 0) {
                        lnNumPossMasques = CoreUtils.parseInt(pcFmt.substring(lnCurrentStringIndex, lnCurrentStringIndex + lnDigitCount));
                    }
                    lCurrentChar = lStrIterator.next();
                    break;
                }
                // marqueur de jours
                case 'J':
                    lbHourFound = true;
                    lnJournee = (poDuration.getDays()) * lnSign;
                    if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                        //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                        if (lnJournee == 0 && lnCount <= 0) {
                            lbRemove = true;
                        } else {
                            // si marqueur de contrôle n et compteur jusqu'à n
                            lbRemove = ++lnCount > lnNumPossMasques;
                        }
                    }
                    if (!lbRemove) {
                        lFormattedDuration.append(lnJournee);
                    }
                    lCurrentChar = lStrIterator.next();
                    break;
                // marqueur d'heures
                case 'H':
                    if (pcFmt.indexOf(ENCODED_STRINGS[235], lnCurrentStringIndex) == lnCurrentStringIndex)
                    {
                        // sans marqueur de jours, les jours sont comptés dans les heures
                        lnJournee = (!lbHourFound && poDuration.getDays() != 0) ?
                                ((int) poDuration.getTotal(DurationUnit.HOUR)) * lnSign :
                                poDuration.getHours() * lnSign;

                        if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                            //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                            if (lnJournee == 0 && lnCount <= 0) {
                                lbRemove = true;
                            } else {
                                // si marqueur de contrôle n et compteur jusqu'à n
                                lbRemove = ++lnCount > lnNumPossMasques;
                            }
                        }
                        if (!lbRemove) {
                            lFormattedDuration.append(CoreUtils.zeroPad(lnJournee, 2));
                        }
                        lCurrentChar = lStrIterator.setIndex(lnCurrentStringIndex + 2);
                    } else {
                        // on ajoute le caractère lu par defaut
                        if (!lbRemove) {
                            lFormattedDuration.append(lCurrentChar);
                        }
                        lCurrentChar = lStrIterator.next();
                    }
                    break;

                // recherche de minutes
                case 'M':
                    if (pcFmt.indexOf(ENCODED_STRINGS[222], lnCurrentStringIndex) == lnCurrentStringIndex)
                    {
                        lnJournee = poDuration.getMinutes() * lnSign;

                        if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                            //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                            if (lnJournee == 0 && lnCount <= 0) {
                                lbRemove = true;
                            } else {
                                // si marqueur de contrôle n et compteur jusqu'à n
                                lbRemove = ++lnCount > lnNumPossMasques;
                            }
                        }
                        if (!lbRemove) {
                            lFormattedDuration.append(CoreUtils.zeroPad(lnJournee, 2));
                        }
                        lCurrentChar = lStrIterator.setIndex(lnCurrentStringIndex + 2);
                    } else {
                        // on ajoute le caractère lu par defaut
                        if (!lbRemove) {
                            lFormattedDuration.append(lCurrentChar);
                        }
                        lCurrentChar = lStrIterator.next();
                    }
                    break;
                // recherche de secondes
                case 'S':
                    if (pcFmt.indexOf(ENCODED_STRINGS[232], lnCurrentStringIndex) == lnCurrentStringIndex)
                    {
                        lnJournee = poDuration.getSeconds() * lnSign;

                        if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                            //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                            if (lnJournee == 0 && lnCount <= 0) {
                                lbRemove = true;
                            } else {
                                // si marqueur de contrôle n et compteur jusqu'à n
                                lbRemove = ++lnCount > lnNumPossMasques;
                            }
                        }
                        if (!lbRemove) {
                            lFormattedDuration.append(CoreUtils.zeroPad(lnJournee, 2));
                        }
                        lCurrentChar = lStrIterator.setIndex(lnCurrentStringIndex + 2);
                    } else {
                        // on ajoute le caractère lu par defaut
                        if (!lbRemove) {
                            lFormattedDuration.append(lCurrentChar);
                        }
                        lCurrentChar = lStrIterator.next();
                    }
                    break;
                // recherche millisecondes
                case 'L':
                    if (pcFmt.indexOf(ENCODED_STRINGS[234], lnCurrentStringIndex) == lnCurrentStringIndex)
                    {
                        lnJournee = poDuration.getMilliseconds() * lnSign;

                        if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                            //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                            if (lnJournee == 0 && lnCount <= 0) {
                                lbRemove = true;
                            } else {
                                // si marqueur de contrôle n et compteur jusqu'à n
                                lbRemove = ++lnCount > lnNumPossMasques;
                            }
                        }
                        if (!lbRemove) {
                            lFormattedDuration.append(CoreUtils.zeroPad(lnJournee, 3));
                        }
                        lCurrentChar = lStrIterator.setIndex(lnCurrentStringIndex + 3);
                    } else {
                        if (pcFmt.indexOf(ENCODED_STRINGS[233], lnCurrentStringIndex) == lnCurrentStringIndex)
                        {
                            lnJournee = poDuration.getMilliseconds() * lnSign;

                            if (lnNumPossMasques > 0 && lnCount <= lnNumPossMasques) {
                                //Si la valeur est égale à zéro et qu'on est sur la premiere possibilité
                                if (lnJournee == 0 && lnCount <= 0) {
                                    lbRemove = true;
                                } else {
                                    // si marqueur de contrôle n et compteur jusqu'à n
                                    lbRemove = ++lnCount > lnNumPossMasques;
                                }
                            }
                            if (!lbRemove) {
                                lFormattedDuration.append(CoreUtils.zeroPad(lnJournee / TEN, 2));
                            }
                            lCurrentChar = lStrIterator.setIndex(lnCurrentStringIndex + 2);
                        } else {
                            if (!lbRemove) {
                                lFormattedDuration.append(String.valueOf(poDuration.getTenths() * lnSign));
                            }
                            lCurrentChar = lStrIterator.next();
                        }
                    }
                    break;
                // default par defaut
                default:
                    if (!lbRemove) {
                        lFormattedDuration.append(lCurrentChar);
                    }
                    lCurrentChar = lStrIterator.next();
            }
            //récupère le nouvel index pour la parcours de la chaine
            lnCurrentStringIndex = lStrIterator.getIndex();
        }

        return lFormattedDuration.toString();
    }

    /**
     * Retourne la date système sous forme de chaîne.
     *
     */
    public final static String getCurrentDateString() {
        return CoreUtils.toDateString(new Date());
    }

    /**
     * Retourne l'heure système sous forme de chaîne.
     *
     */
    public final static String getCurrentTimeString() {
        return CoreUtils.toTimeString(new Date());
    }

    /**
     * Retourne les 8 premiers caractères de la date heure système.
     *
     */
    public final static String getCurrentDateCompact() {
        final String astrDateHeurePos = CoreUtils.toDateTimeString(new Date());
        return astrDateHeurePos.substring(0, 8);
    }

    /**
     * Vérifie si le masque fourni est un masque de format de date.
     *
     * @param pcFmt
     *            masque (format)
     * @return true si le masque respecte la norme, false sinon
     */
    public final static boolean isDateFormatMask(final String pcFmt) {
        if (pcFmt.lastIndexOf(ENCODED_STRINGS[224]) == -1
                && !pcFmt.matches(ENCODED_STRINGS[223])
                && pcFmt.lastIndexOf(ENCODED_STRINGS[227]) == -1
                && !pcFmt.matches(ENCODED_STRINGS[221]))
        {
            return false;
        }

        if (pcFmt.indexOf(ENCODED_STRINGS[222]) == -1)
        {
            return false;
        }
        if (pcFmt.indexOf(ENCODED_STRINGS[226]) == -1
                && pcFmt.indexOf(ENCODED_STRINGS[225]) == -1)
        {
            return false;
        }

        return true;
    }

    /**
     * Retourne la sous-chaîne de <code>pcStr</code> située à la position de la dernière occurrence de <code>pcStrCorres</code> dans <code>pcPattern</code>.
     *
     * @param pcStr
     *            chaîne dans laquelle la sous-chaîne est extraite
     * @param pcPattern
     *            masque dans lequel la correspondance est cherchée
     * @param pcStrCorres
     *            sous chaîne correspondante
     * @return la sous chaîne
     */
    public final static String getLastMatchSubstring(String pcStr, String pcPattern, final String pcStrCorres) {

        // Recherche le dernier indexe de la correspondance
        final int lnIndex = pcPattern.lastIndexOf(pcStrCorres);
        String lcRes = "";
        if (lnIndex != -1) {
            if (lnIndex < pcStr.length()) {
                if (lnIndex + pcStrCorres.length() < pcStr.length()) {
                    lcRes = pcStr.substring(lnIndex, lnIndex + pcStrCorres.length());
                } else {
                    lcRes = pcStr.substring(lnIndex, pcStr.length());
                }
            }

            if (pcStrCorres.compareTo(ENCODED_STRINGS[229]) == 0 || pcStrCorres.compareTo(ENCODED_STRINGS[230]) == 0) {
                final int lnJJ = CoreUtils.parseInt(lcRes);
                if (lnJJ <= 50) {
                    lcRes = ENCODED_STRINGS[231] + lcRes;
                } else {
                    lcRes = ENCODED_STRINGS[228] + lcRes;
                }
            }

            return lcRes;
        }

        return "";
    }

    /**
     * Retourne l'année courante (le format numérique à 4 chiffres).<br>
     *
     * @return l'année courante
     */
    public final static int getCurrentYear() {
        return ((new WDDate()).getYear());
    }

    /**
     * Retourne le mois en cours (sous forme numérique va de 1 à 12).
     *
     * @return le mois
     */
    public final static int getCurrentMonth() {
        return ((new WDDate()).getMonth());
    }

    /**
     * Retourne la date calculée en spécifiant le premier jour du mois de la date passée en paramètres.
     *
     * @param poDate
     *            variable date passée en paramètre
     * @return la date calculée
     */
    public final static WDDate toFirstDayOfMonth(WDDate poDate) {
        if (!poDate.isVariableInterne()) {
            poDate = (WDDate) poDate.getClone();
        }
        poDate.setJour(1);

        return poDate;
    }

    /**
     * Retourne la date calculée en spécifiant le premier jour de l'année de la date passée en paramètres.
     *
     * @param poDate
     *            variable date passée en paramètre
     * @return la date calculée
     */
    public final static WDDate toFirstDayOfYear(final WDDate poDate) {
        WDDate loDate = poDate;
        if (!poDate.isVariableInterne()) {
            loDate = (WDDate) loDate.getClone();
        }
        loDate.setJour(1);
        loDate.setMois(1);

        return loDate;
    }

    /**
     * Crée une date correspondant au premier jour du mois correspondant aux paramètres fournis.
     *
     * @param pnYear
     *            l'année de la date à créer
     * @param pnMonth
     *            le mois de la date à créer (Janvier = 1)
     * @return la date créée
     *         (une erreur est signalée si pnMonth est en dehors de l'intervalle [1, 12])
     */
    public final static WDDate createMonthStart(final int pnYear, final int pnMonth) {
        if ((pnMonth < 1) || (pnMonth > 12)) {
            WDErreurManager.raiseError(Messages.getErrorMessage(ENCODED_STRINGS[236], new String[0]));
        }
        final WDDate loResult = (WDDate) Allocator.allocate(24);

        loResult.setAnnee(pnYear);
        loResult.setMois(pnMonth);
        loResult.setJour(1);

        return loResult;
    }

    /**
     * Crée une date correspondant au premier jour de l'année spécifiée.
     *
     * @param pnYear
     *            l'année de la date à créer
     * @return la date créée
     */
    public final static WDDate createYearStart(final int pnYear) {
        final WDDate loResult = (WDDate) Allocator.allocate(24);

        loResult.setAnnee(pnYear);
        loResult.setMois(1);
        loResult.setJour(1);

        return loResult;
    }

    /**
     * Retourne la date calculée en spécifiant le dernier jour du mois de la date passée en paramètre.<br>
     *
     * @param poDate
     *            variable date passée en paramètre
     * @return la date calculée
     */
    public final static WDDate toLastDayOfMonth(WDDate poDate) {
        if (!poDate.isVariableInterne()) {
            poDate = (WDDate) poDate.getClone();
        }
        poDate.setJour(31);

        return poDate;
    }

    /**
     * Crée une date correspondant au dernier jour du mois spécifié.
     *
     * @param pnYear
     *            l'année de la date à créer
     * @param pnMonth
     *            le mois de la date à créer (Janvier = 1)
     * @return la date créée
     *         (une erreur est signalée si pnMonth est en dehors de l'intervalle [1, 12])
     */
    public final static WDDate createMonthEnd(final int pnYear, final int pnMonth) {
        if ((pnMonth < 1) || (pnMonth > 12)) {
            WDErreurManager.raiseError(Messages.getErrorMessage(ENCODED_STRINGS[236], new String[0]));
        }
        final WDDate loResult = (WDDate) Allocator.allocate(24);

        loResult.setAnnee(pnYear);
        loResult.setMois(pnMonth);
        loResult.setJour(31);

        return loResult;
    }

    /**
     * Retourne la date calculée en reculant au premier jour de la semaine correspondant à la date passée en paramètre.
     *
     * @param poDate
     *            date passée en paramètre
     * @return la date calculée
     */
    public final static WDDate toStartOfMonth(WDDate poDate) {
        if (!poDate.isVariableInterne()) {
            poDate = (WDDate) poDate.getClone();
        }

        // Calcul du jour dans la semaine
        final int lnDay = poDate.getDayOfWeek();

        // Décrémentation du jour
        poDate.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(lnDay - 1));

        return poDate;
    }

    /**
     * Retourne la date calculée en avançant au dernier jour de la semaine correspondant à la date passée en paramètre.<br>
     *
     * @param poDate
     *            date passée en paramètre
     * @return la date calculée
     */
    public final static WDDate toEndOfWeek(WDDate poDate) {
        if (!poDate.isVariableInterne()) {
            poDate = (WDDate) poDate.getClone();
        }

        // Calcul du jour dans la semaine
        final int lnDay = poDate.getDayOfWeek();

        // Incrémentation du jour
        poDate.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier4((DateTimeFormatUtils.DAYS_PER_WEEK) - lnDay));

        return poDate;
    }

    /**
     * Retourne la date correspondant à une semaine d'une année.
     *
     * @param pnWeek
     *            numéro de semaine (le premier numéro est 1)
     * @param pnYear
     *            année de la date
     * @param pbIso
     *            précise si la semaine débute le lundi (Norme ISO).
     * @return la date correspondant à la semaine d'une année
     */
    public final static WDDate getWeekDateInYear(int pnWeek, final int pnYear, final boolean pbIso) {
        final Calendar loDate = Calendar.getInstance();
        loDate.set(Calendar.YEAR, pnYear);
        loDate.set(Calendar.DAY_OF_YEAR, 1);

        int lnNumDay = 0;
        switch (loDate.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                lnNumDay = 0;
                break;
            case Calendar.TUESDAY:
                lnNumDay = pbIso ? -1 : 6;
                break;
            case Calendar.WEDNESDAY:
                lnNumDay = pbIso ? -2 : 5;
                break;
            case Calendar.THURSDAY:
                lnNumDay = pbIso ? -3 : 4;
                break;
            case Calendar.FRIDAY:
                lnNumDay = 3;
                break;
            case Calendar.SATURDAY:
                lnNumDay = 2;
                break;
            case Calendar.SUNDAY:
                lnNumDay = 1;
                break;
        }

        loDate.add(Calendar.DAY_OF_YEAR, ((pnWeek - 1) * (DateTimeFormatUtils.DAYS_PER_WEEK)) + lnNumDay);

        return ((WDDate) Allocator.allocateFromString(24, CoreUtils.toDateString(loDate.getTime())));
    }

    /**
     * Retourne la date du dimanche de pâques.
     *
     * @param pnAnnee
     *            l'année charnière pour laquelle on veut connaître la date du Dimanche de Pâques
     * @return La date de pâques de l'année <code>pnAnnee</code>
     */
    public static String getEasterDateString(final int pnAnnee) {
        final short[] laDateParts = computeEasterDate(pnAnnee);
        if (laDateParts == null) {
            return "";
        }

        final StringBuffer lsbResult = new StringBuffer(8);

        lsbResult.append(laDateParts[0]);
        lsbResult.append(CoreUtils.zeroPad(laDateParts[1], 2));
        lsbResult.append(CoreUtils.zeroPad(laDateParts[2], 2));

        return lsbResult.toString();
    }

    /**
     * Retourne la date de Pâques de l'année souhaitée.
     *
     * @param pnAnnee
     *            l'année charnière pour laquelle on veut connaître la date du Dimanche de Pâques
     * @return {année, mois, jour}, ou null si l'année n'est pas dans l'intervalle ]1583, 9999]
     */
    static short[] computeEasterDate(int pnAnnee) {
        if ((pnAnnee <= 1583) || (pnAnnee > 9999)) {
            return null;
        }

        // nombre d'or et siècle
        final int lnNormr = pnAnnee % 19 + 1;
        final int lnNorms = pnAnnee / 100 + 1;
        // corrections solaire et lunaire
        final int lnSalto = (3 * lnNorms) / 4 - 12;
        final int lnPepta = ((8 * lnNorms) + 5) / 25 - 5;

        final int lnDomca = (5 * pnAnnee) / 4 - lnSalto - 10;
        // épacte
        int lnComet = (11 * lnNormr + 20 + lnPepta - lnSalto) % 30;

        if ((lnComet == 25 && lnNormr > 11) || (lnComet == 24)) {
            lnComet++;
        }

        // calcul de la Pleine Lune de Pâques
        int lnPl = 44 - lnComet;
        if (lnPl < 21) {
            lnPl = lnPl + 30;
        }

        // calcul du Dimanche de Pâques
        int lnPq = lnPl + 7 - ((lnDomca + lnPl) % 7);
        int lnUr = 3;
        if (lnPq > 31) {
            lnUr = 4;
            lnPq = lnPq - 31;
        }

        return new short[]{(short) pnAnnee, (short) lnUr, (short) lnPq};
    }

    /**
     * Retourne dans une chaîne le nombre d'année, de mois et de jours qui séparent les deux dates, la première étant considérée comme une date de
     * naissance.<br>
     *
     * @param poBirthDate
     *            première date
     * @param poDate
     *            deuxième date
     * @return retourne une chaîne de 8 caractères formatée: AAAAMMJJ
     */
    public final static String formatDateDifference(final WDDate poBirthDate, final WDDate poDate) {
        if (!poBirthDate.isValid() || !poDate.isValid()) {
            // les dates ne sont pas valides
            return "";
        }
        if (poDate.opInf(poBirthDate)) {
            // la date de naissance est après une autre date
            return "";
        }
        int lnDay, lnMonth, lnYear;
        lnYear = poDate.getYear() - poBirthDate.getYear();
        if (poDate.getMonth() >= poBirthDate.getMonth()) {
            lnMonth = poDate.getMonth() - poBirthDate.getMonth();
        } else {
            lnYear--;
            lnMonth = 12 - poBirthDate.getMonth() + poDate.getMonth();
        }
        if (poDate.getDay() >= poBirthDate.getDay()) {
            lnDay = poDate.getDay() - poBirthDate.getDay();
        } else {
            int lnMonth2 = poDate.getMonth() - 1;
            if (lnMonth2 == 0) {
                lnMonth2 = 12;
            }
            // le nombre de jours dans le mois peut évoluer si année bissextile
            final int[] lanCountOfDays = DAYS_PER_MONTH.clone();
            if (poDate.isLeapYear()) {
                lanCountOfDays[1] = 29;
            }
            lnDay = lanCountOfDays[lnMonth2 - 1] - poBirthDate.getDay() + poDate.getDay();
            if (lnMonth != 0) {
                lnMonth--;
            } else {
                lnYear--;
                lnMonth = 11;
            }
        }
        if (lnYear > 9999 || lnMonth >= 12 || lnDay >= 31) {
            return "";
        }
        final StringBuffer lsbBirthDateString = new StringBuffer(8);
        lsbBirthDateString.append(CoreUtils.zeroPad(lnYear, 4));
        lsbBirthDateString.append(CoreUtils.zeroPad(lnMonth, 2));
        lsbBirthDateString.append(CoreUtils.zeroPad(lnDay, 2));

        return lsbBirthDateString.toString();
    }

    /**
     * Retourne le nom du mois en lettres (complet) correspondant au numéro de mois passé en paramètre.<br>
     *
     * @param pnMonth
     *            numéro de mois
     * @return le nom du mois en lettres
     */
    public final static String getMonthName(final int pnMonth) {
        final String lcMoisAnnee = WDProjet.getInstance().getMoisAnnee();
        final String[] lasTable = lcMoisAnnee != null ? StringUtils.split(lcMoisAnnee) : null;

        switch (pnMonth) {
            case MONTH_1:
                return lasTable != null && lasTable.length >= 1 ? lasTable[0]
                        : Messages.getMessage(ENCODED_STRINGS[264], new String[0]);
            case MONTH_2:
                return lasTable != null && lasTable.length >= 2 ? lasTable[1]
                        : Messages.getMessage(ENCODED_STRINGS[266], new String[0]);
            case MONTH_3:
                return lasTable != null && lasTable.length >= 3 ? lasTable[2]
                        : Messages.getMessage(ENCODED_STRINGS[259], new String[0]);
            case MONTH_4:
                return lasTable != null && lasTable.length >= 4 ? lasTable[3]
                        : Messages.getMessage(ENCODED_STRINGS[262], new String[0]);
            case MONTH_5:
                return lasTable != null && lasTable.length >= 5 ? lasTable[4]
                        : Messages.getMessage(ENCODED_STRINGS[267], new String[0]);
            case MONTH_6:
                return lasTable != null && lasTable.length >= 6 ? lasTable[5]
                        : Messages.getMessage(ENCODED_STRINGS[263], new String[0]);
            case MONTH_7:
                return lasTable != null && lasTable.length >= 7 ? lasTable[6]
                        : Messages.getMessage(ENCODED_STRINGS[268], new String[0]);
            case MONTH_8:
                return lasTable != null && lasTable.length >= 8 ? lasTable[7]
                        : Messages.getMessage(ENCODED_STRINGS[265], new String[0]);
            case MONTH_9:
                return lasTable != null && lasTable.length >= 9 ? lasTable[8]
                        : Messages.getMessage(ENCODED_STRINGS[260], new String[0]);
            case MONTH_10:
                return lasTable != null && lasTable.length >= 10 ? lasTable[9]
                        : Messages.getMessage(ENCODED_STRINGS[257], new String[0]);
            case MONTH_11:
                return lasTable != null && lasTable.length >= 11 ? lasTable[10]
                        : Messages.getMessage(ENCODED_STRINGS[261], new String[0]);
            case MONTH_12:
                return lasTable != null && lasTable.length >= 12 ? lasTable[11]
                        : Messages.getMessage(ENCODED_STRINGS[258], new String[0]);
            default:
                return "";
        }
    }

    /**
     * Retourne le nom du mois abbrégé correspondant au numéro de mois passé en paramètre.
     *
     * @param pnMonth
     *            numéro de mois
     */
    public final static String getAbbreviatedMonthName(final int pnMonth) {
        final String lcAbbreviatedMonthName = getMonthName(pnMonth);
        // 4 lettres pour les mois 6 et 7 dans la langue 5, sinon 3 lettres du nom du mois
        if ((ApplicationContext.getInstance().getLanguage() == 5) && ((pnMonth == 6) || (pnMonth == 7))) {
            return ((lcAbbreviatedMonthName.length() > 4 ? (lcAbbreviatedMonthName.substring(0, 4) + "") : lcAbbreviatedMonthName));
        }

        return ((lcAbbreviatedMonthName.length() > 3 ? (lcAbbreviatedMonthName.substring(0, 3) + "") : lcAbbreviatedMonthName));
    }

    /**
     * Retourne le nom du jour en lettre (complet) correspondant au numéro de jour passé en paramètre.<br>
     * .
     *
     * @param pnDay
     *            numéro du jour
     * @return nom du jour
     */
    public final static String getDayName(final int pnDay) {
        final String lcJourSemaine = WDProjet.getInstance().getJourSemaine();
        final String[] laJourSemaine = lcJourSemaine != null ? StringUtils.split(lcJourSemaine) : null;

        switch (pnDay) {
            case DAY_OF_WEEK_1:
                return laJourSemaine != null && laJourSemaine.length >= 1 ? laJourSemaine[0]
                        : Messages.getMessage(ENCODED_STRINGS[277], new String[0]);
            case DAY_OF_WEEK_2:
                return laJourSemaine != null && laJourSemaine.length >= 2 ? laJourSemaine[1]
                        : Messages.getMessage(ENCODED_STRINGS[275], new String[0]);
            case DAY_OF_WEEK_3:
                return laJourSemaine != null && laJourSemaine.length >= 3 ? laJourSemaine[2]
                        : Messages.getMessage(ENCODED_STRINGS[276], new String[0]);
            case DAY_OF_WEEK_4:
                return laJourSemaine != null && laJourSemaine.length >= 4 ? laJourSemaine[3]
                        : Messages.getMessage(ENCODED_STRINGS[272], new String[0]);
            case DAY_OF_WEEK_5:
                return laJourSemaine != null && laJourSemaine.length >= 5 ? laJourSemaine[4]
                        : Messages.getMessage(ENCODED_STRINGS[273], new String[0]);
            case DAY_OF_WEEK_6:
                return laJourSemaine != null && laJourSemaine.length >= 6 ? laJourSemaine[5]
                        : Messages.getMessage(ENCODED_STRINGS[271], new String[0]);
            case DAY_OF_WEEK_7:
                return laJourSemaine != null && laJourSemaine.length >= 7 ? laJourSemaine[6]
                        : Messages.getMessage(ENCODED_STRINGS[274], new String[0]);
            // Aucun jour ne correspond, on retourne une chaîne vide
            default:
                return "";
        }
    }

    /**
     * Retourne le nom du jour abbrégé correspondant au numéro de jour passé en paramètre.
     *
     * @param pnDay
     *            numéro du jour
     * @param pbAddFinalPeriod
     *            précise si un suffixe doit être ajouté à la fin de l'abbréviation
     */

    public final static String getAbbreviatedDayName(final int pnDay, final boolean pbAddFinalPeriod) {
        final String lcDayName = getDayName(pnDay);
        // 3 premières lettres du nom du jour
        return ((lcDayName.length() > 3 ? (lcDayName.substring(0, 3) + (pbAddFinalPeriod ? "" : "")) : lcDayName));
    }

    /**
     * Retourne une initiale du nom du jour correspondant au numéro de jour passé en paramètre.
     *
     * @param pnDay
     *            numéro du jour
     * @return nom du jour de la semaine (une seule lettre)
     */
    public final static String getDayInitial(final int pnDay) {
        final String lcDayName = getDayName(pnDay);
        // première lettre du nom du jour
        return (lcDayName.length() > 1 ? lcDayName.substring(0, 1) : lcDayName);
    }

    /**
     * Convertit le numéro de jour de la semaine (1 = lundi) en numéro Java du jour de la semaine.<br>
     *
     * @param pnWdDay
     *            jour de la semaine
     */
    public final static int toCalendarDayOfWeek(final int pnWdDay) {
        switch (pnWdDay) {
            case DAY_OF_WEEK_1:
                return Calendar.MONDAY;
            case DAY_OF_WEEK_2:
                return Calendar.TUESDAY;
            case DAY_OF_WEEK_3:
                return Calendar.WEDNESDAY;
            case DAY_OF_WEEK_4:
                return Calendar.THURSDAY;
            case DAY_OF_WEEK_5:
                return Calendar.FRIDAY;
            case DAY_OF_WEEK_6:
                return Calendar.SATURDAY;
            case DAY_OF_WEEK_7:
                return Calendar.SUNDAY;
        }

        // Numéro invalide, on retourne 1
        return Calendar.SUNDAY;
    }

    /**
     * Convertit le numéro Java du jour de la semaine en numéro de jour de la semaine (1 = lundi).<br>
     *
     * @param pnDay
     *            numéro du jour de la semaine
     */
    public final static byte toWdDayOfWeek(final int pnDay) {
        switch (pnDay) {
            case Calendar.MONDAY:
                return DAY_OF_WEEK_1;
            case Calendar.TUESDAY:
                return DAY_OF_WEEK_2;
            case Calendar.WEDNESDAY:
                return DAY_OF_WEEK_3;
            case Calendar.THURSDAY:
                return DAY_OF_WEEK_4;
            case Calendar.FRIDAY:
                return DAY_OF_WEEK_5;
            case Calendar.SATURDAY:
                return DAY_OF_WEEK_6;
        }

        // Dimanche ou numéro invalide, on retourne 7
        return DAY_OF_WEEK_7;
    }

    /**
     * Retourne la position précédente en fonction de la position courante passée en paramètres.
     *
     * @param pnCurrentIndex
     *            position courante
     * @return la position précédente
     */
    public final static int getPreviousIndex(final int pnCurrentIndex) {
        return pnCurrentIndex - 1;
    }

    /**
     * Retourne la position suivante en fonction de la position courante passée en paramètres.
     *
     * @param pnCurrentIndex
     *            position courante
     * @return la position suivante
     */
    public final static int getNextIndex(final int pnCurrentIndex) {
        return pnCurrentIndex + 1;
    }

    /**
     * Convertit une date en millisecondes en Temps Universel vers une date en millisecondes en heure locale
     *
     * @param pnMillisecondes
     *            date à convertir (depuis le 1er janvier 1970 à minuit)
     * @return la date convertie
     */
    public final static long toLocalMillis(final long pnMillisecondes) {
        //Calcul de l'offset de la timezone en cours
        final Calendar loDate = Calendar.getInstance();
        loDate.setTimeInMillis(pnMillisecondes);

        //Ajout de l'offset (Décalage horaire dû à la timezone + décalage dû à la saison), peut être négatif
        return pnMillisecondes + loDate.get(Calendar.DST_OFFSET) + loDate.get(Calendar.ZONE_OFFSET);
    }

    /**
     * Converti une date en millisecondes d'une timezone spécifiée en paramètres vers une date en millisecondes de la timezone locale
     *
     * @param pnMillisecondes
     *            date à convertir (depuis le 1er janvier 1970 à minuit dans la timezone passée en paramètre)
     * @param poSourceTimeZone
     *            timezone correspondant à la date en millisecondes passée en premier paramètre
     * @return la date convertie en fonction de la timezone de la machine
     */
    public final static long convertFromTimeZone(final long pnMillisecondes, final TimeZone poSourceTimeZone) {
        //TimeZone de la machine
        final Calendar loSystemCalendar = Calendar.getInstance();
        //TimeZone en paramètre
        final Calendar loUserCalendar = Calendar.getInstance(poSourceTimeZone);

        loUserCalendar.setTimeInMillis(pnMillisecondes);

        long lnUserOffset = loUserCalendar.get(Calendar.DST_OFFSET) + loUserCalendar.get(Calendar.ZONE_OFFSET);
        long lnSystemOffset = loSystemCalendar.get(Calendar.DST_OFFSET) + loSystemCalendar.get(Calendar.ZONE_OFFSET);

        return (pnMillisecondes + (lnSystemOffset - lnUserOffset));
    }

    /**
     * Convertit une date en millisecondes en heure locale vers une date en millisecondes en Temps Universel
     *
     * @param pnMillisecondes
     *            date à convertir (depuis le 1er janvier 1970 à minuit)
     * @return la date convertie
     */
    public final static long toUtcMillis(final long pnMillisecondes) {
        //Calcul de l'offset de la timezone en cours
        final Calendar loDate = Calendar.getInstance();
        loDate.setTimeInMillis(pnMillisecondes);

        //Retrait de l'offset (Décalage horaire dû à la timezone + décalage dû à la saison), peut être négatif
        return pnMillisecondes - (loDate.get(Calendar.DST_OFFSET) + loDate.get(Calendar.ZONE_OFFSET));
    }

    /**
     * Converti une date en millisecondes relative à l'heure de la machine vers une date en millisecondes relative à une timezone spécifiée en
     * paramètre
     *
     * @param pnMillisecondes
     *            date à convertir (depuis le 1er janvier 1970 à minuit dans la timezone de la machine)
     * @param poTimeZone
     *            timezone type cible pour la conversion
     * @return la date convertie en fonction de la timezone en paramètre
     */
    public final static long convertToTimeZone(final long pnMillisecondes, final TimeZone poTimeZone) {
        //TimeZone de la machine
        final Calendar loSystemCalendar = Calendar.getInstance();
        //TimeZone en paramètre
        final Calendar loUserCalendar = Calendar.getInstance(poTimeZone);

        loUserCalendar.setTimeInMillis(pnMillisecondes);

        long lnUserOffset = loUserCalendar.get(Calendar.DST_OFFSET) + loUserCalendar.get(Calendar.ZONE_OFFSET);
        long lnSystemOffset = loSystemCalendar.get(Calendar.DST_OFFSET) + loSystemCalendar.get(Calendar.ZONE_OFFSET);

        return (pnMillisecondes - (lnSystemOffset - lnUserOffset));
    }

    /**
     * Retourne le numéro du mois à partir du nom passé en paramètre (sans tenir compte de la casse).
     *
     * @param pcNomMois
     *            le nom du mois, complet ou abrégé
     * @return le numéro du mois ou une valeur négative en cas de mois non reconnu
     */
    public final static int getMonthNumber(final String pcNomMois) {
        final Integer loResult = MONTH_NUMBERS_BY_NAME.get(pcNomMois.toUpperCase());

        if (loResult == null) {
            return -1;
        }
        return loResult;
    }

    /**
     * Retourne le numéro du jour de la semaine à partir du nom passé en paramètre (sans tenir compte de la casse).
     *
     * @param pcNomJour
     *            le nom du jour, complet ou abrégé
     * @return le numéro du jour ou une valeur négative en cas de jour non reconnu
     */
    public final static int getDayNumber(final String pcNomJour) {
        final Integer loResult = DAY_NUMBERS_BY_NAME.get(pcNomJour.toUpperCase());

        if (loResult == null) {
            return -1;
        }
        return loResult;
    }

    /** Collection des alias (fuseaux supplémentaires). */
    private static HashMap<String, String> timeZoneAliases = null;

    private static HashMap<String, String> getTimeZoneAliases() {
        if (timeZoneAliases == null) {
            timeZoneAliases = new HashMap<String, String>(175);
            timeZoneAliases.put(ENCODED_STRINGS[206], ENCODED_STRINGS[167]);
            timeZoneAliases.put(ENCODED_STRINGS[45], ENCODED_STRINGS[167]);
            timeZoneAliases.put(ENCODED_STRINGS[149], ENCODED_STRINGS[21]);
            timeZoneAliases.put(ENCODED_STRINGS[20], ENCODED_STRINGS[34]);
            timeZoneAliases.put(ENCODED_STRINGS[216], ENCODED_STRINGS[34]);
            timeZoneAliases.put(ENCODED_STRINGS[182], ENCODED_STRINGS[34]);
            timeZoneAliases.put(ENCODED_STRINGS[9], ENCODED_STRINGS[209]);
            timeZoneAliases.put(ENCODED_STRINGS[181], ENCODED_STRINGS[141]);
            timeZoneAliases.put(ENCODED_STRINGS[215], ENCODED_STRINGS[141]);
            timeZoneAliases.put(ENCODED_STRINGS[81], ENCODED_STRINGS[219]);
            timeZoneAliases.put(ENCODED_STRINGS[44], ENCODED_STRINGS[219]);
            timeZoneAliases.put(ENCODED_STRINGS[50], ENCODED_STRINGS[219]);
            timeZoneAliases.put(ENCODED_STRINGS[173], ENCODED_STRINGS[219]);
            timeZoneAliases.put(ENCODED_STRINGS[6], ENCODED_STRINGS[123]);
            timeZoneAliases.put(ENCODED_STRINGS[198], ENCODED_STRINGS[123]);
            timeZoneAliases.put(ENCODED_STRINGS[184], ENCODED_STRINGS[3]);
            timeZoneAliases.put(ENCODED_STRINGS[175], ENCODED_STRINGS[3]);
            timeZoneAliases.put(ENCODED_STRINGS[23], ENCODED_STRINGS[145]);
            timeZoneAliases.put(ENCODED_STRINGS[115], ENCODED_STRINGS[107]);
            timeZoneAliases.put(ENCODED_STRINGS[187], ENCODED_STRINGS[107]);
            timeZoneAliases.put(ENCODED_STRINGS[72], ENCODED_STRINGS[3]);
            timeZoneAliases.put(ENCODED_STRINGS[140], ENCODED_STRINGS[3]);
            timeZoneAliases.put(ENCODED_STRINGS[124], ENCODED_STRINGS[11]);
            timeZoneAliases.put(ENCODED_STRINGS[40], ENCODED_STRINGS[11]);
            timeZoneAliases.put(ENCODED_STRINGS[220], ENCODED_STRINGS[195]);
            timeZoneAliases.put(ENCODED_STRINGS[51], ENCODED_STRINGS[195]);
            timeZoneAliases.put(ENCODED_STRINGS[62], ENCODED_STRINGS[79]);
            timeZoneAliases.put(ENCODED_STRINGS[156], ENCODED_STRINGS[79]);
            timeZoneAliases.put(ENCODED_STRINGS[197], ENCODED_STRINGS[71]);
            timeZoneAliases.put(ENCODED_STRINGS[193], ENCODED_STRINGS[90]);
            timeZoneAliases.put(ENCODED_STRINGS[185], ENCODED_STRINGS[114]);
            timeZoneAliases.put(ENCODED_STRINGS[14], ENCODED_STRINGS[114]);
            timeZoneAliases.put(ENCODED_STRINGS[203], ENCODED_STRINGS[48]);
            timeZoneAliases.put(ENCODED_STRINGS[127], ENCODED_STRINGS[48]);
            timeZoneAliases.put(ENCODED_STRINGS[131], ENCODED_STRINGS[48]);
            timeZoneAliases.put(ENCODED_STRINGS[138], ENCODED_STRINGS[47]);
            timeZoneAliases.put(ENCODED_STRINGS[58], ENCODED_STRINGS[47]);
            timeZoneAliases.put(ENCODED_STRINGS[128], ENCODED_STRINGS[100]);
            timeZoneAliases.put(ENCODED_STRINGS[2], ENCODED_STRINGS[100]);
            timeZoneAliases.put(ENCODED_STRINGS[108], ENCODED_STRINGS[112]);
            timeZoneAliases.put(ENCODED_STRINGS[199], ENCODED_STRINGS[112]);
            timeZoneAliases.put(ENCODED_STRINGS[196], ENCODED_STRINGS[88]);
            timeZoneAliases.put(ENCODED_STRINGS[53], ENCODED_STRINGS[88]);
            timeZoneAliases.put(ENCODED_STRINGS[30], ENCODED_STRINGS[54]);
            timeZoneAliases.put(ENCODED_STRINGS[1], ENCODED_STRINGS[54]);
            timeZoneAliases.put(ENCODED_STRINGS[76], ENCODED_STRINGS[57]);
            timeZoneAliases.put(ENCODED_STRINGS[204], ENCODED_STRINGS[118]);
            timeZoneAliases.put(ENCODED_STRINGS[92], ENCODED_STRINGS[118]);
            timeZoneAliases.put(ENCODED_STRINGS[74], ENCODED_STRINGS[183]);
            timeZoneAliases.put(ENCODED_STRINGS[38], ENCODED_STRINGS[183]);
            timeZoneAliases.put(ENCODED_STRINGS[153], ENCODED_STRINGS[183]);
            timeZoneAliases.put(ENCODED_STRINGS[15], ENCODED_STRINGS[183]);
            timeZoneAliases.put(ENCODED_STRINGS[103], ENCODED_STRINGS[179]);
            timeZoneAliases.put(ENCODED_STRINGS[176], ENCODED_STRINGS[179]);
            timeZoneAliases.put(ENCODED_STRINGS[77], ENCODED_STRINGS[165]);
            timeZoneAliases.put(ENCODED_STRINGS[95], ENCODED_STRINGS[165]);
            timeZoneAliases.put(ENCODED_STRINGS[161], ENCODED_STRINGS[116]);
            timeZoneAliases.put(ENCODED_STRINGS[137], ENCODED_STRINGS[42]);
            timeZoneAliases.put(ENCODED_STRINGS[208], ENCODED_STRINGS[42]);
            timeZoneAliases.put(ENCODED_STRINGS[89], ENCODED_STRINGS[116]);
            timeZoneAliases.put(ENCODED_STRINGS[31], ENCODED_STRINGS[116]);
            timeZoneAliases.put(ENCODED_STRINGS[133], ENCODED_STRINGS[16]);
            timeZoneAliases.put(ENCODED_STRINGS[207], ENCODED_STRINGS[16]);
            timeZoneAliases.put(ENCODED_STRINGS[180], ENCODED_STRINGS[8]);
            timeZoneAliases.put(ENCODED_STRINGS[170], ENCODED_STRINGS[8]);
            timeZoneAliases.put(ENCODED_STRINGS[59], ENCODED_STRINGS[4]);
            timeZoneAliases.put(ENCODED_STRINGS[189], ENCODED_STRINGS[4]);
            timeZoneAliases.put(ENCODED_STRINGS[94], ENCODED_STRINGS[105]);
            timeZoneAliases.put(ENCODED_STRINGS[160], ENCODED_STRINGS[105]);
            timeZoneAliases.put(ENCODED_STRINGS[70], ENCODED_STRINGS[139]);
            timeZoneAliases.put(ENCODED_STRINGS[113], ENCODED_STRINGS[139]);
            timeZoneAliases.put(ENCODED_STRINGS[117], ENCODED_STRINGS[152]);
            timeZoneAliases.put(ENCODED_STRINGS[24], ENCODED_STRINGS[87]);
            timeZoneAliases.put(ENCODED_STRINGS[158], ENCODED_STRINGS[87]);
            timeZoneAliases.put(ENCODED_STRINGS[136], ENCODED_STRINGS[146]);
            timeZoneAliases.put(ENCODED_STRINGS[55], ENCODED_STRINGS[87]);
            timeZoneAliases.put(ENCODED_STRINGS[97], ENCODED_STRINGS[87]);
            timeZoneAliases.put(ENCODED_STRINGS[150], ENCODED_STRINGS[148]);
            timeZoneAliases.put(ENCODED_STRINGS[174], ENCODED_STRINGS[102]);
            timeZoneAliases.put(ENCODED_STRINGS[126], ENCODED_STRINGS[102]);
            timeZoneAliases.put(ENCODED_STRINGS[52], ENCODED_STRINGS[43]);
            timeZoneAliases.put(ENCODED_STRINGS[155], ENCODED_STRINGS[43]);
            timeZoneAliases.put(ENCODED_STRINGS[66], ENCODED_STRINGS[143]);
            timeZoneAliases.put(ENCODED_STRINGS[73], ENCODED_STRINGS[143]);
            timeZoneAliases.put(ENCODED_STRINGS[12], ENCODED_STRINGS[86]);
            timeZoneAliases.put(ENCODED_STRINGS[121], ENCODED_STRINGS[86]);
            timeZoneAliases.put(ENCODED_STRINGS[61], ENCODED_STRINGS[49]);
            timeZoneAliases.put(ENCODED_STRINGS[129], ENCODED_STRINGS[49]);
            timeZoneAliases.put(ENCODED_STRINGS[214], ENCODED_STRINGS[93]);
            timeZoneAliases.put(ENCODED_STRINGS[67], ENCODED_STRINGS[93]);
            timeZoneAliases.put(ENCODED_STRINGS[60], ENCODED_STRINGS[205]);
            timeZoneAliases.put(ENCODED_STRINGS[213], ENCODED_STRINGS[205]);
            timeZoneAliases.put(ENCODED_STRINGS[144], ENCODED_STRINGS[41]);
            timeZoneAliases.put(ENCODED_STRINGS[64], ENCODED_STRINGS[41]);
            timeZoneAliases.put(ENCODED_STRINGS[159], ENCODED_STRINGS[99]);
            timeZoneAliases.put(ENCODED_STRINGS[130], ENCODED_STRINGS[99]);
            timeZoneAliases.put(ENCODED_STRINGS[17], ENCODED_STRINGS[36]);
            timeZoneAliases.put(ENCODED_STRINGS[163], ENCODED_STRINGS[36]);
            timeZoneAliases.put(ENCODED_STRINGS[142], ENCODED_STRINGS[106]);
            timeZoneAliases.put(ENCODED_STRINGS[56], ENCODED_STRINGS[106]);
            timeZoneAliases.put(ENCODED_STRINGS[125], ENCODED_STRINGS[36]);
            timeZoneAliases.put(ENCODED_STRINGS[5], ENCODED_STRINGS[46]);
            timeZoneAliases.put(ENCODED_STRINGS[18], ENCODED_STRINGS[46]);
            timeZoneAliases.put(ENCODED_STRINGS[186], ENCODED_STRINGS[37]);
            timeZoneAliases.put(ENCODED_STRINGS[168], ENCODED_STRINGS[37]);
            timeZoneAliases.put(ENCODED_STRINGS[210], ENCODED_STRINGS[78]);
            timeZoneAliases.put(ENCODED_STRINGS[98], ENCODED_STRINGS[78]);
            timeZoneAliases.put(ENCODED_STRINGS[132], ENCODED_STRINGS[120]);
            timeZoneAliases.put(ENCODED_STRINGS[164], ENCODED_STRINGS[120]);
            timeZoneAliases.put(ENCODED_STRINGS[22], ENCODED_STRINGS[147]);
            timeZoneAliases.put(ENCODED_STRINGS[39], ENCODED_STRINGS[147]);
            timeZoneAliases.put(ENCODED_STRINGS[69], ENCODED_STRINGS[178]);
            timeZoneAliases.put(ENCODED_STRINGS[212], ENCODED_STRINGS[178]);
            timeZoneAliases.put(ENCODED_STRINGS[25], ENCODED_STRINGS[188]);
            timeZoneAliases.put(ENCODED_STRINGS[35], ENCODED_STRINGS[188]);
            timeZoneAliases.put(ENCODED_STRINGS[171], ENCODED_STRINGS[151]);
            timeZoneAliases.put(ENCODED_STRINGS[109], ENCODED_STRINGS[211]);
            timeZoneAliases.put(ENCODED_STRINGS[157], ENCODED_STRINGS[211]);
            timeZoneAliases.put(ENCODED_STRINGS[19], ENCODED_STRINGS[63]);
            timeZoneAliases.put(ENCODED_STRINGS[32], ENCODED_STRINGS[63]);
            timeZoneAliases.put(ENCODED_STRINGS[169], ENCODED_STRINGS[91]);
            timeZoneAliases.put(ENCODED_STRINGS[135], ENCODED_STRINGS[91]);
            timeZoneAliases.put(ENCODED_STRINGS[75], ENCODED_STRINGS[104]);
            timeZoneAliases.put(ENCODED_STRINGS[27], ENCODED_STRINGS[104]);
            timeZoneAliases.put(ENCODED_STRINGS[10], ENCODED_STRINGS[82]);
            timeZoneAliases.put(ENCODED_STRINGS[191], ENCODED_STRINGS[82]);
            timeZoneAliases.put(ENCODED_STRINGS[162], ENCODED_STRINGS[0]);
            timeZoneAliases.put(ENCODED_STRINGS[134], ENCODED_STRINGS[0]);
            timeZoneAliases.put(ENCODED_STRINGS[110], ENCODED_STRINGS[29]);
            timeZoneAliases.put(ENCODED_STRINGS[83], ENCODED_STRINGS[29]);
            timeZoneAliases.put(ENCODED_STRINGS[218], ENCODED_STRINGS[68]);
            timeZoneAliases.put(ENCODED_STRINGS[202], ENCODED_STRINGS[68]);
            timeZoneAliases.put(ENCODED_STRINGS[26], ENCODED_STRINGS[154]);
            timeZoneAliases.put(ENCODED_STRINGS[194], ENCODED_STRINGS[154]);
            timeZoneAliases.put(ENCODED_STRINGS[122], ENCODED_STRINGS[80]);
            timeZoneAliases.put(ENCODED_STRINGS[111], ENCODED_STRINGS[80]);
            timeZoneAliases.put(ENCODED_STRINGS[201], ENCODED_STRINGS[172]);
            timeZoneAliases.put(ENCODED_STRINGS[200], ENCODED_STRINGS[96]);
            timeZoneAliases.put(ENCODED_STRINGS[101], ENCODED_STRINGS[96]);
            timeZoneAliases.put(ENCODED_STRINGS[190], ENCODED_STRINGS[166]);
            timeZoneAliases.put(ENCODED_STRINGS[119], ENCODED_STRINGS[166]);
            timeZoneAliases.put(ENCODED_STRINGS[33], ENCODED_STRINGS[85]);
            timeZoneAliases.put(ENCODED_STRINGS[217], ENCODED_STRINGS[28]);
            timeZoneAliases.put(ENCODED_STRINGS[84], ENCODED_STRINGS[28]);
            timeZoneAliases.put(ENCODED_STRINGS[65], ENCODED_STRINGS[13]);
            timeZoneAliases.put(ENCODED_STRINGS[177], ENCODED_STRINGS[13]);
            timeZoneAliases.put(ENCODED_STRINGS[170], ENCODED_STRINGS[180]);
            timeZoneAliases.put(ENCODED_STRINGS[7], ENCODED_STRINGS[180]);
            timeZoneAliases.put(ENCODED_STRINGS[192], ENCODED_STRINGS[180]);
        }
        return timeZoneAliases;
    }

    /**
     * Convertit une chaîne de fuseau horaire de l'application vers une réelle instance de fuseau horaire Java.
     *
     * @param pcWindevTimeZone le nom du fuseau horaire au format de l'application
     * @return une instance de l'objet décrivant le fuseau horaire correspondant
     */
    public final static TimeZone getTimeZone(String pcWindevTimeZone) {
        if (pcWindevTimeZone == null) {
            return null;
        }

        final String lcTrimmedWDTimeZone = pcWindevTimeZone.trim();

        final int lnMarkerIndex = lcTrimmedWDTimeZone.toUpperCase().indexOf(ENCODED_STRINGS[270]);
        String lcTimeZone;
        if (lnMarkerIndex != -1) {
            final StringBuffer lsbOffset = new StringBuffer();
            lsbOffset.append(lcTrimmedWDTimeZone.substring(0, lnMarkerIndex));
            lsbOffset.append(ENCODED_STRINGS[269]);
            lsbOffset.append(lcTrimmedWDTimeZone.substring(lnMarkerIndex + ENCODED_STRINGS[270].length(), lcTrimmedWDTimeZone.length()));

            lcTimeZone = lsbOffset.toString();
        } else {
            lcTimeZone = lcTrimmedWDTimeZone;
        }

        // on recherche si il s'agit d'un alias
        String lcTimezone;
        lcTimezone = getTimeZoneAliases().get(lcTimeZone);

        if (lcTimezone == null) // on a pas trouvé d'alias
        {
            lcTimezone = lcTimeZone; // on passe tel quel
        }

        return TimeZone.getTimeZone(lcTimezone);
    }

    /**
     * Chaînes encodées utilisées par la classe.
     */
    private static final String ENCODED_STRINGS[] = {
            decodeString(toXorChars("")), // 0
            decodeString(toXorChars("")), // 1
            decodeString(toXorChars("")), // 2
            decodeString(toXorChars("")), // 3
            decodeString(toXorChars("")), // 4
            decodeString(toXorChars("")), // 5
            decodeString(toXorChars("")), // 6
            decodeString(toXorChars("")), // 7
            decodeString(toXorChars("")), // 8
            decodeString(toXorChars("")), // 9
            decodeString(toXorChars("")), // 10
            decodeString(toXorChars("")), // 11
            decodeString(toXorChars("")), // 12
            decodeString(toXorChars("")), // 13
            decodeString(toXorChars("")), // 14
            decodeString(toXorChars("")), // 15
            decodeString(toXorChars("")), // 16
            decodeString(toXorChars("")), // 17
            decodeString(toXorChars("")), // 18
            decodeString(toXorChars("")), // 19
            decodeString(toXorChars("")), // 20
            decodeString(toXorChars("")), // 21
            decodeString(toXorChars("")), // 22
            decodeString(toXorChars("")), // 23
            decodeString(toXorChars("")), // 24
            decodeString(toXorChars("")), // 25
            decodeString(toXorChars("")), // 26
            decodeString(toXorChars("")), // 27
            decodeString(toXorChars("")), // 28
            decodeString(toXorChars("")), // 29
            decodeString(toXorChars("")), // 30
            decodeString(toXorChars("")), // 31
            decodeString(toXorChars("")), // 32
            decodeString(toXorChars("")), // 33
            decodeString(toXorChars("")), // 34
            decodeString(toXorChars("")), // 35
            decodeString(toXorChars("")), // 36
            decodeString(toXorChars("")), // 37
            decodeString(toXorChars("")), // 38
            decodeString(toXorChars("")), // 39
            decodeString(toXorChars("")), // 40
            decodeString(toXorChars("")), // 41
            decodeString(toXorChars("")), // 42
            decodeString(toXorChars("")), // 43
            decodeString(toXorChars("")), // 44
            decodeString(toXorChars("")), // 45
            decodeString(toXorChars("")), // 46
            decodeString(toXorChars("")), // 47
            decodeString(toXorChars("")), // 48
            decodeString(toXorChars("")), // 49
            decodeString(toXorChars("")), // 50
            decodeString(toXorChars("")), // 51
            decodeString(toXorChars("")), // 52
            decodeString(toXorChars("")), // 53
            decodeString(toXorChars("")), // 54
            decodeString(toXorChars("")), // 55
            decodeString(toXorChars("")), // 56
            decodeString(toXorChars("")), // 57
            decodeString(toXorChars("")), // 58
            decodeString(toXorChars("")), // 59
            decodeString(toXorChars("")), // 60
            decodeString(toXorChars("")), // 61
            decodeString(toXorChars("")), // 62
            decodeString(toXorChars("")), // 63
            decodeString(toXorChars("")), // 64
            decodeString(toXorChars("")), // 65
            decodeString(toXorChars("")), // 66
            decodeString(toXorChars("")), // 67
            decodeString(toXorChars("")), // 68
            decodeString(toXorChars("")), // 69
            decodeString(toXorChars("")), // 70
            decodeString(toXorChars("")), // 71
            decodeString(toXorChars("")), // 72
            decodeString(toXorChars("")), // 73
            decodeString(toXorChars("")), // 74
            decodeString(toXorChars("")), // 75
            decodeString(toXorChars("")), // 76
            decodeString(toXorChars("")), // 77
            decodeString(toXorChars("")), // 78
            decodeString(toXorChars("")), // 79
            decodeString(toXorChars("")), // 80
            decodeString(toXorChars("")), // 81
            decodeString(toXorChars("")), // 82
            decodeString(toXorChars("")), // 83
            decodeString(toXorChars("")), // 84
            decodeString(toXorChars("")), // 85
            decodeString(toXorChars("")), // 86
            decodeString(toXorChars("")), // 87
            decodeString(toXorChars("")), // 88
            decodeString(toXorChars("")), // 89
            decodeString(toXorChars("")), // 90
            decodeString(toXorChars("")), // 91
            decodeString(toXorChars("")), // 92
            decodeString(toXorChars("")), // 93
            decodeString(toXorChars("")), // 94
            decodeString(toXorChars("")), // 95
            decodeString(toXorChars("")), // 96
            decodeString(toXorChars("")), // 97
            decodeString(toXorChars("")), // 98
            decodeString(toXorChars("")), // 99
            decodeString(toXorChars("")), // 100
            decodeString(toXorChars("")), // 101
            decodeString(toXorChars("")), // 102
            decodeString(toXorChars("")), // 103
            decodeString(toXorChars("")), // 104
            decodeString(toXorChars("")), // 105
            decodeString(toXorChars("")), // 106
            decodeString(toXorChars("")), // 107
            decodeString(toXorChars("")), // 108
            decodeString(toXorChars("")), // 109
            decodeString(toXorChars("")), // 110
            decodeString(toXorChars("")), // 111
            decodeString(toXorChars("")), // 112
            decodeString(toXorChars("")), // 113
            decodeString(toXorChars("")), // 114
            decodeString(toXorChars("")), // 115
            decodeString(toXorChars("")), // 116
            decodeString(toXorChars("")), // 117
            decodeString(toXorChars("")), // 118
            decodeString(toXorChars("")), // 119
            decodeString(toXorChars("")), // 120
            decodeString(toXorChars("")), // 121
            decodeString(toXorChars("")), // 122
            decodeString(toXorChars("")), // 123
            decodeString(toXorChars("")), // 124
            decodeString(toXorChars("")), // 125
            decodeString(toXorChars("")), // 126
            decodeString(toXorChars("")), // 127
            decodeString(toXorChars("")), // 128
            decodeString(toXorChars("")), // 129
            decodeString(toXorChars("")), // 130
            decodeString(toXorChars("")), // 131
            decodeString(toXorChars("")), // 132
            decodeString(toXorChars("")), // 133
            decodeString(toXorChars("")), // 134
            decodeString(toXorChars("")), // 135
            decodeString(toXorChars("")), // 136
            decodeString(toXorChars("")), // 137
            decodeString(toXorChars("")), // 138
            decodeString(toXorChars("")), // 139
            decodeString(toXorChars("")), // 140
            decodeString(toXorChars("")), // 141
            decodeString(toXorChars("")), // 142
            decodeString(toXorChars("")), // 143
            decodeString(toXorChars("")), // 144
            decodeString(toXorChars("")), // 145
            decodeString(toXorChars("")), // 146
            decodeString(toXorChars("")), // 147
            decodeString(toXorChars("")), // 148
            decodeString(toXorChars("")), // 149
            decodeString(toXorChars("")), // 150
            decodeString(toXorChars("")), // 151
            decodeString(toXorChars("")), // 152
            decodeString(toXorChars("")), // 153
            decodeString(toXorChars("")), // 154
            decodeString(toXorChars("")), // 155
            decodeString(toXorChars("")), // 156
            decodeString(toXorChars("")), // 157
            decodeString(toXorChars("")), // 158
            decodeString(toXorChars("")), // 159
            decodeString(toXorChars("")), // 160
            decodeString(toXorChars("")), // 161
            decodeString(toXorChars("")), // 162
            decodeString(toXorChars("")), // 163
            decodeString(toXorChars("")), // 164
            decodeString(toXorChars("")), // 165
            decodeString(toXorChars("")), // 166
            decodeString(toXorChars("")), // 167
            decodeString(toXorChars("")), // 168
            decodeString(toXorChars("")), // 169
            decodeString(toXorChars("")), // 170
            decodeString(toXorChars("")), // 171
            decodeString(toXorChars("")), // 172
            decodeString(toXorChars("")), // 173
            decodeString(toXorChars("")), // 174
            decodeString(toXorChars("")), // 175
            decodeString(toXorChars("")), // 176
            decodeString(toXorChars("")), // 177
            decodeString(toXorChars("")), // 178
            decodeString(toXorChars("")), // 179
            decodeString(toXorChars("")), // 180
            decodeString(toXorChars("")), // 181
            decodeString(toXorChars("")), // 182
            decodeString(toXorChars("")), // 183
            decodeString(toXorChars("")), // 184
            decodeString(toXorChars("")), // 185
            decodeString(toXorChars("")), // 186
            decodeString(toXorChars("")), // 187
            decodeString(toXorChars("")), // 188
            decodeString(toXorChars("")), // 189
            decodeString(toXorChars("")), // 190
            decodeString(toXorChars("")), // 191
            decodeString(toXorChars("")), // 192
            decodeString(toXorChars("")), // 193
            decodeString(toXorChars("")), // 194
            decodeString(toXorChars("")), // 195
            decodeString(toXorChars("")), // 196
            decodeString(toXorChars("")), // 197
            decodeString(toXorChars("")), // 198
            decodeString(toXorChars("")), // 199
            decodeString(toXorChars("")), // 200
            decodeString(toXorChars("")), // 201
            decodeString(toXorChars("")), // 202
            decodeString(toXorChars("")), // 203
            decodeString(toXorChars("")), // 204
            decodeString(toXorChars("")), // 205
            decodeString(toXorChars("")), // 206
            decodeString(toXorChars("")), // 207
            decodeString(toXorChars("")), // 208
            decodeString(toXorChars("")), // 209
            decodeString(toXorChars("")), // 210
            decodeString(toXorChars("")), // 211
            decodeString(toXorChars("")), // 212
            decodeString(toXorChars("")), // 213
            decodeString(toXorChars("")), // 214
            decodeString(toXorChars("")), // 215
            decodeString(toXorChars("")), // 216
            decodeString(toXorChars("")), // 217
            decodeString(toXorChars("")), // 218
            decodeString(toXorChars("")), // 219
            decodeString(toXorChars("")), // 220
            decodeString(toXorChars("")), // 221
            decodeString(toXorChars("")), // 222
            decodeString(toXorChars("")), // 223
            decodeString(toXorChars("")), // 224
            decodeString(toXorChars("")), // 225
            decodeString(toXorChars("")), // 226
            decodeString(toXorChars("")), // 227
            decodeString(toXorChars("")), // 228
            decodeString(toXorChars("")), // 229
            decodeString(toXorChars("")), // 230
            decodeString(toXorChars("")), // 231
            decodeString(toXorChars("")), // 232
            decodeString(toXorChars("")), // 233
            decodeString(toXorChars("")), // 234
            decodeString(toXorChars("")), // 235
            decodeString(toXorChars("")), // 236
            decodeString(toXorChars("")), // 237
            decodeString(toXorChars("")), // 238
            decodeString(toXorChars("")), // 239
            decodeString(toXorChars("")), // 240
            decodeString(toXorChars("")), // 241
            decodeString(toXorChars("")), // 242
            decodeString(toXorChars("")), // 243
            decodeString(toXorChars("")), // 244
            decodeString(toXorChars("")), // 245
            decodeString(toXorChars("")), // 246
            decodeString(toXorChars("")), // 247
            decodeString(toXorChars("")), // 248
            decodeString(toXorChars("")), // 249
            decodeString(toXorChars("")), // 250
            decodeString(toXorChars("")), // 251
            decodeString(toXorChars("")), // 252
            decodeString(toXorChars("")), // 253
            decodeString(toXorChars("")), // 254
            decodeString(toXorChars("")), // 255
            decodeString(toXorChars("")), // 256
            decodeString(toXorChars("")), // 257
            decodeString(toXorChars("")), // 258
            decodeString(toXorChars("")), // 259
            decodeString(toXorChars("")), // 260
            decodeString(toXorChars("")), // 261
            decodeString(toXorChars("")), // 262
            decodeString(toXorChars("")), // 263
            decodeString(toXorChars("")), // 264
            decodeString(toXorChars("")), // 265
            decodeString(toXorChars("")), // 266
            decodeString(toXorChars("")), // 267
            decodeString(toXorChars("")), // 268
            decodeString(toXorChars("")), // 269
            decodeString(toXorChars("")), // 270
            decodeString(toXorChars("")), // 271
            decodeString(toXorChars("")), // 272
            decodeString(toXorChars("")), // 273
            decodeString(toXorChars("")), // 274
            decodeString(toXorChars("")), // 275
            decodeString(toXorChars("")), // 276
            decodeString(toXorChars("")), // 277
            decodeString(toXorChars("")), // 278
            decodeString(toXorChars("")), // 279
            decodeString(toXorChars("")), // 280
            decodeString(toXorChars(""))  // 281
    };

    /**
     * Prépare la chaîne passée en paramètre pour le décodage.
     *
     * @param pcToEncodeConst
     *            chaîne encodée
     * @return les caractères de la chaîne
     */
    private static char[] toXorChars(final String pcToEncodeConst) {
        // On va encoder une chaîne constante, donc il est nécessaire de faire une recopie pour ne pas modifier la constante
        final char[] lacEncodeChars = pcToEncodeConst.toCharArray();

        if (lacEncodeChars.length < 2) {
            // xor supplémentaire pour les chaînes de moins de 2 caractères
            lacEncodeChars[0] ^= 121;
        }

        return lacEncodeChars;
    }

    /**
     * Décode la chaîne de caractères passée en paramètre.
     *
     * @param pacEncodeChars
     *            chaîne à décoder
     * @return la chaîne décodée
     */
    private static String decodeString(final char[] pacEncodeChars) {
        final char[] lacEncodeChars = pacEncodeChars;
        int lnSize;
        lnSize = lacEncodeChars.length;
        char[] lacEncodeChars2 = lacEncodeChars;
        for (int i = 0; i < lnSize; i++) {
            int lnTest = 121;
            switch (i % 5) {
                case 0:
                    lnTest = 35;
                    break;
                case 1:
                    lnTest = 30;
                    break;
                case 2:
                    lnTest = 9;
                    break;
                case 3:
                    lnTest = 44;
                    break;
                case 4:
                    lnTest = 121;
                    break;
            }
            lacEncodeChars2[i] ^= lnTest;
        }

        return new String(lacEncodeChars).intern();
    }
}
