package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;

/**
 * Le traitement d'un tag que l'application donne à l'activité NFC (mode MODE_TAG_SELECT) : le tag
 * est rendu à l'application comme s'il venait d'être lu.
 */
final class NfcTagHelper
{
	private NfcTagHelper() {
	}

	static void traiterTag(NfcAdapter adapter, WDNFCManager.TagNFC tag, Activity activite) {
		if (tag == null)
			return;
		activite.setResult(Activity.RESULT_OK, new Intent().putExtra(WDNFCActivity.EXTRA_TAG, tag));
		activite.finish();
	}
}
