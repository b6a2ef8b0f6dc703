/*
 * Marshalling support for KeyStoreInternal. It builds the exception TypeCode lazily and handles
 * Any insert and extract. On a stream the exception is written as its repository id followed by
 * the reason, and read back in that order.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class KeyStoreInternalHelper {

	/**
	 * Lazily built once and shared, using the same double-checked pattern as KeyDataHelper.
	 */
	private static volatile TypeCode typeCode = null;

	public static TypeCode type() {

		if (typeCode == null) {
			synchronized (KeyStoreInternalHelper.class) {
				if (typeCode == null) {
					// The TypeCode is an exception TypeCode with one unbounded string member named
					// reason.
					typeCode = org.omg.CORBA.ORB
							.init()
							.create_exception_tc(
									KeyStoreInternalHelper.id(),
									"KeyStoreInternal",
									new StructMember[] { new StructMember(
											"reason",
											org.omg.CORBA.ORB.init()
													.create_string_tc(0), null) });
				}
			}
		}
		return typeCode;
	}

	public static void insert(Any any, KeyStoreInternal s) {

		any.type(type());
		write(any.create_output_stream(), s);
	}

	/**
	 * The stream is closed in finally; an IOException from close is rethrown as a
	 * RuntimeException.
	 */
	public static KeyStoreInternal extract(Any any) {

		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		try {
			return read(in);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException i) {
				throw new RuntimeException("Unexpected exception "
						+ i.toString());
			}
		}
	}

	public static String id() {

		return "IDL:KeyStore/KeyStoreInternal:1.0";
	}

	public static KeyStoreInternal read(org.omg.CORBA.portable.InputStream in) {

		// The repository id comes first on the stream. A different id, such as that of another
		// exception, raises MARSHAL before the reason is read.
		String id = in.read_string();
		if (!id.equals(id())) {
			throw new MARSHAL("wrong id: " + id);
		}
		String reason = in.read_string();
		return new KeyStoreInternal(id, reason);
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			KeyStoreInternal s) {

		// Writes the id before the reason, which is the layout read expects and the one the
		// skeleton's exception replies carry.
		out.write_string(id());
		out.write_string(s.reason);
	}

}
