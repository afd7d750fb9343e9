/*
 * Makes a data-access object behave like the value it holds: conversions, operators and substring
 * extraction are all forwarded to the WDObjet that subclasses return from getValeur(). The
 * conversion accessors test that value for null and fall back to an empty string, zero or false.
 * Operators and extraction use the value directly. opInc and opDec are the only methods that write
 * back, storing their result through setValeur(). Database-style properties are refused: each
 * setter or getter reports an error through WDAPIJava.signalerErreur, with a message that the
 * subclass's two abstract methods build around a label looked up by WDMSG.getLibelle from the
 * static strings table, which toChars and decode fill once at class load.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Classe de base des accès aux données : les opérations sur la valeur sont
 * déléguées à getValeur() et l'accès aux propriétés est refusé par défaut.
 */
public abstract class WDDataAccess extends WDObjet {
   /**
    * Labels indexed by position, each built once at class initialisation by passing its literal
    * through toChars and then decode. Every index from 0 to 25 is read below, always wrapped in
    * WDMSG.getLibelle, and a setter shares one index with its matching getter so both error
    * messages name the same property. Reordering or removing an entry shifts the label of every
    * later property, so the indices must stay in step with the methods that read them.
    */
   static private String strings[] = {
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) ),
         decode( toChars( "" ) )
   };

   /**
    * {@inheritDoc}
    */
   @Override
   public void free() {}

   /**
    * {@inheritDoc}
    */
   @Override
   public void razVariable() {}

   /**
    * {@inheritDoc}
    */
   public WDObjet getClone() {
      // Cloning copies the underlying value, not this accessor, so the clone is a value object
      // with no tie to the data source; there is no null test here, so getValeur() must return an
      // object.
      return getValeur().getClone();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getString() {
      // Read once into a local so getValeur() runs only once and the null test and the delegated
      // call use the same object; a null value yields the empty string rather than an exception.
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getString():"";
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getInt() {
      WDObjet baseData = getValeur();
      // Same null guard as getString: a missing value reads as 0, and the long, double and
      // duration accessors below fall back to zero the same way.
      return baseData!=null?baseData.getInt():0;
   }

   /**
    * {@inheritDoc}
    */
   public long getLong() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getLong():0;
   }

   /**
    * {@inheritDoc}
    */
   public double getDouble() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getDouble():0.0;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean getBoolean() {
      WDObjet baseData = getValeur();
      // A null value reads as false; isMemoBinaire below uses the same default.
      return baseData!=null?baseData.getBoolean():false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getDate() {
      // Date, time and date-time all fall back to the empty string when there is no value, the
      // same default as getString.
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getDate():"";
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getHeure() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getHeure():"";
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getDateHeure() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getDateHeure():"";
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public BigDecimal getMonetaire() {
      WDObjet baseData = getValeur();
      // The monetary default is a new BigDecimal built from the double 0.0, so each call with no
      // value returns a fresh object whose value is exactly zero.
      return baseData!=null?baseData.getMonetaire():new BigDecimal(0.0);
   }

   /**
    * {@inheritDoc}
    */
   public long getDuree() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getDuree():0;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isMemoBinaire() {
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.isMemoBinaire():false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getTypeVar() {
      WDObjet baseData = getValeur();
      // With no value the type code is 0, so a caller asking the type of an empty accessor gets 0
      // rather than an error.
      return baseData!=null?baseData.getTypeVar():0;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPlus(WDObjet param) {
      // From here on operators forward straight to the value with no null test, so they require
      // getValeur() to return an object; the result is whatever the value's own operator builds,
      // and nothing is written back here.
      return getValeur().opPlus(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opMoins(WDObjet param) {
      return getValeur().opMoins(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opMult(WDObjet param) {
      return getValeur().opMult(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opDiv(WDObjet param) {
      return getValeur().opDiv(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opSup(WDObjet param) {
      // Comparisons return the value's own verdict, so comparing this accessor behaves exactly
      // like comparing the value it holds with param.
      return getValeur().opSup(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opSupEgal(WDObjet param) {
      return getValeur().opSupEgal(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opInf(WDObjet param) {
      return getValeur().opInf(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opInfEgal(WDObjet param) {
      return getValeur().opInfEgal(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opEgal(WDObjet param) {
      // Equality and inequality are delegated separately, so opDiff is whatever the value defines
      // and is not computed here as the negation of opEgal.
      return getValeur().opEgal(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opDiff(WDObjet param) {
      return getValeur().opDiff(param);
   }

   /**
    * {@inheritDoc}
    */
   public WDBase opInc() {
      // Increment in three steps: compute the incremented result from the current value, store it
      // through setValeur(), then return that same object, so the caller sees the post-increment
      // value. Without the setValeur step the data source would keep its old value while the
      // caller still got the incremented one.
      WDBase d = getValeur().opInc();
      setValeur(d);
      return d;
   }

   /**
    * {@inheritDoc}
    */
   public WDBase opDec() {
      // Mirror of opInc: for a value of 5 the result 4 is stored through setValeur() and then
      // returned, so the accessor and the caller both end up with 4.
      WDBase d = getValeur().opDec();
      setValeur(d);
      return d;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opMod(WDObjet param) {
      return getValeur().opMod(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPuissance(WDObjet param) {
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPuissance(String param) {
      // Each opPuissance overload passes its argument type on unchanged, so the value's matching
      // overload decides how a String, long, int, double or boolean exponent is converted.
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   public WDBase opPuissance(long param) {
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPuissance(int param) {
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPuissance(double param) {
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opPuissance(boolean param) {
      return getValeur().opPuissance(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opEtBinaire(WDObjet param) {
      // The bitwise and, or and exclusive-or families each forward all six argument types
      // (WDObjet, int, long, boolean, double, String) to the same overload on the value, with no
      // conversion here.
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opEtBinaire(int param) {
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   public WDBase opEtBinaire(long param) {
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opEtBinaire(boolean param) {
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opEtBinaire(double param) {
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opEtBinaire(String param) {
      return getValeur().opEtBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(WDObjet param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(int param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(long param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(boolean param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(double param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuBinaire(String param) {
      return getValeur().opOuBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(WDObjet param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(int param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(long param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(boolean param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(double param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opOuExclusifBinaire(String param) {
      return getValeur().opOuExclusifBinaire(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opNonBinaire() {
      // Bitwise not and the two shifts below read the value only and, unlike opInc and opDec, do
      // not store their result.
      return getValeur().opNonBinaire();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opDecalageBinaireGauche(int param) {
      return getValeur().opDecalageBinaireGauche(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBase opDecalageBinaireDroite(int param) {
      return getValeur().opDecalageBinaireDroite(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opCommencePar(WDObjet param) {
      // Starts-with and the two loose equality tests forward param untouched, so how loose the
      // comparison is depends entirely on the value's own implementation.
      return getValeur().opCommencePar(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opEgalSouple(WDObjet param) {
      return getValeur().opEgalSouple(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean opEgalTresSouple(WDObjet param) {
      return getValeur().opEgalTresSouple(param);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireChaine(int debut) {
      // Extraction methods pass positions and lengths on as given and leave range checking to the
      // value; the overloads with a String variable argument forward it alongside the positions.
      return getValeur().extraireChaine(debut);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireChaine(int debut, String variable) {
      return getValeur().extraireChaine(debut,variable);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireDebutChaine(int fin) {
      return getValeur().extraireDebutChaine(fin);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireDebutChaine(int fin, String variable) {
      return getValeur().extraireDebutChaine(fin,variable);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireFinChaine(int debut) {
      return getValeur().extraireFinChaine(debut);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireFinChaine(int debut, String variable) {
      return getValeur().extraireFinChaine(debut,variable);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extrairePartieChaine(int debut, int longueur) {
      // extrairePartieChaine takes a start and a length, while extraireSousChaine below takes a
      // start and an end; both pairs are passed on in the same order.
      return getValeur().extrairePartieChaine(debut,longueur);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extrairePartieChaine(int debut, int longueur, String variable) {
      return getValeur().extrairePartieChaine(debut,longueur,variable);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireSousChaine(int debut, int fin) {
      return getValeur().extraireSousChaine(debut,fin);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine extraireSousChaine(int debut, int fin, String variable) {
      return getValeur().extraireSousChaine(debut,fin,variable);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getNomType() {
      // The type name falls back to the empty string when there is no value, matching the other
      // null-guarded accessors.
      WDObjet baseData = getValeur();
      return baseData!=null?baseData.getNomType():"";
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setAbreviation(String param) {
      // Setting a property builds the message in two steps: WDMSG.getLibelle turns table entry 10
      // into a label, then the subclass's getMessageAccesPropieteInterdite wraps it, and
      // WDAPIJava.signalerErreur reports the result; nothing is stored.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[10])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getAbreviation() {
      // Reading uses the read-specific message method but the same entry 10 as the setter, so both
      // errors name the same property.
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[10])));
      // If signalerErreur returns to the caller, the property reads as null, so code that calls
      // these getters must cope with a null result.
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setConnexion(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[21])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getConnexion() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[21])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setBaseDeDonnees(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[7])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getBaseDeDonnees() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[7])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setConditionFiltre(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[0])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getConditionFiltre() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[0])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNbRubrique(int param) {
      // Integer-valued properties follow the same refuse-and-report pattern, and their getters
      // return a null WDEntier after the error.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[24])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getNbRubrique() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[24])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNbRubriqueCle(int param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[6])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getNbRubriqueCle() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[6])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNbRubriqueMemo(int param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[15])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getNbRubriqueMemo() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[15])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNullSupporte(boolean param) {
      // Boolean properties are refused the same way; their getters return a null WDBooleen, not
      // false, so a caller gets no default truth value from them.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[1])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getNullSupporte() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[1])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setRubriqueFiltree(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[25])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getRubriqueFiltree() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[25])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setBinaire(boolean param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[5])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getBinaire() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[5])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setLibelle(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[19])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getLibelle() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[19])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setMemo(boolean param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[20])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getMemo() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[20])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNbComposante(int param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[9])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getNbComposante() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[9])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNull(boolean param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[16])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getNull() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[16])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setNumerique(boolean param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[14])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getNumerique() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[14])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setRubriqueOrigine(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[17])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getRubriqueOrigine() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[17])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTaille(int param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[8])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getTaille() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[8])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTexte(boolean param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[18])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getTexte() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[18])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTypeCle(int param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[4])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getTypeCle() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[4])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setType(int param) {
      // Only the write side of this property is refused in this class, using entry 23.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[23])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTypeTri(int param) {
      // Sort type uses entry 11 for both its refused write and its refused read.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[11])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDEntier getTypeTri() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[11])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setValeurParDefaut(WDObjet param) {
      // The default-value property takes and returns a WDObjet instead of a primitive, but is
      // refused with the same two messages, built from entry 13.
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[13])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDObjet getValeurParDefaut() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[13])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setSource(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[2])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getSource() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[2])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setUtilisateur(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[22])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getUtilisateur() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[22])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setProvider(String param) {
      WDAPIJava.signalerErreur(getMessageAccesPropieteInterdite(WDMSG.getLibelle(strings[3])));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDChaine getProvider() {
      WDAPIJava.signalerErreur(getMessageLecturePropieteInterdite(WDMSG.getLibelle(strings[3])));
      return null;
   }

   /**
    * {@inheritDoc}
    */
   public String getMessageMauvaisePropriete(String name) {
      // Looks up entry 12 through WDMSG.getLibelle; unlike the property refusals, this returns the
      // text to the caller instead of reporting it.
      return WDMSG.getLibelle(strings[12]);
   }

   /**
    * Retourne le message d'erreur correspondant à l'accès à la propriété.
    * @param nomPropriete
    *           Nom de la propriété.
    * @return Message d'erreur.
    */
   abstract public String getMessageAccesPropieteInterdite(String nomPropriete);

   /**
    * Retourne le message d'erreur correspondant à la lecture de la propriété.
    * @param nomPropriete
    *           Nom de la propriété.
    * @return Message d'erreur.
    */
   abstract public String getMessageLecturePropieteInterdite(String nomPropriete);

   /**
    * Convertit la chaîne en tableau de caractères ; une chaîne d'un seul
    * caractère est d'abord masquée par 0x62.
    */
   private static char[] toChars(String s) {
      // toCharArray gives a fresh array, so the in-place change below and the later in-place
      // changes in decode do not touch the literal.
      char[] cs = s.toCharArray();
      // Strings of two or more characters pass through unchanged; only a one-character string has
      // its character masked before decode applies its own key.
      if (cs.length < 2) {
         cs[0] ^= 0x62;
      }
      return cs;
   }

   /**
    * Déchiffre les caractères par un XOR avec une clé cyclique de 5 valeurs.
    */
   private static String decode(char[] cs) {
      // Each character is XORed in place with a key chosen by its position modulo 5, so the keys
      // repeat every five characters; for example, positions 2 and 7 both take the case 2 key
      // because 7 % 5 = 2.
      for (int i = 0; i < cs.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 47;
               break;
            case 2:
               key = 109;
               break;
            case 3:
               key = 37;
               break;
            default:
               key = 98;
               break;
         }
         // Casting back to char keeps the low 16 bits of the XOR; applying the same position keys
         // twice to an array restores its original characters.
         cs[i] = (char) (cs[i] ^ key);
      }
      // Interning returns the canonical String instance, so equal labels share one object across
      // the table and the rest of the program.
      return new String(cs).intern();
   }
}
