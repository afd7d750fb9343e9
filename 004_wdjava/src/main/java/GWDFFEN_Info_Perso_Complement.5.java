import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	// Déclarations
	public WDGroupe         mWD_GR_RAZ;
	
	/**
	 * This tab holds the borrower's identity and address fields. Each field loads its value from
	 * the shared EMPRUNTEUR variable on init and reports edits in modification.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{

		/**
		 * First-name field. On open it shows EMPRUNTEUR.sPrenom, and its edits are sent to the
		 * main window's matching field.
		 */
		class GWDSAI_Prenom extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				// Every field on this tab joins the mWD_GR_RAZ group. Acting on that group (for
				// example, clearing it) reaches all five fields at once. The group is read when
				// initialiserObjet runs, so it must already be assigned by then.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364976914859L);
				super.setChecksum("1063558711");
				super.setNom("SAI_Prenom");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Prénom");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Label and edit areas split the 181-pixel width as 43 + 138 for the short fields.
				// The long fields split 412 as 84 + 328. Changing the width means changing
				// setRectLibelle and setRectCompPrincipal together.
				super.setPositionInitiale(337,68);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binding names the same member that init reads from and, for most fields,
				// that modification leaves untouched. Keep the binding and the code in init
				// pointing at the same member.
				super.setLiaisonVariable("EMPRUNTEUR.sPrenom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 − 1, used here as the largest allowed size, so the field has
				// no practical upper bound when the window is resized.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Prénom de l'emprunteur");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is Prénom 5, Adresse 7, Complément 8, Ville 9, Lieu 22.
				// Lieu is therefore reached last even though it sits second on screen.
				super.setNumTab(5);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				// The modification listener is registered before terminerInitialisation. Without
				// it, modification() would never fire and typed text would stay in this window
				// only.
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				// super.init() runs first so that the value loaded from EMPRUNTEUR lands on a
				// fully set-up field and is not replaced by the initial value set in
				// initialiserObjet.
				super.init();
				// The field is filled from the shared EMPRUNTEUR instance every time init runs.
				// checkType narrows it to GWDCST_Emprunteur, so the variable must hold that type
				// before this window opens.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom);
			}
			public void modification()
			{
				// The base handler runs before the value is pushed, so the main window receives
				// the field's content only after its own change handling has finished.
				super.modification();
				// The typed first name is copied into the SAI_Prenom field of the main window's
				// ONG_CHOIX tab, not into EMPRUNTEUR. The shared borrower record changes only if
				// that field's own handling writes it back. getFEN_PRINCIPALE() must return an
				// open window here, or the copy has nothing to land on.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Prenom.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		/**
		 * Each field is created when the tab object is built. Its setup then happens in
		 * initialiserObjet, which refers to the outer window, so the window must exist first.
		 */
		public GWDSAI_Prenom mWD_SAI_Prenom=new GWDSAI_Prenom();

		/**
		 * Birthplace field. It is the only one here that writes edits back into EMPRUNTEUR itself.
		 */
		class GWDSAI_Lieu extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978094507L);
				super.setChecksum("1064738359");
				super.setNom("SAI_Lieu");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Lieu");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(337,127);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sLieuNais");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Lieu Naissance");
				super.setBoutonCalendrier(false);
				super.setNumTab(22);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais);
			}
			public void modification()
			{
				super.modification();
				// Unlike the other fields of this tab, this handler writes the typed birthplace
				// straight into the shared EMPRUNTEUR.sLieuNais member rather than into a matching
				// field on the main window. Whatever reads sLieuNais sees the new value as soon as
				// the field changes.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Lieu mWD_SAI_Lieu=new GWDSAI_Lieu();

		/**
		 * Street address field, laid out at full tab width. Its edits are sent to the main
		 * window's SAI_Adresse.
		 */
		class GWDSAI_Adresse extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,328,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977045931L);
				super.setChecksum("1063689783");
				super.setNom("SAI_Adresse");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Adresse");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,190);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sAdresse");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Adresse.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Adresse mWD_SAI_Adresse=new GWDSAI_Adresse();

		/**
		 * Second address line, placed directly below SAI_Adresse. Its edits are sent to the main
		 * window's SAI_Complement.
		 */
		class GWDSAI_Complement extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,328,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977111467L);
				super.setChecksum("1063755319");
				// The runtime name keeps the accented "é", while the Java class and member use
				// "Complement". Code that looks the field up by name must use the accented form.
				super.setNom("SAI_Complément");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Complément");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,219);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sComplement");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Complement.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Complement mWD_SAI_Complement=new GWDSAI_Complement();

		/**
		 * Town field. Its edits are sent to the main window's SAI_Ville.
		 */
		class GWDSAI_Ville extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977242539L);
				super.setChecksum("1063886391");
				super.setNom("SAI_Ville");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(337,250);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sVille");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(23);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Ville.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Ville mWD_SAI_Ville=new GWDSAI_Ville();
	}

}
