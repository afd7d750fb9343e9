package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

/**
 * <p>
 * A row (draw/data) in a RowModelBase, it can store display style informations specific to the row.
 */
public class TableRow
{
   /**
    * Reference to the row's values.
    */
   private Object[] values;

   /**
    * Default style for the line.
    */
   private CellStyle defaultStyle;

   /**
    * Style specific to each cell.
    */
   private CellStyle[] cellStyles;

   /**
    * Properties specific to each cell.
    */
   private CellValueHolder[] propertyValues;

   /**
    * Flag indicating that the line has been modified.
    */
   private boolean modified;
   
   /**
    * Reference to the owning row model.
    */
   final RowModelBase model;

   /**
    * Simple constructor initializing the line with the given number of columns.<br>
    * Each value is initialized to an empty String.
    *
    * @param colCount Number of columns in the label/data row model RowModelBase
    */
   public TableRow(RowModelBase model, int colCount)
   {
      // Style arrays and property holders start null and are created only when first set. Each
      // value starts as "", so getValue and getRowText see a string in every column.
      this.model = model;
      defaultStyle = null;
      cellStyles = null;
      propertyValues = null;
      modified = false;
      // With colCount 0 the row has no cells, so every setValue is ignored by the bounds check.
      values = new Object[colCount];
      Arrays.fill(values,"");
   }

   /**
    * Simple constructor initializing the line with the given values.<br>
    * The array is not copied, the reference is simply stored.
    *
    * @param values Values used for initialization.
    */
   public TableRow(RowModelBase model, Object[] values)
   {
      this.model = model;
      defaultStyle = null;
      cellStyles = null;
      propertyValues = null;
      modified = false;
      // After clear() sets values to null, setValue and getValue fail on values.length until
      // setValues supplies a new array.
      this.values = values;
   }

   /**
    * Clears the stored values and draw styles.
    */
   public void clear()
   {
      // Styles and property holders are reset or cleared before their references are dropped, so
      // nothing is shared into a later use of this row.
      values = null;
      if(defaultStyle != null)
      {
         defaultStyle.reset();
         defaultStyle = null;
      }
      if(cellStyles != null)
      {
         for(int i=0,imax=cellStyles.length;i<imax;i++)
         {
            CellStyle style = cellStyles[i];
            if(style != null)
            {
               style.reset();
            }
            cellStyles[i]=null;
         }
         cellStyles = null;
      }
      if(propertyValues != null)
      {
         for(int i=0,imax=propertyValues.length;i<imax;i++)
         {
            CellValueHolder props = propertyValues[i];
            if(props != null)
            {
               props.clear();
            }
            propertyValues[i]=null;
         }
         propertyValues=null;
      }
   }

   /**
    * Plain rows are never fixed; TaggedRowData overrides this to return true.
    */
   public boolean isFixedRow()
   {
      return false;
   }

   /**
    * Modifies the value of a cell in the TableRow.
    *
    * @param col   Column from which the value needs to be modified.
    * @param value New value for the cell.
    */
   public void setValue(int col, Object value)
   {
      // A column outside 0..values.length-1 is ignored without error.
      if(col>=0  &&  col<values.length)
      {
         // A ValueCallback stays in the cell and receives the new value. Non-WDObjet values are
         // wrapped in a WDChaine via toString(), so value must not be null on this path.
         if(values[col]!=null && values[col] instanceof ValueCallback)
         {
            WDObjet w = null;
            if(value instanceof WDObjet)
            {
               w = (WDObjet)value;
            }
            else
            {
               w = new WDChaine(value.toString());
            }
            ((ValueCallback)values[col]).accept(w);
         }
         else
         {
            // A WDObjet is stored as the result of getClone() rather than as the caller's
            // instance.
            if(value instanceof WDObjet)
            {
               value = ((WDObjet)value).getClone();
            }
            values[col] = value;
         }
      }
   }

   /**
    * Returns the value of a cell in the TableRow.
    *
    * @param col Column from which we need to get the value.
    * @return Value of the cell (empty String if not found).
    */
   public Object getValue(int col)
   {
      // Out-of-range columns give "" instead of throwing. An in-range cell can still return null
      // if null was stored there.
      Object result = "";
      if(col>=0  &&  col<values.length)
      {
         result = values[col];
      }
      return result;
   }

