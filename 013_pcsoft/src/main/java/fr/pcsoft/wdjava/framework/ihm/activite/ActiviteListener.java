package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Écouteur des étapes de la vie de l'activité d'une fenêtre (démarrage, reprise, pause, arrêt, fin,
 * création, choix d'une option du menu).
 */
public interface ActiviteListener
{
	void onStart(Activity activite);

	void onResume(Activity activite);

	void onPause(Activity activite);

	void onStop(Activity activite);

	void onFinish(Activity activite);

	void onCreate(Activity activite);

	/**
	 * Only this step also receives the chosen menu item.
	 */
	void onSelectOption(Activity activite, MenuItem option);
}
