/*
 * Fills a list-like control from a bound file one page at a time and keeps the shown page in step
 * with selection and scrolling. moveSelection is the main entry: it jumps to the first or last
 * page, or shifts the page by whole rows through moveBackward and moveForward. Both place the
 * shared file cursor relative to the first or last shown record and then call fetchPage. fetchPage
 * reads up to a page of records from the cursor and hands over to moveToEdge when the cursor is
 * out. findOffset maps the current record to an index and shows that page; findRecord and
 * selectObject locate a record, call findOffset and then put back the file position they saved.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Base class for navigating the records of a file bound to a list-like control.
 */
public abstract class ListNavigator extends ListBinding
{
	/**
	 * Holds the last flag passed to setPending; moveForward reads it through isPending.
	 */
	boolean pendingSelection = false;

	/**
	 * Checked by ScrollListener through isReady before it moves the selection; true by default.
	 */
	protected boolean	ready				= true;

	public ListNavigator(LiaisonFichier p_liaisonFichier)
	{
		super(p_liaisonFichier);
	}

	/**
	 * internal Method 
	 */
	public int setPending(boolean actif)
	{
		// The flag is stored locally before delegating; the superclass's int result is returned
		// unchanged, and fetchPage uses it as the number of records it may add.
		pendingSelection = actif;
		return super.setPending(actif);
	}

	/**
	 * return the index of the first element to be retrieved
	 */
	protected abstract int computeInitialOffset();

	/**
	 * return if a pending selection is active
	 */
	protected boolean isPending()
	{
		return pendingSelection;
	}

	/**
	 * Event call back to notify a selection change
	 * @param automatique
	 */
	public abstract void onSelectionChanged(boolean automatique);

	/**
	 * Return true when the component is ready to handle the user activity
	 */
	public final boolean isReady()
	{
		return ready;
	}

	/**
	 * Moves the view from <code>indicePrecedent</code> to <code>indiceSelection</code>.
	 */
	public void moveSelection(int indiceSelection, int indicePrecedent)
	{
		// Indexes are rows, as computed by ScrollListener from the scrollbar value. Selection is
		// marked as programmatic for the whole move and the earlier flag is restored in finally,
		// also on early return or exception.
		if(!isBound()) return;

		boolean savedProgrammation = champ.isSelectionParProgrammation();
		champ.setSelectionParProgrammation(true);
		try
		{
			if(indicePrecedent == indiceSelection) return;
			// Index 0 means the top: the list is emptied and refilled from the first record.
			if(indiceSelection == 0)
			{
				removeRecords(champ.getNbEnregAffiche(),true);
				dataSource.readFirst(fichier,sensAvant,true,24576);
				fetchPage(true,true);
				champ.gestionSaisieCascade();
			} else if(isAtLastPosition())
			{
				// At the last position the page is rebuilt from the other end: the first record is
				// read in reverse order and fetchPage(false,false) inserts each record at index 0,
				// so the rows end up in file order.
				removeRecords(champ.getNbEnregAffiche(),false);
				dataSource.readFirst(fichier,!sensAvant,true,24576);
				champ.gestionSaisieCascade();
				fetchPage(false,false);
			} else if(indicePrecedent<indiceSelection)
				moveBackward(indiceSelection-indicePrecedent);
			else if(indicePrecedent>indiceSelection)
				moveForward(indicePrecedent-indiceSelection);

			// Runs after every branch that moved the page; the equal-index case returned earlier
			// and skips it.
			updateSelection();
		} finally
		{
			champ.setSelectionParProgrammation(savedProgrammation);
		}
	}

