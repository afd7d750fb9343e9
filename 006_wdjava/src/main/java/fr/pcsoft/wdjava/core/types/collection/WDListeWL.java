/*
 * List collection built on WDTypedCollection with the LIST kind and a WL type code, taken from the
 * allocator when one is supplied. Unlike queues and stacks, ItemsParcours walks a list's own item
 * list directly, taking the collection lock around each loop test instead of copying. Its type
 * name is looked up through a message key decoded once at class load.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

/**
 * Classe implémentant les listes WL natives
 * 
 */
public class WDListeWL extends WDTypedCollection
{
	private static final String typeNameKey = decodeXor(toXorChars("" ) ); //$NON-NLS-1$

	public WDListeWL(int p_wl) {
		super(CollectionKind.LIST, p_wl, null );
	}

	public WDListeWL(IWDAllocateur p_alloc) {
		super(CollectionKind.LIST, p_alloc.getTypeWL(), p_alloc );
	}

	@Override
	public WDTypedCollection newInstance() {
		// Uses the allocator when present, otherwise falls back to the stored typeWL.
		return allocateur!=null?new WDListeWL(allocateur):new WDListeWL(typeWL);
	}

	@Override
	public String getNomType() {
		return MessageFormatter.getString(typeNameKey);
	}

	@Override
	public int getTypeVar() {
		// Same type code as the queue and stack classes; the kind passed to the constructor is
		// what tells them apart.
		return 113;
	}
	
	//-------------------------------------------------------------------------//
	// code obfusqué ci dessous
	//-------------------------------------------------------------------------//

	private static char[] toXorChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length < 2 && ca.length > 0) {
			ca[0]^=0x2A;
		}
		return ca;
	}
	private static String decodeXor(char[] ca) {
		int fin = ca.length;
		for( int i=0; fin>i; i++) {
			int k=0;
			switch (i%5) {
				case 0: k = 0x27; break;
				case 1: k = 0x02; break;
				case 2: k = 0x23; break;
				case 3: k = 0x7E; break;
				default: k = 0x2A; break;
			}
			ca[i]^=k;
		}
		return new String(ca).intern();
	}
}