   /**
    * Sets the values for the TableRow and stores the reference (no copy).
    *
    * @param values New values for the row's cells.
    */
   public void setValues(Object[] values)
   {
      this.values = values;
   }

   /**
    * Returns the content of the row in String format.<br>
    * The separator between each cell is the tabulation character.
    *
    * @return Text content of the row.
    */
   public String getRowText()
   {
      // Columns for which getColonneA returns null are skipped along with their tab. The trailing
      // tab is dropped only for the last index, so with 3 columns and the third skipped, "a" and
      // "b" give "a\tb\t". values needs at least model.getColumnCount() entries.
      StringBuffer sb = new StringBuffer("");
      int nbCols = model.getColumnCount();
      for(int i=0;i<nbCols;i++)
      {
         WDColonne col = model.table.getColonneA(i,true);
         if(col != null)
         {
            sb.append(col.convertToWDObjet(values[i].toString()));
            if(i != (nbCols-1))
            {
               sb.append("\t");
            }
         }
      }
      return sb.toString();
   }

   /**
    * Sets a new background color for the line.
    *
    * @param background New background color.
    */
   public void setBackground(Color background)
   {
      // The row style is created only for a non-null colour; a null colour with no existing style
      // changes nothing.
      if(defaultStyle==null  &&  background != null)
      {
         defaultStyle = new CellStyle(model);
      }
      if(defaultStyle!=null)
      {
         defaultStyle.setBackground(background);
      }
   }

   /**
    * Returns the foreground color of the row.
    *
    * @return Foreground color (or null).
    */
   public Color getForeground()
   {
      // Row-level getters read cell 0, so a style set on cell 0 takes precedence over the row
      // default.
      return(getForegroundAt(0));
   }

   /**
    * Sets a new foreground color for the line.
    *
    * @param foreground New foreground color.
    */
   public void setForeground(Color foreground)
   {
      if(defaultStyle==null  &&  foreground != null)
      {
         defaultStyle = new CellStyle(model);
      }
      if(defaultStyle!=null)
      {
         defaultStyle.setForeground(foreground);
      }
   }

   /**
    * Returns the background color of the row.
    *
    * @return Background color (or null).
    */
   public Color getBackground()
   {
      return(getBackgroundAt(0));
   }

   /**
    * Sets the text alignment in the line.
    *
    * @param alignment Integer representing the text alignment value.
    */
   public void setAlignment(int alignment)
   {
      // Alignment 0 means unset: it never creates a style, and the getters fall back to the row
      // default when they see 0.
      if(defaultStyle==null  &&  alignment != 0)
      {
         defaultStyle = new CellStyle(model);
      }
      if(defaultStyle!=null)
      {
         defaultStyle.setAlignment(alignment);
      }
   }

   /**
    * Returns the text alignment set for the row.
    *
    * @return Integer representing the text alignment.
    */
   public int getAlignment()
   {
      return(getAlignmentAt(0));
   }

   /**
    * Sets the font for the row.
    *
    * @param font New font.
    */
   public void setFont(Font font)
   {
      // Unlike the colour setters, this always creates the row style, even for a null font.
      if(defaultStyle==null)
      {
         defaultStyle = new CellStyle(model);
      }
      defaultStyle.setFont(font);
   }

   /**
    * Returns the font currently used for the row.
    *
    * @return Font used for the row.
    */
   public Font getFont()
   {
      return(getFontAt(0));
   }

   /**
    * cellStyles is sized to values.length on first use and is never resized afterwards. The index
    * must lie inside that range.
    */
   public void setBackgroundAt(Color color,int row)
   {
      if(cellStyles==null)
      {
         cellStyles = new CellStyle[values.length];
         CellStyle style = new CellStyle(model);
         style.setBackground(color);
         cellStyles[row] = style;
      }
      else
      {
         CellStyle style = cellStyles[row];
         if(style==null)
         {
            style=new CellStyle(model);
         }
         style.setBackground(color);
         cellStyles[row] = style;
      }
   }

   public Color getForegroundAt(int row)
   {
      Color c = null;
      // Lookup order is the cell's own style, then the row default, then null.
      if(cellStyles!=null  &&  cellStyles[row]!=null)
      {
         CellStyle s = cellStyles[row];
         if(s.getForeground()!=null)
         {
            c = s.getForeground();
         }
      }
      if(c==null  &&  defaultStyle!=null  &&  defaultStyle.getForeground()!=null)
      {
         c = defaultStyle.getForeground();
      }
      return c; 
   }

