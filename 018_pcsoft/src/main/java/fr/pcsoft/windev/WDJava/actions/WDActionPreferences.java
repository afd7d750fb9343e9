/*
 * Opens the workbench preference dialog with the WinDev page preselected, using the shell of the
 * window passed to init.
 */
package fr.pcsoft.windev.WDJava.actions;

import fr.pcsoft.windev.WDJava.WDJavaPlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Action ouvrant la page de préférences WinDev
 *
 */

public class WDActionPreferences implements IWorkbenchWindowActionDelegate {

	// Variables
	// ---------
	IWorkbenchWindow m_window;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		// Kept for run, which needs the window's shell as the dialog parent, so init must be
		// called before run.
		m_window = window;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		PreferenceDialog p = new PreferenceDialog(m_window.getShell(), WDJavaPlugin.getDefault().getWorkbench().getPreferenceManager());
		// This selects the preference node registered under this id, so the value must match the
		// id the WinDev page is declared with.
		p.setSelectedNode("fr.pcsoft.windev.WDJava.preferences"); 
		p.open();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
