package fr.pcsoft.wdjava.framework.binding;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.query.DataElement;
import fr.pcsoft.wdjava.framework.query.TableProvider;

/**
 * Lien vers une rubrique d'un élément de données.
 */
public interface Link
{
	/**
	 * Fonction permettant de réinitialiser l'élément ciblé par le Link. 
	 */
	void reset();
	
	WDObjet getValue();

	String getFullName();
	
	String getName();
	
	void setName(String pName);
	
	TableProvider resolveTarget();
	
	boolean matches(String pFileName);
	
	DataElement getValueElement();
	
	DataElement getElement();
	
	void setValueName(String pName);
	
	String getValueName();
	
	boolean isComposite();
	void setActive(boolean pStatut);
	boolean isActive();
}
