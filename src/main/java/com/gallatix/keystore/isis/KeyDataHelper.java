/*
 * Marshalling support for KeyData. It builds the struct's TypeCode once and puts values into or
 * takes them out of an Any. It also reads and writes the three fields on a CORBA stream in the
 * fixed order type, algorithm, encoded.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class KeyDataHelper {

	/**
	 * Built lazily by type(); volatile so that a TypeCode built by one thread is seen fully built
	 * by others.
	 */
	private static volatile TypeCode typeCode = null;
 

	public static TypeCode type() {

		// Double-checked locking: the second null test inside the lock stops two threads that pass
		// the first test from both building the TypeCode.
		if (typeCode == null) {
			synchronized (KeyDataHelper.class) {
				if (typeCode == null) {
					// Three members: an enum with labels secretKey and privateKey, a string with
					// bound 0 (unbounded), and an alias named opaque over an unbounded octet
					// sequence.
					typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
							KeyDataHelper.id(),
							"KeyData",
							new StructMember[] {
									new StructMember(
											"type",
											org.omg.CORBA.ORB
													.init()
													.create_enum_tc(
															com.gallatix.keystore.isis.KeyTypeHelper
																	.id(),
															"KeyType",
															new String[] {
																	"secretKey",
																	"privateKey" }),
											null),
									new StructMember("algorithm", org.omg.CORBA.ORB
											.init().create_string_tc(0),

													null),
									new StructMember(
											"encoded",
											org.omg.CORBA.ORB
													.init()
													.create_alias_tc(
															opaqueHelper
																	.id(),
															"opaque",
															org.omg.CORBA.ORB
																	.init()
																	.create_sequence_tc(
																			0,
																			org.omg.CORBA.ORB
																					.init()
																					.get_primitive_tc(
																							TCKind.from_int(TCKind._tk_octet)))),
											null) });
				}
			}
		}
		return typeCode;
	}

	public static void insert(Any any, KeyData s) {

		// The Any's type is set before the value is written to its output stream.
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static KeyData extract(Any any) {

		// The stream is closed in finally even if read fails; an IOException from close is
		// rethrown unchecked.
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

		return "IDL:KeyStore/KeyData:1.0";
	}

	/**
	 * Reads in the same order that write uses; changing either one alone breaks interoperation.
	 */
	public static KeyData read(org.omg.CORBA.portable.InputStream in) {

		KeyData result = new KeyData();
		result.type = com.gallatix.keystore.isis.KeyTypeHelper.read(in);
		result.algorithm = in.read_string();
		result.encoded = opaqueHelper.read(in);
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			KeyData s) {

		com.gallatix.keystore.isis.KeyTypeHelper.write(out, s.type);
		out.write_string(s.algorithm);
		opaqueHelper.write(out, s.encoded);
	}

}
