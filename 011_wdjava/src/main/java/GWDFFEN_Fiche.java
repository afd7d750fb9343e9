/*
 * Defines a customer record form window: one label shows the identifier, while a three-choice
 * combo and six entry fields are each bound to an item of the client file, and two buttons close
 * the form. declarerGlobale reads an opening mode from the first parameter, defaulting to
 * "Création", and sets the window's return value to false. It then either blanks the form and the
 * client record buffer, or loads the current record into the controls. OK copies the controls back
 * and adds or modifies the record according to that shared mode, returning true, while Annuler
 * returns false. creerChamps must run before initialiserObjet, because each control reads its
 * group field from the window while it initialises.
 */
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * The window keeps every control and group as a public field so that the nested static control
 * classes can reach them through their fft_mere back-reference; all these fields stay null until
 * creerChamps assigns them.
 */
public class GWDFFEN_Fiche extends WDFenetre
{
	// types des éléments de la fenêtre
	public WDGroupe mWD_GP_MODIF;
	/**
	 * Of the four groups, GP_PARCOURS holds the identifier label, GP_CHAMP the combo and six entry
	 * fields, and GP_MODIF the two buttons; GP_LIAISON is created and registered but no control in
	 * this window joins it.
	 */
	public WDGroupe mWD_GP_PARCOURS;
	public WDGroupe mWD_GP_CHAMP;
	public WDGroupe mWD_GP_LIAISON;
	/**
	 * Each control field holds an instance of the matching nested class below, built in
	 * creerChamps with this window as its parent.
	 */
	public GWDIDCLIENT mWD_IDCLIENT;
	public GWDCivilite mWD_Civilite;
	public GWDNom mWD_Nom;
	public GWDPrenom mWD_Prenom;
	public GWDCodePostal mWD_CodePostal;
	public GWDVille mWD_Ville;
	public GWDTelephone mWD_Telephone;
	public GWDEmail mWD_Email;
	public GWDOK mWD_OK;
	public GWDAnnuler mWD_Annuler;

