package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe <code>ElementError</code><br>
 * <br>
 * Erreur Windev qui indique qu'un contrôle est à l'origine de l'erreur
 */
public class ElementError extends Error
{
	/**
	 * Champ <code>element</code> :<br>
	 * <br>
	 * Le contrôle à l'origine de l'erreur
	 */
	private ChampBase element = null;
	
	
	private final static String[] strings = {
		decode(toKeyChars("")),
		decode(toKeyChars(""))
	};

	/**
	 * Constructeur de la <code>ElementError</code>.<br>
	 * <br>
	 * Crée l'erreur avec le contrôle à l'origine du problème
	 * 
	 * @param _element
	 *            le contrôle à l'origine du problème
	 */
	public ElementError(ChampBase _element)
	{
		element = _element;
	}

	/**
	 * Méthode <code>getMessage</code>. <br>
	 * <br>
	 * Retourne le message d'erreur.
	 */
	@Override
	public String getMessage()
	{
		return strings[1];
	}

	/**
	 * Méthode <code>getElement</code> :<br>
	 * <br>
	 * Permet d'obtenir le contrôle à l'origine du problème
	 * 
	 * @return le contrôle à l'origine du problème ou à <code>null</code> si aucun n'est associé à l'erreur
	 */
	public final ChampBase getElement()
	{
		return element;
	}

	@Override
	public void printStackTrace()
	{

	}

	@Override
	public void printStackTrace(PrintStream _s)
	{
		_s.println(strings[0]);
	}

	@Override
	public void printStackTrace(PrintWriter _s)
	{

	}

    private static char[] toKeyChars(final String keyChars) {
    	final char[] charArray = keyChars.toCharArray();
    	if (charArray.length<2 && charArray.length > 0) {
    			charArray[0] = (char) (charArray[0]^29);
    	}
    	return charArray;   
    }

    private static String decode(final char[] chars) {
        final char[] realStringChars = chars;
        final int realStringCharsLength = realStringChars.length;       
        for (int i = 0, ie = realStringCharsLength; i < ie; i++) {
             char cs = realStringChars[i];
             char ks = ' ';
             switch (i % 5) {
             case 0:
               ks = 34;
            break;
			case 1:
			   ks = 60;
			break;
			case 2:
			   ks = 84;
			break;
			case 3:
			   ks = 43;
			break;
			case 4:
			   ks = 29;
			break;           
			}
             realStringChars[i] = (char) (cs ^ ks);
        }         
        return new String(realStringChars).intern();
 	}  
}
