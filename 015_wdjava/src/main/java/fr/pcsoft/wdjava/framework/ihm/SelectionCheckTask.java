/*
 * Runnable that ends editing when an editor is active but the selected row differs from the row
 * being edited.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SelectionCheckTask implements Runnable {

	final RepeteeList list;

	SelectionCheckTask( RepeteeList p_list ){
		list = p_list;
	}

	public void run(){
		if( list.table.activeEditor != null && list.getSelectedIndex() != list.getEditingRow() ){
			list.endEditing();
		}
	}
}
