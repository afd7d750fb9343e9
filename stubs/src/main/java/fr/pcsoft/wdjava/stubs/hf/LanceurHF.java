/*
 * Stand-in (stubs/) start-up for the HF engine: installs AccesHF as the runtime's HF access, with
 * the data folder given by the setting wdjava.donnees (the working folder by default), then starts
 * the program whose main class is the first argument.
 */
package fr.pcsoft.wdjava.stubs.hf;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;

import java.io.File;
import java.util.Arrays;

public class LanceurHF
{
	public static void installer() throws Exception
	{
		WDAPISQL.setAccesHF(new AccesHF(new File(System.getProperty("wdjava.donnees", System.getProperty("user.dir")))));
	}

	public static void main(String[] args) throws Exception
	{
		installer();
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
