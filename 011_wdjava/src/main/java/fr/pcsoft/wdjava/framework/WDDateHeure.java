/*
 * Holds a combined date-and-time value as seven parts, from year down to millisecond, each kept
 * both as an int and as a digit string. Values come in three ways: setValeur splits a compact
 * digit string by its length; the per-part setters check a range and rebuild the strings through
 * the shared formatter or setAllFields; and the day-to-millisecond shift methods load every part
 * into the shared static calendar, let Calendar.add carry any overflow, and read everything back
 * with refreshFromCalendar. Comparisons branch on the other operand's kind: string, date-time,
 * date or time. Numeric, boolean and currency conversions, and arithmetic other than
 * concatenation, report an error through WDAPIJava.erreur and return a neutral value.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Every setter writes a part's int field and string field together and then rebuilds texteValeur
 * from the seven strings. The exception is setValeur(String), which stores the stripped input
 * itself in texteValeur.
 */
public class WDDateHeure extends WDObjetBase
{
	//	La partie année, mois, jour, heure, minute, seconde et milliseconde des données

	private int annee;
	/**
	 * The digit strings are what getString, getDate, getHeure, getDateHeure and the partial
	 * accessors concatenate, so their lengths fix the layout of those results. After setValeur
	 * with a short input they can be shorter than the usual width, or empty.
	 */
	private String chaineAnnee;
	private int mois;
	private String chaineMois;
	private int jour;
	private String chaineJour;
	private int heure;
	private String chaineHeure;
	private int minute;
	private String chaineMinute;
	private int seconde;
	private String chaineSeconde;
	private int milliseconde;
	private String chaineMilliseconde;

	private WDDate			datePart;
	private WDHeure         heurePart;
	/**
	 * Text used by opPlus. setValeur sets it to the whole stripped input, even beyond 17
	 * characters. Every other mutator rebuilds it by concatenating the seven part strings.
	 */
	private String 			texteValeur;

	/**
	 * One calendar shared by every instance. Each method that uses it calls clear() and then sets
	 * the fields it needs, so no value left by an earlier call is read. The one planned hand-over
	 * is from the shift methods to refreshFromCalendar.
	 */
	private static GregorianCalendar calendrier;
	/**
	 * Shared formatter whose pattern is replaced with applyPattern just before each format call,
	 * so no caller may rely on the pattern left behind by a previous call.
	 */
	private static SimpleDateFormat formateur;

	/**
	 * Runs at class load, before the encodedStrings array at the bottom is built, because static
	 * initialisers run in source order. Only the two objects are created here; no stored pattern
	 * is read yet.
	 */
	static
	{
		calendrier = DateUtil.getCalendar();
		formateur = new SimpleDateFormat();
	}

