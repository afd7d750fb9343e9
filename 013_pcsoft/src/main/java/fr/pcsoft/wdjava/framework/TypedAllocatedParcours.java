/*
 * Walks a list of elements with two extra checks on top of the list walk. The loop variable must
 * have the array's element type, and the array must be allocated when the walk starts. Both checks
 * raise runtime errors built from messages rebuilt at class load.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.encoding.ValueEncoder;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursListe;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class TypedAllocatedParcours extends ParcoursListe
{
    final TableauElements tableauElements;

    TypedAllocatedParcours(TableauElements tableauElements,WDList key, WDObjet var, WDObjet ord, WDObjet sep
            , boolean avecCopie,boolean avecRecup)
    {
        super(key, var, ord, sep, avecCopie,avecRecup);
        // tableauElements is kept only for the type and allocation checks; the walk itself is
        // handled by ParcoursListe.
        this.tableauElements = tableauElements;
    }

    @Override
    protected void checkTypes()
    {
        // The base checks run first, so their errors come before the element-type error.
        super.checkTypes();
        if( tableauElements.getTypeElement()!=variable.getTypeVar())
        {
            WDErreurManager.raiseError(WDMSG.formatMessage(messages[0], ValueEncoder.getTypeName(this.tableauElements.getTypeElement())));
        }
    }

    @Override
    protected void start()
    {
        // The base start runs before the allocation test, so its work is already done when the
        // not-allocated error is raised.
        super.start();
        if( !tableauElements.isAlloue() )
        {
            WDErreurManager.raiseError(WDMSG.getMessage(messages[1]));
        }
    }

	/**
	 * Index 0 is the type-mismatch template, filled with the expected type name. Index 1 is the
	 * not-allocated message.
	 */
	private static final String[] messages= { 
			decode(toChars("")),
			decode(toChars("")),
	};

    private static char[] toChars( String s )
    {
        // One-character literals get their first char XORed here before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x51;
        }
        return chars;
    }

    // Reverses the XOR encoding of a constant string
    private static String decode( char[] chars )
    {
        // XORs each char with a key chosen by its position modulo 5, then interns the result.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
}
