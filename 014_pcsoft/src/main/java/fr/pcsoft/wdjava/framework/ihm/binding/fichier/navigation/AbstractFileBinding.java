package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.RequeteHyperFile;
import fr.pcsoft.wdjava.framework.ihm.ChampElementCourant;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.AbstractBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

public abstract class AbstractFileBinding extends AbstractBinding 
{
  protected static final int MAX_RECORDS=100;
  
  protected FichierBinding fileBinding=null;
  // Nom des champs
  protected String[] fieldNames=new String[4];

  protected HyperFileSourceData source;

  // Champ courant
  protected ColumnDescription currentField=null;
  protected ColumnDescription secondField=null;
  protected ColumnDescription tertiaryField=null;
  protected ColumnDescription fourthField=null;
  
  protected int offset=0;

  private WDChaine currentValue=new WDChaine();

  // Ascendant
  protected boolean ascending=true;
  protected boolean readOnly=false;
  
  protected boolean linked=true;
  // Flag de bypass
  public static boolean bypassFlag=false;


  public AbstractFileBinding(FichierBinding source)
  {
    boolean bypassFlag=AbstractFileBinding.bypassFlag;
    this.fileBinding = source;
    if(bypassFlag)
    {
      WDObjet.compteurObjets++;
    }
  }

  @Override
  public void reset()
  {
    boolean bypassFlag=AbstractFileBinding.bypassFlag;
    super.reset();

    fileBinding=null;
    fieldNames=null;
    source=null;
    currentField=null;
    secondField=null;
    tertiaryField=null;
    fourthField=null;
    currentValue=null;

    if(WDObjet.compteurObjets!=0)
    {
      AbstractFileBinding.bypassFlag=!bypassFlag;
    }
  }

  /**
   * Permet de savoir si le source est lié à une liaison
   */
  public final boolean isLinked()
  {
    return linked && source!=null;
  }

  /**
   * Cette méthode permet de lier un fichier|requete passée sous forme de nom
   * @param nomFichier
   * @throws WDException
   */
  public boolean bindFile(String nomFichier) throws WDException
  {
    prepare();

    if(!nomFichier.equals(""))
    {
      source=HyperFileAccess.getSourceData(StringUtils.convert(nomFichier.toLowerCase(), 4));

      if(!source.open("",3))
      {
        ErrorHandler.raise(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString());
      }

      tertiaryField=source.getColumn(fieldNames[2]);

      if(fieldNames[0].equals(""))
      {
        currentField=source.getDefaultColumn();
        if(bypassFlag)
        {
          this.selectField(fieldNames[0]);
        }
      }
      else
      {
        this.selectField(fieldNames[0]);
      }

      secondField=source.getColumn(fieldNames[1]);

      if((currentField==null) || ((secondField==null) && !fieldNames[1].equals("")))
      {
        linked=false;

        return false;
      }

      if((currentValue!=null) && !currentValue.opEgal(""))
      {
        source.seek(currentField,2,currentValue);
      }

      linked=true;
      fileBinding.initLiaisonFichier();
      return true;
    }
    source=null;
    linked=false;
    return false;
  }

  public final HyperFileSourceData getSource()
  {
    return source;
  }

  public String getFileName()
  {
    String nomFichier="";
    if(source!=null)
    {
      nomFichier=source.getName();
    }
    return nomFichier;
  }

  public ColumnDescription getTertiaryField()
  {
    return tertiaryField;
  }

  public ColumnDescription getCurrentField()
  {
    return currentField;
  }

  /**
   * Permet de récupérer le nom du champ sélectionné<br>
   * <ul><li>Nom du champ courant si un source existe</li><li>Nom défini lors de l'initialisation</li></ul>
   *
   * @return le nom du champ courant
   */
  public String getCurrentFieldName()
  {
    String nom="";
    bloc:{
      if(currentField!=null)
      {
        nom=currentField.getName();
        if(!bypassFlag)
        {
          break bloc;
        }
      }
      if(fieldNames!=null)
      {
        nom=fieldNames[0];
      }
    }
    if(!ascending)
    {
      nom=""+nom;
    }
    return nom;
  }

