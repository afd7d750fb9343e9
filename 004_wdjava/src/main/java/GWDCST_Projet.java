/*
 * Groups the thirty-seven members of a property project into a wdjava structure that the runtime
 * reaches by lowercase member name or by position: three dates, nine monetary amounts, seven
 * integers, fifteen strings and three reals. Every member is a public field built with the object,
 * and both lookups return those field objects, so values written into them land in this instance.
 * Positions 0 to 36 follow the field order, as do the name checks, and anything beyond goes to
 * WDStructure shifted down by thirty-seven. getProjet and getEnsemble both answer with
 * GWDPFox_Simulateur_Mac.getInstance().
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure ST_Projet, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Projet extends WDStructure
{
	/**
	 * Adding a member takes four edits kept in step. Add a field, a lowercase key in
	 * getMembreByName and a case in getMembreByIndex at the matching position, then raise the
	 * offset in its default branch. Without the last edit, positions past the own members would
	 * land on the wrong parent member.
	 */
	public WDObjet mWD_dDate_Compromis = new WDDate();
	public WDObjet mWD_dDate_Offre = new WDDate();
	public WDObjet mWD_dDate_Reiter = new WDDate();
	/**
	 * Nine WDMonetaire amounts follow, each built with the plain constructor. None is computed in
	 * this class, so totals such as moCoutTotalProjet hold whatever a caller last stored.
	 */
	public WDObjet mWD_moAutresFrais = new WDMonetaire();
	public WDObjet mWD_moCoutTotalProjet = new WDMonetaire();
	public WDObjet mWD_moFraisAgence = new WDMonetaire();
	public WDObjet mWD_moFraisBanque = new WDMonetaire();
	public WDObjet mWD_moFraisGarantie = new WDMonetaire();
	public WDObjet mWD_moFraisNotaire = new WDMonetaire();
	public WDObjet mWD_moMontantAcquisition = new WDMonetaire();
	public WDObjet mWD_moMontantConstrution = new WDMonetaire();
	public WDObjet mWD_moMontantTravaux = new WDMonetaire();
	/**
	 * Seven integer members follow. They are WDEntier4 objects behind WDObjet fields, so their
	 * runtime type comes from the object and not from the declaration.
	 */
	public WDObjet mWD_nAncien_Neuf = new WDEntier4();
	public WDObjet mWD_nAnnee_Bien = new WDEntier4();
	public WDObjet mWD_nCommercial = new WDEntier4();
	public WDObjet mWD_nCompromis = new WDEntier4();
	public WDObjet mWD_nNbr_Piece = new WDEntier4();
	public WDObjet mWD_nPh_Active = new WDEntier4();
	public WDObjet mWD_nTRV_Bien = new WDEntier4();
	/**
	 * sAdresse_Bien begins the fifteen strings. All of them except sHLM are built with the plain
	 * WDChaineU constructor.
	 */
	public WDObjet mWD_sAdresse_Bien = new WDChaineU();
	public WDObjet mWD_sBBC = new WDChaineU();
	public WDObjet mWD_sCommentPreci1 = new WDChaineU();
	public WDObjet mWD_sCommentPreci2 = new WDChaineU();
	/**
	 * Field and position order follow the character codes of the names, so sDPE (P) comes before
	 * sDelais (e), and sTypeBien (B) before sType_Bien (_). Inserting a member shifts the position
	 * of every member after it.
	 */
	public WDObjet mWD_sDPE = new WDChaineU();
	public WDObjet mWD_sDelais = new WDChaineU();
	/** "1" HLM, "0" non HLM (the values FEN_PRINCIPALE's selector returns; it starts on "0"). */
	public WDObjet mWD_sHLM = new WDChaineU("0");
	public WDObjet mWD_sLocalisationBien = new WDChaineU();
	public WDObjet mWD_sObjetPret = new WDChaineU();
	/**
	 * sObjetPret and sObjetPret1 are two separate members with their own keys and positions, 27
	 * and 28. A value stored in one is not seen through the other.
	 */
	public WDObjet mWD_sObjetPret1 = new WDChaineU();
	public WDObjet mWD_sTypeBien = new WDChaineU();
	/**
	 * sTypeBien and sType_Bien are likewise distinct members. Their keys, "stypebien" and
	 * "stype_bien", differ only by the underscore, so the exact key decides which one a lookup
	 * returns.
	 */
	public WDObjet mWD_sType_Bien = new WDChaineU();
	public WDObjet mWD_sUsage_Bien = new WDChaineU();
	public WDObjet mWD_sVille_Bien = new WDChaineU();
	public WDObjet mWD_sZone = new WDChaineU();
	/**
	 * The last three members are WDReel values. xCode_Postal_Bien is one of them, so this
	 * structure's postal code is a real while GWDCST_Franchise keeps its own as an integer; code
	 * moving a value between the two goes from a real member to an integer one.
	 */
	public WDObjet mWD_xAge_Bien = new WDReel();
	public WDObjet mWD_xCode_Postal_Bien = new WDReel();
	public WDObjet mWD_xSurface = new WDReel();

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
		// The chain tests keys one by one with case-sensitive equals, in the same order as the
		// positions. A late member such as xSurface therefore costs thirty-seven comparisons, and
		// a mixed-case name such as "dDate_Offre" matches nothing here and goes to the parent
		// lookup.
		if (nomMembre.equals("ddate_compromis"))
		{
			return mWD_dDate_Compromis;
		}
		else if (nomMembre.equals("ddate_offre"))
		{
			return mWD_dDate_Offre;
		}
		else if (nomMembre.equals("ddate_reiter"))
		{
			return mWD_dDate_Reiter;
		}
		else if (nomMembre.equals("moautresfrais"))
		{
			return mWD_moAutresFrais;
		}
		else if (nomMembre.equals("mocouttotalprojet"))
		{
			return mWD_moCoutTotalProjet;
		}
		else if (nomMembre.equals("mofraisagence"))
		{
			return mWD_moFraisAgence;
		}
		else if (nomMembre.equals("mofraisbanque"))
		{
			return mWD_moFraisBanque;
		}
		else if (nomMembre.equals("mofraisgarantie"))
		{
			return mWD_moFraisGarantie;
		}
		else if (nomMembre.equals("mofraisnotaire"))
		{
			return mWD_moFraisNotaire;
		}
		else if (nomMembre.equals("momontantacquisition"))
		{
			return mWD_moMontantAcquisition;
		}
		else if (nomMembre.equals("momontantconstrution"))
		{
			return mWD_moMontantConstrution;
		}
		else if (nomMembre.equals("momontanttravaux"))
		{
			return mWD_moMontantTravaux;
		}
		else if (nomMembre.equals("nancien_neuf"))
		{
			return mWD_nAncien_Neuf;
		}
		else if (nomMembre.equals("nannee_bien"))
		{
			return mWD_nAnnee_Bien;
		}
		else if (nomMembre.equals("ncommercial"))
		{
			return mWD_nCommercial;
		}
		else if (nomMembre.equals("ncompromis"))
		{
			return mWD_nCompromis;
		}
		else if (nomMembre.equals("nnbr_piece"))
		{
			return mWD_nNbr_Piece;
		}
		else if (nomMembre.equals("nph_active"))
		{
			return mWD_nPh_Active;
		}
		else if (nomMembre.equals("ntrv_bien"))
		{
			return mWD_nTRV_Bien;
		}
		else if (nomMembre.equals("sadresse_bien"))
		{
			return mWD_sAdresse_Bien;
		}
		else if (nomMembre.equals("sbbc"))
		{
			return mWD_sBBC;
		}
		else if (nomMembre.equals("scommentpreci1"))
		{
			return mWD_sCommentPreci1;
		}
		else if (nomMembre.equals("scommentpreci2"))
		{
			return mWD_sCommentPreci2;
		}
		else if (nomMembre.equals("sdpe"))
		{
			return mWD_sDPE;
		}
		else if (nomMembre.equals("sdelais"))
		{
			return mWD_sDelais;
		}
		else if (nomMembre.equals("shlm"))
		{
			return mWD_sHLM;
		}
		else if (nomMembre.equals("slocalisationbien"))
		{
			return mWD_sLocalisationBien;
		}
		else if (nomMembre.equals("sobjetpret"))
		{
			return mWD_sObjetPret;
		}
		else if (nomMembre.equals("sobjetpret1"))
		{
			return mWD_sObjetPret1;
		}
		else if (nomMembre.equals("stypebien"))
		{
			return mWD_sTypeBien;
		}
		else if (nomMembre.equals("stype_bien"))
		{
			return mWD_sType_Bien;
		}
		else if (nomMembre.equals("susage_bien"))
		{
			return mWD_sUsage_Bien;
		}
		else if (nomMembre.equals("sville_bien"))
		{
			return mWD_sVille_Bien;
		}
		else if (nomMembre.equals("szone"))
		{
			return mWD_sZone;
		}
		else if (nomMembre.equals("xage_bien"))
		{
			return mWD_xAge_Bien;
		}
		else if (nomMembre.equals("xcode_postal_bien"))
		{
			return mWD_xCode_Postal_Bien;
		}
		else if (nomMembre.equals("xsurface"))
		{
			return mWD_xSurface;
		}
		// Reached for any key not listed above, including the right name in the wrong case. What
		// it returns is up to WDStructure.
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		// Each case fills the out-parameter membre with the live field, its Java name and its name
		// without the mWD_ prefix. Every one of the thirty-seven cases sets m_bSerialisable to
		// true.
		switch (indice)
		{
			case 0:
				membre.m_refMembre = mWD_dDate_Compromis;
				membre.m_strNomMembre = "mWD_dDate_Compromis";
				membre.m_strNomMembreWL = "dDate_Compromis";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_dDate_Offre;
				membre.m_strNomMembre = "mWD_dDate_Offre";
				membre.m_strNomMembreWL = "dDate_Offre";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_dDate_Reiter;
				membre.m_strNomMembre = "mWD_dDate_Reiter";
				membre.m_strNomMembreWL = "dDate_Reiter";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_moAutresFrais;
				membre.m_strNomMembre = "mWD_moAutresFrais";
				membre.m_strNomMembreWL = "moAutresFrais";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_moCoutTotalProjet;
				membre.m_strNomMembre = "mWD_moCoutTotalProjet";
				membre.m_strNomMembreWL = "moCoutTotalProjet";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_moFraisAgence;
				membre.m_strNomMembre = "mWD_moFraisAgence";
				membre.m_strNomMembreWL = "moFraisAgence";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_moFraisBanque;
				membre.m_strNomMembre = "mWD_moFraisBanque";
				membre.m_strNomMembreWL = "moFraisBanque";
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_moFraisGarantie;
				membre.m_strNomMembre = "mWD_moFraisGarantie";
				membre.m_strNomMembreWL = "moFraisGarantie";
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_moFraisNotaire;
				membre.m_strNomMembre = "mWD_moFraisNotaire";
				membre.m_strNomMembreWL = "moFraisNotaire";
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_moMontantAcquisition;
				membre.m_strNomMembre = "mWD_moMontantAcquisition";
				membre.m_strNomMembreWL = "moMontantAcquisition";
				membre.m_bSerialisable = true;
				break;
			case 10:
				membre.m_refMembre = mWD_moMontantConstrution;
				membre.m_strNomMembre = "mWD_moMontantConstrution";
				membre.m_strNomMembreWL = "moMontantConstrution";
				membre.m_bSerialisable = true;
				break;
			case 11:
				membre.m_refMembre = mWD_moMontantTravaux;
				membre.m_strNomMembre = "mWD_moMontantTravaux";
				membre.m_strNomMembreWL = "moMontantTravaux";
				membre.m_bSerialisable = true;
				break;
			case 12:
				membre.m_refMembre = mWD_nAncien_Neuf;
				membre.m_strNomMembre = "mWD_nAncien_Neuf";
				membre.m_strNomMembreWL = "nAncien_Neuf";
				membre.m_bSerialisable = true;
				break;
			case 13:
				membre.m_refMembre = mWD_nAnnee_Bien;
				membre.m_strNomMembre = "mWD_nAnnee_Bien";
				membre.m_strNomMembreWL = "nAnnee_Bien";
				membre.m_bSerialisable = true;
				break;
			case 14:
				membre.m_refMembre = mWD_nCommercial;
				membre.m_strNomMembre = "mWD_nCommercial";
				membre.m_strNomMembreWL = "nCommercial";
				membre.m_bSerialisable = true;
				break;
			case 15:
				membre.m_refMembre = mWD_nCompromis;
				membre.m_strNomMembre = "mWD_nCompromis";
				membre.m_strNomMembreWL = "nCompromis";
				membre.m_bSerialisable = true;
				break;
			case 16:
				membre.m_refMembre = mWD_nNbr_Piece;
				membre.m_strNomMembre = "mWD_nNbr_Piece";
				membre.m_strNomMembreWL = "nNbr_Piece";
				membre.m_bSerialisable = true;
				break;
			case 17:
				membre.m_refMembre = mWD_nPh_Active;
				membre.m_strNomMembre = "mWD_nPh_Active";
				membre.m_strNomMembreWL = "nPh_Active";
				membre.m_bSerialisable = true;
				break;
			case 18:
				membre.m_refMembre = mWD_nTRV_Bien;
				membre.m_strNomMembre = "mWD_nTRV_Bien";
				membre.m_strNomMembreWL = "nTRV_Bien";
				membre.m_bSerialisable = true;
				break;
			case 19:
				membre.m_refMembre = mWD_sAdresse_Bien;
				membre.m_strNomMembre = "mWD_sAdresse_Bien";
				membre.m_strNomMembreWL = "sAdresse_Bien";
				membre.m_bSerialisable = true;
				break;
			case 20:
				membre.m_refMembre = mWD_sBBC;
				membre.m_strNomMembre = "mWD_sBBC";
				membre.m_strNomMembreWL = "sBBC";
				membre.m_bSerialisable = true;
				break;
			case 21:
				membre.m_refMembre = mWD_sCommentPreci1;
				membre.m_strNomMembre = "mWD_sCommentPreci1";
				membre.m_strNomMembreWL = "sCommentPreci1";
				membre.m_bSerialisable = true;
				break;
			case 22:
				membre.m_refMembre = mWD_sCommentPreci2;
				membre.m_strNomMembre = "mWD_sCommentPreci2";
				membre.m_strNomMembreWL = "sCommentPreci2";
				membre.m_bSerialisable = true;
				break;
			case 23:
				membre.m_refMembre = mWD_sDPE;
				membre.m_strNomMembre = "mWD_sDPE";
				membre.m_strNomMembreWL = "sDPE";
				membre.m_bSerialisable = true;
				break;
			case 24:
				membre.m_refMembre = mWD_sDelais;
				membre.m_strNomMembre = "mWD_sDelais";
				membre.m_strNomMembreWL = "sDelais";
				membre.m_bSerialisable = true;
				break;
			// Position 25 hands out the sHLM field itself. A reader walking by position therefore
			// sees its starting "0" until a caller stores another value.
			case 25:
				membre.m_refMembre = mWD_sHLM;
				membre.m_strNomMembre = "mWD_sHLM";
				membre.m_strNomMembreWL = "sHLM";
				membre.m_bSerialisable = true;
				break;
			case 26:
				membre.m_refMembre = mWD_sLocalisationBien;
				membre.m_strNomMembre = "mWD_sLocalisationBien";
				membre.m_strNomMembreWL = "sLocalisationBien";
				membre.m_bSerialisable = true;
				break;
			case 27:
				membre.m_refMembre = mWD_sObjetPret;
				membre.m_strNomMembre = "mWD_sObjetPret";
				membre.m_strNomMembreWL = "sObjetPret";
				membre.m_bSerialisable = true;
				break;
			case 28:
				membre.m_refMembre = mWD_sObjetPret1;
				membre.m_strNomMembre = "mWD_sObjetPret1";
				membre.m_strNomMembreWL = "sObjetPret1";
				membre.m_bSerialisable = true;
				break;
			// Positions 29 and 30 keep sTypeBien and sType_Bien apart, matching their separate
			// keys in the name chain. Swapping the two cases would change which member a
			// positional reader gets.
			case 29:
				membre.m_refMembre = mWD_sTypeBien;
				membre.m_strNomMembre = "mWD_sTypeBien";
				membre.m_strNomMembreWL = "sTypeBien";
				membre.m_bSerialisable = true;
				break;
			case 30:
				membre.m_refMembre = mWD_sType_Bien;
				membre.m_strNomMembre = "mWD_sType_Bien";
				membre.m_strNomMembreWL = "sType_Bien";
				membre.m_bSerialisable = true;
				break;
			case 31:
				membre.m_refMembre = mWD_sUsage_Bien;
				membre.m_strNomMembre = "mWD_sUsage_Bien";
				membre.m_strNomMembreWL = "sUsage_Bien";
				membre.m_bSerialisable = true;
				break;
			case 32:
				membre.m_refMembre = mWD_sVille_Bien;
				membre.m_strNomMembre = "mWD_sVille_Bien";
				membre.m_strNomMembreWL = "sVille_Bien";
				membre.m_bSerialisable = true;
				break;
			case 33:
				membre.m_refMembre = mWD_sZone;
				membre.m_strNomMembre = "mWD_sZone";
				membre.m_strNomMembreWL = "sZone";
				membre.m_bSerialisable = true;
				break;
			case 34:
				membre.m_refMembre = mWD_xAge_Bien;
				membre.m_strNomMembre = "mWD_xAge_Bien";
				membre.m_strNomMembreWL = "xAge_Bien";
				membre.m_bSerialisable = true;
				break;
			case 35:
				membre.m_refMembre = mWD_xCode_Postal_Bien;
				membre.m_strNomMembre = "mWD_xCode_Postal_Bien";
				membre.m_strNomMembreWL = "xCode_Postal_Bien";
				membre.m_bSerialisable = true;
				break;
			case 36:
				membre.m_refMembre = mWD_xSurface;
				membre.m_strNomMembre = "mWD_xSurface";
				membre.m_strNomMembreWL = "xSurface";
				membre.m_bSerialisable = true;
				break;
			default:
				// Position 37 reaches the parent as 0 and position 40 as 3. The subtracted 37
				// equals the count of cases above, so positions beyond this structure's members
				// start again at zero in WDStructure.
				return super.getMembreByIndex(indice - 37, membre);
		}
		// true tells the caller that membre now describes one of this structure's own members.
		return true;
	}
}
