import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/** ExeInfo as the example's main() calls it: the property names are hidden strings and read empty, so the empty property answers with the application's name as an identifier, another property with "". */
@RunWith(RobolectricTestRunner.class)
public class ExeInfoTest
{
	@Test
	public void emptyPropertyGivesTheApplicationNameAndAnotherGivesNothing()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The empty property gives the application's name, not a version number.
		assertEquals("Exemple_014", ExempleLanceur.exeInfoVide);
		assertEquals("", ExempleLanceur.exeInfoVersion);
	}
}
