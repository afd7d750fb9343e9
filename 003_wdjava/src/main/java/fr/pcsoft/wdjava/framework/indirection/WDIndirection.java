/*
 * Turns a variable name given as text into the runtime WDObjet it names, searching the current
 * WDContexte. findVariable runs up to six numbered steps in order and stops at the first hit: the
 * current window and its parent windows, project globals, children and siblings of the current
 * object, controls of the open current window, then open project windows. A scope number chooses
 * which steps run. For a name containing '.', the first token is resolved by findVariable with
 * scope 4, and each further token is searched inside the previous result by
 * rechercherVariableDans. get reports a failure through signalerErreur; get2 returns null instead.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.ConteneurFils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

public class WDIndirection {
   /**
    * Message keys built once at class load by decode; get uses indexes 1 and 2 for its error
    * reports.
    */
   private static String[] sOut = new String[]{decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer(""))};
   public static boolean flipped;

   public static WDObjet get(String name) {
      // Scope 0 matches no case in findVariable, so all six steps run.
      return get(name, 0);
   }

   public static WDObjet get(String name, int scope) {
      boolean flag = flipped;
      if (name == null || name.equals("")) {
         WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[2]));
      }

      WDObjet result = null;
      lookup: {
         // 46 is the character '.', which selects the token path.
         if (name.indexOf(46) != -1) {
            if (name.indexOf(sOut[0]) != -1 || name.startsWith("") || name.endsWith("")) {
               WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[1], name));
               if (!flag) {
                  break lookup;
               }

               WDObjet.a_2 = !WDObjet.a_2;
            }

            StringTokenizer tokenizer = new StringTokenizer(name, "");
            // The first token always uses scope 4, which means steps 3 to 6 when flipped is false;
            // the caller's scope applies only to later tokens.
            result = findVariable(tokenizer.nextToken(), 4);

            // A null at any level ends the loop, so a missing intermediate name gives null, which
            // is then reported at the not-found check.
            while(result != null && tokenizer.hasMoreTokens()) {
               result = rechercherVariableDans(tokenizer.nextToken(), result, scope);
            }
         } else {
            result = findVariable(name, scope);
         }
      }

      if (result == null) {
         WDAPIJava.signalerErreur(WDMSG.getMessage(sOut[1], name));
      }

      return result;
   }

   public static WDObjet get2(String name, int scope) {
      // Same resolution as get, with every failure turned into a plain null return and nothing
      // reported.
      if (name != null && !name.equals("")) {
         WDObjet result = null;
         if (name.indexOf(46) != -1) {
            if (name.indexOf(sOut[0]) != -1 || name.startsWith("") || name.endsWith("")) {
               return null;
            }

            StringTokenizer tokenizer = new StringTokenizer(name, "");
            result = findVariable(tokenizer.nextToken(), 4);

            while(result != null && tokenizer.hasMoreTokens()) {
               result = rechercherVariableDans(tokenizer.nextToken(), result, scope);
            }
         } else {
            result = findVariable(name, scope);
         }

         return result;
      } else {
         return null;
      }
   }

   private static WDObjet findVariable(String name, int scope) {
      boolean flag = flipped;
      WDObjet result = null;
      WDContexte contexte = WDAppelContexte.getContexte();
      // Every lookup below gets the lowercased name.
      name = name.toLowerCase();
      // the search runs the steps after step up to lastStep, in order
      int step = 0;
      int lastStep = 6;
      // When flipped is false: scope 1 starts after step 5, so only step 6 runs; scope 4 runs
      // steps 3 to 6; scope 5 stops after step 2; any other scope runs steps 1 to 6.
      switch(scope) {
      case 1:
         step = 5;
         if (flag) {
            step = 0;
         }
         break;
      case 4:
         step = 2;
         if (flag) {
            step = 0;
         }
         break;
      case 5:
         lastStep = 2;
         if (flag) {
            lastStep = 6;
         }
      }

      while(result == null && step < lastStep) {
         // step is incremented before the switch, so a start value of 2 first runs case 3.
         switch(++step) {
         case 1:
            // A step that needs a current window or object is skipped when it is null, and the
            // loop moves on to the next step.
            if (contexte.getFenetreEnCours() == null) {
               continue;
            }
            result = findInWindowChain(name, contexte.getFenetreEnCours());
            if (!flag) {
               continue;
            }
         case 2:
            result = contexte.getProjetEnCours().chercheVariableGlobale(name);
            if (!flag) {
               continue;
            }
         case 3:
            if (contexte.getObjetEnCours() == null) {
               continue;
            }
            result = contexte.getObjetEnCours().getFils(name);
            if (!flag) {
               continue;
            }
         case 4:
            if (contexte.getObjetEnCours() == null) {
               continue;
            }
            result = contexte.getObjetEnCours().getFrere(name);
            if (!flag) {
               continue;
            }
         case 5:
            // Controls are searched only while the current window is open.
            if (contexte.getFenetreEnCours() == null || !contexte.getFenetreEnCours().estOuverte()) {
               continue;
            }
            result = contexte.getFenetreEnCours().getConteneur().getFils(name);
            if (!flag) {
               continue;
            }
         case 6:
            result = contexte.getProjetEnCours().getFenetre(name);
            // A project window counts only if it is open; otherwise the result goes back to null
            // and the loop ends because lastStep is reached.
            if (result != null && !((WDFenetre)result).estOuverte()) {
               result = null;
            }
            break;
         default:
            if (flag) {
               return result;
            }
         }
      }

      return result;
   }

   public static WDObjet rechercherVariableDans(String name, WDObjet parent, int scope) {
      boolean flag = flipped;
      Object result = null;
      // For a window or super-control, scopes 4 and 1 skip its globals and scope 5 skips its
      // children. For any other node, only scopes other than 5 and 1 search its children. Any
      // other parent type yields null.
      if (parent.isFenetre()) {
         WDFenetre fenetre = (WDFenetre)parent;
         if (scope != 4 && scope != 1) {
            result = fenetre.chercheVariableGlobale(name);
         }

         if (result == null && scope != 5) {
            result = fenetre.getConteneur().getFils(name);
         }
      } else if (parent.isSuperChamp()) {
         WDSuperChamp champ = (WDSuperChamp)parent;
         if (scope != 4 && scope != 1) {
            result = champ.chercheVariableGlobale(name);
         }

         if (result == null && scope != 5) {
            result = champ.getFils(name);
         }
      } else if (parent.isNoeud() && scope != 5 && scope != 1) {
         result = ((ConteneurFils)parent).getFils(name);
      }

      if (WDObjet.a_2) {
         flipped = !flag;
      }

      return (WDObjet)result;
   }

   private static WDObjet findInWindowChain(String name, WDFenetre fenetre) {
      Object none = null;
      // Globals of this window are tried first, then the same search runs on the parent window. It
      // stops when there is no parent or when a window is its own parent.
      WDObjet result = fenetre.chercheVariableGlobale(name);
      if (result != null) {
         return result;
      } else {
         return fenetre.getFenetreMere() != null && fenetre.getFenetreMere() != fenetre ? findInWindowChain(name, fenetre.getFenetreMere()) : null;
      }
   }

   // XOR-decodes an entry of the string table
   private static String decode(char[] chars) {
      int length = chars.length;
      char[] buffer = chars;

      for(int i = 0; (length = length) > i; ++i) {
         // Each char is XORed in place with the key char at i modulo the key length, and the
         // result is interned.
         buffer[i] = (char)(buffer[i] ^ "U1PH\u001c".charAt(i % "U1PH\u001c".length()));
      }

      return (new String(buffer)).intern();
   }

   private static char[] toCharBuffer(String text) {
      char[] chars = text.toCharArray();
      // Only a one-char string has its char XORed with 28 before decoding; longer or empty strings
      // pass through unchanged.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 28);
      }

      return chars;
   }
}
