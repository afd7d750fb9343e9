package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.BooleanConverter;

import java.util.GregorianCalendar;

/**
 * <p>
 * interface définissant les constantes propres au type <code><i><b>dateheure</b></i></code>.
 * </p>
 * 
 */
public interface DateTimeConstants {
	// constante indiquant l'ann?e minimum
	int MIN_YEAR = 1799;

	// constante indiquant le nombre de mois par ann?e
	int MONTHS_PER_YEAR = 12;

	// constante indiquant la valeur maximum pour la propri?t? PROP_JOUR
	int MAX_DAY = 31;

	// constantes indiquant le type de la partie heure dans le format d'un
	// dateheure
	byte TYPE_NONE = 0;

	byte TYPE_ONE = 1;

	byte TYPE_TWO = 2;

	byte TYPE_THREE = 3;

	byte TYPE_FOUR = 4;

	byte TYPE_UNKNOWN = 99;

	// constantes indiquant le mode de sauvegarde de la partie heure
	byte MODE_NONE = 0;

	byte MODE_TWO = 2;

	byte MODE_THREE = 3;

	byte MODE_FOUR = 4;

	byte MODE_FOUR_ALT = 4;

	byte MODE_UNKNOWN = 99;

	byte FLAG_NONE = 0;

	// un dateheure vide sous forme de label
	String EMPTY_LABEL = "";

	// un dateheure vide sous forme de texte
	String EMPTY_TEXT = "";

	// constantes indiquant l'état du type (si le type est un type exposé ou
	// non)
	byte STATE_NONE = 0;

	// constantes indiquant l'état du type (si le type est un type exposé ou
	// non)
	byte STATE_ONE = 1;

	// constantes indiquant l'état du type (si le type est un type exposé ou
	// non)
	byte STATE_TWO = 2;

	// constante permettant de disposer d'un calendrier par défaut
	GregorianCalendar DEFAULT_CALENDAR = BooleanConverter.createCalendar();
}
