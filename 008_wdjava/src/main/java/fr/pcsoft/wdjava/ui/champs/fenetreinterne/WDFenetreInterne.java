/*
 * Internal window field whose layeredPane is both container and main component; installed
 * children's panels go onto it, and the background colour is shown or hidden through its opacity.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;

import java.awt.Color;

import javax.swing.JComponent;

public class WDFenetreInterne extends FenetreInterneBase {

	@Override
	protected void initConteneurManager() {
		conteneurManager = new FenetreInterneContainerManager(this);
	}

	public WDFenetreInterne getWDFenetreInterneThis() {
		return this;
	}

	@Override
	public JComponent getCompConteneur() {
		return layeredPane;
	}

	@Override
	public JComponent getCompPrincipal() {
		return layeredPane;
	}

	protected boolean isChampFocusable() {
		return false;
	}

	public void installerChamp(IChampBase champPropriete) {
		layeredPane.add(((ChampBase)champPropriete).getPanel());
		// The layer is the child's initial altitude, so children with a higher altitude paint
		// above lower ones.
		layeredPane.setLayer(((ChampBase)champPropriete).getPanel(),((ChampBase)champPropriete).getAltitudeInitial());
	}


	@Override
	protected void appliquerCouleurFond(Color couleur) {
		layeredPane.setOpaque(true);
		layeredPane.setBackground(couleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		// The colour set earlier stays on the pane but is not painted while the pane is
		// non-opaque.
		layeredPane.setOpaque(false);
	}

}
