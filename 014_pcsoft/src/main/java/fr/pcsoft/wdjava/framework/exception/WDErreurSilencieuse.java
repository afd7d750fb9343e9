package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe servant d'erreur silencieuse.<br>
 * Seul un court message est écrit sur un PrintStream, les autres traces ne montrent rien.
 */
@SuppressWarnings("serial")
public class WDErreurSilencieuse extends Error
{

	/**
	 * Construit un nouveau WDErreurSilencieuse.
	 */
	public WDErreurSilencieuse()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage()
	{
		return chaines[0];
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
		s.println(chaines[1]);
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
			caracteres[0] ^= 0xd;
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
				case 0: tab[i] ^= 76;
						break;
				case 1: tab[i] ^= 127;
						break;
				case 2: tab[i] ^= 23;
						break;
				case 3: tab[i] ^= 41;
						break;
				default: tab[i] ^= 13;
						break;
			}
		}
		String resultat=new String(tab);
		return resultat.intern();
	}
}
