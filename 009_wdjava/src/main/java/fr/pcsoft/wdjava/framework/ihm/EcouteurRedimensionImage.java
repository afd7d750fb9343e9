package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EcouteurRedimensionImage extends ComponentAdapter {
	private final ImagePanel2 composant;

	EcouteurRedimensionImage(ImagePanel2 derivePanel2) {
		super();
		composant = derivePanel2;
	}

	public void componentResized(ComponentEvent e) {
		if (WDImage.getImageAffichee(ImagePanel2.getImage(composant))==null)
		{
			WDImage.calculerImageAffichee(ImagePanel2.getImage(composant));
		}
	}
}
