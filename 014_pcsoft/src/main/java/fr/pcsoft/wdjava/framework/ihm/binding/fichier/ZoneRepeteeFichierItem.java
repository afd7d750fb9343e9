/*
 * Repeated-zone item that carries its record index, which is -1 until set, and an optional
 * memorized value captured as a string at construction.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;

public class ZoneRepeteeFichierItem extends WDAbstractZoneRepetee.WDItemZR {
	final FileZoneRepetee zoneRepetee;
	private int								recordIndex		= -1;
	private String							memorizedValue	= null;

	public ZoneRepeteeFichierItem(final FileZoneRepetee pZoneRepetee, final WDObjet[] pValeurs, Object pItemMemoire) {
		super(pZoneRepetee, pValeurs);
		zoneRepetee = pZoneRepetee;
		if (pItemMemoire != null) {
			memorizedValue = pItemMemoire.toString();
		}
	}

	public void setRecordIndex(int pRecordIndex) {
		this.recordIndex = pRecordIndex;
	}

	public int getRecordIndex() {
		return recordIndex;
	}

	@Override
	public boolean isItemFichier() {
		return true;
	}

	@Override
	public WDChaine getValeurMemorisee() {
		// Without a memorized value given at construction, the value is asked of the owning zone
		// for this item on each call.
		return memorizedValue == null ? new WDChaine(zoneRepetee.getValeurItem(this)) : new WDChaine(memorizedValue);
	}
}
