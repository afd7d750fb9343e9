/*
 * Gives encode and decode that delegate to Base64Codec; the before and after file hooks do
 * nothing.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;

class DefaultTransform extends ByteTransform {

	@Override
	public byte[] encode(byte[] data) throws Exception {
		return Base64Codec.encode(data);
	}

	@Override
	public byte[] decode(byte[] data) throws Exception {
		return Base64Codec.decode(data);
	}

	@Override
	public void afterFileTransform(File data,File bb) throws Exception {
	}

	@Override
	public void beforeFileTransform(File data,File bb) throws Exception {
	}

}
