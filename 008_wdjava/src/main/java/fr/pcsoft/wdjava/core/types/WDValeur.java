package fr.pcsoft.wdjava.core.types;

/**
 * Interface générique des objets/valeurs.<br>
 * Permet de convertir depuis le type générique d'une valeur en un entier ou un double
 */
public interface WDValeur {
	/**
	 * Conversion de l'objet vers un entier
	 * @return Valeur de l'objet sous forme d'entier
	 */
	public int getInt();

	/**
	 * Conversion de l'objet vers un nombre en virgule flottante (Double)
	 * @return Valeur de l'objet dans le type Double (64 bit)
	 */
	public double getDouble();
}
