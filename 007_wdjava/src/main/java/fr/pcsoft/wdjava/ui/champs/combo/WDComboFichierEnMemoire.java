/*
 * File combo that only overrides the fill type, which it reports as the integer 2.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDComboFichierEnMemoire
extends WDComboFichier
{
	public WDComboFichierEnMemoire()
	{
		super();
	}
	
	@Override
	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(2);
	}
}
