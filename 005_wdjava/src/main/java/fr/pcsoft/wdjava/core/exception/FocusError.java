package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur <code>FocusError</code>.
 * 
 * Classe qui permet le repositionnement du focus dans un contrôle spécifique.
 */
public class FocusError extends Error
{
	/**
	 * Champ <code>element</code> :<br>
	 * <br>
	 * Le contrôle dont il faudra prendre le focus
	 */
	private ChampBase element = null;

	/**
	 * Constructeur de la <code>FocusError</code>.<br>
	 * <br>
	 * Créée une erreur de focus avec le contrôle devant prendre le focus
	 * 
	 * @param _element
	 *            le contrôle devant prendre le focus
	 */
	public FocusError(ChampBase _element)
	{
		element = _element;
	}

	/**
	 * Méthode <code>clearElement</code> :<br>
	 * <br>
	 * Désaquise le contrôle qui sera à l'origine du prochain focus.<br>
	 */
	public void clearElement()
	{
		element = null;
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
	 * Méthode <code>focus</code> :<br>
	 * <br>
	 * Prend le focus pour ce contrôle
	 */
	public void focus()
	{
		if (element != null)
		{
			element.prendreFocus();
		}
	}

    private static char[] toKeyChars(final String keyChars) {
    	final char[] charArray = keyChars.toCharArray();
    	if (charArray.length<2 && charArray.length > 0) {
    			charArray[0] = (char) (charArray[0]^18);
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
               ks = 57;
            break;
			case 1:
			   ks = 104;
			break;
			case 2:
			   ks = 4;
			break;
			case 3:
			   ks = 110;
			break;
			case 4:
			   ks = 18;
			break;           
			}
             realStringChars[i] = (char) (cs ^ ks);
        }         
        return new String(realStringChars).intern();
 	}
    
	private static final String strings[] = {
		decode(toKeyChars("")),
		decode(toKeyChars("")),
	};
}
