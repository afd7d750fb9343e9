package fr.pcsoft.windev.WDJava;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Le plug-in WDJava : l'instance que l'IDE démarre, ses préférences et son workbench
 */
public class WDJavaPlugin extends AbstractUIPlugin {

	//Variables
	//---------
	private static WDJavaPlugin plugin;

	public WDJavaPlugin() {
		// Set here as well as in start, so getDefault answers before start.
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop; after stop, getDefault gives null.
		plugin = null;
		super.stop(context);
	}

	/*
	 * Renvoi l'instance partagée du plug-in
	 */
	public static WDJavaPlugin getDefault() {
		return plugin;
	}
}
