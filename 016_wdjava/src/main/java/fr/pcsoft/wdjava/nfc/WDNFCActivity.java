/*
 * Dimmed activity without a title that shows an animation and a message while it waits for an NFC
 * tag, then reads or writes the tag and ends with a result code. The mode extra chooses the path.
 * In scan or write mode, the foreground dispatch set up in onResume delivers the tag to
 * onNewIntent, which starts a ReadTagTask or a WriteTagTask. In tag-select mode, onCreate hands
 * the tag from the intent to NfcTagHelper. The tasks do the tag I/O in the background, then call
 * setResult and finish. The shared task field stops a second tag from starting work while one task
 * runs, and onStop cancels that task.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.utils.StringUtils;

public class WDNFCActivity extends Activity
{
	public final static String EXTRA_TEXT = decodeString(prepareChars("")); //$NON-NLS-1$
	public final static String EXTRA_TAG = decodeString(prepareChars("")); //$NON-NLS-1$
	public final static String EXTRA_MODE = decodeString(prepareChars("")); //$NON-NLS-1$
	public final static int MODE_SCAN = 1;
	public final static int MODE_WRITE = 2;
	public final static int MODE_TAG_SELECT = 3;
	public final static int MODE_SCAN_ALT = 1;
	public final static int MODE_WRITE_ALT = 2;
	public final static int MODE_TAG_SELECT_ALT = 3;
	/**
	 * Null until a tag arrives. While it holds a task that is not cancelled, onNewIntent ignores
	 * further tags.
	 */
	AsyncTask task = null;
	private NfcAdapter nfcAdapter = null;

	private TextView messageView = null;
	private LinearLayout rootLayout = null;
	private ProgressBar progressBar = null;
	/**
	 * Read from EXTRA_MODE in onCreate. It stays MODE_SCAN when the intent or the extra is
	 * missing.
	 */
	private int mode = MODE_SCAN;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// FLAG_DIM_BEHIND together with a dimAmount of 0.8 darkens the screen behind this window.
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		WindowManager.LayoutParams lLayoutParams = getWindow().getAttributes();
		lLayoutParams.dimAmount = 0.8f;
		window.setAttributes(lLayoutParams);

		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView imageview = new ImageView(this);
		rootLayout.addView(imageview, params);

		// Looks up an animation resource by name in the app package. getIdentifier returns 0 when
		// the resource is absent, in which case the image stays empty and only a debug line is
		// logged.
		int lAnimId = getResources().getIdentifier(strings[8], strings[ 5], getPackageName());

		if (lAnimId > 0)
		{
			imageview.setBackgroundResource(lAnimId);
			// The cast assumes the resource found is an AnimationDrawable.
			AnimationDrawable frameAnimation = (AnimationDrawable)imageview.getBackground();
			frameAnimation.start();
		}
		else
		{
			DebugLog.log(strings[6]);
		}

		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
		progressBar.setIndeterminate(true);

		rootLayout.addView(progressBar, params);
		// Stays hidden until showMessage makes it visible.
		progressBar.setVisibility(View.GONE);

		Intent lIntent = getIntent();
		mode = lIntent != null ? lIntent.getIntExtra(EXTRA_MODE, MODE_SCAN) : MODE_SCAN;

		String lsMessage = lIntent != null ? lIntent.getStringExtra(strings[1]) : ""; //$NON-NLS-1$
		// When the intent brings no custom message, a default text is chosen by mode. A mode
		// outside the three cases leaves the message as it was.
		if (StringUtils.isEmpty(lsMessage))
		{
			switch (mode)
			{
			case MODE_SCAN:
				lsMessage = ErrorMessages.getMessage(strings[10]);
				break;
			case MODE_TAG_SELECT:
				lsMessage = ErrorMessages.getMessage(strings[9]);
				break;
			case MODE_WRITE:
				lsMessage = ErrorMessages.getMessage(strings[7]);
				break;
			}
		}

		messageView = new TextView(this);
		messageView.setGravity(Gravity.CENTER);
		messageView.setText(lsMessage);

		rootLayout.addView(messageView, params);

		setContentView(rootLayout);

		// Recherche du tag NFC et traitement
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);

		if (mode == MODE_TAG_SELECT)
		{
			// In tag-select mode the tag comes from the intent's EXTRA_TAG rather than from a
			// scan. This happens before the adapter check below.
			NfcTagHelper.traiterTag(nfcAdapter, (WDNFCManager.TagNFC)lIntent.getParcelableExtra(EXTRA_TAG), this);
		}

		// Without an NFC adapter the activity ends at once with RESULT_FIRST_USER, the same code
		// used for a failed read or write.
		if (nfcAdapter == null)
		{
			setResult(RESULT_FIRST_USER);
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Only drops references, because a running task has already been cancelled in onStop.
		task = null;
		nfcAdapter = null;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Mise en place de l'interception des tags
		if (nfcAdapter != null)
		{
			// The PendingIntent reopens this same activity with FLAG_ACTIVITY_SINGLE_TOP, so tag
			// intents arrive through onNewIntent instead of creating a new instance. FLAG_MUTABLE
			// lets the NFC system add the tag extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
			// Foreground dispatch is active only between onResume and onPause, while this activity
			// is in front.
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[] {new IntentFilter(strings[0])}, null);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		if (intent != null)
		{
			final String lsAction = intent.getAction();

			// Only intents carrying one of these three actions are handled; any other intent is
			// ignored.
			if (lsAction.equals(strings[3]) || lsAction.equals(strings[2]) || lsAction.equals(strings[0]))
			{
				// A tag presented while the previous task is still running is dropped.
				if (task != null && !task.isCancelled())
				{
					return;
				}

				Tag lTagNfc = (Tag)intent.getParcelableExtra(strings[ 4]);
				// Blocks the UI thread for 350 ms before any task starts.
				SystemClock.sleep(350);

				// Tag-select mode starts no task here, because its tag was handled in onCreate.
				if (mode == MODE_SCAN)
				{
					// Déclenchement de l'asyncTask suivant le mode de l'activité
					task = new ReadTagTask();
					task.execute(new Object[] {lTagNfc});
				}
				else if (mode == MODE_WRITE)
				{
					task = new WriteTagTask();
					// The data to write is the TagNFC sent as EXTRA_TAG in the launch intent, not
					// anything from the new intent.
					task.execute(new Object[] {lTagNfc, getIntent().getParcelableExtra(EXTRA_TAG)});
				}
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (nfcAdapter != null)
		{
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if (task != null && !task.isCancelled())
		{
			// cancel(true) interrupts the background thread. A cancelled AsyncTask does not run
			// onPostExecute, so no result is set there.
			task.cancel(true);
		}
	}

	/**
	 * Crée l'intent de lancement de l'activité NFC.
	 * 
	 * @return un intent définissant une activité NFC WL.
	 */
	public final static Intent creerIntent(Context context)
	{
		// SINGLE_TOP matches the flag on the foreground-dispatch PendingIntent. No mode is set
		// here, so onCreate uses MODE_SCAN unless the caller adds EXTRA_MODE. The message from
		// AppManager is attached only when it is not empty.
		Intent lIntent = new Intent(context, WDNFCActivity.class);
		lIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final String lsMessage = AppManager.getInstance().getMessageNFC();
		if (!StringUtils.isEmpty(lsMessage))
		{
			lIntent.putExtra(strings[1], lsMessage);
		}

		return lIntent;
	}

	final void showMessage(final String pMessage)
	{
		// Uses the views built in onCreate, so it is only valid after onCreate; it also makes the
		// progress bar visible.
		messageView.setText(pMessage);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * La lecture du tag présenté : son message NDEF est rendu à l'application (RESULT_OK avec le tag),
	 * ou RESULT_FIRST_USER si le tag n'a pu être lu.
	 */
	final class ReadTagTask extends AsyncTask<Object, Void, WDNFCManager.TagNFC>
	{
		@Override
		protected WDNFCManager.TagNFC doInBackground(Object... params) {
			// A null tag, or a tag without NDEF support, gives null and therefore
			// RESULT_FIRST_USER.
			Tag tag = (Tag)params[0];
			Ndef ndef = tag != null ? Ndef.get(tag) : null;
			if (ndef == null)
				return null;
			try {
				ndef.connect();
				// The inner finally closes the connection whether the read succeeds or throws. Any
				// exception, including one from close, is logged and turned into null.
				try {
					return new WDNFCManager.TagNFC(tag.getId(), ndef.getNdefMessage());
				}
				finally {
					ndef.close();
				}
			}
			catch (Exception e) {
				DebugLog.logError(e.getMessage(), e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(WDNFCManager.TagNFC tag) {
			// The tag id and the NDEF message go back to the caller as EXTRA_TAG in the result
			// intent.
			if (tag != null)
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_TAG, tag));
			else
				setResult(RESULT_FIRST_USER);
			finish();
		}
	}

	/**
	 * L'écriture sur le tag présenté du message du tag que l'application donne : RESULT_OK une fois
	 * écrit, RESULT_FIRST_USER sinon.
	 */
	final class WriteTagTask extends AsyncTask<Object, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(Object... params) {
			Tag tag = (Tag)params[0];
			WDNFCManager.TagNFC donnees = (WDNFCManager.TagNFC)params[1];
			Ndef ndef = tag != null ? Ndef.get(tag) : null;
			// Gives up before connecting when the tag has no NDEF support or there is no message
			// to write.
			if (ndef == null || donnees == null || donnees.getMessage() == null)
				return Boolean.FALSE;
			try {
				ndef.connect();
				// Close runs in finally. An exception from connect, write or close is logged and
				// reported as FALSE.
				try {
					ndef.writeNdefMessage(donnees.getMessage());
					return Boolean.TRUE;
				}
				finally {
					ndef.close();
				}
			}
			catch (Exception e) {
				DebugLog.logError(e.getMessage(), e);
				return Boolean.FALSE;
			}
		}

		@Override
		protected void onPostExecute(Boolean ecrit) {
			// ecrit is never null here, because doInBackground returns only TRUE or FALSE.
			setResult(ecrit ? RESULT_OK : RESULT_FIRST_USER);
			finish();
		}
	}

	private static char[] prepareChars(String value) {
		char c[] = value.toCharArray();
		if (c.length<2 && c.length>0) { c[0] ^= 0x60; }
		return c;
	}

	private static String decodeString(char[] value) {
		final int n = value.length;
		for (int i = 0; i < n; i++) {
			char c = value[i];
			switch (i%5) {
				case 0: c ^= 0x1E; break;
				case 1: c ^= 0x4F; break;
				case 2: c ^= 0x75; break;
				case 3: c ^= 0x57; break;
				default: c ^= 0x60; break;
			}
			value[i] = c;
		}
		return (new String(value)).intern();
	}

	private static final String[] strings = {decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")), //$NON-NLS-1$
																					 decodeString(prepareChars("")) //$NON-NLS-1$
																	};

}
