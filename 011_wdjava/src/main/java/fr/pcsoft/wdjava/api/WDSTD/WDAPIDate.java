/*
 * Static date and time routines that take date and time strings (or integers), build WDDate,
 * WDHeure or WDEntier values from them, and return the result wrapped as WDChaine, WDEntier or
 * WDBooleen. Most string-based methods follow one pattern: build the value, call verifDate or
 * verifHeure, report any WDException through WDAPIJava.reportError with a message built by WDMSG,
 * then compute the result anyway. Every token, message key and year prefix is read by index from
 * the static strings table, which is filled at class initialisation through prepareChars and
 * decodeString. The English-named methods only delegate to their French-named counterparts.
 * chaineVersDate, isFormatValid and appendFormatToken rebuild a date string from a mask, while
 * formatDate expands tokens of a format string.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.DateUtil;

import java.text.StringCharacterIterator;
import java.util.Date;

public class WDAPIDate {

   /**
    * Shared lookup table read by index throughout the class, so its order must not change. Each
    * entry passes through prepareChars and then decodeString once, when the class loads.
    * strings[1] is the template for every error message, and other entries serve as format tokens,
    * regular expressions, message keys or year prefixes.
    */
   private static String[] strings = {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    };


    public static WDChaine chaineVersDate(String format) {
        // Delegates to the two-argument form, using the table entry strings[21] as the mask.
        return chaineVersDate(format, strings[21]);
    }


    /**
     * Returns an empty result as soon as isFormatValid rejects the mask. Otherwise each token is
     * located at its last index in source, and the characters at the same positions in date are
     * copied into buffer. The date must therefore line up character by character with the mask.
     * Pieces are appended in a fixed order: the year tokens strings[13] and strings[6], then the
     * two-digit forms, then strings[4], strings[8] and strings[11], whatever order they have in
     * the mask.
     */
    public static WDChaine chaineVersDate(String date, String source)
    {
        if(isFormatValid(source))
        {
            StringBuffer buffer = new StringBuffer(""); //$NON-NLS-1$

            // Both year tokens are tried; a token missing from the mask makes appendFormatToken
            // append nothing.
            appendFormatToken(date, source, buffer, strings[13]);
            appendFormatToken(date, source, buffer, strings[6]);

            // Whichever year token appears later in the mask decides which pair of replacements
            // rewrites source before the two-digit search below. When both indexes are -1, neither
            // branch runs and source stays unchanged.
            int yearfmti4 = source.lastIndexOf(strings[13]);
            int yearfmti2 = source.lastIndexOf(strings[6]);

            int posmax = Math.max(yearfmti4,yearfmti2);
            if(posmax!=-1 && posmax==yearfmti4)
            {
                source = WDAPIJava.replace(source,strings[13], strings[7]);
                source = WDAPIJava.replace(source,strings[12], strings[5]);
            }
            else if(posmax!=-1 && posmax==yearfmti2)
            {
                source = WDAPIJava.replace(source,strings[6], strings[7]);
                source = WDAPIJava.replace(source,strings[9], strings[5]);
            }

            // The search runs on the rewritten source, so its indexes can differ from those used
            // above. When date is longer than the mask at this point, the whole result is empty.
            // For example, a 10-character date against an 8-character mask returns an empty
            // result.
            yearfmti4 = source.lastIndexOf(strings[10]);
            yearfmti2 = source.lastIndexOf(strings[3]);
            posmax = Math.max(yearfmti4,yearfmti2);

            if(posmax!=-1 && posmax==yearfmti4)
            {
                if(date.length()> source.length())
                    return new WDChaine(""); //$NON-NLS-1$
                else
                    appendFormatToken(date, source, buffer, strings[10]);
            }
            else if(posmax!=-1 && posmax==yearfmti2)
            {
                if(date.length()> source.length())
                    return new WDChaine(""); //$NON-NLS-1$
                else
                    appendFormatToken(date, source, buffer, strings[3]);
            }

            // The remaining pieces are appended last, so the output always starts with the year
            // piece or pieces. For example, a mask holding strings[11] before strings[4] still
            // yields the strings[4] piece before the strings[11] piece.
            appendFormatToken(date, source, buffer, strings[4]);
            appendFormatToken(date, source, buffer, strings[8]);
            appendFormatToken(date, source, buffer, strings[11]);
            return new WDChaine(buffer.toString());
        }
        else
            return new WDChaine(""); //$NON-NLS-1$
    }


    public static WDChaine stringToDate(String format) {
        return chaineVersDate(format);
    }


    public static WDChaine stringToDate(String format, String mask) {
        return chaineVersDate(format, mask);
    }


    /**
     * The result is date2's getValeur integer minus date1's, so swapping the arguments flips the
     * sign. A failed verifDate(false) is reported, but the subtraction still runs on the unchecked
     * values.
     */
    public static WDEntier dateDifference(String date1, String date2) {
        WDDate date11 = new WDDate(date1);
        WDDate date22 = new WDDate(date2);

        try {
            date11.verifDate(false);
            date22.verifDate(false);
        } catch (WDException e) {
            // The error text is strings[1] formatted with the message for the method's own key,
            // then a newline and the exception text. Every method below builds its error the same
            // way with a different key.
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[22])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }

        int sommeJours = date22.getValeur().getInt() - date11.getValeur().getInt();
        return new WDEntier(sommeJours);
    }


    public static WDChaine dateDuJour() {
        // The current instant is formatted by DateUtil.formatFull; dateSys returns the same thing.
        return new WDChaine(DateUtil.formatFull(new Date()));
    }


    public static void dateDuJour(String date) {

    }


    public static WDChaine today() {
        return dateDuJour();
    }


    public static WDChaine dateSys() {
        return new WDChaine(DateUtil.formatFull(new Date()));
    }


    public static void dateSys(String date) {

    }


    /**
     * Only a non-null string of exactly 8 characters reaches WDDate.estValide. Null or any other
     * length yields false without building a WDDate.
     */
    public static WDBooleen dateValide(String date) {
        if(date != null && date.length()==8)
        {
            WDDate ddate = new WDDate(date);
            boolean pouet = ddate.estValide();
            return new WDBooleen(pouet);
        }
        else
            return new WDBooleen(false);
    }


    public static WDBooleen dateValid(String date) {
        return dateValide(date);
    }


    public static WDBooleen dateEstValide(String date) {
        return dateValide(date);
    }


    public static WDBooleen dateIsValid(String date) {
        return dateEstValide(date);
    }


    /**
     * Null or empty input yields an empty result. Otherwise the date is checked with
     * verifDate(true) and the day, month and year strings of WDDate are joined in that order.
     */
    public static WDChaine dateVersChaine(String datein) {
        if(datein != null && !datein.equals("")) //$NON-NLS-1$
        {
            WDDate dateavant = new WDDate(datein);
            try {
                dateavant.verifDate(true);
            } catch (WDException e) {
                WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[0])) + "\n" + e.getMessage()); //$NON-NLS-1$
            }
            return new WDChaine(new StringBuffer().append(dateavant.getChaineJour()).append("").append(dateavant.getChaineMois()).append("").append(dateavant.getChaineAnnee()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
            return new WDChaine(""); //$NON-NLS-1$

    }


    /**
     * After the same check, the output comes from formatDate, which expands the tokens of format
     * against the parsed date.
     */
    public static WDChaine dateVersChaine(String datein, String format) {
        if(datein != null && !datein.equals("")) //$NON-NLS-1$
        {

            String fformat = format;
            WDDate datavant = new WDDate(datein);

            try {
                datavant.verifDate(true);
            } catch (WDException e) {
                WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[0])) + "\n" + e.getMessage());             //$NON-NLS-1$
            }

            return new WDChaine(formatDate(datavant, format));
        }
        else
            return new WDChaine(""); //$NON-NLS-1$
    }


    public static WDChaine dateToString(String date) {
        return dateVersChaine(date);
    }


    public static WDChaine dateToString(String date, String format) {
        return dateVersChaine(date, format);
    }


    /**
     * Returns WDDate.getInt for the checked date; a reported failure still returns getInt of the
     * unchecked value.
     */
    public static WDEntier dateVersEntier(String datein) {
        WDDate date = new WDDate(datein);
        try {
            date.verifDate(true);
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[24])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        return new WDEntier(date.getInt());
    }


    public static WDEntier dateVersEntier(String datein, boolean dayOfYear) {
        WDDate date = new WDDate(datein);
        try {
            date.verifDate(true);
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[24])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }

        // With dayOfYear set, the result is the day number within the date's own year
        // (nbJourAnneeCourante); otherwise it is the same value as the one-argument form.
        if(dayOfYear)
            return new WDEntier(date.nbJourAnneeCourante());
        else
            return new WDEntier(date.getInt());
    }


    public static WDEntier dateToInteger(String date) {
        return dateVersEntier(date);
    }


    public static WDEntier dateToInteger(String date, boolean dayOfYear) {
        return dateVersEntier(date, dayOfYear);
    }


    /**
     * Returns WDDate.getNumeroJour after the usual check, with strings[27] as the error key.
     */
    public static WDEntier dateVersJour(String date) {
        WDDate datein =  new WDDate(date);
        try {
            datein.verifDate(true);
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[27])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        return new WDEntier(datein.getNumeroJour());
    }


    public static WDEntier dateToDay(String date) {
        return dateVersJour(date);
    }


    /**
     * Returns the day name from WDDate.getJourEnLettre after the usual check.
     */
    public static WDChaine dateVersJourEnLettre(String date) {
        WDDate dateavant = new WDDate(date);
        try {
            dateavant.verifDate(true);
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[2])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        return new WDChaine(dateavant.getJourEnLettre());
    }


    public static WDChaine dateToDayInAlpha(String date) {
        return dateVersJourEnLettre(date);
    }


    public static WDChaine dateVersMoisEnLettre(String date) {
        // The WDDate is built before the null or empty test, so its constructor also receives
        // those inputs. Unlike the neighbouring methods, no verifDate call is made here.
        WDDate dateavant = new WDDate(date);
        if(date!=null && !date.equals("")) //$NON-NLS-1$
            return new WDChaine(dateavant.getMoisEnLettre());
        else
            return new WDChaine(""); //$NON-NLS-1$
    }


    public static WDChaine dateToMonthInAlpha(String date) {
        return dateVersMoisEnLettre(date);
    }


    public static WDEntier dateVersNumeroDeSemaine(String date) {
        // Returns WDDate.getNumeroSemaine after the usual check, with strings[25] as the error
        // key.
        WDDate dateavant = new WDDate(date);
        try {
            dateavant.verifDate(true);
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[25])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        return new WDEntier(dateavant.getNumeroSemaine());
    }


    public static WDEntier dateToWeekNumber(String date) {
        return dateVersNumeroDeSemaine(date);
    }


    public static WDChaine entierVersDate(int integer) {
        // The conversion goes through WDEntier.getDate rather than through a WDDate.
        WDEntier ent = new WDEntier(integer);
        return new WDChaine(ent.getDate());
    }

    public static WDChaine entierVersDate(int integer, String format) {
        WDDate date = new WDDate(integer);
        WDChaine result;
        // Only the first character of format is examined: a, A, y or Y gives the year string; m or
        // M the month; d, D, j or J the day. Any other character wraps the whole WDDate. For
        // example, "MM/AA" returns only the month. An empty format makes charAt(0) throw
        // StringIndexOutOfBoundsException, and a null format throws NullPointerException.
        switch(format.charAt(0)) {
            case 'a':
            case 'A':
            case 'y':
            case 'Y':
                result = new WDChaine(date.getChaineAnnee());
                break;
            case 'm':
            case 'M':
                result = new WDChaine(date.getChaineMois());
                break;
            case 'd':
            case 'D':
            case 'j':
            case 'J':
                result = new WDChaine(date.getChaineJour());
                break;
            default:
                result = new WDChaine(date);
                break;
        }
        return result;
    }


    public static WDChaine integerToDate(int integer) {
        return entierVersDate(integer);
    }


    public static WDChaine integerToDate(int integer, String format) {
        return entierVersDate(integer, format);
    }


    public static WDEntier entierVersJour(int integer) {
        // The integer variants build WDDate directly from the number and never call verifDate, so
        // no error is reported for out-of-range values.
        WDDate date = new WDDate(integer);
        return new WDEntier(date.getNumeroJour());
    }


    public static WDEntier integerToDay(int integer) {
        return entierVersJour(integer);
    }


    public static WDChaine entierVersJourEnLettre(int integer) {
        WDDate date = new WDDate(integer);
        return new WDChaine(date.getJourEnLettre());
    }


    public static WDChaine integerToDayInAlpha(int integer) {
        return entierVersJourEnLettre(integer);
    }


    public static WDChaine entierVersMoisEnLettre(int integer) {
        WDDate dateavant = new WDDate(integer);
        return new WDChaine(dateavant.getMoisEnLettre());
    }


    public static WDChaine integerToMonthInAlpha(int integer) {
        return entierVersMoisEnLettre(integer);
    }


    public static WDEntier entierVersNumeroDeSemaine(int integer) {
        WDDate dateavant = new WDDate(integer);
        return new WDEntier(dateavant.getNumeroSemaine());
    }


    public static WDEntier integerToWeekNumber(int integer) {
        return entierVersNumeroDeSemaine(integer);
    }


    public static WDEntier numeroDeSemaine(String date) {
        // Same result as dateVersNumeroDeSemaine, but without verifDate, so invalid input produces
        // no reported error.
        WDDate datein = new WDDate(date);
        return new WDEntier(datein.getNumeroSemaine());
    }


    public static WDEntier numberOfWeek(String date) {
        return numeroDeSemaine(date);
    }


    public static WDChaine dateHeureDifference(String dateTime1, String dateTime2) {
        return null;
    }


    public static WDChaine dateTimeDifference(String dateTime1, String dateTime2) {
        return dateHeureDifference(dateTime1, dateTime2);
    }


    public static WDChaine entierVersHeure(int integer) {
        // A negative value reports an error built from strings[28] and strings[29], yet the
        // conversion through WDEntier.getHeure still runs and its result is returned.
        if(integer<0) {
            final String pouet41 = WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[28]));
            final String pouet42 = WDMSG.getFormattedMessage(strings[29]);
            WDAPIJava.reportError(pouet41 + "\n" + pouet42); //$NON-NLS-1$
        }
        WDEntier ent = new WDEntier(integer);
        return new WDChaine(ent.getHeure());
    }


    public static WDChaine integerToTime(int integer) {
        return entierVersHeure(integer);
    }


    /**
     * Both times are checked with verifHeure. The result is time2's getValeur integer minus
     * time1's, computed even after a reported failure.
     */
    public static WDEntier heureDifference(String date1, String date2) {
        WDHeure heure1 = new WDHeure(date1);
        WDHeure heure2 = new WDHeure(date2);

        try {
            heure1.verifHeure();
            heure2.verifHeure();
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[23])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }

        int sommeSecondes = heure2.getValeur().getInt() - heure1.getValeur().getInt();

        return new WDEntier(sommeSecondes);
    }


    public static WDEntier timeDifference(String date1, String date2) {
        return heureDifference(date1, date2);
    }


    /**
     * The current instant is formatted with DateUtil.formatDay and only its first 8 characters are
     * kept; maintenant does the same.
     */
    public static WDChaine heureSys() {
        Date mtn = new Date();
        String aujourdhui = DateUtil.formatDay(mtn);
        return new WDChaine(aujourdhui.substring(0, 8));
    }


    public static WDChaine timeSys() {
        return heureSys();
    }


    /**
     * There is no length or null pre-check here, unlike dateValide; the answer rests entirely on
     * WDHeure.estValide.
     */
    public static WDBooleen heureValide(String time) {
        WDHeure ddate = new WDHeure(time);
        boolean pouet = ddate.estValide();
        return new WDBooleen(pouet);
    }


    public static WDBooleen timeValid(String time) {
        return heureValide(time);
    }


    public static WDBooleen heureEstValide(String time) {
        return heureValide(time);
    }


    public static WDBooleen timeIsValid(String time) {
        return heureValide(time);
    }


    public static WDChaine heureVersChaine(String time) {
        WDHeure datavant = new WDHeure(time);
        try {
            datavant.verifHeure();
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[20])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        // The milliseconds text is cut to at most two characters. For example, "345" becomes "34",
        // while "5" stays "5". This keeps substring within bounds for shorter values.
        int milLength = datavant.getChaineMilliseconde().length();
        milLength = milLength>2?2:milLength;

        // The hour, minute, second and truncated milliseconds strings are joined in that order.
        return new WDChaine(new StringBuffer().append(datavant.getChaineHeure()).append("").append(datavant.getChaineMinute()).append("").append(datavant.getChaineSeconde()).append("").append(datavant.getChaineMilliseconde().substring(0, milLength)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
    }


    /**
     * A null or empty type returns an empty result, but verifHeure has already run and may have
     * reported an error. Otherwise each token found in type is replaced with the matching part of
     * the time.
     */
    public static WDChaine heureVersChaine(String time, String type) {
        WDHeure datavant = new WDHeure(time);
        try {
            datavant.verifHeure();
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[20])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        int milLength = datavant.getChaineMilliseconde().length();
        milLength = milLength>2?2:milLength;

        if(type!=null && !type.equals("")) //$NON-NLS-1$
        {
            String modif = type;
            String final_hh = strings[14];

            // format sur 12 heures
            if(modif.indexOf(strings[16])!=-1)
            {
                // When the 12-hour marker strings[16] is present, hours of 12 or more switch the
                // marker from strings[14] to strings[18] and lose 12. An hour of 0 is then shown
                // as 12. For example, 13 becomes 1 with strings[18], 0 becomes 12 with
                // strings[14], and 12 becomes 0 and then 12 with strings[18]. setHeure changes
                // datavant, so the later getChaineHeure sees the adjusted value.
                if(datavant.getTHeure().getInt()>=12)
                {
                    final_hh = strings[18];

                    datavant.setHeure(datavant.getTHeure().getInt()-12);
                }
                if(datavant.getTHeure().getInt()==0)
                    datavant.setHeure(12);
                modif = WDAPIJava.replace(modif, strings[16], final_hh);
            }

            // Each replace works on the output of the previous one. strings[4] here stands for
            // minutes, while the same entry is the month token in formatDate and chaineVersDate.
            modif = WDAPIJava.replace(modif,  strings[19], datavant.getChaineHeure());
            modif = WDAPIJava.replace(modif,  strings[4], datavant.getChaineMinute());

            modif = WDAPIJava.replace(modif,  strings[17], datavant.getChaineSeconde());

            modif = WDAPIJava.replace(modif,  strings[15], datavant.getChaineMilliseconde().substring(0, milLength));

            return new WDChaine(modif);
        }
        else
            return new WDChaine(""); //$NON-NLS-1$




    }


    public static WDChaine timetoString(String time) {
        return heureVersChaine(time);
    }


    public static WDChaine timetoString(String time, String format) {
        return heureVersChaine(time, format);
    }


    public static WDEntier heureVersEntier(String time) {
        WDHeure datavant = new WDHeure(time);
        try {
            datavant.verifHeure();
        } catch (WDException e) {
            WDAPIJava.reportError(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[26])) + "\n" + e.getMessage()); //$NON-NLS-1$
        }
        // Returns WDHeure.getInt for the checked time; a reported failure still returns getInt of
        // the unchecked value.
        return new WDEntier(datavant.getInt());
    }


    public static WDEntier timeTointeger(String time) {
        return heureVersEntier(time);
    }


    public static WDChaine maintenant() {
        Date mtn = new Date();
        // Same output as heureSys: the first 8 characters of DateUtil.formatDay for the current
        // instant.
        String maintenant = DateUtil.formatDay(mtn);
        return new WDChaine(maintenant.substring(0, 8));
    }


    public static WDChaine now() {

        return maintenant();
    }


    /**
     * Finds the token's last index in source and copies the same span from date, clipped at date's
     * end. For example, a 4-character token at index 6 and an 8-character date copy
     * date.substring(6, 8), two characters. A token starting at or beyond the end of date appends
     * an empty piece. An absent token appends nothing at all.
     */
    private static void appendFormatToken(String date, String source, StringBuffer res, String token) {
        int fmti = source.lastIndexOf(token);
        if(fmti!=-1)
        {
            String dateinformat = ""; //$NON-NLS-1$

            if(fmti < date.length())
            {
                if((fmti+token.length())< date.length())
                    dateinformat = date.substring(fmti, fmti+token.length());
                else
                    dateinformat = date.substring(fmti, date.length());
            }

            // Only the two-digit year tokens strings[10] and strings[3] get a prefix. The prefix
            // is strings[33] when the piece's integer value is 50 or less, otherwise strings[32].
            // For example, 50 takes strings[33] and 51 takes strings[32].
            if(token.compareTo(strings[10])==0 || token.compareTo(strings[3])==0)
            {
                WDChaine annee = new WDChaine(dateinformat);
                if(annee.getInt()<=50)
                    dateinformat = strings[33] + dateinformat;
                else
                    dateinformat = strings[32] + dateinformat;
            }
            res.append(dateinformat);
        }
    }


    // verifie le masque de chaineVersDate
    private static boolean isFormatValid(String msk)
    {
        // A mask is accepted only when it has a year form, contains strings[4], and contains
        // strings[8] or strings[11]. The year form is strings[13] present or a match with
        // strings[30], or else strings[6] present or a match with strings[31]. The regular
        // expressions let masks without the four-character year tokens still pass.
        if( (msk.lastIndexOf(strings[13])==-1 && !msk.matches(strings[30])) && (msk.lastIndexOf(strings[6])==-1 && !msk.matches(strings[31])))
            return false;

        if(msk.indexOf(strings[4])==-1)
            return false;

        // Condition pour verifier le jour
        if(msk.indexOf(strings[8])==-1 && msk.indexOf(strings[11])==-1)
            return false;

        return true;
    }


    /**
     * Literals of two or more characters pass through unchanged. A one-character literal has that
     * character XORed with 6 before decodeString runs on it.
     */
    private static char[] prepareChars(String strToSlit)
    {
        char[] chars = strToSlit.toCharArray();

        if (chars.length < 2)
        {
            chars[0] ^= 6;
        }
        return chars;
    }

    /**
     * XORs each character in place with a key picked by its position modulo 5, cycling through
     * 100, 79, 17, 66 and 6. Applying the same routine twice restores the input, since XOR is its
     * own inverse. The result is interned, so equal table entries share one String instance.
     */
    private static String decodeString(char[] c)
    {
        for (int i = 0, n = c.length; i < n; i++)
        {
            switch(i % 5)
            {
                case 0:
                    c[i] = (char) (c[i] ^ 100);
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ 79);
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 17);
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 66);
                    break;
                default:
                    c[i] = (char) (c[i] ^ 6);
            }
        }
        return (new String(c)).intern();
    }

    /**
     * Walks format with a StringCharacterIterator. At A, M, Y, J or D it tests, longest first,
     * whether a token starts at the current index, appends the matching WDDate part and jumps past
     * it. Any other character is copied as it is. The jump lengths are fixed at 4, 3 and 2, so
     * they must match the lengths of the tokens tested.
     */
    private static String formatDate(WDDate datavant, String format) {
        StringBuffer buf = new StringBuffer(""); //$NON-NLS-1$
        StringCharacterIterator iter = new StringCharacterIterator(format);
        // rc holds the character returned by next or setIndex. The loop ends once the index
        // reaches the end, when the iterator returns DONE.
        for(char c=iter.first(), rc; iter.getIndex()<iter.getEndIndex(); ) {
            switch(c) {
                case 'A' : // annee
                    if(format.indexOf(strings[13], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineAnnee());
                        rc = iter.setIndex(iter.getIndex() + 4);
                    } else if(format.indexOf(strings[10], iter.getIndex()) == iter.getIndex()) {
                        // The two-digit year is taken as characters 2 and 3 of getChaineAnnee, so
                        // a year string of "1987" yields "87".
                        buf.append(datavant.getChaineAnnee().substring(2,4));
                        rc = iter.setIndex(iter.getIndex() + 2);
                    } else {
                        buf.append(c);
                        rc = iter.next();
                    }
                    break;
                case 'M' : // mois
                    // Month tokens are tested longest first, strings[35] then strings[34] then
                    // strings[4]. Otherwise a shorter token sharing a prefix would match first and
                    // leave characters behind.
                    if(format.indexOf(strings[35], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getMoisEnLettre());
                        rc = iter.setIndex(iter.getIndex() + 4);
                    } else if(format.indexOf(strings[34], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getMoisEnLettreSur3());
                        rc = iter.setIndex(iter.getIndex() + 3);
                    } else if(format.indexOf(strings[4], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineMois());
                        rc = iter.setIndex(iter.getIndex() + 2);
                    } else {
                        buf.append(c);
                        rc = iter.next();
                    }
                    break;
                case 'Y' : // year
                    if(format.indexOf(strings[6], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineAnnee());
                        rc = iter.setIndex(iter.getIndex() + 4);
                    } else if(format.indexOf(strings[3], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineAnnee().substring(2,4));
                        rc = iter.setIndex(iter.getIndex() + 2);
                    } else {
                        buf.append(c);
                        rc = iter.next();
                    }
                    break;
                case 'J' : // jour
                    // The J and D branches differ only in their token entries. Both produce the
                    // full day name, the three-letter day name, or the numeric day.
                    if(format.indexOf(strings[36], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getJourEnLettre());
                        rc = iter.setIndex(iter.getIndex() + 4);
                    } else if(format.indexOf(strings[38], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getJourEnLettreSur3());
                        rc = iter.setIndex(iter.getIndex() + 3);
                    } else if(format.indexOf(strings[8], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineJour());
                        rc = iter.setIndex(iter.getIndex() + 2);
                    } else {
                        buf.append(c);
                        rc = iter.next();
                    }
                    break;
                case 'D' : // day
                    if(format.indexOf(strings[39], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getJourEnLettre());
                        rc = iter.setIndex(iter.getIndex() + 4);
                    } else if(format.indexOf(strings[37], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getJourEnLettreSur3());
                        rc = iter.setIndex(iter.getIndex() + 3);
                    } else if(format.indexOf(strings[11], iter.getIndex()) == iter.getIndex()) {
                        buf.append(datavant.getChaineJour());
                        rc = iter.setIndex(iter.getIndex() + 2);
                    } else {
                        buf.append(c);
                        rc = iter.next();
                    }
                    break;
                default :
                    buf.append(c);
                    rc = iter.next();
            }
            // Carries the character reached by this step into the next iteration, so each branch
            // must assign rc exactly once.
            c = rc;
        }
        return buf.toString();
    }


}
