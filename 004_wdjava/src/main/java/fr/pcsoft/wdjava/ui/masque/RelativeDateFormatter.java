/*
 * Turns a date-time string into a phrase that describes how far it lies from the current time, in
 * the past or the future. formatRelative fills the instance's counters from the date, now and
 * their duration, then selectPhraseIndex picks one of 24 phrases by the largest unit that differs.
 * applyMarkers then rewrites the unit markers in that phrase and recomputes the counters, so that
 * lower units hold only the remainder of the larger one. Finally insertParameters fills the phrase
 * from the counters. Every call overwrites all instance fields, so an instance holds only the
 * state of its latest call.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.DateTimeUtils;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

public class RelativeDateFormatter {
    /**
     * Phrase indices: 0 to 10 are used for past dates, 12 to 22 for future ones, 11 for a
     * zero-second gap and 23 for the same day with a short input string.
     */
    private static final int PHRASE_0 = 0;
    private static final int PHRASE_1 = 1;
    private static final int PHRASE_2 = 2;
    private static final int PHRASE_3 = 3;
    private static final int PHRASE_4 = 4;
    private static final int PHRASE_5 = 5;
    private static final int PHRASE_6 = 6;
    private static final int PHRASE_7 = 7;
    private static final int PHRASE_8 = 8;
    private static final int PHRASE_9 = 9;
    private static final int PHRASE_10 = 10;
    private static final int PHRASE_11 = 11;
    private static final int PHRASE_12 = 12;
    private static final int PHRASE_13 = 13;
    private static final int PHRASE_14 = 14;
    private static final int PHRASE_15 = 15;
    private static final int PHRASE_16 = 16;
    private static final int PHRASE_17 = 17;
    private static final int PHRASE_18 = 18;
    private static final int PHRASE_19 = 19;
    private static final int PHRASE_20 = 20;
    private static final int PHRASE_21 = 21;
    private static final int PHRASE_22 = 22;
    private static final int PHRASE_23 = 23;
    /**
     * Filled once in the static block; index 0 prefixes message keys, 1 is a plural marker, 2 is
     * the duration format, and 3 to 9 replace the unit markers.
     */
    private static final String[] strings;
	/**
	 * Counters for each unit; formatRelative sets them as absolute differences and applyMarkers
	 * may reset and recompute them before they become replValues.
	 */
	private int yearDiff = 0;
	private int monthDiff = 0;
	private int weekDiff = 0;
	private int dayDiff = 0;
	private long hoursDiff = 0;
	private long minutesDiff = 0;
	private long secondsDiff = 0;
	/**
	 * Set by applyMarkers from the largest unit kept in the phrase: true when that count is 2 or
	 * more.
	 */
	private boolean plural = true;
	/**
	 * True when now compares greater than date, i.e. the date lies before the current time.
	 */
	private boolean past = false;
	/**
	 * Reused between calls through setValeur rather than rebuilt each time.
	 */
	private WDDateHeure now = null;
	private WDDateHeure date = null;
	/**
	 * Duration between date and now; the set* helpers read days, hours, minutes and seconds from
	 * it.
	 */
	private WDDuree duration = null;

    /**
     * Returns dateTime unchanged when it does not parse as a valid date or when no phrase text is
     * found for the chosen index.
     */
    public final String formatRelative(String dateTime) {
        if (this.date == null) {
            this.date = new WDDateHeure(dateTime);
        } else {
            this.date.setValeur(dateTime);
        }

        if (!this.date.isValid()) {
            return dateTime;
        }

        if (this.now == null) {
            this.now = new WDDateHeure();
        } else {
            this.now.setValeur(CalendarFactory.formatDateTime(new Date()));
        }

		// Both directions share the same counters, because every difference below is taken as an
		// absolute value.
		this.past = this.now.compare(this.date) > 0;

		this.yearDiff = Math.abs(this.now.getYear() - this.date.getYear());
		int monthday = this.date.getDayNumber();
		int currentday = this.now.getDayNumber();
		this.dayDiff = Math.abs(monthday - currentday);
		// Same day number and an input of at most 8 characters returns the fixed phrase 23, with
		// no counters or markers applied.
		if (this.dayDiff == 0 && dateTime.length() <= 8) {
            return getPhrase(PHRASE_23);
        }

        // Months are counted as year*12+month on each side, so Nov 2023 against Feb 2024 gives
        // |24290-24287| = 3.
        this.monthDiff = Math
                .abs(this.now.getMonth() + this.now.getYear() * 12 - (this.date.getMonth() + this.date.getYear() * 12));
		int weekday = this.date.getDayOfWeek();
		int currentweekday = this.now.getDayOfWeek();

        // Move both days back to the start of their week
        if (weekday != 1) {
            monthday = (monthday - weekday) + 1;
        }

        if (currentweekday != 1) {
            currentday = (currentday - currentweekday) + 1;
        }
		// Example: day number 20 with weekday 3 starts its week at 18; now at 11 with weekday 1
		// stays 11; |18-11|/7 gives 1 week.
		this.weekDiff = Math.abs(monthday - currentday) / 7;
		this.duration = CalendarFactory.toDuration(DateTimeUtils.durationBetween(this.date, this.now), strings[2]);
		// getDuree is divided by 1000, so 90,000 gives 90 seconds, 1 minute and 0 hours through
		// the integer divisions below.
		this.secondsDiff = Math.abs(this.duration.getDuree()) / 1000;
		this.minutesDiff = this.secondsDiff / 60;
		this.hoursDiff = this.minutesDiff / 60;

		String phrase = selectPhraseIndex();
        if (StringComparator.isEmpty(phrase)) {
            return dateTime;
        }

        // Marker rewriting must come before insertParameters, since it recomputes the counters
        // that fill replValues.
        phrase = applyMarkers(phrase);

        if (phrase.indexOf(strings[1]) > 0) {
            phrase = StringComparator.replace(phrase, strings[1], this.plural ? "" : "");
        }

        // Ordered years, months, weeks, days, hours, minutes, seconds; insertParameters fills the
        // phrase from this array.
        String[] replValues = new String[7];
        replValues[0] = String.valueOf(this.yearDiff);
        replValues[1] = String.valueOf(this.monthDiff);
        replValues[2] = String.valueOf(this.weekDiff);
        replValues[3] = String.valueOf(this.dayDiff);
        replValues[4] = String.valueOf(this.hoursDiff);
        replValues[5] = String.valueOf(this.minutesDiff);
        replValues[6] = String.valueOf(this.secondsDiff);

        return StringComparator.insertParameters(phrase, replValues);
	}

    /**
     * Picks the phrase text, not just its index, by testing the smallest gap first. A day
     * difference of exactly 1 wins over all other tests. Example: a past date 90 seconds ago with
     * dayDiff 0 has minutesDiff 1 < 60 and gets PHRASE_9.
     */
    private final String selectPhraseIndex() {
        int phraseIndex;

        if (this.dayDiff == 1) {
            phraseIndex = (this.past ? PHRASE_7 : PHRASE_15);
        } else {
            if (this.secondsDiff == 0) {
                phraseIndex = PHRASE_11;
            } else if (this.secondsDiff < 60) {
                phraseIndex = (this.past ? PHRASE_10 : PHRASE_12);

            } else if (this.minutesDiff < 60) {
                phraseIndex = (this.past ? PHRASE_9 : PHRASE_13);

            } else if (this.hoursDiff < 24) {
                phraseIndex = (this.past ? PHRASE_8 : PHRASE_14);

            } else if (this.dayDiff > 1 && this.weekDiff == 0) {
                phraseIndex = (this.past ? PHRASE_6 : PHRASE_16);

            } else if (this.weekDiff == 1) {
                phraseIndex = (this.past ? PHRASE_5 : PHRASE_17);

            } else if (this.weekDiff > 1 && this.monthDiff == 0) {
                phraseIndex = (this.past ? PHRASE_4 : PHRASE_18);

            } else if (this.monthDiff == 1) {
                phraseIndex = (this.past ? PHRASE_3 : PHRASE_19);

            } else if (this.monthDiff > 1 && this.yearDiff == 0) {
                phraseIndex = (this.past ? PHRASE_2 : PHRASE_20);

            } else if (this.yearDiff == 1) {
                phraseIndex = (this.past ? PHRASE_1 : PHRASE_21);

            } else {
                phraseIndex = (this.past ? PHRASE_0 : PHRASE_22);
            }
		}

		return getPhrase(phraseIndex);
	}

	/**
	 * Prefers the project's linguistic option in group 2 at this index; otherwise builds a message
	 * key from strings[0] followed by the index, e.g. index 7 gives strings[0]+"7".
	 */
	public String getPhrase(int phraseIndex) {
		Object cf = WDAppelContexte.getContexte().getProjet()
				.getOptionLinguistique(2, phraseIndex);
        if (cf == null) {
            return MessageBuilder.getMessage(strings[0] + phraseIndex, new String[0]);
        } else {
            return cf.toString();
        }
	}

    /**
     * Looks for unit markers from years down to seconds and handles only the largest one present,
     * together with the next smaller marker. It replaces them with tokens from strings, then
     * recomputes the counters so that the smaller unit holds only the remainder. plural is set
     * from the largest unit. The order of the tests decides which branch runs when a phrase holds
     * several markers.
     */
    private final String applyMarkers(String phrase) {
        if (phrase.indexOf(RelativeDateFormatter.yearMarkerA) >= 0
                || phrase.indexOf(RelativeDateFormatter.yearMarkerB) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.yearMarkerA, strings[3]);
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.yearMarkerB, strings[3]);
            if (phrase.indexOf(RelativeDateFormatter.monthMarker) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.monthMarker, strings[6]);
                setWeeksAndDaysFromYears();
			}
            plural = this.yearDiff >= 2;

        } else if (phrase.indexOf(RelativeDateFormatter.monthMarker) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.monthMarker, strings[6]);

            if (phrase.indexOf(RelativeDateFormatter.weekMarker) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.weekMarker, strings[5]);
                setWeeksAndDays();
			}
			plural = monthDiff >= 2;

        } else if (phrase.indexOf(RelativeDateFormatter.weekMarker) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.weekMarker, strings[5]);

            if (phrase.indexOf(RelativeDateFormatter.dayMarkerA) >= 0
                    || phrase.indexOf(RelativeDateFormatter.dayMarkerB) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.dayMarkerA, strings[8]);
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.dayMarkerB, strings[8]);
                setWeeksFromDays();
            }
			plural = weekDiff >= 2;

        } else if (phrase.indexOf(RelativeDateFormatter.dayMarkerA) >= 0
                || phrase.indexOf(RelativeDateFormatter.dayMarkerB) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.dayMarkerA, strings[8]);
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.dayMarkerB, strings[8]);
            if (phrase.indexOf(RelativeDateFormatter.hourMarker) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.hourMarker, strings[4]);
            }
            // Runs even when the phrase has no hour marker, so hours are always reduced to the
            // duration's hour field here.
            setHoursFromDuration();
			plural = dayDiff >= 2;

        } else if (phrase.indexOf(RelativeDateFormatter.hourMarker) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.hourMarker, strings[4]);

            if (phrase.indexOf(RelativeDateFormatter.minuteMarker) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.minuteMarker, strings[7]);

            }
            setHoursAndMinutes();
			plural = hoursDiff >= 2;

        } else if (phrase.indexOf(RelativeDateFormatter.minuteMarker) >= 0) {
            phrase = StringComparator.replace(phrase, RelativeDateFormatter.minuteMarker, strings[7]);
            if (phrase.indexOf(RelativeDateFormatter.secondMarker) >= 0) {
                phrase = StringComparator
                        .replace(phrase, RelativeDateFormatter.secondMarker, strings[9]);
            }
            setMinutesAndSeconds();
			plural = minutesDiff >= 2;

        } else {
            if (phrase.indexOf(RelativeDateFormatter.secondMarker) >= 0) {
                phrase = StringComparator.replace(phrase, RelativeDateFormatter.secondMarker, strings[9]);
            }
            setMinutesAndSeconds();
			plural = secondsDiff >= 2;
		}
		return phrase;
	}

	/**
	 * Zeroes all seven counters; each set* helper calls it, after reading any counter it still
	 * needs.
	 */
	private final void resetCounters() {
		this.yearDiff = 0;
		this.monthDiff = 0;
		this.weekDiff = 0;
		this.dayDiff = 0;
		this.hoursDiff = 0;
		this.minutesDiff = 0;
		this.secondsDiff = 0;
	}

	/**
	 * Keeps years and months when computeYearRemainder leaves a nonzero year count. Otherwise it
	 * splits the returned days into weeks and days, e.g. 17 gives 2 weeks and 3 days.
	 */
	private final void setWeeksAndDaysFromYears() {
		// computeYearRemainder reads the year count and resets the counters itself
		int daysToRemove = computeYearRemainder();
        if (this.yearDiff != 0) {
            return;
        }
		this.weekDiff = daysToRemove / 7;
		this.dayDiff = daysToRemove - this.weekDiff * 7;
	}

	/**
	 * Months come from computeDayRemainder; the days it returns are split into weeks and days.
	 */
	private final void setWeeksAndDays() {
		resetCounters();
		int daysToRemove = computeDayRemainder();
		this.weekDiff = daysToRemove / 7;
		this.dayDiff = daysToRemove - this.weekDiff * 7;
	}

	private final void setWeeksFromDays() {
		// Must be read before resetCounters; example: 10 days gives 1 week and 3 days.
		int daysToRemove = this.dayDiff;
		resetCounters();
		this.weekDiff = daysToRemove / 7;
		this.dayDiff = daysToRemove - this.weekDiff * 7;
	}

	/**
	 * Keeps the day count and takes hours from the duration's hour field alone, e.g. 2 days 5
	 * hours gives dayDiff unchanged and hoursDiff 5.
	 */
	private final void setHoursFromDuration() {

		int daysToRemove = this.dayDiff;
		resetCounters();
		this.dayDiff = daysToRemove;
		this.hoursDiff = Math.abs(this.duration.getHours());
	}

	/**
	 * Folds days into hours, e.g. 1 day 3 hours 20 minutes gives 27 hours and 20 minutes.
	 */
	private final void setHoursAndMinutes() {
		resetCounters();
		this.hoursDiff = Math.abs(this.duration.getHours()) + Math.abs(this.duration.getDays()) * 24;
		this.minutesDiff = Math.abs(this.duration.getMinutes());
	}

	/**
	 * Folds days and hours into minutes, e.g. 1 hour 5 minutes 9 seconds gives 65 minutes and 9
	 * seconds.
	 */
	private final void setMinutesAndSeconds() {
		resetCounters();
		this.minutesDiff = Math.abs(this.duration.getMinutes()) + (Math.abs(this.duration.getDays()) * 24 + Math.abs
				(this.duration.getHours())) * 60;
		this.secondsDiff = Math.abs(this.duration.getSeconds());
	}
    /**
     * Splits the year gap into whole years and months and returns 0 days. When no whole year
     * remains, it falls back to computeDayRemainder and returns that method's day count.
     */
    private final int computeYearRemainder() {
        // Read before resetCounters, which clears yearDiff.
        int yearsToRemove = this.yearDiff;
		resetCounters();

        if (yearsToRemove == 0) {
            this.yearDiff = 0;
            return computeDayRemainder();
		}
        if (this.past) {
			// Past case: if the date's month and day come no later in the year than now's, the
			// full year count holds.
			if ((this.date.getMonth() == this.now.getMonth() && this.date.getDay() <= this.now.getDay()) || this.date.getMonth() < this.now.getMonth()) {
                this.yearDiff = yearsToRemove;
                this.monthDiff = Math.abs(this.date.getMonth() - this.now.getMonth());
            } else {
                // Otherwise one year is not complete; months wrap past December. Example: date Nov
                // 2022, now Feb 2024: years 1, toAdd 12-11+1 = 2, monthDiff 2+|1-2| = 3.
                this.yearDiff = yearsToRemove - 1;
                if (this.yearDiff == 0) {
                    return computeDayRemainder();
                }
                int toAdd = 12 - this.date.getMonth() + 1;
                this.monthDiff = toAdd + Math.abs(1 - this.now.getMonth());
            }
			return 0;
        } else if ((this.date.getMonth() == this.now.getMonth() && this.date.getDay() >= this.now.getDay()) || this.date.getMonth() > this.now.getMonth()) {
            this.yearDiff = yearsToRemove;
            this.monthDiff = Math.abs(this.date.getMonth() - this.now.getMonth());
        } else {
            // Future case wrap. Example: date Feb 2026, now Nov 2024: years 1, toAdd 2, monthDiff
            // 2+|11-12| = 3.
            this.yearDiff = yearsToRemove - 1;
            if (this.yearDiff == 0) {
                return computeDayRemainder();
            }
            int toAdd = this.date.getMonth();
            this.monthDiff = toAdd + Math.abs(this.now.getMonth() - 12);
        }
		return 0;
	}

	/**
	 * Sets monthDiff and returns the leftover days between date and now.
	 */
	private final int computeDayRemainder() {
        int monthsToRemove = Math
                .abs(this.now.getMonth() + this.now.getYear() * 12 - (this.date.getMonth() + this.date.getYear() * 12));

        // Same month: no months, and days are the plain day-of-month gap, e.g. the 5th and the
        // 19th give 14.
        if (monthsToRemove == 0) {
			this.monthDiff = monthsToRemove;
			return Math.abs(this.now.getDay() - this.date.getDay());
		}
		// With a nonzero month gap, the count is first reduced by one. Each branch then keeps that
		// count or adds it back, and picks a day count from the day-of-month comparison, using the
		// last day of the earlier side's month in one branch.
		monthsToRemove = monthsToRemove - 1;

        if (this.past) {
            if (this.now.getDay() > this.date.getDay()) {
				this.monthDiff = monthsToRemove;
                int lastDay = DateTimeUtils.newLastDayOfMonth(this.date.getYear(), this.date.getMonth()).getDayOfMonth();
                return this.now.getDay() + Math.abs(this.date.getDay() - lastDay);
            } else if (this.date.getDay() == this.now.getDay()) {
				this.monthDiff = monthsToRemove + 1;
				return 0;

            } else {
				this.monthDiff = monthsToRemove + 1;
				return Math.abs(this.date.getDay() - this.now.getDay());
			}
        } else if (this.now.getDay() < this.date.getDay()) {
            this.monthDiff = monthsToRemove;
            int lastDay = DateTimeUtils.newLastDayOfMonth(this.now.getYear(), this.now.getMonth()).getDayOfMonth();
            return this.date.getDay() + Math.abs(this.now.getDay() - lastDay);
        } else if (this.now.getDay() == this.date.getDay()) {
			this.monthDiff = monthsToRemove + 1;
			return 0;
        } else {
            this.monthDiff = monthsToRemove + 1;
            return Math.abs(this.date.getDay() - this.now.getDay());
        }
	}

    /**
     * A string shorter than two characters has its first char XORed with an extra key; longer
     * strings pass through unchanged as a char array.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x75;
        }
        return chars;
    }

    // Decodes the obfuscated string constants
    private static String xorDecode(char[] chars) {
        // Each char is XORed with one of five keys chosen by index % 5; interning makes equal
        // results share one String instance.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    private static final String weekMarker;
    private static final String monthMarker;
    private static final String yearMarkerA;
    private static final String yearMarkerB;
    private static final String hourMarker;
    private static final String minuteMarker;
    private static final String secondMarker;
    private static final String dayMarkerA;
    private static final String dayMarkerB;

    static {
        // Markers and the strings table are built once at class load, each one through toXorChars
        // and then xorDecode.
        String[] decoded = new String[10];
        monthMarker = xorDecode(toXorChars(""));
        weekMarker = xorDecode(toXorChars(""));
        hourMarker = xorDecode(toXorChars(""));
        secondMarker = xorDecode(toXorChars(""));
        yearMarkerB = xorDecode(toXorChars(""));
        yearMarkerA = xorDecode(toXorChars(""));
        dayMarkerA = xorDecode(toXorChars(""));
        dayMarkerB = xorDecode(toXorChars(""));
        minuteMarker = xorDecode(toXorChars(""));
        decoded[0] = xorDecode(toXorChars(""));
        decoded[1] = xorDecode(toXorChars(""));
        decoded[2] = xorDecode(toXorChars(""));
        decoded[3] = xorDecode(toXorChars(""));
        decoded[4] = xorDecode(toXorChars(""));
        decoded[5] = xorDecode(toXorChars(""));
        decoded[6] = xorDecode(toXorChars(""));
        decoded[7] = xorDecode(toXorChars(""));
        decoded[8] = xorDecode(toXorChars(""));
        decoded[9] = xorDecode(toXorChars(""));
        strings = decoded;
    }
}
