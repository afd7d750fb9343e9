package fr.pcsoft.wdjava.progress;

public abstract interface PrintListener
{

	public abstract void onPrintDone();
}
