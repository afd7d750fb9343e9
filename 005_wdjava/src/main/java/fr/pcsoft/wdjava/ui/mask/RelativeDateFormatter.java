/*
 * Turns a date-time string into a phrase describing how far it lies from the current moment, using
 * label formats from the project or the message resources. formatRelative parses the target,
 * refreshes the current time, and fills the year, month, week, day, hour, minute and second gaps.
 * computeUnitIndex then picks a label by size and direction, applyTokens rewrites its unit
 * placeholders and recomputes the gaps for the units it keeps, and the values are substituted into
 * the text. The instance fields carry this state from one step to the next, so calls on one
 * instance must not overlap.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.dateformat.DateUtils;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.Date;

/**
 * Formate une date-heure sous forme d'écart relatif à la date courante.
 */
public class RelativeDateFormatter {

	/**
	 * Indexes into labels and into the relative-duration label formats. In the formats, KEY_0 to
	 * KEY_10 serve dates after now, KEY_12 to KEY_22 serve dates before now, KEY_11 is a zero gap
	 * and KEY_23 is the same day.
	 */
	private static final int KEY_0 = 0;
	private static final int KEY_1 = 1;
	private static final int KEY_2 = 2;
	private static final int KEY_3 = 3;
	private static final int KEY_4 = 4;
	private static final int KEY_5 = 5;
	private static final int KEY_6 = 6;
	private static final int KEY_7 = 7;
	private static final int KEY_8 = 8;
	private static final int KEY_9 = 9;
	private static final int KEY_10 = 10;
	private static final int KEY_11 = 11;
	private static final int KEY_12 = 12;
	private static final int KEY_13 = 13;
	private static final int KEY_14 = 14;
	private static final int KEY_15 = 15;
	private static final int KEY_16 = 16;
	private static final int KEY_17 = 17;
	private static final int KEY_18 = 18;
	private static final int KEY_19 = 19;
	private static final int KEY_20 = 20;
	private static final int KEY_21 = 21;
	private static final int KEY_22 = 22;
	private static final int KEY_23 = KEY_22 + 1;
	/**
	 * Unit placeholders that applyTokens looks for in the chosen label format; they are decoded
	 * once in the static block.
	 */
	private static final String TOKEN_1;
	private static final String TOKEN_2;
	private static final String TOKEN_3;
	private static final String TOKEN_4;
	private static final String TOKEN_5;
	private static final String TOKEN_6;
	private static final String TOKEN_7;
	private static final String TOKEN_8;
	private static final String TOKEN_9;

		/**
		 * Gap values recomputed on every formatRelative call and narrowed by the apply helpers
		 * before they are substituted into the text.
		 */
		private int yearDiff = 0; // nombre d'année d'écart
	 	private int monthDiff = 0; // nombre de mois d'écart
	 	private int weekDiff = 0; // nombre de semaine d'écart
	private int dayDiff = 0; // numbre de jours d'écart
		private long hourDiff = 0; // nombre d'heure d'écart
	private long minuteDiff = 0; // nombre de minute d'écart
		private long secondDiff = 0; // nombre de seconde d'écart
	/**
	 * Set by applyTokens from the count of the main unit, then read when the plural marker is
	 * handled.
	 */
	private boolean plural = true;
	private boolean future = false;
	/**
	 * Kept between calls and updated in place rather than rebuilt; durationValue is the exact gap
	 * between targetDate and nowDate.
	 */
	private WDDateHeure nowDate = null;
	private WDDateHeure targetDate = null;
	private WDDuree durationValue = null;

		/**
		 * Decoded constant table used as message key prefix, duration format and replacement
		 * texts.
		 */
		private static final String[] labels;
		static {
		labels =
				new String[] {
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars(""))
		};
	  		TOKEN_6 =
			decodeString(
					decodeChars(""));
	    TOKEN_5 =
			decodeString(
					decodeChars(""));
	  
	 		TOKEN_2 =
			decodeString(
					decodeChars(""));
	  		TOKEN_7 =
			decodeString(
					decodeChars(""));
	    TOKEN_4 =
			decodeString(
					decodeChars(""));
	    
