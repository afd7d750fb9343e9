package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface définissant les types des fenêtres
 * 
 */
public interface IWDTypeFenetre {
	/**
	 * Fenêtre modale
	 */
	int MODALE = 1;

	/**
	 * Fenêtre non modale, c'est-à-dire qu'il est possible de changer de
	 * fenêtre sans fermer la courant (autre fenêtre simple)
	 */
	int NON_MODALE = 2;

	/**
	 * Fenêtre fille (les fenêtres fille doivent être invoquées depuis une autre
	 * fenêtre qui est alors dite mère)
	 */
	int FILLE = 3;
}
