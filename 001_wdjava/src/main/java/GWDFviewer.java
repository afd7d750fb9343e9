import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDPRN.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDJauge;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFviewer extends WDFenetre
	{
	public GWDFRM_Forme3		mWD_FRM_Forme3;
	/**
	 * Shape control FRM_Forme3: position, size and style are fixed at creation; it has no event
	 * handlers.
	 */
	class GWDFRM_Forme3 extends WDForme
	{

		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(3210454923152923067l);
			setChecksum("1518145817");
			setNom("FRM_Forme3");
			setType(20);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setXInitial(193);
			setYInitial(630);
			setLargeurInitiale(42);
			setHauteurInitiale(85);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(Integer.MAX_VALUE);
			setHauteurMax(Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAntiAliasing(true);
			setPresenceLibelle(true);
			setStyleLibelle(0,"MS Shell Dlg",-11.0,false , false);
			// Propriétés spécifiques aux contrôles Forme

			setTypeForme(3);
			setStyleForme(3,0x808080,0xffffffff,true);
			activerEcoute();
			}


		public void activerEcoute()
		{
		}
		}
	public GWDFRM_Forme2		mWD_FRM_Forme2;
	/**
	 * Shape control FRM_Forme2, with the same style as FRM_Forme3 but at altitude 2, so it lies
	 * beneath it.
	 */
	class GWDFRM_Forme2 extends WDForme
	{

		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(3210452723944213157l);
			setChecksum("1332690947");
			setNom("FRM_Forme2");
			setType(20);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(541);
			setLargeurInitiale(216);
			setHauteurInitiale(88);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(Integer.MAX_VALUE);
			setHauteurMax(Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAntiAliasing(true);
			setPresenceLibelle(true);
			setStyleLibelle(0,"MS Shell Dlg",-11.0,false , false);
			// Propriétés spécifiques aux contrôles Forme

			setTypeForme(3);
			setStyleForme(3,0x808080,0xffffffff,true);
			activerEcoute();
			}


		public void activerEcoute()
		{
		}
		}
	public GWDFRM_Forme1		mWD_FRM_Forme1;
	/**
	 * Shape control FRM_Forme1, drawn with a different style from the other two shapes, at
	 * altitude 3.
	 */
	class GWDFRM_Forme1 extends WDForme
	{

		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(3203051210733425071l);
			setChecksum("966409066");
			setNom("FRM_Forme1");
			setType(20);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(356);
			setLargeurInitiale(187);
			setHauteurInitiale(181);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(Integer.MAX_VALUE);
			setHauteurMax(Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAntiAliasing(true);
			setPresenceLibelle(true);
			setStyleLibelle(0,"MS Shell Dlg",-11.0,false , false);
			// Propriétés spécifiques aux contrôles Forme

			setTypeForme(3);
			setStyleForme(2,0x0,0xffffffff,false);
			activerEcoute();
			}


		public void activerEcoute()
		{
		}
		}
	public GWDSEL_REP_1		mWD_SEL_REP_1;
	/**
	 * Button that opens the file selector, loads the JPG and PNG images of the chosen folder and
	 * displays the chosen one.
	 */
	class GWDSEL_REP_1 extends WDBouton
		{
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568006073246l);
			setChecksum("-1292916206");
			setNom("SEL_REP_1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Image","Bild"));
			setLibelle(WDChaineMultilangue.getString("&Répertoire","&Verzeichnis"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(29, 25);
			setTailleInitiale(26, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			// The value 0xffff is passed here for the button's access letter.
			setLettreAppel(0xffff);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\FICHIER.BMP","C:\\MES PROJETS\\GH_HQVIS\\FICHIER.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf6000000,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(0xf6000000,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(0xf6000000,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreSurvol(6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreEnfonce(5,0xf2000000,0xf2000000,0xf3000000,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}


		//Procédure attachée au Clic du boutonGauche
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			WDObjet vNomOriginal = new WDChaine();
			WDObjet vWinDevRepositoryToOpen = new WDChaine();
			WDObjet vChaineDeDepart = new WDChaine();
			WDObjet vBoutonNomUnique = new WDChaine();
			WDObjet vLesFiltres = new WDChaine();
			WDObjet vLaExt = new WDChaine();
			WDObjet vNomReel = new WDChaine();
			WDObjet v_rep = new WDChaine();
			WDObjet v_nom = new WDChaine();
			
			WDAPIFenetre.titreEnCours("QuickIdent");
			
			GWDPGH_HQVIS.vWD_rech_filtre.setValeur("");
			// il faut supprimer les photos originales au début :
			
			if (mWD_REP.opDiff(""))
				{
				// Leftover "*.*_original" files in the current folder are deleted before anything
				// else, so a new selection never starts with stale originals beside the photos.
				vNomOriginal.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.*_original").getString()));
				
				// fRep with an empty pattern returns the next match of the search started above,
				// and "" once the matches run out, which ends the loop.
				while (vNomOriginal.opDiff(""))
					{
					WDAPIFichier.fSupprime(mWD_REP.opPlus(vNomOriginal).getString());
					vNomOriginal.setValeur(WDAPIFichier.fRep(""));
					}
				}
			
			
			
			// The lists and the shown picture are cleared before the selector opens, so cancelling
			// leaves them empty.
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
			mWD_DESC.setValeur("");
			mWD_IMAGE.setValeur("");
			
			vWinDevRepositoryToOpen.setValeur(mWD_REP);
			vChaineDeDepart.setValeur("");
			vBoutonNomUnique.setValeur("");
			vLesFiltres.setValeur(WDChaineMultilangue.getString("Sélection des fichiers Images","Bild-Auswahl","","",""));
			// Two filter lines, JPG then PNG, each written as label, tab, pattern and joined by CR
			// LF.
			vLaExt.setValeur(new WDChaine(WDChaineMultilangue.getString("Image","Bild","","","")).opPlus("(*.JPG)").opPlus("\t").opPlus("*.JPG").opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Image","Bild","","","")).opPlus("(*.PNG)").opPlus("\t").opPlus("*.PNG"));
			
			// This runs before the selector opens, so a folder that is already loaded keeps its
			// validate button and the "alles" process even when the user then cancels.
			if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0))
				{
				mWD_VALID_1.setVisible(true);
				WDAPIVM.executeTraitement(new WDChaine("alles"), 18);
				}
			
			
			vNomReel.setValeur("JPG");
			
			// en mode Java, traduire la fenêtre de sélection de fichiers selon la langue
			
			if ((WDAPIVM.enModeJava().getBoolean() && WDAPIVM.nation().opEgal(1)))
				{
				GWDCPProcedures_globales_de_GH_HQVIS.traduction_fselecteur();
				}
			
			// An empty result means the selector was cancelled, and the else branch further down
			// then only restores the control states.
			v_rep.setValeur(WDAPIFichier.fSelecteur(vWinDevRepositoryToOpen.getString(), vChaineDeDepart.getString(), vLesFiltres.getString(), vLaExt.getString(), vNomReel.getString()));
			
			// Lets the interface process pending events for a short moment before the result of
			// the selector is used.
			WDAPIVM.multitache(10);
			
			
			if (v_rep.opDiff(""))
				{
				if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0))
					{
					// A search result above 0 means the chosen file name is already an entry of
					// "bilder"; only then is it added to the selection, and the second
					// listeCherche repeats the same search to get the index.
					if (WDAPIListe.listeCherche(new WDChaine("bilder"), WDAPIFichier.fExtraitChemin(v_rep.getString(), 12).getString()).opSup(0))
						{
						WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[] { WDAPIListe.listeCherche(new WDChaine("bilder"), WDAPIFichier.fExtraitChemin(v_rep.getString(), 12).getString()).getInt() });
						}
					
					mWD_T_PERS.setVisible(true);
					mWD_T_PERS.setEtat(4);
					mWD_INDEX.setVisible(true);
					mWD_INDEX.setEtat(4);
					mWD_VALID_1.setVisible(true);
					mWD_VALID_1.setEtat(0);
					mWD_ALLES.setVisible(true);
					mWD_ALLES.setEtat(4);
					
					// The list already holds the chosen folder, so the image currently selected in
					// "bilder" is displayed instead of the file path.
					fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
					
					}
				else
					{
					// A folder that has not been loaded yet is being opened, so the person tables
					// that belong to the old folder are emptied first.
					WDAPIListe.listeSupprimeTout(new WDChaine("T_PERS"));
					WDAPIListe.listeSupprimeTout(new WDChaine("INDEX"));
					
					mWD_T_PERS.setVisible(true);
					mWD_T_PERS.setEtat(4);
					mWD_INDEX.setVisible(true);
					mWD_INDEX.setEtat(4);
					mWD_VALID_1.setVisible(true);
					mWD_VALID_1.setEtat(0);
					mWD_ALLES.setVisible(true);
					mWD_ALLES.setEtat(4);
					
					// The "filtre" memory zone holds data of the previous folder; it is removed
					// only when it exists.
					if (WDAPIMem.memExiste("filtre").getBoolean())
						{
						// on détruit la mémoire s'il y en a une
						WDAPIMem.memSupprimeTout("filtre");
						}
					
					// on définit le nouveau répertoire
					mWD_REP.setValeur(WDAPIFichier.fExtraitChemin(v_rep.getString(), 1).opPlus(WDAPIFichier.fExtraitChemin(v_rep.getString(), 2)));
					
					// il faut vider les listes
					WDAPIListe.listeSupprimeTout(new WDChaine("liste"));
					WDAPIListe.listeSupprimeTout(mWD_bilder);
					
					// Two scans follow, "*.jpg" then "*.png", so JPG files always come before PNG
					// files in "liste" and "bilder", matching the two filters offered in the
					// selector.
					v_nom.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.jpg").getString()));
					
					while (v_nom.opDiff(""))
						{
						// The hourglass is switched on and off around each single file rather than
						// around the whole scan.
						WDAPIDivers.sablier(true);
						WDAPITable.tableAjoute(new WDChaine("liste"), v_nom.getString());
						WDAPIListe.listeAjoute(mWD_bilder, v_nom.getString());
						WDAPIDivers.sablier(false);
						v_nom.setValeur(WDAPIFichier.fRep(""));
						}
					
					v_nom.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.png").getString()));
					
					while (v_nom.opDiff(""))
						{
						WDAPIDivers.sablier(true);
						WDAPITable.tableAjoute(new WDChaine("liste"), v_nom.getString());
						WDAPIListe.listeAjoute(mWD_bilder, v_nom.getString());
						WDAPIDivers.sablier(false);
						
						v_nom.setValeur(WDAPIFichier.fRep(""));
						}
					
					// The chosen file, name plus extension, is searched among the names just added
					// and selected; this relies on the scans having filled "bilder" first.
					WDAPIListe.listeSelectPlus(mWD_bilder, new int[] { WDAPIListe.listeCherche(mWD_bilder, WDAPIFichier.fExtraitChemin(v_rep.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(v_rep.getString(), 8)).getString()).getInt() });
					
					mWD_VALID_1.setVisible(true);
					mWD_VALID_1.setEtat(0);
					
					mWD_INDEX.setEtat(4);
					mWD_INDEX.setVisible(true);
					mWD_T_PERS.setEtat(4);
					mWD_T_PERS.setVisible(true);
					
					
					// afficher l'image choisie
					fWD_affiche_image_java(WDAPIFichier.fExtraitChemin(v_rep.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(v_rep.getString(), 8)));
					}
				}
			else
				{
				// Cancel branch: the controls are made visible again whatever happened before;
				// validation stays available only when a folder is already known.
				if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0))
					{
					mWD_T_PERS.setVisible(true);
					mWD_T_PERS.setEtat(4);
					mWD_INDEX.setVisible(true);
					mWD_INDEX.setEtat(4);
					mWD_ALLES.setVisible(true);
					mWD_ALLES.setEtat(4);
					
					mWD_VALID_1.setVisible(true);
					if (mWD_REP.opDiff(""))
						{
						mWD_VALID_1.setEtat(0);
						}
					else
						{
						mWD_VALID_1.setEtat(4);
						}
					
					// v_rep is empty on this branch, so the name built here is empty as well.
					fWD_affiche_image_java(WDAPIFichier.fExtraitChemin(v_rep.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(v_rep.getString(), 8)));
					
					}
				
				else
					{
					mWD_T_PERS.setVisible(true);
					mWD_T_PERS.setEtat(4);
					mWD_INDEX.setVisible(true);
					mWD_INDEX.setEtat(4);
					
					mWD_ALLES.setVisible(true);
					mWD_ALLES.setEtat(4);
					mWD_VALID_1.setVisible(true);
					if (mWD_REP.opDiff(""))
						{
						mWD_VALID_1.setEtat(0);
						}
					else
						{
						mWD_VALID_1.setEtat(4);
						}
					
					}
				
				}
			
			// Both tests use the non-short-circuit "&", so both positions are always evaluated;
			// the warning appears only when the folder path holds a "/" and also a space.
			if (WDAPIChaine.position(mWD_REP,new WDChaine("/")).opSup(0) & WDAPIChaine.position(mWD_REP,new WDChaine(" ")).opSup(0))
				{
				WDAPIFenetre.info(WDChaineMultilangue.getString("Les modifications ne pourront pas être enregistrées\r\nà cause d\'espaces dans le chemin!","Aenderung können nicht gepeichert werden\r\nwegen Leerzeichen im Pfad","","",""));
				}
			
			
			}


		/**
		 * Only the click listener is switched on; without it clicSurBoutonGauche would never run.
		 */
		public void activerEcoute()
			{
			activerEcouteurClic();
			}
		}
	public GWDSEL_REP		mWD_SEL_REP;
	public GWDREP		mWD_REP;
	public GWDimage		mWD_IMAGE;
	public GWDDESC		mWD_DESC;
	public GWDL_PERS		mWD_L_PERS;
	public GWDCLICAGE1		mWD_CLICAGE1;
	public GWDIMPRIME		mWD_IMPRIME;
	public GWDquitter		mWD_QUITTER;
	public GWDIMAGE2		mWD_IMAGE2;
	public GWDIMAGE3		mWD_IMAGE3;
	public GWDMAIL		mWD_MAIL;
	public GWDCOPIER_IMAGE		mWD_COPIER_IMAGE;
	public GWDHELP		mWD_HELP;
	public GWDDIAPO_I		mWD_DIAPO_I;
	public GWDDIAPO_L		mWD_DIAPO_L;
	public GWDSANSNOM		mWD_SANSNOM;
	public GWDLISTE		mWD_LISTE;
	public GWDIMPRIME_1		mWD_IMPRIME_1;
	public GWDT_PERS		mWD_T_PERS;
	public GWDINDEX		mWD_INDEX;
	public GWDALLES		mWD_ALLES;
	public GWDbilder		mWD_bilder;
	public GWDVALID_1		mWD_VALID_1;
	public GWDJauge1		mWD_Jauge1;
	public GWDJauge2		mWD_Jauge2;
	public GWDREGION		mWD_REGION;
	public GWDLIB_Libelle		mWD_LIB_Libelle;
	public GWDmod_pers		mWD_mod_pers;
	public GWDplus_pers		mWD_plus_pers;
	public GWDavnoms		mWD_avnoms;
	public GWDplus_pers1		mWD_plus_pers1;
	public GWDCOPIER_DESC		mWD_COPIER_DESC;
	public GWDmod_pers1		mWD_mod_pers1;
	public GWDMod_desc		mWD_Mod_desc;
	public GWDMMenuContextuel1		mWD_MenuContextuel1;

	class GWDSEL_REP extends WDBouton	{
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567275543485L);
			setChecksum("-2023445967");
			setNom("SEL_REP");
			setType(4);
			setBulle(WDChaineMultilangue.getString("R\u00e9pertoire filtrer/trier", "Verzeichnis filtrieren/sortieren"));
			setLibelle(WDChaineMultilangue.getString("&R\u00e9pertoire", "&Verzeichnis"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(1,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\FERME1-.BMP","C:\\MES PROJETS\\GH_HQVIS\\FERME1-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""),1,0,2,1);
			activerEcoute();
		}
		public void clicSurBoutonGauche()	{
			super.clicSurBoutonGauche();
			WDObjet wd_vRep = new WDChaine();
			WDObjet wd_vNbTrouve = new WDEntier();
			WDObjet wd_vNbAff = new WDEntier();
			WDObjet wd_nf = new WDChaine();
			WDObjet wd_hfic = new WDEntier();
			WDObjet wd_Lidebloc = new WDEntier();
			WDObjet wd_vTot = new WDChaine();
			WDObjet wd_jdes = new WDChaine();
			WDObjet wd_refer = new WDChaine();
			WDObjet wd_refer1 = new WDChaine();
			WDObjet wd_ref5 = new WDChaine();
			// Remove the "*_original" backup files left in the current folder
			if (mWD_REP.opDiff("")) {
				wd_vRep.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.*_original").getString()));
				while (wd_vRep.opDiff("")) {
					WDAPIFichier.fSupprime(mWD_REP.opPlus(wd_vRep).getString());
					wd_vRep.setValeur(WDAPIFichier.fRep(""));
				}
			}
			WDAPIListe.listeSupprimeTout(new WDChaine("liste"));
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
			if (WDAPIMem.memExiste("filtre").getBoolean() == true) {
				WDAPIMem.memSupprimeTout("filtre");
			}
			mWD_DESC.setValeur("");
			mWD_IMAGE.setValeur("");
			if ((WDAPIVM.enModeJava().opEgal(true) == true) && (WDAPIVM.nation().opEgal(1) == true)) {
				GWDCPProcedures_globales_de_GH_HQVIS.traduction_frepselecteur();
			}
			mWD_REP.setValeur(WDAPIFichier.fRepSelecteur("",WDChaineMultilangue.getString("Choix rep", "Verzeichnis Auswahl", "", "", "")));
			WDAPIVM.multitache(10);
			if (mWD_REP.extraireChaine(WDAPIChaine.taille(mWD_REP).getInt()).opEgal("\\") == true) {
				mWD_REP.setValeur(mWD_REP.extraireSousChaine(1,WDAPIChaine.taille(mWD_REP).opMoins(1).getInt()));
			}
			if (WDAPIChaine.position(mWD_REP,new WDChaine("\\")).opSup(0) == true) {
				mWD_REP.setValeur(mWD_REP.opPlus("\\"));
			} else if ((WDAPIChaine.taille(mWD_REP).opEgal(2)) & (mWD_REP.extraireChaine(2).opEgal(":"))) {
				mWD_REP.setValeur(mWD_REP.opPlus("\\"));
			} else if (WDAPIChaine.position(mWD_REP,new WDChaine("/")).opSup(0) == true) {
				mWD_REP.setValeur(mWD_REP.opPlus("/"));
				if (WDAPIChaine.position(mWD_REP,new WDChaine(" ")).opSup(0) == true) {
					WDAPIFenetre.info(WDChaineMultilangue.getString("Les modifications ne pourront pas \u00eatre enregistr\u00e9es\r\n\u00e0 cause d'espaces dans le chemin!",
							"Aenderung k\u00f6nnen nicht gepeichert werden\r\nwegen Leerzeichen im Pfad", "", "", ""));
				}
			} else {
				return;
			}
			if (mWD_REP.opDiff("") == true) {
				wd_vNbTrouve.setValeur(0);
				wd_vNbAff.setValeur(0);
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbAff.opInc();
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbAff.opInc();
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbTrouve.opInc();
					WDAPIDivers.sablier(true);
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal("") == true) {
						WDAPITable.tableAjoute(new WDChaine("liste"),wd_nf.getString());
						WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
					} else {
						if (WDAPIMem.memExiste("filtre").getBoolean() == false) {
							// Search the description stored in the first 32000 bytes of the file
							wd_hfic.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(wd_nf).getString(),1));
							if (wd_hfic.opSup(0) == true) {
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()).opSup(32000) == true) {
									wd_Lidebloc.setValeur(32000);
								} else {
									wd_Lidebloc.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()));
								}
								wd_vTot.setValeur(WDAPIFichier.fLit(wd_hfic.getInt(),wd_Lidebloc.getInt()));
								if (WDAPIChaine.position(wd_vTot,new WDChaine("GHDESC>")).opSup(0) == true) {
									wd_vTot.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
								} else {
									// the form exec_exiftool writes, read as the display reads it
									wd_vTot.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC)")),1,new WDChaine("(GHDESC")),new WDChaine("_"),new WDChaine(" ")));
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_vTot),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
								WDAPIFichier.fFerme(wd_hfic.getInt());
							}
						} else {
							if (WDAPIMem.memRecherche("filtre",wd_nf).opDiff("") == true) {
								wd_jdes.setValeur(WDAPIMem.memRecherche("filtre",wd_nf));
								wd_refer.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_jdes,2,new WDChaine("[ref:")),1,new WDChaine("]")));
								wd_refer1.setValeur(WDAPIChaine.extraitChaine(wd_refer,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(wd_refer,2,new WDChaine("-"))));
								wd_ref5.setValeur(WDAPIChaine.remplace(wd_refer,wd_refer1.opPlus("-"),new WDChaine("")));
								wd_refer1.setValeur(WDAPIChaine.remplace(wd_refer1,new WDChaine("\u0004"),new WDChaine("")));
								if (wd_ref5.opEgal("\u0004") == true) {
									wd_ref5.setValeur("");
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_jdes),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
							}
						}
					}
					WDAPIDivers.sablier(false);
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbTrouve.opInc();
					WDAPIDivers.sablier(true);
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal("") == true) {
						WDAPITable.tableAjoute(new WDChaine("liste"),wd_nf.getString());
						WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
					} else {
						if (WDAPIMem.memExiste("filtre").getBoolean() == false) {
							wd_hfic.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(wd_nf).getString(),1));
							if (wd_hfic.opSup(0) == true) {
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()).opSup(32000) == true) {
									wd_Lidebloc.setValeur(32000);
								} else {
									wd_Lidebloc.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()));
								}
								wd_vTot.setValeur(WDAPIFichier.fLit(wd_hfic.getInt(),wd_Lidebloc.getInt()));
								if (WDAPIChaine.position(wd_vTot,new WDChaine("GHDESC>")).opSup(0) == true) {
									wd_vTot.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
								} else {
									// the form exec_exiftool writes, read as the display reads it
									wd_vTot.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC)")),1,new WDChaine("(GHDESC")),new WDChaine("_"),new WDChaine(" ")));
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_vTot),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
								WDAPIFichier.fFerme(wd_hfic.getInt());
							}
						} else {
							if (WDAPIMem.memRecherche("filtre",wd_nf).opDiff("") == true) {
								wd_jdes.setValeur(WDAPIMem.memRecherche("filtre",wd_nf));
								wd_refer.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_jdes,2,new WDChaine("[ref:")),1,new WDChaine("]")));
								wd_refer1.setValeur(WDAPIChaine.extraitChaine(wd_refer,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(wd_refer,2,new WDChaine("-"))));
								wd_ref5.setValeur(WDAPIChaine.remplace(wd_refer,wd_refer1.opPlus("-"),new WDChaine("")));
								wd_refer1.setValeur(WDAPIChaine.remplace(wd_refer1,new WDChaine("\u0004"),new WDChaine("")));
								if (wd_ref5.opEgal("\u0004") == true) {
									wd_ref5.setValeur("");
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_jdes),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
							}
						}
					}
					WDAPIDivers.sablier(false);
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") == true) {
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ") == true) {
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier", "Sortieren", "", "", "")).getString());
					} else {
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
					}
				} else {
					WDAPIFenetre.titreEnCours("QuickIdent");
				}
			}
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") == true) {
				mWD_T_PERS.setEtat(0);
				mWD_T_PERS.setVisible(true);
				mWD_INDEX.setEtat(0);
				mWD_INDEX.setVisible(true);
				mWD_ALLES.setEtat(0);
				mWD_ALLES.setVisible(true);
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"),new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"),new int[]{WDAPIListe.listeCherche(new WDChaine("index"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				mWD_VALID_1.setVisible(true);
			} else {
				mWD_T_PERS.setVisible(true);
				mWD_INDEX.setVisible(true);
				mWD_ALLES.setVisible(true);
				mWD_VALID_1.setVisible(true);
				if (mWD_REP.opDiff("") == true) {
					mWD_VALID_1.setEtat(0);
				} else {
					mWD_VALID_1.setEtat(4);
				}
			}
			if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0) == true) {
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"),new int[]{1});
				mWD_VALID_1.setVisible(true);
				fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
			} else {
				mWD_IMPRIME.setEtat(4);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(4);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(4);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(4);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(4);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(4);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(4);
				mWD_SANSNOM.setVisible(true);
				mWD_IMPRIME_1.setEtat(4);
				mWD_IMPRIME_1.setVisible(true);
			}
		}
		public void activerEcoute()	{
			activerEcouteurClic();
		}
	}

	class GWDREP extends WDChampSaisieSimple	{
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0,2,35,19);
			setRectCompPrincipal(35,2,428,19);
			setQuid(5500785567347502107L);
			setChecksum("-1951488257");
			setNom("REP");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Rep.", "&Verz."));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
			setTaille(160);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(0,2);
			setTailleInitiale(463,23);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2,2);
			setDefilementHorizontal(true);
			setDefilementVertical(false);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(false);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160,creerPolice("MS Sans Serif",-10.0,0),4);
			setCadreExterieur(1,-1,0,0,4,4);
			setCadreInterne(11,-1,-251658240,-218103808,4,4);
			setStyleAscenseur(14,-159383552,-234881024,-234881024,-218103808,4,4);
			setStyleSaisie(-167772160,-192937984,creerPolice("MS Sans Serif",-10.0,0));
			activerEcoute();
		}
		public void activerEcoute()	{
		}
	}
	class GWDimage extends WDImage
	{

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDimage}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(5500785567894072347l);
			setChecksum("-1404915281");
			setNom("IMAGE");
			setType(8);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(mWD_MenuContextuel1);
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris("C:\\Mes Projets\\GH_HQVIS\\LOUPE.CUR");
			setEtatInitial(0);
			setPositionInitiale(225, 25);
			setTailleInitiale(740, 497);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(6);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(2, -1, 16777215, 16777215, 4, 4);
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}
	class GWDDESC extends WDChampSaisieMultiLigne
	{

		public void init()
		{
			super.init();
			setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(getLigne()).opMoins(20).getInt());
		}

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDDESC}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectLibelle(0, 2, 6, 187);
			setRectCompPrincipal(6, 2, 740, 187);
			setQuid(5500785566796999707l);
			setChecksum("1792984497");
			setNom("DESC");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
			setTaille(5000);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(218, 524);
			setTailleInitiale(746, 191);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2, 0);
			setDefilementHorizontal(false);
					    setDefilementVertical(true);
			setSaisieObligatoire(false);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(false);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 4);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(11, -1, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleSaisie(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0));
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}
	class GWDL_PERS extends WDListe
	{

		public void init()
		{
			super.init();
			setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(getLigne()).opMoins(27).getInt());
		}

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDL_PERS}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectLibelle(0, 0, 187, 13);
			setRectCompPrincipal(0, 13, 187, 167);
			setQuid(5500785567486110747l);
			setChecksum("-1812877337");
			setNom("L_PERS");
			setType(7);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(4, 528);
			setTailleInitiale(187, 180);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setDoubleClic("");
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(6);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNombreColonne(1);
			setMultiSelection(false);
					    setModeAscenseur(1, 1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(2, -1, -167772160, -167772160, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleElement(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0), 0x0f);
			setStyleSelection(-176160768, -184549376, creerPolice("MS Sans Serif", -10.0, 0));
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}

	class GWDCLICAGE1 extends WDImage
	{

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDCLICAGE1}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785566483999771l);
			setChecksum("1479979439");
			setNom("CLICAGE1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(31000);
			setEtatInitial(0);
			setPositionInitiale(227, 26);
			setTailleInitiale(100, 100);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(2);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
		}

		/**
		 * Description de la procédure mémorisée clicSurBoutonGauche pour
		 * l'objet: GWDCLICAGE1
		 */
		public void clicSurBoutonGauche(
				)
		{
			super.clicSurBoutonGauche();
			WDObjet wd_x_clic = new WDEntier();
			WDObjet wd_y_clic = new WDEntier();
			WDObjet wd_infosbitmap = new WDChaine();
			WDObjet wd_image_x = new WDEntier();
			WDObjet wd_image_y = new WDEntier();
			WDObjet wd_ratio_x = new WDReel();
			WDObjet wd_ratio_y = new WDReel();
			WDObjet wd_pers = new WDChaine();
			WDObjet wd_pers_desc = new WDChaine();
			WDObjet wd_desc_suite = new WDChaine();
			WDObjet wd_desc_suite1 = new WDChaine();
			WDObjet wd_redim_y = new WDReel();
			WDObjet wd_pers_loc_sep = new WDChaine();
			WDObjet wd_pers_pos = new WDEntier();
			WDObjet wd_pers_loc = new WDChaine();
			WDObjet wd_ox1 = new WDEntier();
			WDObjet wd_oy1 = new WDEntier();
			WDObjet wd_comm_loc_sep = new WDChaine();
			WDObjet wd_ox3 = new WDEntier();
			WDObjet wd_oy3 = new WDEntier();
			WDObjet wd_ox4 = new WDEntier();
			WDObjet wd_oy4 = new WDEntier();

			wd_x_clic.setValeur(WDAPIDivers.sourisPosX());
			wd_y_clic.setValeur(WDAPIDivers.sourisPosY());
			wd_infosbitmap.setValeur(WDAPIBitmap.infoBitmap((mWD_REP
					.opPlus(mWD_bilder.get(mWD_bilder))).getString()));
			wd_image_x.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 2)));
			wd_image_y.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 3)));
			wd_ratio_x.setValeur(wd_image_x.opDiv(mWD_IMAGE.getLargeur()));
			wd_ratio_y.setValeur(wd_image_y.opDiv(mWD_IMAGE.getHauteur()));
			// Occurrence de L_PERS = n° du personnage =  nombre trouvés + 1
			if (WDAPIVM.enModeJava().opEgal(false)) {
			}
			if (WDAPIListe.listeOccurrence(mWD_L_PERS).opSup(0)) {
				WDAPIListe.listeSelectPlus(mWD_L_PERS, (new int[] {WDAPIListe.listeOccurrence(mWD_L_PERS).getInt()}));
			}

			WDAPIListe.listeAjoute(mWD_L_PERS, WDAPINum.numeriqueVersChaine(
					WDAPIListe.listeOccurrence(mWD_L_PERS).opPlus(1)).getString());
			WDAPIListe.listeSelectPlus(mWD_L_PERS, (new int[] {WDAPIListe.listeOccurrence(mWD_L_PERS).getInt()}));
