package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JSeparator;

/**
 * Option de menu de séparation.
 */
public class WDOptionMenuSeparateur extends WDOptionMenu
{
  /**
   * Constructeur de WDOptionMenuSeparateur
   */
  public WDOptionMenuSeparateur(boolean qmc)
  {
    super(qmc);
  }

  @Override
  protected void creerComposant(boolean avecImage, boolean avecRacc)
  {
    component = new JSeparator();
  }
  
  @Override
  public void activerEcouteurSelectionMenu()
  {
  }
  
  /**
   * Modifie le libellé de l'option de menu.
   * @param libelle le libellé de l'option de menu.
   */
  @Override
  public void setLibelle(String libelle)
  {
    this.libelle = libelle;
  }
  
  /**
   * Modifie l'image d'icône de l'option de menu.
   * @param image l'image d'icône de l'option de menu.
   */
  @Override
  public void setImage(String image)
  {
    this.image = image;        
  }
  
  /**
   * Modifie la case à cocher de l'option de menu.
   * @param coche indique si la case à cocher de l'option de menu est cochée ou pas.
   */
  @Override
  public void setCochee(boolean coche)
  {
    this.cochee = coche;      
  }
}
