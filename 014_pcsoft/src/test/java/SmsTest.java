import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

import android.telephony.SmsManager;

import exemple.lanceur.ExempleLanceur;

/**
 * The SMS functions the example's main() calls: SMSEnvoie hands the structure's number and message to the device's
 * SmsManager, then waits for the sent report (the wait stops at the message loop: a non-fatal error); the inbox is read
 * with SMSNbMessage, SMSPremier and SMSSuivant.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsTest
{
	/** The device's inbox: two messages (the code's column names are hidden strings, so only the rows count). */
	static class Inbox extends BaseCursor
	{
		/**
		 * Starts before the first row, as a fresh cursor does.
		 */
		int position = -1;
		@Override public int getCount() { return 2; }
		@Override public int getPosition() { return position; }
		@Override public boolean moveToFirst() { position = 0; return true; }
		/**
		 * True only when arriving on rows 0 and 1, so a full walk reads exactly two messages.
		 */
		@Override public boolean moveToNext() { return ++position < 2; }
		@Override public boolean isBeforeFirst() { return position < 0; }
		@Override public boolean isAfterLast() { return position >= 2; }
		@Override public int getColumnIndex(String name) { return -1; }
		@Override public boolean isClosed() { return false; }
		@Override public void close() { }
	}

	@Test
	public void mainSendsAnSmsAndReadsTheInbox()
	{
		// Installed before setup() because main() reads the inbox while the activity is created.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(new Inbox());
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		// The shadow keeps the last text handed to SmsManager, whether or not a sent report
		// follows.
		ShadowSmsManager.TextSmsParams envoi = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("0612345678", envoi.getDestinationAddress());
		assertEquals("Bonjour", envoi.getText());
		// False even though the message was handed over: no sent report arrives.
		assertFalse(ExempleLanceur.smsEnvoye.getBoolean());
		assertTrue(ExempleLanceur.erreurSMS);
		assertEquals(2, ExempleLanceur.nbSMS.getInt());
		// SMSPremier and then SMSSuivant read both rows before moveToNext returns false.
		assertEquals(2, ExempleLanceur.smsLus);
	}
}
