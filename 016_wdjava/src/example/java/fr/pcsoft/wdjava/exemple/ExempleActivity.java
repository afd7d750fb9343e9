package fr.pcsoft.wdjava.exemple;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * La fenêtre de l'application d'exemple : une activité vide où le runtime pose ses vues.
 */
public class ExempleActivity
	extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty FrameLayout as root, so views can be added to it later.
		setContentView(new FrameLayout(this));
	}
}
