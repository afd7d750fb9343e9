package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationInfo;
import fr.pcsoft.wdjava.core.application.ConfigScope;
import fr.pcsoft.wdjava.core.application.Configuration;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Gestionnaire des messages de dialogues
 *
 */
class WDMsgBoxManagerImpl
	extends DialogueHandler
{
	/**
	 * Affiche une popup notifiant l'erreur et attend que l'utilisateur clique sur OK
	 * {@inheritDoc}
	 */
	@Override
	protected void printError(String iString)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		MessageDialog md =new MessageDialog(iString, JOptionPane.ERROR_MESSAGE, fenetre);
		md.show2();
		md.close();
	}

	/**
	 * Affiche une popup notifiant l'utilisateur un message, et attend que l'utilisateur clique sur OK
	 * {@inheritDoc}
	 */
	@Override
	protected void showNotice(String iString)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		MessageDialog md = new MessageDialog(iString, JOptionPane.WARNING_MESSAGE,fenetre);
		md.show2();
		md.close();
	}

	/**
	 * Affiche une popup demandant de cliquer sur une des deux options proposé
	 * {@inheritDoc}
	 */
	@Override
	protected int showTwoButtonChoice(String iString,int default_)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		Object options[] =	{
								MessageBundle.getMessage(msgStrings[2]),
								MessageBundle.getMessage(msgStrings[1])
							};
		int n = default_;
		MessageDialog md = new MessageDialog(iString,JOptionPane.QUESTION_MESSAGE,JOptionPane.YES_NO_OPTION,
												options,options[default_],fenetre);
		md.show2();
		n = md.getResult();
		md.close();
		switch (n)
		{
			case JOptionPane.CANCEL_OPTION:
				return 0;
			case JOptionPane.CLOSED_OPTION:
				return 0;

			case JOptionPane.OK_OPTION:
				return 1;
		}
		return 0;
	}

	/**
	 * Affiche une popup demandant soit de répondre par OUI soit par NON
	 * {@inheritDoc}
	 */
	@Override
	protected boolean showYesNo(String iString, int default_)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		Object options[] =	{
								MessageBundle.getMessage(msgStrings[19]),
								MessageBundle.getMessage(msgStrings[10])
							};
		int n = default_;
		MessageDialog md = new MessageDialog(iString,JOptionPane.QUESTION_MESSAGE,JOptionPane.YES_NO_OPTION,
												options,options[default_],fenetre);
		md.show2();
		n = md.getResult();
		md.close();
		switch(n) {
			case JOptionPane.CANCEL_OPTION:
				return false;
			case JOptionPane.CLOSED_OPTION:
				return false;
		 	case JOptionPane.OK_OPTION:
		 		return true;
		}
		return false ;
	}

	/**
	 * Affiche une popup d'information et attend que l'utilisateur clique sur OK
	 * {@inheritDoc}
	 */
	@Override
	protected void printInfo(String iString)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		MessageDialog md = new MessageDialog(iString, JOptionPane.INFORMATION_MESSAGE,fenetre);
		md.show2();
		md.close();
	}

	/**
	 * Affiche une popup demandant de choisir entre trois options
	 * {@inheritDoc}
	 */
	@Override
	protected int showThreeButtonChoice(String iString,int default_)
	{
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		Object options[] =	{
								MessageBundle.getMessage(msgStrings[2]),
								MessageBundle.getMessage(msgStrings[1]),
								MessageBundle.getMessage(msgStrings[10])
							};
		int n=default_;
		MessageDialog md = new MessageDialog(iString,JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION,
						options,options[default_],null);
		md.show2();
		n=md.getResult();
		md.close();			
		switch(n)
		{
			case JOptionPane.CANCEL_OPTION:
				return 2;
			case JOptionPane.CLOSED_OPTION:
				return 2;

			case JOptionPane.NO_OPTION:
				return 0;
			case JOptionPane.YES_OPTION:
				return 1;
		}
		return 2;
	}

	/**
	 * Ouvre la fenêtre modale de message du projet et renvoie sa valeur de retour,
	 * ou 65536 si elle ne peut pas être affichée.
	 * {@inheritDoc}
	 */
	@Override
	protected final int showModalWindow(int iParam,String iTitreErreur,int iMaxHeader,WindowContext iContexte)
	{
		if (iContexte == null) {
			iContexte = (WDFenetre)WDAppelContexte.getContexte().getCurrentWindow(); 
		}
		
		WindowContext actualContexte = WDAppelContexte.getContexte().getCurrentWindow();
		if (actualContexte!=null && actualContexte.getNomFenetre().equals(msgStrings[3])) {
			// Si cette fenêtre est déjà affichée, ne pas la rouvrir.
			return 65536;
		}

		WDFenetre fenetre = (WDFenetre)WDProjet.getInstance().getFenetre(msgStrings[3]);
		if (fenetre != null) {
			String origine = getInstance().getWindowTitle(iContexte);
			String nomFenetre = fenetre._getNom();
			fenetre.ajouterEcouteurFenetre(new MsgBoxWindowListener(this,nomFenetre));
			fenetre.ouvre(WindowMode.MODALE, new WDObjet[]{new WDChaine(origine),new WDChaine(iTitreErreur),new WDEntier(iParam), new WDEntier(iMaxHeader)});
			return fenetre.getValeurRenvoyee().getInt();
		}
		else {
			return 65536;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void showFatalError(String iProjet,String iInfoErreur,String iErreurDetaillee,String iPileAppel)
	{
		WindowContext win=createWindow(WindowType.EXCEPTION);
		win.ouvre(WindowMode.MODALE,new WDObjet[] {new WDChaine(iProjet),new WDBooleen(true),new WDChaine(iInfoErreur),new WDChaine(iErreurDetaillee),new WDChaine(iPileAppel)});
	}

	@Override
	public boolean reportFailure(int iExitCode,String iExceptionMsg) {
		return false;
	}

	/**
	 * Affiche une fenetre pour sélectionner une valeur autour d'une liste, et retourner l'index correspondant (ou la valeur si il y a un tableau de valeur en entrée).
	 *
	 * @param iTexteMessage
	 * 					Le texte affiché plus haut dans la fenpetre, et dans le titre par défaut
	 * @param iObjetSaisiRetour
	 * 					Description du saisi. Si il n'est pas null, il sera utilisé comme contenu du combofield (servant autant pour l'écriture que la lecture), sinon on va afficher un simple combo.
	 * @param iListeLibellesLigne
	 * 					La valeur affiché en ligne associé
	 * @param iListeValeurs
	 * 					Liste des valeurs à retourner pour chaque index de ligne
	 * @param iIndexLigneDefaut
	 * 					L'index de la ligne selectionné par défaut, ramené dans les bornes de la liste s'il en sort.
	 * @param iIndexAbandon
	 * 					L'index de la valeur à retourner si la fenetre est fermée sans choix (0 s'il est hors de la liste).
	 * @param iStyle
	 * 					Le style de l'icone (1 question, 2 erreur, 3 information ; sinon l'image de iChemin est utilisée).
	 * @param iChemin
	 * 					Le chemin de l'image utilisé comme icone.
	 * @param iIndexPreSelect
	 * 					Non utilisé.
	 * @return
	 * 					La valeur associée à la ligne sélectionnée.
	 ***********************************************************************
	 */
	@Override
	public int selectIndex(						
									String 		iTexteMessage,
									WDObjet 	iObjetSaisiRetour,
									String  	iListeLibellesLigne[],
									int 		iListeValeurs[],
									int 		iIndexLigneDefaut,
									int			iIndexAbandon,
									int 		iStyle,
									String 		iChemin,
									int 		iIndexPreSelect
								) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		switch (iStyle) {
			case 3:
				iStyle = 64;
				break;
			case 1:
				iStyle = 32;
				break;
			case 2:
				iStyle = 48;
		}
		ImageIcon icon = null;
		if (iObjetSaisiRetour == null) {
			// Sans saisie, on essaie d'abord le dialogue multi-choix
			int resultatMC = MessageDialog.showModal(iTexteMessage, iListeLibellesLigne, iListeValeurs, iIndexLigneDefaut, iIndexAbandon, iStyle, iChemin, fenetre);
			if (resultatMC != 65536) {
				return resultatMC;
			}
		}
		
		switch (iStyle) {
			case 32:
				iStyle = JOptionPane.QUESTION_MESSAGE;
				break;
			case 48:
				iStyle = JOptionPane.ERROR_MESSAGE;
				break;
			case 64:
				iStyle = JOptionPane.INFORMATION_MESSAGE;
				break;
			default:
				iStyle = JOptionPane.QUESTION_MESSAGE;
				if (iChemin!=null && !iChemin.equals("")) {
					BufferedImage bufImage = ImageLoader.loadScaledImage(iChemin, 2, 0);
					if (bufImage != null) icon = new ImageIcon(bufImage);
				}
		}
		
		if (iIndexLigneDefaut < 0 || iIndexLigneDefaut >= iListeLibellesLigne.length) {
			iIndexLigneDefaut = (iIndexLigneDefaut < 0) ? 0 : iListeLibellesLigne.length-1;
		}
		for(int iJ = 0; iJ < iListeLibellesLigne.length; iJ++) {
			StringBuffer sb = new StringBuffer();
			StringUtil.appendFormatted(iListeLibellesLigne[iJ].toString(), sb);
			iListeLibellesLigne[iJ] = sb.toString();
		}
		MessageDialog md = new MessageDialog(iTexteMessage, iStyle, JOptionPane.YES_NO_CANCEL_OPTION, iListeLibellesLigne, iListeLibellesLigne[iIndexLigneDefaut], icon, fenetre);
		if (iObjetSaisiRetour !=null) 
		{
			md.setWantsInput(true);
			md.setInitialSelectionValue(iObjetSaisiRetour.getString());
		}
		md.show2();

		int resultat;
		if (md.isDismissed()) {
			if (iIndexAbandon<0 || iIndexAbandon>=iListeValeurs.length) {
				iIndexAbandon = 0;
			}
			resultat = iListeValeurs[iIndexAbandon];
		}
		else {
			resultat = md.getResult();
			// Il y a besoin de remplir l'objet de retour si besoin
			if (iObjetSaisiRetour != null && resultat==iIndexLigneDefaut) {
				String saisi = md.getInputValue().toString();
				if (saisi.equals(JOptionPane.UNINITIALIZED_VALUE)) saisi = "";
				iObjetSaisiRetour.setValeur(saisi);					
			}
			if(resultat>=0 && resultat<iListeValeurs.length) resultat = iListeValeurs[resultat];
		}
		md.close();
		return resultat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String promptText(DialogueFactory iDF,String iInitialValue,String iMessage,String iRep,String iRepFic,String iDefault,int iNbMax) {
		Dialogue dlg=iDF.createMessageDialog(iInitialValue,iMessage,iRep,iRepFic,iDefault,iNbMax);
		if(dlg==null) {
			DebugLog.logLine(msgStrings[18]);
			return "";
		}
		dlg.show2();
		String rep=dlg.getText2();
		dlg.close();
		return rep;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String promptTextWithDefault(DialogueFactory iDF,String iInitialValue,String iMessage,String iRep,String iRepFic,String iDefault,int iNbMax) {
		Dialogue dlg=iDF.createQuestionDialog(iInitialValue,iMessage,iRep,iRepFic,iDefault,iNbMax);
		if(dlg==null) {
			DebugLog.logLine(msgStrings[0]);
			return "";
		}
		dlg.show2();
		String rep=dlg.getText2();
		dlg.close();
		return rep;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String promptInput(DialogueFactory iDF,String iInitialDirectory,String iTitleString,String iFilterList,String iFilter) {
		if (iTitleString == null || iTitleString.equals("")) {
			iTitleString = MessageBundle.getMessage(msgStrings[5]);
		}
		WDFenetre win=(WDFenetre)WDAppelContexte.getContexte().getCurrentWindow();
		if(win!=null) win.activerGFI();
		if (iInitialDirectory.equals("")) 
			iInitialDirectory=Configuration.getString(ConfigScope.SYSTEM,msgStrings[8]);			
		String reponse="";
		// Choix entre le dialogue de la fabrique et le JFileChooser
		boolean java=!Configuration.getBoolean(ConfigScope.SYSTEM,msgStrings[7]);
		if(java && ApplicationInfo.RESTRICTED_PLATFORM) {
			boolean msceBug=Configuration.getBoolean(ConfigScope.SYSTEM,msgStrings[6]);
			java=msceBug;
		} 
		if(!java&&iDF!=null) {
			Dialogue dlg=iDF.createDialog(win,PathResolver.normalizePath(iInitialDirectory),iTitleString,iFilterList,PathResolver.normalizePath(iFilter));
			if(dlg==null) {
				DebugLog.logLine(msgStrings[9]);
				return "";
			}
			dlg.show2();
			reponse=dlg.getText2();
			dlg.close();
		} else {
			final JFileChooser fc=new JFileChooser();
			fc.setDialogTitle(iTitleString);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fc.setSelectedFile(PathResolver.toFile(iInitialDirectory));
			Component tempWindow = (win != null)?win.getFenetre():null;
			
			if(fc.showDialog(tempWindow,msgStrings[4])!=JFileChooser.CANCEL_OPTION) {
				File file=fc.getSelectedFile();
				if(file!=null) {
					reponse=file.getPath();
				}
			}
		}
		if(win!=null) win.desactiverGFI();
		return reponse;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDDate pickDate(WDDate iDate, String iTitle) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDHeure pickTime(WDHeure iTime, boolean iPourDeadline,
			String iTitleString) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int chooseFileAction(DialogueFactory iDF,final File iFile,final File iFileDestination) {			
		Dialogue dlg=iDF.createFileDialog(iFile,iFileDestination);
		dlg.show2();
		int resultat=dlg.getResult();
		dlg.close();
		return resultat;
	}

	@Override
	public WDObjet promptObject(String iTitre,WDObjet iRetour) {
		WindowContext win=createWindow(WindowType.CALENDRIER);
		// Sans titre, on reprend celui de la fenêtre courante
		if(iTitre==null) {
			WindowContext actualContexte = WDAppelContexte.getContexte().getCurrentWindow();
			iTitre = (actualContexte!=null)?actualContexte.getTitreFenetre():"";
		}
		win.ouvre(WindowMode.MODALE,new WDObjet[] {new WDChaine(iTitre),iRetour});
		return win.getValeurRenvoyee();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void showDialogMessage(String iDebugMessage,String iFilename,String iLineNumber)
	{
		WindowContext window=createWindow(WindowType.ASSERT);
		window.ouvre(WindowMode.MODALE,new WDObjet[]{new WDChaine(WDProjet.getInstance().getNom()), new WDChaine(iDebugMessage),new WDChaine(iFilename),new WDChaine(iLineNumber)});			
	}

	/**
	 * Affiche une fenêtre indiquant une erreur
	 * @param iMessage
	 * 				Le message de l'erreur
	 * @param iIndexExceptionCours
	 * 				Le code de l'erreur
	 *
	 **********************************************************************
	 */
	@Override
	public void printErrorWithCode(String iMessage,int iIndexExceptionCours)
	{		
		WindowContext window=createWindow(WindowType.ERREUR);
		window.ouvre(WindowMode.MODALE,new WDObjet[]{new WDChaine(WDProjet.getInstance().getNom()),new WDEntier(iIndexExceptionCours),new WDChaine(iMessage)});
	}

	/**
	 * Non pris en charge : renvoie toujours 0.
	 *
	 **********************************************************************
	 */
	@Override
	public int showListChoice(String iLibelleChoix[])
	{		
		return 0;
	}
	private WindowContext createWindow(WindowType type) {	
		WindowContext win=null;

		String nomFenetre="";
		switch(type) {
		case CALENDRIER :	
			nomFenetre = msgStrings[13];
			break;	

		case ASSERT : 				
			nomFenetre = msgStrings[12];
			break;

		case ERREUR: 				
			nomFenetre = msgStrings[17];
			break;						

		case EXCEPTION:
			nomFenetre = msgStrings[14];	
			break;
		}	
		try
		{
			Class<?> c=Class.forName(msgStrings[16]+nomFenetre);
			if(WindowContext.class.isAssignableFrom(c)) 
				win=(WindowContext) c.newInstance();
		} catch(Exception e)
		{
			DebugLog.logException(msgStrings[15]+type+"",e);
			WDErreurManager.reportError(msgStrings[11],e.getStackTrace());
		}
		return win;
	}



	/**
	 * Les chaines codées de cette classes.
	 */
	private static final String[] msgStrings;
	private static final String encodedTitle;

	private static char[] toXoredChars(String str) {
		char[] lesChars = str.toCharArray();

		// Masque supplémentaire pour les chaines de moins de 2 caractères.
		if (lesChars.length < 2) {
			lesChars[0] = (char) (lesChars[0] ^ 20 /*0x14L*/);
		}

		return lesChars;
	}

	private static String decodeChars(char[] chars) {
		for (int i = 0, charslength = chars.length; i < charslength; i++) {
			switch (i % 5) {
			case 0: chars[i] = (char) (chars[i] ^ (char) (73 /* 0x49L */)); break;			
			case 1: chars[i] = (char) (chars[i] ^ (char) (120 /* 0x78L */)); break;			
			case 2: chars[i] = (char) (chars[i] ^ (char) (100 /* 0x64L */)); break;			
			case 3: chars[i] = (char) (chars[i] ^ (char) (86 /* 0x56L */)); break;				
			case 4: chars[i] = (char) (chars[i] ^ (char) (20 /* 0x14L */)); break;			
			}
		}


		return new String(chars).intern();
	}

	static {
		encodedTitle = decodeChars(toXoredChars(""));

		String[] lesMessages = new String[20];
		lesMessages[0] = decodeChars(toXoredChars(""));

		lesMessages[1] = decodeChars(toXoredChars(""));

		lesMessages[2] = decodeChars(toXoredChars(""));

		lesMessages[3] = decodeChars(toXoredChars(""));

		lesMessages[4] = decodeChars(toXoredChars(""));

		lesMessages[5] = decodeChars(toXoredChars(""));

		lesMessages[6] = decodeChars(toXoredChars(""));

		lesMessages[7] = decodeChars(toXoredChars(""));

		lesMessages[8] = decodeChars(toXoredChars(""));

		lesMessages[9] = decodeChars(toXoredChars(""));

		lesMessages[10] = decodeChars(toXoredChars(""));

		lesMessages[11] = decodeChars(toXoredChars(""));

		lesMessages[12] = decodeChars(toXoredChars(""));

		lesMessages[13] = decodeChars(toXoredChars(""));

		lesMessages[14] = decodeChars(toXoredChars(""));

		lesMessages[15] = decodeChars(toXoredChars(""));

		lesMessages[16] = decodeChars(toXoredChars(""));

		lesMessages[17] = decodeChars(toXoredChars(""));

		lesMessages[18] = decodeChars(toXoredChars(""));

		lesMessages[19] = decodeChars(toXoredChars(""));

		msgStrings = lesMessages;

		WDUIManager.initialize();
	}

	}
