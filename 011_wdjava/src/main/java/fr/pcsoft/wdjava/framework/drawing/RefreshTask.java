/*
 * Runnable queued on the Swing event thread, where it repaints its WaitDialog.
 */
package fr.pcsoft.wdjava.framework.drawing;

class RefreshTask
	implements
		Runnable
{
	private final WaitDialog owner;

	RefreshTask(WaitDialog _owner)
	{
		owner = _owner;
	}

	public void run()
	{
		owner.repaint();
	}
}
