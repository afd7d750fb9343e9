/*
 * Builds the main simulation window and runs the loan simulation behind it. creerChamps creates
 * the four top buttons and the tab, which creates its own fields as instance fields.
 * initialiserObjet then initialises each control and adds it, and every volet does the same for
 * its children. Most input fields are bound by name to members of the project's global structures.
 * fWD_calcul_Simulation pulls the screen into those structures, computes every loan with
 * mensualite, fWD_calcul_Pret and arrondi, fills the repeating zones, then pushes the structures
 * back to the screen. All shared state lives in the GWDPFox_Simulateur_Mac singleton.
 */
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepetee;

/**
 * The first window FEN_PRINCIPALE, which the first commit registers and the other windows read
 * but does not hold: the tab ONG_CHOIX with the fields bound to the global structures (borrowers,
 * incomes and charges, the main loan, buy-back), the repeating zones of the schedules and
 * syntheses and the guarantees' rate grids; the buttons that open FEN_Info_Perso_Complement,
 * FEN_garanties and FEN_Impression; and the loan computations whose results FEN_Impression prints
 * (constant-payment loans).
 */
public class GWDFFEN_PRINCIPALE extends WDFenetre
{
	/**
	 * Computes the main loan, its schedules, the comparisons, smoothing, deferred, buy-back and duo cases from the fields (EcranVersSource first).
	 */
	class GWDBTN_Calculer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Every control in this file attaches itself to the enclosing window through
			// GWDFFEN_PRINCIPALE.this. That is why all field classes are inner, non-static classes
			// of the window or of its tab.
			super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
			super.setNom("BTN_Calculer");
			super.setType(4);
			super.setLibelle("Calculer");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(150, 27);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			// The overridden activerEcoute below registers the click listener. It is called while
			// the button is still being set up, before terminerInitialisation closes it.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Each click recomputes the whole simulation from what is on screen. Every fill method
			// clears its zone first, so rows never pile up across clicks.
			fWD_calcul_Simulation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Created in creerChamps and null before that. The window's initialiserObjet dereferences it,
	 * so creerChamps must have run first.
	 */
	public GWDBTN_Calculer mWD_BTN_Calculer;

