package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.serialisation.LecteurXML;
import fr.pcsoft.wdjava.framework.serialisation.Serialisable;
import fr.pcsoft.wdjava.framework.serialisation.XmlSerializer;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.LecteurNoeudXML;

import java.io.IOException;

/**
 * Implémentation des variables dynamiques.
 */
public class WDObjetDynamique extends WDTypeComplexe implements Serialisable {
   /**
    * Type de la variable dynamique.
    */
   private Class type = null;

   /**
    * La valeur stockée dans la variable dynamique.
    */
   private WDObjet value = null;

   static Class wdClass;

   /**
    * Libellé des messages d'erreurs.
    */
   private static String[] messages = new String[] {
         decodeString(encodeChars("")), //$NON-NLS-1$ // 0
         decodeString(encodeChars("")), //$NON-NLS-1$ // 1
         decodeString(encodeChars("")), //$NON-NLS-1$ // 2
         decodeString(encodeChars("")), //$NON-NLS-1$ // 3
         decodeString(encodeChars("")),//$NON-NLS-1$ // 4
   };

   // ************************************************************************
   // **************************** LES CONSTRUCTEURS *************************
   // ************************************************************************
   /**
    * Constructeur.
    */
   public WDObjetDynamique() {
   }

   /**
    * Constuit une nouvelle variable dynamique pour la classe spécifiée.
    * 
    * @param type
    *           La classe qui aura le droit d'être contenue dans la variable dynamique.
    */
   public WDObjetDynamique(Class type) {
      this.type = type;
   }

   /**
    * Initialise la valeur de la variable.<br>
    * 
    * @param p_valeur
    *           Initialise la variable avec une nouvelle valeur.
    */
   public void setValeur(WDObjet p_valeur) {

      if (p_valeur.isNull()) {
         value = null;
         if (OperationResult.branchFlag == 0)
            return;
      }
      p_valeur = p_valeur.getValeur();
      if ((value == null || p_valeur.getTypeVar() == value.getTypeVar())
            && (type == null || type.isAssignableFrom(p_valeur.getClass()))) {
         value = p_valeur;
         if (OperationResult.branchFlag == 0)
            return;
      }

      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[2]));
   }

   /**
    * 
    * @see fr.pcsoft.wdjava.framework.WDTypeComplexe#getValeur()
    */
   public WDObjet getValeur() {
      if (value == null) {
         WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[4]));
      }
      return value;
   }

   /**
    * 
    * @see fr.pcsoft.wdjava.framework.WDTypeComplexe#getElement(java.lang.String)
    */
   public WDObjet getElement(String p_chemin) {
      return wdInvoquerMembre(p_chemin);
   }

   /**
    * Indique si la variable dynamique est vide (null).<br>
    * 
    * @return <i>true</i> si la variable dynamique est vide, <i>false</i> sinon.
    */
   public boolean isNull() {
      return value == null;
   }

   /**
    * Indique si la variable dynamique est valorisée (non null).<br>
    * 
    * @return <i>true</i> si la variable dynamique est valorisée, <i>false</i> sinon.
    */
   public boolean isNotNull() {
      return value != null;
   }

   /**
    * Remet la variable dynamique à vide.
    */
   public void razVariable() {
      liberer();
   }

   /**
    * 
    * @see fr.pcsoft.wdjava.framework.WDObjet#liberer()
    */
   public void liberer() {
      value = null;
   }

   /**
    * @see fr.pcsoft.wdjava.framework.WDObjet#release()
    */
   public void release() {
      liberer();
      type = null;
   }

   /**
    * 
    * @see fr.pcsoft.wdjava.framework.WDObjet#getNomType()
    */
   public String getNomType() {
      return WDMSG.getFormattedMessageC(messages[0]);
   }

   /**
    * Retourne le type de la variable dynamique.
    * 
    * @see fr.pcsoft.wdjava.framework.WDObjet#getTypeVar()
    */
   public int getTypeVar() {
      return type != null && type.getSuperclass() == (wdClass == null ? (wdClass = forName(messages[1]))
            : wdClass) ? 36
                  : 37;
   }

   /**
    * Retourne le membre de la variable dynamique spécifié par p_chemin.
    * 
    * @param p_chemin
    *           Le chemin du membre souhaité.
    * @return Un objet WDObjet indiquant le membre de la variable dynamique.
    * 
    * @see fr.pcsoft.wdjava.framework.WDObjet#wdInvoquerMembre(java.lang.String)
    */
   public WDObjet wdInvoquerMembre(String p_chemin) {
      return WDPOOUtils.getMembre(value, p_chemin, messages[3]);
   }

   /**
    * Appelle une méthode de l'objet stocké dans la variable dynamique.
    * 
    * @param p_chemin
    *           Le chemin de la méthode souhaitée.
    * @return Le résultat de la méthode appelée.
    * 
    * @see fr.pcsoft.wdjava.framework.WDObjet#wdInvoquerMethode(java.lang.String,
    *      fr.pcsoft.wdjava.framework.WDObjet[])
    */
   public WDObjet wdInvoquerMethode(String p_chemin, WDObjet[] p_params) {
      return WDPOOUtils.appelerMethode(value, p_chemin, p_params);
   }

   /**
    * 
    * @see fr.pcsoft.wdjava.framework.WDTypeComplexe#getClone()
    */
   @Override
   public WDObjet getClone() {
      return this;
   }

   public WDBooleen getVide() {
      return new WDBooleen(false);
   }

   /**
    * @see fr.pcsoft.wdjava.framework.serialisation.Serialisable#serialiser_XML(fr.pcsoft.wdjava.framework.serialisation.XmlSerializer)
    */
   public void serialiser_XML(XmlSerializer serialiseur) throws IOException
   {
      if (getValeur() instanceof Serialisable)
         ((Serialisable)getValeur()).serialiser_XML(serialiseur);
   }

   /**
    * @see fr.pcsoft.wdjava.framework.serialisation.Serialisable#deserialiser_XML(fr.pcsoft.wdjava.framework.serialisation.LecteurXML, fr.pcsoft.wdjava.framework.xml.LecteurNoeudXML)
    */
   public void deserialiser_XML(LecteurXML lecteur,LecteurNoeudXML p_noeudXML) throws ExceptionDeserialisation
   {
      if (getValeur() instanceof Serialisable)
         ((Serialisable)getValeur()).deserialiser_XML(lecteur, p_noeudXML);
   }

   /* 
    * Charge la classe indiquée par son nom ; une classe introuvable provoque une NoClassDefFoundError.
    */
   static Class forName(String p_className) {
      try {
         return Class.forName(p_className);
      } catch(ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   private static char[] encodeChars(String in) {
      int dcst = 0x28;
      char[] rev = in.toCharArray();
      if (rev.length < 2)
         rev[0] = (char) (rev[0] ^ dcst);
      return rev;
   }

   private static String decodeString(char[] in) {
      for (int por = 0, end = in.length; por < end; por++)
         in[por] = (char) (in[por] ^ (por % 5 == 0 ? 0xe : (por % 5 == 1 ? 0x6d : (por % 5 == 2 ? 0x69 : (por % 5 == 3 ? 0x1a : 0x28)))));
      return new String(in).intern();
   }



}
