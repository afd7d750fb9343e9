/*
 * Multi-line text area bound to an input field: it flags the field while text is set or pasted,
 * lets the field forbid vertical scrolling, hands out a shared caret during the parent's repaint,
 * and paints the field's hint text when empty and unfocused.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.skin.cell.CellStyle;
import fr.pcsoft.wdjava.framework.ihm.text.BaseTextArea;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.text.Caret;

class MultiLineTextField extends BaseTextArea
{
	final private WDChampSaisieMultiLigne champ;
	
	MultiLineTextField(WDChampSaisieMultiLigne wdChampMemo)
	{
		super();
		champ = wdChampMemo;
	}
	
	public boolean isRequestFocusEnabled()
	{
		return isFocusable();
	}	

	public void setText(String t)
	{
		// Saving the previous value and restoring it in finally keeps the flag right for nested
		// calls and when setText throws.
		final boolean bAppelantOld = champ.setTextEnCours;
		champ.setTextEnCours = true;
		try
		{
			super.setText(t);
		}
		finally
		{
	    champ.setTextEnCours = bAppelantOld;
		}
	}
	
	public void paste()
	{
		// The flag is true only for the duration of the paste call.
		champ.collageEnCours = true;
		super.paste();
		champ.collageEnCours = false;
	}
	
	public boolean getScrollableTracksViewportHeight()
	{
		// Returning true makes the enclosing scroll pane size the area to the viewport height, so
		// no vertical scrolling takes place.
		if (!champ.isDefilementVerticalAutorise())
			 return true;
		return super.getScrollableTracksViewportHeight();
	}
  	
	// Pendant le repaint du parent, on retourne le caret partagé à la place du caret du champ
	public Caret getCaret()
	{
		if (champ!=null && champ.isRepaintParentEnCours())
			return CurseursStandard.caretRepaint;
		return super.getCaret();
	}
  
  /** 
   * Paints the hint text when the field is empty and not focused.
   *
   * @param graphics
   *            The graphics context.
   */
  protected void paintComponent(Graphics graphics)
  {
    super.paintComponent(graphics);
    if (!champ.texteIndication.equals("") && getText().equals("") && !isFocusOwner()) 
    {
      
      CellStyle oPropertiesZoneIndication = champ.getStyleTexteIndication();
	    // Properties 6, 4 and 2 of the hint style are cast to Integer, Font and Color and passed
	    // as the wrapping argument, font and colour.
	    GraphicsUtils.drawWrappedText(graphics, MultiLineTextField.this, 
	    														champ.texteIndication, 
	    														((Integer) (Integer)oPropertiesZoneIndication.getPropriete(6,false)).intValue(), 
	    														0, 
	    														(Font) oPropertiesZoneIndication.getPropriete(4,false),
	    														(Color) oPropertiesZoneIndication.getPropriete(2,false),
	    														true);
    }
  }

};