	   TOKEN_1 =
			decodeString(
					decodeChars(""));
	 			TOKEN_8 =
			decodeString(
					decodeChars(""));
	 
	      TOKEN_9 =
			decodeString(
					decodeChars(""));
	
	   TOKEN_3 =
			decodeString(
					decodeChars(""));
	    	
	}

	/**
	 * Returns the input unchanged when it does not parse as a valid date-time or when no label
	 * format is found.
	 */
	public final String formatRelative( String dateAReformatter )
	{
		if( targetDate == null )
		{
			targetDate = new WDDateHeure( dateAReformatter );
		}
		else
		{
			targetDate.setValeur( dateAReformatter );
		}
		if( !targetDate.isValid() )
		{
			return dateAReformatter;
		}
		// On the first call the current date-time comes from the no-argument constructor; on later
		// calls it is refreshed from the formatted current Date.
		if( nowDate == null )
		{
			nowDate = new WDDateHeure();
		}
		else
		{
			nowDate.setValeur( CodeFormatter.formatDate( new Date() ) );
		}
		// The comparison result decides whether the future or the past family of labels is used.
		future = nowDate.compare( targetDate ) > 0;
		yearDiff = Math.abs( nowDate.getYear() - targetDate.getYear() );
		int	dateDebut = targetDate.getDayNumber();
		int dateFin = nowDate.getDayNumber();
		
		// Day numbers give the gap in calendar days, so 23:59 and 00:01 on the next day already
		// count as one day.
		dayDiff = Math.abs( dateDebut-dateFin );

		// A short input of at most eight characters on the same day gets the KEY_23 label with no
		// substitution.
		if( dayDiff==0 && dateAReformatter.length() <= 8 )
		{		
			return getLabel( KEY_23 );
		}
		
		// Months are counted as year*12+month, so the gap spans years: 2024-03 against 2023-11
		// gives 24291 - 24287 = 4.
		monthDiff =
				Math.abs(
						nowDate.getMonth()
								+ nowDate.getYear() * 12
								- ( targetDate.getMonth() + targetDate.getYear() * 12 ) );
		int	jourSemaineDebut = targetDate.getDayOfWeek();
		int jourSemaineFin = nowDate.getDayOfWeek();
		
		// Moves each day number back to the start of its week so that weekDiff counts week
		// boundaries crossed. For example, a Wednesday (4) at day 100 becomes 97 and a Monday (2)
		// at day 110 becomes 109, so the gap is 12/7 = 1.
		if( jourSemaineDebut != Calendar.SUNDAY )
			dateDebut = dateDebut - jourSemaineDebut + 1;
		
		if( jourSemaineFin != Calendar.SUNDAY )
			dateFin = dateFin - jourSemaineFin + 1;
		
		weekDiff = Math.abs( dateDebut - dateFin )/7;

			// The exact duration between the two date-times; its milliseconds are truncated to
			// whole seconds, minutes and hours below.
			durationValue =
				CodeFormatter.toDuree(
						DateUtils.formatDurationBetween(
								targetDate,
								nowDate ),
								labels[ KEY_1 ] );
				secondDiff =
				Math.abs(
						durationValue
								.getDuree() )
						/ 1000;
				minuteDiff = secondDiff / 60;
				hourDiff = minuteDiff / 60;
		
		    // An empty format means neither the project nor the message resources supply a label
		    // for the chosen index.
		    String formatUtilise = computeUnitIndex();
		
		  if( StringArrayUtils.isEmpty( formatUtilise ) )
		  {
		  	return dateAReformatter;
		  }
		
		   String textFormat = applyTokens( formatUtilise );

		// The plural marker is handled only when it appears past the first character of the text.
		if( textFormat.indexOf( labels[ KEY_2 ] ) > 0 )
		{
			textFormat =
					StringArrayUtils.replaceAll(
							textFormat,
							labels[ KEY_2 ],
							( plural ? "" : "" ) );
		}
		
		// Values are passed in the fixed order years, months, weeks, days, hours, minutes,
		// seconds, so parameter positions in the label formats map to these units.
		return StringArrayUtils.substituteParams( textFormat,
			new String []{ String.valueOf( yearDiff ),
			String.valueOf( monthDiff ),
			String.valueOf( weekDiff ),
			String.valueOf( dayDiff ),
			String.valueOf( hourDiff ),
			String.valueOf( minuteDiff ),
			String.valueOf( secondDiff ) } );

	}

	/**
	 * The checks run from the smallest unit to the largest, and the first that matches wins. A
	 * calendar gap of exactly one day is tested first, so it takes precedence even when fewer than
	 * 24 hours have passed.
	 */
	private final String computeUnitIndex()
	{
		int index = 0;
		
		if( dayDiff == 1 )
		{
			index = ( future ? KEY_7 : KEY_15 );
		}
		else if( secondDiff == 0 )
		{
			index = KEY_11;
		}
		else if( secondDiff < 60 )
		{
			index = ( future ? KEY_10 : KEY_12 );
		}
		else if( minuteDiff < 60 )
		{
			index = ( future ? KEY_9 : KEY_13 );
		}
		else if( hourDiff < 24 )
		{
			index = ( future ? KEY_8 : KEY_14 );
		}
		else if( dayDiff > 1 && weekDiff == 0 )
		{
			index = ( future ? KEY_6 : KEY_16 );
		}
		else if( weekDiff == 1 )
		{
			index = ( future ? KEY_5 : KEY_17 );
		}
		else if( weekDiff > 1 && monthDiff == 0 )
		{
			index = ( future ? KEY_4 : KEY_18 );
		}
		else if( monthDiff == 1 )
		{
			index = ( future ? KEY_3 : KEY_19 );
		}
		else if( monthDiff > 1 && yearDiff == 0 )
		{
			index = ( future ? KEY_2 : KEY_20 );
		}
		else if( yearDiff == 1 )
		{
			index = ( future ? KEY_1 : KEY_21 );
		}
		else
		{
			index = ( future ? KEY_0 : KEY_22 );
		}
		// Returns the label itself rather than the index, so the caller gets the format text
		// directly.
		return getLabel( index );
	}
	
	/**
	 * The project's relative-duration format for this index wins; when it is null, the message
	 * resource named by the labels[KEY_0] prefix followed by the index is used.
	 */
	public String getLabel( int index )
	{
		String libelleUniteCourante =
				WDProjet.getInstance().getFormatMasqueDureeRelative( index );
	    if( libelleUniteCourante == null )
	    {
	    	libelleUniteCourante =
					MessageFormatter.getMessage( labels[ KEY_0 ] + index );
	    }
	    
	    return libelleUniteCourante;
	}

	
	/**
	 * The first branch that finds a unit placeholder fixes the main unit. It swaps that
	 * placeholder and an optional next smaller unit for their label texts, then recomputes the
	 * gaps so that the main unit and the smaller one split the gap between them. The remaining
	 * else handles the seconds-only case.
	 */
	private final String applyTokens( String formatUtilise )
	{
		String textFormateDate = formatUtilise;
		
		if( textFormateDate.indexOf( TOKEN_1 ) >= 0
				|| textFormateDate.indexOf( TOKEN_2 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils
							.replaceAll(
									StringArrayUtils
											.replaceAll(
													textFormateDate,
													TOKEN_1,
													labels[ KEY_8 ] ),
									TOKEN_2,
									labels[ KEY_8 ] );

			if( textFormateDate.indexOf( TOKEN_3 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_3,
								labels[ KEY_9 ] );
				// Runs only when a month placeholder follows a year placeholder; it splits the
				// years into years and months, plus weeks and days when no whole year remains.
				applyWeekDiffs();
			}
			// plural is set from the main unit's count in every branch, whether or not a smaller
			// unit was found.
			plural = yearDiff >= 2;
		}
		else if( textFormateDate.indexOf( TOKEN_3 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils.replaceAll(
							textFormateDate,
							TOKEN_3,
							labels[ KEY_9 ] );

			if( textFormateDate.indexOf( TOKEN_4 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_4,
								labels[ KEY_3 ] );
				applyMonthWeeks();
			}
			plural = monthDiff >= 2;
		}
		else if( textFormateDate.indexOf( TOKEN_4 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils.replaceAll(
							textFormateDate,
							TOKEN_4,
							labels[ KEY_3 ] );

			if( textFormateDate.indexOf( TOKEN_5 ) >= 0
					|| textFormateDate.indexOf( TOKEN_6 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils
								.replaceAll(
										StringArrayUtils
												.replaceAll(
														textFormateDate,
														TOKEN_5,
														labels[ KEY_5 ] ),
										TOKEN_6,
										labels[ KEY_5 ] );

				applyWeekRemainder();
			}
			plural = weekDiff >= 2;
		}
		else if( textFormateDate.indexOf( TOKEN_5 ) >= 0
				|| textFormateDate.indexOf( TOKEN_6 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils
							.replaceAll(
									StringArrayUtils
											.replaceAll(
													textFormateDate,
													TOKEN_5,
													labels[ KEY_5 ] ),
									TOKEN_6,
									labels[ KEY_5 ] );

			if( textFormateDate.indexOf( TOKEN_7 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_7,
								labels[ KEY_7 ] );
			}

			// Runs even without an hour placeholder, so the day count is kept and hours are taken
			// from the exact duration.
			applyDayHours();
			plural = dayDiff >= 2;
		}
		else if( textFormateDate.indexOf( TOKEN_7 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils.replaceAll(
							textFormateDate,
							TOKEN_7,
							labels[ KEY_7 ] );

			if( textFormateDate.indexOf( TOKEN_8 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_8,
								labels[ KEY_6 ] );
			}
			applyHourMinutes();
			plural = hourDiff >= 2;
		}
		else if( textFormateDate.indexOf( TOKEN_8 ) >= 0 )
		{
			textFormateDate =
					StringArrayUtils.replaceAll(
							textFormateDate,
							TOKEN_8,
							labels[ KEY_6 ] );

			if( textFormateDate.indexOf( TOKEN_9 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_9,
								labels[ KEY_4 ] );
			}

			applyMinuteSeconds();
			plural = ( minuteDiff >= 2 );
		}
		else
		{

			if( textFormateDate.indexOf( TOKEN_9 ) >= 0 )
			{
				textFormateDate =
						StringArrayUtils.replaceAll(
								textFormateDate,
								TOKEN_9,
								labels[ KEY_4 ] );
			}

			applyMinuteSeconds();
			plural = secondDiff >= 2;
		}
		return textFormateDate;
	}
	
	/**
	 * Each apply helper starts here, so any unit that helper does not set is substituted as 0.
	 */
	private final void resetDiffs()
	{
		yearDiff = 0; // nombre d'année d'écart
		monthDiff = 0; // nombre de mois d'écart
		weekDiff = 0; // nombre de semaine d'écart
		dayDiff = 0; // numbre de jours d'écart
		hourDiff = 0; // nombre d'heure d'écart
		minuteDiff = 0; // nombre de minute d'écart
		secondDiff = 0; // nombre de seconde d'écart
	}
	/**
	 * Leftover days from computeMonthRemainder are split into weeks and days only when no whole
	 * year remains; for example, 17 days gives 2 weeks and 3 days.
	 */
	private final void applyWeekDiffs()
	{
		resetDiffs();
		int remDays = computeMonthRemainder();
		if( yearDiff == 0 )
		{
			weekDiff = remDays / 7;
			dayDiff = remDays - ( weekDiff * 7 );
		}
	}

	/**
	 * Months come from computeDayDifference and the leftover days are split into weeks and days.
	 */
	private final void applyMonthWeeks()
	{
		resetDiffs();
		int remainingJoursDuree = computeDayDifference();
		weekDiff = remainingJoursDuree / 7;
		dayDiff = remainingJoursDuree - ( weekDiff * 7 );
	}

	/**
	 * dayDiff is read before the reset wipes it; 10 days becomes 1 week and 3 days.
	 */
	private final void applyWeekRemainder()
	{
		int nbJoursRestants = dayDiff;
		resetDiffs();
		weekDiff = nbJoursRestants / 7;
		dayDiff = nbJoursRestants - ( weekDiff * 7 );
	}

	/**
	 * The hours are only the hour component of the exact duration, beside the calendar day count.
	 */
	private final void applyDayHours()
	{
		int nbJoursRestants = dayDiff;
		resetDiffs();
		dayDiff = nbJoursRestants;
		hourDiff = Math.abs( durationValue.getHours() );
	}

	/**
	 * Whole days are folded into hours; 1 day 5 h 20 min gives 29 hours and 20 minutes.
	 */
	private final void applyHourMinutes()
	{
		resetDiffs();
		hourDiff =
				Math.abs( durationValue.getHours() )
						+ Math.abs(
								durationValue.getDays() )
								* 24;
		minuteDiff = Math.abs( durationValue.getMinutes() );
	}

	/**
	 * Days and hours are folded into minutes; 0 d 2 h 15 min 40 s gives 135 minutes and 40
	 * seconds.
	 */
	private final void applyMinuteSeconds()
	{
		resetDiffs();
		minuteDiff =
				Math.abs(
						durationValue.getMinutes() )
						+ ( Math.abs(
								durationValue.getDays() )
								* 24 + Math.abs(
								durationValue.getHours() ) )
								* 60;
		secondDiff = Math.abs( durationValue.getSeconds() );
	}

	/**
	 * Reduces the calendar year gap by one when the anniversary has not yet been reached and sets
	 * monthDiff to the remaining months. It returns leftover days only when the year gap ends at
	 * zero.
	 */
	private final int computeMonthRemainder()
	{
		// Saved before the reset because the reset clears yearDiff.
		int nbAnneeEcart = yearDiff;
		resetDiffs();
		int joursRestants = 0;
		if( nbAnneeEcart == 0 )
		{
			yearDiff = 0;
			joursRestants = computeDayDifference();
		}
		else
		{
			if( future )
			{
				int nbMoisDifference = 0;
				if( ( targetDate.getMonth() == nowDate.getMonth() && targetDate.getDay() <= nowDate.getDay() )
						|| targetDate.getMonth() < nowDate.getMonth() )
				{
					yearDiff = nbAnneeEcart;
					monthDiff = Math.abs( targetDate.getMonth() - nowDate.getMonth() );
				}
				else
				{
					yearDiff = nbAnneeEcart - 1;
					if( yearDiff == 0 )
					{
						joursRestants = computeDayDifference();
					}
					else
					{
						// Counts months from the target month to the year end, plus the months
						// elapsed in the current year; target month 10 and current month 3 give 3
						// + 2 = 5.
						nbMoisDifference = 12 - targetDate.getMonth() + 1;
						monthDiff = Math.abs(1-nowDate.getMonth())+ nbMoisDifference ;
					}
				}
			}
			else
			{
				// Verifier s'il y a une différence en nombre de mois
				if( ( targetDate.getMonth() == nowDate.getMonth() && targetDate.getDay() >= nowDate.getDay() )
						|| targetDate.getMonth() > nowDate.getMonth() )
				{
					yearDiff = nbAnneeEcart;
					monthDiff = Math.abs( targetDate.getMonth() - nowDate.getMonth() );
				}
				else
				{
					yearDiff = nbAnneeEcart - 1;
					if( yearDiff == 0 )
					{
						joursRestants = computeDayDifference();
					}
					else
					{
						int moisDebut = targetDate.getMonth();
						// Counts months left in the current year, plus the target month; current
						// month 11 and target month 2 give 1 + 2 = 3.
						int moisFin =nowDate.getMonth()-12 ;
						monthDiff = Math.abs( moisFin ) + moisDebut;
					}
				}
			}
		}
		return joursRestants;
	}

	/**
	 * Sets monthDiff and returns the leftover days from the month gap and the day-of-month values.
	 * When the day has not been reached, one month is dropped and the days to the end of the
	 * relevant month are added instead.
	 */
	private final int computeDayDifference()
	{
		int moisEcart =
				Math.abs(
						nowDate.getMonth()
								+ nowDate.getYear() * 12
								- ( targetDate.getMonth() + targetDate.getYear() * 12 ) );
		int joursRestants = 0;
		// Within the same month only the day-of-month difference is left.
		if( moisEcart == 0 )
		{
			monthDiff = moisEcart;
			joursRestants = Math.abs( nowDate.getDay() - targetDate.getDay() );
		}
		else
		{
			moisEcart = moisEcart - 1;
			if( future )
			{
				if( nowDate.getDay() > targetDate.getDay() )
				{
					// Nombre de jours à la fin du mois cible
					monthDiff = moisEcart;
					// Days left in the target month plus the current day of the month; with a
					// 31-day target month, target day 20 and current day 25, this gives 25 + 11 =
					// 36.
					joursRestants =
							nowDate.getDay()
									+ Math.abs(
											DateUtils
													.createLastDayOfMonth(
															targetDate.getYear(),
															targetDate.getMonth() )
													.getDayOfMonth()
													- targetDate.getDay() );
				}
				else
				{
					if( targetDate.getDay() == nowDate.getDay() )
					{
						monthDiff = moisEcart + 1;
						joursRestants = 0;
					}
					else
					{
						monthDiff = moisEcart + 1;
						joursRestants = Math.abs( targetDate.getDay() - nowDate.getDay() );
					}
				}
			}
			else
			{
				if( nowDate.getDay() < targetDate.getDay() )
				{
					// jours avant la fin du mois courant + nombre de jour dans le mois cible
					monthDiff = moisEcart;
					// Days left in the current month plus the target day of the month, counted
					// against the last day of the current month.
					joursRestants =
							targetDate.getDay()
									+ Math.abs(
											nowDate.getDay()
													- DateUtils
															.createLastDayOfMonth(
																	nowDate.getYear(),
																	nowDate.getMonth() )
															.getDayOfMonth() );
				}
				else
				{
					if( nowDate.getDay() == targetDate.getDay() )
					{
						monthDiff = moisEcart + 1;
						joursRestants = 0;
					}
					else
					{
						monthDiff = moisEcart + 1;
						joursRestants = Math.abs( targetDate.getDay() - nowDate.getDay() );
					}
				}
			}
		}

		return joursRestants;
	}
	
	
	
	/**
	 * A key of a single character gets an extra XOR of that character before decodeString runs.
	 */
	private static char [] decodeChars( String key ) {
	 char[] chars = key.toCharArray();
	 if( chars.length < 2 ) {
	 	chars[ 0 ] ^= 37;
	 }
	 return chars;
	}

	
	/**
	 * Décrypte une clé.
	 * @param encryptChars chaines de clé à décrypter
	 * @return clé décryptée
	 */
	private static String decodeString( char[] encryptChars ) {
	 // The array is XOR-ed in place, and the XOR value is chosen by the position modulo 5.
	 char[] ak = encryptChars;
	 int decodeOffset = 0;
	 for( int l1 = ak.length; l1 > decodeOffset; decodeOffset++ ) {
	 	final char[] cArray = ak;
	 	final int offsetPos = decodeOffset;
	 	final  char c = cArray[ offsetPos ];
	 	int offset = 0;
	 	switch( decodeOffset % 5 ) {
	 	 default:
	    offset = 37;
	    break;
	 	 case 1: // '\001'
	    offset = 78;
	    break;
	 	 case 0: // '\0'
	    offset = 5;
	    break;
	 	 case 2: // '\002'
	    offset = 62;
	    break;
	 	 case 3: // '\003'
	    offset = 47;
	    break;
	  }
	 	cArray[ offsetPos ] = (char)( c ^ offset );
	  
	}

	 // Interning makes equal decoded keys share one String instance.
	 return new String(ak).intern();
	}
}
