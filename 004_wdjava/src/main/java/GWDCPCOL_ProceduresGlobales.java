/*
 * Registers the global procedures collection with the runtime. A single static instance answers
 * project and element-set lookups with the project singleton and reports the collection name. The
 * static init and term methods run the declaration and termination phases on that instance.
 */
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;

class GWDCPCOL_ProceduresGlobales extends WDCollProc
{
	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance() ;
	}

	@Override
	protected String getNomCollection() {
		return "COL_ProcéduresGlobales";
	}
	// Méthode d'initialisation et de terminaison de la collection COL_ProcéduresGlobales
	private static final GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	public static final GWDCPCOL_ProceduresGlobales getInstance()
	{
		return ms_instance ;
	}
	public static void init()
	{
		// The begin call runs on the instance and the matching finish call is static, so the two
		// must stay paired and in this order.
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}
	public static void term()
	{
		ms_instance.initTerminaisonCollection() ;
		finTerminaisonCollection() ;
	}
}
