/*
 * Groups twelve members of a franchise record, one integer postal code and eleven strings, into a
 * wdjava structure reachable by lowercase member name or by position. Lookups hand back the field
 * objects themselves, so a value written into a returned object is the one stored here. Positions
 * 0 to 11 follow the field declaration order. Names or positions outside that set go to
 * WDStructure, with positions shifted down by twelve, and getProjet and getEnsemble both answer
 * with GWDPFox_Simulateur_Mac.getInstance().
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Structure ST_Franchise, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Franchise extends WDStructure
{
	/**
	 * This is the only numeric member. Its WDEntier4 object sets the integer type, even though the
	 * field is declared as WDObjet.
	 */
	public WDObjet mWD_nCode_Postal = new WDEntier4();
	public WDObjet mWD_sAdresse = new WDChaineU();
	public WDObjet mWD_sAgence = new WDChaineU();
	public WDObjet mWD_sCivilite = new WDChaineU();
	public WDObjet mWD_sComplement = new WDChaineU();
	public WDObjet mWD_sDemarchage = new WDChaineU();
	public WDObjet mWD_sEmail = new WDChaineU();
	public WDObjet mWD_sIOB = new WDChaineU();
	public WDObjet mWD_sNom = new WDChaineU();
	public WDObjet mWD_sORIAS = new WDChaineU();
	public WDObjet mWD_sPrenom = new WDChaineU();
	public WDObjet mWD_sVille = new WDChaineU();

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
		// Each key is the member name with the mWD_ prefix dropped and all letters lowercased,
		// compared with case-sensitive equals, so "sIOB" must arrive as "siob". Anything unmatched
		// falls through to the parent.
		if (nomMembre.equals("ncode_postal"))
		{
			return mWD_nCode_Postal;
		}
		else if (nomMembre.equals("sadresse"))
		{
			return mWD_sAdresse;
		}
		else if (nomMembre.equals("sagence"))
		{
			return mWD_sAgence;
		}
		else if (nomMembre.equals("scivilite"))
		{
			return mWD_sCivilite;
		}
		else if (nomMembre.equals("scomplement"))
		{
			return mWD_sComplement;
		}
		else if (nomMembre.equals("sdemarchage"))
		{
			return mWD_sDemarchage;
		}
		else if (nomMembre.equals("semail"))
		{
			return mWD_sEmail;
		}
		else if (nomMembre.equals("siob"))
		{
			return mWD_sIOB;
		}
		else if (nomMembre.equals("snom"))
		{
			return mWD_sNom;
		}
		else if (nomMembre.equals("sorias"))
		{
			return mWD_sORIAS;
		}
		else if (nomMembre.equals("sprenom"))
		{
			return mWD_sPrenom;
		}
		else if (nomMembre.equals("sville"))
		{
			return mWD_sVille;
		}
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		// Each case fills the out-parameter membre with the live field, its Java name and its name
		// without the mWD_ prefix. All twelve cases set m_bSerialisable to true.
		switch (indice)
		{
			case 0:
				membre.m_refMembre = mWD_nCode_Postal;
				membre.m_strNomMembre = "mWD_nCode_Postal";
				membre.m_strNomMembreWL = "nCode_Postal";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_sAdresse;
				membre.m_strNomMembre = "mWD_sAdresse";
				membre.m_strNomMembreWL = "sAdresse";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_sAgence;
				membre.m_strNomMembre = "mWD_sAgence";
				membre.m_strNomMembreWL = "sAgence";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_sCivilite;
				membre.m_strNomMembre = "mWD_sCivilite";
				membre.m_strNomMembreWL = "sCivilite";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_sComplement;
				membre.m_strNomMembre = "mWD_sComplement";
				membre.m_strNomMembreWL = "sComplement";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_sDemarchage;
				membre.m_strNomMembre = "mWD_sDemarchage";
				membre.m_strNomMembreWL = "sDemarchage";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_sEmail;
				membre.m_strNomMembre = "mWD_sEmail";
				membre.m_strNomMembreWL = "sEmail";
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_sIOB;
				membre.m_strNomMembre = "mWD_sIOB";
				membre.m_strNomMembreWL = "sIOB";
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_sNom;
				membre.m_strNomMembre = "mWD_sNom";
				membre.m_strNomMembreWL = "sNom";
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_sORIAS;
				membre.m_strNomMembre = "mWD_sORIAS";
				membre.m_strNomMembreWL = "sORIAS";
				membre.m_bSerialisable = true;
				break;
			case 10:
				membre.m_refMembre = mWD_sPrenom;
				membre.m_strNomMembre = "mWD_sPrenom";
				membre.m_strNomMembreWL = "sPrenom";
				membre.m_bSerialisable = true;
				break;
			case 11:
				membre.m_refMembre = mWD_sVille;
				membre.m_strNomMembre = "mWD_sVille";
				membre.m_strNomMembreWL = "sVille";
				membre.m_bSerialisable = true;
				break;
			default:
				// Position 12 reaches the parent as 0 and position 15 as 3. The offset equals the
				// count of cases above; adding a member means adding a case and raising it, or
				// parent members would be skipped or repeated.
				return super.getMembreByIndex(indice - 12, membre);
		}
		// true means membre was filled by this class rather than by the parent.
		return true;
	}
}
