/*
 * Wraps a Swing JMenuBar as a window's main menu. Added menus are registered with the superclass,
 * given their UI and placed on the bar. Options are inserted at positions that WDOptionMenu finds
 * by name, with errors reported through WDErreurManager. The bar's position is held in a Point and
 * applied whenever it is set.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.util.MenuBarLayout;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Component;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

public class WDMenuPrincipal extends WDAbstractMenuPrincipal {
   private JMenuBar menuBar;
   private Point menuPosition=new Point(0,0);
   /**
    * Error messages for the two ajouterOptionMenu overloads: index 1 when the sibling has a
    * negative position, index 0 when the new name already has a position.
    */
   private static final String[] messageTemplates={
      decodeString(encodeChars("" )),
      decodeString(encodeChars("") ) };
   
   public WDMenuPrincipal() {
      super();
      menuBar=new JMenuBar();
      menuBar.setBorder(BorderFactory.createEmptyBorder());
      menuBar.setLayout(new MenuBarLayout(3,0,0));
   }
   
   @Override
    public void release() {
         super.release();
         menuBar=null;
         menuPosition=null;
    }

   public JMenuBar getBarreMenu() {
      return menuBar;
   }
   
   @Override
   public void ajouterMenu(MenuEntry menu) {
      super.ajouterMenu(menu);
      
      ((WDOptionMenu)menu).installerUI(this);
     
      menuBar.add((Component)menu.getItem());
   }
   
   public WDEntier getOccurrence() {
      return new WDEntier(menuBar.getComponentCount());
   }
   
   @Override
   protected void setStyleOptionRepos(int p_optionRepos,int p_optionSelect,ElementFactory p_widgetGeneralFactory) {
      super.setStyleOptionRepos(p_optionRepos, p_optionSelect, p_widgetGeneralFactory);

      // Copies the inherited background value onto the bar after the superclass has applied the
      // style.
      menuBar.setBackground(background);
   }
   
   @Override
   public boolean isThemeXPActif() {
      if (fenetreMere!=null)
         return ((WDFenetre)fenetreMere).isThemeXPMenu();
      return super.isThemeXPActif();
   }
   
    /**
     * The stored Point is updated in place and then applied. getPositionMenu hands out that same
     * object, so changing it does not move the bar.
     */
    protected void setPositionMenu(int p_x,int p_y) {
      menuPosition.setLocation(p_x,p_y);
      menuBar.setLocation(menuPosition);
   }
   public Point getPositionMenu() {
      return menuPosition;
   }
   
   public JComponent getComposant() {
      return menuBar;
   }
    
   public JComponent getComposantAt(int pIdProcess) {
      return menuBar.getMenu(pIdProcess);
   }
   public int getNbSousOptions() {
      return menuBar.getMenuCount();
   }
   /**
    * The sibling's position, looked up by name, becomes the insertion location; a negative one is
    * reported through messageTemplates[1].
    */
   public int ajouterOptionMenu(String p_nomNomMenu, String p_nomOption, int p_typeOptMenu, MenuEntry p_optionSiblingMenu, String p_shortcut, WDObjet p_idEvenement) {
      int location =WDOptionMenu.getPositionOptionMenu(p_optionSiblingMenu.getNomOptionMenu(), this, (WDFenetre)getFenetreMere());
      if(location<0)
         WDErreurManager.a(WDMSG.getMessage(messageTemplates[1],p_optionSiblingMenu.getNomOptionMenu(), this._getNom()));
      return this.ajouterOptionMenu(p_nomNomMenu, p_nomOption, p_typeOptMenu, location, p_shortcut, p_idEvenement);
   }
   public int ajouterOptionMenu(String p_nomNomMenu, String p_nomOption, int p_typeOptMenu, int location, String p_shortcut, WDObjet p_idEvenement) {
      int nIndOption=WDOptionMenu.getPositionOptionMenu(p_nomNomMenu, this, (WDFenetre)getFenetreMere());
      // Type 4 skips this check, and a position of 0 does not trigger it.
      if(nIndOption>0 && p_typeOptMenu!=4)
         WDErreurManager.a(WDMSG.getMessage(messageTemplates[0],p_nomNomMenu, this._getNom()));
      
      // The option is built with the owning window and this menu, then inserted at location; the
      // result of that insertion is returned.
      WDOptionMenu itemMenu= WDOptionMenu.creerOptionMenu(p_nomNomMenu,p_nomOption,p_typeOptMenu,location,p_shortcut,p_idEvenement,((WDFenetre)getFenetreMere()),this);

      return WDOptionMenu.ajouterOptionMenu(itemMenu, this, location);
   }     
   private static char[] encodeChars(String p_in) {
      // Only an array shorter than two characters changes, by XOR of its first character with '#';
      // longer input is returned as given.
      char[] cbuffer=p_in.toCharArray();
      if (cbuffer.length<2) {
         cbuffer[0]^='#';
      }
      return cbuffer;
   }
   /**
    * XORs each character in place with a key character chosen by its index modulo 5, then interns
    * the resulting string.
    */
   private static String decodeString(char[] bytes) {
      char[] cbuffer=bytes;
      for (int i=0, n=bytes.length; n>i; ++i) {
         char cDecoder;
         switch (i%5) {
            case 0:
            {
               cDecoder='L';
               break;
            }
            case 1:
            {
               cDecoder='=';
               break;
            }
            case 2:
            {
               cDecoder='I';
               break;
            }
            case 3:
            {
               cDecoder='W';
               break;
            }
            default:
            {
               cDecoder='#';
               break;
            }
         }
         cbuffer[i]=(char)(cbuffer[i]^cDecoder);
      }
      String trans=new String(cbuffer);
      return trans.intern();
   }

}
