/*
 * Implements DialogueManager's dialog operations for a desktop window, taking the parent from the
 * current window of WDAppelContexte. The message, confirmation and choice methods first call
 * MessageDialog.showModal with a type code. Only when it answers 65536 do they build and show a
 * MessageDialog themselves and map the pressed button index to their result. Prompt and folder
 * methods drive a DialogueFactory handle in the order open, getText, close. The calendar, assert,
 * error and exception windows are created by reflection in createDialog and opened modally.
 * Labels, setting names and class names come from the strings table, which is decoded once at
 * class load.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.application.ApplicationConfig;
import fr.pcsoft.wdjava.core.application.SettingsReader;
import fr.pcsoft.wdjava.core.application.SettingsScope;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.image.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * 消息框管理器实现类
 */
class WDMsgBoxManagerImpl extends DialogueManager {
    private final static String unusedString = xorDecode(xorChars(""));
    /**
     * Code reads entries by position, so reordering or removing one shifts every use.
     */
    private final static String[] strings = new String[] {
    	xorDecode(xorChars("")),
    	xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
    };
    
    static{
        // Runs once when the class is first loaded, before any dialog method.
        WDUIManager.init();
    }
    
    @Override
    protected int showSelection(String text,int iDefaultButton){
    	int iResult = 0;
    	WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
    	int nD = 0;
    	// A caller index of 0 selects the second button and anything else selects the first;
    	// showModal takes it 1-based as nD+1, so iDefaultButton 0 passes 2.
    	switch(iDefaultButton){
    		case 0: nD = 1; break;
    		case 1: nD = 0; break;
    		default: nD = 0; 
    	}
    	// A return of 6 gives 1; any value other than 6 or 65536 leaves the result at 0 and shows
    	// no fallback box.
    	switch(MessageDialog.showModal(2,text, nD+1, fenetre)){
    		case 6: iResult = 1; break;
    		// 65536 : la boîte est affichée par MessageDialog
    		case 65536:
    			Object[]buttonLabels = new Object[]{
    	    			MessageFormatter.getMessage(strings[0]),
    	    			MessageFormatter.getMessage(strings[1])};
    	    	MessageDialog dialog = new MessageDialog(text,3,0,buttonLabels,buttonLabels[nD], fenetre);
    	    	dialog.show2();
	    		int nR = dialog.getResult();
	    		dialog.hide();
	    		// Button 0 yields 1; button 1, a closed box or any other index yields 0.
	    		switch(nR){
	    			case 0: iResult = 1; break;
	    			case 1: iResult = 0; break;
	    			default: iResult = 0;
	    		}  
    	}
    	return iResult;
    }
    @Override
    protected boolean confirm(String text,int iDefaultButton){
        boolean bResult = false;
        WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
        int nD = 0;
        switch(iDefaultButton){
            case 0: nD = 1; break;
            case 1: nD = 0; break;
            default: nD = 0; 
        }
        // Affiche le Message Box
        switch(MessageDialog.showModal(5, text,nD+1,fenetre)){
        	case 1: bResult = true; break;
            case 65536:
                MessageDialog dialog = null;
                // Labels are strings[3] then strings[2], so index 0 shows the strings[3] message
                // and maps to true.
                Object[]buttonLabels = new Object[]{
                		MessageFormatter.getMessage(strings[3]),
                		MessageFormatter.getMessage(strings[2])};
                dialog = new MessageDialog(text,3,0,buttonLabels,buttonLabels[nD], fenetre);
                dialog.show2();
                int nR = dialog.getResult();
                dialog.hide();
                switch(nR){
                   case 0: bResult = true; break;
                   case 1: bResult = false; break;
                   default: bResult = false; 
                }  
        }
        return bResult;
    }
    @Override
    protected void printInfo(String text){
		WDFenetre window = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
		// Type 0 here pairs with fallback dialog type 1; printMessage pairs 4 with 2, and
		// printError pairs 1 with 0.
		int nR = MessageDialog.showModal(0,text, 1,window);
		if (nR!=65536){
			return ;
		}
		MessageDialog dialog = new MessageDialog(text,1, window);
		dialog.show2();
		dialog.hide();
     }
     @Override
     protected int showWithTimeout(String text, int iDefaultButton){
    	// Starts at 2, so any showModal answer other than 6, 7 or 65536 returns 2.
    	int iResult = 2; 
    	WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
    	int nD = 0;
    	MessageDialog dialog;
    	switch(iDefaultButton){
    		case 0: nD = 1; break;
    		case 1: nD = 0; break;
    		// Unlike the two-button methods, a default of 2 keeps the third button; iDefaultButton
    		// 2 passes 3 to showModal.
    		case 2: nD = 2; break;
    		default: nD = 0; 
    	}
    	switch(MessageDialog.showModal(3,text, nD+1, fenetre)){
    		case 6: iResult = 1; break;
    		case 7: iResult = 0; break;
    		case 65536:
                Object[]buttonLabels = new Object[]{
            			MessageFormatter.getMessage(strings[0]),
             			MessageFormatter.getMessage(strings[1]),
             			MessageFormatter.getMessage(strings[2])};
             	dialog = new MessageDialog(text,2,1,buttonLabels,buttonLabels[nD], fenetre);
             	dialog.show2();
	    		int nR = dialog.getResult();
	    		dialog.hide();
	    		// Index 2, -1 or any other value becomes 2, the same as the initial value.
	    		switch(nR){
	    			case 0: iResult = 1; break;
	    			case 1: iResult = 0; break;
	    			case 2: iResult = 2; break;
	    			case -1: iResult = 2; break;
	    			default: iResult = 2;
	    		}  
    				
    	}
    	return iResult;
    }
    @Override
    protected void printMessage(String text){
    	WDFenetre window = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
		int nR = MessageDialog.showModal(4,text, 1,window);
		if (nR!=65536){
			return ;
		}
		MessageDialog dialog = new MessageDialog(text,2, window);
		dialog.show2();
		dialog.hide();
    }
    @Override
    protected void printError(String text){
    	WDFenetre window = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
		int nR = MessageDialog.showModal(1,text, 1,window);
		if (nR!=65536){
			return ;
		}
		MessageDialog dialog = new MessageDialog(text,0, window);
		dialog.show2();
		dialog.hide();
    }
    @Override
    public int runStandardBox(String text, WDObjet zs, String[] buttonLabels, int[] buttonValues, int nDefaultButton, int iDefaultValue, int nFlags, String strImage){
        WDFenetre window = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
        // Conversion des icônes
        switch(nFlags){
            case  1: nFlags = 32; break;
            case  2: nFlags = 48; break;
            case  3: nFlags = 64; break;
        }
        // A box that asks for input skips showModalWithOptions; otherwise its answer is returned
        // as is, unless it is 65536.
        if (zs==null){
        	int nR = MessageDialog.showModalWithOptions(text, buttonLabels, buttonValues, nDefaultButton, iDefaultValue, nFlags, strImage, window);
        	if (nR!=65536){
        		return nR;
        	}
        }
        ImageIcon icon = null;
    	int nTypeMessage = 0;
    	// Maps 32, 48 and 64 to dialog types 3, 0 and 1. Any other flag uses type 3 with an icon
    	// loaded from strImage, and the icon stays null when the name is empty or the load fails.
    	switch(nFlags){
    		case 32: nTypeMessage = 3; break;
    		case 48: nTypeMessage = 0; break;
    		case 64: nTypeMessage = 1; break;
    		default:
    			nTypeMessage = 3;
    			// Transforme la chaîne en image
    			if (strImage!=null && !strImage.equals("")){
    	   			BufferedImage bi = ImageLoader.loadImage(strImage, 2, 0);
    	   			if (bi!=null){
    	   				icon = new ImageIcon(bi);
    	   			}
    			}
    	}
		// An out-of-range default falls back to the first button, so buttonLabels must hold at
		// least one entry.
		if (nDefaultButton<0 || nDefaultButton>=buttonLabels.length){
		   nDefaultButton = 0;
		}
		StringBuffer sb;
		// Each label is replaced in the caller's own array by the text that extraireMnemonique
		// writes into a fresh buffer.
		for(int i = 0 ;i < buttonLabels.length;i++){
		   sb = new StringBuffer();
		   StringArrayUtils.extraireMnemonique(buttonLabels[i].toString(),sb);
		   buttonLabels[i] = sb.toString();
		}
		MessageDialog dialog = new MessageDialog(text, nTypeMessage, 1,buttonLabels,buttonLabels[nDefaultButton], icon,window);
    	if (zs!=null){
    		dialog.setWantsInput(true);
    		dialog.setInitialSelectionValue(zs.getString());
    	}
    	dialog.show2();
    	int nResult = 0;
    	// A cancelled box returns the value at iDefaultValue, which is reset to 0 when out of
    	// range.
    	if (dialog.isCancelled()){
           if (iDefaultValue<0 || iDefaultValue>=buttonValues.length){
              iDefaultValue = 0;
           }
           nResult = buttonValues[iDefaultValue];
    	}else{
	    	nResult = dialog.getResult();
	    	// Input is copied back to zs only when the pressed index equals nDefaultButton.
	    	if (zs!=null && nResult==nDefaultButton){
	    		zs.setValeur(dialog.getInputValue().toString());
	    	}
	    	// Maps the index to a caller value: with values {10, 20}, pressing the second button
	    	// returns 20; an index outside the array is returned unchanged.
	    	if (nResult>=0 && nResult<buttonValues.length){
	    		nResult = buttonValues[nResult];
	    	}    	
    	}
    	dialog.hide();
    	return nResult;
    }
     
