/*
 * Drives keyboard entry of dates and times in a text component through a mask. setText turns the
 * mask into two things: a list with one entry per character, holding token objects, and a template
 * text that becomes the mask of a MaskedTextField buffer. formatText then sends each typed
 * character to the validator for its token's type. That validator accepts, rewrites or rejects the
 * character and sets the next selection; the buffer is then re-read into a WDDate or WDHeure, and
 * the value built for the return type is pushed to the field. analyserValeur does the reverse for
 * stored values, and formaterValeur rebuilds the display and buffer text. definirTypeRetour must
 * be called before setText, because mask analysis depends on whether the return type carries a
 * time.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one component: the mask, token list, buffer, selection and last parsed date
 * and time are all instance state, and zoneSaisie is the component given to the constructor.
 */
public class DateTimeMask implements TextEntryHandler {

   // masque courant
   private String masque = "";
   // stockage des caracteres resultants du masque
   private StringBuffer resultat = new StringBuffer("");
   // indique si le masque est un masque de date (sinon un masque d'heure)
   private boolean isDate = true;
   // indique si le type de retour comprend aussi l'heure
   private boolean avecHeure = false;
   private int tronque = 0;
   // jeton associe a chaque position du texte (null pour un caractere fixe)
   private ArrayList jetons = new ArrayList();
   // bornes (en jetons et en caracteres) de la partie du masque qui contient des jetons
   private int debutJeton = -1;
   /**
    * After analysis, token positions recorded with setPosition keep their pre-trim indexes.
    * Subtracting debutJeton gives a token's offset in the trimmed list and buffer text, which is
    * what traiterCaractere, the validators and the extract methods do.
    */
   private int debutTexte = -1;
   /**
    * ajouterJeton moves finJeton and finTexte to the end of every token it adds, so after the mask
    * walk they mark the end of the last token. analyserMasque keeps only the span between the
    * start and end bounds.
    */
   private int finJeton = -1;
   private int finTexte = -1;
   // position du debut de la selection
   private int debutSelection = 0;
   // position de la fin de la selection
   private int finSelection = 0;

   // reference sur la date
   private WDDate dateSaisie = null;
   // reference sur l'heure
   private WDHeure heureSaisie = null;
   // type de retour de la valeur saisie
   private int typeRetour = TYPE_RETOUR_AAAAMMJJ;
   // indique si le masque contient une marque AM/PM
   private boolean isAmPm = false;
   // resultat de estMasqueHeure() || estMasqueDate()
   private boolean isMoisLettre = false;
   // retient la reference sur le champ pour pouvoir transferer saisie auto
   private TextComponent zoneSaisie = null;
   // plus grands types de jeton rencontres pour la date et pour l'heure
   private int maxChampDate = -1;
   /**
    * Read by construireTexte when truncating. Minutes, seconds and hundredths are replaced by the
    * label at index 1 unless this value has reached type 12, 13 or 14 respectively, that is,
    * unless the mask contains such a field.
    */
   private int maxChampHeure = -1;
   /**
    * Holds the editable text. Its mask is the trimmed template from analyserMasque, so its
    * positions line up with the jetons entries. extraireDate and extraireHeure cut fields out of
    * its text by token offset and width.
    */
   private MaskedTextField tampon = null;

   /**
    * The validators and extract methods test for the literal '_' to find unfilled positions, so
    * this constant and those tests must stay equal.
    */
   static final public char CARACTERE_VIDE = '_';

   /**
    * Built once at class load through chaineVersCaracteres and decoderCaracteres, and interned.
    * The code uses the entries only by index: as mask patterns, digit bounds, markers,
    * placeholders and return-type names. Reordering or removing an entry therefore changes
    * behavior across the whole class.
    */
   private static String[] LIBELLES = new String[]{
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
         decoderCaracteres(chaineVersCaracteres("")),
   };


   private static final int ANNEE_MIN = 1900;
   private static final int ANNEE_MAX = 2089;

   // types de jeton
   private static final int CODE_ZERO = 0;
   private static final int CODE_UN = 1;
   /**
    * Types 2, 3, 6 and 7 are given to the letter month and weekday patterns. They get width 0, and
    * ajouterJeton adds neither list entries nor template text for them, so they are never typed
    * into; formaterValeur renders them only in the display text.
    */
   private static final int CODE_DEUX = 2;
   private static final int CODE_TROIS = 3;
   private static final int CODE_QUATRE = 4;
   private static final int CODE_CINQ = 5;
   private static final int CODE_SIX = 6;
   private static final int CODE_SEPT = 7;
   private static final int CODE_HUIT = 8;
   private static final int CODE_NEUF = 9;
   private static final int CODE_DIX = 10;
   private static final int CODE_ONZE = 11;
   private static final int CODE_DOUZE = 12;
   private static final int CODE_TREIZE = 13;
   private static final int CODE_QUATORZE = 14;
   private static final int CODE_QUINZE = 15;
   /**
    * Type 16 is the two-character AM/PM field. ajouterJeton counts it toward neither the date nor
    * the time maximum.
    */
   private static final int CODE_SEIZE = 16;


   /*
    * retours possibles
    */
   // retour directement ce qu'il y a a l'interieur du masque
   public static final int TYPE_RETOUR_TEL_QUEL = 0;
   /**
    * Return-type codes map to labels through libelleTypeRetour and back through
    * typeRetourDepuisLibelle. In both directions, an unknown input falls back to AAAAMMJJ.
    */
   public static final int TYPE_RETOUR_AAAAMMJJ = 1;
   public static final int TYPE_RETOUR_AAMMJJ = 2;
   public static final int TYPE_RETOUR_AAAAMMJJ2 = 3;
   public static final int TYPE_RETOUR_JJMMAAAA = 4;
   public static final int TYPE_RETOUR_JJMMAA = 5;
   public static final int TYPE_RETOUR_MMJJAAAA = 6;
   public static final int TYPE_RETOUR_MMJJAA = 7;
   /**
    * The only return type for which estTypeDateHeure is true, so it is the only one that sets
    * avecHeure. That flag lets a date mask also produce hour, minute, second, hundredth and AM/PM
    * tokens.
    */
   public static final int TYPE_RETOUR_AAAAMMJJHHmmSS = 8;
   public static final int TYPE_RETOUR_HHMM = 9;
   public static final int TYPE_RETOUR_HHMMSS = 10;
   public static final int TYPE_RETOUR_HHMMSSCC = 11;
   public static final int TYPE_RETOUR_HHMMSS2 = 12;
   public static final int TYPE_RETOUR_JJMMAAAA2 = 13;

   /**
    * Stores the component and whether it edits a date. Date fields start with the AAAAMMJJ return
    * type and time fields with HHMMSS, until definirTypeRetour changes it. The buffer is created
    * here and is used by every later call.
    */
   public DateTimeMask (TextComponent _tf, boolean _isDate) {
      this.isDate = _isDate;
      this.zoneSaisie = _tf;

      if (isDate) {
         // par defaut le type retour est AAAAMMJJ
         this.typeRetour = TYPE_RETOUR_AAAAMMJJ;
         if (FilterContext.actif) {
            WDObjet.compteur++;
            typeRetour = TYPE_RETOUR_HHMMSS;
         }
      } else {
         // par defaut le type retour est HHMMSS
         this.typeRetour = TYPE_RETOUR_HHMMSS;
      }

      tampon = new MaskedTextField();
   }

   /**
    * Drops every reference the handler holds, clearing the token list and the buffer first.
    * Nothing in the class recreates them afterwards, so reset ends the handler's use.
    */
   public void reset () {
      this.masque = null;
      this.resultat = null;
      if (null != this.jetons) {
         this.jetons.clear();
         this.jetons = null;
      }
      this.dateSaisie = null;
      this.heureSaisie = null;
      this.zoneSaisie = null;

      if (null != tampon) {
         tampon.clear();
         tampon = null;
      }
   }

   /**
    * Installs a new mask. The bounds and largest types are reset to -1 before analysis because
    * ajouterJeton only moves them forward. isMoisLettre is computed first because the month
    * patterns in analyserMasque read it. The buffer receives the trimmed template only once
    * analysis has built it.
    */
   public void setText (String _masque) {

      // Si on a demande un nouveau masque ==> on reinitialise les variables
      if (!resultat.equals("")) {
         resultat = new StringBuffer();
         jetons.clear();
      }
      // A mask equal to the label at index 48 is replaced by the project's default mask: the date
      // mask for date fields, the time mask otherwise.
      if (_masque.equals(LIBELLES[48])) {
         if (isDate) {
            _masque = WDProjet.getInstance().getFormatMasqueDate();
            if (FilterContext.actif) {
               _masque = WDProjet.getInstance().getFormatMasqueHeure();
            }
         } else {
            _masque = WDProjet.getInstance().getFormatMasqueHeure();
         }
      }
      // on rentre un nouveau masque donc reinitialise les types maxi
      maxChampDate = -1;
      maxChampHeure = -1;
      debutJeton = -1;
      debutTexte = -1;
      finJeton = -1;
      finTexte = -1;

      masque = _masque;

      // Must come before analyserMasque: for each month pattern, this flag decides between a
      // numeric two-digit token and a display-only letter token.
      isMoisLettre = estMasqueHeure() || estMasqueDate();

      String m = "";

      //analyse du masque
      m = analyserMasque(_masque);

      // The buffer is given the trimmed template, not the raw mask, so buffer positions match
      // jetons entries index for index.
      tampon.setMask(m);

      // Computed from the raw mask after analysis. traiterCaractere uses it to admit 'A' and 'P',
      // and the hour validators and analyserValeur use it to switch to 12-hour handling.
      isAmPm = contientMarqueAmPm();

   }

