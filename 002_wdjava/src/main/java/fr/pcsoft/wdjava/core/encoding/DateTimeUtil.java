/*
 * Static helpers for the runtime's date, time and duration values. They check and compare WDDate,
 * WDHeure, WDDuree and WDDateHeure objects, render them through letter masks, and derive month,
 * week and Easter dates. Mask keywords, fallback message keys and prefixes come from the texts
 * table, which is decoded once when the class loads, so splitChars and decodeText must work during
 * static initialisation. Month and day names come from the current WDProjet lists, with
 * MessageBundle fallbacks. The time zone helpers shift epoch milliseconds by the default zone's
 * Calendar offsets.
 */
package fr.pcsoft.wdjava.core.encoding;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.FormatUtil;
import fr.pcsoft.wdjava.core.allocation.BufferFactory;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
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

public class DateTimeUtil {
	/**
	 * Month lengths for a non-leap year, indexed from 0 for January; formatPeriodBetween clones it
	 * before patching February, so this shared table is never changed.
	 */
	private static final int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * Days are numbered Monday 1 through Sunday 7; the week, name and next/previous helpers all
	 * assume this numbering.
	 */
	public static final byte DAY_MONDAY = 1;

	public static final byte DAY_TUESDAY = 2;

	public static final byte DAY_WEDNESDAY = 3;

	public static final byte DAY_THURSDAY = 4;

	public static final byte DAY_FRIDAY = 5;

	public static final byte DAY_SATURDAY = 6;

	public static final byte DAY_SUNDAY = 7;

	public static final byte MONTH_JANUARY = 1;
	public static final byte MONTH_FEBRUARY = 2;
	public static final byte MONTH_MARCH = 3;
	public static final byte MONTH_APRIL = 4;
	public static final byte MONTH_MAY = 5;
	public static final byte MONTH_JUNE = 6;
	public static final byte MONTH_JULY = 7;
	public static final byte MONTH_AUGUST = 8;
	public static final byte MONTH_SEPTEMBER = 9;
	public static final byte MONTH_OCTOBER = 10;
	public static final byte MONTH_NOVEMBER = 11;
	public static final byte MONTH_DECEMBER = 12;

	public static final int DAYS_IN_WEEK = 7;

	public static String lastFormat = null;

	public static String lastLabel = null;

