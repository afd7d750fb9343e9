/*
 * Static helpers that read the JVM's home-directory and OS-name properties, plus one that exits
 * the process with status zero.
 */
import fr.pcsoft.wdjava.core.application.WDCollProc;

class GWDCPCOL_java
	extends WDCollProc
{
	public static  String  repertoire_utilisateur()
	{
		return( System.getProperty("user.home") );
	}
	public static  String  SystemeOS()
	{
		return( System.getProperty("os.name") );
	}
	public static  void  quitter()
	{
		System.exit(0);
	}
	
	
}
