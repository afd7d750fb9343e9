package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationFlags;
import fr.pcsoft.wdjava.core.application.SystemFamily;
import fr.pcsoft.wdjava.core.application.WDAppHdl;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.IWDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.image.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Implementation des Boites de messages. <br>
 * <br>
 */
class WDMsgBoxManagerImpl extends DialogueManager {

	/**
	 * Affiche une boite de dialogue a trois boutons
	 * 
	 * @param sMessage
	 * @return int Le code du bouton appuyé
	 */
	@Override
	protected int showWithTimeout(String sMessage, int nBtnsFlags) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		// Index du bouton par defaut (le systeme compte a partir de 1)
		switch (nBtnsFlags) {
		case 0:
			nBtnsFlags = 1;
			break;
		case 1:
			nBtnsFlags = 0;
			break;
		case 2:
			nBtnsFlags = 2;
			break;
		default:
			nBtnsFlags = 0;
			break;
		}

		// Normalisation des d'appel
		switch (MessageDialog.showNativeMessage(3, sMessage, nBtnsFlags + 1, fenetreCourante)) {
		case 6:
			return 1;

		case 7:
			return 0;

		case 65536: {
			Object[] sBtns = { ErrorMessages.getMessage(strings[1]),
					ErrorMessages.getMessage(strings[0]),
					ErrorMessages.getMessage(strings[8]) };

			// Boite de dialogue Java si le systeme ne gere pas l'affichage
			Object sDefaultBtn = sBtns[nBtnsFlags];
			MessageDialog dlgPerteFocus = new MessageDialog(sMessage, 2, 1,
					sBtns, sDefaultBtn, fenetreCourante);
			dlgPerteFocus.display();

			// Attente de la reponse
			int reponse_id = dlgPerteFocus.getSelectedIndex();

			// Virer la boite de dialogue
			dlgPerteFocus.release();

			switch (reponse_id) {
			case -1:
				return 2;

			case 0:
				return 1;

			case 1:
				return 0;

			case 2:
				return 2;

			default:
				return 2;
			}
		}

		default:
			return 2;
		}
	}

	/**
	 * Methode permettant d'afficher une fenetre d'erreur
	 * 
	 * @param pErrorMsg
	 */
	@Override
	protected void printError(String pErrorMsg) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		if (MessageDialog.showNativeMessage(1, pErrorMsg, 1,
				fenetreCourante) != 65536) {
			return;
		}
		
		MessageDialog dlgError = new MessageDialog(pErrorMsg, 0, fenetreCourante);
		dlgError.display();
		dlgError.release();
	}

	/**
	 * Methode permettant de Afficher un message dans une boite message
	 * 
	 * @param pMessage
	 */
	@Override
	protected void printMessage(String pMessage) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		if (MessageDialog.showNativeMessage(4, pMessage, 1,
				fenetreCourante) != 65536) {
			return;
		}
		
		MessageDialog dlgMsg = new MessageDialog(pMessage, 2, fenetreCourante);
		dlgMsg.display();
		dlgMsg.release();
	}
	
	/**
	 * Methode permettant de faire une boite de selection Oui/Non
	 *  
	 * @param pSelection
	 * @param default_btn
	 * @return int 1 pour Oui, 0 sinon
	 */
	@Override
	protected int showSelection(String pSelection, int default_btn) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		// Normalisation du bouton par défaut
		switch (default_btn) {
		case 0:
			default_btn = 1;
			break;

		case 1:
			default_btn = 0;
			break;

		default:
			default_btn = 0;
			break;
		}

		// Normalisation des d'appel
		switch (MessageDialog.showNativeMessage(2, pSelection, default_btn + 1, fenetreCourante)) {
		case 6:
			return 1;

		case 65536: {
			Object[] sBtns = { ErrorMessages.getMessage(strings[1]),
					ErrorMessages.getMessage(strings[0]) };
			MessageDialog dlgSelection = new MessageDialog(pSelection, 3, 0,
					sBtns, sBtns[default_btn], fenetreCourante);
			dlgSelection.display();
			int reponse_id = dlgSelection.getSelectedIndex();
			dlgSelection.release();
			switch (reponse_id) {
			case 0:
				return 1;

			case 1:
				return 0;

			default:
				return 0;
			}
		}

		default:
			return 0;
		}
	}
	
	/**
	 * Methode permettant de Afficher une option oui / non
	 * 
	 * @param sMessage
	 * @param default_btn
	 * @return true si oui
	 */
	@Override
	protected boolean confirm(String sMessage, int default_btn) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		
		// Normalisation du bouton par défaut
		switch (default_btn) {
		case 0:
			default_btn = 1;
			break;

		case 1:
			default_btn = 0;
			break;

		default:
			default_btn = 0;
			break;
		}

		// Normalisation des d'appel
		switch (MessageDialog.showNativeMessage(5, sMessage, default_btn + 1, fenetreCourante)) {
		case 1:
			return true;

		case 65536: {
			Object[] sBtns = { ErrorMessages.getMessage(strings[9]),
					ErrorMessages.getMessage(strings[8]) };
			MessageDialog dlgConfirm = new MessageDialog(sMessage, 3, 0,
					sBtns, sBtns[default_btn], fenetreCourante);
			dlgConfirm.display();
			int reponse_id = dlgConfirm.getSelectedIndex();
			dlgConfirm.release();
			switch (reponse_id) {
			case 0:
				return true;

			case 1:
				return false;

			default:
				return false;
			}
		}

		default:
			return false;
		}
	}

	/**
	 * Methode permettant de Afficher une info dans une boite message
	 * 
	 * @param pInformation
	 */
	@Override
	protected void printInfo(String pInformation) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		if (MessageDialog.showNativeMessage(0,
				pInformation, 1, fenetreCourante) != 65536) {
			return;
		}

		MessageDialog dlgInfo = new MessageDialog(pInformation, 1,
				fenetreCourante);
		dlgInfo.display();
		dlgInfo.release();
	}

	/**
	 * Affiche une boite selection avec plusieurs choix
	 * 
	 * @param pTitreFenetre
	 * @param editionValue
	 * @param pOptionsLst
	 * @param pReturnLst
	 * @param pSelection
	 * @param pDefaultBtn
	 * @param pTypeIcone
	 * @param sImagePath
	 * @return
	 */
	@Override
	public int runStandardBox(String pTitreFenetre, WDObjet editionValue, String[] pOptionsLst,
			int[] pReturnLst, int pSelection, int pDefaultBtn,
			int pTypeIcone, String sImagePath) {
		WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		// icône utilisée dans le dialogue
		switch (pTypeIcone) {
		case 1:
			pTypeIcone = 32;
			break;
		
		case 2:
			pTypeIcone = 48;
			break;
		
		case 3:
			pTypeIcone = 64;
			break;
		
		default:
			break;
		}

		// Affichage par le systeme si aucune saisie n'est demandee
		if (editionValue == null) {
			int nNativeResult = MessageDialog.showNativeChoice(pTitreFenetre, pOptionsLst, pReturnLst,
					pSelection, pDefaultBtn, pTypeIcone, sImagePath, fenetreCourante);
			if (nNativeResult != 65536) {
				return nNativeResult;
			}
		}
		
		// Iconne de la boite de selection si pas de fichier en entree
		ImageIcon icone = null;
		int nTypeMessage;

		// Icone de la boxe si necesaire
		switch (pTypeIcone) {
		case 32:
			nTypeMessage = 3;
			break;

		case 48:
			nTypeMessage = 0;
			break;

		case 64:
			nTypeMessage = 1;
			break;
		
		default: {
			nTypeMessage = 3;
			if ((sImagePath != null) && (!sImagePath.equals(""))) { 
				BufferedImage image = ImageLoader.load(sImagePath, 2, 0);
				if (image != null) {
					icone = new ImageIcon(image);
				}
			}
		}
		break;
		
		}
		if ((pSelection < 0) || (pSelection >= pOptionsLst.length)) {
			// La valeur par défaut n'est pas bonne. 0 par défaut
			pSelection = 0;
		}
		
		for (int i=0;i<pOptionsLst.length;i++)
		{
        StringBuffer tmpInName = new StringBuffer();

        TextFormat.format(pOptionsLst[i].toString(),tmpInName);

        pOptionsLst[i]=tmpInName.toString();
		}
		
		MessageDialog dlgStdBox = new MessageDialog(pTitreFenetre, nTypeMessage,
			1,
			pOptionsLst, pOptionsLst[pSelection],icone, fenetreCourante);
		if (editionValue!=null) {
			dlgStdBox.setWantsInput(true);
			dlgStdBox.setInitialSelectionValue(editionValue.getString());
		}
		dlgStdBox.display();

		// Resultat de la boite
		int nResult;
		if (dlgStdBox.isAutoClosed()) {
			// Fermeture sans choix de l'utilisateur : bouton par defaut
			if ((pDefaultBtn < 0) || (pDefaultBtn >= pReturnLst.length)) {
				// La valeur par défaut n'est pas bonne. 0 par défaut
				pDefaultBtn = 0;
			}
			nResult = pReturnLst[pDefaultBtn];
		}
		else {
			nResult = dlgStdBox.getSelectedIndex();
			if ((editionValue!=null) && (nResult==pSelection)){
				editionValue.setValeur(dlgStdBox.getInputValue().toString());
			}

			if ((nResult >= 0) && (nResult < pReturnLst.length)) {
				nResult = pReturnLst[nResult];
			}
		}
		dlgStdBox.release();
		return (nResult);
	}

	/**
	 * Affiche une boite de saisie de texte
	 * 
	 * @param hdl
	 * @param pTitreFenetre
	 * @param pPrompt
	 * @param pDefautValue
	 * @param pMask
	 * @param pAttachTitle
	 * @param pTimeout
	 * @return
	 */
	@Override
	public String askString(DialogueFactory hdl,
			String pTitreFenetre, String pPrompt, String pDefautValue, String pMask,
			String pAttachTitle, int pTimeout) {
		String sResult = "";

		// Creation de l'objet dialogue
		DialogueHandle dialogue = hdl
				.createStringDialog(pTitreFenetre, pPrompt, pDefautValue, pMask,
				pAttachTitle, pTimeout);
		
		if (dialogue==null) {
			DebugLog.log(strings[18]);
			return ("");
		}
		
		// Affichage de la boite de saisie
		dialogue.display();
		
		// Récuération de la valeur obtenue
		sResult = dialogue.getStringResult();
		
		// Nettoyage de l'objet dialogue
		dialogue.release();

		return sResult;
	}

	/**
	 * Affiche une boite de saisie formatee
	 * 
	 * @param hdl
	 * @param pTitreFenetre
	 * @param pPrompt
	 * @param pDefautValue
	 * @param pMask
	 * @param pAttachTitle
	 * @param pTimeout
	 * @return
	 */
	@Override
	public String askFormattedString(DialogueFactory hdl,
			String pTitreFenetre, String pPrompt, String pDefautValue, String pMask,
			String pAttachTitle, int pTimeout) {
		String sResult = "";

		// Creation de l'objet dialogue
		DialogueHandle dialogue = hdl.createFormattedStringDialog(
				pTitreFenetre, pPrompt, pDefautValue, pMask,
				pAttachTitle, pTimeout);

		if (dialogue==null) {
			DebugLog.log(strings[17]);
			return ("");
		}
		
		// Affichage de la boite de saisie
		dialogue.display();
		
		// Récuération de la valeur obtenue
		sResult = dialogue.getStringResult();
		
		// Nettoyage de l'objet dialogue
		dialogue.release();

		
		return sResult;
	}

	/**
	 * Fenetre de selection de repertoire
	 * @param   fileDialogFactory
	 * @param   pDefaultFile   
	 * @param   pTitreFenetre
	 * @param   pFilter	
	 * @param   pDefaultDir
	 */
	@Override
	public String askStringSimple(DialogueFactory fileDialogFactory, String pDefaultFile,
	                                                String pTitreFenetre, String pFilter, String pDefaultDir) {
	  // Titre de la fenêtre
	  if ((pTitreFenetre == null) || (pTitreFenetre.equals(""))) {
	    pTitreFenetre = ErrorMessages.getMessage(strings[7]);
	    }

	  WDFenetre fenetreParent = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
	  if (fenetreParent!=null)
	    fenetreParent.activerGFI();
	  
	  if (pDefaultFile.equals("")) {
	    pDefaultFile = WDAppHdl.getFamilyTauxString(SystemFamily.SYSTEM, strings[4]);
	  }
	  
	  String sFichierResultat = "";
	  // Utilisation de la fabrique de dialogues si elle est disponible et activee
	  if (((WDAppHdl.hasPropriete(SystemFamily.SYSTEM, strings[5]))
	      || ((ApplicationFlags.customDialogs) && (!WDAppHdl.hasPropriete(SystemFamily.SYSTEM, strings[3]))))
	    && (fileDialogFactory!=null)) {
	  // Creation de l'objet dialogue
	    DialogueHandle dialogue = fileDialogFactory.createDirectoryDialog(fenetreParent,
	        FileUtils.normalizePath(pDefaultFile), pTitreFenetre, pFilter, FileUtils.normalizePath(pDefaultDir));
	    
      if (dialogue==null) {
        DebugLog.log(strings[6]);
        return ("");
      }
      
      // Affichage de la boite de saisie
      dialogue.display();
      
      // Récuération de la valeur obtenue
      sFichierResultat = dialogue.getStringResult();
      
      // Nettoyage de l'objet dialogue
      dialogue.release();
	    }
	    else {
	    JFileChooser selectFileDlg = new JFileChooser();
	    selectFileDlg.setDialogTitle(pTitreFenetre);
	    selectFileDlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    selectFileDlg.setSelectedFile(
	        FileUtils.toFile(pDefaultFile));
	    
	    // si on appui pas sur cancel dans la boite
	    int returnVal = selectFileDlg.showDialog((fenetreParent!=null)?fenetreParent.getFenetre():null,
	          strings[2]);
	    if (returnVal != JFileChooser.CANCEL_OPTION) {
	      // recuperation du chemin du fichier
	      File fileSelect = selectFileDlg.getSelectedFile();
	      if (fileSelect != null) {
	        sFichierResultat = fileSelect.getPath();
	      }
	    }
	    }
	  if (fenetreParent!=null)
	    fenetreParent.desactiverGFI();
	  
	  return(sFichierResultat);
	}

	/**
	 * @param pDefaultValue
	 * @param pTitreFenetre
	 * @return
	 */
	@Override
	public WDDate pickDate(WDDate pDefaultValue, String pTitreFenetre) {
		return null;
	}
	
	/**
	 * @param pDefaultValue
	 * @param bWithSeconds
	 * @param pTitreFenetre
	 * @return
	 */
	@Override
	public WDHeure pickTime(WDHeure pDefaultValue, boolean bWithSeconds, String pTitreFenetre) {
		return null;
	}
	
	/**
	 * @param hdl
	 * @param parent
	 * @param file
	 * @return
	 */
  @Override
  public int showFileDialog(DialogueFactory hdl, File parent, File file) {
    int nResult;
    
    // Creation de l'objet dialogue
    DialogueHandle dialogue = hdl.createFileDialog(parent, file);
    
    // Affichage du dialogue dans une boite de dialogue modale
    dialogue.display();
    
    // Resultat
    nResult = dialogue.getIntResult();
    
    // Nettoyage de l'objet dialogue
    dialogue.release();

    return nResult;
  }

	
  /**
   * Methode requestValue.
   *
   * @param   pTitreFenetre
   * @param   defaultValue
   */
  @Override
  public WDObjet requestValue(String pTitreFenetre, WDObjet defaultValue) {
    IWDFenetre dlg = createDialog(TypeDialogue.CALENDRIER);
    
    if (pTitreFenetre==null) {
      IWDFenetre fReference = WDAppelContexte.getContexte().getFenetreCourante();
      pTitreFenetre = (fReference!=null)? fReference.getTitreFenetre():"";
    }
    
    dlg.ouvre(ModeOuverture.MODALE,new WDObjet[]{new WDChaine(pTitreFenetre),defaultValue});
    return dlg.getValeurRenvoyee();
  }

  /**
   * Methode showAlert.
   *
   * @param   pEvenement
   * @param   pMessage
   * @param   pLiens
   */
  @Override
  public void showAlert(String pEvenement, String pMessage, String pLiens) {
    IWDFenetre dlg = createDialog(TypeDialogue.ASSERT);
    dlg.ouvre(ModeOuverture.MODALE,new WDObjet[]{new WDChaine(WDProjet.getInstance().getNom()),new WDChaine(pEvenement),new WDChaine(pMessage),new WDChaine(pLiens)});
  }

  /**
   * Methode showWithCode.
   *
   * @param   pMessage
   * @param   pCode
   */
  @Override
  public void showWithCode(String pMessage, int pCode) {
    IWDFenetre dlg = createDialog(TypeDialogue.ERREUR);
    dlg.ouvre(ModeOuverture.MODALE,new WDObjet[]{new WDChaine(WDProjet.getInstance().getNom()),new WDEntier(pCode),new WDChaine(pMessage)});
  }

  /**
   * Methode showMessageBox.
   *
   * @param   sTitre
   * @param   sTexte
   * @param   sIntitule
   * @param   sEvent
   */
  @Override
  protected void showMessageBox(String sTitre, String sTexte, String sIntitule, String sEvent) {
    IWDFenetre dlg = createDialog(TypeDialogue.EXCEPTION);
    dlg.ouvre(ModeOuverture.MODALE,new WDObjet[]{new WDChaine(sTitre),new WDBooleen(true),new WDChaine(sTexte),new WDChaine(sIntitule),new WDChaine(sEvent)});
  }
  
  /**
   * @return
   */
  @Override
  public int showList(String[] list) {
    return 0;
  }
  

  /**
   * Instancie la fenetre correspondant au type de dialogue.
   *
   * @param   pTypeFenetre
   */
  @SuppressWarnings("incomplete-switch")
  private IWDFenetre createDialog(TypeDialogue pTypeFenetre) {
    IWDFenetre fenetre = null;
    String sNomClasse = "";    
    switch (pTypeFenetre) {
    case ASSERT:
      sNomClasse = strings[11];
      break;

    case EXCEPTION:
      sNomClasse = strings[16];
      break;

    case CALENDRIER:
      sNomClasse = strings[15];
      break;

    case ERREUR:
      sNomClasse = strings[10];
      break;
    }
    try {
      Class classe = Class.forName(strings[14]+sNomClasse);
      if (IWDFenetre.class.isAssignableFrom(classe)) {
        fenetre = (IWDFenetre)classe.newInstance();
      }
    }
    catch (Exception e) {
      DebugLog.logException(strings[13]+pTypeFenetre+"",e);
      WDErreurManager.afficherErreur(strings[12],e.getStackTrace());
    }
    return fenetre;
  }

  /**
   * Methode showYesNo.
   *
   * @param   pTypeMessage
   * @param   pMessage
   */
  @Override
  public boolean showYesNo(int pTypeMessage, String pMessage) {
    return false;
  }