  /**
   * Permet de sélectionner le champs source
   *
   * @param nameSelected
   */
  public boolean selectField(String nameSelected)
  {
    boolean bypassFlag=AbstractFileBinding.bypassFlag;
    fieldNames[0]=nameSelected;

    bloc:{
      // Si la liaison est portée sur un source
      if(source!=null)
      {
        //Indicateur d'ordre ascendant/descendant
        boolean startsWith=nameSelected.startsWith("");
        // On retire l'indicateur d'ordre
        if(startsWith)
        {
          nameSelected=nameSelected.substring(1,nameSelected.length());
        }
        // Si le champ est différent de celui existant
         if((currentField!=null) && currentField.getName().equalsIgnoreCase(nameSelected) && (ascending==(!startsWith)))
        {
          return false;
        }

        if(!nameSelected.equals(""))
        {
          // Changement d'ordre
          ascending=!startsWith;

          // Changement de champ
          currentField=source.findColumn(nameSelected);
          if(!bypassFlag)
          {
            break bloc;
          }
        }
        currentField=source.getDefaultColumn();
        if(bypassFlag)
        {
          currentField=null;
        }
      }
      else
      {
        // Si la liaison n'est pas portée sur un source, le champ est indéterminé
        // Au moment de la liaison, une erreur sera retournée
        currentField=null;
      }
    }

    // Mise à jour
    prepare();

    if((currentField==null) && (source!=null))
    {
      linked=false;
      return false;
    }
    return true;
  }

  public boolean selectSecondField(String nomCompl)
  {
    this.prepare();

    this.fieldNames[1]=nomCompl;
    this.secondField=null;

    //	si la liaison est portee sur un selecteur
    if(this.source!=null)
    {
      // si le champ est non vide
      if(!nomCompl.equals(""))
      {
        // recherche du champ
        this.secondField=this.source.findColumn(nomCompl);
        if(bypassFlag)
        {
          this.secondField=this.currentField;
        }
      }
      else
      {
        this.secondField=this.currentField;
      }
    }
    if(this.secondField==null)
    {
      this.linked=false;
      return false;
    }
    return true;
  }
  
  public String getSecondFieldName()
  {
    String nom="";
    if(secondField!=null)
    {
      nom=secondField.getName();
      if(!bypassFlag)
      {
        return nom;
      }
    }
    if(fieldNames!=null)
    {
      nom=fieldNames[1];
    }
    return nom;
  }

  public ColumnDescription getSecondField()
  {
    return secondField;
  }

  /**
   * Permet de sélectionner le troisième champ
   *
   * @param nameSelected
   */
  public void selectTertiaryField(String nameSelected)
  {
    fieldNames[2]=nameSelected;

    tertiaryField=null;

    if(source!=null && !nameSelected.equals(""))
    {
      tertiaryField=source.findColumn(nameSelected);

      // On met à jour les valeurs mémorisées des éléments affichés
      if(fileBinding.isExecCodeInit() && (tertiaryField!=null))
      {
        for(int i=0;i<fileBinding.getNbEnregAffiche();i++)
        {
          int pos=fileBinding.getPositionHFEnreg(i);
          if(pos!=-1)
          {
            source.goTo(pos,2);
            fileBinding.setValeurMemoriseeElement(i,tertiaryField.getValeur());
          }
          if(bypassFlag)
          {
            return;
          }
        }
      }
    }
  }

  public String getTertiaryFieldName()
  {
    String nom="";
    if(tertiaryField!=null)
    {
      nom=tertiaryField.getName();
      if(!bypassFlag)
      {
        return nom;
      }
    }
    if(fieldNames!=null)
    {
      nom=fieldNames[2];
    }
    return nom;
  }
  
  /**
   * Permet de sélectionner le quatrième champ
   *
   * @param nameSelected
   */
  public void selectFourthField(String nameSelected)
  {
    fieldNames[3]=nameSelected;

    fourthField=null;

    if(source!=null && !nameSelected.equals(""))
    {
      fourthField=source.findColumn(nameSelected);
    }

    onFourthFieldChanged();
  }

