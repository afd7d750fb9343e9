/*
 * Declares a handler that applies an edit to a ChampSaisie, given as inserted text, a start
 * position and a replaced length, returns a string, and exposes start and end positions.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

public interface MaskInput {

	public abstract void reset();

	public abstract boolean isValid();

	public abstract String update(ChampSaisie control, String insertedText, int startPos, int replacedLength);

	public abstract String updateWithOptions(ChampSaisie control, String insertedText, int startPos, int replacedLength, boolean incrementMask, boolean useExternalCharset);

	public abstract void setText(String mask);

	public abstract int getStart();

	public abstract int getEnd();
}
