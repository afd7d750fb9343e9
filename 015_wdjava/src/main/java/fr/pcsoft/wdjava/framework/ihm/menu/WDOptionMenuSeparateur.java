package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JSeparator;

/**
 * Gestion du séparateur dans un option de menu.
 */
public class WDOptionMenuSeparateur
      extends WDOptionMenu {

   /**
    * Constructeur de la classe.
    *
    * @param m_separateur
    *           Valeur transmise au constructeur parent.
    */
   public WDOptionMenuSeparateur(boolean m_separateur) {
      super(m_separateur);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void creerComposant(boolean p_bThemeXP, boolean p_bMnemonique) {
      composant = new JSeparator();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void activerEcouteurSelectionMenu() {
      // On ne fait rien.
   }

   /**
    * Fixe le libellé du menu.
    *
    * @param p_sLibelleMenu
    *           Le nouveau libellé du menu.
    */
   @Override
   public void setLibelle(String p_sLibelleMenu) {
      libelle = p_sLibelleMenu;
   }

   /**
    * Fixe l'image associée à l'option de menu.
    *
    * @param p_sImage
    *           L'image.
    */
   @Override
   public void setImage(String p_sImage) {
      image = p_sImage;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setCochee(boolean p_bCochee) {
      cochee = p_bCochee;
   }
}
