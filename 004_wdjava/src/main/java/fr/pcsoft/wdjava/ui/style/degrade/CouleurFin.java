/*
 * A colour value that hands itself back to the owning Degrade as its end colour whenever
 * updateValue runs.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

class CouleurFin extends WDCouleurWL {

	final Degrade this$0;

	CouleurFin(Degrade degrade, int i)
	{
		this$0 = degrade;
		super(i);
	}

	
	@Override
	protected void updateValue(int i, int j)
	{
		// Goes through the static bridge because setCouleurFin is private to Degrade.
		Degrade.access$100(this$0, this);
	}
}
