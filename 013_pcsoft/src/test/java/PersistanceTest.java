import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/** The preferences functions the example's main() calls: SauveParamètre stores a value in the application's preferences, ChargeParamètre reads it back, SupprimeParamètre removes it. */
@RunWith(RobolectricTestRunner.class)
public class PersistanceTest
{
	@Test
	public void mainStoresReadsAndRemovesAParameter()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertEquals("Paris", ExempleLanceur.parametreCharge.getString());
		assertTrue(ExempleLanceur.parametreSupprime.getBoolean());
		assertEquals("aucune", ExempleLanceur.parametreApresSuppression.getString());
	}
}
