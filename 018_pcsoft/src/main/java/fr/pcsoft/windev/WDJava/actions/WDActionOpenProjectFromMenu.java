/*
 * Lets the user pick one workspace Java project that carries the WinDev nature and opens it in
 * WinDev. run fills a list dialog from getJProjectList and wraps the chosen project's Java model
 * counterpart in a selection. It hands that selection to a new WDActionOpenProject, together with
 * an action carrying the id that class checks, so path extraction and launch stay in one place.
 */
package fr.pcsoft.windev.WDJava.actions;

import fr.pcsoft.windev.WDJava.WDMessage;
import fr.pcsoft.windev.WDJava.nature.WinDevNature;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.core.JavaModelManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.actions.NewProjectAction;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Action associée au menu WinDev d'Eclipse
 *
 */

public class WDActionOpenProjectFromMenu implements IWorkbenchWindowActionDelegate {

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
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction a) {
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(null, new WorkbenchLabelProvider());
		dialog.setElements(getJProjectList());
		dialog.setMessage(WDMessage.getString("WDJavaPlugin.Message.Selection_projet")); 
		dialog.setTitle("WinDev"); 
		dialog.open();
		//Renvoi un IProject
		IProject projet = (IProject)dialog.getFirstResult();
		// getFirstResult is null when the dialog is cancelled or nothing is chosen, and then
		// nothing is launched.
		if (projet!=null) {
			WDActionOpenProject openAction = new WDActionOpenProject();
			openAction.setSelection(new StructuredSelection(JavaModelManager.getJavaModelManager().getJavaModel().getJavaProject(projet)));

			NewProjectAction action = new NewProjectAction();
			// Without this id, WDActionOpenProject.run would show its unknown-action error instead
			// of launching WinDev.
			action.setId("fr.pcsoft.windev.WDJava.actionOpenProject");
			openAction.run(action);
		}
	}

	/*
	 * Renvoi la liste des projets Java Eclipse eux-mêmes
	 * contenant la nature WinDev
	 */
	private IProject[] getJProjectList() {
		Vector<IProject> result = new Vector<IProject>();
		IJavaProject[] jprojects = null;
		
		try {
			jprojects = JavaModelManager.getJavaModelManager().getJavaModel().getJavaProjects();
			for (int i = 0; i < jprojects.length; i++) {
				// Only projects with the WinDev nature are kept; if any project's nature cannot be
				// read, the whole method returns null.
				if (jprojects[i].getProject().hasNature(WinDevNature.ID)) {
					result.add(jprojects[i].getProject());
				}
			}
		
		} catch (JavaModelException e) {
			return null;
		} catch (CoreException e) {
			return null;
		}
		
		// The vector is copied into a typed array, which is empty when no project qualifies.
		IProject[] tab = new IProject[result.size()];
		System.arraycopy(result.toArray(), 0, tab, 0, result.size());
		return tab;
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
