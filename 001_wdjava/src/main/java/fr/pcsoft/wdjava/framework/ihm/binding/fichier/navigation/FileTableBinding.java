package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hf.link.ColumnLink;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.TableLiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.table.FileTableRow;
import fr.pcsoft.wdjava.framework.ihm.table.RowTableModel;
import fr.pcsoft.wdjava.framework.ihm.table.TableRow;

import java.util.Iterator;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * <p>
 * Title : FileTableBinding
 * </p>
 * <p>
 * Description : Gestion de la liaison fichier pour la table.
 * </p>
 */
public class FileTableBinding extends FileListBinding
{
	/**
	 * Indice de la ligne fichier qui a été sélectionnée
	 */
	private int m_selectedRow = -1;

	/**
	 * Contenu de la ligne fichier qui a été sélectionnée
	 */
	private FileTableRow m_selectedLine = null;
	
	/**
	 * La ligne en attente de validation
	 */
	private TableRow m_pendingLine = null;
	
	/**
	 * Pour savoir si la ligne sélectionnée a été insérée dans la table
	 */
	private boolean m_lineInserted = false;

	/**
	 * séparateur des valeurs des rubriques 
	 */
	private static String csp = decodeString(toXorChars(""));

	/**
	 * Constructeur.
	 * 
	 * @param lf
	 *          la liaison fichier associée
	 */
	public FileTableBinding(LiaisonFichier lf)
	{
		super(lf);
	}

	/**
	 * On crée le viewport de la table
	 * 
	 * @return un Viewport
	 */
	@Override
	public JViewport createViewport()
	{
		WDTable table = (WDTable) source;
		JViewport viewport = new TableViewport(this, table);
		viewport.addMouseListener(new ViewportMouseListener(this));
		viewport.addMouseMotionListener(new ViewportMouseMotionListener(this));
		viewport.setView(source.getCompPrincipal());
		return viewport;
	}

	/**
	 * Valorisation des liaisons fichier des colonnes en fonction d'un texte
	 * contenant les noms des rubriques séparés par csp.
	 * 
	 * @param text
	 *          le texte avec les valeurs des colonnes séparées par csp
	 * @return true
	 */
	@Override
	public boolean setEndKey(String text)
	{
		int flow = ListBinding.flowControl;

		clearEdition();
		String[] data = text.split(csp);

		int i = 0;
		Iterator lstFils = ((WDTable) source).getLstFils();
		while (lstFils.hasNext())
		{
			final ColumnLink colLF = ((AbstractTableColumn) lstFils.next()).getLiaisonFichier();
			if (colLF != null)
			{
				if (i < data.length)
				{
					colLF.setValue(data[i]);
					if (flow != 0)
					{
						colLF.setValue("");
					}
				} else
					colLF.setValue("");
			}
			i++;
			if (flow != 0)
			{
				break;
			}
		}

		if (source.isExecCodeInit())
			setFilterText("");

		return true;
	}

	/**
	 * Récupération des rubriques des colonnes, séparées par '|'.
	 * 
	 * @return le texte des rubriques des colonnes
	 */
	@Override
	public String getEndKeyText()
	{
		int flow = ListBinding.flowControl;
		StringBuffer text = new StringBuffer();
		int i = 0;
		Iterator lstFils = ((WDTable) source).getLstFils();
		while (lstFils.hasNext())
		{
			if( i>0)
			{
				text.append('|');
			}
			i++;
			
			final ColumnLink colLF = ((AbstractTableColumn) lstFils.next()).getLiaisonFichier();
			if (colLF != null)
			{				
				try
				{
					final ColumnInfo data = colLF.getColumnRecordValue();
					if (data != null)
					{
						text.append(data.getName());
						if (flow != 0)
						{
							text.append(colLF.getColumnName());
						}
					}
					else
					{
						text.append(colLF.getColumnName());
					}
				} catch (WDException e)
				{
					text.append(colLF.getColumnName());
					if (flow != 0)
					{
						break;
					}
				}
			}
		}

		return text.toString();
	}

	/**
	 * Récupération de la ligne (composant visuel) associée à l'indice passé en
	 * paramètre.
	 * 
	 * @param position
	 *          l'indice depuis lequel on veut récupérer la valeur
	 * @return l'élément courant à la position demandée
	 */
	@Override
	public Object getElement(int position)
	{
		if (position == m_selectedRow && m_selectedLine != null)
			return m_selectedLine;
		return super.getElement(position);
	}

	/**
	 * Allocation d'une nouvelle ligne de table fichier.
	 * 
	 * @param position
	 *          la position de cette ligne
	 * @return la ligne allouée
	 */
	@Override
	protected Object createElement(int position)
	{
		FileTableRow line = null;
		if (groupKey != null)
			line = ((TableLiaisonFichier) source)
					.construitLigneTableFichier(-1, groupKey.getValeur());
		else
		{
			line = ((TableLiaisonFichier) source)
					.construitLigneTableFichier(-1, null);
		}

		line.setRecordPosition(query.getPosition(startKey));

		return line;
	}

