/*
 * Defines five integer state codes, 1 to 5, and one accessor through which an implementing field
 * reports its internal state.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * ChampState
 */
public interface ChampState {
	public static final int STATE_ONE = 1;

	public static final int STATE_TWO = 2;

	public static final int STATE_THREE = 3;

	public static final int STATE_FOUR = 4;

	public static final int STATE_FIVE = 5;

	/**
	 * Retourne l'état interne du champ.
	 * 
	 * @return
	 */
	public abstract int getEtatInterne();
}
