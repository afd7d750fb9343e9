import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

/**
 * Window holding complementary personal information. Every input declared below is attached to
 * mWD_GR_RAZ through setGroupe, so any action on that group reaches all of them together.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {

	/**
	 * Group shared by the total, RFR, NET_1 and revenue comment inputs. The inputs read this field
	 * inside initialiserObjet, so it must be assigned by then.
	 */
	public WDGroupe mWD_GR_RAZ;

	////////////
	// ONGLET //
	////////////
	class GWDONG_SansNom1 extends WDOnglet {
	
		/**
		 * These six inputs are the operands of every total recomputation in this tab. Adding a
		 * revenue input means adding it to all four sums below.
		 */
		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();
		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();
		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();
		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();
		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();

		////////////
		// SAISIE //
		////////////
		class GWDSAIS_Total_Revenus_CO extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet() {
				// The parent setup runs first so the property setters below apply to an
				// initialised object.
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389770155297515678L);
				super.setChecksum("-1837003530");
				super.setNom("SAIS_Total_Revenus_CO");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Revenus Co-emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(696, 292);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moTotal_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listener registration happens before terminerInitialisation. This is the same
				// order as in every other input of this window.
				activerEcoute();
				super.terminerInitialisation();
			}

			// Le total est la somme des revenus saisis du co-emprunteur
			@Override
			public void init() {
				super.init();
				// The sum covers only the six revenue inputs. RFR and NET_1 are never added, even
				// though editing them refreshes this total. Example: 1200 salaries + 300
				// allowances + 0 elsewhere gives 1500.
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void entreeChamp() {
				super.entreeChamp();
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
			}

		}
		public GWDSAIS_Total_Revenus_CO mWD_SAIS_Total_Revenus_CO = new GWDSAIS_Total_Revenus_CO();
		///////////////////////////////////////////////////////////////
		class GWDSAIS_RFR_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2400849239347925305L);
				super.setChecksum("-672411153");
				super.setNom("SAIS_RFR_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Fiscal R\u00e9f\u00e9rence (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 120);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moRFR");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				// getInstance() is called, its result unused, before every read of the static
				// vWD_COEMPRNTEUR in this file. Keep that call ahead of the static access.
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The co-borrower is checked against GWDCST_Emprunteur, the same type used for the
				// borrower.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR);
			}

			@Override
			public void modification() {
				// Each edit triggers three writes in this order: the main window's SAI_RFR, then
				// the co-borrower's moRFR, then the tab total.
				super.modification();
				// Recopie le RFR dans la fenêtre principale puis dans le co-emprunteur
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_RFR
						.setValeur(opPlus(WDContexte.getMoiMeme()));
				// getInstance() is called again before the static co-borrower variable is read, as
				// in init.
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR
						.setValeur(WDContexte.getMoiMeme());
				// This is the same six-input sum as in the total input. The edited RFR value is
				// not part of it.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				// A modification listener is what makes modification() run on each edit.
				super.activerEcouteurModification();
			}

		}
		public GWDSAIS_RFR_CO mWD_SAIS_RFR_CO = new GWDSAIS_RFR_CO();
		///////////////////////////////////////////////////////////////
		class GWDSAIS_NET_1_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2436819104099541006L);
				super.setChecksum("-1685116117");
				super.setNom("SAIS_NET_1_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Nets Professionnels (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 92);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moNet_1");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The input is loaded from the co-borrower's moNet_1 when the input is
				// initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1);
			}

			@Override
			public void modification() {
				// Unlike RFR, this input writes only to the co-borrower variable, not to the main
				// window. It then refreshes the total.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1
						.setValeur(WDContexte.getMoiMeme());
				// The six-input sum is repeated here. NET_1 itself is not included.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();
			}
			
		}
		public GWDSAIS_NET_1_CO mWD_SAIS_NET_1_CO = new GWDSAIS_NET_1_CO();
		//
		class GWDCo_emprunteur7 extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389767284922022306L);
				super.setChecksum("1120577449");
				super.setNom("Co_emprunteur7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(796, 33);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1), 0,
						0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the caption reacts to no event.
			 */
			@Override
			public void activerEcoute() {}
		}
		public GWDCo_emprunteur7 mWD_Co_emprunteur7 = new GWDCo_emprunteur7();
		//
		class GWDSAI_Comment_Revenu extends WDChampSaisieMultiLigne {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 107);
				super.setRectCompPrincipal(126, 2, 817, 107);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389793730952522874L);
				super.setChecksum("-1257517192");
				super.setNom("SAI_Comment_Revenu");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Revenus :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(107, 332);
				super.setTailleInitiale(950, 111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentRevenu");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
						0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AtelierMac\\iStyle_Edt.png",
						new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355,
						"D:\\Mes Projets\\Version_AtelierMac\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_AtelierMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}		

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The input is loaded from the borrower's sCommentRevenu, matching the binding at
				// setLiaisonVariable.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentRevenu);
			}

			@Override
			public void modification() {
				// Every edit is copied straight back to the borrower variable, so the variable and
				// the input stay equal while the window is open.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentRevenu
						.setValeur(WDContexte.getMoiMeme());
			}

			////////////////////////////////////////////////
			@Override
			public void activerEcoute() {
				// A modification listener is required for modification() to run, and so for the
				// comment to be saved.
				super.activerEcouteurModification();
			}
		}
		
	}

}
