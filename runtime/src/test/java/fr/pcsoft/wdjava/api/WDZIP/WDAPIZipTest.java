package fr.pcsoft.wdjava.api.WDZIP;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.framework.WDChaine;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The zip functions (part 011): an archive created, a file added, listed and extracted.
 */
class WDAPIZipTest
{
	@TempDir
	Path dossier;

	@Test
	void archiveCreeeRecoitUnFichierLeListeEtLExtrait() throws Exception
	{
		Path source = dossier.resolve("clients.txt");
		Files.writeString(source, "Dupont;Jean\nMartin;Anne\n");
		String archive = dossier.resolve("sauvegarde.zip").toString();

		assertEquals(0, WDAPIZip.zipCree("ARCH", archive).getInt());
		try
		{
			assertEquals(0, WDAPIZip.zipAjouteFichier("ARCH", source.toString()).getInt());
			assertEquals(1, WDAPIZip.zipNbFichier("ARCH").getInt());
			// the entry keeps the file's folder, without its drive (zipAjouteFichier's default)
			String entree = WDAPIZip.zipExtraitChemin("ARCH", 1).getString();
			assertTrue(entree.endsWith("clients.txt"), entree);

			Path sortie = Files.createDirectory(dossier.resolve("sortie"));
			assertEquals(0, WDAPIZip.zipExtraitTout("ARCH", new WDChaine(sortie.toString())).getInt());
			assertEquals("Dupont;Jean\nMartin;Anne\n", Files.readString(sortie.resolve(entree)));
		}
		finally
		{
			WDAPIZip.zipFerme("ARCH");
		}
		assertTrue(new File(archive).length() > 22);
	}
}
