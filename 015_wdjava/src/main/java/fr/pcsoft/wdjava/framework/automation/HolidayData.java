/*
 * Static date and time helpers for the framework's WDDate, WDHeure, WDDateHeure and WDDuree
 * values. They cover mask-driven formatting, differences between dates and times, month and week
 * boundaries, Gregorian Easter, localized month and day names, and conversion between
 * java.util.Calendar weekday numbers and a Monday-first 1..7 numbering. The formatters walk a
 * format string and substitute a component value wherever a fixed letter or a token from the
 * private encodedStrings table matches; every other character is copied unchanged. The
 * date-shifting helpers clone their argument unless it reports isVariableInterne, in which case
 * they change it in place and return it. All state is static, and encodedStrings is filled during
 * class initialisation before any of these methods can read it.
 */
package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Date;

/**
 * Stateless utility class; every member is static, so callers use the class name and never need an
 * instance.
 */
public class HolidayData
{
  // **********************************************************************
  // -------------------------- Variables ------------------------------
  // **********************************************************************

  private final static int[] DAYS_IN_MONTH   = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  /**
   * Weekday numbers run from Monday = 1 to Sunday = 7; dayName, javaDayToWdDay and wdDayToJavaDay
   * all rely on this numbering.
   */
  public static final byte   LUNDI           = (byte) 1;
  public static final byte   MARDI           = (byte) 2;
  public static final byte   MERCREDI        = (byte) 3;
  public static final byte   JEUDI           = (byte) 4;
  public static final byte   VENDREDI        = (byte) 5;
  public static final byte   SAMEDI          = (byte) 6;
  public static final byte   DIMANCHE        = (byte) 7;

  /**
   * Month numbers are 1-based; monthName subtracts one from them to index the project's month
   * list.
   */
  public static final byte   JANVIER         = (byte) 1;
  public static final byte   FEVRIER         = (byte) 2;
  public static final byte   MARS            = (byte) 3;
  public static final byte   AVRIL           = (byte) 4;
  public static final byte   MAI             = (byte) 5;
  public static final byte   JUIN            = (byte) 6;
  public static final byte   JUILLET         = (byte) 7;
  public static final byte   AOUT            = (byte) 8;
  public static final byte   SEPTEMBRE       = (byte) 9;
  public static final byte   OCTOBRE         = (byte) 10;
  public static final byte   NOVEMBRE        = (byte) 11;
  public static final byte   DECEMBRE        = (byte) 12;

  /**
   * Length of a week; weekEnd uses it to compute how many days remain until Sunday.
   */
  public static final int    NB_JOUR_SEMAINE = 7;

  public static String       ms_strDateDefaut = null;
  public static String       ms_strHeureDefaut = null;

  // ***********************************************************
  // -------------------- METHODES ----------------------------------
  // ***********************************************************

  public static final boolean isValidDate(WDDate p_nValue)
  {

    // La chaine de la date doit comporter 8 caracteres
    if (p_nValue.getString().length() != 8)
      return false;
    // Reached only when the date string has exactly 8 characters, so a value such as "20240229"
    // goes on to the WDDate calendar check and anything shorter or longer is rejected without it.
    return p_nValue.estValide();
  }

  /**
   * Subtracts the two integer forms from getInt with no validation, so the result is negative when
   * date2 comes before date1.
   */
  public static final int daysBetween(WDDate date1, WDDate date2)
  {
    int nbjours = date2.getInt() - date1.getInt();
    return nbjours;
  }

  public static String durationBetween(WDDateHeure datetime1, WDDateHeure datetime2)
  {
    // Works in milliseconds since the common origin of both values, so the sign of lDelta already
    // says which argument is later.
    long lDelta = datetime2.getNbMillisecondesDepuisOrigine() - datetime1.getNbMillisecondesDepuisOrigine();
    WDDuree duree = new WDDuree(lDelta);
    StringBuffer strlong = new StringBuffer(16);
    // coef is -1 for a negative duration; each component is multiplied by it so that the digits
    // follow the sign character written just below.
    int coef = 1;

    if (duree.isDureeNegative())
    {
      coef = -1;
      strlong.append('-');
    }
    else
    {
      strlong.append('+');
    }

    // The result is the sign followed by 7 + 2 + 2 + 2 + 2 digits (days, hours, minutes, seconds,
    // hundredths), 16 characters in all, which matches the initial buffer capacity.
    strlong.append(CalendarFactory.padNumber(duree._getJour() * coef, 7));
    strlong.append(CalendarFactory.padNumber(duree._getHeure() * coef, 2));
    strlong.append(CalendarFactory.padNumber(duree._getMinute() * coef, 2));
    strlong.append(CalendarFactory.padNumber(duree._getSeconde() * coef, 2));
    strlong.append(CalendarFactory.padNumber(duree._getCentiemeSeconde() * coef, 2));
    return strlong.toString();
  }

