/*
 * Drives a window for managing saved gallery connection settings: a gallery list with add, delete
 * and close buttons, and a form (name, server, port, user, password, Albulle directory) with a
 * save button. Two window-level ParametresConnexion structures carry the state:
 * gf_strParamsCourant receives each field's value when focus leaves that field, and
 * gf_strParamsOld holds the values last loaded or saved, so fWD_modifications finds unsaved edits
 * by comparing them member by member. Selecting a row loads a configuration through
 * GWDCGestionConfiguration into the form and both structures. Saving, adding and deleting also go
 * through that class, then rebuild the list with fWD_actualiserListe. creerChamps has to run
 * before initialiserObjet, and declarerGlobale before fWD_init, because each later step
 * dereferences objects the earlier one creates.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

/**
 * The window class: it owns one field per control and the two parameter structures. Its fWD_
 * procedures hold the logic that the control event handlers call into.
 */
public class GWDFfenGaleries extends WDFenetre
{
	/**
	 * The gallery list; its only behaviour is forwarding each row selection to
	 * fWD_selectionnerGalerie, which loads that gallery's settings into the form.
	 */
	static class GWDlstGaleries extends WDListe
	{
		/**
		 * Back-reference to the owning window, set once in the constructor; every control class
		 * here keeps one so its event handlers can reach the window's fields and procedures.
		 */
		private final GWDFfenGaleries fenetre;
		
		/**
		 * Only stores the parent; initialiserObjet depends on this, because its first call after
		 * super asks that parent for its framework window through getWDFenetreThis.
		 */
		GWDlstGaleries(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("MS Shell Dlg", 8.25000, false, false);
			setQuid(2764948938941650496L);
			setChecksum("1175778593");
			setNom("lstGaleries");
			setType(7);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setCouleur(-167772160);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			// Geometry: the list spans x 6 to 177 and y 6 to 159. Ajouter and Supprimer sit below
			// it at y 165 and split that same width, and btnFermer at y 196 matches it.
			setXInitial(6);
			setYInitial(6);
			setLargeurInitiale(171);
			setHauteurInitiale(153);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setDoubleClic("");
			setCadrageHorizontal(0);
			setAncrage(0);
			// Left unsorted, so rows keep the order fWD_listeGaleries returns; fWD_enregistrer
			// reselects by row number after a refresh, not by name.
			setTriee(false);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(1);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setNombreColonne(1);
			// Single selection, so the getValeurMemorisee and listeSelect calls made by the window
			// procedures refer to one row.
			setMultiSelection(false);
			setAscenseurHorizontal(1);
			setAscenseurVertical(1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(-201326592, "MS Shell Dlg", -11.00000, false, false, 196608);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
			setHauteurLigne(15);
			setStyleSelection(-176160768, -184549376, "MS Shell Dlg", -11.00000, false, false);

			// Registers the selection listener. Across this window, each control enables the
			// listener that matches its overridden handler: selection for this list, click for
			// buttons, focus for the input fields with sortieChamp, and none for the label.
			activerEcoute();
		}

		@Override
		public void selectionLigne()
		{
			// The base handler runs before the window procedure, which then reads the list's
			// stored value for the selected row.
			super.selectionLigne();
			fenetre.fWD_selectionnerGalerie();

		}
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}
	}

	/**
	 * Button that starts the add flow in fWD_ajouter: prompt for a name, reject a duplicate, save
	 * a new configuration and select it.
	 */
	static class GWDbtnAjouter extends WDBouton
	{
		private final GWDFfenGaleries fenetre;

		GWDbtnAjouter(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938941716032L);
			setChecksum("1175842761");
			setNom("btnAjouter");
			setType(4);
			setBulle("");
			setLibelle("Ajouter");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			// At x 6 with width 83 it ends at 89; btnSupprimer starts at 94 and ends at 177, the
			// list's right edge.
			setXInitial(6);
			setYInitial(165);
			setLargeurInitiale(83);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(2);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(107);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\add.png", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleSurvol(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleEnfonce(-201326592, "Arial", -11.00000, false, false);
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("", 1, 0, 2, 1);

			activerEcoute();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// All checks and error reporting happen inside fWD_ajouter, so the handler itself
			// needs no guard.
			fenetre.fWD_ajouter();

		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that deletes the gallery selected in the list, once fWD_supprimer has had the user
	 * confirm.
	 */
	static class GWDbtnSupprimer extends WDBouton
	{
		private final GWDFfenGaleries fenetre;

		GWDbtnSupprimer(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938941781568L);
			setChecksum("1175908297");
			setNom("btnSupprimer");
			setType(4);
			setBulle("");
			setLibelle("Supprimer");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(94);
			setYInitial(165);
			setLargeurInitiale(83);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			// Tab order runs list 1, Ajouter 2, Supprimer 3, Fermer 4, then the form fields 5 to
			// 10 and Enregistrer 11; the label has none.
			setNumTab(3);
			setAltitude(3);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(46);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\cross.png", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleSurvol(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleEnfonce(-201326592, "Arial", -11.00000, false, false);
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("", 1, 0, 2, 1);

