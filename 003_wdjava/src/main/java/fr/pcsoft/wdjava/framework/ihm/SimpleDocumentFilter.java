/*
 * Filters every edit of a single-line input field's document according to its input type. replace
 * ignores user edits when curseur is 1 and delegates to the input strategy: free text (0), decimal
 * input (1, 4) or date/time masks (2, 3). For free text and any unlisted type, it then enforces
 * the tailleSaisie length limit and automatic focus transfer. replaceMasked writes the edit,
 * showing asterisks in password mode while motDePasseBuffer keeps the clear text. It optionally
 * stores the text as the field value and reports user changes to the field and its window.
 * formatMemorise is raised only around the setText call in the date branch, so the text set there
 * takes the whole-text path below.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.mask.DateTimeMaskField;
import fr.pcsoft.wdjava.framework.ihm.mask.DecimalFilter;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class SimpleDocumentFilter
      extends DocumentFilter {

   private final WDChampSaisieSimple champSaisie;

   SimpleDocumentFilter(final WDChampSaisieSimple __champSaisie)
         {
      champSaisie = __champSaisie;
   }

   //=========================================================================
   // Implémentation de DocumentFilter

   @Override
   public void insertString(final FilterBypass __fb, final int __offset, final String __string, final AttributeSet __attr)
         throws BadLocationException {
      this.replace(__fb, __offset, 0, __string, __attr);
   }

   @Override
   public void remove(final FilterBypass __fb, final int __offset, final int __length)
         throws BadLocationException {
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

      // Texte posé directement par le masque : remplacement complet sans filtrage
      if (champSaisie.modifParProgrammation && champSaisie.formatMemorise) {
         champSaisie.formatMemorise = false;
         this.replaceMasked(__fb, 0, champSaisie.textComponent.getText().length(), texte, __attrs, false);
         return;
      }

      switch (champSaisie.typeSaisie.getInt()) {
         case 0:
            champSaisie.saisieStrategie.estValide();
            if (!champSaisie.saisieStrategie.estValide() && __length < champSaisie.textComponent.getText().length()) {
               return;
            }
            texte = champSaisie.saisieStrategie.filtrerSaisie(champSaisie.textComponent, texte, __offset, __length,
                  champSaisie.modifParProgrammation, WDChampSaisieSimple.isEditionInterne(champSaisie));
            break;

         case 1:
         case 4:
            // A value set by code in a decimal field is formatted by the DecimalFilter and
            // replaces the whole text, bypassing the length limit.
            if (champSaisie.modifParProgrammation) {
               String nouveauTexte = ((DecimalFilter) champSaisie.saisieStrategie).formatDigits(texte);
               this.replaceMasked(__fb, 0, champSaisie.textComponent.getText().length(), nouveauTexte, __attrs, false);
               return;
            }
            texte = champSaisie.saisieStrategie.filtrerSaisie(champSaisie.textComponent, texte, __offset, __length,
                  champSaisie.modifParProgrammation, WDChampSaisieSimple.isEditionInterne(champSaisie));
            // For user typing, the filtered text is dropped entirely if the strategy reports it
            // invalid.
            if (!champSaisie.saisieStrategie.estValide()) {
               return;
            }

            this.replaceMasked(__fb, __offset, __length, texte, __attrs, false);
            return;

         case 2:
         case 3:
            if (champSaisie.modifParProgrammation) {
               final String texteFormate = ((DateTimeMaskField) champSaisie.saisieStrategie).formaterTexte(texte);
               // While the field has focus, the mask's display text is set through setText with
               // formatMemorise raised. Otherwise the formatted text replaces the whole content.
               if (champSaisie.textComponent.hasFocus()) {
                  final String texteAffiche = ((DateTimeMaskField) champSaisie.saisieStrategie).getTexteAffiche();
                  champSaisie.formatMemorise = true;
                  champSaisie.textComponent.setText(texteAffiche);
                  champSaisie.formatMemorise = false;
                  return;
               }
               this.replaceMasked(__fb, 0, champSaisie.textComponent.getText().length(), texteFormate, __attrs, false);
               return;
            }
            // User typing in a date/time mask rewrites the whole text through the mask. The
            // selection is then set to the bounds the mask reports, before the return skips the
            // length checks.
            this.replaceMasked(__fb, 0, champSaisie.textComponent.getText().length(),
                  champSaisie.saisieStrategie.appliquerMasque(champSaisie.textComponent, texte, __offset, __length), __attrs, false);
            champSaisie.textComponent.setSelectionStart(((DateTimeMaskField) champSaisie.saisieStrategie).getDebutSelection());
            champSaisie.textComponent.setSelectionEnd(((DateTimeMaskField) champSaisie.saisieStrategie).getFinSelection());
            return;

      }

      // Reached only for type 0 and any type not listed in the switch.
      String nouveauTexte = champSaisie.textComponent.getText();
      String texteRemplacement = "";
      if (nouveauTexte != null) {
         // Gestion des exceptions possibles au cours de la manipulation des chaines
         try {
            texteRemplacement = nouveauTexte.substring(0, __offset) + texte
                  + nouveauTexte.substring(__offset + __length, champSaisie.textComponent.getText().length());
         } catch (final StringIndexOutOfBoundsException e) {
            // texte de remplacement laissé vide
         }
      }

      // Si taille saisie = Illimitée
      if (champSaisie.tailleSaisie == 0) {
         // With no limit, the edit is applied and the value updated, and the focus transfer is
         // skipped.
         this.replaceMasked(__fb, __offset, __length, texte, __attrs, true);
         return;
      }

      if (champSaisie.tailleSaisie > 0) {
         // Traitement uniquement si le champ n'est pas déjà rempli au max
         if (nouveauTexte.length() >= champSaisie.tailleSaisie && __length == 0) {
            return;
         }

         if (texteRemplacement.length() > champSaisie.tailleSaisie) {
            // Example: limit 10, current text 8 characters, replacing 1 with "abcd": the result
            // would be 11 > 10, nbInsertion = 3 and "abc" is inserted. A negative count rejects
            // the edit.
            final int nbInsertion = champSaisie.tailleSaisie
                  - (nouveauTexte.length() - __length);
            if (nbInsertion < 0 || nbInsertion >= texte.length()) {
               return;
            }
            this.replaceMasked(__fb, __offset, __length, texte.substring(0, nbInsertion), __attrs, true);
            if (ElementIhm.controle != 0) {
               return;
            }
         } else {
            this.replaceMasked(__fb, __offset, __length, texte, __attrs, true);
         }

         // Contrôle de fin de saisie automatique
         if (champSaisie.finSaisieAutomatique) {
            if (champSaisie.textComponent.getText().length() == champSaisie.tailleSaisie) {
               champSaisie.transfererFocus();
            }
         }
      }
   }

   /**
    * Méthode utilitaire pour remplacer du texte dans la zone de saisie.<br>
    * En mode mot de passe, le texte est masqué via un "*"
    */
   public void replaceMasked(final FilterBypass __fb, final int __offset, final int __length, final String __text, final AttributeSet __attrs, final boolean __majValeur)
         throws BadLocationException {
      if (champSaisie.motDePasse) {
         // (009 : le motif des caractères masqués est une chaine cachée ; lu vide, chaque
         // caractère est masqué)
         super.replace(__fb, __offset, __length, __text.replaceAll(maskRegex.length() > 0 ? maskRegex : "(?s).", "*"), __attrs);
         // The clear text goes into motDePasseBuffer at the same offsets as the document edit, so
         // buffer positions track document positions while each masked character stays one "*".
         champSaisie.motDePasseBuffer.replace(__offset, __offset + __length, __text);
         if (ElementIhm.controle != 0) {
            super.replace(__fb, __offset, __length, __text, __attrs);
         }
      } else {
         super.replace(__fb, __offset, __length, __text, __attrs);
      }
      // false on the programmatic and mask paths, which leave the field value to be set elsewhere.
      if (__majValeur) {
         champSaisie.valeur.setValeur(champSaisie.textComponent.getText());
      }
      if (!champSaisie.modifParProgrammation) {
         champSaisie.modification();
         if (champSaisie.fenetre != null) {
            champSaisie.fenetre.modification();
         }
         champSaisie.setModifie(true);
      }
   }

   //=========================================================================
   private static char[] toXorChars(final String s) {
      // A one-character string has its only character XORed with a fixed key; empty or longer
      // strings are returned unchanged.
      final char[] a = s.toCharArray();
      if (a.length < 2 && a.length > 0) {
         a[0] ^= 101;
      }
      return a;
   }

   //=========================================================================
   private static String fromXorChars(final char[] a) {
      // Each character is XORed with a key that repeats every five positions. The result is
      // interned, so equal results share one instance.
      for (int _index = 0, i = a.length; i > _index; ++_index) {
         a[_index] ^= (_index % 5 == 0 ? 60 : _index % 5 == 1 ? 48 : _index % 5 == 2 ? 38 : _index % 5 == 3 ? 42 : 101);
      }
      return new String(a).intern();
   }
   //=========================================================================

   private static String maskRegex = fromXorChars(toXorChars(""));
}
