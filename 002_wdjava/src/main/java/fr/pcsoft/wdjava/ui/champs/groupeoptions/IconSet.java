/*
 * Holds the six icons of an option button's states: normal, rollover, disabled, selected, pressed
 * and disabled-selected. ButtonIconFactory caches one set per size and colour combination and
 * reapplies it to other buttons without rebuilding the images.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.ImageIcon;

class IconSet
{
  /**
   * Each icon stays null until its setter is called, and each getter returns what was last stored,
   * null included.
   */
  private ImageIcon icon = null;
  private ImageIcon rolloverIcon = null;
  private ImageIcon disabledIcon = null;
  private ImageIcon selectedIcon = null;
  private ImageIcon pressedIcon = null;
  private ImageIcon disabledSelectedIcon = null;
  
  public void setIcon(ImageIcon icon)
  {
    this.icon = icon;
  }
  public ImageIcon getIcon()
  {
    return icon;
  }
  public void setRolloverIcon(ImageIcon icon)
  {
    rolloverIcon = icon;
  }
  public ImageIcon getRolloverIcon()
  {
    return rolloverIcon;
  }
  public void setDisabledIcon(ImageIcon icon)
  {
    disabledIcon = icon;
  }
  public ImageIcon getDisabledIcon()
  {
    return disabledIcon;
  }
  public void setSelectedIcon(ImageIcon icon)
  {
    selectedIcon = icon;
  }
  public ImageIcon getSelectedIcon()
  {
    return selectedIcon;
  }
  public void setPressedIcon(ImageIcon icon)
  {
    pressedIcon = icon;
  }
  public ImageIcon getPressedIcon()
  {
    return pressedIcon;
  }
  public void setDisabledSelectedIcon(ImageIcon icon)
  {
    disabledSelectedIcon = icon;
  }
  public ImageIcon getDisabledSelectedIcon()
  {
    return disabledSelectedIcon;
  }
  
}
