/*
 * Static helpers for the runtime's date, time and duration types, WDDate, WDHeure and WDDuree.
 * They turn values into text through masks, find month and week boundaries, find the Monday that
 * starts a given week, compute Easter Sunday and split the span between two dates into years,
 * months and days. Day and month names come from lists held by the WDProjet singleton, with
 * message-table entries used when a list is missing or too short. The same singleton supplies
 * default masks. The private `strings` table is built once when the class loads and is read only
 * by index, as mask tokens, a sentinel format and message keys. The last group of methods moves
 * millisecond timestamps between zones using zone and daylight-saving offsets.
 */
package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.allocation.TypeAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Month lengths for a non-leap year, indexed 0 to 11. periodBetween clones this table before
	 * setting February to 29, so the shared copy never changes.
	 */
	private final static int[] daysPerMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * Weekday numbers run from 1 for Sunday to 7 for Saturday, the same numbering
	 * java.util.Calendar uses for DAY_OF_WEEK.
	 */
	public final static byte DAY_SUNDAY = 1;
	public final static byte DAY_MONDAY = 2;
	public final static byte DAY_TUESDAY = 3;
	public final static byte DAY_WEDNESDAY = 4;
	public final static byte DAY_THURSDAY = 5;
	public final static byte DAY_FRIDAY = 6;
	public final static byte DAY_SATURDAY = 7;

	/**
	 * Months are numbered 1 to 12, unlike java.util.Calendar, whose MONTH field starts at 0.
	 */
	public final static byte MONTH_JANUARY = 1;
	public final static byte MONTH_FEBRUARY = 2;
	public final static byte MONTH_MARCH = 3;
	public final static byte MONTH_APRIL = 4;
	public final static byte MONTH_MAY = 5;
	public final static byte MONTH_JUNE = 6;
	public final static byte MONTH_JULY = 7;
	public final static byte MONTH_AUGUST = 8;
	public final static byte MONTH_SEPTEMBER = 9;
	public final static byte MONTH_OCTOBER = 10;
	public final static byte MONTH_NOVEMBER = 11;
	public final static byte MONTH_DECEMBER = 12;

	public final static int DAYS_IN_WEEK = 7;

	public static String cachedFormatDate = null;
	public static String cachedFormatHeure = null;

	/**
	 * The string form must be exactly 8 characters long before WDDate's own validity check is even
	 * consulted.
	 */
	public final static boolean isValidDate(final WDDate _date) {
		if (_date.getString().length() != 8)
			return false;

		return _date.isValid();
	}

	/**
	 * Subtracts the first date's integer value from the second's, so the argument order sets the
	 * sign.
	 */
	public final static int dateDifference(final WDDate _date1,
			final WDDate _date2) {
		return _date2.getInt() - _date1.getInt();
	}

	/**
	 * Same rule as dateDifference, applied to the integer value returned by each time's
	 * getValeur().
	 */
	public static int timeDifference(final WDHeure _date1,
			final WDHeure _date2) {
		return _date2.getValeur().getInt() - _date1.getValeur().getInt();
	}

	/**
	 * Filled once during class initialisation. Every member reads entries only by index, so
	 * inserting or reordering entries changes the tokens and message keys used throughout the
	 * class.
	 */
	private final static String[] strings = new String[] {
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
			decryptString(toXorChars("")),
	};

	/**
	 * Accepts a mask only if all three tests pass. It must contain entry 2 or entry 7, or match as
	 * a whole the pattern in entry 1 or entry 5. It must contain entry 4. It must contain entry 3
	 * or entry 6.
	 */
	public final static boolean isDateMask(final String _date) {
		if (_date.lastIndexOf(strings[2]) == -1
				&& !_date.matches(strings[1])
				&& _date.lastIndexOf(strings[7]) == -1
				&& !_date.matches(strings[5])) {
			return false;
		}

		if (_date.indexOf(strings[4]) == -1) {
			return false;
		}

		if (_date.indexOf(strings[3]) == -1) {
			if (_date.indexOf(strings[6]) == -1) {
				return false;
			}
		}

		return true;
	}

	/**
	 * The position of the last _valeur in _texte is used as an index into _source, so _texte acts
	 * as a mask aligned character by character with _source. Example: _texte "AB-CD", _valeur "CD"
	 * and _source "12-34" give index 3, and the result is "34".
	 */
	public static final String extractAfterLast(final String _source,
			final String _texte, final String _valeur) {
		String sValeur;

		int nIndex = _texte.lastIndexOf(_valeur);
		if (nIndex != -1) {
			sValeur = "";
			// The extracted piece is cut short at the end of _source, and it is empty when the
			// index lies past the end.
			if (nIndex < _source.length()) {
				if (nIndex + _valeur.length() < _source.length()) {
					sValeur = _source.substring(nIndex, nIndex + _valeur.length());
				} else {
					sValeur = _source.substring(nIndex, _source.length());
				}
			}
			// For these two entries, a numeric value of 50 or less gets the prefix from entry 26,
			// and any larger value gets the prefix from entry 28.
			if (_valeur.compareTo(strings[29]) == 0
					|| _valeur.compareTo(strings[27]) == 0) {
				if (TextCodec.toInt(sValeur) <= 50) {
					sValeur = strings[26] + sValeur;
				} else {
					sValeur = strings[28] + sValeur;
				}
			}
			return sValeur;
		}
		return "";
	}

	public final static String currentDateCompact() {
		// Keeps only the first 8 characters of TextCodec's combined date-time text.
		final String sDate = TextCodec.formatDateTime(new Date()).substring(0, 8);
		return sDate;
	}

	public final static String currentDateString() {
		return TextCodec.formatDate(new Date());
	}

	public final static String currentHeureString() {
		return TextCodec.formatTime(new Date());
	}

	public final static String formatDate(final WDDate _date, final String _format) {
		// Normalises the caller's own date object before any of its parts are read.
		_date.normalize(true);
		final StringBuffer sBuilder = new StringBuffer("");
		String sMasque;
		// Entry 9 acts as a sentinel that swaps in the project's default date mask.
		if (_format.equals(strings[9])) {
			sMasque = WDProjet.getInstance().getFormatMasqueDate();
		} else {
			sMasque = _format;
		}

		// Tokens are matched on an upper-case copy, so they are found whatever their case. Literal
		// characters are copied from the original mask, so they keep their case.
		final String sMasqueUpper = sMasque.toUpperCase();


		// Scratch buffer that Arrays.fill loads with the current letter repeated, giving candidate
		// tokens of length 4, 3 and 2. The longest match is tried first. Example: "JJ.AAAA" gives
		// the day string, a literal '.', then the full year string.
		final char[] chars = new char[4];
		final int nLen = sMasque.length();
		int nIndex = 0;

		while (nIndex < nLen) {
			final char carActuel = sMasqueUpper.charAt(nIndex);
			switch (carActuel) {
			case 'D':
			case 'J':
				Arrays.fill(chars, carActuel);
				if (sMasqueUpper.indexOf(new String(chars, 0, 4), nIndex) == nIndex) {
					sBuilder.append(_date.getDayName());
					nIndex += 4;
				} else if (sMasqueUpper.indexOf(new String(chars, 0, 3), nIndex) == nIndex) {
					sBuilder.append(_date.getShortDayName());
					nIndex += 3;
				} else if (sMasqueUpper.indexOf(new String(chars, 0, 2), nIndex) == nIndex) {
					sBuilder.append(_date.getDayString());
					nIndex += 2;
				} else if (sMasque.indexOf(new String(chars, 0, 1), nIndex) == nIndex) {
					sBuilder.append(_date.getDay());
					nIndex += 1;
				} else {
					sBuilder.append(sMasque.charAt(nIndex));
					nIndex++;
				}
				break;
			case 'M':
				// The month tokens in entries 15, 16 and 4 consume 4, 3 and 2 mask characters,
				// giving the full name, the short name and the two-digit month.
				if (sMasqueUpper.indexOf(strings[15], nIndex) == nIndex) {
					sBuilder.append(_date.getMonthName());
					nIndex += 4;
				} else if (sMasqueUpper.indexOf(strings[16], nIndex) == nIndex) {
					sBuilder.append(_date.getShortMonthName());
					nIndex += 3;
				} else if (sMasqueUpper.indexOf(strings[4], nIndex) == nIndex) {
					sBuilder.append(_date.getMonthString());
					nIndex += 2;
				} else if (sMasque.indexOf("", nIndex) == nIndex) {
					sBuilder.append(_date.getMonth());
					nIndex += 1;
				} else {
					sBuilder.append(sMasque.charAt(nIndex));
					nIndex++;
				}
				break;
			case 'A':
			case 'Y':
				Arrays.fill(chars, carActuel);
				if (sMasqueUpper.indexOf(new String(chars, 0, 4), nIndex) == nIndex) {
					sBuilder.append(_date.getYearString());
					nIndex += 4;
				} else if (sMasqueUpper.indexOf(new String(chars, 0, 2), nIndex) == nIndex) {
					// A two-letter year token keeps characters 2 and 3 of the year string, so a
					// 4-character year string gives its last two digits.
					sBuilder.append(_date.getYearString().substring(2, 4));
					nIndex += 2;
				} else {
					sBuilder.append(sMasque.charAt(nIndex));
					nIndex++;
				}
				break;
			default:
				sBuilder.append(sMasque.charAt(nIndex));
				nIndex++;
				break;
			}
		}

		return sBuilder.toString();
	}

	public final static String formatHeure(final WDHeure _heure, final String _format) {
		// Shows at most two characters of the hundredths text.
		final int nNbCarSec = Math.min(_heure.getHundredthsString().length(), 2);

		String sMasque;
		if (_format == null || _format.equals("")) {
			return "";
		}
		if (_format.equals(strings[9])) {
			sMasque = WDProjet.getInstance().getFormatMasqueHeure();
		} else {
			sMasque = _format;
		}

		int nHeure = _heure.getHours();

		String sAMPM = strings[14];
		// In 12-hour mode, hours 13 to 23 lose 12, hour 12 stays 12, and hour 0 becomes 12.
		// Example: 15 gives 3 with the label from entry 10, and 0 gives 12 with the label from
		// entry 14.
		if (sMasque.toUpperCase().indexOf(strings[12]) >= 0) {
			// 12-hour display
			if (nHeure >= 12) {
				nHeure = nHeure > 12 ? nHeure - 12 : nHeure;
				sAMPM = strings[10];
			} else {
				if (nHeure == 0) {
					nHeure = 12;
				}
			}
			// The AM/PM marker is replaced before the hour token, and nHeure already holds the
			// 12-hour value when the hour is written.
			sMasque = TextFormat.replace(sMasque, strings[12], sAMPM, true);
		}
		// Replacements run in a fixed order: hour padded to 2 digits, minutes, seconds, then
		// hundredths.
		sMasque = TextFormat.replace(sMasque, strings[11], TextCodec.padNumber(nHeure, 2), true);
		sMasque = TextFormat.replace(sMasque, strings[4], _heure.getMinutesString(), true);
		sMasque = TextFormat.replace(sMasque, strings[13], _heure.getSecondsString(), true);
		sMasque = TextFormat.replace(sMasque, strings[8], _heure.getHundredthsString().substring(0, nNbCarSec), true);
		return sMasque;
	}

	public final static String formatDuree(final WDDuree _duree, final String _format) {
		final StringBuffer sBuilder = new StringBuffer("");
		// A negative duration is printed by a '+' token. Each component is multiplied by the sign
		// before it is written.
		int nSigne = 1;
		if (_duree.isNegative()) {
			nSigne = -1;
		}

		// On an empty format, first() leaves the index at 0, which equals getEndIndex(), so the
		// loop never runs and the result is "".
		final StringCharacterIterator iterator = new StringCharacterIterator(_format);
		char charCourant = iterator.first();
		int iPositionCourante = iterator.getIndex();
		while (iPositionCourante < iterator.getEndIndex()) {
			switch (charCourant) {
			case '+':
				// A '+' in the format writes '-' for a negative duration and writes nothing
				// otherwise.
				if (nSigne < 0) {
					sBuilder.append('-');
				}
				charCourant = iterator.next();
				break;
			case 'J':
				sBuilder.append(_duree.getDays() * nSigne);
				charCourant = iterator.next();
				break;
			case 'H':
				// Matching is case-sensitive, unlike formatDate. A matched two-letter token moves
				// the iterator past both characters with setIndex. A lone letter is copied
				// unchanged.
				if (_format.indexOf(strings[11], iPositionCourante) == iPositionCourante) {
					sBuilder.append(TextCodec.padNumber(_duree.getHours() * nSigne, 2));
					iPositionCourante += 2;
					charCourant = iterator.setIndex(iPositionCourante);
				} else {
					sBuilder.append(charCourant);
					charCourant = iterator.next();
				}
				break;
			case 'M':
				if (_format.indexOf(strings[4], iPositionCourante) == iPositionCourante) {
					sBuilder.append(TextCodec.padNumber(_duree.getMinutes() * nSigne, 2));
					iPositionCourante += 2;
					charCourant = iterator.setIndex(iPositionCourante);
				} else {
					sBuilder.append(charCourant);
					charCourant = iterator.next();
				}
				break;
			case 'S':
				if (_format.indexOf(strings[13], iPositionCourante) == iPositionCourante) {
					sBuilder.append(TextCodec.padNumber(_duree.getSeconds() * nSigne, 2));
					iPositionCourante += 2;
					charCourant = iterator.setIndex(iPositionCourante);
				} else {
					sBuilder.append(charCourant);
					charCourant = iterator.next();
				}
				break;
			case 'L':
				// The 3-character token is tried before the 2-character one. Milliseconds are
				// padded to 3 digits and hundredths to 2, and a lone 'L' writes tenths without
				// padding.
				if (_format.indexOf(strings[18], iPositionCourante) == iPositionCourante) {
					sBuilder.append(TextCodec.padNumber(_duree.getMilliseconds() * nSigne, 3));
					iPositionCourante += 3;
					charCourant = iterator.setIndex(iPositionCourante);
				} else if (_format.indexOf(strings[17], iPositionCourante) == iPositionCourante) {
					sBuilder.append(TextCodec.padNumber(_duree.getHundredths() * nSigne, 2));
					iPositionCourante += 2;
					charCourant = iterator.setIndex(iPositionCourante);
				} else {
					sBuilder.append(String.valueOf(_duree.getTenths() * nSigne));
					charCourant = iterator.next();
				}
				break;
			default:
				sBuilder.append(charCourant);
				charCourant = iterator.next();
			}
			// Resynchronises the position from the iterator after each branch, whichever way it
			// advanced.
			iPositionCourante = iterator.getIndex();
		}

		return sBuilder.toString();
	}

	/**
	 * Output always has 16 characters: a sign, 7 digits of days, then hours, minutes, seconds and
	 * hundredths at 2 digits each. Example: +1 day 2 h 3 min 4 s 50 hundredths gives
	 * "+000000102030450".
	 */
	public static String durationString(final WDDateHeure _dateDebut, final WDDateHeure _dateFin) {
		final long lMS1 = _dateDebut.getTimeInMillis();
		final long lMS2 = _dateFin.getTimeInMillis();

		final WDDuree duration = new WDDuree(lMS2 - lMS1);
		int nSigne = 1;
		final StringBuffer sBuilder = new StringBuffer(16);
		if (duration.isNegative()) {
			nSigne = -1;
			sBuilder.append('-');
		} else {
			sBuilder.append('+');
		}
		sBuilder.append(TextCodec.padNumber(duration.getDays() * nSigne, 7));
		sBuilder.append(TextCodec.padNumber(duration.getHours() * nSigne, 2));
		sBuilder.append(TextCodec.padNumber(duration.getMinutes() * nSigne, 2));
		sBuilder.append(TextCodec.padNumber(duration.getSeconds() * nSigne, 2));
		sBuilder.append(TextCodec.padNumber(duration.getHundredths() * nSigne, 2));

		return sBuilder.toString();
	}

	public final static int currentYear() {
		return new WDDate().getYear();
	}

	public final static int currentMonth() {
		return new WDDate().getMonth();
	}

	public final static WDDate toFirstDayOfMonth(WDDate _date) {
		// Dates for which isVariableInterne() is false are cloned, so the caller's object stays
		// unchanged. Otherwise the passed object is changed in place and returned.
		if (!_date.isVariableInterne()) {
			_date = (WDDate) _date.getClone();
		}
		_date.setJour(1);
		return _date;
	}

	public final static WDDate createFirstDayOfMonth(final int _nAnnee,
			final int _nMonth) {
		// Reports an error through WDErreurManager for months outside 1 to 12.
		if (_nMonth < 1 || _nMonth > 12) {
			WDErreurManager.raiseError(new String[] { ErrorMessages.getErrorMessage(strings[0]) });
		}
		// The new object comes from TypeAllocator and is cast to WDDate. Year is set, then month,
		// then day.
		final WDDate selectedDate = (WDDate) TypeAllocator.allocate(24);
		selectedDate.setAnnee(_nAnnee);
		selectedDate.setMois(_nMonth);
		selectedDate.setJour(1);
		return selectedDate;
	}

	public final static WDDate toLastDayOfMonth(WDDate _date) {
		if (!_date.isVariableInterne()) {
			_date = (WDDate) _date.getClone();
		}
		_date.setJour(31);
		return _date;
	}

	public final static WDDate createLastDayOfMonth(final int _nAnnee,
			final int _nMonth) {
		if (_nMonth < 1 || _nMonth > 12) {
			WDErreurManager.raiseError(new String[] { ErrorMessages.getErrorMessage(strings[0]) });
		}
		final WDDate selectedDate = (WDDate) TypeAllocator.allocate(24);
		selectedDate.setAnnee(_nAnnee);
		selectedDate.setMois(_nMonth);
		selectedDate.setJour(31);
		return selectedDate;
	}

	public final static WDDate startOfWeek(WDDate _date) {
		if (!_date.isVariableInterne()) {
			_date = (WDDate) _date.getClone();
		}
		// Moves back by (day-of-week − 1) days, so day 1 stays put. Example: day 3 goes back 2
		// days.
		final int nNbJour = _date.getDayOfWeek();
		_date.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(nNbJour - 1));
		return _date;
	}

	public final static WDDate endOfWeek(WDDate _date) {
		if (!_date.isVariableInterne()) {
			_date = (WDDate) _date.getClone();
		}
		// Moves forward by 7 − day-of-week days. Example: day 3 goes forward 4 days to reach day
		// 7.
		final int nNbJour = _date.getDayOfWeek();
		_date.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(DAYS_IN_WEEK - nNbJour));
		return _date;
	}

	public final static WDDate getNthWeekdayDate(final int _nOrdinal,
			final int _nAnnee, final boolean _bIsWeek) {

		// Calendar.getInstance uses the default zone and locale. Setting DAY_OF_YEAR to 1 moves it
		// to January 1 of the requested year.
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, _nAnnee);
		cal.set(Calendar.DAY_OF_YEAR, 1);

		final int nDay = cal.get(Calendar.DAY_OF_WEEK);
		int nDayOfMonth = 0;

		// Offset from January 1st to the first Monday of week 1
		switch (nDay) {
		case Calendar.WEDNESDAY:
			nDayOfMonth = _bIsWeek ? -2 : 5;
			break;
		case Calendar.THURSDAY:
			nDayOfMonth = _bIsWeek ? -3 : 4;
			break;
		case Calendar.MONDAY:
			nDayOfMonth = 0;
			break;
		case Calendar.SUNDAY:
			nDayOfMonth = 1;
			break;
		case Calendar.TUESDAY:
			nDayOfMonth = _bIsWeek ? -1 : 6;
			break;
		case Calendar.FRIDAY:
			nDayOfMonth = 3;
			break;
		case Calendar.SATURDAY:
			nDayOfMonth = 2;
			break;
		}

		// Calendar.add can cross into the previous year. Example: January 1 on a Thursday,
		// _bIsWeek true and ordinal 2 give −3 + 7 = 4 days, which is Monday January 5.
		cal.add(Calendar.DAY_OF_YEAR, nDayOfMonth + (_nOrdinal - 1) * 7);
		return (WDDate) TypeAllocator.allocateFrom(24, TextCodec.formatDate(cal.getTime()));
	}

	/**
	 * Writes the year digits unpadded, then month and day padded to 2 digits each. Example: 2024
	 * gives "20240331". Years outside the supported range give "".
	 */
	public static String easterDate(final int _nYear) {
		final short[] aDate = computeEasterParts(_nYear);
		if (aDate == null) {
			return "";
		}

		final StringBuffer sBuilder = new StringBuffer(8);
		sBuilder.append(aDate[0]);
		sBuilder.append(TextCodec.padNumber(aDate[1], 2));
		sBuilder.append(TextCodec.padNumber(aDate[2], 2));
		return sBuilder.toString();
	}

	// Returns {year, month, day} of Easter Sunday, or null outside the supported years
	private static short[] computeEasterParts(final int _nYear) {
		// Accepts years 1584 to 9999 inclusive.
		if (_nYear <= 1583 || _nYear > 9999)
		{
			return null;
		}

		// Integer arithmetic throughout. Example for 2024: a=11, b=21, c=3, d=1, e=2517, l=19,
		// f=19, g=25, h=25, i=31, which gives March 31.
		final int a = _nYear % 19 + 1;
		final int b = _nYear / 100 + 1;
		final int c = 3 * b / 4 - 12;
		final int d = (b * 8 + 5) / 25 - 5;
		final int e = 5 * _nYear / 4 - c - 10;
		final int l = (11 * a + 20 + d - c) % 30;
		final int f = l == 25 && a > 11 || l == 24 ? l + 1 : l;
		final int g = 44 - f;
		// f stays between 0 and 30, so h lands between 21 and 50. i is then between h+1 and h+7,
		// giving dates from March 22 up to April.
		final int h = g < 21 ? g + 30 : g;
		final int i = h + 7 - (h + e) % 7;
		// A value of i past 31 moves into April, with j = i − 31.
		final int m = i > 31 ? 4 : 3;
		final int j = m > 3 && i > 31 ? i - 31 : i;

		final short[] aDate = new short[3];
		aDate[0] = (short) _nYear;
		aDate[1] = (short) m;
		aDate[2] = (short) j;
		return aDate;
	}

	public final static String periodBetween(final WDDate _dtDebut,
			final WDDate _dtFin) {
		// Returns "" when either date is invalid or the end comes before the start.
		if (!_dtDebut.isValid() || !_dtFin.isValid()) {
			return "";
		}

		if (_dtFin.opInf(_dtDebut)) {
			return "";
		}
		int lDiffMonth;
		int lDiffDay;
		int lDiffYear = _dtFin.getYear() - _dtDebut.getYear();
		// An earlier month at the end borrows one year. Example: May to February gives 12 − 5 + 2
		// = 9 months.
		if (_dtFin.getMonth() >= _dtDebut.getMonth()) {
			lDiffMonth = _dtFin.getMonth() - _dtDebut.getMonth();
		} else {
			lDiffYear--;
			lDiffMonth = 12 - _dtDebut.getMonth() + _dtFin.getMonth();
		}
		// Example: from 2024-01-15 to 2024-03-10, borrowing February (29 days in the leap year
		// 2024) gives 29 − 15 + 10 = 24 days and 1 month, so "00000124".
		if (_dtFin.getDay() >= _dtDebut.getDay()) {
			lDiffDay = _dtFin.getDay() - _dtDebut.getDay();
		} else {
			// Borrow the days of the month preceding the end date
			int nIndexMois;
			// Month 1 wraps to 12, and nIndexMois − 1 indexes the 0-based table.
			if (_dtFin.getMonth() - 1 == 0) {
				nIndexMois = 12;
			} else {
				nIndexMois = _dtFin.getMonth() - 1;
			}
			final int[] aDaysPerMonth = daysPerMonth.clone();
			if (_dtFin.isLeapYear()) {
				aDaysPerMonth[1] = 29;
			}
			lDiffDay = aDaysPerMonth[nIndexMois - 1] - _dtDebut.getDay() + _dtFin.getDay();
			// When no month is left to borrow from, a year is borrowed instead. Example: from
			// 2023-05-20 to 2024-05-10 gives "00001120".
			if (lDiffMonth != 0) {
				lDiffMonth--;
			} else {
				lDiffYear--;
				lDiffMonth = 11;
			}
		}
		// The result is YYYYMMDD-style text: 4-digit years, 2-digit months and 2-digit days.
		if (lDiffYear > 9999 || lDiffMonth >= 12 || lDiffDay >= 31) {
			return "";
		}
		final StringBuffer sBuilder = new StringBuffer(8);
		sBuilder.append(TextCodec.padNumber(lDiffYear, 4));
		sBuilder.append(TextCodec.padNumber(lDiffMonth, 2));
		sBuilder.append(TextCodec.padNumber(lDiffDay, 2));
		return sBuilder.toString();
	}

	public final static String monthName(final int _nMonth) {
		String[] asMonths = null;

		// The project's list is used when it has enough items. Otherwise the name comes from
		// ErrorMessages through a table key. Any value other than 1 to 11, including 0 or 13,
		// falls into the default branch and gives the twelfth entry.
		final String sMonths = WDProjet.getInstance().getMoisAnnee();
		if (sMonths != null) {
			asMonths = TextFormat.split(sMonths);
		}

		switch (_nMonth) {
		case 1:
			return (asMonths != null && asMonths.length >= 1) ? asMonths[0] : ErrorMessages.getMessage(strings[39]);
		case 2:
			return (asMonths != null && asMonths.length >= 2) ? asMonths[1] : ErrorMessages.getMessage(strings[31]);
		case 3:
			return (asMonths != null && asMonths.length >= 3) ? asMonths[2] : ErrorMessages.getMessage(strings[36]);
		case 4:
			return (asMonths != null && asMonths.length >= 4) ? asMonths[3] : ErrorMessages.getMessage(strings[32]);
		case 5:
			return (asMonths != null && asMonths.length >= 5) ? asMonths[4] : ErrorMessages.getMessage(strings[30]);
		case 6:
			return (asMonths != null && asMonths.length >= 6) ? asMonths[5] : ErrorMessages.getMessage(strings[35]);
		case 7:
			return (asMonths != null && asMonths.length >= 7) ? asMonths[6] : ErrorMessages.getMessage(strings[40]);
		case 8:
			return (asMonths != null && asMonths.length >= 8) ? asMonths[7] : ErrorMessages.getMessage(strings[41]);
		case 9:
			return (asMonths != null && asMonths.length >= 9) ? asMonths[8] : ErrorMessages.getMessage(strings[34]);
		case 10:
			return (asMonths != null && asMonths.length >= 10) ? asMonths[9] : ErrorMessages.getMessage(strings[38]);
		case 11:
			return (asMonths != null && asMonths.length >= 11) ? asMonths[10] : ErrorMessages.getMessage(strings[37]);
		default:
			return (asMonths != null && asMonths.length >= 12) ? asMonths[11] : ErrorMessages.getMessage(strings[33]);
		}
	}

	public final static String shortMonthName(final int _nMonth) {
		String sFirst = monthName(_nMonth);
		// When getLangueCourante() returns 5, months 6 and 7 keep 4 characters instead of 3.
		if (WDProjet.getInstance().getLangueCourante() == 5
				&& (_nMonth == 6 || _nMonth == 7)) {
			if (sFirst.length() > 4) {
				sFirst = sFirst.substring(0, 4) + "";
			}
		} else {
			if (sFirst.length() > 3) {
				sFirst = sFirst.substring(0, 3) + "";
			}
		}
		return sFirst;
	}

	public final static String dayName(final int _nDay) {
		String[] asJourSemaine = null;

		// Same lookup rule as monthName, but any value outside 1 to 7 returns "".
		final String sJourSemaine = WDProjet.getInstance().getJourSemaine();
		if (sJourSemaine != null) {
			asJourSemaine = TextFormat.split(sJourSemaine);
		}

		switch (_nDay) {
		case 1:
			return asJourSemaine != null && asJourSemaine.length >= 1 ? asJourSemaine[0] : ErrorMessages.getMessage(strings[22]);
		case 2:
			return asJourSemaine != null && asJourSemaine.length >= 2 ? asJourSemaine[1] : ErrorMessages.getMessage(strings[21]);
		case 3:
			return asJourSemaine != null && asJourSemaine.length >= 3 ? asJourSemaine[2] : ErrorMessages.getMessage(strings[20]);
		case 4:
			return asJourSemaine != null && asJourSemaine.length >= 4 ? asJourSemaine[3] : ErrorMessages.getMessage(strings[24]);
		case 5:
			return asJourSemaine != null && asJourSemaine.length >= 5 ? asJourSemaine[4] : ErrorMessages.getMessage(strings[23]);
		case 6:
			return asJourSemaine != null && asJourSemaine.length >= 6 ? asJourSemaine[5] : ErrorMessages.getMessage(strings[25]);
		case 7:
			return asJourSemaine != null && asJourSemaine.length >= 7 ? asJourSemaine[6] : ErrorMessages.getMessage(strings[19]);
		default:
			return "";
		}
	}

	public final static String shortDayName(final int _nDay) {
		String sFirst = dayName(_nDay);
		// Names of 3 characters or fewer are returned unchanged.
		if (sFirst.length() > 3) {
			sFirst = sFirst.substring(0, 3) + "";
		}
		return sFirst;
	}

	public final static String initialDayName(final int _nDay) {
		final String sFirst = dayName(_nDay);
		// An empty name stays empty.
		if (sFirst.length() > 1) {
			return sFirst.substring(0, 1);
		}
		return sFirst;
	}

	/**
	 * Wraps 7 back to 1. Any input outside 1 to 6 returns DAY_SUNDAY.
	 */
	public final static int nextDayOfWeek(final int _nDayOfWeek) {
		switch (_nDayOfWeek) {
		case DAY_SUNDAY:
			return DAY_MONDAY;
		case DAY_MONDAY:
			return DAY_TUESDAY;
		case DAY_TUESDAY:
			return DAY_WEDNESDAY;
		case DAY_WEDNESDAY:
			return DAY_THURSDAY;
		case DAY_THURSDAY:
			return DAY_FRIDAY;
		case DAY_FRIDAY:
			return DAY_SATURDAY;
		default:
			return DAY_SUNDAY;
		}
	}

	/**
	 * Wraps 1 to 7. Any input outside 2 to 7 returns DAY_SATURDAY.
	 */
	public final static byte previousDayOfWeek(final int _nDayOfWeek) {
		switch (_nDayOfWeek) {
		case DAY_MONDAY:
			return DAY_SUNDAY;
		case DAY_TUESDAY:
			return DAY_MONDAY;
		case DAY_WEDNESDAY:
			return DAY_TUESDAY;
		case DAY_THURSDAY:
			return DAY_WEDNESDAY;
		case DAY_FRIDAY:
			return DAY_THURSDAY;
		case DAY_SATURDAY:
			return DAY_FRIDAY;
		default:
			return DAY_SATURDAY;
		}
	}

	public final static int decrement(final int _nInt) {
		return _nInt - 1;
	}

	public final static int increment(final int _nInt) {
		return _nInt + 1;
	}

	/**
	 * Adds the default zone's standard and daylight offsets in force at that instant. Example:
	 * UTC+1 with daylight saving active adds 7,200,000 ms.
	 */
	public final static long toLocalMillis(final long _lMilliUTC) {
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(_lMilliUTC);
		final int nLocaleOffset = cal.get(Calendar.DST_OFFSET)
				+ cal.get(Calendar.ZONE_OFFSET);
		return (_lMilliUTC + nLocaleOffset);
	}

	/**
	 * The local offset is read at the current moment, while the target zone's offset is read at
	 * _lMilli. Example: target offset +2 h and local offset 0 subtract 2 h.
	 */
	public final static long convertToZone(final long _lMilli, final TimeZone _tz) {
		final Calendar calActuel = Calendar.getInstance();
		final Calendar calAConvertir = Calendar.getInstance(_tz);
		calAConvertir.setTimeInMillis(_lMilli);

		final int nOffSetToConvert = calAConvertir.get(Calendar.DST_OFFSET)
				+ calAConvertir.get(Calendar.ZONE_OFFSET);
		final int nOffSetLocal = calActuel.get(Calendar.DST_OFFSET)
				+ calActuel.get(Calendar.ZONE_OFFSET);
		return _lMilli + (nOffSetLocal - nOffSetToConvert);
	}

	/**
	 * Inverse of toLocalMillis. The offset is evaluated at the given timestamp itself.
	 */
	public final static long toUtcMillis(final long _lMili) {
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(_lMili);

		final int nLocaleOffset = cal.get(Calendar.DST_OFFSET)
				+ cal.get(Calendar.ZONE_OFFSET);
		return _lMili - nLocaleOffset;
	}

	/**
	 * Applies the difference between the two offsets in the opposite direction from convertToZone.
	 */
	public final static long convertFromZone(final long _lMilli, final TimeZone _tz) {
		final Calendar calActuel = Calendar.getInstance();
		final Calendar calAConvertir = Calendar.getInstance(_tz);

		calAConvertir.setTimeInMillis(_lMilli);
		final int nOffSetToConvert = calAConvertir.get(Calendar.DST_OFFSET)
				+ calAConvertir.get(Calendar.ZONE_OFFSET);
		final int nOffSetLocal = calActuel.get(Calendar.DST_OFFSET)
				+ calActuel.get(Calendar.ZONE_OFFSET);
		return _lMilli - (nOffSetLocal - nOffSetToConvert);
	}

	private static char[] toXorChars(final String in) {
		final char[] out = in.toCharArray();
		if (out.length < 2) {
			out[0] = (char) (out[0] ^ 115);
		}
		return out;
	}

	// XOR-decodes the characters in place with a 5-value rotating key
	private static String decryptString(final char[] in) {
		final int nLen = in.length;
		char[] out = in;

		for (int i = 0; nLen > i; ++i) {
			final int nKey;
			switch (i % 5) {
			case 0:
				nKey = 107;
				break;
			case 1:
				nKey = 85;
				break;
			case 2:
				nKey = 103;
				break;
			case 3:
				nKey = 99;
				break;
			default:
				nKey = 115;
				break;
			}
			out[i] = (char) (out[i] ^ nKey);
		}
		return new String(out).intern();
	}
}
