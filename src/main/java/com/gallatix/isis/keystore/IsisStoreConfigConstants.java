/*
 * Property names that IsisStoreConfig reads for the service host, port and keystore name.
 */
package com.gallatix.isis.keystore;

public final class IsisStoreConfigConstants {

    public static final String SERVICE_HOST_KEY = "isis.service.host";

    public static final String SERVICE_PORT_KEY = "isis.service.port";

    public static final String KEYSTORE_NAME_KEY = "isis.keystore.name";

}
