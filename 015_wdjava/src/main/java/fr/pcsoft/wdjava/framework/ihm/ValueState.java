/*
 * Plain state holder whose flags start false and whose two indexes start at -1.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ValueState
{

	ValueState()
	{
		selected = false;
		editable = false;
		dirty = false;
		startIndex = -1;
        index = -1;
	}

	boolean selected;
	boolean editable;
	boolean dirty;
	int startIndex;
	int index;
}
