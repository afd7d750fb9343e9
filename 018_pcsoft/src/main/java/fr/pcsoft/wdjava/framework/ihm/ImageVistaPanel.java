/*
 * Square panel whose preferred, minimum and maximum sizes all equal the group's
 * getLargeurZoneImageVista, read again on every call rather than stored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;

class ImageVistaPanel extends BaseJPanel{

	private final AbstractCheckOption ownerField;

    ImageVistaPanel(AbstractCheckOption ownerField) {
        super();
		this.ownerField=ownerField;
    }

	@Override
	public Dimension getPreferredSize(){
		Dimension d=new Dimension();
		d.width=ownerField.groupe.getLargeurZoneImageVista();
		d.height=ownerField.groupe.getLargeurZoneImageVista();
		return d;
	}
	
	@Override
	public Dimension getMinimumSize(){
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize(){
		return getPreferredSize();
	}

}
