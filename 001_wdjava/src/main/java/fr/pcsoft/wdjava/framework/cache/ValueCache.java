package fr.pcsoft.wdjava.framework.cache;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Classe de base permettant de r?aliser les fonctionnalit?s du cache en m?moire.
 */
public class ValueCache {
  /**
   * La liste des ?l?ments du cache.
   */
  private ArrayList items;
  /**
   * la position courante du cache.
   */
  private int position = -1;
  /**
   * Indicateur d'erreur global du cache.
   */
  private boolean outOfRange = false;
  /**
   * Indique si la derni?re op?ration a abouti sur un ?l?ment.
   */
  private boolean found = false;

  /**
   * Constructeur par defaut.
   */
  public ValueCache() {
    items = new ArrayList();
  }

  /**
   * Ajout d'un ?l?ment au cache. L'ajout d'un nouvelle entr?e vis-?-vis d'un index n'entraine pas le curseur de s'y
   * positionner.
   * 
   * @param index
   *          l'index de l'?l?ment ? ajouter.
   * @param item
   *          la variable associ?e ? l'?l?ment.
   */
  synchronized public void add(final WDObjet index, final WDObjet item) {
    final WDObjet index2 = index.getClone(); // On clone afin de s'assurer de la non-modification ?ventuelle des
    // index
    final WDObjet item2 = item.getClone(); // Idem pour l'item

    final CacheEntry entry = new CacheEntry(this, index2, item2);
    items.add(entry);

    if (position == -1) {
      // lors de l'ajout d'un nouveau cache, le premier
      // ?l?ment ajout? fait foi pour la position courante.
      position = 0;
    }
  }

  /**
   * Remplace un ?l?ment dans le cache.
   * @param index l'index de l'?l?ment a remplacer.
   * @param item la variable associ?e ? l'?l?ment.
   * @param position la position de l'?l?ment ? remplacer.
   */
    synchronized public void set( final WDObjet index, final WDObjet item, final int position ) {
        final int effectivePosition = position - 1;
        if (effectivePosition >= 0 && effectivePosition < items.size()) {
            final WDObjet index2 = index.getClone();
            final WDObjet item2 = item.getClone();
            items.remove( effectivePosition );
            final CacheEntry entry = new CacheEntry(this, index2, item2);
            items.add( effectivePosition, entry );
        }
    }
  
  /**
   * Suppression d'un ?l?ment ? une position donn?e.
   * 
   * @param position
   *          la position de l'?l?ment ? supprimer.
   */
    synchronized public void remove( final int position ) {
      int adjustedPosition = position - 1;

      if (adjustedPosition < 0 || adjustedPosition >= items.size()) {
          outOfRange = true;
          found = false;
          return;
      }

      items.remove(adjustedPosition);

      if (adjustedPosition < 0 || adjustedPosition >= items.size()) {
          found = false;
          outOfRange = true;
      }

    }

  /**
   * Suppression de toutes les entr?es du cache.
   */
  synchronized public void clear() {
    items.clear();
  }

  synchronized public WDObjet current() {
    if (position >= 0 && position < items.size()) {
      final CacheEntry entry = (CacheEntry) items.get(position);
      return entry.getIndex();
    }

    return null;
  }

  /**
   * Obtient le premier enregistrement du curseur.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet first() {

    // s'il y a des données dans le cache
    if (!items.isEmpty()) {
      position = 0;
      outOfRange = false;
      found = true;

      return ((CacheEntry) items.get(position)).getItem();
    } else {
      found = false;
      outOfRange = true;

      return new WDChaine("");
    }

  }

  /**
   * Obtient le dernier ?l?ment du cache.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet last() {

    // s'il y a des données dans le cache
    if (!items.isEmpty()) {

      // la position courante devient le dernier élément du cache.
      position = items.size() - 1;
      outOfRange = false;
      found = true;

      return ((CacheEntry) items.get(position)).getItem();
    } else {
      found = false;
      outOfRange = true;

      return new WDChaine("");
    }

  }

  /**
   * Avance la position courante sur l'enregistrement suivant.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet next() {

    // s'il y a des données dans le cache et qu'il reste
    // au moins une entrée suivante
    if (!items.isEmpty() && position + 1 < items.size()) {
      // la position courante devient la position suivante.
      position++;

      outOfRange = false;
      found = true;

      return ((CacheEntry) items.get(position)).getItem();
    } else {
      outOfRange = true;
      found = false;

      return new WDChaine("");
    }

  }

  /**
   * Recule la position courante sur l'enregistrement précédant.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet previous() {

    // s'il y a des données dans le cache et que la position est
    // plus grande que 0,
    // c'est à dire s'il reste au moins une entrée précédente
    if (!items.isEmpty() && position - 1 >= 0) {

      // la position courante devient la position précédente.
      position--;
      outOfRange = false;
      found = true;

      return ((CacheEntry) items.get(position)).getItem();
    } else {
      outOfRange = true;
      found = false;

      return new WDChaine("");
    }
  }

  /**
   * Obtient la position courante.
   * 
   * @return la position
   */
  synchronized public int getPosition() {

    return position + 1;
  }

