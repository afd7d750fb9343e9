/*
 * Runs a ListParcours over a contact data list and also checks the loop variable's type. After the
 * base checks, it compares the element variable's extended type with the list's getTypeElement
 * code. On a mismatch it raises an error naming both the variable's type and the expected type.
 * The owning ContactDataList is kept only to supply that expected type.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ListParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Permet de contrôler le type des variables utilisées pour le parcours.
 */
class TypeCheckingParcours extends ListParcours
{
	//-------------------------------------------------------------------------------
	// Membres.
	final ContactDataList<?> dataList;
	/**
	 * Message pattern that takes the variable's type name and the expected type name as its two
	 * arguments.
	 */
	private static final String errorMessage=decodeString(xorChars(""));

	//-------------------------------------------------------------------------------
	// Constructeurs.
	TypeCheckingParcours( ContactDataList<?> _dataList, WDList _list, WDObjet _begin, WDObjet _end, WDObjet _step, boolean _descending, boolean _goToEnd )
	{
		// The iterated WDList is passed separately from dataList, which is used only for the type
		// check.
		super( _list, _begin, _end, _step, _descending, _goToEnd );
		dataList=_dataList;
	}

	//-------------------------------------------------------------------------------
	// Comportement.
	@Override
	protected void checkTypeVar()
	{
		// Base checks run first, so elementVariable is already set up when its extended type is
		// read.
		super.checkTypeVar();
		// Compares type codes, for example 2014 for a telephone list; any other code leads to the
		// error below.
		if( elementVariable.getTypeVarExt()!=dataList.getTypeElement() )
		{
			WDErreurManager.raiseError( WDMSG.format(errorMessage, elementVariable.getNomType(), ValueConverter.getTypeName( dataList.getTypeElement())) );
		}
	}

	/**
	 * Returns the characters of s, XOR-ing the first with 0x79 when s has fewer than two
	 * characters.
	 */
	private static char[] xorChars(String s){char c1=0x79;char[]chars=s.toCharArray();if(chars.length<2){chars[0]= (char) (chars[0] ^ c1);}return chars;}

	/**
	 * XORs each character in place with one of five keys chosen by index modulo 5 and returns the
	 * interned string.
	 */
	private static String decodeString(final char[] buffer){char c;for(int i = 0, n = buffer.length; i < n; i++){c = buffer[i];switch(i % 5){case 0: c = (char)(c ^ 100);  break; case 1: c = (char)(c ^ 72);  break; case 2: c = (char)(c ^ 55);  break; case 3: c = (char)(c ^ 17);  break; default: c = (char)(c ^ 121);  break; }buffer[i] = c;}return new String(buffer).intern();}

}