private static final String[] strings;
private static final String defaultText;
static {
  String[] values=new String[19];

defaultText=decodeString(toXorChars(""));

  values[0]=decodeString(toXorChars(""));

  values[1]=decodeString(toXorChars(""));

  values[2]=decodeString(toXorChars(""));

  values[3]=decodeString(toXorChars(""));

  values[4]=decodeString(toXorChars(""));

  values[5]=decodeString(toXorChars(""));

  values[6]=decodeString(toXorChars(""));

  values[7]=decodeString(toXorChars(""));

  values[8]=decodeString(toXorChars(""));

  values[9]=decodeString(toXorChars(""));

  values[10]=decodeString(toXorChars(""));

  values[11]=decodeString(toXorChars(""));

  values[12]=decodeString(toXorChars(""));

  values[13]=decodeString(toXorChars(""));

  values[14]=decodeString(toXorChars(""));

  values[15]=decodeString(toXorChars(""));

  values[16]=decodeString(toXorChars(""));

  values[17]=decodeString(toXorChars(""));

  values[18]=decodeString(toXorChars(""));

strings=values;
}

	static {
		// Initialisation de WDUIManager
		WDUIManager.init();
		
	}

private static char[] toXorChars(String value) {
  char[] result=value.toCharArray();
  // Les chaines de moins de deux caracteres recoivent un masque supplementaire
  if (result.length<2) {
    result[0]=(char)(0x69 ^ result[0]);
  }
  return result;
}
private static String decodeString(char[] chars) {
  int size=chars.length;
  char[] result=chars;
  for (int i=0;i<size;i++) {
    switch(i % 5){
      case 0:
        result[i]=(char)(84 ^ result[i]);
        break;
      case 1:
        result[i]=(char)(109 ^ result[i]);
        break;
      case 2:
        result[i]=(char)(8 ^ result[i]);
        break;
      case 3:
        result[i]=(char)(88 ^ result[i]);
        break;
      default:
        result[i]=(char)(105 ^ result[i]);
    }
  }
  // intern() renvoie l'instance unique de la chaine
  return new String(result).intern();
}

}
