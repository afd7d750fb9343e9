/*
 * Styled-text version of the option label. Like the text field, it passes mouse events to the
 * option's main component and draws the button's focus rectangle. Before each paint it sets its
 * foreground: the group's Vista selection colour for a selected option, otherwise the main
 * component's colour.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class OptionTextPane extends JTextPane
{
  final OptionsGroup option;
  
  OptionTextPane(OptionsGroup optionsgroup)
  {
    option = optionsgroup;
  }
  protected void paintComponent(Graphics g)
  {
    // The foreground is reset on every paint, so it follows selection and mode changes without any
    // listener.
    if (option != null && option.groupe != null && option.groupe.isModeVista()
        && option.isSelectionnee())
    {
      setForeground(option.groupe.getCouleurSelectionOptionVista());
    }
    else
    {
      setForeground(option.mainComponent.getForeground());
    }
    super.paintComponent(g);
    if (option.button.isFocusOwner() && option.button.isFocusPainted())
    {
      g.setColor(Color.black);
      BasicGraphicsUtils.drawDashedRect(g, 0, 0, 
          (int) getPreferredSize().getWidth(), getHeight());
    }
  }
  protected void processMouseEvent(MouseEvent e)
  {
    // The event is converted to the main component's coordinates, so presses on the text select
    // the option.
    option.mainComponent
        .dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.mainComponent));
  }
  protected void processMouseMotionEvent(MouseEvent e)
  {
    option.mainComponent
        .dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.mainComponent));
  }
  
}