	@Override
	public String askString(DialogueFactory factory,String strTitrePrompt, String strDefautPrompt, String strComplements, String strFiltre, String siCharset, int iZoneImage){
	    DialogueHandle iSimpleDialogue = factory.createWithButtons(strTitrePrompt, strDefautPrompt, strComplements, strFiltre, siCharset, iZoneImage);
	    // A null handle is logged with strings[18] and yields an empty string without opening
	    // anything.
	    if (iSimpleDialogue==null){
	        DebugLog.log(strings[18]);
	    	return "";
	    }
	    // The text is read after open returns and before close.
	    iSimpleDialogue.open();
	    String resultat = iSimpleDialogue.getText();
	    iSimpleDialogue.close();
	    return resultat;
	} 
	@Override
	public String askFormattedString(DialogueFactory factory,String strTitrePrompt, String strDefautPrompt, String strComplements, String strFiltre, String siCharset, int iZoneImage){
	    DialogueHandle iSimpleDialogue = factory.createTimed(strTitrePrompt, strDefautPrompt, strComplements, strFiltre, siCharset, iZoneImage);
	    if (iSimpleDialogue==null){
	        // Same flow as askString but built through createTimed, logging strings[17] when no
	        // handle comes back.
	        DebugLog.log(strings[17]);
	    	return "";
	    }
	    iSimpleDialogue.open();
	    String resultat = iSimpleDialogue.getText();
	    iSimpleDialogue.close();
	    return resultat;
	}
	@Override
	public String askStringSimple(DialogueFactory factory,String strDefautChemin, String strTitre, String strType, String strDescription){
		// A null or empty title takes the message for strings[15].
		if (strTitre==null || strTitre.equals("")) {
			strTitre=MessageFormatter.getMessage(strings[15]);
		}
		
	    WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
	    if (fenetre!=null){
	       // Both activerGFI and the matching desactiverGFI below are skipped when there is no
	       // current window.
	       fenetre.activerGFI();
	    }
	    // strDefautChemin must not be null; an empty value is replaced by the system setting named
	    // by strings[12], which itself defaults to empty.
	    if (strDefautChemin.equals("")){
	        strDefautChemin = SettingsReader.read(SettingsScope.SYSTEM, strings[12], "");
	    }
	    
		String resultat="";
	    // A missing setting reads as the empty default, which Boolean.parseBoolean treats as
	    // false. The custom dialog is used only when strings[11] reads true, or when
	    // ApplicationConfig.customDialogues is set and strings[14] does not read true, and a
	    // factory is present.
	    boolean useCustomDialogue = Boolean.parseBoolean(SettingsReader.read(SettingsScope.SYSTEM, strings[11], ""))
	    				||(ApplicationConfig.customDialogues && !Boolean.parseBoolean(SettingsReader.read(SettingsScope.SYSTEM, strings[14], "")));
	    if (useCustomDialogue && factory!=null){
	    	DialogueHandle iDialogue = factory.createFromWindow(fenetre,WDFileUtils.normalizePath(strDefautChemin), strTitre,strType, WDFileUtils.normalizePath(strDescription));
		    if (iDialogue==null){
		        DebugLog.log(strings[13]);
		    	return "";
		    }
		    iDialogue.open();
		    resultat = iDialogue.getText();
		    iDialogue.close();
		    
	    }else{
	    	JFileChooser selector = new JFileChooser();
	    	selector.setDialogTitle(strTitre);
	    	// Only folders can be picked, and the approve button shows strings[16].
	    	selector.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    	selector.setSelectedFile(FileUtils.getFile(strDefautChemin));
	        // Any outcome other than CANCEL_OPTION takes the selected file; a null selection
	        // leaves the result empty.
	        if (selector.showDialog(fenetre!=null?fenetre.getFenetre():null,strings[16])!=JFileChooser.CANCEL_OPTION){
	        	File f = selector.getSelectedFile();
            	if(f != null)
            	{
            		resultat = f.getPath();
            	}	
            }
	    
	    }
		if (fenetre!=null){
			fenetre.desactiverGFI();
		}
		return resultat;
	}
	
