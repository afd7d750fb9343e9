/*
 * Extends the base chooser dialog with a preview panel as its accessory. When the default
 * extension is cleared, it also releases that panel, dropping the panel's references to the
 * chooser and its widgets.
 */
package fr.pcsoft.wdjava.file.chooser;

import javax.swing.JComponent;

//-----------------------------------------------------------------------
public class AccessoryFileChooser extends FileChooserDialog
{
	//-----------------------------------------------------------------------
	public AccessoryFileChooser( String pRacine,
                                 String pFile,
                                 String pTitle,
                                 String pTypesFichiers,
                                 String pExtDefaut,
                                 int    pOptions )
	{
		super( pRacine, pFile, pTitle, pTypesFichiers, pExtDefaut, pOptions );
		// The preview panel receives this chooser so it can register for the chooser's property
		// changes.
		setAccessory( new PreviewAccessory( this ) );
	}
	//-----------------------------------------------------------------------
	@Override
    public void clearDefaultExtension()
    {
		super.clearDefaultExtension();
		// The instanceof check means release is only called when the accessory is still a preview
		// panel and not some other component.
		JComponent lComp = this.getAccessory();
		if( lComp != null && lComp instanceof PreviewAccessory )
		{
			((PreviewAccessory)lComp).release();
		}
    }	
}
