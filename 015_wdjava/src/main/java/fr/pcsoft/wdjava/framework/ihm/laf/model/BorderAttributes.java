package fr.pcsoft.wdjava.framework.ihm.laf.model;

import fr.pcsoft.wdjava.framework.ihm.border.BorderHolder;
import fr.pcsoft.wdjava.framework.ihm.border.DisposableBorder;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;

import javax.swing.border.Border;

/**
 * <p>
 * Cette implémentation d'un ensemble d'attributs se différencie de sa classe parent sur le fait qu'elle contient
 * les attributs liés à la présence ou non d'un élément de type bordure.
 * </p>
 */
public class BorderAttributes
extends ElementAttributes{

	/**
	 * Bordure utilisée par défaut.<br>
	 * Cette bordure peut être <code>null</code> et dans ce cas, c'est qu'il n'y a pas de bordure présente.
	 */
	private Border border = null;
	/**
	 * Indique si la bordure fournie était encapsulée dans un {@link BorderHolder}.
	 */
	private Boolean enabled = Boolean.FALSE;

	/**
	 * Permet de procéder à la création d'un objet valide en positionnant les différentes valeurs à utiliser
	 * par le rendu.
	 *
	 * @param bordure l'association définissant la bordure associée.
	 * @param contenuParent l'association définissant le contenu associé à cet élément.
	 * @param contenu la première valeur complémentaire.
	 * @param contenuNonSelectionne la seconde valeur complémentaire.
	 */
	public  BorderAttributes(Border bordure,Element2 contenuParent,WDColor contenu, WDColor contenuNonSelectionne) {
		super(contenuParent,contenu,contenuNonSelectionne);
		if (bordure instanceof BorderHolder){
			enabled=Boolean.TRUE;
			bordure=((BorderHolder)bordure).getBorder();
		}
		border=bordure;
	}

	public BorderAttributes() {
		enabled=Boolean.FALSE;
		border=null;
	}

	@Override
	public void clear() {
		super.clear();
		enabled=null;
		if (border!=null){
			if (border instanceof DisposableBorder){
				((DisposableBorder) border).dispose();
			}
			border=null;
		}
	}

	@Override
	public void setValue(int id,Object value){
		switch(id) {
		case KEY_BORDER:
			border=(Border)value;
			break;
		case KEY_FIFTH:
			enabled=(Boolean)value;
			break;
		default:
			super.setValue(id,value);
			break;
		}
	}

	@Override
	public Object getLocal(int id){
		switch(id) {
		case KEY_BORDER:
			return border;
		case KEY_FIFTH:
			return enabled;
		default:
			return super.getLocal(id);
		}
	}
}
