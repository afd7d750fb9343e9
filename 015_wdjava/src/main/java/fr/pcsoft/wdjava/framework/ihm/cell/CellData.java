package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

/**
 * Contient les données d'une ligne dans une WDTable
 */
public class CellData {
    private Object[] values;
    private CellStyle defaultStyle;
    private CellStyle[] cellStyles;
    private CellValueHolder[] cellBindings;
    private boolean suppressEvents;
    
    final RowModelBase owner;
    
    /**
     * Crée une nouvelle donnée de cellule
     * 
     * @param dataModel Le modèle propriétaire
     * @param nbMaxColumn Le nombre de colonnes
     */
    public CellData(RowModelBase dataModel, int nbMaxColumn){
    	owner=dataModel;
    	defaultStyle = null;
    	cellStyles = null;
        cellBindings = null;
        suppressEvents=false;
    
        values = new Object[nbMaxColumn];
        Arrays.fill(values, "");

    }
    
    /**
     * Crée un nouvelle donnée de cellule 
     * @param dataModel Le modèle propriétaire
     * @param values Les valeurs de la cellule
     */
    public CellData(RowModelBase dataModel, Object values[]){
    	owner=dataModel;
    	defaultStyle = null;
    	cellStyles = null;
        cellBindings = null;
    
        suppressEvents=false;
    
        this.values = values;
    }
    
    public void clear(){
        values = null;
        if (defaultStyle !=null)
        {
        	defaultStyle.release();
        	defaultStyle=null;
        	
        }
        // On positionne à null toutes les références 
        if (cellStyles != null){
            int length = cellStyles.length;
            for (int i=0;i<length;i++){ 
                CellStyle css = cellStyles[i];
                if (css != null){
                    css.release();
                }
                cellStyles[i] = null;
            }
        }
        cellStyles = null;
        
        if (cellBindings != null){
            int length = cellBindings.length;
            for (int i=0;i<length;i++){
                CellValueHolder loir = cellBindings[i];
                if (loir != null){
                    loir.reset();
                }
                cellBindings[i] = null;
            }
        }
        cellBindings = null;
    }
    
    public boolean isEditable(){
        return false;
    }
    
    
    /**
     * Modifie la valeur de la cellule 
     * 
     * @param columnIndex l'index de la colonne où modifier la cellule
     * @param newValue La nouvelle valeur
     */
    public void setValue(int columnIndex, Object newValue){
    	if (columnIndex <0 || columnIndex >= values.length){
    		return;
    	} 
    	// Une valeur gérée reçoit la modification elle-même
    	if (values[columnIndex] != null && values[columnIndex] instanceof ManagedCellValue){ 
            WDObjet oNewValue = null;
            if (newValue instanceof WDObjet){
            	oNewValue = (WDObjet)newValue;
            } else {
            	oNewValue = new WDChaine(newValue.toString());
            }
            ((ManagedCellValue)values[columnIndex]).setValeurCellule(oNewValue);
    	} else {
    		if (newValue instanceof WDObjet){
    			newValue = ((WDObjet)newValue).getClone();
    		}
    		values[columnIndex] = newValue;
    	}
    }
    
    /**
     * Renvoie la valeur de la celluel columIndex
     * 
     * @param columnIndex L'index de la colonne à examinée
     * @return La valeur de cette cellule ou une chaine de caractères vides
     * si l'index est hors limites
     */
    public Object getValue(int columnIndex){
        if (columnIndex < 0 || columnIndex >= values.length){
            return "";
        }
        return values[columnIndex];
    }
    
    /**
     * Remplace le tableau des valeurs de la cellule
     * @param values Le nouveau tableau des valeurs
     */
    public void setValues(Object values[]){
        this.values = values;
    }
    
