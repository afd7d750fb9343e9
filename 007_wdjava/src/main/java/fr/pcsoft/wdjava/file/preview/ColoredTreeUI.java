package fr.pcsoft.wdjava.file.preview;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;

class ColoredTreeUI extends BasicTreeUI {
	@Override
	protected Color getHashColor() {
		return owner.getBackground(); // va permettre d'avoir les couleurs
		// des hash = couleur de fond du
		// composant treeCtrl
	}

	final FileTreeView owner;

	ColoredTreeUI(FileTreeView owner) {
		super();
		this.owner = owner;
	}
}
