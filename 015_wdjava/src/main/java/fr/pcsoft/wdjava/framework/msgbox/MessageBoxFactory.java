/*
 * Abstract factory for MessageBox objects. It covers a prompt tied to a parent, a dialog set by an
 * icon code, a dialog set by option flags, and a file chooser, and it leaves the concrete box type
 * to subclasses.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.ihm.OrdreNavigationListe;

import java.io.File;

public
abstract
class MessageBoxFactory
{
	public
	abstract
	MessageBox createMessageBox( OrdreNavigationListe _oParent , String _zTitre , String _zMessage , String _zTextePrompt , String _zValeurDefaut );
	
	public
	abstract
	MessageBox createDialog( String _zTitre , String _zMessage , String _zTextePrompt , String _zValeurDefaut , String _zCaptionButton , int _nIcone );

	public
	abstract
	MessageBox createDialogWithTitle( String _zTitre , String _zMessage , String _zTextePrompt , String _zValeurDefaut , String _zCaptionButton , int _nOptions );
	
	public
	abstract
	MessageBox createFileDialog( File _oInitialDirectory , File _oApproveButtonTitle );
}