// demande le nom du personnage en cours
			wd_pers.setValeur(WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_N_pers));
				WDAPIListe.listeModifie(mWD_L_PERS, WDAPINum.numeriqueVersChaine(
						WDAPIListe.listeOccurrence(mWD_L_PERS)).opPlus(" ").opPlus(
								wd_pers).getString());
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")
						&& WDAPIListe.listeCherche(mWD_T_PERS, wd_pers.getString()).opInf(
								1)) {
					WDAPIListe.listeAjoute(mWD_T_PERS, wd_pers.getString());
			}
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("GenHisto")).opInf(
					1)) {
// si on voit L-PERS trouve en occurrence 1, ok , sinon la ligne entete L-PERS n'existe pas
				if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opInf(1)) {
					// Ligne entêtes L-PERS
					mWD_DESC.setValeur(mWD_DESC.opPlus("\r\n").opPlus("L-PERS").opPlus(
							"\r\n"));
				}
			} else {
				// Description contenant GenHisto : remplacée par l'entête L-PERS
				mWD_DESC.setValeur("L-PERS\r\n");
			}
			// découpe la description autour de l'entête L-PERS
			wd_pers_desc.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 1,
								new WDChaine("L-PERS\r\n")));
			wd_desc_suite.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine
						.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")), 1,
						new WDChaine("\r\n")));
			wd_desc_suite1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine
							.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")),
							2, new WDChaine("\r\n")));
			// ajoute le personnage : numéro, position x, y et nom
			wd_desc_suite.setValeur(wd_desc_suite
						.opPlus(" ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(WDAPIListe
										.listeOccurrence(mWD_L_PERS)))
						.opPlus(", ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(wd_x_clic.opMult(
										wd_ratio_x), "d"))
						.opPlus(", ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(wd_y_clic.opMult(
										wd_ratio_y), "d"))
						.opPlus(
								":  ")
						.opPlus(wd_pers)
						.opPlus(";"));
			wd_desc_suite
					.setValeur((WDAPIChaine.remplace(wd_desc_suite, new WDChaine(
							" ...."), new WDChaine("...."))));
			GWDPGH_HQVIS.vWD_gspers_encours
					.setValeur(new WDChaine(" ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(WDAPIListe
											.listeOccurrence(mWD_L_PERS)))
							.opPlus(", ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(wd_x_clic
											.opMult(wd_ratio_x), "d"))
							.opPlus(", ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(wd_y_clic
											.opMult(wd_ratio_y), "d"))
							.opPlus(
									":  ")
							.opPlus(wd_pers)
							.opPlus(";"));
			GWDPGH_HQVIS.vWD_gspers_encours
					.setValeur(WDAPIChaine.remplace(
							GWDPGH_HQVIS.vWD_gspers_encours, new WDChaine(
									" ...."), new WDChaine("....")));
			// reconstruit la description avec la ligne L-PERS mise à jour
			mWD_DESC
					.setValeur(WDAPIChaine
							.extraitChaine(mWD_DESC, 1, new WDChaine("L-PERS\r\n"))
							.opPlus("L-PERS")
							.opPlus("\r\n")
							.opPlus(wd_desc_suite)
							.opPlus("\r\n")
							.opPlus(
									WDAPIChaine.remplace(wd_desc_suite1,
											new WDChaine("\u0004"), new WDChaine(
													""))));
			wd_infosbitmap.setValeur(WDAPIBitmap.infoBitmap((mWD_REP
					.opPlus(mWD_bilder.get(mWD_bilder))).getString()));
			mWD_IMAGE.setValeur(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)));
			wd_image_x.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 2)));
			wd_image_y.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 3)));
			wd_ratio_x.setValeur(wd_image_x.opDiv(WDAPIFenetre.fenIntLarg(
					new WDChaine("viewer")).opMoins(250)));
			wd_ratio_y.setValeur(wd_image_y.opDiv(WDAPIFenetre.fenIntHaut(
					new WDChaine("viewer")).opMoins(200)));
			if (wd_ratio_x.opInf(wd_ratio_y)) {
				wd_redim_y.setValeur(wd_ratio_y);
			} else {
				wd_redim_y.setValeur(wd_ratio_x);
			}
			if (wd_redim_y.opInf(1)) {
				// met l'affichage dans le cas de la taille d'origine
				wd_redim_y.setValeur(1);
			}
			WDAPIDessin.dFinDessin(new WDChaine("image"));

			WDAPIDessin.dDebutDessin(new WDChaine("image"));
			// marque les repères des personnages
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0)) {
				WDAPIDessin.dDebutDessin(new WDChaine("image"));
				wd_pers_loc_sep
						.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine(
								"L-PERS\r\n")));
				wd_pers_pos.setValeur(1);
				wd_pers_loc.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
						wd_pers_pos.getInt(), new WDChaine(";")));
				while (wd_pers_loc.opDiff(" \r\n") & wd_pers_loc.opDiff("\u0004") 	& (wd_pers_loc.opDiff("\r\n"))) {
					wd_ox1.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_pers_loc, 2, new WDChaine(",")))
							.opDiv(wd_redim_y));
					wd_oy1.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_pers_loc, 3, new WDChaine(",")))
							.opDiv(wd_redim_y));
					WDAPIDessin.dRectangle(wd_ox1.opMoins(4).getInt(), wd_oy1.opMoins(7).getInt(),
							wd_ox1.opPlus(12).getInt(), wd_oy1.opPlus(9).getInt(), 16777215,
							16777215);
					WDAPIDessin.dTexte(wd_ox1.opMoins(6).getInt(), wd_oy1.opMoins(6).getInt(),
							(WDAPIChaine.extraitChaine(wd_pers_loc, 1,
									new WDChaine(","))).getString(),
							0);
					wd_pers_pos.opInc();
					wd_pers_loc.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
							wd_pers_pos.getInt(), new WDChaine(";")));
				}
			}
			else	WDAPIDessin.dFinDessin(new WDChaine("image"));
			// marque les commentaires (L-COMM)
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-COMM")).opSup(0)) {
				WDAPIDessin.dDebutDessin(new WDChaine("image"));
				wd_pers_loc_sep
						.setValeur(WDAPIChaine
								.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC, 2,
										new WDChaine("L-COMM\r\n")), 1, new WDChaine(
										"L-PERS\r\n")));
				wd_pers_pos.setValeur(1);
				wd_comm_loc_sep.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
						wd_pers_pos.getInt(), new WDChaine(";")));
				while (wd_comm_loc_sep.opDiff("; \r\n")
						& wd_comm_loc_sep.opDiff("\u0004")
						& (wd_comm_loc_sep.opDiff(" \r\n\r\n\r\n"))) {
					wd_ox3.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 2,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_oy3.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 3,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_ox4.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 4,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_oy4.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 5,
											new WDChaine(","))).opDiv(wd_redim_y));
					WDAPIDessin.dCercle(wd_ox3.getInt(), wd_oy3.getInt(), wd_ox4.getInt(),
							wd_oy4.getInt(), -1, 255);
					WDAPIDessin.dRectangle(wd_ox3.opPlus(wd_ox4).opDiv(2).getInt(),
							wd_oy3.opPlus(1).getInt(), wd_ox3.opPlus(wd_ox4).opDiv(2)
									.opPlus(18).getInt(), wd_oy3.opPlus(15).getInt(), 16777215,
							16777215);
					WDAPIDessin.dTexte(wd_ox3.opPlus(wd_ox4).opDiv(2).getInt(),
							wd_oy3.getInt(), (WDAPIChaine.extraitChaine(
									wd_comm_loc_sep, 1, new WDChaine(","))).getString(),
							255);
				wd_pers_pos.opInc();
					wd_comm_loc_sep.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
							wd_pers_pos.getInt(), new WDChaine(";")));
				}
			}
			WDAPIDivers.message("");
			mWD_Jauge1.setValeur(0);
			fWD_exec_exiftool();
			mWD_plus_pers1.setEtat(0);
		}



		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
//*******************************************************************
	// Classe interne représentant le bouton 'IMPRIME'.
	class GWDIMPRIME extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568264809545L);
			setChecksum("-1034179907");
			setNom("IMPRIME");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Print","Print"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,173);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(8);
			setAltitude(11);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			WDObjet wd_varlresolutionx_x = new WDEntier();
			WDObjet wd_varlresolutiony_x = new WDEntier();
			WDObjet wd_varstrImageInfo_X = new WDChaine();
			WDObjet wd_varstrResultat = new WDChaine();
			WDObjet wd_varnHauteur = new WDEntier();
			WDObjet wd_varnHauteur2 = new WDEntier();
			WDObjet wd_varnLargeur = new WDEntier();
			WDObjet wd_varnLargeur2 = new WDEntier();
			WDObjet wd_varnRatio1 = new WDReel();
			WDObjet wd_varnPositionX = new WDEntier();
			WDObjet wd_varnPositionY = new WDEntier();
			WDObjet wd_varnPositionX2 = new WDEntier();
			WDObjet wd_varnPositionY2 = new WDEntier();
			WDObjet wd_varrpixelmmx = new WDReel();
			WDObjet wd_varsTexte = new WDChaine();
			WDObjet wd_varry = new WDEntier();
			

			// The print path works from a JPEG copy of the IMAGE control written to the current
			// directory, so the saved file, not the control, is what gets measured and printed.
			WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"),"tmp.jpg");
			// An empty result from fRep means the JPEG could not be written, which is taken as a
			// write-protected disk; the user is told and nothing is printed. This early return
			// happens before the file could exist, so no cleanup is needed.
			if (WDAPIFichier.fRep("tmp.jpg").opEgal(""))
				 {
				WDAPIFenetre.info(new WDChaine(WDChaineMultilangue.getString("Disque protégé en écriture","Laufwerk schreibgeschützt",
				                 "","","")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("L'mpression n'est pas possible",
				                 "Druck nicht möglich","","","")).getString());
				return;
				}
			
			//resolution de la cible (imprimante)
			wd_varlresolutionx_x.setValeur(96);
			wd_varlresolutiony_x.setValeur(96);
			// 25.4 / 96 is about 0.2646 mm per pixel, so a pixel count times this factor gives a
			// size in mm.
			wd_varrpixelmmx.setValeur(new WDReel(25.4d).opDiv(wd_varlresolutionx_x));
			// le mm
			
			//stockage dans une chaine de toutes les informations sur l'image
			wd_varstrImageInfo_X.setValeur(WDAPIBitmap.infoBitmap("tmp.jpg"));
			
			
			 // infoBitmap returns "BAD" when the file is not a readable image; in that case
			 // nothing is printed and the temporary file is still deleted.
			 if (wd_varstrImageInfo_X.opDiff("BAD"))
				 {
				// Fields 3 and 2 of the info string hold the height and width in pixels.
				wd_varnHauteur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(wd_varstrImageInfo_X,3)));
				wd_varnLargeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(wd_varstrImageInfo_X,2)));
				
				//acces aux parametres de l'imprimante
				
				  
				 if (WDAPIPrint.iConfigure().getBoolean())
					 {
					 // The image width in mm is the pixel width times 25.4/96; if it exceeds the
					 // page width less a 40 mm margin, the image is scaled down to fit, otherwise
					 // it is printed at its own size. It is never scaled up.
					 if (WDAPIPrint.iLargeurPage().opMoins(40).opInf(wd_varrpixelmmx.opMult(wd_varnLargeur)))
						 {
						// Worked example: a 1000-pixel-wide image at 96 dpi is about 264.6 mm; on
						// a 210 mm page the usable width is 170 mm, so the ratio is 170 / 264.6,
						// about 0.64.
						wd_varnRatio1.setValeur(WDAPIPrint.iLargeurPage().opMoins(40).opDiv(wd_varrpixelmmx.opMult(wd_varnLargeur)));
						}
					else
						 {
						wd_varnRatio1.setValeur(1);
						}
					// Centres the scaled image horizontally: half of what is left of the page
					// width after the scaled image width.
					wd_varnPositionX.setValeur((WDAPIPrint.iLargeurPage().opMoins(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnLargeur))).opDiv(2));
					wd_varnPositionY.setValeur(20);
					
					// The same ratio is applied to width and height, so the printed image keeps
					// its aspect ratio; the last two arguments are the bottom-right corner.
					WDAPIPrint.iImprimeImage("tmp.jpg",wd_varnPositionX.getDouble(),wd_varnPositionY.getDouble(),
					                 wd_varnPositionX.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnLargeur)).getDouble(),wd_varnPositionY.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnHauteur)).getDouble());
					//creation de la liste des personnes
					//recuperation du texte du memo description situe avant le marqueur L-PERS
					if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-PERS")).opSup(1))
						 {
						// Only the part before the marker is kept, then each entry of the L_PERS
						// list is appended, each followed by ";  ". An empty list adds nothing
						// after the line break.
						wd_varsTexte.setValeur(WDAPIChaine.extraitChaine(mWD_DESC,1,new WDChaine("L-PERS")).opPlus("\r\n"));
						wd_varry.setValeur(1);
						// List indices are 1-based, so the loop runs from 1 up to and including
						// the occurrence count.
						while (wd_varry.opInfEgal(WDAPIListe.listeOccurrence(mWD_L_PERS)))
							 {
							wd_varsTexte.setValeur(wd_varsTexte.opPlus(mWD_L_PERS.get(wd_varry)).opPlus(";  "));
							wd_varry.opInc();
							}
						}
					else
						 {
						wd_varsTexte.setValeur(mWD_DESC);
						}
					// The text starts 2 mm below the bottom edge of the printed image, at the same
					// left position as the image.
					WDAPIPrint.iImprime(WDAPIPrint.iPosX(wd_varnPositionX.getDouble()).opPlus(WDAPIPrint.iPosY((wd_varnPositionY.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnHauteur)).opPlus(2)).getDouble())).opPlus("").opPlus(wd_varsTexte).opPlus("").getString());
					
					// Ends the print job; nothing reaches the printer until this call.
					WDAPIPrint.iFinImprime();
					}
				}
			// Deletes the temporary JPEG on every path that gets past the write check, whether or
			// not printing took place.
			WDAPIFichier.fSupprime("tmp.jpg");
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'QUITTER'.
	class GWDquitter extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568204254313L);
			setChecksum("-1094735139");
			setNom("QUITTER");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Fermer","Schliessen"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(170,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(9);
			setAltitude(12);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ABANDON-.BMP","C:\\MES PROJETS\\GH_HQVIS\\ABANDON-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Closes the current window, which is this viewer.
			WDAPIFenetre.ferme();
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le champ image 'IMAGE2'.
	class GWDIMAGE2 extends WDImage
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568125217897L);
			setChecksum("-1173769731");
			setNom("IMAGE2");
			setType(8);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(42,695);
			setTailleInitiale(34,34);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\LOUPE.CUR","C:\\MES PROJETS\\GH_HQVIS\\LOUPE.CUR"));
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(1);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(4,-234881024,-251658240,-218103808,4,4);
			activerEcoute();
			}

		/**
		 * Image controls register no listener, so they react to no click.
		 */
		public void activerEcoute() { }

		}
