/*
 * Defines a window built from two groups and nine fields, driven by four launch parameters:
 * application, traitement, message and pile. creerChamps creates the fields, and initialiserObjet
 * sets the window properties, then initialises and registers each field under a name from
 * ChainesCryptees. declarerGlobale reads the parameters with defaults and registers them as
 * globals. It then builds the title label through chaineConstruit, sets the current window's title
 * and fills the information and pile fields. When the information field is empty, it hides the
 * information group and stretches the pile label and field up to the information row.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class FenetreRapportIncident extends WDFenetre
{
   // Déclarations des champs
   public WDGroupe mWD_GRP_INFORMATION;
   public WDGroupe mWD_RapportIncident;
   public ImageWidget mWD_ALERT;
   public CloseButton mWD_Continuer2;
   public QuitButton mWD_Arreter;
   public LibelleTitre mWD_Titre;
   public LibelleDescription mWD_LIB_Pile;
   public ChampSaisieDescription mWD_Pile;
   public LibelleInformation mWD_LIB_Informations;
   public ChampSaisieInformation mWD_Informations;
   public CopyClipboardButton mWD_Copier;

   // Déclarations des variables globales
   public WDObjet vWD_sApplication =   new WDChaine();
   /**
    * declarerGlobale replaces all four of these objects, with either the parameter object or a new
    * default WDChaine.
    */
   public WDObjet vWD_sTraitement =    new WDChaine();
   public WDObjet vWD_sMessage =       new WDChaine();
   public WDObjet vWD_sPile =          new WDChaine();


   // Initialisation des chaines cryptees
   private static String[] ChainesCryptees = new String[]
   {
		dechiffrerChaineXor(chiffrerChaineXor("")),// 0
		dechiffrerChaineXor(chiffrerChaineXor("")),// 1
		dechiffrerChaineXor(chiffrerChaineXor("")),// 2
		dechiffrerChaineXor(chiffrerChaineXor("")),// 3
		dechiffrerChaineXor(chiffrerChaineXor("")),// 4
		dechiffrerChaineXor(chiffrerChaineXor("")),// 5
		dechiffrerChaineXor(chiffrerChaineXor("")),// 6
		dechiffrerChaineXor(chiffrerChaineXor("")),// 7
		dechiffrerChaineXor(chiffrerChaineXor("")),// 8
		dechiffrerChaineXor(chiffrerChaineXor("")),// 9
		dechiffrerChaineXor(chiffrerChaineXor("")),// 10
		dechiffrerChaineXor(chiffrerChaineXor("")),// 11
		dechiffrerChaineXor(chiffrerChaineXor("")),// 12
		dechiffrerChaineXor(chiffrerChaineXor("")),// 13
		dechiffrerChaineXor(chiffrerChaineXor("")),// 14
		dechiffrerChaineXor(chiffrerChaineXor("")),// 15
		dechiffrerChaineXor(chiffrerChaineXor("")),// 16
		dechiffrerChaineXor(chiffrerChaineXor("")),// 17
		dechiffrerChaineXor(chiffrerChaineXor("")),// 18
		dechiffrerChaineXor(chiffrerChaineXor("")),// 19
		dechiffrerChaineXor(chiffrerChaineXor("")),// 20
   };

   // Variables globales (suite)
   public void declarerGlobale(WDObjet [] parametres)
   {
      // The setting is read once, so all four parameter blocks use the same value.
      boolean ignorerParametres = ConfigurationFenetres.ignorerParametres;
      super.declarerGlobale(parametres);

      // Récupération des paramètres du lancement
	   int nombreParam=(parametres!=null)?parametres.length:0;
      // The labeled block's break skips the default only when the parameter exists and
      // ignorerParametres is false. Unlike an error call, a missing parameter silently takes a
      // default. For example, with nombreParam=2 the first two come from parameters and sMessage
      // and sPile become "".
      l1:{
         if (nombreParam>0) {
            vWD_sApplication = parametres[0];
            if (!ignorerParametres)
               break l1;
         }
         // This default is ChainesCryptees[1], the same entry passed first to WDChaineMultilangue
         // for the window title in initialiserObjet.
         vWD_sApplication = new WDChaine(ChainesCryptees[1]);
      }
      ajouterVariableGlobale(ChainesCryptees[18], vWD_sApplication);
      l2:{
         if (nombreParam>1) {
            vWD_sTraitement = parametres[1];
            if (!ignorerParametres)
               break l2;
         }
         vWD_sTraitement = new WDChaine(ChainesCryptees[17]);
      }
      ajouterVariableGlobale(ChainesCryptees[19], vWD_sTraitement);
      l3:{
         if (nombreParam>2) {
            vWD_sMessage = parametres[2];
            if (!ignorerParametres)
               break l3;
         }
         // An empty default message makes the information field empty, which triggers the layout
         // collapse below.
         vWD_sMessage = new WDChaine("");
      }
      ajouterVariableGlobale(ChainesCryptees[16], vWD_sMessage);
      l4:{
         if (nombreParam>3) {
            vWD_sPile = parametres[3];
            if (!ignorerParametres)
               break l4;
         }
         vWD_sPile = new WDChaine("");
      }
      ajouterVariableGlobale(ChainesCryptees[20], vWD_sPile);



      // Initialisation de la fenêtre
      WDObjet informationsVides = new WDBooleen();
      // The label object itself is passed with a one-element array holding sTraitement, and the
      // result replaces the label's value.
      mWD_Titre.setValeur(WDAPIChaine.chaineConstruit(mWD_Titre, new String[]{vWD_sTraitement.getString()}));
      // The title goes to the window in progress from WDAppelContexte and overrides the one set in
      // initialiserObjet.
      WDAppelContexte.getContexte().getFenetreEnCours().setTitre(vWD_sApplication.getString());
      mWD_Informations.setValeur(vWD_sMessage);
      mWD_Pile.setValeur(vWD_sPile);
      // Emptiness is tested on the field after setValeur, using opEgal against "".
      informationsVides.setValeur(mWD_Informations.opEgal(""));
      if (informationsVides.getBoolean()){
         mWD_GRP_INFORMATION.setVisible(false);
         mWD_LIB_Pile.setHauteur(mWD_LIB_Pile.getHauteur().opPlus(mWD_LIB_Pile.getLigne().opMoins(mWD_LIB_Informations.getLigne())).getInt());
         mWD_LIB_Pile.setLigne(mWD_LIB_Informations.getLigne().getInt());
         // The same stretch as the label, applied to the pile field against the information
         // field's row.
         mWD_Pile.setHauteur(mWD_Pile.getHauteur().opPlus(mWD_Pile.getLigne().opMoins(mWD_Informations.getLigne())).getInt());
         mWD_Pile.setLigne(mWD_Informations.getLigne().getInt());
      }

   }

   public void activerEcoute()
   {
      
   }

   protected void creerChamps()
   {
      // The groups get no parent here; initialiserObjet gives each one a name with init.
      mWD_GRP_INFORMATION = new WDGroupe();
      mWD_RapportIncident = new WDGroupe();
      mWD_ALERT = new ImageWidget(this);
      mWD_Continuer2 = new CloseButton(this);
      mWD_Arreter = new QuitButton(this);
      mWD_Titre = new LibelleTitre(this);
      mWD_LIB_Pile = new LibelleDescription(this);
      mWD_Pile = new ChampSaisieDescription(this);
      mWD_LIB_Informations = new LibelleInformation(this);
      mWD_Informations = new ChampSaisieInformation(this);
      mWD_Copier = new CopyClipboardButton(this);
   }

   public void initialiserObjet()
   {
      this.setQuid(2576799198739853166L);
      this.setChecksum(ChainesCryptees[10]);
      this.setNom(ChainesCryptees[12]);
      this.setType(1);
      this.setBulle("");
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCouleur(0);
      this.setCouleurFond(15068653);
      this.setXInitial(0);
      this.setYInitial(0);
      this.setLargeurInitiale(531);
      this.setHauteurInitiale(394);
      // The initial title comes from WDChaineMultilangue with entries 1 and 13; declarerGlobale
      // later replaces it.
      this.setTitre(WDChaineMultilangue.getString(ChainesCryptees[1], ChainesCryptees[13]));
      this.setClicDroit("");
      this.setMode9Images(new int[]{});
      this.setMargeMode9Images(0,0,63,1);
      this.setLargeurMin(-1);
      this.setHauteurMin(-1);
      this.setLargeurMax(20000);
      this.setHauteurMax(20000);
      this.setBarreDeMessage(false);
      this.setPositionFenetre(2);
      this.setBarreDeTitre(true);
      this.setTypeCadre(0);
      this.setRedimensionnable(false);
      this.setDeplacementParLeFond(true);
      this.setMenuOfficeXP(true);
      this.setThemeXP(true);
      this.setPersistant(false);
      this.setGFI(true);
      this.setImageFond(ChainesCryptees[4],1,0,1);
      this.setPoigneeRedimensionnement("");
      this.setMargeZoneCliente(0,0,0,0);
      activerEcoute();
      // Each group is initialised with the same name it is added under, and each field runs
      // initialiserObjet before ajouter.
      mWD_GRP_INFORMATION.init(ChainesCryptees[5]);
      this.ajouter(ChainesCryptees[5], mWD_GRP_INFORMATION);
      mWD_RapportIncident.init(ChainesCryptees[15]);
      this.ajouter(ChainesCryptees[15], mWD_RapportIncident);
      mWD_ALERT.initialiserObjet();
      this.ajouter(ChainesCryptees[9], mWD_ALERT);
      mWD_Continuer2.initialiserObjet();
      this.ajouter(ChainesCryptees[14], mWD_Continuer2);
      mWD_Arreter.initialiserObjet();
      this.ajouter(ChainesCryptees[11], mWD_Arreter);
      mWD_Titre.initialiserObjet();
      this.ajouter(ChainesCryptees[2], mWD_Titre);
      mWD_LIB_Pile.initialiserObjet();
      this.ajouter(ChainesCryptees[8], mWD_LIB_Pile);
      mWD_Pile.initialiserObjet();
      this.ajouter(ChainesCryptees[3], mWD_Pile);
      mWD_LIB_Informations.initialiserObjet();
      this.ajouter(ChainesCryptees[6], mWD_LIB_Informations);
      mWD_Informations.initialiserObjet();
      this.ajouter(ChainesCryptees[7], mWD_Informations);
      mWD_Copier.initialiserObjet();
      this.ajouter(ChainesCryptees[0], mWD_Copier);
   }

   //-- Chiffrage chaine --//
   private static char[] chiffrerChaineXor(String chaine) {
      // Strings of two or more characters pass through unchanged; a one-character string gets its
      // character XORed with 0x6a.
      char[] tampon = chaine.toCharArray();
      if (tampon.length < 2) {
         tampon[0] ^= 0x6a;
      }
      return tampon;
   }//-- Fin chiffrerChaine --//

   //-- Dechiffrement chaine --//
   private static String dechiffrerChaineXor (char[] tampon) {
      // The key cycles with i%5 through 0x57, 0x5E, 0x1E, 0x65, 0x6A; for example, i=6 gives
      // 6%5=1, so the key is 0x5E. The array is changed in place and the result is interned.
      for (int i = 0, taille = tampon.length ; i<taille; i++) {
         int cleDeChiffrement;
         switch (i%5) {
         case 0:
            cleDeChiffrement = 0x57;
            break;
         case 1:
            cleDeChiffrement = 0x5E;
            break;
         case 2:
            cleDeChiffrement = 0x1E;
            break;
         case 3:
            cleDeChiffrement = 0x65;
            break;
         default:
            cleDeChiffrement = 0x6A;
            break;
         }
         tampon[i] ^= cleDeChiffrement;
      }
      return new String(tampon).intern();
   }//-- Fin dechiffrerChaine --//

}
