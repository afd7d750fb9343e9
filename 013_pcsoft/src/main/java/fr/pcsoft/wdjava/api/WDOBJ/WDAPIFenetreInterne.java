/*
 * Exposes two operations on an internal window control: swapping in a different source window,
 * optionally with parameters, and setting its usable size. Each public method opens an execution
 * context, resolves the control through getChampFenetreInterne, acts on it, then closes the
 * context in a finally block. Context names and the error message key come from STRINGS, which is
 * decoded once when the class loads.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteManager;

public class WDAPIFenetreInterne
{
	
 	/**
 	 * Being synchronized static, this method and fenTailleUtile share the class lock, so only one
 	 * of them runs at a time.
 	 */
 	public synchronized static void changeFenetreSource(WDObjet p_wdFenetreInterne,WDObjet p_fenSource,WDObjet[] p_parametres)
 	{
 		// The context is obtained before the try, so finExecFoncWL in the finally closes it even
 		// when resolving the control raises an error.
 		WDContexte wdContexte = ContexteManager.getContexte(STRINGS[0]);
		try
		{
			// The rank 1 marks the first argument and only feeds the error message.
			fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne i_wdChamp = getChampFenetreInterne(p_wdFenetreInterne,1);
			String nomFenetre;
			// An internal window instance is named by its class's simple name; any other value is
			// read as a string name.
			if (p_fenSource instanceof fr.pcsoft.wdjava.framework.ihm.FenetreInterne)
				nomFenetre = fr.pcsoft.wdjava.framework.poo.ReflectionHelper.getClassSimpleName(p_fenSource.getClass());
			else
				nomFenetre = p_fenSource.getString();

			i_wdChamp.setFenetreInterne(nomFenetre,p_parametres);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
 	
 	public static void changeFenetreSource(WDObjet p_wdFenetreInterne,WDObjet p_fenSource)
 	{
 		// Passing null means the source window is opened with no parameters.
 		changeFenetreSource(p_wdFenetreInterne,p_fenSource,null);
 	}
	
	public synchronized static void fenTailleUtile(WDObjet p_wdFenetreInterne,int p_largeur,int p_hauteur)
	{
		WDContexte wdContexte = ContexteManager.getContexte(STRINGS[2]);
		try
		{
			getChampFenetreInterne(p_wdFenetreInterne,1).setTailleUtileFenetreInterne(p_largeur,p_hauteur);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	// Obtient le champ Fenetre interne sur lequel travailler.
	private final static fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne getChampFenetreInterne(final WDObjet p_wdObjet,final int p_rang)
	{
		// Stays null when a cast exception is caught and declencherErreur returns.
		fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne i_wdChamp = null;
		try
		{
			i_wdChamp = (fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne)fr.pcsoft.wdjava.framework.ihm.view.ChampResolver.castChamp(p_wdObjet,fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne.class);
		}
		catch (fr.pcsoft.wdjava.framework.exception.ChampException e)
		{
			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(new String[]{fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(STRINGS[1],String.valueOf(p_rang)), e.getMessage() });
		}
		catch (fr.pcsoft.wdjava.framework.exception.CodeException e)
		{
			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(new String[]{fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(STRINGS[1],String.valueOf(p_rang)), e.formaterMessage(1018) });
		}
		return i_wdChamp;
	}
	
	// Les chaines de caractères de cette classe, décodées au chargement.
	private static final String[] STRINGS = new String[]{
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars(""))
	};
	// Hack simple de cryptage de chaine en dur dans le code.
	private final static char[] toXorChars(final String p_chaine)
	{
		final char i_chars[] = p_chaine.toCharArray();
		// Only a one-character array has its char XORed with 65 before decoding.
		if (i_chars.length < 2)
			i_chars[0]^=65;
		return  i_chars;
	}
	// Hack simple de décryptage de chaine en dur dans le code.
	private final static String decryptString(final char[] p_chaine)
	{
		int i_xor;
		final int i_length = p_chaine.length;
		for (int i_pos = 0; i_pos<i_length; ++i_pos ) 
		{
			// The XOR key repeats every five positions; for example, position 7 gives 7%5=2, so
			// key 107.
			switch (i_pos%5)
			{
				case 1: 
					i_xor = 3;
					break;
				case 2: 
					i_xor = 107;
					break;
				case 4: 
					i_xor = 65;
					break;
				case 3: 
					i_xor = 109;
					break;
				default: 
					i_xor = 37;
					break;
			}
			p_chaine[i_pos]^=i_xor;
		}
		// Interning makes equal decoded strings share one instance.
		return (new String(p_chaine)).intern();
	}
}
