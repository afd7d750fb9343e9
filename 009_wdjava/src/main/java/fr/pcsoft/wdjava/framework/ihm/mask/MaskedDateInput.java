package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ControlHost;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.ParseException;
import java.text.StringCharacterIterator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

public class MaskedDateInput
  implements MaskHandler
{
  /**
   * Fill character for empty positions; setPattern hands it to the MaskFormatter, and parseDate,
   * parseTime and the accept methods compare field text against it to tell typed digits from empty
   * positions.
   */
  private char placeholder = '_';
  /**
   * Picture pattern kept from the last setPattern call; updateDisplay walks it again and
   * hasAmPmMarker and the year-pattern tests read it.
   */
  private String pattern = "";
  /**
   * Replaced by setPattern with a formatter built from the derived mask; until then it holds the
   * empty-mask instance made by the constructor, or null if that constructor call threw.
   */
  private MaskFormatter formatter;
  /**
   * Mask text passed to MaskFormatter, holding one character per slot entry; buildMask trims it to
   * the span between the first and last editable field.
   */
  private StringBuffer maskedText = new StringBuffer("");
  /**
   * Created by setPattern, so every method that reads or writes the field text needs setPattern to
   * have run first.
   */
  private JFormattedTextField textField;
  /**
   * The document of textField; replaceText writes accepted characters through it directly.
   */
  private AbstractDocument document;
  /**
   * True for a date control, false for a time control; set once in the constructor and used
   * throughout to choose between parseDate and parseTime and between date and time token meanings.
   */
  private boolean dateMode = true;
  /**
   * True only when setFormat picked format code 8; it lets buildMask and updateDisplay treat the
   * hour, minute, second and hundredth tokens as fields in a date control.
   */
  private boolean dateTimeMode = false;
  /**
   * Field kind codes returned by FormatRule.getCapacity; the methods below compare against these
   * numbers as literals, so a change of value here has to be made there as well.
   */
  private static final int SLOT_YEAR4 = 0;
  private static final int SLOT_YEAR2 = 1;
  private static final int SLOT_MONTH_NAME = 2;
  private static final int SLOT_MONTH_SHORT = 3;
  private static final int SLOT_MONTH2 = 4;
  private static final int SLOT_MONTH1 = 5;
  private static final int SLOT_DAY2_A = 6;
  private static final int SLOT_DAY2_B = 7;
  private static final int SLOT_DAY_OF_MONTH = 8;
  private static final int SLOT_DAY1 = 9;
  private static final int SLOT_HOUR2 = 10;
  private static final int SLOT_HOUR_OTHER = 11;
  private static final int SLOT_MINUTE = 12;
  private static final int SLOT_SECOND = 13;
  private static final int SLOT_MILLI = 14;
  private static final int SLOT_UNUSED_15 = 15;
  private static final int SLOT_AMPM = 16;
  /**
   * Codes for the stored value layout chosen by setFormat; buildDisplayValue, reformat,
   * isLongEnough and setValue switch on the same numbers as literals.
   */
  private static final int FORMAT_RAW = 0;
  private static final int FORMAT_YYYYMMDD = 1;
  private static final int FORMAT_YYMMDD = 2;
  private static final int FORMAT_ISO_DATE = 3;
  private static final int FORMAT_DDMMYYYY = 4;
  private static final int FORMAT_DDMMYY = 5;
  private static final int FORMAT_MMDDYYYY = 6;
  private static final int FORMAT_MMDDYY = 7;
  private static final int FORMAT_DATETIME = 8;
  private static final int FORMAT_HHMM = 9;
  private static final int FORMAT_HHMMSS = 10;
  private static final int FORMAT_HHMMSSMS = 11;
  private static final int FORMAT_HH_MM_SS = 12;
  private int state = 0;
  /**
   * One entry per mask position: null for a literal, or a FormatRule repeated once for each
   * character of its field, so entries of one field are the same object and are compared by
   * identity.
   */
  private Vector slots = new Vector();
  /**
   * Slot-list and mask-text positions of the first editable field before trimming; -1 until
   * addSlot sees a field. Rule indexes are stored untrimmed, so later code subtracts slotStart to
   * reach a position in the field text.
   */
  private int slotStart = -1;
  private int textStart = -1;
  /**
   * Slot-list and mask-text positions just past the last editable field; addSlot moves them
   * forward with every field, so after the loop they mark the end of the last one.
   */
  private int slotEnd = -1;
  private int textEnd = -1;
  /**
   * Selection the caller should apply after replaceText; the accept methods and moveToNextSlot set
   * these to the next position to type over, and the two getters expose them.
   */
  private int selectionStart = 0;
  private int selectionEnd = 0;
  /**
   * Year bounds for four-digit years; acceptNumeric only checks against them when they leave the
   * 1000 to 2999 range, so with these defaults the fixed prefix logic is used instead.
   */
  private int minYear = 1900;
  private int maxYear = 2089;
  /**
   * Last parsed date and time; either may be null, in which case buildDisplayValue returns an
   * empty string and updateDisplay clears the field for the matching mode.
   */
  private WDDate date = null;
  private WDHeure time = null;
  /**
   * Stored value layout code; the constructor defaults it by mode and setFormat overrides it.
   */
  private int format = 1;
  /**
   * True when the pattern holds an AM/PM marker; it switches hour validation, hour parsing and the
   * setValue conversion to twelve-hour rules.
   */
  private boolean twelveHour = false;
  private ControlHost host;
  /**
   * True when the pattern matches either year regular expression; when set, month-name tokens get
   * no editable slot and updateDisplay adds no month digits for them.
   */
  private boolean partialYear = false;
  /**
   * Largest date kind code seen by addSlot, -1 when the pattern has no date field.
   */
  private int maxDateSlot = -1;
  /**
   * Largest time kind code seen by addSlot, -1 when none; buildDisplayValue and reformat include
   * minutes only at 12 or more, seconds at 13 or more and hundredths at 14 or more, filling
   * skipped parts with labels[5].
   */
  private int maxTimeSlot = -1;
  /**
   * String table read by index throughout: pattern tokens, mask pieces, range bounds, AM/PM
   * markers and format names are all looked up here.
   */
  private static String[] labels = {
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")),
    decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")), decodeChars(toCharBuffer("")) };

  /**
   * The flag selects a date control when true and a time control when false; no text field exists
   * until setPattern is called.
   */
  public MaskedDateInput(ControlHost paramControlHost, boolean paramBoolean) {
    this.dateMode = paramBoolean;
    this.host = paramControlHost;
    // Default stored layout: code 1 for dates, code 10 for times, until setFormat changes it.
    if (this.dateMode)
      this.format = 1;
    else {
      this.format = 10;
    }
    // An empty mask gives the field a formatter before setPattern runs; a ParseException here is
    // ignored.
    try {
      this.formatter = new MaskFormatter("");
    }
    catch (ParseException localParseException)
    {
    }
  }

  /**
   * Rebuilds the mask, slot list, formatter, text field and document from a picture pattern; any
   * text and document held before are replaced by new instances.
   */
  public void setPattern(String paramString) {
    // A StringBuffer never equals a String, so this branch runs on every call and each pattern
    // starts from an empty mask and slot list, which buildMask then appends to.
    if (!this.maskedText.equals("")) {
      this.maskedText = new StringBuffer();
      this.slots.clear();
    }
    // Reset so that addSlot can record the first field and the largest kind codes afresh for this
    // pattern.
    this.maxDateSlot = -1;
    this.maxTimeSlot = -1;
    this.slotStart = -1;
    this.textStart = -1;
    this.slotEnd = -1;
    this.textEnd = -1;
    // A pattern equal to the table entry labels[27] is replaced by a mode-specific pattern:
    // labels[30] for dates, labels[29] for times.
    if (paramString.equals(labels[27])) {
      if (this.dateMode)
        paramString = labels[30];
      else {
        paramString = labels[29];
      }
    }
    this.pattern = paramString;
    // Computed before buildMask because buildMask reads partialYear to decide whether month-name
    // tokens get an editable slot.
    this.partialYear = ((hasShortYearPattern()) || (hasFullYearPattern()));
    // Produces the trimmed mask and, as a side effect, fills slots and the start and end offsets.
    String str = buildMask(paramString);
    try {
      this.formatter = new MaskFormatter(str);
    } catch (ParseException localParseException) {
      // A mask that MaskFormatter rejects raises an error through WDAPIJava.throwError with the
      // message for labels[28].
      WDAPIJava.throwError(WDMSG.getFormattedMessage(labels[28]));
    }

    // The placeholder must be set on the formatter before the text field is created on it so empty
    // positions show this character.
    this.formatter.setPlaceholderCharacter(this.placeholder);
    // A fresh field each time, so any caller holding the previous field or document keeps a stale
    // one.
    this.textField = new JFormattedTextField(this.formatter);
    this.document = ((AbstractDocument)this.textField.getDocument());
    // Read after the pattern is stored because hasAmPmMarker searches this.pattern.
    this.twelveHour = hasAmPmMarker();
  }

  /**
   * Walks the pattern one character at a time, matching multi-character tokens at the current
   * index and adding one slot entry per mask character through addSlot; then trims both slots and
   * mask text to the editable span.
   */
  private String buildMask(String paramString) {
    StringCharacterIterator localStringCharacterIterator = new StringCharacterIterator(paramString);
    char c1 = localStringCharacterIterator.first();
    // A token matches when indexOf from the current index returns that same index, that is, the
    // pattern starts with the token there. After a match, setIndex moves to the token's last
    // character and the next() at the bottom steps past it; for a four-character token at index 5,
    // setIndex(8) and next() lands on 9.
    while (localStringCharacterIterator.getIndex() < localStringCharacterIterator.getEndIndex()) {
      switch (c1) {
      case 'M':
        if (this.dateMode) {
          // Four-character month token: with no year-style pattern it becomes a two-wide numeric
          // month slot of kind 4, otherwise a kind 2 rule that adds no slot at all.
          if (paramString.indexOf(labels[14], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            if (!this.partialYear)
              addSlot(new FormatRule(this, "", 0, 4, 2), c1);
            else
              addSlot(new FormatRule(this, "", 0, 2, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (paramString.indexOf(labels[11], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            if (!this.partialYear)
              addSlot(new FormatRule(this, "", 0, 4, 2), c1);
            else
              addSlot(new FormatRule(this, "", 0, 3, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          } else if (paramString.indexOf(labels[16], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 4, 2), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            // A lone M becomes a kind 5 slot, two wide; no index change is needed since the token
            // is one character.
            addSlot(new FormatRule(this, "", 0, 5, 2), c1);
          } } else if (paramString.indexOf(labels[16], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          addSlot(new FormatRule(this, "", 0, 12, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(null, c1);
        }break;
      case 'A':
        if (this.dateMode) {
          // A four-character year token gives a four-wide kind 0 slot; the two-character token
          // gives a two-wide kind 1 slot; anything else is literal.
          if (paramString.indexOf(labels[26], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 0, 4), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (paramString.indexOf(labels[21], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 1, 2), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            addSlot(null, c1);
          } } else if (paramString.indexOf(labels[1], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          addSlot(new FormatRule(this, "", 0, 16, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(null, c1);
        }break;
      case 'J':
        if (this.dateMode) {
          // Four- and three-character day tokens map to kinds 6 and 7 with width 0, which addSlot
          // ignores, so day names are shown by updateDisplay but never typed.
          if (paramString.indexOf(labels[22], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 6, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          } else if (paramString.indexOf(labels[23], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 7, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          } else if (paramString.indexOf(labels[25], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            // Two-character day token gives kind 8, a lone J gives kind 9; both are two wide.
            addSlot(new FormatRule(this, "", 0, 8, 2), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            addSlot(new FormatRule(this, "", 0, 9, 2), c1);
          } } else {
          // In a time control a J is kept as a literal.
          addSlot(null, c1);
        }
        break;
      case 'D':
        if (this.dateMode) {
          // D follows the same rules as J, with its own token entries from the table.
          if (paramString.indexOf(labels[13], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 6, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          } else if (paramString.indexOf(labels[18], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 7, 0), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          } else if (paramString.indexOf(labels[10], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 8, 2), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            addSlot(new FormatRule(this, "", 0, 9, 2), c1);
          } } else {
          addSlot(null, c1);
        }
        break;
      case 'Y':
        if (this.dateMode) {
          // Four-character Y token gives a four-wide kind 0 slot, two-character gives kind 1; a
          // lone Y is literal.
          if (paramString.indexOf(labels[24], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 0, 4), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          } else if (paramString.indexOf(labels[15], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            addSlot(new FormatRule(this, "", 0, 1, 2), c1);
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            addSlot(null, c1);
          } } else {
          addSlot(null, c1);
        }
        break;
      case 'H':
        // Time letters are literal in a plain date control; they become fields only for a time
        // control or when the date-time format is active.
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          addSlot(null, c1);
        }
        else if (paramString.indexOf(labels[12], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          // Two-character hour token gives kind 10, a lone H kind 11; both are two wide.
          addSlot(new FormatRule(this, "", 0, 10, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(new FormatRule(this, "", 0, 11, 2), c1);
        }break;
      case 'm':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          addSlot(null, c1);
        }
        else if (paramString.indexOf(labels[20], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          addSlot(new FormatRule(this, "", 0, 12, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(null, c1);
        }break;
      case 'S':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          addSlot(null, c1);
        }
        else if (paramString.indexOf(labels[19], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          addSlot(new FormatRule(this, "", 0, 13, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(null, c1);
        }break;
      case 'C':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          addSlot(null, c1);
        }
        else if (paramString.indexOf(labels[17], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          addSlot(new FormatRule(this, "", 0, 14, 2), c1);
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          addSlot(null, c1);
        }break;
      default:
        // Any other character is copied to the mask as a literal with a null slot entry.
        addSlot(null, c1); break;
      }
      c1 = localStringCharacterIterator.next();
    }
    // With no editable field the start and end both become 0, so the trimmed slot list and mask
    // are empty.
    if (this.slotStart == -1) {
      this.slotStart = 0;
      this.textStart = 0;
    }
    if (this.slotEnd == -1) {
      this.slotEnd = 0;
      this.textEnd = 0;
    }
    // Keep only the part of the mask between the first and the last editable slot
    this.slots = new Vector(this.slots.subList(this.slotStart, this.slotEnd));
    // After trimming, every position shifts left by slotStart while the rule indexes set in
    // addSlot stay untrimmed, which is why later lookups use getIndex() - slotStart.
    this.maskedText = new StringBuffer(this.maskedText.toString().substring(this.textStart, this.textEnd));

    return this.maskedText.toString();
  }

  /**
   * Appends the slot entries and mask text for one pattern element; a null rule means one literal
   * character, a rule means one editable field.
   */
  private void addSlot(FormatRule paramFormatRule, char paramChar) {
    // Tracks the largest date kind (0 to 9) and time kind (10 to 14) seen; kind 16 updates
    // neither.
    if (paramFormatRule != null)
      switch (paramFormatRule.getCapacity()) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        this.maxDateSlot = Math.max(this.maxDateSlot, paramFormatRule.getCapacity());
        break;
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        this.maxTimeSlot = Math.max(this.maxTimeSlot, paramFormatRule.getCapacity());
      }
    // A literal takes one null slot entry and one mask character, keeping slot positions and mask
    // positions aligned.
    if (paramFormatRule == null) {
      this.slots.add(null);
      // Characters that MaskFormatter reads as mask characters take this branch.
      if (isLiteralChar(paramChar)) {
        this.maskedText.append("").append(paramChar);
      } else {
        this.maskedText.append(paramChar);
      }
    } else {
      switch (paramFormatRule.getCapacity()) {
      case 0:
        // The first field fixes the start of the editable span; later fields leave it alone.
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        // End of the span is moved past this field using its width from getMode. For example, with
        // three literal entries already added and a two-wide field, slotEnd becomes 3 + 2 = 5.
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        // The rule records the untrimmed position of its first entry, which acceptChar, acceptDay,
        // acceptMonth and parseDate use to find where the field starts.
        paramFormatRule.setIndex(this.slots.size());
        // A kind 0 field fills four entries and appends labels[4]; parseDate's three extra next()
        // calls for kind 0 rely on this count of four.
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[4]);
        break;
      case 14:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        // Kinds 14, 10, 1, 4, 5, 8, 9, 11, 12 and 13 each fill two entries and append labels[3];
        // parseDate skips one extra entry for the two-wide date kinds on that basis.
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 10:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 1:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 4:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 5:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 8:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 9:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 11:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 12:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 13:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[3]);
        break;
      case 16:
        if (this.slotStart == -1) {
          this.slotStart = this.slots.size();
          this.textStart = this.maskedText.length();
        }
        this.slotEnd = (this.slots.size() + paramFormatRule.getMode());
        this.textEnd = (this.maskedText.length() + paramFormatRule.getMode());
        paramFormatRule.setIndex(this.slots.size());
        // The AM/PM field fills two entries like the others but appends labels[2] to the mask.
        this.slots.add(paramFormatRule);
        this.slots.add(paramFormatRule);
        this.maskedText.append(labels[2]);
        break;
      // Kinds 2, 3, 6, 7 and 15 add no slot entries or mask text, so nothing about them can be
      // typed.
      case 2:
      case 3:
      case 6:
      case 7:
      case 15:
      }
    }
  }

  /**
   * Returns true for the characters MaskFormatter treats as mask characters rather than literals:
   * #, ', U, L, A, ?, * and H.
   */
  private boolean isLiteralChar(char paramChar) {
    switch (paramChar) {
    case '*':
    case '?':
    case 'A':
    case 'H':
    case 'L':
    case 'U':
    case '\'':
    case '#':
      return true;
    }
    return false;
  }

  /**
   * Format code 8 is the only combined date-and-time layout.
   */
  private boolean isDateTimeFormat() {
    return this.format == 8;
  }

  /**
   * Finds the first occurrence of labels[1] in the pattern; it counts as a marker when it starts
   * two characters before the end of the pattern, or when the character two positions after it is
   * not M.
   */
  private boolean hasAmPmMarker() {
    int i = this.pattern.indexOf(labels[1]);
    if (i == -1)
      return false;
    if ((i == this.pattern.length() - 2) || (this.pattern.charAt(i + 2) != 'M'))
      return true;
    return false;
  }

  public MaskFormatter getFormatter()
  {
    return this.formatter;
  }

  /**
   * Entry point for each edit: inserts or deletes at an offset, keeps date and time in step with
   * the field text, and notifies the host. Returns the new field text, or an empty string if any
   * step throws.
   */
  public String replaceText(JTextComponent paramJTextComponent, String paramString, int paramInt1, int paramInt2) {
    try {
      if (!paramString.equals("")) {
        // The selection is preset to the insertion point so that an accept method that does not
        // move it leaves the caret there.
        this.selectionStart = paramInt1;
        this.selectionEnd = paramInt1;
        // Only the first typed character is examined; the rest of a multi-character insert is
        // dropped.
        String str = acceptChar(paramString.charAt(0), paramInt1);
        // A rejected character leaves the document untouched and restores the component's own
        // selection.
        if (str.equals("")) {
          this.selectionStart = paramJTextComponent.getSelectionStart();
          this.selectionEnd = paramJTextComponent.getSelectionEnd();
        } else if (!str.equals(labels[48])) {
          // The replaced length is the caller's, so a typed character overwrites the placeholder
          // under the caret.
          this.document.replace(paramInt1, paramInt2, str, null);
          // A date control re-parses the date and, in date-time format, also the time; a time
          // control re-parses only the time.
          if (this.dateMode) {
            this.date = parseDate(this.textField.getText());
            if (this.dateTimeMode)
              this.time = parseTime(this.textField.getText());
          }
          else {
            this.time = parseTime(this.textField.getText());
          }
          // The host receives the stored-format value after every accepted change, an empty string
          // when parsing failed.
          this.host.modifValeur(buildDisplayValue());
        }
      } else {
        // An empty insert is a deletion: the range is cleared, values are re-parsed and the caret
        // position becomes the selection.
        this.document.replace(paramInt1, paramInt2, paramString, null);
        if (this.dateMode) {
          this.date = parseDate(this.textField.getText());
          if (this.dateTimeMode)
            this.time = parseTime(this.textField.getText());
        }
        else {
          this.time = parseTime(this.textField.getText());
        }
        this.host.modifValeur(buildDisplayValue());
        this.selectionStart = this.textField.getCaretPosition();
        this.selectionEnd = this.textField.getCaretPosition();
      }
    }
    catch (Exception localException) {
      // Any failure, including a bad offset passed to the document, is reported as an empty string
      // rather than thrown.
      return "";
    }
    return this.textField.getText();
  }

  public String replaceTextExtended(JTextComponent paramJTextComponent, String paramString, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2) {
    return null;
  }

  /**
   * Decides what text to insert for one typed character at a trimmed position, returning "" to
   * reject it; the accept method it dispatches to also moves the selection.
   */
  private String acceptChar(char paramChar, int paramInt) {
    String str = "";
    // Positions outside the slot list, including those past the trimmed end, are rejected.
    if ((paramInt < 0) || (paramInt >= this.slots.size()))
      return "";
    FormatRule localFormatRule = (FormatRule)this.slots.get(paramInt);
    // Separator keys are handled before the null-slot check so they jump to the next field even
    // when typed on a literal position.
    if ((paramChar == '/') || (paramChar == ' ') || (paramChar == ':')) {
      moveToNextSlot(paramInt, localFormatRule);
      return labels[48];
    }
    // Only digits pass, plus A or P in either case when the pattern has an AM/PM marker.
    if ((!Character.isDigit(paramChar)) && (
      (!this.twelveHour) || (
      (Character.toUpperCase(paramChar) != 'P') && (Character.toUpperCase(paramChar) != 'A'))))
    {
      return "";
    }

    // A literal position cannot take input.
    if (localFormatRule == null)
      return "";
    // Position of the typed character inside its slot
    int i = paramInt + this.slotStart - localFormatRule.getIndex();
    // Kinds 4 and 5 use month rules, 8 and 9 day rules, 1 the two-digit year range, 0 the
    // four-digit year logic, 10 and 11 the hour rules, 12 and 13 the acceptMinute range, 14 the
    // acceptSecond range and 16 the AM/PM letters; any other kind returns "".
    switch (localFormatRule.getCapacity()) {
    case 4:
      str = acceptMonth(paramChar, localFormatRule, paramInt, i);
      break;
    case 5:
      str = acceptMonth(paramChar, localFormatRule, paramInt, i);
      break;
    case 8:
      str = acceptDay(paramChar, localFormatRule, paramInt, i);
      break;
    case 9:
      str = acceptDay(paramChar, localFormatRule, paramInt, i);
      break;
    case 1:
      str = acceptYear(paramChar, localFormatRule, paramInt, i);
      break;
    case 0:
      str = acceptNumeric(paramChar, localFormatRule, paramInt, i);
      break;
    case 10:
      str = acceptHourTwelve(paramChar, localFormatRule, paramInt, i);
      break;
    case 11:
      str = acceptHourTwelve(paramChar, localFormatRule, paramInt, i);
      break;
    case 12:
      str = acceptMinute(paramChar, localFormatRule, paramInt, i);
      break;
    case 13:
      str = acceptMinute(paramChar, localFormatRule, paramInt, i);
      break;
    case 14:
      str = acceptSecond(paramChar, localFormatRule, paramInt, i);
      break;
    case 16:
      str = acceptAmPm(paramChar, localFormatRule, paramInt, i);
    }

    return str;
  }

  /**
   * Selects the first character of the next field after the given position; because a field's
   * entries are one object, comparing by identity skips the rest of the current field.
   */
  private void moveToNextSlot(int paramInt, FormatRule paramFormatRule)
  {
    int i = paramInt;
    while (i < this.slots.size()) {
      FormatRule localFormatRule = (FormatRule)this.slots.get(i);
      // For a mask of a two-wide day, one literal and a two-wide month, the entries are [D, D,
      // null, M, M]; starting at 0 the scan passes D, D and null and selects positions 3 to 5.
      if ((localFormatRule != null) && (localFormatRule != paramFormatRule)) {
        this.selectionStart = i;
        this.selectionEnd = (i + localFormatRule.getMode());
        break;
      }
      i++;
    }
    // No later field exists: if the host's getFinSaisieAutomatique returns true, focus moves on
    // through transfererFocus; otherwise the caret is set just past the current field.
    if (i == this.slots.size())
      if (this.host.getFinSaisieAutomatique())
        this.host.transfererFocus();
      else {
        this.selectionStart = (paramInt + paramFormatRule.getMode());
        this.selectionEnd = (paramInt + paramFormatRule.getMode());
      }
  }

  /**
   * Validates a day digit. At the first position, 0 to 3 are accepted and the second digit is
   * selected; any other digit is accepted and the caret jumps to the next field, leaving a
   * one-digit day.
   */
  public String acceptDay(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    try {
      if (paramInt2 == 0) {
        if ((paramChar == '3') || (paramChar == '1') || (paramChar == '2') || (paramChar == '0')) {
          this.selectionStart = (paramInt1 + 1);
          this.selectionEnd = (paramInt1 + 2);
          return "" + paramChar;
        }
        moveToNextSlot(paramInt1, paramFormatRule);
        return "" + paramChar;
      }

      // At the second position the first digit is read back from the field text at the field's
      // trimmed start.
      char c = this.textField.getText().charAt(paramFormatRule.getIndex() - this.slotStart);
      if (c != this.placeholder) {
        // The two digits must form 1 to 31: 3 then 1 gives 31 and moves on, 3 then 5 gives 35 and
        // is rejected, 0 then 0 gives 0 and is rejected.
        int i = Integer.parseInt("" + c + paramChar);
        if ((i > 0) && (i <= 31)) {
          moveToNextSlot(paramInt1, paramFormatRule);
          return "" + paramChar;
        }
        return "";
      }

      // A second digit with an empty first position is rejected.
      return "";
    } catch (Exception localException) {
    }
    return "";
  }

  /**
   * Month counterpart of acceptDay: the first position takes 0 or 1 and selects the second digit,
   * while other digits are inserted and jump to the next field; the second digit must form 1 to
   * 12.
   */
  public String acceptMonth(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    try {
      if (paramInt2 == 0) {
        if ((paramChar == '1') || (paramChar == '0')) {
          this.selectionStart = (paramInt1 + 1);
          this.selectionEnd = (paramInt1 + 2);
          return "" + paramChar;
        }
        moveToNextSlot(paramInt1, paramFormatRule);
        return "" + paramChar;
      }

      char c = this.textField.getText().charAt(paramFormatRule.getIndex() - this.slotStart);
      if (c != this.placeholder) {
        int i = Integer.parseInt("" + c + paramChar);
        if ((i > 0) && (i <= 12)) {
          moveToNextSlot(paramInt1, paramFormatRule);
          return "" + paramChar;
        }
        return "";
      }
    } catch (Exception localException) {
    }
    // Rejected or failed input here also moves the selection back to the typed position, unlike
    // acceptDay.
    this.selectionStart = paramInt1;
    this.selectionEnd = paramInt1;
    return "";
  }

  /**
   * Two-digit year, checked against the range given by table entries labels[5] and labels[6].
   */
  public String acceptYear(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, labels[5], labels[6]);
  }

  /**
   * In twelve-hour mode a kind 11 hour reuses the month rules, first digit 0 or 1 and a value of 1
   * to 12; a kind 10 hour uses the range labels[35] to labels[32]. Without twelve-hour mode both
   * use labels[5] to labels[36].
   */
  public String acceptHourTwelve(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    if (this.twelveHour) {
      if (paramFormatRule.getCapacity() == 11)
        return acceptMonth(paramChar, paramFormatRule, paramInt1, paramInt2);
      return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, labels[35], labels[32]);
    }

    return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, labels[5], labels[36]);
  }

  /**
   * Range check with upper bound labels[33]; acceptChar sends kinds 12 and 13 here.
   */
  public String acceptMinute(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, labels[5], labels[33]);
  }

  /**
   * Range check with upper bound labels[6]; acceptChar sends kind 14 here.
   */
  public String acceptSecond(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, labels[5], labels[6]);
  }

  /**
   * Only the first position of the AM/PM field takes input: A inserts labels[1], P inserts
   * labels[0], either in any case, and both move to the next field.
   */
  public String acceptAmPm(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    if (paramInt2 == 0) {
      if (Character.toUpperCase(paramChar) == 'A') {
        moveToNextSlot(paramInt1, paramFormatRule);
        return labels[1];
      }if (Character.toUpperCase(paramChar) == 'P') {
        moveToNextSlot(paramInt1, paramFormatRule);
        return labels[0];
      }
    }
    return "";
  }

  /**
   * Four-digit year entry. With year bounds outside 1000 to 2999 it defers to acceptInRange with
   * the bounds as strings; otherwise it uses fixed rules for the first digit.
   */
  public String acceptNumeric(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2)
  {
    if ((this.minYear < 1000) || (this.maxYear > 2999)) {
      return acceptInRange(paramChar, paramFormatRule, paramInt1, paramInt2, "" + this.minYear, "" + this.maxYear);
    }

    // At the first position, 3 to 9 insert labels[8] before the digit and 0 inserts labels[9]
    // before it, both selecting the fourth character of the field; 1 and 2 are taken as typed and
    // select the second.
    if (paramInt2 == 0)
      switch (paramChar) {
      case '3':
      case '4':
      case '5':
      case '6':
      case '7':
      case '8':
      case '9':
        this.selectionStart = (paramInt1 + 3);
        this.selectionEnd = (paramInt1 + 4);
        return labels[8] + paramChar;
      case '1':
      case '2':
        this.selectionStart = (paramInt1 + 1);
        this.selectionEnd = (paramInt1 + 2);
        return "" + paramChar;
      case '0':
        this.selectionStart = (paramInt1 + 3);
        this.selectionEnd = (paramInt1 + 4);
        return labels[9] + paramChar;
      }
    // Positions 1 and 2 move one character on; the fourth digit moves to the next field. Typing 1,
    // 9, 8 and 5 in turn fills the field and leaves it.
    if (paramInt2 < 3) {
      this.selectionStart = (paramInt1 + 1);
      this.selectionEnd = (paramInt1 + 2);
    } else {
      moveToNextSlot(paramInt1, paramFormatRule);
    }
    return "" + paramChar;
  }

  /**
   * Validates a digit against bounds given as strings, one character of each bound per field
   * position, and decides the next selection from the field width.
   */
  public String acceptInRange(char paramChar, FormatRule paramFormatRule, int paramInt1, int paramInt2, String paramString1, String paramString2)
  {
    try {
      // Width of the field; it decides what happens to an out-of-range first digit and when the
      // field is complete.
      int i = paramFormatRule.getMode();
      char c1 = paramString1.charAt(paramInt2);
      char c2 = paramString2.charAt(paramInt2);
      // First position: a digit between the first characters of the two bounds is taken and the
      // second position selected.
      if (paramInt2 == 0) {
        if ((paramChar < c1) || (paramChar > c2)) {
          // A one-wide field rejects an out-of-range first digit.
          if (i == 1)
            return "";
          // A field wider than two selects its third position, while a two-wide field moves to the
          // next field; either way the first character of the lower bound is inserted before the
          // digit. With hypothetical bounds 10 and 39, typing 5 inserts 15.
          if (i > 2) {
            this.selectionStart = (paramInt1 + 2);
            this.selectionEnd = (paramInt1 + 3);
          } else {
            moveToNextSlot(paramInt1, paramFormatRule);
          }return "" + paramString1.charAt(0) + paramChar;
        }
        this.selectionStart = (paramInt1 + 1);
        this.selectionEnd = (paramInt1 + 2);
        return "" + paramChar;
      }

      // Later positions: the digits already typed in this field plus the new one are read, passed
      // through WDAPIChaine.complete with the field width, and compared as a number with the upper
      // bound only.
      String str1 = this.textField.getText().substring(paramInt1 - paramInt2, paramInt1) + paramChar;
      String str2 = WDAPIChaine.complete(new WDChaine(str1), i, "").getString();
      if (Integer.parseInt(str2) <= Integer.parseInt(paramString2)) {
        // The field's last position moves to the next field; earlier positions select the
        // following character.
        if (paramInt2 + 1 < i) {
          this.selectionStart = (paramInt1 + 1);
          this.selectionEnd = (paramInt1 + 2);
        } else {
          moveToNextSlot(paramInt1, paramFormatRule);
        }return "" + paramChar;
      }
      // A value above the upper bound is rejected, as is anything that fails to parse.
      return "";
    }
    catch (Exception localException) {
    }
    return "";
  }

  /**
   * Maps a format name to a stored-layout code: empty gives 0, each recognised table entry gives 1
   * to 12, and an unrecognised name leaves the code as it was.
   */
  public void setFormat(String paramString) {
    if (paramString.equals(""))
      this.format = 0;
    else if (paramString.equals(labels[41]))
      this.format = 1;
    else if (paramString.equals(labels[37]))
      this.format = 2;
    else if (paramString.equals(labels[42]))
      this.format = 3;
    else if (paramString.equals(labels[44]))
      this.format = 4;
    else if (paramString.equals(labels[39]))
      this.format = 5;
    else if (paramString.equals(labels[38]))
      this.format = 6;
    else if (paramString.equals(labels[46]))
      this.format = 7;
    else if (paramString.equals(labels[43]))
      this.format = 8;
    else if (paramString.equals(labels[40]))
      this.format = 9;
    else if (paramString.equals(labels[45]))
      this.format = 10;
    else if (paramString.equals(labels[47]))
      this.format = 11;
    else if (paramString.equals(labels[29]))
      this.format = 12;
    // Must precede setPattern, since buildMask reads dateTimeMode when deciding whether time
    // letters become fields.
    this.dateTimeMode = isDateTimeFormat();
  }

  /**
   * Builds the stored-format value of the current date and time for the host; returns "" when the
   * value the mode needs is missing.
   */
  private String buildDisplayValue() {
    StringBuffer localStringBuffer = new StringBuffer("");
    if ((this.dateMode) && (this.date == null))
      return "";
    if ((!this.dateMode) && (this.time == null))
      return "";
    String str2 = "";
    // The hour string is brought to twenty-four-hour form: with the labels[0] marker an hour under
    // 12 gains 12, so 3 becomes 15; with the labels[1] marker an hour of 12 becomes labels[5]. A
    // parse failure leaves the hour as read.
    if (this.time != null) {
      str2 = this.time.getChaineHeure();
      // Bring a 12-hour value back to 24-hour form
      try {
        if (this.time.getAMPM().equals(labels[0])) {
          int i = Integer.parseInt(this.time.getChaineHeure());
          if (i < 12)
            str2 = "" + (i + 12);
        }
        else if ((this.time.getAMPM().equals(labels[1])) && (Integer.parseInt(this.time.getChaineHeure()) == 12)) {
          str2 = labels[5];
        }
      }
      catch (Exception localException) {
      }
    }
    switch (this.format) {
    // Raw format copies the masked field text as it is.
    case 0:
      localStringBuffer.append(this.textField.getText());
      break;
    case 1:
      // Year, month and day strings are concatenated in the order the format code names.
      localStringBuffer.append(this.date.getChaineAnnee()).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      break;
    case 8:
      localStringBuffer.append(this.date.getChaineAnnee()).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      // In date-time layout with no time, labels[34] stands in for the time part.
      if (this.time == null) {
        localStringBuffer.append(labels[34]);
        break;
      }
      localStringBuffer.append(str2);
      // Minutes are included only if the pattern had a minute field; otherwise labels[5] fills
      // their place, and seconds are handled the same way.
      if (this.maxTimeSlot >= 12)
        localStringBuffer.append(this.time.getChaineMinute());
      else {
        localStringBuffer.append(labels[5]);
      }
      if (this.maxTimeSlot >= 13)
        localStringBuffer.append(this.time.getChaineSeconde());
      else
        localStringBuffer.append(labels[5]);
      break;
    case 3:
      // ISO-style layout joins year, month and day with dashes.
      localStringBuffer.append(this.date.getChaineAnnee()).append('-').append(this.date.getChaineMois()).append('-').append(this.date.getChaineJour());
      break;
    case 2:
      // Two-digit year layouts take characters 2 and 3 of the year string, so a year string
      // shorter than four characters throws here.
      localStringBuffer.append(this.date.getChaineAnnee().substring(2, 4)).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      break;
    case 4:
      localStringBuffer.append(this.date.getChaineJour()).append(this.date.getChaineMois()).append(this.date.getChaineAnnee());
      break;
    case 5:
      localStringBuffer.append(this.date.getChaineJour()).append(this.date.getChaineMois()).append(this.date.getChaineAnnee().substring(2, 4));
      break;
    case 6:
      localStringBuffer.append(this.date.getChaineMois()).append(this.date.getChaineJour()).append(this.date.getChaineAnnee());
      break;
    case 7:
      localStringBuffer.append(this.date.getChaineMois()).append(this.date.getChaineJour()).append(this.date.getChaineAnnee().substring(2, 4));
      break;
    case 10:
      localStringBuffer.append(str2);
      if (this.maxTimeSlot >= 12)
        localStringBuffer.append(this.time.getChaineMinute());
      else {
        localStringBuffer.append(labels[5]);
      }
      if (this.maxTimeSlot >= 13)
        localStringBuffer.append(this.time.getChaineSeconde());
      else
        localStringBuffer.append(labels[5]);
      break;
    case 11:
      localStringBuffer.append(str2);
      if (this.maxTimeSlot >= 12)
        localStringBuffer.append(this.time.getChaineMinute());
      else {
        localStringBuffer.append(labels[5]);
      }
      if (this.maxTimeSlot >= 13)
        localStringBuffer.append(this.time.getChaineSeconde());
      else {
        localStringBuffer.append(labels[5]);
      }
      // Hundredths are the first two characters of the millisecond string when the pattern had a
      // hundredths field.
      if (this.maxTimeSlot >= 14)
        localStringBuffer.append(this.time.getChaineMilliseconde().substring(0, 2));
      else
        localStringBuffer.append(labels[5]);
      break;
    case 12:
      // Colon-separated layout puts colons between hour, minute and second.
      localStringBuffer.append(str2).append(':');
      if (this.maxTimeSlot >= 12)
        localStringBuffer.append(this.time.getChaineMinute());
      else {
        localStringBuffer.append(labels[5]);
      }
      localStringBuffer.append(':');
      if (this.maxTimeSlot >= 13)
        localStringBuffer.append(this.time.getChaineSeconde());
      else
        localStringBuffer.append(labels[5]);
      break;
    case 9:
      localStringBuffer.append(str2);
      if (this.maxTimeSlot >= 12)
        localStringBuffer.append(this.time.getChaineMinute());
      else
        localStringBuffer.append(labels[5]);
      break;
    }
    return localStringBuffer.toString();
  }

  /**
   * Converts a date, time or date-time string to the stored layout of the current format code,
   * returning the input unchanged when it is too short or when WD parsing throws a WDException.
   */
  public String reformat(String paramString)
  {
    // For example, layout 3 needs at least 10 characters, four for the year, two each for month
    // and day and two separators.
    if (!isLongEnough(paramString))
      return paramString;
    WDDate localWDDate = null;
    WDHeure localWDHeure = null;
    StringBuffer localStringBuffer = new StringBuffer("");
    try {
      // Date-time mode is tested first; otherwise the mode flag picks a date or a time parse,
      // leaving the other value null.
      if (this.dateTimeMode) {
        WDDateHeure localWDDateHeure = new WDDateHeure(paramString);
        localWDDate = localWDDateHeure.getPartieDate();
        localWDHeure = localWDDateHeure.getPartieHeure();
      }
      else if (this.dateMode) {
        localWDDate = new WDDate(paramString);
      } else if (!this.dateMode) {
        localWDHeure = new WDHeure(paramString);
      }

      // Same hour conversion as buildDisplayValue, applied to the parsed time.
      String str3 = "";
      if (localWDHeure != null) {
        str3 = localWDHeure.getChaineHeure();
        // Bring a 12-hour value back to 24-hour form
        try {
          if (localWDHeure.getAMPM().equals(labels[0])) {
            int i = Integer.parseInt(localWDHeure.getChaineHeure());
            if (i < 12)
              str3 = "" + (i + 12);
          }
          else if ((localWDHeure.getAMPM().equals(labels[1])) && (Integer.parseInt(localWDHeure.getChaineHeure()) == 12)) {
            str3 = labels[5];
          }
        }
        catch (Exception localException1) {
        }
      }
      // Same layouts as buildDisplayValue, built from the parsed values instead of the fields.
      switch (this.format) {
      case 0:
        localStringBuffer.append(paramString);
        break;
      case 1:
        localStringBuffer.append(localWDDate.getChaineAnnee()).append(localWDDate.getChaineMois()).append(localWDDate.getChaineJour());
        break;
      case 8:
        localStringBuffer.append(localWDDate.getChaineAnnee()).append(localWDDate.getChaineMois()).append(localWDDate.getChaineJour());
        if (localWDHeure == null) {
          localStringBuffer.append(labels[34]);
          break;
        }
        localStringBuffer.append(str3);
        if (this.maxTimeSlot >= 12)
          localStringBuffer.append(localWDHeure.getChaineMinute());
        else {
          localStringBuffer.append(labels[5]);
        }
        if (this.maxTimeSlot >= 13)
          localStringBuffer.append(localWDHeure.getChaineSeconde());
        else
          localStringBuffer.append(labels[5]);
        break;
      case 3:
        localStringBuffer.append(localWDDate.getChaineAnnee()).append('-').append(localWDDate.getChaineMois()).append('-').append(localWDDate.getChaineJour());
        break;
      case 2:
        localStringBuffer.append(localWDDate.getChaineAnnee().substring(2, 4)).append(localWDDate.getChaineMois()).append(localWDDate.getChaineJour());
        break;
      case 4:
        localStringBuffer.append(localWDDate.getChaineJour()).append(localWDDate.getChaineMois()).append(localWDDate.getChaineAnnee());
        break;
      case 5:
        localStringBuffer.append(localWDDate.getChaineJour()).append(localWDDate.getChaineMois()).append(localWDDate.getChaineAnnee().substring(2, 4));
        break;
      case 6:
        localStringBuffer.append(localWDDate.getChaineMois()).append(localWDDate.getChaineJour()).append(localWDDate.getChaineAnnee());
        break;
      case 7:
        localStringBuffer.append(localWDDate.getChaineMois()).append(localWDDate.getChaineJour()).append(localWDDate.getChaineAnnee().substring(2, 4));
        break;
      case 10:
        localStringBuffer.append(str3);
        if (this.maxTimeSlot >= 12)
          localStringBuffer.append(localWDHeure.getChaineMinute());
        else {
          localStringBuffer.append(labels[5]);
        }
        if (this.maxTimeSlot >= 13)
          localStringBuffer.append(localWDHeure.getChaineSeconde());
        else
          localStringBuffer.append(labels[5]);
        break;
      case 11:
        localStringBuffer.append(str3);
        if (this.maxTimeSlot >= 12)
          localStringBuffer.append(localWDHeure.getChaineMinute());
        else {
          localStringBuffer.append(labels[5]);
        }
        if (this.maxTimeSlot >= 13)
          localStringBuffer.append(localWDHeure.getChaineSeconde());
        else {
          localStringBuffer.append(labels[5]);
        }
        if (this.maxTimeSlot >= 14)
          localStringBuffer.append(localWDHeure.getChaineMilliseconde().substring(0, 2));
        else
          localStringBuffer.append(labels[5]);
        break;
      case 12:
        localStringBuffer.append(str3).append(':');
        if (this.maxTimeSlot >= 12)
          localStringBuffer.append(localWDHeure.getChaineMinute());
        else {
          localStringBuffer.append(labels[5]);
        }
        localStringBuffer.append(':');
        if (this.maxTimeSlot >= 13)
          localStringBuffer.append(localWDHeure.getChaineSeconde());
        else
          localStringBuffer.append(labels[5]);
        break;
      case 9:
        localStringBuffer.append(str3);
        if (this.maxTimeSlot >= 12)
          localStringBuffer.append(localWDHeure.getChaineMinute());
        else
          localStringBuffer.append(labels[5]);
        break;
      }
    }
    catch (WDException localWDException)
    {
      // Only WDException is caught here; other exceptions from the switch propagate to the caller.
      return paramString;
    }
    return localStringBuffer.toString();
  }

  /**
   * Minimum input length per format code; the raw format and any unlisted code need no characters,
   * so any string passes.
   */
  private boolean isLongEnough(String paramString)
  {
    int i = 0;
    switch (this.format) {
    case 1:
      i = 8;
      break;
    case 8:
      i = 14;
      break;
    case 3:
      i = 10;
      break;
    case 2:
      i = 6;
      break;
    case 4:
      i = 8;
      break;
    case 5:
      i = 6;
      break;
    case 6:
      i = 8;
      break;
    case 7:
      i = 6;
      break;
    case 12:
      i = 8;
      break;
    case 10:
      i = 6;
      break;
    case 11:
      i = 8;
      break;
    case 9:
      i = 4;
    }

    return paramString.length() >= i;
  }

  /**
   * Renders the current date or time through the pattern, returning the display string and putting
   * the field digits into the text field.
   */
  public String updateDisplay() {
    // No value for the mode: the field is cleared and nothing is displayed.
    if ((this.dateMode) && (this.date == null)) {
      this.textField.setText("");
      return "";
    }
    if ((!this.dateMode) && (this.time == null)) {
      this.textField.setText("");
      return "";
    }
    // The first buffer is the display text, with names, literals and unpadded numbers; the second
    // holds only the characters that go into the masked field's editable positions.
    StringBuffer localStringBuffer1 = new StringBuffer();
    StringBuffer localStringBuffer2 = new StringBuffer();
    String str2 = this.pattern;
    StringCharacterIterator localStringCharacterIterator = new StringCharacterIterator(str2);
    char c1 = localStringCharacterIterator.first();
    while (localStringCharacterIterator.getIndex() < localStringCharacterIterator.getEndIndex())
    {
      switch (c1) {
      default:
        // Literal characters go only to the display text.
        localStringBuffer1.append(c1);
        break;
      case 'M':
        if (this.dateMode) {
          if (str2.indexOf(labels[14], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            // Month names are shown, and their numeric digits go to the field only when the
            // pattern has no year-style match, mirroring the slot buildMask gave them.
            localStringBuffer1.append(this.date.getMoisEnLettre());
            if (!this.partialYear)
              localStringBuffer2.append(this.date.getChaineMois());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (str2.indexOf(labels[11], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getMoisEnLettreSur3());
            if (!this.partialYear)
              localStringBuffer2.append(this.date.getChaineMois());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          }
          else if (str2.indexOf(labels[16], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineMois());
            localStringBuffer2.append(this.date.getChaineMois());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            // A lone M shows one digit for months under 10 by taking the second character of the
            // two-digit string, so 07 shows as 7; the field still gets both digits.
            if (Integer.parseInt(this.date.getChaineMois()) < 10) {
              localStringBuffer1.append(this.date.getChaineMois().charAt(1));
            }
            else {
              localStringBuffer1.append(this.date.getChaineMois());
            }localStringBuffer2.append(this.date.getChaineMois());
          } } else if (str2.indexOf(labels[16], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          // In a time control the two-character M token shows and stores minutes.
          localStringBuffer1.append(this.time.getChaineMinute());
          localStringBuffer2.append(this.time.getChaineMinute());
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          localStringBuffer1.append('M');
        }break;
      case 'A':
        if (this.dateMode) {
          if (str2.indexOf(labels[26], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineAnnee());
            localStringBuffer2.append(this.date.getChaineAnnee());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (str2.indexOf(labels[21], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineAnnee().substring(2, 4));
            localStringBuffer2.append(this.date.getChaineAnnee().substring(2, 4));
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            localStringBuffer1.append('A');
          } } else if (str2.indexOf(labels[1], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          // The AM/PM slot shows labels[1] when the time carries that marker, and labels[0]
          // otherwise.
          if (this.time.getAMPM().equals(labels[1])) {
            localStringBuffer1.append(labels[1]);
            localStringBuffer2.append(labels[1]);
          } else if (this.time.getAMPM().equals(labels[0])) {
            localStringBuffer1.append(labels[0]);
            localStringBuffer2.append(labels[0]);
          }
          else {
            localStringBuffer1.append(labels[0]);
            localStringBuffer2.append(labels[0]);
          }
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          // A lone A in a time control shows as A but puts labels[1] into the field text.
          localStringBuffer1.append('A');
          localStringBuffer2.append(labels[1]);
        }break;
      case 'J':
        if (this.dateMode) {
          // Day names go only to the display text, matching the absence of slots for them.
          if (str2.indexOf(labels[22], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getJourEnLettre());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (str2.indexOf(labels[23], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getJourEnLettreSur3());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          } else if (str2.indexOf(labels[25], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineJour());
            localStringBuffer2.append(this.date.getChaineJour());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            // Single-letter day tokens drop the leading zero in the display, as months do.
            if (Integer.parseInt(this.date.getChaineJour()) < 10) {
              localStringBuffer1.append(this.date.getChaineJour().charAt(1));
            }
            else {
              localStringBuffer1.append(this.date.getChaineJour());
            }localStringBuffer2.append(this.date.getChaineJour());
          } } else {
          localStringBuffer1.append('J');
        }break;
      case 'D':
        if (this.dateMode) {
          if (str2.indexOf(labels[13], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getJourEnLettre());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (str2.indexOf(labels[18], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getJourEnLettreSur3());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 2);
          } else if (str2.indexOf(labels[10], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineJour());
            localStringBuffer2.append(this.date.getChaineJour());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            if (Integer.parseInt(this.date.getChaineJour()) < 10) {
              localStringBuffer1.append(this.date.getChaineJour().charAt(1));
            }
            else {
              localStringBuffer1.append(this.date.getChaineJour());
            }localStringBuffer2.append(this.date.getChaineJour());
          } } else {
          localStringBuffer1.append('D');
        }break;
      case 'Y':
        if (this.dateMode) {
          if (str2.indexOf(labels[24], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineAnnee());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 3);
          }
          else if (str2.indexOf(labels[15], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
            localStringBuffer1.append(this.date.getChaineAnnee());
            localStringBuffer2.append(this.date.getChaineAnnee());
            localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
          } else {
            localStringBuffer1.append('Y');
          } } else {
          localStringBuffer1.append('Y');
        }break;
      case 'H':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          localStringBuffer1.append('H');
        }
        else if (str2.indexOf(labels[12], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          // In date-time mode with no time yet, placeholders are shown instead of digits.
          if ((this.dateTimeMode) && (this.time == null))
          {
            localStringBuffer1.append(this.placeholder).append(this.placeholder);
          }
          else {
            localStringBuffer1.append(this.time.getChaineHeure());
            localStringBuffer2.append(this.time.getChaineHeure());
          }
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          if ((this.dateTimeMode) && (this.time == null))
          {
            localStringBuffer1.append(this.placeholder);
          }
          else {
            // A lone H shows hours under 10 with one digit.
            if (Integer.parseInt(this.time.getChaineHeure()) < 10) {
              localStringBuffer1.append(this.time.getChaineHeure().charAt(1));
            }
            else {
              localStringBuffer1.append(this.time.getChaineHeure());
            }localStringBuffer2.append(this.time.getChaineHeure()); } 
        }
        break;
      case 'm':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          localStringBuffer1.append('m');
        }
        else if (str2.indexOf(labels[20], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          if ((this.dateTimeMode) && (this.time == null))
          {
            localStringBuffer1.append(this.placeholder).append(this.placeholder);
          }
          else {
            localStringBuffer1.append(this.time.getChaineMinute());
            localStringBuffer2.append(this.time.getChaineMinute());
          }
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          localStringBuffer1.append('m');
        }break;
      case 'S':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          localStringBuffer1.append('S');
        }
        else if (str2.indexOf(labels[19], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          if ((this.dateTimeMode) && (this.time == null))
          {
            localStringBuffer1.append(this.placeholder).append(this.placeholder);
          }
          else {
            localStringBuffer1.append(this.time.getChaineSeconde());
            localStringBuffer2.append(this.time.getChaineSeconde());
          }
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          localStringBuffer1.append('S');
        }break;
      case 'C':
        if ((this.dateMode) && (!this.dateTimeMode))
        {
          localStringBuffer1.append('C');
        }
        else if (str2.indexOf(labels[17], localStringCharacterIterator.getIndex()) == localStringCharacterIterator.getIndex()) {
          if ((this.dateTimeMode) && (this.time == null))
          {
            localStringBuffer1.append(this.placeholder).append(this.placeholder);
          }
          else {
            // Hundredths are the first two characters of the millisecond string.
            String str3 = this.time.getChaineMilliseconde();
            String str4 = str3.substring(0, 2);
            localStringBuffer1.append(str4);
            localStringBuffer2.append(str4);
          }
          localStringCharacterIterator.setIndex(localStringCharacterIterator.getIndex() + 1);
        } else {
          localStringBuffer1.append('C');
        }
      }
      c1 = localStringCharacterIterator.next();
    }
    // The field gets only the editable digits, while the returned string is the full display.
    this.textField.setText(localStringBuffer2.toString());
    return localStringBuffer1.toString();
  }

  public String getText()
  {
    return this.textField.getText();
  }

  public WDDate getDate() {
    return this.date;
  }

  /**
   * Loads a stored-format value: parses it by format code into date and time, reports the stored
   * value to the host and returns the display text from updateDisplay.
   */
  public String setValue(String paramString) {
    // Both values are cleared first so a failed or partial parse leaves null for the parts not
    // found.
    this.time = null;
    this.date = null;
    switch (this.format) {
    case 0:
      // Raw format writes the text into the field and parses it through the mask.
      if (this.dateMode) {
        this.textField.setText(paramString);
        this.date = parseDate(this.textField.getText());
        break;
      }
      this.textField.setText(paramString);
      this.time = parseTime(this.textField.getText());
      break;
    case 1:
      // Only the leading run of digits is used; fewer than eight digits give no date. Year, month
      // and day are read from positions 0 to 4, 4 to 6 and 6 to 8.
      paramString = leadingDigits(paramString);
      if (paramString.length() < 8) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setAnneeSansVerif(Integer.parseInt(paramString.substring(0, 4)));
        this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(4, 6)));
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(6, 8)));
      }break;
    case 3:
      // ISO layout is read at fixed positions that skip the separators; a non-numeric part drops
      // the date.
      if (paramString.length() < 10) {
        this.date = null;
      } else {
        this.date = new WDDate();
        try {
          this.date.setAnneeSansVerif(Integer.parseInt(paramString.substring(0, 4)));
          this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(5, 7)));
          this.date.setJourSansVerif(Integer.parseInt(paramString.substring(8, 10)));
        }
        catch (Exception localException1) {
          this.date = null;
        }
      }
      break;
    case 2:
      paramString = leadingDigits(paramString);
      if (paramString.length() < 6) {
        this.date = null;
      } else {
        this.date = new WDDate();
        // Two-digit years are placed in the 2000s: 07 becomes 2007.
        this.date.setAnneeSansVerif(2000 + Integer.parseInt(paramString.substring(0, 2)));
        this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(2, 4)));
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(4, 6)));
      }break;
    case 4:
      paramString = leadingDigits(paramString);
      // Day-first layouts need only the day; month and year are set when enough digits follow,
      // otherwise those parts keep whatever a new WDDate holds.
      if (paramString.length() < 2) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        if (paramString.length() >= 4) {
          this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(2, 4)));
          if (paramString.length() >= 8)
            this.date.setAnneeSansVerif(Integer.parseInt(paramString.substring(4, 8)));
        } } break;
    case 5:
      paramString = leadingDigits(paramString);
      if (paramString.length() < 2) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        if (paramString.length() >= 4) {
          this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(2, 4)));
          if (paramString.length() >= 6)
            this.date.setAnneeSansVerif(2000 + Integer.parseInt(paramString.substring(4, 6)));
        } } break;
    case 6:
      paramString = leadingDigits(paramString);
      // Month-first layouts need month and day; the year is optional.
      if (paramString.length() < 4) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(2, 4)));
        if (paramString.length() >= 8)
          this.date.setAnneeSansVerif(Integer.parseInt(paramString.substring(4, 8)));
      }break;
    case 7:
      paramString = leadingDigits(paramString);
      if (paramString.length() < 4) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(2, 4)));
        if (paramString.length() >= 6)
          this.date.setAnneeSansVerif(2000 + Integer.parseInt(paramString.substring(4, 6)));
      }
      break;
    case 8:
      // Date-time layout reads the date from the first eight digits and the time from digits 8
      // onward; fewer than ten digits give no time.
      paramString = leadingDigits(paramString);
      if (paramString.length() < 8) {
        this.date = null;
      } else {
        this.date = new WDDate();
        this.date.setAnneeSansVerif(Integer.parseInt(paramString.substring(0, 4)));
        this.date.setMoisSansVerif(Integer.parseInt(paramString.substring(4, 6)));
        this.date.setJourSansVerif(Integer.parseInt(paramString.substring(6, 8)));
      }
      if (paramString.length() < 10) {
        this.time = null;
      } else {
        this.time = new WDHeure();
        // Twenty-four-hour digits become twelve-hour values: 0 gives 12 with labels[1], 12 gives
        // 12 with labels[0], 15 gives 3 with labels[0], and 9 stays 9 with labels[1].
        if (this.twelveHour) {
          int i = Integer.parseInt(paramString.substring(8, 10));
          if (i == 0) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[1]);
          } else if (i == 12) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[0]);
          } else if (i > 12) {
            this.time.setHeureSansVerif(i - 12);
            this.time.setAMPM(labels[0]);
          } else {
            this.time.setHeureSansVerif(i);
            this.time.setAMPM(labels[1]);
          }
        }
        else {
          this.time.setHeureSansVerif(Integer.parseInt(paramString.substring(8, 10)));
        }
        // Missing minute or second digits become 0.
        if (paramString.length() < 12) {
          this.time.setMinuteSansVerif(0);
          this.time.setSecondeSansVerif(0);
        } else {
          this.time.setMinuteSansVerif(Integer.parseInt(paramString.substring(10, 12)));
          if (paramString.length() < 14) {
            this.time.setSecondeSansVerif(0);
          } else
            this.time.setSecondeSansVerif(Integer.parseInt(paramString.substring(12, 14)));
        }
      }break;
    case 10:
      // Hour-minute-second layout needs at least the two hour digits; missing minutes and seconds
      // become 0 and milliseconds are always reset.
      paramString = leadingDigits(paramString);
      if (paramString.length() < 2) {
        this.time = null;
      } else {
        this.time = new WDHeure();
        if (this.twelveHour) {
          int j = Integer.parseInt(paramString.substring(0, 2));
          if (j == 0) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[1]);
          } else if (j == 12) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[0]);
          } else if (j > 12) {
            this.time.setHeureSansVerif(j - 12);
            this.time.setAMPM(labels[0]);
          } else {
            this.time.setHeureSansVerif(j);
            this.time.setAMPM(labels[1]);
          }
        }
        else {
          this.time.setHeureSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        }if (paramString.length() >= 4) {
          this.time.setMinuteSansVerif(Integer.parseInt(paramString.substring(2, 4)));
          if (paramString.length() >= 6)
            this.time.setSecondeSansVerif(Integer.parseInt(paramString.substring(4, 6)));
          else
            this.time.setSecondeSansVerif(0);
        }
        else {
          this.time.setMinuteSansVerif(0);
          this.time.setSecondeSansVerif(0);
        }
        this.time.setMillisecondeSansVerif(0);
      }
      break;
    case 11:
      // As above, with two more digits passed unchanged to setMillisecondeSansVerif.
      paramString = leadingDigits(paramString);
      if (paramString.length() < 2) {
        this.time = null;
      } else {
        this.time = new WDHeure();
        if (this.twelveHour) {
          int k = Integer.parseInt(paramString.substring(0, 2));
          if (k == 0) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[1]);
          } else if (k == 12) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[0]);
          } else if (k > 12) {
            this.time.setHeureSansVerif(k - 12);
            this.time.setAMPM(labels[0]);
          } else {
            this.time.setHeureSansVerif(k);
            this.time.setAMPM(labels[1]);
          }
        }
        else {
          this.time.setHeureSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        }if (paramString.length() >= 4) {
          this.time.setMinuteSansVerif(Integer.parseInt(paramString.substring(2, 4)));
          if (paramString.length() >= 6) {
            this.time.setSecondeSansVerif(Integer.parseInt(paramString.substring(4, 6)));
            if (paramString.length() >= 8)
              this.time.setMillisecondeSansVerif(Integer.parseInt(paramString.substring(6, 8) + ""));
            else
              this.time.setMillisecondeSansVerif(0);
          }
          else {
            this.time.setSecondeSansVerif(0);
            this.time.setMillisecondeSansVerif(0);
          }
        }
        else {
          this.time.setMinuteSansVerif(0);
          this.time.setSecondeSansVerif(0);
          this.time.setMillisecondeSansVerif(0);
        }
      }break;
    case 9:
      // Hour-minute layout: seconds and milliseconds are always 0.
      paramString = leadingDigits(paramString);
      if (paramString.length() < 2) {
        this.time = null;
      } else {
        this.time = new WDHeure();
        if (this.twelveHour) {
          int m = Integer.parseInt(paramString.substring(0, 2));
          if (m == 0) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[1]);
          } else if (m == 12) {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(labels[0]);
          } else if (m > 12) {
            this.time.setHeureSansVerif(m - 12);
            this.time.setAMPM(labels[0]);
          } else {
            this.time.setHeureSansVerif(m);
            this.time.setAMPM(labels[1]);
          }
        }
        else {
          this.time.setHeureSansVerif(Integer.parseInt(paramString.substring(0, 2)));
        }if (paramString.length() >= 4)
          this.time.setMinuteSansVerif(Integer.parseInt(paramString.substring(2, 4)));
        else
          this.time.setMinuteSansVerif(0);
        this.time.setSecondeSansVerif(0);
        this.time.setMillisecondeSansVerif(0);
      }break;
    case 12:
      // Colon layout is read at fixed positions 0 to 2, 3 to 5 and 6 to 8 without stripping
      // non-digits; any parse failure drops the time.
      if (paramString.length() < 2) {
        this.time = null;
      } else {
        try {
          this.time = new WDHeure();
          if (this.twelveHour) {
            int n = Integer.parseInt(paramString.substring(0, 2));
            if (n == 0) {
              this.time.setHeureSansVerif(12);
              this.time.setAMPM(labels[1]);
            } else if (n == 12) {
              this.time.setHeureSansVerif(12);
              this.time.setAMPM(labels[0]);
            } else if (n > 12) {
              this.time.setHeureSansVerif(n - 12);
              this.time.setAMPM(labels[0]);
            } else {
              this.time.setHeureSansVerif(n);
              this.time.setAMPM(labels[1]);
            }
          }
          else {
            this.time.setHeureSansVerif(Integer.parseInt(paramString.substring(0, 2)));
          }if (paramString.length() >= 5) {
            this.time.setMinuteSansVerif(Integer.parseInt(paramString.substring(3, 5)));
            if (paramString.length() >= 8)
              this.time.setSecondeSansVerif(Integer.parseInt(paramString.substring(6, 8)));
            else
              this.time.setSecondeSansVerif(0);
          }
          else {
            this.time.setMinuteSansVerif(0);
            this.time.setSecondeSansVerif(0);
          }
          this.time.setMillisecondeSansVerif(0);
        }
        catch (Exception localException2) {
          this.time = null;
        }
      }
    }
    // The host value is computed before updateDisplay rewrites the field, which matters for the
    // raw format where buildDisplayValue reads the field text.
    this.host.modifValeur(buildDisplayValue());
    return updateDisplay();
  }

  /**
   * Rebuilds a date from masked field text by reading each field's span through the slot list,
   * filling a missing month or year from a new WDDate; returns null when no day was typed or
   * parsing fails.
   */
  public WDDate parseDate(String paramString)
  {
    String str1 = "";
    String str2 = "";
    String str3 = "";
    try {
      // Each field's span is read from its first entry, then the loop skips the field's remaining
      // entries so each field is handled once.
      Iterator localIterator = this.slots.iterator();
      while (localIterator.hasNext()) {
        FormatRule localFormatRule = (FormatRule)localIterator.next();
        if (localFormatRule == null) continue;
        // The span starts at the rule's trimmed position and is as long as the field's width.
        String str4 = paramString.substring(localFormatRule.getIndex() - this.slotStart, localFormatRule.getIndex() - this.slotStart + localFormatRule.getMode());
        switch (localFormatRule.getCapacity()) {
        case 8:
          // A fully typed day is taken whole; a day with only its first digit typed keeps that
          // digit; an empty day is left unset.
          if (str4.indexOf(this.placeholder) == -1)
            str2 = str4;
          else if (str4.charAt(0) != this.placeholder)
            str2 = "" + str4.charAt(0);
          // Skips the second entry of this two-wide field.
          localIterator.next(); break;
        case 9:
          if (str4.indexOf(this.placeholder) == -1)
            str2 = str4;
          else if (str4.charAt(0) != this.placeholder)
            str2 = "" + str4.charAt(0);
          localIterator.next(); break;
        case 0:
          // A four-digit year is taken whole, or as its first three digits when only the last
          // position is empty.
          if (str4.indexOf(this.placeholder) == -1)
            str3 = str4;
          else if (str4.indexOf(this.placeholder) == 3)
            str3 = str4.substring(0, 3) + "";
          // Three skips match the four entries addSlot adds for a four-digit year.
          localIterator.next();
          localIterator.next();
          localIterator.next(); break;
        case 1:
          // A two-digit year must be complete and gets labels[9] placed in front of it.
          if (str4.indexOf(this.placeholder) == -1)
            str3 = labels[9] + str4;
          localIterator.next(); break;
        case 4:
          // Months follow the same whole-or-first-digit rule as days.
          if (str4.indexOf(this.placeholder) == -1)
            str1 = str4;
          else if (str4.charAt(0) != this.placeholder)
            str1 = "" + str4.charAt(0);
          localIterator.next(); break;
        case 5:
          if (str4.indexOf(this.placeholder) == -1)
            str1 = str4;
          else if (str4.charAt(0) != this.placeholder)
            str1 = "" + str4.charAt(0);
          localIterator.next();
        case 6:
        case 7:
        }
      }
      // With no day digits the method returns null, since indexOf of an empty string finds index 0
      // in any pattern.
      if (str2.equals("")) {
        if (this.pattern.indexOf("") != -1)
          return null;
        str2 = labels[35];
      }
      // Missing month and year come from a newly constructed WDDate.
      if (str1.equals(""))
        str1 = currentMonth();
      if (str3.equals(""))
        str3 = currentYear();
      // Year, month and day strings are concatenated and parsed by WDDate; a failure here gives
      // null.
      return new WDDate(str3 + str1 + str2);
    }
    catch (Exception localException) {
    }
    return null;
  }

  /**
   * Rebuilds a time from masked field text: reads hour, minute, second, hundredths and AM/PM spans
   * from their fields, fills missing parts with labels[5], and returns null when no hour was typed
   * or parsing fails.
   */
  public WDHeure parseTime(String paramString)
  {
    String str1 = "";
    String str2 = "";
    String str3 = "";
    String str4 = "";
    String str5 = "";
    try {
      // Text shorter than the slot list cannot cover every field, so no time is built.
      if (paramString.length() < this.slots.size())
        return null;
      Iterator localIterator = this.slots.iterator();
      // Unlike parseDate, this loop does not skip a field's repeated entries, so each span is read
      // once per entry and the repeats write the same value again.
      while (localIterator.hasNext()) {
        FormatRule localFormatRule = (FormatRule)localIterator.next();
        if (localFormatRule == null) continue;
        String str6 = paramString.substring(localFormatRule.getIndex() - this.slotStart, localFormatRule.getIndex() - this.slotStart + localFormatRule.getMode());
        switch (localFormatRule.getCapacity()) {
        case 11:
          if (str6.indexOf(this.placeholder) == -1)
            str1 = str6;
          else if (str6.charAt(0) != this.placeholder)
            str1 = "" + str6.charAt(0);
          try {
            // In twelve-hour mode an hour of 0 becomes labels[32] and hours above 12 lose 12, so
            // 15 becomes 3; an empty hour moves straight to the next entry.
            if (this.twelveHour) {
              if (str1.equals(""))
                continue;
              int i = Integer.parseInt(str1);
              if (i == 0) {
                str1 = labels[32];
              } else if (i > 12)
                str1 = "" + (i - 12); 
            }
          }
          catch (Exception localException) {
            str1 = "";
          }break;
        case 10:
          if (str6.indexOf(this.placeholder) == -1)
            str1 = str6;
          else if (str6.charAt(0) != this.placeholder)
            str1 = "" + str6.charAt(0);
          try {
            if (this.twelveHour) {
              if (str1.equals(""))
                continue;
              int j = Integer.parseInt(str1);
              if (j == 0) {
                str1 = labels[32];
              } else if (j > 12)
                str1 = "" + (j - 12); 
            }
          }
          catch (Exception localException1) {
            str1 = "";
          }break;
        // Minutes, seconds and hundredths each keep the full span, or just the first digit when
        // the second is empty.
        case 12:
          if (str6.indexOf(this.placeholder) == -1)
            str2 = str6;
          else if (str6.charAt(0) != this.placeholder) {
            str2 = "" + str6.charAt(0);
          }
          break;
        case 13:
          if (str6.indexOf(this.placeholder) == -1)
            str3 = str6;
          else if (str6.charAt(0) != this.placeholder) {
            str3 = "" + str6.charAt(0);
          }
          break;
        case 14:
          if (str6.indexOf(this.placeholder) == -1)
            str4 = str6;
          else if (str6.charAt(0) != this.placeholder) {
            str4 = "" + str6.charAt(0);
          }
          break;
        case 16:
          // The AM/PM span must equal one of the two markers exactly; anything else clears it.
          if (str6.equals(labels[1])) {
            str5 = labels[1];
          }
          else if (str6.equals(labels[0])) {
            str5 = labels[0];
          }
          else
            str5 = "";
          break;
        case 2:
        case 3:
        case 6: case 7:
        case 15: }
      }
      // An hour is required; without it there is no time.
      if (str1.equals("")) {
        return null;
      }
      // Missing minutes, seconds and hundredths become labels[5].
      if (str2.equals(""))
        str2 = labels[5];
      if (str3.equals(""))
        str3 = labels[5];
      if (str4.equals("")) {
        str4 = labels[5];
      }
      // Hour, minute and second strings are concatenated and parsed by WDHeure, then the AM/PM
      // marker is applied.
      WDHeure localWDHeure = new WDHeure(str1 + str2 + str3);
      localWDHeure.setAMPM(str5);
      // Hundredths are scaled to milliseconds: 25 becomes 250.
      localWDHeure.setMillisecondeSansVerif(Integer.parseInt(str4) * 10);
      return localWDHeure;
    }
    catch (Exception localException2) {
    }
    return null;
  }

  /**
   * Month string of a newly constructed WDDate, used by parseDate when no month was typed.
   */
  private String currentMonth()
  {
    WDDate localWDDate = new WDDate();
    return localWDDate.getChaineMois();
  }

  /**
   * Year string of a newly constructed WDDate, used by parseDate when no year was typed.
   */
  private String currentYear() {
    WDDate localWDDate = new WDDate();
    return localWDDate.getChaineAnnee();
  }

  /**
   * Returns the run of digits at the start of the string, stopping at the first non-digit: 0930x12
   * gives 0930, and a string starting with a non-digit gives an empty string.
   */
  public String leadingDigits(String paramString) {
    StringBuffer localStringBuffer = new StringBuffer("");
    for (int i = 0; i < paramString.length(); i++) {
      char c = paramString.charAt(i);
      if (!Character.isDigit(c))
        return localStringBuffer.toString();
      localStringBuffer.append(c);
    }
    return localStringBuffer.toString();
  }

  /**
   * String.matches needs the whole pattern to match the regular expression in labels[31].
   */
  public boolean hasFullYearPattern() {
    return this.pattern.matches(labels[31]);
  }

  /**
   * Whole-pattern match against the regular expression in labels[7].
   */
  public boolean hasShortYearPattern() {
    return this.pattern.matches(labels[7]);
  }

  public boolean isReadOnly() {
    return false;
  }

  public int getState()
  {
    return this.state;
  }

  /**
   * Read by the caller after replaceText to place the selection the accept methods chose.
   */
  public int getSelectionStart() {
    return this.selectionStart;
  }

  public int getSelectionEnd() {
    return this.selectionEnd;
  }

  /**
   * Turns a table entry into a char array for decodeChars; a one-character entry also has its
   * character XORed with 0x7F here.
   */
  private static char[] toCharBuffer(String str) {
    char[] data = str.toCharArray();
    if (data.length < 2)
      data[0] = (char)(data[0] ^ 0x7F);
    return data;
  }

  // XOR-decodes an entry of the string table with a five-byte repeating key
  private static String decodeChars(char[] data) {
    char[] buf = data;
    for (int i = 0; i < data.length; i++) {
      char ch = buf[i];int mask = 0;
      switch (i % 5)
      {
      case 0:
        mask = 8;
        break;
      case 1:
        mask = 27;
        break;
      case 2:
        mask = 77;
        break;
      case 3:
        mask = 77;
        break;
      case 4:
        mask = 127;
      }

      buf[i] = (char)(ch ^ mask);
    }

    // buf and data are the same array, so the input is overwritten in place; the result is
    // interned so equal entries share one String instance.
    return new String(buf).intern();
  }
}
