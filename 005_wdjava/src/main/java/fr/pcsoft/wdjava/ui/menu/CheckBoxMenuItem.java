/*
 * A check-box menu item that installs its own XpMenuItemUI, built from the theme flag and an
 * optional icon, and paints on a white background.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class CheckBoxMenuItem extends JCheckBoxMenuItem
{
  XpMenuItemUI borderUi = null;

  public CheckBoxMenuItem(boolean xpTheme)
  {
    super();
    
    this.borderUi = new XpMenuItemUI(xpTheme);
    installUi();
  }

  public CheckBoxMenuItem(ImageIcon imageIcon,boolean xpTheme)
  {
    super();
    
    this.borderUi = new XpMenuItemUI(imageIcon,xpTheme);
    installUi();
  }
  
  public CheckBoxMenuItem(String s,boolean xpTheme)
  {
    super(s);
        
    this.borderUi = new XpMenuItemUI(xpTheme);
    installUi();
  }
  
  public CheckBoxMenuItem(String s,ImageIcon imageIcon,boolean xpTheme)
  {
    super(s);
    
    this.borderUi = new XpMenuItemUI(imageIcon,xpTheme);
    installUi();
  }
  
  /**
   * Resets the installed UI and drops it, and the null check makes a second call harmless.
   */
  public void release()
  {
    if (this.borderUi != null)
    {
      this.borderUi.reset();
      this.borderUi = null;
    }
  }
  
  private void installUi()
  {
    if (borderUi != null)
    {
      // The UI is installed after the superclass constructor, which replaces the default
      // look-and-feel delegate.
      setUI(this.borderUi);
    }
    
    setBackground(Color.WHITE);
  }
}
