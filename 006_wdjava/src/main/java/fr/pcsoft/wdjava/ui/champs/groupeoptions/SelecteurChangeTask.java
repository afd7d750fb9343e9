package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Notifie la modification du champ et appelle les traitements associés
 */
class SelecteurChangeTask implements Runnable
{
	final SelecteurItemListener selecteur;

	SelecteurChangeTask(SelecteurItemListener _selecteur)
	{
		selecteur = _selecteur;

	}

	@Override
	public void run()
	{
		// Indique au champs qu'il y a eu une modification sur l'interface
		selecteur.champ.onModifChamp();

		// Appel du P-code (sur le champ)
		selecteur.champ.appelPCode(17);

		// Appel du P-code associé à la fenêtre contenant le champ si nécessaire
		if (selecteur.champ.fenetre != null)
			((WDWindow)selecteur.champ.fenetre).appelPCode(17);
	}
}
