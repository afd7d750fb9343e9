/*
 * Stands for a variable that holds no value. Writing reports an error, and reading through
 * getValeur reports an error that names the variable, then returns null. Every getter and operator
 * goes through getValeur, so any use of the object first triggers that report. nom is the only
 * instance state and serves only in that message.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Cette classe asbtraite les variables non initialisées (NULL) 
 */
public class WDVoid extends WDObjet {
	String nom="";
   private static String[] messages = { decodeXor(xorChars("")), /*1*/
                                        decodeXor(xorChars("")), /*2*/
                                        decodeXor(xorChars("")), /*3*/
                                        decodeXor(xorChars("")) /*4*/ };
   public WDVoid(String nomVar) {
     super();
     nom=nomVar;
   }


   /**
    * Assignment is refused with messages[2], and nothing is stored.
    */
   public void setValeur(WDObjet valeur) {
   	WDAPIJava.signalerErreur(WDMSG.formatSecondary(messages[2]));
   }

   /**
    * Reports messages[3] formatted with the variable name, then returns null because there is no
    * value to give.
    */
   public WDObjet getValeur() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(messages[3],nom));
      return null;
   }

   /**
    * Each accessor and operator below calls getValeur first, so the read error is reported on
    * every access before any delegation.
    */
   public String getString() {
      return getValeur().getString();
   }

   public int getInt() {
      return getValeur().getInt();
   }

   public double getDouble() {
      return getValeur().getDouble();
   }

   public boolean getBoolean() {
      return getValeur().getBoolean();
   }

   public String getDate() {
      return getValeur().getDate();
   }

   public String getHeure() {
      return getValeur().getHeure();
   }

   public String getDateHeure() {
      return getValeur().getDateHeure();
   }

   public BigDecimal getMonetaire() {
      return getValeur().getMonetaire();
   }
   public WDOperand opPlus(WDObjet valeur) {
      return getValeur().opPlus(valeur);
   }
   public WDOperand opMoins(WDObjet valeur) {
      return getValeur().opMoins(valeur);
   }
   public WDOperand opMult(WDObjet valeur) {
      return getValeur().opMult(valeur);
   }
   public WDOperand opDiv(WDObjet valeur) {
      return getValeur().opDiv(valeur);
   }
   public boolean opSup(WDObjet valeur) {
      return getValeur().opSup(valeur);
   }
   public boolean opSupEgal(WDObjet valeur) {
      return getValeur().opSupEgal(valeur);
   }
   public boolean opInf(WDObjet valeur) {
      return getValeur().opInf(valeur);
   }
   public boolean opInfEgal(WDObjet valeur) {
      return getValeur().opInfEgal(valeur);
   }
   public boolean opEgal(WDObjet valeur) {
      return getValeur().opEgal(valeur);
   }
   public boolean opDiff(WDObjet valeur) {
      return getValeur().opDiff(valeur);
   }

   public WDOperand opInc() {
      return getValeur().opInc();
   }
   public WDOperand opDec() {
      return getValeur().opDec();
   }
   public boolean opCommencePar(WDObjet valeur) {
      return getValeur().opCommencePar(valeur);
   }
   public boolean opEgalSouple(WDObjet valeur) {
      return getValeur().opEgalSouple(valeur);
   }
   public boolean opEgalTresSouple(WDObjet valeur) {
      return getValeur().opEgalTresSouple(valeur);
   }

   /**
    * The type name comes from the message table through formatTertiary, while the errors use
    * formatSecondary.
    */
   public String getNomType() {
      return WDMSG.formatTertiary(messages[1]);
   }
   public int getTypeVar() {
      return 0;
   }
   /**
    * The same message is returned whatever property name is given.
    */
   public String getMessageMauvaisePropriete(String nomPropriete) {
      return WDMSG.formatSecondary(messages[0]);
   }

   /**
    * Builds the char array and, only for a one-character text, XORs that character with a
    * constant.
    */
   private static char[] xorChars(String mess) {
      char[] tab = mess.toCharArray();
      if (tab.length < 2 && tab.length > 0)
         tab[0] ^= 61;
      return tab;
   }

   /**
    * Character i is XORed with xorValue[i % 5], repeating the five-value key over the text, and
    * the string is interned before being stored in messages.
    */
   private static String decodeXor(char[] tab) {
      final int tailleFragment = 5;
      final int[] xorValue = new int[tailleFragment];
      xorValue[0] = 112;
      xorValue[1] = 59;
      xorValue[2] = 43;
      xorValue[3] = 1;
      xorValue[4] = 61;
      for (int i = 0, e = tab.length; i < e; i++)
         tab[i] ^= xorValue[i % tailleFragment];
      return new String(tab).intern();

   }
}
