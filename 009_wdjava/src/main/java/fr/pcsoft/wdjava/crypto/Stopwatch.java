/*
 * Measures the milliseconds since the last start() under a fixed id; before start(),
 * elapsedMillis() counts from the epoch, as startTime begins at 0.
 */
package fr.pcsoft.wdjava.crypto;

/**
 * Classe de calcul du temps écoulé.
 */
public class Stopwatch 
{
  private int id=0;
  private long startTime=0;

  public Stopwatch(int pId)
  {
    super();    
    id = pId;
  }
  
  public final int getId()
  {
    return id;
  }
  
  public void start()
  {
    startTime = System.currentTimeMillis();
  }
  
  public long elapsedMillis()
  {    
    return System.currentTimeMillis()- startTime;
  }

}
