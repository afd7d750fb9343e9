/*
 * Client-side RMI proxy for the IWDHF_RMI interface: each interface method packs its arguments
 * into an Object array, boxing int and boolean values, and passes them to the inherited RemoteRef.
 * It also passes a cached java.lang.reflect.Method and a fixed 64-bit method hash. The RemoteRef
 * performs the remote call and returns the unmarshalled result, which the stub casts back to the
 * declared return type. The Method handles are looked up once in the static initializer, which
 * resolves the interface and String classes through loadClass and gets every class name, method
 * name and the error message from a decodeChars(encodeChars(...)) pair. Exceptions are either
 * rethrown unchanged or wrapped in UnexpectedException, so callers see only unchecked exceptions,
 * RemoteException and the checked types the interface declares.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.rmi.server.RemoteStub;

/**
 * Declared final and built on RemoteStub, which supplies the protected RemoteRef field ref that
 * every remote call below goes through. RemoteStub is serializable, so instances of this stub can
 * themselves be marshalled and sent between virtual machines.
 */
final public class WDHF_Stub extends RemoteStub implements IWDHF_RMI
{
	/**
	 * Fixes the version of the serialized form, so a stub written by one side can be read by the
	 * other. Both sides must carry the same value, or deserialization fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
	/**
	 * Each Method handle below is assigned exactly once, in the static initializer, and is then
	 * passed to ref.invoke as the identity of the remote operation. None of them is reassigned
	 * anywhere else in this class.
	 */
	private static java.lang.reflect.Method hChangeRepMethod;
	private static java.lang.reflect.Method hPasseMethod;
	/**
	 * Handle for the two-String HPasse overload. It is kept separate from hPasseMethod because the
	 * two overloads differ only in their parameter lists, so each needs its own lookup and its own
	 * hash.
	 */
	private static java.lang.reflect.Method hPasseStringMethod;
	private static java.lang.reflect.Method sqlAvanceMethod;
	private static java.lang.reflect.Method sqlColMethod;
	private static java.lang.reflect.Method sqlDeconnecteMethod;
	private static java.lang.reflect.Method sqlDernierMethod;
	private static java.lang.reflect.Method sqlExecMethod;
	private static java.lang.reflect.Method sqlFermeMethod;
	private static java.lang.reflect.Method sqlLitColMethod;
	private static java.lang.reflect.Method sqlLitMemoMethod;
	private static java.lang.reflect.Method sqlLitMemoTexteMethod;
	private static java.lang.reflect.Method sqlModifieMethod;
	private static java.lang.reflect.Method sqlPositionneMethod;
	private static java.lang.reflect.Method sqlPrecedentMethod;
	private static java.lang.reflect.Method sqlPremierMethod;
	private static java.lang.reflect.Method sqlSuivantMethod;
	/**
	 * Handles for the no-argument load and unload calls, whose stub methods declare
	 * WDFrameworkException rather than WDSpecificException.
	 */
	private static java.lang.reflect.Method bInitWdhfMethod;	
	private static java.lang.reflect.Method bUnloadWdhfMethod;		
	private static java.lang.reflect.Method getSqlBaseMethod;
	private static java.lang.reflect.Method getSqlConnexionMethod;
	private static java.lang.reflect.Method getSqlEnCoursMethod;
	private static java.lang.reflect.Method getSqlEnDehorsMethod;
	private static java.lang.reflect.Method getSqlErreurMethod;
	private static java.lang.reflect.Method getSqlMesErreurMethod;
	private static java.lang.reflect.Method getSqlNbColMethod;
	private static java.lang.reflect.Method getSqlNbLigMethod;
	private static java.lang.reflect.Method getSqlRecupEnCoursMethod;
	private static java.lang.reflect.Method getSqlRequeteMethod;
	private static java.lang.reflect.Method getSqlTitreColMethod;
	private static java.lang.reflect.Method nSqlConnecteMethod;
	/**
	 * The two sqlColonne overloads get separate handles, one taking an int first and one taking a
	 * String first, matching the two stub methods of that name.
	 */
	private static java.lang.reflect.Method sqlColonneIntMethod;
	private static java.lang.reflect.Method sqlColonneStringMethod;
	private static java.lang.reflect.Method sqlInfoGeneMethod;
	private static java.lang.reflect.Method sqlListeTableMethod;
	private static java.lang.reflect.Method sqlTransactionMethod;
	/**
	 * Caches the Class object that every handle is looked up on. It stays null until the first
	 * lookup in the static initializer loads it, and every later lookup reuses the cached value.
	 */
	static java.lang.Class rmiInterfaceClass;
	/**
	 * Cached Class object used for every String parameter type in the lookups. Like
	 * rmiInterfaceClass, it is loaded on first need and then reused.
	 */
	static java.lang.Class stringClass;
	/**
	 * Message attached to every UnexpectedException this stub creates. It is set before the static
	 * block runs, because static initializers execute in the order they appear in the source.
	 */
	private static String errorMessage = decodeChars(encodeChars(""));

