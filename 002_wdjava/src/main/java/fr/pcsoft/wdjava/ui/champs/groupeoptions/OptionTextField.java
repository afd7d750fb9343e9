/*
 * Text field showing an option's label. Mouse events on it are passed to the option's main
 * component. It draws a dashed focus rectangle while the button owns the focus and paints focus.
 * In Vista mode, a selected option's text takes the group's selection colour.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class OptionTextField extends JTextField
{
  final OptionsGroup option;
  
  OptionTextField(OptionsGroup optionsgroup)
  {
    option = optionsgroup;
  }
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (option.button.isFocusOwner() && option.button.isFocusPainted())
    {
      g.setColor(Color.black);
      // The rectangle spans the preferred width rather than the current width, so it outlines the
      // text and not the whole field.
      BasicGraphicsUtils.drawDashedRect(g, 0, 0, 
          (int) getPreferredSize().getWidth(), getHeight());
    }
  }
  protected void processMouseEvent(MouseEvent e)
  {
    // convertMouseEvent re-expresses the coordinates relative to the main component, so a click on
    // the label acts as a click on the option.
    option.mainComponent
        .dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.mainComponent));
  }
  /** 
   * Forwards the event to the option's main component.
   * 
   * @param e the mouse event
   */
  protected void processMouseMotionEvent(MouseEvent e)
  {
    option.mainComponent
        .dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.mainComponent));
  }
  public Color getForeground()
  {
    // Every link is checked for null before use. Outside Vista mode, or when the option is not
    // selected, the field's own foreground applies.
    if (option != null && option.groupe != null && option.groupe.isModeVista()
        && option.isSelectionnee())
    {
      return option.groupe.getCouleurSelectionOptionVista();
    }
    return super.getForeground();
  }
  
}