	/**
	 * Each entry is decoded at class load through splitChars then decodeText. Methods refer to
	 * entries only by position, so inserting or reordering entries changes the keyword or message
	 * key that every caller sees.
	 */
	private final static String[] texts = new String[]{
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars("")),
			decodeText(splitChars(""))
	};

	/**
	 * A date passes only if its string form has exactly 8 characters and the date object itself
	 * reports it valid; the length test runs first so malformed strings never reach isValid.
	 */
	public static final boolean isValidDate(WDDate dateSrc) {
		if (dateSrc.getString().length() != 8) {
			return false;
		}
		return dateSrc.isValid();
	}

	/**
	 * Subtracts the integer forms of the two dates, so the result is positive when laterDate
	 * really is later and negative otherwise.
	 */
	public final static int diffDays(WDDate earlierDate, WDDate laterDate) {
		return laterDate.getInt() - earlierDate.getInt();
	}

	/**
	 * Builds a fixed-width text: one sign character, days padded to 7, then hours, minutes,
	 * seconds and hundredths padded to 2 each, 16 characters in all, which matches the buffer
	 * capacity. For a negative duration every component is multiplied by -1, so the leading '-' is
	 * the only place the sign appears.
	 */
	public static String formatDateTimeDifference(WDDateHeure dateDeb, WDDateHeure dateFin) {
		long dif = dateFin.toMillis() - dateDeb.toMillis();
		WDDuree dur = new WDDuree(dif);

		int modYear = 1;
		StringBuffer buff = new StringBuffer(16);
		if (dur.isNegative()) {
			modYear = -1;
			buff.append('-');
		} else {
			buff.append('+');
		}
		buff.append(FormatUtil.padNumber(dur.getDays() * modYear, 7));
		buff.append(FormatUtil.padNumber(dur.getHours() * modYear, 2));
		buff.append(FormatUtil.padNumber(dur.getMinutes() * modYear, 2));
		buff.append(FormatUtil.padNumber(dur.getSeconds() * modYear, 2));
		buff.append(FormatUtil.padNumber(dur.getHundredths() * modYear, 2));
		return buff.toString();
	}

	/**
	 * Difference of the two times' integer values, end minus start; no wrap past midnight is
	 * applied.
	 */
	public static int diffTime(WDHeure startTime, WDHeure endTime) {
		return endTime.getValeur().getInt() - startTime.getValeur().getInt();
	}

	public final static String formatTime(WDHeure heure, String mask) {
		// At most two leading characters of the millisecond string are kept, so "345" later
		// becomes "34".
		int nbChar = Math.min(heure.getMillisecondsString().length(), 2);
		if ((mask == null) || (mask.equals(""))) {
			return "";
		}

		// A mask equal to this texts entry is replaced by the project's own time mask before any
		// token is substituted.
		if (mask.equals(texts[36])) {
			mask = WDProjet.getInstance().getFormatMasqueHeure();
		}

		int hourofDay = heure.getHourOfDay();
		String ampm = texts[39];
		// The AM/PM token is searched in the upper-cased mask, so it matches in any letter case;
		// only then is the hour switched to a 12-hour clock.
		if (mask.toUpperCase().indexOf(texts[38]) >= 0) {
			// 13 becomes 1 and 12 stays 12 with the afternoon label; hour 0 becomes 12 with the
			// morning label.
			if (hourofDay >= 12) {
				ampm = texts[41];

				if (hourofDay > 12) {
					hourofDay -= 12;
				}
			} else if (hourofDay == 0) {
				hourofDay = 12;
			}

			// The marker is replaced before the hour token so that the hour written in is already
			// the 12-hour value.
			mask = LineJoiner.replace(mask, texts[38], ampm, true);
		}

		// Hour, minute, second and fraction tokens are then replaced in turn; the hour is padded
		// to two digits, e.g. 9 gives "09".
		mask = LineJoiner.replace(mask, texts[19], FormatUtil.padNumber(hourofDay, 2), true);
		mask = LineJoiner.replace(mask, texts[17], heure.getMinutesString(), true);
		mask = LineJoiner.replace(mask, texts[21], heure.getSecondsString(), true);
		mask = LineJoiner.replace(mask, texts[40], heure.getMillisecondsString().substring(0, nbChar), true);
		return mask;
	}

	public final static String formatDate(WDDate dateSrc, String maskDate) {
		// Normalises the source date before reading its fields; a mask equal to the texts entry is
		// swapped for the project's date mask.
		dateSrc.normalize(true);
		StringBuffer chaine = new StringBuffer("");
		if (maskDate.equals(texts[36])) {
			maskDate = WDProjet.getInstance().getFormatMasqueDate();
		}
		int i = 0;
		char caractere;
		String maskref = maskDate.toUpperCase();
		int nbcar = maskDate.length();
		char[] defaultstring = new char[4];
		// Walks the mask one token at a time; matching uses the upper-cased copy so letters are
		// case-insensitive, but literal characters are copied from the original mask.
		while (i < nbcar) {
			caractere = maskref.charAt(i);
			switch (caractere) {
				case 'D':
				case 'J':
					Arrays.fill(defaultstring, caractere);
					// Tries the longest run first: four letters give the day name, three the short
					// day name, two the padded day number.
					if (maskref.indexOf(new String(defaultstring, 0, 4), i) == i) {
						chaine.append(dateSrc.getDayName());
						i += 4;
						break;
					}
					if (maskref.indexOf(new String(defaultstring, 0, 3), i) == i) {
						chaine.append(dateSrc.getShortDayName());
						i += 3;
						break;
					}
					if (maskref.indexOf(new String(defaultstring, 0, 2), i) == i) {
						chaine.append(dateSrc.getDayString());
						i += 2;
						break;
					}
					// The single-letter test searches the original-case mask, so a lowercase
					// single letter does not match here and falls through into default, which
					// copies it literally.
					if (maskDate.indexOf(new String(defaultstring, 0, 1), i) == i) {
						chaine.append(dateSrc.getDay());
						i++;
						break;
					}
				// Reached both for unknown characters and by fall-through from the day case; any
				// character not forming a token is copied as is.
				default:
					chaine.append(maskDate.charAt(i));
					i++;
					break;
				// Four letters give the full year string; two letters give its characters 2 and 3,
				// so 2024 gives "24". "YYY" yields a two-digit year followed by a literal Y.
				case 'Y':
				case 'A':
					Arrays.fill(defaultstring, caractere);
					if (maskref.indexOf(new String(defaultstring, 0, 4), i) == i) {
						chaine.append(dateSrc.getYearString());
						i += 4;
						break;
					}

					if (maskref.indexOf(new String(defaultstring, 0, 2), i) == i) {
						chaine.append(dateSrc.getYearString().substring(2, 4));
						i += 2;
						break;
					}
					chaine.append(maskDate.charAt(i));
					i++;
					break;
				// Month tokens are matched as texts entries of 4, 3 and 2 characters, producing
				// the month name, short month name and padded month number; the index advances by
				// the token length.
				case 'M':
					if (maskref.indexOf(texts[37], i) == i) {
						chaine.append(dateSrc.getMonthName());
						i += 4;
						break;
					}
					if (maskref.indexOf(texts[35], i) == i) {
						chaine.append(dateSrc.getShortMonthName());
						i += 3;
						break;
					}
					if (maskref.indexOf(texts[17], i) == i) {
						chaine.append(dateSrc.getMonthString());
						i += 2;
						break;
					}
					if (maskDate.indexOf("", i) == i) {
						chaine.append(dateSrc.getMonth());
						i++;
						break;
					}
					chaine.append(maskDate.charAt(i));
					i++;
			}
		}
		return chaine.toString();
	}

	/**
	 * Reads the mask with a character iterator; every component is multiplied by the sign factor,
	 * so a negative duration prints plain digits and only a '+' in the mask can add a '-'.
	 */
	public final static String formatDuration(WDDuree duree, String mask) {
		StringBuffer chaine = new StringBuffer("");
		int modsign = 1;
		if (duree.isNegative()) {
			modsign = -1;
		}
		char caractere;
		StringCharacterIterator iter = new StringCharacterIterator(mask);
		caractere = iter.first();
		int index = iter.getIndex();
		while (index < iter.getEndIndex()) {
			switch (caractere) {
				// A '+' never prints itself: it emits '-' for a negative duration and nothing
				// otherwise.
				case '+':
					if (modsign < 0) {
						chaine.append('-');
					}
					caractere = iter.next();
					break;
				case 'L':
					// Token matches jump the iterator forward by the token length with setIndex; a
					// three-character match gives milliseconds padded to 3, a two-character one
					// hundredths padded to 2.
					if (mask.indexOf(texts[18], index) == index) {
						chaine.append(FormatUtil.padNumber(duree.getMilliseconds() * modsign, 3));
						index += 3;
						caractere = iter.setIndex(index);
						break;
					}
					if (mask.indexOf(texts[20], index) == index) {
						chaine.append(FormatUtil.padNumber(duree.getHundredths() * modsign, 2));
						index += 2;
						caractere = iter.setIndex(index);
						break;
					}
					// A lone letter with no longer token prints tenths without padding.
					chaine.append(String.valueOf(duree.getTenths() * modsign));
					caractere = iter.next();
					break;
				case 'S':
					if (mask.indexOf(texts[21], index) == index) {
						chaine.append(FormatUtil.padNumber(duree.getSeconds() * modsign, 2));
						index += 2;
						caractere = iter.setIndex(index);
						break;
					}
					chaine.append(caractere);
					caractere = iter.next();
					break;
				case 'H':
					if (mask.indexOf(texts[19], index) == index) {
						chaine.append(FormatUtil.padNumber(duree.getHours() * modsign, 2));
						index += 2;
						caractere = iter.setIndex(index);
						break;
					}
					chaine.append(caractere);
					caractere = iter.next();
					break;
				case 'M':
					if (mask.indexOf(texts[17], index) == index) {
						chaine.append(FormatUtil.padNumber(duree.getMinutes() * modsign, 2));
						index += 2;
						caractere = iter.setIndex(index);
						break;
					}
					chaine.append(caractere);
					caractere = iter.next();
					break;
				// Days are printed unpadded, so 125 days prints "125".
				case 'J':
					chaine.append(duree.getDays() * modsign);
					caractere = iter.next();
					break;
				default:
					chaine.append(caractere);
					caractere = iter.next();
			}
			// The loop index is re-read from the iterator after each branch, whether it advanced
			// by next or by setIndex.
			index = iter.getIndex();
		}
		return chaine.toString();
	}

	public final static String getNowDateTime() {
		return FormatUtil.formatDateTime(new Date());
	}

	public final static String getNowDate() {
		return FormatUtil.formatDate(new Date());
	}

	public final static String getNowDateCompact() {
		// Keeps the first 8 characters of the formatted timestamp.
		return FormatUtil.formatTimestamp(new Date()).substring(0, 8);
	}

	/**
	 * All three tests must pass: either of two texts entries appears or the mask matches one of
	 * two patterns; a month token is present; and at least one of two further entries is present.
	 * The first failing test returns false.
	 */
	public static final boolean isDateFormatMask(String maskdate) {
		if ((maskdate.lastIndexOf(texts[30]) == -1) && (!maskdate.matches(texts[32]))
				&& (maskdate.lastIndexOf(texts[29]) == -1) && (!maskdate.matches(texts[31]))) {
			return false;
		}
		if (maskdate.indexOf(texts[17]) == -1) {
			return false;
		}
		if ((maskdate.indexOf(texts[33]) == -1) && (maskdate.indexOf(texts[34]) == -1)) {
			return false;
		}
		return true;
	}

	/**
	 * Finds the last occurrence of the suffix in the duplicate name and copies the characters at
	 * the same positions in the base name, cut at its end. For base "ABCDEF", duplicate "xxYY" and
	 * suffix "YY", lastIndex is 2 and the copy is "CD".
	 */
	public static final String getLastMatchSuffix(String nomBase, String nomDuplique, String sufixe) {
		int lastIndex = nomDuplique.lastIndexOf(sufixe);
		if (lastIndex != -1) {
			String copy = "";
			// When the suffix starts at or beyond the base name's length the copy stays empty.
			if (lastIndex < nomBase.length()) {
				if (lastIndex + sufixe.length() < nomBase.length()) {
					copy = nomBase.substring(lastIndex, lastIndex + sufixe.length());
				} else {
					copy = nomBase.substring(lastIndex, nomBase.length());
				}
			}
			// For the two suffixes matching these entries the copied number gets a prefix: one
			// texts entry when it is 50 or less, another when it is above 50.
			if ((sufixe.compareTo(texts[3]) == 0) || (sufixe.compareTo(texts[1]) == 0)) {
				if (FormatUtil.parseInt(copy) <= 50) {
					copy = texts[0] + copy;
				} else {
					copy = texts[2] + copy;
				}
			}
			return copy;
		}
		return "";
	}

	public final static int getCurrentYear() {
		return new WDDate().getYear();
	}

	public final static int getCurrentMonth() {
		return new WDDate().getMonth();
	}

	/**
	 * An object that is not an internal variable is cloned first, so the caller's date is not
	 * modified; an internal variable is changed in place and returned.
	 */
	public final static WDDate toMonthStart(WDDate dateInput) {
		if (!dateInput.isVariableInterne()) {
			dateInput = (WDDate) dateInput.getClone();
		}
		dateInput.setJour(1);
		return dateInput;
	}

	/**
	 * Rejects month numbers outside 1..12 through the error manager, then fills a fresh buffer of
	 * type 24 with the year, the month and day 1.
	 */
	public final static WDDate createMonthStart(int year, int month) {
		if ((month < 1) || (month > 12)) {
			WDErreurManager.raiseError(new String[]{MessageBundle.getErrorMessage(texts[16])});
		}
		WDDate dat = (WDDate) BufferFactory.create(24);
		dat.setAnnee(year);
		dat.setMois(month);
		dat.setJour(1);
		return dat;
	}

	public final static WDDate toMonthEnd(WDDate dateInput) {
		if (!dateInput.isVariableInterne()) {
			dateInput = (WDDate) dateInput.getClone();
		}
		// Sets day 31 whatever the month, leaving shorter months to the date object's setJour
		// handling.
		dateInput.setJour(31);
		return dateInput;
	}

	public final static WDDate createMonthEnd(int year, int month) {
		if ((month < 1) || (month > 12)) {
			WDErreurManager.raiseError(new String[]{MessageBundle.getErrorMessage(texts[16])});
		}
		WDDate dat = (WDDate) BufferFactory.create(24);
		dat.setAnnee(year);
		dat.setMois(month);
		dat.setJour(31);
		return dat;
	}

	/**
	 * Uses the same clone-unless-internal rule as toMonthStart. With Monday as 1, a Thursday (4)
	 * steps back 3 days to Monday.
	 */
	public final static WDDate toWeekStart(WDDate dateSrc) {
		if (!dateSrc.isVariableInterne()) {
			dateSrc = (WDDate) dateSrc.getClone();
		}

		int dayBase = dateSrc.getDayOfWeek();

		dateSrc.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(dayBase - 1));
		return dateSrc;
	}

	public final static WDDate toWeekEnd(WDDate dateSrc) {
		if (!dateSrc.isVariableInterne()) {
			dateSrc = (WDDate) dateSrc.getClone();
		}

		int dayBase = dateSrc.getDayOfWeek();

		// Adds 7 minus the weekday, so a Thursday (4) moves forward 3 days to Sunday and a Sunday
		// stays put.
		dateSrc.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(DAYS_IN_WEEK - dayBase));
		return dateSrc;
	}

	/**
	 * Sets the calendar year to the second argument and starts from its January 1, then moves to a
	 * Monday and adds whole weeks for rang. The result is a date buffer of type 24 filled from the
	 * formatted Calendar time.
	 */
	public final static WDDate getNthWeekdayOfMonth(int rang, int day, boolean mois) {
		Calendar gc = Calendar.getInstance();
		gc.set(Calendar.YEAR, day);
		gc.set(Calendar.DAY_OF_YEAR, 1);

		int firstday = gc.get(Calendar.DAY_OF_WEEK);
		int toAdd = 0;

		// Sunday, Friday and Saturday move forward to the next Monday. Tuesday to Thursday move
		// back to the previous Monday when mois is true, or forward to the next Monday otherwise.
		// E.g. a Wednesday with mois false adds 5, so January 6.
		switch (firstday) {
			case Calendar.SUNDAY:
				toAdd = 1;
				break;
			case Calendar.MONDAY:
				toAdd = 0;
				break;
			case Calendar.TUESDAY:
				toAdd = mois ? -1 : 6;
				break;
			case Calendar.WEDNESDAY:
				toAdd = mois ? -2 : 5;
				break;
			case Calendar.THURSDAY:
				toAdd = mois ? -3 : 4;
				break;
			case Calendar.FRIDAY:
				toAdd = 3;
				break;
			case Calendar.SATURDAY:
				toAdd = 2;
				break;
		}

		// Each rank beyond the first adds a week: rang 2 after the January 6 example gives January
		// 13.
		toAdd += (rang - 1) * DAYS_IN_WEEK;

		gc.add(Calendar.DAY_OF_YEAR, toAdd);
		return (WDDate) BufferFactory.createWithValue(24, FormatUtil.formatDateTime(gc.getTime()));
	}

	/**
	 * Joins the year unpadded with the month and day padded to 2; years are limited to 4 digits,
	 * so 2024 gives "20240331". Out-of-range years give an empty string.
	 */
	public static String getEasterDateString(int year) {
		String paquesDate = "";
		short[] tDate = computeEaster(year);
		if (tDate != null) {
			StringBuffer buff = new StringBuffer(8);
			buff.append(tDate[0]);
			buff.append(FormatUtil.padNumber(tDate[1], 2));
			buff.append(FormatUtil.padNumber(tDate[2], 2));
			paquesDate = buff.toString();
		}
		return paquesDate;
	}

	// Gregorian Easter Sunday as {year, month, day}, or null outside 1584..9999
	static short[] computeEaster(int year) {
		if ((year <= 1583) || (year > 9999)) {
			return null;
		}
		short[] tDate = new short[3];
		int g, c, x, z, d, e, n;
		// g is the year's position in the 19-year cycle plus 1; c, x, z and d are century and
		// weekday corrections derived from the year.
		g = 1 + year % 19;
		c = 1 + year / 100;
		x = (3 * c / 4) - 12;
		z = ((8 * c + 5) / 25) - 5;
		d = (5 * year / 4) - x - 10;
		e = (11 * g + 20 + z - x) % 30;
		// Two epact values are bumped by one before the full-moon day is computed.
		if (((e == 25) && (g > 11)) || (e == 24)) {
			e++;
		}
		// n is the day in March of the full moon, kept at 21 or later by adding 30. Then it is
		// advanced to the following Sunday.
		n = 44 - e;
		if (n < 21) {
			n += 30;
		}
		// For 2024: g=11, c=21, x=3, z=1, d=2517, e=19, n=25, then 25 + 7 - (2542 % 7) = 31, so
		// March 31.
		n += 7 - ((d + n) % 7);
		// Days past 31 roll into April, e.g. n=35 becomes April 4.
		if (n > 31) {
			n -= 31;
			tDate[1] = 4;
		} else {
			tDate[1] = 3;
		}
		tDate[0] = (short) year;
		tDate[2] = (short) n;
		return tDate;
	}

	/**
	 * Returns the elapsed years, months and days as "YYYYMMDD". It returns an empty string when
	 * either date is invalid, date2 is before date1, or a field leaves its range.
	 */
	public final static String formatPeriodBetween(WDDate date1, WDDate date2) {
		if (date1.isValid() && date2.isValid()) {
			if (date2.opInf(date1)) {
				return "";
			}

			int year = date2.getYear() - date1.getYear();
			int month = 0;
			int day = 0;

			if (date2.getMonth() >= date1.getMonth()) {
				month = date2.getMonth() - date1.getMonth();
			} else {
				// The later month is earlier in the year, so one year is borrowed as 12 months.
				year--;
				month = 12 - date1.getMonth() + date2.getMonth();
			}

			// When the later day is smaller, days are borrowed from the month before date2's
			// month, using 29 for February in a leap year of date2. Then one month is taken back,
			// or one year with the month set to 11 when the month count is zero.
			if (date2.getDay() >= date1.getDay()) {
				day = date2.getDay() - date1.getDay();
			} else {
				int prevMonth = date2.getMonth() - 1;
				if (prevMonth == 0) {
					prevMonth = 12;
				}
				// Example: from 2020-01-31 to 2020-03-05 gives year 0 and month 2. Then day is 29
				// - 31 + 5 = 3 and the month drops to 1, so the result is "00000103".
				int[] daysOfCurrentMonth = daysInMonth.clone();
				if (date2.isLeapYear()) {
					daysOfCurrentMonth[1] = 29;
				}
				day = (daysOfCurrentMonth[(prevMonth) - 1] - date1.getDay()) + date2.getDay();

				if (month != 0) {
					month--;
				} else {
					year--;
					month = 11;
				}
			}

			// Guards the padded widths: the year must fit 4 digits, the month stays below 12 and
			// the day below 31.
			if ((year > 9999) || (month >= 12) || (day >= 31)) {
				return "";
			}

			StringBuffer buff = new StringBuffer(8);
			buff.append(FormatUtil.padNumber(year, 4));
			buff.append(FormatUtil.padNumber(month, 2));
			buff.append(FormatUtil.padNumber(day, 2));

			return buff.toString();
		}
		return "";
	}

	/**
	 * Splits the project's month list and takes the entry at position month - 1 when the list is
	 * long enough. Otherwise the message for the matching texts key is used.
	 */
	public final static String getMonthName(int month) {
		String monthName = WDProjet.getInstance().getMoisAnnee();
		String[] monthNames = null;
		if (monthName != null) {
			monthNames = LineJoiner.split(monthName);
		}

		// Cases cover 1 to 11 only; default serves December and also any number outside 1..12.
		switch (month) {
			case MONTH_JANUARY:
				monthName = ((monthNames != null) && (monthNames.length >= 1)) ? monthNames[0] : MessageBundle
						.getString(texts[11]);
				break;

			case MONTH_FEBRUARY:
				monthName = ((monthNames != null) && (monthNames.length >= 2)) ? monthNames[1] : MessageBundle.getString(texts[4]);
				break;

			case MONTH_MARCH:
				monthName = ((monthNames != null) && (monthNames.length >= 3)) ? monthNames[2] : MessageBundle.getString(texts[5]);
				break;

			case MONTH_APRIL:
				monthName = ((monthNames != null) && (monthNames.length >= 4)) ? monthNames[3] : MessageBundle.getString(texts[12]);
				break;
			case MONTH_MAY:
				monthName = ((monthNames != null) && (monthNames.length >= 5)) ? monthNames[4] : MessageBundle.getString(texts[15]);
				break;

			case MONTH_JUNE:
				monthName = ((monthNames != null) && (monthNames.length >= 6)) ? monthNames[5] : MessageBundle.getString(texts[8]);
				break;

			case MONTH_JULY:
				monthName = ((monthNames != null) && (monthNames.length >= 7)) ? monthNames[6] : MessageBundle.getString(texts[13]);
				break;

			case MONTH_AUGUST:
				monthName = ((monthNames != null) && (monthNames.length >= 8)) ? monthNames[7] : MessageBundle.getString(texts[10]);
				break;

			case MONTH_SEPTEMBER:
				monthName = ((monthNames != null) && (monthNames.length >= 9)) ? monthNames[8] : MessageBundle.getString(texts[6]);
				break;

			case MONTH_OCTOBER:
				monthName = ((monthNames != null) && (monthNames.length >= 10)) ? monthNames[9] : MessageBundle.getString(texts[14]);
				break;

			case MONTH_NOVEMBER:
				monthName = ((monthNames != null) && (monthNames.length >= 11)) ? monthNames[10] : MessageBundle.getString(texts[9]);
				break;

			default:
				monthName = ((monthNames != null) && (monthNames.length >= 12)) ? monthNames[11] : MessageBundle.getString(texts[7]);
				break;
		}
		return monthName;
	}

	/**
	 * Shortens the full month name to 3 characters. When the current language code is 5 and the
	 * month is June or July, 4 characters are kept instead; names already short enough are
	 * returned unchanged.
	 */
	public final static String getShortMonthName(int month) {
		String monthName = getMonthName(month);
		String newName;

		if ((WDProjet.getInstance().getLangueCourante() == 5)
				&& ((month == MONTH_JUNE) || (month == MONTH_JULY))) {
			if (monthName.length() > 4) {
				newName = monthName.substring(0, 4) + "";
			} else {
				newName = monthName;
			}
		} else {
			if (monthName.length() > 3) {
				newName = monthName.substring(0, 3) + "";
			} else {
				newName = monthName;
			}
		}
		return newName;
	}

	/**
	 * Same lookup as getMonthName over the project's weekday list, positions 0 to 6 for Monday to
	 * Sunday.
	 */
	public final static String getDayName(int day) {
		String daysName = WDProjet.getInstance().getJourSemaine();
		String[] daysNames = null;
		if (daysName != null) {
			daysNames = LineJoiner.split(daysName);
		}

		switch (day) {
			case DAY_MONDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 1)) ? daysNames[0] : MessageBundle.getString(texts[24]);
				break;

			case DAY_TUESDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 2)) ? daysNames[1] : MessageBundle.getString(texts[26]);
				break;

			case DAY_WEDNESDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 3)) ? daysNames[2] : MessageBundle.getString(texts[27]);
				break;

			case DAY_THURSDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 4)) ? daysNames[3] : MessageBundle.getString(texts[25]);
				break;

			case DAY_FRIDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 5)) ? daysNames[4] : MessageBundle.getString(texts[22]);
				break;

			case DAY_SATURDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 6)) ? daysNames[5] : MessageBundle.getString(texts[23]);
				break;

			case DAY_SUNDAY:
				daysName = ((daysNames != null) && (daysNames.length >= 7)) ? daysNames[6] : MessageBundle.getString(texts[28]);
				break;

			// Unlike getMonthName, a number outside 1..7 gives an empty string instead of a
			// fallback name.
			default:
				daysName = "";
				break;
		}
		return daysName;
	}

	/**
	 * Keeps the first 3 characters of the day name, or the whole name when it has 3 or fewer.
	 */
	public final static String getShortDayName(int day) {
		String longDayName = getDayName(day);
		String newName = "";

		if (longDayName.length() > 3) {
			newName = longDayName.substring(0, 3) + "";
		} else {
			newName = longDayName;
		}
		return newName;
	}

	/**
	 * First character of the day name; an out-of-range day gives the empty name back.
	 */
	public final static String getDayInitial(int day) {
		String longDayName = getDayName(day);
		String newName = "";

		if (longDayName.length() > 1) {
			newName = longDayName.substring(0, 1);
		} else {
			newName = longDayName;
		}
		return newName;
	}

	/**
	 * Sunday wraps round to Monday, and so does any value outside 1..7.
	 */
	public final static int nextDayOfWeek(int dayOfWeekRef) {
		switch (dayOfWeekRef) {
			case DateTimeUtil.DAY_MONDAY:
				return DateTimeUtil.DAY_TUESDAY;
			case DateTimeUtil.DAY_TUESDAY:
				return DateTimeUtil.DAY_WEDNESDAY;
			case DateTimeUtil.DAY_WEDNESDAY:
				return DateTimeUtil.DAY_THURSDAY;
			case DateTimeUtil.DAY_THURSDAY:
				return DateTimeUtil.DAY_FRIDAY;
			case DateTimeUtil.DAY_FRIDAY:
				return DateTimeUtil.DAY_SATURDAY;
			case DateTimeUtil.DAY_SATURDAY:
				return DateTimeUtil.DAY_SUNDAY;
		}
		return DateTimeUtil.DAY_MONDAY;
	}

	/**
	 * Monday wraps round to Sunday, and so does any value outside 1..7.
	 */
	public final static byte previousDayOfWeek(int day) {
		switch (day) {
			case DAY_SUNDAY:
				return DAY_SATURDAY;

			case DAY_SATURDAY:
				return DAY_FRIDAY;

			case DAY_FRIDAY:
				return DAY_THURSDAY;

			case DAY_THURSDAY:
				return DAY_WEDNESDAY;

			case DAY_WEDNESDAY:
				return DAY_TUESDAY;

			case DAY_TUESDAY:
				return DAY_MONDAY;

			default:
				return DAY_SUNDAY;
		}
	}

	public final static int decrementOne(int value) {
		return (value - 1);
	}

	public final static int incrementOne(int value) {
		return (value + 1);
	}

	/**
	 * Adds the default zone's standard and daylight offsets, read at the given instant; a zone at
	 * UTC+2 in summer shifts the value by 7,200,000 ms.
	 */
	public static final long utcToLocal(long utcTime) {
		Calendar localCal = Calendar.getInstance();
		localCal.setTimeInMillis(utcTime);
		return utcTime + (localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET));
	}

	/**
	 * The remote zone's offsets are read at utcTime, while localCal is never set and so reflects
	 * the current moment.
	 */
	public static final long convertToZone(long utcTime, TimeZone remoteTz) {
		Calendar localCal = Calendar.getInstance();
		Calendar cal = Calendar.getInstance(remoteTz);

		cal.setTimeInMillis(utcTime);
		int differenceOffset = cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);

		// Adds the local offset minus the remote one: local UTC+1 and remote UTC-5 add 6 hours.
		return utcTime
				+ (localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET) - differenceOffset);
	}

	/**
	 * Offsets are looked up treating the local value itself as an instant, then subtracted; near a
	 * daylight-saving change this lookup can use the offset of the other side.
	 */
	public static final long localToUtc(long localTime) {
		Calendar localCal = Calendar.getInstance();
		localCal.setTimeInMillis(localTime);

		return localTime - (localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET));
	}

	/**
	 * Inverse of convertToZone: subtracts the local offset minus the remote offset. Here too the
	 * local offsets come from the current moment.
	 */
	public static final long convertFromZone(long localTime, TimeZone remoteTz) {
		Calendar localCal = Calendar.getInstance();
		Calendar cal = Calendar.getInstance(remoteTz);

		cal.setTimeInMillis(localTime);
		int differenceOffset = cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);

		return localTime - (localCal.get(Calendar.DST_OFFSET) + localCal.get(Calendar.ZONE_OFFSET) - differenceOffset);
	}

	/**
	 * Converts the text to an array for decodeText; an array shorter than 2 has its first element
	 * XOR-ed once more before decoding.
	 */
	private static char[] splitChars(String text) {
		char[] result = text.toCharArray();

		if (result.length < 2) {
			result[0] ^= 0x4c;
		}
		return result;
	}

	// XOR-decodes a string with a repeating five-value key
	private static String decodeText(char[] coded) {

		for (int i = 0, a, b = coded.length; i < b; i++) {
			switch (i % 5) {
				case 0:
					a = 0x06;
					break;

				case 1:
					a = 0x7d;
					break;

				case 2:
					a = 0x5f;
					break;

				case 3:
					a = 0x64;
					break;

				case 4:
				default:
					a = 0x4c;
					break;
			}
			coded[i] ^= a;
		}

		// Interning lets equal decoded entries share one String instance.
		return new String(coded).intern();
	}
}
