/*
 * Builds a submenu drawn by a CustomMenuUI delegate on a white background. It also moves where its
 * popup opens relative to the default origin.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

import fr.pcsoft.wdjava.framework.ihm.plaf.CustomMenuUI;

public class WDMenuSysteme extends JMenu 
{
	CustomMenuUI systemUI=null;
	 
 public WDMenuSysteme(boolean selected)
	{
	 super();
	 systemUI=new CustomMenuUI(selected);
	 applySystemUI();
	}

	public WDMenuSysteme(ImageIcon icon, boolean selected)
	{
	 super();
	 systemUI=new CustomMenuUI(icon, selected);
	 applySystemUI();
	}

	public WDMenuSysteme(String text, boolean selected)
	{
	 super(text);
	 systemUI=new CustomMenuUI(selected);
	 applySystemUI();
	}

	public WDMenuSysteme( String text, ImageIcon icon, boolean selected)
	{
	 super(text);
	 systemUI=new CustomMenuUI( icon, selected);
	 applySystemUI();
	}
	
	protected Point getPopupMenuOrigin()
	{
		Insets insets=getPopupMenu().getInsets();
		Point pointReturned= super.getPopupMenuOrigin();
		// x moves by 3 minus the popup's left inset and y by 3 minus its right inset. For example,
		// insets of 1 open the popup 2 pixels right of and below the default origin.
		pointReturned.x+=3-insets.left;
		pointReturned.y+=3-insets.right;
		return pointReturned;
	}
 
	private void applySystemUI()
	{
		if (systemUI!=null) this.setUI(systemUI);
		this.setBackground(Color.WHITE);
	}
	
}
