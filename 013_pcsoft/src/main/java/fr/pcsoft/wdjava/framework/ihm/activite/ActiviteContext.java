package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Context;

/**
 * The application's activity context: the activity in progress (the launcher registers itself, each
 * window's activity takes its place as it comes to the front) and the context the runtime's services use.
 */
public final class ActiviteContext
{
	private static Activity activiteEnCours = null;
	private static Context contexteApplication = null;

	/**
	 * Registers the launcher activity: it becomes the activity in progress and gives the application's context.
	 */
	public static final void register(Activity activite)
	{
		// register always replaces the application context. setCurrentActivity only fills it when
		// it is still empty.
		contexteApplication = activite.getApplicationContext();
		setCurrentActivity(activite);
	}

	public static final void setCurrentActivity(Activity activite)
	{
		// null is accepted and clears the activity in progress. getContext then falls back to the
		// application context.
		activiteEnCours = activite;
		if (contexteApplication == null && activite != null)
			contexteApplication = activite.getApplicationContext();
	}

	public static final Activity getCurrentActivity()
	{
		return activiteEnCours;
	}

	public static final Activity getActivity()
	{
		return getCurrentActivity();
	}

	/**
	 * The activity in progress; with racine, the activity that holds it when it is embedded (dialogs attach to it).
	 */
	public static final Activity getActivity(boolean racine)
	{
		Activity activite = getCurrentActivity();
		// With racine, the loop climbs getParent() to the outermost activity. Without it, this is
		// getCurrentActivity().
		while (racine && activite != null && activite.getParent() != null)
			activite = activite.getParent();
		return activite;
	}

	/**
	 * This getter and those below return the same value as getCurrentActivity() or getContext().
	 */
	public static final Activity getActivite()
	{
		return getCurrentActivity();
	}

	public static final Activity getActiviteCourante()
	{
		return getCurrentActivity();
	}

	public static final Activity getActiviteEnCours()
	{
		return getCurrentActivity();
	}

	public static final Activity getCurrent()
	{
		return getCurrentActivity();
	}

	/**
	 * The context for the runtime's services: the activity in progress, else the application's.
	 */
	public static final Context getContext()
	{
		// The result is null until register or setCurrentActivity has been given an activity.
		return activiteEnCours != null ? activiteEnCours : contexteApplication;
	}

	public static final Context getContexte()
	{
		return getContext();
	}

	public static final Context getCurrentContext()
	{
		return getContext();
	}
}
