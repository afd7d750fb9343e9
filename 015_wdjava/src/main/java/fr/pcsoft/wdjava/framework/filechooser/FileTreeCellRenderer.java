package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Classe qui implmente le rendu des cellules de l'arbre avec l'icone système de chaque noeud.
 */
class FileTreeCellRenderer extends DefaultTreeCellRenderer {

	final FileTree owner;

	/**
	 * La classe est déclarée dans la classe FileTree.
	 */
	FileTreeCellRenderer(FileTree owner) {
		this.owner = owner;
	}

	/**
	 * Fonction du renderer permettant d'afficher les cellules de l'arbre avec l'icone du noeud.
	 * 
	 * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		try {
			if (!this.owner.useDefaultIcons) {
				closedIcon = FileTree.m_fileSystemView.getSystemIcon(((FileTreeNode) value).getFile());
				openIcon = closedIcon;
				setIcon(closedIcon);
			}
		} catch (Exception e) {
		}
		return this;
	}
}
