package fr.pcsoft.wdjava.xml.classic;

import org.w3c.dom.Node;

/**
 * Objet permettant de stocker les informations associées à un xml ouvert grâce à l'objet lecteur
 */
public class NodeState {

	/**
	 * Etat du parse
	 */
	ParseContext state = null;

	/**
	 * Booléen témoignant d'une modification
	 */
	boolean modified = false;

	/**
	 * Booléen indiquant si l'objet est actif
	 */
	boolean active = true;

	/**
	 * Noeud associé
	 */
	Node root = null;

	/**
	 * Réinitialise l'objet courant
	 */
	public void reset() {
		// Only the parse state and the root node are cleared; the modified and active flags keep
		// their values across a reset.
		this.state = null;
		this.root = null;
	}

}
