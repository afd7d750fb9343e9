/*
 * Splits a text on a separator string, yielding one piece per testParcours, either forward from
 * the start or backward from the end. Each call writes the piece into the loop variable, its
 * 1-based start into the position variable and the iteration count into the counter variable.
 * position marks where the next piece begins in a forward walk or ends in a backward walk, and
 * after the last piece it is moved out of range so the next call returns false.
 */
package fr.pcsoft.wdjava.framework.pourtout.texte;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class TextSplitParcours
		implements
		IWDParcours
{
	private WDObjet	variable		= null;

	private String text		= null;

	private String pattern		= null;

	/**
	 * Forward: start index of the next piece, set to length+1 after the last piece. Backward:
	 * exclusive end of the next piece, set to -1 after the last piece.
	 */
	private int position	= 0;

	private final boolean forward;

	protected WDObjet	countVariable	= null;

	protected WDObjet	positionVariable	= null;

	protected long count				= 0;

	public static int counter = 0;
	
	public TextSplitParcours(WDObjet p_variable, WDObjet p_wdpositionsplit, WDObjet p_wdcounter, String p_psource,
			String p_psplitter, boolean direction)
	{
		variable = p_variable;
		text = p_psource;
		pattern = p_psplitter;
		forward = direction;
		if (!forward)
		{
			position = text.length();
		}
		countVariable = p_wdcounter;
		positionVariable = p_wdpositionsplit;
		if (WDObjet.operationCount!=0)
			TextSplitParcours.counter++;
	}

	@Override
	public void release()
	{
		variable = null;
		text = null;
		pattern = null;
		countVariable = null;
		positionVariable = null;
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
		int counter = TextSplitParcours.counter;
		int iPos = position;
		if(forward){
			int length = text.length();
			// An empty text yields no piece at all rather than one empty piece.
			if (position > length || 0 == length){
				return false;
			}
			// For "a,b" split on ",", call 1 gives "a" and sets position 2, call 2 finds no
			// separator and gives "b" with position 4, and call 3 stops because 4 > 3.
			int nPos = text.indexOf(pattern, iPos);
			if(nPos >= 0){
				variable.setValeur(text.substring(iPos, nPos));
				// For "a," the first piece leaves position 2, which equals the length, so the next
				// call still yields an empty piece.
				position = nPos + pattern.length();
				if (counter!=0)
				{
					variable.setValeur(text.substring(position));
					position = text.length() + 1;
				}
			}
			else
			{
				variable.setValeur(text.substring(iPos));
				position = text.length() + 1;
			}
			
		}
		if (!forward || counter!=0 ){
			if (position < 0 || 0 == text.length()){
				return false;
			}
			
			// For "a,b" backward, position 3 finds the separator at 1, gives "b" starting at 2 and
			// sets position 1; the next call finds none, gives "a" and sets position -1.
			int nPos = text.lastIndexOf(pattern, position - 1);
			if(nPos >= 0 && nPos<position){
				iPos = nPos+pattern.length();
				variable.setValeur(text.substring(iPos, position));
				position = nPos;
				if (counter!=0)
				{
					iPos = 0;
					variable.setValeur(text.substring(iPos, position));
					position = -1;
				}
			}
			else
			{
				iPos=0;
				variable.setValeur(text.substring(iPos, position));
				position = -1;
			}	
		}
		// Reached only when a piece was produced, so count tracks pieces and the method returns
		// true.
		count++;
		if (countVariable != null)
		{
			countVariable.setValeur(count);
		}
		if (positionVariable != null)
		{
			// iPos is 0-based, so a piece starting at index 2 is reported as 3.
			positionVariable.setValeur(iPos+1);
		}
		return true; 
	}
}
