package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Implémentation d'un JmenuItem en mode thème.
 */
public class ThemedMenuItem extends JMenuItem
{
  XpMenuItemUI borderUi = null;
  
  /**
   * Constructeur sans libellé ni icône.
   * @param useXpTheme indique si l'élément de menu utilise l'apparence XP du menu ou pas.
   */
  public ThemedMenuItem(boolean useXpTheme)
  {
    super();
    
    this.borderUi = new XpMenuItemUI(useXpTheme);
    installUi();
  }

  /**
   * Constructeur avec une icône.
   * @param imageIcon l'image icône de l'élément.
   * @param useXpTheme indique si l'élément de menu utilise l'apparence XP du menu ou pas.
   */
  public ThemedMenuItem(ImageIcon imageIcon,boolean useXpTheme)
  {
    super();
    
    this.borderUi = new XpMenuItemUI(imageIcon,useXpTheme);
    installUi();
  }
  
  /**
   * Constructeur avec un libellé.
   * @param s le libellé de l'élément.
   * @param useXpTheme indique si l'élément de menu utilise l'apparence XP du menu ou pas.
   */
  public ThemedMenuItem(String s,boolean useXpTheme)
  {
    super(s);
        
    this.borderUi = new XpMenuItemUI(useXpTheme);
    installUi();
  }
  
  /**
   * Constructeur avec libellé et icône.
   * @param s le libellé l'élément.
   * @param imageIcon l'image icône de l'élément.
   * @param useXpTheme indique si l'élément de menu utilise l'apparence XP du menu ou pas.
   */
  public ThemedMenuItem(String s,ImageIcon imageIcon,boolean useXpTheme)
  {
    super(s);
    
    this.borderUi = new XpMenuItemUI(imageIcon,useXpTheme);
    installUi();
  }
  
  public void release()
  {
    if (this.borderUi != null)
    {
      this.borderUi.reset();
      this.borderUi = null;
    }
  }
  
  private void installUi()
  {
    if (borderUi != null)
    {
      setUI(this.borderUi);
    }
    
    setBackground(Color.WHITE);
  }
}
