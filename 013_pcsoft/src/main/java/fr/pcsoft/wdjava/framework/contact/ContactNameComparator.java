/*
 * Sorts contacts by display name with case-sensitive String ordering, so uppercase initials come
 * before lowercase ones.
 */
package fr.pcsoft.wdjava.framework.contact;

import java.util.Comparator;

final class ContactNameComparator implements Comparator<WDContact> {
    public int compare(WDContact left, WDContact right) {
        return left.displayName.compareTo(right.displayName);
    }
}
