package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Appel d'une procédure globale du projet par son nom.
 */
public class AppelProcedure
{
	/** Appelle la procédure (méthode statique fWD_nom d'une collection de procédures). */
	public static WDObjet appeler(String nom, WDObjet[] parametres)
	{
		WDProjet p = WDProjet.getInstance();
		// Without a project no collection is searched, and the call ends in
		// IllegalArgumentException.
		for (String classe : p == null ? new String[0] : p.getNomsCollections())
		{
			try
			{
				// The first static method matching "fWD_" + nom (case ignored) with the same
				// parameter count wins. Parameter types are not compared.
				for (Method m : Class.forName(classe).getDeclaredMethods())
					if (m.getName().equalsIgnoreCase("fWD_" + nom) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == parametres.length)
					{
						m.setAccessible(true);
						Object r = m.invoke(null, (Object[]) parametres);
						// A void or non-WDObjet result gives null.
						return r instanceof WDObjet ? (WDObjet) r : null;
					}
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(nom);
	}
}
