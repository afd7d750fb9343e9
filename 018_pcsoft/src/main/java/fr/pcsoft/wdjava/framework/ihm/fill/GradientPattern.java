package fr.pcsoft.wdjava.framework.ihm.fill;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Color;
import java.awt.GradientPaint;

/**
 * Implementation d'un {@link GradientPaint} permettant d'etre mis en cache et reutilise.
 */
public class GradientPattern extends GradientPaint implements CachedPattern
{
   /**
    * identifiant unique associe a l'objet.
    */
   private long id = 0;

   /**
    * Constructeur du gradient
    * 
    * @param pId identifiant unique permettant de stocker ce {@link GradientPaint} dans un cache.
    * @param pHauteur hauteur du motif
    * @param pCouleur1 premiere couleur utilisee pour le degrade
    * @param pCouleur2 seconde couleur utilisee pour le degrade
    */
   public GradientPattern( long pId, int pHauteur, int pCouleur1, int pCouleur2 )
   {
      super( 0, 0, new Color( pCouleur1 ), 0, pHauteur, new Color( pCouleur2 ), true );
      // mise a jour de l'identifiant unique
      id = pId;
      if (PatternCache.renderCount != 0)
         WDObjet.stateCounter++;
   }

   /**
    * {@inheritDoc}
    */
   public void dispose()
   {//rien
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long getId()
   {
      return id;
   }
}
