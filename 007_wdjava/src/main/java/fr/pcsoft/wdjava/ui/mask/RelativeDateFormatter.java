/*
 * Turns a date/time string into relative wording based on how far it is from the current date.
 * format parses the input into a reused WDDateHeure and measures the gap from now in years,
 * months, weeks, days, hours, minutes and seconds, storing each in an instance field.
 * selectMessageKey picks a mode from the largest unit that fits and the direction, and
 * getDurationMask fetches that mode's mask. applyTokens then rewrites the mask's tokens and
 * recomputes the fields as remainders before the seven numbers are substituted. Each call
 * overwrites the shared fields, so one instance serves one call at a time.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.util.StringUtil;

import java.util.Date;

/**
 * Classe permettant de formater des dates courantes ( voir masques rélatifs de WL).
 */
public class RelativeDateFormatter {
	/**
	 * Mode indices passed to getDurationMask. In selectMessageKey the future-side modes are 0 to
	 * 10 and their past-side partners are 12 to 22. Mode 11 means zero seconds apart, and mode 23
	 * is a same-day input of at most 8 characters.
	 */
	private static final int MODE_0 = 0;
	private static final int MODE_1 = 1;
	private static final int MODE_2 = 2;
	private static final int MODE_3 = 3;
	private static final int MODE_4 = 4;
	private static final int MODE_5 = 5;
	private static final int MODE_6 = 6;
	private static final int MODE_7 = 7;
	private static final int MODE_8 = 8;
	private static final int MODE_9 = 9;
	private static final int MODE_10 = 10;
	private static final int MODE_11 = 11;
	private static final int MODE_12= 12;
	private static final int MODE_13 = 13;
	private static final int MODE_14 = 14;
	private static final int MODE_15 = 15;
	private static final int MODE_16 = 16;
	private static final int MODE_17 = 17;
	private static final int MODE_18 = 18;
	private static final int MODE_19 = 19;
	private static final int MODE_20 = 20;
	private static final int MODE_21 = 21;
	private static final int MODE_22 = 22;
	private static final int MODE_23 = 23;

	/**
	 * Markers that applyTokens searches for in the mask text. Each is set once in the static
	 * block.
	 */
	private static final String TOKEN_YEARS;
	private static final String TOKEN_YEARS_ALT;
	private static final String TOKEN_MONTHS;
	private static final String TOKEN_WEEKS;
	private static final String TOKEN_DAYS;
	private static final String TOKEN_DAYS_ALT;
	private static final String TOKEN_HOURS;
	private static final String TOKEN_MINUTES;
	private static final String TOKEN_SECONDS;
	
	/**
	 * Set as absolute totals by format, then replaced with remainder parts by the apply*Remainder
	 * methods. For example, 10 total days can end up as 1 week plus 3 days.
	 */
	private int yearsDiff = 0, monthsDiff = 0, weeksDiff = 0, daysDiff = 0;
	private long hoursDiff = 0, minutesDiff = 0, secondsDiff = 0; 
	/**
	 * isPlural is written by applyTokens. isFuture follows the sign of
	 * currentDate.comparer(parsedDate) and selects the first mode of each pair.
	 */
	private boolean isPlural = true, isFuture = false;
	/**
	 * Created on the first call and reset through setValeur afterwards, so repeated calls reuse
	 * the same objects.
	 */
	private WDDateHeure currentDate = null, parsedDate = null;
	/**
	 * Gap between parsedDate and currentDate. It supplies the hour, minute and second remainders.
	 */
	private WDDuree duration = null;  
	
	static {		
		// Each token is decoded independently, so the order of these assignments does not matter.
		TOKEN_YEARS = decodeString(decodeChars(""));	
		TOKEN_SECONDS = decodeString(decodeChars(""));
		TOKEN_MINUTES = decodeString(decodeChars(""));
		TOKEN_MONTHS = decodeString(decodeChars(""));
		TOKEN_DAYS = decodeString(decodeChars(""));
		TOKEN_YEARS_ALT = decodeString(decodeChars(""));
		TOKEN_HOURS = decodeString(decodeChars(""));
		TOKEN_DAYS_ALT = decodeString(decodeChars(""));
		TOKEN_WEEKS = decodeString(decodeChars(""));
	}
	
