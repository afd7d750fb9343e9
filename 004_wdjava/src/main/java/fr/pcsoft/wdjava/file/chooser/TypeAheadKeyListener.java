/*
 * Type-ahead search for the file tree. Letters and digits typed less than a second apart build up
 * a prefix, the search starts from the selected node or else the root, and a matching node is
 * revealed. Key press and release set tree.focusSuppressed around each keystroke.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypeAheadKeyListener extends KeyAdapter {
	private String typedPrefix = "";
	private long lastKeyTime = 0;

	final FileTree tree;

	TypeAheadKeyListener(FileTree ftree) {
		tree = ftree;
	}

	public void keyTyped(KeyEvent e) {

		if (!Character.isLetterOrDigit(e.getKeyChar())) {
			return;
		}
		if (e.isAltDown() || e.isControlDown() || e.isMetaDown()) {
			return;
		}

		long curTime = System.currentTimeMillis();
		// For example, typing a and then b 500 ms later gives "ab", while a gap of 1000 ms or more
		// starts the prefix over.
		if ((curTime - lastKeyTime) < 1000) {
			typedPrefix = typedPrefix + e.getKeyChar();
		} else {
			typedPrefix = String.valueOf(e.getKeyChar());
		}
		lastKeyTime = curTime;

		FileTreeNode selected = tree.getSelectedNode();
		selected=selected!=null ? selected : (FileTreeNode)tree.getTreeModel().getRoot();
		FileTreeNode result = tree.searchNode(null,selected,typedPrefix);
		if (result!=null)
		{
			try
			{
				tree.revealNode(result);
			}
			catch(Exception ignored)
			{
				
			}
		}
			
	}

	public void keyReleased(KeyEvent e) {
		tree.focusSuppressed = false;
	}

	public void keyPressed(KeyEvent e) {
		tree.focusSuppressed = true;
	}
}
