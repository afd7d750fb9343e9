/*
 * Drives a masked date or time entry field. setMask turns a mask pattern into a list of Token
 * slots plus a template string for the TextBuffer model, and setTypeRetour picks the code that
 * decides how values are stored. Each keystroke goes through handleInput: checkChar and its
 * per-token check methods validate the character, it is written into the model, and parseDate or
 * parseTime re-read the model text into the shared date and time fields before buildValue's result
 * is pushed to the InputField. setValue goes the other way: it decodes a stored value into date
 * and time, pushes it to the field and returns formatDisplay's rendering of the mask.
 * setTypeRetour has to run before setMask, because parseMask only recognises time tokens inside a
 * date mask when withTime is already set.
 */
package fr.pcsoft.wdjava.framework.ihm.k;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.EditableElement;
import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

public class DateTimeMask implements MaskInput {
	/**
	 * Placeholder for an empty slot in the model text. checkDay and checkMonth compare the first
	 * digit slot against it, and parseDate and parseTime treat any '_' in a token's slice as an
	 * unfilled digit.
	 */
	public static final char CARACTERE_VIDE = '_';
	
	private static final int MIN_YEAR = 1900;
	private static final int MAX_YEAR = 2089;
	
	/**
	 * Token kinds. Types 0 to 9 are date parts and 10 to 14 are time parts. addToken records the
	 * highest type seen in each group, and buildValue compares maxTimeLevel against TOKEN_12,
	 * TOKEN_13 and TOKEN_14, so this numeric order decides which time fields count as present and
	 * renumbering would change stored values. Types 2, 3, 6 and 7 (textual month and weekday)
	 * occupy no template slots.
	 */
	private static final int TOKEN_0 = 0;
	private static final int TOKEN_1 = 1;
	private static final int TOKEN_2 = 2;
	private static final int TOKEN_3 = 3;
	private static final int TOKEN_4 = 4;
	private static final int TOKEN_5 = 5;
	private static final int TOKEN_6 = 6;
	private static final int TOKEN_7 = 7;
	private static final int TOKEN_8 = 8;
	private static final int TOKEN_9 = 9;
	private static final int TOKEN_10 = 10;
	private static final int TOKEN_11 = 11;
	private static final int TOKEN_12 = 12;
	private static final int TOKEN_13 = 13;
	private static final int TOKEN_14 = 14;
	private static final int TOKEN_15 = 15;
	private static final int TOKEN_16 = 16;
	
	/**
	 * Storage format codes set through setTypeRetour. setValue uses them to read a stored value
	 * and buildValue uses them to write one. TEL_QUEL passes the model text through unchanged.
	 */
	public static final int TYPE_RETOUR_TEL_QUEL      = 0;
	public static final int TYPE_RETOUR_AAAAMMJJ      = 1;
	public static final int TYPE_RETOUR_AAMMJJ        = 2;
	public static final int TYPE_RETOUR_AAAAMMJJ2     = 3;
	public static final int TYPE_RETOUR_JJMMAAAA      = 4;
	public static final int TYPE_RETOUR_JJMMAA        = 5;
	public static final int TYPE_RETOUR_MMJJAAAA      = 6;
	public static final int TYPE_RETOUR_MMJJAA        = 7;
	public static final int TYPE_RETOUR_AAAAMMJJHHmmSS= 8;
	
	public static final int TYPE_RETOUR_HHMM     = 9;
	public static final int TYPE_RETOUR_HHMMSS   = 10;
	public static final int TYPE_RETOUR_HHMMSSCC = 11;
	public static final int TYPE_RETOUR_HHMMSS2  = 12;
	
	/**
	 * The mask as given, after substituting a project default, kept untrimmed because
	 * formatDisplay and isHour12Mask rescan it.
	 */
	private String mask = "";
	/**
	 * Template text built by addToken during parseMask, then cut to the span running from the
	 * first token to the end of the last one.
	 */
	private StringBuffer text = new StringBuffer("");
	/**
	 * True for a date field, false for a time field. It is fixed at construction and selects
	 * whether each path parses and builds a date or a time.
	 */
	private boolean dateMode = true;
	/**
	 * Set by setTypeRetour only for the combined date-and-time code. It lets a date mask also
	 * produce hour, minute, second, hundredth and AM/PM tokens.
	 */
	private boolean withTime = false;
	private int offset = 0;
	/**
	 * One entry per template slot: null for a literal character, otherwise the same Token object
	 * repeated once for each slot it covers, so a four-digit year appears four times in a row. The
	 * indexes here are the cursor positions that checkChar receives.
	 */
	private ArrayList tokens = new ArrayList();
	/**
	 * Untrimmed token and text indexes of the first token and of the end of the last one;
	 * parseMask cuts both lists to this span. Token positions stay in untrimmed coordinates, so
	 * every lookup subtracts tokenStart.
	 */
	private int tokenStart = -1;
	private int textStart = -1;
	private int tokenEnd = -1;
	private int textEnd = -1;
	/**
	 * Selection the caller should apply after input. checkChar, the check methods and
	 * moveToNextToken rewrite it.
	 */
	private int selectionStart = 0;
	private int selectionEnd = 0;
	/**
	 * Last parsed date and time. A null value means nothing valid, which makes buildValue and
	 * formatDisplay return an empty string.
	 */
	private WDDate date = null;
	private WDHeure time = null;
	private int format = TYPE_RETOUR_AAAAMMJJ;
	
	/**
	 * True when isHour12Mask finds an AM/PM marker in the mask. It enables A/P letter input and
	 * the 12-hour conversions in setValue and parseTime.
	 */
	private boolean hour12 = false;
	
	private InputField field;
	/**
	 * Computed in setMask before parsing. When it is set, parseMask turns month groups into
	 * slotless textual-month tokens, and formatDisplay writes no month digits into the model.
	 */
	private boolean textualMonth = false;
	
	/**
	 * Highest date and time token types added by addToken, reset to -1 by setMask. buildValue
	 * reads maxTimeLevel to tell whether the mask includes minutes, seconds and hundredths.
	 */
	private int maxDateLevel = -1;
	private int maxTimeLevel = -1;	
	
	/**
	 * Holds the editable text laid over the template. handleInput edits it and formatDisplay
	 * rewrites it.
	 */
	private TextBuffer model;

	/**
	 * Table of string constants built once at class load through toChars and decode. Code refers
	 * to entries only by index; for instance, entry 29 is the marker that checkChar returns after
	 * a separator key and that handleInput tests for.
	 */
	private static String[] encodedStrings = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	
	/**
	 * Stores the field and mode, picks the default storage format for that mode and creates an
	 * empty model. Until setMask runs, tokens is empty, so checkChar rejects every key.
	 */
	public DateTimeMask(InputField _field, boolean _dateMode) {
		dateMode = _dateMode;
		field = _field;

		if (dateMode) {
			format = TYPE_RETOUR_AAAAMMJJ;
			if (WDEdition.gb_debug) {
				WDObjet.counter++;
				format = TYPE_RETOUR_HHMMSS;
			}
		} else {
			format = TYPE_RETOUR_HHMMSS;
		}
		
		model = new TextBuffer();
	}

	/**
	 * Rebuilds all mask state. It clears the previous template, tokens and level counters, and
	 * substitutes the project-wide date or time mask when newMask equals entry 18. It then parses
	 * the mask into tokens and template, hands the template to the model and finally derives
	 * hour12 from the mask.
	 */
	public void setMask(String newMask) {
		// Discards the template and token list from a previous mask so that parseMask starts
		// empty.
		if (!text.equals("")) {
			text = new StringBuffer();
			tokens.clear();
		}
		
		// The value -1 marks "no token yet", which addToken relies on to record where the first
		// token starts.
		maxDateLevel = -1;
		maxTimeLevel = -1;
		tokenStart = -1;
		textStart = -1;
		tokenEnd = -1;
		textEnd = -1;
		
		if (newMask.equals(encodedStrings[18])) {
			if (dateMode) {
				newMask = WDProjet.getInstance().getFormatMasqueDate();
				if (WDEdition.gb_debug)	newMask = WDProjet.getInstance().getFormatMasqueHeure();
			} else {
				newMask = WDProjet.getInstance().getFormatMasqueHeure();
			}
		}
		
		mask = newMask;

		// Must precede parseMask, which reads textualMonth when it meets month groups.
		textualMonth = hasTextualMonthVariant() || hasTextualMonth();
		
		newMask = parseMask(newMask);
		
		model.setTemplate(newMask);
		
		hour12 = isHour12Mask();
	}
	
