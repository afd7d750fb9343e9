package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.EcouteurFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

class MenuCacheListener implements EcouteurFenetre
{
   final OptionMenuCache cache;
   MenuCacheListener(OptionMenuCache optionMenuCache)
   {
      this.cache = optionMenuCache;
   }

   public void onFermeture(Fenetre fenetre)
   {
      cache.liberer();
      OptionMenuCache.INSTANCE = null;
      fenetre.supprimerEcouteurFenetre( this );
   }

   public void onOuverture(Fenetre fenetre)
   {
   }
}
