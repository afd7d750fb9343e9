/*
 * Declares a position-info provider that can also report whether it supports direct access.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.ihm.PositionInfoProvider;

public interface AccesDirectFichier extends PositionInfoProvider {
	public boolean isAccesDirect() ;
}
