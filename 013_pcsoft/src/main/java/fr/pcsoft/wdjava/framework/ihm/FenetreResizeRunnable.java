/*
 * Applies a new width and height to a window. A window that is not maximised resizes its dialog,
 * if it has one. A maximised window measures and lays out its root view at exactly that size.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

/**
 * Le runnable déclenché lors du redimensionnement de la fenetre.
 */
class FenetreResizeRunnable implements Runnable {

    final WDFenetre fenetre;
    final boolean fenetreCree;
    final int largeur;
    final int hauteur;
    
    FenetreResizeRunnable(WDFenetre fenetre, int largeur, int hauteur, boolean isFenetreCree) {
      this.fenetre = fenetre;
      this.largeur = largeur;
      this.hauteur = hauteur;
      fenetreCree = isFenetreCree;
    }
    
    @Override
    public void run() {
        if(!fenetre.isMaximisee()) {
            
            // mode windowed
            if(fenetre.dialogue!=null) {
                // The border is added on both sides, so a width of 300 with a border of 5 sets
                // 310.
                fenetre.dialogue.getWindow().setLayout(largeur+WDFenetre.tailleBordure*2,hauteur+WDFenetre.tailleBordure*2);
            }
            
        } else {
            // mode maximise
            
            int mWidthMeasureSpec = largeur + View.MeasureSpec.EXACTLY;
            final View view = fenetre.vueFenetre;
            // Adding the EXACTLY mode bit to a non-negative size below 2^30 gives the same spec as
            // makeMeasureSpec(size, EXACTLY), for the width above and the height here.
            int mHeightMeasureSpec = hauteur + View.MeasureSpec.EXACTLY;
            
            view.measure(mWidthMeasureSpec,mHeightMeasureSpec);
            view.layout(0, 0, largeur, hauteur);
            view.setMinimumWidth(largeur);
            view.setMinimumHeight(hauteur);

        }
    }
}
