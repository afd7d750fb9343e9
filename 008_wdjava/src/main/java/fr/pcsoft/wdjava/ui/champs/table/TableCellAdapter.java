/*
 * Exposes one table cell, identified by a row and a column creation index, as a property object.
 * Value, display value, colors, background style, fonts, content and tooltip are read and written
 * through the table model, with column or table defaults used when the cell has none of its own.
 * Size, label, width and title go to the cell's column, so they change the whole column. On
 * hierarchical tables the collapsed and expanded images go to the row's tree node. The column is
 * looked up again on every call by its creation index.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.DisplayValue;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneChampAccess;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellValueProvider;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.HierarchicalTable;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.TableNode;
import fr.pcsoft.wdjava.ui.couleur.ColorShades;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

/**
 * Accès aux propriétés d'une cellule (ligne, colonne) d'une table.
 */
public class TableCellAdapter extends PropertyBase
{
  /**
   * Row index passed unchanged to every model call; _getNom shows it as row + 1.
   */
  protected int     row;
  /**
   * Zero-based column creation index, matched against getIndiceCreation in getColonne.
   */
  protected int     colIndex;
  protected WDTable table;
  /**
   * Built once at class load by decodeString. Indices 0 and 1 feed setType's error, 2 separates
   * combo items in getContenu, 3 is the type name and 4 feeds prendreFocus's error.
   */
  private static final String[] chaines={
      decodeString( toChars( "" ) ),
      decodeString( toChars( "" ) ),
      decodeString( toChars( "" ) ),
      decodeString( toChars( "" ) ),
      decodeString( toChars( "" ) )
  };

  /**
   * The column number arrives one-based and is stored zero-based, so p_numColonne = 3 gives
   * colIndex = 2; the row is stored as passed.
   */
  public TableCellAdapter( WDTable p_table, int p_numLigne, int p_numColonne )
  {
    super();
    table = p_table;
    row = p_numLigne;
    colIndex = p_numColonne - 1;
  }

  /**
   * Retourne le nom de la cellule, construit à partir du nom de sa colonne et du numéro de ligne.
   */
  @Override
  public String _getNom()
  {
    WDColonne colAdp;
    colAdp = getColonne();
    if( colAdp != null )
    {
      // The name is the column name followed by the one-based row, so column COL and row 4 give
      // COL5; with no column the name is empty.
      return colAdp.getNom().getString() + "" + ( row + 1 ) + "";
    }
    return "";
  }

  @Override
  public void setType( int valeur )
  {
    // A cell's type cannot be set: every call raises an error and changes nothing.
    WDErreurManager.declencherErreur( ErrorMessages.getMessageAvecParametre( chaines[0],
                                        ErrorMessages.getTexte( chaines[1] ) ) );
  }

