package fr.pcsoft.wdjava.ui.image.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import fr.pcsoft.wdjava.core.application.AppManager;

/**
 * L'image décodée que le chargeur d'images rend quand ses options le demandent.
 */
public class CustomBitmapDrawable extends BitmapDrawable
{
	public CustomBitmapDrawable(Bitmap bitmap)
	{
		// The drawable takes the application's resources, so AppManager's instance must exist
		// before one is built.
		super(AppManager.getInstance().getResources(), bitmap);
	}
}
