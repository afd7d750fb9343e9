/*
 * Window listener that frees the shared menu-option cache when its window is hidden.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

class MenuCacheListener implements FenetreListener
{
   final OptionMenuCache cache;
   MenuCacheListener(OptionMenuCache optionMenuCache)
   {
      this.cache = optionMenuCache;
   }

   public void onFenetreHidden(FenetreChamp fenetre)
   {
      cache.liberer();
      // Clearing the static instance makes the next getInstance build a fresh cache, and removing
      // this listener stops it from firing again for this window.
      OptionMenuCache.INSTANCE = null;
      fenetre.supprimerEcouteurFenetre( this );
   }

   public void onFenetreShown(FenetreChamp fenetre)
   {
   }
}
