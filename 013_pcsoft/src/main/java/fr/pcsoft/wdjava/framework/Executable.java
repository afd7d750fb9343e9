/*
 * Interface for objects that carry one action, run by calling execute with no arguments.
 */
package fr.pcsoft.wdjava.framework;

public interface Executable
{
    public void execute();
}
