/*
 * Walks a collection with ParcoursCollection and also requires each element to be a JNI-backed
 * object. After the base check runs, the element the context reports as current is tested with
 * WDJniType.checkType. If it is not a JNI object, an error is raised that names the JNI type and
 * the context's element type, both built through MessageBuilder.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.parcours.collection.ParcoursCollection;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

class TypeCheckIterator
extends ParcoursCollection
{

	private static final String decodedText = decode(toChars(""));
	final JniClassContext context;

	TypeCheckIterator(JniClassContext context,IWDCollection objetParcouru,WDObjet refVarCptIndice,WDObjet refVarValeurRetour,WDObjet refPasParcours,boolean bPasParcoursFixe,boolean bReverse)
	{
		super(objetParcouru,refVarCptIndice,refVarValeurRetour,refPasParcours,bPasParcoursFixe,bReverse);
		this.context=context;
	}

	@Override
	protected void checkElement()
	{
		// The base check runs first, so its own errors come before the JNI type check.
		super.checkElement();
		final WDJniType type = WDJniType.checkType(context.getCurrentElement());
		if (type==null)
		{
			// The message gets two arguments: the JNI type name and the name of the context's
			// element type.
			WDErreurManager.raiseError(MessageBuilder.getMessage(decodedText,WDJniType.getNomType(),CalendarFactory.getTypeName(context.getTypeElement())));
		}
	}

	// Decodes the masked string constants of this class
	private static char[] toChars(String str)
	{
		// Produces a fresh array that decode then rewrites in place.
		char[] chars = str.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x54;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 38;
					break;
				case 1:
					key = 100;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 84;
					break;
			}
			// Each character is XORed with one of five keys chosen by its index modulo 5, and the
			// result is interned.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
