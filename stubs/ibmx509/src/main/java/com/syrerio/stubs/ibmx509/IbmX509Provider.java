package com.syrerio.stubs.ibmx509;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.TrustManagerFactorySpi;

/**
 * Stand-in (stubs/ibmx509) for the provider of the "IbmX509" KeyManagerFactory and
 * TrustManagerFactory algorithms, which only some Java runtimes ship. It hands both on to this
 * JDK's own: SunX509 key managers and PKIX trust managers.
 */
public final class IbmX509Provider extends Provider {

	private static final long serialVersionUID = 1L;

	public IbmX509Provider() {
		super("IbmX509StandIn", "1.0", "IbmX509 key and trust managers handed on to SunX509 and PKIX");
		putService(new Service(this, "KeyManagerFactory", "IbmX509", Keys.class.getName(), null, null));
		putService(new Service(this, "TrustManagerFactory", "IbmX509", Trust.class.getName(), null, null));
	}

	/** Adds the provider once, at the end of the provider list. */
	public static synchronized void register() {
		if (java.security.Security.getProvider("IbmX509StandIn") == null) {
			java.security.Security.addProvider(new IbmX509Provider());
		}
	}

	/** IbmX509 key managers: the JDK's SunX509 ones. */
	public static final class Keys extends KeyManagerFactorySpi {
		private final KeyManagerFactory jdk;

		public Keys() throws NoSuchAlgorithmException {
			jdk = KeyManagerFactory.getInstance("SunX509");
		}

		protected void engineInit(KeyStore ks, char[] password)
				throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
			jdk.init(ks, password);
		}

		protected void engineInit(ManagerFactoryParameters spec) throws InvalidAlgorithmParameterException {
			jdk.init(spec);
		}

		protected KeyManager[] engineGetKeyManagers() {
			return jdk.getKeyManagers();
		}
	}

	/** IbmX509 trust managers: the JDK's PKIX ones. */
	public static final class Trust extends TrustManagerFactorySpi {
		private final TrustManagerFactory jdk;

		public Trust() throws NoSuchAlgorithmException {
			jdk = TrustManagerFactory.getInstance("PKIX");
		}

		protected void engineInit(KeyStore ks) throws KeyStoreException {
			jdk.init(ks);
		}

		protected void engineInit(ManagerFactoryParameters spec) throws InvalidAlgorithmParameterException {
			jdk.init(spec);
		}

		protected TrustManager[] engineGetTrustManagers() {
			return jdk.getTrustManagers();
		}
	}
}
