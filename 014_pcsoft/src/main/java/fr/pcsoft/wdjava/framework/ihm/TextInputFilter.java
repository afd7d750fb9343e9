/*
 * Filters each edit to an input field through the field's mask, chosen by inputKind: numbers,
 * dates, or a general filter with length limits. Edits that need the view's text rewritten return
 * an empty string and post a TextUpdateRunnable on the view's handler. That runnable sets the text
 * under the programmatic flag and fires change notifications after the filter returns. The silent
 * and programmaticUpdate flags on the field decide whether an edit is formatted quietly, passed
 * through untouched or fully processed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.ihm.mask.DateMask;
import fr.pcsoft.wdjava.framework.ihm.mask.FilterState;
import fr.pcsoft.wdjava.framework.ihm.mask.NumberMask;

class TextInputFilter implements InputFilter {
   final ChampSaisieBase zone;

   TextInputFilter(ChampSaisieBase zone) {
      this.zone = zone;
   }

   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // An empty edit that replaces nothing needs no filtering; null keeps the edit as typed.
      if (start == end && dstart == dend)
         return null;
      int longueur = ChampSaisieBase.getMaxLength(this.zone);
      // In input mode 1 any edit that is not silent is rejected.
      if (this.zone.saisieMode == 1 && !this.zone.silent)
         return "";
      // A programmatic text change in silent mode is accepted once as is, and the flag is consumed
      // so the next edit is filtered again.
      if (this.zone.silent && this.zone.programmaticUpdate) {
         this.zone.programmaticUpdate = false;
         return null;
      }
      String saisie = source.subSequence(start, end).toString();
      CharSequence resultat = null;
      switch (this.zone.inputKind) {
         case 1:
         case 4:
            if (this.zone.silent) {
               // Silent numeric input is only reformatted, with no notification.
               resultat = ((NumberMask)this.zone.mask).formatNumber(saisie);
               break;
            } else {
               resultat = this.zone.mask.formatWithOptions(this.zone, saisie, dstart, dend - dstart, this.zone.silent, this.zone.strict);
               // An accepted numeric edit posts a notification and, with the counter at zero,
               // keeps the formatted text; an invalid one is discarded by returning an empty
               // string.
               if (this.zone.mask.isValid()) {
                  postText(null, false);
                  if (ElementIhm.compteur == 0)
                     break;
               }
               return "";
            }
         case 2:
         case 3:
         {
            if (this.zone.silent) {
               // Silent date input is parsed into the mask, and the returned text replaces the
               // edit.
               resultat = ((DateMask)this.zone.mask).parseInput(saisie, true);
               // Réaffiche le texte complet du masque pendant la saisie
               if (this.zone.view.hasFocus()) {
                  String texte = ((DateMask)this.zone.mask).getText();
                  this.zone.programmaticUpdate = true;
                  this.zone.view.setText(texte);
                  this.zone.programmaticUpdate = false;
               }
               break;
            }
            // For a user edit the formatted date is posted and written by the runnable, so the
            // edit itself is dropped. Focus moves on automatically when auto-finish is on and the
            // cursor has reached the end of the mask and of the text.
            resultat = this.zone.mask.format(this.zone, saisie, dstart, dend - dstart);
            postText(resultat.toString(), (this.zone.isFinSaisieAutomatique() && this.zone.mask
              .getCursor() == this.zone.mask.getLength() && this.zone.mask.getCursor() >= resultat.length()));
            return "";
         }
         case 0:
         {
            FilterState filterState = (FilterState)this.zone.mask;
            // Checked before formatting, because formatting may change the mask's state.
            boolean toutSelectionne = filterState.isFullySelected(this.zone.getTexteAffiche());
            resultat = filterState.formatWithOptions(this.zone, saisie, dstart, dend - dstart, this.zone.silent, this.zone.strict);
            // This marker result refuses the input and selects the whole text, unless it is
            // already all selected.
            if (resultat.equals(encryptedStrings[0])) {
               if (!toutSelectionne)
                  this.zone.selectionnerTout();
               return "";
            } else {
               // A limit set in the filter state overrides the field's maximum length.
               if (filterState.getMaxLength() > 0)
                  longueur = filterState.getMaxLength();
               // Example: a limit of 10, 8 characters shown and 2 of them selected gives 10 - (8 -
               // 2) = 4 free places, so pasting 6 characters keeps only the first 4.
               if (longueur > 0) {
                  // Place restante dans le champ une fois la sélection remplacée
                  longueur -= (dest.length() - (dend - dstart));
                  if (longueur <= 0)
                     return "";
                  if (longueur < end - start)
                     resultat = source.subSequence(start, start + longueur);
                  // Focus moves on when truncation is enabled and the input filled or overflowed
                  // the free space.
                  if (!this.zone.silent)
                     postText(null, (ChampSaisieBase.isTruncating(this.zone) && longueur > 0 && end - start > 0 && longueur <= end - start));
               } else if (!this.zone.silent) {
                  postText(null, false);
               }
            }
            break;
         }
         default:
            // An unknown input kind is logged and the edit is accepted unchanged.
            DebugLog.logMessage(encryptedStrings[1]);
            return null;
      }
      // Spans from the source, such as styling or composing marks, are copied onto the result so
      // they survive filtering.
      if (source instanceof Spanned && resultat != null) {
         SpannableString spannableString = new SpannableString(resultat);
         TextUtils.copySpansFrom((Spanned)source, start, end, null, spannableString, 0);
         return spannableString;
      }
      return resultat;
   }

   /**
    * Posting defers setText and the notifications until after the filter returns, instead of
    * changing the view in the middle of an edit.
    */
   private void postText(String text, boolean autoNext) {
      ViewLayoutHelper.getHandler((View)this.zone.view).post(new TextUpdateRunnable(this, text, autoNext));
   }

   private static char[] toXorChars(String src) {
      char[] chars = src.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x2D;
      }
      return chars;
   }

   private static String xorToString(char[] src) {
      for(int i = 0, len = src.length; i < len; i++) {
         int crypt = 0;
         switch(i % 5) {
            case 0:
               crypt = 0x70;
               break;
            case 1:
               crypt = 0x60;
               break;
            case 2:
               crypt = 0x17;
               break;
            case 3:
               crypt = 0x7C;
               break;
            default:
               crypt = 0x2D;
               break;
         }
         src[i] ^= crypt;
      }

      return new String(src).intern();
   }

   private static String[] encryptedStrings = {
      xorToString(toXorChars("")),
      xorToString(toXorChars(""))
   };
}
