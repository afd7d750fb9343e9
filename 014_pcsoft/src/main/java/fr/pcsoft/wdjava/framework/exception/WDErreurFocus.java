package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe permettant de gérer l'envoi d'exception pour donner le focus à un
 * contrôle précis de l'écran.
 */
@SuppressWarnings("serial")
public class WDErreurFocus extends Error
{

	private ElementIhm controle = null;

	public WDErreurFocus(ElementIhm _ctrl)
	{
		controle = _ctrl;
	}

	public void detacher()
	{
		controle = null;
	}

	@Override
	public String getMessage()
	{
		return chaines[0];
	}

	@Override
	public void printStackTrace()
	{
		;
	}

	@Override
	public void printStackTrace(PrintStream s)
	{
		s.println(chaines[1]);
	}

	@Override
	public void printStackTrace(PrintWriter s)
	{
		;
	}

	public void donnerFocus()
	{
		if (controle != null)
		{
			if (WDAppelContexte.getContexte().isExecPCode(16, controle)
					|| WDAppelContexte.getContexte().isExecPCode(16, controle))
			{
				// Le focus est donné plus tard, sur le thread principal
				final ElementIhm controleFinal = controle;
				ViewLayoutHelper.postToMainThread(new Runnable()
				{
					public void run()
					{
						controleFinal.prendreFocus();
					}
				});
				if(!WDExceptionBase.modeSilencieux)
					return;
			}
			controle.prendreFocus();
		}
	}

	/**
	 * Constants.
	 */
	private static String chaines[] = {
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
	/**
	 * Decode chars.
	 *
	 * @param chaine the chaine
	 * @return the char[]
	 */
	private static char[] decodeChars(String chaine)
	{
		char[] caracteres = chaine.toCharArray();
		if(caracteres.length < 2 && caracteres.length > 0)
			caracteres[0] ^= 2;
		return caracteres;
	}
	
	/**
	 * Decode string.
	 *
	 * @param caracteres the caracteres
	 * @return the string
	 */
	private static String decodeString(char[] caracteres)
	{
		char[] tab = caracteres;
		int longueur = tab.length;
		for(int i = 0; i < longueur; i++)
		{
			switch(i%5)
			{
				case 0: tab[i] ^= 55;
						break;
				case 1: tab[i] ^= 12;
						break;
				case 2: tab[i] ^= 18;
						break;
				case 3: tab[i] ^= 94;
						break;
				default: tab[i] ^= 2;
						break;
			}
		}
		String resultat=new String(tab);
		return resultat.intern();
	}
}
