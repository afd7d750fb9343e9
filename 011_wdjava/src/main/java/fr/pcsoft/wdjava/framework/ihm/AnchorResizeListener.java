package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Ecouteur des redimensionnements d'un composant.<br>
 * <br>
 * Il lance la méthode chargée d'agir sur le champ grâce aux ancres de celui-ci.
 *
 */
class AnchorResizeListener extends ComponentAdapter {
   /**
    * Gestion de la première fois lors du redimensionnement.
    */
   boolean firstResize;
   /**
    * Composant surveillé.
    */
   private final AnchoredComponent component;

   /**
    * Constructeur.
    * @param _component Composant surveillé.
    */
   AnchorResizeListener( final AnchoredComponent _component) {
      component = _component;
      firstResize = true;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
    */
   public void componentResized( final ComponentEvent _e) {
      if (        firstResize
              &&  component.getPere() != null
              && ((WDObjet) component.getPere()).isOnglet()) {
         firstResize = false;
         component.activerEcouteurComposant();
      }
      component.appliquerAncrage( (_e.getComponent().getWidth()  - component.largeurInitiale),
                                  (_e.getComponent().getHeight() - component.hauteurInitiale));
   }


}
