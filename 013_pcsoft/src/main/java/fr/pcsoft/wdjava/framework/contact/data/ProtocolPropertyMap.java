/*
 * Table from each EWDPropriete ordinal to a case number: PROP_ADRESSE gives 1, PROP_PROTOCOLE 2,
 * every other property 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class ProtocolPropertyMap
{
	static final int[] protocolCases=new int[EWDPropriete.values().length];
	static
	{
		try{protocolCases[EWDPropriete.PROP_ADRESSE.ordinal()]=1;}
		catch(NoSuchFieldError nsfe){}
		try{protocolCases[EWDPropriete.PROP_PROTOCOLE.ordinal()]=2;}
		catch(NoSuchFieldError nsfe){}
	}
}
