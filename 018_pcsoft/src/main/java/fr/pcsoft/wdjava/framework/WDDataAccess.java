/*
 * Forwards value conversions, operators and segment extraction to the object returned by
 * getValeur(), and turns a fixed set of data-description properties into reported errors. The
 * conversion getters fetch the value once and fall back to "", 0, false or a zero BigDecimal when
 * it is null, while cloning, operators and extraction call the value directly. opInc and opDec are
 * the only methods that write their result back, through setValeur. Every property error message
 * is built from an entry of a static key table filled at class initialization and passed to one of
 * the two abstract message builders a subclass must implement.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Classe abstraite déléguant les accès et les opérateurs à la valeur renvoyée par getValeur().
 */
public abstract class WDDataAccess extends WDObjet {
	/**
	 * Static table of 26 bundle keys, indices 0 to 25, each produced by passing an encoded literal
	 * through toString and then decodeString while the class initializes. Each property's getter
	 * and setter read the same index, so the read and write errors name the same property; index
	 * 23 serves getMessageMauvaisePropriete and index 25 only setType. Changing an entry's
	 * position means updating every method that reads that index.
	 */
	private static String[] messageKeys = {
		/*0*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*1*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*2*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*3*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*4*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*5*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*6*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*7*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*8*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*9*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*10*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*11*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*12*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*13*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*14*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*15*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*16*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*17*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*18*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*19*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*20*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*21*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*22*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*23*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*24*/WDDataAccess.decodeString(WDDataAccess.toString("")),
		/*25*/WDDataAccess.decodeString(WDDataAccess.toString(""))
	};