	/**
	 * Walks the mask one character at a time. At a pattern letter it tries several table patterns
	 * in a fixed order; on a match it adds a Token and advances the iterator by the extra
	 * characters that pattern covers (3, 2 or 1), since it.next() at the loop end moves past the
	 * last one. Other characters, and pattern letters that do not apply to the current mode,
	 * become literal null slots. Returns the template trimmed to the token span, so literals
	 * before the first token or after the last one are dropped.
	 */
	private String parseMask(String newMask) {
		StringCharacterIterator it = new StringCharacterIterator(newMask);
		
		char carCourant = it.first();
		while (it.getIndex() < it.getEndIndex()) {
			switch (carCourant) {
				case 'Y':
				case 'M':
				case 'D':
				case 'J':
				case 'H':
				case 'm':
				case 'S':
				case 'C':
				case 'A':
					if (carCourant == 'A') {
						if (dateMode) {
							// In date mode, 'A' may start a four-slot year, a two-slot year or,
							// with withTime, an AM/PM group; otherwise it stays a literal.
							if (newMask.indexOf(encodedStrings[6], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_0, 4), carCourant);
								it.setIndex(it.getIndex() + 3);
								break;
							}
							if (newMask.indexOf(encodedStrings[1], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_1, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
								break;
							}
							if (withTime && newMask.indexOf(encodedStrings[3], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_16, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
								break;
							}
							addToken((Token)null, 'A');
							break;
						}
						
						// In a time mask, 'A' only matters as the start of the AM/PM group.
						if (newMask.indexOf(encodedStrings[3], it.getIndex()) == it.getIndex()) {
							addToken(new Token(this, "", 0, TOKEN_16, 2), carCourant);
							it.setIndex(it.getIndex() + 1);
							break;
						}
						
						addToken((Token)null, 'A');
					} else if (carCourant == 'Y') {
						if (dateMode) {
							if (newMask.indexOf(encodedStrings[10], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_0, 4), carCourant);
								it.setIndex(it.getIndex() + 3);
								break;
							}
							if (newMask.indexOf(encodedStrings[9], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_1, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
								break;
							}
							addToken((Token)null, 'Y');
							break;
						}
						addToken((Token)null, 'Y');
					} else if (carCourant == 'M') {
						if (dateMode) {
							if (newMask.indexOf(encodedStrings[15], it.getIndex()) == it.getIndex()) {
								// With a textual month, the group becomes a slotless TOKEN_2 or
								// TOKEN_3 that takes no typed input; otherwise it is an ordinary
								// two-digit month.
								if (!textualMonth) {
									addToken(new Token(this, "", 0, TOKEN_4, 2), carCourant);
								} else {
									addToken(new Token(this, "", 0, TOKEN_2, 0), carCourant);
								}
								it.setIndex(it.getIndex() + 3);
								break;
							}
							
							if (newMask.indexOf(encodedStrings[5], it.getIndex()) == it.getIndex()) {
								if (!textualMonth) {
									addToken(new Token(this, "", 0, TOKEN_4, 2), carCourant);
								} else {
									addToken(new Token(this, "", 0, TOKEN_3, 0), carCourant);
								}
								it.setIndex(it.getIndex() + 2);
								break;
							}
							
							// An 'M' that matches none of the patterns still gets two slots as
							// TOKEN_5, which checkMonth handles like TOKEN_4.
							if (newMask.indexOf(encodedStrings[16], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_4, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken(new Token(this, "", 0, TOKEN_5, 2), carCourant);
							}
							break;
						}
						// Outside date mode, a matching 'M' group is parsed as minutes (TOKEN_12).
						if (newMask.indexOf(encodedStrings[16], it.getIndex()) == it.getIndex()) {
							addToken(new Token(this, "", 0, TOKEN_12, 2), carCourant);
							it.setIndex(it.getIndex() + 1);
							break;
						}
						addToken((Token)null, carCourant);
					} else if (carCourant == 'J') {
						if (dateMode) {
							// Weekday-name groups add a slotless TOKEN_6 or TOKEN_7. Day digits
							// use TOKEN_8 on a pattern match and TOKEN_9 otherwise.
							if (newMask.indexOf(encodedStrings[4], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_6, 0), carCourant);
								it.setIndex(it.getIndex() + 3);
								break;
							}
							if (newMask.indexOf(encodedStrings[11], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_7, 0), carCourant);
								it.setIndex(it.getIndex() + 2);
								break;
							}
							if (newMask.indexOf(encodedStrings[17], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_8, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken(new Token(this, "", 0, TOKEN_9, 2), carCourant);
							}
							break;
						}
						addToken((Token)null, 'J');
					} else if (carCourant == 'D') {
						if (dateMode) {
							if (newMask.indexOf(encodedStrings[8], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_6, 0), carCourant);
								it.setIndex(it.getIndex() + 3);
								break;
							}
							if (newMask.indexOf(encodedStrings[0], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_7, 0), carCourant);
								it.setIndex(it.getIndex() + 2);
								break;
							}
							if (newMask.indexOf(encodedStrings[14], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_8, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken(new Token(this, "", 0, TOKEN_9, 2), carCourant);
							}
							break;
						}						
						addToken((Token)null, 'D');
					} else if (carCourant == 'm') {
						// Minute, second and hundredth patterns become tokens only in a time mask,
						// or in a date mask with withTime; an unmatched letter stays literal.
						if (!dateMode || withTime) {
							if (newMask.indexOf(encodedStrings[7], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_12, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken((Token)null, carCourant);							
							}
							break;
						}						
						addToken((Token)null, carCourant);
					} else if (carCourant == 'S') {
						if (!dateMode || withTime) {
							if (newMask.indexOf(encodedStrings[13], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_13, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken((Token)null, carCourant);
							}
							break;
						}
						addToken((Token)null, carCourant);
					} else if (carCourant == 'H') {
						// Unlike the minute letter, an unmatched 'H' still becomes a two-slot hour
						// token (TOKEN_11).
						if (!dateMode || withTime) {
							if (newMask.indexOf(encodedStrings[12], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_10, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken(new Token(this, "", 0, TOKEN_11, 2), carCourant);
							}
							break;
						}						
						addToken((Token)null, carCourant);
					} else if (carCourant == 'C') {
						if (!dateMode || withTime) {
							if (newMask.indexOf(encodedStrings[2], it.getIndex()) == it.getIndex()) {
								addToken(new Token(this, "", 0, TOKEN_14, 2), carCourant);
								it.setIndex(it.getIndex() + 1);
							} else {
								addToken((Token)null, carCourant);
							}
							break;
						}						
						addToken((Token)null, carCourant);
					}
					
					break;
				default:
					addToken((Token)null, carCourant);
					break;
			}
			carCourant = it.next();
		}
		
		// With no token at all, both spans default to 0, so tokens and text end up empty.
		if (tokenStart == -1) {
			tokenStart = 0;
			textStart = 0;
		}		
		
		if (tokenEnd == -1) {
			tokenEnd = 0;
			textEnd = 0;
		}
		
		// Trims to the token span. Token positions are not rewritten, which is why later code
		// subtracts tokenStart.
		tokens = new ArrayList(tokens.subList(tokenStart,tokenEnd));
		text = new StringBuffer(text.toString().substring(textStart,textEnd));
		return text.toString();
	}

	/**
	 * Raises the date or time level, then appends the token's slots. A null token adds one null
	 * entry and the literal character; a year token adds four references and the other slotted
	 * types add two, each with its template fragment. Types 2, 3, 6 and 7 match no case of the
	 * second switch and add nothing, so they take no space in tokens or text.
	 */
	private void addToken(Token token, char carCourant) {
		// A null token maps to -1 and matches no case, so literals never raise a level.
		switch (token != null ? token.getType() : -1) {
			case TOKEN_0:
			case TOKEN_1:
			case TOKEN_2:
			case TOKEN_3:
			case TOKEN_4:
			case TOKEN_5:
			case TOKEN_6:
			case TOKEN_7:
			case TOKEN_8:
			case TOKEN_9:
				maxDateLevel = Math.max(maxDateLevel, token.getType());
				if (WDEdition.gb_debug) {
					maxTimeLevel = Math.max(maxTimeLevel, token.getType());
				}
				break;
				
			case TOKEN_10:
			case TOKEN_11:
			case TOKEN_12:
			case TOKEN_13:
			case TOKEN_14:
				maxTimeLevel = Math.max(maxTimeLevel, token.getType());
				break;
		}
		
		if (token == null) {
			tokens.add(null);
			
			if (needsEscape(carCourant)) {
				text.append("").append(carCourant);
				return;
			}
			
			text.append(carCourant);
			return;
		}
		
		switch (token.getType()) {
			case TOKEN_0:
				// The first slotted token fixes where the trimmed span begins, and every slotted
				// token pushes tokenEnd and textEnd past itself. For example, a literal, then a
				// two-slot day, then a literal gives tokenStart 1 and tokenEnd 3, so trimming
				// keeps indexes 1 and 2.
				if (tokenStart == -1) {
					tokenStart = tokens.size();
					textStart = text.length();
				}
				
				tokenEnd = tokens.size() + token.getLength();
				textEnd = text.length() + token.getLength();
					
				// Position is the untrimmed index of the token's first slot. checkChar subtracts
				// it from the cursor to get the digit index inside the token.
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				tokens.add(token);
				tokens.add(token);
				text.append(encodedStrings[46]);
				break;

			case TOKEN_1:
			case TOKEN_4:
			case TOKEN_8:
			case TOKEN_10:
			case TOKEN_12:
			case TOKEN_13:
			case TOKEN_14:
				
			case TOKEN_5:
			case TOKEN_9:
			case TOKEN_11:
				if (tokenStart == -1) {
					tokenStart = tokens.size();
					textStart = text.length();
				}
				
				tokenEnd = tokens.size() + token.getLength();
				textEnd = text.length() + token.getLength();
					
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				text.append(encodedStrings[44]);
				break;
	
			case TOKEN_16:
				if (tokenStart == -1) {
					tokenStart = tokens.size();
					textStart = text.length();
				}
				
				tokenEnd = tokens.size() + token.getLength();
				textEnd = text.length() + token.getLength();
					
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				text.append(encodedStrings[45]);
				break;
		}
	}
	
	/**
	 * Tells addToken whether a literal mask character is one of the eight listed here, which it
	 * routes through its separate append branch. All other characters are appended as they are.
	 */
	private boolean needsEscape(char carCourant) {
		switch (carCourant) {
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
	 * True only for the combined date-and-time code; setTypeRetour copies the result into
	 * withTime.
	 */
	private boolean isDateTimeFormat() {
		return format == TYPE_RETOUR_AAAAMMJJHHmmSS;
	}

	/**
	 * Looks for the AM/PM marker (entry 3) in the raw mask. It counts as a 12-hour mask when the
	 * marker ends the mask, or when the character two places after the marker's start is not 'M'.
	 */
	private boolean isHour12Mask() {
		int pos = mask.indexOf(encodedStrings[3]);
		if (pos == -1) {
			return false;
		}
		if ((pos == mask.length()-2) || (mask.charAt(pos + 2) != 'M')) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Handles one edit at cursor _touche, checking a typed string by its first character only. An
	 * empty result rejects the key and restores the element's own selection. The separator marker
	 * leaves the model untouched because checkChar has already moved the selection. Any other
	 * result, which may be longer than what was typed, replaces text in the model. An empty input
	 * string is a deletion and is applied directly. Every accepted change re-parses the model and
	 * sends buildValue(true) to the field; any exception returns an empty string instead of the
	 * model text.
	 */
	@Override
	public String handleInput(EditableElement _element, String _contenuDextreClavier, int _touche, int _continuite) {
		try {
			if (!_contenuDextreClavier.equals("")) {
				// Collapses the selection to the cursor first, so the check methods move it
				// forward from there.
				selectionStart = _touche;
				selectionEnd = _touche;
				char zin = _contenuDextreClavier.charAt(0);
				_contenuDextreClavier = checkChar(zin, _touche);
				if (_contenuDextreClavier.equals("")) {
					_continuite = 0;
					selectionStart = _element.getDebutSelection();
					selectionEnd = _element.getFinSelection();
				} else if (_contenuDextreClavier.equals(encodedStrings[29])) {
					_continuite = 0;
				} else {
					model.replace(_touche, _continuite, _contenuDextreClavier);
					
					// A date mask parses the time as well only when withTime is set; a time mask
					// parses only the time.
					if (dateMode) {
						date = parseDate(model.getText());
						if (withTime) {
							time = parseTime(model.getText());
							if (WDEdition.gb_debug)	time = parseTime(model.getText());
						}
					} else {
						time = parseTime(model.getText());
					}
					
					field.modifValeur(buildValue(true));
				}
			} else {
				model.replace(_touche, _continuite, _contenuDextreClavier);

				if (dateMode) {
					date = parseDate(model.getText());
					if (withTime) {
						time = parseTime(model.getText());
						if (WDEdition.gb_debug)	time = parseTime(model.getText());
					}
				} else {
					time = parseTime(model.getText());
				}
				
				field.modifValeur(buildValue(true));
				// After a deletion, the selection follows the model's own cursor.
				selectionStart = model.getCursor();
				selectionEnd = model.getCursor();
			}
		} catch (Exception e) {
			return "";
		}
		return model.getText();
	}

	@Override
	public String handleEdition(EditableElement _element, String _contenuDextreClavier, int _touche, int _continuite, boolean _modeIdentique, boolean _editionFinie) {
		return null;
	}

	/**
	 * Validates one typed character for slot pos. It returns the text to insert, an empty string
	 * to reject, or the separator marker. Positions outside the token list, literal slots and
	 * non-digits are rejected, except A or P in either case in a 12-hour mask. The digit index is
	 * pos + tokenStart - position: a day token whose first slot is untrimmed index 3, with
	 * tokenStart 1, gives index 1 for cursor 3, the second digit.
	 */
	private String checkChar(char car, int pos) {
		if ((pos < 0) || (pos >= tokens.size())) {
			return "";
		}		
		
		Token token = (Token)tokens.get(pos);
		// Separator keys skip the rest of the current token, so a single digit can be followed by
		// a jump to the next field.
		if (car == '/' || car == ' ' || car == ':'){
			moveToNextToken(pos, token);
			return encodedStrings[29];
		}
		
		if (!Character.isDigit(car)){
			if (!hour12) {
				return "";
			}
			if (Character.toUpperCase(car) != 'P' && Character.toUpperCase(car) != 'A') {
				return "";
			}	
		}
		
		if (token == null) {
			return "";
		}
		
		// Slotless token types never occupy a list entry, and any type without a case here falls
		// through to the final rejection.
		int index = pos + tokenStart - token.getPosition();
		switch (token.getType())	{
			case TOKEN_0:
				return checkYear4(car, token, pos, index);
				
			case TOKEN_1:
				return checkYear2(car, token, pos, index);
				
			case TOKEN_4:
			case TOKEN_5:
				return checkMonth(car, token, pos, index);
						
			case TOKEN_8:
			case TOKEN_9:
				return checkDay(car, token, pos, index);
		
			case TOKEN_10:
			case TOKEN_11:
				return checkHour(car, token, pos, index);
				
			case TOKEN_12:
			case TOKEN_13:
				return checkMinuteOrSecond(car, token, pos, index);
		
			case TOKEN_14:
				return checkHundredths(car, token, pos, index);
		
			case TOKEN_16:
				return checkAmPm(car, token, pos, index);
		}
		return "";
	}

	/**
	 * Scans forward from _pos for the first slot held by a different non-null token and selects
	 * that token's whole span. When none remains, focus is passed on if getFinSaisieAutomatique
	 * returns true; otherwise the caret is placed just after the current token.
	 */
	private void moveToNextToken(int _pos, Token token) {
		int posCurs = _pos;
		while (posCurs < tokens.size()) {
			Token tpm = (Token)tokens.get(posCurs);
			if (tpm != null && tpm != token) {
				selectionStart = posCurs;
				selectionEnd = posCurs + tpm.getLength();
				break;
			} 
			posCurs++;
		}
		// Reached only when the scan ran past the last slot.
		if (posCurs == tokens.size()) {
			if (field.getFinSaisieAutomatique()) {
				field.transfererFocus();
			} else {
				selectionStart = _pos + token.getLength();
				selectionEnd = _pos + token.getLength();
			}
		}
	}
	
	/**
	 * A first digit 0 to 3 is kept and the selection moves to the second slot. Any other first
	 * character is accepted alone and input jumps to the next token. A second digit is combined
	 * with the first one read from the model: '3' then '2' gives 32 and is rejected, as is '0'
	 * then '0'. Anything from 1 to 31 is accepted and moves on; month length is not checked here.
	 */
	public String checkDay(char car, Token token, int pos, int index) {
		String retour = "";
		try	{
			if (index == 0) {
				if (car == '1'	|| car == '2' || car == '3' || car == '0')	{
					retour = "" + car;
					selectionStart = pos + 1;
					selectionEnd = pos + 2;
					return retour;
				}
	
				retour = "" + car;
				moveToNextToken(pos, token);
				return retour;
			}

			// Reads the first digit at the token's first slot in trimmed coordinates; an empty
			// placeholder there rejects the second digit.
			char last = model.getText().charAt(token.getPosition() - tokenStart);
			if (last == CARACTERE_VIDE) {
				return "";
			}
			String combi = "" + last + car;
			int iCombi = Integer.parseInt(combi);
			if (iCombi <= 0 || iCombi > 31)	{
				return "";
			}
			retour = "" + car;
			moveToNextToken(pos, token);
			return retour;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Uses the same scheme as checkDay, but only 0 or 1 as a first digit waits for a second, and 1
	 * to 12 is the accepted range, so '1' then '3' (13) is rejected. If the first slot is still
	 * empty, or parsing fails, the selection is put back on the typed slot.
	 */
	public String checkMonth(char car, Token token, int pos, int index) {
		String retour = "";
		try {
			if (index == 0) {
				if (car == '0' || car == '1') {
					retour = "" + car;
					selectionStart = pos + 1;
					selectionEnd = pos + 2;
					return retour;
				}
	
				retour = "" + car;
				moveToNextToken(pos, token);
				return retour;
			}
			
			char last = model.getText().charAt(token.getPosition() - tokenStart);
			if (last == CARACTERE_VIDE ) {
				selectionStart = pos;
				selectionEnd = pos;
				return "";
			}
	
			String combi = "" + last + car;
			int iCombi = Integer.parseInt(combi);
			if (iCombi <= 0 || iCombi > 12) {
				return "";
			}
	
			retour = "" + car;
			moveToNextToken(pos, token);
			return retour;
	
		} catch (Exception e) {	
			selectionStart = pos;
			selectionEnd = pos;
			return "";
		}
	}

	/**
	 * Two-digit years, like hundredths, are range-checked against entries 20 and 19 through
	 * checkRange.
	 */
	public String checkYear2(char car, Token token, int pos, int index) {
		return checkRange(car, token, pos, index, encodedStrings[20], encodedStrings[19]);
	}
	
	/**
	 * In a 12-hour mask, a TOKEN_11 hour reuses checkMonth's 1-to-12 rules, while TOKEN_10 uses
	 * the range from entry 24 to entry 26. A 24-hour mask uses entries 20 to 27.
	 */
	public String checkHour(char car, Token token, int pos, int index) {
		if (hour12) {
			if (token.getType() == TOKEN_11) {
				return checkMonth(car, token, pos, index);
			}
			return checkRange(car, token, pos, index, encodedStrings[24], encodedStrings[26]);
		}
		return checkRange(car, token, pos, index, encodedStrings[20], encodedStrings[27]);
	}
	
	/**
	 * Minutes and seconds share one range, entries 20 to 23.
	 */
	public String checkMinuteOrSecond(char car, Token token, int pos, int index) {
		return checkRange(car, token, pos, index, encodedStrings[20], encodedStrings[23]);
	}
	
	public String checkHundredths(char car, Token token, int pos, int index) {
		return checkRange(car, token, pos, index, encodedStrings[20], encodedStrings[19]);
	}
	
	/**
	 * Only the first slot accepts input. A or P in either case is replaced by the matching marker
	 * (entry 3 or 21), the same strings that parseTime and buildValue compare against, and input
	 * moves on. Everything else is rejected.
	 */
	public String checkAmPm(char car, Token token, int pos, int index) {
		if (index == 0) {
			if (Character.toUpperCase(car) == 'A' ) {
				moveToNextToken(pos, token);
				return encodedStrings[3];
			}
			if (Character.toUpperCase(car) == 'P') {
				moveToNextToken(pos, token);
				return encodedStrings[21];
			}
		}
		return "";
	}
	
	/**
	 * On the first digit, '1' and '2' start a full year and the selection moves one slot. '0' and
	 * '3' to '9' are returned after a prefix (entry 25 or 43), and the selection jumps three slots
	 * ahead to the last digit. Later digits are accepted without range checks; the fourth moves on
	 * to the next token.
	 */
	public String checkYear4(char car, Token token, int pos, int index) {
		if (index == 0) {
			switch (car) {
				case '0':
					selectionStart = pos + 3;
					selectionEnd = pos + 4;
					return encodedStrings[25] + car;
				case '1':
				case '2':
					selectionStart = pos + 1;
					selectionEnd = pos + 2;
					return "" + car;
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					selectionStart = pos + 3;
					selectionEnd = pos + 4;
					return encodedStrings[43] + car;
				default:
					break;
			}
		}	
		
		if ( index < 3) {
			selectionStart = pos + 1;
			selectionEnd = pos + 2;
			if (WDEdition.gb_debug)	moveToNextToken(pos, token);
		}
		else {
			moveToNextToken(pos, token);
		}
		return "" + car;
	}
	
	/**
	 * Checks a digit of a fixed-width number against bound strings. The first digit is compared
	 * character by character, later digits numerically. For tokens of two or more slots, a first
	 * digit outside [min[0], max[0]] is not rejected but returned after min's first character;
	 * with a min starting with '0', a typed '7' becomes '07'. An index past the bounds' length, or
	 * any parse failure, rejects.
	 */
	public String checkRange(char car, Token token, int pos, int index, String min, String max) {
		String retour = "";
		
		try	{
			int zif = token.getLength();

			char minlet = min.charAt(index);
			char maxlet = max.charAt(index);

			if (index == 0) {
				if (car >= minlet && car <= maxlet) {
					selectionStart = pos + 1;
					selectionEnd = pos + 2;
					retour = "" + car;
					return retour;
				}
				if (zif == 1) {
					return "";
				}
				if (zif > 2) {
					selectionStart = pos + 2;
					selectionEnd = pos + 3;
					if (WDEdition.gb_debug)	moveToNextToken(pos, token);
				} else {
					moveToNextToken(pos, token);
				}
				retour = "" + min.charAt(0) + car;
				return retour;
			}
			// Joins the digits already typed in this token (model text from pos - index up to pos)
			// with the new one. The result is completed to the token width by WDAPIChaine.complete
			// and rejected if its number exceeds max.
			String sTemporaire = model.getText().substring(pos - index, pos) + car;
			if (Integer.parseInt(WDAPIChaine.complete(new WDChaine(sTemporaire), zif, "").getString()) > Integer.parseInt(max)) {
				return "";
			}
			
			// Only the token's last digit moves on to the next token; earlier digits advance the
			// selection by one slot.
			if (index + 1 < zif) {
				selectionStart = pos + 1;
				selectionEnd = pos + 2;
				if (WDEdition.gb_debug) {
					moveToNextToken(pos,token);
				}
			} else {
				moveToNextToken(pos,token);
			}
			retour = "" + car;
		} catch (Exception e)	{
			retour = "";
		}
		return retour;
	}

	/**
	 * Maps a storage code to its table string. Codes without their own case, including AAAAMMJJ
	 * itself, return entry 41, which stringToType reads back as AAAAMMJJ.
	 */
	public static String typeToString(int zinType){
		switch (zinType) {
			case TYPE_RETOUR_TEL_QUEL:
				return "";
			case TYPE_RETOUR_AAMMJJ:
				return encodedStrings[31];
			case TYPE_RETOUR_AAAAMMJJ2:
				return encodedStrings[30];
			case TYPE_RETOUR_JJMMAAAA:
				return encodedStrings[38];
			case TYPE_RETOUR_JJMMAA:
				return encodedStrings[34];
			case TYPE_RETOUR_MMJJAAAA:
				return encodedStrings[36];
			case TYPE_RETOUR_MMJJAA:
				return encodedStrings[33];
	
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				return encodedStrings[42];
			
			case TYPE_RETOUR_HHMM:
				return encodedStrings[40];
			case TYPE_RETOUR_HHMMSS:
				return encodedStrings[35];
			case TYPE_RETOUR_HHMMSSCC:
				return encodedStrings[32];
			case TYPE_RETOUR_HHMMSS2:
				return encodedStrings[37];
	
		}
		return encodedStrings[41];
			
	}

	/**
	 * Case-insensitive mapping from text to a storage code. An empty string gives TEL_QUEL, and
	 * any unrecognised text falls back to AAAAMMJJ.
	 */
	static public int stringToType(String zinTypeCst) {
		String type = zinTypeCst.toUpperCase();
		if (type.equals(""))  {
			return TYPE_RETOUR_TEL_QUEL;
		} else if (type.equals(encodedStrings[41])) {
			return TYPE_RETOUR_AAAAMMJJ;
		} else if (type.equals(encodedStrings[31])) {
			return TYPE_RETOUR_AAMMJJ;
		} else if (type.equals(encodedStrings[30])) {
			return TYPE_RETOUR_AAAAMMJJ2;
		} else if (type.equals(encodedStrings[38])) {
			return TYPE_RETOUR_JJMMAAAA;
		} else if (type.equals(encodedStrings[34])) {
			return TYPE_RETOUR_JJMMAA;
		} else if (type.equals(encodedStrings[36])) {
			return TYPE_RETOUR_MMJJAAAA;
		} else if (type.equals(encodedStrings[33])) {
			return TYPE_RETOUR_MMJJAA;
		} else if (type.equals(encodedStrings[39])) {
			return TYPE_RETOUR_AAAAMMJJHHmmSS;
		} else if (type.equals(encodedStrings[40])) {
			return TYPE_RETOUR_HHMM;
		} else if (type.equals(encodedStrings[35])) {
			return TYPE_RETOUR_HHMMSS;
		} else if (type.equals(encodedStrings[32])) {
			return TYPE_RETOUR_HHMMSSCC;
		} else if (type.equals(encodedStrings[37])) {
			return TYPE_RETOUR_HHMMSS2;
		}
		return TYPE_RETOUR_AAAAMMJJ;
	}
	
	/**
	 * Sets the storage format and derives withTime from it. Call it before setMask: parseMask
	 * reads withTime, so tokens built earlier would lack the time parts of a date-and-time mask.
	 */
	public void setTypeRetour(String _valeur) {
		format = stringToType(_valeur);
		withTime = isDateTimeFormat();
	}

	/**
	 * Builds the stored value from date and time in the current format, or returns an empty string
	 * when the mode's main value is null. With _mode true, minutes, seconds and hundredths come
	 * from time only if maxTimeLevel shows the mask contains them, and entry 20 is written
	 * otherwise. With _mode false, the actual values are always used.
	 */
	private String buildValue(boolean _mode) {
		StringBuffer texteFinal = new StringBuffer("");
		
		if (dateMode) {
			if (date == null) {
				return "";
			}
		} else {
			if (time == null) {
				return "";
			}
		}		
				
		String zhh = "";
		
		// Converts a 12-hour reading to 24 hours for storage. With the entry-21 marker, an hour
		// below 12 gets 12 added ('07' becomes 19); with the entry-3 marker, hour 12 is replaced
		// by entry 20. A non-numeric hour keeps the original string.
		if (time !=  null){
			zhh = time.getChaineHeure();
			try	{
				String zcar = time.getAMPM();
				if (zcar.equals(encodedStrings[21])) {
					int ihh = Integer.parseInt(time.getChaineHeure());
					if (ihh < 12) {
						zhh = ""	+ (ihh + 12);
					}
				} else if (time.getAMPM().equals(encodedStrings[3]))
				{
					int ihh = Integer.parseInt(time.getChaineHeure());
					if (ihh == 12) {
						zhh = encodedStrings[20];
					}
				}
			} catch (Exception e) {}
		}
		
		switch (format)	{
			case TYPE_RETOUR_TEL_QUEL:
				texteFinal.append(model.getText());
				break;		
			case TYPE_RETOUR_AAAAMMJJ:
				texteFinal.append(date.getChaineAnnee()).append(date.getChaineMois()).append(date.getChaineJour());
				break;
			case TYPE_RETOUR_AAMMJJ:
				// Two-digit year formats take characters 2 and 3 of the year string, so '2024'
				// gives '24'.
				texteFinal.append(date.getChaineAnnee().substring(2,4)).append(date.getChaineMois()).append(date.getChaineJour());
				break;
			case TYPE_RETOUR_AAAAMMJJ2:
				texteFinal.append(date.getChaineAnnee()).append('-').append(date.getChaineMois()).append('-').append(date.getChaineJour());
				break;
			case TYPE_RETOUR_JJMMAA:
				texteFinal.append(date.getChaineJour()).append(date.getChaineMois()).append(date.getChaineAnnee().substring(2,4));
				break;
			case TYPE_RETOUR_MMJJAA:
				texteFinal.append(date.getChaineMois()).append(date.getChaineJour()).append(date.getChaineAnnee().substring(2,4));
				break;
			case TYPE_RETOUR_JJMMAAAA:
				texteFinal.append(date.getChaineJour()).append(date.getChaineMois()).append(date.getChaineAnnee());
				break;
			case TYPE_RETOUR_MMJJAAAA:
				texteFinal.append(date.getChaineMois()).append(date.getChaineJour()).append(date.getChaineAnnee());
				break;
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				texteFinal.append(date.getChaineAnnee()).append(date.getChaineMois()).append(date.getChaineJour());
				
				// A date-and-time value with no time yet gets the fixed suffix from entry 22.
				if (time == null) {
					texteFinal.append(encodedStrings[22]);
				} else {
					texteFinal.append(zhh);
					
					if (maxTimeLevel >= TOKEN_12 || !_mode){
						texteFinal.append(time.getChaineMinute());
					} else {
						texteFinal.append(encodedStrings[20]);
					}
					if (maxTimeLevel >= TOKEN_13 || !_mode) {
						texteFinal.append(time.getChaineSeconde());
					} else {
						texteFinal.append(encodedStrings[20]);
					}
				}
				break;
			case TYPE_RETOUR_HHMM:
				texteFinal.append(zhh);
				if (maxTimeLevel >= TOKEN_12 || !_mode) {
					texteFinal.append(time.getChaineMinute());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				break;
			case TYPE_RETOUR_HHMMSS:
				texteFinal.append(zhh);
				if (maxTimeLevel >= TOKEN_12 || !_mode) {
					texteFinal.append(time.getChaineMinute());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				if (maxTimeLevel >= TOKEN_13 || !_mode) {
					texteFinal.append(time.getChaineSeconde());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				break;
			case TYPE_RETOUR_HHMMSS2:
				texteFinal.append(zhh).append(':');
				if (maxTimeLevel >= TOKEN_12 || !_mode){
					texteFinal.append(time.getChaineMinute());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				texteFinal.append(':');
				if (maxTimeLevel >= TOKEN_13 || !_mode) {
					texteFinal.append(time.getChaineSeconde());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				break;
			case TYPE_RETOUR_HHMMSSCC:
				texteFinal.append(zhh);
				if (maxTimeLevel >= TOKEN_12 || !_mode) {
					texteFinal.append(time.getChaineMinute());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				if (maxTimeLevel >= TOKEN_13 || !_mode) {
					texteFinal.append(time.getChaineSeconde());
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				if (maxTimeLevel >= TOKEN_14 || !_mode) {
					// The getChaineMilliseconde string is cut to its first two characters to give
					// hundredths.
					texteFinal.append(time.getChaineMilliseconde().substring(0, 2));
				} else {
					texteFinal.append(encodedStrings[20]);
				}
				break; 
		}
				
		return texteFinal.toString();
	}

   /**
    * Loads the value through setValue, then returns the field's own string rather than the display
    * text that setValue returns.
    */
   public String setValueAndGetString(String _contenu, boolean _caracteresInvariants) {
		setValue(_contenu, _caracteresInvariants);
		return field.getString();
	}
	private boolean hasMinLength(String _contenu) {
		int lengthMin = 0;
		switch (format) {
			case TYPE_RETOUR_TEL_QUEL:
				lengthMin = 0;
				break;
			case TYPE_RETOUR_AAAAMMJJ:
				lengthMin = 8;
				break;
			case TYPE_RETOUR_AAMMJJ:
				lengthMin = 6;
				break;
			case TYPE_RETOUR_AAAAMMJJ2:
				lengthMin = 10;
				break;
			case TYPE_RETOUR_JJMMAAAA:
				lengthMin = 8;
				break;
			case TYPE_RETOUR_JJMMAA:
				lengthMin = 6;
				break;
			case TYPE_RETOUR_MMJJAAAA:
				lengthMin = 8;
				break;
			case TYPE_RETOUR_MMJJAA:
				lengthMin = 6;
				break;
			case TYPE_RETOUR_HHMM:
				lengthMin = 4;
				break;
			case TYPE_RETOUR_HHMMSS:
				lengthMin = 6;
				break;
			case TYPE_RETOUR_HHMMSSCC:
				lengthMin = 8;
				break;
			case TYPE_RETOUR_HHMMSS2:
				lengthMin = 8;
				break;
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				lengthMin = 14;
				break;
		}
		return _contenu.length() >= lengthMin;
	}

	/**
	 * Renders the display text by rescanning the untrimmed mask with the same pattern tests as
	 * parseMask, while rebuilding the model text from only the digits that fill template slots.
	 * Textual months, weekday names and literal characters go to the display only, matching their
	 * slotless or null entries. Single-letter day, month and hour groups drop the leading zero on
	 * display but keep two digits in the model; a month string '03' shows as '3' while the model
	 * gets '03'. With no value, the model is cleared and an empty string is returned.
	 */
	public String formatDisplay() {
		if (dateMode) {
			if (date == null) {
				model.setText("");
				return "";
			}
		} else {
			if (time == null) {
				model.setText("");
				return "";
			}
		}	
		
		StringBuffer retour = new StringBuffer();
		StringBuffer modelText = new StringBuffer();
		StringCharacterIterator it  = new StringCharacterIterator(mask);
		
		char carCourant = it.first();
		while (it.getIndex() < it.getEndIndex()) {
			switch (carCourant) {
				case 'Y':				
					if (dateMode) {
						if (mask.indexOf(encodedStrings[10], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineAnnee());
							it.setIndex(it.getIndex() + 3);
							break;
						}
						if (mask.indexOf(encodedStrings[9], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineAnnee());
							modelText.append(date.getChaineAnnee());
							it.setIndex(it.getIndex() + 1);
							break;
						}
						retour.append('Y');
						break;
					}	
					retour.append('Y');
					break;
				case 'M':
					if (dateMode) {
						if (mask.indexOf(encodedStrings[15], it.getIndex()) == it.getIndex()) {
							retour.append(date.getMoisEnLettre());
							if (!textualMonth) modelText.append(date.getChaineMois());
							it.setIndex(it.getIndex() + 3);
							break;
						}
						if (mask.indexOf(encodedStrings[5], it.getIndex()) == it.getIndex()) {
							retour.append(date.getMoisEnLettreSur3());
							if (!textualMonth) modelText.append(date.getChaineMois());
							it.setIndex(it.getIndex() + 2);
							break;
						}
						if (mask.indexOf(encodedStrings[16], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineMois());
							modelText.append(date.getChaineMois());
							it.setIndex(it.getIndex() + 1);
							break;
						}
						if (Integer.parseInt(date.getChaineMois()) < 10) {
							retour.append(date.getChaineMois().charAt(1));
							if (WDEdition.gb_debug) {
								retour.append(date.getChaineMois());
							}
						} else {
							retour.append(date.getChaineMois());
						}
						modelText.append(date.getChaineMois());
						break;
					}
					if (mask.indexOf(encodedStrings[16], it.getIndex()) == it.getIndex()) {
						retour.append(time.getChaineMinute());
						modelText.append(time.getChaineMinute());
						it.setIndex(it.getIndex() + 1);
						break;
					}
					retour.append('M');
					break;
				case 'J':
					if (dateMode) {
						if (mask.indexOf(encodedStrings[4], it.getIndex()) == it.getIndex()) {
							retour.append(date.getJourEnLettre());
							it.setIndex(it.getIndex() + 3);
							break;
						}
						if (mask.indexOf(encodedStrings[11], it.getIndex()) == it.getIndex()) {
							retour.append(date.getJourEnLettreSur3());	
							it.setIndex(it.getIndex() + 2);
							break;
						}
						if (mask.indexOf(encodedStrings[17], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineJour());
							modelText.append(date.getChaineJour());
							it.setIndex(it.getIndex() + 1);
							break;
						}
						if (Integer.parseInt(date.getChaineJour()) < 10) {
							retour.append(date.getChaineJour().charAt(1));
							if (WDEdition.gb_debug) {
								retour.append(date.getChaineJour());
							}
						} else {
							retour.append(date.getChaineJour());
						}
						modelText.append(date.getChaineJour());
						break;
					}
					retour.append('J');
					break;
				case 'D':
					if (dateMode) {
						if (mask.indexOf(encodedStrings[8], it.getIndex()) == it.getIndex()) {
							retour.append(date.getJourEnLettre());
							it.setIndex(it.getIndex() + 3);
							break;
						}
						if (mask.indexOf(encodedStrings[0], it.getIndex()) == it.getIndex()) {
							retour.append(date.getJourEnLettreSur3());	
							it.setIndex(it.getIndex() + 2);
							break;
						}
						if (mask.indexOf(encodedStrings[14], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineJour());
							modelText.append(date.getChaineJour());
							it.setIndex(it.getIndex() + 1);
							break;
						}
						if (Integer.parseInt(date.getChaineJour()) < 10) {
							retour.append(date.getChaineJour().charAt(1));
							if (WDEdition.gb_debug) {
								retour.append(date.getChaineJour());
							}
						} else {
							retour.append(date.getChaineJour());
						}
						modelText.append(date.getChaineJour());
						break;
					}
					retour.append('D');
					break;
				case 'm':
					if (!dateMode || withTime) {
						if (mask.indexOf(encodedStrings[7], it.getIndex()) == it.getIndex()) {
							// In a date-and-time mask with no time yet, each two-letter time group
							// shows two underscores and adds nothing to the model.
							if (withTime && (time==null)) {
								retour.append('_').append('_');
								if (WDEdition.gb_debug) {
									retour.append(time.getChaineMinute());
									modelText.append(time.getChaineMinute());
								}
							} else {
								retour.append(time.getChaineMinute());
								modelText.append(time.getChaineMinute());
							}						
							it.setIndex(it.getIndex() + 1);
							break;
						}
						retour.append('m');
						break;
					}
					retour.append('m');
					break;				
				case 'S':
					if (!dateMode || withTime) {
						if (mask.indexOf(encodedStrings[13], it.getIndex()) == it.getIndex()) {
							if (withTime && (time==null)) {
								retour.append('_').append('_');
								if (WDEdition.gb_debug) {
									retour.append(time.getChaineSeconde());
									modelText.append(time.getChaineSeconde());								
								}
							} else {
								retour.append(time.getChaineSeconde());
								modelText.append(time.getChaineSeconde());
							}						
							it.setIndex(it.getIndex() + 1);
							break;
						}
						retour.append('S');
						break;
					}
					retour.append('S');
					break;
				case 'H':
					if (!dateMode || withTime) {
						if (mask.indexOf(encodedStrings[12], it.getIndex()) == it.getIndex()) {
							if (withTime && (time==null)) {
								retour.append('_');
								retour.append('_');
								if (WDEdition.gb_debug) {
									retour.append(time.getChaineHeure());
									modelText.append(time.getChaineHeure());
								}
							} else {
								retour.append(time.getChaineHeure());
								modelText.append(time.getChaineHeure());
							}
							it.setIndex(it.getIndex() + 1);
							break;
						}
						if (withTime && (time==null)) {
							retour.append('_');
							break;
						}
						if (Integer.parseInt(time.getChaineHeure()) < 10) {
							retour.append(time.getChaineHeure().charAt(1));
							if (WDEdition.gb_debug) {
								retour.append(time.getChaineHeure());
							}
						} else {
							retour.append(time.getChaineHeure());
						}
						modelText.append(time.getChaineHeure());
						break;
					}
					retour.append('H');
					break;
				case 'C':
					if (!dateMode || withTime) {
						if (mask.indexOf(encodedStrings[2], it.getIndex()) == it.getIndex()) {
							if (withTime && (time==null)) {
								retour.append('_');
								retour.append('_');
								if (WDEdition.gb_debug) {
									retour.append(time.getChaineMilliseconde().substring(0, 2));
									modelText.append(time.getChaineMilliseconde().substring(0, 2));
								}
							} else {
								retour.append(time.getChaineMilliseconde().substring(0, 2));
								modelText.append(time.getChaineMilliseconde().substring(0, 2));
							}						
							it.setIndex(it.getIndex() + 1);
							break;
						}
						retour.append('C');
						break;
					}
					retour.append('C');
					break;
				case 'A':
					// An AM/PM group needs a time mode. The marker stored in time is copied to the
					// display and the model; any other value shows entry 21.
					if ((!dateMode || withTime) && mask.indexOf(encodedStrings[3], it.getIndex()) == it.getIndex()) {
						if (time.getAMPM().equals(encodedStrings[3])) {
							retour.append(encodedStrings[3]);
							modelText.append(encodedStrings[3]);
						} else if (time.getAMPM().equals(encodedStrings[21])) {
							retour.append(encodedStrings[21]);
							modelText.append(encodedStrings[21]);
							if (WDEdition.gb_debug) {
								retour.append(encodedStrings[21]);
								modelText.append(encodedStrings[21]);
							}
						} else {
							retour.append(encodedStrings[21]);
							modelText.append(encodedStrings[21]);
						}
						it.setIndex(it.getIndex() + 1);
						break;
					} 
					if (dateMode) {
						if (mask.indexOf(encodedStrings[6], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineAnnee());
							modelText.append(date.getChaineAnnee());
							it.setIndex(it.getIndex() + 3);
							break;
						}
						if (mask.indexOf(encodedStrings[1], it.getIndex()) == it.getIndex()) {
							retour.append(date.getChaineAnnee().substring(2,4));
							modelText.append(date.getChaineAnnee().substring(2,4));
							it.setIndex(it.getIndex() + 1);
							break;
						}						
						retour.append('A');
						break;
					}
					retour.append('A');
					modelText.append(encodedStrings[3]);
					break;
				default:
					retour.append(carCourant);
					break;
			}
			carCourant = it.next();
		}
		
		// Replaces the model text last, so what the user edits next matches the value just
		// rendered.
		model.setText(modelText.toString());
		return retour.toString();
	}
	
	public String getModelText() {
		return model.getText();
	}

	public WDDate getDate() {		
		return date;
	}

	/**
	 * Decodes a stored value in the current format into date and time, sends
	 * buildValue(_caracteresInvariants) to the field and returns formatDisplay's text. Two-digit
	 * years get 2000 added, so '150324' read as JJMMAA gives day 15, month 3 and year 2024.
	 * Day-first and month-first formats accept partial input and leave the later parts unset.
	 */
	public String setValue(String _contenu, boolean _caracteresInvariants) {
		time = null;
		date = null;

		switch (format)	{
			case TYPE_RETOUR_TEL_QUEL:
				// TEL_QUEL keeps the displayed text as it is, so the value is loaded into the
				// model and parsed like typed input.
				if (dateMode) {
					model.setText(_contenu);
					date = parseDate(model.getText());
					if (WDEdition.gb_debug) {
						model.setText(_contenu);
						time = parseTime(model.getText());
					}
				} else {
					model.setText(_contenu);
					time = parseTime(model.getText());
				}
				break;		
			case TYPE_RETOUR_AAAAMMJJ:
				// Keeps only the leading digits, so the later parseInt calls work on digit-only
				// text. '2024-03-15' read as AAAAMMJJ leaves '2024', which is under 8 digits and
				// yields no date.
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 8) {
					date = null;
					break;
				}
				date = new WDDate();
				date.setAnneeSansVerif(Integer.parseInt(_contenu.substring(0, 4)));
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(4, 6)));
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(6, 8)));
				break;
			case TYPE_RETOUR_AAMMJJ:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 6) {					
					date = null;
					break;
				}
				date = new WDDate();
				date.setAnneeSansVerif(2000 + Integer.parseInt(_contenu.substring(0, 2)));
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(4, 6)));
				break;
			case TYPE_RETOUR_AAAAMMJJ2:
				// Reads the separated form at fixed offsets 0-4, 5-7 and 8-10, skipping the
				// separator characters without checking them; parse errors give a null date.
				try	{
					if (_contenu.length() < 10) {							
						date = null;
						break;
					}
					date = new WDDate();
					date.setAnneeSansVerif(Integer.parseInt(_contenu.substring(0, 4)));
					date.setMoisSansVerif(Integer.parseInt(_contenu.substring(5, 7)));
					date.setJourSansVerif(Integer.parseInt(_contenu.substring(8, 10)));
				} catch (Exception e) {
					date = null;
				}
				break;
			case TYPE_RETOUR_JJMMAA:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 2) {					
					date = null;
					break;
				}
				date = new WDDate();
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				if (_contenu.length() < 4) {			
					break;
				}
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				if (_contenu.length() < 6) {
					break;
				}
				date.setAnneeSansVerif(2000 + Integer.parseInt(_contenu.substring(4, 6)));
				break;
			case TYPE_RETOUR_MMJJAA:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 4) {					
					date = null;
					break;					
				}
				date = new WDDate();
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				if (_contenu.length() < 6) {
					break;
				}
				date.setAnneeSansVerif(2000 + Integer.parseInt(_contenu.substring(4, 6)));
				break;
			case TYPE_RETOUR_MMJJAAAA:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 4) {					
					date = null;
					break;					
				}
				date = new WDDate();
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				if (_contenu.length() < 8) {
					break;
				}
				date.setAnneeSansVerif(Integer.parseInt(_contenu.substring(4, 8)));			
				break;			
			case TYPE_RETOUR_JJMMAAAA:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 2) {					
					date = null;
					break;
				}
				date = new WDDate();
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				if (_contenu.length() < 4) {					
					break;
				}
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				if (_contenu.length() < 8) {
					break;
				}
				date.setAnneeSansVerif(Integer.parseInt(_contenu.substring(4, 8)));
				break;
												
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 8) {					
					date = null;
					break;
				}
				date = new WDDate();
				date.setAnneeSansVerif(Integer.parseInt(_contenu.substring(0, 4)));
				date.setMoisSansVerif(Integer.parseInt(_contenu.substring(4, 6)));
				date.setJourSansVerif(Integer.parseInt(_contenu.substring(6, 8)));
				
				if (_contenu.length() < 10) {					
					time = null;
					break;
				}
				
				time = new WDHeure();
				// Stored hours are 24-hour, and a 12-hour mask converts them. Hour 0 becomes 12
				// with the entry-3 marker, 12 stays 12 with entry 21, 18 becomes 6 with entry 21,
				// and 1 to 11 keep their value with entry 3.
				if (hour12) {	
					int zheure = Integer.parseInt(_contenu.substring(8, 10));
					if (zheure == 0) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[3]);
					} else if (zheure == 12) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[21]);
					} else if (zheure > 12) {
						time.setHeureSansVerif(zheure - 12);
						time.setAMPM(encodedStrings[21]);
					} else {
						time.setHeureSansVerif(zheure);
						time.setAMPM(encodedStrings[3]);
						if (WDEdition.gb_debug) {
							time.setHeureSansVerif(Integer.parseInt(_contenu.substring(8, 10)));
						}
					}
				} else {
					time.setHeureSansVerif(Integer.parseInt(_contenu.substring(8, 10)));
				}
				
