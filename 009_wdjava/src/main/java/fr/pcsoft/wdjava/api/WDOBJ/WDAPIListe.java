/*
 * Exposes static list-box and combo-box functions, each in a French-named form plus an
 * English-named alias that only forwards to it. Each French form resolves its WDObjet argument
 * through WDObjetLocator into a list, image list, combo or plain list control. It passes a context
 * message looked up from messageIds so that errors name the calling function. Most calls raise the
 * control's programmatic-selection flag, perform one operation, lower the flag again and wrap the
 * result as a WDBooleen or WDEntier. WDExceptions from the control are reported through WDAPIJava
 * under a heading built from messageIds[2] and that context.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.AbstractListe;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIListe
{
	// Message identifiers, decoded when the class is loaded
	private static String[] messageIds=new String[]{
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars("")),
		decryptString(toScrambledChars(""))
	};

	/**
	 * Adds one or more items to a list control, splitting the text on the separator held in
	 * messageIds[11].
	 */
	public static WDBooleen listeAjoute(WDObjet poObjet, String psElement)
	{
		boolean lbResultat=true;
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[7]),false);
		loListe.setSelectionParProgrammation(true);
		// split treats the separator as a regular expression, and trailing empty pieces are
		// dropped by String.split.
		String[] lTabElements=psElement.split(messageIds[11]);
		// Every piece is attempted even after a failure, so with three pieces where only the
		// second is refused, the first and third are still added and the call returns false.
		for (int i=0;i<lTabElements.length;i++)
		{
			if (!loListe.ajouterElement(lTabElements[i]))
			{
				lbResultat=false;
			}// if
		}//for

		loListe.setSelectionParProgrammation(false);
		return new WDBooleen(lbResultat);
	}

	/**
	 * Adds a single empty-text item; the result is whatever ajouterElement reports for it.
	 */
	public static WDBooleen listeAjoute(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[7]),false);
		loListe.setSelectionParProgrammation(true);
		WDBooleen loResultat=new WDBooleen(loListe.ajouterElement(""));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	/**
	 * Image-list form: the locator must yield a WDListeImage, and the text is added together with
	 * its image in one call.
	 */
	public static WDBooleen listeAjoute(WDObjet poObjet, String psElement, WDObjet poImage)
	{
		WDListeImage loListeImage=WDObjetLocator.verifListeImage(poObjet,WDMSG.getMessage(messageIds[7]),false);
		loListeImage.setSelectionParProgrammation(true);
		WDBooleen loResultat=new WDBooleen(loListeImage.ajouterElement(psElement,poImage));
		loListeImage.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDBooleen listAdd(WDObjet poObjet, String psElement)
	{
		return listeAjoute(poObjet,psElement);
	}

	public static WDBooleen listAdd(WDObjet poObjet)
	{
		return listeAjoute(poObjet);
	}

	public static WDBooleen listAdd(WDObjet poObjet, String psElement, WDObjet poImage)
	{
		return listeAjoute(poObjet,psElement,poImage);
	}

	/**
	 * Returns the element count read while the programmatic-selection flag is raised.
	 */
	public static WDEntier listeOccurrence(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[7]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.getNbElement());
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDEntier listCount(WDObjet poObjet)
	{
		return listeOccurrence(poObjet);
	}

	/**
	 * Modifies an image-list element; an index of -1 selects the index-less modifierElement
	 * overload, and any other value is passed as the target position.
	 */
	public static void listeModifie(WDObjet poObjet, String psElement, WDObjet poImage, int pnIndice)
	{
		String lsContexte=WDMSG.getMessage(messageIds[17]);
		WDListeImage loListeImage=WDObjetLocator.verifListeImage(poObjet,lsContexte,true);
		try
		{
			loListeImage.setSelectionParProgrammation(true);
			if (pnIndice==-1)
			{
				loListeImage.modifierElement(psElement,poImage);
			}//if
			else
			{
				loListeImage.modifierElement(psElement,poImage,pnIndice);
			}//else
			loListeImage.setSelectionParProgrammation(false);
		}//try
		catch (WDException e)
		{
			WDAPIJava.throwErrorDetails(e.getMessage(),"",lsContexte);
		}//catch
	}

	/**
	 * The third argument has two meanings: a non-numeric value is taken as an image and forwarded
	 * with index -1, while a numeric value is taken as the element index for a plain list.
	 */
	public static void listeModifie(WDObjet poObjet, String psElement, WDObjet poValeurImage)
	{
		if (!poValeurImage.isNumerique())
		{
			listeModifie(poObjet,psElement,poValeurImage,-1);
		}// if
		else
		{
			int lnIndice=poValeurImage.getInt();
			// Table controls are rejected on the numeric path, and the error combines the generic
			// heading with a message naming the control from getNom().
			if (poObjet.isTable())
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[17]))+"\n"+
							WDMSG.getMessageWithTwoArgs(messageIds[16],WDMSG.getMessage(messageIds[17]),poObjet.getNom().getString()));
			}//if
			AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[17]),true);
			try
			{
				loListe.setSelectionParProgrammation(true);
				// As in the image form, -1 routes to the index-less modify call.
				if (lnIndice==-1)
				{
					loListe.modifierElement(psElement);
				}//if
				else
				{
					loListe.modifierElement(psElement,lnIndice);
				}//else
				loListe.setSelectionParProgrammation(false);
			}//try
			catch (WDException e)
			{
				WDAPIJava.throwErrorDetails(e.getMessage(),"",WDMSG.getMessage(messageIds[17]));
			}//catch
		}//else
	}

	/**
	 * Supplies -1 as an integer value, so once the three-argument form reads it as a number, it
	 * modifies without an explicit index.
	 */
	public static void listeModifie(WDObjet poObjet, String psElement)
	{
		listeModifie(poObjet,psElement,new WDEntier(-1));
	}

	public static void listModify(WDObjet poObjet, String psElement, WDObjet poImage, int pnIndice)
	{
		listeModifie(poObjet,psElement,poImage,pnIndice);
	}

	public static void listModify(WDObjet poObjet, String psElement, WDObjet poValeurImage)
	{
		listeModifie(poObjet,psElement,poValeurImage);
	}

	public static void listModify(WDObjet poObjet, String psElement)
	{
		listeModifie(poObjet,psElement);
	}

	/**
	 * Inserts text with an image at pnIndice in an image list; the local lnIndice is not
	 * consulted.
	 */
	public static WDBooleen listeInsere(WDObjet poObjet, String psElement, WDObjet poImage, int pnIndice)
	{
		int lnIndice=0;
		boolean bResultat;
		WDListeImage loListeImage=WDObjetLocator.verifListeImage(poObjet,WDMSG.getMessage(messageIds[18]),false);
		loListeImage.setSelectionParProgrammation(true);
		bResultat=loListeImage.insererElement(psElement,poImage,pnIndice);
		loListeImage.setSelectionParProgrammation(false);
		return new WDBooleen(bResultat);
	}

	/**
	 * The third argument decides the control type: a numeric value is an insertion index into a
	 * plain list, and anything else is an image for an image list inserted without an index.
	 */
	public static WDBooleen listeInsere(WDObjet poObjet, String psElement, WDObjet poImage)
	{
		int lnIndice=0;
		boolean bResultat;
		if (poImage.isNumerique())
		{
			AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[18]),false);
			loListe.setSelectionParProgrammation(true);
			bResultat=loListe.insererElement(psElement,poImage.getInt());
			loListe.setSelectionParProgrammation(false);
		}// if
		else
		{
			WDListeImage loListeImage=WDObjetLocator.verifListeImage(poObjet,WDMSG.getMessage(messageIds[18]),false);
			loListeImage.setSelectionParProgrammation(true);
			bResultat=loListeImage.insererElement(psElement,poImage);
			loListeImage.setSelectionParProgrammation(false);
		}// else
		return new WDBooleen(bResultat);
	}

	/**
	 * Text-only insertion with no index, delegated to the list's one-argument insererElement.
	 */
	public static WDBooleen listeInsere(WDObjet poObjet, String psElement)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[18]),false);
		loListe.setSelectionParProgrammation(true);
		WDBooleen loResultat=new WDBooleen(loListe.insererElement(psElement));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDBooleen listInsert(WDObjet poObjet, String psElement, WDObjet poImage, int pnIndice)
	{
		return listeInsere(poObjet,psElement,poImage,pnIndice);
	}

	public static WDBooleen listInsert(WDObjet poObjet, String psElement, WDObjet poImage)
	{
		return listeInsere(poObjet,psElement,poImage);
	}

	public static WDBooleen listInsert(WDObjet poObjet, String psElement)
	{
		return listeInsere(poObjet,psElement);
	}

	/**
	 * Setter form: hands pnIndice to the list's getPosition(int) overload, and a WDException is
	 * rethrown as the heading from messageIds[2] plus the exception text on a new line.
	 */
	public static void listePosition(WDObjet poObjet, int pnIndice)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[12]),true);
		try
		{
			loListe.setSelectionParProgrammation(true);
			loListe.getPosition(pnIndice);
			loListe.setSelectionParProgrammation(false);
		}// try
		catch (WDException e)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[12]))+"\n"+e.getMessage());
		}// catch
	}

	/**
	 * Getter form: returns the list's current position from the no-argument getPosition.
	 */
	public static WDEntier listePosition(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[12]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.getPosition());
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static void listPosition(WDObjet poObjet, int pnIndice)
	{
		listePosition(poObjet,pnIndice);
	}

	/**
	 * The parameter type is narrower than listePosition's, so this alias accepts only
	 * AnchoredComponent arguments.
	 */
	public static WDEntier listPosition(AnchoredComponent poObjet)
	{
		return listePosition(poObjet);
	}

	/**
	 * Returns the selected element as reported by getElementSelectionne with no argument.
	 */
	public static WDEntier listeSelect(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[19]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.getElementSelectionne());
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	/**
	 * Returns the element at rank pnNumeroSelection among the selected ones, for lists that allow
	 * several selections.
	 */
	public static WDEntier listeSelect(WDObjet poObjet, int pnNumeroSelection)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[19]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.getElementSelectionne(pnNumeroSelection));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDEntier listSelect(AnchoredComponent poObjet)
	{
		return listeSelect(poObjet);
	}

	public static WDEntier listSelect(WDObjet poObjet, int pnNumeroSelection)
	{
		return listeSelect(poObjet,pnNumeroSelection);
	}

	/**
	 * Returns how many elements are currently selected.
	 */
	public static WDEntier listeSelectOccurrence(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[6]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.getNbElementSelectionne());
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDEntier listSelectCount(WDObjet poObjet)
	{
		return listeSelectOccurrence(poObjet);
	}

	/**
	 * Deletes the currently selected element, or elements, as decided by
	 * supprimerElementSelectionne.
	 */
	public static void listeSupprime(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[20]),false);
		loListe.setSelectionParProgrammation(true);
		loListe.supprimerElementSelectionne();
		loListe.setSelectionParProgrammation(false);
	}

	/**
	 * Deletes the element at pnIndice; a WDException from the control becomes an error with the
	 * delete context.
	 */
	public static void listeSupprime(WDObjet poObjet, int pnIndice)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[20]),false);
		try
		{
			loListe.setSelectionParProgrammation(true);
			loListe.supprimerElementA(pnIndice);
			loListe.setSelectionParProgrammation(false);
		}// try
		catch (WDException e)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[20]))+"\n"+e.getMessage());
		}// catch
	}

	public static void listDelete(WDObjet poObjet)
	{
		listeSupprime(poObjet);
	}

	public static void listDelete(WDObjet poObjet, int pnIndice)
	{
		listeSupprime(poObjet,pnIndice);
	}

	/**
	 * Clears the list and then calls WDAPIVM._multitache, which runs only after the flag has been
	 * lowered.
	 */
	public static void listeSupprimeTout(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[1]),false);
		loListe.setSelectionParProgrammation(true);
		loListe.supprimerTout();
		loListe.setSelectionParProgrammation(false);
		WDAPIVM._multitache();
	}

	public static void listDeleteAll(WDObjet poObjet)
	{
		listeSupprimeTout(poObjet);
	}

	/**
	 * Adds to the selection without explicit indices, leaving the choice of elements to
	 * ajouterSelection.
	 */
	public static void listeSelectPlus(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[13]),true);
		loListe.setSelectionParProgrammation(true);
		loListe.ajouterSelection();
		loListe.setSelectionParProgrammation(false);
	}

	/**
	 * Adds every index in plTabIndices to the selection; errors from the control are reported with
	 * the select-plus context.
	 */
	public static void listeSelectPlus(WDObjet poObjet, int[] plTabIndices)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[13]),true);
		try
		{
			loListe.setSelectionParProgrammation(true);
			loListe.ajouterSelection(plTabIndices);
			loListe.setSelectionParProgrammation(false);
		}// try
		catch (WDException e)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[13]))+"\n"+e.getMessage());
		}// catch
	}

	public static void listSelectPlus(WDObjet poObjet)
	{
		listeSelectPlus(poObjet);
	}

	public static void listSelectPlus(WDObjet poObjet, int[] plTabIndices)
	{
		listeSelectPlus(poObjet,plTabIndices);
	}

	/**
	 * Removes from the selection without explicit indices, mirroring listeSelectPlus.
	 */
	public static void listeSelectMoins(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[3]),true);
		loListe.setSelectionParProgrammation(true);
		loListe.supprimerSelection();
		loListe.setSelectionParProgrammation(false);
	}

	/**
	 * Removes every index in plTabIndices from the selection, with errors reported under the
	 * select-minus context.
	 */
	public static void listeSelectMoins(WDObjet poObjet, int[] plTabIndices)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[3]),true);
		try
		{
			loListe.setSelectionParProgrammation(true);
			loListe.supprimerSelection(plTabIndices);
			loListe.setSelectionParProgrammation(false);
		}// try
		catch (WDException e)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[3]))+"\n"+e.getMessage());
		}// catch
	}

	public static void listSelectMinus(WDObjet poObjet)
	{
		listeSelectMoins(poObjet);
	}

	public static void listSelectMinus(WDObjet poObjet, int[] plTabIndices)
	{
		listeSelectMoins(poObjet,plTabIndices);
	}

	/**
	 * Searches with the boolean option set to true and the search starting at element 1.
	 */
	public static WDEntier listeCherche(WDObjet poObjet, String psChaine)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[0]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.chercherElement(psChaine,true,1));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	/**
	 * Same search, with the caller choosing the boolean option and the start still fixed at
	 * element 1.
	 */
	public static WDEntier listeCherche(WDObjet poObjet, String psChaine, boolean pbWDCliEsp)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[0]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.chercherElement(psChaine,pbWDCliEsp,1));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	/**
	 * Full form: the caller supplies both the boolean option and the starting element, and the
	 * others forward here through chercherElement with defaults filled in.
	 */
	public static WDEntier listeCherche(WDObjet poObjet, String psChaine, boolean pbWDCliEsp, int pnElementDepart)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[0]),true);
		loListe.setSelectionParProgrammation(true);
		WDEntier loResultat=new WDEntier(loListe.chercherElement(psChaine,pbWDCliEsp,pnElementDepart));
		loListe.setSelectionParProgrammation(false);
		return loResultat;
	}

	public static WDEntier listSeek(WDObjet poObjet, String psChaine)
	{
		return listeCherche(poObjet,psChaine);
	}

	public static WDEntier listSeek(WDObjet poObjet, String psChaine, boolean pbWDCliEsp)
	{
		return listeCherche(poObjet,psChaine,pbWDCliEsp);
	}

	public static WDEntier listSeek(WDObjet poObjet, String psChaine, boolean pbWDCliEsp, int pnElementDepart)
	{
		return listeCherche(poObjet,psChaine,pbWDCliEsp,pnElementDepart);
	}

	/**
	 * Sets the list's gLien state and returns the state it had before the change, so a caller can
	 * restore it later.
	 */
	public static WDBooleen gLienActive(WDObjet poObjet, boolean vbStatutGLien2)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[8]),true);
		boolean bAncienEtatGererliens;
		bAncienEtatGererliens=loListe.getGLienActive();
		loListe.setGLienActive(vbStatutGLien2);
		return new WDBooleen(bAncienEtatGererliens);
	}

	/**
	 * Read-only form that returns the current gLien state without changing it.
	 */
	public static WDBooleen gLienActive(WDObjet poObjet)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[8]),true);
		return new WDBooleen(loListe.getGLienActive());
	}

	public static WDBooleen gLinkActivate(WDObjet poObjet, boolean vbStatutGLien2)
	{
		return gLienActive(poObjet,vbStatutGLien2);
	}

	public static WDBooleen gLinkActivate(WDObjet poObjet)
	{
		return gLienActive(poObjet);
	}

	/**
	 * A combo column inside a table is handled apart from a standalone combo: the flag is raised
	 * on the owning table, and the column only drops down if the table has a selected row.
	 */
	public static void comboOuvre(WDObjet poObjet)
	{
		if (poObjet.isColonneCombo())
		{
			WDColonneCombo	loColonneCombo=(WDColonneCombo)poObjet;
			loColonneCombo.getTable().setSelectionParProgrammation(true);
			// getSelectedRow returns -1 when no row is selected, and in that case nothing is
			// opened.
			if (loColonneCombo.getCompTable().getSelectedRow()!=-1)
			{
				loColonneCombo.deroule();
			}//if
			loColonneCombo.getTable().setSelectionParProgrammation(false);
		}//if
		else
		{
			// A standalone combo is checked with the open context message and then dropped down.
			WDCombo loCombo=WDObjetLocator.verifChampCombo(poObjet,WDMSG.getMessage(messageIds[5]));
			loCombo.setSelectionParProgrammation(true);
			loCombo.deroule();
			loCombo.setSelectionParProgrammation(false);
		}//else
		// Runs on both paths after the flag has been reset.
		WDAPIVM._multitache();
	}

	public static void comboOpen(WDObjet poObjet)
	{
		comboOuvre(poObjet);
	}

	/**
	 * Closes a combo by the same two paths as comboOuvre, again skipping a combo column when its
	 * table has no selected row.
	 */
	public static void comboFerme(WDObjet poObjet)
	{
		if (poObjet.isColonneCombo())
		{
			WDColonneCombo	loColonneCombo=(WDColonneCombo)poObjet;
			loColonneCombo.getTable().setSelectionParProgrammation(true);
			if (loColonneCombo.getCompTable().getSelectedRow()!=-1)
			{
				loColonneCombo.enroule();
			}//if
			loColonneCombo.getTable().setSelectionParProgrammation(false);
		}//if
		else
		{
			WDCombo loCombo=WDObjetLocator.verifChampCombo(poObjet,WDMSG.getMessage(messageIds[4]));
			loCombo.setSelectionParProgrammation(true);
			loCombo.enroule();
			loCombo.setSelectionParProgrammation(false);
		}//else
		WDAPIVM._multitache();
	}

	public static void comboClose(WDObjet poObjet)
	{
		comboFerme(poObjet);
	}

	/**
	 * Sets the text and background colours used for selected elements, then repaints the main
	 * component so the new colours show without waiting for another redraw.
	 */
	public static void couleurSelection(WDObjet poObjet, int pnCouleur, int pnCouleurFond)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[10]),true);
		loListe.setCouleurSelection(pnCouleur);
		loListe.setCouleurFondSelection(pnCouleurFond);
		loListe.getCompPrincipal().repaint();
	}

	public static void selectionColor(WDObjet poObjet, int pnCouleur, int pnCouleurFond)
	{
		couleurSelection(poObjet,pnCouleur,pnCouleurFond);
	}

	/**
	 * Returns the result of WDListe.getInfoXY for the point (pnX, pnY) in a plain list.
	 */
	public static WDEntier listeInfoXY(WDObjet poObjet, int pnMode, int pnX, int pnY)
	{
		WDListe loListe=WDObjetLocator.verifListe(poObjet,WDMSG.getMessage(messageIds[14]));
		boolean bMessaOuChoixManuel=false;
		// Only two modes are accepted: 65537 sets the flag passed to getInfoXY, and 1 leaves it
		// false.
		if (pnMode==65537)
		{
			bMessaOuChoixManuel=true;
		}//if
		else
		{
			// Any other mode, for example 2, raises an error whose detail message includes the
			// text "2".
			if (pnMode!=1)
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messageIds[2],WDMSG.getMessage(messageIds[14]))+"\n"+
					WDMSG.getMessageWithOneArg(messageIds[15],String.valueOf(pnMode)));
			}//if
		}//else
		return new WDEntier(loListe.getInfoXY(pnX,pnY,bMessaOuChoixManuel));
	}

	/**
	 * A numeric occurrence is passed to the list's int overload of listeAffiche, and any other
	 * value goes to the String overload as text.
	 */
	public static void listeAffiche(WDObjet poObjet, WDObjet poOccurrence)
	{
		AbstractListe loListe=WDObjetLocator.verifChampListe(poObjet,WDMSG.getMessage(messageIds[9]),true);
		if (poOccurrence.isNumerique())
		{
			loListe.listeAffiche(poOccurrence.getInt());
		}//if
		else
		{
			loListe.listeAffiche(poOccurrence.getString());
		}//else
	}

	/**
	 * Supplies an empty string value as the occurrence.
	 */
	public static void listeAffiche(WDObjet poObjet)
	{
		 listeAffiche(poObjet,new WDChaine(""));
	}

	/**
	 * Returns the input characters as an array; a one-character input has that character XORed
	 * with 72, and longer inputs come back unchanged.
	 */
	private static char[] toScrambledChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length<2)
		{
			chars[0]=(char)(72^chars[0]);
		}//if
		return(chars);
	}

	// Decodes an obfuscated string by XOR with a repeating 5-value key
	private static String decryptString(char[] scrambledChars)
	{
		// Each character is XORed with one of five values chosen by its position modulo 5; for
		// example, position 7 gives 7 % 5 = 2 and uses 36.
		int nbChars=scrambledChars.length;
		// The argument array is rewritten in place rather than copied.
		char[] chars=scrambledChars;
		for (int i=0;i<nbChars;i++)
		{
			char c=chars[i];
			switch (i%5)
			{
				case 0:
				{
					c^=10;
					break;
				}
				case 1:
				{
					c^=63;
					break;
				}
				case 2:
				{
					c^=36;
					break;
				}
				case 3:
				{
					c^=40;
					break;
				}
				default:
				{
					c^=72;
					break;
				}
			}//switch
			chars[i]=c;
		}//for
		// The result is interned, so equal identifiers share a single String instance.
		return(new String(chars).intern());
	}

}
