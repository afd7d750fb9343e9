/*
 * Static helpers for calendar values: they format times, dates and durations against text masks,
 * compute differences and intervals between dates, find Easter Sunday, name months and days, and
 * shift epoch milliseconds by the local zone offset. Mask tokens, alternate format markers and
 * message keys all come from the shared sa table, which is built once when the class loads. The
 * project singleton WDProjet can supply the default masks and the month and day name lists, which
 * take precedence over the WDMSG messages. Several methods read StringUtil.flowFlag once at entry;
 * the behaviour described here is for a flag of zero.
 */
package fr.pcsoft.wdjava.codec;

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

public class DateTimeUtils {
	
	/**
	 * Days per month for a common year, indexed month-1, so February holds 28; callers that need
	 * 29 patch a copy, never this shared array.
	 */
	private static final int[] daysInMonth;
	
	/**
	 * Weekday numbering runs from Monday=1 to Sunday=7, the range getDayName, nextDayOfWeek and
	 * previousDayOfWeek accept.
	 */
	public static final byte LUNDI=1;
	public static final byte MARDI=2;
	public static final byte MERCREDI=3;
	public static final byte JEUDI=4;
	public static final byte VENDREDI=5;
	public static final byte SAMEDI=6;
	public static final byte DIMANCHE=7;
	
	public static final byte JANVIER=1;
	public static final byte FEVRIER=2;
	public static final byte MARS=3;
	public static final byte AVRIL=4;
	public static final byte MAI=5;
	public static final byte JUIN=6;
	public static final byte JUILLET=7;
	public static final byte AOUT=8;
	public static final byte SEPTEMBRE=9;
	public static final byte OCTOBRE=10;
	public static final byte NOVEMBRE=11;
	public static final byte DECEMBRE=12;
	
	public static final int NB_JOUR_SEMAINE=7;
	
	/**
	 * Date par défaut
	 */
	public static String ms_strDateDefaut=null;

	/**
	 * Heure par défaut
	 */
	public static String ms_strHeureDefaut=null;
	
	private static String sa[]={decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor("")),
			decodeXorString(toCharArrayXor("")),decodeXorString(toCharArrayXor(""))};
	
	static {
		// init days in month array
		// -1 because JANVIER is defined as 1
		daysInMonth = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	}	

	/**
	 * Indique si une date est valide.
	 *
	 * @param dateValue WDDate
	 * @return true si la date est valide, false sinon.
	 */
	public final static boolean isValidDate(WDDate dateValue){
		// vérification de la longueur de la chaine
		if (dateValue.getString().length()!=8)
				return false;
		// Only an 8-character date string reaches the object's own validity check; any other
		// length is rejected first.
		return dateValue.estValide();
	}

		/**
	 * Retour le nombre de jour (vraiment le nombre de jour) entre deux dates.
	 * La différence peut être négative
	 *
	 * @param date1 WDDate la première date
	 * @param date2 WDDate la seconde date
	 * @return int le nombre de jour entre les deux date.
	 */
	public final static int dateDifference(WDDate date1,WDDate date2){
		// Computed as date2 minus date1, so the result is positive when date2 is the later date.
		return date2.getInt() - date1.getInt();
	}
	
	/**
	 * Calcul la différence entre 2 dates
	 * 
	 * La valeur retourné est une chaine de 16 caractères
	 * Le premier est le signe + ou -
	 * 7 caractères sont le nombre de jour
	 * 2 caractères sont le nombre d'heure
	 * 2 caractères les noimbres de minutes
	 * 2 caractères les nombres de secondes
	 * 2 caractères les nombres de centièmes de seconde
	 * en alpha les nombres sont complétés par des caractères 0
	 * 
	 *
	 *
	 * @param date1 WDDateHeure heure 1 (24)
	 * @param date2 WDDateHeure heure 2 (24)
	 * @return String la différence formatée entre les deux dates.
	 */
	public static String dateTimeDifferenceString(WDDateHeure date1,WDDateHeure date2){
		// The signed gap in milliseconds, positive when date2 is later; WDDuree splits it into
		// days, hours, minutes, seconds and hundredths.
		long nHDouble = date2.getNbMillisecondesDepuisOrigine() - date1.getNbMillisecondesDepuisOrigine();

		WDDuree duree=new WDDuree(nHDouble);

		StringBuffer result = new StringBuffer(16);
		
		// For a negative duration nMainFois flips each field's sign, so the leading character is
		// the only sign in the result.
		int nMainFois=1;
		
		if (duree.isDureeNegative())
		{
			nMainFois=-1;
			
			result.append('-');
			if (StringUtil.flowFlag!=0)
				result.append('+');
		}
		else
			result.append('+');
		
		// Fixed widths of 7+2+2+2+2 after the sign give the 16 characters; a gap of minus one day
		// and two hours yields "-000000102000000".
		result.append(ValueConverter.padNumber(nMainFois*duree._getJour(),7));
		result.append(ValueConverter.padNumber(nMainFois*duree._getHeure(),2));
		result.append(ValueConverter.padNumber(nMainFois*duree._getMinute(),2));
		result.append(ValueConverter.padNumber(nMainFois*duree._getSeconde(),2));
		result.append(ValueConverter.padNumber(nMainFois*duree._getCentiemeSeconde(),2));
		
		return result.toString();
	}
	
	/**
	 * Retourne la différence entre deux heures.
	 *
	 * @param time1 WDHeure la première heure
	 * @param time2 WDHeure la seconde heure
	 * @return int la différence entre les deux heures
	 */
	public static int timeDifference(WDHeure time1,WDHeure time2){
		return time2.getValeur().getInt() - time1.getValeur().getInt();
	}

