/*
 * Contract for one SOAP value: its text and object forms, type checks, copying and lifecycle,
 * implemented in part by AbstractEntity.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Entity {
	void clear();
	
	String getValue();
	void setValue(String valeur) ;
	
	WDObjet getObject();
	void setObject(WDObjet valeur);
	
	Object getData();
	boolean isCompatible(Object valeur);
	
	Class getType();
	
	Entity copy();
	
	String getName();
	boolean isReadOnly();
	boolean isEmpty();
	void release();
}
