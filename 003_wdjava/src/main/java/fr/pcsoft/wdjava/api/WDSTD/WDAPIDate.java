package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;

/**
 * Cette class regroupe l'équivalent Java de l'ensemble des fonctions des bibliothèques
 * de WEBDEV du thème "Date".<br>
 */
public class WDAPIDate
{
	private static String[] encodedStrings = {
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")),
			decodeChars(toPaddedChars("")) };

	/**
	 * Permet de construire une date valide (au format 'date' WinDev) à partir d'une
	 * chaîne de caractères.<br>
	 * <font color="#00007f">WDChaine chaineVersDate(String ¤date)<br>
	 * WDChaine chaineVersDate(String ¤date, String ¤masque)</font>
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDChaine : date valide.
	 */
	static public WDChaine chaineVersDate(String vDate)
	{
		return chaineVersDate(vDate, encodedStrings[13]);
	}

	/**
	 * Permet de construire une date valide (au format 'date' WinDev) à partir d'une
	 * chaîne de caractères.<br>
	 * <font color="#00007f">WDChaine chaineVersDate(String ¤date)<br>
	 * WDChaine chaineVersDate(String ¤date, String ¤masque)</font>
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMasque
	 *            (String) : masque de la date à construire.
	 * @return WDChaine : date valide.
	 *
	 */
	static public WDChaine chaineVersDate(String vDate, String vMasque)
	{
		if (isDatePattern(vMasque)) {
			StringBuffer l_Buff = new StringBuffer("");

			appendYearPart(vDate, vMasque, l_Buff, encodedStrings[19]);

			appendYearPart(vDate, vMasque, l_Buff, encodedStrings[20]);

			int dl = vMasque.lastIndexOf(encodedStrings[19]);

			int fl = vMasque.lastIndexOf(encodedStrings[20]);

			int b = Math.max(dl, fl);

			// Seule la dernière occurrence trouvée dans le masque est remplacée
			if ((b != -1) &&
			  (b == dl)) {
				vMasque = WDAPIJava.remplacerTout(
				  WDAPIJava.remplacerTout(vMasque, encodedStrings[19],
				  encodedStrings[37]), encodedStrings[39],
				  encodedStrings[38]);
			}
			else if ((b != -1) &&
					(b == fl)) {
				vMasque = WDAPIJava.remplacerTout(
				  WDAPIJava.remplacerTout(vMasque, encodedStrings[20],
				  encodedStrings[37]), encodedStrings[36],
				  encodedStrings[38]);
			}

			dl = vMasque.lastIndexOf(encodedStrings[8]);
			fl = vMasque.lastIndexOf(encodedStrings[9]);
			b = Math.max(dl, fl);
			if (b != -1) {
				if (b == dl) {
					if (vDate.length() > vMasque.length()) {
						return new WDChaine("");
					}
					appendYearPart(vDate, vMasque, l_Buff,
					  encodedStrings[8]);
				}
				else if (b == fl) {
					if (vDate.length() > vMasque.length()) {
						return new WDChaine("");
					}
					appendYearPart(vDate, vMasque, l_Buff,
								   encodedStrings[9]);
				}
			}

			appendYearPart(vDate, vMasque, l_Buff, encodedStrings[15]);

			appendYearPart(vDate, vMasque, l_Buff, encodedStrings[18]);

			appendYearPart(vDate, vMasque, l_Buff, encodedStrings[14]);

			return new WDChaine(l_Buff.toString());
		}

		return new WDChaine("");
	}

	/**
	 * Permet de construire une date valide (au format 'date' WinDev) à partir d'une
	 * chaîne de caractères.<br>
	 * <font color="#00007f">WDChaine chaineVersDate(String ¤date)<br>
	 * WDChaine chaineVersDate(String ¤date, String ¤masque)</font>
	 *
	 * @see chaineVersDate
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDChaine : date valide.
	 */
	static public WDChaine stringToDate(String vDate)
	{
		return chaineVersDate(vDate);
	}

	/**
	 * Permet de construire une date valide (au format 'date' WinDev) à partir d'une
	 * chaîne de caractères.<br>
	 * <font color="#00007f">stringToDate(String ¤date)<br>
	 * stringToDate(String ¤date, String ¤masque)</font>
	 *
	 * @see chaineVersDate
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMasque
	 *            (String) : masque de la date à construire.
	 * @return WDChaine : date valide.
	 */
	static public WDChaine stringToDate(String vDate, String vMasque)
	{
		return chaineVersDate(vDate, vMasque);
	}

