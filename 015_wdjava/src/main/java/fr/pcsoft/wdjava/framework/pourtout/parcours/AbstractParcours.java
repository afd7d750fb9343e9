package fr.pcsoft.wdjava.framework.pourtout.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Cette classe abstraite permet d'implémenter une variable de parcours sur un élément. 
 * 
 */
public
abstract class AbstractParcours
	implements IWDParcours {
		protected boolean clone=false;
		protected WDObjet countVariable=null;
    protected WDObjet indexVariable=null;
    private boolean started =false;
    protected long count = 0;
    protected boolean forward=true;
    protected WDObjet limitVariable=null;
    protected WDObjet variableParcours=null;
		protected AbstractParcours(WDObjet op, WDObjet om, WDObjet pas, WDObjet repet, boolean sens, boolean clone) {
			this.variableParcours=op;
			this.indexVariable=om;
			this.countVariable=pas;
			this.forward=sens;
			this.clone=clone;
			this.limitVariable=repet;
			initValues();
			initParcours();
		}
		public void release() {
			this.variableParcours=null;
			this.indexVariable=null;
			this.countVariable=null;
		}
		protected abstract void initValues();
		protected abstract void initParcours();
		protected abstract void updateVariables();
		protected abstract boolean moveFirst();
		protected abstract boolean moveNext();
		protected abstract boolean movePrevious();
		protected abstract boolean moveLast();
		/*
		 * Le premier appel se place sur le premier (ou le dernier) élément,
		 * les suivants avancent d'un élément dans le sens du parcours.
		 */
		public boolean testParcours() {
			boolean result=false;
			if(!started) {
				started=true;
				result=forward ? moveFirst() : moveLast();
			}
			else {
				result=forward ? moveNext() : movePrevious(); 
			}
			if(result) {
				count++;
				updateVariables();
			}
			return result;
		}
}
