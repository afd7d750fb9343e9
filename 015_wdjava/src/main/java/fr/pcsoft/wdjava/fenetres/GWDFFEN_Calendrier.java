/*
 * Defines a window that holds one DatePickerCalendar control. creerChamps creates the control.
 * initialiserObjet sets the window's properties, then initialises and registers the control.
 * declarerGlobale takes the caller's parameters, stores them as window globals and pushes them
 * into the window title and the calendar. Every name given to setNom, ajouter and
 * ajouterVariableGlobale is read from the static strings table, which is built once at class
 * initialisation by passing each literal through scramble and then unscramble.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Calendrier extends WDFenetre {
  public void activerEcoute() {
  }

  public DatePickerCalendar mWD_CAL_Calendrier1;

  /**
   * Must run before initialiserObjet and declarerGlobale, since both dereference
   * mWD_CAL_Calendrier1.
   */
  protected void creerChamps() {
    mWD_CAL_Calendrier1 = new DatePickerCalendar(this);
  }

  public void initialiserObjet() {
    setQuid(3098880992933343317L);
    setChecksum(strings[2]);
    setNom(strings[0]);
    setType(1);
    setBulle("");
    setMenuContextuelSysteme();
    setNote("");
    setCouleur(0);
    setCouleurFond(-234881024);
    setPositionInitiale(0, 0);
    setTailleInitiale(167, 186);
    setTitre("");
    setClicDroit("");
    setTailleMin(-1, -1);
    setTailleMax(20000, 20000);
    setBarreDeMessage(false);
    setPositionFenetre(3);
    setBarreDeTitre(true);
    setTypeCadre(0);
    setRedimensionnable(true);
    setDeplacementParLeFond(false);
    setMenuOfficeXP(true);
    setThemeXP(false);
    setPersistant(false);
    setGFI(true);
    setImageFond("", 1, 0, 1);
    setPoigneeRedimensionnement("");
    setMargeZoneCliente(0, 0, 0, 0);
    activerEcoute();
    mWD_CAL_Calendrier1.initialiserObjet();
    ajouter(strings[1], mWD_CAL_Calendrier1);
  }

  public WDObjet vWD_gsTitre = new WDChaine();
  public WDObjet vWD_gsDateInitiale = new WDChaine();
  public WDObjet vWD_gbClicBtnAujourdhui = new WDBooleen();

  @Override
  public void declarerGlobale(final WDObjet[] param) {
    super.declarerGlobale(param);
    // A null array counts as zero parameters, and both parameters are required. For example, a
    // one-element array keeps the title and calls erreurPassageParametreFenetre(1, 1) for the
    // missing date.
    int lNbParam = 0;
    if (param != null) {
      lNbParam = param.length;
    }
    if (0 < lNbParam) {
      vWD_gsTitre = param[0];
    }
    else {
      vWD_gsTitre = null;
      erreurPassageParametreFenetre(lNbParam, 0);
    }
    ajouterVariableGlobale(strings[4], vWD_gsTitre);
    if (1 < lNbParam) {
      vWD_gsDateInitiale = param[1];
    }
    else {
      vWD_gsDateInitiale = null;
      erreurPassageParametreFenetre(lNbParam, 1);
    }
    ajouterVariableGlobale(strings[3], vWD_gsDateInitiale);
    // The today-button flag is reset to false on every call rather than read from the parameters.
    vWD_gbClicBtnAujourdhui.setValeur(false);
    ajouterVariableGlobale(strings[5], vWD_gbClicBtnAujourdhui);
    WDContexte.getMaFenetre().setTitre(vWD_gsTitre.getString());
    mWD_CAL_Calendrier1.setValeur(vWD_gsDateInitiale);
    WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));
  }

  private static final String[] strings = { unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")), unscramble(scramble("")),
    unscramble(scramble("")) };

  // First step of the string table decoding: a single-char string gets an extra XOR
  private static char[] scramble(final String strx) {
    final char[] charArr = strx.toCharArray();
    final int charArrLength = charArr.length;
    if (charArrLength < 2) {
      // Together with unscramble's index-0 key, a one-char string ends up XORed with 0x5e ^ 82,
      // which is 12.
      charArr[0] ^= 0x5e;
    }
    return charArr;
  }

  // Second step: XOR each char with a key cycling over five values
  private static String unscramble(final char[] strArray) {
    char[] charArray = strArray;
    for (int i = 0; i < charArray.length; i++) {
      int magicNum;
      // The key cycles with the index; for example, index 7 gives 7 % 5 = 2 and key 77. Because
      // XOR with the same key undoes itself, the result is interned so equal names share one
      // String.
      switch (i % 5) {
      case 0:
        magicNum = 82;
        break;
      case 1:
        magicNum = 38;
        break;
      case 2:
        magicNum = 77;
        break;
      case 3:
        magicNum = 14;
        break;
      default:
        magicNum = 94;
        break;
      }
      charArray[i] = (char) (charArray[i] ^ magicNum);
    }
    return new String(charArray).intern();
  }
}
