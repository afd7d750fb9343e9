package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import android.os.Handler;
import android.os.Looper;

/**
 * Le chargement en tâche de fond d'une liste liée à un fichier : un lot d'enregistrements par message de la
 * file du thread d'affichage (les lignes s'ajoutent au modèle de la liste, qui ne se touche que là), chaque lot
 * lu après le dernier enregistrement affiché (le premier du fichier pour une liste vide), jusqu'à ce que la liste
 * arrête le chargement (fin du fichier, reset, nouvelle lecture).
 */
class ChargementWorker implements Runnable
{
  private final AbstractAdaptiveListe liste;

  /**
   * Bound to the main looper, so every batch runs on the display thread, the only thread that
   * touches the list model.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * volatile so that a stop from any thread is seen by the next run.
   */
  private volatile boolean enCours = false;

  ChargementWorker(AbstractAdaptiveListe p_liste)
  {
    liste = p_liste;
  }

  boolean isEnCours()
  {
    return enCours;
  }

  void demarrer()
  {
    enCours = true;
    handler.post(this);
  }

  void arreter()
  {
    enCours = false;
    // Drops a batch that is still queued. A batch already running ends without re-posting, because
    // enCours is checked again after it.
    handler.removeCallbacks(this);
  }

  /**
   * Lecture d'un lot à la suite des lignes affichées ; le lot suivant est remis dans la file tant que le
   * chargement n'est pas arrêté.
   */
  public void run()
  {
    if (!enCours)
    {
      return;
    }
    liste.positionnerDernierVisible();
    // Checked again after the batch, because the list may have stopped loading during it, for
    // example at end of file.
    if (enCours)
    {
      handler.post(this);
    }
  }
}
