package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteManager;

public class WDAPIHTML
{
	public final static void htmlNavigue(WDObjet p_wdChampHTML,int p_ordre)
	{
		WDContexte wdContexte = ContexteManager.getContexte(STRINGS[1]);
		try
		{
			getChampHTML(p_wdChampHTML,1).naviguer(p_ordre);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	// Cast le WDObjet p_wdChamp en WDChampHTML.
	// Gère les erreurs liées au cast.
	// @return null si erreur sinon WDChampHTML.
	protected final static fr.pcsoft.wdjava.framework.ihm.WDChampHTML getChampHTML(final WDObjet p_wdChamp, final int p_rang)
	{
		fr.pcsoft.wdjava.framework.ihm.WDChampHTML i_wdChamp = null;
		try
		{
			i_wdChamp = (fr.pcsoft.wdjava.framework.ihm.WDChampHTML)fr.pcsoft.wdjava.framework.ihm.view.ChampResolver.castChamp(p_wdChamp,fr.pcsoft.wdjava.framework.ihm.WDChampHTML.class);
		}
		catch (fr.pcsoft.wdjava.framework.exception.ChampException e)
		{
			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(new String[]{fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(STRINGS[0],String.valueOf(p_rang)), e.getMessage()});
		}
		catch (fr.pcsoft.wdjava.framework.exception.CodeException e)
		{
			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(new String[]{fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(STRINGS[0],String.valueOf(p_rang)), e.formaterMessage(1023)});
		}
		return i_wdChamp;
	}
	
	// Les chaines de caractères de cette classe, décodées au chargement.
	private static final String[] STRINGS = new String[]{
		decryptString(toXorChars("")),
		decryptString(toXorChars(""))
	};
	// Hack simple de cryptage de chaine en dur dans le code.
	private final static char[] toXorChars(final String p_chaine)
	{
		final char i_chars[] = p_chaine.toCharArray();
		if (i_chars.length < 2)
			i_chars[0]^=90;
		return  i_chars;
	}
	// Hack simple de décryptage de chaine en dur dans le code.
	private final static String decryptString(final char[] p_chaine)
	{
		int i_xor;
		final int i_length = p_chaine.length;
		for (int i_pos = 0; i_pos<i_length; ++i_pos ) 
		{
			switch (i_pos%5)
			{
				case 1: 
					i_xor = 52;
					break;
				case 2: 
					i_xor = 15;
					break;
				case 4: 
					i_xor = 90;
					break;
				case 3: 
					i_xor = 4;
					break;
				default: 
					i_xor = 60;
					break;
			}
			p_chaine[i_pos]^=i_xor;
		}
		return (new String(p_chaine)).intern();
	}
}