/**
 * Formate une heure selon un masque.
 *
 * @param instant WDHeure l'heure
 * @param masque String le masque de formatage
 * @return String la chaine résultat du formatage
 */
	public final static String formatTime(WDHeure instant, String masque) {
		// At most two characters of the millisecond string are kept, so "456" becomes "45"; this
		// reads instant before the mask is checked.
		int tailleMs = Math.min(instant.getChaineMilliseconde().length(),2);
		
		// A null or empty mask gives an empty result before any table lookup.
		if (masque==null || masque.equals(""))
			return "";
		
		// The marker mask in sa[6] stands for the project's own time mask.
		if (masque.equals(sa[6])) {
			masque = WDProjet.getInstance().getFormatMasqueHeure();
		}

		int hour = instant._getHeure();
		String ampm = sa[3];
 		// When the mask holds the token in sa[5], the hour is switched to a 12-hour clock and the
 		// token is replaced by one of two markers.
 		int index = StringUtil.indexOf(masque, sa[5], 0, true, false);
 		if (index!= -1) {
			// Hours 12 to 23 take the sa[7] marker and lose 12; hour 0, and hour 12 after the
			// subtraction, are shown as 12, so 00h gives 12 with sa[3] and 13h gives 01 with
			// sa[7].
			if (hour >= 12) {
				ampm = sa[7];
				hour -= 12;
			}
			if(hour==0) {
				hour = 12;
			}
			masque = StringUtil.replace(masque, sa[5], ampm, true);
		}

		// The hour is padded to two digits here, while minutes and seconds use the strings already
		// held by the WDHeure.
		masque = StringUtil.replace(masque, sa[1],ValueConverter.padNumber(hour, 2), true);
 		masque = StringUtil.replace(masque, sa[2], instant.getChaineMinute(), true);
 		masque = StringUtil.replace(masque, sa[0], instant.getChaineSeconde(), true);

 		return StringUtil.replace(masque, sa[4], instant.getChaineMilliseconde().substring(0,tailleMs), true);
 	}