  @Override
  public WDEntier getType()
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      // The cell's type is its column's type; with no column a default WDEntier is returned.
      return col.getType();
    }
    return new WDEntier();
  }

  @Override
  public void setValeur( WDObjet valeur )
  {
    table.getTableModele().setValeurAt( valeur, row, colIndex, true );

  }

  @Override
  public WDObjet getValeur()
  {
    // majCelluleEnEdition runs before the model read only when both this row and this column are
    // under edition; every other cell skips it.
    if( table.isLigneEditee( row, true ) )
    {
      if( table.isColonneEditee( colIndex, true ) )
      {
        table.majCelluleEnEdition();
      }
    }
    Object o = table.getTableModele().getValeurAt( row, colIndex, true );
    // The stored object is turned into text and converted by the column to its WD type; a null
    // stored value is converted as an empty string.
    if( o == null )
    {
      return getColonne().convertToWDObjet( "" );
    }
    return getColonne().convertToWDObjet( o.toString() );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.DisplayValue getValeurAffichee()
  {
    // This is the same edited-cell step as getValeur. The text then comes from the column's cell
    // renderer, which must implement CellValueProvider for the cast to succeed.
    if( table.isLigneEditee( row, true ) )
    {
      if( table.isColonneEditee( colIndex, true ) )
      {
        table.majCelluleEnEdition();
      }
    }
    CellValueProvider renderer = (CellValueProvider) getColonne().getColonneTable().getCellRenderer();
    return (DisplayValue) renderer.getValeurAffichee( row, colIndex, true );
  }

  @Override
  public String getNomType()
  {
    return ErrorMessages.getMessage( chaines[3]  );
  }

  @Override
  public WDObjet getElement( String nomVariable )
  {
    WDColonne col = getColonne();
    // A column implementing ColonneChampAccess answers the named variable for this row; any other
    // column, or none, falls back to the base class lookup.
    if( col != null && col instanceof ColonneChampAccess )
    {
      return ( (ColonneChampAccess) col ).getValeurChampColonne( nomVariable, row );
    }
    return super.get( nomVariable );
  }

  @Override
  public void setCouleur( int couleur )
  {
    ColorWrapper couleurFinale = null;
    // -1 stores a null color, so getCouleurCellule falls back to the table's color for this column
    // and row; any other value is converted from WD to Java.
    if( couleur != -1 )
    {
      couleurFinale = ColorShades.convertirCouleurWDVersJava( couleur );
    }
    setCouleurCellule( couleurFinale );
  }

  /**
   * Permet de modifier la couleur d'une cellule.<br>
   * Si la cellule n'a pas une couleur perso alors elle a la couleur de la colonne par défaut.
   */
  private void setCouleurCellule( Color p_couleur )
  {
    table.getTableModele().setCouleurAt( row, colIndex, p_couleur, true );
  }

  @Override
  public void setCouleurFond( int couleurFond )
  {
    ColorWrapper couleurFinale = null;
    // Same convention as setCouleur: -1 clears the cell's own background color.
    if( couleurFond != -1 )
    {
      couleurFinale = ColorShades.convertirCouleurWDVersJava( couleurFond );
    }
    setCouleurFondCellule( couleurFinale );
  }

  /**
   * Permet de modifier la couleur de fond d'une cellule.<br>
   * Si la cellule n'a pas une couleur perso alors elle a la couleur de la colonne par défaut.
   */
  private void setCouleurFondCellule( Color p_couleurFond )
  {
    table.getTableModele().setCouleurFondAt( row, colIndex, p_couleurFond, true );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDEntier getCouleur()
  {
    // Reads the effective color, the cell's own or the inherited one, and converts its RGB back to
    // a WD value.
    return new WDEntier( ColorShades.convertirCouleurJavaVersWD( getCouleurCellule().getRGB() ) );
  }

  /**
   * Méthode interne permettant de récupérer la couleur courante d'une cellule.<br>
   * Si rien n'est précisé, alors la couleur par défaut de la colonne est renseignée.<br>
   */
  private Color getCouleurCellule()
  {
    Color color = table.getTableModele().getCouleurAt( row, colIndex, true );
    // With no color of its own, the cell takes the table's color for its column and row;
    // getCouleurFondCellule does the same for the background.
    if( color == null )
    {
      color = table.getCouleurRGB( getColonne(), row, true );
    }
    return color;
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDEntier getCouleurFond()
  {
    return new WDEntier( ColorShades.convertirCouleurJavaVersWD( getCouleurFondCellule().getRGB() ) );
  }

  /**
   * Methode interne permettant de récupérer la couleur de fond courant d'une cellule.<br>
   * Si rien n'est précisé, alors la couleur de fond par défaut de la colonne est renseignée.<br>
   */
  private Color getCouleurFondCellule()
  {
    Color couleurFond = table.getTableModele().getCouleurFondAt( row, colIndex, true );
    if( couleurFond == null )
    {
      couleurFond = table.getCouleurFondRGB( getColonne(), row, true );
    }
    return couleurFond;
  }

  @Override
  public void setStyleFond( int styleFond )
  {
    table.getTableModele().setStyleFondAt( row, colIndex, styleFond, true );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDEntier getStyleFond()
  {
    // Unlike the colors, the background style has no fallback: the model's value is returned as
    // is.
    int style = table.getTableModele().getStyleFondAt( row, colIndex, true );

    return new WDEntier( style );
  }

  @Override
  public void setPoliceGras( boolean gras )
  {
    Font font = getPoliceCellule();
    // The style is rebuilt from the requested bold flag plus the current italic flag, so italic is
    // kept: a bold italic font set to not bold becomes PLAIN | ITALIC.
    int style = gras ? Font.BOLD : Font.PLAIN;

    if( font.isItalic() )
    {
      style |= Font.ITALIC;
    }
    setPoliceCellule( font.deriveFont( style ) );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDBooleen getPoliceGras()
  {
    Font font = getPoliceCellule();
    return new WDBooleen( font.isBold() );
  }

  @Override
  public void setPoliceItalique( boolean italic )
  {
    Font font = getPoliceCellule();
    // Mirror of setPoliceGras: the current bold flag is kept and italic follows the argument.
    int style = font.isBold() ? Font.BOLD : Font.PLAIN;

    if( italic )
    {
      style |= Font.ITALIC;
    }
    setPoliceCellule( font.deriveFont( style ) );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDBooleen getPoliceItalique()
  {
    Font font = getPoliceCellule();
    return new WDBooleen( font.isItalic() );
  }

  @Override
  public void setPoliceTaille( int taille )
  {
    Font font = getPoliceCellule();
    // The WD size is converted to a Java size before deriving, and getPoliceTaille converts back
    // the other way.
    setPoliceCellule( font.deriveFont( (float) FontFactory.convertirTailleWDVersJava( (double) taille ) ) );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDEntier getPoliceTaille()
  {
    Font font = getPoliceCellule();
    return new WDEntier( FontFactory.convertirTailleJavaVersWD(font.getSize()) );
  }

  @Override
  public void setPoliceNom( String nomPolice )
  {
    Font font = getPoliceCellule();
    // The new font keeps the current style and size but takes the given family name.
    Font fontFinale = new Font( nomPolice, font.getStyle(), font.getSize() );
    setPoliceCellule( fontFinale );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDChaine getPoliceNom()
  {
    Font font = getPoliceCellule();
    return new WDChaine( font.getName() );
  }

  @Override
  public void setPoliceSoulignee( boolean souligne )
  {
    Font font = getPoliceCellule();
    // Underline is not one of Font's style bits, so CachedFont derives and tests it;
    // setPoliceBarree does the same for strikethrough.
    Font fontSouligne = CachedFont.deriveSoulignee( font, souligne );
    setPoliceCellule( fontSouligne );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDBooleen getPoliceSoulignee()
  {
    Font font = getPoliceCellule();
    return new WDBooleen( CachedFont.isSoulignee( font ) );
  }

  @Override
  public void setPoliceBarree( boolean barre )
  {
    Font font = getPoliceCellule();
    Font fontBarre = CachedFont.deriveBarree( font, barre );
    setPoliceCellule( fontBarre );
  }

  @Override
  public fr.pcsoft.wdjava.core.types.WDBooleen getPoliceBarree()
  {
    Font font = getPoliceCellule();
    return new WDBooleen( CachedFont.isBarree( font ) );
  }

  /**
   * Retourne la police d'une cellule.<br>
   * Si la cellule n'a pas de police perso alors la police de la table est retournée.
   */
  Font getPoliceCellule()
  {
    // The cell's own font from the model, or else the JTable's font, so every font setter starts
    // from the font the cell actually uses.
    Font font = table.getTableModele().getPoliceAt( row, colIndex, true );
    if( font == null )
    {
      font = table.getTable().getFont();
    }
    return font;
  }

  void setPoliceCellule( Font p_font )
  {
    table.getTableModele().setPoliceAt( row, colIndex, p_font, true );
  }

  @Override
  public void prendreFocus()
    throws WDException
  {
    // A cell cannot take focus: this always raises an error naming the cell and its type.
    WDErreurManager.declencherErreur( ErrorMessages.getMessageAvecParametres( 
                              chaines[4], getNom()
            .getString(), getNomType() ) );
  }

  @Override
  public void setTaille( int taille )
  {
    // Size, label, width and title are column properties: a change here changes the whole column.
    // With no column, setters do nothing and getters return a default.
    WDColonne col = getColonne();
    if( col != null )
    {
      col.setTaille( taille );
    }
  }

  @Override
  public WDEntier getTaille()
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      return col.getTaille();
    }
    return new WDEntier( 0 );
  }

  @Override
  public WDEntier getHauteur()
  {
    // The height is the JTable's height for this row, not a column property.
    return new WDEntier( table.getTable().getRowHeight( row ) );
  }

  /**
   * Permet de modifier la propriété libellé de l'item.
   * 
   * @param chaine
   *          Le nouveau libellé de l'item.
   */
  @Override
  public void setLibelle( String chaine )
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      col.setLibelle( chaine );
    }
  }

  /**
   * Permet de récupérer la propriété libellé de l'item.
   * 
   * @return <code>chaine</code> Le libellé de l'item.
   */
  @Override
  public WDChaine getLibelle()
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      return col.getLibelle();
    }
    return new WDChaine();
  }

  /**
   * Permet de modifier la propriété largeur de l'item.
   * 
   * @param largeur
   *          La nouvelle largeur de l'item.
   */
  @Override
  public void setLargeur( int largeur )
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      col.setLargeur( largeur );
    }
  }

  /**
   * Permet de récupérer la propriété largeur de l'item.
   * 
   * @return <code>largeur</code> La largeur de l'item.
   */
  @Override
  public WDEntier getLargeur()
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      return col.getLargeur();
    }
    return new WDEntier();
  }

  /**
   * Permet de modifier la propriété Titre de l'item.
   * 
   * @param titre
   *          Le nouveau titre de l'item.
   */
  @Override
  public void setTitre( String titre )
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      col.setTitre( titre );
    }
  }

  /**
   * Permet de récupérer la propriété titre de l'item.
   * 
   * @return <code>titre</code> Le titre de l'item.
   */
  @Override
  public WDChaine getTitre()
  {
    WDColonne col = getColonne();
    if( col != null )
    {
      return col.getTitre();
    }
    return new WDChaine();
  }

  @Override
  public void setImageDeroulee( String p_nomImage )
  {
    // On a hierarchical table the image belongs to the row's tree node, and a row with no node is
    // left unchanged. The whole row is repainted after a change.
    if( table.isTableHierarchique() )
    {
      TableNode node = ( (HierarchicalTable) table ).getNoeudAt( row, false );
      if( node != null )
      {
        node.setImageDeroulee( p_nomImage );
        // XXX : existe-il une méthode de repaint moins drastique?
        table.repeindreLigne( row );
      }
    }
    else
    {
      super.setImageDeroulee( p_nomImage );
    }
  }

  @Override
  public WDChaine getImageDeroulee()
  {
    if( table.isTableHierarchique() )
    {
      TableNode node = ( (HierarchicalTable) table ).getNoeudAt( row, false );
      if( node != null )
      {
        return node.getImageDeroulee();
      }
    }
    else
    {
      return super.getImageDeroulee();
    }
    // Reached only for a hierarchical table whose row has no node.
    return new WDChaine( "" );
  }

  @Override
  public void setImageEnroulee( String p_nomImage )
  {
    if( table.isTableHierarchique() )
    {
      TableNode node = ( (HierarchicalTable) table ).getNoeudAt( row, false );
      if( node != null )
      {
        node.setImageEnroulee( p_nomImage );
        // XXX : existe-il une méthode de repaint moins drastique?
        table.repeindreLigne( row );
      }
    }
    else
    {
      super.setImageEnroulee( p_nomImage );
    }
  }

  @Override
  public WDChaine getImageEnroulee()
  {
    if( table.isTableHierarchique() )
    {
      TableNode node = ( (HierarchicalTable) table ).getNoeudAt( row, false );
      if( node != null )
      {
        return node.getImageEnroulee();
      }
    }
    else
    {
      return super.getImageEnroulee();
    }
    return new WDChaine( "" );
  }

  @Override
  public void setContenu( WDObjet p_contenu )
  {
    // The content is stored as text on this cell, and only this cell is repainted.
    table.setProprieteCellule( p_contenu.getString(), EWDPropriete.PROP_CONTENU, getColonne(), row, true );
    table.repeindreCellule( row, colIndex );
  }

  @Override
  public WDObjet getContenu()
  {
    Object modele = table.getProprieteCellule( EWDPropriete.PROP_CONTENU, getColonne(), row, true );
    WDChaine contenu;
    if( modele != null )
    {
      // A combo box model is listed as its items joined by chaines[2], with nothing after the
      // last: items A, B, C give A, separator, B, separator, C. Any other object uses toString,
      // and null gives an empty string.
      if( modele instanceof DefaultComboBoxModel )
      {
        DefaultComboBoxModel comboboxModel = (DefaultComboBoxModel) modele;
        int nbItems = comboboxModel.getSize();
        StringBuffer sb = new StringBuffer();
        Object o;
        for( int i = 0; i < nbItems; i++ )
        {
          o = comboboxModel.getElementAt( i );
          sb.append( o );
          if( i < nbItems - 1 )
          {
            sb.append( chaines[2] );
          }
        }
        contenu = new WDChaine( sb.toString() );
      }
      else
      {
        contenu = new WDChaine( modele.toString() );
      }
    }
    else
    {
      contenu = new WDChaine();
    }
    return contenu;
  }

  @Override
  public void setBulle( String p_bulle )
  {
    table.setProprieteCellule( p_bulle, EWDPropriete.PROP_BULLE, getColonne(), row, true );
  }

  @Override
  public WDChaine getBulle()
  {
    WDChaine bulle = new WDChaine();

    // The tooltip stays empty when the cell has no tooltip property.
    Object objet = table.getProprieteCellule( EWDPropriete.PROP_BULLE, getColonne(), row, true );
    if( objet != null )
    {
      bulle.setValeur( objet.toString() );
    }
    return bulle;
  }

  /**
   * Scans the table's columns for the one whose creation index equals colIndex. With no match it
   * returns the last column visited, so null comes back only when the iterator is empty.
   */
  WDColonne getColonne()
  {
    WDColonne col = null;

    for( Iterator<WDColonne> iterator = table.getColonneTable(); iterator.hasNext(); )
    {
      col = iterator.next();
      if( col.getIndiceCreation() == colIndex )
      {
        return col;
      }
    }

    return col;
  }

  /**
   * A string of fewer than two characters has its first character XORed with 125; longer strings
   * are returned as characters unchanged.
   */
  private static char[] toChars( String str )
  {
    char[] chars = str.toCharArray();
    if( chars.length < 2 )
    {
      chars[ 0 ] ^= 125;
    }
    return chars;
  }

  /**
   * XORs each character in place with one of five fixed masks chosen by its position modulo 5,
   * then returns the interned string.
   */
  private static String decodeString( char[] key )
  {
    int i = 0;
    for( int length = key.length; i < length; i++ )
    {
      int mask;
      switch( i % 5 )
      {
        case 0:
          mask = 4;
          break;
        case 1:
          mask = 78;
          break;
        case 2:
          mask = 98;
          break;
        case 3:
          mask = 94;
          break;
        default:
          mask = 125;
          break;
      }
      key[ i ] ^= mask;
    }
    return new String( key ).intern();
  }
}
