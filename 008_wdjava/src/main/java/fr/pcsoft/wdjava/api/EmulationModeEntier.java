/*
 * Stores an integer and, on each assignment, also sets two static flags in SocketOptions: 0 turns
 * both flags on, 1 clears only the secondary flag, 4 clears only the primary flag, and any other
 * value just stores the number.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.socket.SocketOptions;

final class EmulationModeEntier extends WDEntier {
   @Override
   public void setValeur(WDObjet prmValeur) {
      // Converts the object to int so that object assignments also set the socket flags.
      setValeur(prmValeur.getInt());
   }
   
   @Override
   public void setValeur(int prmiValeur) {
      // The lock is on this instance only, while the flags are static and shared by every
      // instance.
      synchronized (this) {
         super.setValeur(prmiValeur);
         switch (prmiValeur) {
            case 0:
               SocketOptions.primaryOption = true;
               SocketOptions.secondaryOption = true;
               break;
            case 1:
               SocketOptions.secondaryOption = false;
               break;
            case 4:
               SocketOptions.primaryOption = false;
               break;
         }
      }
   }
}
