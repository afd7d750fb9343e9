package fr.pcsoft.wdjava.exemple;

import android.app.Application;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * L'application d'exemple : elle tient la place de l'application générée crée son projet et démarre le runtime.
 */
public class ExempleApplication
	extends Application
{
	@Override
	public void onCreate() {
		super.onCreate();
		// The project is created before the application is registered with ActivityProvider.
		new ExempleProjet();
		ActivityProvider.register(this);
	}
}
