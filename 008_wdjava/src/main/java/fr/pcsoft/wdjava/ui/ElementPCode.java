package fr.pcsoft.wdjava.ui;

/**
 * Objet dont les traitements s'appellent par leur numéro d'événement.
 */
public interface ElementPCode
{
	/**
	 * ChampBase runs each call inside a call context that names the field.
	 */
	void appelPCode(int numero);
}
