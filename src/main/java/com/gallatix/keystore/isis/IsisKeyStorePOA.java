/*
 * Server-side dispatch for a key-store interface whose operations are left abstract for a subclass
 * to implement. A request's operation name is looked up in a shared static table that maps it to a
 * switch index. _invoke then reads the arguments from the request stream, starts a normal reply,
 * calls the abstract operation and writes any result. If the operation throws one of its declared
 * user exceptions, the reply is swapped for an exception reply holding that exception. Names
 * missing from the table are rejected with BAD_OPERATION.
 */
package com.gallatix.keystore.isis;

import java.util.HashMap;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IsisKeyStorePOA extends Servant implements
		InvokeHandler, IsisKeyStoreOperations {

	/**
	 * Shared by all instances and filled once in the static block below. Each value must equal the
	 * case label that handles that name; for example "getKey" maps to 14, which reaches the getKey
	 * case.
	 */
	private static final HashMap<String, Integer> opsHash = new HashMap<String, Integer>();

	/**
	 * Single repository id reported by _all_interfaces for every POA and object id.
	 */
	private String[] ids = new String[] { "IDL:KeyStore/IsisKeyStore:1.0" };

	/**
	 * Turns the object reference for this servant into the typed IsisKeyStore interface through
	 * the helper's narrow.
	 */
	public IsisKeyStore _this() {
		return IsisKeyStoreHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but takes the reference through the given ORB.
	 */
	public IsisKeyStore _this(org.omg.CORBA.ORB orb) {
		return IsisKeyStoreHelper.narrow(_this_object(orb));
	}

	/**
	 * Runs one request: finds the case index, unmarshals the arguments, calls the operation and
	 * returns the stream that carries the reply or the exception reply.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream input,
			ResponseHandler handler) throws org.omg.CORBA.SystemException {

		org.omg.CORBA.portable.OutputStream out = null;
		// A null result means the name is not in opsHash, so the request fails before any argument
		// is read.
		Integer opsIndex = opsHash.get(method);
		if (null == opsIndex)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch (opsIndex.intValue()) {
		case 0: // setKeyEntry
		{
			try {
				// The arguments must be read in the same order the caller wrote them; reading them
				// in any other order would leave later reads misaligned on the stream.
				String storeName = input.read_string();
				String alias = input.read_string();
				KeyData key = KeyDataHelper.read(input);
				byte[] password = opaqueHelper.read(input);
				CertificateX509[] chain = X509CertificatesHelper.read(input);
				// The normal reply is created before the call. If the call throws, out is replaced
				// in the catch block, so only one reply is returned. setKeyEntry returns nothing,
				// so this reply carries no body.
				out = handler.createReply();
				setKeyEntry(storeName, alias, key, password, chain);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (InvalidPassword ex) {
				out = handler.createExceptionReply();
				InvalidPasswordHelper.write(out, ex);
			}
			break;
		}

		case 1: // size
		{
			try {
				String storeName = input.read_string();
				out = handler.createReply();
				// The int result goes out as an IDL unsigned long, which uses the same 32 bits.
				out.write_ulong(size(storeName));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 2: // getSession
		{
			// getSession takes no arguments and declares no user exceptions, so this case has no
			// try block.
			out = handler.createReply();
			SessionIdHelper.write(out, getSession());
			break;
		}

		case 3: // deleteEntry
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				deleteEntry(storeName, alias);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 4: // isCertificateEntry
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				out.write_boolean(isCertificateEntry(storeName, alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 5: // isKeyEntry
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				out.write_boolean(isKeyEntry(storeName, alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 6: // containsAlias
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				out.write_boolean(containsAlias(storeName, alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 7: // getCertificateChain
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				// The whole certificate array is marshalled as one sequence by
				// X509CertificatesHelper.
				X509CertificatesHelper.write(out, getCertificateChain(
						storeName, alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (NoSuchEntry ex) {
				out = handler.createExceptionReply();
				NoSuchEntryHelper.write(out, ex);
			}
			break;
		}

		case 8: // getCertificate
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				CertificateX509Helper.write(out, getCertificate(storeName,
						alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (NoSuchEntry ex) {
				out = handler.createExceptionReply();
				NoSuchEntryHelper.write(out, ex);
			}
			break;
		}

		case 9: // getKeyStore
		{
			try {
				String storeName = input.read_string();
				byte[] password = opaqueHelper.read(input);
				out = handler.createReply();
				// getKeyStore returns nothing, so a successful call sends an empty reply; failure
				// is reported only through the two exception replies.
				getKeyStore(storeName, password);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (InvalidPassword ex) {
				out = handler.createExceptionReply();
				InvalidPasswordHelper.write(out, ex);
			}
			break;
		}

		case 10: // setCertificateEntry
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				CertificateX509 cert = CertificateX509Helper.read(input);
				out = handler.createReply();
				setCertificateEntry(storeName, alias, cert);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 11: // store
		{
			try {
				String storeName = input.read_string();
				byte[] password = opaqueHelper.read(input);
				out = handler.createReply();
				store(storeName, password);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (InvalidPassword ex) {
				out = handler.createExceptionReply();
				InvalidPasswordHelper.write(out, ex);
			}
			break;
		}

		case 12: // aliases
		{
			try {
				String storeName = input.read_string();
				out = handler.createReply();
				stringlistHelper.write(out, aliases(storeName));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 13: // getCertificateAlias
		{
			try {
				String storeName = input.read_string();
				CertificateX509 cert = CertificateX509Helper.read(input);
				out = handler.createReply();
				// The alias that getCertificateAlias finds for the certificate goes back as a
				// plain IDL string.
				out.write_string(getCertificateAlias(storeName, cert));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (NoSuchEntry ex) {
				out = handler.createExceptionReply();
				NoSuchEntryHelper.write(out, ex);
			}
			break;
		}

		case 14: // getKey
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				byte[] password = opaqueHelper.read(input);
				out = handler.createReply();
				// getKey declares four user exceptions, and each one is written with its own
				// helper so the caller can tell them apart.
				KeyDataHelper.write(out, getKey(storeName, alias, password));
			} catch (NoSuchAlgorithm ex) {
				out = handler.createExceptionReply();
				NoSuchAlgorithmHelper.write(out, ex);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			} catch (UnrecoverableKey ex) {
				out = handler.createExceptionReply();
				UnrecoverableKeyHelper.write(out, ex);
			} catch (InvalidPassword ex) {
				out = handler.createExceptionReply();
				InvalidPasswordHelper.write(out, ex);
			}
			break;
		}

		case 15: // setKeyEntryProtected
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				byte[] key = opaqueHelper.read(input);
				CertificateX509[] chain = X509CertificatesHelper.read(input);
				out = handler.createReply();
				setKeyEntryProtected(storeName, alias, key, chain);
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		case 16: // getCreationDate
		{
			try {
				String storeName = input.read_string();
				String alias = input.read_string();
				out = handler.createReply();
				// The Java long is written as an IDL unsigned long long.
				out.write_ulonglong(getCreationDate(storeName, alias));
			} catch (KeyStoreInternal ex) {
				out = handler.createExceptionReply();
				KeyStoreInternalHelper.write(out, ex);
			}
			break;
		}

		}

		// Every index in opsHash, 0 through 16, has a case that assigns out in the try or the
		// catch block. So a stream is returned unless an exception not caught above escapes.
		return out;
	}

	/**
	 * Ignores both arguments and returns the same ids array.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids;
	}

	static {
		// Adding an operation needs both an entry here and a case with the same index in _invoke.
		opsHash.put("setKeyEntry", new Integer(0));
		opsHash.put("size", new Integer(1));
		opsHash.put("getSession", new Integer(2));
		opsHash.put("deleteEntry", new Integer(3));
		opsHash.put("isCertificateEntry", new Integer(4));
		opsHash.put("isKeyEntry", new Integer(5));
		opsHash.put("containsAlias", new Integer(6));
		opsHash.put("getCertificateChain", new Integer(7));
		opsHash.put("getCertificate", new Integer(8));
		opsHash.put("getKeyStore", new Integer(9));
		opsHash.put("setCertificateEntry", new Integer(10));
		opsHash.put("store", new Integer(11));
		opsHash.put("aliases", new Integer(12));
		opsHash.put("getCertificateAlias", new Integer(13));
		opsHash.put("getKey", new Integer(14));
		opsHash.put("setKeyEntryProtected", new Integer(15));
		opsHash.put("getCreationDate", new Integer(16));
	}

}
