/*
 * Holds one borrower record as 68 typed value members and gives the framework two ways to reach
 * them: by lower-case name and by position. Each instance creates its own 68 objects of type
 * WDReel, WDDate, WDMonetaire, WDEntier4 or WDChaineU. getMembreByName maps a name to a field
 * through a chain of exact string tests. getMembreByIndex fills a WDClasse.Membre for positions 0
 * to 67 in field declaration order. Names and positions this class does not know go to
 * WDStructure, with positions shifted down by 68.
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
 * Structure ST_Emprunteur, written from the members its callers read and bind (their types from their
 * prefixes: mo monetary, s string, d date, n integer, x and others real).
 */
class GWDCST_Emprunteur extends WDStructure
{
	/**
	 * Fields are declared in the order of getMembreByIndex's cases, 0 for this one through 67 for
	 * sHabitation. Apart from sHabitation, that order is the code-point order of the WL names, so
	 * an upper-case letter sorts before any lower-case one.
	 */
	public WDObjet mWD_EndetActu = new WDReel();
	public WDObjet mWD_LimiteEndette = new WDReel();
	/**
	 * The WDDate members take positions 2 to 4. The Java name of the first drops the accent that
	 * its WL name dDateEntréeEmployeur keeps.
	 */
	public WDObjet mWD_dDateEntreeEmployeur = new WDDate();
	public WDObjet mWD_dDateMariage = new WDDate();
	public WDObjet mWD_dDateNais = new WDDate();
	/**
	 * These are the 26 WDMonetaire members, positions 5 to 30. moCRD_Autre precedes
	 * moCapaciteEmprunt because 'R' sorts before 'a', and moAutreCredit precedes moAutre_Charges
	 * because 'C' sorts before '_'.
	 */
	public WDObjet mWD_moAideLogement = new WDMonetaire();
	public WDObjet mWD_moAllocFamille = new WDMonetaire();
	public WDObjet mWD_moAutreCredit = new WDMonetaire();
	public WDObjet mWD_moAutre_Charges = new WDMonetaire();
	public WDObjet mWD_moAutre_Revenus = new WDMonetaire();
	public WDObjet mWD_moCRD_Autre = new WDMonetaire();
	public WDObjet mWD_moCRD_RP = new WDMonetaire();
	public WDObjet mWD_moCapaciteEmprunt = new WDMonetaire();
	public WDObjet mWD_moCreditVoiture = new WDMonetaire();
	public WDObjet mWD_moHypotheque = new WDMonetaire();
	public WDObjet mWD_moLoyer = new WDMonetaire();
	public WDObjet mWD_moNet_1 = new WDMonetaire();
	public WDObjet mWD_moPF_Autre = new WDMonetaire();
	public WDObjet mWD_moPF_CE = new WDMonetaire();
	public WDObjet mWD_moPF_VMP = new WDMonetaire();
	public WDObjet mWD_moPImmo = new WDMonetaire();
	public WDObjet mWD_moPensionAlim_C = new WDMonetaire();
	public WDObjet mWD_moPensionAlim_R = new WDMonetaire();
	public WDObjet mWD_moPretImmo = new WDMonetaire();
	public WDObjet mWD_moRFR = new WDMonetaire();
	public WDObjet mWD_moRevenuLoc = new WDMonetaire();
	public WDObjet mWD_moSalaire = new WDMonetaire();
	public WDObjet mWD_moTotal_Charges = new WDMonetaire();
	public WDObjet mWD_moTotal_Revenus = new WDMonetaire();
	public WDObjet mWD_moValeurAutre = new WDMonetaire();
	public WDObjet mWD_moValeurRP = new WDMonetaire();
	/**
	 * The WDEntier4 members take positions 31 to 33. nCode_Postal is a WDEntier4, while
	 * xCodePostalEmployeur further down is a WDReel.
	 */
	public WDObjet mWD_nAnciennetee = new WDEntier4();
	public WDObjet mWD_nCode_Postal = new WDEntier4();
	public WDObjet mWD_nNombreEnfant = new WDEntier4();
	/**
	 * The WDChaineU members from sAdresse to sVilleEmployeur take positions 34 to 63. sHabitation,
	 * the one other WDChaineU, is declared last.
	 */
	public WDObjet mWD_sAdresse = new WDChaineU();
	public WDObjet mWD_sAgeEnfant = new WDChaineU();
	public WDObjet mWD_sBanquePrincipale = new WDChaineU();
	public WDObjet mWD_sCategoriePro = new WDChaineU();
	public WDObjet mWD_sCivilite = new WDChaineU();
	public WDObjet mWD_sCommentCharge = new WDChaineU();
	public WDObjet mWD_sCommentPFinanc = new WDChaineU();
	public WDObjet mWD_sCommentPImmo = new WDChaineU();
	public WDObjet mWD_sCommentRevenu = new WDChaineU();
	public WDObjet mWD_sComplement = new WDChaineU();
	public WDObjet mWD_sEmail = new WDChaineU();
	public WDObjet mWD_sEmployeur = new WDChaineU();
	public WDObjet mWD_sFax = new WDChaineU();
	public WDObjet mWD_sHypotheque = new WDChaineU();
	public WDObjet mWD_sLieuNais = new WDChaineU();
	public WDObjet mWD_sMobile = new WDChaineU();
	public WDObjet mWD_sNationalite = new WDChaineU();
	public WDObjet mWD_sNom = new WDChaineU();
	public WDObjet mWD_sNomJF = new WDChaineU();
	public WDObjet mWD_sPays = new WDChaineU();
	public WDObjet mWD_sPossesionBien = new WDChaineU();
	public WDObjet mWD_sPrenom = new WDChaineU();
	public WDObjet mWD_sProfession = new WDChaineU();
	public WDObjet mWD_sRegimeMatrimonial = new WDChaineU();
	public WDObjet mWD_sRegion = new WDChaineU();
	public WDObjet mWD_sSituationFamille = new WDChaineU();
	public WDObjet mWD_sTelephone = new WDChaineU();
	public WDObjet mWD_sTypeContrat = new WDChaineU();
	public WDObjet mWD_sVille = new WDChaineU();
	public WDObjet mWD_sVilleEmployeur = new WDChaineU();
	/**
	 * The three x-prefixed WDReel members take positions 64 to 66.
	 */
	public WDObjet mWD_xCodePostalEmployeur = new WDReel();
	public WDObjet mWD_xNTypeSalaire = new WDReel();
	public WDObjet mWD_xPourcenRevLov = new WDReel();
	/**
	 * Declared after the x members and handled as the last case of both lookups, position 67. A
	 * member added after it would take position 68, and the offset passed to the superclass in
	 * getMembreByIndex must then grow by one.
	 */
	public WDObjet mWD_sHabitation = new WDChaineU();

