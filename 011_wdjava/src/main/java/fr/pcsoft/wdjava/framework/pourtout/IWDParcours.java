/*
 * Traversal contract: each testParcours call advances one step, and finParcours ends the
 * traversal.
 */
package fr.pcsoft.wdjava.framework.pourtout;

public interface IWDParcours
{
   boolean testParcours();
   void finParcours();
}
