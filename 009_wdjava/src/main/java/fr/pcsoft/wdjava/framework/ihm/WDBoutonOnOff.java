/*
 * On/off button: the constructor swaps in a ToggleButtonComponent with toggle listeners, and
 * setEnfonce and getEnfonce write and read the toggle's selected state instead of the base class's
 * fixed false.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;

import java.awt.Insets;

import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class WDBoutonOnOff	extends WDBouton
{
	public WDBoutonOnOff()
  {
	  button = new ToggleButtonComponent(this);

	  button.addActionListener(new ToggleActionListener(this));
	  button.addMouseListener(new WDBoutonOnOffMouseAdapter(this));

	  button.setHorizontalTextPosition(SwingConstants.CENTER);
	  button.setMargin(new Insets(0,0,0,0));

	  panneau.add(button);
	}

	public void setEnfonce(boolean p_bEtat)
	{
	  ((JToggleButton)button).setSelected(p_bEtat);
	}

	public WDBooleen getEnfonce()
	{
	  return new WDBooleen(((JToggleButton)button).isSelected());
	}
}
