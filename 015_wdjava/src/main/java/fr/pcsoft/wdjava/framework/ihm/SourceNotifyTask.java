/*
 * Runnable that calls appelPCode(17) on the handler's source field, doing nothing if there is no
 * champSource when it runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SourceNotifyTask
	implements Runnable
{

	SourceNotifyTask(ChampSourceHandler handler)
	{
		super();
		owner = handler;
	}

	public void run()
	{
		if(owner.champSource != null)
            owner.champSource.appelPCode(17);
	}

	final ChampSourceHandler owner;
}