    /**
     * Renvoie la représentation textuelle de cette cellule 
     * 
     * @return La représentation textuelle de la cellule
     */
    public String toText(){
        StringBuffer ligne = new StringBuffer("");
        int nb = owner.getColumnCount();
        
        ChampColonne c;
        for (int i=0;i<nb;i++){
            c = owner.model.getColonneA(i,true);
            if (c != null){
            	ligne.append(c.convertToWDObjet(values[i].toString()));
                if (i != nb-1){
                    ligne.append("\t");
                }
                
            }
        }
        return ligne.toString();
    }
    
    public void setBackground(Color newValue){
    	if (defaultStyle==null && newValue !=null) defaultStyle=new CellStyle(owner);
    	if (defaultStyle != null) defaultStyle.setBackground(newValue);
    }
    
    public Color getBackground(){
    	return getBackground(0);
    }
    
    public void setForeground(Color newValue)
    {
    	if (defaultStyle==null && newValue !=null) defaultStyle=new CellStyle(owner);
    	if (defaultStyle != null) defaultStyle.setForeground(newValue);
    }
    
    public Color getForeground()
    {
    	return getForeground(0);
    }
    
    public void setStyle(int newValue)
    {
    	if (defaultStyle==null && newValue !=0) defaultStyle=new CellStyle(owner);
    	if (defaultStyle != null) defaultStyle.setStyle(newValue);
    }
    
    public int getStyle()
    {
    	return getStyle(0);
    }
    
    public void setFont(Font newValue)
    {
    	if (defaultStyle==null) defaultStyle=new CellStyle(owner);
    	defaultStyle.setFont(newValue);
    }
    
    public Font getFont()
    {
    	return getFont(0);
    }
    
    /**
     * Modifie la couleur de fond pour la cellule d'index columnIndex
     * 
     * Si le tableau de mise en forme des cellules n'est pas créé alors 
     * il l'est suite à ce changement 
     * 
     * @param newValue
     * @param columnIndex
     */
    public void setBackground(Color newValue, int columnIndex){
        CellStyle loir = null;
        if (cellStyles == null){
            cellStyles = new CellStyle[values.length];
            loir = new CellStyle(owner);
            loir.setBackground(newValue);
            cellStyles[columnIndex] = loir;
        } else {
            loir = cellStyles[columnIndex];
            if (loir == null){
                loir = new CellStyle(owner);
            }
            loir.setBackground(newValue);
            cellStyles[columnIndex] = loir;
        }
    }

    /**
     * Renvoie la couleur de fond pour la cellule d'index columnIndex
     * 
     * @param columnIndex L'index de la colonne à renvoyer
     * @return La valeur de la propriété pour cette cellule
     */
    public Color getBackground(int columnIndex){
        if (cellStyles != null && cellStyles[columnIndex] != null){ 
        	CellStyle loir = cellStyles[columnIndex];
            if (loir.getBackground() !=null)
            {
                return loir.getBackground();
            }
        }
        if (defaultStyle != null)
        {
        	if (defaultStyle.getBackground()!=null)
        		return defaultStyle.getBackground();
        }
        return null;
    }
    
    /**
     * Modifie la couleur du texte pour la cellule d'index columnIndex
     * 
     * Si le tableau de mise en forme des cellules n'est pas créé alors 
     * il l'est suite à ce changement 
     * 
     * @param newValue
     * @param columnIndex
     */
    public void setForeground(Color newValue, int columnIndex){
        CellStyle loir = null;
        if (cellStyles == null){
            cellStyles = new CellStyle[values.length];
            loir = new CellStyle(owner);
            loir.setForeground(newValue);
            cellStyles[columnIndex] = loir;
        } else {
            loir = cellStyles[columnIndex];
            if (loir == null){
                loir = new CellStyle(owner);
            }
            loir.setForeground(newValue);
            cellStyles[columnIndex] = loir;
        }
    }

