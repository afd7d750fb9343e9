/*
 * Acts as the client-side RMI stub for IWDHF_RMI. Each interface method packs its arguments into
 * an Object array and passes it to the inherited RemoteRef, together with a reflected Method and a
 * fixed 64-bit method hash, then casts the returned Object back to the declared type. The Method
 * objects are resolved once, in the static initializer, on a class loaded by name. Every object
 * parameter is typed by a second class loaded the same way, and primitive parameters by
 * Integer.TYPE or Boolean.TYPE. Class names, method names and the shared failure message are held
 * as character data that decodeChars and decodeString XOR into text during class initialisation.
 * Remote and runtime exceptions reach the caller unchanged, while any other exception from a call
 * is wrapped in UnexpectedException.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class WDHF_Stub
extends RemoteStub
implements IWDHF_RMI {
    /**
     * RemoteStub is Serializable and stubs travel to clients as serialized objects, so a fixed
     * value ties the serialized form to 2 instead of to a value computed from the class's members.
     */
    private static final long serialVersionUID = 2;
    /**
     * Each field holds the reflected remote method for one interface call and is set in the static
     * initializer. The numeric suffix keeps overloads such as the two HPasse and the two
     * sqlColonne entries apart. getMethod throws rather than returning null, so once
     * initialisation succeeds every invoke below gets a non-null Method.
     */
    private static Method $method_HChangeConnexion_0;
    private static Method $method_HChangeRep_1;
    private static Method $method_HDecritConnexion_2;
    private static Method $method_HPasse_3;
    private static Method $method_HPasse_4;
    private static Method $method_SQLAvance_5;
    private static Method $method_SQLCol_6;
    private static Method $method_SQLDeconnecte_7;
    private static Method $method_SQLDernier_8;
    private static Method $method_SQLExec_9;
    private static Method $method_SQLFerme_10;
    private static Method $method_SQLLitCol_11;
    private static Method $method_SQLLitMemo_12;
    private static Method $method_SQLLitMemoTexte_13;
    private static Method $method_SQLModifie_14;
    private static Method $method_SQLPositionne_15;
    private static Method $method_SQLPrecedent_16;
    private static Method $method_SQLPremier_17;
    private static Method $method_SQLSuivant_18;
    private static Method $method_bInitWDHF_19;
    private static Method $method_bUnloadWDHF_20;
    private static Method $method_getSQLBase_21;
    private static Method $method_getSQLConnexion_22;
    private static Method $method_getSQLEnCours_23;
    private static Method $method_getSQLEnDehors_24;
    private static Method $method_getSQLErreur_25;
    private static Method $method_getSQLMesErreur_26;
    private static Method $method_getSQLNbCol_27;
    private static Method $method_getSQLNbLig_28;
    private static Method $method_getSQLRecupEnCours_29;
    private static Method $method_getSQLRequete_30;
    private static Method $method_getSQLTitreCol_31;
    private static Method $method_nSQLConnecte_32;
    private static Method $method_sqlColonne_33;
    private static Method $method_sqlColonne_34;
    private static Method $method_sqlInfoGene_35;
    private static Method $method_sqlListeTable_36;
    private static Method $method_sqlTransaction_37;
    // Class on which the remote methods are looked up
    static Class targetClass;
    // Class used for the object parameters of the remote methods
    static Class argumentClass;
    /**
     * This field is initialised before the static block runs because it comes first in the text.
     * It is decoded once and shared by every UnexpectedException the stub creates.
     */
    private static String unexpectedExceptionMessage = decodeString(decodeChars(""));
    
    static {
        // Every lookup runs at class-initialisation time, so a missing class or method surfaces
        // before any remote call can be made.
        try {
            // Each ternary loads targetClass or argumentClass only while that field is still null.
            // The first lookup therefore fills both fields, and later lookups reuse the cached
            // Class objects. getMethod finds only public methods, inherited ones included, that
            // match the decoded name and the exact parameter list.
            WDHF_Stub.$method_HChangeConnexion_0 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_HChangeRep_1 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            // Nine parameter types, with Integer.TYPE in the seventh and ninth positions.
            // HDecritConnexion below must box its two ints into those same positions of its
            // argument array.
            WDHF_Stub.$method_HDecritConnexion_2 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE, (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_HPasse_3 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_HPasse_4 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLAvance_5 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLCol_6 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            // An empty Class array selects the parameterless method. The matching stub method
            // passes null as its argument array.
            WDHF_Stub.$method_SQLDeconnecte_7 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_SQLDernier_8 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLExec_9 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLFerme_10 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLLitCol_11 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_SQLLitMemo_12 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_SQLLitMemoTexte_13 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_SQLModifie_14 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE, (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLPositionne_15 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_SQLPrecedent_16 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_SQLPremier_17 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Integer.TYPE);
            WDHF_Stub.$method_SQLSuivant_18 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            WDHF_Stub.$method_bInitWDHF_19 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_bUnloadWDHF_20 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLBase_21 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLConnexion_22 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLEnCours_23 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLEnDehors_24 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLErreur_25 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLMesErreur_26 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLNbCol_27 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLNbLig_28 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLRecupEnCours_29 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLRequete_30 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            WDHF_Stub.$method_getSQLTitreCol_31 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), new Class[0]);
            // Seven argumentClass slots, one for each string parameter of nSQLConnecte, in
            // declaration order.
            WDHF_Stub.$method_nSQLConnecte_32 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            // The leading Integer.TYPE is what separates this sqlColonne overload from the next
            // one, whose list starts with argumentClass.
            WDHF_Stub.$method_sqlColonne_33 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), Integer.TYPE, (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Boolean.TYPE);
            WDHF_Stub.$method_sqlColonne_34 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass), Boolean.TYPE);
            WDHF_Stub.$method_sqlInfoGene_35 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), (WDHF_Stub.argumentClass == null ? (WDHF_Stub.argumentClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.argumentClass));
            // Both entries are the primitive Boolean.TYPE. Boolean.class would not match a method
            // declared with primitive boolean parameters, and the lookup would throw.
            WDHF_Stub.$method_sqlListeTable_36 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), Boolean.TYPE, Boolean.TYPE);
            WDHF_Stub.$method_sqlTransaction_37 = (WDHF_Stub.targetClass == null ? (WDHF_Stub.targetClass = WDHF_Stub.loadClass(decodeString(decodeChars("")))) : WDHF_Stub.targetClass).getMethod(decodeString(decodeChars("")), Integer.TYPE);
        }
        catch (NoSuchMethodException ex) {
            // A static initializer cannot throw a checked exception, so the failure is turned into
            // an Error. The class then fails to initialise, and later attempts to use it fail with
            // NoClassDefFoundError.
            throw new NoSuchMethodError(decodeString(decodeChars("")));
        }
    }
    
    /**
     * Shared by every lookup in the static block so that each ternary can load a class inline
     * without its own try block.
     */
    static Class loadClass(final String className) {
        try {
            // Class.forName uses the defining loader of this stub and initialises the loaded
            // class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // Converting to an Error lets the failure escape the static initializer. The original
            // message is kept, but the ClassNotFoundException itself is not attached as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * The RMI runtime supplies the RemoteRef, which RemoteObject stores in the protected ref field
     * that every method below calls through.
     */
    public WDHF_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Sends s then s2, matching the two argumentClass slots of $method_HChangeConnexion_0. The
     * boolean comes from unboxing invoke's result, so a null reply would throw
     * NullPointerException here.
     */
    @Override
    public boolean HChangeConnexion(final String s, final String s2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            // The long literal is the RMI method hash sent with the call so the server can select
            // the matching method. It must change together with the method's name or parameter
            // types, otherwise the server cannot match the call.
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_HChangeConnexion_0, new Object[] { s, s2 }, 1795309546782705243L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Has the same two-string shape as HChangeConnexion but uses $method_HChangeRep_1 and its own
     * hash. Swapping the Method or the hash with that call would route the request to the wrong
     * remote operation.
     */
    @Override
    public boolean HChangeRep(final String s, final String s2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_HChangeRep_1, new Object[] { s, s2 }, 1798057872429815014L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Boxes n and n2 into Integer so that all nine values fit the Object array. They sit seventh
     * and ninth, matching the Integer.TYPE slots resolved for $method_HDecritConnexion_2.
     */
    @Override
    public boolean HDecritConnexion(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final int n, final String s7, final int n2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        // e.h is read before the remote call, so the later update builds on this value rather than
        // on whatever e.h holds after the call returns.
        final int counter = e.h;
        try {
            final boolean b = (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_HDecritConnexion_2, new Object[] { s, s2, s3, s4, s5, s6, new Integer(n), s7, new Integer(n2) }, 2911395821871139850L);
            // This runs only after invoke has returned normally. If invoke throws, or WDObjet.a_2
            // is false, e.h is left untouched. Example: with e.h at 4 before the call and the flag
            // set, it becomes 5, even if it had been changed to 9 while the call was in flight.
            if (WDObjet.a_2) {
                e.h = counter + 1;
            }
            // The result is held in b so that the e.h update can run between the remote call and
            // the return.
            return b;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * This one-argument overload is bound to $method_HPasse_3, whose lookup lists a single
     * argumentClass parameter. Its hash differs from the two-argument form's.
     */
    @Override
    public boolean HPasse(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_HPasse_3, new Object[] { s }, -2397630249675717254L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * The two-argument overload, bound to $method_HPasse_4. The overloads differ only in Method
     * and hash on the wire, so each must stay paired with its own.
     */
    @Override
    public boolean HPasse(final String s, final String s2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_HPasse_4, new Object[] { s, s2 }, -1062708746796196602L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Returns the int unboxed from invoke's result. A null reply fails with NullPointerException,
     * and a non-Integer reply fails with ClassCastException.
     */
    @Override
    public int SQLAvance(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLAvance_5, new Object[] { s }, -1951517371721386942L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * n is boxed as Integer to fit the Object array, while the Method, resolved with Integer.TYPE,
     * declares a primitive int. The String cast passes a null reply through as null.
     */
    @Override
    public String SQLCol(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLCol_6, new Object[] { s, new Integer(n) }, 4546074756423413976L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Takes no arguments, so null is passed as the argument array, matching the empty parameter
     * list used to resolve $method_SQLDeconnecte_7. The void method discards whatever invoke
     * returns.
     */
    @Override
    public void SQLDeconnecte() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLDeconnecte_7, null, -4023692789636349132L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Void call with one string. Because invoke's result is ignored, only an exception tells the
     * caller that the remote operation failed.
     */
    @Override
    public void SQLDernier(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLDernier_8, new Object[] { s }, 3347971267890194229L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Sends both strings in parameter order and unboxes the int result of $method_SQLExec_9.
     */
    @Override
    public int SQLExec(final String s, final String s2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLExec_9, new Object[] { s, s2 }, -7181567400680250595L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * One-string void call forwarded to $method_SQLFerme_10. Nothing comes back to the caller
     * apart from exceptions.
     */
    @Override
    public void SQLFerme(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLFerme_10, new Object[] { s }, -3156911726521947305L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Shares the (String, int) signature with SQLCol and SQLLitMemoTexte, so its Method field and
     * hash are all that keep these calls apart.
     */
    @Override
    public String SQLLitCol(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLLitCol_11, new Object[] { s, new Integer(n) }, 2568487096047311874L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * The reply is cast to byte[]. A null reply stays null, and any other type fails with
     * ClassCastException.
     */
    @Override
    public byte[] SQLLitMemo(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (byte[])WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLLitMemo_12, new Object[] { s, new Integer(n) }, -3341225824793140268L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Takes the same arguments as SQLLitMemo, but the reply is cast to String instead of byte[],
     * and it is bound to $method_SQLLitMemoTexte_13.
     */
    @Override
    public String SQLLitMemoTexte(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLLitMemoTexte_13, new Object[] { s, new Integer(n) }, -7505606964354822392L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Three values go out in the order String, Integer, String, matching argumentClass,
     * Integer.TYPE, argumentClass in the lookup. Swapping s and s2 here would still compile, since
     * both are strings.
     */
    @Override
    public void SQLModifie(final String s, final int n, final String s2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLModifie_14, new Object[] { s, new Integer(n), s2 }, -5238385011579974185L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Boxes n and forwards the pair as a void call. The Method, resolved with Integer.TYPE,
     * declares the second parameter as a primitive int.
     */
    @Override
    public void SQLPositionne(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLPositionne_15, new Object[] { s, new Integer(n) }, -7025221665505051693L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Single-string void call. Like SQLSuivant and SQLDernier, it differs from them only in the
     * Method field and hash it uses.
     */
    @Override
    public void SQLPrecedent(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLPrecedent_16, new Object[] { s }, 466718623323730416L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Unlike the other navigation calls that take one string, this one also sends an int, matching
     * the (argumentClass, Integer.TYPE) lookup of $method_SQLPremier_17.
     */
    @Override
    public void SQLPremier(final String s, final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLPremier_17, new Object[] { s, new Integer(n) }, -6263036724482580022L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Single-string void call bound to $method_SQLSuivant_18, with the reply discarded.
     */
    @Override
    public void SQLSuivant(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_SQLSuivant_18, new Object[] { s }, -8720732975454847487L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Declares WDException where most calls declare c. The catch clauses below still handle
     * whatever invoke throws exactly as in the other methods. It takes no arguments, so null goes
     * out as the argument array.
     */
    @Override
    public boolean bInitWDHF() throws WDException, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_bInitWDHF_19, null, -2944998765914038212L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless call that also declares WDException and returns the unboxed boolean reply.
     */
    @Override
    public boolean bUnloadWDHF() throws WDException, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_bUnloadWDHF_20, null, 440655670346357984L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Each read is a separate round trip and nothing is cached in the stub, so repeated calls can
     * return different values as the remote state changes.
     */
    @Override
    public String getSQLBase() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLBase_21, null, 8369705514489151316L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Unboxes an int reply. It passes null arguments because its Method was resolved with an empty
     * parameter list.
     */
    @Override
    public int getSQLConnexion() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLConnexion_22, null, -8984155372605632691L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Follows the same parameterless int pattern as getSQLConnexion, with its own Method and hash.
     */
    @Override
    public int getSQLEnCours() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLEnCours_23, null, 1901508649792100878L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless boolean read. A null reply would fail on unboxing with NullPointerException.
     */
    @Override
    public boolean getSQLEnDehors() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLEnDehors_24, null, -734803042065202869L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Returns the String exactly as cast from the reply. A null reply is passed through unchanged.
     */
    @Override
    public String getSQLErreur() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLErreur_25, null, -1882699296421500630L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless String read bound to $method_getSQLMesErreur_26, with null arguments.
     */
    @Override
    public String getSQLMesErreur() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLMesErreur_26, null, 104043634109390752L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless int read. A reply that is not an Integer fails with ClassCastException on the
     * cast.
     */
    @Override
    public int getSQLNbCol() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLNbCol_27, null, 3823126771636153548L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless int read bound to $method_getSQLNbLig_28 and its own hash.
     */
    @Override
    public int getSQLNbLig() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLNbLig_28, null, 6478178432487302942L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless boolean read, unboxed from the reply.
     */
    @Override
    public boolean getSQLRecupEnCours() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLRecupEnCours_29, null, 1197201498926415881L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Parameterless int read bound to $method_getSQLRequete_30.
     */
    @Override
    public int getSQLRequete() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLRequete_30, null, 7268884777994190307L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * The reply is cast to String[]. Its length is whatever the remote side sends, and a null
     * array is returned as null.
     */
    @Override
    public String[] getSQLTitreCol() throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String[])WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_getSQLTitreCol_31, null, -1578055686418925184L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * All seven parameters are strings, so they go into the array in declaration order to match
     * the seven argumentClass slots of $method_nSQLConnecte_32. The int result is unboxed.
     */
    @Override
    public int nSQLConnecte(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (int)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_nSQLConnecte_32, new Object[] { s, s2, s3, s4, s5, s6, s7 }, 2345853726674312449L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * n and b are boxed into Integer and Boolean so the three values fit the Object array, in the
     * order int, String, boolean used by the lookup.
     */
    @Override
    public String sqlColonne(final int n, final String s, final boolean b) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_sqlColonne_33, new Object[] { new Integer(n), s, new Boolean(b) }, 1850099683437406761L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * The two-argument overload, bound to $method_sqlColonne_34. Keeping it paired with its own
     * Method and hash is what separates it from the three-argument form.
     */
    @Override
    public String sqlColonne(final String s, final boolean b) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_sqlColonne_34, new Object[] { s, new Boolean(b) }, 1657322027358300224L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * One-string void call forwarded to $method_sqlInfoGene_35. Its reply is discarded.
     */
    @Override
    public void sqlInfoGene(final String s) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_sqlInfoGene_35, new Object[] { s }, -5658175363900615375L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * Both booleans are boxed and sent in order, matching the Boolean.TYPE, Boolean.TYPE lookup.
     * The reply is cast to String.
     */
    @Override
    public String sqlListeTable(final boolean b, final boolean b2) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (String)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_sqlListeTable_36, new Object[] { new Boolean(b), new Boolean(b2) }, 928441174835826117L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    /**
     * The single int is boxed for the array, and the boolean reply is unboxed on return.
     */
    @Override
    public boolean sqlTransaction(final int n) throws fr.pcsoft.wdjava.framework.exception.c, RemoteException {
        try {
            return (boolean)WDHF_Stub.this.ref.invoke(WDHF_Stub.this, WDHF_Stub.$method_sqlTransaction_37, new Object[] { new Integer(n) }, -2931157340131910558L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex3) {
            throw new UnexpectedException(WDHF_Stub.unexpectedExceptionMessage, ex3);
        }
    }
    
    // XORs each char with a key cycling over five values
    private static String decodeString(final char[] array) {
        // Works in place on the array it receives, so the caller must pass an array it owns.
        // decodeChars supplies a fresh one from toCharArray. The key depends only on the index
        // modulo 5: indices 0 and 5 use 110, indices 1, 2, 6 and 7 use 42, indices 3 and 8 use 22,
        // and indices 4 and 9 use 108.
        for (int i = 0, length = array.length; i < length; ++i) {
            final char[] array2 = array;
            final int n = i;
            // XOR with the same key is its own inverse, so running this loop twice over the same
            // array restores the original chars.
            array2[n] ^= (char)((i % 5 == 0) ? 110 : ((i % 5 == 1) ? 42 : ((i % 5 == 2) ? 42 : ((i % 5 == 3) ? 22 : 108))));
        }
        // intern returns the pooled canonical instance, so equal decoded strings share one object.
        return new String(array).intern();
    }
    
    /**
     * Copies the string into a new char array, so the XOR steps never touch the source string.
     * Only a single-character input is altered here.
     */
    private static char[] decodeChars(final String s) {
        final char[] charArray = s.toCharArray();
        // Strings of two or more chars skip this step and reach decodeString unchanged.
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            // A single char is XORed with 108 here and then with 110 at index 0 in decodeString.
            // Since 108 XOR 110 is 2, the net effect on that char is an XOR with 2.
            array[n] ^= '\u006c';
        }
        // Returns the same array it built, which decodeString then modifies in place.
        return charArray;
    }
}
