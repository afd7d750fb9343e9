/*
 * Shows one repeated item of the list rendering as a bitmap of the renderer's template view. When
 * the index changes, the view reuses a valid cached image. Otherwise it applies the record to the
 * template, snapshots it and stores the snapshot in the cache when one exists. Its height always
 * follows the template's height.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.cache.CachedView;

/**
 * Une répétition du rendu en liste : l'image du modèle auquel son enregistrement est affecté, gardée par le cache du rendu.
 */
class ListRepetitionView extends WDAbstractZRRenderer.AbstractRepetitionView
{
	final ListRenderer renderer;
	private Bitmap m_image;

	ListRepetitionView(ListRenderer renderer, Context context, boolean fullScreen)
	{
		// The base view is an inner class of the renderer, so it is built on this renderer
		// instance.
		renderer.super(context, fullScreen);
		this.renderer = renderer;
		// Clears the no-draw flag so onDraw runs and paints the cached image.
		setWillNotDraw(false);
	}

	@Override
	protected FrameLayout createContent(Context context)
	{
		return new FrameLayout(context);
	}

	@Override
	public void onIndexChanged(int index)
	{
		CachedView entree = renderer.getCache() != null ? renderer.getCache().getEntry(index) : null;
		if (entree == null || !entree.isValid())
		{
			renderer.applyRecord(renderer.zoneRepetee.getItemAt(index), index, this);
			final TemplateView modele = renderer.getAdapter();
			// Each side is at least 1 pixel, so a template not yet laid out still gives a valid
			// bitmap.
			final Bitmap image = Bitmap.createBitmap(Math.max(1, modele.getWidth()), Math.max(1, modele.getHeight()), Bitmap.Config.ARGB_8888);
			modele.draw(new Canvas(image));
			entree = new CachedView(image);
			if (renderer.getCache() != null)
				renderer.getCache().put(index, entree);
		}
		m_image = entree.getImage();
		// The layout is requested again because the measured height follows the template, which
		// the record may have changed.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		super.onMeasure(widthSpec, heightSpec);
		// The width keeps the parent's measure, while the height is the template's current height.
		setMeasuredDimension(getMeasuredWidth(), renderer.getAdapter().getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (m_image != null)
			canvas.drawBitmap(m_image, 0, 0, null);
	}
}
