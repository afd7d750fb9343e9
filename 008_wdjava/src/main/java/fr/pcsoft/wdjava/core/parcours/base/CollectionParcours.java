/*
 * Walks an IndexedSource forward or backward and exposes each element as the current traversal
 * value, cloned when copyValues is set. index is 1-based, while getElement is called with index -
 * 1. Each find hook moves index, fetches the element, and ends the traversal at the first null
 * element. updateOutputs copies index and count into the optional output variables, and
 * finParcours writes the last found element into the loop variable.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedSource;

/**
 * 
 * Parcours de collection
 */
public class CollectionParcours extends BaseParcours {

    protected IndexedSource collection   = null;
    // Index en base 1
    private long            index        = 0;
    /**
     * Last element found; a failed find leaves it unchanged, so finParcours sees the final
     * successful element.
     */
    private WDObjet         current      = null;

    public CollectionParcours(IndexedSource element, WDObjet variable, WDObjet indexElementCourant, WDObjet countElements,
	    boolean sensLecture, boolean cloneObject) {
	// No source is passed up; getSource returns the collection instead.
	super(variable, indexElementCourant, countElements, null, sensLecture, cloneObject);
	collection = element;
    }

    @Override
    public void release() {
	super.release();
	current = null;
	collection = null;
    }

    @Override
    protected void allocate() {
	// Rien à faire
    }

    @Override
    protected void initialize() {
	// Rien à faire
    }

    @Override
    public void finParcours() {
	if (current != null) {
	    variable.setValeur(current);
	}
    }

    @Override
    protected boolean findFirst() {
	index = 1;
	WDObjet element = collection.getElement(index - 1);
	if (copyValues && element != null) {
	    element = element.getClone();
	}
	if (element != null) {
	    current = element;
	    return true;
	}
	return false;
    }

    protected boolean findFirstReverse() {
	// Starts at the element count: for example, 3 elements give index 3 and getElement(2), and
	// later findPrevious calls give 2, then 1.
	index = collection.getElementCount();
	WDObjet element = collection.getElement(index - 1);
	if (copyValues && element != null) {
	    element = element.getClone();
	}
	if (element != null) {
	    current = element;
	    return true;
	}
	return false;
    }

    @Override
    protected boolean findNext() {
	index++;
	WDObjet element = collection.getElement(index - 1);
	if (copyValues && element != null) {
	    element = element.getClone();
	}
	if (element != null) {
	    current = element;
	    return true;
	}
	return false;
    }

    @Override
    protected boolean findPrevious() {
	index--;
	WDObjet element = collection.getElement(index - 1);
	if (copyValues && element != null) {
	    element = element.getClone();
	}
	if (element != null) {
	    current = element;
	    return true;
	}
	return false;
    }

    @Override
    protected void updateOutputs() {
	if (indexVariable != null) {
	    indexVariable.setValeur(index);
	}
	if (countVariable != null) {
	    countVariable.setValeur(count);
	}
    }

    @Override
    public final WDObjet getVariableParcours() {
	return current;
    }

    @Override
    public final Object getElementCourant() {
	return getVariableParcours();
    }

    @Override
    public final WDObjet getSource() {
	// The collection must also be a WDObjet, otherwise this cast throws ClassCastException.
	return (WDObjet) collection;
    }
}
