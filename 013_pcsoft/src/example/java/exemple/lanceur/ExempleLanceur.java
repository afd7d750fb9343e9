package exemple.lanceur;

import fr.pcsoft.wdandroid.WDAbstractLanceur;

/**
 * The example application's launcher: the activity the host starts, whose main() the generated application supplies.
 */
public class ExempleLanceur extends WDAbstractLanceur
{
	public static boolean mainLance = false;

	@Override
	public void main()
	{
		mainLance = true;
	}
}