				// Missing minutes or seconds are set to zero, so a partial value still yields a
				// complete time.
				if (_contenu.length() < 12) {
					time.setMinuteSansVerif(0);
					time.setSecondeSansVerif(0);
					break;
				}
				time.setMinuteSansVerif(Integer.parseInt(_contenu.substring(10, 12)));
				
				if (_contenu.length() < 14) {
					time.setSecondeSansVerif(0);
					break;
				}
				time.setSecondeSansVerif(Integer.parseInt(_contenu.substring(12, 14)));
				break;
				
			case TYPE_RETOUR_HHMM:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 2) {
					time = null;
					break;
				}
				time = new WDHeure();
				if (hour12) {
					int zheure = Integer.parseInt(_contenu.substring(0, 2));
					if (zheure == 0) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[3]);
					} else if (zheure == 12) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[21]);
					} else if (zheure > 12) {
						time.setHeureSansVerif(zheure - 12);
						time.setAMPM(encodedStrings[21]);
					} else {
						time.setHeureSansVerif(zheure);
						time.setAMPM(encodedStrings[3]);
						
						if (WDEdition.gb_debug) {
							time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
						}
					}
				} else {
					time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				}
				
				if (_contenu.length() >= 4) {
					time.setMinuteSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
					
					if (WDEdition.gb_debug) {
						time.setMinuteSansVerif(0);
					}
				} else {
					time.setMinuteSansVerif(0);
				}
				time.setSecondeSansVerif(0);
				time.setMillisecondeSansVerif(0);
				break;
				
			case TYPE_RETOUR_HHMMSS:
				_contenu = leadingDigits(_contenu);
				if (_contenu.length() < 2) {
					time = null;
					break;
				}
				time = new WDHeure();
				if (hour12) {
					int zheure = Integer.parseInt(_contenu.substring(0, 2));
					if (zheure == 0) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[3]);
					} else if (zheure == 12) {
						time.setHeureSansVerif(12);
						time.setAMPM(encodedStrings[21]);
					} else if (zheure > 12) {
						time.setHeureSansVerif(zheure - 12);
						time.setAMPM(encodedStrings[21]);
					} else {
						time.setHeureSansVerif(zheure);
						time.setAMPM(encodedStrings[3]);
						
						if (WDEdition.gb_debug) {
							time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
						}
					}
				} else {
					time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
				}
				
				if (_contenu.length() >= 4) {
					time.setMinuteSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
					
					if (_contenu.length() >= 6) {
						time.setSecondeSansVerif(Integer.parseInt(_contenu.substring(4, 6)));
					} else {
						time.setSecondeSansVerif(0);
						
						if (WDEdition.gb_debug) {
							time.setMinuteSansVerif(0);
							time.setSecondeSansVerif(0);
						}
					}				
				} else {
					time.setMinuteSansVerif(0);
					time.setSecondeSansVerif(0);
				}
				
				time.setMillisecondeSansVerif(0);
				break;
							
			// Reads the separated time at offsets 0-2, 3-5 and 6-8; parse errors turn into a null
			// time.
			case TYPE_RETOUR_HHMMSS2:		
				try	{
					if (_contenu.length() < 2) {
						time = null;
						break;
					}
					
					time = new WDHeure();
					if (hour12) {
						int zheure = Integer.parseInt(_contenu.substring(0, 2));
						if (zheure == 0) {
							time.setHeureSansVerif(12);
							time.setAMPM(encodedStrings[3]);
						} else if (zheure == 12) {
							time.setHeureSansVerif(12);
							time.setAMPM(encodedStrings[21]);
						} else if (zheure > 12) {
							time.setHeureSansVerif(zheure - 12);
							time.setAMPM(encodedStrings[21]);
						} else {
							time.setHeureSansVerif(zheure);
							time.setAMPM(encodedStrings[3]);
							
							if (WDEdition.gb_debug) {
								time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
							}
						}
					} else {
						time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
					}
	
					if (_contenu.length() >= 5) {
						time.setMinuteSansVerif(Integer.parseInt(_contenu.substring(3, 5)));
						
						if (_contenu.length() >= 8) {
							time.setSecondeSansVerif(Integer.parseInt(_contenu.substring(6, 8)));
						} else {
							time.setSecondeSansVerif(0);
							
							if (WDEdition.gb_debug) {
								time.setMinuteSansVerif(0);
								time.setSecondeSansVerif(0);
							}
						}				
					} else {
						time.setMinuteSansVerif(0);
						time.setSecondeSansVerif(0);
					}			
					time.setMillisecondeSansVerif(0);
			} catch (Exception e) {
				time = null;
			}
			break;

		case TYPE_RETOUR_HHMMSSCC:
			_contenu = leadingDigits(_contenu);
			if (_contenu.length() < 2) {
				time = null;
				break;
			}
			
			time = new WDHeure();
			if (hour12) {
				int zheure = Integer.parseInt(_contenu.substring(0, 2));
				if (zheure == 0) {
					time.setHeureSansVerif(12);
					time.setAMPM(encodedStrings[3]);
				} else if (zheure == 12) {
					time.setHeureSansVerif(12);
					time.setAMPM(encodedStrings[21]);
				} else if (zheure > 12) {
					time.setHeureSansVerif(zheure - 12);
					time.setAMPM(encodedStrings[21]);
				} else {
					time.setHeureSansVerif(zheure);
					time.setAMPM(encodedStrings[3]);
					
					if (WDEdition.gb_debug) {
						time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
					}
				}
			} else {
				time.setHeureSansVerif(Integer.parseInt(_contenu.substring(0, 2)));
			}

			if (_contenu.length() >= 4) {
				time.setMinuteSansVerif(Integer.parseInt(_contenu.substring(2, 4)));
				
				if (_contenu.length() >= 6) {
					time.setSecondeSansVerif(Integer.parseInt(_contenu.substring(4, 6)));
					
					if (_contenu.length() >= 8) {
						time.setMillisecondeSansVerif(Integer.parseInt(_contenu.substring(6, 8) + ""));
					} else {				
						time.setMillisecondeSansVerif(0);
					}
				} else {
					time.setSecondeSansVerif(0);			
					time.setMillisecondeSansVerif(0);
				}
			} else {
				time.setMinuteSansVerif(0);
				time.setSecondeSansVerif(0);
				time.setMillisecondeSansVerif(0);
			}		
			break;
		}
		
		// Sends the stored form to the field before formatDisplay rewrites the model.
		field.modifValeur(buildValue(_caracteresInvariants));
		
		return formatDisplay();
	}
	
	/**
	 * Reads year, month and day from the model text through the token list, taking each token's
	 * slice at position minus tokenStart. Each token fills several list entries, so it.next() is
	 * called once per extra slot to skip the repeats. A complete slice is used as is; a month or
	 * day with only its first digit typed uses that digit; a two-digit year gets entry 25 as a
	 * prefix. Any exception, such as a slice past the end of the text, returns null.
	 */
	public WDDate parseDate(String _contenu) {
		String annee = "";
		String jour = "";
		String mois = "";

		try	{
			Iterator it = tokens.iterator();
			while (it.hasNext()) {
				Token token = (Token) it.next();
				if (token == null) {
					continue;
				}
				
				String chaine = _contenu.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());
				switch (token.getType())	{
					case TOKEN_0:
						if (chaine.indexOf('_') == -1) {
							annee = chaine;
						} else if (chaine.indexOf('_') == 3) {
							annee = chaine.substring(0, 3) + "";
						}
						it.next();
						it.next();
						it.next();
						break;
					case TOKEN_1:
						if (chaine.indexOf('_') == -1) {
							annee = encodedStrings[25] + chaine;
						}
						it.next();
						break;
					case TOKEN_4:
					case TOKEN_5:
						if (chaine.indexOf('_') == -1) {
							mois = chaine;
						} else if (chaine.charAt(0) != '_') {
							mois = "" + chaine.charAt(0);
						}
						it.next();
						break;
					case TOKEN_8:
					case TOKEN_9:
						if (chaine.indexOf('_') == -1) {
							jour = chaine;
						} else if (chaine.charAt(0) != '_') {
							jour = "" + chaine.charAt(0);
						}
						it.next();
						break;
				}
			}
			if (jour.equals("")) {
				if (mask.indexOf("") != -1) {
					return null;
				}
				jour = encodedStrings[24];
			}
			
			// A missing month or year is taken from a newly constructed WDDate.
			if (mois.equals("")) {
				mois = currentMonth();
			}
			if (annee.equals("")) {
				annee = currentYear();
			}
			return new WDDate(annee + mois + jour);
		} catch (Exception e)	{
			return null;
		}
	}
	
	/**
	 * Collects hour, minute, second, hundredth and AM/PM slices the same way as parseDate, but
	 * with a for-each loop that revisits each repeated entry and only reassigns the same values.
	 * Text shorter than the token list, or a missing hour, yields null. Missing parts default to
	 * entry 20. The two hundredths digits are multiplied by 10 into milliseconds, so '45' gives
	 * 450.
	 */
	public WDHeure parseTime(String _contenu) {
		String hh = "";
		String mm = "";
		String ss = "";
		String CC	= "";
		String apm = "";

		try	{
			if (_contenu.length() < tokens.size()) {
				return null;
			}

			for (Token token : (ArrayList<Token>) tokens) {
				if (token == null) {
					continue;
				}
				
				String chaine = _contenu.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());
				switch (token.getType()) {
					case TOKEN_10:
					case TOKEN_11:
						if (chaine.indexOf('_') == -1) {
							hh = chaine;
						} else if (chaine.charAt(0) != '_') {
							hh = "" + chaine.charAt(0);
						}
						
						// In a 12-hour mask, hour 0 becomes entry 26 and hours above 12 lose 12,
						// so 15 becomes 3. A non-numeric hour is dropped, which then makes the
						// result null.
						if (hour12 && !hh.equals("")) {
							try	{
								int i = Integer.parseInt(hh);

								if (i == 0) {
									hh = encodedStrings[26];
								} else if (i > 12) {
									hh = "" + (i - 12);
								}
							} catch (Exception e)	{
								hh = "";
							}
						}
						break;
					case TOKEN_12:
						if (chaine.indexOf('_') == -1) {
							mm = chaine;
						} else if (chaine.charAt(0) != '_') {
							mm = "" + chaine.charAt(0);
						}
						break;
					case TOKEN_13:
						if (chaine.indexOf('_') == -1) {
							ss = chaine;
						} else if (chaine.charAt(0) != '_') {
							ss = "" + chaine.charAt(0);
						}
						break;
					case TOKEN_14:
						if (chaine.indexOf('_') == -1) {
							CC = chaine;
						} else if (chaine.charAt(0) != '_') {
							CC = "" + chaine.charAt(0);
						}
						break;				
					case TOKEN_16:
						// Only the two exact marker strings are kept; anything else leaves no
						// AM/PM value.
						if (chaine.equals(encodedStrings[3])) {
							apm = encodedStrings[3];
						} else if (chaine.equals(encodedStrings[21])) {
							apm = encodedStrings[21];
						} else {
							apm = "";
						}
						break;
				}
			}
			
			if (hh.equals("")) {
				return null;
			}
			
			if (mm.equals("")) {
				mm = encodedStrings[20];
			}
			
			if (ss.equals("")) {
				ss = encodedStrings[20];
			}
			
			if (CC.equals("")) {
				CC = encodedStrings[20];
			}
			
			WDHeure dHeure = new WDHeure(hh + mm + ss);
			dHeure.setAMPM(apm);
			dHeure.setMillisecondeSansVerif(Integer.parseInt(CC) * 10);
			return dHeure;
		} catch (Exception e)	{
			return null;
		}
	}

	/**
	 * Month string of a newly constructed WDDate, used by parseDate when no month was read.
	 */
	private String currentMonth() {
		return new WDDate().getChaineMois();
	}
	
	private String currentYear() {
		return new WDDate().getChaineAnnee();
	}
	
	/**
	 * Returns the digits up to the first non-digit, so '0930:15' gives '0930'. The result is empty
	 * when the string starts with a non-digit.
	 */
	public String leadingDigits(String _string) {
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < _string.length(); i++) {
			char car = _string.charAt(i);
			if (Character.isDigit(car)) {
				sb.append(car);
			} else {
				return sb.toString();
			}
		}
		return sb.toString();
	}
	
	@Override
	public boolean isFreeInput() {
		return false;
	}
	
	/**
	 * Matches the whole mask against the regular expression in entry 28. setMask combines this
	 * result with hasTextualMonthVariant (entry 47) into textualMonth.
	 */
	@Override
	public boolean hasTextualMonth() {
		return mask.matches(encodedStrings[28]);
	}

	@Override
	public boolean hasTextualMonthVariant() {
		return mask.matches(encodedStrings[47]);
	}
	
	@Override
	public int getOffset() {
		return offset;
	}
	
	@Override
	public int getSelectionStart() {
		return selectionStart;
	}
	
	@Override
	public int getSelectionEnd() {
		return selectionEnd;
	}

	// Decoding of the obfuscated string table
	private static char[] toChars(String value) {
		char[] oz = value.toCharArray();
		if (oz.length < 2) {
			oz[0] ^= 0x71;
		}
		return oz;
	}
	/**
	 * XORs each character with the key character at index i modulo 5, then interns the result, so
	 * equal table entries share one String instance.
	 */
	private static String decode(char[] oz) {
		int length = oz.length;
		int i = 0;
		while (length > i) {
			oz[i] = (char)(oz[i] ^ ("/N\t|q".charAt(i % 5)));
			++i;
		}		
		return new String(oz).intern();
	}	
}
