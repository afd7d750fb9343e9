package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * L'entrée de la pile d'appels d'une méthode, d'un constructeur ou d'un destructeur de classe :
 * elle garde l'instance (proxy) et le nom de la classe.
 */
public class PCodeClasse extends PCode
{
	private WDObjet proxy = null;
	private String nomClasse = "";

	public PCodeClasse(WDContexte _contexte, int _typeEvent, fr.pcsoft.wdjava.framework.ihm.ElementIhm _objet)
	{
		super(_contexte, _typeEvent, _objet);
	}

	/**
	 * Static accessors take the entry as an argument, so a null entry throws NullPointerException.
	 */
	public static WDObjet getProxy(PCodeClasse _code)
	{
		return _code.proxy;
	}

	public static void setProxy(PCodeClasse _code, WDObjet _proxy)
	{
		_code.proxy = _proxy;
	}

	public static String getNomClasse(PCodeClasse _code)
	{
		return _code.nomClasse;
	}

	public static void setNomClasse(PCodeClasse _code, String _nomClasse)
	{
		_code.nomClasse = _nomClasse;
	}

	/**
	 * Only the proxy is dropped along with the base references; the class name is kept after
	 * release.
	 */
	@Override
	public void release()
	{
		super.release();
		proxy = null;
	}
}