  /**
   * Returns Heure2 minus Heure1 using the integer forms from getValeur().getInt(), so the result
   * is negative when Heure2 is earlier.
   */
  public static int timeDifference(WDHeure Heure1, WDHeure Heure2)
  {
    int h1long = 0;
    int h2long = 0;

    h1long = Heure1.getValeur().getInt();
    h2long = Heure2.getValeur().getInt();

    return h2long - h1long;
  }

  public final static String formatTime(WDHeure p_heure, String p_strFormat)
  {
    int nHeure;
    String strTemp;

    String strMS = p_heure.getChaineMilliseconde();
    // At most two millisecond characters are kept, so a three-character string such as "045" is
    // written as "04".
    int len = Math.min(strMS.length(), 2);

    // A null or empty format yields an empty string, whatever time is passed.
    if (p_strFormat == null || p_strFormat.equals(""))
    {
      return "";
    }
    // This table entry stands for the project's default time mask, which is fetched from WDProjet
    // and then processed like any other format.
    if (p_strFormat.equals(encodedStrings[7]))
    {
      p_strFormat = WDProjet.getInstance().getFormatMasqueHeure();
    }

    nHeure = p_heure._getHeure();
    strTemp = encodedStrings[14];
    // When the upper-cased format contains this marker, the hour switches to 12-hour form: 15
    // becomes 3 and selects entry 13, 12 stays 12 with entry 13, and 0 becomes 12 with entry 14.
    // The marker itself is then replaced by the chosen text.
    if (p_strFormat.toUpperCase().indexOf(encodedStrings[16]) >= 0)
    {
      if (nHeure >= 12)
      {
        strTemp = encodedStrings[13];
        nHeure = nHeure > 12 ? nHeure - 12 : nHeure;
      }
      else if (nHeure == 0)
      {
        nHeure = 12;
      }
      p_strFormat = Base64Codec.replaceToken(p_strFormat, encodedStrings[16], strTemp, true);
    }

    // Replacements run in a fixed order: hour, minute, second, then millisecond. Changing that
    // order could let a token match text that an earlier substitution inserted.
    p_strFormat = Base64Codec.replaceToken(p_strFormat, encodedStrings[11], CalendarFactory.padNumber(nHeure, 2), true);
    p_strFormat = Base64Codec.replaceToken(p_strFormat, encodedStrings[10], p_heure.getChaineMinute(), true);
    p_strFormat = Base64Codec.replaceToken(p_strFormat, encodedStrings[15], p_heure.getChaineSeconde(), true);
    p_strFormat = Base64Codec.replaceToken(p_strFormat, encodedStrings[12], p_heure.getChaineMilliseconde().substring(0, len), true);

    return p_strFormat;
  }

  // *********************************************************
  // Publique
  // *********************************************************