//*******************************************************************
	// Classe interne représentant le champ image 'IMAGE3'.
	class GWDIMAGE3 extends WDImage
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785566412893289L);
			setChecksum("1408872957");
			setNom("IMAGE3");
			setType(8);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(86,693);
			setTailleInitiale(34,34);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\MAIN5.CUR","C:\\MES PROJETS\\GH_HQVIS\\MAIN5.CUR"));
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(14);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(1);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(4,-234881024,-251658240,-218103808,4,4);
			activerEcoute();
			}

		public void activerEcoute() { }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'MAIL'.
	class GWDMAIL extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567338982505L);
			setChecksum("-1960006947");
			setNom("MAIL");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Mail","EMail"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,147);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(12);
			setAltitude(15);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\DEPART1-.BMP","C:\\MES PROJETS\\GH_HQVIS\\DEPART1-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			WDObjet wd_vardossiercourant = new WDChaine();
			WDObjet wd_varindice = new WDEntier();
			
			
			//pas encore disponible en JAVA
			if (WDAPIVM.enModeJava().opEgal(true))
				 {
				
				WDAPIFenetre.info(WDChaineMultilangue.getString("pas encore disponible sur JAVA","noch nicht mit JAVA verfügbar",
				                 "","",""));
				           		  return;
				}
			
			// Creates the temporary folder first so that the JPEG save below has a target
			// directory.
			WDAPIFichier.fRepCree("c:\\tmp");
			WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"),"c:\\tmp\\tmp.jpg");
			
			// récupération du dossier courant
			wd_vardossiercourant.setValeur(WDAPIFichier.fRepEnCours());
			WDAPIJava.erreurGeneration("Erreur sur l'objet: viewer.MAIL\r\n\tTraitement : Clic sur MAIL\r\n\tCode: 1000011\r\n\tMessage: La fonction <EmailOuvreSession> du framework WL/Java ne propose aucune syntaxe adapt\u00e9e.\r\n\tLigne : 14, Colonne : 9\r\n\r\n");
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'COPIER_IMAGE'.
	class GWDCOPIER_IMAGE extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567889419384L);
			setChecksum("-1409570068");
			setNom("COPIER_IMAGE");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Copier pour coller","Kopieren zum Einfügen"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,58);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(14);
			setAltitude(16);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Copies the IMAGE control's content to the clipboard.
			WDAPIDiversSTD.versPressePapier(mWD_IMAGE);
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'HELP'.
	class GWDHELP extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567908424856L);
			setChecksum("-1390564596");
			setNom("HELP");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Aide","Help"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(142,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(15);
			setAltitude(17);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\AIDE6-.BMP","C:\\MES PROJETS\\GH_HQVIS\\AIDE6-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Nation value 1 selects the German help window; every other value opens the default
			// help window.
			if (WDAPIVM.nation().opEgal(1))
				 {
				WDAPIFenetre.ouvre(new WDChaine("help_d"));
				}
			else
				 {
				WDAPIFenetre.ouvre(new WDChaine("help"));
				}
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}

   class GWDDIAPO_I extends WDBouton
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785566834027687L);
         setChecksum("1830005531");
         setNom("DIAPO_I");
         setType(4);
         setBulle(WDChaineMultilangue.getString("Diapo", "Diapo"));
         setLibelle(WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(4);
         setPositionInitiale(196, 82);
         setTailleInitiale(24, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setNumTab(16);
         setAltitude(18);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(false);
         setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ENGRENA-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\ENGRENA-.BMP"), 0, 2);
         setDessinLisereFocus(true);
         setLibelleVAlign(2);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
         activerEcoute();
      }

      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         WDObjet l_variable = new WDChaine();
         WDObjet l_zconten = new WDEntier();
         WDObjet l_chaine = new WDEntier();
         WDObjet l_beezeater = new WDReel();
         WDObjet l_yo = new WDReel();
         WDObjet l_ok = new WDReel();
         WDObjet l_boite = new WDChaine();
         WDObjet l_number = new WDEntier();
         WDObjet l_l_pers = new WDEntier();
         WDObjet l_user = new WDChaine();
         WDObjet i = new WDEntier();
         WDObjet stop = new WDBooleen();
         WDObjet l_truc = new WDEntier();
         WDObjet l_bobo = new WDEntier();
         WDObjet l_point = new WDChaine();
         WDObjet l_xx = new WDEntier();
         WDObjet l_yy = new WDEntier();
         WDObjet l_toto = new WDEntier();
         WDObjet l_zz2 = new WDEntier();
         WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

         l_variable.setValeur(WDAPIBitmap.infoBitmap(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()));
         mWD_IMAGE.setValeur(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)));

         l_zconten.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_variable, 2)));
         l_chaine.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_variable, 3)));

         // scale factor so that the bitmap fits in the window, never below 1
         l_beezeater.setValeur(l_zconten.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
         l_yo.setValeur(l_chaine.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
         if (l_beezeater.opInf(l_yo))
         {
            l_ok.setValeur(l_yo);
         }
         else
         {
            l_ok.setValeur(l_beezeater);
         }
         if (l_ok.opInf(1))
         {
            l_ok.setValeur(1);
         }

         WDAPIDessin.dFinDessin(new WDChaine("image"));
         WDAPIDessin.dDebutDessin(new WDChaine("image"));

         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
            l_number.setValeur(1);
            l_l_pers.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));

            // count the entries to set the gauge range
            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n"))
            {
               if (WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":")).opDiff("..."))
               {
                  l_l_pers.opInc();
               }
               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
            mWD_Jauge1.setBorneMin(new WDEntier(1));
            mWD_Jauge1.setBorneMax(l_l_pers);

            l_number.setValeur(1);
            i.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            stop.setValeur(false);

            // show each entry's region in turn until Ctrl is held down
            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n") & !stop.getBoolean())
            {
               if (WDAPIChaine.sansEspace(
                     WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":"))).opDiff("....")
                     & WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":"))).opDiff("..."))
               {
                  l_truc.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(","))).opDiv(l_ok));
                  l_bobo.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 3, new WDChaine(","))).opDiv(l_ok));
                  WDAPIDessin.dFinDessin(new WDChaine("image"));
                  WDAPIDessin.dDebutDessin(new WDChaine("image"));
                  WDAPIDessin.dTexte(l_truc.getInt(), l_bobo.getInt(), "X", 0xFF);
                  GWDCPProcedures_globales_de_GH_HQVIS.fWD_affregion(l_truc, l_bobo.opPlus(17), new WDChaine("image"), WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":")));
                  i.opInc();
                  mWD_Jauge1.setValeur(i);
                  WDAPIVM.multitache(-200);
                  if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean())
                  {
                     stop.setValeur(true);
                  }
               }
               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
            mWD_REGION.setVisible(false);
         }
         else
         {
            WDAPIDessin.dFinDessin(new WDChaine("image"));
         }

         WDAPIDessin.dFinDessin(new WDChaine("image"));
         WDAPIDessin.dDebutDessin(new WDChaine("image"));

         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));

            l_number.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));

            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n"))
            {

               l_truc.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(","))).opDiv(l_ok));
               l_bobo.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 3, new WDChaine(","))).opDiv(l_ok));

               WDAPIDessin.dRectangle(l_truc.opMoins(4).getInt(), l_bobo.opMoins(7).getInt(), l_truc.opPlus(12).getInt(), l_bobo.opPlus(9).getInt(),
                     0x00FFFFFF, 0x00FFFFFF);

               WDAPIDessin.dTexte(l_truc.opMoins(6).getInt(), l_bobo.opMoins(6).getInt(),
                     WDAPIChaine.extraitChaine(l_user, 1, new WDChaine(",")).getString(), 0);

               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
         }
         else
         {
            WDAPIDessin.dFinDessin(new WDChaine("image"));
         }

         // annotations of the L-COMM section
         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-COMM")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-COMM\r\n")), 1, new WDChaine("L-PERS\r\n")));
            l_number.setValeur(1);
            l_point.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            while (l_point.opDiff("; \r\n") & l_point.opDiff("\u0004") & l_point.opDiff(" \r\n\r\n\r\n"))
            {
               l_xx.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 2, new WDChaine(","))).opDiv(l_ok));
               l_yy.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 3, new WDChaine(","))).opDiv(l_ok));
               l_toto.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 4, new WDChaine(","))).opDiv(l_ok));
               l_zz2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 5, new WDChaine(","))).opDiv(l_ok));
               WDAPIDessin.dCercle(l_xx.getInt(), l_yy.getInt(), l_toto.getInt(), l_zz2.getInt(), -1, 0xFF);
               WDAPIDessin.dRectangle((l_xx.opPlus(l_toto)).opDiv(2).getInt(), l_yy.opPlus(1).getInt(), ((l_xx.opPlus(l_toto)).opDiv(2)).opPlus(18).getInt(), l_yy.opPlus(15).getInt(), 0x00FFFFFF, 0x00FFFFFF);
               WDAPIDessin.dTexte((l_xx.opPlus(l_toto)).opDiv(2).getInt(), l_yy.getInt(), WDAPIChaine.extraitChaine(l_point, 1, new WDChaine(",")).getString(), 0xFF);

               l_number.opInc();
               l_point.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
         }

         WDAPIDivers.message("");
         mWD_Jauge1.setValeur(0);
      }

      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   class GWDDIAPO_L extends WDBouton
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785568238791910L);
         setChecksum("-1060197542");
         setNom("DIAPO_L");
         setType(4);
         setBulle(WDChaineMultilangue.getString("Diapo", "Diapo"));
         setLibelle(WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(4);
         setPositionInitiale(65, 25);
         setTailleInitiale(26, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setNumTab(17);
         setAltitude(19);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(false);
         setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\FILM1-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\FILM1-.BMP"), 0, 2);
         setDessinLisereFocus(true);
         setLibelleVAlign(2);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
         activerEcoute();
      }

      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         WDObjet l_bpetitb = new WDBooleen();
         if (WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Commencer au début?", "Beim 1. Bild anfangen?", "", "", "")).opEgal(0x01))
         {
            WDAPIListe.listeSelectPlus(mWD_bilder, new int[]{1});
         }
         mWD_Jauge2.setBorneMin(mWD_bilder);
         mWD_Jauge2.setBorneMax(WDAPIListe.listeOccurrence(new WDChaine("bilder")));

         // slide show over the list, stopped by holding Ctrl
         while (mWD_bilder.opInfEgal(WDAPIListe.listeOccurrence(new WDChaine("bilder"))))
         {
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));

            WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

            WDAPIVM.multitache(-200);
            l_bpetitb.setValeur(false);
            if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean())
            {
               l_bpetitb.setValeur(true);
               break;
            }

            WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

            // runs the click code of DIAPO_I for the current picture
            WDAPIVM.executeTraitement(mWD_DIAPO_I, 18);

            if (mWD_bilder.opInf(WDAPIListe.listeOccurrence(new WDChaine("bilder"))))
            {
               WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{mWD_bilder.opPlus(1).getInt()});
            }
            else
            {
               break;
            }
            mWD_Jauge2.setValeur(mWD_bilder);
         }
         mWD_Jauge2.setValeur(0);
         WDAPIDivers.message("");
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }


    class GWDSANSNOM extends WDBouton {

      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFviewer.this.getWDFenetreThis());
        setQuid(5500785567985560884L);
        setChecksum("-1313428568");
        setNom("SANSNOM");
        setType(4);
        setBulle(WDChaineMultilangue.getString("Cacher/Afficher les N\u00b0", "Nr Anzeigen/Entfernen"));
        setLibelle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(4);
        setPositionInitiale(196,107);
        setTailleInitiale(24,24);
        setPlan(0);
        setClicDroit("");
        setAncrage(0);
        setImageEtat(1);
        setImageFondEtat(1);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setNumTab(18);
        setAltitude(20);
        setTauxAncrage(1000,1000,1000,1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setTailleHalo(0,0);
        setPresenceLibelle(true);
        setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ECRITUR-.BMP",
                "C:\\MES PROJETS\\GH_HQVIS\\ECRITUR-.BMP"),0,2);
        setDessinLisereFocus(true);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setStyleLibelleRepos(255,creerPolice("Arial",-13.0,1));
        setStyleLibelleSurvol(255,creerPolice("Arial",-13.0,1));
        setStyleLibelleEnfonce(255,creerPolice("Arial",-13.0,1));
        setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
        setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
        setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
        setImageFondTroisImage(false);
        setImageFond9Images(false);
        setImageFond(WDChaineMultilangue.getString("", ""),1,0,2,1);
        activerEcoute();
      }
      public void activerEcoute() {
        activerEcouteurClic();
      }
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        new WDBooleen();
        WDObjet infoImage = new WDChaine();
        WDObjet largeurImage = new WDEntier();
        WDObjet hauteurImage = new WDEntier();
        WDObjet rapportLargeur = new WDReel();
        WDObjet rapportHauteur = new WDReel();
        WDObjet rapport = new WDReel();
        WDObjet tailleALire = new WDEntier();
        WDObjet idFichier = new WDEntier();
        WDObjet contenuFichier = new WDChaine();
        WDObjet listeElements = new WDChaine();
        WDObjet indice = new WDEntier();
        WDObjet personne = new WDChaine();
        WDObjet xPersonne = new WDEntier();
        WDObjet yPersonne = new WDEntier();
        WDObjet commentaire = new WDChaine();
        WDObjet x1 = new WDEntier();
        WDObjet y1 = new WDEntier();
        WDObjet x2 = new WDEntier();
        WDObjet y2 = new WDEntier();
        // The button toggles: when numbers are showing (flag false), it ends the drawing and
        // clears its own text. Otherwise it shows "X" and redraws everything from the file.
        if (GWDPGH_HQVIS.vWD_yadesnum.opEgal(false)) {
          WDAPIDessin.dFinDessin(new WDChaine("image"));
          setValeur(" ");
          GWDPGH_HQVIS.vWD_yadesnum.setValeur(true);
        }
        else {
          setValeur("X");
          GWDPGH_HQVIS.vWD_yadesnum.setValeur(false);
          // Image size comes from the file at REP plus the selected bilder entry. The size is then
          // taken from fields 2 and 3 of the returned info string.
          infoImage.setValeur(WDAPIBitmap.infoBitmap(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()));
          largeurImage.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(infoImage, 2)));
          hauteurImage.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(infoImage, 3)));
          // Ratio of image size to the window's inner area minus a 250 by 200 margin. Example: an
          // image 1500 wide in a window 1000 wide gives 1500 / (1000 - 250) = 2.0. A window 250
          // wide or less makes this divisor zero or negative.
          rapportLargeur.setValeur(largeurImage.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
          rapportHauteur.setValeur(hauteurImage.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
          // Keeps the larger of the two ratios, so the image fits the free area on both axes.
          // Example: ratios 2.0 and 1.5 give 2.0.
          if (rapportLargeur.opInf(rapportHauteur)) {
            rapport.setValeur(rapportHauteur);
          }
          else {
            rapport.setValeur(rapportLargeur);
          }
          // The ratio never drops below 1: small images are never enlarged, and stored coordinates
          // are then drawn unchanged.
          if (rapport.opInf(1)) {
            rapport.setValeur(1);
          }
          WDAPIDessin.dDebutDessin(new WDChaine("image"));
          // The file read for the description is the path held in IMAGE, not the REP-plus-bilder
          // path measured above. If both do not name the same file, the markers drawn are placed
          // against the wrong image.
          idFichier.setValeur(WDAPIFichier.fOuvre(mWD_IMAGE.getString(),1));
          // When the file cannot be opened, DESC keeps its earlier text. The person and comment
          // blocks below are then still parsed from that text.
          if (idFichier.opSup(0)) {
            // lit au plus 32000 octets du fichier pour y chercher la description
            if (WDAPIFichier.fTaille(new WDChaine("").opPlus(mWD_IMAGE).opPlus("").getString()).opSup(32000)) {
              tailleALire.setValeur(32000);
            }
            else {
              tailleALire.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(mWD_IMAGE).opPlus("").getString()));
            }
            contenuFichier.setValeur(WDAPIFichier.fLit(idFichier.getInt(),tailleALire.getInt()));
            if (WDAPIChaine.position(contenuFichier,new WDChaine("GHDESC>")).opSup(0)) {
              // Keeps the text between "GHDESC>" and "<GHDESC". Stored "<CR>" markers are turned
              // into real line breaks, and the L-PERS and L-COMM parsing below depends on those
              // breaks.
              mWD_DESC.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(contenuFichier,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")),new WDChaine("<CR>"),new WDChaine("\r\n")));
            }
            else if (WDAPIChaine.position(contenuFichier,new WDChaine("GHDESC)")).opSup(0)) {
              // the form exec_exiftool writes, read as the display reads it
              mWD_DESC.setValeur(WDAPIChaine.remplace(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(contenuFichier,2,new WDChaine("GHDESC)")),1,new WDChaine("(GHDESC")),new WDChaine("(CR)"),new WDChaine("\r\n")),new WDChaine("_"),new WDChaine(" ")));
            }
            else {
              mWD_DESC.setValeur(WDChaineMultilangue.getString("Cette image n'a pas été traitée par GenHisto ou Kikèoù.\r\nSi c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.", "Das Bild wurde nicht unter GenHisto oder Kikèoù behandelt.\r\nWäre es der Fall, die Kommentare und die Personen-Liste würden angezeit werdenund die Personen wären auf dem Bild nummeriert.", "", "", ""));
            }
            WDAPIFichier.fFerme(idFichier.getInt());
          }
          // PRISE EN COMPTE DES PERSONNES
          if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-PERS")).opSup(0)) {
            // Drawing is started again here although it already began above. The person and
            // comment blocks each start their own drawing.
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            listeElements.setValeur(WDAPIChaine.extraitChaine(mWD_DESC,2,new WDChaine("L-PERS\r\n")));
            indice.setValeur(1);
            personne.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            // Loop ends on the first entry equal to " \r\n", "\r\n" or "\004", the value
            // extractChaine is taken to give once the index passes the last ";" field. A list with
            // none of these endings never stops, so the end-of-list tokens must stay in step with
            // what writes the L-PERS block.
            while (personne.opDiff(" \r\n") & personne.opDiff("\004") & personne.opDiff("\r\n")){
              // Stored person coordinates are in image pixels. Dividing by the ratio puts them in
              // displayed pixels. Example: x 600 with ratio 2.0 is drawn at 300.
              xPersonne.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(personne,2,new WDChaine(",")))
                                                  .opDiv(rapport));
              yPersonne.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(personne,3,new WDChaine(",")))
                                                  .opDiv(rapport));
              // White box from (x-4, y-7) to (x+12, y+9), 16 by 16 pixels, under the label drawn
              // at (x-6, y-6). Each entry is read as "name,x,y".
              WDAPIDessin.dRectangle(xPersonne.opMoins(4).getInt(),yPersonne.opMoins(7).getInt(),
                                     xPersonne.opPlus(12).getInt(),yPersonne.opPlus(9).getInt(),
                                     (int)16777215,16777215);
              WDAPIDessin.dTexte(xPersonne.opMoins(6).getInt(),yPersonne.opMoins(6).getInt(),WDAPIChaine.extraitChaine(personne,1,new WDChaine(",")).getString(),(int)0); // Nom
              indice.opInc();
              personne.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            }
          }
          else {
            // Without a person list, drawing is ended before comments are handled, and the comment
            // block starts drawing again only if it finds "L-COMM".
            WDAPIDessin.dFinDessin(new WDChaine("image"));
          }
          if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-COMM")).opSup(0)) {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            // Takes the text after "L-COMM\r\n" and keeps only what comes before "L-PERS\r\n", so
            // comments read after persons never pick up person entries.
            listeElements.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC,2,new WDChaine("L-COMM\r\n")),1,new WDChaine("L-PERS\r\n")));
            indice.setValeur(1);
            commentaire.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            // Comment entries end on different tokens than persons ("; \r\n", " \r\n\r\n\r\n" or
            // "\004"), because the L-COMM slice is cut off just before "L-PERS\r\n" and carries
            // that block's trailing blank lines.
            while (commentaire.opDiff("; \r\n") & commentaire.opDiff("\004") & commentaire.opDiff(" \r\n\r\n\r\n")){
              // Each comment entry is read as "text,x1,y1,x2,y2". All four coordinates are scaled
              // by the same ratio as the persons.
              x1.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,2,new WDChaine(",")))
                                                  .opDiv(rapport));
              y1.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,3,new WDChaine(",")))
                                                  .opDiv(rapport));
              x2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,4,new WDChaine(",")))
                                                  .opDiv(rapport));
              y2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,5,new WDChaine(",")))
                                                  .opDiv(rapport));
              WDAPIDessin.dCercle(x1.getInt(),y1.getInt(),
                                  x2.getInt(),y2.getInt(),
                                  -1,255);
              // The label box starts at the horizontal middle of the circle. Example: x1 100 and
              // x2 140 give 120, so the box runs from 120 to 138 and sits at y1+1 to y1+15.
              WDAPIDessin.dRectangle(x1.opPlus(x2).opDiv(2).getInt(),y1.opPlus(1).getInt(),
                                     x1.opPlus(x2).opDiv(2).opPlus(18).getInt(),y1.opPlus(15).getInt(),
                                     (int)16777215,16777215);
              WDAPIDessin.dTexte(x1.opPlus(x2).opDiv(2).getInt(),y1.getInt(),WDAPIChaine.extraitChaine(commentaire,1,new WDChaine(",")).getString(),255);
              indice.opInc();
              commentaire.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            }
          }
          // An empty message is shown after all drawing is done.
          WDAPIDivers.message("");
        }
      }
    }


  /**
   * A hidden table with three text columns: FICHIER, CHRONO and SIGN.
   */
  class GWDLISTE extends WDTable {


    class GWDFICHIER extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785572543000391L);
        setNom("FICHIER");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(186);
        setTitre(WDChaineMultilangue.getString("Fichier", "Datei"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(120);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDFICHIER mWD_FICHIER = new GWDFICHIER();


    class GWDCHRONO extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785572291145543L);
        setNom("CHRONO");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(100);
        setTitre(WDChaineMultilangue.getString("Chrono", "Chrono"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(12);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDCHRONO mWD_CHRONO = new GWDCHRONO();


    class GWDSIGN extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785571427905351L);
        setNom("SIGN");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(100);
        setTitre(WDChaineMultilangue.getString("Signature", "Signatur"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(20);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDSIGN mWD_SIGN = new GWDSIGN();

    /**
     * Columns are added to the table before each column initialises itself, and the add order sets
     * the column order.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      ajouterColonne("FICHIER",mWD_FICHIER);
      ajouterColonne("CHRONO",mWD_CHRONO);
      ajouterColonne("SIGN",mWD_SIGN);
      mWD_FICHIER.initialiserObjet();
      mWD_CHRONO.initialiserObjet();
      mWD_SIGN.initialiserObjet();
    }
    public void initialiserObjet() {
      super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("",0.0,false,false);
        setQuid(5500785568176794463L);
        setChecksum("-1122192709");
        setNom("LISTE");
        setType(9);
        setBulle(WDChaineMultilangue.getString("", ""));
        setLibelle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setCouleur(-167772160);
        setCouleurFond(0);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(6);
        setYInitial(323);
        setLargeurInitiale(194);
        setHauteurInitiale(232);
        setValeurInitiale("");
        setPlan(2);
        setClicDroit("");
        setDoubleClic("");
        setAncrage(0);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(Integer.MAX_VALUE);
        setHauteurMax(Integer.MAX_VALUE);
        setVisibleInitial(false);
        setNumTab(19);
        setAltitude(21);
        setHauteurLigne(15);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setAscenseurHorizontal(1);
        setAscenseurVertical(0);
        setModeSelection(5);
        setSaisieEnCascade(false);
        setLettreAppel(65535);
        setNumColonneAncree(0);
        setRetourLigneParEntree(false);
        setEnregistrementSortieLigne(true);
        setPersistant(false);
        setPresenceLibelle(false);
        setStyleLibelle(-167772160,"MS Sans Serif",-10.0,false,false,3);
        setCadreExterieur(2,-234881024,0,0,4,4);
        setCadreInterne(1,-1,0,0,4,4);
        setStyleAscenseur(14,-159383552,-234881024,-234881024,-218103808,4,4,0);
        setStyleSelection(16777215,-184549376,creerPolice("MS Sans Serif",-10.0,0));
        setCouleurFondLignePaire(15269887);
        setCouleurFondLigneImpaire(16777215);
        setCouleurLignePaire(-167772160);
        setCouleurLigneImpaire(-167772160);
        setStyleSeparateurVerticaux(false,0);
        setStyleSeparateurHorizontaux(false,0);
        setCadreTitreColonne(6,20,-234881024,-234881024,-218103808,4,4,true);
        setStyleTitreColonne(-167772160,"MS Sans Serif",-10.0,false,false,0,false);
        setDessinerLigneVide(true);
        activerEcoute();
        // Sub-objects are set up only after the table's own properties and listeners are in place.
        initialiserSousObjets();
      }
      
      
      public void entreeChamp() {
      super.entreeChamp();
        // When the table value is below 1, all action buttons are set to state 4 and made visible
        // together. They must stay in step with the same state used by SANSNOM's initial setup.
        if (opInf(1)) {
          mWD_IMPRIME.setEtat(4);
          mWD_IMPRIME.setVisible(true);
          mWD_MAIL.setEtat(4);
          mWD_MAIL.setVisible(true);
          mWD_COPIER_IMAGE.setEtat(4);
          mWD_COPIER_IMAGE.setVisible(true);
          mWD_COPIER_DESC.setEtat(4);
          mWD_COPIER_DESC.setVisible(true);
          mWD_DIAPO_I.setEtat(4);
          mWD_DIAPO_I.setVisible(true);
          mWD_DIAPO_L.setEtat(4);
          mWD_DIAPO_L.setVisible(true);
          mWD_SANSNOM.setEtat(4);
          mWD_SANSNOM.setVisible(true);
          mWD_IMPRIME_1.setEtat(4);
          mWD_IMPRIME_1.setVisible(true);
        }
      }


        public GWDLISTE()
        {
            mWD_FICHIER = new GWDFICHIER();
        }





        public void entreeSaisieLigne()
        {
            super.entreeSaisieLigne();
            WDObjet vWD_IMAGE = (WDObjet) new WDChaine();
            WDObjet vWD_X_REEL = (WDObjet) new WDEntier();
            WDObjet vWD_Y_REEL = (WDObjet) new WDEntier();
            WDObjet vWD_RATIO_X = (WDObjet) new WDReel();
            WDObjet vWD_RATIO_Y = (WDObjet) new WDReel();
            WDObjet vWD_RATIO = (WDObjet) new WDReel();
            WDObjet vWD_H_FICHIER = (WDObjet) new WDEntier();
            WDObjet vWD_T_FICHIER = (WDObjet) new WDEntier();
            WDObjet vWD_CHAINE = (WDObjet) new WDChaine();
            WDObjet vWD_COMMENT = (WDObjet) new WDChaine();
            WDObjet vWD_I = (WDObjet) new WDEntier();
            WDObjet vWD_C = (WDObjet) new WDChaine();
            WDObjet vWD_X_COMMENT = (WDObjet) new WDEntier();
            WDObjet vWD_Y_COMMENT = (WDObjet) new WDEntier();
            WDObjet vWD_X_DIAM = (WDObjet) new WDEntier();
            WDObjet vWD_Y_DIAM = (WDObjet) new WDEntier();
            WDObjet vWD_C_PERS = (WDObjet) new WDChaine();
            WDObjet vWD_X_PERS = (WDObjet) new WDEntier();
            WDObjet vWD_Y_PERS = (WDObjet) new WDEntier();

            if(opSup(0) == true)
            {
                GWDFviewer.this.mWD_IMPRIME.setEtat(0);
                GWDFviewer.this.mWD_IMPRIME.setVisible(true);
                GWDFviewer.this.mWD_MAIL.setEtat(0);
                GWDFviewer.this.mWD_MAIL.setVisible(true);
                GWDFviewer.this.mWD_COPIER_IMAGE.setEtat(0);
                GWDFviewer.this.mWD_COPIER_IMAGE.setVisible(true);
                GWDFviewer.this.mWD_COPIER_DESC.setEtat(0);
                GWDFviewer.this.mWD_COPIER_DESC.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_I.setEtat(0);
                GWDFviewer.this.mWD_DIAPO_I.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_L.setEtat(0);
                GWDFviewer.this.mWD_DIAPO_L.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setEtat(0);
                GWDFviewer.this.mWD_SANSNOM.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setValeur("X");
                GWDFviewer.this.mWD_IMPRIME_1.setEtat(0);
                GWDFviewer.this.mWD_IMPRIME_1.setVisible(true);
            }
            else
            {
                GWDFviewer.this.mWD_IMPRIME.setEtat(4);
                GWDFviewer.this.mWD_IMPRIME.setVisible(true);
                GWDFviewer.this.mWD_MAIL.setEtat(4);
                GWDFviewer.this.mWD_MAIL.setVisible(true);
                GWDFviewer.this.mWD_COPIER_IMAGE.setEtat(4);
                GWDFviewer.this.mWD_COPIER_IMAGE.setVisible(true);
                GWDFviewer.this.mWD_COPIER_DESC.setEtat(4);
                GWDFviewer.this.mWD_COPIER_DESC.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_I.setEtat(4);
                GWDFviewer.this.mWD_DIAPO_I.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_L.setEtat(4);
                GWDFviewer.this.mWD_DIAPO_L.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setEtat(4);
                GWDFviewer.this.mWD_SANSNOM.setVisible(true);
                GWDFviewer.this.mWD_IMPRIME_1.setEtat(4);
                GWDFviewer.this.mWD_IMPRIME_1.setVisible(true);
            }


            WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
            vWD_IMAGE.setValeur(WDAPIBitmap.infoBitmap(GWDFviewer.this.mWD_REP.opPlus(mWD_FICHIER).getString()));
            vWD_X_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMAGE, 2)));
            vWD_Y_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMAGE, 3)));
            vWD_RATIO_X.setValeur(vWD_X_REEL.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
            vWD_RATIO_Y.setValeur(vWD_Y_REEL.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
            if(vWD_RATIO_X.opInf(vWD_RATIO_Y) == true)
            {
                vWD_RATIO.setValeur(vWD_RATIO_Y);
            }
            else
            {
                vWD_RATIO.setValeur(vWD_RATIO_X);
            }
            if(vWD_RATIO.opInf(1) == true)
            {
                vWD_RATIO.setValeur(1);
            }
            GWDFviewer.this.mWD_IMAGE.setLargeur(vWD_X_REEL.opDiv(vWD_RATIO).getInt());
            GWDFviewer.this.mWD_IMAGE.setHauteur(vWD_Y_REEL.opDiv(vWD_RATIO).getInt());
            GWDFviewer.this.mWD_CLICAGE1.setHauteur(GWDFviewer.this.mWD_IMAGE.getHauteur().getInt());
            GWDFviewer.this.mWD_CLICAGE1.setLargeur(GWDFviewer.this.mWD_IMAGE.getLargeur().getInt());
            GWDFviewer.this.mWD_IMAGE.setValeur(GWDFviewer.this.mWD_REP.opPlus(mWD_FICHIER));
            GWDFviewer.this.mWD_DESC.setLigne(GWDFviewer.this.mWD_IMAGE.getLigne().opPlus(GWDFviewer.this.mWD_IMAGE.getHauteur()).getInt());
            GWDFviewer.this.mWD_DESC.setLargeur(GWDFviewer.this.mWD_IMAGE.getLargeur().opPlus(5).getInt());
            GWDFviewer.this.mWD_DESC.setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(GWDFviewer.this.mWD_DESC.getLigne()).opMoins(20).getInt());
            GWDFviewer.this.mWD_COPIER_DESC.setLigne(GWDFviewer.this.mWD_DESC.getLigne().getInt());
            vWD_H_FICHIER.setValeur(WDAPIFichier.fOuvre(GWDFviewer.this.mWD_IMAGE.getString(),1));
            if(vWD_H_FICHIER.opSup(0) == true)
            {
                if((WDAPIFichier.fTaille(new WDChaine("").opPlus(GWDFviewer.this.mWD_IMAGE).opPlus("").getString())).opSup(32000) == true)
                {
                    vWD_T_FICHIER.setValeur(32000);
                }
                else
                {
                    vWD_T_FICHIER.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(GWDFviewer.this.mWD_IMAGE).opPlus("").getString()));
                }
                vWD_CHAINE.setValeur(WDAPIFichier.fLit(vWD_H_FICHIER.getInt(), vWD_T_FICHIER.getInt()));
                if(WDAPIChaine.position(vWD_CHAINE, new WDChaine("GHDESC>")).opSup(0) == true)
                {
                    GWDFviewer.this.mWD_DESC.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_CHAINE, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"), new WDChaine("\r\n")));
                }
                else
                {
                    GWDFviewer.this.mWD_DESC.setValeur(/*WDLibelle=Cette image n'a pas été traitée par GenHisto ou Kikéoù.
Si c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.*/WDChaineMultilangue.getString("Cette image n'a pas été traitée par GenHisto ou Kikéoù.\r\nSi c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.","Das Bild wurde nicht unter GenHisto oder Kikéoù behandelt.\r\nWäre es der Fall, die Kommentare und die Personen-Liste würden angezeit werdenund die Personen wären auf dem Bild nummeriert.","","",""));
                }
                WDAPIFichier.fFerme(vWD_H_FICHIER.getInt());
            }
            if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-COMM")).opSup(0) == true)
            {
                WDAPIDessin.dDebutDessin(new WDChaine("image"));
                vWD_COMMENT.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 2, new WDChaine("L-COMM\r\n")), 1, new WDChaine("L-PERS\r\n")));
                vWD_I.setValeur(1);
                vWD_C.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                while(((vWD_C.opDiff("; \r\n")) & (vWD_C.opDiff("\u0004")) & (vWD_C.opDiff(" \r\n\r\n\r\n"))) == true)
                {
                    vWD_X_COMMENT.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 2, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_COMMENT.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 3, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_X_DIAM.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 4, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_DIAM.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 5, new WDChaine(","))).opDiv(vWD_RATIO)));
                    WDAPIDessin.dCercle(vWD_X_COMMENT.getInt(), vWD_Y_COMMENT.getInt(), vWD_X_DIAM.getInt(), vWD_Y_DIAM.getInt(), - 1, 255);
                    WDAPIDessin.dRectangle(vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).getInt(), vWD_Y_COMMENT.opPlus(1).getInt(), vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).opPlus(18).getInt(), vWD_Y_COMMENT.opPlus(15).getInt(), (255) | (255<<8) | (255<<16), (255) | (255<<8) | (255<<16));
                    WDAPIDessin.dTexte(vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).getInt(), vWD_Y_COMMENT.getInt(), WDAPIChaine.extraitChaine(vWD_C, 1, new WDChaine(",")).getString(), 255);
                    vWD_I.opInc();
                    vWD_C.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                }
            }

            if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-PERS")).opSup(0) == true)
            {

                WDAPIDessin.dDebutDessin(new WDChaine("image"));
                vWD_COMMENT.setValeur(WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
                vWD_I.setValeur(1);
                vWD_C_PERS.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                while(((vWD_C_PERS.opDiff(" \r\n")) & (vWD_C_PERS.opDiff("\u0004")) & (vWD_C_PERS.opDiff("\r\n"))) == true)
                {
                    vWD_X_PERS.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C_PERS, 2, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_PERS.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C_PERS, 3, new WDChaine(","))).opDiv(vWD_RATIO)));
                    WDAPIDessin.dRectangle(vWD_X_PERS.opMoins(4).getInt(), vWD_Y_PERS.opMoins(7).getInt(), vWD_X_PERS.opPlus(12).getInt(), vWD_Y_PERS.opPlus(9).getInt(), (255) | (255<<8) | (255<<16), (255) | (255<<8) | (255<<16));
                    WDAPIDessin.dTexte(vWD_X_PERS.opMoins(6).getInt(), vWD_Y_PERS.opMoins(6).getInt(), WDAPIChaine.extraitChaine(vWD_C_PERS, 1, new WDChaine(",")).getString());
                    WDAPIListe.listeAjoute(new WDChaine("L_PERS"), WDAPIChaine.extraitChaine(vWD_C_PERS, 1, new WDChaine(",")).opPlus(" ").opPlus(WDAPIChaine.extraitChaine(vWD_C_PERS, 2, new WDChaine(":"))).getString());
                    vWD_I.opInc();
                    vWD_C_PERS.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                }
            }
            else
            {
                WDAPIDessin.dFinDessin(new WDChaine("image"));
            }
            GWDFviewer.this.mWD_IMAGE.setCurseurSouris(new WDChaine("loupe.cur"));
        }


        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }


    class GWDIMPRIME_1 extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(5500785566713507186L);
            setChecksum("1709485030");
            setNom("IMPRIME_1");
            setType(4);
            setBulle(/*WDLibelle=Imprimer tout*/WDChaineMultilangue.getString("Imprimer tout","Alles drucken"));
            setLibelle(WDChaineMultilangue.getString("",""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("",""));
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(95, 25);
            setTailleInitiale(26, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setNumTab(20);
            setAltitude(22);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(false);
            setImage(/*WDLibelle=C:\MES PROJETS\GH_HQVIS\IMPRIM2-.BMP*/WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP"), 0, 2);
            setDessinLisereFocus(true);

            setLibelleVAlign(2);
            setLibelleHAlign(1);

            setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", - 9.000000, 0));
            setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", - 9.000000, 0));
            setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", - 9.000000, 0));

            setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
            setImageFondTroisImage(false);
            setImageFond9Images(false);
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1);
            activerEcoute();
        }

        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDObjet vWD_RESOL_X = (WDObjet) new WDEntier();
            WDObjet vWD_RESOL_Y = (WDObjet) new WDEntier();
            WDObjet vWD_IMG_INFO = (WDObjet) new WDChaine();
            new WDChaine();
            WDObjet vWD_Y_REEL = (WDObjet) new WDEntier();
            new WDEntier();
            WDObjet vWD_X_REEL = (WDObjet) new WDEntier();
            new WDEntier();
            WDObjet vWD_ECHELLE = (WDObjet) new WDReel();
            WDObjet vWD_POSI_X = (WDObjet) new WDEntier();
            WDObjet vWD_POSI_Y = (WDObjet) new WDEntier();
            new WDEntier();
            new WDEntier();
            WDObjet vWD_MM_PIXEL = (WDObjet) new WDReel();
            WDObjet vWD_NAME_IMG = (WDObjet) new WDChaine();
            WDObjet vWD_I = (WDObjet) new WDEntier();

            if(WDAPITable.tableOccurrence(new WDChaine("liste")).opInf(1))
            {
                return;
            }
            if((WDAPIFenetre.ouiNon(new WDChaine(/*WDLibelle=Imprimer*/WDChaineMultilangue.getString("Imprimer","Drucken","","","")).opPlus(" ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIListe.listeOccurrence(new WDChaine("bilder")))).opPlus(" ").opPlus(/*WDLibelle=Images ?*/WDChaineMultilangue.getString("Images ?","Bilder ?","","","")).getString())).opEgal(0))
            {
                return;
            }
            WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"), "tmp.jpg");
            if(WDAPIFichier.fRep("tmp.jpg").opEgal(""))
            {
                WDAPIFenetre.info(new WDChaine(/*WDLibelle=Disque protégé en écriture*/WDChaineMultilangue.getString("Disque protégé en écriture","Laufwerk schreibgeschützt","","","")).opPlus("\r\n").opPlus(/*WDLibelle=L'mpression n'est pas possible*/WDChaineMultilangue.getString("L'mpression n'est pas possible","Druck nicht möglich","","","")).getString());
                return;
            }
            WDAPIFichier.fSupprime("tmp.jpg");
            if(WDAPIPrint.iConfigure().getBoolean())
            {
                WDAPIListe.listeSelectPlus(new WDChaine("bilder"),  new int[] {
                        1});
                while(GWDFviewer.this.mWD_bilder.opInfEgal(WDAPITable.tableOccurrence(new WDChaine("liste"))))
                {
                    WDAPIFichier.fSupprime("tmp.jpg");
                    GWDFviewer.this.fWD_affiche_image_java(GWDFviewer.this.mWD_bilder.get(GWDFviewer.this.mWD_bilder));
                    WDAPIVM.multitache(-100);
                    WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"), "tmp.jpg");
                    vWD_RESOL_X.setValeur(96);
                    vWD_RESOL_Y.setValeur(96);
                    vWD_MM_PIXEL.setValeur((new WDReel(25.400000)).opDiv(vWD_RESOL_X));
                    vWD_IMG_INFO.setValeur(WDAPIBitmap.infoBitmap("tmp.jpg"));
                    if(vWD_IMG_INFO.opDiff("BAD"))
                    {
                        vWD_Y_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMG_INFO, 3)));
                        vWD_X_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMG_INFO, 2)));
                        if(WDAPIPrint.iLargeurPage().opMoins(40).opInf(vWD_MM_PIXEL.opMult(vWD_X_REEL)) == true)
                        {
                            vWD_ECHELLE.setValeur(WDAPIPrint.iLargeurPage().opMoins(40).opDiv(vWD_MM_PIXEL.opMult(vWD_X_REEL)));
                        }
                        else
                        {
                            vWD_ECHELLE.setValeur(1);
                        }
                        vWD_POSI_X.setValeur((WDAPIPrint.iLargeurPage().opMoins(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_X_REEL))).opDiv(2));
                        vWD_POSI_Y.setValeur(20);
                        WDAPIPrint.iImprimeImage("tmp.jpg", vWD_POSI_X.getDouble(), vWD_POSI_Y.getDouble(), vWD_POSI_X.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_X_REEL)).getDouble(), vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).getDouble());
                        WDAPIPrint.iPosY(vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).opPlus(2).getDouble());
                        if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-PERS")).opSup(1))
                        {
                            vWD_NAME_IMG.setValeur((WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 1, new WDChaine("L-PERS"))).opPlus("\r\n"));

                            vWD_I.setValeur(1);
                            while(vWD_I.opInfEgal(WDAPIListe.listeOccurrence(GWDFviewer.this.mWD_L_PERS)))
                            {
                                vWD_NAME_IMG.setValeur(vWD_NAME_IMG.opPlus(GWDFviewer.this.mWD_L_PERS.get(vWD_I)).opPlus(";  "));
                                vWD_I.opInc();
                            }
                        }
                        else
                        {
                            vWD_NAME_IMG.setValeur(GWDFviewer.this.mWD_DESC);
                        }

                        WDAPIPrint.iImprime(WDAPIPrint.iPosX(vWD_POSI_X.getDouble()).opPlus(WDAPIPrint.iPosY(vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).opPlus(2).getDouble())).opPlus("").opPlus(vWD_NAME_IMG).opPlus("").getString());
                    }
                    WDAPIFichier.fSupprime("tmp.jpg");
                    if(GWDFviewer.this.mWD_bilder.opInf(WDAPIListe.listeOccurrence(new WDChaine("bilder"))) == false)
                    {
                        WDAPIPrint.iFinImprime();
                        return;
                    }
                    else
                    {
                        WDAPIPrint.iSautePage();
                        WDAPIListe.listeSelectPlus(new WDChaine("bilder"),  new int[] {

                                GWDFviewer.this.mWD_bilder.opPlus(1).getInt()});
                        WDAPIVM.multitache(-100);
                    }
                }
            }
        }


        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
	
	class GWDT_PERS extends WDCombo
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0, 0, 180, 17);
			setRectCompPrincipal(0, 17, 180, 22);
			setQuid(5500785567472020866L);
			setChecksum("-1811092017");
			setNom("T_PERS");
			setType(10002);
			setBulle(WDChaineMultilangue.getString("","") );
			setLibelle(WDChaineMultilangue.getString("&Personne","&Person") );
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("","") );
			setCurseurSouris( 0 );
			setMasqueSaisie(new WDChaine( WDChaineMultilangue.getString("","") ) );
			setTaille( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 9, 401 );
			setTailleInitiale( 180, 43 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setClicDroit( "" );
			setCadrageHorizontal( 0 );
			setAncrage( 0 );
			setContenuInitial(WDChaineMultilangue.getString("","") );
			setTriee( true );
			setTailleMin( 0, 0 );
			setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
			setVisibleInitial( false );
			setNumTab( 21 );
			setAltitude( 23 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setAvecSaisie( false );
			setSaisieAssistee( true );
			setDefilementHorizontal( false );
			setSaisieObligatoire( false );
			setLettreAppel( 65535 );
			setNullSiVide( false );
			setRetourneValeurProgrammation( false );
			setPersistant( false );
			setPresenceLibelle( true );
			setStyleLibelle( 0xf6000000, creerPolice("MS Sans Serif", -10.0, 0), 2 );
			setCadreExterieur( 1, 0xffffffff, 0, 0, 4, 4 );
			setCadreInterne( 11, 0xf4800000, 0xf1000000, 0xf3000000, 4, 4 );
			setStyleAscenseur( 14, 0xf6800000, 0xf2000000, 0xf2000000, 0xf3000000, 4, 4 );
			setStyleElement( 0xf6000000, 0xf4800000, creerPolice("MS Sans Serif", -10.0, 0), 15 );
			setStyleSelection( 0xffffff, 0xf5000000, creerPolice("MS Sans Serif", -10.0, 0) );
			setStyleTexteSaisie(0xf6000000, 0xf4800000, "MS Sans Serif", -10.0, false, false);
			setStyleBouton( 14, 0xf4000000, 0xf2000000, 0xf2000000, 0xf3000000, 4, 4 );
			activerEcoute();
		}
		@Override
		public void init()
		{
			super.init();
			// The combo starts in state 4 and is only switched to state 0 by a selection that sets
			// a non-empty filter.
			setEtat( 4 );
			setVisible( true );
		}
		
		
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet v_nb_fichiers = new WDEntier();
			WDObjet v_nb_fichiers2 = new WDEntier();
			WDObjet v_l_fichier = new WDChaine();
			WDObjet v_n_fichier = new WDEntier();
			WDObjet v_entier_lire = new WDEntier();
			WDObjet v_l_lire = new WDChaine();
			WDObjet v_info2 = new WDChaine();
			WDObjet v_info_ref = new WDChaine();
			WDObjet v_info_i2 = new WDChaine();
			WDObjet v_info3 = new WDChaine();
			
			// Both lists and the description, image and index are cleared first so that a new
			// selection never shows entries from the previous person.
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder") );
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS") );
			mWD_DESC.setValeur( "" );
			mWD_IMAGE.setValeur( "" );
			mWD_INDEX.setValeur( -1 );
			//------------- Filtre d'affichage des images ---------------------
			GWDPGH_HQVIS.vWD_rech_filtre.setValeur( get(this) );
			// rempli la liste utilisée pour les diapos
			if (mWD_REP.opDiff( "" ))
			{
				// compteur
				// nb fichiers total
				v_nb_fichiers.setValeur( 0 );
				// nb fichiers traités
				v_nb_fichiers2.setValeur( 0 );
				// nb fichiers total
				v_nb_fichiers.setValeur( 0 );
				// on prend le premier fichier
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()) );
				// jusqu'à ce qu'il n'y ait plus de fichier
				while (v_l_fichier.opDiff( "" ))
				{
					// ajoute 1 fichier
					v_nb_fichiers.opInc();
					// on prend le suivant
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// PNG files are counted after JPG files; v_nb_fichiers ends as the total for both
				// patterns.
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()) );
				while (v_l_fichier.opDiff( "" ))
				{
					v_nb_fichiers.opInc();
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// on prend le premier fichier
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()) );
				// jusqu'à ce qu'il n'y ait plus de fichier
				while (v_l_fichier.opDiff( "" ))
				{
					// ajoute1 fichier
					v_nb_fichiers2.opInc();
					// patientez
					WDAPIDivers.sablier( true );
					// Each fRep("") call continues the enumeration started by the last fRep with a
					// pattern, so no other fRep may run inside this loop.
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( "" ))
					{
						WDAPIListe.listeAjoute(new WDChaine("bilder"), v_l_fichier.getString() );
					}
					else
					{
						if (!(WDAPIMem.memExiste("filtre").getBoolean()))
						{
							// The file is opened only when no "filtre" memory exists; otherwise
							// the descriptions already stored there are searched and no file is
							// read.
							v_n_fichier.setValeur( WDAPIFichier.fOuvre(mWD_REP.opPlus(v_l_fichier).getString(), 1) );
							// fOuvre returns a value above zero on success; when it fails the file
							// is skipped silently and is never added to the list.
							if (v_n_fichier.opSup( 0 ))
							{
								// At most 32000 bytes are read per file; a description tag beyond
								// that offset is not seen and the file does not match the filter.
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()).opSup( 32000 ))
								{
									v_entier_lire.setValeur( 32000 );
								}
								else
								{
									v_entier_lire.setValeur( WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()) );
								}
								v_l_lire.setValeur( WDAPIFichier.fLit(v_n_fichier.getInt(), v_entier_lire.getInt()) );
								// Only the text between the first "GHDESC>" and the following
								// "<GHDESC" in the read bytes is kept, so a PNG match is tested
								// against the whole read buffer but a JPG match only against that
								// tagged description.
								if (WDAPIChaine.position(v_l_lire, new WDChaine("GHDESC>")).opSup( 0 ))
								{
									v_l_lire.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_l_lire, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")) );
								}
								else
								{
									// the form exec_exiftool writes, read as the display reads it
									v_l_lire.setValeur( WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_l_lire, 2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("_"), new WDChaine(" ")) );
								}
								// Case-insensitive match: both sides are upper-cased before
								// searching, so a filter of "anna" matches "ANNA" in the
								// description.
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_l_lire), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("bilder"), v_l_fichier.getString() );
								}
								WDAPIFichier.fFerme(v_n_fichier.getInt());
							}
						}
						else
						{
							if (WDAPIMem.memRecherche("filtre", v_l_fichier).opDiff( "" ))
							{
								v_info2.setValeur( WDAPIMem.memRecherche("filtre", v_l_fichier) );
								// The reference is the text after "[ref:" up to the next "]". For
								// "[ref:12-34-56]" v_info_ref is "12-34-56", v_info_i2 is "12-34"
								// and v_info3 is "56".
								v_info_ref.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_info2, 2, new WDChaine("[ref:")), 1, new WDChaine("]")) );
								v_info_i2.setValeur( WDAPIChaine.extraitChaine(v_info_ref, 1, new WDChaine("-")).opPlus("-").opPlus( WDAPIChaine.extraitChaine(v_info_ref, 2, new WDChaine("-")) ));
								v_info3.setValeur( WDAPIChaine.remplace(v_info_ref, v_info_i2.opPlus("-"), new WDChaine("")) );
								// Characters "\004" are removed from the first two reference
								// parts, and a remaining part equal to "\004" is treated as empty.
								v_info_i2.setValeur( WDAPIChaine.remplace(v_info_i2, new WDChaine ("\004"), new WDChaine("")) );
								if (v_info3.opEgal( "\004" ))
								{
									v_info3.setValeur( "" );
								}
								
								// The match is tested against the whole stored entry, not only
								// against the extracted reference parts, which are computed here
								// but not used in this method.
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_info2), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									// This adds to "Bilder" while the unfiltered branch adds to
									// "bilder"; both spellings are kept as written.
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
							}
						}
					}
					// sablier
					WDAPIDivers.sablier( false );
					// prend suivant
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// fin boucle
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()) );
				while (v_l_fichier.opDiff( "" ))
				{
					v_nb_fichiers2.opInc();
					WDAPIDivers.sablier( true );
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( "" ))
					{
						// PNG files with no filter go to the table "liste", not to "bilder", so
						// only filtered PNG files reach the slideshow list here.
						WDAPITable.tableAjoute(new WDChaine("liste"), v_l_fichier.getString() );
					}
					else
					{
						if (!(WDAPIMem.memExiste("filtre").getBoolean()))
						{
							v_n_fichier.setValeur( WDAPIFichier.fOuvre(mWD_REP.opPlus(v_l_fichier).getString(), 1) );
							if (v_n_fichier.opSup( 0 ))
							{
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()).opSup( 32000 ))
								{
									v_entier_lire.setValeur( 32000 );
								}
								else
								{
									v_entier_lire.setValeur( WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()) );
								}
								v_l_lire.setValeur( WDAPIFichier.fLit(v_n_fichier.getInt(), v_entier_lire.getInt()) );
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_l_lire), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
								WDAPIFichier.fFerme(v_n_fichier.getInt());
							}
						}
						else
						{
							if (WDAPIMem.memRecherche("filtre", v_l_fichier).opDiff( "" ))
							{
								v_info2.setValeur( WDAPIMem.memRecherche("filtre", v_l_fichier) );
								v_info_ref.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_info2, 2, new WDChaine("[ref:")), 1, new WDChaine("]")) );
								v_info_i2.setValeur( WDAPIChaine.extraitChaine(v_info_ref, 1, new WDChaine("-")).opPlus("-").opPlus( WDAPIChaine.extraitChaine(v_info_ref, 2, new WDChaine("-")) ));
								v_info3.setValeur( WDAPIChaine.remplace(v_info_ref, v_info_i2.opPlus("-"), new WDChaine("")) );
								v_info_i2.setValeur( WDAPIChaine.remplace(v_info_i2, new WDChaine ("\004"), new WDChaine("")) );
								if (v_info3.opEgal( "\004" ))
								{
									v_info3.setValeur( "" );
								}
								
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_info2), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
							}
						}
					}
					
					WDAPIDivers.sablier( false );
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff( "" ))
				{
					// A filter made of one space shows the "Sort" title instead of the filter
					// text.
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( " " ))
					{
						WDAPIFenetre.titreEnCours( new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier","Sortieren","","","")).getString() );
					}
					else
					{
						WDAPIFenetre.titreEnCours( new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString() );
					}
				}
				else
				{
					WDAPIFenetre.titreEnCours( "QuickIdent" );
				}
				
				
			}
			
			// With a filter, the person combo and the index are enabled (state 0) and the entry
			// equal to the filter is selected in both; without one, both are set to state 4.
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff( "" ))
			{
				setEtat( 0 );
				setVisible( true );
				mWD_INDEX.setEtat( 0 );
				mWD_INDEX.setVisible( true );
				// listeCherche is passed straight to listeSelectPlus, so the result of a search
				// that finds nothing is used as the row to select.
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"), new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"), GWDPGH_HQVIS.vWD_rech_filtre.getString() ).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"), new int[]{WDAPIListe.listeCherche(new WDChaine("index"), GWDPGH_HQVIS.vWD_rech_filtre.getString() ).getInt()});
				
			}
			else
			{
				setEtat( 4 );
				setVisible( true );
				mWD_INDEX.setEtat( 4 );
				mWD_INDEX.setVisible( true );
			}
			
			
			// When at least one image matched, the first one is selected and shown; otherwise
			// every action button is set to state 4 because there is no image to act on.
			if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup( 0 ))
			{
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{1});
				GWDFviewer.this.fWD_affiche_image_java( mWD_bilder.get( mWD_bilder ) );
			}
			else
			{
				// désactive les boutons
				mWD_IMPRIME.setEtat( 4 );
				mWD_IMPRIME.setVisible( true );
				mWD_MAIL.setEtat( 4 );
				mWD_MAIL.setVisible( true );
				mWD_COPIER_IMAGE.setEtat( 4 );
				mWD_COPIER_IMAGE.setVisible( true );
				mWD_COPIER_DESC.setEtat( 4 );
				mWD_COPIER_DESC.setVisible( true );
				mWD_DIAPO_I.setEtat( 4 );
				mWD_DIAPO_I.setVisible( true );
				mWD_DIAPO_L.setEtat( 4 );
				mWD_DIAPO_L.setVisible( true );
				mWD_SANSNOM.setEtat( 4 );
				mWD_SANSNOM.setVisible( true );
				mWD_IMPRIME_1.setEtat( 4 );
				mWD_IMPRIME_1.setVisible( true );
			}
			
			
			
		}
		
		
		/**
		 * Only selection events are listened for, which is what makes selectionLigne run when a
		 * person is chosen.
		 */
		public void activerEcoute()
		{
			
			activerEcouteurSelection();
		}
		
	}

	class GWDINDEX extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0, 0, 180, 17);
			setRectCompPrincipal(0, 17, 180, 22);
			setQuid(5500785567982087741L);
			setChecksum("-1299649142");
			setNom("INDEX");
			setType(10002);
			setBulle(WDChaineMultilangue.getString("" , ""));
			setLibelle(WDChaineMultilangue.getString("&Index" , "&Index"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("" , ""));
			setCurseurSouris(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("" , "")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(9, 444);
			setTailleInitiale(180, 43);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("" , ""));
			setTriee(true);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(false);
			setNumTab(22);
			setAltitude(24);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setAvecSaisie(false);
			setSaisieAssistee(true);
			setDefilementHorizontal(false);
			setSaisieObligatoire(false);
			setLettreAppel(65535);
			setNullSiVide(false);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 2);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(11, -192937984, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleElement(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0), 15);
			setStyleSelection(16777215, -184549376, creerPolice("MS Sans Serif", -10.0, 0));
			setStyleTexteSaisie(-167772160, -192937984, "MS Sans Serif", -10.0, false, false);
			setStyleBouton(14, -201326592, -234881024, -234881024, -218103808, 4, 4);
			activerEcoute();
		}

		public void init()
		{
			super.init();
			setEtat(4);
			setVisible(true);
		}

		/**
		 * Sur sélection d'une ligne : remplit la liste 'bilder' avec les images .jpg du répertoire,
		 * filtrées selon la valeur choisie dans l'index.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet vWD_n = new WDEntier();
			WDObjet vWD_ligneaffichee = new WDEntier();
			WDObjet vWD_i = new WDChaine();
			WDObjet vWD_hfich = new WDEntier();
			WDObjet vWD_tfich = new WDEntier();
			WDObjet vWD_chaine = new WDChaine();
			WDObjet vWD_chaine1 = new WDChaine();
			WDObjet vWD_rep = new WDChaine();
			WDObjet vWD_chaine2 = new WDChaine();
			WDObjet vWD_chaine3 = new WDChaine();
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
			mWD_DESC.setValeur("");
			mWD_IMAGE.setValeur("");
			mWD_T_PERS.setValeur(-1);
			GWDPGH_HQVIS.vWD_rech_filtre.setValeur(get(this));
			if ((mWD_REP.opDiff("")))
			{
				vWD_n.setValeur(0);
				vWD_ligneaffichee.setValeur(0);
				vWD_n.setValeur(0);
				// compte les fichiers .jpg du répertoire
				vWD_i.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while ((vWD_i.opDiff("")))
				{
					vWD_n.opInc();
					vWD_i.setValeur(WDAPIFichier.fRep(""));
				}
				vWD_i.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while ((vWD_i.opDiff("")))
				{
					vWD_ligneaffichee.opInc();
					WDAPIDivers.sablier(true);
					if ((GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")))
					{
						// pas de filtrage
						WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
					}
					else if ((!(WDAPIMem.memExiste("filtre").getBoolean())))
					{
						// lit la description GHDESC dans le fichier
						vWD_hfich.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(vWD_i).getString(), 1));
						if ((vWD_hfich.opSup(0)))
						{
							if ((WDAPIFichier.fTaille(mWD_REP.opPlus(vWD_i).getString()).opSup(32000)))
							{
								vWD_tfich.setValeur(32000);
							}
							else
							{
								vWD_tfich.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(vWD_i).getString()));
							}
							vWD_chaine.setValeur(WDAPIFichier.fLit(vWD_hfich.getInt(), vWD_tfich.getInt()));
							if ((WDAPIChaine.position(vWD_chaine, new WDChaine("GHDESC>")).opSup(0)))
							{
								vWD_chaine.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_chaine, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")));
							}
							else
							{
								// the form exec_exiftool writes, read as the display reads it
								vWD_chaine.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_chaine, 2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("_"), new WDChaine(" ")));
							}
							if ((WDAPIChaine.position(WDAPIChaine.majuscule(vWD_chaine), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)))
							{
								// ajoute dans bilder
								WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
							}
							WDAPIFichier.fFerme(vWD_hfich.getInt());
						}
					}
					else if ((WDAPIMem.memRecherche("filtre", vWD_i).opDiff("")))
					{
						// recherche dans la zone mémoire 'filtre'
						vWD_chaine1.setValeur(WDAPIMem.memRecherche("filtre", vWD_i));
						vWD_rep.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_chaine1, 2, new WDChaine("[ref:")), 1, new WDChaine("]")));
						vWD_chaine2.setValeur(WDAPIChaine.extraitChaine(vWD_rep, 1, new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(vWD_rep, 2, new WDChaine("-"))));
						vWD_chaine3.setValeur(WDAPIChaine.remplace(vWD_rep, vWD_chaine2.opPlus("-"), new WDChaine("")));
						vWD_chaine2.setValeur(WDAPIChaine.remplace(vWD_chaine2, new WDChaine("\u0004"), new WDChaine("")));
						if ((vWD_chaine3.opEgal("\u0004")))
						{
							vWD_chaine3.setValeur("");
						}
						if ((WDAPIChaine.position(WDAPIChaine.majuscule(vWD_chaine1), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)))
						{
							// ajoute dans bilder
							WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
						}
					}
					WDAPIDivers.sablier(false);
					vWD_i.setValeur(WDAPIFichier.fRep(""));
				}
				if ((GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")))
				{
					if ((GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ")))
					{
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier" , "Sortieren" , "" , "" , "")).getString());
					}
					else
					{
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
					}
				}
				else
				{
					WDAPIFenetre.titreEnCours("QuickIdent");
				}
			}
			// y'a t-il un filtre ?
			if ((GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")))
			{
				mWD_T_PERS.setEtat(0);
				mWD_T_PERS.setVisible(true);
				setEtat(0);
				setVisible(true);
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"), new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"), GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"), new int[]{WDAPIListe.listeCherche(new WDChaine("index"), GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
			}
			else
			{
				mWD_T_PERS.setEtat(4);
				mWD_T_PERS.setVisible(true);
				setEtat(4);
				setVisible(true);
			}
			if ((WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0)))
			{
				// affiche la première image
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{1});
				fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
			}
			else
			{
				// aucune image : les boutons d'action passent à l'état 4
				mWD_IMPRIME.setEtat(4);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(4);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(4);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(4);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(4);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(4);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(4);
				mWD_SANSNOM.setVisible(true);
				mWD_IMPRIME_1.setEtat(4);
				mWD_IMPRIME_1.setVisible(true);
			}
		}

		public void activerEcoute()
		{
			activerEcouteurSelection();
		}
	}

	class GWDALLES extends WDBouton {
      
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785572151160553L);
         setChecksum("-1442796194");
         setNom("ALLES");
         setType(4);
         setBulle(WDChaineMultilangue.getString("",""));
         setLibelle(WDChaineMultilangue.getString("&Toutes...","&Alles..."));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(69, 504);
         setTailleInitiale(117, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(false);
         setNumTab(23);
         setAltitude(25);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("",""),0,2);
         setDessinLisereFocus(true);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleLibelleSurvol(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleLibelleEnfonce(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleCadreRepos(6,- 234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6,- 234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5,- 234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
         activerEcoute();
     }
      
      public void init() {
         super.init();
         setEtat(4);
         setVisible(true);
     }
      
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         WDObjet local_vWD_w = new WDEntier();
         WDObjet local_vWD_n_bilder = new WDEntier();
         WDObjet local_vWD_base_image = new WDChaine();
         WDObjet local_vWD_fimage = new WDEntier();
         WDObjet local_vWD_tailleg = new WDEntier();
         WDObjet local_vWD_contd = new WDChaine();
         WDObjet local_vWD_result1 = new WDChaine();
         WDObjet local_vWD_tmem = new WDChaine();
         WDObjet local_vWD_num = new WDChaine();
         WDObjet local_vWD_p = new WDChaine();


         WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
         WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
         mWD_T_PERS.setValeur(-1);
         mWD_INDEX.setValeur(-1);

         mWD_DESC.setValeur("");
         mWD_IMAGE.setValeur("");
         GWDPGH_HQVIS.vWD_rech_filtre.setValeur(" ");
         if(mWD_REP.opDiff("")) {
            local_vWD_w.setValeur(0);
            local_vWD_n_bilder.setValeur(0);
            local_vWD_w.setValeur(0);
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_w.opInc();
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_w.opInc();
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_n_bilder.opInc();
               WDAPIDivers.sablier(true);
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")|mWD_avnoms.opEgal(0)) {
                  WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
               } else {
                  if(!WDAPIMem.memExiste("filtre").getBoolean()) {
                     local_vWD_fimage.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(local_vWD_base_image).getString(),1));
                     if(local_vWD_fimage.opSup(0)) {
                        if(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()).opSup(32000)) {
                           local_vWD_tailleg.setValeur(32000);
                        } else {
                           local_vWD_tailleg.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()));
                        }
                        local_vWD_contd.setValeur(WDAPIFichier.fLit(local_vWD_fimage.getInt(),local_vWD_tailleg.getInt()));
                        if(WDAPIChaine.position(local_vWD_contd,new WDChaine("GHDESC>")).opSup(0)) {
                           local_vWD_contd.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_contd,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
                        } else {
                           // the form exec_exiftool writes, read as the display reads it
                           local_vWD_contd.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_contd,2,new WDChaine("GHDESC)")),1,new WDChaine("(GHDESC")),new WDChaine("_"),new WDChaine(" ")));
                        }
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_contd),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                        WDAPIFichier.fFerme(local_vWD_fimage.getInt());
                     }
                  } else {
                     if(WDAPIMem.memRecherche("filtre",local_vWD_base_image).opDiff("")) {
                        local_vWD_tmem.setValeur(WDAPIMem.memRecherche("filtre",local_vWD_base_image));
                        local_vWD_result1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_tmem,2,new WDChaine("[ref:")),1,new WDChaine("]")));
                        local_vWD_num.setValeur(WDAPIChaine.extraitChaine(local_vWD_result1,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(local_vWD_result1,2,new WDChaine("-"))));
                        local_vWD_p.setValeur(WDAPIChaine.remplace(local_vWD_result1,local_vWD_num.opPlus("-"),new WDChaine("")));
                        local_vWD_num.setValeur(WDAPIChaine.remplace(local_vWD_num,new WDChaine("\u0004"),new WDChaine("")));
                        if(local_vWD_p.opEgal("\u0004")) {
                           local_vWD_p.setValeur("");
                        }
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_tmem),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                     }
                  }
               }
               WDAPIDivers.sablier(false);
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_n_bilder.opInc();
               WDAPIDivers.sablier(true);
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")|mWD_avnoms.opEgal(0)) {
                  WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
               } else {
                  if(!WDAPIMem.memExiste("filtre").getBoolean()) {
                     local_vWD_fimage.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(local_vWD_base_image).getString(),1));
                     if(local_vWD_fimage.opSup(0)) {
                        if(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()).opSup(32000)) {
                           local_vWD_tailleg.setValeur(32000);
                        } else {
                           local_vWD_tailleg.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()));
                        }
                        local_vWD_contd.setValeur(WDAPIFichier.fLit(local_vWD_fimage.getInt(),local_vWD_tailleg.getInt()));
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_contd),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                        WDAPIFichier.fFerme(local_vWD_fimage.getInt());
                     }
                  } else {
                     if(WDAPIMem.memRecherche("filtre",local_vWD_base_image).opDiff("")) {
                        local_vWD_tmem.setValeur(WDAPIMem.memRecherche("filtre",local_vWD_base_image));
                        local_vWD_result1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_tmem,2,new WDChaine("[ref:")),1,new WDChaine("]")));
                        local_vWD_num.setValeur(WDAPIChaine.extraitChaine(local_vWD_result1,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(local_vWD_result1,2,new WDChaine("-"))));
                        local_vWD_p.setValeur(WDAPIChaine.remplace(local_vWD_result1,local_vWD_num.opPlus("-"),new WDChaine("")));
                        local_vWD_num.setValeur(WDAPIChaine.remplace(local_vWD_num,new WDChaine("\u0004"),new WDChaine("")));
                        if(local_vWD_p.opEgal("\u0004")) {
                           local_vWD_p.setValeur("");
                        }
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_tmem),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                     }
                  }
               }
               WDAPIDivers.sablier(false);
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            if(GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")) {
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ")) {
                  WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier","Sortieren", "", "", "")).getString());
               } else {
                  WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
               }
            } else {
               WDAPIFenetre.titreEnCours("QuickIdent");
            }
         }
         if(GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")) {
            mWD_T_PERS.setEtat(0);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(0);
            mWD_INDEX.setVisible(true);
            WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"),new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
            WDAPIListe.listeSelectPlus(new WDChaine("index"),new int[]{WDAPIListe.listeCherche(new WDChaine("index"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
         } else {
            mWD_T_PERS.setEtat(4);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(4);
            mWD_INDEX.setVisible(true);
         }
         if(WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0)) {
            WDAPIListe.listeSelectPlus(new WDChaine("bilder"),new int[]{1});
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
         } else {
            mWD_IMPRIME.setEtat(4);
            mWD_IMPRIME.setVisible(true);
            mWD_MAIL.setEtat(4);
            mWD_MAIL.setVisible(true);
            mWD_COPIER_IMAGE.setEtat(4);
            mWD_COPIER_IMAGE.setVisible(true);
            mWD_COPIER_DESC.setEtat(4);
            mWD_COPIER_DESC.setVisible(true);
            mWD_DIAPO_I.setEtat(4);
            mWD_DIAPO_I.setVisible(true);
            mWD_DIAPO_L.setEtat(4);
            mWD_DIAPO_L.setVisible(true);
            mWD_SANSNOM.setEtat(4);
            mWD_SANSNOM.setVisible(true);
            mWD_IMPRIME_1.setEtat(4);
            mWD_IMPRIME_1.setVisible(true);
         }
      }
      
      public void activerEcoute() {
         activerEcouteurClic();
     }
	}
    

	class GWDbilder extends WDListe {
      
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setRectLibelle(0, 0, 187, 13);
         setRectCompPrincipal(0,13,187,242);
         setQuid(3201209606184482238L);
         setChecksum("1084144995");
         setNom("bilder");
         setType(7);
         setBulle(WDChaineMultilangue.getString("",""));
         setLibelle(WDChaineMultilangue.getString("Images", "Bilder"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setCurseurSouris(0);
         setDndCible(0);
         setDndSource(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(6, 55);
         setTailleInitiale(187, 255);
         setValeurInitiale("");
         setPlan(0);
         setClicDroit("");
         setDoubleClic("");
         setCadrageHorizontal(0);
         setAncrage(0);
         setContenuInitial(WDChaineMultilangue.getString("",""));
         setTriee(true);
         setTailleMin(0, 0);
         setTailleMax(134217727, 134217727);
         setVisibleInitial(true);
         setNumTab(24);
         setAltitude(26);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setNombreColonne(1);
         setMultiSelection(false);
         setModeAscenseur(1, 1);
         setLettreAppel(65535);
         setRetourneValeurProgrammation(false);
         setPersistant(false);
         setPresenceLibelle(true);
         setStyleLibelle(-167772160, this.creerPolice("MS Sans Serif", -10.0, 0), 0);
         setCadreExterieur(1, -1, 0,  0, 4, 4);
         setCadreInterne(2, -1, -167772160, -167772160, 4, 4);
         setStyleAscenseur(14, -159383552,- 234881024, -234881024, -218103808, 4, 4);
         setStyleElement(-167772160, -192937984, this.creerPolice("MS Sans Serif", -10.0, 0), 15);
         setStyleSelection(-176160768, -184549376, this.creerPolice("MS Sans Serif", -10.0, 0));
         activerEcoute();
     }
      
      public void selectionLigne() {
         super.selectionLigne();
         GWDPGH_HQVIS.vWD_gspers_encours.setValeur(" ");
         mWD_plus_pers1.setEtat(4);
         fWD_affiche_image_java(get(this));
     }

     public void activerEcoute() {
         activerEcouteurSelection();
     }
	}
    public WDObjet vWD_fich = new WDChaine();

    class GWDVALID_1 extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3201218411247959329L);
            setChecksum("1464665968");
            setNom("VALID_1");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Images GHIF chrono.","GHIF Bilder Chronologisch"));
            setLibelle(WDChaineMultilangue.getString("&Trier","&Sortieren"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(11, 373);
            setTailleInitiale(117, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(27);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(1);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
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
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void init() {
            super.init();
            setVisible(true);
            setEtat(4);
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet vWD_ind=new WDChaine();
            WDObjet vWD_totfichier=new WDEntier();
            WDObjet vWD_nomFichier=new WDChaine();

            if (mWD_REP.opEgal("")) {
                return;
            }
            if (mWD_bilder.opSup(0)) {
                vWD_ind.setValeur(mWD_bilder.get(mWD_bilder));
            } else {
                vWD_ind.setValeur(1);
            }
            // count the jpg and png images of the folder
            vWD_totfichier.setValeur(0);
            vWD_nomFichier.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.jpg").getString()));
            while (vWD_nomFichier.opDiff("")) {
                vWD_totfichier.opInc();
                vWD_nomFichier.setValeur(WDAPIFichier.fRep(""));
            }
            vWD_nomFichier.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.png").getString()));
            while (vWD_nomFichier.opDiff("")) {
                vWD_totfichier.opInc();
                vWD_nomFichier.setValeur(WDAPIFichier.fRep(""));
            }
            if (!WDAPIMem.memExiste("filtre").getBoolean()
                    && vWD_totfichier.opSup(1000) & !WDAPIMem.memExiste("filtre").getBoolean()) {
                if (WDAPIFenetre.ouiNon(WDAPINum.numeriqueVersChaine(vWD_totfichier).opPlus(" ").opPlus(WDChaineMultilangue.getString("Images","Bilder","","","")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Attention, la préparation au triage/fitlration peut être longue.\r\nContinuer?","Achtung, das Vorbereiten zum Filtrieren/Sortieren kann länger dauern.\r\nFortstzen?","","","")).getString()).opEgal(0)) {
                    return;
                }
            }
            GWDPGH_HQVIS.vWD_rech_filtre.setValeur(" ");
            fWD_cree_mem_l();
            mWD_T_PERS.setEtat(0);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(0);
            mWD_INDEX.setVisible(true);
            mWD_ALLES.setEtat(0);
            mWD_ALLES.setVisible(true);
            WDAPIVM.executeTraitement(mWD_ALLES, 18);
            WDAPIListe.listeSelectPlus(mWD_bilder, new int[] {WDAPIListe.listeCherche(mWD_bilder, vWD_ind.getString()).getInt()});
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    class GWDJauge1 extends WDJauge {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 187, 14);
            setQuid(3201945567752974894L);
            setChecksum("-1468195707");
            setNom("Jauge1");
            setType(10);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setCouleur(-184549376);
            setCouleurFond(13160660);
            setNavigable(false);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(316);
            setLargeurInitiale(187);
            setHauteurInitiale(14);
            setValeurInitiale("0");
            setPlan(0);
            setAncrage(0);
            setBorneMin("0");
            setBorneMax("100");
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(28);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setSymetrie(false);
            setPresenceLibelle(true);
            setStyleLibelle(-201326592, "MS Shell Dlg", -11.0, false, false, 4);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
            setOrientation(0);
            setImage(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setStyleJauge(-184549376, 255, 16711680, true);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDJauge2 extends WDJauge {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 187, 14);
            setQuid(3201954329942725733L);
            setChecksum("-1011726668");
            setNom("Jauge2");
            setType(10);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setCouleur(-184549376);
            setCouleurFond(13160660);
            setNavigable(false);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(336);
            setLargeurInitiale(187);
            setHauteurInitiale(14);
            setValeurInitiale("0");
            setPlan(0);
            setAncrage(0);
            setBorneMin("0");
            setBorneMax("100");
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(29);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setSymetrie(false);
            setPresenceLibelle(true);
            setStyleLibelle(-201326592, "MS Shell Dlg", -11.0, false, false, 4);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
            setOrientation(0);
            setImage(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setStyleJauge(-184549376, 255, 16711680, true);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDREGION extends WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(5500785571768102727L);
            setChecksum("-1825854476");
            setNom("REGION");
            setType(3);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("Nom","Name"));
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(233, 31);
            setTailleInitiale(75, 23);
            setPlan(0);
            setCadrageHorizontal(1);
            setCadrageVertical(1);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(30);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setAnimationInitiale(false);
            setPresenceLibelle(true);
            setStyleLibelle(-167772160, 15269887, creerPolice("Arial", -13.0, 1), 3);
            setCadreExterieur(2, 15269887, 0, 0, 4, 4);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDLIB_Libelle extends WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3203055192573000008L);
            setChecksum("1371293786");
            setNom("LIB_Libellé");
            setType(3);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("Filtrer","Filtrieren"));
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(11, 357);
            setTailleInitiale(59, 14);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(31);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setAnimationInitiale(false);
            setPresenceLibelle(true);
            setStyleLibelle(-167772160, -1, creerPolice("Arial", -11.0, 1), 3);
            setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDmod_pers extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3204927102553780353L);
            setChecksum("1396156377");
            setNom("mod_pers");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Modifier le nom de la personne","Personenname bearbeiten"));
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(193, 547);
            setTailleInitiale(24, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setNumTab(25);
            setAltitude(32);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01055cb.png","C:\\MES PROJETS\\GH_HQVIS\\VST01055cb.png"), 0, 2) ;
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
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet vWD_prenom=new WDChaine();
            WDObjet vWD_p=new WDChaine();
            WDObjet vWD_nouveauNom=new WDChaine();
            WDObjet vWD_Liste=new WDChaine();
            WDObjet vWD_i=new WDEntier();
            WDObjet vWD_j=new WDEntier();
            WDObjet vWD_chaine=new WDChaine();
            WDObjet vWD_nombreEspace=new WDEntier();

            if (mWD_L_PERS.opInf(1)) {
                return;
            }
            GWDPGH_HQVIS.vWD_gspers_encours.setValeur(" ");
            mWD_plus_pers1.setEtat(4);
            vWD_prenom.setValeur(WDAPIChaine.sansEspace(mWD_L_PERS.get(mWD_L_PERS)));
            if (WDAPIChaine.position(vWD_prenom, new WDChaine(" ")).opInf(1)) {
                vWD_prenom.setValeur(WDAPIChaine.remplace(vWD_prenom, new WDChaine("..."), new WDChaine(" ...")));
            }
            vWD_p.setValeur(WDAPIChaine.extraitChaine(vWD_prenom, 1, new WDChaine(" ")));
            vWD_prenom.setValeur(WDAPIChaine.sansEspace(vWD_prenom));
            vWD_nouveauNom.setValeur(WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_N_pers));
            vWD_Liste.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
            vWD_i.setValeur(1);
            vWD_j.setValeur(1);
            vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            vWD_nombreEspace.setValeur(1);
            vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            while ((vWD_chaine.opDiff(" \r\n") & vWD_chaine.opDiff("\u0004")) & vWD_chaine.opDiff("\r\n")) {
                if (WDAPIChaine.val(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWD_chaine, 1, new WDChaine(",")))).opEgal(WDAPIChaine.val(vWD_p))) {
                    mWD_DESC.setValeur(WDAPIChaine.remplace(mWD_DESC, vWD_chaine, WDAPIChaine.extraitChaine(vWD_chaine, 1, new WDChaine(":")).opPlus(": ").opPlus(vWD_nouveauNom)));
                    WDAPIListe.listeModifie(mWD_L_PERS, WDAPINum.numeriqueVersChaine(mWD_L_PERS).opPlus(" ").opPlus(vWD_nouveauNom).getString());
                    if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") && WDAPIListe.listeCherche(mWD_T_PERS, vWD_nouveauNom.getString()).opInf(1)) {
                        WDAPIListe.listeAjoute(mWD_T_PERS, vWD_nouveauNom.getString());
                    }
                }
                vWD_i.opInc();
                vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            }
            fWD_exec_exiftool();
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    class GWDplus_pers extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3204944978634469500L);
            setChecksum("1822963734");
            setNom("plus_pers");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Ajouter une personne","Person einfügen"));
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(193, 573);
            setTailleInitiale(24, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setNumTab(26);
            setAltitude(33);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01043b.png","C:\\MES PROJETS\\GH_HQVIS\\VST01043b.png"), 0, 2) ;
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
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDAPIFenetre.info(WDChaineMultilangue.getString("Pour ajouter une personne, cliquer sur la personne sur l'image","Um eine Person einzufügen bitte zuerst die Person auf dem Bild anklicken","","",""));
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }


				/**
				 * Switch with one checkbox option, "avec noms" / "mit Namen", which starts
				 * unchecked and has no handlers of its own.
				 */
				class GWDavnoms extends WDInterrupteur
				{
					class GWDavnoms_Option_0 extends WDCaseACocher
						{

							public void initialiserObjet() {
								super.initialiserObjet();
								setLibelle(WDChaineMultilangue.getString("avec noms", "mit Namen"));
								setImage(WDChaineMultilangue.getString("", ""));
								setSousLibelle("");
								setHauteurOption(0);
								setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
								setStyleLibelleOption(-201326592, creerPolice("MS Sans Serif", -10.0, 0));
								setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
								}

						}

					public GWDavnoms_Option_0 mWD_avnoms_Option_0=new GWDavnoms_Option_0();

					/**
					 * The single option is added before positionnerOptions so it is laid out along
					 * with the others.
					 */
					public void initialiserSousObjets() {
						super.initialiserSousObjets();
						ajouterOption(mWD_avnoms_Option_0);
						positionnerOptions();
						}

					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectCompPrincipal(0, 0, 151, 20);
						setQuid(3205838320346446538l);
						setChecksum("-1072484183");
						setNom("avnoms");
						setType(5);
						setBulle(WDChaineMultilangue.getString("", ""));
						setLibelle(WDChaineMultilangue.getString("avec noms", "mit Namen"));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(9, 485);
						setTailleInitiale(151, 20);
						setValeurInitiale("0");
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImage(WDChaineMultilangue.getString("", ""));
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(28);
						setAltitude(34);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setNombreColonne(1);
						setLettreAppel(65535);
						setColonneProportionnelle(true);
						setPersistant(false);
						setLibelleMultiligne(false);
						setHauteurOptionAuto(true);
						setLookVista(false);
						setPresenceLibelle(false);
						setStyleLibelle(-201326592, creerPolice("MS Sans Serif", -10.0, 0), 0);
						setCadreExterieur(1, -1, (byte) 0, (byte) 0, (byte) 4, 4);
						setCadreInterne(1, -1, (byte) 0, (byte) 0, (byte) 4, 4);
						setStyleModeVista(64, 1, 1, 2, true, -176160768);
						setBandeauSelectionVista(1, -184549376, -176160768, 12566463, (byte) 4, (byte) 4);
						activerEcoute();
						// Sub-objects are set up last, after the switch properties, so the option
						// is added to a switch that already has its size and style.
						initialiserSousObjets();
						}
					public void activerEcoute() {
					}
				}


				/**
				 * Button that removes the last person from the list and the matching name from the
				 * image description.
				 */
				class GWDplus_pers1 extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3208617471085404519l);
						setChecksum("883930398");
						setNom("plus_pers1");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Supprimer la dernière personne", "letzte Person löschen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(4);
						setPositionInitiale(193, 600);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(5);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(29);
						setAltitude(35);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(true);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01043c.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01043c.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(1);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						WDObjet l =new WDChaine();
						// Both tests must pass: with no current person set the confirmation box is
						// never shown, and only answer 1 goes on to delete.
						if (GWDPGH_HQVIS.vWD_gspers_encours.opDiff("")&&WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Supprimer la dernière personne?", "Letzte Person löschen?", "", "", "")).opEgal(1))
								{
								// The row removed is the one numbered by the row count, i.e. the
								// last row, matching the tooltip; it does not depend on the
								// current person's value.
								WDAPIListe.listeSupprime(mWD_L_PERS, WDAPIListe.listeOccurrence(mWD_L_PERS).getInt());
								// The description is copied into a local string so the replace
								// works on a value, and the result is written back to the field
								// afterwards.
								l.setValeur(mWD_DESC);
								// Every occurrence of the current person's text is cut from the
								// description, not only the one tied to the last row.
								l.setValeur(WDAPIChaine.remplace(l, GWDPGH_HQVIS.vWD_gspers_encours, new WDChaine("")));
								mWD_DESC.setValeur(l);
								// The file is written after the field changes, so exiftool sees
								// the description without the person.
								fWD_exec_exiftool();//applique le changement de desc dans le fichier
								// Clearing the current person after the file write keeps the next
								// click from deleting again until a new person is chosen.
								GWDPGH_HQVIS.vWD_gspers_encours.setValeur("");
								// The button returns to state 4, the same state it starts in, so
								// it stays that way until other code changes it.
								setEtat(4);
								// The image is shown again so the display follows the updated
								// file.
								fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
							}
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that puts the description on the clipboard, with the person list expanded
				 * after the marker.
				 */
				class GWDCOPIER_DESC extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(5500785567642086520l);
						setChecksum("-1656902932");
						setNom("COPIER_DESC");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Copier pour coller", "Kopieren zum Einfügen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(4);
						setPositionInitiale(199, 661);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(1);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(2147483647, 2147483647);
						setVisibleInitial(true);
						setNumTab(13);
						setAltitude(36);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(false);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(2);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						WDObjet sp=new WDChaine();
						WDObjet i=new WDEntier();
						// Only a match past position 1 counts, so a description that begins with
						// "L-PERS" is copied whole, like one without the marker.
						if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(1))
							{//desc contient L-PERS
							// The text before "L-PERS" gets a line break, then each list row
							// follows with ";  ", so a trailing separator stays after the last
							// name.
							sp.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 1, new WDChaine("L-PERS")).opPlus("\r\n"));
							// The list is 1-based: rows run from 1 to the count inclusive, and an
							// empty list leaves only the text before the marker.
							for(i.setValeur(1);i.opInfEgal(WDAPIListe.listeOccurrence(mWD_L_PERS));i.opInc())
							{
								sp.setValeur(sp.opPlus(mWD_L_PERS.get(i)).opPlus(";  "));
							}
						}
							else sp.setValeur(mWD_DESC);
						// The clipboard gets the rebuilt text, while the description field itself
						// is left unchanged.
						WDAPIDiversSTD.versPressePapier(sp);
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that erases the description and the person list of the selected image,
				 * then writes the change to the file.
				 */
				class GWDmod_pers1 extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3205794571264281511l);
						setChecksum("-1617782796");
						setNom("mod_pers1");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Effacer toutes les descriptions de l'image", "Alle Beschreibungen des Bildes löschen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(200, 634);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(5);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(27);
						setAltitude(37);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(true);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01620b.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01620b.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(1);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						// A value below 1 in bilder means no image is selected, so nothing is
						// erased or written.
						if (mWD_bilder.opInf(1))
								return;
						// Only answer 1 to the confirmation clears anything; any other answer
						// leaves the description and list as they are.
						if (WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Effacer toutes les descriptions et personnes de cette image?", "Alle Beschreibungen und Personen für das Bild löschen?", "", "", "")).opEgal(1))
						{
							// Both the description and the whole person list are emptied before
							// the write, so the file gets an empty description.
							mWD_DESC.setValeur("");
							WDAPIListe.listeSupprimeTout(mWD_L_PERS);
							fWD_exec_exiftool();//applique le changement de desc dans le fichier
							fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
						}
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that opens the comment editor for the selected image and then writes its
				 * description to the file.
				 */
				class GWDMod_desc extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3210456718478702743l);
						setChecksum("1547588887");
						setNom("Mod_desc");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Ecrire commentaire", "Kommentar schreiben"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(199, 688);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(1);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(2147483647, 2147483647);
						setVisibleInitial(true);
						setNumTab(30);
						setAltitude(38);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(false);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01510.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01510.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(2);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						// With no image selected the comment editor is not opened at all.
						if (mWD_bilder.opInf(1))
								return;
						// The edit window opens first; the file write below comes only after it.
						WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_edit_comm);
						// The write is skipped when the folder plus image name gives an empty
						// result from fRep, so no missing file is handed to exiftool.
						if (WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()).opDiff(""))
						fWD_exec_exiftool();//applique le changement de desc dans le fichier si besoin
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}

	public void fWD_affiche_image_java( WDObjet pWD_tmp_nomfic )
	{
		initExecProcLocale( "affiche_image_java" );
		WDObjet pWD_tmp_ChaineInfo = new WDChaine();
		WDObjet pWD_tmp_image_Largeur = new WDEntier();
		WDObjet pWD_tmp_image_Hauteur = new WDEntier();
		WDObjet pWD_tmp_eco_Horizontal = new WDReel();
		WDObjet pWD_tmp_eco_Vertical = new WDReel();
		WDObjet pWD_tmp_ratio_img = new WDReel();
		WDObjet pWD_tmp_F = new WDEntier();
		WDObjet pWD_tmp_T_max_H = new WDEntier();
		WDObjet pWD_tmp_C = new WDChaine();
		WDObjet pWD_tmp_C2 = new WDChaine();
		WDObjet pWD_tmp_C2Lig = new WDEntier();
		WDObjet pWD_tmp_ligne_curs = new WDChaine();
		WDObjet pWD_tmp_comm_xCercle = new WDEntier();
		WDObjet pWD_tmp_comm_yCercle = new WDEntier();
		WDObjet pWD_tmp_comm_largC = new WDEntier();
		WDObjet pWD_tmp_comm_HautC = new WDEntier();
		WDObjet pWD_tmp_comm_Nom = new WDEntier();
		WDObjet pWD_tmp_ligne_pers = new WDChaine();
		WDObjet pWD_tmp_pers_xCercle = new WDEntier();
		WDObjet pWD_tmp_pers_yCercle = new WDEntier();
		try
		{
			// Vider la liste des personnes et la description
			WDAPIListe.listeSupprimeTout( new WDChaine( "L_PERS" ) );
			mWD_DESC.setValeur( "" );
			// Récuperer les dimensions de l'image
			pWD_tmp_ChaineInfo.setValeur( WDAPIBitmap.infoBitmap( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ) );
			pWD_tmp_image_Largeur.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ChaineInfo, 2 ) ) );
			pWD_tmp_image_Hauteur.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ChaineInfo, 3 ) ) );
			pWD_tmp_eco_Horizontal.setValeur( pWD_tmp_image_Largeur.opDiv( WDAPIFenetre.fenIntLarg( new WDChaine( "viewer" ) ).opMoins( 250 ) ) );
			pWD_tmp_eco_Vertical.setValeur( pWD_tmp_image_Hauteur.opDiv( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( 200 ) ) );
			// ratio largeur ou hauteur
			if( pWD_tmp_eco_Horizontal.opInf( pWD_tmp_eco_Vertical ) )
			{
				pWD_tmp_ratio_img.setValeur( pWD_tmp_eco_Vertical );
			}
			else
			{
				pWD_tmp_ratio_img.setValeur( pWD_tmp_eco_Horizontal );
			}
			// pas d'agrandissement au-delà de la taille réelle
			if( pWD_tmp_ratio_img.opInf( 1 ) )
			{
				pWD_tmp_ratio_img.setValeur( 1 );
			}
			mWD_IMAGE.setLargeur( pWD_tmp_image_Largeur.opDiv( pWD_tmp_ratio_img ).getInt() );
			mWD_IMAGE.setHauteur( pWD_tmp_image_Hauteur.opDiv( pWD_tmp_ratio_img ).getInt() );
			mWD_CLICAGE1.setHauteur( mWD_IMAGE.getHauteur().getInt() );
			mWD_CLICAGE1.setLargeur( mWD_IMAGE.getLargeur().getInt() );
			mWD_L_PERS.setHauteur( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( mWD_L_PERS.getLigne() ).opMoins( 27 ).getInt() );
			// afficher l'image
			mWD_IMAGE.setValeur( mWD_REP.opPlus( pWD_tmp_nomfic ) );
			mWD_DESC.setLigne( mWD_IMAGE.getLigne().opPlus( mWD_IMAGE.getHauteur() ).getInt() );
			mWD_DESC.setLargeur( mWD_IMAGE.getLargeur().opPlus( 5 ).getInt() );
			mWD_DESC.setHauteur( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( mWD_DESC.getLigne() ).opMoins( 20 ).getInt() );
			mWD_FRM_Forme3.setLigne( mWD_DESC.getLigne().opPlus( mWD_DESC.getHauteur() ).opMoins( 88 ).getInt() );
			mWD_mod_pers1.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 3 ).getInt() );
			mWD_COPIER_DESC.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 30 ).getInt() );
			mWD_Mod_desc.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 57 ).getInt() );
			pWD_tmp_F.setValeur( WDAPIFichier.fOuvre( new WDChaine( "" ).opPlus( mWD_REP ).opPlus( pWD_tmp_nomfic ).opPlus( "" ).getString(), 1 ) );
			if( pWD_tmp_F.opDiff( -1 ) )
			{
				mWD_IMPRIME.setEtat(0);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(0);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(0);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(0);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(0);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(0);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(0);
				mWD_SANSNOM.setVisible(true);
				mWD_SANSNOM.setValeur( "X" );
				mWD_IMPRIME_1.setEtat(0);
				mWD_IMPRIME_1.setVisible(true);
				// Taille lue limitée à 32000
				if( WDAPIFichier.fTaille( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ).opSup( 32000 ) )
				{
					pWD_tmp_T_max_H.setValeur( 32000 );
				}
				else
				{
					pWD_tmp_T_max_H.setValeur( WDAPIFichier.fTaille( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ) );
				}
				// Fichier réellement trouvé, on lit sa partie descriptive
				pWD_tmp_C.setValeur( WDAPIFichier.fLit( pWD_tmp_F.getInt(), pWD_tmp_T_max_H.getInt() ) );
				// Extraire la description placée entre les balises GHDESC
				if( WDAPIChaine.position( pWD_tmp_C, new WDChaine( "GHDESC>" ) ).opSup( 0 ) )
				{
					mWD_DESC.setValeur( WDAPIChaine.remplace( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( pWD_tmp_C, 2, new WDChaine( "GHDESC>" ) ), 1, new WDChaine( "<GHDESC" ) ), new WDChaine( "<CR>" ), new WDChaine( "\r\n" ) ) );
					mWD_DESC.setValeur( WDAPIChaine.remplace( mWD_DESC, new WDChaine( "_" ), new WDChaine( " " ) ) );
				}
				else
				{
					if( WDAPIChaine.position( pWD_tmp_C, new WDChaine( "GHDESC)" ) ).opSup( 0 ) )
					{
						mWD_DESC.setValeur( WDAPIChaine.remplace( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( pWD_tmp_C, 2, new WDChaine( "GHDESC)" ) ), 1, new WDChaine( "(GHDESC" ) ), new WDChaine( "(CR)" ), new WDChaine( "\r\n" ) ) );
						mWD_DESC.setValeur( WDAPIChaine.remplace( mWD_DESC, new WDChaine( "_" ), new WDChaine( " " ) ) );
					}
					else
					{
						// Erreur : pas un fichier traité par GenHisto ni Kikéoù
						mWD_DESC.setValeur( WDChaineMultilangue.getString( "Cette image n'a pas \u00e9t\u00e9 trait\u00e9e par GenHisto ou Kik\u00e8o\u00f9.\r\nSi c'\u00e9tait le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient num\u00e9rot\u00e9es sur l'image.\r\n\r\nVous pouvez cependant d\u00e9crire les personnes sur l'image en cliquant sur la personne et en inscrivant le nom et le pr\u00e9nom [ et l'ann\u00e9e de naissance].\r\nLes personnes seront num\u00e9rot\u00e9es dans l'ordre de leur introduction.\r\nsi exiftool est install\u00e9 (voir aide)  les noms seront automatiquement conserv\u00e9s avec l'image.", "Das Bild wurde nicht unter GenHisto oder Kik\u00e8o\u00f9 behandelt.\r\nW\u00e4re es der Fall, die Kommentare und die Personen-Liste w\u00fcrden angezeit werden und die Personen w\u00e4ren auf dem Bild nummeriert.\r\n\r\nSie k\u00f6nnen trotzdem die Personen-Beschreibung einf\u00fcgen, in dem Sie die Personen auf dem Bild anklicken und Name, Vorname (und Geburtsjahr) eintippen. Die Personen werden der Reihe nach nummeriert.\r\n\r\nIst exiftool installiert (siehe Help), werden die Angaben definitiv in der Bild-Datei gespeichert.", "", "", "" ) );
					}
				}
				WDAPIFichier.fFerme( pWD_tmp_F.getInt() );
			}
			if( WDAPIChaine.position( mWD_DESC, new WDChaine( "L-COMM" ) ).opSup( 0 ) )
			{
				// découper ces coordonnées
				WDAPIDessin.dDebutDessin( new WDChaine( "image" ) );
				pWD_tmp_C2.setValeur( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( mWD_DESC, 2, new WDChaine( "L-COMM\r\n" ) ), 1, new WDChaine( "L-PERS\r\n" ) ) );
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_ligne_curs.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				// composantes de la chaine : étiquette, x, y, largeur et hauteur du cercle
				while( ( pWD_tmp_ligne_curs.opDiff( "; \r\n" ) )  &  ( pWD_tmp_ligne_curs.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_curs.opDiff( " \r\n\r\n\r\n" ) ))
				{
					pWD_tmp_comm_xCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 2, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_yCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 3, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_largC.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 4, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_HautC.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 5, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					WDAPIDessin.dCercle( pWD_tmp_comm_xCercle.getInt(), pWD_tmp_comm_yCercle.getInt(), pWD_tmp_comm_largC.getInt(), pWD_tmp_comm_HautC.getInt(), -1, 255 );
					WDAPIDessin.dRectangle( pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).getInt(), pWD_tmp_comm_yCercle.opPlus( 1 ).getInt(), pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).opPlus( 18 ).getInt(), pWD_tmp_comm_yCercle.opPlus( 15 ).getInt(), 16777215, 16777215 );
					WDAPIDessin.dTexte( pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).getInt(), pWD_tmp_comm_yCercle.getInt(), WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 1, new WDChaine( "," ) ).getString(), 255 );
					pWD_tmp_C2Lig.opInc();
					pWD_tmp_ligne_curs.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				}
			}
			if( WDAPIChaine.position( mWD_DESC, new WDChaine( "L-PERS" ) ).opSup( 0 ) )
			{
				WDAPIDessin.dDebutDessin( new WDChaine( "image" ) );
				pWD_tmp_C2.setValeur( WDAPIChaine.extraitChaine( mWD_DESC, 2, new WDChaine( "L-PERS\r\n" ) ) );
				// Compter les personnes pour la jauge
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_comm_Nom.setValeur( 1 );
				pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				while( ( pWD_tmp_ligne_pers.opDiff( " \r\n" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\r\n" ) ))
				{
					pWD_tmp_comm_Nom.opInc();
					pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_comm_Nom.getInt(), new WDChaine( ";" ) ) );
				}
				mWD_Jauge1.setBorneMin( new WDEntier( 1 ) );
				mWD_Jauge1.setBorneMax( pWD_tmp_comm_Nom );
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				// composantes de la chaine : numéro, x, y, puis le nom après ":"
				while( ( pWD_tmp_ligne_pers.opDiff( " \r\n" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\r\n" ) ))
				{
					// Afficher le numéro sur l'image et ajouter la personne à la liste
					pWD_tmp_pers_xCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 2, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_pers_yCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 3, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					WDAPIDessin.dRectangle( pWD_tmp_pers_xCercle.opMoins( 4 ).getInt(), pWD_tmp_pers_yCercle.opMoins( 7 ).getInt(), pWD_tmp_pers_xCercle.opPlus( 12 ).getInt(), pWD_tmp_pers_yCercle.opPlus( 9 ).getInt(), 16777215, 16777215 );
					WDAPIDessin.dTexte( pWD_tmp_pers_xCercle.opMoins( 6 ).getInt(), pWD_tmp_pers_yCercle.opMoins( 6 ).getInt(), WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 1, new WDChaine( "," ) ).getString(), 0 );
					WDAPIListe.listeAjoute( new WDChaine( "L_PERS" ), WDAPIChaine.sansEspace( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 1, new WDChaine( "," ) ).opPlus( " " ).opPlus( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 2, new WDChaine( ":" ) ) ) ).getString() );
					// Incrémenter le compteur de la jauge
					pWD_tmp_C2Lig.opInc();
					mWD_Jauge1.setValeur( pWD_tmp_C2Lig );
					pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				}
			}
			mWD_IMAGE.setCurseurSouris( new WDChaine( "loupe.cur" ) );
			mWD_Jauge1.setValeur( 0 );
		}
		finally
		{
			finExecProcLocale();
		}
	}

    public void fWD_cree_mem_l() {
        initExecProcLocale("cree_mem_l");
        WDObjet local_nb0 = new WDEntier();
        WDObjet local_fichier1 = new WDChaine();
        WDObjet local_p_mem2 = new WDEntier();
        WDObjet local_desc_mem3 = new WDChaine();
        WDObjet local_rep_mem4 = new WDChaine();
        WDObjet local_handle_mem5 = new WDEntier();
        WDObjet local_taille6 = new WDEntier();
        WDObjet local_lu7 = new WDChaine();
        WDObjet local_b8 = new WDEntier();
        WDObjet local_mot9 = new WDChaine();
        WDObjet local_p_liste10 = new WDChaine();
        WDObjet local_pers11 = new WDChaine();
        try {
            WDAPIDivers.message("");

            if (WDAPIMem.memExiste("filtre").getBoolean()) {
                // Descriptions already in memory: rebuild the index lists from them
                mWD_Jauge1.setValeur(0);
                mWD_Jauge2.setValeur(0);

                mWD_Jauge1.setBorneMin(new WDEntier(1));
                mWD_Jauge1.setBorneMax(WDAPIMem.memOccurrence("filtre"));
                local_desc_mem3.setValeur(WDAPIMem.memPremier("filtre"));

                while (WDAPIMem.memEnDehors("filtre").getBoolean() == false) {
                    WDAPIDivers.message(WDAPIMem.memEnCours("filtre").opPlus("\\")
                            .opPlus(WDAPIMem.memOccurrence("filtre")).getString());

                    mWD_Jauge1.setValeur(WDAPIMem.memEnCours("filtre"));
                    local_b8.setValeur(1);
                    while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                            .opDiff("\u0004")) {
                        if (WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(mWD_DESC, local_b8.getInt(), new WDChaine(" "))).opDiff("")
                                && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine("")).getString()).opInf(1)
                                && WDAPIChaine.taille(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" ")))).opSup(3)
                                && WDAPIChaine.position(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" ")), new WDChaine(",")).opInf(1)
                                && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                            WDAPIListe.listeAjoute(new WDChaine("INDEX"),
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine("")).getString());
                        }
                        local_b8.opInc();
                    }

                    if (WDAPIChaine.position(local_desc_mem3, new WDChaine("l-pers")).opSup(0)) {
                        local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("l-pers ")));
                        local_b8.setValeur(1);
                        local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                        while (local_pers11.opDiff(" \r\n") & local_pers11.opDiff("\u0004") & local_pers11.opDiff("\r\n")) {
                            if (WDAPIListe.listeCherche(new WDChaine("L_PERS"),
                                    WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")).getString()).opInf(1)
                                    && WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")))
                                    .opDiff("\u0004")) {
                                WDAPIListe.listeAjoute(new WDChaine("L_PERS"),
                                        WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")).getString());
                            }
                            local_b8.opInc();
                            local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                        }
                    }

                    local_desc_mem3.setValeur(WDAPIMem.memSuivant("filtre"));
                }
            }
            else {
                if (WDAPIChaine.taille(mWD_REP).opInfEgal(2)) {
                    mWD_REP.setValeur(mWD_REP);
                }

                // Count the images to size the progress gauges
                local_fichier1.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
                while (local_fichier1.opDiff("")) {
                    local_nb0.opInc();
                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                local_fichier1.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
                while (local_fichier1.opDiff("")) {
                    local_nb0.opInc();
                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                mWD_Jauge1.setBorneMin(new WDEntier(1));
                mWD_Jauge2.setBorneMin(new WDEntier(1));

                mWD_Jauge1.setBorneMax(local_nb0);
                mWD_Jauge2.setBorneMax(local_nb0);

                mWD_Jauge1.setValeur(0);
                mWD_Jauge2.setValeur(0);

                local_p_mem2.setValeur(0);

                local_rep_mem4.setValeur(mWD_REP);

                WDAPIMem.memCree("filtre");

                local_fichier1.setValeur(WDAPIFichier.fRep(local_rep_mem4.opPlus("*.jpg").getString()));
                while (local_fichier1.opDiff("")) {
                    WDAPIVM.multitache(-1);
                    // Ctrl held down: abort indexing and clear everything built so far
                    if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean()) {
                        if (WDAPIMem.memExiste("filtre").getBoolean()) {
                            WDAPIMem.memSupprimeTout("filtre");
                        }

                        WDAPIListe.listeSupprimeTout(new WDChaine("INDEX"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.index"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.T_pers"));
                        GWDPGH_HQVIS.vWD_rech_filtre.setValeur("");

                        mWD_Jauge1.setValeur(0);
                        mWD_Jauge2.setValeur(0);

                        WDAPIDivers.message("");

                        return;
                    }
                    local_p_mem2.opInc();
                    mWD_Jauge1.setValeur(local_p_mem2);

                    local_handle_mem5.setValeur(WDAPIFichier.fOuvre(local_rep_mem4.opPlus(local_fichier1).getString(), 1));
                    if (local_handle_mem5.opSup(0)) {
                        // Only the first 32000 bytes are searched for the description tags
                        if (WDAPIFichier.fTaille(local_rep_mem4.opPlus(local_fichier1).getString()).opSup(32000)) {
                            local_taille6.setValeur(32000);
                        }
                        else {
                            local_taille6.setValeur(WDAPIFichier.fTaille(local_rep_mem4.opPlus(local_fichier1).getString()));
                        }
                        local_lu7.setValeur(WDAPIFichier.fLit(local_handle_mem5.getInt(), local_taille6.getInt()));

                        if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC>")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("<GHDESC")).opSup(0)) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"),
                                    new WDChaine("  ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC)")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("(GHDESC")).getBoolean()) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("(CR)"),
                                    new WDChaine("  ")));
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(local_desc_mem3, new WDChaine("_"), new WDChaine(" ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else {
                            local_desc_mem3.setValeur("");
                        }

                        if (local_desc_mem3.opDiff("")) {
                            local_b8.setValeur(1);
                            while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                                    .opDiff("\u0004")) {
                                local_mot9.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3,
                                        local_b8.getInt(), new WDChaine(" "))));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("("), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(")"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(":"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(";"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("->"), new WDChaine("")));

                                local_mot9.setValeur(WDAPIChaine.minuscule(local_mot9));

                                if (local_mot9.opDiff("") & local_mot9.extraireSousChaine(1, 4).opDiff("[ref")
                                        & local_mot9.extraireSousChaine(1, 2).opDiff("__")
                                        && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString()).opInf(1)
                                        && WDAPIChaine.taille(local_mot9).opSup(3) & WDAPIChaine.val(local_mot9).opInf(1)
                                        && WDAPIChaine.position(local_mot9, new WDChaine(",")).opInf(1)
                                        && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                                    WDAPIListe.listeAjoute(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString());
                                    WDAPIDivers.message(local_mot9.opPlus("..............").opPlus(local_fichier1).opPlus("    ").opPlus(WDChaineMultilangue.getString("Ctrl pour interrompre", "Ctrl zum Abbrechen", "", "", "")).getString());
                                }

                                local_b8.opInc();
                            }

                            if (WDAPIChaine.position(local_desc_mem3, new WDChaine("L-PERS")).opSup(0)) {
                                local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("L-PERS ")));

                                local_b8.setValeur(1);
                                local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                while (local_pers11.opDiff(" \r\n") &
                                        local_pers11.opDiff("\u0004") &
                                        local_pers11.opDiff("\r\n")) {
                                    if (WDAPIListe.listeCherche(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine
                                            (local_pers11, 2, new WDChaine(":"))).getString()).opInf(1) &&
                                    WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).opDiff("\u0004"))
                                    {
                                        WDAPIListe.listeAjoute(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).getString());
                                    }
                                    local_b8.opInc();
                                    local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                }
                            }
                        }

                        WDAPIFichier.fFerme(local_handle_mem5.getInt());
                    }

                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                local_fichier1.setValeur(WDAPIFichier.fRep(local_rep_mem4.opPlus("*.png").getString()));
                while (local_fichier1.opDiff("")) {
                    WDAPIVM.multitache(-1);
                    // Ctrl held down: abort indexing and clear everything built so far
                    if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean()) {
                        if (WDAPIMem.memExiste("filtre").getBoolean()) {
                            WDAPIMem.memSupprimeTout("filtre");
                        }

                        WDAPIListe.listeSupprimeTout(new WDChaine("INDEX"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.index"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.T_pers"));
                        GWDPGH_HQVIS.vWD_rech_filtre.setValeur("");

                        mWD_Jauge1.setValeur(0);
                        mWD_Jauge2.setValeur(0);

                        WDAPIDivers.message("");

                        return;
                    }
                    local_p_mem2.opInc();
                    mWD_Jauge1.setValeur(local_p_mem2);

                    WDAPIFichier.fFerme(local_handle_mem5.getInt());

                    local_handle_mem5.setValeur(WDAPIFichier.fOuvre(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1).opPlus("")
                            .getString(), 1));
                    if (local_handle_mem5.opDiff(-1)) {
                        // Only the first 32000 bytes are searched for the description tags
                        if (WDAPIFichier.fTaille(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1).opPlus("").getString())
                                .opSup(32000)) {
                            local_taille6.setValeur(32000);
                        }
                        else {
                            local_taille6.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1)
                                    .opPlus("").getString()));
                        }
                        local_lu7.setValeur(WDAPIFichier.fLit(local_handle_mem5.getInt(), local_taille6.getInt()));

                        if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC>")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("<GHDESC")).opSup(0)) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"),
                                    new WDChaine("  ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC)")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("(GHDESC")).getBoolean()) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("(CR)"),
                                    new WDChaine("  ")));
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(local_desc_mem3, new WDChaine("_"), new WDChaine(" ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else {
                            local_desc_mem3.setValeur("");
                        }

                        if (local_desc_mem3.opDiff("")) {
                            local_b8.setValeur(1);
                            while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                                    .opDiff("\u0004")) {
                                local_mot9.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3,
                                        local_b8.getInt(), new WDChaine(" "))));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("("), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(")"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(":"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(";"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("->"), new WDChaine("")));

                                local_mot9.setValeur(WDAPIChaine.minuscule(local_mot9));

                                if (local_mot9.opDiff("") & local_mot9.extraireSousChaine(1, 4).opDiff("[ref")
                                        & local_mot9.extraireSousChaine(1, 2).opDiff("__")
                                        && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString()).opInf(1)
                                        && WDAPIChaine.taille(local_mot9).opSup(3) & WDAPIChaine.val(local_mot9).opInf(1)
                                        && WDAPIChaine.position(local_mot9, new WDChaine(",")).opInf(1)
                                        && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                                    WDAPIListe.listeAjoute(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString());
                                    WDAPIDivers.message(local_mot9.opPlus("..............").opPlus(local_fichier1).opPlus("    ").opPlus(WDChaineMultilangue.getString("Ctrl pour interrompre", "Ctrl zum Abbrechen", "", "", "")).getString());
                                }

                                local_b8.opInc();
                            }

                            if (WDAPIChaine.position(local_desc_mem3, new WDChaine("L-PERS")).opSup(0)) {
                                local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("L-PERS ")));

                                local_b8.setValeur(1);
                                local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                while (local_pers11.opDiff(" \r\n") &
                                        local_pers11.opDiff("\u0004") &
                                        local_pers11.opDiff("\r\n")) {
                                    if (WDAPIListe.listeCherche(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine
                                            (local_pers11, 2, new WDChaine(":"))).getString()).opInf(1) &&
                                    WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).opDiff("\u0004"))
                                    {
                                        WDAPIListe.listeAjoute(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).getString());
                                    }
                                    local_b8.opInc();
                                    local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                }
                            }
                        }

                        WDAPIFichier.fFerme(local_handle_mem5.getInt());
                    }

                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                if (WDAPIListe.listeOccurrence(new WDChaine("l_pers")).opSup(0)) {
                    mWD_L_PERS.setValeur(1);
                }
                WDAPIDivers.message("");
            }

            if (WDAPIListe.listeOccurrence(new WDChaine("l_pers")).opSup(0)) {
                mWD_L_PERS.setValeur(1);
            }
            WDAPIDivers.message("");

            mWD_Jauge1.setValeur(0);
            mWD_Jauge2.setValeur(0);

        } finally {
            finExecProcLocale();
        }
    }

	// Écrit la description saisie dans l'image courante via exiftool,
	// puis met à jour la table mémoire "filtre".
	public void fWD_exec_exiftool()
	{
		initExecProcLocale("exec_exiftool");
		WDObjet vWD_nIndice = new WDEntier();
		WDObjet vWD_sDesc = new WDChaine();
		WDObjet vWD_sCommande = new WDChaine();
		WDObjet vWD_sDescFiltre = new WDChaine();
		WDObjet vWD_nAttente = new WDEntier();
		try
		{
		vWD_sDesc.setValeur(new WDChaine("GHDESC>").opPlus(WDAPIChaine.remplace(mWD_DESC, new WDChaine("\r\n"), new WDChaine("<CR>"))).opPlus("<GHDESC"));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(" ...."), new WDChaine("....")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("....."), new WDChaine("....")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00fc"), new WDChaine("ue")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00f6"), new WDChaine("oe")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e4"), new WDChaine("ae")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00ef"), new WDChaine("i")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e9"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e8"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e0"), new WDChaine("a")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e2"), new WDChaine("a")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00fb"), new WDChaine("u")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00ea"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00f9"), new WDChaine("u")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e7"), new WDChaine("c")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\""), new WDChaine(" ")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" ")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(">"), new WDChaine(")")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("<"), new WDChaine("(")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(" "), new WDChaine("_")));
		if(WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()).opDiff(""))
		{
		if(WDAPIChaine.position(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)), new WDChaine("\\")).opSup(0))
		{
		vWD_sCommande.setValeur(new WDChaine("exiftool -ImageDescription=\"").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\""), new WDChaine(" "))).opPlus("\" ").opPlus("\"").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)).opPlus("\""));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		else
		{
		if(WDAPIChaine.position(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)), new WDChaine(" ")).opSup(0))
		{
		WDAPIFenetre.info(WDChaineMultilangue.getString("Le commentaire ne sera pas enregistr\u00e9\r\n\nEspaces dans le chemin et le nom du fichier image!", "Das Kommentar wird nicht gespeichert.\r\nLeerzeichen im Pfad und/oder Namen der Bild-Datei", "", "", ""));
		}
		vWD_sCommande.setValeur(new WDChaine("exiftool -ImageDescription=").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" "))).opPlus(" ").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		vWD_sCommande.setValeur(new WDChaine("\\usr\\bin\\exiftool -ImageDescription=").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" "))).opPlus(" ").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		WDAPIMem.memTrie("filtre");
		}
		// Attendre la copie de sauvegarde créée par exiftool, puis la supprimer
		while(WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).opPlus("_original").getString()).opEgal("") & vWD_nAttente.opInf(100))
		{
		WDAPIVM.multitache(2);
		vWD_nAttente.opInc();
		}
		WDAPIFichier.fSupprime(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).opPlus("_original").getString());
		}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	//-------------------------------------------------------------------------
	// Déclaration des menus contextuels de la classe
	//-------------------------------------------------------------------------
	/**
	 * Déclaration du menu contextuel <code>MenuContextuel1</code> de la fenêtre.
	 */
	class GWDMMenuContextuel1 extends WDMenuContextuel
	{
		//-------------------------------------------------------------------------
		// Déclaration des options du menu <code>MenuContextuel1</code>.
		//-------------------------------------------------------------------------
		/**
		 * Déclaration de <code>MOption1</code> de type WDOptionMenu.
		 */
		class GWDMOption1 extends WDOptionMenu
		{
			// Constructeur
			public GWDMOption1(boolean _bInitAvecConstructeurVide)
			{
				super(_bInitAvecConstructeurVide);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFviewer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(5504811047933038937L);
				setNom("Option1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Option1", ""));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", ""));
				setVisible(true);
				setCochee(false);
				GWDFviewer.this.setLettreAppel(0);
				setNumero(2);
				
				activerEcoute();
			}
		}
		/**
		 * Déclaration de <code>Option1</code> de type WDOptionMenu.
		 */
		public	GWDMOption1 mWD_Option1	= new GWDMOption1(true);

		public void initialiserSousObjets()
		{
			mWD_Option1.initialiserObjet();
			ajouterMenu(mWD_Option1);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setNom("MenuContextuel1");
			setType(40001);
			setStyleOptionRepos(-150994944, -150994943, ChampAbstrait.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-176160768, -184549376, ChampAbstrait.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}
	}

	public void declarerGlobale(WDObjet[] vParamJava)
	{
		WDContexte.getMoiMeme().setVisible(true);
		vWD_l_c.setValeur(WDAPIVM.ligneCommande());
		ajouterVariableGlobale("l_c", vWD_l_c);
		
		if(WDAPIChaine.asc(vWD_l_c.extraireChaine(1)).opEgal(34))
		{
		vWD_l_c.setValeur(vWD_l_c.extraireSousChaine(2, WDAPIChaine.taille(vWD_l_c).opMoins(1).getInt()));
		}
		if(vWD_l_c.opDiff(""))
		{
		mWD_REP.setValeur(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 1).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 2)));
		WDAPIListe.listeSupprimeTout(new WDChaine("liste"));
		vWD_fich.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.jpg").getString()));
		ajouterVariableGlobale("fich", vWD_fich);
		while(vWD_fich.opDiff(""))
		{
		WDAPITable.tableAjoute(new WDChaine("liste"), vWD_fich.getString());
		WDAPIListe.listeAjoute(mWD_bilder, vWD_fich.getString());
		vWD_fich.setValeur(WDAPIFichier.fRep(""));
		}
		vWD_fich.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.png").getString()));
		while(vWD_fich.opDiff(""))
		{
		WDAPITable.tableAjoute(new WDChaine("liste"), vWD_fich.getString());
		WDAPIListe.listeAjoute(mWD_bilder, vWD_fich.getString());
		vWD_fich.setValeur(WDAPIFichier.fRep(""));
		}
		WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[] { WDAPIListe.listeCherche(new WDChaine("bilder"), WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 8)).getString()).getInt() });
		fWD_affiche_image_java(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 8)));
		}
	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// Vider la table mémoire
		if (WDAPIMem.memExiste("filtre").getBoolean()) {
			WDAPIMem.memSupprimeTout("filtre");
		}
	}

	public void activerEcoute()
	{
	}

	public WDObjet vWD_l_c	=	new WDChaine();

	protected void creerChamps()
	{
		mWD_FRM_Forme3	= new GWDFRM_Forme3();
		mWD_FRM_Forme2	= new GWDFRM_Forme2();
		mWD_FRM_Forme1	= new GWDFRM_Forme1();
		mWD_SEL_REP_1	= new GWDSEL_REP_1();
		mWD_SEL_REP	= new GWDSEL_REP();
		mWD_REP	= new GWDREP();
		mWD_IMAGE	= new GWDimage();
		mWD_DESC	= new GWDDESC();
		mWD_L_PERS	= new GWDL_PERS();
		mWD_CLICAGE1	= new GWDCLICAGE1();
		mWD_IMPRIME	= new GWDIMPRIME();
		mWD_QUITTER	= new GWDquitter();
		mWD_IMAGE2	= new GWDIMAGE2();
		mWD_IMAGE3	= new GWDIMAGE3();
		mWD_MAIL	= new GWDMAIL();
		mWD_COPIER_IMAGE	= new GWDCOPIER_IMAGE();
		mWD_HELP	= new GWDHELP();
		mWD_DIAPO_I	= new GWDDIAPO_I();
		mWD_DIAPO_L	= new GWDDIAPO_L();
		mWD_SANSNOM	= new GWDSANSNOM();
		mWD_LISTE	= new GWDLISTE();
		mWD_IMPRIME_1	= new GWDIMPRIME_1();
		mWD_T_PERS	= new GWDT_PERS();
		mWD_INDEX	= new GWDINDEX();
		mWD_ALLES	= new GWDALLES();
		mWD_bilder	= new GWDbilder();
		mWD_VALID_1	= new GWDVALID_1();
		mWD_Jauge1	= new GWDJauge1();
		mWD_Jauge2	= new GWDJauge2();
		mWD_REGION	= new GWDREGION();
		mWD_LIB_Libelle	= new GWDLIB_Libelle();
		mWD_mod_pers	= new GWDmod_pers();
		mWD_plus_pers	= new GWDplus_pers();
		mWD_avnoms	= new GWDavnoms();
		mWD_plus_pers1	= new GWDplus_pers1();
		mWD_COPIER_DESC	= new GWDCOPIER_DESC();
		mWD_mod_pers1	= new GWDmod_pers1();
		mWD_Mod_desc	= new GWDMod_desc();
		mWD_MenuContextuel1	= new GWDMMenuContextuel1();
	}
	/**
	 * Sets the window's own properties first, then initialises each child and adds it under its
	 * name, and finally attaches the context menu.
	 */
	public void initialiserObjet()
	{
		setQuid(5500785567919106911L);
		setChecksum("-1371180356");
		setNom("viewer");
		setType(1);
		setBulle(WDChaineMultilangue.getString("",""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0,0);
		// Opens at 1024 by 768 from position 0,0; it stays resizable up to 20000 by 20000, and
		// -1,-1 is passed as the minimum size.
		setTailleInitiale(1024,768);
		setTitre(WDChaineMultilangue.getString("QuickIdent","QuickIdent"));
		setClicDroit("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setBarreDeMessage(true); 
		setPositionFenetre(4); 
		setBarreDeTitre(true); 
		setTypeCadre(0); 
		setRedimensionnable(true); 
		setDeplacementParLeFond(false); 
		setMenuOfficeXP(false);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		setPoigneeRedimensionnement(""); 
		setMargeZoneCliente(0,0,0,0);
		// Comes after the window properties and before any child is initialised or added.
		activerEcoute();
		// For each control, initialiserObjet is called before ajouter, so the control is fully set
		// up when it is added; keep that pair order for any new control.
		mWD_FRM_Forme3.initialiserObjet();
		// The string passed to ajouter is the registered name and differs from the Java field name
		// in places, so renaming a field does not rename the control.
		ajouter("FRM_Forme3",mWD_FRM_Forme3);
		mWD_FRM_Forme2.initialiserObjet();
		ajouter("FRM_Forme2",mWD_FRM_Forme2);
		mWD_FRM_Forme1.initialiserObjet();
		ajouter("FRM_Forme1",mWD_FRM_Forme1);
		mWD_SEL_REP_1.initialiserObjet();
		ajouter("SEL_REP_1",mWD_SEL_REP_1);
		mWD_SEL_REP.initialiserObjet();
		ajouter("SEL_REP",mWD_SEL_REP);
		mWD_REP.initialiserObjet();
		ajouter("REP",mWD_REP);
		mWD_IMAGE.initialiserObjet();
		ajouter("IMAGE",mWD_IMAGE);
		mWD_DESC.initialiserObjet();
		ajouter("DESC",mWD_DESC);
		mWD_L_PERS.initialiserObjet();
		ajouter("L_PERS",mWD_L_PERS);
		mWD_CLICAGE1.initialiserObjet();
		ajouter("CLICAGE1",mWD_CLICAGE1);
		mWD_IMPRIME.initialiserObjet();
		ajouter("IMPRIME",mWD_IMPRIME);
		mWD_QUITTER.initialiserObjet();
		ajouter("QUITTER",mWD_QUITTER);
		mWD_IMAGE2.initialiserObjet();
		ajouter("IMAGE2",mWD_IMAGE2);
		mWD_IMAGE3.initialiserObjet();
		ajouter("IMAGE3",mWD_IMAGE3);
		mWD_MAIL.initialiserObjet();
		ajouter("MAIL",mWD_MAIL);
		mWD_COPIER_IMAGE.initialiserObjet();
		ajouter("COPIER_IMAGE",mWD_COPIER_IMAGE);
		mWD_HELP.initialiserObjet();
		ajouter("HELP",mWD_HELP);
		mWD_DIAPO_I.initialiserObjet();
		ajouter("DIAPO_I",mWD_DIAPO_I);
		mWD_DIAPO_L.initialiserObjet();
		ajouter("DIAPO_L",mWD_DIAPO_L);
		mWD_SANSNOM.initialiserObjet();
		ajouter("SANSNOM",mWD_SANSNOM);
		mWD_LISTE.initialiserObjet();
		ajouter("LISTE",mWD_LISTE);
		mWD_IMPRIME_1.initialiserObjet();
		ajouter("IMPRIME_1",mWD_IMPRIME_1);
		mWD_T_PERS.initialiserObjet();
		ajouter("T_PERS",mWD_T_PERS);
		mWD_INDEX.initialiserObjet();
		ajouter("INDEX",mWD_INDEX);
		mWD_ALLES.initialiserObjet();
		ajouter("ALLES",mWD_ALLES);
		mWD_bilder.initialiserObjet();
		ajouter("bilder",mWD_bilder);
		mWD_VALID_1.initialiserObjet();
		ajouter("VALID_1",mWD_VALID_1);
		mWD_Jauge1.initialiserObjet();
		ajouter("Jauge1",mWD_Jauge1);
		mWD_Jauge2.initialiserObjet();
		ajouter("Jauge2",mWD_Jauge2);
		mWD_REGION.initialiserObjet();
		ajouter("REGION",mWD_REGION);
		mWD_LIB_Libelle.initialiserObjet();
		ajouter("LIB_Libell\u00e9",mWD_LIB_Libelle);
		mWD_mod_pers.initialiserObjet();
		ajouter("mod_pers",mWD_mod_pers);
		mWD_plus_pers.initialiserObjet();
		ajouter("plus_pers",mWD_plus_pers);
		mWD_avnoms.initialiserObjet();
		ajouter("avnoms",mWD_avnoms);
		mWD_plus_pers1.initialiserObjet();
		ajouter("plus_pers1",mWD_plus_pers1);
		mWD_COPIER_DESC.initialiserObjet();
		ajouter("COPIER_DESC",mWD_COPIER_DESC);
		mWD_mod_pers1.initialiserObjet();
		ajouter("mod_pers1",mWD_mod_pers1);
		mWD_Mod_desc.initialiserObjet();
		ajouter("Mod_desc",mWD_Mod_desc);
		// The context menu is added last and through ajouterMenuContextuel rather than ajouter, so
		// it is not registered by name like the controls above.
		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
	}
	}
