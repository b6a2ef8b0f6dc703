package com.gallatix.provider;

import java.security.Provider;

/**
 * Java Security Provider that supports the ISIS keystore types:
 * 
 * <pre>KeyStore.Isis</pre>
 * 
 */
public final class IsisProvider extends Provider {

   private static final long serialVersionUID = -1277727730744222488L;

   private static final String INFO = "Isis Keystore Provider v3.2";

   /**
    * String constant that defines the provider name
    */
   public static final String PROVIDER_NAME = "Isis";
   /**
    * Default keystore
    */
   public static final String KS_NAME = "Isis";
   
   /**
    * Constructor for the IsisProvider. The Provider implements
    * the key store spi for ISIS type keystores.
    */
   public IsisProvider() {
		// The version double must stay in step with the "v3.2" text in INFO.
		super(PROVIDER_NAME, 3.2, INFO);

		// JCA looks up "KeyStore.Isis" and loads this class by name, so renaming or moving the SPI
		// class breaks getInstance without any compile error.
		put("KeyStore." + KS_NAME, "com.gallatix.isis.keystore.IsisKeyStoreSpi");
		// JCA matches type names without regard to case, so these aliases only resolve "ISIS" and
		// "isis" to the Isis entry.
		put("Alg.Alias.KeyStore.ISIS",KS_NAME);
		put("Alg.Alias.KeyStore.isis",KS_NAME);
		
		// This is a separate keystore type with no alias, requested as "IsisInt".
		put("KeyStore.IsisInt", "com.gallatix.isis.domain.InternalIsisSpi");
		

	}
    
    
}
