/*
 * Draws each combo line as a fresh JLabel. Alignment comes from the combo's horizontal setting.
 * Colours, font and height come from the ComboItem when it defines them, otherwise from the
 * WDCombo and its main component. A selected line uses the combo's selection colours and uses the
 * item's font if it has one, otherwise the selection font.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ComboItem;
import fr.pcsoft.wdjava.ui.color.CouleurWD;
import fr.pcsoft.wdjava.ui.font.FontManager;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Composant de rendu d'une ligne dans le combo
 * 
 */
public class ComboRenderer extends BasicComboBoxRenderer
{
  private WDCombo combo;  
  public ComboRenderer(WDCombo _wdcb)
  {
    super();
    combo=_wdcb;
  }
  
  /**
   * Drops the combo reference. getListCellRendererComponent dereferences it, so this must come
   * after the last render.
   */
  public void liberer()
  {
    combo=null;
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
   */
  public Component getListCellRendererComponent(JList list,Object value,int index,
                                                boolean isSelected,boolean cellHasFocus)
  { 
    JLabel label=new JLabel();
    label.setBorder(BorderFactory.createEmptyBorder(0,1,0,1));
    // Value 1 centres the text and 2 aligns it right. Any other value aligns it left.
    switch(combo.getCadrageHorizontal().getInt())
    {
      case 1:label.setHorizontalAlignment(SwingConstants.CENTER);break;
      case 2:label.setHorizontalAlignment(SwingConstants.RIGHT);break;
      default:label.setHorizontalAlignment(SwingConstants.LEFT);
    }    
    if(value!=null)
    {
      ComboItem item=(ComboItem)value;
      String strVal=item.getValeurAffichee().getString();
      // An empty display string is rendered as a single space.
      if(strVal.compareTo("")==0)
      { 
        label.setText(" ");
      }
      else
        label.setText(strVal);
      
      // The label is made opaque because a JLabel paints its background only when opaque, and the
      // item or selection background would otherwise not show.
      label.setOpaque(true);
      if(isSelected)
      {        
        label.setBackground(combo.getCouleurFondSelection());
        label.setForeground(combo.getCouleurSelection());
        FontManager font=item.getPoliceLigne();
        if(font!=null)
          label.setFont(font);
        else
          label.setFont(combo.getPoliceSelection());
      }
      else
      {        
        CouleurWD coulAv=item.getCouleurLigne();
        if(coulAv!=null)
          label.setForeground(coulAv);
        else
          label.setForeground(combo.getCompPrincipal().getForeground());
        CouleurWD coulFd=item.getCouleurFondLigne();
        if(coulFd!=null)
          label.setBackground(coulFd);
        else
          label.setBackground(combo.getCompPrincipal().getBackground());
        FontManager font=item.getPoliceLigne();
        if(font!=null)
          label.setFont(font);
        else
          label.setFont(combo.getCompPrincipal().getFont());
      }
      
      // While the parent is being repainted, the list's selection colours are set to the main
      // component's normal colours so the selected row shows unhighlighted. At other times they
      // are the combo's selection colours.
      if(combo.isRepaintParentEnCours())
      {  
        list.setSelectionBackground(combo.getCompPrincipal().getBackground());
        list.setSelectionForeground(combo.getCompPrincipal().getForeground());
      }
      else
      { 
        list.setSelectionBackground(combo.getCouleurFondSelection());
        // Line height: an item height of -1 means the combo's height applies. The width comes from
        // the fresh label.
        list.setSelectionForeground(combo.getCouleurSelection());
      }
      
      // Hauteur spécifique pour cette ligne ?
      if(item.getHauteurLigne()!=-1)
        label.setPreferredSize(new Dimension(label.getWidth(),item.getHauteurLigne()));
      else
        label.setPreferredSize(new Dimension(label.getWidth(),
            combo.getHauteurLigne().getInt()));      
    }   
    // A null value yields a label with only its border and alignment set.
    return label;
  }
}