	/**
	 * Index 0 is passed to toDuree, 1 is the plural marker, 2 to 8 replace tokens in applyTokens,
	 * and 9 is the prefix of the message bundle key.
	 */
	private static final String[] REPLACEMENT_TEXTS = {
		/*0*/decodeString(decodeChars("")),
		/*1*/decodeString(decodeChars("")),
		/*2*/decodeString(decodeChars("")),
		/*3*/decodeString(decodeChars("")),
		/*4*/decodeString(decodeChars("")),
		/*5*/decodeString(decodeChars("")),
		/*6*/decodeString(decodeChars("")),
		/*7*/decodeString(decodeChars("")),
		/*8*/decodeString(decodeChars("")),
		/*9*/decodeString(decodeChars(""))
	};


	/**
	 * Formate une date/heure selon le masque de durée relative correspondant
	 * à son écart avec la date courante.
	 * 
	 * @param date
	 *            la date/heure à formater
	 * @return la chaine formatée, ou la date d'origine si elle n'est pas valide
	 */
	public final String format(String date) {		
		if(parsedDate == null)
			parsedDate = new WDDateHeure(date);
		else
			parsedDate.setValeur(date);
		
		// An unparsable input is returned unchanged.
		if (!parsedDate.isValide())
			return date;

		// Later calls reset this to the current system time.
		if(currentDate == null)
			currentDate = new WDDateHeure();
		else
			currentDate.setValeur(BooleanConverter.dateToString(new Date()));
		
		isFuture = currentDate.comparer(parsedDate) > 0;
		// Counts calendar years only, so the last day of one year and the first day of the next
		// differ by 1.
		yearsDiff = Math.abs(currentDate.getAnnee() - parsedDate.getAnnee());
		
		int parsedDay = parsedDate.getNumeroJour(), currentDay = currentDate.getNumeroJour();
		daysDiff = Math.abs(parsedDay - currentDay);
		
		// A same-day input of 8 characters or fewer goes straight to mode 23, before any finer
		// difference is computed.
		if(daysDiff == 0 && date.length() <= 8)
			return getDurationMask(MODE_23);
		
		// Total month distance. For example, month 3 of year Y against month 11 of year Y-1 gives
		// |(3+12Y)-(11+12Y-12)| = 4.
		monthsDiff = Math.abs(currentDate.getMois() + currentDate.getAnnee() * 12 - (parsedDate.getMois() + parsedDate.getAnnee() * 12));
		int parsedWeekDay = parsedDate.getJourSemaine(), currentWeekDay = currentDate.getJourSemaine();		
		
		// Moves each day number back to week day 1, so weeksDiff counts week starts crossed. Day
		// numbers 100 (week day 3) and 106 (week day 2) become 98 and 105, which gives 1 week even
		// though the days are only 6 apart.
		if(parsedWeekDay != 1)
			parsedDay = parsedDay - parsedWeekDay + 1;
		if(currentWeekDay != 1)
			currentDay = currentDay - currentWeekDay + 1;
		
		weeksDiff = Math.abs(parsedDay - currentDay) / 7;
		duration = BooleanConverter.toDuree(DateTimeUtils.formatDateTimeDifference(parsedDate, currentDate), REPLACEMENT_TEXTS[0]);
		// Divides the absolute duration by 1000 to get secondsDiff, then derives minutes and hours
		// by integer division. For example, 7500 gives 125 minutes and then 2 hours.
		secondsDiff = Math.abs(duration.getDuree()) / 1000;
		minutesDiff = secondsDiff / 60;
		hoursDiff = minutesDiff / 60;
		
		// If no mask is found, the original string is returned.
		String msgKey = selectMessageKey();
		if(StringUtil.isEmpty(msgKey))
			return date;
		
		String format = applyTokens(msgKey);
		// The plural marker is replaced, according to isPlural, only when it appears after
		// position 0.
		if(format.indexOf(REPLACEMENT_TEXTS[1]) > 0)
			format = StringUtil.replaceAll(format, REPLACEMENT_TEXTS[1], isPlural ? "" : "");
		
		// The parameter order is fixed as years, months, weeks, days, hours, minutes, seconds. The
		// mask text refers to the values by these positions.
		return StringUtil.substituteParameters(format, new String[]{String.valueOf(yearsDiff), String.valueOf(monthsDiff), String.valueOf(weeksDiff), 
				String.valueOf(daysDiff), String.valueOf(hoursDiff), String.valueOf(minutesDiff), String.valueOf(secondsDiff)});
	}
	

