/*
 * Builds an incident-report window with an alert image, a title label, an error-message field, a
 * tab container holding detail and stack text, OK, details-toggle and copy buttons, and a context
 * menu. creerChamps creates the controls, and initialiserObjet and declarerGlobale use them
 * afterwards. initialiserObjet sets window properties and registers each control in the container.
 * declarerGlobale takes up to five positional parameters, registers them as window globals, fills
 * the fields and may collapse the details. toggleDetails hides or shows the tab container and
 * shrinks or grows the current window by the tab height plus 5, tracking the state in
 * vWD_bDetails.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentReportWindow extends WDFenetre {
   public WDGroupe mWD_RapportIncident;
   public ImageDisplay mWD_ALERT;
   public TextLabel mWD_LIB_TITRE;
   public QuitButton mWD_OK;
   public MultiLineFieldPrimary mWD_MessageErreur;
   public TabContainer mWD_Onglet1;
   public DelegateButton mWD_Details;
   public CopyButton mWD_Copier;
   public ContextMenuMain mWD_MenuContextuel1;
   public WDObjet vWD_sApplication;
   public WDObjet vWD_bDetailsOuverture;
   public WDObjet vWD_sMessage;
   public WDObjet vWD_sDetail;
   public WDObjet vWD_sPile;
   public WDBooleen vWD_bDetails;
   public static boolean staticFlag;
   /**
    * Used as image names for the details button, names of the window globals, names under which
    * controls are registered, and the default title.
    */
   private static String[] strings = {
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
      decodeString(encodeChars("")), decodeString(encodeChars(""))
   };

   public IncidentReportWindow() {
      // Placeholders so the fields are non-null before declarerGlobale replaces them with
      // parameters or defaults.
      this.vWD_sApplication = new WDChaine();
      this.vWD_bDetailsOuverture = new WDChaine();
      this.vWD_sMessage = new WDChaine();
      this.vWD_sDetail = new WDChaine();
      this.vWD_sPile = new WDChaine();
      this.vWD_bDetails = new WDBooleen();
   }

   public void toggleDetails() {
      // vWD_bDetails true means the details are shown, so this branch collapses them. Example:
      // window height 558 and tab height 200 give 558 - 205 = 353. The expand branch adds the same
      // 205, so the two directions cancel out.
      if (this.vWD_bDetails.getBoolean()) {
         this.mWD_Onglet1.setVisible(false);
         this.mWD_Onglet1.setAncrage(0);
         this.mWD_Details.setImage(strings[1]);
         // The height change is applied to the window current in the call context.
         WDAppelContexte.getContexte().getFenetreEnCours()
            .setHauteur(
               WDAppelContexte.getContexte()
                  .getFenetreEnCours()
                  .getHauteur()
                  .opMoins(this.mWD_Onglet1.getHauteur().opPlus(5))
                  .getInt()
            );
         this.vWD_bDetails.setValeur(false);
      } else {
         // When expanding, the window grows before the tab becomes visible, the reverse of the
         // collapse order.
         WDAppelContexte.getContexte()
            .getFenetreEnCours()
            .setHauteur(
               WDAppelContexte.getContexte()
                  .getFenetreEnCours()
                  .getHauteur()
                  .opPlus(this.mWD_Onglet1.getHauteur().opPlus(5))
                  .getInt()
            );
         this.mWD_Onglet1.setVisible(true);
         this.mWD_Details.setImage(strings[0]);
         this.vWD_bDetails.setValeur(true);
      }
   }

   // Hides a control and stretches the one below it over the freed space; returns the height gained.
   public WDObjet hideAndShrink(WDObjet hiddenControl, WDObjet expandedControl) {
      // Example: hidden control at y=100 with height 50, expanded control at y=120 with height 20.
      // newHeight is 150 - 120 = 30 and the delta is 30 - 20 = 10, so the expanded control's
      // bottom now reaches the hidden control's old bottom.
      WDEntier heightDelta = new WDEntier();
      WDEntier newHeight = new WDEntier();
      hiddenControl.setVisible(false);
      newHeight.setValeur(hiddenControl.getY().opPlus(hiddenControl.getHauteur()).opMoins(expandedControl.getY()));
      heightDelta.setValeur(newHeight.opMoins(expandedControl.getHauteur()));
      expandedControl.setHauteur(newHeight.getInt());
      return heightDelta;
   }

   public void declarerGlobale(WDObjet[] parameters) {
      super.declarerGlobale(parameters);
      int count = 0;
      // A null array counts as zero parameters. Each missing trailing parameter falls back to a
      // default.
      if (parameters != null) {
         count = parameters.length;
      }

      // The positions are application name (also the title), details-open flag (default true),
      // message, detail and stack (defaults empty). A supplied parameter object is stored as
      // given.
      if (0 < count) {
         this.vWD_sApplication = parameters[0];
      } else {
         this.vWD_sApplication = new WDChaine(strings[4]);
      }

      this.ajouterVariableGlobale(strings[6], this.vWD_sApplication);
      if (1 < count) {
         this.vWD_bDetailsOuverture = parameters[1];
      } else {
         this.vWD_bDetailsOuverture = new WDBooleen(true);
      }

      this.ajouterVariableGlobale(strings[8], this.vWD_bDetailsOuverture);
      if (2 < count) {
         this.vWD_sMessage = parameters[2];
      } else {
         this.vWD_sMessage = new WDChaine("");
      }

      this.ajouterVariableGlobale(strings[5], this.vWD_sMessage);
      if (3 < count) {
         this.vWD_sDetail = parameters[3];
      } else {
         this.vWD_sDetail = new WDChaine("");
      }

      this.ajouterVariableGlobale(strings[2], this.vWD_sDetail);
      if (4 < count) {
         this.vWD_sPile = parameters[4];
      } else {
         this.vWD_sPile = new WDChaine("");
      }

      this.ajouterVariableGlobale(strings[3], this.vWD_sPile);
      // The window starts with details shown. toggleDetails reads this flag to pick its direction,
      // so it must be set before the toggle below.
      this.vWD_bDetails.setValeur(true);
      this.ajouterVariableGlobale(strings[7], this.vWD_bDetails);
      WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
      this.mWD_Onglet1.mWD_AfficheDetail.setValeur(this.vWD_sDetail);
      this.mWD_Onglet1.mWD_AffichePile.setValeur(this.vWD_sPile);
      this.mWD_MessageErreur.setValeur(this.vWD_sMessage);
      // When the caller asked for closed details, the single toggle takes the collapse branch
      // because vWD_bDetails was just set true.
      if (!this.vWD_bDetailsOuverture.getBoolean()) {
         this.toggleDetails();
      }
   }

   public void activerEcoute() {
   }

   protected void creerChamps() {
      // Each control is built with this window as owner. The fields stay null until this runs.
      this.mWD_RapportIncident = new WDGroupe();
      this.mWD_ALERT = new ImageDisplay(this);
      this.mWD_LIB_TITRE = new TextLabel(this);
      this.mWD_OK = new QuitButton(this);
      this.mWD_MessageErreur = new MultiLineFieldPrimary(this);
      this.mWD_Onglet1 = new TabContainer(this);
      this.mWD_Details = new DelegateButton(this);
      this.mWD_Copier = new CopyButton(this);
      this.mWD_MenuContextuel1 = new ContextMenuMain(this);
   }

   public void initialiserObjet() {
      // Window-level properties are set before any child control is initialised or added.
      this.setQuid(2576799722964274877L);
      this.setChecksum(strings[17]);
      this.setNom(strings[10]);
      this.setType(1);
      this.setBulle("");
      this.setCouleur(0);
      this.setCouleurFond(15068653);
      this.setXInitial(0);
      this.setYInitial(0);
      this.setLargeurInitiale(556);
      this.setHauteurInitiale(558);
      this.setTitre(strings[4]);
      this.setMode9Images(new int[0]);
      this.setMargeMode9Images(0, 0, 63, 1);
      this.setImageFond(strings[14], 1, 1, 0);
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
      // The group is initialised with this window. Each control then initialises itself before
      // being added to the container under its name, while the context menu is attached through
      // ajouterMenuContextuel instead.
      this.mWD_RapportIncident.init(strings[18], this.getWDFenetreThis());
      this.m_conteneur.ajouterFils(strings[18], this.mWD_RapportIncident);
      this.mWD_ALERT.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[12], this.mWD_ALERT);
      this.mWD_LIB_TITRE.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[19], this.mWD_LIB_TITRE);
      this.mWD_OK.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[16], this.mWD_OK);
      this.mWD_MessageErreur.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[15], this.mWD_MessageErreur);
      this.mWD_Onglet1.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[9], this.mWD_Onglet1);
      this.mWD_Details.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[11], this.mWD_Details);
      this.mWD_Copier.initialiserObjet();
      this.m_conteneur.ajouterFils(strings[13], this.mWD_Copier);
      this.mWD_MenuContextuel1.initialiserObjet();
      this.ajouterMenuContextuel(this.mWD_MenuContextuel1);
   }

   // Converts a string to chars, XOR-ing the first char of short strings.
   private static char[] encodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 80;
      }

      return chars;
   }

   // Decodes an obfuscated string with a repeating five-value XOR key.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      // XORs the passed array in place, so the caller's array is overwritten. The interned result
      // lets equal strings share one instance.
      char[] decoded = chars;

      for (int index = 0; (length = length) > index; index++) {
         char[] target = decoded;
         int position = index;
         char current = decoded[index];
         char key;
         switch (index % 5) {
            case 0:
               key = '*';
               break;
            case 1:
               key = 25;
               break;
            case 2:
               key = 'M';
               break;
            case 3:
               key = 'V';
               break;
            default:
               key = 'P';
         }

         target[position] = (char)(current ^ key);
      }

      return new String(decoded).intern();
   }
}
