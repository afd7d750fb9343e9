package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ImageSource;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

/**
 * <b>Collection de méthodes statiques dédiées à l'Android</b>
 * <br>Cette classe hérite des méthodes de la classe {@link WDCollProc WDCollProc} et propose une collection de méthodes prêtes à l'emploi qui pourront
 * vous être utiles dans le cadre de développement spécifiques à Android.
 * 
 */
public class WDCollProcAndroid extends WDCollProc
{
	// message utilisé lors de la trace d'une erreur
	private static final String 			messageErreur = xorString(xorChars(""));

	/**
	 * Retourne le contexte natif Android.
	 * 
     * @return le contexte de l'activité en cours
     */
    protected static final Activity __getCtxAndroidInternal()
    {
    	return ActiviteContext.getActivity();
    }
    
	/**
	 * Retourne l'activité en cours d'exécution
	 * 
     * @return l'Activity en cours
     */
    protected static final Activity getActiviteEnCours()
    {
    	return __getCtxAndroidInternal();
    }
    
    /**
     * Retourne l'activité en cours ; cette méthode est strictement équivalente à l'appel de getActiviteEnCours
     * @return l'Activity en cours
     * @see #getActiviteEnCours()
     */
    protected static final Activity getCurrentActivity()
    {
    	return getActiviteEnCours();
    }
    
    /**
     * Retourne le contexte de l'application
     * @return le contexte de l'application
     */
    protected static final Context getContexteApplication()
    {
    	Activity a = __getCtxAndroidInternal();
    	if(a!=null)
    	{
    		return a.getApplicationContext();
    	}
    	return null;
    }
    
    /**
     * Retourne le contexte de l'application ; cette méthode est strictement équivalente à l'appel de getContexteApplication
     * @return le contexte de l'application
     * @see #getContexteApplication()
     */
    protected static final Context getApplicationContext()
    {
    	return getContexteApplication();
    }
    
    /**
     * Retourne la vue native du composant correspondant au nom
     * @param p_champ le nom du champ
     * @return la View native ou null si ce n'est le champ n'a pas été trouvé
     */
    protected static View getView(String p_champ)
    {
    	try
		{
			WDObjet o = WDIndirection.get2(p_champ,4);
			if(o!=null && o.isChamp())
			{
				Object obj = ((ImageSource )o).getUIComp();
				if(obj instanceof View)
				{
					return (View)obj;
				}
			}
		}
		catch (Exception e)
		{
			ErrorLog.logException(messageErreur,e);
		}
		return null;
    }

	private static char[] xorChars(String value)
	{
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 0x6f);
		}
		return chars;
	}

	private static String xorString(char[] value)
	{
		for (int i = 0, size = value.length; i < size; ++i)
		{
			int key = switch (i % 5)
			{
				default -> 0x6f;
				case 1 -> 0x3a;
				case 2 -> 0x0f;
				case 3 -> 0x52;
				case 0 -> 0x23;
			};
			value[i] = (char) (value[i] ^ key);
		}
		return new String(value).intern();
	}
}
