/*
 * Stands for a missing value carrying a label. Assigning to it signals an error, and every
 * conversion, operator and element access goes through getValeur(), which signals an error that
 * includes the label. The type name and the wrong-property message come from a small message
 * table, and the type code is 0.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDVoid
  extends WDObjet
{
  /**
   * Label inserted into the error message that getValeur() signals.
   */
  String libelle = "";

  /**
   * Message texts built at class load by xorChars then xorDecode and picked by index below.
   */
  private static String[] messagesVide = {
    /* 0 */xorDecode(xorChars("")),
    /* 1 */xorDecode(xorChars("")),
    /* 2 */xorDecode(xorChars("")),
    /* 3 */xorDecode(xorChars("")), };

  public WDVoid(String libelle) {
    this.libelle = libelle;
  }

  @Override
  public void setValeur(WDObjet newVal) {
    // Any assignment is rejected with an error; the object never holds a value.
    WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(messagesVide[1]));
  }

  @Override
  public WDObjet getValeur() {
    // Signals an error formatted with the label and returns null instead of a value.
    WDAPIJava.signalerErreur(WDMSG.formatMessage(messagesVide[0],libelle));
    return null;
  }

  @Override
  public String getString() {
    // This and every conversion and operator below call getValeur() first, so each use of the
    // object signals the same labelled error.
    return getValeur().getString();
  }

  @Override
  public int getInt() {
    return getValeur().getInt();
  }

  @Override
  public long getLong() {
    return getValeur().getLong();
  }

  @Override
  public double getDouble() {
    return getValeur().getDouble();
  }

  @Override
  public boolean getBoolean() {
    return getValeur().getBoolean();
  }

  @Override
  public String getDate() {
    return getValeur().getDate();
  }

  @Override
  public String getHeure() {
    return getValeur().getHeure();
  }

  @Override
  public String getDateHeure() {
    return getValeur().getDateHeure();
  }

  @Override
  public BigDecimal getMonetaire() {
    return getValeur().getMonetaire();
  }

  @Override
  public WDObjetBase opPlus(WDObjet wdObjet) {
    return getValeur().opPlus(wdObjet);
  }

  @Override
  public WDObjetBase opMoins(WDObjet wdObjet) {
    return getValeur().opMoins(wdObjet);
  }

  @Override
  public WDObjetBase opMult(WDObjet wdObjet) {
    return getValeur().opMult(wdObjet);
  }

  @Override
  public WDObjetBase opDiv(WDObjet wdObjet) {
    return getValeur().opDiv(wdObjet);
  }

  @Override
  public boolean opSup(WDObjet wdObjet) {
    return getValeur().opSup(wdObjet);
  }

  @Override
  public boolean opSupEgal(WDObjet wdObjet) {
    return getValeur().opSupEgal(wdObjet);
  }

  @Override
  public boolean opInf(WDObjet wdObjet) {
    return getValeur().opInf(wdObjet);
  }

  @Override
  public boolean opInfEgal(WDObjet wdObjet) {
    return getValeur().opInfEgal(wdObjet);
  }

  @Override
  public boolean opEgal(WDObjet wdObjet) {
    return getValeur().opEgal(wdObjet);
  }

  @Override
  public boolean opDiff(WDObjet wdObjet) {
    return getValeur().opDiff(wdObjet);
  }

  @Override
  public WDObjetBase opInc() {
    return getValeur().opInc();
  }

  @Override
  public WDObjetBase opDec() {
    return getValeur().opDec();
  }

  @Override
  public boolean opCommencePar(WDObjet wdObjet) {
    return getValeur().opCommencePar(wdObjet);
  }

  @Override
  public boolean opEgalSouple(WDObjet wdObjet) {
    return getValeur().opEgalSouple(wdObjet);
  }

  @Override
  public boolean opEgalTresSouple(WDObjet wdObjet) {
    return getValeur().opEgalTresSouple(wdObjet);
  }

  @Override
  public String getNomType() {
    // The type name is taken from the detail of message 2.
    return WDMSG.getDetailMessage(messagesVide[2]);
  }

  @Override
  public int getTypeVar() {
    // Type code 0 is returned for every instance.
    return 0;
  }

  @Override
  public String getMessageMauvaisePropriete(String nom) {
    // The same message is returned whatever property name is asked for.
    return WDMSG.getFormattedMessage(messagesVide[3]);
  }

  @Override
  public WDObjet getElement(String str1) {
    // Element access by name also goes through getValeur(), so it signals the labelled error too.
    return getValeur().getElement(str1);
  }

  /**
   * Premiere etape du dechiffrement des messages
   */
  private static char[] xorChars(String chaine) {
    char[] caracteres = chaine.toCharArray();
    if( caracteres.length < 2 ) {
      caracteres[0] ^= 0x6d;
    }
    return caracteres;
  }

  /**
   * Seconde etape du dechiffrement des messages (cle cyclique de 5 valeurs)
   */
  private static String xorDecode(char[] caracteres) {
    for( int i = 0; i < caracteres.length; i++ ) {
      int cle;
      // The five keys differ from those used in WDTableauSimple, and each character's key depends
      // on its index modulo 5.
      switch( i % 5 ) {
        case 0:
          cle = 95;
          break;
        case 1:
          cle = 91;
          break;
        case 2:
          cle = 69;
          break;
        case 3:
          cle = 31;
          break;
        default:
          cle = 109;
          break;
      }
      caracteres[i] = (char)(caracteres[i] ^ cle);
    }
    return new String(caracteres).intern();
  }
}
