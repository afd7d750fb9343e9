import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_Impression extends WDFenetre
{
	/**
	 * Static caption of the print window; it has no event handlers, so activerEcoute is left
	 * empty.
	 */
	class GWDLIB_Choisissez_les_rubriques_a extends WDLibelle
	{
		// Initialisation de l'objet 
		@Override
		public void initialiserObjet()
		{
			// The base setup runs first; each setter below then overrides the matching default
			// before terminerInitialisation finalises the control.
			super.initialiserObjet() ;
			// Parent
			super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis()) ;
			// Quid Etendu
			super.setQuid(2325186808092189823L) ;
			super.setChecksum("1158095596") ;
			// Nom
			super.setNom("LIB_Choisissez_les_rubriques_\u00e0") ;
			// Type
			super.setType(3) ;
			// Bulle
			super.setBulle("") ;
			// Type de saisie
			super.setTypeSaisie(0) ;
			// Masque de saisie
			super.setMasqueSaisie(new WDChaineU("0")) ;
			// Libelle
			super.setLibelle("Choisissez les rubriques \u00e0 imprimer :") ;
			// Note
			super.setNote("", "") ;
			// Curseur souris
			super.setCurseurSouris(0) ;
			// Etat initial
			super.setEtatInitial(0) ;
			// Position initiale
			super.setPositionInitiale(16,14) ;
			// Taille initiale
			super.setTailleInitiale(222, 20) ;
			// Plan
			super.setPlan(0) ;
			// Cadrage horizontal
			super.setCadrageHorizontal(0) ;
			// Cadrage vertical
			super.setCadrageVertical(0) ;
			// Taille minimale du champ
			super.setTailleMin(0, 0) ;
			// Taille maximale du champ
			super.setTailleMax(0x7FFFFFF, 0x7FFFFFF) ;
			// Visible
			super.setVisibleInitial(true) ;
			// Altitude
			super.setAltitude(4) ;
			// Ancrage initial
			super.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			// Ellipse
			super.setEllipse(0) ;
			// Autorisation animation
			super.setAnimationInitiale(false) ;
			// Presence du libelle
			super.setPresenceLibelle(true) ;
			// Style du libelle
			super.setStyleLibelle(2960685,-1,creerPolice_GEN("MS Shell Dlg", -11.0, 1),3,0,0x808080) ;
			// Cadre du champ
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xB4B4B4,0x343434,-1,2.,2.,0,1),0,0,0,0) ;
			// Type d'animation
			super.setTypeAnimation(2) ;
			// Couleur de clignotement
			super.setCouleurClignotement(-1) ;
			// Duree d'animation
			super.setDureeAnimation(300) ;
			// Sauvegarde avec mise a blanc si valeur zero
			super.setMiseABlancSiZero(true) ;
			// Activation
			activerEcoute() ;
		    // This must stay after every setter and after activerEcoute, so the control is
		    // finalised only once fully configured.
		    super.terminerInitialisation() ;
		}
		// Activer ou desactiver les ecouteurs
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Prints one page of the advice file: logo, title, date, borrower and co-borrower, the
	 * borrower's contact details, the adviser's agency, then the legal notices. It ends with a
	 * page break. The data is read from the single GWDPFox_Simulateur_Mac instance at the moment
	 * of printing.
	 */
	public void fWD_pl_imprimeETAT_Dossier_Conseil() {
		// Every path out, including an exception thrown by a print call, reaches finExecProcLocale
		// in the finally block, which pairs with this call.
		initExecProcLocale("Pl_imprimeETAT_Dossier_Conseil");
		try {
			// Déclaration des variables de la procédure
			WDObjet	WL_telephone = new WDChaineU();
			// The borrower's full name stays "" when the borrower has no surname.
			WDObjet	WL_Nom = new WDChaineU();
			WDObjet	WL_Nom2 = new WDChaineU();
			// The legal text is built up here and printed once at Y=240.
			WDObjet	WL_trans = new WDChaineU();
			// Initialise  
			WL_telephone.setValeur("");
			// Impression 
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ReseauCreditPC\\Logo-Horizontal.jpg"), 50.0, 1.0, 160.0, 50.0, 999);
			// Impression 
			WDAPIPrint.iImprimeMot(((WDObjet) WDAPIPrint.iPolice(1)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Dossier Conseil RESEAUCREDIT.EXAMPLE").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(50.0)).opPlus("Etude de financement").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(55.0)).opPlus("_______________________________").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(6)).opPlus(WDAPIPrint.iPosX(90.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "JJ/MM/AAAA")).getString());
			// Initialise  
			WL_Nom.setValeur("");
			// Nom complet de l'emprunteur
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom.opDiff("")) {
				// The full name is built as civility, space, first name, space, surname. The test
				// is on the surname only, so an empty first name or civility leaves doubled or
				// leading spaces.
				WL_Nom.setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCivilite.opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom).opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom));
			}
			// Initialise  
			WL_Nom2.setValeur("");
			// Nom complet du co-emprunteur
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom.opDiff("")) {
				// The co-borrower line is filled only when that borrower's surname is non-empty;
				// otherwise WL_Nom2 stays empty and the names block prints the borrower followed
				// by a blank line.
				WL_Nom2.setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCivilite.opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom).opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom));
			}
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Emprunteurs : ").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus(WL_Nom).opPlus("\r\n").opPlus(WL_Nom2).getString());
			// Coordonnees telephoniques
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone.opDiff("")) {
				// The phone line is built only from non-empty parts; with all three empty,
				// WL_telephone stays "" and the line printed at Y=133 is blank.
				WL_telephone.setValeur(((WDObjet) new WDChaineU("T\u00e9l. : "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone));
			}
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.opDiff("")) {
				// Each part is appended to what is already in WL_telephone, so order matters:
				// phone, then mobile, then fax. If the phone is empty but the mobile is set, the
				// text starts with " - Mob. : ", a leading separator with no phone before it.
				WL_telephone.setValeur(WL_telephone.opPlus(" - Mob. : ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile));
			}
			// The fax is appended last, after any phone and mobile text, using the same " - "
			// separator.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sFax.opDiff("")) {
				WL_telephone.setValeur(WL_telephone.opPlus(" - Fax. : ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sFax));
			}
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(115.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(127.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(133.0)).opPlus(WL_telephone).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(140.0)).opPlus("Email : ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(160.0)).opPlus("Votre conseiller : ").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(170.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sCivilite).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sPrenom).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(187.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sNom).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAdresse).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sComplement).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_nCode_Postal).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sVille).opPlus("\r\n").opPlus("Email : ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sEmail).getString());
			// Initialise  
			WL_trans.setValeur("");
			// Mentions legales : intermediaire en operations de banque
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sIOB.opDiff("")) {
				// The legal notices build up in WL_trans, one paragraph per registration number
				// that is set. Each paragraph ends with two line breaks, so the next notice starts
				// after a blank line. The order is banking intermediary, then insurance, then
				// canvassing.
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 d'interm\u00e9diaire en Op\u00e9rations de Banque et Service de paiement (IOBSP), immatricul\u00e9 (N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sIOB)
						.opPlus(") l'ORIAS (www.orias.fr) et est sous le contr\u00f4le de l'Autorit\u00e9 de Contr\u00f4le Prudentielle et de R\u00e9solutions (ACPR,  61 rue Taitbout 75436 Paris Cedex 09, web : http://www.acpr.banque-france.fr.)")
						.opPlus("\r\n").opPlus("\r\n")));
			}
			// Mentions legales : intermediaire en assurances
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sORIAS.opDiff("")) {
				// The insurance notice is added only when the ORIAS number is non-empty, and it
				// follows the banking notice when both are present.
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 d'interm\u00e9diaire en Assurances, immatricul\u00e9 (N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sORIAS)
						.opPlus(") au Registre des Interm\u00e9diaires en Assurance tenu par l'ORIAS, Ce registre est consultable sur le site de l'ORIAS : http://www.orias.fr ")
						.opPlus("\r\n").opPlus("\r\n")));
			}
			// Mentions legales : demarchage bancaire ou financier
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sDemarchage.opDiff("")) {
				// The canvassing notice is added last among the optional ones, and only when a
				// card number is present.
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 de D\u00e9marcheur Bancaire ou Financier : carte N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sDemarchage)
						.opPlus(".").opPlus("\r\n").opPlus("\r\n")));
			}
			// Mention informatique et libertes
			WL_trans.setValeur(WL_trans.opPlus("En application de l'article 27 de la loi du 06 janvier 1978 relative \u00e0 l'informatique, aux fichiers et aux libert\u00e9s individuelles, il est pr\u00e9cis\u00e9 \r\nque : les r\u00e9ponses aux questions formul\u00e9es dans le pr\u00e9sent document sont obligatoires pour permettre l'\u00e9tablissement de la simulation\r\nde cr\u00e9dit. Ces informations, destin\u00e9es \u00e0 la Banque, ne seront pas utilis\u00e9es et ne feront pas l'objet de diffusion aupr\u00e8s de tiers que pour\r\n les seules n\u00e9cessit\u00e9s de la gestion des op\u00e9rations effectu\u00e9es en ex\u00e9cution de la pr\u00e9sente simulation, ou pour r\u00e9pondre aux obligations \r\n l\u00e9gales et r\u00e9glementaires. Les personnes sur lesquelles des informations nominatives ont \u00e9t\u00e9 recueillies ont le droit d'en obtenir \r\n communication aupr\u00e8s de la banque et d'en exiger, le cas \u00e9ch\u00e9ant, la rectification."));
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(1).opPlus(WDAPIPrint.iPosX(20.0)).opPlus(WDAPIPrint.iPosY(240.0)).opPlus(WL_trans).getString());
			// Saut de page 
			WDAPIPrint.iSautePage();
		} finally {
			// This pairs with initExecProcLocale and runs even when printing fails part way.
			finExecProcLocale();
		}
	}

}
