/*
 * Backs a timer entry with a Swing timer whose listener calls execute on every tick.
 */
package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public class SwingTimerEntry extends CallbackEntry
{
	private javax.swing.Timer timer;

	public SwingTimerEntry(int id, int duration,WDCallback procedure, WDFenetre fenetre)
	{
		super(id,duration,procedure,fenetre);
		// The duration is multiplied by 10 to give the Swing delay in milliseconds, so 50 gives
		// 500 ms.
		timer = new javax.swing.Timer(duration * 10, new TimerActionListener(this, procedure));
	}
	
	@Override
	public void detachWindow()
	{
	    super.detachWindow();
	    timer = null;
	}

	@Override
	public void start()
	{
	    timer.start();
	}

	@Override
	public void stop()
	{
	    timer.stop();
	    window = null;
	}
}
