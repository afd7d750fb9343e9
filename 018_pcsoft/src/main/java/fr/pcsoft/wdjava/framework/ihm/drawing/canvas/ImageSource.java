/*
 * Contract for an image that reports its size, releases its pixels through flush, and can be saved
 * to a file or a byte array in a named format.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.exception.WDException3;

public interface ImageSource
{
	public final static String PNG_FORMAT="png";
	public final static String JPG_FORMAT="jpg";
	public Object getSource();
	public void flush();
	public int getWidth();
	public int getHeight();
	public boolean save(String szFileName,int iQuality,int iTransparentColor,String szFormat) throws WDException3;
	public byte[] toBytes(int iQuality,int iTransparentColor,String szFormat) throws WDException3;
}
