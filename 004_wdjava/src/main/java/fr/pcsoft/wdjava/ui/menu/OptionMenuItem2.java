/*
 * A plain menu item that hands its painting to a MenuItemUI delegate built from the optional icon
 * and the XP flag; release resets that delegate, which stays installed as the item's UI.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class OptionMenuItem2 extends JMenuItem {
	MenuItemUI uiDelegate=null;
	public OptionMenuItem2(boolean xpTheme) {
		super();
		uiDelegate = new MenuItemUI(xpTheme);
		initUI();
	}	
	public OptionMenuItem2(ImageIcon icon,boolean xpTheme) {
		super();
		uiDelegate = new MenuItemUI(icon,xpTheme);
		initUI();
	}
	public OptionMenuItem2(String text,boolean xpTheme) {
		super(text);
		uiDelegate = new MenuItemUI(xpTheme);
		initUI();
	}
	public OptionMenuItem2(String text,ImageIcon icon,boolean xpTheme) {
		super(text);
		uiDelegate = new MenuItemUI(icon,xpTheme);
		initUI();
	}
	public void release() {
		if(uiDelegate!=null) { 
			uiDelegate.reset(); 
			uiDelegate = null; 
		}
	}
	private void initUI() {
		if(uiDelegate!=null) { 
			setUI(uiDelegate); 
		}
		// Applied after setUI so defaults installed by the delegate cannot replace white.
		setBackground(Color.WHITE);
	}
}
