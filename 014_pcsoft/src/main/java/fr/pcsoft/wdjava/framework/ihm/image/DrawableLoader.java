package fr.pcsoft.wdjava.framework.ihm.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Le chargement d'une image par son nom : une image des ressources de l'application (nom sans extension), sinon un fichier.
 */
public class DrawableLoader
{
	public static Drawable load(String _sImage)
	{
		Context contexte = ActiviteContext.getContext();
		// Strips the folder and the extension: "img/Logo.png" looks up drawable "logo". A name
		// starting with a dot keeps that dot.
		String nom = _sImage.substring(_sImage.lastIndexOf('/') + 1);
		if (nom.lastIndexOf('.') > 0)
			nom = nom.substring(0, nom.lastIndexOf('.'));
		int id = contexte.getResources().getIdentifier(nom.toLowerCase(), "drawable", contexte.getPackageName());
		// An id of 0 means no such resource, so the full path is tried as a file.
		return id != 0 ? contexte.getResources().getDrawable(id, null) : Drawable.createFromPath(_sImage);
	}
}
