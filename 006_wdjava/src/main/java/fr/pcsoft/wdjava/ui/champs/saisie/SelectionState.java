/*
 * Keeps three selection values behind the inherited int-value API, each written by one setter and
 * read back through a different getter.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.SimpleIntValue;

public class SelectionState extends SimpleIntValue{
	private int selectionStart=0;
	private int selectionEnd=0;
	private int selectionLength=0;
	
	/**
	 * Pairs: setMode and getLevel hold start, setLevel and getCount hold end, setCount and getMode
	 * hold length; all start at 0.
	 */
	@Override
	public void setMode(final int value) {
		selectionStart = value;
	}
	@Override
	public int getLevel() {
		return selectionStart;
	}
	@Override
	public void setLevel(final int value) {
		selectionEnd = value;
	}
	@Override
	public int getCount() {
		return selectionEnd;
	}
	@Override
	public void setCount(final int value) {
		selectionLength = value;
	}
	@Override
	public int getMode() {
		return selectionLength;
	}
}
