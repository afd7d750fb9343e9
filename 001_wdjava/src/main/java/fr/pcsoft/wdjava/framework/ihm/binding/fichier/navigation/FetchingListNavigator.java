/*
 * Keeps a bound list control filled by reading records from the data source in batches. Each
 * fetchPage call starts at the current file position and appends records, with their file
 * positions, after those already shown. It doubles batchSize when the pass took less than half of
 * timeSlice. Subclasses supply loading, counting and cache clearing. findOffset turns the file's
 * reported position, on a 0 to 1000 scale, into a record index and shows it through scrollToIndex.
 * selectLastVisible moves the shared file cursor to fetch more rows and then puts back the user's
 * position when it was valid.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Navigation over a bound file whose records are loaded in batches.
 *
 */
public abstract class FetchingListNavigator extends ListBinding {

	private int pendingCount = 0;
	protected final static boolean traceEnabled = false;
	/**
	 * Time budget in milliseconds; fetchPage doubles batchSize only when a batch took less than
	 * half of it, which is under 25 ms with the default of 50.
	 */
	protected int timeSlice = 50;
	/**
	 * Limit for the loop in fetchPage: a value of n reads up to n + 1 records per call, so 0 still
	 * reads one record, and -1 reads until the cursor leaves the file.
	 */
	protected int batchSize = 0;

	public FetchingListNavigator(LiaisonFichier p_liaisonFichier) {
		super(p_liaisonFichier);
	}

	protected void refreshView() {
		loadRecords();
		computeCount();
	}

	public int findRecord(ColumnInfo column, String value, boolean p_bExactement, int occurrence) {
		return 0;
	}

	/**
	 * Serves only indexes inside the records currently shown in the control; any other index
	 * signals an error and null is returned.
	 */
	public Object getElement(int index) {
		int nNbFichiers = champ.getNbEnregAffiche();
		if (index >= 0 && index < nNbFichiers) {
			return champ.getElement(index);
		} else {
			if (champ.isVide()) {
				// An empty control signals this error and then also the general out-of-range error
				// below; this message shows the index as one-based.
				WDAPIJava.signalError(WDMSG.getMessage(messages[2])
						+ "\n"
						+ WDMSG.formatMessage(messages[3],
								champ.getNomChampLie(), "" + (index + 1)));
			}
			// The out-of-range message carries the zero-based index, the bound field name and the
			// number of records shown.
			WDAPIJava
					.signalError(WDMSG.formatMessage(messages[0],
							champ.getNomChampLie())
							+ "\n"
							+ WDMSG
									.formatMessage(
											messages[1],
											index + "",
											champ.getNomChampLie(),
											"",
											String
													.valueOf(nNbFichiers)));
		}
		return null;
	}

	protected void onLoaded() {

	}

	/**
	 * Clears the cache and resets the binding, then for a non-negative index removes
	 * champ.getNbEnregAffiche() - index records, recounts and asks the control for the one-based
	 * position index + 1. Example: with 20 records shown and index 5, 15 records are removed and
	 * position 6 is requested.
	 */
	public void scrollToIndex(int index) {
		
		if (dataSource != null && fichier != null) {
			clearCache();
			reset();

			if (index >= 0) {

				removeRecords(champ.getNbEnregAffiche() - index, false);
				computeCount();
				((ChampBase) champ).getPosition(index + 1);
			}

		}
	}

