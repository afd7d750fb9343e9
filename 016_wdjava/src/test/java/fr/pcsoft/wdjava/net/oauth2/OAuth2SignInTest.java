package fr.pcsoft.wdjava.net.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager.OAuthActivity;
import fr.pcsoft.wdjava.socket.SocketManager;
import stubs.oauth2.ServeurOAuth2;

/**
 * An OAuth 2 sign-in as the application asks it (off the UI thread): the runtime opens its callback
 * socket on 9874 and its sign-in activity (declared by the example's manifest), which opens the
 * browser at the authorization request; the test plays the browser against the sign-in service's
 * stand-in. The request's parameter names are hidden strings (empty).
 */
@RunWith(RobolectricTestRunner.class)
public class OAuth2SignInTest
{
	private ServeurOAuth2 service;
	private Thread application;
	private final Object[] issue = new Object[1];

	@Before
	public void demarrer() throws Exception {
		service = new ServeurOAuth2(0, "http://localhost:9874/");
	}

	@After
	public void arreter() {
		service.arreter();
	}

	/** The application's call to authorize, on its own thread; the sign-in activity it opens. */
	private ActivityController<OAuthActivity> authentifier() throws Exception {
		return authentifier(null);
	}

	private ActivityController<OAuthActivity> authentifier(String etat) throws Exception {
		final WDOAuth2Manager.OAuth2Parameters parametres = new WDOAuth2Manager.OAuth2Parameters();
		parametres.setState(etat);
		parametres.setClientId("exemple");
		parametres.setUrl("http://localhost:" + service.getPort() + "/authorize");
		parametres.setBaseUrl("http://localhost:" + service.getPort() + "/token");
		application = new Thread(() -> {
			try {
				issue[0] = WDOAuth2Manager.authorize(parametres);
			} catch (Exception e) {
				issue[0] = e;
			}
		});
		application.start();
		Intent ouverture;
		while ((ouverture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && application.isAlive())
			Thread.sleep(20);
		return Robolectric.buildActivity(OAuthActivity.class, ouverture).setup();
	}

	private void attendreLaFin() throws Exception {
		for (int i = 0; i < 1500 && application.isAlive(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertFalse(application.isAlive());
		assertFalse(SocketManager.exists(""));
	}

	/**
	 * The service redirects the browser to the registered callback with a code, the activity's task
	 * answers it there and asks for the token without the code (its name is hidden), and the
	 * service's refusal comes back from authorize as its error.
	 */
	@Test
	public void theSignInRunsFromTheActivityThroughTheCallbackToTheTokenRequest() throws Exception {
		OAuthActivity activite = authentifier().get();
		URL demande = new URL(shadowOf(activite).getNextStartedActivity().getData().toString());
		assertEquals("/authorize", demande.getPath());

		HttpURLConnection navigateur = (HttpURLConnection) demande.openConnection();
		navigateur.setReadTimeout(20000);
		assertEquals(200, navigateur.getResponseCode());
		assertEquals(9874, navigateur.getURL().getPort());
		attendreLaFin();
		assertTrue(issue[0] instanceof OAuth2Exception);
		assertTrue(((OAuth2Exception) issue[0]).getMessage().contains("invalid_request"));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activite).getResultCode());
		assertTrue(activite.isFinishing());
	}

	/**
	 * A state is asked: a call on the callback port that doesn't carry it back is not the service's,
	 * so its code is refused and no token is asked for.
	 */
	@Test
	public void aCallbackWithoutTheStateAskedIsRefused() throws Exception {
		OAuthActivity activite = authentifier("etat").get();
		HttpURLConnection appel = (HttpURLConnection) new URL("http://localhost:9874/?code=1").openConnection();
		assertEquals(200, appel.getResponseCode());
		attendreLaFin();
		assertTrue(issue[0] instanceof OAuth2Exception);
		assertFalse(((OAuth2Exception) issue[0]).getMessage().contains("invalid_request"));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activite).getResultCode());
	}

	/** The user cancels: the activity ends cancelled, its task stops waiting and authorize answers null. */
	@Test
	public void theCancelButtonEndsTheSignIn() throws Exception {
		ActivityController<OAuthActivity> controleur = authentifier();
		OAuthActivity activite = controleur.get();
		ViewGroup ecran = (ViewGroup) activite.findViewById(android.R.id.content);
		((ViewGroup) ecran.getChildAt(0)).getChildAt(1).performClick();
		assertTrue(activite.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activite).getResultCode());
		controleur.pause().stop().destroy();
		attendreLaFin();
		assertNull(issue[0]);
	}
}
