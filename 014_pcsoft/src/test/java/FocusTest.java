import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.widget.ProgressBar;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.framework.exception.WDException;

/**
 * Focus, navigation and the hourglass (014's WDAPIDivers) in FEN_Clients' code, as the example's main() has them run
 * once the window is shown: DonneFocus gives the focus, which ChampEnCours names, then its wait stops in the message
 * loop (a fatal error); ChampPrécédent names the field the focus left; ChampPremier gives
 * the first field in tab order and skips it once greyed; Sablier(Vrai) shows a wheel in the activity, Sablier(Faux)
 * takes it away; ChampClone puts the clone beside the field; RepriseSaisie's focus error gives the field the focus back.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusTest
{
	@Test
	public void mainMovesTheFocusAndShowsTheWheel()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		// DonneFocus's failed wait is a WDException that main() records, since setup() above did
		// not throw.
		assertTrue(ExempleLanceur.erreurDonneFocus instanceof WDException);
		assertEquals("ZR_Clients", ExempleLanceur.champFocus);
		assertEquals("ZR_ClientsDirect", ExempleLanceur.champFocusSuivant);
		assertEquals("ZR_Clients", ExempleLanceur.champPrecedent);
		assertEquals("LISTE_Clients", ExempleLanceur.champPremier);
		// Once LISTE_Clients is greyed, ChampPremier skips it for the next field in tab order.
		assertEquals("LISTE_ClientsDirect", ExempleLanceur.champPremierSansListe);
		assertTrue(ExempleLanceur.roueSablier instanceof ProgressBar);
		// No parent: Sablier(Faux) has taken the wheel out of the activity's views.
		assertNull(ExempleLanceur.roueSablier.getParent());
		// ChampClone adds exactly one view.
		assertEquals(ExempleLanceur.vuesAvantClone + 1, ExempleLanceur.vuesApresClone);
		assertEquals("ZR_Clients", ExempleLanceur.champRepris);
	}
}
