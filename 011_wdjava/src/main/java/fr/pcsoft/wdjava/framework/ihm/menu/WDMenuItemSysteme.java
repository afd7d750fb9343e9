/*
 * Builds a plain menu item drawn by a WDJMenuItemUI delegate on a white background. Each
 * constructor sets the text through super, then builds the delegate from the icon and selected
 * flag.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import fr.pcsoft.wdjava.framework.ihm.plaf.WDJMenuItemUI;

public class WDMenuItemSysteme extends JMenuItem 
{
 
 WDJMenuItemUI systemUI=null;
 
 public WDMenuItemSysteme(boolean selected)
 {
  super();
  systemUI=new WDJMenuItemUI(selected);
  applySystemUI();
 }
 
 public WDMenuItemSysteme(ImageIcon icon, boolean selected)
 {
	super();
	systemUI=new WDJMenuItemUI(icon, selected);
	applySystemUI();
}
 
 public WDMenuItemSysteme(String text, boolean selected)
 {
	super(text);
	systemUI=new WDJMenuItemUI(selected);
	applySystemUI();
 }

 public WDMenuItemSysteme( String text, ImageIcon icon, boolean selected)
 {
	super(text);
	systemUI=new WDJMenuItemUI(icon, selected);
	applySystemUI();
 }

 private void applySystemUI()
 {
 
  // setBackground comes after setUI, so white applies even if the delegate changed it.
  if (systemUI!=null) this.setUI(systemUI);
  this.setBackground(Color.WHITE);
 }
}
