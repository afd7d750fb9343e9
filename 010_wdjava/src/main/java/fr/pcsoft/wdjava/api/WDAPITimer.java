package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.AppelProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * TimerSys / FinTimerSys : une procédure appelée par son nom à intervalle régulier (en centièmes de
 * seconde), sur le fil des événements : une procédure locale de la fenêtre qui lance le timer, sinon
 * une procédure globale du projet.
 */
public class WDAPITimer
{
	/**
	 * Guarded by its own lock. Numbers start at 1 and are never reused.
	 */
	private static final Map<Integer, Timer> timers = new HashMap<Integer, Timer>();
	private static int dernierTimer = 0;

	public static WDEntier timerSys(WDObjet procedure, int delai)
	{
		final String nom = procedure.getString();
		final FenetreChamp fenetre = FenetreChamp.getFenetreEnCours();
		// The delay is in hundredths of a second: 5 gives 50 ms, and 0 or less gives 1 ms. The
		// window is captured when the timer starts.
		Timer t = new Timer(Math.max(1, delai * 10), e -> appeler(fenetre, nom));
		int numero;
		synchronized (timers)
		{
			numero = ++dernierTimer;
			timers.put(numero, t);
		}
		// A Swing Timer fires on the event thread.
		t.start();
		return new WDEntier(numero);
	}

	public static void finTimerSys(int numero)
	{
		Timer t;
		synchronized (timers)
		{
			// An unknown or already stopped number does nothing.
			t = timers.remove(numero);
		}
		if (t != null)
			t.stop();
	}

	private static void appeler(Object fenetre, String nom)
	{
		if (fenetre != null)
			for (Method m : fenetre.getClass().getMethods())
				if (m.getName().equalsIgnoreCase("fWD_" + nom) && m.getParameterCount() == 0)
				{
					try
					{
						m.invoke(fenetre);
					}
					catch (ReflectiveOperationException e)
					{
						// A failing procedure, wrapped as InvocationTargetException, is rethrown
						// unchecked on the event thread.
						throw new IllegalStateException(e);
					}
					return;
				}
		AppelProcedure.appeler(nom, new WDObjet[0]);
	}
}
