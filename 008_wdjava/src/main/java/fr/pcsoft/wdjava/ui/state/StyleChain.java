/*
 * Contract for style holders read and written by integer key, with a parent link that getValue
 * follows when a value is missing.
 */
package fr.pcsoft.wdjava.ui.state;

public interface StyleChain {

	//-- keys
	int KEY_ZERO = 0 << 0x00 ;
	/**
	 * Single-bit keys: 1, 2, 4, 8, 16 and 32.
	 */
	int KEY_ONE = 1 << 0x00 ;
	int KEY_TWO = 1 << 0x01 ;
	int KEY_FOUR = 1 << 0x02 ;
	int KEY_EIGHT = 1 << 0x03 ;
	int KEY_SIXTEEN = 1 << 0x04 ;
	int KEY_THIRTY_TWO = 1 << 0x05 ;
	/**
	 * (32 << 1) - 1 = 63, the six bits from KEY_ONE through KEY_THIRTY_TWO.
	 */
	int KEY_MASK_ALL=((KEY_THIRTY_TWO<<1))-1 ;
	int KEY_128= (1<<7) ;
	int KEY_256 = 256 ;
	int KEY_512 = 512 ;

	//-- types
		int KEY_TYPE_ONE =1 ;
		/**
		 * Plain numbers. KEY_TYPE_TWO equals KEY_TWO and KEY_TYPE_FOUR equals KEY_FOUR, so one
		 * switch cannot list both names as separate cases.
		 */
		int KEY_TYPE_TWO =2 ;
		int KEY_TYPE_THREE =3 ;
		int KEY_TYPE_FOUR =4 ;
		int KEY_TYPE_FIVE =5 ;
		int KEY_TYPE_SIX =6 ;
		int KEY_TYPE_TEN =10 ;

	void clear() ;

	// avec maj, une valeur absente est cherchee dans le parent
	Object getValue( int key, boolean maj ) ;

	void setValue( int key, Object value ) ;

	StyleChain getParent() ;

}
