/*
 * Opens in WinDev the project linked to a selected Java project. The workbench stores the
 * selection through selectionChanged, or a caller sets it with setSelection, and run takes its
 * first element. If that element is a Java project and the action id matches, extractProjectPath
 * reads the path from the project's .project XML under the windev and project elements.
 * launchWinDev then starts the executable named in the plug-in preferences with that path as its
 * argument. A launch failure is reported in an error dialog.
 */
package fr.pcsoft.windev.WDJava.actions;

import fr.pcsoft.windev.WDJava.WDJavaPlugin;
import fr.pcsoft.windev.WDJava.WDMessage;
import fr.pcsoft.windev.WDJava.preferences.WDPreferences;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Action associée au popup menu de JDT
 *
 */

public class WDActionOpenProject implements IObjectActionDelegate {

	// VARIABLES
	// ---------
	private IStructuredSelection m_selection=null;
	
	// CONSTANTES
	// ----------
	private final static String TAG_XML_WINDEV = "windev";
	private final static String TAG_XML_PROJET = "project";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// The field is reset first, so a null or empty selection leaves run with nothing to do
		// instead of acting on an older selection.
		m_selection = null;
		if (selection != null && !selection.isEmpty())
			m_selection = (IStructuredSelection) selection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		if (m_selection!=null)
		{
			if (!m_selection.isEmpty())
			{
				Object element =m_selection.getFirstElement();
				if (element instanceof IJavaProject)
				{
					IJavaProject jproject = (IJavaProject)element;

					// The id check lets the menu action reuse run by giving its own action this
					// id; any other id only shows an error that names it.
					if (action.getId().equals("fr.pcsoft.windev.WDJava.actionOpenProject")) {
						// A null path from extractProjectPath is still passed on, and launchWinDev
						// then starts the executable without a project argument.
						String strProjectPath = extractProjectPath(jproject.getProject());
						launchWinDev(strProjectPath);
					} else
						MessageDialog.openError(
								null,
								"WDJava Plug-in",
								WDMessage.getString("WDJavaPlugin.Message.Action_Inconnue") + action.getId()); 
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/*
	 * Définit la sélection traitée par run()
	 */
	public void setSelection(IStructuredSelection sel) {
		m_selection= sel;
	}

	/*
	 * Appelle le logiciel WinDev en lui passant en paramètre le chemin du projet WinDev
	 */
	public void launchWinDev(String strPath)
	{
		Preferences pref = WDJavaPlugin.getDefault().getPluginPreferences();
		String strExePath = pref.getString(WDPreferences.P_CHEMIN_EXE);
		
		// An empty or missing preference falls back to the default executable path text from the
		// message bundle.
		if ((strExePath==null)||(strExePath.equals("")))
		  strExePath = WDMessage.getString("WDJavaPlugin.Message.Chemin_EXE"); 
	
		try {
			
			// Each path is passed as one argument, so paths with spaces reach WinDev whole.
			if ((strPath==null)||(strPath.equals("")))
				Runtime.getRuntime().exec(new String[] {strExePath},null);
			else
				Runtime.getRuntime().exec(new String[] {strExePath, strPath},null);

		} catch (IOException e) {
			String sPath = ""; 
			// The name in the message depends on the stored preference, not on strExePath: an
			// empty preference shows "WinDev", otherwise the path that failed to start.
			if (pref.getString(WDPreferences.P_CHEMIN_EXE).equals(""))
				sPath = "WinDev"; 
			else
				sPath = strExePath;
			MessageDialog.openError(
				null,
				WDMessage.getString("WDJavaPlugin.Message.Erreur"),
				WDMessage.getString("WDJavaPlugin.Message.Lancement_Impossible")+sPath+".\r\n"+WDMessage.getString("WDJavaPlugin.Message.Specifier_Chemin")); 
		}
	}

	/*
	 * Renvoi le chemin complet du fichier WDP correspondant à ce projet
	 */
	public String extractProjectPath(IProject projet)
	{
		// Le fichier doit exister !
		File projectFolder = projet.getLocation().toFile();
		// The path is read from the Eclipse .project descriptor at the project root; without that
		// file there is nothing to read, so the method returns null.
		File projectFile = new File(projectFolder, ".project");
		if (!projectFile.exists())
			return null;

		//Ouverture du XML
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Pas de résolution des entités externes
		try {
			// External entities are turned off when the parser supports these features; a parser
			// that rejects them is ignored and parsing goes on.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// option non supportée par ce parseur
		}
		factory.setExpandEntityReferences(false);
		Document documentXML;
		try {
			documentXML = factory.newDocumentBuilder().parse(projectFile);
		} catch (Exception e) {
			// Any parse or configuration failure gives null, the same result as a missing file.
			return null;
		}

		NodeList lst = documentXML.getElementsByTagName(TAG_XML_WINDEV);
		if ((lst==null)||(lst.getLength()<=0))
			return null;

		// Only the first windev element is used, and only the first project element inside it.
		Element element = (Element) lst.item(0);
		lst = element.getElementsByTagName(TAG_XML_PROJET);
		if ((lst==null)||(lst.getLength()<=0))
			return null;

		element = (Element)lst.item(0);
		// The result is the value of the project element's first child; for example,
		// <windev><project>App.wdp</project></windev> yields "App.wdp".
		return element.getFirstChild().getNodeValue();
	}
}
