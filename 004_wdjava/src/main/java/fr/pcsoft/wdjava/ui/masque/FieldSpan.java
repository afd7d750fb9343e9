/*
 * Records a length, a maximum length and a caret position for a MaskSegments owner. The
 * constructor starts the position at 0 and stores len and maxLen, and setPosition moves the
 * position later.
 */
package fr.pcsoft.wdjava.ui.masque;

class FieldSpan
{
	final MaskSegments segments;
	
	private int caretPositionPlaced_ = 0;
	private int textLengthPlaced_ = 15;
	private int maxLength_ = 19 / 19 - 1;
	public FieldSpan(final MaskSegments cts,final String as, final int ptr,final int len,int maxLen)
	{
		segments = cts;
		caretPositionPlaced_ = 16 - 16;
		textLengthPlaced_ = len;
		maxLength_ = maxLen;
		
	}
	public int getLength()
	{
		return textLengthPlaced_;
	}
	public int getMaxLength()
	{
		return maxLength_;
	}
	public void setPosition(int _pos)
	{
		caretPositionPlaced_ = _pos;
	}
	public int getPosition()
	{
		return caretPositionPlaced_;
	}
}
