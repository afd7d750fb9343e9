package fr.pcsoft.wdjava.framework.ihm.laf.model;

import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;

/**
 * <p>
 * Cet ensemble d'attributs associe un contenu de type élément à deux valeurs complémentaires.
 * </p>
 */
public class ElementAttributes
extends AbstractAttributes {

	/**
	 * Contenu associé à cet élément.
	 */
	private Element2 element = null;
	/**
	 * Première valeur complémentaire (peut être <code>null</code>).
	 */
	private WDColor leftAttributes = null;
	/**
	 * Seconde valeur complémentaire (peut être <code>null</code>).
	 */
	private WDColor rightAttributes = null;

	/**
	 * Permet de créer un objet d'association valorisé associé à ce type d'association.
	 *
	 * @param contenu l'association définissant le contenu.
	 * @param contenuSelectionne la première valeur complémentaire.
	 * @param contenuNonSelectionne la seconde valeur complémentaire.
	 */
	public ElementAttributes(Element2 contenu, WDColor contenuSelectionne, WDColor contenuNonSelectionne){
		element=contenu;
		leftAttributes=contenuSelectionne;
		rightAttributes=contenuNonSelectionne;
	}

	/**
	 * Création d'un objet d'association sans valeur.
	 */
	public ElementAttributes(){
		element=null;
		leftAttributes=null;
		rightAttributes=null;
	}

	public void clear(){
		element=null;
		leftAttributes=null;
		rightAttributes=null;
	}

	@Override
	public void setValue(int id,Object value){
		switch(id) {
		case KEY_ELEMENT:
			leftAttributes=(WDColor)value;
			break;
		case KEY_FIRST:
			rightAttributes=(WDColor)value;
			break;
		case KEY_SECOND:
			element=(Element2)value;
			break;
		default:
			super.setValue(id,value);
			break;
		}
	}

	@Override
	public Object getLocal(int id){
		switch(id) {
		case KEY_ELEMENT:
			return leftAttributes;
		case KEY_FIRST:
			return rightAttributes;
		case KEY_SECOND:
			return element;
		default:
			return super.getLocal(id);
		}
	}
}
