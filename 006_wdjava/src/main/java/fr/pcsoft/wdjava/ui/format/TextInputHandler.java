/*
 * Contract for handlers that turn an edit on a TextControl into formatted text. The edit is given
 * as the new text plus the selection start and length, and formatWithOptions also takes add and
 * delete flags.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

public interface TextInputHandler {

	public abstract void reset();
	
	public String format(TextControl pControle, String pStrNouv, int debSelection, int longueurSelection, TextInputHandler masque);

	public String formatWithOptions(TextControl pControle, String pStrNouv, int debSelection, int longueurSelection, boolean estAjout, boolean estSuppr,
			TextInputHandler masque);

	public boolean isValid();

	public abstract void setValue(String value);

	public abstract int getMaxLength();

	public abstract int getCaretIndex();

}
