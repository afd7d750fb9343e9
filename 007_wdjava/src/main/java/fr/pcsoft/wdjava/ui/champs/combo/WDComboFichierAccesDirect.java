/*
 * File combo that only overrides the fill type, which it reports as the integer 1.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDComboFichierAccesDirect
extends WDComboFichier
{
	public WDComboFichierAccesDirect()
	{
		super();
	}
	
	@Override
	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(1);
	}
}
