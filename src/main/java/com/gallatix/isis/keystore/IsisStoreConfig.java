/*
 * Validates keystore configuration properties and builds from them the CORBA address of the Isis
 * factory and an ORB to resolve it. The constructor runs every check first and collects all
 * problems. It then fails once with a RuntimeException listing them. The URL and ORB are set only
 * when no check failed, and the getters just return the stored values.
 */
package com.gallatix.isis.keystore;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.omg.CORBA.ORB;

public class IsisStoreConfig {

    /**
     * Being a HashSet, it lists the messages in no fixed order.
     */
    private final Set<String> configurationErrors = new HashSet<>();

    private String keyStoreName;
    private String serviceUrl;
    private ORB orb;

    public IsisStoreConfig(Properties props) {
        checkProperties(props);
        if (!configurationErrors.isEmpty()) {
            throw new RuntimeException("Error in configuration : " + configurationErrors);
        }
    }

    public String getKeyStoreName() {
        return keyStoreName;
    }


    public ORB getORB() {
        return orb;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    private void checkProperties(Properties props) {
        String host = props.getProperty(IsisStoreConfigConstants.SERVICE_HOST_KEY);
        if (host == null || host.length() == 0) {
            configurationErrors.add("Missing property :" + IsisStoreConfigConstants.SERVICE_HOST_KEY);
        }
        String port = props.getProperty(IsisStoreConfigConstants.SERVICE_PORT_KEY);
        if (port == null || port.length() == 0) {
            configurationErrors.add("Missing property :" + IsisStoreConfigConstants.SERVICE_PORT_KEY);
        } else {
            try {
                int p  = Integer.parseInt(port);
                // Ports of 1024 and below are rejected. For example, "8080" passes, "80" and "-5"
                // fail the range check, and "abc" reports "Port must be numeric".
                if( p <= 1024){
                    configurationErrors.add("Invalid port "+ port+ ", port numbers must be greater than 1024");
                }
            } catch (NumberFormatException e) {
                configurationErrors.add("Port must be numeric");
            }

        }
        keyStoreName = props.getProperty(IsisStoreConfigConstants.KEYSTORE_NAME_KEY);
        if (keyStoreName == null || keyStoreName.length() == 0) {
            configurationErrors.add("Missing property :" + IsisStoreConfigConstants.KEYSTORE_NAME_KEY);
        }

        // This runs only without errors, so host and port are non-empty here. For example, host
        // "host1" and port 2809 give corbaloc:iiop:1.2@host1:2809/Isis/Isis/IsisFactory.
        if (configurationErrors.isEmpty()) {
            StringBuilder sb = new StringBuilder("corbaloc:iiop:1.2@");
            sb.append(host).append(':').append(port).append("/Isis/Isis/IsisFactory");
            serviceUrl = sb.toString();
            // Create and initialize the ORB
            Properties orbProps = new Properties();
            orbProps.setProperty("jacorb.log.default.verbosity", "0");
            // checkProperties runs only from the constructor, so orb is still null here and each
            // config starts its own ORB.
            if (orb == null) {
                orb = ORB.init(new String[]{}, orbProps);
            }
        }
    }
}