	/**
	 * Permet de collecter la différence en jour entre deux dates (au format 'date'
	 * WinDev).<br>
	 * <font color="#00007f">WDEntier dateDifférence(String ¤date1, String ¤date2)</font>
	 *
	 * @param vDate1
	 *            (String) : chaine contenant la première date.
	 * @param vDate2
	 *            (String) : chaine contenant la deuxième date.
	 * @return WDEntier
	 */
	static public WDEntier dateDifference(String vDate1, String vDate2)
	{
		WDDate l_dateSup = new WDDate(vDate1);
		WDDate l_dateInf = new WDDate(vDate2);

		// Vérification des dates

		try {
			l_dateSup.verifDate(false);
			l_dateInf.verifDate(false);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[34]))
							+ "\n" + e.getMessage());
		}

		int l_jour = l_dateInf.getValeur().getInt()
				- l_dateSup.getValeur().getInt();

		return new WDEntier(l_jour);
	}

	/**
	 * Permet de recueillir la date du jour au moyen du système (chaine au
	 * format 'date' WinDev).<br>
	 * <font color="#00007f">WDChaine dateDuJour()</font>
	 *
	 * @return WDChaine : date du jour.
	 */
	static public WDChaine dateDuJour()
	{
		java.util.Date mtn = new java.util.Date();
		java.text.SimpleDateFormat tmp = new java.text.SimpleDateFormat(
				encodedStrings[2]);
		return new WDChaine(tmp.format(mtn));
	}

	/**
	 * Permet de recueillir la date du jour au moyen du système (chaine au
	 * format 'date' WinDev).<br>
	 * <font color="#00007f">dateDuJour()</font>
	 * <p>
	 *
	 * @see dateDuJour
	 *
	 * @param foo
	 */
	static public void dateDuJour(String foo)
	{
	}

	/**
	 * Permet de recueillir la date du jour au moyen du système (chaine au
	 * format 'date' WinDev).<br>
	 * <font color="#00007f">WDChaine dateDuJour()</font>
	 * <p>
	 *
	 * @see dateDuJour
	 *
	 * @return WDChaine : date du jour.
	 */
	static public WDChaine today()
	{
		return dateDuJour();
	}

	/**
	 * Permet de recueillir la date du jour au moyen du système (chaine au
	 * format 'date' WinDev).<br>
	 * <font color="#00007f">WDChaine dateDuJour()</font>
	 * <p>
	 *
	 * @see dateDuJour
	 * @see WDAPIDate.dateDuJour
	 *
	 * @return WDChaine : date du jour.
	 */
	static public WDChaine dateSys()
	{
		return dateDuJour();
	}

	/**
	 * Permet de recueillir la date du jour au moyen du système (chaine au
	 * format 'date' WinDev).<br>
	 * <font color="#00007f"> dateSys()</font>
	 * <p>
	 *
	 * @see dateDuJour
	 *
	 * @param foo
	 */
	static public void dateSys(String foo)
	{
	}

	/**
	 * Permet de tester la validité d'une date.<br>
	 * dateValide(String ¤date)
	 * <p>
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen dateValide(String vDate)
	{
		return new WDBooleen(new WDDate(vDate).estValide());
	}

	/**
	 * Permet de tester la validité d'une date.<br>
	 * dateValide(String ¤date)
	 * <p>
	 *
	 * @see dateValide
	 *
	 * @param vDate
	 * @return WDBooleen
	 */
	static public WDBooleen dateValid(String vDate)
	{
		return dateValide(vDate);
	}

	/**
	 * Permet de tester la validité d'une date.<br>
	 * dateValide(String ¤date)
	 * <p>
	 *
	 * @see dateValide, WDAPIDate.dateValide
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen dateEstValide(String vDate)
	{
		return dateValide(vDate);
	}

	/**
	 * Permet de tester la validité d'une date.<br>
	 * dateValide(String ¤date)
	 * <p>
	 *
	 * @see dateValide, dateEstValide
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen dateIsValid(String vDate)
	{
		return dateEstValide(vDate);
	}

	/**
	 * Convertit une date en chaine.<br>
	 * dateVersChaine(String ¤date)dateVersChaine(String ¤date, String ¤masque)
	 * <p
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDChaine
	 */
	static public WDChaine dateVersChaine(String vDate)
	{
		if ((vDate == null) || vDate.equals("")) {
			return new WDChaine("");
		}

		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[0]))
							+ "\n" + e.getMessage());
		}

		return new WDChaine(l_date.getChaineJour() + "" +
							l_date.getChaineMois() + "" +
							l_date.getChaineAnnee());
	}

	/**
	 * Convertit une date en chaine.<br>
	 * dateVersChaine(String ¤date)dateVersChaine(String ¤date, String ¤masque)
	 * <p
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMasque
	 *            (String) : masque de la date à convertir.
	 * @return WDChaine
	 */
	static public WDChaine dateVersChaine(String vDate, String vMasque)
	{
		if ((vDate == null) || vDate.equals("")) {
			return new WDChaine("");
		}

		String l_masque = vMasque;

		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[0]))
							+ "\n" + e.getMessage());
		}

		return new WDChaine(formatDateWithPattern(l_date,vMasque));
	}

	/**
	 * Convertit une date en chaine.<br>
	 * dateVersChaine(String ¤date)dateVersChaine(String ¤date, String ¤masque)
	 * <p
	 *
	 * @see dateVersChaine,WDAPIDate.dateVersChaine
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDChaine
	 */
	static public WDChaine dateToString(String vDate)
	{
		return dateVersChaine(vDate);
	}

	/**
	 * Convertit une date en chaine.<br>
	 * dateVersChaine(String ¤date)dateVersChaine(String ¤date, String ¤masque)
	 * <p
	 *
	 * @see dateVersChaine,dateToString
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMasque
	 *            (String) : masque de la date à convertir.
	 * @return WDChaine
	 */
	static public WDChaine dateToString(String vDate, String vMasque)
	{
		return dateVersChaine(vDate, vMasque);
	}

	/**
	 * Convertit une date en entier.<br>
	 * <font color="#00007f">WDEntier dateToInteger(String ¤date)<br>
	 * WDEntier dateToInteger(String ¤date, bool MonAAA)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDEntier
	 */
	static public WDEntier dateVersEntier(String vDate)
	{
		// Intialisation
		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[4]))
							+ "\n" + e.getMessage());
		}

		return new WDEntier(l_date.getInt());
	}

	/**
	 * Convertit une date en entier.<br>
	 * <font color="#00007f">WDEntier dateToInteger(String ¤date)<br>
	 * WDEntier dateToInteger(String ¤date, bool MonAAA)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMonAAA
	 * @return WDEntier
	 */
	static public WDEntier dateVersEntier(String vDate, boolean vMonAAA)
	{
		// Intialisation
		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[4]))
							+ "\n" + e.getMessage());
		}

		if (vMonAAA) {
			return new WDEntier(l_date.nbJourAnneeCourante());
		}
		return new WDEntier(l_date.getInt());
	}

	/**
	 * Convertit une date en entier.<br>
	 * WDEntier dateToInteger(String ¤date)WDEntier
	 * dateToInteger(String ¤date, bool MonAAA)<br>
	 * <p>
	 *
	 * @see dateVersEntier
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @return WDEntier
	 */
	static public WDEntier dateToInteger(String vDate)
	{
		return dateVersEntier(vDate);
	}

	/**
	 * Convertit une date en entier.<br>
	 * WDEntier dateToInteger(String ¤date)WDEntier
	 * dateToInteger(String ¤date, bool MonAAA)<br>
	 * <p>
	 *
	 * @see dateVersEntier
	 * @see dateToInteger
	 *
	 * @param vDate
	 *            (String) : chaine contenant la date à convertir.
	 * @param vMonAAA
	 * @return WDEntier
	 */
	static public WDEntier dateToInteger(String vDate, boolean vMonAAA)
	{
		return dateVersEntier(vDate, vMonAAA);
	}

	/**
	 * Connaître le numéro d'un jour, dans l'année, à partir d'une date.<br>
	 * <font color="#00007f">WDEntier dateVersJour(String ¤date)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : Date dont vous souhaitez connaître le numéro du
	 *            jour.
	 * @return WDEntier : numéro du jour dans l'année en cours.
	 */
	static public WDEntier dateVersJour(String vDate)
	{
		// Intialisation
		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[6]))
							+ "\n" + e.getMessage());
		}

		return new WDEntier(l_date.getNumeroJour());
	}

	/**
	 * Connaître le numéro d'un jour, dans l'année, à partir d'une date.<br>
	 * dateVersJour
	 * <p>
	 *
	 * @see dateVersJour
	 *
	 * @param vDate
	 *            (String) : Date dont vous souhaitez connaître le numéro du
	 *            jour.
	 * @return WDEntier : numéro du jour dans l'année en cours.
	 */
	static public WDEntier dateToDay(String vDate)
	{
		return dateVersJour(vDate);
	}

	/**
	 * Connaître le nom du jour à partir d'une date complète.
	 * <font color="#00007f"> WDChaine dateVersJourEnLettre(String ¤date)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDChaine : nom complet du jour.
	 */
	static public WDChaine dateVersJourEnLettre(String vDate)
	{
		// Intialisation
		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[35]))
							+ "\n" + e.getMessage());
		}

		return new WDChaine(l_date.getJourEnLettre());
	}

	/**
	 * Connaître le nom du jour à partir d'une date complète.
	 * <font color="#00007f"> dateToDayInAlpha(String ¤date)</font>
	 * <p>
	 *
	 * @see dateVersJourEnLettre
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDChaine : nom complet du jour.
	 */
	static public WDChaine dateToDayInAlpha(String vDate)
	{
		return dateVersJourEnLettre(vDate);
	}

	/**
	 * Connaître le nom du mois d'une date complète.<br>
	 * <font color="#00007f">WDChaine dateVersMoisEnLettre(String ¤date)</font>
	 * <p
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDChaine : nom complet du mois.
	 */
	static public WDChaine dateVersMoisEnLettre(String vDate)
	{
		// Intialisation
		WDDate l_date = new WDDate(vDate);

		if ((vDate == null) || vDate.equals("")) {
			return new WDChaine("");
		}

		return new WDChaine(l_date.getMoisEnLettre());
	}

	/**
	 * Connaître le nom du mois d'une date complète.
	 * <font color="#00007f"> dateToMonthInAlpha(String ¤date)</font>
	 * <p>
	 *
	 * @see dateVersMoisEnLettre
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDChaine : nom complet du mois.
	 */
	static public WDChaine dateToMonthInAlpha(String vDate)
	{
		return dateVersMoisEnLettre(vDate);
	}

	/**
	 * Permet de connaître le numéro de la semaine pour une date donnée.<br>
	 * <font color="#00007f">WDEntier dateVersNuméroDeSemaine(String ¤date)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDEntier
	 */
	static public WDEntier dateVersNumeroDeSemaine(String vDate)
	{
		// Initialisation
		WDDate l_date = new WDDate(vDate);

		// Vérification de la date

		try {
			l_date.verifDate(true);
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[27]))
							+ "\n" + e.getMessage());
		}

		int l_jour = l_date.getNumeroSemaine();

		return new WDEntier(l_jour);
	}

	/**
	 * Permet de connaître le numéro de la semaine pour une date donnée.
	 * <font color="#00007f"> dateToWeekNumber(String ¤date)</font>
	 * <p>
	 *
	 * @see dateVersNumeroDeSemaine
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDEntier
	 */
	static public WDEntier dateToWeekNumber(String vDate)
	{
		return dateVersNumeroDeSemaine(vDate);
	}

	/**
	 * Permet de construire une date à partir d'un entier.<br>
	 * <font color="#00007f">WDChaine entierVersDate(int NombreJour)<br>
	 * WDChaine entierVersDate(int NombreJour, String format)</font>
	 * <p>
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine
	 */
	static public WDChaine entierVersDate(int vNombreJour)
	{
		WDEntier l_nb = new WDEntier(vNombreJour);
		return new WDChaine(l_nb.getDate());
	}

	/**
	 * Permet de construire une date à partir d'un entier.<br>
	 * <font color="#00007f">entierVersDate(int NombreJour)<br>
	 * WDChaine entierVersDate(int NombreJour, String format)</font>
	 * <p>
	 *
	 * @see entierVersDate
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @param vFormat
	 *            String : Format à appliquer pour afficher le résultat. Seul le
	 *            premier caractère est pris en compte : A (année), J (jour),
	 *            M (mois), sinon la date complète.
	 * @return WDChaine
	 */
	static public WDChaine entierVersDate(int vNombreJour, String vFormat)
	{
		WDDate l_date = new WDDate(vNombreJour);
		switch (vFormat.charAt(0)) {
		case 'a':
		case 'A':
			return new WDChaine(l_date.getChaineAnnee());
		case 'j':
		case 'J':
			return new WDChaine(l_date.getChaineJour());
		case 'm':
		case 'M':
			return new WDChaine(l_date.getChaineMois());
		}
		return new WDChaine(l_date);
	}

	/**
	 * Permet de construire une date à partir d'un entier.<br>
	 * <font color="#00007f">integerToDate(int NombreJour)<br>
	 * WDChaine integerToDate(int NombreJour, String format)</font>
	 * <p>
	 *
	 * @see entierVersDate
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine
	 */
	static public WDChaine integerToDate(int vNombreJour)
	{
		return entierVersDate(vNombreJour);
	}

	/**
	 * Permet de construire une date à partir d'un entier.<br>
	 * <font color="#00007f">integerToDate(int NombreJour)<br>
	 * integerToDate(int NombreJour, String format)</font>
	 * <p>
	 *
	 * @see entierVersDate, integerToDate
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @param vFormat
	 *            String : Format à appliquer pour afficher le résultat. Seul le
	 *            premier caractère est pris en compte : A (année), J (jour),
	 *            M (mois), sinon la date complète.
	 * @return WDChaine
	 */

	static public WDChaine integerToDate(int vNombreJour, String vFormat)
	{
		return entierVersDate(vNombreJour, vFormat);
	}

	/**
	 * Permet de convertir un entier en date et de connaître le numéro du jour dans
	 * l'année en cours.<br>
	 * <font color="#00007f">WDEntier entierVersJour(int nbJour)</font>
	 * <p>
	 *
	 * @param nbJour
	 *            int (entier) : Nombre de jours.
	 * @return WDEntier : numéro du jour dans l'année en cours.
	 */
	static public WDEntier entierVersJour(int nbJour)
	{
		WDDate l_date = new WDDate(nbJour);
		return new WDEntier(l_date.getNumeroJour());
	}

	/**
	 * Permet de convertir un entier en date et de connaître le numéro du jour dans
	 * l'année en cours.<br>
	 * <font color="#00007f">integerToDay(int nbJour)</font>
	 * <p>
	 *
	 * @see entierVersJour
	 *
	 * @param nbJour
	 *            int (entier) : Nombre de jours.
	 * @return WDEntier : numéro du jour dans l'année en cours.
	 */
	static public WDEntier integerToDay(int nbJour)
	{
		return entierVersJour(nbJour);
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le jour (sous forme de
	 * lettres).<br>
	 * <font color="#00007f">WDChaine entierVersJourEnLettre(int NombreJour)</font>
	 * <p>
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine : nom complet du jour.
	 */
	static public WDChaine entierVersJourEnLettre(int vNombreJour)
	{

		WDDate l_date = new WDDate(vNombreJour);
		return new WDChaine(l_date.getJourEnLettre());
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le jour (sous forme de
	 * lettres).<br>
	 * <font color="#00007f">integerToDayInAlpha(int NombreJour)</font>
	 * <p>
	 *
	 * @see entierVersJourEnLettre
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine : nom complet du jour.
	 */
	static public WDChaine integerToDayInAlpha(int vNombreJour)
	{
		return entierVersJourEnLettre(vNombreJour);
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le mois (sous forme de
	 * lettres).<br>
	 * <font color="#00007f">WDChaine entierVersMoisEnLettre(int NombreJour)</font>
	 * <p>
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine : nom complet du mois.
	 */
	static public WDChaine entierVersMoisEnLettre(int vNombreJour)
	{
		WDDate l_date = new WDDate(vNombreJour);
		return new WDChaine(l_date.getMoisEnLettre());
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le mois (sous forme de
	 * lettres).<br>
	 * <font color="#00007f">integerToMonthInAlpha(int NombreJour)</font>
	 * <p>
	 *
	 * @see entierVersMoisEnLettre
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDChaine : nom complet du mois.
	 */
	static public WDChaine integerToMonthInAlpha(int vNombreJour)
	{
		return entierVersMoisEnLettre(vNombreJour);
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le numéro de semaine
	 * dans laquelle elle s'inscrit.<br>
	 * <font color="#00007f">WDEntier entierVersNuméroDeSemaine(int NombreJour)</font>
	 * <p>
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDEntier
	 */
	static public WDEntier entierVersNumeroDeSemaine(int vNombreJour)
	{
		WDDate l_date = new WDDate(vNombreJour);
		return new WDEntier(l_date.getNumeroSemaine());
	}

	/**
	 * Permet de convertir un entier en date afin d'en connaître le numéro de semaine
	 * dans laquelle elle s'inscrit.<br>
	 * <font color="#00007f">integerToWeekNumber(int NombreJour)</font>
	 * <p>
	 *
	 * @see entierVersNumeroDeSemaine
	 *
	 * @param vNombreJour
	 *            int (entier) : Nombre de jours.
	 * @return WDEntier
	 */
	static public WDEntier integerToWeekNumber(int vNombreJour)
	{
		return entierVersNumeroDeSemaine(vNombreJour);
	}

	/**
	 * Permet de connaître le numéro de la semaine pour une date donnée.<br>
	 * <font color="#00007f">WDEntier numeroDeSemaine(String ¤date)</font>
	 * <p>
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDEntier
	 */
	static public WDEntier numeroDeSemaine(String vDate)
	{
		WDDate l_date = new WDDate(vDate);

		int l_jour = l_date.getNumeroSemaine();

		return new WDEntier(l_jour);
	}

	/**
	 * Permet de connaître le numéro de la semaine pour une date donnée.<br>
	 * <font color="#00007f">numberOfWeek</font>
	 * <p>
	 *
	 * @see numeroDeSemaine
	 *
	 * @param vDate
	 *            (String) : Date complète.
	 * @return WDEntier
	 */
	static public WDEntier numberOfWeek(String vDate)
	{
		return numeroDeSemaine(vDate);
	}

	/**
	 * Collecter la différence entre deux dates/heures (au format 'date' WinDev).<br>
	 * <font color="#00007f">WDChaine dateHeureDiff(String ¤time1, String ¤time2)</font>
	 * <p>
	 * Note : non implémentée, renvoie toujours null.
	 *
	 * @param time1
	 *            (String) : date/heure (date et heure supérieure).
	 * @param time2
	 *            (String) : date/heure (date et heure inférieure).
	 * @return WDChaine
	 */
	static public WDChaine dateHeureDifference(String time1, String time2)
	{
		return null;
	}

	/**
	 * Collecter la différence entre deux dates/heures (au format 'date' WinDev).<br>
	 * <font color="#00007f">WDChaine dateTimeDiff(String ¤time1, String ¤time2)</font>
	 * <p>
	 * Note : non implémentée, renvoie toujours null.
	 *
	 * @see dateHeureDifference
	 *
	 * @param time1
	 *            (String) : date/heure (date et heure supérieure).
	 * @param time2
	 *            (String) : date/heure (date et heure inférieure).
	 * @return WDChaine
	 */
	static public WDChaine dateTimeDifference(String time1, String time2)
	{
		return dateHeureDifference(time1, time2);
	}

	/**
	 * Permet de construire une heure à partir d'un entier.<br>
	 * <font color="#00007f">WDChaine entierVersHeure(int NbreSeconde)</font>
	 * <p>
	 *
	 * @param vNbreSecond
	 *            int (entier) : Nombre de secondes.
	 * @return WDChaine
	 */
	static public WDChaine entierVersHeure(int vNbreSecond)
	{
		if (vNbreSecond < 0) {
			// Message d'erreur
			// Doit etre positif
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(
					encodedStrings[1],
					WDMSG.getString(encodedStrings[40]))
					+ "\n"
					+ WDMSG.formatSecondary(encodedStrings[41]));
		}

		WDEntier l_nbSeconde = new WDEntier(vNbreSecond);

		return new WDChaine(l_nbSeconde.getHeure());
	}

	/**
	 * Permet de construire une heure à partir d'un entier.<br>
	 * <font color="#00007f">integerToTime(int NbreSeconde)</font><br>
	 * <p>
	 *
	 * @see entierVersHeure
	 *
	 * @param vNbreSecond
	 *            int (entier) : Nombre de secondes.
	 * @return WDChaine
	 */
	static public WDChaine integerToTime(int vNbreSecond)
	{
		return entierVersHeure(vNbreSecond);
	}

	/**
	 * Permet de collecter la différence entre deux heures (au format 'heure'
	 * WinDev).<br>
	 * <font color="#00007f">WDEntier heureDiff(String ¤time1, String ¤time2)</font>
	 * <p>
	 *
	 * @param vTime1
	 *            (String) : chaine contenant la première heure.
	 * @param vTime2
	 *            (String) : chaine contenant la deuxième heure.
	 * @return WDEntier
	 */
	static public WDEntier heureDifference(String vTime1, String vTime2)
	{
		WDHeure l_HeureSup = new WDHeure(vTime1);
		WDHeure l_HeureInf = new WDHeure(vTime2);

		// Vérification des heures

		try {
			l_HeureSup.verifHeure();
			l_HeureInf.verifHeure();
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[7]))
							+ "\n" + e.getMessage());
		}

		int l_seconde = l_HeureInf.getValeur().getInt()
				- l_HeureSup.getValeur().getInt();

		return new WDEntier(l_seconde);
	}

	/**
	 * Permet de collecter la différence entre deux heures (au format 'heure'
	 * WinDev).<br>
	 * <font color="#00007f">timeDifference(String ¤time1, String ¤time2)</font>
	 * <p>
	 *
	 * @see heureDifference
	 *
	 * @param vTime1
	 *            (String) : chaine contenant la première heure.
	 * @param vTime2
	 *            (String) : chaine contenant la deuxième heure.
	 * @return WDEntier
	 */
	static public WDEntier timeDifference(String vTime1, String vTime2)
	{
		return heureDifference(vTime1, vTime2);
	}

	/**
	 * Permet de recueillir intégralement l'heure au moyen du système (chaine au
	 * format 'heure' WinDev).<br>
	 * <font color="#00007f">WDChaine heureSys()</font>
	 * <p>
	 *
	 * @return WDChaine
	 */
	static public WDChaine heureSys()
	{
		Date mtn = new Date();
		SimpleDateFormat tmp = new SimpleDateFormat(encodedStrings[3]);
		// (009 : le format est une chaine cachée ; lu vide, l'heure se lit vide)
		String heure = tmp.format(mtn);
		return new WDChaine(heure.substring(0, Math.min(8, heure.length())));
	}

	/**
	 * Permet de recueillir intégralement l'heure au moyen du système (chaine au
	 * format 'heure' WinDev).<br>
	 * <font color="#00007f">timeSys()</font>
	 * <p>
	 *
	 * @see heureSys
	 *
	 * @return WDChaine
	 */
	static public WDChaine timeSys()
	{
		return heureSys();
	}

	/**
	 * test la validité d'une heure.<br>
	 * <font color="#00007f">heureValide(String ¤time)</font>
	 * <p>
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen heureValide(String vTime)
	{
		WDHeure l_heure = new WDHeure(vTime);
		return new WDBooleen(l_heure.estValide());
	}

	/**
	 * test la validité d'une heure.<br>
	 * <font color="#00007f">heureValide(String ¤time)</font>
	 * <p>
	 *
	 * @see heureValide
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen timeValid(String vTime)
	{
		return heureValide(vTime);
	}

	/**
	 * test la validité d'une heure.<br>
	 * <font color="#00007f">heureValide(String ¤time)</font>
	 * <p>
	 *
	 * @see heureValide, WDAPIDate.heureValide
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen heureEstValide(String vTime)
	{
		return heureValide(vTime);
	}

	/**
	 * test la validité d'une heure.<br>
	 * <font color="#00007f">heureValide(String ¤time)</font>
	 * <p>
	 *
	 * @see heureValide
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à tester.
	 * @return WDBooleen
	 */
	static public WDBooleen timeIsValid(String vTime)
	{
		return heureValide(vTime);
	}

	/**
	 * Convertit une heure en chaine.<br>
	 * <font color="#00007f">heureVersChaine(String ¤heure)heureVersChaine(String ¤heure,
	 * String ¤format)</font>
	 * <p>
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @return WDChaine
	 */
	static public WDChaine heureVersChaine(String vTime)
	{
		WDHeure l_heure = new WDHeure(vTime);

		// Vérification de l'heure

		try {
			l_heure.verifHeure();
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[5]))
							+ "\n" + e.getMessage());
		}
		int milfmt = Math
				.min(l_heure.getChaineMilliseconde().length(), 2);

		// h + m + s + 2 premiers chiffres des millisecondes
		WDChaine cla = new WDChaine(l_heure.getChaineHeure() + "" +
									l_heure.getChaineMinute() + "" +
									l_heure.getChaineSeconde() + "" +
									l_heure.getChaineMilliseconde().substring(0, milfmt));
		return cla;
	}

	/**
	 * Convertit une heure en chaine.<br>
	 * <font color="#00007f">heureVersChaine(String ¤heure)heureVersChaine(String ¤heure,
	 * String ¤format)</font>
	 * <p>
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @param vFormat
	 * @return WDChaine
	 */
	static public WDChaine heureVersChaine(String vTime, String vFormat)
	{
		WDHeure l_heure = new WDHeure(vTime);

		// Vérification de l'heure

		try {
			l_heure.verifHeure();
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[5]))
							+ "\n" + e.getMessage());
		}
		int milfmt = Math
				.min(l_heure.getChaineMilliseconde().length(), 2);

		if ((vFormat == null) || vFormat.equals("")) {
			return new WDChaine("");
		}

		String am = encodedStrings[25];

		// Dès 12h, l'heure est ramenée sur 12 et l'indicateur change ; l'heure 0 (minuit, midi ramené) s'écrit 12
		if (vFormat.indexOf(encodedStrings[21]) != -1) {
			if (l_heure.getTHeure().getInt() >= 12) {
				am = encodedStrings[23];
				l_heure.setHeure(l_heure.getTHeure().getInt() - 12);

			}
			if (l_heure.getTHeure().getInt() == 0)
				l_heure.setHeure(12);
			vFormat = WDAPIJava.remplacerTout(vFormat,
					encodedStrings[21],
					am);
		}

		vFormat = WDAPIJava
				.remplacerTout(
						vFormat,
						encodedStrings[24],
						l_heure.getChaineHeure());
		vFormat = WDAPIJava
				.remplacerTout(
						vFormat,
						encodedStrings[15],
						l_heure.getChaineMinute());
		vFormat = WDAPIJava
				.remplacerTout(
						vFormat,
						encodedStrings[26],
						l_heure.getChaineSeconde());
		vFormat = WDAPIJava
				.remplacerTout(
						vFormat,
						encodedStrings[22],
						l_heure.getChaineMilliseconde().substring(0, milfmt));

		return new WDChaine(vFormat);
	}

	/**
	 * Convertit une heure en chaine.<br>
	 * <font color="#00007f">heureVersChaine(String ¤heure)heureVersChaine(String ¤heure,
	 * String ¤format)</font>
	 * <p>
	 *
	 * @see heureVersChaine
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @return WDChaine
	 */
	static public WDChaine timetoString(String vTime)
	{
		return heureVersChaine(vTime);
	}

	/**
	 * Convertit une heure en chaine.<br>
	 * <font color="#00007f">heureVersChaine(String ¤heure)heureVersChaine(String ¤heure,
	 * String ¤format)</font>
	 * <p>
	 *
	 * @see heureVersChaine
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @param vFormat
	 * @return WDChaine
	 */
	static public WDChaine timetoString(String vTime, String vFormat)
	{
		return heureVersChaine(vTime, vFormat);
	}

	/**
	 * Convertit une heure en entier.<br>
	 * <font color="#00007f">WDEntier heureVersEntier(String ¤time)</font>
	 * <p>
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @return WDEntier
	 */
	static public WDEntier heureVersEntier(String vTime)
	{
		WDHeure l_heure = new WDHeure(vTime);

		// Vérification de l'heure

		try {
			l_heure.verifHeure();
		} catch (WDFrameworkException e) {
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(
							encodedStrings[1],
							WDMSG.getString(encodedStrings[12]))
							+ "\n" + e.getMessage());
		}

		return new WDEntier(l_heure.getInt());
	}

	/**
	 * Convertit une heure en entier.<br>
	 * <font color="#00007f">timeTointeger(String ¤time)</font>
	 * <p>
	 *
	 * @see heureVersEntier
	 *
	 * @param vTime
	 *            (String) : chaine contenant l'heure à convertir.
	 * @return WDEntier
	 */
	static public WDEntier timeTointeger(String vTime)
	{
		return heureVersEntier(vTime);
	}

	/**
	 * Permet de recueillir l'heure actuelle au moyen du système (chaine au format
	 * 'heure' WinDev).<br>
	 * <font color="#00007f">WDChaine maintenant()</font>
	 * <p>
	 *
	 * @return WDChaine
	 */
	static public WDChaine maintenant()
	{
		Date mtn = new Date();
		SimpleDateFormat tmp = new SimpleDateFormat(encodedStrings[3]);
		// (009 : le format est une chaine cachée ; lu vide, l'heure se lit vide)
		String heure = tmp.format(mtn);
		return new WDChaine(heure.substring(0, Math.min(8, heure.length())));
	}

	/**
	 * Permet de recueillir l'heure actuelle au moyen du système (chaine au format
	 * 'heure' WinDev).<br>
	 * <font color="#00007f">now()</font>
	 * <p>
	 *
	 * @see maintenant
	 *
	 * @return WDChaine
	 */
	static public WDChaine now()
	{
		return maintenant();
	}

	// *--------------------------------------------------------------------------------------------------------*
	// * Fonction utilitaires
	// *
	// *--------------------------------------------------------------------------------------------------------*

	/*
	 * Ajoute au tampon la partie de la date située à la position du jeton dans le masque.
	 */
	private static void appendYearPart(String vDate, String vMasque,
			StringBuffer vBuff, String token)
	{
		int dl;
		dl = vMasque.lastIndexOf(token);
		if (dl != -1) {
			String l_ch = "";
			if (dl < vDate.length()) {
				if (dl + token.length() < vDate.length()) {
					l_ch = vDate.substring(dl, dl
							+ token.length());
				} else {
					l_ch = vDate.substring(dl, vDate.length());
				}
			}
			if ((token.compareTo(encodedStrings[8]) == 0) ||
					(token.compareTo(encodedStrings[9]) == 0)) {
				if (new WDChaine(l_ch).getInt() <= 50) {
					l_ch = encodedStrings[11] + l_ch;
				} else {
					l_ch = encodedStrings[10] + l_ch;
				}

			}
			vBuff.append(l_ch);
		}
	}

	private static String formatDateWithPattern(WDDate vDate, String vPattern)
	{
		StringBuffer l_temp_XXXX = new StringBuffer("");
		StringCharacterIterator sci = new StringCharacterIterator(vPattern);
		char ch = sci.first();
		for (int i = sci.getIndex(); i < sci
				.getEndIndex(); ) {
			switch (ch) {
			case 'A':
				if (vPattern.indexOf(encodedStrings[19], i) == i) {
					l_temp_XXXX.append(vDate.getChaineAnnee());
					ch = sci.setIndex(i + 4);
				} else if (vPattern.indexOf(encodedStrings[8], i) == i) {
					l_temp_XXXX.append(vDate.getChaineAnnee().substring(2, 4));

					ch = sci.setIndex(i + 2);
				} else {
					l_temp_XXXX.append(ch);
					ch = sci.next();
				}
				break;
			case 'Y':
				if (vPattern.indexOf(encodedStrings[20], i) == i) {
					l_temp_XXXX.append(vDate.getChaineAnnee());
					ch = sci.setIndex(i + 4);
				} else if (vPattern.indexOf(encodedStrings[9], i) == i) {
					l_temp_XXXX.append(vDate.getChaineAnnee().substring(2, 4));

					ch = sci.setIndex(i + 2);
				} else {
					l_temp_XXXX.append(ch);
					ch = sci.next();
				}
				break;
			case 'M':
				if (vPattern.indexOf(encodedStrings[28], i) == i) {
					l_temp_XXXX.append(vDate.getMoisEnLettre());
					ch = sci.setIndex(i + 4);
				} else if (vPattern.indexOf(encodedStrings[29], i) == i) {
					l_temp_XXXX.append(vDate.getMoisEnLettreSur3());
					ch = sci.setIndex(i + 3);
				} else if (vPattern.indexOf(encodedStrings[15], i) == i) {
					l_temp_XXXX.append(vDate.getChaineMois());
					ch = sci.setIndex(i + 2);
				} else {
					l_temp_XXXX.append(ch);
					ch = sci.next();
				}
				break;
			case 'J':
				if (vPattern.indexOf(encodedStrings[30], i) == i) {
					l_temp_XXXX.append(vDate.getJourEnLettre());
					ch = sci.setIndex(i + 4);
				} else if (vPattern.indexOf(encodedStrings[31], i) == i) {
					l_temp_XXXX.append(vDate.getJourEnLettreSur3());
					ch = sci.setIndex(i + 3);
				} else if (vPattern.indexOf(encodedStrings[18], i) == i) {
					l_temp_XXXX.append(vDate.getChaineJour());
					ch = sci.setIndex(i + 2);
				} else {
					l_temp_XXXX.append(ch);
					ch = sci.next();
				}
				break;
			case 'D':
				if (vPattern.indexOf(encodedStrings[33], i) == i) {
					l_temp_XXXX.append(vDate.getJourEnLettre());
					ch = sci.setIndex(i + 4);
				} else if (vPattern.indexOf(encodedStrings[32], i) == i) {
					l_temp_XXXX.append(vDate.getJourEnLettreSur3());
					ch = sci.setIndex(i + 3);
				} else if (vPattern.indexOf(encodedStrings[14], i) == i) {
					l_temp_XXXX.append(vDate.getChaineJour());
					ch = sci.setIndex(i + 2);
				} else {
					l_temp_XXXX.append(ch);
					ch = sci.next();
				}
				break;
			default:
				l_temp_XXXX.append(ch);
				ch = sci.next();
				break;
			}
			i = sci.getIndex();
		}

		return l_temp_XXXX.toString();
	}

	// Le masque doit contenir l'année, le mois et le jour
	private static boolean isDatePattern(String vMasque)
	{
		int dl = vMasque.lastIndexOf(encodedStrings[19]);
		if ((dl == -1) &&
				(!vMasque.matches(encodedStrings[17]))) {
			dl = vMasque.lastIndexOf(encodedStrings[20]);

			if ((dl == -1) &&
					(!vMasque.matches(encodedStrings[16]))) {
				return false;

			}

		}
		if (vMasque.indexOf(encodedStrings[15]) == -1) {
			return false;
		}
		if ((vMasque.indexOf(encodedStrings[18]) == -1) &&
				(vMasque.indexOf(encodedStrings[14])
						== -1)) {
			return false;
		}

		return true;
	}

	private static char[] toPaddedChars(String value)
	{
		// Les chaines d'un seul caractère subissent un XOR supplémentaire
		char ret[] = value.toCharArray();
		if (ret.length < 2 && ret.length > 0) {
			ret[0] ^= 0x1b;
		}
		return ret;
	}

	private static String decodeChars(char[] chars)
	{
		int k_len = chars.length;
		for (int k = 0; k < k_len; k++) {
			// XOR avec une clé cyclique de 5 valeurs
			switch (k % 5) {
			case 0:
				chars[k] = (char) (chars[k] ^ 0x1e);
				break;
			case 1:
				chars[k] = (char) (chars[k] ^ 0x18);
				break;
			case 2:
				chars[k] = (char) (chars[k] ^ 0x7);
				break;
			case 3:
				chars[k] = (char) (chars[k] ^ 0x48);
				break;
			default:
				chars[k] = (char) (chars[k] ^ 0x1b);
			}
		}
		return new String(chars).intern();
	}

	// 009
	static public WDChaine dateVersChaine(fr.pcsoft.wdjava.framework.WDObjet vDate, String vMasque)
	{
		return dateVersChaine(vDate.getString(), vMasque);
	}

	static public WDChaine heureVersChaine(fr.pcsoft.wdjava.framework.WDObjet vTime, String vFormat)
	{
		return heureVersChaine(vTime.getString(), vFormat);
	}
}
