/*
 * Binds a repeated zone, or another container, to an HyperFile file or query. Records become zone
 * items built from the zone's cell-binding values, or fall back to the base class's text-based
 * items. Named navigation commands are dispatched to query execution, `moveTo` or a recount. Item
 * deletion removes the record from both the source and the zone model. The record count held in
 * the inherited `offset` comes from `source.count`, and `removeItem` decrements it on each
 * deletion so the total stays in step with the source.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.RequeteHyperFile;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierItem;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleDonneesZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class RepeatedZoneFileBinding extends AbstractFileBinding
{
  /**
   * Built once at class load through the two private helpers at the bottom of this class. Entries
   * 0 and 2 are compared against navigation names in `navigate`, and entry 1 is the message format
   * used when no name matches.
   */
  private static String[] decodedStrings=new String[]{
      decodeXorString(toXorChars("")),decodeXorString(toXorChars("")),decodeXorString(toXorChars(""))
  };

  public RepeatedZoneFileBinding(FichierBinding fichier)
  {
    super(fichier);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#onReset()
   */
  @Override
  protected void onReset()
  {
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#addRecord(int, int)
   */
  @Override
  protected void addRecord(int nbRecords, int valeurMemorisee)
  {
    // For a repeated zone, the record is added from the zone's cell-binding values plus the
    // tertiary field's value, which stays null when no tertiary field is set. Other containers use
    // the base class's secondary/tertiary/fourth text path.
    if(((ChampConteneur)this.fileBinding).isZoneRepetee())
    {
      WDObjet[] idItemRacine=((FileZoneRepetee)this.fileBinding).getValeurCelluleLiaisonFichier();
      WDObjet valeur=null;
      if(tertiaryField!=null)
      {
        valeur=tertiaryField.getValeur();
      }
      fileBinding.ajouterEnreg(idItemRacine,valeur,nbRecords,valeurMemorisee);
      // Returns here unless the static flag in `AbstractFileBinding` is set; when it is set, the
      // base `addRecord` also runs.
      if(!bypassFlag)
      {
        return;
      }
    }
   
    super.addRecord(nbRecords,valeurMemorisee); 
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#createElement(int)
   */
  @Override
  protected Object createElement(int indexAjout)
  {
    if(((ChampConteneur)fileBinding).isZoneRepetee())
    {
      FileZoneRepetee zoneDonnees=
                      (FileZoneRepetee)this.fileBinding;
      // The item is rebuilt from the current cell-binding values and given its insertion index, so
      // the view knows its position.
      ZoneRepeteeFichierItem element=new ZoneRepeteeFichierItem(zoneDonnees,zoneDonnees.getValeurCelluleLiaisonFichier(),null);
      element.setIndiceItem(indexAjout);
      return element;
    }
    return super.createElement(indexAjout);
  }
 
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#getFirstVisibleRecord()
   */
  @Override
  public int getFirstVisibleRecord()
  {
    return fileBinding.getPremierEnregVisible();
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#setFirstVisibleRecord(int, boolean)
   */
  @Override
  public void setFirstVisibleRecord(int nouvelElementCourant, boolean forceRefresh)
  {
    // Only the index is passed on to the container.
    fileBinding.setPremierEnregVisible(nouvelElementCourant);
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#navigate(java.lang.String)
   */
  @Override
  public void navigate(String nomMethode)
  {
    // Each matched name returns right after its work while the static flag is clear; when the flag
    // is set, control falls through to the later tests. A name matching no branch reaches the
    // error raised at the end.
    boolean bypassFlag=AbstractFileBinding.bypassFlag;

    if(nomMethode.equalsIgnoreCase(decodedStrings[0]))
    {
      fileBinding.execCodeInit();
      this.moveTo(0);
      if(!bypassFlag)
      {
        return;
      }
    }
    if(nomMethode.equalsIgnoreCase(""))
    {
      // A query that has already been fetched is re-dispatched to the `decodedStrings[2]` branch,
      // so it is executed again rather than only repositioned.
      if((source!=null) && source.isRequete() && ((RequeteHyperFile)source).isFetched())
      {
        navigate(decodedStrings[2]);
        return;
      }
      this.moveTo(0);
      if(!bypassFlag)
      {
        return;
      }
    }

    if(nomMethode.equalsIgnoreCase(decodedStrings[2]))
    {
      // A plain file cannot be executed, so the call is re-dispatched with an empty name.
      if(!source.isRequete())
      {
        navigate("");
        return;
      }
      // `prepare` runs before `executeQuery` so the source is set up for the run. A failed run
      // raises the HyperFile error texts, and a successful one repositions on the first item.
      prepare();
      // Lancement de la requête de sélection
      if(!((RequeteHyperFile)source).executeQuery("",0,null,true))
      {
        ErrorHandler.raise(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString());
        if(bypassFlag)
        {
          this.moveTo(0);
        }
      }
      else
      {
        this.moveTo(0);
      }
      if(!bypassFlag)
      {
        return;
      }
    }

    if(nomMethode.equalsIgnoreCase(""))
    {
      moveTo(this.getFirstVisibleRecord());
      if(!bypassFlag)
      {
        return;
      }
    }

    if(nomMethode.equalsIgnoreCase(""))
    {
      updateOffset(true);
      this.computeRecordIndex(true,true);
      if(!bypassFlag)
      {
        return;
      }
    }
    // Formats `decodedStrings[1]` with the unmatched name and raises it.
    ErrorHandler.raise(WDMSG.formatMessage1(decodedStrings[1],nomMethode));
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#getVisibleRowCount()
   */
  @Override
  public int getVisibleRowCount()
  {
    return fileBinding.getNbMaxLigneVisible();
  }

  @Override
  protected boolean isAtEnd()
  {
    // The end counts as reached when the page starting at the first visible record covers the
    // total. Example: first visible 20, 5 rows × 2 columns, offset 28;
    // `getLastVisibleIndex(false)` is min(10, 28) = 10, and 20 + 10 = 30 ≥ 28, so this returns
    // true.
    return getFirstVisibleRecord()+getLastVisibleIndex(false)>=getCurrentOffset();
  }

  @Override
  protected void onFourthFieldChanged()
  {
  }

  @Override
  protected void onReady()
  {
  }

  @Override
  protected void onLoaded()
  {
  }
  
  public boolean removeItem(int indexElement)
  {
    boolean bypassFlag=AbstractFileBinding.bypassFlag;
    if(!(fileBinding instanceof FileZoneRepetee))
    {
      return false;
    }
    boolean result=false;
    
    // With direct access, item indices are absolute. An item is removed directly only when access
    // is not direct or the item is on screen; otherwise the code takes the route through the
    // `source.skip` call further down.
    boolean valueMemorisee=((FileZoneRepetee)fileBinding).isAccesDirect();
    int firstRecord=getFirstVisibleRecord();
    bloc:{
      // Si l'accès n'est pas direct ou si l'élément est visible
      if(!valueMemorisee || isVisibleIndex(indexElement))
      {
        if(valueMemorisee)
        {
          // Converts the absolute index into a position within the displayed items.
          indexElement-=firstRecord;
        }
        WDAbstractZoneRepetee.WDItemZR element=(WDAbstractZoneRepetee.WDItemZR)fileBinding.getElement(indexElement);
        // Only items tied to a record (record index not -1) delete from the source. The current
        // column is swapped to `currentField` for the delete and restored afterwards.
        if(element.isItemFichier() && ((ZoneRepeteeFichierItem)element).getRecordIndex()!=-1)
        {
          // On se place sur l'élément
          source.goTo(((ZoneRepeteeFichierItem)element).getRecordIndex(),0);
    
          // On supprime l'enregistrement dans le source
          ColumnDescription old=source.getCurrentColumn();
          source.setCurrentColumn(this.currentField);
          source.delete(0L,0);
          source.setCurrentColumn(old);
    
          // MAJ des infos
          this.offset--;
          // `offset` holds the record total, so each successful delete lowers it by one.
          result=true;
        }
    
        // Mise à jour de la vue/source
        ((ModeleDonneesZR)fileBinding.getModeleDonnees()).supprimerElement(indexElement,false);
    
        // Maj position
        if(valueMemorisee)
        {
          this.moveTo(indexElement);
        }
        if(!bypassFlag)
        {
          break bloc;
        }
      }

      // Scans from the first displayed item for one holding a record index, then moves through the
      // source by the distance to the target. Example: index 50, first record 10, found at slot 2;
      // `movelength` is 50 − 12 = 38, skipped forward.
      int tmp=0;
      // Recherche du premier élément positionné
      WDAbstractZoneRepetee.WDItemZR itemRef=(WDAbstractZoneRepetee.WDItemZR)fileBinding.getElement(tmp);
      // The scan stops at the first item that is not a file item or that has a record index.
      while(itemRef.isItemFichier() && ((ZoneRepeteeFichierItem)itemRef).getRecordIndex()==-1)
      {
        itemRef=(WDAbstractZoneRepetee.WDItemZR)fileBinding.getElement(++tmp);
        if(bypassFlag)
        {
          break;
        }
      }
  
      // Plan B -> cad déplacement depuis une ligne valide
      if(itemRef.isItemFichier())
      {
        // On se place sur l'élément
        source.goTo(((ZoneRepeteeFichierItem)itemRef).getRecordIndex(),2);
  
        int movelength=indexElement-(firstRecord+tmp);
        // Move
        source.skip(currentField,movelength>0,true,Math.abs(movelength),0);
        // The record is deleted only if the skip landed on a valid position.
        if(source.isPositionValid())
        {
          // On supprime l'enregistrement dans le source
          ColumnDescription old=source.getCurrentColumn();
          source.setCurrentColumn(this.currentField);
          source.delete(0L,0);
          source.setCurrentColumn(old);
  
          // MAJ des infos
          this.offset--;
          result=true;
          this.moveTo(indexElement);
          // On temporise
          Temporisation.waitDefault();
        }
      }
    }
    // On replace dans sa position !!
    if(result)
    {
      // `moveTo` may scroll the zone, so the first visible record saved on entry is put back after
      // a successful delete.
      this.setFirstVisibleRecord(firstRecord,false);
    }
    return result;
  }
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#getPosition2(boolean)
   */
  @Override
  public int getPosition2(boolean valueMemorisee)
  {
    // Returns the record total whatever the flag passed.
    return getOffset();
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AbstractFileBinding#computeOffsetTotal()
   */
  @Override
  protected long computeOffsetTotal()
  {
    if(source==null)
    {
      // Without a source there are no records, so the total is zero.
      return 0;
    }
   return source.count(0,"",null,true);
  }
  /**
   * XORs the first char with a fixed value only when the string has exactly one char; other
   * lengths pass through unchanged.
   */
  private static char[] toXorChars(String src)
  {
    char[] chars=src.toCharArray();
    
    if(chars.length<2 && chars.length > 0)
    {
      chars[0]^=(char)0x40;
    }
    return chars;
  }
  
  /**
   * XORs each char in place with one of five key values chosen by its index modulo 5, then returns
   * the interned string.
   */
  private static String decodeXorString(char[] buf)
  {
    int keyIndex;
    char key;
    int i=0;
    int len=buf.length;
    while(len>i)
    {  
      keyIndex=i%5;
      key=buf[i];
      switch(keyIndex)
      {
        case 0:
          key^=(char)0x43;
          break;
          
        case 1:
          key^=(char)0x79;
          break;
          
        case 2:
          key^=(char)0x40;
          break;
          
        case 3:
          key^=(char)0x52;
          break;
          
        default:
          key^=(char)0x40;
      }
      buf[i]=key;
      i++;
    }
    return new String(buf).intern();
  }
}
