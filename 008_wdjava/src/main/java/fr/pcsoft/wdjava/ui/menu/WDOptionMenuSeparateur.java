/*
 * Menu option drawn as a plain JSeparator: creerComposant ignores both flags, selection listening
 * does nothing, and the label, image and check setters only store their value without touching the
 * component.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JSeparator;

public class WDOptionMenuSeparateur extends WDOptionMenu
{
   public WDOptionMenuSeparateur(boolean diPourWL)
   {
      super(diPourWL);
   }

   @Override
   protected void creerComposant(boolean diPourWL, boolean diActive)
   {
      composant = new JSeparator();
   }

   @Override
   public void activerEcouteurSelectionMenu()
   {
   }
   
	/**
	 * @param dsLibelle Le libellé à affecter.
	 */
	@Override
   public void setLibelle(String dsLibelle)
	{
		libelle = dsLibelle;
	}
	
	@Override
	public void setImage(String dsImage)
	{
	   image = dsImage;
	}

	@Override
	public void setCochee(boolean coche)
	{
	   cochee = coche;
	}

}
