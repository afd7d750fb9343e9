/*
 * Date-time stored as 17 digits, yyyyMMddHHmmssSSS; getDateHeure parses that text and
 * getTimeInMillis builds on it to get epoch milliseconds.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date et heure, au format AAAAMMJJHHMMSSCCC (millisecondes).
 */
public class WDDateHeure extends WDChaine
{
	public static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	public WDDateHeure()
	{
	}

	public WDDateHeure(String val)
	{
		super(val);
	}

	public WDDateHeure(LocalDateTime val)
	{
		super(val.format(FORMAT));
	}

	public WDDateHeure(WDObjet val)
	{
		super(val);
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	protected WDChaine fromString(String content)
	{
		return new WDChaine(content);
	}

	/** La date et l'heure, ou null si la valeur n'en est pas une. */
	public LocalDateTime getDateHeure()
	{
		// Pads with zeros and cuts to 17 characters, so an 8-digit date-only value reads as
		// midnight and any extra characters are ignored.
		String s = (getString() + "00000000000000000").substring(0, 17);
		try
		{
			return LocalDateTime.parse(s, FORMAT);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	public long getTimeInMillis()
	{
		LocalDateTime dh = getDateHeure();
		// Uses the system time zone; an unparsable value gives 0.
		return dh != null ? dh.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() : 0;
	}
}
