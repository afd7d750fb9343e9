package fr.pcsoft.wdjava.framework.ihm.activite;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.FenetrePrincipale;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.theme.ThemeManager;
import fr.pcsoft.wdjava.framework.ihm.view.UiThread;
import fr.pcsoft.wdjava.framework.ihm.widget.WaitDialog;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;

/**
 * Delegate class to handle Android Activity lifecycle events for a WDJava
 * activity holder.
 */
public class ActivityLifecycle
{
	// @formatter:off
	private static final String[] intentStrings = {
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
	};
	// @formatter:on
	private static final int actionBarFeature = 8; // Window.FEATURE_ACTION_BAR (8)

	/**
	 * Called on Activity.onCreate.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param savedInstanceState
	 *            - the saved instance state bundle (nullable)
	 */
	static final void onCreate(ActiviteHolder activite,
			Bundle savedInstanceState)
	{
		activite.onCreate(savedInstanceState);
		ActiviteContext.setCurrentActivity(activite.getActivite());
		Window wnd = activite.getActivite()
				.getWindow();
		WDFenetre wndMock = activite.getFenetre();
		ThemeManager.applyThemeForWindow(activite.getActivite(), wndMock);
		if (!wndMock.isMaximisee() || !wndMock.isAvecBarreDeTitre())
		{
			wnd.requestFeature(Window.FEATURE_NO_TITLE);
		}
		if (!wndMock.isMaximisee())
		{
			wnd.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			if (!wndMock.isAvecBarreSysteme())
			{
				wnd.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			if (wndMock.isAvecActionBarExt())
			{
				wnd.requestFeature(actionBarFeature);
			}
			else
			{
				wnd.requestFeature(Window.FEATURE_PROGRESS);
			}
		}
		wnd.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		UiThread.postToUiThread(new ActivityCreateTask(wndMock, activite));
	}
	
	/**
	 * Called on Activity.onStart.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onStart(ActiviteHolder activite)
	{
		activite.onStart();
		ActiviteContext.setCurrentActivity(activite.getActivite());
		WDFenetre wnd = activite.getFenetre();
		if (!activite.isRestarting())
		{
			UiThread.postToUiThread(new ActivityStartTask(wnd, activite));
		}
		else
		{
			activite.setRestarting(false);
		}
	}

	/**
	 * Called on Activity.onRestart.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onRestart(ActiviteHolder activite)
	{
		activite.setRestarting(true);
		activite.onRestart();
	}

	/**
	 * Called on Activity.onConfigurationChanged.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param newConfig
	 *            - the new configuration
	 */
	static final void onConfigurationChanged(ActiviteHolder activite,
			Configuration newConfig)
	{
		activite.onConfigurationChanged(newConfig);
		activite.getFenetre()
				.activity_OnConfigurationChanged();
	}

	/**
	 * Called on Activity.onResume.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onResume(ActiviteHolder activite)
	{
		activite.onResume();
		ActiviteContext.setCurrentActivity(activite.getActivite());
		UiThread.postToUiThread(new ActivityResumeTask(activite));
	}

	/**
	 * Called on Activity.onPause.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onPause(ActiviteHolder activite)
	{
		activite.onPause();
		activite.getFenetre()
				.activity_onPause(activite.getActivite());
	}

	/**
	 * Called on Activity.onStop.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onStop(ActiviteHolder activite)
	{
		WaitDialog.dismissForActivity(activite.getActivite());
		activite.onStop();
		UiThread.postToUiThread(new ActivityStopTask(activite));
	}

	/**
	 * Called on Activity.onDestroy.
	 * 
	 * @param activite
	 *            - the activity holder
	 */
	static final void onDestroy(ActiviteHolder activite)
	{
		activite.onDestroy();
		WDIndirection.notifFermetureFenetre(activite.getFenetre());
		activite.release();
	}

	/**
	 * Called on Activity.onCreateOptionsMenu.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param menu
	 *            - the options menu
	 * @return true if displayed
	 */
	static final boolean onCreateOptionsMenu(ActiviteHolder activite,
			Menu menu)
	{
		menu.clear();
		boolean ret = activite.onCreateOptionsMenu(menu);
		if (ret)
		{
			activite.getFenetre()
					.activity_onPrepareOptionsMenu(activite.getActivite(), menu);
		}
		return ret;
	}

	/**
	 * Called on Activity.onOptionsItemSelected.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param item
	 *            - the selected item
	 * @return true if handled
	 */
	static final boolean onOptionsItemSelected(ActiviteHolder activite,
			MenuItem item)
	{
		boolean ret = activite.onOptionsItemSelected(item);
		if (!ret)
		{
			activite.getFenetre()
					.activity_onOptionsItemSelected(activite.getActivite(), item);
		}
		return ret;
	}

	/**
	 * Called on Activity.onKeyDown.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param keyCode
	 *            - the key code
	 * @param event
	 *            - the key event
	 * @return true if handled
	 */
	static final boolean onKeyDown(ActiviteHolder activite,
			int keyCode,
			KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			WDFenetre wndMock = activite.getFenetre();
			if (wndMock.traiterLettreAppel(event))
			{
				return true;
			}
			if (event.getRepeatCount() == 0)
			{
				FenetrePrincipale mainWndMock = (FenetrePrincipale) wndMock;
				Champ button = mainWndMock.getBoutonAbandon();
				if (button != null && button.getCompPrincipal()
						.isShown() && button._getEtat() == 0)
				{
					button.appelPCode(18);
				}
				else
				{
					wndMock.ferme(true,true,null);
				}
				return true;
			}
			return false;
		}
		if (!activite.onKeyDown(keyCode,event))
		{
			if(activite.getFenetre().traiterLettreAppel(event))
			{
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Called on Activity.onActivityResult.
	 * 
	 * @param activite
	 *            - the activity holder
	 * @param requestCode
	 *            - the request code
	 * @param resultCode
	 *            - the result code
	 * @param data
	 *            - the intent data
	 */
	static final void onActivityResult(ActiviteHolder activite,
			int requestCode,
			int resultCode,
			Intent data)
	{
		activite.onActivityResult(requestCode,resultCode,data);
		String actionIntent = "";
		// Request codes of the activities started by the framework
		switch(requestCode)
		{
			case 4096:
				actionIntent = intentStrings[12];
				break;
			case 4097:
			case 4098:
				actionIntent = requestCode == 4097 ? intentStrings[2]
						: intentStrings[7];
				Uri image = data != null ? data.getData() : null;
				if (image != null)
				{
					data = new Intent();
					data.putExtra(intentStrings[6],image);
				}
				break;
			case 4099:
				actionIntent = intentStrings[8];
				break;
			case 4100:
				actionIntent = intentStrings[1];
				break;
			case 4101:
				actionIntent = intentStrings[4];
				if (data != null)
				{
					Uri fileUri = data.getData();
					data = new Intent(actionIntent);
					if (fileUri != null)
					{
						data.putExtra(intentStrings[11],ValueConverter.convert(fileUri.getLastPathSegment()));
					}
				}
				break;
			case 4102:
				actionIntent = intentStrings[10];
				break;
			case 4103:
				actionIntent = intentStrings[3];
				break;
			case 4104:
				actionIntent = intentStrings[9];
				Uri file = data != null ? data.getData() : null;
				if (file != null)
				{
					data = new Intent();
					data.putExtra(intentStrings[5],file);
				}
				break;
			default:
				break;
		}
		if (!actionIntent.equals(""))
		{
			if (data == null)
			{
				data = new Intent(actionIntent);
			}
			else
			{
				data.setAction(actionIntent);
			}
			data.putExtra(intentStrings[0],resultCode);
			activite.getActivite()
					.sendBroadcast(data);
		}
	}

	/**
	 * First decoding step of an encoded string.
	 * 
	 * @param	value	Encoded value.
	 * 
	 * @return	Corresponding characters.
	 */
	private static char[] xorChars(String value)
	{
		char[] result = value.toCharArray();
		if(result.length < 2)
		{
			result[0] ^= 0x16;
		}
		return result;
	}

	/**
	 * Decodes the given characters with a rotating xor key.
	 * 
	 * @param	encoded	Encoded characters.
	 * 
	 * @return	Decoded string.
	 */
	private static String decodeString(char[] encoded)
	{
		for (int i = 0; i < encoded.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 36;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 70;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 22;
					break;
			}
			encoded[i] = (char) (encoded[i] ^ key);
		}
		return new String(encoded).intern();
	}
}