  public final static String formatDate(WDDate leDate, String strFormat)
  {
    // The date is checked with verifDate(true) before any of its components are read.
    leDate.verifDate(true);

    StringBuffer strFormater = new StringBuffer("");

    // This table entry means "use the project's default date mask", taken from WDProjet.
    if (strFormat.equals(encodedStrings[7]))
    {
      strFormat = WDProjet.getInstance().getFormatMasqueDate();
    }

    int nLengthMax = strFormat.length();
    // Token matching runs on an upper-cased copy, so "yyyy" and "YYYY" are treated alike.
    // Characters that match no token are copied from the original strFormat, which keeps their
    // case.
    String strDate = strFormat.toUpperCase();
    char carPrec = ' ';

    // Scratch buffer filled with the current letter to build runs such as "YYYY", "YY" or "DDD".
    // Because it uses a single letter, mixed runs such as "YA" do not form a token.
    char[] tabNouvFormat = new char[4];
    int i = 0;

    while (i < nLengthMax)
    {
      carPrec = strDate.charAt(i);
      switch (carPrec)
      {
        case 'Y' :
          // 'Y' et 'A' sont traites de la meme facon
        case 'A' :
          Arrays.fill(tabNouvFormat, carPrec);
          // The longest run is tried first: four letters give the 4-digit year, and two give the
          // last two digits, so for 2024 "YY" yields "24". A lone letter is copied as-is.
          if (strDate.indexOf(new String(tabNouvFormat, 0, 4), i) == i)
          {
            strFormater.append(leDate.getChaineAnnee());
            i = i + 4;
          }
          else if (strDate.indexOf(new String(tabNouvFormat, 0, 2), i) == i)
          {
            strFormater.append(leDate.getChaineAnnee().substring(2, 4));
            i = i + 2;
          }
          else
          {
            strFormater.append(strFormat.charAt(i));
            i++;
          }
          break;

        case 'D' :
          // 'D' et 'J' sont traites de la meme facon
        case 'J' :
          Arrays.fill(tabNouvFormat, carPrec);

          // Day tokens are tried from longest to shortest: 4 letters give the full day name, 3 the
          // 3-letter name, 2 the two-digit day, and 1 the day without a leading zero. For the 5th,
          // "DD" yields "05" and "D" yields "5".
          if (strDate.indexOf(new String(tabNouvFormat, 0, 4), i) == i)
          {
            // jour en toutes lettres
            strFormater.append(leDate.getJourEnLettre());
            i = i + 4;
          }
          else if (strDate.indexOf(new String(tabNouvFormat, 0, 3), i) == i)
          {
            // jour en lettres sur 3 caracteres
            strFormater.append(leDate.getJourEnLettreSur3());
            i = i + 3;
          }
          else
          {
            // jour sur deux chiffres
            if (strDate.indexOf(new String(tabNouvFormat, 0, 2), i) == i)
            {
              strFormater.append(leDate.getChaineJour());
              i = i + 2;
            }
            else
            {
              if (strFormat.indexOf(new String(tabNouvFormat, 0, 1), i) == i)
              {
                // jour sans zero initial
                strFormater.append(leDate._getJour());
                i = i + 1;
              }
              else
              {
                // si rien de tout cela on prend le CAR tel quel
                strFormater.append(strFormat.charAt(i));
                i++;
              }
            }
          }
          break;

        case 'M' :
          // Month tokens come from table entries 9, 8 and 10, which consume 4, 3 and 2 characters:
          // full name, 3-letter name and two-digit month. Otherwise one character is consumed and
          // the month is written without a leading zero.
          if (strDate.indexOf(encodedStrings[9], i) == i)
          {
            // mois en toutes lettres
            strFormater.append(leDate.getMoisEnLettre());
            i = i + 4;
          }
          else if (strDate.indexOf(encodedStrings[8], i) == i)
          {
            // mois en lettres sur 3 caracteres
            strFormater.append(leDate.getMoisEnLettreSur3());
            i = i + 3;
          }
          else
          {
            // mois sur deux chiffres
            if (strDate.indexOf(encodedStrings[10], i) == i)
            {
              strFormater.append(leDate.getChaineMois());
              i = i + 2;
            }
            else
            {
              if (strFormat.indexOf("", i) == i)
              {
                // mois sans zero initial
                strFormater.append(leDate._getMois());
                i = i + 1;
              }
              else
              {
                // si rien de tout cela on prend le CAR tel quel
                strFormater.append(strFormat.charAt(i));
                i++;
              }
            }
          }
          break;
        default :
          strFormater.append(strFormat.charAt(i));
          i++;
          break;
      }
    }

    return strFormater.toString();
  }

