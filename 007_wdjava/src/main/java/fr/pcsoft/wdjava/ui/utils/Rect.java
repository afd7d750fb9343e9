/*
 * A mutable integer rectangle stored as four edges rather than as an origin and a size. Width and
 * height are derived as right - left and bottom - top, so they turn negative when the edges are
 * inverted. The single-edge setters change one edge only. setSize, setPositionAndSize and moveTo
 * with edge moving keep or set an explicit size. Intersection and containment treat the right and
 * bottom edges as exclusive.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class 
		Rect 
	implements
		Cloneable
{

	private int left = 0;

	private int top = 0;

	private int right = 0;

	private int bottom = 0;

	public Rect()
	{
		super();
	}

	public Rect(final Rect p_xRect)
	{
		super();
		copyFrom(p_xRect);
	}

	public Rect(final int p_iLeft, final int p_iTop, final int p_iRight, final int p_iBottom)
	{
		super();
		setBounds(p_iLeft, p_iTop, p_iRight, p_iBottom);
	}

	/**
	 * A field copy is a full, independent copy because every field is an int. If cloning ever
	 * failed, the method would return this same object.
	 */
	@Override
	public Rect clone()
	{
		Rect rect;
		try
		{
			rect = (Rect)super.clone();
		}
		catch (CloneNotSupportedException e) 
		{
			DebugLog.logException(logTag, e);
			rect = this; 
		}
		return rect;
	}

	public final int getLeft()
	{
		return left;
	}

	public final void setLeft(final int p_iLeft)
	{
		left = p_iLeft;
	}

	public final int getTop()
	{
		return top;
	}

	public final void setTop(final int p_iTop)
	{
		top = p_iTop;
	}

	public final int getRight()
	{
		return right;
	}

	public final void setRight(final int p_iRight)
	{
		right = p_iRight;
	}

	public final int getBottom()
	{
		return bottom;
	}

	public final void setBottom(final int p_iBottom)
	{
		bottom = p_iBottom;
	}

	public final int getWidth()
	{
		return right - left;
	}

	public final int getHeight()
	{
		return bottom - top;
	}

	public final void setBounds(final int p_iLeft, final int p_iTop, final int p_iRight, final int p_iBottom)
	{
		left = p_iLeft;
		top = p_iTop;
		right = p_iRight;
		bottom = p_iBottom;
	}

	public final void copyFrom(final Rect p_xRect)
	{
		left = p_xRect.left;
		top = p_xRect.top;
		right = p_xRect.right;
		bottom = p_xRect.bottom;
	}

	public final void setPositionAndSize(final int p_iLeft, final int p_iTop, final int p_iWidth, final int p_iHeight)
	{
		left = p_iLeft;
		top = p_iTop;
		right = left + p_iWidth;
		bottom = p_iTop + p_iHeight;
	}

	/**
	 * When p_bMoveEdges is true, the size is kept. For example, (10,10,30,20) moved to (0,5)
	 * becomes (0,5,20,15). When it is false, only left and top change, giving (0,5,30,20) with a
	 * new size.
	 */
	public final void moveTo(final int p_iNewLeft, final int p_iNewTop, final boolean p_bMoveEdges)
	{
		if(p_bMoveEdges)
		{
			right += p_iNewLeft - left;
			bottom += p_iNewTop - top;
		}
		left = p_iNewLeft;
		top = p_iNewTop;
	}

	public final void setSize(final int p_iWidth, final int p_iHeight)
	{
		right = left + p_iWidth;
		bottom = top + p_iHeight;
	}

	/**
	 * The arithmetic shift floors the result. For example, (3+6)>>1 gives 4, and (-3+0)>>1 gives
	 * -2 rather than -1.
	 */
	public final int getCenterX()
	{
		return (left + right) >> 1;
	}

	public final int getCenterY()
	{
		return (top + bottom) >> 1;
	}

	/**
	 * Uses strict comparisons, so rectangles that only share an edge do not intersect. For
	 * example, (0,0,10,10) and (10,0,20,10) give false.
	 */
	public final static boolean intersects(final Rect p_xRect1, final Rect p_xRect2)
	{
		return p_xRect1.left < p_xRect2.right && p_xRect2.left < p_xRect1.right && p_xRect1.top < p_xRect2.bottom && p_xRect2.top < p_xRect1.bottom;
	}

	/**
	 * Left and top are inclusive, while right and bottom are exclusive. An empty or inverted
	 * rectangle contains no point. For example, (0,0,10,10) contains (0,0) but not (10,5).
	 */
	public final boolean contains(final float p_fX, final float p_fY)
	{
		return left < right && top < bottom && p_fX >= left && p_fX < right && p_fY >= top && p_fY < bottom;
	}

	private final static String logTag;

	private static char[] xorChars(final String p_sStr)
	{
		final char[] tcStr = p_sStr.toCharArray();
		if(tcStr.length < 2)
			tcStr[0] = (char)(0x13 ^ tcStr[0]);
		return tcStr;
	}

	// Reverses the rolling XOR applied to the string constants
	private static String xorDecode(final char[] p_sStr)
	{
		for(int i=0, iLen=p_sStr.length; i<iLen; i++)
			p_sStr[i] = (char)(p_sStr[i] ^ xorDecodeCar(i));
		return new String(p_sStr).intern();
	}

	private static int xorDecodeCar(final int p_iPos)
	{
		switch (p_iPos%5)
		{
		case 0:return 0x13;
		case 1:return 0x16;
		case 2:return 0x5C;
		case 3:return 0x1B;
		default:return 0x13;
		}
	}

	static
	{		
		logTag=xorDecode(xorChars(""));
	}
}
