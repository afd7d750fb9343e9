package fr.pcsoft.wdjava.framework;

/**
 * Interface d'une valeur numérique.<br>
 * Cette interface permet de fournir des valeurs numériques (réel/entier).
 */
public interface ValeurNumerique {
	
	/**
	 * Retourner la valeur vers une valeur de type réel.
	 * 
	 * @return un double valeur correspondant
	 */
	public double getDouble();
	
	/**
	 * Retourner la valeur vers une valeur de type entier.
	 * 
	 * @return un int valeur correspondant
	 */
	public int getInt();
}
