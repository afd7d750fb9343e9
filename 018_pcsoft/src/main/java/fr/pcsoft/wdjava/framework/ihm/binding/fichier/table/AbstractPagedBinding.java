/*
 * Binds a file-backed list control to a data source and loads its rows in passes. Subclasses
 * supply initFields, updateDisplay, clearCache and refresh; initView runs the first two in that
 * order. scrollToIndex clears the cache, reloads rows from the current source position and
 * redisplays. locateRecord turns the source's relative position into a row index and then calls
 * scrollToIndex. syncSelection finds the last displayed row whose saved position can still be
 * reached, resumes reading after it through fillPage, and then restores the saved source position.
 * Several loops read the shared static FileListScroller.flowFlag; when it is nonzero they stop
 * after one step, or skip an early return.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.ihm.AbstractFileField;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileDataSource;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class AbstractPagedBinding extends FileListScroller
{
	protected final static boolean	debugEnabled			= false;


	private int loadCounter = 0;

	/**
	 * fillPage compares a pass's duration in milliseconds against half this value, so with 50 a
	 * pass under 25 ms counts as fast.
	 */
	protected int pageSize= 50;

	/**
	 * Caps fillPage's loop, which runs while phase <= retryLimit: 0 loads one row per pass, and -1
	 * means no cap.
	 */
	protected int retryLimit= 0;

	public AbstractPagedBinding(FileDataSource _WD_source)
	{
		super(_WD_source);
	}

	/**
	 * Fields are set up before the first display so that updateDisplay can use them.
	 */
	protected void initView()
	{
		initFields();
		updateDisplay();
	}

	/**
	 * Returns 0 for every input and performs no search.
	 */
	public int findRecord(FieldDescriptor fichier_d,
			String key,
			boolean next,
			int firstRow)
	{
		return 0;
	}

	/**
	 * Returns the element for rows in [0, getNbEnregAffiche()). Any other row reports an error and
	 * returns null.
	 */
	public Object getElementAt(int row)
	{
		final int nb1=control.getNbEnregAffiche();
		if(row>=0 && row<nb1)
		{
			return control.getElement(row);
		}
		// An empty control gets its own message, with the row shown 1-based (row 4 appears as 5).
		// Execution then still falls through to the range error below.
		if(control.isVide())
		{
			WDAPIJava.reportError(
						WDMSG.getFormattedMessage(encodedStrings[3])
						+ "\n"
						+ WDMSG.getMessageWithTwoArgs(encodedStrings[1],
										control.getNomChampLie(),
										String.valueOf(row + 1))
			);
		}
		// The range error gives the 0-based row and the displayed count, for example row 12
		// against 10 displayed.
		WDAPIJava.reportError(WDMSG.getMessageWithArg(encodedStrings[0],
						control.getNomChampLie())
						+ "\n"
						 + WDMSG.getMessageWithFourArgs(encodedStrings[2], ""+row,control.getNomChampLie(),"", String.valueOf(nb1))
		);
		return null;
	}

	protected void onAttach() {}


	/**
	 * Does nothing unless both source and file are bound. The cache is cleared and prepareReload
	 * runs even for a negative target, but rows are loaded and the control positioned only when
	 * rowCible >= 0.
	 */
	@Override
	public void scrollToIndex(int rowCible)
	{
		if(source!=null && this.file!=null)
		{
			clearCache();

			prepareReload();

			if(rowCible>=0){
			// Loads the displayed count minus the target, so 50 displayed with target 20 loads 30
			// rows; getPosition then gets the 1-based target, 21.
			loadRows(this.control.getNbEnregAffiche()-rowCible, false);
			updateDisplay();
			((AbstractFileField)control).getPosition((rowCible+1));
			}
		}
	}

	/**
	 * Returns the row of the current record and scrolls to it, or returns -1 after showing an
	 * empty list. In local mode with no filter, an empty file is detected before any position is
	 * computed.
	 */
	public int locateRecord(final boolean constrainRange, final boolean dontAdjust)
	{
		final int int_recNum = FileListScroller.flowFlag;
		if(constrainRange)
		{
			this.source.prepare(file, 16384);
		}

		if(source.isServerMode()==false && source.getFilter()==null && source.readFirst(file,forward, true,16384)==false)
		{
			((AbstractFileField)control).listeAffiche(1);
			return -1;
		}

		int int_valeurMax=1000;
		int valAbsolu;
		try
		{
			valAbsolu = source.getRelativePosition(file, 1041);
		}
		catch (WDException eet)
		{
			// Only error 70019 in server mode is recovered: the source goes back to its first
			// record and the position is read again. Even then, the original exception is rethrown
			// if flowFlag is nonzero.
			if(source.isServerMode() && WDException.getCode()== 70019)
			{
				if(source.readFirst(file,forward, true, 16384)==false)
				{
					((AbstractFileField)control).listeAffiche(1);
					return -1;
				}
				valAbsolu = source.getRelativePosition(file, 1041);
				if(int_recNum!=0) throw eet;
			}
			else throw eet;

		}

		// Positions use a 0..1000 scale, so reading backwards mirrors them: 300 becomes 700.
		if (!forward) valAbsolu= 1000 -valAbsolu;
		int rel;
		// Scales the position to rows: 250 of 1000 over 400 total rows gives 100. A negative
		// position leaves no usable value, so the list shows empty and -1 is returned.
		if(valAbsolu>-1) {rel=(valAbsolu* getTotalRows())/int_valeurMax;} else
		{
			((AbstractFileField)control).listeAffiche(1);
			return -1;
		}

		// Forward reading steps one row back (100 becomes 99) unless flowFlag is set; backward
		// reading steps one row forward.
		if(forward)
			{rel--; if(int_recNum !=0) rel++; }
		else rel++;

		int destRow;

		// Below 1000 the row is counted exactly by reading away from the current record until out
		// of range. The saved position is restored afterwards, so the count does not move the
		// source. From 1000 on, the estimate is used directly.
		if (rel<1000)
			{
				int resPrec= source.savePosition(file);
				destRow=0;
				source.readNext(file, !forward, true, 1L , 0);
				while (source.isOutOfRange()==false)
					{
						destRow++;
						source.readNext(file, !forward, true, 1L , 0);
						if(int_recNum!=0) break;
					}
				source.goToPosition(resPrec, 0);
			}
			else
			{
				destRow =rel;
			}

			scrollToIndex(destRow);
			return destRow;

	}

	public void onRecordLoaded(final int recordNumberUnique,
					final boolean isUnique,
					final boolean bFlagDeleted)
	{}

	public boolean accepts(final WDObjet fichier)
	{
		return false;
	}

	/**
	 * Appends rows read forward from the current source position until out of range or until the
	 * pass cap is reached. Each row is stored with its saved record position, so later code can
	 * seek back to it.
	 */
	protected void fillPage(boolean dontAdjust,boolean continueFls)
	{
		final int int_recNum = FileListScroller.flowFlag;

		if(source.isOutOfRange()==false)
			{
				long temps=System.currentTimeMillis();
				int phase=0;
				while ((phase<=retryLimit || retryLimit==-1) && source.isOutOfRange()==false)
					{
						int res=source.savePosition(file);
						addRow( this.control.getNbEnregAffiche() ,res);
						phase++;
						source.readNext(file, forward, true, 1L, 0);
						if(int_recNum!=0) break;
					}

				// loading was fast: load more records on the next pass
				if(System.currentTimeMillis()-temps<pageSize/2)
					{
						// With pageSize 50 the pass must take under 25 ms; a cap of 4 becomes 8,
						// while a cap of 0 stays 0.
						retryLimit*=2;
					}
				// Only an out-of-range source on entry, or a set flowFlag, reaches the cache clear
				// and completion hook below.
				if(int_recNum==0) return;
			}
		clearCache();
		onFillComplete();
	}

	protected void onFillComplete() {}

	/**
	 * Drops cached rows and zeroes the record count.
	 */
	protected void resetPosition()
	{
		clearCache();
		recordCount= 0;
	}

	/**
	 * Empty text re-scrolls to the first visible row and returns. Only when flowFlag is set does
	 * it also run locateRecord and the superclass search. Non-empty text goes straight to the
	 * superclass.
	 */
	public void setSearchText(String txt)
	{
		final int int_recNum = FileListScroller.flowFlag;
						if(txt.equalsIgnoreCase(""))
						{
							scrollToIndex(getFirstVisibleRow());
							if(int_recNum ==0) return;
						}

						if(txt.equalsIgnoreCase(""))
						{
							locateRecord(true, true);
							if(int_recNum ==0) return;
						}
						super.setSearchText(txt);
	}

	/**
	 * initFields and updateDisplay are called by initView; clearCache is called by scrollToIndex,
	 * fillPage and resetPosition.
	 */
	protected abstract void initFields();
	protected abstract void updateDisplay();
	protected abstract void clearCache();

	public abstract void refresh();


	/**
	 * Requires a bound binding.
	 */
	protected void syncSelection()
	{
		final int int_recNum = FileListScroller.flowFlag;
		if(!isBound()) return;

		// Without a current record, the source is first put on its first record, so the position
		// saved below refers to a record.
		boolean appel= this.file.getCurrentRecord() !=null;
		if(!appel) source.readFirst(file,forward, true, 16384);
		int nomChamp= getSource().savePosition(file);

							int row=control.getNbEnregAffiche()-1;

							// Walks the displayed rows from last to first until one whose stored
							// position can be reached with mode 2. Rows with a negative position
							// are skipped.
							while (row>=0) {
									int p=control.getPositionHFEnreg(row);
									if (p>=0 && getSource().goToPosition(p,2)) break;
									row--;
									if (int_recNum!=0) break;
							}
							// If no row is reachable, reading restarts from the first record, but
							// only if there was a current record on entry. A reachable row is
							// stepped past so that filling resumes after it.
							if (row<0)
								{
								if(appel) {source.readFirst(file,forward, true, 16384);
							if(int_recNum!=0) source.readNext(file, forward, true, 1L , 0);}}
							else source.readNext(file, forward, true, 1L , 0);

						fillPage(true,true);

						// The position saved before the walk is restored only when it is
						// non-negative.
						if(nomChamp>=0) getSource().goToPosition(nomChamp,0);
	}

	// decoding of the string constants
	private static char[] toXorChars(String encodedValue)
	{
		char[] chars=encodedValue.toCharArray();
		if(chars.length<2)
		{
			chars[0]^=0x2f;
		}
		return chars;
	}
	/**
	 * XORs each character in place with a key that cycles every five positions, then interns the
	 * result.
	 */
	private static String decodeString(char[] initialChars)
	{
		String finalString=null;
		char[] targetChars=initialChars;
		int length= targetChars.length;
		for(int i=0;length>i; i++)
		{
			int key;
			switch(i%5)
			{
				case 0: key= 'Y';break;
				case 1: key= 't';break;
				case 2: key= 'A';break;
				case 3: key= 'Z';break;
				default:key= '/';
			}
			targetChars[i]^=key;
		}
		finalString=new String(targetChars);
		return finalString.intern();
	}

	/**
	 * Messages for getElementAt, built once at class load. Indexes 3 and 1 are used for an empty
	 * control, 0 and 2 for the range error.
	 */
	private static String[] encodedStrings=
	{
		decodeString(
				toXorChars(
						""
				)
		),

		decodeString(
				toXorChars(
						""
				)
		),

		decodeString(
				toXorChars(
						""
				)
		),

		decodeString(
				toXorChars(
						""
				)
		),

	};
}