	/**
	 * Label bound to the client file's idclient item, so it shows the key of the record being
	 * edited; it lives in GP_PARCOURS rather than with the editable fields.
	 */
	static class GWDIDCLIENT extends WDLibelle {
		/**
		 * Back-reference to the owning window, fixed at construction; initialiserObjet uses it to
		 * read the window and the group fields, so those must already be assigned when
		 * initialisation runs.
		 */
		private final GWDFFEN_Fiche fft_mere;
		GWDIDCLIENT(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			// Reads fft_mere.mWD_GP_PARCOURS at the moment this runs, which is why creerChamps has
			// to have created the groups before the window initialises its controls.
			setGroupe(fft_mere.mWD_GP_PARCOURS);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390326710476L);
			setChecksum("1690958284");
			setNom("IDCLIENT");
			setType(3);
			setBulle("");
			setLibelle("Identifiant de CLIENT");
			setNote("");
			setCurseurSouris(0);
			setCouleur(16777215);
			setCouleurFond(-1);
			setEtatInitial(1);
			setXInitial(414);
			// A negative Y of -14 with a height of 14 puts the label's initial box entirely above
			// the zero line, so it ends exactly where the other controls' coordinates start.
			setYInitial(-14);
			setLargeurInitiale(107);
			setHauteurInitiale(14);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			// Binds the label to item idclient of file client, the same file that the OK handler
			// writes through hAjoute or hModifie.
			setLiaisonFichier("client","idclient");
			setAncrage(8);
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			// This class's activerEcoute is empty, so no listener is attached; only the two
			// buttons override it to register a click listener.
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Combo bound to client.civilite whose choices are fixed in initialiserObjet rather than read
	 * from a file.
	 */
	static class GWDCivilite extends WDCombo {
		private final GWDFFEN_Fiche fft_mere;
		GWDCivilite(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 24);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390326776012L);
			setChecksum("1691028836");
			setNom("Civilite");
			setType(10002);
			setBulle("");
			setLibelle("Civilité");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setMasqueSaisie(new WDChaine(""));
			setTaille(0);
			setCouleur(2960685);
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(6);
			setLargeurInitiale(185);
			setHauteurInitiale(28);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setLiaisonFichier("client","civilite");
			setAncrage(8);
			// The three entries are added in the order Mlle, Mme, M., and setTriee(false) below
			// keeps that order in the list.
			ajouterElementInitial("Mlle");
			ajouterElementInitial("Mme");
			ajouterElementInitial("M.");
			setTriee(false);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(2);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAvecSaisie(false);
			setSaisieAssistee(false);
			setDefilementHorizontal(false);
			setSaisieObligatoire(false);
			setLettreAppel(65535);
			setNullSiVide(false);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(24, -1, 8421504, 2960685, 4, 4);
			setStyleBouton(1, 2960685, -1, 16777215, 8421504, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 8421504, 2960685, 4, 4);
			setHauteurLigne(15);
			setStyleSelection(12937777, 16438176, "Tahoma", -11.0, false, false);
			setStyleTexteSaisie(2960685, -1, "Tahoma", -11.0, false, false);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.nom; the other entry fields follow the same layout and differ
	 * mainly in mask, size, position and bound item.
	 */
	static class GWDNom extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDNom(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390326841548L);
			setChecksum("1691088900");
			setNom("Nom");
			setType(20001);
			setBulle("");
			setLibelle("Nom :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			// Masks here are given either as a WDEntier code or as a WDChaine pattern; across the
			// fields the codes are 2 for Nom, 1 for Prenom, 0 for Ville, 9 for Telephone and 17
			// for Email, and only CodePostal uses a pattern.
			setMasqueSaisie(new WDEntier(2));
			setTaille(100);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			// The controls stack vertically with a 28-unit step: the combo sits at Y 6 with height
			// 28, so Nom starts at 34, and each 22-high field after it adds 22 plus a 6-unit gap,
			// giving 62, 90, 118, 146 and 174.
			setYInitial(34);
			setLargeurInitiale(300);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","nom");
			setAncrage(8);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			// Tab numbers run from 1 on Civilite through 9 on Annuler, which fixes keyboard order
			// top to bottom and then OK, Annuler; the identifier label gets none.
			setNumTab(2);
			// Altitudes run from 1 on IDCLIENT to 10 on Annuler, in the same order in which
			// initialiserObjet of the window registers the controls.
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.prenom, limited to 64 characters by setTaille, below Nom.
	 */
	static class GWDPrenom extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDPrenom(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390326907084L);
			setChecksum("1691154436");
			// The accented name "Prénom" must match the key used when the window registers this
			// control in m_conteneur.
			setNom("Prénom");
			setType(20001);
			setBulle("");
			setLibelle("Prénom :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(1));
			setTaille(64);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(62);
			setLargeurInitiale(300);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","prenom");
			setAncrage(8);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(3);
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.codepostal, narrower than the others at 104 units wide.
	 */
	static class GWDCodePostal extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDCodePostal(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390326972620L);
			setChecksum("1691219972");
			setNom("CodePostal");
			setType(20001);
			setBulle("");
			setLibelle("Code postal :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			// The pattern has five positions, matching setTaille(5) on the next line.
			setMasqueSaisie(new WDChaine("CCCCC"));
			setTaille(5);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(90);
			setLargeurInitiale(104);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","codepostal");
			setAncrage(8);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(4);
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
			// This is the only entry field that passes false to setEffacementAutomatique; the
			// other five pass true.
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.ville, configured like Nom apart from its mask code and
	 * position.
	 */
	static class GWDVille extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDVille(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390327038156L);
			setChecksum("1691285508");
			setNom("Ville");
			setType(20001);
			setBulle("");
			setLibelle("Ville");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(0));
			setTaille(100);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(118);
			setLargeurInitiale(300);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","ville");
			setAncrage(8);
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.telephone, with a 20-character size and a 194-unit width.
	 */
	static class GWDTelephone extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDTelephone(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390327103692L);
			setChecksum("1691351044");
			setNom("Telephone");
			setType(20001);
			setBulle("");
			setLibelle("Telephone");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(9));
			setTaille(20);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(146);
			setLargeurInitiale(194);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","telephone");
			setAncrage(8);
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Entry field bound to client.email, with the largest size in the form at 260.
	 */
	static class GWDEmail extends WDChampSaisieSimple {
		private final GWDFFEN_Fiche fft_mere;
		GWDEmail(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_CHAMP);
			setRectLibelle(0, 2, 70, 18);
			setXInterne(70);
			setYInterne(2);
			setNouvellePolice("Tahoma", 8.25, false, false);
			setQuid(2676514390327169228L);
			setChecksum("1691416580");
			setNom("Email");
			setType(20001);
			setBulle("");
			setLibelle("Email :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDEntier(17));
			setTaille(260);
			setCouleur(2960685);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(174);
			setLargeurInitiale(300);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("client","email");
			setAncrage(8);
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
			setStyleLibelle(16777215, "Tahoma", -11.0, false, false, 4);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			setCadreInterne(2, -1, 8421504, 2960685, 4, 4);
			setStyleAscenseur(24, 16777215, 14737632, 12632256, 8421504, 4, 4);
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Button in GP_MODIF whose click handler saves the form; it sits at X 318, to the right of the
	 * 300-unit-wide fields that start at X 6.
	 */
	static class GWDOK extends WDBouton {
		private final GWDFFEN_Fiche fft_mere;
		GWDOK(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_MODIF);
			setNouvellePolice("Tahoma", 9.75, false, false);
			setQuid(2676514390327234764L);
			setChecksum("1691483028");
			setNom("OK");
			setType(4);
			setBulle("");
			setLibelle("OK");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(31000);
			setCouleur(10053171);
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(318);
			setYInitial(6);
			setLargeurInitiale(80);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(4);
			setImageEtat(5);
			setImageFondEtat(1);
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
			setLettreAppel(65535);
			setTypeBouton(1);
			setPresenceLibelle(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setImage("",0,1);
			setImageFondTroisImage(false);
			setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
			activerEcoute();
		}

		// procedure principale du GWDOK
		public void clicSurBoutonGauche() {
			// The handler always starts by copying screen values to the file buffer and always
			// ends by closing the window; between them the shared vWD_sModeOuverture chooses the
			// write and the return value.
			super.clicSurBoutonGauche();
			// Copies the control values into the client buffer before either write below, so the
			// add or modify call happens only after that copy.
			WDAPIHF.ecranVersFichier();
			WDObjet nVar = fft_mere.vWD_sModeOuverture;
			// Example: opened with "Création", the record is added and the window returns true;
			// opened with "Modif", it is modified and returns true; with any other mode neither
			// branch runs, nothing is written, and the false set in declarerGlobale stays the
			// return value.
			if (nVar.opEgalSouple("Création")) {
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("client"));
				WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(new WDBooleen(true));
			}
			else if (nVar.opEgal("Modif")) {
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client"));
				WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(new WDBooleen(true));
			}
			// Closing happens on every path, whether or not a record was written.
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			// Registers the click listener; the controls whose activerEcoute is empty register
			// none.
			activerEcouteurClic();
		}
	}

	/**
	 * Button in GP_MODIF that closes the form without touching the file; its Y of 36 is OK's 6
	 * plus OK's 24-unit height plus a 6-unit gap.
	 */
	static class GWDAnnuler extends WDBouton {
		private final GWDFFEN_Fiche fft_mere;
		GWDAnnuler(GWDFFEN_Fiche pFFen_Mere) {
			super();
			fft_mere = pFFen_Mere;
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(fft_mere.getWDFenetreThis());
			setGroupe(fft_mere.mWD_GP_MODIF);
			setNouvellePolice("Tahoma", 9.75, false, false);
			setQuid(2676514390327300300L);
			setChecksum("1691548564");
			setNom("Annuler");
			setType(4);
			setBulle("");
			setLibelle("Annuler");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(31000);
			setCouleur(10053171);
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(318);
			setYInitial(36);
			setLargeurInitiale(80);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(4);
			setImageEtat(5);
			setImageFondEtat(1);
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
			setLettreAppel(65535);
			setTypeBouton(3);
			setPresenceLibelle(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setImage("",0,1);
			setImageFondTroisImage(false);
			setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
			activerEcoute();
		}

		// procedure principale du GWDAnnuler
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Sets false explicitly before closing, so a caller sees false here regardless of
			// mode, and no file function is called.
			WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(new WDBooleen(false));
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	//Déclaration des variables globales
	@Override
	public void declarerGlobale(WDObjet[] pWD_PARAMETRES) {
		// Counts parameters defensively: a null array gives 0, which selects the default mode
		// below.
		super.declarerGlobale(pWD_PARAMETRES);
		int nNbParam = ((pWD_PARAMETRES != null) ? pWD_PARAMETRES.length : 0);
		//Initialiser la variable globale "sModeOuverture" (String)
		if (0<nNbParam) {
			// Only the first parameter is read; any further ones are ignored, and the value is
			// taken as passed without checking it against the two known modes.
			vWD_sModeOuverture = pWD_PARAMETRES[0];
		}
		else {
			vWD_sModeOuverture = new WDChaine("Création");
		}
		// Registers the mode under the name "sModeOuverture" so it can be looked up by name as
		// well as through the field.
		ajouterVariableGlobale("sModeOuverture", vWD_sModeOuverture);

		// Sets false as the return value up front, so any close that does not go through a
		// successful OK branch reports false.
		WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(new WDBooleen(false));
		WDObjet nVar = vWD_sModeOuverture;
		// In creation mode the window's controls are reset and the client record buffer is reset,
		// so the form starts blank for a new record.
		if(nVar.opEgalSouple("Création")) {
			WDAPIFenetre.raz();
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("client"));
		}
		else if(nVar.opEgalSouple("Modif")) {
			// In modification mode the client file is checked first; if it reports zero records or
			// the current position is outside the file, the user gets a message and the window is
			// closed.
			if ( WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("client")).opEgal(0) | WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() ) {
				WDAPIFenetre.info("Le fichier ne contient aucun enregistrement.");
				WDAPIFenetre.ferme();
			}
			// Fills the bound controls from the client file's current record, so the form shows
			// the record to be modified.
			WDAPIHF.fichierVersEcran();
		}
	}

	/**
	 * Procédure de la fenêtre
	 */
	public void activerEcoute() {
	}
	//Déclaration Variables
	public WDObjet vWD_sModeOuverture = new WDChaine();

	/**
	 * Only constructs the groups and controls; their configuration waits for initialiserObjet,
	 * which depends on every field here being assigned.
	 */
	@Override
	protected void creerChamps() {
		mWD_GP_MODIF = new WDGroupe();
		mWD_GP_PARCOURS = new WDGroupe();
		mWD_GP_CHAMP = new WDGroupe();
		mWD_GP_LIAISON = new WDGroupe();
		mWD_IDCLIENT = new GWDIDCLIENT(this);
		mWD_Civilite = new GWDCivilite(this);
		mWD_Nom = new GWDNom(this);
		mWD_Prenom = new GWDPrenom(this);
		mWD_CodePostal = new GWDCodePostal(this);
		mWD_Ville = new GWDVille(this);
		mWD_Telephone = new GWDTelephone(this);
		mWD_Email = new GWDEmail(this);
		mWD_OK = new GWDOK(this);
		mWD_Annuler = new GWDAnnuler(this);
	}

	@Override
	public void initialiserObjet() {
		// Configures the window itself, 412 by 256 and resizable, before any group or control.
		setQuid(2676514390326579404L);
		setChecksum("1693797853");
		setNom("FEN_Fiche");
		setType(1);
		setBulle("");
		setNote("");
		setCouleur(0);
		setCouleurFond(15252900);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(412);
		setHauteurInitiale(256);
		setTitre("Fiche CLIENT");
		setClicDroit("");
		setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\Bg_MediaCenter.jpg");
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setTransparenceImage(1);
		setPositionImage(3);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(true);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setSymetrieImage(0);
		setPoigneeRedimensionnement("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\Resize_MediaCenter.gif");
		// The groups are initialised and registered ahead of the controls so they exist in the
		// container before the controls that name them are set up.
		mWD_GP_MODIF.init("GP_MODIF",getWDFenetreThis());
		m_conteneur.ajouterFils("GP_MODIF",mWD_GP_MODIF);
		mWD_GP_PARCOURS.init("GP_PARCOURS",getWDFenetreThis());
		m_conteneur.ajouterFils("GP_PARCOURS",mWD_GP_PARCOURS);
		mWD_GP_CHAMP.init("GP_CHAMP",getWDFenetreThis());
		m_conteneur.ajouterFils("GP_CHAMP",mWD_GP_CHAMP);
		mWD_GP_LIAISON.init("GP_LIAISON",getWDFenetreThis());
		m_conteneur.ajouterFils("GP_LIAISON",mWD_GP_LIAISON);
		// Each control is initialised and then registered under the same string it passed to
		// setNom, so container lookups by name match the control names.
		mWD_IDCLIENT.initialiserObjet();
		m_conteneur.ajouterFils("IDCLIENT",mWD_IDCLIENT);
		mWD_Civilite.initialiserObjet();
		m_conteneur.ajouterFils("Civilite",mWD_Civilite);
		mWD_Nom.initialiserObjet();
		m_conteneur.ajouterFils("Nom",mWD_Nom);
		mWD_Prenom.initialiserObjet();
		m_conteneur.ajouterFils("Prénom",mWD_Prenom);
		mWD_CodePostal.initialiserObjet();
		m_conteneur.ajouterFils("CodePostal",mWD_CodePostal);
		mWD_Ville.initialiserObjet();
		m_conteneur.ajouterFils("Ville",mWD_Ville);
		mWD_Telephone.initialiserObjet();
		m_conteneur.ajouterFils("Telephone",mWD_Telephone);
		mWD_Email.initialiserObjet();
		m_conteneur.ajouterFils("Email",mWD_Email);
		mWD_OK.initialiserObjet();
		m_conteneur.ajouterFils("OK",mWD_OK);
		mWD_Annuler.initialiserObjet();
		m_conteneur.ajouterFils("Annuler",mWD_Annuler);
	}
}
