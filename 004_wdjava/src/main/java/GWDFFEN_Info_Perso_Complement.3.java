import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;
	/**
	 * Tab page holding the co-borrower fields. Every field here is filled from the shared
	 * COEMPRNTEUR object in init(), and every field except the name writes back to that object in
	 * modification().
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		/**
		 * Co-borrower usage name. Unlike the sibling fields, edits here go to the main window, not
		 * to the shared object.
		 */
		class GWDSAI_NomCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,41,21);
				super.setRectCompPrincipal(41,2,145,21);
				// All five fields join the mWD_GR_RAZ group, so any action applied to that group
				// reaches each of them. mWD_GR_RAZ must be assigned before initialiserObjet()
				// runs, or null is recorded as the group.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364976849323L);
				super.setChecksum("1063493175");
				super.setNom("SAI_NomCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nom");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(618,67);
				super.setTailleInitiale(186,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom d'usage co-emprunteur");
				super.setBoutonCalendrier(false);
				// The tab numbers 4, 21, 27, 15 and 17 set keyboard order. That order is not the
				// same as the vertical layout order.
				super.setNumTab(4);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				// The modification listener is switched on before terminerInitialisation(). A
				// field that skips this call never runs its modification() handler.
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// Here the name is read from COEMPRNTEUR.sNom, but modification() below writes
				// elsewhere. Reading and writing therefore go through different paths.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom);
			}
			public void modification() {
				// This handler writes only to the main window's field, never to COEMPRNTEUR.sNom.
				// The value shown here on the next init() therefore depends on the main window
				// passing the edit on to the shared object.
				super.modification();
				// Reports the value into the co-borrower name field of the main window
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_NomCO.setValeur(WDContexte.getMoiMeme());
			}
			/**
			 * Without this listener, modification() is never called, and edits stay in the field
			 * only.
			 */
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_NomCO mWD_SAI_NomCO = new GWDSAI_NomCO();
		/**
		 * Co-borrower family name, bound to sNomJF in both directions.
		 */
		class GWDSAI_Nom_FamilleCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,83,21);
				super.setRectCompPrincipal(83,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978028971L);
				super.setChecksum("1064672823");
				super.setNom("SAI_Nom_FamilleCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nom de Famille");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576,96);
				super.setTailleInitiale(228,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNomJF");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom de Famille co-emprunteur");
				super.setBoutonCalendrier(false);
				super.setNumTab(21);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF);
			}
			public void modification() {
				super.modification();
				// Each keystroke writes straight into the shared co-borrower object, so the value
				// is kept even if this window closes without confirmation. checkType fixes the
				// variable to GWDCST_Emprunteur before its member is used.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_Nom_FamilleCO mWD_SAI_Nom_FamilleCO = new GWDSAI_Nom_FamilleCO();
		/**
		 * Co-borrower nationality. It falls back to a fixed default when the stored value is
		 * empty.
		 */
		class GWDSAI_NationaliteCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978422187L);
				super.setChecksum("1065066039");
				super.setNom("SAI_NationalitéCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nationalité");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,159);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("Française");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNationalite");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(27);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// Defaults to "Française" when no nationality is stored
				if(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.opEgal("", 0)) {
					// This keeps the displayed default the same as the initial value given in
					// initialiserObjet(). If one of the two literals changes, the other should
					// change with it.
					WDContexte.getMoiMeme().setValeur("Française");
				} else {
					WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite);
				}
			}
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_NationaliteCO mWD_SAI_NationaliteCO = new GWDSAI_NationaliteCO();
		/**
		 * Co-borrower postal code. It is the only field with input size 5 and its own input mask.
		 */
		class GWDSAI_Code_postalCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977635755L);
				super.setChecksum("1064279607");
				super.setNom("SAI_Code_postalCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input size 5 caps the postal code entry length.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,250);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.nCode_Postal");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(15);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic clearing is off for postal code and phone, while the text fields have
				// it on.
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// init() runs after initialiserObjet(), so the stored postal code replaces the
				// empty initial value. An empty stored value leaves the field displaying whatever
				// that member converts to.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal);
			}
			public void modification() {
				super.modification();
				// The postal code member is the target here, not a text member. What a partial or
				// non-numeric entry becomes once stored depends on how that member converts the
				// field's value.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_Code_postalCO mWD_SAI_Code_postalCO = new GWDSAI_Code_postalCO();
		/**
		 * Co-borrower phone number. Input is limited to size 14, and it has its own input mask.
		 */
		class GWDSAI_TelephoneCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977766827L);
				super.setChecksum("1064410679");
				super.setNom("SAI_TéléphoneCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Téléphone");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input size 14 caps the phone entry length.
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,309);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sTelephone");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone);
			}
			public void modification() {
				super.modification();
				// The phone number is written back on each change, just like the other co-borrower
				// fields. Only the name field differs from this pattern.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_TelephoneCO mWD_SAI_TelephoneCO = new GWDSAI_TelephoneCO();
	}
}
