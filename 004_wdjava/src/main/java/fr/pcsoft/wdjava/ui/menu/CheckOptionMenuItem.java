/*
 * A check-box menu item that hands its painting to a MenuItemUI delegate built from the optional
 * icon and the XP flag; release resets that delegate, which stays installed as the item's UI, and
 * drops this item's reference.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class CheckOptionMenuItem extends JCheckBoxMenuItem {
	MenuItemUI uiDelegate=null;
	public CheckOptionMenuItem(boolean xpTheme) {
		super();
		uiDelegate = new MenuItemUI(xpTheme);
		initUI();
	}	
	public CheckOptionMenuItem(ImageIcon icon,boolean xpTheme) {
		super();
		uiDelegate = new MenuItemUI(icon,xpTheme);
		initUI();
	}
	public CheckOptionMenuItem(String text,boolean xpTheme) {
		super(text);
		uiDelegate = new MenuItemUI(xpTheme);
		initUI();
	}
	public CheckOptionMenuItem(String text,ImageIcon icon,boolean xpTheme) {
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
		// Set after setUI so defaults installed by the delegate cannot replace the white
		// background.
		setBackground(Color.WHITE);
	}
}
