/*
 * Lets a JFormattedTextField edit a date or a time through a MaskFormatter built from a letter
 * pattern. setValue runs buildMask and appendToken to produce the formatter's mask string and the
 * tokens vector, which maps each edit position to its Segment, or to null for a fixed character.
 * Keystrokes enter filterReplace, which uses filterInput and the per-field filters to accept
 * characters and move the selection, reparses the text with parseDate and parseTime, and hands
 * formatValue's result to the owner. setValue2 parses a stored value by mode, and formatDisplay
 * then rebuilds both texts. setValue must precede these calls, and setDisplayMode should precede
 * setValue because buildMask reads withTime.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.AbstractTextInput;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.ParseException;
import java.text.StringCharacterIterator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

/**
 * <p>Description : Handler for the input mask of date and time values.</p>
 */
public class DateTimeMaskField implements InputFilter
{
   /**
    * Character MaskFormatter shows in positions not yet typed. The filters, parseDate and
    * parseTime test for it to tell an unfilled digit from an entered one, so changing it here
    * changes every one of those checks at once.
    */
   private char placeholder = '_';
   /**
    * Raw letter pattern last passed to setValue, after the default substitution. formatDisplay
    * walks it again, and hasAmPmMarker and parseDate search it, so it has to stay in step with the
    * tokens built from it.
    */
   private String mask = "";
   /**
    * Replaced on each successful setValue; until then getFormatter returns the instance made in
    * the constructor.
    */
   private MaskFormatter formatter;
   /**
    * Collects the MaskFormatter mask string while buildMask runs, one character for each entry
    * added to tokens, and is then cut to the bufferStart..bufferEnd range.
    */
   private StringBuffer valueBuffer = new StringBuffer("");
   /**
    * Created by setValue around the formatter. Its text is what the filters read back and what the
    * parsers slice, so it is null until setValue has run.
    */
   private JFormattedTextField textField;
   /**
    * The text field's document, kept so filterReplace can apply the filtered string itself through
    * replace.
    */
   private AbstractDocument document;
   // Indique si on est en mode date ou heure uniquement.
   private boolean dateMode = true;
   // Indique si on travaille en date/heure ou date uniquement.
   private boolean withTime = false;

   /**
    * buildMask passes these as the fourth Segment constructor argument. The switches on getWidth()
    * in appendToken, filterInput, parseDate and parseTime test bare integers, so renumbering a
    * constant here does not update those cases.
    */
   private final static int KIND_0 = 0;
   private final static int KIND_1 = 1;
   private final static int KIND_2 = 2;
   private final static int KIND_3 = 3;
   private final static int KIND_4 = 4;
   private final static int KIND_5 = 5;
   private final static int KIND_6 = 6;
   private final static int KIND_7 = 7;
   private final static int KIND_8 = 8;
   private final static int KIND_9 = 9;
   private final static int KIND_10 = 10;
   private final static int KIND_11 = 11;
   private final static int KIND_12 = 12;
   private final static int KIND_13 = 13;
   private final static int KIND_14 = 14;
   private final static int KIND_15 = 15;
   private final static int KIND_16 = 16;

   /**
    * buildMask passes SUB_0 as the third Segment constructor argument in every call it makes.
    */
   private final static int SUB_0 = 0;
   private final static int SUB_1 = 1;
   private final static int SUB_2 = 2;
   private final static int SUB_3 = 3;
   private final static int SUB_4 = 4;
   private final static int SUB_5 = 5;
   private final static int SUB_6 = 6;
   private final static int SUB_7 = 7;
   private final static int SUB_8 = 8;
   private final static int SUB_9 = 9;
   private final static int SUB_10 = 10;
   private final static int SUB_11 = 11;
   private final static int SUB_12 = 12;

   private int offset = 0;

   /**
    * One entry per mask position: null for a fixed character, and the same Segment repeated once
    * for each position it covers. After buildMask trims it, an index into it equals a caret offset
    * in the text field, which is how filterInput finds the segment under the caret.
    */
   private Vector tokens = new Vector();
   /**
    * Index in the untrimmed tokens vector of the first editable segment, or -1 while none has been
    * found. It stays set after trimming because each Segment keeps its untrimmed index, and
    * subtracting tokenStart turns that index into a text position.
    */
   private int tokenStart = -1;
   /**
    * The same start position measured in valueBuffer; it is used only to cut the mask string.
    */
   private int bufferStart = -1;
   /**
    * One past the last editable position in tokens, pushed forward by every segment appendToken
    * places; bufferEnd beside it does the same for valueBuffer.
    */
   private int tokenEnd = -1;
   private int bufferEnd = -1;

   /**
    * Selection the filters ask for after each keystroke, read back through getSelStart and
    * getSelEnd or their aliases; equal values mean a plain caret.
    */
   private int selStart = 0;
   private int selEnd = 0;

   // Bornes des années autorisées.
   private int minYear = 1900;
   /**
    * While both bounds stay within 1000..2999 filterYear takes its fast path; otherwise their
    * decimal strings become the position-by-position limits given to filterDigitInRange.
    */
   private int maxYear = 2089;

   /**
    * Last values parsed from the edit text or loaded by setValue2, null when the entry is
    * incomplete or failed to parse. formatValue and formatDisplay produce empty text when the one
    * that dateMode requires is null.
    */
   private WDDate date = null;
   private WDHeure time = null;

   /**
    * Format code set by the constructor and setDisplayMode. It selects the branch in formatValue
    * and setValue2, and the value 8 is the date-and-time code that turns withTime on.
    */
   private int mode = 1;
   /**
    * Set from the mask in setValue. When true, A and P keys get through filterInput, and hours are
    * filtered and parsed on a 12-hour scale.
    */
   private boolean twelveHour = false;

   /**
    * Receives every new stored value through modifValeur, and decides through
    * getFinSaisieAutomatique whether leaving the last field moves focus away.
    */
   private AbstractTextInput owner;

   /**
    * True when the mask matches either the short or the long regular expression. buildMask and
    * formatDisplay both read it for the month-name forms, so the edit positions and the edit text
    * stay aligned.
    */
   private boolean compactPattern = false;

   /**
    * Static, so one value is shared by every instance. Each branch below ends with a test on it:
    * at zero the branch returns, breaks or continues as usual, while any other value lets control
    * fall through into the following cases.
    */
   public static int flag;

