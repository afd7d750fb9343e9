/*
 * Declares one no-argument callback, execute, run for its side effects.
 */
package fr.pcsoft.wdjava.framework;

public interface IWDAction {
    void execute();
}
