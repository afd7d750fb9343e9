package fr.pcsoft.wdjava.framework.ihm.laf.model;

import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;

/**
 * <p>
 * Cette implémentation d'un ensemble d'attributs contient un niveau supplémentaire d'association permettant de
 * définir l'index d'un élément.
 * </p>
 */
public class ItemAttributes
extends AbstractAttributes {
	/**
	 * Contenu associé à cet élément.
	 */
	private Element2 element = null;
	/**
	 * Valeur complémentaire associée à cet élément.
	 */
	private WDColor attributes = null;
	/**
	 * Valeur d'un index correspondant à cet élément.
	 */
	private Integer index = new Integer(0);

	/**
	 * Permet de procéder à la création d'un objet valide.
	 *
	 * @param contenu le contenu associé à ce composant.
	 * @param ressourceImagee la valeur complémentaire associée à cet élément.
	 * @param index la valeur associé à l'association définissant l'index.
	 */
	public  ItemAttributes(Element2 contenu, WDColor ressourceImagee, int index) {
		super();
		element=contenu;
		attributes=ressourceImagee;
		if (index!=this.index.intValue()) {
			this.index=new Integer(index);
		}
	}

    public void clear(){
		element=null;
		attributes=null;
        index=null;
	}

	public void setValue(int id,Object value){
		switch(id) {
		case KEY_ELEMENT:
			attributes=(WDColor)value;
			break;
		case KEY_SECOND:
			element=(Element2)value;
			break;
	        case KEY_SIXTH:
        		index=(Integer)value;
	                break;
		default:
			break;
		}
	}

	public Object getLocal(int id){
		switch(id) {
			case KEY_ELEMENT:
				return attributes;
			case KEY_SECOND:
				return element;
			case KEY_SIXTH:
			    return index;
		}
		return null;
	}
}
