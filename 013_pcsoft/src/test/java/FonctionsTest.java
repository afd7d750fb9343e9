/*
 * Builds and starts the launcher activity before each test and drains the main looper, then checks
 * the values its main() left in static fields for the string, date and math functions.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;

/** The language functions the example's main() calls, on the value base, as the launcher reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FonctionsTest
{
	@Before
	public void lanceLApplication()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Runs the tasks queued on the main thread, so work posted during setup has finished
		// before any assertion reads a field.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theStringFunctionsBuildTheText()
	{
		assertEquals("BONJOUR AU MONDE b", ExempleLanceur.chaine.getString());
	}

	@Test
	public void theDateFunctionsCountTheDays()
	{
		assertEquals(60, ExempleLanceur.jours.getInt());
	}

	@Test
	public void theMathFunctionsWorkOnIntegers()
	{
		assertEquals(9, ExempleLanceur.binaire.getInt());
	}
}
