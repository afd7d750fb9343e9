import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window for choosing an alternative delivery address. The table lists
 * alternativedeliveryaddresses. OK returns true and publishes the chosen ID. Cancel returns false
 * and restores the file position. A system timer redisplays the table when the file version rises.
 */
public class GWDFWIN_Vision_Alternativedeliveryaddresses extends WDFenetre
{

	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CHAMP;
	public WDGroupe mWD_GP_LIAISON;
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDTable mWD_Table;
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_NewLine mWD_BTN_NewLine;
	/**
	 * Supercontrol that holds the close button drawn in place of the title bar button.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			//////////////////////////////////////////////////////////////////////
			// Les définitions de propriétés
			//////////////////////////////////////////////////////////////////////
			/**
			 * Définition des propriétés de GWDBTN_SYST_CLOSE
			 */
			public void initialiserObjet()
			{
				//___le parent initialise ses données
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid(3028636497186616452L ); // Identifiant permanent du champ défini en WW
				super.setChecksum("849304701"); // Valeur de contrôle définie en WW
				super.setNom( "BTN_SYST_CLOSE" ); // nom du champ défini en WW
				super.setType(4);
				super.setBulle("Close"); // Bulle contextuelle             
				super.setLibelle(""); // libelle du bouton
				super.setMenuContextuelSysteme(); // Menu contextuel par défaut
				super.setNote(""); // Autre note
				super.setCurseurSouris(0); // Curseur de la souris
				super.setNavigable(false);
				super.setEtatInitial(0); // Actif
				super.setPositionInitiale( 439 , 3); // position défine dans WW 
				super.setTailleInitiale( 24 , 24); // Taille définie dans WW 
				super.setPlan(0); // plan du champ défini en WW
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
				super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
				super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
				super.setAltitude(1);
				super.setAncrageInitial(0 , 1000, 1000, 500, 1000); // Gestion de l'ancrage
				super.setNumTab(-1); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo( 0, 0 );
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0 ,1);
				super.setStyleLibelleRepos(-201326592, creerPolice( "Trebuchet MS" , -11 , 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice( "Trebuchet MS" , -11 , 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice( "Trebuchet MS" , -11 , 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1 ,0, 2, 0);
				activerEcoute(); // Activation de l'écoute
				super.terminerInitialisation(); // fin d'initialisation
			} 

			//______Les événements______________________________________________________


			////////////////////////////////////////////////////////////////////////////
			// Clic sur le bouton gauche de la souris (bouton primaire)
			////////////////////////////////////////////////////////////////////////////
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				////// Action prédéfinie sysème (generation manu. déactivée) //////
				WDAPIFenetre.ferme( );
				// The window is closed before the predefined action runs. Unlike BTN_Cancel, this
				// path does not read back the record saved in gnRecNum. The return value stays at
				// the false set in init.
				WDActionPredefinie.executeActionPredefinie(1 , null );
			} 

			////////////////////////////////////////////////////////////////////////////
			// Activation de l'ecoute
			////////////////////////////////////////////////////////////////////////////
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			} 
		} 

		//////////////////////////////////////////////////////////////////////
		// Les implémentations des sous champs
		//////////////////////////////////////////////////////////////////////
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés et initialisation des sous champs
		//////////////////////////////////////////////////////////////////////
		/**
		 * Initialisation des sous champs
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The child button is initialised before it is added to the supercontrol under its
			// name.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter( "BTN_SYST_CLOSE" , mWD_BTN_SYST_CLOSE );
		} 

		/**
		 * Définition des propriétés de GWDSCSystemButtons
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid(3028636497186550916L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("849255581"); // Valeur de contrôle définie en WW
			super.setNom( "SCSystemButtons" ); // nom du champ défini en WW
			super.setBulle(""); // Bulle contextuelle             
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize"); // Autre note
			super.setNumTab(5); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( 391 , 3); // position défine dans WW 
			super.setTailleInitiale( 72 , 24); // Taille définie dans WW 
			super.setValeurInitiale(""); // Valeur par défaut définie en WW
			super.setPlan(0); // plan du champ défini en WW
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( Integer.MAX_VALUE , Integer.MAX_VALUE); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(1);
			super.setAncrageInitial(4 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setPersistant(false);
			super.setTailleUtile( 72 , 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute(); // Activation de l'écoute
			// Sub-controls are initialised after the supercontrol's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation(); // fin d'initialisation
		} 

		/**
		 * Activation de l'ecoute
		 */
		public void activerEcoute()
		{
		} 
	} 

	class GWDRadTitle extends WDLibelle
	{
		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés
		//////////////////////////////////////////////////////////////////////
		/**
		 * Définition des propriétés de GWDRadTitle
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid(3028636497186813075L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("849500868"); // Valeur de contrôle définie en WW
			super.setNom( "RadTitle" ); // nom du champ défini en WW
			super.setType(3);
			super.setBulle(""); // Bulle contextuelle             
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle("Select Alternative delivery addresses"); // libelle du champ
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( 58 , 10); // position défine dans WW 
			super.setTailleInitiale( 262 , 51); // Taille définie dans WW 
			super.setPlan(0); // plan du champ défini en WW
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(2);
			super.setAncrageInitial(0 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1,creerPolice( "Trebuchet MS" , -13 , 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute(); // Activation de l'écoute
			super.terminerInitialisation(); // fin d'initialisation
		} 

		/**
		 * Activation de l'ecoute
		 */
		public void activerEcoute()
		{
		} 
	} 

	class GWDBtnSyst_Restore extends WDChampImage
	{
		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés
		//////////////////////////////////////////////////////////////////////
		/**
		 * Définition des propriétés de GWDBtnSyst_Restore
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid(3028636497186944147L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("849634220"); // Valeur de contrôle définie en WW
			super.setNom( "BtnSyst_Restore" ); // nom du champ défini en WW
			super.setType(30001);
			super.setBulle(""); // Bulle contextuelle             
			super.setLibelle(""); // libelle du champ
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(false);
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( -90 , -18); // position défine dans WW 
			super.setTailleInitiale( 13 , 12); // Taille définie dans WW 
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif"); // Valeur par défaut définie en WW
			super.setPlan(0); // plan du champ défini en WW
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(3);
			super.setAncrageInitial(4 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice( "Trebuchet MS" , -11 , 0), -1 );
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute(); // Activation de l'écoute
			super.terminerInitialisation(); // fin d'initialisation
		} 

		/**
		 * Activation de l'ecoute
		 */
		public void activerEcoute()
		{
		} 
	} 

	/**
	 * Table bound directly to alternativedeliveryaddresses, with four columns: account number,
	 * name, postcode and a hidden record ID.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		class GWDAccount_Number extends WDColonneTexteSimple
		{
			//////////////////////////////////////////////////////////////////////
			// Les définitions de propriétés
			//////////////////////////////////////////////////////////////////////
			/**
			 * Définition des propriétés de GWDAccount_Number
			 */
			public void initialiserObjet()
			{
				//___le parent initialise ses données
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid(3028636497191859379L ); // Identifiant permanent du champ défini en WW
				super.setNom( "Account_Number" ); // nom du champ défini en WW
				super.setType(20001);
				super.setBulle(""); // Bulle contextuelle             
				super.setMenuContextuelSysteme(); // Menu contextuel par défaut
				super.setNote(""); // Autre note
				super.setCurseurSouris(0); // Curseur de la souris
				super.setEtatInitial(0); // Actif
				super.setLargeurInitiale(92); // Largeur de la colonne
				super.setTitre("Accref"); // Titre de la colonne
				super.setLiaisonFichier("alternativedeliveryaddresses", "account_number" ); // Fichier et rubrique de liaison
				super.setLargeurMin(14);
				super.setVisibleInitial(true); 
				super.setTriable(true); // Colonne triable 
				super.setDeplacable(true); // Colonne deplacable
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true); 
				super.setAvecRecherche(true); // Colonne recherchable
				super.setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS" , -11 , 0)); 
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(15); // Taille maximale de saisie
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false); 
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("")); // Masque d'affichage
				super.terminerInitialisation(); // fin d'initialisation
			} 
		} 
		//////////////////////////////////////////////////////////////////////
		// Les implémentations des sous champs
		//////////////////////////////////////////////////////////////////////
		public GWDAccount_Number mWD_Account_Number = new GWDAccount_Number();
		class GWDAlt_Name extends WDColonneTexteSimple
		{
			//////////////////////////////////////////////////////////////////////
			// Les définitions de propriétés
			//////////////////////////////////////////////////////////////////////
			/**
			 * Définition des propriétés de GWDAlt_Name
			 */
			public void initialiserObjet()
			{
				//___le parent initialise ses données
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid(3028636497191990451L ); // Identifiant permanent du champ défini en WW
				super.setNom( "Alt_Name" ); // nom du champ défini en WW
				super.setType(20001);
				super.setBulle(""); // Bulle contextuelle             
				super.setMenuContextuelSysteme(); // Menu contextuel par défaut
				super.setNote(""); // Autre note
				super.setCurseurSouris(0); // Curseur de la souris
				super.setEtatInitial(0); // Actif
				super.setLargeurInitiale(242); // Largeur de la colonne
				super.setTitre("Name"); // Titre de la colonne
				super.setLiaisonFichier("alternativedeliveryaddresses", "alt_name" ); // Fichier et rubrique de liaison
				super.setLargeurMin(14);
				super.setVisibleInitial(true); 
				super.setTriable(true); // Colonne triable 
				super.setDeplacable(true); // Colonne deplacable
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true); 
				super.setAvecRecherche(true); // Colonne recherchable
				super.setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS" , -11 , 0)); 
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(40); // Taille maximale de saisie
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false); 
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("")); // Masque d'affichage
				super.terminerInitialisation(); // fin d'initialisation
			} 
		} 
		//////////////////////////////////////////////////////////////////////
		// Les implémentations des sous champs
		//////////////////////////////////////////////////////////////////////
		public GWDAlt_Name mWD_Alt_Name = new GWDAlt_Name();
		class GWDAlt_Postcode extends WDColonneTexteSimple
		{
			//////////////////////////////////////////////////////////////////////
			// Les définitions de propriétés
			//////////////////////////////////////////////////////////////////////
			/**
			 * Définition des propriétés de GWDAlt_Postcode
			 */
			public void initialiserObjet()
			{
				//___le parent initialise ses données
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid(3028636497192121523L ); // Identifiant permanent du champ défini en WW
				super.setNom( "Alt_Postcode" ); // nom du champ défini en WW
				super.setType(20001);
				super.setBulle(""); // Bulle contextuelle             
				super.setMenuContextuelSysteme(); // Menu contextuel par défaut
				super.setNote(""); // Autre note
				super.setCurseurSouris(0); // Curseur de la souris
				super.setEtatInitial(0); // Actif
				super.setLargeurInitiale(81); // Largeur de la colonne
				super.setTitre("Postcode"); // Titre de la colonne
				super.setLiaisonFichier("alternativedeliveryaddresses", "alt_postcode" ); // Fichier et rubrique de liaison
				super.setLargeurMin(14);
				super.setVisibleInitial(true); 
				super.setTriable(true); // Colonne triable 
				super.setDeplacable(true); // Colonne deplacable
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true); 
				super.setAvecRecherche(true); // Colonne recherchable
				super.setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS" , -11 , 0)); 
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(8); // Taille maximale de saisie
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false); 
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("")); // Masque d'affichage
				super.terminerInitialisation(); // fin d'initialisation
			} 
		} 
		//////////////////////////////////////////////////////////////////////
		// Les implémentations des sous champs
		//////////////////////////////////////////////////////////////////////
		public GWDAlt_Postcode mWD_Alt_Postcode = new GWDAlt_Postcode();
		class GWDAlternativeDeliveryAddressID extends WDColonneTexteSimple
		{
			//////////////////////////////////////////////////////////////////////
			// Les définitions de propriétés
			//////////////////////////////////////////////////////////////////////
			/**
			 * Définition des propriétés de GWDAlternativeDeliveryAddressID
			 */
			public void initialiserObjet()
			{
				//___le parent initialise ses données
				super.initialiserObjet();
				super.setFenetre( getWDFenetreThis() );
				super.setQuid(3028637214768300189L ); // Identifiant permanent du champ défini en WW
				super.setNom( "AlternativeDeliveryAddressID" ); // nom du champ défini en WW
				super.setType(20001);
				super.setBulle(""); // Bulle contextuelle             
				super.setMenuContextuelSysteme(); // Menu contextuel par défaut
				super.setNote(""); // Autre note
				super.setCurseurSouris(0); // Curseur de la souris
				super.setEtatInitial(0); // Actif
				super.setLargeurInitiale(100); // Largeur de la colonne
				super.setTitre("AlternativeDeliveryAddressID"); // Titre de la colonne
				// Bound to alternativedeliveryaddressesid. This column is hidden, but BTN_Validate
				// reads its value.
				super.setLiaisonFichier("alternativedeliveryaddresses", "alternativedeliveryaddressesid" ); // Fichier et rubrique de liaison
				super.setLargeurMin(14);
				// Kept hidden rather than removed, because OK reads this column.
				super.setVisibleInitial(false); 
				super.setTriable(true); // Colonne triable 
				super.setDeplacable(true); // Colonne deplacable
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true); 
				super.setAvecRecherche(true); // Colonne recherchable
				super.setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS" , -11 , 0)); 
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0); // Taille maximale de saisie
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false); 
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("")); // Masque d'affichage
				super.terminerInitialisation(); // fin d'initialisation
			} 
		} 
		//////////////////////////////////////////////////////////////////////
		// Les implémentations des sous champs
		//////////////////////////////////////////////////////////////////////
		public GWDAlternativeDeliveryAddressID mWD_AlternativeDeliveryAddressID = new GWDAlternativeDeliveryAddressID();

		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés et initialisation des sous champs
		//////////////////////////////////////////////////////////////////////
		/**
		 * Initialisation des sous champs
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are added in display order and only then initialised. The names given here
			// match each column's setNom.
			super.ajouterColonne( "Account_Number" , mWD_Account_Number);
			super.ajouterColonne( "Alt_Name" , mWD_Alt_Name);
			super.ajouterColonne( "Alt_Postcode" , mWD_Alt_Postcode);
			super.ajouterColonne( "AlternativeDeliveryAddressID" , mWD_AlternativeDeliveryAddressID);
			mWD_Account_Number.initialiserObjet();
			mWD_Alt_Name.initialiserObjet();
			mWD_Alt_Postcode.initialiserObjet();
			mWD_AlternativeDeliveryAddressID.initialiserObjet();
		} 

		/**
		 * Définition des propriétés de GWDTable
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setQuid(3028636497191793827L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("854484357"); // Valeur de contrôle définie en WW
			super.setNom( "Table" ); // nom du champ défini en WW
			super.setType(9);
			super.setBulle(""); // Bulle contextuelle             
			super.setLibelle("Alternativedeliveryaddresses"); // libelle du champ table
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true); // Champ navigable
			super.setEtatInitial(1);
			super.setPositionInitiale( 18 , 75); // position défine dans WW 
			super.setTailleInitiale( 435 , 479); // Taille définie dans WW 
			super.setValeurInitiale(""); // Valeur par défaut définie en WW
			super.setPlan(0); // plan du champ défini en WW
			// The double-click target is the OK button object itself, so creerChamps must create
			// mWD_BTN_Validate before this table is initialised. Double-clicking a row then takes
			// the same path as clicking OK.
			super.setDoubleClic(mWD_BTN_Validate);
			// The table is filled from alternativedeliveryaddresses through alt_postcode, the same
			// item the opening lookup searches on.
			super.setSourceRemplissage("alternativedeliveryaddresses", "alt_postcode", "", true, "", false);
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setNumTab(1); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true); 
			super.setLettreAppel(0);
			super.setNumColonneAncree(2);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(false); 
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice( "Trebuchet MS" , -11 , 0), 3);
			super.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5 );
			super.setStyleAscenseur9Images(14737632, -159383552,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" , 0);
			super.setStyleSelection(2960685, 3657980, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(false, 14737632);
			super.setCadreTitreColonne9Images(23,"C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif" ,new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4},0,5,true);
			super.setStyleTitreColonne(2960685, creerPolice( "Trebuchet MS" , -11 , 0), 1,true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif" ,new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4},1 );
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);
			activerEcoute(); // Activation de l'écoute
			// Columns are set up after the table's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation(); // fin d'initialisation
		} 

		/**
		 * Activation de l'ecoute
		 */
		public void activerEcoute()
		{
		} 
	} 

	/**
	 * OK button: it suspends refresh, publishes the selected ID, returns true and closes the
	 * window.
	 */
	class GWDBTN_Validate extends WDBouton
	{
		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés
		//////////////////////////////////////////////////////////////////////
		/**
		 * Définition des propriétés de GWDBTN_Validate
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			// setGroupe relies on mWD_GP_BUTTON already existing, which creerChamps guarantees.
			super.setGroupe( mWD_GP_BUTTON );
			super.setQuid(3028636497192711347L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("855399596"); // Valeur de contrôle définie en WW
			super.setNom( "BTN_Validate" ); // nom du champ défini en WW
			super.setType(4);
			super.setBulle(""); // Bulle contextuelle             
			super.setLibelle("OK"); // libelle du bouton
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(true); // Champ navigable
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( 18 , 558); // position défine dans WW 
			super.setTailleInitiale( 80 , 24); // Taille définie dans WW 
			super.setPlan(0); // plan du champ défini en WW
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(5);
			super.setAncrageInitial(1 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setNumTab(2); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo( 0, 0 );
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif",0 ,1);
			super.setStyleLibelleRepos(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleSurvol(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1 , 0, 1, 1);
			activerEcoute(); // Activation de l'écoute
			super.terminerInitialisation(); // fin d'initialisation
		} 

		//______Les événements______________________________________________________


		////////////////////////////////////////////////////////////////////////////
		// Clic sur le bouton gauche de la souris (bouton primaire)
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The refresh timer is stopped first so that a Refresh tick cannot redisplay the table
			// between reading the selected row and closing the window.
			fWD_suspendRefresh(new WDBooleen(true));
			// Hands the value of the hidden AlternativeDeliveryAddressID column for the current
			// row to the project-wide gnRelatedrecord. This is how the caller receives the chosen
			// address, so that column must stay in the table even though it is never shown.
			GWDPBP4JAVA.vWD_gnRelatedrecord.setValeur(
					mWD_Table.mWD_AlternativeDeliveryAddressID);
			// True tells the caller that a row was chosen. init presets false, and this is the
			// only place in the window that sets true.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
			WDAPIFenetre.ferme( );
		} 

		////////////////////////////////////////////////////////////////////////////
		// Activation de l'ecoute
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		} 
	} 

	/**
	 * Cancel button: it suspends refresh, returns false, restores the record that was current at
	 * open, and closes the window.
	 */
	class GWDBTN_Cancel extends WDBouton
	{
		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés
		//////////////////////////////////////////////////////////////////////
		/**
		 * Définition des propriétés de GWDBTN_Cancel
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setGroupe( mWD_GP_BUTTON );
			super.setQuid(3028636497192973506L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("855661755"); // Valeur de contrôle définie en WW
			super.setNom( "BTN_Cancel" ); // nom du champ défini en WW
			super.setType(4);
			super.setBulle(""); // Bulle contextuelle             
			super.setLibelle("Cancel"); // libelle du bouton
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(true); // Champ navigable
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( 104 , 558); // position défine dans WW 
			super.setTailleInitiale( 80 , 24); // Taille définie dans WW 
			super.setPlan(0); // plan du champ défini en WW
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(true); // Visibilité initiale (définie en WW) 
			super.setAltitude(6);
			super.setAncrageInitial(1 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setNumTab(3); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo( 0, 0 );
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif",0 ,1);
			super.setStyleLibelleRepos(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleSurvol(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1 , 0, 1, 1);
			activerEcoute(); // Activation de l'écoute
			super.terminerInitialisation(); // fin d'initialisation
		} 

		//______Les événements______________________________________________________


		////////////////////////////////////////////////////////////////////////////
		// Clic sur le bouton gauche de la souris (bouton primaire)
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The timer is stopped before the file is repositioned and the window closes, so no
			// Refresh tick runs in between.
			fWD_suspendRefresh(new WDBooleen(true));
			// False tells the caller that nothing was chosen. It is set before the record is
			// restored, so it holds even if that read changes nothing.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
			// Go back to the record that was current when the window opened
			if (vWD_gnRecNum.opDiff(0))
			{
				// Reads the record saved at open back in, so the file's current record is what it
				// was before this window moved it. The number is then reset to 0 so the record is
				// not read a second time.
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"), vWD_gnRecNum.getLong());
				vWD_gnRecNum.setValeur(0);
			}
			WDAPIFenetre.ferme();
		}

		////////////////////////////////////////////////////////////////////////////
		// Activation de l'ecoute
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		} 
	} 

	/**
	 * Button that starts hidden. Its click only suspends the refresh timer.
	 */
	class GWDBTN_NewLine extends WDBouton
	{
		//////////////////////////////////////////////////////////////////////
		// Les définitions de propriétés
		//////////////////////////////////////////////////////////////////////
		/**
		 * Définition des propriétés de GWDBTN_NewLine
		 */
		public void initialiserObjet()
		{
			//___le parent initialise ses données
			super.initialiserObjet();
			super.setFenetre( getWDFenetreThis() );
			super.setGroupe( mWD_GP_BUTTON);
			super.setQuid(3028636497193235681L ); // Identifiant permanent du champ défini en WW
			super.setChecksum("855923930"); // Valeur de contrôle définie en WW
			super.setNom( "BTN_NewLine" ); // nom du champ défini en WW
			super.setType(4);
			super.setBulle(""); // Bulle contextuelle             
			super.setLibelle("New"); // libelle du bouton
			super.setMenuContextuelSysteme(); // Menu contextuel par défaut
			super.setNote(""); // Autre note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(true); // Champ navigable
			super.setEtatInitial(0); // Actif
			super.setPositionInitiale( 190 , 558); // position défine dans WW 
			super.setTailleInitiale( 80 , 24); // Taille définie dans WW 
			super.setPlan(0); // plan du champ défini en WW
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin( 0 , 0); // Taille minimale d'origine (Définie en WW) 
			super.setTailleMax( 134217727 , 134217727); // Taille maximale d'origine (Définie en WW) 
			super.setVisibleInitial(false); // Visibilité initiale (définie en WW) 
			super.setAltitude(7);
			super.setAncrageInitial(1 , 1000, 1000, 1000, 1000); // Gestion de l'ancrage
			super.setNumTab(4); // Ordre de tabulation défini en WW (ou -1 => permuté à la position) 
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo( 0, 0 );
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif",0 ,1);
			super.setStyleLibelleRepos(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleSurvol(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice( "Trebuchet MS" , -11 , 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1 , 0, 1, 1);
			activerEcoute(); // Activation de l'écoute
			super.terminerInitialisation(); // fin d'initialisation
		} 

		//______Les événements______________________________________________________


		////////////////////////////////////////////////////////////////////////////
		// Clic sur le bouton gauche de la souris (bouton primaire)
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Suspends the timer. Auto-refresh resumes only through a later
			// fWD_suspendRefresh(false) while gbManageAutoRef is true.
			fWD_suspendRefresh(new WDBooleen(true));
		}

		////////////////////////////////////////////////////////////////////////////
		// Activation de l'ecoute
		////////////////////////////////////////////////////////////////////////////
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		} 
	} 


	/**
	 * Code de la procédure locale
	 */
	public void fWD_deleteRow()
	{
		initExecProcLocale("DeleteRow"); // Initialisation de la procédure locale
		finExecProcLocale();
	}


	/**
	 * Code de la procédure locale
	 */
	public void fWD_refresh()
	{
		// Procedure scheduled by timerSys under the name "Refresh". It redisplays the table only
		// when the file version has risen and no edit is under way.
		initExecProcLocale("Refresh"); // Initialisation de la procédure locale
		try
		{
			// The running timer is ended first so a long redisplay cannot overlap another tick. It
			// is re-armed at the end.
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());

			// No redisplay while a row is being edited, so input in progress is not overwritten.
			if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false)) 
			{
				// Only a strictly higher file version triggers a redisplay. The baseline is raised
				// before the redisplay so the same change is not shown twice, e.g. baseline 4 and
				// file version 5 gives a redisplay and a new baseline of 5.
				if (vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"))) == true) 
				{
					vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));
					WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
				}
			}
			// The timer is re-armed whether or not a redisplay happened, so a skipped check (row
			// being edited, version unchanged) is retried on the next tick. The name "Refresh"
			// must match the name given to initExecProcLocale in this procedure.
			vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Code de la procédure locale
	 */
	public void fWD_manageRefresh(WDObjet param_bFlag)
	{
		initExecProcLocale("ManageRefresh"); // Initialisation de la procédure locale
		try
		{
			// The flag is stored before branching. A later fWD_suspendRefresh(false) resumes the
			// timer only when the last call here enabled auto-refresh.
			vWD_gbManageAutoRef.setValeur(param_bFlag);
			// A gnTimerNum greater than 0 means a timer is running, and 0 means none is.
			if (vWD_gnTimerNum.opSup(0)) 
			{
				if (vWD_gbManageAutoRef.opEgal(true)) 
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				} 
				else 
				{
					// Ends the timer and resets the number to 0 so later calls see that no timer
					// is running.
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(0);
				}
			} 
			else 
			{
				if (vWD_gbManageAutoRef.opEgal(true)) 
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Code de la procédure locale
	 */
	public void fWD_manageRefresh()
	{
		// The argument-less form switches auto-refresh off.
		fWD_manageRefresh(new WDBooleen(false));
	}

	/**
	 * Code de la procédure locale
	 */
	public void fWD_suspendRefresh(WDObjet param_bFlag)
	{
		initExecProcLocale("SuspendRefresh"); // Initialisation de la procédure locale
		try
		{
			// True suspends: it ends any running timer and leaves gnTimerNum at 0, but leaves
			// gbManageAutoRef unchanged so the setting survives the pause.
			if (param_bFlag.opEgal(true)) 
			{
				if (vWD_gnTimerNum.opDiff(0)) 
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				}
				vWD_gnTimerNum.setValeur(0);
			} 
			else
			{
				// False resumes only when auto-refresh is enabled. Any timer still running is
				// ended first so this call does not leave two timers scheduled.
				if (vWD_gbManageAutoRef.opEgal(true)) 
				{
					// If the timer is active, stop it 
					if (vWD_gnTimerNum.opDiff(0)) 
					{
						WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());

					}
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Code de la procédure locale
	 */
	public void fWD_suspendRefresh()
	{
		// The argument-less form suspends the timer.
		fWD_suspendRefresh(new WDBooleen(true));
	}


	/**
	 * Déclaration des variables globales
	 */
	public void declarerGlobale(WDObjet[] p_aoParametres)
	{
		// The parent declares its globals first, before this window adds its own.
		super.declarerGlobale(p_aoParametres);
		// Parameter 0 is optional. When it is absent, or the array is null, RecID becomes NULL and
		// the opening lookup is skipped.
		int nTaille= 0;
		if (p_aoParametres != null)
		{
			nTaille= p_aoParametres.length;
		}
		// Récupérations du paramètre n°0 
		if (0 < nTaille)
		{
			vWD_RecID=p_aoParametres[0];
		}
		else
		{
			vWD_RecID=WDObjet.NULL;
		}
		super.ajouterVariableGlobale("RecID" , vWD_RecID);
		vWD_gnRecNum = new WDEntier(); // Permet de gérer les variables globales default="gnRecNum"
		super.ajouterVariableGlobale("gnRecNum" , vWD_gnRecNum); 
		vWD_gbLocalQuery = new WDBooleen(); // Permet de gérer les variables globales default="gbLocalQuery"
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery" , vWD_gbLocalQuery); 
		vWD_gnTimerNum = new WDEntier(); // Permet de gérer les variables globales default="gnTimerNum"
		super.ajouterVariableGlobale("gnTimerNum" , vWD_gnTimerNum); 
		vWD_gnNoRef = new WDEntier(); // Permet de gérer les variables globales default="gnNoRef"
		// Period passed to every timerSys call that schedules Refresh. Changing it changes how
		// often the file version is checked.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef" , vWD_gnNoRef); 
		vWD_gbManageAutoRef = new WDBooleen(); // Permet de gérer les variables globales default="gbManageAutoRef"
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef" , vWD_gbManageAutoRef); 
		vWD_gnFileVersionNum = new WDEntier(); // Permet de gérer les variables globales default="gnFileVersionNum"
		// Baseline file version taken at open. Refresh compares the current hVersion against it.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));
		super.ajouterVariableGlobale("gnFileVersionNum" , vWD_gnFileVersionNum); 

		// The file's current record number is captured before the lookup below moves the file
		// position, so Cancel can read that same record again. When it is 0, Cancel has nothing to
		// restore.
		vWD_gnRecNum.setValeur(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));

		if (vWD_RecID.isNotNull())
		{
			// Finds the first record whose alt_postcode equals the RecID parameter, then
			// redisplays the table from that file position. This is skipped when no parameter was
			// passed, and the table then opens without that lookup.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"), WDAPIHF.getRubriqueSansCasseNiAccent("alt_postcode"), vWD_RecID);
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
		}

		// Auto-refresh starts only after every global exists and the table has been positioned.
		// The timer procedure reads gnTimerNum, gnNoRef and gnFileVersionNum.
		fWD_manageRefresh(new WDBooleen(true));

	}

	/**
	 * These hold WDVarNonAllouee.ref until declarerGlobale assigns real variables. The local
	 * procedures use them, so those procedures must not run before that.
	 */
	public WDObjet vWD_RecID = WDVarNonAllouee.ref;
	public WDObjet vWD_gnRecNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;
	@Override
	protected void creerChamps()
	{
		// Every control object is created here, before initialiserObjet runs, because
		// initialisation links controls to each other. The table takes the OK button as its
		// double-click target, and the three buttons join GP_BUTTON.
		mWD_GP_BUTTON = new WDGroupe();
		mWD_GP_CHAMP = new WDGroupe();
		mWD_GP_LIAISON = new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_Table = new GWDTable();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_NewLine = new GWDBTN_NewLine();

	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre(); // commande la fermeture
		// Stops the refresh timer when the window closes so that Refresh is not scheduled after
		// close.
		fWD_manageRefresh(new WDBooleen(false));
	} 

	public void init()
	{
		super.init();
		// Any close that does not go through OK returns false to the caller.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	} 
	//////////////////////////////////////////////////////////////////////
	// Les définitions de propriétés
	//////////////////////////////////////////////////////////////////////
	/**
	 * Définition des propriétés de GWDFWIN_Vision_Alternativedeliveryaddresses
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3028636497186419844L); // Identifiant de la fenêtre défini en WW
		super.setChecksum("855657278"); // checksum  défini à la racine en WW
		super.setNom( "WIN_Vision_Alternativedeliveryaddresses" ); // Nom de la fenêtre en WW 
		super.setType(1); 
		super.setBulle(""); // Bulle contextuelle
		super.setMenuContextuelSysteme(); // Menu contextuelle d'origine
		super.setNote(""); // Autres note
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale( 0 ,0 );// Position de la fenêtre
		super.setTailleInitiale( 471 ,608);// Taille de la fenêtre
		super.setTitre("Select Alternative delivery addresses"); // Titre de la fenêtre
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false); 
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true); 
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] {1,4,1,4,0,4,1,4,1},90, 107, 142, 23);
		super.setMenuOfficeXP(true); 
		super.setThemeXP(false); 
		super.setPersistant(false); 
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute(); // Activation de l'écoute
		// The groups are set up and added before the buttons that call setGroupe(mWD_GP_BUTTON)
		// are initialised.
		mWD_GP_BUTTON.init("GP_BUTTON"); // Création du groupe
		ajouter("GP_BUTTON",mWD_GP_BUTTON); 
		mWD_GP_CHAMP.init("GP_CHAMP"); // Création du groupe
		ajouter("GP_CHAMP",mWD_GP_CHAMP); 
		mWD_GP_LIAISON.init("GP_LIAISON"); // Création du groupe
		ajouter("GP_LIAISON",mWD_GP_LIAISON); 
		// Each control is initialised before it is added. The names passed to ajouter match each
		// control's setNom.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter( "SCSystemButtons" , mWD_SCSystemButtons ); 
		mWD_RadTitle.initialiserObjet();
		super.ajouter( "RadTitle" , mWD_RadTitle ); 
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter( "BtnSyst_Restore" , mWD_BtnSyst_Restore ); 
		mWD_Table.initialiserObjet();
		super.ajouter( "Table" , mWD_Table ); 
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter( "BTN_Validate" , mWD_BTN_Validate ); 
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter( "BTN_Cancel" , mWD_BTN_Cancel ); 
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter( "BTN_NewLine" , mWD_BTN_NewLine ); 
		super.terminerInitialisation(); // fin d'initialisation
	} 

	//////////////////////////////////////////////////////////////////////
	// Les événements
	//////////////////////////////////////////////////////////////////////


	////////////////////////////////////////////////////////////////////////////
	// Activation de l'ecoute
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void activerEcoute()
	{
	} 

}
