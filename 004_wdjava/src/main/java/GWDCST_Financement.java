/*
 * Groups six monetary amounts of a financing plan into one wdjava structure that the runtime can
 * reach by member name or by position. Each amount is a public WDMonetaire created with the
 * object, and both lookup methods return those field objects themselves, so a value written into a
 * returned object is the one this structure holds. getMembreByIndex covers positions 0 to 5 in
 * field order and passes later positions to WDStructure.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * Structure ST_Financement, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Financement extends WDStructure
{
	public WDObjet mWD_moApportPerso = new WDMonetaire();
	public WDObjet mWD_moMontantPTZ = new WDMonetaire();
	public WDObjet mWD_moMontant_AutrePret = new WDMonetaire();
	public WDObjet mWD_moMontant_Pret_Principal = new WDMonetaire();
	public WDObjet mWD_moMontant_Total_Financement = new WDMonetaire();
	public WDObjet mWD_moPret1Logement = new WDMonetaire();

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
		// Keys are matched with case-sensitive equals against lowercase spellings, so a caller
		// must lowercase the member name first. "moApportPerso" as written misses every branch
		// here and goes to the parent lookup, as does any unknown name.
		if (nomMembre.equals("moapportperso"))
		{
			return mWD_moApportPerso;
		}
		else if (nomMembre.equals("momontantptz"))
		{
			return mWD_moMontantPTZ;
		}
		else if (nomMembre.equals("momontant_autrepret"))
		{
			return mWD_moMontant_AutrePret;
		}
		else if (nomMembre.equals("momontant_pret_principal"))
		{
			return mWD_moMontant_Pret_Principal;
		}
		else if (nomMembre.equals("momontant_total_financement"))
		{
			return mWD_moMontant_Total_Financement;
		}
		else if (nomMembre.equals("mopret1logement"))
		{
			return mWD_moPret1Logement;
		}
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		// membre is an out-parameter. Each case points m_refMembre at the live field, stores the
		// Java field name and the name without the mWD_ prefix, and sets m_bSerialisable to true.
		switch (indice)
		{
			case 0:
				membre.m_refMembre = mWD_moApportPerso;
				membre.m_strNomMembre = "mWD_moApportPerso";
				membre.m_strNomMembreWL = "moApportPerso";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_moMontantPTZ;
				membre.m_strNomMembre = "mWD_moMontantPTZ";
				membre.m_strNomMembreWL = "moMontantPTZ";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_moMontant_AutrePret;
				membre.m_strNomMembre = "mWD_moMontant_AutrePret";
				membre.m_strNomMembreWL = "moMontant_AutrePret";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_moMontant_Pret_Principal;
				membre.m_strNomMembre = "mWD_moMontant_Pret_Principal";
				membre.m_strNomMembreWL = "moMontant_Pret_Principal";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_moMontant_Total_Financement;
				membre.m_strNomMembre = "mWD_moMontant_Total_Financement";
				membre.m_strNomMembreWL = "moMontant_Total_Financement";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_moPret1Logement;
				membre.m_strNomMembre = "mWD_moPret1Logement";
				membre.m_strNomMembreWL = "moPret1Logement";
				membre.m_bSerialisable = true;
				break;
			default:
				// Positions past the six own members continue into the parent: position 6 is asked
				// of WDStructure as 0 and position 8 as 2, and the parent's answer is returned as
				// this method's result.
				return super.getMembreByIndex(indice - 6, membre);
		}
		// Reached only after a case above has filled membre.
		return true;
	}
}
