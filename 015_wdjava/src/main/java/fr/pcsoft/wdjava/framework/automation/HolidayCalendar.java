/*
 * Keeps a process-wide set of holiday rules and answers whether a WDDate falls on any of them.
 * addRule turns a rule string into a FieldMatcher subclass chosen by its length, isHoliday checks
 * the date and wraps it in a PackedDate, and matchesAnyRule asks each rule in turn. Two-character
 * rules become OffsetHolidayRule objects, which read a five-row month/day table that cacheHolidays
 * builds from HolidayData for one year at a time. The table and its year are static and shared,
 * and the synchronized entry points refill and read it under the same class lock.
 */
package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayCalendar {
	
	/**
	 * Row indices into dates; each row holds a fixed day offset from the anchor date set in
	 * cacheHolidays.
	 */
	private static final int SLOT_0 = 0;
	private static final int SLOT_1 = 1;
	private static final int SLOT_2 = 2;
	private static final int SLOT_3 = 3;
	private static final int SLOT_4 = 4;

	/**
	 * Created by the first addRule and null until then, which isHoliday treats as no rules
	 * defined.
	 */
	private static HashSet rules = null;
	
	/**
	 * Year the dates table was last filled for; -1 forces computation on the first lookup.
	 */
	private static short cachedYear = -1;
	// {mois, jour} de chaque jour férié calculé pour l'année en cache (indices 0..4)
	private static short dates[][] = null;

	private static final String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	/**
	 * The anchor from year info entries 1 and 2 goes in slot 0, and one calendar walks from it:
	 * slot 4 is 2 days before, slot 2 one day after, slot 1 39 days after and slot 3 50 days
	 * after. For example, an April 10 anchor gives April 8, April 11, May 19 and May 30.
	 */
	static private final void cacheHolidays(int nAnnee) {  
		if (nAnnee == cachedYear){
			return;
		}
		short anneeInfo[] = HolidayData.getYearInfo(nAnnee);
		if(anneeInfo != null) {
			if (dates == null) {
				dates = new short[5][2];
			}
			dates[SLOT_0][0] = anneeInfo[1];
			dates[SLOT_0][1] = anneeInfo[2];
			GregorianCalendar gc = CalendarFactory.getCalendar();
			gc.set(nAnnee, HolidayData.toCalendarMonth(anneeInfo[1]), anneeInfo[2]);
			gc.add(Calendar.DAY_OF_YEAR, -2);
			dates[SLOT_4][0] = (short)HolidayData.fromCalendarMonth(gc.get(Calendar.MONTH));
			dates[SLOT_4][1] = (short)gc.get(Calendar.DAY_OF_MONTH);
			gc.add(Calendar.DAY_OF_YEAR, 3);
			dates[SLOT_2][0] = (short)HolidayData.fromCalendarMonth(gc.get(Calendar.MONTH));
			dates[SLOT_2][1] = (short)gc.get(Calendar.DAY_OF_MONTH);
			gc.add(Calendar.DAY_OF_YEAR, 38);
			dates[SLOT_1][0] = (short)HolidayData.fromCalendarMonth(gc.get(Calendar.MONTH));
			dates[SLOT_1][1] = (short)gc.get(Calendar.DAY_OF_MONTH);
			gc.add(Calendar.DAY_OF_YEAR, 11);
			dates[SLOT_3][0] = (short)HolidayData.fromCalendarMonth(gc.get(Calendar.MONTH));
			dates[SLOT_3][1] = (short)gc.get(Calendar.DAY_OF_MONTH);
			cachedYear = (short)nAnnee;
		} else {
			// A year without data leaves the table null, so every offset rule reports no match.
			dates = null;
		}
	}

	/**
	 * Ajoute une règle de jour férié. Le type de règle dépend de la longueur
	 * de la chaine (2, 4, 6 ou 8 caractères) ; une règle non reconnue est ignorée.
	 *
	 * @param ruleStr règle
	 */
	public static final synchronized void addRule(String ruleStr){
		if (rules == null){
			rules = new HashSet();
		}
		// The length picks the matcher type, and a null string throws NullPointerException. Any
		// other length or unrecognised content adds nothing.
		switch (ruleStr.length()){
		case 8:
			rules.add(new VersionMatcher(ruleStr));
			break;
		case 4:
			rules.add(new TwoFieldMatcher(ruleStr));
			break;
		case 6:
			// Six-character rules are kept only when they match the pattern in strings[2].
			if (ruleStr.matches(strings[2])){
				rules.add(new ThreeFieldMatcher(ruleStr));
				break;
			}
			return;
		case 2:
			// Two-character rules map to a dates slot by exact equality with one of five strings
			// entries.
			int ruleType = -1;
			if(ruleStr.equals(strings[5])){
				ruleType = SLOT_0;
			} else if(ruleStr.equals(strings[1])){
				ruleType = SLOT_2;
			} else if(ruleStr.equals(strings[0])){
				ruleType = SLOT_1;
			} else if(ruleStr.equals(strings[3])){
				ruleType = SLOT_3;
			} else if(ruleStr.equals(strings[4])){
				ruleType = SLOT_4;
			}
			if(ruleType < 0){
				return;
			}
			rules.add(new OffsetHolidayRule(ruleStr, ruleType));
			break;
		default:
			return;
		}
		return;
	}

	/**
	 * @param date
	 * @return si la date correspond à une date de vacances
	 */
	public static synchronized boolean matchesAnyRule(PackedDate date){
		if (rules != null){
			Iterator i = rules.iterator();
			while (i.hasNext()){
				FieldMatcher fm = (FieldMatcher)i.next();
				if (fm.matches(date)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param dateTest
	 * @param verbose
	 * @return si la date est une date de vacances
	 */
	public static boolean isHoliday(WDDate dateTest, boolean verbose){
		// After clearRules the set is empty but not null, so no error is reported and the result
		// is still false.
		if (rules == null){
			if (verbose){
				WDErreurManager.reportError(
					WDMSG.getMessage(strings[6] //$NON-NLS-1$
					));
			}
			return false;
		}
		if(!dateTest.estValide()){
			return false;
		}
		return matchesAnyRule(new PackedDate(dateTest));
	}

	public static synchronized void clearRules(){
		if (rules != null){
			rules.clear();
		}
	}

	// accès au cache depuis OffsetHolidayRule
	static void updateCache(int nAnnee) {
		cacheHolidays(nAnnee);
	}

	/**
	 * Returns the shared array itself, which reflects only the year of the most recent updateCache
	 * call.
	 */
	static short[][] getDates() {
		return dates;
	}

	private static final char[] toXorChars(String _sIn) {
        char[] asCharsOut = _sIn.toCharArray();
        if (asCharsOut.length < 2) {
            asCharsOut[0] = (char) (asCharsOut[0] ^ 0x28);
        }
        return asCharsOut;
	}

    /**
     * XORs each character in place with a five-value key chosen by index modulo 5, then interns
     * the result.
     */
    private static final String xorDecode(char[] _tcIn) {
    	char[] cEncode = _tcIn;
    	for (int i = 0, size = cEncode.length; size > i; i++) {
    		cEncode[i] = (char)(cEncode[i] ^ (i % 5 == 0 ? 0X69 : (i % 5 == 1 ? 0X55 : (i % 5 == 2 ? 0X5C : (i % 5 == 3 ? 0X4 : 0x28)))));
    	}
    	return new String (cEncode).intern();
    }

}
