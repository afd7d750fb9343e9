package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Les contextes des activités ouvertes, de la plus ancienne à la plus récente.
 */
public final class ActivityContextManager
{
	private static final ArrayList<ActivityContext> contexts = new ArrayList<ActivityContext>();

	private ActivityContextManager() {
	}

	/**
	 * Retourne le contexte de l'activité la plus récente (null sans activité).
	 */
	public static ActivityContext getCurrent() {
		return contexts.isEmpty() ? null : contexts.get(contexts.size() - 1);
	}

	static void onCreate(final Activity activity) {
		contexts.add(new ActivityContext(activity));
	}

	static void onDestroy(final Activity activity) {
		for (int i = contexts.size() - 1; i >= 0; --i) {
			if (contexts.get(i).getActivity() == activity) {
				contexts.remove(i).onFinish();
				return;
			}
		}
	}
}
