package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.ihm.OrdreNavigationListe;
import fr.pcsoft.wdjava.framework.msgbox.MessageBox;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDPropManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class FileChooserDialog extends JFileChooser implements MessageBox
{
	private int                 options          = 0;
	private String              customExtension  = "";
	private int                 dialogResult     = JFileChooser.CANCEL_OPTION;
	private static String       lastDirectory    = WDPropManager.getValeurString(WDPropManager.PropType.SYSTEM,decode(prepare("")));

	private static final String[] labels = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
	};

	public FileChooserDialog(String startDirectory,String selectedFileName,String title,String description,String extension,int options)
	{
		super();

		this.options = options;
		this.customExtension = extension;

		OrdreNavigationListe ordreContexte = WDAppelContexte.getContexte().getFenetreEnCours();
		// 1. Dossier de d\u00E9part   
		startDirectory = PathUtils.normalize(startDirectory);
		selectedFileName = PathUtils.normalize(selectedFileName);
		// 2. Titre de l'\u00E9cran de selection   
		if(title == null || title.equals("")){
			if(ordreContexte != null){
				title = ordreContexte.getTitreFenetre();
			}else{
				title = "";
			}
		}
		// 3. Dossier par d\u00E9faut si pas de dossier d\u00E9marrant   
		if(startDirectory.equals("")){
			startDirectory = lastDirectory;
		}
		// 4. Fichier s\u00E9lectionn\u00E9    
		if(!selectedFileName.equals("")){
			setSelectedFile(PathUtils.toFile(selectedFileName));
		}
		// 1.a Param\u00E8tre le dossier par d\u00E9faut de la bo\u00EEte de s\u00E9lection    
		setCurrentDirectory(new File(startDirectory));
		// 1.b R\u00E8gle si la selection peut s'\u00E9tendre \u00E0 plusieurs fichiers   
		setMultiSelectionEnabled((options & 0x10) == 0x10);
		// 2.a Param\u00E8tre le titre de la bo\u00EEte de dialogue   
		setDialogTitle(title);
		// R\u00E8gle par d\u00E9faut le fitre par s\u00E9lection
		setAcceptAllFileFilterUsed(false);

		StringTokenizer collectionDescriptions = new StringTokenizer(description, labels[0]);
		ExtensionFileFilter filtre = null;
		while (collectionDescriptions.hasMoreElements())
		{
			filtre = new ExtensionFileFilter(collectionDescriptions.nextToken());
			addChoosableFileFilter(filtre);
		}
		if(getChoosableFileFilters()!=null && getChoosableFileFilters().length>0)
		{
			setFileFilter(getChoosableFileFilters()[0]);
		}
	}

	public void close()
	{
		customExtension = "";
	}

	public void display()
	{
		OrdreNavigationListe ordreContexte = WDAppelContexte.getContexte().getFenetreEnCours();
		if(isSaveMode()){
			dialogResult = showSaveDialog(ordreContexte!=null?(JFrame)ordreContexte.getUIComp():null);
		}else{
			dialogResult = showOpenDialog(ordreContexte!=null?(JFrame)ordreContexte.getUIComp():null);
		}
	}

	/**
	 * Retourne si le mode de sauvegarde a \u00E9t\u00E9 demand\u00E9 par l'appelant.
	 * @return
	 */
	private final boolean isSaveMode()
	{
		return (options & 1)==1;
	}

	/**
	 * Retourne si la v\u00E9rification de la confirmation d'\u00E9crasement de ficheir \u00E0 enregistrer a \u00E9t\u00E9 demand\u00E9e.
	 * @return
	 */
	private final boolean isConfirmOverwrite()
	{
		return (options & 4)==4;
	}

	@Override
	public void approveSelection()
	{
		// Appel\u00E9 lors de la validation de la s\u00E9lection.
		if(getSelectedFile()!=null){
			lastDirectory = getSelectedFile().getParent();
		}
		if(isConfirmOverwrite()){
			if(isMultiSelectionEnabled()){
				// En mode de s\u00E9lection multi-fichier
				File[] fichiersVal = getSelectedFiles();
				int i;
				for(i=0;i<fichiersVal.length;i++){
					if(fichiersVal[i].exists()){
						if(isSaveMode()){
							if(JOptionPane.showConfirmDialog(this,WDMSG.getMessageParam(labels[1],fichiersVal[i].toString()),WDMSG.getMessage(labels[3]),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE)!=JOptionPane.YES_OPTION){
								break;
							}
						}
					}else{
						if(!isSaveMode()){
							JOptionPane.showMessageDialog(this,fichiersVal[i].getName()+"\n"+WDMSG.getMessage(labels[4]),WDMSG.getMessage(labels[2]),JOptionPane.WARNING_MESSAGE);
							break;
						}
					}
				}
				if(i==fichiersVal.length){
					super.approveSelection();
				}
			}else{
				// En mode de s\u00E9lection mono-fichier
				File fichierVal = getSelectedFile();
				if(fichierVal.exists()){
					if(isSaveMode()){
						if(JOptionPane.showConfirmDialog(this,WDMSG.getMessageParam(labels[1],fichierVal.toString()),WDMSG.getMessage(labels[3]),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE)==JOptionPane.YES_OPTION){
							super.approveSelection();
						}
					}else{
						super.approveSelection();
					}
				}else{
					if(!isSaveMode()){
						JOptionPane.showMessageDialog(this,fichierVal.getName()+"\n"+WDMSG.getMessage(labels[4]),WDMSG.getMessage(labels[2]),JOptionPane.WARNING_MESSAGE);
					}else{
						super.approveSelection();
					}
				}
			}
		}else{
			// L'utilisateur a choisi non de confirmer l'\u00E9crasement du ficheir \u00E0 enregistrer.
			super.approveSelection();
		}
	}

	public int getResultIndex()
	{
		return dialogResult;
	}

	public String getResultText()
	{
		if(dialogResult==JFileChooser.APPROVE_OPTION){
			if(isMultiSelectionEnabled()){
				// Multi-s\u00E9lection possible.
				FileFilter fileFilter = getFileFilter();
				StringBuffer result = new StringBuffer("");
				File files[] = getSelectedFiles();
				for(int i=0;i<files.length;i++){
					String fileName = "";
					if(isSaveMode()){
						if(!fileFilter.accept(files[i])){
							if(!customExtension.equals("")){
								// Dans ce cas on utilisera l'extension forc\u00E9e.
								fileName += customExtension;
							}else{
								// Dans ce cas c'est qu'il y a plusieurs extensions \u00E0 l'enregistrement. On associera une extension recois au fichier.
								if(fileFilter instanceof ExtensionFileFilter){
									fileName += ((ExtensionFileFilter)fileFilter).getExtension();
								}
							}
						}
					}
					if(isConfirmOverwrite() && !isSaveMode()){
						// Il faut retourner un \u00E9l\u00E9ment vide si le fichier avec confirmation n'existe pas
						if(files[i].exists()){
							fileName = files[i]+fileName;
						}
					}else{
						fileName = files[i]+fileName;
					}
					if(!result.toString().equals("") && !fileName.equals("")){
						result.append(labels[0]);
					}
					result.append(fileName);
				}
				return result.toString();
			}else{
				// s\u00E9lection de simple fichier.
				FileFilter fileFilter = getFileFilter();
				File file = getSelectedFile();
				String fileName = "";
				if(isSaveMode()){
					if(!fileFilter.accept(file)){
						if(!customExtension.equals("")){
							// Dans ce cas on utilisera l'extension forc\u00E9e.
							fileName += customExtension;
						}else{
							// Dans ce cas c'est qu'il y a plusieurs extensions \u00E0 l'enregistrement. On associera une extension recois au fichier.
							if(fileFilter instanceof ExtensionFileFilter){
								fileName += ((ExtensionFileFilter)fileFilter).getExtension();
							}
						}
					}
				}
				if(isConfirmOverwrite() && !isSaveMode()){
					// Il faut retourner un \u00E9l\u00E9ment vide si le fichier avec confirmation n'existe pas
					if(file.exists()){
						fileName = file+fileName;
					}
				}else{
					fileName = file+fileName;
				}
				return fileName;
			}
		}
		return "";
	}

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2){
			chars[0] ^= 0x77;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 13;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 2;
					break;
				default:
					key = 119;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
