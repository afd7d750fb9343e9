/*
 * Extends the PCode context with an object value and a name; release runs the parent's release
 * first, then drops the object reference.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;

class ContexteVariable extends WDContexte.PCode
{
	private WDObjet	valeurObjet	= null;
	private String	valeurNom	= "";

	public ContexteVariable(int p_index, ComposantBase p_uiComp)
	{
		super(p_index,p_uiComp);
	}

	@Override
	public void release()
	{
		super.release();
		valeurObjet = null;
	}
}