  /**
   * Unlike formatDate, the letters here are matched case-sensitively. The iterator index, not
   * nPosCour, moves the scan forward: each branch either calls next() or jumps past a whole token
   * with setIndex.
   */
  public final static String formatDuration(WDDuree p_nValue, String p_strFormat)
  {
    StringBuffer sbFormat = new StringBuffer("");
    int signe = 1;

    char carCour = ' ';

    if (p_nValue.isDureeNegative())
      signe = -1;

    StringCharacterIterator it = new StringCharacterIterator(p_strFormat);
    int nPosCour = 0;
    carCour = it.first();
    // For an empty format, first() leaves the index at 0, which equals the end index, so the loop
    // never runs and an empty string is returned.
    for (nPosCour = it.getIndex(); nPosCour < it.getEndIndex(); nPosCour = it.getIndex())
    {
      switch (carCour)
      {
        // '+' produces '-' only for a negative duration and produces nothing for a positive one.
        // The following numbers then have the sign removed by signe.
        case '+' :
          if (signe < 0)
          {
            sbFormat.append('-');
          }
          carCour = it.next();
          break;
        // 'J' writes the day count unpadded, so 3 days gives "3" and 12 days gives "12".
        case 'J' :
          sbFormat.append(p_nValue._getJour() * signe);
          carCour = it.next();
          break;
        case 'H' :
          // Only a two-character token at this position writes the zero-padded hours and skips 2
          // characters. A lone 'H' is copied literally, and the same rule holds for 'M' and 'S'
          // below.
          if (p_strFormat.indexOf(encodedStrings[11], nPosCour) == nPosCour)
          {
            sbFormat.append(CalendarFactory.padNumber(p_nValue._getHeure() * signe, 2));
            carCour = it.setIndex(nPosCour + 2);
            break;
          }
          else
          {
            sbFormat.append(carCour);
            carCour = it.next();
          }
          break;
        case 'M' :
          if (p_strFormat.indexOf(encodedStrings[10], nPosCour) == nPosCour)
          {
            sbFormat.append(CalendarFactory.padNumber(p_nValue._getMinute() * signe, 2));
            carCour = it.setIndex(nPosCour + 2);
            break;
          }
          else
          {
            sbFormat.append(carCour);
            carCour = it.next();
          }
          break;
        case 'S' :
          if (p_strFormat.indexOf(encodedStrings[15], nPosCour) == nPosCour)
          {
            sbFormat.append(CalendarFactory.padNumber(p_nValue._getSeconde() * signe, 2));
            carCour = it.setIndex(nPosCour + 2);
            break;
          }
          else
          {
            sbFormat.append(carCour);
            carCour = it.next();
          }
          break;
        case 'L' :
          // 'L' is resolved longest-first: the 3-character token gives milliseconds padded to 3,
          // the 2-character token gives hundredths padded to 2, and a lone 'L' gives tenths as a
          // single number.
          if (p_strFormat.indexOf(encodedStrings[25], nPosCour) == nPosCour)
          {
            sbFormat.append(CalendarFactory.padNumber(p_nValue._getMilliSeconde() * signe, 3));
            carCour = it.setIndex(nPosCour + 3);
            break;
          }
          else if (p_strFormat.indexOf(encodedStrings[24], nPosCour) == nPosCour)
          {
            sbFormat.append(CalendarFactory.padNumber(p_nValue._getCentiemeSeconde() * signe, 2));
            carCour = it.setIndex(nPosCour + 2);
            break;
          }
          else
          {
            sbFormat.append(String.valueOf(p_nValue._getDixiemeSeconde() * signe));
            carCour = it.next();
            break;
          }
        default :
          sbFormat.append(carCour);
          carCour = it.next();
      }
    }

    return sbFormat.toString();
  }

  // *********************************************************
  // Publique
  // *********************************************************

  public final static String currentDateString()
  {
    // Formats the current moment through CalendarFactory.formatDateTime.
    return CalendarFactory.formatDateTime(new Date());
  }

  public final static String currentDate8()
  {

    // Keeps only the first 8 characters of the compact form produced by
    // CalendarFactory.formatCompactDate.
    String strDate = CalendarFactory.formatCompactDate(new Date());
    return strDate.substring(0, 8);
  }

  /**
   * A mask counts as a date mask only if it passes three tests in order. It must contain one of
   * two substrings or fully match one of two regular expressions (String.matches tests the whole
   * string). It must contain the table entry 10 token. It must contain entry 18 or entry 23.
   */
  public final static boolean isDateMask(String p_strMask)
  {
    // Recherche des tags classiques date.
    if ((p_strMask.lastIndexOf(encodedStrings[22]) == -1) && (!p_strMask.matches(encodedStrings[20]))
        && (p_strMask.lastIndexOf(encodedStrings[19]) == -1)
        && (!p_strMask.matches(encodedStrings[21])))
    {
      return false;
    }

    // Recherche du tag du mois
    if (p_strMask.indexOf(encodedStrings[10]) == -1)
    {
      return false;
    }
    // Recherche des tags classiques jours ou années
    if ((p_strMask.indexOf(encodedStrings[18]) == -1)
        && (p_strMask.indexOf(encodedStrings[23]) == -1))
    {
      return false;
    }

    return true;
  }

  public static final String extractYearSegment(String p_strAnnee4, String conteneur, String motif)
  {
    String strTemp = "";
    // The last occurrence of motif in conteneur gives a position, and the segment is read from the
    // same position in p_strAnnee4. For example, position 2 with a 2-character motif on "2024"
    // gives "24".
    int nPos = conteneur.lastIndexOf(motif);
    if (nPos != -1)
    {
      if (nPos < p_strAnnee4.length())
      {
        // The end is clamped to the year string's length. If the position lies beyond the year
        // string, strTemp stays empty but the prefix below can still be added.
        if (nPos + motif.length() < p_strAnnee4.length())
        {
          strTemp = p_strAnnee4.substring(nPos, nPos + motif.length());
        }
        else
        {
          strTemp = p_strAnnee4.substring(nPos, p_strAnnee4.length());
        }
      }

      // For the two motifs in entries 29 and 28, one of two prefixes is chosen by comparing
      // CalendarFactory.stringLength of the extracted segment with 50.
      if ((motif.compareTo(encodedStrings[29]) == 0)
          || (motif.compareTo(encodedStrings[28]) == 0)
      )
      {
        // le prefixe depend de la valeur du segment extrait
        if (CalendarFactory.stringLength(strTemp) <= 50)
        {
          strTemp = encodedStrings[27] + strTemp;
        }
        else
        {
          strTemp = encodedStrings[26] + strTemp;
        }
      }
      return strTemp;
    }
    return "";
  }

