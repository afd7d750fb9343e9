package fr.pcsoft.wdjava.framework.automation;

import java.io.File;

abstract class ByteTransform {
	/**
	 * encode
	 *
	 * @param data
	 *            byte[]
	 * @throws Exception
	 * @return byte[]
	 */
	public abstract byte[] encode(byte[] data) throws Exception;

	/**
	 * decode
	 *
	 * @param data
	 *            byte[]
	 * @throws Exception
	 * @return byte[]
	 */
	public abstract byte[] decode(byte[] data) throws Exception;

	/**
	 * afterFileTransform
	 *
	 * @param data
	 *            File
	 * @param bb
	 *            File
	 * @throws Exception
	 */
	public abstract void afterFileTransform(File data,File bb) throws Exception;

	/**
	 * beforeFileTransform
	 *
	 * @param data
	 *            File
	 * @param bb
	 *            File
	 * @throws Exception
	 */
	public abstract void beforeFileTransform(File data,File bb) throws Exception;
}
