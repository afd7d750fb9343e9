/*
 * Base launcher activity: it hides the title bar, shows an empty layout, registers itself with
 * ActiviteContext, then posts a DelayedLaunch so the subclass's main() runs and the activity
 * finishes.
 */
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

public abstract class WDAbstractLanceur extends Activity{
	
	private static final int DELAY_SHORT=1000;
	private static final int DELAY_LONG=2000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		// Must come before any content is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		final int DELAY=0;		
		
		
		LinearLayout layout=new LinearLayout(this);
		setContentView(layout);
		
		ActiviteContext.register(this);
		
		// Lance main() puis ferme le lanceur
		new Handler().postDelayed(new DelayedLaunch(this),DELAY);		
	}
	
	public void init(){		
	}
	
	public void run(){		
	}
	
	abstract public void main();
}