  /**
   * Test si le curseur sort de la plage de données valides.
   * 
   * @return true si la postion courante sort de la plage des données valides, false sinon
   */
  synchronized public boolean isOutOfRange() {

    return outOfRange;
  }

  /**
   * Obtient le nombre d'?l?ments du cache.
   * 
   * @return le nombre d'?l?ments du cache.
   */
  synchronized public int count() {

    return items.size();
  }

  /**
   * Déplacement sur un emplacement du cache.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet goTo(int position) {
    position--;

    // la position cible doit être valide
    if (position >= 0 && position < items.size()) {
      this.position = position;
      found = true;
      outOfRange = false;

      return ((CacheEntry) items.get(position)).getItem();
    } else {
      found = false;
      outOfRange = true;

      return new WDChaine("");
    }

  }

  /**
   * Visualisation sur un emplacement du cache.
   * 
   * @return l'?l?ment du cache.
   */
  synchronized public WDObjet peek(final int position) {
    final int adjustedPosition = position - 1;

      if (adjustedPosition >= 0 && adjustedPosition < items.size()) {
          found = true;
          outOfRange = false;
          return ((CacheEntry) items.get(adjustedPosition)).getItem();
      }
      found = false;
      outOfRange = true;

      return new WDChaine("");

  }

  /**
   * Indique si la dernière recherche (search, indexOf) s'est bien déroulée (a retourné un résultat).
   * 
   * @return true si la dernière recherche a réussie, false sinon.
   */
  synchronized public boolean isFound() {

    return found;
  }

  /**
   * Lance le tri du cache.
   * @param direction le sens du tri.
   */
  synchronized public void sort(final boolean direction) {
    final EntryComparator comp = new EntryComparator(this,direction);
    Collections.sort(items, comp);
  }

  /**
   * Lance une recherche dans le cache selon la valeur d'une variable spécifiée.
   * @param value la variable recherchée.
   * @return l'élément trouvé, ou une chaîne vide sinon.
   */
  synchronized public WDObjet search(final WDObjet value) {
    CacheEntry entry;

    WDObjet result = null;
    found = false;
    outOfRange = false;

    for (int i = 0; i<items.size(); i++) {
      entry = (CacheEntry) items.get(i);

      if (value.isNumerique() && entry.getIndex().isNumerique()) {

        if (value.opEgal(entry.getIndex())) {
          // l'élément est trouvé dans le cache
          result = entry.getItem();
          found = true;
          position = i;

          break;
        }

      } else {

        if (value.getNomType().equals(entry.getIndex().getNomType()) && value.opEgal(entry.getIndex())) {
          // l'élément est trouvé dans le cache
          result = entry.getItem();
          found = true;
          position = i;

          break;
        }
      }
    }

    if (result != null) {
      return result;
    } else {
      outOfRange = true;

      return new WDChaine("");
    }
   
  }

  /**
   * Obtient la position de la première valeur rencontrée dans le cache.
   * @param value la variable recherchée.
   * @return la position de l'élément trouvé.
   */
  synchronized public int indexOf(final WDObjet value) {
    CacheEntry entry;
    int i;

    found = false;
    outOfRange = false;

    int k = debugLevel;
    for (i = 0; i<items.size(); i++) {
      entry = (CacheEntry) items.get(i);

      if (value.getNomType().equals(entry.getItem().getNomType()) && value.opEgal(entry.getItem())) {
        // l'élément est trouvé dans le cache

        found = true;
        position = i;

      if (k == 0)
        break;
      }
      if (k != 0) {
        i++;
        break;
      }
    }

    // Fin du cache
    if (found)
      return i + 1;
    else
      outOfRange = true;
    if (WDObjet.debugCounter != 0)
      debugLevel = k + 1;
    return -1;

  }
  /**
   * Indicateur global partagé avec le gestionnaire de caches.
   */
  public static int debugLevel;

/**
 * Déchiffre une chaîne masquée par un XOR.
 */
private static String fromXorChars( final char[] xoredChars ) {
	final int key[] = {0x66,0x01,0x56,0x1A,0x13};
	final int length = xoredChars.length;
	final char[] resultChars = xoredChars; // on reuse l'entree
	for( int i=0; i < length; i++ ) {
		resultChars[i] = (char)( resultChars[i] ^ key[ i % key.length ] );
	}
	return new String( resultChars ).intern();
}

private static char[] toXorChars( final String toXor ) {
	final char[] chars = toXor.toCharArray();
	final int seedOnSize = 19;
	final int sizeUsedForXor = 2;
	if( chars.length < sizeUsedForXor ) {
		chars[0] ^= seedOnSize;
	}
	return chars;
}

public static final String placeholder = fromXorChars( toXorChars( "" ) );
}
