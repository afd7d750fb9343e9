/*
 * When the panel is resized and its image has no computed displayed image, that image is computed
 * then.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EcouteurRedimensionImage extends ComponentAdapter {
	private final WDImagePanel composant;

	EcouteurRedimensionImage(WDImagePanel derivePanel2) {
		super();
		composant = derivePanel2;
	}

	public void componentResized(ComponentEvent e) {
		if (WDImage.getImageAffichee(WDImagePanel.getImage(composant))==null)
		{
			WDImage.calculerImageAffichee(WDImagePanel.getImage(composant));
		}
	}
}
