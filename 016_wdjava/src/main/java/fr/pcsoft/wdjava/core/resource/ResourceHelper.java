package fr.pcsoft.wdjava.core.resource;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.AppManager;

/**
 * Les ressources de l'application désignées par leur nom.
 */
public class ResourceHelper
{
	/**
	 * L'identifiant de la ressource (image ou brute) du nom donné : le nom du fichier, sans son
	 * répertoire ni son extension, en minuscules ; 0 si l'application n'en a pas.
	 */
	public static int getResourceId(String nom)
	{
		Context context = AppManager.getInstance().getContext();
		if (context == null || nom == null)
			return 0;
		// Keeps what follows the last '/' or '\'. With neither, lastIndexOf gives -1 and the whole
		// name is kept.
		String s = nom.substring(Math.max(nom.lastIndexOf('/'), nom.lastIndexOf('\\')) + 1);
		int fin = s.indexOf('?');
		if (fin >= 0)
			s = s.substring(0, fin);
		// Cut at the first dot. Example: "img/Logo.min.PNG?v=2" gives "logo".
		fin = s.indexOf('.');
		if (fin >= 0)
			s = s.substring(0, fin);
		if (s.length() == 0)
			return 0;
		s = s.toLowerCase();
		// A drawable of that name wins. Raw resources are searched only when there is no drawable.
		int id = context.getResources().getIdentifier(s, "drawable", context.getPackageName());
		if (id == 0)
			id = context.getResources().getIdentifier(s, "raw", context.getPackageName());
		return id;
	}
}
