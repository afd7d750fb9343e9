package fr.pcsoft.wdjava.framework.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

final class NotificationReceiver extends BroadcastReceiver {
	// Clés de déchiffrement des chaînes (déclarées avant leur utilisation)
	private static final int[] BYTES = {122, 17, 44, 123, 88};
	private static final int BYTE_2 = 88;

	private static final String[] strings = {
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars(""))
	};

	public void onReceive(Context context, Intent intent) {
		WDNotification _notification = intent.getParcelableExtra(strings[2]);
		if(_notification!=null){
			int _action = intent.getIntExtra(strings[0], 0);
			switch(_action){
				case 1:{
					// Clic sur la notification
					// On effectue l'action associée
					boolean _suppressionAuto = _notification.isSuppressible();
					//on regarde si l'on doit éxecuter une callback
					String _code = _notification.getClickActionText();
					if(!_code.equals("")){
						WDCallback _proc = WDCallback.chercherProcedure(_code, -1);
						if(_proc==null){
							WDErreurManager.signalerErreur(WDMSG.formaterMessage(strings[4], _code));
						}
						// Le premier paramètre éventuel de la callback reçoit la notification
						WDObjet[] _parametres = new WDObjet[_proc.getNbParametre()];
						if(_proc.getNbParametre()>=1){
							_parametres[0] = _notification;
						}
						try{
							Object _resultat = _proc.executerProcedureCallback(_parametres, 0);
							// Sans résultat, la notification est supprimée ; sinon le résultat booléen indique
							// si l'on peut la supprimer
							_suppressionAuto = _resultat == null || (_resultat instanceof WDObjet && ((WDObjet) _resultat).getBoolean());
						}catch(Exception e){
							WDErreurManager.signalerErreur(e.getMessage());	
						}
					}
					// On détruit la notification si besoin
					if(_suppressionAuto){
						try {
							NotificationHelper.getNotificationManager().cancel(_notification.getId());
						} catch (NotificationException e) {
							WDErreurManager.signalerErreur(e.getMessage());
						}
					}
				}break;
				case 2:{
				}break;
				default:{
					ErrorLog.logError(strings[1] + _action + "");
				}
			}
		}else{
			ErrorLog.logError(strings[3]);
		}
	}
	 private static char[] xorChars(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= BYTE_2;
		}
		return charArray;
	}

	private static String decodeString(char[] charArray) {
		for (int i = 0, size = charArray.length; i < size; i++) {
			charArray[i] ^= BYTES[i % BYTES.length];
		}
		return new String(charArray).intern();
	}
}