	// /////////////////////////////////////////////////////////////////////////
	// Accès sur la valeur
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getClone() {
		// No null test here, unlike the conversion getters below, so getValeur() must return an
		// object; the clone returned is the value's own clone, not an instance of this accessor
		// class.
		return getValeur().getClone();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getString() {
		// The value is fetched once into a local so the null test and the call use the same object
		// even if getValeur() would answer differently on a second call; a null value reads as an
		// empty string.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getString()
				: ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getInt() {
		// A null value reads as 0, so an absent value and a stored zero give the same result here.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getInt()
				: 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getLong() {
		// Same pattern as getInt with a long result; null gives 0L.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getLong()
				: 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getDouble() {
		// Null gives 0.0, again indistinguishable from a stored zero.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getDouble()
				: 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getBoolean() {
		// Null gives false.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getBoolean()
				: false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDate() {
		// Date, time and date-time text all default to an empty string when there is no value,
		// matching getString.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getDate()
				: ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHeure() {
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getHeure()
				: ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDateHeure() {
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getDateHeure()
				: ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal getMonetaire() {
		// A new BigDecimal of zero, with scale 0, is built on each call that finds no value.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getMonetaire()
				: new BigDecimal(0);		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getDuree() {
		// Duration falls back to 0 for a null value.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getDuree()
				: 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMemoBinaire() {
		// A missing value is reported as not being a binary memo.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.isMemoBinaire()
				: false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTypeVar() {
		// Type code 0 is returned for a null value, so callers comparing type codes see 0 whenever
		// nothing is behind the accessor.
		WDObjet wdTmp = getValeur();
		return wdTmp != null
				? wdTmp.getTypeVar()
				: 0;
	}
	
	/////////////////////////////////////////////////////////////////////////
	//Opérateurs
	/////////////////////////////////////////////////////////////////////////
	
	// Opérations arithémtiquepermettant de renvoyer un résultat
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPlus(WDObjet woObjet) {
		// The result is computed entirely by the value object and handed back; unlike opInc and
		// opDec, the accessor's value is not replaced, so "a + b" leaves a unchanged.
		return getValeur().opPlus(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opMoins(WDObjet woObjet) {
		return getValeur().opMoins(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opMult(WDObjet woObjet) {
		return getValeur().opMult(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opDiv(WDObjet woObjet) {
		return getValeur().opDiv(woObjet);
	}

	// Opérations logiques
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opSup(WDObjet woObjet) {
		// Comparisons keep the current value as the left operand: opSup(b) answers whether
		// getValeur() is greater than b, with the value object's own comparison rules.
		return getValeur().opSup(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opSupEgal(WDObjet woObjet) {
		return getValeur().opSupEgal(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opInf(WDObjet woObjet) {
		return getValeur().opInf(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opInfEgal(WDObjet woObjet) {
		return getValeur().opInfEgal(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opEgal(WDObjet woObjet) {
		return getValeur().opEgal(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opDiff(WDObjet woObjet) {
		return getValeur().opDiff(woObjet);
	}

	// Opérations permettant de modifier l'objet courant
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opInc() {
		// Order matters: the increment is computed from the current value first, then stored, then
		// returned, so the caller and the stored data see the same result.
		OperationResult oprOperation = getValeur().opInc();
		// Without this write-back the incremented value would only exist in the returned result
		// and the accessed data would stay unchanged.
		setValeur(oprOperation);
		return oprOperation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opDec() {
		// Same order as opInc: compute from the current value, store through setValeur, return the
		// same result.
		OperationResult oprOperation = getValeur().opDec();
		setValeur(oprOperation);
		return oprOperation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opMod(WDObjet woObjet) {
		// Like the other binary arithmetic operators, modulo returns a result without storing it.
		return getValeur().opMod(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(WDObjet woObjet) {
		// Each opPuissance overload passes its exponent on with its declared type unchanged, so
		// overload choice for String, long, int, double or boolean exponents happens on the value
		// object.
		return getValeur().opPuissance(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(String chExposant) {
		return getValeur().opPuissance(chExposant);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(long lExposant) {
		return getValeur().opPuissance(lExposant);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(int iExposant) {
		return getValeur().opPuissance(iExposant);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(double dExposant) {
		return getValeur().opPuissance(dExposant);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opPuissance(boolean booExposant) {
		return getValeur().opPuissance(booExposant);
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(WDObjet woObjet) {
		// Bitwise AND overloads forward the operand with its static type kept, letting the value
		// object apply its own conversion for each of the six operand kinds.
		return getValeur().opEtBinaire(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(int iValeur) {
		return getValeur().opEtBinaire(iValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(long lValeur) {
		return getValeur().opEtBinaire(lValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(boolean booValeur) {
		return getValeur().opEtBinaire(booValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(double dValeur) {
		return getValeur().opEtBinaire(dValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opEtBinaire(String chValeur) {
		return getValeur().opEtBinaire(chValeur);
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(WDObjet woObjet) {
		// Bitwise OR follows the same per-type forwarding as opEtBinaire; no result is written
		// back.
		return getValeur().opOuBinaire(woObjet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(int iValeur) {
		return getValeur().opOuBinaire(iValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(long lValeur) {
		return getValeur().opOuBinaire(lValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(boolean booValeur) {
		return getValeur().opOuBinaire(booValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(double dValeur) {
		return getValeur().opOuBinaire(dValeur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuBinaire(String chValeur) {
		return getValeur().opOuBinaire(chValeur);
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(WDObjet woObjet) {
		// Exclusive OR uses the same six-overload forwarding; the current value stays unchanged.
		return getValeur().opOuExclusifBinaire(woObjet);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(int iValeur) {
		return getValeur().opOuExclusifBinaire(iValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(long lValeur) {
		return getValeur().opOuExclusifBinaire(lValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(boolean booValeur) {
		return getValeur().opOuExclusifBinaire(booValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(double dValeur) {
		return getValeur().opOuExclusifBinaire(dValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opOuExclusifBinaire(String chValeur) {
		return getValeur().opOuExclusifBinaire(chValeur);
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opNonBinaire() {
		// Unary bitwise NOT on the value; the result is returned but not stored.
		return getValeur().opNonBinaire();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opDecalageBinaireGauche(int lValeur) {
		// The shift count is an int despite the parameter name and is forwarded unchanged for the
		// value object to interpret.
		return getValeur().opDecalageBinaireGauche(lValeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OperationResult opDecalageBinaireDroite(int lValeur) {
		return getValeur().opDecalageBinaireDroite(lValeur);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opCommencePar(WDObjet woTmp) {
		// Prefix test and the two looser equality tests compare against the current value as left
		// operand, with matching rules decided by the value object.
		return getValeur().opCommencePar(woTmp);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opEgalSouple(WDObjet woTmp) {
		return getValeur().opEgalSouple(woTmp);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opEgalTresSouple(WDObjet woTmp) {
		return getValeur().opEgalTresSouple(woTmp);
	}

	/////////////////////////////////////////////////////////////////////////
	//Gestion des méthodes sur les chaînes
	/////////////////////////////////////////////////////////////////////////

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireChaine(int lNumeroSegment) {
		// Segment extraction runs on the value's content; segment numbering and the default
		// delimiter used by this one-argument form belong to the value object's implementation.
		return getValeur().extraireChaine(lNumeroSegment);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireChaine(int lNumeroSegment, String chDelimiteur) {
		// The explicit delimiter is passed through as given; each extraction overload pairs with a
		// delimiter variant forwarded the same way.
		return getValeur().extraireChaine(lNumeroSegment,chDelimiteur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireDebutChaine(int lNumeroSegment) {
		return getValeur().extraireDebutChaine(lNumeroSegment);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireDebutChaine(int lNumeroSegment, String chDelimiteur) {
		return getValeur().extraireDebutChaine(lNumeroSegment,chDelimiteur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireFinChaine(int lNumeroSegment) {
		return getValeur().extraireFinChaine(lNumeroSegment);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireFinChaine(int lNumeroSegment, String chDelimiteur) {
		return getValeur().extraireFinChaine(lNumeroSegment,chDelimiteur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extrairePartieChaine(int lNumeroSegment, int lTaille) {
		// Both the segment number and the size are forwarded unchanged, with no range check here.
		return getValeur().extrairePartieChaine(lNumeroSegment, lTaille);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extrairePartieChaine(int lNumeroSegment, int lTaille, String chDelimiteur) {
		return getValeur().extrairePartieChaine(lNumeroSegment,lTaille,chDelimiteur);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireSousChaine(int lNumeroSegmentDebut, int lNumeroSegmentFin) {
		// Start and end segment numbers are forwarded in the order received.
		return getValeur().extraireSousChaine(lNumeroSegmentDebut, lNumeroSegmentFin);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireSousChaine(int lNumeroSegmentDebut, int lNumeroSegmentFin, String chDelimiteur) {
		return getValeur().extraireSousChaine(lNumeroSegmentDebut,lNumeroSegmentFin,chDelimiteur);
	}
		
	/////////////////////////////////////////////////////////////////////////
	//Gestion des propriétés
	/////////////////////////////////////////////////////////////////////////
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType() {
		// Type name follows the conversion-getter pattern: an empty string when there is no value.
		WDObjet wdTmp = getValeur();

		return wdTmp != null
				? wdTmp.getNomType()
				: ""; //$NON-NLS-1$
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void razVariable() {
	}
	
	/////////////////////////////////////////////////////////////////////////
	// WLangage -> Propriétés
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAbreviation(String chabreviation) {
		// Setters of these properties never store anything; each builds a write-forbidden message
		// from the bundle text at its key index (here 8) and passes it to reportError.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[8])));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getAbreviation() {
		// Getters build the read-forbidden message from the same index as their setter; if
		// reportError returns, the caller receives null and must handle it.
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[8])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setConnexion(String chconnexion) {
		// Connection uses index 13 for both read and write messages.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[13])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getConnexion() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[13])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBaseDeDonnees(String chbasededonnees) {
		// Database name shares index 1 between setter and getter.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[1])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getBaseDeDonnees() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[1])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setConditionFiltre(String chconditionfiltre) {
		// Filter condition uses index 4.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[4])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getConditionFiltre() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[4])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNbRubrique(int lnbrubrique) {
		// Field count uses index 6; the getter's declared WDEntier result is still null after the
		// report.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[6])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getNbRubrique() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[6])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNbRubriqueCle(int lnbrubriquecle) {
		// Key field count uses index 17.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[17])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getNbRubriqueCle() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[17])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNbRubriqueMemo(int lnbrubriquememo) {
		// Memo field count uses index 15.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[15])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getNbRubriqueMemo() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[15])));
		return null;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNullSupporte(boolean booenttype) {
		// Null-support flag uses index 24; its getter returns a null WDBooleen.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[24])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getNullSupporte() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[24])));
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRubriqueFiltree(String chfiltre) {
		// Filtered field uses index 16.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[16])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getRubriqueFiltree() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[16])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBinaire(boolean booBinaire) {
		// Binary flag uses index 20.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[20])));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getBinaire() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[20])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLibelle(String chLabel) {
		// Label uses index 2.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[2])));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getLibelle() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[2])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setMemo(boolean booMemo) {
		// Memo flag uses index 5.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[5])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getMemo() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[5])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNbComposante(int lNbComposante) {
		// Component count uses index 10.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[10])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getNbComposante() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[10])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNull(boolean booNull) {
		// Null flag uses index 11.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[11])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getNull() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[11])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNumerique(boolean booNumerique) {
		// Numeric flag uses index 12.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[12])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getNumerique() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[12])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRubriqueOrigine(String chRubriqueOrigine) {
		// Source field uses index 9.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[9])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getRubriqueOrigine() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[9])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTaille(int ltaille) {
		// Size uses index 14.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[14])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getTaille() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[14])));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTexte(boolean booTexte) {
		// Text flag uses index 21.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[21])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getTexte() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[21])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTypeCle(int lTypeCle) {
		// Key type uses index 7.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[7])));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getTypeCle() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[7])));
		return null;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setType(int lType) {
		// Index 25 is read only by this setter; no type getter is defined in this class.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[25])));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTypeTri(int lTypeTri) {
		// Sort type uses index 0 for both directions.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[0])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getTypeTri() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[0])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeurParDefaut(WDObjet woTmp) {
		// Default value uses index 22; the getter's declared result is a WDObjet, which is null
		// after the report.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[22])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getValeurParDefaut() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[22])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSource(String chSource) {
		// Source uses index 3.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[3])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getSource() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[3])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUtilisateur(String chutilisateur) {
		// User uses index 19.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[19])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getUtilisateur() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[19])));
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setProvider(String chprovider) {
		// Provider uses index 18.
		WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[18])));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getProvider() {
		WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getBundleMessage(WDDataAccess.messageKeys[18])));
		return null;
	}

	/**
	 * Fonction renvoyant le message contenant l'erreur de propriété.
	 * @param chPropriete
	 * 			Nom de la propriété lancée.
	 * @return String
	 * 			message à afficher.
	 */
	@Override
	public String getMessageMauvaisePropriete(String chPropriete) {
		// The message comes only from the formatted bundle entry at index 23; chPropriete is not
		// passed to the formatter, so every property name yields the same text.
		return WDMSG.getFormattedMessage(WDDataAccess.messageKeys[23]);
	}

	/**
	 * Retourne le message indiquant que la lecture de la propriété est interdite.
	 */	
	public abstract String getMessageLecturePropieteInterdite(String chpropriete);
	/**
	 * Retourne le message indiquant que l'écriture de la propriété est interdite.
	 */
	public abstract String getMessageAccesPropieteInterdite(String chpropriete);
	/**
	 * Permet l'obfuscation des messages.
	 * @param pEc
	 * 			caractères à encoder.
	 * @return char[]
	 * 			caractères encodés.
	 */
	private static char[] toString(String pEc){		     	
		// Builds a new mutable char array that decodeString then rewrites in place.
		char[] chars = pEc.toCharArray();
		// Only inputs shorter than two characters are altered here; longer inputs pass through
		// untouched and are transformed solely by decodeString.
		if (chars.length < 2){
			// For a one-character input this XOR with '_' is followed by decodeString's XOR with
			// '#' at index 0, so that character is transformed twice.
			chars[0] ^= '\u005f';
		}
		return chars;
	}
	
	/**
	 * Décode les caractères par un XOR cyclique sur cinq clés et renvoie la chaîne internée.
	 */
	private static String decodeString(char[] pEc){
		// Works in place on the array it receives, so the caller's array holds the decoded
		// characters afterward.
		int size = pEc.length;  
		for(int i = 0; i < size; i++) {
			int s = '#';
			// The key is chosen by position modulo 5: index 0 uses '#', 1 'c', 2 'Z', 3 't', 4
			// '_', then index 5 wraps to '#', and index 7 takes 'Z' because 7 % 5 = 2.
			switch(i % 5) {
			case 0:
				s = '#';
				break;
			case 1:
				s = 'c';
				break;
			case 2:
				s = 'Z';
				break;
			case 3:
				s = 't';
				break;
			default:
				s = '_';            
			}
			// XOR is its own inverse, so applying the same key twice at a position restores the
			// original character.
			pEc[i] = (char) (pEc[i] ^ s);      
		}
		// Interning makes equal decoded keys share one String instance across the table.
		return new String(pEc).intern();
	}
	
}
