package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * <pre>
 * 
 * Écouteur de redimensionnement de l'éditeur multi-lignes
 * d'une table.
 * 
 * Ajuste la hauteur de la ligne à la hauteur préférée de l'éditeur,
 * mémorise la nouvelle hauteur puis ajoute la ligne virtuelle.
 * 
 * </pre>
 */
class RowResizeListener extends ComponentAdapter {

	/**
	 * L'éditeur de cellules associé.
	 */
	private final MultiLineCellEditor editor;

	/**
	 * Constructeur de l'écouteur.
	 * 
	 * @param editor L'éditeur de texte multi-lignes associé.
	 */
	RowResizeListener(MultiLineCellEditor editor) {
		this.editor=editor;
	}

	/**
	 * Déclenché lors du redimensionnement de l'éditeur.
	 * 
	 * @param event L'événement de redimensionnement associé.
	 */
	public void componentResized(ComponentEvent event) {
		MultiLineCellEditor.getTable(editor).ajusterHauteurLigne(editor.getPreferredHeight(), null);
		MultiLineCellEditor.setHauteurLigne(editor,MultiLineCellEditor.getTable(editor).getTable().getRowHeight(MultiLineCellEditor.getTable(editor).getTable().getSelectedRow()));
        MultiLineCellEditor.getTable(editor).ajouterLigneVirtuelle();
    }
}
