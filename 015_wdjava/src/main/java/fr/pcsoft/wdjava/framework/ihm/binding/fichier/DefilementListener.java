/*
 * Counts the bound file's records in growing chunks, one chunk per action event from the binding's
 * timer, so the combo's scroll bar can be sized bit by bit instead of in one long read. Each event
 * resumes from the position kept in iInd and adds the chunk to binding.nbEnreg. Once a read runs
 * past the end, it counts the remainder one record at a time and stops the timer.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestionnaire du défilement de la combo box.
 */
class DefilementListener implements ActionListener {
	final FichierComboBinding binding ;

	// Mémorisation de la position de lecture
	int iInd ;
	// Mémorisation de la précédente position de lecture
	int iPrec ;

	DefilementListener(final FichierComboBinding encapsulateur) {
		super();
		this.binding = encapsulateur;
		iPrec = -1 ;
		iInd = -1 ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		iPrec = binding.source.getPositionCourante(binding.rubrique);

		long l = 0 ;
		int iDebut = iInd ;
		if (iInd == -1) {
			if (binding.source.lirePremier(binding.rubrique, true, true, 0)) {// Validité de la position fichier
				binding.nbEnreg = 1;
				iDebut = binding.source.getPositionCourante(binding.rubrique);
				binding.source.lireSuivant(binding.rubrique, true, true, (l=1000), 0) ;
			} else {
				binding.nbEnreg = 0;
				binding.timer.stop();
				binding.timer = null;
				binding.scrollPane.getVerticalScrollBar().setMaximum(0);
				if (iPrec != -1) {
					binding.source.restaurerPosition(iPrec, 0);
				}
				return;
			}
		} else {
			binding.source.restaurerPosition(iInd, 0);
			// The chunk grows with the count so far: with nbEnreg 2001, l = (long)3001.5 = 3001,
			// and below 1000 records it stays at 1000.
			l = (long)(1.5 * Math.max(1000, binding.nbEnreg));
			binding.source.lireSuivant(binding.rubrique, true, true, l, 0);
		}
		if (binding.source.isEnDehors()) {
			int iCpt = 0;
			// The chunk overshot the end, so the code rewinds to the chunk start and counts the
			// tail exactly, one record per read.
			binding.source.restaurerPosition(iDebut, 0);
			do {
				if (binding.source.lireSuivant(binding.rubrique, true, true, 1, 0)) {
					iCpt++;
				}
			} while (!binding.source.isEnDehors());
			binding.timer.stop();
			binding.timer = null;
			binding.nbEnreg += iCpt;

		} else {
			binding.nbEnreg += l;
			iInd = binding.source.getPositionCourante(binding.rubrique);
		}
		// Puts back the position the caller had before this event, so counting does not move the
		// visible record.
		if (iPrec != -1) {
			binding.source.restaurerPosition(iPrec, 0);
		}
		binding.scrollPane.getVerticalScrollBar().setMaximum(binding.nbEnreg * binding.hauteurLigne);
	}
}
