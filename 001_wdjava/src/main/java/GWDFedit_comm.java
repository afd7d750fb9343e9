/*
 * Builds a fixed-size dialog for editing the comment text held in the viewer's DESC string, plus a
 * reusable snippet kept in the global GWDPGH_HQVIS.vWD_gsTitrecommun. The Texte field loads the
 * part of DESC before an L-COMM or L-PERS marker, and SAI_Saisie1 loads the snippet from the
 * global. COPIER stores the snippet field back into the global, and COLLER splices the snippet
 * into Texte at the caret. OK normalises accented letters and quotes in Texte, writes it back in
 * front of the marker and whatever followed it, then closes the window, while Cancel closes
 * without touching DESC. creerChamps must create every field before initialiserObjet configures
 * and registers them.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Window class whose fields are inner classes, so each handler reaches sibling fields and the
 * shared project state directly through the enclosing instance.
 */
public class GWDFedit_comm extends WDFenetre {
	/**
	 * Snippet entry, one line high, shared between comment edits. Its content outlives the window
	 * only through the global string, which this field reads on init and COPIER writes.
	 */
	class GWDSAI_Saisie1 extends WDChampSaisieMultiLigne {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			// The label sits on top with height 15 and the entry starts at y 15 with height 20, so
			// together they fill 35 of the field's 37-pixel initial height.
			setRectLibelle(2, 0, 427, 15);
			setRectCompPrincipal(2, 15, 427, 20);
			setQuid(3210469286827138662L);
			setChecksum("-1473240714");
			setNom("SAI_Saisie1");
			setType(20001);
			setBulle(WDChaineMultilangue.getString(
					"", ""));
			setLibelle(WDChaineMultilangue
					.getString(
							"Partie du commentaire \u00e0 reprendre sur les images suivantes (copier/coller)",
							"Kommentarteil g\u00fcltig f\u00fcr weitere Bilder (kopieren/einf\u00fcgen)"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(
					WDChaineMultilangue.getString(
							"0", "0")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// Placed at y 6, above Texte at y 51, so the snippet row shares the top band with the
			// COPIER and COLLER buttons at y 16.
			setPositionInitiale(13, 6);
			setTailleInitiale(429, 37);
			setValeurInitiale(WDChaineMultilangue
					.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			// Tab numbers 1 to 6 follow the creation order in creerChamps, with altitude set to
			// the same value.
			setNumTab(1);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2, 2);
			setDefilementHorizontal(true);
			setDefilementVertical(true);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0),
					3);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			setCadreInterne(11, -1, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024,
					-218103808, 4, 4);
			setStyleSaisie(-167772160, -192937984, creerPolice("MS Sans Serif",
					-10.0, 0));
			activerEcoute();
		}
	
		/**
		 * Fills the entry from the global each time the window initialises its fields, so a
		 * snippet copied during an earlier edit reappears here.
		 */
		public void init() {
			super.init();
			setValeur(GWDPGH_HQVIS.vWD_gsTitrecommun);
		}

