/*
 * Runs a date or time input field through a pattern mask. setValue turns the pattern into a token
 * list with one entry per character slot, plus a mask string for an InputMask buffer. On each
 * keystroke, format filters the character with per-field range checks, writes it into the buffer
 * and moves the selection. It then re-extracts a WDDate or WDHeure from the buffer and sends the
 * value, rebuilt in the chosen return format, to the field. parseInput works the other way: it
 * reads a stored value in that return format, fills date and time, updates the field and returns
 * the display text built by formatValue. tokenize reads timeMode, so setFormat should run before
 * setValue, and setValue must run before any keystroke.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * All parsing state lives in instance fields, so one instance serves one field. format and
 * parseInput update the selection and the date and time, which getCursor, getLength, getDate and
 * getText then expose.
 */
public class DateMask
  implements MaskFormatter
{
  /**
   * Blank-slot character. The extract and check methods compare against the same '_' literal to
   * tell an unfilled slot from a typed digit.
   */
  public static final char CARACTERE_VIDE = '_';
  private static final int MIN_YEAR = 1900;
  private static final int MAX_YEAR = 2089;
  // Kinds of the tokens built from the mask
  private static final int TOKEN_KIND_0 = 0;
  /**
   * These values match the kind codes the code switches on. Kinds 0 to 9 are date fields and raise
   * maxDateType. Kinds 10 to 14 and 17 are time fields and raise maxType. Kind 16, the AM/PM
   * marker, raises neither.
   */
  private static final int TOKEN_SHORT_YEAR = 1;
  private static final int TOKEN_MONTH_NAME = 2;
  private static final int TOKEN_MONTH_ABBREV = 3;
  private static final int TOKEN_MONTH = 4;
  private static final int TOKEN_MONTH_UNPADDED = 5;
  private static final int TOKEN_DAY_NAME = 6;
  private static final int TOKEN_DAY_ABBREV = 7;
  private static final int TOKEN_DAY = 8;
  private static final int TOKEN_DAY_UNPADDED = 9;
  private static final int TOKEN_HOUR = 10;
  private static final int TOKEN_HOUR_UNPADDED = 11;
  private static final int TOKEN_MINUTE = 12;
  private static final int TOKEN_SECOND = 13;
  private static final int TOKEN_CENTISECOND = 14;
  private static final int TOKEN_SPARE = 15;
  private static final int TOKEN_AMPM = 16;
  private static final int TOKEN_MILLISECOND = 17;
  /**
   * Return-format codes held in format. patternToType produces them, and buildText and parseInput
   * switch on them. Codes 8 and 14 combine a date with a time, which isFullFormat tests.
   */
  public static final int TYPE_RETOUR_TEL_QUEL = 0;
  public static final int TYPE_RETOUR_AAAAMMJJ = 1;
  public static final int TYPE_RETOUR_AAMMJJ = 2;
  public static final int TYPE_RETOUR_AAAAMMJJ2 = 3;
  public static final int TYPE_RETOUR_JJMMAAAA = 4;
  public static final int TYPE_RETOUR_JJMMAA = 5;
  public static final int TYPE_RETOUR_MMJJAAAA = 6;
  public static final int TYPE_RETOUR_MMJJAA = 7;
  public static final int TYPE_RETOUR_AAAAMMJJHHmmSS = 8;
  public static final int TYPE_RETOUR_HHMM = 9;
  public static final int TYPE_RETOUR_HHMMSS = 10;
  public static final int TYPE_RETOUR_HHMMSSCC = 11;
  public static final int TYPE_RETOUR_HHMMSS2 = 12;
  public static final int TYPE_RETOUR_JJMMAAAA2 = 13;
  public static final int TYPE_RETOUR_AAAAMMJJHHmmSSCCC = 14;
  /**
   * Pattern after any default substitution in setValue. formatValue walks it again and
   * hasAmPmMarker searches it, so it must stay the same string that tokenize consumed.
   */
  private String pattern = "";
  /**
   * Mask string built by tokenize, trimmed to the span of input tokens and handed to
   * buffer.setMask.
   */
  private StringBuffer output = new StringBuffer("");
  private boolean dateMode = true;
  /**
   * True only when format is 8 or 14. It lets a date mask also produce hour, minute, second and
   * fraction tokens, and makes the keystroke path extract a time as well.
   */
  private boolean timeMode = false;
  private int count = 0;
  /**
   * After tokenize, this list holds one entry per buffer slot: null for a literal character,
   * otherwise the same CursorRange repeated once for each slot it covers. A buffer index therefore
   * indexes this list directly.
   */
  private ArrayList tokens = new ArrayList();
  /**
   * Start and end of the input-token span, measured in the untrimmed list and mask. They stay -1
   * until the first input token is added. tokenStart later converts a token's untrimmed position
   * into a buffer index.
   */
  private int tokenStart = -1;
  private int outputStart = -1;
  private int tokenEnd = -1;
  private int outputEnd = -1;
  /**
   * Selection to apply after an edit, as buffer indices. The check methods set both to select the
   * next slot or the next token, and getCursor and getLength return them.
   */
  private int selStart = 0;
  private int selEnd = 0;
  /**
   * Last values parsed from the buffer or from a stored value. Null means the input could not be
   * turned into a value, and buildText and formatValue then return empty text.
   */
  private WDDate date = null;
  private WDHeure time = null;
  /**
   * Return-format code. It is 1 or 10 from the constructor until setFormat replaces it through
   * patternToType.
   */
  private int format = 1;
  /**
   * Set by setValue from hasAmPmMarker. When true, filterChar accepts the 'A' and 'P' keys,
   * checkHour uses 12-hour bounds, and parseInput and extractTime convert hours. Below, "A marker"
   * and "P marker" name the two table entries that checkAmPm returns for those keys.
   */
  private boolean hasAmPm = false;
  private InputField field;
  /**
   * True when the pattern matches either year regex. It decides whether a named month gets two
   * digit slots (kind 4) or no slots at all (kinds 2 and 3), in tokenize and formatValue alike.
   */
  private boolean shortYear = false;
  /**
   * Highest date kind and highest time kind seen while tokenizing, reset to -1 by setValue.
   * buildText uses maxType to zero out time parts the mask never asked for.
   */
  private int maxDateType = -1;
  private int maxType = -1;
  /**
   * Holds the typed characters laid out by the mask. Every index used in tokens and in the
   * selection refers to its text.
   */
  private InputMask buffer;
  /**
   * Shared string table built once when the class loads. The rest of the class reads entries by
   * index as pattern tokens, AM/PM markers, digit bounds, fillers and regexes.
   */
  private static String[] literals = { decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")),
    decode(prepareChars("")),
    decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars(""))
  };

  /**
   * dateMode is fixed for the life of the instance. The buffer starts without a mask until
   * setValue supplies one.
   */
  public DateMask(InputField inputField, boolean dateMode)
  {
    this.dateMode = dateMode;
    this.field = inputField;
    if (this.dateMode)
    {
      this.format = 1;
    }
    else
    {
      this.format = 10;
    }
    this.buffer = new InputMask();
  }

  /**
   * Releases every collaborator. setValue, format and parseInput dereference these fields, so the
   * instance cannot be used after this call.
   */
  public void reset()
  {
    this.pattern = null;
    this.output = null;
    if (null != this.tokens)
    {
      this.tokens.clear();
      this.tokens = null;
    }
    this.date = null;
    this.time = null;
    this.field = null;
    if (null != this.buffer)
    {
      this.buffer.clear();
      this.buffer = null;
    }
  }

  /**
   * Resets the span markers to -1 so that tokenize can detect the first input token again, then
   * rebuilds the tokens, the buffer mask and the AM/PM flag from the new pattern.
   */
  public void setValue(String pattern)
  {
    if (!this.output.equals(""))
    {
      this.output = new StringBuffer();
      this.tokens.clear();
    }
    this.maxDateType = -1;
    this.maxType = -1;
    this.tokenStart = -1;
    this.outputStart = -1;
    this.tokenEnd = -1;
    this.outputEnd = -1;
    // When the pattern equals this table entry, it is replaced by the project-wide mask format:
    // the date format when dateMode is set, the time format otherwise.
    if (pattern.equals(literals[54]))
    {
      if (this.dateMode)
      {
        pattern = WDProjet.getInstance().getFormatMasqueDate();
      }
      else
      {
        pattern = WDProjet.getInstance().getFormatMasqueHeure();
      }
    }
    this.pattern = pattern;
    // Must run before tokenize, because the named-month branches there choose their token kind
    // from shortYear.
    this.shortYear = ((hasShortYearPattern()) || (hasLongYearPattern()));
    String mask = tokenize(pattern);
    this.buffer.setMask(mask);
    // Computed after this.pattern is assigned, because hasAmPmMarker searches the field and not
    // the parameter.
    this.hasAmPm = hasAmPmMarker();
  }

  /**
   * Walks the pattern one character at a time. Recognised field tokens become CursorRanges through
   * addToken. Every other character becomes a null literal entry.
   */
  private String tokenize(String pattern)
  {
    // Each branch tests whether a table token starts exactly at the current index. On a match,
    // setIndex skips the token's extra characters and the next() at the loop end consumes the last
    // one. A jump of +3 therefore consumes four pattern characters, and +1 consumes two.
    StringCharacterIterator iterator = new StringCharacterIterator(pattern);
    char c = iterator.first();
    while (iterator.getIndex() < iterator.getEndIndex())
    {
      switch (c)
      {
      // In a date mask, 'A' starts one of two year forms, and starts the AM/PM marker only when
      // timeMode is set. In a time mask, it can only start the marker.
      case 'A':
        if (this.dateMode)
        {
          if (pattern.indexOf(literals[36], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 0, 4), c);
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (pattern.indexOf(literals[29], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 1, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else if ((this.timeMode) && (pattern.indexOf(literals[4], iterator.getIndex()) == iterator.getIndex()))
          {
            addToken(new CursorRange(this, "", 0, 16, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(null, 'A');
          }
        }
        else if (pattern.indexOf(literals[4], iterator.getIndex()) == iterator.getIndex())
        {
          addToken(new CursorRange(this, "", 0, 16, 2), c);
          iterator.setIndex(iterator.getIndex() + 1);
        }
        else
        {
          addToken(null, 'A');
        }
        break;
      case 'Y':
        if (this.dateMode)
        {
          if (pattern.indexOf(literals[26], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 0, 4), c);
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (pattern.indexOf(literals[34], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 1, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(null, 'Y');
          }
        }
        else
        {
          addToken(null, 'Y');
        }
        break;
      case 'M':
        if (this.dateMode)
        {
          if (pattern.indexOf(literals[25], iterator.getIndex()) == iterator.getIndex())
          {
            // A named month gets two digit slots as kind 4 unless shortYear is set. In that case
            // kind 2, or kind 3 for the three-character form, is used, and addToken gives those
            // kinds no slots.
            if (!this.shortYear)
              addToken(new CursorRange(this, "", 0, 4, 2), c);
            else
              addToken(new CursorRange(this, "", 0, 2, 0), c);
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (pattern.indexOf(literals[35], iterator.getIndex()) == iterator.getIndex())
          {
            if (!this.shortYear)
              addToken(new CursorRange(this, "", 0, 4, 2), c);
            else
              addToken(new CursorRange(this, "", 0, 3, 0), c);
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (pattern.indexOf(literals[32], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 4, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            // A lone 'M' in a date mask becomes an unpadded month (kind 5), which still takes two
            // slots.
            addToken(new CursorRange(this, "", 0, 5, 2), c);
          }
        }
        else if (pattern.indexOf(literals[32], iterator.getIndex()) == iterator.getIndex())
        {
          // In a time mask, the two-character 'M' token means minutes (kind 12), the same kind as
          // the 'm' token below.
          addToken(new CursorRange(this, "", 0, 12, 2), c);
          iterator.setIndex(iterator.getIndex() + 1);
        }
        else
        {
          addToken(null, c);
        }
        break;
      case 'J':
        if (this.dateMode)
        {
          // 'J' and 'D' map to the same four day kinds: 6 for the full name, 7 for the abbreviated
          // name, 8 for two digits and 9 for the unpadded day.
          if (pattern.indexOf(literals[30], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 6, 0), c);
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (pattern.indexOf(literals[37], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 7, 0), c);
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (pattern.indexOf(literals[40], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 8, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(new CursorRange(this, "", 0, 9, 2), c);
          }
        }
        else
        {
          addToken(null, 'J');
        }
        break;
      case 'D':
        if (this.dateMode)
        {
          if (pattern.indexOf(literals[41], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 6, 0), c);
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (pattern.indexOf(literals[28], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 7, 0), c);
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (pattern.indexOf(literals[39], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 8, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(new CursorRange(this, "", 0, 9, 2), c);
          }
        }
        else
        {
          addToken(null, 'D');
        }
        break;
      case 'H':
        // Hour tokens are produced only for a time mask, or for a date mask whose format also
        // carries a time. Otherwise 'H' stays a literal.
        if ((!this.dateMode) || (this.timeMode))
        {
          if (pattern.indexOf(literals[33], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 10, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(new CursorRange(this, "", 0, 11, 2), c);
          }
        }
        else
        {
          addToken(null, 'H');
        }
        break;
      case 'm':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (pattern.indexOf(literals[24], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 12, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(null, c);
          }
        }
        else
        {
          addToken(null, c);
        }
        break;
      case 'S':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (pattern.indexOf(literals[38], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 13, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(null, c);
          }
        }
        else
        {
          addToken(null, c);
        }
        break;
      case 'C':
        if ((!this.dateMode) || (this.timeMode))
        {
          // The three-character fraction (kind 17, three slots) is tested before the two-character
          // one (kind 14), so the longer token wins when both could match.
          if (pattern.indexOf(literals[27], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 17, 3), c);
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (pattern.indexOf(literals[31], iterator.getIndex()) == iterator.getIndex())
          {
            addToken(new CursorRange(this, "", 0, 14, 2), c);
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            addToken(null, c);
          }
        }
        else
        {
          addToken(null, c);
        }
        break;
      default:
        addToken(null, c);
        break;
      }
      c = iterator.next();
    }
    // With no input token in the pattern, both spans collapse to 0 and the trimmed list and mask
    // come out empty.
    if (this.tokenStart == -1)
    {
      this.tokenStart = 0;
      this.outputStart = 0;
    }
    if (this.tokenEnd == -1)
    {
      this.tokenEnd = 0;
      this.outputEnd = 0;
    }
    // Drops the literals before the first token and after the last one. Token positions stay in
    // untrimmed coordinates, which is why later code subtracts tokenStart.
    this.tokens = new ArrayList(this.tokens.subList(this.tokenStart, this.tokenEnd));
    this.output = new StringBuffer(this.output.toString().substring(this.outputStart, this.outputEnd));
    return this.output.toString();
  }

  /**
   * Adds slots for one token, or one null entry for a literal, and extends the mask string. It
   * also records the first token's start and the end of the latest token.
   */
  private void addToken(CursorRange range, char ch)
  {
    // Tracks the highest date kind and the highest time kind. Kinds 15 and 16 fall into default
    // and change neither.
    if (range != null)
    {
      switch (range.getMaxLength())
      {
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
        this.maxDateType = Math.max(this.maxDateType, range.getMaxLength());
        break;
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 17:
        this.maxType = Math.max(this.maxType, range.getMaxLength());
        break;
      default:
        break;
      }
    }
    // A literal takes exactly one slot, so every following slot index shifts by one.
    if (range == null)
    {
      this.tokens.add(null);
      if (isLiteral(ch))
      {
        this.output.append("").append(ch);
        return;
      }
      this.output.append(ch);
      return;
    }
    // setPosition runs before the entries are added, so getPosition is the untrimmed index of the
    // token's first slot. Kinds 2, 3, 6 and 7 reach default and get no slots, even though they
    // already counted toward maxDateType.
    switch (range.getMaxLength())
    {
    case 0:
      if (this.tokenStart == -1)
      {
        this.tokenStart = this.tokens.size();
        this.outputStart = this.output.length();
      }
      // tokenEnd is measured before the slots are appended. Worked through: a literal, a two-slot
      // token and another literal, followed by a four-slot token, give tokenStart 1, tokenEnd
      // first 1+2=3 and then 4+4=8, so a trailing literal at index 8 is trimmed away.
      this.tokenEnd = (this.tokens.size() + range.getEnd());
      this.outputEnd = (this.output.length() + range.getEnd());
      range.setPosition(this.tokens.size());
      // A four-digit year takes four list entries. extractDate relies on this when it skips three
      // extra entries after reading kind 0.
      this.tokens.add(range);
      this.tokens.add(range);
      this.tokens.add(range);
      this.tokens.add(range);
      this.output.append(literals[52]);
      return;
    case 1:
    case 4:
    case 8:
    case 10:
    case 12:
    case 13:
    case 14:
    case 17:
      if (this.tokenStart == -1)
      {
        this.tokenStart = this.tokens.size();
        this.outputStart = this.output.length();
      }
      this.tokenEnd = (this.tokens.size() + range.getEnd());
      this.outputEnd = (this.output.length() + range.getEnd());
      range.setPosition(this.tokens.size());
      // Adds one entry per slot of the token's width: two for day, month, hour, minute, second and
      // centisecond, and three for kind 17.
      for (int i = 0; i < range.getEnd(); i++)
      {
        this.tokens.add(range);
        this.output.append("");
      }
      return;
    case 5:
    case 9:
    case 11:
      if (this.tokenStart == -1)
      {
        this.tokenStart = this.tokens.size();
        this.outputStart = this.output.length();
      }
      this.tokenEnd = (this.tokens.size() + range.getEnd());
      this.outputEnd = (this.output.length() + range.getEnd());
      range.setPosition(this.tokens.size());
      this.tokens.add(range);
      this.tokens.add(range);
      this.output.append(literals[51]);
      return;
    case 16:
      if (this.tokenStart == -1)
      {
        this.tokenStart = this.tokens.size();
        this.outputStart = this.output.length();
      }
      this.tokenEnd = (this.tokens.size() + range.getEnd());
      this.outputEnd = (this.output.length() + range.getEnd());
      range.setPosition(this.tokens.size());
      this.tokens.add(range);
      this.tokens.add(range);
      this.output.append(literals[53]);
      return;
    default:
      return;
    }
  }

  /**
   * Returns true for the eight characters listed. addToken uses it to pick which append path an
   * unmatched pattern character takes.
   */
  private boolean isLiteral(char ch)
  {
    switch (ch)
    {
    case '?':
    case 'L':
    case 'U':
    case 'A':
    case 'H':
    case '\'':
    case '#':
    case '*':
      return true;
    }
    return false;
  }

  /**
   * Formats 8 and 14 are the only codes that carry both a date and a time.
   */
  private boolean isFullFormat()
  {
    return (this.format == 8) || (this.format == 14);
  }

  /**
   * Searches for the A marker. The result is true when the marker starts two characters before the
   * end of the pattern. Otherwise it is false when the character two places after the marker's
   * start is 'M', and true in every other case.
   */
  private boolean hasAmPmMarker()
  {
    int i = this.pattern.indexOf(literals[4]);
    if (i == -1)
      return false;
    if (i == this.pattern.length() - 2)
      return true;
    if (this.pattern.charAt(i + 2) == 'M')
      return false;
    return true;
  }

  /**
   * Entry point for one edit. position and length describe the buffer range being replaced, and
   * text holds the typed character, or is empty for a deletion.
   */
  public String format(InputField inputField, String text, int position, int length)
  {
    try
    {
      if (!text.equals(""))
      {
        // The selection defaults to the edit position. The check methods called through filterChar
        // overwrite it to move past the accepted digit.
        this.selStart = position;
        this.selEnd = position;
        // Only the first character of the inserted text is checked, so pasting several characters
        // inserts at most the filtered result of the first one.
        text = filterChar(text.charAt(0), position);
        if (text.equals(""))
        {
          // Rejected input: nothing is replaced, and the selection falls back to the field's
          // current one.
          length = 0;
          this.selStart = inputField.getDebutSelection();
          this.selEnd = inputField.getFinSelection();
        }
        else if (text.equals(literals[44]))
        {
          // A separator key was typed. filterChar already moved the selection to the next token,
          // so the buffer is left unchanged.
          length = 0;
        }
        else
        {
          // The accepted text can be two characters, for example a padded digit from checkRange or
          // checkYear. Replacing the range lets the buffer absorb both.
          this.buffer.replaceRange(position, length, text);
          if (this.dateMode)
          {
            this.date = extractDate(this.buffer.getText());
            if (this.timeMode)
            {
              this.time = extractTime(this.buffer.getText());
            }
          }
          else
          {
            this.time = extractTime(this.buffer.getText());
          }
          // After every accepted edit, the field's internal value is rebuilt from the freshly
          // extracted date or time. fromMask is true, so time parts absent from the mask are
          // zeroed.
          this.field.modifValeurInterne(buildText(true));
        }
      }
      else
      {
        // Deletion path: the range is cleared, the value is re-extracted and the caret follows the
        // buffer's own cursor.
        this.buffer.replaceRange(position, length, text);
        if (this.dateMode)
        {
          this.date = extractDate(this.buffer.getText());
          if (this.timeMode)
          {
            this.time = extractTime(this.buffer.getText());
          }
        }
        else
        {
          this.time = extractTime(this.buffer.getText());
        }
        this.field.modifValeurInterne(buildText(true));
        this.selStart = this.buffer.getCursor();
        this.selEnd = this.buffer.getCursor();
      }
    }
    catch (Exception e)
    {
      // Any failure in parsing or range checks leaves the buffer unchanged from the caller's point
      // of view, and empty text is returned.
      return "";
    }
    return this.buffer.getText();
  }

  public String formatWithOptions(InputField inputField, String text, int position, int length, boolean flag, boolean extraFlag)
  {
    return null;
  }

  /**
   * Decides what to insert for one key at a buffer index. It returns empty text to reject the key,
   * the separator entry to skip to the next token, or the characters to write.
   */
  private String filterChar(char ch, int index)
  {
    if ((index < 0) || (index >= this.tokens.size()))
      return "";
    CursorRange range = (CursorRange)this.tokens.get(index);
    // Separator keys move the selection to the next token instead of inserting anything.
    if ((ch == '/') || (ch == ' ') || (ch == ':'))
    {
      selectToken(index, range);
      return literals[44];
    }
    // Non-digits are refused, except the letters a, A, p and P in a mask that has an AM/PM marker.
    if (!Character.isDigit(ch)) {
      if (!this.hasAmPm)
        return "";
      if ((Character.toUpperCase(ch) != 'P') && (Character.toUpperCase(ch) != 'A'))
        return "";
    }
    // A literal slot can never take typed input.
    if (range == null)
      return "";
    // Converts the buffer index into a slot within the token. With tokenStart 1 and a token whose
    // untrimmed position is 4, typing at buffer index 4 gives offset 4+1-4 = 1, the token's second
    // slot.
    int offset = index + this.tokenStart - range.getPosition();
    // Dispatches on the token kind. Seconds (13) share the minute check, kind 14 shares the bounds
    // of kind 1, and kind 17 uses its own three-character bounds.
    switch (range.getMaxLength())
    {
    case 0:
      return checkYear(ch, range, index, offset);
    case 1:
      return checkDigit(ch, range, index, offset);
    case 4:
    case 5:
      return checkMonth(ch, range, index, offset);
    case 8:
    case 9:
      return checkDay(ch, range, index, offset);
    case 10:
    case 11:
      return checkHour(ch, range, index, offset);
    case 12:
    case 13:
      return checkMinute(ch, range, index, offset);
    case 14:
      return checkYearDigit(ch, range, index, offset);
    case 16:
      return checkAmPm(ch, range, index, offset);
    case 17:
      return checkSecond(ch, range, index, offset);
    default:
      return "";
    }
  }

  // Selects the next token after the given one, or the end of the given one
  private void selectToken(int index, CursorRange range)
  {
    // The scan starts at index itself, and the next != range test skips the current token's slots.
    // The new selection covers the whole next token: a two-slot token found at i=5 is selected
    // from 5 to 7.
    int i = index;
    while (i < this.tokens.size())
    {
      CursorRange next = (CursorRange)this.tokens.get(i);
      if ((next != null) && (next != range))
      {
        this.selStart = i;
        this.selEnd = (i + next.getEnd());
        break;
      }
      i++;
    }
    // When no other token follows, the caret is placed at index plus the current token's width.
    if (i == this.tokens.size())
    {
      this.selStart = (index + range.getEnd());
      this.selEnd = (index + range.getEnd());
    }
  }

  /**
   * Two-digit day check. At offset 0, a first digit of 0 to 3 selects the second slot; any other
   * digit is accepted and the selection jumps to the next token. At offset 1, the pair is checked
   * against 1 to 31 only, without regard to the month's length.
   */
  public String checkDay(char ch, CursorRange range, int index, int offset)
  {
    try
    {
      if (offset == 0)
      {
        if ((ch != '1') && (ch != '2') && (ch != '3') && (ch != '0'))
        {
          selectToken(index, range);
          return "" + ch;
        }
        this.selStart = (index + 1);
        this.selEnd = (index + 2);
        return "" + ch;
      }
      // Reads the day's first slot from the buffer. A blank there means the second digit has
      // nothing to pair with, so it is rejected.
      char c = this.buffer.getText().charAt(range.getPosition() - this.tokenStart);
      if (c == '_')
        return "";
      // For example, '3' then '5' gives 35, which exceeds 31 and is rejected. '3' then '1' gives
      // 31, which is accepted and moves the selection on.
      int i = Integer.parseInt("" + c + ch);
      if ((i <= 0) || (i > 31))
        return "";
      selectToken(index, range);
      return "" + ch;
    }
    catch (Exception e)
    {
    }
    return "";
  }

  /**
   * Same scheme as checkDay, with 0 or 1 as first digits that wait for a second, and a range of 1
   * to 12. Typing '1' then '3' gives 13 and is refused.
   */
  public String checkMonth(char ch, CursorRange range, int index, int offset)
  {
    try
    {
      if (offset == 0)
      {
        if ((ch != '0') && (ch != '1'))
        {
          selectToken(index, range);
          return "" + ch;
        }
        this.selStart = (index + 1);
        this.selEnd = (index + 2);
        return "" + ch;
      }
      // If the first slot is blank, nothing is inserted and the caret is put back on the current
      // index below.
      char c = this.buffer.getText().charAt(range.getPosition() - this.tokenStart);
      if (c != '_')
      {
        int i = Integer.parseInt("" + c + ch);
        if ((i <= 0) || (i > 12))
          return "";
        selectToken(index, range);
        return "" + ch;
      }
    }
    catch (Exception e)
    {
    }
    this.selStart = index;
    this.selEnd = index;
    return "";
  }

  /**
   * Bounds for the second slot of a two-digit year.
   */
  public String checkDigit(char ch, CursorRange range, int index, int offset)
  {
    return checkRange(ch, range, index, offset, literals[0], literals[1]);
  }

  /**
   * With an AM/PM marker, an unpadded hour reuses the 1-to-12 month check and a padded hour uses
   * its own 12-hour bounds. Without a marker, a separate pair of bounds applies.
   */
  public String checkHour(char ch, CursorRange range, int index, int offset)
  {
    if (this.hasAmPm)
    {
      if (range.getMaxLength() == 11)
        return checkMonth(ch, range, index, offset);
      return checkRange(ch, range, index, offset, literals[23], literals[43]);
    }
    return checkRange(ch, range, index, offset, literals[0], literals[48]);
  }

  /**
   * Also used for seconds, which share the same bounds.
   */
  public String checkMinute(char ch, CursorRange range, int index, int offset)
  {
    return checkRange(ch, range, index, offset, literals[0], literals[7]);
  }

  /**
   * Used for the two-digit fraction (kind 14), with the same bounds as checkDigit.
   */
  public String checkYearDigit(char ch, CursorRange range, int index, int offset)
  {
    return checkRange(ch, range, index, offset, literals[0], literals[1]);
  }

  /**
   * Used for the three-digit fraction (kind 17). The bound strings need at least three characters,
   * because checkRange indexes them by offset.
   */
  public String checkSecond(char ch, CursorRange range, int index, int offset)
  {
    return checkRange(ch, range, index, offset, literals[5], literals[49]);
  }

  /**
   * Only the first slot accepts a key. 'A' or 'P' in either case is replaced by the whole marker,
   * and the selection moves to the next token.
   */
  public String checkAmPm(char ch, CursorRange range, int index, int offset)
  {
    if (offset == 0)
    {
      if (Character.toUpperCase(ch) == 'A')
      {
        selectToken(index, range);
        return literals[4];
      }
      if (Character.toUpperCase(ch) == 'P')
      {
        selectToken(index, range);
        return literals[3];
      }
    }
    return "";
  }

  /**
   * Four-digit year entry. A first digit of 1 or 2 is taken as the start of a full year. Any other
   * first digit is completed with a two-character table prefix and places the caret on the last
   * slot.
   */
  public String checkYear(char ch, CursorRange range, int index, int offset)
  {
    if (offset == 0)
    {
      switch (ch)
      {
      case '1':
      case '2':
        this.selStart = (index + 1);
        this.selEnd = (index + 2);
        return "" + ch;
      case '0':
        // A leading '0' is written after a prefix, so three slots are filled at once and the
        // selection jumps to index+3, the final year digit.
        this.selStart = (index + 3);
        this.selEnd = (index + 4);
        return literals[22] + ch;
      case '3':
      case '4':
      case '5':
      case '6':
      case '7':
      case '8':
      case '9':
        // Digits 3 to 9 use a different prefix, also filling three slots, with the caret moved to
        // the last one.
        this.selStart = (index + 3);
        this.selEnd = (index + 4);
        return literals[42] + ch;
      }
    }
    // For offsets 1 and 2 the next slot is selected, and after the fourth digit the selection
    // moves to the next token. These later digits are not range-checked.
    if (offset < 3)
    {
      this.selStart = (index + 1);
      this.selEnd = (index + 2);
    }
    else
    {
      selectToken(index, range);
    }
    return "" + ch;
  }

  /**
   * Checks digit-by-digit against bound strings min and max, which are indexed by offset and so
   * must be at least as long as the token's width. The index-out-of-range exception is caught and
   * returns empty text.
   */
  public String checkRange(char ch, CursorRange range, int index, int offset, String min, String max)
  {
    try
    {
      int length = range.getEnd();
      char low = min.charAt(offset);
      char high = max.charAt(offset);
      if (offset == 0)
      {
        // At offset 0, a digit outside min[offset] to max[offset] cannot start the field. A
        // one-slot token rejects it; wider tokens get min's first character prepended, so both
        // slots fill at once.
        if ((ch < low) || (ch > high))
        {
          if (length == 1)
            return "";
          if (length > 2)
          {
            // For a three-slot token, two characters have just been written, so the third slot is
            // selected.
            this.selStart = (index + 2);
            this.selEnd = (index + 3);
          }
          else
          {
            selectToken(index, range);
          }
          return "" + min.charAt(0) + ch;
        }
        this.selStart = (index + 1);
        this.selEnd = (index + 2);
        return "" + ch;
      }
      // Rebuilds the value typed so far in this token: the slots before the current one plus the
      // new digit. At offset 1 of a two-slot token, a '5' already present and a typed '9' give
      // "59".
      String digits = this.buffer.getText().substring(index - offset, index) + ch;
      // The built value, completed to the token width by WDAPIChaine.complete, is compared with
      // max as a number. The key is refused when it is higher.
      if (Integer.parseInt(WDAPIChaine.complete(new WDChaine(digits), length, "").getString()) > Integer.parseInt(max))
        return "";
      // If slots remain in the token, the next one is selected. After the last slot, the selection
      // moves to the following token.
      if (offset + 1 < length)
      {
        this.selStart = (index + 1);
        this.selEnd = (index + 2);
      }
      else
      {
        selectToken(index, range);
      }
      return "" + ch;
    }
    catch (Exception e)
    {
    }
    return "";
  }

  /**
   * Maps a return-format code to its pattern table entry. Code 0 gives empty text, and every
   * unlisted code, including 1, falls through to the same entry that patternToType maps to 1.
   */
  public static String patternOf(int type)
  {
    switch (type)
    {
    case 0:
      return "";
    case 14:
      return literals[14];
    case 11:
      return literals[8];
    case 9:
      return literals[13];
    case 10:
      return literals[12];
    case 2:
      return literals[20];
    case 5:
      return literals[15];
    case 7:
      return literals[10];
    case 6:
      return literals[19];
    case 4:
      return literals[16];
    case 13:
      return literals[18];
    case 3:
      return literals[11];
    case 8:
      return literals[21];
    case 12:
      return literals[17];
    }
    return literals[9];
  }

  public static int patternToType(String pattern)
  {
    // The comparison runs on the uppercased pattern, so a lowercase name matches the same entry.
    // The first entry that matches decides the code.
    pattern = pattern.toUpperCase();
    if (pattern.equals("")) {
      return 0;
    }
    if (pattern.equals(literals[9])) {
      return 1;
    }
    if (pattern.equals(literals[20])) {
      return 2;
    }
    if (pattern.equals(literals[11])) {
      return 3;
    }
    if (pattern.equals(literals[16])) {
      return 4;
    }
    if (pattern.equals(literals[18])) {
      return 13;
    }
    if (pattern.equals(literals[15])) {
      return 5;
    }
    if (pattern.equals(literals[19])) {
      return 6;
    }
    if (pattern.equals(literals[10])) {
      return 7;
    }
    if (pattern.equals(literals[45])) {
      return 8;
    }
    if (pattern.equals(literals[46])) {
      return 14;
    }
    if (pattern.equals(literals[13])) {
      return 9;
    }
    if (pattern.equals(literals[12])) {
      return 10;
    }
    if (pattern.equals(literals[8])) {
      return 11;
    }
    if (pattern.equals(literals[17])) {
      return 12;
    }
    // Unknown names are logged and treated as code 1.
    DebugLog.logMessage(literals[47]);
    return 1;
  }

  /**
   * Sets the return format and derives timeMode from it. setValue reads timeMode during tokenize,
   * so calling this afterwards leaves a date mask without time tokens until the pattern is set
   * again.
   */
  public void setFormat(String pattern)
  {
    this.format = patternToType(pattern);
    this.timeMode = isFullFormat();
  }

  // Builds the internal value in the return format; with fromMask, parts absent from the mask are zeroed
  private String buildText(boolean fromMask)
  {
    StringBuffer result = new StringBuffer("");
    // A date mask without a date, or a time mask without a time, yields empty text, which the
    // field receives as its internal value.
    if ((this.dateMode) && (this.date == null))
      return "";
    if ((!this.dateMode) && (this.time == null))
      return "";
    String hour = "";
    // Turns a 12-hour reading back into 24-hour digits. With the P marker, an hour below 12 gains
    // 12, so 7 becomes 19. With the A marker, 12 is replaced by the table entry also used for
    // absent minutes.
    if (this.time != null)
    {
      hour = this.time.getChaineHeure();
      try
      {
        if (this.time.getAMPM().equals(literals[3]))
        {
          int value = Integer.parseInt(this.time.getChaineHeure());
          if (value < 12)
            hour = "" + (value + 12);
        }
        else if ((this.time.getAMPM().equals(literals[4])) && (Integer.parseInt(this.time.getChaineHeure()) == 12))
        {
          hour = literals[0];
        }
      }
      catch (Exception e)
      {
      }
    }
    switch (this.format)
    {
    case 0:
      result.append(this.buffer.getText());
      break;
    case 1:
      result.append(this.date.getChaineAnnee()).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      break;
    case 2:
      // Two-digit-year formats keep the third and fourth characters of the four-character year
      // string.
      result.append(this.date.getChaineAnnee().substring(2, 4)).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      break;
    case 3:
      result.append(this.date.getChaineAnnee()).append('-').append(this.date.getChaineMois()).append('-').append(this.date.getChaineJour());
      break;
    case 13:
      result.append(this.date.getChaineJour()).append('-').append(this.date.getChaineMois()).append('-').append(this.date.getChaineAnnee());
      break;
    case 4:
      result.append(this.date.getChaineJour()).append(this.date.getChaineMois()).append(this.date.getChaineAnnee());
      break;
    case 5:
      result.append(this.date.getChaineJour()).append(this.date.getChaineMois()).append(this.date.getChaineAnnee().substring(2, 4));
      break;
    case 6:
      result.append(this.date.getChaineMois()).append(this.date.getChaineJour()).append(this.date.getChaineAnnee());
      break;
    case 7:
      result.append(this.date.getChaineMois()).append(this.date.getChaineJour()).append(this.date.getChaineAnnee().substring(2, 4));
      break;
    case 9:
      result.append(hour);
      // When fromMask is true and the highest time kind in the mask is below 12, the mask had no
      // minute field, so filler text is used instead of the stored minutes. The later tests
      // against 13, 14 and 17 do the same for seconds and fractions.
      if ((this.maxType < 12) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMinute());
      break;
    case 10:
      result.append(hour);
      if ((this.maxType < 12) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMinute());
      if ((this.maxType < 13) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineSeconde());
      break;
    case 11:
      result.append(hour);
      if ((this.maxType < 12) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMinute());
      if ((this.maxType < 13) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineSeconde());
      if ((this.maxType < 14) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMilliseconde().substring(0, 2));
      break;
    case 12:
      result.append(hour).append(':');
      if ((this.maxType < 12) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMinute());
      result.append(':');
      if ((this.maxType < 13) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineSeconde());
      break;
    case 8:
    case 14:
      result.append(this.date.getChaineAnnee()).append(this.date.getChaineMois()).append(this.date.getChaineJour());
      // A combined date-and-time format with no time appends a fixed table entry in place of the
      // whole time part.
      if (this.time == null)
      {
        result.append(literals[6]);
        break;
      }
      result.append(hour);
      if ((this.maxType < 12) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineMinute());
      if ((this.maxType < 13) && (fromMask))
        result.append(literals[0]);
      else
        result.append(this.time.getChaineSeconde());
      // Format 8 stops after seconds. Only format 14 goes on to append milliseconds.
      if (this.format != 14)
        break;
      if ((this.maxType < 17) && (fromMask))
        result.append(literals[5]);
      else
        result.append(this.time.getChaineMilliseconde());
      break;
    default:
      break;
    }
    return result.toString();
  }

  /**
   * Parses value into the field and returns the field's string. The field must be a
   * ChampConteneur, or the cast fails.
   */
  public String applyValue(String value, boolean fromMask)
  {
    parseInput(value, fromMask);
    return ((ChampConteneur)this.field).getString();
  }

  private boolean hasEnoughChars(String value)
  {
    int i = 0;
    switch (this.format)
    {
    case 1:
      i = 8;
      break;
    case 2:
      i = 6;
      break;
    case 13:
      i = 10;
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
    case 10:
      i = 6;
      break;
    case 11:
      i = 8;
      break;
    case 9:
      i = 4;
      break;
    case 3:
      i = 10;
      break;
    case 12:
      i = 8;
      break;
    case 8:
      i = 14;
      break;
    case 14:
      i = 17;
      break;
    case 0:
      i = 0;
      break;
    }
    return value.length() >= i;
  }

  // Builds the displayed text from the mask and stores the raw digits in the buffer
  public String formatValue()
  {
    // Without a value, the buffer is emptied and no display text is produced, so the field shows
    // only its mask.
    if ((this.dateMode) && (this.date == null))
    {
      this.buffer.setText("");
      return "";
    }
    if ((!this.dateMode) && (this.time == null))
    {
      this.buffer.setText("");
      return "";
    }
    // The pattern is walked again with the same token tests as tokenize. displayed gets names,
    // unpadded numbers and literal characters. stored gets the field digits without literals, and
    // its text is written into the buffer at the end.
    StringBuffer displayed = new StringBuffer();
    StringBuffer stored = new StringBuffer();
    String mask = this.pattern;
    StringCharacterIterator iterator = new StringCharacterIterator(mask);
    char c = iterator.first();
    while (iterator.getIndex() < iterator.getEndIndex())
    {
      switch (c)
      {
      case 'A':
        // The AM/PM marker is checked first when time parts are active. A marker that is neither
        // entry is shown as the P marker.
        if (((!this.dateMode) || (this.timeMode)) && (mask.indexOf(literals[4], iterator.getIndex()) == iterator.getIndex()))
        {
          if (this.time.getAMPM().equals(literals[4]))
          {
            displayed.append(literals[4]);
            stored.append(literals[4]);
          }
          else if (this.time.getAMPM().equals(literals[3]))
          {
            displayed.append(literals[3]);
            stored.append(literals[3]);
          }
          else
          {
            displayed.append(literals[3]);
            stored.append(literals[3]);
          }
          iterator.setIndex(iterator.getIndex() + 1);
        }
        else if (this.dateMode)
        {
          if (mask.indexOf(literals[36], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineAnnee());
            stored.append(this.date.getChaineAnnee());
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (mask.indexOf(literals[29], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineAnnee().substring(2, 4));
            stored.append(this.date.getChaineAnnee().substring(2, 4));
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            displayed.append('A');
          }
        }
        else
        {
          // In a time mask, an 'A' that does not start the marker is shown as 'A' but stores the A
          // marker.
          displayed.append('A');
          stored.append(literals[4]);
        }
        break;
      case 'Y':
        if (this.dateMode)
        {
          if (mask.indexOf(literals[26], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineAnnee());
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (mask.indexOf(literals[34], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineAnnee());
            stored.append(this.date.getChaineAnnee());
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            displayed.append('Y');
          }
        }
        else
        {
          displayed.append('Y');
        }
        break;
      case 'M':
        if (this.dateMode)
        {
          if (mask.indexOf(literals[25], iterator.getIndex()) == iterator.getIndex())
          {
            // A full month name goes to the display only. Its two digits are stored only when
            // shortYear is false, matching the two slots tokenize gave it.
            displayed.append(this.date.getMoisEnLettre());
            if (!this.shortYear)
              stored.append(this.date.getChaineMois());
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (mask.indexOf(literals[35], iterator.getIndex()) == iterator.getIndex())
          {
            String monthAbbrev = this.date.getMoisEnLettreSur3();
            // A trailing period is dropped from the abbreviation, so "abc." is shown as "abc".
            displayed.append(monthAbbrev.indexOf('.') == monthAbbrev.length() - 1 ? monthAbbrev.substring(0, monthAbbrev.length() - 1) : monthAbbrev);
            if (!this.shortYear)
              stored.append(this.date.getChaineMois());
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (mask.indexOf(literals[32], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineMois());
            stored.append(this.date.getChaineMois());
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            // An unpadded month below 10 shows only its second character, so "07" is shown as "7",
            // while the stored text keeps "07" to fill both slots.
            if (Integer.parseInt(this.date.getChaineMois()) < 10)
              displayed.append(this.date.getChaineMois().charAt(1));
            else
              displayed.append(this.date.getChaineMois());
            stored.append(this.date.getChaineMois());
          }
        }
        else if (mask.indexOf(literals[32], iterator.getIndex()) == iterator.getIndex())
        {
          displayed.append(this.time.getChaineMinute());
          stored.append(this.time.getChaineMinute());
          iterator.setIndex(iterator.getIndex() + 1);
        }
        else
        {
          displayed.append('M');
        }
        break;
      case 'J':
        if (this.dateMode)
        {
          if (mask.indexOf(literals[30], iterator.getIndex()) == iterator.getIndex())
          {
            // Day names add nothing to stored, since tokenize gave them no slots.
            displayed.append(this.date.getJourEnLettre());
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (mask.indexOf(literals[37], iterator.getIndex()) == iterator.getIndex())
          {
            String dayAbbrev = this.date.getJourEnLettreSur3();
            displayed.append(dayAbbrev.indexOf('.') == dayAbbrev.length() - 1 ? dayAbbrev.substring(0, dayAbbrev.length() - 1) : dayAbbrev);
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (mask.indexOf(literals[40], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineJour());
            stored.append(this.date.getChaineJour());
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            if (Integer.parseInt(this.date.getChaineJour()) < 10)
              displayed.append(this.date.getChaineJour().charAt(1));
            else
              displayed.append(this.date.getChaineJour());
            stored.append(this.date.getChaineJour());
          }
        }
        else
        {
          displayed.append('J');
        }
        break;
      case 'D':
        if (this.dateMode)
        {
          if (mask.indexOf(literals[41], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getJourEnLettre());
            iterator.setIndex(iterator.getIndex() + 3);
          }
          else if (mask.indexOf(literals[28], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getJourEnLettreSur3());
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (mask.indexOf(literals[39], iterator.getIndex()) == iterator.getIndex())
          {
            displayed.append(this.date.getChaineJour());
            stored.append(this.date.getChaineJour());
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            if (Integer.parseInt(this.date.getChaineJour()) < 10)
              displayed.append(this.date.getChaineJour().charAt(1));
            else
              displayed.append(this.date.getChaineJour());
            stored.append(this.date.getChaineJour());
          }
        }
        else
        {
          displayed.append('D');
        }
        break;
      case 'H':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (mask.indexOf(literals[33], iterator.getIndex()) == iterator.getIndex())
          {
            // In a date-and-time mask the time can be missing while the date exists, so blanks are
            // shown in place of the hour instead of dereferencing a null time.
            if ((this.timeMode) && (this.time == null))
            {
              displayed.append('_').append('_');
            }
            else
            {
              displayed.append(this.time.getChaineHeure());
              stored.append(this.time.getChaineHeure());
            }
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else if ((this.timeMode) && (this.time == null))
          {
            displayed.append('_');
          }
          else
          {
            if (Integer.parseInt(this.time.getChaineHeure()) < 10)
              displayed.append(this.time.getChaineHeure().charAt(1));
            else
              displayed.append(this.time.getChaineHeure());
            stored.append(this.time.getChaineHeure());
          }
        }
        else
        {
          displayed.append('H');
        }
        break;
      case 'm':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (mask.indexOf(literals[24], iterator.getIndex()) == iterator.getIndex())
          {
            if ((this.timeMode) && (this.time == null))
            {
              displayed.append('_').append('_');
            }
            else
            {
              displayed.append(this.time.getChaineMinute());
              stored.append(this.time.getChaineMinute());
            }
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            displayed.append('m');
          }
        }
        else
        {
          displayed.append('m');
        }
        break;
      case 'S':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (mask.indexOf(literals[38], iterator.getIndex()) == iterator.getIndex())
          {
            if ((this.timeMode) && (this.time == null))
            {
              displayed.append('_').append('_');
            }
            else
            {
              displayed.append(this.time.getChaineSeconde());
              stored.append(this.time.getChaineSeconde());
            }
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            displayed.append('S');
          }
        }
        else
        {
          displayed.append('S');
        }
        break;
      case 'C':
        if ((!this.dateMode) || (this.timeMode))
        {
          if (mask.indexOf(literals[27], iterator.getIndex()) == iterator.getIndex())
          {
            // The three-digit fraction shows three blanks when the time is missing, one per slot.
            if ((this.timeMode) && (this.time == null))
            {
              displayed.append('_').append('_').append('_');
            }
            else
            {
              displayed.append(this.time.getChaineMilliseconde());
              stored.append(this.time.getChaineMilliseconde());
            }
            iterator.setIndex(iterator.getIndex() + 2);
          }
          else if (mask.indexOf(literals[31], iterator.getIndex()) == iterator.getIndex())
          {
            if ((this.timeMode) && (this.time == null))
            {
              displayed.append('_').append('_');
            }
            else
            {
              displayed.append(this.time.getChaineMilliseconde().substring(0, 2));
              stored.append(this.time.getChaineMilliseconde().substring(0, 2));
            }
            iterator.setIndex(iterator.getIndex() + 1);
          }
          else
          {
            displayed.append('C');
          }
        }
        else
        {
          displayed.append('C');
        }
        break;
      default:
        displayed.append(c);
        break;
      }
      c = iterator.next();
    }
    // The buffer now holds the stored digits. format and extractDate read them back from here.
    this.buffer.setText(stored.toString());
    return displayed.toString();
  }

  /**
   * Raw buffer text, including blanks for unfilled slots.
   */
  public String getText()
  {
    return this.buffer.getText();
  }

  public WDDate getDate()
  {
    return this.date;
  }

  /**
   * Parses a value in the current return format into date and time, sends the rebuilt value to the
   * field and returns the display text.
   */
  public String parseInput(String value, boolean fromMask)
  {
    // Both values are cleared first, so a branch that fails leaves null rather than a value from
    // an earlier call.
    this.time = null;
    this.date = null;
    switch (this.format)
    {
    case 0:
      if (this.dateMode)
      {
        // Format 0 takes the value as typed and reuses the mask extraction.
        this.buffer.setText(value);
        this.date = extractDate(this.buffer.getText());
      }
      else
      {
        this.buffer.setText(value);
        this.time = extractTime(this.buffer.getText());
      }
      break;
    case 1:
      // Only leading digits count. A value with fewer than eight of them, such as "1234-56"
      // reduced to "1234", gives no date.
      value = digitsOnly(value);
      if (value.length() < 8)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(4, 6)));
      this.date.setJourSansVerif(Integer.parseInt(value.substring(6, 8)));
      break;
    case 3:
      // Format 3 is read at fixed positions 0-4, 5-7 and 8-10, skipping one separator character
      // after the year and one after the month. Non-numeric fields give no date.
      if (value.length() < 10)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      try
      {
        this.date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
        this.date.setMoisSansVerif(Integer.parseInt(value.substring(5, 7)));
        this.date.setJourSansVerif(Integer.parseInt(value.substring(8, 10)));
      }
      catch (Exception e)
      {
        this.date = null;
      }
      break;
    case 8:
    case 14:
      // Digits 0-8 give the date and digits 8 onward the time. Missing minutes and seconds are set
      // to 0, and milliseconds are read only for format 14.
      value = digitsOnly(value);
      if (value.length() < 8)
      {
        this.date = null;
      }
      else
      {
        this.date = new WDDate();
        this.date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
        this.date.setMoisSansVerif(Integer.parseInt(value.substring(4, 6)));
        this.date.setJourSansVerif(Integer.parseInt(value.substring(6, 8)));
      }
      if (value.length() < 10)
      {
        this.time = null;
        break;
      }
      this.time = new WDHeure();
      // 24-hour to 12-hour conversion: 0 becomes 12 with the A marker, 12 stays 12 with the P
      // marker, and hours above 12 lose 12 with the P marker, so 15 becomes 3 P. Other hours keep
      // the A marker.
      if (this.hasAmPm)
      {
        int hour = Integer.parseInt(value.substring(8, 10));
        if (hour == 0)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[4]);
        }
        else if (hour == 12)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[3]);
        }
        else if (hour > 12)
        {
          this.time.setHeureSansVerif(hour - 12);
          this.time.setAMPM(literals[3]);
        }
        else
        {
          this.time.setHeureSansVerif(hour);
          this.time.setAMPM(literals[4]);
        }
      }
      else
      {
        this.time.setHeureSansVerif(Integer.parseInt(value.substring(8, 10)));
      }
      if (value.length() < 12)
      {
        this.time.setMinuteSansVerif(0);
        this.time.setSecondeSansVerif(0);
        break;
      }
      this.time.setMinuteSansVerif(Integer.parseInt(value.substring(10, 12)));
      if (value.length() < 14)
      {
        this.time.setSecondeSansVerif(0);
        break;
      }
      this.time.setSecondeSansVerif(Integer.parseInt(value.substring(12, 14)));
      // Format 8 ends after seconds. Format 14 reads three millisecond digits from positions 14 to
      // 17, or uses 0 when fewer digits are present.
      if (this.format != 14)
        break;
      if (value.length() < 17)
      {
        this.time.setMillisecondeSansVerif(0);
        break;
      }
      this.time.setMillisecondeSansVerif(Integer.parseInt(value.substring(14, 17)));
      break;
    case 2:
      value = digitsOnly(value);
      if (value.length() < 6)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      // Two-digit years are placed in the 2000s, so a year field of 45 becomes 2045.
      this.date.setAnneeSansVerif(2000 + Integer.parseInt(value.substring(0, 2)));
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(2, 4)));
      this.date.setJourSansVerif(Integer.parseInt(value.substring(4, 6)));
      break;
    case 5:
      value = digitsOnly(value);
      // Day-first formats accept partial values: two digits set only the day, and four set the
      // month too. Fields not given keep whatever a new WDDate holds.
      if (value.length() < 2)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setJourSansVerif(Integer.parseInt(value.substring(0, 2)));
      if (value.length() < 4)
        break;
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(2, 4)));
      if (value.length() < 6)
        break;
      this.date.setAnneeSansVerif(2000 + Integer.parseInt(value.substring(4, 6)));
      break;
    case 4:
      value = digitsOnly(value);
      if (value.length() < 2)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setJourSansVerif(Integer.parseInt(value.substring(0, 2)));
      if (value.length() < 4)
        break;
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(2, 4)));
      if (value.length() < 8)
        break;
      this.date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 8)));
      break;
    case 13:
      // Format 13 is read at fixed positions 0-2, 3-5 and 6-10, skipping one separator character
      // after the day and one after the month.
      if (value.length() < 2)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setJourSansVerif(Integer.parseInt(value.substring(0, 2)));
      if (value.length() < 5)
        break;
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(3, 5)));
      if (value.length() < 10)
        break;
      this.date.setAnneeSansVerif(Integer.parseInt(value.substring(6, 10)));
      break;
    case 7:
      value = digitsOnly(value);
      if (value.length() < 4)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(0, 2)));
      this.date.setJourSansVerif(Integer.parseInt(value.substring(2, 4)));
      if (value.length() < 6)
        break;
      this.date.setAnneeSansVerif(2000 + Integer.parseInt(value.substring(4, 6)));
      break;
    case 6:
      value = digitsOnly(value);
      if (value.length() < 4)
      {
        this.date = null;
        break;
      }
      this.date = new WDDate();
      this.date.setMoisSansVerif(Integer.parseInt(value.substring(0, 2)));
      this.date.setJourSansVerif(Integer.parseInt(value.substring(2, 4)));
      if (value.length() < 8)
        break;
      this.date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 8)));
      break;
    case 9:
      value = digitsOnly(value);
      if (value.length() < 2)
      {
        this.time = null;
        break;
      }
      this.time = new WDHeure();
      if (this.hasAmPm)
      {
        int hour = Integer.parseInt(value.substring(0, 2));
        if (hour == 0)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[4]);
        }
        else if (hour == 12)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[3]);
        }
        else if (hour > 12)
        {
          this.time.setHeureSansVerif(hour - 12);
          this.time.setAMPM(literals[3]);
        }
        else
        {
          this.time.setHeureSansVerif(hour);
          this.time.setAMPM(literals[4]);
        }
      }
      else
      {
        this.time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
      }
      if (value.length() >= 4)
      {
        this.time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));
      }
      else
      {
        this.time.setMinuteSansVerif(0);
      }
      this.time.setSecondeSansVerif(0);
      this.time.setMillisecondeSansVerif(0);
      break;
    case 10:
      value = digitsOnly(value);
      if (value.length() < 2)
      {
        this.time = null;
        break;
      }
      this.time = new WDHeure();
      if (this.hasAmPm)
      {
        int hour = Integer.parseInt(value.substring(0, 2));
        if (hour == 0)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[4]);
        }
        else if (hour == 12)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[3]);
        }
        else if (hour > 12)
        {
          this.time.setHeureSansVerif(hour - 12);
          this.time.setAMPM(literals[3]);
        }
        else
        {
          this.time.setHeureSansVerif(hour);
          this.time.setAMPM(literals[4]);
        }
      }
      else
      {
        this.time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
      }
      if (value.length() >= 4)
      {
        this.time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));
        if (value.length() >= 6)
          this.time.setSecondeSansVerif(Integer.parseInt(value.substring(4, 6)));
        else
          this.time.setSecondeSansVerif(0);
      }
      else
      {
        this.time.setMinuteSansVerif(0);
        this.time.setSecondeSansVerif(0);
      }
      this.time.setMillisecondeSansVerif(0);
      break;
    case 12:
      // Format 12 is read at fixed positions 0-2, 3-5 and 6-8. A parsing failure leaves time null
      // instead of propagating the exception.
      if (value.length() < 2)
      {
        this.time = null;
        break;
      }
      try
      {
        this.time = new WDHeure();
        if (this.hasAmPm)
        {
          int hour = Integer.parseInt(value.substring(0, 2));
          if (hour == 0)
          {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(literals[4]);
          }
          else if (hour == 12)
          {
            this.time.setHeureSansVerif(12);
            this.time.setAMPM(literals[3]);
          }
          else if (hour > 12)
          {
            this.time.setHeureSansVerif(hour - 12);
            this.time.setAMPM(literals[3]);
          }
          else
          {
            this.time.setHeureSansVerif(hour);
            this.time.setAMPM(literals[4]);
          }
        }
        else
        {
          this.time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
        }
        if (value.length() >= 5)
        {
          this.time.setMinuteSansVerif(Integer.parseInt(value.substring(3, 5)));
          if (value.length() >= 8)
            this.time.setSecondeSansVerif(Integer.parseInt(value.substring(6, 8)));
          else
            this.time.setSecondeSansVerif(0);
        }
        else
        {
          this.time.setMinuteSansVerif(0);
          this.time.setSecondeSansVerif(0);
        }
        this.time.setMillisecondeSansVerif(0);
      }
      catch (Exception e)
      {
        this.time = null;
      }
      break;
    case 11:
      value = digitsOnly(value);
      if (value.length() < 2)
      {
        this.time = null;
        break;
      }
      this.time = new WDHeure();
      if (this.hasAmPm)
      {
        int hour = Integer.parseInt(value.substring(0, 2));
        if (hour == 0)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[4]);
        }
        else if (hour == 12)
        {
          this.time.setHeureSansVerif(12);
          this.time.setAMPM(literals[3]);
        }
        else if (hour > 12)
        {
          this.time.setHeureSansVerif(hour - 12);
          this.time.setAMPM(literals[3]);
        }
        else
        {
          this.time.setHeureSansVerif(hour);
          this.time.setAMPM(literals[4]);
        }
      }
      else
      {
        this.time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
      }
      if (value.length() >= 4)
      {
        this.time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));
        if (value.length() >= 6)
        {
          this.time.setSecondeSansVerif(Integer.parseInt(value.substring(4, 6)));
          if (value.length() >= 8)
            this.time.setMillisecondeSansVerif(Integer.parseInt(value.substring(6, 8) + ""));
          else
            this.time.setMillisecondeSansVerif(0);
        }
        else
        {
          this.time.setSecondeSansVerif(0);
          this.time.setMillisecondeSansVerif(0);
        }
      }
      else
      {
        this.time.setMinuteSansVerif(0);
        this.time.setSecondeSansVerif(0);
        this.time.setMillisecondeSansVerif(0);
      }
      break;
    default:
      break;
    }
    // The field is updated before formatValue runs, because for format 0 buildText reads the
    // buffer text that formatValue replaces.
    this.field.modifValeurInterne(buildText(fromMask));
    return formatValue();
  }

  /**
   * Builds a date from buffer text laid out by the current tokens. Only day, month and year slots
   * are read, and any failure returns null.
   */
  public WDDate extractDate(String text)
  {
    String year = "";
    String day = "";
    String month = "";
    try
    {
      Iterator iterator = this.tokens.iterator();
      while (iterator.hasNext())
      {
        CursorRange range = (CursorRange)iterator.next();
        if (range == null)
          continue;
        // The token's first untrimmed slot minus tokenStart gives its buffer index, and getEnd
        // gives how many characters to take.
        String part = text.substring(range.getPosition() - this.tokenStart, range.getPosition() - this.tokenStart + range.getEnd());
        switch (range.getMaxLength())
        {
        case 0:
          // A complete year is used as is. One with only its last slot blank keeps its first three
          // characters.
          if (part.indexOf('_') == -1)
            year = part;
          else if (part.indexOf('_') == 3)
            year = part.substring(0, 3) + "";
          // A four-digit year occupies four list entries, so three more are skipped to read it
          // only once.
          iterator.next();
          iterator.next();
          iterator.next();
          break;
        case 1:
          // A complete two-digit year gets the same table prefix that checkYear uses for a leading
          // '0'.
          if (part.indexOf('_') == -1)
            year = literals[22] + part;
          iterator.next();
          break;
        case 4:
          // A complete month is used as is. A month with only its first slot filled is reduced to
          // that one digit, and a month with a blank first slot stays empty.
          if (part.indexOf('_') == -1)
            month = part;
          else if (part.charAt(0) != '_')
            month = "" + part.charAt(0);
          // Two-slot tokens occupy two entries, so one more is skipped.
          iterator.next();
          break;
        case 5:
          if (part.indexOf('_') == -1)
            month = part;
          else if (part.charAt(0) != '_')
            month = "" + part.charAt(0);
          iterator.next();
          break;
        case 8:
          if (part.indexOf('_') == -1)
            day = part;
          else if (part.charAt(0) != '_')
            day = "" + part.charAt(0);
          iterator.next();
          break;
        case 9:
          if (part.indexOf('_') == -1)
            day = part;
          else if (part.charAt(0) != '_')
            day = "" + part.charAt(0);
          iterator.next();
          break;
        default:
          break;
        }
      }
      if (day.equals(""))
      {
        if (this.pattern.indexOf("") != -1)
          return null;
        // A missing day is replaced by the table entry that also serves as the lower hour bound in
        // 12-hour mode.
        day = literals[23];
      }
      // A missing month or year falls back to the one held by a newly constructed WDDate.
      if (month.equals(""))
        month = currentMonth();
      if (year.equals(""))
        year = currentYear();
      // The parts are concatenated and parsed by WDDate. Any exception there makes the result
      // null.
      return new WDDate(year + month + day);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Builds a time from buffer text laid out by the current tokens. It needs an hour, defaults the
   * other parts, and returns null on any failure.
   */
  public WDHeure extractTime(String text)
  {
    String hour = "";
    String minute = "";
    String second = "";
    String centisecond = "";
    String millisecond = "";
    String amPm = "";
    try
    {
      // The text must have a character for every slot, or the substrings below would fail.
      if (text.length() < this.tokens.size())
        return null;
      // Every entry is visited, so a multi-slot token is processed once per slot. Each visit reads
      // the same part and repeats the same assignment.
      for (CursorRange range : (ArrayList<CursorRange>)this.tokens)
      {
        if (range == null)
          continue;
        String part = text.substring(range.getPosition() - this.tokenStart, range.getPosition() - this.tokenStart + range.getEnd());
        switch (range.getMaxLength())
        {
        case 10:
        case 11:
          if (part.indexOf('_') == -1)
            hour = part;
          else if (part.charAt(0) != '_')
            hour = "" + part.charAt(0);
          // In 12-hour mode, hour 0 is replaced by a table entry and hours above 12 lose 12, so 14
          // becomes 2.
          if ((this.hasAmPm) && (!hour.equals("")))
          {
            try
            {
              int value = Integer.parseInt(hour);
              if (value == 0)
                hour = literals[43];
              else if (value > 12)
                hour = "" + (value - 12);
            }
            catch (Exception e)
            {
              hour = "";
            }
          }
          break;
        case 12:
          if (part.indexOf('_') == -1)
            minute = part;
          else if (part.charAt(0) != '_')
            minute = "" + part.charAt(0);
          break;
        case 13:
          if (part.indexOf('_') == -1)
            second = part;
          else if (part.charAt(0) != '_')
            second = "" + part.charAt(0);
          break;
        case 14:
          if (part.indexOf('_') == -1)
            centisecond = part;
          else if (part.charAt(0) != '_')
            centisecond = "" + part.charAt(0);
          break;
        case 17:
          // A complete three-digit fraction is used as is. With only the first slot filled, that
          // digit gets a table prefix.
          if (part.indexOf('_') == -1)
            millisecond = part;
          else if (part.charAt(0) != '_')
            millisecond = literals[0] + part.charAt(0);
          else if (part.charAt(1) != '_')
            millisecond = "" + part.charAt(0) + part.charAt(1);
          break;
        case 16:
          // The AM/PM part must equal one of the two markers exactly; anything else leaves the
          // marker empty.
          if (part.equals(literals[4]))
            amPm = literals[4];
          else if (part.equals(literals[3]))
            amPm = literals[3];
          else
            amPm = "";
          break;
        default:
          break;
        }
      }
      // Without an hour there is no time. Absent minutes, seconds and centiseconds are replaced by
      // a table entry.
      if (hour.equals(""))
        return null;
      if (minute.equals(""))
        minute = literals[0];
      if (second.equals(""))
        second = literals[0];
      if (centisecond.equals(""))
        centisecond = literals[0];
      // WDHeure is built from hour, minute and second text. The marker and the fraction are set
      // afterwards.
      WDHeure result = new WDHeure(hour + minute + second);
      result.setAMPM(amPm);
      // Explicit milliseconds take priority. Otherwise centiseconds are scaled by 10, so "45"
      // gives 450.
      result.setMillisecondeSansVerif(!millisecond.equals("") ? Integer.parseInt(millisecond) : Integer.parseInt(centisecond) * 10);
      return result;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Used only as the fallback for a missing month in extractDate.
   */
  private String currentMonth()
  {
    return new WDDate().getChaineMois();
  }

  private String currentYear()
  {
    return new WDDate().getChaineAnnee();
  }

  // Keeps the leading digits, up to the first non-digit character
  public String digitsOnly(String value)
  {
    StringBuffer digits = new StringBuffer("");
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (Character.isDigit(c))
      {
        digits.append(c);
      }
      else
      {
        // Parsing stops at the first non-digit, so "1234-56" yields "1234" and the later digits
        // are ignored.
        return digits.toString();
      }
    }
    return digits.toString();
  }

  public boolean hasLongYearPattern()
  {
    String str = this.pattern;
    // matches requires the whole pattern to fit the table regex, not just a part of it.
    return str.matches(literals[50]);
  }

  public boolean hasShortYearPattern()
  {
    return this.pattern.matches(literals[2]);
  }

  public boolean isValid()
  {
    return false;
  }

  public int getCount()
  {
    return this.count;
  }

  /**
   * Selection start computed by the last format call.
   */
  public int getCursor()
  {
    return this.selStart;
  }

  /**
   * Returns selEnd, the end index of the selection, not the length of the span.
   */
  public int getLength()
  {
    return this.selEnd;
  }

  private static char[] prepareChars(String text)
  {
    // For a one-character input, that character is XORed with 0x67 before decode applies its own
    // key.
    char[] chars = text.toCharArray();
    if (chars.length < 2)
    {
      chars[0] = (char)(chars[0] ^ 0x67);
    }
    return chars;
  }

  // Decodes an entry of the string table
  private static String decode(char[] chars)
  {
    // Each character is XORed with a key chosen by its index modulo 5, so indices 0 and 5 share a
    // key. The array is changed in place, and the result is interned so equal entries share one
    // String instance.
    int length = chars.length;
    for (int i = 0; i < length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 34;
        break;
      case 1:
        key = 39;
        break;
      case 2:
        key = 93;
        break;
      case 3:
        key = 55;
        break;
      default:
        key = 103;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
