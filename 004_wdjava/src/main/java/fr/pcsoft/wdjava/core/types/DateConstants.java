/*
 * Constants for date and time handling, plus one shared calendar; classes implementing this
 * interface inherit them all and must supply getTimeMillis.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.CalendarFactory;

import java.util.GregorianCalendar;

/**
 * Classe de constantes utilisées dans les traitements sur les dates et heures. <br>
 *
 */
public interface DateConstants
{
	/**
	 * Created once when the interface is initialized and shared by every user, so a change to its
	 * fields is seen by all of them.
	 */
	static final GregorianCalendar calendar = CalendarFactory.createCalendar();

	static final byte UNIT_ZERO        = 0;
	static final byte UNIT_ONE         = 1;
	static final byte UNIT_TWO         = 2;
	static final byte UNIT_THREE       = 3;
	static final byte UNIT_FOUR        = 4;
	static final byte UNIT_NINETY_NINE = 99;  

	static final byte KIND_ZERO        = UNIT_ZERO;
	static final byte KIND_TWO         = UNIT_TWO;
	static final byte KIND_THREE       = UNIT_THREE;
	static final byte KIND_FOUR        = UNIT_FOUR;
	/**
	 * Same value as KIND_FOUR: both resolve to 4.
	 */
	static final byte KIND_FOUR_ALT    = UNIT_FOUR;
	static final byte KIND_NINETY_NINE = UNIT_NINETY_NINE ;

	static final int MAX_DAY         = 31;
	static final int MONTH_COUNT     = 12;
	static final int MAX_YEAR        =  1799;

	long getTimeMillis(); 
	
	static final byte MODE_ZERO      = 0;
	
	/**
	 * Constante textuelle vide.
	 */
	static final String EMPTY_TEXT = "";
	
	/**
	 * Constante textuelle vide.
	 */
	static final String EMPTY_LABEL = "";
	
	/**
	 * STATE values reuse MODE_ZERO, UNIT_ONE and UNIT_TWO, giving 0, 1 and 2.
	 */
	static final byte STATE_ZERO      = MODE_ZERO;
	
	static final byte STATE_ONE       = UNIT_ONE;

	static final byte STATE_TWO       = UNIT_TWO;
}
