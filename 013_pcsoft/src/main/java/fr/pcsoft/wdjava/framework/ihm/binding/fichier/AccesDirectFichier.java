package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.ihm.XYInfoProvider;

public interface AccesDirectFichier extends XYInfoProvider {
	/**
	 * Indique si la liste est "vraiment" à accès direct ou non.
	 */
	public boolean isAccesDirect();

}