	/*
	 * positionne le curseur sur la  ligne correspondant à ce quantième
	 */
	public int findOffset(boolean forcerPositonnement, boolean fChanged)
	{
		if(forcerPositonnement) dataSource.initPosition(fichier,16384);
		int posInterroge;
		// Goes on when the source is remote, already has a current file, or a first record could
		// be read; otherwise the control shows its list and -1 is returned.
		if(dataSource.isRemote() || dataSource.getCurrentFile() != null || dataSource.readFirst(fichier,sensAvant,true,16384))
		{
			try
			{
				posInterroge = dataSource.getInfo(fichier,1041);
			} catch(WDException e)
			{
				// For a remote source, error code 70019 is handled by reading the first record and
				// querying once more; any other error propagates.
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
				// In backward order the 0 to 1000 position is mirrored, so 300 becomes 700.
				posInterroge = 1000 - posInterroge;
			}
			
			if(posInterroge > -1)
			{
				// Example: position 250 with 4000 estimated records gives 250 * 4000 / 1000 =
				// 1000, then 999 in forward order or 1001 in backward order.
				int quantiemeRecherche = posInterroge * getEstimatedCount() / 1000;
				if(sensAvant)
				{
					quantiemeRecherche--;
				} else
				{
					quantiemeRecherche++;
				}
				// Below 1000 the estimate is replaced by an exact count: the cursor steps one
				// record at a time against the reading order until it leaves the file, then goes
				// back to the saved position.
				if(quantiemeRecherche < 1000)
				{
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
				scrollToIndex(quantiemeRecherche);
				return quantiemeRecherche;
			} else ((ChampBase) champ).listeAffiche(1);
			
			return -1;
		} else ((ChampBase) champ).listeAffiche(1);
		
		return -1;
	}

	public void onRangeChanged(int nNbEnreg, boolean gauche, boolean b) {
	}

	@Override
	public boolean selectObject(WDObjet p_objet) {
		return false;
	}

	/**
	 * Ignores both parameters and always appends in sensAvant order. onFetched only runs on a call
	 * that begins with the cursor already out, not on the call whose loop reaches the end.
	 */
	protected void fetchPage(boolean resetData, boolean forward) {

		// recherche optimisée du suivant
		if (!dataSource.isOut()) {

			// time management
			long startTime = System.currentTimeMillis();
			
			// begin acquisition and record display
			int iBoucle = 0;
			while(  (iBoucle <= batchSize || batchSize == -1) && !dataSource.isOut() ) {
				// Each row keeps its file position, so selectLastVisible can later seek back to it
				// through getPositionHFEnreg.
				int positionHF = dataSource.getPosition(fichier);

				// ajout de l'enregistrement
				addRecord(champ.getNbEnregAffiche(),positionHF);
				iBoucle++;

				dataSource.move(fichier,sensAvant,true,1L,0);
			}
			// the batch only grows when it was read quickly enough
			if (System.currentTimeMillis() - startTime >= timeSlice / 2)
				return;
			// Example: a batch of 8 read in 10 ms with timeSlice 50 (threshold 25) grows to 16.
			batchSize = batchSize*2; 
			return;
		}

		clearCache();
		onFetched();

	}

	/**
	 * executed once the end of the records has been reached
	 */
	protected void onFetched() {
	}

	/**
	 * Unlike ListNavigator's version, this leaves the records shown in place and only clears the
	 * cache and scroll offset.
	 */
	protected void resetPosition() {
		clearCache();
		scrollOffset = 0;
	}

	@Override
	public void setFilter(String filtre) {

		// An empty filter reloads from getStartIndex() instead of filtering; filtre must not be
		// null.
		if (filtre.equalsIgnoreCase("")) {
			scrollToIndex(getStartIndex());
			return;
		}

		if (filtre.equalsIgnoreCase("")) {
			findOffset(true, true);
			return;
		}

		super.setFilter(filtre);
	}

	protected abstract void loadRecords();

	protected abstract void computeCount();

	protected abstract void clearCache();

	public abstract void refresh();

	/**
	 * Finds the lowest shown row whose stored file position can still be reached, steps one record
	 * past it and fetches the next batch after the rows shown.
	 */
	protected void selectLastVisible() {

		if (!isBound())
			return;

		boolean positionFichierEnCours = fichier.getCurrentRecord() != null;
		// With no current record the first record is read, so the position saved next refers to a
		// real record.
		if (!positionFichierEnCours) {
			dataSource.readFirst(fichier,sensAvant,true,16384);
		}
		int positionUtilisateur = getDataSource().getPosition(fichier);
		int countVisibles = champ.getNbEnregAffiche();
		int indexToSelect = -1;

		// search down to the last index
		int iBoucle = countVisibles - 1;
		// Scans from the bottom row up, skipping rows with a negative stored position or one that
		// setPosition rejects.
		while (iBoucle >= 0) {
			int posFichier = champ.getPositionHFEnreg(iBoucle);
			if (posFichier >= 0 && getDataSource().setPosition(posFichier,2)) {
				indexToSelect = iBoucle;
				break;
			}
			iBoucle--;
		}
		// reset to initial position (first)
		if (indexToSelect < 0) {
			// If no row is reachable, the cursor is rewound to the first record only when there
			// had been a current record; otherwise the read above already put it there.
			if(positionFichierEnCours) {
				dataSource.readFirst(fichier,sensAvant,true,16384);
			}
		} else dataSource.move(fichier,sensAvant,true,1L,0);
		fetchPage(true,true);
		// The saved position is put back only when it was not negative.
		if (positionUtilisateur >= 0) getDataSource().setPosition(positionUtilisateur,0);
	}

	/**
	 * Four message templates, filled once at class load by the static block before any method can
	 * use them; getElement uses entries 0 to 3.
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
		if(result.length<2) result[0] ^= 0x62;
		return result;
	}
	
	private static String decodeString(char[] pString)
	{
		for(int i=0, n=pString.length;i<n;i++)
			pString[i] ^= ((i % 5)) < 2 ? (((i % 5)) < 1 ? ']' : '2') : (((i % 5)) < 3 ? 'S' : (((i % 5)) < 4 ? '[' : 'b'));
		return new String(pString);
	}

}
