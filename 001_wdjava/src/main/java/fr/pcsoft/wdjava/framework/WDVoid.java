/*
 * Represents an empty value that holds nothing but an optional variable name; any attempt to read
 * or write it reports an error. Every conversion getter, operator and property access forwards to
 * getValeur(), so the error reporting there runs on every read. setValeur reports its own error.
 * The variable name, when present, is put into the read error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Type VIDE pour le moteur.
 */
public class WDVoid extends WDObjet {
  /**
   * Variable name used in error messages; it is empty when built with the no-argument constructor
   * and null after free().
   */
  private String nomVariable="";

  public WDVoid() {
  }

  public WDVoid(String pNomVariable) {
    nomVariable=pNomVariable;
  }

  @Override
  public void free() {
    // Dropping the name makes later reads fall back to the generic error in getValeur.
    nomVariable=null;
  }

  //auto-décryptage

  //préparer
  private static char[] toXoredChars(String str)
  {
    char[] ac = str.toCharArray();
    if(ac.length < 2)
      ac[0] ^= 0x7c;
    return ac;
  }

  /**
   * Same per-character XOR with a period-five key cycle as in the sibling classes, but with keys
   * of its own.
   */
  private static String decodeString(char ac[])
   {
     int i = 0;
     for(int j = ac.length; j > i; i++) {
       char c=ac[i];
       char key;
       switch(i % 5) {
         case 0: key = 36; break;
         case 1: key = 95; break;
         case 2: key = 124; break;
         case 3: key = 51; break;
         default : key = 124; break;
       }
       ac[i] = (char) (c ^ key);
     }
    return new String(ac).intern();    
   }

  /**
   * Entry 0 is the bad-property text, 1 the generic read error, 2 the named read error, 3 the
   * write error and 4 the type label.
   */
  private static String[] messagesVide = {
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars(""))
  };

  @Override
  public void setValeur(WDObjet pObjet) {
    // Assigning into an empty value is refused, and nothing is stored.
    WDAPIJava.signalerErreur(WDMSG.getMessage(messagesVide[3]));
  }

  @Override
  public WDObjet getValeur() {
    // With a non-empty name, the named error from entry 2 is signalled first, and when
    // WDBase.indicateurControle is 0 the method stops there; otherwise it also signals the generic
    // entry 1. With an empty name, or a null one after free(), only the generic error is
    // signalled, and null is returned in every case.
    if (nomVariable!=null && !nomVariable.equals("")) {
      WDAPIJava.signalerErreur(WDMSG.formaterMessage(messagesVide[2],nomVariable));
      if (WDBase.indicateurControle == 0) {
        return null;
      }
    }
    WDAPIJava.signalerErreur(WDMSG.getMessage(messagesVide[1]));
    return null;
  }

  /**
   * Nothing to reset, since no value is held.
   */
  @Override
  public void razVariable() {
    //on ne fait rien...
  }

  @Override
  public String getString() {
    // Forwards to getValeur(), which signals the error; the other getters and operators below
    // follow the same pattern.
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
  public long getDuree() {
    return getValeur().getDuree();
  }

  @Override
  public WDBase opPlus(WDObjet obj) {
    return getValeur().opPlus(obj);
  }

  @Override
  public WDBase opMoins(WDObjet obj) {
    return getValeur().opMoins(obj);
  }

  @Override
  public WDBase opMult(WDObjet obj) {
    return getValeur().opMult(obj);
  }

  @Override
  public WDBase opDiv(WDObjet obj) {
    return getValeur().opDiv(obj);
  }

  @Override
  public boolean opSup(WDObjet obj) {
    return getValeur().opSup(obj);
  }

  @Override
  public boolean opSupEgal(WDObjet obj) {
    return getValeur().opSupEgal(obj);
  }

  @Override
  public boolean opInf(WDObjet obj) {
    return getValeur().opInf(obj);
  }

  @Override
  public boolean opInfEgal(WDObjet obj) {
    return getValeur().opInfEgal(obj);
  }

  @Override
  public boolean opEgal(WDObjet obj) {
    return getValeur().opEgal(obj);
  }

  @Override
  public boolean opDiff(WDObjet obj) {
    return getValeur().opDiff(obj);
  }

  @Override
  public WDBase opInc() {
    return getValeur().opInc();
  }

  @Override
  public WDBase opDec() {
    return getValeur().opDec();
  }

  @Override
  public boolean opCommencePar(WDObjet obj) {
    return getValeur().opCommencePar(obj);
  }

  @Override
  public boolean opEgalSouple(WDObjet obj) {
    return getValeur().opEgalSouple(obj);
  }

  @Override
  public boolean opEgalTresSouple(WDObjet obj) {
    return getValeur().opEgalTresSouple(obj);
  }

  @Override
  public int getTypeVar() {
    // Type code 0 is returned for the empty type.
    return 0;
  }

  @Override
  public String getNomType() {
    return WDMSG.getLibelle(messagesVide[4]);
  }

  /**
   * Permet de connaitre si cet opérande est utilisable dans une valeur
   * @return true si l'opérande ne contient pas de valeurs
   */
  @Override
  public boolean isVoid() {
    return true;
  }

  @Override
  public String getMessageMauvaisePropriete(String pNomPropriete) {
    // The property name is ignored, and the text comes from entry 0.
    return WDMSG.getMessage(messagesVide[0]);
  }

  @Override
  public WDObjet getElement(String pNomPropriete) {
    // Property access also goes through getValeur() and so reports the read error.
    return getValeur().getElement(pNomPropriete);
  }
}
