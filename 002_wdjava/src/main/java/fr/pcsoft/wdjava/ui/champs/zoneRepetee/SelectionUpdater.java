/*
 * Stops editing when the list's selected index no longer matches the index given by _access$400,
 * but only while the zone still has its list.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

class SelectionUpdater implements Runnable {
	final RepeteeList list;

	SelectionUpdater( final RepeteeList list ) {
		this.list = list;
	}

	@Override
	public void run() {
		if( list.zoneRepetee.repeteeList != null ) {
			if( list.getSelectedIndex() != RepeteeList._access$400( list ) ) {
				list.stopEditing();
			}
		}
	}
}
