/*
 * Builds an HTML control on the example window and drives it through its real WebView, read back
 * through Robolectric's shadow. It loads a page, changes security, zoom and navigation, taps the
 * view, and feeds two downloads to the view's download listener. It then releases the control and
 * lets the delayed teardown run. Each step is checked on the shadow (loaded data, back and reload
 * counts, destroy) or on the intents the window started.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import fr.pcsoft.wdjava.exemple.ExempleActivity;

/** An HTML control of the example's window, as the generated application declares it: it loads its page in its web view, follows its settings, runs its press code on a tap, opens a download and frees its view. */
@RunWith(RobolectricTestRunner.class)
public class ChampHTMLTest
{
	@Test
	public void theHtmlControlLoadsItsPage() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		// The press counter is a one-element array because the anonymous subclass can only capture
		// an effectively final local.
		final int[] appuis = {0};
		WDChampHTML html = new WDChampHTML() {
			@Override
			public void appuiSurBoutonGauche() {
				super.appuiSurBoutonGauche();
				appuis[0]++;
			}
		};
		html.initialiserObjet();
		fenetre.setContentView(html.getCompConteneur());
		// The view is attached and set up on the main looper, so it is drained before the WebView
		// and its shadow are read.
		shadowOf(Looper.getMainLooper()).idle();
		WebView vue = (WebView) html.getCompPrincipal();
		ShadowWebView ombre = shadowOf(vue);

		String page = "<html><body>Bonjour</body></html>";
		// The initial value goes to the view through loadDataWithBaseURL, and the control returns
		// the same string.
		html.setValeurInitiale(page);
		assertEquals(page, ombre.getLastLoadDataWithBaseURL().data);
		assertEquals(page, html.getValeurInitiale().getString());

		assertTrue(html.getSecuriteHTML().getBoolean());
		// HTML security is on by default; turning it off enables JavaScript in the view's
		// settings.
		html.setSecuriteHTML(false);
		assertTrue(vue.getSettings().getJavaScriptEnabled());
		assertFalse(html.getSecuriteHTML().getBoolean());
		html.setAvecZoom(true);
		assertTrue(html.getAvecZoom().getBoolean());
		// canGoBack is forced true so that naviguer(0) can go back; naviguer(3) reloads, and each
		// is counted once.
		ombre.setCanGoBack(true);
		html.naviguer(0);
		html.naviguer(3);
		assertEquals(1, ombre.getGoBackInvocations());
		assertEquals(1, ombre.getReloadInvocations());

		// A single ACTION_DOWN at (5, 5) is enough to run the left-button press code once.
		vue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(1, appuis[0]);

		// A PDF download becomes an ACTION_VIEW intent carrying the download's MIME type, started
		// from the window.
		ombre.getDownloadListener().onDownloadStart("http://exemple.fr/doc.pdf", "", "", "application/pdf", 10);
		Intent ouverture = shadowOf(fenetre).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ouverture.getAction());
		assertEquals("application/pdf", ouverture.getType());
		// a file that no application takes: the download is left and the application goes on
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ombre.getDownloadListener().onDownloadStart("http://exemple.fr/doc.xyz", "", "", "application/x-inconnu", 10);

		html.release();
		// The clock is advanced a full minute past the current uptime, so every task release
		// posted with a delay up to that long has run before destroy is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SystemClock.uptimeMillis() + 60000));
		assertTrue(ombre.wasDestroyCalled());
		assertNull(vue.getParent());
	}
}
