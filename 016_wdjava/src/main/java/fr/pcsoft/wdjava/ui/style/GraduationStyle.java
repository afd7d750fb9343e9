package fr.pcsoft.wdjava.ui.style;

import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.font.Font;

/**
 * Le style des graduations d'une jauge circulaire : la police de leurs libellés (aucun fichier ne dit ce que
 * dessine chacun de leurs indicateurs de style).
 */
public class GraduationStyle extends AbstractStyle
{
	private Font police;

	public GraduationStyle(Font police, int flags)
	{
		this.police = police;
	}

	/** Applique la police des libellés au pinceau (sans police, celui-ci garde la sienne). */
	public void applyTo(Paint paint)
	{
		// After release the font is null, so the paint keeps its own font.
		if (police != null)
			police.applyTo(paint);
	}

	@Override
	public void release()
	{
		// This drops the reference so the font is not held after the field is freed.
		police = null;
	}
}
