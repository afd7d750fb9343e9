/*
 * Filters every edit of a ChampSaisie's Swing document before it is written. insertString and
 * remove both go through replace, which either drops the edit, rewrites it through the field's
 * mask, control or format object chosen by typeSaisie, or cuts it to a length limit. Each accepted
 * change then goes through appliquerModification, which writes via the bypass, reapplies mask
 * selection, stores the last value when asked and fires change callbacks for user edits only. The
 * flags modifParProgramme and remplacementDirect live on the field and decide the path, and
 * remplacementDirect is set around setText so that the nested replace overwrites the whole text.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieFormat;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieMasque;
import fr.pcsoft.wdjava.ui.mask.InputMask;
import fr.pcsoft.wdjava.ui.mask.TextInputHandler;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 *
 * Class faisant le filtrage des caract?res saisis sur le trait? et substitue les
 * caract?res non adapt?s par caract?res valable.
 *
 *
 */
public class SaisieDocumentFilter
		extends DocumentFilter
{
	/**
	 * Field whose type, controls, limits and flags drive every decision here; the filter also
	 * writes its flags, selection and derniereValeur.
	 */
	final ChampSaisie champ;

	/**
	 * literals[0] is compared with the mask's filtered text to spot an edit that must not be
	 * applied, and literals[1] is used as a regular expression stripped from text in modeDebride.
	 */
	private static final String[] literals = { decodeString(toCharBuffer("")), //$NON-NLS-1$
		decodeString(toCharBuffer("")) //$NON-NLS-1$
	};

	protected SaisieDocumentFilter(final ChampSaisie champ)
	{
		super();
		this.champ = champ;
	}

	/**
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void insertString(FilterBypass fb,
													 int offset,
													 String charsToInsert,
													 AttributeSet style) throws BadLocationException
	{
		// An insertion is a replace of zero characters, so every edit shares the same logic.
		replace(fb, offset, 0, charsToInsert, style);
	}

	/**
	 * @see javax.swing.text.DocumentFilter#remove(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, int)
	 */
	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException
	{
		// A removal is a replace with empty text and no style.
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	/**
	 * @see javax.swing.text.DocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void replace(FilterBypass fb,
											int charLoc,
											int nbresize,
											String partText,
											AttributeSet style) throws BadLocationException
	{
		// tailleMax is the default limit, where 0 means unlimited; an input mask with a positive
		// size overrides it.
		int limite = champ.tailleMax;

		// En mode de comportement 1, seules les modifications par programme sont prises en compte
		if(champ.modeComportement == 1 && !champ.modifParProgramme)
		{
			// In behaviour mode 1, user edits are dropped without any change or callback.
			return;
		}

		// Remplacement direct de tout le texte demand?
		if(champ.modifParProgramme && champ.remplacementDirect)
		{
			// Cleared first so that the flag covers only this one call; the whole current text is
			// overwritten, whatever charLoc and nbresize were.
			champ.remplacementDirect = false;
			appliquerModification(fb, 0, champ.saisie.getText().length(), partText, style, false);
			return;
		}

		// Type 0 uses an InputMask, 1 and 4 a ControleSaisieMasque for program changes, and 2 and
		// 3 a ControleSaisieFormat; any other type falls through to the length limit.
		switch(champ.typeSaisie.getInt())
		{
			case 0:
			{
				final InputMask la_maskCoherent = (InputMask)champ.controleSaisie;
				// Emptiness is taken from the text as it was before the edit.
				final boolean isVide = la_maskCoherent.isVide(champ.saisie.getText());
				partText = la_maskCoherent.filtrerSaisie(champ,
																								 partText,
																								 charLoc,
																								 nbresize,
																								 champ.modifParProgramme,
																								 champ.optionSaisie,
																								 champ.controleSaisieValeur);

				// When the filtered result equals literals[0], nothing is written, and the
				// existing text is selected unless the mask found it empty.
				if(partText.equals(literals[0]))
				{
					if(!isVide)
						champ.saisie.selectAll();
					return;
				}

				if(la_maskCoherent.getTailleMax() > 0)
				{
					limite = la_maskCoherent.getTailleMax();
				}
				break;
			}
			case 1:
			case 4:
			{
				// Program text is converted by controleSaisieValeur when set, else by
				// controleSaisie, and replaces the whole document.
				if(champ.modifParProgramme)
				{
					final TextInputHandler la_controle;
					if(champ.controleSaisieValeur != null)
					{
						la_controle = champ.controleSaisieValeur;
					} else
					{
						la_controle = champ.controleSaisie;
					}
					final String ln_texte = ((ControleSaisieMasque)la_controle).convertirSaisie(partText);
					appliquerModification(fb, 0, champ.saisie.getText().length(), ln_texte, style, false);
					return;
				}

				final String ln_texte = champ.controleSaisie.filtrerSaisie(champ,
																															 partText,
																															 charLoc,
																															 nbresize,
																															 champ.modifParProgramme,
																															 champ.optionSaisie,
																															 champ.controleSaisieValeur);
				// User input is written at its own location only if the control accepted it;
				// otherwise the document is left unchanged.
				if(champ.controleSaisie.isModificationAcceptee())
				{
					appliquerModification(fb, charLoc, nbresize, ln_texte, style, false);
				}
				return;
			}
			case 2:
			case 3:
				if(champ.modifParProgramme)
				{
					final ControleSaisieFormat la_FormatCoherent = (ControleSaisieFormat)champ.controleSaisie;
					final String ln_texteFormate = la_FormatCoherent.formater(partText,
																																		true,
																																		(ControleSaisieFormat)champ.controleSaisieValeur);
					if(champ.saisie.hasFocus())
					{
						// Le champ a le focus : on affiche le texte non format?
						final String ln_texte = ((ControleSaisieFormat)champ.controleSaisie).getSaisieSansFormat();
						// setText re-enters replace, where remplacementDirect sends it down the
						// direct branch, writing the unformatted text in full.
						champ.remplacementDirect = true;
						champ.saisie.setText(ln_texte);
						champ.remplacementDirect = false;
					} else
					{
						appliquerModification(fb, 0, champ.saisie.getText().length(), ln_texteFormate, style, false);
					}
					return;
				}

				// formaterSaisie returns the whole reformatted text, so the full document is
				// replaced and the selection is then copied from the format control.
				appliquerModification(fb,
															0,
															champ.saisie.getText().length(),
															champ.controleSaisie.formaterSaisie(champ, partText, charLoc, nbresize, champ.controleSaisieValeur),
															style,
															false);
				champ.saisie.setSelectionStart(((ControleSaisieFormat)champ.controleSaisie).getDebutSelection());
				champ.saisie.setSelectionEnd(((ControleSaisieFormat)champ.controleSaisie).getFinSelection());
				return;
			default:
				break;
		}

		if(limite == 0)
		{
			// Pas de limitation de la saisie
			appliquerModification(fb, charLoc, nbresize, partText, style, true);
			return;
		}

		final String ln_moinsS = champ.saisie.getText();

		String ln_stmp = ""; //$NON-NLS-1$
		// The spliced result is the text after the edit; for "abcd", charLoc 1, nbresize 2 and "X"
		// it is "aXd". Out-of-range indices leave it empty.
		if(ln_moinsS != null)
		{
			try
			{
				ln_stmp = ln_moinsS.substring(0, charLoc) //
															+ partText //
															+ ln_moinsS.substring(charLoc + nbresize,
																										champ.saisie.getText().length());
			} catch(final StringIndexOutOfBoundsException ee)
			{
			}
		}

		if(limite <= 0)
		{
			return;
		}

		// Plus de place et pas de s?lection remplac?e
		if(ln_moinsS.length() >= limite && nbresize == 0)
		{
			// The text is already full and nothing is being replaced, so the input is dropped.
			return;
		}

		if(ln_stmp.length() > limite)
		{
			// C'est trop grand , on coupe la chaine
			final int ln_dansAutorise = limite - (ln_moinsS.length() - nbresize);

			// The room left is the limit minus the kept text; with limit 5, text "abcd", nbresize
			// 0 and "xyz", the result would be 7 long, the room is 1 and only "x" is inserted.
			if(ln_dansAutorise < 0 || ln_dansAutorise >= partText.length())
			{
				return;
			}
			appliquerModification(fb, charLoc, nbresize, partText.substring(0, ln_dansAutorise), style, true);
		} else
		{
			appliquerModification(fb, charLoc, nbresize, partText, style, true);
		}

		// Focus moves on automatically once the text reaches the limit exactly.
		if(champ.transfertFocusAuto && champ.saisie.getText().length() == limite)
		{
			this.champ.transfererFocus();
		}
	}


	/**
	 * Fonction appel?e pour effecuter une modification du champ
	 *
	 * @param fb FilterBypass
	 * @param charLoc int
	 * @param nbresize int
	 * @param partText String
	 * @param style AttributeSet
	 * @param modifforcee boolean à true pour m?moriser la nouvelle valeur du champ
	 * @throws BadLocationException
	 */
	private void appliquerModification(final FilterBypass fb,
																		 final int charLoc,
																		 final int nbresize,
																		 final String partText,
																		 final AttributeSet style,
																		 final boolean modifforcee) throws BadLocationException
	{
		if(champ.modeDebride)
		{
			// The document receives the text without matches of literals[1], while texteComplet
			// keeps the unstripped text, so the two can differ in length.
			super.replace(fb, charLoc, nbresize, partText.replaceAll(literals[1], ""), style); //$NON-NLS-1$
			champ.texteComplet.replace(charLoc, charLoc + nbresize, partText);
		} else
		{
			// on est en mode normal
			final String ln_avant = champ.saisie.getText();
			// The previous text and caret are kept so that an edit that overflows the visible area
			// can be undone.
			final int wd_caret = champ.saisie.getCaretPosition();

			super.replace(fb, charLoc, nbresize, partText, style);

			// Sans d?filement vertical, on restaure le texte pr?c?dent s'il d?passe la zone visible
			if(!champ.isDefilementVerticalAutorise() && !champ.modifParProgramme)
			{
				// For a user edit without vertical scrolling, a preferred height more than 2
				// pixels above the visible height reverts the text and caret.
				if(champ.saisie.getPreferredSize().getHeight() - 2.0 > champ.saisie.getVisibleRect().getHeight())
				{
					champ.saisie.setText(ln_avant);
					champ.saisie.setCaretPosition(wd_caret);
				}
			}
		}

		// With a nonzero selection mode, the mask's selection bounds are applied, and a bound of
		// -1 leaves that end untouched.
		if(champ.controleSaisie instanceof InputMask && ((InputMask)champ.controleSaisie).getModeSelection() != 0)
		{
			final int selectionInDeb = ((InputMask)champ.controleSaisie).getDebutSelection();
			final int selectionInFin = ((InputMask)champ.controleSaisie).getFinSelection();

			if(selectionInDeb != -1)
			{
				champ.saisie.setSelectionStart(selectionInDeb);
			}
			if(selectionInFin != -1)
			{
				champ.saisie.setSelectionEnd(selectionInFin);
			}
		}

		if(modifforcee)
		{
			final String ln_info = champ.saisie.getText();
			// Multi-line text longer than one character is joined by LineJoiner before being
			// stored.
			if(champ instanceof WDChampSaisieMultiLigne && ln_info.length() > 1)
			{
				champ.derniereValeur = LineJoiner.joinLines(ln_info);

			} else
			{
				champ.derniereValeur = ln_info;
			}
		}

		// Callbacks fire only for user edits: onModifChamp, then appelPCode(17) on the field and
		// also on its column when it has one.
		if(!champ.modifParProgramme)
		{
			champ.onModifChamp();
			champ.appelPCode(17);
			if(champ.champColonne != null)
			{
				((ColumnControl)champ.champColonne).appelPCode(17);
			}
		}
	}

	static private char[] toCharBuffer(String s)
	{
		final char[] chars;
		chars = s.toCharArray();
		// Encodage simple, suffisant pour contrer la lecture propre des strings du programme
		// au sein du code objet.
		if(chars.length < 2)
			chars[0] ^= 0x4F;
		return chars;
	}

	static private String decodeString(char[] chars)
	{
		// Each character is XORed with a key picked by its index modulo 5, and the resulting
		// string is interned.
		int i = 0;
		// Décodage du string, en synchro avec l'encodage du buffer
		for(int c = chars.length; c > i; i++)
		{
			final char rwd_char = chars[i];
			final int li_index = i % 5;
			final int cle;
			switch(li_index)
			{
				case 0:
					cle = 0x52;
					break;
				case 1:
					cle = 0x7F;
					break;
				case 2:
					cle = 0x69;
					break;
				case 3:
					cle = 0x43;
					break;
				default:
					cle = 0x4F;
			}
			chars[i] = (char)(rwd_char ^ cle);
		}
		return new String(chars).intern();
	}
}
