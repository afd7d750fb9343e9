package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Gestion dynamique de l'etat de la case a cocher
 */
class CheckBoxItemListener implements ItemListener {

	private final WDColonneInterrupteur colonne;

	CheckBoxItemListener(WDColonneInterrupteur c) {
		colonne = c;
	}

	public void itemStateChanged(ItemEvent e) {
		// Saisie programmee, pas d'appel des PCodes
		if (WDColonneInterrupteur.getCheckBoxEditor(colonne).isSaisieProgrammee()==true) return;

	    colonne.tableParente.appelPCode(17);
	    
	    colonne.appelPCode(17);
	    if (colonne.champLie != null) colonne.champLie.appelPCode(17);
	}

}
