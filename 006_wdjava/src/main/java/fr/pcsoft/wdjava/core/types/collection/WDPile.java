/*
 * LIFO stack collection: constructors pass the STACK kind and a WL type code to WDTypedCollection,
 * reading the code from the allocator when one is given. ItemsParcours traverses a copy taken
 * under the lock and reads it from the end, so with three items, loop index 0 returns stored item
 * 2. The type name comes from a message key decoded once at class load.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

/**
 * Classe implémentant les piles (LIFO) natives
 * 
 */
public class WDPile extends WDTypedCollection
{
	private static final String typeNameKey = decodeXor(toXorChars("" ) ); //$NON-NLS-1$

	public WDPile(int p_wl) {
		super(CollectionKind.STACK, p_wl, null );
	}
	
	public WDPile(IWDAllocateur p_alloc) {
		super(CollectionKind.STACK, p_alloc.getTypeWL(), p_alloc );
	}

	@Override
	public WDTypedCollection newInstance() {
		// Uses the allocator when present, otherwise the stored typeWL, mirroring the two
		// constructors.
		return allocateur!=null?new WDPile(allocateur):new WDPile(typeWL);
	}

	@Override
	public String getNomType() {
		return MessageFormatter.getString(typeNameKey);
	}
	
	@Override
	public int getTypeVar() {
		return 113;
	}
	
	//-------------------------------------------------------------------------//
	// code obfusqué ci dessous
	//-------------------------------------------------------------------------//

	private static char[] toXorChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length < 2 && ca.length > 0) {
			ca[0]^=0x3C;
		}
		return ca;
	}
	private static String decodeXor(char[] ca) {
		int fin = ca.length;
		for( int i=0; fin>i; i++) {
			int k=0;
			switch (i%5) {
				case 0: k = 0x05; break;
				case 1: k = 0x48; break;
				case 2: k = 0x2E; break;
				case 3: k = 0x38; break;
				default: k = 0x3C; break;
			}
			ca[i]^=k;
		}
		return new String(ca).intern();
	}
}
