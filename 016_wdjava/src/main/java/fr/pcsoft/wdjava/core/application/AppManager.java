package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * L'application Android en cours : son projet, son nom, le titre de ses messages, son verrou et sa fin.
 */
public class AppManager
{
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final AppManager instance = new AppManager();

	/**
	 * Le titre des boîtes de message, donné par l'application (null : aucun).
	 */
	protected String messageTitle = null;

	/**
	 * Le message que l'activité NFC affiche en attendant un tag, donné par l'application (null : celui du runtime).
	 */
	protected String messageNFC = null;

	/**
	 * L'application est-elle verrouillée (le temps qu'un rapport d'erreur est présenté) ?
	 */
	private volatile boolean locked = false;

	/**
	 * Les écouteurs des événements de l'application.
	 */
	private final java.util.ArrayList<ApplicationListener> listeners = new java.util.ArrayList<>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addListener(ApplicationListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ApplicationListener listener) {
		listeners.remove(listener);
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public String getMessageNFC() {
		return messageNFC;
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
		// Only usable after the application has started. Before that getContext is null and this
		// call throws.
		return getContext().getResources();
	}

	/**
	 * Le projet de l'application (null avant sa création).
	 */
	public WDProjet getProject() {
		return WDApplicationBase.getInstance();
	}

	/**
	 * Le nom de l'application : celui que son projet donne, sinon son libellé Android.
	 */
	public String getApplicationName() {
		WDProjet projet = getProject();
		if (projet != null)
			return projet.getNomApplication();
		Context context = getContext();
		// Falls back to the Android label of the package, and to "" when there is no context
		// either.
		return context != null ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())) : "";
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		// The field is volatile, so other threads see the change without a lock.
		this.locked = locked;
	}

	/**
	 * Termine l'application : ses activités sont fermées.
	 */
	public void terminate(final boolean restart) {
		// Does nothing when no activity is current. finishAffinity closes this activity and those
		// below it in its task.
		Activity activity = ActivityProvider.getCurrentActivity();
		if (activity != null)
			activity.finishAffinity();
	}
}
