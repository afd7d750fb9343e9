import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;

/**
 * Structure ST_Palier, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Palier extends WDStructure
{

	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	/**
	 * This structure declares no members of its own, so every name lookup is the superclass's.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		return super.getMembreByName(nomMembre);
	}

	/**
	 * With no members of its own, the shift is 0: index n here is index n of the superclass.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		switch (indice)
		{
			default:
				return super.getMembreByIndex(indice - 0, membre);
		}
	}
}
