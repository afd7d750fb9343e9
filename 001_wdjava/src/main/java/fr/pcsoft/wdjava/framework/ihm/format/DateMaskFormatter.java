/*
 * Runs a masked date or time entry field. setMask turns a display mask into MaskToken groups and a
 * normalized edit mask held by MaskBuffer. insertText checks each typed character against the
 * group under the caret and moves the selection, while parseDate and parseTime rebuild a WDDate or
 * WDHeure from the raw slot text. buildOutput hands the control a value in the return layout
 * chosen by setFormat, and buildFormattedText renders the display text and rewrites the raw slot
 * text; parseValue reads a value in that layout and refreshes both. normalizeMask reads hour12,
 * which only setFormat sets, so the tokens reflect whatever format was set before setMask.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.EditableComponent;
import fr.pcsoft.wdjava.framework.ihm.AbstractTextField;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * All edit state lives in instance fields shared between calls, and the constructor binds one
 * control. After each insertion the caller reads the caret range that insertText left through
 * getSelectionStart and getSelectionEnd.
 */
public class DateMaskFormatter implements MaskedInput
{
	/**
	 * Caractère vide qui est renvoyé par le composant Masque
	 */
	public static final char CARACTERE_VIDE = '_';

	private static final int MIN_YEAR = 1900;
	private static final int MAX_YEAR = 2089;

	/**
	 * Token type codes given to MaskToken. appendToken counts 0 to 9 as date groups and 10 to 14
	 * as time groups, keeping the highest of each, and formatCharAt sends 16 to formatAmPm.
	 */
	private static final int CODE_ZERO = 0;
	private static final int CODE_ONE = 1;
	private static final int CODE_TWO = 2;
	private static final int CODE_THREE = 3;
	private static final int CODE_FOUR = 4;
	private static final int CODE_FIVE = 5;
	private static final int CODE_SIX = 6;
	private static final int CODE_SEVEN = 7;
	private static final int CODE_EIGHT = 8;
	private static final int CODE_NINE = 9;
	private static final int CODE_TEN = 10;
	private static final int CODE_ELEVEN = 11;
	private static final int CODE_TWELVE = 12;
	private static final int CODE_THIRTEEN = 13;
	private static final int CODE_FOURTEEN = 14;
	private static final int CODE_FIFTEEN = 15;
	private static final int CODE_SIXTEEN = 16;

	/**
	 * Return layouts. parseFormatCode and codeToMask map them to and from mask strings, and the
	 * same code picks the branch in buildOutput when a value is produced and in parseValue when
	 * one is read back.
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

	/**
	 * The mask as given, after the project default is swapped in; buildFormattedText and hasAmPm
	 * scan this form, while the edit mask built from it goes to output and maskBuffer.
	 */
	private String mask = "";
	/**
	 * Filled one character at a time by appendToken, then cut down to the editable span at the end
	 * of normalizeMask.
	 */
	private StringBuffer output = new StringBuffer("");
	/**
	 * Fixed in the constructor; together with hour12 it decides whether date groups, time groups
	 * or both become editable.
	 */
	private boolean dateMode = true;
	/**
	 * Set only by setFormat, and true only when the return layout holds both date and time; it
	 * lets a date mask also take hour, minute, second and AM/PM groups.
	 */
	private boolean hour12 = false;

	/**
	 * No method in this class assigns it, so getTypeCode returns TYPE_RETOUR_TEL_QUEL.
	 */
	private int typeCode = TYPE_RETOUR_TEL_QUEL;

	/**
	 * One entry per slot of the edit mask: null for a literal, otherwise the MaskToken of its
	 * group, repeated once per slot so that any caret index maps straight to its group.
	 */
	private ArrayList tokens = new ArrayList();

	/**
	 * Start of the first editable group and end of the last one, both in the token list and in
	 * output, before trimming. normalizeMask cuts both to this span, and because token positions
	 * are recorded before the cut, every read of raw text subtracts tokenStart.
	 */
	private int tokenStart = -1;
	private int outputStart = -1;
	private int tokenEnd = -1;
	private int outputEnd = -1;
	/**
	 * Caret range proposed after the last insertion; insertText and the format methods set it,
	 * often through selectToken.
	 */
	private int selectionStart = 0;
	private int selectionEnd = 0;

	/**
	 * Last parsed values. buildOutput and buildFormattedText return empty text when the value that
	 * dateMode requires is null.
	 */
	private WDDate date = null;
	private WDHeure time = null;
	private int formatCode = TYPE_RETOUR_AAAAMMJJ;

	/**
	 * Set by setMask from hasAmPm; it admits the A and P keys in formatCharAt and turns on the
	 * 12-hour conversions in parseValue and parseTime.
	 */
	private boolean amPmMode = false;

	private AbstractTextField control;

	/**
	 * True when the mask matches the date-only or time-only pattern. normalizeMask then gives the
	 * two month groups that buildFormattedText shows as words a zero-slot token, and
	 * buildFormattedText writes no raw month digits for them, which keeps the two in step.
	 */
	private boolean partialDate = false;

	/**
	 * Highest date and time codes seen by appendToken. buildOutput compares maxTimeToken with
	 * CODE_TWELVE, CODE_THIRTEEN and CODE_FOURTEEN to decide whether to emit parsed minute, second
	 * and hundredth values or labels[0].
	 */
	private int maxDateToken = -1;
	private int maxTimeToken = -1;

	/**
	 * Holds the normalized mask and the raw slot text: insertText edits it, the parse methods read
	 * it, and buildFormattedText rewrites it.
	 */
	private MaskBuffer maskBuffer;

	/**
	 * Mask groups and fixed strings that the rest of the class looks up by index; each entry is
	 * built at class load by passing its literal through scrambleChars and then unscramble.
	 */
	private static String[] labels = {
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
		unscramble(scrambleChars("")),
	};

	/***************************************************************
	**** METHODES *****************************************
	****************************************************************/

	/**
	 * Constructeur.
	 * @param dateMask si true le formatter travaille sur une date; si false c'est pour une heure
	 */
	public DateMaskFormatter(AbstractTextField control, boolean dateMask)
	{
		this.dateMode = dateMask;
		this.control = control;

		// Each mode gets a default return layout until setFormat replaces it: year, month and day
		// digits for dates, and hour, minute and second digits for times.
		if (this.dateMode)
		{
			this.formatCode = TYPE_RETOUR_AAAAMMJJ;
		}
		else
		{
			this.formatCode = TYPE_RETOUR_HHMMSS;
		}

		// This buffer lasts as long as the formatter; setMask only gives it a new mask.
		this.maskBuffer = new MaskBuffer();
	}

	/**
	 * Définit le masque géré par le formatter.
	 * @param newMask le masque
	 */
	public void setMask(String newMask)
	{
		// A StringBuffer never equals a String, so this branch runs on every call, and the token
		// list and output always start empty for the new mask.
		if (!this.output.equals(""))
		{
			this.output = new StringBuffer();
			this.tokens.clear();
		}

		// The span and the highest codes are reset so that appendToken records them afresh;
		// without this the first-token test in appendToken would keep the previous span.
		this.maxDateToken = -1;
		this.maxTimeToken = -1;
		this.tokenStart = -1;
		this.outputStart = -1;
		this.tokenEnd = -1;
		this.outputEnd = -1;

		// labels[47] asks for the project default, which is swapped in before anything else reads
		// the mask.
		if (newMask.equals(labels[47]))
		{
			// Masque par défaut du projet
			if (this.dateMode)
			{
				newMask = WDProjet.getInstance().getFormatMasqueDate();
			}
			else
			{
				newMask = WDProjet.getInstance().getFormatMasqueHeure();
			}
		}

		this.mask = newMask;

		// This must run after this.mask is assigned, because both tests match the field, and
		// before normalizeMask, which reads partialDate for the month groups.
		this.partialDate = (this.hasTimeOnlyMask() || this.hasDateOnlyMask());
		String normalizedMask = this.normalizeMask(newMask);

		this.maskBuffer.setMask(normalizedMask);
		// hasAmPm also scans this.mask, so it has to follow the assignment above.
		this.amPmMode = this.hasAmPm();
	}

