package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Les états de contexte du fil d'exécution, par type. Le contexte WDContexte est celui de la
 * fonction en cours (GestionnaireContexte), ou celui du fil hors fonction.
 */
public class WDContexteManager
{
	private static final WDContexteManager instance = new WDContexteManager();
	private static final ThreadLocal<Map<Class<?>, WDContexteState>> etats = ThreadLocal.withInitial(HashMap::new);
	/**
	 * The context used outside any function: one per thread, with an empty name.
	 */
	private static final ThreadLocal<WDContexte> racine = ThreadLocal.withInitial(() -> new WDContexte(""));

	public static WDContexteManager getInstance()
	{
		return instance;
	}

	/** L'état de ce type du fil, créé au besoin. */
	@SuppressWarnings("unchecked")
	public <T extends WDContexteState> T getContexte(Class<T> type)
	{
		if (type == WDContexte.class)
		{
			WDContexte c = GestionnaireContexte.getContexteCourant();
			// Never cached in etats: always the innermost open function's context.
			return (T) (c != null ? c : racine.get());
		}
		return (T) etats.get().computeIfAbsent(type, t -> {
			try
			{
				// Requires a no-argument constructor. On failure this returns null, and
				// computeIfAbsent stores nothing, so the next call tries again.
				return (WDContexteState) t.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				return null;
			}
		});
	}

	/** L'état de ce type du fil s'il existe, sinon null. */
	@SuppressWarnings("unchecked")
	public <T extends WDContexteState> T findContexte(Class<T> type)
	{
		if (type == WDContexte.class)
			return getContexte(type);
		// Never creates the state.
		return (T) etats.get().get(type);
	}
}
