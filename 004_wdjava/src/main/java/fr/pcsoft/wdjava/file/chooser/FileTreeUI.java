/*
 * Tree UI that uses the tree's own background as the hash line color, so the connecting lines
 * blend into it.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;

class FileTreeUI extends BasicTreeUI {
    final FileTree tree;

    FileTreeUI(FileTree ftree) {
        tree = ftree;
    }

    protected Color getHashColor() {
        return tree.getBackground();
    }
}
