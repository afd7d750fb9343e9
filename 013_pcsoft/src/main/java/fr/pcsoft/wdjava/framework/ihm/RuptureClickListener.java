/*
 * Click listener that toggles the collapse state of one rupture in the repeated zone that the
 * enrouler link belongs to.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

class RuptureClickListener implements View.OnClickListener
{
	RuptureClickListener(ZoneRupture zoneRupture, Rupture rupture)
	{
		super();
		this.zoneRupture = zoneRupture;
		this.rupture = rupture;
	}

	public void onClick(View view)
	{
		// Nothing happens when there is no enrouler link or when the rupture's nAssoc is negative.
		if (this.zoneRupture.enrouler != null && this.rupture.nAssoc >= 0)
		{
			//On bascule l'état de l'enroulement de la rupture
			WDZoneRepetee zr = this.zoneRupture.enrouler.getZoneRepetee();
			int indiceLiaison = zr.getIndiceLiaisonRupture(this.zoneRupture.enrouler);
			zr.basculerEnroulementRupture(indiceLiaison, this.rupture.nAssoc);
		}
	}

	private final ZoneRupture zoneRupture;
	private final Rupture rupture;
}
