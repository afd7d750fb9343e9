import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
    /**
     * This group is assigned to the two lists and the city field, and is shared by the controls
     * that join it.
     */
    public WDGroupe mWD_GR_RAZ;
	
        /**
         * This tab holds the borrower detail controls. Each control is an inner class that
         * configures itself in initialiserObjet and binds to one field of vWD_COEMPRNTEUR.
         */
        class GWDONG_SansNom1 extends WDOnglet
        {
		/**
		 * This is a single-column, single-selection list of professional categories, bound to the
		 * borrower's sCategoriePro.
		 */
		class GWDLISTE_Categ_Pro_CO1 extends WDListe
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186035002034L);
		            super.setChecksum("1237954386");
				    super.setNom("LISTE_Categ_Pro_CO1");
		            super.setType(7);
		            super.setBulle("");
				    super.setLibelle("&Liste");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(770,70);
				    super.setTailleInitiale(141,20);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    // The variable link names the same field that init and selectionLigne read and
				    // write by hand. If the field is renamed, both places must change together.
				    super.setLiaisonVariable("COEMPRNTEUR.sCategoriePro");
		            // The rows are separated by CRLF, one entry per line, 21 entries in all. With
		            // setTriee(false) they are shown in the order written here. A value stored in
		            // sCategoriePro is shown by init only if it matches one of these rows.
		            super.setContenuInitial("Artisan\r\nAgent de ma\u00eetrise\r\nAssimil\u00e9 Cadre\r\nAutre\r\nCadre\r\nCommer\u00e7ant\r\nDemandeur d'emploi\r\nDirigeant\r\nEmploy\u00e9\r\nEtudiant(e)\r\nExploitant agricole\r\nFonctionnaire\r\nFonctionnaire hors classe A\r\nHomme/Femme au foyer\r\nIntermittent\r\nMilitaire\r\nOuvrier\r\nProfession lib\u00e9rale\r\nRetrait\u00e9 (cadre ou assimil\u00e9)\r\nSans Activit\u00e9\r\nSans Profession");
				    super.setTriee(false);
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(19);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setNombreColonne(1);
				    super.setNumTab(6);
				    super.setMultiSelection(false);
				    super.setModeAscenseur(2,2);
				    super.setLettreAppel(65535);
				    super.setRetourneValeurProgrammation(false);
				    super.setPersistant(false);
				    super.setPresenceLibelle(false);
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),-1,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,0x00B4B4B4,0x00343434,0x00EBEBEB,2.0,2.0,1,1));
					super.setStyleElement(0x002D2D2D,0x00EBEBEB,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),18);
				    super.setStyleAscenseur9Images(0x00EBEBEB,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSelection(0x00FFFFFF,0x0040C0FF,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            // Listeners are turned on before terminerInitialisation, so the control is
		            // fully wired when setup ends.
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		v moiMeme = WDContexte.getMoiMeme();
		// The getInstance call comes before reading the static vWD_COEMPRNTEUR field, so the
		// project object is set up before the field is used. The same order is kept in every
		// handler below.
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the bound COEMPRNTEUR.sCategoriePro value into the list when the control
		// opens. selectionLigne copies it back, so the list and the variable stay in sync both
		// ways. checkType fails fast if the variable is not a GWDCST_Emprunteur.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro);
								}

					@Override
					public void selectionLigne()
					{
						super.selectionLigne();
		GWDPFox_Simulateur_Mac.getInstance();
		// This writes the selected row back to the borrower on each selection. Without it, choices
		// made in the list would never reach COEMPRNTEUR.sCategoriePro.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						// Only the selection listener is turned on. selectionLigne, which stores
						// the choice, runs only while this listener is active.
						super.activerEcouteurSelection();
					}
				}

                    /**
                     * The control is created when the tab object is built. Its handlers reach the
                     * window through GWDFFEN_Info_Perso_Complement.this.
                     */
                    public GWDLISTE_Categ_Pro_CO1 mWD_LISTE_Categ_Pro_CO1 = new GWDLISTE_Categ_Pro_CO1();

		/**
		 * This is a single-selection list of contract types, bound to the borrower's sTypeContrat.
		 * It is built the same way as the category list, placed 26 units lower (y 96 against 70)
		 * and next in tab order (7 against 6).
		 */
		class GWDLISTE_Contrat_CO1 extends WDListe
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186035133122L);
		            super.setChecksum("1238085474");
				    super.setNom("LISTE_Contrat_CO1");
		            super.setType(7);
		            super.setBulle("");
				    super.setLibelle("&Liste");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(770,96);
				    super.setTailleInitiale(141,20);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setLiaisonVariable("COEMPRNTEUR.sTypeContrat");
		            // There are 17 CRLF-separated entries, kept in the order written because
		            // sorting is off.
		            super.setContenuInitial("Autre\r\nCDD\r\nCDI (essai termin\u00e9)\r\nCDI (essai en cours)\r\nCNE\r\nG\u00e9rant de soci\u00e9t\u00e9 salari\u00e9\r\nG\u00e9rant de soci\u00e9t\u00e9 non salari\u00e9\r\nInt\u00e9rimaire\r\nIntermittent du spectacle\r\nInactifs avec revenus\r\nInactifs sans revenus\r\nInvalide/Handicap\u00e9\r\nRetrait\u00e9/Pr\u00e9-retrait\u00e9\r\nRMI/RSA\r\nSaisonnier\r\nSans Profession\r\nTravailleur Non Salari\u00e9");
				    super.setTriee(false);
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(20);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setNombreColonne(1);
				    super.setNumTab(7);
				    super.setMultiSelection(false);
				    super.setModeAscenseur(2,2);
				    super.setLettreAppel(65535);
				    super.setRetourneValeurProgrammation(false);
				    super.setPersistant(false);
				    super.setPresenceLibelle(false);
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),-1,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,0x00B4B4B4,0x00343434,0x00EBEBEB,2.0,2.0,1,1));
					super.setStyleElement(0x002D2D2D,0x00EBEBEB,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),18);
				    super.setStyleAscenseur9Images(0x00EBEBEB,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSelection(0x00FFFFFF,0x0040C0FF,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		v moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the stored contract type into the list at open. selectionLigne below keeps
		// sTypeContrat updated on each pick.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat);
								}

					@Override
					public void selectionLigne()
					{
						super.selectionLigne();
		GWDPFox_Simulateur_Mac.getInstance();
		// Each row selection overwrites sTypeContrat with the current control value.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						super.activerEcouteurSelection();
					}
				}

                    public GWDLISTE_Contrat_CO1 mWD_LISTE_Contrat_CO1 = new GWDLISTE_Contrat_CO1();

		/**
		 * This text field holds the employer's city and is bound to sVilleEmployeur. The label
		 * takes the first 43 units and the input takes the next 138, which adds up to the 181-unit
		 * width.
		 */
		class GWDSAI_Ville3 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,43,21);
					super.setRectCompPrincipal(43,2,138,21);
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186034739890L);
		            super.setChecksum("1237689962");
				    super.setNom("SAI_Ville3");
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
				    super.setPositionInitiale(858,185);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    super.setLiaisonVariable("COEMPRNTEUR.sVilleEmployeur");
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(21);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    super.setIndication("");
				    super.setBoutonCalendrier(false);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		v moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This shows the stored employer city when the field opens.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur);
								}

					@Override
					public void modification()
					{
						super.modification();
		GWDPFox_Simulateur_Mac.getInstance();
		// The city is written back on every modification, so the variable follows each edit and
		// not only the final value.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						// Text fields listen for modification rather than selection. This is what
						// makes the modification handler run.
						super.activerEcouteurModification();
					}
				}

                    public GWDSAI_Ville3 mWD_SAI_Ville3 = new GWDSAI_Ville3();

		/**
		 * This text field holds seniority in months and is bound to nAnciennetee. Its label width
		 * is 99 and its input width is 82, which again sum to 181. Unlike the other three
		 * controls, it gets no setGroupe call, so it does not join mWD_GR_RAZ.
		 */
		class GWDSAI_Anciennete5 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,99,21);
					super.setRectCompPrincipal(99,2,82,21);
		            super.setQuid(3242407186034870962L);
		            super.setChecksum("1237821034");
				    super.setNom("SAI_Anciennete5");
				    super.setType(20001);
		            super.setBulle("");
				    super.setLibelle("Anciennet\u00e9 en mois");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setTaille(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(858,216);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    // The link string contains an accented name, while the Java code reads and
				    // writes mWD_nAnciennetee directly. The handlers therefore do not depend on
				    // this string.
				    super.setLiaisonVariable("COEMPRNTEUR.nAnciennet\u00e9e");
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(22);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    // This hint text is shown while the field is empty. setValeurInitiale("")
				    // leaves it empty until init loads the stored value.
				    super.setIndication("Nbre mois");
				    super.setBoutonCalendrier(false);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		v moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the stored month count into the field at open.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee);
								}

					@Override
					public void modification()
					{
						super.modification();
		GWDPFox_Simulateur_Mac.getInstance();
		// Each edit stores the field content back into nAnciennetee straight away. A half-typed
		// number is therefore stored too.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						super.activerEcouteurModification();
					}
				}

                    public GWDSAI_Anciennete5 mWD_SAI_Anciennete5 = new GWDSAI_Anciennete5();
            }
    
}
