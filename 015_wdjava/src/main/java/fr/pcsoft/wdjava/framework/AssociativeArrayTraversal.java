/*
 * Walks a WDTableauAssociatif entry by entry and keeps the current entry. It moves to the first,
 * last, next or previous entry through the owner's lookups, and applies an optional key filter.
 * The constructor turns the inherited filter into hash options once, and every move passes the
 * filter and those options back to the owner, so only matching entries are visited. When avecCopie
 * is set, each found entry is cloned before it becomes current. beginTraversal pushes this
 * traversal onto the call context, and finParcours pops it after writing back the last value, so
 * the two calls must be paired.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.hash.HashHelper;
import fr.pcsoft.wdjava.framework.pourtout.parcours.WDParcoursAbstrait;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class AssociativeArrayTraversal extends WDParcoursAbstrait {
   /**
    * Hash options derived from the filter; stays 0 when no filter is given.
    */
   private int optionsCle = 0;
   /**
    * Entry the walk stands on; null before the first successful move and after release.
    */
   private WDTableauAssociatif.Entree currentEntree = null;
   final WDTableauAssociatif owner;
   /**
    * Texts used by index: entry 0 goes to the debug log when a step starts with no current entry,
    * and entry 1 is formatted with a type name for type mismatches.
    */
   private static final String[] messages = { decode(scramble("")), decode(scramble("")) };

   AssociativeArrayTraversal(WDTableauAssociatif tableau, WDObjet varCle, WDObjet varDebut, WDObjet varVar, WDObjet varCpt, boolean ordreInverse, boolean debutSpecifie) {
      this.owner = tableau;
      super(varCle, varDebut, varVar, varCpt, ordreInverse, debutSpecifie);
      if(filtre != null) {
         // Computed once here, so every lookup below reuses the same options instead of hashing
         // the filter again on each step.
         this.optionsCle = HashHelper.hashObject(filtre, tableau.getOptionsTableauAssoc(), true, tableau.getTypeCleTableau());
      }

   }

   @Override
   public void release() {
      super.release();
      // Clears the entry reference so that a released traversal no longer points into the array.
      this.currentEntree = null;
   }

   /**
    * Raises an error naming the expected type if the element variable's type differs from the
    * array's element type, or if a key variable is given and its type differs from the array's key
    * type.
    */
   protected void verifyTypes() {
      if(this.owner.getTypeElement() != variableElement.getTypeVar()) {
         WDErreurManager.raiseError(WDMSG.formatMessage(messages[1], CalendarFactory.getTypeName(this.owner.getTypeElement())));
      }

      if(variableCle != null && this.owner.getTypeCleTableau() != variableCle.getTypeVar()) {
         WDErreurManager.raiseError(WDMSG.formatMessage(messages[1], CalendarFactory.getTypeName(this.owner.getTypeCleTableau())));
      }

   }

   protected void beginTraversal() {
      WDAppelContexte.getContexte().empileParcours(this);
   }

   /**
    * The current entry's value is copied back into the element variable before the pop, so after
    * the loop the variable holds the last visited value; with no current entry the variable is
    * left as it is.
    */
   public void finParcours() {
      if(this.currentEntree != null) {
         variableElement.setValeur(this.currentEntree.getValeur());
      }

      WDAppelContexte.getContexte().depileParcours();
   }

   protected boolean gotoFirst() {
      // A null result means no entry matches the filter; the current entry then stays unchanged
      // and false ends the walk.
      WDTableauAssociatif.Entree premiereEntree = this.owner.getPremiereEntree(filtre, this.optionsCle);
      if(avecCopie && premiereEntree != null) {
         premiereEntree = premiereEntree.getClone();
      }

      if(premiereEntree != null) {
         this.currentEntree = premiereEntree;
         return true;
      } else {
         return false;
      }
   }

   protected boolean gotoLast() {
      // Mirrors gotoFirst from the other end, for walks in reverse order.
      WDTableauAssociatif.Entree derniereEntree = this.owner.getDerniereEntree(filtre, this.optionsCle);
      if(avecCopie && derniereEntree != null) {
         derniereEntree = derniereEntree.getClone();
      }

      if(derniereEntree != null) {
         this.currentEntree = derniereEntree;
         return true;
      } else {
         return false;
      }
   }

   protected boolean gotoNext() {
      // Hands the presence check and messages[0] to the debug log; the step below still returns
      // false when there is no current entry.
      DebugLog.log(this.currentEntree != null, messages[0]);
      if(this.currentEntree != null) {
         // Looks for the entry after the current one under the same filter and options; a null
         // result keeps the current entry and returns false.
         WDTableauAssociatif.Entree entreeSuivante = this.owner.getEntreeSuivante(this.currentEntree, filtre, this.optionsCle);
         if(avecCopie && entreeSuivante != null) {
            entreeSuivante = entreeSuivante.getClone();
         }

         if(entreeSuivante != null) {
            this.currentEntree = entreeSuivante;
            return true;
         }
      }

      return false;
   }

   protected boolean gotoPrevious() {
      DebugLog.log(this.currentEntree != null, messages[0]);
      if(this.currentEntree != null) {
         // Same as gotoNext, but walking backwards through the owner's order.
         WDTableauAssociatif.Entree entreePrecedente = this.owner.getEntreePrecedente(this.currentEntree, filtre, this.optionsCle);
         if(avecCopie && entreePrecedente != null) {
            entreePrecedente = entreePrecedente.getClone();
         }

         if(entreePrecedente != null) {
            this.currentEntree = entreePrecedente;
            return true;
         }
      }

      return false;
   }

   /**
    * Call only after a successful move, because the key is read from the current entry without a
    * null check.
    */
   protected void updateKeyVariable() {
      if(variableCle != null) {
         variableCle.setValeur(this.currentEntree.getCle());
      }

      if(variableCompteur != null) {
         variableCompteur.setValeur(this.compteur);
      }

   }

   public final WDObjet getVariableParcours() {
      // Returns WDObjet.NULL rather than null before the first move or after release.
      return this.currentEntree != null?this.currentEntree.getValeur():WDObjet.NULL;
   }

   public final Object getElementCourant() {
      return this.currentEntree;
   }

   public final WDObjet getSource() {
      return this.owner;
   }

   // single-character strings get an extra XOR on their only character
   private static char[] scramble(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 9);
      }

      return chars;
   }

   // XORs each character with a repeating five-value key
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int pos = 0; length > pos; ++pos) {
         char original = chars[pos];
         int index = pos;
         char key = chars[pos];
         switch(pos % 5) {
         case 0:
            key = 61;
            break;
         case 1:
            key = 82;
            break;
         case 2:
            key = 82;
            break;
         case 3:
            key = 120;
            break;
         default:
            key = 9;
         }

         char decoded = (char)(key ^ original);
         chars[index] = decoded;
      }

      return (new String(chars)).intern();
   }
}
