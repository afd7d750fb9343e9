import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepeteeFichierAccesDirect;

public class GWDFFEN_principal extends WDFenetre
	{
	/**
	 * Starts unallocated. It gets a value only when the Next button passes the selection check, so
	 * it should not be read before that.
	 */
	public WDObjet vWD_gnGainTailleMail = WDVarNonAllouee.ref;

		/**
		 * Repeated zone listing the photo records. Each row has an image, a name, the size
		 * reduction and a selection checkbox.
		 */
		class GWDZR_Photo extends WDZoneRepeteeFichierAccesDirect
			{

			class GWDimage extends WDChampImage
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326289484503787600L);
					super.setChecksum("551279238");
					super.setNom("image");
					super.setType(8);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("Image", "Image"));
					super.setMenuContextuelSysteme();
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(23,6);
					super.setTailleInitiale(133,100);
					super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
					super.setPlan(0);
					// Shows the "image" item of the current photo record. There is no listener, so
					// the control is display-only.
					super.setLiaisonFichier("photo","image");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setTransparence(1);
					super.setPositionImage(2097162);
					super.setSymetrie(0);
					super.setLettreAppel(0);
					super.setZoneClicage(false);
					super.setOrientationExif(false);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDimage mWD_image=new GWDimage();

			class GWDLIB_nom extends WDLibelle
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326289854123702226L);
					super.setChecksum("804004214");
					super.setNom("LIB_nom");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("100_5122", "100_5122"));
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(6,110);
					super.setTailleInitiale(167,18);
					super.setPlan(0);
					super.setCadrageHorizontal(1);
					super.setCadrageVertical(0);
					// Shows the "nom" item of the current photo record.
					super.setLiaisonFichier("photo","nom");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setEllipse(32768);
					super.setAnimationInitiale(false);
					super.setTypeAnimation(2);
					super.setCouleurClignotement(-1);
					super.setDureeAnimation(300);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0,-1,creerPolice("Verdana",-11.0,0x00),3);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDLIB_nom mWD_LIB_nom=new GWDLIB_nom();

			class GWDLIB_reduction extends WDLibelle
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326298781941967599L);
					super.setChecksum("-614736719");
					super.setNom("LIB_reduction");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("Taille réduite de %", "Reduced size of %"));
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(6,123);
					super.setTailleInitiale(167,20);
					super.setPlan(0);
					super.setCadrageHorizontal(1);
					super.setCadrageVertical(1);
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(3);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setAnimationInitiale(false);
					super.setTypeAnimation(2);
					super.setCouleurClignotement(-1);
					super.setDureeAnimation(300);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0x8000,-1,creerPolice("Verdana",-11.0,0x00),3);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDLIB_reduction mWD_LIB_reduction=new GWDLIB_reduction();

			/**
			 * Selection checkbox for a row. It saves its state to the bound record and refreshes
			 * the summary on each change.
			 */
			class GWDINT_selection extends WDInterrupteur
				{
				class GWDINT_selection_Option_0 extends WDCaseACocher
					{
					public void initialiserObjet()
						{
						super.initialiserObjet();
						super.setLibelle(WDChaineMultilangue.getString("", ""));
						super.setImage(WDChaineMultilangue.getString("", ""));
						super.setSousLibelle("");
						super.setHauteurOption(0);
						super.setStyleCoche(15,0,16777215,786444,786444);
						super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0x00));
						super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0x00));
						super.terminerInitialisation();
						}
					}

				public GWDINT_selection_Option_0 mWD_INT_selection_Option_0=new GWDINT_selection_Option_0();
				/**
				 * Adds the one checkbox option, then lays out the options, so the switch holds
				 * exactly one option.
				 */
				public void initialiserSousObjets()
					{
					super.initialiserSousObjets();
					super.ajouterOption(mWD_INT_selection_Option_0);
					positionnerOptions();
					}

				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setRectCompPrincipal(0,0,21,24);
					super.setQuid(2326295021817024728L);
					super.setChecksum("1651671743");
					super.setNom("INT_selection");
					super.setType(5);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(3,6);
					super.setTailleInitiale(21,24);
					// The initial value "0" means unticked. Once the zone binds "photo.coche",
					// each row shows its own stored value instead.
					super.setValeurInitiale("0");
					super.setPlan(0);
					// Binds the switch to the "coche" item. modification also writes this item
					// itself before calling hModifie.
					super.setLiaisonFichier("photo","coche");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(4);
					super.setAncrageInitial(0x00,1000,1000,500,1000);
					super.setNumTab(1);
					super.setNombreColonne(1);
					super.setLettreAppel(0xFFFF);
					super.setColonneProportionnelle(true);
					super.setPersistant(false);
					super.setLibelleMultiligne(false);
					super.setHauteurOptionAuto(true);
					super.setLookVista(false);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					super.setCadreInterne(1,-1,9800841,1379337,4,4);
					super.setImageCoche(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif"),6);
					super.setStyleModeVista(0x00000040,1,1,2,true,0);
					super.setBandeauSelectionVista9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,5);
					activerEcoute();
					// The single checkbox option is added and positioned before
					// terminerInitialisation, so the switch is finished with its option already in
					// place.
					initialiserSousObjets();
					super.terminerInitialisation();
					}
                                // Saves the checkbox state into the current photo record, then refreshes the summary
                                public void modification()
						{
						super.modification();
						// Writes the checkbox's own value (the running control) into the "coche"
						// item of the current "photo" record. The record only reaches the file
						// with the hModifie call that follows.
						WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(WDContexte.getMoiMeme());
						// Persists the edited record. This must come before fWD_actualise_info, so
						// any summary query it runs sees the new checkbox state.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
						// The refresh runs after every checkbox change, so the summary follows
						// each tick or untick, not just the save.
						GWDFFEN_principal.this.fWD_actualise_info();
						}
					public void activerEcoute()
						{
						// Without this listener, modification is never called, and checkbox
						// changes are neither saved nor summarised.
						super.activerEcouteurModification();
						}
					}

			public GWDINT_selection mWD_INT_selection=new GWDINT_selection();
			/**
			 * Each child control must be initialised before ajouterChamp registers it with the
			 * zone. creerAttributAuto runs last, so it sees all four controls.
			 */
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				mWD_image.initialiserObjet();
				super.ajouterChamp("image",mWD_image);
				mWD_LIB_nom.initialiserObjet();
				super.ajouterChamp("LIB_nom",mWD_LIB_nom);
				mWD_LIB_reduction.initialiserObjet();
				super.ajouterChamp("LIB_reduction",mWD_LIB_reduction);
				mWD_INT_selection.initialiserObjet();
				super.ajouterChamp("INT_selection",mWD_INT_selection);
				creerAttributAuto();
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setRectCompPrincipal(1,1,179,149);
				super.setQuid(2326289484502738899L);
				super.setChecksum("550240569");
				super.setNom("ZR_Photo");
				super.setType(30);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("&Zone répétée", "&Zone répétée"));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(83,334);
				super.setTailleInitiale(583,152);
				super.setValeurInitiale("");
				super.setPlan(1);
				// Fills the repeated zone from the "photo" file, using the idphoto item in both
				// key positions. Each row therefore maps to one photo record, and the bound
				// controls (image, nom, coche) read that record.
				super.setSourceRemplissage("photo","idphoto", "idphoto", true,"",false);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0x00,1000,1000,1000,1000);
				super.setNumTab(4);
				super.setModeAscenseur(1,1);
				super.setModeSelection(5);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(0xFFFF);
				super.setEnregistrementSortieLigne(false);
				super.setPersistant(false);
				super.setParamAffichage(1,3,179,149);
				super.setSelectionMultipleParSimpleClic(false);
				super.setDeplacementAuPixel(true);
				super.setHauteurLigneRedimensionnable(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
				super.setCadreExterieur(2,-1,9800841,1379337,4,4);
				super.setCadreInterne(1,0xFFFFFF,9800841,1379337,4,4);
				super.setStyleSeparateurVerticaux(true,9800841);
				super.setStyleSeparateurHorizontaux(3,9800841);
				super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",20);
				super.setDessinerLigneVide(false);
				super.setCadreCelluleSurvol9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Rollover.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,1);
				super.setCadreCelluleSelection9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,5);
				super.setCouleurCellule(16777215,16777215,0,16750899);
				activerEcoute();
				// Sub-controls are built after the listener is enabled and before
				// terminerInitialisation, so they exist when the zone completes its setup.
				initialiserSousObjets();
				super.terminerInitialisation();
				}
                        public void affichageLigne()
					{
					super.affichageLigne();
					// Rebuilt for each displayed row from that row's "gain" item. For example, a
					// gain of 42 shows as "Reduced size of 42%". The static caption set at
					// initialisation is replaced as soon as a row is drawn.
					mWD_LIB_reduction.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Taille réduite de %1%", "Reduced size of %1%")),WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("gain")));
					}
				public void activerEcoute()
					{
					// Registers the per-row display handler. Without it, affichageLigne never
					// runs, and LIB_reduction keeps its static caption.
					super.activerEcouteurAffichageLigne();
					}
				}

		/**
		 * Next button. It leaves plane 1 only when at least one photo is selected.
		 */
		class GWDBTN_SansNom6 extends WDBouton
			{
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setQuid(2326295573045626728L);
				super.setChecksum("-1170507769");
				super.setNom("BTN_SansNom6");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("Suivant", "Next"));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(550,516);
				super.setTailleInitiale(109,37);
				super.setPlan(1);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0x00,1000,1000,500,1000);
				super.setNumTab(5);
				super.setLettreAppel(0xFFFF);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""),0,1);
				super.setStyleLibelleRepos(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleLibelleSurvol(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleLibelleEnfonce(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleCadreRepos(0x02,14408667,0,0,4,4);
				super.setStyleCadreSurvol(0x02,14408667,0,0,4,4);
				super.setStyleCadreEnfonce(0x02,14408667,0,0,4,4);
				super.setImageFond9Images();
				super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
				activerEcoute();
				super.terminerInitialisation();
				}
                        // Moves on to plane 3 only when at least one photo is selected
                        public void clicSurBoutonGauche()
					{
					super.clicSurBoutonGauche();
					// The query is run again on every click rather than cached, so the count
					// reflects checkbox changes saved since the last click.
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"),new WDEntier(0));
					// A count of 0 means no photo row has its checkbox set. The dialog shows, the
					// method returns, and both the field and the plane stay unchanged.
					if(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1").opEgal(0))
						{
						WDAPIDialogue.info(WDChaineMultilangue.getString("Veuillez sélectionner des photographies à envoyer...", "Please select photographs to send..."));
						return;
						}
					// Stores the average gain from the req_info query so later code can read it
					// after the switch to plane 3. It is read only here, after the zero-count
					// check, so it is never set from an empty selection.
					GWDFFEN_principal.this.vWD_gnGainTailleMail.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("la_moyenne_gain"));
					// Switching the plane comes last, so the window only moves on once the
					// selection check has passed and the average gain has been stored.
					WDContexte.getMaFenetre().setPlan(3);
					}
				public void activerEcoute()
					{
					super.activerEcouteurClic();
					}
				}

		/**
		 * Summary label on plane 1, under the repeated zone.
		 */
		class GWDLIB_info extends WDLibelle
			{
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setQuid(2326310616957532928L);
				super.setChecksum("1765930886");
				super.setNom("LIB_info");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Lib info", "-"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(87,491);
				super.setTailleInitiale(572,20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0x00,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Verdana",-11.0,0x00),3);
				super.setCadreExterieur(1,-1,9800841,1379337,4,4);
				activerEcoute();
				super.terminerInitialisation();
				}
                        public void activerEcoute()
					{}
				}

		}
