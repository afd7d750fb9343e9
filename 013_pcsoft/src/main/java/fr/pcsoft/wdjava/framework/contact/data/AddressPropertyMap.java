/*
 * Table from each EWDPropriete ordinal to a case number for address parts: street 1, city 2,
 * postal code 3, region 4, country 5, position 6, and 0 for anything else. Each entry is set in
 * its own try block, so one missing constant leaves only that entry at 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class AddressPropertyMap
{
	static final int[] addressCases=new int[EWDPropriete.values().length];
	static
	{
		// NoSuchFieldError is caught per entry so class initialisation still succeeds when a
		// constant no longer exists.
		try{addressCases[EWDPropriete.PROP_RUE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
		try{addressCases[EWDPropriete.PROP_VILLE.ordinal()]=2;}
		catch(NoSuchFieldError nsfe){}
		try{addressCases[EWDPropriete.PROP_CODEPOSTAL.ordinal()]=3;}
		catch(NoSuchFieldError nsfe){}
		try{addressCases[EWDPropriete.PROP_REGION.ordinal()]=4;}
		catch(NoSuchFieldError nsfe){}
		try{addressCases[EWDPropriete.PROP_PAYS.ordinal()]=5;}
		catch(NoSuchFieldError nsfe){}
		try{addressCases[EWDPropriete.PROP_POSITION.ordinal()]=6;}
		catch(NoSuchFieldError nsfe){}
	}
}
