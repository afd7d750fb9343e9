package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * API contenant des fonctions de manipulation et d'exploitation de menu.
 * @api
 */
public class WDAPIMenu {

	private static String[] strings=new String[]{		
						xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
					xorToString(xorToChars("")), //$NON-NLS-1$
	};				



	/**
	 * @wd Permet de marquer une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu à marquer
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @api
	 */
	public static void menuMarque(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[3]));
		if (fenetre!=null)
			findOptionMenu(wdParamNom, WDMSG.getMessage(strings[3]), fenetre).setCochee(true);
	}
	public static void menuMarque(WDObjet wdParamNom) {
		menuMarque(new WDChaine(""), wdParamNom);
	}
	public static void menuMark(WDObjet wdParamFenID, WDObjet wdParamNom) {
		menuMarque(wdParamFenID, wdParamNom);
	}
	public static void menuMark(WDObjet wdParamNom) {
		menuMarque(wdParamNom);
	}

	/**
	 * @wd Permet de décocher une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu à décocher
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @api
	 */
	public static void menuDemarque(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[17]));
		if (fenetre!=null)
			findOptionMenu(wdParamNom, WDMSG.getMessage(strings[17]), fenetre).setCochee(false);
	}
	public static void menuDemarque(WDObjet wdParamNom) {
		menuDemarque(new WDChaine(""), wdParamNom);
	}
	public static void menuUnMark(WDObjet wdParamFenID, WDObjet wdParamNom) {
		menuDemarque(wdParamFenID, wdParamNom);
	}
	public static void menuUnMark(WDObjet wdParamNom) {
		menuDemarque(wdParamNom);
	}

	/**
	 * @wd Permet de connaître l'état d'une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @return wdretour Un numérique contenant l'état de l'option de menu
	 * 
	 * @api
	 */
	public static WDEntier menuEtat(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDEntier wdretour=new WDEntier(0);
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[0]));
		if (fenetre!=null)
			wdretour=findOptionMenu(wdParamNom, WDMSG.getMessage(strings[0]), fenetre).getEtat();
		return wdretour;
	}
	public static WDEntier menuEtat(WDObjet wdParamNom) {
		return menuEtat(new WDChaine(""), wdParamNom);
	}
	public static WDEntier MenuStatus(WDObjet wdParamFenID, WDObjet wdParamNom) {
		return menuEtat(wdParamFenID, wdParamNom);
	}
	public static WDEntier MenuStatus(WDObjet wdParamNom) {
		return menuEtat(wdParamNom);
	}

	/**
	 * @wd Permet de rendre invisible une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @api
	 */
	public static void menuInvisible(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[1]));
		if (fenetre!=null)
			findOptionMenu(wdParamNom, WDMSG.getMessage(strings[1]), fenetre).setVisible(false);
	}
	public static void menuInvisible(WDObjet wdParamNom) {
		menuInvisible(new WDChaine(""), wdParamNom);
	}

	/**
	 * @wd Permet de savoir si une option de menu est cochée.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @return wdretour Un booléen indiquant si l'option est cochée (Vrai si l'option est cochée, Faux sinon)
	 * 
	 * @api
	 */
	public static WDBooleen menuMarquage(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDBooleen wdretour=new WDBooleen(false);
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[2]));
		if (fenetre!=null)
			wdretour=findOptionMenu(wdParamNom, WDMSG.getMessage(strings[2]), fenetre).getCochee();
		return wdretour;
	}
	public static WDBooleen menuMarquage(WDObjet wdParamNom) {
		return menuMarquage(new WDChaine(""), wdParamNom);
	}
	public static WDBooleen menuIsMarked(WDObjet wdParamFenID, WDObjet wdParamNom) {
		return menuMarquage(wdParamFenID, wdParamNom);
	}
	public static WDBooleen menuIsMarked(WDObjet wdParamNom) {
		return menuMarquage(wdParamNom);
	}

	/**
	 * @wd Permet d'activer une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu à activer
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @api
	 */
	public static void menuSelectPlus(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[7]));
		if (fenetre!=null)
			findOptionMenu(wdParamNom, WDMSG.getMessage(strings[7]), fenetre).setEtat(0);
	}
	public static void menuSelectPlus(WDObjet wdParamNom) {
		menuSelectPlus(new WDChaine(""), wdParamNom);
	}

	/**
	 * @wd Permet de désactiver une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu à désactiver
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @api
	 */
	public static void menuSelectMoins(WDObjet wdParamFenID, WDObjet wdParamNom) {
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[15]));
		if (fenetre!=null)
			findOptionMenu(wdParamNom, WDMSG.getMessage(strings[15]), fenetre).setEtat(4);
	}
	public static void menuSelectMoins(WDObjet wdParamNom) {
		menuSelectMoins(new WDChaine(""), wdParamNom);
	}
	public static void menuSelectMinus(WDObjet wdParamFenID, WDObjet wdParamNom) {
		menuSelectMoins(wdParamFenID, wdParamNom);
	}
	public static void menuSelectMinus(WDObjet wdParamNom) {
		menuSelectMoins(wdParamNom);
	}

	/**
	 * @wd Permet de connaître et de modifier le libellé d'une option de menu.
	 * 
	 * 
	 * @param wdParamNom
	 * @wd_desc Nom de l'option de menu à manipuler
	 * 
	 * @param wdParamFenID
	 * @wd_desc Identifiant de la fenêtre qui contient le menu, si omis la fenêtre en cours est utilisée
	 * 
	 * @param wdParamLibelle
	 * @wd_desc Nouveau libellé de l'option de menu
	 * 
	 * @return wdretour Une chaîne contenant le libellé de l'option avant modification
	 */
	public static WDChaine menuLibelle(WDObjet wdParamFenID, WDObjet wdParamNom) {
		if (wdParamNom.isOptionMenu() || wdParamNom.isNumerique())
		{
			WDChaine wdretour=new WDChaine("");
			WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[16]));
			if (fenetre!=null)
				wdretour=findOptionMenu(wdParamNom, WDMSG.getMessage(strings[16]), fenetre).getLibelle();
			return wdretour;
		}
		else
			return menuLibelle(wdParamFenID, wdParamNom.getString());
	}
	public static WDChaine menuLibelle(WDObjet wdParamNom) {
		return menuLibelle(new WDChaine(""), wdParamNom);
	}
	public static WDChaine menuLibelle(WDObjet wdParamFenID, WDObjet wdParamNom, String wdParamLibelle) {
		WDChaine wdretour=new WDChaine("");
		WDFenetre fenetre=findMenuWindow(wdParamFenID, WDMSG.getMessage(strings[16]));
		if (fenetre!=null)
		{
			WDOptionMenu menuoptionWDObjet=findOptionMenu(wdParamNom, WDMSG.getMessage(strings[16]), fenetre);
			wdretour=menuoptionWDObjet.getLibelle();
			menuoptionWDObjet.setLibelle(wdParamLibelle);
		}
		return wdretour;
	}
	public static WDChaine menuLibelle(WDObjet wdParamNom, String wdParamLibelle) {
		return menuLibelle(new WDChaine(""), wdParamNom, wdParamLibelle);
	}
	public static WDChaine menuLabel(WDObjet wdParamFenID, WDObjet wdParamNom) {
		return menuLibelle(wdParamFenID, wdParamNom);
	}
	public static WDChaine menuLabel(WDObjet wdParamNom) {
		return menuLibelle(wdParamNom);
	}
	public static WDChaine menuLabel(WDObjet wdParamFenID, WDObjet wdParamNom, String wdParamLibelle) {
		return menuLibelle(wdParamFenID, wdParamNom, wdParamLibelle);
	}
	public static WDChaine menuLabel(WDObjet wdParamNom, String wdParamLibelle) {
		return menuLibelle(wdParamNom, wdParamLibelle);
	}

	/**
	 * @wd Permet de connaître le nom du champ associé à un menu contextuel.
	 * 
	 * @return wdretour Nom de champ 
	 */
	public static WDChaine champContextuel() {
		String valeur="";
		if (WDAppelContexte.getContexte()!=null)
		{
			WDComponentBase objetEnCours=WDAppelContexte.getContexte().getObjetEnCours();
			if (objetEnCours!=null && objetEnCours.isOptionMenu() 
					&& (((WDOptionMenu)objetEnCours).getMenuOption()!=null))
				valeur=((WDOptionMenu)objetEnCours).getMenuOption().getNomChampOuverture();
		}
		return new WDChaine(valeur);
	}
	public static WDChaine popupField() {
		return champContextuel();
	}

	private static WDFenetre findMenuWindow(WDObjet fenetre, String apiName)
	{
		WDFenetre fen=null;

		if (fenetre==null)
			fenetre=new WDChaine("");

		if (fenetre.isFenetre())
			fen=(WDFenetre)fenetre;
		else 
		{
			if (fenetre.isObjetAPCode())
			{
				String msg1=WDMSG.formatMessage(strings[5],apiName)+"\n" //$NON-NLS-1$
							+WDMSG.formatMessage(strings[11],fenetre.getNom().getString()); 
				WDAPIJava.reportError(msg1);
			}


			if (fenetre.isChaine())
			{
				String nom=fenetre.getString();
				if (nom.equals(""))
					fen=WDAppelContexte.getContexte().getFenetreEnCours();
				else
					fen=WDAppelContexte.getContexte().getProjetEnCours().getFenetre(nom);
				if (fen==null)
				{
					String msg2=WDMSG.formatMessage(strings[5], apiName)+"\n" //$NON-NLS-1$
						+WDMSG.formatMessage(strings[13],fenetre.getString())+"\n" //$NON-NLS-1$
						+strings[14] //$NON-NLS-1$
						+WDMSG.formatMessage(strings[8],fenetre.getString()); 
					WDAPIJava.reportError(msg2);
				}
				return fen;
			}
			else
			{
				String msg3=WDMSG.formatMessage(strings[5],apiName)+"\n" //$NON-NLS-1$
							+WDMSG.formatMessage(strings[10],"")+"\n" //$NON-NLS-1$
							+WDMSG.formatMessage(strings[12],fenetre.getNomType(), WDMSG.getDetailMessage(strings[9])); 
				WDAPIJava.reportError(msg3);
			}
		}
		return fen;
	}
	
	private static WDOptionMenu findOptionMenu(WDObjet num,  String apiName, WDFenetre fenetre)
	{
		if (num==null)
			num=new WDChaine("");

		WDOptionMenu ret=null;
		
		if (num.isOptionMenu() || num.isNumerique())
		{
			int n=(int)num.getInt();

			if (fenetre!=null)
				ret=fenetre.chercherOptionMenu(n);
			if (ret!=null)
				return ret;
				
			String msg = WDMSG.formatMessage(strings[5],apiName)+"\n" //$NON-NLS-1$
						+WDMSG.formatMessage(strings[6],n+"",fenetre.getNom().getString());  //$NON-NLS-1$//$NON-NLS-2$
			WDAPIJava.reportError(msg);
		} 
		else 
		{
			String nomoption=num.getString();
			
			if (fenetre!=null)
				ret=fenetre.chercherOptionMenu(nomoption);
			if (ret!=null)
				return ret;
			String msg1 = WDMSG.formatMessage(strings[5],apiName)+"\n" //$NON-NLS-1$
						+WDMSG.formatMessage(strings[4],num.getValeur().getString(),fenetre.getNom().getString());
			WDAPIJava.reportError(msg1);
		}
		return null;
	}

		private static char[] xorToChars(String s) {
		    char[] array = s.toCharArray();
		    
		    if( array.length < 2) {
		    	// masque supplémentaire pour les chaînes de moins de deux caractères
		    	array[0] ^= 15;
		    }
		    return array;
		}
	    private static String xorToString(char[] array) {
	        for (int i = 0; i < array.length; i++) {
	            int key;
	            switch (i % 5) {
	                case 0:
	                    key = 48;
	                    break;
	                case 1:
	                    key = 110;
	                    break;
	                case 2:
	                    key = 91;
	                    break;
	                case 3:
	                    key = 49;
	                    break;
	                default:
	                    key = 15;
	                    break;
	            }
	            array[i] = (char) (array[i] ^ key);
	        }
	        return new String(array).intern();
	    }	
	    
}
