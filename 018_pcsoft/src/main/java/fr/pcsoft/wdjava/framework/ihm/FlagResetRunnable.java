package fr.pcsoft.wdjava.framework.ihm;

/**
 * classe qui permet de remettre le flag à false dans le EDT
 */
class FlagResetRunnable implements Runnable
{
	final private WDInternalFrame ref;
	FlagResetRunnable(WDInternalFrame wdInternalFrame)
	{
		ref = wdInternalFrame;
	}
	
	
	/**
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		// On remet le flag
		ref.editionSuspendue = false;
	}
	
};
