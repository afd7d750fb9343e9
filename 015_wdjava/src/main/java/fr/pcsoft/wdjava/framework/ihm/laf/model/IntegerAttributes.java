package fr.pcsoft.wdjava.framework.ihm.laf.model;

/**
 * <p>
 * Cet ensemble d'attributs ajoute une valeur numérique à ceux de sa classe parent.
 * </p>
 */
public class IntegerAttributes
extends ElementAttributes{

	/**
	 * Nombre associé à cet élément.
	 */
	private Integer number = null;

	@Override
	public void clear(){
		super.clear();
		number=null;
	}

	@Override
	public void setValue(int id,Object value){
		switch(id) {
		case KEY_VALUE:
			number=(Integer)value;
			break;
		default:
			super.setValue(id,value);
			break;
		}
	}

	@Override
	public Object getLocal(int id){
		switch(id) {
		case KEY_VALUE:
			return number;
		default:
			return super.getLocal(id);
		}
	}
}
