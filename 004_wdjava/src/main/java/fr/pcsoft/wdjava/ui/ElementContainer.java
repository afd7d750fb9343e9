/*
 * Holds a container's child elements in a name-keyed KeyTruncatingMap and runs the operations over
 * them. These are: adding with parent wiring, lookup by name (dotted or deep) or by QUID, removal
 * with deferred release, event-code dispatch to every child, and visitor walks. After releaseAll
 * the map is null. removeElement, getIterator and releaseAll check for that; the other methods
 * expect releaseAll not to have run.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteEntry;
import fr.pcsoft.wdjava.core.support.KeyTruncatingMap;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IConteneur;
import fr.pcsoft.wdjava.ui.champs.IConteneurManager;
import fr.pcsoft.wdjava.ui.menu.ElementMenu;

import java.util.Collection;
import java.util.Iterator;

public abstract class ElementContainer implements IConteneurManager {

   protected KeyTruncatingMap<ListItem> children;

   public ElementContainer() {
      children = new KeyTruncatingMap<ListItem>(20);
   }

   public void releaseAll() {
      if (children != null) {
         for (ListItem item : children.values()) {
            item.release();
         }
         children.clear();
         // A null map marks the container as released; a second call does nothing.
         children = null;
      }
   }
   public abstract ListItem getConteneur();

   /**
    * Each runPCode method forwards a fixed action code to every current child through appelPCode.
    */
   public void runPCodeRefresh() {
      invokePCode(14);
   }

   public void runPCodeInit() {
      invokePCode(1118);
   }

   public void runPCodeClose() {
      invokePCode(35);
   }

   private final void invokePCode(int action) {
      // Copy first: the called code may add or remove children
      Object[] elements = children.values().toArray();
      for (Object element : elements) {
         ((ListItem) element).appelPCode(action);
      }
   }

   public void addElement(String name, ListItem element) {
      // The parent is set before the element is stored, and getConteneur must return an
      // IConteneur.
      element.setPere((IConteneur) getConteneur());
      children.put(name, element);
   }

   public void removeElement(ListItem child) {
      if (children != null) {
         // Removes by the child's own name without releasing it.
         children.remove(child.getName());
      }
   }

   public Collection<ListItem> getElements() {
      return children.values();
   }

   public Iterator getIterator() {
      // Returns null instead of an iterator after releaseAll.
      return (children != null) ? children.values().iterator() : null;
   }

   public ListItem getElement(String name, boolean allChildren) {
      // A dotted name is resolved through its first part
      int idx = name.indexOf('.');
      // Only a dot with characters on both sides splits the name. For "a.b", "a" is looked up
      // (deep when allChildren is set) and "b" is fetched as a direct child of it. Otherwise the
      // whole name falls through to a plain lookup.
      if ((idx > 0) && (idx < (name.length() - 1))) {
         ListItem childElement = getElement(name.substring(0, idx), allChildren);
         if (childElement instanceof IConteneur) {
            return ((IConteneur) childElement).getFilsDirect(name.substring(idx + 1));
         }
         if (childElement instanceof ElementMenu) {
            // For a menu element, the rest of the name is a direct child of the menu's parent
            // window.
            return ((ElementFenetre) childElement).getFenetreMere().getFilsDirect(name.substring(idx + 1));
         }

      }
      ListItem element = children.get(name);
      // With allChildren, a miss at this level asks each child's getFils in turn and keeps the
      // first non-null result.
      if ((element == null) && (allChildren)) {
         for (ListItem item : children.values()) {
            element = item.getFils(name);
            if (element != null) {
               break;
            }
         }
      }
      return element;
   }

   /**
    * Checks each direct child's QUID. With isHexa it also searches that child's descendants before
    * moving on, so the first match in child order wins. Returns null when nothing matches.
    */
   public ListItem getElementByQuid(long quid, boolean isHexa) {
      for (ListItem element : children.values()) {
         if (element.getQUID() == quid) {
            return element;
         }
         if (isHexa) {
            ListItem childElement = element.getFils(quid);
            if (childElement != null) {
               return childElement;
            }
         }
      }
      return null;

   }

   public void removeElementAndRelease(String name) {
      ListItem element = children.remove(name);
      // Removing an absent name does nothing.
      if (element != null) {
         WDContexte context = WDAppelContexte.getContexte();
         // The element currently running is released once its call is over
         if (context.getObjetCourant() == element) {
            // The release is queued on the last context entry; if that entry is null, the element
            // is removed but not released.
            WDContexteEntry contexteEntry = context.getEntree(context.getNbEntrees() - 1);
            if (contexteEntry != null) {
               contexteEntry.addRunnable(new ReleaseRunnable(this, element));
            }
         } else {
            element.release();
         }
      }
   }

   /**
    * Calls visiterObjet on every direct child, control or not, until one returns false. With
    * isPcode, parcourirObjetAPCode is then called on that child with the same visitor.
    */
   public void visitElements(ElementVisitor visitor, boolean isPcode) {
      for (ListItem element : children.values()) {
         if (!visitor.visiterObjet(element)) {
            break;
         }
         if (isPcode) {
            element.parcourirObjetAPCode(visitor, isPcode);
         }
      }
   }

   /**
    * True as soon as any direct child is, or contains, the element as judged by isOrContains.
    */
   public boolean containsElement(ListItem element) {
      for (ListItem containedElement : children.values()) {
         if (containedElement.isOrContains(element)) {
            return true;
         }
      }
      return false;
   }
}
