/*
 * User exception that carries a text reason, raised by key-store operations and sent to callers by
 * the skeleton.
 */
package com.gallatix.keystore.isis;

public final class KeyStoreInternal extends org.omg.CORBA.UserException {

	private static final long serialVersionUID = 1L;

	/**
	 * The no-argument form uses the helper's repository id and leaves reason as the empty string.
	 */
	public KeyStoreInternal() {
		super(KeyStoreInternalHelper.id());
	} 

	public String reason = "";

	public String toString() {

		StringBuffer buf = new StringBuffer(
				"struct com.gallatix.keystore.isis.KeyStoreInternal {");
		buf.append("\n");
		buf.append("java.lang.String reason=");
		buf.append(reason);
		buf.append("\n");
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Compares only reason, so two instances with different ids but the same reason are equal.
	 */
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if (o instanceof KeyStoreInternal) {
			KeyStoreInternal obj = (KeyStoreInternal) o;
			boolean res = true;
			res = (reason == obj.reason)
					|| ((reason != null) && (obj.reason != null) && (reason
							.equals(obj.reason)));
			return res;
		} else
			return false;
	}

	/**
	 * Used by KeyStoreInternalHelper.read to rebuild the exception with the id it read from the
	 * stream.
	 */
	public KeyStoreInternal(String id, String reason) {
		super(id);
		this.reason = reason;
	}

	public KeyStoreInternal(String reason) {
		super(KeyStoreInternalHelper.id());
		this.reason = reason;
	}

}
