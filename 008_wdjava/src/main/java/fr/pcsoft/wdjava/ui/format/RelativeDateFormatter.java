/*
 * Turns a date/time string into relative text by comparing it with the current time.
 * formatRelative parses the input into a reused WDDateHeure and computes year, month, week, day,
 * hour, minute and second gaps. selectFormatKey picks one of 24 format keys from those gaps and
 * the past/future flag. applyTokens rewrites the chosen format's unit tokens and may turn the gaps
 * into a carried breakdown before TextFormat.substituteParams fills them in. The gaps, plural and
 * isPast are instance fields rewritten on each call, so concurrent calls on one instance overwrite
 * each other's values.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.charset.DateMath;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

/**
 * Implémente le format date/heure relative.<br>
 *
 * @see fr.pcsoft.wdjava.core.application.WDProjet
 * @see fr.pcsoft.wdjava.core.types.WDDateHeure
 */
public class RelativeDateFormatter {
	/**
	 * format Relative : clés des formats
	 */

	private final static int FORMAT_KEY_0 = 0;

	/**
	 * Keys 0 to 10 serve past dates from the coarsest gap (0, two or more years) to the finest
	 * (10, seconds). Key 11 serves a zero-second gap. Keys 12 to 22 mirror the past keys for
	 * future dates, from seconds (12) to years (22).
	 */
	private final static int FORMAT_KEY_1 = 1;

	private final static int FORMAT_KEY_2 = 2;

	private final static int FORMAT_KEY_3 = 3;

	private final static int FORMAT_KEY_4 = 4;

	private final static int FORMAT_KEY_5 = 5;

	private final static int FORMAT_KEY_6 = 6;

	private final static int FORMAT_KEY_7 = 7;

	private final static int FORMAT_KEY_8 = 8;

	private final static int FORMAT_KEY_9 = 9;

	private final static int FORMAT_KEY_10 = 10;

	private final static int FORMAT_KEY_11 = 11;

	private final static int FORMAT_KEY_12 = 12;

	private final static int FORMAT_KEY_13 = 13;

	private final static int FORMAT_KEY_14 = 14;

	private final static int FORMAT_KEY_15 = 15;

	private final static int FORMAT_KEY_16 = 16;

	private final static int FORMAT_KEY_17 = 17;

	private final static int FORMAT_KEY_18 = 18;

	private final static int FORMAT_KEY_19 = 19;

	private final static int FORMAT_KEY_20 = 20;

	private final static int FORMAT_KEY_21 = 21;

	private final static int FORMAT_KEY_22 = 22;

	/**
	 * Returned directly by formatRelative when the day numbers match and the input has at most 8
	 * characters, before any time gap is computed.
	 */
	private final static int FORMAT_KEY_23 = 23;

	/**
	 * XOR scrambling mask table.
	 */
	private static final int[] MASKS = new int[] { 0x24, 0x27, 0x5C, 0x52, 0x19 };

	/**
	 * Tokens
	 */

	private static final String TOKEN_YEARS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	/**
	 * A format containing either this token or TOKEN_YEARS takes the year branch of applyTokens,
	 * and both tokens get the same replacement.
	 */
	private static final String TOKEN_YEARS_ALT = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_MONTHS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_WEEKS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_DAYS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	/**
	 * Works as an alias of TOKEN_DAYS: either one selects the day branch and both get the same
	 * replacement.
	 */
	private static final String TOKEN_DAYS_ALT = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_HOURS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_MINUTES = decodeXorString(toXorChars("")); //$NON-NLS-1$

	private static final String TOKEN_SECONDS = decodeXorString(toXorChars("")); //$NON-NLS-1$

	/**
	 * Replacements
	 */

	private static final String[] replacementTexts = new String[] { decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),

			decodeXorString(toXorChars("")),

