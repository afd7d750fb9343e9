package fr.pcsoft.wdjava.notification;

import android.app.Notification;

/**
 * Interface de récupération des notifications
 */
public interface NotificationSource {

    public int getCount();

    public Notification getNotification(int pTypeNotif);
}
