/*
 * Root layout of a window; it tracks its own size across layout passes. The first pass only
 * records the size and marks the window's layout as initialised. A later size change sets the
 * anchoring flag, posts a FenetreAncrageRunnable with the width and height delta, and calls the
 * window's code hooks 13 and then 5. For a maximised window shown in a dialog, measuring replaces
 * the size with the activity's usable area, enlarged to the content size when auto scrollbars are
 * on.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

import fr.pcsoft.wdjava.framework.ihm.layout.Size;

class FenetreLayout extends WDLayout
{
   /**
    * Null until the first onLayout; after that it holds the last laid-out size that deltas are
    * measured from.
    */
   private Size tailleLayout = null;
   final WDFenetre fenetre;
   
   FenetreLayout(WDFenetre f,Context context)
   {
      super(context);
      fenetre = f;
   }
   
   protected void onLayout(boolean changed,int l,int t,int r,int b)
   {
      if (tailleLayout==null)
      {
         tailleLayout = new Size(getWidth(), getHeight());
         WDFenetre.setLayoutInitialise(fenetre,true);
      }

      // Example: a recorded size of 480x800 followed by a 800x480 layout gives dx 320 and dy -320.
      // On the first pass both deltas are 0.
      int dx = getWidth() - tailleLayout.m_nLargeur;
      int dy = getHeight() - tailleLayout.m_nHauteur;
      
      if (dx!=0 || dy!=0)
      {
         // The flag stays set until the posted runnable runs after this pass. The stored size is
         // updated at once, so the next pass measures from the new size.
         WDFenetre.setAncrageEnCours(fenetre,true);
         post(new FenetreAncrageRunnable(this, dx, dy));
         tailleLayout.m_nLargeur = getWidth();
         tailleLayout.m_nHauteur = getHeight();

         fenetre.appelPCode(13);
         fenetre.appelPCode(5);
      }
      super.onLayout(changed, l, t, r, b);
   }
   
   
   protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      
      // Without a dialog the default measurement stands.
      if (WDFenetre.getDialogue(fenetre)==null)
         return;

      // Uniquement sur une fénêtre maximisée
      if (fenetre.isMaximisee())
      {
         Size tailleZone = fenetre.getTailleZoneUtileActivite();
         int largeur = tailleZone.m_nLargeur;
         int hauteur = tailleZone.m_nHauteur;
         if (fenetre.isAvecAscenseurAuto())
         {
            // Example: a usable area of 480x800 with content of 600x700 measures as 600x800,
            // leaving the extra width to scroll.
            largeur = Math.max(fenetre.largeurContenu,tailleZone.m_nLargeur);
            hauteur = Math.max(fenetre.hauteurContenu,tailleZone.m_nHauteur);
         }
         setMeasuredDimension(largeur, hauteur);
      }
   }
}
