/*
 * Holds a global set of holiday rules and tests dates against them in insertion order. addEntry
 * picks a rule class from the entry's length. serialize joins the rule patterns with a separator
 * token, and isHoliday checks a date against each rule through matches. computeDates caches, for
 * one year at a time, a base date taken from DateTimeUtils.getYearSlots and four dates offset from
 * it; rules in the package reach that cache through ensureDates and getSlots.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class HolidayCalendar
{

	/**
	 * Row indexes into aSlots. Each row holds a month and a day, and each name gives that row's
	 * offset in days from the base date in row 0.
	 */
	private static final int SLOT_BASE    =0;
	private static final int SLOT_PLUS_39 =1;		
	private static final int SLOT_PLUS_1  =2;
	private static final int SLOT_PLUS_50 =3;		
	private static final int SLOT_MINUS_2 =4;

	/**
	 * Fixed strings: a separator (0), a message key (1), two-character feast codes (2, 3, 5, 6, 7)
	 * and a regular expression for six-character entries (4).
	 */
	private static final String[] tokens={
		//0:
		decode(decode("")),
		//1:
		decode(decode("")),
		//2:
		decode(decode("")),
		//3:
		decode(decode("")),
		//4:
		decode(decode("")),
		//5:
		decode(decode("")),
		//6:
		decode(decode("")),
		//7:
		decode(decode(""))
	};
				
	/**
	 * Rules kept in insertion order; the set stays null until the first addEntry, and isHoliday
	 * treats null as no rules loaded.
	 */
	private static HashSet<DateRule> aHolidays=null;
	/**
	 * Year that the aSlots values belong to; -1 means no year has been computed yet.
	 */
	private static short aCurrentYear=-1;
	private static short aSlots[][] = null;

	private static final void computeDates(int pYear)
	{
		if(pYear==aCurrentYear)
			return;
		short nSlots[] = DateTimeUtils.getYearSlots(pYear);
		// When getYearSlots returns null, the slots are cleared and the cached year is left
		// unchanged, so the next call tries again.
		if(nSlots!=null)
		{
			if(aSlots==null)
				aSlots = new short[5][2];
			aSlots[0][0]=nSlots[1]; // Pâques
			aSlots[0][1]=nSlots[2];
			GregorianCalendar nCalendar = fr.pcsoft.wdjava.core.NumberUtils.newCalendar();
			// The month goes through previousValue before Calendar.set and through nextValue on
			// the way out, so the slots keep getYearSlots' numbering. The adds are cumulative: -2,
			// +3, +38 and +11 land on base -2, +1, +39 and +50. For example, a base of 20 April
			// gives 18 April, 21 April, 29 May and 9 June.
			nCalendar.set(pYear,DateTimeUtils.previousValue(nSlots[1]),nSlots[2]);
			// Vendredi saint
			nCalendar.add(Calendar.DAY_OF_YEAR,-2);
			aSlots[SLOT_MINUS_2][0]=(short)DateTimeUtils.nextValue(nCalendar.get(Calendar.MONTH));
			aSlots[SLOT_MINUS_2][1]=(short)nCalendar.get(Calendar.DATE);
			// Lundi de Pâques
			nCalendar.add(Calendar.DAY_OF_YEAR,3);
			aSlots[SLOT_PLUS_1][0]=(short)DateTimeUtils.nextValue(nCalendar.get(Calendar.MONTH));
			aSlots[SLOT_PLUS_1][1]=(short)nCalendar.get(Calendar.DATE);
			// Ascension
			nCalendar.add(Calendar.DAY_OF_YEAR,38); 
			aSlots[SLOT_PLUS_39][0]=(short)DateTimeUtils.nextValue(nCalendar.get(Calendar.MONTH));
			aSlots[SLOT_PLUS_39][1]=(short)nCalendar.get(Calendar.DATE);
			// Lundi de Pentecôte
			nCalendar.add(Calendar.DAY_OF_YEAR,11);
			aSlots[SLOT_PLUS_50][0]=(short)DateTimeUtils.nextValue(nCalendar.get(Calendar.MONTH));
			aSlots[SLOT_PLUS_50][1]=(short)nCalendar.get(Calendar.DATE);
			// The year is recorded only after every row has been filled.
			aCurrentYear=(short)pYear;
		}
		else
			aSlots=null;
	}
	
	/**
	 * Iterates aHolidays with no null check, so call it only after at least one addEntry.
	 */
	public final static String serialize()
	{
		StringBuilder sb = new StringBuilder();
		for (DateRule nDRule : aHolidays)
		{
			// The separator goes only between patterns, never before the first one.
			if(sb.length()>0)
				sb.append(tokens[0]);
			sb.append(nDRule.pattern);
		}
		return sb.toString();
	}
	
	public final synchronized static void addEntry(String pEntry)
	{
		if(aHolidays==null)
			aHolidays = new LinkedHashSet<DateRule>();
		int nIndice;
		// The entry length selects the rule. Length 2 maps a feast code to a slot row, 4 gives
		// ShortDateRule, 6 gives PartialDateRule if the entry matches tokens[4], and 8 gives
		// FullDateRule. Any other length, unknown code or non-matching entry is dropped silently.
		switch(pEntry.length())
		{
			case 2:
				nIndice=-1;
				if(pEntry.equals(tokens[6]))
					nIndice=SLOT_BASE;
				else if(pEntry.equals(tokens[2]))
					nIndice=SLOT_PLUS_1;
				else if(pEntry.equals(tokens[5]))
					nIndice=SLOT_PLUS_39;
				else if(pEntry.equals(tokens[7]))
					nIndice=SLOT_PLUS_50;
				else if(pEntry.equals(tokens[3]))
					nIndice=SLOT_MINUS_2;
				// An unrecognised two-character code leaves nIndice at -1 and adds nothing.
				if(nIndice>=0)
					aHolidays.add(new TableDateRule(pEntry, nIndice));
				break;
			case 4:
				aHolidays.add(new ShortDateRule(pEntry));
				break;
			case 6:
				if(pEntry.matches(tokens[4]))
					aHolidays.add(new PartialDateRule(pEntry));
				break;
			case 8:
				aHolidays.add(new FullDateRule(pEntry));
				break;
		}
	}
	
	/**
	 * The first matching rule returns true; with no rules, or none that matches, the result is
	 * false.
	 */
	public synchronized static boolean matches(SimpleDate pDate)
	{
		if(aHolidays!=null)
		{
			for (DateRule nDRule : aHolidays)
			{
				if(nDRule.matches(pDate))
					return true;
			}
		}
		return false;
	}
	public static boolean isHoliday(WDDate pDate, boolean pLogError)
	{
		// With no rules loaded, an error is signalled only if pLogError is set, and the date is
		// reported as not a holiday.
		if(aHolidays==null)
		{
			if(pLogError)
				WDErreurManager.signalError(Messages.getMessage(tokens[1]));
			return false;
		}
		// An invalid date is never a holiday.
		if(!pDate.isValid())
			return false;
		return matches(new SimpleDate(pDate));
	}
	
	/**
	 * Empties the set but keeps it non-null, so afterwards isHoliday returns false without
	 * signalling an error.
	 */
	public synchronized static void clear()
	{
		if(aHolidays!=null)
			aHolidays.clear();
	}

	// accès aux dates calculées pour les règles du paquetage
	static void ensureDates(int pYear)
	{
		computeDates(pYear);
	}

	/**
	 * Returns the shared array itself: the rows of the last computed year, or null.
	 */
	static short[][] getSlots()
	{
		return aSlots;
	}
	
	/**
	 * Same two-pass character XOR as in the executor classes, with this class's own keys.
	 */
	private static char[] decode(String value) {
		char[] tab = value.toCharArray();
		if(tab.length < 2)
			tab[0] = (char) (tab[0] ^ (char)54);
		return tab;
	}
	
	@SuppressWarnings("fallthrough")
	private static String decode(char[] tab) {		
		for(int i = 0,l=tab.length;i<l;i++) {
			switch(i%5) {
				case 0:
					tab[i] = (char) (tab[i] ^ (char)58);
					continue;
				case 1:
					tab[i] = (char) (tab[i] ^ (char)29);
					continue;
				case 2:
					tab[i] = (char) (tab[i] ^ (char)61);
					continue;
				case 3:
					tab[i] = (char) (tab[i] ^ (char)44);
					continue;
				default:
					tab[i] = (char) (tab[i] ^ (char)54);
					continue;
			}
		}
		return new String(tab).intern();
	}
}
