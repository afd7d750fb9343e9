/*
 * Checks every edit of a multiline input field before it reaches the document. Insertions and
 * removals both go through replace, which applies the input mask and the maximum length.
 * appliquerModification then performs the edit, undoes it if the text no longer fits a
 * non-scrolling field, copies the text into valeurSaisie and, for user edits, fires event 17 on
 * the field and its linked field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * classe qui permet de filtrer le contenu d'un champ multiligne de saisie.
 * <br>
 *
 */
class FiltreSaisieMultiLigne
		extends
		DocumentFilter
{
	private final WDChampSaisieMultiLigne champ;

	FiltreSaisieMultiLigne(WDChampSaisieMultiLigne champ)
			throws BadLocationException
	{
		super();
		this.champ = champ;
	}

	/**
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void insertString(FilterBypass fb, int offset, String insertion,
			AttributeSet attr) throws BadLocationException
	{
		// An insertion is a replacement of zero characters, so insertion and removal share the
		// same checks.
		replace(fb, offset, 0, insertion, attr);
	}

	/**
	 * @see javax.swing.text.DocumentFilter#remove(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, int)
	 */
	public void remove(FilterBypass fb, int offset, int length)
			throws BadLocationException
	{
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	public void replace(final FilterBypass fb, final int offset, int length,
			String text, AttributeSet attrs) throws BadLocationException
	{
		// While etat is 1, an edit that is not programmatic is dropped completely.
		if (!(champ.etat==1 && champ.modificationProgrammee==false))
		{
			switch (champ.modeVerification.getInt())
			{
				case 0:
					// With check mode 0, the mask rewrites the text. An edit is still accepted
					// when it covers the whole current text, even if the mask refuses input, so
					// the field can always be cleared or replaced.
					if (champ.masque.accepteSaisie()==true || length>=champ.zoneSaisie.getText().length())
					{
						text = champ.masque.appliquer(champ.zoneSaisie, text, offset, length,
								champ.modificationProgrammee, WDChampSaisieMultiLigne.getOptionMasque(champ));
					}
					else
					{
						return;
					}
					break;
				default:
					break;
			}

			// texte obtenu apres la modification, vide si les positions sont
			// hors du texte courant
			String sTemp = champ.zoneSaisie.getText();
			String sRes = ""; //$NON-NLS-1$
			if (sTemp != null)
			{
				try
				{
					// sRes is the text that would result. On an out-of-range offset the exception
					// is swallowed and sRes stays empty.
					sRes = new StringBuffer().append(
							sTemp.substring(0, offset)).append(text).append(
							sTemp.substring(offset + length, champ.zoneSaisie.getText()
									.length())).toString();
				}
				catch (StringIndexOutOfBoundsException e)
				{
				}
			}

			// A tailleMax of 0 means no limit. A negative value matches neither branch, so the
			// edit is not applied.
			if (champ.tailleMax==0)
			{
				appliquerModification(fb, offset, length, text, attrs);
			}
			
			if (champ.tailleMax>0)	// si longueur maximum est activée
			{
				// si la longueur maximale est atteinte, il ne faut plus rien
				// faire
				if (sTemp.length()>=champ.tailleMax && length==0)
				{
					return;
				}
				else if (sRes.length()>champ.tailleMax)
				{
					// nombre de caracteres encore insérables
					int tailleRestante = 0;
					// Example: tailleMax 10, current text of 8 characters, 2 of them replaced by
					// "abcdef": 10-(8-2)=4, so only "abcd" is inserted.
					tailleRestante = champ.tailleMax
							- (sTemp.length() - length);

					if (tailleRestante<0 || tailleRestante>=text.length())
					{
						return;
					}
					appliquerModification(fb, offset, length, text.substring(0,
							tailleRestante), attrs);
				}
				else
				{
					appliquerModification(fb, offset, length, text, attrs);
				}
				// Auto-advance: once the text reaches exactly tailleMax, focus moves on to the
				// next field.
				if (champ.passageAutomatique && champ.zoneSaisie.getText().length()==champ.tailleMax)
				{
					champ.transfererFocus();
				}
			}
		}
	}

	public void appliquerModification(final FilterBypass fb, final int offset,
			int length, String text, AttributeSet attrs)
			throws BadLocationException
	{
		// Text and caret are saved before the edit so it can be undone if the text overflows.
		String contenu = champ.zoneSaisie.getText();
		int c = champ.zoneSaisie.getCaretPosition();
		super.replace(fb, offset, length, text, attrs);

		// A field without vertical scrolling refuses user edits whose preferred height, less 2,
		// exceeds the visible height. Programmatic edits are kept even if they overflow.
		if (champ.defilementVertical() == false && !champ.modificationProgrammee)
		{
			double h = champ.zoneSaisie.getPreferredSize().getHeight() - 2;
			if (h > champ.zoneSaisie.getVisibleRect().getHeight())
			{
				champ.zoneSaisie.setText(contenu); // équivaut à annuler
				champ.zoneSaisie.setCaretPosition(c);
			}
		}

		// valeurSaisie is updated after any undo, so it always holds the text shown.
		champ.valeurSaisie.setValeur(champ.zoneSaisie.getText()); // mise à jour de la valeur
		if (!champ.modificationProgrammee)
		{
			// Only user edits fire event 17 and mark the field modified; programmatic changes stay
			// silent.
			champ.appelPCode(17);
			if (champ.champLie != null)
			{
				champ.champLie.appelPCode(17);
			}
			champ.setModifie(true);
		}
	}
}
