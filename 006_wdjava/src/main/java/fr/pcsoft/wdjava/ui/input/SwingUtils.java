/*
 * Static Swing helpers for recursive enabling, ancestor background lookup, containment tests and
 * event-thread calls, plus a flag check delegated to FeatureFlags. A static block tries to load
 * one class by name and records in classMissing whether that failed.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.config.FeatureFlags;

public class SwingUtils {
   // set when the class looked up in the static block cannot be loaded
   private static boolean classMissing = false;

   /**
    * Reflects the static block's Class.forName result; only ClassNotFoundException sets it, so it
    * stays false when the class loads.
    */
   public static final boolean isClassMissing() {
      return classMissing;
   }

   public static final boolean hasFlag(int flag) {
      return FeatureFlags.getInstance().hasFlag(flag);
   }

   /**
    * The flag is inverted, so true disables. Recurses depth first through every Container child;
    * every JComponent is a Container, so all Swing descendants are reached.
    */
   public static void setEnabledRecursive(Component component, boolean disabled) {
      component.setEnabled(!disabled);
      if(component instanceof Container) {
         Component[] children = ((Container)component).getComponents();
         Component[] childArray = children;
         int count = children.length;

         for(int i = 0; i < count; ++i) {
            Component child = childArray[i];
            setEnabledRecursive(child, disabled);
         }
      }

   }

   /**
    * Starts at the parent, not the component itself, and returns the background of the nearest
    * opaque ancestor, or null when there is none.
    */
   public static final Color findOpaqueBackground(Component component) {
      for(Container container = component.getParent(); container != null; container = container.getParent()) {
         if(container.isOpaque()) {
            return container.getBackground();
         }
      }

      return null;
   }

   public static final boolean isInside(JComponent childComponent, JComponent container) {
      // Maps the child's origin into container coordinates and checks that the whole child box
      // fits in 0..width and 0..height. A 20-wide child at x = 90 in a 100-wide container fails,
      // because 110 > 100.
      Point location = SwingUtilities.convertPoint(childComponent, 0, 0, container);
      return location.x >= 0
         && location.x + childComponent.getWidth() <= container.getWidth()
         && location.y >= 0
         && location.y + childComponent.getHeight() <= container.getHeight();
   }

   /**
    * Blocks until the runnable has run on the event thread; Swing's invokeAndWait throws an Error
    * if called from that thread.
    */
   public static void invokeAndWaitOnEdt(Runnable runnable) throws InvocationTargetException, InterruptedException {
      SwingUtilities.invokeAndWait(runnable);
   }

   public static void invokeLaterOnEdt(Runnable runnable) {
      SwingUtilities.invokeLater(runnable);
   }

   public static boolean isEventDispatchThread() {
      return SwingUtilities.isEventDispatchThread();
   }

   static {
      try {
         Class.forName(unmask(unstr("")));
      } catch (ClassNotFoundException e) {
         classMissing = true;
      }

   }

   private static String unmask(char[] buf) {
      int bufLength = buf.length;

      for(int i = 0; bufLength > i; ++i) {
         char ch = buf[i];
         int mask;
         switch(i % 5) {
         case 0:
            mask = 111;
            break;
         case 1:
            mask = 125;
            break;
         case 2:
            mask = 10;
            break;
         case 3:
            mask = 29;
            break;
         default:
            mask = 34;
         }

         buf[i] = (char)(ch ^ mask);
      }

      return (new String(buf)).intern();
   }

   private static char[] unstr(String str) {
      char[] chars = str.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 34);
      }

      return chars;
   }
}
