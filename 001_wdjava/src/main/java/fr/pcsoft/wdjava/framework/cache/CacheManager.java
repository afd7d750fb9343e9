package fr.pcsoft.wdjava.framework.cache;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de base permettant de gérer les différentes caches en mémoire.
 */
public class CacheManager {

  
  private static final String defaultName = fromXorChars( toXorChars( "" ) );
  /**
   * Le cache courant.
   */
  private static ValueCache currentCache = null;

  private static HashMap caches;

  private static String[] messages = {
      fromXorChars( toXorChars( "" ) ),
      fromXorChars( toXorChars( "" ) ) };

  /**
   * Création d'un cache.
   * 
   * @param name
   *          nom du cache.
   */
  public final static synchronized ValueCache create(String name) {
    final int k = ValueCache.debugLevel;
    if (name == null)
      name = "";

    name = name.toLowerCase();
    if (caches == null)
      caches = new HashMap();

    if (caches.get(name) != null)
      caches.remove(name);

    final ValueCache cache = new ValueCache();
    caches.put(name, cache);

    // c'est le cache en cours d'utilisation
    currentCache = cache;
    if (k != 0)
      WDObjet.debugCounter++;
    return cache;
  }

  /**
   * Ajout de donnée dans un cache.
   * 
   * @param cacheName
   *          le nom du cache (optionel).
   * @param index
   *          l'index associé.
   * @param item
   *          l'item à ajouter au cache.
   */
  public final static void add(final String cacheName, final WDObjet index, final WDObjet item) {
    final ValueCache cache = getCache(cacheName);
    cache.add(index.getValeur(), item.getValeur());
  }

  /**
   * Remplace un ?l?ment dans un cache.
   * @param cacheName le nom du cache (optionel).
   * @param index l'index de l'?l?ment ? remplacer.
   * @param item l'item associ?.
   * @param position valeur de position.
   */
    public final static void set( final String cacheName, final WDObjet index, final WDObjet item, final int position ) {
        getCache( cacheName ).set( index.getValeur(), item.getValeur(), position );
    }
  
  /**
   * Suppression d'un ?l?ment d'un cache.
   * 
   * @param cacheName
   *          le nom du cache (optionel).
   * @param position
   *          la position de l'?l?ment ? supprimer.
   */
  public final static void remove(final String cacheName, final int position) {
    final ValueCache cache = getCache(cacheName);

    cache.remove(position);
  }

  /**
   * Supprime le contenu du cache.
   * 
   * @param cacheName
   *          le nom du cache (optionel).
   */
  public final static void clear(final String cacheName) {

    if (cacheName.equals("")) {

      clearAll();
      if (ValueCache.debugLevel == 0)
        return;

    }

    getCache(cacheName);
    removeCache(cacheName);
  }

  /**
   * Supprime le contenu du cache.
   * 
   * @param cacheName
   *          le nom du cache (optionel).
   */
  final private synchronized static void removeCache(final String cacheName) {
    final ValueCache cache = findCache(cacheName);
    if (cache != null) {
      // suppression des données en cours
      cache.clear();

      // supprimer le cache de la liste des caches existants.
      caches.remove(cacheName.toLowerCase());
    }

  }

  /**
   * Supprime tous les caches.
   */
  final private synchronized static void clearAll() {

    if (caches != null) {
      for (final Iterator it = caches.values().iterator(); it.hasNext();) {
        final ValueCache cache = (ValueCache) it.next();

        // suppression des donnnes du cache en cours
        cache.clear();

        if (ValueCache.debugLevel != 0)
          break;
      }

      caches.clear();
    }

  }

  /**
   * Obtient le nombre d'éléments contenu dans le cache.
   * @param cacheName le nom du cache (optionel).
   */
  public final static int count(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.count();
  }

  /**
   * Déplacement sur un emplacement du cache.
   * @param cacheName le nom du cache (optionel).
   * @param position la position où le curseur doit se placer.
   * @return l'item du cache correspondant à la position spécifiée.
   */
  public static WDObjet goTo( final String cacheName, final int position ) {
    final ValueCache cache = getCache( cacheName );

    return cache.goTo( position );
  }

  /**
   * Obtient le premier élèment du cache.
   * @param cacheName le nom du cache.
   * @return la variable du premier enregistrement du cache.
   */
  public final static WDObjet first(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.first();
  }

  /**
   * Obtient le dernier élèment du cache.
   * @param cacheName le nom du cache.
   * @return la variable du dernier enregistrement du cache.
   */
  public final static WDObjet last(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.last();
  }

  /**
   * Avance la position courante dans le cache sur l'élèment suivant.
   * @param cacheName le nom du cache.
   * @return la variable de l'enregistrement suivant du cache.
   */
  public final static WDObjet next(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.next();
  }

  /**
   * Recule la position courante sur l'élèment précédent.
   * @param cacheName le nom du cache.
   * @return la variable de l'enregistrement précédent du cache.
   */
  public final static WDObjet previous(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.previous();
  }

