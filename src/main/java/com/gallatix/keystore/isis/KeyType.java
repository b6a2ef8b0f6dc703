/*
 * Models a two-value IDL enum as a class with one shared instance per value, mapping between wire
 * integers and those instances through from_int and value.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL enum "KeyType"
 */

public final class KeyType
	implements org.omg.CORBA.portable.IDLEntity
{
    private static final long serialVersionUID = 1L;
    /**
     * Holds the wire ordinal; the constructor always overwrites the -1.
     */
    private int value = -1;
    public static final int _secretKey = 0;
    public static final KeyType secretKey = new KeyType (_secretKey);
    public static final int _privateKey = 1;
    public static final KeyType privateKey = new KeyType (_privateKey);



    public int value ()
    {
        return value;
    }

    /**
     * Maps an ordinal back to its shared instance, e.g. 1 gives privateKey; any other number, such
     * as 2, throws BAD_PARAM.
     */
    public static KeyType from_int (final int value)
    {
        switch (value) {
            case _secretKey:
                return secretKey;
            case _privateKey:
                return privateKey;
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    public String toString ()
    {
        switch (value) {
            case _secretKey:
                return "secretKey";
            case _privateKey:
                return "privateKey";
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected KeyType (final int code)
    {
        value = code;
    }


    /**
     * Swaps a deserialized copy for the shared constant, so identity checks like == secretKey
     * still hold after Java serialization.
     */
    Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }
}