	/**
	 * Méthode invoquée lorsqu'une ligne vient d'être sélectionnée.<br>
	 * On prévoit d'insérer la ligne dans la table.
	 * 
	 * @param index
	 *          l'indice de cette ligne
	 * @param value
	 *          la ligne sélectionnée
	 * @return true si la ligne a pu être sélectionnée, false sinon.
	 */
	public boolean selectLine(int index, FileTableRow value)
	{
		if(m_selectedRow>=0)
		{
			return false;
		}
		m_selectedRow = index;
		m_selectedLine = value;
		m_pendingLine = null;
		setPendingElement(getCurrentRow());
		// On insère la ligne dans la table
		insertSelectedLine(true);
		
		moveCursor(m_selectedRow, true, false);
		return true;
	}

	/**
	 * Suppression d'une ligne visuelle (index d'un composant visuel) et donc de la
	 * ligne fichier associée si elle existe dans le fichier.
	 * 
	 * @param position
	 *          l'indice dans la table du composant visuel qu'il faut supprimer
	 * @return true si l'opération a réussi, false sinon.
	 */
	public boolean removeLine(int position)
	{
		int flow = ListBinding.flowControl;

		boolean rest = false;
		int nbHeaderCount = getHeaderCount();
		if (position == m_selectedRow && m_selectedLine != null)
		{
			if (m_lineInserted)
				((TableLiaisonFichier) source)
						._supprimerLigne(position - nbHeaderCount);
			m_selectedLine = null;
			m_selectedRow = -1;
			m_lineInserted = false;
			return true;
		}

		final boolean bDisplayed = isDisplayed(position);
		if (bDisplayed)
		{
			TableRow elem = (TableRow) source
					.getElement(position - nbHeaderCount);
			if (elem.isFileRow() && (((FileTableRow) elem).getRecordPosition() != -1))
			{
				// Si l'élément est dans le fichier, il faut le supprimer
				query.readAt(((FileTableRow) elem).getRecordPosition(), 0);
				ColumnInfo currValeurMem = query.getCurrentKey();

				query.setCurrentKey(startKey);
				query.delete(0L, 0);
				query.setCurrentKey(currValeurMem);

				offset--;
				rest = true;
			}
			((TableLiaisonFichier) source)
					._supprimerLigne(position - nbHeaderCount);
			// On repositionne la ligne nécessaire.
			refreshLines();
		}

		if (!bDisplayed || flow != 0)
		{
			// Il faut se repositionner sur l'enregistrement précédant la position
			// de la ligne à supprimer
			int nLineInc = 0;
			TableRow elem = (TableRow) source
					.getElement(nLineInc);
			while (elem.isFileRow() && ((FileTableRow) elem).getRecordPosition() == -1)
			{
				nLineInc++;
				elem = (TableRow) source
						.getElement(nLineInc);

				if (flow != 0)
				{
					break;
				}
			}

			if (elem.isFileRow())
			{
				query.readAt(((FileTableRow) elem).getRecordPosition(), 2);
				int diff = position - (nbHeaderCount + nLineInc);
				query.move(startKey, diff>0, true, Math.abs(diff), 0);

				if (query.isFound())
				{
					ColumnInfo currentPosition = query.getCurrentKey();
					query.setCurrentKey(startKey);
					query.delete(0L, 0);
					query.setCurrentKey(currentPosition);

					offset--;

					// Puis on scroll
					scrollTo(getScrollBar().getValue() - source.getHauteurElement(), false);
					rest = true;
				}
			}
		}

		if(rest)
		{
			setPendingElement(getCurrentRow());
		}
		return rest;
	}

	/**
	 * Insertion de la ligne sélectionnée dans la table.
	 * 
	 * @param forceSelection
	 *          détermine de quel côté est retiré un enregistrement si la page
	 *          est pleine
	 */
	private void insertSelectedLine(boolean forceSelection)
	{
		if (m_selectedRow >= 0 && m_selectedLine != null && isDisplayed(m_selectedRow)
				&& !m_lineInserted)
		{
			if (source.getNbEnregAffiche() >= getVisibleCount(isReversed()))
			{
				removeRecords(1, !forceSelection);
			}

			source.setSelectionParProgrammation(true);
			refreshRequired = false;

			final int size = source.getNbEnregAffiche();
			final int iPos = Math.max(0, Math.min(size, m_selectedRow
					- getHeaderCount()));

			((TableLiaisonFichier) source)
					._insererLigne(iPos, m_selectedLine);

			SwingUtilities.invokeLater(new SelectInsertedLineTask(this));

			m_lineInserted = true;
			source.setSelectionParProgrammation(false);
		}
	}

	/**
	 * On retourne la ligne sélectionnée.
	 * 
	 * @return la ligne sélectionnée au niveau graphique.
	 */
	public TableRow getSelectedElement()
	{
		return m_selectedLine;
	}

