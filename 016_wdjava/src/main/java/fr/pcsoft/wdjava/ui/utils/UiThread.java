package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

import java.lang.reflect.InvocationTargetException;

/**
 * Classe permettant de gérer le thread UI et ses opérations
 * <br>
 */
public class UiThread {

  /** Indique si cette classe est désactivée (jamais le cas) */
  public static final boolean isDisabled(){
    return false;
  }

  /** Exécute directement le runnable passé en paramètre */
  public static void runSynchronously(Runnable runnable) throws InvocationTargetException, InterruptedException {
    runnable.run();
  }

  /** Va poster le runnable passé de façon asynchrone dans le UI thread */
  public static void postToMainThread(Runnable runnable) {
    UiThreadPoster.getHandler().post(runnable);
  }

  /** Indique si le thread courant est le UI thread */
  public static boolean isMainThread() {
    return UiThreadPoster.isUiThread();
  }

  public static final boolean isFeatureEnabled(final int feature){
    return false;
  }

}
