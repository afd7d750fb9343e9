package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.Font;

/**
 * Classe permettant de regrouper les éléments de style d'une cellule.
 */
class CellStyle {

	private Color couleurTexte;
	private Color couleurFond;

	private Font police;

	private int styleFond;

	/** Instance de {@link TableDataModel} associée.
	 */
	final TableDataModel tableModel;

	CellStyle(TableDataModel p) {
		tableModel = p;
		couleurTexte = null;
		couleurFond = null;
		police = null;
		styleFond = 0;
	}

	/**
	 * Remet à null la couleur de texte, la couleur de fond et la police.
	 */
	public void reset() {
		couleurTexte = null;
		couleurFond = null;
		police = null;
	}

	/**
	 * Positionne la couleur du texte de la cellule.<br>
	 * Null si la couleur n'est pas définie.
	 *
	 * @param c
	 *            Couleur de texte.
	 */
	public final void setCouleurTexte(Color c) {
		couleurTexte = c;
	}

	/**
	 * Retourne la couleur de texte de la cellule.<br>
	 * Null si la couleur n'est pas définie.
	 *
	 * @return Couleur du texte.
	 */
	public final Color getCouleurTexte() {
		return couleurTexte;
	}

	/**
	 * Positionne la couleur de fond.<br>
	 * Null si la couleur n'est pas définie.
	 *
	 * @param c
	 *            Couleur de fond.
	 */
	public final void setCouleurFond(Color c) {
		couleurFond = c;
	}

	/**
	 * Retourne la couleur de fond de la cellule.<br>
	 * Null si la couleur n'est pas définie.
	 *
	 * @return Couleur de fond.
	 */
	public final Color getCouleurFond() {
		return couleurFond;
	}

	/**
	 * Mémorise la police de la cellule.<br>
	 * Null si la police est indéfinie.
	 *
	 * @param f
	 *            Police
	 */
	public final void setPolice(Font f) {
		police = f;
	}

	/**
	 * Retourne la police de caractères utilisée.<br>
	 * Null si la police n'est pas définie.
	 *
	 * @return Police de caractères.
	 */
	public final Font getPolice() {
		return police;
	}

	/**
	 * Positionne le style du fond de la cellule.
	 *
	 * @param i
	 *            Style du fond.
	 */
	public final void setStyleFond(int i) {
		styleFond = i;
	}

	/**
	 * Retourne le style de fond.
	 *
	 * @return Style du fond.
	 */
	public final int getStyleFond() {
		return styleFond;
	}

}