	/**
	 * Idem à getSelectedElement.
	 * 
	 * @return la ligne sélectionnée au niveau graphique.
	 */
	public FileTableRow getSelectedLine()
	{
		return m_selectedLine;
	}

	/**
	 * On retourne la ligne sélectionnée.
	 * 
	 * @return la ligne sélectionnée au niveau graphique.
	 */
	public Object getSelectedValue()
	{
		return getSelectedLine();
	}

	/**
	 * On met à jour l'état d'insertion de la ligne sélectionnée.
	 * 
	 * @param b 
	 *         true si la ligne doit être considérée comme insérée
	 */
	public void setLineInserted(boolean b)
	{
		m_lineInserted = b;
	}

	/**
	 * Mémoriser la ligne en attente, si aucune ligne n'est sélectionnée.
	 * 
	 * @param currentLine
	 *          la ligne en attente.
	 */
	public void setPendingElement(Object currentLine)
	{
		if(m_selectedLine!=null)
		{
			// On a déjà une ligne sélectionnée
			return;
		}
		
		m_pendingLine = (TableRow) currentLine;
	}
	
	/**
	 * On vérifie que la ligne en attente est toujours présente dans le
	 * {@link RowTableModel}.
	 * 
	 * @return la ligne en attente si elle est encore présente, null sinon.
	 */
	public Object validatePendingElement()
	{
		if (m_pendingLine != null)
		{
			final RowTableModel model = ((WDTable) source).getTableModele();
			int nTotalRow = model.getTotalRowCount(true);
			int i=0;
			for(;i<nTotalRow;i++)
			{
				if(model.getRowOrEmpty(i)==m_pendingLine)
				{
					// On a trouvé l'indice...
					return m_pendingLine;
				}
				if (ListBinding.flowControl != 0)
				{
					break;
				}
			}

			m_pendingLine = null;
			return null;
		}
		return null;
	}

	/**
	 * Réinitialisation de la ligne sélectionnée et de la ligne en attente.
	 */
	public void resetSelection()
	{
		m_selectedRow = -1;
		m_selectedLine = null;
		m_lineInserted = false;
		m_pendingLine = null;
	}

	/**
	 * On arrête l'édition en cours avant de vider la liaison, puis on
	 * réinitialise la sélection.
	 */
	@Override
	protected void clearEdition()
	{
		((WDTable) source).stopperEdition();
		super.clearEdition();
		resetSelection();
	}

	/**
	 * Méthode permettant de mettre à jour la plage courante.
	 */
	@Override
	public void updateRange(int first, int last)
	{
		// on arrête toujours une édition en cours au cas où
		WDTable table = ((WDTable)source);
		table.stopperEdition();
		super.updateRange(first, last);
	}

	/**
	 * Ajout d'un enregistrement en prenant en compte la valeur du groupe.
	 * 
	 * @param style
	 * @param forceAdd
	 */
	@Override
	protected void addRecord(int style, int forceAdd)
	{
		WDObjet groupValue = null;
		if (groupKey != null)
			groupValue = groupKey.getValeur();
		source.ajouterEnreg(((TableLiaisonFichier)source)
				.getValeurLigneFichier(), groupValue,
				 style, forceAdd);
	}

	/**
	 * Appel de la méthode parent puis insertion de la ligne sélectionnée.
	 * 
	 * @param forceSelection
	 *          transmis à la méthode parent et à l'insertion de la ligne
	 * @param bNotify
	 *          transmis à la méthode parent
	 */
	@Override
	protected void applyChanges(boolean forceSelection, boolean bNotify)
	{
		super.applyChanges(forceSelection, bNotify);

		// On rajoute si besoin la ligne sélectionnée
		insertSelectedLine(forceSelection);
	}
	
	/**
	 * Retourne le décompte du nombre d'enregistrements, en comptant la ligne
	 * sélectionnée.
	 * 
	 * @return le nombre d'enregistrements courant
	 */
	@Override
	public int getCount()
	{
		int nRet = super.getCount();
		if (m_selectedRow >= 0 && m_selectedLine != null)
			nRet++;
		return nRet;
	}
	
	
	/**
	 * Première étape du décodage des chaînes constantes de la classe.
	 */
	private static char[] toXorChars(String text) 
	{
		char[] chars =  text.toCharArray();
		if( chars.length<2)
		{
			chars[0] = (char)(chars[0] ^ 0x7D);
		}
		return chars;
	}

	/**
	 * Seconde étape du décodage des chaînes constantes de la classe.
	 */
	private static String decodeString(char[] crypted) 
	{
		int i = 0;
		int nLen =crypted.length;
		while(i<nLen)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 47;
				break;
			case 1:
				key = 23;
				break;
			case 2:
				key = 78;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 125;
				break;
			}
			crypted[i] = (char) (crypted[i] ^ key);
			i++;
		} 
		return new String(crypted).intern(); 
	}

}