			decodeXorString(toXorChars(""))
	};

	/**
	 * formatRelative first fills the gap fields with whole-unit totals for selectFormatKey. The
	 * set* helpers may then overwrite them with a carried breakdown, and they are passed to
	 * substituteParams in declaration order.
	 */
	private int yearsDiff = 0;

	private int monthsDiff = 0;

	private int weeksDiff = 0;

	private int daysDiff = 0;

	/**
	 * The hour, minute and second gaps are long because they come from the duration value divided
	 * down from the millisecond scale.
	 */
	private long hoursDiff = 0;

	private long minutesDiff = 0;

	private long secondsDiff = 0;

	/**
	 * Indique si le nombre est au pluriel
	 */
	private boolean plural = true;

	/**
	 * True when now compares greater than the parsed date. Each pair of keys uses it to choose the
	 * past key or the future key.
	 */
	private boolean isPast = false;

	/**
	 * Kept between calls and refreshed each time so only the first call allocates it.
	 */
	private WDDateHeure now = null;

	private WDDateHeure date = null;

	/**
	 * Signed gap between the date and now. The set* helpers take their day, hour, minute and
	 * second components from it.
	 */
	private WDDuree duration = null;

	public final String formatRelative( String date ) {

		// The same WDDateHeure is re-parsed on later calls instead of being replaced.
		if( this.date == null ) {
			this.date = new WDDateHeure( date );
		}
		else {
			this.date.setValeur( date );
		}

		// Input that does not parse as a valid date is returned unchanged.
		if( !this.date.isValid() ) {
			return date;
		}

		// Date système
		if( now == null ) {
			this.now = new WDDateHeure();
		}
		else {
			// On later calls the cached instance is refreshed from the current time formatted
			// through TextCodec.
			this.now.setValeur( TextCodec.formatDateTime( new Date() ) );
		}

		isPast = this.now.compare( this.date ) > 0;

		// This is the difference of calendar years only, so 31 December against 1 January of the
		// next year already gives 1.
		yearsDiff = Math.abs( now.getYear() - this.date.getYear() );

		// Day
		int _dateDay = this.date.getDayNumber();
		int _nowDay = now.getDayNumber();
		// daysDiff starts as the distance between the two getDayNumber values. selectFormatKey
		// relies on it being exactly 1 for the one-day keys.
		daysDiff = Math.abs( _dateDay - _nowDay );

		// Equal day numbers with an input of at most 8 characters yield the same-day text. Longer
		// inputs on the same day go on to the time-based keys.
		if( daysDiff == 0 && date.length() <= 8 ) {
			return getFormatText( FORMAT_KEY_23 );
		}

		// Month
		monthsDiff = Math.abs( ( now.getMonth() + ( now.getYear() * 12 ) ) - ( this.date.getMonth() + ( this.date.getYear() * 12 ) ) );

		// week
		int _dateWeek = this.date.getDayOfWeek();
		int _nowWeek = now.getDayOfWeek();

		// Ramène chaque date au premier jour de sa semaine
		if( _dateWeek == 1 ) {
			// A getDayOfWeek value of 1 already marks the first day of the week. Otherwise the
			// offset is subtracted, for example day number 100 with weekday 3 becomes 98.
			_dateWeek = _dateDay;
		}
		else {
			_dateWeek = _dateDay - _dateWeek + 1;
		}

		if( _nowWeek == 1 ) {
			_nowWeek = _nowDay;
		}
		else {
			_nowWeek = _nowDay - _nowWeek + 1;
		}

		// Get the weeks difference
		weeksDiff = Math.abs( _dateWeek - _nowWeek ) / 7;

		// The month gap is counted as year*12+month, so January of one year against December of
		// the year before gives 1.
		duration = TextCodec.toDuree( DateMath.difference( this.date, now ), replacementTexts[7] );

		// Each coarser unit is a truncating division of the finer one, for example 5400000 gives
		// 5400 seconds, 90 minutes and 1 hour.
		secondsDiff = Math.abs( duration.getDuree() ) / 1000;
		minutesDiff = secondsDiff / 60;
		hoursDiff = minutesDiff / 60;
		// selectFormatKey reads the whole-unit totals computed above, before applyTokens can
		// rewrite them.
		String formatText = selectFormatKey();

		// When neither the project nor the resources provide a format for the key, the original
		// input is returned.
		if( TextFormat.isEmpty( formatText ) ) {
			return date;
		}

		String newText = applyTokens( formatText );

		if( newText.indexOf( replacementTexts[8] ) > 0 ) {
			newText = TextFormat.replace( newText, replacementTexts[8], plural ? "" : "" );
		}

		// The array order fixes the parameter order: years, months, weeks, days, hours, minutes,
		// seconds.
		return TextFormat.substituteParams( newText, new String[] { String.valueOf( yearsDiff ), String.valueOf( monthsDiff ), String.valueOf( weeksDiff ), String.valueOf( daysDiff ), String.valueOf( hoursDiff ), String.valueOf( minutesDiff ), String.valueOf( secondsDiff ) } );
	}

	/**
	 * Fonction qui cherche le bon format
	 * 
	 * @return Le format à mettre en place
	 */
	private final String selectFormatKey() {
		int formatKey = 0;

		// A gap of exactly one day is tested before the time thresholds. For example, 23:50
		// yesterday against 00:10 today gives daysDiff 1 and picks key 7, although only 20 minutes
		// have passed.
		if( daysDiff == 1 ) {
			formatKey = isPast ? FORMAT_KEY_7 : FORMAT_KEY_15;
		}
		else if( secondsDiff == 0 ) {
			// A zero-second gap gets the shared key 11 whatever isPast is.
			formatKey = FORMAT_KEY_11;
		}

		else if( secondsDiff < 60 ) {
			formatKey = isPast ? FORMAT_KEY_10 : FORMAT_KEY_12;

		}

		else if( minutesDiff < 60 ) {
			formatKey = isPast ? FORMAT_KEY_9 : FORMAT_KEY_13;

		}

		else if( hoursDiff < 24 ) {
			formatKey = isPast ? FORMAT_KEY_8 : FORMAT_KEY_14;

		}

		else if( daysDiff > 1 && weeksDiff == 0 ) {
			// Reached when more than one day separates the dates but their week starts are under 7
			// days apart.
			formatKey = isPast ? FORMAT_KEY_6 : FORMAT_KEY_16;

		}

		else if( weeksDiff == 1 ) {
			formatKey = isPast ? FORMAT_KEY_5 : FORMAT_KEY_17;

		}

		else if( weeksDiff > 1 && monthsDiff == 0 ) {
			formatKey = isPast ? FORMAT_KEY_4 : FORMAT_KEY_18;

		}

		else if( monthsDiff == 1 ) {
			formatKey = isPast ? FORMAT_KEY_3 : FORMAT_KEY_19;

		}

		else if( monthsDiff > 1 && yearsDiff == 0 ) {
			formatKey = isPast ? FORMAT_KEY_2 : FORMAT_KEY_20;

		}

		else if( yearsDiff == 1 ) {
			formatKey = isPast ? FORMAT_KEY_1 : FORMAT_KEY_21;

		}

		else {
			// Two or more calendar years apart.
			formatKey = isPast ? FORMAT_KEY_0 : FORMAT_KEY_22;

		}

		return getFormatText( formatKey );
	}

	/**
	 * Gets the correct format
	 * 
	 * @param formatKey The format key
	 * @return the correct format text
	 */
	public String getFormatText( int formatKey ) {
		// A format defined in the project for the key takes precedence.
		String formatText = WDProjet.getInstance().getFormatMasqueDureeRelative( formatKey );

		// The resource key is a fixed prefix followed by the decimal key number, for example 7 is
		// appended as "7".
		if( formatText == null ) {
			// Sans format dans le projet pour «formatKey», le format par défaut des ressources est utilisé.
			formatText = ErrorMessages.getMessage( replacementTexts[9] + formatKey );
		}

		return formatText;
	}

	/**
	 * Remplace les tokens du format et recalcule les écarts selon les unités présentes.
	 * 
	 * @param formatText le format à traiter
	 * @return le format avec les tokens remplacés
	 */
	private final String applyTokens( String formatText ) {
		// Only the first matching branch runs, tested from years down to minutes. Any other format
		// falls to the seconds branch, so a format's coarsest unit decides which finer unit may be
		// combined with it.
		String newText = formatText;

		if( newText.indexOf( TOKEN_YEARS ) >= 0 || newText.indexOf( TOKEN_YEARS_ALT ) >= 0 ) {
			// Check year
			newText = TextFormat.replace( newText, TOKEN_YEARS, replacementTexts[0] );
			newText = TextFormat.replace( newText, TOKEN_YEARS_ALT, replacementTexts[0] );

			if( newText.indexOf( TOKEN_MONTHS ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_MONTHS, replacementTexts[4] );
				// Years with months make setWeeksAndDays recompute yearsDiff and monthsDiff from
				// the calendar fields, so the plural test below sees the recomputed year count.
				setWeeksAndDays();
			}
			plural = yearsDiff >= 2;

		}
		else if( newText.indexOf( TOKEN_MONTHS ) >= 0 ) {
			// Check month
			newText = TextFormat.replace( newText, TOKEN_MONTHS, replacementTexts[4] );

			if( newText.indexOf( TOKEN_WEEKS ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_WEEKS, replacementTexts[1] );
				// Months with weeks recompute the total months and split the leftover days into
				// weeks and days. yearsDiff is cleared, so years are folded into the month count.
				setMonthsAndWeeks();
			}
			plural = monthsDiff >= 2;

		}
		else if( newText.indexOf( TOKEN_WEEKS ) >= 0 ) {
			// Check week
			newText = TextFormat.replace( newText, TOKEN_WEEKS, replacementTexts[1] );

			if( newText.indexOf( TOKEN_DAYS ) >= 0 || newText.indexOf( TOKEN_DAYS_ALT ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_DAYS, replacementTexts[6] );
				newText = TextFormat.replace( newText, TOKEN_DAYS_ALT, replacementTexts[6] );
				// Weeks with days split the day total into whole weeks and remaining days.
				setWeeksFromDays();
			}
			plural = weeksDiff >= 2;

		}
		else if( newText.indexOf( TOKEN_DAYS ) >= 0 || newText.indexOf( TOKEN_DAYS_ALT ) >= 0 ) {
			// Check day
			newText = TextFormat.replace( newText, TOKEN_DAYS, replacementTexts[6] );
			newText = TextFormat.replace( newText, TOKEN_DAYS_ALT, replacementTexts[6] );

			if( newText.indexOf( TOKEN_HOURS ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_HOURS, replacementTexts[5] );
			}
			// This runs whether or not an hour token was found, so hoursDiff always becomes the
			// duration's hour component in this branch.
			setHoursOnly();
			plural = daysDiff >= 2;

		}
		else if( newText.indexOf( TOKEN_HOURS ) >= 0 ) {
			// Check hour
			newText = TextFormat.replace( newText, TOKEN_HOURS, replacementTexts[5] );

			if( newText.indexOf( TOKEN_MINUTES ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_MINUTES, replacementTexts[3] );
			}
			// Hours are recomputed to include whole days, and minutes become the minute component.
			setHoursAndMinutes();
			plural = hoursDiff >= 2;

		}
		else if( newText.indexOf( TOKEN_MINUTES ) >= 0 ) {
			// Check minute
			newText = TextFormat.replace( newText, TOKEN_MINUTES, replacementTexts[3] );

			if( newText.indexOf( TOKEN_SECONDS ) >= 0 ) {
				newText = TextFormat.replace( newText, TOKEN_SECONDS, replacementTexts[2] );
			}
			// The minute and seconds branches both reduce seconds to the duration's seconds
			// component, while minutes absorb days and hours.
			setMinutesAndSeconds();
			plural = minutesDiff >= 2;

		}
		else {
			if( newText.indexOf( TOKEN_SECONDS ) >= 0 ) {
				// check second
				newText = TextFormat.replace( newText, TOKEN_SECONDS, replacementTexts[2] );
			}
			setMinutesAndSeconds();
			plural = secondsDiff >= 2;
		}
		return newText;
	}

	/**
	 * Every helper starts from zero so that only the units it computes are non-zero in the
	 * substituted output.
	 */
	private final void resetDiffs() {
		this.yearsDiff = 0;
		this.monthsDiff = 0;
		this.weeksDiff = 0;
		this.daysDiff = 0;
		this.hoursDiff = 0;
		this.minutesDiff = 0;
		this.secondsDiff = 0;
	}

	/**
	 * computeDaysInMonth resets the gaps, recomputes years and months, and returns leftover days.
	 * It returns 0 when a year still remains, in which case weeks and days stay zero.
	 */
	private final void setWeeksAndDays() {
		int dateDay = computeDaysInMonth();

		if( yearsDiff != 0 ) {
			return;
		}

		// For example, 17 leftover days give 2 weeks and 3 days.
		weeksDiff = dateDay / 7;
		daysDiff = dateDay - ( weeksDiff * 7 );
	}

	private final void setMonthsAndWeeks() {
		resetDiffs();
		// computeDaysRemainder sets monthsDiff itself and returns the days beyond whole months.
		int dateDay = computeDaysRemainder();

		weeksDiff = dateDay / 7;
		this.daysDiff = dateDay - ( weeksDiff * 7 );

	}

	private final void setWeeksFromDays() {

		// daysDiff is read before resetDiffs clears it. For example, 17 becomes 2 weeks and 3
		// days.
		int dayLeave = this.daysDiff;
		resetDiffs();
		weeksDiff = dayLeave / 7;
		daysDiff = dayLeave - ( weeksDiff * 7 );
	}

	private final void setHoursOnly() {

		// The day total survives the reset, and the hour component is added next to it.
		int dayLeave = this.daysDiff;
		resetDiffs();

		this.daysDiff = dayLeave;
		hoursDiff = Math.abs( duration.getHours() );
	}

	private final void setHoursAndMinutes() {
		resetDiffs();
		// For example, 1 day and 3 hours of duration give 27 hours.
		hoursDiff = Math.abs( duration.getHours() ) + ( Math.abs( duration.getDays() ) * 24 );
		minutesDiff = Math.abs( duration.getMinutes() );
	}

	private final void setMinutesAndSeconds() {

		resetDiffs();
		// For example, 0 days, 2 hours and 5 minutes give 125 minutes.
		this.minutesDiff = Math.abs( duration.getMinutes() ) + ( ( Math.abs( duration.getDays() ) * 24 ) + Math.abs( duration.getHours() ) ) * 60;
		secondsDiff = Math.abs( duration.getSeconds() );
	}

	private final int computeDaysInMonth() {

		// The year gap is saved before resetDiffs clears it.
		int yearsDiff_local = this.yearsDiff;

		resetDiffs();
		int weekDiff = 0;
		if( yearsDiff_local == 0 ) {
			this.yearsDiff = 0;
			return computeDaysRemainder();
		}

		if( isPast ) {
			// The date is in the past
			if( date.getMonth() == now.getMonth() && date.getDay() <= now.getDay() || date.getMonth() < now.getMonth() ) {
				this.yearsDiff = yearsDiff_local;
				this.monthsDiff = Math.abs( date.getMonth() - now.getMonth() );
			}
			else {
				this.yearsDiff = yearsDiff_local - 1;
				if( this.yearsDiff == 0 ) {
					return computeDaysRemainder();
				}
				else {
					int dateMonth = date.getMonth();
					int currentMonth = now.getMonth();
					// For example, a date month of 11 and a current month of 3 give (12-11+1)+2 =
					// 4.
					this.monthsDiff = ( 12 - dateMonth + 1 ) + Math.abs( 1 - currentMonth );

				}
			}

		}
		else {
			// Mirror rule for future dates: the full year count stands when the date's month is
			// later, or the same month on a day not before now's.
			if( date.getMonth() == now.getMonth() && date.getDay() >= now.getDay() || date.getMonth() > now.getMonth() ) {
				this.yearsDiff = yearsDiff_local;
				this.monthsDiff = Math.abs( date.getMonth() - now.getMonth() );
			}
			else {
				this.yearsDiff = yearsDiff_local - 1;
				if( this.yearsDiff == 0 ) {
					return computeDaysRemainder();
				}
				else {
					int dateMonth = date.getMonth();
					int currentMonth = now.getMonth();
					// For example, a current month of 11 and a date month of 3 give 1+3 = 4.
					this.monthsDiff = Math.abs( currentMonth - 12 ) + dateMonth;

				}
			}
		}
		// When at least one year remains, no leftover days are returned.
		return weekDiff;
	}

	private final int computeDaysRemainder() {
		// The total month gap uses year*12+month so that year boundaries count as single months.
		int monthDiff = Math.abs( ( now.getMonth() + ( now.getYear() * 12 ) ) - ( this.date.getMonth() + ( this.date.getYear() * 12 ) ) );

		int weekDiff = 0;
		if( monthDiff == 0 ) {
			this.monthsDiff = monthDiff;
			// Within the same month the leftover is the plain day difference, with zero months.
			return Math.abs( now.getDay() - date.getDay() );
		}
		// One month is provisionally removed. The branches add it back when the day of month has
		// been reached.
		monthDiff--;
		if( isPast ) {
			if( now.getDay() > date.getDay() ) {
				this.monthsDiff = monthDiff;
				int dateYear = date.getYear();
				int dateMonth = date.getMonth();
				int daysInMonth = DateMath.monthOf( dateYear, dateMonth ).getDayCount();

				// The leftover is now's day plus the days left in the date's month, for example 15
				// + (31-10) = 36.
				weekDiff = now.getDay() + Math.abs( date.getDay() - daysInMonth );
			}
			else if( date.getDay() == now.getDay() ) {

				this.monthsDiff = monthDiff + 1;
				weekDiff = 0;
			}

			else {

				this.monthsDiff = monthDiff + 1;
				// For example, 20 January against 5 March in the past: monthDiff 2 drops to 1, the
				// month is added back to give 2, and the leftover is 15.
				weekDiff = Math.abs( date.getDay() - now.getDay() );
			}
		}

		else {

			if( now.getDay() < date.getDay() ) {
				this.monthsDiff = monthDiff;
				int currentYear = now.getYear();
				int currentMonth = now.getMonth();
				// For future dates the length of now's month is used, mirroring the past branch.
				int daysInMonth = DateMath.monthOf( currentYear, currentMonth ).getDayCount();
				weekDiff = date.getDay() + Math.abs( now.getDay() - daysInMonth );
			}
			else if( now.getDay() == date.getDay() ) {

				this.monthsDiff = monthDiff + 1;
				weekDiff = 0;
			}

			else {

				this.monthsDiff = monthDiff + 1;
				weekDiff = Math.abs( date.getDay() - now.getDay() );
			}
		}
		return weekDiff;
	}

	/**
	 * XOR scrambling obfuscation.
	 *
	 * @param encodedChars XOR-encoded character array
	 * @return decoded string
	 */
	private static String decodeXorString( char[] encodedChars ) {
		int len = encodedChars.length;
		for( int i = 0; i < len; ++i )
			encodedChars[i] ^= MASKS[i % 5];
		return new String( encodedChars ).intern();
	}

	/**
	 * Convert string to initial char array (for XOR scrambling obfuscation).
	 *
	 * @param str the string to be XOR-encoded
	 * @return XOR-encoded character array
	 */
	private static char[] toXorChars( String str ) {
		char[] chars = str.toCharArray();
		// protect single-character strings
		if( 2 > chars.length )
			chars[0] ^= 0x19;
		return chars;
	}

}