  public final static int currentYear()
  {
    // Reads the year from a newly constructed WDDate; currentMonth below reads the month the same
    // way.
    WDDate leDate = new WDDate();
    return leDate._getAnnee();
  }

  public final static int currentMonth()
  {
    WDDate leDate = new WDDate();
    return leDate._getMois();
  }

  /**
   * A value flagged isVariableInterne is changed in place and returned; any other value is cloned
   * first, so the caller's date is left untouched. The same rule applies to lastDayOfMonth,
   * weekStart and weekEnd.
   */
  public final static WDDate firstDayOfMonth(WDDate date)
  {
    if (!date.isVariableInterne())
    {
      date = (WDDate) date.getClone();
    }
    date.setJour(1);
    return date;
  }

  public final static WDDate monthStartOf(int year, int month)
  {
    // A month outside 1..12 raises an error through WDErreurManager, using the message from table
    // entry 17.
    if (month < 1 || month > 12)
    {
      WDErreurManager.declencherErreur(new String[] { WDMSG.getMessageErreur(encodedStrings[17]) });
    }
    // Fills a fresh empty WDDate from ObjectFactory with the year, the month and day 1, in that
    // order.
    WDDate base = (WDDate) ObjectFactory.createEmpty(24);
    base.setAnnee(year);
    base.setMois(month);
    base.setJour(1);
    return base;
  }

  public final static WDDate lastDayOfMonth(WDDate date)
  {
    if (!date.isVariableInterne())
    {
      date = (WDDate) date.getClone();
    }
    // Sets the day to 31 whatever the month; how months with fewer days end up is left to
    // WDDate.setJour.
    date.setJour(31);
    return date;
  }

  public final static WDDate monthEndOf(int year, int month)
  {
    if (month < 1 || month > 12)
    {
      WDErreurManager.declencherErreur(new String[] { WDMSG.getMessageErreur(encodedStrings[17]) });
    }
    // Builds the date the same way as monthStartOf but with day 31, so it depends on
    // WDDate.setJour in the same way as lastDayOfMonth.
    WDDate base = (WDDate) ObjectFactory.createEmpty(24);
    base.setAnnee(year);
    base.setMois(month);
    base.setJour(31);
    return base;
  }