	//	Accesseur de la partie date de la données
	public WDDate getPartieDate()
	{
		// Builds a new WDDate from the concatenated year, month and day strings. The result is
		// built from a fresh string, so changing it does not change this object.
		return new WDDate( new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).toString() );
	}
	public void setPartieDate( WDObjet p_valeur )
	{
		// Each setPartieDate overload converts its argument through a WDDate constructor and hands
		// the result to initPartieDate.
		initPartieDate( new WDDate( p_valeur ) );
	}
	public void setPartieDate( int p_valeur )
	{
		initPartieDate( new WDDate( p_valeur ) );
	}
	public void setPartieDate( String p_valeur )
	{
		initPartieDate( new WDDate( p_valeur ) );
	}
	public void initPartieDate( WDDate p_valeur )
	{
		// Every match of a stored pattern is removed from the copied strings before they are
		// stored.
		chaineAnnee = p_valeur.getChaineAnnee().replaceAll( encodedStrings[37], "" );
		chaineMois = p_valeur.getChaineMois().replaceAll( encodedStrings[37], "" );
		chaineJour = p_valeur.getChaineJour().replaceAll( encodedStrings[37], "" );
		// The int parts are copied from the WDDate getters rather than parsed from the stripped
		// strings.
		annee = p_valeur.getAnnee().getInt();
		mois = p_valeur.getMois().getInt();
		jour = p_valeur.getJour().getInt();
		// The time strings are appended as they stand, so only the date half of texteValeur
		// changes.
		texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
	}

	//	Accesseur de la partie heure de la données
	public WDHeure getPartieHeure()
	{
		// Same scheme as getPartieDate, for the hour, minute, second and millisecond strings.
		return new WDHeure( new StringBuffer( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString() );
	}
	public void setPartieHeure( WDObjet p_valeur )
	{
		// Each setPartieHeure overload converts its argument through a WDHeure constructor and
		// hands the result to initPartieHeure.
		initPartieHeure( new WDHeure( p_valeur ) );
	}
	public void setPartieHeure( int p_valeur )
	{
		initPartieHeure( new WDHeure( p_valeur ) );
	}
	public void setPartieHeure( String p_valeur )
	{
		initPartieHeure( new WDHeure( p_valeur ) );
	}
	public void initPartieHeure( WDHeure p_valeur )
	{
		// Same stripping as initPartieDate. Year, month and day are left unchanged.
		chaineHeure = p_valeur.getChaineHeure().replaceAll( encodedStrings[37], "" );
		chaineMinute = p_valeur.getChaineMinute().replaceAll( encodedStrings[37], "" );
		chaineSeconde = p_valeur.getChaineSeconde().replaceAll( encodedStrings[37], "" );
		chaineMilliseconde = p_valeur.getChaineMilliseconde().replaceAll( encodedStrings[37], "" );
		heure = p_valeur.getTHeure().getInt();
		minute = p_valeur.getMinute().getInt();
		seconde = p_valeur.getSeconde().getInt();
		milliseconde = p_valeur.getMilliseconde().getInt();
		// The date strings are appended as they stand, so only the time half of texteValeur
		// changes.
		texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
	}

	//	Constructeur par défaut
	public WDDateHeure()
	{
		// Takes the current time as formatted by DateUtil.formatTime and splits it with setValeur,
		// so how many parts get filled depends on the length of that string.
		setValeur( DateUtil.formatTime( new java.util.Date() ) );
	}

	public WDDateHeure( String p_valeur )
	{
		setValeur( p_valeur );
	}

	public WDDateHeure( double p_valeur )
	{
		// This constructor and the next two pass the value to the base class; they do not call
		// setValeur themselves.
		super( new WDReel( p_valeur ) );
	}

	public WDDateHeure( boolean p_valeur )
	{
		super( new WDBooleen( p_valeur ) );
	}

	public WDDateHeure( WDObjet _wdReference )
	{
		super( _wdReference );
	}

	@Override
	public java.math.BigDecimal getMonetaire()
	{
		// Always reports a conversion error and returns null, so callers must handle a null result
		// if erreur returns.
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[23],
				WDMSG.getDetailMessage(encodedStrings[20]),
				WDMSG.getDetailMessage(encodedStrings[58]) ) );
		return null;
	}

	//	NB : la valeur seule (yyyyMMddHHmmssSSS)
	public void setValeur( String p_valeur )
	{
		// Strips every match of a stored pattern first. The length of what remains selects the
		// switch case, and texteValeur keeps that stripped text whole.
		p_valeur = p_valeur.replaceAll( encodedStrings[37], "" );
		texteValeur = p_valeur;

		// Length decides how many leading parts are read, in the fixed layout of 4 year, 2 month,
		// 2 day, 2 hour, 2 minute, 2 second and 3 millisecond characters. Parts are taken as they
		// are: "1234567890" (10 chars) gives annee 1234, mois 56, jour 78 and heure 90, and
		// minute, second and millisecond become 0 with stored filler strings.
		switch ( p_valeur.length() )
		{
			// An input shorter than 4 characters, including an empty one, goes entirely into
			// chaineAnnee with annee 0. For example, "12" gives chaineAnnee "12", annee 0 and
			// empty month and day strings.
			case 0:
			case 1:
			case 2:
			case 3:
				annee = 0;
				chaineAnnee = p_valeur.substring( 0, p_valeur.length() );
				mois = 0;
				chaineMois = "";
				jour = 0;
				chaineJour = "";

				heure = 0;
				chaineHeure = encodedStrings[42];
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// The year is parsed. A fifth character, if present, lands in chaineMois while mois
			// stays 0.
			case 4:
			case 5:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );
				mois = 0;
				chaineMois = p_valeur.substring( 4, p_valeur.length() );
				jour = 0;
				chaineJour = "";
				heure = 0;
				chaineHeure = encodedStrings[42];
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// Year and month are parsed. A seventh character, if present, lands in chaineJour
			// while jour stays 0.
			case 6:
			case 7:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				jour = 0;
				chaineJour = p_valeur.substring( 6, p_valeur.length() );
				heure = 0;
				chaineHeure = encodedStrings[42];
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// A full date with no time: the four time parts are reset to 0 with their filler
			// strings.
			case 8:

				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				heure = 0;
				chaineHeure = encodedStrings[42];
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// Only one hour character is present and it is parsed alone. "123456789" gives heure 9
			// and a one-character chaineHeure, so getHeure comes out one character shorter.
			case 9:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 9 ) + "";
				heure = DateUtil.parseInt( chaineHeure );
				
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			case 10:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				minute = 0;
				chaineMinute = encodedStrings[42];
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// The minute is a single character here, parsed as is, in the same way as the single
			// hour digit in case 9.
			case 11:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 11 ) + "";
				minute = DateUtil.parseInt( chaineMinute );
				
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			case 12:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );
				
				seconde = 0;
				chaineSeconde = encodedStrings[42];
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// The second is a single character here, parsed as is.
			case 13:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );

				chaineSeconde = p_valeur.substring( 12, 13 ) + "";
				seconde = DateUtil.parseInt( chaineSeconde );
				
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			case 14:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );

				chaineSeconde = p_valeur.substring( 12, 14 );
				seconde = DateUtil.parseInt( chaineSeconde );
				
				milliseconde = 0;
				chaineMilliseconde = encodedStrings[41];
				break;

			// One millisecond character is followed by a stored filler string before parsing, so
			// the parsed value includes that filler.
			case 15:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );

				chaineSeconde = p_valeur.substring( 12, 14 );
				seconde = DateUtil.parseInt( chaineSeconde );

				chaineMilliseconde = p_valeur.substring( 14, 15 ) + encodedStrings[42];
				milliseconde = DateUtil.parseInt( chaineMilliseconde );

				break;

			// Two millisecond characters are parsed as they stand, with no filler.
			case 16:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );

				chaineSeconde = p_valeur.substring( 12, 14 );
				seconde = DateUtil.parseInt( chaineSeconde );

				chaineMilliseconde = p_valeur.substring( 14, 16 ) + "";
				milliseconde = DateUtil.parseInt( chaineMilliseconde );
				break;

			// Seventeen characters or more: only the first 17 fill the parts. Any extra characters
			// survive only in texteValeur, not in getString.
			default:
				chaineAnnee = p_valeur.substring( 0, 4 );
				annee = DateUtil.parseInt( chaineAnnee );

				chaineMois = p_valeur.substring( 4, 6 );
				mois = DateUtil.parseInt( chaineMois );

				chaineJour = p_valeur.substring( 6, 8 );
				jour = DateUtil.parseInt( chaineJour );

				chaineHeure = p_valeur.substring( 8, 10 );
				heure = DateUtil.parseInt( chaineHeure );
				
				chaineMinute = p_valeur.substring( 10, 12 );
				minute = DateUtil.parseInt( chaineMinute );

				chaineSeconde = p_valeur.substring( 12, 14 );
				seconde = DateUtil.parseInt( chaineSeconde );

				chaineMilliseconde = p_valeur.substring( 14, 17 );
				milliseconde = DateUtil.parseInt( chaineMilliseconde );
				break;

		}

	}

	public void setValeur( WDObjet _wdReference )
	{
		// Resolves the reference to its value, takes that value's date-time string and splits it
		// with the String overload.
		WDObjet l_hObjetBase = _wdReference.getValeur();
		setValeur( l_hObjetBase.getDateHeure() );
	}

	//	Accesseur de l'année
	public WDEntier getAnnee()
	{
		return new WDEntier( annee );
	}
	public void setAnnee( int p_annee )
	{
		boolean l_bOk = false;
		// Accepts 1 to 9999. Any other value reports an error and changes no field, because
		// setAllFields is never reached.
		if ( p_annee > 0 && p_annee < 10000 )
		{
			l_bOk = true;
			// Going through setAllFields re-derives every string and can clamp the day. For
			// example, day 29 of month 2 moved to a year where month 2 has 28 days becomes 28.
			setAllFields( p_annee, mois, jour, heure, minute, seconde, milliseconde );
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_annee + "", WDMSG.getTitle(encodedStrings[57]) )
					+ "\n" + WDMSG.formatMessage( encodedStrings[25],
					WDMSG.getTitle(encodedStrings[57]), "", encodedStrings[56] ) );
	}

	public String getChaineAnnee()
	{
		return chaineAnnee;
	}
	//	Accesseur du mois
	public void setMois( int p_mois )
	{
		boolean l_bOk = false;
		// Accepts 1 to 12. A month change also clamps the day: jour 31 followed by setMois(4)
		// leaves jour at 30.
		if ( p_mois > 0 && p_mois < 13 )
		{
			l_bOk = true;
			setAllFields( annee, p_mois, jour, heure, minute, seconde, milliseconde );
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_mois + "", WDMSG.getTitle(encodedStrings[35]) )
					+ "\n" + WDMSG.formatMessage( encodedStrings[25],
					WDMSG.getTitle(encodedStrings[35]), "", encodedStrings[34] ) );

	}
	public WDEntier getMois()
	{
		return new WDEntier( mois );
	}
	public String getChaineMois()
	{
		return chaineMois;
	}
	//	Accesseur du mois EN LETTRE
	public String getMoisEnLettre()
	{
		// Loads year, month and day into the cleared calendar and reads back Calendar.MONTH, whose
		// 0 to 11 value selects the message key for the month name. Any other value returns an
		// empty string.
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		int cMois = calendrier.get( Calendar.MONTH );
		switch ( cMois )
		{
			case 0:
				return WDMSG.getErrorMessage(encodedStrings[19]);
			case 1:
				return WDMSG.getErrorMessage(encodedStrings[18]);
			case 2:
				return WDMSG.getErrorMessage(encodedStrings[13]);
			case 3:
				return WDMSG.getErrorMessage(encodedStrings[17]);
			case 4:
				return WDMSG.getErrorMessage(encodedStrings[9]);
			case 5:
				return WDMSG.getErrorMessage(encodedStrings[8]);
			case 6:
				return WDMSG.getErrorMessage(encodedStrings[14]);
			case 7:
				return WDMSG.getErrorMessage(encodedStrings[15]);
			case 8:
				return WDMSG.getErrorMessage(encodedStrings[16]);
			case 9:
				return WDMSG.getErrorMessage(encodedStrings[12]);
			case 10:
				return WDMSG.getErrorMessage(encodedStrings[10]);
			case 11:
				return WDMSG.getErrorMessage(encodedStrings[11]);
		}
		return "";
	}

	public WDEntier getJour()
	{
		return new WDEntier( jour );
	}
	public String getChaineJour()
	{
		return chaineJour;
	}
	//	Accesseur du jour EN LETTRE
	public String getJourEnLettre()
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		// Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Each value selects the
		// message key for one weekday name, and anything else returns an empty string.
		int cJour = calendrier.get( Calendar.DAY_OF_WEEK );
		switch ( cJour )
		{
			case 2:
				return WDMSG.getErrorMessage(encodedStrings[53]);
			case 3:
				return WDMSG.getErrorMessage(encodedStrings[52]);
			case 4:
				return WDMSG.getErrorMessage(encodedStrings[47]);
			case 5:
				return WDMSG.getErrorMessage(encodedStrings[48]);
			case 6:
				return WDMSG.getErrorMessage(encodedStrings[51]);
			case 7:
				return WDMSG.getErrorMessage(encodedStrings[49]);
			case 1:
				return WDMSG.getErrorMessage(encodedStrings[50]);
		}
		return "";
	}

	public int getNumeroJour()
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		int res = 0;
		int cJour = calendrier.get( Calendar.DAY_OF_WEEK );
		// Renumbers the weekday so the week starts on Monday: Calendar.MONDAY (2) becomes 1 and
		// Calendar.SUNDAY (1) becomes 7. Any value outside 1 to 7 gives 0.
		switch ( cJour )
		{
			case 2:
				res = 1;
				break;
			case 3:
				res = 2;
				break;
			case 4:
				res = 3;
				break;
			case 5:
				res = 4;
				break;
			case 6:
				res = 5;
				break;
			case 7:
				res = 6;
				break;
			case 1:
				res = 7;
				break;
			default:
				res = 0;
		}
		return res;
	}

	public int getNumeroSemaine()
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		// WEEK_OF_YEAR follows the first-day-of-week and minimal-days settings of the calendar
		// returned by DateUtil.getCalendar.
		int cWeek = calendrier.get( Calendar.WEEK_OF_YEAR );
		return cWeek;
	}

	public void setJour( int p_jour )
	{
		boolean l_bOk = false;
		// Accepts 1 to 31 whatever the month. setAllFields then clamps to the real length of the
		// month, so setJour(31) while mois is 2 gives 28 or 29.
		if ( p_jour > 0 && p_jour < 32 )
		{
			l_bOk = true;
			setAllFields( annee, mois, p_jour, heure, minute, seconde, milliseconde );
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_jour + "", WDMSG.getTitle(encodedStrings[43]) )
					+ "\n" + WDMSG.formatMessage( encodedStrings[25],
					WDMSG.getTitle(encodedStrings[43]), "", encodedStrings[44] ) );

	}

	//	Accesseur de l'heure
	public WDEntier getTHeure()
	{
		return new WDEntier( heure );
	}
	public void setTHeure( int p_heure )
	{
		// Alias kept so callers of either name reach the same range check.
		setHeure( p_heure );
	}

	public void setHeure( int p_heure )
	{
		boolean l_bOk = false;
		// Accepts 0 to 23 and rewrites only the hour int and hour string. The date strings and
		// other time strings stay as they are, and no carry into the day happens.
		if ( p_heure >= 0 && p_heure <= 23 )
		{
			l_bOk = true;
			// clear() leaves only the hour set, so the formatted text depends on the hour alone
			// and not on other calendar state.
			calendrier.clear();
			heure = p_heure;
			calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
			formateur.applyPattern( encodedStrings[1] );
			chaineHeure = formateur.format( calendrier.getTime() );
			texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_heure + "", WDMSG.getTitle(encodedStrings[32]) )
					+ "\n" + WDMSG.formatMessage( encodedStrings[25],
					WDMSG.getTitle(encodedStrings[32]), "", encodedStrings[33] ) );

	}
	public String getChaineHeure()
	{
		return chaineHeure;
	}

	//	Accesseur de la minute
	public void setMinute( int p_minute )
	{
		boolean l_bOk = false;
		// Accepts 0 to 59 and rewrites only the minute parts, following the same steps as
		// setHeure.
		if ( p_minute >= 0 && p_minute <= 59 )
		{
			l_bOk = true;
			calendrier.clear();
			minute = p_minute;
			calendrier.set( GregorianCalendar.MINUTE, minute );
			formateur.applyPattern( encodedStrings[0] );
			chaineMinute = formateur.format( calendrier.getTime() );
			texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_minute + "", WDMSG.getTitle(encodedStrings[55]) )
					+ "\n" + WDMSG.formatMessage( encodedStrings[25],
					WDMSG.getTitle(encodedStrings[55]), "", encodedStrings[27] ) );

	}
	public WDEntier getMinute()
	{
		return new WDEntier( minute );
	}
	public String getChaineMinute()
	{
		return chaineMinute;
	}

	//	Accesseur de la seconde	
	public void setSeconde( int p_seconde )
	{
		boolean l_bOk = false;
		// Accepts 0 to 59 and rewrites only the second parts, following the same steps as
		// setHeure.
		if ( p_seconde >= 0 && p_seconde <= 59 )
		{
			l_bOk = true;
			calendrier.clear();
			seconde = p_seconde;
			calendrier.set( GregorianCalendar.SECOND, seconde );
			formateur.applyPattern( encodedStrings[3] );
			chaineSeconde = formateur.format( calendrier.getTime() );
			texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();

		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_seconde + "", WDMSG.getTitle(encodedStrings[24]) )
					+ "\n"
					+ WDMSG.formatMessage( encodedStrings[25],
							WDMSG.getTitle(encodedStrings[24]), "", encodedStrings[27] ) );
	}

	public WDEntier getSeconde()
	{
		return new WDEntier( seconde );
	}
	public String getChaineSeconde()
	{
		return chaineSeconde;
	}

	//	Accesseur de la milliseconde
	public void setMilliseconde( int p_milliseconde )
	{
		boolean l_bOk = false;
		// Accepts 0 to 999 and rewrites only the millisecond parts, following the same steps as
		// setHeure.
		if ( p_milliseconde >= 0 && p_milliseconde <= 999 )
		{
			l_bOk = true;
			calendrier.clear();
			milliseconde = p_milliseconde;
			calendrier.set( Calendar.MILLISECOND, milliseconde );
			formateur.applyPattern( encodedStrings[30] );
			chaineMilliseconde = formateur.format( calendrier.getTime() );
			texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
		}
		if ( !l_bOk )
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[26],
					p_milliseconde + "", WDMSG.getTitle(encodedStrings[28]) )
					+ "\n"
					+ WDMSG.formatMessage(
							encodedStrings[25],
							WDMSG.getTitle(encodedStrings[28]), "",
							encodedStrings[29] ) );

	}
	public WDEntier getMilliseconde()
	{
		return new WDEntier( milliseconde );
	}
	public String getChaineMilliseconde()
	{
		return chaineMilliseconde;
	}

	//	Permet d'affecter tous les champs en une fois
	private void setAllFields( int p_annee, int p_mois, int p_jour, int p_heure, int p_minute,
			int p_seconde, int p_milliseconde )
	{
		// Sets the parts in order from year down to millisecond on a cleared calendar, formatting
		// after each set. Year and month must be in place before the day check, because
		// getActualMaximum depends on both.
		calendrier.clear();
		annee = p_annee;
		calendrier.set( GregorianCalendar.YEAR, annee );
		formateur.applyPattern( encodedStrings[6] );
		chaineAnnee = formateur.format( calendrier.getTime() );

		mois = p_mois;
		calendrier.set( GregorianCalendar.MONTH, mois - 1 );
		formateur.applyPattern( encodedStrings[2] );
		chaineMois = formateur.format( calendrier.getTime() );

		// The day is clamped to the last day of that month in that year. For example, p_jour 31
		// with p_mois 4 becomes 30, and with p_mois 2 it becomes 28 or 29.
		if ( p_jour > calendrier.getActualMaximum( GregorianCalendar.DAY_OF_MONTH ) )
			p_jour = calendrier.getActualMaximum( GregorianCalendar.DAY_OF_MONTH );
		jour = p_jour;
		calendrier.set( Calendar.DAY_OF_MONTH, jour );
		formateur.applyPattern( encodedStrings[5] );
		chaineJour = formateur.format( calendrier.getTime() );

		heure = p_heure;
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		formateur.applyPattern( encodedStrings[1] );
		chaineHeure = formateur.format( calendrier.getTime() );

		minute = p_minute;
		calendrier.set( GregorianCalendar.MINUTE, minute );
		formateur.applyPattern( encodedStrings[0] );
		chaineMinute = formateur.format( calendrier.getTime() );

		seconde = p_seconde;
		calendrier.set( GregorianCalendar.SECOND, seconde );
		formateur.applyPattern( encodedStrings[3] );
		chaineSeconde = formateur.format( calendrier.getTime() );

		milliseconde = p_milliseconde;
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );
		formateur.applyPattern( encodedStrings[4] );
		chaineMilliseconde = formateur.format( calendrier.getTime() );

		texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour )
				.append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append(
						chaineMilliseconde ).toString();
	}

	//	Permet de mettre à jours tous les champs
	private void refreshFromCalendar()
	{
		// The caller must already have loaded and shifted calendrier. The same stored patterns as
		// in setAllFields are applied, so both paths produce strings of the same form.
		annee = calendrier.get( GregorianCalendar.YEAR );
		formateur.applyPattern( encodedStrings[6] );
		chaineAnnee = formateur.format( calendrier.getTime() );

		// Calendar months count from 0, so 1 is added to keep mois in 1 to 12.
		mois = calendrier.get( GregorianCalendar.MONTH ) + 1;
		formateur.applyPattern( encodedStrings[2] );
		chaineMois = formateur.format( calendrier.getTime() );

		jour = calendrier.get( GregorianCalendar.DAY_OF_MONTH );
		formateur.applyPattern( encodedStrings[5] );
		chaineJour = formateur.format( calendrier.getTime() );

		heure = calendrier.get( GregorianCalendar.HOUR_OF_DAY );
		formateur.applyPattern( encodedStrings[1] );
		chaineHeure = formateur.format( calendrier.getTime() );

		minute = calendrier.get( GregorianCalendar.MINUTE );
		formateur.applyPattern( encodedStrings[0] );
		chaineMinute = formateur.format( calendrier.getTime() );

		seconde = calendrier.get( GregorianCalendar.SECOND );
		formateur.applyPattern( encodedStrings[3] );
		chaineSeconde = formateur.format( calendrier.getTime() );

		milliseconde = calendrier.get( GregorianCalendar.MILLISECOND );
		formateur.applyPattern( encodedStrings[4] );
		chaineMilliseconde = formateur.format( calendrier.getTime() );

		texteValeur = new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour )
				.append( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append(
						chaineMilliseconde ).toString();
	}
  
  //	Interface des valeurs
    
	public String getNomType()
	{
		// The type name comes from a message table; the error messages below use the same entry.
		return WDMSG.getDetailMessage(encodedStrings[20]);
	}
	public int getTypeVar()
	{
		return 26;
	}

	//	Accesseur de type
	public boolean isDateHeure()
	{
		return true;
	}
	public boolean isVarTemps()
	{
		return true;
	}
	public boolean isNull()
	{
		// Reports an error and still returns false. isNotNull below reports the same error and
		// returns true.
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[7], getNomType() ) );
		return false;
	}
	public boolean isNotNull()
	{
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[7], getNomType() ) );
		return true;
	}

	//	Accesseur de valeur WLangage
	public String getString()
	{
		// Built from the part strings and not from texteValeur. After setValeur with more than 17
		// characters, the extra characters are missing here but still present in texteValeur.
		return new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append(
				chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
	}

	//	Erreur
	public int getInt()
	{
		// This method and the three that follow always report a conversion error and return 0 or
		// false.
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[23],
				WDMSG.getDetailMessage(encodedStrings[20]),
				WDMSG.getDetailMessage(encodedStrings[54]) ) );
		return 0;
	}
	public long getLong()
	{
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[23],
				WDMSG.getDetailMessage(encodedStrings[20]),
				WDMSG.getDetailMessage(encodedStrings[22]) ) );
		return 0;
	}
	public double getDouble()
	{
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[23],
				WDMSG.getDetailMessage(encodedStrings[20]),
				WDMSG.getDetailMessage(encodedStrings[31]) ) );
		return 0;
	}

	public boolean getBoolean()
	{
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[23],
				WDMSG.getDetailMessage(encodedStrings[20]),
				WDMSG.getDetailMessage(encodedStrings[46]) ) );
		return false;
	}

	public String getHeure()
	{
		// Concatenation of the four time strings, so its length follows theirs. A one-digit hour
		// from setValeur case 9 gives a shorter result.
		return new StringBuffer( chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
	}

	public String getDate()
	{
		return new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).toString();
	}
	public String getDateHeure()
	{
		return new StringBuffer( chaineAnnee ).append( chaineMois ).append( chaineJour ).append(
				chaineHeure ).append( chaineMinute ).append( chaineSeconde ).append( chaineMilliseconde ).toString();
	}

	//	Opérations arithmétiques
	public WDObjetBase opPlus( WDObjet _wdReference )
	{
		// Concatenates texteValeur with the other operand's string form and returns a WDChaine; no
		// date arithmetic is done.
		return new WDChaine( new StringBuffer().append(texteValeur).append(_wdReference.getValeur().getString()).toString() );
	}
	public WDObjetBase opMoins( WDObjet _wdReference )
	{
		// Subtraction, multiplication and division all report an error naming both types and
		// return null.
		WDObjet hObjetBase = _wdReference.getValeur();
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
				WDMSG.getDetailMessage(encodedStrings[20]),
				hObjetBase.getNomType() ) );
		return null;
	}
	public WDObjetBase opMult( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
				WDMSG.getDetailMessage(encodedStrings[20]),
				hObjetBase.getNomType() ) );
		return null;
	}
	public WDObjetBase opDiv( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();
		WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
				WDMSG.getDetailMessage(encodedStrings[20]),
				hObjetBase.getNomType() ) );
		return null;
	}

	//	Opérations binaires
	public boolean opSup( WDObjet _wdReference )
	{
		// For a string operand, only the common prefix is compared. With this value "12345678…"
		// and the other "1299", "1234" is compared to "1299", so the result is false. If either
		// string is empty, the longer one counts as greater.
		WDObjet hObjetBase = _wdReference.getValeur();
		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() > val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) > 0;
		}
		else if ( hObjetBase.isDateHeure() )
		{
			// Dates are compared first. The time parts decide only when the two dates are equal.
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opSup( (WDObjet) h2 );
			}
			return d1.opSup( (WDObjet) d2 );
		}
		else if ( hObjetBase.isDate() )
		{
			// For a plain date, the sign of the difference between this date part's int and the
			// operand's int gives the answer. The time branch below does the same with the time
			// part.
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) > 0;
		}
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) > 0;
		}
		else
		{
			// Any other operand kind reports an error and returns false. The other comparisons do
			// the same.
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}
	}
	public boolean opSupEgal( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();
		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() >= val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) >= 0;
		}
		else if ( hObjetBase.isDateHeure() )
		{
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opSupEgal( (WDObjet) h2 );
			}
			// When the dates differ, equality is already excluded, so a strict greater-than on the
			// dates is enough.
			return d1.opSup( (WDObjet) d2 );
		}
		else if ( hObjetBase.isDate() )
		{
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) >= 0;
		}
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) >= 0;
		}
		else
		{
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], encodedStrings[39],
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}
	}
	public boolean opInf( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();
		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() < val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) < 0;
		}
		else if ( hObjetBase.isDateHeure() )
		{
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opInf( (WDObjet) h2 );
			}
			return d1.opInf( (WDObjet) d2 );
		}
		else if ( hObjetBase.isDate() )
		{
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) < 0;
		}
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) < 0;
		}
		else
		{
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}
	}
	public boolean opInfEgal( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();
		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() <= val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) <= 0;
		}
		else if ( hObjetBase.isDateHeure() )
		{
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opInfEgal( (WDObjet) h2 );
			}
			// When the dates differ, a strict less-than on the dates is enough, for the same
			// reason as in opSupEgal.
			return d1.opInf( (WDObjet) d2 );
		}
		else if ( hObjetBase.isDate() )
		{
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) <= 0;
		}
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) <= 0;
		}
		else
		{
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], encodedStrings[45],
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}
	}
	public boolean opEgal( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();

		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			// Prefix equality means this value equals any string that begins with the same
			// characters as the shorter side. Two empty strings are equal; one empty and one
			// non-empty are not.
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() == val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) == 0;
		}
		else if ( hObjetBase.isDateHeure() )
		{
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opEgal( (WDObjet) h2 );
			}
			// Different dates end the test without looking at the times.
			return false;
		}

		else if ( hObjetBase.isDate() )
		{
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) == 0;
		}
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) == 0;
		}
		else
		{
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], "",
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}
	}
	public boolean opDiff( WDObjet _wdReference )
	{
		WDObjet hObjetBase = _wdReference.getValeur();

		//	Chaine de caractère
		if ( hObjetBase.isChaine() )
		{
			String val1 = getString();
			String val2 = hObjetBase.getString();
			int minSize = Math.min( val1.length(), val2.length() );
			if ( minSize == 0 )
				return val1.length() != val2.length();
			return val1.substring( 0, minSize ).compareTo( val2.substring( 0, minSize ) ) != 0;
		}
		//		Date et Heure
		else if ( hObjetBase.isDateHeure() )
		{
			WDDate d1 = getPartieDate();
			WDDate d2 = hObjetBase.getPartieDate();
			if ( d1.opEgal( (WDObjet) d2 ) )
			{
				WDHeure h1 = getPartieHeure();
				WDHeure h2 = hObjetBase.getPartieHeure();
				return h1.opDiff( (WDObjet) h2 );
			}
			// Different dates make the values different, whatever their times.
			return true;
		}
		//		Que une Date
		else if ( hObjetBase.isDate() )
		{
			WDDate d1 = getPartieDate();
			return ( d1.getInt() - hObjetBase.getInt() ) != 0;
		}
		//		Que une Heure
		else if ( hObjetBase.isHeure() )
		{
			WDHeure h1 = getPartieHeure();
			return ( h1.getInt() - hObjetBase.getInt() ) != 0;
		}
		else
		{
			WDAPIJava.erreur( WDMSG.formatMessage( encodedStrings[21], encodedStrings[38],
					WDMSG.getDetailMessage(encodedStrings[20]),
					hObjetBase.getNomType() ) );
			return false;
		}

	}

	public WDObjetBase opInc()
	{
		// Increment and decrement without a unit are not supported; both report an error and
		// return null.
		WDAPIJava.erreur( WDMSG.getFormattedMessage(encodedStrings[36] ) );
		return null;
	}

	public WDObjetBase opDec()
	{
		WDAPIJava.erreur( WDMSG.getFormattedMessage(encodedStrings[40] ) );
		return null;
	}

	//	OP INTERNE JOUR
	public void opIncJour( int p_valeur )
	{
		// Every shift method loads all seven parts into the cleared calendar, applies Calendar.add
		// and rebuilds every field with refreshFromCalendar. add carries across larger fields: day
		// 31 of month 12 plus 1 day gives day 1 of month 1 in the next year.
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.DAY_OF_YEAR, p_valeur );
		refreshFromCalendar();
	}
	public void opIncMois( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		// Calendar.add keeps the day inside the target month: day 31 of month 1 plus 1 month gives
		// the last day of month 2.
		calendrier.add( Calendar.MONTH, p_valeur );
		refreshFromCalendar();
	}
	public void opIncAnnee( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		// A 29th of month 2 moved by one year lands on the 28th, because Calendar.add clamps the
		// day.
		calendrier.add( Calendar.YEAR, p_valeur );
		refreshFromCalendar();
	}

	public void opDecJour( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		// The amount is negated before add, so a negative p_valeur moves the value forward
		// instead.
		calendrier.add( Calendar.DATE, -p_valeur );
		refreshFromCalendar();
	}
	public void opDecMois( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.MONTH, -p_valeur );
		refreshFromCalendar();
	}
	public void opDecAnnee( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.YEAR, -p_valeur );
		refreshFromCalendar();
	}
  
  //	 OP INTERNE HEURE / MINUTE / SECONDE
	public void opIncHeure( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		// Hours carry into the day: heure 22 plus 5 gives heure 3 on the next day.
		calendrier.add( Calendar.HOUR_OF_DAY, p_valeur );
		refreshFromCalendar();
	}
	public void opIncMinute( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.MINUTE, p_valeur );
		refreshFromCalendar();
	}
	public void opIncSeconde( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.SECOND, p_valeur );
		refreshFromCalendar();
	}

	public void opIncMilliSeconde( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );
		// Milliseconds carry upward: milliseconde 999 plus 1 gives milliseconde 0 and adds one
		// second.
		calendrier.add( Calendar.MILLISECOND, p_valeur );
		refreshFromCalendar();
	}

	public void opDecHeure( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.HOUR_OF_DAY, -p_valeur );
		refreshFromCalendar();
	}
	public void opDecMinute( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.MINUTE, -p_valeur );
		refreshFromCalendar();
	}
	public void opDecSeconde( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.SECOND, -p_valeur );
		refreshFromCalendar();
	}
	public void opDecMilliSeconde( int p_valeur )
	{
		calendrier.clear();
		calendrier.set( annee, mois - 1, jour );
		calendrier.set( GregorianCalendar.HOUR_OF_DAY, heure );
		calendrier.set( GregorianCalendar.MINUTE, minute );
		calendrier.set( GregorianCalendar.SECOND, seconde );
		calendrier.set( GregorianCalendar.MILLISECOND, milliseconde );

		calendrier.add( Calendar.MILLISECOND, -p_valeur );
		refreshFromCalendar();
	}

	public java.sql.Timestamp getTypeSQL()
	{
		calendrier.clear();
		// Only year through second are set. clear() leaves milliseconds at 0, so the milliseconde
		// field does not reach the timestamp, and the instant is taken in the calendar's time
		// zone.
		calendrier.set( annee, mois - 1, jour, heure, minute, seconde );
		return new java.sql.Timestamp( calendrier.getTimeInMillis() );
	}
	
	
	/**
	 * Built once at class load. Its entries serve the methods above as formatter patterns, message
	 * keys, filler strings and the stripping pattern. It is declared after the static block, but
	 * it is read only when methods run.
	 */
	private static String[] encodedStrings = {
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars(""))
	};
	
	/**
	 * Copies the input into a new char array. For input shorter than two characters, the first
	 * character is also XORed with 110 before decodeString runs.
	 */
	private static char[] toXorChars(String encodedAscii){
		char[] result = encodedAscii.toCharArray();
		if(result.length < 2) { result[0] ^= 110; }
		return result;
	};
	
	/**
	 * XORs each character in place with a mask chosen by its index modulo 5, cycling through five
	 * masks. The result is interned, so equal decoded strings share one instance.
	 */
	private static String decodeString(char[] chars){
		for(int i = 0, n = chars.length; n > i; i++)
		{
			int mask;
			switch(i % 5)
			{
			case 0: mask = 9; break;
			case 1: mask = 103; break;
			case 2: mask = 12; break;
			case 3: mask = 26; break;
			default: mask = 110; break;
			}
			chars[i] = (char)(chars[i] ^ mask);
		}
		return new String(chars).intern();
	};
	
}
