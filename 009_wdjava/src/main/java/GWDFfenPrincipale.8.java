import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

// Setup code for the settings tab and its controls: labels, toggles, an image and entry fields that
// configure the JavaScript image-opening behaviour and the popup size limits.
public class GWDFfenPrincipale extends fr.pcsoft.wdjava.framework.ihm.WDFenetre
{
	/**
	 * Group that the Lightbox toggle, both size fields, the "pixels" label and the size help
	 * background join through setGroupe. It must be assigned before their initialiserObjet runs,
	 * and before any change on intOuvertureJS, which sets its state.
	 */
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_grpAvecJS;
	// Déclarations des variables manipulées par le projet
	public WDObjet vWD_gf_strConf = null;

	/**
	 * Settings tab. Each nested class sets up one control, and its altitude value (1 to 10) gives
	 * the stacking order among the controls declared here.
	 */
	class GWDoglParametres extends fr.pcsoft.wdjava.framework.ihm.WDOnglet
	{
		class GWDlibGrpAvecJs extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			/**
			 * Frame label titled for the JavaScript section. At 24,76 with size 295x208 it spans
			 * down to y 284, which encloses every other control of the tab (the lowest,
			 * intOuvertureLbx, ends at 254+23 = 277).
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498074758427606l);
				setChecksum("1184346504");
				setNom("libGrpAvecJs");
				setType(3);
				setBulle("");
				setLibelle("Ouverture des images : avec Javascript");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(295);
				setHauteurInitiale(208);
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
				// Font size is given here as -11, while setNouvellePolice above uses 8.25. The two
				// calls carry the size in different forms.
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Untitled coloured box drawn behind the help image and text. Its altitude 2 is lower than
		 * the image (4) and the help text (5), so it stays underneath them.
		 */
		class GWDlibFondAideJS extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498843629841643l);
				setChecksum("1256614736");
				setNom("libFondAideJS");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(126);
				setLargeurInitiale(281);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		
		/**
		 * Checkbox that switches JavaScript opening on and off. It is the only control here
		 * outside grpAvecJS that drives the group.
		 */
		class GWDintOuvertureJS extends fr.pcsoft.wdjava.framework.ihm.WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764498255174751667l);
				setChecksum("1212045087");
				setNom("intOuvertureJS");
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
				setXInitial(31);
				setYInitial(97);
				setLargeurInitiale(281);
				setHauteurInitiale(23);
				// Starts unchecked. The group state is only recomputed in modification(), so
				// nothing here aligns the group with this initial value.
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
				setNumTab(43);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Ouvrir dans une popup Javascript");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            	activerEcoute();
				
			}
			
			/**
			 * Runs on each change of the checkbox, after the framework's own handling (super
			 * first). The config field receives the string "true" or "false", not a boolean. The
			 * group gets state 0 when checked and 4 when unchecked, so one call reaches all five
			 * grouped controls.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbOuvertureJs.setValeur((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ) ? (new WDChaine("true")) : (new WDChaine("false")));
				GWDFfenPrincipale.this.mWD_grpAvecJS.setEtat(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ) ? (new WDEntier(0)) : (new WDEntier(4))).getInt());
			}			
			
			/**
			 * Registers the modification listener. Without it, the modification() handler above
			 * would not run on user changes.
			 */
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}
		
		/**
		 * Small help icon (18x18) at 38,133, inside the help background (31..312 wide, 126..182
		 * high).
		 */
		class GWDimgAideDonneesJS extends fr.pcsoft.wdjava.framework.ihm.WDImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("",0,false,false);
				setQuid(2764498843629579499l);
				setChecksum("1256354872");
				setNom("imgAideDonneesJS");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(38);
				setYInitial(133);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				// The image is loaded from an absolute path on a local drive, so it only shows
				// where that file exists.
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(4);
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
				setStyleLibelle(0, "MS Shell Dlg", -11d, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		class GWDlibAideJS extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498843629710571l);
				setChecksum("1256483664");
				setNom("libAideJS");
				setType(3);
				setBulle("");
				// Help text starts at x 62, which is the icon's left edge 38 plus its width 18
				// plus a 6 pixel gap. The \r\n pairs split it into three lines within the 42 pixel
				// height.
				setLibelle("Ouvre une popup adapt\u00e9e sans barre d'outils.\r\nJavascript doit \u00eatre activ\u00e9 chez le visiteur.\r\nConserve la validit\u00e9 XHTML Strict.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(62);
				setYInitial(133);
				setLargeurInitiale(243);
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
				setStyleLibelle(8421504, "Arial", -11d, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Lightbox option. It belongs to grpAvecJS, so it follows the state set by intOuvertureJS.
		 * No handler is attached, so its value is not copied into the configuration here.
		 */
		class GWDintOuvertureLbx extends fr.pcsoft.wdjava.framework.ihm.WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764500278340879630l);
				setChecksum("1448577105");
				setNom("intOuvertureLbx");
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
				setXInitial(31);
				setYInitial(254);
				setLargeurInitiale(281);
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
				setNumTab(44);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Utiliser le diaporama Lightbox !");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}

		/**
		 * Maximum popup width entry, also in grpAvecJS.
		 */
		class GWDsaiPopupLargeurMax extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				// The caption takes the first 148 pixels and the entry starts at x 148 inside the
				// control. With a total width of 175, that leaves 27 pixels for the digits.
				setRectLibelle(0, 2, 148, 18);
				setXInterne(148);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081292063l);
				setChecksum("1572212961");
				setNom("saiPopupLargeurMax");
				setType(20004);
				setBulle("");
				setLibelle("Taille maximum de la popup :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				// Input mask "999" limits the entry to at most three digits, so the stored width
				// cannot exceed 999.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(188);
				setLargeurInitiale(175);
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
				setNumTab(45);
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
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			/**
			 * Copies the field's current value as is into siPopupLargeur on every change, with no
			 * range check beyond the mask. An emptied field is passed along too, since
			 * setNullSiVide(false) applies.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPopupLargeur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}			
			
			/**
			 * Needed so that modification() is called.
			 */
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}

		/**
		 * Maximum popup height entry. It sits right of the width field, whose right edge is 31+175
		 * = 206, leaving a 6 pixel gap before x 212.
		 */
		class GWDsaiPopupHauteurMax extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				// Caption "x" takes 13 pixels and the entry starts at 13, so 40-13 = 27 pixels
				// remain for the digits, the same as the width field.
				setRectLibelle(0, 2, 13, 18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081423166l);
				setChecksum("1572344064");
				setNom("saiPopupHauteurMax");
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
				setXInitial(212);
				setYInitial(188);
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
				setNumTab(46);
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
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			/**
			 * Same rule as the width field: the raw value goes into siPopupHauteur on each change,
			 * limited to three digits by the mask.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPopupHauteur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}			
			
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}
		/**
		 * Unit caption placed after the height field, at 212+40+5 = 257. It is vertically centred
		 * (setCadrageVertical(1)) to line up with the 22 pixel entries.
		 */
		class GWDLibelle3 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081554238l);
				setChecksum("1572429131");
				setNom("Libell\u00e93");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(257);
				setYInitial(188);
				setLargeurInitiale(55);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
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
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196864);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Second help background, sized 281x32 at y 216, between the size row (ending at 188+22 =
		 * 210) and the Lightbox option at 254. Being in grpAvecJS, it follows the group state
		 * along with the controls above it.
		 */
		class GWDlibFondAideJSTaille extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764508988860987400l);
				setChecksum("1775009703");
				setNom("libFondAideJSTaille");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(216);
				setLargeurInitiale(281);
				setHauteurInitiale(32);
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
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		
		
		
	}
	
	
	
} // fin classe GWDFfenPrincipale
