package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * Le handler du thread UI auquel on envoie les messages de fin (par leur identifiant) : un thread
 * attend l'un d'eux avec attendreMessage.
 */
public class HandlerUtils
{
	private static Handler handler = null;
	private static final Set<Integer> messagesRecus = new HashSet<Integer>();

	/**
	 * Synchronized so that two threads asking at once share one handler.
	 */
	public static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					synchronized (messagesRecus) {
						// A set of ids, so a message that arrives before attendreMessage is kept
						// and found later. Two arrivals of one id before it is awaited count as
						// one.
						messagesRecus.add(msg.what);
						messagesRecus.notifyAll();
					}
				}
			};
		}
		return handler;
	}

	/**
	 * Attend que le message d'identifiant donné soit arrivé au handler.
	 */
	public static void attendreMessage(int idMessage) throws InterruptedException {
		synchronized (messagesRecus) {
			// remove consumes the id, so each arrival ends one wait. The loop checks again after
			// wakeups for other ids. Must not run on the main thread, where the handler would
			// never get to add the id.
			while (!messagesRecus.remove(idMessage))
				messagesRecus.wait();
		}
	}
}
