/*
 * A colour value that hands itself back to the owning Degrade as its third colour whenever
 * updateValue runs.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

class Couleur3 extends WDCouleurWL {

	/**
	 * The gradient this colour belongs to; updateValue writes into it.
	 */
	final Degrade this$0;

	Couleur3(Degrade degrade, int i)
	{
		this$0 = degrade;
		super(i);
	}

	@Override
	protected void updateValue(int i, int j)
	{
		// Goes through the static bridge because setCouleur3 is private to Degrade.
		Degrade.access$200(this$0, this);
	}
}
