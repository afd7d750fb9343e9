/*
 * Main window menu whose top-level options sit on a JMenuBar laid out by WrapFlowLayout. Adding an
 * option registers it with WDMenuContextuel, installs its UI against this menu and puts its item
 * on the bar, so the bar's component count gives the occurrence count. XP style follows the parent
 * window when set. Name-based insertion resolves positions through WDOptionMenu and raises errors
 * built from the labels templates.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.WrapFlowLayout;

import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

public class WDMenuPrincipal extends WDMenuContextuel {
   private JMenuBar menuBar;
   private Point positionMenu = new Point(0, 0);
   private static final String[] labels;

   public WDMenuPrincipal() {
      this.menuBar = new JMenuBar();
      this.menuBar.setBorder(BorderFactory.createEmptyBorder());
      this.menuBar.setLayout(new WrapFlowLayout(3, 0, 0));
   }

   public void release() {
      super.release();
      this.menuBar = null;
      this.positionMenu = null;
   }

   public JMenuBar getBarreMenu() {
      return this.menuBar;
   }

   /**
    * Registration and UI setup happen before the item reaches the bar.
    */
   public void ajouterMenu(WDOptionMenu optionMenu) {
      super.ajouterMenu(optionMenu);
      optionMenu.installerUI(this);
      this.menuBar.add(optionMenu.getItem());
   }

   public WDEntier getOccurrence() {
      return new WDEntier(this.menuBar.getComponentCount());
   }

   /**
    * After the parent applies the idle style, the bar background is synced to the idle background
    * color.
    */
   public void setStyleOptionRepos(int type, int taille, Font pFont) {
      super.setStyleOptionRepos(type, taille, pFont);
      this.menuBar.setBackground(this.getCouleurFondRepos());
   }

   public boolean isThemeXPActif() {
      return this.fenetre != null ? ((WDFenetre)this.fenetre).isThemeXPMenu() : super.isThemeXPActif();
   }

   /**
    * The stored Point is changed in place, so one returned earlier by getPositionMenu sees the new
    * values.
    */
   protected void setPositionMenu(int pAbscisse, int pOrdonnee) {
      this.positionMenu.setLocation(pAbscisse, pOrdonnee);
      this.menuBar.setLocation(this.positionMenu);
   }

   public Point getPositionMenu() {
      return this.positionMenu;
   }

   public JComponent getComposant() {
      return this.menuBar;
   }

   public JComponent getComposantAt(int position) {
      return this.menuBar.getMenu(position);
   }

   public int getNbSousOptions() {
      return this.menuBar.getMenuCount();
   }

   /**
    * Looks up the reference option's position; a negative result raises the labels[1] error before
    * delegating.
    */
   public int ajouterOptionMenu(String nomParenteNouvelleOption, String nomNouvelleOption, int typeNouvelleOption, OptionMenu optionParente, String fichierImageOption, WDObjet callback) {
      int position = WDOptionMenu.getPositionOptionMenu(optionParente.getNomOptionMenu(), this, (WDFenetre)this.getFenetreMere());
      if (position < 0) {
         WDErreurManager.raiseError(ErrorMessages.format(labels[1], optionParente.getNomOptionMenu(), this._getNom()));
      }

      return this.ajouterOptionMenu(nomParenteNouvelleOption, nomNouvelleOption, typeNouvelleOption, position, fichierImageOption, callback);
   }

   public int ajouterOptionMenu(String pNomOptionMenuParente, String pNomOptionMenu, int pTypeOptionMenu, int position, String fichierImageOption, WDObjet callback) {
      // Raises the labels[0] error when the parent name already resolves above 0 and the type is
      // not 4.
      if (WDOptionMenu.getPositionOptionMenu(pNomOptionMenuParente, this, (WDFenetre)this.getFenetreMere()) > 0 && pTypeOptionMenu != 4) {
         WDErreurManager.raiseError(ErrorMessages.format(labels[0], pNomOptionMenuParente, this._getNom()));
      }

      return WDOptionMenu.ajouterOptionMenu(WDOptionMenu.creerOptionMenu(pNomOptionMenuParente, pNomOptionMenu, pTypeOptionMenu, position, fichierImageOption, callback, (WDFenetre)this.getFenetreMere(), this), this, position);
   }

   /**
    * Only a one-character input changes, XORed with 32; empty and longer ones pass through.
    */
   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] ^= 32;
      }

      return chars;
   }

   // XOR each character with a five-key cycle
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         int key;
         // Keys cycle 42, 110, 79, 20, 32 by index modulo 5; index 6 gives 6 % 5 = 1, key 110.
         switch (i % 5) {
            case 0:
               key = 42;
               break;
            case 1:
               key = 110;
               break;
            case 2:
               key = 79;
               break;
            case 3:
               key = 20;
               break;
            default:
               key = 32;
         }

         int index = i;
         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // Built at class load: index 0 for the existing-parent error, index 1 for the unknown-option
      // error.
      labels = new String[]{
              decode(xorChars("")),
              decode(xorChars(""))
      };
   }
}
