/*
 * addLine queues this task with invokeLater after each line. It scrolls the console to the
 * leftmost column and the bottom row so the newest line shows, then makes the window focusable
 * again; LogWindow turns focusability off before showing or raising the window.
 */
package fr.pcsoft.wdjava.console;

/**
 * Tache de positionnement des ascenseurs de la console.
 * 
 */
class ScrollResetTask implements Runnable
{

	final LogWindow owner;

	/**
	 * Constructeur.
	 */
	ScrollResetTask(LogWindow p_cOwner)
	{
		this.owner = p_cOwner;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		// scrollPane is null once release has run, for example when the window closed before this
		// queued task ran.
		if (owner.scrollPane != null)
			try
			{
				owner.scrollPane.getHorizontalScrollBar().setValue(0);
				owner.scrollPane.getVerticalScrollBar().setValue(owner.scrollPane.getVerticalScrollBar().getMaximum());
				owner.setFocusableWindowState(true);
			}
			catch (final ArrayIndexOutOfBoundsException aioobe)
			{
			}
			catch (final NullPointerException aioobe)
			{
			}
	}
}
