/*
 * Turns a date-time string into relative text built from a mask. formatRelative measures the gap
 * to now in each calendar unit and as an exact duration. selectMask picks a numbered key by
 * direction and coarsest fitting unit, and getMaskForKey fetches that mask. applyPlaceholders then
 * swaps unit markers for parameter markers, recomputing counts so that smaller units hold only
 * remainders. The counts, plural, past and the reused date objects are shared by these steps and
 * overwritten on every call.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.TypeConverter;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.utils.DateTimeFormatUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.util.Date;

public class RelativeDateFormatter {
	/**
	 * Keys run from the farthest past through NOW to the farthest future; the numbers themselves
	 * form the lookup key in getMaskForKey.
	 */
	private final static int PAST_SEVERAL_YEARS = 0;
	private final static int PAST_ONE_YEAR = 1;
	private final static int PAST_SEVERAL_MONTHS = 2;
	private final static int PAST_ONE_MONTH = 3;
	private final static int PAST_SEVERAL_WEEKS = 4;
	private final static int PAST_ONE_WEEK = 5;
	private final static int PAST_SEVERAL_DAYS = 6;
	private final static int PAST_ONE_DAY = 7;
	private final static int PAST_HOURS = 8;
	private final static int PAST_MINUTES = 9;
	private final static int PAST_SECONDS = 10;
	private final static int NOW = 11;
	private final static int FUTURE_SECONDS = 12;
	private final static int FUTURE_MINUTES = 13;
	private final static int FUTURE_HOURS = 14;
	private final static int FUTURE_ONE_DAY = 15;
	private final static int FUTURE_SEVERAL_DAYS = 16;
	private final static int FUTURE_ONE_WEEK = 17;
	private final static int FUTURE_SEVERAL_WEEKS = 18;
	private final static int FUTURE_ONE_MONTH = 19;
	private final static int FUTURE_SEVERAL_MONTHS = 20;
	private final static int FUTURE_ONE_YEAR = 21;
	private final static int FUTURE_SEVERAL_YEARS = 22;
	private final static int NO_DIFFERENCE = 23;

	private final static String YEARS_PLACEHOLDER_A;
	private final static String YEARS_PLACEHOLDER_B;
	private final static String MONTHS_PLACEHOLDER;
	private final static String WEEKS_PLACEHOLDER;
	private final static String DAYS_PLACEHOLDER_A;
	private final static String DAYS_PLACEHOLDER_B;
	private final static String HOURS_PLACEHOLDER;
	private final static String MINUTES_PLACEHOLDER;
	private final static String SECONDS_PLACEHOLDER;

	/**
	 * formatRelative fills these as absolute totals; applyPlaceholders may turn them into
	 * remainders before substitution.
	 */
	private int yearsDifference = 0;
	private int monthsDifference = 0;
	private int weeksDifference = 0;
	private int daysDifference = 0;
	private long hoursDifference = 0;
	private long minutesDifference = 0;
	private long secondsDifference = 0;

	/**
	 * past is true when now is later than the parsed date; plural follows the largest unit found
	 * in the mask.
	 */
	private boolean plural = true;
	private boolean past = false;

	private WDDateHeure now = null;
	private WDDateHeure date = null;
	private WDDuree duration = null;

	private final static String[] formatMasks;

	// Placeholders and mask fragments are decoded when the class is loaded
	static {
		String[] masks = new String[10];
		YEARS_PLACEHOLDER_B = xorDecodeToString(toCharArrayXor(""));
		HOURS_PLACEHOLDER = xorDecodeToString(toCharArrayXor(""));
		MONTHS_PLACEHOLDER = xorDecodeToString(toCharArrayXor(""));
		WEEKS_PLACEHOLDER = xorDecodeToString(toCharArrayXor(""));
		DAYS_PLACEHOLDER_B = xorDecodeToString(toCharArrayXor(""));
		MINUTES_PLACEHOLDER = xorDecodeToString(toCharArrayXor(""));
		YEARS_PLACEHOLDER_A = xorDecodeToString(toCharArrayXor(""));
		SECONDS_PLACEHOLDER = xorDecodeToString(toCharArrayXor(""));
		DAYS_PLACEHOLDER_A = xorDecodeToString(toCharArrayXor(""));
		// By their use, [1] is the duration format and [2] the message key prefix. [3] to [9]
		// replace the months, days, years, seconds, weeks, minutes and hours markers.
		masks[0] = xorDecodeToString(toCharArrayXor(""));
		masks[1] = xorDecodeToString(toCharArrayXor(""));
		masks[2] = xorDecodeToString(toCharArrayXor(""));
		masks[3] = xorDecodeToString(toCharArrayXor(""));
		masks[4] = xorDecodeToString(toCharArrayXor(""));
		masks[5] = xorDecodeToString(toCharArrayXor(""));
		masks[6] = xorDecodeToString(toCharArrayXor(""));
		masks[7] = xorDecodeToString(toCharArrayXor(""));
		masks[8] = xorDecodeToString(toCharArrayXor(""));
		masks[9] = xorDecodeToString(toCharArrayXor(""));
		formatMasks = masks;
	}

	public final String formatRelative(String d) {
		// Both WDDateHeure objects are created once and then reset with setValeur.
		if( date == null ) {
			date = new WDDateHeure(d);
		} else {
			date.setValeur(d);
		}

		// Text that does not parse as a date is returned untouched.
		if( !date.isValid() ) {
			return d;
		}

		if( now == null ) {
			now = new WDDateHeure();
		} else {
			now.setValeur(TypeConverter.fromDate(new Date()));
		}

		past = now.compare(date) > 0;

		int differenceY = now.getYear();

		yearsDifference = Math.abs(differenceY - date.getYear());

		int AddDayP = date.getDayIndex();
		int AddDayH = now.getDayIndex();

		// Day indexes are subtracted, so this is a gap in calendar days rather than 24-hour spans.
		daysDifference = Math.abs(AddDayP - AddDayH);

		// The same calendar day with input of at most eight characters returns the NO_DIFFERENCE
		// mask at once.
		if( daysDifference == 0 && d.length() <= 8 ) {
			return getMaskForKey(NO_DIFFERENCE);
		}

		// On the year*12+month scale, month 11 of one year to month 2 of the next is 14 - 11 = 3.
		int differenceMonth = differenceY * 12 + now.getMonth();
		int dateMonth = date.getYear() * 12 + date.getMonth();

		monthsDifference = Math.abs(differenceMonth - dateMonth);

		int FirstDayOfWeekP = date.getDayOfWeek();
		int FirstDayOfWeekH = now.getDayOfWeek();

		// Each index is moved back to day 1 of its week before dividing by 7. For example, index
		// 100 on weekday 3 becomes 98 and index 110 on weekday 6 becomes 105, giving 7 / 7 = 1
		// week.
		if( FirstDayOfWeekP != 1 ) {
			AddDayP = (AddDayP - FirstDayOfWeekP) + 1;
		}

		if( FirstDayOfWeekH != 1 ) {
			AddDayH = (AddDayH - FirstDayOfWeekH) + 1;
		}
		weeksDifference = Math.abs(AddDayP - AddDayH) / 7;

		// The exact gap is formatted as text and parsed back with formatMasks[1]; its absolute
		// total divided by 1000 gives seconds, and integer division gives minutes and hours.
		duration = TypeConverter.toDuree(DateTimeFormatUtils.formatDateTimeDifference(date, now), formatMasks[1]);

		secondsDifference = Math.abs(duration. getDuree()) / 1000;

		minutesDifference = secondsDifference / 60;

		hoursDifference = minutesDifference / 60;

		String mask = selectMask();

		if( StringUtils.isEmpty(mask) ) {
			return d;
		}

		d = applyPlaceholders(mask);

		if( d.indexOf(formatMasks[0]) > 0 ) {

			d = StringUtils.replace(d, formatMasks[0], (plural ? "" : ""));
		}

		// Values go in a fixed order from years to seconds, so parameter positions in every mask
		// follow it.
		return StringUtils.replaceParameters(d, new String[]{String.valueOf(yearsDifference), String.valueOf(monthsDifference), String.valueOf(weeksDifference), String.valueOf(daysDifference),
				String.valueOf(hoursDifference), String.valueOf(minutesDifference), String.valueOf(secondsDifference)});
	}

	/**
	 * The first matching test wins, so order decides the key. A one-calendar-day gap is tested
	 * before any time check, so 23:50 to 00:10 the next day selects ONE_DAY rather than minutes.
	 */
	private final String selectMask() {
		int indice = 0;

		if( daysDifference == 1 ) {
			indice = past ? PAST_ONE_DAY : FUTURE_ONE_DAY;
		} else if( secondsDifference == 0 ) {
			indice = NOW;
		} else if( secondsDifference < 60 ) {
			indice = past ? PAST_SECONDS : FUTURE_SECONDS;
		} else if( minutesDifference < 60 ) {
			indice = past ? PAST_MINUTES : FUTURE_MINUTES;
		} else if( hoursDifference < 24 ) {
			indice = past ? PAST_HOURS : FUTURE_HOURS;
		} else if( daysDifference > 1 && weeksDifference == 0 ) {
			indice = past ? PAST_SEVERAL_DAYS : FUTURE_SEVERAL_DAYS;

		} else if( weeksDifference == 1 ) {
			indice = past ? PAST_ONE_WEEK : FUTURE_ONE_WEEK;
		} else if( weeksDifference > 1 && monthsDifference == 0 ) {
			indice = past ? PAST_SEVERAL_WEEKS : FUTURE_SEVERAL_WEEKS;

		} else if( monthsDifference == 1 ) {
			indice = past ? PAST_ONE_MONTH : FUTURE_ONE_MONTH;
		} else if( monthsDifference > 1 && yearsDifference == 0 ) {
			indice = past ? PAST_SEVERAL_MONTHS : FUTURE_SEVERAL_MONTHS;

		} else if( yearsDifference == 1 ) {
			indice = past ? PAST_ONE_YEAR : FUTURE_ONE_YEAR;
		} else {
			indice = past ? PAST_SEVERAL_YEARS : FUTURE_SEVERAL_YEARS;
		}

		return getMaskForKey(indice);
	}

	/**
	 * A mask set in the project for this key takes priority; otherwise the message bundle entry
	 * formatMasks[2] plus the key number is used.
	 */
	public String getMaskForKey(int i) {

		String s = WDProjet.getInstance().getFormatMasqueDureeRelative(i);

		if( s == null ) {

			s = MessageBundle.getMessage(formatMasks[2] + i, new String[0]);
		}

		return s;
	}

	/**
	 * Finds the largest unit marker in the mask and replaces it. If the next smaller marker is
	 * also present, it is replaced too and the counts are recomputed so the smaller unit carries
	 * only the remainder.
	 */
	private final String applyPlaceholders(String mask) {
		if( mask.indexOf(YEARS_PLACEHOLDER_A) >= 0 || mask.indexOf(YEARS_PLACEHOLDER_B) >= 0 ) {

			mask = StringUtils.replace(mask, YEARS_PLACEHOLDER_A, formatMasks[5]);
			mask = StringUtils.replace(mask, YEARS_PLACEHOLDER_B, formatMasks[5]);

			if( mask.indexOf(MONTHS_PLACEHOLDER) >= 0 ) {

				mask = StringUtils.replace(mask, MONTHS_PLACEHOLDER, formatMasks[3]);

				applyDayRemainder();

			}
			plural = yearsDifference >= 2;
		} else {
			if( mask.indexOf(MONTHS_PLACEHOLDER) >= 0 ) {

				mask = StringUtils.replace(mask, MONTHS_PLACEHOLDER, formatMasks[3]);

				if( mask.indexOf(WEEKS_PLACEHOLDER) >= 0 ) {

					mask = StringUtils.replace(mask, WEEKS_PLACEHOLDER, formatMasks[7]);

					applyMonthRemainder();

				}
				plural = monthsDifference >= 2;
			} else {
				if( mask.indexOf(WEEKS_PLACEHOLDER) >= 0 ) {

					mask = StringUtils.replace(mask, WEEKS_PLACEHOLDER, formatMasks[7]);

					if( mask.indexOf(DAYS_PLACEHOLDER_A) >= 0 || mask.indexOf(DAYS_PLACEHOLDER_B) >= 0 ) {

						mask = StringUtils.replace(mask, DAYS_PLACEHOLDER_A, formatMasks[4]);
						mask = StringUtils.replace(mask, DAYS_PLACEHOLDER_B, formatMasks[4]);

						applyWeekRemainder();
					}

					plural = weeksDifference >= 2;
				} else {
					if( mask.indexOf(DAYS_PLACEHOLDER_A) >= 0 || mask.indexOf(DAYS_PLACEHOLDER_B) >= 0 ) {

						mask = StringUtils.replace(mask, DAYS_PLACEHOLDER_A, formatMasks[4]);
						mask = StringUtils.replace(mask, DAYS_PLACEHOLDER_B, formatMasks[4]);

						if( mask.indexOf(HOURS_PLACEHOLDER) >= 0 ) {

							mask = StringUtils.replace(mask, HOURS_PLACEHOLDER, formatMasks[9]);
						}

						applyHoursFromDuration();
						plural = daysDifference >= 2;
					} else {
						if( mask.indexOf(HOURS_PLACEHOLDER) >= 0 ) {

							mask = StringUtils.replace(mask, HOURS_PLACEHOLDER, formatMasks[9]);

							if( mask.indexOf(MINUTES_PLACEHOLDER) >= 0 ) {

								mask = StringUtils.replace(mask, MINUTES_PLACEHOLDER, formatMasks[8]);
							}

							applyMinutesFromDuration();
							plural = hoursDifference >= 2;
						} else {
							if( mask.indexOf(MINUTES_PLACEHOLDER) >= 0 ) {

								mask = StringUtils.replace(mask, MINUTES_PLACEHOLDER, formatMasks[8]);

								if( mask.indexOf(SECONDS_PLACEHOLDER) >= 0 ) {

									mask = StringUtils.replace(mask, SECONDS_PLACEHOLDER, formatMasks[6]);
								}

								applySecondsFromDuration();
								plural = minutesDifference >= 2;
							} else {
								if( mask.indexOf(SECONDS_PLACEHOLDER) >= 0 ) {

									mask = StringUtils.replace(mask, SECONDS_PLACEHOLDER, formatMasks[6]);
								}

								applySecondsFromDuration();
								plural = secondsDifference >= 2;
							}
						}
					}
				}
			}
		}

		return mask;
	}

	/**
	 * applyWeekRemainder and applyHoursFromDuration read daysDifference before calling this.
	 */
	private final void resetDifferences() {
		yearsDifference = 0;
		monthsDifference = 0;
		weeksDifference = 0;
		daysDifference = 0;
		hoursDifference = 0;
		minutesDifference = 0;
		secondsDifference = 0;
	}

	/**
	 * Takes leftover days from computeMonthRemainder and, only while no full year remains, splits
	 * them into weeks and days.
	 */
	private final void applyDayRemainder() {
		resetDifferences();
		int rest = computeMonthRemainder();

		if( yearsDifference != 0 ) {
			return;
		}

		weeksDifference = rest / 7;
		daysDifference = rest - weeksDifference * 7;
	}

	/**
	 * Keeps monthsDifference as set by computeDayRemainder and splits the leftover days into weeks
	 * and days.
	 */
	private final void applyMonthRemainder() {
		resetDifferences();
		int rest = computeDayRemainder();
		weeksDifference = rest / 7;
		daysDifference = rest - weeksDifference * 7;
	}

	/**
	 * Example: 17 calendar days gives 2 weeks and 3 days.
	 */
	private final void applyWeekRemainder() {
		int rest = daysDifference;
		resetDifferences();
		weeksDifference = rest / 7;
		daysDifference = rest - weeksDifference * 7;
	}

	private final void applyHoursFromDuration() {
		int rest = daysDifference;
		resetDifferences();
		daysDifference = rest;
		hoursDifference = Math.abs(duration. getHeure());
	}

	/**
	 * Example: 1 day 3 hours 20 minutes gives 27 hours and 20 minutes.
	 */
	private final void applyMinutesFromDuration() {
		resetDifferences();
		hoursDifference = Math.abs(duration. getHeure()) + Math.abs(duration. getJour()) * 24;
		minutesDifference = Math.abs(duration.getMinute());
	}

	/**
	 * Example: 2 hours 5 minutes 9 seconds gives 125 minutes and 9 seconds.
	 */
	private final void applySecondsFromDuration() {
		resetDifferences();
		minutesDifference = Math.abs(duration.getMinute()) + (Math.abs(duration. getJour()) * 24 + Math.abs(duration. getHeure())) * 60;
		secondsDifference = Math.abs(duration.getSeconde());
	}

	/**
	 * With a nonzero year count, the full years are kept if the anniversary is reached in the
	 * direction of travel. Otherwise one year is dropped and the months wrap across the year end,
	 * falling back to computeDayRemainder if no year is left. Returns 0 days while years remain.
	 */
	private final int computeMonthRemainder() {
		int tempYear = yearsDifference;
		resetDifferences();
		if( tempYear == 0 ) {
			yearsDifference = 0;
			return computeDayRemainder();
		}
		if( past ) {

			if( (date.getMonth() == now.getMonth() && date.getDay() <= now.getDay()) || date.getMonth() < now.getMonth() ) {
				yearsDifference = tempYear;
				int diffMois = Math.abs(date.getMonth() - now.getMonth());
				monthsDifference = diffMois;
			} else {
				yearsDifference = tempYear - 1;
				if( yearsDifference == 0 ) {
					return computeDayRemainder();
				}
				monthsDifference = (12 - date.getMonth() + 1) + Math.abs(1 - now.getMonth());
			}
		} else if( (date.getMonth() == now.getMonth() && date.getDay() >= now.getDay()) || date.getMonth() > now.getMonth() ) {
			yearsDifference = tempYear;
			int diffMois = Math.abs(date.getMonth() - now.getMonth());
			monthsDifference = diffMois;
		} else {
			yearsDifference = tempYear - 1;
			if( yearsDifference == 0 ) {
				return computeDayRemainder();
			}
			int diff = date.getMonth();
			monthsDifference = diff + Math.abs(now.getMonth() - 12);
		}

		return 0;
	}

	/**
	 * Leaves monthsDifference as the month gap less one and returns the leftover days; equal days
	 * of month count the full month with 0 days, so 3 months apart on the same day gives 3 and 0.
	 */
	private final int computeDayRemainder() {

		int diff = Math.abs(now.getMonth() + now.getYear() * 12 - (date.getMonth() + date.getYear() * 12));

		if( diff == 0 ) {
			monthsDifference = diff;
			return Math.abs(now.getDay() - date.getDay());
		} else {
			monthsDifference = diff - 1;
			if( past ) {
				if( now.getDay() > date.getDay() ) {
					return Math.abs(date.getDay() - DateTimeFormatUtils.createMonthEnd(date.getYear(), date.getMonth()).getDayOfMonth()) + now.getDay();
				} else if( date.getDay() == now.getDay() ) {
					monthsDifference += 1;
					return 0;
				} else {
					monthsDifference += 1;
					return Math.abs(date.getDay() - now.getDay());
				}
			} else {
				if( now.getDay() < date.getDay() ) {
					return Math.abs(now.getDay() - DateTimeFormatUtils.createMonthEnd(now.getYear(), now.getMonth()).getDayOfMonth()) + date.getDay();
				} else if( now.getDay() == date.getDay() ) {
					monthsDifference += 1;
					return 0;
				} else {
					monthsDifference += 1;
					return Math.abs(date.getDay() - now.getDay());
				}
			}
		}
	}

	private static char[] toCharArrayXor(String value) {
		char[] chars = value.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 'q';
		}
		return chars;
	}

	/**
	 * The key cycles 'G', '9', '$', ')', 'q' by position modulo 5, and the result is interned.
	 */
	private static String xorDecodeToString(char[] value) {
		int key = 'q';
		for( int i = 0, size = value.length; i < size; i++ ) {
			switch( i % 5 ) {
				case 0:
					key = 'G';
					break;
				case 1:
					key = '9';
					break;
				case 2:
					key = '$';
					break;
				case 3:
					key = ')';
					break;
				case 4:
					key = 'q';
					break;
			}
			value[i] = (char) (value[i] ^ key);
		}
		return new String(value).intern();
	}


}
