import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	public WDGroupe mWD_grpJsModeDiaporama;
	public WDGroupe mWD_grpPanier;
	public GWDoglParametres mWD_oglParametres;

	/**
	 * This holds the shared configuration object that the modification handlers below write into.
	 * It is null until it is assigned, and every handler casts it before use.
	 */
	public WDObjet vWD_gf_strConf = null	;


	/**
	 * The settings tab control. Its controls are declared as fields here and are built and
	 * attached by the page class below.
	 */
	class GWDoglParametres extends WDOnglet
	{
		// Controles de cet onglet
		public GWDlibGrpAvecJs mWD_libGrpAvecJs ;
		public GWDlibFondAideJS mWD_libFondAideJS ;
		public GWDintOuvertureJS mWD_intOuvertureJS ;
		public GWDimgAideDonneesJS mWD_imgAideDonneesJS ;
		public GWDlibAideJS mWD_libAideJS ;
		public GWDintOuvertureLbx mWD_intOuvertureLbx ;
		public GWDsaiPopupLargeurMax mWD_saiPopupLargeurMax ;
		public GWDsaiPopupHauteurMax mWD_saiPopupHauteurMax ;
		public GWDLibelle3 mWD_Libelle3 ;
		public GWDlibFondAideJSTaille mWD_libFondAideJSTaille ;
		public GWDlibAideJSTaille mWD_libAideJSTaille ;
		public GWDimgAideDonneesJSTaille mWD_imgAideDonneesJSTaille ;
		public GWDlibGrpSansJs mWD_libGrpSansJs ;
		public GWDlibFondAideBlk mWD_libFondAideBlk ;
		public GWDintOuvertureBlk mWD_intOuvertureBlk ;
		public GWDimgAideDonneesBlk mWD_imgAideDonneesBlk ;
		public GWDlibAideBlk mWD_libAideBlk ;
		public GWDlibGrpOouvertureDP mWD_libGrpOouvertureDP ;
		public GWDintOuvertureBlkDP mWD_intOuvertureBlkDP ;
		public GWDintOuvertureJSDP mWD_intOuvertureJSDP ;
		public GWDintOuvertureLbxDP mWD_intOuvertureLbxDP ;
		public GWDintModeDiapoDefaut mWD_intModeDiapoDefaut ;

		/**
		 * The Lightbox slideshow option. Ticking it turns on the JavaScript opening switch.
		 */
		class GWDintOuvertureLbxDP extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This switch belongs to grpJsModeDiaporama. Enabling or disabling that group
				// therefore also affects this control.
				setGroupe(GWDFfenPrincipale.this.mWD_grpJsModeDiaporama);
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764511432877057805L);
				setChecksum("1954690165");
				setNom("intOuvertureLbxDP");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(552);
				setYInitial(254);
				setLargeurInitiale(207);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(49);
				setAltitude(21);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Utiliser le diaporama Lightbox !");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				// Listening is turned on only after all the properties have been set. Its override
				// below registers the modification listener, and that is what makes modification()
				// run.
				activerEcoute();
			}

			public void modification()
			{
				// Only ticking the box acts here: it forces intOuvertureJSDP on. Clearing it
				// leaves intOuvertureJSDP as it is, so that switch never gets turned back off from
				// this handler.
				super.modification();
				// Lightbox needs the JavaScript opening mode
				if (WDAppelContexte.getContexte().getObjetEnCours().getBoolean())
				{
					GWDoglParametres.this.mWD_intOuvertureJSDP.setValeur(true);
				}
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * This switch records the default slideshow mode in the configuration. It has no group, so
		 * it is not affected by the state of grpJsModeDiaporama.
		 */
		class GWDintModeDiapoDefaut extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2770062264831091858L);
				setChecksum("996797038");
				setNom("intModeDiapoDefaut");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(300);
				setLargeurInitiale(236);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(64);
				setAltitude(22);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Mode diaporama par d\u00e9faut");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				activerEcoute();
			}

			public void modification()
			{
				// This writes the ticked state into the configuration object's
				// mWD_sbModeDiapoDefaut as the text "true" or "false". vWD_gf_strConf starts as
				// null and is cast to GWDCConfiguration here, so it has to hold that object before
				// the user can change this switch.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbModeDiapoDefaut.setValeur(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDChaine("true") : new WDChaine("false")));
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		// Classe interne representant une page de l'onglet
		class GWDoglParametres_Volet4 extends WDVoletOnglet
		{
			public void initialiserSousObjets()
			{
				mWD_libGrpAvecJs.initialiserObjet();
				ajouterFils("libGrpAvecJs", mWD_libGrpAvecJs);
				mWD_libFondAideJS.initialiserObjet();
				ajouterFils("libFondAideJS", mWD_libFondAideJS);
				mWD_intOuvertureJS.initialiserObjet();
				ajouterFils("intOuvertureJS", mWD_intOuvertureJS);
				mWD_imgAideDonneesJS.initialiserObjet();
				ajouterFils("imgAideDonneesJS", mWD_imgAideDonneesJS);
				mWD_libAideJS.initialiserObjet();
				ajouterFils("libAideJS", mWD_libAideJS);
				mWD_intOuvertureLbx.initialiserObjet();
				ajouterFils("intOuvertureLbx", mWD_intOuvertureLbx);
				mWD_saiPopupLargeurMax.initialiserObjet();
				ajouterFils("saiPopupLargeurMax", mWD_saiPopupLargeurMax);
				mWD_saiPopupHauteurMax.initialiserObjet();
				ajouterFils("saiPopupHauteurMax", mWD_saiPopupHauteurMax);
				mWD_Libelle3.initialiserObjet();
				ajouterFils("Libell\u00e93", mWD_Libelle3);
				mWD_libFondAideJSTaille.initialiserObjet();
				ajouterFils("libFondAideJSTaille", mWD_libFondAideJSTaille);
				mWD_libAideJSTaille.initialiserObjet();
				ajouterFils("libAideJSTaille", mWD_libAideJSTaille);
				mWD_imgAideDonneesJSTaille.initialiserObjet();
				ajouterFils("imgAideDonneesJSTaille", mWD_imgAideDonneesJSTaille);
				mWD_libGrpSansJs.initialiserObjet();
				ajouterFils("libGrpSansJs", mWD_libGrpSansJs);
				mWD_libFondAideBlk.initialiserObjet();
				ajouterFils("libFondAideBlk", mWD_libFondAideBlk);
				mWD_intOuvertureBlk.initialiserObjet();
				ajouterFils("intOuvertureBlk", mWD_intOuvertureBlk);
				mWD_imgAideDonneesBlk.initialiserObjet();
				ajouterFils("imgAideDonneesBlk", mWD_imgAideDonneesBlk);
				mWD_libAideBlk.initialiserObjet();
				ajouterFils("libAideBlk", mWD_libAideBlk);
				mWD_libGrpOouvertureDP.initialiserObjet();
				ajouterFils("libGrpOouvertureDP", mWD_libGrpOouvertureDP);
				mWD_intOuvertureBlkDP.initialiserObjet();
				ajouterFils("intOuvertureBlkDP", mWD_intOuvertureBlkDP);
				mWD_intOuvertureJSDP.initialiserObjet();
				ajouterFils("intOuvertureJSDP", mWD_intOuvertureJSDP);
				mWD_intOuvertureLbxDP.initialiserObjet();
				ajouterFils("intOuvertureLbxDP", mWD_intOuvertureLbxDP);
				// intModeDiapoDefaut is the last child added. Children are initialised in the
				// order listed, so intOuvertureJSDP already exists by the time intOuvertureLbxDP
				// is set up.
				mWD_intModeDiapoDefaut.initialiserObjet();
				ajouterFils("intModeDiapoDefaut", mWD_intModeDiapoDefaut);
			}

			/**
			 * The page is configured first, and initialiserSousObjets is called only at the end.
			 * That way the children are attached to a page whose window and tab are already set.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// The page is bound to the window's mWD_oglParametres field. That field must be
				// assigned before this page is initialised.
				setOnglet(GWDFfenPrincipale.this.mWD_oglParametres);
				setQuid(2871282471825670136L);
				setType(0);
				setLibelle("Mode d'affichage des images");

				setEtatInitial(0);

				setVisibleInitial(true);

				setLettreAppel(0);

				initialiserSousObjets();
			}
		}

		class GWDlibGrpPanierGeneral extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This frame label is part of grpPanier, so it is shown or hidden together with
				// the basket settings that intActiverPanier switches.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513541739521254L);
				setChecksum("1988210857");
				setNom("libGrpPanierGeneral");
				setType(3);
				setBulle("");
				setLibelle("Param\u00e8tres");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(112);
				setLargeurInitiale(377);
				setHauteurInitiale(110);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);

				activerEcoute();
			}

			/**
			 * This label has an empty listener method, so no handler is registered for it.
			 */
			public void activerEcoute()
			{
			}
		}

		/**
		 * The basket on/off switch. It has no group of its own, which keeps it usable while
		 * grpPanier is disabled.
		 */
		class GWDintActiverPanier extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764513674914274345L);
				setChecksum("2018978715");
				setNom("intActiverPanier");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(363);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(50);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Activer le panier");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				activerEcoute();
			}

			public void modification()
			{
				// The base handler runs first, then the current value is read back from the
				// calling context. The configuration flag is written as the text "true" or
				// "false", not as a boolean.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbPanierActif.setValeur(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDChaine("true") : new WDChaine("false")));
				// The group's state follows the same checkbox value: state 0 while the box is
				// ticked, state 4 once it is cleared. The value is boxed in a WDEntier only to be
				// read back with getInt(), so only the 0 or 4 reaches setEtat.
				GWDFfenPrincipale.this.mWD_grpPanier.setEtat((((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDEntier(0) : new WDEntier(4))).getInt());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		class GWDsaiPanierCapaMax extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This field belongs to grpPanier. Its availability follows the intActiverPanier
				// switch.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513868231494704L);
				setChecksum("2062715892");
				setNom("saiPanierCapaMax");
				setType(20004);
				setBulle("");
				setLibelle("Nombre de fichiers maximum (0 = illimit\u00e9) :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);

				setTypeSaisie(1);
				// The "999" mask limits input to three digits, so the largest value that can be
				// typed is 999.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(31);
				setYInitial(133);
				setLargeurInitiale(254);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(51);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			public void modification()
			{
				// The field's current object is passed straight to mWD_siPanierCapaMax, with no
				// conversion. The mask allows at most three digits, and the label says 0 means no
				// limit.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPanierCapaMax.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		class GWDsaiPanierPoidsMax extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This field also belongs to grpPanier and is switched with the basket option.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513876821628701L);
				setChecksum("2062915299");
				setNom("saiPanierPoidsMax");
				setType(20004);
				setBulle("");
				setLibelle("Poids maximum de l'archive (0 = illimit\u00e9) :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);

				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(31);
				setYInitial(163);
				setLargeurInitiale(254);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(52);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			public void modification()
			{
				// The field's current object is passed straight to mWD_siPanierPoidsMax, with no
				// conversion. It has the same three-digit mask as the file-count field, and 0
				// again means no limit.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPanierPoidsMax.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
	}
}
