package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFEngine;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;

/**
 * L'accès au moteur HyperFileSQL : le texte d'une erreur HF, lu par son numéro dans les messages du framework,
 * et les sources de données de l'application (ses fichiers et ses requêtes) par leur nom. Un nom demandé pour
 * la première fois est un fichier de données, vide, que l'application décrit et remplit.
 */
public class HyperFileAccess
{
	/**
	 * One map for the whole process; every access goes through the synchronized methods below.
	 */
	private static final HashMap<String, HyperFileSourceData> sources = new HashMap<String, HyperFileSourceData>();

	public static String getErrorMessage(int _nCode)
	{
		return WDMSG.getMessage(String.valueOf(_nCode));
	}

	private static String cle(String nom)
	{
		// Keys are lowercased and converted, so "Client" and "CLIENT" name the same source.
		return StringUtils.convert(nom.toLowerCase(), 4);
	}

	/** La source de données (fichier ou requête) de ce nom (un fichier de données s'il n'en existe pas encore). */
	public static synchronized HyperFileSourceData getSourceData(String _sNom)
	{
		// Only getSourceData creates a source; findTable and the other find methods just look one
		// up.
		HyperFileSourceData source = sources.get(cle(_sNom));
		if (source == null)
		{
			source = new HyperFileSourceData(_sNom);
			sources.put(cle(_sNom), source);
		}
		return source;
	}

	/** La source de ce nom si elle existe, null sinon. */
	public static synchronized HyperFileSourceData findTable(String _sNom)
	{
		return sources.get(cle(_sNom));
	}

	public static HyperFileSourceData findFile(String _sNom)
	{
		HyperFileSourceData source = findTable(_sNom);
		// A query of that name is not returned as a file.
		return source != null && !source.isRequete() ? source : null;
	}

	public static HyperFileSourceData findQuery(String _sNom)
	{
		HyperFileSourceData source = findTable(_sNom);
		return source != null && source.isRequete() ? source : null;
	}

	/** La source de ce nom si le contexte la connaît. */
	public static HyperFileSourceData findSource(HyperFileContext _contexte, String _sNom, boolean _bRequete)
	{
		// The lookup is by name only, so every context sees the same sources.
		return findTable(_sNom);
	}

	/** Le moteur HF : il n'est pas là (voir HFEngine). */
	public static HFEngine createEngine()
	{
		return new HFEngine();
	}

	/** La dernière erreur du moteur, levée : sans moteur, l'erreur HF 1089. */
	public static void reportLastError(HFEngine _moteur)
	{
		// Whatever the engine argument, the error raised is always HF error 1089.
		ErrorHandler.raise(getErrorMessage(1089));
	}
}
