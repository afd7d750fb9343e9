package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.TimedOptionPane;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Cette classe correspond à la partie "API Java" propre au langage WLangage dans l'objet "Fenêtre"
 */
public class WDAPIFenetre
{

	public WDAPIFenetre()
	{
		super();
	}

	/**
	 * @WL ouiNon(<Texte>) 
	 * @hide
	 */
	public static WDEntier ouiNon(String vString)
	{
	return new WDEntier(ouiNon(vString, 0));
	}

	/**
	 * @WL ouiNon(<Bouton Défaut>, <Texte>) -> entier moderne
	 * @hide
	 */
	public static WDEntier ouiNon(int nDefaultBtn, String vString)
	{
		// Inversion de l'index du bouton par défaut
		int nDefBtn;
		switch(nDefaultBtn)
		{
			case 0:
				nDefBtn = 1;
				break;
			case 1:
				nDefBtn = 0;
				break;
			default:
				nDefBtn = 0;
				break;
		}
		return new WDEntier(ouiNon(vString,nDefBtn));
	}

	/**
	 * @WL ouiNon(<Bouton Défaut>, <Texte>) -> entier classique.
	 * @hide
	 */
	public static WDEntier ouiNon(boolean compatibilite, String vString)
	{
		int nDefaultBtn = 0;
		if(compatibilite)
		{
			nDefaultBtn = 1;
		}
		return (WDEntier) ouiNon(nDefaultBtn, vString);
	}

	/**
	 * @WL ouiNon(<Texte>,<Tableau Infos Bouton>) 
	 * @hide
	 */
	public static WDEntier ouiNon(String vString, String[] nTableauInfoBoutons)
	{
		StringBuffer sb = new StringBuffer(vString);
		for(int i=0;i<nTableauInfoBoutons.length;i++)
			sb.append("\n").append(nTableauInfoBoutons[i]);
		return new WDEntier(ouiNon(sb.toString(), 0));
	}

	/**
	 * @WL ouiNon(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> entier moderne
	 * @hide
	 */
	public static WDEntier ouiNon(int nDefaultBtn, String vString, String[] nTableauInfoBoutons)
	{
		// Inversion de l'index du bouton par défaut
		int nDefBtn;
		switch(nDefaultBtn)
		{
			case 0:
				nDefBtn = 1;
				break;
			case 1:
				nDefBtn = 0;
				break;
			default:
				nDefBtn = 0;
				break;
		}
		StringBuffer sb = new StringBuffer(vString);
		for(int i=0;i<nTableauInfoBoutons.length;i++)
			sb.append("\n").append(nTableauInfoBoutons[i]);
		return new WDEntier(ouiNon(sb.toString(),nDefBtn));
	}

	/**
	 * @WL ouiNon(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> entier classique.
	 * @hide
	 */
	public static WDEntier ouiNon(boolean compatibilite, String vString, String[] nTableauInfoBoutons)
	{
		int nDefaultBtn = 0;
		if(compatibilite)
		{
			nDefaultBtn = 1;
		}
		return (WDEntier) ouiNon(nDefaultBtn, vString, nTableauInfoBoutons);
	}

	/**
	 * @WL yesNo(<Texte>) 
	 * @hide
	 */
	public static WDEntier yesNo(String vString)
	{
		return ouiNon(vString);
	}

	/**
	 * @WL yesNo(<Bouton Défaut>, <Texte>) -> entier moderne
	 * @hide
	 */
	public static WDEntier yesNo(int nDefaultBtn, String vString)
	{
		return ouiNon(nDefaultBtn,vString);
	}

	/**
	 * @WL yesNo(<Bouton Défaut>, <Texte>) -> entier classique.
	 * @hide
	 */
	public static WDEntier yesNo(boolean compatibilite, String vString)
	{
		return ouiNon(compatibilite,vString);
	}

	/**
	 * @WL yesNo(<Texte>,<Tableau Infos Bouton>) 
	 * @hide
	 */
	public static WDEntier yesNo(String vString, String[] nTableauInfoBoutons)
	{
		return ouiNon(vString,nTableauInfoBoutons);
	}

	/**
	 * @WL yesNo(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> entier moderne
	 * @hide
	 */
	public static WDEntier yesNo(int nDefaultBtn, String vString, String[] nTableauInfoBoutons)
	{
		return ouiNon(nDefaultBtn, vString, nTableauInfoBoutons);
	}

	/**
	 * @WL yesNo(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> entier classique.
	 * @hide
	 */
	public static WDEntier yesNo(boolean compatibilite, String vString, String[] nTableauInfoBoutons)
	{
		return ouiNon(compatibilite, vString,nTableauInfoBoutons);
	}

	/**
	 * @WL okCancel(<Texte>) 
	 * @hide
	 */
	public static WDBooleen okCancel(String vString)
	{
		return okAnnuler(vString);
	}

	/**
	 * @WL okCancel(<Bouton Défaut>, <Texte>) -> classique.
	 * @hide
	 */
	public static WDBooleen okCancel(boolean compatibilite, String vString)
	{
		return okAnnuler(compatibilite,vString);
	}

	/**
	 * @WL okCancel(<Texte>,<Tableau Infos Bouton>) 
	 * @hide
	 */
	public static WDBooleen okCancel(String vString, String[] nTableauInfoBoutons)
	{
		return okAnnuler(vString,nTableauInfoBoutons);
	}

