/*
 * Swing file chooser configured from a root folder, a default file, a title, a list of filter
 * descriptors and a bit set of options. Bit 1 selects save mode, bit 4 turns on the existence and
 * overwrite checks, and bit 0x10 allows several files. showChooser opens the open or save dialog
 * over the current window and stores the outcome. Swing calls approveSelection on confirmation,
 * and it applies the checks before letting the dialog close. getSelectedPath then builds the
 * returned text, adding an extension in save mode. A static last directory, shared by every
 * instance, seeds the start folder.
 */
package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.application.ApplicationConfig;
import fr.pcsoft.wdjava.core.application.ApplicationScope;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.FilePathUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;
import fr.pcsoft.wdjava.ui.dialogue.DialogHost;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

//-----------------------------------------------------------------------
public class FileChooserDialog extends JFileChooser implements DialogHost
{	
	// Options
	private int options = 0;
	private String defaultExtension = "";
	/**
	 * Starts at 1, which is not APPROVE_OPTION (0), so getSelectedPath returns an empty string
	 * until showChooser records an approval.
	 */
	private int result = 1;
	/**
	 * Shared by all instances. It is set once from the application configuration and then replaced
	 * by the parent folder of each confirmed file.
	 */
	private static String lastDirectory = null;
	
	static
	{
		lastDirectory = ApplicationConfig.getPath( ApplicationScope.SYSTEM,decodeString(toKeyedChars("")));
	}
	
