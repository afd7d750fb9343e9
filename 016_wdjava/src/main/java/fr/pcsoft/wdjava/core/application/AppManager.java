package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * L'application Android en cours : le titre de ses messages et sa fin.
 */
public class AppManager
{
	private static final AppManager instance = new AppManager();

	/**
	 * Le titre des boîtes de message, donné par l'application (null : aucun).
	 */
	protected String messageTitle = null;

	public static AppManager getInstance() {
		return instance;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	/**
	 * Le contexte de l'application (null avant son démarrage).
	 */
	public Context getContext() {
		return ActivityProvider.getApplication();
	}

	/**
	 * Les ressources de l'application.
	 */
	public Resources getResources() {
		return getContext().getResources();
	}

	/**
	 * Termine l'application : ses activités sont fermées.
	 */
	public void terminate(final boolean restart) {
		Activity activity = ActivityProvider.getCurrentActivity();
		if (activity != null)
			activity.finishAffinity();
	}
}
