/*
 * Text field tied to an option: it draws a dashed focus rectangle when the option's component owns
 * focus and paints focus, sends every mouse and motion event to the option's target component, and
 * uses the group's selection colour in Vista mode.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Implementation spécifique du textfield pour Swing 
 * 
 * <br><br>
 */
class FocusedTextField extends JTextField
{
	final private AbstractCheckOption option;
	
	FocusedTextField(AbstractCheckOption abstractCheckOption)
	{
		super();
		this.option = abstractCheckOption;
	}
	
	protected void paintComponent(Graphics g) 
	{
		super.paintComponent(g);
		//draw a dashed line around focused button, inside the border	
		if(option.optionComponent.isFocusOwner()&&option.optionComponent.isFocusPainted())
		{	
			g.setColor(Color.black);
			// The width is the preferred width, not the current one, so the rectangle hugs the
			// text instead of the whole field.
			BasicGraphicsUtils.drawDashedRect(g,0,0, (int)getPreferredSize()
			.getWidth()
			, getHeight());
		}
	}

	
	protected void processMouseEvent(MouseEvent e) 
	{
		option.composantCible.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.composantCible));
	}

	protected void processMouseMotionEvent(MouseEvent e) 
	{
		option.composantCible.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, option.composantCible));
	}
	
	public Color getForeground() 
	{
		// The test on option matters because an override called while super() runs sees the final
		// field still null.
		if (option!=null && option.groupe!=null && option.groupe.isModeVista() && option.isSelectionnee())
		{
			return option.groupe.getCouleurSelectionOptionVista();
		}
		
		return super.getForeground();
	}
}
