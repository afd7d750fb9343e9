/*
 * Tests the "open project" popup action the way the IDE drives it. A static setup starts Eclipse's
 * preference service and the plug-in on proxy-built framework objects. Each test writes a .project
 * that names a WinDev project, selects a Java project whose IProject points at that folder, and
 * runs the action. The first test points the executable preference at a copied script and compares
 * the lines of the arguments.log that appears in the temp folder. The second sets an empty or
 * absent path and collects the error dialog's texts before closing it.
 */
package fr.pcsoft.windev.WDJava.actions;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.windev.WDJava.WDJavaPlugin;
import fr.pcsoft.windev.WDJava.preferences.WDPreferences;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The example plays the IDE's part: it starts the plug-in with its bundle, selects a Java project
 * whose .project names a WinDev project, and runs the popup action on it, as the workbench does.
 */
class WDActionOpenProjectTest
{
	/**
	 * JUnit gives each test a fresh folder, which holds the copied executable, the Java project
	 * folder and the arguments log.
	 */
	@TempDir
	Path dossier;

	/** An answer computed from the call's arguments. */
	interface Reponse
	{
		/**
		 * Gets the intercepted call's argument array, as the proxy handler receives it.
		 */
		Object de(Object[] a) throws Exception;
	}

	/** An IDE object: answers the named methods, and nothing (zero, false, null) for the others. */
	@SuppressWarnings("unchecked")
	static <T> T objetIDE(Class<T> type, Object... reponses)
	{
		// The proxy implements only the given interface and is loaded by that interface's loader.
		// Each call is resolved in this order: Object's own methods, then the named answers, then
		// a default for the return type.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (o, m, a) -> {
			switch (m.getName())
			{
				// These three are answered before the named answers, so they can't be overridden.
				// Proxies compare by identity and print the interface's simple name, so selections
				// and messages treat them like plain objects.
				case "equals": return o == a[0];
				case "hashCode": return System.identityHashCode(o);
				case "toString": return type.getSimpleName();
			}
			// reponses alternates name and answer. For example ("getURL", url, "isSet", true)
			// makes getURL return url and isSet return true. The first matching name wins and
			// overloads share one answer. A Reponse value is called with the arguments rather than
			// returned.
			for (int i = 0; i < reponses.length; i += 2)
				if (m.getName().equals(reponses[i]))
					return reponses[i + 1] instanceof Reponse ? ((Reponse) reponses[i + 1]).de(a) : reponses[i + 1];
			// A primitive return needs a boxed value, because returning null for it would fail on
			// unboxing. boolean, int and long get false, 0 and 0L, and any other type gets null.
			Class<?> r = m.getReturnType();
			if (r == boolean.class)
				return false;
			if (r == int.class)
				return 0;
			return r == long.class ? (Object) 0L : null;
		});
	}

	/** The IDE's framework: starts the preference service on a configuration folder (no workspace: the preferences stay in memory), then the plug-in with its bundle. */
	@BeforeAll
	static void demarrerLePlugin(@TempDir Path espace) throws Exception
	{
		// This is the configuration location the preference service looks up: it reports the
		// per-class temp folder as its URL and says it is set.
		Location zone = objetIDE(Location.class, "getURL", espace.toUri().toURL(), "isSet", true);
		ServiceReference<?> service = objetIDE(ServiceReference.class);
		// Filters come from the real FrameworkUtil. getServiceReferences returns the one reference
		// only for the configuration-location filter and null for any other lookup. getService
		// hands back the location, and the context reports no bundles.
		BundleContext framework = objetIDE(BundleContext.class,
				"createFilter", (Reponse) a -> FrameworkUtil.createFilter((String) a[0]),
				"getServiceReferences", (Reponse) a -> String.valueOf(a[1]).equals(Location.CONFIGURATION_FILTER) ? new ServiceReference<?>[] {service} : null,
				"getService", zone, "getBundles", new Bundle[0]);
		// The preference service is started first on that context, so the plug-in's preferences
		// can be read once it is up.
		new org.eclipse.core.internal.preferences.Activator().start(framework);
		Bundle bundle = objetIDE(Bundle.class, "getSymbolicName", "fr.pcsoft.windev.WDJava");
		// Starting the plug-in sets the static instance that getDefault returns to the tests. Its
		// bundle answers only its symbolic name.
		new WDJavaPlugin().start(objetIDE(BundleContext.class, "getBundle", bundle));
	}

	private void lancerSurProjet(Path projet)
	{
		// The IProject answers only getLocation: the project folder as an Eclipse Path.
		IProject p = objetIDE(IProject.class, "getLocation", new org.eclipse.core.runtime.Path(projet.toString()));
		WDActionOpenProject ouvrir = new WDActionOpenProject();
		// Action is abstract, hence the empty anonymous subclass, which is given the action's id.
		Action action = new Action() {};
		action.setId("fr.pcsoft.windev.WDJava.actionOpenProject");
		// selectionChanged runs before run so the action knows its target. The selection is a
		// single IJavaProject whose getProject returns p.
		ouvrir.selectionChanged(action, new StructuredSelection(objetIDE(IJavaProject.class, "getProject", p)));
		ouvrir.run(action);
	}

	private Path projet() throws Exception
	{
		// Both the folder name and the WinDev path contain spaces. The first test expects the path
		// back as one log line, so the action must pass it as a single argument.
		Path projet = Files.createDirectories(dossier.resolve("projet java"));
		Files.writeString(projet.resolve(".project"), "<?xml version=\"1.0\"?><projectDescription><name>x</name>"
				+ "<windev><project>/projets/Mon appli/Mon appli.wdp</project></windev></projectDescription>");
		return projet;
	}

	@Test
	void theActionRunsTheExecutableOnTheSelectedProjectsWinDevProject() throws Exception
	{
		Path exe = dossier.resolve("windev");
		// The source path is relative to the working directory. Files.copy without options does
		// not carry over the executable bit, so it is set again on the next line.
		Files.copy(Paths.get("../stubs/bin/windev"), exe);
		exe.toFile().setExecutable(true);
		WDJavaPlugin.getDefault().getPluginPreferences().setValue(WDPreferences.P_CHEMIN_EXE, exe.toString());
		lancerSurProjet(projet());
		Path journal = dossier.resolve("arguments.log");
		// The executable runs apart from the test, so this polls up to 100 times every 50 ms,
		// about 5 seconds, for the log to appear.
		for (int i = 0; i < 100 && !Files.exists(journal); i++)
			Thread.sleep(50);
		assertEquals(List.of("/projets/Mon appli/Mon appli.wdp"), Files.readAllLines(journal));
	}

	/** With no executable set, or one that does not exist, the action says it can't start it and names it. */
	@Test
	void anUnsetOrMissingExecutableIsRefusedWithTheErrorMessage() throws Exception
	{
		Path projet = projet();
		// There are two cases: an empty path and a path to a file that was never created.
		for (String chemin : new String[] {"", dossier.resolve("absent").toString()})
		{
			WDJavaPlugin.getDefault().getPluginPreferences().setValue(WDPreferences.P_CHEMIN_EXE, chemin);
			List<String> vu = new ArrayList<>();
			Display ecran = Display.getDefault();
			// The error dialog is modal and would block run. A timer on the UI thread 500 ms later
			// records each shell's title and label texts, then closes the shell so run returns.
			ecran.timerExec(500, () -> {
				for (Shell s : ecran.getShells())
				{
					vu.add(s.getText());
					textes(s, vu);
					s.close();
				}
			});
			lancerSurProjet(projet);
			assertEquals("Erreur", vu.get(0));
			// The empty path is named as WinDev. Any other path is named as it stands, e.g.
			// "Impossible de lancer …/absent.".
			String attendu = "Impossible de lancer " + (chemin.isEmpty() ? "WinDev" : chemin) + ".";
			assertTrue(vu.stream().anyMatch(t -> t.startsWith(attendu)), attendu + " in " + vu);
		}
	}

	/**
	 * This is a depth-first walk: a label adds its text and a composite recurses into its
	 * children. vu ends up with the title followed by the label texts in child order.
	 */
	private static void textes(Control c, List<String> vu)
	{
		if (c instanceof Label)
			vu.add(((Label) c).getText());
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control e : ((org.eclipse.swt.widgets.Composite) c).getChildren())
				textes(e, vu);
	}
}
