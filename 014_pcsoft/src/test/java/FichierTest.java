import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.support.FileUtils;

/** The file functions the example's main() calls: fExtraitRessource copies a raw resource of the application into a file under its directory. */
@RunWith(RobolectricTestRunner.class)
public class FichierTest
{
	@Test
	public void mainExtractsTheRawResourceIntoTheApplicationsDirectory() throws Exception
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Lets the work main() posted finish before the flag is read.
		ShadowLooper.idleMainLooper();
		assertTrue(ExempleLanceur.ressourceExtraite.getBoolean());
		// relative paths resolve against the application's directory (its files directory, set once per process)
		File copie = new File(FileUtils.getAppDirectory(), "docs/notice.txt");
		// Read as UTF-8 text: the copy must match the resource exactly, including its trailing
		// newline.
		assertEquals("Notice de l'exemple\n", new String(Files.readAllBytes(copie.toPath()), StandardCharsets.UTF_8));
	}
}
