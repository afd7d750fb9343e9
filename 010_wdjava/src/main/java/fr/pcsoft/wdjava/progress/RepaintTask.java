package fr.pcsoft.wdjava.progress;

class RepaintTask implements Runnable
{
	final WaitDialog outer;

	RepaintTask(WaitDialog dlg)
	{
		this.outer = dlg;
	}

	public void run()
	{
		outer.refresh();
	}
}
