/*
 * Calls the runtime's shared miscellaneous functions as static methods and checks their results
 * through the returned values' getters. The first two tests set up the example window first, which
 * makes it the runtime's current activity, before using the clipboard and starting another
 * activity. The conversion test needs no window.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.exemple.ExempleActivity;

/** The miscellaneous functions a generated application calls, on the example's window. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDiversSTDTest
{
	@Test
	public void theClipboardHoldsWhatTheApplicationPutsThere() {
		// Setting up the window makes it the runtime's current activity; the clipboard calls then
		// run with it in place.
		Robolectric.buildActivity(ExempleActivity.class).setup();
		assertTrue(WDAPIDiversSTD_Commun.versPressePapier(new WDChaine("copié")).getBoolean());
		assertEquals("copié", WDAPIDiversSTD_Commun.pressePapier().getString());
		assertTrue(WDAPIDiversSTD_Commun.pressePapierFormat(1).getBoolean());
	}

	@Test
	public void theAssociatedApplicationIsAskedToViewTheFile() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		// The URL ends in .pdf and the started intent carries application/pdf, so the type is
		// worked out from the file's extension.
		assertTrue(WDAPIDiversSTD_Commun.lanceAppliAssociee("https://example.org/notice.pdf").getBoolean());
		// Robolectric records started activities instead of launching them; the next one is the
		// viewing request just made.
		Intent demande = shadowOf(fenetre).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, demande.getAction());
		assertEquals("https://example.org/notice.pdf", demande.getDataString());
		assertEquals("application/pdf", demande.getType());
	}

	@Test
	public void conversionsCompressionAndIdentifiers() {
		// 255 is FF, padded with zeros on the left to the 4 digits asked, giving 00FF; the digits
		// come out upper case.
		assertEquals("00FF", WDAPIDiversSTD_Commun.entierVersHexa(new WDEntier4(255), 4).getString());
		assertEquals(255, WDAPIDiversSTD_Commun.hexaVersEntier("FF").getInt());
		byte[] octets = {1, 2, (byte) 0xAB};
		assertEquals("0102AB", WDAPIDiversSTD_Commun.bufferVersHexa(new WDBuffer(octets)).getString());
		assertArrayEquals(octets, WDAPIDiversSTD_Commun.hexaVersBuffer("0102AB").getDonneeBinaire());
		// The bytes are read little-endian as a signed 32-bit value: FE FF FF FF is 0xFFFFFFFE,
		// which is -2.
		assertEquals(-2, WDAPIDiversSTD_Commun.bufferVersEntier(new WDBuffer(new byte[] {(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF})).getLong());
		// 00 00 C0 3F read little-endian is 0x3FC00000, the IEEE 754 single-precision pattern of
		// 1.5, so the comparison can be exact with a delta of 0.
		assertEquals(1.5, WDAPIDiversSTD_Commun.bufferVersReel(new WDBuffer(new byte[] {0, 0, (byte) 0xC0, 0x3F})).getDouble(), 0);

		byte[] texte = "abcabcabcabcabcabcabcabc".getBytes();
		// The input is highly repetitive, so the compressed buffer must come out shorter;
		// decompressing it gives the original bytes back.
		WDBuffer compresse = (WDBuffer) WDAPIDiversSTD_Commun.compresse(new WDBuffer(texte), -2);
		assertTrue(compresse.getDonneeBinaire().length < texte.length);
		assertArrayEquals(texte, WDAPIDiversSTD_Commun.decompresse(compresse).getDonneeBinaire());

		// The colour value keeps red in its lowest byte: #FF0000 gives 0x0000FF, and rvbVersHTML
		// turns it back.
		assertEquals(0x0000FF, WDAPIDiversSTD_Commun.htmlVersRVB("#FF0000").getInt());
		assertEquals("#FF0000", WDAPIDiversSTD_Commun.rvbVersHTML(0x0000FF).getString());
		assertEquals("/docs/page.html?id=3", WDAPIDiversSTD_Commun.urlExtraitChemin("https://example.org/docs/page.html?id=3", 1).getString());

		String uuid = WDAPIDiversSTD_Commun.donneUUID().getString();
		// Lower-case hex in the 8-4-4-4-12 layout; the 256-bit form is 64 lower-case hex digits,
		// and two calls give different values.
		assertTrue(uuid.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
		String uuid256 = WDAPIDiversSTD_Commun.donneUUID256().getString();
		assertTrue(uuid256.matches("[0-9a-f]{64}"));
		assertNotEquals(uuid256, WDAPIDiversSTD_Commun.donneUUID256().getString());
		// The GUID form wraps the 36-character layout in braces.
		assertTrue(WDAPIDiversSTD_Commun.donneGUID().getString().matches("\\{[0-9a-f-]{36}\\}"));

		int tirage = WDAPIDiversSTD_Commun.hasard(3, 5).getInt();
		// Both bounds can be drawn: 3 and 5 are inclusive.
		assertTrue(tirage >= 3 && tirage <= 5);
		assertEquals(8, WDAPIDiversSTD_Commun.genereMotdePasse(8).getString().length());
	}
}
