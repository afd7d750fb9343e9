/*
 * Static helpers that post, update and cancel notifications through the NotificationManager of the
 * current activity. show has prepareNotification assign the id and build the notification's
 * broadcast action. It then records the click procedure for that id in clickActions, registers one
 * shared NotificationReceiver for that action and posts the notification. The receiver later reads
 * clickActions back by id. The LED-only notification uses its own fixed id, so posting it replaces
 * the previous one, and it can be switched off after a delay. A project-close listener registered
 * at class load cancels everything, clears the map and unregisters the receiver.
 */
package fr.pcsoft.wdjava.framework.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.SparseArray;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class NotificationHelper {
	static final String KEY_ONE =
			xorToString(xorChars(""));
	static final String KEY_THREE =
			xorToString(xorChars(""));
	static final String KEY_TWO =
			xorToString(xorChars(""));
	/**
	 * Values stored in the broadcast extra: the receiver treats TYPE_CLICK as a click and
	 * TYPE_DELETE as a dismissal.
	 */
	static final int TYPE_CLICK = 1;
	static final int TYPE_DELETE = 2;
	/**
	 * Looked up by index: 0 is the system service name, 1 the missing-manager message, 2 the LED
	 * log message and 3 the missing-id message.
	 */
	private final static String[] stringTable = new String[]{xorToString(xorChars("")),
			xorToString(xorChars("")),
			xorToString(xorChars("")),
			xorToString(xorChars("")),};

	/**
	 * Fixed id for the LED-only notification, so a new LED request replaces the old one and
	 * cancelLedLight can target it.
	 */
	private final static int LED_NOTIFICATION_ID = -5182;
	/**
	 * Shared switch read across this package to alter several branches; WDNotification's Parcel
	 * constructor toggles it when WDObjet.compteurEtat is nonzero.
	 */
	public static boolean compatFlag = false;
	/**
	 * Created lazily by initReceiver, registered once per shown action name, and unregistered only
	 * by cancelAllAndUnregister.
	 */
	private static BroadcastReceiver receiver = null;
	/**
	 * Maps each notification id to its click procedure name; show and update write it, cancel
	 * removes an entry and project close clears it.
	 */
	static final SparseArray<String> clickActions = new SparseArray<String>();

	static {
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseListener());
	}

	private static final NotificationManager getNotificationManager()
			throws NotificationException {
		Context mContext = ActiviteContext.getActiviteCourante();
		NotificationManager notificationManager =
				(NotificationManager) mContext.getSystemService(stringTable[0]);
		// Throwing here lets every caller use the returned manager without a null check.
		if (notificationManager == null) {
			throw new NotificationException(WDMSG.getFormattedMessage(stringTable[1]));
		}
		return notificationManager;
	}

	/**
	 * A failure to get the manager is swallowed, so the map and the receiver are still reset on
	 * project close.
	 */
	private static final void cancelAllAndUnregister() {
		try {
			NotificationManager notificationManager = getNotificationManager();
			notificationManager.cancelAll();
		} catch (NotificationException ex) {
		}
		clickActions.clear();
		if (receiver != null) {
			Context mContext = ActiviteContext.getActiviteCourante();
			mContext.getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * A notification whose id is not -1 was already posted, so it is only updated; unless
	 * compatFlag is set, no second receiver registration happens.
	 */
	public final static void show(WDNotification notification)
			throws NotificationException {
		boolean bAsm = NotificationHelper.compatFlag;
		if (notification.getId() != -1) {
			update(notification);
			if (!bAsm) return;
		}

		NotificationManager manager = getNotificationManager();
		String actionName = notification.prepareNotification();
		// This must follow prepareNotification, because on a first show the id is still -1 and
		// only becomes a fresh project identifier there.
		clickActions.put(notification.getId(), notification.getActionName());
		initReceiver();
		Context mContext = ActiviteContext.getActiviteCourante();
		// Registered on the application context, matching the unregister call in
		// cancelAllAndUnregister.
		mContext.getApplicationContext().registerReceiver(receiver, new IntentFilter(actionName));

		manager.notify(notification.getId(), notification.getNotification());
	}

	public final static void update(WDNotification notification)
			throws NotificationException {
		if (notification.getId() == -1) {
			throw new NotificationException(WDMSG.getFormattedMessage(stringTable[3]));
		}
		NotificationManager manager = getNotificationManager();
		notification.prepareNotification();
		clickActions.put(notification.getId(), notification.getActionName());
		manager.notify(notification.getId(), notification.getNotification());
	}

	public final static void cancel(WDNotification notification)
			throws NotificationException {
		if (notification.getId() == -1) {
			throw new NotificationException(WDMSG.getFormattedMessage(stringTable[3]));
		}
		NotificationManager manager = getNotificationManager();
		manager.cancel(notification.getId());
		clickActions.remove(notification.getId());
	}

	private final static void initReceiver() {
		if (receiver == null) receiver = new NotificationReceiver();
	}

	/**
	 * couleur goes through ColorUtils; duree is in milliseconds, and 0 or less keeps the light on
	 * until cancelLedLight. new Handler() binds to the calling thread's Looper, so this must run
	 * on a thread that has one.
	 */
	public final static void showLedLight(int couleur, int duree,
	                                      boolean clignotant) {
		try {
			NotificationManager manager = getNotificationManager();
			manager.cancel(LED_NOTIFICATION_ID);
			Notification notification = new Notification();
			notification.ledARGB = ColorUtils.obtenirEntier(couleur);
			if (clignotant) {
				// Blinking is 300 ms on and 300 ms off; with compatFlag, or when not blinking, the
				// off time is 0.
				notification.ledOnMS = 300;
				notification.ledOffMS = 300;
				if (compatFlag) {
					notification.ledOnMS = 300;
					notification.ledOffMS = 0;
				}
			} else {
				notification.ledOnMS = 300;
				notification.ledOffMS = 0;
			}
			notification.flags = Notification.FLAG_SHOW_LIGHTS;
			manager.notify(LED_NOTIFICATION_ID, notification);
			if (duree > 0) {
				Handler handler = new Handler();
				handler.postDelayed(new CancelLedTask(), duree);
			}
		} catch (NotificationException ex) {
			// LED failures are only logged, never propagated to the caller.
			DebugLog.logError(stringTable[2], ex);
		}
	}

	public final static void cancelLedLight() {
		try {
			NotificationManager manager = getNotificationManager();
			manager.cancel(LED_NOTIFICATION_ID);
		} catch (NotificationException ex) {
			DebugLog.logError(stringTable[2], ex);
		}
	}

	static void onProjectClose() {
		cancelAllAndUnregister();
	}

	/**
	 * Gives NotificationReceiver access to the manager so it can cancel a notification after a
	 * click.
	 */
	static NotificationManager getManager() throws NotificationException {
		return getNotificationManager();
	}

	/**
	 * Only a one-character string has its character flipped with 'x'; any other length is returned
	 * unchanged.
	 */
	private static char[] xorChars(String param) {
		final char[] chars = param.toCharArray();
		if (chars.length > 0 && chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'x');
		}

		return chars;
	}

	/**
	 * Flips each character with a key chosen by its index modulo 5, writing back into the given
	 * array, and returns the interned string.
	 */
	private static String xorToString(final char[] pChar) {
		final int j = pChar.length;
		char[] chars = pChar;

		int i = 0;
		while (i < j) {
			char c = chars[i];
			c ^= i % 5 == 0 ? 'n' : (i % 5 == 1 ? 'y' : (i % 5 == 2 ? 27 : (i % 5 == 3 ? 'u' : 'x')));

			chars[i] = c;
			i++;
		}

		String s = new String(chars);
		return s.intern();
	}
}
