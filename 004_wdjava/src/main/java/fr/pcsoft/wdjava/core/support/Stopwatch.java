package fr.pcsoft.wdjava.core.support;

/**
 * Classe de simulation d'un chronomètre.
 * <p>
 * Ce chronomètre mesure une durée en millisecondes.
 *
 */
public class Stopwatch
{
  /**
   * Type du chronomètre.
   */
  private int type = 0;
  /**
   * Date de début (de relance de la mesure), ou durée figée quand la mesure est arrêtée. (en milliseconde).
   */
  private long startTime = 0;
  /**
   * Etat de la mesure.
   */
  private boolean running = false;
  
  /**
   * Constructeur de la classe.
   */
  public Stopwatch(int pType)
  {
    type = pType;
  }
  
  /**
   * Obtention du type du chronomètre.
   * @return int : le type de chronomètre.
   */
  public final int getType()
  {
    return type;
  }
  
  /**
   * Lancement de la mesure.
   */
  public void start()
  {
    running = true;
    startTime = System.currentTimeMillis();
  }
  
  /**
   * Arrêt de la mesure. Le compteur est remis à 0.
   */
  public void reset()
  {
    running = false;
    startTime = 0;
  }
  
  /**
   * Re-Lancement de la mesure.
   */
  public void resume()
  {
    if(running) {
      return;
    }
    running = true;
    startTime = System.currentTimeMillis()-startTime;
  }
  
  /**
   * Arrêt de la mesure. le compteur est figé.
   */
  public void pause()
  {
    startTime = getElapsed();
    running = false;
  }

  /**
   * Obtention de la durée en milliseconde.
   * @return long : la durée en milliseconde.
   */
  public long getElapsed()
  {
    if(running){
      return System.currentTimeMillis()-startTime;
    }
    return startTime;
  }

}