	@Override
	public WDProjet getProjet()
	{
		// Both accessors return GWDPFox_Simulateur_Mac.getInstance(), so every instance of this
		// structure reports the same object as its project and as its ensemble.
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// The instance that getProjet returns, typed here as IWDEnsembleElement; the code compiles
		// only because that class's instance is of both types.
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		// Keys are compared with String.equals, so a match must be exact and case-sensitive. Each
		// key is the WL name in lower case, with accents and underscores kept. For example,
		// "ddatenais" returns mWD_dDateNais, while "dDateNais" fails all 68 tests and goes to
		// WDStructure. A null name throws NullPointerException here, at the first equals call.
		if (nomMembre.equals("endetactu"))
		{
			// Returns the field object itself, not a new one, so the caller gets the same instance
			// that getMembreByIndex puts into m_refMembre.
			return mWD_EndetActu;
		}
		else if (nomMembre.equals("limiteendette"))
		{
			return mWD_LimiteEndette;
		}
		else if (nomMembre.equals("ddateentréeemployeur"))
		{
			// Four keys keep accents that their Java fields drop: ddateentréeemployeur,
			// mohypothèque, shypothèque and nanciennetée. The unaccented spelling of any of them
			// does not match and falls through to WDStructure.
			return mWD_dDateEntreeEmployeur;
		}
		else if (nomMembre.equals("ddatemariage"))
		{
			return mWD_dDateMariage;
		}
		else if (nomMembre.equals("ddatenais"))
		{
			return mWD_dDateNais;
		}
		else if (nomMembre.equals("moaidelogement"))
		{
			return mWD_moAideLogement;
		}
		else if (nomMembre.equals("moallocfamille"))
		{
			return mWD_moAllocFamille;
		}
		else if (nomMembre.equals("moautrecredit"))
		{
			return mWD_moAutreCredit;
		}
		else if (nomMembre.equals("moautre_charges"))
		{
			return mWD_moAutre_Charges;
		}
		else if (nomMembre.equals("moautre_revenus"))
		{
			return mWD_moAutre_Revenus;
		}
		else if (nomMembre.equals("mocrd_autre"))
		{
			return mWD_moCRD_Autre;
		}
		else if (nomMembre.equals("mocrd_rp"))
		{
			return mWD_moCRD_RP;
		}
		else if (nomMembre.equals("mocapaciteemprunt"))
		{
			return mWD_moCapaciteEmprunt;
		}
		else if (nomMembre.equals("mocreditvoiture"))
		{
			return mWD_moCreditVoiture;
		}
		else if (nomMembre.equals("mohypothèque"))
		{
			return mWD_moHypotheque;
		}
		else if (nomMembre.equals("moloyer"))
		{
			return mWD_moLoyer;
		}
		else if (nomMembre.equals("monet_1"))
		{
			// The key monet_1 keeps the underscore and the digit of moNet_1, just as
			// moautre_charges and mocrd_rp keep their underscores.
			return mWD_moNet_1;
		}
		else if (nomMembre.equals("mopf_autre"))
		{
			return mWD_moPF_Autre;
		}
		else if (nomMembre.equals("mopf_ce"))
		{
			return mWD_moPF_CE;
		}
		else if (nomMembre.equals("mopf_vmp"))
		{
			return mWD_moPF_VMP;
		}
		else if (nomMembre.equals("mopimmo"))
		{
			return mWD_moPImmo;
		}
		else if (nomMembre.equals("mopensionalim_c"))
		{
			return mWD_moPensionAlim_C;
		}
		else if (nomMembre.equals("mopensionalim_r"))
		{
			return mWD_moPensionAlim_R;
		}
		else if (nomMembre.equals("mopretimmo"))
		{
			return mWD_moPretImmo;
		}
		else if (nomMembre.equals("morfr"))
		{
			return mWD_moRFR;
		}
		else if (nomMembre.equals("morevenuloc"))
		{
			return mWD_moRevenuLoc;
		}
		else if (nomMembre.equals("mosalaire"))
		{
			return mWD_moSalaire;
		}
		else if (nomMembre.equals("mototal_charges"))
		{
			return mWD_moTotal_Charges;
		}
		else if (nomMembre.equals("mototal_revenus"))
		{
			return mWD_moTotal_Revenus;
		}
		else if (nomMembre.equals("movaleurautre"))
		{
			return mWD_moValeurAutre;
		}
		else if (nomMembre.equals("movaleurrp"))
		{
			return mWD_moValeurRP;
		}
		else if (nomMembre.equals("nanciennetée"))
		{
			return mWD_nAnciennetee;
		}
		else if (nomMembre.equals("ncode_postal"))
		{
			return mWD_nCode_Postal;
		}
		else if (nomMembre.equals("nnombreenfant"))
		{
			return mWD_nNombreEnfant;
		}
		else if (nomMembre.equals("sadresse"))
		{
			return mWD_sAdresse;
		}
		else if (nomMembre.equals("sageenfant"))
		{
			return mWD_sAgeEnfant;
		}
		else if (nomMembre.equals("sbanqueprincipale"))
		{
			return mWD_sBanquePrincipale;
		}
		else if (nomMembre.equals("scategoriepro"))
		{
			return mWD_sCategoriePro;
		}
		else if (nomMembre.equals("scivilite"))
		{
			return mWD_sCivilite;
		}
		else if (nomMembre.equals("scommentcharge"))
		{
			return mWD_sCommentCharge;
		}
		else if (nomMembre.equals("scommentpfinanc"))
		{
			return mWD_sCommentPFinanc;
		}
		else if (nomMembre.equals("scommentpimmo"))
		{
			return mWD_sCommentPImmo;
		}
		else if (nomMembre.equals("scommentrevenu"))
		{
			return mWD_sCommentRevenu;
		}
		else if (nomMembre.equals("scomplement"))
		{
			return mWD_sComplement;
		}
		else if (nomMembre.equals("semail"))
		{
			return mWD_sEmail;
		}
		else if (nomMembre.equals("semployeur"))
		{
			return mWD_sEmployeur;
		}
		else if (nomMembre.equals("sfax"))
		{
			return mWD_sFax;
		}
		else if (nomMembre.equals("shypothèque"))
		{
			return mWD_sHypotheque;
		}
		else if (nomMembre.equals("slieunais"))
		{
			return mWD_sLieuNais;
		}
		else if (nomMembre.equals("smobile"))
		{
			return mWD_sMobile;
		}
		else if (nomMembre.equals("snationalite"))
		{
			return mWD_sNationalite;
		}
		else if (nomMembre.equals("snom"))
		{
			return mWD_sNom;
		}
		else if (nomMembre.equals("snomjf"))
		{
			return mWD_sNomJF;
		}
		else if (nomMembre.equals("spays"))
		{
			return mWD_sPays;
		}
		else if (nomMembre.equals("spossesionbien"))
		{
			return mWD_sPossesionBien;
		}
		else if (nomMembre.equals("sprenom"))
		{
			return mWD_sPrenom;
		}
		else if (nomMembre.equals("sprofession"))
		{
			return mWD_sProfession;
		}
		else if (nomMembre.equals("sregimematrimonial"))
		{
			return mWD_sRegimeMatrimonial;
		}
		else if (nomMembre.equals("sregion"))
		{
			return mWD_sRegion;
		}
		else if (nomMembre.equals("ssituationfamille"))
		{
			return mWD_sSituationFamille;
		}
		else if (nomMembre.equals("stelephone"))
		{
			return mWD_sTelephone;
		}
		else if (nomMembre.equals("stypecontrat"))
		{
			return mWD_sTypeContrat;
		}
		else if (nomMembre.equals("sville"))
		{
			return mWD_sVille;
		}
		else if (nomMembre.equals("svilleemployeur"))
		{
			return mWD_sVilleEmployeur;
		}
		else if (nomMembre.equals("xcodepostalemployeur"))
		{
			return mWD_xCodePostalEmployeur;
		}
		else if (nomMembre.equals("xntypesalaire"))
		{
			return mWD_xNTypeSalaire;
		}
		else if (nomMembre.equals("xpourcenrevlov"))
		{
			return mWD_xPourcenRevLov;
		}
		else if (nomMembre.equals("shabitation"))
		{
			// shabitation is tested last, so this name costs 68 comparisons; a name's cost grows
			// with its place in the chain.
			return mWD_sHabitation;
		}
		// Any name not matched above, including a wrong case or a missing accent, is resolved by
		// WDStructure.
		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		// Each own case fills the same four fields of membre, and every one of them reaches the
		// return true after the switch.
		switch (indice)
		{
			// m_strNomMembre is the Java field name with its mWD_ prefix; m_strNomMembreWL is the
			// name without that prefix, spelled with any accent that the Java name drops.
			case 0:
				membre.m_refMembre = mWD_EndetActu;
				membre.m_strNomMembre = "mWD_EndetActu";
				membre.m_strNomMembreWL = "EndetActu";
				// m_bSerialisable is set to true in every one of the 68 cases, so each member of
				// this structure is marked serialisable.
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_LimiteEndette;
				membre.m_strNomMembre = "mWD_LimiteEndette";
				membre.m_strNomMembreWL = "LimiteEndette";
				membre.m_bSerialisable = true;
				break;
			// Case 2 starts the three WDDate members. Its WL name, dDateEntréeEmployeur, is the
			// one whose lower-case form getMembreByName uses as the key.
			case 2:
				membre.m_refMembre = mWD_dDateEntreeEmployeur;
				membre.m_strNomMembre = "mWD_dDateEntreeEmployeur";
				membre.m_strNomMembreWL = "dDateEntréeEmployeur";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_dDateMariage;
				membre.m_strNomMembre = "mWD_dDateMariage";
				membre.m_strNomMembreWL = "dDateMariage";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_dDateNais;
				membre.m_strNomMembre = "mWD_dDateNais";
				membre.m_strNomMembreWL = "dDateNais";
				membre.m_bSerialisable = true;
				break;
			// Cases 5 to 30 are the WDMonetaire members, in the same order as their field
			// declarations.
			case 5:
				membre.m_refMembre = mWD_moAideLogement;
				membre.m_strNomMembre = "mWD_moAideLogement";
				membre.m_strNomMembreWL = "moAideLogement";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_moAllocFamille;
				membre.m_strNomMembre = "mWD_moAllocFamille";
				membre.m_strNomMembreWL = "moAllocFamille";
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_moAutreCredit;
				membre.m_strNomMembre = "mWD_moAutreCredit";
				membre.m_strNomMembreWL = "moAutreCredit";
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_moAutre_Charges;
				membre.m_strNomMembre = "mWD_moAutre_Charges";
				membre.m_strNomMembreWL = "moAutre_Charges";
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_moAutre_Revenus;
				membre.m_strNomMembre = "mWD_moAutre_Revenus";
				membre.m_strNomMembreWL = "moAutre_Revenus";
				membre.m_bSerialisable = true;
				break;
			case 10:
				membre.m_refMembre = mWD_moCRD_Autre;
				membre.m_strNomMembre = "mWD_moCRD_Autre";
				membre.m_strNomMembreWL = "moCRD_Autre";
				membre.m_bSerialisable = true;
				break;
			case 11:
				membre.m_refMembre = mWD_moCRD_RP;
				membre.m_strNomMembre = "mWD_moCRD_RP";
				membre.m_strNomMembreWL = "moCRD_RP";
				membre.m_bSerialisable = true;
				break;
			case 12:
				membre.m_refMembre = mWD_moCapaciteEmprunt;
				membre.m_strNomMembre = "mWD_moCapaciteEmprunt";
				membre.m_strNomMembreWL = "moCapaciteEmprunt";
				membre.m_bSerialisable = true;
				break;
			case 13:
				membre.m_refMembre = mWD_moCreditVoiture;
				membre.m_strNomMembre = "mWD_moCreditVoiture";
				membre.m_strNomMembreWL = "moCreditVoiture";
				membre.m_bSerialisable = true;
				break;
			// Case 14 gives a WL name with an accent, moHypothèque, as cases 2, 31 and 47 also do;
			// the Java names in m_strNomMembre have no accent.
			case 14:
				membre.m_refMembre = mWD_moHypotheque;
				membre.m_strNomMembre = "mWD_moHypotheque";
				membre.m_strNomMembreWL = "moHypothèque";
				membre.m_bSerialisable = true;
				break;
			case 15:
				membre.m_refMembre = mWD_moLoyer;
				membre.m_strNomMembre = "mWD_moLoyer";
				membre.m_strNomMembreWL = "moLoyer";
				membre.m_bSerialisable = true;
				break;
			case 16:
				membre.m_refMembre = mWD_moNet_1;
				membre.m_strNomMembre = "mWD_moNet_1";
				membre.m_strNomMembreWL = "moNet_1";
				membre.m_bSerialisable = true;
				break;
			case 17:
				membre.m_refMembre = mWD_moPF_Autre;
				membre.m_strNomMembre = "mWD_moPF_Autre";
				membre.m_strNomMembreWL = "moPF_Autre";
				membre.m_bSerialisable = true;
				break;
			case 18:
				membre.m_refMembre = mWD_moPF_CE;
				membre.m_strNomMembre = "mWD_moPF_CE";
				membre.m_strNomMembreWL = "moPF_CE";
				membre.m_bSerialisable = true;
				break;
			case 19:
				membre.m_refMembre = mWD_moPF_VMP;
				membre.m_strNomMembre = "mWD_moPF_VMP";
				membre.m_strNomMembreWL = "moPF_VMP";
				membre.m_bSerialisable = true;
				break;
			case 20:
				membre.m_refMembre = mWD_moPImmo;
				membre.m_strNomMembre = "mWD_moPImmo";
				membre.m_strNomMembreWL = "moPImmo";
				membre.m_bSerialisable = true;
				break;
			case 21:
				membre.m_refMembre = mWD_moPensionAlim_C;
				membre.m_strNomMembre = "mWD_moPensionAlim_C";
				membre.m_strNomMembreWL = "moPensionAlim_C";
				membre.m_bSerialisable = true;
				break;
			case 22:
				membre.m_refMembre = mWD_moPensionAlim_R;
				membre.m_strNomMembre = "mWD_moPensionAlim_R";
				membre.m_strNomMembreWL = "moPensionAlim_R";
				membre.m_bSerialisable = true;
				break;
			case 23:
				membre.m_refMembre = mWD_moPretImmo;
				membre.m_strNomMembre = "mWD_moPretImmo";
				membre.m_strNomMembreWL = "moPretImmo";
				membre.m_bSerialisable = true;
				break;
			case 24:
				membre.m_refMembre = mWD_moRFR;
				membre.m_strNomMembre = "mWD_moRFR";
				membre.m_strNomMembreWL = "moRFR";
				membre.m_bSerialisable = true;
				break;
			case 25:
				membre.m_refMembre = mWD_moRevenuLoc;
				membre.m_strNomMembre = "mWD_moRevenuLoc";
				membre.m_strNomMembreWL = "moRevenuLoc";
				membre.m_bSerialisable = true;
				break;
			case 26:
				membre.m_refMembre = mWD_moSalaire;
				membre.m_strNomMembre = "mWD_moSalaire";
				membre.m_strNomMembreWL = "moSalaire";
				membre.m_bSerialisable = true;
				break;
			case 27:
				membre.m_refMembre = mWD_moTotal_Charges;
				membre.m_strNomMembre = "mWD_moTotal_Charges";
				membre.m_strNomMembreWL = "moTotal_Charges";
				membre.m_bSerialisable = true;
				break;
			case 28:
				membre.m_refMembre = mWD_moTotal_Revenus;
				membre.m_strNomMembre = "mWD_moTotal_Revenus";
				membre.m_strNomMembreWL = "moTotal_Revenus";
				membre.m_bSerialisable = true;
				break;
			case 29:
				membre.m_refMembre = mWD_moValeurAutre;
				membre.m_strNomMembre = "mWD_moValeurAutre";
				membre.m_strNomMembreWL = "moValeurAutre";
				membre.m_bSerialisable = true;
				break;
			case 30:
				membre.m_refMembre = mWD_moValeurRP;
				membre.m_strNomMembre = "mWD_moValeurRP";
				membre.m_strNomMembreWL = "moValeurRP";
				membre.m_bSerialisable = true;
				break;
			// Cases 31 to 33 are the three WDEntier4 members.
			case 31:
				membre.m_refMembre = mWD_nAnciennetee;
				membre.m_strNomMembre = "mWD_nAnciennetee";
				membre.m_strNomMembreWL = "nAnciennetée";
				membre.m_bSerialisable = true;
				break;
			case 32:
				membre.m_refMembre = mWD_nCode_Postal;
				membre.m_strNomMembre = "mWD_nCode_Postal";
				membre.m_strNomMembreWL = "nCode_Postal";
				membre.m_bSerialisable = true;
				break;
			case 33:
				membre.m_refMembre = mWD_nNombreEnfant;
				membre.m_strNomMembre = "mWD_nNombreEnfant";
				membre.m_strNomMembreWL = "nNombreEnfant";
				membre.m_bSerialisable = true;
				break;
			// Cases 34 to 63 are the WDChaineU members declared from sAdresse to sVilleEmployeur.
			case 34:
				membre.m_refMembre = mWD_sAdresse;
				membre.m_strNomMembre = "mWD_sAdresse";
				membre.m_strNomMembreWL = "sAdresse";
				membre.m_bSerialisable = true;
				break;
			case 35:
				membre.m_refMembre = mWD_sAgeEnfant;
				membre.m_strNomMembre = "mWD_sAgeEnfant";
				membre.m_strNomMembreWL = "sAgeEnfant";
				membre.m_bSerialisable = true;
				break;
			case 36:
				membre.m_refMembre = mWD_sBanquePrincipale;
				membre.m_strNomMembre = "mWD_sBanquePrincipale";
				membre.m_strNomMembreWL = "sBanquePrincipale";
				membre.m_bSerialisable = true;
				break;
			case 37:
				membre.m_refMembre = mWD_sCategoriePro;
				membre.m_strNomMembre = "mWD_sCategoriePro";
				membre.m_strNomMembreWL = "sCategoriePro";
				membre.m_bSerialisable = true;
				break;
			case 38:
				membre.m_refMembre = mWD_sCivilite;
				membre.m_strNomMembre = "mWD_sCivilite";
				membre.m_strNomMembreWL = "sCivilite";
				membre.m_bSerialisable = true;
				break;
			case 39:
				membre.m_refMembre = mWD_sCommentCharge;
				membre.m_strNomMembre = "mWD_sCommentCharge";
				membre.m_strNomMembreWL = "sCommentCharge";
				membre.m_bSerialisable = true;
				break;
			case 40:
				membre.m_refMembre = mWD_sCommentPFinanc;
				membre.m_strNomMembre = "mWD_sCommentPFinanc";
				membre.m_strNomMembreWL = "sCommentPFinanc";
				membre.m_bSerialisable = true;
				break;
			case 41:
				membre.m_refMembre = mWD_sCommentPImmo;
				membre.m_strNomMembre = "mWD_sCommentPImmo";
				membre.m_strNomMembreWL = "sCommentPImmo";
				membre.m_bSerialisable = true;
				break;
			case 42:
				membre.m_refMembre = mWD_sCommentRevenu;
				membre.m_strNomMembre = "mWD_sCommentRevenu";
				membre.m_strNomMembreWL = "sCommentRevenu";
				membre.m_bSerialisable = true;
				break;
			case 43:
				membre.m_refMembre = mWD_sComplement;
				membre.m_strNomMembre = "mWD_sComplement";
				membre.m_strNomMembreWL = "sComplement";
				membre.m_bSerialisable = true;
				break;
			case 44:
				membre.m_refMembre = mWD_sEmail;
				membre.m_strNomMembre = "mWD_sEmail";
				membre.m_strNomMembreWL = "sEmail";
				membre.m_bSerialisable = true;
				break;
			case 45:
				membre.m_refMembre = mWD_sEmployeur;
				membre.m_strNomMembre = "mWD_sEmployeur";
				membre.m_strNomMembreWL = "sEmployeur";
				membre.m_bSerialisable = true;
				break;
			case 46:
				membre.m_refMembre = mWD_sFax;
				membre.m_strNomMembre = "mWD_sFax";
				membre.m_strNomMembreWL = "sFax";
				membre.m_bSerialisable = true;
				break;
			case 47:
				membre.m_refMembre = mWD_sHypotheque;
				membre.m_strNomMembre = "mWD_sHypotheque";
				membre.m_strNomMembreWL = "sHypothèque";
				membre.m_bSerialisable = true;
				break;
			case 48:
				membre.m_refMembre = mWD_sLieuNais;
				membre.m_strNomMembre = "mWD_sLieuNais";
				membre.m_strNomMembreWL = "sLieuNais";
				membre.m_bSerialisable = true;
				break;
			case 49:
				membre.m_refMembre = mWD_sMobile;
				membre.m_strNomMembre = "mWD_sMobile";
				membre.m_strNomMembreWL = "sMobile";
				membre.m_bSerialisable = true;
				break;
			case 50:
				membre.m_refMembre = mWD_sNationalite;
				membre.m_strNomMembre = "mWD_sNationalite";
				membre.m_strNomMembreWL = "sNationalite";
				membre.m_bSerialisable = true;
				break;
			case 51:
				membre.m_refMembre = mWD_sNom;
				membre.m_strNomMembre = "mWD_sNom";
				membre.m_strNomMembreWL = "sNom";
				membre.m_bSerialisable = true;
				break;
			case 52:
				membre.m_refMembre = mWD_sNomJF;
				membre.m_strNomMembre = "mWD_sNomJF";
				membre.m_strNomMembreWL = "sNomJF";
				membre.m_bSerialisable = true;
				break;
			case 53:
				membre.m_refMembre = mWD_sPays;
				membre.m_strNomMembre = "mWD_sPays";
				membre.m_strNomMembreWL = "sPays";
				membre.m_bSerialisable = true;
				break;
			case 54:
				membre.m_refMembre = mWD_sPossesionBien;
				membre.m_strNomMembre = "mWD_sPossesionBien";
				membre.m_strNomMembreWL = "sPossesionBien";
				membre.m_bSerialisable = true;
				break;
			case 55:
				membre.m_refMembre = mWD_sPrenom;
				membre.m_strNomMembre = "mWD_sPrenom";
				membre.m_strNomMembreWL = "sPrenom";
				membre.m_bSerialisable = true;
				break;
			case 56:
				membre.m_refMembre = mWD_sProfession;
				membre.m_strNomMembre = "mWD_sProfession";
				membre.m_strNomMembreWL = "sProfession";
				membre.m_bSerialisable = true;
				break;
			case 57:
				membre.m_refMembre = mWD_sRegimeMatrimonial;
				membre.m_strNomMembre = "mWD_sRegimeMatrimonial";
				membre.m_strNomMembreWL = "sRegimeMatrimonial";
				membre.m_bSerialisable = true;
				break;
			case 58:
				membre.m_refMembre = mWD_sRegion;
				membre.m_strNomMembre = "mWD_sRegion";
				membre.m_strNomMembreWL = "sRegion";
				membre.m_bSerialisable = true;
				break;
			case 59:
				membre.m_refMembre = mWD_sSituationFamille;
				membre.m_strNomMembre = "mWD_sSituationFamille";
				membre.m_strNomMembreWL = "sSituationFamille";
				membre.m_bSerialisable = true;
				break;
			case 60:
				membre.m_refMembre = mWD_sTelephone;
				membre.m_strNomMembre = "mWD_sTelephone";
				membre.m_strNomMembreWL = "sTelephone";
				membre.m_bSerialisable = true;
				break;
			case 61:
				membre.m_refMembre = mWD_sTypeContrat;
				membre.m_strNomMembre = "mWD_sTypeContrat";
				membre.m_strNomMembreWL = "sTypeContrat";
				membre.m_bSerialisable = true;
				break;
			case 62:
				membre.m_refMembre = mWD_sVille;
				membre.m_strNomMembre = "mWD_sVille";
				membre.m_strNomMembreWL = "sVille";
				membre.m_bSerialisable = true;
				break;
			case 63:
				membre.m_refMembre = mWD_sVilleEmployeur;
				membre.m_strNomMembre = "mWD_sVilleEmployeur";
				membre.m_strNomMembreWL = "sVilleEmployeur";
				membre.m_bSerialisable = true;
				break;
			// Cases 64 to 66 are the three x-prefixed WDReel members.
			case 64:
				membre.m_refMembre = mWD_xCodePostalEmployeur;
				membre.m_strNomMembre = "mWD_xCodePostalEmployeur";
				membre.m_strNomMembreWL = "xCodePostalEmployeur";
				membre.m_bSerialisable = true;
				break;
			case 65:
				membre.m_refMembre = mWD_xNTypeSalaire;
				membre.m_strNomMembre = "mWD_xNTypeSalaire";
				membre.m_strNomMembreWL = "xNTypeSalaire";
				membre.m_bSerialisable = true;
				break;
			case 66:
				membre.m_refMembre = mWD_xPourcenRevLov;
				membre.m_strNomMembre = "mWD_xPourcenRevLov";
				membre.m_strNomMembreWL = "xPourcenRevLov";
				membre.m_bSerialisable = true;
				break;
			// Case 67, sHabitation, is the last own position and matches the field declared last.
			case 67:
				membre.m_refMembre = mWD_sHabitation;
				membre.m_strNomMembre = "mWD_sHabitation";
				membre.m_strNomMembreWL = "sHabitation";
				membre.m_bSerialisable = true;
				break;
			// Positions beyond this class's own are renumbered from zero for WDStructure: index 70
			// asks the superclass for its position 2. A negative index also lands here, as -1
			// becomes -69. The value 68 equals the number of own cases.
			default:
				return super.getMembreByIndex(indice - 68, membre);
		}
		// Reached only from the 68 own cases, so each of them reports success; the default case
		// returns whatever WDStructure returns instead.
		return true;
	}
}