	/**
	 * Opens FEN_Info_Perso_Complement, which writes the borrowers' details back into this window's fields.
	 */
	class GWDBTN_Info_Perso extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
			super.setNom("BTN_Info_Perso");
			super.setType(4);
			super.setLibelle("Informations complémentaires");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 6);
			super.setTailleInitiale(150, 27);
			super.setVisibleInitial(true);
			super.setNumTab(2);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The project singleton holds the window that opens here, so every click passes the
			// same window object. That window writes back into fields of this one.
			WDAPIFenetre.ouvre(GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_Info_Perso_Complement);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Info_Perso mWD_BTN_Info_Perso;

	/**
	 * Opens FEN_garanties (the guarantees per loan, costed from this window's rate grids).
	 */
	class GWDBTN_Garanties extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
			super.setNom("BTN_Garanties");
			super.setType(4);
			super.setLibelle("Garanties");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(318, 6);
			super.setTailleInitiale(150, 27);
			super.setVisibleInitial(true);
			super.setNumTab(3);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Unlike BTN_Imprimer, no simulation runs before this window opens, so the structures
			// hold whatever the last computation or entry left in them.
			WDAPIFenetre.ouvre(GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_garanties);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Garanties mWD_BTN_Garanties;

	/**
	 * Opens FEN_Impression, which prints the dossier from the computed figures.
	 */
	class GWDBTN_Imprimer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
			super.setNom("BTN_Imprimer");
			super.setType(4);
			super.setLibelle("Imprimer le dossier");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(474, 6);
			super.setTailleInitiale(150, 27);
			super.setVisibleInitial(true);
			super.setNumTab(4);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The simulation runs before the print window opens, so the structures it prints from
			// hold results of the current entries, not those of the last Calculer click.
			fWD_calcul_Simulation();
			WDAPIFenetre.ouvre(GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_Impression);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Imprimer mWD_BTN_Imprimer;

	// Déclaration des onglets
	public GWDONG_CHOIX mWD_ONG_CHOIX;

	/**
	 * The tab owns every field of its six volets as instance fields, created when creerChamps
	 * constructs mWD_ONG_CHOIX; the volets only initialise and attach them. Java runs these field
	 * initialisers in textual order, so each grid zone already exists when the tranche button that
	 * receives it is built further down.
	 */
	class GWDONG_CHOIX extends WDOnglet
	{
		class GWDLISTE_Civilite_Emprunteur extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("LISTE_Civilite_Emprunteur");
				super.setType(7);
				super.setLibelle("Civilité");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(60,48);
				super.setValeurInitiale("");
				// Four entries separated by CRLF. The list's value is a rank;
				// fWD_calcul_Simulation turns it into the stored civility label with getElement,
				// or into an empty string when the rank is below 1.
				super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
				super.setTriee(false);
				super.setVisibleInitial(true);
				super.setNombreColonne(1);
				super.setNumTab(1);
				super.setMultiSelection(false);
				super.setPresenceLibelle(false);
				super.setStyleElement(2960685,15461355,creerPolice_GEN("Trebuchet MS",-11.00d,0),16);
				super.terminerInitialisation();
			}
		}
		public GWDLISTE_Civilite_Emprunteur mWD_LISTE_Civilite_Emprunteur = new GWDLISTE_Civilite_Emprunteur();

		class GWDSAI_Nom extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				// The label takes the first 90 pixels of the 300-pixel-wide field and the entry
				// box the remaining 210; the other identity fields use the same split.
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Nom");
				super.setType(20001);
				super.setLibelle("Nom");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,95);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// The binding string names global EMPRUNTEUR and its member sNom.
				// fWD_calcul_Simulation moves values across it with ecranVersSource and
				// sourceVersEcran, so renaming the global or the member on either side breaks the
				// link.
				super.setLiaisonVariable("EMPRUNTEUR.sNom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Nom mWD_SAI_Nom = new GWDSAI_Nom();

		class GWDSAI_Prenom extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Prenom");
				super.setType(20001);
				super.setLibelle("Prénom");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,123);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sPrenom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Prenom mWD_SAI_Prenom = new GWDSAI_Prenom();

		class GWDSAI_Adresse extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Adresse");
				super.setType(20001);
				super.setLibelle("Adresse");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,151);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sAdresse");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(4);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Adresse mWD_SAI_Adresse = new GWDSAI_Adresse();

		class GWDSAI_Complement extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Complement");
				super.setType(20001);
				super.setLibelle("Complément");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,179);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sComplement");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(5);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Complement mWD_SAI_Complement = new GWDSAI_Complement();

		class GWDSAI_Code_postal extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Code_postal");
				super.setType(20001);
				super.setLibelle("Code postal");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,207);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Bound to an integer member, nCode_Postal, though it is entered through the same
				// plain text field as its neighbours.
				super.setLiaisonVariable("EMPRUNTEUR.nCode_Postal");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(6);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Code_postal mWD_SAI_Code_postal = new GWDSAI_Code_postal();

		class GWDSAI_Ville extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Ville");
				super.setType(20001);
				super.setLibelle("Ville");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,235);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sVille");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(7);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Ville mWD_SAI_Ville = new GWDSAI_Ville();

		class GWDSAI_Telephone extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_Telephone");
				super.setType(20001);
				super.setLibelle("Téléphone");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,263);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sTelephone");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(8);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Telephone mWD_SAI_Telephone = new GWDSAI_Telephone();

		class GWDSAI_E_Mail extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_E_Mail");
				super.setType(20001);
				super.setLibelle("E-mail");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(96,291);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Last borrower identity field. Its tab number 9 continues the 1 to 8 of the list
				// and fields above it; the co-borrower fields take 10 to 12.
				super.setLiaisonVariable("EMPRUNTEUR.sEmail");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(9);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_E_Mail mWD_SAI_E_Mail = new GWDSAI_E_Mail();

		class GWDLISTE_Civilite_CoEmprunteur extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("LISTE_Civilite_CoEmprunteur");
				super.setType(7);
				super.setLibelle("Civilité");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,95);
				super.setTailleInitiale(60,48);
				super.setValeurInitiale("");
				super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
				super.setTriee(false);
				super.setVisibleInitial(true);
				super.setNombreColonne(1);
				super.setNumTab(10);
				super.setMultiSelection(false);
				super.setPresenceLibelle(false);
				super.setStyleElement(2960685,15461355,creerPolice_GEN("Trebuchet MS",-11.00d,0),16);
				super.terminerInitialisation();
			}
		}
		public GWDLISTE_Civilite_CoEmprunteur mWD_LISTE_Civilite_CoEmprunteur = new GWDLISTE_Civilite_CoEmprunteur();

		class GWDSAI_NomCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_NomCO");
				super.setType(20001);
				super.setLibelle("Nom");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(516,95);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// The co-borrower fields bind to the global spelled COEMPRNTEUR, the same name
				// fWD_calcul_Simulation reaches through projet.vWD_COEMPRNTEUR. A binding spelled
				// any other way would not reach that structure.
				super.setLiaisonVariable("COEMPRNTEUR.sNom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(11);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_NomCO mWD_SAI_NomCO = new GWDSAI_NomCO();

		class GWDSAI_PrenomCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,90,21);
				super.setRectCompPrincipal(90,2,210,21);
				super.setNom("SAI_PrenomCO");
				super.setType(20001);
				super.setLibelle("Prénom");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(516,123);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("COEMPRNTEUR.sPrenom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(12);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_PrenomCO mWD_SAI_PrenomCO = new GWDSAI_PrenomCO();

		class GWDSAI_Texte extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,110,21);
				// The wider label zone (110 of 400 pixels) fits "Nom du dossier".
				super.setRectCompPrincipal(110,2,290,21);
				super.setNom("SAI_Texte");
				super.setType(20001);
				super.setLibelle("Nom du dossier");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,345);
				super.setTailleInitiale(400,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// No setLiaisonVariable is made for this field, so ecranVersSource moves nothing
				// from it into a structure and nothing in this window reads it.
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(13);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Texte mWD_SAI_Texte = new GWDSAI_Texte();

		class GWDSAI_Montant_Apports extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,110,21);
				super.setRectCompPrincipal(110,2,190,21);
				super.setNom("SAI_Montant_Apports");
				super.setType(20005);
				super.setLibelle("Apport personnel");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,415);
				super.setTailleInitiale(300,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// The personal contribution is the first term of moMontant_Total_Financement,
				// summed in fWD_calcul_Simulation with the PTZ, the first housing loan, the other
				// loan and the principal.
				super.setLiaisonVariable("FINANCEMENT.moApportPerso");
				super.setTypeSaisie(4);
				// Every field bound to an mo member pairs setTypeSaisie(4), right alignment and
				// this mask. The duration, rate and deferral fields use setTypeSaisie(1) with an
				// empty mask instead.
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(14);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Montant_Apports mWD_SAI_Montant_Apports = new GWDSAI_Montant_Apports();

		/**
		 * A two-option selector bound to the string member PROJET.sHLM. Each option declares the
		 * string it returns: "1" for HLM and "0" for Non HLM.
		 */
		class GWDSEL_Selecteur_HLM extends WDSelecteur
		{
			class GWDSEL_Selecteur_HLM_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("HLM");
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDSEL_Selecteur_HLM_Option_0 mWD_SEL_Selecteur_HLM_Option_0 = new GWDSEL_Selecteur_HLM_Option_0();

			class GWDSEL_Selecteur_HLM_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Non HLM");
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDSEL_Selecteur_HLM_Option_1 mWD_SEL_Selecteur_HLM_Option_1 = new GWDSEL_Selecteur_HLM_Option_1();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Both options are added in display order before positionnerOptions runs.
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_0);
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_1);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 189, 26);
				super.setNom("SEL_Selecteur_HLM");
				super.setType(6);
				super.setLibelle("HLM");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26, 375);
				super.setTailleInitiale(189, 26);
				// "0" is the value declared by the Non HLM option, so the initial value and that
				// option agree.
				super.setValeurInitiale("0");
				super.setLiaisonVariable("PROJET.sHLM");
				super.setVisibleInitial(true);
				super.setNumTab(30);
				super.setParamOptions(false, 2, false, true, false);
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(false);
				// The options are set up inside initialiserObjet, before terminerInitialisation
				// closes the selector.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDSEL_Selecteur_HLM mWD_SEL_Selecteur_HLM = new GWDSEL_Selecteur_HLM();

		class GWDSAIS_Salaires_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Salaires_EM");
				super.setType(20005);
				super.setLibelle("Salaires mensuels");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// fWD_calcul_Simulation sums six income members bound on this volet into
				// moTotal_Revenus: moSalaire, moAllocFamille, moAideLogement, moRevenuLoc,
				// moPensionAlim_R and moAutre_Revenus. It treats this salary as monthly by setting
				// xNTypeSalaire to 1.
				super.setLiaisonVariable("EMPRUNTEUR.moSalaire");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(1);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Salaires_EM mWD_SAIS_Salaires_EM = new GWDSAIS_Salaires_EM();

		class GWDSAIS_Alloc_Famille_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Alloc_Famille_EM");
				super.setType(20005);
				super.setLibelle("Allocations familiales");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,123);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Alloc_Famille_EM mWD_SAIS_Alloc_Famille_EM = new GWDSAIS_Alloc_Famille_EM();

		class GWDSAIS_Aide_Logement_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Aide_Logement_EM");
				super.setType(20005);
				super.setLibelle("Aide au logement");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,151);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moAideLogement");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Aide_Logement_EM mWD_SAIS_Aide_Logement_EM = new GWDSAIS_Aide_Logement_EM();

		class GWDSAIS_Revenu_Locatif_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Revenu_Locatif_EM");
				super.setType(20005);
				super.setLibelle("Revenus locatifs");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,179);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moRevenuLoc");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(4);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Revenu_Locatif_EM mWD_SAIS_Revenu_Locatif_EM = new GWDSAIS_Revenu_Locatif_EM();

		class GWDSAIS_R_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_R_Pension_Alimentaire_EM");
				super.setType(20005);
				super.setLibelle("Pension alimentaire reçue");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,207);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moPensionAlim_R");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(5);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_R_Pension_Alimentaire_EM mWD_SAIS_R_Pension_Alimentaire_EM = new GWDSAIS_R_Pension_Alimentaire_EM();

		class GWDSAIS_Autres_Revenus_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autres_Revenus_EM");
				super.setType(20005);
				super.setLibelle("Autres revenus");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,235);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moAutre_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(6);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autres_Revenus_EM mWD_SAIS_Autres_Revenus_EM = new GWDSAIS_Autres_Revenus_EM();

		class GWDSAI_RFR extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAI_RFR");
				super.setType(20005);
				super.setLibelle("Revenu fiscal de référence");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,263);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// The reference tax income is bound to EMPRUNTEUR.moRFR, but neither total
				// computed in fWD_calcul_Simulation includes it.
				super.setLiaisonVariable("EMPRUNTEUR.moRFR");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(7);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_RFR mWD_SAI_RFR = new GWDSAI_RFR();

		class GWDSAIS_Loyer_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Loyer_EM");
				super.setType(20005);
				super.setLibelle("Loyer");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,315);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// fWD_calcul_Simulation sums into moTotal_Charges the rent, car credit, other
				// credit, rental mortgage, alimony paid and other charges bound on this volet,
				// plus member moPImmo, which no field here binds.
				super.setLiaisonVariable("EMPRUNTEUR.moLoyer");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(8);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();

		class GWDSAIS_Credit_Voiture_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Credit_Voiture_EM");
				super.setType(20005);
				super.setLibelle("Crédit voiture");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,343);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moCreditVoiture");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(9);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();

		class GWDSAIS_Autre_Credit_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autre_Credit_EM");
				super.setType(20005);
				super.setLibelle("Autre crédit");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,371);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moAutreCredit");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(10);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();

		class GWDSAIS_Pret_Immo_Locatif_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Pret_Immo_Locatif_EM");
				super.setType(20005);
				super.setLibelle("Prêt immobilier locatif");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,399);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// This binds moPretImmo. The charge total also adds a separate member, moPImmo, so
				// a value entered here counts once, and moPImmo adds whatever the structure holds.
				super.setLiaisonVariable("EMPRUNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(11);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();

		class GWDSAIS_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Pension_Alimentaire_EM");
				super.setType(20005);
				super.setLibelle("Pension alimentaire versée");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,427);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moPensionAlim_C");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(12);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();

		class GWDSAIS_Autres_Charges_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autres_Charges_EM");
				super.setType(20005);
				super.setLibelle("Autres charges");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,455);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("EMPRUNTEUR.moAutre_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(13);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();

		class GWDSAIS_Salaires_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Salaires_CO");
				super.setType(20005);
				super.setLibelle("Salaires mensuels");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,95);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// The co-borrower column repeats the borrower's fields member for member against
				// COEMPRNTEUR. The same loop in fWD_calcul_Simulation computes its totals, at
				// index 1.
				super.setLiaisonVariable("COEMPRNTEUR.moSalaire");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(14);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();

		class GWDSAIS_Alloc_Famille_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Alloc_Famille_CO");
				super.setType(20005);
				super.setLibelle("Allocations familiales");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,123);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(15);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();

		class GWDSAIS_Aide_Logement_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Aide_Logement_CO");
				super.setType(20005);
				super.setLibelle("Aide au logement");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,151);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moAideLogement");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(16);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();

		class GWDSAIS_Revenu_Locatif_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Revenu_Locatif_CO");
				super.setType(20005);
				super.setLibelle("Revenus locatifs");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,179);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moRevenuLoc");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(17);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();

		class GWDSAIS_R_Pension_Alimentaire_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_R_Pension_Alimentaire_CO");
				super.setType(20005);
				super.setLibelle("Pension alimentaire reçue");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,207);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_R");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(18);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();

		class GWDSAIS_Autres_Revenus_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autres_Revenus_CO");
				super.setType(20005);
				super.setLibelle("Autres revenus");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,235);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moAutre_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(19);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();

		class GWDSAIS_Loyer_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Loyer_CO");
				super.setType(20005);
				super.setLibelle("Loyer");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,315);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moLoyer");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				// In this column tab numbers 20 to 22 go to the three charge fields further down
				// and 23 to 25 to the rent, car credit and other credit above them. Keyboard order
				// here differs from screen order.
				super.setNumTab(23);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Loyer_CO mWD_SAIS_Loyer_CO = new GWDSAIS_Loyer_CO();

		class GWDSAIS_Credit_Voiture_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Credit_Voiture_CO");
				super.setType(20005);
				super.setLibelle("Crédit voiture");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,343);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moCreditVoiture");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(24);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Credit_Voiture_CO mWD_SAIS_Credit_Voiture_CO = new GWDSAIS_Credit_Voiture_CO();

		class GWDSAIS_Autre_Credit_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autre_Credit_CO");
				super.setType(20005);
				super.setLibelle("Autre crédit");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,371);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moAutreCredit");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(25);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autre_Credit_CO mWD_SAIS_Autre_Credit_CO = new GWDSAIS_Autre_Credit_CO();

		class GWDSAIS_Pret_Immo_Locatif_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Pret_Immo_Locatif_CO");
				super.setType(20005);
				super.setLibelle("Prêt immobilier locatif");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,399);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(20);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Pret_Immo_Locatif_CO mWD_SAIS_Pret_Immo_Locatif_CO = new GWDSAIS_Pret_Immo_Locatif_CO();

		class GWDSAIS_Pension_Alimentaire_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Pension_Alimentaire_CO");
				super.setType(20005);
				super.setLibelle("Pension alimentaire versée");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,427);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_C");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(21);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Pension_Alimentaire_CO mWD_SAIS_Pension_Alimentaire_CO = new GWDSAIS_Pension_Alimentaire_CO();

		class GWDSAIS_Autres_Charges_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,120,21);
				super.setNom("SAIS_Autres_Charges_CO");
				super.setType(20005);
				super.setLibelle("Autres charges");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(446,455);
				super.setTailleInitiale(320,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("COEMPRNTEUR.moAutre_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(22);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Autres_Charges_CO mWD_SAIS_Autres_Charges_CO = new GWDSAIS_Autres_Charges_CO();

		class GWDSAI_Montant_Emprunte extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Montant_Emprunte");
				super.setType(20005);
				super.setLibelle("Montant emprunté");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// The principal amount. fWD_calcul_Pret reads it as the capital, the insurance
				// base and the sum received for the TEG. fWD_calcul_Simulation copies it into
				// FINANCEMENT and splits it for the duo.
				super.setLiaisonVariable("PRET_PRINCIPAL.moMontant_Emprunte");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(1);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Montant_Emprunte mWD_SAI_Montant_Emprunte = new GWDSAI_Montant_Emprunte();

		class GWDSAI_Nb_Mensualite extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Nb_Mensualite");
				super.setType(20001);
				super.setLibelle("Durée (mois)");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,123);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Number of monthly payments, deferral months included. fWD_calcul_Pret clamps the
				// deferral into 0 to this value and amortises only over the months that remain.
				super.setLiaisonVariable("PRET_PRINCIPAL.nNb_Mensualite");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Nb_Mensualite mWD_SAI_Nb_Mensualite = new GWDSAI_Nb_Mensualite();

		class GWDSAI_Taux extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Taux");
				super.setType(20001);
				super.setLibelle("Taux annuel (%)");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(326,95);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Annual rate in percent. Every helper divides it by 1200 to get the monthly
				// fraction, so 12 becomes 0.01.
				super.setLiaisonVariable("PRET_PRINCIPAL.xTaux");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Taux mWD_SAI_Taux = new GWDSAI_Taux();

		class GWDSAI_Taux_Assurance extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Taux_Assurance");
				super.setType(20001);
				super.setLibelle("Taux assurance (%)");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(326,123);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Annual insurance rate in percent, applied to the initial capital every month,
				// deferral included. 1.2 on 100000 gives 100000 × 1.2 / 1200 = 100 a month.
				super.setLiaisonVariable("PRET_PRINCIPAL.xTauxAssurance");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(4);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Taux_Assurance mWD_SAI_Taux_Assurance = new GWDSAI_Taux_Assurance();

		class GWDSAI_Frais_Bq extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Frais_Bq");
				super.setType(20005);
				super.setLibelle("Frais de dossier");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(626,95);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				// Both fees are added to moTotal_Cout and taken off the capital actually received
				// when the TEG is solved, which lifts the TEG above the nominal rate.
				super.setLiaisonVariable("PRET_PRINCIPAL.moFrais_Bq");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(5);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Frais_Bq mWD_SAI_Frais_Bq = new GWDSAI_Frais_Bq();

		class GWDSAI_Frais_Garantie extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Frais_Garantie");
				super.setType(20005);
				super.setLibelle("Frais de garantie");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(626,123);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setLiaisonVariable("PRET_PRINCIPAL.moFrais_Garantie");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(6);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Frais_Garantie mWD_SAI_Frais_Garantie = new GWDSAI_Frais_Garantie();

		class GWDSAI_Differe extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,130,21);
				super.setRectCompPrincipal(130,2,150,21);
				super.setNom("SAI_Differe");
				super.setType(20001);
				super.setLibelle("Différé (mois)");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,151);
				super.setTailleInitiale(280,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(0);
				// Deferral length in months. The member is a real, but every reader takes getInt.
				// No field of this window binds nTypeDiffere, which the computations treat as a
				// total deferral when it equals 2 and as a partial one otherwise.
				super.setLiaisonVariable("PRET_PRINCIPAL.xNbDiffere");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setVisibleInitial(true);
				super.setNumTab(7);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAI_Differe mWD_SAI_Differe = new GWDSAI_Differe();

		/**
		 * Monthly schedule of the principal loan, filled by fWD_remplir_Echeancier. The ten
		 * attributes are declared in the order in which that method passes each row's ten values,
		 * so adding or moving one means changing the fill call too.
		 */
		class GWDZR_ECHEANCIER_MENSUEL extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_ECHEANCIER_MENSUEL");
				super.setType(30);
				super.setPositionInitiale(26,215);
				super.setTailleInitiale(930,200);
				super.setVisibleInitial(true);
				super.setNumTab(8);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Intérêts");
				super.ajouterAttribut("SAI_ZR_Palier4", "Capital amorti");
				super.ajouterAttribut("SAI_ZR_Palier5", "Assurance");
				super.ajouterAttribut("SAI_ZR_Palier6", "Cumul intérêts");
				super.ajouterAttribut("SAI_ZR_Palier7", "Cumul assurance");
				super.ajouterAttribut("SAI_ZR_Palier8", "Coût total");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				// Column 10 receives the month number k as a WDEntier4.
				super.ajouterAttribut("SAI_ZR_Palier10", "N°");
				super.terminerInitialisation();
			}
		}
		public GWDZR_ECHEANCIER_MENSUEL mWD_ZR_ECHEANCIER_MENSUEL = new GWDZR_ECHEANCIER_MENSUEL();

		class GWDZR_ECHEANCIER_ANNUEL extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_ECHEANCIER_ANNUEL");
				super.setType(30);
				super.setPositionInitiale(26,425);
				super.setTailleInitiale(930,200);
				super.setVisibleInitial(true);
				super.setNumTab(9);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Intérêts");
				super.ajouterAttribut("SAI_ZR_Palier4", "Capital amorti");
				super.ajouterAttribut("SAI_ZR_Palier5", "Assurance");
				super.ajouterAttribut("SAI_ZR_Palier6", "Cumul intérêts");
				super.ajouterAttribut("SAI_ZR_Palier7", "Cumul assurance");
				super.ajouterAttribut("SAI_ZR_Palier8", "Coût total");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				// In the yearly zone, column 10 receives the year number (k-1)/12+1 instead of a
				// month, for example 3 for a row closing at month 30.
				super.ajouterAttribut("SAI_ZR_Palier10", "Année");
				super.terminerInitialisation();
			}
		}
		public GWDZR_ECHEANCIER_ANNUEL mWD_ZR_ECHEANCIER_ANNUEL = new GWDZR_ECHEANCIER_ANNUEL();

		/**
		 * Filled by fWD_remplir_Synthese with a single loan, the principal copy whose deferral is
		 * set to 0. Columns 4 to 6, and 3 when only one loan is shown, are always written as 0.
		 */
		class GWDZR_SYNTHESE_LISSAGE extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_SYNTHESE_LISSAGE");
				super.setType(30);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(930,160);
				super.setVisibleInitial(true);
				super.setNumTab(1);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Mens. Prêt 1");
				super.ajouterAttribut("SAI_ZR_Palier4", "Mens. Prêt 2");
				super.ajouterAttribut("SAI_ZR_Palier5", "Mens. Prêt 3");
				super.ajouterAttribut("SAI_ZR_Palier6", "Mens. Prêt 4");
				super.ajouterAttribut("SAI_ZR_Palier7", "Mens. totale HA");
				super.ajouterAttribut("SAI_ZR_Palier8", "Mens. totale AI");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				super.ajouterAttribut("SAI_ZR_Palier10", "N°");
				super.terminerInitialisation();
			}
		}
		public GWDZR_SYNTHESE_LISSAGE mWD_ZR_SYNTHESE_LISSAGE = new GWDZR_SYNTHESE_LISSAGE();

		/**
		 * Same layout, filled from the principal copy that keeps its deferral. Comparing it with
		 * ZR_SYNTHESE_LISSAGE row by row isolates the effect of the deferral.
		 */
		class GWDZR_SYNTHESE_LISSAGED extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_SYNTHESE_LISSAGED");
				super.setType(30);
				super.setPositionInitiale(26,265);
				super.setTailleInitiale(930,160);
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Mens. Prêt 1");
				super.ajouterAttribut("SAI_ZR_Palier4", "Mens. Prêt 2");
				super.ajouterAttribut("SAI_ZR_Palier5", "Mens. Prêt 3");
				super.ajouterAttribut("SAI_ZR_Palier6", "Mens. Prêt 4");
				super.ajouterAttribut("SAI_ZR_Palier7", "Mens. totale HA");
				super.ajouterAttribut("SAI_ZR_Palier8", "Mens. totale AI");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				super.ajouterAttribut("SAI_ZR_Palier10", "N°");
				super.terminerInitialisation();
			}
		}
		public GWDZR_SYNTHESE_LISSAGED mWD_ZR_SYNTHESE_LISSAGED = new GWDZR_SYNTHESE_LISSAGED();

		/**
		 * Same layout, filled with the short duo loan in column 2 and the long one in column 3.
		 * Rows run to the long loan's duration.
		 */
		class GWDZR_SYNTHESE_DUO extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_SYNTHESE_DUO");
				super.setType(30);
				super.setPositionInitiale(26,435);
				super.setTailleInitiale(930,160);
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Mens. Prêt 1");
				super.ajouterAttribut("SAI_ZR_Palier4", "Mens. Prêt 2");
				super.ajouterAttribut("SAI_ZR_Palier5", "Mens. Prêt 3");
				super.ajouterAttribut("SAI_ZR_Palier6", "Mens. Prêt 4");
				super.ajouterAttribut("SAI_ZR_Palier7", "Mens. totale HA");
				super.ajouterAttribut("SAI_ZR_Palier8", "Mens. totale AI");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				super.ajouterAttribut("SAI_ZR_Palier10", "N°");
				super.terminerInitialisation();
			}
		}
		public GWDZR_SYNTHESE_DUO mWD_ZR_SYNTHESE_DUO = new GWDZR_SYNTHESE_DUO();

		/**
		 * Bound to no variable. fWD_calcul_Simulation reads it with getInt and clamps it to 0
		 * through the principal's duration, so a negative or oversized entry is pulled into range.
		 */
		class GWDSAIS_MOIS_ECOULES extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_MOIS_ECOULES");
				super.setType(20005);
				super.setLibelle("Mois écoulés");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(1);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_MOIS_ECOULES mWD_SAIS_MOIS_ECOULES = new GWDSAIS_MOIS_ECOULES();

		/**
		 * Output field written by fWD_calcul_Simulation: the interest the principal would still
		 * charge after the elapsed months.
		 */
		class GWDSAIS_INTERETS_RESTANT extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_INTERETS_RESTANT");
				super.setType(20005);
				super.setLibelle("Intérêts restant dus");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,123);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_INTERETS_RESTANT mWD_SAIS_INTERETS_RESTANT = new GWDSAIS_INTERETS_RESTANT();

		/**
		 * Output: the principal's stored monthly insurance times the months left.
		 */
		class GWDSAIS_ASSURANCE_RESTANTE extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_ASSURANCE_RESTANTE");
				super.setType(20005);
				super.setLibelle("Assurance restant due");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,151);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_ASSURANCE_RESTANTE mWD_SAIS_ASSURANCE_RESTANTE = new GWDSAIS_ASSURANCE_RESTANTE();

		/**
		 * The other input of this volet. The penalty is added to the capital that is bought back
		 * and subtracted again from the gain.
		 */
		class GWDSAIS_MONTANT_PENALITES_RACHAT extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_MONTANT_PENALITES_RACHAT");
				super.setType(20005);
				super.setLibelle("Pénalités de remboursement");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(26,179);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(4);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_MONTANT_PENALITES_RACHAT mWD_SAIS_MONTANT_PENALITES_RACHAT = new GWDSAIS_MONTANT_PENALITES_RACHAT();

		/**
		 * Output: remaining principal interest minus the rachat loan's total interest; positive
		 * when the rachat charges less interest.
		 */
		class GWDSAIS_Difference_Interets_Rachat extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_Difference_Interets_Rachat");
				super.setType(20005);
				super.setLibelle("Différence d'intérêts");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(406,95);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(5);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Difference_Interets_Rachat mWD_SAIS_Difference_Interets_Rachat = new GWDSAIS_Difference_Interets_Rachat();

		/**
		 * Output: remaining principal insurance minus the rachat loan's total insurance.
		 */
		class GWDSAIS_Difference_Assurance_Rachat extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_Difference_Assurance_Rachat");
				super.setType(20005);
				super.setLibelle("Différence d'assurance");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(406,123);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(6);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Difference_Assurance_Rachat mWD_SAIS_Difference_Assurance_Rachat = new GWDSAIS_Difference_Assurance_Rachat();

		/**
		 * Output: both differences added together, minus the penalty.
		 */
		class GWDSAIS_Gain_Rachat extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setRectLibelle(0,2,200,21);
				super.setRectCompPrincipal(200,2,130,21);
				super.setNom("SAIS_Gain_Rachat");
				super.setType(20005);
				super.setLibelle("Gain du rachat");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(406,151);
				super.setTailleInitiale(330,25);
				super.setValeurInitiale("");
				super.setCadrageHorizontal(1);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setVisibleInitial(true);
				super.setNumTab(7);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_Gain_Rachat mWD_SAIS_Gain_Rachat = new GWDSAIS_Gain_Rachat();

		/**
		 * The rachat loan's monthly schedule. fWD_remplir_Echeancier receives no yearly zone for
		 * it, so only monthly rows are written.
		 */
		class GWDZR_ECHEANCIER_MENSUEL_RACHAT extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_ECHEANCIER_MENSUEL_RACHAT");
				super.setType(30);
				super.setPositionInitiale(26,225);
				super.setTailleInitiale(930,380);
				super.setVisibleInitial(true);
				super.setNumTab(8);
				super.ajouterAttribut("SAI_ZR_Palier1", "Echéance");
				super.ajouterAttribut("SAI_ZR_Palier2", "Mensualité HA");
				super.ajouterAttribut("SAI_ZR_Palier3", "Intérêts");
				super.ajouterAttribut("SAI_ZR_Palier4", "Capital amorti");
				super.ajouterAttribut("SAI_ZR_Palier5", "Assurance");
				super.ajouterAttribut("SAI_ZR_Palier6", "Cumul intérêts");
				super.ajouterAttribut("SAI_ZR_Palier7", "Cumul assurance");
				super.ajouterAttribut("SAI_ZR_Palier8", "Coût total");
				super.ajouterAttribut("SAI_ZR_Palier9", "Capital restant");
				super.ajouterAttribut("SAI_ZR_Palier10", "N°");
				super.terminerInitialisation();
			}
		}
		public GWDZR_ECHEANCIER_MENSUEL_RACHAT mWD_ZR_ECHEANCIER_MENSUEL_RACHAT = new GWDZR_ECHEANCIER_MENSUEL_RACHAT();

		/**
		 * A three-column grid: lower bound, upper bound and rate of a tier. It starts with no
		 * rows.
		 */
		class GWDZR_CASDEN extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_CASDEN");
				super.setType(30);
				super.setPositionInitiale(26,95);
				super.setTailleInitiale(300,160);
				super.setVisibleInitial(true);
				super.setNumTab(1);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				super.terminerInitialisation();
			}
		}
		public GWDZR_CASDEN mWD_ZR_CASDEN = new GWDZR_CASDEN();

		class GWDZR_CAMCA extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_CAMCA");
				super.setType(30);
				super.setPositionInitiale(336,95);
				super.setTailleInitiale(300,160);
				super.setVisibleInitial(true);
				super.setNumTab(2);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				super.terminerInitialisation();
			}
		}
		public GWDZR_CAMCA mWD_ZR_CAMCA = new GWDZR_CAMCA();

		class GWDZR_SACCEF1 extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_SACCEF1");
				super.setType(30);
				super.setPositionInitiale(646,95);
				super.setTailleInitiale(310,160);
				super.setVisibleInitial(true);
				super.setNumTab(3);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				// This grid and the one at 26,305 carry two more rate columns, TAUX2 and TAUX3,
				// five attributes in all; the other four grids have three.
				super.ajouterAttribut("SAI_ZR_TAUX2", "Taux 2");
				super.ajouterAttribut("SAI_ZR_TAUX3", "Taux 3");
				super.terminerInitialisation();
			}
		}
		public GWDZR_SACCEF1 mWD_ZR_SACCEF1 = new GWDZR_SACCEF1();

		class GWDZR_SACCEF2 extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_SACCEF2");
				super.setType(30);
				super.setPositionInitiale(26,305);
				super.setTailleInitiale(300,160);
				super.setVisibleInitial(true);
				super.setNumTab(4);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				super.ajouterAttribut("SAI_ZR_TAUX2", "Taux 2");
				super.ajouterAttribut("SAI_ZR_TAUX3", "Taux 3");
				super.terminerInitialisation();
			}
		}
		public GWDZR_SACCEF2 mWD_ZR_SACCEF2 = new GWDZR_SACCEF2();

		class GWDZR_saccef3 extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_saccef3");
				super.setType(30);
				super.setPositionInitiale(336,305);
				super.setTailleInitiale(300,160);
				super.setVisibleInitial(true);
				super.setNumTab(5);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				super.terminerInitialisation();
			}
		}
		public GWDZR_saccef3 mWD_ZR_saccef3 = new GWDZR_saccef3();

		class GWDZR_saccef4 extends WDZoneRepetee
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom("ZR_saccef4");
				super.setType(30);
				super.setPositionInitiale(646,305);
				super.setTailleInitiale(310,160);
				super.setVisibleInitial(true);
				super.setNumTab(6);
				super.ajouterAttribut("SAI_ZR_Palier1", "Montant de");
				super.ajouterAttribut("SAI_ZR_Palier2", "Montant à");
				super.ajouterAttribut("SAI_ZR_TAUX", "Taux");
				super.terminerInitialisation();
			}
		}
		public GWDZR_saccef4 mWD_ZR_saccef4 = new GWDZR_saccef4();

		/**
		 * The guarantees' rate grids are entered by the user: each grid's button, above it, names
		 * the guarantor and adds an empty tier (ZoneRépétéeAjouteLigne) whose cells are then typed in.
		 */
		class GWDBTN_AjouteTranche extends WDBouton
		{
			/**
			 * Each instance keeps its own name, label, target grid and position, so one class
			 * serves all six grids.
			 */
			private final String nomBouton, libelle;
			private final WDZoneRepetee grille;
			private final int x, y;

			/**
			 * The grid is passed at construction and kept final, so it must already exist when the
			 * button is built; the six button fields below rely on that.
			 */
			GWDBTN_AjouteTranche(String nomBouton, String libelle, WDZoneRepetee grille, int x, int y)
			{
				this.nomBouton = nomBouton;
				this.libelle = libelle;
				this.grille = grille;
				this.x = x;
				this.y = y;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
				super.setNom(nomBouton);
				super.setType(4);
				super.setLibelle(libelle);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(x, y);
				// Width 300 matches most grids, and each button sits 27 pixels above its grid's
				// top edge (68 vs 95, 278 vs 305). Unlike the other buttons it sets no tab number.
				super.setTailleInitiale(300, 24);
				super.setVisibleInitial(true);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Each click appends one row, even when the previous row is still empty.
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(grille);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * These run after the zone fields declared above them, so every grid reference passed here
		 * is non-null. Moving these lines above the zones would hand null to the buttons.
		 */
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_CASDEN = new GWDBTN_AjouteTranche("BTN_Tranche_CASDEN", "+ tranche CASDEN", mWD_ZR_CASDEN, 26, 68);
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_CAMCA = new GWDBTN_AjouteTranche("BTN_Tranche_CAMCA", "+ tranche CAMCA", mWD_ZR_CAMCA, 336, 68);
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_SACCEF1 = new GWDBTN_AjouteTranche("BTN_Tranche_SACCEF1", "+ tranche SACCEF acquisition", mWD_ZR_SACCEF1, 646, 68);
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_SACCEF2 = new GWDBTN_AjouteTranche("BTN_Tranche_SACCEF2", "+ tranche SACCEF travaux, SCI", mWD_ZR_SACCEF2, 26, 278);
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_saccef3 = new GWDBTN_AjouteTranche("BTN_Tranche_saccef3", "+ tranche SACCEF relais", mWD_ZR_saccef3, 336, 278);
		public GWDBTN_AjouteTranche mWD_BTN_Tranche_saccef4 = new GWDBTN_AjouteTranche("BTN_Tranche_saccef4", "+ tranche SACCEF copropriété (durée)", mWD_ZR_saccef4, 646, 278);


		class GWDONG_CHOIX_Volet1 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Each child is initialised and then added under the same name it gives itself in
				// setNom. Every volet below follows this initialise-then-add order.
				mWD_LISTE_Civilite_Emprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur", mWD_LISTE_Civilite_Emprunteur);
				mWD_SAI_Nom.initialiserObjet();
				super.ajouterFils("SAI_Nom", mWD_SAI_Nom);
				mWD_SAI_Prenom.initialiserObjet();
				super.ajouterFils("SAI_Prenom", mWD_SAI_Prenom);
				mWD_SAI_Adresse.initialiserObjet();
				super.ajouterFils("SAI_Adresse", mWD_SAI_Adresse);
				mWD_SAI_Complement.initialiserObjet();
				super.ajouterFils("SAI_Complement", mWD_SAI_Complement);
				mWD_SAI_Code_postal.initialiserObjet();
				super.ajouterFils("SAI_Code_postal", mWD_SAI_Code_postal);
				mWD_SAI_Ville.initialiserObjet();
				super.ajouterFils("SAI_Ville", mWD_SAI_Ville);
				mWD_SAI_Telephone.initialiserObjet();
				super.ajouterFils("SAI_Telephone", mWD_SAI_Telephone);
				mWD_SAI_E_Mail.initialiserObjet();
				super.ajouterFils("SAI_E_Mail", mWD_SAI_E_Mail);
				mWD_LISTE_Civilite_CoEmprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_CoEmprunteur", mWD_LISTE_Civilite_CoEmprunteur);
				mWD_SAI_NomCO.initialiserObjet();
				super.ajouterFils("SAI_NomCO", mWD_SAI_NomCO);
				mWD_SAI_PrenomCO.initialiserObjet();
				super.ajouterFils("SAI_PrenomCO", mWD_SAI_PrenomCO);
				mWD_SAI_Texte.initialiserObjet();
				super.ajouterFils("SAI_Texte", mWD_SAI_Texte);
				mWD_SAI_Montant_Apports.initialiserObjet();
				super.ajouterFils("SAI_Montant_Apports", mWD_SAI_Montant_Apports);
				mWD_SEL_Selecteur_HLM.initialiserObjet();
				// The HLM selector belongs to this volet although its tab number is 30, while the
				// volet's other fields use 1 to 14.
				super.ajouterFils("SEL_Selecteur_HLM", mWD_SEL_Selecteur_HLM);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Emprunteurs");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// All children are set up before terminerInitialisation closes the volet; the five
				// other volets use the same order.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet1 mWD_ONG_CHOIX_Volet1 = new GWDONG_CHOIX_Volet1();

		class GWDONG_CHOIX_Volet2 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Borrower fields first, then co-borrower fields. They sit at x 26 and x 446 on
				// screen, with the same row heights in both columns.
				mWD_SAIS_Salaires_EM.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_EM", mWD_SAIS_Salaires_EM);
				mWD_SAIS_Alloc_Famille_EM.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_EM", mWD_SAIS_Alloc_Famille_EM);
				mWD_SAIS_Aide_Logement_EM.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_EM", mWD_SAIS_Aide_Logement_EM);
				mWD_SAIS_Revenu_Locatif_EM.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_EM", mWD_SAIS_Revenu_Locatif_EM);
				mWD_SAIS_R_Pension_Alimentaire_EM.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_EM", mWD_SAIS_R_Pension_Alimentaire_EM);
				mWD_SAIS_Autres_Revenus_EM.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_EM", mWD_SAIS_Autres_Revenus_EM);
				mWD_SAI_RFR.initialiserObjet();
				super.ajouterFils("SAI_RFR", mWD_SAI_RFR);
				mWD_SAIS_Loyer_EM.initialiserObjet();
				super.ajouterFils("SAIS_Loyer_EM", mWD_SAIS_Loyer_EM);
				mWD_SAIS_Credit_Voiture_EM.initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_EM", mWD_SAIS_Credit_Voiture_EM);
				mWD_SAIS_Autre_Credit_EM.initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_EM", mWD_SAIS_Autre_Credit_EM);
				mWD_SAIS_Pret_Immo_Locatif_EM.initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_EM", mWD_SAIS_Pret_Immo_Locatif_EM);
				mWD_SAIS_Pension_Alimentaire_EM.initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_EM", mWD_SAIS_Pension_Alimentaire_EM);
				mWD_SAIS_Autres_Charges_EM.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_EM", mWD_SAIS_Autres_Charges_EM);
				mWD_SAIS_Salaires_CO.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_CO", mWD_SAIS_Salaires_CO);
				mWD_SAIS_Alloc_Famille_CO.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_CO", mWD_SAIS_Alloc_Famille_CO);
				mWD_SAIS_Aide_Logement_CO.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_CO", mWD_SAIS_Aide_Logement_CO);
				mWD_SAIS_Revenu_Locatif_CO.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_CO", mWD_SAIS_Revenu_Locatif_CO);
				mWD_SAIS_R_Pension_Alimentaire_CO.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_CO", mWD_SAIS_R_Pension_Alimentaire_CO);
				mWD_SAIS_Autres_Revenus_CO.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_CO", mWD_SAIS_Autres_Revenus_CO);
				mWD_SAIS_Loyer_CO.initialiserObjet();
				super.ajouterFils("SAIS_Loyer_CO", mWD_SAIS_Loyer_CO);
				mWD_SAIS_Credit_Voiture_CO.initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_CO", mWD_SAIS_Credit_Voiture_CO);
				mWD_SAIS_Autre_Credit_CO.initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_CO", mWD_SAIS_Autre_Credit_CO);
				mWD_SAIS_Pret_Immo_Locatif_CO.initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_CO", mWD_SAIS_Pret_Immo_Locatif_CO);
				mWD_SAIS_Pension_Alimentaire_CO.initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_CO", mWD_SAIS_Pension_Alimentaire_CO);
				mWD_SAIS_Autres_Charges_CO.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_CO", mWD_SAIS_Autres_Charges_CO);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Revenus et charges");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet2 mWD_ONG_CHOIX_Volet2 = new GWDONG_CHOIX_Volet2();

		class GWDONG_CHOIX_Volet3 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The principal loan's seven inputs and both of its schedules share this volet.
				mWD_SAI_Montant_Emprunte.initialiserObjet();
				super.ajouterFils("SAI_Montant_Emprunte", mWD_SAI_Montant_Emprunte);
				mWD_SAI_Nb_Mensualite.initialiserObjet();
				super.ajouterFils("SAI_Nb_Mensualite", mWD_SAI_Nb_Mensualite);
				mWD_SAI_Taux.initialiserObjet();
				super.ajouterFils("SAI_Taux", mWD_SAI_Taux);
				mWD_SAI_Taux_Assurance.initialiserObjet();
				super.ajouterFils("SAI_Taux_Assurance", mWD_SAI_Taux_Assurance);
				mWD_SAI_Frais_Bq.initialiserObjet();
				super.ajouterFils("SAI_Frais_Bq", mWD_SAI_Frais_Bq);
				mWD_SAI_Frais_Garantie.initialiserObjet();
				super.ajouterFils("SAI_Frais_Garantie", mWD_SAI_Frais_Garantie);
				mWD_SAI_Differe.initialiserObjet();
				super.ajouterFils("SAI_Differe", mWD_SAI_Differe);
				mWD_ZR_ECHEANCIER_MENSUEL.initialiserObjet();
				super.ajouterFils("ZR_ECHEANCIER_MENSUEL", mWD_ZR_ECHEANCIER_MENSUEL);
				mWD_ZR_ECHEANCIER_ANNUEL.initialiserObjet();
				super.ajouterFils("ZR_ECHEANCIER_ANNUEL", mWD_ZR_ECHEANCIER_ANNUEL);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Prêt principal");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet3 mWD_ONG_CHOIX_Volet3 = new GWDONG_CHOIX_Volet3();

		class GWDONG_CHOIX_Volet4 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The three synthesis zones, stacked at y 95, 265 and 435.
				mWD_ZR_SYNTHESE_LISSAGE.initialiserObjet();
				super.ajouterFils("ZR_SYNTHESE_LISSAGE", mWD_ZR_SYNTHESE_LISSAGE);
				mWD_ZR_SYNTHESE_LISSAGED.initialiserObjet();
				super.ajouterFils("ZR_SYNTHESE_LISSAGED", mWD_ZR_SYNTHESE_LISSAGED);
				mWD_ZR_SYNTHESE_DUO.initialiserObjet();
				super.ajouterFils("ZR_SYNTHESE_DUO", mWD_ZR_SYNTHESE_DUO);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Comparaisons, lissage et duo");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet4 mWD_ONG_CHOIX_Volet4 = new GWDONG_CHOIX_Volet4();

		class GWDONG_CHOIX_Volet5 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The four rachat input and result fields, the three differences and gain, then
				// the rachat schedule.
				mWD_SAIS_MOIS_ECOULES.initialiserObjet();
				super.ajouterFils("SAIS_MOIS_ECOULES", mWD_SAIS_MOIS_ECOULES);
				mWD_SAIS_INTERETS_RESTANT.initialiserObjet();
				super.ajouterFils("SAIS_INTERETS_RESTANT", mWD_SAIS_INTERETS_RESTANT);
				mWD_SAIS_ASSURANCE_RESTANTE.initialiserObjet();
				super.ajouterFils("SAIS_ASSURANCE_RESTANTE", mWD_SAIS_ASSURANCE_RESTANTE);
				mWD_SAIS_MONTANT_PENALITES_RACHAT.initialiserObjet();
				super.ajouterFils("SAIS_MONTANT_PENALITES_RACHAT", mWD_SAIS_MONTANT_PENALITES_RACHAT);
				mWD_SAIS_Difference_Interets_Rachat.initialiserObjet();
				super.ajouterFils("SAIS_Difference_Interets_Rachat", mWD_SAIS_Difference_Interets_Rachat);
				mWD_SAIS_Difference_Assurance_Rachat.initialiserObjet();
				super.ajouterFils("SAIS_Difference_Assurance_Rachat", mWD_SAIS_Difference_Assurance_Rachat);
				mWD_SAIS_Gain_Rachat.initialiserObjet();
				super.ajouterFils("SAIS_Gain_Rachat", mWD_SAIS_Gain_Rachat);
				mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.initialiserObjet();
				super.ajouterFils("ZR_ECHEANCIER_MENSUEL_RACHAT", mWD_ZR_ECHEANCIER_MENSUEL_RACHAT);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Rachat de crédit");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet5 mWD_ONG_CHOIX_Volet5 = new GWDONG_CHOIX_Volet5();

		class GWDONG_CHOIX_Volet6 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Grids first, then their buttons. The buttons already hold their grid references
				// from construction, so only initialisation and attachment happen here.
				mWD_ZR_CASDEN.initialiserObjet();
				super.ajouterFils("ZR_CASDEN", mWD_ZR_CASDEN);
				mWD_ZR_CAMCA.initialiserObjet();
				super.ajouterFils("ZR_CAMCA", mWD_ZR_CAMCA);
				mWD_ZR_SACCEF1.initialiserObjet();
				super.ajouterFils("ZR_SACCEF1", mWD_ZR_SACCEF1);
				mWD_ZR_SACCEF2.initialiserObjet();
				super.ajouterFils("ZR_SACCEF2", mWD_ZR_SACCEF2);
				mWD_ZR_saccef3.initialiserObjet();
				super.ajouterFils("ZR_saccef3", mWD_ZR_saccef3);
				mWD_ZR_saccef4.initialiserObjet();
				super.ajouterFils("ZR_saccef4", mWD_ZR_saccef4);
				mWD_BTN_Tranche_CASDEN.initialiserObjet();
				super.ajouterFils("BTN_Tranche_CASDEN", mWD_BTN_Tranche_CASDEN);
				mWD_BTN_Tranche_CAMCA.initialiserObjet();
				super.ajouterFils("BTN_Tranche_CAMCA", mWD_BTN_Tranche_CAMCA);
				mWD_BTN_Tranche_SACCEF1.initialiserObjet();
				super.ajouterFils("BTN_Tranche_SACCEF1", mWD_BTN_Tranche_SACCEF1);
				mWD_BTN_Tranche_SACCEF2.initialiserObjet();
				super.ajouterFils("BTN_Tranche_SACCEF2", mWD_BTN_Tranche_SACCEF2);
				mWD_BTN_Tranche_saccef3.initialiserObjet();
				super.ajouterFils("BTN_Tranche_saccef3", mWD_BTN_Tranche_saccef3);
				mWD_BTN_Tranche_saccef4.initialiserObjet();
				super.ajouterFils("BTN_Tranche_saccef4", mWD_BTN_Tranche_saccef4);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_CHOIX.this.getWDOngletThis());
				super.setLibelle("Grilles des garanties");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_CHOIX_Volet6 mWD_ONG_CHOIX_Volet6 = new GWDONG_CHOIX_Volet6();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The six volets are initialised and added one after another, from the borrowers to
			// the guarantee grids.
			mWD_ONG_CHOIX_Volet1.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet1);
			mWD_ONG_CHOIX_Volet2.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet2);
			mWD_ONG_CHOIX_Volet3.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet3);
			mWD_ONG_CHOIX_Volet4.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet4);
			mWD_ONG_CHOIX_Volet5.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet5);
			mWD_ONG_CHOIX_Volet6.initialiserObjet();
			super.ajouterVolet(mWD_ONG_CHOIX_Volet6);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PRINCIPALE.this.getWDFenetreThis());
			super.setNom("ONG_CHOIX");
			super.setType(16);
			super.setLibelle("&Onglet");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 40);
			super.setTailleInitiale(980, 600);
			super.setValeurInitiale(1);
			super.setVisibleInitial(true);
			super.setNumTab(5);
			super.setStyleVoletActif(2960685, 4243711, creerPolice_GEN("Trebuchet MS", -11.0, 1), 1, 0, 0);
			super.setStyleVoletInactif(2960685, 11842740, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
			// Initialising the volets initialises every child field of the tab, all before the tab
			// itself is closed.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	/**
	 * Narrows a project global to the loan structure so its typed members can be read.
	 * fWD_calcul_Simulation passes every loan global through it.
	 */
	private static GWDCST_Pret pret(WDObjet v)
	{
		return v.checkType(GWDCST_Pret.class);
	}

	/**
	 * Mensualité hors assurance d'un prêt à mensualités constantes : capital, taux annuel en %,
	 * nombre de mensualités amorties.
	 */
	static double mensualite(double capital, double tauxAnnuel, int nbMensualites)
	{
		// A duration of 0 or less returns 0 instead of dividing by zero. This happens when
		// fWD_calcul_Pret subtracts a deferral equal to the whole duration.
		if (nbMensualites <= 0)
			return 0;
		// Annual percent to monthly fraction: 12 % gives 0.01.
		double t = tauxAnnuel / 1200;
		// A zero rate would make the annuity formula 0/0, so the capital is split evenly: 12000
		// over 12 months gives 1000.
		if (t == 0)
			return capital / nbMensualites;
		// The constant-payment annuity. 1000 at 12 % over 2 months gives 1000 × 0.01 / (1 −
		// 1.01^−2) ≈ 507.51. That repays 497.51 of capital in month 1 and the remaining 502.49 in
		// month 2.
		return capital * t / (1 - Math.pow(1 + t, -nbMensualites));
	}

	/**
	 * Calcule un prêt : ses mensualités (hors assurance, assurance, assurance incluse), le total
	 * des intérêts, de l'assurance et du coût, et le TEG. Le différé (xNbDiffere mois) est
	 * partiel (intérêts seuls) ou total (nTypeDiffere 2 : les intérêts s'ajoutent au capital) ;
	 * l'assurance (xTauxAssurance, taux annuel en %) porte sur le capital emprunté : son type
	 * (xTypeAssurance, que FEN_Impression lit : 1 sur le capital restant dû, 2 sur le capital
	 * initial) est 2.
	 */
	static void fWD_calcul_Pret(GWDCST_Pret p)
	{
		// The same structure supplies the inputs and receives every result. A copy made with
		// fWD_copier_Pret therefore needs its own call here before its results mean anything.
		double capital = p.mWD_moMontant_Emprunte.getDouble();
		int n = p.mWD_nNb_Mensualite.getInt();
		double taux = p.mWD_xTaux.getDouble();
		// The deferral is clamped into 0..n. A negative entry becomes 0, and one longer than the
		// loan becomes n, leaving no amortising month and a payment of 0.
		int differe = Math.max(0, Math.min(n, p.mWD_xNbDiffere.getInt()));
		double t = taux / 1200;
		// Type 2 capitalises the deferral interest: 1000 at 12 % with 2 deferred months is
		// amortised as 1000 × 1.01² = 1020.10. Any other type leaves the capital as is and pays
		// the interest during the deferral.
		double capitalAmorti = p.mWD_nTypeDiffere.getInt() == 2 ? capital * Math.pow(1 + t, differe) : capital;
		// The constant payment spreads over the months after the deferral only: n − differe
		// months.
		double ha = mensualite(capitalAmorti, taux, n - differe);
		// A flat monthly insurance on the initial capital, the same in every month whatever
		// capital remains.
		double assu = capital * p.mWD_xTauxAssurance.getDouble() / 1200;
		// Set on every call, overwriting whatever type the structure held, so it always agrees
		// with the flat insurance just computed.
		p.mWD_xTypeAssurance.setValeur(2);
		// Total interest is every amortising payment minus the capital. Under a total deferral the
		// capitalised interest is already inside those payments; otherwise the interest-only
		// deferral months, capital × t each, are added. With 1000 at 12 % over 2 months and no
		// deferral: 507.51 × 2 − 1000 = 15.02.
		double interets = ha * (n - differe) - capital + (p.mWD_nTypeDiffere.getInt() == 2 ? 0 : capital * t * differe);
		// Results are stored rounded to the cent while the locals keep full precision. Later
		// readers of moMensualite_HA, such as the schedules and the rachat replay, work from the
		// rounded payment.
		p.mWD_moMensualite_HA.setValeur(arrondi(ha));
		p.mWD_moMensualite_Assu.setValeur(arrondi(assu));
		p.mWD_moMensualite_AI.setValeur(arrondi(ha + assu));
		p.mWD_moTotal_Interets.setValeur(arrondi(interets));
		// Insurance is charged on all n months, the deferral included.
		p.mWD_moTotal_Assurance.setValeur(arrondi(assu * n));
		p.mWD_moTotal_Cout.setValeur(arrondi(interets + assu * n + p.mWD_moFrais_Bq.getDouble() + p.mWD_moFrais_Garantie.getDouble()));
		// TEG : le taux annuel pour lequel les mensualités versées remboursent le capital reçu
		// (diminué des frais).
		double recu = capital - p.mWD_moFrais_Bq.getDouble() - p.mWD_moFrais_Garantie.getDouble();
		// Bisection on the monthly rate r in [0, 1], that is up to 100 % a month. The fees were
		// taken off the sum received just above.
		double bas = 0, haut = 1;
		// 100 halvings narrow the interval far below the three-decimal rounding applied
		// afterwards. With n = 0 the loop is skipped and the TEG is 0.
		for (int i = 0; i < 100 && n > 0; i++)
		{
			double r = (bas + haut) / 2, actuel = 0;
			// Present value at rate r of what the borrower pays. During the deferral that is the
			// interest-only instalment (nothing under a total deferral) plus insurance;
			// afterwards, the constant payment plus insurance. Insurance therefore raises the TEG.
			for (int k = 1; k <= n; k++)
				actuel += (k <= differe ? (p.mWD_nTypeDiffere.getInt() == 2 ? 0 : capital * t) + assu : ha + assu) / Math.pow(1 + r, k);
			// Present value falls as r rises, so a value still above the sum received means r is
			// too low and the lower bound moves up. With 1000 at 12 % over 2 months and no fees or
			// insurance, the payments are worth exactly 1000 at r = 0.01, giving a TEG of 12.000.
			if (actuel > recu)
				bas = r;
			else
				haut = r;
		}
		// The monthly rate times 12 in percent (× 1200), rounded to three decimals.
		p.mWD_xTEG.setValeur(Math.round(bas * 1200 * 1000) / 1000.0);
	}

	static double arrondi(double v)
	{
		// Cents are kept with Math.round, halves rounding up: 507.5149 → 50751.49 → 50751 →
		// 507.51.
		return Math.round(v * 100) / 100.0;
	}

	/**
	 * Le taux moyen (en %) d'un prêt à mensualités constantes de ce montant sur ces mensualités
	 * dont le total des intérêts est celui donné (celui de deux prêts réunis, pour le duo).
	 */
	public WDObjet fWD_calcul_Taux_Moyen(WDObjet montant, WDObjet nbMensualites, WDObjet totalInterets, WDObjet taux)
	{
		// The amount and target total interest come from the caller's objects. The result is a new
		// WDReel, and no structure is written.
		double m = montant.getDouble(), cible = totalInterets.getDouble();
		int n = nbMensualites.getInt();
		// The search runs over annual percent rates from 0 up to 20 or four times the given rate,
		// whichever is larger: 0..20 for a 3 % loan, 0..40 for 10 %. A target needing more than
		// the upper bound returns just under it.
		double bas = 0, haut = Math.max(20, taux.getDouble() * 4);
		// With no months or no positive amount the loop is skipped and 0 is returned.
		for (int i = 0; i < 100 && n > 0 && m > 0; i++)
		{
			double r = (bas + haut) / 2;
			// A constant-payment loan's total interest grows with its rate, so falling short of
			// the target means the rate must rise. 1000 over 2 months with a target of 15.02
			// settles at about 12.
			if (mensualite(m, r, n) * n - m < cible)
				bas = r;
			else
				haut = r;
		}
		// Rounded to three decimals, like the TEG.
		return new WDReel(Math.round(bas * 1000) / 1000.0);
	}

	/**
	 * Remplit un échéancier mensuel et, s'il est donné, l'annuel, du prêt calculé, dans l'ordre des
	 * colonnes que FEN_Impression imprime sous ses titres : échéance, mensualité hors assurance,
	 * intérêts, capital amorti, assurance, cumuls des intérêts, de l'assurance et des deux, capital
	 * restant dû, et le N° (le mois, l'année) en colonne 10.
	 */
	void fWD_remplir_Echeancier(GWDCST_Pret p, WDObjet zrMensuel, WDObjet zrAnnuel)
	{
		// Both zones are emptied first, so repeated calls replace the schedule rather than append
		// to it. A null zrAnnuel is skipped here and below.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(zrMensuel);
		if (zrAnnuel != null)
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(zrAnnuel);
		double crd = p.mWD_moMontant_Emprunte.getDouble(), t = p.mWD_xTaux.getDouble() / 1200;
		// The payment and insurance are the rounded results fWD_calcul_Pret stored, so it must
		// have run on p first; otherwise the schedule follows stale or zero values.
		double ha = p.mWD_moMensualite_HA.getDouble(), assu = p.mWD_moMensualite_Assu.getDouble();
		// Unlike fWD_calcul_Pret, the deferral is not clamped here: months 1 to xNbDiffere count
		// as deferral months.
		int n = p.mWD_nNb_Mensualite.getInt(), differe = p.mWD_xNbDiffere.getInt();
		boolean differeTotal = p.mWD_nTypeDiffere.getInt() == 2;
		double cumul = 0, cumulAssu = 0;
		// Running sums for the current year: amount paid, interest, capital amortised, insurance.
		double[] annee = new double[4];
		for (int k = 1; k <= n; k++)
		{
			// Interest is charged on the capital remaining before this month's payment.
			double interets = crd * t, paiement, amorti;
			if (k <= differe)
			{
				// A partial deferral pays the interest only. A total deferral pays nothing, and
				// its negative amortisation adds the interest to the capital.
				paiement = differeTotal ? 0 : interets;
				amorti = differeTotal ? -interets : 0;
			}
			else
			{
				// The last month pays the whole remaining capital plus interest, absorbing what
				// the rounded payment left over. 1000 at 12 % over 2 months leaves 502.49, so
				// month 2 pays 502.49 + 5.02 = 507.51.
				paiement = k == n ? crd + interets : ha;
				amorti = paiement - interets;
			}
			// Floored at 0, so the remaining capital shown is never negative.
			crd = Math.max(0, crd - amorti);
			cumul += interets;
			cumulAssu += assu;
			// A year/month label: k = 1 gives 1/1, k = 12 gives 1/12, k = 13 gives 2/1.
			WDChaineU echeance = new WDChaineU(((k - 1) / 12 + 1) + "/" + ((k - 1) % 12 + 1));
			// Ten values in the attribute order of the schedule zones. Insurance is passed as
			// stored (already rounded); every other amount is rounded here.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zrMensuel, echeance, new WDMonetaire(arrondi(paiement)), new WDMonetaire(arrondi(interets)), new WDMonetaire(arrondi(amorti)), new WDMonetaire(assu), new WDMonetaire(arrondi(cumul)), new WDMonetaire(arrondi(cumulAssu)), new WDMonetaire(arrondi(cumul + cumulAssu)), new WDMonetaire(arrondi(crd)), new WDEntier4(k));
			annee[0] += paiement;
			annee[1] += interets;
			annee[2] += amorti;
			annee[3] += assu;
			// A yearly row closes every 12th month and at the last month. A 30-month loan gives
			// rows for months 12, 24 and 30, the last covering 6 months and labelled 3/6.
			if (zrAnnuel != null && (k % 12 == 0 || k == n))
			{
				// The first four amounts are the year's sums; the cumulative and remaining-capital
				// columns carry their values at the closing month.
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zrAnnuel, echeance, new WDMonetaire(arrondi(annee[0])), new WDMonetaire(arrondi(annee[1])), new WDMonetaire(arrondi(annee[2])), new WDMonetaire(arrondi(annee[3])), new WDMonetaire(arrondi(cumul)), new WDMonetaire(arrondi(cumulAssu)), new WDMonetaire(arrondi(cumul + cumulAssu)), new WDMonetaire(arrondi(crd)), new WDEntier4((k - 1) / 12 + 1));
				// Fresh sums for the next year.
				annee = new double[4];
			}
		}
	}

	/**
	 * Une synthèse (lissage, duo) : le plan mois par mois de deux prêts réunis (le second peut
	 * manquer), dans l'ordre des colonnes que FEN_Impression imprime sous ses titres : échéance,
	 * mensualité hors assurance du premier, celles des prêts 1 à 4 réunis avec lui (ici le second),
	 * mensualités totales hors et avec assurance, capital restant dû, et le N° en colonne 10.
	 */
	void fWD_remplir_Synthese(WDObjet zr, GWDCST_Pret p1, GWDCST_Pret p2)
	{
		// Cleared first, so each call rebuilds the zone.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(zr);
		// A null second loan leaves one entry; its slots in mens and crd then stay 0 on every row.
		GWDCST_Pret[] prets = p2 == null ? new GWDCST_Pret[]{p1} : new GWDCST_Pret[]{p1, p2};
		double[] crd = new double[2];
		int n = 0;
		for (int i = 0; i < prets.length; i++)
		{
			crd[i] = prets[i].mWD_moMontant_Emprunte.getDouble();
			// Rows run to the longer of the two durations.
			n = Math.max(n, prets[i].mWD_nNb_Mensualite.getInt());
		}
		for (int k = 1; k <= n; k++)
		{
			double[] mens = new double[2];
			double assu = 0;
			for (int i = 0; i < prets.length; i++)
			{
				GWDCST_Pret p = prets[i];
				// A loan past its last month is skipped, insurance included. In the duo, rows
				// after the short loan ends hold only the long one.
				if (k > p.mWD_nNb_Mensualite.getInt())
					continue;
				double interets = crd[i] * p.mWD_xTaux.getDouble() / 1200;
				// The raw deferral count is used, not clamped, as in fWD_remplir_Echeancier.
				boolean differe = k <= p.mWD_xNbDiffere.getInt();
				boolean total = p.mWD_nTypeDiffere.getInt() == 2;
				// Same monthly rule as the schedule: interest only or nothing during a deferral,
				// the stored payment otherwise, and the remaining capital plus interest in the
				// loan's last month.
				mens[i] = differe ? (total ? 0 : interets) : (k == p.mWD_nNb_Mensualite.getInt() ? crd[i] + interets : p.mWD_moMensualite_HA.getDouble());
				// A total deferral pays 0, so this subtraction adds the month's interest to the
				// capital.
				crd[i] = Math.max(0, crd[i] - (mens[i] - interets));
				assu += p.mWD_moMensualite_Assu.getDouble();
			}
			// Columns 4 to 6 are written as 0. Columns 7 and 8 total the two loans without and
			// with insurance, and column 9 adds their remaining capitals.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDChaineU(((k - 1) / 12 + 1) + "/" + ((k - 1) % 12 + 1)), new WDMonetaire(arrondi(mens[0])), new WDMonetaire(arrondi(mens[1])), new WDMonetaire(0), new WDMonetaire(0), new WDMonetaire(0), new WDMonetaire(arrondi(mens[0] + mens[1])), new WDMonetaire(arrondi(mens[0] + mens[1] + assu)), new WDMonetaire(arrondi(crd[0] + crd[1])), new WDEntier4(k));
		}
	}

	/** Copie les données d'un prêt (montant, durée, taux, assurance, frais, différé). */
	static void fWD_copier_Pret(GWDCST_Pret source, GWDCST_Pret cible)
	{
		// Only the eight inputs are set. The target's computed members, xTypeAssurance included,
		// keep their old values until fWD_calcul_Pret runs on it.
		cible.mWD_moMontant_Emprunte.setValeur(source.mWD_moMontant_Emprunte);
		cible.mWD_nNb_Mensualite.setValeur(source.mWD_nNb_Mensualite);
		cible.mWD_xTaux.setValeur(source.mWD_xTaux);
		cible.mWD_xTauxAssurance.setValeur(source.mWD_xTauxAssurance);
		cible.mWD_moFrais_Bq.setValeur(source.mWD_moFrais_Bq);
		cible.mWD_moFrais_Garantie.setValeur(source.mWD_moFrais_Garantie);
		cible.mWD_xNbDiffere.setValeur(source.mWD_xNbDiffere);
		cible.mWD_nTypeDiffere.setValeur(source.mWD_nTypeDiffere);
	}

	/**
	 * La simulation : les champs écrits dans leurs variables (EcranVersSource), le prêt principal
	 * et ses échéanciers, les comparaisons sur 10 à 30 ans, le lissage (le prêt principal et le
	 * même avec son différé), le rachat (le capital restant dû après les mois écoulés, repris au
	 * taux du prêt principal) et le duo (le prêt coupé en deux prêts, court et long, de moitié).
	 */
	public void fWD_calcul_Simulation()
	{
		// Every structure used below is a global of the project singleton, the same objects the
		// other windows read.
		GWDPFox_Simulateur_Mac projet = GWDPFox_Simulateur_Mac.getInstance();
		// This must come first: the structures hold the current screen entries only after this
		// call.
		ecranVersSource();
		// Les totaux des emprunteurs, que l'analyse de la situation financière imprime : les sommes
		// que FEN_Info_Perso_Complement affiche (revenus, charges). La civilité imprimée est le
		// libellé choisi dans la liste (qui vaut son rang, -1 sans choix) ; les salaires saisis sont
		// mensuels (type de salaire 1).
		WDObjet[] emprunteurs = {projet.vWD_EMPRUNTEUR, projet.vWD_COEMPRNTEUR};
		// Paired by index with the array above: 0 is the borrower, 1 the co-borrower.
		WDListe[] civilites = {mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur, mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur};
		for (int i = 0; i < emprunteurs.length; i++)
		{
			GWDCST_Emprunteur emp = emprunteurs[i].checkType(GWDCST_Emprunteur.class);
			int rang = civilites[i].getValeur().getInt();
			// A rank below 1 (no choice made) gives an empty civility; otherwise the label at that
			// rank is stored.
			emp.mWD_sCivilite.setValeur(rang < 1 ? "" : civilites[i].getElement(rang));
			emp.mWD_xNTypeSalaire.setValeur(1);
			// opPlus chains six incomes. The reference tax income bound on screen is not among
			// them.
			emp.mWD_moTotal_Revenus.setValeur(emp.mWD_moRevenuLoc.opPlus(emp.mWD_moAideLogement).opPlus(emp.mWD_moAllocFamille).opPlus(emp.mWD_moSalaire).opPlus(emp.mWD_moAutre_Revenus).opPlus(emp.mWD_moPensionAlim_R));
			// Seven members, both moPImmo and moPretImmo included.
			emp.mWD_moTotal_Charges.setValeur(emp.mWD_moAutreCredit.opPlus(emp.mWD_moAutre_Charges).opPlus(emp.mWD_moCreditVoiture).opPlus(emp.mWD_moLoyer).opPlus(emp.mWD_moPensionAlim_C).opPlus(emp.mWD_moPImmo).opPlus(emp.mWD_moPretImmo));
		}
		GWDCST_Pret principal = pret(projet.vWD_PRET_PRINCIPAL);
		// The principal is computed first because every later case starts from a copy of it, and
		// its schedules are filled right after.
		fWD_calcul_Pret(principal);
		fWD_remplir_Echeancier(principal, mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL, mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL);
		GWDCST_Financement financement = projet.vWD_FINANCEMENT.checkType(GWDCST_Financement.class);
		// The principal's amount is set before the total is formed, so the total always uses the
		// current amount.
		financement.mWD_moMontant_Pret_Principal.setValeur(principal.mWD_moMontant_Emprunte);
		// Le total du financement : l'apport et les prêts que le dossier imprime au-dessus de lui.
		financement.mWD_moMontant_Total_Financement.setValeur(financement.mWD_moApportPerso.opPlus(financement.mWD_moMontantPTZ).opPlus(financement.mWD_moPret1Logement).opPlus(financement.mWD_moMontant_AutrePret).opPlus(financement.mWD_moMontant_Pret_Principal));
		// Five comparison loans, each a copy of the principal with only its duration changed.
		WDObjet[] comparaisons = {projet.vWD_COMPAR_EMPRUNT1, projet.vWD_COMPAR_EMPRUNT2, projet.vWD_COMPAR_EMPRUNT3, projet.vWD_COMPAR_EMPRUNT4, projet.vWD_COMPAR_EMPRUNT5};
		for (int i = 0; i < comparaisons.length; i++)
		{
			GWDCST_Pret c = pret(comparaisons[i]);
			fWD_copier_Pret(principal, c);
			// Durations are 120 + 60 × i months: 120, 180, 240, 300 and 360. Rate, insurance, fees
			// and deferral stay the principal's.
			c.mWD_nNb_Mensualite.setValeur(120 + 60 * i);
			fWD_calcul_Pret(c);
		}
		GWDCST_Pret lissage = pret(projet.vWD_LISSAGE), lissageD = pret(projet.vWD_LISSAGED);
		fWD_copier_Pret(principal, lissage);
		// The plain smoothing case drops the deferral; lissageD keeps it, which is the only
		// difference between them.
		lissage.mWD_xNbDiffere.setValeur(0);
		fWD_calcul_Pret(lissage);
		fWD_copier_Pret(principal, lissageD);
		fWD_calcul_Pret(lissageD);
		// Each synthesis shows a single loan, so its second-loan column stays 0.
		fWD_remplir_Synthese(mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE, lissage, null);
		fWD_remplir_Synthese(mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED, lissageD, null);
		// Rachat : l'encours est le prêt principal ; après les mois écoulés (différé compris), son
		// capital restant dû est repris sur la durée restante.
		GWDCST_Pret encours = pret(projet.vWD_ENCOURS), rachat = pret(projet.vWD_RACHAT);
		// The encours is a recomputed copy of the principal, with identical results.
		fWD_copier_Pret(principal, encours);
		fWD_calcul_Pret(encours);
		// Elapsed months are clamped to 0..n. The field is unbound, so its value is read straight
		// from the screen.
		int ecoules = Math.max(0, Math.min(principal.mWD_nNb_Mensualite.getInt(), mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES.getInt()));
		double crd = principal.mWD_moMontant_Emprunte.getDouble(), t = principal.mWD_xTaux.getDouble() / 1200, ha = principal.mWD_moMensualite_HA.getDouble();
		int n = principal.mWD_nNb_Mensualite.getInt(), differe = principal.mWD_xNbDiffere.getInt();
		boolean differeTotal = principal.mWD_nTypeDiffere.getInt() == 2;
		// Replays the principal month by month, with its stored rounded payment, to find its
		// remaining capital. A total deferral adds the interest, a partial one leaves the capital,
		// and an amortising month removes the payment minus the interest. With 1000 at 12 % over 2
		// months and one month elapsed: 1000 − (507.51 − 10) = 502.49.
		for (int k = 1; k <= ecoules; k++)
			crd -= k <= differe ? (differeTotal ? -crd * t : 0) : ha - crd * t;
		fWD_copier_Pret(principal, rachat);
		// The bought-back capital is the remaining capital floored at 0 plus the penalties: 502.49
		// in the example without penalty.
		rachat.mWD_moMontant_Emprunte.setValeur(arrondi(Math.max(0, crd) + mWD_ONG_CHOIX.mWD_SAIS_MONTANT_PENALITES_RACHAT.getDouble()));
		// Only the remaining months, 2 − 1 = 1 in the example, at the principal's rate and with no
		// deferral.
		rachat.mWD_nNb_Mensualite.setValeur(principal.mWD_nNb_Mensualite.getInt() - ecoules);
		rachat.mWD_xNbDiffere.setValeur(0);
		fWD_calcul_Pret(rachat);
		// Monthly schedule only; no yearly zone is passed.
		fWD_remplir_Echeancier(rachat, mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT, null);
		// Interest the principal would still charge: its remaining amortising payments minus the
		// remaining capital, plus the interest-only deferral months not yet elapsed when the
		// deferral is partial. In the example 507.51 × 1 − 502.49 = 5.02. That equals the rachat
		// loan's own interest, so both differences come out 0.
		double interetsRestant = ha * (n - Math.max(ecoules, differe)) + (differeTotal ? 0 : crd * t * Math.max(0, differe - ecoules)) - Math.max(0, crd);
		// Insurance still due on the principal: its stored monthly insurance times the months
		// left.
		double assuranceRestante = principal.mWD_moMensualite_Assu.getDouble() * (principal.mWD_nNb_Mensualite.getInt() - ecoules);
		mWD_ONG_CHOIX.mWD_SAIS_INTERETS_RESTANT.setValeur(arrondi(interetsRestant));
		mWD_ONG_CHOIX.mWD_SAIS_ASSURANCE_RESTANTE.setValeur(arrondi(assuranceRestante));
		mWD_ONG_CHOIX.mWD_SAIS_Difference_Interets_Rachat.setValeur(arrondi(interetsRestant - rachat.mWD_moTotal_Interets.getDouble()));
		mWD_ONG_CHOIX.mWD_SAIS_Difference_Assurance_Rachat.setValeur(arrondi(assuranceRestante - rachat.mWD_moTotal_Assurance.getDouble()));
		// The gain nets both savings against the penalty. The penalty was also added to the rachat
		// capital, so it already raises the rachat loan's interest as well.
		mWD_ONG_CHOIX.mWD_SAIS_Gain_Rachat.setValeur(arrondi(interetsRestant + assuranceRestante - rachat.mWD_moTotal_Interets.getDouble() - rachat.mWD_moTotal_Assurance.getDouble() - mWD_ONG_CHOIX.mWD_SAIS_MONTANT_PENALITES_RACHAT.getDouble()));
		// Duo : la référence est le prêt principal ; le court prend la moitié sur la moitié de la
		// durée, le long l'autre moitié sur toute la durée.
		GWDCST_Pret ref = pret(projet.vWD_DUO_ref), court = pret(projet.vWD_DUO_court), longP = pret(projet.vWD_DUO_long);
		// The reference duo loan is another recomputed copy of the principal.
		fWD_copier_Pret(principal, ref);
		fWD_calcul_Pret(ref);
		fWD_copier_Pret(principal, court);
		// Half the amount, rounded to the cent, over half the months by integer division: 25
		// months gives 12.
		court.mWD_moMontant_Emprunte.setValeur(arrondi(principal.mWD_moMontant_Emprunte.getDouble() / 2));
		court.mWD_nNb_Mensualite.setValeur(principal.mWD_nNb_Mensualite.getInt() / 2);
		fWD_calcul_Pret(court);
		fWD_copier_Pret(principal, longP);
		// The long loan takes the rest of the amount, not a second rounded half, so the two loans
		// always add up to the principal; it keeps the full duration.
		longP.mWD_moMontant_Emprunte.setValeur(principal.mWD_moMontant_Emprunte.getDouble() - court.mWD_moMontant_Emprunte.getDouble());
		fWD_calcul_Pret(longP);
		// Short loan in column 2, long loan in column 3; rows run to the long loan's duration.
		fWD_remplir_Synthese(mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO, court, longP);
		// Writes the structures back to their bound fields, the reverse of the ecranVersSource
		// call that opened the method.
		sourceVersEcran();
	}

	@Override
	protected void creerChamps()
	{
		// Only the top-level controls are created here; the tab builds its own children as
		// instance fields when it is constructed.
		mWD_BTN_Calculer = new GWDBTN_Calculer();
		mWD_BTN_Info_Perso = new GWDBTN_Info_Perso();
		mWD_BTN_Garanties = new GWDBTN_Garanties();
		mWD_BTN_Imprimer = new GWDBTN_Imprimer();
		mWD_ONG_CHOIX = new GWDONG_CHOIX();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_PRINCIPALE");
		super.setType(1);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(1000, 680);
		super.setTitre("Fox Simulateur : simulation de prêt immobilier");
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setRedimensionnable(true);
		super.setTailleZoneCliente(992, 648);
		// Then each top-level control is initialised before it is added, the tab last, which in
		// turn initialises all six volets and their fields.
		activerEcoute();
		mWD_BTN_Calculer.initialiserObjet();
		super.ajouter("BTN_Calculer", mWD_BTN_Calculer);
		mWD_BTN_Info_Perso.initialiserObjet();
		super.ajouter("BTN_Info_Perso", mWD_BTN_Info_Perso);
		mWD_BTN_Garanties.initialiserObjet();
		super.ajouter("BTN_Garanties", mWD_BTN_Garanties);
		mWD_BTN_Imprimer.initialiserObjet();
		super.ajouter("BTN_Imprimer", mWD_BTN_Imprimer);
		mWD_ONG_CHOIX.initialiserObjet();
		super.ajouter("ONG_CHOIX", mWD_ONG_CHOIX);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// The window, and through it every field, resolves its project through the singleton.
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
