/*
 * Field component that takes a value together with its minimum and maximum bounds.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ValeurBorneeComposant extends ComposantChamp {
	public void setValeurBornee(int p_nValeur, int p_nValeurMin, int p_nValeurMax);
}
