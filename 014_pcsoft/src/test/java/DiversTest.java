import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.framework.exception.WDException;

/**
 * The miscellaneous functions (014's WDAPIDivers) the example's main() calls: the toast shows; the notification service
 * is asked for by a hidden name (none: NotifAjoute gives Faux with an error); the browser is started on the address
 * (its intent's action a hidden name, read empty); EnumèreChamp walks FEN_Clients' fields in their order up to "";
 * in the window's code, ChampExiste finds its list and not a name it has not; Erreur shows its box, whose wait stops
 * in the message loop (a fatal error).
 */
@RunWith(RobolectricTestRunner.class)
public class DiversTest
{
	@Test
	public void mainCallsTheMiscellaneousFunctions()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Lets posted main-thread work run, so the toast and the started activities are recorded.
		ShadowLooper.idleMainLooper();
		assertEquals("Bienvenue", ShadowToast.getTextOfLatestToast());
		assertFalse(ExempleLanceur.notifAjoutee);
		assertTrue(ExempleLanceur.erreurNotif);
		List<String> adresses = new ArrayList<>();
		// Drains every started intent, since the browser one is not necessarily the first.
		for (Intent lance; (lance = shadowOf(ExempleLanceur.activiteDuMain).getNextStartedActivity()) != null;)
			adresses.add(lance.getDataString());
		assertTrue(adresses.contains("http://www.exemple.fr"));
		// Every field name is followed by ';', the last one included; the walk stops at the ""
		// that ends the enumeration.
		assertEquals("LISTE_Clients;LISTE_ClientsDirect;ZR_Clients;ZR_ClientsDirect;COMBO_Clients;ONG_Fiche;HTML_Page;", ExempleLanceur.champsFenetre);
		assertTrue(ExempleLanceur.listeExiste);
		assertFalse(ExempleLanceur.inconnuExiste);
		assertTrue(ExempleLanceur.erreurBoite instanceof WDException);
		// The box is still showing, because its wait stopped with an error before the box was
		// closed.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
