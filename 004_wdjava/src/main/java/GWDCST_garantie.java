/*
 * Gives the runtime by-name and by-position access to six guarantee members, each created with its
 * runtime type so none is ever null. getMembreByName and getMembreByIndex hand the parent
 * structure anything they do not own. Both must stay in step with the field declarations. The
 * owning project and element set both come from the project singleton.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure ST_garantie, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_garantie extends WDStructure
{
	/**
	 * Indices 0 to 5 in getMembreByIndex follow this declaration order, so adding or moving a
	 * member means updating both lookups.
	 */
	public WDObjet mWD_moMontant = new WDMonetaire();
	public WDObjet mWD_moMontantGarantie = new WDMonetaire();
	public WDObjet mWD_sTypegarantie = new WDChaineU();
	public WDObjet mWD_sTypepret = new WDChaineU();
	public WDObjet mWD_xMoDuree = new WDReel();
	public WDObjet mWD_xNumpret = new WDReel();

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

	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		// Keys are compared with equals against all-lower-case forms: "momontant" matches but
		// "moMontant" does not. A null name throws here before the parent is asked.
		if (nomMembre.equals("momontant"))
		{
			return mWD_moMontant;
		}
		else if (nomMembre.equals("momontantgarantie"))
		{
			return mWD_moMontantGarantie;
		}
		else if (nomMembre.equals("stypegarantie"))
		{
			return mWD_sTypegarantie;
		}
		else if (nomMembre.equals("stypepret"))
		{
			return mWD_sTypepret;
		}
		else if (nomMembre.equals("xmodurée"))
		{
			return mWD_xMoDuree;
		}
		else if (nomMembre.equals("xnumpret"))
		{
			return mWD_xNumpret;
		}
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		switch (indice)
		{
			case 0:
				membre.m_refMembre = mWD_moMontant;
				membre.m_strNomMembre = "mWD_moMontant";
				membre.m_strNomMembreWL = "moMontant";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_moMontantGarantie;
				membre.m_strNomMembre = "mWD_moMontantGarantie";
				membre.m_strNomMembreWL = "moMontantGarantie";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_sTypegarantie;
				membre.m_strNomMembre = "mWD_sTypegarantie";
				membre.m_strNomMembreWL = "sTypegarantie";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_sTypepret;
				membre.m_strNomMembre = "mWD_sTypepret";
				membre.m_strNomMembreWL = "sTypepret";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_xMoDuree;
				membre.m_strNomMembre = "mWD_xMoDuree";
				membre.m_strNomMembreWL = "xMoDurée";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_xNumpret;
				membre.m_strNomMembre = "mWD_xNumpret";
				membre.m_strNomMembreWL = "xNumpret";
				membre.m_bSerialisable = true;
				break;
			default:
				// Indices past the six own members are shifted down by 6 before the parent is
				// asked, so index 6 becomes the parent's index 0.
				return super.getMembreByIndex(indice - 6, membre);
		}
		return true;
	}
}
