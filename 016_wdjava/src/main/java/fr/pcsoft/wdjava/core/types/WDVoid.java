/*
 * Represents a variable with no usable value. Assigning to it or asking for its reference signals
 * an error through WDErreurManager instead of performing the operation. Its type code is 0, isVoid
 * reports true, and the description given to the constructor is passed into the reference error
 * message. All message keys come from the static asMessages array, read by index.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTypeBase;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public class WDVoid extends WDTypeBase
{
	// Description de la variable de type Void ayant causé l'erreur
	private String	message	= "";

	/**
	 * Constructeur par défaut
	 */
	public WDVoid()
	{
		super();
	}

	/**
	 * @param description Description de la variable de type Void ayant causé
	 * l'erreur
	 */
	public WDVoid(String description)
	{
		super();
		message = description;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release()
	{
		// After release the description is null, which getRefProxy treats the same as an empty
		// one.
		message = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(WDObjet newValue)
	{
		// The new value is ignored, so the variable never changes through assignment.
		WDErreurManager.signalError(Messages.format(asMessages[2]));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getRefProxy()
	{
		// A null or empty description falls back to the generic message at index 0, and otherwise
		// index 1 is formatted with the description.
		if( message != null && !message.equals("") )
			WDErreurManager.signalError(Messages.format(asMessages[1],message));
		else
			WDErreurManager.signalError(Messages.format(asMessages[0]));	
		// Null is returned after the error is signalled, so callers get no proxy to work on.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType()
	{
		return Messages.translate(asMessages[3]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTypeVar()
	{
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isVoid()
	{
		return true;
	}
	
	private static char[] xorChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length<2)
			chars[0]^='(';
		return chars;
	}
	
	/**
	 * Changes the characters in place, picking one of five XOR operands by position modulo 5, and
	 * interns the result so equal keys share one String instance.
	 */
	private static String xorString(char[] chars)
	{
		for(int i=0,length=chars.length; i<length; i++)
		{
			switch (i%5)
			{
				case 0 :
					chars[i]^='!';	
					break;
				case 1 :
					chars[i]^=111;	
					break;
				case 2 :
					chars[i]^='@';	
					break;
				case 3 :
					chars[i]^='>';	
					break;
				default :
					chars[i]^='(';
			}
		}

		return new String(chars).intern();
	}
	
	/**
	 * Index 0 and 1 are the reference errors, 2 is the assignment error and 3 is the type name, as
	 * the methods above read them.
	 */
	private final static String[] asMessages = {xorString(xorChars("")),
													xorString(xorChars("")),
													xorString(xorChars("")),
													xorString(xorChars(""))};
}
