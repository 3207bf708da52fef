/*
 * Passes the certificate bytes straight to KnownSignature's constructor and adds nothing else.
 */
package unnamed;

/**
 * The certificate of a package's signer, compared with the known ones.
 */
public final class SignatureDigest extends KnownSignature {
    public SignatureDigest(byte[] certificate) {
        super(certificate);
    }
}
