import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	/**
	 * This holds the shared configuration that the input fields write into. It stays null until it
	 * is assigned, and modification() casts it to GWDCConfiguration.
	 */
	public WDObjet vWD_gf_strConf = null;

	static class GWDoglParametres extends WDOnglet
	{
		/**
		 * The second pane of the settings tab. It builds and registers the folder, theme and
		 * compatibility controls held by GWDoglParametres.
		 */
		static class GWDoglParametres_Volet2 extends WDVoletOnglet
		{
			private final GWDoglParametres _fenetre;
			GWDoglParametres_Volet2(GWDoglParametres _parent)
			{
				_fenetre=_parent;
			}
			@Override
			public void initialiserObjet()
			{
				// The tab is configured before initialiserSousObjets runs at the end, so the
				// children attach to a fully set-up tab.
				super.initialiserObjet();
				// Reads fenetreParente from the enclosing GWDoglParametres. That parent and its
				// mWD_oglParametres must already exist when this runs.
				setFenetre(_fenetre.fenetreParente.getWDFenetreThis());
				setOnglet(_fenetre.fenetreParente.mWD_oglParametres);
				setQuid(2871282471822393336L);
				setType(0);
				// The doubled ampersand shows one literal "&", because a single "&" marks the
				// access letter, as in "&Interrupteur".
				setLibelle("Dossiers && fichiers");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);
				initialiserSousObjets();
			}
			@Override
			public void initialiserSousObjets()
			{
				_fenetre.mWD_libGrpData.initialiserObjet();
				ajouterFils("libGrpData",_fenetre.mWD_libGrpData);
				_fenetre.mWD_saiRepData.initialiserObjet();
				ajouterFils("saiRepData",_fenetre.mWD_saiRepData);
				_fenetre.mWD_saiRepPhotos.initialiserObjet();
				ajouterFils("saiRepPhotos",_fenetre.mWD_saiRepPhotos);
				_fenetre.mWD_saiRepMiniatures.initialiserObjet();
				ajouterFils("saiRepMiniatures",_fenetre.mWD_saiRepMiniatures);
				_fenetre.mWD_saiRepOriginales.initialiserObjet();
				ajouterFils("saiRepOriginales",_fenetre.mWD_saiRepOriginales);
				_fenetre.mWD_saiFichierAccueil.initialiserObjet();
				ajouterFils("saiFichierAccueil",_fenetre.mWD_saiFichierAccueil);
				_fenetre.mWD_libFondAideDonnees.initialiserObjet();
				ajouterFils("libFondAideDonnees",_fenetre.mWD_libFondAideDonnees);
				_fenetre.mWD_imgAideDonnees.initialiserObjet();
				ajouterFils("imgAideDonnees",_fenetre.mWD_imgAideDonnees);
				_fenetre.mWD_libAideDonnees.initialiserObjet();
				ajouterFils("libAideDonnees",_fenetre.mWD_libAideDonnees);
				_fenetre.mWD_libGrpthemes.initialiserObjet();
				ajouterFils("libGrpthemes",_fenetre.mWD_libGrpthemes);
				_fenetre.mWD_libFondAideThemes.initialiserObjet();
				ajouterFils("libFondAideThemes",_fenetre.mWD_libFondAideThemes);
				_fenetre.mWD_libAideThemes.initialiserObjet();
				ajouterFils("libAideThemes",_fenetre.mWD_libAideThemes);
				_fenetre.mWD_imgAideThemes.initialiserObjet();
				ajouterFils("imgAideThemes",_fenetre.mWD_imgAideThemes);
				_fenetre.mWD_saiThemeActif.initialiserObjet();
				ajouterFils("saiThemeActif",_fenetre.mWD_saiThemeActif);
				_fenetre.mWD_saiRepThemes.initialiserObjet();
				ajouterFils("saiRepThemes",_fenetre.mWD_saiRepThemes);
				_fenetre.mWD_libGrpCompat.initialiserObjet();
				ajouterFils("libGrpCompat",_fenetre.mWD_libGrpCompat);
				_fenetre.mWD_intFichiersUtf8.initialiserObjet();
				ajouterFils("intFichiersUtf8",_fenetre.mWD_intFichiersUtf8);
			}
		}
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
		/**
		 * This is the owning window. Every child reaches the shared configuration and
		 * getWDFenetreThis through it.
		 */
		private final GWDFfenPrincipale fenetreParente;

		/**
		 * The height input for gallery thumbnails. Its value is mirrored into the configuration as
		 * soon as it changes.
		 */
		static class GWDsaiHauteur extends WDChampSaisieSimple
		{
			/**
			 * This is the tab that owns the field. It is used to reach fenetreParente, both for
			 * setFenetre and for the configuration written on edit.
			 */
			private final GWDoglParametres parametres;

			GWDsaiHauteur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label rectangle is 13 px wide, matching setXInterne(13). So "x " takes up
				// 0..13 and typing starts at 13 inside the 40 px field.
				setRectLibelle( 0,2,13,18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437400099267490L);
				setChecksum("1528208858");
				setNom("saiHauteur");
				setType(20004);
				setBulle("");
				setLibelle("x ");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				// The "999" mask allows at most three digits, so the value is 0 to 999 and never
				// negative. The same mask is used on every size and count input in this tab.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				// The field sits at x=275, just right of saiLargeur (19 + 250 = 269), leaving a 6
				// px gap. Together they read as "width x height" on the row at y=200.
				setXInitial(275);
				setYInitial(200);
				setLargeurInitiale(40);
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
				// The tab order runs 26 (count), 27 (gallery width), 28 (gallery height), 29
				// (slideshow width), 30 (slideshow height). Keep these numbers in sequence when
				// moving fields.
				setNumTab(28);
				// Altitudes 2 to 6 place these inputs above libZoneVignettes at altitude 1, so the
				// frame never hides them.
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
				// With false, clearing the field gives an empty value rather than null, and that
				// empty value is still copied on modification.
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
				// Runs on every edit because activerEcoute registers the modification listener.
				// The cast requires vWD_gf_strConf to be set to a GWDCConfiguration before the
				// user can type. It stays null until then, so an earlier edit would fail here. The
				// value copied is the field currently being edited, taken from the call context,
				// so each edit overwrites mWD_siVignettesHauteur right away.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesHauteur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiNbVignettesParPage extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiNbVignettesParPage(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label takes 171 px, so the input area starts at x=171 of the 198 px field.
				// That leaves 27 px for the three masked digits.
				setRectLibelle( 0,2,171,18);
				setXInterne(171);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437271249825347L);
				setChecksum("1527785565");
				setNom("saiNbVignettesParPage");
				setType(20004);
				setBulle("");
				setLibelle("Nombre de vignettes par page :");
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
				setXInitial(19);
				setYInitial(97);
				setLargeurInitiale(198);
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
				setNumTab(26);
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

			public void modification()
			{
				// Same rule as the other inputs: vWD_gf_strConf must already hold a
				// GWDCConfiguration. The edited value goes straight into mWD_siVignettesParPage
				// with no separate save step.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesParPage.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiLargeur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiLargeur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label width of 223 px leaves 27 px of input in the 250 px field, the same
				// input width as the other three-digit fields.
				setRectLibelle( 0,2,223,18);
				setXInterne(223);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437391509133743L);
				setChecksum("1528009701");
				setNom("saiLargeur");
				setType(20004);
				setBulle("");
				setLibelle("Taille des miniatures en mode galerie :");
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
				setXInitial(19);
				setYInitial(200);
				setLargeurInitiale(250);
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
				setNumTab(27);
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
				// Copies the gallery width into mWD_siVignettesLargeur on every change. This needs
				// vWD_gf_strConf to be non-null and of type GWDCConfiguration.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesLargeur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiDPLargeur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiDPLargeur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setRectLibelle( 0,2,223,18);
				setXInterne(223);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437412984368704L);
				setChecksum("1528408187");
				setNom("saiDPLargeur");
				setType(20004);
				setBulle("");
				setLibelle("Taille des miniatures en mode diaporama :");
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
				setXInitial(19);
				setYInitial(228);
				setLargeurInitiale(250);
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
				setNumTab(29);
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

			public void modification()
			{
				// Copies the slideshow width into mWD_siVignettesLargeurDiapo on every change,
				// under the same precondition on vWD_gf_strConf.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesLargeurDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiDPHauteur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiDPHauteur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The layout matches saiHauteur: a 13 px "x" label, then the input at x=275. This
				// forms the slideshow row at y=228, 28 px below the gallery row.
				setRectLibelle( 0,2,13,18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437425869469794L);
				setChecksum("1528607392");
				setNom("saiDPHauteur");
				setType(20004);
				setBulle("");
				setLibelle("x");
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
				setXInitial(275);
				setYInitial(228);
				setLargeurInitiale(40);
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
				setNumTab(30);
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

			public void modification()
			{
				// Copies the slideshow height into mWD_siVignettesHauteurDiapo on every change,
				// under the same precondition on vWD_gf_strConf.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesHauteurDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * A framed title box with no behaviour, grouping the five thumbnail inputs.
		 */
		static class GWDlibZoneVignettes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibZoneVignettes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762640884130635445L);
				setChecksum("1659552588");
				setNom("libZoneVignettes");
				setType(3);
				setBulle("");
				setLibelle("Vignettes");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The box spans x 12..413 and y 76..356. It encloses all five inputs, whose rows
				// lie between y=97 and y=250.
				setXInitial(12);
				setYInitial(76);
				setLargeurInitiale(401);
				setHauteurInitiale(280);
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
			 * The body is empty because this label is only a frame and reacts to no edits.
			 */
			public void activerEcoute()
			{
			}

		}

		/**
		 * A one-option switch. Its state is not synced to the configuration by this class.
		 */
		static class GWDintFichiersUtf8 extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintFichiersUtf8(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2871282879865026124L);
				setChecksum("803002309");
				setNom("intFichiersUtf8");
				setType(5);
				setBulle("");
				setLibelle("&Interrupteur");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(232);
				setLargeurInitiale(317);
				setHauteurInitiale(26);
				// "0" makes the single option start unchecked.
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
				setNumTab(66);
				setAltitude(17);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// This is the only option, which matches setNombreColonne(1).
				ajouterOption("Mon hébergeur utilise un système de fichiers en Utf-8");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				// No separate label is drawn. The visible text comes from the option added by
				// ajouterOption, not from setLibelle.
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			/**
			 * The body is empty, so no listener is registered and toggling this switch never
			 * writes anything into vWD_gf_strConf.
			 */
			public void activerEcoute()
			{
			}
		}
	}

	public GWDoglParametres mWD_oglParametres;

}
