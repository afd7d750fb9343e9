/*
 * Contract for a named component exposing its project, element set and HF database context.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.database.model.HFSession;

public interface WDComposantBase 
{
	String getName();
	WDProjet getProjet();
	IWDEnsembleElement getEnsemble();
	
	int getModeContexteHF();
	HFSession getHFContext();
}