   /**
    * Walks the mask one character at a time. At each index it tries the longest known pattern
    * first, then shorter ones, and calls ajouterJeton with a new token or with null for a fixed
    * character. A matched pattern advances the index past its extra characters before the loop's
    * own next(), so an advance of 3 consumes four mask characters in all. Y, A, M, J and D give
    * date tokens only in date masks; H, m, S and C give tokens only in time masks or in date masks
    * whose return type carries a time.
    */
   private String analyserMasque (String masqueParam) {
      char carCourant;

      String m = masqueParam;
      StringCharacterIterator iterator = new StringCharacterIterator(m);
      carCourant = iterator.first();
      while (iterator.getIndex() < iterator.getEndIndex()) {
         // se positionne sur le motif suivant du masque
         switch (carCourant) {
            case 'Y':
               if (isDate) {
                  // A pattern matches when indexOf from the current index returns that same index,
                  // meaning the label starts exactly here. A match further along the mask does not
                  // count.
                  if (m.indexOf(LIBELLES[8], iterator.getIndex()) == iterator.getIndex()) {
                     // Four-character year: type 0, width 4, the three following mask characters
                     // skipped.
                     ajouterJeton(new Range(this, "", 0, CODE_ZERO, CODE_QUATRE),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }
                  if (m.indexOf(LIBELLES[10], iterator.getIndex()) == iterator.getIndex()) {
                     // Two-character year: type 1, width 2, one extra mask character skipped.
                     ajouterJeton(new Range(this, "", 0, CODE_UN, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
               }
               // An unmatched 'Y', and any 'Y' in a time mask, stays as a fixed character.
               ajouterJeton(null, 'Y');
               break;

            // c'est comme les Y
            case 'A':
               if (isDate) {
                  if (m.indexOf(LIBELLES[22], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_ZERO, CODE_QUATRE),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }

                  if (m.indexOf(LIBELLES[19], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_UN, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  // Only when the return type carries a time is the label at index 7 turned into
                  // the two-character AM/PM field (type 16) inside a date mask; otherwise the 'A'
                  // stays fixed.
                  if (avecHeure && m.indexOf(LIBELLES[7], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_SEIZE, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(null, 'A');
                  break;
               }

               // si c'est une heure alors verifier que ce ne soit pas AM/PM
               if (m.indexOf(LIBELLES[7], iterator.getIndex()) == iterator.getIndex()) {
                  ajouterJeton(new Range(this, "", 0, CODE_SEIZE, CODE_DEUX),
                        carCourant);
                  iterator.setIndex(iterator.getIndex() + 1);
                  break;
               }

               ajouterJeton(null, 'A');
               break;

            case 'M':
               if (isDate) {
                  // Longest month pattern. Numeric masks get a two-digit type 4 token. When
                  // isMoisLettre is set, it gets type 2 with width 0, which ajouterJeton leaves
                  // out of the editable text.
                  if (m.indexOf(LIBELLES[13], iterator.getIndex()) == iterator.getIndex()) {
                     if (!isMoisLettre) {
                        ajouterJeton(new Range(this, "", 0, CODE_QUATRE,
                              CODE_DEUX), carCourant);
                     } else {
                        ajouterJeton(new Range(this, "", 0, CODE_DEUX,
                              0), carCourant);
                     }
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }

                  // Three-character month pattern: type 4 for numeric masks, type 3 with width 0
                  // for letter masks.
                  if (m.indexOf(LIBELLES[23], iterator.getIndex()) == iterator.getIndex()) {
                     if (!isMoisLettre) {
                        ajouterJeton(new Range(this, "", 0, CODE_QUATRE,
                              CODE_DEUX), carCourant);
                     } else {
                        ajouterJeton(new Range(this, "", 0, CODE_TROIS,
                              0), carCourant);
                     }
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }

                  // Two-character month pattern: type 4, width 2.
                  if (m.indexOf(LIBELLES[12], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_QUATRE,
                           CODE_DEUX), carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  // A lone 'M' in a date mask becomes type 5. It still takes two buffer positions;
                  // only formaterValeur drops the leading zero, and only in the display text.
                  ajouterJeton(new Range(this, "", 0, CODE_CINQ, CODE_DEUX),
                        carCourant);
                  break;
               }

               // In a time mask, the two-character pattern at index 12 is read as minutes, type
               // 12; a lone 'M' stays fixed.
               if (m.indexOf(LIBELLES[12], iterator.getIndex()) == iterator.getIndex()) {
                  ajouterJeton(new Range(this, "", 0, CODE_DOUZE, CODE_DEUX),
                        carCourant);
                  iterator.setIndex(iterator.getIndex() + 1);
                  break;
               }

               ajouterJeton(null, carCourant);
               break;

            case 'J':
               if (isDate) {
                  // Weekday name patterns give types 6 and 7 with width 0, so they are
                  // display-only. The two-character day pattern gives type 8, and a lone 'J' gives
                  // type 9; both are two characters wide.
                  if (m.indexOf(LIBELLES[9], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_SIX, 0),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }
                  if (m.indexOf(LIBELLES[18], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_SEPT, 0),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }
                  if (m.indexOf(LIBELLES[21], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_HUIT, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  ajouterJeton(new Range(this, "", 0, CODE_NEUF, CODE_DEUX),
                        carCourant);
                  break;
               }

               ajouterJeton(null, 'J');
               break;

            case 'D':
               if (isDate) {
                  // 'D' follows the same rules as 'J', using its own labels at indexes 15, 24 and
                  // 11.
                  if (m.indexOf(LIBELLES[15], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_SIX, 0),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }
                  if (m.indexOf(LIBELLES[24], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_SEPT, 0),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }
                  if (m.indexOf(LIBELLES[11], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_HUIT, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(new Range(this, "", 0, CODE_NEUF, CODE_DEUX),
                        carCourant);
                  break;
               }
               ajouterJeton(null, 'D');
               break;

            case 'H':
               // Hours are parsed in time masks, or in date masks whose return type carries a
               // time. The two-character pattern gives type 10, and a lone 'H' gives type 11; both
               // are two characters wide.
               if (!isDate || avecHeure) {
                  if (m.indexOf(LIBELLES[20], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_DIX, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(new Range(this, "", 0, CODE_ONZE, CODE_DEUX),
                        carCourant);
                  break;
               }
               ajouterJeton(null, 'H');
               break;

            // 'm' yields minutes (type 12) only through the two-character pattern; a lone 'm'
            // stays a fixed character.
            case 'm':
               if (!isDate || avecHeure) {
                  if (m.indexOf(LIBELLES[17], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_DOUZE, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(null, carCourant);
                  break;
               }
               ajouterJeton(null, carCourant);
               break;

            case 'S':
               if (!isDate || avecHeure) {
                  // Seconds come only from the two-character pattern at index 14, as type 13.
                  if (m.indexOf(LIBELLES[14], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_TREIZE, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(null, carCourant);
                  break;
               }
               ajouterJeton(null, carCourant);
               break;

            case 'C':
               if (!isDate || avecHeure) {
                  // Hundredths come only from the two-character pattern at index 16, as type 14.
                  if (m.indexOf(LIBELLES[16], iterator.getIndex()) == iterator.getIndex()) {
                     ajouterJeton(new Range(this, "", 0, CODE_QUATORZE, CODE_DEUX),
                           carCourant);
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  ajouterJeton(null, carCourant);
                  break;
               }
               ajouterJeton(null, carCourant);
               break;

            default:
               ajouterJeton(null, carCourant);
               break;
         }

         carCourant = iterator.next();
      }

      // rien trouve alors construit la zone de saisie comme avant (sans masque)
      if (debutJeton == -1) {
         debutJeton = 0;
         debutTexte = 0;
      }

      // rien trouve alors construit la zone de saisie comme avant (sans masque)
      if (finJeton == -1) {
         finJeton = 0;
         finTexte = 0;
      }

      // construction des jetons et du texte.
      jetons = new ArrayList(jetons.subList(debutJeton, finJeton));
      resultat = new StringBuffer(resultat.toString().substring(debutTexte, finTexte));
      return (resultat.toString());
   }

   /**
    * Appends one mask element to jetons and resultat, and updates the largest types and the span
    * bounds. A fixed character adds one null entry and the character itself. A token adds its own
    * object once per character, so any buffer position maps back to its token. It also records its
    * pre-trim start with setPosition and appends its placeholder label to the template.
    */
   private void ajouterJeton (Range jeton, char _car) {
      // mettre a jour le type maxi rencontre (0 a 9 pour la date, 10 a 14 pour l'heure)
      if (jeton != null) {
         switch (jeton.getUpper()) {
            case CODE_ZERO:
            case CODE_UN:
            case CODE_DEUX:
            case CODE_TROIS:
            case CODE_QUATRE:
            case CODE_CINQ:
            case CODE_SIX:
            case CODE_SEPT:
            case CODE_HUIT:
            case CODE_NEUF:
               maxChampDate = Math.max(maxChampDate, jeton.getUpper());
               if (FilterContext.actif) {
                  maxChampHeure = Math.max(maxChampHeure, jeton.getUpper());
               }
               break;

            case (CODE_DIX):
            case (CODE_ONZE):
            case (CODE_DOUZE):
            case (CODE_TREIZE):
            case (CODE_QUATORZE):
               maxChampHeure = Math.max(maxChampHeure, jeton.getUpper());
               break;

            default:
               break;
         }
      }

      // si la classe est null alors ajoute le caractere
      if (jeton == null) {
         jetons.add(null);
         if (estSeparateur(_car)) {
            resultat.append("").append(_car);
            return;
         }

         resultat.append(_car);
         return;
      }
      // sinon c'est un jeton
      switch (jeton.getUpper()) {
         case (CODE_ZERO):
            // The first token of any kind fixes the start of the kept span, in both the list and
            // the text.
            if (debutJeton == -1) {
               debutJeton = jetons.size();
               debutTexte = resultat.length();
            }
            // Each token moves the span end to its own end, the current size plus its width. For a
            // four-character year added when the list holds 3 entries, finJeton becomes 7.
            finJeton = jetons.size() + jeton.getLower();
            finTexte = resultat.length() + jeton.getLower();
            jeton.setPosition(jetons.size());
            // Four entries, one per year character, all the same object, so any of the four
            // positions leads back to this token.
            jetons.add(jeton);
            jetons.add(jeton);
            jetons.add(jeton);
            jetons.add(jeton);
            resultat.append(LIBELLES[45]);
            break;

         case (CODE_UN):
         case (CODE_QUATRE):
         case (CODE_CINQ):
         case (CODE_HUIT):
         case (CODE_NEUF):
         case (CODE_DIX):
         case (CODE_ONZE):
         case (CODE_DOUZE):
         case (CODE_TREIZE):
         case (CODE_QUATORZE):
            // premier jeton : retenir le debut de la partie utile du masque
            if (debutJeton == -1) {
               debutJeton = jetons.size();
               debutTexte = resultat.length();
            }
            finJeton = jetons.size() + jeton.getLower();
            finTexte = resultat.length() + jeton.getLower();
            // Two-character tokens record their start and add two entries, followed by the label
            // at index 44.
            jeton.setPosition(jetons.size());
            jetons.add(jeton);
            jetons.add(jeton);
            resultat.append(LIBELLES[44]);
            break;

         // AM/PM field: two entries and the placeholder label at index 43.
         case CODE_SEIZE:
            if (debutJeton == -1) {
               debutJeton = jetons.size();
               debutTexte = resultat.length();
            }
            finJeton = jetons.size() + jeton.getLower();
            finTexte = resultat.length() + jeton.getLower();
            jeton.setPosition(jetons.size());
            jetons.add(jeton);
            jetons.add(jeton);
            resultat.append(LIBELLES[43]);
            break;

         // Types 2, 3, 6 and 7 add nothing here, so name fields have no list entry and no template
         // text.
         default:
            break;
      }
   }

   /**
    * Fixed characters that ajouterJeton handles on its separator branch.
    */
   private boolean estSeparateur (char _car) {
      switch (_car) {
         case 'L':
         case 'U':
         case 'A':
         case '*':
         case '?':
         case '\'':
         case '#':
         case 'H':
            return (true);

         default:
            return (false);
      }
   }

   /**
    * True only for the date-plus-time return type; definirTypeRetour stores the result in
    * avecHeure.
    */
   private boolean estTypeDateHeure () {
      return (typeRetour == TYPE_RETOUR_AAAAMMJJHHmmSS);
   }

   // indique si le masque contient une marque AM/PM non suivie d'un 'M'
   private boolean contientMarqueAmPm () {
      int idx;

      // Only the first occurrence of the label at index 7 is checked. At the very end of the mask
      // it counts as a marker; elsewhere it counts unless the character two places after it is
      // 'M'.
      idx = masque.indexOf(LIBELLES[7]);
      if (idx == -1) {
         return false;
      }
      if (idx != (masque.length() - 2)){
         if(masque.charAt(idx+2) == 'M'){
            return false;
         }
      }
      return true;
   }


   /**
    * Traite le texte saisi a la position donnee et retourne le texte du tampon,
    * ou une chaine vide en cas d'erreur.
    */
   public String formatText (TextComponent _champ, String strText, int _position, int _iAction) {

      // Two paths. A non-empty strText is a keystroke: only its first character is validated, and
      // the validator's result is written. An empty strText, such as a deletion, is written
      // without validation. Both paths then re-read the whole buffer and push the rebuilt internal
      // value to the field. Any exception in either path makes the call return the empty string.
      try {
         // The caret is first set to the keystroke position so the validators can move it from
         // there.
         if (!strText.equals("")) {
            debutSelection = _position;
            finSelection = _position;
            strText = traiterCaractere(strText.charAt(0), _position);

            // Rejected character: the buffer stays unchanged, and the selection is restored from
            // the field.
            if (strText.equals("")) {
               _iAction = 0;
               debutSelection = _champ.getDebutSelection();
               finSelection = _champ.getFinSelection();
               return tampon.getText();
            }

            // traiterCaractere returns the label at index 26 for '/', space or ':'. By then the
            // selection has already moved to the next token, so nothing is written to the buffer.
            if (strText.equals(LIBELLES[26])) {
               _iAction = 0;
               return tampon.getText();
            }
            // The accepted text can be longer than one character, because the year validator may
            // expand a single digit. It replaces the range in the buffer, and the date and/or time
            // are then extracted from the whole buffer.
            tampon.replaceRange(_position, _iAction, strText);

            if (isDate) {
               dateSaisie = extraireDate(tampon.getText());
               if (avecHeure) {
                  heureSaisie = extraireHeure(tampon.getText());
               }
            } else {
               heureSaisie = extraireHeure(tampon.getText());
            }
            // The field's internal value is refreshed on every accepted keystroke. It is empty
            // while the date or time can't be extracted, because construireTexte returns empty
            // when the main value is null.
            zoneSaisie.modifValeurInterne(construireTexte(true));

            return tampon.getText();
         }
         // Deletion path: the replacement goes in unchecked, and the caret then follows the
         // buffer's own caret.
         tampon.replaceRange(_position, _iAction, strText);

         if (isDate) {
            dateSaisie = extraireDate(tampon.getText());
            if (avecHeure) {
               heureSaisie = extraireHeure(tampon.getText());
            }
         } else {
            heureSaisie = extraireHeure(tampon.getText());
         }
         zoneSaisie.modifValeurInterne(construireTexte(true));

         debutSelection = tampon.getCaretPosition();
         finSelection = tampon.getCaretPosition();

         return tampon.getText();

      } catch (Exception ex) {
         //la saisie ne respecte pas le masque ; on n'en tient pas compte
         return "";
      }

   }

   public String formatTextWithOptions (TextComponent _champ, String strText, int _position, int _iAction, boolean _iBoffset, boolean _iBmasked) {
      return null;
   }

   /*
    * Traite le caractere saisi a la position donnee
    */
   private String traiterCaractere (char _car, int _position) {
      // Returns the text to insert, the empty string to reject, or the label at index 26 for a
      // separator. A position outside the token list is rejected. Positions that hold a fixed
      // character (a null entry) reject everything except separators.
      Range rangeCourant = null;
      int position = -1;

      // si a l'index courant le jeton existe
      if ((_position >= 0) && (_position < jetons.size())) {
         // alors recupere la classe
         rangeCourant = (Range) jetons.get(_position);

         // un separateur deplace la selection sur le jeton suivant
         if ((_car == '/') || (_car == ' ') || (_car == ':')) {
            positionnerSelection(_position, rangeCourant);
            return (LIBELLES[26]);
         }

         // seuls les chiffres, et 'A'/'P' pour un masque AM/PM, sont acceptes
         if (!Character.isDigit(_car)) {
            if (!isAmPm) {
               return ("");
            }
            if ((Character.toUpperCase(_car) != 'P') && (Character.toUpperCase(_car) != 'A')) {
               return ("");
            }
         }

         // si a l'index courant la classe est un jeton
         if (rangeCourant != null) {
            // Offset of the keystroke inside its token. _position indexes the trimmed list; adding
            // debutJeton gives the pre-trim index, and subtracting the token's recorded start
            // gives 0 for its first character. With debutJeton 2 and a token recorded at 5,
            // _position 4 gives offset 1.
            position = _position + debutJeton - rangeCourant.getPosition();
            // Dispatch by type. Type 0, the four-character year, goes to traiterHeure. Type 1, the
            // two-character year, goes to traiterJourSemaine. Types 10 and 11, hours, go to
            // traiterAnneeHeure. Types 12 and 13 go to traiterMinute, and type 14 goes to
            // traiterSeconde.
            switch (rangeCourant.getUpper()) {
               case (CODE_ZERO):
                  return traiterHeure(_car, rangeCourant, _position, position);

               case (CODE_UN):
                  return traiterJourSemaine(_car, rangeCourant, _position, position);

               case (CODE_QUATRE):
               case (CODE_CINQ):
                  return traiterMois(_car, rangeCourant, _position, position);

               case (CODE_HUIT):
               case (CODE_NEUF):
                  return traiterChiffre(_car, rangeCourant, _position, position);

               case (CODE_DIX):
               case (CODE_ONZE):
                  return traiterAnneeHeure(_car, rangeCourant, _position, position);

               case (CODE_DOUZE):
               case (CODE_TREIZE):
                  return traiterMinute(_car, rangeCourant, _position, position);

               case (CODE_QUATORZE):
                  return traiterSeconde(_car, rangeCourant, _position, position);

               case (CODE_SEIZE):
                  return traiterAmPm(_car, rangeCourant, _position, position);

               default:
                  return "";
            }
         }
         // le jeton n'existe pas -> supprimer le caractere tape
         return "";
      }
      return "";
   }


   /**
    * Selects the whole next token after _position: the first entry that is a token other than
    * jeton, from its first character through its width. If none is left, a field that finishes
    * entry automatically hands the focus on; otherwise the caret goes to _position plus jeton's
    * width.
    */
   private void positionnerSelection (int _position, Range jeton) {
      Range jetonSuivant = null;

      int i = _position;
      // Null entries for fixed characters, and the remaining entries of the current token, are
      // skipped.
      for (i = _position; i < jetons.size(); i++) {
         jetonSuivant = (Range) jetons.get(i);
         if ((jetonSuivant != null) && (jetonSuivant != jeton)) {
            debutSelection = i;
            finSelection = i + jetonSuivant.getLower();
            break;
         }
      }

      // Reached only when the loop ran off the end without finding another token.
      if (i == jetons.size()) {
         if (zoneSaisie.isFinSaisieAutomatique()) {
            ((ChampBase) zoneSaisie).transfererFocus();
            return;
         }

         debutSelection = _position + jeton.getLower();
         finSelection = _position + jeton.getLower();
      }
   }

   /*
    * Traiter un nombre avec 1 ou 2 chiffres
    */
   public String traiterChiffre (char _car, Range jeton, int _position, int prmposition) {
      // Day field, types 8 and 9. On the first character, 0 to 3 is kept and the caret moves to
      // the second character; any other digit is kept and the selection jumps to the next token.
      // On the second character, the two digits form a number that is accepted only from 1 to 31:
      // '3' then '5' gives 35 and is rejected, and '0' then '0' gives 0 and is rejected.
      try {
         if (prmposition == 0) {
            if ((_car != '1') && (_car != '2') && (_car != '3') && (_car != '0')) {
               positionnerSelection(_position, jeton);
               return "" + _car;
            }
            debutSelection = _position + 1;
            finSelection = _position + 2;
            return "" + _car;
         }

         //prendre le car. a gauche courant
         char car = tampon.getText().charAt(jeton.getPosition() - debutJeton);
         if (car == '_') {
            return "";
         }


         int annee = Integer.parseInt("" + car + _car);
         if ((annee > 0) && (annee <= 31)) {
            positionnerSelection(_position, jeton);
            return "" + _car;
         }

         return "";

      } catch (Exception ex) {
         return "";
      }
   }

   /*
    * Traiter un nombre de 1 a 12
    */
   public String traiterMois (char _car, Range jeton, int _position, int prmposition) {
      // Month field, types 4 and 5. A first character of '0' or '1' is kept, with the caret moved
      // to the second; any other digit is kept and the selection jumps to the next token. The
      // second character forms a number with the first and is accepted from 1 to 12, so '1' then
      // '3' gives 13 and is rejected. An empty first position or any exception puts the caret back
      // at _position and rejects.
      try {
         if (prmposition == 0) {
            if ((_car != '0') && (_car != '1')) {
               positionnerSelection(_position, jeton);
               return "" + _car;
            }
            debutSelection = _position + 1;
            finSelection = _position + 2;
            return "" + _car;
         }

         char car = tampon.getText().charAt(jeton.getPosition() - debutJeton);
         if (car == '_') {
            debutSelection = _position;
            finSelection = _position;
            return "";
         }

         int annee = Integer.parseInt("" + car + _car);
         if ((annee > 0) && (annee <= 12)) {
            positionnerSelection(_position, jeton);
            return "" + _car;
         }

         return "";
      } catch (Exception ex) {
         debutSelection = _position;
         finSelection = _position;
         return "";
      }
   }

   /**
    * Used for type 1, the two-character year, with the labels at indexes 1 and 0 as lower and
    * upper bounds.
    */
   public String traiterJourSemaine (char _car, Range jeton, int _position, int prmposition) {
      return traiterPlageChiffres(_car, jeton, _position, prmposition, LIBELLES[1],
            LIBELLES[0]);
   }

   /**
    * Hour fields. In AM/PM mode, type 11 reuses the month rule, 1 to 12, and type 10 uses the
    * bounds at indexes 2 and 3. Without AM/PM, both use the bounds at indexes 1 and 4.
    */
   public String traiterAnneeHeure (char _car, Range jeton, int _position, int prmposition) {
      if (isAmPm) {
         if (jeton.getUpper() == CODE_ONZE) {
            return traiterMois(_car, jeton, _position, prmposition);
         }
         return traiterPlageChiffres(_car, jeton, _position, prmposition, LIBELLES[2],
               LIBELLES[3]);
      }
      return traiterPlageChiffres(_car, jeton, _position, prmposition, LIBELLES[1],
            LIBELLES[4]);
   }

   /**
    * Used for types 12 and 13, with bounds at indexes 1 and 5.
    */
   public String traiterMinute (char _car, Range jeton, int _position, int prmposition) {
      return traiterPlageChiffres(_car, jeton, _position, prmposition, LIBELLES[1],
            LIBELLES[5]);
   }

   /**
    * Used for type 14, with the same bounds as the two-character year, at indexes 1 and 0.
    */
   public String traiterSeconde (char _car, Range jeton, int _position, int prmposition) {
      return traiterPlageChiffres(_car, jeton, _position, prmposition, LIBELLES[1],
            LIBELLES[0]);
   }

   /**
    * Only the first character of the AM/PM field takes input. 'A' or 'a' returns the whole label
    * at index 7, and 'P' or 'p' the label at index 6; the selection then moves to the next token.
    * Anything else, or any keystroke on the second character, is rejected.
    */
   public String traiterAmPm (char _car, Range jeton, int _position, int prmposition) {
      if (prmposition == 0) {
         if (Character.toUpperCase(_car) == 'A') {
            positionnerSelection(_position, jeton);
            return LIBELLES[7];
         }
         if (Character.toUpperCase(_car) == 'P') {
            positionnerSelection(_position, jeton);
            return LIBELLES[6];
         }
      }
      return "";
   }

   /*
    * Traiter le premier chiffre d'une annee sur 4 chiffres
    */
   public String traiterHeure (char _car, Range jeton, int _position, int prmposition) {
      // Four-character year, type 0. A first digit of '1' or '2' is kept, and the caret moves on
      // by one. '0' is prefixed with the label at index 25, and '3' to '9' with the label at index
      // 28, and the caret jumps to the fourth character, so one keystroke fills several positions.
      // Letters admitted in AM/PM mode fall through to the step below.
      if (prmposition == 0) {
         switch (_car) {
            case '1':
            case '2':
               debutSelection = _position + 1;
               finSelection = _position + 2;
               return "" + _car;
            case '0':
               debutSelection = _position + 3;
               finSelection = _position + 4;
               return LIBELLES[25] + _car;
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
               debutSelection = _position + 3;
               finSelection = _position + 4;
               return LIBELLES[28] + _car;
            default:
               break;
         }
      }

      // Later offsets: before the last character the caret moves one right, and on the last
      // (offset 3) the selection goes to the next token. No range check is made here.
      if (prmposition < 3) {
         debutSelection = _position + 1;
         finSelection = _position + 2;
         if (FilterContext.actif) {
            positionnerSelection(_position, jeton);
         }
      } else {
         positionnerSelection(_position, jeton);
      }
      return "" + _car;
   }

   /*
    * Traiter un chiffre d'un nombre borne par les deux chaines donnees
    */
   public String traiterPlageChiffres (char _car, Range jeton, int _position, int prmposition, String _jouraffiche, String _joursuivant) {
      // Generic bounded field. _jouraffiche supplies lower characters and _joursuivant the upper
      // bound, each read at the keystroke's offset. A bound shorter than the offset makes charAt
      // throw, and the catch rejects the keystroke.
      try {
         int inbrCar = jeton.getLower();
         char testCarJourAffiche = _jouraffiche.charAt(prmposition);
         char testCarJourSuivant = _joursuivant.charAt(prmposition);

         // A first character within the range of the two bounds' first characters is kept, and the
         // caret moves one right.
         if (prmposition == 0) {
            if ((_car >= testCarJourAffiche) && (_car <= testCarJourSuivant)) {
               // la saisie est dans la plage donc passer au caractere suivant
               debutSelection = _position + 1;
               finSelection = _position + 2;
               return "" + _car;
            }

            // Dans le cas d'un seul caractere, il est incompatible
            if (inbrCar == 1) {
               return "";
            }

            // incompatible avec la plage. Mais selon le nombre de caracteres de la plage,
            // on peut passer au caractere suivant
            if (inbrCar > 2) {
               debutSelection = _position + 2;
               finSelection = _position + 3;
               if (FilterContext.actif) {
                  positionnerSelection(_position, jeton);
               }
            } else {
               positionnerSelection(_position, jeton);
            }

            return "" + _jouraffiche.charAt(0) + _car;
         }

         // Later characters: those already typed in this token plus the new one are completed to
         // the token width by WDAPIChaine.complete, then compared as a number with the whole upper
         // bound. A greater value is rejected; with an upper bound of 23, '2' then '4' gives 24
         // and is rejected.
         String date = tampon.getText().substring(_position - prmposition, _position) + _car;
         String s = WDAPIChaine.complete(new WDChaine(date), inbrCar, "").getString();
         int iAnnee = Integer.parseInt(s);
         int iAnneeSuivant = Integer.parseInt(_joursuivant);

         if (iAnnee > iAnneeSuivant) {
            return "";
         }

         // si ce n'est pas le dernier caractere alors (se positionne sur le suivant)
         if ((prmposition + 1) < inbrCar) {
            debutSelection = _position + 1;
            finSelection = _position + 2;
            if (FilterContext.actif) {
               positionnerSelection(_position, jeton);
            }
         } else {
            positionnerSelection(_position, jeton);
         }
         return "" + _car;

      } catch (Exception ex) {
         return "";
      }
   }

   /**
    * Return type to label. TEL_QUEL gives the empty string, and any unknown code gives the label
    * at index 31, the same as AAAAMMJJ.
    */
   public static String libelleTypeRetour (int _typeRetour) {
      switch (_typeRetour) {
         case TYPE_RETOUR_AAMMJJ:
            return LIBELLES[39];

         case TYPE_RETOUR_AAAAMMJJ2:
            return LIBELLES[38];
         case TYPE_RETOUR_JJMMAAAA:
            return LIBELLES[29];
         case TYPE_RETOUR_JJMMAAAA2:
            return LIBELLES[35];
         case TYPE_RETOUR_JJMMAA:
            return LIBELLES[41];
         case TYPE_RETOUR_MMJJAAAA:
            return LIBELLES[40];
         case TYPE_RETOUR_MMJJAA:
            return LIBELLES[37];
         case TYPE_RETOUR_AAAAMMJJHHmmSS:
            return LIBELLES[34];
         case TYPE_RETOUR_HHMM:
            return LIBELLES[30];
         case TYPE_RETOUR_HHMMSS:
            return LIBELLES[33];
         case TYPE_RETOUR_HHMMSS2:
            return LIBELLES[32];
         case TYPE_RETOUR_HHMMSSCC:
            return LIBELLES[36];
         case TYPE_RETOUR_AAAAMMJJ:
            return LIBELLES[31];
         case TYPE_RETOUR_TEL_QUEL:
            return "";
      }

      return LIBELLES[31];
   }

   /*
    * Traduction du libelle du type en cle numerique
    */
   public static int typeRetourDepuisLibelle (String _libelletypeRetour) {
      // The input is upper-cased, then compared exactly with each label, so only the caller's case
      // is ignored. Empty input means TEL_QUEL, and any unmatched label falls back to AAAAMMJJ.
      _libelletypeRetour = _libelletypeRetour.toUpperCase();

      if (_libelletypeRetour.equals("")) {
         return TYPE_RETOUR_TEL_QUEL;
      }
      if (_libelletypeRetour.equals(LIBELLES[31])) {
         return TYPE_RETOUR_AAAAMMJJ;
      }
      if (_libelletypeRetour.equals(LIBELLES[39])) {
         return TYPE_RETOUR_AAMMJJ;
      }
      if (_libelletypeRetour.equals(LIBELLES[38])) {
         return TYPE_RETOUR_AAAAMMJJ2;
      }
      if (_libelletypeRetour.equals(LIBELLES[29])) {
         return TYPE_RETOUR_JJMMAAAA;
      }
      if (_libelletypeRetour.equals(LIBELLES[35])) {
         return TYPE_RETOUR_JJMMAAAA2;
      }
      if (_libelletypeRetour.equals(LIBELLES[41])) {
         return TYPE_RETOUR_JJMMAA;
      }
      if (_libelletypeRetour.equals(LIBELLES[40])) {
         return TYPE_RETOUR_MMJJAAAA;
      }
      if (_libelletypeRetour.equals(LIBELLES[37])) {
         return TYPE_RETOUR_MMJJAA;
      }
      if (_libelletypeRetour.equals(LIBELLES[46])) {
         return TYPE_RETOUR_AAAAMMJJHHmmSS;
      }
      if (_libelletypeRetour.equals(LIBELLES[30])) {
         return TYPE_RETOUR_HHMM;
      }
      if (_libelletypeRetour.equals(LIBELLES[33])) {
         return TYPE_RETOUR_HHMMSS;
      }
      if (_libelletypeRetour.equals(LIBELLES[36])) {
         return TYPE_RETOUR_HHMMSSCC;
      }
      if (_libelletypeRetour.equals(LIBELLES[32])) {
         return TYPE_RETOUR_HHMMSS2;
      }
      // Retour par defaut
      return TYPE_RETOUR_AAAAMMJJ;
   }


   /*
    * Definir le type de retour voulu
    */
   public void definirTypeRetour (String _libelletypeRetour) {
      // Call before setText. avecHeure, set here, decides during mask analysis whether a date mask
      // also produces time and AM/PM tokens.
      this.typeRetour = typeRetourDepuisLibelle(_libelletypeRetour);
      this.avecHeure = estTypeDateHeure();

   }

   /*
    * Construire la valeur interne selon le type de retour
    */
   private String construireTexte (boolean tronquer) {

      // Builds the internal value from dateSaisie and heureSaisie in the layout of typeRetour. It
      // returns empty while the main value is missing: the date for date fields, the time
      // otherwise. When tronquer is true, each minute, second or hundredth part that the mask has
      // no field for is replaced by the label at index 1, based on maxChampHeure.
      StringBuffer buf = new StringBuffer("");
      String heure = "";

      if (isDate && (dateSaisie == null)) {
         return "";
      }
      if (!isDate && (heureSaisie == null)) {
         return "";
      }

      // conversion de l'heure AM/PM en heure sur 24h
      heure = (heureSaisie != null) ? heureSaisie.getChaineHeure() : heure;
      try {
         if (heureSaisie != null) {
            if (heureSaisie.getAMPM().equals(LIBELLES[6])) {
               int iheure = Integer.parseInt(heureSaisie.getChaineHeure());
               if (iheure < 12) {
                  heure = "" + (iheure + 12);
               }
            }
            if (heureSaisie.getAMPM().equals(LIBELLES[7])) {
               if (Integer.parseInt(heureSaisie.getChaineHeure()) == 12) {
                  heure = LIBELLES[1];
               }
            }
         }
      } catch (Exception ex) {
      }

      switch (typeRetour) {
         case TYPE_RETOUR_JJMMAAAA:
            buf.append(dateSaisie.getChaineJour()).append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineAnnee());
            break;
         case TYPE_RETOUR_JJMMAAAA2:
            // The dashed layouts, JJMMAAAA2 and AAAAMMJJ2, put '-' between parts; the other date
            // layouts join the parts directly.
            buf.append(dateSaisie.getChaineJour()).append('-').append(dateSaisie.getChaineMois()).append('-').append(dateSaisie.getChaineAnnee());
            break;
         case TYPE_RETOUR_JJMMAA:
            // Two-digit years take characters 2 and 3 of the four-character year string.
            buf.append(dateSaisie.getChaineJour()).append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineAnnee().substring(2, 4));
            break;
         case TYPE_RETOUR_MMJJAAAA:
            buf.append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineJour()).append(dateSaisie.getChaineAnnee());
            break;
         case TYPE_RETOUR_MMJJAA:
            buf.append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineJour()).append(dateSaisie.getChaineAnnee().substring(2, 4));
            break;
         case TYPE_RETOUR_AAAAMMJJ:
            buf.append(dateSaisie.getChaineAnnee()).append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineJour());
            break;
         case TYPE_RETOUR_AAAAMMJJ2:
            buf.append(dateSaisie.getChaineAnnee()).append('-').append(dateSaisie.getChaineMois()).append('-').append(dateSaisie.getChaineJour());
            break;

         case TYPE_RETOUR_AAMMJJ:
            buf.append(dateSaisie.getChaineAnnee().substring(2, 4)).append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineJour());
            break;
         case TYPE_RETOUR_HHMMSS:
            buf.append(heure);
            // The type codes are ordered so that one comparison per part is enough: a mask without
            // a minute field never pushes maxChampHeure to 12 or above.
            if ((maxChampHeure < 12) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineMinute());
            }
            if ((maxChampHeure < 13) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineSeconde());
            }
            break;
         case TYPE_RETOUR_HHMMSS2:
            // HHMMSS2 separates hour, minute and second with ':'.
            buf.append(heure).append(':');
            if ((maxChampHeure < 12) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineMinute());
            }
            buf.append(':');
            if ((maxChampHeure < 13) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineSeconde());
            }
            break;

         case TYPE_RETOUR_HHMM:
            buf.append(heure);
            if ((maxChampHeure < 12) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineMinute());
            }
            break;

         case TYPE_RETOUR_HHMMSSCC:
            buf.append(heure);
            if ((maxChampHeure < 12) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineMinute());
            }
            if ((maxChampHeure < 13) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineSeconde());
            }
            if ((maxChampHeure < 14) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               // Only the first two characters of the millisecond string are used.
               buf.append(heureSaisie.getChaineMilliseconde().substring(0, 2));
            }
            break;
         case TYPE_RETOUR_AAAAMMJJHHmmSS:
            buf.append(dateSaisie.getChaineAnnee()).append(dateSaisie.getChaineMois()).append(dateSaisie.getChaineJour());
            // A date with time but no parsed time: the date is followed by the label at index 42
            // instead of the time parts.
            if (heureSaisie == null) {
               buf.append(LIBELLES[42]);
               break;
            }
            buf.append(heure);
            if ((maxChampHeure < 12) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineMinute());
            }
            if ((maxChampHeure < 13) && tronquer) {
               buf.append(LIBELLES[1]);
            } else {
               buf.append(heureSaisie.getChaineSeconde());
            }
            break;
         case TYPE_RETOUR_TEL_QUEL:
            // TEL_QUEL returns the buffer text unchanged.
            buf.append(tampon.getText());
            break;
         default:
            break;
      }

      return (buf.toString());
   }

   /*
    * Analyse la valeur donnee et retourne le texte du champ
    */
   public String modifierValeur (String _strValue, boolean _iBtronqueSiNonSaisie) {
      // Loads an external value: analyserValeur parses it and updates the field's internal value.
      // The field's own string is then returned, read through the ChampBase cast, rather than the
      // display text analyserValeur built.
      analyserValeur(_strValue, _iBtronqueSiNonSaisie);

      String strRetour = "";
      strRetour = ((ChampBase) zoneSaisie).getString();

      return (strRetour);
   }

   /*
    * Retourner vrai si la longueur de la chaine est suffisante
    * par rapport au type de retour
    */
   private boolean longueurSuffisante (String _strValue) {
      int iLongueurAttendue = 0;

      switch (typeRetour) {
         case TYPE_RETOUR_JJMMAAAA:
         case TYPE_RETOUR_MMJJAAAA:
         case TYPE_RETOUR_AAAAMMJJ:
         case TYPE_RETOUR_HHMMSS2:
         case TYPE_RETOUR_HHMMSSCC:
            iLongueurAttendue = 8;
            break;

         case TYPE_RETOUR_AAAAMMJJ2:
         case TYPE_RETOUR_JJMMAAAA2:
            iLongueurAttendue = 10;
            break;

         case TYPE_RETOUR_AAAAMMJJHHmmSS:
            iLongueurAttendue = 14;
            break;

         case TYPE_RETOUR_AAMMJJ:
         case TYPE_RETOUR_JJMMAA:
         case TYPE_RETOUR_MMJJAA:
         case TYPE_RETOUR_HHMMSS:
            iLongueurAttendue = 6;
            break;

         case TYPE_RETOUR_HHMM:
            iLongueurAttendue = 4;
            break;

         case TYPE_RETOUR_TEL_QUEL:
         default:
            iLongueurAttendue = 0;
      }

      return (_strValue.length() >= iLongueurAttendue);
   }

   /**
    * Rebuilds text from dateSaisie and heureSaisie by walking the raw mask again, trying patterns
    * in the same order as analyserMasque. Two strings are built. The display text holds names,
    * fixed characters and single-letter fields without their leading zero. The raw text holds only
    * the values of editable fields and becomes the buffer text. With no main value, the buffer is
    * cleared and empty is returned.
    */
   public String formaterValeur () {

      if (isDate && (dateSaisie == null)) {
         tampon.setText("");
         return "";
      }
      if (!isDate && (heureSaisie == null)) {
         tampon.setText("");
         return "";
      }

      StringBuffer sbTexteTamponResultat = new StringBuffer();
      StringBuffer sbResultatSaisieBrute = new StringBuffer();
      String strMasque = masque;
      StringCharacterIterator iterator = new StringCharacterIterator(strMasque);

      char carCourant = iterator.first();

      while (iterator.getIndex() < iterator.getEndIndex()) {

         switch (carCourant) {
            case 'A':
               // In time masks, and in date masks whose return type carries a time, the AM/PM
               // pattern writes the stored marker to both strings; any marker other than the one
               // at index 7 is written as the one at index 6.
               if (!isDate || avecHeure)
               {
                  if (strMasque.indexOf(LIBELLES[7], iterator.getIndex()) == iterator.getIndex()){
                     if (heureSaisie.getAMPM().equals(LIBELLES[7])) {
                        sbTexteTamponResultat.append(LIBELLES[7]);
                        sbResultatSaisieBrute.append(LIBELLES[7]);
                     } else if (heureSaisie.getAMPM().equals(LIBELLES[6])) {
                        sbTexteTamponResultat.append(LIBELLES[6]);
                        sbResultatSaisieBrute.append(LIBELLES[6]);
                     } else {
                        sbTexteTamponResultat.append(LIBELLES[6]);
                        sbResultatSaisieBrute.append(LIBELLES[6]);
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
               }

               if (isDate) {
                  // Date years: the four-character pattern writes the full year to both strings,
                  // and the two-character pattern its last two digits.
                  if (strMasque.indexOf(LIBELLES[22], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineAnnee());
                     sbResultatSaisieBrute.append(dateSaisie.getChaineAnnee());
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }

                  if (strMasque.indexOf(LIBELLES[19], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineAnnee().substring(2, 4));
                     sbResultatSaisieBrute.append(dateSaisie.getChaineAnnee().substring(2, 4));
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  sbTexteTamponResultat.append('A');
                  break;
               }

               // In a time mask, an unmatched 'A' shows as 'A' but adds the label at index 7 to
               // the raw text.
               sbTexteTamponResultat.append('A');
               sbResultatSaisieBrute.append(LIBELLES[7]);
               break;

            case 'Y':
               if (isDate) {
                  if (strMasque.indexOf(LIBELLES[8], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineAnnee());
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }

                  if (strMasque.indexOf(LIBELLES[10], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineAnnee());
                     sbResultatSaisieBrute.append(dateSaisie.getChaineAnnee());
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  sbTexteTamponResultat.append('Y');
                  break;
               }
               sbTexteTamponResultat.append('Y');
               break;

            case 'M':
               if (isDate) {
                  if (strMasque.indexOf(LIBELLES[13], iterator.getIndex()) == iterator.getIndex()) {
                     // Letter month names go to the display. Raw month digits are added only when
                     // isMoisLettre is false, which matches analyserMasque giving these patterns a
                     // numeric token only in that case.
                     sbTexteTamponResultat.append(dateSaisie.getMoisEnLettre());
                     if (!isMoisLettre) {
                        sbResultatSaisieBrute.append(dateSaisie.getChaineMois());
                     }
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }

                  if (strMasque.indexOf(LIBELLES[23], iterator.getIndex()) == iterator.getIndex()) {
                     String s = dateSaisie.getMoisEnLettreSur3();
                     // retirer le point final de l'abreviation
                     if (s.indexOf('.') == s.length() - 1) {
                        sbTexteTamponResultat.append(s.substring(0, s.length() - 1));
                     } else {
                        sbTexteTamponResultat.append(s);
                     }

                     if (!isMoisLettre) {
                        sbResultatSaisieBrute.append(dateSaisie.getChaineMois());
                     }
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }

                  if (strMasque.indexOf(LIBELLES[12], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineMois());
                     sbResultatSaisieBrute.append(dateSaisie.getChaineMois());
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  // mois sans zero de tete
                  if (Integer.parseInt(dateSaisie.getChaineMois()) < 10) {
                     // Assumes a two-character month string: '07' is displayed as '7', while the
                     // raw text keeps '07'.
                     sbTexteTamponResultat.append(dateSaisie.getChaineMois().charAt(1));
                     if (FilterContext.actif) {
                        sbTexteTamponResultat.append(dateSaisie.getChaineMois());
                     }
                  } else {
                     sbTexteTamponResultat.append(dateSaisie.getChaineMois());
                  }

                  sbResultatSaisieBrute.append(dateSaisie.getChaineMois());
                  break;
               }

               // In time masks, the two-character pattern at index 12 writes minutes to both
               // strings.
               if (strMasque.indexOf(LIBELLES[12], iterator.getIndex()) == iterator.getIndex()) {
                  sbTexteTamponResultat.append(heureSaisie.getChaineMinute());
                  sbResultatSaisieBrute.append(heureSaisie.getChaineMinute());
                  iterator.setIndex(iterator.getIndex() + 1);
                  break;
               }

               sbTexteTamponResultat.append('M');
               break;

            case 'J':
               if (isDate) {
                  if (strMasque.indexOf(LIBELLES[9], iterator.getIndex()) == iterator.getIndex()) {
                     // Weekday names go to the display only, since they have no buffer positions.
                     sbTexteTamponResultat.append(dateSaisie.getJourEnLettre());
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }
                  if (strMasque.indexOf(LIBELLES[18], iterator.getIndex()) == iterator.getIndex()) {
                     String s = dateSaisie.getJourEnLettreSur3();
                     // retirer le point final de l'abreviation
                     if (s.indexOf('.') == s.length() - 1) {
                        sbTexteTamponResultat.append(s.substring(0, s.length() - 1));
                     } else {
                        sbTexteTamponResultat.append(s);
                     }
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }
                  if (strMasque.indexOf(LIBELLES[21], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                     sbResultatSaisieBrute.append(dateSaisie.getChaineJour());
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  // jour sans zero de tete
                  if (Integer.parseInt(dateSaisie.getChaineJour()) < 10) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour().charAt(1));
                     if (FilterContext.actif) {
                        sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                     }
                  } else {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                  }

                  sbResultatSaisieBrute.append(dateSaisie.getChaineJour());
                  break;
               }
               sbTexteTamponResultat.append('J');
               break;

            case 'D':
               if (isDate) {
                  if (strMasque.indexOf(LIBELLES[15], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getJourEnLettre());
                     iterator.setIndex(iterator.getIndex() + 3);
                     break;
                  }
                  if (strMasque.indexOf(LIBELLES[24], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getJourEnLettreSur3());
                     iterator.setIndex(iterator.getIndex() + 2);
                     break;
                  }
                  if (strMasque.indexOf(LIBELLES[11], iterator.getIndex()) == iterator.getIndex()) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                     sbResultatSaisieBrute.append(dateSaisie.getChaineJour());
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  // jour sans zero de tete
                  if (Integer.parseInt(dateSaisie.getChaineJour()) < 10) {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour().charAt(1));
                     if (FilterContext.actif) {
                        sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                     }
                  } else {
                     sbTexteTamponResultat.append(dateSaisie.getChaineJour());
                  }

                  sbResultatSaisieBrute.append(dateSaisie.getChaineJour());
                  break;
               }
               sbTexteTamponResultat.append('D');
               break;

            case 'H':
               if ((!isDate) || avecHeure) {
                  if (strMasque.indexOf(LIBELLES[20], iterator.getIndex()) == iterator.getIndex()) {
                     // A date-with-time field that holds no time shows two '_' in place of the
                     // hour and adds nothing to the raw text.
                     if (avecHeure && (heureSaisie == null)) {
                        sbTexteTamponResultat.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                        if (FilterContext.actif) {
                           sbTexteTamponResultat.append(heureSaisie.getChaineHeure());
                           sbResultatSaisieBrute.append(heureSaisie.getChaineHeure());
                        }
                     } else {
                        sbTexteTamponResultat.append(heureSaisie.getChaineHeure());
                        sbResultatSaisieBrute.append(heureSaisie.getChaineHeure());
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  // A lone 'H' with no time shows a single '_'.
                  if (avecHeure && (heureSaisie == null)) {
                     sbTexteTamponResultat.append(CARACTERE_VIDE);
                     break;
                  }

                  // heure sans zero de tete
                  if (Integer.parseInt(heureSaisie.getChaineHeure()) < 10) {
                     // A lone 'H' drops the leading zero in the display only: '09' shows as '9'.
                     sbTexteTamponResultat.append(heureSaisie.getChaineHeure().charAt(1));
                     if (FilterContext.actif) {
                        sbTexteTamponResultat.append(heureSaisie.getChaineHeure());
                     }
                  } else {
                     sbTexteTamponResultat.append(heureSaisie.getChaineHeure());
                  }
                  sbResultatSaisieBrute.append(heureSaisie.getChaineHeure());
                  break;
               }
               sbTexteTamponResultat.append('H');
               break;

            case 'm':
               if ((!isDate) || avecHeure) {
                  if (strMasque.indexOf(LIBELLES[17], iterator.getIndex()) == iterator.getIndex()) {
                     if (avecHeure && (heureSaisie == null)) {
                        sbTexteTamponResultat.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                        if (FilterContext.actif) {
                           sbTexteTamponResultat.append(heureSaisie.getChaineMinute());
                           sbResultatSaisieBrute.append(heureSaisie.getChaineMinute());
                        }
                     } else {
                        sbTexteTamponResultat.append(heureSaisie.getChaineMinute());
                        sbResultatSaisieBrute.append(heureSaisie.getChaineMinute());
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }

                  sbTexteTamponResultat.append('m');
                  break;
               }
               sbTexteTamponResultat.append('m');
               break;

            case 'S':
               if ((!isDate) || avecHeure) {
                  if (strMasque.indexOf(LIBELLES[14], iterator.getIndex()) == iterator.getIndex()) {
                     if (avecHeure && (heureSaisie == null)) {
                        sbTexteTamponResultat.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                        if (FilterContext.actif) {
                           sbTexteTamponResultat.append(heureSaisie.getChaineSeconde());
                           sbResultatSaisieBrute.append(heureSaisie.getChaineSeconde());
                        }
                     } else {
                        sbTexteTamponResultat.append(heureSaisie.getChaineSeconde());
                        sbResultatSaisieBrute.append(heureSaisie.getChaineSeconde());
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  sbTexteTamponResultat.append('S');
                  break;
               }
               sbTexteTamponResultat.append('S');
               break;

            case 'C':

               if ((!isDate) || avecHeure) {
                  if (strMasque.indexOf(LIBELLES[16], iterator.getIndex()) == iterator.getIndex()) {
                     if (avecHeure && (heureSaisie == null)) {
                        sbTexteTamponResultat.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                        if (FilterContext.actif) {
                           sbTexteTamponResultat.append(heureSaisie.getChaineMilliseconde().substring(0, 2));
                           sbResultatSaisieBrute.append(heureSaisie.getChaineMilliseconde().substring(0, 2));
                        }
                     } else {
                        sbTexteTamponResultat.append(heureSaisie.getChaineMilliseconde().substring(0, 2));
                        sbResultatSaisieBrute.append(heureSaisie.getChaineMilliseconde().substring(0, 2));
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                     break;
                  }
                  sbTexteTamponResultat.append('C');
                  break;
               }
               sbTexteTamponResultat.append('C');
               break;

            default:
               sbTexteTamponResultat.append(carCourant);
               break;
         }

         carCourant = iterator.next();
      }

      // The buffer takes the raw text, and the display text is returned to the caller.
      tampon.setText(sbResultatSaisieBrute.toString());

      return (sbTexteTamponResultat.toString());
   }

   public String getTexteTampon () {
      return tampon.getText();
   }

   public WDDate getDate () {
      return dateSaisie;
   }

   /**
    * Parses a stored value according to typeRetour into dateSaisie and heureSaisie, both cleared
    * first. It then pushes construireTexte(_iBtronqueSiNonSaisie) to the field and returns
    * formaterValeur's display text. Digit-only layouts keep the leading run of digits through
    * gardeChiffres; layouts with separators read fixed offsets. For example, '12345678' as
    * AAAAMMJJ is split into 1234, 56 and 78, handed to the SansVerif setters.
    */
   public String analyserValeur (String str, boolean _iBtronqueSiNonSaisie) {
      heureSaisie = null;
      dateSaisie = null;
      switch (typeRetour) {
         case TYPE_RETOUR_AAAAMMJJ:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);

            // Fewer than eight leading digits leave the date empty.
            if (str.length() < 8) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(0, 4)));
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(4, 6)));
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(6, 8)));
            break;

         case TYPE_RETOUR_AAAAMMJJ2:
            // Vider le champ s'il manque un chiffre
            if (str.length() < 10) {
               dateSaisie = null;
               break;
            }
            dateSaisie = new WDDate();

            try {
               dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(0, 4)));
               dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(5, 7)));
               dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(8, 10)));
            } catch (Exception ex) {
               dateSaisie = null;
            }
            break;

         case TYPE_RETOUR_AAAAMMJJHHmmSS:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);

            // The date needs eight digits and the time ten. Missing minutes or seconds become 0.
            if (str.length() < 8) {
               dateSaisie = null;
            } else {
               dateSaisie = new WDDate();
               dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(0, 4)));
               dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(4, 6)));
               dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(6, 8)));
            }

            if (str.length() < 10) {
               heureSaisie = null;
               break;
            }

            heureSaisie = new WDHeure();
            // Traitement du AM/PM uniquement si celui-ci est demande
            if (isAmPm) {
               // AM/PM split of a 24-hour value. 0 becomes 12 with the marker at index 7, and 12
               // stays 12 with the marker at index 6. Values above 12 lose 12 and take the marker
               // at index 6, and the rest keep their value with the marker at index 7. So 15
               // becomes 3 with the marker at index 6.
               int ih = Integer.parseInt(str.substring(8, 10));
               if (ih == 0) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[7]);
               } else if (ih == 12) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[6]);
               } else if (ih > 12) {
                  heureSaisie.setHeureSansVerif(ih - 12);
                  heureSaisie.setAMPM(LIBELLES[6]);
                  if (FilterContext.actif) {
                     heureSaisie.setHeureSansVerif(ih);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  }
               } else {
                  heureSaisie.setHeureSansVerif(ih);
                  heureSaisie.setAMPM(LIBELLES[7]);
               }
               if (FilterContext.actif) {
                  heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(8, 10)));
               }
            } else {
               heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(8, 10)));
            }

            if (str.length() < 12) {
               heureSaisie.setMinuteSansVerif(0);
               heureSaisie.setSecondeSansVerif(0);
               break;
            }
            heureSaisie.setMinuteSansVerif(Integer.parseInt(str.substring(10, 12)));

            if (str.length() < 14) {
               heureSaisie.setSecondeSansVerif(0);
               break;
            }
            heureSaisie.setSecondeSansVerif(Integer.parseInt(str.substring(12, 14)));
            break;

         case TYPE_RETOUR_AAMMJJ:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);
            if (str.length() < 6) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            // Two-digit years are placed from 2000 on: '45' gives 2045.
            dateSaisie.setAnneeSansVerif(2000 + Integer.parseInt(str.substring(0, 2)));
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(2, 4)));
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(4, 6)));
            break;

         case TYPE_RETOUR_JJMMAA:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);
            // Day-first layouts accept partial input. Two digits set only the day, four add the
            // month, and the year comes last; parts not set stay as the new WDDate has them.
            if (str.length() < 2) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(0, 2)));

            if (str.length() < 4) {
               break;
            }
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(2, 4)));

            if (str.length() < 6) {
               break;
            }
            dateSaisie.setAnneeSansVerif(2000 + Integer.parseInt(str.substring(4, 6)));

            break;

         case TYPE_RETOUR_MMJJAA:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);
            // Month-first layouts need at least month and day; the year is set only when all of
            // its digits are present.
            if (str.length() < 4) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(0, 2)));
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(2, 4)));
            if (str.length() < 6) {
               break;
            }

            dateSaisie.setAnneeSansVerif(2000 + Integer.parseInt(str.substring(4, 6)));
            break;

         case TYPE_RETOUR_MMJJAAAA:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);
            if (str.length() < 4) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();

            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(0, 2)));
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(2, 4)));
            if (str.length() < 8) {
               break;
            }
            dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(4, 8)));
            break;

         case TYPE_RETOUR_JJMMAAAA:
            // Vider le champ s'il manque un chiffre
            str = gardeChiffres(str);

            if (str.length() < 2) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(0, 2)));

            if (str.length() < 4) {
               break;
            }
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(2, 4)));

            if (str.length() < 8) {
               break;
            }
            dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(4, 8)));
            break;

         case TYPE_RETOUR_JJMMAAAA2:
            // Vider le champ s'il manque un chiffre
            if (str.length() < 2) {
               dateSaisie = null;
               break;
            }

            dateSaisie = new WDDate();
            dateSaisie.setJourSansVerif(Integer.parseInt(str.substring(0, 2)));

            if (str.length() < 5) {
               break;
            }
            dateSaisie.setMoisSansVerif(Integer.parseInt(str.substring(3, 5)));

            if (str.length() < 10) {
               break;
            }
            dateSaisie.setAnneeSansVerif(Integer.parseInt(str.substring(6, 10)));
            break;

         case TYPE_RETOUR_HHMMSS:
            // Vider le champ s'il manque un chiffre de l'heure
            str = gardeChiffres(str);
            if (str.length() < 2) {
               heureSaisie = null;
               break;
            }

            heureSaisie = new WDHeure();
            // Traitement du AM/PM uniquement si celui-ci est demande
            if (isAmPm) {
               // Same AM/PM split as in the date-with-time layout.
               int ih = Integer.parseInt(str.substring(0, 2));
               if (ih == 0) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[7]);
               } else if (ih == 12) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[6]);
               } else if (ih > 12) {
                  heureSaisie.setHeureSansVerif(ih - 12);
                  heureSaisie.setAMPM(LIBELLES[6]);
                  if (FilterContext.actif) {
                     heureSaisie.setHeureSansVerif(ih);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  }
               } else {
                  heureSaisie.setHeureSansVerif(ih);
                  heureSaisie.setAMPM(LIBELLES[7]);
               }
               if (FilterContext.actif) {
                  heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
               }
            } else {
               heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
            }

            // Minutes need four digits and seconds six; missing parts become 0. Milliseconds are
            // set to 0 on every path of this layout.
            if (str.length() >= 4) {
               heureSaisie.setMinuteSansVerif(Integer.parseInt(str.substring(2, 4)));
               if (str.length() >= 6) {
                  heureSaisie.setSecondeSansVerif(Integer.parseInt(str.substring(4, 6)));
               } else {
                  heureSaisie.setSecondeSansVerif(0);
                  if (FilterContext.actif) {
                     heureSaisie.setMinuteSansVerif(0);
                     heureSaisie.setSecondeSansVerif(0);
                  }
               }
            } else {
               heureSaisie.setMinuteSansVerif(0);
               heureSaisie.setSecondeSansVerif(0);
            }

            heureSaisie.setMillisecondeSansVerif(0);
            break;

         case TYPE_RETOUR_HHMMSS2:

            // Vider le champ s'il manque un chiffre de l'heure
            if (str.length() < 2) {
               heureSaisie = null;
               break;
            }

            try {
               heureSaisie = new WDHeure();
               // Traitement du AM/PM uniquement si celui-ci est demande
               if (isAmPm) {
                  int ih = Integer.parseInt(str.substring(0, 2));
                  if (ih == 0) {
                     heureSaisie.setHeureSansVerif(12);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  } else if (ih == 12) {
                     heureSaisie.setHeureSansVerif(12);
                     heureSaisie.setAMPM(LIBELLES[6]);
                  } else if (ih > 12) {
                     heureSaisie.setHeureSansVerif(ih - 12);
                     heureSaisie.setAMPM(LIBELLES[6]);
                     if (FilterContext.actif) {
                        heureSaisie.setHeureSansVerif(ih);
                        heureSaisie.setAMPM(LIBELLES[7]);
                     }
                  } else {
                     heureSaisie.setHeureSansVerif(ih);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  }
                  if (FilterContext.actif) {
                     heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
                  }
               } else {
                  heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
               }

               if (str.length() >= 5) {
                  // Colon layout: minutes at 3 to 4 and seconds at 6 to 7. A parse error anywhere
                  // empties the time.
                  heureSaisie.setMinuteSansVerif(Integer.parseInt(str.substring(3, 5)));
                  if (str.length() >= 8) {
                     heureSaisie.setSecondeSansVerif(Integer.parseInt(str.substring(6, 8)));
                  } else {
                     if (FilterContext.actif) {
                        heureSaisie.setMinuteSansVerif(0);
                        heureSaisie.setSecondeSansVerif(0);
                     }
                     heureSaisie.setSecondeSansVerif(0);
                  }
               } else {
                  heureSaisie.setMinuteSansVerif(0);
                  heureSaisie.setSecondeSansVerif(0);
               }

               heureSaisie.setMillisecondeSansVerif(0);
            } catch (Exception ex) {
               heureSaisie = null;
            }
            break;

         case TYPE_RETOUR_HHMMSSCC:
            // Vider le champ s'il manque un chiffre de l'heure
            str = gardeChiffres(str);
            if (str.length() < 2) {
               heureSaisie = null;
               break;
            }

            heureSaisie = new WDHeure();
            // Traitement du AM/PM uniquement si celui-ci est demande
            if (isAmPm) {
               int ih = Integer.parseInt(str.substring(0, 2));
               if (ih == 0) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[7]);
               } else if (ih == 12) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[6]);
               } else if (ih > 12) {
                  heureSaisie.setHeureSansVerif(ih - 12);
                  heureSaisie.setAMPM(LIBELLES[6]);
                  if (FilterContext.actif) {
                     heureSaisie.setHeureSansVerif(ih);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  }
               } else {
                  heureSaisie.setHeureSansVerif(ih);
                  heureSaisie.setAMPM(LIBELLES[7]);
               }
               if (FilterContext.actif) {
                  heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
               }
            } else {
               heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
            }

            // Determiner les minutes si suffisant
            if (str.length() >= 4) {
               heureSaisie.setMinuteSansVerif(Integer.parseInt(str.substring(2, 4)));
            } else {
               heureSaisie.setMinuteSansVerif(0);
            }
            if (str.length() >= 6) {
               heureSaisie.setSecondeSansVerif(Integer.parseInt(str.substring(4, 6)));
            } else {
               heureSaisie.setSecondeSansVerif(0);
            }
            if (str.length() >= 8) {
               // The seventh and eighth digits fill the millisecond setter; missing parts become
               // 0.
               heureSaisie.setMillisecondeSansVerif(Integer.parseInt(str.substring(6, 8) + ""));
            } else {
               heureSaisie.setMillisecondeSansVerif(0);
            }
            break;

         case TYPE_RETOUR_HHMM:
            // Vider le champ s'il manque un chiffre de l'heure
            str = gardeChiffres(str);
            if (str.length() < 2) {
               heureSaisie = null;
               break;
            }

            heureSaisie = new WDHeure();
            // Traitement du AM/PM uniquement si celui-ci est demande
            if (isAmPm) {
               // HHMM sets only hour and minutes from the input; seconds and milliseconds become
               // 0.
               int ih = Integer.parseInt(str.substring(0, 2));
               if (ih == 0) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[7]);
               } else if (ih == 12) {
                  heureSaisie.setHeureSansVerif(12);
                  heureSaisie.setAMPM(LIBELLES[6]);
               } else if (ih > 12) {
                  heureSaisie.setHeureSansVerif(ih - 12);
                  heureSaisie.setAMPM(LIBELLES[6]);
                  if (FilterContext.actif) {
                     heureSaisie.setHeureSansVerif(ih);
                     heureSaisie.setAMPM(LIBELLES[7]);
                  }
               } else {
                  heureSaisie.setHeureSansVerif(ih);
                  heureSaisie.setAMPM(LIBELLES[7]);
               }
               if (FilterContext.actif) {
                  heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
               }
            } else {
               heureSaisie.setHeureSansVerif(Integer.parseInt(str.substring(0, 2)));
            }

            // Determiner les minutes si suffisant
            if (str.length() >= 4) {
               heureSaisie.setMinuteSansVerif(Integer.parseInt(str.substring(2, 4)));
               if (FilterContext.actif) {
                  heureSaisie.setMinuteSansVerif(0);
               }
            } else {
               heureSaisie.setMinuteSansVerif(0);
            }
            heureSaisie.setSecondeSansVerif(0);
            heureSaisie.setMillisecondeSansVerif(0);
            break;

         case TYPE_RETOUR_TEL_QUEL:
            if (isDate) {

               // TEL_QUEL: the value goes into the buffer as it is and is read back through the
               // mask tokens.
               tampon.setText(str);
               dateSaisie = extraireDate(tampon.getText());
               if (FilterContext.actif) {
                  tampon.setText(str);
                  heureSaisie = extraireHeure(tampon.getText());
               }

            } else {

               tampon.setText(str);
               heureSaisie = extraireHeure(tampon.getText());
            }
            break;

         default:
            break;
      }

      // The internal value is refreshed before the display text is built, so both reflect the
      // parse just done.
      zoneSaisie.modifValeurInterne(construireTexte(_iBtronqueSiNonSaisie));

      return (formaterValeur());
   }

   /**
    * Reads a date from buffer text token by token, cutting each field at its trimmed offset and
    * width. A complete field is taken whole, and a partly filled field keeps its first character.
    * The four-character year also accepts three characters followed by an empty slot, and a
    * complete two-character year gets the label at index 25 in front. The pieces are joined as
    * year, month and day for new WDDate; any exception gives null.
    */
   public WDDate extraireDate (String str) {
      String annee = "", mois = "", jour = "";

      try {
         // Parcourir les jetons du masque
         Iterator iterator = jetons.iterator();
         for (; iterator.hasNext(); ) {
            Range jetonCourant = (Range) iterator.next();
            if (jetonCourant != null) {
               // The token's start minus debutJeton is its offset in the trimmed text; the cut
               // spans its width.
               String champ = str.substring(jetonCourant.getPosition() - debutJeton, jetonCourant.getPosition() - debutJeton + jetonCourant.getLower());
               switch (jetonCourant.getUpper()) {
                  case (CODE_ZERO):
                     if (champ.indexOf('_') == -1) {
                        annee = champ;
                     }
                     if (champ.indexOf('_') == 3) {
                        annee = champ.substring(0, 3) + "";
                     }
                     // passer les autres positions du jeton
                     iterator.next();
                     iterator.next();
                     iterator.next();
                     break;
                  case (CODE_UN):
                     if (champ.indexOf('_') == -1) {
                        annee = LIBELLES[25] + champ;
                     }
                     iterator.next(); // Permet de passer le token suivant
                     break;
                  case (CODE_QUATRE):
                     if (champ.indexOf('_') == -1) {
                        mois = champ;
                     } else if (champ.charAt(0) != '_') {
                        mois = "" + champ.charAt(0);
                     }
                     iterator.next(); // Permet de passer le token suivant
                     break;
                  case (CODE_CINQ):
                     if (champ.indexOf('_') == -1) {
                        mois = champ;
                     } else if (champ.charAt(0) != '_') {
                        mois = "" + champ.charAt(0);
                     }
                     iterator.next(); // Permet de passer le token suivant
                     break;
                  case (CODE_HUIT):
                     if (champ.indexOf('_') == -1) {
                        jour = champ;
                     } else if (champ.charAt(0) != '_') {
                        jour = "" + champ.charAt(0);
                     }
                     iterator.next(); // Permet de passer le token suivant
                     break;

                  case (CODE_NEUF):
                     if (champ.indexOf('_') == -1) {
                        jour = champ;
                     } else if (champ.charAt(0) != '_') {
                        jour = "" + champ.charAt(0);
                     }
                     iterator.next(); // Permet de passer le token suivant
                     break;

                  default:
                     break;
               }
            }
         }
         if (jour.equals("")) {
            if (masque.indexOf("") != -1) {
               return null;
            } else {
               jour = LIBELLES[2];
               if (FilterContext.actif) {
                  return null;
               }
            }
         }

         // A missing month or year is taken from a new WDDate, through dateMoisCourant and
         // dateAnneeCourante.
         if (mois.equals("")) {
            mois = dateMoisCourant();
         }

         if (annee.equals("")) {
            annee = dateAnneeCourante();
         }

         return (new WDDate(annee + mois + jour));

      } catch (Exception ex) {
         return null;
      }
   }

   /**
    * Reads a time from buffer text token by token, as extraireDate does, but text shorter than the
    * token list gives null. Unlike extraireDate, every entry of a token is visited, so each field
    * is read once per character with the same result. Hours, minutes, seconds and hundredths take
    * the whole field, or its first character when partly filled. A missing hour gives null; other
    * missing parts become the label at index 1.
    */
   public WDHeure extraireHeure (String str) {
      String heure = "", minute = "", seconde = "", milliemes = "", am_pm = "";

      try {

         if (str.length() < jetons.size()) {
            return null;
         }

         // Parcourir les jetons du masque
         Iterator iterator = jetons.iterator();
         for (; iterator.hasNext(); ) {
            Range jetonCourant = (Range) iterator.next();
            if (jetonCourant != null) {
               String champ = str.substring(jetonCourant.getPosition() - debutJeton, jetonCourant.getPosition() - debutJeton + jetonCourant.getLower());
               switch (jetonCourant.getUpper()) {
                  case (CODE_ONZE):
                  case (CODE_DIX):
                     if (champ.indexOf('_') == -1) {
                        heure = champ;
                     } else if (champ.charAt(0) != '_') {
                        heure = "" + champ.charAt(0);
                     }

                     // en mode AM/PM, ramener l'heure sur 12h
                     if (isAmPm && !heure.equals("")) {
                        try {
                           int ih = Integer.parseInt(heure);
                           if (ih == 0) {
                              heure = LIBELLES[3];
                           } else if (ih > 12) {
                              heure = "" + (ih - 12);
                           }
                        } catch (Exception ex) {
                           // A non-numeric hour empties the hour, which makes the method return
                           // null.
                           heure = "";
                           continue;
                        }

                     }

                     break;

                  case (CODE_DOUZE):
                     if (champ.indexOf('_') == -1) {
                        minute = champ;
                     } else if (champ.charAt(0) != '_') {
                        minute = "" + champ.charAt(0);
                     }
                     break;

                  case CODE_TREIZE:
                     if (champ.indexOf('_') == -1) {
                        seconde = champ;
                     } else if (champ.charAt(0) != '_') {
                        seconde = "" + champ.charAt(0);
                     }
                     break;

                  case (CODE_QUATORZE):
                     if (champ.indexOf('_') == -1) {
                        milliemes = champ;
                     } else if (champ.charAt(0) != '_') {
                        milliemes = "" + champ.charAt(0);
                     }
                     break;

                  case (CODE_SEIZE):
                     // The AM/PM field must equal one of the two markers exactly; anything else
                     // leaves no marker.
                     if (champ.equals(LIBELLES[7])) {
                        am_pm = LIBELLES[7];
                     } else if (champ.equals(LIBELLES[6])) {
                        am_pm = LIBELLES[6];
                        if (FilterContext.actif) {
                           am_pm = "";
                        }
                     } else {
                        am_pm = "";
                     }
                     break;
               }
            }

         }

         if (heure.equals("")) {
            return null;
         }

         if (minute.equals("")) {
            minute = LIBELLES[1];
         }
         if (seconde.equals("")) {
            seconde = LIBELLES[1];
         }
         if (milliemes.equals("")) {
            milliemes = LIBELLES[1];
         }

         WDHeure h = new WDHeure(heure + minute + seconde);
         h.setAMPM(am_pm);
         // Hundredths are multiplied by 10 into milliseconds: '45' gives 450.
         h.setMillisecondeSansVerif(Integer.parseInt(milliemes) * 10);
         return h;

      } catch (Exception ex) {
         return null;
      }
   }

   private String dateMoisCourant () {
      WDDate d = new WDDate();
      return (d.getChaineMois());
   }

   private String dateAnneeCourante () {
      WDDate d = new WDDate();
      return (d.getChaineAnnee());
   }

   // garde les chiffres du debut de la chaine
   public String gardeChiffres (String _s) {
      // Stops at the first non-digit: '12/05' gives '12', and 'x12' gives the empty string.
      StringBuffer bstr = new StringBuffer("");
      int i;
      char car;
      for (i = 0; i < _s.length(); i++) {
         car = _s.charAt(i);
         if (Character.isDigit(car)) {
            bstr.append(car);
         } else {
            return bstr.toString();
         }
      }
      return bstr.toString();
   }

   /**
    * The whole mask must match the regular expression at index 27; setText combines this result
    * with estMasqueHeure into isMoisLettre.
    */
   public boolean estMasqueDate () {
      return (masque.matches(LIBELLES[27]));
   }

   /**
    * The whole mask must match the regular expression at index 47.
    */
   public boolean estMasqueHeure () {
      return (masque.matches(LIBELLES[47]));
   }

   public boolean isActive () {
      return (false);
   }

   public int getTronque () {
      return tronque;
   }

   /**
    * Returns debutSelection, the selection start set by formatText and the validators.
    */
   public int getCount () {
      return debutSelection;
   }

   /**
    * Returns finSelection, the selection end set by formatText and the validators.
    */
   public int getIndex () {
      return finSelection;
   }

   /**
    * Turns a label into a char array. When it has fewer than two characters, the first one is
    * XORed with the same fixed key that decoderCaracteres applies at every fifth position.
    */
   private static char[] chaineVersCaracteres (String chaine)
   {
      char[] tabCaracteres = chaine.toCharArray();
      if(tabCaracteres.length < 2)
      {
         tabCaracteres[0] ^= (char)(13) + 1;
      }
      return tabCaracteres;
   }

   /**
    * XORs each character in place with one of five key characters chosen by its index modulo 5,
    * then builds and interns the string. Since XOR undoes itself, applying the same pass twice
    * gives back the input.
    */
   private static String decoderCaracteres(char[] tabCaracteres)
   {
      char cleChiffrement = 0;
      for (int i = 0, length = tabCaracteres.length; i < length; ++i)
      {
         switch(i%5)
         {
            case 0:
               cleChiffrement = 'U';
               break;
            case 1:
               cleChiffrement = 'Y';
               break;
            case 2:
               cleChiffrement = '+';
               break;
            case 3:
               cleChiffrement = 'S';
               break;
            default:
               cleChiffrement = (char)(13) + 1;
               break;
         }
         tabCaracteres[i] ^= cleChiffrement;
      }
      return new String(tabCaracteres).intern();
   }
}
