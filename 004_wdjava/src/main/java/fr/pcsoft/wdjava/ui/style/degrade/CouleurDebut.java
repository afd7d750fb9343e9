/*
 * A colour value that hands itself back to the owning Degrade as its start colour whenever
 * updateValue runs.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

class CouleurDebut extends WDCouleurWL {

	final Degrade this$0;

	CouleurDebut(Degrade degrade, int i)
	{
		this$0 = degrade;
		super(i);
	}

	@Override	
	protected void updateValue(int i, int j)
	{
		// Goes through the static bridge because setCouleurDebut is private to Degrade.
		Degrade.access$000(this$0, this);
	}
}