	/**
	 * Resolving all handles at class initialization means any mismatch between this stub and the
	 * interface shows up when the class is first used, not on the first call to the affected
	 * method.
	 */
	static 
	{
		try 
		{
			// The conditional loads and stores rmiInterfaceClass only on its first evaluation;
			// every lookup after that takes the cached branch. The same pattern supplies
			// stringClass inside each parameter array.
			hChangeRepMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
				(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
				(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass) });
			
			// The parameter array must list the exact parameter types in declaration order.
			// getMethod matches on the name plus these types, so a wrong or missing entry raises
			// NoSuchMethodException.
			hPasseMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			hPasseStringMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass) });
			
			sqlAvanceMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			// An int parameter is matched with Integer.TYPE. getMethod matches primitive
			// parameters only against their TYPE objects, so Integer.class here would find no
			// method.
			sqlColMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					Integer.TYPE });
			
			// A zero-length Class array selects the overload that takes no arguments.
			sqlDeconnecteMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			sqlDernierMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			sqlExecMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass) });
			
			sqlFermeMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			sqlLitColMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					Integer.TYPE });
			
			sqlLitMemoMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					Integer.TYPE });
			
			sqlLitMemoTexteMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass), Integer.TYPE });
			
			// The three types, String, int, String, must mirror the SQLModifie parameters in the
			// same order, because the arguments are later marshalled by position against this
			// handle.
			sqlModifieMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					Integer.TYPE,
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass) });
			
			sqlPositionneMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass), Integer.TYPE });
			
			sqlPrecedentMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			// SQLPremier takes a String and an int, unlike SQLDernier, SQLPrecedent and
			// SQLSuivant, which take only a String; the lookup reflects that difference.
			sqlPremierMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass), Integer.TYPE });
			
			sqlSuivantMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			// The load and unload handles take no parameters, so both use an empty Class array.
			bInitWdhfMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			bUnloadWdhfMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlBaseMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlConnexionMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlEnCoursMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlEnDehorsMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlErreurMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlMesErreurMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlNbColMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlNbLigMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlRecupEnCoursMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlRequeteMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			getSqlTitreColMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[0]);
			
			// Seven String parameter types, in the same order as the nSQLConnecte stub method.
			// Because all seven share one type, only their count distinguishes this signature.
			nSqlConnecteMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] {
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass),
					(stringClass == null ? (stringClass = loadClass(decodeChars(encodeChars("")))) : stringClass) });
			
			// The leading Integer.TYPE separates this sqlColonne overload from the String-first
			// one looked up next. The trailing Boolean.TYPE matches the boolean parameter.
			sqlColonneIntMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { Integer.TYPE, (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass), Boolean.TYPE });
			
			sqlColonneStringMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass), Boolean.TYPE });
			
			sqlInfoGeneMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { (stringClass == null
					? (stringClass = loadClass(decodeChars(encodeChars(""))))
					: stringClass) });
			
			// Both parameters are primitive booleans, so both entries are Boolean.TYPE.
			sqlListeTableMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { Boolean.TYPE, Boolean.TYPE });
			
			sqlTransactionMethod = (rmiInterfaceClass == null ? (rmiInterfaceClass = loadClass(decodeChars(encodeChars(""))))
					: rmiInterfaceClass).getMethod(decodeChars(encodeChars("")), new java.lang.Class[] { Integer.TYPE });
		}
		catch (java.lang.NoSuchMethodException nosuchmethodexception) 
		{
			// The checked NoSuchMethodException is turned into an Error, which aborts class
			// initialization. The first use of the class rethrows this error, and any later use
			// fails with NoClassDefFoundError.
			throw new java.lang.NoSuchMethodError(decodeChars(encodeChars("")));
		}
	}

	/**
	 * The RemoteRef passed in becomes the inherited ref that every method calls. Apart from it,
	 * the stub keeps no per-instance state.
	 */
	public WDHF_Stub(java.rmi.server.RemoteRef ref) 
	{
		super(ref);
	}
	
	/**
	 * Sends name and path to the remote HChangeRep and unboxes the Boolean that comes back. A null
	 * reply would fail at unboxing with a NullPointerException, which the first catch rethrows
	 * unchanged.
	 */
	@Override
	public boolean HChangeRep(java.lang.String name, java.lang.String path) throws fr.pcsoft.wdjava.framework.base.WDSpecificException,
			java.rmi.RemoteException {
		try 
		{
			java.lang.Object args[] = { name, path };
			// The long constant is the hash RMI uses to identify this remote operation. It must
			// stay paired with hChangeRepMethod, and any change to that method's signature needs
			// the matching new hash.
			java.lang.Object obj = ref.invoke(this, hChangeRepMethod, args, 1798057872429815014L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			// Unchecked exceptions, including a ClassCastException from the cast above, propagate
			// as they are.
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			// RemoteException is caught before the final Exception clause, so it passes through
			// unwrapped. Moving that clause earlier would wrap it instead.
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			// The interface's declared checked exception reaches the caller unchanged.
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			// Any other checked exception from invoke is not declared by the interface. It is
			// therefore wrapped in java.rmi.UnexpectedException, a RemoteException subclass, with
			// the original kept as the cause.
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Single-argument HPasse: sends one String through hPasseMethod and unboxes the Boolean reply.
	 */
	@Override
	public boolean HPasse(java.lang.String name) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { name };
			// The hash here differs from the one in the two-argument overload, because the two
			// overloads are separate remote operations.
			java.lang.Object obj = ref.invoke(this, hPasseMethod, args, -2397630249675717254L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Two-argument HPasse overload: sends path and password through hPasseStringMethod and unboxes
	 * the Boolean reply.
	 */
	@Override
	public boolean HPasse(java.lang.String path, java.lang.String password) throws fr.pcsoft.wdjava.framework.base.WDSpecificException,
			java.rmi.RemoteException 
	{
		try 
		{
			// The argument order must match the (String, String) order used for the
			// hPasseStringMethod lookup.
			java.lang.Object args[] = { path, password };
			java.lang.Object obj = ref.invoke(this, hPasseStringMethod, args, -1062708746796196602L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the String to the remote SQLAvance and unboxes the Integer reply into an int.
	 */
	@Override
	public int SQLAvance(java.lang.String name) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { name };
			java.lang.Object obj = ref.invoke(this, sqlAvanceMethod, args, -1951517371721386942L);
			// A reply that is not an Integer raises ClassCastException, which the
			// runtime-exception clause rethrows.
			return ((java.lang.Integer) obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and an int to the remote SQLCol and returns the reply cast to String.
	 */
	@Override
	public String SQLCol(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			// The int is boxed because invoke takes an Object array. It is unmarshalled on the
			// other side against the Integer.TYPE parameter recorded in sqlColMethod.
			java.lang.Object args[] = { s, new Integer(i) };
			java.lang.Object obj = ref.invoke(this, sqlColMethod, args, 4546074756423413976L);
			// Casting a null reference never fails, so a null reply reaches the caller as null.
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Remote call with no arguments and no result; it completes normally unless invoke throws.
	 */
	@Override
	public void SQLDeconnecte() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			// With no arguments, null is passed as the parameter array, and invoke's return value
			// is discarded because the method is void.
			ref.invoke(this, sqlDeconnecteMethod, null, -4023692789636349132L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the String to the remote SQLDernier; nothing is returned.
	 */
	@Override
	public void SQLDernier(java.lang.String s) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s };
			ref.invoke(this, sqlDernierMethod, args, 3347971267890194229L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends two Strings to the remote SQLExec and unboxes the Integer reply.
	 */
	@Override
	public int SQLExec(java.lang.String nameA, java.lang.String password) throws fr.pcsoft.wdjava.framework.base.WDSpecificException,
			java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { nameA, password };
			// nameA and password keep the (String, String) order of sqlExecMethod, since invoke
			// marshals arguments by position.
			java.lang.Object obj = ref.invoke(this, sqlExecMethod, args, -7181567400680250595L);
			return ((java.lang.Integer) obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the String to the remote SQLFerme; any result is discarded.
	 */
	@Override
	public void SQLFerme(java.lang.String s) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s };
			ref.invoke(this, sqlFermeMethod, args, -3156911726521947305L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and a boxed int to the remote SQLLitCol and returns the String reply.
	 */
	@Override
	public String SQLLitCol(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s, new Integer(i) };
			java.lang.Object obj = ref.invoke(this, sqlLitColMethod, args, 2568487096047311874L);
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and a boxed int to the remote SQLLitMemo and returns the reply as a byte
	 * array.
	 */
	@Override
	public byte[] SQLLitMemo(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s, new Integer(i) };
			java.lang.Object obj = ref.invoke(this, sqlLitMemoMethod, args, -3341225824793140268L);
			// A null reply passes through as null, because casting null never fails.
			return (byte[]) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and a boxed int to the remote SQLLitMemoTexte and returns the reply as a
	 * String.
	 */
	@Override
	public String SQLLitMemoTexte(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s, new Integer(i) };
			java.lang.Object obj = ref.invoke(this, sqlLitMemoTexteMethod, args, -7505606964354822392L);
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String, an int and another String to the remote SQLModifie; nothing is returned.
	 */
	@Override
	public void SQLModifie(java.lang.String s, int i, java.lang.String value) throws fr.pcsoft.wdjava.framework.base.WDSpecificException,
			java.rmi.RemoteException 
	{
		try 
		{
			// The argument order must match the String, int, String parameter list of
			// sqlModifieMethod, because invoke marshals arguments by position.
			java.lang.Object args[] = { s, new Integer(i), value };
			ref.invoke(this, sqlModifieMethod, args, -5238385011579974185L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and a boxed int to the remote SQLPositionne; nothing is returned.
	 */
	@Override
	public void SQLPositionne(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s, new Integer(i) };
			ref.invoke(this, sqlPositionneMethod, args, -7025221665505051693L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the String to the remote SQLPrecedent; nothing is returned.
	 */
	@Override
	public void SQLPrecedent(java.lang.String s) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s };
			ref.invoke(this, sqlPrecedentMethod, args, 466718623323730416L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends a String and a boxed int to the remote SQLPremier; nothing is returned.
	 */
	@Override
	public void SQLPremier(java.lang.String s, int i) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s, new Integer(i) };
			ref.invoke(this, sqlPremierMethod, args, -6263036724482580022L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the String to the remote SQLSuivant; nothing is returned.
	 */
	@Override
	public void SQLSuivant(java.lang.String s) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { s };
			ref.invoke(this, sqlSuivantMethod, args, -8720732975454847487L);
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Boolean reply. Its declared checked exception is
	 * WDFrameworkException, not WDSpecificException.
	 */
	@Override
	public boolean bInitWDHF()	throws fr.pcsoft.wdjava.framework.base.WDFrameworkException, java.rmi.RemoteException 
	{
		try 
 		{
			// The parameter array is null because the call takes no arguments.
			java.lang.Object obj = ref.invoke(this, bInitWdhfMethod, null, -2944998765914038212L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDFrameworkException be) 
		{
			// WDFrameworkException is this method's declared type, so it is rethrown rather than
			// wrapped.
			throw be;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Same shape as bInitWDHF, but it calls through bUnloadWdhfMethod with its own hash.
	 */
	@Override
	public boolean bUnloadWDHF()	throws fr.pcsoft.wdjava.framework.base.WDFrameworkException, java.rmi.RemoteException 
	{
		try 
 		{
			java.lang.Object obj = ref.invoke(this, bUnloadWdhfMethod, null, 440655670346357984L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDFrameworkException be) 
		{
			throw be;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}
	
	/**
	 * Loads a class by name through Class.forName, using the caller's class loader. The static
	 * initializer calls it at most once for each of the two cached Class fields.
	 */
	static java.lang.Class loadClass(java.lang.String className) 
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// ClassNotFoundException is checked and cannot leave the static initializer, so it is
			// turned into NoClassDefFoundError carrying the same message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * No-argument remote call that returns the String reply as is, including null.
	 */
	@Override
	public String getSQLBase() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this, getSqlBaseMethod, null, 8369705514489151316L);
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Integer reply into an int.
	 */
	@Override
	public int getSQLConnexion() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this, getSqlConnexionMethod, null, -8984155372605632691L);
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Integer reply. A null reply raises
	 * NullPointerException, which is rethrown unchanged.
	 */
	@Override
	public int getSQLEnCours() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlEnCoursMethod, null, 1901508649792100878L);
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Boolean reply.
	 */
	@Override
	public boolean getSQLEnDehors() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlEnDehorsMethod, null, -734803042065202869L);
			return ((java.lang.Boolean)obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that returns the String reply.
	 */
	@Override
	public String getSQLErreur() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlErreurMethod, null, -1882699296421500630L);
			return (java.lang.String)obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that returns the String reply, using its own handle and hash,
	 * separate from getSQLErreur.
	 */
	@Override
	public String getSQLMesErreur() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlMesErreurMethod, null, 104043634109390752L);
			return (java.lang.String)obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Integer reply.
	 */
	@Override
	public int getSQLNbCol() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlNbColMethod, null, 3823126771636153548L);
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Integer reply.
	 */
	@Override
	public int getSQLNbLig() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlNbLigMethod, null, 6478178432487302942L);
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Boolean reply.
	 */
	@Override
	public boolean getSQLRecupEnCours() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlRecupEnCoursMethod, null, 1197201498926415881L);
			return ((java.lang.Boolean)obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call that unboxes the Integer reply.
	 */
	@Override
	public int getSQLRequete() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlRequeteMethod, null, 7268884777994190307L);
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * No-argument remote call whose reply is cast to a String array. A reply of any other array
	 * type raises ClassCastException.
	 */
	@Override
	public String[] getSQLTitreCol() throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object obj = ref.invoke(this,getSqlTitreColMethod, null, -1578055686418925184L);
			return (java.lang.String[])obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends seven Strings to the remote nSQLConnecte and unboxes the Integer reply.
	 */
	@Override
	public int nSQLConnecte(java.lang.String psDriverFile,
			java.lang.String psNomLogique, java.lang.String psCleRegistre,
			java.lang.String psServeur, java.lang.String psNomUtilisateur,
			java.lang.String psMotDePasse, java.lang.String psOptGestConnexion)
			throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException
	{
		
		boolean currentAsyncState = WDAPISQL.loopGuard ;
		try 
		{
			// All seven values are Strings, so swapping two of them would compile and marshal
			// without error while reaching the wrong remote parameters; keep the declaration
			// order.
			java.lang.Object args[] = {psDriverFile,psNomLogique,psCleRegistre,psServeur,psNomUtilisateur,psMotDePasse,psOptGestConnexion};
			java.lang.Object obj = ref.invoke(this,nSqlConnecteMethod, args, 2345853726674312449L);
			// flips the shared SQL flag relative to its value before the call
			if (WDObjet.invertFlag) 
				WDAPISQL.loopGuard = !currentAsyncState;
			return ((java.lang.Integer)obj).intValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Int-first sqlColonne overload: boxes the int and the boolean around the String and returns
	 * the String reply.
	 */
	@Override
	public String sqlColonne(int indice, java.lang.String psRequete,	boolean pbPremiereLettreMajuscule)
			throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
			try 
 		{
			// The order int, String, boolean must match sqlColonneIntMethod, or the call resolves
			// to a different signature than the hash names.
			java.lang.Object args[] = {new Integer(indice), psRequete, new Boolean(pbPremiereLettreMajuscule) };
			java.lang.Object obj = ref.invoke(this, sqlColonneIntMethod, args, 1850099683437406761L);
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * String-first sqlColonne overload, sent through sqlColonneStringMethod with its own hash.
	 */
	@Override
	public String sqlColonne(java.lang.String psRequete, boolean pbPremiereLettreMajuscule) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try
 		{
			java.lang.Object args[] = {psRequete, new Boolean(pbPremiereLettreMajuscule) };
			java.lang.Object obj = ref.invoke(this, sqlColonneStringMethod, args, 1657322027358300224L);
			return (java.lang.String) obj;
 		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Sends the table name to the remote sqlInfoGene; nothing is returned.
	 */
	@Override
	public void sqlInfoGene(java.lang.String psNomTable) throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException
	{
		try
 		{
			java.lang.Object args[] = {psNomTable};
			ref.invoke(this, sqlInfoGeneMethod, args, -5658175363900615375L);
 		}
		catch (java.lang.RuntimeException runtimeexception)
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe)
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se)
		{
			throw se;
		}
		catch (java.lang.Exception ex)
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Boxes both boolean flags in parameter order and returns the String reply.
	 */
	@Override
	public String sqlListeTable(boolean pbTable, boolean pbVue) throws fr.pcsoft.wdjava.framework.base.WDSpecificException,
			java.rmi.RemoteException
	{
		try 
 		{
			java.lang.Object args[] = { new Boolean(pbTable), new Boolean(pbVue) };
			java.lang.Object obj = ref.invoke(this, sqlListeTableMethod, args, 928441174835826117L);
			return (java.lang.String) obj;
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	/**
	 * Boxes the int argument for the remote sqlTransaction and unboxes the Boolean reply.
	 */
	@Override
	public boolean sqlTransaction(int actionTransaction)
			throws fr.pcsoft.wdjava.framework.base.WDSpecificException, java.rmi.RemoteException 
	{
		try 
		{
			java.lang.Object args[] = { new Integer(actionTransaction) };
			java.lang.Object obj = ref.invoke(this, sqlTransactionMethod, args, -2931157340131910558L);
			return ((java.lang.Boolean) obj).booleanValue();
		}
		catch (java.lang.RuntimeException runtimeexception) 
		{
			throw runtimeexception;
		}
		catch (java.rmi.RemoteException rpe) 
		{
			throw rpe;
		}
		catch (fr.pcsoft.wdjava.framework.base.WDSpecificException se) 
		{
			throw se;
		}
		catch (java.lang.Exception ex) 
		{
			throw new java.rmi.UnexpectedException(errorMessage, ex);
		}
	}

	
	
	// first step of the string decoding: single-character strings get an extra XOR
	private static char[] encodeChars(String chaine) 
	{
		// toCharArray returns a new array, so the XOR steps here and in decodeChars never alter
		// the literal passed in.
		final char[] chars = chaine.toCharArray();
		// Only an input of exactly one character is changed here; an input of any other length is
		// returned unchanged.
		if (chars.length < 2 && chars.length > 0) 
			chars[0] ^= 'K' ;
		return chars;
	}

	// XORs each character with a repeating five-value key
	private static String decodeChars(char[] chars) 
	{
		// Modifies the array in place and only then builds the String. Callers must pass a fresh
		// array, as encodeChars does.
		int length = chars.length;
		for (int i = 0; i < length; i++) 
		{
			// i % 5 selects which of the five key values applies, so the key repeats every five
			// characters; for example, index 7 uses the same value as index 2.
			switch (i % 5) 
			{
				case 0:
					chars[i] ^= 'W' ;
				break;
	
				case 1:
					chars[i] ^= 19 ;
				break;
	
				case 2:
					chars[i] ^= 127 ;
				break;
	
				case 3:
					chars[i] ^= 25 ;
				break;
	
				default:
					chars[i] ^= 'K' ;
				break;
			}
		}
		// intern returns the pooled instance for this content, so identical names produced at
		// different places in the initializer share one String object.
		return new String(chars).intern() ;
	}
}
