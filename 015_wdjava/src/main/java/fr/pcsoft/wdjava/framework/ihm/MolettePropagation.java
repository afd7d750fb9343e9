/*
 * Mouse wheel listener that calls the control's appelPCode with code 1112 on each wheel movement.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MolettePropagation implements MouseWheelListener
{
  final BaseControl control;
  
	MolettePropagation(BaseControl controle)
  {
    control = controle;
  }

  public void mouseWheelMoved( MouseWheelEvent e )
  {
    control.appelPCode( 1112 );
  }
}
