package fr.pcsoft.wdjava.framework.ihm.swing;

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

import fr.pcsoft.wdjava.framework.ihm.image2.ColorFactory;

public class StyledComboBoxUI extends BasicComboBoxUI
  {
    private BasicArrowButton arrowButton= new BasicArrowButton(BasicArrowButton.SOUTH);
    private boolean customPaint = false;
 
	/**
   * Opérations communes à toute les créations
   */
  static 
  {
	  UIManager.put(decodeString(encodeChars("")), Boolean.FALSE);
  }
 
    /**
   * Permet de définir la couleur du bouton flèche
   * @param tranparent
   * @param borderColor
   * @param c
   * @param disabledColor
   * @param roundPixel
   * @param yOffset
   * @param strokeWidth
   */
  public void setArrowColors(Color tranparent,Color borderColor,Color c, Color disabledColor,int roundPixel,int yOffset,int strokeWidth)
  {
	  this.arrowButton = new ColorArrowButton(BasicArrowButton.SOUTH,tranparent,ColorFactory.deriveColor(ColorFactory.deriveColor(c.getRGB()).getRGB()),borderColor,c,disabledColor,roundPixel,yOffset,strokeWidth);
  }
    protected JButton createArrowButton()
    {
        return arrowButton;
    }

    @Override
    protected ComboPopup createPopup()
    {
    	StyledComboPopup comboPopup=new StyledComboPopup(comboBox);
    	
        final JScrollPane scrollPane= comboPopup.getScrollPane();
        scrollPane.setVerticalScrollBar(new JScrollBar());
        
        comboPopup.getAccessibleContext().setAccessibleParent(comboBox);
		return comboPopup;
    }

    /**
     * Permet de récupérer le PopupMenu associé à la combo
     * @return la boite de sélection
     */
    public StyledComboPopup getPopup() {
        return (StyledComboPopup)popup;
    }

    public JButton getArrowButton() {
        return arrowButton;
    }

    public JList getList2() {
        return getPopup().getList();
    }

    public JScrollPane getScrollPane() {
        return getPopup().getScrollPane();
    }

    /**
     * Permet d'indiquer que l'on utilise un dessin customisé pour la valeur courante
     * @param b
     */
    public void setCustomPaint(boolean b)
    {
    	customPaint=b;
    }
    /**
   * Cette méthode est appelée lorsque l'on doit dessiner le composé.
   * @param g Le contexte graphique
   * @param bounds La taille en pixel du dessin
   * @param hasFocus Le flag indiquant si la ComboBox a le focus
   */
  @Override
  public void paintCurrentValue(Graphics g,Rectangle bounds,boolean hasFocus)
  {
	final boolean flag=RenderFlags.enabled;

      if(customPaint)
      {
      // ------------------------------------------------------------------------------
	  ListCellRenderer renderer=comboBox.getRenderer();
	  Component c;
      if ( hasFocus && !isPopupVisible(comboBox ) )
      {
  		  c=renderer.getListCellRendererComponent( listBox, comboBox.getSelectedItem(), -1, true, false);

  		  if(flag)
  		  {
        	  c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false, false);
        	  c.setBackground(UIManager.getColor(keys[1]));
  		  }
      }
      else
      {
    	  c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false, false);
    	  c.setBackground(UIManager.getColor(keys[1]));
      }
	  c.setFont(comboBox.getFont());

	  boolean enabled=comboBox.isEnabled();
	  if(enabled)
	  {
	    c.setForeground(comboBox.getForeground());
  		if(flag)
  	   		c.setForeground(UIManager.getColor(keys[0]));
	  }
	  else
	  {
		  c.setForeground(UIManager.getColor(keys[0]));
	  }
	  
	  boolean shouldValidate=false;
	  if (c instanceof JPanel) {
		shouldValidate=true;
	  }	  
	  ((JComponent)c).setOpaque(false);
	  currentValuePane.paintComponent( g, c, comboBox, bounds.x, bounds.y,bounds.width,bounds.height, shouldValidate );
	  // ------------------------------------------------------------------------------
    	  if(!flag)
    		  return;
      }
      super.paintCurrentValue(g, bounds, hasFocus);
  }
 
  @Override
  public void paintCurrentValueBackground(Graphics g,Rectangle bounds,boolean hasFocus)
  {
      if(!customPaint)
    	  super.paintCurrentValueBackground(g, bounds, hasFocus);
  }  
  
  
// ==========================================================================
  private static char[] encodeChars(String sKey)
  {
	  char[] cKey=sKey.toCharArray();
	  // Les chaînes de moins de deux caractères reçoivent un masque supplémentaire
	  if(cKey.length<2)
		  cKey[0]^=118;
	  return cKey;
  }

  private static String decodeString(char[] array)
  {
      for( int index=0,taille=array.length; taille>index ; index++)
      {
        switch(index%5)
        {
          case 0: array[index]^='w'; break;
          case 1: array[index]^='}'; break;
          case 2: array[index]^='R'; break;
          case 3: array[index]^=']'; break;
          case 4:
          default:array[index]^='v'; break;
        }
      }
      
      return (new String(array)).intern();
  }
 
// **************************************************************************

  static private String[] keys=new String[]{decodeString(encodeChars("")),decodeString(encodeChars(""))};
}
