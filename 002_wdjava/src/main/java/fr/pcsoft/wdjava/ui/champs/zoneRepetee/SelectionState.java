/*
 * Flags plus anchor and lead rows for a selection update, with the flags starting false and the
 * rows at -1.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

class SelectionState {
	boolean	sizeChanged		= false;

	boolean	focusRequested	= false;

	boolean	repaintNeeded	= false;

	int		anchorRow		= -1;

	int		leadRow			= -1;
}
