package fr.pcsoft.wdjava.net.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager.OAuthActivity;
import fr.pcsoft.wdjava.socket.SocketManager;
import stubs.oauth2.ServeurOAuth2;

/**
 * An OAuth 2 sign-in as the application asks it (off the UI thread): the runtime opens its callback
 * socket on 9874 and its sign-in activity (declared by the example's manifest), which opens the
 * browser at the authorization request; the test plays the browser against the sign-in service's
 * stand-in, which redirects it to the registered callback with a code; the activity's task answers
 * the browser there and asks for the token. The request's parameter names are hidden strings
 * (empty): the token request carries no code, and the service's refusal comes back as the error.
 */
@RunWith(RobolectricTestRunner.class)
public class OAuth2SignInTest
{
	@Test
	public void theSignInRunsFromTheActivityThroughTheCallbackToTheTokenRequest() throws Exception {
		ServeurOAuth2 service = new ServeurOAuth2(0, "http://localhost:9874/");
		try {
			final WDOAuth2Manager.OAuth2Parameters parametres = new WDOAuth2Manager.OAuth2Parameters();
			parametres.setClientId("exemple");
			parametres.setUrl("http://localhost:" + service.getPort() + "/authorize");
			parametres.setBaseUrl("http://localhost:" + service.getPort() + "/token");
			final Object[] issue = new Object[1];
			Thread application = new Thread(() -> {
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
			OAuthActivity activite = Robolectric.buildActivity(OAuthActivity.class, ouverture).setup().get();
			URL demande = new URL(shadowOf(activite).getNextStartedActivity().getData().toString());
			assertEquals("/authorize", demande.getPath());

			HttpURLConnection navigateur = (HttpURLConnection) demande.openConnection();
			navigateur.setReadTimeout(20000);
			assertEquals(200, navigateur.getResponseCode());
			assertEquals(9874, navigateur.getURL().getPort());
			while (application.isAlive()) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue(issue[0] instanceof OAuth2Exception);
			assertTrue(((OAuth2Exception) issue[0]).getMessage().contains("invalid_request"));
			assertEquals(Activity.RESULT_CANCELED, shadowOf(activite).getResultCode());
			assertTrue(activite.isFinishing());
			assertFalse(SocketManager.exists(""));
		} finally {
			service.arreter();
		}
	}
}
