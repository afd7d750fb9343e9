package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Ensemble de règles de dates.
 *
 * <p>Le type de règle dépend de la longueur de la chaîne enregistrée :
 * <ul>
 *   <li>2 caractères : code associé à un slot de {@link #cachedDates}
 *       ({@link DayRangeRule}) ;</li>
 *   <li>4 caractères : {@code MMJJ}, chaque année ({@link MonthDayRule}) ;</li>
 *   <li>6 caractères : motif vérifié par expression régulière
 *       ({@link PatternRule}) ;</li>
 *   <li>8 caractères : {@link FullDateRule}.</li>
 * </ul>
 *
 * @see Rule
 * @see PackedDate
 */
public class CalendarRules
{
	/**
	 * Index des slots de {@link #cachedDates}, calculés depuis la date
	 * renvoyée par {@link DateUtils#computeEasterParts(int)} :
	 * <ul>
	 *   <li>0 : Pâques,</li>
	 *   <li>1 : Pâques +39 jours,</li>
	 *   <li>2 : Pâques +1 jour,</li>
	 *   <li>3 : Pâques +50 jours,</li>
	 *   <li>4 : Pâques -2 jours.</li>
	 * </ul>
	 */
	private static final int SLOT_ZERO = 0;
	private static final int SLOT_ONE = 1;
	private static final int SLOT_TWO = 2;
	private static final int SLOT_THREE = 3;
	private static final int SLOT_FOUR = 4;

	/**
	 * Règles enregistrées via {@link #addRule(String)}. Initialisée
	 * paresseusement (null tant que rien n'a été ajouté).
	 */
	private static HashSet rules = null;

	/**
	 * Année calculée dans {@link #cachedDates} ; {@code -1} tant qu'aucune
	 * année n'a été calculée.
	 */
	private static short cachedYear = -1;

	/**
	 * Dates des slots pour l'année {@link #cachedYear} : ligne = slot,
	 * colonne [0] = mois, [1] = jour du mois.
	 */
	private static short[][] cachedDates = null;

	/**
	 * Chaînes chiffrées : clé de message, codes des règles à 2 caractères et
	 * motif des règles à 6 caractères.
	 */
	private static final String[] alphabets = new String[]{ decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")) };

	/**
	 * Calcule les dates des slots pour l'année {@code i} (sans effet si
	 * l'année est déjà calculée). Si {@link DateUtils#computeEasterParts(int)}
	 * renvoie {@code null}, {@link #cachedDates} est remis à {@code null}.
	 *
	 * @param i Année calendaire.
	 */
	private static final void loadYear(int i)
	{
		if( i==cachedYear )
		{
			return;
		}

		short[] date = DateUtils.computeEasterParts(i);
		if( date!=null )
		{
			if( cachedDates==null )
			{
				cachedDates = new short[5][2];
			}

			// SLOT_ZERO : date de référence.
			cachedDates[SLOT_ZERO][0] = date[1];
			cachedDates[SLOT_ZERO][1] = date[2];

			// Les autres slots sont obtenus par décalages successifs d'un calendrier.
			final GregorianCalendar dateCal = TextCodec.newCalendar();
			// SLOT_FOUR : référence -2 jours.
			dateCal.set(i,DateUtils.decrement(date[1]),date[2]);
			dateCal.add(Calendar.DAY_OF_YEAR,-2);
			cachedDates[SLOT_FOUR][0] = (short)DateUtils.increment(dateCal.get(Calendar.MONTH));
			cachedDates[SLOT_FOUR][1] = (short)dateCal.get(Calendar.DAY_OF_MONTH);

			// SLOT_TWO : référence +1 jour.
			dateCal.add(Calendar.DAY_OF_YEAR,3);
			cachedDates[SLOT_TWO][0] = (short)DateUtils.increment(dateCal.get(Calendar.MONTH));
			cachedDates[SLOT_TWO][1] = (short)dateCal.get(Calendar.DAY_OF_MONTH);

			// SLOT_ONE : référence +39 jours.
			dateCal.add(Calendar.DAY_OF_YEAR,38);
			cachedDates[SLOT_ONE][0] = (short)DateUtils.increment(dateCal.get(Calendar.MONTH));
			cachedDates[SLOT_ONE][1] = (short)dateCal.get(Calendar.DAY_OF_MONTH);

			// SLOT_THREE : référence +50 jours.
			dateCal.add(Calendar.DAY_OF_YEAR,11);
			cachedDates[SLOT_THREE][0] = (short)DateUtils.increment(dateCal.get(Calendar.MONTH));
			cachedDates[SLOT_THREE][1] = (short)dateCal.get(Calendar.DAY_OF_MONTH);

			cachedYear = (short) i;
		}
		else
		{
			cachedDates = null;
		}
	}

	/**
	 * Enregistre une nouvelle règle à partir d'une chaîne brute. La
	 * longueur de la chaîne détermine le type de {@link Rule} instancié
	 * (cf. description de la classe) ; une chaîne non reconnue est ignorée.
	 *
	 * @param formatedDate Chaîne décrivant la règle.
	 */
	public static final synchronized void addRule(String formatedDate) {
		if( rules==null )
		{
			rules = new HashSet();
		}
		switch( formatedDate.length() )
		{
			case 2:
			{
				// Code associé à un slot de cachedDates.
				int id = -1;
				if( (formatedDate.equals(alphabets[2])))
				{
					id = SLOT_ZERO;
				}
				else if( (formatedDate.equals(alphabets[3])))
				{
					id = SLOT_TWO;
				}
				else if( (formatedDate.equals(alphabets[5])))
				{
					id = SLOT_ONE;
				}
				else if( (formatedDate.equals(alphabets[1])))
				{
					id = SLOT_THREE;
				}
				else if( (formatedDate.equals(alphabets[4])))
				{
					id = SLOT_FOUR;
				}

				if( id>=0 )
				{
					rules.add(new DayRangeRule(formatedDate, id));
				}
			}
			break;
			case 4:
			{
				// MMJJ : même jour chaque année.
				final MonthDayRule cal = new MonthDayRule(formatedDate);
				rules.add(cal);
			}
			break;
			case 6:
			{
				// Motif de 6 caractères validé par expression régulière.
				if( (formatedDate.matches(alphabets[6])) )
				{
					final PatternRule cal = new PatternRule(formatedDate);
					rules.add(cal);
				}
			}
			break;
			case 8:{
				final FullDateRule cal = new FullDateRule(formatedDate);
				rules.add(cal);
			}
			default:
				break;
		}
	}

	public static synchronized boolean matches(PackedDate packedDate)
	{
		if( rules!=null )
		{
			final Iterator it = rules.iterator();
			Rule rule;
			while( it.hasNext() )
			{
				rule = (Rule)it.next();
				if( rule.matches(packedDate) == true )
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Teste une {@link WDDate} contre les règles enregistrées.
	 *
	 * @param date      Date testée ; une date non valide donne {@code false}.
	 * @param showError {@code true} pour signaler une erreur si aucune
	 *                  règle n'a été enregistrée.
	 */
	public static boolean matchesDate(WDDate date, boolean showError)
	{
		if( rules==null )
		{
			if( showError )
			{
				WDErreurManager.reportError(ErrorMessages.getMessage(alphabets[0]));
			}
			return false;
		}

		if( date.isValid() == false )
		{
			return false;
		}

		return matches(new PackedDate(date));
	}

	public static synchronized void clear()
	{
		if( rules!=null )
		{
			rules.clear();
		}
	}

	// Accès aux données des slots depuis les autres classes du package.
	static void prepareYear(int year)
	{
		loadYear(year);
	}

	static short[][] getCachedDates()
	{
		return cachedDates;
	}

	/**
	 * Prépare une chaîne pour {@link #decodeText(char[])} : une chaîne de
	 * moins de deux caractères voit son premier caractère XOR-é avec
	 * {@code 0x73}.
	 */
	private static char[] prepareKey(String s)
	{
		final char[] chars = s.toCharArray();
		if( chars.length<2 )
		{
			chars[0] = (char) (chars[0] ^ 0x73);
		}
		return chars;
	}

	private static String decodeText(char[] k)
	{
		// Déchiffrement XOR sur place avec une clé cyclique de 5 valeurs.
		final int len = k.length;
		char[] tmp=k;
		for( int i=0 ; i<len ; i++ )
		{
			switch(i%5){
			case 0:tmp[i]=(char)(tmp[i] ^0x16);
			break;
			case 1:tmp[i]=(char)(tmp[i] ^0x55);
			break;
			case 2:tmp[i]=(char)(tmp[i] ^0x62);
			break;
			case 3:tmp[i]=(char)(tmp[i] ^0x68);
			break;
			default:tmp[i]=(char)(tmp[i] ^0x73);
			break;
			}
		}
		return new String(tmp).intern();
	}
}
