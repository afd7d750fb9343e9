/*
 * Groups the seventeen figures of one loan, a date, nine monetary amounts, two integers and five
 * reals, into a wdjava structure reachable by lowercase member name or by position. The members
 * are public fields built with the object, and both lookup methods return those field objects. The
 * runtime therefore reads and writes this instance's values through them. Positions 0 to 16 cover
 * the own members; later positions go to WDStructure shifted down by seventeen, and unknown names
 * go to it unchanged.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure ST_Pret, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Pret extends WDStructure
{
	/**
	 * This is the only date member; every other member here is monetary, integer or real.
	 */
	public WDObjet mWD_dEchance = new WDDate();
	public WDObjet mWD_moFrais_Bq = new WDMonetaire();
	public WDObjet mWD_moFrais_Garantie = new WDMonetaire();
	public WDObjet mWD_moMensualite_AI = new WDMonetaire();
	public WDObjet mWD_moMensualite_Assu = new WDMonetaire();
	public WDObjet mWD_moMensualite_HA = new WDMonetaire();
	public WDObjet mWD_moMontant_Emprunte = new WDMonetaire();
	public WDObjet mWD_moTotal_Assurance = new WDMonetaire();
	public WDObjet mWD_moTotal_Cout = new WDMonetaire();
	public WDObjet mWD_moTotal_Interets = new WDMonetaire();
	/**
	 * nNb_Mensualite and nTypeDiffere are integer types. xNbDiffere, just below, is a WDReel, so
	 * it can hold a value with a fractional part.
	 */
	public WDObjet mWD_nNb_Mensualite = new WDEntier4();
	public WDObjet mWD_nTypeDiffere = new WDEntier4();
	public WDObjet mWD_xNbDiffere = new WDReel();
	/**
	 * xTEG, xTaux and the two assurance members are WDReel values, not WDMonetaire.
	 */
	public WDObjet mWD_xTEG = new WDReel();
	public WDObjet mWD_xTaux = new WDReel();
	/** Le taux annuel de l'assurance (en %), que FEN_PRINCIPALE saisit ; son type est xTypeAssurance. */
	public WDObjet mWD_xTauxAssurance = new WDReel();
	public WDObjet mWD_xTypeAssurance = new WDReel();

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
		// Keys are the member names without mWD_ and in lowercase, matched by case-sensitive
		// equals, so the caller must lowercase first. "xTEG" as given would miss and go to the
		// parent lookup.
		if (nomMembre.equals("dechance"))
		{
			return mWD_dEchance;
		}
		else if (nomMembre.equals("mofrais_bq"))
		{
			return mWD_moFrais_Bq;
		}
		else if (nomMembre.equals("mofrais_garantie"))
		{
			return mWD_moFrais_Garantie;
		}
		else if (nomMembre.equals("momensualite_ai"))
		{
			return mWD_moMensualite_AI;
		}
		else if (nomMembre.equals("momensualite_assu"))
		{
			return mWD_moMensualite_Assu;
		}
		else if (nomMembre.equals("momensualite_ha"))
		{
			return mWD_moMensualite_HA;
		}
		else if (nomMembre.equals("momontant_emprunte"))
		{
			return mWD_moMontant_Emprunte;
		}
		else if (nomMembre.equals("mototal_assurance"))
		{
			return mWD_moTotal_Assurance;
		}
		else if (nomMembre.equals("mototal_cout"))
		{
			return mWD_moTotal_Cout;
		}
		else if (nomMembre.equals("mototal_interets"))
		{
			return mWD_moTotal_Interets;
		}
		else if (nomMembre.equals("nnb_mensualite"))
		{
			return mWD_nNb_Mensualite;
		}
		else if (nomMembre.equals("ntypediffere"))
		{
			return mWD_nTypeDiffere;
		}
		else if (nomMembre.equals("xnbdiffere"))
		{
			return mWD_xNbDiffere;
		}
		else if (nomMembre.equals("xteg"))
		{
			return mWD_xTEG;
		}
		else if (nomMembre.equals("xtaux"))
		{
			return mWD_xTaux;
		}
		else if (nomMembre.equals("xtauxassurance"))
		{
			return mWD_xTauxAssurance;
		}
		else if (nomMembre.equals("xtypeassurance"))
		{
			return mWD_xTypeAssurance;
		}
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		// Each case fills membre with the live field, its Java name and its name without mWD_, and
		// sets m_bSerialisable to true. The caller gets true once a case here has run.
		switch (indice)
		{
			case 0:
				membre.m_refMembre = mWD_dEchance;
				membre.m_strNomMembre = "mWD_dEchance";
				membre.m_strNomMembreWL = "dEchance";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_moFrais_Bq;
				membre.m_strNomMembre = "mWD_moFrais_Bq";
				membre.m_strNomMembreWL = "moFrais_Bq";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_moFrais_Garantie;
				membre.m_strNomMembre = "mWD_moFrais_Garantie";
				membre.m_strNomMembreWL = "moFrais_Garantie";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_moMensualite_AI;
				membre.m_strNomMembre = "mWD_moMensualite_AI";
				membre.m_strNomMembreWL = "moMensualite_AI";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_moMensualite_Assu;
				membre.m_strNomMembre = "mWD_moMensualite_Assu";
				membre.m_strNomMembreWL = "moMensualite_Assu";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_moMensualite_HA;
				membre.m_strNomMembre = "mWD_moMensualite_HA";
				membre.m_strNomMembreWL = "moMensualite_HA";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_moMontant_Emprunte;
				membre.m_strNomMembre = "mWD_moMontant_Emprunte";
				membre.m_strNomMembreWL = "moMontant_Emprunte";
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_moTotal_Assurance;
				membre.m_strNomMembre = "mWD_moTotal_Assurance";
				membre.m_strNomMembreWL = "moTotal_Assurance";
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_moTotal_Cout;
				membre.m_strNomMembre = "mWD_moTotal_Cout";
				membre.m_strNomMembreWL = "moTotal_Cout";
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_moTotal_Interets;
				membre.m_strNomMembre = "mWD_moTotal_Interets";
				membre.m_strNomMembreWL = "moTotal_Interets";
				membre.m_bSerialisable = true;
				break;
			case 10:
				membre.m_refMembre = mWD_nNb_Mensualite;
				membre.m_strNomMembre = "mWD_nNb_Mensualite";
				membre.m_strNomMembreWL = "nNb_Mensualite";
				membre.m_bSerialisable = true;
				break;
			case 11:
				membre.m_refMembre = mWD_nTypeDiffere;
				membre.m_strNomMembre = "mWD_nTypeDiffere";
				membre.m_strNomMembreWL = "nTypeDiffere";
				membre.m_bSerialisable = true;
				break;
			case 12:
				membre.m_refMembre = mWD_xNbDiffere;
				membre.m_strNomMembre = "mWD_xNbDiffere";
				membre.m_strNomMembreWL = "xNbDiffere";
				membre.m_bSerialisable = true;
				break;
			case 13:
				membre.m_refMembre = mWD_xTEG;
				membre.m_strNomMembre = "mWD_xTEG";
				membre.m_strNomMembreWL = "xTEG";
				membre.m_bSerialisable = true;
				break;
			case 14:
				membre.m_refMembre = mWD_xTaux;
				membre.m_strNomMembre = "mWD_xTaux";
				membre.m_strNomMembreWL = "xTaux";
				membre.m_bSerialisable = true;
				break;
			// Positions 15 and 16 give xTypeAssurance before xTauxAssurance. This is the reverse
			// of their field order and of the name-check order, so code that walks members by
			// position meets xTypeAssurance first.
			case 15:
				membre.m_refMembre = mWD_xTypeAssurance;
				membre.m_strNomMembre = "mWD_xTypeAssurance";
				membre.m_strNomMembreWL = "xTypeAssurance";
				membre.m_bSerialisable = true;
				break;
			case 16:
				membre.m_refMembre = mWD_xTauxAssurance;
				membre.m_strNomMembre = "mWD_xTauxAssurance";
				membre.m_strNomMembreWL = "xTauxAssurance";
				membre.m_bSerialisable = true;
				break;
			default:
				// Position 17 reaches the parent as 0 and position 20 as 3. The 17 equals the
				// count of cases above, so adding a member means adding a case and raising this
				// offset.
				return super.getMembreByIndex(indice - 17, membre);
		}
		return true;
	}
}