/**
 * Formate une date selon un masque.
 *
 * @param date WDDate la date
 * @param masque String le masque de formatage
 * @return String la chaine résultat du formatage
 */
	public final static String formatDate(WDDate date,String masque) {
		int nmdo=StringUtil.flowFlag;

		// The date is verified before any field is read.
		date.verifDate(true);

		int i=0;
		StringBuffer dateFormat = new StringBuffer("");

		if (masque.equals(sa[6]))
			masque = WDProjet.getInstance().getFormatMasqueDate();

		// Tokens are matched on an upper-case copy, but literal characters are copied from the
		// original mask, so their case is kept.
		String matchTxt = masque.toUpperCase();

		// Filled with the current letter to build runs of four, three, two and one of it for
		// longest-first matching.
		char[] dateChars=new char[4];

		final int NB_CAR_MOIS=4;
		final int NB_CAR_ANNEE=4;
		final int NB_CAR_JOUR=4;

		int len=masque.length();
		while (i < len) {
			switch (matchTxt.charAt(i)) {
				// D and J are both day letters: a run of four gives the full day name, three the
				// three-letter name, two the day string from the date, one the bare day number.
				case 'D':
				case 'J':
					Arrays.fill(dateChars, matchTxt.charAt(i));
					if (matchTxt.indexOf(new String(dateChars,  0, NB_CAR_JOUR), i) == i) {
						dateFormat.append(date.getJourEnLettre());
						i += NB_CAR_JOUR;
						
						// With the flag at zero, every matched token restarts the loop at its new
						// position, so shorter runs are tried only when a longer one fails.
						if (nmdo==0)
							continue;
					}
					if (matchTxt.indexOf(new String(dateChars, 0, NB_CAR_JOUR-1), i) == i) {
						dateFormat.append(date.getJourEnLettreSur3());
						i += NB_CAR_JOUR-1;
						
						if (nmdo==0)
							continue;
					}
					if (matchTxt.indexOf(new String(dateChars, 0, NB_CAR_JOUR-2), i) == i) {
						dateFormat.append(date.getChaineJour());
						i += NB_CAR_JOUR-2;
						
						if (nmdo==0)
							continue;
					}
					if (masque.indexOf(new String(dateChars,  0, NB_CAR_JOUR-3), i) == i) {
						dateFormat.append(date._getJour());
						i += NB_CAR_JOUR-3;
						
						if (nmdo==0)
							continue;

					}

					dateFormat.append(masque.charAt(i));
					i++;
					break;
				// Month tokens are tried longest first; the advances of four, three and two
				// characters set how much of the mask each one consumes.
				case 'M':

					if (matchTxt.indexOf(sa[21], i) == i) {
						dateFormat.append(date.getMoisEnLettre());
						i += NB_CAR_MOIS;

						if (nmdo==0)
							continue;
					}
					if (matchTxt.indexOf(sa[20], i) == i) {
						dateFormat.append(date.getMoisEnLettreSur3());
						i += NB_CAR_MOIS-1;

						if (nmdo==0)
							continue;
					}
					if (matchTxt.indexOf(sa[2], i) == i) {
						dateFormat.append(date.getChaineMois());
						i += NB_CAR_MOIS-2;

						if (nmdo==0)
							continue;
					}
					if (masque.indexOf("", i) == i) {
						dateFormat.append(date._getMois());
						i += NB_CAR_MOIS-3;

						if (nmdo==0)
							continue;
					}

					dateFormat.append(masque.charAt(i));
					i++;
					break;
				// A and Y are year letters: four give the full year string and two its last two
				// characters, so "2024" becomes "24"; a run of three gives "24" and then the third
				// letter as a literal.
				case 'A':
				case 'Y':
					Arrays.fill(dateChars, matchTxt.charAt(i));

					if (matchTxt.indexOf(new String(dateChars,  0, NB_CAR_ANNEE), i) == i) {
						dateFormat.append(date.getChaineAnnee());
						i += NB_CAR_ANNEE;
						
						if (nmdo==0)
							continue;
					}
					if (matchTxt.indexOf(new String(dateChars, 0, NB_CAR_ANNEE-2), i) == i) {
						dateFormat.append(date.getChaineAnnee().substring(2,4));
						i += NB_CAR_ANNEE-2;
						
						if (nmdo==0)
							continue;
					}
					dateFormat.append(masque.charAt(i));
					i++;
					break;
				// Any character that is not a token letter is copied unchanged.
				default:
					dateFormat.append(masque.charAt(i));
					i++;
					break;
			}
			
			if (nmdo!=0)
				break;
		}

		String strRes = dateFormat.toString();

		return strRes;
	}



