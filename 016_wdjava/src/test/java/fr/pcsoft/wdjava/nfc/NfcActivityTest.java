package fr.pcsoft.wdjava.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import fr.pcsoft.wdjava.exemple.ExempleActivity;

/**
 * The NFC activity (declared by the example's manifest), opened as the runtime's intent asks from
 * the example's window: it waits for a tag with the foreground dispatch while it shows, the tag
 * intents it compares are hidden names (a discovered tag starts no read), and it answers cancelled
 * on back, or without NFC hardware at once.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcActivityTest
{
	@Test
	public void theNfcActivityWaitsForATagAndAnswers() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		// NFC must be reported before the activity is built, or the activity ends at once.
		shadowOf(fenetre.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		Intent ouverture = WDNFCActivity.creerIntent(fenetre);
		ActivityController<WDNFCActivity> nfc = Robolectric.buildActivity(WDNFCActivity.class, ouverture).setup();
		WDNFCActivity activite = nfc.get();
		ShadowNfcAdapter adaptateur = shadowOf(NfcAdapter.getDefaultAdapter(activite));
		// Foreground dispatch is on while the activity is resumed.
		assertSame(activite, adaptateur.getEnabledActivity());
		assertFalse(activite.isFinishing());

		Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag());
		nfc.newIntent(tag);
		// A discovered tag starts no read task.
		assertEquals(null, activite.task);

		nfc.pause();
		// Pausing turns the foreground dispatch off again.
		assertSame(activite, adaptateur.getDisabledActivity());
		activite.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activite).getResultCode());
		assertTrue(activite.isFinishing());

		// Without hardware the activity answers RESULT_FIRST_USER and finishes during setup.
		ShadowNfcAdapter.setNfcHardwareExists(false);
		WDNFCActivity sansNfc = Robolectric.buildActivity(WDNFCActivity.class, ouverture).setup().get();
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(sansNfc).getResultCode());
		assertTrue(sansNfc.isFinishing());
	}
}
