/*
 * Adds two checks for WDTableauBase arrays on top of the base traversal and reuses the inherited
 * steps for everything else. verifyTypes runs the base checks first, then raises an error naming
 * the array's element type when the loop variable has a different type. beginTraversal runs the
 * base start-up first, then raises an error when the array is not allocated. The two messages are
 * held in a static table and used by index.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.pourtout.parcours.WDParcoursBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class TypedTraversal extends WDParcoursBase {
   final WDTableauBase owner;
   /**
    * Index 0 is formatted with the element type name for a type mismatch; index 1 is used when the
    * array is not allocated.
    */
   private static final String[] messages = { decode(scramble("")), decode(scramble("")) };

   /**
    * Keeps the array for the two checks; source, start, variable, stride and flags go to the base
    * traversal.
    */
   TypedTraversal(WDTableauBase owner, WDElementSource source, WDObjet start, WDObjet var, WDObjet stride, boolean type, boolean debutSpecifie) {
      this.owner = owner;
      super(source, start, var, stride, type, debutSpecifie);
   }

   @Override
   protected void verifyTypes() {
      super.verifyTypes();
      if(owner.getTypeElement() != variableElement.getTypeVar()) {
         WDErreurManager.raiseError(WDMSG.formatMessage(messages[0], CalendarFactory.getTypeName(owner.getTypeElement())));
      }

   }

   @Override
   protected void beginTraversal() {
      super.beginTraversal();
      // Checked after super.beginTraversal, so the base start-up has already run when this error
      // is raised.
      if(!owner.isAlloue()) {
         WDErreurManager.raiseError(WDMSG.getMessage(messages[1]));
      }

   }

   // single-character strings get an extra XOR on their only character
   private static char[] scramble(String text) {
      // Works in place on the array produced by toCharArray, which decode then overwrites.
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 43);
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
            key = 97;
            break;
         case 1:
            key = 42;
            break;
         case 2:
            key = 44;
            break;
         case 3:
            key = 75;
            break;
         default:
            key = 43;
         }

         char decoded = (char)(key ^ original);
         chars[index] = decoded;
      }

      return (new String(chars)).intern();
   }
}
