/*
 * Applies a window's anchoring for a size change during a later pass. It then clears the window's
 * anchoring-in-progress flag and notifies the window's anchoring listener, if one is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Class gérant l'ancrage d'une fenêtre
 */
class FenetreAncrageRunnable implements Runnable
{
   final int largeur;
   final int hauteur;
   final FenetreLayout layoutParent;
   
   FenetreAncrageRunnable(FenetreLayout l,int largeur,int hauteur)
   {
      layoutParent = l;
      this.largeur = largeur;
      this.hauteur = hauteur;
   }
   
   public void run()
   {
      // When posted by FenetreLayout.onLayout, largeur and hauteur are width and height deltas,
      // not absolute sizes.
      layoutParent.fenetre.appliquerAncrage(largeur, hauteur, 0, 0);            
      WDFenetre.setAncrageEnCours(layoutParent.fenetre,false);

      // The flag is cleared before the listener runs. A listener such as FenetreAncrageEcouteur
      // may remove itself from the window inside onAncrage.
      if (WDFenetre.getEcouteurAncrage(layoutParent.fenetre)!=null)
         WDFenetre.getEcouteurAncrage(layoutParent.fenetre).onAncrage();      
   }
}
