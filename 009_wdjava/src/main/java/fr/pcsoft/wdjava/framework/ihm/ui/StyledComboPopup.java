/*
 * Basic combo popup that exposes its protected scroll pane, so that StyledComboBoxUI can replace
 * the vertical scroll bar.
 */
package fr.pcsoft.wdjava.framework.ihm.ui;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class StyledComboPopup extends BasicComboPopup
{

	public StyledComboPopup(JComboBox combo)
	{
		super(combo);
	}

	/**
	 * @return le scrollpane contenant la liste
	 */
	public JScrollPane getScrollPane()
	{
		return this.scroller;
	}
}
