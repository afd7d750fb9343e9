/*
 * Callbacks at the start and end of initialising a loaded internal window.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

public interface InternalFenetreInitListener {
	void onInit(LoadedFenetreInterne fenetreInterne);
	void onFinInit(LoadedFenetreInterne fenetreInterne);
}
