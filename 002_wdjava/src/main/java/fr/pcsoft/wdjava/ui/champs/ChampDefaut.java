package fr.pcsoft.wdjava.ui.champs;

/**
 * Default implementation of <code>ProprietesChamp</code>, holding only the layer number.
 */
public class ChampDefaut implements ProprietesChamp {
	private int plan;

	/**
	 * Constructor
	 */
	public ChampDefaut() {
		super();
		plan = 0;
	}

	/**
	 * get the layer/plan number.
	 */
	@Override
	public int getPlan() {
		return plan;
	}

	/**
	 * Set a specific layer number on the widget
	 * 
	 * @param nP
	 *            the layer number
	 */
	public void setPlan(int nP) {
		plan = nP;
	}

	/**
	 * Dummy method that does nothing and returns a default value.
	 */
	@Override
	public int getIndiceAide() {
		return 0;
	}

	/**
	 * Dummy method that does nothing.
	 */
	@Override
	public void setIndiceAide(int nHelpIndex) {
	}

	/**
	 * Dummy method that does nothing and returns a default value.
	 */
	@Override
	public int getOnglet() {
		return 0;
	}

	/**
	 * Dummy method that does nothing and return a default value.
	 */
	@Override
	public int getIndice() {
		return 0;
	}

	/**
	 * Dummy method that does nothing and returns a default value.
	 */
	@Override
	public boolean isEnfonce() {
		return false;
	}

	/**
	 * Dummy method that does nothing.
	 */
	@Override
	public void setOnglet(int _nOnglet) {
	}

	/**
	 * Dummy method that does nothing.
	 * 
	 */
	@Override
	public void setEnfonce(boolean _bEnfonce) {
	}

	/**
	 * Dummy method that does nothing.
	 * 
	 */
	@Override
	public void setIndice(int _index) {
	}
}
