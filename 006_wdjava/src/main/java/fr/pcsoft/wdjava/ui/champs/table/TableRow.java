/*
 * Holds one table row: its cell values, optional styling and optional per-cell properties. Values
 * sit in an array indexed by column. Styles are RenderStyle objects created on first use: one
 * row-wide default plus an optional per-cell array. Style reads check the cell, then the row
 * default, then return null or 0. Per-cell properties are ColumnPropertyHolders indexed by column
 * creation index and sized from the column count in the shared SortingContext. dispose resets and
 * drops all of this, and values becomes null.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

public class TableRow implements BindingItem {
  /**
   * Shared with the owner: supplies columns and the column count to toText and setProperty, and is
   * given to every RenderStyle and ColumnPropertyHolder created here.
   */
  final SortingContext        sortingContext;
  private Object[]            values;
  private RenderStyle         defaultStyle;
  private RenderStyle[]       cellStyles;
  private ColumnPropertyHolder[] cellProperties;
  
  private boolean             editing;
  
  public TableRow(SortingContext context, int length) {
    sortingContext = context;
    defaultStyle = null;
    cellStyles = null;
    cellProperties = null;
    editing = false;
    values = new Object[length];
    // A new row starts with an empty string in every cell, so getValue does not return null for
    // it.
    Arrays.fill(values, "");
  }
  
  public TableRow(SortingContext context, Object[] v) {
    sortingContext = context;
    defaultStyle = null;
    cellStyles = null;
    cellProperties = null;
    editing = false;
    // The given array is kept as-is, so the caller and the row share it.
    values = v;
  }
  
  public void dispose() {
    values = null;
    
    if (defaultStyle != null) {
      defaultStyle.reset();
      defaultStyle = null;
    }
    if (cellStyles != null) {
      int l = cellStyles.length;
      for (int i = 0; i < l; i++) {
        if (cellStyles[i] != null) {
          cellStyles[i].reset();
        }
        // Each slot is nulled after reset, and then the array itself.
        cellStyles[i] = null;
      }
      cellStyles = null;
    }
    
    if (cellProperties != null) {
      int l = cellProperties.length;
      for (int i = 0; i < l; i++) {
        if (cellProperties[i] != null) {
          cellProperties[i].clear();
        }
        cellProperties[i] = null;
      }
      cellProperties = null;
    }
  }
  

  /**
   * The base row reports not editable, ignores selection and sits at level 0; TableRowValue
   * overrides isEditable.
   */
  public boolean isEditable()
  {
    return false;
  }
  


  public void setSelected(int _index, boolean _selected) {}
  

  public int getLevel()
  {
    return 0;
  }
  

  /**
   * Stores a value; a cell holding an {@link ObjectHandler} receives it instead.
   */
  public void setValue(int column, Object cellValue)
  {
    if ((column >= 0) && (column < values.length)) {
      // A cell holding an ObjectHandler keeps the handler and passes it the value, turning
      // non-WDObjet values into a WDChaine of their toString; otherwise WDObjet values are stored
      // as the result of getClone(). Out-of-range columns are ignored.
      if ((values[column] != null) && ((values[column] instanceof ObjectHandler))) {
        WDObjet newValue = null;
        if ((cellValue instanceof WDObjet)) {
          newValue = (WDObjet)cellValue;
        } else {
          newValue = new WDChaine(cellValue.toString());
        }
        ((ObjectHandler)values[column]).handle(newValue);
      } else {
        if ((cellValue instanceof WDObjet)) {
          cellValue = ((WDObjet)cellValue).getClone();
        }
        values[column] = cellValue;
      }
    }
  }
  

  public Object getValue(int column)
  {
    if ((column >= 0) && (column < values.length)) {
      return values[column];
    }
    // Out-of-range columns read as an empty string, not null.
    return "";
  }
  

  public void setValues(Object[] v)
  {
    values = v;
  }
  
  public String toText() {
    StringBuffer sb = new StringBuffer("");
    int c = sortingContext.getColumnCount();
    for (int i = 0; i < c; i++) {
      WDColonne colonne = sortingContext.columns.getColumnByIndex(i, true);
      if (colonne != null) {
        // Each column found by index formats its own value, and a tab follows every column except
        // the last index.
        sb.append(colonne.convertToWDObjet(values[i].toString()));
        if (i != c - 1) {
          sb.append("\t");
        }
      }
    }
    return sb.toString();
  }
  

  public void setRowColor(Color _color)
  {
    // A style is created only for a non-null color; null with no style does nothing, while null
    // with a style clears that color.
    if ((defaultStyle == null) && (_color != null)) {
      defaultStyle = new RenderStyle(sortingContext);
    }
    if (defaultStyle != null) {
      defaultStyle.setForegroundColor(_color);
    }
  }
  

  public Color getRowColor()
  {
    // Row getters read column 0's effective value, so a cell style on column 0 overrides the row
    // default in what they return.
    return getCellColor(0);
  }
  

  public void setRowBackground(Color _color)
  {
    if ((defaultStyle == null) && (_color != null)) {
      defaultStyle = new RenderStyle(sortingContext);
    }
    if (defaultStyle != null) {
      defaultStyle.setBackgroundColor(_color);
    }
  }
  

  public Color getRowBackground()
  {
    return getCellBackground(0);
  }
  

  public void setRowStyle(int _height)
  {
    // Height 0 means unset, so 0 alone never creates a style.
    if ((defaultStyle == null) && (_height != 0)) {
      defaultStyle = new RenderStyle(sortingContext);
    }
    if (defaultStyle != null) {
      defaultStyle.setHeight(_height);
    }
  }
  

  public int getRowStyle()
  {
    return getCellStyle(0);
  }
  

  public void setRowFont(Font _font)
  {
    // Unlike the color setters, a null font still creates the default style.
    if (defaultStyle == null) {
      defaultStyle = new RenderStyle(sortingContext);
    }
    defaultStyle.setFont(_font);
  }
  

  public Font getRowFont()
  {
    return getCellFont(0);
  }
  

  public void setCellColor(Color _color, int _column)
  {
    // The per-cell array is allocated on first use, sized to the number of values; _column must
    // lie within it. Both branches store the style back into its slot.
    if (cellStyles == null) {
      cellStyles = new RenderStyle[values.length];
      RenderStyle rs = new RenderStyle(sortingContext);
      rs.setForegroundColor(_color);
      cellStyles[_column] = rs;
    } else {
      RenderStyle rs = cellStyles[_column];
      if (rs == null) {
        rs = new RenderStyle(sortingContext);
      }
      rs.setForegroundColor(_color);
      cellStyles[_column] = rs;
    }
  }
  
  // cell style first, then the row style
  public Color getCellColor(int column) {
    if ((cellStyles != null) && 
      (cellStyles[column] != null) && 
      (cellStyles[column].getForegroundColor() != null)) {
      return cellStyles[column].getForegroundColor();
    }
    
    if ((defaultStyle != null) && 
      (defaultStyle.getForegroundColor() != null)) {
      return defaultStyle.getForegroundColor();
    }
    
    // Null when neither the cell nor the row sets a color.
    return null;
  }
  

  public void setCellBackground(Color _color, int _column)
  {
    if (cellStyles == null) {
      cellStyles = new RenderStyle[values.length];
      RenderStyle rs = new RenderStyle(sortingContext);
      rs.setBackgroundColor(_color);
      cellStyles[_column] = rs;
    } else {
      RenderStyle rs = cellStyles[_column];
      if (rs == null) {
        rs = new RenderStyle(sortingContext);
      }
      rs.setBackgroundColor(_color);
      cellStyles[_column] = rs;
    }
  }
  
  public Color getCellBackground(int column) {
    if ((cellStyles != null) && 
      (cellStyles[column] != null) && 
      (cellStyles[column].getBackgroundColor() != null)) {
      return cellStyles[column].getBackgroundColor();
    }
    
    if ((defaultStyle != null) && 
      (defaultStyle.getBackgroundColor() != null)) {
      return defaultStyle.getBackgroundColor();
    }
    
    // Null when neither level sets a background.
    return null;
  }
  

  public void setCellFont(Font _font, int _column)
  {
    if (cellStyles == null) {
      cellStyles = new RenderStyle[values.length];
      RenderStyle rs = new RenderStyle(sortingContext);
      rs.setFont(_font);
      cellStyles[_column] = rs;
    } else {
      RenderStyle rs = cellStyles[_column];
      if (rs == null) {
        rs = new RenderStyle(sortingContext);
      }
      rs.setFont(_font);
      cellStyles[_column] = rs;
    }
  }
  
  public Font getCellFont(int column) {
    if ((cellStyles != null) && 
      (cellStyles[column] != null) && 
      (cellStyles[column].getFont() != null)) {
      return cellStyles[column].getFont();
    }
    
    if ((defaultStyle != null) && 
      (defaultStyle.getFont() != null)) {
      return defaultStyle.getFont();
    }
    
    // Null when neither level sets a font, which lets callers fall back to another font.
    return null;
  }
  

  /**
   * Returns the stored height; 0 means neither the cell nor the row sets one.
   */
  public int getCellStyle(int column)
  {
    if ((cellStyles != null) && 
      (cellStyles[column] != null) && 
      (cellStyles[column].getHeight() != 0)) {
      return cellStyles[column].getHeight();
    }
    if ((defaultStyle != null) && 
      (defaultStyle.getHeight() != 0)) {
      return defaultStyle.getHeight();
    }
    
    return 0;
  }
  

  public void setCellStyle(int _height, int _column)
  {
    if (cellStyles == null) {
      cellStyles = new RenderStyle[values.length];
      RenderStyle rs = new RenderStyle(sortingContext);
      rs.setHeight(_height);
      cellStyles[_column] = rs;
    } else {
      RenderStyle rs = cellStyles[_column];
      if (rs == null) {
        rs = new RenderStyle(sortingContext);
      }
      rs.setHeight(_height);
      cellStyles[_column] = rs;
    }
  }
  
  Object getProperty(EWDPropriete property, int colonneCreationIndex)
  {
    // Indexed by column creation index; a missing or shorter array, or an empty slot, gives null.
    if ((cellProperties != null) && (cellProperties.length > colonneCreationIndex)) {
      ColumnPropertyHolder pc = cellProperties[colonneCreationIndex];
      if (pc != null) {
        return pc.getProperty(property);
      }
    }
    return null;
  }
  
  void setProperty(Object v, EWDPropriete propCellule, int colonneCreationIndex) {
    ColumnPropertyHolder pc = null;
    // When the array is missing or too short, a fresh one is sized to the current column count and
    // only the new holder is placed in it.
    if ((cellProperties == null) || (cellProperties.length <= colonneCreationIndex)) {
      cellProperties = new ColumnPropertyHolder[sortingContext.columns.getNbColonne()];
      pc = new ColumnPropertyHolder(sortingContext);
      cellProperties[colonneCreationIndex] = pc;
    } else {
      pc = cellProperties[colonneCreationIndex];
      if (pc == null) {
        pc = new ColumnPropertyHolder(sortingContext);
        cellProperties[colonneCreationIndex] = pc;
      }
    }
    pc.setProperty(propCellule, v, colonneCreationIndex);
  }
}