	/**
	 * @WL okCancel(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> classique.
	 * @hide
	 */
	public static WDBooleen okCancel(boolean compatibilite, String vString, String[] nTableauInfoBoutons)
	{
		return okAnnuler(compatibilite, vString,nTableauInfoBoutons);
	}

	/**
	 * @WL okAnnuler(<Texte>) 
	 * @hide
	 */
	public static WDBooleen okAnnuler(String vString)
	{
	return new WDBooleen(okAnnuler(vString, 0));
	}

	/**
	 * @WL okAnnuler(<Bouton Défaut>, <Texte>) -> classique.
	 * @hide
	 */
	public static WDBooleen okAnnuler(boolean compatibilite, String vString)
	{
		int nDefaultBtn = 0;
		if(!compatibilite)
		{
			nDefaultBtn = 1;
		}
		return new WDBooleen(okAnnuler(vString, nDefaultBtn));
	}

	/**
	 * @WL okAnnuler(<Texte>,<Tableau Infos Bouton>) 
	 * @hide
	 */
	public static WDBooleen okAnnuler(String vString, String[] nTableauInfoBoutons)
	{
		StringBuffer sb = new StringBuffer(vString);
		for(int i=0;i<nTableauInfoBoutons.length;i++)
			sb.append("\n").append(nTableauInfoBoutons[i]);
		return new WDBooleen(okAnnuler(sb.toString(), 0));
	}

	/**
	 * @WL okAnnuler(<Bouton Défaut>, <Texte>, <Tableau Infos Bouton>) -> classique.
	 * @hide
	 */
	public static WDBooleen okAnnuler(boolean compatibilite, String vString, String[] nTableauInfoBoutons)
	{
		int nDefaultBtn = 0;
		if(!compatibilite)
		{
			nDefaultBtn = 1;
		}
		StringBuffer sb = new StringBuffer(vString);
		for(int i=0;i<nTableauInfoBoutons.length;i++)
			sb.append("\n").append(nTableauInfoBoutons[i]);
		return new WDBooleen(okAnnuler(sb.toString(), nDefaultBtn));
	}

	/**
	 * @WL info(<Texte>) 
	 * @hide
	 */
	public static void info(String vString)
	{
		afficheInfo(vString);
	}

	/**
	 * @WL info(<Texte>,<Tableau Infos Bouton>) 
	 * @hide
	 */
	public static void info(String vString, String[] nTableauInfoBoutons)
	{
		StringBuffer sb = new StringBuffer(vString);
		for(int i=0;i<nTableauInfoBoutons.length;i++)
			sb.append("\n").append(nTableauInfoBoutons[i]);
		afficheInfo(sb.toString());
	}

	/**
	 * @WL ouvreSoeur(<Fenêtre>) 
	 * @hide
	 */
	public static void ouvreSoeur(WDObjet nomFenetre)
	{
		ouvreSoeur(nomFenetre, null);
	}

	/**
	 * @WL ouvreSoeur(<Fenêtre>,<Tableau Paramètres>) 
	 * @hide
	 */
	public static void ouvreSoeur(WDObjet nomFenetre, WDObjet[] nTableauParametres)
	{
	resolveAndOpen(nomFenetre, 2, nTableauParametres);
	}

	/**
	 * @WL openSister(<Fenêtre>) 
	 * @hide
	 */
	public static void openSister(WDObjet nomFenetre)
	{
		ouvreSoeur(nomFenetre);
	}

	/**
	 * @WL openSister(<Fenêtre>,<Tableau Paramètres>) 
	 * @hide
	 */
	public static void openSister(WDObjet nomFenetre, WDObjet[] nTableauParametres)
	{
		ouvreSoeur(nomFenetre,nTableauParametres);
	}

	/**
	 * @WL ouvre(<Fenêtre>) 
	 * @hide
	 */
	public static WDObjet ouvre(WDObjet nomFenetre)
	{
		return ouvre(nomFenetre, null);
	}

	/**
	 * @WL ouvre(<Fenêtre>,<Tableau Paramètres>) 
	 * @hide
	 */
	public static WDObjet ouvre(WDObjet nomFenetre, WDObjet[] nTableauParametres)
	{
		return resolveAndOpen(nomFenetre, 1, nTableauParametres).getValeurRenvoyee();
	}

	/**
	 * @WL open(<Fenêtre>) 
	 * @hide
	 */
	public static void open(WDObjet nomFenetre)
	{
		ouvre(nomFenetre);
	}

	/**
	 * @WL open(<Fenêtre>,<Tableau Paramètres>) 
	 * @hide
	 */
	public static void open(WDObjet nomFenetre, WDObjet[] nTableauParametres)
	{
		ouvre(nomFenetre,nTableauParametres);
	}

	/**
	 * @WL ferme() 
	 * @hide
	 */
	public static void ferme()
	{
		// On fait un ferme sur la fenêtre en cours s'il y en a une.
		if(WDAppelContexte.getContexte().getFenetreEnCours()!=null) WDAppelContexte.getContexte().getFenetreEnCours().ferme(true, null);
	}