  public final static WDDate weekStart(WDDate date)
  {
    if (!date.isVariableInterne())
    {
      date = (WDDate) date.getClone();
    }
    // Moves back numJour - 1 days, so a date whose getNumeroJour is 3 goes back 2 days to the day
    // numbered 1.
    int numJour = date.getNumeroJour();
    date.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(numJour - 1));
    return date;
  }

  public final static WDDate weekEnd(WDDate date)
  {
    if (!date.isVariableInterne())
    {
      date = (WDDate) date.getClone();
    }
    int numJour = date.getNumeroJour();
    // Moves forward 7 - numJour days, so day number 3 moves 4 days ahead to day number 7.
    date.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(HolidayData.NB_JOUR_SEMAINE - numJour));
    return date;
  }

  public static String easterDateString(int an)
  {
    // computeEaster returns null outside its supported years, which is turned into an empty string
    // here. Otherwise the result is year, month and day, for example "20240331".
    short[] pDate = computeEaster(an);
    if (pDate == null)
    {
      return "";
    }
    StringBuffer str = new StringBuffer(8);
    str.append(pDate[0]);
    str.append(CalendarFactory.padNumber(pDate[1], 2));
    str.append(CalendarFactory.padNumber(pDate[2], 2));

    return str.toString();
  }

  /**
   * Computes Gregorian Easter Sunday as {year, month, day}, with month 3 or 4. Years up to 1583
   * and above 9999 give null.
   */
  static short[] computeEaster(int nAnnee)
  {
    int nJour;
    int nMoisIndice;
    int iPleneLune;

    if (nAnnee <= 1583 || nAnnee > 9999)
    {
      return null;
    }
    short nAn = (short) nAnnee;
    // nIndex is the golden number (year mod 19, plus 1). g, k and l are century corrections, and e
    // is the epact. For 2024: nIndex = 11, g = 21, k = 3, l = 1, d = 2517 and e = 19.
    int nIndex = nAn % 19 + 1;
    int g = nAn / 100 + 1;
    int k = 3 * g / 4 - 12;
    int l = (8 * g + 5) / 25 - 5;
    int d = 5 * nAn / 4 - k - 10;
    int e = ((11 * nIndex) + 20 + l - k) % 30;

    // Raising the epact in these two cases keeps the full-moon day inside its allowed window.
    if (e == 25 && nIndex > 11 || e == 24)
    {
      e++;
    }
    // iPleneLune counts days from March 1 (day 32 being April 1). It is moved forward to the
    // following Sunday. For 2024: 44 - 19 = 25, then 25 + 7 - (2542 % 7) = 31, which is March 31.
    iPleneLune = 44 - e;
    if (iPleneLune < 21)
    {
      iPleneLune = iPleneLune + 30;
    }
    iPleneLune = iPleneLune + 7 - ((d + iPleneLune) % 7);

    if (iPleneLune > 31)
    {
      nMoisIndice = 4;
      nJour = iPleneLune - 31;
    }
    else
    {
      nMoisIndice = 3;
      nJour = iPleneLune;
    }
    return new short[] { nAn, (short) nMoisIndice, (short) nJour };
  }

  /**
   * Returns the elapsed years, months and days from d1 to d2 as "YYYYMMDD". It returns an empty
   * string when either date is invalid, when d2 is earlier than d1, or when the result fails the
   * range check.
   */
  public final static String periodBetween(WDDate d1, WDDate d2)
  {
    if (!d1.estValide() || !d2.estValide())
    {
      return "";
    }
    // calcul de la difference de date.
    if (d2.opInf(d1))
    {
      return "";
    }
    int nDiffAnnee = d2._getAnnee() - d1._getAnnee();
    int nDiffMois = 0;
    int nDiffJour = 0;
    if (d2._getMois() >= d1._getMois())
    {
      nDiffMois = d2._getMois() - d1._getMois();
    }
    else
    {
      // When d2's month is earlier in the year than d1's month, one year is borrowed and 12 months
      // are added.
      nDiffAnnee = nDiffAnnee - 1;
      nDiffMois = 12 - d1._getMois() + d2._getMois();
    }
    if (d2._getJour() >= d1._getJour())
    {
      nDiffJour = d2._getJour() - d1._getJour();
    }
    else
    {
      // When a day must be borrowed, the length of the month before d2's month is used, and
      // December is used when d2 falls in January. The array is a copy, so patching February for a
      // leap year does not change DAYS_IN_MONTH. Example: January 15 to March 10, 2023 gives 28 -
      // 15 + 10 = 23 days and 1 month, which is "00000123".
      int nIndex = d2._getMois() - 1;
      if (nIndex == 0)
      {
        nIndex = 12;
      }
      int[] value = HolidayData.DAYS_IN_MONTH.clone();
      if (d2.isBissextile())
      {
        // si l'année est bissextile on met 29 Jours dans février
        value[1] = 29;
      }
      nDiffJour = value[nIndex - 1] - d1._getJour() + d2._getJour();
      // Borrowing a day also consumes one month; when there are no months left, a year is borrowed
      // instead and the month count becomes 11.
      if (nDiffMois != 0)
      {
        nDiffMois = nDiffMois - 1;
      }
      else
      {
        nDiffAnnee = nDiffAnnee - 1;
        nDiffMois = 11;
      }
    }
    // verif cohérence
    if (nDiffAnnee > 9999 || nDiffMois >= 12 || nDiffJour >= 31)
    {
      return "";
    }
    StringBuffer strDate = new StringBuffer(8);
    strDate.append(CalendarFactory.padNumber(nDiffAnnee, 4));
    strDate.append(CalendarFactory.padNumber(nDiffMois, 2));
    strDate.append(CalendarFactory.padNumber(nDiffJour, 2));
    return strDate.toString();
  }

  public final static String monthName(int nIndex)
  {
    // The project's month list is split into names. Month n uses entry n - 1 only when the list
    // has at least n entries; otherwise the WDMSG fallback message is used. Any index outside
    // 1..11 falls through to December.
    String strMois = WDProjet.getInstance().getMoisAnnee();

    String[] mois = null;
    if (strMois != null)
    {
      mois = Base64Codec.splitList(strMois);
    }

    switch (nIndex)
    {
      case HolidayData.JANVIER :
        return (mois != null && mois.length >= HolidayData.JANVIER ? mois[0] : WDMSG.getMessage(encodedStrings[41]));
      case HolidayData.FEVRIER :
        return (mois != null && mois.length >= HolidayData.FEVRIER ? mois[1] : WDMSG.getMessage(encodedStrings[33]));
      case HolidayData.MARS :
        return (mois != null && mois.length >= HolidayData.MARS ? mois[2] : WDMSG.getMessage(encodedStrings[36]));
      case HolidayData.AVRIL :
        return (mois != null && mois.length >= HolidayData.AVRIL ? mois[3] : WDMSG.getMessage(encodedStrings[32]));
      case HolidayData.MAI :
        return (mois != null && mois.length >= HolidayData.MAI ? mois[4] : WDMSG.getMessage(encodedStrings[30]));
      case HolidayData.JUIN :
        return (mois != null && mois.length >= HolidayData.JUIN ? mois[5] : WDMSG.getMessage(encodedStrings[35]));
      case HolidayData.JUILLET :
        return (mois != null && mois.length >= HolidayData.JUILLET ? mois[6] : WDMSG.getMessage(encodedStrings[37]));
      case HolidayData.AOUT :
        return (mois != null && mois.length >= HolidayData.AOUT ? mois[7] : WDMSG.getMessage(encodedStrings[34]));
      case HolidayData.SEPTEMBRE :
        return (mois != null && mois.length >= HolidayData.SEPTEMBRE ? mois[8] : WDMSG.getMessage(encodedStrings[38]));
      case HolidayData.OCTOBRE :
        return (mois != null && mois.length >= HolidayData.OCTOBRE ? mois[9] : WDMSG.getMessage(encodedStrings[40]));
      case HolidayData.NOVEMBRE :
        return (mois != null && mois.length >= HolidayData.NOVEMBRE ? mois[10] : WDMSG.getMessage(encodedStrings[31]));
      case HolidayData.DECEMBRE :
      default : // DECEMBRE
        return (mois != null && mois.length >= HolidayData.DECEMBRE ? mois[11] : WDMSG.getMessage(encodedStrings[39]));
    }
  }

  public final static String shortMonthName(int nIndex)
  {
    String strMois = monthName(nIndex);
    String strResult = strMois;

    // pour cette langue, juin et juillet sont abreges sur 4 caracteres
    if (WDProjet.getInstance().getLangueCourante() == 5)
    {
      if (nIndex == HolidayData.JUIN || nIndex == HolidayData.JUILLET)
      {
        strResult = (strMois.length() > 4 ? strMois.substring(0, 4) + "" : strMois);
      }
      else
      {
        strResult = (strMois.length() > 3 ? strMois.substring(0, 3) + "" : strMois);
      }
    }
    else
    {
      strResult = (strMois.length() > 3 ? strMois.substring(0, 3) + "" : strMois);
    }

    return strResult;
  }

  public final static String dayName(int nIndex)
  {
    // Same lookup as monthName, applied to the weekday list, with Monday = 1. An index outside
    // 1..7 returns an empty string rather than a default day.
    String strJour = WDProjet.getInstance().getJourSemaine();

    String[] jours = null;
    if (strJour != null)
    {
      jours = Base64Codec.splitList(strJour);
    }

    switch (nIndex)
    {
      case HolidayData.LUNDI :
        return (jours != null && jours.length >= HolidayData.LUNDI ? jours[0] : WDMSG.getMessage(encodedStrings[1]));
      case HolidayData.MARDI :
        return (jours != null && jours.length >= HolidayData.MARDI ? jours[1] : WDMSG.getMessage(encodedStrings[6]));
      case HolidayData.MERCREDI :
        return (jours != null && jours.length >= HolidayData.MERCREDI ? jours[2] : WDMSG.getMessage(encodedStrings[0]));
      case HolidayData.JEUDI :
        return (jours != null && jours.length >= HolidayData.JEUDI ? jours[3] : WDMSG.getMessage(encodedStrings[2]));
      case HolidayData.VENDREDI :
        return (jours != null && jours.length >= HolidayData.VENDREDI ? jours[4] : WDMSG.getMessage(encodedStrings[4]));
      case HolidayData.SAMEDI :
        return (jours != null && jours.length >= HolidayData.SAMEDI ? jours[5] : WDMSG.getMessage(encodedStrings[3]));
      case HolidayData.DIMANCHE :
        return (jours != null && jours.length >= HolidayData.DIMANCHE ? jours[6] : WDMSG.getMessage(encodedStrings[5]));
    }
    return "";
  }

  public final static String shortDayName(int nIndex)
  {
    String strJour = dayName(nIndex);
    String strResult = strJour;

    // Keeps at most 3 characters; an unknown index gives "" through dayName.
    strResult = (strJour.length() > 3 ? strJour.substring(0, 3) + "" : strJour);
    return strResult;
  }

  public final static String dayInitial(int nIndex)
  {
    String strJour = dayName(nIndex);
    String strResult = strJour;

    // Keeps only the first character, or the whole string if it is shorter.
    strResult = (strJour.length() > 1 ? strJour.substring(0, 1) : strJour);
    return strResult;
  }

  /**
   * Maps Calendar weekday constants (Sunday first) to this class's Monday-first numbering:
   * Calendar.MONDAY gives LUNDI (1). Any unrecognised value gives DIMANCHE.
   */
  public final static byte javaDayToWdDay(int nIndex)
  {
    switch (nIndex)
    {
      case java.util.Calendar.SUNDAY :
      default :
        return HolidayData.DIMANCHE;
      case java.util.Calendar.MONDAY :
        return HolidayData.LUNDI;
      case java.util.Calendar.TUESDAY :
        return HolidayData.MARDI;
      case java.util.Calendar.WEDNESDAY :
        return HolidayData.MERCREDI;
      case java.util.Calendar.THURSDAY :
        return HolidayData.JEUDI;
      case java.util.Calendar.FRIDAY :
        return HolidayData.VENDREDI;
      case java.util.Calendar.SATURDAY :
        return HolidayData.SAMEDI;
    }
  }

  /**
   * Inverse of javaDayToWdDay: LUNDI (1) gives Calendar.MONDAY, and any value outside 1..6 gives
   * Calendar.SUNDAY.
   */
  public final static int wdDayToJavaDay(int nIndex)
  {
    switch (nIndex)
    {
      case HolidayData.LUNDI :
        return java.util.Calendar.MONDAY;
      case HolidayData.MARDI :
        return java.util.Calendar.TUESDAY;
      case HolidayData.MERCREDI :
        return java.util.Calendar.WEDNESDAY;
      case HolidayData.JEUDI :
        return java.util.Calendar.THURSDAY;
      case HolidayData.VENDREDI :
        return java.util.Calendar.FRIDAY;
      case HolidayData.SAMEDI :
        return java.util.Calendar.SATURDAY;
      case HolidayData.DIMANCHE :
      default :
        return java.util.Calendar.SUNDAY;
    }
  }

  /**
   * Converts a 1-based number to a 0-based index (for example month 1 becomes 0); toOneBasedIndex
   * below reverses it.
   */
  public final static int toZeroBasedIndex(int nIndex)
  {
    return nIndex - 1;
  }

  public final static int toOneBasedIndex(int nIndex)
  {
    return nIndex + 1;
  }

  /**
   * Only a single-character input has its one character XORed with 't' here; longer inputs are
   * passed through unchanged.
   */
  private final static char[] toXorChars(String encodedP)
  {
    char[] encoded = encodedP.toCharArray();
    if (encoded.length < 2)
    {
      encoded[0] = (char) (encoded[0] ^ 't');
    }
    return encoded;
  }

  private final static String decodeChars(char[] encodedChars)
  {
    // Each character is XORed with a 5-character pattern that repeats along the string. The result
    // is interned, so equal table entries share one String instance.
    char[] xorPattern = new char[] { 'e', 'q', 'U', ' ', 't' };

    for (int i = 0, len = encodedChars.length; i < len; i++)
    {
      encodedChars[i] = (char) (encodedChars[i] ^ xorPattern[i % xorPattern.length]);
    }
    return (new String(encodedChars)).intern();
  }

  /**
   * Table of tokens and message keys indexed by number throughout the class. Being static final,
   * it is built once during class initialisation, before any static method can be called from
   * outside.
   */
  private static final String[] encodedStrings = {
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")) };

  /**
   * Adds the default time zone's raw offset plus any daylight-saving offset in effect at that
   * instant. For example, one hour of zone offset and one hour of DST add 7,200,000 ms.
   */
  public static final long addLocalOffset(long p_lUTC)
  {
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.setTimeInMillis(p_lUTC);

    int zoneOffset = calendar.get(java.util.Calendar.ZONE_OFFSET);
    int dstOffset = calendar.get(java.util.Calendar.DST_OFFSET);
    return (p_lUTC + (zoneOffset + dstOffset));
  }

  public static final long removeLocalOffset(long p_lLocalDateTime)
  {
    // The offsets are looked up at the given value itself, read as an instant, and then
    // subtracted; this mirrors addLocalOffset.
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.setTimeInMillis(p_lLocalDateTime);

    int zoneOffset = calendar.get(java.util.Calendar.ZONE_OFFSET);
    int dstOffset = calendar.get(java.util.Calendar.DST_OFFSET);
    return (p_lLocalDateTime - (zoneOffset + dstOffset));
  }
}
