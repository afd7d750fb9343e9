/*
 * Gives every radio button one shared look. It draws the focus outline as a dashed rectangle, in a
 * color read once from the UI defaults. When focus painting is on, it also pads the preferred size
 * to odd dimensions. Because createUI hands every button the same instance, focusColor and
 * colorLoaded are shared by all of them, and installDefaults sets the color that paintFocus later
 * uses.
 */
package fr.pcsoft.wdjava.framework.ihm.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * Classe permettant d'ajuster la taille d'un boutton radio
 */
public class StyledRadioButtonUI extends BasicRadioButtonUI 
{
  
  private final static StyledRadioButtonUI INSTANCE=new StyledRadioButtonUI();
  
  public static ComponentUI createUI(JComponent c) 
  {
	  return INSTANCE;
  }
  
  protected Color focusColor;
  private boolean colorLoaded=false;
  
  public void installDefaults(AbstractButton b) {
      super.installDefaults(b);
      // Only the first button installed reads the color from UIManager; every later button reuses
      // that value.
      if (!colorLoaded) {
          String pp = getPropertyPrefix();
          focusColor = UIManager.getColor(new StringBuffer().append(pp).append(colorKey).toString());
          // A missing or unset defaults entry falls back to black.
          if (focusColor == null) {
              focusColor = Color.black;
          }
          colorLoaded=true;
      }
  }

  protected void paintFocus(Graphics g, Rectangle textRect,Dimension size) 
  {
      g.setColor(focusColor);
      BasicGraphicsUtils.drawDashedRect(g, textRect.x, textRect.y, textRect.width, textRect.height);
  }
  
  @Override
  public Dimension getPreferredSize(JComponent c)
  {
  	Dimension preferredSize = super.getPreferredSize(c);
  	// Example: a 20x16 size becomes 21x17, while already odd sides are left unchanged.
  	if(((AbstractButton) c).isFocusPainted())
  	{
  		// On force la dimension à être impaire.
		if ((preferredSize.width % 2) == 0)
			preferredSize.width++;
		if ((preferredSize.height % 2) == 0)
			preferredSize.height++;
  	}
  	return preferredSize;
  }
  
// --------------------------------------------------------------------------
	private static char[] encodeChars(String sKey)
	{
		char[] cKey=sKey.toCharArray();
		// Les chaînes de moins de deux caractères reçoivent un masque supplémentaire
		if(cKey.length<2)
			cKey[0]^=1;
		return cKey;
	}
	  
	private static String decodeString(char[] array)
	{
	  // Each char of the passed array is XORed in place with one of five key chars, picked by
	  // index mod 5; the resulting string is interned.
	  for( int index=0,taille=array.length; taille>index ; index++)
	  {
	    switch(index%5)
	    {
	      case 0: array[index]^='|'; break;
	      case 1: array[index]^='S'; break;	 
	      case 2: array[index]^='I'; break;	  
	      case 3: array[index]^='4'; break;  
	      case 4:
	      default:array[index]^='\1';break;
	    }
	  }
	  
	  return (new String(array)).intern();
	}
	  
 // **************************************************************************	 	
	
  private static String colorKey=decodeString(encodeChars(""));
}
