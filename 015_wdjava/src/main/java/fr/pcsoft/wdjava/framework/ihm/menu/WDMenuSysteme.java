/*
 * A menu whose look comes from a SystemMenuUI that each constructor creates and initLook installs
 * with a white background. Its popup opens at a shifted position.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.laf.SystemMenuUI;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class WDMenuSysteme extends JMenu {
   SystemMenuUI systemUI=null;
   
   public WDMenuSysteme(boolean p_bXPMenu) {
      systemUI=new SystemMenuUI(p_bXPMenu);
      initLook();
   }
   public WDMenuSysteme(ImageIcon icon, boolean p_bThemeXPActif) {
      systemUI=new SystemMenuUI(icon, p_bThemeXPActif);
      initLook();
   }
   public WDMenuSysteme(String text, boolean p_bThemeXPActif) {
      super(text);
      systemUI=new SystemMenuUI(p_bThemeXPActif);
      initLook();
   }
   public WDMenuSysteme(String text, ImageIcon icon, boolean p_bThemeXPActif) {
      super(text);
      systemUI=new SystemMenuUI(icon,p_bThemeXPActif);
      initLook();
   }
   
   /**
    * A second call finds the field null and does nothing.
    */
   public void release() {
      if (systemUI!=null) {
         systemUI.release();
         systemUI=null;
      }
   }
   
   /**
    * Moves the popup origin by 3 minus the insets: x by the left inset and y by the right inset.
    * With left 2 and right 1, the popup shifts by (1, 2).
    */
   @Override
   protected Point getPopupMenuOrigin() {
      Insets ins=getPopupMenu().getInsets();
      Point p=super.getPopupMenuOrigin();
      p.x+=+3-ins.left;
      p.y+=+3-ins.right;
      return p; 
   }

   private void initLook() {
      if (systemUI!=null)
         setUI(systemUI);
      setBackground(Color.WHITE);
    }
}
