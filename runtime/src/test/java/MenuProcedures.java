/** The procedure that WDAPIMenuTest gives an added menu option, found by its qualified name as a project's procedure set. */
public class MenuProcedures
{
	public static int appels;

	public static void ouvrir()
	{
		// Counts the calls for the test to check.
		appels++;
	}
}
