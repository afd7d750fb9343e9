/*
 * Table from each EWDPropriete ordinal to a case number: PROP_ADRESSE gives 1, every other
 * property 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class AddressLinePropertyMap
{
	static final int[] addressLineCases=new int[EWDPropriete.values().length];
	static
	{
		// If the constant is absent from the enum at run time, the error is swallowed and the
		// entry stays 0.
		try{addressLineCases[EWDPropriete.PROP_ADRESSE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
	}
}
