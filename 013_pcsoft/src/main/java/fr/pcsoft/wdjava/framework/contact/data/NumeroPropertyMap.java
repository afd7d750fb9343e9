/*
 * Table from each EWDPropriete ordinal to a case number: PROP_NUMERO gives 1, every other property
 * 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class NumeroPropertyMap
{
	static final int[] numeroCases=new int[EWDPropriete.values().length];
	static
	{
		try{numeroCases[EWDPropriete.PROP_NUMERO.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
	}
}
