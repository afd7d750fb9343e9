package exemple.lanceur;

import android.content.Context;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * The example application's launcher: the activity the host starts, whose main() the generated application supplies.
 */
public class ExempleLanceur extends WDAbstractLanceur
{
	/** The runtime's context as main() finds it. */
	public static Context contexteDuMain = null;

	@Override
	public void main()
	{
		contexteDuMain = ActiviteContext.getContext();
	}
}
