package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

class FenetreComponentAdapter2 extends ComponentAdapter {
	
    private final WDFenetre fenetre;

	FenetreComponentAdapter2(WDFenetre fenetre){
		this.fenetre = fenetre;
	}
	
	/**
	 * Skipped while maximized, so the stored size stays the one to restore. Also skipped before
	 * the frame exists.
	 */
	public void componentResized(ComponentEvent evt) {
		// MAJ de la taille non maximisée de la fenêtre.
		if(WDFenetre.getFrame(fenetre)!=null && WDFenetre.getFrame(fenetre).getExtendedState()!=JFrame.MAXIMIZED_BOTH){
			// la fentre est déjà rendu ==> MAJ de la taille non maximisée.
			WDFenetre.setTailleNonMaximisee(fenetre, WDFenetre.getFrame(fenetre).getSize());
		}
	}
	
	/**
	 * Same rule for the position: a maximized frame's location is never stored.
	 */
	public void componentMoved(ComponentEvent e) {
		// MAJ de la position non maximisée de la fenêtre.
		if(WDFenetre.getFrame(fenetre)!=null && WDFenetre.getFrame(fenetre).getExtendedState()!=JFrame.MAXIMIZED_BOTH){
			// la fentre est déjà rendu ==> MAJ de la position non maximisée.
			WDFenetre.setPositionNonMaximisee(fenetre, WDFenetre.getFrame(fenetre).getLocation());
		}
	}
}
