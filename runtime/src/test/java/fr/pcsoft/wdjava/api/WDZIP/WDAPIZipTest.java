/*
 * Drives WDAPIZip archives, each known by a name such as "ARCH", through creation or opening,
 * adding, listing and extraction into temporary folders. Results are integer codes, 0 meaning
 * success, and the extracted files are read back and compared. Each test closes its archive in a
 * finally block, so the name is released even when an assertion fails.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The zip functions (part 011): an archive created, a file added, listed and extracted.
 */
class WDAPIZipTest
{
	/**
	 * JUnit gives each test method its own fresh temporary folder, so the several "sortie" folders
	 * never collide.
	 */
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
		// An empty zip is 22 bytes, just its end-of-central-directory record, so a larger file
		// shows that more than an empty archive was saved.
		assertTrue(new File(archive).length() > 22);
	}

	/** The later shape's functions (015, 017, 018) on the built copy: ZipExiste, ZipNiveauCompression, ZipListeFichier, ZipExtraitListeFichier. */
	@Test
	void listeDesFichiersEtExtractionDUneListe() throws Exception
	{
		Path source = dossier.resolve("stock.txt");
		Files.writeString(source, "A;1\n");
		assertEquals(0, WDAPIZip.zipCree("LISTE", dossier.resolve("liste.zip").toString()).getInt());
		try
		{
			// The name lookup ignores case: "liste" finds the archive created as "LISTE".
			assertTrue(WDAPIZip.zipExiste("liste").getBoolean());
			assertEquals(0, WDAPIZip.zipNiveauCompression("LISTE", 9).getInt());
			WDAPIZip.zipAjouteFichier("LISTE", source.toString());
			String entree = WDAPIZip.zipExtraitChemin("LISTE", 1).getString();
			// With a single entry, the list is just that entry's path, with no separator.
			assertEquals(entree, WDAPIZip.zipListeFichier("LISTE").getString());

			Path liste = dossier.resolve("a_extraire.txt");
			// The list file names the one entry to extract, ended by a newline.
			Files.writeString(liste, entree + "\n");
			Path sortie = Files.createDirectory(dossier.resolve("sortie"));
			assertEquals(0, WDAPIZip.zipExtraitListeFichier("LISTE", liste.toString(), new WDChaine(sortie.toString())).getInt());
			assertEquals("A;1\n", Files.readString(sortie.resolve(entree)));
		}
		finally
		{
			WDAPIZip.zipFerme("LISTE");
		}
		// After zipFerme, the name no longer exists.
		assertFalse(WDAPIZip.zipExiste("LISTE").getBoolean());
	}

	/** A file opened that is no archive: ZipOuvre reports it, and the name is not left open. */
	@Test
	void unFichierQuiNEstPasUneArchiveNeRestePasOuvert() throws Exception
	{
		Path texte = dossier.resolve("notes.zip");
		Files.writeString(texte, "ceci n'est pas une archive zip, juste du texte\n");
		// A text file is expected to give code 3, and the failed open must not register the name.
		assertEquals(3, WDAPIZip.zipOuvre("FAUSSE", texte.toString()).getInt());
		assertFalse(WDAPIZip.zipExiste("FAUSSE").getBoolean());
	}

	/** An archive holding a folder entry: the position ZipExtraitChemin gives is the one ZipExtraitFichier extracts. */
	@Test
	void extractionParPositionAvecUnDossierDansLArchive() throws Exception
	{
		Path archive = dossier.resolve("dossiers.zip");
		// The archive is written with java.util.zip so it holds a folder entry "factures/" at
		// position 1, ahead of the file at 2 and lisezmoi.txt at 3.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive.toFile())))
		{
			zip.putNextEntry(new ZipEntry("factures/"));
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry("factures/janvier.txt"));
			zip.write("F1;120\n".getBytes());
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry("lisezmoi.txt"));
			zip.write("Lisez-moi\n".getBytes());
			zip.closeEntry();
		}
		assertEquals(0, WDAPIZip.zipOuvre("POSITION", archive.toString()).getInt());
		try
		{
			assertEquals("factures/janvier.txt", WDAPIZip.zipExtraitChemin("POSITION", 2).getString());
			Path sortie = Files.createDirectory(dossier.resolve("sortie"));
			assertEquals(0, WDAPIZip.zipExtraitFichier("POSITION", new WDEntier(2), new WDChaine(sortie.toString())).getInt());
			assertEquals("F1;120\n", Files.readString(sortie.resolve("factures/janvier.txt")));
			// Only the entry at position 2 is extracted, so lisezmoi.txt must not appear.
			assertFalse(Files.exists(sortie.resolve("lisezmoi.txt")));
		}
		finally
		{
			WDAPIZip.zipFerme("POSITION");
		}
	}
}
