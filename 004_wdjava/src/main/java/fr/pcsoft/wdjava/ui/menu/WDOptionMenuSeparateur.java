/*
 * A menu option shown as a plain JSeparator: creation ignores the popup and check flags, selection
 * listening does nothing, and the label, image and check setters only store values without
 * touching the component.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JSeparator;

public class WDOptionMenuSeparateur extends WDOptionMenu {

	public WDOptionMenuSeparateur(boolean _estSousMenu) {
		super(_estSousMenu);
	}

	@Override
	protected void creerComposant(boolean _isPopup, boolean _bCoche) {
		item = new JSeparator();
	}

	@Override
	public void activerEcouteurSelectionMenu() {
	}

	@Override
	public void setLibelle(String _libelle) {
		libelle = _libelle;
	}

	@Override
	public void setImage(String _image) {
		image = _image;
	}

	@Override
	public void setCochee(boolean _bCoche) {
		isCoche = _bCoche;
	}

}
