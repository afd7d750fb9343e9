/*
 * Stand-in (stubs/) for the maker's HF client/server database server, which can't be had: it
 * publishes, in an RMI registry on this machine, a RemoteHFService under the database's name
 * (for part 007: "BigBoy" on port 4900); each client's getHF() gets its own engine, the HF
 * engine stand-in AccesHFRMI, exported by RMI, on the one data folder of the server (an H2
 * database, see AccesHFRMI), so the clients share the data files.
 * The service and the engines travel as proxies of their interfaces (RemoteHFService, IWDHF_RMI)
 * that send each call by RMI to the object on the server (Relais): those interfaces declare
 * RmiException, which RMI's own proxies refuse.
 * Start: java ... fr.pcsoft.wdjava.stubs.hf.ServeurHFRMI [port [database [data folder]]]
 * with the program's analysis on the classpath (the client opens it by name).
 */
package fr.pcsoft.wdjava.stubs.hf;

import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.database.hf.rmi.RemoteHFService;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class ServeurHFRMI implements RemoteHFService
{
	/** Un appel de méthode envoyé à l'objet du serveur. */
	public interface Appel extends Remote
	{
		Object appeler(String methode, Class<?>[] types, Object[] parametres) throws Exception;
	}

	/** Sur le serveur : passe l'appel à l'objet. */
	private static class Relais implements Appel
	{
		private final Object cible;

		Relais(Object cible)
		{
			this.cible = cible;
		}

		public Object appeler(String methode, Class<?>[] types, Object[] parametres) throws Exception
		{
			try {
				return cible.getClass().getMethod(methode, types).invoke(cible, parametres);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		}
	}

	/** Chez le client : chaque méthode de l'interface part au relais du serveur. */
	private static class Client implements InvocationHandler, Serializable
	{
		private final Appel relais;

		Client(Appel relais)
		{
			this.relais = relais;
		}

		public Object invoke(Object proxy, Method m, Object[] parametres) throws Throwable
		{
			if (m.getDeclaringClass() == Object.class)
				return m.getName().equals("equals") ? proxy == parametres[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "HF " + relais;
			return relais.appeler(m.getName(), m.getParameterTypes(), parametres);
		}
	}

	private final String repertoire;
	private final List<Relais> relais = new ArrayList<Relais>();
	private Registry registre;

	public ServeurHFRMI(String repertoire)
	{
		this.repertoire = repertoire;
	}

	/** L'objet, servi à distance sous son interface. */
	private synchronized Object servir(Object objet, Class<?> type) throws RmiException
	{
		try {
			Relais r = new Relais(objet);
			Appel appel = (Appel) UnicastRemoteObject.exportObject(r, 0);
			relais.add(r);
			return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Client(appel));
		} catch (Exception e) {
			throw new RmiException(e.getMessage(), e);
		}
	}

	/** Publie le service sous le nom de la base dans un registre RMI sur ce port. */
	public static ServeurHFRMI demarrer(int port, String base, String repertoire) throws Exception
	{
		// the service's references name this machine
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		new File(repertoire).mkdirs();
		ServeurHFRMI serveur = new ServeurHFRMI(repertoire);
		serveur.registre = LocateRegistry.createRegistry(port);
		serveur.registre.rebind(base, (Remote) serveur.servir(serveur, RemoteHFService.class));
		return serveur;
	}

	/** Arrête le service, ses moteurs et le registre. */
	public void arreter() throws Exception
	{
		unexport();
		UnicastRemoteObject.unexportObject(registre, true);
	}

	/** Un moteur à ce client, sur le dossier des données du serveur. */
	public IWDHF_RMI getHF() throws RmiException
	{
		AccesHFRMI moteur = new AccesHFRMI();
		moteur.HChangeRepTous(repertoire);
		return (IWDHF_RMI) servir(moteur, IWDHF_RMI.class);
	}

	public void connection()
	{
	}

	public void deconnection()
	{
	}

	public void export()
	{
	}

	public synchronized void unexport() throws RmiException
	{
		try {
			for (Relais r : relais)
				UnicastRemoteObject.unexportObject(r, true);
			relais.clear();
		} catch (Exception e) {
			throw new RmiException(e.getMessage(), e);
		}
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4900;
		String base = args.length > 1 ? args[1] : "BigBoy";
		String repertoire = args.length > 2 ? args[2] : new File(System.getProperty("user.dir"), "hfserveur").getPath();
		demarrer(port, base, repertoire);
		System.out.println("HF server stand-in: " + base + " on port " + port + ", data in " + repertoire);
		// it serves until it is stopped (the JVM that runs main, Maven's exec:java, ends when main returns)
		Thread.currentThread().join();
	}
}