	@Override
	public WDDate pickDate(WDDate wdDate, String strTitre){
		return null;
	}
	
	@Override
	public WDHeure pickTime(WDHeure wdHeure, boolean bPrecis, String strTitre){
		return null;
	}
	@Override
	public int showFileDialog(DialogueFactory factory,File dossierInitial, File fileInitial){
	    DialogueHandle iDialogue = factory.createFileDialog(dossierInitial, fileInitial);
	    iDialogue.open();
	    // The result code is read from the handle between open and close.
	    int nResult = iDialogue.getResult();
	    iDialogue.close();
	    return nResult;
	}
	@Override
	public WDObjet requestValue(String strTitre,WDObjet zsDateOld){
        FenetreChamp iDialogue = createDialog(DialogueType.CALENDRIER);
        // A null title falls back to the current window's title, or to empty when there is no
        // current window.
        if (strTitre==null){
            FenetreChamp fenetreCourante = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();
            strTitre = fenetreCourante!=null?fenetreCourante.getTitreFenetre():"";
        }
        // The window gets the title and the old value as its two positional parameters, and its
        // returned value is the result.
        FenetreChamp.ouvrirFenetre(iDialogue, ModeOuverture.MODALE, new WDObjet[]{new WDChaine(strTitre),zsDateOld});
        return iDialogue.getValeurRenvoyee();
	}
	