/**
 * Formate une durée selon un masque.
 *
 * @param instant WDDuree la durée
 * @param masque String le masque de formatage
 * @return String la chaine résultat du formatage
 */
	public final static String formatDuration(WDDuree instant,String masque) {
		int nmdo=StringUtil.flowFlag;


		StringBuffer dureeFormat = new StringBuffer("");

		int nMainFois=1;
		
		// A negative duration sets nMainFois to -1 so fields print as magnitudes; the sign only
		// appears through the '+' token.
		if (instant.isDureeNegative())
			nMainFois=-1;
		

		// The iterator walks the mask; i is kept in step with its index so that indexOf can test
		// whether a token starts at the current position.
		StringCharacterIterator iter = new StringCharacterIterator(masque);
		char c = iter.first();
		int i=iter.getIndex();

		while (i<iter.getEndIndex()) {
			switch (c) {
				// Each J appends the whole day count on its own, without padding, so a 3-day
				// duration with mask "JJ" gives "33".
				case 'J':
					dureeFormat.append(nMainFois*instant._getJour());

					c=iter.next();
					break;
				case 'H':
					// The two-character token jumps the iterator past itself; a lone H is copied
					// as a literal.
					if (masque.indexOf(sa[1], i) == i) {
						dureeFormat.append(ValueConverter.padNumber(nMainFois*instant._getHeure(), 2));

						c=iter.setIndex(i+2);
						if (nmdo==0)
							break;
					}
					dureeFormat.append(c);
					c=iter.next();
					break;
				case 'M':
					if (masque.indexOf(sa[2], i) == i) {
						dureeFormat.append(ValueConverter.padNumber(nMainFois*instant._getMinute() , 2));
						c=iter.setIndex(i+2);					
						
						if (nmdo==0)
							break;
					}

					dureeFormat.append(c);
					c=iter.next();
					break;
				case 'S':
					if(masque.indexOf(sa[0], i) == i) {
						dureeFormat.append(ValueConverter.padNumber(instant._getSeconde() * nMainFois , 2));

						c=iter.setIndex(i+2);
						if (nmdo==0)
							break;
					}
					dureeFormat.append(c);

					c=iter.next();
					break;
				// The three-character token in sa[23] gives milliseconds padded to three digits,
				// the two-character sa[22] gives hundredths padded to two, and a single L gives
				// the tenths digit.
				case 'L':
					if(masque.indexOf(sa[23], i) == i) {
						dureeFormat.append(ValueConverter.padNumber(instant._getMilliSeconde()*nMainFois , 3));

						c=iter.setIndex(i+3);
						if (nmdo==0)
							break;
					}

					if(masque.indexOf(sa[22], i) == i) {
						dureeFormat.append(ValueConverter.padNumber(nMainFois*instant._getCentiemeSeconde() , 2));

						c=iter.setIndex(i+2);
						if (nmdo==0)
							break;
					}
					dureeFormat.append(String.valueOf(nMainFois*instant._getDixiemeSeconde()));

					c=iter.next();
					break;
				// The plus token prints a minus sign for a negative duration and nothing at all
				// for a positive one.
				case '+':
					if (nMainFois<0) // Si la durée est "-" alors on ajoute un signe "-" !
						dureeFormat.append('-');
					c=iter.next();
					break;
				default:
					dureeFormat.append(c);
					c=iter.next();
					break;
			}
			// Resynced after every branch; at the end of the mask the iterator index equals its
			// end index, which stops the loop.
			i=iter.getIndex();
			
			if (nmdo!=0)
				break;
		}
		String strRes = dureeFormat.toString();
		return strRes;
	}

	public final static String currentDateString() {
		// Formats the current system date with ValueConverter's default date layout.
		return ValueConverter.formatDate(new Date());
	}

	public final static String currentDateCompact() {

		// Keeps only the first eight characters of the compact form of the current date.
		return ValueConverter.formatCompactDate(new Date()).substring(0, 8);
	}

	/**
	 * Three conditions must all hold: the format contains sa[39] or sa[35] or fully matches the
	 * pattern sa[40] or sa[36], it contains sa[2], and it contains sa[38] or sa[37].
	 */
	public final static boolean isDateFormat(String sFormat) {



		if (sFormat.lastIndexOf(sa[39]) == -1
			&&
			!sFormat.matches(sa[40])
			&&
			sFormat.lastIndexOf(sa[35]) == -1
			&&
			!sFormat.matches(sa[36])
			) {
			return false;

		}

		if (sFormat.indexOf(sa[2]) == -1) {
			return false;
		}

		if ((sFormat.indexOf(sa[38]) == -1)
			 && (sFormat.indexOf(sa[37]) == -1)

			) {
			return false;
		}

		return true;
	}

	/**
	 * Récupère un partie de la chaine en fonction du sparateur
	 *
	 * @param sSource Source
	 * @param sFormat Format
	 * @param sSeparateur String
	 * @return la partie extraite de la source
	 */
	public final static String extractTrailingPart(String sSource, String sFormat, String sSeparateur) {

		// The separator's position is looked up in the format but applied to the source, so both
		// strings are expected to share one layout.
		int _nmdo=StringUtil.flowFlag;
		
		int iPos = sFormat.lastIndexOf(sSeparateur);
			
			
			// A format that lacks the separator gives an empty result.
			if (iPos!=-1){
				String strSuffixe="";
				// When the separator starts the last characters of the source, the rest of the
				// source is taken; otherwise only as many characters as the separator has are
				// taken, starting at its position.
				if (iPos<sSource.length()) {
					if (iPos + sSeparateur.length() < sSource.length()) {
						strSuffixe = sSource.substring(iPos, iPos + sSeparateur.length());
						if (_nmdo!=0){
							strSuffixe = sSource.substring(iPos, sSource.length());
						}
					}
					else{
						strSuffixe = sSource.substring(iPos, sSource.length());
					}
				}
				// For the two separators in sa[33] and sa[34], a parsed value of 50 or less gets
				// the sa[32] prefix, and larger values get sa[31].
				if (sSeparateur.compareTo(sa[33])==0 || sSeparateur.compareTo(sa[34])==0){
					if (ValueConverter.parseInt(strSuffixe)<=50){
						strSuffixe = sa[32] + strSuffixe;
						
						if (_nmdo==0)
							return strSuffixe;
					}
					strSuffixe= sa[31] + strSuffixe;
				}
				
				return strSuffixe;
			}
			else{
				return "";
			}
	}

	/**
	 * The year is written without padding and the month and day as two digits, so 2024 gives
	 * "20240331"; years outside the supported range give an empty string.
	 */
	public static String easterDate(int year){
		short[] sut;;
		sut=computeEasterParts(year);
		if (sut==null) return "";
		
		StringBuffer result=new StringBuffer(8);
		result.append(sut[0]);
		result.append(ValueConverter.padNumber(sut[1], 2));
		result.append(ValueConverter.padNumber(sut[2], 2));
		
		return result.toString();
	}
	
	private static short[] computeEasterParts(int year) {

		// Only years 1584 to 9999 are computed, since 1583 itself is excluded.
		if (year <= 1583 || year > 9999) {

			return null;

		}

		// calcul de la date de Pâques dans le calendrier grégorien

		int golden = year % 19 + 1;

		int century = year / 100 + 1;

		int leapCorrection = 3 * century / 4 - 12;

		int moonCorrection = (8 * century + 5) / 25 - 5;

		int sunday = 5 * year / 4 - leapCorrection - 10;

		int epact = (11 * golden + 20 + moonCorrection - leapCorrection) % 30;

		// The epact adjustment for the values 24 and 25 (the latter only when golden exceeds 11).
		if (epact == 25 && golden > 11 || epact == 24) {
			epact++;
		}

		int fullMoon = 44 - epact;

		if (fullMoon < 21) {
			fullMoon += 30;
		}

		// day is counted as a March day; for 2024, golden 11, epact 19, fullMoon 25 and sunday
		// 2517 give 25+7-1 = 31, that is March 31.
		int day = fullMoon + 7 - (sunday + fullMoon) % 7;

		int month = 3;

		// Values over 31 roll into April: for 2025 the epact is 0, fullMoon 44 and day 51, which
		// becomes April 20.
		if (day > 31) {
			month = 4;
			day -= 31;
		}



		return new short[] { (short) year, (short) month, (short) day };

	}

	/**
	 * Returns the years, months and days from dateDebut to dateFin as a 4+2+2 digit string, or an
	 * empty string when either date is invalid or the end comes before the start.
	 */
	public final static String dateIntervalString(WDDate dateDebut, WDDate dateFin) {

		int nmdo=StringUtil.flowFlag;


		if (!dateDebut.estValide() || !dateFin.estValide()) {
			return "";
		}

		if (dateFin.opInf(dateDebut)) return "";

		int jours, mois, annees;

		annees = dateFin._getAnnee() - dateDebut._getAnnee();


		// A later end month gives a direct month difference; an earlier one borrows a year and
		// adds twelve months.
		if (dateFin._getMois() >= dateDebut._getMois()) {
			mois = dateFin._getMois() - dateDebut._getMois();

			if (nmdo!=0){
				annees--;
				mois = 12 - dateDebut._getMois() + dateFin._getMois();

			}
		}
		else {
			annees--;
			mois = 12 - dateDebut._getMois() + dateFin._getMois();

		}

		// When the end day is smaller, days are borrowed from the month before the end month:
		// 2023-05-20 to 2024-03-10 gives 0 years, 10 months, then 29-20+10 = 19 days and 9 months,
		// so "00000919".
		if (dateFin._getJour() >= dateDebut._getJour()) {
			jours = dateFin._getJour() - dateDebut._getJour();

			if (nmdo!=0)
				return createDateIntervalString(annees, mois, jours);
		}

		else {

			int nmois = dateFin._getMois() - 1;

			// An end date in January borrows from December.
			if (nmois == 0)
				nmois = 12;

			// copie locale : le 29 février ne doit pas rester dans le tableau partagé
			int[] dim = daysInMonth.clone();

			// February gets 29 days when the end date's year is a leap year.
			if (dateFin.isBissextile())
				dim[1] = 29;

			jours = dim[nmois - 1] - dateDebut._getJour() + dateFin._getJour();

			// Borrowing a month when none is left takes a year instead, leaving 11 months.
			if (mois != 0)
				mois--;
			else if (nmdo!=0){
				annees--;
				mois = 11;
			}
			else {
				annees--;
				mois = 11;

			}
		}

		return createDateIntervalString(annees, mois, jours);
	}

	/**
	 * A name from the project's month list wins when the list is long enough for that month;
	 * otherwise the WDMSG message for that month is used, and any value outside 1 to 11 falls into
	 * the December slot.
	 */
	public final static String getMonthName(int month) {

		String listMoisAnnee=WDProjet.getInstance().getMoisAnnee();
		String[] moisAnnee=null;

		if (listMoisAnnee!=null)
			moisAnnee=StringUtil.splitList(listMoisAnnee);

		switch (month){
			case 1 :
				return moisAnnee!=null && moisAnnee.length>=1?moisAnnee[0]: WDMSG.getMessage(sa[15]);
			case 2 :
				return moisAnnee!=null && moisAnnee.length>=2?moisAnnee[1]: WDMSG.getMessage(sa[18]);
			case 3 :
				return moisAnnee!=null && moisAnnee.length>=3?moisAnnee[2]:WDMSG.getMessage(sa[19]);
			case 4 :
				return moisAnnee!=null && moisAnnee.length>=4?moisAnnee[3]:WDMSG.getMessage(sa[11]);
			case 5 :
				return moisAnnee!=null && moisAnnee.length>=5?moisAnnee[4]:WDMSG.getMessage(sa[8]);
			case 6 :
				return moisAnnee!=null && moisAnnee.length>=6?moisAnnee[5]:WDMSG.getMessage(sa[16]);
			case 7:
				return moisAnnee!=null && moisAnnee.length>=7?moisAnnee[6]:WDMSG.getMessage(sa[12]);
			case 8 :
				return moisAnnee!=null && moisAnnee.length>=8?moisAnnee[7]:WDMSG.getMessage(sa[17]);
			case 9:
				return moisAnnee!=null && moisAnnee.length>=9?moisAnnee[8]:WDMSG.getMessage(sa[14]);
			case 10:
				return moisAnnee!=null && moisAnnee.length>=10?moisAnnee[9]:WDMSG.getMessage(sa[10]);
			case 11:
				return moisAnnee!=null && moisAnnee.length>=11?moisAnnee[10]:WDMSG.getMessage(sa[9]);
			default:
				return moisAnnee!=null && moisAnnee.length>=12?moisAnnee[11]:WDMSG.getMessage(sa[13]);
		}
	}

	public final static String getShortMonthName(int month) {
		String monthName = getMonthName(month);
			// For current language 5, June and July keep four characters; every other case is cut
			// to three.
			if (WDProjet.getInstance().getLangueCourante() == 5 && (month == 6 || month == 7)) {
				monthName = monthName.length()>4 ? monthName.substring(0, 4) + "": monthName;

				if (StringUtil.flowFlag==0)

					return monthName;
			}

			monthName = monthName.length()>3 ? monthName.substring(0, 3) + "": monthName;
		return monthName;
	}

	/**
	 * Uses the project's weekday list when it is long enough, else the WDMSG message; any day
	 * outside 1 to 7 gives an empty string.
	 */
	public final static String getDayName(int day) {

		String listJourSemaine=WDProjet.getInstance().getJourSemaine();
		String[] jourSemaine=null;
		if (listJourSemaine!=null)
			jourSemaine=StringUtil.splitList(listJourSemaine);

		switch(day) {
			case 1: return jourSemaine!=null && jourSemaine.length>=1?jourSemaine[0]: WDMSG.getMessage(sa[28]);
			case 2: return jourSemaine!=null && jourSemaine.length>=2?jourSemaine[1]: WDMSG.getMessage(sa[24]);
			case 3: return jourSemaine!=null && jourSemaine.length>=3?jourSemaine[2]: WDMSG.getMessage(sa[29]);
			case 4: return jourSemaine!=null && jourSemaine.length>=4?jourSemaine[3]: WDMSG.getMessage(sa[26]);
			case 5: return jourSemaine!=null && jourSemaine.length>=5?jourSemaine[4]: WDMSG.getMessage(sa[25]);
			case 6: return jourSemaine!=null && jourSemaine.length>=6?jourSemaine[5]: WDMSG.getMessage(sa[27]);
			case 7: return jourSemaine!=null && jourSemaine.length>=7?jourSemaine[6]: WDMSG.getMessage(sa[30]);
		}
		return "";
	}

	public final static String getShortDayName(int day) {
		String dayName=getDayName(day);
		// Cut to at most three characters; an invalid day stays empty.
		dayName = dayName.length()>3? dayName.substring(0, 3) + "": dayName;
		return dayName;
	}

	public final static String getDayInitial(int day) {
		String dayName=getDayName(day);
		// Keeps only the first character; an invalid day stays empty.
		dayName = dayName.length()>1? dayName.substring(0, 1): dayName;
		return dayName;
	}

	/**
	 * Sunday wraps to Monday, and any value outside 1 to 7 also gives Monday.
	 */
	public final static int nextDayOfWeek(int day) {
		switch (day) {
			case DIMANCHE:
				return LUNDI;
			case LUNDI:
				return MARDI;
			case MARDI:
				return MERCREDI;
			case MERCREDI:
				return JEUDI;
			case JEUDI:
				return VENDREDI;
			case VENDREDI:
				return SAMEDI;
			case SAMEDI:
				return DIMANCHE;
		}
		return LUNDI;
	}

	/**
	 * Monday wraps to Sunday, and any value outside 1 to 7 also gives Sunday.
	 */
	public final static byte previousDayOfWeek(int day) {
		switch (day) {
			case LUNDI:
				return DIMANCHE;
			case MARDI:
				return LUNDI;
			case MERCREDI:
				return MARDI;
			case JEUDI:
				return MERCREDI;
			case VENDREDI:
				return JEUDI;
			case SAMEDI:
				return VENDREDI;
			case DIMANCHE:
				return SAMEDI;
		}
		return DIMANCHE;
	}

	/**
	 * Plain arithmetic with no weekday wrap, so previousIndex(1) is 0 and nextIndex(7) is 8.
	 */
	public final static int previousIndex(int day) {
		return day-1;
	}

	public final static int nextIndex(int day) {
		return day+1;
	}

	private static String createDateIntervalString(int annees, int mois, int jours)	{
		// Rejects values too wide for the fixed layout: more than four year digits, 12 or more
		// months, or 31 or more days.
		if (annees > 9999 || mois >= 12 || jours >= 31) {
			return "";
		}
		StringBuffer result = new StringBuffer(8);
		result.append(ValueConverter.padNumber(annees, 4));
		result.append(ValueConverter.padNumber(mois, 2));
		result.append(ValueConverter.padNumber(jours, 2));
		return result.toString();
	}

	/**
	 *
	 * @param nbMillisecondesDepuisOrigine le nombre de millisecondes depuis l'origine de la date retournée par le système (donc en UTC)
	 * @return le nombre de millisecondes depuis l'origine avec la mise à l'heure du système local
	 */
	public static final long localToUtcMillis(long nbMillisecondesDepuisOrigine){
		// Adds the default time zone's raw and daylight offsets in effect at the given instant; at
		// UTC+1 with summer time that adds 7,200,000 ms.
		Calendar now=Calendar.getInstance();
		now.setTimeInMillis(nbMillisecondesDepuisOrigine);
        
		return nbMillisecondesDepuisOrigine+(now.get(Calendar.DST_OFFSET)+now.get(Calendar.ZONE_OFFSET));
	}


	/**

	 *

	 * @param nbMillisecondesDepuisOrigine le nombre de millisecondes depuis l'origine avec la mise à l'heure du système local

	 * @return le nombre de millisecondes depuis l'origine en UTC

	 */

	public static final long utcToLocalMillis(long nbMillisecondesDepuisOrigine){

		// Subtracts the same offsets, looked up at the given instant, so near a daylight-saving
		// change the offset can differ from the one added for the matching instant.
		Calendar now=Calendar.getInstance();

		now.setTimeInMillis(nbMillisecondesDepuisOrigine);

        

		return nbMillisecondesDepuisOrigine-(now.get(Calendar.DST_OFFSET)+now.get(Calendar.ZONE_OFFSET));

	}
	
	/**
	 * Package-level access to the year, month and day array, which is null outside 1584 to 9999.
	 */
	static short[] getEasterParts(int year) {
		return computeEasterParts(year);
	}


	private static char[] toCharArrayXor(String _s) {
		char[] c = _s.toCharArray();
		if (c.length < 2) {
			c[0] = (char) (c[0] ^ 0x29);
		}
		return c;
	}

	private static String decodeXorString(char[] c) {

		int n, i;
		// Each character is XORed in place with one of five key values chosen by index modulo 5,
		// and the result is interned.
		for (n = c.length, i = 0; i < n; i++) {
			char c2;
			switch (i % 5) {
			case 0:
				c2 = (char) 17;
				break;
			case 1:
				c2 = (char) 69;
						break;
			case 2:
				c2 = (char) 30;
				break;
			case 3:
				c2= (char) 91;
				break;
			default:
				c2 = (char) 41;
				break;
			}

			c[i] = (char) (c[i] ^ c2);
		}

		return new String(c).intern();
	}
}