	/**
	 * daysDiff == 1 is tested before any time threshold, so two times a few minutes apart on
	 * either side of midnight still get mode 7 or 15. After that, the thresholds run 60 seconds,
	 * 60 minutes, 24 hours, then weeks, months and years. For example, 90 seconds gives
	 * minutesDiff 1, which selects mode 9 or 13.
	 */
	private final String selectMessageKey() {
		int messageKey = MODE_0;
				
		if(daysDiff == 1)
			messageKey = isFuture ? MODE_7 : MODE_15;
		else {
			if(secondsDiff == 0)
				messageKey = MODE_11;
			else if(secondsDiff < 0x3C)
				messageKey = isFuture ? MODE_10 : MODE_12;
			else if(minutesDiff < 0x3C)
				messageKey = isFuture ? MODE_9 : MODE_13;
			else if(hoursDiff < 0x18)
				messageKey = isFuture ? MODE_8 : MODE_14;
			else if(daysDiff > 1 && weeksDiff == 0)
				messageKey = isFuture ? MODE_6 : MODE_16;		
			else if(weeksDiff == 1)
				messageKey = isFuture ? MODE_5 : MODE_17;		
			else if(weeksDiff > 1 && monthsDiff == 0) 
				messageKey = isFuture ? MODE_4 : MODE_18;		
			else if(monthsDiff == 1)
				messageKey = isFuture ? MODE_3 : MODE_19;		
			else if(monthsDiff > 1 && yearsDiff == 0)
				messageKey = isFuture ? MODE_2 : MODE_20;		
			else if(yearsDiff == 1)
				messageKey = isFuture ? MODE_1 : MODE_21;		
			else
				messageKey = isFuture ? MODE_0 : MODE_22;
		}
		
		return getDurationMask(messageKey);
	}
	
	
	/**
	 * Gets the mask.
	 * 
	 * @param propertyIndex
	 *            the int key
	 * @return the mask
	 */
	public String getDurationMask(final int propertyIndex) {
		// The project's own mask for this mode takes priority. Otherwise the message bundle is
		// queried with REPLACEMENT_TEXTS[9] followed by the mode number.
		String res = WDProjet.getInstance()
				.getFormatMasqueDureeRelative(
						propertyIndex);
		if (res == null) {
			res = MessageBundle.getMessage(REPLACEMENT_TEXTS[9] + propertyIndex);
		}
		return res;
	}
	
	/**
	 * Only the first token group found is handled, checked from years down to seconds. If the mask
	 * also holds the next smaller unit, the matching remainder method recomputes the fields.
	 * isPlural is then set from the group's main unit, read after that recomputation.
	 */
	private final String applyTokens(String text) {
		
		if (text.indexOf(TOKEN_YEARS) >= 0 || text.indexOf(TOKEN_YEARS_ALT) >= 0) {
			text = StringUtil.replaceAll(text, TOKEN_YEARS, REPLACEMENT_TEXTS[5]);
			text = StringUtil.replaceAll(text, TOKEN_YEARS_ALT, REPLACEMENT_TEXTS[5]);
			if (text.indexOf(TOKEN_MONTHS) >= 0) {
				text = StringUtil.replaceAll(text, TOKEN_MONTHS, REPLACEMENT_TEXTS[2]);
				applyDayRemainder();
			}
			isPlural = yearsDiff >= 2;
		}		
		else if(text.indexOf(TOKEN_MONTHS) >= 0) {
			text = StringUtil.replaceAll(text, TOKEN_MONTHS, REPLACEMENT_TEXTS[2]);
			if(text.indexOf(TOKEN_WEEKS) >= 0){
				text = StringUtil.replaceAll(text, TOKEN_WEEKS, REPLACEMENT_TEXTS[8]);
				applyMonthRemainder();
			}
			isPlural = monthsDiff >= 2;
		}		 
		else if((text.indexOf(TOKEN_WEEKS) >= 0)) {
			text = StringUtil.replaceAll(text, TOKEN_WEEKS, REPLACEMENT_TEXTS[8]);			
			if(text.indexOf(TOKEN_DAYS) >= 0 || text.indexOf(TOKEN_DAYS_ALT) >= 0){
				text = StringUtil.replaceAll(text, TOKEN_DAYS, REPLACEMENT_TEXTS[7]);
				text = StringUtil.replaceAll(text, TOKEN_DAYS_ALT, REPLACEMENT_TEXTS[7]);
				applyWeekRemainder();
			}
			isPlural = weeksDiff >= 2;
		}		
		else if (text.indexOf(TOKEN_DAYS) >= 0 || text.indexOf(TOKEN_DAYS_ALT) >= 0) {
			text = StringUtil.replaceAll(text, TOKEN_DAYS, REPLACEMENT_TEXTS[7]);
			text = StringUtil.replaceAll(text, TOKEN_DAYS_ALT, REPLACEMENT_TEXTS[7]);
			if(text.indexOf(TOKEN_HOURS) >= 0)
				text = StringUtil.replaceAll(text, TOKEN_HOURS, REPLACEMENT_TEXTS[6]);
			// Called whether or not an hour token was present, so daysDiff stays and hoursDiff
			// always becomes the remainder.
			applyHourRemainder();
			isPlural = daysDiff >= 2;
		}		
		else if (text.indexOf(TOKEN_HOURS) >= 0) {
			text = StringUtil.replaceAll(text, TOKEN_HOURS, REPLACEMENT_TEXTS[6]);
			if(text.indexOf(TOKEN_MINUTES) >= 0)
				text = StringUtil.replaceAll(text, TOKEN_MINUTES, REPLACEMENT_TEXTS[3]);
			applyMinuteRemainder();
			isPlural = hoursDiff >= 2;
		}
		else if (text.indexOf(TOKEN_MINUTES) >= 0) {
			text = StringUtil.replaceAll(text, TOKEN_MINUTES, REPLACEMENT_TEXTS[3]);
			if(text.indexOf(TOKEN_SECONDS) >= 0)
				text = StringUtil.replaceAll(text, TOKEN_SECONDS, REPLACEMENT_TEXTS[4]);
			applySecondRemainder();
			isPlural = minutesDiff >= 2;
		}		
		else {
			if(text.indexOf(TOKEN_SECONDS) >= 0)
				text = StringUtil.replaceAll(text, TOKEN_SECONDS, REPLACEMENT_TEXTS[4]);
			applySecondRemainder();
			isPlural = secondsDiff >= 2;
		}
		
		return text;
	}
	
	
	
