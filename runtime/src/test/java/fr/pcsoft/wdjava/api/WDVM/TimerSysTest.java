/*
 * Starts system timers through WDAPIVM on a procedure named by a string. Each tick is seen through
 * a queue that the class Minuteur exposes in a static field, and the tests check that ticks carry
 * the timer's identifier and that finTimerSys stops them.
 */
package fr.pcsoft.wdjava.api.WDVM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** TimerSys and FinTimerSys on 015's TimerManager: the procedure runs every period, knowing its timer, until FinTimerSys. */
class TimerSysTest
{
	@Test
	void leTimerAppelleSaProcedureJusquaFinTimerSys() throws Exception
	{
		new WDProjet();
		// Minuteur is found by name at run time, so its queue is read by reflection.
		@SuppressWarnings("unchecked")
		LinkedBlockingQueue<Integer> tics = (LinkedBlockingQueue<Integer>) Class.forName("Minuteur").getDeclaredField("tics").get(null);
		int id = WDAPIVM.timerSys(new WDChaine("Minuteur.tic"), 5).getInt();
		assertEquals(id, tics.poll(5, TimeUnit.SECONDS));
		assertEquals(id, tics.poll(5, TimeUnit.SECONDS));
		WDAPIVM.finTimerSys(id);
		// The pause lets a tick already under way land before the queue is cleared, so any later
		// value means the timer still runs.
		Thread.sleep(200);
		tics.clear();
		assertNull(tics.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	void unTimerRelanceSousLeMemeIdentifiantRemplaceLAncien() throws Exception
	{
		new WDProjet();
		WDAPIVM.timerSys(new WDChaine("Minuteur.tic"), 5, 4242);
		WDAPIVM.timerSys(new WDChaine("Minuteur.tic"), 5, 4242);
		WDAPIVM.finTimerSys(4242);
		// Two starts under 4242 and one end leave nothing to remove, so the second start replaced
		// the first.
		assertNull(WDAPIVM.supprimerTimer(4242));
	}
}
