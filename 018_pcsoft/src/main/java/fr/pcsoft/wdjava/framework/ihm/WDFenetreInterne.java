package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;

import javax.swing.JComponent;

public class WDFenetreInterne extends WDAbstractFenetreInterne
{

  protected void initConteneurManager() {
    conteneurManager = new WDConteneurManagerInterne(this);
  }

  public WDFenetreInterne getWDFenetreInterneThis() {
    return this;
  }
	
  /**
	 * Indique le composant conteneur de la zone.
	 * @return Le composant conteneur
	 */
	public JComponent getCompConteneur()
	{
		return panneau;
	}

/**
	 * Indique le composant principal de la fenêtre.
	 * @return Le composant principal
	 */
	public JComponent getCompPrincipal()
	{
		return panneau;
	}
  
  /**
   * Indique si le champ peut recevoir le focus.
   * @return true s'il peut recevoir le focus
   */
	protected boolean isChampFocusable() {
		return false;
	}
  
  
	/**
	 * Ajoute un champ au panneau.
	 * @param champAInstaller Champ à ajouter au conteneur.
	 */
	public void installerChamp( ChampAbstrait champAInstaller )
	{
		panneau.add( champAInstaller.panneau );
		panneau.setLayer( champAInstaller.getPanel(), champAInstaller.getAltitudeInitial() );
	}

	/**
	 * Applique une couleur de fond opaque sur le panneau.
	 * @param param - objet décrivant la couleur à appliquer.
	 */
	protected void appliquerCouleurFond(Color param)
	{
		panneau.setOpaque(true);
		panneau.setBackground(param);
	}
	
	/**
	 * Rend le fond du panneau transparent.
	 */
	protected void appliquerCouleurFondTransparent()
	{
		panneau.setOpaque(false);
	}
}
