package fr.pcsoft.wdjava.framework.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

final class NotificationReceiver extends BroadcastReceiver {
	private static String[] stringTable = {xorToString(xorChars("")),
			xorToString(xorChars("")),
			xorToString(xorChars("")), xorToString(xorChars("")),
			xorToString(xorChars("")) };

	public void onReceive(Context context, Intent intent) {
		boolean bAsm = NotificationHelper.compatFlag;
		WDNotification notification =
				(WDNotification) intent.getParcelableExtra(stringTable[3]);
		if (notification != null) {
			int wdTypeEvent = intent.getIntExtra(stringTable[2], 0);
			callback:
			{
				typeInconnu:
				{
					switch (wdTypeEvent) {
						case NotificationHelper.TYPE_CLICK:
							break;
						case NotificationHelper.TYPE_DELETE:
							if (bAsm) break;
							break callback;
						default:
							break typeInconnu;
					}
					boolean bRemove = true;
					String actionName = NotificationHelper.clickActions.get(notification.getId());
					if (actionName == null) actionName = "";
					if (!actionName.equals("")) {
						WDCallback callback =
								WDCallback.chercherProcedure(actionName, -1);
						if (callback == null) {
							ErrorHandler.raise(WDMSG.formatMessage(stringTable[1], actionName));
						}
						WDObjet[] params = new WDObjet[callback.getNbParametre()];
						if (callback.getNbParametre() >= 1) params[0] = notification;
						try {
							Object result = callback.executerProcedureCallback(params, true);
							bRemove = (result == null) || ((result instanceof WDObjet) && ((WDObjet) result).getBoolean());
						} catch (Exception e) {
							ErrorHandler.raise(e.getMessage());
						}
					}
					if (bRemove == false) break callback;
					try {
						NotificationHelper.getManager().cancel(notification.getId());
						break callback;
					} catch (NotificationException ex) {
						ErrorHandler.raise(ex.getMessage());
						if (!bAsm) break callback;
					}
				}
				// Type d'evenement non gere
				DebugLog.logMessage(stringTable[4] + wdTypeEvent + "");
			}
			if (!bAsm) return;
		}
		DebugLog.logMessage(stringTable[0]);
	}

	private static char[] xorChars(String param) {
		final char[] chars = param.toCharArray();
		if (chars.length > 0 && chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'v');
		}

		return chars;
	}

	private static String xorToString(final char[] pChar) {
		final int j = pChar.length;
		char[] chars = pChar;

		int i = 0;
		while (i < j) {
			char c = chars[i];
			c ^= i % 5 == 0 ? 'Y' : (i % 5 == 1 ? '\u0004' : (i % 5 == 2 ? '}' : (i % 5 == 3 ? ']' : 'v')));

			chars[i] = c;
			i++;
		}

		String s = new String(chars);
		return s.intern();
	}
}
