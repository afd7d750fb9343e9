package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.LinkedList;

/**
 * Noeud listant docuement
 */
public class WsdlParameterList extends WsdlNode {
	/**
	 * Liste des parametres de cet element
	 */
	private LinkedList<Item> parameters;

	/**
	 * Constructeur d'une entite de type entite
	 * 
	 * @param _sType QName
	 */
	public WsdlParameterList(final QName _sType) {
		super(_sType);
		parameters = null;
	}

	public void release() {
		super.release();
		if (parameters != null) {
			for (final Item element : parameters) {
				element.release();
			}
			parameters.clear();
			parameters = null;
		}
	}

	/**
	 * Ajoute un parametre au document
	 * 
	 * @param _name String
	 * @return Item
	 */
	final Item createParameter(final String _name) {
		final Item res = new Item(_name);
		addParameter(res);
		return res;
	}

	/**
	 * Recherche un element Parametre dans la liste
	 * 
	 * @param _name
	 * @return Item
	 */
	public final Item findParameter(final String _name) {
		if (parameters != null && parameters.size() > 0) {
			for (final Item p : parameters) {
				if (p.getName().equals(_name)) {
					return p;
				}
			}
		}
		return null;
	}

	/**
	 * Ajoute un element a la liste
	 * 
	 * @param _param
	 */
	private final void addParameter(final Item _param) {
		if (parameters == null) parameters = new LinkedList<Item>();
		parameters.add(_param);
	}

	/**
	 * Retourne le premier element du document
	 * 
	 * @return Item
	 */
	public final Item getFirstParameter() {
		if (parameters != null && parameters.size() > 0) {
			return parameters.get(0);
		}
		return null;
	}
}
