/*
 * Value type for a key sent between client and server, made of a KeyType, an algorithm name and
 * the encoded bytes, with field-by-field toString and equals.
 */
package com.gallatix.keystore.isis;

public final class KeyData implements org.omg.CORBA.portable.IDLEntity {

	private static final long serialVersionUID = 1L;

	public KeyData() {
	} 

	/**
	 * Null after the no-argument constructor until it is set.
	 */
	public KeyType type;

	/**
	 * Starts as an empty string, while type and encoded start as null.
	 */
	public String algorithm = "";

	public byte[] encoded;

	public String toString() {

		StringBuffer buf = new StringBuffer(
				"struct com.gallatix.keystore.isis.KeyData {");
		buf.append("\n");
		buf.append("com.gallatix.keystore.isis.KeyType type=");
		buf.append(type);
		buf.append(",\n");
		buf.append("java.lang.String algorithm=");
		buf.append(algorithm);
		buf.append(",\n");
		buf.append("byte[] encoded=");
		buf.append("{");
		// Bytes are printed as signed decimals separated by commas, so {1, -2} prints as {1,-2}. A
		// null array prints as {null}.
		if (encoded != null) {
			for (int i = 0; i < encoded.length; i++) {
				buf.append(encoded[i]);
				if (i < (encoded.length - 1))
					buf.append(",");
			}
		} else {
			buf.append(encoded);
		}
		buf.append("}");
		buf.append("\n");
		buf.append("}");
		return buf.toString();
	}

	public boolean equals(Object o) {

		if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if (o instanceof KeyData) {
			KeyData obj = (KeyData) o;
			boolean res = true;
			res = (type == obj.type)
					|| ((type != null) && (obj.type != null) && (type
							.equals(obj.type)));
			if (res) {
				res = (algorithm == obj.algorithm)
						|| ((algorithm != null) && (obj.algorithm != null) && (algorithm
								.equals(obj.algorithm)));
				if (res) {
					// Two null arrays count as equal. If the lengths differ, the check stops
					// before comparing contents with Arrays.equals.
					res = (encoded == obj.encoded)
							|| ((encoded != null)
									&& (obj.encoded != null) && (encoded.length == obj.encoded.length));
					if (res) {
						res = java.util.Arrays.equals(encoded, obj.encoded);
					}
				}
			}
			return res;
		} else
			return false;
	}

	public KeyData(KeyType type, String algorithm, byte[] encoded) {
		this.type = type;
		this.algorithm = algorithm;
		this.encoded = encoded;
	}

}