	//-----------------------------------------------------------------------
	public FileChooserDialog(String pRacine,
			                 String pFile,
			                 String pTitle,
			                 String pTypeFichiers,
			                 String pExtensionParDefaut,
			                 int    pOptions)
	{   
		super();
	
		// Contexte principal courant
		final WDAppelContexte lContext = WDAppelContexte.getContexte();
		
		this.options            = pOptions;
		this.defaultExtension   = pExtensionParDefaut;
		
		// Fenêtre principale courante
		final WindowElement lWindowElt = lContext.getCurrentWindow();
		
		// Initialisations diverses
		String lChemin = FilePathUtils.normalizePath(pRacine);
		final String lDefaultFilePath = FilePathUtils.normalizePath(pFile);
		
		// Prise en compte de certaines valeurs par défaut
		if( pTitle==null || pTitle.equals("") )
		{
			if( lWindowElt!=null )
			{
				pTitle = lWindowElt.getTitreFenetre();
			}
			else
			{
				pTitle = "";
			}
		}
		
		// An empty root reuses the shared last directory, so a new chooser opens where the
		// previous one was confirmed.
		if( lChemin.equals("") )
		{
			lChemin = lastDirectory;
		}
		
		// Prise en compte du fichier par défaut si nécessaire
		if( !lDefaultFilePath.equals("") )
		{            	
			this.setSelectedFile( FilePathUtils.toFile(lDefaultFilePath) );
		}
		
		// Définition du chemin du répertoire affiché par défaut
		this.setCurrentDirectory( new File(lChemin) );
		
		// Sélection des fichiers multiples / simple
		this.setMultiSelectionEnabled( (options&0x10)==0x10 );
		
		// Définition du titre du sélecteur
		this.setDialogTitle(pTitle);
		// Without the accept-all filter, only the filters built from the file types text can be
		// chosen.
		this.setAcceptAllFileFilterUsed(false);
		
		// Le gestionnaire des filtres
		final StringTokenizer lFiltres = new StringTokenizer(pTypeFichiers,encodedStrings[0]);
		while (lFiltres.hasMoreElements())
		{
			this.addChoosableFileFilter( new ExtensionFileFilter(lFiltres.nextToken()) );
		}
		
		// The first filter added becomes the active one.
		if ( this.getChoosableFileFilters() != null && this.getChoosableFileFilters().length > 0 )
		{
			this.setFileFilter( this.getChoosableFileFilters()[0] );
		}
	}
	//-----------------------------------------------------------------------
	public void clearDefaultExtension( )
	{
		this.defaultExtension = "";
	}
	//-----------------------------------------------------------------------
	public void showChooser()
	{  
		// Contexte principal courant
		final WDAppelContexte lContext = WDAppelContexte.getContexte();
		final WindowElement lWindowElem = lContext.getCurrentWindow();
		
		// The parent is the current window's component cast to JFrame, or none when there is no
		// window. The returned option is kept in result for getSelectedPath.
		if (isSaveMode())
		{
			result = showSaveDialog(lWindowElem!=null ? (JFrame)lWindowElem.getUIComp() : null );
		}
		else
		{
			result = showOpenDialog(lWindowElem!=null ? (JFrame)lWindowElem.getUIComp() : null );
		}
    }
	//-----------------------------------------------------------------------
	private final boolean isSaveMode( )
	{
		return (this.options&1)==1;
	}
	//-----------------------------------------------------------------------
	private final boolean isConfirmOverwrite( )
	{
		return (this.options&4)==4;
	}
	//-----------------------------------------------------------------------
	@Override
	public void approveSelection( )
	{
		final File selectedFile;

		// The parent folder is remembered before any check, so even a selection refused below
		// still moves the shared last directory.
		if ( this.getSelectedFile() != null ) 
		{
			lastDirectory = this.getSelectedFile().getParent();
		}

		if ( isConfirmOverwrite() )
		{
			if ( this.isMultiSelectionEnabled() )
			{
				final File[] sFiles = this.getSelectedFiles();
				final int lErrorCheck = 0;

				int i=0;
				// Files are checked in order, and the loop stops at the first one refused: either
				// an existing file in save mode whose overwrite is declined, or a missing file in
				// open mode.
				for ( i=0; i<sFiles.length; i++ )
				{
					if ( sFiles[ i ].exists() )
					{
						if ( isSaveMode() )
						{
							final int opt = JOptionPane.showConfirmDialog( this,
									MessageBundle.getMessageWithParam( encodedStrings[4] ,sFiles[i].toString()),
									MessageBundle.getMessage( encodedStrings[2] ),
									JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE );
							
							// Any answer other than yes (0), including closing the prompt, stops
							// the loop.
							if ( opt != 0 ) 
							{
								break;
							}
						}
					}
					else
					{
						if ( !isSaveMode() )
						{
							JOptionPane.showMessageDialog( this,
									sFiles[i].getName() + "\n" + MessageBundle.getMessage( encodedStrings[3] ),
									MessageBundle.getMessage( encodedStrings[1] ),
									JOptionPane.WARNING_MESSAGE );
							break;
						}
					}
				}
				
				// i reaches the length only if no break happened, meaning every file passed.
				// Otherwise the dialog stays open for a new choice.
				if ( i == sFiles.length ) // Tous les fichiers sont validés
				{
					super.approveSelection();
				}
				
			}
			else // pas de sélection multiple
			{
				selectedFile = this.getSelectedFile( );
				
				// An existing file is approved directly in open mode and after a yes in save mode.
				// A missing file is approved in save mode, but in open mode it only gets a
				// warning.
				if ( selectedFile.exists() )
				{
					// On ne demande confirmation d'écrasement qu'en cas de sauvegarde
					if ( isSaveMode() )
					{
						final int opt = JOptionPane.showConfirmDialog( this,
								MessageBundle.getMessageWithParam( encodedStrings[4] ,selectedFile.toString()),
								MessageBundle.getMessage( encodedStrings[2] ),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE );
						
						if ( opt == 0 ) 
						{
							super.approveSelection();
						}
					}
					else
					{
						super.approveSelection();
					}
				}
				else
				{
					if ( !isSaveMode() ) // ouverture d'un fichier inexistant
					{
						JOptionPane.showMessageDialog( this,
								selectedFile.getName() + "\n" + MessageBundle.getMessage( encodedStrings[3] ),
								MessageBundle.getMessage( encodedStrings[1] ),
								JOptionPane.WARNING_MESSAGE );
					}
					else
					{
						super.approveSelection();
					}
				}
			}
		}
		else
		{
			// Without bit 4, any selection is accepted as it is.
			super.approveSelection();
		}
	}
	//-----------------------------------------------------------------------
	public int getResult( )
	{
		return this.result;
	}
	//-----------------------------------------------------------------------
	public String getSelectedPath( )
	{
		String lDaddy = "";
		
		// Only an approved dialog (result 0) yields text; cancel or error gives an empty string.
		if ( result == 0 ) // L'utilisateur a cliqué sur OK
		{
			if ( this.isMultiSelectionEnabled() )
			{
				final FileFilter lFilter = this.getFileFilter();
				final StringBuffer listeFichiers = new StringBuffer("");
				
				for (final File selectedFile : this.getSelectedFiles())
				{
					final String file = selectedFile.toString();
					
					String ext = "";
					
					// In save mode, a file the active filter rejects gets the default extension,
					// or the filter's own extension when no default is set. Example: "report"
					// under filter "*.doc" with default ".txt" becomes "report.txt".
					if ( isSaveMode() && !lFilter.accept(selectedFile) )
					{
						if ( !defaultExtension.equals("") )
						{
							ext += defaultExtension;
						}
						else
						{
							if ( lFilter instanceof ExtensionFileFilter )
							{
								ext = ((ExtensionFileFilter)lFilter).getExtension();
							}
						}
					}
					
					String entry = ext;
					// With checks on in open mode, a missing file contributes only the extension
					// text. In every other case the entry is the full path plus the extension.
					if ( isConfirmOverwrite() && !isSaveMode() ) // sélection d'un fichier existant
					{
						if ( selectedFile.exists() )
						{
							entry = file + ext;
						}
					}
					else
					{
						entry = file + ext;
					}
					
					// A separator is added before a non-empty entry only when text is already
					// present, so a leading empty entry adds nothing.
					if ( !listeFichiers.toString().equals("") && !entry.equals("") )
					{
						listeFichiers.append( encodedStrings[0] );
					}
					listeFichiers.append( entry );
				}
				
				lDaddy = listeFichiers.toString();
			}
			else
			{
				final FileFilter lFilter = this.getFileFilter();
				final File selectedFile = this.getSelectedFile();
				String ext = "";
				
				if ( isSaveMode() && !lFilter.accept(selectedFile) )
				{
					if ( !defaultExtension.equals("") )
					{
						ext += defaultExtension;
					}
					else
					{
						if ( lFilter instanceof ExtensionFileFilter )
						{
							ext = ((ExtensionFileFilter)lFilter).getExtension();
						}
					}
				}
				
				lDaddy = ext;
				// Same rule as for several files: with checks on in open mode, a missing file
				// leaves only the extension text.
				if ( isConfirmOverwrite() && !isSaveMode() ) // sélection d'un fichier existant
				{
					if ( selectedFile.exists() )
					{
						lDaddy = selectedFile + ext;
					}
				}
				else
				{
					lDaddy = selectedFile + ext;
				}
			}
			
			return lDaddy;
		}
		else
		{
			return lDaddy;
		}
	}

