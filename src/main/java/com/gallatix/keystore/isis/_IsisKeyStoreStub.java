/*
 * Client-side proxy for a remote key store service. Each method either marshals its arguments into
 * a CORBA request and unmarshals the reply, or, when the target is colocated, calls the servant
 * directly through the IsisKeyStoreOperations interface. Every method runs in a loop: the remote
 * branch retries on RemarshalException, and the local branch retries when _servant_preinvoke hands
 * out no servant. User exceptions raised by the server arrive as ApplicationException and are
 * mapped by repository id to the matching typed exception read from the reply; any unknown id
 * becomes a RuntimeException. Each remote call closes its request stream and releases its reply,
 * and each local call pairs _servant_preinvoke with _servant_postinvoke.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

/**
 * Implements IsisKeyStore by going through the delegate inherited from ObjectImpl. The delegate
 * must be set before any method is called, because _is_local, _request, _invoke and
 * _servant_preinvoke all route through it.
 */
public class _IsisKeyStoreStub extends ObjectImpl implements IsisKeyStore {
  private static final long serialVersionUID = 1L;
        /**
         * Repository id list returned by _ids. ObjectImpl answers _is_a by checking a requested
         * type id against this list, so the string must match the IDL repository id exactly,
         * including its suffix.
         */
        private String[] ids = {"IDL:KeyStore/IsisKeyStore:1.0"};
	public String[] _ids() { return ids; }
			/**
			 * Stores a key, its password and its certificate chain under alias in the named store.
			 * Arguments are written in parameter order, which is the order the server side reads
			 * them; reordering any write shifts every later field in the request body. The
			 * operation has no result, so the reply carries no body and is only released.
			 */
			public void setKeyEntry(String storeName, String alias, com.gallatix.keystore.isis.KeyData key, byte[] password, com.gallatix.keystore.isis.CertificateX509[] chain) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword {
				ServantObject _so;
				// The loop ends only by return, throw or break. The remote branch returns after
				// one completed round trip, and the local branch breaks out once
				// _servant_preinvoke yields a servant.
				while (true) {
					// _is_local asks the delegate whether the target object lives in this process.
					// If it does not, the call is marshalled into a request.
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							// Passing true marks the request as expecting a reply, so _invoke
							// waits for the server's answer or exception instead of returning at
							// once.
							_os = this._request("setKeyEntry",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							com.gallatix.keystore.isis.KeyDataHelper.write(_os,key);
							// The password is written through opaqueHelper rather than
							// write_string, so it travels as the opaque IDL type and not as a
							// string.
							com.gallatix.keystore.isis.opaqueHelper.write(_os,password);
							com.gallatix.keystore.isis.X509CertificatesHelper.write(_os,chain);
							// _invoke sends the request. A user exception from the server surfaces
							// as ApplicationException, and a request that must be sent again, for
							// example after a location forward, surfaces as RemarshalException.
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							// Resending starts over at _is_local and builds a fresh request. The
							// finally block still runs first and closes the abandoned output
							// stream.
							continue;
						} catch (ApplicationException _ax) {
							// The repository id names the IDL exception the server raised. Only
							// the ids this operation declares are mapped, and each mapping uses
							// the matching helper to read the exception body from the reply
							// stream.
							String _id = _ax.getId();
							try
							{
								// Ids are compared with equals, so a match needs the whole string,
								// including the version suffix. Any differing id falls through to
								// the RuntimeException branch.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/InvalidPassword:1.0"))
									throw com.gallatix.keystore.isis.InvalidPasswordHelper.read(_ax.getInputStream());
								else {
									// An id outside this operation's contract is reported as an
									// unchecked exception, with the id in the message.
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								// The exception's reply stream is closed whether or not the typed
								// exception was read. If close throws IOException, the
								// RuntimeException thrown here is the one that leaves the method,
								// because it is thrown from a finally block.
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							// _os is still null only when _request itself failed. The guard stops
							// a NullPointerException from replacing that original failure.
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							// _is is assigned only when _invoke returns normally, so on a retry or
							// an exception this releases null.
							this._releaseReply(_is);
						}
						// Reached only after a completed invoke. Retries leave through continue
						// and failures through throw, and both run the finally block first.
						return;
					}
					// Local path: passing _opsClass lets the ORB check that the servant implements
					// the expected interface. A null result means the servant cannot be used
					// directly right now, so the loop goes round again and re-tests _is_local.
					_so = _servant_preinvoke("setKeyEntry", _opsClass);
					if (_so != null) break;
				}
				// This cast depends on the type check made by _servant_preinvoke against
				// _opsClass.
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// No marshalling happens here. The caller's strings, key object, password
					// array and chain reach the servant as the same references.
					_localServant.setKeyEntry(storeName, alias, key, password, chain);
						// Only a ServantObjectExt can be told how a colocated call ended. A plain
						// ServantObject gets no notification.
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						// Each declared exception is reported as an exceptional completion and
						// then rethrown unchanged, so the caller sees the same exception types as
						// on the remote path.
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.InvalidPassword ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						// Errors are reported and rethrown as well, so the ORB learns of every way
						// the call can end except an undeclared checked exception.
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					// Runs on every exit from the local call, pairing the successful
					// _servant_preinvoke above with its release.
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the number of entries in the named store. Unlike the void operations, the
			 * remote branch returns from inside the try. A resend therefore falls through the
			 * empty RemarshalException handler and the finally block, and then reaches the
			 * continue below.
			 */
			public int size(String storeName) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("size",true);
							_os.write_string(storeName);
							_is = this._invoke(_os);
							// The IDL result is an unsigned long but Java has no unsigned int, so
							// read_ulong returns the raw 32 bits. A count above Integer.MAX_VALUE
							// comes back negative, for example 4294967295 reads as -1.
							return _is.read_ulong();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							// Only KeyStoreInternal is declared for this operation. Any other id,
							// including InvalidPassword, becomes a RuntimeException.
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						// Reached only after a resend request, because a reply returns and an
						// application exception throws while still inside the try.
						continue;
					}
					// Colocated case: if no servant is available, the loop repeats until one is,
					// or until _is_local switches the call to the remote branch.
					_so = _servant_preinvoke("size", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// The servant returns a Java int directly, so the local path involves no
					// unsigned wire value and no conversion.
					int _result = _localServant.size(storeName);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Takes no arguments, so the request body is empty. The reply holds only the
			 * SessionId, which SessionIdHelper reads.
			 */
			public com.gallatix.keystore.isis.SessionId getSession() {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getSession",true);
							// With nothing written, the request consists only of the operation
							// name and the header the ORB adds.
							_is = this._invoke(_os);
							return com.gallatix.keystore.isis.SessionIdHelper.read(_is);
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							// This operation declares no user exceptions, so every
							// ApplicationException is unexpected. The reply stream is closed
							// first, and then a RuntimeException naming the id is thrown.
							String _id = _ax.getId();
							try {
								_ax.getInputStream().close();
							} catch (java.io.IOException e) {
								throw new RuntimeException(("Unexpected exception " + e.toString()));
							}
							// Thrown after the close so that the stream is released first. An
							// IOException from close would instead surface as its own
							// RuntimeException.
							throw new RuntimeException(("Unexpected exception " + _id));
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getSession", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// The servant can throw only unchecked exceptions here, so there are no typed
					// catch clauses before RuntimeException.
					com.gallatix.keystore.isis.SessionId _result = _localServant.getSession();
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Removes alias from the named store. Like the other void operations, it returns right
			 * after the reply is released and sends the request again only on RemarshalException.
			 */
			public void deleteEntry(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							// The operation name must match the IDL operation name the server
							// dispatches on. The same string is passed to _servant_preinvoke below
							// for the local path.
							_os = this._request("deleteEntry",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							// Each resend rewrites both strings into a new request, so the
							// arguments are marshalled once per attempt.
							continue;
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						return;
					}
					_so = _servant_preinvoke("deleteEntry", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// On success the servant's state changes directly, and no reply stream is
					// involved on this path.
					_localServant.deleteEntry(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns whether alias names a certificate entry. The answer is read as a CDR
			 * boolean, which takes one octet of the reply body.
			 */
			public boolean isCertificateEntry(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("isCertificateEntry",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							// The result is read from the reply before the finally block releases
							// it. Returning the value first keeps it valid after _releaseReply
							// runs.
							return _is.read_boolean();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						// Only a RemarshalException leads here, and it restarts the whole request.
						continue;
					}
					_so = _servant_preinvoke("isCertificateEntry", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// The servant's boolean is returned as is after completion is reported.
					// Neither the remote nor the local path changes the answer.
					boolean _result = _localServant.isCertificateEntry(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Same request shape as isCertificateEntry: two strings out, one boolean back. Only
			 * the operation name differs, and that name selects the server-side handler.
			 */
			public boolean isKeyEntry(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("isKeyEntry",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							// The reply body contains nothing but the boolean, so the read
							// consumes the whole body.
							return _is.read_boolean();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					// If the servant is declined, the loop retries, and the call may go remote if
					// _is_local now reports false.
					_so = _servant_preinvoke("isKeyEntry", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					boolean _result = _localServant.isKeyEntry(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Tests whether alias exists in the named store. Its marshalling, result type and
			 * exception mapping are the same as in isKeyEntry.
			 */
			public boolean containsAlias(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("containsAlias",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							return _is.read_boolean();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// A missing alias is not an exception for this operation. Only an
								// internal failure is mapped, and the result itself reports
								// absence.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("containsAlias", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					boolean _result = _localServant.containsAlias(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the certificate chain stored for alias, unmarshalled as a sequence by
			 * X509CertificatesHelper. Besides KeyStoreInternal, the server can raise NoSuchEntry,
			 * which maps to its own type.
			 */
			public com.gallatix.keystore.isis.CertificateX509[] getCertificateChain(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getCertificateChain",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							// The helper reads the whole sequence from the reply before it is
							// released in the finally block.
							return com.gallatix.keystore.isis.X509CertificatesHelper.read(_is);
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// The two declared ids are checked in turn. Because they are
								// distinct strings, their order affects only how many comparisons
								// run.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/NoSuchEntry:1.0"))
									throw com.gallatix.keystore.isis.NoSuchEntryHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getCertificateChain", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					com.gallatix.keystore.isis.CertificateX509[] _result = _localServant.getCertificateChain(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.NoSuchEntry ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the single certificate stored for alias, read by CertificateX509Helper. The
			 * exception mapping is the same as in getCertificateChain.
			 */
			public com.gallatix.keystore.isis.CertificateX509 getCertificate(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getCertificate",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							// One certificate is read, not a sequence. The helper must match the
							// type the server writes for this operation.
							return com.gallatix.keystore.isis.CertificateX509Helper.read(_is);
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// NoSuchEntry lets the caller tell a missing alias apart from a
								// store failure. Both are rethrown as checked exceptions.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/NoSuchEntry:1.0"))
									throw com.gallatix.keystore.isis.NoSuchEntryHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getCertificate", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					com.gallatix.keystore.isis.CertificateX509 _result = _localServant.getCertificate(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.NoSuchEntry ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Sends a store name and password and expects no result. Its only outcomes are a
			 * normal return, KeyStoreInternal, InvalidPassword or an unchecked exception.
			 */
			public void getKeyStore(String storeName, byte[] password) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getKeyStore",true);
							_os.write_string(storeName);
							// The password goes through opaqueHelper, just as in setKeyEntry,
							// after the store name.
							com.gallatix.keystore.isis.opaqueHelper.write(_os,password);
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							continue;
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// InvalidPassword is declared here, so a rejected password reaches
								// the caller as a typed exception and not as a RuntimeException.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/InvalidPassword:1.0"))
									throw com.gallatix.keystore.isis.InvalidPasswordHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						return;
					}
					_so = _servant_preinvoke("getKeyStore", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					_localServant.getKeyStore(storeName, password);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.InvalidPassword ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Stores one certificate under alias. The certificate is written by
			 * CertificateX509Helper after the two strings, matching the parameter order.
			 */
			public void setCertificateEntry(String storeName, String alias, com.gallatix.keystore.isis.CertificateX509 cert) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("setCertificateEntry",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							com.gallatix.keystore.isis.CertificateX509Helper.write(_os,cert);
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							// The certificate is marshalled again on each resend, because every
							// attempt builds a fresh output stream.
							continue;
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						return;
					}
					_so = _servant_preinvoke("setCertificateEntry", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// The certificate object is handed to the servant without being marshalled
					// through CertificateX509Helper.
					_localServant.setCertificateEntry(storeName, alias, cert);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Same wire shape as getKeyStore, with the store name and then the opaque password,
			 * but it is dispatched under the operation name store.
			 */
			public void store(String storeName, byte[] password) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("store",true);
							_os.write_string(storeName);
							com.gallatix.keystore.isis.opaqueHelper.write(_os,password);
							// No result is read. The call completes once the reply arrives, and
							// the reply is then released.
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							continue;
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// The mapping matches getKeyStore: KeyStoreInternal and
								// InvalidPassword are typed, and everything else is unchecked.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/InvalidPassword:1.0"))
									throw com.gallatix.keystore.isis.InvalidPasswordHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						return;
					}
					_so = _servant_preinvoke("store", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					_localServant.store(storeName, password);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.InvalidPassword ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the alias names of the named store, read as a sequence by stringlistHelper.
			 */
			public String[] aliases(String storeName) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("aliases",true);
							_os.write_string(storeName);
							_is = this._invoke(_os);
							// The whole sequence is unmarshalled before the reply is released. The
							// array the caller gets does not depend on the stream afterwards.
							return com.gallatix.keystore.isis.stringlistHelper.read(_is);
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("aliases", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// On the local path, the array the servant returns reaches the caller without
					// passing through stringlistHelper.
					String[] _result = _localServant.aliases(storeName);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Reverse lookup: sends a certificate and reads back the alias it is stored under.
			 * NoSuchEntry is mapped the same way as in getCertificate.
			 */
			public String getCertificateAlias(String storeName, com.gallatix.keystore.isis.CertificateX509 cert) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getCertificateAlias",true);
							_os.write_string(storeName);
							// The certificate comes after the store name. There is no alias
							// argument, because the alias is the result.
							com.gallatix.keystore.isis.CertificateX509Helper.write(_os,cert);
							_is = this._invoke(_os);
							// read_string returns the alias the server chose. Any case where no
							// match is found arrives as NoSuchEntry through ApplicationException,
							// not as a special string.
							return _is.read_string();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/NoSuchEntry:1.0"))
									throw com.gallatix.keystore.isis.NoSuchEntryHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getCertificateAlias", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					String _result = _localServant.getCertificateAlias(storeName, cert);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.NoSuchEntry ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the key stored under alias after checking the password. This operation
			 * declares four user exceptions, more than any other method here.
			 */
			public com.gallatix.keystore.isis.KeyData getKey(String storeName, String alias, byte[] password) throws com.gallatix.keystore.isis.NoSuchAlgorithm, com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.UnrecoverableKey, com.gallatix.keystore.isis.InvalidPassword {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getKey",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							// The password comes last, after the store name and alias, matching
							// the parameter order.
							com.gallatix.keystore.isis.opaqueHelper.write(_os,password);
							_is = this._invoke(_os);
							// KeyDataHelper reads the key structure, the same type setKeyEntry
							// writes.
							return com.gallatix.keystore.isis.KeyDataHelper.read(_is);
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// The four ids are checked in the order declared. Each is a
								// distinct full repository id, so at most one branch can match.
								if (_id.equals("IDL:KeyStore/NoSuchAlgorithm:1.0"))
									throw com.gallatix.keystore.isis.NoSuchAlgorithmHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/UnrecoverableKey:1.0"))
									throw com.gallatix.keystore.isis.UnrecoverableKeyHelper.read(_ax.getInputStream());
								else if (_id.equals("IDL:KeyStore/InvalidPassword:1.0"))
									throw com.gallatix.keystore.isis.InvalidPasswordHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getKey", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// Locally, the password array goes straight to the servant and the KeyData
					// comes straight back, with no helper involved.
					com.gallatix.keystore.isis.KeyData _result = _localServant.getKey(storeName, alias, password);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.NoSuchAlgorithm ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.UnrecoverableKey ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (com.gallatix.keystore.isis.InvalidPassword ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Unlike setKeyEntry, this sends no password. The key goes as raw opaque bytes through
			 * opaqueHelper instead of KeyDataHelper, followed by the chain.
			 */
			public void setKeyEntryProtected(String storeName, String alias, byte[] key, com.gallatix.keystore.isis.CertificateX509[] chain) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("setKeyEntryProtected",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							// The key is written with the same opaque helper used for passwords
							// elsewhere, so on the wire it is an opaque value and not a KeyData
							// structure.
							com.gallatix.keystore.isis.opaqueHelper.write(_os,key);
							com.gallatix.keystore.isis.X509CertificatesHelper.write(_os,chain);
							_is = this._invoke(_os);
						} catch (RemarshalException _rx) {
							continue;
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								// Only KeyStoreInternal is declared. Unlike setKeyEntry, there is
								// no InvalidPassword case to map.
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						return;
					}
					_so = _servant_preinvoke("setKeyEntryProtected", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					_localServant.setKeyEntryProtected(storeName, alias, key, chain);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Returns the creation value for alias as the raw unsigned 64-bit number read from the
			 * reply.
			 */
			public long getCreationDate(String storeName, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal {
				ServantObject _so;
				while (true) {
					if (!this._is_local()) {
						InputStream _is = null;
						OutputStream _os = null;
						try {
							_os = this._request("getCreationDate",true);
							_os.write_string(storeName);
							_os.write_string(alias);
							_is = this._invoke(_os);
							// read_ulonglong puts the 64 raw bits into a Java long. Values up to
							// Long.MAX_VALUE read unchanged, while 18446744073709551615 (2^64-1)
							// reads as -1.
							return _is.read_ulonglong();
						} catch (RemarshalException _rx) {
						} catch (ApplicationException _ax) {
							String _id = _ax.getId();
							try
							{
								if (_id.equals("IDL:KeyStore/KeyStoreInternal:1.0"))
									throw com.gallatix.keystore.isis.KeyStoreInternalHelper.read(_ax.getInputStream());
								else {
									throw new RuntimeException(("Unexpected exception " + _id));
								}
							} finally {
								try {
									_ax.getInputStream().close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
						} finally {
							if (_os != null) {
								try {
									_os.close();
								} catch (java.io.IOException e) {
									throw new RuntimeException(("Unexpected exception " + e.toString()));
								}
							}
							this._releaseReply(_is);
						}
						continue;
					}
					_so = _servant_preinvoke("getCreationDate", _opsClass);
					if (_so != null) break;
				}
				IsisKeyStoreOperations _localServant = (IsisKeyStoreOperations)_so.servant;
				try {
					// The servant returns a signed long directly, so no unsigned reinterpretation
					// happens on the local path.
					long _result = _localServant.getCreationDate(storeName, alias);
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
					return _result;
				} catch (com.gallatix.keystore.isis.KeyStoreInternal ex) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
					throw ex;
				} catch (java.lang.RuntimeException re) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
					throw re;
				} catch (java.lang.Error err) {
						if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
					throw err;
				} finally {
					_servant_postinvoke(_so);
				}
			}
			/**
			 * Expected servant interface, passed to every _servant_preinvoke call. The ORB checks
			 * the colocated servant against it, and each local path casts to it.
			 */
			final public static java.lang.Class _opsClass = IsisKeyStoreOperations.class;
}
