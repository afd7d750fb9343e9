package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Contexte d'une activité : l'activité et les écouteurs de ses événements.
 */
public class ActivityContext
{
	private final Activity activity;
	private final ArrayList<ActivityEventListener> listeners = new ArrayList<ActivityEventListener>();

	ActivityContext(final Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void ajouterEcouteurActivite(final ActivityEventListener listener) {
		listeners.add(listener);
	}

	public void supprimerEcouteurActivite(final ActivityEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * L'activité se termine : ses écouteurs sont prévenus.
	 */
	void onFinish() {
		for (ActivityEventListener listener : new ArrayList<ActivityEventListener>(listeners))
			listener.onFinish(activity);
	}
}