	/**
	 * Index 0 is the separator for filter descriptors and returned paths. Indexes 1 to 4 are
	 * MessageBundle keys for the warning titles and texts.
	 */
	private static final String[] encodedStrings = new String[] {
			decodeString(toKeyedChars("")), //  Index: 0
			decodeString(toKeyedChars("")), //  Index: 1
			decodeString(toKeyedChars("")), //  Index: 2
			decodeString(toKeyedChars("")), //  Index: 3
			decodeString(toKeyedChars("")), //  Index: 4
			};


	private static char[] toKeyedChars( String pStr )
	{
		final char[] lChar = pStr.toCharArray();
		if ( lChar.length < 2 )
		{
			lChar[ 0 ] = (char)( lChar[ 0 ] ^ 0x4b );
		}
		return lChar;
	}
	
	/**
	 * Each character is XORed with one of five values picked by its index modulo 5, and the
	 * resulting string is interned.
	 */
	private static String decodeString( final char[] pInfos )
	{
		final char[] lInfo = pInfos;
		for ( int i = 0, lMax = lInfo.length; i < lMax; i++ )
		{
			int lColIdx = 0x4b;
			final int lOffset = ( i % 5 );
			switch ( lOffset )
			{
    			case 0 : lColIdx = 0x2d; break;
    			case 1 : lColIdx = 0x6e; break;
    			case 2 : lColIdx = 0x18; break;
    			case 3 : lColIdx = 0x68; break;
			}			
			lInfo[ i ] = (char) ( lInfo[ i ] ^ lColIdx );
		}
		return new String( lInfo ).intern();
	}
}
