/*
 * Builds an incident-report window with a message field, a title label and a set of buttons.
 * creerChamps creates the controls, and initialiserObjet sizes the window and registers the
 * controls by name. declarerGlobale takes up to three caller values (application name, mode and
 * message) and registers them as globals. It then fills the message and title and makes buttons
 * visible by mode. Mode 1 shows OK, modes 2 and 3 show cancel and stop, and modes 4 and 5 show
 * stop only. Other modes turn on no button. The static branchFlag of IncidentDetailsWindow is read
 * here as well.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentReportWindow extends WDFenetre {
   public WDGroupe mWD_RapportIncident;
   public ImageIconeSimple mWD_ALERT;
   public ChampMultiligneGrand mWD_MessageErreur;
   public StopButton mWD_BTN_ARRETER;
   public BoutonMasque mWD_BTN_ANNULER;
   public TitleField mWD_LIB_TITRE;
   public CopyReportButton mWD_Copier;
   public ConfirmButton mWD_BTN_OK;

   public WDObjet vWD_sApplication = new WDChaine();
   /**
    * The default replaces this string with WDEntier(1), so an omitted mode shows only the OK
    * button.
    */
   public WDObjet vWD_nMode = new WDChaine();
   public WDObjet vWD_sMessageErreur = new WDChaine();
   private static String[] stringTable = {decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")), decodeString(encodeChars(""))};

   public void declarerGlobale(WDObjet[] param) {
      // When this shared flag is true, every parameter below falls back to its default.
      boolean attr = IncidentDetailsWindow.branchFlag;
      super.declarerGlobale(param);
      // Never changes, so every setVisible call below turns a button on and none turns one off.
      boolean max = true;
      // A null array counts as length 0, which gives defaults for all three values.
      int nTaille=param!=null?param.length:0;

      // Parameters not passed by the caller take their default value
      if(0<nTaille && !attr) {
         this.vWD_sApplication = param[0];
      } else {
         this.vWD_sApplication = new WDChaine(stringTable[15]);
      }

      this.ajouterVariableGlobale(stringTable[16], this.vWD_sApplication);
      if(1<nTaille && !attr) {
         this.vWD_nMode = param[1];
      } else {
         this.vWD_nMode = new WDEntier(1);
      }

      this.ajouterVariableGlobale(stringTable[13], this.vWD_nMode);
      if(2<nTaille && !attr) {
         this.vWD_sMessageErreur = param[2];
      } else {
         this.vWD_sMessageErreur = new WDChaine("");
      }

      this.ajouterVariableGlobale(stringTable[14], this.vWD_sMessageErreur);
      this.mWD_MessageErreur.setValeur(this.vWD_sMessageErreur);
      WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
      // The title label is filled through chaineConstruit, with the label itself and the
      // application name as the only argument.
      this.mWD_LIB_TITRE.setValeur(WDAPIChaine.chaineConstruit(this.mWD_LIB_TITRE, new String[]{this.vWD_sApplication.getString()}));
      // The mode checks run in order. A match returns at once unless branchFlag is set; for
      // example, mode 4 fails checks 1 to 3, shows stop, then returns. With the flag set, every
      // check runs, but only one can match a given mode value.
      if(this.vWD_nMode.opEgal(1)) {
         this.mWD_BTN_OK.setVisible(max);
         if(!attr) {
            return;
         }
      }

      if(this.vWD_nMode.opEgal(2)) {
         this.mWD_BTN_ANNULER.setVisible(max);
         this.mWD_BTN_ARRETER.setVisible(max);
         if(!attr) {
            return;
         }
      }

      if(this.vWD_nMode.opEgal(3)) {
         this.mWD_BTN_ANNULER.setVisible(max);
         this.mWD_BTN_ARRETER.setVisible(max);
         if(!attr) {
            return;
         }
      }

      if(this.vWD_nMode.opEgal(4)) {
         this.mWD_BTN_ARRETER.setVisible(max);
         if(!attr) {
            return;
         }
      }

      if(this.vWD_nMode.opEgal(5)) {
         this.mWD_BTN_ARRETER.setVisible(max);
      }

   }

   public void activerEcoute() {
   }

   protected void creerChamps() {
      this.mWD_RapportIncident = new WDGroupe();
      this.mWD_ALERT = new ImageIconeSimple(this);
      this.mWD_MessageErreur = new ChampMultiligneGrand(this);
      this.mWD_BTN_ARRETER = new StopButton(this);
      this.mWD_BTN_ANNULER = new BoutonMasque(this);
      this.mWD_LIB_TITRE = new TitleField(this);
      this.mWD_Copier = new CopyReportButton(this);
      this.mWD_BTN_OK = new ConfirmButton(this);
   }

   /**
    * Fixes a 530×432 window. It calls activerEcoute, which does nothing here, before adding
    * controls. Each control is initialised and then added under its stringTable name, starting
    * with the group.
    */
   public void initialiserObjet() {
      this.setQuid(2576799319053885137L);
      this.setChecksum(stringTable[0]);
      this.setNom(stringTable[1]);
      this.setType(1);
      this.setBulle("");
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCouleur(0);
      this.setCouleurFond(15068653);
      this.setXInitial(0);
      this.setYInitial(0);
      this.setLargeurInitiale(530);
      this.setHauteurInitiale(432);
      this.setTitre(stringTable[7]);
      this.setClicDroit("");
      this.setMode9Images(new int[0]);
      this.setMargeMode9Images(0, 0, 63, 1);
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
      this.setImageFond(stringTable[10], 1, 0, 1);
      this.setPoigneeRedimensionnement(stringTable[9]);
      this.setMargeZoneCliente(0, 0, 0, 0);
      this.activerEcoute();
      this.mWD_RapportIncident.init(stringTable[4], this.getWDFenetreThis());
      this.ajouter(stringTable[4], this.mWD_RapportIncident);
      this.mWD_ALERT.initialiserObjet();
      this.ajouter(stringTable[2], this.mWD_ALERT);
      this.mWD_MessageErreur.initialiserObjet();
      this.ajouter(stringTable[11], this.mWD_MessageErreur);
      this.mWD_BTN_ARRETER.initialiserObjet();
      this.ajouter(stringTable[3], this.mWD_BTN_ARRETER);
      this.mWD_BTN_ANNULER.initialiserObjet();
      this.ajouter(stringTable[6], this.mWD_BTN_ANNULER);
      this.mWD_LIB_TITRE.initialiserObjet();
      this.ajouter(stringTable[5], this.mWD_LIB_TITRE);
      this.mWD_Copier.initialiserObjet();
      this.ajouter(stringTable[12], this.mWD_Copier);
      this.mWD_BTN_OK.initialiserObjet();
      this.ajouter(stringTable[8], this.mWD_BTN_OK);
   }

   // First decoding step: single-character strings get an extra XOR
   private static char[] encodeChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x55;
      }

      return chars;
   }

   // XORs each character with a key cycling over five values
   private static String decodeString(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 93;
            break;
         case 1:
            key = 47;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 57;
            break;
         default:
            key = 85;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }

}
