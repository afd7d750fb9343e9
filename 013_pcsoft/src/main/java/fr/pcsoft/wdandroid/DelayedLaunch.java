/*
 * Runnable that calls the launcher's main() and, once main() returns, finishes that activity.
 */
package fr.pcsoft.wdandroid;

class DelayedLaunch implements Runnable{

	final WDAbstractLanceur launcher;
	
	DelayedLaunch(WDAbstractLanceur launcher){
		this.launcher=launcher;
	}
	
	@Override
	public void run(){
		this.launcher.main();
		this.launcher.finish();
	}
}
