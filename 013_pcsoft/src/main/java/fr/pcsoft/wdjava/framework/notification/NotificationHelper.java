package fr.pcsoft.wdjava.framework.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Utilitaire fournissant l'interface pour l'affichage des notifications ! 
 */
public class NotificationHelper {
    // Clés de déchiffrement des chaînes (déclarées avant leur utilisation)
    private static final int[] BYTES = {105, 115, 22, 109, 37};
    private static final int BYTE_2 = 37;

    static final String tag = decodeString(xorChars(""));
    /**
     * Identifiant interne de la notification LED. Cet identifiant est utilisé
     * pour l'afficher et l'occulter.
     */
    private final static int NOTIFICATION_ID = -5182;
    
    private static final String[] strings;
    static {
    	final String[] strings2 = new String[4];
    	strings2[0] = decodeString(xorChars(""));
    	strings2[1] = decodeString(xorChars(""));
    	strings2[2] = decodeString(xorChars(""));
    	strings2[3] = decodeString(xorChars(""));
    	strings = strings2;
    }
    /**
     * Récepteur permettant de récevoir les évènements
     * de notification (ie clic).
     */
    private static BroadcastReceiver receiver = null;
	static{
		// On s'enregistre afin d'être notifié lors de la fermeture du projet
		// on pourra ainsi fermer les notifications éventuellement affichées
		// et déconnecter le récepteur
		WDProjet.getInstance().ajouterEcouteurFermeture(new NotificationCloseListener());
	}

	/**
	 * Fourni l'interface NotificationManager associée à l'application.
	 * @return NotificationManager
	 * @throws NotificationException si le service n'est pas disponible
	 */
	final static NotificationManager getNotificationManager() throws NotificationException{
		NotificationManager nm = (NotificationManager)ActiviteContext.getContexte().getSystemService(strings[3]);
		if(nm == null){
			throw new NotificationException(WDMSG.getMessage(strings[2]));
		}
		return nm;
	}
	
	/**
	 * Réinitialise les notifications gérées (destruction des récepteurs, etc)
	 */
	static final void reset(){
		try {
			// On ferme toutes les notifications restantes (au cas où)
			getNotificationManager().cancelAll();
		} catch (NotificationException e) {
			// Attention on ne peut pas faire grand chose ici !
		}
		// On déconnecte le récepteur pour la notification
		if(receiver != null){
			// On supprime le récepteur de notification qui ne reçoit donc plus de clic
			ActiviteContext.getContexte().getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}
	}
	/**
	 * Permet d'afficher une WDNotification.<br>
	 * Si la notification a déjà un identifiant, elle est simplement mise à jour.
	 * @param p_notification
	 */
	public final static void showNotification(WDNotification p_notification) throws NotificationException{
		if(p_notification.getId()!=-1){
			updateNotification(p_notification);
		}else{
			NotificationManager nm = getNotificationManager();
			String _actionId = p_notification.show();
			ensureReceiver();
			// on positionne le récepteur correspondant à la notification
			ActiviteContext.getContexte().getApplicationContext().registerReceiver(receiver, new IntentFilter(_actionId));
			// On affiche la notification
			nm.notify(p_notification.getId(), p_notification.getNotification());
		}
	}

	/**
	 * Permet de <u>mettre à jour</u> une notification status bar existante et
	 * affichée.
	 * @param p_notification
	 * @throws NotificationException
	 */
	public final static void updateNotification(WDNotification p_notification) throws NotificationException{
		if(p_notification.getId()!=-1){
			NotificationManager nm = getNotificationManager();
			// On laisse la notification se mettre à jour
			p_notification.show();
			// On affiche le message
			nm.notify(p_notification.getId(), p_notification.getNotification());
		}else{
			throw new NotificationException(WDMSG.getMessage(strings[0]));
		}
	}
	
	/**
	 * Ferme (annule) une notification
	 * @param p_notification
	 * @throws NotificationException
	 */
	public final static void cancelNotification(WDNotification p_notification) throws NotificationException{
		if(p_notification.getId()!=-1){
			NotificationManager nm = getNotificationManager();
			// On ferme la notification
			nm.cancel(p_notification.getId());
		}else{
			throw new NotificationException(WDMSG.getMessage(strings[0]));
		}
	}

	/**
	 * Crée si besoin le récepteur permettant d'intercepter les notifications (ie les clic sur les notifications)
	 * et d'y attacher un comportement idoine.
	 */
	private static void ensureReceiver(){
		if(receiver==null){
			receiver = new NotificationReceiver();
		}
	}
	
	/**
	 * Fait clignoter la LED associée à l'equipement s'il est disponible (si la LED
	 * existe et si le terminal la supporte).
	 * @param p_couleurARGB
	 * 		Couleur au format A RGB où A est la transparence (qui ne sera pas prise en compte). 
	 * @param p_dureeMs
	 * 		Durée du clignotement de la LED exprimée en millisecondes.<br>
	 * @param p_clignotement
	 * 		Indique si la LED fera un clignotement (true) ou est allumée en fixe (false).
	 */
	public final static void notifyLed(int p_couleurARGB, int p_dureeMs, boolean p_clignotement){
		try {
			NotificationManager nm = getNotificationManager();
			nm.cancel(NOTIFICATION_ID);
			Notification _ntkn = new Notification();
			_ntkn.ledARGB = ColorUtils.toARGB(p_couleurARGB);
			if(p_clignotement){
				// Clignotement de la LED
				_ntkn.ledOnMS = 300;
				_ntkn.ledOffMS = 300;
			}else{
				// Allumage fixe de la LED : ledOffMS à zéro
				_ntkn.ledOnMS = 300;
				_ntkn.ledOffMS = 0;
			}
			_ntkn.flags = Notification.FLAG_SHOW_LIGHTS;
			nm.notify(NOTIFICATION_ID, _ntkn);
			if(p_dureeMs>0){
				// Si la durée d'affichage est valide
				Handler handler = new Handler();
				handler.postDelayed(new LedCancelTask(), p_dureeMs);
			}
		} catch (NotificationException e) {
			ErrorLog.logException(strings[1], e);
		}
	}

	/**
	 * Cette méthode permet d'annuler toute tache de notification liée à la LED du téléphone.
	 */
	public final static void cancelLed(){
		try {
			NotificationManager nm = getNotificationManager();
			nm.cancel(NOTIFICATION_ID);
		} catch (NotificationException e) {
			ErrorLog.logException(strings[1], e);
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