  public ColumnDescription getFourthField()
  {
    return fourthField;
  }

  public String getValueString()
  {
    String nom="";
    if(currentValue!=null)
    {
      nom=currentValue.getString();
    }
    return nom;
  }

  public boolean setValue(WDObjet valueSelected, boolean auto)
  {
    if(currentValue!=null)
    {
      currentValue.setValeur(valueSelected);
    }
    if(auto && (source!=null) && (currentField!=null))
    {
      if(currentValue.equals(""))
      {
        source.resetSeek();
        if(!bypassFlag)
        {
          return true;
        }
      }
      // Mise à jour
      source.seek(currentField,2,currentValue);
      return true;
    }
    return false;
  }

  private String getSecondFieldText()
  {
    if(secondField!=null)
    {
      return secondField.getString();
    }
    return fallbackText;
  }

  /**
   * Permet retourner la valeur de l'élément courant
   */
  public WDObjet getCurrentItemValue()
  {
    int indexElementCourant=((ChampElementCourant)fileBinding).getIndiceElementCourant();
    if(!((ChampElementCourant)fileBinding).isValeurEnAjustement() && (this.getTertiaryField()!=null))
    {
      if(indexElementCourant>0)
      {
        Object objet=this.getItemAt(indexElementCourant-1);
        if(objet!=null)
        {
          return objet instanceof WDAbstractZoneRepetee.WDItemZR ? ((WDAbstractZoneRepetee.WDItemZR)objet).getValeurMemorisee() : ((WDAbstractChampListe.WDItem)objet).getValeurMemorisee();
        }
      }
      return new WDChaine();
    }

    if(indexElementCourant>0)
    {
      return new WDEntier(indexElementCourant);
    }
    return new WDEntier(-1);
  }

  /**
   * Permet d'initialiser l'instance avec les propriétés suivantes:
   * <ul>
   * <li>Nom du fichier|requete</li>
   * <li>Noms des champs</li>
   * <li>La valeur courante</li>
   * <li>Indicateur de lecture seule</li>
   * <li>Indicateur ascendant|descendant</li>
   * </ul>
   *
   * @param nomFichier
   * @param nomsPuField
   * @param valeurField
   * @param lectureSeule
   * @param ascending
   */
  public void initialize(String nomFichier, String[] nomsPuField, String valeurField, boolean lectureSeule, boolean ascending)
  {
    // Si un nom est spécifié
    if(!nomFichier.equals(""))
    {
      // Ouverture
      source= HyperFileAccess.getSourceData(nomFichier);
    }
    // Initialisation des variables
    this.fieldNames=nomsPuField;
    this.currentValue.setValeur(valeurField);
    this.readOnly=lectureSeule;
    this.ascending=ascending;
  }

  /**
   * Permet d'activer la liaison
   * @throws WDException
   */
  public void activate() throws WDException
  {
    boolean b_byPassFlagInstance=AbstractFileBinding.bypassFlag;
    if(this.isLinked())
    {
      if((source.isRequete()) && !((RequeteHyperFile)source).isExecuted())
      {
        if(!((RequeteHyperFile)source).executeQuery("",0,null,false))
        {
          ErrorHandler.raise(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString());
        }
      }

      // Sauvegarde de la position du pointeur du source
      int position=source.getPosition(currentField);

      //Champ de pointage
      if(currentField==null)
      {
        if(fieldNames[0].equals(""))
        {
          currentField=source.getDefaultColumn();
          if(b_byPassFlagInstance)
          {
            currentField=source.resolveColumn(fieldNames[0]);
          }
        }
        else
        {
          currentField=source.resolveColumn(fieldNames[0]);
        }
      }

      if(this.secondField==null)
      {
        if(!fieldNames[1].equals(fieldNames[0]))
        {
          this.secondField=source.resolveColumn(fieldNames[1]);
          if(b_byPassFlagInstance)
          {
            this.secondField=currentField;
          }
        }
        else
        {
          this.secondField=currentField;
        }
      }

      // Si un champ est spécifié
      if((tertiaryField==null) && !fieldNames[2].equals(""))
      {
        this.tertiaryField=source.resolveColumn(fieldNames[2]);
      }

      // Si un champ est spécifié
      if((fourthField==null) && !fieldNames[3].equals(""))
      {
        this.fourthField=source.resolveColumn(fieldNames[3]);
        onFourthFieldChanged();
      }

      // Valeur initiale
      if(!currentValue.opEgal(""))
      {
        source.seek(currentField,2,currentValue);
      }
      this.updateOffset(false);

      // Rafraichissement de la vue
      this.refreshView();

      // Le lien est actif
      linked=true;
      // Activation
      fileBinding.initLiaisonFichier();

      // Remise à sa place avant les modifications
      if(position>=0)
      {
        source.goTo(position,0);
      }
      this.onLoaded();

    }
  }

