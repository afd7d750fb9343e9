/*
 * Checks that the example starts from its manifest, then follows one window through its life.
 * Setup makes the window the current activity of both ActivityProvider and the current
 * ActivityContext. Destroying it tells the listeners registered on that context. It also clears
 * the provider's current activity and leaves ActivityContextManager with another context.
 */
package fr.pcsoft.wdjava.exemple;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.activite.ActivityContextManager;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;

/** The example application starts from its manifest and the runtime's activity layer follows its window. */
@RunWith(RobolectricTestRunner.class)
public class ExempleStartTest
{
	@Test
	public void theExampleStartsAndTheActivityLayerFollowsItsWindow() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ExempleApplication);
		// intern() returns the canonical instance and the literal is interned, so assertSame holds
		// exactly when the texts are equal.
		assertSame("Exemple", RuntimeEnvironment.getApplication().getString(R.string.app_name).intern());

		ActivityController<ExempleActivity> fenetre = Robolectric.buildActivity(ExempleActivity.class).setup();
		assertSame(fenetre.get(), ActivityProvider.getCurrentActivity());
		ActivityContext contexte = ActivityContextManager.getCurrent();
		assertSame(fenetre.get(), contexte.getActivity());

		// The one-slot array lets the anonymous listener record the activity, since it can only
		// capture effectively final locals.
		final Activity[] fermee = new Activity[1];
		contexte.ajouterEcouteurActivite(new WDActivityListener() {
			@Override
			public void onFinish(Activity activity) {
				fermee[0] = activity;
			}
		});
		// The window goes through the pause, stop and destroy callbacks in that order, as the
		// system would close it.
		fenetre.pause().stop().destroy();
		assertSame(fenetre.get(), fermee[0]);
		assertNull(ActivityProvider.getCurrentActivity());
		assertNotSame(contexte, ActivityContextManager.getCurrent());
	}
}
