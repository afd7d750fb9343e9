/*
 * Memberless marker; MemberFieldCopier clones non-local arrays for its implementers.
 */
package fr.pcsoft.wdjava.core.oop;

public interface ClassInstanceMarker extends WDPooObject {
}
