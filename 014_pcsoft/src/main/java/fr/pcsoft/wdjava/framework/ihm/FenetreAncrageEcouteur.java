/*
 * One-shot anchoring listener for a window. On its anchoring callback it posts a
 * SurfaceAncrageRunnable to the main thread, then clears the window's anchoring listener so that
 * later anchorings skip it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

class FenetreAncrageEcouteur extends WDFenetre.EcouteurAncrageFenetre
{
   final SurfaceHolder surface;
   final VideoSurfaceCallback wrapper;
   
   FenetreAncrageEcouteur(VideoSurfaceCallback ob,SurfaceHolder sur)
   {
      super();
      wrapper = ob;
      surface = sur;
   }

   @Override
   public void onAncrage()
   {
      // The runnable receives this listener, which gives it access to the stored surface holder
      // and callback wrapper.
      ViewLayoutHelper.postToMainThread(new SurfaceAncrageRunnable(this));
      ((WDFenetre)wrapper.owner.champ.fenetreMere).setEcouteurAncrageFenetre(null);
   }

}
