/*
 * Maps each CollectionKind ordinal to an index (STACK 1, QUEUE 2, LIST 3, any other kind 0); a
 * constant missing at run time just leaves its slot at 0.
 */
package fr.pcsoft.wdjava.core.types.collection;

class CollectionKindMap
{
	static final int[] varIndex = new int[CollectionKind.values().length];
	static {
		try {
			varIndex[CollectionKind.STACK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			varIndex[CollectionKind.QUEUE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			varIndex[CollectionKind.LIST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
