/*
 * Walks a WDElementSource by 1-based position for a POUR TOUT loop, driven by
 * AbstractParcours.testParcours. That method calls moveFirst or moveLast once, then moveNext or
 * movePrevious, and calls updateVariables after each successful move. index holds the 1-based
 * position, and every lookup asks getElementByIndice for index-1. Each successful move stores the
 * element in element, cloned when the clone flag is set, and finParcours copies it into the loop
 * variable.
 */
package fr.pcsoft.wdjava.framework.pourtout.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;

public class WDParcoursBase 
	extends AbstractParcours {
	private long index=0;
	protected WDElementSource source=null;
  private WDObjet element=null;
	public WDParcoursBase(WDElementSource src, WDObjet op, WDObjet variableIndice, WDObjet countVariable, boolean flagSens, boolean flagClone) {
		// The superclass constructor runs initValues and initParcours before source is assigned,
		// so those hooks must not use source.
		super(op,variableIndice,countVariable, null,flagSens,flagClone);
		this.source=src;
	}
    @Override
    public void release() {
		super.release();
    this.element=null;
		this.source=null;
	}
	@Override
	protected void initValues() {}
	@Override
	protected void initParcours() {}
	public void finParcours() {
		if(this.element!=null) {
			this.variableParcours.setValeur(this.element);
		}
	}
	@Override
	protected boolean moveFirst() {
	  index=1;
    WDObjet element = source.getElementByIndice(index-1);
		if(clone&& element!=null) {
			element=element.getClone();
		}
		if(element!=null) {
		  this.element=element;
			return true;
		}
		return false;
	}
	@Override
	protected boolean moveLast() {
	  // Starting at the element count means a reverse walk over 3 elements reads indices 2, 1 and
	  // then 0.
	  index=source.getNbElementTotal();
    WDObjet element = source.getElementByIndice(index-1);
		if(clone && element!=null) {
			element=element.getClone();
		}
		if(element!=null) {
		  this.element=element;
			return true;
		}
		return false;
	}
	@Override
	protected boolean moveNext() {
	  index++;
    WDObjet element = source.getElementByIndice(index-1);
		if(clone && element!=null) {
			element=element.getClone();	
		}
		if(element!=null) {
		  this.element=element;
			return true;
		}
		return false;
	}
	@Override
	protected boolean movePrevious() {
	  // From position 1, index drops to 0 and the lookup asks for -1, so the walk ends only when
	  // the source returns null there.
	  index--;
    WDObjet element = source.getElementByIndice(index-1);
    if(clone && element!=null) {
			element=element.getClone();	
		}
		if(element!=null) {
		  this.element=element;
			return true;
		}
		return false;
	}
	@Override
	protected void updateVariables() {
		if(indexVariable!=null) {
		  indexVariable.setValeur(index);
		}
		if(countVariable!=null) {
			countVariable.setValeur(count);
		}
	} 
	public final WDObjet getVariableParcours() {
		return this.element;
	}
	public final Object getElementCourant() {
		  return getVariableParcours();
	}
	public final WDObjet getSource() { return (WDObjet)source; }
}