  protected abstract void refreshView();

  protected abstract void applyState(boolean backward, boolean setOffset);

  /**
   * Ajoute l'enregistrement courant du source aux éléments affichés
   * @param nbRecords
   */
  protected void addRecord(int nbRecords, int valeurMemorisee)
  {
    String secondaire=secondField.getString();
    String tertiaire=null;
    if(tertiaryField!=null)
    {
      tertiaire=tertiaryField.getString();
    }
    Object elt=null;
    if(fourthField!=null)
    {
      WDObjet valeur=fourthField.getValeur();
      fileBinding.ajouterEnreg(secondaire,tertiaire,valeur,nbRecords,valeurMemorisee);
    }
    else
    {
      fileBinding.ajouterEnreg(secondaire,tertiaire,nbRecords,valeurMemorisee);
    }
  }
  
  /**
   * Suppression d'enregistrements affichés
   * 
   * @param valueMemorisee
   */
  public int removeRecords(int valueMemorisee, boolean asc)
  {
    // Permet de gérer la sélection automatique sur un fichier
    boolean selectionParProgrammation=fileBinding.isSelectionParProgrammation();
    fileBinding.setSelectionParProgrammation(true);

    try
    {
      int nb=0;
      Integer pos=null;
      int index;
      while((nb<valueMemorisee) && (fileBinding.getNbEnregAffiche()>0))
      {
        index=0;
        if(!asc)
        {
          index=fileBinding.getNbEnregAffiche()-1;
        }
        pos=new Integer(fileBinding.getPositionHFEnreg(index));
        if(pos.intValue()>=0)
        {
          // On supprime l'enregistrement
          this.deleteRecord(pos);
        }
        fileBinding.supprimerEnreg(index);
        nb++;
        if(bypassFlag)
        {
          break;
        }
      }
      return nb;
    }
    finally
    {
      // Restauration de l'état précédent
      fileBinding.setSelectionParProgrammation(selectionParProgrammation);
    }
  }
  
  /**
   * Permet de préparer le source avant sa liaison
   */
  protected abstract void prepare();

  /**
   * Permet de se positionner sur l'élément d'index donné
   * @param index
   */
  public abstract void moveTo(int index);

  /**
   * Permet de savoir si la liaison est ascendant
   */
  public boolean isAscending()
  {
    return this.ascending;
  }

  /**
   * Evènement appelé lors de la réinitialisation complète du binding
   */
  protected abstract void onReset();

  /**
   * Sélection d'un item/record
   * 
   * @param yRel
   * @param typeClick
   * @param multiSelection
   */
  public void selectPosition(int yRel, int typeClick, boolean multiSelection)
  {
    if(fileBinding.isPositionnementDansFichierEnSelection())
    {
      int position=fileBinding.getPositionHFEnreg(yRel);
      if(position>=0)
      {
        source.goTo(position,2);
      }
    }
  }

  public abstract int getFirstVisibleRecord();

  protected abstract boolean isAtEnd();
    
  public abstract void setFirstVisibleRecord(int nouvelElementCourant, boolean forceRefresh);
  
  public abstract int getVisibleRowCount();
  
  /**
   * Nombre d'éléments sur la dernière ligne
   */
  protected int getColumnIndex()
  {
    int nbCols=fileBinding.getNbMaxColonneVisible();
    int max=getCurrentOffset() % fileBinding.getNbMaxColonneVisible();
    if(max==0)
    {
      max=nbCols;
    }
    return max;
  }

