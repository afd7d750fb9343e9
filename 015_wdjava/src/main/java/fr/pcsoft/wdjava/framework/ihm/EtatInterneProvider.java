/*
 * Declares five internal-state constants, numbered 1 to 5, and a getter for the implementer's
 * current internal state.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface EtatInterneProvider
{
	public static final int ETAT_INTERNE_1=1;
	public static final int ETAT_INTERNE_2=2;
	public static final int ETAT_INTERNE_3=3;
	public static final int ETAT_INTERNE_4=4;
	public static final int ETAT_INTERNE_5=5;
	/**
	 * L'état interne en cours
	 */
	public int getEtatInterne();
}
