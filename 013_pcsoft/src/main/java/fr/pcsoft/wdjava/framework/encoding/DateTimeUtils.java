/*
 * Formats and computes calendar values for WDDate, WDHeure, WDDateHeure and WDDuree. Mask
 * formatters scan a mask and swap each recognised token for a field value. Other helpers compute
 * day and year/month/day differences, first and last days, week bounds, the date of Easter,
 * localised day and month names, and time-zone shifts. The WDProjet singleton supplies default
 * masks, the name lists and the current language. Mask tokens, message keys and other literals are
 * read by index from the chaines table, which is built once when the class is initialised.
 */
package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.allocation.VariableAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

	/**
	 * Day counts of a non-leap year, indexed by month minus one; formatEcartDates clones it before
	 * patching February so this shared table is never changed.
	 */
	private static final int joursParMois[] = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * Days are numbered 1 (LUNDI) to 7 (DIMANCHE) and months 1 to 12; these values are the switch
	 * labels of the name lookups and the next and previous day helpers.
	 */
	public static final byte LUNDI = 1;
	public static final byte MARDI = 2;
	public static final byte MERCREDI = 3;
	public static final byte JEUDI = 4;
	public static final byte VENDREDI = 5;
	public static final byte SAMEDI = 6;
	public static final byte DIMANCHE = 7;
	public static final byte JANVIER = 1;
	public static final byte FEVRIER = 2;
	public static final byte MARS = 3;
	public static final byte AVRIL = 4;
	public static final byte MAI = 5;
	public static final byte JUIN = 6;
	public static final byte JUILLET = 7;
	public static final byte AOUT = 8;
	public static final byte SEPTEMBRE = 9;
	public static final byte OCTOBRE = 10;
	public static final byte NOVEMBRE = 11;
	public static final byte DECEMBRE = 12;
	public static final int NB_JOUR_SEMAINE = 7;

	public static String ms_strDateDefaut = null;
	public static String ms_strHeureDefaut = null;

	public final static boolean isValidDate(WDDate _date) {
		// A date whose string form is not exactly eight characters is rejected before estValide is
		// consulted.
		if (_date.getString().length() != 8) {
			return false;
		}
		else {
			return _date.estValide();
		}
	}

	public final static int getDiffJours(WDDate _paramDate_Debut, WDDate _paramDate_Fin) {
		// Plain subtraction of the two getInt values, so the result is negative when the end comes
		// before the start.
		return _paramDate_Fin.getInt() - _paramDate_Debut.getInt();
	}
	
	public static String formatDureeEntre(WDDateHeure _paramDate_Debut, WDDateHeure _paramDate_Fin){
		// The gap is taken in milliseconds from the two origin-based counts, so the sign of ecart
		// tells which date comes first.
		long ecart= _paramDate_Fin.getNbMillisecondesDepuisOrigine() - _paramDate_Debut.getNbMillisecondesDepuisOrigine();
		WDDuree maDuree=new WDDuree(ecart);
		StringBuffer result=new StringBuffer(16);

		// Each component is multiplied by signe so that, for a negative duration, the sign is
		// carried once by the leading character rather than by each field.
		int signe=1;
		if (maDuree.isDureeNegative()) {
			result.append('-');
			signe=-1;
		}
		else {
			result.append('+');
		}
		// Days get width 7 and every other field width 2; one day, 2 h, 3 min, 4 s and 50
		// hundredths give "+000000102030450", which is 16 characters and matches the buffer size.
		result.append(FormatUtils.completerZeros(maDuree._getJour()*signe,7));			
		result.append(FormatUtils.completerZeros(maDuree._getHeure()*signe,2));			
		result.append(FormatUtils.completerZeros(maDuree._getMinute()*signe,2));			
		result.append(FormatUtils.completerZeros(maDuree._getSeconde()*signe,2));			
		result.append(FormatUtils.completerZeros(maDuree._getCentiemeSeconde()*signe,2));
		return result.toString();
	}
	
	public static int getEcartHeures( WDHeure _paramHeure_Debut, WDHeure _paramHeure_Fin ) {
		// Difference of the two underlying integer values, end minus start, with no wrap-around
		// across midnight.
		int result = _paramHeure_Fin.getValeur().getInt() - _paramHeure_Debut.getValeur().getInt();
		return result;
	}


	public final static String formatHeure(WDHeure _paramHeure, String _strMasqueParam) {

		// Clamped to at most two digits; since nbMilli never exceeds the string length, the later
		// substring(0, nbMilli) cannot go out of range.
		int nbMilli = _paramHeure.getChaineMilliseconde().length();
		nbMilli = Math.min(nbMilli, 2);

		if (_strMasqueParam == null || _strMasqueParam.equals("")) {
			return "";
		}
		else {
			// A mask equal to chaines[8] is replaced by the project's default time mask before any
			// substitution.
			if (_strMasqueParam.equals(chaines[8])) {
				_strMasqueParam = WDProjet.getInstance().getFormatMasqueHeure();
			}
		

			int valHeure = _paramHeure._getHeure();
			String am = chaines[36];
			// Twelve-hour mode is chosen when the upper-cased mask contains chaines[34]; then 13
			// becomes 1 with marker chaines[37], 12 stays 12 with chaines[37], 0 becomes 12 with
			// chaines[36], and 1 to 11 keep chaines[36].
			if (_strMasqueParam.toUpperCase().indexOf(chaines[34]) >= 0) {
				if (valHeure >= 12) {
					am = chaines[37];
					if (valHeure > 12) {
						valHeure = valHeure - 12;
					}
				}
				else if (valHeure == 0) {
					valHeure = 12;
				}
				// The marker token is replaced first, then hours, minutes, seconds and fractions,
				// each substitution working on the result of the previous one.
				_strMasqueParam = StringUtils.remplacer(_strMasqueParam, chaines[34], am, true);
			}
			String s = FormatUtils.completerZeros(valHeure, 2);
			_strMasqueParam = StringUtils.remplacer(_strMasqueParam, chaines[27], s, true);
			_strMasqueParam = StringUtils.remplacer(_strMasqueParam, chaines[10], _paramHeure.getChaineMinute(), true);
			_strMasqueParam = StringUtils.remplacer(_strMasqueParam, chaines[24], _paramHeure.getChaineSeconde(), true);
			_strMasqueParam =
				StringUtils.remplacer(_strMasqueParam, chaines[35], _paramHeure.getChaineMilliseconde().substring(0, nbMilli), true);
		}
		return _strMasqueParam;
	}

	public final static String formatDate(WDDate _date, String _strMasqueParam) {
		// The mask is scanned left to right on an upper-cased copy, so tokens match in any case,
		// while literal characters are copied from the original mask and keep their case.
		_date.verifDate(true);
		StringBuffer result = new StringBuffer("");
		if (_strMasqueParam.equals(chaines[8])) {
			_strMasqueParam = WDProjet.getInstance().getFormatMasqueDate();
		}
		
		int len = _strMasqueParam.length();
		String strMasqueMaj = _strMasqueParam.toUpperCase();
		// buf is refilled with the current letter so that its first 4, 3, 2 or 1 characters form
		// the run tested at debut, longest first.
		char [] buf=new char[4];
		int debut=0;
		while(debut<len)
		{
			char c=strMasqueMaj.charAt(debut);
			switch(c) {
			case 'A':
			case 'Y':
				Arrays.fill(buf, c);				
				// Longest run wins: "AAAA" gives the full year, "AA" its last two characters. With
				// "AAA" and year "2024" the first two letters give "24", and the lone third 'A' is
				// copied as is, giving "24A".
				if (strMasqueMaj.indexOf(new String(buf,0,4), debut) == debut) {
					result.append(_date.getChaineAnnee());
					debut+=4;
				}
				else if (strMasqueMaj.indexOf(new String(buf,0,2), debut) == debut) {
					result.append(_date.getChaineAnnee().substring(2, 4));
					debut+=2;
				}
				else {
					result.append(_strMasqueParam.charAt(debut));
					debut+=1;
				}
				break;
			case 'J':
			case 'D':
				Arrays.fill(buf, c);					
				// Four letters give the full day name, three the short name, two the two-digit day
				// and one the bare day number.
				if (strMasqueMaj.indexOf(new String(buf, 0, 4), debut) == debut) {
					result.append(_date.getJourEnLettre());
					debut+=4;
				}
				else if (strMasqueMaj.indexOf(new String(buf, 0, 3), debut) == debut) {
					result.append(_date.getJourEnLettreSur3());
					debut+=3;
				}
				else if (strMasqueMaj.indexOf(new String(buf, 0, 2), debut) == debut) {
					result.append(_date.getChaineJour());
					debut+=2;
				}
				else if (_strMasqueParam.indexOf(new String(buf, 0, 1), debut) == debut) {
					result.append(_date._getJour());
					debut+=1;
				}
				else {
					result.append(_strMasqueParam.charAt(debut));
					debut+=1;
				}
				break;
			case 'M':
				// Month tokens are tried longest first: chaines[11] for the full name, chaines[9]
				// for the short name, chaines[10] for the two-digit month.
				if (strMasqueMaj.indexOf(chaines[11], debut) == debut) {
					result.append(_date.getMoisEnLettre());
					debut+=4;
				}
				else if (strMasqueMaj.indexOf(chaines[9], debut) == debut) {
					result.append(_date.getMoisEnLettreSur3());
					debut+=3;
				}
				else if (strMasqueMaj.indexOf(chaines[10], debut) == debut) {
					result.append(_date.getChaineMois());
					debut+=2;
				}
				else if (_strMasqueParam.indexOf("", debut) == debut) {
					result.append(_date._getMois());
					debut+=1;
				}
				else {
					result.append(_strMasqueParam.charAt(debut));
					debut+=1;
				}	
				break;
			default:
				result.append(_strMasqueParam.charAt(debut));
				debut+=1;
			}
			
		}

		
		return result.toString();
	}
	
	public final static String formatDuree(WDDuree _paramValue_Duree, String _strFormat_Masque) {
		// Unlike formatDate, matching here is case-sensitive because the mask is not upper-cased.
		StringBuffer result = new StringBuffer("");

		int signe=1;
		if (_paramValue_Duree.isDureeNegative()) {
			signe=-1;
		}
		
		// The iterator walks the mask; setIndex(pos+2) or setIndex(pos+3) skips a whole
		// multi-character token, and pos is refreshed from the iterator at the end of each pass.
		StringCharacterIterator iter = new StringCharacterIterator(_strFormat_Masque);
		char c = iter.first();

		int pos=iter.getIndex();

		while (pos < iter.getEndIndex()) {
			switch (c) {
			case 'J':
				// Each 'J' emits the day count without padding, so "JJ" prints the days twice.
				result.append(_paramValue_Duree._getJour()*signe);				
				c=iter.next();
				break;
			case 'H':
				if (_strFormat_Masque.indexOf(chaines[27], pos) == pos) {
					result.append(FormatUtils.completerZeros(_paramValue_Duree._getHeure()*signe,2));
					c=iter.setIndex(pos+2);
				}
				else
				{
					result.append(c);
					c=iter.next();
				}
				break;
				
			case 'M':
				if (_strFormat_Masque.indexOf(chaines[10], pos) == pos) {
					result.append(FormatUtils.completerZeros(_paramValue_Duree._getMinute()*signe,2));	
					c=iter.setIndex(pos+2);
				}
				else {
					result.append(c);
					c=iter.next();
				}
				break;

			case 'L':
				// 'L' is tried as a three-character token (milliseconds, width 3), then as a
				// two-character token (hundredths, width 2), and otherwise a lone 'L' prints
				// tenths of a second.
				if (_strFormat_Masque.indexOf(chaines[26], pos) == pos) {
					result.append(FormatUtils.completerZeros(_paramValue_Duree._getMilliSeconde()*signe,3));
					c=iter.setIndex(pos+3);
				}
				else if(_strFormat_Masque.indexOf(chaines[25], pos) == pos) {
					result.append(FormatUtils.completerZeros(_paramValue_Duree._getCentiemeSeconde()*signe,2));			
					c=iter.setIndex(pos+2);
				}
				else {
					result.append(String.valueOf(_paramValue_Duree._getDixiemeSeconde()*signe));		
					c=iter.next();
				}
				break;
				
			case 'S':
				if (_strFormat_Masque.indexOf(chaines[24], pos) == pos) {
					result.append(FormatUtils.completerZeros(_paramValue_Duree._getSeconde()*signe,2));	
					c=iter.setIndex(pos+2);									
				}
				else {
					result.append(c);
					c=iter.next();
				}
				break;				
				
			case '+':				
				// '+' prints '-' for a negative duration and nothing otherwise; with mask "+J",
				// minus two days gives "-2" and plus two days gives "2".
				if (signe<0) result.append('-');
				c=iter.next();
				break;

			default:
				result.append(c);	
				c=iter.next();
			}
			pos=iter.getIndex();
		}

		return result.toString();
	}

	public final static String getDateCourante() {
		return FormatUtils.dateVersChaine(new Date(System.currentTimeMillis()));
	}

	public final static String getDateHeureCourante() {
		// Only the first eight characters of the date-time string are kept.
		return FormatUtils.dateHeureVersChaine(new Date(System.currentTimeMillis())).substring(0, 8);
	}

	public final static boolean isMasqueDate(String _strPaQueTest) {
		// True only when one of these four tests passes, the mask contains chaines[10], and it
		// also contains chaines[30] or chaines[32]; every other case returns false.
		if ((_strPaQueTest.lastIndexOf(chaines[33]) != -1) || (_strPaQueTest.matches(chaines[29]))
				|| (_strPaQueTest.lastIndexOf(chaines[28]) != -1) || (_strPaQueTest.matches(chaines[31]))
				) {
			if (_strPaQueTest.indexOf(chaines[10]) == -1) {
				return false;
			}
			else if (_strPaQueTest.indexOf(chaines[30]) != -1 || _strPaQueTest.indexOf(chaines[32]) != -1) {
				return true;
			}
		}
		return false;
	}
	

	public final static String getSuffixeApresDernier(String _strData, String _strPaQueTest, String _strPaSuffixe) {
		// The position found in the mask is reused in _strData, so both strings are assumed to
		// share one layout.
		int indice = _strPaQueTest.lastIndexOf(_strPaSuffixe);
		if (indice != -1) {
			String result = "";
			// The slice is clipped to the end of the data. Take index 6 and a suffix of length 2:
			// data of length 8 gives substring(6,8), length 7 gives substring(6,7), and length 5
			// or less leaves result empty.
			if (indice < _strData.length()) {
				if (indice + _strPaSuffixe.length() < _strData.length()) {
					result = _strData.substring(indice, indice + _strPaSuffixe.length());
				}
				else {
					result = _strData.substring(indice, _strData.length());
				}
			}
			if (0 == _strPaSuffixe.compareTo(chaines[41]) || 0 == _strPaSuffixe.compareTo(chaines[40])) {
				// For suffixes chaines[40] and chaines[41], a value of 50 or less gets prefix
				// chaines[38] and anything above gets chaines[39].
				if (FormatUtils.chaineVersEntier(result) <= 50) {
					result = chaines[38] + result;
				}
				else {
					result = chaines[39] + result;
				}
			}
			return result;
		}
		return "";
	}

	public final static int getAnneeCourante() {
		return (new WDDate())._getAnnee();
	}

	public final static int getMoisCourant() {
		 return (new WDDate())._getMois();
	}

	public final static WDDate getPremierJour(WDDate _param_date) {

		// A date that is not an internal variable is cloned so the caller's object is left
		// unchanged; an internal one is changed in place and returned.
		if (!_param_date.isVariableInterne()) {
			_param_date = (WDDate) _param_date.getClone();
		}
		_param_date.setJour(1);
		return _param_date;
	}

	public final static WDDate getPremierJourDuMois(int _param_Annee, int _param_mois) {
		if (_param_mois<1 || _param_mois> 12) {
			// A month outside 1 to 12 is reported through WDErreurManager before the date is
			// built.
			WDErreurManager.signalerErreur(new String[] { WDMSG.getMessageErreur(chaines[7]) });
		}
		WDDate result = (WDDate) VariableAllocator.createEmptyVariable(24);
		result.setAnnee(_param_Annee);
		result.setMois(_param_mois);
		result.setJour(1);
		return result;
	}

	public final static WDDate getDernierJour(WDDate _param_date) {
		if (!_param_date.isVariableInterne()) {
			_param_date = (WDDate) _param_date.getClone();
		}
		// Day 31 is set whatever the month; what the month's real length does to that depends on
		// WDDate.setJour.
		_param_date.setJour(31);
		return _param_date;
	}

	public final static WDDate getDernierJourDuMois(int _param_Annee, int _param_mois) {
		if (_param_mois<1 || _param_mois> 12) {
			WDErreurManager.signalerErreur(new String[] { WDMSG.getMessageErreur(chaines[7]) });
		}
		WDDate result = (WDDate) VariableAllocator.createEmptyVariable(24);
		result.setAnnee(_param_Annee);
		result.setMois(_param_mois);
		result.setJour(31);
		return result;
	}

	public final static WDDate getDebutSemaine(WDDate _param_date) {
		if (!_param_date.isVariableInterne()) {
			_param_date = (WDDate) _param_date.getClone();
		}
		// Moves back getNumeroJour minus one days; a date numbered 3 goes back 2 days to number 1.
		int nbTravail = _param_date.getNumeroJour();
		_param_date.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(nbTravail-1));
		return _param_date;
	}

	public final static WDDate getFinSemaine(WDDate _param_date) {
		if (!_param_date.isVariableInterne()) {
			_param_date = (WDDate) _param_date.getClone();
		}
		// Moves forward 7 minus getNumeroJour days; a date numbered 3 goes forward 4 days to
		// number 7.
		int nbTravail = _param_date.getNumeroJour();
		_param_date.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(7-nbTravail));
		return _param_date;
	}

    public static String getDatePaques(int _param_Annee) {
    	// Builds year, two-digit month and two-digit day; 2024 gives "20240331", and a year out of
    	// range gives "".
    	short paques[]=calculerPaques(_param_Annee);
    	if (paques==null) return "";
        StringBuffer date = new StringBuffer(8);
        date.append(paques[0]);
        date.append(FormatUtils.completerZeros(paques[1],2));            
        date.append(FormatUtils.completerZeros(paques[2],2));          
        return date.toString();        
    }

    // Calcul de la date de Pâques : renvoie {année, mois, jour}, ou null hors de ]1583, 9999]
    static short[] calculerPaques(int _param_Annee) {
    	if( _param_Annee <= 1583 || _param_Annee > 9999 ) {
    		return null;
    	}
    	int longCycle,golRatio,moletsJule,dimannonciat,paques,W;
    	// Worked for 2024: longCycle 11, golRatio 21, moletsJule 3, W 1, dimannonciat 2517, so
    	// paques = 139 % 30 = 19.
    	longCycle=_param_Annee%19+1;
    	golRatio=(_param_Annee/100)+1;
    	moletsJule=(3*golRatio)/4-12;
    	W=(8*golRatio+5)/25-5;
    	dimannonciat=5*_param_Annee/4 - moletsJule- 10;
    	paques=(11*longCycle+20 + W -moletsJule) % 30;
    	// Values 24, and 25 when longCycle exceeds 11, are bumped by one before the date is
    	// counted back from 44.
    	if (((paques == 25) && (longCycle > 11)) || (paques==24) ) {
    		++paques;
    	}
    	paques=44-paques;
    	
    	if (paques < 21) {
    		paques += 30;
    	}
    	// Advances to the following Sunday. For 2024 paques is 44 − 19 = 25 and (25 + 2517) % 7 =
    	// 1, so 6 is added to reach 31, which stays in March.
    	paques+=7- (paques+dimannonciat)%7;
    	short tablePaques[]=new short[3];
    	int mois=3 ;
    	// Days past 31 are counted as April days, for example 33 becomes April 2.
    	if (paques>31) {
    		mois=4 ;
    		paques-=31 ;
    	}
    	tablePaques[0]=(short)_param_Annee;
    	tablePaques[1]=(short)mois;
    	tablePaques[2]=(short)paques;
    	
    	return tablePaques;
    }
    
	public final static String formatEcartDates(WDDate _dateDebut, WDDate _dateFin) {
		if ((!_dateDebut.estValide()) || (!_dateFin.estValide())) {
			return "";
		}

		// An end date before the start date gives "" instead of a negative gap.
		if (_dateFin.opInf(_dateDebut)) {
			return "";
		}

		int diffAnnee = 0;
		int diffMois = 0;
		int diffJour = 0;

		diffAnnee = _dateFin._getAnnee() - _dateDebut._getAnnee();
		if (_dateFin._getMois() >= _dateDebut._getMois()) {
			diffMois = _dateFin._getMois() - _dateDebut._getMois();
		}
		else {
			// When the end month comes before the start month, a year is borrowed. From 2023-11-20
			// to 2024-02-10, years drop to 0 and months become 12 − 11 + 2 = 3.
			diffAnnee--;
			diffMois = 12 - _dateDebut._getMois() + _dateFin._getMois();
		}
		if (_dateFin._getJour() >= _dateDebut._getJour()) {
			diffJour = _dateFin._getJour() - _dateDebut._getJour();
		}
		else {
			// Days are borrowed from the month before the end month, with January wrapping to
			// December. In the example above, January's 31 gives 31 − 20 + 10 = 21 days, and
			// months drop to 2, so the result is "00000221".
			int mois = _dateFin._getMois() - 1;
			if (mois == 0) {
				mois = 12;
			}
			// The table is cloned so that setting February to 29 in a leap end year leaves
			// joursParMois untouched.
			int decompteJour[] = joursParMois.clone();
			if(_dateFin.isBissextile())
			{
				decompteJour[1] = 29;
			}
			diffJour = decompteJour[mois-1] - _dateDebut._getJour() + _dateFin._getJour();

			if (diffMois != 0) {
				diffMois--;
			}
			else {
				// With no month left to borrow from, a year is borrowed and the month count
				// becomes 11.
				diffAnnee--;
				diffMois = 11;
			}
		}

		// Results of more than 9999 years, 12 or more months, or 31 or more days give "" rather
		// than an over-wide field.
		if (diffAnnee > 9999 || diffMois >= 12 || diffJour >= 31) {
			return "";
		}
		else {
	    	StringBuffer result = new StringBuffer(8);
	        result.append(FormatUtils.completerZeros(diffAnnee,4));	        
	        result.append(FormatUtils.completerZeros(diffMois,2));            
	        result.append(FormatUtils.completerZeros(diffJour,2));    
	        return result.toString();
		}
	}

	public static final String getNomMois(int index) {
		WDProjet wdProjet = WDProjet.getInstance();
		String mois = wdProjet.getMoisAnnee();
		String[] tabMois = null;
		if (mois != null) {
			// The project's month list is split once, and entry index−1 is used if the list is
			// long enough; otherwise a message chosen from chaines is returned.
			tabMois = StringUtils.decouper(mois);
		}
		switch (index) {

		case JANVIER:
			return (tabMois != null && tabMois.length >= 1) ? tabMois[0] : WDMSG.getMessage(chaines[16]);

		case FEVRIER:
			return (tabMois != null && tabMois.length >= 2) ? tabMois[1] : WDMSG.getMessage(chaines[13]);

		case MARS:
			return (tabMois != null && tabMois.length >= 3) ? tabMois[2] : WDMSG.getMessage(chaines[20]);

		case AVRIL:
			return (tabMois != null && tabMois.length >= 4) ? tabMois[3] : WDMSG.getMessage(chaines[14]);

		case MAI:
			return (tabMois != null && tabMois.length >= 5) ? tabMois[4] : WDMSG.getMessage(chaines[17]);

		case JUIN:
			return (tabMois != null && tabMois.length >= 6) ? tabMois[5] : WDMSG.getMessage(chaines[19]);

		case JUILLET:
			return (tabMois != null && tabMois.length >= 7) ? tabMois[6] : WDMSG.getMessage(chaines[23]);

		case AOUT:
			return (tabMois != null && tabMois.length >= 8) ? tabMois[7] : WDMSG.getMessage(chaines[12]);

		case SEPTEMBRE:
			return (tabMois != null && tabMois.length >= 9) ? tabMois[8] : WDMSG.getMessage(chaines[15]);

		case OCTOBRE:
			return (tabMois != null && tabMois.length >= 10) ? tabMois[9] : WDMSG.getMessage(chaines[22]);

		case NOVEMBRE:
			return (tabMois != null && tabMois.length >= 11) ? tabMois[10] : WDMSG.getMessage(chaines[18]);

		case DECEMBRE:
			return (tabMois != null && tabMois.length >= 12) ? tabMois[11] : WDMSG.getMessage(chaines[21]);

		default:
			// An index outside 1 to 12 falls back to the December entry.
			return (tabMois != null && tabMois.length >= 12) ? tabMois[11] : WDMSG.getMessage(chaines[21]);
		}
	}

	public static final String getNomMoisAbrege(int index) {
		String moisAbrege = getNomMois(index);
		// Under language code 5, June and July keep four characters and every other month keeps
		// three; other languages always cut to three.
		if (WDProjet.getInstance().getLangueCourante() == 5) {
			if ((index == JUIN) || (index == JUILLET)) {
				moisAbrege = moisAbrege.length() > 4 ? (moisAbrege.substring(0, 4) + "") : moisAbrege;
			}
			else {
				moisAbrege = moisAbrege.length() > 3 ? (moisAbrege.substring(0, 3) + "") : moisAbrege;
			}
		}
		else {
			moisAbrege = moisAbrege.length() > 3 ? (moisAbrege.substring(0, 3) + "") : moisAbrege;
		}
		return moisAbrege;
	}

	public static final String getNomJour(int index) {
		WDProjet wdProjet = WDProjet.getInstance();
		String joursSemaine = wdProjet.getJourSemaine();
		String tabJoursemaine[] = null;
		if (joursSemaine != null) {
			tabJoursemaine = StringUtils.decouper(joursSemaine);
		}
		switch (index) {
		case LUNDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 1) ? tabJoursemaine[0] : WDMSG.getMessage(chaines[2]);
		case MARDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 2) ? tabJoursemaine[1] : WDMSG.getMessage(chaines[5]);
		case MERCREDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 3) ? tabJoursemaine[2] : WDMSG.getMessage(chaines[4]);
		case JEUDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 4) ? tabJoursemaine[3] : WDMSG.getMessage(chaines[3]);
		case VENDREDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 5) ? tabJoursemaine[4] : WDMSG.getMessage(chaines[6]);
		case SAMEDI:
			return (tabJoursemaine != null && tabJoursemaine.length >= 6) ? tabJoursemaine[5] : WDMSG.getMessage(chaines[1]);
		case DIMANCHE:
			return (tabJoursemaine != null && tabJoursemaine.length >= 7) ? tabJoursemaine[6] : WDMSG.getMessage(chaines[0]);
		default:
			// Only 1 to 7 map to a name; any other index gives "".
			return "";
		}
	}

	public static final String getNomJourAbrege(int index) {
		String jour = getNomJour(index);
		// Names of three characters or fewer are returned whole, so an empty name stays empty.
		return jour.length() > 3 ? (jour.substring(0, 3) + "") : jour;
	}

	public static final String getInitialeJour(int index) {
		String initialeJour = getNomJour(index);
		// Returns the first character of the name, or the name itself when it is empty or one
		// character long.
		return initialeJour.length() > 1 ? initialeJour.substring(0, 1) : initialeJour;
	}

	public static final int getJourSuivant(int _param) {
		// DIMANCHE and any value outside 1 to 6 wrap to LUNDI.
		int result = LUNDI;
		switch (_param) {
		case LUNDI:
			result = MARDI;
			break;
		case MARDI:
			result = MERCREDI;
			break;
		case MERCREDI:
			result = JEUDI;
			break;
		case JEUDI:
			result = VENDREDI;
			break;
		case VENDREDI:
			result = SAMEDI;
			break;
		case SAMEDI:
			result = DIMANCHE;
			break;
		default:
			result = LUNDI;
			break;
		}
		return result;
	}

	public static final byte getJourPrecedent(int _param) {
		// LUNDI and any value outside 2 to 7 wrap to DIMANCHE.
		byte result;
		switch (_param) {
		case MARDI:
			result = LUNDI;
			break;
		case MERCREDI:
			result = MARDI;
			break;
		case JEUDI:
			result = MERCREDI;
			break;
		case VENDREDI:
			result = JEUDI;
			break;
		case SAMEDI:
			result = VENDREDI;
			break;
		case DIMANCHE:
			result = SAMEDI;
			break;
		default:
			result = DIMANCHE;
			break;
		}
		return result;
	}

	public static final int decrementer(int valeur) {
		return valeur - 1;
	}

	public static final int incrementer(int valeur) {
		return valeur + 1;
	}

	public final static long ajouterDecalageFuseau(long timestamp) 
	{
		long result = timestamp;
		// Uses the default time zone's offsets at the given instant: at UTC+1 with daylight saving
		// in force, 3,600,000 + 3,600,000 = 7,200,000 ms are added.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		int lDecalage = cal.get(Calendar.DST_OFFSET);
		lDecalage += cal.get(Calendar.ZONE_OFFSET);
		result += lDecalage;
		return result;
	}

	public final static long retirerDecalageFuseau(long timestamp) 
	{
		long result = timestamp;
		// Reverse of ajouterDecalageFuseau, but the offsets are read at the timestamp passed in,
		// which is the shifted value.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		int lDecalage = cal.get(Calendar.DST_OFFSET);
		lDecalage += cal.get(Calendar.ZONE_OFFSET);
		result -= lDecalage;
		return result;
	}

    
	/**
	 * Literal table read by index throughout the class; static initialisers run in textual order,
	 * so it is filled during class initialisation even though it is declared after the methods
	 * that read it at call time.
	 */
	private static final String[] chaines = {decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),		
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")),
		decodeStrings(stringToDecodeChars("")) };

	private static char[] stringToDecodeChars( String chaineASauvegarder)
	{
		char [] buf=chaineASauvegarder.toCharArray();
		// Arrays shorter than two characters have their first character XORed with 0x30 before the
		// cyclic decoding.
		if (buf.length<2) {
			buf[0]= (char)(buf[0] ^ 0x30);
		}		
		return buf;
	}
	
	// Déchiffrement par XOR avec une clé cyclique de 5 caractères
	private static String decodeStrings(char [] buf)
    {
		int cleXor = '0';
		// The array is decoded in place, and the result is interned so that equal entries share
		// one String instance.
		for (int idx=0, len = buf.length; idx < len; idx++)
		{
			switch ( idx % 5 )
			{
				case 0 : cleXor='{'; break;
				case 1 : cleXor='l'; break;
				case 2 : cleXor='1'; break;
				case 3 : cleXor='\007'; break;
				default : cleXor='0'; break;
			}
			buf[idx] = ( char )( buf[idx] ^ cleXor );
		}

		return new String(buf).intern();
	}


}