			activerEcoute();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fenetre.fWD_supprimer();

		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * The Ok button under the list column: it closes the window, asking first when there are
	 * unsaved edits.
	 */
	static class GWDbtnFermer extends WDBouton
	{
		private final GWDFfenGaleries fenetre;

		GWDbtnFermer(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938941847104L);
			setChecksum("1175973833");
			setNom("btnFermer");
			setType(4);
			setBulle("");
			setLibelle("Ok");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(196);
			setLargeurInitiale(171);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(4);
			setAltitude(4);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(27);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\accept.png", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleSurvol(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleEnfonce(-201326592, "Arial", -11.00000, false, false);
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("", 1, 0, 2, 1);

			activerEcoute();
		}

		/**
		 * Asks the same unsaved-changes question as fWD_verifierFermeture, but can return before
		 * ferme is reached and so keep the window open.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Unsaved edits are confirmed here, before the window is asked to close.
			if (fenetre.fWD_modifications().getBoolean())
			{
				// A result of 0 is the user refusing to close: focus goes back to saiNom and the
				// handler returns without calling ferme.
				if (WDAPIFenetre.ouiNon(false, "Vous n'avez pas enregistré les modifications apportées.", new String[]{"Voulez-vous vraiment fermer la fenêtre ?","","Vous perdrez les modifications si vous fermez."}).opEgal(0))
				{
					WDAPIDivers.ecranPremier(fenetre.mWD_saiNom);
					return;
				}
				// Once the user accepts losing the edits, gf_strParamsOld is set from
				// gf_strParamsCourant so fWD_modifications reports no change. If
				// fWD_verifierFermeture then runs while the window closes, it does not ask a
				// second time.
				fenetre.vWD_gf_strParamsOld.setValeur(fenetre.vWD_gf_strParamsCourant);
			}
			// Closes the window through the project's reference to it rather than through fenetre.
			WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenGaleries);

		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Captioned frame drawn around the parameter form; it handles no events.
	 */
	static class GWDlibParametres extends WDLibelle
	{
		private final GWDFfenGaleries fenetre;

		GWDlibParametres(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938941912640L);
			setChecksum("1176038913");
			setNom("libParametres");
			setType(3);
			setBulle("");
			setLibelle("Paramètres de la galerie");
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(-1);
			setEtatInitial(0);
			// Spans x 183 to 497 and y 6 to 222, enclosing the form fields at x 190 and
			// btnEnregistrer, which ends at x 490 and y 214.
			setXInitial(183);
			setYInitial(6);
			setLargeurInitiale(314);
			setHauteurInitiale(216);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 131072);
			setCadreExterieur(23, -1, 8421504, 0, 4, 4);

			activerEcoute();
		}

		/**
		 * Registers nothing, since the label overrides no handler.
		 */
		public void activerEcoute()
		{
		}

	}

