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
	 * Tab page holding the four borrower detail fields; every field joins the window's mWD_GR_RAZ
	 * group and binds to an EMPRUNTEUR member through setLiaisonVariable.
	 */
	class GWDONG_SansNom1 extends WDOnglet
		{
		public GWDSAI_Nom_Famille mWD_SAI_Nom_Famille = new GWDSAI_Nom_Famille();
		class GWDSAI_Nom_Famille extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Parent window and group must be set before the geometry and binding calls that
				// follow, since the field is attached to this window instance.
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977963435L);
				super.setChecksum("1064607287");
				super.setNom("SAI_Nom_Famille");
				super.setType( 20001 );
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
				super.setPositionInitiale(106,96);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name only labels the link; the actual reads and writes happen in
				// init and modification below, so both must be kept in step with it.
				super.setLiaisonVariable( "EMPRUNTEUR.sNomJF" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, used as an effectively unbounded maximum size.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 29 );
				// Anchor values of 1000 are per-mille factors; this setting is the same for all
				// four fields.
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom de Famille emprunteur");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is 8, 10, 20, 26: postal code, telephone, family name,
				// then nationality, which differs from the on-screen top-to-bottom order.
				super.setNumTab(20);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic erase is on for the name and nationality fields but off for the postal
				// code and telephone, so typing into those two does not clear existing text.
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				// Must run before terminerInitialisation so the modification listener is active
				// once the field is live; without it modification() is never called and edits are
				// not saved.
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// Loads the current borrower value each time the field is initialised, so the
				// window reflects changes made elsewhere rather than its initial value of "".
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Writes the field straight back into EMPRUNTEUR.sNomJF on every modification, so
				// the borrower record always holds the current text, including an empty string.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Nationalite mWD_SAI_Nationalite = new GWDSAI_Nationalite();
		class GWDSAI_Nationalite extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364978356651L);
				super.setChecksum("1065000503");
				super.setNom("SAI_Nationalité");
				super.setType( 20001 );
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
				super.setPositionInitiale(106,159);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("Française");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.sNationalite" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 30 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(26);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// An empty stored nationality is shown as "Française", matching the initial value
				// set above, so the field never opens blank; the default is only displayed and is
				// not written back until the user edits the field.
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.opEgal("", 0))
					{
					// The literal here and in setValeurInitiale must stay identical, otherwise the
					// first display and the reload after init disagree.
					WDContexte.getMoiMeme().setValeur( "Française" );
					}
				else
					{
					WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite );
					}
				}
			@Override
			public void modification()
				{
				super.modification();
				// An emptied field stores "" here, which init above turns back into "Française"
				// the next time the window opens.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Code_postal mWD_SAI_Code_postal = new GWDSAI_Code_postal();
		class GWDSAI_Code_postal extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977177003L);
				super.setChecksum("1063820855");
				super.setNom("SAI_Code_postal");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input limited to 5 characters, the length of a French postal code.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,250);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.nCode_Postal" );
				super.setTypeSaisie(0);
				// Input mask differs from the "0" used by the text fields; the postal code and
				// telephone each carry their own mask value.
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 31 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// Reads nCode_Postal from the shared borrower record even though edits are routed
				// through the main window's field.
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Unlike the name and nationality fields, this edit does not write
				// EMPRUNTEUR.nCode_Postal directly; it pushes the value into SAI_Code_postal on
				// the main window's ONG_CHOIX tab, so the borrower record only changes through
				// whatever that field does with it. Renaming or removing that field breaks this
				// window.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Code_postal.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Telephone mWD_SAI_Telephone = new GWDSAI_Telephone();
		class GWDSAI_Telephone extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977308075L);
				super.setChecksum("1063951927");
				super.setNom("SAI_Téléphone");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Téléphone");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input limited to 14 characters, enough for a ten-digit number with four
				// separators, e.g. "01 23 45 67 89".
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,309);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.sTelephone" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 32 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Same pattern as the postal code: the value goes to SAI_Telephone on the main
				// window's ONG_CHOIX tab, not straight into EMPRUNTEUR.sTelephone.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Telephone.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
			}
		}
