package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.encoding.ActionTimer;

/**
 * Action générée à chaque temps de changement de mois dans le calendrier.
 * 
 */
class MoisAnimationTask extends ActionTimer
{
  /** Etape de l'animation */
  int etape   = 0;
  /** Mois à venir ?*/
  final boolean moisSuivant;
  final CalendrierBase calendrierBase;
  
  MoisAnimationTask(CalendrierBase _cb,int _iDelai,boolean _b)
  {
    super(_iDelai);
    calendrierBase=_cb;
    moisSuivant=_b;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.core.encoding.ActionTimer#tick()
   */
  @Override
  public void tick()
  {
    if (moisSuivant)
    {
      calendrierBase.afficherMoisSuivant(etape == 0);
    }
    else
    {
      calendrierBase.afficherMoisPrecedent(etape == 0);
    }
    ++etape;
    // modification du temps pour la vitesse
    int newDelay = getDelay();
    switch (etape)
    {
      case 1:
        newDelay = newDelay / 2;
        break;
      case 2:
        newDelay = newDelay / 2;
        break;
      case 6:
        newDelay = newDelay / 2;
        break;
      case 12:
        newDelay = 20;
        break;
    }
    if (newDelay != getDelay())
    {
      setDelay(newDelay);
    }
  }
}
