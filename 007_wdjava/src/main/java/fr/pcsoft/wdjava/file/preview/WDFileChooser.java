/*
 * Opens a JFileChooser built from dialog-style arguments: start folder, selected file, title, a
 * filter list and flag bits. The constructor applies fallbacks (last approved folder, current
 * window title) and turns the filter string into PatternFileFilter entries. show2 then opens a
 * save or open dialog over the current window and keeps the button code. approveSelection applies
 * the existence and overwrite rules before closing. getText2 builds the returned path text, adding
 * a default extension when needed. The expected order is constructor, show2, then getResult or
 * getText2.
 */
package fr.pcsoft.wdjava.file.preview;

import fr.pcsoft.wdjava.core.application.DirectoryResolver;
import fr.pcsoft.wdjava.core.application.DirectoryType;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.dialogue.Dialogue;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class WDFileChooser extends JFileChooser implements Dialogue
{
	/**
	 * Peut être null
	 */
	private static String lastDirectory; 
	static 
	{
		lastDirectory = DirectoryResolver.getDirectory(DirectoryType.SYSTEM,xorDecode(toXorChars("")));
	}
	
	/**
	 * Bit 1 asks for a save dialog, bit 4 makes existence rules apply, bit 0x10 allows multiple
	 * selection.
	 */
	private int flags = 0;
	private String defaultExtension = "";
	/**
	 * Starts as cancel, so getText2 returns an empty string if show2 never ran.
	 */
	private int result = JFileChooser.CANCEL_OPTION;
	public WDFileChooser(String path,String fileName,String caption,String filter,String defaultExt,int flags)
	{
		super();
		
		this.flags = flags;
		this.defaultExtension = defaultExt;
		
		// Recherche la fenêtre parente
		WindowContext windowContext = WDAppelContexte.getContexte().getCurrentWindow();
		
		String _path = PathResolver.normalizePath(path);
		String _fileName = PathResolver.normalizePath(fileName);
		
		if(caption == null || caption.equals(""))
		{
			if(windowContext != null)
			{
				caption = windowContext.getTitreFenetre();
			}
			else
			{
				caption = "";
			}
		}
		
		if(_path.equals(""))
		{
			_path = lastDirectory;
		}
		
		if(!_fileName.equals(""))
		{
			setSelectedFile(PathResolver.toFile(_fileName));
		}
		
		setCurrentDirectory(new File(_path));
		
		// On met la possibilité d'avoir plusieurs éléments (comme le ferait un
		// MultiFileDialog)
		setMultiSelectionEnabled((flags & 0x10) == 16);
		setDialogTitle(caption);
		// Only the supplied filters are offered, without the built-in accept-all entry.
		setAcceptAllFileFilterUsed(false);
		
		// On construit la liste des filtres
		java.util.StringTokenizer fitlerTokens = new java.util.StringTokenizer(filter,messages[4]);
		while (fitlerTokens.hasMoreElements())
		{
			addChoosableFileFilter(new PatternFileFilter(fitlerTokens.nextToken()));
		}
		// The first filter becomes the active one.
		if(getChoosableFileFilters() != null && getChoosableFileFilters().length > 0)
		{
			setFileFilter(getChoosableFileFilters()[0]);
		}
	}
	@Override
	public void close()
	{
		// Only the default extension is reset, so a later getText2 falls back to the active
		// filter's extension.
		defaultExtension = "";
	}
	@Override
	public void show2()
	{
		// Recherche la fenêtre parente
		WindowContext windowContext = WDAppelContexte.getContexte().getCurrentWindow();
		// Affichage de la boite de dialogue de choix de fichier en fonction de l'option
		// d'enregistrement du fichier
		if(isSaveDialog())
		{
			// The parent window is cast to JFrame; with no current window the dialog has no
			// parent.
			result = showSaveDialog(windowContext != null?(javax.swing.JFrame)windowContext.getUIComp():null);
		}
		else
		{
			result = showOpenDialog(windowContext != null?(javax.swing.JFrame)windowContext.getUIComp():null);
		}
	}

	private final boolean isSaveDialog()
	{
		return (flags & 1) == 1;				
	}	
	
	private final boolean isMustExist()
	{		
		return (flags & 4) == 4;											
	}
	@Override
	public void approveSelection()
	{
		// The remembered folder is updated even when the checks below then refuse approval.
		if(getSelectedFile() != null)
		{
			lastDirectory = getSelectedFile().getParent();
		}
		
		if(isMustExist())
		{
			if(isMultiSelectionEnabled())
			{

				File[] selectedFiles = getSelectedFiles();
				// n is kept after the loop: it equals the length only when no file broke out.
				// Example: three files in open mode with the second missing stops at n = 1, so
				// nothing is approved.
				int n = 0;
				for(n = 0; n < selectedFiles.length; n++)
				{
					if(selectedFiles[n].exists())
					{
						if(isSaveDialog())
						{
							if(javax.swing.JOptionPane.showConfirmDialog(
									this,MessageBundle.formatMessage(messages[2],selectedFiles[n].toString()),
									MessageBundle.getMessage(messages[0]),javax.swing.JOptionPane.YES_NO_OPTION,
									javax.swing.JOptionPane.WARNING_MESSAGE) != javax.swing.JOptionPane.YES_OPTION)
							{
								break;
							}
						}
					}
					else
					{
						if(!isSaveDialog())
						{
							javax.swing.JOptionPane.showMessageDialog(
							this,selectedFiles[n].getName() + "\n" + MessageBundle.getMessage(messages[1]),
							MessageBundle.getMessage(messages[3]),javax.swing.JOptionPane.WARNING_MESSAGE);
							break;
						}
					}
				}
				if(n == selectedFiles.length)
				{
					super.approveSelection();
				}
				return;
			}
			// Single selection: an open dialog warns and stays open for a missing file, a save
			// dialog asks before overwriting an existing one.
			File selectedFile = getSelectedFile();
			if(selectedFile.exists())
			{
				if(isSaveDialog())
				{
					if(javax.swing.JOptionPane.showConfirmDialog(
							this,MessageBundle.formatMessage(messages[2],selectedFile.toString()),
							MessageBundle.getMessage(messages[0]),javax.swing.JOptionPane.YES_NO_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE) == javax.swing.JOptionPane.YES_OPTION)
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
				if(!isSaveDialog())
				{
					javax.swing.JOptionPane.showMessageDialog(
							this,selectedFile.getName() + "\n" + MessageBundle.getMessage(messages[1]),
							MessageBundle.getMessage(messages[3]),javax.swing.JOptionPane.WARNING_MESSAGE);
				}
				else
				{
					super.approveSelection();
				}
			}
		}
		else
		{
			super.approveSelection();
		}

	}

	/**
	 * Sert à récupérer le bouton donné quand l'utilisateur a fermé la boite de dialogue de
	 * sélection de fichier
	 * 
	 * @return Code de retour de la boite de dialogue
	 */
	public int getResult()
	{
		return result;
	}
		
	/**
	 * Permet de récuperer le chemin du fichier saisi par l'utilisateur
	 * 
	 * @return Chein du fichier
	 */
	public String getText2()
	{
		// Example: save dialog, filter *.txt, typed name notes, no default extension: the filter
		// rejects notes, so the filter's extension gives /dir/notes.txt; a non-empty default
		// extension takes priority.
		if(result == JFileChooser.APPROVE_OPTION)
		{
			if(isMultiSelectionEnabled())
			{
				FileFilter fileFilter = getFileFilter();
				StringBuffer strResult = new StringBuffer("");
				File[] selectedFiles = getSelectedFiles();
				for(int i = 0; i < selectedFiles.length;i++)
				{
					String strExt = "";
					if(isSaveDialog() && !fileFilter.accept(selectedFiles[i]))
					{
						// Gestion de l'extension par défaut
						if(!defaultExtension.equals(""))
						{
							strExt += defaultExtension;
						}
						else if(fileFilter instanceof PatternFileFilter)
						{							
							strExt = ((PatternFileFilter)fileFilter).getExtension();
						}
					}
					// In must-exist open mode a missing file yields an empty entry, which is
					// skipped.
					if(isMustExist() && !isSaveDialog())
					{
						if(selectedFiles[i].exists())
						{
							strExt = selectedFiles[i] + strExt;
						}						
					}
					else
					{
						strExt = selectedFiles[i] + strExt;											
					}
					// The separator goes only between two non-empty entries, using the same
					// messages[4] that splits the filter list.
					if(!strResult.toString().equals("") && !strExt.toString().equals(""))
					{
						strResult.append(messages[4]);
					}
					strResult.append(strExt);
				}
				return strResult.toString();
			}
			else
			{
				FileFilter fileFilter = getFileFilter();
				File selectedFile = getSelectedFile();
				String strExt = "";
			
				if(isSaveDialog() && !fileFilter.accept(selectedFile))
				{
					//Gestion de l'extension par défaut
					if(!defaultExtension.equals(""))
					{
						strExt += defaultExtension;
					}
					else if(fileFilter instanceof PatternFileFilter)
					{							
						strExt = ((PatternFileFilter)fileFilter).getExtension();
					}
				}
				if(isMustExist() && !isSaveDialog())
				{
					if(selectedFile.exists())
					{
						strExt = selectedFile + strExt;
					}						
				}
				else
				{
					strExt = selectedFile + strExt;											
				}
				return strExt;
			}
			
		}			
		return "";
	}

	/**
	 * Message texts: 0 and 2 are the overwrite confirmation title and prompt, 1 and 3 the
	 * not-found text and title, 4 the list separator.
	 */
	private static final String[] messages = new String[5];
	static
	{
		messages[0] = xorDecode(toXorChars(""));
		messages[1] = xorDecode(toXorChars(""));
		messages[2] = xorDecode(toXorChars(""));
		messages[3] = xorDecode(toXorChars(""));
		messages[4] = xorDecode(toXorChars(""));
	}

	private static final char[] toXorChars(String ch)
	{
		char[] res = ch.toCharArray();
		if(res.length < 2)
		{
			res[0] ^= 106;
		}
		return res;
	}
	private static final String xorDecode(char[] cryptedData)
	{
		for(int i = 0,size = cryptedData.length; i < size; i++)
		{
			char c = cryptedData[i];
			switch(i % 5)
			{
				case 0:
					c ^= 50;
					break;
				case 1:
					c ^= 22;
					break;
				case 2:
					c ^= 114;
					break;
				case 3:
					c ^= 105;
					break;
				default:
					c ^= 106;
					break;
			}
			cryptedData[i] = c;
		}
		return new String(cryptedData).intern();
	}
}
