package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueConverter
{
  private static GregorianCalendar calendar = null;

  private static SimpleDateFormat dateFormat = null;

  private static Pattern datePattern = null;

  private static Pattern dateTimePattern = null;

  private static Pattern timestampPattern = null;

  private static SimpleDateFormat dateTimeFormat = null;

  private static SimpleDateFormat shortDateFormat = null;

  private static SimpleDateFormat getDateFormat()
  {
    if (dateFormat == null)
    {
      dateFormat = new SimpleDateFormat(strings[70]);
    }

    return dateFormat;
  }

  private static Pattern getDatePattern()
  {
    if (datePattern == null)
    {
      datePattern = Pattern.compile(strings[67]);
    }

    return datePattern;
  }

  private static Pattern getDateTimePattern()
  {
    if (dateTimePattern == null)
    {
      dateTimePattern = Pattern.compile(strings[68]);
    }

    return dateTimePattern;
  }

  private static Pattern getTimestampPattern()
  {
    if (timestampPattern == null)
    {
      timestampPattern = Pattern.compile(strings[72]);
    }

    return timestampPattern;
  }

  private static SimpleDateFormat getDateTimeFormat()
  {
    if (dateTimeFormat == null)
    {
      dateTimeFormat = new SimpleDateFormat(strings[3]);
    }

    return dateTimeFormat;
  }

  private static SimpleDateFormat getShortDateFormat()
  {
    if (shortDateFormat == null)
    {
      shortDateFormat = new SimpleDateFormat(strings[69]);
    }

    return shortDateFormat;
  }

  public static final int parseInt(String chaine)
  {
    int e = StringUtils.Er, r = 0;
    int i = 0, signe = 1;
    char chiffres[] = chaine.trim().toCharArray();

    if (chiffres.length != 0)
    {
      // Analyse du signe
      boolean bSigneLu = false;
      if (chiffres[i] == '+')
      {
        i++;
        signe = +1;
        bSigneLu = true;
      }
      if (!bSigneLu || e != 0)
      {
        if (chiffres[i] == '-')
        {
          i++;
          signe = -1;
          if (e != 0)
          {
            signe = +1;
          }
        }
        else
        {
          signe = +1;
        }
      }

      // signe analysé, on peut analyser les chiffres
      while (i < chiffres.length && Character.isDigit(chiffres[i]))
      {
        r = r * 10 + Character.digit(chiffres[i], 10);
        i++;
        if (e != 0)
        {
          break;
        }
      }
    }

    return r * signe;
  }

  public static final boolean parseBoolean(String chaine)
  {
    return parseInt(chaine) != 0;
  }

  /**
   * Renvoie une valeur BigDecimal issue d'une chaine
   */
  public static final BigDecimal parseDecimal(String chaine)
  {
    BigDecimal bd = null;
    try
    {
      // Essai de conversion en double
      double dValue = Double.parseDouble(chaine);

      // Création du BigDecimal
      bd = new BigDecimal(chaine);
    }
    catch (NumberFormatException fe)
    {
      // l'élement ne représente pas une valeur double :
      // on obtient la valeur réelle via la méthode atof
      WDChaine mc = new WDChaine(chaine);

      double dv = mc.atof();

      bd = new BigDecimal(dv);
    }
    return bd;
  }

  public static Date dateFromSerial(int jours)
  {
    GregorianCalendar gCalendar = getCalendar();
    gCalendar.clear();
    gCalendar.set(1800, 0, 1);

    gCalendar.add(Calendar.DATE, jours - 1);

    int iJoursEnMoins = 0;
    if (gCalendar.get(Calendar.YEAR) < 1582
        || (gCalendar.get(Calendar.YEAR) == 1582 && gCalendar.get(Calendar.MONTH) <= 10 && gCalendar
            .get(Calendar.DAY_OF_MONTH) <= 4))
    {

      int siecle = (gCalendar.get(Calendar.YEAR) - 1500) / 100;
      iJoursEnMoins = 10 - (siecle - ((siecle) / 4));
    }

    gCalendar.add(Calendar.DATE, -iJoursEnMoins);

    return gCalendar.getTime();
  }

  public static String formatSerialDate(int jours, String format)
  {
    Date dt = dateFromSerial(jours);

    String sResultat = ValueConverter.formatDate(dt);

    if (format == null || format.equals(""))
    {
      return sResultat;
    }

    WDDate date = new WDDate(sResultat);

    switch (format.charAt(0))
    {
      case 'y' :
      case 'Y' :
      case 'a' :
      case 'A' :
        return date.getChaineAnnee();
      case 'm' :
      case 'M' :
        return date.getChaineMois();
      case 'd' :
      case 'D' :
      case 'j' :
      case 'J' :
        return date.getChaineJour();
      default :
        return date.getString();
    }

  }

  public static Date dateFromMilliseconds(long milliseconds, boolean periode)
  {
    int e = StringUtils.Er;
    GregorianCalendar gCalendar = getCalendar();
    gCalendar.clear();

    int increment;
    do
    {
      // Le nombre de millisecondes est exprimé sur un long.
      // Cette valeur ne peut pas être passée directement sur la méthode add().
      // On doit la convertir en int.
      if (milliseconds > Integer.MAX_VALUE)
      {
        increment = Integer.MAX_VALUE;
        milliseconds -= Integer.MAX_VALUE;
        if (e != 0)
        {
          increment = (int) milliseconds;
          milliseconds = 0;
        }
      }
      else
      {
        increment = (int) milliseconds;
        milliseconds = 0;
      }

      if (!periode)
      {
        gCalendar.add(Calendar.MILLISECOND, increment * 10);
        if (e == 0)
        {
          continue;
        }
      }
      gCalendar.add(Calendar.MILLISECOND, increment);

    }
    while (milliseconds > 0);

    return gCalendar.getTime();
  }

  public static final long parseLong(String chaine)
  {
    int e = StringUtils.Er;
    long r = 0;
    int i = 0, signe = 1;
    char chiffres[] = chaine.trim().toCharArray();

    if (chiffres.length != 0)
    {
      // Analyse du signe
      boolean bSigneLu = false;
      if (chiffres[i] == '+')
      {
        i++;
        signe = +1;
        bSigneLu = true;
      }
      if (!bSigneLu || e != 0)
      {
        if (chiffres[i] == '-')
        {
          i++;
          signe = -1;
          if (e != 0)
          {
            signe = +1;
          }
        }
        else
        {
          signe = +1;
        }
      }

      // signe analysé, on peut analyser les chiffres
      while (i < chiffres.length && Character.isDigit(chiffres[i]))
      {
        r = r * 10 + Character.digit(chiffres[i], 10);
        i++;
        if (e != 0)
        {
          break;
        }
      }
    }

    return r * signe;
  }

  public static final double parseDouble(String chaine)
  {
    int e = StringUtils.Er;
    double r = 0.0;
    int i = 0, signe = 1, exp = 0, iChiffreApresLeZero = 0, expsigne = 1;
    char chiffres[] = chaine.trim().toCharArray();

    if (chiffres.length != 0)
    {
      // Analyse du signe
      boolean bSigneLu = false;
      if (chiffres[i] == '+')
      {
        i++;
        signe = +1;
        bSigneLu = true;
      }
      if (!bSigneLu || e != 0)
      {
        if (chiffres[i] == '-')
        {
          i++;
          signe = -1;
          if (e != 0)
          {
            signe = +1;
          }
        }
        else
        {
          signe = +1;
        }
      }

      // signe analysé, on peut analyser les chiffres
      // On va commencer par tant qu'on a des chiffres
      while (i < chiffres.length && Character.isDigit(chiffres[i]))
      {
        // on décale vers la gauche
        r = r * 10 + Character.digit(chiffres[i], 10);
        i++;
        if (e != 0)
        {
          break;
        }
      }

      // on va maintenant compter le nombre de chiffres après la virgule

      if (i < chiffres.length && chiffres[i] == '.')
      {
        i++;
      }

      while (i < chiffres.length && Character.isDigit(chiffres[i]))
      {
        // on décale vers la gauche
        r = r * 10 + Character.digit(chiffres[i], 10);
        iChiffreApresLeZero++;
        i++;
        if (e != 0)
        {
          break;
        }
      }

      if (i < chiffres.length
          && (chiffres[i] == 'e'
              || chiffres[i] == 'E'
              || chiffres[i] == 'd'
              || chiffres[i] == 'D'))
      {
        // on analyse la valeur de l'exposant
        i++;
        boolean bSigneExpLu = false;
        if (i < chiffres.length && chiffres[i] == '+')
        {
          i++;
          expsigne = +1;
          bSigneExpLu = true;
        }
        if (!bSigneExpLu || e != 0)
        {
          if (i < chiffres.length && chiffres[i] == '-')
          {
            i++;
            expsigne = -1;
            if (e != 0)
            {
              expsigne = +1;
            }
          }
          else
          {
            // aucun signe
            expsigne = +1;
          }
        }

        while (i < chiffres.length && Character.isDigit(chiffres[i]))
        {
          exp = exp * 10 + Character.digit(chiffres[i], 10);
          i++;
          if (e != 0)
          {
            break;
          }
        }

        exp *= expsigne;
      }
    }

    // Calcul de la nouvelle valeur
    return r * signe * Math.pow(10, exp - iChiffreApresLeZero);
  }

  /**
   * Renvoie une valeur numérique en décimal en fonction d'une base
   */
  public static final double parseWithRadix(String chaine, int base)
  {
    int e = StringUtils.Er;
    if (base < 2)
    {
      base = 2;
    }
    else if (base > 36)
    {
      base = 36;
    }
    else if (base == 10)
    {
      return parseDouble(chaine);
    }

    chaine = chaine.toLowerCase();

    // On va tout simplement récuperer les chiffres et les lettres
    // jusqu'à ce qu'on trouve un caractere inconnu
    // on commence par les caracteres minuscules.
    String cBase = strings[7];

    StringBuffer sbInt = new StringBuffer("");

    StringCharacterIterator iterateur = new StringCharacterIterator(chaine);

    char c = iterateur.first();

    int iIndex = -1;
    for (int i = iterateur.getBeginIndex(); i < iterateur.getEndIndex(); i++)
    {

      iIndex = cBase.indexOf(c);
      if (iIndex == -1 || iIndex >= base)
      {
        break;
      }
      sbInt.append(c);
      c = iterateur.next();
      if (e != 0)
      {
        break;
      }
    }

    if (!sbInt.toString().equals(""))
    {
      return Integer.parseInt(sbInt.toString(), base);
    }

    return 0;
  }

  public static byte[] bytesOfInt(int a_iValue)
  {
    return new byte[]{};
  }

  public static byte[] bytesOfLong(long a_lValue)
  {
    return new byte[]{};
  }

  public static byte[] bytesOfBoolean(boolean a_bValue)
  {
    return new byte[]{(byte) (a_bValue ? 1 : 0)};
  }

  public static byte[] bytesOfDouble(double a_dValue)
  {
    return bytesOfLong(Double.doubleToLongBits(a_dValue));
  }

  public static boolean isNumeric(String chaine)
  {
    if (chaine == null || chaine.equals(""))
    {
      return false;
    }

    char premierChar = chaine.charAt(0);
    if (Character.isDigit(premierChar))
    {
      return true;
    }

    switch (premierChar)
    {
      case '-' :
      case '+' :
        if (chaine.length() > 1)
        {
          char deuxiemeChar = chaine.charAt(1);
          if (Character.isDigit(deuxiemeChar))
          {
            return true;
          }
          else if (deuxiemeChar == '.')
          {
            return chaine.length() > 2 && Character.isDigit(chaine.charAt(2));
          }
        }
        return false;
      case '.' :
        return chaine.length() > 1 && Character.isDigit(chaine.charAt(1));
      default :
        return false;
    }
  }

  /**
   * Retourne la date formatée.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatDate(Date dDate)
  {
    if (dDate == null)
    {
      return strings[5];
    }
    return getDateFormat().format(dDate);
  }

  /**
   * Retourne les 14 premiers caractères de la date formatée.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatDateTime(Date dDate)
  {
    if (dDate == null)
    {
      return strings[64];
    }

    return getDateTimeFormat().format(dDate).substring(0, 14);
  }

  /**
   * Retourne la date formatée en entier.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatDateTimeFull(Date dDate)
  {
    if (dDate == null)
    {
      return strings[64];
    }

    return getDateTimeFormat().format(dDate);
  }

  /**
   * Retourne les 6 premiers caractères de la date formatée.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatYearMonth(Date dDate)
  {
    if (dDate == null)
    {
      return strings[4];
    }

    return getShortDateFormat().format(dDate).substring(0, 6);
  }

  /**
   * Retourne les 8 premiers caractères de la date formatée.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatShortDate(Date dDate)
  {
    if (dDate == null)
    {
      return strings[5];
    }

    return getShortDateFormat().format(dDate).substring(0, 8);
  }

  /**
   * Retourne la date formatée en entier.
   * 
   * @param dDate Date.
   * @return Chaine associée.
   */
  public static final String formatCompactDate(Date dDate)
  {
    if (dDate == null)
    {
      return strings[1];
    }

    return getShortDateFormat().format(dDate);
  }

  /**
   * Analyse une date selon un format et la convertit en chaîne de caractères
   * année (4 chiffres), mois (2 chiffres), jour (2 chiffres). Le format peut contenir
   * une, deux ou quatre occurrences de : - Pour le mois : "M" - Pour le jour : "D" ou "J"
   * - Pour l'année : "A" ou "Y"
   * 
   * @param date Chaine à analyser
   * @param format Le format à utiliser.
   * @return Le résultat de l'analyse ou "" si la date est invalide.
   */
  public static final String normalizeDate(String date, String format)
  {
    int e = StringUtils.Er, iJours = 0, iMois = 0, iAnnee = 0, i = 0, j = 0;

    format = format.toUpperCase();

    int iLengthFormat = format.length();

    char szFmt[] = new char[4], c = ' ';

    String sRes = null;

    try
    {
      for (;i < iLengthFormat;++i)
      {
        switch (c = format.charAt(i))
        {
          case 'A' :
          case 'Y' :
            java.util.Arrays.fill(szFmt, c);
            if (format.indexOf(new String(szFmt, 0, 4)) == i)
            {
              iAnnee = parseInt(date.substring(i + j, i + j + 4));
              i += 3;
              if (e == 0)
              {
                break;
              }
            }
            if (format.indexOf(new String(szFmt, 0, 2), i) == i)
            {
              sRes = date.substring(i + j, i + j + 2);
              if (parseInt(sRes) <= 50)
              {
                sRes = strings[63] + sRes;
              }
              else
              {
                sRes = strings[62] + sRes;
              }
              iAnnee = parseInt(sRes);
              ++i;
              if (e != 0)
              {
                break;
              }
            }
            break;
          case 'M' :
            if (format.indexOf(strings[50], i) == i)
            {
              iMois = parseInt(date.substring(i + j, i + j + 2));
              ++i;
              if (e == 0)
              {
                break;
              }
            }
            if (format.indexOf("", i) != i)
            {
              break;
            }
            iMois = parseInt(date.substring(i + j, i + j + 1));
            sRes = date.substring(i + j, i + j + 2);

            if (iMois != parseInt(sRes))
            {
              iMois = parseInt(sRes);
              ++j;
            }
            break;
          case 'D' :
          case 'J' :
            java.util.Arrays.fill(szFmt, c);
            if (format.indexOf(new String(szFmt, 0, 2), i) == i)
            {
              iJours = parseInt(date.substring(i + j, i + j + 2));
              ++i;
              if (e == 0)
              {
                break;
              }
            }
            if (format.indexOf(c, i) == i)
            {
              iJours = parseInt(date.substring(i + j, i + j + 1));
              sRes = date.substring(i + j, i + j + 2);
              if (iJours != parseInt(sRes))
              {
                iJours = parseInt(sRes);
                ++j;
              }
            }
            if (e != 0)
            {
              break;
            }
        }
        if (e != 0)
        {
          break;
        }
      }
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      return ""; // On ne peut pas parser la date
    }

    if (iAnnee == 0 || iMois == 0 || iJours == 0)
    {
      return "";
    }

    // On vérifie qu'on a bien analysé toute la chaine
    // Si tel n'est pas le cas ce n'est pas une date valide
    if (date.length() != iLengthFormat + j)
    {
      return "";
    }

    StringBuffer sbFinal = new StringBuffer(8);
    sbFinal.append(zeroPad(iAnnee, 4)) //
        .append(zeroPad(iMois, 2)) //
        .append(zeroPad(iJours, 2));

    return sbFinal.toString();
  }

  /**
   * Retourne une chaine composée du jour, du mois puis de l'année.
   * 
   * @param wdDate Date.
   * @return Chaine associée.
   */
  public static final String formatDateDayFirst(WDDate wdDate)
  {
    return wdDate.getChaineJour() + "" + wdDate.getChaineMois()
        + "" + wdDate.getChaineAnnee();
  }

  /**
   * Retourne une chaine composée de l'année, du mois puis du jour.
   * 
   * @param wdDate Date.
   * @return Chaine associée.
   */
  public static final String formatDateYearFirst(WDDate wdDate)
  {
    return wdDate.getChaineAnnee() + "" + wdDate.getChaineMois()
        + "" + wdDate.getChaineJour();
  }

  public static final WDDate fillDate(String mvt, WDDate wdDate)
  {
    String chaineSplit[] = mvt.split("");
    if (chaineSplit.length > 0)
    {
      wdDate.setAnneeSansVerif(parseInt(chaineSplit[0]));
    }
    if (chaineSplit.length > 1)
    {
      wdDate.setMoisSansVerif(parseInt(chaineSplit[1]));
    }
    if (chaineSplit.length > 2)
    {
      wdDate.setJourSansVerif(parseInt(chaineSplit[2]));
    }

    return wdDate;
  }

  /**
   * Retourne une chaine composée de l'heure, des minutes, des secondes et des deux premiers
   * chiffres des millisecondes.
   * 
   * @param time Heure.
   * @return chaine.
   */
  public static final String formatTimeCompact(WDHeure time)
  {
    // On ne garde que les deux premiers chiffres des millisecondes
    int iLMillisecondes = 2;
    int iLMS = Math.min(time.getChaineMilliseconde().length(), iLMillisecondes);
    StringBuffer sbRet = new StringBuffer(11);
    sbRet.append(time.getChaineHeure())
        .append("")
        .append(time.getChaineMinute())
        .append("")
        .append(time.getChaineSeconde())
        .append("")
        .append(time.getChaineMilliseconde().substring(0, iLMS));

    return sbRet.toString();
  }

  /**
   * Retourne une chaine composée de l'heure, des minutes, des secondes et des millisecondes.
   * 
   * @param time Heure.
   * @return chaine.
   */
  public static final String formatTimeFull(WDHeure time)
  {
    StringBuffer sbRet = new StringBuffer(12);
    sbRet.append(time.getChaineHeure())
        .append("")
        .append(time.getChaineMinute())
        .append("")
        .append(time.getChaineSeconde())
        .append("")
        .append(time.getChaineMilliseconde());

    return sbRet.toString();
  }

  public static final WDHeure fillTime(String mvt, WDHeure time)
  {
    String chaineSplit[] = mvt.split("");

    if (chaineSplit.length > 0)
    {
      time.setHeureSansVerif(parseInt(chaineSplit[0]));
    }
    if (chaineSplit.length > 1)
    {
      time.setMinuteSansVerif(parseInt(chaineSplit[1]));
    }
    if (chaineSplit.length > 2)
    {
      chaineSplit = chaineSplit[2].split("");
      if (chaineSplit.length > 0)
      {
        time.setSecondeSansVerif(parseInt(chaineSplit[0]));
      }
      if (chaineSplit.length > 1)
      {
        time.setMillisecondeSansVerif(parseInt(chaineSplit[1]) * 10);
      }
    }

    return time;
  }

  public static int getDateNumber(WDDate date, boolean jourAnnee)
  {
    if (jourAnnee)
    {
      return date.nbJourAnneeCourante();
    }

    return date.getInt();
  }

  /**
   * Retourne une chaine composée de la date puis de l'heure.
   * 
   * @param dateHeure Date/Heure.
   * @return chaine.
   */
  public static final String formatDateTimeCompact(WDDateHeure dateHeure)
  {
    StringBuffer sbRet = new StringBuffer(23);
    sbRet.append(dateHeure.getChaineAnnee())
        .append(dateHeure.getChaineMois())
        .append(dateHeure.getChaineJour())
        .append("");
    sbRet.append(dateHeure.getChaineHeure())
        .append("")
        .append(dateHeure.getChaineMinute())
        .append("")
        .append(dateHeure.getChaineSeconde())
        .append("")
        .append(dateHeure.getChaineMilliseconde());

    return sbRet.toString();
  }

  /**
   * Remplit une DateHeure à partir d'une chaine contenant une partie date et une partie heure.
   * 
   * @param mvt Chaine à utiliser pour remplir la DateHeure.
   * @param wdDateHeure DateHeure à remplir.
   * @return la DateHeure remplie.
   */
  public static final WDDateHeure fillDateTime(String mvt, WDDateHeure wdDateHeure)
  {
    String tmp[] = mvt.split("");
    String tmpDate = "";
    String tmpTemps = "";
    if (tmp.length > 0)
    {
      tmpDate = tmp[0];
    }
    if (tmp.length > 1)
    {
      tmpTemps = tmp[1];
    }
    if (!tmpDate.equals(""))
    {
      if (tmp.length > 0)
      {
        wdDateHeure.setAnneeSansVerif(parseInt(tmp[0]));
      }
      if (tmp.length > 1)
      {
        wdDateHeure.setMoisSansVerif(parseInt(tmp[1]));
      }
      if (tmp.length > 2)
      {
        wdDateHeure.setJourSansVerif(parseInt(tmp[2]));
      }
    }

    if (!tmpTemps.equals(""))
    {
      if (tmp.length > 0)
      {
        wdDateHeure.setHeureSansVerif(parseInt(tmp[0]));
      }
      if (tmp.length > 1)
      {
        wdDateHeure.setMinuteSansVerif(parseInt(tmp[1]));
      }
      if (tmp.length > 2)
      {
        tmp = tmpTemps.split("");

        if (tmp.length > 0)
        {
          wdDateHeure.setSecondeSansVerif(parseInt(tmp[0]));
        }
        if (tmp.length > 1)
        {
          wdDateHeure.setMillisecondeSansVerif(parseInt(tmp[0]) * 10);
        }
      }
    }

    return wdDateHeure;
  }

  /**
   * Transforme une date en nombre de jours depuis le 01/01/1800.
   * 
   * @param n année.
   * @param y mois.
   * @param m Jour.
   * @return La date sous forme de nombre de jours.
   */
  public static final int dateToSerial(int n, int y, int m)
  {
    GregorianCalendar gCalendar = getCalendar();
    int z, x, c;
    z = (n - 1) / 4 - (n - 1) / 100 + (n - 1) / 400 - 436;
    x = n - 1800 - z;
    gCalendar.clear();
    gCalendar.set(n, y - 1, m);
    c = gCalendar.get(Calendar.DAY_OF_YEAR);
    int iJoursEnPlus = 0;
    if (n <= 1582 && y <= 11 && m <= 4)
    {
      int siecle = (n - 1500) / 100;
      iJoursEnPlus = 10 - (siecle - ((siecle) / 4));
    }
    return x * 365 + z * 366 + c + iJoursEnPlus;
  }

  public static final GregorianCalendar getCalendar()
  {
    if (calendar == null)
    {
      calendar = new GregorianCalendar(Locale.FRANCE);
    }
    return calendar;
  }

  public static String zeroPad(int valeur, int length)
  {
    String sVal = String.valueOf(valeur);
    if (sVal.length() >= length)
    {
      return sVal;
    }

    StringBuffer sbReponse = new StringBuffer(length);
    int iLongueurRestante = length - sVal.length();
    int i = 0;
    while (i < iLongueurRestante)
    {
      sbReponse.append('0');
      if (StringUtils.Er != 0)
      {
        break;
      }
      i++;

    }
    sbReponse.append(sVal);
    return sbReponse.toString();
  }

  /**
   * Renvoie une durée en fonction d'une chaine et d'un format. Le format possède les caractères
   * suivants : + : Signe - J : nombre de jours - H : heures - M : minutes - S : secondes
   * - L : millisecondes. Le format est analysé depuis la fin.
   * 
   * @param s Chaine à analyser
   * @param format Chaine contenant le format
   * @return Une durée en fonction de la chaine et du format
   */
  public static WDDuree parseDuration(String s, String format)
  {
    int e = StringUtils.Er;
    int iOffset = format.length();
    int iOffsetS = s.length();
    if (iOffset == 0)
    {
      return new WDDuree();
    }

    int iSigne = +1, jours = 0, heures = 0, minutes = 0, secondes = 0, 
                                                                    millisecondes = 0;
    --iOffset;
    --iOffsetS;
    char c;
    while (iOffset >= 0)
    {
      c = format.charAt(iOffset);

      if (iOffsetS < 0)
      {
        break;
      }
      switch (c)
      {
        case '+' :
          // Le signe est négatif si on trouve un '-' à cette position
          if (iOffsetS >= 0 && s.indexOf('-', iOffsetS) == iOffsetS)
          {
            iSigne = -1;
          }

          --iOffsetS;
          if (e != 0)
          {
            break;
          }
          --iOffset;
          continue;
        case 'J' :
          StringBuffer sb = new StringBuffer();
          while (iOffsetS >= 0 && Character.isDigit(s.charAt(iOffsetS)))
          {
            sb.append(s.charAt(iOffsetS));
            --iOffsetS;
            if (e != 0)
            {
              break;
            }
          }
          jours = parseInt(sb.reverse().toString());

          --iOffset;
          if (e == 0)
          {
            continue;
          }
        case 'H' :
          // on va trouver 1 à 2 caractères
          if (iOffset >= 1
              && format.indexOf(strings[48], iOffset - 1) == iOffset - 1)
          {
            heures = parseInt(s.substring(
                Math.max(0, iOffsetS - 1),
                Math.min(iOffsetS + 1, iOffsetS + 1)));
            iOffsetS -= 2;
            iOffset -= 2;
            if (e == 0)
            {
              continue;
            }
          }
          --iOffset;
          --iOffsetS;
          if (e == 0)
          {
            continue;
          }
        case 'M' :
          // on va trouver 1 à 2 caractères
          if (iOffset >= 1
              && format.indexOf(strings[50], iOffset - 1) == iOffset - 1)
          {
            minutes = parseInt(s.substring(
                Math.max(0, iOffsetS - 1),
                Math.min(iOffsetS + 1, iOffsetS + 1)));
            iOffsetS -= 2;
            iOffset -= 2;
            if (e == 0)
            {
              continue;
            }
          }
          --iOffset;
          --iOffsetS;
          if (e == 0)
          {
            continue;
          }
        case 'S' :
          // on va trouver 1 à 2 caractères
          if (iOffset >= 1
              && format.indexOf(strings[51], iOffset - 1) == iOffset - 1)
          {
            secondes = parseInt(s.substring(
                Math.max(0, iOffsetS - 1),
                Math.min(iOffsetS + 1, iOffsetS + 1)));
            iOffsetS -= 2;
            iOffset -= 2;
            if (e == 0)
            {
              continue;
            }
          }
          --iOffset;
          --iOffsetS;
          if (e == 0)
          {
            continue;
          }
        case 'L' :
          // on va trouver 1 à 3 caractères
          if (iOffset >= 2
              && format.indexOf(strings[49], iOffset - 2) == iOffset - 2)
          {
            millisecondes = parseInt(s.substring(
                Math.max(iOffsetS - 2, 0),
                Math.min(iOffsetS + 1, iOffsetS + 1)));
            iOffsetS -= 3;
            iOffset -= 3;
            if (e == 0)
            {
              continue;
            }
          }
          if (iOffset >= 1
              && format.indexOf(strings[47], iOffset - 1) == iOffset - 1)
          {
            millisecondes = parseInt(s.substring(
                Math.max(0, iOffsetS - 1),
                Math.min(iOffsetS + 1, iOffsetS + 1))) * 10;
            iOffsetS -= 2;
            iOffset -= 2;
            if (e == 0)
            {
              continue;
            }
          }
          millisecondes = parseInt(s.substring(
              Math.max(0, iOffsetS),
              Math.min(iOffsetS + 1, iOffsetS + 1))) * 100;
          --iOffsetS;
          --iOffset;
          if (e == 0)
          {
            continue;
          }
        default :
          --iOffsetS;
          --iOffset;
          if (e != 0)
          {
            break;
          }
      }
      if (e != 0)
      {
        break;
      }
    }

    return new WDDuree(jours, heures, minutes, secondes, millisecondes, iSigne);
  }

  public static final WDDate toDate(final WDObjet a_poParam,
      final boolean a_bExceptionOnError, final boolean a_bLaxal)
  {
    WDDate poReponse=null;

    if (a_poParam.getValeur().isDate() == true)
    {
      poReponse = (WDDate) a_poParam.getValeur();
    }
    else
    {
      poReponse = new WDDate(a_poParam);
    }

    if (a_bExceptionOnError == true)
    {
      poReponse.verifDate(a_bLaxal);
    }

    return poReponse;
  }

  public static WDHeure toTime(final WDObjet a_poParam,
      final boolean a_bExceptionOnError)
  {
    WDHeure poReponse = null;

    if (a_poParam.getValeur().isHeure() == true)
    {
      poReponse = (WDHeure) a_poParam.getValeur();
    }
    else
    {
      poReponse = new WDHeure(a_poParam);
    }

    if (a_bExceptionOnError == true)
    {
      poReponse.verifHeure();
    }

    return poReponse;
  }

  public static final WDDateHeure toDateTime(final WDObjet a_poParam,
      final boolean a_bExceptionOnError, final boolean a_bLaxal)
  {
    WDDateHeure poReponse = null;

    if (a_poParam.getValeur().isDateHeure() == true)
    {
      poReponse = (WDDateHeure) a_poParam.getValeur();
    }
    else
    {
      poReponse = new WDDateHeure(a_poParam);
    }

    if (a_bExceptionOnError == true)
    {
      poReponse.verifDateHeure(a_bLaxal);
    }

    return poReponse;
  }

  /**
   * Convertit le WDObjet passé en paramètre en une durée.
   */
  public static WDDuree toDuration(final WDObjet a_poParam)
  {
    if (a_poParam.getValeur().isDuree() == true)
    {
      return (WDDuree) a_poParam.getValeur();
    }
    return new WDDuree(a_poParam);
  }
  
  public static String [] toStrings(WDObjet [] p_aoValeurs)
  {
    String[] saResultat = new String[p_aoValeurs.length];
    for (int i = 0;i < saResultat.length;i++)
    {
      saResultat[i] = p_aoValeurs[i].getString();
    }
    return saResultat;
  }
  
  /**
   * Retourne une chaine de caractères avec un arondi automatique sur le nombre de chiffres.
   * 
   * @param p_dDecimal nombre à formater
   * @param p_iNbDecimales nombre de chiffres
   * @return une chaine de caractères correspondant à la représentation string de la double
   */
  public static String formatNumber(double p_dDecimal, int p_iNbDecimales)
  {
    if (Double.isInfinite(p_dDecimal))
    {
      return strings[6];
    }

    String sNum = "";

    // On gère d'abord le signe
    if (p_dDecimal < 0)
    {
      sNum += "";
      p_dDecimal = Math.abs(p_dDecimal);
    }

    NumberFormat formatage = NumberFormat.getInstance(Locale.ENGLISH);

    // Pas de groupage des chiffres
    formatage.setGroupingUsed(false);
    
    String sValeurEntiere = formatage.format(p_dDecimal);

    int r;
    if ((r = sValeurEntiere.indexOf("")) != -1)
    {
      sValeurEntiere = sValeurEntiere.substring(0, r);
    }

    // Si la partie entière a plus de chiffres qu'on en veut,
    // on arrondit la valeur.
    if (sValeurEntiere.length() > p_iNbDecimales)
    {
      sValeurEntiere = sValeurEntiere.substring(0, p_iNbDecimales) //
          + "" //
          + sValeurEntiere.substring(p_iNbDecimales, sValeurEntiere.length()); //
      long arond = Math.round(Double.parseDouble(sValeurEntiere));
      return sNum
          + StringUtils.insert(Long.toString(arond),
              sValeurEntiere.length() - 1,
              "");
    }

    formatage.setMaximumFractionDigits(p_iNbDecimales - sValeurEntiere.length());
    formatage.setMinimumFractionDigits(0);
    String retour = formatage.format(p_dDecimal);
    return sNum + retour;
  }

  /**
   * Fourni le message d'erreur en fonction de son code
   * 
   * @param a_iEr Erreur
   * @return Un message associé à l'erreur
   */
  public static String getErrorMessage(int a_iEr)
  {
    switch (a_iEr)
    {
      case 1 :
        return WDMSG.getMessage(strings[42]);
      case 4 :
      case 8 :
        return WDMSG.getMessage(strings[14]);
      case 5 :
      case 9 :
        return WDMSG.getMessage(strings[24]);
      case 10 :
        return WDMSG.getMessage(strings[9]);
      case 12 :
        return WDMSG.getMessage(strings[27]);
      case 14 :
        return WDMSG.getMessage(strings[19]);
      case 17 :
      case 19 :
      case 21 :
      case 22 :
      case 23 :
        return WDMSG.getMessage(strings[40]);
      case 20 :
        return WDMSG.getMessage(strings[41]);
      case 24 :
        return WDMSG.getMessage(strings[16]);
      case 25 :
        return WDMSG.getMessage(strings[23]);
      case 26 :
        return WDMSG.getMessage(strings[37]);
      case 27 :
        return WDMSG.getMessage(strings[46]);
      case 28 :
        return WDMSG.getMessage(strings[29]);
      case 30 :
        return WDMSG.getMessage(strings[13]);
      case 34 :
        return WDMSG.getMessage(strings[30]);
      case 36 :
        return WDMSG.getMessage(strings[17]);
      case 37 :
        return WDMSG.getMessage(strings[12]);
      case 62 :
        return WDMSG.getMessage(strings[34]);
      case 70 :
        return WDMSG.getMessage(strings[15]);
      case 111 :
        return WDMSG.getMessage(strings[10]);
      case 1001 :
        return WDMSG.getMessage(strings[36]);
      case 1002 :
        return WDMSG.getMessage(strings[18]);
      case 1003 :
        return WDMSG.getMessage(strings[39]);
      case 1004 :
        return WDMSG.getMessage(strings[32]);
      case 1005 :
        return WDMSG.getMessage(strings[18]);
      case 1006 :
        return WDMSG.getMessage(strings[32]);
      case 1007 :
        return WDMSG.getMessage(strings[22]);
      case 1008 :
        return WDMSG.getMessage(strings[33]);
      case 1009 :
        return WDMSG.getMessage(strings[8]);
      case 1010 :
        return WDMSG.getMessage(strings[45]);
      case 1011 :
        return WDMSG.getMessage(strings[35]);
      case 1012 :
        return WDMSG.getMessage(strings[43]);
      case 1013 :
        return WDMSG.getMessage(strings[31]);
      case 1014 :
        return WDMSG.getMessage(strings[21]);
      case 1015 :
        return WDMSG.getMessage(strings[20]);
      case 1016 :
        return WDMSG.getMessage(strings[39]);
      case 1017 :
        return WDMSG.getMessage(strings[28]);
      case 1018 :
        return WDMSG.getMessage(strings[44]);
      case 1019 :
        return WDMSG.getMessage(strings[35]);
      case 1020 :
        return WDMSG.getMessage(strings[26]);
      case 1021 :
        return WDMSG.getMessage(strings[38]);
      case 1022 :
        return WDMSG.getMessage(strings[25]);
      default :
        return WDMSG.getMessage(strings[11]);
    }

  }

  /**
   * Supprime les caractères spéciaux. Change ' ', '!' et '_' par '_', '$' par 'S' et '@' par
   * 'A'.
   * 
   * @param chaine Chaine à convertir
   * @return La chaine après conversion
   */
  public static String toIdentifier(String chaine)
  {
    int e = StringUtils.Er;
    chaine = StringUtils.normalize(chaine);
    StringBuffer sbString = new StringBuffer();
    char c;
    int iK = 0;
    while (iK < chaine.length())
    {
      c = chaine.charAt(iK);

      switch (c)
      {
        case ' ' :
        case '!' :
        case '_' :
          sbString.append('_');
          break;
        case '$' :
          sbString.append('S');
          break;
        case '@' :
          sbString.append('A');
          break;
        default :
          if (Character.isLetterOrDigit(c))
          {
            sbString.append(c);
            if (e == 0)
            {
              break;
            }
          }
          if (iK > 0 && chaine.charAt(iK - 1) != '_')
          {
            sbString.append('_');
          }

      }

      if (e != 0)
      {
        break;
      }
      iK++;
    }

    chaine = sbString.toString();

    if (chaine.equals(""))
    {
      chaine = "";
    }
    // Un identifiant ne peut pas commencer par un chiffre
    if (Character.isDigit(chaine.charAt(0)))
    {
      chaine = "" + chaine.substring(1, chaine.length());
    }

    return chaine;
  }

  /**
   * Supprime les caractères spéciaux. Change les majuscules par les minuscules, ' ', '!' et
   * '_' par '_', '$' par 'S' et '@' par 'A'. Les '.' sont conservés.
   * 
   * @param chaine Chaine à convertir
   * @return La chaine après conversion
   */
  public static String toLowerIdentifier(String chaine)
  {
    int e = StringUtils.Er;
    chaine = StringUtils.normalize(chaine).toLowerCase();
    StringBuffer sbString = new StringBuffer();
    char c;
    int iK = 0;
    while (iK < chaine.length())
    {
      c = chaine.charAt(iK);

      switch (c)
      {
        case '.' :
          sbString.append('.');
          break;
        case ' ' :
        case '!' :
        case '_' :
          sbString.append('_');
          break;
        case '$' :
          sbString.append('S');
          break;
        case '@' :
          sbString.append('A');
          break;
        default :
          if (Character.isLetterOrDigit(c))
          {
            sbString.append(c);
            if (e == 0)
            {
              break;
            }
          }
          if (iK > 0 && chaine.charAt(iK - 1) != '_')
          {
            sbString.append('_');
          }

      }

      if (e != 0)
      {
        break;
      }
      iK++;
    }

    chaine = sbString.toString();

    if (chaine.equals(""))
    {
      chaine = "";
    }
    // Un identifiant ne peut pas commencer par un chiffre
    if (Character.isDigit(chaine.charAt(0)))
    {
      chaine = "" + chaine.substring(1, chaine.length());
    }

    return chaine;
  }

  /**
   * Renvoie le code associé à un caractère. Ne prend en compte que certains caractères. Les
   * autres retournent 0.
   * 
   * @param c Caractère
   * @return Le code associé au caractère.
   */
  public static final int charCode(char c)
  {
    int code = 0;
    if (c >= 'a' && c <= 'z')
    {
      code = (int) c - 97 + 65;
    }
    else if (c >= 'A' && c <= 'Z')
    {
      code = (int) c;
    }
    else if (c >= '0' && c <= '9')
    {
      code = (int) c;
    }
    else
    {
      switch (c)
      {
        case '(' : // 0x28
          code = 519;
          break;
        case ')' : // 0x29
          code = 522;
          break;
        case '@' : // 0x40
          code = 512;
          break;
        case ':' : // 0x3a
          code = 513;
          break;
        case '^' : // 0x5e
          code = 514;
          break;
        case '$' : // 0x24
          code = 515;
          break;
        case '!' : // 0x21
          code = 0x205;
          break;
        case '_' :
          code = 0x20b;
          break;
        case '#' :
          code = 0x208;
          break;
        case '+' :
          code = 0x209;
          break;
        case '=' :
          code = 61;
          break;
        case '&' :
          code = 150;
          break;
        case '*' :
          code = 0x97;
          break;
        case '"' :
          code = 0x98;
          break;
        case '<' :
          code = 0x99;
          break;
        case '>' :
          code = 0xa0;
          break;
        case ',' :
          code = 44;
          break;
        case ';' :
          code = 59;
          break;
        case '\'' :
          code = 222;
          break;
        case '.' :
          code = 46;
          break;
        case '/' :
          code = 47;
          break;
        case '-' :
          code = 45;
          break;
        case '`' : // 96
          code = 192;
          break;
        case '{' : // 123
          code = 0xa1;
          break;
        case '}' : // 125
          code = 0xa2;
          break;
        case '[' : // 91
          code = 91;
          break;
        case '\\' : // 92
          code = 92;
          break;
        case ']' : // 93
          code = 93;
          break;

        default :
          code = 0;
      }
    }
    return code;
  }

  /**
   * Renvoie le type associé à un nom
   * 
   * @param nom Nom du type
   * @return Le code du type associé à un nom
   */
  public static int typeCodeFromName(String nom)
  {
    if (nom.equals(strings[55]))
    {
      return 1;
    }

    if (nom.equals(strings[52]))
    {
      return 19;
    }

    if (nom.equals(strings[60]))
    {
      return 24;
    }

    if (nom.equals(strings[56]))
    {
      return 26;
    }

    if (nom.equals(strings[53]))
    {
      return 27;
    }

    if (nom.equals(strings[57]))
    {
      return 8;
    }

    if (nom.equals(strings[54]))
    {
      return 9;
    }

    if (nom.equals(strings[61]))
    {
      return 25;
    }

    if (nom.equals(strings[58]))
    {
      return 10;
    }

    if (nom.equals(strings[59]))
    {
      return 12;
    }

    return 19;
  }

  /**
   * Renvoie une date normalisée en fonction de la date passée.
   * 
   * @param szD Chaine à analyser
   * @return Une chaine normalisée, "" si la chaine est vide, ou une date par défaut si la date
   *         ne peut pas être analysée.
   */
  public static final String parseDateText(String szD)
  {
    int i = StringUtils.Er;
    if (szD != null)
    {
      if (szD.equals(""))
      {
        return "";
      }

      StringBuffer sbResultat = new StringBuffer(8);

      Matcher matcheur = getDatePattern().matcher(szD);
      if (matcheur.find())
      {
        String trouve = null;
        int iLimite = matcheur.groupCount();
        for (int iJuNum = 1; iJuNum <= 3; iJuNum++)
        {
          trouve = null;
          if (iJuNum <= iLimite)
          {
            trouve = matcheur.group(iJuNum);
          }

          if (trouve == null || trouve.equals(""))
          {
            switch (iJuNum)
            {
              case 1 :
                sbResultat.append(strings[65]);
                break;
              case 2 :
              case 3 :
                sbResultat.append(strings[66]);
                if (i != 0)
                {
                  sbResultat.append(strings[65]);
                }
                break;
            }
          }
          else
          {
            sbResultat.append(trouve);
          }
          if (i != 0)
          {
            break;
          }
        }

        return sbResultat.toString();
      }
    }
    // On ne peut convertir la date, on renvoie une date par défaut
    return strings[5];
  }

  /**
   * Retourne une chaine au format "yyyy-mm-dd".
   * 
   * @param date Date.
   * @return Chaine associée.
   */
  public static final String formatDateIso(WDDate date)
  {
    StringBuffer sbRet = new StringBuffer(10);
    sbRet.append(date.getChaineAnnee())
        .append('-')
        .append(date.getChaineMois())
        .append('-')
        .append(date.getChaineJour());

    return sbRet.toString();
  }

  /**
   * Renvoie une valeur normalisée en fonction de la chaine passée.
   * 
   * @param szD Chaine à analyser
   * @return Une chaine normalisée, "" si la chaine est vide, ou une valeur par défaut si la
   *         chaine ne peut pas être analysée.
   */
  public static final String parseDateTimeText(String szD)
  {
    int i = StringUtils.Er;
    if (szD != null)
    {
      if (szD.equals(""))
      {
        return "";
      }

      StringBuffer sbResultat = new StringBuffer(9);

      Matcher matcheur = getDateTimePattern().matcher(szD);
      if (matcheur.find())
      {
        String trouve = null;
        int iLimite = matcheur.groupCount();
        int iJuNum = 1;
        while (iJuNum <= 4)
        {
          trouve = null;
          if (iJuNum <= iLimite)
          {
            trouve = matcheur.group(iJuNum);
          }

          if (trouve == null || trouve.equals(""))
          {
            switch (iJuNum)
            {
              case 1 :
              case 2 :
              case 3 :
                sbResultat.append(strings[2]);
                if (i != 0)
                {
                  sbResultat.append(strings[0]);
                }
                break;
              case 4 :
                sbResultat.append(strings[0]);
                break;
            }

          }
          else
          {
            sbResultat.append(trouve);
          }
          if (i != 0)
          {
            break;
          }
          iJuNum++;
        }

        return sbResultat.toString();
      }
    }
    // On ne peut convertir la chaine, on renvoie une valeur par défaut
    return strings[1];
  }

  /**
   * Retourne une chaine au format "hh:mm:ss.ccc".
   * 
   * @param time Heure.
   * @return chaine.
   */
  public static final String formatTimeIso(WDHeure time)
  {
    StringBuffer sbRet = new StringBuffer(12);
    sbRet.append(time.getChaineHeure())
        .append(':')
        .append(time.getChaineMinute())
        .append(':')
        .append(time.getChaineSeconde())
        .append('.')
        .append(time.getChaineMilliseconde());

    return sbRet.toString();
  }

  /**
   * Renvoie une date/heure normalisée en fonction de la chaine passée.
   * 
   * @param szD Chaine à analyser
   * @return Une chaine normalisée, "" si la chaine est vide, ou une valeur par défaut si la
   *         chaine ne peut pas être analysée.
   */
  public static final String parseTimestampText(String szD)
  {
    int i = StringUtils.Er;
    if (szD != null)
    {
      if (szD.equals(""))
      {
        return "";
      }

      StringBuffer sbResultat = new StringBuffer(17);

      Matcher matcheur = getTimestampPattern().matcher(szD);
      if (matcheur.find())
      {
        String trouve = null;
        int iLimite = matcheur.groupCount();
        int iJuNum = 1;
        while (iJuNum <= 7)
        {
          trouve = null;
          if (iJuNum <= iLimite)
          {
            trouve = matcheur.group(iJuNum);
          }

          if (trouve == null || trouve.equals(""))
          {
            switch (iJuNum)
            {
              case 1 :
                sbResultat.append(strings[65]);
                break;
              case 2 :
              case 3 :
                sbResultat.append(strings[66]);
                if (i != 0)
                {
                  break;
                }
                break;
              case 7 :
                sbResultat.append(strings[0]);
                break;
              case 4 :
              case 5 :
              case 6 :
                sbResultat.append(strings[2]);
                if (i == 0)
                {
                  break;
                }
            }
          }
          else
          {
            sbResultat.append(trouve);
          }
          if (i != 0)
          {
            break;
          }
          iJuNum++;
        }

        return sbResultat.toString();
      }
    }
    // On ne peut convertir la chaine, on renvoie une valeur par défaut
    return strings[71];
  }

  /**
   * Retourne une chaine au format "yyyy-mm-ddThh:mm:ss.ccc".
   * 
   * @param dateTime Date/Heure.
   * @return Chaine associée.
   */
  public static final String formatDateTimeIso(WDDateHeure dateTime)
  {
    StringBuffer sbRet = new StringBuffer(23);
    sbRet.append(dateTime.getChaineAnnee())
        .append('-')
        .append(dateTime.getChaineMois())
        .append('-')
        .append(dateTime.getChaineJour())
        .append('T')
        .append(dateTime.getChaineHeure())
        .append(':')
        .append(dateTime.getChaineMinute())
        .append(':')
        .append(dateTime.getChaineSeconde())
        .append('.')
        .append(dateTime.getChaineMilliseconde());

    return sbRet.toString();
  }

  private static String[] strings =
      {
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")),

          decodeString(encodeChars("")),
          decodeString(encodeChars("")),
          decodeString(encodeChars("")) };

  private static char[] encodeChars(String s)
  {
    char[] chars = s.toCharArray();

    if (chars.length < 2)
    {
      chars[0] = (char) (chars[0] ^ 'I');
    }

    return chars;
  }

  private static String decodeString(char[] c)
  {
    for (int i = 0, len = (c = c).length; i < len; i++)
    {
      c[i] =
          (char) (c[i] ^ ((i % 5 == 0) ? '"' : ((i % 5 == 1) ? 't' : ((i % 5 == 2) ? '\25' : ((i % 5 == 3) ? 'n'
              : 'I')))));
    }

    return (new String(c)).intern();
  }
}
