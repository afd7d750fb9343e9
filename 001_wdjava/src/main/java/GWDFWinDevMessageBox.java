/*
 * Builds a modal message dialog that shows a text, one of three icons and one of several button
 * sets, and closes with a number telling which button was pressed. creerChamps creates the nine
 * controls, and initialiserObjet gives each its fixed design layout and registers it under a name.
 * declarerGlobale then reads up to four arguments (title, message, type, default button), shows
 * the controls that match the type and presets a return value. It then calls
 * fWD_redimensionneDialogue to size the label and window to the message, fWD_centreLesBoutons to
 * place buttons and icons from those new sizes, and a beep. The vWD_ fields are the shared state:
 * declarerGlobale sets them, and the click handlers and both layout methods read them.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Each inner control class binds itself to the enclosing window through getWDFenetreThis, so
 * instances can only be created from a window instance, as creerChamps does.
 */
public class GWDFWinDevMessageBox extends WDFenetre {
	/**
	 * OK button, used by types 0, 1 and 4; a click closes the window with the result 1.
	 */
	class GWDBTN_OK extends WDBouton {
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(new WDChaine(""), new WDEntier(1));
		}
		
		/**
		 * Attaches the click listener that routes clicks to clicSurBoutonGauche; initialiserObjet
		 * calls it as its last step, after all properties are set.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525422793234L);
			setChecksum("996163818");
			setNom("BTN_OK");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Only the row of this position lasts; fWD_centreLesBoutons replaces the column at run
			// time, and declarerGlobale reads the width of 80 into vWD_nLargeurBtn.
			setPositionInitiale(6, 154);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			// Starts hidden; declarerGlobale makes it visible only when the type is 0, 1 or 4.
			setVisibleInitial(false);
			setNumTab(1);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	}

	/**
	 * Label that shows the message text, has no click handling, and is the control the resize
	 * logic measures and stretches.
	 */
	class GWDLIB_INFO extends WDLibelle {
		public void activerEcoute() {
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525422858770L);
			setChecksum("996228898");
			setNom("LIB_INFO");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			// This design-time text is replaced by vWD_szLibelle in declarerGlobale and again at
			// the end of fWD_redimensionneDialogue.
			setLibelle(WDChaineMultilangue.getString("<Libellé de Info/Erreur>", "<Libellé de Info/Erreur>"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(74, 6);
			// The 271x142 design size is read back through getLargeurInitiale and
			// getHauteurInitiale, so the window grows or shrinks only by the label's difference
			// from this size.
			setTailleInitiale(271, 142);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1, creerPolice("MS Shell Dlg", -11.000000, 0), 3);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
		}
	}

