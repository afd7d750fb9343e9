/*
 * Project nature that marks a project as a WinDev one, identified by ID. configure and deconfigure
 * change nothing, so the nature only holds the project it is attached to.
 */
package fr.pcsoft.windev.WDJava.nature;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

public class WinDevNature implements IProjectNature {

	//Variables
	//---------
	private IProject m_projet;
	
	//Constantes
	//----------
	public static final String ID = "fr.pcsoft.windev.WDJava.windevnature";

	//Methodes
	//--------
	
	public void configure() throws CoreException {
	}

	public void deconfigure() throws CoreException {
	}

	public IProject getProject() {
		return m_projet;
	}
	
	public void setProject(IProject project) {
		m_projet = project;		
	}
}
