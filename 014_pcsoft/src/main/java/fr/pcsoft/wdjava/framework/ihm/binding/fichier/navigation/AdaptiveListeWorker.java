package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;

/**
 * Objet permettant d'associer une liste d'objet avec un fichier, avec un chargement en tache de fond.
 */
public class AdaptiveListeWorker extends AbstractAdaptiveListe
{
  private ChargementWorker worker = null;

  /**
   * Constructeur classique.
   * 
   * @param p_element :<br>
   *                  La liste à lier
   */
  public AdaptiveListeWorker(FichierBinding p_element)
  {
    super(p_element);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    // Reset de base
    super.reset();
    // Arret du chargement
    arreterChargement();
    // Effacement du lecteur
    worker = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void arreterChargement()
  {
    // On ne fait rien si la lecture n'a jamais commence
    if ((worker != null) && (worker.isEnCours()))
    {
      worker.arreter();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attendreFin()
  {
    if (worker != null)
    {
      // Attente de la fin de l'execution
      while (worker.isEnCours())
      {
        try
        {
          Temporisation.waitDefault();
        }
        catch (Exception e)
        {
          // On arrete tout
          return;
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void initialiserLecture()
  {
    // Creation du lecteur
    worker = new ChargementWorker(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void demarrerChargement()
  {
    // Si la lecture n'a pas ete initialisee, on ne fait rien
    if (worker == null)
    {
      return;

    }

    // Arret du chargement en cours
    if (worker.isEnCours())
    {
      worker.arreter();

    }

    tailleLot = Math.max(20, getVisibleRowCount());

    // Lancement du chargement
    worker.demarrer();
  }
}
