package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Cet interface permet de définir une classe capable de créer une variable
 * fournie en paramètre.
 *
 */
public interface IWDAllocateur {

	/**
	 * Permet de créer l'instance  
	 * 
	 * @return une instance de la classe associée à allocateur.
	 */
	WDObjet creerInstance();

	/**
	 * Permet de retourner le type WL 
	 * @return le type WL de la classe associée à l'allocateur.
	 */
	int getTypeWL();
	
	/**
	 * Permet de connaitre si l'allocateur est pour une écriture dynamique
	 * @return true si l'allocateur est d'une écriture dynamique sinon false.
	 */
	boolean isDynamique();
	
	
	/**
	 * Permet de récupérer la classe WD associée à l'allocateur.
	 * 
	 * @return Retourne la classe WD associée à l'allocateur.
	 */
	Class getClasseWD();

}
