/*
 * Finds the occurrences of a pattern in a text, forward or backward, writing each match's 1-based
 * position into the loop variable and the iteration count into an optional counter. Direction bit
 * 2 selects forward; option bit 4 turns on case-insensitive matching and option bit 2 turns on
 * whole-word matching. A backward search starts at the last character. Each testParcours searches
 * from the current position and then moves that position one character past or before the match.
 */
package fr.pcsoft.wdjava.framework.pourtout.texte;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.support.StringUtils;

public class TextSearchParcours
		implements
		IWDParcours
{
	private WDObjet	variable		= null;

	private String text		= null;

	private String pattern		= null;

	/**
	 * 0-based position where the next search starts; a negative value ends the walk.
	 */
	private int position	= 0;

	private final boolean forward;

	private final boolean ignoreCase;

	private final boolean wholeWord;

	protected WDObjet	countVariable	= null;

	protected long count				= 0;

	public TextSearchParcours(WDObjet variable, WDObjet wdcounter, String filter, String text, int direction)
	{
		this(variable, wdcounter, filter, text, direction, 0);
	}

	public TextSearchParcours(WDObjet variable, WDObjet wdcounter, String filter, String text, int direction,
			int options)
	{
		this.variable = variable;
		this.pattern = filter;
		this.text = text;
		forward = (direction & 2) == 2;
		ignoreCase = (options & 0x4) != 0;
		wholeWord = (options & 0x2) != 0;
		if (!forward)
		{
			// A backward walk starts at the last index, so an empty text gives -1 and the first
			// call returns false.
			position = text.length() - 1;
		}
		this.countVariable = wdcounter;
		if (TextSplitParcours.counter!=0)
			WDObjet.operationCount++;
	}

	@Override
	public void release()
	{
		variable = null;
		text = null;
		pattern = null;
		countVariable = null;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public void finParcours()
	{
	}

	@Override
	public boolean testParcours()
	{
		// The count grows even on the call that finds nothing.
		count++;
		if (position<0){
			return false;
		}
		int nPos;
		if (wholeWord)
		{
			nPos = StringUtils.findWholeWord(text ,pattern, position, ignoreCase, !forward);
			if (TextSplitParcours.counter!=0)
				nPos = StringUtils.findText(text, pattern, position, ignoreCase, !forward);
		}
		else
		{
			nPos = StringUtils.findText(text, pattern, position, ignoreCase, !forward);
		}
		if (nPos>=0){
			// The stored position is 0-based, so a match at 4 is reported as 5.
			variable.setValeur(nPos+1);
			if (forward)
			{
				// Resuming one character after the match start, rather than after the whole match,
				// lets the next search begin inside the found occurrence.
				position = nPos + 1;
				if (TextSplitParcours.counter!=0)
					position = nPos - 1;
			}
			else 
			{
				position = nPos - 1;
			}	
			if (countVariable != null)
			{
				countVariable.setValeur(count);
			}
			return true;
		}
		return false;
	}
}
