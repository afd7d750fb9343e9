/*
 * The runtime base value for class instances. A class value cannot be assigned, converted to a
 * scalar, used in arithmetic or ordering, or incremented. Each of those methods reports a message
 * from sOut through WDAPIJava.signalerErreur and returns a neutral result: null, 0 or false.
 * getValeur returns the instance itself, getTypeVar gives type code 37, and getNomType gives the
 * sOut[1] label. wdInvoquerMethode calls a public method by name on the runtime class through
 * reflection.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDClasse extends WDObjet {
   private static String[] sOut = new String[]{decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer(""))};
   public static boolean flag;
   public static boolean checkFlag, interruptFlag;

   public void setValeur(WDObjet objet) {
      // Assignment is only reported as an error; the object is left unchanged.
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[2]));
   }

   public WDObjet getValeur() {
      return this;
   }

   public String getString() {
      // Every conversion uses message sOut[9] with the class label sOut[1]; only the label for the
      // target type changes between methods.
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[13])));
      return null;
   }

   public int getInt() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[14])));
      return 0;
   }

   public double getDouble() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[11])));
      return 0.0D;
   }

   public boolean getBoolean() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[18])));
      return false;
   }

   public String getDate() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[12])));
      return null;
   }

   public String getHeure() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[17])));
      return null;
   }

   public String getDateHeure() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[8])));
      return null;
   }

   public BigDecimal getMonetaire() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[9], WDMSG.getLibelle(sOut[1]), WDMSG.getLibelle(sOut[15])));
      return null;
   }

   public WDOperand opPlus(WDObjet objet) {
      // The error names the type of the unwrapped value from getValeur; a null operand throws
      // NullPointerException before anything is reported.
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return null;
   }

   public WDOperand opMoins(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return null;
   }

   public WDOperand opMult(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return null;
   }

   public WDOperand opDiv(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return null;
   }

   public boolean opSup(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return false;
   }

   public boolean opSupEgal(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      // opSupEgal, opInfEgal and opDiff pass an sOut entry as the operator argument, while the
      // other operators pass an empty string.
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], sOut[5], WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return false;
   }

   public boolean opInf(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return false;
   }

   public boolean opInfEgal(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], sOut[4], WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      return false;
   }

   public boolean opEgal(WDObjet objet) {
      boolean previous = flag;
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], "", WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      if (WDObjet.a_2) {
         flag = !previous;
      }

      return false;
   }

   public boolean opDiff(WDObjet objet) {
      boolean previous = flag;
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[0], sOut[10], WDMSG.getLibelle(sOut[1]), valeur.getNomType()));
      if (previous) {
         WDObjet.a_2 = !WDObjet.a_2;
      }

      return false;
   }

   public WDOperand opInc() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[16]));
      return null;
   }

   public WDOperand opDec() {
      WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[19]));
      return null;
   }

   public boolean opCommencePar(WDObjet objet) {
      // Unlike the other operators, the prefix and loose-equality comparisons return false without
      // reporting anything.
      return false;
   }

   public boolean opEgalSouple(WDObjet objet) {
      return false;
   }

   public boolean opEgalTresSouple(WDObjet objet) {
      return false;
   }

   public String getNomType() {
      return WDMSG.getLibelle(sOut[1]);
   }

   public int getTypeVar() {
      return 37;
   }

   // 014 : les types de membres que la classe gère (les valeurs WL)
   protected boolean verifTypeMembre(Class<?> type) {
      // Only types assignable to WDObjet are accepted as members, including WDObjet itself.
      return WDObjet.class.isAssignableFrom(type);
   }

   public String getMessageMauvaisePropriete(String propriete) {
      return WDMSG.getMessage(sOut[3]);
   }

   /**
    * This method is final, so every subclass uses the same dispatch. A null or empty method name
    * returns null at once.
    */
   public final WDObjet wdInvoquerMethode(String nomMethode, WDObjet[] parametres) {
      boolean stop = flag;
      if (nomMethode == null || nomMethode.equals("")) {
         return null;
      } else {
         Class[] types = null;
         if (parametres != null) {
            types = new Class[parametres.length];
            int i = 0;

            while(i < types.length) {
               // The runtime class of each argument is used, and getMethod matches parameter types
               // exactly. A method declared with a superclass parameter is therefore not found,
               // and a null argument throws before the call.
               types[i] = parametres[i].getClass();
               ++i;
               if (stop) {
                  break;
               }
            }
         }

         try {
            // getMethod sees only public methods, including inherited ones. If parametres is null,
            // a no-argument method is looked up. A result that is not a WDObjet throws
            // ClassCastException, which the generic catch reports.
            return (WDObjet)this.getClass().getMethod(nomMethode, types).invoke(this, (Object[])parametres);
         } catch (NoSuchMethodException e) {
            WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[6], this.getNomType(), nomMethode));
         } catch (Exception e) {
            // This branch also covers exceptions thrown by the invoked method itself, which arrive
            // wrapped in InvocationTargetException.
            WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[7], nomMethode, this.getNomType()));
         }

         return null;
      }
   }

   // XOR-decodes an entry of the string table
   private static String decode(char[] chars) {
      int length = chars.length;
      char[] buffer = chars;

      for(int i = 0; (length = length) > i; ++i) {
         // Same in-place XOR scheme as in the other string tables, with this class's own key.
         buffer[i] = (char)(buffer[i] ^ "Q;p-z".charAt(i % "Q;p-z".length()));
      }

      return (new String(buffer)).intern();
   }

   private static char[] toCharBuffer(String text) {
      char[] chars = text.toCharArray();
      // A one-char string has its char XORed with 122 before decode.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 122);
      }

      return chars;
   }
}
