/*
 * One-method callback that PaintFactory.run accepts and that getTask returns.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public interface Task {
   void run();
}
