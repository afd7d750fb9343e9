/*
 * List component that can be collapsed, expanded, and build items from a value and image.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ListeDeroulante extends ComposantListe {		
	public void enroule();
	
	public void deroule();
	
	public Object creerItem( String p_sValeur, String p_sImage );
}