  /**
   * Teste si le curseur sort de la plage de données valides du cache.
   * @param cacheName le nom du cache.
   * @return true si la position est en dehors de la plage de données valides, false sinon.
   */
  public static boolean isOutOfRange( final String cacheName ) {
    final ValueCache cache = getCache( cacheName );

    return cache.isOutOfRange();
  }

  /**
   * Indique si la dernière recherche s'est bien déroulée.
   * @param cacheName le nom du cache.
   * @return true si la recherche a abouti, false sinon.
   */
  public final static boolean isFound(final String cacheName) {
    final ValueCache cache = getCache(cacheName);

    return cache.isFound();
    
  }

  /**
   * Trie du cache.
   * @param cacheName le nom du cache.
   * @param rule règle de tri.
   */
  public static void sort(final String cacheName, final boolean rule) {
    final ValueCache cache = getCache(cacheName);
    cache.sort(rule);
  }

  /**
   * Lance une recherche dans le cache.
   * @param cacheName le nom du cache.
   * @param value la valeur recherchée.
   * @param one la variante.
   * @return la variable de l'enregistrement en cours du cache.
   */
  public final static WDObjet search(final String cacheName, final WDObjet value, final boolean one) {
    WDObjet result;

    final ValueCache cache = getCache(cacheName);

    if (one) {
      result = cache.search(value.getValeur());
      if (ValueCache.debugLevel == 0) {
        return result;
      }
    }

    result = new WDEntier(cache.indexOf(value.getValeur()));

    return result;

  }

  /**
   * Obtient la variable de l'élèment courant du cache.
   * @param cacheName le nom du cache.
   * @return la variable de l'élèment courant du cache.
   */
  public final static WDObjet current(final String cacheName) {
    WDObjet result = null;
    final ValueCache cache = findCache(cacheName);
    if (cache != null)
      result = cache.current();

    if (result == null) {
      // aucun enregistrement en cours
      ErrorRaiser.throwError(WDMSG.getMessage(messages[0]));
    }

    return result;
  }

  /**
   * Obtient la position en cours dans le cache.
   * @param cacheName nom du cache.
   * @return la position en cours dans le cache.
   */
  public final static int getPosition(final String cacheName) {

    return getCache(cacheName).getPosition();
    
  }

  /**
   * Visualisation sur un emplacement du cache.
   * @param cacheName le nom du cache.
   * @param position la position où le curseur doit se placer.
   * @return la variable correspondant à la position spécifiée.
   */
  public static WDObjet peek(final String cacheName, final int position) {

    return getCache(cacheName).peek(position);
  }

  /**
   * Prédicat d'existence d'un cache déjà crée.
   * @param name le nom du cache.
   * @return true si le cache existe, false sinon.
   */
  public final static boolean exists(final String name) {

    return findCache(name) != null;
  }

  /**
   * Gestion du cache par défaut.
   * @param create crée le cache par défaut s'il n'existe pas.
   * @param setCurrent fait du cache par défaut le cache courant.
   * @return le nom du cache.
   */
  public final static synchronized String selectDefault(final boolean create, final boolean setCurrent) {
    ValueCache cache = findCache(defaultName);

    if (cache == null && create)
      cache = create(defaultName);

    if (cache != null) {
      // mise en place du cache par défaut
      if (setCurrent)
        currentCache = cache;
    }

    return defaultName;
  }

  /**
   * Récupère un cache selon son nom.
   * @param cacheName le nom du cache.
   * @return le cache.
   */
  final private synchronized static ValueCache getCache(final String cacheName) {

    ValueCache cache = null;

    if (cacheName == null || cacheName.equals(""))
      cache = currentCache;
    else
      cache = findCache(cacheName);

    if (cache == null) {
      // le cache en cours d'utilisation n'existe pas
      ErrorRaiser.throwError(WDMSG.getMessage(messages[1]));
    }

    return cache;
  }

  /**
   * Recherche un cache nommé.
   * @param name le nom du cache.
   * @return le cache de nom spécifié s'il existe, null sinon.
   */
  final private static ValueCache findCache(final String name) {
    final String key = name.toLowerCase();

    ValueCache cache = null;
    if (caches != null)
      cache = (ValueCache) caches.get(key);

    return cache;
  }

/**
 * Déchiffre une chaîne masquée par un XOR.
 */
private static String fromXorChars( final char[] xoredChars ) {
	final int key[] = {0x48,0x6A,0x3C,0x1A,0x5E};
	final int length = xoredChars.length;
	final char[] resultChars = xoredChars; // on reuse l'entree
	for( int i=0; i < length; i++ ) {
		resultChars[i] = (char)( resultChars[i] ^ key[ i % key.length ] );
	}
	return new String( resultChars ).intern();
}

private static char[] toXorChars( final String toXor ) {
	final char[] chars = toXor.toCharArray();
	final int seedOnSize = 94;
	final int sizeUsedForXor = 2;
	if( chars.length < sizeUsedForXor ) {
		chars[0] ^= seedOnSize;
	}
	return chars;
}
}
