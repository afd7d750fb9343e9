/*
 * Field component contract that accepts a delay value through setDelai.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;

public interface DelayAware extends ChampComponent
{
	public void setDelai( int delai );
}
