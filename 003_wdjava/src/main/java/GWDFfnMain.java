/*
 * Builds one window that calls Java methods held in an external JAR archive and fills a table with
 * random rows. Each control is a non-static inner class, and its initialiserObjet sets the font,
 * name, geometry and anchoring, ties the control to the enclosing window through getWDFenetreThis,
 * then ends with activerEcoute. creerChamps must run before the window's initialiserObjet, which
 * initialises every field that creerChamps creates and then adds it to m_conteneur.
 * declarerGlobale loads FonctionJava.jar and closes the window if that fails. The first two test
 * buttons call functions in that archive through javaExecuteFonction, and the third adds rows to
 * Table1.
 */
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFfnMain extends WDFenetre
{
	/**
	 * Background label with empty text placed at x -2, y -1 with a size of 410 by 62, so it covers
	 * the header strip above LIB_TITRE1, which starts at y 67. It has altitude 1, the lowest in
	 * the window, so the header label and the logo are layered above it.
	 */
	class GWDFOND extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		/**
		 * The labels, the table and its columns keep this override empty, so initialiserObjet
		 * calls it without registering any listener; only the four buttons fill it in.
		 */
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				// The base initialisation runs before any setter, so every property set below
				// overrides whatever the superclass put in place.
				super.initialiserObjet();
				// Binds the control to the outer window instance, which is why these classes are
				// inner classes that can only be created from a GWDFfnMain.
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8,false,false);
				setNom("FOND");
				setType(3);
				setBulle("");
				setLibelle("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(16777215);
				setEtatInitial(0);
				setXInitial(-2);
				setYInitial(-1);
				setLargeurInitiale(410);
				setHauteurInitiale(62);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
				setVisibleInitial(true);
				// Altitudes go from 1 to 14 in the same order that the window's initialiserObjet
				// adds the children, so controls added later sit above earlier ones.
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
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				// Listening is switched on only after all properties are set, and that holds for
				// every control here.
				activerEcoute();
			}
	}
	/**
	 * Like every control field, this is null until creerChamps assigns it.
	 */
	public GWDFOND mWD_FOND;
	/**
	 * Header text label placed at x 10, y 10 with a size of 302 by 43, inside the FOND strip. Its
	 * altitude of 2 keeps it above that background.
	 */
	class GWDAppels_de_fonctions_Java extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,true);
				setNom("Appels_de_fonctions_Java");
				setType(3);
				setBulle("");
				setLibelle("Appels de fonctions Java externes depuis une application WinDev et remplissage d'une table");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(10);
				setYInitial(10);
				setLargeurInitiale(302);
				setHauteurInitiale(43);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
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
				setPresenceLibelle(true);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDAppels_de_fonctions_Java mWD_Appels_de_fonctions_Java;
	/**
	 * Image control whose initial value is the name of the image file that it displays.
	 */
	class GWDLOGO extends fr.pcsoft.wdjava.framework.ihm.WDImage
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("",0,false,false);
				setNom("LOGO");
				setType(30001);
				setBulle("");
				setLibelle("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				// 355 + 44 gives a right edge at 399, matching the title labels (6 + 393), the
				// quit button (319 + 80) and the table (17 + 382). Its vertical span of 6 to 50
				// stays inside the 62-high FOND strip.
				setXInitial(355);
				setYInitial(6);
				setLargeurInitiale(44);
				setHauteurInitiale(44);
				setValeurInitiale("CAFE-32-5_1_0.GIF");
				setPlan(0);
				setClicDroit("");
				setAncrage(4);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(2);
				setSymetrie(0);
				setPresenceLibelle(false);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDLOGO mWD_LOGO;
	/**
	 * Button that closes the window. It is the first navigable control in tab order.
	 */
	class GWDBT_QUITTER extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		/**
		 * Turns on click listening for this button, unlike the empty versions in the labels; it
		 * runs at the end of initialiserObjet.
		 */
		@Override
		public void activerEcoute()
					{
		
		activerEcouteurClic();
		
					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("BT_QUITTER");
				setType(4);
				setBulle("");
				setLibelle("&Quitter");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(13160660);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(319);
				// 479 + 24 puts the bottom edge at 503, inside the window height of 536 and 10
				// below the table's bottom edge at 254 + 215 = 469.
				setYInitial(479);
				setLargeurInitiale(80);
				setHauteurInitiale(24);
				setPlan(0);
				setClicDroit("");
				setAncrage(5);
				setImageEtat(1);
				setImage("");
				setImageFondTroisImage(false);
				setImageFondEtat(1);
				setImageFond("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab numbers 1 to 5 go only to the navigable controls: the four buttons and
				// Table1.
				setNumTab(1);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setLettreAppel(65535);
				setTypeBouton(3);
				setPresenceLibelle(true);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				activerEcoute();
			}
			/**
			 * Runs the inherited click handling first, then closes the window.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// ferme with no argument, the same call declarerGlobale uses on load failure,
				// closes the window.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
			}
	}
	public GWDBT_QUITTER mWD_BT_QUITTER;
	/**
	 * Bold section heading for the first demonstration. It is placed at y 67, just below the FOND
	 * strip.
	 */
	class GWDLIB_TITRE1 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,true);
				setNom("LIB_TITRE1");
				setType(3);
				setBulle("");
				setLibelle("1. Appeler une méthode Java depuis un package d'une archive JAR en W-Langage");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(6);
				setYInitial(67);
				setLargeurInitiale(393);
				setHauteurInitiale(27);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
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
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDLIB_TITRE1 mWD_LIB_TITRE1;
	/**
	 * Instruction label that ends at 17 + 105 = 122, just left of its button at x 128.
	 */
	class GWDCliquez_sur_le_bouton extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("Cliquez_sur_le_bouton");
				setType(3);
				setBulle("");
				setLibelle("Cliquez sur le bouton");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(17);
				setYInitial(100);
				setLargeurInitiale(105);
				setHauteurInitiale(20);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDCliquez_sur_le_bouton mWD_Cliquez_sur_le_bouton;
	/**
	 * Button for the first demonstration: it calls a method with no arguments in the loaded
	 * archive and shows the returned value.
	 */
	class GWDBT_TESTPROC extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void activerEcoute()
					{
		
		activerEcouteurClic();
		
					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("BT_TESTPROC");
				setType(4);
				setBulle("");
				setLibelle("Tester");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(13160660);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(128);
				setYInitial(95);
				setLargeurInitiale(80);
				setHauteurInitiale(24);
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImageEtat(1);
				setImage("");
				setImageFondTroisImage(false);
				setImageFondEtat(1);
				setImageFond("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(2);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setLettreAppel(65535);
				setTypeBouton(0);
				setPresenceLibelle(true);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				activerEcoute();
			}
			/**
			 * Depends on declarerGlobale having loaded FonctionJava.jar; otherwise the window has
			 * already been closed.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// javaExecuteFonction runs the method jvDateDuJour of the class at path
				// ext/didactique/fonctions/Fonction. opPlus appends its result to the fixed
				// prefix, getString turns the combined WDChaine into a Java string, and info
				// displays it.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.info((new fr.pcsoft.wdjava.framework.WDChaine("La date du jour renvoyée par \'FonctionJava.jar\' est : ")).opPlus(fr.pcsoft.wdjava.api.WDJava.WDAPIJav.javaExecuteFonction("ext/didactique/fonctions/Fonction","jvDateDuJour",9)).getString());
			}
	}
	public GWDBT_TESTPROC mWD_BT_TESTPROC;
	/**
	 * Button for the second demonstration: it calls a method in the archive with one string
	 * argument.
	 */
	class GWDBT_TESTPARAM extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void activerEcoute()
					{
		
		activerEcouteurClic();
		
					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("BT_TESTPARAM");
				setType(4);
				setBulle("");
				setLibelle("Tester");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(13160660);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(128);
				setYInitial(159);
				setLargeurInitiale(80);
				setHauteurInitiale(24);
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImageEtat(1);
				setImage("");
				setImageFondTroisImage(false);
				setImageFondEtat(1);
				setImageFond("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(3);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setLettreAppel(65535);
				setTypeBouton(0);
				setPresenceLibelle(true);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				activerEcoute();
			}
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The argument travels as a one-element WDObjet array wrapping a WDChaine. The
				// call's return value is discarded, so anything the user sees comes from jvInfo
				// itself.
				fr.pcsoft.wdjava.api.WDJava.WDAPIJav.javaExecuteFonction("ext/didactique/fonctions/Fonction","jvInfo",0,new fr.pcsoft.wdjava.framework.WDObjet[] {new fr.pcsoft.wdjava.framework.WDChaine("Ceci est un message passé en paramètre")});
			}
	}
	public GWDBT_TESTPARAM mWD_BT_TESTPARAM;
	/**
	 * Instruction label for the second demonstration, with the same text and x as the first, moved
	 * down to y 164.
	 */
	class GWDCliquez_sur_le_bouton1 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("Cliquez_sur_le_bouton1");
				setType(3);
				setBulle("");
				setLibelle("Cliquez sur le bouton");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(17);
				setYInitial(164);
				setLargeurInitiale(105);
				setHauteurInitiale(20);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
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
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDCliquez_sur_le_bouton1 mWD_Cliquez_sur_le_bouton1;
	/**
	 * Second section heading at y 130, between the first pair (y 95 to 120) and the second pair (y
	 * 159 to 184).
	 */
	class GWDLIB_TITRE2 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,true);
				setNom("LIB_TITRE2");
				setType(3);
				setBulle("");
				setLibelle("2. Appeler une méthode Java depuis un package d\'une archive JAR, avec passage de paramètre, en W-Langage");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(6);
				setYInitial(130);
				setLargeurInitiale(393);
				setHauteurInitiale(28);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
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
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDLIB_TITRE2 mWD_LIB_TITRE2;
	/**
	 * Third section heading at y 194, above the table demonstration.
	 */
	class GWDLIB_TITRE3 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,true);
				setNom("LIB_TITRE3");
				setType(3);
				setBulle("");
				setLibelle("3. Remplir une table en W-Langage (résultats identiques en exécution Windows ou Java)");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(6);
				setYInitial(194);
				setLargeurInitiale(393);
				setHauteurInitiale(26);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(8);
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
				setPresenceLibelle(true);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDLIB_TITRE3 mWD_LIB_TITRE3;
	/**
	 * Table with a switch column, a single-line title column and a multi-line description column;
	 * BT_TESTTABLE fills it.
	 */
	class GWDTable1 extends fr.pcsoft.wdjava.framework.ihm.WDTable
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("",0,false,false);
				setNom("Table1");
				setType(9);
				setBulle("");
				setLibelle("Table");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(0);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(17);
				setYInitial(254);
				setLargeurInitiale(382);
				setHauteurInitiale(215);
				setValeurInitiale("");
				setPlan(0);
				setDoubleClic("");
				setAncrage(10);
				setVisibleInitial(true);
				setNumTab(4);
				setAltitude(12);
				setHauteurLigne(18);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setAscenseurHorizontal(1);
				setAscenseurVertical(0);
				setModeSelection(3);
				setLettreAppel(0);
				setNumColonneAncree(1);
				setRetourLigneParEntree(true);
				setPresenceLibelle(false);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				setCouleurFondLignePaire(16777215);
				setCouleurFondLigneImpaire(15269887);
				setCouleurLignePaire(-201326592);
				setCouleurLigneImpaire(-201326592);
				activerEcoute();
				// Columns are set up only after the table's own properties and listener, and they
				// are attached to this table instance.
				initialiserSousObjets();
			}
			/**
			 * The three column fields are created by field initialisers when GWDTable1 is
			 * constructed, so they are already non-null here. Each column is registered by name
			 * before it is initialised.
			 */
			public void initialiserSousObjets ()
			{
				// The order of registration fixes the position of each value in the String arrays
				// passed to tableAjouteLigne: switch first, then title, then description.
				// Reordering these calls would shift values into the wrong columns.
				ajouterColonne("COL_SELECTION",mWD_COL_SELECTION);
				ajouterColonne("COL_TITRE",mWD_COL_TITRE);
				ajouterColonne("COL_DESCRIPTION",mWD_COL_DESCRIPTION);
				mWD_COL_SELECTION.initialiserObjet();
				mWD_COL_TITRE.initialiserObjet();
				mWD_COL_DESCRIPTION.initialiserObjet();
			}
		/**
		 * Switch column; BT_TESTTABLE reads its per-row value through get(row).getBoolean().
		 */
		class GWDCOL_SELECTION extends fr.pcsoft.wdjava.framework.ihm.WDColonneInterrupteur
		{
			@Override
			public void activerEcoute()
						{					}
				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFfnMain.this.getWDFenetreThis());
					setNouvellePolice("MS Shell Dlg",8,false,false);
					setNom("COL_SELECTION");
					setType(5);
					setBulle("");
					setCurseurSouris(0);
					setEtatInitial(0);
					// Column widths are 24 + 113 + 225 = 362, which leaves 20 of the table's 382
					// width.
					setLargeurInitiale(24);
					setTitre("");
					setClicDroit("");
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setLargeurMin(14);
					setVisibleInitial(true);
					setTriable(true);
					setTauxAncrageLargeur(0);
					setAscenseurHorizontal(2);
					setAscenseurVertical(2);
					setSaisieObligatoire(false);
					setAjustable(true);
					setAvecRecherche(false);
					activerEcoute();
				}
		}
		/**
		 * Created when the table object is constructed, before initialiserSousObjets needs it.
		 */
		public GWDCOL_SELECTION mWD_COL_SELECTION = new GWDCOL_SELECTION();
		/**
		 * Single-line text column holding strings such as "Ligne n°3".
		 */
		class GWDCOL_TITRE extends fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple
		{
			@Override
			public void activerEcoute()
						{					}
				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFfnMain.this.getWDFenetreThis());
					setNouvellePolice("MS Shell Dlg",8,false,false);
					setNom("COL_TITRE");
					setType(20001);
					setBulle("");
					setCurseurSouris(0);
					setEtatInitial(0);
					setLargeurInitiale(113);
					setTitre("Titre ");
					setClicDroit("");
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setLargeurMin(14);
					setVisibleInitial(true);
					setTriable(true);
					setTauxAncrageLargeur(0);
					setAscenseurHorizontal(2);
					setAscenseurVertical(2);
					setSaisieObligatoire(false);
					setAjustable(true);
					setAvecRecherche(true);
					setMotDePasse(false);
					setTaille(0);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setTypeSaisie(0);
					setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
					activerEcoute();
				}
		}
		public GWDCOL_TITRE mWD_COL_TITRE = new GWDCOL_TITRE();
		/**
		 * Multi-line text column, so the CRLF inside the description text written by BT_TESTTABLE
		 * splits it over two lines within one row.
		 */
		class GWDCOL_DESCRIPTION extends fr.pcsoft.wdjava.framework.ihm.WDColonneTexteMultiLigne
		{
			@Override
			public void activerEcoute()
						{					}
				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFfnMain.this.getWDFenetreThis());
					setNouvellePolice("MS Shell Dlg",8,false,false);
					setNom("COL_DESCRIPTION");
					setType(20001);
					setBulle("");
					setCurseurSouris(0);
					setEtatInitial(0);
					setLargeurInitiale(225);
					setTitre("Description");
					setClicDroit("");
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setLargeurMin(14);
					setVisibleInitial(true);
					setTriable(true);
					// This column passes 1000 to setTauxAncrageLargeur, while the other two
					// columns pass 0.
					setTauxAncrageLargeur(1000);
					setAscenseurHorizontal(2);
					setAscenseurVertical(2);
					setSaisieObligatoire(false);
					setAjustable(true);
					setAvecRecherche(true);
					setMotDePasse(false);
					setTaille(0);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setTypeSaisie(0);
					setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
					activerEcoute();
				}
		}
		public GWDCOL_DESCRIPTION mWD_COL_DESCRIPTION = new GWDCOL_DESCRIPTION();
	}
	public GWDTable1 mWD_Table1;
	/**
	 * Instruction label for the table demonstration at y 226, beside BT_TESTTABLE at y 221.
	 */
	class GWDCliquez_sur_le_bouton2 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		@Override
		public void activerEcoute()
					{					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("Cliquez_sur_le_bouton2");
				setType(3);
				setBulle("");
				setLibelle("Cliquez sur le bouton");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(17);
				setYInitial(226);
				setLargeurInitiale(105);
				setHauteurInitiale(20);
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
				setVisibleInitial(true);
				setAltitude(13);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setLibelleVAlign(0);
				setLibelleHAlign(0);
				activerEcoute();
			}
	}
	public GWDCliquez_sur_le_bouton2 mWD_Cliquez_sur_le_bouton2;
	/**
	 * Button for the third demonstration: it appends random rows to Table1 and recolours some of
	 * them.
	 */
	class GWDBT_TESTTABLE extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		@Override
		public void activerEcoute()
					{
		
		activerEcouteurClic();
		
					}
			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFfnMain.this.getWDFenetreThis());
				setNouvellePolice("Tahoma",8,false,false);
				setNom("BT_TESTTABLE");
				setType(4);
				setBulle("");
				setLibelle("Tester");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(13160660);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(128);
				setYInitial(221);
				setLargeurInitiale(80);
				setHauteurInitiale(24);
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImageEtat(1);
				setImage("");
				setImageFondTroisImage(false);
				setImageFondEtat(1);
				setImageFond("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(5);
				setAltitude(14);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setLettreAppel(65535);
				setTypeBouton(0);
				setPresenceLibelle(true);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				activerEcoute();
			}
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Ajoute dix lignes et colore en jaune celles dont l'interrupteur est coché
				fr.pcsoft.wdjava.framework.WDEntier vParamEntier = new fr.pcsoft.wdjava.framework.WDEntier();
				// Random initialisation happens once per click, before the ten draws.
				fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD.initHasard();
				vParamEntier.setValeur(1);
				// The counter starts at 1 and opInfEgal(10) stays true through 10, so each click
				// adds exactly ten rows and the loop ends with the counter at 11. Nothing in this
				// handler clears the table, so repeated clicks keep appending.
				while (vParamEntier.opInfEgal(10))
				{
					// The first value draws hasard between the integer forms of false and true,
					// giving the switch a random state. The second value is, for counter 3, "Ligne
					// n°3". tableAjouteLigne returns the new row's subscript, which is converted
					// with getInt.
					int vLigne = fr.pcsoft.wdjava.api.WDOBJ.WDAPITable.tableAjouteLigne(GWDFfnMain.this.mWD_Table1,new String[] {fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD.hasard(new fr.pcsoft.wdjava.framework.WDBooleen(false).getInt(),new fr.pcsoft.wdjava.framework.WDBooleen(true).getInt()).getString(),(new fr.pcsoft.wdjava.framework.WDChaine("Ligne n°")).opPlus(vParamEntier).getString(),"Ce test remplit une ligne\r\nmultigne !"}).getInt();
					// Reads back the switch just written for the row added (tableAjouteLigne gives
					// its subscript), so the colouring follows the random draw rather than any state
					// the user set.
					if (GWDFfnMain.this.mWD_Table1.mWD_COL_SELECTION.get(vLigne).getBoolean())
					{
						// The background is changed only for rows whose switch was read back as
						// true; unchecked rows keep the alternating row colours set on the table.
						GWDFfnMain.this.mWD_Table1.get(vLigne).setCouleurFond(65535);
					}
					// The increment must stay inside the loop; without it opInfEgal(10) never
					// turns false.
					vParamEntier.opInc();
				}
			}
	}
	public GWDBT_TESTTABLE mWD_BT_TESTTABLE;
	/**
	 * If javaCharge fails to load FonctionJava.jar, this shows an error and closes the window;
	 * otherwise it does nothing, and the test buttons rely on the archive being loaded.
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] tableParamsAppelCourant)
	{
		if (!fr.pcsoft.wdjava.api.WDJava.WDAPIJav.javaCharge("FonctionJava.jar").getBoolean())
		{
			// The error is raised before ferme, so the message naming the missing archive appears
			// before the window closes.
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.erreur("L\'archive \'FonctionJava\' n\'a pas été trouvée");
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}
	}
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Creates one instance of each control class and assigns it to its field. initialiserObjet
	 * dereferences every one of these fields, so it must not run before this method.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_FOND=new GWDFOND();
		mWD_Appels_de_fonctions_Java=new GWDAppels_de_fonctions_Java();
		mWD_LOGO=new GWDLOGO();
		mWD_BT_QUITTER=new GWDBT_QUITTER();
		mWD_LIB_TITRE1=new GWDLIB_TITRE1();
		mWD_Cliquez_sur_le_bouton=new GWDCliquez_sur_le_bouton();
		mWD_BT_TESTPROC=new GWDBT_TESTPROC();
		mWD_BT_TESTPARAM=new GWDBT_TESTPARAM();
		mWD_Cliquez_sur_le_bouton1=new GWDCliquez_sur_le_bouton1();
		mWD_LIB_TITRE2=new GWDLIB_TITRE2();
		mWD_LIB_TITRE3=new GWDLIB_TITRE3();
		mWD_Table1=new GWDTable1();
		mWD_Cliquez_sur_le_bouton2=new GWDCliquez_sur_le_bouton2();
		mWD_BT_TESTTABLE=new GWDBT_TESTTABLE();
	}
	/**
	 * Sets the window's own attributes first, then initialises each child and adds it to
	 * m_conteneur under the same string it passed to setNom.
	 */
	@Override
	public void initialiserObjet() 
	{
		// attributs
		setNom("fnMain");
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(13160660);
		setXInitial(0);
		setYInitial(0);
		// The client area is 413 by 536; every control's right edge stays at or below 399 and the
		// lowest one, BT_QUITTER, ends at 503.
		setLargeurInitiale(413);
		setHauteurInitiale(536);
		// propriétés
		setTitre("WD Appels JAVA");
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setRedimensionnable(true);
		setDeplacementParLeFond(false);
		// Champs liés à la fenêtre
		mWD_FOND.initialiserObjet();
		m_conteneur.ajouterFils("FOND",mWD_FOND);
		mWD_Appels_de_fonctions_Java.initialiserObjet();
		m_conteneur.ajouterFils("Appels_de_fonctions_Java",mWD_Appels_de_fonctions_Java);
		mWD_LOGO.initialiserObjet();
		m_conteneur.ajouterFils("LOGO",mWD_LOGO);
		mWD_BT_QUITTER.initialiserObjet();
		m_conteneur.ajouterFils("BT_QUITTER",mWD_BT_QUITTER);
		mWD_LIB_TITRE1.initialiserObjet();
		m_conteneur.ajouterFils("LIB_TITRE1",mWD_LIB_TITRE1);
		mWD_Cliquez_sur_le_bouton.initialiserObjet();
		m_conteneur.ajouterFils("Cliquez_sur_le_bouton",mWD_Cliquez_sur_le_bouton);
		mWD_BT_TESTPROC.initialiserObjet();
		m_conteneur.ajouterFils("BT_TESTPROC",mWD_BT_TESTPROC);
		mWD_BT_TESTPARAM.initialiserObjet();
		m_conteneur.ajouterFils("BT_TESTPARAM",mWD_BT_TESTPARAM);
		mWD_Cliquez_sur_le_bouton1.initialiserObjet();
		m_conteneur.ajouterFils("Cliquez_sur_le_bouton1",mWD_Cliquez_sur_le_bouton1);
		mWD_LIB_TITRE2.initialiserObjet();
		m_conteneur.ajouterFils("LIB_TITRE2",mWD_LIB_TITRE2);
		mWD_LIB_TITRE3.initialiserObjet();
		m_conteneur.ajouterFils("LIB_TITRE3",mWD_LIB_TITRE3);
		// Initialising Table1 also registers and initialises its three columns through
		// initialiserSousObjets before the table joins the container.
		mWD_Table1.initialiserObjet();
		m_conteneur.ajouterFils("Table1",mWD_Table1);
		mWD_Cliquez_sur_le_bouton2.initialiserObjet();
		m_conteneur.ajouterFils("Cliquez_sur_le_bouton2",mWD_Cliquez_sur_le_bouton2);
		mWD_BT_TESTTABLE.initialiserObjet();
		m_conteneur.ajouterFils("BT_TESTTABLE",mWD_BT_TESTTABLE);
	}
}
