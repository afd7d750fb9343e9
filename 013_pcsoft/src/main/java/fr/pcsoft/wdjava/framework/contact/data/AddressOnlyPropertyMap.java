/*
 * Table from each EWDPropriete ordinal to a case number: PROP_ADRESSE gives 1, every other
 * property 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class AddressOnlyPropertyMap
{
	static final int[] addressOnlyCases=new int[EWDPropriete.values().length];
	static
	{
		try{addressOnlyCases[EWDPropriete.PROP_ADRESSE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
	}
}
