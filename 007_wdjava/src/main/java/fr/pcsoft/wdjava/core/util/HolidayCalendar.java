package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Jeu de dates de jours fériés.<br>
 * Les jours fériés sont ajoutés sous forme de chaînes de 2, 4, 6 ou 8 caractères.
 */
public class HolidayCalendar {

	private static final int EASTER = 0;
	private static final int ASCENSION = 1;
	private static final int EASTER_MONDAY = 2;
	private static final int PENTECOST_MONDAY = 3;
	private static final int GOOD_FRIDAY = 4;


	private static final String[] strings = {
		decodeString(decodeChars("")),  // 0
		decodeString(decodeChars("")),  // 1
		decodeString(decodeChars("")),  // 2
		decodeString(decodeChars("")),  // 3
		decodeString(decodeChars("")),  // 4
		decodeString(decodeChars("")),  // 5
		decodeString(decodeChars("")),  // 6
	};

	private static HashSet holidays = null;

	private static short cachedYear = -1;

	private static short[][] cachedDates = null;

	private static final void cacheYear(int year) {

		if (year == cachedYear) {
			return;
		}

		short[] tab = DateTimeUtils.computeEaster(year);
		if (tab != null) {
			if (cachedDates == null) {
				cachedDates = new short[5][2]; // [ fête ] [ mois(1->12) | jour ]
			}
			// Pâques
			cachedDates[EASTER][0] = tab[1];
			cachedDates[EASTER][1] = tab[2];

			// vendredi saint (Pâques - 2 jours)
			// lundi de Pâques (Pâques + 1 jour)
			// ascension (Pâques + 39 jours)
			// lundi de pentecôte (Pâques + 50 jours)
			GregorianCalendar cal = BooleanConverter.createCalendar();
			cal.set(year, DateTimeUtils.decrement(tab[1]), tab[2]); // mois 1->12 vers 0->11
			cal.add(Calendar.DAY_OF_YEAR, -2);
			cachedDates[GOOD_FRIDAY][0] = (short) DateTimeUtils.increment(cal.get(Calendar.MONTH));
			cachedDates[GOOD_FRIDAY][1] = (short) cal.get(Calendar.DATE);

			cal.add(Calendar.DAY_OF_YEAR, 3);
			cachedDates[EASTER_MONDAY][0] = (short) DateTimeUtils.increment(cal.get(Calendar.MONTH));
			cachedDates[EASTER_MONDAY][1] = (short) cal.get(Calendar.DATE);

			cal.add(Calendar.DAY_OF_YEAR, 38);
			cachedDates[ASCENSION][0] = (short) DateTimeUtils.increment(cal.get(Calendar.MONTH));
			cachedDates[ASCENSION][1] = (short) cal.get(Calendar.DATE);

			cal.add(Calendar.DAY_OF_YEAR, 11);
			cachedDates[PENTECOST_MONDAY][0] = (short) DateTimeUtils.increment(cal.get(Calendar.MONTH));
			cachedDates[PENTECOST_MONDAY][1] = (short) cal.get(Calendar.DATE);

			cachedYear = (short) year;

		} else {
			cachedDates = null;
		}
	}

	public static final synchronized void addHoliday(String s) {
		if (holidays == null) {
			holidays = new HashSet();
		}
		
		switch (s.length()) {
			case 2:
				int kind = -1;
				if (s.equals(strings[6])) {
					kind = EASTER;
				} else if (s.equals(strings[1])) {
					kind = EASTER_MONDAY;
				} else if (s.equals(strings[2])) {
					kind = ASCENSION;
				} else if (s.equals(strings[5])) {
					kind = PENTECOST_MONDAY;
				} else if (s.equals(strings[3])) {
					kind = GOOD_FRIDAY;
				}
				if (kind >= 0) {
					holidays.add(new HolidayDateMatcher(s, kind));
				}
				break;
			
			case 4:
				holidays.add(new ShortDateMatcher(s));
				break;
			
			case 6:
				if (s.matches(strings[4])) {

					holidays.add(new ValidatedDateMatcher(s));
				}
				break;
			
			case 8:
				holidays.add(new CompactDateMatcher(s));
				break;
		}
	}

	public static synchronized boolean matchesAny(PackedDate d) {
		if (holidays != null) {
			for (Iterator itHolidays = holidays.iterator(); itHolidays.hasNext(); ) {
				if (((DateMatcher) itHolidays.next()).matches(d)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Détermine si une date correspond à un jour férié ou non.
	 *
	 * @param d
	 *            Date dont on veut vérifier l'appartenance au calendrier défini.
	 * @param reportEmptyCalendar
	 *            vrai si l'on doit générer une erreur lorsque le calendrier n'a pas été initialisé
	 * @return vrai si la date correspond à un jour férié, faux sinon.
	 */
	public static boolean isHoliday(WDDate d, boolean reportEmptyCalendar) {
		if (holidays == null) {
			if (reportEmptyCalendar) {
				WDErreurManager.signalError(MessageBundle.getMessage(strings[0]));
			}
			return false;
		}

		if (!d.isValid()) {
			// La date n'est pas valide
			return false;
		}

		return matchesAny(new PackedDate(d));
	}

	public static synchronized void clearHolidays() {
		if (holidays != null) {
			holidays.clear();
		}
	}
	
	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x63;
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x64
					: ((i % 5) == 1 ? 0x7E : ((i % 5) == 2 ? 0x42 : ((i % 5) == 3 ? 0x4E : 0x63)))));
		return new String(chars).intern();
	}
}