    /**
     * Renvoie la couleur du texte pour la cellule d'index columnIndex
     * 
     * @param columnIndex L'index de la colonne à renvoyer
     * @return La valeur de la propriété pour cette cellule
     */
    public Color getForeground(int columnIndex){
        if (cellStyles != null && cellStyles[columnIndex] != null){ 
        	CellStyle loir = cellStyles[columnIndex];
            if (loir.getForeground() !=null)
            {
                return loir.getForeground();
            }
        }
        if (defaultStyle != null)
        {
        	if (defaultStyle.getForeground()!=null)
        		return defaultStyle.getForeground();
        }
        return null;
    }

    
    public void setFont(Font newValue, int columnIndex){
        CellStyle loir = null;
        if (cellStyles == null){
            cellStyles = new CellStyle[values.length];
            loir = new CellStyle(owner);
            loir.setFont(newValue);
            cellStyles[columnIndex] = loir;
        } else {
            loir = cellStyles[columnIndex];
            if (loir == null){
                loir = new CellStyle(owner);
            }
            loir.setFont(newValue);
            cellStyles[columnIndex] = loir;
        }
    }
    
    /**
     * Renvoie la police d'écriture suivant l'index de la cellule dans la grille 
     * @param columnIndex L'index de la cellule
     * @return La police assignée à cet index
     */
    public Font getFont(int columnIndex){
        if (cellStyles != null && cellStyles[columnIndex] != null){ 
        	CellStyle loir = cellStyles[columnIndex];
            if (loir.getFont()!=null)
            {
                return loir.getFont();
            }
        }
        if (defaultStyle != null)
        {
        	if (defaultStyle.getFont()!=null)
        		return defaultStyle.getFont();
        }
        return null;
    }
    
    

    public int getStyle(int columnIndex)
    {
        if (cellStyles != null && cellStyles[columnIndex] != null)
        { 
        	CellStyle loir = cellStyles[columnIndex];
            if (loir.getStyle() !=0)
            {
                return loir.getStyle();
            }
        }
        if (defaultStyle != null)
        {
        	if (defaultStyle.getStyle()!=0)
        		return defaultStyle.getStyle();
        }
        return 0;
    }
    
    
    public void setStyle(int newValue, int columnIndex)
    {
        CellStyle loir = null;
        if (cellStyles == null){
            cellStyles = new CellStyle[values.length];
            loir = new CellStyle(owner);
            loir.setStyle(newValue);
            cellStyles[columnIndex] = loir;
        } else {
            loir = cellStyles[columnIndex];
            if (loir == null){
                loir = new CellStyle(owner);
            }
            loir.setStyle(newValue);
            cellStyles[columnIndex] = loir;
        }
    }
    

    /**
     * Renvoie la valeur de la propriété spécifié pour la cellule d'index columnIndex
     * 
     * @param propriete La propriété à renvoyer
     * @param columnIndex L'index de la colonne à renvoyer
     * @return La valeur de la propriété pour cette cellule
     */
    Object getProperty(EWDPropriete propriete, int columnIndex){
        if (cellBindings != null && cellBindings.length > columnIndex){ 
            CellValueHolder loir = cellBindings[columnIndex];
            if (loir != null){
                return loir.getProperty(propriete);
            }
        }
        return null;
    }
    

    
    /**
     * Modifie la propriété spécifié pour la cellule d'index columnIndex
     * 
     * Si le tableau des propriétés des cellules n'est pas créé alors 
     * il l'est suite à ce changement 
     * 
     * @param newValue
     * @param propriete
     * @param columnIndex
     */
    void setProperty(Object newValue, EWDPropriete propriete, int columnIndex){
        CellValueHolder loir = null;
        if (cellBindings == null || cellBindings.length <= columnIndex){
            cellBindings = new CellValueHolder[owner.model.getNbColonne()];
            loir = new CellValueHolder(owner);
            cellBindings[columnIndex] = loir;
        } else {
            loir = cellBindings[columnIndex];
            if (loir == null){
                loir = new CellValueHolder(owner);
                cellBindings[columnIndex] = loir;
            }
        }
        loir.setProperty(propriete,newValue,columnIndex);
    }
}
