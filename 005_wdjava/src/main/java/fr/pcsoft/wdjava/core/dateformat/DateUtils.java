package fr.pcsoft.wdjava.core.dateformat;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils
{
	// Chaines encodées, décodées au chargement de la classe
	private final static String[] encodedStrings = {
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars(""))
	};
	
	private final static int daysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	// Valeur représentant le premier jour de la semaine (lundi)
	public static final byte WEEKDAY_1 = 1;
	// Valeur représentant le deuxième jour de la semaine (mardi)
	public static final byte WEEKDAY_2 = 2;
	// Valeur représentant le troisième jour de la semaine (mercredi)
	public static final byte WEEKDAY_3 = 3;
	// Valeur représentant le quatrième jour de la semaine (jeudi)
	public static final byte WEEKDAY_4 = 4;
	// Valeur représentant le cinquième jour de la semaine (vendredi)
	public static final byte WEEKDAY_5 = 5;
	// Valeur représentant le sixième jour de la semaine (samedi)
	public static final byte WEEKDAY_6 = 6;
	// Valeur représentant le septième jour de la semaine (dimanche)
	public static final byte WEEKDAY_7 = 7;
	
	// Les valeurs des mois de l'année.
	public static final byte MONTH_1 = Calendar.JANUARY + 1;
	public static final byte MONTH_2 = Calendar.FEBRUARY + 1;
	public static final byte MONTH_3 = Calendar.MARCH + 1;
	public static final byte MONTH_4 = Calendar.APRIL + 1;
	public static final byte MONTH_5 = Calendar.MAY + 1;
	public static final byte MONTH_6 = Calendar.JUNE + 1;
	public static final byte MONTH_7 = Calendar.JULY + 1;
	public static final byte MONTH_8 = Calendar.AUGUST + 1;
	public static final byte MONTH_9 = Calendar.SEPTEMBER + 1;
	public static final byte MONTH_10 = Calendar.OCTOBER + 1;
	public static final byte MONTH_11 = Calendar.NOVEMBER + 1;
	public static final byte MONTH_12 = Calendar.DECEMBER + 1;

	public static final int DAYS_IN_WEEK = 7;
	
	static public String cachedDateFormat = null;

	static public String cachedTimeFormat = null;
	
	/**
	 * Permet de contrôler si la date fournie est complète ou non (date partiellement renseignée).<br>
	 * 
	 * @param _date
	 *            date à vérifier.
	 * @return vrai si la date est complète.
	 */
	public final static boolean isCompleteDate(WDDate _date)
	{
		// La date est complète si elle contient 8 caractères (et tous renseignés)
		if (_date.getString().length() != 8)
			return false;
		
		return _date.isValid();
	}

	/**
	 * Permet de calculer le nombre de jours séparant la date de départ de la date de fin.<br>
	 * 
	 * @param _dateStart
	 *            date de début.
	 * @param _dateFinal
	 *            date de fin.
	 * @return nombre de jours entre les 2 dates (négatif si date de fin < date de début)
	 */
	public final static int daysBetween(WDDate _dateStart, WDDate _dateFinal)
	{
		return _dateFinal.getInt() - _dateStart.getInt();
	}

	/**
	 * Permet de formater une durée entre 2 date/heure et produire une durée au format WLangue.<br>
	 * Le format produit sous la forme suivante :
	 * 
	 * <pre>
	 *   +|-JJJJJJJHHMMSSLL
	 * </pre>
	 * 
	 * + si positif ou - si négatif<br>
	 * JJJJJJJ = le nombre de jours sur 7 chiffres<br>
	 * HH = le nombre d'heures sur 2 chiffres<br>
	 * MM = le nombre de minutes sur 2 chiffres<br>
	 * SS = le nombre de secondes sur 2 chiffres<br>
	 * LL = le nombre de 1/100 de secondes sur 2 chiffres
	 * 
	 * @param _deb
	 *            la 1ere date/heure.
	 * @param _fin
	 *            la 2ème date/heure.
	 * @return la chaine pouvant être utilisée comme représentation d'une durée avec le format cité ci-dessus.
	 */
	public static String formatDurationBetween(WDDateHeure _deb, WDDateHeure _fin)
	{
		// On récupère la différence en millisecondes de chaque date/heure
		long dureeMillis = _fin.getTimeInMillis() - _deb.getTimeInMillis();
		WDDuree duree = new WDDuree(dureeMillis);
		StringBuffer sBuf = new StringBuffer(16);
		int modifier = 1;
		if (duree.isNegative())
		{
			sBuf.append('-');
			modifier = -1;
		} else
		{
			sBuf.append('+');
		}
		sBuf.append(CodeFormatter.padNumber(duree.getDays() * modifier, 7));
		sBuf.append(CodeFormatter.padNumber(duree.getHours() * modifier, 2));
		sBuf.append(CodeFormatter.padNumber(duree.getMinutes() * modifier, 2));
		sBuf.append(CodeFormatter.padNumber(duree.getSeconds() * modifier, 2));
		sBuf.append(CodeFormatter.padNumber(duree.getHundredths() * modifier, 2));

		return sBuf.toString();
	}

	/**
	 * Retourne la différence entre les valeurs de deux heures (WDHeure).<br>
	 * 
	 * @param _deb
	 *            l'heure de début.
	 * @param _fin
	 *            l'heure de fin.
	 * @return la valeur de l'heure de fin moins celle de l'heure de début.
	 */
	public static int secondsBetween(WDHeure _deb, WDHeure _fin)
	{
		return _fin.getValeur().getInt() - _deb.getValeur().getInt();
	}

	/**
	 * Permet de formater une heure selon le masque fourni.<br>
	 * Selon le masque, l'heure peut être ramenée sur 12 heures.
	 * 
	 * @param _heure
	 *            l'heure à formater.
	 * @param _pattern
	 *            le masque (éventuellement celui défini par défaut dans le projet).
	 * @return la chaine "transformée" selon le masque, ou une chaine vide si aucun masque fourni.
	 */
	public final static String formatTime(WDHeure _heure, String _pattern)
	{
		int tempVal;
		String searchedParam;
		String replacedParam;

		// Nombre de caractères de la partie décimale à garder (2 au plus).
		int nbCs = Math.min(_heure.getFractionString().length(), 2);

		if (_pattern == null || _pattern.equals(""))
			return "";

		if (_pattern.equals(encodedStrings[2])) // traitement du cas du masque par défaut
			_pattern = WDProjet.getInstance().getFormatMasqueHeure();

		tempVal = _heure.getHour();
		String partieAmPm = encodedStrings[4];
		if (_pattern.toUpperCase().indexOf(encodedStrings[6]) >= 0)
		{
			// Passage de l'heure sur 12 heures
			if (tempVal >= 12)
			{
				partieAmPm = encodedStrings[3];
				if (tempVal > 12)
					tempVal -= 12;
			} else
			{
				if (tempVal == 0)
					tempVal = 12;
			}
			replacedParam = encodedStrings[6];
			_pattern = StringArrayUtils.replaceAll(_pattern, replacedParam, partieAmPm, true);
		}

		// On va remplacer dans la chaine de format les paramètres par les valeurs correspondantes

		searchedParam = encodedStrings[5];
		_pattern = StringArrayUtils.replaceAll(_pattern, searchedParam, CodeFormatter.padNumber(tempVal, 2) ,true);

		searchedParam = encodedStrings[1];
		_pattern = StringArrayUtils.replaceAll(_pattern, searchedParam, _heure.getMinuteString(), true);

		searchedParam = encodedStrings[7];
		_pattern = StringArrayUtils.replaceAll(_pattern, searchedParam, _heure.getSecondString(), true);

		searchedParam = encodedStrings[0];
		_pattern = StringArrayUtils.replaceAll(_pattern, searchedParam, _heure.getFractionString().substring(0, nbCs), true);

		return _pattern;
	}

	/**
	 * Permet de formater une date (WDDate) selon le masque fourni.<br>
	 * Si le masque est celui désignant le masque par défaut, on utilise le masque date défini dans le projet.<br>
	 * 
	 * @param _date
	 *            la date à formater.
	 * @param _pattern
	 *            le masque.
	 * @return la chaine "transformée" selon le masque.
	 */
	public final static String formatDate(WDDate _date, String _pattern)
	{
		_date.prepareForFormatting(true);

		StringBuffer sBuf = new StringBuffer("");

		// On va récupérer tous les cas possibles

		if (_pattern.equals(encodedStrings[2])) // traitement du cas du masque par défaut
			_pattern = WDProjet.getInstance().getFormatMasqueDate();

		String patternUpper = _pattern.toUpperCase();

		char[] testCharArray = new char[4];

		int lPattern = _pattern.length();

		// Les caractères non reconnus sont recopiés tels quels dans la date résultat.

		int i = 0;
		char indexedChar;
		String testString;
		String patternElement;

		while (i < lPattern)
		{
			indexedChar = patternUpper.charAt(i);
			switch (indexedChar)
			{
			case 'A':
			case 'Y':
				// Utilisation d'un tableau de char, afin de construire le code de la chaine de recherche.
				Arrays.fill(testCharArray, indexedChar);
				testString = new String(testCharArray, 0, 4);

				// On teste d'abord pour les 4 premiers caractères.
				if (patternUpper.indexOf(testString, i) == i) // correspondance au niveau de la position actuelle
				{
					// C'est un cas d'ajout d'une année entière.
					patternElement = _date.getYearString();
					sBuf.append(patternElement);

					i += 4;
				} else
				{
					testString = new String(testCharArray, 0, 2);

					if (patternUpper.indexOf(testString, i) == i)
					{
						// C'est un cas d'ajout d'une année en 2 caractères.
						patternElement = _date.getYearString().substring(2, 4);
						sBuf.append(patternElement);
						i += 2;
					} else
					{
						// C'est un séparateur
						sBuf.append(_pattern.charAt(i));
						++i;
					}
				}

				break;
			case 'M':

				if (patternUpper.indexOf(encodedStrings[21], i) == i)
				{
					// C'est un cas d'ajout du nom du mois.
					patternElement = _date.getMonthName();
					sBuf.append(patternElement);

					i += 4;
				} else if (patternUpper.indexOf(encodedStrings[20], i) == i)
				{
					// C'est un cas d'ajout du nom court du mois
					patternElement = _date.getShortMonthName();
					sBuf.append(patternElement);

					i += 3;
				} else if (patternUpper.indexOf(encodedStrings[1], i) == i)
				{
					// C'est un cas d'ajout de mois.
					patternElement = _date.getMonthString();
					sBuf.append(patternElement);

					i += 2;
				} else if (_pattern.indexOf("", i) == i)
				{
					// C'est un cas d'ajout de mois.
					patternElement = String.valueOf(_date.getMonth());
					sBuf.append(patternElement);

					++i;
				} else
				{
					// C'est un séparateur
					sBuf.append(_pattern.charAt(i));
					++i;
				}
				break;
			case 'D':
			case 'J':
				// Utilisation d'un tableau de char, afin de construire le code de la chaine de recherche.
				Arrays.fill(testCharArray, indexedChar);
				testString = new String(testCharArray, 0, 4);

				// On teste d'abord pour les 4 premiers caractères.
				if (patternUpper.indexOf(testString, i) == i) // correspondance au niveau de la position actuelle
				{
					// C'est un cas d'ajout du nom du jour de la semaine
					patternElement = _date.getDayName();
					sBuf.append(patternElement);

					i += 4;
				} else
				{
					testString = new String(testCharArray, 0, 3);

					if (patternUpper.indexOf(testString, i) == i)
					{
						// C'est un cas d'ajout du nom court du jour de la semaine
						patternElement = _date.getShortDayName();
						sBuf.append(patternElement);

						i += 3;
					} else
					{
						testString = new String(testCharArray, 0, 2);
						if (patternUpper.indexOf(testString, i) == i)
						{
							// C'est un cas d'ajout du jour sur 2 caractères.
							patternElement = _date.getDayString();
							sBuf.append(patternElement);

							i += 2;
						} else
						{
							testString = new String(testCharArray, 0, 1);
							if (_pattern.indexOf(testString, i) == i)
							{
								// C'est un cas d'ajout du numéro du jour.
								patternElement = String.valueOf(_date.getDay());
								sBuf.append(patternElement);
								++i;
							} else
							{
								// C'est un séparateur
								sBuf.append(_pattern.charAt(i));
								++i;
							}
						}
					}
				}
				break;
			default:
				// c'est un séparateur
				sBuf.append(_pattern.charAt(i));
				++i;
			}
		}
		return sBuf.toString();
	}

	/**
	 * Permet de formater une durée selon le masque fourni.<br>
	 * Le caractère '+' est remplacé par le signe '-' si la durée est négative, 'J' par le nombre de jours.
	 * 
	 * @param _duree
	 *            la durée à formater.
	 * @param _pattern
	 *            le masque.
	 * @return la chaine "transformée" selon le masque, ou une chaine vide si le masque est vide.
	 */
	public final static String formatDuration(WDDuree _duree, String _pattern)
	{
		StringBuffer sBuf = new StringBuffer("");

		int modifier = 1;
		if (_duree.isNegative())
		{
			modifier = -1;
		}

		StringCharacterIterator sCI = new StringCharacterIterator(_pattern);

		char currChar = sCI.first();
		int currPosition = sCI.getIndex();

		int sciEnd = sCI.getEndIndex();

		while (currPosition < sciEnd)
		{
			switch (currChar)
			{
			case '+': // on veut conserver le signe ...
				if (modifier < 0)
					sBuf.append('-'); // ... c'est le cas quand on veut le signe '-'.
				currChar = sCI.next();
				break;
			case 'J':
				// C'est un cas d'ajout du nombre de jours.
				sBuf.append(_duree.getDays() * modifier);
				currChar = sCI.next();
				break;
			case 'H':
				if (_pattern.indexOf(encodedStrings[5], currPosition) == currPosition)
				{
					// C'est un cas d'ajout du nombre des heures sur 2 chiffres minimum.
					sBuf.append(CodeFormatter.padNumber(_duree.getHours() * modifier, 2));
					currChar = sCI.setIndex(currPosition + 2);
				} else
				{
					// on garde le séparateur.
					sBuf.append(currChar);
					currChar = sCI.next(); // on incrémente
				}
				break;
			case 'M':
				if (_pattern.indexOf(encodedStrings[1], currPosition) == currPosition)
				{
					// C'est un cas d'ajout des minutes sur 2 chiffres.
					sBuf.append(CodeFormatter.padNumber(_duree.getMinutes() * modifier, 2));
					currChar = sCI.setIndex(currPosition + 2);
				} else
				{
					// on garde le séparateur.
					sBuf.append(currChar);
					currChar = sCI.next(); // on incrémente
				}
				break;
			case 'S':
				if (_pattern.indexOf(encodedStrings[7], currPosition) == currPosition)
				{
					// C'est un cas d'ajout des secondes sur 2 chiffres.
					sBuf.append(CodeFormatter.padNumber(_duree.getSeconds() * modifier, 2));
					currChar = sCI.setIndex(currPosition + 2);
				} else
				{
					// on garde le séparateur.
					sBuf.append(currChar);
					currChar = sCI.next(); // on incrémente
				}
				break;
			case 'L':
				if (_pattern.indexOf(encodedStrings[22], currPosition) == currPosition)
				{
					// C'est un cas d'ajout des millisecondes sur 3 chiffres.
					sBuf.append(CodeFormatter.padNumber(_duree.getMilliseconds() * modifier, 3));
					currChar = sCI.setIndex(currPosition + 3);
				} else if (_pattern.indexOf(encodedStrings[23], currPosition) == currPosition)
				{
					// C'est un cas d'ajout des centièmes sur 2 chiffres.
					sBuf.append(CodeFormatter.padNumber(_duree.getHundredths() * modifier, 2));
					currChar = sCI.setIndex(currPosition + 2);
				} else
				{
					// Cas d'un seul caractère.
					sBuf.append(String.valueOf(_duree.getTenths() * modifier));
					currChar = sCI.next(); // on incrémente
				}
				break;
			default:
				// on garde le séparateur.
				sBuf.append(currChar);
				currChar = sCI.next(); // on incrémente
				break;
			}
			currPosition = sCI.getIndex();
		}

		return sBuf.toString();
	}

	/**
	 * Retourne la date courante au format WLangue en version chaine.<br>
	 * 
	 * @return la date courante au format WLangue.
	 */
	public final static String currentDate()
	{
		return CodeFormatter.toDateString(new Date());
	}

	/**
	 * Retourne l'heure courante au format WLangue en version chaine.<br>
	 * 
	 * @return l'heure courante au format WLangue.
	 */
	public final static String currentTime()
	{
		return CodeFormatter.toTimeString(new Date());
	}

	/**
	 * Permet de retourner la date courante au format compact WLangue (8 premiers caractères de la date/heure courante).
	 * 
	 * @return la date courante au format compact WLangue.
	 */
	public final static String currentDateCompact()
	{
		String sDate = CodeFormatter.toDateTimeString(new Date()); // On récupère la date courante avec l'heure

		return sDate.substring(0, 8);
	}

	/**
	 * Indique si la chaine fournie a la forme d'un masque de date.<br>
	 * 
	 * @param s
	 *            la chaine à tester.
	 * @return vrai si la chaine ressemble à un masque de date.
	 */
	final static public boolean looksLikeDateMask(String s)
	{
		if (s.lastIndexOf(encodedStrings[24]) == -1 &&
			!s.matches(encodedStrings[27]) &&
			s.lastIndexOf(encodedStrings[29]) == -1 &&
			!s.matches(encodedStrings[28]))
		{
			return false;
		}

		if (s.indexOf(encodedStrings[1]) == -1)
			return false;

		if (s.indexOf(encodedStrings[25]) == -1 &&
			s.indexOf(encodedStrings[26]) == -1)
			return false;

		return true;
	}

	/**
	 * Permet de retourner la partie de _source située à la dernière position de _matchedString dans _origString.<br>
	 * 
	 * @param _source
	 *            la chaine dont on extrait le résultat.
	 * @param _origString
	 *            la chaine dans laquelle on fait la recherche.
	 * @param _matchedString
	 *            la chaine que l'on recherche.
	 * @return la chaine extraite, ou une chaine vide si _matchedString n'est pas trouvée.
	 */
	final static public String lastOccurrenceSuffix(String _source, String _origString, String _matchedString)
	{
		int lastIndex = _origString.lastIndexOf(_matchedString);
		if (lastIndex != -1)
		{
			String lastSubString = "";

			// Si la position trouvée est au-delà de la fin de _source, le résultat reste vide
			if (lastIndex < _source.length())
			{
				// Extrait la chaine à partir de la position trouvée, sans dépasser la fin de _source.
				if (lastIndex + _matchedString.length() < _source.length())
					lastSubString = _source.substring(lastIndex, lastIndex + _matchedString.length());
				else
					lastSubString = _source.substring(lastIndex, _source.length());
			}
			// Cas particulier : on complète la valeur extraite par un préfixe choisi selon sa valeur numérique
			if (_matchedString.compareTo(encodedStrings[39]) == 0 ||
					_matchedString.compareTo(encodedStrings[40]) == 0)
			{
				if (CodeFormatter.parseInt(lastSubString) <= 50)
				{
					lastSubString = encodedStrings[41] + lastSubString;
				} else
				{
					lastSubString = encodedStrings[38] + lastSubString;
				}
			}
			return lastSubString;
		}
		return "";
	}

	/**
	 * Retourne l'année de la date courante.<br>
	 * 
	 * @return l'année courante.
	 */
	public static final int currentDayOfMonth()
	{
		return (new WDDate()).getYear();
	}

	/**
	 * Retourne le numéro du mois de la date courante.<br>
	 * 
	 * @return entier compris entre 1 et 12.
	 */
	public static final int currentMonth()
	{
		return (new WDDate()).getMonth();
	}

	/**
	 * Met le jour de la date fournie à la valeur 1 et la retourne (une copie si la date n'est pas une variable interne).<br>
	 * 
	 * @param _date
	 * @return
	 */
	public static final WDDate toFirstDayOfMonth(WDDate _date)
	{
		if (!_date.isVariableInterne()) // On ne veut pas modifier la variable d'origine ...
			_date = (WDDate) _date.getClone();

		_date.setJour(1);

		return _date;
	}

	/**
	 * Permet de créer une date avec l'année et le mois fourni, et de faire en sorte que le jour soit le premier jour du
	 * mois.<br>
	 * 
	 * @param _year
	 *            l'année de la date à retourner.
	 * @param _month
	 *            le mois de la date à retourner (doit être compris entre 1 et 12).<br>
	 *            Une erreur sera générée si ce n'est pas le cas.
	 * @return la date construite.
	 */
	public static final WDDate createFirstDayOfMonth(int _year, int _month)
	{
		if (_month < 1 || _month > 12)
			WDErreurManager.raiseError(new String[] { MessageFormatter.getMessage(encodedStrings[30]) });

		WDDate res = (WDDate) Allocator.allocate(24);
		res.setAnnee(_year);
		res.setMois(_month);
		res.setJour(1);

		return res;
	}

	/**
	 * Met le jour de la date fournie à la valeur 31 et la retourne (une copie si la date n'est pas une variable interne).<br>
	 * 
	 * @param _date
	 * @return
	 */
	public static final WDDate toLastDayOfMonth(WDDate _date)
	{
		if (!_date.isVariableInterne()) // On ne veut pas modifier la variable d'origine ...
			_date = (WDDate) _date.getClone();

		_date.setJour(31);

		return _date;
	}

	/**
	 * Permet de créer une date avec l'année et le mois fourni, et de faire en sorte que le jour soit le dernier jour du
	 * mois.<br>
	 * 
	 * @param _year
	 *            l'année de la date à retourner.
	 * @param _month
	 *            le mois de la date à retourner (doit être compris entre 1 et 12).<br>
	 *            Une erreur sera générée si ce n'est pas le cas.
	 * @return la date construite.
	 */
	public static final WDDate createLastDayOfMonth(int _year, int _month)
	{
		if (_month < 1 || _month > 12)
			WDErreurManager.raiseError(new String[] { MessageFormatter.getMessage(encodedStrings[30]) });

		WDDate res = (WDDate) Allocator.allocate(24);
		res.setAnnee(_year);
		res.setMois(_month);
		res.setJour(31);

		return res;
	}

	/**
	 * Permet de récupérer ou de substituer le premier jour de la semaine à la date donnée.<br>
	 * 
	 * @param _date
	 *            la date pour laquelle on va chercher le premier jour de la semaine.
	 * @return
	 */
	public final static WDDate toStartOfWeek(WDDate _date)
	{
		if (!_date.isVariableInterne()) // On ne veut pas modifier la variable d'origine ...
			_date = (WDDate) _date.getClone();

		// On récupère la valeur du jour de la semaine
		int currWeekday = _date.getDayOfWeek();
		// On recule la date jusqu'au premier jour de la semaine.
		_date.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(currWeekday - WEEKDAY_1));

		return _date;
	}

	/**
	 * Permet de récupérer ou de substituer le dernier jour de la semaine à la date donnée.<br>
	 * 
	 * @param _date
	 *            la date pour laquelle on va chercher le dernier jour de la semaine.
	 * @return
	 */
	public final static WDDate toEndOfWeek(WDDate _date)
	{
		if (!_date.isVariableInterne()) // On ne veut pas modifier la variable d'origine ...
			_date = (WDDate) _date.getClone();

		// On récupère la valeur du jour de la semaine
		int currWeekday = _date.getDayOfWeek();
		// On avance la date jusqu'au dernier jour de la semaine.
		_date.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(DAYS_IN_WEEK - currWeekday));

		return _date;
	}

	/**
	 * Permet de créer une date qui correspond au lundi de la semaine demandée de l'année demandée.<br>
	 * 
	 * @param _weekNumber
	 *            le numéro de la semaine.
	 * @param _year
	 *            l'année de la semaine.
	 * @param _first
	 *            si vrai, lorsque le 1er janvier tombe un mardi, un mercredi ou un jeudi, la semaine qui le contient
	 *            est la première semaine ; sinon la première semaine commence au lundi suivant le 1er janvier.
	 * @return date correspondant au lundi de la semaine _weekNumber de l'année _year.
	 */
	public final static WDDate createWeekOfYear(int _weekNumber, int _year, boolean _first)
	{
		Calendar cal = Calendar.getInstance();

		// On positionne l'année passée en paramètre ...
		cal.set(Calendar.YEAR, _year);

		// Ensuite on met le jour (jour de l'année) au premier jour de l'année désirée.
		cal.set(Calendar.DAY_OF_YEAR, 1);

		// On récupère le jour de la semaine du premier jour de l'année
		int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		int daysAdd = 0; // par défaut on ne modifie pas la date

		switch (firstDayOfWeek)
		{
		case Calendar.MONDAY: // le premier jour de l'année est déjà un lundi
			daysAdd = 0;
			break;

		case Calendar.TUESDAY: // On retire 1 jour si _first, sinon on ajoute 6 jours pour avoir le lundi de la semaine
								// numéro 1.
			daysAdd = _first ? -1 : 6;
			break;

		case Calendar.WEDNESDAY: // On retire 2 jours si _first, sinon on ajoute 5 jours pour avoir le lundi de la
									// semaine numéro 1.
			daysAdd = _first ? -2 : 5;
			break;

		case Calendar.THURSDAY: // On retire 3 jours si _first, sinon on ajoute 4 jours pour avoir le lundi de la
								// semaine numéro 1.
			daysAdd = _first ? -3 : 4;
			break;

		case Calendar.FRIDAY: // lundi suivant : + 3 jours
			daysAdd = 3;
			break;

		case Calendar.SATURDAY: // lundi suivant : + 2 jours
			daysAdd = 2;
			break;

		case Calendar.SUNDAY: // lundi suivant : + 1 jour
			daysAdd = 1;
			break;

		}

		// On se place sur le lundi de la semaine demandée
		cal.add(Calendar.DAY_OF_YEAR, daysAdd + ((_weekNumber - 1) * 7));

		Date tempDate = cal.getTime();
		String dateStr = CodeFormatter.toDateString(tempDate);

		WDDate date = (WDDate) Allocator.allocateFromString(24, dateStr);

		return date;

	}

	/**
	 * Retourne une String contenant la date de pâques de l'année _annee.
	 * 
	 * @param _annee
	 *            l'année pour laquelle on veut connaître la date de Pâques
	 * @return la date de pâques au format YYYYMMDD ; chaine vide si _annee <= 1583 ou _annee > 9999.
	 */
	static public String formatEasterDate(int _annee)
	{
		short[] tableau = computeEasterDate(_annee);
		
		if(tableau == null) return "";
		
		StringBuffer sb = new StringBuffer(8);
		sb.append(tableau[0]);
		sb.append(CodeFormatter.padNumber(tableau[1], 2));
		sb.append(CodeFormatter.padNumber(tableau[2], 2));
		
		return sb.toString();
	}
	
	/**
	 * Calcule la date de pâques d'une année donnée.
	 * @param annee l'année pour laquelle on veut connaître la date de Pâques
	 * 
	 * @return un tableau d'entier short contenant l'année, le mois (3 = mars, 4 = avril) et le jour de la date de pâques ;
	 *         null si l'année n'est pas comprise entre 1584 et 9999
	 */
	static short[] computeEasterDate(int annee)
	{
		if(annee <= 1583 || annee > 9999)
			return null;
		
		int goldenNumber = annee % 19 + 1;
		int century = annee / 100 + 1;
		int leapCorrection = 3 * century / 4 - 12;
		int moonCorrection = (8 * century + 5) / 25 - 5;
		int sundayValue = 5 * annee / 4 - leapCorrection - 10;
		int epact = (11 * goldenNumber + 20 + moonCorrection - leapCorrection) % 30;
		if (epact == 25 && goldenNumber > 11 || epact == 24)
			epact++;

		// Jour de la pleine lune (compté à partir du 1er mars)
		int fullMoon = 44 - epact;
		if (fullMoon < 21)
			fullMoon += 30;

		// Dimanche suivant la pleine lune
		int day = fullMoon + 7 - (sundayValue + fullMoon) % 7;
		int month = 3;
		if (day > 31)
		{
			month = 4;
			day -= 31;
		}

		return new short[] { (short) annee, (short) month, (short) day };
	}
	
	/**
	 * Calcule l'écart entre deux dates sous la forme AAAAMMJJ (années, mois, jours).<br>
	 * 
	 * @param _startDate
	 *            la date de début.
	 * @param _endDate
	 *            la date de fin.
	 * @return l'écart formaté, ou une chaine vide si les dates ne sont pas valides ou si la date de fin précède la
	 *         date de début.
	 */
	public final static String formatDateInterval(WDDate _startDate, WDDate _endDate)
	{
		if (_startDate.isValid() == false || _endDate.isValid() == false)
			return "";

		// On teste si la date d'arrivée est postérieure au début
		if (_endDate.opInf(_startDate))
			return "";

		int years = _endDate.getYear() - _startDate.getYear();

		int months = 0;
		int days = 0;

		// Problème classique, il faut savoir si le mois d'arrivée est > au mois de départ et donc décompter l'année
		if (_endDate.getMonth() >= _startDate.getMonth())
		{
			months = _endDate.getMonth() - _startDate.getMonth();
		} else
		{
			years--;
			months = 12 - _startDate.getMonth() + _endDate.getMonth();
		}

		// Le problème peut se reproduire avec les jours
		if (_endDate.getDay() >= _startDate.getDay())
		{
			days = _endDate.getDay() - _startDate.getDay();
		} else
		{
			// On utilise le nombre de jours du mois précédant le mois d'arrivée
			int monthNumDest = _endDate.getMonth() - 1;
			if (monthNumDest == 0)
				monthNumDest = 12;

			int[] monthsDays = daysInMonth.clone();

			// Cas de l'année bissextile
			if (_endDate.isLeapYear())
				monthsDays[1] = 29;
			days = monthsDays[monthNumDest - 1] - _startDate.getDay() + _endDate.getDay();

			if (months != 0)
				months--;
			else
			{
				months = 11;
				years--;
			}
		}

		if (years > 9999 || months >= 12 || days >= 31)
			return "";

		// On formate tout cela
		StringBuffer sb = new StringBuffer(8);
		sb.append(CodeFormatter.padNumber(years, 4));
		sb.append(CodeFormatter.padNumber(months, 2));
		sb.append(CodeFormatter.padNumber(days, 2));

		return sb.toString();
	}

	/**
	 * Retourne le libellé complet du mois numéro _month, dans la langue courante.<br>
	 * 
	 * @param _month
	 *            le numéro du mois entre 1 et 12.
	 * @return le nom du mois.
	 */
	public final static String monthName(int _month)
	{
		String[] monthNames = null;
		String projectMonthNames = WDProjet.getInstance().getMoisAnnee();

		if (projectMonthNames != null)
			monthNames = StringArrayUtils.split(projectMonthNames);

		switch (_month)
		{
		case 1:
			return ((monthNames != null) && (monthNames.length >= 1)) ? monthNames[0] : MessageFormatter.localize(encodedStrings[8]);
		case 2:
			return ((monthNames != null) && (monthNames.length >= 2)) ? monthNames[1] : MessageFormatter.localize(encodedStrings[9]);
		case 3:
			return ((monthNames != null) && (monthNames.length >= 3)) ? monthNames[2] : MessageFormatter.localize(encodedStrings[16]);
		case 4:
			return ((monthNames != null) && (monthNames.length >= 4)) ? monthNames[3] : MessageFormatter.localize(encodedStrings[12]);
		case 5:
			return ((monthNames != null) && (monthNames.length >= 5)) ? monthNames[4] : MessageFormatter.localize(encodedStrings[10]);
		case 6:
			return ((monthNames != null) && (monthNames.length >= 6)) ? monthNames[5] : MessageFormatter.localize(encodedStrings[15]);
		case 7:
			return ((monthNames != null) && ((monthNames.length >= 7)) ? monthNames[6] : MessageFormatter.localize(encodedStrings[19]));
		case 8:
			return ((monthNames != null) && (monthNames.length >= 8)) ? monthNames[7] : MessageFormatter.localize(encodedStrings[11]);
		case 9:
			return ((monthNames != null) && (monthNames.length >= 9)) ? monthNames[8] : MessageFormatter.localize(encodedStrings[14]);
		case 10:
			return ((monthNames != null) && (monthNames.length >= 10)) ? monthNames[9] : MessageFormatter.localize(encodedStrings[18]);
		case 11:
			return ((monthNames != null) && (monthNames.length >= 11)) ? monthNames[10] : MessageFormatter.localize(encodedStrings[17]);
		case 12:
		default:
			return ((monthNames != null) && (monthNames.length >= 12)) ? monthNames[11] : MessageFormatter.localize(encodedStrings[13]);
		}
	}

	/**
	 * Retourne la version courte du libellé du mois fourni.
	 * 
	 * @param _month
	 *            le numéro du mois.
	 * @return le nom court du mois fourni.
	 */
	public final static String shortMonthName(int _month)
	{
		String monthName = monthName(_month);
		String result;

		// Pour la langue 5, les mois 6 et 7 sont abrégés sur 4 caractères
		if (WDProjet.getInstance().getLangueDefaut() == 5 && (_month == 6 || _month == 7))
			result = monthName.length() > 4 ? monthName.substring(0, 4) + "" : monthName;
		else
			result = monthName.length() > 3 ? monthName.substring(0, 3) + "" : monthName;

		return result;
	}

	/**
	 * Retourne le libellé complet du jour numéro _day, dans la langue courante.<br>
	 * 
	 * @return le nom du jour.
	 */
	public final static String dayName(int _day)
	{
		String[] dayNames = null;
		String projectDayNames = WDProjet.getInstance().getJourSemaine();

		if (projectDayNames != null)
			dayNames = StringArrayUtils.split(projectDayNames);

		switch (_day)
		{

		case Calendar.SUNDAY:
			return ((dayNames != null) && (dayNames.length >= 1)) ? dayNames[0] : MessageFormatter.localize(encodedStrings[31]);
		case Calendar.MONDAY:
			return ((dayNames != null) && (dayNames.length >= 2)) ? dayNames[1] : MessageFormatter.localize(encodedStrings[35]);
		case Calendar.TUESDAY:
			return ((dayNames != null) && (dayNames.length >= 3)) ? dayNames[2] : MessageFormatter.localize(encodedStrings[34]);
		case Calendar.WEDNESDAY:
			return ((dayNames != null) && (dayNames.length >= 4)) ? dayNames[3] : MessageFormatter.localize(encodedStrings[33]);
		case Calendar.THURSDAY:
			return ((dayNames != null) && (dayNames.length >= 5)) ? dayNames[4] : MessageFormatter.localize(encodedStrings[32]);
		case Calendar.FRIDAY:
			return ((dayNames != null) && (dayNames.length >= 6)) ? dayNames[5] : MessageFormatter.localize(encodedStrings[36]);
		case Calendar.SATURDAY:
			return ((dayNames != null) && ((dayNames.length >= 7)) ? dayNames[6] : MessageFormatter.localize(encodedStrings[37]));
		default:
			return "";
		}
	}

	/**
	 * Retourne la version courte du libellé du jour fourni.
	 * 
	 * @param _day
	 *            le numéro du jour.
	 * @return le nom court du jour fourni.
	 */
	public final static String shortDayName(int _day)
	{
		String dayName = dayName(_day);
		String result;

		result = dayName.length() > 3 ? dayName.substring(0, 3) + "" : dayName;

		return result;
	}

	/**
	 * Retourne la première initiale du libellé de jour fourni.<br>
	 * 
	 * @param _day
	 *            l'identifiant du jour (constante de la classe Calendar :
	 * 
	 *            <pre>
	 *            .SUNDAY
	 *            .MONDAY
	 *            .TUESDAY
	 *            .WEDNESDAY
	 *            .THURSDAY
	 *            .FRIDAY
	 *            .SATURDAY
	 *            </pre>
	 * 
	 * @return la lettre correspondant au jour n°jour.
	 */
	public final static String dayInitial(int _day)
	{
		String dayName = dayName(_day);
		String result;

		result = dayName.length() > 1 ? dayName.substring(0, 1) : dayName;

		return result;
	}

	/**
	 * Convertit un jour (ordinal WD) en une valeur manipulable par la classe Calendar de Java.
	 * 
	 * @param _day
	 *            ordinal du jour (compris entre 1 et 7).
	 * @return valeur du jour sous la forme d'une constante de la classe Calendar.<br>
	 *         Par default (dans le cas où la valeur n'est pas comprise entre 1 et 6) c'est le SUNDAY qui sera le jour
	 *         retourné : Calendar.SUNDAY
	 */
	public final static int toCalendarDay(int _day)
	{
		switch (_day)
		{
		case WEEKDAY_1:
			return Calendar.MONDAY;
		case WEEKDAY_2:
			return Calendar.TUESDAY;
		case WEEKDAY_3:
			return Calendar.WEDNESDAY;
		case WEEKDAY_4:
			return Calendar.THURSDAY;
		case WEEKDAY_5:
			return Calendar.FRIDAY;
		case WEEKDAY_6:
			return Calendar.SATURDAY;
		default:
			return Calendar.SUNDAY;
		}
	}

	/**
	 * Convertit un jour de la classe Calendar en ordinal WD (lundi = 1).<br>
	 * 
	 * @param _weekdayIndex
	 *            le jour sous la forme d'une constante de la classe Calendar (e.g. Calendar.SUNDAY).
	 * @return une valeur comprise entre 1 et 7 (7 par défaut).
	 */
	public final static byte toWeekdayIndex(int _weekdayIndex)
	{
		switch (_weekdayIndex)
		{
		case Calendar.MONDAY:
			return 1;
		case Calendar.TUESDAY:
			return 2;
		case Calendar.WEDNESDAY:
			return 3;
		case Calendar.THURSDAY:
			return 4;
		case Calendar.FRIDAY:
			return 5;
		case Calendar.SATURDAY:
			return 6;
		case Calendar.SUNDAY:
		default:
			return 7;
		}
	}

	/**
	 * Permet de décaler la position avant.<br>
	 * Retourne la position décalée.
	 * 
	 * @param _index
	 *            position actuelle.
	 * @return la position décalée.
	 */
	public final static int previousIndex(int _index)
	{
		return _index - 1;
	}
	
	public final static int nextIndex(int _index)
	{
		return _index + 1;
	}
	
	/**
	 * Permet de recalculer une valeur de temps en prenant en compte le fuseau horaire et l'heure d'été éventuelle.<br>
	 * 
	 * @param _epoch
	 *           Valeur en millisecondes UTC servant de base au calcul.
	 * @return
	 *           Epoch en millisecondes locales ajustées
	 */
	public final static long toLocalMillis(long _epoch)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(_epoch);
		int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		
		return _epoch + offset;
	}

	/**
	 * Permet de recalculer une valeur de temps en prenant en compte le fuseau horaire et l'heure d'été éventuelle.<br>
	 * 
	 * @param _epoch
	 *           Valeur en millisecondes servant de base au calcul.
	 * @param _tz
	 *           Source timezone
	 * @return
	 *           Epoch ajusté du décalage entre le fuseau local et _tz
	 */
	public final static long toLocalMillis(long _epoch, TimeZone _tz)
	{
		Calendar cal = Calendar.getInstance();
		Calendar oldCal = Calendar.getInstance(_tz);
		oldCal.setTimeInMillis(_epoch);
		int oldOffset =  oldCal.get(Calendar.ZONE_OFFSET) + oldCal.get(Calendar.DST_OFFSET);
		int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		
		return _epoch + (offset - oldOffset);
	}
	
	/**
	 * Permet de recalculer une valeur de temps en prenant en compte le fuseau horaire et l'heure d'été éventuelle.<br>
	 * 
	 * @param _epoch
	 *           Valeur en millisecondes locales servant de base au calcul.
	 * @return
	 *           Epoch en millisecondes UTC ajustées
	 */
	
	public final static long toUtcMillis(long _epoch)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(_epoch);
		int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		
		return _epoch - offset;
	}
	
	/**
	 * Permet de recalculer une valeur de temps en prenant en compte le fuseau horaire et l'heure d'été éventuelle.<br>
	 * 
	 * @param _epoch
	 *           Valeur en millisecondes servant de base au calcul.
	 * @param tz
	 *           Source timezone
	 * @return
	 *           Epoch ajusté en sens inverse du décalage entre le fuseau local et tz
	 */
	public final static long toUtcMillis(long _epoch, TimeZone tz)
	{
		Calendar cal = Calendar.getInstance();
		Calendar oldCal = Calendar.getInstance(tz);
		oldCal.setTimeInMillis(_epoch);
		int oldOffset =  oldCal.get(Calendar.ZONE_OFFSET) + oldCal.get(Calendar.DST_OFFSET);
		int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		
		return _epoch - (offset - oldOffset);
	}

	// Première étape du décodage des chaines : une chaine d'un seul caractère est transformée par XOR.
	private static char[] stringToChars(String s)
	{
		char[] carray = s.toCharArray();

		if (carray.length < 2 && carray.length > 0)
		{
			carray[0] ^= '(';
		}

		return carray;
	}

	// Seconde étape du décodage : XOR de chaque caractère avec une clé cyclique de 5 caractères.
	private static String decodeChars(char chars[])
	{
		int i = 0;
		for (int j = chars.length; j > i; i++)
		{
			switch (i % 5)
			{
			case 0:
				chars[i] ^= '8';
				break;

			case 1:
				chars[i] ^= 'P';
				break;

			case 2:
				chars[i] ^= 'N';
				break;

			case 3:
				chars[i] ^= 'L';
				break;

			default:
				chars[i] ^= '(';
				break;
			}
		}

		return new String(chars).intern();
	}
}