	@Override
	public void showAlert(String strCommentaire, String strTitre, String strContenu){
		// The opened window reads its parameters by position: project name, comment, title,
		// content.
		WDObjet[]params = new WDObjet[]{new WDChaine(WDProjet.getInstance().getNomProjet()),
		new WDChaine(strCommentaire),new WDChaine(strTitre),new WDChaine(strContenu)
		};
		FenetreChamp fenetre = createDialog(DialogueType.ASSERT);
		FenetreChamp.ouvrirFenetre(fenetre, ModeOuverture.MODALE, params);
	}
	
	@Override
	public void showWithCode(String strTitre,int iSeverity){
		// Positional parameters: project name, severity, title.
		WDObjet[]params = new WDObjet[]{new WDChaine(WDProjet.getInstance().getNomProjet()),
				new WDEntier(iSeverity),new WDChaine(strTitre)
		};
		FenetreChamp fenetre = createDialog(DialogueType.ERREUR);
		FenetreChamp.ouvrirFenetre(fenetre, ModeOuverture.MODALE,params);
	}
	
	@Override
	protected void showMessageBox(String strTitre,String strCourant,String strTitreApplication,String strTrace){
		// Positional parameters: title, a true flag, current text, application title, trace.
		WDObjet[] params = {new WDChaine(strTitre),new WDBooleen(true),new WDChaine(strCourant),
						new WDChaine(strTitreApplication),new WDChaine(strTrace)};
		FenetreChamp dialog = createDialog(DialogueType.EXCEPTION);
		FenetreChamp.ouvrirFenetre(dialog, ModeOuverture.MODALE, params);
	}
	@Override
	public int showList(String[] args){
		  return 0; 
	}
	@Override
	public boolean showYesNo(int mode, String s){
		return false;
		
	}
	private FenetreChamp createDialog(DialogueType type){
	    FenetreChamp res = null;
	    // A type with no case keeps the empty suffix, so only the strings[7] prefix is used as the
	    // class name.
	    String fenetre = "";
	    switch(type){
	        case CALENDRIER: fenetre = strings[6];
                             break;
	        case ASSERT: fenetre = strings[9];
	        		         break;
	        case ERREUR: fenetre = strings[5];
	                   		 break;
	        case EXCEPTION: fenetre = strings[4];
	        			    break;
	    }
	    try{
	    	Class cl =  Class.forName(strings[7]+fenetre);
	    	// The class is created through its no-argument constructor only if it extends
	    	// FenetreChamp; otherwise null is returned.
	    	if (FenetreChamp.class.isAssignableFrom(cl)){
	    		res = (FenetreChamp)cl.newInstance();
	    	}
	    }catch(Exception e){
	    	// A failure is logged with the type appended to strings[8] and reported through
	    	// strings[10], and null is returned.
	    	DebugLog.logError(strings[8]+type+"",e);
	    	WDErreurManager.reportError(strings[10]);
	    }
	    return res;
	}
 	

	/**
	 * 普通异或文本
	 */
	private final static char[] xorChars(String str){
		char[] chars = str.toCharArray();
		// Only a one-character text has its character changed; empty or longer texts pass through
		// untouched.
		if (chars.length<2 && chars.length>0){
			chars[0] = (char)(chars[0] ^ 0x56);
		}
		return chars;
	}
	/**
	 * 普通解码文本
	 */
	private final static String xorDecode(char[] chars){
		// Uses the same position-modulo-5 XOR as ButtonActionListener with its own masks, and the
		// result is interned.
		for(int i = 0,len=chars.length;i<len;i++){
		    switch(i%5){
		      case 0:chars[i] = (char)(chars[i] ^ (char)0x20);break;
		      case 1:chars[i] = (char)(chars[i] ^ (char)0x3b);break;
		      case 2:chars[i] = (char)(chars[i] ^ (char)0x40);break;
		      case 3:chars[i] = (char)(chars[i] ^ (char)0x0b);break;
		      default:chars[i] = (char)(chars[i] ^ (char)0x56);
		    }
		}
		return new String(chars).intern();
	}
}