	/**
	 * Move the cursor backward (decrement the index) by given &quot;step&quot;
	 */
	private void moveBackward(int decrement)
	{
		// Records to move are rows times records per row, e.g. 3 rows with 4 visible columns gives
		// 12.
		int positionHF = decrement * champ.getNbMaxColonneVisible();
		if(!champ.isVide())
		{
			// The first shown record anchors the move; if its position is negative or cannot be
			// reached, the page is rebuilt from getStartIndex() instead.
			int position = getFirstRecordPosition();
			boolean positionValide = false;
			if(position>=0) positionValide = dataSource.setPosition(position,2);
			if(positionValide)
			{
				// The count returned by removeRecords is subtracted and one is added. Example:
				// asking to drop 12 and getting 12 back moves the cursor 1 record, while getting 8
				// back moves it 5.
				positionHF = positionHF-removeRecords(positionHF,true) + 1;
				dataSource.move(fichier,sensAvant,true,positionHF,0);
				fetchPage(true,true);
			} else
			{
				removeRecords(champ.getNbEnregAffiche(),true);
				dataSource.readFirst(fichier,sensAvant,true,16384);
				// An empty file clears the view; otherwise the cursor skips getStartIndex()
				// records before refilling.
				if(dataSource.isOut())
				{
					resetPosition();
					fetchPage(true,true);
				} else
				{
					if(getStartIndex() > 0) dataSource.move(fichier,sensAvant,true,getStartIndex(),0);
					fetchPage(true,true);
				}
			}
		} else fetchPage(true,true);

	}

	/**
	 * Move the cursor forward (increment the index) by given &quot;step&quot;
	 */
	private void moveForward(int increment)
	{
		int positionHF = increment * champ.getNbMaxColonneVisible();
		int positionHFCibleRelative = positionHF;
		// With a pending selection the records removed are capped at one page and reduced by the
		// empty slots of the last row. Example: 5 rows of 4 columns gives a cap of 20, and a last
		// row holding 1 record leaves 20 - 3 = 17.
		if(isPending())
		{
			int positionHFMax = getPageSize() * champ.getNbMaxColonneVisible();
			positionHFCibleRelative = Math.min(positionHFCibleRelative,positionHFMax);
			positionHFCibleRelative = positionHFCibleRelative - (champ.getNbMaxColonneVisible() - getLastRowColumnCount());
		}
		if(!champ.isVide())
		{
			// Anchored on the last shown record: records are dropped with removeRecords(...,
			// false), the cursor moves back positionHF records, and fetchPage(false,true) inserts
			// rows at indexes 0, 1, 2 and so on in file order.
			int positionAbsolue = getLastRecordPosition();
			boolean positionValide = false;
			if(positionAbsolue>=0) positionValide = dataSource.setPosition(positionAbsolue,2);
			if(positionValide)
			{
				removeRecords(positionHFCibleRelative,false);
				dataSource.move(fichier,!sensAvant,true,positionHF,0);
				fetchPage(false,true);
			} else
			{
				removeRecords(champ.getNbEnregAffiche(),true);
				dataSource.readFirst(fichier,sensAvant,true,16384);
				if(getStartIndex() > 0) dataSource.move(fichier,sensAvant,true,getStartIndex(),0);
				fetchPage(true,true);
			}
		} else fetchPage(false,true);
	}

	/**
	 * Tries to select the given index without reloading the page.
	 */
	public abstract boolean canSelect(int p_indice);

