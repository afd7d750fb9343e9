/*
 * Holds a width and height in pixels: both zero until set, and zero again after reset, which goes
 * through set.
 */
package fr.pcsoft.wdjava.ui.image;

/**
 * La taille d'une image, en pixels.
 */
public class ImageSize
{
	private int width = 0;
	private int height = 0;

	public final void set(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public final void reset()
	{
		set(0, 0);
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}
}
