package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Noeud WSDL regroupant une liste d'elements.<br>
 */
public class WsdlSequence extends WsdlNode {
	/**
	 * Liste de noeuds
	 */
	private LinkedList<Element2> elements;

	/**
	 * Est-ce que cette structure est sous repetition ?
	 */
	private boolean repeating;

	/**
	 * Constructeur d'un element de type Sequence
	 * 
	 * @param _xmlNode QName
	 */
	public WsdlSequence(final QName _xmlNode) {
		super(_xmlNode);
		elements = null;
		repeating = false;
	}

	public void release() {
		super.release();
		if (elements != null) {
			for (final Element2 element : elements) {
				element.release();
			}
			elements.clear();
			elements = null;
		}
	}

	/**
	 * Definit si cette sequence est a repetition dans le document
	 * 
	 * @param _repeat boolean
	 */
	final void setRepeating(final boolean _repeat) {
		repeating = _repeat;
	}

	/**
	 * Est-ce que cette sequence est sous repetition ?
	 * 
	 * @return boolean
	 */
	public final boolean isRepeating() {
		return repeating;
	}

	/**
	 * Creation d'un element pointant sur cette classe
	 * 
	 * @param _name String
	 * @return Element2
	 */
	final Element2 createElement(final String _name) {
		final Element2 res = new Element2(_name);
		res.setOwner(this);
		addElement(res);
		return res;
	}

	/**
	 * Retourne le nombre d'elements possedes par ce noeud
	 * 
	 * @return int
	 */
	public final int getElementCount() {
		return (elements != null ? elements.size() : 0);
	}

	/**
	 * Retourne un element de ce document
	 * 
	 * @param _index int
	 * @return Element2
	 */
	public final Element2 getElement(final int _index) {
		if (elements != null && _index >= 0 && _index < elements.size()) {
			return elements.get(_index);
		}
		return null;
	}

	/**
	 * Ajoute un noeud au document
	 * 
	 * @param _element Element2
	 */
	private final void addElement(final Element2 _element) {
		if (elements == null) {
			elements = new LinkedList<Element2>();
		}
		elements.add(_element);
	}

	/**
	 * Retourne l'iterateur sur ses elements
	 * 
	 * @return Iterator
	 */
	public Iterator<Element2> iterateElements() {
		return (elements != null ? elements.iterator() : null);
	}
}
