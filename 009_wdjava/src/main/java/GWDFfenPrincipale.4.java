import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	/**
	 * Tab control of this window. Its pane and controls reach the window through the
	 * back-reference passed to their constructors.
	 */
	public GWDoglParametres mWD_oglParametres;

	/**
	 * Holds the configuration that the field handlers write into. It starts null, and every
	 * handler below casts it to GWDCConfiguration. It must be assigned an object of that type
	 * before any of these fields can fire an event, or the handler throws.
	 */
	public WDObjet vWD_gf_strConf = null;

	/**
	 * The tab control's child control fields are public and are read directly by its pane during
	 * initialisation.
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

		private final GWDFfenPrincipale fenetre;

		/**
		 * First pane of the tab control, titled "Général". It initialises the control fields of
		 * its tab control and attaches them as children.
		 */
		static class GWDoglParametres_Volet1 extends WDVoletOnglet
		{
			private final GWDoglParametres parametres;

			GWDoglParametres_Volet1(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserSousObjets()
			{
				// Each control is initialised before it is attached under its name. All thirteen
				// fields must already be assigned when this runs, or the first call on a null
				// field fails. The order of the pairs is the order in which children are added.
				parametres.mWD_libZoneCopyright.initialiserObjet();
				ajouterFils("libZoneCopyright", parametres.mWD_libZoneCopyright);
				parametres.mWD_intVersion.initialiserObjet();
				ajouterFils("intVersion", parametres.mWD_intVersion);
				parametres.mWD_libZoneArborescence.initialiserObjet();
				ajouterFils("libZoneArborescence", parametres.mWD_libZoneArborescence);
				parametres.mWD_intNbPhotos.initialiserObjet();
				ajouterFils("intNbPhotos", parametres.mWD_intNbPhotos);
				parametres.mWD_intAfficherSiVide.initialiserObjet();
				ajouterFils("intAfficherSiVide", parametres.mWD_intAfficherSiVide);
				parametres.mWD_intDeroulerTout.initialiserObjet();
				ajouterFils("intDeroulerTout", parametres.mWD_intDeroulerTout);
				parametres.mWD_libZoneMaintenance.initialiserObjet();
				ajouterFils("libZoneMaintenance", parametres.mWD_libZoneMaintenance);
				parametres.mWD_intFermer.initialiserObjet();
				ajouterFils("intFermer", parametres.mWD_intFermer);
				parametres.mWD_saiMessageFermeture.initialiserObjet();
				ajouterFils("saiMessageFermeture", parametres.mWD_saiMessageFermeture);
				parametres.mWD_libZoneEntete.initialiserObjet();
				ajouterFils("libZoneEntete", parametres.mWD_libZoneEntete);
				parametres.mWD_saiTitre.initialiserObjet();
				ajouterFils("saiTitre", parametres.mWD_saiTitre);
				parametres.mWD_saiSousTitre.initialiserObjet();
				ajouterFils("saiSousTitre", parametres.mWD_saiSousTitre);
				parametres.mWD_intAfficherEntete.initialiserObjet();
				ajouterFils("intAfficherEntete", parametres.mWD_intAfficherEntete);
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				// The window and tab control are set only after super.initialiserObjet(), so the
				// base initialisation cannot overwrite them. mWD_oglParametres must already be
				// assigned on the window at this point.
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setOnglet(parametres.fenetre.mWD_oglParametres);

				setQuid(2871282471821017080L);
				setType(0);
				setLibelle("G\u00e9n\u00e9ral");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);

				// Child controls are initialised last, once this pane has its window and tab
				// control.
				initialiserSousObjets();
			}
		}

		public GWDoglParametres(GWDFfenPrincipale fenetre)
		{
			this.fenetre = fenetre;
		}

		/**
		 * Group label framing the data folder fields. It spans x 12 to 343 and y 76 to 312. That
		 * range covers the input fields below, from y 97 down to 283 + 22 = 305.
		 */
		static class GWDlibGrpData extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpData(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				// Base initialisation comes first. The window and every property set afterwards
				// would otherwise risk being reset by it.
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762664398358866722L);
				setChecksum("941843740");
				setNom("libGrpData");
				setType(3);
				setBulle("");
				setLibelle("Donn\u00e9es");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(12);
				setYInitial(76);
				setLargeurInitiale(331);
				setHauteurInitiale(236);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 134217727 is 2^27 − 1, the same maximum size used by every control in this file.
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
			 * Intentionally registers no listener, so this label reacts to no events.
			 */
			public void activerEcoute()
			{
			}
		}

		/**
		 * Input field for the data folder. While typing, the raw text is copied into the
		 * configuration. On leaving the field, the value is replaced by the result of
		 * fWD_verifierDossier.
		 */
		static class GWDsaiRepData extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepData(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				// The caption occupies the first 163 pixels. The text area starts at x 163 inside
				// the control, so with a total width of 317 the input part is 317 − 163 = 154
				// pixels wide.
				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574209800469756L);
				setChecksum("-1893293273");
				setNom("saiRepData");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des donn\u00e9es :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(97);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab order is given by these numbers, 15 to 19, across the five input fields. The
				// altitudes, 2 to 6, set their stacking above the group label, which has altitude
				// 1.
				setNumTab(15);
				setAltitude(2);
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

			/**
			 * Fires when focus leaves the field. It runs after every modification() call for the
			 * same edit, so the checked value is the one left in the configuration. Removing this
			 * override would leave the unchecked typed text stored.
			 */
			@Override
			public void sortieChamp()
			{
				// The base handler runs before the configuration is updated. The value read is the
				// current control's content, taken from the call context.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierData
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			/**
			 * Fires on each change of content. It stores the text unchecked, so until focus leaves
			 * the field the configuration may hold a partial path.
			 */
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierData
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			/**
			 * Without these two listeners, neither sortieChamp() nor modification() above would be
			 * triggered, and the configuration would never be updated from this field.
			 */
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the photo folder entry of the
		 * configuration.
		 */
		static class GWDsaiRepPhotos extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepPhotos(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574261340220130L);
				setChecksum("-1893150439");
				setNom("saiRepPhotos");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des photos :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(187);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(16);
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

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierPhotos
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierPhotos
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the thumbnail folder entry.
		 */
		static class GWDsaiRepMiniatures extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepMiniatures(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574291405195560L);
				setChecksum("-1892946074");
				setNom("saiRepMiniatures");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des miniatures :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(243);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(17);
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

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierMiniatures
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierMiniatures
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the original photos folder entry.
		 */
		static class GWDsaiRepOriginales extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepOriginales(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574347239979953L);
				setChecksum("-1892736516");
				setNom("saiRepOriginales");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des photos originales :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(215);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(18);
				setAltitude(5);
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

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierOriginales
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierOriginales
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Home page name field. Unlike the folder fields, it is not passed through
		 * fWD_verifierDossier. On leaving the field it is normalised by removing accents and
		 * spaces.
		 */
		static class GWDsaiFichierAccueil extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiFichierAccueil(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574373009986009L);
				setChecksum("-1892534230");
				setNom("saiFichierAccueil");
				setType(20001);
				setBulle("");
				setLibelle("Page d'accueil :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(283);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(19);
				setAltitude(6);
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

			@Override
			public void sortieChamp()
			{
				// Accents are removed first, then spaces. For example, "Page été" becomes
				// "Pageete". Empty input stays empty.
				super.sortieChamp();
				// Le nom de la page d'accueil est enregistré sans accents ni espaces
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssTexteAccueil
						.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
						.getObjetEnCours())));
			}

			/**
			 * Stores the raw text while typing, accents and spaces included. The normalised form
			 * is written only when focus leaves the field, so code reading the configuration
			 * before that may see the raw text.
			 */
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssTexteAccueil
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}
	}

}
