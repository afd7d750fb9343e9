import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	/**
	 * This tab page holds every settings control, created across six panels. Each nested control
	 * class keeps a back-reference to this tab, and the switches use it to write their state into
	 * the window's configuration object.
	 */
	static class GWDoglParametres extends WDOnglet
	{
		public GWDlibZoneCopyright mWD_libZoneCopyright;
		public GWDintVersion mWD_intVersion;
		public GWDlibZoneArborescence mWD_libZoneArborescence;
		public GWDintNbPhotos mWD_intNbPhotos;
		public GWDintAfficherSiVide mWD_intAfficherSiVide;
		public GWDintDeroulerTout mWD_intDeroulerTout;
		public GWDlibZoneMaintenance mWD_libZoneMaintenance;
		public GWDintFermer mWD_intFermer;
		public GWDsaiMessageFermeture mWD_saiMessageFermeture;
		public GWDlibZoneEntete mWD_libZoneEntete;
		public GWDsaiTitre mWD_saiTitre;
		public GWDsaiSousTitre mWD_saiSousTitre;
		public GWDintAfficherEntete mWD_intAfficherEntete;
		public GWDoglParametres_Volet1 mWD_oglParametres_Volet1;
		public GWDlibGrpData mWD_libGrpData;
		public GWDsaiRepData mWD_saiRepData;
		public GWDsaiRepPhotos mWD_saiRepPhotos;
		public GWDsaiRepMiniatures mWD_saiRepMiniatures;
		public GWDsaiRepOriginales mWD_saiRepOriginales;
		public GWDsaiFichierAccueil mWD_saiFichierAccueil;
		public GWDlibFondAideDonnees mWD_libFondAideDonnees;
		public GWDimgAideDonnees mWD_imgAideDonnees;
		public GWDlibAideDonnees mWD_libAideDonnees;
		public GWDlibGrpthemes mWD_libGrpthemes;
		public GWDlibFondAideThemes mWD_libFondAideThemes;
		public GWDlibAideThemes mWD_libAideThemes;
		public GWDimgAideThemes mWD_imgAideThemes;
		public GWDsaiThemeActif mWD_saiThemeActif;
		public GWDsaiRepThemes mWD_saiRepThemes;
		public GWDlibGrpCompat mWD_libGrpCompat;
		public GWDintFichiersUtf8 mWD_intFichiersUtf8;

		public GWDoglParametres_Volet2 mWD_oglParametres_Volet2;
		public GWDlibZoneVignettes mWD_libZoneVignettes;
		public GWDsaiNbVignettesParPage mWD_saiNbVignettesParPage;
		public GWDsaiLargeur mWD_saiLargeur;
		public GWDsaiHauteur mWD_saiHauteur;
		public GWDsaiDPLargeur mWD_saiDPLargeur;
		public GWDsaiDPHauteur mWD_saiDPHauteur;
		public GWDsaiQualite mWD_saiQualite;
		public GWDLibelle1 mWD_Libelle1;
		public GWDLibelle2 mWD_Libelle2;
		public GWDintNomPhoto mWD_intNomPhoto;
		public GWDintPoids mWD_intPoids;
		public GWDintTiretsBas mWD_intTiretsBas;
		public GWDintDimensions mWD_intDimensions;
		public GWDintExtension mWD_intExtension;
		public GWDlibFondAideQualite mWD_libFondAideQualite;
		public GWDimgAideQualite mWD_imgAideQualite;
		public GWDlibAideQualite mWD_libAideQualite;
		public GWDlibGrpSousRep mWD_libGrpSousRep;
		public GWDintSousRep mWD_intSousRep;
		public GWDintSousRepSiVide mWD_intSousRepSiVide;
		public GWDlibGrpTri mWD_libGrpTri;
		public GWDintTri mWD_intTri;
		public GWDsaiSeparateur mWD_saiSeparateur;

		public GWDoglParametres_Volet3 mWD_oglParametres_Volet3;
		public GWDlibGrpAvecJs mWD_libGrpAvecJs;
		public GWDlibFondAideJS mWD_libFondAideJS;
		public GWDintOuvertureJS mWD_intOuvertureJS;
		public GWDimgAideDonneesJS mWD_imgAideDonneesJS;
		public GWDlibAideJS mWD_libAideJS;
		public GWDintOuvertureLbx mWD_intOuvertureLbx;
		public GWDsaiPopupLargeurMax mWD_saiPopupLargeurMax;
		public GWDsaiPopupHauteurMax mWD_saiPopupHauteurMax;
		public GWDLibelle3 mWD_Libelle3;
		public GWDlibFondAideJSTaille mWD_libFondAideJSTaille;
		public GWDlibAideJSTaille mWD_libAideJSTaille;
		public GWDimgAideDonneesJSTaille mWD_imgAideDonneesJSTaille;
		public GWDlibGrpSansJs mWD_libGrpSansJs;
		public GWDlibFondAideBlk mWD_libFondAideBlk;
		public GWDintOuvertureBlk mWD_intOuvertureBlk;
		public GWDimgAideDonneesBlk mWD_imgAideDonneesBlk;
		public GWDlibAideBlk mWD_libAideBlk;
		public GWDlibGrpOouvertureDP mWD_libGrpOouvertureDP;

		GWDoglParametres(GWDFfenPrincipale fenetre)
		{
			// The window must be stored before any control is built. Every control's
			// initialiserObjet reaches its window and the configuration through this field.
			this.fenetrePrincipale = fenetre;
			// Controls are created in tab-page order, from page 1 to page 6. Each one receives
			// this tab so it can reach the main window later; nothing here initialises them yet.
			mWD_libZoneCopyright = new GWDlibZoneCopyright(this);
			mWD_intVersion = new GWDintVersion(this);
			mWD_libZoneArborescence = new GWDlibZoneArborescence(this);
			mWD_intNbPhotos = new GWDintNbPhotos(this);
			mWD_intAfficherSiVide = new GWDintAfficherSiVide(this);
			mWD_intDeroulerTout = new GWDintDeroulerTout(this);
			mWD_libZoneMaintenance = new GWDlibZoneMaintenance(this);
			mWD_intFermer = new GWDintFermer(this);
			mWD_saiMessageFermeture = new GWDsaiMessageFermeture(this);
			mWD_libZoneEntete = new GWDlibZoneEntete(this);
			mWD_saiTitre = new GWDsaiTitre(this);
			mWD_saiSousTitre = new GWDsaiSousTitre(this);
			mWD_intAfficherEntete = new GWDintAfficherEntete(this);
			mWD_oglParametres_Volet1 = new GWDoglParametres_Volet1(this);
			mWD_libGrpData = new GWDlibGrpData(this);
			mWD_saiRepData = new GWDsaiRepData(this);
			mWD_saiRepPhotos = new GWDsaiRepPhotos(this);
			mWD_saiRepMiniatures = new GWDsaiRepMiniatures(this);
			mWD_saiRepOriginales = new GWDsaiRepOriginales(this);
			mWD_saiFichierAccueil = new GWDsaiFichierAccueil(this);
			mWD_libFondAideDonnees = new GWDlibFondAideDonnees(this);
			mWD_imgAideDonnees = new GWDimgAideDonnees(this);
			mWD_libAideDonnees = new GWDlibAideDonnees(this);
			mWD_libGrpthemes = new GWDlibGrpthemes(this);
			mWD_libFondAideThemes = new GWDlibFondAideThemes(this);
			mWD_libAideThemes = new GWDlibAideThemes(this);
			mWD_imgAideThemes = new GWDimgAideThemes(this);
			mWD_saiThemeActif = new GWDsaiThemeActif(this);
			mWD_saiRepThemes = new GWDsaiRepThemes(this);
			mWD_libGrpCompat = new GWDlibGrpCompat(this);
			mWD_intFichiersUtf8 = new GWDintFichiersUtf8(this);

			mWD_oglParametres_Volet2 = new GWDoglParametres_Volet2(this);
			mWD_libZoneVignettes = new GWDlibZoneVignettes(this);
			mWD_saiNbVignettesParPage = new GWDsaiNbVignettesParPage(this);
			mWD_saiLargeur = new GWDsaiLargeur(this);
			mWD_saiHauteur = new GWDsaiHauteur(this);
			mWD_saiDPLargeur = new GWDsaiDPLargeur(this);
			mWD_saiDPHauteur = new GWDsaiDPHauteur(this);
			mWD_saiQualite = new GWDsaiQualite(this);
			mWD_Libelle1 = new GWDLibelle1(this);
			mWD_Libelle2 = new GWDLibelle2(this);
			mWD_intNomPhoto = new GWDintNomPhoto(this);
			mWD_intPoids = new GWDintPoids(this);
			mWD_intTiretsBas = new GWDintTiretsBas(this);
			mWD_intDimensions = new GWDintDimensions(this);
			mWD_intExtension = new GWDintExtension(this);
			mWD_libFondAideQualite = new GWDlibFondAideQualite(this);
			mWD_imgAideQualite = new GWDimgAideQualite(this);
			mWD_libAideQualite = new GWDlibAideQualite(this);
			mWD_libGrpSousRep = new GWDlibGrpSousRep(this);
			mWD_intSousRep = new GWDintSousRep(this);
			mWD_intSousRepSiVide = new GWDintSousRepSiVide(this);
			mWD_libGrpTri = new GWDlibGrpTri(this);
			mWD_intTri = new GWDintTri(this);
			mWD_saiSeparateur = new GWDsaiSeparateur(this);

			mWD_oglParametres_Volet3 = new GWDoglParametres_Volet3(this);
			mWD_libGrpAvecJs = new GWDlibGrpAvecJs(this);
			mWD_libFondAideJS = new GWDlibFondAideJS(this);
			mWD_intOuvertureJS = new GWDintOuvertureJS(this);
			mWD_imgAideDonneesJS = new GWDimgAideDonneesJS(this);
			mWD_libAideJS = new GWDlibAideJS(this);
			mWD_intOuvertureLbx = new GWDintOuvertureLbx(this);
			mWD_saiPopupLargeurMax = new GWDsaiPopupLargeurMax(this);
			mWD_saiPopupHauteurMax = new GWDsaiPopupHauteurMax(this);
			mWD_Libelle3 = new GWDLibelle3(this);
			mWD_libFondAideJSTaille = new GWDlibFondAideJSTaille(this);
			mWD_libAideJSTaille = new GWDlibAideJSTaille(this);
			mWD_imgAideDonneesJSTaille = new GWDimgAideDonneesJSTaille(this);
			mWD_libGrpSansJs = new GWDlibGrpSansJs(this);
			mWD_libFondAideBlk = new GWDlibFondAideBlk(this);
			mWD_intOuvertureBlk = new GWDintOuvertureBlk(this);
			mWD_imgAideDonneesBlk = new GWDimgAideDonneesBlk(this);
			mWD_libAideBlk = new GWDlibAideBlk(this);
			mWD_libGrpOouvertureDP = new GWDlibGrpOouvertureDP(this);
			mWD_intOuvertureBlkDP = new GWDintOuvertureBlkDP(this);
			mWD_intOuvertureJSDP = new GWDintOuvertureJSDP(this);
			mWD_intOuvertureLbxDP = new GWDintOuvertureLbxDP(this);
			mWD_intModeDiapoDefaut = new GWDintModeDiapoDefaut(this);
			mWD_oglParametres_Volet4 = new GWDoglParametres_Volet4(this);
			mWD_libGrpPanierGeneral = new GWDlibGrpPanierGeneral(this);
			mWD_intActiverPanier = new GWDintActiverPanier(this);
			mWD_saiPanierCapaMax = new GWDsaiPanierCapaMax(this);
			mWD_saiPanierPoidsMax = new GWDsaiPanierPoidsMax(this);
			mWD_saiPanierNomArchive = new GWDsaiPanierNomArchive(this);
			mWD_Libelle4 = new GWDLibelle4(this);
			mWD_libGrpPanierAvance = new GWDlibGrpPanierAvance(this);
			mWD_intNoReadFile = new GWDintNoReadFile(this);
			mWD_libFondAideJS1 = new GWDlibFondAideJS1(this);
			mWD_libAideJS1 = new GWDlibAideJS1(this);
			mWD_imgAideDonneesJS1 = new GWDimgAideDonneesJS1(this);

			mWD_oglParametres_Volet5 = new GWDoglParametres_Volet5(this);
			mWD_libGrpIntegration = new GWDlibGrpIntegration(this);
			mWD_libGrpCentre = new GWDlibGrpCentre(this);
			mWD_libGrpHome = new GWDlibGrpHome(this);
			mWD_libGrpChmod = new GWDlibGrpChmod(this);
			mWD_intIntegrationSite = new GWDintIntegrationSite(this);
			mWD_intSortieISO = new GWDintSortieISO(this);
			mWD_intConserverUrlHote = new GWDintConserverUrlHote(this);
			mWD_intModeCentre = new GWDintModeCentre(this);
			mWD_saiDossierCentre = new GWDsaiDossierCentre(this);
			mWD_saiCentreExtension = new GWDsaiCentreExtension(this);
			mWD_saiHomeHref = new GWDsaiHomeHref(this);
			mWD_saiHomeTexte = new GWDsaiHomeTexte(this);
			mWD_libFondAideJSTaille1 = new GWDlibFondAideJSTaille1(this);
			mWD_libAideJSTaille1 = new GWDlibAideJSTaille1(this);
			mWD_imgAideDonneesJSTaille1 = new GWDimgAideDonneesJSTaille1(this);
			mWD_saiChmodFichiers = new GWDsaiChmodFichiers(this);

			mWD_oglParametres_Volet6 = new GWDoglParametres_Volet6(this);
		}

		static class GWDlibZoneCopyright extends WDLibelle
		{
			private final GWDoglParametres oglParametres;

			GWDlibZoneCopyright(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches the control to the window instance returned by getWDFenetreThis. This
				// depends on fenetrePrincipale having been set in the tab's constructor.
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762641146123766615L);
				setChecksum("1659678763");
				setNom("libZoneCopyright");
				// Type 3 marks a label, and switches use type 5. The value has to match the base
				// class being extended.
				setType(3);
				setBulle("");
				setLibelle("Copyright");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The label frames the switches below it. At x=442 with width 338 it spans up to
				// x=780, and the switches sit at x=449 with width 324, inside that frame with a
				// 7-pixel margin.
				setXInitial(442);
				setYInitial(171);
				setLargeurInitiale(338);
				setHauteurInitiale(51);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 134217727 is 2^27 − 1 and is used as the size ceiling on every control here.
				// Width and height are effectively unbounded while staying far below the int
				// range.
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				// All four anchoring rates are 1000 and the anchoring mode is 0. Together these
				// leave the control at its initial position and size when the window is resized.
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				// The negative size -11.0 differs from the 8.25 font set above. Both size styles
				// appear together on every control in this tab.
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			/**
			 * Labels react to no events, so listening is left empty on purpose. It is still called
			 * at the end of initialiserObjet to keep the same initialisation order as the
			 * switches.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDintVersion extends WDInterrupteur
		{
			private final GWDoglParametres oglParametres;

			GWDintVersion(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25D, false, false);
				setQuid(2762641206253585466L);
				setChecksum("1659956396");
				setNom("intVersion");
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
				setXInitial(449);
				setYInitial(191);
				setLargeurInitiale(324);
				setHauteurInitiale(23);
				// The switch starts unchecked ("0"). The configuration only changes once the user
				// toggles it, because modification() is the only writer shown.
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
				// Tab order 21 is followed by 22 for intNbPhotos. Keep the numbers consecutive
				// when inserting switches in this frame.
				setNumTab(21);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// One option in a single column, so getBoolean() on this switch reflects just that
				// one box.
				ajouterOption("Afficher le numéro de version");
				setNombreColonne(1);
				setLettreAppel(65535);
				// The state is not persisted between sessions, so the checkbox does not restore
				// itself on its own. The stored configuration string is the record of the choice.
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)oglParametres.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherVersion.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			@Override
			public void activerEcoute()
			{
				// Registers the change listener; without it modification() never fires and the
				// configuration is not updated when the box is toggled.
				activerEcouteurModification();
			}
		}

		static class GWDlibZoneArborescence extends WDLibelle
		{
			private final GWDoglParametres oglParametres;

			GWDlibZoneArborescence(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762643830590100562L);
				setChecksum("1771453335");
				setNom("libZoneArborescence");
				setType(3);
				setBulle("");
				setLibelle("Arborescence des dossiers");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The frame runs from y=228 to y=344, a height of 116. It surrounds intNbPhotos at
				// y=248 and the other switches created after it.
				setXInitial(442);
				setYInitial(228);
				setLargeurInitiale(338);
				setHauteurInitiale(116);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDintNbPhotos extends WDInterrupteur
		{
			private final GWDoglParametres oglParametres;

			GWDintNbPhotos(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25D, false, false);
				setQuid(2762644887190182154L);
				setChecksum("1809581269");
				setNom("intNbPhotos");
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
				setXInitial(449);
				setYInitial(248);
				setLargeurInitiale(324);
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
				setNumTab(22);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le nombre de photos dans chaque dossier");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)oglParametres.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherNbPhotos.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			@Override
			public void activerEcoute()
			{
				// Without this registration the photo-count setting would never reach the
				// configuration object.
				activerEcouteurModification();
			}
		}

	}


}
