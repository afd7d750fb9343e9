import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

import java.util.concurrent.LinkedBlockingQueue;

/** The procedure that TimerSysTest gives TimerSys, found by its qualified name as a project's procedure set: it notes the timer that runs it. */
public class Minuteur
{
	public static final LinkedBlockingQueue<Integer> tics = new LinkedBlockingQueue<>();

	public static void tic()
	{
		// timerSys() inside the procedure gives the number of the timer running it.
		tics.add(WDAPIVM.timerSys().getInt());
	}
}
