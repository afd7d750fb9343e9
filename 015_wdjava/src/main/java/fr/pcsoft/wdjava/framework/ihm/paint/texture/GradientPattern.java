/*
 * A vertical gradient paint with a cache id, running from the top color at y 0 to the bottom color
 * at y pTopDepth.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.texture;

import java.awt.Color;
import java.awt.GradientPaint;

/**
 * Texture de type dégradé simple.
 * 
 */
public class GradientPattern extends GradientPaint implements CachedPaint
{
	private long	id	= 0;


	public GradientPattern(long pId, int pTopDepth, int pTopColor, int pBottomColor)
	{
		// The true flag makes it cyclic, so the color ramp repeats every pTopDepth pixels down the
		// fill.
		super(0f, 0f, new Color(pTopColor), 0f, pTopDepth, new Color(pBottomColor), true);
		id = pId;
	}


	public void release()
	{
	}


	@Override
	public long getId()
	{
		return id;
	}
}
