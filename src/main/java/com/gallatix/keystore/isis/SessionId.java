/*
 * A plain data struct pairing a byte array id with a leaseTime, with a value-based equals and a
 * readable toString; SessionIdHelper moves it across CORBA streams.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of struct "SessionId"
 */

public final class SessionId
	implements org.omg.CORBA.portable.IDLEntity
{
    private static final long serialVersionUID = 1L;
        public byte[] id;
        /**
         * Carries the IDL unsigned 64-bit lease in a signed Java long, so values above
         * 9223372036854775807 appear negative.
         */
        public long leaseTime;
    public SessionId ()
    {
    }

    public String toString ()
    {
        final StringBuffer _ret = new StringBuffer ("struct com.gallatix.keystore.isis.SessionId {");
        _ret.append ("\n");
        _ret.append ("byte[] id=");
        _ret.append ("{");
        if (id != null) {
            // E.g. id {1,2} with leaseTime 5 renders the id as {1,2}; a null id renders as {null}.
            for (int $counter = 0; $counter < id.length; $counter++) {
                {
                    _ret.append (id[$counter]);
                    if ($counter < id.length - 1) _ret.append (",");
                }
            }
        } else {
                    _ret.append (id);
        }
        _ret.append ("}");
        _ret.append (",\n");
        _ret.append ("long leaseTime=");
        _ret.append (leaseTime);
        _ret.append ("\n");
        _ret.append ("}");
        return _ret.toString ();
    }

    public boolean equals (Object o)
    {
        if (this == o) return true;

        if (o == null) return false;

        if (o instanceof SessionId) {
            SessionId obj = (SessionId)o;
            boolean res = true;
                        // The same reference, including both null, passes; otherwise both arrays
                        // must be non-null with equal length before Arrays.equals compares their
                        // contents.
                        res = (id == obj.id) || ((id != null) && (obj.id != null) && (id.length == obj.id.length));
                        if (res) {
                            res = java.util.Arrays.equals(id, obj.id);
                        }
                        if (res) {
                            res = (leaseTime == obj.leaseTime);
                        }
            return res;
        } else {
                    return false;
        }
    }
    public SessionId (final byte[] id, final long leaseTime)
    {
        // Stores the given array reference as is, so later changes to that array show through this
        // struct.
        this.id = id;
        this.leaseTime = leaseTime;
    }

}
