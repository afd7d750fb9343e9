/*
 * Prints a title word, two lines and, after a page break, a fourth line to a PDF. It then extracts
 * the text with pdftotext -layout and checks the order and the pages. Fonts 1 and 5 are created
 * first. Font, X and Y codes are concatenated in front of each text so the print functions apply
 * them.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The print functions FEN_Impression's dossier rests on: fonts and positions in the printed text,
 * a word then the rest of its line, a page break, the PDF read back with pdftotext.
 */
class WDAPIPrintTest
{
	@Test
	void theLinesGoToThePdfInOrderAndAPageBreakStartsAPage(@TempDir Path dir) throws Exception
	{
		File pdf = dir.resolve("Dossier Dupont.pdf").toFile();
		WDAPIPrint.iCreePolice(1, 22, 8, "Trebuchet Ms");
		WDAPIPrint.iCreePolice(5, 9, 1, "Trebuchet Ms", 8388608);
		// The destination is chosen before anything is printed, and iFinImprime ends the job so
		// the file is complete for reading.
		WDAPIPrint.iDestination(10006, pdf.getPath());
		WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Dossier Conseil").getString());
		WDAPIPrint.iImprime(WDAPIPrint.iPolice(5).opPlus(" Emprunteurs : Dupont").getString());
		WDAPIPrint.iImprime(WDAPIPrint.iPolice(5).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Montant emprunté : 150 000 €").getString());
		WDAPIPrint.iSautePage();
		WDAPIPrint.iImprime(WDAPIPrint.iPosX(30.0).opPlus(WDAPIPrint.iPosY(20.0)).opPlus("Tableau d'amortissement").getString());
		WDAPIPrint.iFinImprime();

		// Errors are merged into the output so a failing pdftotext shows its message in the
		// assertion.
		Process p = new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-").redirectErrorStream(true).start();
		String texte = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, p.waitFor(), texte);
		// pdftotext ends each page with a form feed. The (?s) flag lets .* span lines, which
		// checks that the title comes before the amount on page one.
		String[] pages = texte.split("\f");
		assertTrue(pages[0].matches("(?s).*Dossier Conseil.*Montant emprunté : 150 000 €.*"), pages[0]);
		assertTrue(pages[0].contains("Emprunteurs : Dupont"), pages[0]);
		assertTrue(pages[1].contains("Tableau d'amortissement"), texte);
		assertFalse(pages[0].contains("Tableau"), texte);
	}
}
