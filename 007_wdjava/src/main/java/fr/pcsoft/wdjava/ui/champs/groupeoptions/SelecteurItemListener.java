package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

/**
 * {@link ItemListener} utilisée avec un sélecteur pour lancer un traitement différé quand
 * une option du sélecteur est sélectionnée
 */
class SelecteurItemListener implements ItemListener {
	/**
	 * Instance du sélecteur associée au listener
	 */
	final WDSelecteur selecteur;

	/**
	 * Constructeur
	 * 
	 * @param vue la vue du sélecteur associé au listener
	 */
	SelecteurItemListener(WDSelecteur vue) {
		selecteur = vue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void itemStateChanged(ItemEvent itemevent) {
		if(itemevent.getStateChange() == ItemEvent.SELECTED)
		{
			// Selections caused by the program's own updates are ignored. The task is deferred
			// with invokeLater so it runs after Swing has finished changing the selection.
			if(!selecteur.majEnCours)
				SwingUtilities
						.invokeLater(new RadioModifTask(this));
		}
	}
}
