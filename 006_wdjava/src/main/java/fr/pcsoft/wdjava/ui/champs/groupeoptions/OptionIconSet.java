/*
 * Plain holder for the six icons an option can show: normal, selected, rollover, disabled,
 * disabled-selected and pressed. Each field starts null and is set or read on its own through its
 * setter and getter, with no checks. A field left null means that state has no icon of its own.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.ImageIcon;

class OptionIconSet
{
  private ImageIcon icon = null, selectedIcon = null, rolloverIcon = null,
      disabledIcon = null, disabledSelectedIcon = null,
      pressedIcon = null;

  public OptionIconSet()
  {

  }

  public void setIcon( ImageIcon i )
  {
    icon = i;
  }

  public ImageIcon getIcon()
  {
    return icon;
  }

  public void setSelectedIcon( ImageIcon i )
  {
    selectedIcon = i;
  }

  public ImageIcon getSelectedIcon()
  {
    return selectedIcon;
  }

  public void setRolloverIcon( ImageIcon i )
  {
    rolloverIcon = i;
  }

  public ImageIcon getRolloverIcon()
  {
    return rolloverIcon;
  }

  public void setDisabledIcon( ImageIcon i )
  {
    disabledIcon = i;
  }

  public ImageIcon getDisabledIcon()
  {
    return disabledIcon;
  }

  public void setDisabledSelectedIcon( ImageIcon i )
  {
    disabledSelectedIcon = i;
  }

  public ImageIcon getDisabledSelectedIcon()
  {
    return disabledSelectedIcon;
  }

  public void setPressedIcon( ImageIcon pIc )
  {
    pressedIcon = pIc;
  }

  public ImageIcon getPressedIcon()
  {
    return pressedIcon;
  }

}
