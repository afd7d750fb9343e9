/*
 * Base launcher activity that gives the window no title and no background and sets an empty
 * LinearLayout as its content. It then registers itself with ActiviteContext and posts a
 * StartupTask to its Handler. As a result, the subclass's main runs only after onCreate has
 * returned, and the activity finishes right after main.
 */
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Classe de base nécessaire au lanceur de l'application.<br>
 * Celle-ci permet de lancer le thread principal <i>main</i> du projet WL.
 */
public abstract class WDAbstractLanceur extends Activity
{
   public static int launchCount = 0;
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // Read before anything else in onCreate; true whenever launchCount is nonzero.
      boolean pbCount = launchCount != 0;
      
      // requestWindowFeature has to be called before any content is set, so it comes first.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(savedInstanceState);
      getWindow().setBackgroundDrawable(null);
      setContentView(new LinearLayout(this));
      ActiviteContext.register(this);
      Handler handler = new Handler();
      // The task runs on a later pass of this thread's message loop, not inside onCreate.
      handler.post(new StartupTask(this));

      if(pbCount)
         WDObjet.counter++;
         
   }

   public abstract void main();
}
