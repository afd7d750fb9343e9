/*
 * Cell host that also reports whether the zone uses direct access.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

public interface DirectAccessHost extends CellHost {

	public boolean isAccesDirect();
}
