import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

// This file is an excerpt of a larger class. It holds the nested image and button
// controls of the main window, each set up in its own initialiserObjet method.
// Members used here but declared elsewhere in the class:
//   class GWDZR_Photo
//   public void fWD_actualise_info()
//   public void activerEcoute()
//   public void initialiserObjet()
public class GWDFFEN_principal extends WDFenetre
{
	/**
	 * A decorative image shown on plan 7, the same plan as the two buttons. It leaves
	 * activerEcoute empty, so it receives no clicks.
	 */
	class GWDIMG__13_256x256 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Every initialiserObjet follows the same order: the base initialisation, then attaching
		 * the control to this window, then the property setters, then activerEcoute, and
		 * terminerInitialisation last. Calls placed after terminerInitialisation fall outside
		 * initialisation.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The control is attached to the window before any property is set, so the setters
			// that follow act on a control that already belongs to this window.
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328890734616973967L);
			setChecksum("-572718441");
			setNom("IMG__13_256x256");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(223,112);
			setTailleInitiale(258,258);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\113_256x256.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\113_256x256.png"));
			setPlan(7);
			setTailleMin(0,0);
			// Each control uses 134217727 (2^27 - 1) as its maximum width and height.
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(48);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			// activerEcoute is called just before terminerInitialisation. Here it does nothing
			// because the image ignores clicks.
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * The first of three thumbnails on plan 1, placed at x = -14 so that it starts partly off the
	 * left edge. The others follow at y = 109 and y = 251.
	 */
	class GWDIMG__ extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084292295385661L);
			setChecksum("1639838929");
			setNom("IMG__");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,0);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\1.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\1.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(45);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	class GWDIMG__1 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084309483057472L);
			setChecksum("1647641560");
			setNom("IMG__1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,109);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\2.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\2.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(46);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	class GWDIMG__2 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084322375957924L);
			setChecksum("1655640127");
			setNom("IMG__2");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,251);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\3.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\3.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(47);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * The "Finish" button clears the filter on the photo file, runs the delete query, refreshes
	 * the photo list and the info area, then switches the window to plan 1.
	 */
	class GWDBTN_suivant1 extends WDBouton
	{

		
		@Override
		public void activerEcoute()
		{
			// The click listener must be switched on here, because initialiserObjet calls
			// activerEcoute just before terminerInitialisation. Without it clicSurBoutonGauche
			// would not be reached.
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the window's own code, so any default behaviour
			// of the button happens first.
			super.clicSurBoutonGauche();
		
			//Désactivation du filtre
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"));
			//Exécution de la requête de suppression
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_supprimer"), new WDEntier(0));
			//Actualisation des zones répétées
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo );
			// Both calls on the repeated area are kept: the first redisplays it after the delete
			// query has changed the data, the second passes "Reset". Keeping them in this order
			// means the reset runs on the refreshed content.
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo,new WDChaineU("Reset") );
			//Actualisation de la fenêtre (infos)
			GWDFFEN_principal.this.fWD_actualise_info();
			//Affichage du plan 1
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328890988039371593L);
			setChecksum("-553393044");
			// The name set here is the identifier the runtime uses for this control, so it has to
			// stay in step with the class name.
			setNom("BTN_suivant1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Terminer","Finish"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550,518);
			setTailleInitiale(109,37);
			setPlan(7);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(49);
			setAncrageInitial(0,1000,1000,1000,1000);
			// The tab order places this button after the "Conserver" button, which has tab number
			// 19.
			setNumTab(20);
			// Both buttons use 65535 as their access letter, while the images use 0.
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setStyleLibelleRepos(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleSurvol(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana",-11.0,0));
			setStyleCadreRepos(2, 14408667,0,0,4,4);
			setStyleCadreSurvol(2, 14408667,0,0,4,4);
			setStyleCadreEnfonce(2, 14408667,0,0,4,4);
			setImageFond9Images();
			// The background image is drawn in nine parts, as set up by setImageFond9Images on the
			// line before. That call has to come first.
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
			activerEcoute();
			terminerInitialisation();
		}
	}
	public GWDZR_Photo mWD_ZR_Photo;	
	/**
	 * The button that keeps the reduced photos only resets the photo list and returns to plan 1.
	 * Unlike the "Finish" button it runs no delete query and leaves the filter as it is.
	 */
	class GWDBTN_suivant2 extends WDBouton
	{

		
		@Override
		public void activerEcoute()
		{
			// The click listener is switched on here so that clicSurBoutonGauche receives clicks
			// once initialisation ends.
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, as in the "Finish" button.
			super.clicSurBoutonGauche();
		
			//Actualisation de la zone répétée
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo,new WDChaineU("Reset") );
			//Actualisation de la fenêtre (infos)
			GWDFFEN_principal.this.fWD_actualise_info();
			//Affichage du plan 1
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328891099756846915L);
			setChecksum("-505067392");
			setNom("BTN_suivant2");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Conserver les photos réduites","Retain the photos reduced"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(297,518);
			setTailleInitiale(248,37);
			setPlan(7);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(50);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(19);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setStyleLibelleRepos(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleSurvol(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana",-11.0,0));
			setStyleCadreRepos(2, 14408667,0,0,4,4);
			setStyleCadreSurvol(2, 14408667,0,0,4,4);
			setStyleCadreEnfonce(2, 14408667,0,0,4,4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * A clickable image on plan 1 that opens the language window. Its mouse cursor (32649) differs
	 * from the 0 used on the purely decorative images.
	 */
	class GWDIMG_langue extends WDChampImage
	{
		

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Ouverture de la fenêtre de langue
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_langue);
		}
		
		@Override
		public void activerEcoute()
		{
			// This image reacts to clicks, so it switches on the click listener. The decorative
			// images leave activerEcoute empty.
			super.activerEcouteurClic();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328946789086417524L);
			setChecksum("278558071");
			setNom("IMG_langue");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(32649);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(1,507);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\langue.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\langue.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(51);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * A clickable image on plan 1 that opens the About window. It is the only control here whose
	 * context menu is set to null instead of the system menu.
	 */
	class GWDIMG_info extends WDChampImage
	{
		

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Ouverture de la fenêtre À propos
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_apropos);
		}
		
		@Override
		public void activerEcoute()
		{
			// The click listener is switched on so that clicking the image opens the About window.
			super.activerEcouteurClic();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328947669754212586L);
			setChecksum("478057658");
			setNom("IMG_info");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("A propos","About"));
			setLibelle(WDChaineMultilangue.getString("",""));
			// The context menu is set to null here, where the other controls call
			// setMenuContextuelSysteme.
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(32649);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(59,509);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\info48.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\info48.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(52);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * A decorative image on plan 5. It has no click listener.
	 */
	class GWDIMG_SansNom1 extends WDChampImage
	{

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329282940015764237L);
			setChecksum("1297594315");
			setNom("IMG_SansNom1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(6,26);
			setTailleInitiale(64,64);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\mail64.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\mail64.png"));
			setPlan(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(53);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
}
