/*
 * Runnable that resizes a window. A non-maximised window is resized through its dialog, with the
 * border margin added on each side. A maximised window has its root layout laid out directly at
 * the requested size from the origin.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreResizer implements Runnable
{
   final int largeur;
   final int hauteur;
   final WDFenetre fenetre;
   
   FenetreResizer(WDFenetre f,int l,int h)
   {
      fenetre = f;
      largeur = l;
      hauteur = h;
   }   
   public void run()
   {
      if (!fenetre.isMaximisee())
      {
         if (WDFenetre.getDialogue(fenetre)==null)
            return;
         // Example: 300x200 with a border margin of 4 sets the dialog window to 308x208.
         WDFenetre.getDialogue(fenetre).getWindow().setLayout(largeur+WDFenetre.getMargeBordure()*2, hauteur+WDFenetre.getMargeBordure()*2);
         // When ElementIhm.compteur is 0, a dialog-resized window skips the direct layout call.
         if (ElementIhm.compteur == 0)
            return;
      }
      fenetre.layoutFenetre.layout(0, 0, largeur, hauteur);
   }
}
