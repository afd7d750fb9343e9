/*
 * A ChampContainer whose members all return null or do nothing: no zone, no child by name, no
 * child iterator, no type name and no value. setValeur ignores its argument, and callers must
 * handle these null results.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.ChampContainer;

import java.util.Iterator;

public class WDRuptureZR
		extends WDObjetAPCodeExtended
		implements ChampContainer {
	
	public final WDZoneRepetee getZoneRepetee() {
		return null;
	}
	
	@Override
	public ChildElement getFilsDirect(String pstrNomFils) {
		return null;
	}
	
	@Override
	public Iterator getLstFils() {
		return null;
	}
	
	@Override
	public String getNomType() {
		return null;
	}
	
	@Override
	public WDObjet getValeur() {
		return null;
	}
	
	@Override
	public void setValeur(WDObjet pValeur) {
	}
	
}
