import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.concurrent.LinkedBlockingQueue;

/** The procedure that WDAPIPortTest gives sEvenement, found by its qualified name as a project's procedure set. */
public class PortEvenements
{
	public static final LinkedBlockingQueue<String> recus = new LinkedBlockingQueue<>();

	public static void recu(WDObjet port, WDObjet evenement)
	{
		// Recorded as port/event; the blocking queue lets the test wait for each event.
		recus.add(port.getString() + "/" + evenement.getString());
	}
}
