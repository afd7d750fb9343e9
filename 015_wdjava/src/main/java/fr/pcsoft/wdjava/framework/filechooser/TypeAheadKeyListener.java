package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// KeyListener for receiving key
// strokes for match the current filename
class TypeAheadKeyListener extends KeyAdapter
{

	TypeAheadKeyListener(FileTree _tree)
	{
		super();
		m_fileTree = _tree;
	}

	final FileTree m_fileTree;
	
	private String m_pattern = "";
	private long m_lastTime = 0L;

	final static int TYPEAHEADTIME = 1000; /* 1 second */

	/**
	 * keyTyped: fired on receiving key strokes 
	 */
	public void keyTyped(KeyEvent keyevent)
	{
		if(!Character.isLetterOrDigit(keyevent.getKeyChar()))
			return;
		if(keyevent.isAltDown() || keyevent.isControlDown() || keyevent.isMetaDown())
			return;
		long l = System.currentTimeMillis();
		if(l - m_lastTime < TYPEAHEADTIME)
			m_pattern = m_pattern + keyevent.getKeyChar();
		else
			m_pattern = String.valueOf(keyevent.getKeyChar());
		m_lastTime = l;
		FileTreeNode filetreenode = m_fileTree.getSelectedNode();
		if(filetreenode == null)
			filetreenode = (FileTreeNode)m_fileTree.getTreeModel().getRoot();
		filetreenode = m_fileTree.findNodeByPrefix(null, filetreenode, m_pattern);
		if(filetreenode != null)
			try
			{
				m_fileTree.selectNode(filetreenode);
			} catch (Exception ioexception)
			{
			}
	}

	// keyReleased: re-enable the focus
	public void keyReleased(KeyEvent keyevent)
	{
		m_fileTree.suppressFocus = false;
	}

	// keyPressed: hide the focus while the key is held down
	public void keyPressed(KeyEvent keyevent)
	{
		m_fileTree.suppressFocus = true;
	}
}
