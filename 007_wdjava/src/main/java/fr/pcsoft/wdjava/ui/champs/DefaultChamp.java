package fr.pcsoft.wdjava.ui.champs;

/**
 * DefaultChamp : seule la valeur est conservée, les autres propriétés sont neutres
 */
public class DefaultChamp implements ChampModel {

	private int value = 0;

	/**
	 * accesseur par d&eacute;faut
	 * 
	 * @return
	 */
	public int getValue() {
		return value;
	}

	/**
	 * modificateur par d&eacute;faut
	 * 
	 * @param _value
	 */
	public void setValue(int _value) {
		// Any int is stored; minimum and maximum are not enforced.
		this.value = _value;
	}

	/**
	 * Bounds, extent and adjusting state are fixed: the setters ignore their argument, and the
	 * getters always return 0 or false.
	 */
	public int getMinimum() {
		return 0;
	}

	public void setMinimum(int paramInt) {

	}

	public int getMaximum() {
		return 0;
	}

	public int getExtent() {
		return 0;
	}

	public boolean isAdjusting() {
		return false;
	}

	public void setMaximum(int paramInt) {

	}

	public void setAdjusting(boolean paramBoolean) {

	}

	public void setExtent(int paramInt) {

	}

}
