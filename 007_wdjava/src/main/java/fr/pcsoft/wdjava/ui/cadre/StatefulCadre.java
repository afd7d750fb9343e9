package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.champs.StateSource;

/**
 * API interne des gestion de cadre incluant différent état visuel 
 */
public interface StatefulCadre {
	public int getStateCount();
	public void setStateSource(StateSource stateSource);
}
