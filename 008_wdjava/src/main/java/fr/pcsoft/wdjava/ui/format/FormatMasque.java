package fr.pcsoft.wdjava.ui.format;

/**
 * Masque d'une saisie de date ou d'heure : met une valeur au format du masque.
 */
public interface FormatMasque
{
	/**
	 * DateTimeInputFormatter returns the text it also keeps as its edit text.
	 */
	String formater(String valeur, boolean saisie);
}
