// Stand-in for module.libraries.coresec.CredentialKey of the private library module.libraries.coresec (not shipped
// with the sources). Only the members the app calls (request/RequestEncryptor):
// CredentialKey.getInstance(isDevelopment).encryptionKEY().
// The credential is no built-in secret: it is a per-install random value (64 hex digits, one per environment,
// kept by InstallSecrets). The app appends it to the third sealed copy of every request body ("tayo"); the backend
// stand-in learns it from the key-agreement request (echo) of that install and then checks it on every request.
package module.libraries.coresec;

public final class CredentialKey {
    private static final CredentialKey DEVELOPMENT = new CredentialKey(true);
    private static final CredentialKey PRODUCTION = new CredentialKey(false);

    private final boolean isDevelopment;

    private CredentialKey(boolean isDevelopment) {
        this.isDevelopment = isDevelopment;
    }

    public static CredentialKey getInstance(boolean isDevelopment) {
        return isDevelopment ? DEVELOPMENT : PRODUCTION;
    }

    public String encryptionKEY() {
        return CoreSecCipher.hex(InstallSecrets.get(isDevelopment ? "credential-development" : "credential-production"));
    }
}
