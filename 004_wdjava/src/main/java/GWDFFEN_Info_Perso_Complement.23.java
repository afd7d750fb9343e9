import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window whose fields read from and write to the EMPRUNTEUR instance held by
 * GWDPFox_Simulateur_Mac; mWD_GR_RAZ groups the two input fields.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
	public WDGroupe mWD_GR_RAZ;
	/**
	 * Tab pane holding the extra borrower details: property total, property comments and two
	 * yes/no selectors, each kept in step with the shared EMPRUNTEUR object of
	 * GWDPFox_Simulateur_Mac.
	 */
	class GWDONG_SansNom1 extends WDOnglet {
		class GWDSAIS_Total_Valeurs_Biens extends WDChampSaisieSimple {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,156,18);
				super.setRectCompPrincipal(156,2,155,18);
				// Both input fields belong to mWD_GR_RAZ, so actions applied to that group reach
				// them together; the selectors are not in it.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843038173060L);
				super.setChecksum("-1530649508");
				super.setNom("SAIS_Total_Valeurs_Biens");
				super.setType(20005);
				// The tooltip says the value is editable but does not change the financing plan;
				// nothing in this class links it to that plan.
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190,169);
				super.setTailleInitiale(311,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				// Money input mask; together with setMiseABlancSiZero(true) a zero amount shows as
				// an empty field.
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.000000d,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,0xffffffff,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,0xffffff,2.000000d,2.000000d,1,1));
				super.setStyleAscenseur(2,14215660,16635331,0xffffff,8355711,2.000000d,2.000000d);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.000000d,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			
			/**
			 * No listener is enabled, so this total has no init or modification handler and
			 * nothing typed here is written anywhere by this class.
			 */
			public void activerEcoute() {
			}

		}
		public GWDSAIS_Total_Valeurs_Biens mWD_SAIS_Total_Valeurs_Biens = new GWDSAIS_Total_Valeurs_Biens();
		class GWDSAI_Comment_PImmo extends WDChampSaisieMultiLigne {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,126,107);
				super.setRectCompPrincipal(126,2,817,107);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389794061738612374L);
				super.setChecksum("-1183909407");
				super.setNom("SAI_Comment_PImmo");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Pat. Immo :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(92,318);
				super.setTailleInitiale(950,111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binding name for the variable also written by init() and modification() below.
				super.setLiaisonVariable("EMPRUNTEUR.sCommentPImmo");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2,1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1},new int[] {4, 4, 4, 4},0xffffff,1,5));
				super.setStyleAscenseur9Images(0xffffff,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			
			public void activerEcoute() {
				super.activerEcouteurModification();
			}

			/**
			 * Loads the field from the shared EMPRUNTEUR object when the window opens, so the
			 * empty setValeurInitiale is overridden by whatever was stored before.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPImmo);
			}

			/**
			 * Every edit of the comment text is copied straight into EMPRUNTEUR.sCommentPImmo;
			 * this relies on activerEcouteurModification being called in activerEcoute.
			 */
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPImmo.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSAI_Comment_PImmo mWD_SAI_Comment_PImmo = new GWDSAI_Comment_PImmo();
		class GWDSEL_AvezVousHypotheque extends WDSelecteur {
			class GWDSEL_AvezVousHypotheque_Option_0 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_0 mWD_SEL_AvezVousHypotheque_Option_0 = new GWDSEL_AvezVousHypotheque_Option_0();
			class GWDSEL_AvezVousHypotheque_Option_1 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_1 mWD_SEL_AvezVousHypotheque_Option_1 = new GWDSEL_AvezVousHypotheque_Option_1();
			class GWDSEL_AvezVousHypotheque_Option_2 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Ne sais pas");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("2"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_2 mWD_SEL_AvezVousHypotheque_Option_2 = new GWDSEL_AvezVousHypotheque_Option_2();
			
			/**
			 * Options are added in the order Oui, Non, Ne sais pas before positionnerOptions lays
			 * them out; their returned values are "1", "0" and "2", so the stored value is that
			 * string, not the option's position.
			 */
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_0);
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_1);
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_2);
				positionnerOptions();
			}

			
			/**
			 * activerEcoute and initialiserSousObjets must run before terminerInitialisation so
			 * listeners and the three options exist when setup is finalized.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,239,16);
				super.setRectCompPrincipal(0,16,239,50);
				super.setQuid(2378205635661116546L);
				super.setChecksum("90887326");
				super.setNom("SEL_AvezVousHypotheque");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Avez vous une hypothèque sur vos biens ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(353,222);
				super.setTailleInitiale(239,66);
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("EMPRUNTEUR.sHypothèque");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(8);
				super.setLettreAppel(0xffff);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Lets code set the selector from its returned value ("0", "1", "2") rather than
				// from an option index, which is what the init() write from mWD_sHypotheque
				// depends on.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			
			/**
			 * Only a focus listener is enabled here, which is what makes sortieChamp fire;
			 * switching this to the modification listener without moving the write-back into
			 * modification() would stop the value from being saved.
			 */
			public void activerEcoute() {
				super.activerEcouteurFocus();
			}

			/**
			 * Same pattern as the comment field: the selector starts on the stored
			 * mWD_sHypotheque, not on the "1" given as initial value.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sHypotheque);
			}

			/**
			 * Hypothesis choice is written back to the shared EMPRUNTEUR object only when focus
			 * leaves the selector (sortieChamp), not on each click, so code reading
			 * mWD_sHypotheque while focus is still on the selector sees the previous value.
			 */
			public void sortieChamp() {
				super.sortieChamp();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sHypotheque.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSEL_AvezVousHypotheque mWD_SEL_AvezVousHypotheque = new GWDSEL_AvezVousHypotheque();
		class GWDSEL_AvezVousBien extends WDSelecteur {
			class GWDSEL_AvezVousBien_Option_0 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousBien_Option_0 mWD_SEL_AvezVousBien_Option_0 = new GWDSEL_AvezVousBien_Option_0();
			class GWDSEL_AvezVousBien_Option_1 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousBien_Option_1 mWD_SEL_AvezVousBien_Option_1 = new GWDSEL_AvezVousBien_Option_1();
			
			/**
			 * Two options, Oui returning "1" and Non returning "0", added before
			 * positionnerOptions lays them out.
			 */
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_SEL_AvezVousBien_Option_0);
				super.ajouterOption(mWD_SEL_AvezVousBien_Option_1);
				positionnerOptions();
			}

			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,170,16);
				super.setRectCompPrincipal(0,16,170,26);
				super.setQuid(2378205003308431234L);
				super.setChecksum("-901605621");
				super.setNom("SEL_AvezVousBien");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Avez vous des biens immobiliers ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(473,32);
				super.setTailleInitiale(170,42);
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("EMPRUNTEUR.sPossesionBien");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(7);
				super.setLettreAppel(0xffff);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Values read from and written to mWD_sPossesionBien are the returned strings "1"
				// or "0", not option indexes.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			
			public void activerEcoute() {
				super.activerEcouteurModification();
			}

			/**
			 * Overrides the initial value "1" with the stored mWD_sPossesionBien when the window
			 * opens.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPossesionBien);
			}

			/**
			 * Unlike the hypothesis selector, this one saves on every change of option, so
			 * mWD_sPossesionBien is up to date as soon as the user clicks.
			 */
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPossesionBien.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSEL_AvezVousBien mWD_SEL_AvezVousBien = new GWDSEL_AvezVousBien();
	}

}
