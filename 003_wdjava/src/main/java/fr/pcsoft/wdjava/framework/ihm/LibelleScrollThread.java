/*
 * Animates a label on its own thread, either by switching the text colour between two colours or
 * by sliding the text area a fixed number of pixels per tick. When sliding, the area wraps to the
 * opposite edge of the container once it has fully left. reprendre() starts the thread on first
 * use and wakes it on later calls. mettreEnPause() only clears the flag, so the loop finishes its
 * current sleep and then blocks in wait() until reprendre() notifies it. The animation type,
 * direction, step and duration are read from the label on every tick, so changes apply from the
 * next tick.
 */
package fr.pcsoft.wdjava.framework.ihm;

class LibelleScrollThread
      extends Thread {

   /**
    * Pause flag read by the loop after each sleep: while it is false the loop waits on this
    * thread's monitor.
    */
   boolean              scrolling;
   private final WDLibelle libelle;

   LibelleScrollThread(final WDLibelle __libelle) {
      libelle = __libelle;
      scrolling = true;
   }

   public void reprendre() {
      scrolling = true;
      // A Thread can be started only once, so a live thread is woken with notify() instead;
      // notify() needs the monitor, hence the synchronized block.
      if (this.isAlive()) {
         synchronized (this) {
            this.notify();
         }
      } else {
         this.start();
      }
   }

   public void mettreEnPause() {
      scrolling = false;
   }

   @Override
   public void run() {

      boolean colorie = true;
      while (true) {

         // Type 2 alternates colours; any other type scrolls the text.
         if (WDLibelle.getTypeAnimation(libelle) == 2) {
            // Alternance des couleurs du texte
            if (colorie) {
               WDLibelle.getZoneTexte(libelle).setForeground(WDLibelle.getCouleurTexte(libelle));
            } else {
               WDLibelle.getZoneTexte(libelle).setForeground(WDLibelle.getCouleurClignotement2(libelle));
            }
            colorie = !colorie;
         } else {
            // Direction 2 moves right, 8 moves up and 4 moves down; any other value moves left.
            // Example moving left with a 3-pixel step, x = -48 and width 50: x becomes -51, -51 +
            // 50 = -1 < 0, so the area is placed at the container's right edge.
            switch (WDLibelle.getSensDefilement2(libelle)) {
               default:
                  WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX() - WDLibelle.getNbPixelAnimation2(libelle),
                        WDLibelle.getZoneTexte(libelle).getY());
                  // reposition à droite, à la sortie complète à gauche
                  if (WDLibelle.getZoneTexte(libelle).getX() + WDLibelle.getZoneTexte(libelle).getWidth() < 0) {
                     WDLibelle.getZoneTexte(libelle).setLocation(libelle.conteneur.getWidth(), WDLibelle.getZoneTexte(libelle).getY());
                  }
                  break;
               case 2:
                  WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX() + WDLibelle.getNbPixelAnimation2(libelle),
                        WDLibelle.getZoneTexte(libelle).getY());
                  // reposition à gauche, à la sortie complète à droite
                  if (WDLibelle.getZoneTexte(libelle).getX() > libelle.conteneur.getWidth()) {
                     WDLibelle.getZoneTexte(libelle).setLocation(-WDLibelle.getZoneTexte(libelle).getWidth(), WDLibelle.getZoneTexte(libelle).getY());
                  }
                  break;
               case 8:
                  WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX(),
                        WDLibelle.getZoneTexte(libelle).getY() - WDLibelle.getNbPixelAnimation2(libelle));
                  // reposition en bas, à la sortie complète en haut
                  if (WDLibelle.getZoneTexte(libelle).getY() + WDLibelle.getZoneTexte(libelle).getHeight() < 0) {
                     WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX(), libelle.conteneur.getHeight());
                  }
                  break;
               case 4:
                  WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX(),
                        WDLibelle.getZoneTexte(libelle).getY() + WDLibelle.getNbPixelAnimation2(libelle));
                  // reposition en haut, à la sortie complète en bas
                  if (WDLibelle.getZoneTexte(libelle).getY() > libelle.conteneur.getHeight()) {
                     WDLibelle.getZoneTexte(libelle).setLocation(WDLibelle.getZoneTexte(libelle).getX(), -WDLibelle.getZoneTexte(libelle).getHeight());
                  }
                  break;
            }
         }

         try {
            // The sleep sets the tick length. Any exception, including an interrupt, is swallowed
            // and the endless loop continues.
            Thread.sleep(WDLibelle.getDureeAnimation2(libelle));

            synchronized (this) {
               while (!scrolling) {
                  wait();
               }
            }
         } catch (final Exception e) {
         }
      }
   }
}
