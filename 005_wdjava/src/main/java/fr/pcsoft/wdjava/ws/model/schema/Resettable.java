/*
 * Implemented by schema parts that release their state on reset.
 */
package fr.pcsoft.wdjava.ws.model.schema;

public interface Resettable
{
   void reset();
}