	/**
	 * Préparation du formattage : construit la liste des éléments saisissables du masque.
	 * @param newMask le masque
	 * @return le masque de saisie normalisé
	 */
	private String normalizeMask(String newMask)
	{
		// Each case tests whether a group from labels starts at the current index (indexOf from
		// that index returns the index itself), appends a token, and moves past the group's extra
		// letters; the it.next() at the bottom takes the last step. For example, a group matched
		// at index 0 with setIndex(+3) leaves next() on index 4.
		StringCharacterIterator it = new StringCharacterIterator(newMask);

		char ch = it.first();

		while (it.getIndex() < it.getEndIndex())
		{
			switch (ch)
			{
			case 'A':
				if (this.dateMode)
				{
					// The group that consumes four letters is tried before the one that consumes
					// two, so the longer form wins when both start here.
					if (newMask.indexOf(labels[27], it.getIndex()) == it.getIndex())
					// Control 1
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_ZERO, 4), ch);
						it.setIndex(it.getIndex() + 3);
					}
					else if (newMask.indexOf(labels[30], it.getIndex()) == it.getIndex())
					// Control 2
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_ONE, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else if (this.hour12 && newMask.indexOf(labels[3], it.getIndex()) == it.getIndex())
					// Control 3
					{
						// In date mode an AM/PM group is taken only when hour12 is set; otherwise
						// the letter becomes a literal.
						this.appendToken(new MaskToken(this, "", 0, CODE_SIXTEEN, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						// A letter that starts no known group becomes a literal slot with a null
						// token.
						this.appendToken(null, 'A');
					}
				}
				else if (newMask.indexOf(labels[3], it.getIndex()) == it.getIndex())
				// Control 3
				{
					this.appendToken(new MaskToken(this, "", 0, CODE_SIXTEEN, 2), ch);
					it.setIndex(it.getIndex() + 1);
				}
				else
				{
					this.appendToken(null, 'A');
				}
				break;
			case 'Y':
				if (this.dateMode)
				{
					if (newMask.indexOf(labels[41], it.getIndex()) == it.getIndex())
					// Control 1
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_ZERO, 4), ch);
						it.setIndex(it.getIndex() + 3);
					}
					else if (newMask.indexOf(labels[26], it.getIndex()) == it.getIndex())
					// Control 2
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_ONE, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						this.appendToken(null, 'Y');
					}
				}
				else
				{
					this.appendToken(null, 'Y');
				}
				break;
			case 'M':
				if (this.dateMode)
				{
					if (newMask.indexOf(labels[29], it.getIndex()) == it.getIndex())
					// Control 1
					{
						// For a partial-date mask the group gets a zero-slot CODE_TWO or
						// CODE_THREE token, which appendToken neither stores nor writes, so the
						// month there cannot be edited; otherwise it becomes a two-slot CODE_FOUR
						// month.
						if (!this.partialDate)
						{
							this.appendToken(new MaskToken(this, "", 0, CODE_FOUR, 2), ch);
						}
						else
						{
							this.appendToken(new MaskToken(this, "", 0, CODE_TWO, 0), ch);
						}
						it.setIndex(it.getIndex() + 3);
					}
					else if (newMask.indexOf(labels[40], it.getIndex()) == it.getIndex())
					// Control 2
					{
						if (!this.partialDate)
						{
							this.appendToken(new MaskToken(this, "", 0, CODE_FOUR, 2), ch);
						}
						else
						{
							this.appendToken(new MaskToken(this, "", 0, CODE_THREE, 0), ch);
						}
						it.setIndex(it.getIndex() + 2);
					}
					else if (newMask.indexOf(labels[39], it.getIndex()) == it.getIndex())
					// Control 3
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_FOUR, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						// A lone M becomes a two-slot CODE_FIVE token; buildFormattedText shows it
						// without a leading zero but still writes two raw digits.
						this.appendToken(new MaskToken(this, "", 0, CODE_FIVE, 2), ch);
					}
				}
				else if (newMask.indexOf(labels[39], it.getIndex()) == it.getIndex())
				// Control 3
				{
					// Outside date mode this group becomes CODE_TWELVE, the same type the 'm'
					// group receives.
					this.appendToken(new MaskToken(this, "", 0, CODE_TWELVE, 2), ch);
					it.setIndex(it.getIndex() + 1);
				}
				else
				{
					this.appendToken(null, ch);
				}
				break;
			case 'J':
				if (this.dateMode)
				{
					if (newMask.indexOf(labels[38], it.getIndex()) == it.getIndex())
					// Control 1
					{
						// The groups matched in the first two tests get zero-slot CODE_SIX and
						// CODE_SEVEN tokens, so they have no editable slot; buildFormattedText
						// fills them from getJourEnLettre and getJourEnLettreSur3.
						this.appendToken(new MaskToken(this, "", 0, CODE_SIX, 0), ch);
						it.setIndex(it.getIndex() + 3);
					}
					else if (newMask.indexOf(labels[32], it.getIndex()) == it.getIndex())
					// Control 2
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_SEVEN, 0), ch);
						it.setIndex(it.getIndex() + 2);
					}
					else if (newMask.indexOf(labels[37], it.getIndex()) == it.getIndex())
					// Control 3
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_EIGHT, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						// A lone J becomes a two-slot CODE_NINE token, shown without a leading
						// zero but stored as two raw digits.
						this.appendToken(new MaskToken(this, "", 0, CODE_NINE, 2), ch);
					}
				}
				else
				{
					this.appendToken(null, 'J');
				}
				break;
			case 'D':
				if (this.dateMode)
				{
					// The D branch mirrors J with its own labels and the same token codes.
					if (newMask.indexOf(labels[36], it.getIndex()) == it.getIndex())
					// Control 1
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_SIX, 0), ch);
						it.setIndex(it.getIndex() + 3);
					}
					else if (newMask.indexOf(labels[28], it.getIndex()) == it.getIndex())
					// Control 2
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_SEVEN, 0), ch);
						it.setIndex(it.getIndex() + 2);
					}
					else if (newMask.indexOf(labels[35], it.getIndex()) == it.getIndex())
					// Control 3
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_EIGHT, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_NINE, 2), ch);
					}
				}
				else
				{
					this.appendToken(null, 'D');
				}
				break;
			case 'H':
				// Time groups can be edited outside date mode, or in date mode when hour12 is set;
				// otherwise each letter is a literal.
				if (!this.dateMode || this.hour12)
				{
					if (newMask.indexOf(labels[25], it.getIndex()) == it.getIndex())
					// Control 1
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_TEN, 2), ch);
						it.setIndex(it.getIndex() + 1);
					}
					else
					{
						this.appendToken(new MaskToken(this, "", 0, CODE_ELEVEN, 2), ch);
					}
				}
				else
				{
					this.appendToken(null, 'H');
				}
				break;
			case 'm':
				// In the 'm', 'S' and 'C' cases the mode test comes first, so a date mask without
				// hour12 keeps these letters as literals even when the group text matches.
				if ((!this.dateMode || this.hour12)
						&& newMask.indexOf(labels[31], it.getIndex()) == it.getIndex())
				// Control 1
				{
					this.appendToken(new MaskToken(this, "", 0, CODE_TWELVE, 2), ch);
					it.setIndex(it.getIndex() + 1);
				}
				else
				{
					this.appendToken(null, ch);
				}
				break;
			case 'S':
				if ((!this.dateMode || this.hour12)
						&& newMask.indexOf(labels[33], it.getIndex()) == it.getIndex())
				// Control 1
				{
					this.appendToken(new MaskToken(this, "", 0, CODE_THIRTEEN, 2), ch);
					it.setIndex(it.getIndex() + 1);
				}
				else
				{
					this.appendToken(null, ch);
				}
				break;
			case 'C':
				if ((!this.dateMode || this.hour12)
						&& newMask.indexOf(labels[34], it.getIndex()) == it.getIndex())
				// Control 1
				{
					this.appendToken(new MaskToken(this, "", 0, CODE_FOURTEEN, 2), ch);
					it.setIndex(it.getIndex() + 1);
				}
				else
				{
					this.appendToken(null, ch);
				}
				break;
			default:
				// Any other character is a literal of the edit mask.
				this.appendToken(null, ch);
				break;
			}

			ch = it.next();
		}

		// With no editable group the span defaults to empty, so tokens and output both end up
		// empty.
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

		// Leading and trailing literals are dropped. For example, a literal followed by a two-slot
		// group gives tokens [null, t, t] with tokenStart 1 and tokenEnd 3. The list keeps [t, t],
		// while t keeps position 1, so readers find its text at 1 - tokenStart = 0.
		this.tokens = new ArrayList(this.tokens.subList(this.tokenStart, this.tokenEnd));
		this.output = new StringBuffer(this.output.toString().substring(
				this.outputStart, this.outputEnd));

		return this.output.toString();
	}

	/**
	 * Ajoute un élément (ou un caractère fixe si token est null) au masque de saisie.
	 * @param token l'élément saisissable, ou null
	 * @param ch le caractère du masque
	 */
	private void appendToken(MaskToken token, char ch)
	{
		// Only the highest code is kept, not the full set, which is enough because buildOutput
		// only asks whether the highest time code reaches a threshold; codes 16 and up, and the
		// zero-slot codes, count toward the date maximum only when they are 9 or below.
		if (token != null)
		{
			switch (token.getType())
			{
			// Date
			case CODE_ZERO :
			case CODE_ONE :
			case CODE_TWO :
			case CODE_THREE :
			case CODE_FOUR :
			case CODE_FIVE :
			case CODE_SIX :
			case CODE_SEVEN :
			case CODE_EIGHT :
			case CODE_NINE :
				this.maxDateToken = Math.max(this.maxDateToken, token.getType());
				break;
			// Heure
			case CODE_TEN :
			case CODE_ELEVEN :
			case CODE_TWELVE :
			case CODE_THIRTEEN :
			case CODE_FOURTEEN :
				this.maxTimeToken = Math.max(this.maxTimeToken, token
						.getType());
				break;
			default :
				break;
			}
		}

		// A literal adds a null token and its character to output; both branches append the same
		// character.
		if (token == null)
		{
			this.tokens.add(null);
			if (this.isPlaceholder(ch))
			{
				this.output.append("").append(ch);
			}
			else
			{
				this.output.append(ch);
			}
		}
		else
		{
			switch (token.getType())
			{
			case CODE_ELEVEN : // fall through
			case CODE_NINE : // fall through
			case CODE_ONE : // fall through
			case CODE_FOUR : // fall through

			case CODE_TWELVE : // fall through
			case CODE_THIRTEEN : // fall through
			case CODE_FOURTEEN : // fall through
			case CODE_TEN : // fall through
			case CODE_EIGHT :
				// The first editable group fixes the start of the span, and each later group moves
				// the end just past its own slots, so trailing literals fall outside it.
				if (this.tokenStart == -1)
				{
					this.tokenStart = this.tokens.size();
					this.outputStart = this.output.length();
				}

				this.tokenEnd = this.tokens.size() + token.getLength();
				this.outputEnd = this.output.length() + token.getLength();

				// The position is the group's index in the list before trimming, leading literals
				// included.
				token.setPosition(this.tokens.size());

				// The token is added once per slot, twice here, so a caret on either slot resolves
				// to this group.
				this.tokens.add(token);
				this.tokens.add(token);

				// labels[46] is the edit text written for a two-slot group.
				this.output.append(labels[46]);
				break;
			case CODE_FIVE :
				if (this.tokenStart == -1)
				{
					this.tokenStart = this.tokens.size();
					this.outputStart = this.output.length();
				}

				this.tokenEnd = this.tokens.size() + token.getLength();
				this.outputEnd = this.output.length() + token.getLength();

				token.setPosition(this.tokens.size());

				this.tokens.add(token);
				this.tokens.add(token);

				this.output.append(labels[46]);
				break;
			// The AM/PM group is two slots like the others, but its edit text is labels[44].
			case CODE_SIXTEEN :
				if (this.tokenStart == -1)
				{
					this.tokenStart = this.tokens.size();
					this.outputStart = this.output.length();
				}

				this.tokenEnd = this.tokens.size() + token.getLength();
				this.outputEnd = this.output.length() + token.getLength();

				token.setPosition(this.tokens.size());

				this.tokens.add(token);
				this.tokens.add(token);

				this.output.append(labels[44]);
				break;
			// The four-slot year group adds four entries and writes labels[45].
			case CODE_ZERO :
				if (this.tokenStart == -1)
				{
					this.tokenStart = this.tokens.size();
					this.outputStart = this.output.length();
				}

				this.tokenEnd = this.tokens.size() + token.getLength();
				this.outputEnd = this.output.length() + token.getLength();

				token.setPosition(this.tokens.size());

				this.tokens.add(token);
				this.tokens.add(token);
				this.tokens.add(token);
				this.tokens.add(token);

				this.output.append(labels[45]);
				break;
			// CODE_TWO, CODE_THREE, CODE_SIX and CODE_SEVEN land here: nothing is added to tokens
			// or output, so these groups have no slots in the edit mask.
			default :
				break;
			}
		}
	}

	/**
	 * Indique si le caractère est un caractère spécial de masque.
	 * @param ch le caractère
	 * @return true si c'est un caractère spécial
	 */
	private boolean isPlaceholder(char ch)
	{
		// Tells apart the characters that MaskBuffer treats as edit placeholders; appendToken
		// checks it for every literal, and either answer appends the character unchanged.
		switch (ch)
		{
		// Placeholders when editing
		case '#' : // fall through
		case 'U' : // fall through
		case 'L' : // fall through
		case 'A' : // fall through
		case '?' : // fall through
		case '*' : // fall through
		case 'H' : // fall through
		case '\'' :

			return true;

		default :
			return false;
		}
	}

	private boolean hasDateTimeFormat()
	{
		// setFormat copies this result into hour12, so only the combined date-and-time layout
		// makes time groups editable in a date mask.
		return formatCode == TYPE_RETOUR_AAAAMMJJHHmmSS;
	}

	/**
	 * Retourne true si le masque contient la gestion des AM/PM.
	 * @return true si masque possede AM/PM.
	 */
	private boolean hasAmPm()
	{
		// A match counts unless the character two places after its start is 'M'; when the match
		// starts at mask.length() - 2, that check is skipped and the match counts.
		int index = this.mask.indexOf(labels[3]);
		if (index == -1)
		{
			return false;
		}

		if (index != this.mask.length() - 2)
		{
			if (this.mask.charAt(index + 2) == 'M')
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Implémentation de MaskedInput. Gère les insertions.
	 */
	public String insertText(EditableComponent comp, String newString, int insertIndex,
			int fieldLength)
	{
		try
		{
			String insertValue;

			// An empty string is a deletion: the range is replaced in the buffer and the values
			// are parsed again without any per-character check.
			if (newString.equals(""))
			{
				this.maskBuffer.replace(insertIndex, fieldLength, newString);

				// In date mode with hour12 set, the time is also parsed from the same raw text,
				// because the mask then carries time groups.
				if (this.dateMode)
				{
					this.date = this.parseDate(this.maskBuffer.getText());

					if (hour12)
					{
						this.time = this.parseTime(this.maskBuffer.getText());
					}
				}
				else
				{
					this.time = this.parseTime(this.maskBuffer.getText());
				}

				// After each successful edit the control receives the value in the return layout,
				// not the display text.
				this.control.modifValeur(this
						.buildOutput(true));

				// After a deletion the caret follows wherever MaskBuffer left it.
				this.selectionStart = this.maskBuffer.getCaretPosition();
				this.selectionEnd = this.maskBuffer.getCaretPosition();
			}
			else
			{
				// This default selection holds only if formatCharAt does not move it when it
				// accepts the character.
				this.selectionStart = insertIndex;
				this.selectionEnd = insertIndex;

				// Only the first character of newString is checked, so a longer insertion is
				// reduced to that one character.
				insertValue = this.formatCharAt(newString.charAt(0), insertIndex);

				// An empty result means the character was rejected: the buffer is left alone and
				// the selection is taken back from the component, so the caret stays where it was.
				if (insertValue.equals(""))
				{
					fieldLength = 0;
					this.selectionStart = comp.getDebutSelection();
					this.selectionEnd = comp.getFinSelection();
				}
				else if (insertValue.equals(labels[22]))
				{
					fieldLength = 0;
				}
				else
				{
					// Accepted text can be longer than one character, because formatFirstDigit and
					// formatRangedDigit may add a prefix; it replaces fieldLength characters at
					// insertIndex.
					this.maskBuffer.replace(insertIndex, fieldLength, insertValue);

					if (this.dateMode)
					{
						this.date = this.parseDate(this.maskBuffer.getText());

						if (hour12)
						{
							this.time = this.parseTime(this.maskBuffer.getText());
						}
					}
					else
					{
						this.time = this.parseTime(this.maskBuffer.getText());
					}

					this.control.modifValeur(this
							.buildOutput(true));
				}
			}
		}

		catch (Exception e)
		{
			// Any exception leaves the state as it is and makes the insertion return empty text.
			return "";
		}

		// The caller gets the full raw slot text, not just the inserted part.
		return this.maskBuffer.getText();
	}

	/**
	 * Implémentation de MaskedInput. Gère les insertions.
	 */
	public String insertTextChecked(EditableComponent comp, String newString, int insertIndex,
			int fieldLength, boolean checkValid, boolean numericOnly)
	{
		return null;
	}

	/**
	 * Contrôle le caractère saisi à la position donnée et renvoie le texte à insérer.
	 * @param ch le caractère saisi
	 * @param position la position dans le masque
	 * @return le texte à insérer, ou une chaine vide si la saisie est refusée
	 */
	private String formatCharAt(char ch, int position)
	{
		// A caret outside the trimmed span has no token and is rejected.
		if (position < 0 || position >= this.tokens.size())
		{
			return "";
		}

		MaskToken token = (MaskToken) this.tokens.get(position);

		// Separators jump to the next group from any slot; insertText recognizes the labels[22]
		// result and leaves the buffer alone.
		if (ch == '/' || ch == ' ' || ch == ':')
		{
			this.selectToken(position, token);
			
			return labels[22];
		}

		// A non-digit is allowed only as A or P in AM/PM mode, and then still goes to the group's
		// own check below.
		if (!Character.isDigit(ch))
		{
			// Verif AM/PM
			if (!this.amPmMode)
			{
				return "";
			}

			if (Character.toUpperCase(ch) != 'P' && Character.toUpperCase(ch) != 'A')
			{
				return "";
			}
		}

		// A literal slot takes no input.
		if (token == null)
		{
			return "";
		}

		// The offset inside the group equals position + tokenStart - token.getPosition(). For
		// example, a group at untrimmed position 3 with tokenStart 1 sits at trimmed slots 2 and
		// 3, and a caret at 3 gives 3 + 1 - 3 = 1, the second slot.
		int adjustedToken = position + this.tokenStart - token.getPosition();

		switch (token.getType())
		{
		case CODE_ZERO :
			return this.formatFirstDigit(ch, token, position, adjustedToken);
		// The two-slot year group (CODE_ONE) uses the bounds of formatMinuteTens; codes with no
		// check fall to the default and are rejected.
		case CODE_ONE :
			return this.formatMinuteTens(ch, token, position, adjustedToken);
		case CODE_FOUR : // fall through
		case CODE_FIVE :
			return this.formatMonthDigit(ch, token, position,
					adjustedToken);
		case CODE_EIGHT : // fall through
		case CODE_NINE :
			return this.formatDayDigit(ch, token, position, adjustedToken);
		case CODE_TEN : // fall through
		case CODE_ELEVEN :
			return this.formatHourDigit(ch, token, position, adjustedToken);
		case CODE_TWELVE : // fall through
		case CODE_THIRTEEN :
			return this.formatHourTens(ch, token, position, adjustedToken);
		case CODE_FOURTEEN :
			return this.formatSecondTens(ch, token, position, adjustedToken);
		case CODE_SIXTEEN :
			return this.formatAmPm(ch, token, position, adjustedToken);
		default :
			return "";
		}
	}

	/**
	 * Sélectionne l'élément suivant du masque, ou transfère le focus en fin de saisie.
	 */
	private void selectToken(int position, MaskToken token)
	{
		// Walks forward to the first slot owned by another group. Because a group fills
		// consecutive slots with one object, the identity test skips the rest of the current
		// group. With tokens [d, d, null, m, m] and position 0, index 3 is the first match, and
		// slots 3 to 5 get selected.
		int i = position;

		for (; i < this.tokens.size(); i++)
		{
			MaskToken tempToken = (MaskToken) this.tokens.get(i);
			if (tempToken != null && tempToken != token)
			{
				this.selectionStart = i;
				this.selectionEnd = i + tempToken.getLength();

				break;
			}
		}

		// When no later group exists, focus moves on if the control's getFinSaisieAutomatique() is
		// true; otherwise the caret goes just past the current group.
		if (i == this.tokens.size())
		{
			if (this.control.getFinSaisieAutomatique())
			{
				this.control.transfererFocus();
			}
			else
			{
				this.selectionStart = (position + token.getLength());
				this.selectionEnd = this.selectionStart;
			}
		}
	}

	public String formatDayDigit(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		try
		{
			// On the first slot, 0 to 3 can start a two-digit day, so the selection moves to the
			// second slot; any other digit is kept alone and the caret jumps to the next group.
			if (adjustedToken == 0)
			{
				if (ch == '1' || ch == '2' || ch == '3' || ch == '0')
				{
					this.selectionStart = position + 1;
					this.selectionEnd = position + 2;
				}
				else
				{
					this.selectToken(position, token);
				}

				return "" + ch;
			}
			else
			{
				// The first digit is read from the raw text at the group's trimmed start.
				char ch0 = this.maskBuffer.getText().charAt(token.getPosition()
						- this.tokenStart);

				if (ch0 == CARACTERE_VIDE)
				{
					return "";
				}

				// The two digits must form 1 to 31: 3 then 5 gives 35 and is rejected, 3 then 1 is
				// accepted, 0 then 0 fails the lower bound.
				int day = Integer.parseInt("" + ch0 + ch);

				if (day <= 0 || day > 31)
				{
					return "";
				}

				this.selectToken(position, token);

				return "" + ch;
			}
		}

		catch (Exception e)
		{
			// A non-digit makes parseInt throw, and the character is rejected.
			return "";
		}
	}

	public String formatMonthDigit(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		try
		{
			if (adjustedToken == 0)
			{
				// Only 0 or 1 can start a two-digit month; other digits stay alone and the caret
				// jumps to the next group.
				if (ch == '0' || ch == '1')
				{
					this.selectionStart = position + 1;
					this.selectionEnd = position + 2;
				}
				else
				{
					this.selectToken(position, token);
				}

				return "" + ch;
			}
			else
			{
				char ch0 = this.maskBuffer.getText().charAt(token.getPosition()
						- this.tokenStart);

				// If the first slot is still empty, the second digit is rejected and the caret
				// stays on it.
				if (ch0 == CARACTERE_VIDE)
				{
					this.selectionStart = position;
					this.selectionEnd = position;

					return "";
				}

				// The pair must be 1 to 12: 1 then 3 gives 13 and is rejected, 0 then 9 is
				// accepted.
				int month = Integer.parseInt("" + ch0 + ch);

				if (month <= 0 || month > 12)
				{
					return "";
				}

				this.selectToken(position, token);

				return "" + ch;
			}
		}

		catch (Exception e)
		{
			// On a parse failure the caret stays on the same slot, unlike formatDayDigit, which
			// leaves the selection as it was.
			this.selectionStart = position;
			this.selectionEnd = position;

			return "";
		}
	}

	public String formatMinuteTens(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		// The bounds are labels[0] for the lower digits and labels[5] for the upper limit;
		// formatSecondTens uses the same pair for CODE_FOURTEEN.
		return this.formatRangedDigit(ch, token, position, adjustedToken,
				labels[0], labels[5]);
	}

	public String formatHourDigit(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		// In AM/PM mode a lone hour letter (CODE_ELEVEN) reuses the 1-to-12 month rule, and the
		// two-letter hour group uses labels[6] and labels[23]; otherwise hours use labels[0] and
		// labels[24].
		if (this.amPmMode)
		{
			if (token.getType() == CODE_ELEVEN)
			{
				return this.formatMonthDigit(ch, token, position, adjustedToken);
			}

			return this.formatRangedDigit(ch, token, position, adjustedToken,
					labels[6], labels[23]);
		}

		return this.formatRangedDigit(ch, token, position, adjustedToken,
				labels[0], labels[24]);
	}

	public String formatHourTens(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		// Used for both CODE_TWELVE and CODE_THIRTEEN groups, with labels[0] and labels[1] as
		// bounds.
		return this.formatRangedDigit(ch, token, position, adjustedToken,
				labels[0], labels[1]);
	}

	public String formatSecondTens(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		return this.formatRangedDigit(ch, token, position, adjustedToken,
				labels[0], labels[5]);
	}

	public String formatAmPm(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		// A single key fills the whole AM/PM group, so only its first slot accepts input.
		if (adjustedToken != 0)
		{
			return "";
		}

		// A or P in either case is replaced by labels[3] or labels[4], and the caret moves past
		// the group.
		if (Character.toUpperCase(ch) == 'A')
		{
			this.selectToken(position, token);

			return labels[3];
		}
		else if (Character.toUpperCase(ch) == 'P')
		{
			this.selectToken(position, token);

			return labels[4];
		}

		return "";
	}

	public String formatFirstDigit(char ch, MaskToken token, int position,
			int adjustedToken)
	{
		// On the first year slot, 3 to 9 and 0 return a prefix from labels plus the digit, with
		// the selection placed on the fourth slot; 1 or 2 just move on to the second slot. Any
		// other character falls through to the general rule below.
		if (adjustedToken == 0)
		{
			switch (ch)
			{
			case '3' : // fall through
			case '4' : // fall through
			case '5' : // fall through
			case '6' : // fall through
			case '7' : // fall through
			case '8' : // fall through
			case '9' :
				this.selectionStart = position + 3;
				this.selectionEnd = position + 4;
				return labels[42] + ch;
			case '1' : // fall through
			case '2' :
				this.selectionStart = position + 1;
				this.selectionEnd = position + 2;
				return "" + ch;
			case '0' :
				this.selectionStart = position + 3;
				this.selectionEnd = position + 4;
				return labels[7] + ch;
			}
		}

		// Slots before the last move the caret one step; the fourth slot ends the group.
		if (adjustedToken < 3)
		{
			this.selectionStart = position + 1;
			this.selectionEnd = position + 2;
		}
		else
		{
			this.selectToken(position, token);
		}

		return "" + ch;
	}

	/**
	 * Contrôle un chiffre saisi entre des bornes données chiffre par chiffre.
	 */
	public String formatRangedDigit(char ch, MaskToken token, int position,
			int adjustedToken, String minValues, String maxValues)
	{
		try
		{
			int length = token.getLength();

			// The bounds for this slot are the characters at the same offset in minValues and
			// maxValues; a string shorter than the offset throws, and the catch rejects the input.
			char min = minValues.charAt(adjustedToken);
			char max = maxValues.charAt(adjustedToken);

			if (adjustedToken == 0)
			{
				// Characters compare by code, so for digits this is a plain numeric range test.
				if (ch >= min && ch <= max)
				// Control 1
				{
					this.selectionStart = position + 1;
					this.selectionEnd = position + 2;

					return "" + ch;
				}
				else
				{
					// A first digit out of range is rejected in a one-slot group; otherwise it
					// becomes the second digit after minValues.charAt(0). With minValues "00",
					// maxValues "29" and length 2, typing 7 returns "07" and jumps to the next
					// group.
					if (length == 1)
					{
						return "";
					}

					if (length > 2)
					{
						this.selectionStart = position + 2;
						this.selectionEnd = position + 3;
					}
					else
					{
						this.selectToken(position, token);
					}

					return "" + minValues.charAt(0) + ch;
				}
			}
			else
			{
				// For a later slot, the earlier slots of the group plus the new digit, brought to
				// the group length by WDAPIChaine.complete, are compared as a number with the
				// whole of maxValues; the lower bound is not checked again.
				String oldValue = this.maskBuffer.getText().substring(
						position - adjustedToken, position);
				String value = oldValue + ch;

				int limit = Integer.parseInt(WDAPIChaine.complete(new WDChaine(
						value), length, "").getString());

				if (limit > Integer.parseInt(maxValues))
				{
					return "";
				}

				// The caret steps to the next slot while the group has more, and otherwise jumps
				// to the next group.
				if (adjustedToken + 1 < length)
				{
					this.selectionStart = position + 1;
					this.selectionEnd = position + 2;
				}
				else
				{
					this.selectToken(position, token);
				}

				return "" + ch;
			}
		}

		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Renvoie le masque correspondant à un type de retour.
	 * @param format le type de retour
	 * @return le masque
	 */
	public static String codeToMask(int format)
	{
		String newMask;

		// Code 0 gives an empty mask, and unknown codes get the same mask as TYPE_RETOUR_AAAAMMJJ.
		switch (format)
		{
		case 0 :
			newMask = "";
			break;
		case TYPE_RETOUR_AAAAMMJJ :
			newMask = labels[15];
			break;
		case TYPE_RETOUR_AAMMJJ :
			newMask = labels[18];
			break;
		case TYPE_RETOUR_AAAAMMJJ2 :
			newMask = labels[19];
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSS :
			newMask = labels[12];
			break;
		case TYPE_RETOUR_JJMMAA :
			newMask = labels[17];
			break;
		case TYPE_RETOUR_JJMMAAAA :
			newMask = labels[9];
			break;
		case TYPE_RETOUR_MMJJAA :
			newMask = labels[10];
			break;
		case TYPE_RETOUR_MMJJAAAA :
			newMask = labels[8];
			break;
		case TYPE_RETOUR_HHMM :
			newMask = labels[11];
			break;
		case TYPE_RETOUR_HHMMSS :
			newMask = labels[14];
			break;
		case TYPE_RETOUR_HHMMSSCC :
			newMask = labels[16];
			break;
		case TYPE_RETOUR_HHMMSS2 :
			newMask = labels[13];
			break;
		default :
			newMask = labels[15];
			break;
		}

		return newMask;
	}

	/**
	 * Renvoie le type de retour correspondant à un masque.
	 * @param mask le masque
	 * @return le type de retour
	 */
	public static int parseFormatCode(String mask)
	{
		// The mask is upper-cased before the comparisons, so only upper-case forms of the labels
		// can match; an empty mask gives 0, and anything unrecognized falls back to
		// TYPE_RETOUR_AAAAMMJJ.
		mask = mask.toUpperCase();
		int code;

		if (mask.equals(""))
		{
			code = 0;
		}
		else if (mask.equals(labels[15]))
		{
			code = TYPE_RETOUR_AAAAMMJJ;
		}
		else if (mask.equals(labels[18]))
		{
			code = TYPE_RETOUR_AAMMJJ;
		}
		else if (mask.equals(labels[19]))
		{
			code = TYPE_RETOUR_AAAAMMJJ2;
		}
		else if (mask.equals(labels[9]))
		{
			code = TYPE_RETOUR_JJMMAAAA;
		}
		else if (mask.equals(labels[17]))
		{
			code = TYPE_RETOUR_JJMMAA;
		}
		else if (mask.equals(labels[8]))
		{
			code = TYPE_RETOUR_MMJJAAAA;
		}
		else if (mask.equals(labels[10]))
		{
			code = TYPE_RETOUR_MMJJAA;
		}
		else if (mask.equals(labels[21]))
		{
			code = TYPE_RETOUR_AAAAMMJJHHmmSS;
		}
		else if (mask.equals(labels[11]))
		{
			code = TYPE_RETOUR_HHMM;
		}
		else if (mask.equals(labels[14]))
		{
			code = TYPE_RETOUR_HHMMSS;
		}
		else if (mask.equals(labels[16]))
		{
			code = TYPE_RETOUR_HHMMSSCC;
		}
		else if (mask.equals(labels[13]))
		{
			code = TYPE_RETOUR_HHMMSS2;
		}
		else
		// Label inconnu
		{
			code = TYPE_RETOUR_AAAAMMJJ;
		}

		return code;
	}

	/**
	 * Définit le format de retour.
	 * @param format le masque de retour
	 */
	public void setFormat(String format)
	{
		// hour12 is derived here, and normalizeMask reads it, so calling this after setMask leaves
		// the tokens built for the earlier value.
		this.formatCode = DateMaskFormatter.parseFormatCode(format);
		this.hour12 = this.hasDateTimeFormat();
	}

	/**
	 * Renvoie le résultat du formattage
	 */
	private String buildOutput(boolean checkInput)
	{
		StringBuffer buffer = new StringBuffer("");

		// An incomplete entry hands the control empty text rather than a partial value.
		if (this.dateMode && this.date == null)
		{
			return "";
		}

		if (!this.dateMode && this.time == null)
		{
			return "";
		}

		String test = "";

		// test starts as the hour string and is turned into 24-hour form: labels[4] with an hour
		// below 12 adds 12 (3 becomes "15"), and labels[3] with 12 becomes labels[0]. A parse
		// failure is ignored, and test keeps the raw hour.
		if (this.time != null)
		{
			test = this.time.getChaineHeure();

			try
			{
				if (this.time.getAMPM().equals(labels[4]))
				{
					int temp0 = Integer.parseInt(this.time.getChaineHeure());

					if (temp0 < 12)
					{
						test = "" + (temp0 + 12);
					}
				}
				else if (this.time.getAMPM().equals(labels[3]))
				{
					int temp0 = Integer.parseInt(this.time.getChaineHeure());

					if (temp0 == 12)
					{
						test = labels[0];
					}
				}
			}

			catch (Exception e)
			{
			}
		}

		switch (this.formatCode)
		{
		case TYPE_RETOUR_TEL_QUEL :
			// The as-is layout returns the raw slot text unchanged.
			buffer.append(this.maskBuffer.getText());
			break;

		case TYPE_RETOUR_AAAAMMJJ : // yyyyMMdd

			buffer.append(this.date.getChaineAnnee()).append(
					this.date.getChaineMois()).append(
					this.date.getChaineJour());

			break;

		case TYPE_RETOUR_AAMMJJ : // yyMMdd
			// Two-digit year layouts keep characters 2 and 3 of the year string.
			buffer.append(this.date.getChaineAnnee().substring(2, 4)).append(
					this.date.getChaineMois()).append(
					this.date.getChaineJour());
			break;

		case TYPE_RETOUR_AAAAMMJJ2 : // yyyy-MM-dd

			buffer.append(this.date.getChaineAnnee()).append('-').append(
					this.date.getChaineMois()).append('-').append(
					this.date.getChaineJour());

			break;

		case TYPE_RETOUR_JJMMAAAA : // ddMMyyyy
			buffer.append(this.date.getChaineJour()).append(
					this.date.getChaineMois())
					.append(this.date.getChaineAnnee());
			break;

		case TYPE_RETOUR_JJMMAA : // ddMMyy

			buffer.append(this.date.getChaineJour()).append(
					this.date.getChaineMois()).append(
					this.date.getChaineAnnee().substring(2, 4));
			break;

		case TYPE_RETOUR_MMJJAAAA : // MMddyyyy
			buffer.append(this.date.getChaineMois()).append(
					this.date.getChaineJour())
					.append(this.date.getChaineAnnee());
			break;

		case TYPE_RETOUR_MMJJAA : // MMddyy
			buffer.append(this.date.getChaineMois()).append(
					this.date.getChaineJour()).append(
					this.date.getChaineAnnee().substring(2, 4));
			break;

		case TYPE_RETOUR_AAAAMMJJHHmmSS :
			buffer.append(this.date.getChaineAnnee()).append(
					this.date.getChaineMois()).append(
					this.date.getChaineJour());

			// In the combined layout, a missing time is written as labels[2] after the date
			// digits.
			if (this.time == null)
			{
				buffer.append(labels[2]);
				break;
			}

			buffer.append(test);

			// With checkInput true, the parsed minutes are used only when the mask has a group of
			// at least CODE_TWELVE, and labels[0] is used otherwise; an hour-only mask gives
			// maxTimeToken 11, so minutes and seconds both come out as labels[0]. With checkInput
			// false the parsed values are always used.
			if (this.maxTimeToken >= CODE_TWELVE || !checkInput)
			{
				buffer.append(this.time.getChaineMinute());
			}
			else
			{
				buffer.append(labels[0]);
			}

			if (this.maxTimeToken >= CODE_THIRTEEN || !checkInput)
			{
				buffer.append(this.time.getChaineSeconde());
			}
			else
			{
				buffer.append(labels[0]);
			}

			break;

		case TYPE_RETOUR_HHMM :
			buffer.append(test);

			if (this.maxTimeToken >= CODE_TWELVE || !checkInput)
			{
				buffer.append(this.time.getChaineMinute());
			}
			else
			{
				buffer.append(labels[0]);
			}

			break;

		case TYPE_RETOUR_HHMMSS :
			buffer.append(test);

			if (this.maxTimeToken >= CODE_TWELVE || !checkInput)
			{
				buffer.append(this.time.getChaineMinute());
			}
			else
			{
				buffer.append(labels[0]);
			}

			if (this.maxTimeToken >= CODE_THIRTEEN || !checkInput)
			{
				buffer.append(this.time.getChaineSeconde());
			}
			else
			{
				buffer.append(labels[0]);
			}

			break;

		case TYPE_RETOUR_HHMMSS2 :
			buffer.append(test).append(':');

			if (this.maxTimeToken >= CODE_TWELVE || !checkInput)
			{
				buffer.append(this.time.getChaineMinute());
			}
			else
			{
				buffer.append(labels[0]);
			}

			buffer.append(':');

			if (this.maxTimeToken >= CODE_THIRTEEN || !checkInput)
			{
				buffer.append(this.time.getChaineSeconde());
			}
			else
			{
				buffer.append(labels[0]);
			}

			break;

		case TYPE_RETOUR_HHMMSSCC :
			buffer.append(test);

			if (this.maxTimeToken >= CODE_TWELVE || !checkInput)
			{
				buffer.append(this.time.getChaineMinute());
			}
			else
			{
				buffer.append(labels[0]);
			}

			if (this.maxTimeToken >= CODE_THIRTEEN || !checkInput)
			{
				buffer.append(this.time.getChaineSeconde());
			}
			else
			{
				buffer.append(labels[0]);
			}

			if (this.maxTimeToken >= CODE_FOURTEEN || !checkInput)
			{
				// Hundredths are the first two characters of getChaineMilliseconde; parseTime
				// stores the typed pair multiplied by ten, so 45 is held as 450 and written back
				// as "45".
				buffer.append(this.time.getChaineMilliseconde().substring(0,
						2));
			}
			else
			{
				buffer.append(labels[0]);
			}

			break;

		// Unknown codes produce empty text.
		default :
			break;
		}

		return buffer.toString();
	}

	public String applyText(String text, boolean checkInput)
	{
		// The value is parsed and pushed to the control through modifValeur, and the control's own
		// text is then returned.
		this.parseValue(text, checkInput);

		return this.control.getString();
	}

	private boolean isComplete(String text)
	{
		int length = 0;

		switch (this.formatCode)
		{
		case TYPE_RETOUR_AAAAMMJJ :
			length = 8;
			break;
		case TYPE_RETOUR_AAMMJJ :
			length = 6;
			break;
		case TYPE_RETOUR_AAAAMMJJ2 :
			length = 10;
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSS :
			length = 14;
			break;
		case TYPE_RETOUR_JJMMAAAA :
			length = 8;
			break;
		case TYPE_RETOUR_JJMMAA :
			length = 6;
			break;
		case TYPE_RETOUR_MMJJAAAA :
			length = 8;
			break;
		case TYPE_RETOUR_MMJJAA :
			length = 6;
			break;
		case TYPE_RETOUR_HHMM :
			length = 4;
			break;
		case TYPE_RETOUR_HHMMSS :
			length = 6;
			break;
		case TYPE_RETOUR_HHMMSSCC :
			length = 8;
			break;
		case TYPE_RETOUR_HHMMSS2 :
			length = 8;
			break;
		case TYPE_RETOUR_TEL_QUEL :
			length = 0;
			break;
		}

		return text.length() >= length;
	}

	/**
	 * Construit le texte affiché selon le masque, et met à jour le texte brut du masque.
	 */
	public String buildFormattedText()
	{
		// With no value for the active mode, the raw slot text is emptied along with the display
		// text.
		if (this.dateMode && this.date == null)
		{
			this.maskBuffer.setText("");
			return "";
		}

		if (!this.dateMode && this.time == null)
		{
			this.maskBuffer.setText("");
			return "";
		}

		// Two results are built together: buffer is the display text, and raw holds only the
		// editable slot contents in slot order. raw must line up with the tokens that
		// normalizeMask built from the same mask, because parseDate and parseTime read it by token
		// position.
		StringBuffer buffer = new StringBuffer();
		StringBuffer raw = new StringBuffer();
		String mask = this.mask;
		StringCharacterIterator it = new StringCharacterIterator(mask);
		char ch = it.first();

		while (it.getIndex() < it.getEndIndex())
		{
			switch (ch)
			{
			case 'A':
				// The AM/PM group is tried first when time groups are active, and any AM/PM value
				// other than labels[3] is shown as labels[4].
				if (this.dateMode == false || this.hour12)
				{
					if (mask.indexOf(labels[3], it.getIndex()) == it.getIndex())
					{
						if (this.time.getAMPM().equals(labels[3]))
						{
							buffer.append(labels[3]);
							raw.append(labels[3]);
						}

						else if (this.time.getAMPM().equals(labels[4]))
						{
							buffer.append(labels[4]);
							raw.append(labels[4]);
						}
						else
						{
							buffer.append(labels[4]);
							raw.append(labels[4]);
						}

						it.setIndex(it.getIndex() + 1);
						break;
					}
				}

				// In date mode the four-letter year group gives the full year and the two-letter
				// group its last two digits; an unmatched A is a literal in the display only.
				if (this.dateMode)
				{
					if (mask.indexOf(labels[27], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getChaineAnnee());
						raw.append(this.date.getChaineAnnee());
						it.setIndex(it.getIndex() + 3);
						break;
					}
					else if ((mask.indexOf(labels[30], it.getIndex()) == it
							.getIndex()))
					{
						buffer.append(this.date.getChaineAnnee().substring(2,
								4));
						raw.append(this.date.getChaineAnnee().substring(2, 4));
						it.setIndex(it.getIndex() + 1);
						break;
					}
					buffer.append('A');
					break;
				}
				// Outside date mode an unmatched A shows as a literal but writes labels[3] into
				// raw.
				buffer.append('A');
				raw.append(labels[3]);

				break;
			case 'Y':
				if (this.dateMode)
				{
					if (mask.indexOf(labels[41], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getChaineAnnee());
						it.setIndex(it.getIndex() + 3);
						break;
					}
					else if ((mask.indexOf(labels[26], it.getIndex()) == it.getIndex()))
					{
						buffer.append(this.date.getChaineAnnee());
						raw.append(this.date.getChaineAnnee());
						it.setIndex(it.getIndex() + 1);
						break;
					}
					buffer.append('Y');
					break;
				}
				buffer.append('Y');
				break;
			case 'M':
				if (this.dateMode)
				{
					// The month-in-words groups take their display from getMoisEnLettre or
					// getMoisEnLettreSur3, and write two raw month digits only when partialDate is
					// false, which matches the two-slot token that normalizeMask gives in that
					// case.
					if (mask.indexOf(labels[29], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getMoisEnLettre());

						if (this.partialDate == false)
						{
							raw.append(this.date.getChaineMois());
						}

						it.setIndex(it.getIndex() + 3);
						break;
					}

					if (mask.indexOf(labels[40], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getMoisEnLettreSur3());

						if (this.partialDate == false)
						{
							raw.append(this.date.getChaineMois());
						}

						it.setIndex(it.getIndex() + 2);
						break;
					}

					if (mask.indexOf(labels[39], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getChaineMois());
						raw.append(this.date.getChaineMois());
						it.setIndex(it.getIndex() + 1);
						break;
					}

					// A lone M drops the leading zero in the display (month "07" shows as "7") but
					// keeps two raw digits for its two-slot CODE_FIVE token.
					if (Integer.parseInt(this.date.getChaineMois()) < 10)
					{
						buffer.append(this.date.getChaineMois().charAt(1));
					}
					else
					{
						buffer.append(this.date.getChaineMois());
					}

					raw.append(this.date.getChaineMois());
					break;
				}

				// Outside date mode this group holds minutes, matching its CODE_TWELVE token.
				if (mask.indexOf(labels[39], it.getIndex()) == it.getIndex())
				{
					buffer.append(this.time.getChaineMinute());
					raw.append(this.time.getChaineMinute());
					it.setIndex(it.getIndex() + 1);
					break;
				}

				buffer.append('M');
				break;
			case 'J':
				if (this.dateMode)
				{
					// The day-in-words groups write only to the display, matching their zero-slot
					// tokens.
					if (mask.indexOf(labels[38], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getJourEnLettre());
						it.setIndex(it.getIndex() + 3);
						break;
					}

					if (mask.indexOf(labels[32], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getJourEnLettreSur3());
						it.setIndex(it.getIndex() + 2);
						break;
					}

					if (mask.indexOf(labels[37], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getChaineJour());
						raw.append(this.date.getChaineJour());
						it.setIndex(it.getIndex() + 1);
						break;
					}

					// A lone J drops the leading zero in the display and keeps two raw digits, as
					// the lone M does.
					if (Integer.parseInt(this.date.getChaineJour()) < 10)
					{
						buffer.append(this.date.getChaineJour().charAt(1));
					}
					else
					{
						buffer.append(this.date.getChaineJour());
					}

					raw.append(this.date.getChaineJour());
					break;
				}

				buffer.append('J');
				break;
			case 'D':
				if (this.dateMode)
				{
					// The D branch mirrors J.
					if (mask.indexOf(labels[36], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getJourEnLettre());
						it.setIndex(it.getIndex() + 3);
						break;
					}

					if (mask.indexOf(labels[28], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getJourEnLettreSur3());
						it.setIndex(it.getIndex() + 2);
						break;
					}

					if (mask.indexOf(labels[35], it.getIndex()) == it.getIndex())
					{
						buffer.append(this.date.getChaineJour());
						raw.append(this.date.getChaineJour());
						it.setIndex(it.getIndex() + 1);
						break;
					}

					if (Integer.parseInt(this.date.getChaineJour()) < 10)
					{
						buffer.append(this.date.getChaineJour().charAt(1));
					}
					else
					{
						buffer.append(this.date.getChaineJour());
					}

					raw.append(this.date.getChaineJour());
					break;
				}

				buffer.append('D');
				break;
			case 'H':
				if (this.dateMode == false || this.hour12)
				{
					if (mask.indexOf(labels[25], it.getIndex()) == it.getIndex())
					{
						// With hour12 set and no time yet, the display shows two CARACTERE_VIDE
						// and raw gets nothing.
						if (this.hour12 && this.time == null)
						{
							buffer.append(CARACTERE_VIDE).append(
									CARACTERE_VIDE);
						}
						else
						{
							buffer.append(this.time.getChaineHeure());
							raw.append(this.time.getChaineHeure());
						}

						it.setIndex(it.getIndex() + 1);
						break;
					}

					if (this.hour12 && this.time == null)
					{
						buffer.append(CARACTERE_VIDE);
						break;
					}

					// A lone H drops the leading zero in the display (9 shows as "9") and keeps
					// two raw digits.
					if (Integer.parseInt(this.time.getChaineHeure()) < 10)
					{
						buffer.append(this.time.getChaineHeure().charAt(1));
					}
					else
					{
						buffer.append(this.time.getChaineHeure());
					}

					raw.append(this.time.getChaineHeure());
					break;
				}

				buffer.append('H');
				break;
			case 'm':
				if (this.dateMode == false || this.hour12)
				{
					if (mask.indexOf(labels[31], it.getIndex()) == it.getIndex())
					{
						if (this.hour12 && this.time == null)
						{
							buffer.append(CARACTERE_VIDE).append(
									CARACTERE_VIDE);
						}
						else
						{
							buffer.append(this.time.getChaineMinute());
							raw.append(this.time.getChaineMinute());
						}

						it.setIndex(it.getIndex() + 1);
						break;
					}

					buffer.append('m');
					break;
				}

				buffer.append('m');
				break;
			case 'S':
				if (this.dateMode == false || this.hour12)
				{
					if (mask.indexOf(labels[33], it.getIndex()) == it.getIndex())
					{
						if (this.hour12 && this.time == null)
						{
							buffer.append(CARACTERE_VIDE).append(
									CARACTERE_VIDE);
						}
						else
						{
							buffer.append(this.time.getChaineSeconde());
							raw.append(this.time.getChaineSeconde());
						}

						it.setIndex(it.getIndex() + 1);
						break;
					}

					buffer.append('S');
					break;
				}

				buffer.append('S');
				break;
			case 'C':
				if (this.dateMode == false || this.hour12)
				{
					if (mask.indexOf(labels[34], it.getIndex()) == it.getIndex())
					{
						if (this.hour12 && this.time == null)
						{
							buffer.append(CARACTERE_VIDE).append(
									CARACTERE_VIDE);
						}
						else
						{
							// Only the first two characters of the millisecond string are shown
							// and stored, as in buildOutput.
							buffer.append(this.time.getChaineMilliseconde()
									.substring(0, 2));
							raw.append(this.time.getChaineMilliseconde()
									.substring(0, 2));
						}

						it.setIndex(it.getIndex() + 1);
						break;
					}

					buffer.append('C');
					break;
				}

				buffer.append('C');
				break;
			// Other characters are literals that appear in the display only.
			default:
				buffer.append(ch);
			}

			ch = it.next();
		}

		// The raw text replaces the buffer's text, so later insertions and parses work on the
		// slots of this value.
		this.maskBuffer.setText(raw.toString());

		return buffer.toString();
	}

	/**
	 * Renvoie l'actuelle plage du masque de date
	 * @return Le raw mask de date
	 */
	public String getRawText()
	{
		return this.maskBuffer.getText();
	}

	/**
	 * Renvoie la date courante de ce manager
	 * @return une date
	 */
	public WDDate getDate()
	{
		return this.date;
	}

	/**
	 * Parse une valeur selon le format de retour.
	 * @param checkInput transmis au formattage du résultat
	 */
	public String parseValue(String rawText, boolean checkInput)
	{
		// Both values are cleared first, so a layout that cannot be read leaves them null, and the
		// output methods then return empty text.
		this.time = null;
		this.date = null;

		String dateString;

		switch (this.formatCode)
		{

		// yyyyMMdd
		case TYPE_RETOUR_AAAAMMJJ :
			// extractDigits keeps only the leading digits, so a separator cuts the value short.
			// This layout needs eight of them: the year at 0 to 3, the month at 4 to 5 and the day
			// at 6 to 7, stored without checks in this method.
			dateString = this.extractDigits(rawText);

			if (dateString.length() < 8)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			this.date
					.setAnneeSansVerif(Integer.parseInt(dateString.substring(0,
							4)));
			this.date
					.setMoisSansVerif(Integer.parseInt(dateString.substring(4,
							6)));
			this.date
					.setJourSansVerif(Integer.parseInt(dateString.substring(6,
							8)));

			break;

		// yyyy-MM-dd
		case TYPE_RETOUR_AAAAMMJJ2 :

			// The dashed layout is read at fixed positions, skipping the separators at indexes 4
			// and 7; a part that is not a number leaves the date null.
			if (rawText.length() < 10)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();

			try
			{
				this.date.setAnneeSansVerif(Integer.parseInt(rawText.substring(0, 4)));
				this.date.setMoisSansVerif(Integer.parseInt(rawText.substring(5, 7)));
				this.date.setJourSansVerif(Integer.parseInt(rawText.substring(8, 10)));
			}
			catch (Exception e)
			{
				this.date = null;
			}

			break;

		// yyyyMMddHHmmss
		case TYPE_RETOUR_AAAAMMJJHHmmSS :

			// The combined layout sets the date from eight digits and the time from ten or more;
			// missing minutes or seconds become 0.
			dateString = this.extractDigits(rawText);

			if (dateString.length() < 8)
			{
				this.date = null;
			}
			else
			{
				this.date = new WDDate();
				this.date.setAnneeSansVerif(Integer.parseInt(dateString.substring(0, 4)));
				this.date.setMoisSansVerif(Integer.parseInt(dateString.substring(4, 6)));
				this.date.setJourSansVerif(Integer.parseInt(dateString.substring(6, 8)));
			}

			if (dateString.length() < 10)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();

			// In AM/PM mode a 24-hour value is split: 0 becomes 12 with labels[3], 12 stays 12
			// with labels[4], values above 12 lose 12 with labels[4] (15 becomes 3), and the rest
			// keep labels[3].
			if (amPmMode)
			{
				int hour = Integer.parseInt(dateString.substring(8, 10));

				if (hour == 0)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[3]);
				}
				else if (hour == 12)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[4]);
				}
				else if (hour > 12)
				{
					this.time.setHeureSansVerif(hour - 12);
					this.time.setAMPM(labels[4]);
				}
				else
				{
					this.time.setHeureSansVerif(hour);
					this.time.setAMPM(labels[3]);
				}
			}
			else
			{
				this.time.setHeureSansVerif(Integer.parseInt(dateString
						.substring(8, 10)));
			}

			if (dateString.length() < 12)
			{
				this.time.setMinuteSansVerif(0);
				this.time.setSecondeSansVerif(0);
				break;
			}

			this.time.setMinuteSansVerif(Integer.parseInt(dateString
					.substring(10, 12)));

			if (dateString.length() < 14)
			{
				this.time.setSecondeSansVerif(0);
				break;
			}

			this.time.setSecondeSansVerif(Integer.parseInt(dateString
					.substring(12, 14)));

			break;

		// yyMMdd
		case TYPE_RETOUR_AAMMJJ :

			dateString = this.extractDigits(rawText);

			if (dateString.length() < 6)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			// Two-digit years are placed after 2000, so 45 gives 2045, and these layouts never
			// produce a year before 2000.
			this.date.setAnneeSansVerif(2000
					+ Integer.parseInt(dateString.substring(0, 2)));
			this.date.setMoisSansVerif(Integer.parseInt(dateString.substring(2,
					4)));
			this.date.setJourSansVerif(Integer.parseInt(dateString.substring(4,
					6)));

			break;

		// ddMMyyyy
		case TYPE_RETOUR_JJMMAAAA :

			dateString = this.extractDigits(rawText);

			// Day-first layouts accept partial input: two digits set the day, four add the month,
			// and eight add the year; unread parts stay as the new WDDate has them.
			if (dateString.length() < 2)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			this.date.setJourSansVerif(Integer.parseInt(dateString
					.substring(0, 2)));

			if (dateString.length() < 4)
			{
				break;
			}

			this.date.setMoisSansVerif(Integer.parseInt(dateString.substring(2,
					4)));

			if (dateString.length() < 8)
			{
				break;
			}

			this.date.setAnneeSansVerif(Integer.parseInt(dateString.substring(
					4, 8)));

			break;

		// ddMMyy
		case TYPE_RETOUR_JJMMAA :

			dateString = this.extractDigits(rawText);

			if (dateString.length() < 2)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			this.date.setJourSansVerif(Integer.parseInt(dateString
					.substring(0, 2)));

			if (dateString.length() < 4)
			{
				break;
			}

			this.date.setMoisSansVerif(Integer.parseInt(dateString.substring(2,
					4)));

			if (dateString.length() < 6)
			{
				break;
			}

			this.date.setAnneeSansVerif(2000
					+ Integer.parseInt(dateString.substring(4, 6)));

			break;

		// MMddyyyy
		case TYPE_RETOUR_MMJJAAAA :

			// Month-first layouts need at least four digits, because month and day are read
			// together.
			dateString = this.extractDigits(rawText);

			if (dateString.length() < 4)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			this.date.setMoisSansVerif(Integer.parseInt(dateString
					.substring(0, 2)));
			this.date.setJourSansVerif(Integer.parseInt(dateString.substring(2,
					4)));

			if (dateString.length() < 8)
			{
				break;
			}

			this.date.setAnneeSansVerif(Integer.parseInt(dateString.substring(
					4, 8)));

			break;

		case TYPE_RETOUR_MMJJAA :

			// MMddyy
			dateString = this.extractDigits(rawText);

			if (dateString.length() < 4)
			{
				this.date = null;
				break;
			}

			this.date = new WDDate();
			this.date.setMoisSansVerif(Integer.parseInt(dateString
					.substring(0, 2)));
			this.date.setJourSansVerif(Integer.parseInt(dateString.substring(2,
					4)));

			if (dateString.length() < 6)
			{
				break;
			}

			this.date.setAnneeSansVerif(2000
					+ Integer.parseInt(dateString.substring(4, 6)));

			break;

		case TYPE_RETOUR_HHMM :

			// At least two digits are needed for the hour; minutes are read when there are four,
			// and seconds and milliseconds are set to 0.
			dateString = this.extractDigits(rawText);

			if (dateString.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();

			if (amPmMode)
			{
				int hour = Integer.parseInt(dateString.substring(0, 2));

				if (hour == 0)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[3]);
				}
				else if (hour == 12)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[4]);
				}
				else if (hour > 12)
				{
					this.time.setHeureSansVerif(hour - 12);
					this.time.setAMPM(labels[4]);
				}
				else
				{
					this.time.setHeureSansVerif(hour);
					this.time.setAMPM(labels[3]);
				}
			}
			else
			{
				this.time.setHeureSansVerif(Integer.parseInt(dateString
						.substring(0, 2)));
			}

			if (dateString.length() >= 4)
			{
				this.time.setMinuteSansVerif(Integer.parseInt(dateString
						.substring(2, 4)));
			}
			else
			{
				this.time.setMinuteSansVerif(0);
			}

			this.time.setSecondeSansVerif(0);
			this.time.setMillisecondeSansVerif(0);

			break;

		case TYPE_RETOUR_HHMMSS :

			dateString = this.extractDigits(rawText);

			if (dateString.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();

			if (amPmMode)
			{
				int hour = Integer.parseInt(dateString.substring(0, 2));

				if (hour == 0)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[3]);
				}
				else if (hour == 12)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[4]);
				}
				else if (hour > 12)
				{
					this.time.setHeureSansVerif(hour - 12);
					this.time.setAMPM(labels[4]);
				}
				else
				{
					this.time.setHeureSansVerif(hour);
					this.time.setAMPM(labels[3]);
				}
			}
			else
			{
				this.time.setHeureSansVerif(Integer.parseInt(dateString
						.substring(0, 2)));
			}

			if (dateString.length() >= 4)
			{
				this.time.setMinuteSansVerif(Integer.parseInt(dateString
						.substring(2, 4)));

				if (dateString.length() >= 6)
				{
					this.time.setSecondeSansVerif(Integer.parseInt(dateString
							.substring(4, 6)));
				}
				else
				{
					this.time.setSecondeSansVerif(0);
				}
			}
			else
			{
				this.time.setMinuteSansVerif(0);

				this.time.setSecondeSansVerif(0);
			}

			this.time.setMillisecondeSansVerif(0);

			break;

		// HH:mm:ss
		case TYPE_RETOUR_HHMMSS2 :

			// The colon layout reads fixed positions 0-1, 3-4 and 6-7; length 5 is needed for
			// minutes and 8 for seconds, and any parse failure leaves the time null.
			if (rawText.length() < 2)
			{
				this.time = null;
				break;
			}

			try
			{
				this.time = new WDHeure();

				if (amPmMode)
				{
					int hour = Integer.parseInt(rawText.substring(0, 2));

					if (hour == 0)
					{
						this.time.setHeureSansVerif(12);
						this.time.setAMPM(labels[3]);
					}
					else if (hour == 12)
					{
						this.time.setHeureSansVerif(12);
						this.time.setAMPM(labels[4]);
					}
					else if (hour > 12)
					{
						this.time.setHeureSansVerif(hour - 12);
						this.time.setAMPM(labels[4]);
					}
					else
					{
						this.time.setHeureSansVerif(hour);
						this.time.setAMPM(labels[3]);
					}
				}
				else
				{
					this.time.setHeureSansVerif(Integer.parseInt(rawText
							.substring(0, 2)));
				}

				if (rawText.length() >= 5)
				{
					this.time.setMinuteSansVerif(Integer.parseInt(rawText
							.substring(3, 5)));

					if (rawText.length() >= 8)
					{
						this.time.setSecondeSansVerif(Integer.parseInt(rawText
								.substring(6, 8)));
					}
					else
					{
						this.time.setSecondeSansVerif(0);
					}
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

		case TYPE_RETOUR_HHMMSSCC :

			dateString = this.extractDigits(rawText);

			if (dateString.length() < 2)
			{
				this.time = null;
				break;
			}

			this.time = new WDHeure();

			if (amPmMode)
			{
				int hour = Integer.parseInt(dateString.substring(0, 2));

				if (hour == 0)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[3]);
				}
				else if (hour == 12)
				{
					this.time.setHeureSansVerif(12);
					this.time.setAMPM(labels[4]);
				}
				else if (hour > 12)
				{
					this.time.setHeureSansVerif(hour - 12);
					this.time.setAMPM(labels[4]);
				}
				else
				{
					this.time.setHeureSansVerif(hour);
					this.time.setAMPM(labels[3]);
				}
			}
			else
			{
				this.time.setHeureSansVerif(Integer.parseInt(dateString
						.substring(0, 2)));
			}

			if (dateString.length() >= 4)
			{
				this.time.setMinuteSansVerif(Integer.parseInt(dateString
						.substring(2, 4)));

				if (dateString.length() >= 6)
				{
					this.time.setSecondeSansVerif(Integer.parseInt(dateString
							.substring(4, 6)));

					if (dateString.length() >= 8)
					{
						// The two digits at 6 and 7 are passed to setMillisecondeSansVerif as
						// parsed.
						this.time.setMillisecondeSansVerif(Integer.parseInt(dateString
								.substring(6, 8) + ""));
					}
					else
					{
						this.time.setMillisecondeSansVerif(0);
					}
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

		// valeur prise telle quelle : analysée selon le masque
		case TYPE_RETOUR_TEL_QUEL :

			// The as-is layout takes the text as raw slot text and parses it through the tokens,
			// as an edit would.
			if (this.dateMode)
			{
				this.maskBuffer.setText(rawText);
				this.date = parseDate(this.maskBuffer.getText());
			}
			else
			{
				this.maskBuffer.setText(rawText);
				this.time = this.parseTime(this.maskBuffer.getText());
			}

			break;

		default :
			break;
		}

		// buildOutput must run before buildFormattedText, because the latter overwrites the raw
		// text that the as-is layout returns; the control gets the return-layout value, and the
		// caller gets the display text.
		this.control.modifValeur(this.buildOutput(checkInput));

		return this.buildFormattedText();
	}

	/**
	 * Parse une chaine saisie selon le masque et renvoie une date.
	 * @param s le texte brut du masque
	 */
	public WDDate parseDate(String s)
	{
		String year = "";
		String day = "";
		String month = "";

		// Each group's text is cut from s at its recorded position minus tokenStart, for the
		// length of the group.
		ArrayList tokenList = this.tokens;

		try
		{
			for (Iterator iterator = tokenList.iterator(); iterator.hasNext();)
			{
				MaskToken token = (MaskToken) iterator.next();

				if (token == null)
				{
					continue;
				}

				String extract = s.substring(token.getPosition() - this.tokenStart,
						token.getPosition() - this.tokenStart + token.getLength());

				switch (token.getType())
				{
				case CODE_ZERO :

					// The full year is taken when no slot is empty; if only the fourth slot is
					// empty, the first three digits are kept; otherwise the year stays empty and
					// falls back to the year of a new WDDate.
					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						year = extract;
					}
					else if (extract.indexOf(CARACTERE_VIDE) == 3)
					{
						year = extract.substring(0, 3) + "";
					}

					// These calls skip the repeated entries of the group, three for the four-slot
					// year and one for two-slot groups, so each group is read once.
					iterator.next();
					iterator.next();
					iterator.next();

					break;

				case CODE_ONE :

					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						// A two-digit year gets the labels[7] prefix, and is taken only when both
						// slots are filled.
						year = labels[7] + extract;
					}

					iterator.next();

					break;

				case CODE_FOUR : // fall through
				case CODE_FIVE :

					// A month or day takes both digits, or just the first when only the second
					// slot is empty.
					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						month = extract;
					}
					else if (extract.charAt(0) != CARACTERE_VIDE)
					{
						month = "" + extract.charAt(0);
					}

					iterator.next();

					break;

				case CODE_EIGHT : // fall through
				case CODE_NINE :

					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						day = extract;
					}
					else if (extract.charAt(0) != CARACTERE_VIDE)
					{
						day = "" + extract.charAt(0);
					}

					iterator.next();

					break;

				default :
					break;
				}
			}

			if (day.equals(""))
			{
				if (this.mask.indexOf("") != -1)
				{
					return null;
				}
				else
				{
					day = labels[6];
				}
			}

			// A missing month and a missing year fall back to those of a fresh WDDate, and the
			// three parts are then joined and passed to the WDDate constructor.
			if (month.equals(""))
			{
				month = this.getCurrentMonth();
			}

			if (year.equals(""))
			{
				year = this.getCurrentYear();
			}

			return new WDDate(year + month + day);
		}

		catch (Exception e)
		{
		}

		// Any exception in the loop or in building the date, such as a substring past the end of
		// short raw text, ends in null.
		return null;
	}

	/**
	 * Parse une chaine saisie selon le masque et renvoie une heure.
	 * @param rawText le texte brut du masque
	 */
	public WDHeure parseTime(String rawText)
	{
		String hour = "";
		String min = "";
		String sec = "";
		String millisecond = "";
		String AMPMChaine = "";

		ArrayList tokenList = this.tokens;

		try
		{
			// Raw text shorter than the token list is refused before any substring is cut.
			if (rawText.length() < tokenList.size())
			{
				return null;
			}

			// Unlike parseDate, the repeated entries are not skipped, so each group is extracted
			// once per slot with the same result.
			for (Iterator iterator = tokenList.iterator(); iterator.hasNext();)
			{
				MaskToken token = (MaskToken) iterator.next();

				if (token == null)
				{
					continue;
				}

				String extract = rawText.substring(token.getPosition()
						- this.tokenStart, token.getPosition() - this.tokenStart
						+ token.getLength());

				switch (token.getType())
				{
				case CODE_TEN : // fall through
				case CODE_ELEVEN :

					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						hour = extract;
					}
					else if (extract.charAt(0) != CARACTERE_VIDE)
					{
						hour = "" + extract.charAt(0);
					}

					// In AM/PM mode hour 0 becomes labels[23] and hours above 12 lose 12 (15 gives
					// "3"); a non-numeric hour is cleared, which makes the whole result null.
					if (this.amPmMode && hour.equals("") == false)
					{
						try
						{
							int temp0 = Integer.parseInt(hour);

							if (temp0 == 0)
							{
								hour = labels[23];
							}

							if (temp0 > 12)
							{
								hour = "" + (temp0 - 12);
							}

						}

						catch (Exception e)
						{
							hour = "";
						}

					}

					break;

				case CODE_TWELVE :
					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						min = extract;
					}
					else
					{
						if (extract.charAt(0) != CARACTERE_VIDE)
						{
							min = "" + extract.charAt(0);
						}
					}

					break;

				case CODE_THIRTEEN :
					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						sec = extract;
					}
					else
					{
						if (extract.charAt(0) != CARACTERE_VIDE)
						{
							sec = "" + extract.charAt(0);
						}
					}

					break;

				case CODE_FOURTEEN :
					if (extract.indexOf(CARACTERE_VIDE) == -1)
					{
						millisecond = extract;
					}
					else
					{
						if (extract.charAt(0) != CARACTERE_VIDE)
						{
							millisecond = "" + extract.charAt(0);
						}
					}

					break;

				case CODE_SIXTEEN :

					// The AM/PM text is kept only when it equals labels[3] or labels[4], and is
					// empty otherwise.
					if (extract.equals(labels[3]))
					{
						AMPMChaine = labels[3];
					}
					else if (extract.equals(labels[4]))
					{
						AMPMChaine = labels[4];
					}
					else
					{
						AMPMChaine = "";
					}

					break;

				default :
					break;
				}
			}

			// Without an hour there is no time; missing minutes, seconds and hundredths are filled
			// with labels[0].
			if (hour.equals(""))
			{
				return null;
			}

			if (min.equals(""))
			{
				min = labels[0];
			}

			if (sec.equals(""))
			{
				sec = labels[0];
			}

			if (millisecond.equals(""))
			{
				millisecond = labels[0];
			}

			// The time is built from hour, minute and second joined together, then the AM/PM text
			// is set and the hundredths are multiplied by ten into milliseconds (45 gives 450).
			WDHeure test = new WDHeure(hour + min + sec);

			test.setAMPM(AMPMChaine);

			test.setMillisecondeSansVerif(Integer.parseInt(millisecond) * 10);

			return test;
		}

		catch (Exception e)
		{
		}

		// Any exception, including a failed WDHeure construction, ends in null.
		return null;
	}

	private String getCurrentMonth()
	{
		// parseDate uses these two fallbacks, taken from a freshly built WDDate, for a month or
		// year the mask does not provide.
		return (new WDDate()).getChaineMois();
	}

	private String getCurrentYear()
	{
		return (new WDDate()).getChaineAnnee();
	}

	/**
	 * Utility method to extract the leading digits from a string
	 * @param value the string to extract from
	 * @return the digits from the string
	 */
	public String extractDigits(String value)
	{
		// Stops at the first non-digit, so "12:30" gives "12" and "ab" gives an empty string; the
		// HHMM layout given "12:30" therefore reads the hour 12 and sets minutes to 0.
		StringBuffer buffer = new StringBuffer("");

		for (int i = 0; i < value.length(); i++)
		{
			char ch = value.charAt(i);

			if (Character.isDigit(ch))
			{
				buffer.append(ch);
			}
			else
			{
				break;
			}
		}

		return buffer.toString();
	}

	public boolean hasDateOnlyMask()
	{
		// String.matches tests the whole mask against the pattern in labels[43]; setMask uses the
		// result for partialDate.
		return this.mask.matches(labels[43]);
	}

	public boolean hasTimeOnlyMask()
	{
		// The whole mask must match the pattern in labels[20]; setMask uses the result for
		// partialDate.
		return this.mask.matches(labels[20]);
	}

	public boolean isModified()
	{
		// Always reports no modification.
		return false;
	}

	public int getTypeCode()
	{
		return this.typeCode;
	}

	public int getSelectionStart()
	{
		return this.selectionStart;
	}

	public int getSelectionEnd()
	{
		return this.selectionEnd;
	}

	private static char[] scrambleChars(String s)
	{		
		// Copies the characters; when there are fewer than two, the first one is XORed with 69
		// before the copy is returned.
		char sequence[] = s.toCharArray();
		if(sequence.length < 2)
			sequence[0] ^= 69;
		return sequence;
	}
	
	private static String unscramble(char sequence[])
	{
		// Each character is XORed in place with a key chosen by its index modulo 5 ('J', 'j', 'N',
		// 't', then 'E'), and the result is interned so that equal labels share one instance.
		int j = sequence.length;			
		for(int i = 0; j > i; i++)
		{			
			char c = sequence[i];
			char k;
			switch(i % 5)
			{
				case 0:
					k = 'J';
					break;
	
				case 1:
					k = 'j';
					break;
	
				case 2:
					k = 'N';
					break;
	
				case 3:
					k = 't';
					break;
	
				default:
					k = 'E';
					break;
			}
			sequence[i] = (char)(c ^ k);
		}
	
		return (new String(sequence)).intern();
	}
}
