/*
 * Holds one int value; the other accessors answer 0 or false and their setters ignore input, so
 * only setValue changes state.
 */
package fr.pcsoft.wdjava.ui.champs;

public class SimpleIntValue implements ValueHolder {

	private int value = 0;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getLevel() {
		return 0;
	}

	public void setMode(int mode) {

	}

	public int getCount() {
		return 0;
	}

	public int getMode() {
		return 0;
	}

	public boolean isEnabled() {
		return false;
	}

	public void setLevel(int level) {

	}

	public void setEnabled(boolean enabled) {

	}

	public void setCount(int nb) {

	}

}