	/**
	 * Every remainder method calls this first, so fields it does not set read 0 in the output.
	 */
	private final void resetDiffs() {
		yearsDiff = monthsDiff = weeksDiff = daysDiff = 0;
		hoursDiff = minutesDiff = secondsDiff = 0;
	}
	
	/**
	 * If computeMonthsDiff leaves whole years, weeks and days stay 0. Otherwise the returned day
	 * count is split, for example 17 days into 2 weeks and 3 days.
	 */
	private final void applyDayRemainder() {
		resetDiffs();		
		int diff = computeMonthsDiff();
		if(yearsDiff != 0)
			return;
		weeksDiff = diff / 7;
		daysDiff = diff - (weeksDiff * 7);
	}
	
	private final void applyMonthRemainder() {
		resetDiffs();
		int diff = computeDaysDiff();
		weeksDiff = diff / 7;
		daysDiff = diff - (weeksDiff * 7);
	}
	
	/**
	 * Splits the total day gap from format, so 10 days becomes 1 week and 3 days.
	 */
	private final void applyWeekRemainder() {
		int days = daysDiff;
		resetDiffs();
		weeksDiff = days / 7;
		daysDiff = days - (weeksDiff * 7);
	}
	
	private final void applyHourRemainder() {
		int days = daysDiff;
		resetDiffs();
		daysDiff = days;
		hoursDiff = Math.abs(duration.getHeures());
	}
	
	/**
	 * Days are folded into hours. A duration of 1 day, 3 hours and 20 minutes becomes 27 hours and
	 * 20 minutes.
	 */
	private final void applyMinuteRemainder() {
		resetDiffs();
		hoursDiff = Math.abs(duration.getHeures()) + Math.abs(duration.getJours()) * 24;
		minutesDiff = Math.abs(duration.getMinutes());
	}
	
	/**
	 * Days and hours are folded into minutes. A duration of 2 hours, 5 minutes and 9 seconds
	 * becomes 125 minutes and 9 seconds.
	 */
	private final void applySecondRemainder() {
		resetDiffs();
		minutesDiff = Math.abs(duration.getMinutes()) + (Math.abs(duration.getJours()) * 24 + Math.abs(duration.getHeures())) * 60;
		secondsDiff =  Math.abs(duration.getSecondes());
	}
	
