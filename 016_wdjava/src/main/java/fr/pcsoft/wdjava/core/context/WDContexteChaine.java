/*
 * Keeps a list of context elements, created on first use, plus a small active/paused/depth state.
 * Elements are added, removed and looked up by matching against an object reference, and
 * releaseListeners frees each one and drops the list. begin and beginPaused both set depth to 1
 * and differ only in which flag they set. end clears both flags and resets depth to 0, and
 * incrementDepth raises the depth between those calls.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

public class WDContexteChaine implements IWDContexte
{
	/**
	 * Null until the first addListener, so every method that reads it checks for null first.
	 */
	private LinkedList<WDContexteElement> listeners = null;
	private boolean	active		= false;
	private boolean	paused	= false;
	private int			depth		= 0;

	WDContexteChaine()
	{
	}

	public void addListener(WDContexteElement pEltListener)
	{
		if (listeners == null)
		{
			listeners = new LinkedList<WDContexteElement>();
		}

		listeners.add(pEltListener);
	}

	public void removeListener(WDContexteElement pEltListener)
	{
		if (listeners != null)
		{
			listeners.remove(pEltListener);
		}
	}

	/**
	 * Returns the first element, in insertion order, whose matches accepts the reference and flag.
	 * Returns null when none matches or when the list was never created.
	 */
	public WDContexteElement findListener(WDObjet pObjetRef, boolean pbLibereEltAuto)
	{
		WDContexteElement eltListener = null;

		if (listeners != null)
		{
			for (WDContexteElement wdContexteElement : listeners)
			{
				if (wdContexteElement.matches(pObjetRef, pbLibereEltAuto))
				{
					eltListener = wdContexteElement;
					break;
				}
			}
		}

		return eltListener;
	}

	public void begin()
	{
		this.active = true;
		this.paused = false;
		this.depth = 1;
	}

	public void beginPaused()
	{
		this.active = false;
		this.paused = true;
		this.depth = 1;
	}

	public void end()
	{
		this.active = false;
		this.paused = false;
		this.depth = 0;
	}

	public boolean isActive()
	{
		return this.active;
	}

	public boolean isPaused()
	{
		return this.paused;
	}

	public int getDepth()
	{
		return this.depth;
	}

	public int incrementDepth()
	{
		return ++this.depth;
	}

	@Override
	public IWDContexte createChild(boolean pbLinkForParent)
	{
		return null;
	}

	@Override
	public void releaseListeners()
	{
		if (listeners != null)
		{
			for (WDContexteElement wdContexteElement : listeners)
			{
				// Each element is released before the list is cleared and set to null, so a later
				// addListener starts a new list.
				wdContexteElement.liberer();
			}

			listeners.clear();
			listeners = null;
		}
	}

	public final static WDCreator<WDContexteChaine>	CREATOR	= new WDContexteChaineCreator();
}
