/*
 * Builds and drives an incident-details window. creerChamps creates the child controls.
 * initialiserObjet then sets the window's size and style and registers each control under a name
 * from stringTable, so creerChamps must have run first or those fields are still null.
 * declarerGlobale takes up to five caller values, registers them as window globals and copies them
 * into the title, message and tab fields. The detail tab starts shown. toggleDetails hides or
 * shows it and changes the current window's height by the tab's height plus 5, so two calls
 * restore the original height.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentDetailsWindow extends WDFenetre {
   public WDGroupe mWD_RapportIncident;
   public AlertPanel mWD_ALERT;
   public TitleLabel mWD_LIB_TITRE;
   public BoutonQuitter mWD_OK;
   public ChampMultiligneLibelle mWD_MessageErreur;
   public OngletDetail mWD_Onglet1;
   public DetailsPanel mWD_Details;
   public CopyDetailsButton mWD_Copier;
   public MenuContextuel mWD_MenuContextuel1;

   /**
    * Placeholders only: declarerGlobale replaces every one of these with either a caller value or
    * a default, for example a WDBooleen(true) for vWD_bDetailsOuverture.
    */
   public WDObjet vWD_sApplication = new WDChaine();
   public WDObjet vWD_bDetailsOuverture = new WDChaine();
   public WDObjet vWD_sMessage = new WDChaine();
   public WDObjet vWD_sDetail = new WDChaine();
   public WDObjet vWD_sPile = new WDChaine();
   /**
    * Records whether the detail tab is currently shown, and toggleDetails reads it to pick its
    * branch.
    */
   public WDBooleen vWD_bDetails = new WDBooleen();
   /**
    * Static and shared with IncidentReportWindow. When true, both declarerGlobale methods ignore
    * every passed parameter, and the branch-ending returns in toggleDetails and
    * IncidentReportWindow.declarerGlobale are skipped.
    */
   public static boolean branchFlag = false;
   /**
    * Built once at class load by running each entry through encodeChars and then decodeString. The
    * entries serve as control names, global names, a checksum and image names.
    */
   private static String[] stringTable = {decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars(""))};

   /**
    * Toggles the tab. Hiding subtracts the tab height plus 5 from the window returned by the call
    * context, and showing adds the same amount. For example, a 200-pixel tab shrinks the window by
    * 205 and then grows it back by 205.
    */
   public void toggleDetails() {
      WDFenetre fenetreEnCours;
      if(this.vWD_bDetails.getBoolean()) {
         this.mWD_Onglet1.setVisible(false);
         this.mWD_Onglet1.setAncrage(0);
         this.mWD_Details.setImage(stringTable[18]);
         fenetreEnCours = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
         fenetreEnCours.setHauteur(fenetreEnCours.getHauteur().opMoins(this.mWD_Onglet1.getHauteur().getInt() + 5));
         this.vWD_bDetails.setValeur(false);
         // With branchFlag false, the method stops after hiding. With it true, execution falls
         // through into the show steps below, so the tab ends up visible again.
         if(!branchFlag) {
            return;
         }
      }

      fenetreEnCours = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
      fenetreEnCours.setHauteur(fenetreEnCours.getHauteur().opPlus(this.mWD_Onglet1.getHauteur().getInt() + 5));
      this.mWD_Onglet1.setVisible(true);
      this.mWD_Details.setImage(stringTable[19]);
      this.vWD_bDetails.setValeur(true);
   }

   /**
    * Hides item and stretches moveControl down to item's former bottom edge, then returns the
    * height gained. For example, item at y=100 with height 50 and moveControl at y=40 with height
    * 60 give a new height of 150−40=110 and a return of 110−60=50.
    */
   public WDObjet hideAndResize(WDObjet item, WDObjet moveControl) {
      WDEntier i = new WDEntier();
      WDEntier height = new WDEntier();
      item.setVisible(false);
      height.setValeur(item.getY().opPlus(item.getHauteur()).opMoins(moveControl.getY()));
      i.setValeur(height.opMoins(moveControl.getHauteur()));
      moveControl.setHauteur(height.getInt());
      return i;
   }

   /**
    * Each slot uses the caller's value only when the array is long enough. A null or empty array
    * gives all defaults, and a length of 2 fills only the application name and the
    * open-with-details flag.
    */
   public void declarerGlobale(WDObjet[] param) {
      // Read before the superclass call, so that call's effects on the flag do not change which
      // values are used.
      boolean attr = branchFlag;
      super.declarerGlobale(param);
      int nTaille=param!=null?param.length:0;

      // Parameters not passed by the caller take their default value
      if(0<nTaille && !attr) {
         this.vWD_sApplication = param[0];
      } else {
         this.vWD_sApplication = new WDChaine(stringTable[4]);
      }

      // Registration happens whether the value came from the caller or from a default, so all six
      // globals always exist afterwards.
      this.ajouterVariableGlobale(stringTable[3], this.vWD_sApplication);
      if(1<nTaille && !attr) {
         this.vWD_bDetailsOuverture = param[1];
      } else {
         this.vWD_bDetailsOuverture = new WDBooleen(true);
      }

      this.ajouterVariableGlobale(stringTable[5], this.vWD_bDetailsOuverture);
      if(2<nTaille && !attr) {
         this.vWD_sMessage = param[2];
      } else {
         this.vWD_sMessage = new WDChaine("");
      }

      this.ajouterVariableGlobale(stringTable[6], this.vWD_sMessage);
      if(3<nTaille && !attr) {
         this.vWD_sDetail = param[3];
      } else {
         this.vWD_sDetail = new WDChaine("");
      }

      this.ajouterVariableGlobale(stringTable[2], this.vWD_sDetail);
      if(4<nTaille && !attr) {
         this.vWD_sPile = param[4];
      } else {
         this.vWD_sPile = new WDChaine("");
      }

      this.ajouterVariableGlobale(stringTable[1], this.vWD_sPile);
      // Must be true before the check below. toggleDetails then takes its hide branch and shrinks
      // the window; with false it would grow the window instead.
      this.vWD_bDetails.setValeur(true);
      this.ajouterVariableGlobale(stringTable[0], this.vWD_bDetails);
      // The title goes on the window the call context reports as current, not necessarily on this
      // object.
      WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
      this.mWD_Onglet1.mWD_AfficheDetail.setValeur(this.vWD_sDetail);
      this.mWD_Onglet1.mWD_AffichePile.setValeur(this.vWD_sPile);
      this.mWD_MessageErreur.setValeur(this.vWD_sMessage);
      if(!this.vWD_bDetailsOuverture.getBoolean()) {
         this.toggleDetails();
      }

   }

   public void activerEcoute() {
   }

   /**
    * Each control gets this window as owner, which its own initialiserObjet later uses to attach
    * itself.
    */
   protected void creerChamps() {
      this.mWD_RapportIncident = new WDGroupe();
      this.mWD_ALERT = new AlertPanel(this);
      this.mWD_LIB_TITRE = new TitleLabel(this);
      this.mWD_OK = new BoutonQuitter(this);
      this.mWD_MessageErreur = new ChampMultiligneLibelle(this);
      this.mWD_Onglet1 = new OngletDetail(this);
      this.mWD_Details = new DetailsPanel(this);
      this.mWD_Copier = new CopyDetailsButton(this);
      this.mWD_MenuContextuel1 = new MenuContextuel(this);
   }

   /**
    * Fixes a 556×558 window. It then initialises each control and adds it under its stringTable
    * name, starting with the group. The context menu is attached through ajouterMenuContextuel
    * rather than ajouter.
    */
   public void initialiserObjet() {
      this.setQuid(2576799722964274877L);
      this.setChecksum(stringTable[16]);
      this.setNom(stringTable[7]);
      this.setType(1);
      this.setBulle("");
      this.setCouleur(0);
      this.setCouleurFond(15068653);
      this.setXInitial(0);
      this.setYInitial(0);
      this.setLargeurInitiale(556);
      this.setHauteurInitiale(558);
      this.setTitre(stringTable[4]);
      this.setMode9Images(new int[0]);
      this.setMargeMode9Images(0, 0, 63, 1);
      this.setImageFond(stringTable[12], 1, 1, 0);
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
      this.setThemeXP(false);
      this.setPersistant(false);
      this.setGFI(true);
      this.mWD_RapportIncident.init(stringTable[8], this.getWDFenetreThis());
      this.ajouter(stringTable[8], this.mWD_RapportIncident);
      this.mWD_ALERT.initialiserObjet();
      this.ajouter(stringTable[11], this.mWD_ALERT);
      this.mWD_LIB_TITRE.initialiserObjet();
      this.ajouter(stringTable[9], this.mWD_LIB_TITRE);
      this.mWD_OK.initialiserObjet();
      this.ajouter(stringTable[14], this.mWD_OK);
      this.mWD_MessageErreur.initialiserObjet();
      this.ajouter(stringTable[10], this.mWD_MessageErreur);
      this.mWD_Onglet1.initialiserObjet();
      this.ajouter(stringTable[13], this.mWD_Onglet1);
      this.mWD_Details.initialiserObjet();
      this.ajouter(stringTable[15], this.mWD_Details);
      this.mWD_Copier.initialiserObjet();
      this.ajouter(stringTable[17], this.mWD_Copier);
      this.mWD_MenuContextuel1.initialiserObjet();
      this.ajouterMenuContextuel(this.mWD_MenuContextuel1);
   }

   // First decoding step: single-character strings get an extra XOR
   private static char[] encodeChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x51;
      }

      return chars;
   }

   // XORs each character with a key cycling over five values
   private static String decodeString(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 39;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 105;
            break;
         case 3:
            key = 60;
            break;
         default:
            key = 81;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }

}
