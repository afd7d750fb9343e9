/*
 * List model whose contentsChanged lets callers signal a changed index range without replacing
 * elements.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import javax.swing.DefaultListModel;

public class ListContentModel extends DefaultListModel
{
	public void contentsChanged(int index0,int index1)
	{
		fireContentsChanged(this,index0,index1);
	}
}
