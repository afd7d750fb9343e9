/*
 * Cursor that WDWSEntiteXSDArray.creerParcours creates to iterate an XSD array. After the base
 * class sets up the loop variable, initialiserVariable checks that the variable is an XSD entity.
 * If it is bound to another declaration, the cursor rebinds it to the array's document and element
 * declaration, with a fresh value tree. Otherwise it reports a type-mismatch message.
 */
package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.base.WDParcoursBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.source.WDElementSource;

class WDWSEntiteXSDCursor extends WDParcoursBase
{
	/**
	 * The array whose element declaration the loop variable is bound to.
	 */
	final WDWSEntiteXSDArray array;

	/**
	 * creerParcours passes the array both as anArray and as the element source.
	 */
	WDWSEntiteXSDCursor(WDWSEntiteXSDArray anArray, WDElementSource source, WDObjet selection, WDObjet from, WDObjet where, boolean avecOrder, boolean samP)
	{
		super(source, selection, from, where, avecOrder, samP);
		array = anArray;
	}

	@Override
	protected void initialiserVariable()
	{
		super.initialiserVariable();

		WDWSEntiteXSD wsEntiteXSD = (WDWSEntiteXSD) variableParcours.checkType(WDWSEntiteXSD.class);
		if(wsEntiteXSD == null)
		{
			// Signalled as a message, not an error; the variable is left unchanged.
			WDErreurManager.signalerMessage(WDMSG.getMessageParams(decodedString, variableParcours.getNomType(), CalendarFactory.getNomType(2005)));
		}
		else
		{
			// Rattache la variable de parcours à la déclaration des éléments du tableau
			if(wsEntiteXSD.getEntiteXSD()!=array.elementType)
			{
				// Rebinding happens only when the variable's declaration differs, so a variable
				// already bound to elementType keeps its tree.
				wsEntiteXSD.document = array.outer.document;
				wsEntiteXSD.node = array.elementType;
				// The old tree is cleared and valeur set to null before initValeur, whose debug
				// check expects a null valeur.
				wsEntiteXSD.valeur.clear();
				wsEntiteXSD.valeur = null;
				wsEntiteXSD.initValeur();
			}
		}

	}

	private static final String decodedString = decodeToString(decodeToChars(""));
	private static char[] decodeToChars(String encodedString) {
		final char[] encodedChars = encodedString.toCharArray();
		if(encodedChars.length<2)
			encodedChars[0]^='\u0017';
		return encodedChars;
	}
	private static String decodeToString(final char[] encoded) {
		char[] decoded=encoded;
		final int decodedLength=decoded.length;
		for(int i=0;i<decodedLength;i++)
			decoded[i]^=(i%5==0)?'X':(i%5==1)?'\u001b':(i%5==2)?'=':(i%5==3)?'l':'\u0017';
		return new String(decoded).intern();
	}
}
