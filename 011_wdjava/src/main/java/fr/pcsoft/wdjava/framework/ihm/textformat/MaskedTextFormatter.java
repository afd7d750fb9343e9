package fr.pcsoft.wdjava.framework.ihm.textformat;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;

import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

/**
 * Représente un objet MaskedTextFormatter.
 */
public class MaskedTextFormatter implements TextFilter {
   private MaskFormatter maskFormatter = new MaskFormatter();
   private int mode = 0;
   private boolean valid = true;
   private boolean skipFilter = false;
   private String pending = "";
   private int position = 0;
   private int length = 0;

   private static String[] patterns = { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

   /**
    * Constructeur.
    */
   public MaskedTextFormatter() {
      super();
   }

   /**
    * Constructeur.
    * 
    * @param mode
    *           int
    */
   public MaskedTextFormatter(final int mode) {
      super();
      this.mode = mode;
   }

   /**
    * Réinitialise le texte en attente ; le masque reçu n'est pas utilisé.
    * 
    * @param mask
    *           String
    */
   public void setPattern(final String mask) {
      pending = "";
   }

   /**
    * Réalise le filtrage du texte.
    * <p>
    * Renvoie le texte filtré en fonction du filtre défini.
    * </p>
    * 
    * @param composant
    *           JTextComponent
    * @param texte
    *           String
    * @param offset
    *           int
    * @param length
    *           int
    * @return String
    */
   public String filterText(final JTextComponent composant, final String texte, int offset, int length) {
      return filterTextFull(composant, texte, offset, length, false, false);
   }

   /**
    * Réalise le filtrage du texte.
    * <p>
    * Renvoie le texte filtré en fonction du filtre défini.
    * </p>
    * 
    * @param composant
    *           JTextComponent
    * @param texte
    *           String
    * @param offset
    *           int
    * @param length
    *           int
    * @param inverseFiltre
    *           boolean
    * @param skipFilter
    *           boolean
    * @return String
    */
   public String filterTextFull(final JTextComponent composant, String texte, int offset, int length, boolean inverseFiltre, boolean skipFilter) {
      valid = true;
      this.skipFilter = skipFilter;
      if (mode == 0) {
         return texte;
      }
      texte = switch (mode) {
         case 0 -> {
            valid = true;
            yield (texte);
         }
         case 2 -> {
            valid = true;
            yield (texte.toUpperCase());
         }
         case 3 -> {
            valid = true;
            yield (texte.toLowerCase());
         }
         case 4 -> matchAccentFree(texte, inverseFiltre);
         case 5 -> matchStrict(stripLeadingChars(texte, inverseFiltre), inverseFiltre);
         case 6 -> matchAccentFreePattern13(texte, inverseFiltre);
         case 7 -> matchAccentFree(texte, inverseFiltre).toUpperCase();
         case 8 -> matchAccentFreePattern13(texte, inverseFiltre).toUpperCase();
         case 9 -> matchPattern16(texte, inverseFiltre);
         case 10 -> matchPattern14(texte, inverseFiltre);
         case 11 -> matchFullText(composant.getText().substring(0, offset) + texte + composant.getText().substring(offset + length, composant.getText().length()), texte, inverseFiltre);
         case 12 -> matchFullText(composant.getText().substring(0, offset) + texte + composant.getText().substring(offset + length, composant.getText().length()), texte, inverseFiltre);
         case 13 -> matchFullTextAccentFree(composant.getText().substring(0, offset) + texte + composant.getText().substring(offset + length, composant.getText().length()), texte, inverseFiltre);
         case 14 -> matchFullTextAccentFree(composant.getText().substring(0, offset) + texte + composant.getText().substring(offset + length, composant.getText().length()), texte, inverseFiltre).toUpperCase();
         case 15 -> matchPattern3(texte, inverseFiltre);
         case 16 -> matchPattern4(texte, inverseFiltre);
         case 17 -> matchComposite(composant.getText().substring(0, offset) + texte + composant.getText().substring(offset + length, composant.getText().length()), texte, inverseFiltre);
         case 18 -> {
            valid = true;
            yield (WDAPIChaine.supprimerAccent(texte)).toUpperCase();
         }
         case 19 -> matchAccentFreePattern1(texte, inverseFiltre);
         case 20 -> matchAccentFreePattern1(texte, inverseFiltre).toUpperCase();
         case 1 -> {
            valid = true;
            if ((offset == 0)) {
               if ((texte == null) || (texte.length() <= 0)) {
                  yield ("");
               } else {
                  yield (new StringBuffer().append(Character.toUpperCase(texte.charAt(0))).append(texte.substring(1, texte.length())).toString());
               }
            } else {
               yield (texte);
            }
         }
         default -> texte;
      };

      return texte;
   }

   /**
    * Définit la propriété mode.
    * 
    * @param mode
    *           int
    */
   public void setMode(int mode) {
      if ((mode < 0) || (mode > 20)) {
         mode = 0;
      }
      this.mode = mode;
   }

   /**
    * Retourne la propriété valid.
    * 
    * @return boolean
    */
   public boolean isValid() {
      return valid;
   }

   /**
    * Vérifie le texte, une fois les accents supprimés, avec le motif 15.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchAccentFree(final String texte, boolean inverseFiltre) {
      Boolean match = WDAPIChaine.supprimerAccent(texte).matches(patterns[15]);
      return applyMatchResult(match, texte, inverseFiltre);

   }

   /**
    * Vérifie le texte, une fois les accents supprimés, avec le motif 13.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchAccentFreePattern13(final String texte, boolean inverseFiltre) {
      Boolean match = WDAPIChaine.supprimerAccent(texte).matches(patterns[13]);
      return applyMatchResult(match, texte, inverseFiltre);

   }

   /**
    * Vérifie le texte, une fois les accents supprimés, avec le motif 1.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchAccentFreePattern1(final String texte, boolean inverseFiltre) {
      Boolean match = WDAPIChaine.supprimerAccent(texte).matches(patterns[1]);
      return applyMatchResult(match, texte, inverseFiltre);

   }

   /**
    * Vérifie le texte avec le motif 12.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchStrict(final String texte, boolean inverseFiltre) {
      Boolean match = texte.matches(patterns[12]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte avec le motif 3.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchPattern3(final String texte, boolean inverseFiltre) {
      Boolean match = texte.matches(patterns[3]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte avec le motif 16.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return <code>String</code>
    */
   private String matchPattern16(final String texte, boolean inverseFiltre) {
      Boolean match = texte.matches(patterns[16]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte avec le motif 14.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchPattern14(final String texte, boolean inverseFiltre) {
      Boolean match = texte.matches(patterns[14]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte avec le motif 4.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchPattern4(final String texte, boolean inverseFiltre) {
      Boolean match = texte.matches(patterns[4]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte complet du composant avec le motif 2.
    * 
    * @param composant
    *           String
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchFullText(final String composant, final String texte, boolean inverseFiltre) {
      Boolean match = composant.matches(patterns[2]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte complet du composant avec le motif 2.
    * 
    * @param composant
    *           String
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchWholeText(final String composant, final String texte, boolean inverseFiltre) {
      Boolean match = composant.matches(patterns[2]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte complet du composant, une fois les accents supprimés, avec le motif 0.
    * 
    * @param composant
    *           String
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchFullTextAccentFree(final String composant, final String texte, boolean inverseFiltre) {
      Boolean match = WDAPIChaine.supprimerAccent(composant).matches(patterns[0]);
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Vérifie le texte complet du composant avec un motif assemblé à partir de plusieurs parties.
    * 
    * @param composant
    *           String
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String matchComposite(final String composant, final String texte, boolean inverseFiltre) {
      StringBuffer texteMatch = new StringBuffer();
      texteMatch.append(patterns[6]).append(patterns[10]).append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append(patterns[11]).append(patterns[7]).append(" ").append("").toString();
      StringBuffer filtre = new StringBuffer();
      filtre.append(patterns[9]).append(texteMatch.toString())
            .append(patterns[8])
            .append(patterns[5])
            .append(patterns[9]).append(texteMatch.toString())
            .append(patterns[8])
            .toString();
      Boolean match = composant.matches(filtre.toString());
      return applyMatchResult(match, texte, inverseFiltre);
   }

   /**
    * Renvoie la propriété position.
    * 
    * @return int
    */
   public int getPosition() {
      return position;
   }

   /**
    * Renvoie la propriété length.
    * 
    * @return int
    */
   public int getLength() {
      return length;
   }

   /**
    * Renvoie le texte selon le résultat de la vérification.
    * <p>
    * En filtre inversé, le texte est toujours renvoyé et la validité suit le résultat ; sinon, un texte qui ne
    * correspond pas est remplacé par une chaîne vide.
    * </p>
    * 
    * @param match
    *           boolean
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String applyMatchResult(final boolean match, final String texte, boolean inverseFiltre) {
      String texteRetour = "";
      if (inverseFiltre) {
         if (!match) {
            texteRetour = texte;
            valid = false;
         } else {
            texteRetour = texte;
            valid = true;
         }
      } else {
         if (!match) {
            texteRetour = "";
         } else {
            texteRetour = texte;
         }
         valid = true;
      }
      return texteRetour;
   }

   /**
    * Renvoie une chaîne vide si le texte commence par l'un des caractères listés.
    * 
    * @param texte
    *           String
    * @param inverseFiltre
    *           boolean
    * @return String
    */
   private String stripLeadingChars(final String texte, boolean inverseFiltre) {
      if (!inverseFiltre && !skipFilter && (texte.length() > 0)) {
         switch (texte.charAt(0)) {
            case '_':
            case '\'':
            case '"':
            case '(':
            case '-':
            case '&':

            case '\u00E8': // è
            case '\u00E7':// ç
            case '\u00E0': // à
            case '\u00E9': // é
               return "";
         }
         return texte;
      }
      return texte;
   }

   private static char[] toXorChars(String s) {
      char[] arr = s.toCharArray();
      int xorKey = 3;

      if (arr.length < 2) {
         arr[0] = (char) (arr[0] ^ xorKey);
      }
      return arr;
   }

   private static String xorDecode(char[] arr) {
      for (int i = 0, n = arr.length; i < n; i++) {
         int key = switch (i % 5) {
            case 0 -> 105;
            case 1 -> 54;
            case 2 -> 127;
            case 3 -> 6;
            default -> 3;
         };
         arr[i] = (char) (arr[i] ^ key);
      }
      String s = new String(arr);
      return s.intern();
   }
}
