/*
 * Contract for state holders that reset can return to their initial state.
 */
package fr.pcsoft.wdjava.core.context;

public interface Resettable 
{
    public void reset();
}
