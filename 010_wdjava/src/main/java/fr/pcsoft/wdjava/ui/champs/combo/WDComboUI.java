/*
 * BasicComboBoxUI that supplies its own arrow button and PopupCombo popup and can take over
 * painting of the selected value. Because createArrowButton returns the field,
 * setArrowButtonColors only changes the button if called before the UI installs its components.
 * When customRendering is on, the combo's renderer draws the value on a transparent component and
 * the background pass is skipped. A static block sets a UIManager default when the class loads.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class WDComboUI
  extends BasicComboBoxUI
{
  /**
   * Returned as is by createArrowButton; replaced by setArrowButtonColors and set to null by
   * releaseArrowButton.
   */
  private BasicArrowButton arrowButton = new BasicArrowButton(BasicArrowButton.SOUTH);
  private boolean customRendering = false;
  
  public WDComboUI()
  {
  }
	
  public void setArrowButtonColors(Color couleurFleche, Color couleurBordure, Color couleurFond, Color couleurDegrade, int style3D, int basDegrade, int hautDegrade)
  {
    // The second colour argument is the background darkened twice by getColorFonce.
    arrowButton = new BoutonFlecheCombo(BasicArrowButton.SOUTH, couleurFleche, ConvertisseurCouleur.getColorFonce(ConvertisseurCouleur.getColorFonce(couleurFond.getRGB()).getRGB()), couleurBordure, couleurFond, couleurDegrade, style3D, basDegrade, hautDegrade);
  }
  
  public void releaseArrowButton()
  {
    // After this, createArrowButton returns null until setArrowButtonColors is called again.
    if (arrowButton != null)
    {
      if (arrowButton instanceof BoutonFlecheCombo)
      {
        ((BoutonFlecheCombo) arrowButton).liberer();
      }
      arrowButton = null;
    }
  }
  
  @Override
  protected JButton createArrowButton()
  {
    return arrowButton;
  }
  
  @Override
  protected ComboPopup createPopup()
  {
    PopupCombo popup = new PopupCombo(comboBox);
    // A plain JScrollBar replaces the scroller's default one. The combo is set as the popup's
    // accessible parent.
    popup.getScroller().setVerticalScrollBar(new JScrollBar());
    popup.getAccessibleContext().setAccessibleParent(comboBox);
    return popup;
  }
  
  public PopupCombo getComboPopup()
  {
    // popup is filled by BasicComboBoxUI.installUI from createPopup; before that it is null and
    // these accessors throw NullPointerException.
    return (PopupCombo) popup;
  }
  
  public JButton getArrowButton()
  {
    return arrowButton;
  }
  
  public JList getPopupList()
  {
    return getComboPopup().getList();
  }
  
  public JScrollPane getScrollPane()
  {
    return getComboPopup().getScroller();
  }
	 
  public void setCustomRendering(boolean isCustom)
  {
    customRendering = isCustom;
  }

  /**
   * decodeString XORs character i with keyChars[i % 5], so character 7 uses keyChars[2].
   */
  private static final char[] keyChars=new char[]{'r','5','%','\u0017','+'};  
  private static final String[] keys={decodeString(scramble("")),decodeString(scramble(""))};
  static 
  {
    // Runs once at class load, storing Boolean.FALSE in UIManager defaults under a decoded key.
    UIManager.put(decodeString(scramble("")), Boolean.FALSE);
  }  

  @Override
  public void paintCurrentValue(Graphics g,Rectangle bounds,boolean hasFocus)
  {
	  if (customRendering)
    {
      ListCellRenderer renderer = comboBox.getRenderer();
      Component c;
                
      // With focus and the popup closed, the value is rendered as selected (isSelected true).
      // Otherwise it is rendered unselected, with its background taken from UIManager under
      // keys[0].
      if ( hasFocus && !isPopupVisible(comboBox))
      {
    	  c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1,true,false);
      }
      else
      {
        c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(),-1,false,false);
        c.setBackground(UIManager.getColor(keys[0]));
      }        
      c.setFont(comboBox.getFont());
      // A disabled combo takes its text colour from UIManager under keys[1] instead of its own
      // foreground.
      if (comboBox.isEnabled())
      {
    	  c.setForeground(comboBox.getForeground());
      }
      else
      {
    	  c.setForeground(UIManager.getColor(keys[1]));
      }
      // A JPanel renderer is passed shouldValidate true so its children are laid out before
      // painting. The component is made non-opaque so it paints no background of its own.
      boolean isContainer=false;
      if (c instanceof JPanel)
      {
    	  isContainer=true;
      }
      ((JComponent)c).setOpaque(false);	      
      currentValuePane.paintComponent(g,c,comboBox,bounds.x,bounds.y,bounds.width,bounds.height,isContainer);            
    }
    else
    {
    	super.paintCurrentValue(g,bounds,hasFocus);
    }
  }

  @Override
  public void paintCurrentValueBackground(Graphics g,Rectangle bounds,boolean hasFocus)
  {
	  if (customRendering)
    {
      // In custom mode no background is filled here.
      return;
    }
    super.paintCurrentValueBackground(g,bounds,hasFocus);
  }

  // First step of decoding the obfuscated string constants
  private static char[] scramble(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x2b;
    }
    return chars;
  }

  // Second step: XOR with the rotating key, then intern
  private static String decodeString(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] ^= keyChars[i % keyChars.length];
    }
    return new String(chars).intern();
  }


}
