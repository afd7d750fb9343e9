/*
 * Holds the maximum and minimum lengths given at construction and a position, starting at 0, that
 * callers set and read, along with its ChampTexte owner.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

class MaskRange {
	public MaskRange(ChampTexte owner, String text, int index, int max, int min) {
		champTexte = owner;
		position = 0;
		maxLength = 15;
		minLength = 0;
		position = 0;
		maxLength = max;
		minLength = min;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setPosition(int i) {
		position = i;
	}

	public int getPosition() {
		return position;
	}

	final ChampTexte champTexte;
	private int position;
	private int maxLength;
	private int minLength;
}