	/**
	 * Yes button for types 2 and 3; for type 5, declarerGlobale gives it the OK button's label.
	 */
	class GWDBTN_OUI extends WDBouton {
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// When the type is 5 and the button stands for OK, the window is first closed with 1;
			// for the other types only the close with 6 runs.
			if (vWD_nType.opEgal(5)){
				WDAPIFenetre.ferme(new WDChaine(""), new WDEntier(1));
			}
			WDAPIFenetre.ferme(new WDChaine(""), new WDEntier(6));
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525422924306L);
			setChecksum("996294890");
			setNom("BTN_OUI");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Oui", "&Ja"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(92, 154);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			// Hidden until declarerGlobale shows it for types 2, 3 or 5.
			setVisibleInitial(false);
			setNumTab(2);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	}

	/**
	 * No button; a click always closes with 7, including in type 5, where it carries the Cancel
	 * label.
	 */
	class GWDBTN_NON extends WDBouton {
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(new WDChaine(""), new WDEntier(7));
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525422989842L);
			setChecksum("996360426");
			setNom("BTN_NON");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Non", "&Nein"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(178, 154);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			// Shown by declarerGlobale for types 2, 3 and 5; fWD_centreLesBoutons puts its column
			// 6 pixels to the right of the Yes button.
			setVisibleInitial(false);
			setNumTab(3);
			setAltitude(4);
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
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	}

	/**
	 * Cancel button, shown only for type 3; a click closes the window with 2.
	 */
	class GWDBTN_ANNULER extends WDBouton {
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(new WDChaine(""), new WDEntier(2));
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525423055378L);
			setChecksum("996425962");
			setNom("BTN_ANNULER");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Annuler", "Annullieren"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// fWD_centreLesBoutons recomputes this column as the No button's column plus its width
			// plus 6.
			setPositionInitiale(267, 154);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setNumTab(4);
			setAltitude(5);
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
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	}

	/**
	 * Information icon, shown for types 0 and 4; fWD_redimensionneDialogue also uses its height as
	 * the minimum message height.
	 */
	class GWDICON_INFORMATION extends WDImage {
		public void activerEcoute() {
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525423120914L);
			setChecksum("996493322");
			setNom("ICON_INFORMATION");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6, 6);
			setTailleInitiale(48, 48);
			// Image file path given the same for both languages; the other two icons follow the
			// same pattern with their own files.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-INFO.GIF",  "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-INFO.GIF"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
		}
	}

	/**
	 * Question icon, shown for types 2, 3 and 5.
	 */
	class GWDICON_Question extends WDImage {
		public void activerEcoute() {
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525423186450L);
			setChecksum("996558858");
			setNom("ICON_QUESTION");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			// The three icons are stacked at rows 6, 56 and 106 in the design, but
			// fWD_centreLesBoutons moves all three to the same row, so only one ever shows at a
			// time.
			setPositionInitiale(6, 56);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-QUESTION.GIF",  "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-QUESTION.GIF"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
		}
	}

	/**
	 * Error icon, shown only for type 1, which is also the default type.
	 */
	class GWDICON_ERREUR extends WDImage {
		public void activerEcoute() {
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525423251986L);
			setChecksum("996624394");
			setNom("ICON_ERREUR");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6, 106);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-ERREUR.GIF",  "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-ERREUR.GIF"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
		}
	}

	/**
	 * Copies the dialog's content as text to the clipboard.
	 */
	class GWDBTN_Copier_cache extends WDBouton {
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWDL_szMsg = new WDChaine();
			vWDL_szMsg.setValeur("---------------------------");
			// Result: separator line, CRLF, current window title, CRLF, separator line, CRLF, then
			// the message label's content; for example the title "Test" gives
			// "-----…\r\nTest\r\n-----…\r\n" followed by the message.
			WDAPIDiversSTD.versPressePapier(vWDL_szMsg.opPlus("\r\n").opPlus(WDContexte.getMaFenetre().getTitre()).opPlus("\r\n").opPlus(vWDL_szMsg).opPlus("\r\n").opPlus(mWD_LIB_INFO));
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			setQuid(3200484525423317522L);
			setChecksum("996688106");
			setNom("BTN_Copier_caché");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Copier (caché)", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Row -52 sits above the top of the client area, so the button is not on screen even
			// though it is set visible from the start.
			setPositionInitiale(6, -52);
			setTailleInitiale(127, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(9);
			setTauxAncrage(0, 1000, 1000, 1000);
			setLettreAppel(536870979);
			setTypeBouton(2);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.000000, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	}

	/**
	 * Control fields stay null until creerChamps runs; initialiserObjet and every method below
	 * dereference them without checks.
	 */
	public GWDBTN_OK	mWD_BTN_OK;
	public GWDLIB_INFO	mWD_LIB_INFO;
	public GWDBTN_OUI	mWD_BTN_OUI;
	public GWDBTN_NON	mWD_BTN_NON;
	public GWDBTN_ANNULER	mWD_BTN_ANNULER;
	public GWDICON_INFORMATION	mWD_ICON_INFORMATION;
	public GWDICON_Question	mWD_ICON_QUESTION;
	public GWDICON_ERREUR	mWD_ICON_ERREUR;
	public GWDBTN_Copier_cache	mWD_BTN_Copier_cache;
	
	/**
	 * Fits the dialog to the message. Label width = measured text width + 10, capped at 600 (held
	 * in the variable nHauteurLimite). Label height = measured height, at least the icon height of
	 * 48. Window width = current width + new label width − 271, at least vWD_nLargeurBtn + 20.
	 * Example: a text measuring 401 gives a label of 411 and a window width of 359 + 411 − 271 =
	 * 499.
	 */
	public void fWD_redimensionneDialogue() {
		initExecProcLocale("RedimensionneDialogue");
		
		WDObjet vWDL_nLargeurCoef = new WDEntier();
		WDObjet vWDL_nHauteurLimite = new WDEntier();
		WDObjet vWDL_nLargeurMsg = new WDEntier();
		WDObjet vWDL_nHauteurMsg = new WDEntier();
		WDObjet vWDL_nLargeurFenAct = new WDEntier();
		WDObjet vWDL_nHauteurFenAct = new WDEntier();
		
		try {
			vWDL_nLargeurCoef.setValeur(vWD_nLargeurBtn.opPlus(20));
			vWDL_nHauteurLimite.setValeur(600);
			vWDL_nLargeurMsg.setValeur(WDAPIDiversSTD.texteLargeur(mWD_LIB_INFO, vWD_szLibelle.getString()).opPlus(10));
			if (vWDL_nLargeurMsg.opSup(vWDL_nHauteurLimite)){
				vWDL_nLargeurMsg.setValeur(vWDL_nHauteurLimite);
			}
			// The width is applied before the height is measured on the same control, so the
			// height below comes from the text laid out at the capped width.
			mWD_LIB_INFO.setLargeur(vWDL_nLargeurMsg.getInt());
			
			// Example: a one-line message measuring 30 high is raised to 48, and the window height
			// becomes 209 + 48 − 142 = 115.
			vWDL_nHauteurMsg.setValeur(WDAPIDiversSTD.texteHauteur(mWD_LIB_INFO, vWD_szLibelle.getString(), 1));
			if (vWDL_nHauteurMsg.opInf(mWD_ICON_INFORMATION.getHauteur())){
				vWDL_nHauteurMsg.setValeur(mWD_ICON_INFORMATION.getHauteur());
			}
			
			mWD_LIB_INFO.setCadrageVertical(1);
			
			// Reads the window's current width; because fenTaille runs later, this is still the
			// old size here and on the two lines that move the window.
			vWDL_nLargeurFenAct.setValeur(vWDL_nLargeurMsg.opPlus(WDContexte.getMaFenetre().getLargeur()).opMoins(mWD_LIB_INFO.getLargeurInitiale()));
			if (vWDL_nLargeurFenAct.opInf(vWDL_nLargeurCoef)){
				vWDL_nLargeurFenAct.setValeur(vWDL_nLargeurCoef);
			}
			
			vWDL_nHauteurFenAct.setValeur(WDContexte.getMaFenetre().getHauteur().opPlus(vWDL_nHauteurMsg).opMoins(mWD_LIB_INFO.getHauteurInitiale()));
			
			// Keep the window centred on its previous position after resizing
			WDContexte.getMaFenetre().setColonne(WDContexte.getMaFenetre().getColonne().opMoins(vWDL_nLargeurFenAct.opMoins(WDContexte.getMaFenetre().getLargeur()).opDiv(2)).getInt());
			WDContexte.getMaFenetre().setLigne(WDContexte.getMaFenetre().getLigne().opMoins(vWDL_nHauteurFenAct.opMoins(WDContexte.getMaFenetre().getHauteur()).opDiv(2)).getInt());
			
			// The empty window name targets the current window; the new size takes effect only
			// here, after the position has been adjusted.
			WDAPIFenetre.fenTaille(new WDChaine(""), vWDL_nLargeurFenAct.getInt(), vWDL_nHauteurFenAct.getInt());
			
			// Width, height and text are applied after fenTaille, so these are the label's final
			// values whatever the window resize did to the controls.
			mWD_LIB_INFO.setLargeur(vWDL_nLargeurMsg.getInt());
			mWD_LIB_INFO.setHauteur(vWDL_nHauteurMsg.getInt());
			mWD_LIB_INFO.setValeur(vWD_szLibelle);
		} finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Column of the first button = (window inner width − vWD_nLargeurBtn) / 2. For example, an
	 * inner width of 400 with the Yes/No row of 166 gives 117, and No lands at 117 + 80 + 6 = 203.
	 * OK and Yes share this column because declarerGlobale never shows them together.
	 */
	public void fWD_centreLesBoutons() {
		initExecProcLocale("CentreLesBoutons");
		
		WDObjet vWDL_nColonne = new WDEntier();
		
		try {
			vWDL_nColonne.setValeur(WDAPIFenetre.fenIntLarg().opMoins(vWD_nLargeurBtn).opDiv(2));
			mWD_BTN_OK.setColonne(vWDL_nColonne.getInt());
			mWD_BTN_OUI.setColonne(vWDL_nColonne.getInt());
			mWD_BTN_NON.setColonne(vWDL_nColonne.opPlus(mWD_BTN_OUI.getLargeur()).opPlus(6).getInt());
			mWD_BTN_ANNULER.setColonne(mWD_BTN_NON.getColonne().opPlus(mWD_BTN_NON.getLargeur()).opPlus(6).getInt());
			
			// Centres the icon vertically on the label: label row + (label height − icon height) /
			// 2, e.g. 6 + (142 − 48) / 2 = 53. The other two icons copy that row.
			mWD_ICON_INFORMATION.setLigne(mWD_LIB_INFO.getLigne().opPlus(mWD_LIB_INFO.getHauteur().opMoins(mWD_ICON_INFORMATION.getHauteur()).opDiv(2)).getInt());
			mWD_ICON_QUESTION.setLigne(mWD_ICON_INFORMATION.getLigne().getInt());
			mWD_ICON_ERREUR.setLigne(mWD_ICON_INFORMATION.getLigne().getInt());
		} finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Emits a system beep; the frame calls initExecProcLocale/finExecProcLocale like the other
	 * local procedures.
	 */
	public void fWD_avertissementSonore() {
		initExecProcLocale("AvertissementSonore");
		
		try {
			WDAPIDivers.bip();
		} finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Missing arguments get defaults, counted from the array length, and a null array counts as
	 * empty. The default is type 1 (error icon with OK) and button 1. Each value is also
	 * registered as a window global under its short name.
	 */
	public void declarerGlobale(WDObjet[] args) {
		super.declarerGlobale(args);
		int size=0;
		if(args!=null) size=args.length;
		if (0 < size){
			vWD_szTitre = args[0];
		}else{
			vWD_szTitre = new WDChaine("Test");
		}
		ajouterVariableGlobale("szTitre", vWD_szTitre);
		if (1 < size){
			vWD_szLibelle = args[1];
		}else{
			vWD_szLibelle = new WDChaine("Message de Test");
		}
		ajouterVariableGlobale("szLibelle", vWD_szLibelle);
		if (2 < size){
			vWD_nType = args[2];
		}else{
			vWD_nType = new WDEntier(1);
		}
		ajouterVariableGlobale("nType", vWD_nType);
		if (3 < size){
			vWD_nNumBouton = args[3];
		}else{
			vWD_nNumBouton = new WDEntier(1);
		}
		ajouterVariableGlobale("nNumBouton", vWD_nNumBouton);
		
		// Reset to 0 and then set per type. A type outside 0 to 5 leaves it at 0, shows no button
		// or icon and presets no return value; the minimum window width then becomes 20.
		vWD_nLargeurBtn.setValeur(0);
		ajouterVariableGlobale("nLargeurBtn", vWD_nLargeurBtn);
		
		// Putting the message into the label before resizing lets texteLargeur and texteHauteur
		// measure that control with the real text.
		mWD_LIB_INFO.setValeur(vWD_szLibelle);
		WDContexte.getMoiMeme().setTitre(vWD_szTitre.getString());
		WDObjet tempOBJ = vWD_nType;
		// Type 0: OK with the information icon; the button row is one button wide, and the preset
		// result 1 matches the OK click.
		if (tempOBJ.opEgal(0)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_INFORMATION.setVisible(true);
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		} else if (tempOBJ.opEgal(1)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_ERREUR.setVisible(true);
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		} else if (tempOBJ.opEgal(2)){
			mWD_BTN_OUI.setVisible(true);
			mWD_BTN_NON.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getLargeur().opMult(2).opPlus(6));
			if (vWD_nNumBouton.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7));
		} else if (tempOBJ.opEgal(3)){
			mWD_BTN_OUI.setVisible(true);
			mWD_BTN_NON.setVisible(true);
			mWD_BTN_ANNULER.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getLargeur().opMult(3).opPlus(12));
			if (vWD_nNumBouton.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			if (vWD_nNumBouton.opEgal(3)){
				WDAPIDivers.ecranPremier(mWD_BTN_ANNULER);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(2));
		} else if (tempOBJ.opEgal(4)){
			mWD_BTN_OK.setVisible(true);
			mWD_ICON_INFORMATION.setVisible(true);
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getLargeur());
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(1));
		} else if (tempOBJ.opEgal(5)){
			// OK/Cancel: reuse the Yes/No buttons with the OK and Cancel labels
			mWD_BTN_OUI.setVisible(true);
			mWD_BTN_NON.setVisible(true);
			mWD_ICON_QUESTION.setVisible(true);
			mWD_BTN_OUI.setLibelle(mWD_BTN_OK.getLibelle().getString());
			mWD_BTN_NON.setLibelle(mWD_BTN_ANNULER.getLibelle().getString());
			// Same row width as type 2, since the relabelled buttons keep their 80-pixel width;
			// the preset 7 is the code the Cancel-labelled button returns.
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getLargeur().opMult(2).opPlus(6));
			if (vWD_nNumBouton.opEgal(2)){
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			WDContexte.getMoiMeme().setValeurRenvoyee(new WDEntier(7));
		}
		// The order matters: centring reads the window inner width and label height that the
		// resize has just set.
		fWD_redimensionneDialogue();
		fWD_centreLesBoutons();
		fWD_avertissementSonore();
	}
	
	
	public void activerEcoute() {
	}
	
	/**
	 * declarerGlobale assigns new objects, from an argument or a default, to the first four fields
	 * before any use; nLargeurBtn keeps its object and only its value is set.
	 */
	public WDObjet vWD_szTitre = new WDChaine();
	public WDObjet vWD_szLibelle = new WDChaine();
	public WDObjet vWD_nType = new WDChaine();
	public WDObjet vWD_nNumBouton = new WDChaine();
	public WDObjet vWD_nLargeurBtn = new WDEntier();
	
	/**
	 * Must run before initialiserObjet, which calls initialiserObjet on every control field.
	 */
	protected void creerChamps() {
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_LIB_INFO = new GWDLIB_INFO();
		mWD_BTN_OUI = new GWDBTN_OUI();
		mWD_BTN_NON = new GWDBTN_NON();
		mWD_BTN_ANNULER = new GWDBTN_ANNULER();
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();
		mWD_ICON_QUESTION = new GWDICON_Question();
		mWD_ICON_ERREUR = new GWDICON_ERREUR();
		mWD_BTN_Copier_cache = new GWDBTN_Copier_cache();
	}
	
	/**
	 * The 359x209 design size is the base to which fWD_redimensionneDialogue adds the label's size
	 * difference.
	 */
	public void initialiserObjet() {
		setQuid(3200484525422727682L);
		setChecksum("998545451");
		setNom("WinDevMessageBox");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", ""));
		setMenuContextuel(mWD_NO_CONTEXT_MENU);
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(359, 209);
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
		setMenuOfficeXP(false);
		setThemeXP(true);
		setPersistant(false);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		
		// Each control is initialised first and then registered; the registered name is the one
		// the control sets on itself, including the accented name of the copy button.
		mWD_BTN_OK.initialiserObjet();
		ajouter("BTN_OK", mWD_BTN_OK);
		mWD_LIB_INFO.initialiserObjet();
		ajouter("LIB_INFO", mWD_LIB_INFO);
		mWD_BTN_OUI.initialiserObjet();
		ajouter("BTN_OUI", mWD_BTN_OUI);
		mWD_BTN_NON.initialiserObjet();
		ajouter("BTN_NON", mWD_BTN_NON);
		mWD_BTN_ANNULER.initialiserObjet();
		ajouter("BTN_ANNULER", mWD_BTN_ANNULER);
		mWD_ICON_INFORMATION.initialiserObjet();
		ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION);
		mWD_ICON_QUESTION.initialiserObjet();
		ajouter("ICON_QUESTION", mWD_ICON_QUESTION);
		mWD_ICON_ERREUR.initialiserObjet();
		ajouter("ICON_ERREUR", mWD_ICON_ERREUR);
		mWD_BTN_Copier_cache.initialiserObjet();
		ajouter("BTN_Copier_caché", mWD_BTN_Copier_cache);
	}
}