	/**
	 * Gallery name field; when focus leaves it, the field normalizes its text and copies it into
	 * gf_strParamsCourant.sNom.
	 */
	static class GWDsaiNom extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiNom(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			// The caption takes the first 79 units of the row and input starts at x 79. Server,
			// user and password use the same split; port uses 37, and the Albulle field puts its
			// caption above the input instead.
			setRectLibelle(0, 2, 79, 18);
			setXInterne(79);
			setYInterne(2);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938941978176L);
			setChecksum("1176103993");
			setNom("saiNom");
			setType(20001);
			setBulle("");
			setLibelle("Nom :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(6));
			setTaille(0);
			setCouleur(-167772160);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(190);
			setYInitial(26);
			setLargeurInitiale(298);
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
			setNumTab(5);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 262144);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Removes accents, then applies sansEspace, and writes the result back into the field
			// so the user sees the value that will be stored. The next line copies it into sNom.
			// fWD_modifications compares the structures, not the fields, so a typed change counts
			// only after this handler has run.
			fenetre.mWD_saiNom.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(fenetre.mWD_saiNom)));
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_sNom.setValeur(fenetre.mWD_saiNom);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * Server field; it uses the same sansAccent then sansEspace normalization as the name field
	 * and stores the result into gf_strParamsCourant.sServeur.
	 */
	static class GWDsaiServeur extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiServeur(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setRectLibelle(0, 2, 79, 18);
			setXInterne(79);
			setYInterne(2);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942043712L);
			setChecksum("1176169529");
			setNom("saiServeur");
			setType(20001);
			setBulle("");
			setLibelle("Serveur :");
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
			setXInitial(190);
			setYInitial(56);
			setLargeurInitiale(219);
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
			setNumTab(6);
			setAltitude(7);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 262144);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			fenetre.mWD_saiServeur.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(fenetre.mWD_saiServeur)));
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_sServeur.setValeur(fenetre.mWD_saiServeur);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * Port field, preset to 21, the same default that fWD_viderFormulaire puts in the field and
	 * fWD_ajouter stores for a new gallery.
	 */
	static class GWDsaiPort extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiPort(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setRectLibelle(0, 2, 37, 18);
			setXInterne(37);
			setYInterne(2);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942109248L);
			setChecksum("1176235065");
			setNom("saiPort");
			setType(20001);
			setBulle("");
			setLibelle("Port : ");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(5));
			setTaille(5);
			setCouleur(-167772160);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(417);
			setYInitial(56);
			setLargeurInitiale(71);
			setHauteurInitiale(22);
			setValeurInitiale("21");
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
			setNumTab(7);
			setAltitude(8);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 262144);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			// Unlike the text fields, the port is copied into iPort as entered, with no
			// normalization.
			super.sortieChamp();
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_iPort.setValeur(fenetre.mWD_saiPort);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * User name field, stored into gf_strParamsCourant.sUtilisateur when focus leaves it.
	 */
	static class GWDsaiUtilisateur extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiUtilisateur(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setRectLibelle(0, 2, 79, 18);
			setXInterne(79);
			setYInterne(2);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942174784L);
			setChecksum("1176300601");
			setNom("saiUtilisateur");
			setType(20001);
			setBulle("");
			setLibelle("Utilisateur :");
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
			setXInitial(190);
			setYInitial(86);
			setLargeurInitiale(191);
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
			setNumTab(8);
			setAltitude(9);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 262144);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Only sansEspace is applied here, not sansAccent as for the name and server, before
			// the copy into sUtilisateur.
			fenetre.mWD_saiUtilisateur.setValeur(WDAPIChaine.sansEspace(fenetre.mWD_saiUtilisateur));
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_sUtilisateur.setValeur(fenetre.mWD_saiUtilisateur);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * Password field: the only one with setMotDePasse(true), so input is masked. Its value is
	 * stored into sMdp when focus leaves the field.
	 */
	static class GWDsaiMdp extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiMdp(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setRectLibelle(0, 2, 79, 18);
			setXInterne(79);
			setYInterne(2);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942240320L);
			setChecksum("1176366224");
			setNom("saiMdp");
			setType(20001);
			setBulle("");
			setLibelle("Mot de passe :");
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
			setXInitial(190);
			setYInitial(116);
			setLargeurInitiale(191);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(true);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(9);
			setAltitude(10);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 262144);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// As for the user field, only sansEspace is applied before the copy into sMdp.
			fenetre.mWD_saiMdp.setValeur(WDAPIChaine.sansEspace(fenetre.mWD_saiMdp));
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_sMdp.setValeur(fenetre.mWD_saiMdp);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * Albulle directory field; when focus leaves it, the path is rewritten with forward slashes,
	 * its first leading slash removed and a trailing slash added if missing.
	 */
	static class GWDsaiAlbulleRep extends WDChampSaisieSimple
	{
		private final GWDFfenGaleries fenetre;

		GWDsaiAlbulleRep(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			// The caption sits above the input (caption rectangle 0,0 to 298,16, input at y 16),
			// which is why this field is 36 high instead of 22.
			setRectLibelle(0, 0, 298, 16);
			setXInterne(0);
			setYInterne(16);
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942305856L);
			setChecksum("1176431673");
			setNom("saiAlbulleRep");
			setType(20001);
			setBulle("");
			setLibelle("Répertoire d'Albulle :");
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
			setXInitial(190);
			setYInitial(146);
			setLargeurInitiale(298);
			setHauteurInitiale(36);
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
			setNumTab(10);
			setAltitude(11);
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
			setStyleLibelle(-201326592, "Arial", -11.00000, false, false, 196608);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(2, -1, 8421504, 0, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

			activerEcoute();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The steps run in order: sansAccent and sansEspace, backslashes turned into slashes,
			// one leading slash dropped, trailing slash added. Example: \albulle\photos becomes
			// /albulle/photos, then albulle/photos, then albulle/photos/. Only one leading slash
			// goes, so //x ends as /x/.
			fenetre.mWD_saiAlbulleRep.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(fenetre.mWD_saiAlbulleRep)));
			fenetre.mWD_saiAlbulleRep.setValeur(WDAPIChaine.remplace(fenetre.mWD_saiAlbulleRep, new WDChaine("\\"), new WDChaine("/")));
			// droite keeps the rightmost taille minus 1 characters, which removes the first one;
			// for /a that keeps 1 character and gives a.
			if (fenetre.mWD_saiAlbulleRep.extraireChaine(1).opEgal("/"))
				fenetre.mWD_saiAlbulleRep.setValeur(WDAPIChaine.droite(fenetre.mWD_saiAlbulleRep, WDAPIChaine.taille(fenetre.mWD_saiAlbulleRep).opMoins(1).getInt()));
			// The last character is read at position taille. The result, with a slash appended
			// when needed, goes into sAlbulleRep on the following line.
			if (fenetre.mWD_saiAlbulleRep.extraireChaine(WDAPIChaine.taille(fenetre.mWD_saiAlbulleRep).getInt()).opDiff("/"))
				fenetre.mWD_saiAlbulleRep.setValeur(fenetre.mWD_saiAlbulleRep.opPlus("/"));
			((GWDCParametresConnexion)fenetre.vWD_gf_strParamsCourant).mWD_sAlbulleRep.setValeur(fenetre.mWD_saiAlbulleRep);

		}
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	/**
	 * Save button, handing off to fWD_enregistrer.
	 */
	static class GWDbtnEnregistrer extends WDBouton
	{
		private final GWDFfenGaleries fenetre;

		GWDbtnEnregistrer(GWDFfenGaleries parentFenetre)
		{
			fenetre = parentFenetre;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(fenetre.getWDFenetreThis());
			setNouvellePolice("Arial", 8.25000, false, false);
			setQuid(2764948938942371392L);
			setChecksum("1176498121");
			setNom("btnEnregistrer");
			setType(4);
			setBulle("");
			setLibelle("Enregistrer");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(359);
			setYInitial(190);
			setLargeurInitiale(131);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(11);
			setAltitude(12);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(536870995);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\disk.png", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleSurvol(-201326592, "Arial", -11.00000, false, false);
			setStyleLibelleEnfonce(-201326592, "Arial", -11.00000, false, false);
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("", 1, 0, 2, 1);

			activerEcoute();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_enregistrer returns at once when fWD_modifications is false, so clicking with
			// nothing changed does nothing.
			fenetre.fWD_enregistrer();

		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}


	/*Controles*/
	public GWDlstGaleries mWD_lstGaleries;
	/**
	 * These control fields, like mWD_lstGaleries above, stay null until creerChamps runs.
	 * initialiserObjet and every handler dereference them, the handlers through their fenetre
	 * reference.
	 */
	public GWDbtnAjouter mWD_btnAjouter;
	public GWDbtnSupprimer mWD_btnSupprimer;
	public GWDbtnFermer mWD_btnFermer;
	public GWDlibParametres mWD_libParametres;
	public GWDsaiNom mWD_saiNom;
	public GWDsaiServeur mWD_saiServeur;
	public GWDsaiPort mWD_saiPort;
	public GWDsaiUtilisateur mWD_saiUtilisateur;
	public GWDsaiMdp mWD_saiMdp;
	public GWDsaiAlbulleRep mWD_saiAlbulleRep;
	public GWDbtnEnregistrer mWD_btnEnregistrer;
	/*Variables globales de la fenetre*/
	public WDObjet vWD_gf_strParamsCourant = null;
	/**
	 * Works with gf_strParamsCourant above. Courant holds the form's values as each field is left.
	 * Old holds the values last loaded by fWD_selectionnerGalerie, saved by fWD_enregistrer, or
	 * accepted as lost by the Ok button. Both start null and are created in declarerGlobale; any
	 * member access through them before that throws NullPointerException.
	 */
	public WDObjet vWD_gf_strParamsOld = null;


	/**
	 * Only constructs each control with this window as parent; properties are applied later by
	 * initialiserObjet, which therefore has to come after this.
	 */
	protected void creerChamps()
	{
		/* Controles */
		mWD_lstGaleries = new GWDlstGaleries(this);
		mWD_btnAjouter = new GWDbtnAjouter(this);
		mWD_btnSupprimer = new GWDbtnSupprimer(this);
		mWD_btnFermer = new GWDbtnFermer(this);
		mWD_libParametres = new GWDlibParametres(this);
		mWD_saiNom = new GWDsaiNom(this);
		mWD_saiServeur = new GWDsaiServeur(this);
		mWD_saiPort = new GWDsaiPort(this);
		mWD_saiUtilisateur = new GWDsaiUtilisateur(this);
		mWD_saiMdp = new GWDsaiMdp(this);
		mWD_saiAlbulleRep = new GWDsaiAlbulleRep(this);
		mWD_btnEnregistrer = new GWDbtnEnregistrer(this);
	}

	
	/**
	 * Startup procedure called from init. It clears the form and resets both parameter structures
	 * to the same empty values with port 0, so fWD_modifications starts out false. It then fills
	 * the list with no row selected.
	 */
	public void fWD_init()
	{
		// initExecProcLocale, paired with finExecProcLocale in finally, brackets every procedure
		// of this window, so the closing call runs even on an early return or an exception.
		initExecProcLocale("fWD_init");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_init()
			// 
			// +Vider le formulaire
			fWD_viderFormulaire();
			// 
			// +Initialiser les variables globales
			// !gf_strParamsCourant
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_iPort.setValeur(0);
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sAlbulleRep.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sMdp.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sNom.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sServeur.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sUtilisateur.setValeur("");
			// !gf_strParamsOld
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_iPort.setValeur(0);
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sAlbulleRep.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sMdp.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sNom.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sServeur.setValeur("");
			((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sUtilisateur.setValeur("");
			// 
			// +Actualiser la liste
			fWD_actualiserListe();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Called from fermetureFenetre after the base handling. When edits are unsaved it asks the
	 * user and, on a refusal (0), puts focus back on saiNom; it leaves both structures unchanged.
	 */
	public void fWD_verifierFermeture()
	{
		initExecProcLocale("fWD_verifierFermeture");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_verifierFermeture()
			// 
			// SI fWD_modifications() ALORS
			if (fWD_modifications().getBoolean())
			{
				// +-SI OuiNon("Vous n'avez pas enregistré les modifications apportées." + RC + "Voulez-vous vraiment fermer la fenêtre ?" + RC + "" + RC + "Vous perdrez les modifications si vous fermez.") = 0 ALORS
				if (WDAPIFenetre.ouiNon(false, "Vous n'avez pas enregistré les modifications apportées.", new String[]{"Voulez-vous vraiment fermer la fenêtre ?","","Vous perdrez les modifications si vous fermez."}).opEgal(0))
				{
					// +-Remettre le focus sur le nom
					WDAPIDivers.ecranPremier(mWD_saiNom);
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Loads the selected gallery. When the list's stored value is non-empty, it fetches that
	 * gallery's ParametresConnexion through GWDCGestionConfiguration and copies all six values
	 * into their fields. It then sets gf_strParamsOld from the result, so the new baseline shows
	 * no modifications. An empty stored value leaves fields and structures as they are. Values
	 * already in gf_strParamsCourant are replaced without consulting fWD_modifications.
	 */
	public void fWD_selectionnerGalerie()
	{
		initExecProcLocale("fWD_selectionnerGalerie");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_selectionnerGalerie()
			// 
			// SI lstGaleries..ValeurMémorisée <> "" ALORS
			if (mWD_lstGaleries.getValeurMemorisee().opDiff(""))
			{
				// +gf_strParamsCourant = fWD_chargerParametresConnexion(lstGaleries..ValeurMémorisée)
				vWD_gf_strParamsCourant.setValeur(GWDCGestionConfiguration.fWD_chargerParametresConnexion(mWD_lstGaleries.getValeurMemorisee()));
				// +saisNom.Source = gf_strParamsCourant.sNom
				mWD_saiNom.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sNom);
				// +saisServeur.Source = gf_strParamsCourant.sServeur
				mWD_saiServeur.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sServeur);
				// +saisPort.Source = gf_strParamsCourant.iPort
				mWD_saiPort.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_iPort);
				// +saisUtilisateur.Source = gf_strParamsCourant.sUtilisateur
				mWD_saiUtilisateur.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sUtilisateur);
				// +saisMdp.Source = gf_strParamsCourant.sMdp
				mWD_saiMdp.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sMdp);
				// +saisAlbulleRep.Source = gf_strParamsCourant.sAlbulleRep
				mWD_saiAlbulleRep.setValeur(((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sAlbulleRep);
				// +gf_strParamsOld = gf_strParamsCourant
				vWD_gf_strParamsOld.setValeur(vWD_gf_strParamsCourant);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Saves only when fWD_modifications is true. An empty name field raises a WDException that the
	 * catch reports through erreur. A changed name first deletes the configuration under the
	 * list's stored value. After saving, gf_strParamsOld is set from gf_strParamsCourant and the
	 * list is rebuilt with the earlier row number reselected. Example: renaming row 2 from A to B
	 * deletes A, saves B, selects row 2 again and reloads whatever that row now holds.
	 */
	public void fWD_enregistrer()
	{
		initExecProcLocale("fWD_enregistrer");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_enregistrer()
			// 
			// SI est faux fWD_modifications() ALORS
			if (!fWD_modifications().getBoolean())
			{
				// +Abandonner
				return;
			}
			// 
			// TANTQUE EXCEPTION
			try 
			{
				// +SI saisNom = "" ALORS
				if (mWD_saiNom.opEgal(""))
				{
					// ++Exception("Le nom ne doit pas être vide.")
					WDAPIVM.exceptionDeclenche(1,"Le nom ne doit pas être vide.");
				}
				// +
				// +SI gf_strParamsCourant.sNom <> gf_strParamsOld.sNom ALORS
				if (((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sNom.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sNom))
				{
					// ++fWD_supprimerConfiguration(lstGaleries..ValeurMémorisée)
					GWDCGestionConfiguration.fWD_supprimerConfiguration(mWD_lstGaleries.getValeurMemorisee());
				}
				// +fWD_enregistrerParametresConnexion(gf_strParamsCourant)
				GWDCGestionConfiguration.fWD_enregistrerParametresConnexion(vWD_gf_strParamsCourant);
				// +gf_strParamsOld = gf_strParamsCourant
				vWD_gf_strParamsOld.setValeur(vWD_gf_strParamsCourant);
				// +Actualiser la liste
				fWD_actualiserListe(WDAPIListe.listeSelect(mWD_lstGaleries));
			}
			catch(WDException e)
			{
				// +Erreur(ExceptionInfo(errMessage))
				WDAPIDivers.erreur(WDAPIVM.exceptionInfo(1).getString() );
			}
			finally {
				// Clears the framework exception state whether or not one was caught, before the
				// outer finally ends the procedure.
				WDException.reset();
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Returns true at the first member that differs, checked in the order name, server, port,
	 * user, password, Albulle directory, and false when all six match. It reads only the two
	 * structures, never the fields, so it sees only what the sortieChamp handlers and loads have
	 * copied in.
	 */
	public WDObjet fWD_modifications()
	{
		initExecProcLocale("fWD_modifications");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_modifications()
			// 
			// SI (gf_strParamsCourant.sNom <> gf_strParamsOld.sNom) ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sNom.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sNom))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// SI (gf_strParamsCourant.sServeur <> gf_strParamsOld.sServeur) ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sServeur.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sServeur))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// SI (gf_strParamsCourant.iPort <> gf_strParamsOld.iPort) ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_iPort.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_iPort))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// SI (gf_strParamsCourant.sUtilisateur <> gf_strParamsOld.sUtilisateur) ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sUtilisateur.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sUtilisateur))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// SI gf_strParamsCourant.sMdp <> gf_strParamsOld.sMdp ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sMdp.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sMdp))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// SI gf_strParamsCourant.sAlbulleRep <> gf_strParamsOld.sAlbulleRep ALORS
			if ( ((GWDCParametresConnexion)vWD_gf_strParamsCourant).mWD_sAlbulleRep.opDiff(((GWDCParametresConnexion)vWD_gf_strParamsOld).mWD_sAlbulleRep))
			{
				// +Retourner Vrai
				return new WDBooleen(true);
			}
			// 
			// +Retourner Faux
			return new WDBooleen(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Rebuilds the list from fWD_listeGaleries and can select a row. A non-empty ps_strGaleries is
	 * searched with listeCherche while the list link is disabled, and the index found is written
	 * into ps_iSelection, the object the caller passed. Only an index above 0 selects a row and
	 * loads it through fWD_selectionnerGalerie. Example: fWD_ajouter passes 0 and the new name; if
	 * the search yields 3, row 3 is selected and loaded.
	 */
	public void fWD_actualiserListe(WDObjet ps_iSelection, WDObjet ps_strGaleries)
	{
		// Clearing first means the list holds only what fWD_listeGaleries returns now, with no
		// stale rows left from a deleted or renamed gallery.
		initExecProcLocale("fWD_actualiserListe");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_actualiserListe($ps_iSelection, $ps_strGaleries = "")
			// 
			// +Vider la liste lstGaleries
			WDAPIListe.listeSupprimeTout(mWD_lstGaleries);
			// +Ajouter à lstGaleries la chaîne fWD_listeGaleries()
			WDAPIListe.listeAjoute(mWD_lstGaleries, GWDCGestionConfiguration.fWD_listeGaleries().getString());
			// 
			// SI $ps_strGaleries <> "" ALORS
			if (ps_strGaleries.opDiff(""))
			{
				// +Désactiver liaison (lstGaleries)
				WDAPIListe.gLienActive(mWD_lstGaleries, false);
				// +$ps_iSelection = ListeCherche(lstGaleries, $ps_strGaleries)
				ps_iSelection.setValeur(WDAPIListe.listeCherche(mWD_lstGaleries, ps_strGaleries.getString()));
				// +Activer liaison (lstGaleries)
				WDAPIListe.gLienActive(mWD_lstGaleries, true);
			}
			// 
			// SI $ps_iSelection > 0 ALORS
			if (ps_iSelection.opSup(0))
			{
				// +Sélectionner la ligne $ps_iSelection dans lstGaleries
				WDAPIListe.listeSelectPlus(mWD_lstGaleries, new int[]{ps_iSelection.getInt()});
				// +fWD_selectionnerGalerie()
				fWD_selectionnerGalerie();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Defaults of selection 0 and no name: the list is rebuilt and no row is selected.
	 */
	public void fWD_actualiserListe()
	{
		fWD_actualiserListe(new WDEntier(0), new WDChaine(""));
	}

	
	/**
	 * Keeps a row number but searches no name; fWD_enregistrer uses this form to reselect the same
	 * position.
	 */
	public void fWD_actualiserListe(WDObjet ps_iSelection)
	{
		fWD_actualiserListe(ps_iSelection, new WDChaine(""));
	}

	
	/**
	 * Deletes the gallery under the list's stored value after an OuiNon answer of 1, and any other
	 * answer changes nothing. After deleting, it rebuilds the list with nothing selected, resets
	 * the window with raz(true) and calls fWD_selectionnerGalerie, which loads only if the stored
	 * value is non-empty.
	 */
	public void fWD_supprimer()
	{
		initExecProcLocale("fWD_supprimer");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_supprimer()
			// 
			// SI OuiNon("Confirmez-vous la suppression de la galerie sélectionnée ?", "Cette opération est irréversible.") = 1 ALORS
			if (WDAPIFenetre.ouiNon(false, "Confirmez-vous la suppression de la galerie sélectionnée ?", new String[]{"Cette opération est irréversible."}).opEgal(1))
			{
				// +fWD_supprimerConfiguration(lstGaleries..ValeurMémorisée)
				GWDCGestionConfiguration.fWD_supprimerConfiguration(mWD_lstGaleries.getValeurMemorisee());
				// +Actualiser la liste
				fWD_actualiserListe();
				// +RAZ(Vrai)
				WDAPIFenetre.raz(true);
				// +fWD_selectionnerGalerie()
				fWD_selectionnerGalerie();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Adds a gallery. It asks for a name in the fenSaisie window and stops on an empty answer. It
	 * raises a WDException when a .albumin file built from that name already exists in the data
	 * folder. Otherwise it saves a new ParametresConnexion holding only the name and port 21, then
	 * rebuilds the list with that name searched and selected. The catch reports errors through
	 * erreur.
	 */
	public void fWD_ajouter()
	{
		// Holds the answer from fenSaisie; it is compared with an empty string to detect that
		// nothing was entered.
		WDObjet vLT_strnomGalerie = new WDChaine();
		// Stays null until the name checks pass, so nothing is built for a rejected name.
		WDObjet vLT_parGf_strParametresConnexion = null;
		// A return taken in the try below still runs WDException.reset and then finExecProcLocale.
		initExecProcLocale("fWD_ajouter");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_ajouter()
			// 
			// TANTQUE EXCEPTION
			try 
			{
				// +nomGalerie = Ouvre(saisie, "Nom de la galerie :")
				vLT_strnomGalerie.setValeur(WDAPIFenetre.ouvre(GWDPAlbumin.ms_Project.mWD_fenSaisie, new WDObjet[]{new WDChaine("Nom de la galerie :")}));
				// +
				// +SI nomGalerie = "" ALORS
				if (vLT_strnomGalerie.opEgal(""))
				{
					// ++Abandonner
					return;
				}
				// +
				// +SI FichierExiste(ga_sDossierDataAdresse + ga_sSlash + fWD_titreVersFichier(nomGalerie) + ".albumin") ALORS
				if (WDAPIFichier.fFichierExiste(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(GWDCGestionConfiguration.fWD_titreVersFichier(vLT_strnomGalerie)).opPlus(".albumin").getString()).getBoolean())
				{
					// ++Exception("Une galerie du même nom existe déjà." + RC + "Trouvez un autre nom.")
					WDAPIVM.exceptionDeclenche(1,"Une galerie du même nom existe déjà.\r\nTrouvez un autre nom.");
				}
				// +
				// +parGf_strParametresConnexion est un ParametresConnexion
				vLT_parGf_strParametresConnexion = new GWDCParametresConnexion();
				// +parGf_strParametresConnexion.sNom = nomGalerie
				((GWDCParametresConnexion)vLT_parGf_strParametresConnexion).mWD_sNom.setValeur(vLT_strnomGalerie);
				// +parGf_strParametresConnexion.iPort = 21
				((GWDCParametresConnexion)vLT_parGf_strParametresConnexion).mWD_iPort.setValeur(21);
				// +fWD_enregistrerParametresConnexion(parGf_strParametresConnexion)
				GWDCGestionConfiguration.fWD_enregistrerParametresConnexion(vLT_parGf_strParametresConnexion);
				// +
				// +Actualiser la liste(0, nomGalerie)
				fWD_actualiserListe(new WDEntier(0), vLT_strnomGalerie);
			}
			catch(WDException e)
			{
				// +Erreur(ExceptionInfo(errMessage))
				WDAPIDivers.erreur(WDAPIVM.exceptionInfo(1).getString() );
			}
			finally {
				WDException.reset();
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/**
	 * Resets the six form fields: the port to its default 21 and the others to empty. It touches
	 * neither parameter structure, so it does not change what fWD_modifications returns.
	 */
	public void fWD_viderFormulaire()
	{
		initExecProcLocale("fWD_viderFormulaire");
		try
		{
			// Procedure Locale - GWDFfenGaleries.fWD_viderFormulaire()
			// 
			// +saisNom.Source = ""
			mWD_saiNom.setValeur("");
			// +saisServeur.Source = ""
			mWD_saiServeur.setValeur("");
			// +saisPort.Source = 21
			mWD_saiPort.setValeur(21);
			// +saisUtilisateur.Source = ""
			mWD_saiUtilisateur.setValeur("");
			// +saisMdp.Source = ""
			mWD_saiMdp.setValeur("");
			// +saisAlbulleRep.Source = ""
			mWD_saiAlbulleRep.setValeur("");
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/*variables globales WINDEV*/
	public void declarerGlobale(WDObjet[] tabProps) {
		/* gf_strParamsCourant */
		vWD_gf_strParamsCourant = new GWDCParametresConnexion();
		// Registers with the window, under the name gf_strParamsCourant, the object created on the
		// line before; the Java field and this registration refer to that same object.
		ajouterVariableGlobale("gf_strParamsCourant", vWD_gf_strParamsCourant);

		/* gf_strParamsOld */
		vWD_gf_strParamsOld = new GWDCParametresConnexion();
		// gf_strParamsOld gets its own separate object, so the two structures can hold different
		// values for fWD_modifications to compare.
		ajouterVariableGlobale("gf_strParamsOld", vWD_gf_strParamsOld);
	}

	/**
	 * Window start: initialiserAction, then fWD_init, which requires the controls and both
	 * structures to exist already.
	 */
	public void init()
	{
		initialiserAction();
		fWD_init();
	}

	/**
	 * The base close handling runs first, then the unsaved-changes check in fWD_verifierFermeture.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		fWD_verifierFermeture();

	}

	/**
	 * The window itself registers no listener; events are handled by each control.
	 */
	public void activerEcoute()
	{
	}
	
	/**
	 * Sets the window properties, then initializes each control and adds it to m_conteneur under
	 * the same name its setNom gives, in the order creerChamps created them.
	 */
	public void initialiserObjet()
	{
		setQuid(2764948938941519424L);
		setChecksum("1178701338");
		setNom("fenGaleries");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(-234881024);
		setXInitial(0);
		setYInitial(0);
		// The window is 507 by 255 and fixed in size, since setRedimensionnable is false; the
		// label frame ends at x 497, inside that width.
		setLargeurInitiale(507);
		setHauteurInitiale(255);
		setTitre("Galeries disponibles");
		setClicDroit("");
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		setImageFond("", 1, 0, 1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0,0,0,0);

		/* Gestion des evenements */
		activerEcoute();
		/* Initialisation des controles de la fenetre */

		mWD_lstGaleries.initialiserObjet();
		// Each control is initialized before it is added, so it already has its name, position and
		// listener when the container receives it.
		m_conteneur.ajouterFils("lstGaleries", mWD_lstGaleries);
		mWD_btnAjouter.initialiserObjet();
		m_conteneur.ajouterFils("btnAjouter", mWD_btnAjouter);
		mWD_btnSupprimer.initialiserObjet();
		m_conteneur.ajouterFils("btnSupprimer", mWD_btnSupprimer);
		mWD_btnFermer.initialiserObjet();
		m_conteneur.ajouterFils("btnFermer", mWD_btnFermer);
		mWD_libParametres.initialiserObjet();
		m_conteneur.ajouterFils("libParametres", mWD_libParametres);
		mWD_saiNom.initialiserObjet();
		m_conteneur.ajouterFils("saiNom", mWD_saiNom);
		mWD_saiServeur.initialiserObjet();
		m_conteneur.ajouterFils("saiServeur", mWD_saiServeur);
		mWD_saiPort.initialiserObjet();
		m_conteneur.ajouterFils("saiPort", mWD_saiPort);
		mWD_saiUtilisateur.initialiserObjet();
		m_conteneur.ajouterFils("saiUtilisateur", mWD_saiUtilisateur);
		mWD_saiMdp.initialiserObjet();
		m_conteneur.ajouterFils("saiMdp", mWD_saiMdp);
		mWD_saiAlbulleRep.initialiserObjet();
		m_conteneur.ajouterFils("saiAlbulleRep", mWD_saiAlbulleRep);
		mWD_btnEnregistrer.initialiserObjet();
		m_conteneur.ajouterFils("btnEnregistrer", mWD_btnEnregistrer);
	}
}
