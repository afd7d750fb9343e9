package fr.pcsoft.wdjava.framework.ihm;

/** 
 * <p>Ce runnable est utilisé pour réaliser l'action différée de la fermeture de la fenêtre associée.
 */
class FrameDisposer implements Runnable
{
	final ContainerHolder parent;
	FrameDisposer(ContainerHolder p_parent)
	{
		parent=p_parent;
	}
	
	@Override
	public void run()
	{
		if(parent.owner.frame!=null)
		{
			parent.owner.frame.dispose();
			parent.owner.frame=null;
		}
	}

}