	/**
	 * Splits the calendar year gap into whole years plus months, dropping one year when the month
	 * and day have not come round again. When no whole year remains, it hands off to
	 * computeDaysDiff and returns its day count; otherwise it returns 0.
	 */
	private final int computeMonthsDiff() {
		int years = yearsDiff;
		resetDiffs();
		
		if(years == 0) {
			yearsDiff = 0;
			return computeDaysDiff();
		}
			
		if(isFuture) {
			if((parsedDate.getMois() == currentDate.getMois() && parsedDate.getJour() <= currentDate.getJour())
					|| parsedDate.getMois() < currentDate.getMois()) {
				yearsDiff = years;
				monthsDiff = Math.abs(parsedDate.getMois() - currentDate.getMois());
			}
			else {
				// With 2 calendar years, a parsed month of 10 and a current month of 5, the result
				// is 1 year and (12-10+1)+|1-5| = 7 months.
				yearsDiff = years - 1;
				if(yearsDiff == 0)
					return computeDaysDiff();
				else {
					int m = 12 - parsedDate.getMois() + 1;
					monthsDiff = m + Math.abs(1 - currentDate.getMois());
				}
			}
		}
		else {
			if((parsedDate.getMois() == currentDate.getMois() && parsedDate.getJour() >= currentDate.getJour())
				|| parsedDate.getMois() > currentDate.getMois()) {
				yearsDiff = years;
				monthsDiff = Math.abs(parsedDate.getMois() - currentDate.getMois());
			}
			else {
				yearsDiff = years - 1;
				if(yearsDiff == 0)
					return computeDaysDiff();
				else {
					int m = parsedDate.getMois();
					monthsDiff = m + Math.abs(currentDate.getMois() - 12);
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Months between the two dates minus one, which gives the full months. It then either keeps
	 * the partial month as days up to the month's end or counts that month as full. With the same
	 * month, it returns only the day-of-month gap.
	 */
	private final int computeDaysDiff() {
		int abs = Math.abs(currentDate.getMois() + currentDate.getAnnee() * 12 - (parsedDate.getMois() + parsedDate.getAnnee() * 12));
		int res;

		if(abs == 0) {
			monthsDiff = abs;
			return Math.abs(currentDate.getJour() - parsedDate.getJour());
		}
		abs--;
		if(isFuture)
			if(currentDate.getJour() > parsedDate.getJour()){				
				monthsDiff = abs;				
				// For example, with a month distance of 2, a current day of 25, a parsed day of 20
				// and a parsed month ending on day 30, the result is monthsDiff 1 and 25+|20-30| =
				// 35 days.
				int r = DateTimeUtils.createLastOfMonth(parsedDate.getAnnee(), parsedDate.getMois()).getJourDuMois();				
				res = currentDate.getJour() + Math.abs(parsedDate.getJour() - r);				
			}			
			else if(parsedDate.getJour() == currentDate.getJour()) {
				monthsDiff = abs + 1;
				res = 0;
			}
			else {
				monthsDiff = abs + 1;				
				res = Math.abs(parsedDate.getJour() - currentDate.getJour());				
			}
		else if(currentDate.getJour() < parsedDate.getJour()){				
			monthsDiff = abs;
			// In the past direction the month end comes from currentDate. For example, current day
			// 10, parsed day 20 and a 31-day month give 20+|10-31| = 41 days.
			int r = DateTimeUtils.createLastOfMonth(currentDate.getAnnee(), currentDate.getMois()).getJourDuMois();				
			res = parsedDate.getJour() + Math.abs(currentDate.getJour() - r);
		}			
		else if(currentDate.getJour() == parsedDate.getJour()) { 
			monthsDiff = abs + 1;
			res = 0;
		}
		else {
			monthsDiff = abs + 1;
			res = Math.abs(parsedDate.getJour() - currentDate.getJour());
		}				
		
		return res;
	}

	// Décodage des chaînes constantes
	 private static char[] decodeChars(String chars) { char[] chrs =
				chars.toCharArray();if (chrs.length < 2) { chrs[0] ^= 0xe;}return
				chrs;} private static String decodeString(char[] source) { int
				limit = source.length;char[] dest = source;for (int i = 0; i <
				limit; i++) { dest[i] ^= (char) ( ((i % 5) == 0 ? 0x37 :
				   ((i % 5) == 1 ? 0x65 : ((i % 5) == 2 ? 0xc :
				   ((i % 5) == 3 ? 0x3a : 0xe)))));}return new
				String(dest).intern();}
 
}
