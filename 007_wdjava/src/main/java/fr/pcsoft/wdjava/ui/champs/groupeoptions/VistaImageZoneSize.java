package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;

import java.awt.Dimension;

/**
 * Zone carrée dont la taille est la largeur de la zone image Vista du groupe.
 */
class VistaImageZoneSize extends ChampBasePanel {

	final ChampOptionBase	champ;

	/**
	 * Constructeur
	 * @param champ Parent.
	 */
	VistaImageZoneSize(ChampOptionBase champ) {
		this.champ = champ;
	}


	/**
	 * Permet d'afficher une zone dont on peut contrôler la taille.
	 * 
	 * @return la taille de la zone image.
	 */
	@Override
	public Dimension getPreferredSize() {

		Dimension dim = new Dimension();
		dim.width = this.champ.groupe.getLargeurZoneImageVista();
		dim.height = this.champ.groupe.getLargeurZoneImageVista();
		return dim;
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}


	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