	/**
	 * @WL ferme(<Fenêtre>) 
	 * @hide
	 */
	public static void ferme(WDObjet nomFenetre)
	{
		resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[14]),true, true).ferme(true, null);
	}

	/**
	 * @WL ferme(<Valeur renvoyée>,<Fenêtre>) -> Valeur renvoyée
	 * @hide
	 */
	public static WDObjet ferme(WDObjet nomFenetre, WDObjet valeurRenvoyee)
	{
		WDFenetre fenetre= resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[14]),true, true);
		if (valeurRenvoyee!=null) fenetre.setValeurRenvoyee(valeurRenvoyee);
		else fenetre.setValeurRenvoyee(new WDChaine(""));
		fenetre.ferme(true, null);
		return valeurRenvoyee;
	}

	/**
	 * @WL close() 
	 * @hide
	 */
	public static void close()
	{
		ferme();
	}

	/**
	 * @WL close(<Fenêtre>) 
	 * @hide
	 */
	public static void close(WDObjet nomFenetre)
	{
		ferme(nomFenetre);
	}

	/**
	 * @WL close(<Valeur renvoyée>,<Fenêtre>) -> Valeur renvoyée
	 * @hide
	 */
	public static WDObjet close(WDObjet nomFenetre, WDObjet valeurRenvoyee)
	{
		return ferme(nomFenetre,valeurRenvoyee);
	}

	/**
	 * @WL fenImageFond(<Fenêtre>, <Image ou chaîne représentant le chemin de l'image>, <Mode d'affichage de l'image>) -> succès ?
	 * @hide
	 */
	public static WDBooleen fenImageFond(WDObjet nomFenetre, String cheminImage, int modeAffichageImage)
	{
	WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[28]),true, true);
	return new WDBooleen(fenetre.changerImageFond(cheminImage, modeAffichageImage));
	}

	/**
	 * @WL winBackgroundImage(<Fenêtre>, <Image ou chaîne représentant le chemin de l'image>, <Mode d'affichage de l'image>) -> is a success ?
	 * @hide
	 */
	public static WDBooleen winBackgroundImage(WDObjet nomFenetre, String cheminImage, int modeAffichageImage)
	{
		return fenImageFond(nomFenetre,cheminImage,modeAffichageImage);
	}

	/**
	 * @WL fenIntHaut(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenIntHaut(WDObjet nomFenetre)
	{
		return new WDEntier(resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[4]),true, true).getConteneur().getCompPrincipal().getHeight());
	}

	/**
	 * @WL fenIntHaut() -> entier
	 * @hide
	 */
	public static WDEntier fenIntHaut()
	{
		return fenIntHaut(new WDChaine(""));
	}

	/**
	 * @WL winIntHeight(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winIntHeight(WDObjet nomFenetre)
	{
		return fenIntHaut(nomFenetre);
	}

	/**
	 * @WL winIntHeight() -> entier
	 * @hide
	 */
	public static WDEntier winIntHeight()
	{
		return fenIntHaut();
	}

	/**
	 * @WL fenIntLarg(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenIntLarg(WDObjet nomFenetre)
	{
		return new WDEntier(resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[16]),true, true).getConteneur().getCompPrincipal().getWidth());
	}

	/**
	 * @WL fenIntLarg() -> entier
	 * @hide
	 */
	public static WDEntier fenIntLarg()
	{
		return fenIntLarg(new WDChaine(""));
	}

	/**
	 * @WL winIntWidth(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winIntWidth(WDObjet nomFenetre)
	{
		return fenIntLarg(nomFenetre);
	}

	/**
	 * @WL winIntWidth() -> entier
	 * @hide
	 */
	public static WDEntier winIntWidth()
	{
		return fenIntLarg();
	}

	/**
	 * @WL fenIntPosX(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenIntPosX(WDObjet nomFenetre)
	{
	java.awt.Point point = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[2]),true, true).getConteneur().getCompPrincipal().getLocationOnScreen();
	return new WDEntier((int)point.getX());
	}

	/**
	 * @WL fenIntPosX() -> entier
	 * @hide
	 */
	public static WDEntier fenIntPosX()
	{
		return fenIntPosX(new WDChaine(""));
	}

	/**
	 * @WL winIntXPos(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winIntXPos(WDObjet nomFenetre)
	{
		return fenIntPosX(nomFenetre);
	}

	/**
	 * @WL winIntXPos() -> entier
	 * @hide
	 */
	public static WDEntier winIntXPos()
	{
		return fenIntPosX();
	}

	/**
	 * @WL fenIntPosY(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenIntPosY(WDObjet nomFenetre)
	{
	java.awt.Point point = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[30]),true, true).getConteneur().getCompPrincipal().getLocationOnScreen();
	return new WDEntier((int)point.getY());
	}

	/**
	 * @WL fenIntPosY() -> entier
	 * @hide
	 */
	public static WDEntier fenIntPosY()
	{
		return fenIntPosY(new WDChaine(""));
	}

	/**
	 * @WL winIntYPos(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winIntYPos(WDObjet nomFenetre)
	{
		return fenIntPosY(nomFenetre);
	}

	/**
	 * @WL winIntYPos() -> entier
	 * @hide
	 */
	public static WDEntier winIntYPos()
	{
		return fenIntPosY();
	}

	/**
	 * @WL fenExtHaut(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenExtHaut(WDObjet nomFenetre)
	{
		return new WDEntier(resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[29]),true, true).getFenetre().getHeight());
	}

	/**
	 * @WL fenExtHaut() -> entier
	 * @hide
	 */
	public static WDEntier fenExtHaut()
	{
		return fenExtHaut(new WDChaine(""));
	}

	/**
	 * @WL winOutHeight(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winOutHeight(WDObjet nomFenetre)
	{
		return fenExtHaut(nomFenetre);
	}

	/**
	 * @WL winOutHeight() -> entier
	 * @hide
	 */
	public static WDEntier winOutHeight()
	{
		return fenExtHaut();
	}

	/**
	 * @WL fenExtLarg(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenExtLarg(WDObjet nomFenetre)
	{
		return new WDEntier(resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[3]),true, true).getFenetre().getWidth());
	}

	/**
	 * @WL fenExtLarg() -> entier
	 * @hide
	 */
	public static WDEntier fenExtLarg()
	{
		return fenExtLarg(new WDChaine(""));
	}

	/**
	 * @WL winOutWidth(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winOutWidth(WDObjet nomFenetre)
	{
		return fenExtLarg(nomFenetre);
	}

	/**
	 * @WL winOutWidth() -> entier
	 * @hide
	 */
	public static WDEntier winOutWidth()
	{
		return fenExtLarg();
	}

	/**
	 * @WL fenExtPosX(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenExtPosX(WDObjet nomFenetre)
	{
	java.awt.Point point = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[15]),true, true).getFenetre().getLocationOnScreen();
	return new WDEntier((int)point.getX());
	}

	/**
	 * @WL fenExtPosX() -> entier
	 * @hide
	 */
	public static WDEntier fenExtPosX()
	{
		return fenExtPosX(new WDChaine(""));
	}

	/**
	 * @WL winOutXPos(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winOutXPos(WDObjet nomFenetre)
	{
		return fenExtPosX(nomFenetre);
	}

	/**
	 * @WL winOutXPos() -> entier
	 * @hide
	 */
	public static WDEntier winOutXPos()
	{
		return fenExtPosX();
	}

	/**
	 * @WL fenExtPosY(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenExtPosY(WDObjet nomFenetre)
	{
	java.awt.Point point = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[25]),true, true).getFenetre().getLocationOnScreen();
	return new WDEntier((int)point.getY());
	}

	/**
	 * @WL fenExtPosY() -> entier
	 * @hide
	 */
	public static WDEntier fenExtPosY()
	{
		return fenExtPosY(new WDChaine(""));
	}

	/**
	 * @WL winOutYPos(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winOutYPos(WDObjet nomFenetre)
	{
		return fenExtPosY(nomFenetre);
	}

	/**
	 * @WL winOutYPos() -> entier
	 * @hide
	 */
	public static WDEntier winOutYPos()
	{
		return fenExtPosY();
	}

	/**
	 * @WL fenRepeint() 
	 * @hide
	 */
	public static void fenRepeint()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if(fenetre!=null) fenetre.getConteneur().getCompPrincipal().repaint();
	}

	/**
	 * @WL fenRepeint(<Fenêtre>) 
	 * @hide
	 */
	public static void fenRepeint(WDObjet nomFenetre)
	{
		resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[19]),true, true).getConteneur().getCompPrincipal().repaint();
	}

	/**
	 * @WL winRedraw() 
	 * @hide
	 */
	public static void winRedraw()
	{
		fenRepeint();
	}

	/**
	 * @WL winRedraw(<Fenêtre>) 
	 * @hide
	 */
	public static void winRedraw(WDObjet nomFenetre)
	{
		fenRepeint(nomFenetre);
	}

	/**
	 * @WL iconise() 
	 * @hide
	 */
	public static void iconise()
	{
		iconise(WDAppelContexte.getContexte().getFenetreEnCours());
	}

	/**
	 * @WL iconise(<Fenêtre>) 
	 * @hide
	 */
	public static void iconise(WDObjet nomFenetre)
	{
		WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[27]),true, true);
		if(fenetre!=null) fenetre.iconise();
	}

	/**
	 * @WL iconize(<Fenêtre>) 
	 * @hide
	 */
	public static void iconize(WDObjet nomFenetre)
	{
		iconise(nomFenetre);
	}

	/**
	 * @WL iconize() 
	 * @hide
	 */
	public static void iconize()
	{
		iconise();
	}

	/**
	 * @WL maximise(<Fenêtre>) 
	 * @hide
	 */
	public static void maximise(WDObjet nomFenetre)
	{
		WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[31]),true, true);
		if(fenetre!=null) fenetre.maximise();
	}

	/**
	 * @WL maximise() 
	 * @hide
	 */
	public static void maximise()
	{
		maximise(WDAppelContexte.getContexte().getFenetreEnCours());
	}

	/**
	 * @WL maximize(<Fenêtre>) 
	 * @hide
	 */
	public static void maximize(WDObjet nomFenetre)
	{
		maximise(nomFenetre);
	}

	/**
	 * @WL maximize() 
	 * @hide
	 */
	public static void maximize()
	{
		maximise();
	}

	/**
	 * @WL restaure(<Fenêtre>) 
	 * @hide
	 */
	public static void restaure(WDObjet nomFenetre)
	{
		WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[18]),true, true);
		if(fenetre!=null) fenetre.restaure();
	}

	/**
	 * @WL restaure() 
	 * @hide
	 */
	public static void restaure()
	{
		restaure(WDAppelContexte.getContexte().getFenetreEnCours());
	}

	/**
	 * @WL restore(<Fenêtre>) 
	 * @hide
	 */
	public static void restore(WDObjet nomFenetre)
	{
		restaure(nomFenetre);
	}

	/**
	 * @WL restore() 
	 * @hide
	 */
	public static void restore()
	{
		restaure();
	}

	/**
	 * @WL nombreFenetre() -> entier
	 * @hide
	 */
	public static WDEntier nombreFenetre()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if(fenetre!=null) return new WDEntier(fenetre.getNbFenetreOuverte());
		return new WDEntier(0);
	}

	/**
	 * @WL windowsCount() -> entier
	 * @hide
	 */
	public static WDEntier windowsCount()
	{
		return nombreFenetre();
	}

	/**
	 * @WL raz(<Type>) 
	 * @hide
	 */
	public static void raz(boolean vTypeRaz)
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if(fenetre!=null) fenetre.getConteneur().raz(!vTypeRaz);
	}

	/**
	 * @WL raz(<Type>) 
	 * @hide
	 */
	public static void raz()
	{
		raz(false);
	}

	/**
	 * @WL reset(<Type>) 
	 * @hide
	 */
	public static void reset(boolean vTypeRaz)
	{
		raz(vTypeRaz);
	}

	/**
	 * @WL reset(<Type>) 
	 * @hide
	 */
	public static void reset()
	{
		raz();
	}

	/**
	 * @WL fenTaille(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier fenTaille(WDObjet nomFenetre)
	{
	WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[24]),true, true);
	if((fenetre==null)||fenetre.estApplet())return new WDEntier(0);
	if(((JFrame)fenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH)
		{
				return new WDEntier(2);
		}
		else if(((JFrame)fenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED)
		{
				return new WDEntier(1);
		}
		return new WDEntier(0);
	}

	/**
	 * @WL fenTaille() -> entier
	 * @hide
	 */
	public static WDEntier fenTaille()
	{
		return fenTaille(new WDChaine(""));
	}

	/**
	 * @WL fenTaille(<Fenêtre>,<Mode>) -> entier
	 * @hide
	 */
	public static WDEntier fenTaille(WDObjet nomFenetre, int modeMaximisation)
	{
		WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[24]),true, true);
		if((fenetre==null)||fenetre.estApplet())return new WDEntier(0);
		int ouverture=0;
		if(((JFrame)fenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH)
		{
				ouverture=2;
		}
		else if(((JFrame)fenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED)
		{
				ouverture=1;
		}
		switch (modeMaximisation)
		{
			case 0:										((JFrame)fenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
																break;
			case 1:										((JFrame)fenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
																break;
			case 2:										fenetre.maximise();
																break;
		}
		return new WDEntier(ouverture);
	}

	/**
	 * @WL fenTaille(<Fenêtre>,<Largeur>,<Hauteur>) 
	 * @hide
	 */
	public static void fenTaille(WDObjet nomFenetre, int largeur, int hauteur)
	{
	WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[24]),true, true);
	if((fenetre==null)||fenetre.estApplet())return;
	JFrame frame = (JFrame)fenetre.getFenetre();
	if (largeur==-1) largeur=frame.getWidth();
	if (hauteur==-1) hauteur=frame.getHeight();
	frame.setSize(new Dimension(largeur,hauteur));
	fenetre.getConteneur().getPanel().repaint();
	}

	/**
	 * @WL fenTaille(<Fenêtre>,<X>,<Y>,<Largeur>,<Hauteur>) 
	 * @hide
	 */
	public static void fenTaille(WDObjet nomFenetre, int x, int y, int largeur, int hauteur)
	{
	WDFenetre fenetre = resolveWindow(nomFenetre, WDMSG.getMessage(encodedStrings[24]),true, true);
	if((fenetre==null)||fenetre.estApplet())return;
	JFrame frame = (JFrame)fenetre.getFenetre();
	if (largeur==-1) largeur=frame.getWidth();
	if (hauteur==-1) hauteur=frame.getHeight();
	if (x==-1) x=frame.getX();
	if (y==-1) y=frame.getY();
	frame.setBounds(x, y, largeur, hauteur);
	fenetre.getConteneur().getPanel().repaint();
	}

	/**
	 * @WL winSize(<Fenêtre>) -> entier
	 * @hide
	 */
	public static WDEntier winSize(WDObjet nomFenetre)
	{
		return fenTaille(nomFenetre);
	}

	/**
	 * @WL winSize() -> entier
	 * @hide
	 */
	public static WDEntier winSize()
	{
		return fenTaille();
	}

	/**
	 * @WL winSizenTaille(<Fenêtre>,<Mode>) -> entier
	 * @hide
	 */
	public static WDEntier winSizenTaille(WDObjet nomFenetre, int modeMaximisation)
	{
		return fenTaille(nomFenetre,modeMaximisation);
	}

	/**
	 * @WL winSize(<Fenêtre>,<Largeur>,<Hauteur>) 
	 * @hide
	 */
	public static void winSize(WDObjet nomFenetre, int largeur, int hauteur)
	{
		fenTaille(nomFenetre,largeur,hauteur);
	}

	/**
	 * @WL winSize(<Fenêtre>,<X>,<Y>,<Largeur>,<Hauteur>) 
	 * @hide
	 */
	public static void winSize(WDObjet nomFenetre, int x, int y, int largeur, int hauteur)
	{
		fenTaille(nomFenetre,x,y,largeur,hauteur);
	}

	/**
	 * @WL titreEnCours(<Titre>) 
	 * @hide
	 */
	public static void titreEnCours(String vString)
	{
	WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
	if(fenetre!=null)
	    fenetre.setTitle(vString);
	}

	/**
	 * @WL titreSuivant(<Titre>) 
	 * @hide
	 */
	public static void titreSuivant(String vString)
	{
		WDFenetre.setTitreSuivant(vString);
	}

	/**
	 * @WL fenEnCours() -> chaîne
	 * @hide
	 */
	public static WDChaine fenEnCours()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreFocus();
		if(fenetre!=null) return new WDChaine(fenetre._getNom().toUpperCase());
		return new WDChaine();
	}

	/**
	 * @WL fenEnExecution() -> chaîne
	 * @hide
	 */
	public static WDChaine fenEnExecution()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if(fenetre!=null) return fenetre.getNom();
		return new WDChaine();
	}

	/**
	 * @WL ouvreFille(<Fenêtre>,<Tableau Paramètres>) 
	 * @hide
	 */
	public static void ouvreFille(WDObjet objet, WDObjet[] tableauParametres)
	{
		resolveAndOpen(objet, 4, tableauParametres);
	}

	/**
	 * @WL ouvreFille(<Fenêtre>) 
	 * @hide
	 */
	public static void ouvreFille(WDObjet objet)
	{
		ouvreFille(objet, null);
	}

	/**
	 * @WL fenChangeAlias(<Fenêtre>,<Alias>) -> succès ?
	 * @hide
	 */
	public static WDBooleen fenChangeAlias(WDObjet fenetre, String nomAlias)
	{
		WDFenetre ptrFen = resolveWindow(fenetre, WDMSG.getMessage(encodedStrings[17]),true, true);
		return new WDBooleen(ptrFen.modifAliasFenetre(nomAlias, true));
	}

	/**
	 * @WL fenEffetInactif(<Fenêtre ou Présente>, <Taux ou Option analyse GFI>) -> ancienne valeur.
	 * @hide
	 */
	public static WDBooleen fenEffetInactif(WDObjet fenetre,WDObjet activer)
	{
		if(fenetre.isBooleen())
		{
			boolean ancienValeur=WDFenetre.getGFIFenProjet();
			WDFenetre.setGFIFenProjet(fenetre.getBoolean(),activer.getInt());
			return new WDBooleen(ancienValeur);
		}

		WDFenetre ptrWdFenetre =  resolveWindow(fenetre, WDMSG.getMessage(encodedStrings[0]),true,true);
		boolean ancienGFI=ptrWdFenetre.getGFI();
		ptrWdFenetre.setGFI(activer.getBoolean());
		return new WDBooleen(ancienGFI);
	}

	/**
	 * @WL fenEffetInactif(<Présente>) -> ancienne valeur.
	 * @hide
	 */
	public static WDBooleen fenEffetInactif(WDObjet fenetre)
	{
		return fenEffetInactif(new WDBooleen(fenetre),new WDEntier(25));
	}

	/**
	 * @WL fenActiveGFI(<Fenêtre>,<Analyse de la fenêtre>) -> ancienne valeur.
	 * @hide
	 */
	public static WDBooleen fenActiveGFI(WDObjet fenetre,boolean activerGFI)
	{
		WDFenetre ptrWdFenetre =  resolveWindow(fenetre, WDMSG.getMessage(encodedStrings[1]),true,true);
		boolean ancienGFI=ptrWdFenetre.getGFI();
		ptrWdFenetre.setGFI(activerGFI);
		return new WDBooleen(ancienGFI);
	}

	/**
	 * @WL fenActiveGFI(<Analyse des fenêtres>) -> ancienne valeur.
	 * @hide
	 */
	public static WDBooleen fenActiveGFI(boolean activerGFI)
	{
		boolean ancienGFI=WDFenetre.getGFIFenProjet();
		WDFenetre.setGFIFenProjet(activerGFI,WDFenetre.getTauxGrisageGFI());
		return new WDBooleen(ancienGFI);
	}

	/**
	 * @WL fenTauxGFI(<Taux de grisage>) -> entier.
	 * @hide
	 */
	public static WDEntier fenTauxGFI(int taux)
	{
		int ancienTaux=WDFenetre.getTauxGrisageGFI();
		WDFenetre.setTauxGrisageGFI(taux);
		return new WDEntier(ancienTaux);
	}

	/**
	 * @WL fenTauxGFI() -> entier.
	 * @hide
	 */
	public static WDEntier fenTauxGFI()
	{
		int ancienTaux=WDFenetre.getTauxGrisageGFI();
		return new WDEntier(ancienTaux);
	}

	/**
	 * @WL fenEtat(<Fenêtre ou type d'état>) -> entier
	 * @hide
	 */
	public static WDEntier fenEtat(WDObjet fenetre, WDObjet typeEtat)
	{
		WDFenetre ptrWdFenetre=resolveWindow(fenetre,WDMSG.getMessage(encodedStrings[5]),true,true);

		if (typeEtat.opEgal(Character.toString('\u0001')))
		{
			if(ptrWdFenetre.getFenetre()!=null)ptrWdFenetre.getFenetre().toFront();
		}
		else switch (typeEtat.getInt())
		{
			case 0 :
			case 1 :
			case 4 :
			case 16384 :
				if(ptrWdFenetre.getFenetre()!=null && !ptrWdFenetre.getFenetre().isVisible())ptrWdFenetre.getFenetre().setVisible(true);
				ptrWdFenetre.setEtat(typeEtat.getInt());
				break;
			case 2 :
			case 16 :
				ptrWdFenetre.setEtat(typeEtat.getInt());
				break;
			case 8 :
				ptrWdFenetre.ferme(true,null);
				break;
			case 2048 :
				ptrWdFenetre.setEtat(0);
				if(ptrWdFenetre.getFenetre()!=null)ptrWdFenetre.getFenetre().toFront();
				break;
		}
		if(!ptrWdFenetre.estOuverte()) return (new WDEntier(8));
		return ptrWdFenetre.getEtat();
	}
    
	/**
	 * @WL fenEtat(<Fenêtre ou type d'état>) -> entier
   * @hide
	 */
  public static WDEntier fenEtat(WDObjet fenetre)
  {
    if (fenetre.isFenetre() && !((WDFenetre) fenetre).estOuverte())
      return (new WDEntier(8));

    if ((fenetre.isEntier())
        || (fenetre.opEgal(Character.toString('\u0001'))))
      return fenEtat(new WDChaine(""), fenetre);

    WDFenetre ptrWdFenetre = null;
    try
    {
      ptrWdFenetre = resolveWindow(fenetre,WDMSG.getMessage(encodedStrings[5]),true,false);
    }
    catch (WDException e)
    {
      return (new WDEntier(8));
    }
    
    if(!ptrWdFenetre.estOuverte()) return (new WDEntier(8));
    return ptrWdFenetre.getEtat();
  }
    
	/**
	 * @WL fenEtat() -> objet
	 * @hide
	 */
	public static WDObjet fenEtat()
	{
		return fenEtat(new WDChaine(""));
	}

	/*-------------------------------------------------------------------------*/
	/*----- Méthodes privées -----*/

	/**
	 * Résolution de la fenêtre depuis l'objet faisant référence à cette dernière
	 * puis appel de la méthode de son ouverture de fenêtre.
	 * 
	 * @param windowRef
	 *          Objet faisant référence à la fenêtre à ouvrir
	 * @param openMode
	 *          Mode d'ouverture.
	 * @param params
	 *          Tableau de paramètres optionnels à passer à la fenêtre ouverte.
	 * @return frame Fenêtre ouverte
	 */
	private static WDFenetre resolveAndOpen(WDObjet windowRef, int openMode, WDObjet[] params)
	{
		String[] repartitionNomFenetre;

		WDFenetre frame;

		if(windowRef.isFenetre()) frame= ((WDFenetre)windowRef).ouvre(openMode, params);
		else {
		  boolean baliseDependant=false;
		  boolean baliseGestionTaille=false;
		  String nomDependant="";
		  int index = -1;
		  int taille = -1;
		  String nomFenetre = "";
		  String nomFenetreAtAlias = windowRef.getValeur().getString();

		  int index1 = nomFenetreAtAlias.indexOf((char)5);
		  int index2 = nomFenetreAtAlias.indexOf((char)1);

		  if(index1!=-1) {
		    baliseDependant=true;
		  }

		  if(index2!=-1) {
		    baliseGestionTaille=true;
		    if(index2<index1 || index1==-1) {
		      index1=index2;
		    }
		  }

		  // Le nom est coupé à la première balise trouvée
		  if(index1!=-1) {
		    nomFenetreAtAlias = nomFenetreAtAlias.substring(0,index1);
		  }

		  if((nomFenetreAtAlias.indexOf(',') == -1) && (nomFenetreAtAlias.indexOf('=')==-1)) {
		    nomFenetre = nomFenetreAtAlias;
		  }
		  else {
		    String[] Liste = nomFenetreAtAlias.split("");

		    if((Liste!=null)&&(Liste.length>0)) {
		      nomFenetre = Liste[0].trim();

		      if(nomFenetre.indexOf('=')!=-1) {
		        repartitionNomFenetre = nomFenetre.split("");

		        if((repartitionNomFenetre!=null)&&(repartitionNomFenetre.length>1)) {
		          nomDependant = repartitionNomFenetre[0].trim();
		          nomFenetre = repartitionNomFenetre[1].trim();
		        }
		      }

		      if(Liste.length>1) {
		        String taillemem = Liste[1].trim();

		        try {
		          taille = Integer.parseInt(taillemem);
		        } catch(NumberFormatException e) {
		          taille = 0;
		        }

		        if(Liste.length>2) {
		          taillemem = Liste[2].trim();
		          try {
		            index = Integer.parseInt(taillemem);
		          } catch(NumberFormatException e) {
		            index = 0;
		          }
		        }
		        else index = 0;

		      }
		    }

		  }

		  WDFenetre fenetrePare = resolveWindow(new WDChaine(nomFenetre), WDMSG.getMessage(encodedStrings[26]), false, false);
		  if(nomFenetreAtAlias.equalsIgnoreCase(nomFenetre))
		    return fenetrePare.ouvre(openMode, params);
		  frame = fenetrePare.ouvre(openMode, nomDependant, index, taille, baliseDependant, baliseGestionTaille, params);
		}
		return frame;
	}

	/**
	 * Construit une popup Oui/Non avec le message fourni
	 * @param message
	 *          Message à afficher dans le popup (notamment utilisé pour les liens)
	 * @param defaultBtn
	 *          index du bouton par défaut
	 * @return 1=Oui 0=Non
	 */
	private static int ouiNon(String message,int defaultBtn)
	{
	 final Object[] options = { WDMSG.getFormattedMessageD(encodedStrings[22]), WDMSG.getFormattedMessageD(encodedStrings[23]) };
	 int choix=0;
	 WDFenetre wdFenetre=WDAppelContexte.getContexte().getFenetreEnCours();
	 TimedOptionPane optionPane=new TimedOptionPane(message, 2, 0, options, options[defaultBtn], wdFenetre);
	 optionPane.show();
	 switch(optionPane.getSelectedIndex())
	 	{
	 		case 0 : choix=1;
	 						 break;
	 		case 1 : choix=0;
	 						 break;
	 	}
	 return choix;
	}

	/**
	 * Construit une popup OK/Annuler avec le message fourni
	 * @param message
	 *          Message à afficher dans le popup (notamment utilisé pour les liens)
	 * @param defaultBtn
	 *          index du bouton par défaut
	 * @return true=OK false=Annuler
	 */
	private static boolean okAnnuler(String message,int defaultBtn)
	{
	 final Object[] options = { WDMSG.getFormattedMessageD(encodedStrings[20]), WDMSG.getFormattedMessageD(encodedStrings[21]) };
	 boolean choix=false;
	 WDFenetre wdFenetre=WDAppelContexte.getContexte().getFenetreEnCours();
	 TimedOptionPane optionPane=new TimedOptionPane(message, 2, 0, options, options[defaultBtn], wdFenetre);
	 optionPane.show();
	 switch(optionPane.getSelectedIndex())
	 	{
	 		case 0 : choix=true;
	 						 break;
	 		case 1 : choix=false;
	 						 break;
	 	}
	 return choix;
	}
	private static void afficheInfo(String message)
	{
	 WDFenetre wdFenetre=WDAppelContexte.getContexte().getFenetreEnCours();
	 TimedOptionPane optionPane=new TimedOptionPane(message, 1, wdFenetre);
	 optionPane.show();
	}

	/**
	 * Résout la <b>WDFenetre</b> désignée par l'objet et lance une erreur
	 * si elle est introuvable ou, si demandé, non ouverte.
	 * 
	 * @param obj
	 *          Objet faisant référence à la fenêtre
	 * @param typeMessage
	 *          Libellé de l'opération utilisé dans le message d'erreur
	 * @return la fenêtre trouvée
	 * @throws WDException
	 */
	private static WDFenetre resolveWindow(WDObjet obj, String typeMessage, boolean verifOuverture, boolean lanceErreur) {
		WDFenetre fenetre = null;
		if(obj==null)obj=new WDChaine("");
		if(obj.isFenetre())fenetre = (WDFenetre)obj;
		else if(obj.isObjetAPCode()){
			WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
			if(projet!=null)fenetre = projet.getFenetre(obj.getValeur().getString(), verifOuverture);
			if(fenetre==null) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6], typeMessage)
						+ "\n" + WDMSG.getMessageWithOneArg(encodedStrings[7], obj.getNom().getString()));
			}}
		else if(obj.isChaine()) {
			if(obj.getString().equals(""))fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
			else fenetre = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(obj.getString(), verifOuverture);
			if(fenetre==null) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6], typeMessage)
						+ "\n" + WDMSG.getMessageWithOneArg(encodedStrings[8], obj.getString())
						+ "\n" + encodedStrings[10]
								+ WDMSG.getMessageWithOneArg(encodedStrings[13], obj.getString()));
			}}
		else
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6], typeMessage)
					+ "\n" + WDMSG.getMessageWithOneArg(encodedStrings[12], "")
					+ "\n" + WDMSG.getMessageWithTwoArgs(encodedStrings[11], obj.getNomType(), WDMSG.getFormattedMessageC(encodedStrings[9])));
		if(lanceErreur && !fenetre.estOuverte()) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6], typeMessage)
					+ "\n" + WDMSG.getMessageWithOneArg(encodedStrings[7], obj.getString()));
		}
		return fenetre;
	}

    /*-------------------------------------------------------------------------*/

	private static final int FIRST_INDEX = 0;
	private static final int SECOND_INDEX = 1;

	/*-------------------------------------------------------------------------*/

	 private static String[] encodedStrings = new String[]{
		 xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))
		 , xorToString(toXorChars(""))};

	private static char[] toXorChars(String toXor)
	{
		char[] caractere = toXor.toCharArray();
		if(caractere.length<2) caractere[FIRST_INDEX]^=' ';
		return caractere;
	}

	private static String xorToString(char[] toConvert)
	{
		int x = toConvert.length;
		for(int i=0;x > i;i++) {
			switch(i%5) {
				case 0:toConvert[i] = (char)(toConvert[i] ^ '{');
							 break;
				case 1:toConvert[i] = (char)(toConvert[i] ^ 'q');
							 break;
				case 2:toConvert[i] = (char)(toConvert[i] ^ '*');
							 break;
				case 3:toConvert[i] = (char)(toConvert[i] ^ 'U');
							 break;
				default:toConvert[i] = (char)(toConvert[i] ^ ' ');
							 break;
			}}
		return new String(toConvert).intern();
	}
}
