/*
 * Static helpers that format, compare and name dates, times and durations built on the framework
 * types WDDate, WDDateHeure, WDHeure and WDDuree. The formatting methods walk a mask and replace
 * the patterns they recognise, held in the static tokens table, with padded fields. When the mask
 * equals tokens[14], the project-wide date or hour mask from WDProjet is used instead. Month and
 * day names come from the project's configured lists, and a WDMSG message is used when a list is
 * missing or too short. Other helpers compute Easter Sunday and the calendar period between two
 * dates, and convert between the Monday-first numbering and java.util.Calendar constants.
 */
package fr.pcsoft.wdjava.support;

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

public class DateUtils {

	/**
	 * Month lengths for a non-leap year, indexed 0 to 11. periodBetween clones this array before
	 * setting February to 29, so the shared copy keeps 28.
	 */
	private static final int daysPerMonth[] = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };

	/**
	 * Days are numbered 1 (Monday) to 7 (Sunday), whereas Calendar numbers SUNDAY as 1.
	 * toCalendarDay and fromCalendarDay translate between the two.
	 */
	public static final byte LUNDI = 1;
	public static final byte MARDI = 2;
	public static final byte MERCREDI = 3;
	public static final byte JEUDI = 4;
	public static final byte VENDREDI = 5;
	public static final byte SAMEDI = 6;
	public static final byte DIMANCHE = 7;

	/**
	 * Months are 1-based here, while Calendar.MONTH is 0-based.
	 */
	public static final byte JANVIER = 1;
	public static final byte FEVRIER = 2;
	public static final byte MARS = 3;
	public static final byte AVRIL = 4;
	public static final byte MAI = 5;
	public static final byte JUIN = 6;
	public static final byte JUILLET = 7;
	public static final byte AOUT = 8;
	public static final byte SEPTEMBRE = 9;
	public static final byte OCTOBRE = 10;
	public static final byte NOVEMBRE = 11;
	public static final byte DECEMBRE = 12;

	public static final int NB_JOUR_SEMAINE = 7;

	public final static boolean isValidDateText(WDDate chaineDate) {
		// The length test runs first, so only an 8-character string reaches estValide.
		if (chaineDate.getString().length() != 8)
			return false;
		return chaineDate.estValide();
	}

	/**
	 * The result is wdDate2 minus wdDate1 in getInt units, so it is negative when the second date
	 * is earlier.
	 */
	public final static int daysBetween(WDDate wdDate1, WDDate wdDate2) {
		return wdDate2.getInt() - wdDate1.getInt();
	}

	public static String durationBetween(WDDateHeure wdDate1Heure1,
			WDDateHeure wdDate2Heure2) {
		// The millisecond difference is second minus first. The text is a sign followed by days
		// padded to 7 and hours, minutes, seconds and hundredths each padded to 2, which gives the
		// 16 characters the buffer is sized for.
		long diff = wdDate2Heure2.getNbMillisecondesDepuisOrigine()
				- wdDate1Heure1.getNbMillisecondesDepuisOrigine();

		WDDuree result = new WDDuree(diff);
		StringBuffer res = new StringBuffer(16);
		int signe;
		if (result.isDureeNegative()) {
			signe = -1;
			res.append('-');
			if (ControlFlags.flowFlag != 0) {
				res.append('+');
			}
		} else {
			signe = 1;
			res.append('+');
		}
		// Each component is multiplied by signe before padding.
		res.append(DateFormatter.padNumber(result._getJour() * signe, 7));
		res.append(DateFormatter
				.padNumber(result._getHeure() * signe, 2));
		res.append(DateFormatter
				.padNumber(result._getMinute() * signe, 2));
		res.append(DateFormatter
				.padNumber(result._getSeconde() * signe, 2));
		res.append(DateFormatter.padNumber(result._getCentiemeSeconde() * signe,
				2));
		return res.toString();
	}

	public static int timeDifference(WDHeure wdHeure1, WDHeure wdHeure2) {
		// The result is the second time's getValeur integer minus the first's, so it is negative
		// when wdHeure2 is earlier.
		return wdHeure2.getValeur().getInt() - wdHeure1.getValeur().getInt();
	}

	public static final String formatTime(WDHeure heure, String masque) {
        // The fraction is capped at two characters, so at most hundredths appear even when the
        // millisecond string is longer.
        int taille = Math.min(heure.getChaineMilliseconde().length(), 2);
        if(masque == null || masque.equals("")){
            return "";
        }
        if (masque.equals(tokens[14])) {
            masque = WDProjet.getInstance().getFormatMasqueHeure();
        }

        int nHeure = heure._getHeure();
        String  cIdentJour = tokens[22];

        // 12-hour display: hours from 12 on switch the day marker, hours above 12 lose 12, midnight shows as 12
        if(ControlFlags.find(masque, tokens[20], 0, true, false) != -1){
            if(nHeure >= 12){
                cIdentJour = tokens[23];
                if(nHeure > 12){
                    nHeure -= 12;
                }
                if (ControlFlags.flowFlag != 0) {
                    if(nHeure == 0){
                      nHeure = 12;
                    }
                }
            }else{
            	// Before noon only midnight changes: hour 0 prints as 12 and the marker keeps the
            	// tokens[22] value.
            	if ( nHeure == 0 ) {
            		nHeure = 12;
            	}
            }
            masque = ControlFlags.replace(masque, tokens[20], cIdentJour, true);
        }

        // The hour is written after the 12-hour adjustment, so in that mode 15 prints as 03 with
        // the afternoon marker.
        masque = ControlFlags.replace(masque, tokens[18], DateFormatter.padNumber(nHeure, 2), true);
        masque = ControlFlags.replace(masque, tokens[12], heure.getChaineMinute(), true);
        masque = ControlFlags.replace(masque, tokens[17], heure.getChaineSeconde(), true);
        masque = ControlFlags.replace(masque, tokens[21], heure.getChaineMilliseconde().substring(0, taille), true);

        return masque;
	}

	public final static String formatDate(WDDate date, String masque) {
		// The date is checked before the mask is read.
		date.verifDate(true);

		StringBuffer result = new StringBuffer("");
		if ( masque.equals(tokens[14]) ) {
			masque = WDProjet.getInstance().getFormatMasqueDate();
		}
		
		int i = 0;
		
		// Patterns are matched against this upper-case copy, so they ignore case, while literal
		// characters are copied from the original masque.
		String strMasque = masque.toUpperCase();
		int taille = masque.length();
		char[] nbLettres = new char[4];
		char caractere;
		while ( i < taille) {
			caractere = strMasque.charAt(i);
			switch (caractere) {
			case 'D':
			case 'J':
				// nbLettres is filled with the current letter so that runs of 4, 3, 2 and 1 can be
				// built from it. The runs are tried longest first: full day name, short name,
				// padded day number, bare number.
				Arrays.fill(nbLettres, caractere);
				if (strMasque.indexOf(new String(nbLettres, 0, 4), i) == i) {
					result.append(date.getJourEnLettre());
					i += 4;					
					// With ControlFlags.flowFlag at zero, the first match ends the case. Otherwise
					// matching continues to the shorter runs and then to the literal copy.
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				if (strMasque.indexOf(new String(nbLettres, 0, 3), i) == i) {
					result.append(date.getJourEnLettreSur3());
					i += 3;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				
				if (strMasque.indexOf(new String(nbLettres, 0, 2), i) == i) {
					result.append(date.getChaineJour());
					i += 2;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				
				if (masque.indexOf(new String(nbLettres, 0, 1), i) == i) {
					result.append(date._getJour());
					++i;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				
				result.append(masque.charAt(i));
				++i;
				break;
				
			case 'M':
				// The month tries tokens[13] for the full name, then tokens[15] for the short
				// name, then tokens[12] for the padded number.
				if (strMasque.indexOf(tokens[13], i) == i) {
					result.append(date.getMoisEnLettre());
					i += 4;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				if (strMasque.indexOf(tokens[15], i) == i) {
					result.append(date.getMoisEnLettreSur3());
					i += 3;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				if (strMasque.indexOf(tokens[12], i) == i) {
					result.append(date.getChaineMois());
					i += 2;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				// An empty string is always found at index i, so a lone M that matched nothing
				// longer prints the unpadded month number.
				if (masque.indexOf("", i) == i) {
					result.append(date._getMois());
					++i;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				result.append(masque.charAt(i));
				++i;
				break;
				
			case 'A':
			case 'Y':
				Arrays.fill(nbLettres, caractere);
				if (strMasque.indexOf(new String(nbLettres, 0, 4), i) == i) {
					result.append(date.getChaineAnnee());
					i += 4;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				// Two letters take characters 2 and 3 of the year string, so "1999" gives "99". A
				// lone A or Y is copied as it is.
				if (strMasque.indexOf(new String(nbLettres, 0, 2), i) == i) {
					int iCompteurAnnee = 2;
					result.append(date.getChaineAnnee().substring(iCompteurAnnee, iCompteurAnnee + 2));
					i += 2;
					if ( ControlFlags.flowFlag == 0 ) {
						break;
					}
				}
				result.append(masque.charAt(i));
				++i;
				break;
				
			default:
				result.append(masque.charAt(i));
				++i;
				break;
			}
		}
		
		return result.toString();
	}

	public final static String formatDuration(WDDuree duree, String masque) {
		int fin;

		String durationFormat = masque;
		
		StringBuffer texte = new StringBuffer("");
		
		int signe;
		
		if (duree.isDureeNegative()) {
			signe = -1;
		} else {
			signe = 1;
		}
		
		// debut is re-read from the iterator after each step. A matched pattern jumps past its
		// length with setIndex, which returns DONE at the end so that debut reaches fin and the
		// loop stops.
		StringCharacterIterator iterator = new StringCharacterIterator(durationFormat);
		char c = iterator.first();
		int debut = iterator.getIndex();
		fin = iterator.getEndIndex();

		while (debut < fin) {
			switch (c) {
			case 'J':
				// J prints the day count without padding. H, M and S print only when their
				// two-letter pattern matches, and otherwise the letter is copied.
				texte.append(duree._getJour() * signe);
				c = iterator.next();
				break;

			case 'H':
				if ( durationFormat.indexOf(tokens[18], debut) == debut ) {
					texte.append(DateFormatter.padNumber(duree._getHeure() * signe, 2) );
					c = iterator.setIndex(debut+2);
					break;
				}
				texte.append(c);
				c = iterator.next();
				break;

			case 'M':
				if ( durationFormat.indexOf(tokens[12], debut) == debut ) {
					texte.append(DateFormatter.padNumber(duree._getMinute() * signe, 2));
					c = iterator.setIndex(debut+2);
					break;
				}							
				texte.append(c);
				c = iterator.next();
				break;
			case 'S':
				if ( durationFormat.indexOf(tokens[17], debut) == debut ) {
					texte.append(DateFormatter.padNumber(duree._getSeconde() * signe, 2));
					c = iterator.setIndex(debut+2);
					break;
				}
				texte.append(c);
				c = iterator.next();
				break;

			case 'L':
				// L tries a three-character pattern (milliseconds, padded to 3), then a
				// two-character one (hundredths). A lone L prints tenths of a second.
				if ( durationFormat.indexOf(tokens[16], debut) == debut ) {
					texte.append(DateFormatter.padNumber(duree._getMilliSeconde() * signe, 3));
					c = iterator.setIndex(debut + 3);
					break;
				}
				if ( durationFormat.indexOf(tokens[19], debut) == debut ) {
					texte.append(DateFormatter.padNumber(duree._getCentiemeSeconde() * signe,
								2));
					c = iterator.setIndex(debut+2);
					break;
				}					
				texte.append(
						String.valueOf(duree._getDixiemeSeconde() * signe));
				c = iterator.next();
				break;

			case '+':
				// A plus sign becomes '-' for a negative duration and is dropped otherwise.
				if (signe < 0) {
					texte.append('-');
				}
				c = iterator.next();
				break;
				
			default:
				texte.append(c);
				c = iterator.next();
				break;
			}
			debut = iterator.getIndex();
		}

		return texte.toString();
	}

	public final static String today() {
		return DateFormatter.toDateString(new Date());
	}

	public final static String todayCompact() {
		String date = DateFormatter.toDateTimeString(new Date());
		// Keeps only the first 8 characters of the date-time text.
		date = date.substring(0, 8);
		return date;
	}

	public final static boolean isDateMask(String masque) {
		// A mask is rejected unless it contains tokens[34] or tokens[33], or matches tokens[36] or
		// tokens[32] as whole regular expressions. It must then contain tokens[12], plus
		// tokens[31] or tokens[35].
		if ((masque.lastIndexOf(tokens[34]) == -1)
				&& (!masque.matches(tokens[36]))
				&& (masque.lastIndexOf(tokens[33]) == -1)
				&& (!masque.matches(tokens[32]))) {

			return false;
		}
		
		if ( masque.indexOf( tokens[12] ) == -1 ) {
			return false;
		}
		if ( masque.indexOf( tokens[31] ) == -1 && masque.indexOf( tokens[35] ) == -1 ) {
			return false;
		}
		return true;
	}

	public final static String afterLastOccurrence(String cRefSource,
			String cSource, String c) {
		// The position is found in cSource, but the text is taken from cRefSource at that same
		// position, so the two strings are read as aligned.
		int iPos = cSource.lastIndexOf(c);

		if (iPos != -1) {
			String si = "";
			if (iPos < cRefSource.length()) {
				// When more text follows, the slice has c's length. Otherwise it runs to the end
				// of cRefSource. A position past the end of cRefSource leaves "".
				if (iPos + c.length() < cRefSource.length()) {
					si = cRefSource.substring(iPos, iPos + c.length());
					if ( ControlFlags.flowFlag != 0 ) {
						si = cRefSource.substring(iPos, cRefSource.length());
					}
				} else {
					si = cRefSource.substring(iPos, cRefSource.length());
				}
			}
			// For c equal to tokens[40] or tokens[39], a prefix is chosen by the value: 50 or less
			// gets tokens[37], and 51 or more gets tokens[38].
			if ((c.compareTo(tokens[40]) == 0) || (c.compareTo(tokens[39]) == 0)) {
				if (DateFormatter.toInt(si) <= 50) {
					si = tokens[37] + si;
				} else {
					si = tokens[38] + si;
				}
			}
			return si;
		}

		return "";
	}


	/**
	 * Returns the year followed by a 2-digit month and a 2-digit day, or "" when easterParts
	 * rejects the year.
	 */
	public static String easterDate(int annee){
		short[] date = easterParts(annee);
		if (date == null ) {
			return "";
		}
		StringBuffer buf = new StringBuffer(8);
		buf.append(date[0]);
		buf.append(DateFormatter.padNumber(date[1], 2));
		buf.append(DateFormatter.padNumber(date[2], 2));
		return buf.toString();
	}
	
	// Easter Sunday as { year, month, day }, or null outside 1584..9999
	private static short[] easterParts(int annee) {
		short[] easterDate;
		if (annee > 1583 && annee <=9999){			
			// This is the Gregorian computus. n is the golden number 1 to 19, sc is the century
			// plus one, x and z are corrections, d is the weekday term and e is the epact. Traced
			// for 2000: n=6, sc=21, x=3, z=1, d=2487, e=24 raised to 25, dumm goes 19 to 49 to 54,
			// which gives month 4, day 23.
			int n = (annee % 19) + 1;
			int sc = (annee / 100) + 1;
			int x = ((3 * sc) / 4) - 12;
			int z = (((8 * sc) + 5) / 25) - 5;
			int d = ((5 * annee) / 4) - x - 10;
			int e = (((11 * n) + 20) + z - x) % 30;
			if ( (e == 25 && n > 11) || e == 24 ) {
				e++;
			}
			int dumm = 44 - e;
			if (dumm < 21) {
				dumm += 30;
			} 
			// Moves forward to the Sunday after the full-moon day. A value above 31 overflows into
			// April.
			dumm = dumm + 7 - ((d + dumm) % 7);
			int mois;
			if (dumm > 31) {
				mois = 4;
				dumm = dumm - 31;
			} else {
				mois = 3;
			}
			easterDate = new short[3];
			easterDate[0] = (short) annee;
			easterDate[1] = (short) mois;
			easterDate[2] = (short) dumm;
		} else  {
			easterDate = null;
		}
		return easterDate;
	}

	public final static String periodBetween(WDDate date1, WDDate date2) {
		// Returns years, months and days from date1 to date2 as 4+2+2 digits, or "" when either
		// date is invalid or date2 is earlier.
		if ( ( !date1.estValide() ) || ( !date2.estValide() ) ) {
			return "";
		}
		
		if ( date2.opInf(date1) ) {
			return "";
		}
		
		int annee = date2._getAnnee() - date1._getAnnee();
		
		int mois;
		if (date2._getMois() >= date1._getMois()) {
			mois = date2._getMois() - date1._getMois();
			if ( ControlFlags.flowFlag != 0 ) {
				--annee;
				mois = 12 - date1._getMois() + date2._getMois();			
			}
		} else {
			// The month borrows a year. For month 11 to month 2, mois = 12 - 11 + 2 = 3, with one
			// year fewer.
			--annee;
			mois = 12 - date1._getMois() + date2._getMois();			
		}
		
		int jour;
		if (date2._getJour() >= date1._getJour()) {
			jour = date2._getJour() - date1._getJour();			
		} else {
			int nbJour;
			// The day borrows the length of the month before date2's month, with January wrapping
			// to December and February at 29 in date2's leap years. For day 30 to day 5 with a
			// 28-day previous month, jour = 28 - 30 + 5 = 3.
			int nMois = date2._getMois() - 1;
			if (nMois == 0) {
				nMois = 12;
			}
			int[] nbJours = daysPerMonth.clone();
			if (date2.isBissextile()) {
				nbJours[1] = 29;
			} 
			nbJour = nbJours[nMois - 1];
			jour = nbJour - date1._getJour() + date2._getJour();
			// Borrowing a day takes back one month, or one year with mois set to 11 when no month
			// is left.
			if (mois != 0) {
				--mois;
				if ( ControlFlags.flowFlag != 0 ) {
					--annee;
					mois = 11;
				}			
			} else {
				--annee;
				mois = 11;
			}
		}
		
		// Results outside the fixed widths are rejected as "".
		if ( (annee > 9999) || ( mois >= 12 ) || ( jour >= 31 ) ) {
			return "";
		}
		StringBuffer buf = new StringBuffer(8);
		buf.append(DateFormatter.padNumber(annee, 4));
		buf.append(DateFormatter.padNumber(mois, 2));
		buf.append(DateFormatter.padNumber(jour, 2));
		return buf.toString();
	}
	
	public final static String monthName(int numero){
		String moisAnnee = WDProjet.getInstance().getMoisAnnee();
		// The configured list is split by ControlFlags.split. Each month uses its entry when the
		// list is long enough, otherwise the WDMSG message for its token. Any number not matched
		// by 1 to 11 falls to the December label.
		String[] libellesMois = moisAnnee != null ? ControlFlags.split(moisAnnee) : null;
		switch(numero){
			case JANVIER: return(libellesMois == null || libellesMois.length < 1 ? WDMSG.getInfoMessage(tokens[6]) : libellesMois[0]);
			case FEVRIER: return(libellesMois == null || libellesMois.length < 2 ? WDMSG.getInfoMessage(tokens[2]) : libellesMois[1]);
			case MARS:    return(libellesMois == null || libellesMois.length < 3 ? WDMSG.getInfoMessage(tokens[11]) : libellesMois[2]);
			case AVRIL:   return(libellesMois == null || libellesMois.length < 4 ? WDMSG.getInfoMessage(tokens[10]) : libellesMois[3]);
			case MAI:     return(libellesMois == null || libellesMois.length < 5 ? WDMSG.getInfoMessage(tokens[3]) : libellesMois[4]);
			case JUIN:    return(libellesMois == null || libellesMois.length < 6 ? WDMSG.getInfoMessage(tokens[7]) : libellesMois[5]);
			case JUILLET: return(libellesMois == null || libellesMois.length < 7 ? WDMSG.getInfoMessage(tokens[1]) : libellesMois[6]);
			case AOUT:    return(libellesMois == null || libellesMois.length < 8 ? WDMSG.getInfoMessage(tokens[5]) : libellesMois[7]);
			case SEPTEMBRE:return(libellesMois == null || libellesMois.length < 9 ? WDMSG.getInfoMessage(tokens[9]) : libellesMois[8]);
			case OCTOBRE: return(libellesMois == null || libellesMois.length < 10 ? WDMSG.getInfoMessage(tokens[8]) : libellesMois[9]);
			case NOVEMBRE:return(libellesMois == null || libellesMois.length < 11 ? WDMSG.getInfoMessage(tokens[0]) : libellesMois[10]);
			default:      return(libellesMois == null || libellesMois.length < 12 ? WDMSG.getInfoMessage(tokens[4]) : libellesMois[11]);
		}
	}
	
	public final static String shortMonthName(int numero) {
		String result = monthName(numero);
		// Names are cut to 3 characters, except that June and July keep 4 when the current
		// language code is 5.
		if (WDProjet.getInstance().getLangueCourante() == 5 
				&& (numero == JUIN || numero == JUILLET)) {
			if (result.length() > 4) {
				result = result.substring(0, 4) + "" ;
			}
		} else {
			if (result.length() > 3) {
				result = result.substring(0, 3) + "" ;
			}
		}
		return result;
	}

	public final static String dayName(int numero) {
		String jourSemaine = WDProjet.getInstance().getJourSemaine();
		String[] libellesJours = jourSemaine != null ? ControlFlags.split(jourSemaine) : null;
		
		// Numbers outside 1 to 7 return "".
		switch(numero){
			case LUNDI:   return(libellesJours == null || libellesJours.length < 1 ? WDMSG.getInfoMessage(tokens[28]) : libellesJours[0]);
			case MARDI:   return(libellesJours == null || libellesJours.length < 2 ? WDMSG.getInfoMessage(tokens[30]) : libellesJours[1]);
			case MERCREDI:return(libellesJours == null || libellesJours.length < 3 ? WDMSG.getInfoMessage(tokens[26]) : libellesJours[2]);
			case JEUDI:   return(libellesJours == null || libellesJours.length < 4 ? WDMSG.getInfoMessage(tokens[25]) : libellesJours[3]);
			case VENDREDI:return(libellesJours == null || libellesJours.length < 5 ? WDMSG.getInfoMessage(tokens[29]) : libellesJours[4]);
			case SAMEDI:  return(libellesJours == null || libellesJours.length < 6 ? WDMSG.getInfoMessage(tokens[27]) : libellesJours[5]);
			case DIMANCHE:return(libellesJours == null || libellesJours.length < 7 ? WDMSG.getInfoMessage(tokens[24]) : libellesJours[6]);
		}
		return("");
	}


	public final static String shortDayName(int numero) {
		String result = dayName(numero);
		if (result.length() > 3) {
			result = result.substring(0, 3) + "" ;
		}
		return result;
	}

	public final static String dayInitial(int numero) {
		String result = dayName(numero);
		if (result.length() > 1) {
			result = result.substring(0, 1);
		}
		return result;
	}

	public final static int toCalendarDay(int numeroJour) {
		// Any value other than 1 to 6, including 7, maps to SUNDAY.
		switch(numeroJour){
			case LUNDI: return(Calendar.MONDAY);
			case MARDI: return(Calendar.TUESDAY);
			case MERCREDI: return(Calendar.WEDNESDAY);
			case JEUDI: return(Calendar.THURSDAY);
			case VENDREDI: return(Calendar.FRIDAY);
			case SAMEDI: return(Calendar.SATURDAY);
			default:      return(Calendar.SUNDAY);
		}
	}

	public final static byte fromCalendarDay(int numeroJour) {
		// Any value not matching MONDAY to SATURDAY maps to DIMANCHE.
		switch(numeroJour){
			case Calendar.MONDAY: return(LUNDI);
			case Calendar.TUESDAY: return(MARDI);
			case Calendar.WEDNESDAY: return(MERCREDI);
			case Calendar.THURSDAY: return(JEUDI);
			case Calendar.FRIDAY: return(VENDREDI);
			case Calendar.SATURDAY: return(SAMEDI);
			default:      return(DIMANCHE);
		}
	}

	public final static int previousIndex(int iIndex)   {
		return iIndex - 1;
	}

	/**
	 * PackedDate uses this to turn Calendar's 0-based month into the 1-based numbering.
	 */
	public final static int nextIndex(int iIndex) {
		return iIndex + 1;
	}


	public final static long addTimeZoneOffset(long currentTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(currentTime);
		// Adds the zone and daylight-saving offsets of the default time zone in force at that
		// instant, for example 3600000 for a zone one hour ahead with no daylight saving.
		return currentTime + (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
	}

	public final static long removeTimeZoneOffset(long currentTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(currentTime);
		// The offsets are looked up at the given instant, so near a daylight-saving switch this
		// need not exactly undo addTimeZoneOffset.
		return currentTime - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
	}
	static short[] getEasterParts(int year) {
		// Gives package-level access to easterParts. The result is null outside its year range.
		return easterParts(year);
	}

	// Encoded string table, decoded when the class is loaded
	private static String[] tokens = {
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
	};
	
	private static char[] prepareChars(String encryptedString){
		char[] chars = encryptedString.toCharArray();
		// A one-character input has its character XORed with 11 before xorDecode's pass.
		if (chars.length < 2){
			chars[0] ^= 11;
		}
		return chars;
	}
	
	private static String xorDecode(char[] encryptedChars){
		// Each character is XORed in place with one of five keys chosen by its position modulo 5.
		for (int i = 0, len = encryptedChars.length; i < len; ++i) {
			switch(i % 5){
			case 0:
				encryptedChars[i] ^= 22;
				break;
			case 1:
				encryptedChars[i] ^= 34;
				break;
			case 2:
				encryptedChars[i] ^= 84;
				break;
			case 3:
				encryptedChars[i] ^= 12;
				break;
			default:
				encryptedChars[i] ^= 11;
				break;
			}
		}
		// Interning makes equal entries share one String instance.
		return new String(encryptedChars).intern();
	}
	
	
	public static String ms_strDateDefaut = null;
	public static String ms_strHeureDefaut = null;


}
