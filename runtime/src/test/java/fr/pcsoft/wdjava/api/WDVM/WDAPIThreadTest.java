package fr.pcsoft.wdjava.api.WDVM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The thread functions (018's WDAPIThread on 014's framework.thread): a semaphore lets in as many
 * threads as its maximum, a signal wakes the thread that waits for it.
 */
class WDAPIThreadTest
{
	/**
	 * Runs the action on a new thread and waits for it, so the semaphore sees a thread other than
	 * the test's.
	 */
	private static boolean dansUnAutreThread(java.util.function.BooleanSupplier action) throws InterruptedException
	{
		boolean[] resultat = new boolean[1];
		Thread autre = new Thread(() -> resultat[0] = action.getAsBoolean());
		autre.start();
		autre.join();
		return resultat[0];
	}

	@Test
	void semaphoreEtSignal() throws Exception
	{
		WDAPIThread.semaphoreCree("SEM", 1);
		assertTrue(WDAPIThread.semaphoreDebut("SEM").getBoolean());
		// The maximum of 1 is held by this thread, so the other thread's 10-unit wait fails.
		assertFalse(dansUnAutreThread(() -> WDAPIThread.semaphoreDebut("SEM", 10).getBoolean()));
		assertEquals(0, WDAPIThread.semaphoreFin("SEM").getInt());
		assertTrue(dansUnAutreThread(() -> WDAPIThread.semaphoreDebut("SEM", 10).getBoolean()));
		WDAPIThread.semaphoreDetruit("SEM");

		WDAPIThread.signalCree("SIG");
		// Nothing has signalled yet, so the wait gives 0.
		assertEquals(0, WDAPIThread.signalAttend("SIG", 5).getInt());
		// Signals after 20 units, well inside the 500-unit wait below.
		new Thread(() -> {
			WDAPIThread.threadPause(20);
			WDAPIThread.signalModifie("SIG");
		}).start();
		assertEquals(1, WDAPIThread.signalAttend("SIG", 500).getInt());
		WDAPIThread.signalDetruit("SIG");
	}
}