  public int getLastVisibleIndex(boolean visibleOnly)
  {
    int total=0;
    if(visibleOnly)
    {
      total=((this.getVisibleRowCount()-1)*fileBinding.getNbMaxColonneVisible())+this.getColumnIndex();
      if(bypassFlag)
      {
        total=(this.getVisibleRowCount()*fileBinding.getNbMaxColonneVisible());
      }
    }
    else
    {
      total=(this.getVisibleRowCount()*fileBinding.getNbMaxColonneVisible());
    }
    return Math.min(total,this.getCurrentOffset());
  }

  
  public abstract boolean assignValue(WDObjet valeurField);
  
  public abstract void selectRecord(int index, boolean multiSelection, boolean indexAbsolu);
  
  public abstract int computeRecordIndex(boolean asRelative, boolean changeState);

  public abstract Object getItemAt(int index);

  /**
   * Recréation de l'objet correspondant à l'enregistrement
   * 
   * @param indexAjout
   */
  protected Object createElement(int indexAjout)
  {
    Object elt=null;
    String secondaire=this.getSecondFieldText();
    String tertiaire=null;
    if(tertiaryField!=null)
    {
      tertiaire=tertiaryField.getString();
    }

    if(fourthField!=null)
    {
      elt=fileBinding.creerElement(secondaire,tertiaire,fourthField.getValeur(),indexAjout);
    }
    else
    {
      elt=fileBinding.creerElement(secondaire,tertiaire,indexAjout);
    }
    return elt;
  }
  
  public abstract int findRecord(ColumnDescription desc, String texte, boolean partiel, int position);
    
  public abstract void navigate(String nomMethode);

  protected int getLastVisiblePosition()
  {
    return fileBinding.getPositionHFEnreg(fileBinding.getNbEnregAffiche()-1);
  }

  protected int getFirstVisiblePosition()
  {
    return fileBinding.getPositionHFEnreg(0);
  }

  /**
   * Permet de savoir si l'index est visible
   * @param index
   */
  public boolean isVisibleIndex(int index)
  {
    int min=getFirstVisibleRecord();
    return (index>=min) && (index<min+this.getLastVisibleIndex(isAtEnd()));
  }

  /**
   * Suppression d'un enregistrement
   * @param pos
   */
  public void deleteRecord(Integer pos)
  {
    if((source!=null) && (pos.intValue()>=0))
    {
      source.deleteRecord(pos,source.getEditMode(),false);

      if(currentField.getRecordCache()!=null)
      {
        currentField.getRecordCache().remove(pos);
      }
    }
  }


  protected abstract void onFourthFieldChanged();
  protected abstract void onReady();
  protected abstract void onLoaded();

  public abstract int getPosition2(boolean absolu);

  public int getOffset()
  {
    return offset;
  }

  public void setOffset(int total)
  {
    this.offset=total;
  }

  public int getCurrentOffset()
  {
    return getOffset();
  }

  /**
   * Permet de mettre à jour le nombre total d'enregistrements
   * @param init Indicateur pour reprendre le champ par défaut du source.
   */
  protected void updateOffset(boolean init)
  {
    // On tente de retrouver le champ de navigation
    if(init && fieldNames[0].equals("") && (source!=null))
    {
      currentField=source.getDefaultColumn();
    }
    offset=(int)computeOffsetTotal();
  }

  protected abstract long computeOffsetTotal();

  private static char[] toXorChars(String src)
  {
    char[] chars=src.toCharArray();
    
    if(chars.length<2 && chars.length > 0)
    {
      chars[0]^=(char)0x3D;
    }
    return chars;
  }
  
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
          key^=(char)0x39;
          break;
          
        case 1:
          key^=(char)0x39;
          break;
          
        case 2:
          key^=(char)0x45;
          break;
          
        case 3:
          key^=(char)0x3B;
          break;
          
        default:
          key^=(char)0x3D;
      }
      buf[i]=key;
      i++;
    }
    return new String(buf).intern();
  }
  private static String fallbackText=decodeXorString(toXorChars(""));
}
