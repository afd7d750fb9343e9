/*
 * Deferred step posted by TextInputFilter: it may write the masked text into the view, then
 * notifies the field. For edits that are not silent it runs event code 17 on the field and its
 * parent, marks the field modified and, when asked, moves focus to the next field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.FocusNavigator;

class TextUpdateRunnable implements Runnable {
   final String text;
   final boolean modified;
   final TextInputFilter owner;

   TextUpdateRunnable(TextInputFilter owner, String text, boolean modified) {
      this.owner = owner;
      this.text = text;
      this.modified = modified;
   }

   public void run() {
      // The finally block clears the programmatic flag even when unchanged text ends the run
      // early, which also skips every notification.
      if (this.text != null)
         try {
            owner.zone.programmaticUpdate = true;
            if (owner.zone.view.getText().toString().equals(this.text))
               return;
            this.owner.zone.view.setText(this.text);
            if (ElementIhm.compteur != 0)
               return;
         } finally {
            this.owner.zone.programmaticUpdate = false;
         }
      ChampSaisieBase.onTextChanged(this.owner.zone);

      if (!this.owner.zone.silent) {
         this.owner.zone.appelPCode(17);
         if (this.owner.zone.parent != null)
            ((ElementIhm)this.owner.zone.parent).appelPCode(17);
         this.owner.zone.setModifie(true);
         if (this.modified)
            FocusNavigator.focusNext();
      }
   }
}
