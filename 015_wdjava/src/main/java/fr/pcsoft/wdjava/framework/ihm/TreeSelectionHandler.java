/*
 * Reacts to a user selection in a tree. When a path is added and the change did not come from
 * code, it runs the tree's code 33 and the window's code 17, then marks the tree as modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler implements TreeSelectionListener {

	final WDArbre arbre;

	TreeSelectionHandler( WDArbre p_arbre ){
		arbre = p_arbre;
	}

	public void valueChanged( TreeSelectionEvent e ){
		// Programmatic selections and path removals are ignored.
		if( !arbre.selectionParProgrammation && e.isAddedPath() ){
			arbre.appelPCode( 33 );
			( (ChildElement)(Object)arbre.fenetre ).appelPCode( 17 );
			arbre.setModifie( true );
		}
	}

}
