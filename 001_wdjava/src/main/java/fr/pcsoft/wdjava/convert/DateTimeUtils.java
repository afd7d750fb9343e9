/*
 * Formats and compares the framework's date, time and duration values. The format methods walk a
 * format string and replace its tokens. The calendar helpers compute Easter Sunday and a
 * years-months-days difference. The name lookups prefer labels from the project settings and fall
 * back to built-in messages. Most tokens and fallback keys come from the labels table at the end
 * of the class, which is built when the class loads. Day and month numbers start at 1, with Monday
 * as day 1, and two converters map days to and from java.util.Calendar constants.
 */
package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils
{
	
	/**
	 * Month lengths for a common year. dateDifference works on a clone when it sets February to
	 * 29, so this shared array is never changed.
	 */
	private static final int[] DAYS_IN_MONTH={31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	public final static byte
	// Jours de la semaine
	LUNDI=1, MARDI=2, MERCREDI=3, JEUDI=4, VENDREDI=5, SAMEDI=6, 
	DIMANCHE=7;

	// Mois de l'annee
	public final static byte JANVIER=1,FEVRIER=2,MARS=3, AVRIL=4, MAI=5, JUIN=6,JUILLET=7,AOUT=8,SEPTEMBRE=9,OCTOBRE=10,NOVEMBRE=11,DECEMBRE=12;
	public final static int NB_JOUR_SEMAINE=7;
//	 Format par défaut pour les dates, les heures....
 	public static String ms_strDateDefaut=null;
	public static String ms_strHeureDefaut=null;
	
	/**
	 * The length check runs first, so a date whose string form is not exactly eight characters is
	 * rejected without calling estValide.
	 */
	public final static boolean isValidDate(WDDate uneDate) {
		String strDate=uneDate.getString();
		if (strDate.length()!=8) return false;
		return uneDate.estValide();
	}

	public static final int daysBetween(WDDate firstDate, WDDate lastDate)
	{
		// The result is the difference of the two getInt values, so swapping the arguments flips
		// its sign.
		return lastDate.getInt()-firstDate.getInt();
	}

	/**
	 * The duration is res minus duration, in milliseconds. The output is a sign character followed
	 * by day, hour, minute, second and hundredth fields, appended through zeroPad with widths 7,
	 * 2, 2, 2 and 2. Each field is multiplied by sign before padding.
	 */
	public static String durationString(WDDateHeure duration, WDDateHeure res)
	{
		long millis=res.getNbMillisecondesDepuisOrigine()-duration.getNbMillisecondesDepuisOrigine();
		WDDuree newDur=new WDDuree(millis);

		StringBuffer result=new StringBuffer(16);
		int sign=1;
		if (newDur.isDureeNegative())
    {
    	sign=-1;
      result.append('-');
    }
    else result.append('+');

    int arg;
    arg=newDur._getJour()*sign;
		result.append(ValueConverter.zeroPad(arg,7));
    arg=newDur._getHeure()*sign;
    result.append(ValueConverter.zeroPad(arg,2));
    arg=newDur._getMinute()*sign;
    result.append(ValueConverter.zeroPad(arg,2));
    arg=newDur._getSeconde()*sign;
    result.append(ValueConverter.zeroPad(arg,2));
    arg=newDur._getCentiemeSeconde()*sign;
    result.append(ValueConverter.zeroPad(arg,2));
		
		return result.toString();
	}
	
	/**
	 * Returns the difference between two times
	 */
	public static int heuresDifference(WDHeure heureA, WDHeure heureB) {
		// The result is heureB minus heureA, taken from their integer values.
		return heureB.getValeur().getInt()- heureA.getValeur().getInt();
	}
	
	/**
	 * The replacements run in sequence, each on the string left by the one before. An empty or
	 * null format returns "" before any other work is done.
	 */
	public final static String formatHeure(WDHeure uneHeure, String strFormat) {
		int nbMilliSeconde = Math.min(uneHeure.getChaineMilliseconde().length(),2);

		if (strFormat==null || strFormat.equals("")) {
			return "";
		}

		int heure = uneHeure._getHeure();
		String AMPM = labels[33];
		// When labels[35] appears, the hour is converted to a 12-hour clock. For example, 0
		// becomes 12 and keeps labels[33]. 13 becomes 1 and 12 becomes 12, and both take
		// labels[34].
		if (StringUtils.indexOf(strFormat, labels[35], 0, true, false)!=-1) {
			if (heure>=12) {
				heure-=12;
				AMPM=labels[34];
			}
			if (heure==0) {
				heure=12;
			}
			strFormat=StringUtils.replace(strFormat, labels[35], AMPM, true);
		}
		strFormat=StringUtils.replace(strFormat, labels[32], ValueConverter.zeroPad(heure,2), true);
		strFormat=StringUtils.replace(strFormat, labels[8], uneHeure.getChaineMinute(), true);
		strFormat=StringUtils.replace(strFormat, labels[36], uneHeure.getChaineSeconde(), true);
		// Only the first nbMilliSeconde characters of the millisecond string are kept, at most
		// two, so a shorter string is never over-read.
		strFormat=StringUtils.replace(strFormat, labels[31], uneHeure.getChaineMilliseconde().substring(0,nbMilliSeconde), true);
		return strFormat;
	}

	/**
	 * verifDate(true) runs before the scan. The format is matched upper-cased, and longer runs of
	 * a letter are tried before shorter ones. Any character that is not part of a token is copied
	 * unchanged.
	 */
	public final static String formatDate(WDDate uneDate, String strFormat) {
		uneDate.verifDate(true);
		StringBuffer strRes=new StringBuffer("");
		char[] pattern={'0','0','0','0'};
		int i=0;
		int Lm=strFormat.length();
		while (i<Lm) {
			switch (strFormat.toUpperCase().charAt(i)) {
				case 'J' :
				case 'D' : // jour
					// The pattern is filled with the current upper-case letter, so runs of J or D,
					// and later of A or Y, are each matched against their own letter. For example,
					// at "JJJJ" the pattern reads "JJJJ".
					Arrays.fill(pattern,strFormat.toUpperCase().charAt(i));
					if (strFormat.toUpperCase().indexOf(new String(pattern,0,4), i)==i) {
						strRes.append(uneDate.getJourEnLettre());
						i+=4;
					} else if (strFormat.toUpperCase().indexOf(new String(pattern,0,3), i)==i) {
						strRes.append(uneDate.getJourEnLettreSur3());
						i+=3;
					} else if (strFormat.toUpperCase().indexOf(new String(pattern,0,2), i)==i) {
						strRes.append(uneDate.getChaineJour());
						i+=2;
					} else if (strFormat.indexOf(new String(pattern,0,1), i)==i) {
						strRes.append(uneDate._getJour());
						i++;
					} else {
						strRes.append(strFormat.charAt(i));
						i++;
					}
					break;
				case 'M' : // mois
					// The month tokens labels[39], labels[40] and labels[8] are tried in that
					// order and advance i by 4, 3 and 2 characters.
					if (strFormat.toUpperCase().indexOf(labels[39], i)==i) {
						strRes.append(uneDate.getMoisEnLettre());
						i+=4;
					} else if (strFormat.toUpperCase().indexOf(labels[40],i)==i) {
						strRes.append(uneDate.getMoisEnLettreSur3());
						i+=3;
					} else if (strFormat.toUpperCase().indexOf(labels[8], i)==i) {
						strRes.append(uneDate.getChaineMois());
						i+=2;
					} else if (strFormat.indexOf("", i)==i) {
						strRes.append(uneDate._getMois());
						i++;
					}	else {
						strRes.append(strFormat.charAt(i));
						i++;
					}
					break;
				case 'A' :
				case 'Y' : // Année
					Arrays.fill(pattern,strFormat.toUpperCase().charAt(i));
					// A run of four prints the year string and a run of two prints its characters
					// 2 and 3, e.g. "2024" gives "24". "YYY" consumes two letters as the short
					// year, and the third letter, matching neither run, is copied literally.
					if (strFormat.toUpperCase().indexOf(new String(pattern,0,4), i)==i) {
						strRes.append(uneDate.getChaineAnnee());
						i+=4;
					} else if (strFormat.toUpperCase().indexOf(new String(pattern,0,2), i)==i) {
						strRes.append(uneDate.getChaineAnnee().substring(2,4));
						i+=2;
					} else {
						strRes.append(strFormat.charAt(i));
						i++;
					}
					break;
				default :  // Caracteres courants pouvant etre inclus dans la chaine
					strRes.append(strFormat.charAt(i));
					i++;
			}
		}
		return strRes.toString();
	}

	/**
	 * Unlike formatDate, matching here is case-sensitive. Each field is multiplied by sign, and a
	 * '+' prints '-' only when the duration is negative. Multi-letter tokens jump with setIndex,
	 * which accepts the end index, so a token that ends the string stops the loop.
	 */
	public final static String formatDuree(WDDuree uneDuree, String strFormat) {
		StringBuffer strRes=new StringBuffer("");
		int i=0;
		
		int sign=1;
    if (uneDuree.isDureeNegative())
    {
    	sign=-1;
    }
		
		StringCharacterIterator it=new StringCharacterIterator(strFormat);
		char c=it.first();
    for (i=it.getIndex();i<it.getEndIndex();i=it.getIndex()) {
			switch (c) {
				case '+' : // Signe, affiché seulement si la durée est négative
					if (sign<0) strRes.append('-');
					c=it.next();
					break;
				case 'S' :
					if (strFormat.indexOf(labels[36], i)==i) {
						strRes.append(ValueConverter.zeroPad(uneDuree._getSeconde()*sign, 2));
						i=i+2;
						c=it.setIndex(i);
					} else {
						strRes.append(c);
						c=it.next();
					}
					break;
				case 'M' : // Minute
					if (strFormat.indexOf(labels[8], i)==i) {
						strRes.append(ValueConverter.zeroPad(uneDuree._getMinute()*sign, 2));
						i=i+2;
						c=it.setIndex(i);
					} else {
						strRes.append(c);
						c=it.next();
					}
					break;
				case 'H' :
					if (strFormat.indexOf(labels[32], i)==i) {
						strRes.append(ValueConverter.zeroPad(uneDuree._getHeure()*sign, 2));
						i=i+2;
						c=it.setIndex(i);
					} else {
						strRes.append(c);
						c=it.next();
					}
					break;
				case 'J' :
					// The day count is printed without padding, whatever its size.
					strRes.append(uneDuree._getJour()*sign);
					c=it.next();
					break;
				// Three-letter and two-letter tokens print milliseconds padded to 3 digits and
				// hundredths padded to 2. A lone L prints tenths of a second as a single value.
				case 'L' : // Millisecondes, centièmes ou dixièmes de seconde
					if (strFormat.indexOf(labels[38], i)==i) {
						strRes.append(ValueConverter.zeroPad(uneDuree._getMilliSeconde()*sign, 3));
						i=i+3;
						c=it.setIndex(i);
					} else if (strFormat.indexOf(labels[37], i)==i) {
						strRes.append(ValueConverter.zeroPad(uneDuree._getCentiemeSeconde()*sign, 2));
						i=i+2;
						c=it.setIndex(i);
					} else {
						strRes.append(String.valueOf(uneDuree._getDixiemeSeconde()*sign));
						c=it.next();
					}
					break;
				default :  // Caracteres courants pouvant etre inclus dans la chaine
					strRes.append(c);
					c=it.next();
					break;
			}
		} 
		return strRes.toString();
	}

	public final static String formatCurrentDate() {
		return ValueConverter.formatDate(new Date());
	}
	
	/**
	 * Keeps only the first eight characters of the short date format.
	 */
	public final static String currentDateCompact() {
		return ValueConverter.formatShortDate(new Date()).substring(0, 8);
	}
	
	/**
	 * The format must pass three checks. First, it must contain labels[14] or labels[12], or fully
	 * match the regex labels[9] or labels[13]. Second, it must contain labels[8]. Third, it must
	 * contain labels[11] or labels[10].
	 */
	public final static boolean isDateFormat(String stringFormat)
	{
		if (stringFormat.lastIndexOf(labels[14])==-1 && !stringFormat.matches(labels[9]) && stringFormat.lastIndexOf(labels[12])==-1 && !stringFormat.matches(labels[13])) return false;
		if (stringFormat.indexOf(labels[8])==-1) return false;
		if (stringFormat.indexOf(labels[11])==-1 && stringFormat.indexOf(labels[10])==-1) return false;
		return true;
	}
	
	/**
	 * The suffix's last position in dateString picks the same position in refString, clipped at
	 * its end. Example: suffix length 2 at position 6 with refString "01/02/24" gives
	 * substring(6,8) = "24". If the position is past refString's end, the result is "". For suffix
	 * labels[15] or labels[17], the parsed value picks the prefix: 24 ≤ 50 takes labels[16], and
	 * 51 would take labels[18].
	 */
	public final static String extractSuffix(String refString, String dateString, String suffix)
	{
		String suffixStr;
    int suffixPos;
    
  	suffixPos=dateString.lastIndexOf(suffix);
		if (suffixPos!=-1)
		{
			suffixStr="";
			if (suffixPos<refString.length())
			{
				if ((suffixPos+suffix.length())<refString.length())
				{
					suffixStr=refString.substring(suffixPos, suffixPos+suffix.length());
				}
				else
				{
					suffixStr=refString.substring(suffixPos, refString.length());
				}
			}
			if (suffix.compareTo(labels[15])==0
					|| suffix.compareTo(labels[17])==0)
			{
				if (ValueConverter.parseInt(suffixStr)<=50) suffixStr=labels[16]+suffixStr;
				else suffixStr=labels[18]+suffixStr;
			}
			return suffixStr;
		}
		return "";
	}

	/**
	 * Returns a String containing Easter's day date computed on the given year.<br> 
	 * The String format is <code>yyyymmdd</code>.<br>
	 * Returns an empty String when the <code>year</code> is not in range (1584 .. 9999) 
	 */
	public static String easterDate(int i) {
		// The output is the year followed by the month and day, each zero-padded to 2. For
		// example, 2024 gives "20240331".
		StringBuffer result=new StringBuffer(8);
		short[] easter=computeEaster(i);
		if (easter==null) return "";
		result.append(easter[0]);
		result.append(ValueConverter.zeroPad(easter[1], 2));
		result.append(ValueConverter.zeroPad(easter[2], 2));
			
		return result.toString();
	}

	private static short[] computeEaster(int yyyy) {
		// All arithmetic is integer division. A trace for 2024: golden 11, century 21,
		// leapCorrection 3, moonCorrection 1, sunday 2517, epact 19, day 25. Then 25 + 7 − (2542 %
		// 7 = 1) = 31, so the date is March 31.
		if ((yyyy<=1583) || (yyyy>9999)) return null;
		
		// Calcul du dimanche de Pâques (calendrier grégorien)
		int golden = yyyy%19+1;
		int century = yyyy/100+1;
		int leapCorrection = 3*century/4-12;
		int moonCorrection = (8*century+5)/25-5;
		int sunday = 5*yyyy/4-leapCorrection-10;
		int epact = (11*golden+20+moonCorrection-leapCorrection)%30;
		// The epact is raised by one when it is 24, or when it is 25 with golden above 11.
		if ((epact==25 && golden>11) || epact==24) epact++;
		
		int day = 44-epact;
		// The day is counted from the start of March, and a value above 31 rolls over into April:
		// 35 becomes April 4.
		if (day<21) day+=30;
		day = day+7-(sunday+day)%7;
		int month = 3;
		if (day>31) {
			month = 4;
			day -= 31;
		}
		
		return new short[] { (short)yyyy, (short)month, (short)day };
	}
	
	/**
	 * Returns the difference between two dates, in the format <code>yyyymmdd</code>.<br>
	 * Returns an empty String when either of the dates is not valid, 
	 * or if the second date is before the first.
	 */
	public final static String dateDifference(WDDate uneDate, WDDate autreDate) {
		// A day borrow takes the length of the month before autreDate's month, with January
		// wrapping to December, and checks leap years on autreDate's year. Example: from
		// 2024-01-15 to 2024-03-10, the raw difference is 0 years and 2 months. Since 10 < 15, the
		// borrow gives 29 − 15 + 10 = 24 days and the months drop to 1, so the result is
		// "00000124".
		if (! uneDate.estValide() || !autreDate.estValide()) return "";
		
		if (autreDate.opInf(uneDate)) return "";
		int year = autreDate._getAnnee() - uneDate._getAnnee();
		int month = 0;
		if (autreDate._getMois()>=uneDate._getMois()) {
			month = autreDate._getMois() - uneDate._getMois();
		} else {
			year--;
			month = 12 - uneDate._getMois() + autreDate._getMois();
		}
		
		int day = 0;
		if (autreDate._getJour()<uneDate._getJour()) {
			int m = autreDate._getMois()-1;
			if (m==0) m = 12;
			
			int[] days = DAYS_IN_MONTH.clone();
			if (autreDate.isBissextile()) days[1] = 29;// February has 29 days if year is a leap one 
			
			// Calculate days between last month's day and uneDate
			day = days[m-1] - uneDate._getJour() + autreDate._getJour();
			// If no months remain, the borrow takes a year: 0 months becomes 11 and the year drops
			// by one.
			if (month != 0) month--;
			else { 
				month = 11;
				year--;
			}
		} else {
			// Easy case, no borrow from the previous month
			day = autreDate._getJour() - uneDate._getJour();
		}
		// A result of more than 9999 years, 12 or more months, or 31 or more days returns ""
		// instead of a padded string.
		if (year>9999 || month>=12 || day>=31) return "";
		StringBuffer result=new StringBuffer(8);
		result.append(ValueConverter.zeroPad(year, 4));
		result.append(ValueConverter.zeroPad(month, 2));
		result.append(ValueConverter.zeroPad(day, 2));
		return result.toString();
	}
	
	/**
	 * Returns the default label or the label preference set for the month of index Month.<br>
	 * Month indexes run from 1 to 12, where 1 is January, and 12 is December.<br> 
	 */
	public final static String getMonthName(int month) {
		// A project label is used only when the split list is long enough for that month.
		// Otherwise WDMSG.e supplies a built-in label. Any month number outside 1 to 11, including
		// 0 and negatives, takes the December entry.
		String strLabels=WDProjet.getInstance().getMoisAnnee();
		String[] labels=null;

		if (strLabels!=null)
			labels=StringUtils.split(strLabels);
		switch (month) {
			case 1 : return (labels!=null && labels.length>=1? labels[0]:WDMSG.e(DateTimeUtils.labels[19]));
			case 2 : return (labels!=null && labels.length>=2? labels[1]:WDMSG.e(DateTimeUtils.labels[20]));
			case 3 : return (labels!=null && labels.length>=3? labels[2]:WDMSG.e(DateTimeUtils.labels[21]));
			case 4 : return (labels!=null && labels.length>=4? labels[3]:WDMSG.e(DateTimeUtils.labels[22]));
			case 5 : return (labels!=null && labels.length>=5? labels[4]:WDMSG.e(DateTimeUtils.labels[24]));
			case 6 : return (labels!=null && labels.length>=6? labels[5]:WDMSG.e(DateTimeUtils.labels[23]));
			case 7 : return (labels!=null && labels.length>=7? labels[6]:WDMSG.e(DateTimeUtils.labels[29]));
			case 8 : return (labels!=null && labels.length>=8? labels[7]:WDMSG.e(DateTimeUtils.labels[25]));
			case 9 : return (labels!=null && labels.length>=9? labels[8]:WDMSG.e(DateTimeUtils.labels[26]));
			case 10 : return (labels!=null && labels.length>=10? labels[9]:WDMSG.e(DateTimeUtils.labels[27]));
			case 11 : return (labels!=null && labels.length>=11? labels[10]:WDMSG.e(DateTimeUtils.labels[30]));
			default : return (labels!=null && labels.length>=12? labels[11]:WDMSG.e(DateTimeUtils.labels[28]));
		}
	}
	
	/**
	 * Returns the short default label or the short label preference set for the month of index Month.<br>
	 * Month indexes run from 1 to 12, where 1 is January, and 12 is December.<br> 
	 */
	public final static String getShortMonthName(int month) {
		String result=getMonthName(month);
		// Months 6 and 7 keep four characters when their lower-cased name starts with labels[0]
		// and is longer than three characters. All other names are cut to three characters.
		if ((month==6 || month==7) && result.toLowerCase().startsWith(labels[0]) && result.length()>3) 
			return result.substring(0, 4);
		return result.length()>3? result.substring(0, 3) : result;
	}
	
	/**
	 * Returns the default label or the label preference set for the day WeekDay.<br>
	 * WeekDay is an int ranging from 1 to 7, where 1 corresponds to monday.<br> 
	 */
	public final static String getDayName(int dayOfWeek) {
		// Project labels take priority in the same way as in getMonthName, but a day number
		// outside 1 to 7 returns "".
		String strLabels=WDProjet.getInstance().getJourSemaine();
		String[] labels=null;

		if (strLabels!=null)
			labels=StringUtils.split(strLabels);
		switch (dayOfWeek) {
			case 1 : return (labels!=null && labels.length>=1? labels[0]:WDMSG.e(DateTimeUtils.labels[5]));
			case 2 : return (labels!=null && labels.length>=2? labels[1]:WDMSG.e(DateTimeUtils.labels[1]));
			case 3 : return (labels!=null && labels.length>=3? labels[2]:WDMSG.e(DateTimeUtils.labels[2]));
			case 4 : return (labels!=null && labels.length>=4? labels[3]:WDMSG.e(DateTimeUtils.labels[6]));
			case 5 : return (labels!=null && labels.length>=5? labels[4]:WDMSG.e(DateTimeUtils.labels[4]));
			case 6 : return (labels!=null && labels.length>=6? labels[5]:WDMSG.e(DateTimeUtils.labels[3]));
			case 7 : return (labels!=null && labels.length>=7? labels[6]:WDMSG.e(DateTimeUtils.labels[7]));
		}
		
		return "";
	}
	
	/**
	 * Returns the short default label or the short label preference set for the day WeekDay.<br>
	 * WeekDay is an int ranging from 1 to 7, where 1 corresponds to monday.<br> 
	 */
	public final static String getShortDayName(int dayOfWeek) {
		String result=getDayName(dayOfWeek);
		return result.length()>3? result.substring(0, 3) : result;
	}

	/**
	 * Returns the first char of the string representing the name for the day WeekDay.<br>
	 * WeekDay is an int ranging from 1 to 7, where 1 corresponds to monday.<br> 
	 */
	public final static String getDayInitial(int dayOfWeek) {
		String result=getDayName(dayOfWeek);
		return result.length()>1? result.substring(0, 1) : result;
	}
	
	/**
	 * Values 1 to 6 map to MONDAY through SATURDAY. Any other value, including 7 and out-of-range
	 * input, gives SUNDAY.
	 */
	public final static int toCalendarDayOfWeek(int dayOfWeek) {
		switch (dayOfWeek) {
			case 1 : return Calendar.MONDAY;
			case 2 : return Calendar.TUESDAY;
			case 3 : return Calendar.WEDNESDAY;
			case 4 : return Calendar.THURSDAY;
			case 5 : return Calendar.FRIDAY;
			case 6 : return Calendar.SATURDAY;
		}
		return Calendar.SUNDAY;
	}
	
	/**
	 * Any value other than MONDAY through SATURDAY, including invalid ones, returns 7.
	 */
	public final static byte fromCalendarDayOfWeek(int gregorianDayOfWeek) {
		switch (gregorianDayOfWeek) {
			case Calendar.MONDAY : return 1;
			case Calendar.TUESDAY : return 2;
			case Calendar.WEDNESDAY : return 3;
			case Calendar.THURSDAY : return 4;
			case Calendar.FRIDAY : return 5;
			case Calendar.SATURDAY : return 6;
		}
		return 7;
	}

  /**
   * Decrement by 1
   * @param value
   * @return value-1
   */
	public static final int decrement(int value) {
		return value-1;
	}

  /**
   * Increment by 1
   * @param value
   * @return value+1
   */
	public static final int increment(int value) {
		return value+1;
	}

  /**
   * Returns the given time, with the time zone and daylight saving offsets added.
   *  
   * @param currentTime time in milliseconds
   * @return corrected time
   */
	public static final long addTimeZoneOffset(long currentTime) {
  	// The zone and daylight-saving offsets are read for the given instant in the default time
  	// zone, so the amount added depends on the date itself.
  	Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(currentTime);
    int offsets = cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);
    return currentTime+offsets;
	}

  /**
   * Returns the given time, with the time zone and daylight saving offsets removed.
   *  
   * @param millis time in milliseconds
   * @return corrected time
   */
	public static final long removeTimeZoneOffset(long millis) {
  	// The offsets are read at the input instant itself before they are subtracted.
  	Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(millis);
    int offsets = cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);
    return millis-offsets;
  }

  /**
   * Gives package callers the raw {year, month, day} array, or null outside 1584 to 9999.
   */
  static short[] easterParts(int yyyy) {
  	return computeEaster(yyyy);
  }

  private static char[] decodeChars(String source) {
    char [] cs=source.toCharArray();
    if (cs.length<2) cs[0]^=25;
    return cs;
  }
  /**
   * XORs each char in place with a key chosen by its index modulo 5, then interns the result.
   */
  private static String decodeString(char [] cs) {
    for (int i=0,size=cs.length;i<size;i++) {
      char key;
      switch (i%5) {
        case 0: key=  36; break;
        case 1: key=  93; break;
        case 2: key=  51; break;
        case 3: key=  36; break;
        default: key =25; break;
      }
      cs[i]^=key;
    }
    return new String(cs).intern();
  }
  /**
   * The format and name methods read these entries by fixed index, so reordering the table changes
   * which token or message each call uses.
   */
  private static String [] labels= {
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
  };
}
