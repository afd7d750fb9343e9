/*
 * Provides the default behaviour for complex-type values: every conversion to a scalar and every
 * operator reports an error through WDAPIJava.signalerErreur and then returns a neutral value
 * (null, 0 or false). Conversion getters fill the pattern in messagesErreur[6] with this value's
 * type name and a label. Binary operators first unwrap their operand with getValeur(), then fill
 * the pattern in messagesErreur[0] with an operator-specific entry or an empty string plus both
 * type names. Subclasses override whichever of these they support.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Retrace un type complexe en Java
 */
public abstract class WDTypeComplexe extends WDObjet {

  public WDTypeComplexe() {
  }

  /**
   * Holds no resources of its own, so freeing does nothing.
   */
  @Override
  public void free() {
  }

  //auto-décryptage

  //préparer
  private static char[] toXoredChars(String str)
  {
    // Returns the string as a char array, flipping the character of a one-character string with a
    // constant.
    char[] ac = str.toCharArray();
    if(ac.length < 2)
      ac[0] ^= 0x43;
    return ac;
  }

  /**
   * XORs each character in place with a key that cycles with period five over the index, then
   * interns the result.
   */
  private static String decodeString(char ac[])
   {
     int i = 0;
     for(int j = ac.length; j > i; i++) {
       char c=ac[i];
       char key;
       switch(i % 5) {
         case 0: key = 33; break;
         case 1: key = 95; break;
         case 2: key = 02; break;
         case 3: key = 69; break;
         default : key = 67; break;
       }
       ac[i] = (char) (c ^ key);
     }
    return new String(ac).intern();    
   }

  /**
   * Twenty-two texts built at class load: entry 6 is the conversion-error pattern, entry 0 the
   * operator-error pattern, and the other entries supply labels or operator-specific parts for
   * them.
   */
  private static String[] messagesErreur = {
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars(""))
  };

  /**
   * Each conversion getter passes this value's type name and a label from getLibelle to the
   * pattern in entry 6; only the label's entry differs between getters (13 here, 18 for int, 17
   * for long, 16 for double).
   */
  public String getString() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[13]) ));
    return null;
  }

  public int getInt() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[18]) ));
    return 0;
  }

  public long getLong() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[17]) ));
    return 0;
  }

  public double getDouble() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[16]) ));
    return 0;
  }

  public boolean getBoolean() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[5]) ));
    return false;
  }

  public String getDate() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[7]) ));
    return null;
  }

  public String getHeure() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[19]) ));
    return null;
  }

  public String getDateHeure() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[9]) ));
    return null;
  }

  /**
   * The BigDecimal getter also yields null after the error, so callers receive no amount to work
   * with.
   */
  public BigDecimal getMonetaire() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[14]) ));
    return null;
  }

  public long getDuree() {
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[6], getNomType(),
                                  WDMSG.getLibelle(messagesErreur[15]) ));
    return 0;
  }

  @Override
  public WDBase opPlus(WDObjet obj) {
    // The operand is unwrapped first so the message names the type of the value it holds, which
    // means obj must not be null; the pattern gets an empty second argument and the two type
    // names.
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], "",
                                  getNomType(),obj.getNomType() ));
    return null;
  }

  @Override
  public WDBase opMoins(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], "",
                                  getNomType(),obj.getNomType() ));
    return null;
  }

  @Override
  public WDBase opMult(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], "",
                                  getNomType(),obj.getNomType() ));
    return null;
  }

  @Override
  public WDBase opDiv(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], "",
                                  getNomType(),obj.getNomType() ));
    return null;

  }

  @Override
  public boolean opSup(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], "",
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opSupEgal(WDObjet obj) {
    obj=obj.getValeur();
    // Unlike opSup, this passes messagesErreur[1] as the second argument; opInfEgal, opDiff,
    // opCommencePar, opEgalSouple and opEgalTresSouple likewise pass their own entries (10, 21, 2,
    // 4 and 8).
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0], messagesErreur[1],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opInf(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],"",
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opInfEgal(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],messagesErreur[10],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opEgal(WDObjet obj) {
    obj=obj.getValeur();
    // Equality is refused as well, with an empty second argument, unless a subclass overrides it.
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],"",
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opDiff(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],messagesErreur[21],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public WDBase opInc() {
    // Increment has no operand, so it uses a plain message (entry 20) without type names; opDec
    // does the same with entry 12.
    WDAPIJava.signalerErreur(WDMSG.getMessage(messagesErreur[20]));
    return null;
  }

  @Override
  public WDBase opDec() {
    WDAPIJava.signalerErreur(WDMSG.getMessage(messagesErreur[12]));
    return null;
  }

  @Override
  public boolean opCommencePar(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],messagesErreur[2],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opEgalSouple(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],messagesErreur[4],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public boolean opEgalTresSouple(WDObjet obj) {
    obj=obj.getValeur();
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesErreur[0],messagesErreur[8],
            getNomType(),obj.getNomType() ));
    return false;
  }

  @Override
  public WDObjet getElement(String pNomPropriete) {
    // Property access is refused with the same message whatever the name, and null is returned.
    WDAPIJava.signalerErreur(WDMSG.getMessage(messagesErreur[3]));
    return null;
  }

  @Override
  public String getMessageMauvaisePropriete(String pNomPropriete) {
    // Returns the text without signalling it, and the property name is not used.
    return WDMSG.getMessage(messagesErreur[11]);
  }
}
