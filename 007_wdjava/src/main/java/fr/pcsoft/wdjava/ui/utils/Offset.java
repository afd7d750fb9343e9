/*
 * Holds an x/y offset tied to the ImageConverter that created it. The only constructor fixes both
 * coordinates at zero.
 */
package fr.pcsoft.wdjava.ui.utils;

public class 
		Offset 
{

	final ImageConverter owner;

	private final int x;
	
	private final int y;
	
	public Offset(final ImageConverter p_xImgConv)
	{
		owner=p_xImgConv;
		x=0;
		y=0;
	}
	
	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}
}
