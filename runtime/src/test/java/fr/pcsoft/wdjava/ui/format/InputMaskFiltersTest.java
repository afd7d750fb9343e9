package fr.pcsoft.wdjava.ui.format;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.ui.champs.InputField;

import org.junit.jupiter.api.Test;

/**
 * The filters the input mask picks per mode, through the calls the edit field makes: formatFlagged
 * for a typed text (its result, or the caret it places when the mask's hidden pattern refuses the
 * text) and formatText for an assigned value.
 */
class InputMaskFiltersTest
{
	/** An edit field showing a text, its caret at the end. */
	private static InputField champ(String texte)
	{
		// Only the shown text and a caret at its end (an empty selection) are given.
		return new InputField()
		{
			public String getTexteAffiche()
			{
				return texte;
			}

			public int getDebutSelection()
			{
				return texte.length();
			}

			public int getFinSelection()
			{
				return texte.length();
			}
		};
	}

	/**
	 * The caret the mask places after a text typed at the end of what is shown.
	 */
	private static int caretAfterTyping(int mode, String affiche, String tape)
	{
		InputMask masque = new InputMask(mode);
		masque.formatFlagged(champ(affiche), tape, affiche.length(), 0, false, false, null);
		return masque.getCursor();
	}

	@Test
	void defaultFilterUppersTheText()
	{
		assertEquals("ABC", new InputMask(InputMask.MODE_EDIT).formatFlagged(champ(""), "AbC", 0, 0, false, false, null));
	}

	@Test
	void assignedValueKeepsItsDigitsInPairs()
	{
		InputMask masque = new InputMask(InputMask.MODE_SSN_CHECKDIGIT);
		// The letter is dropped; the seven digits pair from the right: 1.23.45.67.
		assertEquals("1.23.45.67", masque.formatText("12a34567", 0, champ("")));
	}

	@Test
	void eighthDigitGetsItsCheckDigitSelected()
	{
		InputMask masque = new InputMask(InputMask.MODE_PHONE2);
		masque.formatFlagged(champ("1234567"), "8", 7, 0, false, false, null);
		// Typing the eighth digit at 7 leaves the caret at 8 and the text 9 long: the check digit
		// follows.
		assertEquals(8, masque.getCursor());
		assertEquals(9, masque.getLength());
	}

	@Test
	void accountGroupsCharactersByFour()
	{
		// "AB17" fills a group of four, and the separator after it puts the caret at 5. With only
		// "AB" before the 7, the result is -1.
		assertEquals(5, caretAfterTyping(InputMask.MODE_FRENCH_ACCOUNT, "AB1", "7"));
		assertEquals(-1, caretAfterTyping(InputMask.MODE_FRENCH_ACCOUNT, "AB", "7"));
	}

	@Test
	void hyphenatedCodesPutTheirHyphens()
	{
		// Five characters plus one hyphen put the caret at 6; three plus one hyphen put it at 4.
		assertEquals(6, caretAfterTyping(InputMask.MODE_CANADIAN_SIN_ALTERNATE, "1234", "5"));
		assertEquals(4, caretAfterTyping(InputMask.MODE_GROUPED_CODE, "12", "3"));
	}

	@Test
	void lowerCaseAddressAndBankAccountMasks()
	{
		assertEquals("abc", new InputMask(InputMask.MODE_FRENCH_ALTERNATE).formatText("AbC", 0, champ("")));
		// the field shows the address mask's code (a hidden string, empty here): its digit selects the completion
		InputMask masque = new InputMask(InputMask.MODE_IBAN);
		masque.formatFlagged(champ(""), "2", 0, 0, false, false, null);
		// A 2 typed into the empty field puts the caret at 3 in a text 8 long.
		assertEquals(3, masque.getCursor());
		assertEquals(8, masque.getLength());
		assertEquals(3, caretAfterTyping(InputMask.MODE_IBAN, "", "7"));
		assertEquals(6, caretAfterTyping(InputMask.MODE_EXTENDED_CODE, "1234", "5"));
		// "12345 67890" is 11 long; the caret lands at 12, one position further.
		assertEquals(12, caretAfterTyping(InputMask.MODE_EXTENDED_CODE, "12345 6789", "0"));
		assertEquals(-1, caretAfterTyping(InputMask.MODE_EXTENDED_CODE, "12345 6", "7"));
	}
}
