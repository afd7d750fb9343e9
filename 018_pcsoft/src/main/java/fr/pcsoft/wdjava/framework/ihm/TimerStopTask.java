/*
 * Stops the field's timer when run and clears the reference, so a second run does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TimerStopTask implements  Runnable{
	TimerStopTask(ChampAvecTimer p_t){
		timer=p_t;
	}
	@Override
	public void run() {
		if(ChampAvecTimer.getTimer(timer)!=null) {
			ChampAvecTimer.getTimer(timer).stop();
			ChampAvecTimer.setTimer(timer,null);
		}
	}
	private final ChampAvecTimer timer;
}
