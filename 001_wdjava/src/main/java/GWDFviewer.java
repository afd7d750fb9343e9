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
	}