   public void setForegroundAt(Color color,int row)
   {
      if(cellStyles==null)
      {
         cellStyles = new CellStyle[values.length];
         CellStyle style = new CellStyle(model);
         style.setForeground(color);
         cellStyles[row]=style;
      }
      else
      {
         CellStyle style = cellStyles[row];
         if(style==null)
         {
            style=new CellStyle(model);
         }
         style.setForeground(color);
         cellStyles[row]=style;
      }
   }

   public Color getBackgroundAt(int row)
   {
      Color c = null;
      if(cellStyles!=null  &&  cellStyles[row]!=null)
      {
         CellStyle s = cellStyles[row];
         if(s.getBackground()!=null)
         {
            c = s.getBackground();
         }
      }
      if(c==null  &&  defaultStyle!=null  &&  defaultStyle.getBackground()!=null)
      {
         c = defaultStyle.getBackground();
      }
      return c; 
   }

   public void setFontAt(Font font,int row)
   {
      if(cellStyles==null)
      {
         cellStyles = new CellStyle[values.length];
         CellStyle style = new CellStyle(model);
         style.setFont(font);
         cellStyles[row]=style;
      }
      else
      {
         CellStyle style = cellStyles[row];
         if(style==null)
         {
            style=new CellStyle(model);
         }
         style.setFont(font);
         cellStyles[row]=style;
      }
   }

   public Font getFontAt(int row)
   {
      Font f = null;
      if(cellStyles!=null  &&  cellStyles[row]!=null)
      {
         CellStyle s = cellStyles[row];
         if(s.getFont()!=null)
         {
            f = s.getFont();
         }
      }
      if(f==null  &&  defaultStyle!=null  &&  defaultStyle.getFont()!=null)
      {
         f = defaultStyle.getFont();
      }
      return f; 
   }

   public int getAlignmentAt(int row)
   {
      // 0 is the "no alignment" value at both levels.
      int a = 0;
      if(cellStyles!=null  &&  cellStyles[row]!=null)
      {
         CellStyle s = cellStyles[row];
         if(s.getAlignment()!=0)
         {
            a = s.getAlignment();
         }
      }
      if(a==0  &&  defaultStyle!=null  &&  defaultStyle.getAlignment()!=0)
      {
         a = defaultStyle.getAlignment();
      }
      return a; 
   }

   public void setAlignmentAt(int alignment,int row)
   {
      if(cellStyles==null)
      {
         cellStyles = new CellStyle[values.length];
         CellStyle style = new CellStyle(model);
         style.setAlignment(alignment);
         cellStyles[row]=style;
      }
      else
      {
         CellStyle style = cellStyles[row];
         if(style==null)
         {
            style=new CellStyle(model);
         }
         style.setAlignment(alignment);
         cellStyles[row]=style;
      }
   }

   /**
    * Returns null when the array is absent, too short for col, or has no holder at col.
    */
   Object getProperty(EWDPropriete prop, int col)
   {
      Object result = null;
      if(propertyValues!=null  &&  propertyValues.length>col)
      {
         CellValueHolder props = propertyValues[col];
         if(props!=null)
         {
            result = props.getProperty(prop);
         }
      }
      return result;
   }

   void setProperty(Object value,EWDPropriete prop,int col)
   {
      CellValueHolder props = null;
      if(propertyValues!=null  &&  propertyValues.length>col)
      {
         props = propertyValues[col];
         if(props==null)
         {
            props = new CellValueHolder(model);
            propertyValues[col]=props;
         }
      }
      else
      {
         // The array is sized to the table's column count, not to values.length.
         propertyValues = new CellValueHolder[model.table.getNbColonne()];
         props = new CellValueHolder(model);
         propertyValues[col]=props;
      }
      props.setProperty(prop,value,col);
   }

   /**
    * Accessors for the modification flag of a row.
    */
   static boolean isModified(TableRow row)
   {
      return row.modified;
   }

   /**
    * Returns the value just stored so the call can be used inline.
    */
   static boolean setModified(TableRow row, boolean modified)
   {
      row.modified = modified;
      return modified;
   }
}
