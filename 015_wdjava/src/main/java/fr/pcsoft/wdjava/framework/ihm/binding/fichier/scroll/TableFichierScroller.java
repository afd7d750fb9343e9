package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.query.Checkable;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.binding.Link;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierTableWidget;
import fr.pcsoft.wdjava.framework.ihm.cell.CellData;
import fr.pcsoft.wdjava.framework.ihm.cell.EditedCellData;
import fr.pcsoft.wdjava.framework.ihm.cell.RowModelBase;

import java.util.Iterator;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * <p>
 * Controleur des tables fichiers.
 * <p>
 */
public class TableFichierScroller extends FichierScroller2 {

    /**
     * Index de la feuille servant à rajouter un enreg
     */
    private int newRowIndex = -1;

    /**
     * Feuille recevant des valeurs depuis la saisi d'un pseudo enregistrement
     */
    private EditedCellData newRow = null;

    /**
     * Element en cours d'édition. (il nous sert à savoir si l'élément n'est plus dans le buffer).
     */
    private CellData pendingElement = null;

    /**
     * Indicateur permettant de savoir si la feuille est effectivement insérée dans le buffer ou pas
     */
    private boolean newRowInserted = false;

    public TableFichierScroller(FichierBindingView ab) {
        super(ab);
    }

    @Override
    public void reset() {
        super.reset();
        newRow = null;
        pendingElement = null;
    }

    /**
     * Crée le viewport de la table.
     */
    public JViewport createViewport() {
        final TableViewport vport = new TableViewport(this, (WDTable) binding);
        vport.addMouseListener(new SearchCloseListener(this));
        vport.addMouseMotionListener(new FileMouseMotionListener(this));

        vport.setView(binding.getCompPrincipal());

        return vport;
    }

    /**
     * Cette méthode permet de déclencher manuellement un setValeur sur le contrôleur.
     *
     * @param s
     * @return
     */
    public boolean setRowValues(String s) {
        cancelEditing();

        final String sep = TableFichierScroller.separator;

        final String[] colvalues = s.split(sep);
        int i = 0;

        Iterator idx = ((WDTable) binding).getLstFils();
        ChampColonne col = null;
        Link liaisonChamp = null;
        while (idx.hasNext()) {
            col = (ChampColonne) idx.next();
            liaisonChamp = col.getLiaisonFichier();
            if (liaisonChamp != null) {
                if (i < colvalues.length) {
                    liaisonChamp.setValueName(colvalues[i]);
                } else {
                    liaisonChamp.setValueName("");
                }
            }
            i++;
        }
        if (binding.isExecCodeInit()) {
            onValueChanged("");
        }

        return true;
    }

    /**
     * Construit la valeur textuelle d'un controleur de table fichier
     *
     * @return
     */
    public String buildValueText() {
        final StringBuffer val = new StringBuffer();
        int i = 0;
        for (final Iterator iter = ((WDTable) binding).getLstFils(); iter.hasNext(); i++) {
            if (i > 0) {
                val.append('|');
            }
            final ChampColonne champ = (ChampColonne) iter.next();
            final Link l = champ.getLiaisonFichier();
            if (l != null) {
                try {
                    final Checkable e = l.getElement();
                    if (e != null) {
                        val.append(e.getText());
                    } else {
                        val.append(l.getValueName());
                    }
                } catch (WDException e) {
                    val.append(l.getValueName());
                }
            }
        }
        return val.toString();
    }

    @Override
    public Object getRowObject(int i) {
        if (i == newRowIndex && newRow != null) {
            return newRow;
        }
        return super.getRowObject(i);
    }

    /**
     * Construit un pseudo enreg à partir du nb de ligne indiqué
     */
    protected Object buildRow(int newRowIdx) {
        EditedCellData ret = null;
        if (linkedValue != null) {
            ret = ((FichierTableWidget) binding).construitLigneTableFichier(-1, linkedValue.getValeur());
        } else {
            ret = ((FichierTableWidget) binding).construitLigneTableFichier(-1, null);
        }
        ret.setRowIndex(source.indexOf(columnDef));
        return ret;
    }

    /**
     * Ajoute une feuille à l'index indiqué.<br>
     * <p>
     * Si la feuille existe déjà l'ajout n'est pas effectuée (et renvoie false)<br>
     * <p>
     * Renvoie true si l'ajout a réussi
     */
    public boolean insertRow(int newLineIndex, EditedCellData row) {
        if (newRowIndex >= 0) {
            // une seule feuille ajoutable !
            return false;
        }
        newRowIndex = newLineIndex;
        newRow = row;
        pendingElement = null;
        insertNewRow(isRefreshForced());
        // Positionner sur la nouvelle ligne
        insertNewRow(true);
        moveTo(newRowIndex, true, false);
        return true;
    }

