/*
 * Table from each EWDPropriete ordinal to a case number for organisation fields: company 1,
 * description 2, service 3, job position 4, address 5, and 0 for anything else.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class OrganizationPropertyMap
{
	static final int[] organizationCases=new int[EWDPropriete.values().length];
	static
	{
		try{organizationCases[EWDPropriete.PROP_SOCIETE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
		try{organizationCases[EWDPropriete.PROP_DESCRIPTION.ordinal()]=2;}
		catch(NoSuchFieldError nsfe){}
		try{organizationCases[EWDPropriete.PROP_SERVICE.ordinal()]=3;}
		catch(NoSuchFieldError nsfe){}
		try{organizationCases[EWDPropriete.PROP_POSTE.ordinal()]=4;}
		catch(NoSuchFieldError nsfe){}
		// Address also gets its own case here, so it is handled as an organisation field.
		try{organizationCases[EWDPropriete.PROP_ADRESSE.ordinal()]=5;}
		catch(NoSuchFieldError nsfe){}
	}
}
