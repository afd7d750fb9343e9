import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	/**
	 * Holds the configuration; the input fields cast it to GWDCConfiguration, so it must hold that
	 * type and be set before any of them gets focus or an edit, or the cast or the member access
	 * fails.
	 */
	public WDObjet vWD_gf_strConf = null;

	/**
	 * Tab holding the data and theme settings; every control below reaches the window through the
	 * fenetre field of this tab.
	 */
	static class GWDoglParametres extends WDOnglet
	{
		private final GWDFfenPrincipale fenetre;

		static class GWDlibFondAideDonnees extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The window has to be attached right after the base initialisation, before the
				// remaining properties, as in every control of this tab.
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764426683860816094L);
				setChecksum("1233112482");
				setNom("libFondAideDonnees");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				// The background colour is shared with the themes help background, so both help
				// boxes look the same.
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(125);
				setLargeurInitiale(317);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// The maximum width and height are left at the same large bound on every control,
				// so no real size cap applies.
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Altitudes run 7 to 16 across this tab, in the order the controls are created, so
				// later controls draw above earlier ones such as this background.
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
				// activerEcoute is overridden empty here, so this label listens to no events.
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		static class GWDimgAideDonnees extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("", 0.0D, false, false);
				setQuid(2764427890862643111L);
				setChecksum("1349131884");
				setNom("imgAideDonnees");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(26);
				setYInitial(132);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				// The image is loaded from an absolute path, so it shows only where that file
				// exists at the same location.
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				// The same position value is used for the twin image of the themes block, so both
				// help icons render alike.
				setPositionImage(327681);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11.0D, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibAideDonnees extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764428251717116144L);
				setChecksum("1426349857");
				setNom("libAideDonnees");
				setType(3);
				setBulle("");
				// Help text for the data paths: the paths set below are relative to the data
				// folder and must not repeat it.
				setLibelle("Les chemins qui suivent doivent être relatifs au dossier des données ci-dessus. Vous n'avez pas à réécrire le dossier des données dans ces chemins.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(50);
				setYInitial(132);
				setLargeurInitiale(279);
				setHauteurInitiale(42);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibGrpthemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpthemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429329801933762L);
				setChecksum("1474376430");
				setNom("libGrpthemes");
				setType(3);
				setBulle("");
				setLibelle("Thèmes");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// This frame spans x 361 to 692 and y 76 to 205, enclosing the themes folder
				// field, its help and the active theme field.
				setXInitial(361);
				setYInitial(76);
				setLargeurInitiale(331);
				setHauteurInitiale(129);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(10);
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

		static class GWDlibFondAideThemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429583205129340L);
				setChecksum("1474501603");
				setNom("libFondAideThemes");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				// Same background and frame as the data help box, and the same 317 pixel width as
				// the input fields at x 368.
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(125);
				setLargeurInitiale(317);
				setHauteurInitiale(45);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibAideThemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429583205260412L);
				setChecksum("1474632675");
				setNom("libAideThemes");
				setType(3);
				setBulle("");
				// The active theme must name a folder that exists inside the themes folder set
				// above; the field itself only checks it on leaving, through fWD_verifierDossier.
				setLibelle("Le thème actif doit être le nom d'un dossier existant dans le dossier des thèmes défini ci-dessus.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(399);
				setYInitial(132);
				setLargeurInitiale(279);
				setHauteurInitiale(31);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(12);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDimgAideThemes extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("", 0.0D, false, false);
				setQuid(2764429583205391484L);
				setChecksum("1474766027");
				setNom("imgAideThemes");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(375);
				setYInitial(132);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(13);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(327681);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11.0D, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDsaiThemeActif extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiThemeActif(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				// The caption takes the first 163 pixels, which is why the internal input area
				// starts at x 163 and y 2 below.
				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762574192620400589L);
				setChecksum("-1893493260");
				setNom("saiThemeActif");
				setType(20001);
				setBulle("");
				setLibelle("Thème actif :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(176);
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
				// Tab order puts the themes folder (13) before the active theme (14), matching the
				// help text that refers to the folder defined above.
				setNumTab(14);
				setAltitude(14);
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
				// An empty field stays an empty string rather than null, so the configuration
				// receives empty text when cleared.
				setNullSiVide(false);
				// Not persistent: the field does not restore its own value between runs; it starts
				// empty from setValeurInitiale.
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			// On leaving the field, store the checked folder in the configuration
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssThemeActif.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			// Each edit is copied as typed into the configuration
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssThemeActif.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override
			public void activerEcoute()
			{
				// Focus listening is what makes sortieChamp run; without it the checked value
				// would never replace the raw one stored by modification.
				activerEcouteurFocus();
				// Modification listening drives modification(); removing it leaves the
				// configuration unchanged until the field is left.
				activerEcouteurModification();
			}
		}

		static class GWDsaiRepThemes extends WDChampSaisieSimple
		{

			private final GWDoglParametres parametres;

			GWDsaiRepThemes(GWDoglParametres parametres)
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
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762574179735299030L);
				setChecksum("-1893692934");
				setNom("saiRepThemes");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des thèmes :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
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
				// Tab position 13, just before the active theme field at 14.
				setNumTab(13);
				setAltitude(15);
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
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			// On leaving the field, store the checked folder in the configuration
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssDossierThemes.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			// Each edit is copied as typed into the configuration
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssDossierThemes.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}

		}

		static class GWDlibGrpCompat extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpCompat(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2871282970091735140L);
				setChecksum("835397218");
				setNom("libGrpCompat");
				setType(3);
				setBulle("");
				setLibelle("Compatibilité");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// This frame starts at y 211, just below the themes frame ending at y 205, at the
				// same x and width.
				setXInitial(361);
				setYInitial(211);
				setLargeurInitiale(331);
				setHauteurInitiale(54);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(16);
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

	}

}
