/*
 * Shows an assertion report window with an image, a title label built from the processing name, a
 * message field, a stack field and three buttons. creerChamps creates the two groups and nine
 * controls. initialiserObjet sets the window's properties, then initialises and registers each of
 * them. declarerGlobale takes up to four optional parameters, registers them as window globals and
 * fills the controls. When the message field ends up equal to "", the information group is hidden
 * and the stack label and field are moved and stretched over its place.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFWD_AfficheAssertion extends WDFenetre {
  public void activerEcoute() {
  }

  public WDGroupe mWD_GRP_INFORMATION;
  public WDGroupe mWD_RapportIncident;
  public AssertionImage mWD_ALERT;
  public CloseButton mWD_Continuer2;
  public QuitButton mWD_Arreter;
  public AssertionLabel mWD_Titre;
  public AssertionMessageLabel mWD_LIB_Pile;
  public AssertionInfoField mWD_Pile;
  public AssertionInfoLabel mWD_LIB_Informations;
  public AssertionMessageField mWD_Informations;
  public CopyToClipboardButton mWD_Copier;

  /**
   * Must run before initialiserObjet and declarerGlobale, since both dereference these fields.
   */
  protected void creerChamps() {
    mWD_GRP_INFORMATION = new WDGroupe();
    mWD_RapportIncident = new WDGroupe();
    mWD_ALERT = new AssertionImage(this);
    mWD_Continuer2 = new CloseButton(this);
    mWD_Arreter = new QuitButton(this);
    mWD_Titre = new AssertionLabel(this);
    mWD_LIB_Pile = new AssertionMessageLabel(this);
    mWD_Pile = new AssertionInfoField(this);
    mWD_LIB_Informations = new AssertionInfoLabel(this);
    mWD_Informations = new AssertionMessageField(this);
    mWD_Copier = new CopyToClipboardButton(this);
  }

  public void initialiserObjet() {
    setQuid(2576799198739853166L);
    setChecksum(strings[7]);
    setNom(strings[18]);
    setType(1);
    setBulle("");
    setMenuContextuelSysteme();
    setNote("");
    setCouleur(0);
    setCouleurFond(15068653);
    setXInitial(0);
    setYInitial(0);
    setLargeurInitiale(531);
    setHauteurInitiale(394);
    // The title comes from WDChaineMultilangue.getString with strings[4] and strings[12].
    // strings[4] is also the default application name used in declarerGlobale.
    setTitre(WDChaineMultilangue.getString(strings[4], strings[12]));
    setClicDroit("");
    setMode9Images(new int[] {  }, 0, 0, 63, 1);
    setLargeurMin(-1);
    setHauteurMin(-1);
    setLargeurMax(20000);
    setHauteurMax(20000);
    setBarreDeMessage(false);
    setPositionFenetre(2);
    setBarreDeTitre(true);
    setTypeCadre(0);
    setRedimensionnable(false);
    setDeplacementParLeFond(true);
    setMenuOfficeXP(true);
    setThemeXP(true);
    setPersistant(false);
    setGFI(true);
    setImageFond(strings[11], 1, 0, 1);
    setPoigneeRedimensionnement("");
    setMargeZoneCliente(0, 0, 0, 0);
    activerEcoute();
    // Groups are set up with init and a name, while controls use initialiserObjet. In both cases
    // setup comes before ajouter registers the object under that same name.
    mWD_GRP_INFORMATION.init(strings[14]);
    ajouter(strings[14], mWD_GRP_INFORMATION);
    mWD_RapportIncident.init(strings[15]);
    ajouter(strings[15], mWD_RapportIncident);
    mWD_ALERT.initialiserObjet();
    ajouter(strings[16], mWD_ALERT);
    mWD_Continuer2.initialiserObjet();
    ajouter(strings[17], mWD_Continuer2);
    mWD_Arreter.initialiserObjet();
    ajouter(strings[6], mWD_Arreter);
    mWD_Titre.initialiserObjet();
    ajouter(strings[19], mWD_Titre);
    mWD_LIB_Pile.initialiserObjet();
    ajouter(strings[10], mWD_LIB_Pile);
    mWD_Pile.initialiserObjet();
    ajouter(strings[8], mWD_Pile);
    mWD_LIB_Informations.initialiserObjet();
    ajouter(strings[13], mWD_LIB_Informations);
    mWD_Informations.initialiserObjet();
    ajouter(strings[9], mWD_Informations);
    mWD_Copier.initialiserObjet();
    ajouter(strings[20], mWD_Copier);
  }

  public WDObjet vWD_sApplication = new WDChaine();
  public WDObjet vWD_sTraitement = new WDChaine();
  public WDObjet vWD_sMessage = new WDChaine();
  public WDObjet vWD_sPile = new WDChaine();

  @Override
  public void declarerGlobale(final WDObjet[] param) {
    super.declarerGlobale(param);
    // Every parameter is optional: a null array counts as zero, and each missing position gets a
    // fresh WDChaine default. For example, two parameters keep the application and processing
    // name, while message and stack start as "".
    int lNbParam = 0;
    if (param != null) {
      lNbParam = param.length;
    }
    if (0 < lNbParam) {
      vWD_sApplication = param[0];
    }
    else {
      vWD_sApplication = new WDChaine(strings[4]);
    }
    ajouterVariableGlobale(strings[1], vWD_sApplication);
    if (1 < lNbParam) {
      vWD_sTraitement = param[1];
    }
    else {
      vWD_sTraitement = new WDChaine(strings[0]);
    }
    ajouterVariableGlobale(strings[2], vWD_sTraitement);
    if (2 < lNbParam) {
      vWD_sMessage = param[2];
    }
    else {
      vWD_sMessage = new WDChaine("");
    }
    ajouterVariableGlobale(strings[3], vWD_sMessage);
    if (3 < lNbParam) {
      vWD_sPile = param[3];
    }
    else {
      vWD_sPile = new WDChaine("");
    }
    ajouterVariableGlobale(strings[5], vWD_sPile);
    WDObjet vWD_bRet = new WDBooleen();
    // The title label's value is rebuilt by WDAPIChaine.chaineConstruit from the label itself and
    // a one-element array holding the processing name's text.
    mWD_Titre.setValeur(WDAPIChaine.chaineConstruit(mWD_Titre, new String[] { vWD_sTraitement.getString() }));
    WDContexte.getMaFenetre().setTitre(vWD_sApplication.getString());
    // The fields are filled before the test below, which reads mWD_Informations rather than
    // vWD_sMessage.
    mWD_Informations.setValeur(vWD_sMessage);
    mWD_Pile.setValeur(vWD_sPile);
    vWD_bRet.setValeur(mWD_Informations.opEgal(""));
    if (vWD_bRet.getBoolean()) {
      mWD_GRP_INFORMATION.setVisible(false);
      // Each element's new height is its height plus the gap between its Ligne and the matching
      // information element's Ligne, and its Ligne then becomes that element's. For example,
      // height 20 at Ligne 200 against Ligne 100 gives height 120 at Ligne 100, so Ligne plus
      // height stays 220.
      mWD_LIB_Pile.setHauteur(mWD_LIB_Pile.getHauteur().opPlus(mWD_LIB_Pile.getLigne().opMoins(mWD_LIB_Informations.getLigne())).getInt());
      mWD_LIB_Pile.setLigne(mWD_LIB_Informations.getLigne().getInt());
      mWD_Pile.setHauteur(mWD_Pile.getHauteur().opPlus(mWD_Pile.getLigne().opMoins(mWD_Informations.getLigne())).getInt());
      mWD_Pile.setLigne(mWD_Informations.getLigne().getInt());
    }
  }

  /**
   * Built once at class initialisation; its 21 entries match the indexes 0 to 20 used above.
   */
  private static final String[] strings = { unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")) };

  // First step of the string table decoding: a single-char string gets an extra XOR
  private static char[] scramble(final String strx) {
    final char[] charArr = strx.toCharArray();
    final int charArrLength = charArr.length;
    // Input of length 0 passes through untouched, and longer input is left as is. Input of length
    // 1 is XORed with 0x71, which combined with unscramble's index-0 key 12 gives 113 ^ 12 = 125
    // overall.
    if (charArrLength < 2 && charArrLength > 0) {
      charArr[0] ^= 0x71;
    }
    return charArr;
  }

  // Second step: XOR each char with a key cycling over five values
  private static String unscramble(final char[] strArray) {
    char[] charArray = strArray;
    // The key follows i % 5; for example, index 8 gives 8 % 5 = 3 and key 36. The array is changed
    // in place, and the result is interned so equal names share one String.
    for (int i = 0; i < charArray.length; i++) {
      int magicNum;
      switch (i % 5) {
      case 0:
        magicNum = 12;
        break;
      case 1:
        magicNum = 98;
        break;
      case 2:
        magicNum = 48;
        break;
      case 3:
        magicNum = 36;
        break;
      default:
        magicNum = 113;
        break;
      }
      charArray[i] = (char) (charArray[i] ^ magicNum);
    }
    return new String(charArray).intern();
  }
}
