/*
 * Keeps a font, a ColorWrapper and an Integer under KEY_FOUR, KEY_TWO and KEY_TYPE_SIX. Every
 * other key reads null and ignores writes, without going through the base class logging. Parent
 * lookup and font resolution come from BaseValueHolder.getValue.
 */
package fr.pcsoft.wdjava.ui.state;

import fr.pcsoft.wdjava.ui.color.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;

public class IndexedHolder extends BaseValueHolder {
	
	// Liste des variables de classe
	private FontStyle nativeValue = null ;
	private ColorWrapper firstRef = null ;
	/**
	 * Starts at 0; the constructor replaces it only when firstDone differs, so firstDone 3 gives 3
	 * and firstDone 0 keeps this object.
	 */
	private Integer index = new Integer( 0 ) ;
	
	public IndexedHolder( final FontStyle font, final ColorWrapper firstRef, final int firstDone
			) {
		
		super() ;
		nativeValue = font ;
		this.firstRef = firstRef ;
		if( firstDone != index.intValue() ) index = new Integer( firstDone ) ;
		}
 
	/**
	 * After clear, the index reads null rather than 0, and getValue with parent lookup consults
	 * the parent for all three keys.
	 */
	public void clear() {
		
		nativeValue = null ;
		firstRef = null ;
		index = null ;
		}//clear.
	
	// les cles inconnues sont ignorees
	@Override
	public void setValue( final int k, final Object v ) {
			
			// Casts fail with ClassCastException when a value of the wrong type is given for its
			// key.
			switch( k ) {
				
				case KEY_TWO: firstRef = (ColorWrapper) v ; break;
				case KEY_FOUR: nativeValue = (FontStyle) v ; break;
				case KEY_TYPE_SIX: index = (Integer) v; break;
				}//switch 
		}//setValue
	
	@Override
	public Object getRawValue( final int k ) {
		
		Object a = null ;
		switch( k ) {
			case KEY_TWO: a = firstRef ; break;
			case KEY_FOUR: a = nativeValue ; break;
			case KEY_TYPE_SIX: a = index; break;
			}//switch 
		return a ;
		
		}//getRawValue
	
	}//class IndexedHolder
