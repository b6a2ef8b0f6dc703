/*
 * Holder that keeps a KeyData in value and streams it through KeyDataHelper, for use where a
 * parameter must carry a value back to the caller.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class KeyDataHolder implements Streamable {

	/**
	 * Null until set by the constructor or by _read.
	 */
	public KeyData value;

	public KeyDataHolder() {
	}

	public KeyDataHolder(KeyData initial) {
		value = initial;
	}

	public TypeCode _type() {
		return KeyDataHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = KeyDataHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		KeyDataHelper.write(o, value);
	}

}
