/*
 * Table from each EWDPropriete ordinal to a case number: PROP_DATEBRUTE gives 1, every other
 * property 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class BirthDatePropertyMap
{
	static final int[] birthDateCases=new int[EWDPropriete.values().length];
	static
	{
		try{birthDateCases[EWDPropriete.PROP_DATEBRUTE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
	}
}
