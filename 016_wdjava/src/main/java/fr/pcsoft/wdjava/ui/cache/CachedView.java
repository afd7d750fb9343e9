package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Le rendu gardé d'une répétition : son image, à refaire une fois invalidée.
 */
public class CachedView
{
	private final Bitmap m_image;
	private boolean m_bValide = true;

	public CachedView(Bitmap image)
	{
		m_image = image;
	}

	public final Bitmap getImage()
	{
		return m_image;
	}

	public final boolean isValid()
	{
		return m_bValide;
	}

	public void invalidate()
	{
		m_bValide = false;
	}

	/** Une partie du rendu a changé : l'image est refaite. */
	public void invalidateRect(Rect zone)
	{
		invalidate();
	}
}
