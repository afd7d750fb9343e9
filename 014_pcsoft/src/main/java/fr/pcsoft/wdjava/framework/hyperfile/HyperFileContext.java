package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFEngine;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;

import java.util.HashMap;

/**
 * Le contexte HF : les sources de données de l'application (ses fichiers et ses requêtes), par nom. Un nom
 * demandé pour la première fois est un fichier de données, vide, que l'application décrit et remplit.
 * ThreadExécute donne au thread qu'il crée avec son propre contexte un contexte à lui (attachThread), que le
 * thread garde (ManagedThread.getExecutionContext).
 */
public class HyperFileContext
{
	private static final HyperFileContext instance = new HyperFileContext();

	private final HashMap<String, HyperFileSourceData> sources = new HashMap<String, HyperFileSourceData>();

	public static HyperFileContext getInstance()
	{
		return instance;
	}

	public static void attachThread(ManagedThread thread)
	{
		thread.setExecutionContext(new HyperFileContext());
	}

	private static String cle(String nom)
	{
		return StringUtils.convert(nom.toLowerCase(), 4);
	}

	/** La source de ce nom (un fichier de données s'il n'en existe pas encore). */
	public synchronized HyperFileSourceData getSource(String nom)
	{
		HyperFileSourceData source = sources.get(cle(nom));
		if (source == null)
		{
			source = new HyperFileSourceData(nom);
			sources.put(cle(nom), source);
		}
		return source;
	}

	/** La source de ce nom si elle existe, null sinon. */
	public synchronized HyperFileSourceData findTable(String nom)
	{
		return sources.get(cle(nom));
	}

	public HyperFileSourceData findFile(String nom)
	{
		HyperFileSourceData source = findTable(nom);
		return source != null && !source.isRequete() ? source : null;
	}

	public HyperFileSourceData findQuery(String nom)
	{
		HyperFileSourceData source = findTable(nom);
		return source != null && source.isRequete() ? source : null;
	}

	/** Le moteur HF : il n'est pas là (voir HFEngine). */
	public HFEngine createEngine()
	{
		return new HFEngine();
	}

	/** Le thread a fini : son contexte n'a rien à libérer. */
	public void release()
	{
	}
}
