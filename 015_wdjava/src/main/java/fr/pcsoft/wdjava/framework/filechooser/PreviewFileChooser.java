/*
 * File chooser dialog that adds a preview panel as its accessory. When the dialog is closed, it
 * also drops that panel's references.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import javax.swing.JComponent;

public class PreviewFileChooser extends FileChooserDialog
{
	public PreviewFileChooser(String startDirectory,String selectedFileName,String title,String description,String extension,int options)
	{
		super(startDirectory, selectedFileName, title,description,extension,options);
	        
		setAccessory( new PreviewPanel(this) );							

	} 	
	
	
	@Override
	public void close()
	{
		super.close() ;
		
		JComponent accessory = getAccessory() ;
		
		// The accessory may have been replaced since construction, so release runs only when it is
		// still a PreviewPanel.
		if (accessory != null && accessory instanceof PreviewPanel)
			((PreviewPanel)accessory).release() ;
	}


	

}
