/*
 * Time of day stored as the text HHMMSSCC; the accessors read fixed positions of that text after
 * padding it with zeros.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Heure au format HHMMSSCC (centièmes).
 */
public class WDHeure extends WDChaine
{
	public WDHeure()
	{
	}

	public WDHeure(String val)
	{
		super(val);
	}

	public WDHeure(LocalTime val)
	{
		// Nanoseconds divided by 10,000,000 give hundredths, so 12:34:56.789 becomes "12345678".
		super(val.format(DateTimeFormatter.ofPattern("HHmmss")) + String.format("%02d", val.getNano() / 10000000));
	}

	public WDHeure(int heure, int minute, int seconde)
	{
		this(LocalTime.of(heure, minute, seconde));
	}

	public WDHeure(WDObjet val)
	{
		super(val);
	}

	@Override
	public int getTypeVar()
	{
		return 15;
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	private String partie(int debut, int fin)
	{
		// A short value is zero-filled first, so "1230" reads as 12 h, 30 min and 00 s.
		String s = (getString() + "00000000").substring(0, 8);
		return s.substring(debut, fin);
	}

	public int getHour()
	{
		return Integer.parseInt(partie(0, 2));
	}

	public String getMinuteString()
	{
		return partie(2, 4);
	}

	public String getSecondString()
	{
		return partie(4, 6);
	}

	/** Les centièmes (et au-delà) de l'heure. */
	public String getFractionString()
	{
		String s = getString();
		// Returns everything after the seconds, unpadded; "00" appears only when nothing lies past
		// six characters.
		return s.length() > 6 ? s.substring(6) : "00";
	}
}
