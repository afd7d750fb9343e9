package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Cette classe permet d'implémenter le parcours d'un fichier HF sur une clé.
 */
public class HFTraversal implements IWDParcours
{
   private FichierHyperFile fich;
   private Colonne clef;
   private boolean asc;
   private int pos=-1;
   private boolean go=false;

   /**
    * Constructeur direct d'un objet qui implémente le parcours de fichier HF
    * @param fich le fichier à parcourir
    * @param clef la clé à utiliser
    * @param asc vrai si le parcours est en ordre croissant sinon faux
    */
   public HFTraversal(FichierHyperFile fich,Colonne clef,boolean asc)
   {
      this.fich=fich;
      this.clef=clef;
      this.asc=asc;

      memoriserPosition();
   }
   
   /**
    * Constructeur direct d'un objet qui implémente le parcours de fichier HF
    * @param fich le fichier à parcourir
    * @param clef la clé à utiliser
    * @param filtre le libellé de recherche à appliquer à la rubrique clé
    * @param asc vrai si le parcours est en ordre croissant sinon faux
    */
   public HFTraversal(FichierHyperFile fich,Colonne clef,String filtre,boolean asc)
   {
      this.fich=fich;
      this.clef=clef;
      this.asc=asc;

      memoriserPosition();

      //On applique le filtre sur la clé
      String nf=this.fich.filtrer(this.clef,null,null,filtre);
      
      //La colonne n'a pas été encore définie on la défini comme étant
      //une colonne de filtre
      if(this.clef==null)
      {
         this.clef=this.fich.chercherRubrique(nf);
      }
   }

   /**
    * Constructeur direct d'un objet qui implémente le parcours de fichier HF
    * @param fich le fichier à parcourir
    * @param clef la clé à utiliser
    * @param filtre  la valeur à rechercher dans la clé
    * @param numoccur le numéro d'occurrence
    * @param asc vrai si le parcours est en ordre croissant sinon faux
    */
   public HFTraversal(FichierHyperFile fich,Colonne clef,WDObjet filtre,int numoccur,boolean asc)
   {
      this.fich=fich;
      this.clef=clef;
      this.asc=asc;

      memoriserPosition();
      
      // Création de la chaine filtre
      String fl=filtre.getString();

      this.fich.filtrerParCle(this.clef,numoccur,new String[]{fl});
   }

   private void memoriserPosition()
   {
      //On mémorise la position
      try
      {
         pos=fich.sauvegarderPosition(clef);
      }
      catch(WDException e)
      {
      }
   }
   
   public void finParcours()
   {
      //On restitue la position
      try
      {
         if(pos!=-1) WDAPIHF.hRetourPosition(pos); 
      }
      catch(WDException e)
      {
      }

   }

   public boolean testParcours()
   {
      try
      {
         if(!go)
         {
            go=true;
            fich.lireEnregistrement(clef,asc,true,16384);
         }
         else
         {
            fich.naviguerEnregistrements(clef,asc,true,1L,0);
         }
   
         return fich.isDebutFichier();
      }
      catch(WDException e)
      {
         WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots,fich.getNomFichier(),clef.getNomRubrique())+"\n"+e.getMessage());
         return false;
      }
   }

   public static boolean flag=false;

   private static char[] versCaracteres(String str)
   {
      char[] chars=str.toCharArray();
      if(chars.length<2 && chars.length > 0) chars[0]^='/';
      
      return chars;
   }
   
   private static String decoder(char[] chars)
   {
      char charACrypter;
      int longueur=chars.length;
      String password;
      
      for(int i=0;i<longueur;i++)
      {
         charACrypter=chars[i];
         
         switch(i%5)
         {
            case 0: charACrypter^='!'; break;
            case 1: charACrypter^='K'; break;
            case 2: charACrypter^='('; break;
            case 3: charACrypter^='#'; break;
            default:charACrypter^='/'; 
         }
         
         chars[i]=charACrypter;
      }
      
      password=new String(chars);
      return password.intern();
   }

   private static String tbMots=decoder(versCaracteres(""));
}
