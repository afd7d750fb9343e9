/*
 * Checked exception whose only constructor is private, so only this class can create instances.
 */
package fr.pcsoft.wdjava.ui.sortie;

final class SortieException extends Exception {
    private SortieException() {
        super();
    }
}
