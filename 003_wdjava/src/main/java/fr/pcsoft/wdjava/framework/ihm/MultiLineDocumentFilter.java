/*
 * Filters every edit of a multi-line input field's document. Insertions and removals are routed
 * into replace. replace ignores user edits when curseur is 1, runs the input strategy for
 * typeSaisie 0 and enforces the tailleSaisie length limit. When that limit is positive and
 * automatic end of entry is on, it also moves focus once the field is full. replaceAndNotify
 * applies the edit and restores the previous text if a user edit makes the content taller than the
 * visible area without vertical scrolling. It then copies the text into the field's value and
 * reports user changes to the field and its window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class MultiLineDocumentFilter
      extends DocumentFilter {

   private final WDChampSaisieMultiLigne champSaisie;

   MultiLineDocumentFilter(final WDChampSaisieMultiLigne __champSaisie)
         {
      champSaisie = __champSaisie;
   }

   //=========================================================================
   // Implémentation de DocumentFilter

   @Override
   public void insertString(final FilterBypass __fb, final int __offset, final String __string, final AttributeSet __attr)
         throws BadLocationException {
      // An insertion is a replacement of zero characters, so all checks live in replace.
      this.replace(__fb, __offset, 0, __string, __attr);
   }

   @Override
   public void remove(final FilterBypass __fb, final int __offset, final int __length)
         throws BadLocationException {
      // A removal is a replacement with empty text.
      this.replace(__fb, __offset, __length, "", null);
   }

   @Override
   public void replace(final FilterBypass __fb, final int __offset, final int __length, final String __text, final AttributeSet __attrs)
         throws BadLocationException {
      String texte = __text;
      if (champSaisie.curseur == 1
            && !champSaisie.modifParProgrammation) {
         return;
      }
      switch (champSaisie.typeSaisie.getInt()) {
         case 0:
            champSaisie.saisieStrategie.estValide();
            // Only the second estValide() result is used. An invalid state rejects the edit unless
            // the edit covers the whole current text.
            if (!champSaisie.saisieStrategie.estValide() && __length < champSaisie.textComponent.getText().length()) {
               return;
            }
            texte = champSaisie.saisieStrategie.filtrerSaisie(champSaisie.textComponent, __text, __offset, __length,
                  champSaisie.modifParProgrammation, WDChampSaisieMultiLigne.isIgnoreChangeFlag(champSaisie));
            break;
      }

      String nouveauTexte = champSaisie.textComponent.getText();
      String texteRemplacement = "";
      if (nouveauTexte != null) {
         try {
            // Builds the text as it would be after the edit, used only for the length test.
            // Offsets out of range leave it empty, so it then counts as fitting.
            texteRemplacement = nouveauTexte.substring(0, __offset) + texte
                  + nouveauTexte.substring(__offset + __length, champSaisie.textComponent.getText().length());
         } catch (final StringIndexOutOfBoundsException e) {
            // texte de remplacement laissé vide
         }
      }

      // A limit of 0 means no limit; the edit is applied here and the positive-limit block below
      // is skipped.
      if (champSaisie.tailleSaisie == 0) {
         this.replaceAndNotify(__fb, __offset, __length, texte, __attrs);
      }

      if (champSaisie.tailleSaisie > 0) {
         // Traitement uniquement si le champ n'est pas déjà rempli au max
         if (nouveauTexte.length() >= champSaisie.tailleSaisie && __length == 0) {
            return;
         }

         if (texteRemplacement.length() > champSaisie.tailleSaisie) {
            // Example: limit 10, current text 8 characters, replacing 1 with "abcd": the result
            // would be 11 > 10, so nbInsertion = 10 - (8 - 1) = 3 and only "abc" is inserted. A
            // negative count rejects the edit.
            final int nbInsertion = champSaisie.tailleSaisie
                  - (nouveauTexte.length() - __length);
            if (nbInsertion < 0 || nbInsertion >= texte.length()) {
               return;
            }
            this.replaceAndNotify(__fb, __offset, __length, texte.substring(0, nbInsertion), __attrs);
            // With ElementIhm.controle non-zero, a truncated insertion stops here without the
            // automatic focus transfer.
            if (ElementIhm.controle != 0) {
               return;
            }
         } else {
            this.replaceAndNotify(__fb, __offset, __length, texte, __attrs);
         }

         if (champSaisie.finSaisieAutomatique) {
            if (champSaisie.textComponent.getText().length() == champSaisie.tailleSaisie) {
               champSaisie.transfererFocus();
            }
         }
      }
   }

   /*
    * Méthode utilitaire pour remplacer du texte dans la zone de saisie
    */
   public void replaceAndNotify(final FilterBypass __fb, final int __offset, final int __length, final String __text, final AttributeSet __attrs)
         throws BadLocationException {
      final String backup = champSaisie.textComponent.getText();
      final int c = champSaisie.textComponent.getCaretPosition();
      super.replace(__fb, __offset, __length, __text, __attrs);
      // Contrôle du contenu suivant la dimension de la zone
      if (!champSaisie.defilementVertical() && !champSaisie.modifParProgrammation) {
         // The preferred height minus 2 is compared with the visible height. If the text now needs
         // more room, the saved text and caret position are put back.
         final double d = champSaisie.textComponent.getPreferredSize().getHeight() - 2;
         final double o = champSaisie.textComponent.getVisibleRect().getHeight();
         if (d > o) {
            champSaisie.textComponent.setText(backup);
            champSaisie.textComponent.setCaretPosition(c);
         }
      }
      champSaisie.valeur.setValeur(champSaisie.textComponent.getText());
      // Programmatic changes update the value but do not mark the field or window as modified.
      if (!champSaisie.modifParProgrammation) {
         champSaisie.modification();
         if (champSaisie.fenetre != null) {
            champSaisie.fenetre.modification();
         }
         champSaisie.setModifie(true);
      }
   }
}
