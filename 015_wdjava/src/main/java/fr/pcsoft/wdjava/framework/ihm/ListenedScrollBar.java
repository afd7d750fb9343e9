package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.scroll.ScrollHandler;

import javax.swing.JScrollBar;

/**
 * Barre de défilement du combo, à laquelle sont associés des écouteurs
 * souris.
 */
class ListenedScrollBar extends JScrollBar {
	ScrollHandler handler = null;
	final private ChampCombo champCombo;

	/**
	 * Constructeur de la barre de défilement du combo.
	 * 
	 * @param _champCombo
	 *            la référence sur le champ de combo.
	 */
	public ListenedScrollBar(final ChampCombo _champCombo) {
		super();
		champCombo = _champCombo;
		// Both listeners get the scroll bar and the combo; handler starts null and is expected to
		// be set before scroll handling needs it.
		addMouseListener(new ScrollBarMouseListener(this, _champCombo));
		addMouseMotionListener(new ScrollBarMouseMotionListener(this, _champCombo));
	}
}
