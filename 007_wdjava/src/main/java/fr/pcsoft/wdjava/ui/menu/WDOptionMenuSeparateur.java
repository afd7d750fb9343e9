/*
 * Menu option shown as a JSeparator: creerComposant ignores both flags, the selection-listener
 * hook does nothing, and label, image and checked state are only stored in the inherited fields.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JSeparator;

public class WDOptionMenuSeparateur extends WDOptionMenu {
   public WDOptionMenuSeparateur(boolean xpTheme) {
      super(xpTheme);
   }

   protected void creerComposant(boolean reload, boolean xpTheme) {
      this.composant = new JSeparator();
   }

   public void activerEcouteurSelectionMenu() {
   }

   public void setLibelle(String libelle) {
      this.libelle = libelle;
   }

   public void setImage(String pImage) {
      this.image = pImage;
   }

   public void setCochee(boolean pCochee) {
      this.cochee = pCochee;
   }
}