   /**
    * Decoded once when the class loads. Every use refers to an entry by position, so inserting,
    * removing or reordering entries changes which pattern, bound or marker each test uses.
    */
   private static String[] litteraux = {
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars("")),
      decodeLiteral(toXorChars(""))
   };

   /**
    * date selects date entry rather than time entry. mode starts at 1 for dates (10 when flag is
    * nonzero) and at 10 for times, and setDisplayMode can replace it before use.
    */
   public DateTimeMaskField(AbstractTextInput owner, boolean date)
   {
      this.dateMode = date;
      this.owner = owner;
      if (dateMode)
      {
         mode = 1;
         if (flag != 0)
            mode = 10;
      }
      else
      {
         mode = 10; // heure.
      }

      try
      {
         // On crée un formateur sur une chaîne vide.
         // On ne l'initialise qu'au moment où l'on connaît le masque.
         formatter = new MaskFormatter("");
      }
      catch (ParseException exc){}
   }

   /**
    * Resets the four markers first because appendToken records a start only while tokenStart is
    * -1. Without the reset, a second call would keep the start found for the previous mask.
    */
   public void setValue(String mask)
   {
      tokenStart = -1;
      bufferStart = -1;
      tokenEnd = -1;
      bufferEnd = -1;
      // A mask equal to the string at index 30 is replaced: date fields take the pattern at index
      // 31 (index 32 when flag is nonzero), and time fields take the one at index 32.
      if (mask.equals(litteraux[30]))
      {
         if (dateMode)
         {
            mask = litteraux[31];
            if (flag != 0)
               mask = litteraux[32];
         }
         else
            mask = litteraux[32];
      }

      this.mask = mask;
      // Computed before buildMask, which reads compactPattern when it meets a month-name form.
      compactPattern = (matchesLongPattern() || matchesShortPattern());
      String newMask = buildMask(mask);
      try
      {
         // If the built mask is rejected, the error is signalled, and the previous formatter stays
         // in place and still receives the placeholder below.
         formatter = new MaskFormatter(newMask);
      }
      catch (ParseException ex)
      {
         WDAPIJava.signalerErreur(WDMSG.formatSecondary(litteraux[33]));
      }
      formatter.setPlaceholderCharacter(placeholder);

      // A new text field is made for each mask. Its document is cast to AbstractDocument so that
      // filterReplace can call replace on it directly.
      textField = new JFormattedTextField(formatter);
      document = (AbstractDocument)textField.getDocument();
      // Must follow the assignment of this.mask, since hasAmPmMarker searches that field.
      twelveHour = hasAmPmMarker();
   }

   /**
    * Tests each letter's forms longest first: pattern.indexOf(literal, index) == index means the
    * pattern at the current index starts with that literal. After a match the index moves by the
    * literal's length minus one, because the loop's next() supplies the last step; a four-letter
    * match at index 0 sets the index to 3, and next() continues at 4. Returns the trimmed mask
    * string and leaves tokens trimmed to match it.
    */
   private String buildMask(String pattern)
   {
      // Chaque motif reconnu sort du switch ; les cas s'enchaînent lorsque flag est positionné.
      char c;
      StringCharacterIterator iter = new StringCharacterIterator(pattern);
      for (c = iter.first();
         iter.getIndex() < iter.getEndIndex();
         c = iter.next())
      {
         switch (c)
         {
         // In date mode an A run is a year with a four- or two-letter form. Otherwise it can only
         // be the AM/PM marker at index 5, the same string filterAmPm writes for A, which yields a
         // KIND_16 segment.
         case 'A':
            if (dateMode)
            {
               if (pattern.indexOf(litteraux[20], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_0, 4), c);
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[18], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_1, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(null, 'A');
               if (flag == 0) break;
            }
            if (pattern.indexOf(litteraux[5], iter.getIndex()) == iter.getIndex())
            {
               appendToken(new Segment(this, "", SUB_0, KIND_16, 2), c);
               iter.setIndex(iter.getIndex() + 1);
               if (flag == 0) break;
            }
            appendToken(null, 'A');
            if (flag == 0) break;
         // Y follows the same year scheme as A in date mode, with its own literals at indexes 14
         // and 16; outside date mode it is a fixed character.
         case 'Y':
            if (dateMode)
            {
               if (pattern.indexOf(litteraux[14], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_0, 4), c);
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[16], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_1, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(null, 'Y');
               if (flag == 0) break;
            }
            appendToken(null, 'Y');
            if (flag == 0) break;
         // Without compactPattern, the four- and three-letter forms, which formatDisplay shows as
         // month names, add a KIND_4 two-digit month segment, plus the name segment only when flag
         // is nonzero. With compactPattern they add only the name segment, KIND_2 or KIND_3.
         // formatDisplay mirrors this by putting the two-digit month into the edit text only when
         // compactPattern is false.
         case 'M':
            if (dateMode)
            {
               if (pattern.indexOf(litteraux[8], iter.getIndex()) == iter.getIndex())
               {
                  if (!compactPattern)
                  {
                     appendToken(new Segment(this, "", SUB_0, KIND_4, 2), c);
                     if (flag != 0)
                        appendToken(new Segment(this, "", SUB_0, KIND_2, 0), c);
                  }
                  else
                     appendToken(new Segment(this, "", SUB_0, KIND_2, 0), c);
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[19], iter.getIndex()) == iter.getIndex())
               {
                  if (!compactPattern)
                  {
                     appendToken(new Segment(this, "", SUB_0, KIND_4, 2), c);
                     if (flag != 0)
                        appendToken(new Segment(this, "", SUB_0, KIND_3, 0), c);
                  }
                  else
                     appendToken(new Segment(this, "", SUB_0, KIND_3, 0), c);
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[22], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_4, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(new Segment(this, "", SUB_0, KIND_5, 2), c);
               if (flag == 0) break;
            }
            // Outside date mode the two-letter form at index 22 is minutes, which formatDisplay
            // fills with getChaineMinute; a lone M stays fixed.
            if (pattern.indexOf(litteraux[22], iter.getIndex()) == iter.getIndex())
            {
               appendToken(new Segment(this, "", SUB_0, KIND_12, 2), c);
               iter.setIndex(iter.getIndex() + 1);
               if (flag == 0) break;
            }
            appendToken(null, c);
            if (flag == 0) break;
         // J and D share the day forms. The four- and three-letter ones, shown as day names by
         // formatDisplay, add KIND_6 or KIND_7 segments that get no edit text there. The
         // two-letter form adds a KIND_8 segment and a single letter a KIND_9 segment.
         case 'J':
            if (dateMode)
            {
               if (pattern.indexOf(litteraux[10], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_6, 0), c);
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[21], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_7, 0), c);
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[12], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_8, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(new Segment(this, "", SUB_0, KIND_9, 2), c);
               if (flag == 0) break;
            }
            appendToken(null, 'J');
            if (flag == 0) break;
         case 'D':
            if (dateMode)
            {
               if (pattern.indexOf(litteraux[17], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_6, 0), c);
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[11], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_7, 0), c);
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (pattern.indexOf(litteraux[15], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_8, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(new Segment(this, "", SUB_0, KIND_9, 2), c);
               if (flag == 0) break;
            }
            appendToken(null, 'D');
            if (flag == 0) break;
         // Time letters become fields only in a time field, or when setDisplayMode has set
         // withTime; in a plain date field they are copied as fixed characters.
         case 'H':
            if (!dateMode || withTime)
            {
               if (pattern.indexOf(litteraux[9], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_10, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(new Segment(this, "", SUB_0, KIND_11, 2), c);
               if (flag == 0) break;
            }
            appendToken(null, 'H');
            if (flag == 0) break;
         // A single m, S or C has no one-letter field form and is copied as a fixed character.
         case 'm':
            if (!dateMode || withTime)
            {
               if (pattern.indexOf(litteraux[13], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_12, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(null, c);
               if (flag == 0) break;
            }
            appendToken(null, c);
            if (flag == 0) break;
         case 'S':
            if (!dateMode || withTime)
            {
               if (pattern.indexOf(litteraux[7], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_13, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(null, c);
               if (flag == 0) break;
            }
            appendToken(null, c);
            if (flag == 0) break;
         case 'C':
            if (!dateMode || withTime)
            {
               if (pattern.indexOf(litteraux[23], iter.getIndex()) == iter.getIndex())
               {
                  appendToken(new Segment(this, "", SUB_0, KIND_14, 2), c);
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               appendToken(null, c);
               if (flag == 0) break;
            }
            appendToken(null, c);
            if (flag == 0) break;
         // Any other character, such as a separator, becomes a fixed position.
         default:
            appendToken(null, c);
            break;
         }
         // When flag is nonzero the loop stops after the first character.
         if (flag != 0) break;
      }

      // With no editable segment both ranges become empty, so the formatter gets an empty mask and
      // tokens ends up empty.
      if (tokenStart == -1)
      {
         // S'il n'y a pas de champ de saisie on crée un segment vide.
         tokenStart = 0;
         bufferStart = 0;
      }

      if (tokenEnd == -1)
      {
         tokenEnd = 0;
         bufferEnd = 0;
      }

      // Extracts the useful part of the tokens.
      tokens = new Vector(tokens.subList(tokenStart, tokenEnd));
      // Extract the useful part of the editable zone.
      valueBuffer = new StringBuffer(valueBuffer.toString().substring(bufferStart, bufferEnd));
      // Example of the trim above: untrimmed tokens [null, S, S, null, T, T, null] with
      // two-position segments give tokenStart 1 and tokenEnd 6, so the leading and trailing fixed
      // characters are dropped and the inner one kept. S keeps index 1, which minus tokenStart is
      // text position 0.
      return valueBuffer.toString();
   }

   /**
    * Helper to build the mask string that is passed to the formatter. Called as the field is being built.
    */
   private void appendToken(Segment token, char c)
   {
      // A fixed character gets a null entry so that positions in tokens keep matching characters
      // in valueBuffer. With flag zero the method returns before the segment switch.
      if (token == null)
      {
         // Caractère fixe du masque.
         tokens.add(null);
         if (isMaskLiteral(c))
         {
            valueBuffer.append("").append(c);
            if (flag == 0) return;
         }
         valueBuffer.append(c);
         if (flag == 0) return;
      }

      // Each case records where the first segment starts (only while tokenStart is -1), moves the
      // end markers past this segment by getHeight(), stores the segment's untrimmed index with
      // setIndex, and adds the segment once per position along with its mask characters. Example:
      // with 3 entries already present and getHeight() 2, the segment gets index 3 and tokenEnd
      // becomes 5.
      switch (token.getWidth())
      {
      case 0: // Année sur quatre chiffres.
         if (tokenStart == -1)
         {
            tokenStart = tokens.size();
            bufferStart = valueBuffer.length();
         }
         tokenEnd = tokens.size() + token.getHeight();
         bufferEnd = valueBuffer.length() + token.getHeight();
         token.setIndex(tokens.size());
         tokens.add(token);
         tokens.add(token);
         tokens.add(token);
         tokens.add(token);
         // The four year positions take their mask characters from the string at index 27.
         valueBuffer.append(litteraux[27]);
         if (flag == 0) return;
      case 1: // Année sur deux chiffres.
      case 4: // Mois sur deux chiffres.
      case 8: // Jour sur deux chiffres.
      case 10: // Heure sur deux chiffres.
      case 12: // Minutes.
      case 13: // Secondes.
      case 14: // Centièmes de seconde.
         if (tokenStart == -1)
         {
            tokenStart = tokens.size();
            bufferStart = valueBuffer.length();
         }
         tokenEnd = tokens.size() + token.getHeight();
         bufferEnd = valueBuffer.length() + token.getHeight();
         token.setIndex(tokens.size());
         tokens.add(token);
         tokens.add(token);
         // Two-position numeric segments use the mask characters at index 29, as do the one-digit
         // month, day and hour segments below, which also occupy two entries.
         valueBuffer.append(litteraux[29]);
         if (flag == 0) return;
      case 5: // Mois sur un chiffre.
      case 9: // Jour sur un chiffre.
      case 11: // Heure sur un chiffre.
         if (tokenStart == -1)
         {
            tokenStart = tokens.size();
            bufferStart = valueBuffer.length();
         }
         tokenEnd = tokens.size() + token.getHeight();
         bufferEnd = valueBuffer.length() + token.getHeight();
         token.setIndex(tokens.size());
         tokens.add(token);
         tokens.add(token);
         valueBuffer.append(litteraux[29]);
         if (flag == 0) return;
      case 16: // AM/PM.
         if (tokenStart == -1)
         {
            tokenStart = tokens.size();
            bufferStart = valueBuffer.length();
         }
         tokenEnd = tokens.size() + token.getHeight();
         bufferEnd = valueBuffer.length() + token.getHeight();
         token.setIndex(tokens.size());
         tokens.add(token);
         tokens.add(token);
         // AM/PM positions take their mask characters from the string at index 28.
         valueBuffer.append(litteraux[28]);
         break;
      // A getWidth() with no case adds neither a tokens entry nor mask text, so such a segment
      // takes no position in the field.
      default:
         return;
      }
   }

   /**
    * <p>Indique si le caractère est un caractère spécial de MaskFormatter.</p>
    */
   private boolean isMaskLiteral(char c)
   {
      switch (c)
      {
         case '#':
         case '\'':
         case '*':
         case '?':
         case 'A':
         case 'H':
         case 'L':
         case 'U':
            return true;
      }
      return false;
   }

   /**
    * <p>Indique si le mode d'affichage est date et heure.</p>
    */
   private boolean isDateTimeMode()
   {
      return (mode == 8);
   }

   /**
    * Looks for the marker at index 5 in the mask. A match whose character two places further on is
    * M is not taken as the marker; a match starting two characters before the end is accepted
    * without that check.
    */
   private boolean hasAmPmMarker()
   {
      int ampm = mask.indexOf(litteraux[5]);
      if (ampm == -1)
         return false;

      if ((ampm != (mask.length() - 2)) && (mask.charAt(ampm + 2) == 'M'))
         return false;

      return true;
   }

   public MaskFormatter getFormatter()
   {
      return formatter;
   }

   /**
    * Called for each edit with the text to insert and the span it replaces. Only the first
    * character of typed text is filtered. filterInput answers with an empty string to drop the
    * key, the marker at index 24 when it has already moved the selection itself, or the text to
    * write. Deletions go straight to the document. Either way the text is reparsed and the owner
    * told the new value, and any exception makes the method return an empty string.
    */
   public String filterReplace(JTextComponent comp, String str, int offs, int len)
   {
      try
      {
         if (!str.equals("")) // Saisie.
         {
            // Starting with a caret at offs means that a filter which sets no selection leaves the
            // caret where the key was typed.
            selStart = offs;
            selEnd = offs;
            str = filterInput(str.charAt(0), offs);
            if (str.equals(""))
            {
               // Touche ignorée.
               len = 0;
               // A dropped key keeps the selection the component already had.
               selStart = comp.getSelectionStart();
               selEnd = comp.getSelectionEnd();
               if (flag == 0) return textField.getText();
            }
            if (str.equals(litteraux[24]))
            {
               // Le filtre a pris en charge la saisie.
               len = 0;
               if (flag == 0) return textField.getText();
            }

            // The filtered string can be longer than one character, as when filterYear or
            // filterDigitInRange add a leading digit, and it overwrites len characters from offs.
            document.replace(offs, len, str, null);
            if (dateMode)
            {
               // With withTime set, date and time are both read from the same text, since a
               // date-and-time mask holds both kinds of segment.
               date = parseDate(textField.getText());
               if (withTime)
               {
                  time = parseTime(textField.getText());
                  if (flag != 0) time = parseTime(textField.getText());
               }
            }
            else
               time = parseTime(textField.getText());
            // The owner gets the stored form from formatValue, not the edit text.
            owner.modifValeur(formatValue());
            if (flag == 0) return textField.getText();
         }

         // Suppression.
         document.replace(offs, len, str, null);
         if (dateMode)
         {
            date = parseDate(textField.getText());
            if (withTime)
            {
               time = parseTime(textField.getText());
               if (flag != 0) time = parseTime(textField.getText());
            }
         }
         else
            time = parseTime(textField.getText());
         owner.modifValeur(formatValue());
         // After a deletion the selection collapses to the field's caret position.
         selStart = textField.getCaretPosition();
         selEnd = textField.getCaretPosition();
      }
      catch (Exception e)
      {
         return "";
      }

      return textField.getText();
   }

   public String filterReplaceFull(JTextComponent comp, String str, int offs, int len, boolean textAllSelected, boolean textAllDeletedFromInsert)
   {
      return null;
   }


   /**
    * Decides what a keystroke at position offs writes. Positions outside tokens drop the key.
    * Separator keys jump to the next segment and return the index-24 marker, so nothing is
    * inserted. Other non-digits pass only when twelveHour is set and the key is A or P. A fixed
    * position drops the key; otherwise the segment's getWidth() selects its filter.
    */
   private String filterInput(char c, int offs)
   {
      if ((offs < 0) || (offs >= tokens.size()))
         return "";

      Segment token = (Segment)tokens.get(offs);

      // Les séparateurs permettent d'accéder aux sous-champs suivants.
      if ((c == '/') || (c == ' ') || (c == ':'))
      {
         selectTokenAt(offs, token);
         return litteraux[24];
      }

      if (!Character.isDigit(c))
      {
         if (!twelveHour)
            return "";
         if ((Character.toUpperCase(c) != 'P') && (Character.toUpperCase(c) != 'A'))
            return "";
      }

      if (token == null)
         return "";

      // Position du curseur à l'intérieur du segment.
      int subOffset = offs + tokenStart - token.getIndex();

      // The segment's index is untrimmed, so tokenStart is added to offs before subtracting it.
      // Example: index 7, tokenStart 2 and offs 6 give 6 + 2 − 7 = 1, the segment's second
      // position.
      switch (token.getWidth())
      {
      case 0: // Année sur quatre chiffres.
         return filterYear(c, token, offs, subOffset);
      case 1: // Année sur deux chiffres.
         return filterDigit(c, token, offs, subOffset);
      case 4:
      case 5: // Mois.
         return filterMonth(c, token, offs, subOffset);
      case 8:
      case 9: // Jour.
         return filterDay(c, token, offs, subOffset);
      case 10:
      case 11: // Heure.
         return filterHour(c, token, offs, subOffset);
      case 12:
      case 13: // Minutes et secondes.
         return filterDigitRange(c, token, offs, subOffset);
      case 14: // Centièmes.
         return filterDigitPair(c, token, offs, subOffset);
      case 16: // AM ou PM.
         return filterAmPm(c, token, offs, subOffset);
      default:
         return "";
      }
   }

   /**
    * Scans forward from offs for the first position holding a segment other than the current one,
    * and selects that segment's whole span. Example: tokens [S, S, null, T, T] with offs 0 in S
    * skips both S entries and the null, then selects from 3 to 3 plus T's getHeight(). When no
    * later segment exists, i reaches the end of tokens.
    */
   private void selectTokenAt(int offs, Segment currentToken)
   {
      int i = offs;
      Segment curr;
      while (i < tokens.size())
      {
         curr = (Segment)tokens.get(i);
         if ((curr != null) && (curr != currentToken))
         {
            selStart = i;
            selEnd = i + curr.getHeight();
            if (flag == 0) break;
         }
         i++;
         if (flag != 0) break;
      }

      if (i == tokens.size())
      {
         // Aucun segment suivant : on quitte le champ ou on se place en fin de segment.
         if (owner.getFinSaisieAutomatique())
         {
            // The owner may take focus away; with flag zero the selection is then left as it was,
            // otherwise the caret goes to offs plus the current segment's height.
            owner.transfererFocus();
            if (flag == 0) return;
         }
         selStart = offs + currentToken.getHeight();
         selEnd = offs + currentToken.getHeight();
      }
   }

   /**
    * Accepts day digits. A first digit from 0 to 3 can start a two-digit day, so the caret moves
    * to the second position; any other first character is written as is, and the caret jumps to
    * the next segment. The second digit is combined with the first, read at the segment's first
    * position, and must give 1 to 31: after 3, a 1 gives 31 and is kept, while a 2 gives 32 and is
    * dropped. An empty first position drops the second key.
    */
   public String filterDay(char c, Segment token, int offs, int subOffset)
   {
      try
      {
         // Premier caractère?
         if (subOffset == 0)
         {
            // Seuls 0 à 3 peuvent commencer un jour sur deux chiffres.
            if ((c != '1') && (c != '2') && (c != '3') && (c != '0'))
            {
               selectTokenAt(offs, token);
               return c + "";
            }
            selStart = offs + 1;
            selEnd = offs + 2;
            return c + "";
         }

         // Deuxième caractère, on vérifie si le jour est valide (entre 01 et 31).
         String text = textField.getText();
         char prec = text.charAt(token.getIndex() - tokenStart);
         if (prec == placeholder)
            return "";
         int jour = (Integer.parseInt(prec + "" + c));
         if ((jour <= 0) || (jour > 31))
            return "";
         selectTokenAt(offs, token);
         return c + "";
      }
      catch (Exception e)
      {
         return "";
      }
   }

   /**
    * Same scheme for months: only 0 or 1 can start a two-digit month, and the pair must give 1 to
    * 12, so 1 then 2 is kept and 1 then 3 dropped. When the first position is still empty or
    * parsing fails, the code below drops the key and leaves a caret at offs.
    */
   public String filterMonth(char c, Segment token, int offs, int subOffset)
   {
      try
      {
         // Premier caractère?
         if (subOffset == 0)
         {
            // Seuls 0 et 1 peuvent commencer un mois sur deux chiffres.
            if ((c != '0') && (c != '1'))
            {
               selectTokenAt(offs, token);
               return c + "";
            }
            selStart = offs + 1;
            selEnd = offs + 2;
            return c + "";
         }

         // Deuxième caractère, on vérifie si le mois est valide (entre 01 et 12).
         String prec = textField.getText();
         char currChar = prec.charAt(token.getIndex() - tokenStart);
         if (currChar != placeholder)
         {
            int month = (Integer.parseInt(currChar + "" + c));
            if ((month <= 0) || (month > 12))
               return "";
            selectTokenAt(offs, token);
            return c + "";
         }
      }
      catch (Exception e) {}
      selStart = offs;
      selEnd = offs;
      return "";
   }

   /**
    * Two-digit year digits are checked position by position against the bound strings at indexes 0
    * and 4.
    */
   public String filterDigit(char c, Segment token, int offs, int subOffset)
   {
      return filterDigitInRange(c, token, offs, subOffset, litteraux[0], litteraux[4]);
   }

   /**
    * <p>Filtre la saisie d'une heure. Sur 12 heures, l'heure sur un chiffre est filtrée comme un mois (1 à 12).</p>
    */
   public String filterHour(char c, Segment token, int offs, int subOffset)
   {
      // getWidth() 11 goes to filterMonth, so it gets the 1-to-12 pair rule. Other 12-hour hours
      // use the bound strings at indexes 1 and 2, and 24-hour hours the ones at indexes 0 and 3,
      // compared one position at a time.
      if (twelveHour)
      {
         if (token.getWidth() == 11)
            return filterMonth(c, token, offs, subOffset);

         return filterDigitInRange(c, token, offs, subOffset, litteraux[1], litteraux[2]);
      }

      return filterDigitInRange(c, token, offs, subOffset, litteraux[0], litteraux[3]);
   }

   public String filterDigitRange(char c, Segment token, int offs, int subOffset)
   {
      // Minutes and seconds share the bound strings at indexes 0 and 26.
      return filterDigitInRange(c, token, offs, subOffset, litteraux[0], litteraux[26]);
   }

   public String filterDigitPair(char c, Segment token, int offs, int subOffset)
   {
      // Hundredths use the same bound strings as filterDigit.
      return filterDigitInRange(c, token, offs, subOffset, litteraux[0], litteraux[4]);
   }

   public String filterAmPm(char c, Segment token, int offs, int subOffset)
   {
      // Only the first position of the AM/PM segment takes a key. A writes the marker at index 5
      // and P the one at index 6 from offs, then the selection moves on; any other key, or a key
      // at the second position, is dropped.
      if (subOffset == 0)
      {
         if (Character.toUpperCase(c) == 'A')
         {
            selectTokenAt(offs, token);
            return litteraux[5];
         }
         if (Character.toUpperCase(c) == 'P')
         {
            selectTokenAt(offs, token);
            return litteraux[6];
         }
      }
      return "";
   }

   /**
    * With bounds inside 1000..2999, the first digit decides. A 1 or 2 is typed normally and the
    * caret moves to the next position, while 0, or 3 to 9, is written after the prefix at index 47
    * or 48 and the caret jumps to the fourth position, offs + 3. Later digits move on one
    * position, and the fourth moves to the next segment. The defaults 1900 and 2089 take this
    * path; wider bounds go through filterDigitInRange with the bounds as digit strings.
    */
   public String filterYear(char c, Segment token, int offs, int subOffset)
   {
      // Bornes sur quatre chiffres : saisie accélérée de l'année.
      if ((minYear >= 1000) && (maxYear <= 2999))
      {
         if (subOffset == 0)
         {
            // Le premier chiffre détermine le comportement du segment.
            switch (c)
            {
               case '0':
                  selStart = offs + 3;
                  selEnd = offs + 4;
                  return litteraux[47] + c;
               case '1':
               case '2':
                  selStart = offs + 1;
                  selEnd = offs + 2;
                  return c + "";
               case '3':
               case '4':
               case '5':
               case '6':
               case '7':
               case '8':
               case '9':
                  selStart = offs + 3;
                  selEnd = offs + 4;
                  return litteraux[48] + c;
               default:
                  break;
            }
         }

         if (subOffset < 3)
         {
            selStart = offs + 1;
            selEnd = offs + 2;
            if (flag != 0) selectTokenAt(offs, token);
         }
         else
         {
            // Et on passe au suivant!
            selectTokenAt(offs, token);
         }
         return c + "";
      }

      return filterDigitInRange(c, token, offs, subOffset, minYear + "", maxYear + "");
   }

   public String filterDigitInRange(char c, Segment token, int offs, int subOffset, String min, String max)
   {
      try
      {
         // Bound strings are compared position by position, so min and max must be at least as
         // long as the segment; a shorter one throws and the key is dropped. width is the
         // segment's position count from getHeight().
         int width = token.getHeight();
         char minChar = min.charAt(subOffset);
         char maxChar = max.charAt(subOffset);
         if (subOffset == 0)
         {
            // Premier caractère, on vérifie qu'il est dans les bornes.
            if ((c >= minChar) && (c <= maxChar))
            {
               selStart = offs + 1;
               selEnd = offs + 2;
               return c + "";
            }

            // A first digit outside the bounds is refused in a one-position segment. In a longer
            // one it is written after min's first digit and the caret skips ahead. Example with
            // min "1900", max "2089" and four positions: 5 is outside '1'..'2', so "15" is written
            // and offs+2..offs+3 selected.
            if (width == 1)
               return "";

            if (width > 2)
            {
               selStart = offs + 2;
               selEnd = offs + 3;
               if (flag != 0) selectTokenAt(offs, token);
            }
            else
               selectTokenAt(offs, token);

            return "" + min.charAt(0) + c;
         }

         // Caractère suivant, on vérifie que la valeur ne dépasse pas le maximum.
         String currText = textField.getText();
         // For later keys, the digits already typed in the segment, from offs − subOffset up to
         // offs, plus the new key, are completed to the segment width with WDAPIChaine.complete
         // and compared as a number with max; a larger value drops the key.
         String newText = currText.substring(offs - subOffset, offs) + c;
         int value = Integer.parseInt(WDAPIChaine.complete(newText, width, "").getString());
         if (value > Integer.parseInt(max))
            return "";

         // Before the last position the caret moves one step; the last position moves the
         // selection to the next segment.
         if (subOffset + 1 < width)
         {
            selStart = offs + 1;
            selEnd = offs + 2;
            if (flag != 0) selectTokenAt(offs, token);
         }
         else
         {
            selectTokenAt(offs, token);
         }

         return c + "";
      }
      catch (Exception e)
      {
         return "";
      }
   }

   /**
    * Maps a format string to a mode code: the empty string gives 0, and each listed literal gives
    * one code from 1 to 12. A string matching none leaves mode as it was, and with flag zero the
    * first match ends the search. withTime is then recomputed and is true only for code 8;
    * buildMask reads it, so call this before setValue.
    */
   public void setDisplayMode(String format)
   {
      selection:
      {
         if (format.equals(""))
         {
            mode = 0;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[38]))
         {
            mode = 1;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[42]))
         {
            mode = 2;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[34]))
         {
            mode = 3;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[36]))
         {
            mode = 4;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[43]))
         {
            mode = 5;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[40]))
         {
            mode = 6;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[39]))
         {
            mode = 7;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[41]))
         {
            mode = 8;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[35]))
         {
            mode = 9;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[44]))
         {
            mode = 10;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[37]))
         {
            mode = 11;
            if (flag == 0) break selection;
         }
         if (format.equals(litteraux[32]))
            mode = 12;
      }

      // On précalcule si le mode est date et heure.
      withTime = isDateTimeMode();
   }

   /**
    * Builds the stored value from date and time in the layout selected by mode. It returns an
    * empty string when dateMode calls for a date or a time that was not parsed; mode 0 returns the
    * raw edit text instead.
    */
   private String formatValue()
   {
      StringBuffer retour = new StringBuffer("");

      String tmpText;

      if ((dateMode) && (date == null))
         return "";

      if ((!dateMode) && (time == null))
         return "";

      tmpText = "";
      // Hours go into the stored value on a 24-hour scale. A PM hour below 12 gets 12 added, so 3
      // PM gives "15", and 12 AM becomes the string at index 0; any other hour keeps
      // getChaineHeure's text, as does a parse failure.
      if (time != null)
      {
         tmpText = time.getChaineHeure();
         // Conversion de l'heure AM/PM en heure sur 24 heures.
         try
         {
            amPm:
            {
               if (time.getAMPM().equals(litteraux[6]))
               {
                  int hour = Integer.parseInt(time.getChaineHeure());
                  if (hour >= 12)
                     break amPm;
                  tmpText = (hour + 12) + "";
                  if (flag == 0)
                     break amPm;
               }
               if (time.getAMPM().equals(litteraux[5]) && (Integer.parseInt(time.getChaineHeure()) == 12))
                  tmpText = litteraux[0];
            }
         }
         catch (Exception e){}
      }

      switch (mode)
      {
         // Year, month and day strings are concatenated; case 3 puts '-' between them.
         case 1:
            retour.append(date.getChaineAnnee())
               .append(date.getChaineMois())
               .append(date.getChaineJour());
            if (flag == 0) break;
         case 3:
            retour.append(date.getChaineAnnee())
               .append('-')
               .append(date.getChaineMois())
               .append('-')
               .append(date.getChaineJour());
            if (flag == 0) break;
         // Date followed by time. Without a parsed time, the string at index 25 is appended in
         // place of the time digits.
         case 8:
            retour.append(date.getChaineAnnee())
               .append(date.getChaineMois())
               .append(date.getChaineJour());
            if (time == null)
            {
               retour.append(litteraux[25]);
               if (flag == 0) break;
            }
            retour.append(tmpText)
               .append(time.getChaineMinute())
               .append(time.getChaineSeconde());
            if (flag == 0) break;
         // Cases 2, 5 and 7 take characters 2 and 3 of the year string, so a four-character year
         // such as "1234" contributes "34".
         case 2:
            retour.append(date.getChaineAnnee().substring(2, 4))
               .append(date.getChaineMois())
               .append(date.getChaineJour());
            if (flag == 0) break;
         // Cases 5 and 4 put the day first; cases 7 and 6 put the month first.
         case 5:
            retour.append(date.getChaineJour())
               .append(date.getChaineMois())
               .append(date.getChaineAnnee().substring(2, 4));
            if (flag == 0) break;
         case 4:
            retour.append(date.getChaineJour())
               .append(date.getChaineMois())
               .append(date.getChaineAnnee());
            if (flag == 0) break;
         case 7:
            retour.append(date.getChaineMois())
               .append(date.getChaineJour())
               .append(date.getChaineAnnee().substring(2, 4));
            if (flag == 0) break;
         case 6:
            retour.append(date.getChaineMois())
               .append(date.getChaineJour())
               .append(date.getChaineAnnee());
            if (flag == 0) break;
         // Time layouts 9, 10, 12 and 11 start from the converted hour text. Layout 12 separates
         // parts with ':', and layout 11 adds the first two characters of the milliseconds string.
         case 9:
            retour.append(tmpText)
               .append(time.getChaineMinute());
            if (flag == 0) break;
         case 10:
            retour.append(tmpText)
               .append(time.getChaineMinute())
               .append(time.getChaineSeconde());
            if (flag == 0) break;
         case 12:
            retour.append(tmpText)
               .append(':')
               .append(time.getChaineMinute())
               .append(':')
               .append(time.getChaineSeconde());
            if (flag == 0) break;
         case 11:
            retour.append(tmpText)
               .append(time.getChaineMinute())
               .append(time.getChaineSeconde())
               .append(time.getChaineMilliseconde().substring(0, 2));
            if (flag == 0) break;
         case 0:
            retour.append(textField.getText());
            break;
         default:
            break;
      }
      return retour.toString();
   }

   /**
    * Walks the mask again with the same longest-first matching as buildMask and fills two buffers.
    * retour is the display text, with names and fixed characters; valeurSaisie holds only
    * characters for edit positions. The edit text is written into the field and the display text
    * returned. Without the value that dateMode needs, the field is cleared and an empty string
    * returned.
    */
   public String formatDisplay()
   {
      StringBuffer retour = new StringBuffer();
      StringBuffer valeurSaisie = new StringBuffer();

      if ((dateMode) && (date == null))
      {
         textField.setText("");
         return "";
      }
      if ((!dateMode) && (time == null))
      {
         textField.setText("");
         return "";
      }

      String maskString = mask;
      int parseVal;
      StringCharacterIterator iter = new StringCharacterIterator(maskString);
      for (char c = iter.first();
         iter.getIndex() < iter.getEndIndex();
         c = iter.next())
      {
         switch (c)
         {
         case 'A':
            if (dateMode)
            {
               // Year forms add the full year, or its last two characters, to both texts.
               if (maskString.indexOf(litteraux[20], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineAnnee());
                  valeurSaisie.append(date.getChaineAnnee());
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[18], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineAnnee().substring(2, 4));
                  valeurSaisie.append(date.getChaineAnnee().substring(2, 4));
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               retour.append('A');
               if (flag == 0) break;
            }
            // For the AM/PM form, an AM time writes the index-5 marker to both texts, and any
            // other time writes the index-6 marker.
            if (maskString.indexOf(litteraux[5], iter.getIndex()) == iter.getIndex())
            {
               amPm:
               {
                  if (time.getAMPM().equals(litteraux[5]))
                  {
                     retour.append(litteraux[5]);
                     valeurSaisie.append(litteraux[5]);
                     if (flag == 0) break amPm;
                  }
                  if (time.getAMPM().equals(litteraux[6]))
                  {
                     retour.append(litteraux[6]);
                     valeurSaisie.append(litteraux[6]);
                     if (flag != 0)
                     {
                        retour.append(litteraux[6]);
                        valeurSaisie.append(litteraux[6]);
                     }
                  }
                  else
                  {
                     retour.append(litteraux[6]);
                     valeurSaisie.append(litteraux[6]);
                  }
               }
               iter.setIndex(iter.getIndex() + 1);
               if (flag == 0) break;
            }
            retour.append('A');
            valeurSaisie.append(litteraux[5]);
            if (flag == 0) break;
         case 'Y':
            if (dateMode)
            {
               if (maskString.indexOf(litteraux[14], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineAnnee());
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[16], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineAnnee());
                  valeurSaisie.append(date.getChaineAnnee());
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               retour.append('Y');
               if (flag == 0) break;
            }
            retour.append('Y');
            if (flag == 0) break;
         case 'M':
            if (dateMode)
            {
               // Month names appear only in the display text. The two-digit month enters the edit
               // text only without compactPattern, matching the month positions that buildMask
               // made.
               if (maskString.indexOf(litteraux[8], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getMoisEnLettre());
                  if (!compactPattern)
                     valeurSaisie.append(date.getChaineMois());
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[19], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getMoisEnLettreSur3());
                  if (!compactPattern)
                     valeurSaisie.append(date.getChaineMois());
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[22], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineMois());
                  valeurSaisie.append(date.getChaineMois());
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               // A lone M shows a month below 10 without its leading zero by taking character 1 of
               // the two-digit string, so "05" shows as "5". The edit text keeps both digits for
               // the two positions.
               parseVal = Integer.parseInt(date.getChaineMois());
               if (parseVal < 10)
               {
                  retour.append(date.getChaineMois().charAt(1));
                  if (flag != 0) retour.append(date.getChaineMois());
               }
               else
               {
                  retour.append(date.getChaineMois());
               }
               valeurSaisie.append(date.getChaineMois());
               if (flag == 0) break;
            }
            // Outside date mode the two-letter form at index 22 is minutes, as it is in buildMask.
            if (maskString.indexOf(litteraux[22], iter.getIndex()) == iter.getIndex())
            {
               retour.append(time.getChaineMinute());
               valeurSaisie.append(time.getChaineMinute());
               iter.setIndex(iter.getIndex() + 1);
               if (flag == 0) break;
            }
            retour.append('M');
            if (flag == 0) break;
         case 'J':
            if (dateMode)
            {
               // Day names enter the display text only, because buildMask gave them no edit
               // positions.
               if (maskString.indexOf(litteraux[10], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getJourEnLettre());
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[21], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getJourEnLettreSur3());
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[12], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineJour());
                  valeurSaisie.append(date.getChaineJour());
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               // Same single-digit display rule as for the lone M.
               parseVal = Integer.parseInt(date.getChaineJour());
               if (parseVal < 10)
               {
                  retour.append(date.getChaineJour().charAt(1));
                  if (flag != 0) retour.append(date.getChaineJour());
               }
               else
               {
                  retour.append(date.getChaineJour());
               }
               valeurSaisie.append(date.getChaineJour());
               if (flag == 0) break;
            }
            retour.append('J');
            if (flag == 0) break;
         case 'D':
            if (dateMode)
            {
               if (maskString.indexOf(litteraux[17], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getJourEnLettre());
                  iter.setIndex(iter.getIndex() + 3);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[11], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getJourEnLettreSur3());
                  iter.setIndex(iter.getIndex() + 2);
                  if (flag == 0) break;
               }
               if (maskString.indexOf(litteraux[15], iter.getIndex()) == iter.getIndex())
               {
                  retour.append(date.getChaineJour());
                  valeurSaisie.append(date.getChaineJour());
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               parseVal = Integer.parseInt(date.getChaineJour());
               if (parseVal < 10)
               {
                  retour.append(date.getChaineJour().charAt(1));
                  if (flag != 0) retour.append(date.getChaineJour());
               }
               else
               {
                  retour.append(date.getChaineJour());
               }
               valeurSaisie.append(date.getChaineJour());
               if (flag == 0) break;
            }
            retour.append('D');
            if (flag == 0) break;
         case 'H':
            // In a date-and-time field without a parsed time, hour, minute, second and hundredth
            // forms show placeholder characters in the display text and add nothing to the edit
            // text.
            if (!dateMode || withTime)
            {
               if (maskString.indexOf(litteraux[9], iter.getIndex()) == iter.getIndex())
               {
                  if (withTime && (time == null))
                  {
                     retour.append(placeholder).append(placeholder);
                     if (flag != 0)
                     {
                        retour.append(time.getChaineHeure());
                        valeurSaisie.append(time.getChaineHeure());
                     }
                  }
                  else
                  {
                     retour.append(time.getChaineHeure());
                     valeurSaisie.append(time.getChaineHeure());
                  }
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               if (withTime && (time == null))
               {
                  retour.append(placeholder);
                  if (flag == 0) break;
               }
               // A lone H drops the leading zero of hours below 10 in the display text only.
               parseVal = Integer.parseInt(time.getChaineHeure());
               if (parseVal < 10)
               {
                  retour.append(time.getChaineHeure().charAt(1));
                  if (flag != 0) retour.append(time.getChaineHeure());
               }
               else
               {
                  retour.append(time.getChaineHeure());
               }
               valeurSaisie.append(time.getChaineHeure());
               if (flag == 0) break;
            }
            retour.append('H');
            if (flag == 0) break;
         case 'm':
            if (!dateMode || withTime)
            {
               if (maskString.indexOf(litteraux[13], iter.getIndex()) == iter.getIndex())
               {
                  if (withTime && (time == null))
                  {
                     retour.append(placeholder).append(placeholder);
                     if (flag != 0)
                     {
                        retour.append(time.getChaineMinute());
                        valeurSaisie.append(time.getChaineMinute());
                     }
                  }
                  else
                  {
                     retour.append(time.getChaineMinute());
                     valeurSaisie.append(time.getChaineMinute());
                  }
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               retour.append('m');
               if (flag == 0) break;
            }
            retour.append('m');
            if (flag == 0) break;
         case 'S':
            if (!dateMode || withTime)
            {
               if (maskString.indexOf(litteraux[7], iter.getIndex()) == iter.getIndex())
               {
                  if (withTime && (time == null))
                  {
                     retour.append(placeholder).append(placeholder);
                     if (flag != 0)
                     {
                        retour.append(time.getChaineSeconde());
                        valeurSaisie.append(time.getChaineSeconde());
                     }
                  }
                  else
                  {
                     retour.append(time.getChaineSeconde());
                     valeurSaisie.append(time.getChaineSeconde());
                  }
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               retour.append('S');
               if (flag == 0) break;
            }
            retour.append('S');
            if (flag == 0) break;
         case 'C':
            if (!dateMode || withTime)
            {
               // Hundredths are the first two characters of the milliseconds string.
               if (maskString.indexOf(litteraux[23], iter.getIndex()) == iter.getIndex())
               {
                  if (withTime && (time == null))
                  {
                     retour.append(placeholder).append(placeholder);
                     if (flag != 0)
                     {
                        retour.append(time.getChaineMilliseconde().substring(0, 2));
                        valeurSaisie.append(time.getChaineMilliseconde().substring(0, 2));
                     }
                  }
                  else
                  {
                     retour.append(time.getChaineMilliseconde().substring(0, 2));
                     valeurSaisie.append(time.getChaineMilliseconde().substring(0, 2));
                  }
                  iter.setIndex(iter.getIndex() + 1);
                  if (flag == 0) break;
               }
               retour.append('C');
               if (flag == 0) break;
            }
            retour.append('C');
            if (flag == 0) break;
         default:
            retour.append(c);
            break;
         }
         if (flag != 0) break;
      }

      // The edit text replaces the field's content, so the field shows the value just formatted.
      textField.setText(valeurSaisie.toString());
      return retour.toString();
   }

   public String getText()
   {
      return textField.getText();
   }

   /**
    * <p>Renvoie la date du masque de saisie.</p>
    */
   public WDDate getDate()
   {
      return date;
   }

   /**
    * Loads a stored value. It clears date and time, parses newValue in the layout of mode, passes
    * formatValue's result to the owner, and returns formatDisplay's display text, which also
    * rewrites the edit text. Nothing here checks the ranges of the numbers read.
    */
   public String setValue2(String newValue)
   {
      time = null;
      date = null;
      switch (mode)
      {
         case 1: // AAAAMMJJ
            // Only the leading digits count, and with fewer than eight the date stays null.
            // Example: "12345678" gives year 1234, month 56 and day 78, all stored as read.
            newValue = digitsOnly(newValue);
            if (newValue.length() < 8)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            date.setAnneeSansVerif(Integer.parseInt(newValue.substring(0, 4)));
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(4, 6)));
            date.setJourSansVerif(Integer.parseInt(newValue.substring(6, 8)));
            if (flag == 0) break;
         case 3: // Date avec séparateurs.
            // Fields sit at fixed positions, with one separator character at 4 and at 7 that is
            // not checked. A non-number in a field leaves date null.
            if (newValue.length() < 10)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            try
            {
               date.setAnneeSansVerif(Integer.parseInt(newValue.substring(0, 4)));
               date.setMoisSansVerif(Integer.parseInt(newValue.substring(5, 7)));
               date.setJourSansVerif(Integer.parseInt(newValue.substring(8, 10)));
               break;
            }
            catch (Exception e)
            {
               date = null;
               if (flag == 0) break;
            }
         case 8: // Date et heure.
            // The date comes from the first eight digits, then the hour from 8..10, the minute
            // from 10..12 and the second from 12..14. Missing minutes and seconds become zero.
            newValue = digitsOnly(newValue);
            dateSet:
            {
               if (newValue.length() < 8)
               {
                  date = null;
                  if (flag == 0) break dateSet;
               }
               date = new WDDate();
               date.setAnneeSansVerif(Integer.parseInt(newValue.substring(0, 4)));
               date.setMoisSansVerif(Integer.parseInt(newValue.substring(4, 6)));
               date.setJourSansVerif(Integer.parseInt(newValue.substring(6, 8)));
            }
            if (newValue.length() < 10)
            {
               time = null;
               if (flag == 0) break;
            }
            time = new WDHeure();
            hourSet:
            {
               // On a 12-hour clock, 0 becomes 12 with the index-5 marker, 12 stays 12 with the
               // index-6 marker, and hours above 12 lose 12 with the index-6 marker, so 13 becomes
               // 1. Other hours keep their value with the index-5 marker. Modes 9, 10, 12 and 11
               // repeat this conversion.
               if (twelveHour)
               {
                  int hour = Integer.parseInt(newValue.substring(8, 10));
                  if (hour == 0)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[5]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour == 12)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour > 12)
                  {
                     time.setHeureSansVerif(hour - 12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  time.setHeureSansVerif(hour);
                  time.setAMPM(litteraux[5]);
                  if (flag != 0) time.setHeureSansVerif(Integer.parseInt(newValue.substring(8, 10)));
               }
               else
               {
                  time.setHeureSansVerif(Integer.parseInt(newValue.substring(8, 10)));
               }
            }
            if (newValue.length() < 12)
            {
               time.setMinuteSansVerif(0);
               time.setSecondeSansVerif(0);
               if (flag == 0) break;
            }
            time.setMinuteSansVerif(Integer.parseInt(newValue.substring(10, 12)));
            if (newValue.length() < 14)
            {
               time.setSecondeSansVerif(0);
               if (flag == 0) break;
            }
            time.setSecondeSansVerif(Integer.parseInt(newValue.substring(12, 14)));
            if (flag == 0) break;
         case 2: // AAMMJJ
            newValue = digitsOnly(newValue);
            if (newValue.length() < 6)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            // Two-digit years get 2000 added, so every year read here falls in 2000..2099.
            date.setAnneeSansVerif(2000 + Integer.parseInt(newValue.substring(0, 2)));
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(2, 4)));
            date.setJourSansVerif(Integer.parseInt(newValue.substring(4, 6)));
            if (flag == 0) break;
         case 5: // JJMMAA
            newValue = digitsOnly(newValue);
            if (newValue.length() < 2)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            // Day first. With fewer digits the later parts are not set on the new WDDate, and the
            // date is kept.
            date.setJourSansVerif(Integer.parseInt(newValue.substring(0, 2)));
            if (newValue.length() < 4)
               break;
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(2, 4)));
            if (newValue.length() < 6)
               break;
            date.setAnneeSansVerif(2000 + Integer.parseInt(newValue.substring(4, 6)));
            if (flag == 0) break;
         case 4: // JJMMAAAA
            newValue = digitsOnly(newValue);
            if (newValue.length() < 2)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            date.setJourSansVerif(Integer.parseInt(newValue.substring(0, 2)));
            if (newValue.length() < 4)
               break;
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(2, 4)));
            if (newValue.length() < 8)
               break;
            date.setAnneeSansVerif(Integer.parseInt(newValue.substring(4, 8)));
            if (flag == 0) break;
         case 7: // MMJJAA
            newValue = digitsOnly(newValue);
            if (newValue.length() < 4)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            // Month and day first; a missing year is not set.
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(0, 2)));
            date.setJourSansVerif(Integer.parseInt(newValue.substring(2, 4)));
            if (newValue.length() < 6)
               break;
            date.setAnneeSansVerif(2000 + Integer.parseInt(newValue.substring(4, 6)));
            if (flag == 0) break;
         case 6: // MMJJAAAA
            newValue = digitsOnly(newValue);
            if (newValue.length() < 4)
            {
               date = null;
               if (flag == 0) break;
            }
            date = new WDDate();
            date.setMoisSansVerif(Integer.parseInt(newValue.substring(0, 2)));
            date.setJourSansVerif(Integer.parseInt(newValue.substring(2, 4)));
            if (newValue.length() < 8)
               break;
            date.setAnneeSansVerif(Integer.parseInt(newValue.substring(4, 8)));
            if (flag == 0) break;
         case 9: // HHMM
            // Hour from the first two digits, minutes from the next two or zero; seconds and
            // milliseconds are zero.
            newValue = digitsOnly(newValue);
            if (newValue.length() < 2)
            {
               time = null;
               if (flag == 0) break;
            }
            time = new WDHeure();
            hourSet:
            {
               if (twelveHour)
               {
                  int hour = Integer.parseInt(newValue.substring(0, 2));
                  if (hour == 0)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[5]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour == 12)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour > 12)
                  {
                     time.setHeureSansVerif(hour - 12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  time.setHeureSansVerif(hour);
                  time.setAMPM(litteraux[5]);
                  if (flag != 0) time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
               else
               {
                  time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
            }
            if (newValue.length() >= 4)
            {
               time.setMinuteSansVerif(Integer.parseInt(newValue.substring(2, 4)));
               if (flag != 0) time.setMinuteSansVerif(0);
            }
            else
            {
               time.setMinuteSansVerif(0);
            }
            time.setSecondeSansVerif(0);
            time.setMillisecondeSansVerif(0);
            if (flag == 0) break;
         case 10: // HHMMSS
            // Same hour handling; minutes and seconds become zero when their digits are absent.
            newValue = digitsOnly(newValue);
            if (newValue.length() < 2)
            {
               time = null;
               if (flag == 0) break;
            }
            time = new WDHeure();
            hourSet:
            {
               if (twelveHour)
               {
                  int hour = Integer.parseInt(newValue.substring(0, 2));
                  if (hour == 0)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[5]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour == 12)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour > 12)
                  {
                     time.setHeureSansVerif(hour - 12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  time.setHeureSansVerif(hour);
                  time.setAMPM(litteraux[5]);
                  if (flag != 0) time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
               else
               {
                  time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
            }
            secondSet:
            {
               if (newValue.length() >= 4)
               {
                  time.setMinuteSansVerif(Integer.parseInt(newValue.substring(2, 4)));
                  if (newValue.length() >= 6)
                  {
                     time.setSecondeSansVerif(Integer.parseInt(newValue.substring(4, 6)));
                     if (flag == 0) break secondSet;
                  }
                  time.setSecondeSansVerif(0);
                  if (flag != 0)
                  {
                     time.setMinuteSansVerif(0);
                     time.setSecondeSansVerif(0);
                  }
               }
               else
               {
                  time.setMinuteSansVerif(0);
                  time.setSecondeSansVerif(0);
               }
            }
            time.setMillisecondeSansVerif(0);
            if (flag == 0) break;
         case 12: // Heure avec séparateurs.
            // Fields at positions 0..2, 3..5 and 6..8, with separator characters skipped. Any
            // parse error leaves time null.
            if (newValue.length() < 2)
            {
               time = null;
               if (flag == 0) break;
            }
            try
            {
               time = new WDHeure();
               hourSet:
               {
                  if (twelveHour)
                  {
                     int hour = Integer.parseInt(newValue.substring(0, 2));
                     if (hour == 0)
                     {
                        time.setHeureSansVerif(12);
                        time.setAMPM(litteraux[5]);
                        if (flag == 0) break hourSet;
                     }
                     if (hour == 12)
                     {
                        time.setHeureSansVerif(12);
                        time.setAMPM(litteraux[6]);
                        if (flag == 0) break hourSet;
                     }
                     if (hour > 12)
                     {
                        time.setHeureSansVerif(hour - 12);
                        time.setAMPM(litteraux[6]);
                        if (flag == 0) break hourSet;
                     }
                     time.setHeureSansVerif(hour);
                     time.setAMPM(litteraux[5]);
                     if (flag != 0) time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
                  }
                  else
                  {
                     time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
                  }
               }
               secondSet:
               {
                  if (newValue.length() >= 5)
                  {
                     time.setMinuteSansVerif(Integer.parseInt(newValue.substring(3, 5)));
                     if (newValue.length() >= 8)
                     {
                        time.setSecondeSansVerif(Integer.parseInt(newValue.substring(6, 8)));
                        if (flag == 0) break secondSet;
                     }
                     time.setSecondeSansVerif(0);
                     if (flag != 0)
                     {
                        time.setMinuteSansVerif(0);
                        time.setSecondeSansVerif(0);
                     }
                  }
                  else
                  {
                     time.setMinuteSansVerif(0);
                     time.setSecondeSansVerif(0);
                  }
               }
               time.setMillisecondeSansVerif(0);
               break;
            }
            catch (Exception e)
            {
               time = null;
               if (flag == 0) break;
            }
         case 11: // HHMMSSCC
            newValue = digitsOnly(newValue);
            if (newValue.length() < 2)
            {
               time = null;
               if (flag == 0) break;
            }
            time = new WDHeure();
            hourSet:
            {
               if (twelveHour)
               {
                  int hour = Integer.parseInt(newValue.substring(0, 2));
                  if (hour == 0)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[5]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour == 12)
                  {
                     time.setHeureSansVerif(12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  if (hour > 12)
                  {
                     time.setHeureSansVerif(hour - 12);
                     time.setAMPM(litteraux[6]);
                     if (flag == 0) break hourSet;
                  }
                  time.setHeureSansVerif(hour);
                  time.setAMPM(litteraux[5]);
                  if (flag != 0) time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
               else
               {
                  time.setHeureSansVerif(Integer.parseInt(newValue.substring(0, 2)));
               }
            }
            // Later parts are read only when enough digits exist; with fewer than four digits,
            // minutes, seconds and milliseconds are all zero.
            if (newValue.length() >= 4)
            {
               time.setMinuteSansVerif(Integer.parseInt(newValue.substring(2, 4)));
               if (newValue.length() >= 6)
               {
                  time.setSecondeSansVerif(Integer.parseInt(newValue.substring(4, 6)));
                  if (newValue.length() >= 8)
                  {
                     time.setSecondeSansVerif(Integer.parseInt(newValue.substring(6, 8)));
                     if (flag == 0) break;
                  }
                  time.setMillisecondeSansVerif(0);
                  if (flag == 0) break;
               }
               time.setSecondeSansVerif(0);
               time.setMillisecondeSansVerif(0);
               if (flag == 0) break;
            }
            time.setMinuteSansVerif(0);
            time.setSecondeSansVerif(0);
            time.setMillisecondeSansVerif(0);
            if (flag == 0) break;
         case 0: // Valeur brute.
            // In date mode the raw value is written into the field and parsed back through the
            // segments; in a time field, time stays null.
            if (dateMode)
            {
               textField.setText(newValue);
               date = parseDate(textField.getText());
            }
            break;
         default:
            break;
      }

      // The owner is notified before formatDisplay runs, so the stored form is sent even when the
      // display then clears the field.
      owner.modifValeur(formatValue());
      return formatDisplay();
   }

   /**
    * Reads a date back from edit text. Each segment's characters are cut from str at its untrimmed
    * index minus tokenStart, for getHeight() characters. The iterator then skips the repeated
    * entries of that segment: three for the four-digit year and one for two-position segments. A
    * missing month or year comes from a new WDDate(), and any failure returns null.
    */
   public WDDate parseDate(String str)
   {
      String annee = "";
      String jour = "";
      String mois = "";
      try
      {
         String valeurSaisie;
         for (Iterator i = tokens.iterator();
            i.hasNext();
            )
         {
            Segment curr = (Segment)i.next();
            if (curr == null)
               continue;

            valeurSaisie = str.substring(curr.getIndex() - tokenStart, curr.getIndex() - tokenStart + curr.getHeight());
            switch (curr.getWidth())
            {
               case 0: // Année sur quatre chiffres.
                  // A four-digit year is used whole when complete, or as its first three digits
                  // when only the last position is empty.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     annee = valeurSaisie;
                  else if (valeurSaisie.indexOf(placeholder) == 3)
                     annee = valeurSaisie.substring(0, 3) + "";
                  // Le segment occupe quatre positions.
                  i.next();
                  i.next();
                  i.next();
                  if (flag == 0) continue;
               case 1: // Année sur deux chiffres.
                  // A two-digit year is used only when complete, after the prefix at index 47.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     annee = litteraux[47] + valeurSaisie;
                  i.next();
                  if (flag == 0) continue;
               case 4: // Mois sur deux chiffres.
                  // Months and days take both digits when complete, or the first digit alone when
                  // only it was typed, so "1_" reads as "1". An empty first position leaves the
                  // part empty.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     mois = valeurSaisie;
                  if (((valeurSaisie.indexOf(placeholder) != -1) || (flag != 0)) && (valeurSaisie.charAt(0) != placeholder))
                     mois = valeurSaisie.charAt(0) + "";
                  i.next();
                  if (flag == 0) continue;
               case 5: // Mois sur un chiffre.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     mois = valeurSaisie;
                  if (((valeurSaisie.indexOf(placeholder) != -1) || (flag != 0)) && (valeurSaisie.charAt(0) != placeholder))
                     mois = valeurSaisie.charAt(0) + "";
                  i.next();
                  if (flag == 0) continue;
               case 8: // Jour sur deux chiffres.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     jour = valeurSaisie;
                  if (((valeurSaisie.indexOf(placeholder) != -1) || (flag != 0)) && (valeurSaisie.charAt(0) != placeholder))
                     jour = valeurSaisie.charAt(0) + "";
                  i.next();
                  if (flag == 0) continue;
               case 9: // Jour sur un chiffre.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     jour = valeurSaisie;
                  if (((valeurSaisie.indexOf(placeholder) != -1) || (flag != 0)) && (valeurSaisie.charAt(0) != placeholder))
                     jour = valeurSaisie.charAt(0) + "";
                  i.next();
                  if (flag == 0) continue;
               default:
                  break;
            }
            if (flag != 0) break;
         }

         if (jour.equals(""))
         {
            if (mask.indexOf("") != -1)
               return null; // Pas de jour, pas de date.

            // A missing day becomes the string at index 1.
            jour = litteraux[1];
            if (flag != 0) return null;
         }

         if (mois.equals(""))
            mois = defaultMonth();

         if (annee.equals(""))
            annee = defaultYear();

         // The parts are concatenated in year, month, day order into the WDDate constructor
         // string.
         return new WDDate(annee + mois + jour);
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * Reads a time back from edit text by the same slicing as parseDate. Text shorter than tokens
    * gives null, and so does a missing hour. Missing minutes, seconds and hundredths become the
    * string at index 0. The AM/PM segment sets the marker at index 5 or 6, or empty for other
    * text.
    */
   public WDHeure parseTime(String str)
   {
      String heure = "";
      String minute = "";
      String second = "";
      String centieme = "";
      String midi = "";
      try
      {
         String valeurSaisie;
         Segment curr;
         if (str.length() < tokens.size())
            return null;

         for (Iterator i = tokens.iterator();
            i.hasNext();
            )
         {
            curr = (Segment)i.next();
            if (curr == null)
               continue;

            valeurSaisie = str.substring(curr.getIndex() - tokenStart, curr.getIndex() - tokenStart + curr.getHeight());
            switch (curr.getWidth())
            {
               case 10:
               case 11: // Heure.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                     heure = valeurSaisie;
                  if (((valeurSaisie.indexOf(placeholder) != -1) || (flag != 0)) && (valeurSaisie.charAt(0) != placeholder))
                     heure = valeurSaisie.charAt(0) + "";
                  // Le WDHeure stocke l'heure de 1 à 12 avec la marque AM ou PM.
                  if (twelveHour && !heure.equals(""))
                  {
                     try
                     {
                        int intHeure = Integer.parseInt(heure);
                        if (intHeure == 0)
                        {
                           heure = litteraux[2];
                           if (flag == 0) continue;
                        }
                        if (intHeure > 12)
                           heure = (intHeure - 12) + "";
                        continue;
                     }
                     catch (Exception e)
                     {
                        heure = "";
                        if (flag == 0) continue;
                     }
                  }
                  else
                     continue;
               case 12: // Minutes.
                  // Minutes, seconds and hundredths are taken whole when complete, or as the first
                  // digit when only it was typed; an empty first position leaves the part
                  // unchanged.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                  {
                     minute = valeurSaisie;
                     if (flag == 0) continue;
                  }
                  if (valeurSaisie.charAt(0) == placeholder)
                     continue;
                  minute = valeurSaisie.charAt(0) + "";
                  if (flag == 0) continue;
               case 13: // Secondes.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                  {
                     second = valeurSaisie;
                     if (flag == 0) continue;
                  }
                  if (valeurSaisie.charAt(0) == placeholder)
                     continue;
                  second = valeurSaisie.charAt(0) + "";
                  if (flag == 0) continue;
               case 14: // Centièmes.
                  if (valeurSaisie.indexOf(placeholder) == -1)
                  {
                     centieme = valeurSaisie;
                     if (flag == 0) continue;
                  }
                  if (valeurSaisie.charAt(0) == placeholder)
                     continue;
                  centieme = valeurSaisie.charAt(0) + "";
                  if (flag == 0) continue;
               case 16: // AM ou PM.
                  if (valeurSaisie.equals(litteraux[5]))
                  {
                     midi = litteraux[5];
                     if (flag == 0) continue;
                  }
                  if (valeurSaisie.equals(litteraux[6]))
                  {
                     midi = litteraux[6];
                     if (flag == 0) continue;
                  }
                  midi = "";
                  if (flag == 0) continue;
                  break;
               default:
                  break;
            }
            if (flag != 0) break;
         }

         if (heure.equals(""))
            return null;

         if (minute.equals(""))
            minute = litteraux[0];

         if (second.equals(""))
            second = litteraux[0];

         if (centieme.equals(""))
            centieme = litteraux[0];

         // Hours, minutes and seconds form the WDHeure string. Hundredths become milliseconds by
         // multiplying by 10, so "45" gives 450.
         WDHeure retour = new WDHeure(heure + minute + second);
         retour.setAMPM(midi);
         retour.setMillisecondeSansVerif(Integer.parseInt(centieme) * 10);
         return retour;
      }
      catch (Exception e)
      {
         return null;
      }
   }

   private String defaultMonth()
   {
      // Month string of a WDDate made with no arguments; parseDate uses it when no month was read.
      return new WDDate().getChaineMois();
   }

   private String defaultYear()
   {
      // Year string of a WDDate made with no arguments; parseDate uses it when no year was read.
      return new WDDate().getChaineAnnee();
   }

   /**
    * <p>Description : Renvoie les chiffres du début de la chaîne, jusqu'au premier caractère non numérique.</p>
    */
   public String digitsOnly(String date)
   {
      // Example: "12:34" gives "12", and a string starting with a non-digit gives an empty result,
      // which the length checks in setValue2 treat as too short.
      StringBuffer buffer = new StringBuffer("");
      int index = 0;
      char currChar;
      while (index < date.length())
      {
         currChar = date.charAt(index);
         if (Character.isDigit(currChar))
         {
            buffer.append(currChar);
            if (flag == 0)
            {
               index++;
               continue;
            }
         }
         return buffer.toString();
      }
      return buffer.toString();
   }

   public boolean matchesShortPattern()
   {
      // String.matches tests the whole mask, not a part of it, against the regular expression at
      // index 45.
      return mask.matches(litteraux[45]);
   }

   public boolean matchesLongPattern()
   {
      // Whole-mask test against the regular expression at index 46.
      return mask.matches(litteraux[46]);
   }

   public boolean isValid()
   {
      return false;
   }

   public int getOffset()
   {
      return offset;
   }

   public int getSelStart()
   {
      return selStart;
   }

   public int getSelEnd()
   {
      return selEnd;
   }

   // Première étape du décodage des littéraux.
   private static char[] toXorChars(String str)
   {
      char[] list = str.toCharArray();

      // Only arrays of exactly one character get this extra XOR with 65; other lengths pass
      // through unchanged.
      if (list.length < 2 && list.length > 0)
         list[0] = (char)(list[0] ^ 65);

      return list;
   }

   // Décodage des littéraux par une clé cyclique de cinq valeurs.
   private static String decodeLiteral(char[] chaineCrypte)
   {
      for (int i = 0; i < chaineCrypte.length; i++)
      {
         int key;
         // The key is chosen by position modulo 5. The array is changed in place, and the result
         // is interned so equal literals share one String.
         switch (i % 5)
         {
            case 0:
               key = 85;
               break;
            case 1:
               key = 43;
               break;
            case 2:
               key = 126;
               break;
            case 3:
               key = 78;
               break;
            default:
               key = 65;
               break;
         }
         chaineCrypte[i] = (char)(chaineCrypte[i] ^ key);
      }

      return new String(chaineCrypte).intern();
   }

   // noms sous lesquels les champs de saisie appellent le masque
   public String formaterTexte(String texte) { return setValue2(texte); }

   /**
    * getTexteAffiche returns the raw edit text, not the display text built by formatDisplay.
    */
   public String getTexteAffiche() { return getText(); }

   public int getDebutSelection() { return getSelStart(); }

   public int getFinSelection() { return getSelEnd(); }
}
