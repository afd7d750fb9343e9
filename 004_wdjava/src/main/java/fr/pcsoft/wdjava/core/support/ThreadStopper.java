package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.thread.ThreadContext;
import fr.pcsoft.wdjava.thread.WDThread;

/**
 * Classe de gestion de l'arrêt des {@link Thread} java.
 */
public class ThreadStopper
{
  /**
   * Destruction du Thread appelant.
   */
  public static final void stopCurrentThread()
  {
    stopThread(Thread.currentThread());
  }
  
  /**
   * Destruction d'un thread.
   * <br>Le thread appelant est arrêté par une {@link ThreadDeath}, un autre thread par {@link Thread#stop()}
   * (sauf sous {@link ApplicationPlatform#ANDROID}).
   * @param pThread : le thread à detruire.
   */
  public static final void stopThread(Thread pThread)
  {
    if(pThread instanceof WDThread 
    ||ThreadContext.getCurrent() != null)
    {
      if(Thread.currentThread() == pThread)
      {
        throw new ThreadDeath();
      }
      if(fr.pcsoft.wdjava.core.support.PlatformInfo.getOsType() != ApplicationPlatform.ANDROID)
      {
        pThread.stop();
      }
    }
    else
    {
      Application.getInstance().stop(false);
    }
    
  }

}