		/**
		 * Left empty, so this entry field registers no listeners; only the buttons enable click
		 * handling.
		 */
		public void activerEcoute() {
		}
	}
	/**
	 * Icon-only 24x24 button with no label that saves the snippet field into the global.
	 */
	class GWDCOPIER extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			setQuid(3210470631482321892L);
			setChecksum("-1142827765");
			setNom("COPIER");
			setType(4);
			setBulle(WDChaineMultilangue.getString(
					"Copier pour coller", "Kopieren zum Einf\u00fcgen"));
			setLibelle(WDChaineMultilangue.getString(
					"", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(448, 16);
			setTailleInitiale(24, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue
					.getString("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP",
							"C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP"), 0, 2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
			setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
			setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0,
					0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue
					.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	
		/**
		 * Copies the current text of SAI_Saisie1 into the global. Nothing else in this window
		 * writes the global, so snippet edits made without this click are gone once the window
		 * closes.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDPGH_HQVIS.vWD_gsTitrecommun.setValeur(mWD_SAI_Saisie1);
		}
	
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Icon button just right of COPIER (x 478 against 448). It shares COPIER's tooltip but inserts
	 * the snippet instead of storing it.
	 */
	class GWDCOLLER extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			setQuid(3210470683022137489L);
			setChecksum("-1142619708");
			setNom("COLLER");
			setType(4);
			setBulle(WDChaineMultilangue.getString(
					"Copier pour coller", "Kopieren zum Einf\u00fcgen"));
			setLibelle(WDChaineMultilangue.getString(
					"", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(478, 16);
			setTailleInitiale(24, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue
					.getString("C:\\Mes Projets\\GH_HQVIS\\Colle2-.bmp",
							"C:\\Mes Projets\\GH_HQVIS\\Colle2-.bmp"), 0, 2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
			setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
			setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0,
					0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue
					.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	
		/**
		 * Rebuilds Texte as the characters before the caret, a space, the snippet, a space, then
		 * the characters from the caret on. With Texte "abcdef", the caret before "d" at position
		 * 4 and snippet "XY", the prefix covers positions 1 to 3 ("abc") and the tail starts at 4
		 * ("def"), giving "abc XY def". With the caret at 1 the prefix length is 0, so the snippet
		 * goes first. Both caret reads happen before setValeur, so they see the same position.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Inserts the shared comment part at the cursor position
			mWD_Texte.setValeur(mWD_Texte.extraireSousChaine(1,
					mWD_Texte.getCurseur().opMoins(1).getInt()).opPlus(" ").opPlus(
					mWD_SAI_Saisie1).opPlus(" ").opPlus(
					mWD_Texte.extraireFinChaine(mWD_Texte.getCurseur().getInt())));
		}
	
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Main comment editor, 491x195, filled from the viewer's DESC on init and written back to DESC
	 * only by the OK button.
	 */
	class GWDTexte extends WDChampSaisieMultiLigne {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			setRectLibelle(3, 0, 485, 16);
			setRectCompPrincipal(3, 16, 485, 176);
			setQuid(3210471958724059712L);
			setChecksum("-1045977154");
			setNom("Texte");
			setType(20001);
			setBulle(WDChaineMultilangue.getString(
					"", ""));
			setLibelle(WDChaineMultilangue
					.getString("Commentaire", "Kommentar"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(
					WDChaineMultilangue.getString(
							"0", "0")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(13, 51);
			setTailleInitiale(491, 195);
			setValeurInitiale(WDChaineMultilangue
					.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(4);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2, 1);
			setDefilementHorizontal(true);
			setDefilementVertical(true);
			setSaisieObligatoire(false);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0),
					3);
			setCadreExterieur(3, -234881024, -251658240, -218103808, 4, 4);
			setCadreInterne(11, -1, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024,
					-218103808, 4, 4);
			setStyleSaisie(-167772160, -192937984, creerPolice("MS Sans Serif",
					-10.0, 0));
			activerEcoute();
		}
	
		/**
		 * L-COMM is tested first, so when both markers are present the text is cut at L-COMM. The
		 * OK handler uses the same precedence, so loading and saving always split DESC at the same
		 * marker.
		 */
		public void init() {
			super.init();
			// Shows only the part of the description before the "L-COMM" or "L-PERS" marker
			if (WDAPIChaine.position(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, new WDChaine("L-COMM")).opSup(0)) {
				setValeur(WDAPIChaine.extraitChaine(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, 1, new WDChaine("L-COMM")));
			} else if (WDAPIChaine.position(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, new WDChaine("L-PERS")).opSup(0)) {
				setValeur(WDAPIChaine.extraitChaine(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, 1, new WDChaine("L-PERS")));
			} else {
				// No marker: the editor shows the whole description, and OK will later store the
				// edited text as the entire DESC.
				setValeur(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC);
			}
		}

		public void activerEcoute() {
		}
	}
	/**
	 * OK button: normalises Texte, merges it back into DESC in front of the marker part, then
	 * closes the window.
	 */
	class GWDBTN_Bouton1 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			setQuid(3210485372325415054L);
			setChecksum("-627491043");
			setNom("BTN_Bouton1");
			setType(4);
			setBulle(WDChaineMultilangue.getString(
					"", ""));
			setLibelle(WDChaineMultilangue.getString(
					"&OK", "&OK"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(423, 252);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue
					.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0,
					0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0,
					0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue
					.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Holds the text that followed the marker, so it can be reattached after the edited
			// part.
			WDObjet vWD_cnp=new WDChaine();
			// Replaces accented letters and quotes before saving the comment
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00fc"),new WDChaine("ue")));
			// Each call rewrites the visible field itself. Only the lowercase forms listed are
			// mapped; capital accented letters pass through unchanged. Umlauts become two letters
			// (ö to oe), while the French accented letters and ç become the bare letter.
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00f6"),new WDChaine("oe")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e4"),new WDChaine("ae")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00ef"),new WDChaine("i")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e9"),new WDChaine("e")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e8"),new WDChaine("e")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e0"),new WDChaine("a")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e2"),new WDChaine("a")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00fb"),new WDChaine("u")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00ea"),new WDChaine("e")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00f9"),new WDChaine("u")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\u00e7"),new WDChaine("c")));
			// Double and single quotes become spaces instead of being dropped, so the words on
			// either side stay separated.
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("\""),new WDChaine(" ")));
			mWD_Texte.setValeur(WDAPIChaine.remplace(mWD_Texte,new WDChaine("'"),new WDChaine(" ")));
			// Keeps the part of the description after the marker, if any
			if (WDAPIChaine.position(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, new WDChaine("L-COMM")).opSup(0)) {
				// Piece 2 of DESC split on L-COMM is the text after the first marker. It must be
				// read here, before the next line overwrites DESC. DESC "old\r\nL-COMMx" with
				// edited text "new" gives piece 2 "x" and a new DESC "new\r\nL-COMMx".
				vWD_cnp.setValeur(WDAPIChaine.extraitChaine(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, 2, new WDChaine("L-COMM")));
				GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC.setValeur(mWD_Texte.opPlus("\r\n").opPlus("L-COMM").opPlus(vWD_cnp));
			} else if (WDAPIChaine.position(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, new WDChaine("L-PERS")).opSup(0)) {
				vWD_cnp.setValeur(WDAPIChaine.extraitChaine(GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC, 2, new WDChaine("L-PERS")));
				GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC.setValeur(mWD_Texte.opPlus("\r\n").opPlus("L-PERS").opPlus(vWD_cnp));
			} else {
				// With no marker, the edited text replaces DESC entirely and no marker is added.
				GWDPGH_HQVIS.ms_Project.getviewer().mWD_DESC.setValeur(mWD_Texte);
			}
			// Closes the dialog through the project's reference to it, only after DESC has been
			// updated.
			WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_edit_comm);
		}
	
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Cancel button: closes through the same project reference without writing Texte back, so
	 * normalisation and DESC changes happen only on OK. A snippet already stored with COPIER stays
	 * in the global.
	 */
	class GWDBTN_Bouton2 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFedit_comm.this.getWDFenetreThis());
			setQuid(3210588229098189756L);
			setChecksum("268502999");
			setNom("BTN_Bouton2");
			setType(4);
			setBulle(WDChaineMultilangue.getString(
					"", ""));
			setLibelle(WDChaineMultilangue.getString(
					"&Annuler", "&Abbrechen"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",
					""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(337, 252);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(6);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue
					.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0,
					0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0,
					0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue
					.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
		}
	
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_edit_comm);
		}
	
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Field references assigned in creerChamps. They are null until then, so initialiserObjet and
	 * every handler depend on creerChamps having run first.
	 */
	public GWDSAI_Saisie1 mWD_SAI_Saisie1;
	public GWDCOPIER mWD_COPIER;
	public GWDCOLLER mWD_COLLER;
	public GWDTexte mWD_Texte;
	public GWDBTN_Bouton1 mWD_BTN_Bouton1;
	public GWDBTN_Bouton2 mWD_BTN_Bouton2;

	/**
	 * No window-level listeners; each field's own activerEcoute decides which events it receives.
	 */
	public void activerEcoute() {
	}

	/**
	 * Only creates the six inner field objects; their properties are set later, when
	 * initialiserObjet calls each one.
	 */
	protected void creerChamps() {
		mWD_SAI_Saisie1 = new GWDSAI_Saisie1();
		mWD_COPIER = new GWDCOPIER();
		mWD_COLLER = new GWDCOLLER();
		mWD_Texte = new GWDTexte();
		mWD_BTN_Bouton1 = new GWDBTN_Bouton1();
		mWD_BTN_Bouton2 = new GWDBTN_Bouton2();
	}

	/**
	 * Sets the window properties, then calls each field's initialiserObjet before ajouter
	 * registers it under the name its setNom uses. The order matches creerChamps and the tab
	 * numbers.
	 */
	public void initialiserObjet() {
		setQuid(3210469286827073032L);
		setChecksum("-1469632105");
		setNom("edit_comm");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		// Fixed 523x316 window (resizing is disabled), which holds Cancel at (337,252) and OK at
		// (423,252), each 80x24.
		setTailleInitiale(523, 316);
		setTitre(WDChaineMultilangue.getString(
				"Editer Commentaire", "Kommentar schreiben"));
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
		setImageFond(WDChaineMultilangue.getString(
				"", ""), 1, 0, 1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		mWD_SAI_Saisie1.initialiserObjet();
		ajouter("SAI_Saisie1", mWD_SAI_Saisie1);
		mWD_COPIER.initialiserObjet();
		ajouter("COPIER", mWD_COPIER);
		mWD_COLLER.initialiserObjet();
		ajouter("COLLER", mWD_COLLER);
		mWD_Texte.initialiserObjet();
		ajouter("Texte", mWD_Texte);
		mWD_BTN_Bouton1.initialiserObjet();
		ajouter("BTN_Bouton1", mWD_BTN_Bouton1);
		mWD_BTN_Bouton2.initialiserObjet();
		ajouter("BTN_Bouton2", mWD_BTN_Bouton2);
	}
}
