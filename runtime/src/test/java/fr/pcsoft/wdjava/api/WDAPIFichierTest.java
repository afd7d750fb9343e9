package fr.pcsoft.wdjava.api;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The text-file functions BP4JAVA's start (local.dat), imports and day-end files rest on: a created
 * file written line by line, appended to (mode 2563), read back line by line up to EOT; a missing
 * file opened for reading gives -1, as does the size of a missing file.
 */
class WDAPIFichierTest
{
	@Test
	void linesWrittenAndAppendedAreReadBackUpToEot(@TempDir Path dir)
	{
		String f = dir.resolve("local.dat").toString();
		int h = WDAPIFichier.fCree(f).getInt();
		assertTrue(WDAPIFichier.fEcritLigne(h, "/data/bp").getBoolean());
		WDAPIFichier.fFerme(h);
		h = WDAPIFichier.fOuvre(f, 2563).getInt();
		assertEquals(4, WDAPIFichier.fEcrit(h, new fr.pcsoft.wdjava.core.types.WDChaine("next")).getInt());
		WDAPIFichier.fFerme(h);
		assertEquals(14, WDAPIFichier.fTaille(f).getInt());
		h = WDAPIFichier.fOuvre(f, 0).getInt();
		assertEquals("/data/bp", WDAPIFichier.fLitLigne(h).getString());
		assertEquals("next", WDAPIFichier.fLitLigne(h).getString());
		assertEquals("\u0004", WDAPIFichier.fLitLigne(h).getString());
		WDAPIFichier.fFerme(h);
		assertEquals(-1, WDAPIFichier.fOuvre(dir.resolve("none.dat").toString(), 1).getInt());
		assertEquals(-1, WDAPIFichier.fTaille(dir.resolve("none.dat").toString()).getInt());
	}

	@Test
	void recursiveDirectoryRemovalDeletesTheFilesInside(@TempDir Path dir) throws Exception
	{
		Path rep = java.nio.file.Files.createDirectories(dir.resolve("rep/sous"));
		java.nio.file.Files.writeString(rep.resolve("a.txt"), "a");
		assertTrue(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepSupprime(dir.resolve("rep").toString(), 1).getBoolean());
		assertFalse(java.nio.file.Files.exists(dir.resolve("rep")));
	}
}
