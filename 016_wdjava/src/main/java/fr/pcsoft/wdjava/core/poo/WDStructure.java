/*
 * Structure version of WDClasse with fixed answers: type code 36, no project, no set, and context
 * mode 1 for HF.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

public abstract class WDStructure extends WDClasse implements IWDClasseContext
{

	@Override
	public int getTypeVar()
	{
		return 36;
	}

	@Override
	public WDProjet getProjet()
	{
		return null;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return null;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