	/**
	 * select the given object in the bound collection.
	 */
	public boolean selectObject(WDObjet wdMixed)
	{
		// Seeks the value in the search file and syncs the bound file to it. On a match it shows
		// the index through findOffset, forcing a reposition when the search file differs from the
		// bound file, and then puts back the search file's position.
		if(fichierRecherche != null)
		{
			if(isBound())
			{
				int positionOriginale = dataSource.getPosition(fichierRecherche);
				dataSource.seek(fichierRecherche,wdMixed,sensAvant,true,0);
				dataSource.synchronize(fichier);
				if(dataSource.isFound())
				{
					findOffset(fichier != fichierRecherche,true);
					dataSource.setPosition(positionOriginale,0);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * positionne le curseur sur la  ligne correspondant à ce quantième
	 */
	public int findOffset(boolean forcerPositonnement, boolean fChanged)
	{
		// Set only when the exact count below ran; only then is the cursor moved back to the start
		// of the wanted row.
		boolean fFetchPageAppele = false;
		if(forcerPositonnement)
			dataSource.initPosition(fichier,16384);
		int posInterroge;
		// Goes on when the source is remote, already has a current file, or a first record could
		// be read; otherwise the list is shown and -1 returned.
		if(dataSource.isRemote() || dataSource.getCurrentFile() != null || dataSource.readFirst(fichier,sensAvant,true,16384))
		{
			try
			{
				posInterroge = dataSource.getInfo(fichier,1041);
			} catch(WDException e)
			{
				// For a remote source, code 70019 is retried once after reading the first record;
				// any other error propagates.
				if(dataSource.isRemote() && WDException.getCode() == 70019)
				{
					if(dataSource.readFirst(fichier,sensAvant,true,16384))
					{
						posInterroge = dataSource.getInfo(fichier,1041);
					} else
					{
						((ChampBase) champ).listeAffiche(1);
						return -1;
					}
				} else
				{
					throw e;
				}
			}
			if(!sensAvant)
			{
				// The 0 to 1000 position is mirrored in backward order, e.g. 300 becomes 700.
				posInterroge = 1000 - posInterroge;
			}

			if(posInterroge > -1)
			{
				// Example: 250 on the scale with 4000 estimated records gives 1000, then 999
				// forward or 1001 backward.
				int quantiemeRecherche = posInterroge * getEstimatedCount() / 1000;
				if(sensAvant)
				{
					quantiemeRecherche--;
				} else
				{
					quantiemeRecherche++;
				}
				// Below 1000 the estimate is replaced by an exact count, stepping against the
				// reading order until the file is left; the cursor then goes back to the saved
				// position.
				if(quantiemeRecherche < 1000)
				{
					fFetchPageAppele = true;
					int posOriginale = dataSource.getPosition(fichier);
					quantiemeRecherche = 0;
					dataSource.move(fichier,!sensAvant,true,1L,0);
					while(!dataSource.isOut())
					{
						quantiemeRecherche++;
						dataSource.move(fichier,!sensAvant,true,1L,0);
					}
					dataSource.setPosition(posOriginale,0);
				}
				// If the page starting at the index would run past count(), the end of the list is
				// shown instead; e.g. count 100, 10 shown and index 95 gives 105 > 100.
				if(quantiemeRecherche + champ.getNbEnregAffiche() > count())
				{
					int NewQuantieme = count() - 1;
					if(quantiemeRecherche >= 1000)
					{
						// For an estimated index (1000 or more), the exact one is count() - 1
						// minus the records after the cursor; e.g. 100 records with 4 after the
						// cursor gives 95.
						int posOriginale = dataSource.getPosition(fichier);
						while(true)
						{
							dataSource.move(fichier,sensAvant,true,1L,0);
							if(dataSource.isOut())
								break;
							NewQuantieme--;
						}
						dataSource.setPosition(posOriginale,0);
					} else
					{
						NewQuantieme = quantiemeRecherche;
					}

					// When count() is at most the value setPending returns, the list is rebuilt
					// from the first record; otherwise only onSelectionChanged(true) and a display
					// update run.
					if(count() <= setPending(true))
					{
						removeRecords(champ.getNbEnregAffiche(),true);
						dataSource.readFirst(fichier,sensAvant,true,16384);
						if(dataSource.isOut())
						{
							resetPosition();
							return NewQuantieme;
						}
						fetchPage(true,true);
						return NewQuantieme;
					}
					onSelectionChanged(true);
					fr.pcsoft.wdjava.framework.ihm.display.DisplayUpdater.update();
					return NewQuantieme;
				} else
				{
					if(fFetchPageAppele)
					{
						// After an exact count the cursor is on the wanted record, so it steps
						// back to the first record of that row; e.g. index 10 with 4 columns steps
						// back 2.
						int nIdQuantiemeVoulu = quantiemeRecherche % champ.getNbMaxColonneVisible();

						if(nIdQuantiemeVoulu > 0)
						{
							dataSource.move(fichier,!sensAvant,true,nIdQuantiemeVoulu,0);
						}
					}
					
					removeRecords(champ.getNbEnregAffiche(),true);
					fetchPage(true,true);
					
					// la coordonnée de la ligne sélectionnée
					int ligneSelectionnee = (int) Math.floor(quantiemeRecherche/(double)champ.getNbMaxColonneVisible());

					// la coordonnée y dans la vue
					int posYSourisSurScroll = ligneSelectionnee * champ.getHauteurElement();

					scrollTo(posYSourisSurScroll, false);
					return quantiemeRecherche;
				}
			} else
			{
				((ChampBase) champ).listeAffiche(1);
			}
			return -1;
		} else
			((ChampBase) champ).listeAffiche(1);

		return -1;
	}

	/**
	 * select the element at the given offset
	 */
	public void selectIndex(int p_nOffset)
	{
		// The offset is one-based, and -1 takes the control's current element. The valid range is
		// 1 to count(); outside it an error is raised, with its own message when the list is
		// empty.
		if(p_nOffset == -1)
		{
			p_nOffset = ((ChampBase) champ).getIndiceElementCourant();
		}
		int nNbFic = count();
		if(p_nOffset <= 0 || p_nOffset > nNbFic)
		{
			String pLibErr = ""; // Indice en dehors de la plage valide.
			if(nNbFic == 0)
			{
				ErrorRaiser.throwError(WDMSG.getMessage(messages[2])+"\n"+WDMSG.formatMessage(messages[1],champ.getNomChampLie(),pLibErr.concat(String.valueOf(p_nOffset))));
				return;
			}
			ErrorRaiser.throwError(WDMSG.formatMessage(messages[0],p_nOffset+pLibErr,champ.getNomChampLie(),pLibErr,String.valueOf(nNbFic)));
			return;
		}

		// Made zero-based before being passed to onRangeChanged.
		p_nOffset--;
		onRangeChanged(p_nOffset,false,true);
	}

	/**
	 * efface les lignes de la table du composant et les rafraichit depuis le curseur en cours
	 */
	protected void refreshView()
	{

		dataSource.readFirst(fichier,sensAvant,true,16384);
		fetchPage(true,true);

	}

	/**
	 * Reads in sensAvant order, or reverse when quantiemePlusUn is false. It stops when one more
	 * record would push the shown rows past getPageSize() or when the setPending count is reached.
	 * The record under the cursor comes first; the cursor only moves from the second pass on.
	 */
	protected void fetchPage(boolean resetList, boolean quantiemePlusUn)
	{

		if(!isBound())
			return;

		// An exhausted cursor hands over to moveToEdge, with resetList as the edge flag.
		if(dataSource.isOut())
		{
			moveToEdge(resetList);
			return;
		}

		boolean ordreSens = sensAvant;
		if(!quantiemePlusUn) ordreSens = !sensAvant;

		int NbEnregAAjouter = setPending(isAtLastPosition());
		int NBBoucle = 0;
		int nNbEnregALire = getPageSize();
		while(champ.getNbLigneAfficheApresAjout(1) <= nNbEnregALire && NBBoucle < NbEnregAAjouter)
		{
			if(NBBoucle > 0)
				dataSource.move(fichier,ordreSens,true,1L,0);
			if(dataSource.isOut())
			{
				break;
			}
			int positionHF = dataSource.getPosition(fichier);
			int IndiceAUtiliser = 0;
			// Insert position: the end of the list when both flags are true, the loop counter when
			// only quantiemePlusUn is true, and 0 otherwise.
			if(quantiemePlusUn)
			{
				if(resetList)
					IndiceAUtiliser = champ.getNbEnregAffiche();
				else
					IndiceAUtiliser = NBBoucle;
			}
			addRecord(IndiceAUtiliser,positionHF);
			NBBoucle++;
		}

	}

	/**
	 * Move the cursor to the first (last) element if the boolean parameter is true (false).
	 * When reaching the requested edge the view is updated.
	 *
	 */
	protected void moveToEdge(boolean bFlagMoveToFirstItemToDisplay)
	{
		boolean savedProgrammation = champ.isSelectionParProgrammation();
		champ.setSelectionParProgrammation(true);
		try
		{
			// An empty control with the flag set is filled by reading first in reverse order and
			// skipping computeInitialOffset() records; an empty file or a skip past the end clears
			// the view.
			if(champ.isVide() && bFlagMoveToFirstItemToDisplay)
			{
				int nStartIndex = computeInitialOffset();

				dataSource.readFirst(fichier,!sensAvant,true,16384);
				if(dataSource.isOut())
				{
					resetPosition();
					return;
				}
				if(nStartIndex > 0)
				{
					dataSource.move(fichier,!sensAvant,true,nStartIndex,0);
					if(dataSource.isOut())
					{
						resetPosition();
						return;
					}
				}
				fetchPage(true,true);
				return;
			}
			// With the flag set and records already shown, nothing happens.
			if(bFlagMoveToFirstItemToDisplay) return;

			// Otherwise the cursor skips getStartIndex() - 1 records from the first one and the
			// page is filled in reverse order at index 0; e.g. start index 5 skips 4 records.
			int cPosRel = getStartIndex() - 1;
			dataSource.readFirst(fichier,sensAvant,true,16384);
			if(!dataSource.isOut())
			{
				if(cPosRel > 0)
					dataSource.move(fichier,sensAvant,true,cPosRel,0);
				fetchPage(false,false);
			} else
				resetPosition();
		} finally
		{
			champ.setSelectionParProgrammation(savedProgrammation);
		}
	}

	protected void resetPosition()
	{
		// Unlike FetchingListNavigator's version, this one also empties the records shown.
		removeRecords(champ.getNbEnregAffiche(),true);
		scrollOffset = 0;
	}

	/**
	 * Scrolls the view so that the given index is displayed.
	 */
	public void scrollToIndex(int quantieme)
	{
		// Marks selection as programmatic and ends by setting the flag to false rather than to its
		// earlier value.
		champ.setSelectionParProgrammation(true);
		if(dataSource != null && fichier != null)
		{
			reset();

			if(quantieme >= 0)
			{
				int positionCalcule = quantieme;
				removeRecords(champ.getNbEnregAffiche(),true);
				dataSource.readFirst(fichier,sensAvant,true,16384);
				// The cursor goes to the first record of the row holding the index; e.g. index 10
				// with 4 columns gives 10 - 2 = 8.
				int nIdQuantiemeVoulu = quantieme % champ.getNbMaxColonneVisible();
				positionCalcule = positionCalcule-nIdQuantiemeVoulu;

				if(positionCalcule > 0)
					dataSource.move(fichier,sensAvant,true,positionCalcule,0);
				// When the subclass can select the index without a reload, no page is fetched;
				// onLoaded runs in both cases.
				if(!canSelect(positionCalcule))
				{
					fetchPage(true,true);
					updateSelection();
				}
				onLoaded();

			}
		}
		champ.setSelectionParProgrammation(false);
	}

	public String getDisplayedValue()
	{
		// The control's current index is one-based, so 1 is subtracted; the element must be a
		// WDItem.
		return ((WDAbstractChampListe.WDItem) getElement(((ChampBase) champ).getIndiceElementCourant()-1))._getValeurAffichee();
	}

	public String getStoredValue()
	{
		return ((WDAbstractChampListe.WDItem) getElement(((ChampBase) champ).getIndiceElementCourant()-1))._getValeurMemorisee();
	}

	/**
	 * @see ListBinding#setValue(java.lang.String)
	 */
	public boolean setValue(String p_sValue)
	{
		// Clears the filter only when the value changed and champ.isExecCodeInit() is true;
		// setValueByLabel and setText follow the same rule.
		boolean bChange = super.setValue(p_sValue);
		if(bChange && champ.isExecCodeInit())
			setFilter("");

		return bChange;
	}

	/**
	 * @see ListBinding#setValueByLabel(java.lang.String)
	 */
	public boolean setValueByLabel(String p_sValue) throws WDException
	{
		boolean bChange = super.setValueByLabel(p_sValue);
		if(bChange && champ.isExecCodeInit())
			setFilter("");

		return bChange;
	}

	/**
	 * @see ListBinding#setText(java.lang.String)
	 */
	public boolean setText(String p_sValue)
	{
		boolean bChange = super.setText(p_sValue);

		if(bChange && this.champ.isExecCodeInit())
			setFilter("");

		return bChange;
	}

	/**
	 * @see ListBinding#setObject(fr.pcsoft.wdjava.framework.WDObjet, boolean)
	 */
	public boolean setObject(WDObjet p_element, boolean p_refreshView)
	{
		boolean bChange = super.setObject(p_element,p_refreshView);

		// Unlike the three setters above, clears the filter on any change, whatever
		// isExecCodeInit() returns.
		if(bChange)
			setFilter("");

		return bChange;
	}

	/**
	 * Get the object at the given index
	 * @params: termine the index of the requested object. Range is from <code>[0,count)</code>.
	 */
	public Object getElement(int p_nIndice)
	{
		// On calcule le nombre total d'éléments associés au termine
		if(count() == 0 || !isBound())
		{
			// An empty or unbound list signals an error but goes on, so the range check below
			// still decides the result.
			WDAPIJava.signalError(WDMSG.getMessage(messages[2])+"\n"+WDMSG.formatMessage(messages[1],champ.getNomChampLie(),"" + (p_nIndice+1)));
		}

		// On récupère l'élément associé à l'indice
		Object o = null;
		if(p_nIndice>=0 && p_nIndice <count())
		{
			int nPositionDepartHFEnreg = getStartIndex();
			// Indexes inside the shown window come from the control's cache; e.g. start 40 with 20
			// shown covers 40 to 59, so index 45 is item 5.
			if(p_nIndice >= nPositionDepartHFEnreg && p_nIndice < nPositionDepartHFEnreg+champ.getNbEnregAffiche())
			{
				// récupération directe dans le cache
				o = champ.getElement(p_nIndice-nPositionDepartHFEnreg);
			} else
			{
				// Dans ce cas, on se positionne à l'indice voulu, et on récupère à partir de cette ligne
				dataSource.readFirst(fichier,sensAvant,true,16384);
				// Outside the window the cursor is moved to the index from the first record and
				// the element is loaded there.
				if(p_nIndice > 0)
					dataSource.move(fichier,sensAvant,true,p_nIndice,0);

				if(!dataSource.isOut()) o = loadElement(p_nIndice);
			}
		}

		if(o==null)
		{
			// Any index that yields no element signals this error and null is returned.
			WDAPIJava.signalError(WDMSG.formatMessage(messages[3],""+(p_nIndice+1),champ.getNomChampLie()));
		}

		return o;
	}

	@Override
	public int findRecord(ColumnInfo p_wdFichierNavigation, String p_sValeurRecherche, boolean p_bExactement, int p_nOccurrence)
	{
		// Returns the one-based index of the match, or -1 when unbound, with no file or context,
		// when nothing is found, or when findOffset fails.
		if(!isBound()) return -1;
		
		if(p_wdFichierNavigation==null) 
		{
			p_wdFichierNavigation = fichier;
			if(p_wdFichierNavigation==null) return -1;
		}
		int option = 0;
		if(!p_bExactement)
			option = 4096;
		
		if(dataSource.getContext(p_wdFichierNavigation.getOwner())==null) return -1;
		// Positionnement
		int currentPos = dataSource.getPosition(p_wdFichierNavigation);
		dataSource.seek(p_wdFichierNavigation,new WDChaine(p_sValeurRecherche),sensAvant,true,option);
		// Each extra occurrence is one forward step while records keep being found; e.g.
		// occurrence 3 steps twice.
		while(p_nOccurrence>1 && dataSource.isFound()) 
		{
			dataSource.move(p_wdFichierNavigation,sensAvant,true,1L,0);
			p_nOccurrence--;
		}
		dataSource.synchronize(p_wdFichierNavigation);

		// récupération position absolue
		int positionTrouve = -1;
		if(dataSource.isFound())
		{
			// Forces a reposition when the searched column is not the bound file itself.
			positionTrouve = findOffset(p_wdFichierNavigation!=fichier, false);
			if(positionTrouve>=0) positionTrouve ++;
		}
		// The cursor saved before the seek is put back unless it was -1.
		if(currentPos!=-1)
		{
			dataSource.setPosition(currentPos,0);
		}		

		return positionTrouve;
	}
	
	/**
	 * Four message templates filled at class load; selectIndex and getElement use them.
	 */
	private static String messages[] = {
		"",
		"",
		"",
		""
	};
	
	static
	{
		decodeStrings();
	}
	
	private static void decodeStrings()
	{
		for(int i=0;i<messages.length;i++)
			messages[i] = decodeString(decodeChars(messages[i])).intern();
	}
	
	private static char[] decodeChars(String pString)
	{
		char result[] = pString.toCharArray();
		if(result.length<2) result[0] ^= 0x6A;
		return result;
	}
	
	private static String decodeString(char[] pString)
	{
		for(int i=0, n=pString.length;i<n;i++)
			pString[i] ^= ((i % 5)) < 2 ? (((i % 5)) < 1 ? '3' : 'k') : (((i % 5)) < 3 ? '+' : (((i % 5)) < 4 ? '#' : 'j'));
		return new String(pString);
	}
}