    /**
     * Supprime la feuille d'index indiqué <br>
     * Renvoie true si la suppression a réussi
     */
    public boolean removeRow(int screenIndex) {
        boolean bOK = false;
        final int nbEnregDecal = getFirstDisplayedIndex();
        if (screenIndex == newRowIndex && newRow != null) {
            if (newRowInserted) {
                ((FichierTableWidget) binding)._supprimerLigne(screenIndex - nbEnregDecal);
            }
            newRow = null;
            newRowIndex = -1;
            newRowInserted = false;
            return true;
        } else {
            CellData cell;
            if (!isDisplayed(screenIndex)) {
                // chercher la premiere ligne qui n'est pas une nouvelle ligne en saisie
                int i = 0;
                cell = (CellData) binding.getElement(0);
                while (((cell.isEditable()) && (((EditedCellData) cell).getRowIndex() == -1))) {
                    i++;
                    cell = (CellData) binding.getElement(i);
                }
                if (cell.isEditable()) {
                    source.goTo(((EditedCellData) cell).getRowIndex(), 2);
                    final int fic_a_poscionner = (int) (screenIndex - (nbEnregDecal + i));
                    source.move(columnDef, fic_a_poscionner > 0, true, Math.abs(fic_a_poscionner), 0L);
                    if (source.isFound()) {
                        // Supprimer le tuple, et modifier le scroller
                        bOK = true;
                        final ColumnDef cdef = source.getCurrent();
                        source.setCurrent(columnDef);
                        source.deleteRecord(0L, 0L);
                        source.setCurrent(cdef);
                        nbEnreg--;
                        setScrollValue(getScrollBar().getValue() - binding.getHauteurElement(), false);
                    }
                }
            } else {
                cell = (CellData) binding.getElement(screenIndex - nbEnregDecal);
                if ((cell.isEditable()) && (((EditedCellData) cell).getRowIndex() != -1)) {
                    // Supprimer le tuple, et modifier le scroller
                    bOK = true;
                    source.goTo(((EditedCellData) cell).getRowIndex(), 0);
                    final ColumnDef cdef = source.getCurrent();
                    source.setCurrent(columnDef);
                    source.deleteRecord(0L, 0L);
                    source.setCurrent(cdef);
                    nbEnreg--;
                }
                // Supprimer effectivement la ligne dans le swing.
                ((FichierTableWidget) binding)._supprimerLigne(screenIndex - nbEnregDecal);
                afterRowRemoved();
            }
        }
        if (bOK) {
            insertNewRow(isRefreshForced());
        }
        return bOK;
    }

    /**
     * Insere la feuille dans le buffer mémoire et décale les lignes
     *
     * @param sansMajBufferMemoire
     */
    private void insertNewRow(boolean sansMajBufferMemoire) {
        if (newRowIndex < 0 || newRow == null || !isDisplayed(newRowIndex) || newRowInserted) {
            // rien à faire
            return;
        }
        // On est "à plein" : on libère une ligne
        if (binding.getNbEnregAffiche() >= getCapacity(hasPartialRow())) {
            releaseRows(1, !sansMajBufferMemoire);
        }
        // Maintenant on doit avoir de la place

        binding.setSelectionParProgrammation(true);
        pendingRefresh = false;

        final int insertIndex = Math.max(0, Math.min(binding.getNbEnregAffiche(), newRowIndex - getFirstDisplayedIndex()));
        // Ajout graphique, synchronise le buffer

        ((FichierTableWidget) binding)._insererLigne(insertIndex, newRow);

        Runnable setFlagMultiline = new ScrollFlagTask(this);
        SwingUtilities.invokeLater(setFlagMultiline);
        newRowInserted = true;
        binding.setSelectionParProgrammation(false);
    }

    public CellData getPendingElement() {
        return newRow;
    }

    public EditedCellData getNewRow() {
        return newRow;
    }

    public Object getNewRowObject() {
        return getNewRow();
    }

    public void setNewRowInserted(boolean newRowInserted) {
        this.newRowInserted = newRowInserted;
    }

    public void setPendingElement(Object el) {
        if (newRow == null) {
            pendingElement = (CellData) el;
        }
    }

    public Object findPendingElement() {
        if (pendingElement != null) {
            RowModelBase model = ((WDTable) binding).getTableModele();
            int nbelement = model.getRowCount(true);
            for (int i = 0; i < nbelement; i++) {
                if (model.getRow(i) == pendingElement) {
                    return pendingElement;
                }
            }
            pendingElement = null;
        }
        return null;
    }

    public void resetNewRow() {
        newRowIndex = -1;
        newRow = null;
        newRowInserted = false;
        pendingElement = null;
    }

    /**
     * Arrête l'édition en cours et réinitialise la nouvelle ligne.
     */
    @Override
    protected void cancelEditing() {
        ((WDTable) binding).stopperEdition();

        super.cancelEditing();

        resetNewRow();
    }

    @Override
    public void removeRows(int visualRow, int rowCount) {
        ((WDTable) binding).stopperEdition();
        super.removeRows(visualRow, rowCount);
    }

    protected void addRecord(int idxStart, int nbEnregInsert) {
        WDObjet ext = null;
        if (linkedValue != null) {
            ext = linkedValue.getValeur();
        }
        binding.ajouterEnreg(((FichierTableWidget) binding).getValeurLigneFichier(), ext, idxStart, nbEnregInsert);
    }

    @Override
    protected void onRefresh(boolean bForced, boolean bReset) {
        super.onRefresh(bForced, bReset);
        insertNewRow(bForced);
    }

    @Override
    public int getRowCount() {
        int ret = super.getRowCount();
        if (newRowIndex >= 0 && newRow != null) {
            ret++;
        }
        return ret;
    }

    private static char[] charsOf(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] ^= (char) 26;
        }
        return (c);
    }

    private static String xorDecode(char[] c) {
        for (int i = 0; i < c.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 26;
                    break;
            }
            c[i] = (char) (c[i] ^ key);
        }
        return new String(c).intern();
    }

    /**
     * Séparateur des valeurs de colonnes
     */
    private static final String separator = xorDecode(charsOf(""));

}
