package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe servant d'erreur silencieuse.<br>
 * Seul un court message est écrit sur un PrintStream, les autres traces ne montrent rien.<br>
 * Implémentation alternative à WDErreurSilencieuse.
 */
@SuppressWarnings("serial")
public class WDErreurSilencieuseAlt extends Error
{

	/**
	 * Construit un nouveau WDErreurSilencieuseAlt.
	 */
	public WDErreurSilencieuseAlt()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage()
	{
		return chaines[1];
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace()
	 */
	@Override
	public void printStackTrace()
	{
		;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
	 */
	@Override 
	public void printStackTrace (PrintStream s)
	{
		s.println(chaines[0]);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
	 */
	@Override 
	public void printStackTrace(PrintWriter s)
	{
		;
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
		if(caracteres.length < 2)
			caracteres[0] ^= 0x36;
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
				case 0: tab[i] ^= 41;
						break;
				case 1: tab[i] ^= 78;
						break;
				case 2: tab[i] ^= 24;
						break;
				case 3: tab[i] ^= 25;
						break;
				default: tab[i] ^= 54;
						break;
			}
		}
		String resultat=new String(tab);
		return resultat.intern();
	}
}
