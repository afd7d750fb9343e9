/*
 * Defines a fixed-size help window that shows one picture and two buttons, one that copies the
 * picture and one that closes the window. creerChamps creates the three control objects.
 * initialiserObjet then configures the window and, for each control, configures it and registers
 * it under its name. Each control ends its own setup by calling activerEcoute. Only the two
 * buttons use that call to turn on click listening, which routes clicks to their
 * clicSurBoutonGauche handlers. initialiserObjet dereferences the fields that creerChamps assigns,
 * so creerChamps must have run first.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

public class GWDFHelp_d extends WDFenetre {

	/**
	 * Picture control. Its activerEcoute is empty, so unlike the buttons it enables no click
	 * listener.
	 */
	class GWDimage extends WDImage {
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the control to the enclosing window instance via the outer-class reference, so
			// each inner control belongs to the window that created it.
			setFenetre(GWDFHelp_d.this.getWDFenetreThis());
			setQuid(3216146034675918887L);
			setChecksum("-2092580306");
			setNom("image");
			setType(30001);
			// getString takes one text per language, French first and German second, as the button
			// captions show; here both are empty.
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6, 6);
			setTailleInitiale(1004, 602);
			// The initial value is an image file path, identical in both languages.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets\\GH_HQVIS\\Applet GH_IFVIS\\quickident_d2.jpg", "C:\\Mes Projets\\GH_HQVIS\\Applet GH_IFVIS\\quickident_d2.jpg"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setLettreAppel(0);
			setPositionImage(2097158);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(4, -234881024, -251658240, -218103808, 4, 4);
			// Called last, after every property is set; for this control it does nothing.
			activerEcoute();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Copy button, placed to the left of the quit button and first in tab order.
	 */
	class GWDBTN_Bouton1 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFHelp_d.this.getWDFenetreThis());
			setQuid(3216147606801628131L);
			setChecksum("-1924902856");
			setNom("BTN_Bouton1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Copier", "&Kopieren"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(362, 619);
			setTailleInitiale(118, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}

		public void clicSurBoutonGauche() {
			// The superclass handler runs before the copy, so any base click behaviour comes
			// first.
			super.clicSurBoutonGauche();
			// Passes the picture control object itself, not its file path, to the clipboard call.
			WDAPIDiversSTD.versPressePapier(GWDFHelp_d.this.mWD_image);
			// The confirmation is shown only after the clipboard call returns, in the current
			// language's variant.
			WDAPIFenetre.info(WDChaineMultilangue.getString("Le help est dans le presse-papier, vous pouvez le coller dans un autre programme", "Das Help wurde kopiert, Sie können es in ein anderes Programm einfügen."));
		}

		public void activerEcoute() {
			// Turns on click listening, which the picture control's empty activerEcoute never
			// does.
			activerEcouteurClic();
		}
	}

	/**
	 * Quit button, with the same size and styles as the copy button. It sits 124 px to its right
	 * (486 - 362), which leaves a 6 px gap after the 118 px width, and it is second in tab order.
	 */
	class GWDquitter extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFHelp_d.this.getWDFenetreThis());
			setQuid(3216149514254287224L);
			setChecksum("-1437722743");
			setNom("quitter");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Quitter", "&Verlassen"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(486, 619);
			setTailleInitiale(118, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}

		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Closes the window held in the static project object's mWD_Help_d field, not this
			// instance, so it relies on that field referring to this window.
			WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_Help_d);
		}

		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Public control fields, null until creerChamps assigns them.
	 */
	public GWDimage mWD_image;

	public GWDBTN_Bouton1 mWD_BTN_Bouton1;

	public GWDquitter mWD_quitter;

	public void activerEcoute() {
	}

	/**
	 * Only constructs the controls; none is configured or attached until initialiserObjet runs.
	 */
	protected void creerChamps() {
		mWD_image = new GWDimage();
		mWD_BTN_Bouton1 = new GWDBTN_Bouton1();
		mWD_quitter = new GWDquitter();
	}

	public void initialiserObjet() {
		setQuid(3216146034675787752L);
		setChecksum("-2084936080");
		setNom("Help_d");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		// The 1039 x 674 size fits the picture, which spans 6 to 1010 horizontally and 6 to 608
		// vertically, and the buttons, which span 619 to 643 vertically.
		setTailleInitiale(1039, 674);
		setTitre(WDChaineMultilangue.getString("", ""));
		setClicDroit("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0, 0, 0, 0);
		// Window listening is enabled before any child is set up; the call is empty here.
		activerEcoute();
		// Each child is configured before ajouter registers it, under the same name its setNom
		// call gave it.
		mWD_image.initialiserObjet();
		ajouter("image", mWD_image);
		mWD_BTN_Bouton1.initialiserObjet();
		ajouter("BTN_Bouton1", mWD_BTN_Bouton1);
		mWD_quitter.initialiserObjet();
		ajouter("quitter", mWD_quitter);
	}
}
